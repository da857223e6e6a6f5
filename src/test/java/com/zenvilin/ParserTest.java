/*
 * Robolectric tests for two XML parsers: FechaParser reading a date from a local file, and
 * OlaParser filling every field of the waves read from a URL.
 */
package com.zenvilin;

import static org.junit.Assert.assertEquals;

import com.zenvilin.beans.Olas;
import com.zenvilin.files.FechaParser;
import com.zenvilin.files.OlaParser;
import com.zenvilin.stubs.DataServer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParserTest {

	/**
	 * JUnit creates a fresh folder for each test and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	@Test
	public void fechaParserReadsDiaActual() throws Exception {
		File xml = carpeta.newFile("fecha.xml");
		// The file holds a single fecha element; the parser is handed its file: URI as a string.
		Files.write(xml.toPath(), "<?xml version=\"1.0\"?>\n<fecha><diaActual>14/05/2012</diaActual></fecha>".getBytes("UTF-8"));

		assertEquals("14/05/2012", new FechaParser(xml.toURI().toString()).parse().getDiaActual());
	}

	@Test
	public void olaHandlerFillsEveryField() throws Exception {
		DataServer.start();
		List<Olas> olas = new OlaParser("http://datos.example/svn/trunk/olas_es.xml").parse();

		assertEquals(4, olas.size());
		// The third parsed wave must be id 3; each field below is checked against its exact text.
		Olas o = olas.get(2);
		assertEquals(Long.valueOf(3), o.getId());
		assertEquals(Integer.valueOf(2), o.getTypeid());
		assertEquals("Mundaka", o.getNombre());
		assertEquals("Desembocadura de la ría", o.getSpot());
		assertEquals("Junto al puerto", o.getLugar());
		assertEquals("Exigentes", o.getLocales());
		assertEquals("Izquierda de río", o.getTipo());
		assertEquals("Banco de arena", o.getFondo());
		assertEquals("Bajando", o.getMarea());
		assertEquals("Sur", o.getViento());
		assertEquals("Noroeste", o.getSwell());
		assertEquals("Limpia", o.getAgua());
		// id and valoracion are Long and typeid is Integer, so the expected values are boxed to
		// match.
		assertEquals(Long.valueOf(5), o.getValoracion());
		assertEquals("http://datos.example/svn/trunk/imagenes/fotos/mundaka.png", o.getImagen());
		assertEquals("http://datos.example/svn/trunk/imagenes/fotos/mundaka_t.png", o.getThumbimagen());
		assertEquals("Mundaka", o.getLocalidad());
		assertEquals("Bizkaia", o.getProvincia());
		assertEquals("http://tiempo.example/mundaka", o.getWebTiempo());
		assertEquals("http://swell.example/mundaka", o.getWebSwell());
		assertEquals("http://webcam.example/mundaka", o.getWebCam());
		// A delta of 0 demands the exact double read from the XML.
		assertEquals(43.4075, o.getLatitud(), 0);
		assertEquals(-2.6985, o.getLongitud(), 0);
	}
}
