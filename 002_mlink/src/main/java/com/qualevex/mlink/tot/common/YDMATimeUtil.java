/*
 * Turns the current date, SWT DateTime widget values and stored date texts into the program's
 * fixed text forms, and does day, month and working-day arithmetic on such texts. Every text input
 * goes through parseDateTime. It tries the "/Date(...)/" and epoch forms first, then ISO forms
 * when a T is present, and finally reads the digits as yyyyMMdd[HH[mm[ss]]]. For arithmetic,
 * formatOf picks the output pattern from the shape of the input, so results come back in the
 * caller's own form. Conversions between instants and local times use the system default zone, and
 * the formatter constants are immutable and shared by all threads.
 */
package com.qualevex.mlink.tot.common;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.swt.widgets.DateTime;

/**
 * Date and time helpers. The program stores dates in a few fixed text forms:
 * <ul>
 * <li>yyyyMMdd for order, receive and claim dates (getOrddtDate, getCurrentDateHanjin),</li>
 * <li>yyyy-MM-dd for search ranges and scheduler dates (getRoRddtDate, getCurrentDateScheduler),</li>
 * <li>yyyy-MM-dd HH:mm:ss for stamps (getCurrentTimeByYDFormat),</li>
 * <li>yyyyMMddHHmmss / yyyyMMddHHmm for compact times (getCurrentTime, getCurrentTime1),</li>
 * <li>yyyy/MM/dd for the 11st additional information.</li>
 * </ul>
 * Parsing helpers accept any of these, ISO-8601 times with an offset, "/Date(millis)/" and
 * epoch seconds or milliseconds.
 */
public class YDMATimeUtil {

	private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");
	private static final DateTimeFormatter Y_M_D = DateTimeFormatter.ofPattern("yyyy-MM-dd");
	private static final DateTimeFormatter SLASH = DateTimeFormatter.ofPattern("yyyy/MM/dd");
	private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	/**
	 * The group captures an optional minus and the digits right after "(": "/Date(1000+0900)/"
	 * gives 1000 ms, and the offset part is ignored.
	 */
	private static final Pattern EPOCH_IN_PARENS = Pattern.compile("\\((-?\\d+)");

	private YDMATimeUtil() {
	}

	// ------------------------------------------------------------------ current time

	/** Now as yyyy-MM-dd HH:mm:ss. */
	public static String getCurrentTimeByYDFormat() {
		return LocalDateTime.now().format(STAMP);
	}

