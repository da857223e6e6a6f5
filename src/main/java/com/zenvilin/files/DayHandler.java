/*
 * Turns a sea forecast XML stream into a list of Day objects, one per forecast element.
 * startDocument creates the list and the buffer. startElement opens a new Day at each forecast tag
 * and copies its periodDate and periodName attributes, while characters gathers text. endElement
 * stores that text as a string in the field named by the closing tag, and on the closing forecast
 * tag it adds the Day to the list. No value is parsed into a number, so odd field text never stops
 * the parse here.
 */
package com.zenvilin.files;

import com.zenvilin.beans.Day;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DayHandler extends DefaultHandler {
	private List<Day> days;
	private Day dayActual;
	/**
	 * Text buffer, reset at each start tag and after each end tag, so a field never inherits its
	 * neighbour's text.
	 */
	private StringBuilder sbTexto;

	public List<Day> getDays() {
		return days;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

		super.characters(ch, start, length);
		
		if (dayActual != null) {
			// Text can arrive in several chunks per element; appending joins them before
			// endElement reads the buffer.
			sbTexto.append(ch, start, length);
		}
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);
		
		if (dayActual != null) {
			if (localName.equals("periodDate")) {
				// A periodDate child element ends after the forecast tag opened, so its text
				// replaces the value taken from the attribute.
				dayActual.setPeriodDate(sbTexto.toString());
			} else if (localName.equals("periodName")) {
				dayActual.setPeriodName(sbTexto.toString());
			} else if (localName.equals("visibility")) {
				dayActual.setVisibility(sbTexto.toString());
			} else if (localName.equals("moonSetTime")) {
				dayActual.setMoonSetTime(sbTexto.toString());
			} else if (localName.equals("firstHighTideTime")) {
				dayActual.setFirstHighTideTime(sbTexto.toString());
			} else if (localName.equals("secondHighTideTime")) {
				dayActual.setSecondHighTideTime(sbTexto.toString());
			} else if (localName.equals("sunSetTime")) {
				dayActual.setSunSetTime(sbTexto.toString());
			} else if (localName.equals("firstLowTideTime")) {
				dayActual.setFirstLowTideTime(sbTexto.toString());
			} else if(localName.equals("periodDateText")) {
				dayActual.setPeriodDateText(sbTexto.toString());
			} else if(localName.equals("secondLowTideTime")) {
				dayActual.setSecondLowTideTime(sbTexto.toString());
			} else if(localName.equals("moonPhase")) {
				dayActual.setMoonPhase(sbTexto.toString());
			} else if(localName.equals("moonRisingTime")) {
				dayActual.setMoonRisingTime(sbTexto.toString());
			} else if(localName.equals("sunRisingTime")) {
				dayActual.setSunRisingTime(sbTexto.toString());
			} else if(localName.equals("windIcon")) {
				dayActual.setWindIcon(sbTexto.toString());
			}
			else if (localName.equals("firstHighTide")) {
				dayActual.setFirstHighTide(sbTexto.toString());
			} else if (localName.equals("forecastDescription_es")) {
				dayActual.setForecastDescription_es(sbTexto.toString());
			}
			else if (localName.equals("forecastDescription_eu")) {
				dayActual.setForecastDescription_eu(sbTexto.toString());
			}
			else if (localName.equals("waterTemperature")) {
				dayActual.setWaterTemperature(sbTexto.toString());
			}
			else if (localName.equals("synopticalDescription")) {
				dayActual.setSynopticalDescription(sbTexto.toString());
			}
			else if (localName.equals("firstLowTide")) {
				dayActual.setFirstLowTide(sbTexto.toString());
			}
			else if (localName.equals("secondLowTide")) {
				dayActual.setSecondLowTide(sbTexto.toString());
			}
			else if (localName.equals("waveHeight")) {
				dayActual.setWaveHeight(sbTexto.toString());
			}
			else if (localName.equals("secondHighTide")) {
				dayActual.setSecondHighTide(sbTexto.toString());
			}
			else if (localName.equals("forecast")) {
				// The Day is added only when forecast closes, once all of its child fields are
				// filled.
				days.add(dayActual);
			} 
			sbTexto.setLength(0);
		}
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		days = new ArrayList<Day>();
		sbTexto = new StringBuilder();
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
		
		super.startElement(uri, localName, name, attributes);

		// Clearing here drops whitespace between tags, so only the text inside the element about
		// to be read is kept.
		sbTexto.setLength(0);
		if (localName.equals("forecast")) {
			dayActual = new Day();
		} 
		
		// The first test uses the local name and this one uses the qualified name ignoring case;
		// both match an unprefixed forecast tag. getValue returns null for an absent attribute,
		// and that null is stored as is.
		if (name.equalsIgnoreCase("forecast")) {
			dayActual.setPeriodDate(attributes.getValue("periodDate"));
			dayActual.setPeriodName(attributes.getValue("periodName"));
		}
	}

}
