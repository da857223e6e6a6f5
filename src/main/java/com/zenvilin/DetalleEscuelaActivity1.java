/*
 * Shows a detail screen for one school, filled with fixed text, an image and three contact lines,
 * under a custom title bar with four icons. onCreate requests the custom title before setting the
 * layout, then setUpViewsBar wires the bar icons and setUpViews binds and fills the detail views.
 * The share button and the news and wave icons each open a context menu. The shared field noticias
 * records which of them opened it, and onContextItemSelected combines it with the item title to
 * either open a web page or start OlasInfoActivity with a numeric id. The map button and the map
 * and home icons start another activity and finish this one.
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
import android.widget.RatingBar;
import android.widget.TextView;

import com.zenvilin.beans.Escuela;

public class DetalleEscuelaActivity1 extends Activity {
	
	private Context context;
	private Long id;
	
	private TextView txtEscuela;
	private TextView dscEscuela;

	private TextView nombreInfoEscuela;
	private TextView direccionInfoEscuela;
	private TextView webInfoEscuela;	
	private TextView info1InfoEscuela;
	private TextView telefono1InfoEscuela;
	private TextView email1InfoEscuela;
	private TextView info2InfoEscuela;
	private TextView telefono2InfoEscuela;
	private TextView email2InfoEscuela;
	private TextView info3InfoEscuela;
	private TextView telefono3InfoEscuela;
	private TextView email3InfoEscuela;
	private RatingBar rbar;
	
	private ImageButton imgButtonMaps;
	private ImageButton imgButtonShare;
	
	//Icon tabWidget
	private ImageView imgNews;
	private ImageView imgWave;
	private ImageView imgMap;
	private ImageView imgHome;
	/**
	 * Only read by the map button, which sends its latitude and longitude as extras; nothing in
	 * this class sets them, so the values are whatever Escuela starts with.
	 */
	private Escuela e = new Escuela();
	private ImageView imgEscuela;
	
	//metodos para crear los contextmenu del share
	private Integer noticias = 0;
	

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		
		// The custom title feature must be requested before setContentView; Android throws if
		// content is already set.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.detalleescuela);

		//Icons tabwidget
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_title);
		
		//TabWidget
		setUpViewsBar();	

		// Other views
		setUpViews();
	}

	/**
	 * Must run after setContentView, or every findViewById here returns null and the first setText
	 * throws.
	 */
	private void setUpViews() {
		
		imgEscuela = (ImageView) findViewById(R.id.imgEscuela);
		txtEscuela = (TextView) findViewById(R.id.textEscuela);
		dscEscuela = (TextView) findViewById(R.id.descEscuela);
		
		nombreInfoEscuela = (TextView) findViewById(R.id.nombreInfoEscuela);
		direccionInfoEscuela = (TextView) findViewById(R.id.direccionInfoEscuela);
		webInfoEscuela = (TextView) findViewById(R.id.webInfoEscuela);	
		info1InfoEscuela = (TextView) findViewById(R.id.info1InfoEscuela);
		telefono1InfoEscuela = (TextView) findViewById(R.id.telefono1InfoEscuela);
		email1InfoEscuela = (TextView) findViewById(R.id.email1InfoEscuela);
		info2InfoEscuela = (TextView) findViewById(R.id.info2InfoEscuela);
		telefono2InfoEscuela = (TextView) findViewById(R.id.telefono2InfoEscuela);
		email2InfoEscuela = (TextView) findViewById(R.id.email2InfoEscuela);
		info3InfoEscuela = (TextView) findViewById(R.id.info3InfoEscuela);
		telefono3InfoEscuela = (TextView) findViewById(R.id.telefono3InfoEscuela);
		email3InfoEscuela = (TextView) findViewById(R.id.email3InfoEscuela);
		
		
		imgButtonMaps = (ImageButton) findViewById(R.id.imageButtonMaps);
		imgButtonShare = (ImageButton) findViewById(R.id.imageButtonShare);
		
		//Informacion de la escuela

		txtEscuela.setText("ESCUELA EJEMPLO");		
		// Fixed description text; no data source is read, so every visit shows the same school.
		dscEscuela.setText("En nuestra escuela podrás encontrar numerosos tipos de cursos adaptados a tu nivel y edad. Puedes también elegir las fechas que más se adapten a tu estilo de vida. Invierno, primavera, verano u otoño. Las tablas de surf que utilizamos en los cursos de iniciación son siempre blandas y adaptadas para mejorar tus sensaciones de confianza y seguridad, esto te ayudará a progresar más rápido. Contamos con un programa propio de enseñanza compuesto por 6 niveles. Diseñado y dirigido por Juan Ejemplo, experimentado surfista con una dilatada trayectoria de más de 20 años surfeando y viajando, 15 años compitiendo como profesional cosechando varios galardones y 10 años como profesor de surfing. El objetivo principal de nuestra escuela es ofertar enseñanza de calidad apoyada en la transmisión y cultura del surfing.");
		
		nombreInfoEscuela.setText("ESCUELA EJEMPLO");
		direccionInfoEscuela.setText("C/ Ejemplo 1");
		webInfoEscuela.setText("www.escuelaejemplo.example");
		info1InfoEscuela.setText("Contacto general");
		telefono1InfoEscuela.setText("000 000 00");
		email1InfoEscuela.setText("info@escuelaejemplo.example");
		info2InfoEscuela.setText("Contacto escuela");
		telefono2InfoEscuela.setText("000 000 000");
		email2InfoEscuela.setText("escuela@escuelaejemplo.example");
		info3InfoEscuela.setText("Contacto tienda");
		telefono3InfoEscuela.setText("000 000 000");
		email3InfoEscuela.setText("tienda@escuelaejemplo.example");
		imgEscuela.setImageResource(R.drawable.surfingsansebastian);

		//RatingBar
		rbar = (RatingBar) findViewById(R.id.ratingbar1);

		
		//OnclickListener Imagebutton Maps
		imgButtonMaps.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Sends the school's coordinates as extras, then finishes this activity, so Back
				// from the map does not return here.
				Intent intent = new Intent(DetalleEscuelaActivity1.this, LocationMapActivity.class);
				intent.putExtra("latitud", e.getLatitud());
				intent.putExtra("longitud", e.getLongitud());
				startActivity(intent);
				finish();	
				
			}
		});

		//OnclickListener Imagebutton Share
		imgButtonShare.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Both context menu callbacks read the mode; onCreateContextMenu sets it again from
				// the pressed view, which covers a long press too. 0 selects the share menu.
				noticias = 0;
				// Registration makes this activity the view's context menu creator, so the
				// showContextMenu that follows calls onCreateContextMenu with this view.
				registerForContextMenu(imgButtonShare);
                v.showContextMenu();
				
			}
		});	
		
	}
	
	private void setUpViewsBar() {
		//Icons - TabBar
		imgNews = (ImageView) findViewById(R.id.iconnews);
		imgWave = (ImageView) findViewById(R.id.iconwave);
		imgMap = (ImageView) findViewById(R.id.iconmap);
		imgHome = (ImageView) findViewById(R.id.iconhome);
		
		imgNews.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Mode 1 makes the menu show the news header with the two social entries.
				noticias = 1;
				registerForContextMenu(imgNews);
                v.showContextMenu();
			}
		});		
		imgWave.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Mode 2 makes the menu show the two wave entries.
				noticias = 2;
				registerForContextMenu(imgWave);
                v.showContextMenu();
			}
		});		
		imgMap.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Unlike the map button, this sends no coordinates.
				Intent intent = new Intent(DetalleEscuelaActivity1.this, LocationMapActivity.class);
				startActivity(intent);
				finish();				
			}
		});		
		imgHome.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Leaves for the home screen and finishes this one.
				Intent intent = new Intent(DetalleEscuelaActivity1.this, NaturalActivity.class);
				startActivity(intent);
				finish();					
			}
		});	
	}
	
	//Metodos del ContextMenu
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);   
        // Derives the mode from the pressed view, so a long press gives the right menu even when
        // no click set it first. For example, v == imgWave matches neither test and yields 2, as
        // any other view would.
        noticias = (v == imgButtonShare) ? 0 : (v == imgNews) ? 1 : 2;
        if (noticias == 0){
        	menu.setHeaderTitle(getString(R.string.Compartir));
            // Both items take the pressed view's id as their item id, so they cannot be told apart
            // by id; onContextItemSelected separates them by title.
            menu.add(0, v.getId(), 0, "Twitter");
            menu.add(0, v.getId(), 0, "Facebook");
        }
        else if(noticias == 1){
        	menu.setHeaderTitle(getString(R.string.News));
            menu.add(0, v.getId(), 0, "Twitter");
            menu.add(0, v.getId(), 0, "Facebook");
        }
       else if(noticias == 2){
            // The wave menu has no header. Its titles come from string resources, and the
            // selection handler matches them against the same resources.
            menu.add(0, v.getId(), 0, getString(R.string.OlasG));
            menu.add(0, v.getId(), 0, getString(R.string.OlasB));
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {    	
        // Dispatches on the title first, then on the mode. For example, "Twitter" with noticias 1
        // calls functionTwitterN. An unknown title returns false so the system can pass the
        // selection on; every matched title returns true.
        String title = String.valueOf(item.getTitle());
         
        if (title.equals("Twitter")){
        	if (noticias == 0){
            functionTwitter(item.getItemId());
        	}else if (noticias == 1){
        		functionTwitterN(item.getItemId());
        	}           
        }else if (title.equals("Facebook")){
        	if(noticias == 0){
        		functionFacebook(item.getItemId());
        	}else if (noticias == 1){
        		functionFacebookN(item.getItemId());
        	}           
        }else if (title.equals(getString(R.string.OlasG))){
            functionGuipuzkoa(item.getItemId());
        }else if (title.equals(getString(R.string.OlasB))){
        		functionBizkaia(item.getItemId());
        }else { 
            return false;
        }
        return true;
    }
    
    //Metodos para abrir las paginas de Twitter y Facebook 
    public void functionTwitter(int id) {
    	String url = "https://mobile.twitter.com/ejemplo_olas";

    	// ACTION_VIEW with a parsed web address lets the system pick an app able to show it; if
    	// none is installed, startActivity throws ActivityNotFoundException.
    	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    	startActivity(intent);
    }
    
    public void functionFacebook(int id) {
    	String url = "http://m.facebook.com/pages/EjemploOlas/000000000000";

    	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    	startActivity(intent);
    }    
  //Metodos para abrir las paginas de Twitter y Facebook desde noticias
    public void functionTwitterN(int id) {
    	// Opens the same address as functionTwitter; only the menu it is reached from differs.
    	String url = "https://mobile.twitter.com/ejemplo_olas";

    	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    	startActivity(intent);
    }
    
    public void functionFacebookN(int id) {
    	// Same address as functionFacebook, reached from the news menu.
    	String url = "http://m.facebook.com/pages/EjemploOlas/000000000000";

    	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    	startActivity(intent);
    }    
    
  //Actitivities de las olas
    public void functionGuipuzkoa(int id) {
    	Intent intent = new Intent(this, OlasInfoActivity.class);
    	// The only difference from functionBizkaia is this extra: 1 here, 2 there, under the key
    	// "id". This activity is not finished, so Back returns here.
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
		// Back closes this screen, just as the map and home paths do when they finish it.
		super.onBackPressed();			
		finish();
	}
	  
}
