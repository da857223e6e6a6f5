/*
 * Shows the detail screen for one town, looked up through Aplicacion.getPueblo by the long "id"
 * extra. It fills text fields, builds a five-image gallery from files under /sdcard/natural/, and
 * links to the category list screens, a map and share, news and waves context menus. onCreate sets
 * up the bottom bar, then setUpViews binds the views, loads the town into pu, starts a
 * LoadImageAsyncTask and wires the click handlers. The field noticias is state shared by the click
 * handlers, onCreateContextMenu and onContextItemSelected, so a picked item title is handled
 * according to the menu it came from.
 */
package com.zenvilin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvilin.beans.Pueblo;
import com.zenvilin.utils.ImageAdapter;
import com.zenvilin.utils.LoadImageAsyncTask;

import java.util.ArrayList;

/**
 * Passes itself as the responder to LoadImageAsyncTask, so the load started in setUpViews reports
 * back through imageLoaded, imageLoading and imageLoadCancelled on this instance.
 */
public class DetallePuebloActivity extends Activity implements LoadImageAsyncTask.LoadImageAsyncTaskResponder{

    private TextView dscPueblo;
    private TextView dscWeb;
    private TextView txtPueblo;
    private TextView dscDireccion;
    private TextView dscTelefono;
    private TextView dscWeb2;
    private TextView dscEmail;
    private TextView dscPatron;
    private TextView dscDistancia1;
    private TextView dscDistancia2;
    private TextView dscDistancia3;
    private TextView dscDistancia4;
    private TextView dscDistancia5;
    private TextView dscMoverte1;
    private TextView dscMoverte2;
    private TextView dscMoverte3;
    private ImageView imgEscuelas;
    private ImageView imgSurfshop;
    private ImageView imgTalleres;
    private ImageView imgComer;
    private ImageView imgAlojamiento;
    private ImageView imgSalir;
    private ImageButton imgButtonMaps;
    private ImageButton imgButtonShare; 
    private Gallery gallery;
    /**
     * Set once in setUpViews and read later by the click handlers and by imageLoaded, so none of
     * them may run before setUpViews has finished.
     */
    private Pueblo pu;
    /**
     * Kept as a Long and forwarded unchanged as the "id" extra to each category screen.
     */
    private Long id;
    private Aplicacion app;
    private Context context;
    /**
     * Holds the most recent image load so that a later load can cancel it before starting.
     */
    private AsyncTask<String, Void, Bitmap> latestLoadTask;
    /**
     * Selects which context menu is built and how a choice is handled: 0 share, 1 news, 2 waves.
     * onCreateContextMenu sets it from the view that opened the menu.
     */
    private Integer noticias = 0;
    
