/*
 * Immutable pair of a label and any object; toString returns the label, so anything that prints
 * the item shows the name.
 */
package com.qualevex.mlink.shop.common;

/** One entry of an SCombo: the name shown and the object it stands for. */
public class SCodeItem {

	private final String name;
	private final Object item;

	public SCodeItem(String name, Object item) {
		this.name = name;
		this.item = item;
	}

	public String getName() {
		return name;
	}

	public Object getItem() {
		return item;
	}

	@Override
	public String toString() {
		return name;
	}
}
