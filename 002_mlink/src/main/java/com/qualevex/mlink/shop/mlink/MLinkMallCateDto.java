/*
 * Holds a category code and name as one combo-box item; the "-1" key marks the placeholder item.
 */
package com.qualevex.mlink.shop.mlink;

/**
 * One mall category (code and name) of the category combos, or a placeholder item ("-1").
 * toString gives the name, so the item shows as its name in a combo box.
 */
public class MLinkMallCateDto {
	public String key;
	public String name;

	public MLinkMallCateDto() {
	}

	public MLinkMallCateDto(String key, String name) {
		this.key = key;
		this.name = name;
	}

	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns only the name so that the item text shows no code; the code stays readable through
	 * getKey.
	 */
	@Override
	public String toString() {
		return name;
	}
}
