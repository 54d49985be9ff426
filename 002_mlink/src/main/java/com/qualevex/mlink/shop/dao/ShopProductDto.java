/*
 * Holds one product record as a large set of text columns and also serves as a node in a parent
 * and child product tree. A node made with the two-argument constructor records its depth and its
 * parent. The parent-aware clone builds a child node from a product in several steps: it makes a
 * shallow copy, gives the copy a fresh empty child list, points its parent back at the source,
 * adds one to the level and writes the mall, account, product sequence, user id and send status
 * onto it. The caller then adds the returned copy to the parent's child list, which both the
 * public field and getChild expose live. Every other member is a plain accessor with no check or
 * conversion.
 */
package com.qualevex.mlink.shop.dao;

import java.util.ArrayList;
import java.util.List;


/**
 * A product of the company (shopprodin) or its row at one mall account (shopprodinfo), also a node of the product tree.
 */
public class ShopProductDto implements Cloneable {
	/** Children in the product tree (one per mall account); read and filled directly by the tree screens. */
	public List<ShopProductDto> child = new ArrayList<ShopProductDto>();
	/**
	 * Back-reference set only by the two-argument constructor or the parent-aware clone; the class
	 * has no setter for it, so it stays fixed after creation. It is null for the root and for
	 * objects made with the no-argument constructor, and the no-argument clone copies it
	 * unchanged.
	 */
	private ShopProductDto parent;
	/**
	 * Depth in the tree: 0 for the root and for no-argument instances, and the source level plus
	 * one for copies from the parent-aware clone. The two-argument constructor stores whatever it
	 * is given, without comparing it to the parent's own level.
	 */
	private int level;

	/**
	 * The columns below are declared in the text order of their names. Every one holds its value
	 * as a String exactly as set, including those whose names suggest numbers, dates or flags.
	 * Nothing in this class parses, trims or validates them, so null stays null and blank stays
	 * blank.
	 */
	private String adult;
	private String authkey;
	private String avled_dm;
	private String avlst_dm;
	private String banpum_area;
	private String brand_nm;
	private String cert;
	private String cert_agency;
	private String cert_type;
	private String certdate;
	private String certfield;
	private String certmodel;
	private String certname;
	private String certno;
	private String char_1_nm;
	private String char_1_val;
	private String char_2_nm;
	private String char_2_val;
	private String class_cd1;
	private String class_cd2;
	private String class_cd3;
	private String class_cd4;
	private String class_nm1;
	private String compayny_goods_cd;
	private String compno;
	private String deliv_able_region;
	private String delivery_qty;
	private String delv_cost;
	private String delv_qty;
	private String delv_r_cost;
	private String delv_type;
	private String descrition;
	private String dpartner_id;
	private String excepkeywd;
	private String excepkeywdyn;
	private String exemptiontype;
	private String expire_dm;
	private String gmcategnm;
	private String goods_consumer_price;
	private String goods_cost;
	private String goods_cost2;
	private String goods_gubun;
	private String goods_keyword;
	private String goods_nm;
	private String goods_nm_en;
	private String goods_nm_pr;
	private String goods_price;
	private String goods_remarks;
	private String goods_remarks2;
	private String goods_remarks3;
	private String goods_remarks4;
	private String goods_search;
	private String goods_season;
	/**
	 * img_path plus img_path1 to img_path24 make 25 image slots. Because the names sort as text,
	 * img_path10 to img_path19 sit between img_path1 and img_path2, so find a slot by its number
	 * rather than by its position.
	 */
	private String img_path;
	private String img_path1;
	private String img_path10;
	private String img_path11;
	private String img_path12;
	private String img_path13;
	private String img_path14;
	private String img_path15;
	private String img_path16;
	private String img_path17;
	private String img_path18;
	private String img_path19;
	private String img_path2;
	private String img_path20;
	private String img_path21;
	private String img_path22;
	private String img_path23;
	private String img_path24;
	private String img_path3;
	private String img_path4;
	private String img_path5;
	private String img_path6;
	private String img_path7;
	private String img_path8;
	private String img_path9;
	private String importno;
	private String insertdt;
	private String insertid;
	private String is_overseas;
	private String islimit;
	private String isreturn;
	private String issuedate;
	private String itype;
	private String limit_price;
	private String make_dm;
	private String make_year;
	private String maker;
	private String market_price;
	private String material;
	private String model_nm;
	private String model_no;
	private String modifydt;
	private String modifyid;
	private String notice;
	private String opt_type;
	private String optionYN;
	private String origin;
	private String origin2;
	private String pack_code_str;
	private String partner_id;
	private String prodnmlenyn;
	private String prodseq;
	private String prop1_cd;
	private String prop_edit_yn;
	/**
	 * prop_val1 to prop_val28 make 28 slots in the same text order: 1, then 10 to 19, then 2, then
	 * 20 to 28, then 3 to 9.
	 */
	private String prop_val1;
	private String prop_val10;
	private String prop_val11;
	private String prop_val12;
	private String prop_val13;
	private String prop_val14;
	private String prop_val15;
	private String prop_val16;
	private String prop_val17;
	private String prop_val18;
	private String prop_val19;
	private String prop_val2;
	private String prop_val20;
	private String prop_val21;
	private String prop_val22;
	private String prop_val23;
	private String prop_val24;
	private String prop_val25;
	private String prop_val26;
	private String prop_val27;
	private String prop_val28;
	private String prop_val3;
	private String prop_val4;
	private String prop_val5;
	private String prop_val6;
	private String prop_val7;
	private String prop_val8;
	private String prop_val9;
	private String qty;
	private String result_code;
	/**
	 * Starts as the empty string rather than null, so getResult_text returns "" until it is set;
	 * passing null to the setter brings null back. result_code has no such default and starts as
	 * null.
	 */
	private String result_text = "";
	private String rowno;
	private String saleenddt;
	private String saleStatusCd;
	private String select_option;
	private String selfmod_no;
	private String sendseq;
	/**
	 * Text form of a send status; the parent-aware clone writes String.valueOf of its int
	 * argument, so 2 becomes "2" and -1 becomes "-1", while setSendstats takes any string at all.
	 */
	private String sendstats;
	private String seq;
	private String sex;
	private String shop_cid_info;
	/**
	 * A single object reference. Both clone methods copy only the reference, so the original and
	 * the copy point at one shared object, and a change made through either one shows in both.
	 */
	private ShopCatInfDto shopCatInDto;
	private String shopcatno;
	private String shopcd;
	private String shopCid;
	private String shopmodifycontent;
	/**
	 * Starts as an empty list, but the clone replaces only child, so the original and its copies
	 * share this same list. An element added through a copy's getter also appears in the original.
	 * Give a copy its own list with setShopProdAttrnmDtos after cloning.
	 */
	private List<ShopProdAttrnmDto> shopProdAttrnmDtos = new ArrayList<>();
	private String shopprodno;
	/**
	 * Starts as the empty string; the parent-aware clone overwrites it with its shopseq argument,
	 * which replaces the default even when that argument is null.
	 */
	private String shopseq = "";
	private String shopShowProdNo;
	private String shopuserid;
	private String status;
	private String status_nm;
	private String stdPrdYn;
	private String stock_use_yn;
	private String supply_save_yn;
	private String tax_yn;
	private String text_option;
	private String updateFlag;
	private String useYn;
	private String workgrp;
	private String workseq;
	/**
	 * The only primitive data field: defaults to 0, can never be null, and both clone methods copy
	 * its value.
	 */
	private int counts;

