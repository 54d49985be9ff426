/*
 * Carries one brand row as BrandsDao builds it: numeric code, name and display sequence, with the
 * list ordered by sequence and then code.
 */
package com.qualevex.mlink.tot.data.dao;

/**
 * A brand (shipper company) code with its name and display order.
 */
public class BrandsDto {

	private int brandcd;
	private String brandnm;
	private int dspseq;

	public int getBrandcd() {
		return brandcd;
	}

	public void setBrandcd(int brandcd) {
		this.brandcd = brandcd;
	}

	public String getBrandnm() {
		return brandnm;
	}

	public void setBrandnm(String brandnm) {
		this.brandnm = brandnm;
	}

	public int getDspseq() {
		return dspseq;
	}

	public void setDspseq(int dspseq) {
		this.dspseq = dspseq;
	}

}
