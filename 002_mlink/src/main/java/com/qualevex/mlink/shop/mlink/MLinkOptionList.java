/*
 * Holds the result of parsing a wholesale product's option text. It has the level count, the
 * titles and the option lines, and it has no parsing logic of its own.
 */
package com.qualevex.mlink.shop.mlink;

import java.util.ArrayList;
import java.util.List;

/**
 * A wholesale product's option text parsed into lines: the number of option levels (dan, 1 or 2),
 * the option titles, the second-level values joined with "," and the option lines. options is
 * public because callers read it directly.
 */
public class MLinkOptionList {
	/**
	 * Stays 0 until set, so a list that was never filled reports no levels.
	 */
	private int dan;
	private String char_1_nm = "";
	private String char_2_nm = "";
	/**
	 * Second-level values are joined with ",", so for example two values give one string like
	 * "S,M".
	 */
	private String char_2_val = "";
	/**
	 * The public field and getOptions return the same list. setOptions replaces the list, so
	 * anyone still holding the old reference keeps reading the old one.
	 */
	public List<MLinkOption> options = new ArrayList<MLinkOption>();

	public int getDan() {
		return dan;
	}
	public void setDan(int dan) {
		this.dan = dan;
	}
	public String getChar_1_nm() {
		return char_1_nm;
	}
	public void setChar_1_nm(String char_1_nm) {
		this.char_1_nm = char_1_nm;
	}
	public String getChar_2_nm() {
		return char_2_nm;
	}
	public void setChar_2_nm(String char_2_nm) {
		this.char_2_nm = char_2_nm;
	}
	public String getChar_2_val() {
		return char_2_val;
	}
	public void setChar_2_val(String char_2_val) {
		this.char_2_val = char_2_val;
	}
	public List<MLinkOption> getOptions() {
		return options;
	}
	public void setOptions(List<MLinkOption> options) {
		this.options = options;
	}
}
