/*
 * Fetches an XML document from the given URL and returns the Escuela list that EscuelaHandler
 * builds from it. The constructor turns the string into a URL, and parse configures a
 * namespace-aware SAX parser with external entities and external DTD loading disabled. It then
 * parses a stream opened fresh by getInputStream. Malformed URLs, connection errors and parse
 * errors are all rethrown as RuntimeException.
 */
package com.zenvilin.files;

import com.zenvilin.beans.Escuela;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class EscuelaParser {
	private URL escuelaUrl;

	public EscuelaParser(String url) {
		try {
			this.escuelaUrl = new URL(url);
		} catch (MalformedURLException e) {
			throw new RuntimeException(e);
		}
	}

	public List<Escuela> parse() {
		
		List<Escuela> escuelas = null;
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// The handler matches on localName, which is filled in reliably only with namespace
		// processing on.
		factory.setNamespaceAware(true);
		desactivarEntidadesExternas(factory);
		
		try {
			SAXParser parser = factory.newSAXParser();
			EscuelaHandler handler = new EscuelaHandler();
			parser.parse(getInputStream(), handler);
			escuelas = handler.getEscuelas();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		return escuelas;
	}

	private static void desactivarEntidadesExternas(SAXParserFactory factory) {
		String[] features = {
				"http://xml.org/sax/features/external-general-entities",
				"http://xml.org/sax/features/external-parameter-entities",
				"http://apache.org/xml/features/nonvalidating/load-external-dtd" };
		// Features are tried one by one, so an unsupported one is skipped while the rest still
		// apply.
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
			// Each call opens a new connection, so every parse reads the document again from the
			// server.
			return escuelaUrl.openConnection().getInputStream();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

}
