/*
 * Lists the towns of one province, chosen by the "id" extra in the launching intent, and shows
 * that province's name, banners and thumbnail above the list. The province is read from the
 * application's province list at index id - 1, so ids are one-based and must fall within the list.
 * LoadImageAsyncTask loads the thumbnail from external storage and reports back through the three
 * responder callbacks. When no bitmap arrives, imageLoaded decodes the same file directly. Tapping
 * a town, the name or the picture opens a detail screen and closes this one; the bottom bar gives
 * the same menus and shortcuts as PoisTabActivity.
 */
package com.zenvilin;

import android.app.ListActivity;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvilin.adapters.PuebloListAdapter;
import com.zenvilin.beans.Provincia;
import com.zenvilin.utils.LoadImageAsyncTask;

import java.util.ArrayList;

public class ProvinciaInfoActivity extends ListActivity implements LoadImageAsyncTask.LoadImageAsyncTaskResponder{

	private Aplicacion app;
	private PuebloListAdapter adapter;
	private Context context;
	private ArrayList<Provincia> provincias;
	private Provincia p1;
	private Button banner1;
	private Button banner2;
	private TextView txtProvincia; 
	private ImageView imgProvincia;
	private ImageView imgNews;
	private ImageView imgWave;
	private ImageView imgMap;
	private ImageView imgHome;
	private Integer noticias=0;
	private Integer id;
	private Integer index;
	
