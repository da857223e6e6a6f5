/*
 * Shows the restaurant list kept by the application object and opens a detail screen for the
 * tapped row. A bottom bar of four icons either opens a context menu (news links or wave
 * information) or switches to the map or home screen. The noticias field is shared by the icon
 * click handlers and onCreateContextMenu, which recomputes it from the pressed view.
 * onContextItemSelected picks the action by item title, because each item carries the pressed
 * view's id.
 */
package com.zenvilin;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.zenvilin.adapters.RestauranteListAdapter;

public class RestauranteActivity extends ListActivity {

	private RestauranteListAdapter adapter;
	private Aplicacion app;
	private Context context;

	private ImageView imgNews;
	private ImageView imgWave;
	private ImageView imgMap;
	private ImageView imgHome;

	// 1: news menu, 2: waves menu
	private Integer noticias = 0;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// The window feature must be requested before setContentView, and the custom title layout
		// can only be applied after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.restauranteinfo);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_title);

		app = (Aplicacion) getApplication();

		// The adapter wraps the application's restaurant collection, and onResume reloads it every
		// time the screen comes to the foreground, including right after creation.
		adapter = new RestauranteListAdapter(app.getRestaurants(), this);
		setListAdapter(adapter);

		this.setUpViewsBar();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Intent intent = new Intent(this, DetalleRestauranteActivity.class);
		// The row position is mapped to its restaurant, whose id is passed under the key "id".
		// Finishing removes the list from the back stack, so leaving the detail screen does not
		// return here.
		intent.putExtra("id", adapter.getItem(position).getId());
		startActivity(intent);
		this.finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adapter.forceReload();
	}

	private void setUpViewsBar() {

		imgNews = (ImageView) findViewById(R.id.iconnews);
		imgWave = (ImageView) findViewById(R.id.iconwave);
		imgMap = (ImageView) findViewById(R.id.iconmap);
		imgHome = (ImageView) findViewById(R.id.iconhome);

		imgNews.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// onCreateContextMenu sets the flag again from the pressed view, which also covers
				// a long press after the other icon's tap.
				noticias = 1;
				// Registering hands the icon's menu creation to this activity. After the first
				// tap, a long press on the icon also opens the menu.
				registerForContextMenu(imgNews);
				v.showContextMenu();

			}

		});

		imgWave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				noticias = 2;
				registerForContextMenu(imgWave);
				v.showContextMenu();

			}

		});

		imgMap.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RestauranteActivity.this,
						LocationMapActivity.class);
				startActivity(intent);
				// Finishing makes the map replace this screen instead of stacking on top of it.
				RestauranteActivity.this.finish();
			}

		});

		imgHome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RestauranteActivity.this,
						NaturalActivity.class);
				startActivity(intent);
				RestauranteActivity.this.finish();
			}

		});

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// Any view other than imgNews yields 2. Only the two menu icons are registered, so 2 means
		// the wave icon.
		noticias = (v == imgNews) ? 1 : 2;

		if (noticias == 1) {

			menu.setHeaderTitle(getString(R.string.News));
			// Both items share the pressed view's id, so only their titles tell them apart.
			menu.add(0, v.getId(), 0, "Twitter");
			menu.add(0, v.getId(), 0, "Facebook");

		} else if (noticias == 2) {

			menu.add(0, v.getId(), 0, getString(R.string.OlasG));
			menu.add(0, v.getId(), 0, getString(R.string.OlasB));

		}

	}

	public boolean onContextItemSelected(MenuItem item) {

		// Titles are matched against the same literals and string resources used in
		// onCreateContextMenu, so a change on one side must be mirrored on the other. Returning
		// false for an unknown title lets the menu event go on to other handlers.
		if (TextUtils.equals(item.getTitle(), "Twitter")) {
			functionTwitterN(item.getItemId());
		} else if (TextUtils.equals(item.getTitle(), "Facebook")) {
			functionFacebookN(item.getItemId());
		} else if (TextUtils.equals(item.getTitle(), getString(R.string.OlasG))) {
			functionGuipuzkoa(item.getItemId());
		} else if (TextUtils.equals(item.getTitle(), getString(R.string.OlasB))) {
			functionBizkaia(item.getItemId());
		} else {
			return false;
		}
		return true;
	}

	public void functionTwitterN(int id) {
		String url = "https://mobile.twitter.com/ExampleShop";
		// ACTION_VIEW with the parsed URI lets the system pick an app able to show the page.
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
	}

	public void functionFacebookN(int id) {
		String url = "http://m.facebook.com/pages/ExampleShop/100000000000";
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
	}

	public void functionGuipuzkoa(int id) {
		Intent intent = new Intent(RestauranteActivity.this,
				OlasInfoActivity.class);
		// The extra value 1 here and 2 in functionBizkaia tells OlasInfoActivity which of the two
		// wave menu entries was chosen.
		intent.putExtra("id", 1);
		startActivity(intent);

	}

	public void functionBizkaia(int id) {
		Intent intent = new Intent(RestauranteActivity.this,
				OlasInfoActivity.class);
		intent.putExtra("id", 2);
		startActivity(intent);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		this.finish();

	}

}
