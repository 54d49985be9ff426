/*
 * Carries one mall order line as a mutable set of String fields. It is filled either from a
 * shopordmst row together with the mall account it belongs to, or by JAXB from the 11st order XML.
 * Because the access type is NONE, only fields marked with @XmlElement take values from the XML,
 * and every other field stays null until a setter fills it. JAXB writes the annotated fields
 * directly, so the setters are not called while binding. clone(String) makes a second row that
 * differs only in order_status. Amounts, counts and dates are kept as the raw text received, with
 * no parsing or checks.
 */
package com.qualevex.mlink.shop.dao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;


/**
 * An order line of a mall (shopordmst row) together with the mall account it came from; also bound from the 11st order XML (JAXB).
 */
@XmlAccessorType(XmlAccessType.NONE)
public class ShopOrderMstDto implements Cloneable {
	private String apikey;
	private String authkey1;
	private String authKey2;
	/**
	 * Bound from the bmDlvCst element and kept apart from delv_cost, which is bound from dlvCst.
	 * Both are raw text; nothing here adds or compares them.
	 */
	@XmlElement(name = "bmDlvCst")
	private String bmDlvCst;
	private String box_ea;
	private String cnc_cnt;
	private String cnc_cost;
	/**
	 * The XML element sellerPrdCd lands in a field named compayny_goods_cd. Anyone looking for the
	 * seller product code must use getCompayny_goods_cd, and renaming the field leaves the XML
	 * mapping in place because the element name is given explicitly.
	 */
	@XmlElement(name = "sellerPrdCd")
	private String compayny_goods_cd;
	private String compno;
	private String copy_idx;
	private String csClose;
	@XmlElement(name = "dlvNo")
	private String delivery_id;
	private String delivery_method_str;
	/**
	 * dlvCstType feeds delivery_method_str2, not delivery_method_str. The unannotated
	 * delivery_method_str stays null after unmarshalling.
	 */
	@XmlElement(name = "dlvCstType")
	private String delivery_method_str2;
	private String deliveryName;
	@XmlElement(name = "dlvCst")
	private String delv_cost;
	@XmlElement(name = "ordDlvReqCont")
	private String delv_msg;
	private String delv_msg1;
	private String delvcode;
	private String delvurl;
	private String domemall;
	private String dosinoption;
	private String dosinOrder_code;
	private String dosinstatus;
	private String ds_order_status;
	private String dsdelv_cost;
	private String dsdelv_qty;
	private String dsdelv_type;
	private String dsGoods_cost;
	/**
	 * EDITAPIKEY and EDITAUTHKEY1 have no XML mapping and are separate from apikey and authkey1.
	 * Setting one pair leaves the other unchanged.
	 */
	private String EDITAPIKEY;
	private String EDITAUTHKEY1;
	private String endDt;
	private String etc_msg;
	private String exchangeid;
	private String expnm;
	private String goods_cost;
	private String goods_keyword;
	private String goods_nm_pr;
	private String goodsNo;
	private String invno;
	@XmlElement(name = "invcNo")
	private String invoice_no;
	private String label;
	@XmlElement(name = "dlvEtprsCd")
	private String mall_exp_cd;
	private String mall_order_id;
	/**
	 * ordPrdSeq is the per-line sequence inside one ordNo. Together with order_id it tells apart
	 * several lines of the same order, for example ordNo "A1" with ordPrdSeq "1" and "2" binds to
	 * two objects with the same order_id.
	 */
	@XmlElement(name = "ordPrdSeq")
	private String mall_order_seq;
	@XmlElement(name = "prdNo")
	private String mall_product_id;
	private String mall_won_cost;
	private String moveseq;
	private String nickname;
	private String nickname2;
	private String no;
	private String ord_cnt;
	private String orddt;
	/**
	 * The bound ordDt goes to order_date. The unannotated orddt just above is a separate field
	 * that the XML never touches, so the two can hold different values on the same object.
	 */
	@XmlElement(name = "ordDt")
	private String order_date;
	private String order_etc_1;
	private String order_etc_13;
	private String order_etc_14;
	private String order_etc_2;
	private String order_etc_3;
	private String order_etc_9;
	private String order_gubun;
	@XmlElement(name = "ordNo")
	private String order_id;
	/**
	 * ordPrdStat is bound here, and this is the only field clone(String) replaces on its copy.
	 */
	@XmlElement(name = "ordPrdStat")
	private String order_status;
	private String ordimg;
	private String ordseq;
	private String p_product_name;
	private String p_sku_id;
	@XmlElement(name = "slctPrdOptNm")
	private String p_sku_value;
	private String p_sku_value2;
	private String partner_id;
	@XmlElement(name = "ordPayAmt")
	private String pay_cost;
	private String product_id;
	@XmlElement(name = "prdNm")
	private String product_name;
	private String profit;
	/**
	 * The claim request sequence clmReqSeq is stored under the name receiptid. For plain orders
	 * the element is usually absent, and then the field stays null.
	 */
	@XmlElement(name = "clmReqSeq")
	private String receiptid;
	@XmlElement(name = "rcvrBaseAddr")
	private String receive_addr;
	@XmlElement(name = "rcvrPrtblNo")
	private String receive_cel;
	@XmlElement(name = "rcvrDtlsAddr")
	private String receive_detail;
	private String receive_email;
	@XmlElement(name = "rcvrNm")
	private String receive_name;
	@XmlElement(name = "rcvrTlphn")
	private String receive_tel;
	@XmlElement(name = "rcvrMailNo")
	private String receive_zipcode;
	/**
	 * ordStlEndDt goes to reg_date, and reqDt goes to request_date just below. Both are text
	 * exactly as sent, with no date parsing, so an unexpected format is kept as is.
	 */
	@XmlElement(name = "ordStlEndDt")
	private String reg_date;
	@XmlElement(name = "reqDt")
	private String request_date;
	private String result_code;
	private String result_text;
	private String ret_cnt;
	private String ret_cost;
	private String sabordno;
	/**
	 * Quantity and prices are bound as text. For example <ordQty>2</ordQty> and
	 * <selPrc>12000</selPrc> give "2" and "12000", and any arithmetic needs the caller to parse
	 * them and handle null when an element is missing.
	 */
	@XmlElement(name = "ordQty")
	private String sale_cnt;
	@XmlElement(name = "selPrc")
	private String sale_cost;
	private String seq;
	private String shop_userid;
	private String shopid;
	private String shopnm;
	private String shopPw;
	private String shopseq;
	@XmlElement(name = "prdStckNo")
	private String sku_id;
	private String sku_value;
	private String specificStatus;
	private String startDt;
	private String suppstditem;
	private String suppstdrati;
	/**
	 * ordAmt (total_cost) and ordPayAmt (pay_cost) are held separately. Nothing in this class
	 * derives one from the other or from sale_cnt times sale_cost.
	 */
	@XmlElement(name = "ordAmt")
	private String total_cost;
	@XmlElement(name = "ordPrtblTel")
	private String user_cel;
	private String user_email;
	/**
	 * The orderer fields (memID, ordNm, ordTlphnNo, ordPrtblTel) are separate from the receiver
	 * fields rcvr*. The same person may appear in both sets, but nothing links them.
	 */
	@XmlElement(name = "memID")
	private String user_id;
	@XmlElement(name = "ordNm")
	private String user_name;
	@XmlElement(name = "ordTlphnNo")
	private String user_tel;
	private String vendorId;
	private String won_cost;
	/**
	 * copyYN has no XML mapping, and clone(String) does not change it. A copy therefore carries
	 * whatever flag its source had unless the caller sets it.
	 */
	private String copyYN;

