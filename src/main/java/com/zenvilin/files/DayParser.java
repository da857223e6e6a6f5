/*
 * Reads this month's sea forecast from an XML file in external storage and returns its Day list.
 * parse first refreshes the year and month. It builds the path
 * unzipped/sea_forecast_<month>_<year>.xml, which is the same file DownloadFiles.XMLExiste checks,
 * and runs DayHandler over it with a namespace-aware reader. Any failure, including a missing
 * file, is logged and yields an empty list, so callers never receive null.
 */
package com.zenvilin.files;

import android.os.Environment;
import android.util.Log;

import com.zenvilin.beans.Day;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class DayParser {
	private int mYear,mMonth;
	
	/**
	 * Actualiza los valores de las fechas para localizar el archivo
	 */
	private void actualizarFechaActual(){
		Calendar c = Calendar.getInstance(); 
		   mYear = c.get(Calendar.YEAR);
		   // Calendar.MONTH counts from 0, so March gives 2, and adding 1 makes it 3 as used in
		   // the file name.
		   mMonth = c.get(Calendar.MONTH)+1;
	}
	
	
	public List<Day> parse() {
		actualizarFechaActual();
		List<Day> days = null;
		
		try{
		String path=Environment.getExternalStorageDirectory() + "/unzipped/sea_forecast_"+mMonth+"_"+mYear+".xml";
		File file = new File(path);

		SAXParserFactory parserFactory = SAXParserFactory.newInstance();
		parserFactory.setNamespaceAware(true);

		SAXParser saxParser = parserFactory.newSAXParser();

		XMLReader reader = saxParser.getXMLReader();

		DayHandler handler = new DayHandler();

		reader.setContentHandler(handler);
		reader.parse(new InputSource(new InputStreamReader(new FileInputStream(file))));
		days = handler.getDays();
		}
		catch(Exception e){
			// Logs the underlying cause when there is one, otherwise the exception itself.
			Log.d("parser",String.valueOf(e.getCause() != null ? e.getCause() : e));
			days=new ArrayList<Day>();
		}
		return days;
	}
}
