/*
 * Mutable holder for one option line. Text fields start as "" and numbers as 0, so an option that
 * was never filled still gives non-null names and zero prices through its getters.
 */
package com.qualevex.mlink.shop.domesin;

/**
 * One option line of a Domesin product's option text: option type (the option titles), up to three
 * option names, the option's full price, the compliance price and the sold-out flag (1 = sold out).
 * DomesinShopDao writes the list of these as the product's option JSON through the getters.
 */
public class DomesinOption {
	private String optionType = "";
	private String optionName1 = "";
	private String optionName2 = "";
	private String optionName3 = "";
	/**
	 * The prices are whole ints; their default 0 cannot be told apart from a real price of zero.
	 */
	private int optionPrice;
	private int compliancePrice;
	/**
	 * Kept as an int, not a boolean: the default 0 reads as "in stock", and any value other than 0
	 * or 1 is stored as given.
	 */
	private int soldOut;

	public String getOptionType() {
		return optionType;
	}
	public void setOptionType(String optionType) {
		this.optionType = optionType;
	}
	public String getOptionName1() {
		return optionName1;
	}
	public void setOptionName1(String optionName1) {
		this.optionName1 = optionName1;
	}
	public String getOptionName2() {
		return optionName2;
	}
	public void setOptionName2(String optionName2) {
		this.optionName2 = optionName2;
	}
	public String getOptionName3() {
		return optionName3;
	}
	public void setOptionName3(String optionName3) {
		this.optionName3 = optionName3;
	}
	public int getOptionPrice() {
		return optionPrice;
	}
	public void setOptionPrice(int optionPrice) {
		this.optionPrice = optionPrice;
	}
	public int getCompliancePrice() {
		return compliancePrice;
	}
	public void setCompliancePrice(int compliancePrice) {
		this.compliancePrice = compliancePrice;
	}
	public int getSoldOut() {
		return soldOut;
	}
	public void setSoldOut(int soldOut) {
		this.soldOut = soldOut;
	}
}
