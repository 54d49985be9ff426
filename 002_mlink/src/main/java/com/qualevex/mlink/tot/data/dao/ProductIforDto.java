/*
 * Plain holder pairing a notice type code with its name, with no logic beyond getters and setters.
 */
package com.qualevex.mlink.tot.data.dao;

/**
 * A product notice (goods information) type code and name.
 */
public class ProductIforDto {

	private String attrcd;
	private String attrnm;

	public String getAttrcd() {
		return attrcd;
	}

	public void setAttrcd(String attrcd) {
		this.attrcd = attrcd;
	}

	public String getAttrnm() {
		return attrnm;
	}

	public void setAttrnm(String attrnm) {
		this.attrnm = attrnm;
	}

}
