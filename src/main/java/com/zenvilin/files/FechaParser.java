/*
 * Fetches an XML document from the given URL and returns the single Fecha object that FechaHandler
 * yields after parsing it. parse sets up a namespace-aware SAX parser with external entities and
 * external DTD loading turned off, then reads a stream opened by getInputStream. A malformed URL
 * fails in the constructor, and network or parse errors fail in parse, all as RuntimeException.
 */
package com.zenvilin.files;

import com.zenvilin.beans.Fecha;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class FechaParser {
	private URL fechaUrl;

	public FechaParser(String url) {
		try {
			this.fechaUrl = new URL(url);
		} catch (MalformedURLException e) {
			throw new RuntimeException(e);
		}
	}

	public Fecha parse() {
		
		Fecha fecha = null;
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// Turns on namespace processing so the handler receives local names for the elements.
		factory.setNamespaceAware(true);
		desactivarEntidadesExternas(factory);
		
		try {
			SAXParser parser = factory.newSAXParser();
			FechaHandler handler = new FechaHandler();
			parser.parse(getInputStream(), handler);
			fecha = handler.getFecha();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		return fecha;
	}

	private static void desactivarEntidadesExternas(SAXParserFactory factory) {
		String[] features = {
				"http://xml.org/sax/features/external-general-entities",
				"http://xml.org/sax/features/external-parameter-entities",
				"http://apache.org/xml/features/nonvalidating/load-external-dtd" };
		// Each feature is tried separately; one the parser does not support is skipped while the
		// others still take effect.
		for (String feature : features) {
			try {
				factory.setFeature(feature, false);
			} catch (Exception e) {
				// caracteristica no soportada por este parser
			}
		}
	}

	public InputStream getInputStream() {

		try {
			// Opens a new connection every time, so repeated parse calls fetch the document again.
			return fechaUrl.openConnection().getInputStream();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

}
