/*
 * Shows a list of hotels taken from the application object, and tapping one opens its detail
 * screen and closes this one. A bar of four icons either opens a context menu (news links or wave
 * information) or replaces this screen with the map or home screen. The noticias field is set
 * while the context menu is built and chooses which pair of entries it gets. Menu selections are
 * then dispatched by title, because every entry carries the same id: the id of the icon that
 * opened it.
 */
package com.zenvilin;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.zenvilin.adapters.AlojamientoListAdapter;

public class AlojamientoActivity extends ListActivity{

	private ImageView imgNews;
	private ImageView imgWave;
	private ImageView imgMap;
	private ImageView imgHome;
	private Aplicacion app;
	private Context context;
	private AlojamientoListAdapter adapter;
	private Integer noticias = 0;
		
	@Override
	public void onCreate(Bundle icicle) {
	    super.onCreate(icicle);
	    context = this;
	    // The custom title must be requested before setContentView and filled in after it; the
	    // framework throws if the feature is requested once content has been added.
	    requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	    setContentView(R.layout.alojamientoinfo);
	    getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
	    app = (Aplicacion)getApplication();
	    // The adapter is kept in a field because onListItemClick reads items from it and onResume
	    // reloads it.
	    adapter = new AlojamientoListAdapter(app.getHotels(), this);
	    setListAdapter(adapter);
	    setUpViewsBar();	    
	}
	


	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
	    super.onListItemClick(l, v, position, id);
	    Intent i = new Intent(AlojamientoActivity.this, DetalleAlojamientoActivity.class);
	    // The position indexes the adapter, so the extra is the id of the hotel shown in the
	    // tapped row, passed under the key "id".
	    i.putExtra("id", this.adapter.getItem(position).getId());
	    startActivity(i);
	    // Finishing removes the list from the back stack, so leaving the detail screen does not
	    // return here.
	    finish();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume, including the first one right after onCreate, so the adapter
		// reloads each time the list comes into view.
		this.adapter.forceReload(); 
	}
	
	/***************************************************************************************
	 * 
	 * Configura los iconos de la barra de menu
	 * 
	 ****************************************************************************************/
	
	private void setUpViewsBar() {
		imgNews = (ImageView) findViewById(R.id.iconnews);
		imgWave = (ImageView) findViewById(R.id.iconwave);	
		imgMap  = (ImageView) findViewById(R.id.iconmap);
		imgHome = (ImageView) findViewById(R.id.iconhome);
		
		// Icono de las noticias
		imgNews.setOnClickListener(new View.OnClickListener() {	
			public void onClick(View v) {				
				// onCreateContextMenu sets this value again from the pressed view, which also
				// covers a long press after the other icon's tap.
				noticias = 1;
				// The icon is only registered on its first tap, so a long press before any tap
				// opens no menu; after that, a long press opens it too.
				registerForContextMenu(imgNews);
				v.showContextMenu();
			}		
		});
		
		// Icono de las olas
		imgWave.setOnClickListener(new View.OnClickListener() {	
			public void onClick(View v) {				
				noticias = 2;
				registerForContextMenu(imgWave);
				v.showContextMenu();
			}		
		});
		
		// Icono del mapa
		imgMap.setOnClickListener(new View.OnClickListener() {	
			public void onClick(View v) {				
				Intent i = new Intent(AlojamientoActivity.this, LocationMapActivity.class);
				startActivity(i);
				// Like the home icon, this starts the new screen and finishes the current one
				// instead of stacking it.
				finish();
			}		
		});
		
		//Icono home
		imgHome.setOnClickListener(new View.OnClickListener() {	
			public void onClick(View v) {				
				Intent i = new Intent(AlojamientoActivity.this, NaturalActivity.class);
				startActivity(i);
				finish();
			}		
		});
	}
	
	/***************************************************************************************
	 * 
	 * Menu Contextual para las noticias y las olas
	 * 
	 ****************************************************************************************/
	
	@Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {	
	    super.onCreateContextMenu(menu, v, menuInfo);
	    // Any view other than the news icon yields 2, so the wave branch covers the rest; that
	    // menu gets no header title.
	    noticias = (v == imgNews) ? 1 : 2;
	    if (noticias == 1){
		    menu.setHeaderTitle(getString(R.string.News));
		    menu.add(0, v.getId(), 0, "Twitter");
		    menu.add(0, v.getId(), 0, "Facebook");
	    }else if (noticias == 2){
		    menu.add(0, v.getId(), 0, getString(R.string.OlasG));
		    menu.add(0, v.getId(), 0, getString(R.string.OlasB));	    
	    }
  }
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {	
		// The titles are compared by text content, including the localized wave strings. An
		// unmatched title returns false so the framework keeps handling the selection.
		if (TextUtils.equals(item.getTitle(), "Twitter")) {
			 functionTwitterN(item.getItemId());
		} 
		else if (TextUtils.equals(item.getTitle(), "Facebook")){
			functionFacebookN(item.getItemId());
		} 
		else if (TextUtils.equals(item.getTitle(), getString(R.string.OlasG))) {
			 functionGuipuzkoa(item.getItemId());
		} 
		else if (TextUtils.equals(item.getTitle(), getString(R.string.OlasB))) {
			 functionBizkaia(item.getItemId());
		} 
		else {
			return false;
		}
		return true;
	}
		
	/**
	 * Opens a fixed profile address with ACTION_VIEW in whichever installed app handles it; the id
	 * argument does not affect the address.
	 */
	public void functionTwitterN(int id) {
		String url = "https://mobile.twitter.com/example_account";
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(i);
	}
	
	public void functionFacebookN(int id) {
		String url = "http://m.facebook.com/pages/example_page/000000000000";
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(i);
	}
	
	/**
	 * Activa la pantalla informativa de Guipuzkoa
	 */
	public void functionGuipuzkoa(int id) {
		Intent i = new Intent(this,  OlasInfoActivity.class);
		// The extra is fixed: it is 1 here and 2 in functionBizkaia, whatever id is passed in.
		i.putExtra("id", 1);		
		startActivity(i);
	}
	
	/**
	 * Activa la pantalla informativa de Bizkaia
	 */
	public void functionBizkaia(int id) {
		Intent i = new Intent(this,  OlasInfoActivity.class);
		i.putExtra("id", 2);
		startActivity(i);
	}
	
	@Override
    public void onBackPressed() {	
		super.onBackPressed();
		finish();
	};

}
