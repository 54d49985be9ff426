/*
 * Stand-in for the Coupang Open API SDK's Hmac helper, which no package registry serves: builds
 * the Authorization header of a Coupang Open API request in Coupang's documented CEA form,
 * "CEA algorithm=HmacSHA256, access-key=<key>, signed-date=<yyMMdd'T'HHmmss'Z', UTC>,
 * signature=<hex HmacSHA256(secretKey, signed-date + method + path + query)>".
 */
package com.coupang.openapi.sdk;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Hmac {

	private static final String ALGORITHM = "HmacSHA256";

	private Hmac() {
	}

	/**
	 * Authorization header for a request with this HTTP method and uri (path with an optional
	 * "?query", as built before host and scheme are added), signed now.
	 */
	public static String generate(String method, String uri, String secretKey, String accessKey) {
		SimpleDateFormat format = new SimpleDateFormat("yyMMdd'T'HHmmss'Z'");
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return generate(method, uri, secretKey, accessKey, format.format(new Date()));
	}

	static String generate(String method, String uri, String secretKey, String accessKey, String signedDate) {
		int q = uri.indexOf('?');
		String path = q < 0 ? uri : uri.substring(0, q);
		String query = q < 0 ? "" : uri.substring(q + 1);
		String message = signedDate + method + path + query;
		try {
			Mac mac = Mac.getInstance(ALGORITHM);
			mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), ALGORITHM));
			byte[] raw = mac.doFinal(message.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder(raw.length * 2);
			for (byte b : raw) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return "CEA algorithm=" + ALGORITHM + ", access-key=" + accessKey + ", signed-date=" + signedDate
					+ ", signature=" + hex;
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("HmacSHA256 signing failed", e);
		}
	}
}
