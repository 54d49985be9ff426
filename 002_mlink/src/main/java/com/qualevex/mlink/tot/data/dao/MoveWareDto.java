/*
 * Holds one move row: movedt, moveseq and seq, the product fields prodcd, img and prodnm, a qty,
 * and two matching groups of warecd, warenm and three neccd values, one group prefixed old_ and
 * the other new_. Accessors copy values in and out without checks.
 */
package com.qualevex.mlink.tot.data.dao;

public class MoveWareDto {


	/**
	 * Rownum, compno and brandcd are public, so callers can bypass the accessors; setRownum writes
	 * the field without this because its parameter differs from the field only in case.
	 */
	public int  Rownum;
    public int compno;
    public int brandcd;
    /**
     * movedt is kept as a String and never parsed here, so its format is whatever the caller
     * supplies.
     */
    private String movedt;
    private int moveseq;
    private int seq;
    private String prodcd;
    private String img;
    private String prodnm;
    /**
     * Each old_ field has a new_ twin of the same type; neccd1 is text, while neccd2 and neccd3
     * are int and read 0 when unset.
     */
    private int old_warecd;
    private String old_warenm;
    private String old_neccd1;
    private int old_neccd2;
    private int old_neccd3;
    private int new_warecd;
    private String new_warenm;
    private String new_neccd1;
    private int new_neccd2;
    private int new_neccd3;
    /**
     * qty is an int with no sign or range check.
     */
    private int qty;

    public int getRownum() {
		return Rownum;
	}

	public void setRownum(int rownum) {
		Rownum = rownum;
	}

	public int getCompno() {
		return compno;
	}

	public void setCompno(int compno) {
		this.compno = compno;
	}

	public int getBrandcd() {
		return brandcd;
	}

	public void setBrandcd(int brandcd) {
		this.brandcd = brandcd;
	}

	public String getMovedt() {
		return movedt;
	}

	public void setMovedt(String movedt) {
		this.movedt = movedt;
	}

	public int getMoveseq() {
		return moveseq;
	}

	public void setMoveseq(int moveseq) {
		this.moveseq = moveseq;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public String getProdcd() {
		return prodcd;
	}

	public void setProdcd(String prodcd) {
		this.prodcd = prodcd;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getProdnm() {
		return prodnm;
	}

	public void setProdnm(String prodnm) {
		this.prodnm = prodnm;
	}

	public int getOld_warecd() {
		return old_warecd;
	}

	public void setOld_warecd(int old_warecd) {
		this.old_warecd = old_warecd;
	}

	public String getOld_warenm() {
		return old_warenm;
	}

	public void setOld_warenm(String old_warenm) {
		this.old_warenm = old_warenm;
	}

	
	
	 /**
	  * The new_warenm accessors sit among the old_ ones, but every new_ accessor still follows the
	  * same get/set pattern.
	  */
	 public String getNew_warenm() {
			return new_warenm;
		}

	public void setNew_warenm(String new_warenm) {
		this.new_warenm = new_warenm;
	}

	public String getOld_neccd1() {
		return old_neccd1;
	}

	public void setOld_neccd1(String old_neccd1) {
		this.old_neccd1 = old_neccd1;
	}

	public int getOld_neccd2() {
		return old_neccd2;
	}

	public void setOld_neccd2(int old_neccd2) {
		this.old_neccd2 = old_neccd2;
	}

	public int getOld_neccd3() {
		return old_neccd3;
	}

	public void setOld_neccd3(int old_neccd3) {
		this.old_neccd3 = old_neccd3;
	}

	public int getNew_warecd() {
		return new_warecd;
	}

	public void setNew_warecd(int new_warecd) {
		this.new_warecd = new_warecd;
	}

	public String getNew_neccd1() {
		return new_neccd1;
	}

	public void setNew_neccd1(String new_neccd1) {
		this.new_neccd1 = new_neccd1;
	}

	public int getNew_neccd2() {
		return new_neccd2;
	}

	public void setNew_neccd2(int new_neccd2) {
		this.new_neccd2 = new_neccd2;
	}

	public int getNew_neccd3() {
		return new_neccd3;
	}

	public void setNew_neccd3(int new_neccd3) {
		this.new_neccd3 = new_neccd3;
	}

	public int getQty() {
		return qty;
	}

	public void setQty(int qty) {
		this.qty = qty;
	}

	


    
    
 
    
    
}
