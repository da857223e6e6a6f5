/*
 * Runs the startup chain, in this order: onResume picks nine feed addresses by language, and, if a
 * network is available, GetData runs. GetData re-parses the feeds into the list fields, downloads
 * and unzips the image archive, and stamps today's date, but at most once per calendar day.
 * Inputbd then upserts every list into its SQLite table by id. Its onPostExecute loads all tables
 * into the shared Aplicacion and, after a three second pause, starts NaturalActivity. The list
 * fields are the hand-off between the two tasks, so Inputbd is only ever started after GetData
 * finishes, or directly when offline.
 */
package com.zenvilin;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Window;
import android.widget.ProgressBar;

import com.zenvilin.beans.Alojamiento;
import com.zenvilin.beans.Escuela;
import com.zenvilin.beans.NaturalSqlLiteHelper;
import com.zenvilin.beans.Olas;
import com.zenvilin.beans.Provincia;
import com.zenvilin.beans.Pueblo;
import com.zenvilin.beans.Restaurante;
import com.zenvilin.beans.Salida;
import com.zenvilin.beans.Surfshop;
import com.zenvilin.beans.Taller;
import com.zenvilin.files.AlojamientoParser;
import com.zenvilin.files.Decompress;
import com.zenvilin.files.DownloadFiles;
import com.zenvilin.files.EscuelaParser;
import com.zenvilin.files.OlaParser;
import com.zenvilin.files.ProvinciaParser;
import com.zenvilin.files.PuebloParser;
import com.zenvilin.files.RestauranteParser;
import com.zenvilin.files.SalidaParser;
import com.zenvilin.files.SurfshopParser;
import com.zenvilin.files.TallerParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 
 * Clase principal y primera en iniciarse, recoge un xml en internet y su archivo de imagenes zip, escribe los datos en sqllite, descomprime el zip, guarda las imagenes en carpetas, carga el sqllite sobre clases de manera global, llama al splash y inicia la aplicacion principal.
 * 
 */
public class NaturalSplashActivity extends Activity {
	/**
	 * Created in onCreate; Inputbd opens its writable database through it on every run.
	 */
	NaturalSqlLiteHelper helper;
	/**
	 * Opened at the start of Inputbd.doInBackground and closed at its end, so it is only valid
	 * inside that method.
	 */
	private SQLiteDatabase db;
	/**
	 * Loop index shared by all nine loops in Inputbd; each loop resets it to 0 before use.
	 */
	private int i;
	/**
	 * The application object that saves the unzipped images and holds the data loaded from SQLite
	 * for the other screens.
	 */
	private Aplicacion app;
	private Context context;
	/**
	 * The nine lists are written by GetData on its worker thread and read by Inputbd on its own;
	 * because Inputbd is launched from GetData.onPostExecute, every write happens before any read.
	 */
	private List<Provincia> provincias;
	private List<Pueblo> pueblos;
	private List<Olas> olas;
	private List<Escuela> escuelas;
	private List<Surfshop> surfshops;
	private List<Taller> talleres;
	private List<Restaurante> restaurantes;
	private List<Alojamiento> alojamientos;
	private List<Salida> salidas;
	private ProgressBar pbar;
	/**
	 * False from onCreate until Inputbd has loaded every table into app.
	 */
	private Boolean loaded;
	/**
	 * Set at the start of GetData and appended to the archive name, so the zip path changes with
	 * the calendar year.
	 */
	private int mYear;
	
	private Boolean disponible = false;
	Integer progress;
	
	/**
	* Con un Calendar.getInstance() obtenemos la fecha actual, asignando el año actual a la variable mYear.
	*/
	
	private void actualizarFechaActual()
    {
		// Uses the device's default time zone, the same one escribirFecha and GetData use for
		// their date strings.
		Calendar calendario = Calendar.getInstance();    
	    mYear = calendario.get(Calendar.YEAR);
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;        
        // Must come before setContentView; Android rejects window feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.naturalsplash);
        pbar= (ProgressBar)findViewById(R.id.progressBar);
        // The cast succeeds only when the running application object is an Aplicacion.
        app = (Aplicacion)this.getApplication();
        helper = new NaturalSqlLiteHelper(this);
        loaded = false;		      
	}
	
