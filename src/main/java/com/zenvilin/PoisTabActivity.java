/*
 * Shows a list of tabs from the application's data and opens one of six detail screens for the
 * tapped row, passing along the row's id and the id this screen was launched with. A bottom bar of
 * four icons offers two context menus, one with two social pages and one with two wave reports,
 * plus shortcuts to the map and home screens. The noticias field records which menu is being
 * built: onCreateContextMenu sets it from the pressed view. onContextItemSelected then picks an
 * action by item title, so the titles added and the titles compared must stay identical.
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

import com.zenvilin.adapters.TabListAdapter;

public class PoisTabActivity extends ListActivity{

	private Aplicacion app;
	private TabListAdapter adapter;
	private Context context;
	private Integer id;
	private ImageView imgNews;
	private ImageView imgWave;
	private ImageView imgMap;
	private ImageView imgHome;
	private Integer noticias=0;
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.context = this;
        // requestWindowFeature has to run before setContentView, which is why the custom title
        // layout is only set after the content is in place.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView( R.layout.tabinfo);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
        
        this.app = (Aplicacion)getApplication();
        
	   	 // The launching intent must carry extras, or getExtras() returns null and this throws; if
	   	 // the extras lack "id", getInt yields 0.
	   	 this.id = getIntent().getExtras().getInt("id") ;
	   	 
		this.adapter = new TabListAdapter(app.getTabs(),this);
        setListAdapter(this.adapter);
        
        setUpViewsBar();
    }
    /**
     * Positions 0 to 5 each map to their own activity, and the branch finishes this screen.
     * finish() only marks it to close, so the extras and startActivity below still run. For
     * example, position 3 opens RestauranteActivity with that row's item id.
     */
    protected void onListItemClick(ListView l, View v, int position, long id) {
    	super.onListItemClick(l, v, position, id);

    	Intent intent = null;
    	if(position == 0){
    		intent= new Intent(this, EscuelaActivity.class);
    		finish();
    	}
    	else if(position == 1){
    		intent= new Intent(this, SurfshopActivity.class);
    		finish();
    	}
    	else if(position == 2){
    		intent= new Intent(this, TallerActivity.class);
    		finish();
    	}
    	else if(position == 3){
    		intent= new Intent(this, RestauranteActivity.class);
    		finish();
    	}
    	else if(position == 4){
    		intent= new Intent(this, AlojamientoActivity.class);
    		finish();
    	}
    	else if(position == 5){
    		intent= new Intent(this, SalidaActivity.class);
    		finish();
    	}
    	// The adapter item's own id goes out as "id" and the province of this screen as "idInfo".
    	intent.putExtra("id", this.adapter.getItem(position).getId());
    	intent.putExtra("idInfo", this.id.intValue());
    	startActivity(intent);  
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// Runs on every return to the foreground, including right after onCreate, so the list is
    	// reloaded each time the screen becomes visible.
    	this.adapter.forceReload();
    }
    
    /**
     * Must be called after setContentView, since the icons are looked up in the inflated layout.
     */
    private void setUpViewsBar(){
        imgNews = (ImageView)findViewById(R.id.iconnews);
        imgWave = (ImageView)findViewById(R.id.iconwave);
        imgMap = (ImageView)findViewById(R.id.iconmap);
        imgHome = (ImageView)findViewById(R.id.iconhome);
        
    	this.imgNews.setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View v) {
    			// onCreateContextMenu sets noticias again from the pressed view, also on a long press.
    			// 1 builds the news menu.
    			noticias = 1;
    			// Registering on each click lets showContextMenu open the menu at once; it also
    			// lets a later long press on the icon open the same menu.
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
    			// The map and home shortcuts finish this screen after starting the next, so Back
    			// does not come back here.
    			Intent intent = new Intent(PoisTabActivity.this, LocationMapActivity.class);
    			startActivity(intent);          	
    			finish();
    		}
        });
    	this.imgHome.setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View v) {
    			Intent intent = new Intent(PoisTabActivity.this, NaturalActivity.class);
    			startActivity(intent); 
    			finish();
    			
    		}
        });
    	
    }
    @Override  
    public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {  
    	super.onCreateContextMenu(menu, v, menuInfo);
    	// Any view other than imgNews counts as the wave icon and gives 2. Both items in a menu
    	// share the pressed view's id, so only their titles tell them apart.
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
    	// Titles are matched against the same literals and string resources used in
    	// onCreateContextMenu. Anything else returns false so the platform can go on handling the
    	// item. For example, choosing the OlasG item calls functionGuipuzkoa.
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
    	// Opens the fixed page with an ACTION_VIEW intent, which goes to whatever app handles that
    	// web address.
    	Intent twitter = new Intent(Intent.ACTION_VIEW, Uri.parse(complete_url));
        startActivity(twitter);
    }
    
    public void functionFacebookN(int id) {
    	String complete_url = "http://m.facebook.com/pages/ExampleShop/100000000000";
    	Intent facebook = new Intent(Intent.ACTION_VIEW, Uri.parse(complete_url));
        startActivity(facebook);
    }
    
    public void functionGuipuzkoa(int id) {
    	Intent intent = new Intent(PoisTabActivity.this, OlasInfoActivity.class);
    	// Opens OlasInfoActivity with id 1; functionBizkaia below does the same with id 2.
    	intent.putExtra("id", 1);
		startActivity(intent);
    }
    
    public void functionBizkaia(int id) {
    	Intent intent = new Intent(PoisTabActivity.this, OlasInfoActivity.class);
    	intent.putExtra("id", 2);
		startActivity(intent);
    }
    
    @Override
    public void onBackPressed(){
    	super.onBackPressed();
		finish();
    }
    
}
