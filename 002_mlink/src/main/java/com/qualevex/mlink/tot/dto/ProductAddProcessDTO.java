/*
 * Plain holder handed to one import run; it keeps only references and has no logic beyond its
 * accessors.
 */
package com.qualevex.mlink.tot.dto;

import java.util.Map;

/**
 * Input of one product import run (IProductAddProcess): the mall account, its login cookies, the
 * period and whether only the product list (no details) is read.
 */
public class ProductAddProcessDTO {
	private ShoppingmallDTO SHOPINFO;
	private Map<String,String> COOKIES;
	private String START_DATE;
	private String END_DATE;
	private boolean isSimply;

	public ShoppingmallDTO getSHOPINFO() {
		return SHOPINFO;
	}

	public void setSHOPINFO(ShoppingmallDTO SHOPINFO) {
		this.SHOPINFO = SHOPINFO;
	}

	public Map<String,String> getCOOKIES() {
		return COOKIES;
	}

	/**
	 * The map is stored by reference, so later changes to it show through getCOOKIES.
	 */
	public void setCOOKIES(Map<String,String> COOKIES) {
		this.COOKIES = COOKIES;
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

	/**
	 * The getter is named getIsSimply, so the bean property is isSimply. The default value false
	 * means details are read as well.
	 */
	public boolean getIsSimply() {
		return isSimply;
	}

	public void setIsSimply(boolean isSimply) {
		this.isSimply = isSimply;
	}

}
