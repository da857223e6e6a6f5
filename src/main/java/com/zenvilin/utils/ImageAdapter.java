/*
 * Gallery adapter over a list of bitmaps held by reference, so the caller's list decides count and
 * content.
 */
package com.zenvilin.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Muestra cada imagen de la lista en una ImageView de la galería.
 */
public class ImageAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<Bitmap> images;

	public ImageAdapter(Context context, ArrayList<Bitmap> images) {
		this.context = context;
		this.images = images;
	}

	public int getCount() {
		return images.size();
	}

	public Bitmap getItem(int position) {
		return images.get(position);
	}

	public long getItemId(int position) {
		// Ids are just positions, so they change if the list is reordered.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused; every call builds a new ImageView.
		ImageView imageView = new ImageView(context);
		imageView.setImageBitmap(images.get(position));
		return imageView;
	}
}