	/**
	 * Leaves level 0 and parent null, the same tree fields as the root, and every data field null
	 * except child, result_text, shopseq and shopProdAttrnmDtos, which start with their declared
	 * values.
	 */
	public ShopProductDto() {
	}

	/** Tree node: level 0 is the invisible root, whose parent is null. */
	public ShopProductDto(int level, ShopProductDto parent) {
		// The node is not added to parent.child here; the caller must add it for it to appear
		// under the parent in the tree.
		this.level = level;
		this.parent = parent;
	}

	/**
	 * Calling getParent again and again until it returns null walks up to the top; from a copy
	 * that the parent-aware clone made of a root, one step reaches that root.
	 */
	public ShopProductDto getParent() {
		return parent;
	}

	/**
	 * No setter exists, so this value stays as set by construction or cloning for the object's
	 * whole life.
	 */
	public int getLevel() {
		return level;
	}

	/**
	 * Returns the live list, the same object as the public child field, so adding or removing
	 * through either takes effect at once; no copy is made.
	 */
	public List<ShopProductDto> getChild() {
		return child;
	}

	/** Copy of this product with its own (empty) child list. */
	@Override
	public ShopProductDto clone() throws CloneNotSupportedException {
		// Object.clone copies every field shallowly, including parent and level, so this copy sits
		// at the same depth under the same parent. It succeeds because the class implements
		// Cloneable, but callers must still handle the declared checked exception.
		ShopProductDto copy = (ShopProductDto) super.clone();
		// Without this reset the copy would share the source's child list, and a node added under
		// one would also appear under the other.
		copy.child = new ArrayList<ShopProductDto>();
		return copy;
	}