	/**
	 * Copy of this order row with another order status (e.g. a cancel, return or exchange row that is
	 * kept beside the original order).
	 */
	public ShopOrderMstDto clone(String orderStatus) throws CloneNotSupportedException {
		// super.clone() makes a shallow field-by-field copy. Because every field is an immutable
		// String, changing a field on the copy through a setter never affects the original. Since
		// this class implements Cloneable, Object.clone does not throw here, although the checked
		// exception still has to be declared or caught by callers.
		ShopOrderMstDto copy = (ShopOrderMstDto) super.clone();
		// Only the status is replaced. The copy keeps order_id, mall_order_seq, amounts and
		// account fields equal to the source, so any key that must differ between the two rows has
		// to be changed by the caller after this call.
		copy.order_status = orderStatus;
		return copy;
	}

	/**
	 * The getter returns the current field as is. On an object built purely from XML it returns
	 * null, because apikey is not bound.
	 */
	public String getApikey() {
		return apikey;
	}

	public void setApikey(String apikey) {
		this.apikey = apikey;
	}

	public String getAuthkey1() {
		return authkey1;
	}

	public void setAuthkey1(String authkey1) {
		this.authkey1 = authkey1;
	}

	public String getAuthKey2() {
		return authKey2;
	}

	public void setAuthKey2(String authKey2) {
		this.authKey2 = authKey2;
	}

