/*
 * Robolectric tests for the splash start. It downloads the lists from the local server, stores
 * them in SQLite, loads them into the application and writes today's date to fecha.txt. It then
 * fetches and unzips the yearly sea-forecast zip and opens the main screen. setUp only prepares
 * the host, so each test runs the splash itself, once or twice. Between runs a test changes the
 * database, the date file, the network or the storage state to check updating, offline start,
 * unwritable storage, same-day skipping and the language of the lists.
 */
package com.zenvilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Environment;

import com.zenvilin.beans.NaturalSqlLiteHelper;
import com.zenvilin.stubs.Host;

import java.io.File;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
	private static final File ZIP = new File("/sdcard/data_sea_forecast_ds_" + YEAR + ".zip");
	/**
	 * MONTH is zero-based, so adding 1 gives the calendar month: in March the file is
	 * sea_forecast_3_<year>.xml.
	 */
	private static final File FORECAST = new File("/sdcard/unzipped/sea_forecast_"
			+ (Calendar.getInstance().get(Calendar.MONTH) + 1) + "_" + YEAR + ".xml");

	private Aplicacion app;

	@Before
	public void setUp() throws Exception {
		Host.prepare();
		app = (Aplicacion) RuntimeEnvironment.getApplication();
	}

	@Test
	public void splashDownloadsStoresLoadsAndOpensMain() throws Exception {
		// The image and the forecast are deleted first, so their existence afterwards shows this
		// run wrote them.
		File image = new File(Aplicacion.extStorageDirectory, "bermeo1.png");
		image.delete();
		FORECAST.delete();

		Intent next = Host.splash();

		assertEquals(NaturalActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(4, app.getWaves().size());
		assertEquals(2, app.getProvinces().size());
		assertEquals(4, app.getTowns().size());
		assertEquals(4, app.getSchools().size());
		assertEquals(2, app.getShops().size());
		assertEquals(2, app.getWorkshops().size());
		assertEquals(2, app.getRestaurants().size());
		assertEquals(2, app.getHotels().size());
		assertEquals(2, app.getOuts().size());
		assertEquals(6, app.getTabs().size());
		// fecha.txt holds the run's date as dd/MM/yyyy on its first line; a file dated today is
		// what lets a later splash skip the download.
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()),
				Files.readAllLines(new File("/sdcard/natural/fecha.txt").toPath()).get(0));
		assertTrue(image.exists());
		assertTrue(FORECAST.exists());
	}

	/** A second download updates the known ids (a changed name comes back) and inserts the missing one, with no duplicates. */
	@Test
	public void secondDownloadUpdatesKnownIdsAndInsertsNewOnes() throws Exception {
		Host.splash();
		// The database is changed behind the app: wave 1 is renamed and wave 4 deleted. Removing
		// fecha.txt makes the next splash download again.
		SQLiteDatabase db = new NaturalSqlLiteHelper(app).getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("nombre", "Cambiada");
		db.update("olas", values, "id = ?", new String[] { "1" });
		db.delete("olas", "id = ?", new String[] { "4" });
		db.close();
		new File("/sdcard/natural/fecha.txt").delete();

		Host.splash();

		// Four waves again means wave 4 was reinserted and wave 1 updated in place rather than
		// added twice. Wave 1 also has its downloaded name back.
		assertEquals(4, app.getWaves().size());
		assertEquals("Zurriola", app.getWaves().get(0).getNombre());
		assertEquals(Long.valueOf(4), app.getWaves().get(3).getId());
	}

	/** With no network the splash skips the download and still opens the main screen with the stored lists. */
	@Test
	public void offlineStartOpensMainWithStoredLists() throws Exception {
		Host.splash();
		// Only create runs here, so the network can be cut before start and resume let the splash
		// go on.
		ActivityController<NaturalSplashActivity> splash = Robolectric.buildActivity(NaturalSplashActivity.class).create();
		ShadowConnectivityManager red = shadowOf((ConnectivityManager) splash.get().getSystemService(Context.CONNECTIVITY_SERVICE));
		// Null info for both Wi-Fi and mobile leaves the splash no connection to use.
		red.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		red.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		ZIP.delete();

		Intent next = Host.opened(splash.start().resume().get());

		assertEquals(NaturalActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(4, app.getWaves().size());
		assertFalse(ZIP.exists());
	}

	/** A forecast download that can't be written keeps the stored zip and this month's forecast. */
	@Test
	public void unwritableStorageKeepsStoredForecast() throws Exception {
		Host.splash();
		// Dropping the date file makes the splash try to download again, now onto storage marked
		// read-only.
		new File("/sdcard/natural/fecha.txt").delete();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);

		Host.splash();

		// Both files written by the first run survive the failed download.
		assertTrue(ZIP.exists());
		assertTrue(FORECAST.exists());
	}

	@Test
	public void sameDayDoesNotDownloadAgain() throws Exception {
		Host.splash();
		// The first run wrote today's date, so the second must not fetch the zip again; the zip's
		// absence afterwards shows no download happened.
		ZIP.delete();

		Host.splash();

		assertFalse(ZIP.exists());
	}

	@Test
	@Config(qualifiers = "es-rES")
	public void spanishLocaleLoadsSpanishLists() throws Exception {
		Host.splash();
		assertEquals("Bizkaia", app.getProvinces().get(1).getNombre());
	}

	@Test
	@Config(qualifiers = "en-rUS")
	public void englishLocaleLoadsEnglishLists() throws Exception {
		Host.splash();
		assertEquals("Biscay", app.getProvinces().get(1).getNombre());
	}

	@Test
	@Config(qualifiers = "fr-rFR")
	public void frenchLocaleLoadsFrenchLists() throws Exception {
		Host.splash();
		assertEquals("Biscaye", app.getProvinces().get(1).getNombre());
	}
}
