/*
 * Pairs a Tobizon category code with its display name. The two-argument constructor builds one
 * directly, while the no-argument constructor and the setters let it be filled field by field.
 */
package com.qualevex.mlink.shop.tobizon;

/**
 * One Tobizon category (code and name) held by TobizonSessonUtil.
 * toString gives the name, so the item shows as its name in a combo box.
 */
public class CategoryItemTobizonDto {
	public String cid;
	public String name;

	public CategoryItemTobizonDto() {
	}

	public CategoryItemTobizonDto(String cid, String name) {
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
