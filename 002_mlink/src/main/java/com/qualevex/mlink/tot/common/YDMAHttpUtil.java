package com.qualevex.mlink.tot.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.Map;

import org.eclipse.swt.program.Program;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Opening pages for the user (default browser or a kept Chrome window) and the plain HTTP calls
 * the mall APIs use (GET/PUT with request headers).
 */
public class YDMAHttpUtil {

	private static final int TIMEOUT_MS = 30000;

	private YDMAHttpUtil() {
	}

	/** Opens url in the desktop's default browser. */
	public static void browser(String url) {
		if (url == null || url.trim().isEmpty()) {
			return;
		}
		if (!Program.launch(url.trim())) {
			YDMAStringUtil.Print("[browser] no program could open " + url);
		}
	}

	/**
	 * Opens url in the given Chrome window and returns it. When driver is null or its window is gone
	 * a new ChromeDriver is started. If Chrome cannot be started, the url opens in the default
	 * browser and driver is returned unchanged.
	 */
	public static ChromeDriver browserChrome(String url, ChromeDriver driver, int idx) {
		if (url == null || url.trim().isEmpty()) {
			return driver;
		}
		try {
			if (driver != null) {
				try {
					driver.getWindowHandle();
				} catch (Exception dead) {
					driver = null;
				}
			}
			if (driver == null) {
				driver = new ChromeDriver();
			}
			driver.get(url.trim());
			return driver;
		} catch (Exception e) {
			YDMAStringUtil.Print("[browserChrome " + idx + "] " + e.getMessage());
			browser(url);
			return driver;
		}
	}

	/** GETs url with the given request headers and returns the body. */
	public static String get(String url, Hashtable<String, String> headers) throws IOException {
		return request("GET", url, null, headers);
	}

	/** PUTs body to url with the given request headers and returns the response body. */
	public static String put(String url, String body, Hashtable<String, String> headers) throws IOException {
		return request("PUT", url, body, headers);
	}

	private static String request(String method, String url, String body, Map<String, String> headers)
			throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT_MS);
		conn.setReadTimeout(TIMEOUT_MS);
		conn.setRequestMethod(method);
		if (headers != null) {
			for (Map.Entry<String, String> h : headers.entrySet()) {
				conn.setRequestProperty(h.getKey(), h.getValue());
			}
		}
		try {
			if (body != null) {
				conn.setDoOutput(true);
				try (OutputStream out = conn.getOutputStream()) {
					out.write(body.getBytes(StandardCharsets.UTF_8));
				}
			}
			int code = conn.getResponseCode();
			InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
			if (in == null) {
				throw new IOException("HTTP " + code + " for " + url);
			}
			try (InputStream stream = in) {
				String text = new String(HttpUtil.readAll(stream), HttpUtil.charsetOf(conn.getContentType()));
				if (code >= 400) {
					throw new IOException("HTTP " + code + " for " + url + ": " + text);
				}
				return text;
			}
		} finally {
			conn.disconnect();
		}
	}
}
