/*
 * Shows the details of one surf school, read from the Aplicacion object by the long "id" extra of
 * the starting intent, with three contact blocks of info, phone and email. Its picture is loaded
 * from a folder on external storage by LoadImageAsyncTask, which reports back through the
 * responder methods, and a load that yields no bitmap is retried with a direct decode. A rating
 * dialog, a bottom bar, and map and share buttons complete the screen. The noticias flag ties each
 * context menu built in onCreateContextMenu to the action onContextItemSelected takes.
 */
package com.zenvilin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zenvilin.beans.Escuela;
import com.zenvilin.utils.LoadImageAsyncTask;

import java.io.IOException;

/**
 * The activity is handed to LoadImageAsyncTask as its responder, so the task reports through
 * imageLoading, imageLoaded and imageLoadCancelled.
 */
public class DetalleEscuelaActivity extends Activity implements LoadImageAsyncTask.LoadImageAsyncTaskResponder{
	private Aplicacion app;
	private Escuela escuela;
	private Context context;
	private Long id;
	private ImageView imgEscuela;
	private TextView txtEscuela;
	private TextView dscEscuela;
	
	private TextView nombreInfoEscuela;
	private TextView direccionInfoEscuela;
	private TextView webInfoEscuela;
	
	
	private TextView telefono1InfoEscuela;
	private TextView info1InfoEscuela;
	private TextView email1InfoEscuela;

	private TextView info2InfoEscuela;
	private TextView telefono2InfoEscuela;
	private TextView email2InfoEscuela;
	
	private TextView info3InfoEscuela;
	private TextView telefono3InfoEscuela;
	private TextView email3InfoEscuela;
	
	private ImageButton imgButtonMaps;
	private ImageButton imgButtonShare;
	private ImageView imgNews;
	private ImageView imgWave;
	private ImageView imgMap;
	private ImageView imgHome;
	private Button buttonEvaluar;
	private RatingBar rbar;
	/**
	 * Keeps the most recent image task so that a later load can cancel it before starting its own.
	 */
	private AsyncTask<String,Void,Bitmap> latestLoadTask;
	// Selects the context menu to build: 0 share, 1 news, 2 waves
	private Integer noticias = 0;

	
	
