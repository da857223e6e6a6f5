// The start on this host (not a test; its name is outside surefire's default includes): runs the
// app under Robolectric as its device would. The data stand-in serves the lists and the forecast,
// the real splash downloads, stores and loads them and opens the main screen, and this prints
// what that screen holds. Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package com.zenvilin.stubs;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvilin.Aplicacion;
import com.zenvilin.NaturalActivity;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Host.prepare();
		Intent intent = Host.splash();
		NaturalActivity main = Robolectric.buildActivity(NaturalActivity.class, intent).setup().get();
		Aplicacion app = (Aplicacion) main.getApplication();
		System.out.println("Splash opened " + intent.getComponent().getClassName()
				+ "; data downloaded on " + Files.readAllLines(Paths.get("/sdcard/natural/fecha.txt")));
		System.out.println("Loaded: " + app.getWaves().size() + " waves, " + app.getProvinces().size() + " provinces, "
				+ app.getTowns().size() + " towns, " + app.getSchools().size() + " schools, "
				+ app.getShops().size() + " surf shops, " + app.getWorkshops().size() + " workshops, "
				+ app.getRestaurants().size() + " restaurants, " + app.getHotels().size() + " lodgings, "
				+ app.getOuts().size() + " outings, " + app.getTabs().size() + " tabs");
		System.out.println("Visible views of the main screen:");
		print(main.getWindow().getDecorView(), "  ");
	}

	private static void print(View v, String sangria) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		String linea = sangria + v.getClass().getSimpleName();
		if (v.getId() != View.NO_ID) {
			linea += " " + v.getResources().getResourceName(v.getId());
		}
		if (v instanceof TextView) {
			linea += " \"" + ((TextView) v).getText() + "\"";
		}
		if (v.getContentDescription() != null) {
			linea += " (" + v.getContentDescription() + ")";
		}
		System.out.println(linea);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i), sangria + "  ");
			}
		}
	}
}
