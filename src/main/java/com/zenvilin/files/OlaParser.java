/*
 * Fetches an XML document from the given URL and returns the Olas list built by OlaHandler. The
 * constructor converts the string to a URL. parse creates a namespace-aware SAX parser with
 * external general and parameter entities and external DTD loading off, then parses the stream
 * from getInputStream. Any failure along the way is rethrown as an unchecked RuntimeException.
 */
package com.zenvilin.files;

import com.zenvilin.beans.Olas;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class OlaParser {
	private URL olaUrl;

	public OlaParser(String url) {
		try {
			this.olaUrl = new URL(url);
		} catch (MalformedURLException e) {
			throw new RuntimeException(e);
		}
	}

	public List<Olas> parse() {
		
		List<Olas> olas = null;
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// Required because OlaHandler compares local names, which depend on namespace processing.
		factory.setNamespaceAware(true);
		desactivarEntidadesExternas(factory);
		
		try {
			SAXParser parser = factory.newSAXParser();
			OlaHandler handler = new OlaHandler();
			parser.parse(getInputStream(), handler);
			olas = handler.getOlas();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		return olas;
	}

	private static void desactivarEntidadesExternas(SAXParserFactory factory) {
		String[] features = {
				"http://xml.org/sax/features/external-general-entities",
				"http://xml.org/sax/features/external-parameter-entities",
				"http://apache.org/xml/features/nonvalidating/load-external-dtd" };
		// Setting features one at a time lets an unsupported feature be skipped without losing the
		// others.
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
			// A new connection is opened on each call, so every parse downloads the document
			// again.
			return olaUrl.openConnection().getInputStream();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

}
