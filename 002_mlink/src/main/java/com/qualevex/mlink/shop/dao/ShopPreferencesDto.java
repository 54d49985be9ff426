/*
 * Holds one company's settings as a flat bean of thirty-nine String fields and two int fields,
 * with getters and setters that store and return values unchanged, with no defaults, conversion or
 * validation.
 */
package com.qualevex.mlink.shop.dao;


/**
 * System settings of the company (systemconf row).
 */
public class ShopPreferencesDto {
	/**
	 * String fields have no initialiser, so each reads null until set, unlike
	 * ShopOrderMstNewDtoList, whose strings default to "".
	 */
	private String allowLossOrder;
	/**
	 * autostat is one of only two primitive fields, so an unset value reads 0 and cannot be told
	 * apart from a stored 0.
	 */
	private int autostat;
	private String compno;
	/**
	 * Kept as a String, as are ordperiod, ordimptper, stscperiod and suggprocnt, so any caller
	 * that treats these as numbers must parse them and handle null or non-numeric text itself.
	 */
	private String deliverycost;
	private String deliverynm;
	private String displayHome;
	/**
	 * Kept as text rather than a date type. If it is compared as a string, ordering is lexical,
	 * which matches date order only for fixed-width, year-first formats.
	 */
	private String enddate;
	private String excepkeywd;
	/**
	 * Fields ending in yn are plain Strings, not booleans. This class does not restrict them to
	 * any set of values, so comparing them and handling null fall to the caller.
	 */
	private String excepkeywdyn;
	/**
	 * modify_no_sale_action and modify_yes_sale_action form a pair, as do the two soldout fields
	 * further down. Each is stored independently, and nothing here keeps a pair consistent.
	 */
	private String modify_no_sale_action;
	private String modify_yes_sale_action;
	private String ordimptper;
	private String ordperiod;
	private String ordstatus;
	private String outofprodinfo;
	/**
	 * Primitive like autostat, so it reads 0 until set and the getter never returns null.
	 */
	private int proccnt;
	private String prodcpy_loc;
	private String prodcpyyn;
	/**
	 * Three separate fields rather than a list, so code that reads them must address each by name,
	 * and a fourth would need a new field plus accessors.
	 */
	private String proddup1;
	private String proddup2;
	private String proddup3;
	private String prodfail;
	private String prodlink;
	private String prodmng;
	private String prodnm_lenmngyn;
	private String prodsearchyn;
	private String prodsearchyn2;
	private String saveproductlogyn;
	private String secondAuth11styn;
	private String selfchangeyn;
	private String selfmod_no;
	/**
	 * slackid, slackkey and slackyn are stored independently, and no member here ties the first
	 * two to the third.
	 */
	private String slackid;
	private String slackkey;
	private String slackyn;
	private String soldout_no_sale_action;
	private String soldout_yes_sale_action;
	/**
	 * startMenu and y_startMenu are separate values with no link between them in this class.
	 */
	private String startMenu;
	private String stscperiod;
	private String suggprocnt;
	/**
	 * Stored as given, without any URL parsing or validation.
	 */
	private String url_prodrecv;
	private String y_startMenu;

	public String getAllowLossOrder() {
		return allowLossOrder;
	}

	/**
	 * Like every setter here, this overwrites unconditionally, including with null.
	 */
	public void setAllowLossOrder(String allowLossOrder) {
		this.allowLossOrder = allowLossOrder;
	}

	/**
	 * Returns the primitive, so callers get 0 rather than null when autostat was never set.
	 */
	public int getAutostat() {
		return autostat;
	}

	public void setAutostat(int autostat) {
		this.autostat = autostat;
	}

	public String getCompno() {
		return compno;
	}

	public void setCompno(String compno) {
		this.compno = compno;
	}

	public String getDeliverycost() {
		return deliverycost;
	}

	public void setDeliverycost(String deliverycost) {
		this.deliverycost = deliverycost;
	}

	public String getDeliverynm() {
		return deliverynm;
	}

	public void setDeliverynm(String deliverynm) {
		this.deliverynm = deliverynm;
	}

	public String getDisplayHome() {
		return displayHome;
	}

	public void setDisplayHome(String displayHome) {
		this.displayHome = displayHome;
	}

