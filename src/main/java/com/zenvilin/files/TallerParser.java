/*
 * Maps the XML document at a URL to Taller objects. Parse configures a namespace-aware SAX
 * factory, with external entities switched off where supported. It then streams a fresh connection
 * into a new TallerHandler and returns its getTalleres list.
 */
package com.zenvilin.files;

import com.zenvilin.beans.Taller;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class TallerParser {
	private URL tallerUrl;

	public TallerParser(String url) {
		try {
			this.tallerUrl = new URL(url);
		} catch (MalformedURLException e) {
			throw new RuntimeException(e);
		}

	}

	/**
	 * Each call downloads and parses the document anew, so the result reflects the remote content
	 * at the time of the call.
	 */
	public List<Taller> parse() {
		List<Taller> talleres = null;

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

			TallerHandler handler = new TallerHandler();
			parser.parse(this.getInputStream(), handler);
			talleres = handler.getTalleres();
		} catch (Exception e) {
			// A failure of any kind leaves parse through this unchecked wrapper, which keeps the
			// method signature free of checked exceptions.
			throw new RuntimeException(e);
		}

		return talleres;
	}

	public InputStream getInputStream() {
		try {
			return tallerUrl.openConnection().getInputStream();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
