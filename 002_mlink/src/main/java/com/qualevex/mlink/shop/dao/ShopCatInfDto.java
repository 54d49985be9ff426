/*
 * Bean for one chosen mall category, with one getter and setter per column, all held as Strings.
 * compno, shopcd and shopid say whose selection it is, and the code fields hold the category path
 * level by level.
 */
package com.qualevex.mlink.shop.dao;


/**
 * Mall category chosen for a product or additional-information set (shopcatinf).
 */
public class ShopCatInfDto {
	private String compno;
	private String insertdt;
	/**
	 * The category name and number are stored next to the per-level codes and are never derived
	 * from them here.
	 */
	private String shopcatnm;
	private String shopcatno;
	private String shopcatsitenm;
	private String shopcd;
	/**
	 * There are three detail slots, so together with the large, middle and small codes a path of
	 * up to six levels fits; unused slots stay null until set.
	 */
	private String shopdetcatcd;
	private String shopdetcatcd2;
	private String shopdetcatcd3;
	private String shopid;
	private String shoplagcatcd;
	private String shopmidcatcd;
	private String shopsmlcatcd;

	public String getCompno() {
		return compno;
	}

	public void setCompno(String compno) {
		this.compno = compno;
	}

	public String getInsertdt() {
		return insertdt;
	}

	public void setInsertdt(String insertdt) {
		this.insertdt = insertdt;
	}

	public String getShopcatnm() {
		return shopcatnm;
	}

	public void setShopcatnm(String shopcatnm) {
		this.shopcatnm = shopcatnm;
	}

	public String getShopcatno() {
		return shopcatno;
	}

	public void setShopcatno(String shopcatno) {
		this.shopcatno = shopcatno;
	}

	public String getShopcatsitenm() {
		return shopcatsitenm;
	}

	public void setShopcatsitenm(String shopcatsitenm) {
		this.shopcatsitenm = shopcatsitenm;
	}

	public String getShopcd() {
		return shopcd;
	}

	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}

	public String getShopdetcatcd() {
		return shopdetcatcd;
	}

	public void setShopdetcatcd(String shopdetcatcd) {
		this.shopdetcatcd = shopdetcatcd;
	}

	public String getShopdetcatcd2() {
		return shopdetcatcd2;
	}

	public void setShopdetcatcd2(String shopdetcatcd2) {
		this.shopdetcatcd2 = shopdetcatcd2;
	}

	public String getShopdetcatcd3() {
		return shopdetcatcd3;
	}

	public void setShopdetcatcd3(String shopdetcatcd3) {
		this.shopdetcatcd3 = shopdetcatcd3;
	}

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public String getShoplagcatcd() {
		return shoplagcatcd;
	}

	public void setShoplagcatcd(String shoplagcatcd) {
		this.shoplagcatcd = shoplagcatcd;
	}

	public String getShopmidcatcd() {
		return shopmidcatcd;
	}

	public void setShopmidcatcd(String shopmidcatcd) {
		this.shopmidcatcd = shopmidcatcd;
	}

	public String getShopsmlcatcd() {
		return shopsmlcatcd;
	}

	public void setShopsmlcatcd(String shopsmlcatcd) {
		this.shopsmlcatcd = shopsmlcatcd;
	}
}
