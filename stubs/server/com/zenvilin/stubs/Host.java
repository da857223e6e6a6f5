// Host stand-in for the start and the tests, under Robolectric: the data stand-in in front of the
// code's URLs, the device's external storage at /sdcard (marked mounted, so Environment's path and
// the code's literal /sdcard meet), and a run of the real splash up to the screen it opens.
package com.zenvilin.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.zenvilin.NaturalSplashActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

public class Host {

	/** Starts the data stand-in, puts external storage at /sdcard, mounted, and drops natural/fecha.txt so the splash downloads. */
	public static void prepare() throws IOException {
		DataServer.start();
		new File("/sdcard").mkdirs();
		ShadowEnvironment.setExternalStorageDirectory(Paths.get("/sdcard"));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		new File("/sdcard/natural/fecha.txt").delete();
	}

	/**
	 * Launches the splash and runs the main looper until the splash has started its next screen
	 * (its tasks work on real threads and it starts that screen from its own thread after 3 s).
	 * Returns the intent it started.
	 */
	public static Intent splash() throws InterruptedException {
		return opened(Robolectric.buildActivity(NaturalSplashActivity.class).setup().get());
	}

	/** Runs the main looper until the given, resumed splash has started its next screen; returns that intent. */
	public static Intent opened(Activity splash) throws InterruptedException {
		long fin = System.currentTimeMillis() + 60000;
		Intent next;
		while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
			if (System.currentTimeMillis() > fin) {
				throw new AssertionError("the splash opened no screen within 60 s");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		return next;
	}
}