    private ImageView imgNews;
	private ImageView imgWave;
	private ImageView imgMap;
	private ImageView imgHome;
    
    
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);     
        // Lets the anonymous listeners build intents, since inside them this is the listener and
        // not the activity.
        this.context             = this;
        // A window feature has to be requested before setContentView, and the custom title layout
        // can only be set after it, so these three calls must keep this order.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.detallepueblo);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
        this.app = (Aplicacion) getApplication();
        this.setUpViewsBar();
        this.setUpViews();
    }
    
    private void setUpViews(){
    	
    	 this.imgEscuelas = (ImageView) findViewById(R.id.icon1Escuelas);
         this.imgSurfshop = (ImageView) findViewById(R.id.icon2Surfshop);
         this.imgTalleres = (ImageView) findViewById(R.id.icon3Talleres);
         this.imgComer = (ImageView) findViewById(R.id.icon4Restaurante);
         this.imgAlojamiento = (ImageView) findViewById(R.id.icon5Alojamiento);
         this.imgSalir = (ImageView) findViewById(R.id.icon6Salir);
         gallery = (Gallery) findViewById(R.id.gallery);  
         
         this.txtPueblo = (TextView) this.findViewById(R.id.textPueblo);
         this.dscPueblo = (TextView) this.findViewById(R.id.descPueblo);
         this.dscWeb = (TextView) this.findViewById(R.id.descWeb);
         this.dscDireccion = (TextView) this.findViewById(R.id.descDireccion);
         this.dscTelefono = (TextView) this.findViewById(R.id.descTelefono);
         this.dscWeb2 = (TextView) this.findViewById(R.id.descWeb2);
         this.dscEmail = (TextView) this.findViewById(R.id.descEmail);
         this.dscPatron = (TextView) this.findViewById(R.id.descPatron);
         this.dscDistancia1 = (TextView) this.findViewById(R.id.descDistancia1);
         this.dscDistancia2 = (TextView) this.findViewById(R.id.descDistancia2);
         this.dscDistancia3 = (TextView) this.findViewById(R.id.descDistancia3);
         this.dscDistancia4 = (TextView) this.findViewById(R.id.descDistancia4);
         this.dscDistancia5 = (TextView) this.findViewById(R.id.descDistancia5);
         this.dscMoverte1 = (TextView) this.findViewById(R.id.descMoverte1);
         this.dscMoverte2 = (TextView) this.findViewById(R.id.descMoverte2);
         this.dscMoverte3 = (TextView) this.findViewById(R.id.descMoverte3);
         
         this.imgButtonMaps = (ImageButton) this.findViewById(R.id.imageButtonMaps);
         this.imgButtonShare = (ImageButton) this.findViewById(R.id.imageButtonShare);
        
        // getLong yields 0 when the intent carries no "id" extra.
        id = (Long) getIntent().getExtras().getLong("id");
        pu = app.getPueblo(this.id);
        // Besides the town id, the schools screen gets idInfo, the town's type id as an int, which
        // EscuelaActivity uses to filter its list.
        this.imgEscuelas.setOnClickListener(new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			 Intent intent = new Intent(context, EscuelaActivity.class);
    			 intent.putExtra("id", id);
    			 intent.putExtra("idInfo", pu.getTypeid().intValue());
                 startActivity(intent);
    		}
    	});
        this.imgSurfshop.setOnClickListener(new View.OnClickListener() {
	 		@Override
	 		public void onClick(View v) {
	 			 Intent intent = new Intent(context, SurfshopActivity.class);
	 			 intent.putExtra("id", id);
	             startActivity(intent);
	 		}
	 	});
        this.imgTalleres.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 Intent intent = new Intent(context, TallerActivity.class);
				 intent.putExtra("id", id);
                 startActivity(intent);
			}
		});
        this.imgComer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 Intent intent = new Intent(context, RestauranteActivity.class);
				 intent.putExtra("id", id);
                 startActivity(intent);
			}
		});
        this.imgAlojamiento.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 Intent intent = new Intent(context, AlojamientoActivity.class);
				 intent.putExtra("id", id);
                 startActivity(intent);
			}
		});
        this.imgSalir.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 Intent intent = new Intent(context, SalidaActivity.class);
				 intent.putExtra("id", id);
                 startActivity(intent);
			}
		});
        
        
        
    	// Cancel any ongoing load task.
        if (latestLoadTask != null) {
            // cancel(true) also allows a load that is already running to be interrupted.
            latestLoadTask.cancel(true);
        }
        
        // Image is read from the SD card
        String i = pu.getImagen1().substring(46);
        // The loaded bitmap is delivered to imageLoaded on this activity.
        this.latestLoadTask = new LoadImageAsyncTask(this).execute("/sdcard/natural/"+i); 
        
        
        txtPueblo.setText(pu.getNombre());
        dscPueblo.setText(pu.getDescripcion());
        dscWeb.setText(pu.getWeb());
        dscDireccion.setText(pu.getDireccion());
        dscTelefono.setText(pu.getTelefono());
        dscWeb2.setText(pu.getWeb2());
        dscEmail.setText(pu.getEmail());
        dscPatron.setText(pu.getPatron());
        dscDistancia1.setText(pu.getDistancia1());
        dscDistancia2.setText(pu.getDistancia2());
        dscDistancia3.setText(pu.getDistancia3());
        dscDistancia4.setText(pu.getDistancia4());
        dscDistancia5.setText(pu.getDistancia5());
        dscMoverte1.setText(pu.getMoverte1());
        dscMoverte2.setText(pu.getMoverte2());
        dscMoverte3.setText(pu.getMoverte3());
        
        
        
        imgButtonMaps.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the town's coordinates and then finishes this screen, so going back from
				// the map does not return here.
				Intent intent = new Intent(DetallePuebloActivity.this, LocationMapActivity.class);                
                intent.putExtra("latitud", pu.getLatitud());
                intent.putExtra("longitud", pu.getLongitud());
                startActivity(intent);
                finish();				
			}
		});
        
        
        imgButtonShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Share is mode 0. onCreateContextMenu sets it again from the pressed view,
				// which also covers a long press.
				noticias = 0;
                // Registering the button and then calling showContextMenu makes the system call
                // onCreateContextMenu with this view, which then builds the share menu.
                registerForContextMenu(imgButtonShare);
                v.showContextMenu();				
			}
		});
        
        
        
    }

	/**
	 * The gallery is built only when the callback gets a null bitmap; a non-null bitmap is
	 * ignored. The five images are then decoded here on the calling thread, using the same
	 * 46-character rule for each file name. BitmapFactory.decodeFile returns null for a missing or
	 * undecodable file, and such nulls still take their place in the list, so positions 0 to 4
	 * always follow imagen1 to imagen5.
	 */
	@Override
	public void imageLoaded(Bitmap img) {
		if (img == null) {
			ArrayList<Bitmap> imgs = new ArrayList<Bitmap>();
		    String i1 = pu.getImagen1().substring(46);
		    Bitmap bMap1=BitmapFactory.decodeFile("/sdcard/natural/"+i1);		    
		    
		    String i2 = pu.getImagen2().substring(46);
		    Bitmap bMap2=BitmapFactory.decodeFile("/sdcard/natural/"+i2);
		    
		    String i3 = pu.getImagen3().substring(46);
		    Bitmap bMap3=BitmapFactory.decodeFile("/sdcard/natural/"+i3);
		    
		    String i4 = pu.getImagen4().substring(46);
		    Bitmap bMap4=BitmapFactory.decodeFile("/sdcard/natural/"+i4);
		    
		    String i5 = pu.getImagen5().substring(46);
		    Bitmap bMap5=BitmapFactory.decodeFile("/sdcard/natural/"+i5);
		    
		    imgs.add(bMap1);
		    imgs.add(bMap2);
		    imgs.add(bMap3);
		    imgs.add(bMap4);
		    imgs.add(bMap5);		    
		    gallery.setAdapter(new ImageAdapter(this, imgs));
		}
	}

    /**
     * Called when the image load has been cancelled.
     */
    @Override
    public void imageLoadCancelled() {
    }

    /**
     * Called when the image is about to be loaded by the task.
     */
    @Override
    public void imageLoading() {
    }
    
	
	
	//OLAS//NOTICIAS 
	private void setUpViewsBar(){
    	 // Binds the bottom bar of news, waves, map and home icons.
    	 this.imgNews = (ImageView) findViewById(R.id.iconnews);
    	 this.imgWave = (ImageView) findViewById(R.id.iconwave);
    	 this.imgMap  = (ImageView) findViewById(R.id.iconmap);
    	 this.imgHome = (ImageView) findViewById(R.id.iconhome);
    	    	 
    	 this.imgNews.setOnClickListener(new View.OnClickListener() {
    	    	   
    		 
    			@Override
    			public void onClick(View v) {
    				// The mode is set here for the news menu; onCreateContextMenu derives it again
    				// from the view, so both paths agree.
    				noticias = 1;
    		    	 registerForContextMenu(imgNews); 
    		         v.showContextMenu();		
    			}
    	    	 }); 	 
    	 
    	 this.imgWave.setOnClickListener(new View.OnClickListener() {
 	    	   
    		 
 			@Override
 			public void onClick(View v) {
 				noticias = 2;
 		    	 registerForContextMenu(imgWave); 
 		         v.showContextMenu();		
 			}
 	    	 });
    	 
    	 this.imgMap.setOnClickListener(new View.OnClickListener() {
 	    	 
 			@Override
 			public void onClick(View v) {
 				// Unlike the map button in setUpViews, this starts the map without any coordinates
 				// and finishes this screen.
 				Intent intent = new Intent(DetallePuebloActivity.this, LocationMapActivity.class);		         
 		        startActivity(intent);
 		        finish();
 			}
 	    	 }); 
    	 
    	 this.imgHome.setOnClickListener(new View.OnClickListener() {
  	    	 
  			@Override
  			public void onClick(View v) {
  				Intent intent = new Intent(DetallePuebloActivity.this, NaturalActivity.class);		         
  		        startActivity(intent);
  		        finish();
  			}
  	    	 });  	 
    }
    
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    	super.onCreateContextMenu(menu, v, menuInfo);
    	// Derives the mode from the view that opened the menu: the share button gives 0, the news
    	// icon gives 1, and any other view, here the waves icon, gives 2. This also sets the right
    	// mode when a menu opens by long press without passing through a click handler.
    	noticias = (v == imgButtonShare) ? 0 : (v == imgNews) ? 1 : 2;
    	if(noticias.intValue() == 0){
	    	 menu.setHeaderTitle(getString(R.string.Compartir));
			 // Every item is added with the same id, v.getId(), so onContextItemSelected can only
			 // tell the items apart by their titles.
			 menu.add(0, v.getId(), 0, "Twitter");
		     menu.add(0, v.getId(), 0, "Facebook");
    	}else if(noticias.intValue() == 1){
    		 menu.setHeaderTitle(getString(R.string.News));
			 menu.add(0, v.getId(), 0, "Twitter");
		     menu.add(0, v.getId(), 0, "Facebook");
    	}else if(noticias.intValue() == 2){
    		 // The waves menu has two items and no header title.
    		 menu.add(0, v.getId(), 0, getString(R.string.OlasG));
		     menu.add(0, v.getId(), 0, getString(R.string.OlasB));
    	}
    }
    @Override
    public boolean onContextItemSelected(MenuItem item) {
  	  // Routes by item title, and within Twitter and Facebook by the current mode: mode 0 takes
  	  // the share action and mode 1 the news action. A Twitter or Facebook title while the mode is
  	  // 2 matches neither branch but still returns true. Any title not recognised returns false,
  	  // so the system keeps handling the selection.
  	  boolean retorno = true;
  	  if("Twitter".equals(item.getTitle())){
  		 if(noticias.intValue() == 0 ) {
  		 	functionTwitter(item.getItemId());
  		 } else if(noticias.intValue() == 1){
  			functionTwitterN(item.getItemId());
  		 }    			  		
  	  }else if("Facebook".equals(item.getTitle())){
  		 if(noticias.intValue() == 0) {
   		 	functionFacebook(item.getItemId());
   		 } else if(noticias.intValue() == 1){
   			functionFacebookN(item.getItemId());
   		 }
  	  }else if(getString(R.string.OlasG).equals(item.getTitle())){
  		  functionGuipuzkoa(item.getItemId());
  	  }else if(getString(R.string.OlasB).equals(item.getTitle())){
  		  functionBizkaia(item.getItemId());
  	  }else{
  		  retorno = false;
  	  }
  	  return retorno;
    }
    
    /**
     * Opens the URL with ACTION_VIEW in whichever installed app handles it; startActivity throws
     * ActivityNotFoundException if there is none.
     */
    public void functionTwitter(int id) {
 	   	String url = "https://mobile.twitter.com/ExampleAccount";
 	   	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
 	   	startActivity(intent);
    }
    
    public void functionFacebook(int id) {
 	   	String url = "http://m.facebook.com/pages/ExampleAccount/100000000000";
 	   	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
 	   	startActivity(intent);
    }
    
    /**
     * The news variants open the same two URLs as the share variants.
     */
    public void functionTwitterN(int id) {
     	   	String url = "https://mobile.twitter.com/ExampleAccount";
     	   	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
     	   	startActivity(intent);
        }
        
    public void functionFacebookN(int id) {
     	   	String url = "http://m.facebook.com/pages/ExampleAccount/100000000000";
     	   	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
     	   	startActivity(intent);
    }
    
    /**
     * Opens the wave information screen with a fixed "id" extra: 1 here and 2 in functionBizkaia.
     * The int argument does not change the extra.
     */
    public void functionGuipuzkoa(int id) {
    	Intent intent = new Intent(this, OlasInfoActivity.class);
    	//PARAMETROS	    	
    	intent.putExtra("id", 1);
		startActivity(intent);
   }
    
    public void functionBizkaia(int id) {
    	Intent intent = new Intent(this, OlasInfoActivity.class);
    	//PARAMETROS	    	
    	intent.putExtra("id", 2);
		startActivity(intent);
   }
	
    @Override
	public void onBackPressed() {
        // Calls finish after the default back handling, so this screen ends when the user goes
        // back.
        super.onBackPressed();
        this.finish();
    }

}
