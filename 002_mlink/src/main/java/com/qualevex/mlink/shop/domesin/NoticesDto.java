/*
 * Holds one notice row. Jackson fills it from JSON and skips properties the class lacks. Each
 * getter and setter only reads or writes the public field of the same name, so the fields and
 * accessors always agree and no value is converted or checked.
 */
package com.qualevex.mlink.shop.domesin;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One notice row of a wholesale site or of the vendor's notice board (home screen, lower grid).
 * The fields are public because the grid's label provider reads them directly; the vendor's
 * notice API fills them through Jackson.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NoticesDto {
	public String idx;
	public String subject;
	/**
	 * Kept as text exactly as the JSON gives it; nothing here parses or checks the date format.
	 */
	public String w_date;
	public String url;
	/**
	 * userid, userpw and shopcd are account data stored next to the notice; the setters keep them
	 * unchanged, null included.
	 */
	public String userid;
	public String userpw;
	public String shopcd;

	public String getIdx() {
		return idx;
	}
	public void setIdx(String idx) {
		this.idx = idx;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getW_date() {
		return w_date;
	}
	public void setW_date(String w_date) {
		this.w_date = w_date;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getUserpw() {
		return userpw;
	}
	public void setUserpw(String userpw) {
		this.userpw = userpw;
	}
	public String getShopcd() {
		return shopcd;
	}
	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}
}
