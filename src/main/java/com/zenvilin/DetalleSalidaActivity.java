/*
 * Shows one Salida's name. The "id" extra from the launching intent goes to the application
 * object's getSalidas, and the result's nombre fills textNombre in the detallesimple layout.
 */
package com.zenvilin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zenvilin.beans.Salida;

/**
 * Detalle de una salida, encontrada por el extra long "id": muestra su nombre.
 */
public class DetalleSalidaActivity extends Activity {
	private Aplicacion app;
	private Salida salida;
	private Long id;
	private TextView txtNombre;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detallesimple);
		app = (Aplicacion) getApplication();

		txtNombre = (TextView) findViewById(R.id.textNombre);
		// Bundle.getLong returns 0 when the key is absent, so a missing extra looks up id 0
		// instead of failing.
		id = getIntent().getExtras().getLong("id");
		salida = app.getSalidas(id);
		txtNombre.setText(salida.getNombre());
	}
}
