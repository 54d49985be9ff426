/*
 * Two-field text holder for a site's name and its balance, already formatted. No number is parsed
 * or formatted here, so callers must build the display text before setting mycash.
 */
package com.qualevex.mlink.shop.domesin;

/**
 * Reserve (e-money) balance of one wholesale site account: the site's name and the formatted
 * balance, e.g. "￦ 12,345". The fields are public because the grid's label provider reads them.
 */
public class ReservedListDto {
	public String mname;
	public String mycash;

	public String getMname() {
		return mname;
	}
	public void setMname(String mname) {
		this.mname = mname;
	}
	public String getMycash() {
		return mycash;
	}
	public void setMycash(String mycash) {
		this.mycash = mycash;
	}
}
