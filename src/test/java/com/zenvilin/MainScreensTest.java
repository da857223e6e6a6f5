/*
 * Robolectric tests for the main navigation: the start screen, the menu screen's rows and bottom
 * bar icons, and the waves context menu offered on many screens. assertStarted pops the next
 * started intent and checks both its class and its int id extra, so every click must be checked
 * before the next one. The waves entries are picked by their visible text, and each screen must
 * accept a menu item whose title only equals that text.
 */
package com.zenvilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zenvilin.stubs.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

	@Test
	public void surfImageOpensMenu() {
		// No Host setup runs here; this screen and the menu are built on their own.
		NaturalActivity main = Robolectric.buildActivity(NaturalActivity.class).setup().get();
		main.findViewById(R.id.imgsurf).performClick();
		assertEquals(MenuInfoActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void menuRowsOpenTheirScreensWithTheirProvince() {
		MenuInfoActivity menu = Robolectric.buildActivity(MenuInfoActivity.class).setup().get();
		assertOpens(menu, R.id.txtOlas, OlasInfoActivity.class, 1);
		// imageView5 is the one row here that must carry province 2.
		assertOpens(menu, R.id.imageView5, ProvinciaInfoActivity.class, 2);
		assertOpens(menu, R.id.imageView3, PoisTabActivity.class, 1);
	}

	@Test
	public void bottomBarMenusOpenLinksWavesMapAndHome() {
		MenuInfoActivity menu = Robolectric.buildActivity(MenuInfoActivity.class).setup().get();
		ListView noticias = contextMenu(menu, R.id.iconnews);
		assertEquals(2, noticias.getAdapter().getCount());
		assertEquals("Twitter", noticias.getAdapter().getItem(0).toString());
		assertEquals("Facebook", noticias.getAdapter().getItem(1).toString());
		// Tapping entry 0 must start a view intent on the Twitter address rather than an activity
		// of the app.
		shadowOf(noticias).performItemClick(0);
		Intent twitter = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, twitter.getAction());
		assertEquals("https://mobile.twitter.com/ExampleShop", twitter.getDataString());

		// OlasG must map to province 1 and OlasB to province 2, whatever order the menu lists them
		// in.
		selectWaves(menu, menu.getString(R.string.OlasG));
		assertStarted(menu, OlasInfoActivity.class, 1);
		selectWaves(menu, menu.getString(R.string.OlasB));
		assertStarted(menu, OlasInfoActivity.class, 2);

		menu.findViewById(R.id.iconmap).performClick();
		assertEquals(LocationMapActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		menu.findViewById(R.id.iconhome).performClick();
		assertEquals(NaturalActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	/** A waves entry is told by its text, whichever string carries it, on every screen that offers one. */
	@Test
	public void wavesEntryIsMatchedByItsText() throws Exception {
		Host.prepare();
		Host.splash();
		// Detail screens get the id as a long extra, the others as an int, and EscuelaActivity
		// gets it under idInfo instead.
		Activity[] pantallas = {
				Robolectric.buildActivity(DetalleOlasActivity.class, new Intent().putExtra("id", 1L)).setup().get(),
				Robolectric.buildActivity(DetallePuebloActivity.class, new Intent().putExtra("id", 1L)).setup().get(),
				Robolectric.buildActivity(DetalleEscuelaActivity.class, new Intent().putExtra("id", 1L)).setup().get(),
				Robolectric.buildActivity(DetalleAlojamientoActivity.class, new Intent().putExtra("id", 1L)).setup().get(),
				Robolectric.buildActivity(EscuelaActivity.class, new Intent().putExtra("idInfo", 1)).setup().get(),
				Robolectric.buildActivity(ProvinciaInfoActivity.class, new Intent().putExtra("id", 1)).setup().get(),
				Robolectric.buildActivity(PoisTabActivity.class, new Intent().putExtra("id", 1)).setup().get() };
		for (Activity pantalla : pantallas) {
			RoboMenuItem olas = new RoboMenuItem(R.id.iconwave);
			// new String gives a title equal to the resource text but not the same object, so a
			// screen comparing with == would fail here.
			olas.setTitle(new String(pantalla.getString(R.string.OlasB)));
			// The screen's simple name is the failure message, so a failing screen is named in the
			// report.
			assertTrue(pantalla.getClass().getSimpleName(), pantalla.onContextItemSelected(olas));
			assertStarted(pantalla, OlasInfoActivity.class, 2);
		}
	}

	/** Clicks a bar icon, which opens its context menu, and returns the menu's list. */
	private static ListView contextMenu(Activity activity, int icon) {
		activity.findViewById(icon).performClick();
		// The icon is expected to show its context menu as an AlertDialog; getLatestDialog returns
		// the one just shown.
		return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
	}

	private static void selectWaves(Activity activity, String titulo) {
		ListView olas = contextMenu(activity, R.id.iconwave);
		ListAdapter items = olas.getAdapter();
		for (int i = 0; i < items.getCount(); i++) {
			if (titulo.equals(items.getItem(i).toString())) {
				shadowOf(olas).performItemClick(i);
				return;
			}
		}
		// Reached only when no entry's text equals titulo.
		throw new AssertionError("no " + titulo + " in the waves menu");
	}

	private static void assertOpens(Activity activity, int view, Class<?> screen, int id) {
		activity.findViewById(view).performClick();
		assertStarted(activity, screen, id);
	}

	private static void assertStarted(Activity activity, Class<?> screen, int id) {
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		// A missing int extra reads as the default 0, which never equals the expected 1 or 2.
		assertEquals(id, started.getIntExtra("id", 0));
	}
}