		/**
		 * Overwrites natural/fecha.txt on external storage with today's date as dd/MM/yyyy.
		 * GetData calls it only after every download and unzip step succeeded, so any failure
		 * leaves the old date and the refresh is retried on the next launch.
		 */
		public void escribirFecha()
		{
			String path = Environment.getExternalStorageDirectory() + "/natural/fecha.txt";				
	        File file = new File(path);
			
			// Crea el fichero si no existe
	        try {
				// createNewFile returns false when the file already exists, which is the normal
				// case after the first run; the directory natural must already exist, or both this
				// call and the FileWriter below fail and only print their exceptions.
				if (file.createNewFile())
					Log.v("ACTUALIZADO", "El fichero se ha creado correctamente");
				else
					Log.v("ACTUALIZADO", "No ha podido ser creado el fichero");
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			FileWriter fichero = null;
			// This pattern must stay identical to the one in GetData, since the two strings are
			// compared with equals; any difference would force a full refresh on every launch.
			SimpleDateFormat sf= new SimpleDateFormat("dd/MM/yyyy");
			Calendar calendari=Calendar.getInstance();
			String fecha = sf.format(calendari.getTime());
			try
			{
				// FileWriter without the append flag truncates the file, so it always holds
				// exactly one date.
				fichero = new FileWriter(path);				
		        PrintWriter pw = new PrintWriter(fichero);
	            // No line terminator is written; leerFecha reads the whole date back with a single
	            // readLine.
	            pw.write(fecha);
			} catch (Exception e) {
	               e.printStackTrace();
		    } finally {
	               // Cierra el fichero
	           try {
	               if (null != fichero)
	                  fichero.close();
	           } catch (Exception e2) {
	              e2.printStackTrace();
	           }
		    }
		}		
		
		/**
		 * Asynctask para obtener y procesar la información en Internet.
		 */
		
		private class GetData extends AsyncTask<String, Void, Void> {
			/**
			 * Expects exactly nine URLs, in the order onResume passes them: olas, provincias,
			 * pueblos, escuelas, surfshops, talleres, restaurantes, alojamientos, salidas.
			 */
			@Override
		    protected Void doInBackground(String... urls) {
				// Refreshes mYear here so the archive name below uses the current year.
				actualizarFechaActual();
				try
				{		
					// Returns an empty string when fecha.txt does not exist, and readLine's result
					// otherwise; neither an empty string nor null equals a formatted date, so a
					// first run always refreshes.
					String fecha = leerFecha(); 	
					SimpleDateFormat sf= new SimpleDateFormat("dd/MM/yyyy");
					Calendar calendari=Calendar.getInstance();
					// Refresh at most once per day: if the file holds yesterday's date the strings
					// differ and everything is refetched, while a second launch on the same day
					// logs FALSE and leaves the lists untouched.
					if (!sf.format(calendari.getTime()).equals(fecha))
					{
						// Each parser takes its URL by position; changing the argument order in
						// onResume would feed, for example, province XML to the wave parser.
						OlaParser olaparser = new OlaParser(urls[0]);
						olas = olaparser.parse();
						ProvinciaParser provinciaparser = new ProvinciaParser(urls[1]);
						provincias = provinciaparser.parse();
						PuebloParser puebloparser = new PuebloParser(urls[2]);
						pueblos = puebloparser.parse();
						EscuelaParser escuelaparser = new EscuelaParser(urls[3]);
						escuelas = escuelaparser.parse();
						SurfshopParser surfshopparser = new SurfshopParser(urls[4]);
						surfshops = surfshopparser.parse();
						TallerParser tallerparser = new TallerParser(urls[5]);
						talleres = tallerparser.parse();
						RestauranteParser restauranteparser = new RestauranteParser(urls[6]);
						restaurantes = restauranteparser.parse();
						AlojamientoParser alojamientoparser = new AlojamientoParser(urls[7]);
						alojamientos = alojamientoparser.parse();
						SalidaParser salidaparser = new SalidaParser(urls[8]);
						salidas = salidaparser.parse();
						
						// Called with no address; the unzip below looks for the archive at the
						// external storage root under the name built from mYear.
						DownloadFiles download = new DownloadFiles();
						download.DownloadFromUrl();	
						
						String zipFile = Environment.getExternalStorageDirectory() + "/data_sea_forecast_ds_" + mYear + ".zip";
						String unzipLocation = Environment.getExternalStorageDirectory() + "/unzipped/";
						// Extracts into the unzipped folder, which app.guardarImages then
						// processes, so the unzip must finish first.
						Decompress de = new Decompress(zipFile, unzipLocation);
						de.unzip();
						app.guardarImages();
						Log.v("ACTUALIZADO","CAMBIAR FECHA xml ");
						// Reached only when every earlier step in the block succeeded, which marks
						// today as done.
						escribirFecha();
					}
					else{
						Log.v("ACTUALIZADO","FALSE ");
					}
				}
			    catch(Exception ex2)
			    {
			    	// Any failure here skips the remaining parsing, the image steps and the date
			    	// write, yet onPostExecute still runs and starts Inputbd.
			    	ex2.printStackTrace();
			    }  
		        return null;
		    }
			
			@Override
			protected void onPostExecute(Void v) {
				// Started here, on the UI thread after doInBackground returns, so the list fields
				// are already assigned when Inputbd reads them.
				AsyncTask<String, Void, String> taskbd = new Inputbd();
				taskbd.execute("ok");
			}
		}
		
		/**
		 * 
		 * Lee la fecha de la ultima actualizacion guardada en el archivo fecha.txt.
		 * 
		 * @return String con la fecha del archivo(fecha.txt)
		 */
		
		public String leerFecha()
		{
			// Reads the first line of natural/fecha.txt, the date last written by escribirFecha;
			// returns an empty string when the file is missing or reading fails.
			FileReader fr = null;
			String linea = "";
			String path = Environment.getExternalStorageDirectory() + "/natural/fecha.txt";	
			try
			{
				File archivo = new File (path);
				if (archivo.exists())
				{
					fr = new FileReader (archivo);
					BufferedReader br = new BufferedReader(fr);
					linea = br.readLine();
				}
			} 
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				try
				{
					if (null != fr)
					{				        
						fr.close();	
					}	
				}
				catch (Exception e2)
				{ 
					e2.printStackTrace();
				}
			}
			return linea;
		}
		
