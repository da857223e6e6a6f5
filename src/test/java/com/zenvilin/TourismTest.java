/*
 * Robolectric test of the tourism tab list. After the splash has loaded the application's lists,
 * it opens the tab screen for province 2 and checks the name and icon of each of its six rows. It
 * clicks every row and checks the screen and tab id each one starts. Finally it opens the schools
 * list from the first row's intent.
 */
package com.zenvilin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvilin.stubs.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TourismTest {

	/** The tourism tabs: six rows with names and icons, each opening its list with its own tab id; the schools row sends this screen's province. */
	@Test
	public void lasPestanasAbrenSusListas() throws Exception {
		Host.prepare();
		Host.splash();
		PoisTabActivity tabs = Robolectric.buildActivity(PoisTabActivity.class,
				new Intent().putExtra("id", 2)).setup().get();
		ListView lv = tabs.getListView();
		// The three arrays run in row order: row i shows nombres[i] and iconos[i] and opens
		// destinos[i].
		String[] nombres = {"Escuelas", "Surfshops", "Talleres", "Restaurantes", "Alojamientos", "Salir"};
		int[] iconos = {R.drawable.icon_escuelas1, R.drawable.icon_surfshop1, R.drawable.icon_talleres1,
				R.drawable.icon_restaurantes1, R.drawable.icon_alojamientos1, R.drawable.icon_salir1};
		Class<?>[] destinos = {EscuelaActivity.class, SurfshopActivity.class, TallerActivity.class,
				RestauranteActivity.class, AlojamientoActivity.class, SalidaActivity.class};
		assertEquals(6, lv.getCount());
		Intent escuelas = null;
		for (int i = 0; i < 6; i++) {
			View fila = lv.getAdapter().getView(i, null, lv);
			assertEquals(nombres[i], ((TextView) fila.findViewById(R.id.txtTab)).getText().toString());
			// getCreatedFromResId gives the drawable resource the icon was loaded from.
			assertEquals(iconos[i], shadowOf(((ImageView) fila.findViewById(R.id.imgTab)).getDrawable()).getCreatedFromResId());
			lv.performItemClick(fila, i, i);
			// Reading the intent right after each click keeps the next row's check from seeing it.
			Intent next = shadowOf(tabs).getNextStartedActivity();
			assertEquals(destinos[i].getName(), next.getComponent().getClassName());
			// Looking up the sent id with getTabs must give the row's own name, so each row sends
			// the id of its own tab.
			assertEquals(nombres[i], ((Aplicacion) tabs.getApplication()).getTabs(next.getLongExtra("id", 0)).getNombre());
			if (i == 0) {
				escuelas = next;
			}
		}
		assertEquals(2, escuelas.getIntExtra("idInfo", 0));
		ListView lista = Robolectric.buildActivity(EscuelaActivity.class, escuelas).setup().get().getListView();
		assertEquals(2, lista.getCount());
		assertEquals("Escuela de surf Mundaka", ((TextView) lista.getAdapter().getView(0, null, lista)
				.findViewById(R.id.txtEscuela)).getText().toString());
	}
}
