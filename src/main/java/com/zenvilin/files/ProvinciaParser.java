/*
 * Downloads an XML document from a fixed URL and turns it into Provincia objects by streaming it
 * through a namespace-aware SAX parser and a ProvinciaHandler. Each parse call opens a fresh
 * connection.
 */
package com.zenvilin.files;

import com.zenvilin.beans.Provincia;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class ProvinciaParser {
	private URL provinciaUrl;

	public ProvinciaParser(String url) {
		try {
			// A malformed URL fails here, wrapped as an unchecked exception, rather than at parse
			// time.
			this.provinciaUrl = new URL(url);
		} catch (MalformedURLException e) {
			throw new RuntimeException(e);
		}

	}

	public List<Provincia> parse() {
		List<Provincia> provincias = null;

		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		// Do not resolve external entities from remote documents
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception e) {
			// Feature not supported by this parser; keep its defaults
		}
		SAXParser parser;

		try {
			parser = factory.newSAXParser();

			ProvinciaHandler handler = new ProvinciaHandler();
			parser.parse(this.getInputStream(), handler);
			provincias = handler.getProvincias();
		} catch (Exception e) {
			// A failure in parser setup, the connection, malformed XML or a number field the
			// handler cannot parse surfaces as a RuntimeException rather than a null result.
			throw new RuntimeException(e);
		}

		return provincias;
	}

	public InputStream getInputStream() {
		try {
			return provinciaUrl.openConnection().getInputStream();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
