/*
 * Carries one OwnerClan category as a key and name pair, possibly a placeholder. The public fields
 * and the bean accessors reach the same values, and toString returns name, which is null after the
 * no-argument constructor until setName.
 */
package com.qualevex.mlink.shop.ownerclan;

/**
 * One OwnerClan category (category key and name) held by OwnerClanSessonUtil, or a placeholder item ("-1").
 * toString gives the name, so the item shows as its name in a combo box.
 */
public class CategoryItemOwnerClanDto {
	public String key;
	public String name;

	public CategoryItemOwnerClanDto() {
	}

	public CategoryItemOwnerClanDto(String key, String name) {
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

	@Override
	public String toString() {
		return name;
	}
}
