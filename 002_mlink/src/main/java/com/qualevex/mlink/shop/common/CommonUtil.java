package com.qualevex.mlink.shop.common;

/** Null-safe string helpers. */
public class CommonUtil {

	private CommonUtil() {
	}

	/** The value, or "" when it is null. */
	public static String isStringNullEmpty(String value) {
		return value == null ? "" : value;
	}
}