	/**
	 * Holds the most recently started image load, so setUpViews can cancel it before starting
	 * another.
	 */
	private AsyncTask<String, Void, Bitmap> latestLoadTask;
	
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.context = this;
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView( R.layout.provinciainfo);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
        
        
        
        
        this.app = (Aplicacion)getApplication();
        this.provincias = app.getProvinces();
        //Obtengo el id de la provincia de la que quiero mostrar los pueblos
	   	 this.id = getIntent().getExtras().getInt("id") ;
		// The adapter receives only the towns filtered by this province id.
		this.adapter = new PuebloListAdapter(app.getTownsFiltered(this.id),this);
        setListAdapter(this.adapter);
        // Converts the one-based id to a list index: id 1 reads provincias.get(0), and id 2 reads
        // get(1).
        this.index = this.id -1;
        // setUpViews reads provincias and index, so it must come after both are set; setUpViewsBar
        // is independent of them.
        setUpViews();
        setUpViewsBar();
    }
    protected void onListItemClick(ListView l, View v, int position, long id) {
    	super.onListItemClick(l, v, position, id);
    	
    	
    	Intent intent = new Intent(this, DetallePuebloActivity.class);
		// Sends the adapter item's own id, not the row position, to DetallePuebloActivity.
		intent.putExtra("id", this.adapter.getItem(position).getId());
		this.startActivity(intent);
		finish();
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	this.adapter.forceReload();
    }
    
    private void setUpViews() {
    	this.banner1 = (Button)findViewById(R.id.banner1);
    	this.banner2 = (Button)findViewById(R.id.banner2);
    	// Ids 1 and 2 get their own banner texts, and any other id blanks both buttons. The name
    	// and picture are still read from the list for every id.
    	if( id == 1){
    		this.banner1.setText(getString(R.string.Gipuzkoa));
    		this.banner2.setText(getString(R.string.GipuzkoaInfo));
    	}
    	else if( id == 2){
    		this.banner1.setText(getString(R.string.Bizkaia));
    		this.banner2.setText(getString(R.string.BizkaiaInfo));
    	}
    	else{
    		this.banner1.setText("");
    		this.banner2.setText("");
    	}
    	
    	
    	this.txtProvincia = (TextView)findViewById(R.id.txtProvincia);
    	this.imgProvincia = (ImageView)findViewById(R.id.imgProvincia);
    	// get throws when id - 1 lies outside the list; for example, a missing "id" gives 0 and
    	// index -1.
    	p1 = this.provincias.get(this.index);
    	
    	this.txtProvincia.setText(p1.getNombre());
    	
    	if(latestLoadTask != null)
    		latestLoadTask.cancel(true); // Cancel any previous loading of images
    	
    	String imageName = p1.getThumbimagen().substring(46);//me quedo con el nombre de la imagen i.e. "miPueblo.png
    	// The file path is a fixed external-storage folder plus that name, and the task's result
    	// comes back through imageLoaded.
    	latestLoadTask = new LoadImageAsyncTask(this).execute("/sdcard/natural/"+imageName);
    	
    	
    	this.txtProvincia.setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View v) {
    			 Intent intent = new Intent(ProvinciaInfoActivity.this, DetalleProvinciaActivity.class);
     	        // The id goes out as a long, so DetalleProvinciaActivity has to read it as a long
     	        // extra to find it.
     	        intent.putExtra("id",(long)id.intValue());
     	        startActivity(intent);
     	       finish();
    		}
        });
    	
    	this.imgProvincia.setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View v) {
    			 // Tapping the picture does the same as tapping the name: it opens the province
    			 // detail and closes this screen.
    			 Intent intent = new Intent(ProvinciaInfoActivity.this, DetalleProvinciaActivity.class);
     	        intent.putExtra("id",(long)id.intValue());
     	        startActivity(intent);
     	       finish();
    		}
        });
    	    	
    }
    @Override
	public void imageLoading() {
		// Clears the picture while a load runs, so an earlier province's bitmap is not left on
		// screen.
		imgProvincia.setImageBitmap(null);	
	}
    @Override
	public void imageLoadCancelled() {}
    @Override
	public void imageLoaded(Bitmap bitmap) {
		// When no bitmap arrives, the same path is rebuilt and decoded directly. If that decode
		// also fails, decodeFile returns null and the view stays empty.
		if (bitmap != null) {
			imgProvincia.setImageBitmap(bitmap);
        } else {
        	this.p1 = this.provincias.get(this.index);
        	String imageName = p1.getThumbimagen().substring(46);//me quedo con el nombre de la imagen i.e. "miPueblo.png"
        	Bitmap bMap = BitmapFactory.decodeFile("/sdcard/natural/"+imageName);
        	imgProvincia.setImageBitmap(bMap);	
        }   	
	}
    
    /**
     * Wires the same four-icon bar as PoisTabActivity; the news and wave icons share noticias with
     * onCreateContextMenu.
     */
    private void setUpViewsBar(){
        imgNews = (ImageView)findViewById(R.id.iconnews);
        imgWave = (ImageView)findViewById(R.id.iconwave);
        imgMap = (ImageView)findViewById(R.id.iconmap);
        imgHome = (ImageView)findViewById(R.id.iconhome);
        
    	this.imgNews.setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View v) {
    			noticias = 1;
    			registerForContextMenu(imgNews);
    			v.showContextMenu();
    		}
        });
    	this.imgWave.setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View v) {
    			noticias = 2;
    			registerForContextMenu(imgWave);
    			v.showContextMenu();
    		}
        });
    	this.imgMap.setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View v) {
    			Intent intent = new Intent(ProvinciaInfoActivity.this, LocationMapActivity.class);
    			startActivity(intent);          	
    			finish();
    		}
        });
    	this.imgHome.setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View v) {
    			Intent intent = new Intent(ProvinciaInfoActivity.this, NaturalActivity.class);
    			startActivity(intent); 
    			finish();
    			
    		}
        });
    	
    }
    @Override  
    public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {  
    	super.onCreateContextMenu(menu, v, menuInfo);
    	// Any view other than imgNews is taken as the wave icon. The two items of a menu carry the
    	// same id, so onContextItemSelected can only tell them apart by title.
    	noticias = (v == imgNews) ? 1 : 2;
    	if(noticias==1){
	    	menu.setHeaderTitle(getString(R.string.News));
	        menu.add(0, v.getId(), 0, "Twitter"); 
	        menu.add(0, v.getId(), 0, "Facebook");
    	}
    	else if(noticias==2){
    		menu.add(0, v.getId(), 0, getString(R.string.OlasG));
    		menu.add(0, v.getId(), 0, getString(R.string.OlasB));
    	}
    }
    
    @Override
    public boolean onContextItemSelected(MenuItem item) {
    	// Titles must match exactly those added above; an unmatched item returns false so the
    	// platform keeps handling it.
    	if ("Twitter".equals(item.getTitle())) {
            functionTwitterN(item.getItemId());
        } 
        else if ("Facebook".equals(item.getTitle())) {
            functionFacebookN(item.getItemId());
        } 
        else if (getString(R.string.OlasG).equals(item.getTitle())) {
            functionGuipuzkoa(item.getItemId());
        } 
        else if (getString(R.string.OlasB).equals(item.getTitle())) {
            functionBizkaia(item.getItemId());
        }
        else {
            return false;
        }
        return true;
    }
    public void functionTwitterN(int id) {
    	
    	String complete_url = "https://mobile.twitter.com/ExampleShop";
    	Intent twitter = new Intent(Intent.ACTION_VIEW, Uri.parse(complete_url));
        startActivity(twitter);
    }
    
    public void functionFacebookN(int id) {
    	String complete_url = "http://m.facebook.com/pages/ExampleShop/100000000000";
    	Intent facebook = new Intent(Intent.ACTION_VIEW, Uri.parse(complete_url));
        startActivity(facebook);
    }
    
    public void functionGuipuzkoa(int id) {
    	Intent intent = new Intent(ProvinciaInfoActivity.this, OlasInfoActivity.class);
    	// Both wave reports open OlasInfoActivity and differ only in the id they pass: 1 here and
    	// 2 in functionBizkaia.
    	intent.putExtra("id", 1);
		startActivity(intent);
    }
    
    public void functionBizkaia(int id) {
    	Intent intent = new Intent(ProvinciaInfoActivity.this, OlasInfoActivity.class);
    	intent.putExtra("id", 2);
		startActivity(intent);
    }
    
    @Override
    public void onBackPressed(){
    	super.onBackPressed();
		finish();
    }
    
}
