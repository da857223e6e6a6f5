/*
 * Fetches a remote XML document from the given URL and maps it to Pueblo objects, with a
 * namespace-aware SAX parser driving a PuebloHandler.
 */
package com.zenvilin.files;

import com.zenvilin.beans.Pueblo;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class PuebloParser {
	private URL puebloUrl;

	public PuebloParser(String url) {
		try {
			// Only the URL syntax is checked here. The connection is opened later, once per parse
			// call, through getInputStream.
			this.puebloUrl = new URL(url);
		} catch (MalformedURLException e) {
			throw new RuntimeException(e);
		}

	}

	public List<Pueblo> parse() {
		List<Pueblo> pueblos = null;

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

			PuebloHandler handler = new PuebloHandler();
			parser.parse(this.getInputStream(), handler);
			pueblos = handler.getPueblos();
		} catch (Exception e) {
			// Configuration errors, network or XML errors and number-format failures inside the
			// handler all arrive here and are rethrown unchecked, so parse never returns the
			// initial null after a failure.
			throw new RuntimeException(e);
		}

		return pueblos;
	}

	public InputStream getInputStream() {
		try {
			return puebloUrl.openConnection().getInputStream();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
