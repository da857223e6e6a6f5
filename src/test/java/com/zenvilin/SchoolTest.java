/*
 * Robolectric tests for the schools of a province. They cover the list screen and the detail it
 * opens, with its texts, image, rating dialog and map. They also check the schools icon on the
 * wave, province and town screens. Each test starts after the splash has loaded the application's
 * lists from the local server.
 */
package com.zenvilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvilin.stubs.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SchoolTest {

	@Before
	public void arranca() throws Exception {
		Host.prepare();
		Host.splash();
	}

	private static String texto(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The province's schools; a tap opens the detail with its fields, image, rating dialog and map. */
	@Test
	public void escuelasDeUnaProvinciaYSuDetalle() throws Exception {
		// idInfo is an int holding the province id; province 1 has two schools.
		EscuelaActivity lista = Robolectric.buildActivity(EscuelaActivity.class,
				new Intent().putExtra("idInfo", 1)).setup().get();
		ListView lv = lista.getListView();
		assertEquals(2, lv.getCount());
		View fila = lv.getAdapter().getView(1, null, lv);
		assertEquals("Escuela de surf Zarautz", ((TextView) fila.findViewById(R.id.txtEscuela)).getText().toString());
		// Position 1 is the second school, whose record id 2 must be sent as a long.
		lv.performItemClick(fila, 1, 1);
		Intent next = shadowOf(lista).getNextStartedActivity();
		assertEquals(DetalleEscuelaActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2L, next.getLongExtra("id", 0));

		// The started intent is reused as is, so the detail gets exactly the extras the list sent.
		DetalleEscuelaActivity d = Robolectric.buildActivity(DetalleEscuelaActivity.class, next).setup().get();
		assertEquals("Escuela de surf Zarautz", texto(d, R.id.textEscuela));
		assertEquals("Paseo marítimo 5", texto(d, R.id.direccionInfoEscuela));
		assertEquals("600 002 003", texto(d, R.id.telefono3InfoEscuela));
		ImageView img = (ImageView) d.findViewById(R.id.imgEscuela);
		// This check needs the ImageView to hold a BitmapDrawable from the start, with a null
		// bitmap until the image task hands one over; a null drawable would throw here. It gives
		// up after about 100 rounds of 50 ms.
		for (int i = 0; i < 100 && ((BitmapDrawable) img.getDrawable()).getBitmap() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(((BitmapDrawable) img.getDrawable()).getBitmap());

		d.findViewById(R.id.button1).performClick();
		// getLatestAlertDialog returns the last dialog shown, here the one the rating button
		// opened.
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Valoración", shadowOf(dialogo).getTitle().toString());
		assertNotNull(dialogo.findViewById(R.id.ratingbar1));

		d.findViewById(R.id.imageButtonMaps).performClick();
		Intent mapa = shadowOf(d).getNextStartedActivity();
		assertEquals(LocationMapActivity.class.getName(), mapa.getComponent().getClassName());
		assertEquals(43.285, mapa.getDoubleExtra("latitud", 0), 0);
		assertEquals(-2.172, mapa.getDoubleExtra("longitud", 0), 0);
	}

	/** The school icon of the wave, province and town screens sends the record's province. */
	@Test
	public void elIconoDeEscuelasEnviaLaProvincia() {
		Class<?>[] pantallas = {DetalleOlasActivity.class, DetalleProvinciaActivity.class, DetallePuebloActivity.class};
		// The records are wave 3, province 2 and town 3, and all of them belong to province 2. So
		// each icon must send idInfo 2 as an int, and the failure message names the screen.
		long[] ids = {3, 2, 3};
		for (int i = 0; i < 3; i++) {
			// asSubclass gives the Class<? extends Activity> that buildActivity requires.
			Activity a = Robolectric.buildActivity(pantallas[i].asSubclass(Activity.class),
					new Intent().putExtra("id", ids[i])).setup().get();
			a.findViewById(R.id.icon1Escuelas).performClick();
			Intent next = shadowOf(a).getNextStartedActivity();
			assertEquals(EscuelaActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(pantallas[i].getSimpleName(), 2, next.getIntExtra("idInfo", 0));
		}
	}
}
