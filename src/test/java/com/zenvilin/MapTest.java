/*
 * Robolectric tests of the map screen and the Aplicacion lookups. Expected pins are built from the
 * app's waves, provinces, towns and schools, then compared in order with what tapping each
 * overlay's first item starts. A second test checks the filters by province and the lookups by id.
 */
package com.zenvilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.zenvilin.beans.Escuela;
import com.zenvilin.beans.Olas;
import com.zenvilin.beans.Provincia;
import com.zenvilin.beans.Pueblo;
import com.zenvilin.stubs.Host;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

	private Aplicacion app;

	@Before
	public void start() throws Exception {
		Host.prepare();
		Host.splash();
		app = (Aplicacion) RuntimeEnvironment.getApplication();
	}

	private LocationMapActivity map(Intent i) {
		// setClass changes the caller's intent in place and returns it, so the started map gets
		// every extra already put.
		return Robolectric.buildActivity(LocationMapActivity.class, i.setClass(app, LocationMapActivity.class)).setup().get();
	}

	private static String pin(double lat, double lon, Class<?> detalle, Long id) {
		// Degrees are scaled by 1E6 and cast to int, truncating toward zero, to compare with the
		// GeoPoint E6 values the map holds.
		return (int) (lat * 1E6) + "," + (int) (lon * 1E6) + " " + detalle.getSimpleName() + " " + id;
	}

	private static String center(MapView mv) {
		return mv.getMapCenter().getLatitudeE6() + "," + mv.getMapCenter().getLongitudeE6() + " z" + mv.getZoomLevel();
	}

	@Test
	public void mapPinsEveryRecordOpensItsDetailAndZooms() {
		List<String> esperados = new ArrayList<String>();
		for (Olas o : app.getWaves())
			esperados.add(pin(o.getLatitud(), o.getLongitud(), DetalleOlasActivity.class, o.getId()));
		for (Provincia p : app.getProvinces())
			esperados.add(pin(p.getLatitud(), p.getLongitud(), DetalleProvinciaActivity.class, p.getId()));
		for (Pueblo pu : app.getTowns())
			esperados.add(pin(pu.getLatitud(), pu.getLongitud(), DetallePuebloActivity.class, pu.getId()));
		for (Escuela e : app.getSchools())
			esperados.add(pin(e.getLatitud(), e.getLongitud(), DetalleEscuelaActivity.class, e.getId()));
		assertEquals(14, esperados.size());

		LocationMapActivity a = map(new Intent().putExtra("latitud", 43.286).putExtra("longitud", -2.17));
		MapView mv = a.findViewById(R.id.mapLocation);
		// With latitud and longitud extras the map centres on them at zoom 20: 43.286 becomes
		// 43286000.
		assertEquals("43286000,-2170000 z20", center(mv));
		List<String> pines = new ArrayList<String>();
		// Each overlay holds one record, and overlays must come in the order waves, provinces,
		// towns, schools for the lists to match.
		for (Object o : mv.getOverlays()) {
			ItemizedOverlay<?> overlay = (ItemizedOverlay<?>) o;
			GeoPoint p = overlay.getItem(0).getPoint();
			// Tapping at the item's own point makes the overlay hit that item and start its
			// detail.
			overlay.onTap(p, mv);
			Intent detalle = shadowOf(a).getNextStartedActivity();
			// getShortClassName starts with a dot for classes in the app package, which
			// substring(1) strips; a missing id extra shows as -1.
			pines.add(p.getLatitudeE6() + "," + p.getLongitudeE6() + " " + detalle.getComponent().getShortClassName()
					.substring(1) + " " + detalle.getLongExtra("id", -1));
		}
		assertEquals(esperados, pines);

		assertEquals("43211649,-2360789 z9", center((MapView) map(new Intent()).findViewById(R.id.mapLocation)));
	}

	/** The by-province filters give only that province's records; a lookup by unknown id gives an empty record. */
	@Test
	public void filtersByProvinceAndLookupsById() {
		// Provinces 1 and 2 each own two records of each type: ids 1 and 2, then 3 and 4.
		assertEquals("[1, 2] [3, 4] [1, 2] [3, 4] [1, 2] [3, 4]", ids(app.getWavesFiltered(1)) + " "
				+ ids(app.getWavesFiltered(2)) + " " + ids(app.getTownsFiltered(1)) + " " + ids(app.getTownsFiltered(2))
				+ " " + ids(app.getSchoolFiltered(1)) + " " + ids(app.getSchoolFiltered(2)));
		assertEquals("Mundaka Biscay Getxo Escuela de surf Sopela", app.getOlas(3L).getNombre() + " "
				+ app.getProvincia(2L).getNombre() + " " + app.getPueblo(4L).getNombre() + " " + app.getEscuelas(4L).getNombre());
		assertNull(app.getOlas(99L).getId());
		assertNull(app.getProvincia(99L).getId());
		assertNull(app.getPueblo(99L).getId());
		assertNull(app.getEscuelas(99L).getId());
	}

	private static List<Long> ids(List<?> lista) {
		List<Long> ids = new ArrayList<Long>();
		for (Object o : lista) {
			// Anything that is neither Olas nor Pueblo is cast to Escuela.
			ids.add(o instanceof Olas ? ((Olas) o).getId() : o instanceof Pueblo ? ((Pueblo) o).getId() : ((Escuela) o).getId());
		}
		return ids;
	}
}
