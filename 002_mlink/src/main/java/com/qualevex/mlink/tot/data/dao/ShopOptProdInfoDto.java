/*
 * Holds one option line of a product as plain mutable fields; getters and setters store values
 * unchanged and validate nothing.
 */
package com.qualevex.mlink.tot.data.dao;

/**
 * One option (SKU) line of a product (shop_optprodinfo).
 */
public class ShopOptProdInfoDto {

	/**
	 * compno is text while prodseq and skuseq are ints that read 0 until set.
	 */
	private String compno;
	private int prodseq;
	private int skuseq;
	private String prodcd;
	private String optprodcd;
	private String optprodnm;
	private String optspecdes;
	/**
	 * optaddamt is text although optea and optvertstock are ints, so any arithmetic on it needs a
	 * parse that can fail on non-numeric text.
	 */
	private String optaddamt;
	private int optea;
	/**
	 * optvertstock is an int while optsafestock beside it is text; compare the two only after
	 * converting optsafestock.
	 */
	private int optvertstock;
	private String optsafestock;
	/**
	 * optsale, optsaleout, optnotuse and optdelyn are free text; no set of allowed values is
	 * enforced here.
	 */
	private String optsale;
	private String optsaleout;
	private String optnotuse;
	private String optdelyn;
	/**
	 * An int, so an unset limit price reads 0, the same as a real 0.
	 */
	private int limit_price;
	/**
	 * Text that stays null until set.
	 */
	private String barcode;
	/**
	 * insertid, insertdt, modifyid and modifydt are all text; the dates are neither parsed nor
	 * checked.
	 */
	private String insertid;
	private String insertdt;
	private String modifyid;
	private String modifydt;

	public String getCompno() {
		return compno;
	}

	public void setCompno(String compno) {
		this.compno = compno;
	}

	public int getProdseq() {
		return prodseq;
	}

	public void setProdseq(int prodseq) {
		this.prodseq = prodseq;
	}

	public int getSkuseq() {
		return skuseq;
	}

	public void setSkuseq(int skuseq) {
		this.skuseq = skuseq;
	}

	public String getProdcd() {
		return prodcd;
	}

	public void setProdcd(String prodcd) {
		this.prodcd = prodcd;
	}

	public String getOptprodcd() {
		return optprodcd;
	}

	public void setOptprodcd(String optprodcd) {
		this.optprodcd = optprodcd;
	}

	public String getOptprodnm() {
		return optprodnm;
	}

	public void setOptprodnm(String optprodnm) {
		this.optprodnm = optprodnm;
	}

	public String getOptspecdes() {
		return optspecdes;
	}

	public void setOptspecdes(String optspecdes) {
		this.optspecdes = optspecdes;
	}

	public String getOptaddamt() {
		return optaddamt;
	}

	public void setOptaddamt(String optaddamt) {
		this.optaddamt = optaddamt;
	}

	public int getOptea() {
		return optea;
	}

	public void setOptea(int optea) {
		this.optea = optea;
	}

	public int getOptvertstock() {
		return optvertstock;
	}

	public void setOptvertstock(int optvertstock) {
		this.optvertstock = optvertstock;
	}

	public String getOptsafestock() {
		return optsafestock;
	}

	public void setOptsafestock(String optsafestock) {
		this.optsafestock = optsafestock;
	}

	public String getOptsale() {
		return optsale;
	}

	public void setOptsale(String optsale) {
		this.optsale = optsale;
	}

	public String getOptsaleout() {
		return optsaleout;
	}

	public void setOptsaleout(String optsaleout) {
		this.optsaleout = optsaleout;
	}

	public String getOptnotuse() {
		return optnotuse;
	}

	public void setOptnotuse(String optnotuse) {
		this.optnotuse = optnotuse;
	}

	public String getOptdelyn() {
		return optdelyn;
	}

	public void setOptdelyn(String optdelyn) {
		this.optdelyn = optdelyn;
	}

	public int getLimit_price() {
		return limit_price;
	}

	public void setLimit_price(int limit_price) {
		this.limit_price = limit_price;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getInsertid() {
		return insertid;
	}

	public void setInsertid(String insertid) {
		this.insertid = insertid;
	}

	public String getInsertdt() {
		return insertdt;
	}

	public void setInsertdt(String insertdt) {
		this.insertdt = insertdt;
	}

	public String getModifyid() {
		return modifyid;
	}

	public void setModifyid(String modifyid) {
		this.modifyid = modifyid;
	}

	public String getModifydt() {
		return modifydt;
	}

	public void setModifydt(String modifydt) {
		this.modifydt = modifydt;
	}

}
