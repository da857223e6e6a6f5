/*
 * Map overlay whose items all lead to one record. The constructor fixes the target id and tipo,
 * addOverlay feeds items that the base class reads back through size and createItem, and onTap
 * ignores which item was hit.
 */
package com.zenvilin.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;
import com.zenvilin.DetalleEscuelaActivity;
import com.zenvilin.DetalleOlasActivity;
import com.zenvilin.DetalleProvinciaActivity;
import com.zenvilin.DetallePuebloActivity;

import java.util.ArrayList;

/**
 * Pin de un registro en el mapa. Al pulsarlo abre el detalle del registro según su tipo
 * ("olas", "provincias", "pueblos" o "escuelas") con su id en el extra long "id".
 */
public class CustomItemizedOverlay extends ItemizedOverlay<OverlayItem> {
	private ArrayList<OverlayItem> mapOverlays = new ArrayList<OverlayItem>();
	private Context context;
	private Long id;
	private String tipo;

	public CustomItemizedOverlay(Drawable defaultMarker, Context context, Long id, String tipo) {
		// boundCenterBottom sets the marker bounds so its bottom centre sits on each item's point.
		super(boundCenterBottom(defaultMarker));
		this.context = context;
		this.id = id;
		this.tipo = tipo;
	}

	public void addOverlay(OverlayItem overlay) {
		mapOverlays.add(overlay);
		// populate must follow each add so the base class rereads size and createItem and knows
		// the new item.
		populate();
	}

	@Override
	protected OverlayItem createItem(int i) {
		return mapOverlays.get(i);
	}

	@Override
	public int size() {
		return mapOverlays.size();
	}

	@Override
	protected boolean onTap(int index) {
		Intent intent;
		if (tipo.equals("olas")) {
			intent = new Intent(context, DetalleOlasActivity.class);
		} else if (tipo.equals("provincias")) {
			intent = new Intent(context, DetalleProvinciaActivity.class);
		} else if (tipo.equals("pueblos")) {
			intent = new Intent(context, DetallePuebloActivity.class);
		} else {
			// Any other tipo, a misspelled one included, opens the school detail.
			intent = new Intent(context, DetalleEscuelaActivity.class);
		}
		// A null id throws NullPointerException here, before any activity starts.
		intent.putExtra("id", id.longValue());
		context.startActivity(intent);
		return true;
	}
}
