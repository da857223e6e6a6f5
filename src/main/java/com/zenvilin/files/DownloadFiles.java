/*
 * Downloads the yearly sea forecast zip into external storage, replacing any earlier copy.
 * DownloadFromUrl sets the current year, month and target path, then checks that storage is
 * mounted and writable. It reads the whole response into memory, deletes the existing zip and this
 * month's extracted XML, and writes the new zip. ZipExiste and XMLExiste build their names from
 * mYear and mMonth as last set by DownloadFromUrl, so they are meant to be called after it.
 */
package com.zenvilin.files;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;

import org.apache.http.util.ByteArrayBuffer;

public class DownloadFiles {
	/**
	 * Full path of the zip, set by actualizarFechaActual; it is the same file that ZipExiste
	 * checks.
	 */
	private String PATH;
	 private int mYear,mMonth;
	 /**
	  * Results of the most recent existence checks; each call overwrites them.
	  */
	 private  boolean xmlExiste,zipExiste;

	 /**
	  * Actualiza los valores de las fechas para la descarga del archivo
	  */
	 private void actualizarFechaActual(){
			Calendar c = Calendar.getInstance(); 
			   mYear = c.get(Calendar.YEAR);
			   mMonth = c.get(Calendar.MONTH)+1;
			   // The zip name carries only the year, while the month is used only for the
			   // extracted XML name.
			   PATH= Environment.getExternalStorageDirectory() + "/data_sea_forecast_ds_"+mYear+".zip";
	 }

	 /**
	  * M&eacute;todo para comprobar si existe el fichero Zip
	  * @return true si el fichero Zip existe
	  */
	 public boolean ZipExiste(){
			 File f = new File(Environment.getExternalStorageDirectory(), "data_sea_forecast_ds_"+mYear+".zip");
			    if (f.exists()) {
			    	zipExiste=true;
				}else{
					zipExiste=false;
				}
			    
		    return zipExiste;
		}
	 
	 /**
	  * M&eacute;todo para comprobar si existe el archivo XML
	  * @return true si el archivo XML existe
	  */
	 public  boolean XMLExiste(){
		    File f = new File(Environment.getExternalStorageDirectory() +"/unzipped/", "sea_forecast_"+mMonth+"_"+mYear+".xml");
			    if (f.exists()) {
			    	xmlExiste=true;
				}else{
					xmlExiste=false;
				}
			    
		    return xmlExiste;
		}

	 /**
	  * M&eacute;todo para realizar la descarga de los archivos
	  */
	 public void DownloadFromUrl() {
			actualizarFechaActual();

	        try {  
	        	
	        	/*******SD card Existe? Accede a escritura????*/
	     	   String estado = Environment.getExternalStorageState();

	     	   boolean sdDisponible = false;
	     	   boolean sdAccesoEscritura = false;


	     	   // Only a mounted, writable card lets the download proceed. A read-only card or any
	     	   // other state skips it without logging.
	     	   if (estado.equals(Environment.MEDIA_MOUNTED))
	     	   {
	     	       sdDisponible = true;
	     	       sdAccesoEscritura = true;
	     	   }
	     	   else if (estado.equals(Environment.MEDIA_MOUNTED_READ_ONLY))
	     	   {
	     	       sdDisponible = true;
	     	       sdAccesoEscritura = false;
	     	   }
	     	   else
	     	   {
	     	       sdDisponible = false;
	     	       sdAccesoEscritura = false;
	     	   }
	     	   /***Si existe y acceso a escritua*/
	     	   if(sdDisponible && sdAccesoEscritura){
	        URL url = new URL("http://opendata.euskadi.net/contenidos/ds_meteorologicos/sea_forecast_ds_"+mYear+"/opendata/"+"data_sea_forecast_ds_"+mYear+".zip");  
		        File file = new File(PATH);  
		        long startTime = System.currentTimeMillis();  
		        Log.d("ImageManager", "download begining");  
		        Log.d("ImageManager", "download url:" + url);  
		        Log.d("ImageManager", "downloaded file name:" + PATH);  
	            URLConnection ucon = url.openConnection();  
	            InputStream is = ucon.getInputStream();  
	            BufferedInputStream bis = new BufferedInputStream(is);  
	            // Holds the whole file in memory; 50 is only the starting capacity, and the buffer
	            // grows as bytes are appended.
	            ByteArrayBuffer baf = new ByteArrayBuffer(50);  
	            int current = 0;  
	            try {
	            	// Reads one byte per call; the BufferedInputStream serves these from its
	            	// buffer instead of hitting the connection each time.
	            	while ((current = bis.read()) != -1) {  
	                    baf.append((byte) current);  
	            	}
	            } finally {
	            	bis.close();
	            }
			 // Old files are removed only after the response has been read fully, so an
			 // IOException during the download leaves them in place.
			 if(ZipExiste()){
				 File f = new File(Environment.getExternalStorageDirectory(), "data_sea_forecast_ds_"+mYear+".zip");
				 f.delete(); 
			 		Log.d("borrado", "fichero borrado");
					  if (f.exists()) { 
						  Log.d("borrado", "fichero existe");
					  } else { 
						    Log.d("borrado", "fichero NO existe"); 
					  } 
			 }
			 // With this month's XML deleted, DayParser finds no file and returns an empty list
			 // until a new XML is written to that path.
			 if(XMLExiste()){
				 File f = new File(Environment.getExternalStorageDirectory() +"/unzipped/", "sea_forecast_"+mMonth+"_"+mYear+".xml");
				 f.delete(); 
			 		Log.d("borradoXML", "fichero XML borrado");
					  if (f.exists()) { 
						  Log.d("borradoXML", "fichero XML existe");
					  } else { 
						    Log.d("borradoXML", "fichero XML NO existe"); 
					  } 
			 }
                // Creates or overwrites the zip at PATH with the downloaded bytes; the finally
                // block closes the stream even if the write throws.
                FileOutputStream fos = new FileOutputStream(file);  
                try {
                	fos.write(baf.toByteArray());  
                } finally {
                	fos.close();  
                }
                Log.d("ImageManager", "download ready in"  
                                        + ((System.currentTimeMillis() - startTime) / 1000)  
                                        + " sec");  
	     	   }
	        } catch (IOException e) {  
	            // Errors from connecting, reading, deleting or writing are only logged;
	            // DownloadFromUrl returns normally either way.
	            Log.d("ImageManager", "Error: " + e);  
	    }  
	}  
}
