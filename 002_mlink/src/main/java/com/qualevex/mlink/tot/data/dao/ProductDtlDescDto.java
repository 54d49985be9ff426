/*
 * Mutable bean holding a product's description texts (HTML, additional, promotional, English,
 * Chinese, Japanese) with the shop identity fields compno, type, shopcd, shopnm, shopseq,
 * shoppingid and nicknm1. Accessors only store and return references with no checks, so any String
 * may be null and the int fields start at 0.
 */
package com.qualevex.mlink.tot.data.dao;

/**
 * Detail description texts of a product for one shop account (or the default when shopcd is empty).
 */
public class ProductDtlDescDto implements Cloneable {

	private String compno;
	private int type;
	private String shopcd;
	private String shopnm;
	private int shopseq;
	private String shoppingid;
	private String nicknm1;
	/**
	 * Field names keep their underscores, so accessors are getHtml_desc and setHtml_desc and bean
	 * tools see the property as html_desc.
	 */
	private String html_desc;
	private String add_desc;
	private String prmt_desc;
	private String eng_desc;
	private String chi_desc;
	private String jap_desc;

	public String getCompno() {
		return compno;
	}

	public void setCompno(String compno) {
		this.compno = compno;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getShopcd() {
		return shopcd;
	}

	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}

	public String getShopnm() {
		return shopnm;
	}

	public void setShopnm(String shopnm) {
		this.shopnm = shopnm;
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

	public String getNicknm1() {
		return nicknm1;
	}

	public void setNicknm1(String nicknm1) {
		this.nicknm1 = nicknm1;
	}

	public String getHtml_desc() {
		return html_desc;
	}

	public void setHtml_desc(String html_desc) {
		this.html_desc = html_desc;
	}

	public String getAdd_desc() {
		return add_desc;
	}

	public void setAdd_desc(String add_desc) {
		this.add_desc = add_desc;
	}

	public String getPrmt_desc() {
		return prmt_desc;
	}

	public void setPrmt_desc(String prmt_desc) {
		this.prmt_desc = prmt_desc;
	}

	public String getEng_desc() {
		return eng_desc;
	}

	public void setEng_desc(String eng_desc) {
		this.eng_desc = eng_desc;
	}

	public String getChi_desc() {
		return chi_desc;
	}

	public void setChi_desc(String chi_desc) {
		this.chi_desc = chi_desc;
	}

	public String getJap_desc() {
		return jap_desc;
	}

	public void setJap_desc(String jap_desc) {
		this.jap_desc = jap_desc;
	}

	/**
	 * super.clone() gives a shallow copy whose Strings are shared, which is harmless because
	 * Strings are immutable, so changing a clone's fields through its setters leaves the original
	 * unchanged.
	 */
	@Override
	public ProductDtlDescDto clone() throws CloneNotSupportedException {
		return (ProductDtlDescDto) super.clone();
	}

}
