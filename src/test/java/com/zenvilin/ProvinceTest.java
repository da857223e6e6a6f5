/*
 * Robolectric tests for the province screens: the province info list of towns, the province detail
 * and the town detail. Before each test the splash runs until it opens its next screen, so the
 * application's lists are loaded and the record images sit under /sdcard/natural. Each test opens
 * a screen with an "id" extra and reads its text views. It idles the main looper until the image
 * task has delivered, then compares bitmaps with the stored files. After a click it reads the next
 * started intent to check its target and extras.
 */
package com.zenvilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvilin.stubs.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProvinceTest {

	/**
	 * Order matters: prepare starts the local server, mounts /sdcard and drops fecha.txt, so the
	 * splash that follows downloads and stores the data these screens read.
	 */
	@Before
	public void start() throws Exception {
		Host.prepare();
		Host.splash();
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static String texts(Activity a, int... ids) {
		StringBuilder sb = new StringBuilder();
		for (int id : ids) {
			// The bar is added only once the builder holds text, so two views reading "a" and "b"
			// give "a|b" with no leading bar. Views are found through the decor view, so any view
			// in the window can be read.
			sb.append(sb.length() == 0 ? "" : "|").append(text(a.getWindow().getDecorView(), id));
		}
		return sb.toString();
	}

	/** Runs the main looper until the image task has handed back its result. */
	private static void waitFor(View v) throws InterruptedException {
		// At most 100 rounds of about 50 ms, so roughly 5 s. The loop ends early once a Gallery
		// has an adapter or an ImageView has a drawable. It never fails by itself, so a timeout
		// shows up in the assertions that follow. A view of any other type throws
		// ClassCastException.
		for (int k = 0; k < 100 && (v instanceof Gallery ? ((Gallery) v).getAdapter() == null
				: ((ImageView) v).getDrawable() == null); k++) {
			// Idling runs what the task posted to the main thread, and the sleep gives its
			// background thread time to finish before the next check.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

	private static boolean same(Bitmap b, String file) {
		return b.sameAs(BitmapFactory.decodeFile("/sdcard/natural/" + file));
	}

	/** The gallery holds the record's five images in order. */
	private static void assertGallery(Activity a, String nombre) throws InterruptedException {
		Gallery g = a.findViewById(R.id.gallery);
		waitFor(g);
		assertEquals(5, g.getAdapter().getCount());
		for (int i = 0; i < 5; i++) {
			// Each image is compared with its numbered file, bizkaia1.png to bizkaia5.png for
			// "bizkaia", and the failure message names that image.
			assertTrue(nombre + (i + 1), same((Bitmap) g.getAdapter().getItem(i), nombre + (i + 1) + ".png"));
		}
	}

	private static void assertMap(Activity a, double lat, double lon) {
		a.findViewById(R.id.imageButtonMaps).performClick();
		Intent map = shadowOf(a).getNextStartedActivity();
		assertEquals(LocationMapActivity.class.getName(), map.getComponent().getClassName());
		assertEquals(lat, map.getDoubleExtra("latitud", 0), 0);
		assertEquals(lon, map.getDoubleExtra("longitud", 0), 0);
	}

	private static <T extends Activity> T open(Class<T> c, Intent i) {
		// setClass fills in the component of the given intent itself, and setup drives the
		// activity through create, start and resume.
		return Robolectric.buildActivity(c, i.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
	}

	@Test
	public void provinceShowsItsTownsAndOpensDetails() throws Exception {
		ProvinciaInfoActivity a = open(ProvinciaInfoActivity.class, new Intent().putExtra("id", 1));
		assertEquals(a.getString(R.string.Gipuzkoa) + "|" + a.getString(R.string.GipuzkoaInfo) + "|Gipuzkoa",
				texts(a, R.id.banner1, R.id.banner2, R.id.txtProvincia));
		ImageView img = a.findViewById(R.id.imgProvincia);
		waitFor(img);
		assertTrue(same(((BitmapDrawable) img.getDrawable()).getBitmap(), "gipuzkoa_t.png"));
		ListView lv = a.getListView();
		assertEquals(2, lv.getAdapter().getCount());
		assertEquals("San Sebastian", text(lv.getAdapter().getView(0, null, lv), R.id.txtPueblo));
		assertEquals("Zarautz", text(lv.getAdapter().getView(1, null, lv), R.id.txtPueblo));

		// The id argument passed is 1, but the intent must carry 2, the record id of the second
		// town. So the screen sends the id of the row's record, not the click's id argument as
		// given.
		lv.performItemClick(null, 1, 1);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(DetallePuebloActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2L, next.getLongExtra("id", 0));
		// Both the name text and the image must open the province detail, with province 1 sent as
		// a long.
		for (int id : new int[] { R.id.txtProvincia, R.id.imgProvincia }) {
			a.findViewById(id).performClick();
			next = shadowOf(a).getNextStartedActivity();
			assertEquals(DetalleProvinciaActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(1L, next.getLongExtra("id", 0));
		}
	}

	@Test
	public void provinceDetailShowsTextsGalleryAndMap() throws Exception {
		DetalleProvinciaActivity a = open(DetalleProvinciaActivity.class, new Intent().putExtra("id", 2L));
		assertEquals("Biscay|Coastal province in the west of the Basque Country.|Its capital is Bilbao."
				+ "|Estuaries, harbours and beaches.|Urdaibai biosphere reserve.|Atlantic weather.|http://bizkaia.example",
				texts(a, R.id.textProvincia, R.id.descProvincia1, R.id.descProvincia2, R.id.descProvincia3,
						R.id.descProvincia4, R.id.descProvincia5, R.id.descWeb));
		assertGallery(a, "bizkaia");
		assertMap(a, 43.23, -2.88);
	}

	@Test
	public void townDetailShowsTextsGalleryAndMap() throws Exception {
		DetallePuebloActivity a = open(DetallePuebloActivity.class, new Intent().putExtra("id", 1L));
		assertEquals("San Sebastian|City with three town beaches.|http://donostia.example|http://turismo.donostia.example"
				+ "|info@donostia.example|Ijentea 1|943 000 001|Saint Sebastian, 20 January|100 km from Bilbao"
				+ "|5 km from Pasaia|Bus|Train",
				texts(a, R.id.textPueblo, R.id.descPueblo, R.id.descWeb, R.id.descWeb2, R.id.descEmail,
						R.id.descDireccion, R.id.descTelefono, R.id.descPatron, R.id.descDistancia1,
						R.id.descDistancia4, R.id.descMoverte1, R.id.descMoverte3));
		assertGallery(a, "donostia");
		assertMap(a, 43.3183, -1.9812);
	}
}
