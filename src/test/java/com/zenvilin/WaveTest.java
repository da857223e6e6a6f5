/*
 * Robolectric tests for the wave screens: the province's wave list and the wave detail. The detail
 * has texts, a rating, an image, webcam, share and map buttons, and tide fields filled from this
 * month's forecast XML under /sdcard/unzipped. Each test starts after the splash has loaded the
 * lists and unzipped the forecast the local server built. The last test rewrites or deletes that
 * file before opening a detail, to check which entry is used and what a missing file does.
 */
package com.zenvilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zenvilin.stubs.Host;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WaveTest {

	/**
	 * Toast text expected when the forecast file is missing, compared exactly.
	 */
	private static final String NO_FILE = "No se ha podido encontrar el archivo de información marítima";

	@Before
	public void start() throws Exception {
		Host.prepare();
		Host.splash();
	}

	private static DetalleOlasActivity detail(long id) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), DetalleOlasActivity.class).putExtra("id", id);
		return Robolectric.buildActivity(DetalleOlasActivity.class, i).setup().get();
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/**
	 * Joins nine fields with single spaces in a fixed order. First come the first high, first low,
	 * second high and second low tide times, then the same four heights, then the water
	 * temperature. The expected strings follow this order.
	 */
	private static String tides(Activity a) {
		View v = a.getWindow().getDecorView();
		return text(v, R.id.txtHoraAltamar1) + " " + text(v, R.id.txtHoraBajamar1) + " " + text(v, R.id.txtHoraAltamar2)
				+ " " + text(v, R.id.txtHoraBajamar2) + " " + text(v, R.id.txtMetrosAltamar1) + " "
				+ text(v, R.id.txtMetrosBajamar1) + " " + text(v, R.id.txtMetrosAltamar2) + " "
				+ text(v, R.id.txtMetrosBajamar2) + " " + text(v, R.id.txtTempAgua);
	}

	/**
	 * Same name the splash unzips: this month counted from 1, then the year.
	 */
	private static File forecast() {
		Calendar c = Calendar.getInstance();
		return new File("/sdcard/unzipped/sea_forecast_" + (c.get(Calendar.MONTH) + 1) + "_" + c.get(Calendar.YEAR) + ".xml");
	}

	@Test
	public void listShowsProvinceWavesAndOpensDetail() {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), OlasInfoActivity.class).putExtra("id", 1);
		OlasInfoActivity list = Robolectric.buildActivity(OlasInfoActivity.class, i).setup().get();
		ListView lv = list.getListView();
		assertEquals(2, lv.getAdapter().getCount());
		assertEquals("Zurriola", text(lv.getAdapter().getView(0, null, lv), R.id.txtNombre));
		assertEquals("Zarautz", text(lv.getAdapter().getView(1, null, lv), R.id.txtNombre));
		// Position 1 is the second wave, Zarautz, whose record id 2 must be sent as a long.
		lv.performItemClick(null, 1, 1);
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(DetalleOlasActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2L, next.getLongExtra("id", 0));
	}

	@Test
	public void detailShowsWaveTidesAndButtons() throws Exception {
		DetalleOlasActivity d = detail(2);
		View v = d.getWindow().getDecorView();
		assertEquals("Zarautz Seafront Crowded Beach break Sand All tides South-east North Clean",
				text(v, R.id.textNombre) + " " + text(v, R.id.descLugar) + " " + text(v, R.id.descLocales) + " "
						+ text(v, R.id.descTipo) + " " + text(v, R.id.descFondo) + " " + text(v, R.id.descMarea) + " "
						+ text(v, R.id.descViento) + " " + text(v, R.id.descSwell) + " " + text(v, R.id.descAgua));
		// A delta of 0 asks for a rating of exactly 3.
		assertEquals(3f, ((RatingBar) d.findViewById(R.id.ratingbar)).getRating(), 0f);
		// These are the values of the entry with period "today" in the forecast the server builds.
		// The screen shows only the hour and minute of each time.
		assertEquals("05:12 11:24 17:36 23:48 4.21 0.65 4.05 0.80 17", tides(d));
		// No toast yet shows the forecast file was found.
		assertEquals(0, ShadowToast.shownToastCount());

		ImageView img = d.findViewById(R.id.imgOlas);
		for (int k = 0; k < 100 && img.getDrawable() == null; k++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertTrue(((BitmapDrawable) img.getDrawable()).getBitmap()
				.sameAs(BitmapFactory.decodeFile("/sdcard/natural/zarautz_ola.png")));

		// Wave 2 has no webcam, so the button only shows a toast.
		d.findViewById(R.id.imageButtonCam).performClick();
		assertEquals("Webcam no disponible", ShadowToast.getTextOfLatestToast());

		d.findViewById(R.id.imageButtonShare).performClick();
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		// The share button opens a list dialog titled with the Compartir string, with two items in
		// a fixed order.
		assertEquals(d.getString(R.string.Compartir), shadowOf(menu).getTitle().toString());
		assertEquals("Twitter", menu.getListView().getAdapter().getItem(0).toString());
		assertEquals("Facebook", menu.getListView().getAdapter().getItem(1).toString());

		d.findViewById(R.id.imageButtonMaps).performClick();
		Intent map = shadowOf(d).getNextStartedActivity();
		assertEquals(LocationMapActivity.class.getName(), map.getComponent().getClassName());
		assertEquals(43.286, map.getDoubleExtra("latitud", 0), 0);
		assertEquals(-2.17, map.getDoubleExtra("longitud", 0), 0);
	}

	/**
	 * The first entry dated today whose period is "today" or "tomorrow" gives the tides; an entry
	 * of another date is passed over. A wave with a webcam opens it. A missing file gives a toast.
	 */
	@Test
	public void tideEntryWebcamAndMissingForecast() throws Exception {
		// Same dd/MM/yyyy form as the periodDate values in the file, so the replacement hits the
		// first entry dated today.
		String hoy = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
		String xml = new String(Files.readAllBytes(forecast().toPath()), StandardCharsets.UTF_8);
		// the "today" entry comes first; date it another day, so the "tomorrow" entry dated today is taken
		xml = xml.replaceFirst("<periodDate>" + hoy, "<periodDate>01/01/2000");
		// The file is written back before the detail opens, so the screen reads the changed file.
		Files.write(forecast().toPath(), xml.getBytes(StandardCharsets.UTF_8));
		DetalleOlasActivity d = detail(1);
		// These are the values of the "tomorrow" entry, the first one still dated today.
		assertEquals("06:01 12:13 18:25 00:37 4.10 0.72 3.96 0.88 16", tides(d));
		assertEquals(0, ShadowToast.shownToastCount());
		// Wave 1 has a webcam, so the button starts a view intent for its address instead of
		// showing a toast.
		d.findViewById(R.id.imageButtonCam).performClick();
		Intent cam = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, cam.getAction());
		assertEquals(Uri.parse("http://webcam.example/zurriola"), cam.getData());

		// delete returning true shows the file was there; a fresh detail then finds no file and
		// shows the missing-file toast.
		assertTrue(forecast().delete());
		detail(1);
		assertEquals(NO_FILE, ShadowToast.getTextOfLatestToast());
	}
}
