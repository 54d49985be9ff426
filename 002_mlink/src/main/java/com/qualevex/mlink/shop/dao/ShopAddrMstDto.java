/*
 * Plain bean with a getter and setter per column; every value, including seq, shopseq and the
 * insert and update times, is held as a String, so callers parse numbers and dates themselves.
 */
package com.qualevex.mlink.shop.dao;


/**
 * Header row of a mall additional-information set (title, mall, account, use flag).
 */
public class ShopAddrMstDto {
	private String insertdt;
	/**
	 * Compared as text, '10' sorts before '9', so convert the sequence before ordering sets.
	 */
	private String seq;
	private String shopcd;
	private String shopid;
	private String shopseq;
	private String title;
	private String updatedt;
	private String useyn;

	public String getInsertdt() {
		return insertdt;
	}

	public void setInsertdt(String insertdt) {
		this.insertdt = insertdt;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getShopcd() {
		return shopcd;
	}

	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public String getShopseq() {
		return shopseq;
	}

	public void setShopseq(String shopseq) {
		this.shopseq = shopseq;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUpdatedt() {
		return updatedt;
	}

	public void setUpdatedt(String updatedt) {
		this.updatedt = updatedt;
	}

	public String getUseyn() {
		return useyn;
	}

	public void setUseyn(String useyn) {
		this.useyn = useyn;
	}
}
