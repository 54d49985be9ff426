package com.qualevex.mlink.shop.common;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** HMAC-SHA256 signatures for supplier APIs. */
public class HMACUtil {

	private HMACUtil() {
	}

	/** HMAC-SHA256 of message keyed with key, as lower-case hex. */
	public static String hmac256(String key, String message) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
			byte[] raw = mac.doFinal(message.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder(raw.length * 2);
			for (byte b : raw)
				sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException("HMAC 서명 생성에 실패했습니다.", e);
		}
	}
}
