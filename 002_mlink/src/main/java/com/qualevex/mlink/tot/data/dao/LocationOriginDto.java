/*
 * Holds one location row: a type code, two integer level numbers and a name, kept in fields that
 * plain getters and setters read and write with no checks.
 */
package com.qualevex.mlink.tot.data.dao;

public class LocationOriginDto {

    private String loctype;
    /**
     * Both levels read 0 when never set.
     */
    private int loclevel1;
    private int loclevel2;
    private String locname;
    
	public String getLoctype() {
		return loctype;
	}
	public void setLoctype(String loctype) {
		this.loctype = loctype;
	}
	public int getLoclevel1() {
		return loclevel1;
	}
	public void setLoclevel1(int loclevel1) {
		this.loclevel1 = loclevel1;
	}
	public int getLoclevel2() {
		return loclevel2;
	}
	public void setLoclevel2(int loclevel2) {
		this.loclevel2 = loclevel2;
	}
	public String getLocname() {
		return locname;
	}
	public void setLocname(String locname) {
		this.locname = locname;
	}

   

}
