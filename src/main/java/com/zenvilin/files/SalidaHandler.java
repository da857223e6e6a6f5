/*
 * Collects Salida objects while a SAX parser walks the document. Each "salida" start tag creates
 * an object, text between tags is buffered, and closing "id" and "nombre" tags copy that text into
 * the current object. The object is appended when "salida" closes, and each parse starts with a
 * new list.
 */
package com.zenvilin.files;

import com.zenvilin.beans.Salida;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SalidaHandler extends DefaultHandler {
	private List<Salida> salidas;
	private Salida salidaActual;
	private StringBuilder sbTexto;

	public List<Salida> getSalidas() {
		return salidas;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

		super.characters(ch, start, length);

		if (salidaActual != null) {
			sbTexto.append(ch, start, length);
		}
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);

		if (salidaActual != null) {
			if (localName.equals("id")) {
				// Non-numeric or padded id text makes parseLong throw NumberFormatException, which
				// ends the parse.
				salidaActual.setId(Long.parseLong(sbTexto.toString()));
			} else if (localName.equals("nombre")) {
				salidaActual.setNombre(sbTexto.toString());
			} else if (localName.equals("salida")) {
				// Objects are appended in document order at their closing tag; nothing checks for
				// repeated ids.
				salidas.add(salidaActual);
			}
			sbTexto.setLength(0);
		}
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		salidas = new ArrayList<Salida>();
		sbTexto = new StringBuilder();
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {

		super.startElement(uri, localName, name, attributes);

		// Resetting here drops text that came before a nested tag.
		sbTexto.setLength(0);
		if (localName.equals("salida")) {
			salidaActual = new Salida();
		}
	}

}
