/*
 * Holds one category record read from JSON by Jackson: its code and name, up to five ancestor
 * names, a leaf flag and a level count. Keys not declared here are skipped on read rather than
 * causing an error. The accessors only read and write the fields, and toString prints all nine
 * fields in one bracketed line.
 */
package com.qualevex.mlink.shop.data.auction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown keys are ignored, so a response that carries extra fields still maps onto this class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuctionCate {
	/**
	 * Each field names its exact JSON key, because Jackson's default naming from a getter such as
	 * getSDCategoryCode would lowercase the leading capitals and the keys would no longer match.
	 */
	@JsonProperty("SDCategoryCode")
	String SDCategoryCode;
	@JsonProperty("SDCategoryName")
	String SDCategoryName;
	/**
	 * Five fixed slots hold ancestor names; any slot whose key is absent from the JSON stays null.
	 */
	@JsonProperty("UpperCategoryName1")
	String UpperCategoryName1;
	@JsonProperty("UpperCategoryName2")
	String UpperCategoryName2;
	@JsonProperty("UpperCategoryName3")
	String UpperCategoryName3;
	@JsonProperty("UpperCategoryName4")
	String UpperCategoryName4;
	@JsonProperty("UpperCategoryName5")
	String UpperCategoryName5;
	/**
	 * The leaf flag is kept as a String, so its value is stored exactly as the JSON gives it.
	 */
	@JsonProperty("LeafYn")
	String LeafYn;
	/**
	 * An Integer rather than an int, so a missing count stays null instead of becoming 0.
	 */
	@JsonProperty("LevelCnt")
	Integer LevelCnt;
	
	public String getSDCategoryCode() {
		return SDCategoryCode;
	}
	public void setSDCategoryCode(String sDCategoryCode) {
		SDCategoryCode = sDCategoryCode;
	}
	public String getSDCategoryName() {
		return SDCategoryName;
	}
	public void setSDCategoryName(String sDCategoryName) {
		SDCategoryName = sDCategoryName;
	}
	public String getUpperCategoryName1() {
		return UpperCategoryName1;
	}
	public void setUpperCategoryName1(String upperCategoryName1) {
		UpperCategoryName1 = upperCategoryName1;
	}
	public String getUpperCategoryName2() {
		return UpperCategoryName2;
	}
	public void setUpperCategoryName2(String upperCategoryName2) {
		UpperCategoryName2 = upperCategoryName2;
	}
	public String getUpperCategoryName3() {
		return UpperCategoryName3;
	}
	public void setUpperCategoryName3(String upperCategoryName3) {
		UpperCategoryName3 = upperCategoryName3;
	}
	public String getUpperCategoryName4() {
		return UpperCategoryName4;
	}
	public void setUpperCategoryName4(String upperCategoryName4) {
		UpperCategoryName4 = upperCategoryName4;
	}
	public String getUpperCategoryName5() {
		return UpperCategoryName5;
	}
	public void setUpperCategoryName5(String upperCategoryName5) {
		UpperCategoryName5 = upperCategoryName5;
	}
	public String getLeafYn() {
		return LeafYn;
	}
	public void setLeafYn(String leafYn) {
		LeafYn = leafYn;
	}
	public Integer getLevelCnt() {
		return LevelCnt;
	}
	public void setLevelCnt(Integer levelCnt) {
		LevelCnt = levelCnt;
	}
	
	@Override
	public String toString() {
		return "AuctionCate [SDCategoryCode=" + SDCategoryCode + ", SDCategoryName=" + SDCategoryName
				+ ", UpperCategoryName1=" + UpperCategoryName1 + ", UpperCategoryName2=" + UpperCategoryName2
				+ ", UpperCategoryName3=" + UpperCategoryName3 + ", UpperCategoryName4=" + UpperCategoryName4
				+ ", UpperCategoryName5=" + UpperCategoryName5 + ", LeafYn=" + LeafYn + ", LevelCnt=" + LevelCnt + "]";
	}
	
}
