/*
 * Builds a list of Taller records from a SAX parse. startDocument creates the list and the text
 * buffer, and startElement opens a record on each taller element. characters gathers text, and
 * endElement stores id and nombre, adding the record when taller closes.
 */
package com.zenvilin.files;

import com.zenvilin.beans.Taller;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class TallerHandler extends DefaultHandler {
	private List<Taller> talleres;
	private Taller tallerActual;
	private StringBuilder sbTexto;

	public List<Taller> getTalleres() {
		return talleres;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

		super.characters(ch, start, length);

		if (tallerActual != null) {
			sbTexto.append(ch, start, length);
		}
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);

		if (tallerActual != null) {
			if (localName.equals("id")) {
				// The text is parsed without trimming, so whitespace around the number makes
				// parseLong throw NumberFormatException.
				tallerActual.setId(Long.parseLong(sbTexto.toString()));
			} else if (localName.equals("nombre")) {
				tallerActual.setNombre(sbTexto.toString());
			} else if (localName.equals("taller")) {
				talleres.add(tallerActual);
			}
			// Clearing the buffer after every closing tag keeps one field's text out of the next.
			sbTexto.setLength(0);
		}
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		talleres = new ArrayList<Taller>();
		sbTexto = new StringBuilder();
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {

		super.startElement(uri, localName, name, attributes);

		sbTexto.setLength(0);
		if (localName.equals("taller")) {
			tallerActual = new Taller();
		}
	}

}
