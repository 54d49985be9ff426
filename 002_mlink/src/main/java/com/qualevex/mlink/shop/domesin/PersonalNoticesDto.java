/*
 * Holds one personal question row. Jackson fills it from JSON, ignoring unknown properties. Each
 * accessor pair only reads or writes its public field, so fields and getters always agree and
 * nothing is converted, trimmed or validated on the way in.
 */
package com.qualevex.mlink.shop.domesin;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One personal question/message row of a wholesale site (home screen, upper grid). The fields are
 * public because the grid's label provider reads them directly.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalNoticesDto {
	/**
	 * status and mtype are stored as raw text; nothing here maps them to labels, so any value the
	 * source sends is kept as it is.
	 */
	public String status;
	public String mtype;
	public String subject;
	public String writer;
	public String order_code;
	public String order_dname;
	/**
	 * Question and answer times stay strings; when the JSON omits either one, the field stays null
	 * because nothing here sets a default.
	 */
	public String q_datetime;
	public String a_datetime;
	public String url;
	/**
	 * userid, userpw and shopcd travel with the row unchanged, so code reading a row gets the
	 * account fields alongside the message fields.
	 */
	public String userid;
	public String userpw;
	public String shopcd;

	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getMtype() {
		return mtype;
	}
	public void setMtype(String mtype) {
		this.mtype = mtype;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getWriter() {
		return writer;
	}
	public void setWriter(String writer) {
		this.writer = writer;
	}
	public String getOrder_code() {
		return order_code;
	}
	public void setOrder_code(String order_code) {
		this.order_code = order_code;
	}
	public String getOrder_dname() {
		return order_dname;
	}
	public void setOrder_dname(String order_dname) {
		this.order_dname = order_dname;
	}
	public String getQ_datetime() {
		return q_datetime;
	}
	public void setQ_datetime(String q_datetime) {
		this.q_datetime = q_datetime;
	}
	public String getA_datetime() {
		return a_datetime;
	}
	public void setA_datetime(String a_datetime) {
		this.a_datetime = a_datetime;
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
