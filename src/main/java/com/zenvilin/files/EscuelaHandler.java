/*
 * Builds a list of Escuela objects from SAX events. startDocument creates the list and the buffer,
 * and startElement opens a new record at each escuela tag. characters collects text, and
 * endElement stores that text in the field named by the closing tag. On the closing escuela tag,
 * endElement appends the record instead. id, typeid, latitud and longitud are converted to
 * numbers, and all other fields stay strings.
 */
package com.zenvilin.files;

import com.zenvilin.beans.Escuela;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class EscuelaHandler extends DefaultHandler {
	private List<Escuela> escuelas;
	private Escuela escuelaActual;
	/**
	 * Buffer for the current element's text, cleared at each start tag and after each end tag.
	 */
	private StringBuilder sbTexto;

	public List<Escuela> getEscuelas() {
		return escuelas;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

		super.characters(ch, start, length);
		
		if (escuelaActual != null) {
			// Chunks of one element's text are appended, since SAX may deliver them separately;
			// nothing is kept before the first escuela opens.
			sbTexto.append(ch, start, length);
		}
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);
		
		if (escuelaActual != null) {
			if (localName.equals("id")) {
				// Empty or non-numeric text in id or typeid throws NumberFormatException and ends
				// the parse.
				escuelaActual.setId(Long.parseLong(sbTexto.toString()));
			} else if (localName.equals("typeid")) {
				escuelaActual.setTypeid(Integer.parseInt(sbTexto.toString()));
			} else if (localName.equals("nombre")) {
				 escuelaActual.setNombre(sbTexto.toString());
			} else if (localName.equals("descripcion")) {
				escuelaActual.setDescripcion(sbTexto.toString());
			} else if (localName.equals("direccion")) {
				escuelaActual.setDireccion(sbTexto.toString());
			}else if (localName.equals("localidad")) {
				escuelaActual.setLocalidad(sbTexto.toString());
			}else if (localName.equals("web")) {
				escuelaActual.setWeb(sbTexto.toString());
			}else if (localName.equals("info1")) {
				escuelaActual.setInfo1(sbTexto.toString());
			}else if (localName.equals("telefono1")) {
				escuelaActual.setTelefono1(sbTexto.toString());
			}else if (localName.equals("email1")) {
				escuelaActual.setEmail1(sbTexto.toString());
			}else if (localName.equals("info2")) {
				escuelaActual.setInfo2(sbTexto.toString());
			}else if (localName.equals("telefono2")) {
				escuelaActual.setTelefono2(sbTexto.toString());
			}else if (localName.equals("email2")) {
				escuelaActual.setEmail2(sbTexto.toString());
			}else if (localName.equals("info3")) {
				escuelaActual.setInfo3(sbTexto.toString());
			}else if (localName.equals("telefono3")) {
				escuelaActual.setTelefono3(sbTexto.toString());
			}else if (localName.equals("email3")) {
				escuelaActual.setEmail3(sbTexto.toString());
			}else if (localName.equals("imagen")) {
				escuelaActual.setImagen(sbTexto.toString());
			}else if (localName.equals("thumbimagen")) {
				escuelaActual.setThumbimagen(sbTexto.toString());
			}else if (localName.equals("latitud")) {
				// Double.parseDouble ignores leading and trailing whitespace, unlike the integer
				// parses above, so the text "43.3 " reads as 43.3.
				escuelaActual.setLatitud(Double.parseDouble(sbTexto.toString()));
			}else if (localName.equals("longitud")) {
				escuelaActual.setLongitud(Double.parseDouble(sbTexto.toString()));
			}else if (localName.equals("escuela")) {
				// The record is added only at its closing tag, after all of its fields are set.
				escuelas.add(escuelaActual);
			} 
			sbTexto.setLength(0);
		}
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		escuelas = new ArrayList<Escuela>();
		sbTexto = new StringBuilder();
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
		
		super.startElement(uri, localName, name, attributes);

		sbTexto.setLength(0);
		if (localName.equals("escuela")) {
			escuelaActual = new Escuela();
		}  
	}

}
