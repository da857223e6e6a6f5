/*
 * Shows one school's info screen with a four-icon bottom bar. Tapping the school name or picture
 * opens DetalleEscuelaActivity1. The news and waves icons open context menus built in
 * onCreateContextMenu. onContextItemSelected matches the chosen item by title and sends it either
 * to a web page or to OlasInfoActivity with an "id" extra of 1 or 2. The map and home icons start
 * their screens and then finish this one.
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
import android.widget.TextView;

public class EscuelaActivity1 extends Activity{

	private ImageView imgHome;
	private ImageView imgNews;
	private ImageView imgWave;
	private ImageView imgMap;
	private TextView txtEscuela;
	private ImageView imgEscuela;
	
	/**
	 * Selects which menu onCreateContextMenu builds: 1 for news, 2 for waves. It stays 0 until a
	 * bar icon is first used.
	 */
	private Integer noticias = 0;
	private Context context;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;

		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// requestWindowFeature has to come before setContentView, because the platform rejects
		// feature requests once content is set. setFeatureInt comes after, so the custom title
		// layout can be applied to the created window.
		setContentView(R.layout.escuelainfo1);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);

		// Both setup calls need the layout in place, because findViewById returns null before
		// setContentView and the listener calls would then throw.
		setUpViews();
		setUpViewsBar();

	}
	
	private void setUpViews(){
	
		txtEscuela = (TextView) findViewById(R.id.txtEscuela);
		imgEscuela = (ImageView) findViewById(R.id.imgEscuela);
		txtEscuela.setText("EXAMPLE SCHOOL");
		txtEscuela.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(EscuelaActivity1.this,DetalleEscuelaActivity1.class);
				startActivity(intent);				
			}
		});
		
		// The name and the picture lead to the same detail screen, so a tap on either works the
		// same way.
		imgEscuela.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(EscuelaActivity1.this,DetalleEscuelaActivity1.class);
				startActivity(intent);				
			}
		});
	}
	

	private void setUpViewsBar(){

		imgNews = (ImageView)findViewById(R.id.iconnews);
		imgWave = (ImageView)findViewById(R.id.iconwave);
		imgMap = (ImageView)findViewById(R.id.iconmap);
		imgHome = (ImageView)findViewById(R.id.iconhome);

		imgNews.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// onCreateContextMenu sets noticias again from the pressed view, which also
				// covers a long press after the other icon's tap.
				noticias = 1;
				// Registering inside the tap is what lets a plain click, not only a long press,
				// open the menu. showContextMenu then calls onCreateContextMenu with this view.
				registerForContextMenu(imgNews);
				v.showContextMenu();
			}
		});

		imgWave.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				noticias = 2;
				registerForContextMenu(imgWave);
				v.showContextMenu();
			}
		});

		imgMap.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(EscuelaActivity1.this,LocationMapActivity.class);
				startActivity(intent);
				// finish() removes this screen, so going back from the map does not return here.
				finish();
			}
		});

		imgHome.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(EscuelaActivity1.this,NaturalActivity.class);
				startActivity(intent);
				finish();
			}
		});

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// Only the news icon yields 1. Any other registered view, which here can only be the waves
		// icon, yields 2, so one of the two branches below always runs.
		noticias = (v == imgNews) ? 1 : 2;
		if(noticias == 1){
			menu.setHeaderTitle(getString(R.string.News));
			// Both items carry the view's id as their item id, so ids cannot tell them apart and
			// the handler compares titles instead.
			menu.add(0, v.getId(), 0, "Twitter");
			menu.add(0, v.getId(), 0, "Facebook");
		}else if(noticias == 2){
			menu.add(0, v.getId(), 0, getString(R.string.OlasG));
			menu.add(0, v.getId(), 0, getString(R.string.OlasB));
		}
	}

	public boolean onContextItemSelected(MenuItem item) {

		// Each title must match the string added in onCreateContextMenu exactly. A label changed
		// there but not here falls through to return false, and the tap then does nothing.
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
		// ACTION_VIEW with an http(s) Uri hands the page to whatever app can show it.
		// startActivity throws ActivityNotFoundException if no such app exists.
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
		// The two wave entries differ only in this extra: 1 here, 2 in functionBizkaia.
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