	public String getBmDlvCst() {
		return bmDlvCst;
	}

	public void setBmDlvCst(String bmDlvCst) {
		this.bmDlvCst = bmDlvCst;
	}

	public String getBox_ea() {
		return box_ea;
	}

	public void setBox_ea(String box_ea) {
		this.box_ea = box_ea;
	}

	public String getCnc_cnt() {
		return cnc_cnt;
	}

	public void setCnc_cnt(String cnc_cnt) {
		this.cnc_cnt = cnc_cnt;
	}

	public String getCnc_cost() {
		return cnc_cost;
	}

	public void setCnc_cost(String cnc_cost) {
		this.cnc_cost = cnc_cost;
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

	public String getCopy_idx() {
		return copy_idx;
	}

	public void setCopy_idx(String copy_idx) {
		this.copy_idx = copy_idx;
	}

	public String getCsClose() {
		return csClose;
	}

	public void setCsClose(String csClose) {
		this.csClose = csClose;
	}

	/**
	 * delivery_id holds the dlvNo element. On a copy from clone(String) it equals the source's
	 * value.
	 */
	public String getDelivery_id() {
		return delivery_id;
	}

	public void setDelivery_id(String delivery_id) {
		this.delivery_id = delivery_id;
	}

	public String getDelivery_method_str() {
		return delivery_method_str;
	}

	public void setDelivery_method_str(String delivery_method_str) {
		this.delivery_method_str = delivery_method_str;
	}

	public String getDelivery_method_str2() {
		return delivery_method_str2;
	}

	public void setDelivery_method_str2(String delivery_method_str2) {
		this.delivery_method_str2 = delivery_method_str2;
	}

	public String getDeliveryName() {
		return deliveryName;
	}

	public void setDeliveryName(String deliveryName) {
		this.deliveryName = deliveryName;
	}

	public String getDelv_cost() {
		return delv_cost;
	}

	public void setDelv_cost(String delv_cost) {
		this.delv_cost = delv_cost;
	}

	public String getDelv_msg() {
		return delv_msg;
	}

	public void setDelv_msg(String delv_msg) {
		this.delv_msg = delv_msg;
	}

	public String getDelv_msg1() {
		return delv_msg1;
	}

	public void setDelv_msg1(String delv_msg1) {
		this.delv_msg1 = delv_msg1;
	}

	public String getDelvcode() {
		return delvcode;
	}

	public void setDelvcode(String delvcode) {
		this.delvcode = delvcode;
	}

	public String getDelvurl() {
		return delvurl;
	}

	public void setDelvurl(String delvurl) {
		this.delvurl = delvurl;
	}

	public String getDomemall() {
		return domemall;
	}

	public void setDomemall(String domemall) {
		this.domemall = domemall;
	}

	public String getDosinoption() {
		return dosinoption;
	}

	public void setDosinoption(String dosinoption) {
		this.dosinoption = dosinoption;
	}

	public String getDosinOrder_code() {
		return dosinOrder_code;
	}

	public void setDosinOrder_code(String dosinOrder_code) {
		this.dosinOrder_code = dosinOrder_code;
	}

	public String getDosinstatus() {
		return dosinstatus;
	}

	public void setDosinstatus(String dosinstatus) {
		this.dosinstatus = dosinstatus;
	}

	public String getDs_order_status() {
		return ds_order_status;
	}

	public void setDs_order_status(String ds_order_status) {
		this.ds_order_status = ds_order_status;
	}

	public String getDsdelv_cost() {
		return dsdelv_cost;
	}

	public void setDsdelv_cost(String dsdelv_cost) {
		this.dsdelv_cost = dsdelv_cost;
	}

	public String getDsdelv_qty() {
		return dsdelv_qty;
	}

	public void setDsdelv_qty(String dsdelv_qty) {
		this.dsdelv_qty = dsdelv_qty;
	}

	public String getDsdelv_type() {
		return dsdelv_type;
	}

	public void setDsdelv_type(String dsdelv_type) {
		this.dsdelv_type = dsdelv_type;
	}

	public String getDsGoods_cost() {
		return dsGoods_cost;
	}

	public void setDsGoods_cost(String dsGoods_cost) {
		this.dsGoods_cost = dsGoods_cost;
	}

	/**
	 * EDITAPIKEY is read through getEDITAPIKEY, with the upper-case name kept as the bean
	 * property. This is distinct from getApikey.
	 */
	public String getEDITAPIKEY() {
		return EDITAPIKEY;
	}

	public void setEDITAPIKEY(String EDITAPIKEY) {
		this.EDITAPIKEY = EDITAPIKEY;
	}

	public String getEDITAUTHKEY1() {
		return EDITAUTHKEY1;
	}

	public void setEDITAUTHKEY1(String EDITAUTHKEY1) {
		this.EDITAUTHKEY1 = EDITAUTHKEY1;
	}

	public String getEndDt() {
		return endDt;
	}

	public void setEndDt(String endDt) {
		this.endDt = endDt;
	}

	public String getEtc_msg() {
		return etc_msg;
	}

	public void setEtc_msg(String etc_msg) {
		this.etc_msg = etc_msg;
	}

	public String getExchangeid() {
		return exchangeid;
	}

	public void setExchangeid(String exchangeid) {
		this.exchangeid = exchangeid;
	}

	public String getExpnm() {
		return expnm;
	}

	public void setExpnm(String expnm) {
		this.expnm = expnm;
	}

	public String getGoods_cost() {
		return goods_cost;
	}

	public void setGoods_cost(String goods_cost) {
		this.goods_cost = goods_cost;
	}

	public String getGoods_keyword() {
		return goods_keyword;
	}

	public void setGoods_keyword(String goods_keyword) {
		this.goods_keyword = goods_keyword;
	}

	public String getGoods_nm_pr() {
		return goods_nm_pr;
	}

	public void setGoods_nm_pr(String goods_nm_pr) {
		this.goods_nm_pr = goods_nm_pr;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getInvno() {
		return invno;
	}

	public void setInvno(String invno) {
		this.invno = invno;
	}

	/**
	 * invoice_no is filled from invcNo. The unannotated invno is a different field with its own
	 * getter.
	 */
	public String getInvoice_no() {
		return invoice_no;
	}

	public void setInvoice_no(String invoice_no) {
		this.invoice_no = invoice_no;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getMall_exp_cd() {
		return mall_exp_cd;
	}

	public void setMall_exp_cd(String mall_exp_cd) {
		this.mall_exp_cd = mall_exp_cd;
	}

	public String getMall_order_id() {
		return mall_order_id;
	}

	public void setMall_order_id(String mall_order_id) {
		this.mall_order_id = mall_order_id;
	}

	public String getMall_order_seq() {
		return mall_order_seq;
	}

	public void setMall_order_seq(String mall_order_seq) {
		this.mall_order_seq = mall_order_seq;
	}

	public String getMall_product_id() {
		return mall_product_id;
	}

	public void setMall_product_id(String mall_product_id) {
		this.mall_product_id = mall_product_id;
	}

	public String getMall_won_cost() {
		return mall_won_cost;
	}

	public void setMall_won_cost(String mall_won_cost) {
		this.mall_won_cost = mall_won_cost;
	}

	public String getMoveseq() {
		return moveseq;
	}

	public void setMoveseq(String moveseq) {
		this.moveseq = moveseq;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getNickname2() {
		return nickname2;
	}

	public void setNickname2(String nickname2) {
		this.nickname2 = nickname2;
	}

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getOrd_cnt() {
		return ord_cnt;
	}

	public void setOrd_cnt(String ord_cnt) {
		this.ord_cnt = ord_cnt;
	}

	/**
	 * getOrddt returns the unbound orddt field, not the ordDt element. For XML-bound data, use
	 * getOrder_date.
	 */
	public String getOrddt() {
		return orddt;
	}

	public void setOrddt(String orddt) {
		this.orddt = orddt;
	}

	/**
	 * getOrder_date returns the text of ordDt exactly as received, or null when the element was
	 * absent.
	 */
	public String getOrder_date() {
		return order_date;
	}

	public void setOrder_date(String order_date) {
		this.order_date = order_date;
	}

	public String getOrder_etc_1() {
		return order_etc_1;
	}

	public void setOrder_etc_1(String order_etc_1) {
		this.order_etc_1 = order_etc_1;
	}

	public String getOrder_etc_13() {
		return order_etc_13;
	}

	public void setOrder_etc_13(String order_etc_13) {
		this.order_etc_13 = order_etc_13;
	}

	public String getOrder_etc_14() {
		return order_etc_14;
	}

	public void setOrder_etc_14(String order_etc_14) {
		this.order_etc_14 = order_etc_14;
	}

	public String getOrder_etc_2() {
		return order_etc_2;
	}

	public void setOrder_etc_2(String order_etc_2) {
		this.order_etc_2 = order_etc_2;
	}

	public String getOrder_etc_3() {
		return order_etc_3;
	}

	public void setOrder_etc_3(String order_etc_3) {
		this.order_etc_3 = order_etc_3;
	}

	public String getOrder_etc_9() {
		return order_etc_9;
	}

	public void setOrder_etc_9(String order_etc_9) {
		this.order_etc_9 = order_etc_9;
	}

	public String getOrder_gubun() {
		return order_gubun;
	}

	public void setOrder_gubun(String order_gubun) {
		this.order_gubun = order_gubun;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	/**
	 * On a row made by clone(String), this returns the status passed to that call rather than the
	 * source's ordPrdStat.
	 */
	public String getOrder_status() {
		return order_status;
	}

	/**
	 * Setting the status here affects only this object. Rows already cloned from it keep their own
	 * status.
	 */
	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}

	public String getOrdimg() {
		return ordimg;
	}

	public void setOrdimg(String ordimg) {
		this.ordimg = ordimg;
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

	public String getP_sku_id() {
		return p_sku_id;
	}

	public void setP_sku_id(String p_sku_id) {
		this.p_sku_id = p_sku_id;
	}

	public String getP_sku_value() {
		return p_sku_value;
	}

	public void setP_sku_value(String p_sku_value) {
		this.p_sku_value = p_sku_value;
	}

	public String getP_sku_value2() {
		return p_sku_value2;
	}

	public void setP_sku_value2(String p_sku_value2) {
		this.p_sku_value2 = p_sku_value2;
	}

	public String getPartner_id() {
		return partner_id;
	}

	public void setPartner_id(String partner_id) {
		this.partner_id = partner_id;
	}

	public String getPay_cost() {
		return pay_cost;
	}

	public void setPay_cost(String pay_cost) {
		this.pay_cost = pay_cost;
	}

	public String getProduct_id() {
		return product_id;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public String getProfit() {
		return profit;
	}

	public void setProfit(String profit) {
		this.profit = profit;
	}

	/**
	 * getReceiptid returns the clmReqSeq value, despite its name.
	 */
	public String getReceiptid() {
		return receiptid;
	}

	public void setReceiptid(String receiptid) {
		this.receiptid = receiptid;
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

	public String getReceive_detail() {
		return receive_detail;
	}

	public void setReceive_detail(String receive_detail) {
		this.receive_detail = receive_detail;
	}

	public String getReceive_email() {
		return receive_email;
	}

	public void setReceive_email(String receive_email) {
		this.receive_email = receive_email;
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

	public String getRequest_date() {
		return request_date;
	}

	public void setRequest_date(String request_date) {
		this.request_date = request_date;
	}

	public String getResult_code() {
		return result_code;
	}

	public void setResult_code(String result_code) {
		this.result_code = result_code;
	}

	public String getResult_text() {
		return result_text;
	}

	public void setResult_text(String result_text) {
		this.result_text = result_text;
	}

	public String getRet_cnt() {
		return ret_cnt;
	}

	public void setRet_cnt(String ret_cnt) {
		this.ret_cnt = ret_cnt;
	}

	public String getRet_cost() {
		return ret_cost;
	}

	public void setRet_cost(String ret_cost) {
		this.ret_cost = ret_cost;
	}

	public String getSabordno() {
		return sabordno;
	}

	public void setSabordno(String sabordno) {
		this.sabordno = sabordno;
	}

	/**
	 * getSale_cnt returns ordQty as text. A caller doing arithmetic must parse it and deal with
	 * null or a non-numeric value.
	 */
	public String getSale_cnt() {
		return sale_cnt;
	}

	public void setSale_cnt(String sale_cnt) {
		this.sale_cnt = sale_cnt;
	}

	public String getSale_cost() {
		return sale_cost;
	}

	public void setSale_cost(String sale_cost) {
		this.sale_cost = sale_cost;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getShop_userid() {
		return shop_userid;
	}

	public void setShop_userid(String shop_userid) {
		this.shop_userid = shop_userid;
	}

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public String getShopnm() {
		return shopnm;
	}

	public void setShopnm(String shopnm) {
		this.shopnm = shopnm;
	}

	/**
	 * shopPw is never bound from XML. It only holds what setShopPw was given, and clones share the
	 * same value.
	 */
	public String getShopPw() {
		return shopPw;
	}

	public void setShopPw(String shopPw) {
		this.shopPw = shopPw;
	}

	public String getShopseq() {
		return shopseq;
	}

	public void setShopseq(String shopseq) {
		this.shopseq = shopseq;
	}

	public String getSku_id() {
		return sku_id;
	}

	public void setSku_id(String sku_id) {
		this.sku_id = sku_id;
	}

	public String getSku_value() {
		return sku_value;
	}

	public void setSku_value(String sku_value) {
		this.sku_value = sku_value;
	}

	public String getSpecificStatus() {
		return specificStatus;
	}

	public void setSpecificStatus(String specificStatus) {
		this.specificStatus = specificStatus;
	}

	public String getStartDt() {
		return startDt;
	}

	public void setStartDt(String startDt) {
		this.startDt = startDt;
	}

	public String getSuppstditem() {
		return suppstditem;
	}

	public void setSuppstditem(String suppstditem) {
		this.suppstditem = suppstditem;
	}

	public String getSuppstdrati() {
		return suppstdrati;
	}

	public void setSuppstdrati(String suppstdrati) {
		this.suppstdrati = suppstdrati;
	}

	/**
	 * getTotal_cost returns ordAmt as text, and getPay_cost returns ordPayAmt. They are not
	 * reconciled here.
	 */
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

	public String getUser_email() {
		return user_email;
	}

	public void setUser_email(String user_email) {
		this.user_email = user_email;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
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

	public String getVendorId() {
		return vendorId;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	public String getWon_cost() {
		return won_cost;
	}

	public void setWon_cost(String won_cost) {
		this.won_cost = won_cost;
	}

	/**
	 * getCopyYN returns whatever was last set. It is null on a fresh or XML-bound object, since
	 * neither path assigns it.
	 */
	public String getCopyYN() {
		return copyYN;
	}

	/**
	 * Setting copyYN on a copy after clone(String) is the only way to tell it apart by this flag,
	 * because cloning copies the source's value unchanged.
	 */
	public void setCopyYN(String copyYN) {
		this.copyYN = copyYN;
	}
}
