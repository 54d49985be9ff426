/*
 * Mutable holder for one margin row in which every column, prices and rates included, is kept as a
 * String, so callers parse the numbers themselves. Nothing is computed between the fields.
 */
package com.qualevex.mlink.shop.domesin;

/**
 * One row of the margin settings (marginmngr): a named price rule of a mall with its test price,
 * discounts, margin and commission rates and the resulting market sale price.
 */
public class DomesinMarginDto {
	/**
	 * No field has a default, so each getter returns null until its setter has run; DomesinOption,
	 * by contrast, starts its text fields at "".
	 */
	private String marginseq;
	private String shopcd;
	private String title;
	private String shopid;
	/**
	 * testprice through marketselprice are stored as given: changing a rate here does not
	 * recompute marketselprice, and no format or range is checked.
	 */
	private String testprice;
	private String sellerdiscount;
	private String discountrate;
	private String cumdiscount;
	private String marginrate;
	private String commrate;
	private String marketselprice;
	/**
	 * The value is stored without checks, so whatever flag convention the table uses must be kept
	 * by the caller.
	 */
	private String use_yn;
	/**
	 * These audit columns are plain fields; nothing in this class fills the dates or ids on insert
	 * or modify.
	 */
	private String insertdt;
	private String insertid;
	private String modifydt;
	private String modifyid;

	public String getMarginseq() {
		return marginseq;
	}
	public void setMarginseq(String marginseq) {
		this.marginseq = marginseq;
	}

	public String getShopcd() {
		return shopcd;
	}
	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	public String getShopid() {
		return shopid;
	}
	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public String getTestprice() {
		return testprice;
	}
	public void setTestprice(String testprice) {
		this.testprice = testprice;
	}

	public String getSellerdiscount() {
		return sellerdiscount;
	}
	public void setSellerdiscount(String sellerdiscount) {
		this.sellerdiscount = sellerdiscount;
	}

	public String getDiscountrate() {
		return discountrate;
	}
	public void setDiscountrate(String discountrate) {
		this.discountrate = discountrate;
	}

	public String getCumdiscount() {
		return cumdiscount;
	}
	public void setCumdiscount(String cumdiscount) {
		this.cumdiscount = cumdiscount;
	}

	public String getMarginrate() {
		return marginrate;
	}
	public void setMarginrate(String marginrate) {
		this.marginrate = marginrate;
	}

	public String getCommrate() {
		return commrate;
	}
	public void setCommrate(String commrate) {
		this.commrate = commrate;
	}

	public String getMarketselprice() {
		return marketselprice;
	}
	public void setMarketselprice(String marketselprice) {
		this.marketselprice = marketselprice;
	}

	public String getUse_yn() {
		return use_yn;
	}
	public void setUse_yn(String use_yn) {
		this.use_yn = use_yn;
	}

	public String getInsertdt() {
		return insertdt;
	}
	public void setInsertdt(String insertdt) {
		this.insertdt = insertdt;
	}

	public String getInsertid() {
		return insertid;
	}
	public void setInsertid(String insertid) {
		this.insertid = insertid;
	}

	public String getModifydt() {
		return modifydt;
	}
	public void setModifydt(String modifydt) {
		this.modifydt = modifydt;
	}

	public String getModifyid() {
		return modifyid;
	}
	public void setModifyid(String modifyid) {
		this.modifyid = modifyid;
	}
}
