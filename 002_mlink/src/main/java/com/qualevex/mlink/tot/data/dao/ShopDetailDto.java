/*
 * Carries one account as ShoppingMallDao.detailDtos builds it from the account query, one object
 * per row ordered by mall code and account number; getShopUserInfoList then copies its mall,
 * number, login and nickname into description owners. The query's codedivision column has no field
 * here, so it is not carried. Getters and setters store values unchanged.
 */
package com.qualevex.mlink.tot.data.dao;

/**
 * One shop account of the company (shopdtl joined with shopinfo): login id, keys and selling settings.
 */
public class ShopDetailDto {

	/**
	 * Set from the query's last column, the mall code of the account row itself, not from the
	 * joined mall list.
	 */
	private String shopcd;
	/**
	 * Comes from the joined mall list; "" when the account's mall code has no row there.
	 */
	private String shopnm;
	/**
	 * Parsed with DaoSupport.toInt from the first query column.
	 */
	private int shopseq;
	private String shoppingid;
	/**
	 * Holds the stored password text exactly as read.
	 */
	private String password;
	private String nicknm1;
	private String nicknm2;
	private String authkey1;
	private String authkey2;
	private String apikey;
	private String editauthkey1;
	private String editapikey;
	private String suppstditem;
	/**
	 * suppstditem stays text with '0' for a null column; suppstdrati is a float parsed from text,
	 * 0 when the stored value is null or not a number.
	 */
	private float suppstdrati;
	private String shopcompar;
	/**
	 * getShopInfo keeps accounts whose dealtread is 사용중, empty or null.
	 */
	private String dealtread;
	/**
	 * regcnt and excesscnt are ints read through DaoSupport.toInt from columns that default to
	 * '0'.
	 */
	private int regcnt;
	/**
	 * 'N' when the column is null.
	 */
	private String excessyn;
	private int excesscnt;
	/**
	 * A String although the query defaults it to '0'.
	 */
	private String shopgrp;
	/**
	 * The forbidden keywords as one stored text; ShoppingMallDao.setShopDtlInfo sets the same text
	 * on every regular account of a mall.
	 */
	private String forbiddenkeywords;

	public String getShopcd() {
		return shopcd;
	}

	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}

	public String getShopnm() {
		return shopnm;
	}

	public void setShopnm(String shopnm) {
		this.shopnm = shopnm;
	}

	public int getShopseq() {
		return shopseq;
	}

	public void setShopseq(int shopseq) {
		this.shopseq = shopseq;
	}

	public String getShoppingid() {
		return shoppingid;
	}

	public void setShoppingid(String shoppingid) {
		this.shoppingid = shoppingid;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNicknm1() {
		return nicknm1;
	}

	public void setNicknm1(String nicknm1) {
		this.nicknm1 = nicknm1;
	}

	public String getNicknm2() {
		return nicknm2;
	}

	public void setNicknm2(String nicknm2) {
		this.nicknm2 = nicknm2;
	}

	public String getAuthkey1() {
		return authkey1;
	}

	public void setAuthkey1(String authkey1) {
		this.authkey1 = authkey1;
	}

	public String getAuthkey2() {
		return authkey2;
	}

	public void setAuthkey2(String authkey2) {
		this.authkey2 = authkey2;
	}

	public String getApikey() {
		return apikey;
	}

	public void setApikey(String apikey) {
		this.apikey = apikey;
	}

	public String getEditauthkey1() {
		return editauthkey1;
	}

	public void setEditauthkey1(String editauthkey1) {
		this.editauthkey1 = editauthkey1;
	}

	public String getEditapikey() {
		return editapikey;
	}

	public void setEditapikey(String editapikey) {
		this.editapikey = editapikey;
	}

	public String getSuppstditem() {
		return suppstditem;
	}

	public void setSuppstditem(String suppstditem) {
		this.suppstditem = suppstditem;
	}

	public float getSuppstdrati() {
		return suppstdrati;
	}

	public void setSuppstdrati(float suppstdrati) {
		this.suppstdrati = suppstdrati;
	}

	public String getShopcompar() {
		return shopcompar;
	}

	public void setShopcompar(String shopcompar) {
		this.shopcompar = shopcompar;
	}

	public String getDealtread() {
		return dealtread;
	}

	public void setDealtread(String dealtread) {
		this.dealtread = dealtread;
	}

	public int getRegcnt() {
		return regcnt;
	}

	public void setRegcnt(int regcnt) {
		this.regcnt = regcnt;
	}

	public String getExcessyn() {
		return excessyn;
	}

	public void setExcessyn(String excessyn) {
		this.excessyn = excessyn;
	}

	public int getExcesscnt() {
		return excesscnt;
	}

	public void setExcesscnt(int excesscnt) {
		this.excesscnt = excesscnt;
	}

	public String getShopgrp() {
		return shopgrp;
	}

	public void setShopgrp(String shopgrp) {
		this.shopgrp = shopgrp;
	}

	public String getForbiddenkeywords() {
		return forbiddenkeywords;
	}

	public void setForbiddenkeywords(String forbiddenkeywords) {
		this.forbiddenkeywords = forbiddenkeywords;
	}

}
