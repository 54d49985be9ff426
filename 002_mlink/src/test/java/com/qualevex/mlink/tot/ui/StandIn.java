/*
 * HTTP helper for the test servers. call POSTs a JSON body, or GETs when the body is null, and
 * returns the answer's text, failing on any status other than 200. state and account build their
 * requests on call, and png produces base64 image data for test items and banners.
 */
package com.qualevex.mlink.tot.ui;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Calls of the stand-in servers (stubs/servers) that put in what a supplier, a mall or a service
 * owner would enter (their /_standin/... calls), and reads what they received. The host names are
 * the ones the program calls; scripts/test.sh maps them to the stand-ins.
 */
final class StandIn {

	private StandIn() {
	}

	/** POSTs a JSON body (GET when body is null) and returns the answer's text. */
	static String call(String url, String body) throws Exception {
		// A 5 s connect timeout and a 10 s read timeout keep an unreachable server from hanging
		// the test.
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setConnectTimeout(5000);
		c.setReadTimeout(10000);
		// A non-null body turns the request into a POST carrying UTF-8 JSON. With a null body the
		// connection keeps its default GET.
		if (body != null) {
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			try (OutputStream out = c.getOutputStream()) {
				out.write(body.getBytes(StandardCharsets.UTF_8));
			}
		}
		// getResponseCode sends the request if it has not gone out yet. Any status other than 200
		// throws with the URL and the code before the body is read.
		if (c.getResponseCode() != 200) {
			throw new IllegalStateException(url + " answered " + c.getResponseCode());
		}
		try (InputStream in = c.getInputStream()) {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			// The whole answer is read into memory and decoded as UTF-8.
			in.transferTo(b);
			return b.toString(StandardCharsets.UTF_8);
		}
	}

	/** What a service of logistics.py keeps for an account (JSON text). */
	static String state(String host, String service, String key) throws Exception {
		// Builds a GET for the state of one service and key, with both values put into the query
		// as given.
		return call("https://" + host + "/_standin/state?service=" + service + "&key=" + key, null);
	}

	/** An account a service gives the company (the same values go into its expapi row). */
	static void account(String host, String service, String userid, String password, String apikey, String custno) throws Exception {
		// Formats the five values into fixed JSON keys and POSTs them to the account endpoint.
		call("https://" + host + "/_standin/account", String.format("{\"service\":\"%s\",\"userid\":\"%s\",\"password\":\"%s\",\"apikey\":\"%s\",\"custno\":\"%s\"}",
				service, userid, password, apikey, custno));
	}

	/** A small PNG image of one colour, base64 (for items and banners). */
	static String png(int rgb) throws Exception {
		// Creates a 40×40 RGB image and sets every pixel to rgb; TYPE_INT_RGB ignores the top
		// byte. The image is written as PNG into memory and returned in standard Base64.
		java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 40; x++) {
			for (int y = 0; y < 40; y++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		javax.imageio.ImageIO.write(image, "png", b);
		return Base64.getEncoder().encodeToString(b.toByteArray());
	}
}
