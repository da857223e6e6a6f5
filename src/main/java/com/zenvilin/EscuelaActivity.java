/*
 * Lists schools for the type id received in the "idInfo" extra, using an EscuelaListAdapter over
 * app.getSchoolFiltered. Tapping a row opens DetalleEscuelaActivity for that school and finishes
 * this list. The adapter is reloaded on every onResume. The same bottom bar as in
 * DetallePuebloActivity is used: the news and waves icons open context menus whose choices
 * onContextItemSelected routes by item title, and the map and home icons start their screens and
 * finish this one.
 */
package com.zenvilin;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.zenvilin.adapters.EscuelaListAdapter;

public class EscuelaActivity extends ListActivity {         
   
    /**
     * Created in onCreate, which always runs before onResume calls forceReload on it.
     */
    private EscuelaListAdapter adapter;    
    private Integer id;
    private Integer idInfo;
    private Aplicacion app;
    private Context context;
    /**
     * Only 1 (news) and 2 (waves) are used here. onCreateContextMenu sets it from the pressed
     * bar icon before building the menu.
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
        this.context             = this;
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.escuelainfo);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
        this.app = (Aplicacion) getApplication();
        Bundle extras = this.getIntent().getExtras();
        // getInt yields 0 when the extra is absent.
        this.id = extras.getInt("id");        
        this.idInfo = extras.getInt("idInfo");        
        // Only schools matching idInfo are handed to the adapter.
        adapter = new EscuelaListAdapter(app.getSchoolFiltered(this.idInfo), this);
        this.setListAdapter(adapter);
        setUpViewsBar();
    }

    /*
     * (non-Javadoc)
     * @see android.app.ListActivity#onListItemClick(android.widget.ListView, android.view.View, int, long)
     */
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);        
        Intent intent = new Intent(this, DetalleEscuelaActivity.class);
        //PARAMETROS
        intent.putExtra("id", adapter.getItem(position).getId());
        startActivity(intent);
        finish();
    }
      
    @Override
    protected void onResume() {
        // onResume runs after onCreate and again each time the screen comes back to the front.
        super.onResume();
        //El adapter es el encargado de refrescar los objetos
        adapter.forceReload();
    }
    
  //OLAS//NOTICIAS 
  	private void setUpViewsBar(){
      	 this.imgNews = (ImageView) findViewById(R.id.iconnews);
      	 this.imgWave = (ImageView) findViewById(R.id.iconwave);
      	 this.imgMap  = (ImageView) findViewById(R.id.iconmap);
      	 this.imgHome = (ImageView) findViewById(R.id.iconhome);
      	    	 
      	 // Sets mode 1 before showing the news menu; onCreateContextMenu derives it again from the
      	 // view.
      	 this.imgNews.setOnClickListener(new View.OnClickListener() {
      	    	   
      		 
      			@Override
      			public void onClick(View v) {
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
   				// Starts the map with no coordinates and finishes this list.
   				Intent intent = new Intent(EscuelaActivity.this, LocationMapActivity.class);		         
   		        startActivity(intent);
   		        finish();
   			}
   	    	 }); 
      	 
      	 this.imgHome.setOnClickListener(new View.OnClickListener() {
    	    	 
    			@Override
    			public void onClick(View v) {
    				Intent intent = new Intent(EscuelaActivity.this, NaturalActivity.class);		         
    		        startActivity(intent);
    		        finish();
    			}
    	    	 });  	 
      }
      
      @Override
      public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
      	super.onCreateContextMenu(menu, v, menuInfo);
      	// Here only two menus exist: the news icon gives mode 1, and any other view, here the
      	// waves icon, gives mode 2.
      	noticias = (v == imgNews) ? 1 : 2;
      	if(noticias.intValue() == 1){
  	    	 menu.setHeaderTitle(getString(R.string.News));
  			 // All items share the id v.getId(), so the titles are what set them apart when one is
  			 // picked.
  			 menu.add(0, v.getId(), 0, "Twitter");
  		     menu.add(0, v.getId(), 0, "Facebook");
      	}else if(noticias.intValue() == 2){
      		 menu.add(0, v.getId(), 0, getString(R.string.OlasG));
  		     menu.add(0, v.getId(), 0, getString(R.string.OlasB));
      	}
      }
      @Override
      public boolean onContextItemSelected(MenuItem item) {
    	  // Routes only by title. A Twitter or Facebook choice always goes to the news actions,
    	  // because this screen has no share menu.
    	  if("Twitter".equals(item.getTitle())){
    		 functionTwitterN(item.getItemId());
    	  }else if("Facebook".equals(item.getTitle())){
    		 functionFacebookN(item.getItemId());
    	  }else if(getString(R.string.OlasG).equals(item.getTitle())){
    		  functionGuipuzkoa(item.getItemId());
    	  }else if(getString(R.string.OlasB).equals(item.getTitle())){
    		  functionBizkaia(item.getItemId());
    	  }else{
    		  // Returning false leaves an item that was not recognised to the system's default
    		  // handling.
    		  return false;
    	  }
    	  return true;
      }
      
      
      /**
       * Opens the same URLs as the news actions in DetallePuebloActivity, through ACTION_VIEW.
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
       * Opens the wave screen with the fixed "id" extra 1; functionBizkaia passes 2.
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
          // Finishes the list after the default back handling.
          super.onBackPressed();
          this.finish();
      }

}
