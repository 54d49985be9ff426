/*
 * Carries one order line as a flat set of strings, and the same type also serves as the account
 * record passed to setBasicInfo. With access type NONE, only fields carrying @XmlElement are
 * filled when the order XML is read, each from the element named in its annotation; every other
 * field stays null until code sets it. setBasicInfo copies the account's identity fields onto the
 * line and overwrites any earlier values for them. Amounts, counts and dates are kept as the text
 * received, with no parsing or checking here. The class has no @XmlRootElement, so it is read as a
 * nested element unless unmarshalled with an explicit declared type.
 */
package com.qualevex.mlink.shop.dao;

import java.util.ArrayList;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import java.util.List;


/**
 * An order line of the lite order screens (new order model) with the mall account; also bound from the 11st order XML (JAXB).
 */
@XmlAccessorType(XmlAccessType.NONE)
public class ShopOrderMstNewDto {
	/**
	 * The credential fields here and EDITAPIKEY/EDITAUTHKEY1 carry no annotation, so reading XML
	 * never fills them. setBasicInfo does not copy them from the account object either, so they
	 * stay null on a line unless set directly.
	 */
	private String apikey;
	private String authkey1;
	/**
	 * The accessors are getAuthKey2/setAuthKey2 with a capital K, so bean-based tools see the
	 * property as authKey2, unlike its neighbour authkey1.
	 */
	private String authKey2;
	/**
	 * Of the same type as the line itself. The account object is kept by reference, so later
	 * changes to it show through getBasicInfo but not in the fields setBasicInfo already copied.
	 */
	private ShopOrderMstNewDto basicInfo;
	/**
	 * Read from bmDlvCst, a different element from dlvCst further down. The two delivery costs are
	 * held side by side, and neither is derived from the other here.
	 */
	@XmlElement(name = "bmDlvCst")
	private String bmDlvCst;
	private String box_ea;
	private String claim_comp_date;
	/**
	 * Filled from clmReqRsn. claim_reg_date and claim_comp_date beside it are not bound and stay
	 * null unless code sets them.
	 */
	@XmlElement(name = "clmReqRsn")
	private String claim_reason;
	private String claim_reg_date;
	/**
	 * Bound from sellerPrdCd. The XML name is fixed by the annotation, so the Java field can be
	 * renamed without affecting parsing, though the accessors are spelled after the field.
	 */
	@XmlElement(name = "sellerPrdCd")
	private String compayny_goods_cd;
	private String compno;
	private String copy_idx;
	private String coupang_exposure_name;
	private String coupang_exposure_option;
	private String coupang_model_no;
	private String coupang_option_id;
	private String coupang_reg_name;
	private String coupang_reg_option;
	private String delivery_comp_date;
	@XmlElement(name = "dlvNo")
	private String delivery_id;
	private String delivery_method;
	/**
	 * delivery_method_str2 is bound from dlvCstType, while delivery_method above it is not bound.
	 * A line read from XML therefore has delivery_method null.
	 */
	@XmlElement(name = "dlvCstType")
	private String delivery_method_str2;
	private String deliveryName;
	/**
	 * dlvCst fills delv_cost; like every bound amount it arrives as text.
	 */
	@XmlElement(name = "dlvCst")
	private String delv_cost;
	@XmlElement(name = "ordDlvReqCont")
	private String delv_msg;
	/**
	 * sellerDscPrc fills discount_cost; nothing here subtracts it from sale_cost or total_cost.
	 */
	@XmlElement(name = "sellerDscPrc")
	private String discount_cost;
	/**
	 * The first two letters of EDITAPIKEY are upper case, so the JavaBeans naming rule keeps the
	 * property name EDITAPIKEY as is rather than lower-casing its first letter.
	 */
	private String EDITAPIKEY;
	private String EDITAUTHKEY1;
	/**
	 * startDt and endDt are unbound, so they hold only what calling code assigns.
	 */
	private String endDt;
	private String esm_payment_id;
	private String etc_msg;
	private String exchangeid;
	private String expected_add_delv;
	/**
	 * express_date has the siblings _num and _simply, and none is derived from another here; code
	 * that sets one must set the others itself. The same holds for order_date and pay_date.
	 */
	private String express_date;
	private String express_date_num;
	private String express_date_simply;
	private String express_deadline;
	private String extend_addInfo;
	/**
	 * invcNo fills invoice_no as a single string; the invoiceInfo list below is never bound.
	 */
	@XmlElement(name = "invcNo")
	private String invoice_no;
	/**
	 * Starts as an empty list, so getInvoiceInfo returns non-null unless setInvoiceInfo is given
	 * null.
	 */
	private List<String> invoiceInfo = new ArrayList<>();
	private String is_mountain_island;
	private String is_naver_login;
	private String label;
	private String last_referral_path;
	/**
	 * dlvEtprsCd fills mall_exp_cd and selFee fills mall_fee, both unchanged.
	 */
	@XmlElement(name = "dlvEtprsCd")
	private String mall_exp_cd;
	@XmlElement(name = "selFee")
	private String mall_fee;
	/**
	 * mall_order_id is unbound; the order number from ordNo lands in order_id instead. Code
	 * reading mall_order_id from a freshly bound line gets null.
	 */
	private String mall_order_id;
	/**
	 * prdNo fills mall_product_id, whereas product_id is left for code to set.
	 */
	@XmlElement(name = "prdNo")
	private String mall_product_id;
	private String mall_won_cost;
	private String naver_delivery_attribute;
	private String naver_order_id;
	private String naver_product_order_id;
	private String nickname;
	@XmlElement(name = "optAmt")
	private String opt_add_cost;
	/**
	 * ordDt fills order_date as received; order_date_num and order_date_simply are not computed
	 * from it here.
	 */
	@XmlElement(name = "ordDt")
	private String order_date;
	private String order_date_num;
	private String order_date_simply;
	@XmlElement(name = "ordNo")
	private String order_id;
	/**
	 * ordPrdStat fills order_status unchanged; specificStatus is a separate field and is not
	 * bound.
	 */
	@XmlElement(name = "ordPrdStat")
	private String order_status;
	private String p_product_name;
	private String p_sku_id;
	/**
	 * slctPrdOptNm fills p_sku_value, not sku_value. Conversely, prdStckNo fills sku_id, not
	 * p_sku_id, so each pair is split between a bound and an unbound field.
	 */
	@XmlElement(name = "slctPrdOptNm")
	private String p_sku_value;
	private String p_sku_value2;
	/**
	 * ordPayAmt fills pay_cost; pay_cost_add_delv below is not computed from it here.
	 */
	@XmlElement(name = "ordPayAmt")
	private String pay_cost;
	private String pay_cost_add_delv;
	private String pay_date;
	private String pay_date_num;
	private String pay_date_simply;
	private String pay_method;
	private String personal_customs_code;
	private String product_id;
	@XmlElement(name = "prdNm")
	private String product_name;
	private String product_url;
	private String purchase_confirm_date;
	private String rate;
	private String real_rate;
	/**
	 * clmReqSeq fills receiptid.
	 */
	@XmlElement(name = "clmReqSeq")
	private String receiptid;
	/**
	 * The receiver fields come from rcvrBaseAddr, rcvrPrtblNo, rcvrNm, rcvrTlphn and rcvrMailNo.
	 * receive_email has no element and stays null on a bound line.
	 */
	@XmlElement(name = "rcvrBaseAddr")
	private String receive_addr;
	@XmlElement(name = "rcvrPrtblNo")
	private String receive_cel;
	private String receive_email;
	@XmlElement(name = "rcvrNm")
	private String receive_name;
	@XmlElement(name = "rcvrTlphn")
	private String receive_tel;
	@XmlElement(name = "rcvrMailNo")
	private String receive_zipcode;
	/**
	 * ordStlEndDt fills reg_date, not order_date or pay_date.
	 */
	@XmlElement(name = "ordStlEndDt")
	private String reg_date;
	/**
	 * Unbound here: a reply's result_code and result_text are read onto ShopOrderMstDtoList. These
	 * two fields on a line stay null unless code copies them over.
	 */
	private String result_code;
	/**
	 * ordQty fills sale_cnt as text, so multiplying it by sale_cost needs both parsed first.
	 */
	@XmlElement(name = "ordQty")
	private String sale_cnt;
	@XmlElement(name = "selPrc")
	private String sale_cost;
	private String scheduled_shipping_date;
	/**
	 * shop_userid, shopid, shopnm, shopseq and nickname are the five fields setBasicInfo
	 * overwrites from the account record.
	 */
	private String shop_userid;
	private String shopid;
	private String shopnm;
	/**
	 * shopPw is not among the fields setBasicInfo copies.
	 */
	private String shopPw;
	private String shopseq;
	/**
	 * prdStckNo fills sku_id.
	 */
	@XmlElement(name = "prdStckNo")
	private String sku_id;
	private String sku_value;
	private String specificStatus;
	private String startDt;
	private String supply_cost;
	private String suppstditem;
	private String suppstdrati;
	/**
	 * ordAmt fills total_cost. total_cost, pay_cost and sale_cost come from three separate
	 * elements and are not reconciled here.
	 */
	@XmlElement(name = "ordAmt")
	private String total_cost;
	/**
	 * The buyer contact fields come from ordPrtblTel, memID, ordNm and ordTlphnNo; user_email has
	 * no element.
	 */
	@XmlElement(name = "ordPrtblTel")
	private String user_cel;
	private String user_email;
	@XmlElement(name = "memID")
	private String user_id;
	@XmlElement(name = "ordNm")
	private String user_name;
	@XmlElement(name = "ordTlphnNo")
	private String user_tel;
	/**
	 * userid is unbound and separate from user_id, which memID fills. shop_userid is a third
	 * field, copied by setBasicInfo.
	 */
	private String userid;
	private String vendorId;
	private String won_cost;
	/**
	 * ordPrdSeq fills mall_order_seq. Without a propOrder, reading matches elements by name, so
	 * the declaration order of these fields does not matter when parsing.
	 */
	@XmlElement(name = "ordPrdSeq")
	private String mall_order_seq;
	private String result_text;
	/**
	 * Neither bound nor computed here, so it holds only what code assigns. Because sale_cost and
	 * opt_add_cost are strings, adding them directly in Java concatenates: "10000" + "2000" gives
	 * "100002000". Both must be parsed to numbers first to get 12000.
	 */
	private String sale_cost_add_opt_add_cost;

