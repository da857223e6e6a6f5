/*
 * List row view for an outing: the name view is cached when inflation ends, and setSalida writes
 * the bean's name into it.
 */
package com.zenvilin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvilin.R;
import com.zenvilin.beans.Salida;

import java.io.IOException;

/**
 * Fila de la lista de salidas: su nombre. El icono fijo lo pone el propio layout.
 */
public class SalidaListItem extends LinearLayout {
	private TextView txtSalida;

	public SalidaListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		txtSalida = (TextView) findViewById(R.id.txtSalida);
	}

	public void setSalida(Salida salida) throws IOException {
		// Needs onFinishInflate to have run first; otherwise txtSalida is null.
		txtSalida.setText(salida.getNombre());
	}
}
