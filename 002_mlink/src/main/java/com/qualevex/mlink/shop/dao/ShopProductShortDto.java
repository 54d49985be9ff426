/*
 * Holds one link between a company goods code and a mall product: the goods code, the send
 * sequence, the mall code, the mall product number, the send status and the mall account sequence.
 * All of them are Strings with plain getters and setters and no checks.
 */
package com.qualevex.mlink.shop.dao;


/**
 * Short product-to-mall link row: goods code, mall, account and the mall product number.
 */
public class ShopProductShortDto {
	/**
	 * The fields start as null rather than as empty strings, so each getter returns null until its
	 * setter has been called. The accessors keep the spelling compayny_goods_cd, so anything that
	 * binds by property name must use that spelling.
	 */
	private String compayny_goods_cd;
	private String sendseq;
	private String shopcd;
	private String shopprodno;
	private String shopsendstatus;
	private String shopseq;

	public String getCompayny_goods_cd() {
		return compayny_goods_cd;
	}

	public void setCompayny_goods_cd(String compayny_goods_cd) {
		this.compayny_goods_cd = compayny_goods_cd;
	}

	public String getSendseq() {
		return sendseq;
	}

	public void setSendseq(String sendseq) {
		this.sendseq = sendseq;
	}

	public String getShopcd() {
		return shopcd;
	}

	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}

	public String getShopprodno() {
		return shopprodno;
	}

	public void setShopprodno(String shopprodno) {
		this.shopprodno = shopprodno;
	}

	public String getShopsendstatus() {
		return shopsendstatus;
	}

	public void setShopsendstatus(String shopsendstatus) {
		this.shopsendstatus = shopsendstatus;
	}

	public String getShopseq() {
		return shopseq;
	}

	public void setShopseq(String shopseq) {
		this.shopseq = shopseq;
	}
}
