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
import android.widget.TextView;

/**
 * Menu screen with two rows of three destinations. Each text label and the image beside it open
 * the same screen with the same "id" extra: 1 for the first row, 2 for the second.
 */
public class MenuInfoActivity extends Activity {

	private Context context;
	private Long id;
	private TextView textOlas;
	private TextView textProvincia;
	private TextView textTurismo;

	private TextView textOlas_2;
	private TextView textProvincia_2;
	private TextView textTurismo_2;
	
	private ImageView image1;
	private ImageView image2;
	private ImageView image3;
	private ImageView image4;
	private ImageView image5;
	private ImageView image6;
	
	private ImageView imgNews;
	private ImageView imgWave;
	private ImageView imgMap;
	private ImageView imgHome;
	private Aplicacion app;
	private Integer noticias = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		app = ((Aplicacion)getApplication());
		
		// requestWindowFeature throws if called after content has been added, so it must come
		// before setContentView. The title layout is set with setFeatureInt only after the content
		// exists.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.menuinfo);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
		
		setUpViewsBar();
		setUpViews();
	}

	private void setUpViews() {
		image1 = (ImageView) findViewById(R.id.imageView1);
		image2 = (ImageView) findViewById(R.id.imageView2);
		image3 = (ImageView) findViewById(R.id.imageView3);
		image4 = (ImageView) findViewById(R.id.imageView4);
		image5 = (ImageView) findViewById(R.id.imageView5);
		image6 = (ImageView) findViewById(R.id.imageView6);
		textProvincia = (TextView) findViewById(R.id.txtProvincia);
		textOlas = (TextView) findViewById(R.id.txtOlas);
		textTurismo = (TextView) findViewById(R.id.txtTurismo);
		
		textProvincia_2 = (TextView) findViewById(R.id.txtProvincia2);
		textOlas_2 = (TextView) findViewById(R.id.txtOlas2);
		textTurismo_2 = (TextView) findViewById(R.id.txtTurismo2);
		
		// First row: these three labels and image1 to image3 all send "id" 1.
		textOlas.setOnClickListener(new OnClickListener(){
			// Click para ir a la Actividad correspondiente al resultado elegido.
				     public void onClick(View v) {
				    	// Objeto Intent con el nombre de la clase que a la que queremos ir
				    	   Intent int1 = new Intent(MenuInfoActivity.this, OlasInfoActivity.class);
				    	   int1.putExtra("id",1);
				    	   MenuInfoActivity.this.startActivity(int1);				    	   
				     }
				   });
		
		textProvincia.setOnClickListener(new OnClickListener(){
			// Click para ir a la Actividad correspondiente al resultado elegido.
				     public void onClick(View v) {
				    	// Objeto Intent con el nombre de la clase que a la que queremos ir
				    	   Intent int1 = new Intent(MenuInfoActivity.this, ProvinciaInfoActivity.class);
				    	   int1.putExtra("id",1);
				    	   MenuInfoActivity.this.startActivity(int1);				    	   
				     }
				   });
		
		textTurismo.setOnClickListener(new OnClickListener(){
			// Click para ir a la Actividad correspondiente al resultado elegido.
				     public void onClick(View v) {
				    	// Objeto Intent con el nombre de la clase que a la que queremos ir
				    	   Intent int1 = new Intent(MenuInfoActivity.this, PoisTabActivity.class);
				    	   int1.putExtra("id",1);
				    	   MenuInfoActivity.this.startActivity(int1); 
				    	   
				     }
				   });
		
		image1.setOnClickListener(new OnClickListener(){
			// Click para ir a la Actividad correspondiente al resultado elegido.
				     public void onClick(View v) {
				    	// Objeto Intent con el nombre de la clase que a la que queremos ir
				    	   Intent int1 = new Intent(MenuInfoActivity.this, OlasInfoActivity.class);
				    	   int1.putExtra("id",1);
				    	   MenuInfoActivity.this.startActivity(int1); 
				    	   
				     }
				   });
		
		image2.setOnClickListener(new OnClickListener(){
			// Click para ir a la Actividad correspondiente al resultado elegido.
				     public void onClick(View v) {
				    	// Objeto Intent con el nombre de la clase que a la que queremos ir
				    	   Intent int1 = new Intent(MenuInfoActivity.this, ProvinciaInfoActivity.class);
				    	   int1.putExtra("id",1);
				    	   MenuInfoActivity.this.startActivity(int1); 
				    	   
				     }
				   });
		
		image3.setOnClickListener(new OnClickListener(){
			// Click para ir a la Actividad correspondiente al resultado elegido.
				     public void onClick(View v) {
				    	// Objeto Intent con el nombre de la clase que a la que queremos ir
				    	   Intent int1 = new Intent(MenuInfoActivity.this, PoisTabActivity.class);
				    	   int1.putExtra("id",1);
				    	   MenuInfoActivity.this.startActivity(int1); 
				    	   
				     }
				   });

		// Second row: these three labels and image4 to image6 all send "id" 2.
		textOlas_2.setOnClickListener(new OnClickListener(){
			// Click para ir a la Actividad correspondiente al resultado elegido.
				     public void onClick(View v) {
				    	// Objeto Intent con el nombre de la clase que a la que queremos ir
				    	   Intent int1 = new Intent(MenuInfoActivity.this, OlasInfoActivity.class);
				    	   int1.putExtra("id",2);
				    	   MenuInfoActivity.this.startActivity(int1);				    	   
				     }
				   });
		
		textProvincia_2.setOnClickListener(new OnClickListener(){
			// Click para ir a la Actividad correspondiente al resultado elegido.
				     public void onClick(View v) {
				    	// Objeto Intent con el nombre de la clase que a la que queremos ir
				    	   Intent int1 = new Intent(MenuInfoActivity.this, ProvinciaInfoActivity.class);
				    	   int1.putExtra("id",2);
				    	   MenuInfoActivity.this.startActivity(int1);				    	   
				     }
				   });
		
		textTurismo_2.setOnClickListener(new OnClickListener(){
			// Click para ir a la Actividad correspondiente al resultado elegido.
				     public void onClick(View v) {
				    	// Objeto Intent con el nombre de la clase que a la que queremos ir
				    	   Intent int1 = new Intent(MenuInfoActivity.this, PoisTabActivity.class);
				    	   int1.putExtra("id",2);
				    	   MenuInfoActivity.this.startActivity(int1); 
				    	   
				     }
				   });
		
		image4.setOnClickListener(new OnClickListener(){
			// Click para ir a la Actividad correspondiente al resultado elegido.
				     public void onClick(View v) {
				    	// Objeto Intent con el nombre de la clase que a la que queremos ir
				    	   Intent int1 = new Intent(MenuInfoActivity.this, OlasInfoActivity.class);
				    	   int1.putExtra("id",2);
				    	   MenuInfoActivity.this.startActivity(int1); 
				    	   
				     }
				   });
		
		image5.setOnClickListener(new OnClickListener(){
			// Click para ir a la Actividad correspondiente al resultado elegido.
				     public void onClick(View v) {
				    	// Objeto Intent con el nombre de la clase que a la que queremos ir
				    	   Intent int1 = new Intent(MenuInfoActivity.this, ProvinciaInfoActivity.class);
				    	   int1.putExtra("id",2);
				    	   MenuInfoActivity.this.startActivity(int1); 
				    	   
				     }
				   });
		
		image6.setOnClickListener(new OnClickListener(){
			// Click para ir a la Actividad correspondiente al resultado elegido.
				     public void onClick(View v) {
				    	// Objeto Intent con el nombre de la clase que a la que queremos ir
				    	   Intent int1 = new Intent(MenuInfoActivity.this, PoisTabActivity.class);
				    	   int1.putExtra("id",2);
				    	   MenuInfoActivity.this.startActivity(int1); 
				    	   
				     }
				   });
	}
	
	/**
	 * Bottom bar. The news and wave icons open a context menu on themselves, while the map and
	 * home icons replace this screen.
	 */
	private void setUpViewsBar() {
		imgNews = (ImageView) findViewById(R.id.iconnews);
		imgWave = (ImageView) findViewById(R.id.iconwave);
		imgMap = (ImageView) findViewById(R.id.iconmap);
		imgHome = (ImageView) findViewById(R.id.iconhome);
    	
		imgNews.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// onCreateContextMenu sets noticias again from the pressed view, so a long press
				// after the other icon's tap gets its own menu content.
				noticias = 1;
				// This makes the activity the view's context-menu creator. Repeating it on every
				// tap only sets the same listener again.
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
				Intent news = new Intent(MenuInfoActivity.this, LocationMapActivity.class);
		    	startActivity(news);
		    	// finish() drops this screen from the back stack, so Back from the map does not
		    	// come back here.
		    	finish();
			}
		});
		
		imgHome.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent news = new Intent(MenuInfoActivity.this, NaturalActivity.class);
		    	startActivity(news);
		    	finish();
			}
		});
	}

	@Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
       // Both items get the tapped view's id, so item ids cannot tell them apart and selection is
       // matched by title. With noticias still 0, no items are added.
       super.onCreateContextMenu(menu, v, menuInfo);
       noticias = (v == imgNews) ? 1 : 2;

       if(noticias == 1) {
    	   menu.setHeaderTitle(getString(R.string.News));
    	   menu.add(0, v.getId(), 0, "Twitter");
    	   menu.add(0, v.getId(), 0, "Facebook");
       } else if (noticias == 2) {
    	   menu.add(0, v.getId(), 0, getString(R.string.OlasG));
    	   menu.add(0, v.getId(), 0, getString(R.string.OlasB));
       }      
       
    }
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {

		// Titles are compared with the same literals and string resources added in
		// onCreateContextMenu. A title changed in only one place falls through to false, which
		// leaves the selection to default handling.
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
			return false;
		}
			 return true;
	}
	
	public void functionTwitterN(int id){
		String i = "https://mobile.twitter.com/ExampleShop";
		// ACTION_VIEW leaves it to the system whether a browser or an installed app opens the
		// link.
		Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(i));
		startActivity(intent);
	}
	
	public void functionFacebookN(int id){
		String i = "http://m.facebook.com/pages/ExampleShop/100000000000";
		Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(i));
		startActivity(intent);
	}
	
	/**
	 * Same screen and "id" 1 as the first row. functionBizkaia matches the second row with 2.
	 */
	public void functionGuipuzkoa(int id) {
		Intent intent = new Intent(this, OlasInfoActivity.class);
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
	
}
