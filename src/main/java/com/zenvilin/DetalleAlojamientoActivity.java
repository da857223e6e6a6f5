/*
 * Shows the details of one lodging. The long "id" extra of the starting intent is looked up
 * through the Aplicacion object, and each field is written into its text view. A bottom bar and
 * two buttons drive navigation, and the map and home actions start another screen and finish this
 * one. The share, news and wave views open context menus. The shared noticias flag links the menu
 * that onCreateContextMenu builds to the branch onContextItemSelected takes, which opens a fixed
 * web address or the waves screen for region 1 or 2.
 */
package com.zenvilin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvilin.beans.Alojamiento;

public class DetalleAlojamientoActivity extends Activity {
	private Aplicacion app;
	private Alojamiento alojamiento;
	private Context context;
	private Long id;
	private TextView txtAlojamiento;
	private TextView dscAlojamiento;
	private TextView nombreInfoAlojamiento;
	private TextView direccionInfoAlojamiento;
	private TextView telefonoInfoAlojamiento;
	private TextView categoriaInfoAlojamiento;
	private TextView tarifasInfoAlojamiento;
	private TextView habitacionesInfoAlojamiento;
	private TextView webInfoAlojamiento;
	private TextView emailInfoAlojamiento;
	private ImageButton imgButtonMaps;
	private ImageButton imgButtonShare;
	private ImageView imgNews;
	private ImageView imgWave;
	private ImageView imgMap;
	private ImageView imgHome;
	// Selects the context menu to build: 0 share, 1 news, 2 waves
	private Integer noticias = 0;
	
