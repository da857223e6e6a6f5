// Stand-in for the Google Maps add-on library (com.google.android.maps), a device library that
// can't be had on this host: only the members the app calls.
package com.google.android.maps;

public class OverlayItem {

	private final GeoPoint point;

	/**
	 * Title and snippet are dropped, unlike the library.
	 */
	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
	}

	public GeoPoint getPoint() {
		return point;
	}
}
