/*
 * Plain data holder for one keyword row: number, rank, keyword and link id, PC, mobile and total
 * search counts, a product count, competition text, and ten separate category strings. Every field
 * is public and is also exposed through a getter and setter pair.
 */
package com.qualevex.mlink.shop.common;

public class YellowLimeCategoryDto {

	/**
	 * no, rank and productcnt are boxed and start as null, while pcsearch, mbsearch and allsearch
	 * are int and start at 0, so readers of the boxed fields must handle null.
	 */
	public Integer no;
	public Integer rank;
	public String keyword;
	public String linkId;
	public int pcsearch;
	public int mbsearch;
	/**
	 * allsearch is stored on its own; nothing here derives it from pcsearch and mbsearch, so
	 * setting those leaves it unchanged.
	 */
	public int allsearch;
	public Long productcnt;
	public String prodcompetition;
	/**
	 * Each category field is an independent string with no validation and starts as null.
	 */
	public String navercate;
	public String coupangcate;
	public String elevencate;
	public String interparkcate;
	public String auctioncate;
	public String gmarketcate;
	public String tmoncate;
	public String kakaocate;
	public String wemarketcate;



	public Integer getNo() {
		return no;
	}
	public void setNo(Integer no) {
		this.no = no;
	}
	public int getAllsearch() {
		return allsearch;
	}
	public void setAllsearch(int allsearch) {
		this.allsearch = allsearch;
	}
	public Long getProductcnt() {
		return productcnt;
	}
	public void setProductcnt(Long productcnt) {
		this.productcnt = productcnt;
	}
	public String getProdcompetition() {
		return prodcompetition;
	}
	public void setProdcompetition(String prodcompetition) {
		this.prodcompetition = prodcompetition;
	}
	public String getNavercate() {
		return navercate;
	}
	public void setNavercate(String navercate) {
		this.navercate = navercate;
	}
	public String getCoupangcate() {
		return coupangcate;
	}
	public void setCoupangcate(String coupangcate) {
		this.coupangcate = coupangcate;
	}
	public String getElevencate() {
		return elevencate;
	}
	public void setElevencate(String elevencate) {
		this.elevencate = elevencate;
	}
	public String getInterparkcate() {
		return interparkcate;
	}
	public void setInterparkcate(String interparkcate) {
		this.interparkcate = interparkcate;
	}
	public String getAuctioncate() {
		return auctioncate;
	}
	public void setAuctioncate(String auctioncate) {
		this.auctioncate = auctioncate;
	}
	public String getGmarketcate() {
		return gmarketcate;
	}
	public void setGmarketcate(String gmarketcate) {
		this.gmarketcate = gmarketcate;
	}
	public String getTmoncate() {
		return tmoncate;
	}
	public void setTmoncate(String tmoncate) {
		this.tmoncate = tmoncate;
	}
	public String getKakaocate() {
		return kakaocate;
	}
	public void setKakaocate(String kakaocate) {
		this.kakaocate = kakaocate;
	}
	public String getWemarketcate() {
		return wemarketcate;
	}
	public void setWemarketcate(String wemarketcate) {
		this.wemarketcate = wemarketcate;
	}
	public Integer getRank() {
		return rank;
	}
	public void setRank(Integer rank) {
		this.rank = rank;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public String getLinkId() {
		return linkId;
	}
	public void setLinkId(String linkId) {
		this.linkId = linkId;
	}
	public int getPcsearch() {
		return pcsearch;
	}
	public void setPcsearch(int pcsearch) {
		this.pcsearch = pcsearch;
	}
	public int getMbsearch() {
		return mbsearch;
	}
	public void setMbsearch(int mbsearch) {
		this.mbsearch = mbsearch;
	}



}
