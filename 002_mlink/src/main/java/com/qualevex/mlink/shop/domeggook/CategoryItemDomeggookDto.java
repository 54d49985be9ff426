/*
 * Mutable category entry (code and name) with public fields and matching accessors.
 */
package com.qualevex.mlink.shop.domeggook;

/**
 * One Domeggook category (code and name) held by DomeggookSessonUtil.
 * toString gives the name, so the item shows as its name in a combo box.
 */
public class CategoryItemDomeggookDto {
	public String cid;
	public String name;

	public CategoryItemDomeggookDto() {
	}

	public CategoryItemDomeggookDto(String cid, String name) {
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
		// A never-set name makes toString return null.
		return name;
	}
}
