/*
 * Shows one wave spot picked by the long "id" extra of the starting Intent, filling labels, a
 * rating, two web views and a photo from the Olas record held by the Aplicacion object. onCreate
 * builds the bottom bar, then the spot views, then looks for a monthly sea forecast XML on
 * external storage and copies the tide block for today into a second group of labels. The photo is
 * loaded by LoadImageAsyncTask, which calls back imageLoading, imageLoaded or imageLoadCancelled.
 * The field noticias links each icon's click, onCreateContextMenu and onContextItemSelected, so
 * each menu item is routed by both its title and which icon opened the menu.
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
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvilin.beans.Day;
import com.zenvilin.beans.Olas;
import com.zenvilin.files.DayParser;
import com.zenvilin.utils.LoadImageAsyncTask;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class DetalleOlasActivity extends Activity implements LoadImageAsyncTask.LoadImageAsyncTaskResponder {

	/**
	 * Holds this activity so the anonymous click listeners can build Intents and Toasts without
	 * writing DetalleOlasActivity.this.
	 */
	private Context context;

	private ImageView imgOlas, imgNews, imgWave, imgMap, imgHome,
			imgEscuelas, imgSurfshop, imgTalleres, imgComer, imgAlojamiento,
			imgSalir;
	private ImageButton imgButtonMaps, imgButtonCam, imgButtonShare;
	private TextView txtNombre, txtTipo, txtFondo, txtMarea, txtViento,
			txtSwell, txtAgua, txtLugar, txtLocales;
	private RatingBar rbar;
	private WebView webSwell, webAemet;
	private Aplicacion app;
	/**
	 * Spot record looked up once in setUpViews; every listener and imageLoaded read it, so it must
	 * be set before any of them run.
	 */
	private Olas o;
	private Long id;
	/**
	 * Which context menu is open: 0 share, 1 news, 2 waves. onContextItemSelected uses it to tell
	 * apart the Twitter and Facebook items, which appear in both the share and news menus.
	 */
	private Integer noticias = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;

		// The custom title feature must be requested before setContentView, and setFeatureInt can
		// only set its layout afterwards, so these three calls keep this order.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.detalleolas);

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_title);

		app = (Aplicacion) getApplication();

		setUpViewsBar();

		// An IOException here is only printed, and the forecast lookup below still runs.
		try {
			setUpViews();
		} catch (IOException e) {
			e.printStackTrace();
		}

		/* XML -->>Mareas */

		boolean actualizado = false;
		// The forecast file name depends on mMonth and mYear, so they are refreshed right before
		// the path is built.
		actualizarFechaActual();

		/* tomamos el fichero xml del directorio */
		String path = "/sdcard/unzipped/sea_forecast_" + mMonth + "_" + mYear
				+ ".xml";
		File file = new File(path);

		if (file.exists()) {
			DayParser dayparser = new DayParser();
			days = dayparser.parse();

			// Both branches test the same date; only the period name differs. They use sf, so the
			// date must match exactly in dd/MM/yyyy form.
			boolean encontrado = false;

			SimpleDateFormat sf = new SimpleDateFormat("dd/MM/yyyy");
			Calendar calendari = Calendar.getInstance();
			// The loop stops at the first entry dated today (dd/MM/yyyy) whose period is "today"
			// or "tomorrow". That entry stays in d, which setUpViewsMareas reads. After a match,
			// actualizado stays true because the loop ends before another entry can reset it.
			for (int i = 0; i < days.size() && !encontrado; i++) {
				d = days.get(i);
				/* Comprobar si periodDate = la fecha actual */
				if (d.getPeriodDate().equals(sf.format(calendari.getTime()))
						&& d.getPeriodName().equals("today")) {
					encontrado = true;
					actualizado = true;
					Log.d("XML", "hoy");
					setUpViewsMareas();
				} else if (d.getPeriodDate().equals(
						sf.format(calendari.getTime()))
						&& d.getPeriodName().equals("tomorrow")) {
					encontrado = true;
					actualizado = true;
					Log.d("XML", "mañana");
					setUpViewsMareas();
				} else {
					actualizado = false;
				}
			}
		} else {
			// With no file the message shows here once; the later check adds file.exists(), so it
			// cannot show a second time.
			Toast.makeText(context,
					"No se ha podido encontrar el archivo de información marítima",
					Toast.LENGTH_LONG).show();
		}

		// The file exists but no entry matched, so the tide labels keep their layout defaults and
		// the same message is shown.
		if (!actualizado && file.exists()) {
			Toast.makeText(context,
					"No se ha podido encontrar el archivo de información marítima",
					Toast.LENGTH_LONG).show();
		}

	}

	private int mMonth, mYear;

	/**
	 * Calendar.MONTH is zero-based, so March yields 2 and is stored as 3. The int is joined to the
	 * path unpadded, giving "sea_forecast_3_" and then the year.
	 */
	private void actualizarFechaActual() {

		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
	}

	private void setUpViews() throws IOException {

		imgOlas = (ImageView) findViewById(R.id.imgOlas);

		txtNombre = (TextView) findViewById(R.id.textNombre);
		txtLugar = (TextView) findViewById(R.id.descLugar);
		txtLocales = (TextView) findViewById(R.id.descLocales);
		txtTipo = (TextView) findViewById(R.id.descTipo);
		txtFondo = (TextView) findViewById(R.id.descFondo);
		txtMarea = (TextView) findViewById(R.id.descMarea);
		txtViento = (TextView) findViewById(R.id.descViento);
		txtSwell = (TextView) findViewById(R.id.descSwell);
		txtAgua = (TextView) findViewById(R.id.descAgua);

		rbar = (RatingBar) findViewById(R.id.ratingbar);
		webSwell = (WebView) findViewById(R.id.webView1);
		webAemet = (WebView) findViewById(R.id.webView2);

		imgEscuelas = (ImageView) findViewById(R.id.icon1Escuelas);
		imgSurfshop = (ImageView) findViewById(R.id.icon2Surfshop);
		imgTalleres = (ImageView) findViewById(R.id.icon3Talleres);
		imgComer = (ImageView) findViewById(R.id.icon4Restaurante);
		imgAlojamiento = (ImageView) findViewById(R.id.icon5Alojamiento);
		imgSalir = (ImageView) findViewById(R.id.icon6Salir);

		imgButtonMaps = (ImageButton) findViewById(R.id.imageButtonMaps);
		imgButtonCam = (ImageButton) findViewById(R.id.imageButtonCam);
		imgButtonShare = (ImageButton) findViewById(R.id.imageButtonShare);

		// Recibo el parámetro enviado en el Intent
		Bundle extras = getIntent().getExtras();
		// Bundle.getLong returns 0 when the key is absent, so a missing "id" looks up spot 0.
		id = extras.getLong("id");
		o = app.getOlas(id);

		// Each navigation listener passes the spot id on and calls finish(), so Back from the next
		// screen does not return here. The schools screen also receives the spot's type id as an
		// int.
		imgEscuelas.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(context, EscuelaActivity.class);
				intent.putExtra("id", id);
				intent.putExtra("idInfo", o.getTypeid().intValue());
				startActivity(intent);
				finish();
			}
		});
		imgSurfshop.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(context, SurfshopActivity.class);
				intent.putExtra("id", id);
				startActivity(intent);
				finish();
			}
		});
		imgTalleres.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(context, TallerActivity.class);
				intent.putExtra("id", id);
				startActivity(intent);
				finish();
			}
		});
		imgComer.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(context, RestauranteActivity.class);
				intent.putExtra("id", id);
				startActivity(intent);
				finish();
			}
		});
		imgAlojamiento.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(context, AlojamientoActivity.class);
				intent.putExtra("id", id);
				startActivity(intent);
				finish();
			}
		});
		imgSalir.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(context, SalidaActivity.class);
				intent.putExtra("id", id);
				startActivity(intent);
				finish();
			}
		});

		if (latestLoadTask != null)
			latestLoadTask.cancel(true);

		// Keeps the characters from index 46 on. For example, a 60-character string leaves its
		// last 14, which are joined to the local folder. A string shorter than 46 throws
		// StringIndexOutOfBoundsException.
		String i = o.getImagen().substring(46);

		// The returned task is kept so that a later call can cancel a load still in progress.
		latestLoadTask = new LoadImageAsyncTask(DetalleOlasActivity.this)
				.execute("/sdcard/natural/"+i);

		txtNombre.setText(o.getNombre());
		txtLugar.setText(o.getLugar());
		txtLocales.setText(o.getLocales());
		txtTipo.setText(o.getTipo());
		txtFondo.setText(o.getFondo());
		txtMarea.setText(o.getMarea());
		txtViento.setText(o.getViento());
		txtSwell.setText(o.getSwell());
		txtAgua.setText(o.getAgua());

		// longValue drops any fractional part before the float reaches the RatingBar, so a rating
		// of 3.7 shows as 3 stars.
		rbar.setRating(o.getValoracion().longValue());

		// SWELL
		webSwell.getSettings().setJavaScriptEnabled(true);
		webSwell.loadUrl(o.getWebSwell());

		// TIEMPO
		webAemet.getSettings().setJavaScriptEnabled(true);
		webAemet.loadUrl(o.getWebTiempo());

		// Unlike the map icon in the bar, this button passes the spot's coordinates to the map
		// screen.
		imgButtonMaps.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(DetalleOlasActivity.this,
						LocationMapActivity.class);
				intent.putExtra("latitud", o.getLatitud());
				intent.putExtra("longitud", o.getLongitud());
				startActivity(intent);
				finish();
			}
		});

		imgButtonCam.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Compares against the text "null", not a null reference, so a record with no
				// webcam must hold that literal string.
				if (o.getWebCam().equals("null")) {
					Toast.makeText(context, "Webcam no disponible",
							Toast.LENGTH_LONG).show();
				} else {
					final String url = o.getWebCam();
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(url));
					startActivity(intent);
					finish();
				}
			}
		});

		imgButtonShare.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// onCreateContextMenu sets noticias again from the pressed view, also on a long press.
				// Here 0 is share, 1 is news and 2 is waves.
				noticias = 0;
				// Registering here also enables a long press on the button, and showContextMenu
				// builds the menu through onCreateContextMenu.
				registerForContextMenu(imgButtonShare);
				v.showContextMenu();
			}
		});
	}

	private List<Day> days;
	/**
	 * The forecast entry left by the loop in onCreate; setUpViewsMareas reads it and is only
	 * called when it matched.
	 */
	private Day d;

	private TextView textFecha, textHoraAltamar1, textHoraBajamar1,
			textHoraAltamar2, textHoraBajamar2, textMetrosAltamar1,
			textMetrosBajamar1, textMetrosAltamar2, textMetrosBajamar2,
			textTempAgua;

	private void setUpViewsMareas() {

		textFecha = (TextView) findViewById(R.id.txtFecha);
		textHoraAltamar1 = (TextView) findViewById(R.id.txtHoraAltamar1);
		textHoraBajamar1 = (TextView) findViewById(R.id.txtHoraBajamar1);
		textHoraAltamar2 = (TextView) findViewById(R.id.txtHoraAltamar2);
		textHoraBajamar2 = (TextView) findViewById(R.id.txtHoraBajamar2);

		textMetrosAltamar1 = (TextView) findViewById(R.id.txtMetrosAltamar1);
		textMetrosBajamar1 = (TextView) findViewById(R.id.txtMetrosBajamar1);
		textMetrosAltamar2 = (TextView) findViewById(R.id.txtMetrosAltamar2);
		textMetrosBajamar2 = (TextView) findViewById(R.id.txtMetrosBajamar2);

		textTempAgua = (TextView) findViewById(R.id.txtTempAgua);

		// Each absent value becomes an empty string, so the labels show blanks rather than
		// placeholder text from the layout.
		if (d.getPeriodDate() != null)
			textFecha.setText(d.getPeriodDate());
		else
			textFecha.setText("");

		if (d.getFirstHighTideTime() != null)
			textHoraAltamar1.setText(devolverHora(d.getFirstHighTideTime()));
		else
			textHoraAltamar1.setText("");

		if (d.getFirstLowTideTime() != null)
			textHoraBajamar1.setText(devolverHora(d.getFirstLowTideTime()));
		else
			textHoraBajamar1.setText("");

		if (d.getSecondHighTideTime() != null)
			textHoraAltamar2.setText(devolverHora(d.getSecondHighTideTime()));
		else
			textHoraAltamar2.setText("");

		if (d.getSecondLowTideTime() != null)
			textHoraBajamar2.setText(devolverHora(d.getSecondLowTideTime()));
		else
			textHoraBajamar2.setText("");

		if (d.getFirstHighTide() != null)
			textMetrosAltamar1.setText(d.getFirstHighTide());
		else
			textMetrosAltamar1.setText("");

		if (d.getFirstLowTide() != null)
			textMetrosBajamar1.setText(d.getFirstLowTide());
		else
			textMetrosBajamar1.setText("");

		if (d.getSecondHighTide() != null)
			textMetrosAltamar2.setText(d.getSecondHighTide());
		else
			textMetrosAltamar2.setText("");

		if (d.getSecondLowTide() != null)
			textMetrosBajamar2.setText(d.getSecondLowTide());
		else
			textMetrosBajamar2.setText("");

		if (d.getWaterTemperature() != null)
			textTempAgua.setText(d.getWaterTemperature());
		else
			textTempAgua.setText("");
	}

	/**
	 * Returns the five characters at indices 12 to 16, for example "08:45" when they hold that
	 * time. Any value shorter than 17 characters throws.
	 */
	private String devolverHora(String hora) {
		return hora.substring(12, 17);
	}

	private AsyncTask<String, Void, Bitmap> latestLoadTask;

	/**
	 * Runs when the load starts and clears the previous image, so a stale photo is not shown while
	 * the new one loads.
	 */
	public void imageLoading() {
		imgOlas.setImageBitmap(null);
	}

	public void imageLoaded(Bitmap bitmap) {

		if (bitmap != null) {

			imgOlas.setImageBitmap(bitmap);

		} else {

			// If the task gives no bitmap, the same local file is decoded again on the UI thread.
			// If that also fails, decodeFile returns null and the view stays empty.
			String i = o.getImagen().substring(46);

			Bitmap bMap = BitmapFactory
					.decodeFile("/sdcard/natural/"+i);
			imgOlas.setImageBitmap(bMap);
		}
	}

	public void imageLoadCancelled() {
	}

	private void setUpViewsBar() {

		imgNews = (ImageView) findViewById(R.id.iconnews);
		imgWave = (ImageView) findViewById(R.id.iconwave);
		imgMap = (ImageView) findViewById(R.id.iconmap);
		imgHome = (ImageView) findViewById(R.id.iconhome);

		imgNews.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				noticias = 1;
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

		// Opens the map screen with no coordinates, unlike the button bound in setUpViews.
		imgMap.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(DetalleOlasActivity.this,
						LocationMapActivity.class);
				startActivity(intent);
				finish();
			}
		});

		imgHome.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(DetalleOlasActivity.this,
						NaturalActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// noticias is set from the pressed view, so a long press, which skips the click listeners,
		// still builds the right menu. Any view other than the share button or the news icon
		// counts as waves.
		noticias = (v == imgButtonShare) ? 0 : (v == imgNews) ? 1 : 2;

		if (noticias == 0) {
			menu.setHeaderTitle(getString(R.string.Compartir));
			// All items in a menu share the view's id and 0 as order, so onContextItemSelected can
			// tell them apart only by title.
			menu.add(0, v.getId(), 0, "Twitter");
			menu.add(0, v.getId(), 0, "Facebook");
		} else {
			if (noticias == 1) {
				menu.setHeaderTitle(getString(R.string.News));
				menu.add(0, v.getId(), 0, "Twitter");
				menu.add(0, v.getId(), 0, "Facebook");
			} else {
				if (noticias == 2) {
					menu.add(0, v.getId(), 0, getString(R.string.OlasG));
					menu.add(0, v.getId(), 0, getString(R.string.OlasB));
				}
			}
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {

		// Twitter and Facebook lead to the same pages from both menus; noticias only picks which
		// method is called. With noticias 2 neither title exists, and both branches still return
		// true.
		if ("Twitter".equals(item.getTitle())) {
			if (noticias == 0) {
				functionTwitter(item.getItemId());
			} else {
				if (noticias == 1) {
					functionTwitterN(item.getItemId());
				}
			}
		} else if ("Facebook".equals(item.getTitle())) {
			if (noticias == 0) {
				functionFacebook(item.getItemId());
			} else {
				if (noticias == 1) {
					functionFacebookN(item.getItemId());
				}
			}
		} else if (getString(R.string.OlasG).equals(item.getTitle())) {
			functionGuipuzkoa(item.getItemId());
		} else if (getString(R.string.OlasB).equals(item.getTitle())) {
			functionBizkaia(item.getItemId());
		} else {
			// Returning false for an unknown title lets the framework continue its normal handling
			// of the item.
			return false;
		}
		return true;
	}

	/* Compartir función */

	public void functionTwitter(int id) {

		final String url = "https://mobile.twitter.com/ExamplePage";

		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(intent);
	}

	public void functionFacebook(int id) {

		final String url = "http://m.facebook.com/pages/ExamplePage/000000000000";

		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(intent);
	}

	/* News función */

	public void functionTwitterN(int id) {

		final String url = "https://mobile.twitter.com/ExamplePage";

		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(intent);

	}

	public void functionFacebookN(int id) {

		final String url = "http://m.facebook.com/pages/ExamplePage/000000000000";

		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(intent);

	}

	/* Olas función */

	public void functionGuipuzkoa(int id) {

		Intent intent = new Intent(this, OlasInfoActivity.class);
		// The extra is an int here, while other screens receive "id" as a long, so the receiver
		// must read it as an int; 1 and 2 choose between the two wave pages.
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
