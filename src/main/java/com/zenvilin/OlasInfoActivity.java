/*
 * Lists the waves for one filter value and lets a row open its detail screen. onCreate reads the
 * int "id" extra, asks the Aplicacion object for the filtered waves and wraps them in an
 * OlasListAdapter, which onResume reloads each time the screen returns. The icon bar works as in
 * the other screens: the news and waves icons set noticias and show a context menu. The chosen
 * item's title then decides, in onContextItemSelected, whether a web page opens or another
 * OlasInfoActivity starts with id 1 or 2, while map and home start their activities and finish
 * this one.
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

import com.zenvilin.adapters.OlasListAdapter;

public class OlasInfoActivity extends ListActivity {
	private Context context;
	private OlasListAdapter adapter;
	private ImageView imgNews;
	private ImageView imgWave;
	private ImageView imgHome;
	private ImageView imgMap;
	private Integer noticias = 0;
	private Aplicacion app;
	private Integer id;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		
		// This call must run before setContentView, since window features cannot be requested once
		// content exists.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.olasinfo);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
		setUpViewsBar();
		
		app = ((Aplicacion)getApplication());	
		// getExtras() must be non-null, so callers have to put at least one extra; a missing "id"
		// key yields 0 from getInt.
		id = getIntent().getExtras().getInt("id");
		// The adapter is built here, and that has to happen before onResume, which the lifecycle
		// always calls after onCreate.
		adapter = new OlasListAdapter(app.getWavesFiltered(id), this);
		setListAdapter(adapter);
		
	}
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// The long parameter id shadows the field; the value passed on below is the adapter item's
		// own id, not this row id.
		super.onListItemClick(l, v, position, id);

		// construct a new instance of a Intent
		Intent intent = new Intent(this, DetalleOlasActivity.class);
		// pass the selected wave's id to the detail activity
		intent.putExtra("id", adapter.getItem(position).getId());
		startActivity(intent);
		// Finishing means back from the detail screen skips this list.
		finish();		
	}
	
	@Override
    protected void onResume() {
        super.onResume();
        // Refreshes the adapter's data each time the activity comes to the foreground, including
        // right after onCreate.
        adapter.forceReload();
    }
	
	private void setUpViewsBar() {
		imgNews = (ImageView) findViewById(R.id.iconnews);
		imgWave = (ImageView) findViewById(R.id.iconwave);
		imgMap = (ImageView) findViewById(R.id.iconmap);
		imgHome = (ImageView) findViewById(R.id.iconhome);
    	
		imgNews.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				noticias = 1;
				// The icon only becomes a context-menu target on its first tap; later long presses
				// open the menu too.
				registerForContextMenu(imgNews);
				v.showContextMenu();
			}
		});
		
		imgWave.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				noticias = 2;
				registerForContextMenu(imgWave);
				v.showContextMenu();
			}
		});
		
		imgMap.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent news = new Intent(OlasInfoActivity.this, LocationMapActivity.class);
		    	startActivity(news);
		    	finish();
			}
		});
		
		imgHome.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent news = new Intent(OlasInfoActivity.this, NaturalActivity.class);
		    	startActivity(news);
		    	finish();
			}
		});
	}

	@Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
       super.onCreateContextMenu(menu, v, menuInfo);
       // The menu kind is recomputed from the pressed view: only the news icon gives 1, and
       // anything else gets the waves items.
       noticias = (v == imgNews) ? 1 : 2;

       if(noticias == 1) {
    	   menu.setHeaderTitle(getString(R.string.News));
    	   // Item ids just repeat the view id, so dispatch relies on the titles instead.
    	   menu.add(0, v.getId(), 0, "Twitter");
    	   menu.add(0, v.getId(), 0, "Facebook");
       } else if (noticias == 2) {
    	   menu.add(0, v.getId(), 0, getString(R.string.OlasG));
    	   menu.add(0, v.getId(), 0, getString(R.string.OlasB));
       }      
       
    }
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {

		// equals is called on the string constant, so a null title falls through every branch and
		// ends in false.
		if("Twitter".equals(item.getTitle())){
			functionTwitterN(item.getItemId());
		}
		else if("Facebook".equals(item.getTitle())){
			functionFacebookN(item.getItemId());
		}
		else if(getString(R.string.OlasG).equals(item.getTitle())){
			functionGuipuzkoa(item.getItemId());
		}
		else if(getString(R.string.OlasB).equals(item.getTitle())){
			functionBizkaia(item.getItemId());
		}
		else {
			return false;
		}
			 return true;
	}
	
	public void functionTwitterN(int id){
		String i = "https://mobile.twitter.com/ExampleShop";
		Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(i));
		startActivity(intent);
	}
	
	public void functionFacebookN(int id){
		String i = "http://m.facebook.com/pages/ExampleShop/100000000000";
		Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(i));
		startActivity(intent);
	}
	
	public void functionGuipuzkoa(int id) {
		// Starts a fresh copy of this activity on top without finishing the current one, so back
		// returns to the previous filter's list.
		Intent intent = new Intent(this, OlasInfoActivity.class);
		intent.putExtra("id", 1);
	    startActivity(intent);
	}

	public void functionBizkaia(int id) {
		Intent intent = new Intent(this, OlasInfoActivity.class);
		intent.putExtra("id", 2);
	    startActivity(intent);
	}

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
