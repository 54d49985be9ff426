/*
 * Carries one column-setting row between the DAO and ColumnOrderDialog. The dialog reads item_nm
 * and either default_width or user_width to fill its tables. On save it builds new instances with
 * item_nm, user_width, a 1-based user_seq and user_use_yn set.
 */
package com.qualevex.mlink.shop.liteOrder;

public class DisplayColumnSettingDto {

	private String class_nm;
	private String item_nm;
	private String map_field;
	private int    default_width;
	private int    user_width;
	private int    user_seq;
	/**
	 * The dialog stores "Y" for shown columns and "N" for hidden ones, and asks the DAO for each
	 * group by that flag.
	 */
	private String user_use_yn;
	private int    default_seq;
	private String mlink_use_yn;
	
	
	public String getClass_nm() {
		return class_nm;
	}
	public void setClass_nm(String class_nm) {
		this.class_nm = class_nm;
	}
	public String getItem_nm() {
		return item_nm;
	}
	public void setItem_nm(String item_nm) {
		this.item_nm = item_nm;
	}
	public String getMap_field() {
		return map_field;
	}
	public void setMap_field(String map_field) {
		this.map_field = map_field;
	}
	public int getDefault_width() {
		return default_width;
	}
	public void setDefault_width(int default_width) {
		this.default_width = default_width;
	}
	public int getUser_width() {
		return user_width;
	}
	public void setUser_width(int user_width) {
		this.user_width = user_width;
	}
	public int getUser_seq() {
		return user_seq;
	}
	public void setUser_seq(int user_seq) {
		this.user_seq = user_seq;
	}
	
	public String getUser_use_yn() {
		return user_use_yn;
	}

	public void setUser_use_yn(String user_use_yn) {
		this.user_use_yn = user_use_yn;
	}

	public int getDefault_seq() {
		return default_seq;
	}

	public void setDefault_seq(int default_seq) {
		this.default_seq = default_seq;
	}

	public String getMlink_use_yn() {
		return mlink_use_yn;
	}
	public void setMlink_use_yn(String mlink_use_yn) {
		this.mlink_use_yn = mlink_use_yn;
	}
	
	
}
