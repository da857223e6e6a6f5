/*
 * List row view for a tab: its icon and text views are found once inflation ends, and setTabs
 * fills both from a Tab bean.
 */
package com.zenvilin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvilin.R;
import com.zenvilin.beans.Tab;

import java.io.IOException;

/**
 * Fila de la lista de pestañas de turismo: icono y texto de la pestaña. Es la raíz de tabitem.
 */
public class TabListItem extends LinearLayout {
	private ImageView imgTab;
	private TextView txtTab;

	public TabListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		imgTab = (ImageView) findViewById(R.id.imgTab);
		txtTab = (TextView) findViewById(R.id.txtTab);
	}

	public void setTabs(Tab tab) throws IOException {
		// getIcon is passed as a drawable resource id and loaded at once.
		imgTab.setImageResource(tab.getIcon());
		txtTab.setText(tab.getNombre());
	}
}
