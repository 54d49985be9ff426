/*
 * Immutable name/value pair; toString returns the name because JComboBox's default renderer
 * displays each item's toString text.
 */
package com.qualevex.mlink.shop.common;

/** Item of a Swing JComboBox: shows its name, carries its value. */
public class JComboItem {

	private final String name;
	private final String value;

	public JComboItem(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return name;
	}
}