	/**
	 * Copy of this product as the child row of one mall account: the mall, account sequence, product
	 * sequence, shopping id and send status are set on the copy, whose parent is this product. The
	 * given child is not used; the copy is returned.
	 */
	public ShopProductDto clone(ShopProductDto child, String shopcd, String shopseq, String prodseq, String shopuserid,
			int sendstats) throws CloneNotSupportedException {
		// Goes through the overriding no-argument clone, so the new node already has its own empty
		// child list before its tree and mall fields are overwritten.
		ShopProductDto copy = clone();
		// The source becomes the parent and the level goes one deeper: cloning a root at level 0
		// gives level 1, and cloning that copy the same way gives level 2.
		copy.parent = this;
		copy.level = this.level + 1;
		// These five assignments replace values copied from the source; every other field, such as
		// shopprodno, result_text and the shared attribute list, keeps what the source had.
		copy.shopcd = shopcd;
		copy.shopseq = shopseq;
		copy.prodseq = prodseq;
		copy.shopuserid = shopuserid;
		copy.sendstats = String.valueOf(sendstats);
		// The copy is returned but not added to this.child; adding it is left to the caller, so if
		// the caller drops the copy the tree stays unchanged.
		return copy;
	}

	/**
	 * From here on each getter returns its field as stored and each setter overwrites it without
	 * any check, so null, empty or odd text passes straight through.
	 */
	public String getAdult() {
		return adult;
	}

	public void setAdult(String adult) {
		this.adult = adult;
	}

	public String getAuthkey() {
		return authkey;
	}

	public void setAuthkey(String authkey) {
		this.authkey = authkey;
	}

	public String getAvled_dm() {
		return avled_dm;
	}

	public void setAvled_dm(String avled_dm) {
		this.avled_dm = avled_dm;
	}

	public String getAvlst_dm() {
		return avlst_dm;
	}

	public void setAvlst_dm(String avlst_dm) {
		this.avlst_dm = avlst_dm;
	}

	public String getBanpum_area() {
		return banpum_area;
	}

	public void setBanpum_area(String banpum_area) {
		this.banpum_area = banpum_area;
	}

	public String getBrand_nm() {
		return brand_nm;
	}

	public void setBrand_nm(String brand_nm) {
		this.brand_nm = brand_nm;
	}

	public String getCert() {
		return cert;
	}

	public void setCert(String cert) {
		this.cert = cert;
	}

	public String getCert_agency() {
		return cert_agency;
	}

	public void setCert_agency(String cert_agency) {
		this.cert_agency = cert_agency;
	}

	public String getCert_type() {
		return cert_type;
	}

	public void setCert_type(String cert_type) {
		this.cert_type = cert_type;
	}

	public String getCertdate() {
		return certdate;
	}

	public void setCertdate(String certdate) {
		this.certdate = certdate;
	}

	public String getCertfield() {
		return certfield;
	}

	public void setCertfield(String certfield) {
		this.certfield = certfield;
	}

	public String getCertmodel() {
		return certmodel;
	}

	public void setCertmodel(String certmodel) {
		this.certmodel = certmodel;
	}

	public String getCertname() {
		return certname;
	}

	public void setCertname(String certname) {
		this.certname = certname;
	}

	public String getCertno() {
		return certno;
	}

	public void setCertno(String certno) {
		this.certno = certno;
	}

	public String getChar_1_nm() {
		return char_1_nm;
	}

	public void setChar_1_nm(String char_1_nm) {
		this.char_1_nm = char_1_nm;
	}

	public String getChar_1_val() {
		return char_1_val;
	}

	public void setChar_1_val(String char_1_val) {
		this.char_1_val = char_1_val;
	}

	public String getChar_2_nm() {
		return char_2_nm;
	}

	public void setChar_2_nm(String char_2_nm) {
		this.char_2_nm = char_2_nm;
	}

	public String getChar_2_val() {
		return char_2_val;
	}

	public void setChar_2_val(String char_2_val) {
		this.char_2_val = char_2_val;
	}

	public String getClass_cd1() {
		return class_cd1;
	}

	public void setClass_cd1(String class_cd1) {
		this.class_cd1 = class_cd1;
	}

	public String getClass_cd2() {
		return class_cd2;
	}

	public void setClass_cd2(String class_cd2) {
		this.class_cd2 = class_cd2;
	}

	public String getClass_cd3() {
		return class_cd3;
	}

	public void setClass_cd3(String class_cd3) {
		this.class_cd3 = class_cd3;
	}

	public String getClass_cd4() {
		return class_cd4;
	}

	public void setClass_cd4(String class_cd4) {
		this.class_cd4 = class_cd4;
	}

	public String getClass_nm1() {
		return class_nm1;
	}

	public void setClass_nm1(String class_nm1) {
		this.class_nm1 = class_nm1;
	}

	public String getCompayny_goods_cd() {
		return compayny_goods_cd;
	}

