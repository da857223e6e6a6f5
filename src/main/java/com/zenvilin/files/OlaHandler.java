/*
 * Builds a list of Olas objects from SAX events. startDocument creates the list and the buffer,
 * and startElement opens a new record at each ola tag. characters collects text, and endElement
 * stores that text in the field named by the closing tag. On the closing ola tag, endElement
 * appends the record instead. id, typeid and valoracion are parsed as integers and latitud and
 * longitud as doubles, while every other field stays a string.
 */
package com.zenvilin.files;

import com.zenvilin.beans.Olas;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class OlaHandler extends DefaultHandler {
	private List<Olas> olas;
	private Olas olaActual;
	/**
	 * Current element's text, emptied at every start tag and after every end tag.
	 */
	private StringBuilder sbTexto;

	public List<Olas> getOlas() {
		return olas;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

		super.characters(ch, start, length);
		
		if (olaActual != null) {
			// SAX may split text into several calls, so chunks are appended; text before the first
			// ola tag is ignored.
			sbTexto.append(ch, start, length);
		}
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);
		
		if (olaActual != null) {
			if (localName.equals("id")) {
				// Empty text or digits with surrounding spaces make parseLong throw
				// NumberFormatException, stopping the parse; the same holds for typeid and
				// valoracion.
				olaActual.setId(Long.parseLong(sbTexto.toString()));
			} else if (localName.equals("typeid")) {
				olaActual.setTypeid(Integer.parseInt(sbTexto.toString()));
			} else if (localName.equals("nombre")) {
				 olaActual.setNombre(sbTexto.toString());
			} else if (localName.equals("spot")) {
				olaActual.setSpot(sbTexto.toString());
			} else if (localName.equals("lugar")) {
				olaActual.setLugar(sbTexto.toString());
			}else if (localName.equals("locales")) {
				olaActual.setLocales(sbTexto.toString());
			}else if (localName.equals("tipo")) {
				olaActual.setTipo(sbTexto.toString());
			}else if (localName.equals("fondo")) {
				olaActual.setFondo(sbTexto.toString());
			}else if (localName.equals("marea")) {
				olaActual.setMarea(sbTexto.toString());
			}else if (localName.equals("viento")) {
				olaActual.setViento(sbTexto.toString());
			}else if (localName.equals("swell")) {
				olaActual.setSwell(sbTexto.toString());
			}else if (localName.equals("agua")) {
				olaActual.setAgua(sbTexto.toString());
			}else if (localName.equals("valoracion")) {
				olaActual.setValoracion(Long.parseLong(sbTexto.toString()));
			}else if (localName.equals("imagen")) {
				olaActual.setImagen(sbTexto.toString());
			}else if (localName.equals("thumbimagen")) {
				olaActual.setThumbimagen(sbTexto.toString());
			}else if (localName.equals("localidad")) {
				olaActual.setLocalidad(sbTexto.toString());
			}else if (localName.equals("provincia")) {
				olaActual.setProvincia(sbTexto.toString());
			}else if (localName.equals("webtiempo")) {
				olaActual.setWebTiempo(sbTexto.toString());
			}else if (localName.equals("webswell")) {
				olaActual.setWebSwell(sbTexto.toString());
			}else if (localName.equals("webcam")) {
				olaActual.setWebCam(sbTexto.toString());
			}else if (localName.equals("latitud")) {
				// parseDouble trims surrounding whitespace, so the text "-2.9 " is read as -2.9.
				olaActual.setLatitud(Double.parseDouble(sbTexto.toString()));
			}else if (localName.equals("longitud")) {
				olaActual.setLongitud(Double.parseDouble(sbTexto.toString()));
			}else if (localName.equals("ola")) {
				// The record joins the list only at its closing tag, once its fields are filled.
				olas.add(olaActual);
			} 
			sbTexto.setLength(0);
		}
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		olas = new ArrayList<Olas>();
		sbTexto = new StringBuilder();
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
		
		super.startElement(uri, localName, name, attributes);

		sbTexto.setLength(0);
		if (localName.equals("ola")) {
			olaActual = new Olas();
		}  
	}

}
