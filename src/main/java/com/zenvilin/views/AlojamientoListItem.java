/*
 * List row view for a lodging: it finds its name text view once inflation ends and fills it from
 * the bean on each setAlojamiento.
 */
package com.zenvilin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvilin.R;
import com.zenvilin.beans.Alojamiento;

/**
 * Fila de la lista de alojamientos: su nombre. El icono fijo lo pone el propio layout.
 */
public class AlojamientoListItem extends LinearLayout {
	private TextView txtAlojamiento;

	public AlojamientoListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		txtAlojamiento = (TextView) findViewById(R.id.txtAlojamiento);
	}

	public void setAlojamiento(Alojamiento alojamiento) {
		// Calling this before onFinishInflate has run leaves txtAlojamiento null and throws.
		txtAlojamiento.setText(alojamiento.getNombre());
	}
}
