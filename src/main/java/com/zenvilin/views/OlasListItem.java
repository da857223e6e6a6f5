/*
 * List row view for a wave spot. onFinishInflate caches its image and name views, and setOlas sets
 * the name and decodes the thumbnail file from external storage.
 */
package com.zenvilin.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvilin.Aplicacion;
import com.zenvilin.R;
import com.zenvilin.beans.Olas;

import java.io.IOException;

/**
 * Fila de la lista de olas: miniatura y nombre. Es la raíz de su layout de ítem.
 */
public class OlasListItem extends LinearLayout {
	private ImageView imgOlas;
	private TextView txtNombre;

	public OlasListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		imgOlas = (ImageView) findViewById(R.id.imgOlas);
		txtNombre = (TextView) findViewById(R.id.txtNombre);
	}

	public void setOlas(Olas olas) throws IOException {
		txtNombre.setText(olas.getNombre());
		// La miniatura se lee de la tarjeta, quitando los 46 caracteres del prefijo de la URL
		String imageName = olas.getThumbimagen().substring(46);
		// Decoding runs synchronously inside this call; a missing file yields null, which clears
		// the image.
		Bitmap bMap = BitmapFactory.decodeFile(Aplicacion.extStorageDirectory + imageName);
		imgOlas.setImageBitmap(bMap);
	}
}
