/*
 * Builds a list of Provincia objects from SAX events. A provincia start tag creates the current
 * object, and character data collects in one shared buffer. Each end tag turns that buffer into
 * the field it names, and a closing provincia adds the object to the list. The list and buffer are
 * created in startDocument, so getProvincias is null until a parse begins. Element names are
 * matched by localName, which the parser supplies when it is namespace-aware, as ProvinciaParser
 * configures it.
 */
package com.zenvilin.files;

import com.zenvilin.beans.Provincia;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ProvinciaHandler extends DefaultHandler {
	/**
	 * Returned as is by getProvincias, so callers share the handler's own list rather than a copy.
	 */
	private List<Provincia> provincias;
	private Provincia provinciaActual;
	private StringBuilder sbTexto;

	public List<Provincia> getProvincias() {
		return provincias;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		if (provinciaActual != null) {
			// One element's text may arrive in several chunks, so it is appended rather than
			// assigned. Text seen before the first provincia starts is not kept.
			sbTexto.append(ch, start, length);
		}
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);
		if (provinciaActual != null) {
			if (localName.equals("id")) {
				// An empty or space-padded id makes Long.parseLong throw NumberFormatException,
				// which aborts the whole parse.
				provinciaActual.setId(Long.parseLong(sbTexto.toString()));
			} else if (localName.equals("typeid")) {
				provinciaActual.setTypeid(Integer.parseInt(sbTexto.toString()));
			} else if (localName.equals("nombre")) {
				provinciaActual.setNombre(sbTexto.toString());
			} else if (localName.equals("descripcion1")) {
				provinciaActual.setDescripcion1(sbTexto.toString());
			} else if (localName.equals("descripcion2")) {
				provinciaActual.setDescripcion2(sbTexto.toString());
			} else if (localName.equals("descripcion3")) {
				provinciaActual.setDescripcion3(sbTexto.toString());
			} else if (localName.equals("descripcion4")) {
				provinciaActual.setDescripcion4(sbTexto.toString());
			} else if (localName.equals("descripcion5")) {
				provinciaActual.setDescripcion5(sbTexto.toString());
			} else if (localName.equals("web")) {
				provinciaActual.setWeb(sbTexto.toString());
			} else if (localName.equals("imagen1")) {
				provinciaActual.setImagen1(sbTexto.toString());
			} else if (localName.equals("imagen2")) {
				provinciaActual.setImagen2(sbTexto.toString());
			} else if (localName.equals("imagen3")) {
				provinciaActual.setImagen3(sbTexto.toString());
			} else if (localName.equals("imagen4")) {
				provinciaActual.setImagen4(sbTexto.toString());
			} else if (localName.equals("imagen5")) {
				provinciaActual.setImagen5(sbTexto.toString());
			} else if (localName.equals("thumbimagen")) {
				provinciaActual.setThumbimagen(sbTexto.toString());
			} else if (localName.equals("latitud")) {
				provinciaActual.setLatitud(Double.parseDouble(sbTexto.toString()));
			} else if (localName.equals("longitud")) {
				provinciaActual.setLongitud(Double.parseDouble(sbTexto.toString()));
			} else if (localName.equals("provincia")) {
				provincias.add(provinciaActual);
			}
			// Clearing after every end tag drops the text of unmatched elements and keeps one
			// field's text from leaking into the next.
			sbTexto.setLength(0);
		}
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		provincias = new ArrayList<Provincia>();
		sbTexto = new StringBuilder();
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, name, attributes);
		sbTexto.setLength(0);
		if (localName.equals("provincia")) {
			provinciaActual = new Provincia();
		}
	}

}
