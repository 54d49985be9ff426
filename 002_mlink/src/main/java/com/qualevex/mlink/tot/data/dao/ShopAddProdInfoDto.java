/*
 * Holds one add-on line of a product as plain mutable fields; setters store values unchanged and
 * nothing here reads or writes storage.
 */
package com.qualevex.mlink.tot.data.dao;

/**
 * One additional (add-on) product line of a product (shopaddprodinfo).
 */
public class ShopAddProdInfoDto {

	private String compno;
	/**
	 * prodseq and skuseq are ints reading 0 until set; ShopAddProdInDto keeps prodseq as text, so
	 * copying between the two needs a conversion.
	 */
	private int prodseq;
	private int skuseq;
	/**
	 * Only this class has compayny_goods_cd, prod_type1 and prod_type2, while shopprodno and
	 * shop_prod_code exist only in ShopAddProdInDto, so the two do not map field for field.
	 */
	private String compayny_goods_cd;
	private String prod_type1;
	private String prod_type2;
	private String prod_val1;
	private String prod_val2;
	/**
	 * prod_amt and prod_cnt are ints, so an unset amount or count reads 0.
	 */
	private int prod_amt;
	private int prod_cnt;
	private String user_code;
	private String insertid;
	/**
	 * insertdt is plain text; no date format is checked.
	 */
	private String insertdt;

	public String getCompno() {
		return compno;
	}

	public void setCompno(String compno) {
		this.compno = compno;
	}

	public int getProdseq() {
		return prodseq;
	}

	public void setProdseq(int prodseq) {
		this.prodseq = prodseq;
	}

	public int getSkuseq() {
		return skuseq;
	}

	public void setSkuseq(int skuseq) {
		this.skuseq = skuseq;
	}

	public String getCompayny_goods_cd() {
		return compayny_goods_cd;
	}

	public void setCompayny_goods_cd(String compayny_goods_cd) {
		this.compayny_goods_cd = compayny_goods_cd;
	}

	public String getProd_type1() {
		return prod_type1;
	}

	public void setProd_type1(String prod_type1) {
		this.prod_type1 = prod_type1;
	}

	public String getProd_type2() {
		return prod_type2;
	}

	public void setProd_type2(String prod_type2) {
		this.prod_type2 = prod_type2;
	}

	public String getProd_val1() {
		return prod_val1;
	}

	public void setProd_val1(String prod_val1) {
		this.prod_val1 = prod_val1;
	}

	public String getProd_val2() {
		return prod_val2;
	}

	public void setProd_val2(String prod_val2) {
		this.prod_val2 = prod_val2;
	}

	public int getProd_amt() {
		return prod_amt;
	}

	public void setProd_amt(int prod_amt) {
		this.prod_amt = prod_amt;
	}

	public int getProd_cnt() {
		return prod_cnt;
	}

	public void setProd_cnt(int prod_cnt) {
		this.prod_cnt = prod_cnt;
	}

	public String getUser_code() {
		return user_code;
	}

	public void setUser_code(String user_code) {
		this.user_code = user_code;
	}

	public String getInsertid() {
		return insertid;
	}

	public void setInsertid(String insertid) {
		this.insertid = insertid;
	}

	public String getInsertdt() {
		return insertdt;
	}

	public void setInsertdt(String insertdt) {
		this.insertdt = insertdt;
	}

}
