/*
 * Reads an XML document from a URL into a list of Restaurante objects. Parse sets up a
 * namespace-aware SAX parser and feeds it the stream from getInputStream together with a new
 * RestauranteHandler. It then returns that handler's getRestaurantes result.
 */
package com.zenvilin.files;

import com.zenvilin.beans.Restaurante;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class RestauranteParser {
	private URL restauranteUrl;

	public RestauranteParser(String url) {
		try {
			// A bad URL string fails construction with an unchecked wrapper around the
			// MalformedURLException.
			this.restauranteUrl = new URL(url);
		} catch (MalformedURLException e) {
			throw new RuntimeException(e);
		}

	}

	public List<Restaurante> parse() {
		List<Restaurante> restaurantes = null;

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

			RestauranteHandler handler = new RestauranteHandler();
			parser.parse(this.getInputStream(), handler);
			restaurantes = handler.getRestaurantes();
		} catch (Exception e) {
			// A checked or unchecked failure during setup, download or parsing is rethrown wrapped
			// instead of returning null.
			throw new RuntimeException(e);
		}

		return restaurantes;
	}

	public InputStream getInputStream() {
		try {
			return restauranteUrl.openConnection().getInputStream();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
