/*
 * Downloads one image off the UI thread and reports each stage to a responder. imageLoading is
 * called before the work, then either imageLoaded or imageLoadCancelled.
 */
package com.zenvilin.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Carga en segundo plano la imagen de la URL dada y avisa al responder antes de la carga, con su
 * resultado (null si no se puede cargar) y al cancelarse.
 */
public class LoadImageAsyncTask extends AsyncTask<String, Void, Bitmap> {

	public interface LoadImageAsyncTaskResponder {
		public void imageLoading();
		public void imageLoaded(Bitmap bitmap);
		public void imageLoadCancelled();
	}

	private LoadImageAsyncTaskResponder responder;

	public LoadImageAsyncTask(LoadImageAsyncTaskResponder responder) {
		this.responder = responder;
	}

	@Override
	protected void onPreExecute() {
		responder.imageLoading();
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		try {
			// Only params[0] is read; any further arguments are ignored.
			InputStream in = new URL(params[0]).openStream();
			// decodeStream returns null for data it cannot decode, so the responder can get null
			// without any exception.
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (IOException e) {
			// Una ruta que no es URL, como "/sdcard/natural/...", también acaba aquí
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		responder.imageLoaded(bitmap);
	}

	@Override
	protected void onCancelled() {
		// AsyncTask calls this instead of onPostExecute after cancel, so a cancelled load never
		// reaches imageLoaded.
		responder.imageLoadCancelled();
	}
}
