/*
 * Plain holder for one parsed option line; every field is set separately, and no check ties the
 * prices or names together.
 */
package com.qualevex.mlink.shop.mlink;

/**
 * One option line of a wholesale product's option text ("name1=name2=price=compliance=retail=soldout"):
 * the one or two option names, the option's full price, the compliance and retail prices and the
 * sold-out flag.
 */
public class MLinkOption {
	/**
	 * Names start as "" rather than null, so a one-level option leaves optionName2 empty and
	 * string use needs no null check.
	 */
	private String optionName1 = "";
	private String optionName2 = "";
	/**
	 * The prices are whole numbers and stay 0 when the line gives none.
	 */
	private int optionPrice;
	private int compliancePrice;
	private int retailPrice;
	/**
	 * Kept as an int flag with whatever value the parser stores; 0 when never set.
	 */
	private int soldOut;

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
	public int getRetailPrice() {
		return retailPrice;
	}
	public void setRetailPrice(int retailPrice) {
		this.retailPrice = retailPrice;
	}
	public int getSoldOut() {
		return soldOut;
	}
	public void setSoldOut(int soldOut) {
		this.soldOut = soldOut;
	}
}
