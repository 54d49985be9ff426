/*
 * Plain holder pairing a mall category with its ESM counterpart; the setters store values as given
 * and nothing here looks either one up.
 */
package com.qualevex.mlink.tot.data.dao;

/**
 * A mall category (shopcategorys row) with its ESM (Gmarket/Auction) counterpart.
 */
public class ShoppingMallCategoryDto {

	/**
	 * Names are camelCase here (shopCd) but lower or snake case in ShoppingMallCategoryJsonDto
	 * (shopcd, esm_auction), so copying between the two goes field by field.
	 */
	private String shopCd;
	private String code;
	private String shopCateNm;
	/**
	 * esmCode and esmShopCateNm stay null when no counterpart is set.
	 */
	private String esmCode;
	private String esmShopCateNm;

	public String getShopCd() {
		return shopCd;
	}

	public void setShopCd(String shopCd) {
		this.shopCd = shopCd;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getShopCateNm() {
		return shopCateNm;
	}

	public void setShopCateNm(String shopCateNm) {
		this.shopCateNm = shopCateNm;
	}

	public String getEsmCode() {
		return esmCode;
	}

	public void setEsmCode(String esmCode) {
		this.esmCode = esmCode;
	}

	public String getEsmShopCateNm() {
		return esmShopCateNm;
	}

	public void setEsmShopCateNm(String esmShopCateNm) {
		this.esmShopCateNm = esmShopCateNm;
	}

}
