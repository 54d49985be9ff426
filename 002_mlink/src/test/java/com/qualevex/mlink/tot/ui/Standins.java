package com.qualevex.mlink.tot.ui;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The stand-in-only calls of the stand-in servers (stubs/servers, started by scripts/test.sh), through
 * the host names the program calls: what a service would hold before the program asks it (accounts,
 * places, orders) goes in here, and what it kept can be read back.
 */
final class Standins {

	private Standins() {
	}

	/** POSTs a JSON body to https://host/path and returns the answer's text. */
	static String post(String host, String path, String json) throws Exception {
		return call("POST", host, path, json);
	}

	/** What a service of logistics.py keeps for an account (JSON text). */
	static String state(String host, String service, String key) throws Exception {
		return call("GET", host, "/_standin/state?service=" + service + "&key=" + key, null);
	}

	/** An account a service gives the company (the same values go into its expapi row). */
	static void account(String host, String service, String userid, String password, String apikey, String custno) throws Exception {
		post(host, "/_standin/account", String.format("{\"service\":\"%s\",\"userid\":\"%s\",\"password\":\"%s\",\"apikey\":\"%s\",\"custno\":\"%s\"}",
				service, userid, password, apikey, custno));
	}

	private static String call(String method, String host, String path, String json) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL("https://" + host + path).openConnection();
		con.setRequestMethod(method);
		if (json != null) {
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			try (OutputStream os = con.getOutputStream()) {
				os.write(json.getBytes(StandardCharsets.UTF_8));
			}
		}
		if (con.getResponseCode() != 200) {
			throw new IllegalStateException(method + " " + host + path + ": HTTP " + con.getResponseCode());
		}
		try (InputStream in = con.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
