/*
 * Carries one OnChannel category as a code and name pair. The public fields and the bean accessors
 * reach the same values, and toString returns name, which stays null after the no-argument
 * constructor until setName.
 */
package com.qualevex.mlink.shop.onchannel;

/**
 * One OnChannel category (code and name) held by OnChannelSessonUtil.
 * toString gives the name, so the item shows as its name in a combo box.
 */
public class CategoryItemOnChannelDto {
	public String cid;
	public String name;

	public CategoryItemOnChannelDto() {
	}

	public CategoryItemOnChannelDto(String cid, String name) {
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