	public void setCompayny_goods_cd(String compayny_goods_cd) {
		this.compayny_goods_cd = compayny_goods_cd;
	}

	public String getCompno() {
		return compno;
	}

	public void setCompno(String compno) {
		this.compno = compno;
	}

	public String getDeliv_able_region() {
		return deliv_able_region;
	}

	public void setDeliv_able_region(String deliv_able_region) {
		this.deliv_able_region = deliv_able_region;
	}

	public String getDelivery_qty() {
		return delivery_qty;
	}

	public void setDelivery_qty(String delivery_qty) {
		this.delivery_qty = delivery_qty;
	}

	public String getDelv_cost() {
		return delv_cost;
	}

	public void setDelv_cost(String delv_cost) {
		this.delv_cost = delv_cost;
	}

	public String getDelv_qty() {
		return delv_qty;
	}

	public void setDelv_qty(String delv_qty) {
		this.delv_qty = delv_qty;
	}

	public String getDelv_r_cost() {
		return delv_r_cost;
	}

	public void setDelv_r_cost(String delv_r_cost) {
		this.delv_r_cost = delv_r_cost;
	}

	public String getDelv_type() {
		return delv_type;
	}

	public void setDelv_type(String delv_type) {
		this.delv_type = delv_type;
	}

	public String getDescrition() {
		return descrition;
	}

	public void setDescrition(String descrition) {
		this.descrition = descrition;
	}

	public String getDpartner_id() {
		return dpartner_id;
	}

	public void setDpartner_id(String dpartner_id) {
		this.dpartner_id = dpartner_id;
	}

	public String getExcepkeywd() {
		return excepkeywd;
	}

	public void setExcepkeywd(String excepkeywd) {
		this.excepkeywd = excepkeywd;
	}

	public String getExcepkeywdyn() {
		return excepkeywdyn;
	}

	public void setExcepkeywdyn(String excepkeywdyn) {
		this.excepkeywdyn = excepkeywdyn;
	}

	public String getExemptiontype() {
		return exemptiontype;
	}

	public void setExemptiontype(String exemptiontype) {
		this.exemptiontype = exemptiontype;
	}

	public String getExpire_dm() {
		return expire_dm;
	}

	public void setExpire_dm(String expire_dm) {
		this.expire_dm = expire_dm;
	}

	public String getGmcategnm() {
		return gmcategnm;
	}

	public void setGmcategnm(String gmcategnm) {
		this.gmcategnm = gmcategnm;
	}

	public String getGoods_consumer_price() {
		return goods_consumer_price;
	}

	public void setGoods_consumer_price(String goods_consumer_price) {
		this.goods_consumer_price = goods_consumer_price;
	}

	public String getGoods_cost() {
		return goods_cost;
	}

	public void setGoods_cost(String goods_cost) {
		this.goods_cost = goods_cost;
	}

	public String getGoods_cost2() {
		return goods_cost2;
	}

	public void setGoods_cost2(String goods_cost2) {
		this.goods_cost2 = goods_cost2;
	}

	public String getGoods_gubun() {
		return goods_gubun;
	}

	public void setGoods_gubun(String goods_gubun) {
		this.goods_gubun = goods_gubun;
	}

	public String getGoods_keyword() {
		return goods_keyword;
	}

	public void setGoods_keyword(String goods_keyword) {
		this.goods_keyword = goods_keyword;
	}

	public String getGoods_nm() {
		return goods_nm;
	}

	public void setGoods_nm(String goods_nm) {
		this.goods_nm = goods_nm;
	}

	public String getGoods_nm_en() {
		return goods_nm_en;
	}

	public void setGoods_nm_en(String goods_nm_en) {
		this.goods_nm_en = goods_nm_en;
	}

	public String getGoods_nm_pr() {
		return goods_nm_pr;
	}

	public void setGoods_nm_pr(String goods_nm_pr) {
		this.goods_nm_pr = goods_nm_pr;
	}

	public String getGoods_price() {
		return goods_price;
	}

	public void setGoods_price(String goods_price) {
		this.goods_price = goods_price;
	}

	public String getGoods_remarks() {
		return goods_remarks;
	}

	public void setGoods_remarks(String goods_remarks) {
		this.goods_remarks = goods_remarks;
	}

	public String getGoods_remarks2() {
		return goods_remarks2;
	}

	public void setGoods_remarks2(String goods_remarks2) {
		this.goods_remarks2 = goods_remarks2;
	}

	public String getGoods_remarks3() {
		return goods_remarks3;
	}

	public void setGoods_remarks3(String goods_remarks3) {
		this.goods_remarks3 = goods_remarks3;
	}

	public String getGoods_remarks4() {
		return goods_remarks4;
	}

