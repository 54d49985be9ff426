/*
 * Flat bean with one String property per field and no logic; each getter returns exactly what its
 * setter last stored, or null. Property names follow the field names letter for letter, including
 * underscores and mixed case. A name-based mapper therefore sees cate_dept, limitQty and
 * lowLimitQty exactly as written.
 */
package com.qualevex.mlink.shop.dao;


/**
 * One product row of a wholesale (dome) mall as stored in ds_shopprodinfo.
 */
public class ProductDomeItemDto {
	private String adult;
	private String brand;
	private String cate_dept;
	private String cate_fullname;
	private String cert;
	private String cert_no;
	private String cert_type;
	private String content;
	/**
	 * Amounts such as cost, price, price_consumer, limit_price and the delivery amounts are
	 * Strings. This class never parses them, so an empty or non-numeric value reaches whatever
	 * code parses it.
	 */
	private String cost;
	private String delivery_amount;
	private String delivery_qty;
	private String delivery_type;
	private String err_message;
	private String es_code;
	private String gosi_code;
	private String gosi_info;
	private String hongbo;
	private String icode;
	private String icountry;
	private String img;
	private String iname;
	private String is_overseas;
	/**
	 * Held as text, so a value such as "0123" keeps its leading zero.
	 */
	private String isbn;
	private String islimit;
	private String isreturn;
	private String itype;
	private String keyword;
	private String limit_price;
	/**
	 * Quantities such as limitQty, lowLimitQty, qty and delivery_qty are text as well. Compared as
	 * strings, "10" sorts before "9", so parse them before comparing.
	 */
	private String limitQty;
	private String lowLimitQty;
	/**
	 * The datetime fields are free text: make_datetime, reg_datetime, up_datetime and use_datetime
	 * accept any String, and no format is enforced here.
	 */
	private String make_datetime;
	private String maker;
	private String model;
	private String moonhwa;
	private String notice;
	private String price;
	private String price_consumer;
	private String qty;
	private String r_delivery_amount;
	private String reg_datetime;
	private String search;
	/**
	 * The select_option and text_option groups are four and three separate Strings. Nothing here
	 * keeps the members of a group consistent with one another.
	 */
	private String select_option;
	private String select_option_config;
	private String select_option_name;
	private String select_option_use;
	private String shop_cid_info;
	/**
	 * Any status text is accepted; the class has no allowed set of values.
	 */
	private String status;
	private String tax;
	private String text_option;
	private String text_option_config;
	private String text_option_name;
	private String up_datetime;
	private String use_datetime;
	private String vender_code;

	/**
	 * Plain accessors below: no trimming, defaults or copying, so null and "" remain distinct
	 * values.
	 */
	public String getAdult() {
		return adult;
	}

