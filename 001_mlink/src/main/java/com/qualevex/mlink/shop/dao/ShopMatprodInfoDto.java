/*
 * Plain holder of six String fields with getters and setters and no other logic. JAXB binds it as
 * an XML root element named orderMatch and, with FIELD access, marshals the private fields
 * directly rather than through the accessors, so renaming a field changes the XML it reads and
 * writes.
 */
package com.qualevex.mlink.shop.dao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="orderMatch")
@XmlAccessorType(value=XmlAccessType.FIELD)
public class ShopMatprodInfoDto implements java.lang.Cloneable {
	
	/**
	 * Each field maps to a child element of the same name, so shop_userid appears as a shop_userid
	 * element.
	 */
	private String compno;
	private String shopprodno;
	private String shopcd;
	private String shopseq;
	private String shop_userid;
	private String prodseq;
	
	public String getCompno() {
		return compno;
	}
	public void setCompno(String compno) {
		this.compno = compno;
	}
	public String getShopprodno() {
		return shopprodno;
	}
	public void setShopprodno(String shopprodno) {
		this.shopprodno = shopprodno;
	}
	public String getShopcd() {
		return shopcd;
	}
	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}
	public String getShopseq() {
		return shopseq;
	}
	public void setShopseq(String shopseq) {
		this.shopseq = shopseq;
	}
	public String getShop_userid() {
		return shop_userid;
	}
	public void setShop_userid(String shop_userid) {
		this.shop_userid = shop_userid;
	}
	public String getProdseq() {
		return prodseq;
	}
	public void setProdseq(String prodseq) {
		this.prodseq = prodseq;
	}
	
	

	
	
}
