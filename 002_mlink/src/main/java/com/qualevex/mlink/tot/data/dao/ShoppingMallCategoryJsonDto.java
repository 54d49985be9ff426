/*
 * Plain holder for one category-JSON entry: mall code, category id and two ESM ids, all Strings
 * that stay null until set and are stored unchanged.
 */
package com.qualevex.mlink.tot.data.dao;

/**
 * One entry of a product's mall category JSON: mall code, category id and the ESM auction/gmarket ids.
 */
public class ShoppingMallCategoryJsonDto {

	private String shopcd;
	private String cid;
	private String esm_auction;
	private String esm_gmarket;

	public String getShopcd() {
		return shopcd;
	}

	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getEsm_auction() {
		return esm_auction;
	}

	public void setEsm_auction(String esm_auction) {
		this.esm_auction = esm_auction;
	}

	public String getEsm_gmarket() {
		return esm_gmarket;
	}

	public void setEsm_gmarket(String esm_gmarket) {
		this.esm_gmarket = esm_gmarket;
	}

}