		/**
		 * 
		 * Inserta o actualiza en base de datos las listas de beans descargadas, cada una en su tabla correspondiente.
		 * 
		 */
		
		
	    private class Inputbd extends AsyncTask<String, Void, String> {
	        /**
	         * Upserts every list into its table using one pattern per entity: build ContentValues
	         * from the getters, count existing rows with that id, then insert when the count is 0
	         * or update otherwise. The whole body shares one try, so an exception in any table
	         * stops the remaining tables, but db is still closed.
	         */
	        @Override
			protected String doInBackground(String... listas) { 
				db=helper.getWritableDatabase(); 
				try {
					// For example, an ola with id 7 not yet stored gives a count of 0 and is
					// inserted; on the next refresh the count is 1 and the same row is overwritten
					// with the new values.
					if(olas.size()>0){
				        for (i = 0; i < olas.size(); i++) {
				        	Olas ola = olas.get(i);
				            ContentValues values = new ContentValues();
				            values.put("id", ola.getId());
				            values.put("typeid", ola.getTypeid());
				            values.put("nombre", ola.getNombre());
				            values.put("spot", ola.getSpot());
				            values.put("lugar", ola.getLugar());
				            values.put("locales", ola.getLocales());
				            values.put("tipo", ola.getTipo());
				            values.put("fondo", ola.getFondo());
				            values.put("marea", ola.getMarea());
				            values.put("viento", ola.getViento());
				            values.put("swell", ola.getSwell());
				            values.put("agua", ola.getAgua());
				            values.put("valoracion", ola.getValoracion());
				            values.put("imagen", ola.getImagen());
				            values.put("thumbimagen", ola.getThumbimagen());
				            values.put("localidad", ola.getLocalidad());
				            values.put("provincia", ola.getProvincia());
				            values.put("webtiempo", ola.getWebTiempo());
				            values.put("webswell", ola.getWebSwell());
				            values.put("webcam", ola.getWebCam());
				            values.put("latitud", ola.getLatitud());
				            values.put("longitud", ola.getLongitud());
				            
				            Integer total=0;
				            String where = "id = ?";
				            String[] whereArgs = new String[] { String.valueOf(ola.getId()) };
				            // COUNT(*) with no grouping always yields exactly one row, so the loop
				            // below reads that single value into total.
				            Cursor olasCursor = db.query("olas", new String[] {"COUNT(*)"}, where, whereArgs,
						    null, null, null);
						    olasCursor.moveToFirst();
						    if (!olasCursor.isAfterLast()) {
						       do {
						           total = olasCursor.getInt(0);
						       } while (olasCursor.moveToNext());
						    }
						    if(total==0){
						    	 db.insert("olas", null, values);
						    }
						    else{
						    	// Uses the same where clause and id argument as the count, so only
						    	// the row with this id changes.
						    	db.update("olas", values, where, whereArgs);
						    }
						    // Closed once per element, so no cursor stays open across iterations.
						    olasCursor.close();
				        }
					}
					
					
					if(provincias.size()>0){
				        for (i = 0; i < provincias.size(); i++) {
				        	Provincia provincia = provincias.get(i);

				            ContentValues values = new ContentValues();
				            values.put("id", provincia.getId());
				            values.put("typeid", provincia.getTypeid());
				            values.put("nombre", provincia.getNombre());
				            values.put("descripcion1", provincia.getDescripcion1());
				            values.put("descripcion2", provincia.getDescripcion2());
				            values.put("descripcion3", provincia.getDescripcion3());
				            values.put("descripcion4", provincia.getDescripcion4());
				            values.put("descripcion5", provincia.getDescripcion5());
				            values.put("web", provincia.getWeb());
				            values.put("imagen1", provincia.getImagen1());
				            values.put("imagen2", provincia.getImagen2());
				            values.put("imagen3", provincia.getImagen3());
				            values.put("imagen4", provincia.getImagen4());
				            values.put("imagen5", provincia.getImagen5());
				            values.put("thumbimagen", provincia.getThumbimagen());
				            values.put("latitud", provincia.getLatitud());
				            values.put("longitud", provincia.getLongitud());
				            
				            Integer total=0;
				            String where = "id = ?";
				            String[] whereArgs = new String[] { String.valueOf(provincia.getId()) };
				            // This table is named provincia in the singular, unlike the list
				            // field.
				            Cursor provinciasCursor = db.query("provincia", new String[] {"COUNT(*)"}, where, whereArgs,
						    null, null, null);
						    provinciasCursor.moveToFirst();
						    if (!provinciasCursor.isAfterLast()) {
						       do {
						           total = provinciasCursor.getInt(0);
						       } while (provinciasCursor.moveToNext());
						    }
						    if(total==0){
						    	 db.insert("provincia", null, values);
						    }
						    else{
						    	db.update("provincia", values, where, whereArgs);
						    }
						    provinciasCursor.close();
				        }
					}
			        
					
					if(pueblos.size()>0){
				        for (i = 0; i < pueblos.size(); i++) {
				        	Pueblo pueblo = pueblos.get(i);

				            ContentValues values = new ContentValues();
				            values.put("id", pueblo.getId());
				            values.put("typeid", pueblo.getTypeid());
				            values.put("nombre", pueblo.getNombre());
				            values.put("descripcion", pueblo.getDescripcion());
				            values.put("web", pueblo.getWeb());
				            values.put("web2", pueblo.getWeb2());
				            values.put("email", pueblo.getEmail());
				            values.put("direccion", pueblo.getDireccion());
				            values.put("telefono", pueblo.getTelefono());
				            values.put("patron", pueblo.getPatron());
				            values.put("distancia1", pueblo.getDistancia1());
				            values.put("distancia2", pueblo.getDistancia2());
				            values.put("distancia3", pueblo.getDistancia3());
				            values.put("distancia4", pueblo.getDistancia4());
				            values.put("distancia5", pueblo.getDistancia5());
				            values.put("moverte1", pueblo.getMoverte1());
				            values.put("moverte2", pueblo.getMoverte2());
				            values.put("moverte3", pueblo.getMoverte3());
				            values.put("imagen1", pueblo.getImagen1());
				            values.put("imagen2", pueblo.getImagen2());
				            values.put("imagen3", pueblo.getImagen3());
				            values.put("imagen4", pueblo.getImagen4());
				            values.put("imagen5", pueblo.getImagen5());
				            values.put("thumbimagen", pueblo.getThumbimagen());
				            values.put("latitud", pueblo.getLatitud());
				            values.put("longitud", pueblo.getLongitud());
				            
				            Integer total=0;
				            String where = "id = ?";
				            String[] whereArgs = new String[] { String.valueOf(pueblo.getId()) };
				            // The table name is pueblo in the singular.
				            Cursor pueblosCursor = db.query("pueblo", new String[] {"COUNT(*)"}, where, whereArgs,
						    null, null, null);
				            pueblosCursor.moveToFirst();
						    if (!pueblosCursor.isAfterLast()) {
						       do {
						           total = pueblosCursor.getInt(0);
						       } while (pueblosCursor.moveToNext());
						    }
						    if(total==0){
						    	 db.insert("pueblo", null, values);
						    }
						    else{
						    	db.update("pueblo", values, where, whereArgs);
						    }
				            pueblosCursor.close();
				        }
					}
			        
					
					if(escuelas.size()>0){
				        for (i = 0; i < escuelas.size(); i++) {
				        	Escuela escuela = escuelas.get(i);

				            ContentValues values = new ContentValues();
				            values.put("id", escuela.getId());
				            values.put("typeid", escuela.getTypeid());
				            values.put("nombre", escuela.getNombre());
				            values.put("descripcion", escuela.getDescripcion());
				            values.put("direccion", escuela.getDireccion());
				            values.put("localidad", escuela.getLocalidad());
				            values.put("web", escuela.getWeb());
				            values.put("info1", escuela.getInfo1());
				            values.put("telefono1", escuela.getTelefono1());
				            values.put("email1", escuela.getEmail1());
				            values.put("info2", escuela.getInfo2());
				            values.put("telefono2", escuela.getTelefono2());
				            values.put("email2", escuela.getEmail2());
				            values.put("info3", escuela.getInfo3());
				            values.put("telefono3", escuela.getTelefono3());
				            values.put("email3", escuela.getEmail3());
				            values.put("imagen", escuela.getImagen());
				            values.put("thumbimagen", escuela.getThumbimagen());
				            values.put("latitud", escuela.getLatitud());
				            values.put("longitud", escuela.getLongitud());
				            
				            Integer total=0;
				            String where = "id = ?";
				            String[] whereArgs = new String[] { String.valueOf(escuela.getId()) };
				            // The table name is escuela in the singular.
				            Cursor escuelasCursor = db.query("escuela", new String[] {"COUNT(*)"}, where, whereArgs,
						    null, null, null);
				            escuelasCursor.moveToFirst();
						    if (!escuelasCursor.isAfterLast()) {
						       do {
						           total = escuelasCursor.getInt(0);
						       } while (escuelasCursor.moveToNext());
						    }
						    if(total==0){
						    	 db.insert("escuela", null, values);
						    }
						    else{
						    	db.update("escuela", values, where, whereArgs);
						    }
						    escuelasCursor.close();
				        }
					}
			        
					if(surfshops.size()>0){
				        for (i = 0; i < surfshops.size(); i++) {
				        	Surfshop surfshop = surfshops.get(i);

				            ContentValues values = new ContentValues();
				            // Only id and nombre are written for surfshops; an update leaves any
				            // other columns of the row unchanged.
				            values.put("id", surfshop.getId());
				            values.put("nombre", surfshop.getNombre());
				            
				            Integer total=0;
				            String where = "id = ?";
				            String[] whereArgs = new String[] { String.valueOf(surfshop.getId()) };
				            Cursor surfshopsCursor = db.query("surfshop", new String[] {"COUNT(*)"}, where, whereArgs,
						    null, null, null);
				            surfshopsCursor.moveToFirst();
						    if (!surfshopsCursor.isAfterLast()) {
						       do {
						           total = surfshopsCursor.getInt(0);
						       } while (surfshopsCursor.moveToNext());
						    }
						    if(total==0){
						    	 db.insert("surfshop", null, values);
						    }
						    else{
						    	db.update("surfshop", values, where, whereArgs);
						    }
						    surfshopsCursor.close();
				        }
					}
			        
					if(talleres.size()>0){
				        for (i = 0; i < talleres.size(); i++) {
				        	Taller taller = talleres.get(i);

				            ContentValues values = new ContentValues();
				            // As with surfshops, only id and nombre are stored for talleres.
				            values.put("id", taller.getId());
				            values.put("nombre", taller.getNombre());
				            
				            Integer total=0;
				            String where = "id = ?";
				            String[] whereArgs = new String[] { String.valueOf(taller.getId()) };
				            Cursor talleresCursor = db.query("taller", new String[] {"COUNT(*)"}, where, whereArgs,
						    null, null, null);
				            talleresCursor.moveToFirst();
						    if (!talleresCursor.isAfterLast()) {
						       do {
						           total = talleresCursor.getInt(0);
						       } while (talleresCursor.moveToNext());
						    }
						    if(total==0){
						    	 db.insert("taller", null, values);
						    }
						    else{
						    	db.update("taller", values, where, whereArgs);
						    }
						    talleresCursor.close();
				        }
					}
			        
					
					if(restaurantes.size()>0){
				        for (i = 0; i < restaurantes.size(); i++) {
				        	Restaurante restaurante = restaurantes.get(i);

				            ContentValues values = new ContentValues();
				            // Restaurants likewise store only id and nombre.
				            values.put("id", restaurante.getId());
				            values.put("nombre", restaurante.getNombre());
				            
				            Integer total=0;
				            String where = "id = ?";
				            String[] whereArgs = new String[] { String.valueOf(restaurante.getId()) };
				            Cursor restaurantesCursor = db.query("restaurante", new String[] {"COUNT(*)"}, where, whereArgs,
						    null, null, null);
				            restaurantesCursor.moveToFirst();
						    if (!restaurantesCursor.isAfterLast()) {
						       do {
						           total = restaurantesCursor.getInt(0);
						       } while (restaurantesCursor.moveToNext());
						    }
						    if(total==0){
						    	 db.insert("restaurante", null, values);
						    }
						    else{
						    	db.update("restaurante", values, where, whereArgs);
						    }
						    restaurantesCursor.close();
				        }
					}
			        
					
					if(alojamientos.size()>0){
				        for (i = 0; i < alojamientos.size(); i++) {
				        	Alojamiento alojamiento = alojamientos.get(i);

				            ContentValues values = new ContentValues();
				            values.put("id", alojamiento.getId());
				            // Stores the provincia id the lodging belongs to, next to its own id.
				            values.put("idprovincia", alojamiento.getIdProvincia());
				            values.put("nombre", alojamiento.getNombre());
				            values.put("descripcion", alojamiento.getDescripcion());
				            values.put("direccion", alojamiento.getDireccion());
				            values.put("telefono", alojamiento.getTelefono());
				            values.put("categoria", alojamiento.getCategoria());
				            values.put("tarifas", alojamiento.getTarifas());
				            values.put("habitaciones", alojamiento.getHabitaciones());
				            values.put("web", alojamiento.getWeb());
				            values.put("email", alojamiento.getEmail());
				            
				            Integer total=0;
				            String where = "id = ?";
				            String[] whereArgs = new String[] { String.valueOf(alojamiento.getId()) };
				            Cursor alojamientosCursor = db.query("alojamiento", new String[] {"COUNT(*)"}, where, whereArgs,
						    null, null, null);
				            alojamientosCursor.moveToFirst();
						    if (!alojamientosCursor.isAfterLast()) {
						       do {
						           total = alojamientosCursor.getInt(0);
						       } while (alojamientosCursor.moveToNext());
						    }
						    if(total==0){
						    	 db.insert("alojamiento", null, values);
						    }
						    else{
						    	db.update("alojamiento", values, where, whereArgs);
						    }
						    alojamientosCursor.close();
				        }
					}
			        
					
					if(salidas.size()>0){
				        for (i = 0; i < salidas.size(); i++) {
				        	Salida salida = salidas.get(i);

				            ContentValues values = new ContentValues();
				            // Salidas store only id and nombre.
				            values.put("id", salida.getId());
				            values.put("nombre", salida.getNombre());
				            
				            Integer total=0;
				            String where = "id = ?";
				            String[] whereArgs = new String[] { String.valueOf(salida.getId()) };
				            Cursor salidasCursor = db.query("salida", new String[] {"COUNT(*)"}, where, whereArgs,
						    null, null, null);
				            salidasCursor.moveToFirst();
						    if (!salidasCursor.isAfterLast()) {
						       do {
						           total = salidasCursor.getInt(0);
						       } while (salidasCursor.moveToNext());
						    }
						    if(total==0){
						    	 db.insert("salida", null, values);
						    }
						    else{
						    	db.update("salida", values, where, whereArgs);
						    }
						    salidasCursor.close();
				        }
					}
			        
				} catch (Exception ex2) {
					ex2.printStackTrace();
				}		    	 
		    	// Runs whether or not the try block failed.
		    	db.close();		        
		        // onPostExecute ignores this value; reaching it is what matters.
		        return "ok";
	        }
	        