	/** Now as yyyyMMddHHmmss. */
	public static String getCurrentTime() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
	}

	/** Now as yyyyMMddHHmm, the form the 11st claim queries take. */
	public static String getCurrentTime1() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmm"));
	}

	/** Now in the given SimpleDateFormat-style pattern, e.g. "yyyyMMdd". */
	public static String getCurrentTimeByFreeFormat(String pattern) {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
	}

	/** Today as yyyy-MM-dd. */
	public static String getCurrentDateScheduler() {
		return LocalDate.now().format(Y_M_D);
	}

	/** The day one month before today as yyyy-MM-dd (start of a one-month search). */
	public static String getCurrentDateSchedulerMin() {
		// minusMonths clamps to the month's end: on 2024-03-31 this gives 2024-02-29.
		return LocalDate.now().minusMonths(1).format(Y_M_D);
	}

	/** Today as yyyyMMdd. */
	public static String getCurrentDateHanjin() {
		return LocalDate.now().format(YMD);
	}

	/** Today as yyyy-MM-dd. */
	public static String getCurrentDate() {
		return LocalDate.now().format(Y_M_D);
	}

	/** Today as yyyy/MM/dd, the form of the 11st additional-information dates. */
	public static String getCurrentDate1() {
		return LocalDate.now().format(SLASH);
	}

	/** Today as yyyy/MM/dd, the form of the 11st sale-period start (aplBgnDy). */
	public static String getCurrentDate11st() {
		return LocalDate.now().format(SLASH);
	}

	/** Today minus days, as yyyy-MM-dd. */
	public static String getDateMinusDays(int days) {
		return LocalDate.now().minusDays(days).format(Y_M_D);
	}

	/** date minus days, in the same form as date (yyyy-MM-dd or yyyyMMdd). */
	public static String subtractDays(String date, int days) {
		// The output keeps the input's form: "20240301" minus 1 day gives "20240229".
		return parseDate(date).minusDays(days).format(formatOf(date));
	}

	/** Today plus the number of days in the leading number of text ("30", "-90", "30:..."), as yyyy-MM-dd. */
	public static String getSaleEndDt(String days) {
		// Only the leading integer is read, so "30:..." adds 30 days; text with no leading number
		// throws NumberFormatException.
		return LocalDate.now().plusDays(leadingNumber(days)).format(Y_M_D);
	}

	/** Today minus the number of days in text ("365"), as yyyy-MM-dd. */
	public static String getSaleStartDt(String days) {
		return LocalDate.now().minusDays(leadingNumber(days)).format(Y_M_D);
	}

	/**
	 * {today, today plus months} in the given pattern; getZMonthDiffDay(-1, "yyyyMMdd") gives today
	 * and the same day a month ago.
	 */
	public static String[] getZMonthDiffDay(int months, String pattern) {
		DateTimeFormatter f = DateTimeFormatter.ofPattern(pattern);
		LocalDate today = LocalDate.now();
		// The array order is {today, shifted day}; plusMonths clamps the day, so on 2024-03-31
		// with -1 the second entry is 2024-02-29.
		return new String[] { today.format(f), today.plusMonths(months).format(f) };
	}

	/**
	 * {today, baseDate plus days} in the given pattern: a stock period starting the day after the
	 * base-stock date. A blank base date starts a month before today.
	 */
	public static String[] getZMonthBaseStkDay(int days, String pattern, String baseDate) {
		DateTimeFormatter f = DateTimeFormatter.ofPattern(pattern);
		LocalDate today = LocalDate.now();
		// Unlike getZMonthDiffDay, the start is second in the array. Base "2024-01-31" with days 1
		// gives 2024-02-01.
		LocalDate from = (baseDate == null || baseDate.trim().isEmpty()) ? today.minusMonths(1)
				: parseDate(baseDate).plusDays(days);
		return new String[] { today.format(f), from.format(f) };
	}

	// ------------------------------------------------------------------ DateTime widgets

	private static LocalDate of(DateTime dt) {
		// SWT DateTime months run from 0, so 1 is added to get the LocalDate month.
		return LocalDate.of(dt.getYear(), dt.getMonth() + 1, dt.getDay());
	}

	/** The widget's date as yyyyMMdd. */
	public static String getOrddtDate(DateTime dt) {
		return of(dt).format(YMD);
	}

	/** The widget's date as yyyy-MM-dd. */
	public static String getRoRddtDate(DateTime dt) {
		return of(dt).format(Y_M_D);
	}

	/** The widget's date as yyyyMMdd (stock and claim search ranges). */
	public static String getClaimmDate(DateTime dt) {
		return of(dt).format(YMD);
	}

	/** The widget's date as yyyyMMdd (claim date range). */
	public static String getClaimOrddtDate(DateTime dt) {
		return of(dt).format(YMD);
	}

	/** The widget's date as yyyy/MM/dd (11st additional information). */
	public static String getShop11stAddDate(DateTime dt) {
		return of(dt).format(SLASH);
	}

	/** The widget's date as yyyy/MM/dd (11st manufacture date). */
	public static String getQuestDate(DateTime dt) {
		return of(dt).format(SLASH);
	}

	/** The widget's date as yyyyMMdd (the period of the sales statistics). */
	public static String getStatisDate(DateTime dt) {
		return of(dt).format(YMD);
	}

	/** The widget's date as "yyyy년 MM월 dd일" (characters 6-8 are the month). */
	public static String getStatistcal(DateTime dt) {
		// Gives text such as "2024년 03월 05일", where characters 6-8 are "03월".
		return of(dt).format(DateTimeFormatter.ofPattern("yyyy년 MM월 dd일"));
	}

	// ------------------------------------------------------------------ conversions

	/** An ISO-8601 time ("2020-01-05T13:22:11.0+09:00") as yyyy-MM-dd HH:mm:ss, the time as written. */
	public static String getDate(String iso) {
		// The offset is dropped and the written wall time is kept: "...13:22:11.0+09:00" gives
		// 13:22:11 whatever the system zone.
		return parseDateTime(iso).format(STAMP);
	}

	/** Epoch seconds/milliseconds or a date text as yyyy-MM-dd; unreadable text throws. */
	public static String getDate1(String value) {
		return parseDateTime(value).toLocalDate().format(Y_M_D);
	}

	/** "/Date(millis)/" or a date text as yyyy-MM-dd. */
	public static String getDate2(String value) {
		return parseDateTime(value).toLocalDate().format(Y_M_D);
	}

	/** Epoch milliseconds (or a date text) as yyyy-MM-dd HH:mm:ss. */
	public static String getLondtoDate(String value) {
		return parseDateTime(value).format(STAMP);
	}

	/** A date or time text (yyyy-MM-dd, yyyyMMdd, ISO, ...) as yyyy-MM-dd HH:mm:ss. */
	public static String getLondtoDate1(String value) {
		return parseDateTime(value).format(STAMP);
	}

	/** "/Date(millis)/" or a date text as yyyy-MM-dd HH:mm:ss. */
	public static String getLondtoDate2(String value) {
		return parseDateTime(value).format(STAMP);
	}

	/** A date text as the local date-time yyyy-MM-dd'T'HH:mm:ss the auction API takes. */
	public static String getAutionTime2(String value) {
		return parseDateTime(value).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
	}

	/** Epoch milliseconds of a time text (yyyyMMddHHmm, yyyy-MM-dd, ...), as text. */
	public static String getTime(String value) {
		// The local time is placed in the system zone to get the instant, so the result depends on
		// the machine's zone setting.
		return String.valueOf(parseDateTime(value).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
	}

	/** " HH:mm" of a yyyy-MM-dd HH:mm:ss time; "" when it has no time part. */
	public static String getClaimOrddtMinutes1(String value) {
		// "2024-03-05 14:07:33" becomes the digits "20240305140733", which give " 14:07".
		String d = digits(value);
		if (d.length() < 12) {
			return "";
		}
		return " " + d.substring(8, 10) + ":" + d.substring(10, 12);
	}

	/**
	 * A date stored as digits (yyyyMMdd[HHmm[ss]], separators allowed) as yyyy-MM-dd; withTime adds
	 * " HH:mm" or " HH:mm:ss" when the value has them. Text with fewer than 8 digits is returned as
	 * it is.
	 */
	public static String convertSabangNetClaimDateToClmdt(String value, boolean withTime) {
		String d = digits(value);
		if (d.length() < 8) {
			return value == null ? "" : value;
		}
		// Only the digits are used, so "2024/03/05 14:07" gives "2024-03-05" and, with withTime,
		// "2024-03-05 14:07"; month and day values are not range-checked.
		String out = d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8);
		if (withTime && d.length() >= 12) {
			out += " " + d.substring(8, 10) + ":" + d.substring(10, 12);
			if (d.length() >= 14) {
				out += ":" + d.substring(12, 14);
			}
		}
		return out;
	}

	/**
	 * An order time stored as digits (yyyyMMddHHmm[ss]) as yyyy-MM-dd HH:mm; withSeconds adds
	 * ":ss". A date without time gives yyyy-MM-dd; fewer than 8 digits are returned as they are.
	 */
	public static String convertSabangNetOrderDateToOrddt(String value, boolean withSeconds) {
		String d = digits(value);
		if (d.length() < 8) {
			return value == null ? "" : value;
		}
		String out = d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8);
		if (d.length() >= 12) {
			out += " " + d.substring(8, 10) + ":" + d.substring(10, 12);
			if (withSeconds) {
				// A value with minutes but no seconds gets ":00", so withSeconds always gives the
				// full yyyy-MM-dd HH:mm:ss.
				out += ":" + (d.length() >= 14 ? d.substring(12, 14) : "00");
			}
		}
		return out;
	}

	/** A claim memo time stamp (digits) as yyyy-MM-dd, with the time when withTime. */
	public static String convertClaimContentsDateToClmdate(String value, boolean withTime) {
		return convertSabangNetClaimDateToClmdt(value, withTime);
	}

	// ------------------------------------------------------------------ arithmetic

	/** Days from from to to (negative when to is earlier). */
	public static long getDayOffset(String from, String to) {
		// Times of day are dropped before counting: 2024-02-28 to 2024-03-01 gives 2 because 2024
		// has a February 29.
		return ChronoUnit.DAYS.between(parseDate(from), parseDate(to));
	}

	/** Whole calendar months between the months of from and to (2024-01-31, 2024-03-01 gives 2). */
	public static int getMonthsDifference(String from, String to) {
		// Both dates are moved to the first of their month, so only the month numbers count;
		// without this, 2024-01-31 to 2024-03-01 would give 1.
		LocalDate a = parseDate(from).withDayOfMonth(1);
		LocalDate b = parseDate(to).withDayOfMonth(1);
		return (int) ChronoUnit.MONTHS.between(a, b);
	}

	/** The last day of date's month, in date's form. */
	public static String getEndofMonth(String date) {
		LocalDate d = parseDate(date);
		// lengthOfMonth follows leap years: "2024-02-10" gives "2024-02-29".
		return d.withDayOfMonth(d.lengthOfMonth()).format(formatOf(date));
	}

	/** The first day of date's month, in date's form. */
	public static String getStartofMonth(String date) {
		return parseDate(date).withDayOfMonth(1).format(formatOf(date));
	}

	/** The first day of the month months after date's month, in date's form. */
	public static String getNextMonthStartDay(String date, int months) {
		// "20240131" with months 1 gives "20240201".
		return parseDate(date).withDayOfMonth(1).plusMonths(months).format(formatOf(date));
	}

	/** date moved forward by days working days (Saturdays and Sundays skipped), in date's form. */
	public static String getNetworkDay(String date, int days) {
		// Math.abs turns a negative days into a forward move of the same size.
		return moveWorkingDays(date, Math.abs(days), 1);
	}

	/** date moved back by |days| working days (Saturdays and Sundays skipped), in date's form. */
	public static String getNetworkDayToSubtract(String date, int days) {
		return moveWorkingDays(date, Math.abs(days), -1);
	}

	/**
	 * The start day is not counted: Friday 2024-03-01 plus 1 working day gives Monday 2024-03-04.
	 * A count of 0 returns the date unchanged in its own form, even when it falls on a weekend.
	 */
	private static String moveWorkingDays(String date, int count, int step) {
		LocalDate d = parseDate(date);
		int moved = 0;
		while (moved < count) {
			d = d.plusDays(step);
			if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) {
				moved++;
			}
		}
		return d.format(formatOf(date));
	}

	// ------------------------------------------------------------------ parsing

	private static String digits(String value) {
		return value == null ? "" : value.replaceAll("[^0-9]", "");
	}

	private static long leadingNumber(String text) {
		// Leading whitespace and a minus sign are allowed; the pattern is compiled on each call.
		Matcher m = Pattern.compile("^\\s*(-?\\d+)").matcher(text == null ? "" : text);
		if (!m.find()) {
			throw new NumberFormatException("no number in \"" + text + "\"");
		}
		return Long.parseLong(m.group(1));
	}

	/** yyyyMMdd when the text is all digits, yyyy/MM/dd or yyyy.MM.dd when so written, else yyyy-MM-dd. */
	private static DateTimeFormatter formatOf(String date) {
		String t = date == null ? "" : date.trim();
		// Text starting with 8 digits, such as "202403011230", counts as yyyyMMdd, so results in
		// this form carry no time part.
		if (t.matches("\\d{8}.*") ) {
			return YMD;
		}
		// A slash or dot right after a four-digit year picks that separator for the output.
		if (t.length() > 4 && t.charAt(4) == '/') {
			return SLASH;
		}
		if (t.length() > 4 && t.charAt(4) == '.') {
			return DateTimeFormatter.ofPattern("yyyy.MM.dd");
		}
		return Y_M_D;
	}

	private static LocalDate parseDate(String value) {
		return parseDateTime(value).toLocalDate();
	}

	/**
	 * Reads "/Date(millis)/", epoch seconds (10 digits) or milliseconds (13 digits), ISO-8601 with
	 * or without an offset (keeping the time as written), and yyyy?MM?dd[ HH[:mm[:ss]]] with any
	 * separators.
	 */
	static LocalDateTime parseDateTime(String value) {
		// Blank input throws instead of returning null, so callers must check optional fields
		// before calling.
		if (value == null || value.trim().isEmpty()) {
			throw new IllegalArgumentException("empty date");
		}
		String t = value.trim();
		Matcher paren = EPOCH_IN_PARENS.matcher(t);
		// Both "Date(" and a number in parentheses are required before the text is read as epoch
		// milliseconds.
		if (t.contains("Date(") && paren.find()) {
			return ofEpochMilli(Long.parseLong(paren.group(1)));
		}
		// The epoch checks come before the digit reading, so any 10-digit text, even one written
		// as yyyyMMddHH, is taken as epoch seconds, and any 13-digit text as milliseconds.
		if (t.matches("-?\\d{13}")) {
			return ofEpochMilli(Long.parseLong(t));
		}
		if (t.matches("\\d{10}")) {
			return ofEpochMilli(Long.parseLong(t) * 1000L);
		}
		// The ISO forms are tried in turn: with an offset, with a zone id, then plain local time
		// cut to 19 characters to drop a fraction. When all three fail, the text falls through to
		// the digit reading.
		if (t.contains("T")) {
			// the wall-clock time written in the text is kept (the malls send Korean time)
			try {
				return OffsetDateTime.parse(t).toLocalDateTime();
			} catch (Exception ignore) {
			}
			try {
				return ZonedDateTime.parse(t).toLocalDateTime();
			} catch (Exception ignore) {
			}
			try {
				return LocalDateTime.parse(t.length() > 19 ? t.substring(0, 19) : t);
			} catch (Exception ignore) {
			}
		}
		// "2024.03.05 14:07" gives the digits "202403051407" and so 14:07:00, and digits after the
		// 14th are ignored. "2024-3-5" leaves only six digits and throws, and an out-of-range
		// month makes LocalDateTime.of throw DateTimeException.
		String d = digits(t);
		if (d.length() < 8) {
			throw new IllegalArgumentException("not a date: " + value);
		}
		int hh = d.length() >= 10 ? Integer.parseInt(d.substring(8, 10)) : 0;
		int mi = d.length() >= 12 ? Integer.parseInt(d.substring(10, 12)) : 0;
		int ss = d.length() >= 14 ? Integer.parseInt(d.substring(12, 14)) : 0;
		return LocalDateTime.of(Integer.parseInt(d.substring(0, 4)), Integer.parseInt(d.substring(4, 6)),
				Integer.parseInt(d.substring(6, 8)), hh, mi, ss);
	}

	private static LocalDateTime ofEpochMilli(long millis) {
		// The instant is shown as local time in the system default zone.
		return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
	}
}
