// Stand-in for the Google Maps add-on library (com.google.android.maps), a device library that
// can't be had on this host: only the members the app calls. It keeps the centre and zoom it is
// given; the pan ends at once.
package com.google.android.maps;

public class MapController {

	GeoPoint center;
	int zoom;

	public void animateTo(GeoPoint point, Runnable message) {
		center = point;
		message.run();
	}

	public int setZoom(int zoomLevel) {
		// Unlike the library, the level is not clamped to 1 to 21.
		zoom = zoomLevel;
		return zoom;
	}
}
