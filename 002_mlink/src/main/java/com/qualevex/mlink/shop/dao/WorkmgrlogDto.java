/*
 * Holds one workmgrlog row as 31 plain fields, each with a getter and a setter, and WorkmgrlogDao
 * fills it column by column from a query result. Field types follow the getters the DAO reads
 * with: int for sequence, cost and count columns, float for margindc and commdc, double for the
 * image angle and scale, and String for the rest, including insertdt. The class enforces no rules
 * of its own, so any value, including a null string, can be set.
 */
package com.qualevex.mlink.shop.dao;

public class WorkmgrlogDto {

	/**
	 * workgrp and shopcd are the only values the DAO query does not default, so they can be null
	 * after a read. The other string fields arrive as empty strings instead.
	 */
	private String workgrp;
	private String shopcd;
	private String shopnm;
	private int shopseq;
	/**
	 * Its accessors are named getShoppingId and setShoppingId, so JavaBeans introspection sees a
	 * property called shoppingId, not shoppingid.
	 */
	private String shoppingid;
	private String nicknm1;
	private int seq;
	private String prodseq;
	private String status;
	private String message;
	/**
	 * Accessed as AdditionalSeq. The same mixed casing between field and accessor applies to
	 * additionaltitle, the four changesize fields and insertdt, and the DAO calls the accessor
	 * names.
	 */
	private int additionalseq;
	private String additionaltitle;
	private String imgoneonone;
	private String dscamtpercent;
	private float margindc;
	private float commdc;
	private String changesizex;
	private String changesizey;
	private String changesizew;
	private String changesizeh;
	private double img_angle;
	private double img_scale_percent;
	private String mirrorimgyn;
	private String goods_keyword;
	private String class_cd3;
	private String full_name;
	/**
	 * Kept as text, because the DAO binds and reads this column as a string and its query filters
	 * and sorts on it.
	 */
	private String insertdt;
	private int goods_cost;
	private int delv_cost;
	private String goods_search;
	private int sale_cnt;

	public String getWorkgrp() {
		return workgrp;
	}

	public void setWorkgrp(String workgrp) {
		this.workgrp = workgrp;
	}

	public String getShopcd() {
		return shopcd;
	}

	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}

	public String getShopnm() {
		return shopnm;
	}

	public void setShopnm(String shopnm) {
		this.shopnm = shopnm;
	}

	public int getShopseq() {
		return shopseq;
	}

	public void setShopseq(int shopseq) {
		this.shopseq = shopseq;
	}

	public String getShoppingId() {
		return shoppingid;
	}

	public void setShoppingId(String shoppingId) {
		this.shoppingid = shoppingId;
	}

	public String getNicknm1() {
		return nicknm1;
	}

	public void setNicknm1(String nicknm1) {
		this.nicknm1 = nicknm1;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public String getProdseq() {
		return prodseq;
	}

	public void setProdseq(String prodseq) {
		this.prodseq = prodseq;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getAdditionalSeq() {
		return additionalseq;
	}

	public void setAdditionalSeq(int additionalSeq) {
		this.additionalseq = additionalSeq;
	}

	public String getAdditionalTitle() {
		return additionaltitle;
	}

	public void setAdditionalTitle(String additionalTitle) {
		this.additionaltitle = additionalTitle;
	}

	public String getImgoneonone() {
		return imgoneonone;
	}

	public void setImgoneonone(String imgoneonone) {
		this.imgoneonone = imgoneonone;
	}

	public String getDscamtpercent() {
		return dscamtpercent;
	}

	public void setDscamtpercent(String dscamtpercent) {
		this.dscamtpercent = dscamtpercent;
	}

	public float getMargindc() {
		return margindc;
	}

	public void setMargindc(float margindc) {
		this.margindc = margindc;
	}

	public float getCommdc() {
		return commdc;
	}

	public void setCommdc(float commdc) {
		this.commdc = commdc;
	}

	public String getChangeSizeX() {
		return changesizex;
	}

	public void setChangeSizeX(String changeSizeX) {
		this.changesizex = changeSizeX;
	}

	public String getChangeSizeY() {
		return changesizey;
	}

	public void setChangeSizeY(String changeSizeY) {
		this.changesizey = changeSizeY;
	}

	public String getChangeSizeW() {
		return changesizew;
	}

	public void setChangeSizeW(String changeSizeW) {
		this.changesizew = changeSizeW;
	}

	public String getChangeSizeH() {
		return changesizeh;
	}

	public void setChangeSizeH(String changeSizeH) {
		this.changesizeh = changeSizeH;
	}

	public double getImg_angle() {
		return img_angle;
	}

	public void setImg_angle(double img_angle) {
		this.img_angle = img_angle;
	}

	public double getImg_scale_percent() {
		return img_scale_percent;
	}

	public void setImg_scale_percent(double img_scale_percent) {
		this.img_scale_percent = img_scale_percent;
	}

	public String getMirrorimgyn() {
		return mirrorimgyn;
	}

	public void setMirrorimgyn(String mirrorimgyn) {
		this.mirrorimgyn = mirrorimgyn;
	}

	public String getGoods_keyword() {
		return goods_keyword;
	}

	public void setGoods_keyword(String goods_keyword) {
		this.goods_keyword = goods_keyword;
	}

	public String getClass_cd3() {
		return class_cd3;
	}

	public void setClass_cd3(String class_cd3) {
		this.class_cd3 = class_cd3;
	}

	public String getFull_name() {
		return full_name;
	}

	public void setFull_name(String full_name) {
		this.full_name = full_name;
	}

	public String getInsertDT() {
		return insertdt;
	}

	public void setInsertDT(String insertDT) {
		this.insertdt = insertDT;
	}

	public int getGoods_cost() {
		return goods_cost;
	}

	public void setGoods_cost(int goods_cost) {
		this.goods_cost = goods_cost;
	}

	public int getDelv_cost() {
		return delv_cost;
	}

	public void setDelv_cost(int delv_cost) {
		this.delv_cost = delv_cost;
	}

	public String getGoods_search() {
		return goods_search;
	}

	public void setGoods_search(String goods_search) {
		this.goods_search = goods_search;
	}

	public int getSale_cnt() {
		return sale_cnt;
	}

	public void setSale_cnt(int sale_cnt) {
		this.sale_cnt = sale_cnt;
	}

	/**
	 * Returns a new, empty WorkmgrlogDto and copies nothing from this instance. Every field of the
	 * result holds its Java default: null for strings and zero for numbers.
	 */
	public WorkmgrlogDto setdto() {
		return new WorkmgrlogDto();
	}
}
