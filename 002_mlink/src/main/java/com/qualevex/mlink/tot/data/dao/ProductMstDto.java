/*
 * Carries the five product columns the search list reads: code, name, kind, price and cost. All
 * are text, since the query casts price and cost to CHAR and replaces nulls with blanks or "0".
 */
package com.qualevex.mlink.tot.data.dao;

/**
 * One product master (prodmst) row as the product lists read it.
 */
public class ProductMstDto {

	private String prodcd;
	private String prodnm;
	private String prodgubun;
	private String price;
	private String woncost;

	public String getProdcd() {
		return prodcd;
	}

	public void setProdcd(String prodcd) {
		this.prodcd = prodcd;
	}

	public String getProdnm() {
		return prodnm;
	}

	public void setProdnm(String prodnm) {
		this.prodnm = prodnm;
	}

	public String getProdgubun() {
		return prodgubun;
	}

	public void setProdgubun(String prodgubun) {
		this.prodgubun = prodgubun;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getWoncost() {
		return woncost;
	}

	public void setWoncost(String woncost) {
		this.woncost = woncost;
	}

}
