/*
 * Serves as a start screen. After the custom title bar is installed, one image opens
 * MenuInfoActivity and a bar of icons offers a news menu, a waves menu and the location map. The
 * news and waves icons share the noticias field with onCreateContextMenu, which chooses the menu
 * items. onContextItemSelected then dispatches on the chosen item's title, either opening a web
 * page with ACTION_VIEW or starting OlasInfoActivity with an "id" extra of 1 or 2. Leaving through
 * the map icon, the back key or any returned result finishes this activity.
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

public class NaturalActivity extends Activity {

	private Context context;
	private ImageView imgSurf;
	private ImageView imgNews;
	private ImageView imgWave;
	private ImageView imgMap;
	private Aplicacion app;
	private Integer noticias = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;

		// Android only accepts window features requested before content is set, so this call must
		// come before setContentView, while setFeatureInt needs the layout in place and comes
		// after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.naturalinicio);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title_inicio);
		app = ((Aplicacion) getApplication());
		
		setUpViewsBar();
		setUpViews();
	}

	private void setUpViews() {
		imgSurf = (ImageView) findViewById(R.id.imgsurf);


		// No extras are added here, unlike the per-region entries that MenuInfoActivity builds.
		imgSurf.setOnClickListener(new OnClickListener(){
			// Click para ir a la Actividad correspondiente al resultado elegido.
				     public void onClick(View v) {
				    	// Objeto Intent con el nombre de la clase que a la que queremos ir
				    	   Intent int1 = new Intent(NaturalActivity.this, MenuInfoActivity.class);
				    	   NaturalActivity.this.startActivity(int1);  
				     }
				   });
	}
	
	private void setUpViewsBar() {
		imgNews = (ImageView) findViewById(R.id.iconnews);
		imgWave = (ImageView) findViewById(R.id.iconwave);
		imgMap = (ImageView) findViewById(R.id.iconmap);
    	
		imgNews.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// onCreateContextMenu sets it again from the pressed view, so a long press after
				// the other icon's tap gets its own items too.
				noticias = 1;
				// Because registration happens inside the tap, the icon has no context menu until
				// it is first tapped; after that a long press opens the same menu as well.
				registerForContextMenu(imgNews);
				v.showContextMenu();
			}
		});
		
		imgWave.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				noticias = 2;
				registerForContextMenu(imgWave);
				v.showContextMenu();
			}
		});
		
		imgMap.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent news = new Intent(NaturalActivity.this, LocationMapActivity.class);
		    	startActivity(news);
		    	// Finishing removes this screen from the back stack, so pressing back on the map
		    	// does not return here.
		    	finish();
			}
		});
	}

	@Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
       super.onCreateContextMenu(menu, v, menuInfo);
       // Any view other than the news icon yields the waves menu, which holds because only these
       // two icons are registered.
       noticias = (v == imgNews) ? 1 : 2;

       if(noticias == 1) {
    	   menu.setHeaderTitle(getString(R.string.News));
    	   // Both items share group 0, order 0 and the pressed view's id as item id, so
    	   // onContextItemSelected can tell them apart only by title.
    	   menu.add(0, v.getId(), 0, "Twitter");
    	   menu.add(0, v.getId(), 0, "Facebook");
       } else if (noticias == 2) {
    	   menu.add(0, v.getId(), 0, getString(R.string.OlasG));
    	   menu.add(0, v.getId(), 0, getString(R.string.OlasB));
       }      
       
    }
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {

		// Titles are checked in this order, so if the two wave strings were ever equal the earlier
		// branch would win.
		if("Twitter".equals(item.getTitle())){
			functionTwitterN(item.getItemId());
		}
		else if("Facebook".equals(item.getTitle())){
			functionFacebookN(item.getItemId());
		}
		else if(getString(R.string.OlasG).equals(item.getTitle())){
			functionGuipuzkoa(item.getItemId());
		}
		else if(getString(R.string.OlasB).equals(item.getTitle())){
			functionBizkaia(item.getItemId());
		}
		else {
			// Returning false leaves items not built here to other handlers.
			return false;
		}
			 return true;
	}
	
	public void functionTwitterN(int id){
		String i = "https://mobile.twitter.com/ExampleShop";
		Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(i));
		startActivity(intent);
	}
	
	public void functionFacebookN(int id){
		String i = "http://m.facebook.com/pages/ExampleShop/100000000000";
		Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(i));
		startActivity(intent);
	}
	
	public void functionGuipuzkoa(int id) {
		Intent intent = new Intent(this, OlasInfoActivity.class);
		// Value 1 selects the first wave list and value 2 in functionBizkaia selects the second;
		// OlasInfoActivity reads it with getInt("id").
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
        super.onBackPressed();
        finish();
    }
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);       
        // Finishes whenever any launched activity returns, whatever its request or result code.
        finish();
    }
}
