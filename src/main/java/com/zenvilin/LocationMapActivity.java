/*
 * Shows a map with one pin for each wave, province, town and school held by the Aplicacion object.
 * onCreate reads the four lists and the optional "latitud" and "longitud" extras before it builds
 * the map, so mapCurrentLocation can use both. Each pin is its own CustomItemizedOverlay carrying
 * the item's id and a type string. If both coordinates are non-zero, the map animates to that
 * point at zoom 20; otherwise it goes to a fixed default point at zoom 9. The bottom bar works as
 * on the school screens, except that the map and home icons do not finish this activity.
 */
package com.zenvilin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.zenvilin.beans.Escuela;
import com.zenvilin.beans.Olas;
import com.zenvilin.beans.Provincia;
import com.zenvilin.beans.Pueblo;
import com.zenvilin.utils.CustomItemizedOverlay;

import java.util.List;

public class LocationMapActivity extends MapActivity{

	private List<Olas> olas;
	private List<Escuela> escuelas;
	private List<Provincia> provincias;
	private List<Pueblo> pueblos;
	/**
	 * These are scratch values overwritten on every loop pass in mapCurrentLocation. After it
	 * returns they hold the last school's data.
	 */
	private Olas o;
	private Escuela e;
	private Provincia p;
	private Pueblo pu;
	private Aplicacion app;
	private MapView mapView;

	private ImageView imgHome;
	private ImageView imgNews;
	private ImageView imgWave;
	private ImageView imgMap;

	private double lat;
	private double lon;
	private Long id;
	/**
	 * 0 means no target point. A missing extra also reads as 0.0 from getDouble, which leads to
	 * the default view.
	 */
	private double latZoom = 0;
	private double lonZoom = 0;

	private Integer noticias = 0;
	private Context context;