	public void setGoods_remarks4(String goods_remarks4) {
		this.goods_remarks4 = goods_remarks4;
	}

	public String getGoods_search() {
		return goods_search;
	}

	public void setGoods_search(String goods_search) {
		this.goods_search = goods_search;
	}

	public String getGoods_season() {
		return goods_season;
	}

	public void setGoods_season(String goods_season) {
		this.goods_season = goods_season;
	}

	/**
	 * The image slot accessors follow the same text order as the fields: the pair for img_path10
	 * comes right after img_path1, and img_path2 comes after img_path19.
	 */
	public String getImg_path() {
		return img_path;
	}

	public void setImg_path(String img_path) {
		this.img_path = img_path;
	}

	public String getImg_path1() {
		return img_path1;
	}

	public void setImg_path1(String img_path1) {
		this.img_path1 = img_path1;
	}

	public String getImg_path10() {
		return img_path10;
	}

	public void setImg_path10(String img_path10) {
		this.img_path10 = img_path10;
	}

	public String getImg_path11() {
		return img_path11;
	}

	public void setImg_path11(String img_path11) {
		this.img_path11 = img_path11;
	}

	public String getImg_path12() {
		return img_path12;
	}

	public void setImg_path12(String img_path12) {
		this.img_path12 = img_path12;
	}

	public String getImg_path13() {
		return img_path13;
	}

	public void setImg_path13(String img_path13) {
		this.img_path13 = img_path13;
	}

	public String getImg_path14() {
		return img_path14;
	}

	public void setImg_path14(String img_path14) {
		this.img_path14 = img_path14;
	}

	public String getImg_path15() {
		return img_path15;
	}

	public void setImg_path15(String img_path15) {
		this.img_path15 = img_path15;
	}

	public String getImg_path16() {
		return img_path16;
	}

	public void setImg_path16(String img_path16) {
		this.img_path16 = img_path16;
	}

	public String getImg_path17() {
		return img_path17;
	}

	public void setImg_path17(String img_path17) {
		this.img_path17 = img_path17;
	}

	public String getImg_path18() {
		return img_path18;
	}

	public void setImg_path18(String img_path18) {
		this.img_path18 = img_path18;
	}

	public String getImg_path19() {
		return img_path19;
	}

	public void setImg_path19(String img_path19) {
		this.img_path19 = img_path19;
	}

	public String getImg_path2() {
		return img_path2;
	}

	public void setImg_path2(String img_path2) {
		this.img_path2 = img_path2;
	}

	public String getImg_path20() {
		return img_path20;
	}

	public void setImg_path20(String img_path20) {
		this.img_path20 = img_path20;
	}

	public String getImg_path21() {
		return img_path21;
	}

	public void setImg_path21(String img_path21) {
		this.img_path21 = img_path21;
	}

	public String getImg_path22() {
		return img_path22;
	}

	public void setImg_path22(String img_path22) {
		this.img_path22 = img_path22;
	}

	public String getImg_path23() {
		return img_path23;
	}

	public void setImg_path23(String img_path23) {
		this.img_path23 = img_path23;
	}

	public String getImg_path24() {
		return img_path24;
	}

	public void setImg_path24(String img_path24) {
		this.img_path24 = img_path24;
	}

	public String getImg_path3() {
		return img_path3;
	}

	public void setImg_path3(String img_path3) {
		this.img_path3 = img_path3;
	}

	public String getImg_path4() {
		return img_path4;
	}

	public void setImg_path4(String img_path4) {
		this.img_path4 = img_path4;
	}

	public String getImg_path5() {
		return img_path5;
	}

	public void setImg_path5(String img_path5) {
		this.img_path5 = img_path5;
	}

	public String getImg_path6() {
		return img_path6;
	}

	public void setImg_path6(String img_path6) {
		this.img_path6 = img_path6;
	}

	public String getImg_path7() {
		return img_path7;
	}

	public void setImg_path7(String img_path7) {
		this.img_path7 = img_path7;
	}

	public String getImg_path8() {
		return img_path8;
	}

	public void setImg_path8(String img_path8) {
		this.img_path8 = img_path8;
	}

	public String getImg_path9() {
		return img_path9;
	}

	public void setImg_path9(String img_path9) {
		this.img_path9 = img_path9;
	}

	public String getImportno() {
		return importno;
	}

	public void setImportno(String importno) {
		this.importno = importno;
	}

	public String getInsertdt() {
		return insertdt;
	}

	public void setInsertdt(String insertdt) {
		this.insertdt = insertdt;
	}

	public String getInsertid() {
		return insertid;
	}

	public void setInsertid(String insertid) {
		this.insertid = insertid;
	}

