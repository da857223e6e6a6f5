/*
 * Shows a second school info screen that has the same four-icon bottom bar as EscuelaActivity1 but
 * no clickable name or picture. The news and waves icons open context menus. The chosen item is
 * matched by its title and opens either a web page or OlasInfoActivity with an "id" extra of 1 or
 * 2. The map and home icons start their screens and finish this one.
 */
package com.zenvilin;

import android.app.Activity;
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

public class EscuelaActivity2 extends Activity{

	private ImageView imgHome;
	private ImageView imgNews;
	private ImageView imgWave;
	private ImageView imgMap;

	/**
	 * Records which menu to build, 1 for news and 2 for waves. onCreateContextMenu recomputes it
	 * from the pressed view.
	 */
	private Integer noticias = 0;
	private Context context;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;

		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// The order matters: request the window feature, then set the content, then install the
		// custom title layout. Requesting a feature after setContentView throws.
		setContentView(R.layout.escuelainfo2);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);

		// The bar icons are looked up here, so this call must follow setContentView or
		// findViewById returns null.
		setUpViewsBar();

	}

	private void setUpViewsBar(){

		imgNews = (ImageView)findViewById(R.id.iconnews);
		imgWave = (ImageView)findViewById(R.id.iconwave);
		imgMap = (ImageView)findViewById(R.id.iconmap);
		imgHome = (ImageView)findViewById(R.id.iconhome);

		imgNews.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// onCreateContextMenu sets this value again from the pressed view, which also
				// covers a long press after the other icon's tap.
				noticias = 1;
				registerForContextMenu(imgNews);
				v.showContextMenu();
			}
		});

		imgWave.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				noticias = 2;
				// A plain tap does not open a context menu on its own. Registering first and then
				// calling showContextMenu routes the tap through onCreateContextMenu.
				registerForContextMenu(imgWave);
				v.showContextMenu();
			}
		});

		imgMap.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(EscuelaActivity2.this,LocationMapActivity.class);
				startActivity(intent);
				// Finishing here keeps this screen off the back stack once the map opens.
				finish();
			}
		});

		imgHome.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(EscuelaActivity2.this,NaturalActivity.class);
				startActivity(intent);
				finish();
			}
		});

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// For example, a tap on the waves icon gives v != imgNews, so noticias becomes 2 and the
		// menu gets the two wave entries with no header title.
		noticias = (v == imgNews) ? 1 : 2;
		if(noticias == 1){
			menu.setHeaderTitle(getString(R.string.News));
			menu.add(0, v.getId(), 0, "Twitter");
			menu.add(0, v.getId(), 0, "Facebook");
		}else if(noticias == 2){
			// These labels come from string resources, so onContextItemSelected reads the same
			// resources to compare against them.
			menu.add(0, v.getId(), 0, getString(R.string.OlasG));
			menu.add(0, v.getId(), 0, getString(R.string.OlasB));
		}
	}

	public boolean onContextItemSelected(MenuItem item) {

		// Every item shares its view's id, so matching goes by title. An unmatched title returns
		// false and leaves the selection to the default handling.
		if("Twitter".equals(item.getTitle())){
			functionTwitterN(item.getItemId());
		}else if("Facebook".equals(item.getTitle())){
			functionFacebookN(item.getItemId());
		}else if(getString(R.string.OlasG).equals(item.getTitle())){
			functionGuipuzkoa(item.getItemId());
		}else if(getString(R.string.OlasB).equals(item.getTitle())){
			functionBizkaia(item.getItemId());
		}else{
			return false;
		}
		return true;
	}

	public void functionTwitterN(int id){

		String url = "https://mobile.twitter.com/exampleschool"; 
		Intent twitter = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(twitter);
	}

	public void functionFacebookN(int id){
		String url = "http://m.facebook.com/pages/exampleschool/100000000000"; 
		Intent facebook = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(facebook);
	}

	public void functionGuipuzkoa(int id){

		Intent i = new Intent(this,OlasInfoActivity.class); 
		// This extra alone separates the two wave options: 1 here, 2 in functionBizkaia.
		i.putExtra("id", 1);
		startActivity(i);

	}

	public void functionBizkaia(int id){

		Intent i = new Intent(this,OlasInfoActivity.class); 
		i.putExtra("id", 2);
		startActivity(i);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}

}
