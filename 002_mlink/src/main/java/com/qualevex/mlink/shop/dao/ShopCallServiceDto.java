/*
 * Bean for one customer-service memo together with the order it belongs to, with one getter and
 * setter per field; every value, amounts and counts included, is held as a String as the joined
 * row gives it.
 */
package com.qualevex.mlink.shop.dao;


/**
 * One customer-service memo row joined with its order (shopordcs + shopordmst).
 */
public class ShopCallServiceDto {
	private String csClose;
	private String csmemo;
	/**
	 * Each row is one memo joined to its order, so the same ordseq and order fields repeat on
	 * every memo of that order, and csseq tells the memos apart.
	 */
	private String csseq;
	private String delv_msg;
	private String no;
	private String order_date;
	private String order_id;
	private String ordseq;
	private String p_product_name;
	private String p_sku_value;
	/**
	 * Amounts are text, so totals need parsing first; adding the strings concatenates them, e.g.
	 * "100" + "50" gives "10050".
	 */
	private String pay_cost;
	/**
	 * The receive_* fields are filled separately from the user_* name and phones further down, so
	 * one row may carry different values in each group.
	 */
	private String receive_addr;
	private String receive_cel;
	private String receive_name;
	private String receive_tel;
	private String receive_zipcode;
	private String reg_date;
	private String sale_cnt;
	private String shop_userid;
	private String shopnm;
	private String total_cost;
	private String user_cel;
	private String user_name;
	private String user_tel;

	public String getCsClose() {
		return csClose;
	}

	public void setCsClose(String csClose) {
		this.csClose = csClose;
	}

	public String getCsmemo() {
		return csmemo;
	}

	public void setCsmemo(String csmemo) {
		this.csmemo = csmemo;
	}

	public String getCsseq() {
		return csseq;
	}

	public void setCsseq(String csseq) {
		this.csseq = csseq;
	}

	public String getDelv_msg() {
		return delv_msg;
	}

	public void setDelv_msg(String delv_msg) {
		this.delv_msg = delv_msg;
	}

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getOrder_date() {
		return order_date;
	}

	public void setOrder_date(String order_date) {
		this.order_date = order_date;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getOrdseq() {
		return ordseq;
	}

	public void setOrdseq(String ordseq) {
		this.ordseq = ordseq;
	}

	public String getP_product_name() {
		return p_product_name;
	}

	public void setP_product_name(String p_product_name) {
		this.p_product_name = p_product_name;
	}

	public String getP_sku_value() {
		return p_sku_value;
	}

	public void setP_sku_value(String p_sku_value) {
		this.p_sku_value = p_sku_value;
	}

	public String getPay_cost() {
		return pay_cost;
	}

	public void setPay_cost(String pay_cost) {
		this.pay_cost = pay_cost;
	}

	public String getReceive_addr() {
		return receive_addr;
	}

	public void setReceive_addr(String receive_addr) {
		this.receive_addr = receive_addr;
	}

	public String getReceive_cel() {
		return receive_cel;
	}

	public void setReceive_cel(String receive_cel) {
		this.receive_cel = receive_cel;
	}

	public String getReceive_name() {
		return receive_name;
	}

	public void setReceive_name(String receive_name) {
		this.receive_name = receive_name;
	}

	public String getReceive_tel() {
		return receive_tel;
	}

	public void setReceive_tel(String receive_tel) {
		this.receive_tel = receive_tel;
	}

	public String getReceive_zipcode() {
		return receive_zipcode;
	}

	public void setReceive_zipcode(String receive_zipcode) {
		this.receive_zipcode = receive_zipcode;
	}

	public String getReg_date() {
		return reg_date;
	}

	public void setReg_date(String reg_date) {
		this.reg_date = reg_date;
	}

	public String getSale_cnt() {
		return sale_cnt;
	}

	public void setSale_cnt(String sale_cnt) {
		this.sale_cnt = sale_cnt;
	}

	public String getShop_userid() {
		return shop_userid;
	}

	public void setShop_userid(String shop_userid) {
		this.shop_userid = shop_userid;
	}

	public String getShopnm() {
		return shopnm;
	}

	public void setShopnm(String shopnm) {
		this.shopnm = shopnm;
	}

	public String getTotal_cost() {
		return total_cost;
	}

	public void setTotal_cost(String total_cost) {
		this.total_cost = total_cost;
	}

	public String getUser_cel() {
		return user_cel;
	}

	public void setUser_cel(String user_cel) {
		this.user_cel = user_cel;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getUser_tel() {
		return user_tel;
	}

	public void setUser_tel(String user_tel) {
		this.user_tel = user_tel;
	}
}
