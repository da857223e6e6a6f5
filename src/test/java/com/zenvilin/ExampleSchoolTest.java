package com.zenvilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExampleSchoolTest {

	/** Job 17: the example school's name and image open its detail; the second example screen opens with its bar. */
	@Test
	public void escuelasDeEjemplo() {
		EscuelaActivity1 e1 = Robolectric.buildActivity(EscuelaActivity1.class).setup().get();
		assertEquals("EXAMPLE SCHOOL", ((TextView) e1.findViewById(R.id.txtEscuela)).getText().toString());
		Intent next = null;
		for (int id : new int[] {R.id.txtEscuela, R.id.imgEscuela}) {
			e1.findViewById(id).performClick();
			next = shadowOf(e1).getNextStartedActivity();
			assertEquals(DetalleEscuelaActivity1.class.getName(), next.getComponent().getClassName());
		}
		DetalleEscuelaActivity1 d = Robolectric.buildActivity(DetalleEscuelaActivity1.class, next).setup().get();
		assertEquals("ESCUELA EJEMPLO", ((TextView) d.findViewById(R.id.textEscuela)).getText().toString());
		assertEquals("C/ Ejemplo 1", ((TextView) d.findViewById(R.id.direccionInfoEscuela)).getText().toString());
		assertEquals(R.drawable.surfingsansebastian,
				shadowOf(((ImageView) d.findViewById(R.id.imgEscuela)).getDrawable()).getCreatedFromResId());
		EscuelaActivity2 e2 = Robolectric.buildActivity(EscuelaActivity2.class).setup().get();
		assertNotNull(e2.findViewById(R.id.iconhome));
	}
}