	public String getIs_overseas() {
		return is_overseas;
	}

	public void setIs_overseas(String is_overseas) {
		this.is_overseas = is_overseas;
	}

	public String getIslimit() {
		return islimit;
	}

	public void setIslimit(String islimit) {
		this.islimit = islimit;
	}

	public String getIsreturn() {
		return isreturn;
	}

	public void setIsreturn(String isreturn) {
		this.isreturn = isreturn;
	}

	public String getIssuedate() {
		return issuedate;
	}

	public void setIssuedate(String issuedate) {
		this.issuedate = issuedate;
	}

	public String getItype() {
		return itype;
	}

	public void setItype(String itype) {
		this.itype = itype;
	}

	public String getLimit_price() {
		return limit_price;
	}

	public void setLimit_price(String limit_price) {
		this.limit_price = limit_price;
	}

	public String getMake_dm() {
		return make_dm;
	}

	public void setMake_dm(String make_dm) {
		this.make_dm = make_dm;
	}

	public String getMake_year() {
		return make_year;
	}

	public void setMake_year(String make_year) {
		this.make_year = make_year;
	}

	public String getMaker() {
		return maker;
	}

	public void setMaker(String maker) {
		this.maker = maker;
	}

	public String getMarket_price() {
		return market_price;
	}

	public void setMarket_price(String market_price) {
		this.market_price = market_price;
	}

	public String getMaterial() {
		return material;
	}

	public void setMaterial(String material) {
		this.material = material;
	}

	public String getModel_nm() {
		return model_nm;
	}

	public void setModel_nm(String model_nm) {
		this.model_nm = model_nm;
	}

	public String getModel_no() {
		return model_no;
	}

	public void setModel_no(String model_no) {
		this.model_no = model_no;
	}

	public String getModifydt() {
		return modifydt;
	}

	public void setModifydt(String modifydt) {
		this.modifydt = modifydt;
	}

	public String getModifyid() {
		return modifyid;
	}

	public void setModifyid(String modifyid) {
		this.modifyid = modifyid;
	}

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public String getOpt_type() {
		return opt_type;
	}

	public void setOpt_type(String opt_type) {
		this.opt_type = opt_type;
	}

	public String getOptionYN() {
		return optionYN;
	}

