/*
 * Static date helpers: one stamps the current local time, the other normalises a date text to 14
 * digits.
 */
package com.qualevex.mlink.tot.helper;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/*
 * 날짜에 관련된 보조 기능 모음
 */
public class DateHelper {

	private DateHelper() {
	}

	/** Now as yyyy-MM-dd HH:mm:ss, the stamp put in front of progress messages. */
	public static String getCurrentTimeString() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}

	/**
	 * A date or date-time text (yyyy-MM-dd, yyyy-MM-dd HH:mm:ss, yyyyMMdd, ...) as the 14 digits
	 * yyyyMMddHHmmss the mall APIs take; missing time digits are zeros.
	 */
	public static String convertToDateTime(String value) {
		// Strips every non-digit, so a yyyy-MM-dd HH:mm text leaves 12 digits, and null leaves
		// none, which fails the check below.
		String digits = value == null ? "" : value.replaceAll("[^0-9]", "");
		if (digits.length() < 8) {
			throw new IllegalArgumentException("not a date: " + value);
		}
		// Longer input, such as one with milliseconds, keeps only its first 14 digits; nothing
		// checks month or day ranges.
		if (digits.length() > 14) {
			return digits.substring(0, 14);
		}
		StringBuilder sb = new StringBuilder(digits);
		while (sb.length() < 14) {
			sb.append('0');
		}
		return sb.toString();
	}
}
