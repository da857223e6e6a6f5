/*
 * Writes a bitmap into the app folder on external storage under the given name.
 */
package com.zenvilin.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.zenvilin.Aplicacion;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Guarda imágenes en la carpeta de la aplicación en la tarjeta (Aplicacion.extStorageDirectory).
 */
public class ImageHandler {
	private Context context;

	public ImageHandler(Context context) {
		this.context = context;
	}

	/**
	 * Escribe la imagen con el nombre dado, creando la carpeta si no existe. Los nombres .png se
	 * guardan en PNG y el resto en JPEG.
	 */
	public void saveImage(Bitmap bitmap, String name) throws IOException {
		File dir = new File(Aplicacion.extStorageDirectory);
		// An existing folder makes mkdirs return false, which is ignored.
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, name));
		// Case is ignored: a.PNG is saved as PNG, while a.jpg or a name with no extension is saved
		// as JPEG.
		Bitmap.CompressFormat format = name.toLowerCase().endsWith(".png")
				? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
		bitmap.compress(format, 100, out);
		out.close();
	}
}
