/*
 * Plain holder of one image-hosting account record; the setters store values as given and check
 * nothing.
 */
package com.qualevex.mlink.shop.dao;


/**
 * Cloudinary image-hosting account of the company (id, password, cloud name, API key/secret, monthly use limit).
 */
public class CloudinaryApiInfoDto {
	private String apikey;
	private String apisecret;
	private String cloudname;
	private String compno;
	private String id;
	private String pw;
	private String seq;
	/**
	 * An int, so it reads 0 until set, while every String field reads null.
	 */
	private int use_limit;
	private String use_yn;

	public String getApikey() {
		return apikey;
	}

	public void setApikey(String apikey) {
		this.apikey = apikey;
	}

	public String getApisecret() {
		return apisecret;
	}

	public void setApisecret(String apisecret) {
		this.apisecret = apisecret;
	}

	public String getCloudname() {
		return cloudname;
	}

	public void setCloudname(String cloudname) {
		this.cloudname = cloudname;
	}

	public String getCompno() {
		return compno;
	}

	public void setCompno(String compno) {
		this.compno = compno;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPw() {
		return pw;
	}

	public void setPw(String pw) {
		this.pw = pw;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public int getUse_limit() {
		return use_limit;
	}

	/**
	 * No range check: zero or a negative limit is stored as given.
	 */
	public void setUse_limit(int use_limit) {
		this.use_limit = use_limit;
	}

	public String getUse_yn() {
		return use_yn;
	}

	public void setUse_yn(String use_yn) {
		this.use_yn = use_yn;
	}
}