	        @Override
			protected void onPostExecute(String s) {   
				// Runs on the UI thread and reloads every entity from SQLite into app, whether or
				// not this launch downloaded anything; loadTabs comes last, after all the entity
				// loads.
				app.loadProvincias();
				app.loadPueblos();
	    		app.loadOlas();
	    		app.loadEscuelas();
	    		app.loadSurfshops();
	    		app.loadTalleres();
	    		app.loadRestaurantes();
	    		app.loadAlojamientos();
	    		app.loadSalidas();
				app.loadTabs();
	    		loaded=true;
	    		// The pause runs on its own thread so the UI thread keeps drawing the splash
	    		// screen during the three seconds.
	    		Thread splashThread = new Thread() {
	    			@Override
	    			public void run() {
	    				try {
	    					// Splash screen pause time
	    					Thread.sleep(3000L);
	    				}
	    				catch (InterruptedException e) {
	    					e.printStackTrace();
	    				}
	    				Intent i = new Intent();
	    				// The target is named by package and fully qualified class name instead of
	    				// by class literal.
	    				i.setClassName("com.zenvilin", "com.zenvilin.NaturalActivity");
	    				startActivity(i);
	    				// Ends the splash activity, so pressing back from NaturalActivity does not
	    				// return to it.
	    				finish();
	    			}
	    		};
	    		splashThread.start();
	    	}
	    }
	    /**
		 * Comprueba si hay conexion wifi o movil disponible.
		 */
	    
