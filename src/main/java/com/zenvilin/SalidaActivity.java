/*
 * Shows the items returned by the Aplicacion object's getOuts() in a list, and a tap on a row
 * opens DetalleSalidaActivity with that item's id while closing this screen. A bar of four icons
 * sits alongside the list. The map and home icons switch to another screen and close this one. The
 * news and wave icons each open a context menu. The news menu opens one of two social pages in an
 * outside app, and the wave menu opens OlasInfoActivity with id 1 or 2. The noticias field links
 * the icon taps to onCreateContextMenu, which builds the menu, and onContextItemSelected routes
 * the chosen item by its title.
 */
package com.zenvilin;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.zenvilin.adapters.SalidaListAdapter;

public class SalidaActivity extends ListActivity {
		
	/**
	 * Application subclass whose getOuts() supplies the list data.
	 */
	private Aplicacion app;
	private SalidaListAdapter adapter;
	private Context context;
	private ImageView imgHome;
	private ImageView imgMap; 
	private ImageView imgNews;
	private ImageView imgWave;
	/**
	 * Marks which menu is being built: 1 for the news icon, 2 for the wave icon, and 0 before
	 * either is used.
	 */
	private Integer noticias = 0;
	
	public void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		context = this;
		// The custom title must be requested before setContentView and filled in after it, and
		// requesting it any later makes the window throw.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.salidainfo);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
        
        app = (Aplicacion)getApplication();      
	    adapter = new SalidaListAdapter(app.getOuts(), this);
	    setListAdapter(adapter);
	    
		setUpViewsBar();
	}
	
	/**
	 * Sends the id of the adapter item at the tapped position, not the position itself, and
	 * finish() then drops this list from the back stack so leaving the detail screen does not come
	 * back here.
	 */
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		Intent intent = new Intent(this, DetalleSalidaActivity.class);
		intent.putExtra("id", adapter.getItem(position).getId());
		startActivity(intent);
		finish();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground, including straight after onCreate.
		adapter.forceReload();		
	}

	
	private void setUpViewsBar() {
		imgNews = (ImageView)findViewById(R.id.iconnews);
		imgWave = (ImageView)findViewById(R.id.iconwave);
		imgMap = (ImageView)findViewById(R.id.iconmap);
		imgHome = (ImageView)findViewById(R.id.iconhome);

		imgNews.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				// onCreateContextMenu sets noticias again from the pressed view, which also
				// covers a long press after the other icon's tap.
				noticias = 1;
				// The menu is registered only on the first tap, so before that a long press on the
				// icon opens nothing, and the tap then shows the menu at once.
				registerForContextMenu(imgNews);
				v.showContextMenu(); 
			}
		});
		
		imgWave.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				noticias = 2;
				registerForContextMenu(imgWave);
				v.showContextMenu(); 
			}
		});
		
		imgMap.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				// The map and home buttons replace this screen rather than stacking on top of it.
				Intent intent = new Intent(SalidaActivity.this, LocationMapActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		imgHome.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent(SalidaActivity.this, NaturalActivity.class);
				startActivity(intent);
				finish();
			}
		});	
	}
	
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
	    super.onCreateContextMenu(menu, v, menuInfo);
	    // Any view other than imgNews gets the wave menu, and since only the two icons are ever
	    // registered, that view is imgWave.
	    noticias = (v == imgNews) ? 1 : 2;
	    
        if (noticias == 1 ) {
        	menu.setHeaderTitle(getString(R.string.News));
        	// Every item carries the icon's view id, so the items can't be told apart by id and
        	// are dispatched by title instead.
        	menu.add(0, v.getId(), 0, "Twitter");
        	menu.add(0, v.getId(), 0, "Facebook");      	
        } 
        else if (noticias == 2) {
        	menu.add(0, v.getId(), 0, getString(R.string.OlasG));
        	menu.add(0, v.getId(), 0, getString(R.string.OlasB));
        } 
    }

    public boolean onContextItemSelected(MenuItem item) {
    	
    	// Titles are compared against the same literals and string resources used to build the
    	// menu, and returning false for any other item lets the framework keep looking for a
    	// handler.
    	if("Twitter".equals(item.getTitle())) functionTwitterN(item.getItemId());
    	else if ("Facebook".equals(item.getTitle())) functionFacebookN(item.getItemId());
    	else if (getString(R.string.OlasG).equals(item.getTitle())) functionGuipuzkoa(item.getItemId());
    	else if (getString(R.string.OlasB).equals(item.getTitle())) functionBizkaia(item.getItemId());
    	else return false;
    	
    	return true;
    }
    
    public void functionTwitterN(int id){
    	String url = "https://mobile.twitter.com/ExampleAccount";
		// ACTION_VIEW lets the system pick the app, and if no app can open the link, startActivity
		// throws ActivityNotFoundException.
		Intent intent = new Intent(Intent.ACTION_VIEW,  Uri.parse(url));
		startActivity(intent);          	
    }
    
    public void functionFacebookN(int id){
    	String url = "http://m.facebook.com/pages/ExamplePage/000000000000";
		Intent intent = new Intent(Intent.ACTION_VIEW,  Uri.parse(url));
		startActivity(intent);          	
    }
    
    public void functionGuipuzkoa(int id){
    	Intent intent = new Intent(this, OlasInfoActivity.class);
    	// The extra, 1 here and 2 in functionBizkaia, is the only difference between the two wave
    	// entries, and unlike the bar buttons these leave the list open underneath.
    	intent.putExtra("id", 1); 
    	startActivity(intent);
    }
    
    public void functionBizkaia(int id){
    	Intent intent = new Intent(this, OlasInfoActivity.class);
    	intent.putExtra("id", 2); 
    	startActivity(intent);
    }
    
    @Override
	public void onBackPressed(){
		// Back closes this screen and returns to whichever activity is below it.
		super.onBackPressed();
		finish();
	}
	
}
