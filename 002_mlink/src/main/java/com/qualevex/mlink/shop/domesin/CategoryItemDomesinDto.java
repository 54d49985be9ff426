/*
 * Jackson bean for category entries. It is also built directly from cid and name for combo
 * entries, and then the other fields stay null.
 */
package com.qualevex.mlink.shop.domesin;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One category of the Domesin data API (cid, its parent, depth 1-4 in deep and the full path "A>B>C>D" in fullcat), or a placeholder item ("-1") of the category combos.
 * toString gives the name, so the item shows as its name in a combo box.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoryItemDomesinDto {
	public String cid;
	public String name;
	public String parent_cid;
	/**
	 * deep is held as text such as "1", not as a number.
	 */
	public String deep;
	public String fullcat;

	public CategoryItemDomesinDto() {
	}

	public CategoryItemDomesinDto(String cid, String name) {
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
	public String getParent_cid() {
		return parent_cid;
	}
	public void setParent_cid(String parent_cid) {
		this.parent_cid = parent_cid;
	}
	public String getDeep() {
		return deep;
	}
	public void setDeep(String deep) {
		this.deep = deep;
	}
	public String getFullcat() {
		return fullcat;
	}
	public void setFullcat(String fullcat) {
		this.fullcat = fullcat;
	}

	@Override
	public String toString() {
		// A null name makes toString return null.
		return name;
	}
}
