/*
 * Builds one Fecha from SAX events. Text is gathered only after a "fecha" element opens, and the
 * text of each "diaActual" element is stored on it. getFecha stays null when no "fecha" appears.
 */
package com.zenvilin.files;

import com.zenvilin.beans.Fecha;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class FechaHandler extends DefaultHandler {
	private Fecha fecha;
	private StringBuilder sbTexto;

	public Fecha getFecha() {
		return fecha;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

		super.characters(ch, start, length);

		if (fecha != null) {
			sbTexto.append(ch, start, length);
		}
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);

		if (fecha != null) {
			if (localName.equals("diaActual")) {
				fecha.setDiaActual(sbTexto.toString());
			}
			// Clearing after every end tag keeps one element's text from prefixing the next
			// element's.
			sbTexto.setLength(0);
		}
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		sbTexto = new StringBuilder();
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {

		super.startElement(uri, localName, name, attributes);

		sbTexto.setLength(0);
		if (localName.equals("fecha")) {
			// A later "fecha" element replaces the earlier object, so getFecha returns the last
			// one.
			fecha = new Fecha();
		}
	}

}
