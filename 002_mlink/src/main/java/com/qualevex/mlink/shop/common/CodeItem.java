package com.qualevex.mlink.shop.common;

/**
 * One entry of a ShopCombo or ShopRadioButton: a code and the name shown for it. The third value
 * (sname) is free text, e.g. the "x, y, width, height" bounds of a radio button. A mall entry
 * also carries its shop sequence.
 */
public class CodeItem {

	private String code;
	private String name;
	private String sname;
	private String shopseq;

	public CodeItem() {
		this("", "");
	}

	public CodeItem(String code, String name) {
		this(code, name, "");
	}

	public CodeItem(String code, String name, String sname) {
		this.code = code;
		this.name = name;
		this.sname = sname;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSname() {
		return sname;
	}

	public void setSname(String sname) {
		this.sname = sname;
	}

	/** The third value read as a field name, e.g. the mall code of an address entry (same as getSname). */
	public String getFieldName() {
		return sname;
	}

	public String getShopseq() {
		return shopseq;
	}

	public void setShopseq(String shopseq) {
		this.shopseq = shopseq;
	}

	@Override
	public String toString() {
		return name;
	}
}
