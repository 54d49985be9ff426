/*
 * Plain holder of one dome mall account row, read and written only through its accessors.
 */
package com.qualevex.mlink.tot.dto;

/**
 * A wholesale (dome) mall account of the company (shopdtldome with shopinfodome); CODE_DIVISION is the
 * prefix of the goods codes that come from this mall (e.g. W, TS, DMM).
 */
public class DomemallDTO {
	/**
	 * SHOPSEQ is the only numeric field and reads 0 when unset; the text fields read null.
	 */
	private int SHOPSEQ;
	private String SHOPCD;
	private String SHOPNM;
	private String SHOPPINGID;
	private String NICKNM1;
	/**
	 * CODE_DIVISION is stored exactly as given; matching it against goods codes is left to
	 * callers.
	 */
	private String CODE_DIVISION;

	public int getSHOPSEQ() {
		return SHOPSEQ;
	}

	public void setSHOPSEQ(int SHOPSEQ) {
		this.SHOPSEQ = SHOPSEQ;
	}

	public String getSHOPCD() {
		return SHOPCD;
	}

	public void setSHOPCD(String SHOPCD) {
		this.SHOPCD = SHOPCD;
	}

	public String getSHOPNM() {
		return SHOPNM;
	}

	public void setSHOPNM(String SHOPNM) {
		this.SHOPNM = SHOPNM;
	}

	public String getSHOPPINGID() {
		return SHOPPINGID;
	}

	public void setSHOPPINGID(String SHOPPINGID) {
		this.SHOPPINGID = SHOPPINGID;
	}

	public String getNICKNM1() {
		return NICKNM1;
	}

	public void setNICKNM1(String NICKNM1) {
		this.NICKNM1 = NICKNM1;
	}

	public String getCODE_DIVISION() {
		return CODE_DIVISION;
	}

	public void setCODE_DIVISION(String CODE_DIVISION) {
		this.CODE_DIVISION = CODE_DIVISION;
	}

}
