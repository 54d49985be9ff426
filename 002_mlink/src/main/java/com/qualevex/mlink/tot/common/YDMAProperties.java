/*
 * Reads mlink.properties from the class path into one Properties map the first time getInstance is
 * called, then answers every lookup from it. In each lookup a system property wins over the file,
 * and ${name} placeholders are expanded from system properties. A missing file or a read error
 * only prints a message and leaves the map empty, so every key then falls back to system
 * properties or null.
 */
package com.qualevex.mlink.tot.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The program's settings, read once from mlink.properties on the class path. A Java system
 * property with the same key overrides the file's value. "${user.home}" (and any other
 * "${name}" naming a system property) in a value is replaced when the value is read.
 */
public class YDMAProperties {

	private static final String RESOURCE = "mlink.properties";

	private static YDMAProperties instance;

	private final Properties props = new Properties();

	private YDMAProperties() {
		// ClassLoader.getResourceAsStream takes the name relative to the class-path root, so the
		// file is expected at the root with no leading slash.
		try (InputStream in = YDMAProperties.class.getClassLoader().getResourceAsStream(RESOURCE)) {
			if (in != null) {
				// An explicit UTF-8 reader is used because Properties.load(InputStream) would read
				// the bytes as ISO-8859-1 and garble non-ASCII values.
				try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
					props.load(reader);
				}
			} else {
				YDMAStringUtil.Print("[YDMAProperties] " + RESOURCE + " not found on the class path");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Synchronized so that two threads making the first call at the same time still build only one
	 * instance and read the file once.
	 */
	public static synchronized YDMAProperties getInstance() {
		if (instance == null) {
			instance = new YDMAProperties();
		}
		return instance;
	}

	/**
	 * Returns the value of key, or null when neither a system property nor the file has it.
	 */
	public String getAppProperty(String key) {
		String value = System.getProperty(key);
		if (value == null) {
			value = props.getProperty(key);
		}
		// The value is trimmed before placeholders are expanded, so spaces around a value in the
		// file never reach callers; spaces coming from an expanded property are kept.
		return value == null ? null : resolve(value.trim());
	}

	/** Replaces each ${name} with the system property name; unknown names are left as they are. */
	private static String resolve(String value) {
		StringBuilder sb = new StringBuilder();
		int pos = 0;
		while (true) {
			int start = value.indexOf("${", pos);
			int end = start < 0 ? -1 : value.indexOf('}', start + 2);
			// An unclosed "${" stops the scan, and the rest of the text is copied unchanged.
			if (start < 0 || end < 0) {
				sb.append(value.substring(pos));
				break;
			}
			String name = value.substring(start + 2, end);
			String sys = System.getProperty(name);
			// With user.home set to "/home/a", "${user.home}/x" gives "/home/a/x", while
			// "${nope}/x" keeps "${nope}" as written.
			sb.append(value, pos, start).append(sys != null ? sys : value.substring(start, end + 1));
			pos = end + 1;
		}
		return sb.toString();
	}
}