	public void setAdult(String adult) {
		this.adult = adult;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getCate_dept() {
		return cate_dept;
	}

	public void setCate_dept(String cate_dept) {
		this.cate_dept = cate_dept;
	}

	public String getCate_fullname() {
		return cate_fullname;
	}

	public void setCate_fullname(String cate_fullname) {
		this.cate_fullname = cate_fullname;
	}

	public String getCert() {
		return cert;
	}

	public void setCert(String cert) {
		this.cert = cert;
	}

	public String getCert_no() {
		return cert_no;
	}

	public void setCert_no(String cert_no) {
		this.cert_no = cert_no;
	}

	public String getCert_type() {
		return cert_type;
	}

	public void setCert_type(String cert_type) {
		this.cert_type = cert_type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCost() {
		return cost;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public String getDelivery_amount() {
		return delivery_amount;
	}

	public void setDelivery_amount(String delivery_amount) {
		this.delivery_amount = delivery_amount;
	}

	public String getDelivery_qty() {
		return delivery_qty;
	}

	public void setDelivery_qty(String delivery_qty) {
		this.delivery_qty = delivery_qty;
	}

	public String getDelivery_type() {
		return delivery_type;
	}

	public void setDelivery_type(String delivery_type) {
		this.delivery_type = delivery_type;
	}

	public String getErr_message() {
		return err_message;
	}

	public void setErr_message(String err_message) {
		this.err_message = err_message;
	}

	public String getEs_code() {
		return es_code;
	}

	public void setEs_code(String es_code) {
		this.es_code = es_code;
	}

	public String getGosi_code() {
		return gosi_code;
	}

	public void setGosi_code(String gosi_code) {
		this.gosi_code = gosi_code;
	}

	public String getGosi_info() {
		return gosi_info;
	}

	public void setGosi_info(String gosi_info) {
		this.gosi_info = gosi_info;
	}

	public String getHongbo() {
		return hongbo;
	}

	public void setHongbo(String hongbo) {
		this.hongbo = hongbo;
	}

	public String getIcode() {
		return icode;
	}

	public void setIcode(String icode) {
		this.icode = icode;
	}

	public String getIcountry() {
		return icountry;
	}

	public void setIcountry(String icountry) {
		this.icountry = icountry;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getIname() {
		return iname;
	}

	public void setIname(String iname) {
		this.iname = iname;
	}

	public String getIs_overseas() {
		return is_overseas;
	}

	public void setIs_overseas(String is_overseas) {
		this.is_overseas = is_overseas;
	}

	public String getIsbn() {
		return isbn;
	}

	public void setIsbn(String isbn) {
		this.isbn = isbn;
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

	public String getItype() {
		return itype;
	}

	public void setItype(String itype) {
		this.itype = itype;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getLimit_price() {
		return limit_price;
	}

	public void setLimit_price(String limit_price) {
		this.limit_price = limit_price;
	}

	public String getLimitQty() {
		return limitQty;
	}

	public void setLimitQty(String limitQty) {
		this.limitQty = limitQty;
	}

	public String getLowLimitQty() {
		return lowLimitQty;
	}

	public void setLowLimitQty(String lowLimitQty) {
		this.lowLimitQty = lowLimitQty;
	}

	public String getMake_datetime() {
		return make_datetime;
	}

	public void setMake_datetime(String make_datetime) {
		this.make_datetime = make_datetime;
	}

	public String getMaker() {
		return maker;
	}

	public void setMaker(String maker) {
		this.maker = maker;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getMoonhwa() {
		return moonhwa;
	}

	public void setMoonhwa(String moonhwa) {
		this.moonhwa = moonhwa;
	}

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPrice_consumer() {
		return price_consumer;
	}

	public void setPrice_consumer(String price_consumer) {
		this.price_consumer = price_consumer;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	public String getR_delivery_amount() {
		return r_delivery_amount;
	}

	public void setR_delivery_amount(String r_delivery_amount) {
		this.r_delivery_amount = r_delivery_amount;
	}

	public String getReg_datetime() {
		return reg_datetime;
	}

	public void setReg_datetime(String reg_datetime) {
		this.reg_datetime = reg_datetime;
	}

	public String getSearch() {
		return search;
	}

	public void setSearch(String search) {
		this.search = search;
	}

	public String getSelect_option() {
		return select_option;
	}

	public void setSelect_option(String select_option) {
		this.select_option = select_option;
	}

	public String getSelect_option_config() {
		return select_option_config;
	}

	public void setSelect_option_config(String select_option_config) {
		this.select_option_config = select_option_config;
	}

	public String getSelect_option_name() {
		return select_option_name;
	}

	public void setSelect_option_name(String select_option_name) {
		this.select_option_name = select_option_name;
	}

	public String getSelect_option_use() {
		return select_option_use;
	}

	public void setSelect_option_use(String select_option_use) {
		this.select_option_use = select_option_use;
	}

	public String getShop_cid_info() {
		return shop_cid_info;
	}

	public void setShop_cid_info(String shop_cid_info) {
		this.shop_cid_info = shop_cid_info;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTax() {
		return tax;
	}

	public void setTax(String tax) {
		this.tax = tax;
	}

	public String getText_option() {
		return text_option;
	}

	public void setText_option(String text_option) {
		this.text_option = text_option;
	}

	public String getText_option_config() {
		return text_option_config;
	}

	public void setText_option_config(String text_option_config) {
		this.text_option_config = text_option_config;
	}

	public String getText_option_name() {
		return text_option_name;
	}

	public void setText_option_name(String text_option_name) {
		this.text_option_name = text_option_name;
	}

	public String getUp_datetime() {
		return up_datetime;
	}

	public void setUp_datetime(String up_datetime) {
		this.up_datetime = up_datetime;
	}

	public String getUse_datetime() {
		return use_datetime;
	}

	public void setUse_datetime(String use_datetime) {
		this.use_datetime = use_datetime;
	}

	public String getVender_code() {
		return vender_code;
	}

	public void setVender_code(String vender_code) {
		this.vender_code = vender_code;
	}
}
