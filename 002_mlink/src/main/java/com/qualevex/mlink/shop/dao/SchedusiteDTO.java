/*
 * Plain bean of schedule keys and counters whose getters and setters store and return values
 * unchanged; it carries no JAXB annotations. Several fields share names with ScheduleInfoDto, but
 * compno is a String here and search_option_seq is boxed.
 */
package com.qualevex.mlink.shop.dao;

public class SchedusiteDTO {
	private String compno;
	private int jobcd;
	private String shopcd;
	private String shopseq;
	
	private int prodqty;
	private String exclude_date;
	private String reg_target;
	private int addition_seq;
	private int regqty;
	private int workseq;
	/**
	 * Being an Integer, search_option_seq can hold null, unlike the int fields here, which default
	 * to 0.
	 */
	private Integer search_option_seq;
	
	/**
	 * param is kept as one unparsed string.
	 */
	private String param;
	private String modi_type;
	

	public String getModi_type() {
		return modi_type;
	}

	public void setModi_type(String modi_type) {
		this.modi_type = modi_type;
	}

	/**
	 * Returns null when never set; check for null before using it where an int is needed.
	 */
	public Integer getSearch_option_seq() {
		return search_option_seq;
	}

	public void setSearch_option_seq(Integer search_option_seq) {
		this.search_option_seq = search_option_seq;
	}

	public String getCompno() {
		return compno;
	}
	public void setCompno(String compno) {
		this.compno = compno;
	}
	
	public int getJobcd() {
		return jobcd;
	}
	public void setJobcd(int jobcd) {
		this.jobcd = jobcd;
	}
	
	public String getShopcd() {
		return shopcd;
	}
	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}
	
	public String getShopseq() {
		return shopseq;
	}
	public void setShopseq(String shopseq) {
		this.shopseq = shopseq;
	}
	
	public int getProdqty() {
		return prodqty;
	}
	public void setProdqty(int prodqty) {
		this.prodqty = prodqty;
	}

	public String getExclude_date() {
		return exclude_date;
	}

	public void setExclude_date(String exclude_date) {
		this.exclude_date = exclude_date;
	}

	public String getReg_target() {
		return reg_target;
	}

	public void setReg_target(String reg_target) {
		this.reg_target = reg_target;
	}

	public int getAddition_seq() {
		return addition_seq;
	}

	public void setAddition_seq(int addition_seq) {
		this.addition_seq = addition_seq;
	}

	public int getRegqty() {
		return regqty;
	}

	public void setRegqty(int regqty) {
		this.regqty = regqty;
	}

	public int getWorkseq() {
		return workseq;
	}

	public void setWorkseq(int workseq) {
		this.workseq = workseq;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}
	
	
}
