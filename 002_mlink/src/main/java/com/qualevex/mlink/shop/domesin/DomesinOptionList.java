/*
 * Holds parsed option data. The text fields default to "" and options to an empty list, so a fresh
 * instance has no null members until a setter is given null.
 */
package com.qualevex.mlink.shop.domesin;

import java.util.ArrayList;
import java.util.List;

/**
 * A Domesin product's option text parsed into lines: the option titles, the second-level values
 * joined with "," and the option lines. options is public because callers read it directly.
 */
public class DomesinOptionList {
	/**
	 * Has no explicit default, so it reads 0 until set.
	 */
	private int dan;
	private String char_1_nm = "";
	private String char_2_nm = "";
	private String char_2_val = "";
	public List<DomesinOption> options = new ArrayList<DomesinOption>();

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
	public List<DomesinOption> getOptions() {
		return options;
	}
	/**
	 * Replaces the list reference, so the public field and getOptions then share the caller's list
	 * rather than a copy.
	 */
	public void setOptions(List<DomesinOption> options) {
		this.options = options;
	}
}