	    public boolean isInternetAvailable() {
	        // Returns true when either Wi-Fi or mobile data is reported as available; isAvailable
	        // reports that the network could be used, not that a connection is already
	        // established.
	        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	        NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	        return (networkInfo != null && networkInfo.isAvailable()) || (mobileInfo != null && mobileInfo.isAvailable());
	    }
	    
	    /**
		 * Especificación de que idioma descargar, se comprueba el idioma de usuario y acto seguido la conexion para inicializar el asyntask.
		 */
	    
	    @Override
		protected void onResume() {
			// Runs on every resume, not only the first, so each time it picks the URLs and starts
			// a fresh task chain.
			super.onResume();
			String olas_url,provincias_url,pueblos_url,escuelas_url,surfshops_url,talleres_url,restaurantes_url,alojamientos_url,salidas_url;
			// The display name is rendered in the device's default language, so a Spain-Spanish
			// device yields the Spanish text compared below; both lowercase and capitalized
			// spellings are accepted.
			String idioma = getResources().getConfiguration().locale.getDisplayName();
			if(idioma.equals("español (España)") || idioma.equals("Español (España)")){
				// Only the waves, provinces and towns feeds have language variants; the other six
				// addresses are the same in every branch.
				olas_url = "http://datos.example/svn/trunk/olas_es.xml";
				provincias_url = "http://datos.example/svn/trunk/provincias_es.xml";
				pueblos_url = "http://datos.example/svn/trunk/pueblos_es.xml";
				escuelas_url = "http://datos.example/svn/trunk/escuelas.xml";
				surfshops_url = "http://datos.example/svn/trunk/surfshops.xml";
				talleres_url = "http://datos.example/svn/trunk/talleres.xml";
				restaurantes_url = "http://datos.example/svn/trunk/restaurantes.xml";
				alojamientos_url = "http://datos.example/svn/trunk/alojamientos.xml";
				salidas_url = "http://datos.example/svn/trunk/salidas.xml";
			}
			else if (idioma.equals("english (Ireland)") || idioma.equals("English (Ireland)")
					|| idioma.equals("english (United States)")|| idioma.equals("English (United States)")
					|| idioma.equals("english (United Kingdom)") || idioma.equals("English (United Kingdom)")){
				// The three English locales listed share the English files; other English regions
				// fall through to the Spanish default.
				olas_url = "http://datos.example/svn/trunk/olas_en.xml";
				provincias_url = "http://datos.example/svn/trunk/provincias_en.xml";
				pueblos_url = "http://datos.example/svn/trunk/pueblos_en.xml";
				escuelas_url = "http://datos.example/svn/trunk/escuelas.xml";
				surfshops_url = "http://datos.example/svn/trunk/surfshops.xml";
				talleres_url = "http://datos.example/svn/trunk/talleres.xml";
				restaurantes_url = "http://datos.example/svn/trunk/restaurantes.xml";
				alojamientos_url = "http://datos.example/svn/trunk/alojamientos.xml";
				salidas_url = "http://datos.example/svn/trunk/salidas.xml";
			}
			else if (idioma.equals("français (France)") || idioma.equals("Français (France)")
					|| idioma.equals("français (Suisse)")|| idioma.equals("Français (Suisse)")){
				olas_url = "http://datos.example/svn/trunk/olas_fr.xml";
				provincias_url = "http://datos.example/svn/trunk/provincias_fr.xml";
				pueblos_url = "http://datos.example/svn/trunk/pueblos_fr.xml";
				escuelas_url = "http://datos.example/svn/trunk/escuelas.xml";
				surfshops_url = "http://datos.example/svn/trunk/surfshops.xml";
				talleres_url = "http://datos.example/svn/trunk/talleres.xml";
				restaurantes_url = "http://datos.example/svn/trunk/restaurantes.xml";
				alojamientos_url = "http://datos.example/svn/trunk/alojamientos.xml";
				salidas_url = "http://datos.example/svn/trunk/salidas.xml";
			}
			else{
				// Any language not matched above, for example German, gets the Spanish feeds.
				olas_url = "http://datos.example/svn/trunk/olas_es.xml";
				provincias_url = "http://datos.example/svn/trunk/provincias_es.xml";
				pueblos_url = "http://datos.example/svn/trunk/pueblos_es.xml";
				escuelas_url = "http://datos.example/svn/trunk/escuelas.xml";
				surfshops_url = "http://datos.example/svn/trunk/surfshops.xml";
				talleres_url = "http://datos.example/svn/trunk/talleres.xml";
				restaurantes_url = "http://datos.example/svn/trunk/restaurantes.xml";
				alojamientos_url = "http://datos.example/svn/trunk/alojamientos.xml";
				salidas_url = "http://datos.example/svn/trunk/salidas.xml";
			}
			// The argument order must match the urls indices read in GetData.doInBackground.
			if(isInternetAvailable()){
				AsyncTask<String, Void, Void> task = new GetData();
				task.execute(olas_url,provincias_url,pueblos_url,escuelas_url,surfshops_url,talleres_url,restaurantes_url,alojamientos_url,salidas_url);	
			}			
			else{
				// Offline, nothing is downloaded: Inputbd runs straight away, and its
				// onPostExecute loads the app from whatever the database already holds.
				new Inputbd().execute("ok");
			}
		}
	}
