/*
 * Collects Pueblo objects from SAX events. A pueblo start tag creates the current object,
 * character data accumulates in one buffer, and each end tag stores that buffer in the matching
 * field before the buffer is cleared. A closing pueblo appends the object to the list that
 * startDocument creates, so getPueblos is null before parsing begins. Element names are compared
 * by localName, which needs a namespace-aware parser such as the one PuebloParser builds.
 */
package com.zenvilin.files;

import com.zenvilin.beans.Pueblo;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PuebloHandler extends DefaultHandler {
	private List<Pueblo> pueblos;
	/**
	 * Stays set after a pueblo closes, so text between pueblo elements is still buffered, but the
	 * next start or end tag clears it again.
	 */
	private Pueblo puebloActual;
	private StringBuilder sbTexto;

	public List<Pueblo> getPueblos() {
		return pueblos;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		if (puebloActual != null) {
			// SAX may split one element's text across several calls, hence appending.
			sbTexto.append(ch, start, length);
		}
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);
		if (puebloActual != null) {
			if (localName.equals("id")) {
				// An empty or padded id throws NumberFormatException out of the handler, which
				// ends the whole parse.
				puebloActual.setId(Long.parseLong(sbTexto.toString()));
			} else if (localName.equals("typeid")) {
				puebloActual.setTypeid(Integer.parseInt(sbTexto.toString()));
			} else if (localName.equals("nombre")) {
				puebloActual.setNombre(sbTexto.toString());
			} else if (localName.equals("descripcion")) {
				puebloActual.setDescripcion(sbTexto.toString());
			} else if (localName.equals("web")) {
				puebloActual.setWeb(sbTexto.toString());
			} else if (localName.equals("web2")) {
				puebloActual.setWeb2(sbTexto.toString());
			} else if (localName.equals("email")) {
				puebloActual.setEmail(sbTexto.toString());
			} else if (localName.equals("direccion")) {
				puebloActual.setDireccion(sbTexto.toString());
			} else if (localName.equals("telefono")) {
				puebloActual.setTelefono(sbTexto.toString());
			} else if (localName.equals("patron")) {
				puebloActual.setPatron(sbTexto.toString());
			} else if (localName.equals("distancia1")) {
				// Distances are kept as raw text, unlike latitude and longitude, which must parse
				// as doubles.
				puebloActual.setDistancia1(sbTexto.toString());
			} else if (localName.equals("distancia2")) {
				puebloActual.setDistancia2(sbTexto.toString());
			} else if (localName.equals("distancia3")) {
				puebloActual.setDistancia3(sbTexto.toString());
			} else if (localName.equals("distancia4")) {
				puebloActual.setDistancia4(sbTexto.toString());
			} else if (localName.equals("moverte1")) {
				puebloActual.setMoverte1(sbTexto.toString());
			} else if (localName.equals("moverte2")) {
				puebloActual.setMoverte2(sbTexto.toString());
			} else if (localName.equals("moverte3")) {
				puebloActual.setMoverte3(sbTexto.toString());
			} else if (localName.equals("imagen1")) {
				puebloActual.setImagen1(sbTexto.toString());
			} else if (localName.equals("imagen2")) {
				puebloActual.setImagen2(sbTexto.toString());
			} else if (localName.equals("imagen3")) {
				puebloActual.setImagen3(sbTexto.toString());
			} else if (localName.equals("imagen4")) {
				puebloActual.setImagen4(sbTexto.toString());
			} else if (localName.equals("imagen5")) {
				puebloActual.setImagen5(sbTexto.toString());
			} else if (localName.equals("thumbimagen")) {
				puebloActual.setThumbimagen(sbTexto.toString());
			} else if (localName.equals("latitud")) {
				puebloActual.setLatitud(Double.parseDouble(sbTexto.toString()));
			} else if (localName.equals("longitud")) {
				puebloActual.setLongitud(Double.parseDouble(sbTexto.toString()));
			} else if (localName.equals("pueblo")) {
				// Only a closing pueblo tag adds the current object to the list. Its fields were
				// filled by the end tags that came before it.
				pueblos.add(puebloActual);
			}
			sbTexto.setLength(0);
		}
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		pueblos = new ArrayList<Pueblo>();
		sbTexto = new StringBuilder();
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, name, attributes);
		// Clearing at every start tag discards whitespace or text gathered between elements before
		// this element's own content arrives.
		sbTexto.setLength(0);
		if (localName.equals("pueblo")) {
			puebloActual = new Pueblo();
		}
	}

}