	@Override
	protected void onCreate(Bundle bundle) {

		super.onCreate(bundle);

		this.context = this;

		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.maplocation);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);

		app = (Aplicacion)getApplication();
		olas = app.getWaves();//Obtengo el conjunto de olas
		escuelas = app.getSchools();
		provincias = app.getProvinces();
		pueblos = app.getTowns();

		// getExtras returns null when the launching intent carried no extras, as with the intent
		// started by this screen's own map icon.
		Bundle extras = getIntent().getExtras();

		if(extras != null){
			latZoom = extras.getDouble("latitud");
			lonZoom = extras.getDouble("longitud");
		}

		this.setUpViewsBar();

		// This must run after the extras are read, because mapCurrentLocation reads latZoom and
		// lonZoom.
		this.setUpViews();
	}

	private void setUpViews() {
		mapView = (MapView) findViewById(R.id.mapLocation);
		mapView.setBuiltInZoomControls(true);
		this.mapCurrentLocation();
	}

	protected void mapCurrentLocation() {


		CustomItemizedOverlay itemizedoverlay;
		OverlayItem overlayitem;
		Drawable drawable;


		String tipo;
		//PINES DE TODAS LAS OLAS
		List<Overlay> mapOverlays = mapView.getOverlays();
		// Each overlay added to mapOverlays is drawn on the map. The four loops add one overlay
		// per item, so the pin count equals the total size of the four lists.
		for(Integer i=0;i<olas.size();i++){
			tipo = "olas";
			o = olas.get(i);
			id = o.getId();
			lat = o.getLatitud();
			lon = o.getLongitud();
			this.mapView = (MapView) findViewById(R.id.mapLocation);
			this.mapView.setBuiltInZoomControls(true);
			// GeoPoint takes integer microdegrees. intValue truncates toward zero, so a longitude
			// of -2.3607891 becomes -2360789.1 and then -2360789.
			Double longitudeE6 = (lon*1E6);
			Double latitudeE6 = (lat*1E6);		
			drawable = this.getResources().getDrawable(R.drawable.m_olas);
			// The type string "olas" and the item's id go into the overlay, so each pin keeps
			// track of which kind of item it marks.
			itemizedoverlay = new CustomItemizedOverlay(drawable, this, id, tipo);
			GeoPoint point = new GeoPoint(latitudeE6.intValue(),longitudeE6.intValue());
			overlayitem = new OverlayItem(point, "", "");
			itemizedoverlay.addOverlay(overlayitem);
			mapOverlays.add(itemizedoverlay);    
		}

		//PINES DE TODAS LAS PROVINCIAS
		for(Integer i=0;i<provincias.size();i++){
			tipo = "provincias";
			p = provincias.get(i);
			id = p.getId();
			lat = p.getLatitud();
			lon = p.getLongitud();
			this.mapView = (MapView) findViewById(R.id.mapLocation);
			this.mapView.setBuiltInZoomControls(true);
			Double longitudeE6 = (lon*1E6);
			Double latitudeE6 = (lat*1E6);		
			drawable = this.getResources().getDrawable(R.drawable.m_provincia);
			itemizedoverlay = new CustomItemizedOverlay(drawable, this, id, tipo);
			GeoPoint point = new GeoPoint(latitudeE6.intValue(),longitudeE6.intValue());
			overlayitem = new OverlayItem(point, "", "");
			itemizedoverlay.addOverlay(overlayitem);
			mapOverlays.add(itemizedoverlay);    
		}

		//PINES DE TODOS LOS PUEBLOS
		for(Integer i=0;i<pueblos.size();i++){

			tipo = "pueblos";
			pu = pueblos.get(i);
			id = pu.getId();
			lat = pu.getLatitud();
			lon = pu.getLongitud();
			this.mapView = (MapView) findViewById(R.id.mapLocation);
			this.mapView.setBuiltInZoomControls(true);
			Double longitudeE6 = (lon*1E6);
			Double latitudeE6 = (lat*1E6);		
			// Towns use the same marker image as provinces, so the two kinds look alike on the
			// map.
			drawable = this.getResources().getDrawable(R.drawable.m_provincia);
			itemizedoverlay = new CustomItemizedOverlay(drawable, this, id, tipo);
			GeoPoint point = new GeoPoint(latitudeE6.intValue(),longitudeE6.intValue());
			overlayitem = new OverlayItem(point, "", "");
			itemizedoverlay.addOverlay(overlayitem);
			mapOverlays.add(itemizedoverlay);    
		}

		//PINES DE TODAS LAS ESCUELAS
		for(Integer i=0;i<escuelas.size();i++){

			tipo = "escuelas";
			e = escuelas.get(i);
			id = e.getId();
			lat = e.getLatitud();
			lon = e.getLongitud();
			this.mapView = (MapView) findViewById(R.id.mapLocation);
			this.mapView.setBuiltInZoomControls(true);
			Double longitudeE6 = (lon*1E6);
			Double latitudeE6 = (lat*1E6);		
			// Schools are added last, so their overlays come after every other kind in the list.
			drawable = this.getResources().getDrawable(R.drawable.m_escuelas);
			itemizedoverlay = new CustomItemizedOverlay(drawable, this, id, tipo);
			GeoPoint point = new GeoPoint(latitudeE6.intValue(),longitudeE6.intValue());
			overlayitem = new OverlayItem(point, "", "");
			itemizedoverlay.addOverlay(overlayitem);
			mapOverlays.add(itemizedoverlay);    
		}

		//Opcion de Zoom y animación al mapa de las olas
		try{ 
			GeoPoint defaultPoint=null; 
			Integer zooms;
			// Both coordinates must be non-zero. A target lying exactly on the equator or the
			// prime meridian therefore gets the default view instead.
			if(latZoom != 0 && lonZoom !=0){

				Double longitudeE6 = (lonZoom*1E6);
				Double latitudeE6 = (latZoom*1E6);
				defaultPoint = new GeoPoint (latitudeE6.intValue(), longitudeE6.intValue());
				zooms = 20;
				Log.d("Zoom", "zoom OLA");
				Log.d("zooms", " " + latZoom);
			}else{

				// These values are already in microdegrees, so unlike the other paths they are not
				// multiplied by 1E6.
				Double longitudeE6 = -2360789D;
				Double latitudeE6 = 43211649D;
				defaultPoint = new GeoPoint (latitudeE6.intValue(), longitudeE6.intValue());
				zooms = 9;
				Log.d("zooms", " " + latZoom);
				Log.d("Zoom", "zoom mapa");

			}

			final MapController mapController= mapView.getController(); //controls map zooming
			// The zoom level is copied into a final local so that the anonymous Runnable can
			// capture it.
			final int ZoomMap=zooms; 
			// animateTo runs the Runnable once the pan has finished, so the pan happens at the
			// current zoom and the new zoom level applies only at the target.
			mapController.animateTo(defaultPoint, new Runnable() {
				public void run() {
					mapController.setZoom(ZoomMap);
				}
			});

			// Asks the map to redraw so the newly added overlays appear.
			mapView.invalidate();
		} catch (Exception e) {
			e.printStackTrace(); 
			// This runs if anything in the zoom block throws. Pins added by the loops above stay
			// on the map.
			Toast.makeText(this, "falla el servicio", 1000).show();
		}
	}

	@Override
	protected boolean isRouteDisplayed() {
		// MapActivity requires this answer. False is returned because this screen draws no route.
		return false;
	}


	private void setUpViewsBar(){

		imgNews = (ImageView)findViewById(R.id.iconnews);
		imgWave = (ImageView)findViewById(R.id.iconwave);
		imgMap = (ImageView)findViewById(R.id.iconmap);
		imgHome = (ImageView)findViewById(R.id.iconhome);

		imgNews.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				noticias = 1;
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

				// This starts a fresh map with no extras, which therefore opens at the default
				// view. The current map is not finished and stays beneath it.
				Intent intent = new Intent(LocationMapActivity.this,LocationMapActivity.class);
				startActivity(intent);
			}
		});

		imgHome.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LocationMapActivity.this,NaturalActivity.class);
				// Unlike the school screens, this screen does not call finish here, so going back
				// from home returns to the map.
				startActivity(intent);
			}
		});

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// v == imgNews gives 1. Any other view gives 2, and the waves icon is the only other view
		// registered here.
		noticias = (v == imgNews) ? 1 : 2;
		if(noticias == 1){
			menu.setHeaderTitle(getString(R.string.News));
			menu.add(0, v.getId(), 0, "Twitter");
			menu.add(0, v.getId(), 0, "Facebook");
		}else if(noticias == 2){
			menu.add(0, v.getId(), 0, getString(R.string.OlasG));
			menu.add(0, v.getId(), 0, getString(R.string.OlasB));
		}
	}

	public boolean onContextItemSelected(MenuItem item) {

		// All items share their view's id, so titles decide the action. A title that matches
		// nothing returns false.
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
		// The wave screen is told which of its two cases to show through "id": 1 here, 2 in
		// functionBizkaia.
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
