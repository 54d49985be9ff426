/*
 * Holds one result row of WarehouseDao. getWaresByAll fills warecd, warenm and dspseq; getWareRack
 * fills warecd, warenm, the three neccd parts, necseq, qty and aftqty; fields a query does not set
 * keep their defaults.
 */
package com.qualevex.mlink.tot.data.dao;

/**
 * A warehouse, optionally with one rack location (neccd1-3) and its quantity.
 */
public class WarehouseDto {

	/**
	 * warecd and warenm are public and also have accessors. Unset numeric fields read 0 and unset
	 * text fields read null.
	 */
	public int warecd;
	public String warenm;
	private int dspseq;
	private String neccd1;
	private String neccd2;
	private String neccd3;
	private String necseq;
	/**
	 * necseq, qty and aftqty keep the text the query returned and are not parsed into numbers.
	 */
	private String qty;
	private String aftqty;

	public int getWarecd() {
		return warecd;
	}

	public void setWarecd(int warecd) {
		this.warecd = warecd;
	}

	public String getWarenm() {
		return warenm;
	}

	public void setWarenm(String warenm) {
		this.warenm = warenm;
	}

	public int getDspseq() {
		return dspseq;
	}

	public void setDspseq(int dspseq) {
		this.dspseq = dspseq;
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

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	public String getAftqty() {
		return aftqty;
	}

	public void setAftqty(String aftqty) {
		this.aftqty = aftqty;
	}

}
