// Stand-in for the Google Maps add-on library (com.google.android.maps), a device library that
// can't be had on this host: only the members the app calls.
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {

	protected abstract boolean isRouteDisplayed();
}
