/*
 * Converts Gson elements into the text the import services store. Missing, JSON-null or
 * non-numeric values give fallback text instead of a null or an exception, and object keys can be
 * tested for a usable value.
 */
package com.qualevex.mlink.tot.helper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/*
 * JSON 값에 관련된 보조 기능 모음
 */
public class JsonHelper {

	/**
	 * The private constructor leaves the class as a holder of static methods only.
	 */
	private JsonHelper() {
	}

	/** The element as text; "" for a missing or JSON null element. */
	public static String jsonNullStr(JsonElement element) {
		if (element == null || element.isJsonNull()) {
			return "";
		}
		// Primitives come back without quotes, while arrays and objects come back as their JSON
		// text, for example [1,2].
		return element.isJsonPrimitive() ? element.getAsString() : element.toString();
	}

	/** The element as whole-number text ("12000"); "0" for a missing, null or non-numeric element. */
	public static String jsonElementNullInt(JsonElement element) {
		if (element == null || element.isJsonNull() || !element.isJsonPrimitive()) {
			return "0";
		}
		try {
			// intValue drops the fraction, so "12000.7" gives "12000"; a non-numeric string such
			// as "abc" throws NumberFormatException and yields "0".
			return String.valueOf(element.getAsBigDecimal().intValue());
		} catch (NumberFormatException e) {
			return "0";
		}
	}

	/** True when object has key with a non-null value. */
	public static boolean isExistsJsonObjectKey(JsonObject object, String key) {
		return object != null && object.has(key) && !object.get(key).isJsonNull();
	}
}
