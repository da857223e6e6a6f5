/*
 * Robolectric tests for the per-province category lists. Each test opens a list screen for
 * province 1, checks its row names in order, taps the first row, and follows the started intent
 * into a detail screen whose name is then compared. abrir carries the whole flow, so each test
 * only names the screens, view ids and expected rows.
 */
package com.zenvilin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvilin.stubs.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

	@Before
	public void arranca() throws Exception {
		Host.prepare();
		Host.splash();
	}

	/** Opens the list, checks its row names (id txt), taps row 0 and opens the detail it starts; returns that detail's text of id nombre. */
	private static String abrir(Class<? extends ListActivity> lista, int txt, Class<? extends Activity> detalle,
			int nombre, String... filas) {
		// The province id goes in as an int extra named id; setup drives the activity through
		// create, start and resume.
		ListActivity a = Robolectric.buildActivity(lista, new Intent().putExtra("id", 1)).setup().get();
		ListView lv = a.getListView();
		assertEquals(filas.length, lv.getCount());
		View primera = null;
		// Rows are built from last to first so that primera ends up holding row 0, the view the
		// click below uses.
		for (int i = filas.length - 1; i >= 0; i--) {
			primera = lv.getAdapter().getView(i, null, lv);
			assertEquals(filas[i], ((TextView) primera.findViewById(txt)).getText().toString());
		}
		// Position 0 and row id 0 are passed, so the list's click handler sees the first row.
		lv.performItemClick(primera, 0, 0);
		// getNextStartedActivity removes the intent it returns, and the detail is built from that
		// same intent, extras included.
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(detalle.getName(), next.getComponent().getClassName());
		Activity d = Robolectric.buildActivity(detalle, next).setup().get();
		return ((TextView) d.findViewById(nombre)).getText().toString();
	}

	/** The surf shops of a province and the detail of the one tapped. */
	@Test
	public void surfshops() {
		assertEquals("Tienda Marea Alta", abrir(SurfshopActivity.class, R.id.txtSurfshop,
				DetalleSurfshopActivity.class, R.id.textNombre, "Tienda Marea Alta", "Tienda Ola Verde"));
	}

	/** The workshops of a province and the detail of the one tapped. */
	@Test
	public void talleres() {
		assertEquals("Taller de neoprenos Bermeo", abrir(TallerActivity.class, R.id.txtTaller,
				DetalleTallerActivity.class, R.id.textNombre, "Taller de neoprenos Bermeo", "Taller de tablas Gros"));
	}

	/** The restaurants of a province and the detail of the one tapped. */
	@Test
	public void restaurantes() {
		assertEquals("Asador La Ría", abrir(RestauranteActivity.class, R.id.txtRestaurante,
				DetalleRestauranteActivity.class, R.id.textNombre, "Asador La Ría", "Restaurante El Puerto"));
	}

	/** The lodging of a province: row 0 is lodging 2, in province 1; its detail shows it, not province 2's lodging 1. */
	@Test
	public void alojamientos() {
		assertEquals("Albergue Zurriola", abrir(AlojamientoActivity.class, R.id.txtAlojamiento,
				DetalleAlojamientoActivity.class, R.id.textAlojamiento, "Albergue Zurriola", "Hotel La Ría"));
	}

	/** The outings of a province and the detail of the one tapped. */
	@Test
	public void salidas() {
		assertEquals("Bar La Parte Vieja", abrir(SalidaActivity.class, R.id.txtSalida,
				DetalleSalidaActivity.class, R.id.textNombre, "Bar La Parte Vieja", "Pub El Casco Viejo"));
	}
}
