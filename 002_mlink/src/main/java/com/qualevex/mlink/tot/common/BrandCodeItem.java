/*
 * Immutable value for one brand entry. toString gives the name, so a combo or list that shows the
 * object shows the brand name.
 */
package com.qualevex.mlink.tot.common;

/** Entry of a BrandCombo: brand code, brand name and its position in the combo. */
public class BrandCodeItem {

	private final int code;
	private final String name;
	private final int dspseq;

	public BrandCodeItem(int code, String name, int dspseq) {
		this.code = code;
		this.name = name;
		this.dspseq = dspseq;
	}

	public int getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public int getDspseq() {
		return dspseq;
	}

	@Override
	public String toString() {
		return name;
	}
}
