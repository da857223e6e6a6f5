package com.zenvilin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvilin.R;
import com.zenvilin.beans.Taller;

import java.io.IOException;

/**
 * Fila de la lista de talleres: su nombre. El icono fijo lo pone el propio layout.
 */
public class TallerListItem extends LinearLayout {
	private TextView txtTaller;

	public TallerListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		txtTaller = (TextView) findViewById(R.id.txtTaller);
	}

	public void setTaller(Taller taller) throws IOException {
		txtTaller.setText(taller.getNombre());
	}
}
