/*
 * Plain holder for one stock summary row: warehouse keys, the neccd1–neccd3 and necseq values,
 * product keys and five quantities. Every field is a String with a getter and setter, and nothing
 * is checked, converted or defaulted.
 */
package com.qualevex.mlink.tot.data.dao;

/**
 * Stock summary of one product in one warehouse location: base, received, sold and warehouse quantities.
 */
public class SummeryDto {

	/**
	 * Each field stays null until its setter runs, so a caller filling only part of the row must
	 * expect nulls in the rest.
	 */
	private String warecd;
	private String warenm;
	private String neccd1;
	private String neccd2;
	private String neccd3;
	/**
	 * necseq is a String like the other keys, so sorting on it orders by text, where "10" comes
	 * before "9", not by number.
	 */
	private String necseq;
	private String brandcd;
	private String prodcd;
	private String prodnm;
	/**
	 * baseqty, bef_receiveqty, receiveqty, saleqty and wareqty are all text. Totals or differences
	 * need parsing by the caller, which must also handle null and an empty or non-numeric value
	 * before any arithmetic.
	 */
	private String baseqty;
	private String bef_receiveqty;
	private String receiveqty;
	private String saleqty;
	private String wareqty;

	public String getWarecd() {
		return warecd;
	}

	public void setWarecd(String warecd) {
		this.warecd = warecd;
	}

	public String getWarenm() {
		return warenm;
	}

	public void setWarenm(String warenm) {
		this.warenm = warenm;
	}

	public String getNeccd1() {
		return neccd1;
	}

	public void setNeccd1(String neccd1) {
		this.neccd1 = neccd1;
	}

	public String getNeccd2() {
		return neccd2;
	}

	public void setNeccd2(String neccd2) {
		this.neccd2 = neccd2;
	}

	public String getNeccd3() {
		return neccd3;
	}

	public void setNeccd3(String neccd3) {
		this.neccd3 = neccd3;
	}

	public String getNecseq() {
		return necseq;
	}

	public void setNecseq(String necseq) {
		this.necseq = necseq;
	}

	public String getBrandcd() {
		return brandcd;
	}

	public void setBrandcd(String brandcd) {
		this.brandcd = brandcd;
	}

	public String getProdcd() {
		return prodcd;
	}

	public void setProdcd(String prodcd) {
		this.prodcd = prodcd;
	}

	public String getProdnm() {
		return prodnm;
	}

	public void setProdnm(String prodnm) {
		this.prodnm = prodnm;
	}

	public String getBaseqty() {
		return baseqty;
	}

	public void setBaseqty(String baseqty) {
		this.baseqty = baseqty;
	}

	/**
	 * The accessor names keep the underscore of bef_receiveqty, so any code that maps by property
	 * name must use that spelling.
	 */
	public String getBef_receiveqty() {
		return bef_receiveqty;
	}

	public void setBef_receiveqty(String bef_receiveqty) {
		this.bef_receiveqty = bef_receiveqty;
	}

	public String getReceiveqty() {
		return receiveqty;
	}

	public void setReceiveqty(String receiveqty) {
		this.receiveqty = receiveqty;
	}

	public String getSaleqty() {
		return saleqty;
	}

	public void setSaleqty(String saleqty) {
		this.saleqty = saleqty;
	}

	public String getWareqty() {
		return wareqty;
	}

	public void setWareqty(String wareqty) {
		this.wareqty = wareqty;
	}

}
