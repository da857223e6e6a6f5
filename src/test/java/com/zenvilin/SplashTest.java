package com.zenvilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
	private static final File ZIP = new File("/sdcard/data_sea_forecast_ds_" + YEAR + ".zip");

	private Aplicacion app;

	@Before
	public void setUp() throws Exception {
		Host.prepare();
		app = (Aplicacion) RuntimeEnvironment.getApplication();
	}

	@Test
	public void splashDownloadsStoresLoadsAndOpensMain() throws Exception {
		File image = new File(Aplicacion.extStorageDirectory, "bermeo1.png");
		File forecast = new File("/sdcard/unzipped/sea_forecast_"
				+ (Calendar.getInstance().get(Calendar.MONTH) + 1) + "_" + YEAR + ".xml");
		image.delete();
		forecast.delete();

		Intent next = Host.splash();

		assertEquals(NaturalActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(4, app.getWaves().size());
		assertEquals(2, app.getProvinces().size());
		assertEquals(4, app.getPuebls().size());
		assertEquals(4, app.getSchools().size());
		assertEquals(2, app.getShops().size());
		assertEquals(2, app.getWorkshops().size());
		assertEquals(2, app.getRestaurants().size());
		assertEquals(2, app.getHotels().size());
		assertEquals(2, app.getOuts().size());
		assertEquals(6, app.getTabs().size());
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()),
				Files.readAllLines(new File("/sdcard/natural/fecha.txt").toPath()).get(0));
		assertTrue(image.exists());
		assertTrue(forecast.exists());
	}

	/** A second download updates the known ids (a changed name comes back) and inserts the missing one, with no duplicates. */
	@Test
	public void secondDownloadUpdatesKnownIdsAndInsertsNewOnes() throws Exception {
		Host.splash();
		SQLiteDatabase db = new NaturalSqlLiteHelper(app).getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("nombre", "Cambiada");
		db.update("olas", values, "id = ?", new String[] { "1" });
		db.delete("olas", "id = ?", new String[] { "4" });
		db.close();
		new File("/sdcard/natural/fecha.txt").delete();

		Host.splash();

		assertEquals(4, app.getWaves().size());
		assertEquals("Zurriola", app.getWaves().get(0).getNombre());
		assertEquals(Long.valueOf(4), app.getWaves().get(3).getId());
	}

	@Test
	public void sameDayDoesNotDownloadAgain() throws Exception {
		Host.splash();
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
