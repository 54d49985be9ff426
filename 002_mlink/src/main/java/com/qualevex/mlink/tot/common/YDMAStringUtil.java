/*
 * Static helpers with no shared state. Print writes text, or a stack trace, to standard output.
 * The convertTo methods strip commas and outer spaces and parse through BigDecimal, so fractions
 * and exponents are accepted and bad text gives 0. The cutting helpers shorten names by
 * characters, by words or by estimated bytes. The SQL builders check the column against an
 * identifier pattern and return one AND line to append to a WHERE clause, and restoreCdata fixes
 * the CDATA markers in marshalled XML.
 */
package com.qualevex.mlink.tot.common;

import java.math.BigDecimal;

/**
 * String helpers shared by the screens and the mall services: number conversion that tolerates
 * blanks and thousands separators, length limits for product names, byte-based cutting, and the
 * program's console print.
 */
public class YDMAStringUtil {

	private YDMAStringUtil() {
	}

	/** Prints an empty line. */
	public static void Print() {
		System.out.println();
	}

	/** Prints the value; a Throwable prints its stack trace. */
	public static void Print(Object value) {
		if (value instanceof Throwable) {
			((Throwable) value).printStackTrace();
		} else {
			System.out.println(value);
		}
	}

	/** null gives "". */
	public static String isNullString(Object value) {
		return value == null ? "" : value.toString();
	}

	/** The text without commas and spaces, or "0" when nothing is left. */
	private static String numberText(String value) {
		if (value == null) {
			return "0";
		}
		// trim removes only outer spaces; a space inside, as in "1 000", stays in the text and
		// makes BigDecimal throw.
		String s = value.replace(",", "").trim();
		return s.isEmpty() ? "0" : s;
	}

