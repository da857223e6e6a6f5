// Stand-in for the guide's data server (datos.example) and the sea-forecast server
// (opendata.euskadi.net), which can't be reached from this host: one local HTTP server that the
// JVM's http.proxyHost/http.proxyPort put in front of the code's URLs. Through a proxy the request
// URI is absolute, so a list is served from stubs/data/ by its path's last segment, and
// data_sea_forecast_ds_<year>.zip is built for the year asked from that year's folder,
// sea_forecast_ds_<year>/opendata/; anything else gets a 404.
package com.zenvilin.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class DataServer {

	private static final Path DATA = Paths.get("stubs", "data");
	private static final Pattern ZIP = Pattern.compile(".*/sea_forecast_ds_(\\d{4})/opendata/data_sea_forecast_ds_\\1\\.zip");
	private static HttpServer server;

	/** Starts the server once, on a free port of 127.0.0.1, and points the JVM's HTTP proxy at it. */
	public static synchronized int start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", DataServer::serve);
			server.start();
		}
		int port = server.getAddress().getPort();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		return port;
	}

	private static void serve(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		Path file = DATA.resolve(name);
		Matcher zip = ZIP.matcher(path);
		byte[] body = null;
		if (zip.matches()) {
			body = forecastZip(Integer.parseInt(zip.group(1)));
		} else if (!name.isEmpty() && Files.isRegularFile(file)) {
			body = Files.readAllBytes(file);
		}
		if (body == null) {
			ex.sendResponseHeaders(404, -1);
		} else {
			ex.sendResponseHeaders(200, body.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		}
		ex.close();
	}

	/** The yearly zip: sea_forecast_<month>_<year>.xml for this month, with today's and tomorrow's forecast dated today. */
	private static byte[] forecastZip(int year) throws IOException {
		Calendar c = Calendar.getInstance();
		String hoy = new SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<forecasts>\n"
				+ forecast(hoy, "today", "05:12", "11:24", "17:36", "23:48", "4.21", "0.65", "4.05", "0.80", "17")
				+ forecast(hoy, "tomorrow", "06:01", "12:13", "18:25", "00:37", "4.10", "0.72", "3.96", "0.88", "16")
				+ "</forecasts>\n";
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.putNextEntry(new ZipEntry("sea_forecast_" + (c.get(Calendar.MONTH) + 1) + "_" + year + ".xml"));
			zip.write(xml.getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
		}
		return bytes.toByteArray();
	}

	/** Tide times read "dd/MM/yyyy, HH:mm": characters 12 to 16 are the hour. */
	private static String forecast(String fecha, String periodo, String alta1, String baja1, String alta2,
			String baja2, String mAlta1, String mBaja1, String mAlta2, String mBaja2, String agua) {
		return "\t<forecast>\n"
				+ "\t\t<periodDate>" + fecha + "</periodDate>\n"
				+ "\t\t<periodName>" + periodo + "</periodName>\n"
				+ "\t\t<firstHighTideTime>" + fecha + ", " + alta1 + "</firstHighTideTime>\n"
				+ "\t\t<firstLowTideTime>" + fecha + ", " + baja1 + "</firstLowTideTime>\n"
				+ "\t\t<secondHighTideTime>" + fecha + ", " + alta2 + "</secondHighTideTime>\n"
				+ "\t\t<secondLowTideTime>" + fecha + ", " + baja2 + "</secondLowTideTime>\n"
				+ "\t\t<firstHighTide>" + mAlta1 + "</firstHighTide>\n"
				+ "\t\t<firstLowTide>" + mBaja1 + "</firstLowTide>\n"
				+ "\t\t<secondHighTide>" + mAlta2 + "</secondHighTide>\n"
				+ "\t\t<secondLowTide>" + mBaja2 + "</secondLowTide>\n"
				+ "\t\t<waterTemperature>" + agua + "</waterTemperature>\n"
				+ "\t</forecast>\n";
	}
}
