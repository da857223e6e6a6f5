/*
 * Shows one restaurant's name. onCreate reads the long "id" extra, passes it to the application
 * object's getRestaurantes and writes the returned nombre into the textNombre view of the shared
 * detallesimple layout.
 */
package com.zenvilin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zenvilin.beans.Restaurante;

/**
 * Detalle de un restaurante, encontrado por el extra long "id": muestra su nombre.
 */
public class DetalleRestauranteActivity extends Activity {
	private Aplicacion app;
	private Restaurante restaurante;
	private Long id;
	private TextView txtNombre;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detallesimple);
		// This cast throws ClassCastException unless the app's application class is Aplicacion.
		app = (Aplicacion) getApplication();

		txtNombre = (TextView) findViewById(R.id.textNombre);
		id = getIntent().getExtras().getLong("id");
		restaurante = app.getRestaurantes(id);
		txtNombre.setText(restaurante.getNombre());
	}
}