	/**
	 * "12,000" gives 12000 and "12.7" gives 12; blank, null or non-numeric text gives 0.
	 */
	public static int convertToInt(String value) {
		try {
			// intValue truncates toward zero ("-3.9" gives -3) and keeps only the low 32 bits of a
			// value too large for int.
			return new BigDecimal(numberText(value)).intValue();
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Like convertToInt, for long values. */
	public static long convertToLong(String value) {
		try {
			return new BigDecimal(numberText(value)).longValue();
		} catch (NumberFormatException e) {
			return 0L;
		}
	}

	/** Like convertToInt, keeping the fraction. */
	public static float convertToFloat(String value) {
		try {
			return new BigDecimal(numberText(value)).floatValue();
		} catch (NumberFormatException e) {
			return 0f;
		}
	}

	/** Pads value on the left with pad up to size characters; "5", 2, "0" gives "05". */
	public static String leftPad(String value, int size, String pad) {
		String s = value == null ? "" : value;
		if (pad == null || pad.isEmpty()) {
			pad = " ";
		}
		StringBuilder sb = new StringBuilder();
		// Whole pad strings are appended, so a pad longer than one character can overshoot the
		// size.
		while (sb.length() + s.length() < size) {
			sb.append(pad);
		}
		// Cuts an overshoot back: "5", 4, "ab" builds "abab", and 4 + 1 > 4, so it is cut to "aba"
		// and gives "aba5". A value already at least size long is returned without padding and
		// without being cut.
		if (sb.length() + s.length() > size && sb.length() > 0) {
			sb.setLength(Math.max(0, size - s.length()));
		}
		return sb.append(s).toString();
	}

	/** Number of characters of value; null counts 0. */
	public static int length(String value) {
		return value == null ? 0 : value.length();
	}

	/** The first len characters of value (all of it when shorter). */
	public static String Char_substring(String value, int len) {
		if (value == null) {
			return "";
		}
		return value.length() <= len ? value : value.substring(0, len);
	}

	/**
	 * Cuts a name to at most max characters at a word boundary: words (split on spaces) are kept
	 * while they fit. A first word longer than max is cut hard.
	 */
	public static String setTextStrtok(String value, int max) {
		if (value == null) {
			return "";
		}
		String text = value.trim();
		if (text.length() <= max) {
			return text;
		}
		StringBuilder sb = new StringBuilder();
		// Runs of whitespace count as one separator, so the result has single spaces between
		// words.
		for (String word : text.split("\\s+")) {
			int add = (sb.length() == 0 ? 0 : 1) + word.length();
			// The loop stops at the first word that does not fit, and later shorter words are not
			// tried: "Red Cotton Shirt", 10 keeps "Red" (3) and "Red Cotton" (10), then stops
			// because 10 + 6 > 10.
			if (sb.length() + add > max) {
				break;
			}
			if (sb.length() > 0) {
				sb.append(' ');
			}
			sb.append(word);
		}
		if (sb.length() == 0) {
			// A first word longer than max gives nothing to keep, so it is cut hard:
			// "Supercalifragilistic", 5 gives "Super".
			return text.substring(0, max);
		}
		return sb.toString();
	}

	/**
	 * The longest head of value that fits in maxBytes, counting an ASCII character as one byte and
	 * any other character as multiByte bytes (3 for UTF-8 Korean).
	 */
	public static String subStringBytes(String value, int maxBytes, int multiByte) {
		if (value == null) {
			return "";
		}
		int bytes = 0;
		int i = 0;
		for (; i < value.length(); i++) {
			// Counting is per char, not per encoded byte: "가a나", 5, 3 counts 3, then 4, then 7 >
			// 5, so the result is "가a".
			int w = value.charAt(i) < 0x80 ? 1 : multiByte;
			if (bytes + w > maxBytes) {
				break;
			}
			bytes += w;
		}
		return value.substring(0, i);
	}

	/**
	 * SQL condition for a LIKE search on column, e.g. "AND GOODS_NM LIKE '%text%'". The column must
	 * be a plain identifier; quotes in the text are doubled.
	 */
	public static String buildLikeClause(String column, String text) {
		checkColumn(column);
		// Quotes are doubled so the text stays inside the SQL string: "O'Neil" becomes 'O''Neil'.
		String value = text == null ? "" : text.trim().replace("'", "''");
		// %% in the format is a literal %, so the value is wrapped as '%text%'. The leading spaces
		// and trailing CRLF let clauses be chained after a WHERE.
		return String.format("           AND %s LIKE '%%%s%%' \r\n", column, value);
	}

	/**
	 * SQL condition for a numeric search on column. The text may be a number ("1000": equal), a
	 * comparison (">=1000", "<500", ...) or a range ("1000~2000": between). Anything that is not a
	 * number throws NumberFormatException.
	 */
	public static String buildNumericCondition(String column, String text) {
		checkColumn(column);
		String t = text == null ? "" : text.replace(",", "").trim();
		int tilde = t.indexOf('~');
		// Requiring tilde > 0 means a leading "~" is not a range; "~5" then fails in BigDecimal.
		if (tilde > 0) {
			// "1,000~2,000" has its commas removed first and gives "BETWEEN 1000 AND 2000".
			String from = new BigDecimal(t.substring(0, tilde).trim()).toPlainString();
			String to = new BigDecimal(t.substring(tilde + 1).trim()).toPlainString();
			return String.format("           AND %s BETWEEN %s AND %s \r\n", column, from, to);
		}
		String op = "=";
		// Two-character operators are tried before one-character ones so that ">=1000" is not read
		// as ">" followed by "=1000".
		for (String candidate : new String[] { ">=", "<=", "<>", ">", "<", "=" }) {
			if (t.startsWith(candidate)) {
				op = candidate;
				t = t.substring(candidate.length()).trim();
				break;
			}
		}
		// toPlainString writes the number in plain digits, so "1E3" gives 1000, and non-numeric
		// text throws before any SQL is built.
		return String.format("           AND %s %s %s \r\n", column, op, new BigDecimal(t).toPlainString());
	}

	/**
	 * For XML marshalled with an adapter that writes its value between "<![CDATA[" and "]]>": the
	 * marshaller escapes those markers, so they are turned back and the text between them is
	 * unescaped. Text outside the CDATA sections stays escaped.
	 */
	public static String restoreCdata(String xml) {
		String open = "&lt;![CDATA[";
		String close = "]]&gt;";
		StringBuilder sb = new StringBuilder();
		int pos = 0;
		int start;
		while ((start = xml.indexOf(open, pos)) >= 0) {
			// The close marker is searched only after the open marker, so "]]&gt;" earlier in the
			// text is not paired with it.
			int end = xml.indexOf(close, start + open.length());
			// An open marker without a close leaves that open marker and everything after it
			// escaped as in the input.
			if (end < 0)
				break;
			// "&amp;" is decoded last so that "&amp;lt;" becomes "&lt;", not "<".
			sb.append(xml, pos, start).append("<![CDATA[")
					.append(xml.substring(start + open.length(), end).replace("&lt;", "<").replace("&gt;", ">")
							.replace("&quot;", "\"").replace("&amp;", "&"))
					.append("]]>");
			pos = end + close.length();
		}
		sb.append(xml.substring(pos));
		return sb.toString();
	}

	private static void checkColumn(String column) {
		// Only a letter or underscore followed by letters, digits, underscores or dots is accepted
		// (so "A.GOODS_NM" passes), and anything else throws before any SQL is built.
		if (column == null || !column.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
			throw new IllegalArgumentException("Invalid column name: " + column);
		}
	}
}