	public void setOptionYN(String optionYN) {
		this.optionYN = optionYN;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getOrigin2() {
		return origin2;
	}

	public void setOrigin2(String origin2) {
		this.origin2 = origin2;
	}

	public String getPack_code_str() {
		return pack_code_str;
	}

	public void setPack_code_str(String pack_code_str) {
		this.pack_code_str = pack_code_str;
	}

	public String getPartner_id() {
		return partner_id;
	}

	public void setPartner_id(String partner_id) {
		this.partner_id = partner_id;
	}

	public String getProdnmlenyn() {
		return prodnmlenyn;
	}

	public void setProdnmlenyn(String prodnmlenyn) {
		this.prodnmlenyn = prodnmlenyn;
	}

	/**
	 * prodseq is also written by the parent-aware clone, which takes it from its argument rather
	 * than from the source product.
	 */
	public String getProdseq() {
		return prodseq;
	}

	public void setProdseq(String prodseq) {
		this.prodseq = prodseq;
	}

	public String getProp1_cd() {
		return prop1_cd;
	}

	public void setProp1_cd(String prop1_cd) {
		this.prop1_cd = prop1_cd;
	}

	public String getProp_edit_yn() {
		return prop_edit_yn;
	}

	public void setProp_edit_yn(String prop_edit_yn) {
		this.prop_edit_yn = prop_edit_yn;
	}

	/**
	 * The prop_val accessors follow the field order, so the pair for prop_val10 comes right after
	 * prop_val1 and prop_val3 comes after prop_val28.
	 */
	public String getProp_val1() {
		return prop_val1;
	}

	public void setProp_val1(String prop_val1) {
		this.prop_val1 = prop_val1;
	}

	public String getProp_val10() {
		return prop_val10;
	}

	public void setProp_val10(String prop_val10) {
		this.prop_val10 = prop_val10;
	}

	public String getProp_val11() {
		return prop_val11;
	}

	public void setProp_val11(String prop_val11) {
		this.prop_val11 = prop_val11;
	}

	public String getProp_val12() {
		return prop_val12;
	}

	public void setProp_val12(String prop_val12) {
		this.prop_val12 = prop_val12;
	}

	public String getProp_val13() {
		return prop_val13;
	}

	public void setProp_val13(String prop_val13) {
		this.prop_val13 = prop_val13;
	}

	public String getProp_val14() {
		return prop_val14;
	}

	public void setProp_val14(String prop_val14) {
		this.prop_val14 = prop_val14;
	}

	public String getProp_val15() {
		return prop_val15;
	}

	public void setProp_val15(String prop_val15) {
		this.prop_val15 = prop_val15;
	}

	public String getProp_val16() {
		return prop_val16;
	}

	public void setProp_val16(String prop_val16) {
		this.prop_val16 = prop_val16;
	}

	public String getProp_val17() {
		return prop_val17;
	}

	public void setProp_val17(String prop_val17) {
		this.prop_val17 = prop_val17;
	}

	public String getProp_val18() {
		return prop_val18;
	}

	public void setProp_val18(String prop_val18) {
		this.prop_val18 = prop_val18;
	}

	public String getProp_val19() {
		return prop_val19;
	}

	public void setProp_val19(String prop_val19) {
		this.prop_val19 = prop_val19;
	}

	public String getProp_val2() {
		return prop_val2;
	}

	public void setProp_val2(String prop_val2) {
		this.prop_val2 = prop_val2;
	}

	public String getProp_val20() {
		return prop_val20;
	}

	public void setProp_val20(String prop_val20) {
		this.prop_val20 = prop_val20;
	}

	public String getProp_val21() {
		return prop_val21;
	}

	public void setProp_val21(String prop_val21) {
		this.prop_val21 = prop_val21;
	}

	public String getProp_val22() {
		return prop_val22;
	}

	public void setProp_val22(String prop_val22) {
		this.prop_val22 = prop_val22;
	}

	public String getProp_val23() {
		return prop_val23;
	}

	public void setProp_val23(String prop_val23) {
		this.prop_val23 = prop_val23;
	}

	public String getProp_val24() {
		return prop_val24;
	}

	public void setProp_val24(String prop_val24) {
		this.prop_val24 = prop_val24;
	}

	public String getProp_val25() {
		return prop_val25;
	}

	public void setProp_val25(String prop_val25) {
		this.prop_val25 = prop_val25;
	}

	public String getProp_val26() {
		return prop_val26;
	}

	public void setProp_val26(String prop_val26) {
		this.prop_val26 = prop_val26;
	}

	public String getProp_val27() {
		return prop_val27;
	}

	public void setProp_val27(String prop_val27) {
		this.prop_val27 = prop_val27;
	}

	public String getProp_val28() {
		return prop_val28;
	}

	public void setProp_val28(String prop_val28) {
		this.prop_val28 = prop_val28;
	}

	public String getProp_val3() {
		return prop_val3;
	}

	public void setProp_val3(String prop_val3) {
		this.prop_val3 = prop_val3;
	}

	public String getProp_val4() {
		return prop_val4;
	}

	public void setProp_val4(String prop_val4) {
		this.prop_val4 = prop_val4;
	}

	public String getProp_val5() {
		return prop_val5;
	}

	public void setProp_val5(String prop_val5) {
		this.prop_val5 = prop_val5;
	}

	public String getProp_val6() {
		return prop_val6;
	}

	public void setProp_val6(String prop_val6) {
		this.prop_val6 = prop_val6;
	}

	public String getProp_val7() {
		return prop_val7;
	}

	public void setProp_val7(String prop_val7) {
		this.prop_val7 = prop_val7;
	}

	public String getProp_val8() {
		return prop_val8;
	}

	public void setProp_val8(String prop_val8) {
		this.prop_val8 = prop_val8;
	}

	public String getProp_val9() {
		return prop_val9;
	}

	public void setProp_val9(String prop_val9) {
		this.prop_val9 = prop_val9;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	public String getResult_code() {
		return result_code;
	}

	public void setResult_code(String result_code) {
		this.result_code = result_code;
	}

	/**
	 * Returns "" for a new object because of the field's default, unlike result_code, which
	 * returns null until it is set.
	 */
	public String getResult_text() {
		return result_text;
	}

	public void setResult_text(String result_text) {
		this.result_text = result_text;
	}

	public String getRowno() {
		return rowno;
	}

	public void setRowno(String rowno) {
		this.rowno = rowno;
	}

	public String getSaleenddt() {
		return saleenddt;
	}

	public void setSaleenddt(String saleenddt) {
		this.saleenddt = saleenddt;
	}

	public String getSaleStatusCd() {
		return saleStatusCd;
	}

	public void setSaleStatusCd(String saleStatusCd) {
		this.saleStatusCd = saleStatusCd;
	}

	public String getSelect_option() {
		return select_option;
	}

	public void setSelect_option(String select_option) {
		this.select_option = select_option;
	}

	public String getSelfmod_no() {
		return selfmod_no;
	}

	public void setSelfmod_no(String selfmod_no) {
		this.selfmod_no = selfmod_no;
	}

	public String getSendseq() {
		return sendseq;
	}

	public void setSendseq(String sendseq) {
		this.sendseq = sendseq;
	}

	public String getSendstats() {
		return sendstats;
	}

	/**
	 * Any string is stored as it is; only the parent-aware clone builds this value from an int.
	 */
	public void setSendstats(String sendstats) {
		this.sendstats = sendstats;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getShop_cid_info() {
		return shop_cid_info;
	}

	public void setShop_cid_info(String shop_cid_info) {
		this.shop_cid_info = shop_cid_info;
	}

	/**
	 * Returns the shared reference; after a clone, the original and the copy return the same
	 * object here.
	 */
	public ShopCatInfDto getShopCatInDto() {
		return shopCatInDto;
	}

	/**
	 * Stores the reference as given; any clone made after this call shares the same object.
	 */
	public void setShopCatInDto(ShopCatInfDto shopCatInDto) {
		this.shopCatInDto = shopCatInDto;
	}

	public String getShopcatno() {
		return shopcatno;
	}

	public void setShopcatno(String shopcatno) {
		this.shopcatno = shopcatno;
	}

	public String getShopcd() {
		return shopcd;
	}

	/**
	 * shopcd is also overwritten by the parent-aware clone from its argument, so a child node's
	 * mall comes from that call, not from the source.
	 */
	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}

	public String getShopCid() {
		return shopCid;
	}

	public void setShopCid(String shopCid) {
		this.shopCid = shopCid;
	}

	public String getShopmodifycontent() {
		return shopmodifycontent;
	}

	public void setShopmodifycontent(String shopmodifycontent) {
		this.shopmodifycontent = shopmodifycontent;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes through it reach the original and
	 * every clone that shares it.
	 */
	public List<ShopProdAttrnmDto> getShopProdAttrnmDtos() {
		return shopProdAttrnmDtos;
	}

	/**
	 * Stores the given list itself, so later changes the caller makes to it show here. Passing
	 * null makes the getter return null instead of an empty list.
	 */
	public void setShopProdAttrnmDtos(List<ShopProdAttrnmDto> shopProdAttrnmDtos) {
		this.shopProdAttrnmDtos = shopProdAttrnmDtos;
	}

	public String getShopprodno() {
		return shopprodno;
	}

	public void setShopprodno(String shopprodno) {
		this.shopprodno = shopprodno;
	}

	public String getShopseq() {
		return shopseq;
	}

	/**
	 * Accepts null, which replaces the empty-string default; the parent-aware clone writes this
	 * field the same way.
	 */
	public void setShopseq(String shopseq) {
		this.shopseq = shopseq;
	}

	public String getShopShowProdNo() {
		return shopShowProdNo;
	}

	public void setShopShowProdNo(String shopShowProdNo) {
		this.shopShowProdNo = shopShowProdNo;
	}

	public String getShopuserid() {
		return shopuserid;
	}

	/**
	 * shopuserid is also set from its argument by the parent-aware clone, replacing the value
	 * copied from the source.
	 */
	public void setShopuserid(String shopuserid) {
		this.shopuserid = shopuserid;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus_nm() {
		return status_nm;
	}

	public void setStatus_nm(String status_nm) {
		this.status_nm = status_nm;
	}

	public String getStdPrdYn() {
		return stdPrdYn;
	}

	public void setStdPrdYn(String stdPrdYn) {
		this.stdPrdYn = stdPrdYn;
	}

	public String getStock_use_yn() {
		return stock_use_yn;
	}

	public void setStock_use_yn(String stock_use_yn) {
		this.stock_use_yn = stock_use_yn;
	}

	public String getSupply_save_yn() {
		return supply_save_yn;
	}

	public void setSupply_save_yn(String supply_save_yn) {
		this.supply_save_yn = supply_save_yn;
	}

	public String getTax_yn() {
		return tax_yn;
	}

	public void setTax_yn(String tax_yn) {
		this.tax_yn = tax_yn;
	}

	public String getText_option() {
		return text_option;
	}

	public void setText_option(String text_option) {
		this.text_option = text_option;
	}

	public String getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}

	public String getUseYn() {
		return useYn;
	}

	public void setUseYn(String useYn) {
		this.useYn = useYn;
	}

	public String getWorkgrp() {
		return workgrp;
	}

	public void setWorkgrp(String workgrp) {
		this.workgrp = workgrp;
	}

	public String getWorkseq() {
		return workseq;
	}

	public void setWorkseq(String workseq) {
		this.workseq = workseq;
	}

	public int getCounts() {
		return counts;
	}

	/**
	 * Takes any int, negative values included; there is no range check, and clones copy whatever
	 * value is set.
	 */
	public void setCounts(int counts) {
		this.counts = counts;
	}
}
