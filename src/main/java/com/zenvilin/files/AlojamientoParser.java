/*
 * Fetches an XML document from the URL given to the constructor and turns it into a list of
 * Alojamiento using AlojamientoHandler. parse builds a namespace-aware SAX parser with external
 * entities and external DTD loading turned off. It then opens a fresh connection through
 * getInputStream and returns the handler's list. Every failure, from a malformed URL to a network
 * or parse error, surfaces as an unchecked RuntimeException.
 */
package com.zenvilin.files;

import com.zenvilin.beans.Alojamiento;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class AlojamientoParser {
	private URL alojamientoUrl;

	public AlojamientoParser(String url) {
		try {
			this.alojamientoUrl = new URL(url);
		} catch (MalformedURLException e) {
			throw new RuntimeException(e);
		}
	}

	public List<Alojamiento> parse() {
		
		List<Alojamiento> alojamientos = null;
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// Needed because the handler compares localName, which SAX may leave empty when namespace
		// processing is off.
		factory.setNamespaceAware(true);
		desactivarEntidadesExternas(factory);
		
		try {
			SAXParser parser = factory.newSAXParser();
			AlojamientoHandler handler = new AlojamientoHandler();
			parser.parse(getInputStream(), handler);
			alojamientos = handler.getAlojamientos();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		return alojamientos;
	}

	private static void desactivarEntidadesExternas(SAXParserFactory factory) {
		String[] features = {
				"http://xml.org/sax/features/external-general-entities",
				"http://xml.org/sax/features/external-parameter-entities",
				"http://apache.org/xml/features/nonvalidating/load-external-dtd" };
		// Each feature is set on its own, so a parser that rejects one still gets the others
		// turned off.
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
			return alojamientoUrl.openConnection().getInputStream();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

}
