/*
 * Builds a list of Surfshop from SAX callbacks. The list and text buffer are created fresh in
 * startDocument, so getSurfshops returns null until a parse begins. Each "surfshop" start tag
 * begins a new object, closing "id" and "nombre" tags fill it from the buffer, and the closing
 * "surfshop" tag adds it to the list.
 */
package com.zenvilin.files;

import com.zenvilin.beans.Surfshop;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SurfshopHandler extends DefaultHandler {
	private List<Surfshop> surfshops;
	private Surfshop surfshopActual;
	private StringBuilder sbTexto;

	public List<Surfshop> getSurfshops() {
		return surfshops;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

		super.characters(ch, start, length);

		if (surfshopActual != null) {
			sbTexto.append(ch, start, length);
		}
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);

		if (surfshopActual != null) {
			if (localName.equals("id")) {
				// The buffered text must be digits only; parseLong rejects spaces or letters with
				// NumberFormatException.
				surfshopActual.setId(Long.parseLong(sbTexto.toString()));
			} else if (localName.equals("nombre")) {
				surfshopActual.setNombre(sbTexto.toString());
			} else if (localName.equals("surfshop")) {
				// An entry joins the list only when its closing tag is reached, in document order.
				surfshops.add(surfshopActual);
			}
			sbTexto.setLength(0);
		}
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		surfshops = new ArrayList<Surfshop>();
		sbTexto = new StringBuilder();
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {

		super.startElement(uri, localName, name, attributes);

		sbTexto.setLength(0);
		if (localName.equals("surfshop")) {
			// A new object per opening tag means text is captured only after the first "surfshop"
			// element.
			surfshopActual = new Surfshop();
		}
	}

}
