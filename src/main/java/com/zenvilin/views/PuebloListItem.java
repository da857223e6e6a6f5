/*
 * List row view for a town. The image and name views are looked up once inflation finishes, and
 * setPueblo shows the name with a thumbnail read from external storage.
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
import com.zenvilin.beans.Pueblo;

/**
 * Fila de la lista de pueblos: miniatura y nombre. Es la raíz de su layout de ítem.
 */
public class PuebloListItem extends LinearLayout {
	private ImageView imgPueblo;
	private TextView txtPueblo;

	public PuebloListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		imgPueblo = (ImageView) findViewById(R.id.imgPueblo);
		txtPueblo = (TextView) findViewById(R.id.txtPueblo);
	}

	public void setPueblo(Pueblo pueblo) {
		txtPueblo.setText(pueblo.getNombre());
		// La miniatura se lee de la tarjeta, quitando los 46 caracteres del prefijo de la URL
		String imageName = pueblo.getThumbimagen().substring(46);
		// No separator is inserted between directory and name, and a file that cannot be decoded
		// sets a null bitmap.
		Bitmap bMap = BitmapFactory.decodeFile(Aplicacion.extStorageDirectory + imageName);
		imgPueblo.setImageBitmap(bMap);
	}
}
