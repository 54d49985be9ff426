/*
 * Holds one courier entry of a mall as plain text properties. ShopDb.list fills it by matching
 * lowercased column labels to the setters, so columns labeled dlvid, divnm or ds_code land in
 * dlvID, divNM and ds_code.
 */
package com.qualevex.mlink.shop.dao;


/**
 * Courier (express company) code of a mall: mall delivery id, name and the wholesale/ tracking code.
 */
public class ShopDeliveryDto {
	private String divNM;
	private String dlvID;
	private String ds_code;
	private String shopCd;
	private String urlcode;

	public String getDivNM() {
		return divNM;
	}

	public void setDivNM(String divNM) {
		this.divNM = divNM;
	}

	public String getDlvID() {
		return dlvID;
	}

	public void setDlvID(String dlvID) {
		this.dlvID = dlvID;
	}

	public String getDs_code() {
		return ds_code;
	}

	public void setDs_code(String ds_code) {
		this.ds_code = ds_code;
	}

	public String getShopCd() {
		return shopCd;
	}

	public void setShopCd(String shopCd) {
		this.shopCd = shopCd;
	}

	public String getUrlcode() {
		return urlcode;
	}

	public void setUrlcode(String urlcode) {
		this.urlcode = urlcode;
	}
}
