/*
 * Holds one combo line's text and value, plus a wholesale mall account and a period that only
 * collection entries fill in; toString returns name, so any code that prints or lists the item
 * shows that text.
 */
package com.qualevex.mlink.tot.controls;

import com.qualevex.mlink.tot.dto.DomemallDTO;

/**
 * One entry of a CustomCombo: the text shown (name) and the value behind it (code). An entry for a
 * wholesale mall also carries the mall account (DOMEINFO) and the period a collection run covers.
 */
public class ComboItem {
	private String name;
	private String code;
	/**
	 * Null unless setDOMEINFO is called; the two-argument constructor leaves it and both dates
	 * empty.
	 */
	private DomemallDTO DOMEINFO;
	private String START_DATE;
	private String END_DATE;

	public ComboItem() {
	}

	public ComboItem(String name, String code) {
		this.name = name;
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public DomemallDTO getDOMEINFO() {
		return DOMEINFO;
	}

	public void setDOMEINFO(DomemallDTO DOMEINFO) {
		this.DOMEINFO = DOMEINFO;
	}

	public String getSTART_DATE() {
		return START_DATE;
	}

	public void setSTART_DATE(String START_DATE) {
		this.START_DATE = START_DATE;
	}

	public String getEND_DATE() {
		return END_DATE;
	}

	public void setEND_DATE(String END_DATE) {
		this.END_DATE = END_DATE;
	}

	@Override
	public String toString() {
		return name;
	}
}
