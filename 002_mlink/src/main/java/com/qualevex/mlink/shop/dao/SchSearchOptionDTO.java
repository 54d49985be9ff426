/*
 * Stores a named set of shop product search options as a mutable bean with one getter and setter
 * per field and no other behaviour.
 */
package com.qualevex.mlink.shop.dao;

public class SchSearchOptionDTO {
    //SHOPSEQ       오픈마켓판매자번호
	//option_name   설정이름
	//category      카테고리
	//folder        폴더전송
    
    private int search_option_seq;
    /**
     * The shop is identified by the numeric shopseq and by the strings shopid and shopcd; the
     * class does not keep them consistent, so callers must set whichever ones the consumer reads.
     */
    private int shopseq;
    private String shopid;
    private String option_name;
    private String category;
    private String domemall;
    private String folder;
    private String shopcd;
    /**
     * shopsendstatus is a primitive int, so an option built without setting it carries 0.
     */
    private int shopsendstatus;
    /**
     * date_from and date_to are unvalidated strings; an empty or reversed range is stored as
     * given.
     */
    private String date_from;
    private String date_to;
    /**
     * search_gubun and search_text are stored independently, so one may be set without the other.
     */
    private String search_gubun;
    private String search_text;
	
	 public String getShopid() {
		return shopid;
	}
	public void setShopid(String shopid) {
		this.shopid = shopid;
	}
	public int getSearch_option_seq() {
		return search_option_seq;
	}
	public void setSearch_option_seq(int search_option_seq) {
		this.search_option_seq = search_option_seq;
	}
	public int getShopseq() {
		return shopseq;
	}
	public void setShopseq(int shopseq) {
		this.shopseq = shopseq;
	}
	public String getOption_name() {
		return option_name;
	}
	public void setOption_name(String option_name) {
		this.option_name = option_name;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getDomemall() {
		return domemall;
	}
	public void setDomemall(String domemall) {
		this.domemall = domemall;
	}
	public String getFolder() {
		return folder;
	}
	public void setFolder(String folder) {
		this.folder = folder;
	}
	public String getShopcd() {
		return shopcd;
	}
	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}
	public int getShopsendstatus() {
		return shopsendstatus;
	}
	public void setShopsendstatus(int shopsendstatus) {
		this.shopsendstatus = shopsendstatus;
	}
	public String getDate_from() {
		return date_from;
	}
	public void setDate_from(String date_from) {
		this.date_from = date_from;
	}
	public String getDate_to() {
		return date_to;
	}
	public void setDate_to(String date_to) {
		this.date_to = date_to;
	}
	public String getSearch_gubun() {
		return search_gubun;
	}
	public void setSearch_gubun(String search_gubun) {
		this.search_gubun = search_gubun;
	}
	public String getSearch_text() {
		return search_text;
	}
	public void setSearch_text(String search_text) {
		this.search_text = search_text;
	}
}
