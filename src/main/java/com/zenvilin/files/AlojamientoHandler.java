/*
 * Builds a list of Alojamiento objects from SAX events. startDocument creates the empty list and
 * the text buffer, and startElement opens a new record at each alojamiento tag. characters
 * collects element text, and endElement copies that text into the field named by the closing tag.
 * On the closing alojamiento tag, endElement appends the finished record instead. Fields are
 * matched by local name, so the parser must be namespace-aware, and getAlojamientos is read once
 * parsing ends.
 */
package com.zenvilin.files;

import com.zenvilin.beans.Alojamiento;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class AlojamientoHandler extends DefaultHandler {
	private List<Alojamiento> alojamientos;
	private Alojamiento alojamientoActual;
	/**
	 * Holds the text of the element being read. It is emptied at every start tag and after every
	 * end tag, so each field sees only its own text.
	 */
	private StringBuilder sbTexto;

	public List<Alojamiento> getAlojamientos() {
		return alojamientos;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

		super.characters(ch, start, length);
		
		if (alojamientoActual != null) {
			// SAX may split one element's text over several calls, so chunks are appended rather
			// than assigned. Text before the first alojamiento tag is not kept.
			sbTexto.append(ch, start, length);
		}
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);
		
		if (alojamientoActual != null) {
			if (localName.equals("id")) {
				// Empty text, or digits with surrounding spaces, makes parseLong throw
				// NumberFormatException, which ends the whole parse.
				alojamientoActual.setId(Long.parseLong(sbTexto.toString()));
			} else if (localName.equals("provincia_id")) {
				alojamientoActual.setIdProvincia(Long.parseLong(sbTexto.toString()));
			}else if (localName.equals("nombre")) {
				 alojamientoActual.setNombre(sbTexto.toString());
			} else if (localName.equals("descripcion")) {
				alojamientoActual.setDescripcion(sbTexto.toString());
			} else if (localName.equals("direccion")) {
				alojamientoActual.setDireccion(sbTexto.toString());
			}else if (localName.equals("telefono")) {
				alojamientoActual.setTelefono(sbTexto.toString());
			}else if (localName.equals("categoria")) {
				alojamientoActual.setCategoria(sbTexto.toString());
			}else if (localName.equals("tarifas")) {
				alojamientoActual.setTarifas(sbTexto.toString());
			}else if (localName.equals("habitaciones")) {
				alojamientoActual.setHabitaciones(sbTexto.toString());
			}
			else if (localName.equals("web")) {
				alojamientoActual.setWeb(sbTexto.toString());
			}else if (localName.equals("email")) {
				alojamientoActual.setEmail(sbTexto.toString());
			}else if (localName.equals("alojamiento")) {
				// The record is added only at its closing tag, after all of its child fields have
				// been set.
				alojamientos.add(alojamientoActual);
			} 
			sbTexto.setLength(0);
		}
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		alojamientos = new ArrayList<Alojamiento>();
		sbTexto = new StringBuilder();
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
		
		super.startElement(uri, localName, name, attributes);

		sbTexto.setLength(0);
		if (localName.equals("alojamiento")) {
			alojamientoActual = new Alojamiento();
		}  
	}

}
