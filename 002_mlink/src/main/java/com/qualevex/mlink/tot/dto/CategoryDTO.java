/*
 * Plain holder of one category row with no logic. LEVEL and COUNTS are ints that default to 0, so
 * an uncounted node and an empty one both read 0.
 */
package com.qualevex.mlink.tot.dto;

/**
 * A node of the product category tree (category), with the number of products in it when counted.
 */
public class CategoryDTO {
	/**
	 * Because these names start with two capitals, JavaBeans naming keeps their case, and the
	 * properties are CODE, NAME, PARENT_CODE and so on.
	 */
	private String CODE;
	private String NAME;
	private String PARENT_CODE;
	private int LEVEL;
	private int COUNTS;
	private String FULL_NAME;
	/**
	 * SHOPCATE_JSON is kept as raw text; nothing here parses it.
	 */
	private String SHOPCATE_JSON;

	public String getCODE() {
		return CODE;
	}

	public void setCODE(String CODE) {
		this.CODE = CODE;
	}

	public String getNAME() {
		return NAME;
	}

	public void setNAME(String NAME) {
		this.NAME = NAME;
	}

	public String getPARENT_CODE() {
		return PARENT_CODE;
	}

	public void setPARENT_CODE(String PARENT_CODE) {
		this.PARENT_CODE = PARENT_CODE;
	}

	public int getLEVEL() {
		return LEVEL;
	}

	public void setLEVEL(int LEVEL) {
		this.LEVEL = LEVEL;
	}

	public int getCOUNTS() {
		return COUNTS;
	}

	public void setCOUNTS(int COUNTS) {
		this.COUNTS = COUNTS;
	}

	public String getFULL_NAME() {
		return FULL_NAME;
	}

	public void setFULL_NAME(String FULL_NAME) {
		this.FULL_NAME = FULL_NAME;
	}

	public String getSHOPCATE_JSON() {
		return SHOPCATE_JSON;
	}

	public void setSHOPCATE_JSON(String SHOPCATE_JSON) {
		this.SHOPCATE_JSON = SHOPCATE_JSON;
	}

}
