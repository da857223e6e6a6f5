/*
 * Shows one Surfshop's name. onCreate takes the long "id" extra, asks the application object's
 * getSurfshops for that id and puts the nombre into textNombre.
 */
package com.zenvilin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zenvilin.beans.Surfshop;

/**
 * Detalle de una tienda de surf, encontrada por el extra long "id": muestra su nombre.
 */
public class DetalleSurfshopActivity extends Activity {
	private Aplicacion app;
	private Surfshop surfshop;
	private Long id;
	private TextView txtNombre;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detallesimple);
		app = (Aplicacion) getApplication();

		txtNombre = (TextView) findViewById(R.id.textNombre);
		id = getIntent().getExtras().getLong("id");
		surfshop = app.getSurfshops(id);
		// If getSurfshops returns null for the id, this call throws NullPointerException inside
		// onCreate.
		txtNombre.setText(surfshop.getNombre());
	}
}
