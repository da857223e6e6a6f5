/*
 * List row view for a restaurant: onFinishInflate finds the name view, and setRestaurante copies
 * the bean's name into it.
 */
package com.zenvilin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvilin.R;
import com.zenvilin.beans.Restaurante;

import java.io.IOException;

/**
 * Fila de la lista de restaurantes: su nombre. El icono fijo lo pone el propio layout.
 */
public class RestauranteListItem extends LinearLayout {
	private TextView txtRestaurante;

	public RestauranteListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		txtRestaurante = (TextView) findViewById(R.id.txtRestaurante);
	}

	public void setRestaurante(Restaurante restaurante) throws IOException {
		// Only the name is bound; setRestaurante must come after inflation, or txtRestaurante is
		// still null.
		txtRestaurante.setText(restaurante.getNombre());
	}
}
