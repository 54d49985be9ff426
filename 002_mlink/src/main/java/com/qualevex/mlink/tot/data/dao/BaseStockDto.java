/*
 * Holds one product line of a stock count as text, either read from basestkdtl with the product's
 * name, spec and image joined in, or built from an upload. Quantities stay strings and are
 * converted with DaoSupport.toInt only when BaseStockDao writes them.
 */
package com.qualevex.mlink.tot.data.dao;

/**
 * One product line of a base (opening) stock check: counted against real quantity with the difference and its reason.
 */
public class BaseStockDto {

	/**
	 * Display row number, set from 1 by BaseStockDao.getProdcutListByDate and never stored.
	 */
	private String rowno;
	private String prodcd;
	private String img;
	private String prodnm;
	private String specdes;
	/**
	 * Book quantity; on confirmation, BaseStockDao replaces it with the summed warestock quantity.
	 */
	private String qty;
	private String realQty;
	/**
	 * Counted minus book; confirmation overwrites it with the recomputed value.
	 */
	private String diffQty;
	private String reason;

	public BaseStockDto() {
	}

	public BaseStockDto(String prodcd, String prodnm, String specdes, String qty, String realQty, String diffQty, String reason) {
		this.prodcd = prodcd;
		this.prodnm = prodnm;
		this.specdes = specdes;
		this.qty = qty;
		this.realQty = realQty;
		this.diffQty = diffQty;
		this.reason = reason;
	}

	public String getRowno() {
		return rowno;
	}

	public void setRowno(String rowno) {
		this.rowno = rowno;
	}

	public String getProdcd() {
		return prodcd;
	}

	public void setProdcd(String prodcd) {
		this.prodcd = prodcd;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getProdnm() {
		return prodnm;
	}

	public void setProdnm(String prodnm) {
		this.prodnm = prodnm;
	}

	public String getSpecdes() {
		return specdes;
	}

	public void setSpecdes(String specdes) {
		this.specdes = specdes;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	public String getRealQty() {
		return realQty;
	}

	public void setRealQty(String realQty) {
		this.realQty = realQty;
	}

	public String getDiffQty() {
		return diffQty;
	}

	public void setDiffQty(String diffQty) {
		this.diffQty = diffQty;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

}
