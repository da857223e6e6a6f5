/*
 * One Robolectric walk through the example school screens: the list screen, its detail, the map
 * opened from the detail, and a second example screen's home icon.
 */
package com.zenvilin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.maps.MapView;
import com.zenvilin.stubs.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExampleSchoolTest {

	/**
	 * The example school's name and image open its detail, whose map button opens the map at its
	 * default view; the second example screen's home icon opens the main screen.
	 */
	@Test
	public void escuelasDeEjemplo() throws Exception {
		Host.prepare();
		Host.splash();
		// Built with no intent, so the screen needs no extras.
		EscuelaActivity1 e1 = Robolectric.buildActivity(EscuelaActivity1.class).setup().get();
		assertEquals("EXAMPLE SCHOOL", ((TextView) e1.findViewById(R.id.txtEscuela)).getText().toString());
		Intent next = null;
		// Both the name and the image must start the detail; next keeps the intent from the last
		// click.
		for (int id : new int[] {R.id.txtEscuela, R.id.imgEscuela}) {
			e1.findViewById(id).performClick();
			next = shadowOf(e1).getNextStartedActivity();
			assertEquals(DetalleEscuelaActivity1.class.getName(), next.getComponent().getClassName());
		}
		// The detail is built from the intent of the image click, the last one in the loop.
		DetalleEscuelaActivity1 d = Robolectric.buildActivity(DetalleEscuelaActivity1.class, next).setup().get();
		assertEquals("ESCUELA EJEMPLO", ((TextView) d.findViewById(R.id.textEscuela)).getText().toString());
		assertEquals("C/ Ejemplo 1", ((TextView) d.findViewById(R.id.direccionInfoEscuela)).getText().toString());
		// getCreatedFromResId checks which drawable resource the image was loaded from, not its
		// pixels.
		assertEquals(R.drawable.surfingsansebastian,
				shadowOf(((ImageView) d.findViewById(R.id.imgEscuela)).getDrawable()).getCreatedFromResId());
		d.findViewById(R.id.imageButtonMaps).performClick();
		Intent mapa = shadowOf(d).getNextStartedActivity();
		assertEquals(LocationMapActivity.class.getName(), mapa.getComponent().getClassName());
		MapView mv = Robolectric.buildActivity(LocationMapActivity.class, mapa).setup().get().findViewById(R.id.mapLocation);
		// Only latitude and zoom are checked; 43211649 and 9 are the same centre latitude and zoom
		// that MapTest expects when the map gets no extras.
		assertEquals(43211649, mv.getMapCenter().getLatitudeE6());
		assertEquals(9, mv.getZoomLevel());
		EscuelaActivity2 e2 = Robolectric.buildActivity(EscuelaActivity2.class).setup().get();
		e2.findViewById(R.id.iconhome).performClick();
		assertEquals(NaturalActivity.class.getName(), shadowOf(e2).getNextStartedActivity().getComponent().getClassName());
	}
}
