package com.zenvilin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvilin.beans.Provincia;
import com.zenvilin.utils.ImageAdapter;
import com.zenvilin.utils.LoadImageAsyncTask;

import java.util.ArrayList;

/**
 * Class encargada de la creación de la vista DetalleProvincia, donde se pueden ver
 * todos los datos de una provincia concreta.
 */
public class DetalleProvinciaActivity extends Activity implements
LoadImageAsyncTask.LoadImageAsyncTaskResponder{

	private Aplicacion app; //Variable con una referencia a la clase aplicación
	private Context context; //Variable con una referencia al contexto
	private Gallery gallery; //Variable para mostrar la galería de imagenes
	private TextView txtProvincia; //Variable para mostrar el nombre de la provincia
	private TextView dscProvincia1; //Variable para mostrar la descripción1 de la provincia
	private TextView dscProvincia2; //Variable para mostrar la descripción2 de la provincia
	private TextView dscProvincia3; //Variable para mostrar la descripción3 de la provincia
	private TextView dscProvincia4; //Variable para mostrar la descripción4 de la provincia
	private TextView dscProvincia5; //Variable para mostrar la descripción5 de la provincia
	private TextView dscWeb;
	private AsyncTask<String, Void, Bitmap> latestLoadTask; //AsyncTask
	private Integer noticias = 0;//1 - noticias; 0 - Compartir; 2 - wave
	private ImageView imgNews; //Imagen de la barra
	private ImageView imgWave; //Imagen de la barra
	private ImageView imgMap; //Imagen de la barra
	private ImageView imgHome; //Imagen de la barra
	private Provincia p;
	private Long id;
	private ImageView imgEscuelas;
	private ImageView imgSurfshop;
	private ImageView imgTalleres;
	private ImageView imgComer;
	private ImageView imgAlojamiento;
	private ImageView imgSalir;	
	private ImageButton imgButtonMaps;
	private ImageButton imgButtonShare;

	
	/**
	 * Método que se ejecuta al crear la actividad.
	 * Asigna el contenido que se verá en el layout DetalleProvincia
	 * Invoca a los métodos setUpViewsBar y setUpViews
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		// requestWindowFeature must run before setContentView, or Android throws; the custom title
		// layout is then set only after the content view exists.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		this.setContentView(R.layout.detalleprovincia);
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_title);
		this.app = (Aplicacion) this.getApplication(); //Obtenemos la referencia a Aplicación

		
		setUpViewsBar();
		setUpViews();

	}
	/**
	 * Método que asigna las variables del layout DetalleProvincia
	 * tanto a los elementos, como a los textos, de forma que cuando
	 * se lance la selección de escuelas, se muestre la provincia que
	 * el cliente haya seleccionado.
	 */
	private void setUpViews() {
		imgEscuelas=(ImageView) findViewById(R.id.icon1Escuelas);
		imgSurfshop=(ImageView) findViewById(R.id.icon2Surfshop);
		imgTalleres=(ImageView) findViewById(R.id.icon3Talleres);
		imgComer=(ImageView) findViewById(R.id.icon4Restaurante);
		imgAlojamiento=(ImageView) findViewById(R.id.icon5Alojamiento);
		imgSalir=(ImageView) findViewById(R.id.icon6Salir);
		gallery = (Gallery) findViewById(R.id.gallery);
		txtProvincia =(TextView)findViewById(R.id.textProvincia);
		dscProvincia1 =(TextView)findViewById(R.id.descProvincia1);
		dscProvincia2 =(TextView)findViewById(R.id.descProvincia2);
		dscProvincia3 =(TextView)findViewById(R.id.descProvincia3);
		dscProvincia4 =(TextView)findViewById(R.id.descProvincia4);
		dscProvincia5 =(TextView)findViewById(R.id.descProvincia5);
		dscWeb =(TextView)findViewById(R.id.descWeb);
		imgButtonMaps = (ImageButton)findViewById(R.id.imageButtonMaps);
		imgButtonShare = (ImageButton)findViewById(R.id.imageButtonShare);
		
		// The launching intent must carry extras, or getExtras() returns null and this line
		// throws. A missing "id" key yields 0 rather than an error.
		id = getIntent().getExtras().getLong("id");

		// Every later step, and imageLoaded, reads p, so this lookup must finish before the
		// listeners and the image task are set up.
		p = app.getProvincia(id);
		
		imgEscuelas.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				Intent intent = new Intent(context,EscuelaActivity.class);
				intent.putExtra("id", id);
				intent.putExtra("idInfo", id.intValue());
				startActivity(intent);
			}
		});
		imgSurfshop.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				Intent intent = new Intent(context,SurfshopActivity.class);
				intent.putExtra("id", id);
				startActivity(intent);
			}
		});
		imgTalleres.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				Intent intent = new Intent(context,TallerActivity.class);
				intent.putExtra("id", id);
				startActivity(intent);
			}
		});
		imgComer.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				Intent intent = new Intent(context,RestauranteActivity.class);
				intent.putExtra("id", id);
				startActivity(intent);
			}
		});
		imgAlojamiento.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				Intent intent = new Intent(context,AlojamientoActivity.class);
				intent.putExtra("id", id);
				startActivity(intent);
			}
		});
		imgSalir.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				Intent intent = new Intent(context,SalidaActivity.class);
				intent.putExtra("id", id);
				startActivity(intent);
			}
		});

		// Cancels any earlier load so that a stale result cannot reach imageLoaded after a new one
		// has started.
		if (latestLoadTask != null) {
			latestLoadTask.cancel(true);
	    }
		// Drops the first 46 characters of the stored image value and uses the rest as a file name
		// under /sdcard/natural/. A value shorter than 46 characters throws
		// StringIndexOutOfBoundsException.
		String i = p.getImagen1().substring(46);
	    latestLoadTask = new LoadImageAsyncTask(this).execute("/sdcard/natural/"+i);
		txtProvincia.setText(p.getNombre());
		dscProvincia1.setText(p.getDescripcion1());
		dscProvincia2.setText(p.getDescripcion2());
		dscProvincia3.setText(p.getDescripcion3());
		dscProvincia4.setText(p.getDescripcion4());
		dscProvincia5.setText(p.getDescripcion5());
		dscWeb.setText(p.getWeb());
		
		imgButtonMaps.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				Intent intent = new Intent(DetalleProvinciaActivity.this,LocationMapActivity.class);
				// Only this map button passes the province coordinates. The bottom-bar map icon
				// opens the map with no extras.
				intent.putExtra("latitud", p.getLatitud());
				intent.putExtra("longitud", p.getLongitud());
				startActivity(intent);
				// Closes this screen so that Back from the map does not return here.
				finish();
			}
		});
		
		// Icono de compartir: muestra las opciones de Twitter y Facebook
 		imgButtonShare.setOnClickListener(new View.OnClickListener(){
 			public void onClick(View v){
 				// onCreateContextMenu sets the value again from the pressed view, which also
 				// covers a long press after another icon's tap.
 				noticias = 0;
 				// Registration has to happen before showContextMenu, or no menu is built for this
 				// view.
 				registerForContextMenu(imgButtonShare);
				v.showContextMenu();
 			}
 		});	
	}

	/**
	 * Método que se lanza cuando se carga la imagen concreta de la provincia
	 */
	@Override
	public void imageLoaded(Bitmap bitmap) {
		// The gallery is filled only when the task hands back null. All five images are then
		// decoded straight from storage, using the same 46-character cut as in setUpViews.
		if (bitmap == null) {
			ArrayList<Bitmap> img = new ArrayList<Bitmap>();
			String i1 = p.getImagen1().substring(46);
			Bitmap bMap1 = BitmapFactory.decodeFile("/sdcard/natural/"+i1);
			String i2 = p.getImagen2().substring(46);
			Bitmap bMap2 = BitmapFactory.decodeFile("/sdcard/natural/"+i2);
			String i3 = p.getImagen3().substring(46);
			Bitmap bMap3 = BitmapFactory.decodeFile("/sdcard/natural/"+i3);
			String i4 = p.getImagen4().substring(46);
			Bitmap bMap4 = BitmapFactory.decodeFile("/sdcard/natural/"+i4);			
			String i5 = p.getImagen5().substring(46);
			Bitmap bMap5 = BitmapFactory.decodeFile("/sdcard/natural/"+i5);
			
			// The list always holds five entries, in order image1..image5, and these give the
			// gallery positions 0..4. decodeFile returns null for a missing or unreadable file, so
			// entries can be null.
			img.add(bMap1);
			img.add(bMap2);
			img.add(bMap3);
			img.add(bMap4);
			img.add(bMap5);

			gallery.setAdapter(new ImageAdapter(this, img));

		}
	}
	
	/**
	 * Invocación al método que cancela la carga de la imagen
	 */
	@Override
	public void imageLoadCancelled() {

	}
	/**
	 * Invocación al método que carga la imagen
	 */
	@Override
	public void imageLoading() {

	}
	/**
	 * Método para asignar las imagenes del layout de la barra inferior.
	 * A su vez, se le añaden los controles para que se puedan invocar a las
	 * diferentes vistas.
	 * También se le asignan a la variable noticias valores para que se
	 * puedan diferenciar las opciones de los tooltips
	 */
	private void setUpViewsBar(){
		imgNews=(ImageView)findViewById(R.id.iconnews);
		imgWave=(ImageView)findViewById(R.id.iconwave);
		imgMap=(ImageView)findViewById(R.id.iconmap);
		imgHome=(ImageView)findViewById(R.id.iconhome);

		imgNews.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// 1 selects the News header in onCreateContextMenu. 2 below selects the wave list,
				// which has no header.
				noticias=1;
				registerForContextMenu(imgNews);
			    v.showContextMenu();
			}
		});
		imgWave.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				noticias=2;
				registerForContextMenu(imgWave);
			    v.showContextMenu();
			}
		});
		imgMap.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				Intent intent = new Intent(DetalleProvinciaActivity.this,LocationMapActivity.class);
				startActivity(intent);
				finish();
			}
		});
		imgHome.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				Intent intent = new Intent(DetalleProvinciaActivity.this,NaturalActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}
	/**
	 * Método que asigna a los tooltips  los contenidos según el valor de la
	 * variable noticias:
	 * 1 - news: la cabecera del tooltip tendrá el contenido News.
	 * 0 - Compartir: la cabecera del tooltip tendrá el contenido Compartir.
	 * En ambos casos, al menú se le añaden los ítems Twitter y Facebook que
	 * será lo que muestre el tooltip.
	 * 2 - wave estados de la marea.
	 * En icono del estado de la marea, al tooltip sólo se le añaden
	 * los estados de la marea en las diferentes versiones.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		noticias = (v == imgButtonShare) ? 0 : (v == imgNews) ? 1 : 2;

		// Each menu item gets the id of the view that opened it. Items are later matched by title,
		// so these strings must equal exactly those tested in onContextItemSelected. Any noticias
		// value other than 0, 1 or 2 leaves the menu empty.
		if (noticias == 0) {
			menu.setHeaderTitle(this.getString(R.string.Compartir));
			menu.add(0, v.getId(), 0, "Twitter");
			menu.add(0, v.getId(), 0, "Facebook");
		}else if (noticias == 1) {
			menu.setHeaderTitle(this.getString(R.string.News));
			menu.add(0, v.getId(), 0, "Twitter");
			menu.add(0, v.getId(), 0, "Facebook");
		}else if (noticias == 2){
			menu.add(0, v.getId(), 0, this.getString(R.string.OlasG));
			menu.add(0, v.getId(), 0, this.getString(R.string.OlasB));
		}
		
	}
	/**
	 * Método que asigna los menús tanto de las "noticias", como de las opciones
	 * como de los estados del tiempo (wave).
	 * Según el título elegido, se invoca a los métodos correspondientes para poder
	 * lanzar la aplicación.
	 */
	public boolean onContextItemSelected(MenuItem item){
		boolean result = true;
		// Dispatch goes by title text, so renaming an item here without doing the same in
		// onCreateContextMenu silently drops it into the false branch.
		if (TextUtils.equals(item.getTitle(), "Twitter")) {
			// noticias still holds the value set when the menu was opened. That value decides
			// between the share and the news action, even though both open the same URL.
			if(noticias ==0){
				functionTwitter(item.getItemId());
			}else if (noticias == 1) {
				functionTwitterN(item.getItemId());
			}
			
		} else if (TextUtils.equals(item.getTitle(), "Facebook")) {
			if(noticias==0){
				functionFacebook(item.getItemId());
			}else if (noticias == 1) {
				functionFacebookN(item.getItemId());
			}
			
		}else if(TextUtils.equals(item.getTitle(), this.getString(R.string.OlasG))){
			functionGuipuzkoa(item.getItemId());
		}else if(TextUtils.equals(item.getTitle(), this.getString(R.string.OlasB))){
			functionBizkaia(item.getItemId());
		} else {
			// Returning false lets the default handling process titles this screen does not
			// recognise.
			result = false;
		}
		return result;
	}
	/**
	 * Método para intent al compartir en la aplicación Twitter.
	 * @param id
	 */
	public void functionTwitter(int id){
		// The id parameter is not used; every Twitter and Facebook item opens a fixed URL in
		// whatever app handles ACTION_VIEW.
		String url = "https://mobile.twitter.com/ExampleWaves";
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(intent);
	}
	/**
	 * Método para intent al compartir en la aplicación Facebook.
	 * @param id
	 */
	public void functionFacebook(int id){
		String url = "http://m.facebook.com/pages/ExampleWaves/000000000000";
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(intent);
	}
	/**
	 * Método para intent con las "noticias" en la aplicación Twitter.
	 * @param id
	 */
	public void functionTwitterN(int id){
		String url = "https://mobile.twitter.com/ExampleWaves";
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(intent);
	}
	/**
	 * Método para intent con las "noticias" en la aplicación Facebook.
	 * @param id
	 */
	public void functionFacebookN(int id){
		String url = "http://m.facebook.com/pages/ExampleWaves/000000000000";
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(intent);
	}
	/**
	 * Método para intent con Imágenes de la costa de Guipuzkoa.
	 * @param id
	 */
	public void functionGuipuzkoa(int id){
		Intent intent = new Intent(this,OlasInfoActivity.class);
		// The int extra 1 picks Guipuzkoa and 2 picks Bizkaia. This is an int, unlike the long
		// "id" extra used for provinces elsewhere in this class.
		intent.putExtra("id", 1);
		startActivity(intent);
	}
	/**
	 * Método para intent con Imágenes de la costa de Bizkaia.
	 * @param id
	 */
	public void functionBizkaia(int id){
		Intent intent = new Intent(this,OlasInfoActivity.class);
		intent.putExtra("id", 2);
		startActivity(intent);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
