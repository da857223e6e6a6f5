/*
 * List row view for a surf shop: after inflation it keeps its name view, and setSurfshop shows the
 * shop's name there.
 */
package com.zenvilin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvilin.R;
import com.zenvilin.beans.Surfshop;

import java.io.IOException;

/**
 * Fila de la lista de surfshops: su nombre. El icono fijo lo pone el propio layout.
 */
public class SurfshopListItem extends LinearLayout {
	private TextView txtSurfshop;

	public SurfshopListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		txtSurfshop = (TextView) findViewById(R.id.txtSurfshop);
	}

	public void setSurfshop(Surfshop surfshop) throws IOException {
		// Called before inflation finishes, this throws because txtSurfshop is still null.
		txtSurfshop.setText(surfshop.getNombre());
	}
}
