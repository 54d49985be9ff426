/*
 * A cid and name pair used as a combo box item; toString returns name unchanged, null included.
 */
package com.qualevex.mlink.shop.mlink;

/**
 * One wholesale-mall category held by MLinkSessonUtil (code and name), or a placeholder item ("-1") of the category combos.
 * toString gives the name, so the item shows as its name in a combo box.
 */
public class CategoryItemMLinkDto {
	public String cid;
	public String name;

	/**
	 * Leaves both fields null, for callers that fill them through the setters.
	 */
	public CategoryItemMLinkDto() {
	}

	public CategoryItemMLinkDto(String cid, String name) {
		this.cid = cid;
		this.name = name;
	}

	public String getCid() {
		return cid;
	}
	public void setCid(String cid) {
		this.cid = cid;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
