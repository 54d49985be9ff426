/*
 * Bean carrying one company's shop sync setting: identifying numbers and a shop code, the shop
 * account id and nickname, and a sync time split into day, hour and minute strings that getDate
 * joins into one value.
 */
package com.qualevex.mlink.shop.dao;

public class ProductSchedulerSyncDTO {
	// 회사정보
	private int compno;
	private int jobcd;
	private String shopcd;
	private int shopseq;
	
	private String shoppingid;
	private String nickname;

	/**
	 * The time parts are plain strings, so no range or format check is made here; getDate prints
	 * whatever was set.
	 */
	private String syncday;
	private String synchour;
	private String syncmin;


	public int getCompno() {
		return compno;
	}

	public void setCompno(int compno) {
		this.compno = compno;
	}

	public int getJobcd() {
		return jobcd;
	}

	public void setJobcd(int jobcd) {
		this.jobcd = jobcd;
	}

	public String getShopcd() {
		return shopcd;
	}

	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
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

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getSyncday() {
		return syncday;
	}

	public void setSyncday(String syncday) {
		this.syncday = syncday;
	}

	public String getSynchour() {
		return synchour;
	}

	public void setSynchour(String synchour) {
		this.synchour = synchour;
	}

	public String getSyncmin() {
		return syncmin;
	}

	public void setSyncmin(String syncmin) {
		this.syncmin = syncmin;
	}

	/**
	 * Joins the parts with colons, e.g. day "1", hour "09", minute "30" give "1:09:30"; a part
	 * never set prints as "null".
	 */
	public String getDate() {
		return String.format("%s:%s:%s", syncday, synchour, syncmin);
	}
	
}