	public String getEnddate() {
		return enddate;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public String getExcepkeywd() {
		return excepkeywd;
	}

	public void setExcepkeywd(String excepkeywd) {
		this.excepkeywd = excepkeywd;
	}

	public String getExcepkeywdyn() {
		return excepkeywdyn;
	}

	public void setExcepkeywdyn(String excepkeywdyn) {
		this.excepkeywdyn = excepkeywdyn;
	}

	public String getModify_no_sale_action() {
		return modify_no_sale_action;
	}

	public void setModify_no_sale_action(String modify_no_sale_action) {
		this.modify_no_sale_action = modify_no_sale_action;
	}

	public String getModify_yes_sale_action() {
		return modify_yes_sale_action;
	}

	public void setModify_yes_sale_action(String modify_yes_sale_action) {
		this.modify_yes_sale_action = modify_yes_sale_action;
	}

	public String getOrdimptper() {
		return ordimptper;
	}

	public void setOrdimptper(String ordimptper) {
		this.ordimptper = ordimptper;
	}

	public String getOrdperiod() {
		return ordperiod;
	}

	public void setOrdperiod(String ordperiod) {
		this.ordperiod = ordperiod;
	}

	public String getOrdstatus() {
		return ordstatus;
	}

	public void setOrdstatus(String ordstatus) {
		this.ordstatus = ordstatus;
	}

	public String getOutofprodinfo() {
		return outofprodinfo;
	}

	public void setOutofprodinfo(String outofprodinfo) {
		this.outofprodinfo = outofprodinfo;
	}

	/**
	 * Same rule as getAutostat: an unset proccnt reads 0.
	 */
	public int getProccnt() {
		return proccnt;
	}

	public void setProccnt(int proccnt) {
		this.proccnt = proccnt;
	}

	public String getProdcpy_loc() {
		return prodcpy_loc;
	}

	public void setProdcpy_loc(String prodcpy_loc) {
		this.prodcpy_loc = prodcpy_loc;
	}

	public String getProdcpyyn() {
		return prodcpyyn;
	}

	public void setProdcpyyn(String prodcpyyn) {
		this.prodcpyyn = prodcpyyn;
	}

	public String getProddup1() {
		return proddup1;
	}

	public void setProddup1(String proddup1) {
		this.proddup1 = proddup1;
	}

	public String getProddup2() {
		return proddup2;
	}

	public void setProddup2(String proddup2) {
		this.proddup2 = proddup2;
	}

	public String getProddup3() {
		return proddup3;
	}

	public void setProddup3(String proddup3) {
		this.proddup3 = proddup3;
	}

	public String getProdfail() {
		return prodfail;
	}

	public void setProdfail(String prodfail) {
		this.prodfail = prodfail;
	}

	public String getProdlink() {
		return prodlink;
	}

	public void setProdlink(String prodlink) {
		this.prodlink = prodlink;
	}

	public String getProdmng() {
		return prodmng;
	}

	public void setProdmng(String prodmng) {
		this.prodmng = prodmng;
	}

	public String getProdnm_lenmngyn() {
		return prodnm_lenmngyn;
	}

	public void setProdnm_lenmngyn(String prodnm_lenmngyn) {
		this.prodnm_lenmngyn = prodnm_lenmngyn;
	}

	public String getProdsearchyn() {
		return prodsearchyn;
	}

	public void setProdsearchyn(String prodsearchyn) {
		this.prodsearchyn = prodsearchyn;
	}

	public String getProdsearchyn2() {
		return prodsearchyn2;
	}

	public void setProdsearchyn2(String prodsearchyn2) {
		this.prodsearchyn2 = prodsearchyn2;
	}

	public String getSaveproductlogyn() {
		return saveproductlogyn;
	}

	public void setSaveproductlogyn(String saveproductlogyn) {
		this.saveproductlogyn = saveproductlogyn;
	}

	public String getSecondAuth11styn() {
		return secondAuth11styn;
	}

	public void setSecondAuth11styn(String secondAuth11styn) {
		this.secondAuth11styn = secondAuth11styn;
	}

	public String getSelfchangeyn() {
		return selfchangeyn;
	}

	public void setSelfchangeyn(String selfchangeyn) {
		this.selfchangeyn = selfchangeyn;
	}

	public String getSelfmod_no() {
		return selfmod_no;
	}

	public void setSelfmod_no(String selfmod_no) {
		this.selfmod_no = selfmod_no;
	}

	public String getSlackid() {
		return slackid;
	}

	public void setSlackid(String slackid) {
		this.slackid = slackid;
	}

	public String getSlackkey() {
		return slackkey;
	}

	public void setSlackkey(String slackkey) {
		this.slackkey = slackkey;
	}

	public String getSlackyn() {
		return slackyn;
	}

	public void setSlackyn(String slackyn) {
		this.slackyn = slackyn;
	}

	public String getSoldout_no_sale_action() {
		return soldout_no_sale_action;
	}

	public void setSoldout_no_sale_action(String soldout_no_sale_action) {
		this.soldout_no_sale_action = soldout_no_sale_action;
	}

	public String getSoldout_yes_sale_action() {
		return soldout_yes_sale_action;
	}

	public void setSoldout_yes_sale_action(String soldout_yes_sale_action) {
		this.soldout_yes_sale_action = soldout_yes_sale_action;
	}

	public String getStartMenu() {
		return startMenu;
	}

	public void setStartMenu(String startMenu) {
		this.startMenu = startMenu;
	}

	public String getStscperiod() {
		return stscperiod;
	}

	public void setStscperiod(String stscperiod) {
		this.stscperiod = stscperiod;
	}

	public String getSuggprocnt() {
		return suggprocnt;
	}

	public void setSuggprocnt(String suggprocnt) {
		this.suggprocnt = suggprocnt;
	}

	public String getUrl_prodrecv() {
		return url_prodrecv;
	}

	public void setUrl_prodrecv(String url_prodrecv) {
		this.url_prodrecv = url_prodrecv;
	}

	public String getY_startMenu() {
		return y_startMenu;
	}

	public void setY_startMenu(String y_startMenu) {
		this.y_startMenu = y_startMenu;
	}
}
