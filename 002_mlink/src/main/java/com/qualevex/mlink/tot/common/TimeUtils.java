package com.qualevex.mlink.tot.common;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** Time stamp for rows written by the product dialogs. */
public class TimeUtils {

	private TimeUtils() {
	}

	/** Now as yyyy-MM-dd HH:mm:ss. */
	public static String getCurrentTimeFormat() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}
}
