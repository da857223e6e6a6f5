// Stand-in for the Google Maps add-on library (com.google.android.maps), a device library that
// can't be had on this host: only the members the app calls. Nothing is drawn.
package com.google.android.maps;

public abstract class Overlay {
}
