/*
 * Turns SAX events into a list of Restaurante. startDocument creates a fresh list and buffer, and
 * each "restaurante" start tag opens a new object. endElement then sets id or nombre from the
 * buffered text and appends the object when its tag closes. Before parsing starts, getRestaurantes
 * returns null.
 */
package com.zenvilin.files;

import com.zenvilin.beans.Restaurante;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RestauranteHandler extends DefaultHandler {
	private List<Restaurante> restaurantes;
	private Restaurante restauranteActual;
	private StringBuilder sbTexto;

	public List<Restaurante> getRestaurantes() {
		return restaurantes;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

		super.characters(ch, start, length);

		if (restauranteActual != null) {
			sbTexto.append(ch, start, length);
		}
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);

		if (restauranteActual != null) {
			if (localName.equals("id")) {
				// Long.parseLong does not trim, so whitespace or non-digits in an id element throw
				// NumberFormatException and stop the parse.
				restauranteActual.setId(Long.parseLong(sbTexto.toString()));
			} else if (localName.equals("nombre")) {
				restauranteActual.setNombre(sbTexto.toString());
			} else if (localName.equals("restaurante")) {
				// An object is added only at its closing tag, so an unclosed restaurante is never
				// listed; duplicate ids stay as separate entries.
				restaurantes.add(restauranteActual);
			}
			sbTexto.setLength(0);
		}
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		restaurantes = new ArrayList<Restaurante>();
		sbTexto = new StringBuilder();
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {

		super.startElement(uri, localName, name, attributes);

		// The buffer is also cleared on start tags, so text before a child tag never joins the
		// child's value.
		sbTexto.setLength(0);
		if (localName.equals("restaurante")) {
			restauranteActual = new Restaurante();
		}
	}

}
