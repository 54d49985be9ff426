/*
 * Plain holder for one status-change record, with all six values kept as strings that are null
 * until set and never checked or converted by the setters.
 */
package com.qualevex.mlink.shop.dao;


/**
 * One status change sent for an order (shopordlog row): when, by which account, the new status and the mall reply.
 */
public class ShopOrderStatusDto {
	private String shopid;
	private String order_id;
	/**
	 * Kept as text, so its format is whatever the code filling it supplies, and nothing here
	 * parses or validates it.
	 */
	private String senddt;
	private String shopuserid;
	private String order_status;
	/**
	 * Independent of order_status, and stored exactly as given, including null.
	 */
	private String resultMessage;

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getSenddt() {
		return senddt;
	}

	public void setSenddt(String senddt) {
		this.senddt = senddt;
	}

	public String getShopuserid() {
		return shopuserid;
	}

	public void setShopuserid(String shopuserid) {
		this.shopuserid = shopuserid;
	}

	public String getOrder_status() {
		return order_status;
	}

	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}

	public String getResultMessage() {
		return resultMessage;
	}

	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}
}