	/**
	 * The custom title must be requested before setContentView, because Android rejects window
	 * features once content is set, while setFeatureInt can only apply the title layout after it.
	 * app has to be assigned before setUpViews, which reads the lodging from it.
	 */
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        
        setContentView(R.layout.detallealojamiento);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.window_title);
        app=(Aplicacion) getApplication(); 
	    
		setUpViewsBar();
		setUpViews();
		
    }
	
	private void setUpViews() {
		txtAlojamiento=(TextView) findViewById(R.id.textAlojamiento);
		dscAlojamiento=(TextView) findViewById(R.id.descAlojamiento);
		
		nombreInfoAlojamiento=(TextView) findViewById(R.id.nombreInfoAlojamiento);
		direccionInfoAlojamiento=(TextView) findViewById(R.id.direccionInfoAlojamiento);
		telefonoInfoAlojamiento=(TextView) findViewById(R.id.telefonoInfoAlojamiento);
		categoriaInfoAlojamiento=(TextView) findViewById(R.id.categoriaInfoAlojamiento);
		tarifasInfoAlojamiento=(TextView) findViewById(R.id.tarifasInfoAlojamiento);
		habitacionesInfoAlojamiento=(TextView) findViewById(R.id.habitacionesInfoAlojamiento);
		webInfoAlojamiento=(TextView) findViewById(R.id.webInfoAlojamiento);
		emailInfoAlojamiento=(TextView) findViewById(R.id.emailInfoAlojamiento);
		imgButtonMaps=(ImageButton) findViewById(R.id.imageButtonMaps);
		imgButtonShare=(ImageButton) findViewById(R.id.imageButtonShare);
		
		// The starting intent must carry extras, since getExtras returns null when it has none,
		// and a missing "id" key yields 0.
		id=getIntent().getExtras().getLong("id");
		// The result feeds every setText below and the map button's coordinates, so it must not be
		// null.
		alojamiento= app.getAlojamiento(id);
		
		txtAlojamiento.setText(alojamiento.getNombre());
		dscAlojamiento.setText(alojamiento.getDescripcion());
		
		nombreInfoAlojamiento.setText(alojamiento.getNombre());
		direccionInfoAlojamiento.setText(alojamiento.getDireccion());
		telefonoInfoAlojamiento.setText(alojamiento.getTelefono());
		categoriaInfoAlojamiento.setText(alojamiento.getCategoria());
		tarifasInfoAlojamiento.setText(alojamiento.getTarifas());
		habitacionesInfoAlojamiento.setText(alojamiento.getHabitaciones());
		webInfoAlojamiento.setText(alojamiento.getWeb());
		emailInfoAlojamiento.setText(alojamiento.getEmail());
		
		imgButtonMaps.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
						// Passes the lodging's coordinates under the keys latitud and longitud,
						// then finish removes this screen from the back stack.
						Intent i=new Intent(DetalleAlojamientoActivity.this,LocationMapActivity.class);
						i.putExtra("latitud", alojamiento.getLatitud());
						i.putExtra("longitud", alojamiento.getLongitud());
					
						startActivity(i);
						finish();
					}
		});	
		  
		imgButtonShare.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
					// onCreateContextMenu sets the flag again from the pressed view, and
					// onContextItemSelected reads it to choose the action.
					noticias=0;
					// Registering the view first gives it a context menu, so showContextMenu then
					// calls onCreateContextMenu with this button as the view.
					registerForContextMenu(imgButtonShare);
					view.showContextMenu();
				}
		
	     });
	  }
	
	private void setUpViewsBar() {

		imgNews=(ImageView) findViewById(R.id.iconnews);
		imgWave=(ImageView) findViewById(R.id.iconwave);
		imgMap=(ImageView) findViewById(R.id.iconmap);
		imgHome=(ImageView) findViewById(R.id.iconhome);
		
		imgNews.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
					noticias=1;
					registerForContextMenu(imgNews);
					view.showContextMenu();
				}
		});
		
		imgWave.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
					noticias=2;
					registerForContextMenu(imgWave);
					view.showContextMenu();
				}	
		});
		
		imgMap.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
					// Starts the map screen without extras and closes this one, and the home icon
					// below does the same for NaturalActivity.
					Intent i=new Intent(DetalleAlojamientoActivity.this,LocationMapActivity.class);
			
					startActivity(i);
					finish();
				}
		});
		
		imgHome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
					Intent i=new Intent(DetalleAlojamientoActivity.this,NaturalActivity.class);
			
					startActivity(i);
					finish();
				}
		});
	}
	
	
	 public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo){
		 super.onCreateContextMenu(menu, v, menuInfo); 
		 // Rebuilt from the view itself: the share button gives 0, the news icon 1, and any other
		 // view, here the wave icon, 2.
		 noticias = (v == imgButtonShare) ? 0 : (v == imgNews) ? 1 : 2;
		 
		 if(noticias==0){
		 	menu.setHeaderTitle(getString(R.string.Compartir));
		 	// Every item gets group 0, order 0 and the pressed view's id, so items are later told
		 	// apart only by their titles.
		 	menu.add(0, v.getId(), 0, "Twitter");
		 	menu.add(0, v.getId(), 0, "Facebook");
		 }
		 else if(noticias==1){
			menu.setHeaderTitle(getString(R.string.News));
		 	menu.add(0, v.getId(), 0, "Twitter");
		 	menu.add(0, v.getId(), 0, "Facebook");
		 }
		 else if(noticias==2){
			// The wave menu has no header, and its two resource titles must differ from Twitter
			// and Facebook or an earlier title branch would take the selection.
			menu.add(0, v.getId(), 0, getString(R.string.OlasG));
		 	menu.add(0, v.getId(), 0, getString(R.string.OlasB));
		 }

	 }
	 
	 /**
	  * Matches the title first, then the flag chosen when the menu was built; for example,
	  * Facebook picked from the news icon's menu has noticias 1 and calls functionFacebookN. It
	  * returns true for any of the four known titles and false otherwise, so the system keeps
	  * handling unknown items.
	  */
	 public boolean onContextItemSelected(MenuItem item) {
		 if ("Twitter".equals(item.getTitle())){  
			 if(noticias==0){
				 functionTwitter(item.getItemId());
			 }
			 else if(noticias==1){
				 functionTwitterN(item.getItemId());
			 }
		 }
		 else if ("Facebook".equals(item.getTitle())){  
		 		if(noticias==0){
		 			functionFacebook(item.getItemId());	
		 		}
		 		else if(noticias==1){
			    	functionFacebookN(item.getItemId());
		 		}
	     } 
		 else if (getString(R.string.OlasG).equals(item.getTitle())){  
		 	functionGuipuzkoa(item.getItemId());
	    }
		 else if (getString(R.string.OlasB).equals(item.getTitle())){  
			functionBizkaia(item.getItemId());
	    } 
		 else {	
	     	return false;
	     }    
	    return true;
	 }
	 
	 public void functionTwitter(int id){
		 	String shareTwitter="https://mobile.twitter.com/ExampleAccount";
		 	// Opens the fixed address with whichever app handles ACTION_VIEW for it.
		 	Intent browserIntent = new Intent (Intent.ACTION_VIEW, Uri.parse(shareTwitter));
			startActivity(browserIntent);
	 }
	 
	 public void functionFacebook(int id){
		 	String shareFacebook="http://m.facebook.com/pages/ExamplePage/100000000000";
		 	Intent browserIntent = new Intent (Intent.ACTION_VIEW, Uri.parse(shareFacebook));
			startActivity(browserIntent);
	 }
		 
	 public void functionTwitterN(int id){
		 String newsTwitter="https://mobile.twitter.com/ExampleAccount";
		 Intent browserIntent = new Intent (Intent.ACTION_VIEW, Uri.parse(newsTwitter));
		 startActivity(browserIntent);
	 }
	 
	 public void functionFacebookN(int id){
		 String newsFacebook="http://m.facebook.com/pages/ExamplePage/100000000000";
		 Intent browserIntent = new Intent (Intent.ACTION_VIEW, Uri.parse(newsFacebook));
		 startActivity(browserIntent);
	 }
	 
	 public void functionGuipuzkoa(int id){
		 Intent i=new Intent(DetalleAlojamientoActivity.this,OlasInfoActivity.class);
		 // The region number is put as an int extra, so OlasInfoActivity must read it as an int: 1
		 // here and 2 in functionBizkaia.
		 i.putExtra("id", 1);
		 startActivity(i);
	 }
	 
	 public void functionBizkaia(int id){
		 Intent i=new Intent(DetalleAlojamientoActivity.this,OlasInfoActivity.class);
		 i.putExtra("id", 2);
		 startActivity(i);
	 }
	 
	 public void onBackPressed() {
		    super.onBackPressed();
		    finish();
	}
}
