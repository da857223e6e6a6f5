/*
 * Shows one Taller's name. The long "id" extra is handed to the application object's getTalleres,
 * and the nombre of the result fills the detallesimple layout's textNombre view.
 */
package com.zenvilin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zenvilin.beans.Taller;

/**
 * Detalle de un taller, encontrado por el extra long "id": muestra su nombre.
 */
public class DetalleTallerActivity extends Activity {
	private Aplicacion app;
	private Taller taller;
	private Long id;
	private TextView txtNombre;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detallesimple);
		app = (Aplicacion) getApplication();

		txtNombre = (TextView) findViewById(R.id.textNombre);
		// getExtras() returns null for an intent with no extras, so this line throws before any
		// lookup happens.
		id = getIntent().getExtras().getLong("id");
		taller = app.getTalleres(id);
		txtNombre.setText(taller.getNombre());
	}
}
