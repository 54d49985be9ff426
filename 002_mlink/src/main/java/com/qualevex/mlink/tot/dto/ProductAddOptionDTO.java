/*
 * Holds the two dates as plain text; nothing here checks their format or that START_DATE does not
 * come after END_DATE.
 */
package com.qualevex.mlink.tot.dto;

/**
 * Period of the products to import from a mall (yyyy-MM-dd).
 */
public class ProductAddOptionDTO {
	private String START_DATE;
	private String END_DATE;

	public String getSTART_DATE() {
		return START_DATE;
	}

	public void setSTART_DATE(String START_DATE) {
		this.START_DATE = START_DATE;
	}

	public String getEND_DATE() {
		return END_DATE;
	}

	public void setEND_DATE(String END_DATE) {
		this.END_DATE = END_DATE;
	}

}