	/**
	 * The accessors read and assign fields directly, with no copying, trimming or null checks.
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

	/**
	 * Returns the very object passed to setBasicInfo, or null if setBasicInfo was never called.
	 */
	public ShopOrderMstNewDto getBasicInfo() {
		return basicInfo;
	}

	/** The account the line was collected for; its mall, login id, mall name, account sequence and nickname go on the line. */
	public void setBasicInfo(ShopOrderMstNewDto basicInfo) {
		// The reference is stored before the copies. A null argument therefore leaves basicInfo
		// null and then throws NullPointerException at the first getter call, with none of the
		// five copied fields changed.
		this.basicInfo = basicInfo;
		// Values are copied once. A later setShopid or setShopnm on either object does not change
		// the other, though getBasicInfo().getShopid() reflects changes to the account.
		this.shopid = basicInfo.getShopid();
		this.shop_userid = basicInfo.getShop_userid();
		this.shopnm = basicInfo.getShopnm();
		this.shopseq = basicInfo.getShopseq();
		// Any nickname set on the line earlier is replaced here, even by null if the account has
		// none.
		this.nickname = basicInfo.getNickname();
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

	public String getClaim_comp_date() {
		return claim_comp_date;
	}

	public void setClaim_comp_date(String claim_comp_date) {
		this.claim_comp_date = claim_comp_date;
	}

	public String getClaim_reason() {
		return claim_reason;
	}

	public void setClaim_reason(String claim_reason) {
		this.claim_reason = claim_reason;
	}

	public String getClaim_reg_date() {
		return claim_reg_date;
	}

	public void setClaim_reg_date(String claim_reg_date) {
		this.claim_reg_date = claim_reg_date;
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

	public String getCoupang_exposure_name() {
		return coupang_exposure_name;
	}

	public void setCoupang_exposure_name(String coupang_exposure_name) {
		this.coupang_exposure_name = coupang_exposure_name;
	}

	public String getCoupang_exposure_option() {
		return coupang_exposure_option;
	}

	public void setCoupang_exposure_option(String coupang_exposure_option) {
		this.coupang_exposure_option = coupang_exposure_option;
	}

	public String getCoupang_model_no() {
		return coupang_model_no;
	}

	public void setCoupang_model_no(String coupang_model_no) {
		this.coupang_model_no = coupang_model_no;
	}

	public String getCoupang_option_id() {
		return coupang_option_id;
	}

	public void setCoupang_option_id(String coupang_option_id) {
		this.coupang_option_id = coupang_option_id;
	}

	public String getCoupang_reg_name() {
		return coupang_reg_name;
	}

	public void setCoupang_reg_name(String coupang_reg_name) {
		this.coupang_reg_name = coupang_reg_name;
	}

	public String getCoupang_reg_option() {
		return coupang_reg_option;
	}

	public void setCoupang_reg_option(String coupang_reg_option) {
		this.coupang_reg_option = coupang_reg_option;
	}

	public String getDelivery_comp_date() {
		return delivery_comp_date;
	}

	public void setDelivery_comp_date(String delivery_comp_date) {
		this.delivery_comp_date = delivery_comp_date;
	}

	public String getDelivery_id() {
		return delivery_id;
	}

	public void setDelivery_id(String delivery_id) {
		this.delivery_id = delivery_id;
	}

	public String getDelivery_method() {
		return delivery_method;
	}

	public void setDelivery_method(String delivery_method) {
		this.delivery_method = delivery_method;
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

	public String getDiscount_cost() {
		return discount_cost;
	}

	public void setDiscount_cost(String discount_cost) {
		this.discount_cost = discount_cost;
	}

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

	public String getEsm_payment_id() {
		return esm_payment_id;
	}

	public void setEsm_payment_id(String esm_payment_id) {
		this.esm_payment_id = esm_payment_id;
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

	public String getExpected_add_delv() {
		return expected_add_delv;
	}

	public void setExpected_add_delv(String expected_add_delv) {
		this.expected_add_delv = expected_add_delv;
	}

	public String getExpress_date() {
		return express_date;
	}

	public void setExpress_date(String express_date) {
		this.express_date = express_date;
	}

	public String getExpress_date_num() {
		return express_date_num;
	}

	public void setExpress_date_num(String express_date_num) {
		this.express_date_num = express_date_num;
	}

	public String getExpress_date_simply() {
		return express_date_simply;
	}

	public void setExpress_date_simply(String express_date_simply) {
		this.express_date_simply = express_date_simply;
	}

	public String getExpress_deadline() {
		return express_deadline;
	}

	public void setExpress_deadline(String express_deadline) {
		this.express_deadline = express_deadline;
	}

	public String getExtend_addInfo() {
		return extend_addInfo;
	}

	public void setExtend_addInfo(String extend_addInfo) {
		this.extend_addInfo = extend_addInfo;
	}

	public String getInvoice_no() {
		return invoice_no;
	}

	public void setInvoice_no(String invoice_no) {
		this.invoice_no = invoice_no;
	}

	/**
	 * Returns the live list, so a caller's add or remove changes this line's invoiceInfo.
	 */
	public List<String> getInvoiceInfo() {
		return invoiceInfo;
	}

	/**
	 * Stores the given list itself, so later changes made through the caller's reference show
	 * here.
	 */
	public void setInvoiceInfo(List<String> invoiceInfo) {
		this.invoiceInfo = invoiceInfo;
	}

	public String getIs_mountain_island() {
		return is_mountain_island;
	}

	public void setIs_mountain_island(String is_mountain_island) {
		this.is_mountain_island = is_mountain_island;
	}

	public String getIs_naver_login() {
		return is_naver_login;
	}

	public void setIs_naver_login(String is_naver_login) {
		this.is_naver_login = is_naver_login;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLast_referral_path() {
		return last_referral_path;
	}

	public void setLast_referral_path(String last_referral_path) {
		this.last_referral_path = last_referral_path;
	}

	public String getMall_exp_cd() {
		return mall_exp_cd;
	}

	public void setMall_exp_cd(String mall_exp_cd) {
		this.mall_exp_cd = mall_exp_cd;
	}

	public String getMall_fee() {
		return mall_fee;
	}

	public void setMall_fee(String mall_fee) {
		this.mall_fee = mall_fee;
	}

	public String getMall_order_id() {
		return mall_order_id;
	}

	public void setMall_order_id(String mall_order_id) {
		this.mall_order_id = mall_order_id;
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

	public String getNaver_delivery_attribute() {
		return naver_delivery_attribute;
	}

	public void setNaver_delivery_attribute(String naver_delivery_attribute) {
		this.naver_delivery_attribute = naver_delivery_attribute;
	}

	public String getNaver_order_id() {
		return naver_order_id;
	}

	public void setNaver_order_id(String naver_order_id) {
		this.naver_order_id = naver_order_id;
	}

	public String getNaver_product_order_id() {
		return naver_product_order_id;
	}

	public void setNaver_product_order_id(String naver_product_order_id) {
		this.naver_product_order_id = naver_product_order_id;
	}

	public String getNickname() {
		return nickname;
	}

	/**
	 * A nickname set here survives only if setBasicInfo is not called afterwards.
	 */
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getOpt_add_cost() {
		return opt_add_cost;
	}

	public void setOpt_add_cost(String opt_add_cost) {
		this.opt_add_cost = opt_add_cost;
	}

	public String getOrder_date() {
		return order_date;
	}

	public void setOrder_date(String order_date) {
		this.order_date = order_date;
	}

	public String getOrder_date_num() {
		return order_date_num;
	}

	public void setOrder_date_num(String order_date_num) {
		this.order_date_num = order_date_num;
	}

	public String getOrder_date_simply() {
		return order_date_simply;
	}

	public void setOrder_date_simply(String order_date_simply) {
		this.order_date_simply = order_date_simply;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getOrder_status() {
		return order_status;
	}

	public void setOrder_status(String order_status) {
		this.order_status = order_status;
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

	public String getPay_cost() {
		return pay_cost;
	}

	public void setPay_cost(String pay_cost) {
		this.pay_cost = pay_cost;
	}

	public String getPay_cost_add_delv() {
		return pay_cost_add_delv;
	}

	public void setPay_cost_add_delv(String pay_cost_add_delv) {
		this.pay_cost_add_delv = pay_cost_add_delv;
	}

	public String getPay_date() {
		return pay_date;
	}

	public void setPay_date(String pay_date) {
		this.pay_date = pay_date;
	}

	public String getPay_date_num() {
		return pay_date_num;
	}

	public void setPay_date_num(String pay_date_num) {
		this.pay_date_num = pay_date_num;
	}

	public String getPay_date_simply() {
		return pay_date_simply;
	}

	public void setPay_date_simply(String pay_date_simply) {
		this.pay_date_simply = pay_date_simply;
	}

	public String getPay_method() {
		return pay_method;
	}

	public void setPay_method(String pay_method) {
		this.pay_method = pay_method;
	}

	public String getPersonal_customs_code() {
		return personal_customs_code;
	}

	public void setPersonal_customs_code(String personal_customs_code) {
		this.personal_customs_code = personal_customs_code;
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

	public String getProduct_url() {
		return product_url;
	}

	public void setProduct_url(String product_url) {
		this.product_url = product_url;
	}

	public String getPurchase_confirm_date() {
		return purchase_confirm_date;
	}

	public void setPurchase_confirm_date(String purchase_confirm_date) {
		this.purchase_confirm_date = purchase_confirm_date;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getReal_rate() {
		return real_rate;
	}

	public void setReal_rate(String real_rate) {
		this.real_rate = real_rate;
	}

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

	public String getResult_code() {
		return result_code;
	}

	public void setResult_code(String result_code) {
		this.result_code = result_code;
	}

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

	public String getScheduled_shipping_date() {
		return scheduled_shipping_date;
	}

	public void setScheduled_shipping_date(String scheduled_shipping_date) {
		this.scheduled_shipping_date = scheduled_shipping_date;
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

	/**
	 * Like the other four account fields, this value is overwritten by a later setBasicInfo.
	 */
	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public String getShopnm() {
		return shopnm;
	}

	public void setShopnm(String shopnm) {
		this.shopnm = shopnm;
	}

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

	public String getSupply_cost() {
		return supply_cost;
	}

	public void setSupply_cost(String supply_cost) {
		this.supply_cost = supply_cost;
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

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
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

	public String getMall_order_seq() {
		return mall_order_seq;
	}

	public void setMall_order_seq(String mall_order_seq) {
		this.mall_order_seq = mall_order_seq;
	}

	public String getResult_text() {
		return result_text;
	}

	/**
	 * Only code sets this; reading the XML leaves it null, since the reply's result_text binds
	 * onto ShopOrderMstDtoList.
	 */
	public void setResult_text(String result_text) {
		this.result_text = result_text;
	}

	public String getSale_cost_add_opt_add_cost() {
		return sale_cost_add_opt_add_cost;
	}

	/**
	 * Stores the value as given. Nothing ties it to getSale_cost or getOpt_add_cost, so it can
	 * disagree with them if either changes afterwards.
	 */
	public void setSale_cost_add_opt_add_cost(String sale_cost_add_opt_add_cost) {
		this.sale_cost_add_opt_add_cost = sale_cost_add_opt_add_cost;
	}
}