	/**
	 * The title feature is requested before setContentView because Android refuses window features
	 * after content is added. An IOException from setUpViews is only printed, leaving whatever
	 * views it had set before the failure.
	 */
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        
        setContentView(R.layout.detalleescuela);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.window_title);
        app=(Aplicacion) getApplication(); 
	    
		setUpViewsBar();
		try {
			setUpViews();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
    }
	
	private void setUpViews() throws IOException {
		imgEscuela=(ImageView) findViewById(R.id.imgEscuela);
		txtEscuela=(TextView) findViewById(R.id.textEscuela);
		dscEscuela=(TextView) findViewById(R.id.descEscuela);
		nombreInfoEscuela=(TextView) findViewById(R.id.nombreInfoEscuela);
		direccionInfoEscuela=(TextView) findViewById(R.id.direccionInfoEscuela);
		webInfoEscuela=(TextView) findViewById(R.id.webInfoEscuela);
		
		info1InfoEscuela=(TextView) findViewById(R.id.info1InfoEscuela);
		telefono1InfoEscuela=(TextView) findViewById(R.id.telefono1InfoEscuela);
		email1InfoEscuela=(TextView) findViewById(R.id.email1InfoEscuela);
		
		info2InfoEscuela=(TextView) findViewById(R.id.info2InfoEscuela);
		telefono2InfoEscuela=(TextView) findViewById(R.id.telefono2InfoEscuela);
		email2InfoEscuela=(TextView) findViewById(R.id.email2InfoEscuela);
		
		info3InfoEscuela=(TextView) findViewById(R.id.info3InfoEscuela);
		telefono3InfoEscuela=(TextView) findViewById(R.id.telefono3InfoEscuela);
		email3InfoEscuela=(TextView) findViewById(R.id.email3InfoEscuela);

		imgButtonMaps=(ImageButton) findViewById(R.id.imageButtonMaps);
		imgButtonShare=(ImageButton) findViewById(R.id.imageButtonShare);
		buttonEvaluar=(Button) findViewById(R.id.button1);
		
		// Needs extras on the intent carrying a long "id"; without extras getExtras returns null,
		// and without the key the id is 0.
		id=getIntent().getExtras().getLong("id");
		// The school found here supplies every text, the image name and the map coordinates, so a
		// null result fails as soon as its image value is read.
		escuela= app.getEscuelas(id);
	
		// On the first pass the field is null, and cancel(true) also asks a running task's thread
		// to be interrupted.
		if (latestLoadTask != null)
	        latestLoadTask.cancel(true);
		
		// Keeps only the part of the stored image value after its first 46 characters, the image
		// folder's URL, which leaves the file name. A value shorter than 46 characters throws
		// StringIndexOutOfBoundsException.
		String archivoImagen =escuela.getImagen().substring(46);
		
		// For a stored value made of the 46-character prefix plus foto.jpg, the task reads
		// /sdcard/natural/foto.jpg, and execute returns the task itself, which is kept for
		// cancelling.
		latestLoadTask=new LoadImageAsyncTask(this).execute("/sdcard/natural/"+archivoImagen);
	
		
		txtEscuela.setText(escuela.getNombre());
		dscEscuela.setText(escuela.getDescripcion());
		
		nombreInfoEscuela.setText(escuela.getNombre());
		direccionInfoEscuela.setText(escuela.getDireccion());
		webInfoEscuela.setText(escuela.getWeb());
		
		info1InfoEscuela.setText(escuela.getInfo1());
		telefono1InfoEscuela.setText(escuela.getTelefono1());
		email1InfoEscuela.setText(escuela.getEmail1());
		
		info2InfoEscuela.setText(escuela.getInfo2());
		telefono2InfoEscuela.setText(escuela.getTelefono2());
		email2InfoEscuela.setText(escuela.getEmail2());
		
		info3InfoEscuela.setText(escuela.getInfo3());
		telefono3InfoEscuela.setText(escuela.getTelefono3());
		email3InfoEscuela.setText(escuela.getEmail3());
		
		buttonEvaluar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				showSimplePopUp();
			}
		});
		
		rbar=(RatingBar) findViewById(R.id.ratingbar1);
		
		imgButtonMaps.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
						Intent i=new Intent(DetalleEscuelaActivity.this,LocationMapActivity.class);
						// The school's coordinates go under latitud and longitud, the same keys
						// the lodging screen uses, and finish then closes this screen.
						i.putExtra("latitud", escuela.getLatitud());
						i.putExtra("longitud", escuela.getLongitud());
						
						startActivity(i);
						finish();
					}
		});	
		
		imgButtonShare.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
					// The menu builder sets it again from the pressed view, and the selection
					// handler branches on it.
					noticias=0;
					// Registering first attaches a context menu to the button, so showContextMenu
					// calls onCreateContextMenu with it.
					registerForContextMenu(imgButtonShare);
					view.showContextMenu();
				}
		});
	}
		
	
	 @Override
	public void imageLoading() {
		// Clears the old picture so nothing stale shows while the file is read.
		imgEscuela.setImageBitmap(null);
		
	  }

	 @Override
	public void imageLoaded(Bitmap bitmap) {
		if (bitmap != null) {
			imgEscuela.setImageBitmap(bitmap);
		}
		else{
			// If the task returns no bitmap, the same file is decoded again from the same folder.
			// decodeFile returns null if it fails, which leaves the view empty.
			String archivoImagen =escuela.getImagen().substring(46);
			Bitmap bMap = BitmapFactory.decodeFile("/sdcard/natural/"+archivoImagen);
			imgEscuela.setImageBitmap(bMap);
		}
	  }

	 /**
	  * Nothing is done on cancel, so the view keeps whatever bitmap it had.
	  */
	 @Override
	public void imageLoadCancelled() {

	}
	 
	/**
	 * Builds a fresh dialog on each call whose content is the menuvaloracion layout, and inflating
	 * with a null parent means the layout's root parameters are not applied.
	 */
	private void showSimplePopUp() {
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Valoración");
		helpBuilder.setMessage("Valora la escuela de surf");
		View ratingLayout = getLayoutInflater().inflate(R.layout.menuvaloracion, null);
		helpBuilder.setView(ratingLayout);
		helpBuilder.setPositiveButton("Enviar valoración",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Do nothing but close the dialog
					}
				});
		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();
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
					// Starts the map screen without extras and finishes this screen, and the home
					// icon does the same with NaturalActivity.
					Intent i=new Intent(DetalleEscuelaActivity.this,LocationMapActivity.class);
			
					startActivity(i);
					finish();
				}
		});
		
		imgHome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
					Intent i=new Intent(DetalleEscuelaActivity.this,NaturalActivity.class);
			
					startActivity(i);
					finish();
				}
		});
	}
	
	
	 public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo){
		 super.onCreateContextMenu(menu, v, menuInfo); 
		 // The flag is derived from the view that opened the menu: 0 for the share button, 1 for
		 // the news icon, and 2 for anything else, which here is the wave icon.
		 noticias = (v == imgButtonShare) ? 0 : (v == imgNews) ? 1 : 2;
		 
		 if(noticias==0){
		 	menu.setHeaderTitle(getString(R.string.Compartir));
		 	// All items share group 0, order 0 and the pressed view's id, so the selection handler
		 	// can only distinguish them by title.
		 	menu.add(0, v.getId(), 0, "Twitter");
		 	menu.add(0, v.getId(), 0, "Facebook");
		 }
		 else if(noticias==1){
			menu.setHeaderTitle(getString(R.string.News));
		 	menu.add(0, v.getId(), 0, "Twitter");
		 	menu.add(0, v.getId(), 0, "Facebook");
		 }
		 else if(noticias==2){
			// No header is set for the waves menu, and its titles are resource strings compared
			// again on selection.
			menu.add(0, v.getId(), 0, getString(R.string.OlasG));
		 	menu.add(0, v.getId(), 0, getString(R.string.OlasB));
		 }

	 }
	 
	 /**
	  * The title decides the action and the flag the variant: Twitter from the share menu,
	  * noticias 0, calls functionTwitter, while from the news menu, noticias 1, it calls
	  * functionTwitterN. Any of the four known titles returns true, and others return false so the
	  * framework goes on handling the item.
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
		 	// Hands the fixed address to whichever app handles ACTION_VIEW for it.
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
		 Intent i=new Intent(DetalleEscuelaActivity.this,OlasInfoActivity.class);
		 // The region goes in as an int extra, 1 here and 2 in functionBizkaia, so the waves
		 // screen must read it as an int.
		 i.putExtra("id", 1);
		 startActivity(i);
	 }
	 
	 public void functionBizkaia(int id){
		 Intent i=new Intent(DetalleEscuelaActivity.this,OlasInfoActivity.class);
		 i.putExtra("id", 2);
		 startActivity(i);
	 }
	 
	 public void onBackPressed() {
		    super.onBackPressed();
		    finish();
	}
	
}
