/*
 * Holds one scheduled synchronization entry for a shop account as a mutable bean. Besides its
 * plain getters and setters, getDate builds a single time label from the three scheduling strings.
 */
package com.qualevex.mlink.shop.dao;

public class ProductSchedulerSyncDTO {
	//COMPNO       회사번호
    //SHOPCD       쇼핑몰구분
    //SHOPSEQ      오픈마켓판매자번호
    //SHOPPINGID   쇼핑몰아이디
    //NICKNAME     쇼핑몰닉네임
    //SYNCDAY      예약일자
    //SYNCHOUR     예약시간
    //SYNCMIN      예약분
    
    private int compno;
    private int jobcd;
    private String shopcd;
    private int shopseq;
    private String shoppingid;
    private String nickname;
    private String syncday;
    private String synchour;
    private String syncmin;
    /**
     * set_seq has the same name and int type as in SchSetMstDTO, and an unset value reads as 0.
     */
    private int set_seq;
    public int getSet_seq() {
		return set_seq;
	}
	public void setSet_seq(int set_seq) {
		this.set_seq = set_seq;
	}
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
	 * Joins day, hour and minute with colons exactly as stored, without padding or validation:
	 * "15", "9", "5" gives "15:9:5", and a missing part appears as the text "null" because
	 * String.format prints null that way.
	 */
	public String getDate() {
		return String.format("%s:%s:%s", this.syncday,this.synchour, this.syncmin);
	}
}
