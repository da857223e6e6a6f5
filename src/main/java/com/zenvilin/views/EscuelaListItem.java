/*
 * List row view for a school. After inflation it holds its image and text views, and setEscuela
 * fills the name and loads the thumbnail from external storage.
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
import com.zenvilin.beans.Escuela;

import java.io.IOException;

/**
 * Fila de la lista de escuelas: miniatura y nombre. Es la raíz de su layout de ítem.
 */
public class EscuelaListItem extends LinearLayout {
	private ImageView imgEscuela;
	private TextView txtEscuela;

	public EscuelaListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		imgEscuela = (ImageView) findViewById(R.id.imgEscuela);
		txtEscuela = (TextView) findViewById(R.id.txtEscuela);
	}

	public void setEscuela(Escuela escuela) throws IOException {
		txtEscuela.setText(escuela.getNombre());
		// La miniatura se lee de la tarjeta, quitando los 46 caracteres del prefijo de la URL
		String imageName = escuela.getThumbimagen().substring(46);
		// Directory and name are joined with no separator added; a missing file decodes to null
		// and the image is left empty.
		Bitmap bMap = BitmapFactory.decodeFile(Aplicacion.extStorageDirectory + imageName);
		imgEscuela.setImageBitmap(bMap);
	}
}
