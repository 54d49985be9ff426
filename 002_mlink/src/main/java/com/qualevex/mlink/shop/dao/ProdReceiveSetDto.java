/*
 * Carries one saved set of product-receiving filter settings between layers as a plain mutable
 * bean. Every field is set and read through its own setter and getter, with no constructor logic,
 * validation or derived values. Nearly all values, including amounts and dates, are kept as
 * String, so any parsing, trimming or range checking is left to the code that fills or reads the
 * object. prodqty is the only numeric field.
 */
package com.qualevex.mlink.shop.dao;

public class ProdReceiveSetDto {
	//ADULT				성인
	//CID_ARR			카테고리ID
	//CID_TYPE			카테고리 구분
	//COMPNO			회사번호
	//DATE_TYPE			날짜유형
	//DELIVERY_TYPE		배송타입
	//END_DATE			종료일자
	//ICODE_ARR			아이템코드
	//ICODE_TYPE		아이템코드구분
	//IS_LIMIT			재고수량
	//IS_OVERSEAS		해외상품
	//IS_RETURN			리턴여부
	//IS_TAX			관세여부
	//KEYWORD			검색어
	//LIST_OPTION_USE	상품옵션정보
	//MAX_AMOUNT		최대금액
	//MIN_AMOUNT		최소금액
	//SEQ				시퀀스
	//START_DATE		시작일자
	//STATUS			상품상태
	//USERID			유저아이디
	//VEND_M_CODE_TYPE	벤더
	//VENDE_M_CODE		벤더코드
	//SHOPCD			쇼핑몰구분
	private String compno;
	/**
	 * seq and compno are held as String here, while ProductSchedulerSyncDTO and SchSetMstDTO keep
	 * compno and set_seq as int, so values moving between these classes need a conversion.
	 */
	private String seq;
	private String title;
    private String shopcd;
    private String userid;
    /**
     * The day, hour and minute are stored as three separate strings with no combining getter,
     * unlike ProductSchedulerSyncDTO.getDate, so callers must join them themselves, and nothing
     * checks that the hour or minute is in range.
     */
    private String setDay;
    private String setHour;
    private String setMin;
    /**
     * start_date and end_date are free-form strings: the class does not check their format or that
     * the start comes before the end, and date_type is stored alongside without affecting either.
     */
    private String start_date;
    private String end_date;
    private String date_type;
    /**
     * Amount bounds are strings, so comparing the text directly orders them wrongly:
     * "900".compareTo("1000") is positive, so convert to a number before comparing. Nothing here
     * checks that min_amount is not above max_amount.
     */
    private String max_amount;
    private String min_amount;
    private String vend_m_code_type;
    private String vende_m_code;
    private String cid_type;
    /**
     * cid_arr and icode_arr each hold a whole list as one string; this class does not split or
     * join it, so the separator is whatever the caller uses.
     */
    private String cid_arr;
    private String icode_type;
    private String icode_arr;
    private String delivery_type;
    private String status;
    /**
     * The is_ flags and adult are strings rather than booleans, so any value, including null, is
     * accepted and their meaning depends on the reader.
     */
    private String is_tax;
    private String is_return;
    private String is_limit;
    private String is_overseas;
    private String keyword;
    private String adult;
    private String list_option_use;
    
    /**
     * param and param2 are extra strings with no logic in their accessors; the class puts no rules
     * on their content.
     */
    private String param;
    /**
     * prodqty is a primitive int, so an instance that never had it set reports 0 rather than null,
     * and that 0 cannot be told apart from an explicit zero.
     */
    private int prodqty;
    private String exclude_date;
    private String reg_target;
    private String param2;
    
	public int getProdqty() {
		return prodqty;
	}

	public void setProdqty(int prodqty) {
		this.prodqty = prodqty;
	}

	public String getExclude_date() {
		return exclude_date;
	}

	public void setExclude_date(String exclude_date) {
		this.exclude_date = exclude_date;
	}

	public String getReg_target() {
		return reg_target;
	}

	public void setReg_target(String reg_target) {
		this.reg_target = reg_target;
	}

	public String getParam2() {
		return param2;
	}

	public void setParam2(String param2) {
		this.param2 = param2;
	}

	public String getSetDay() {
		return setDay;
	}

	public void setSetDay(String setDay) {
		this.setDay = setDay;
	}

	public String getSetHour() {
		return setHour;
	}

	public void setSetHour(String setHour) {
		this.setHour = setHour;
	}

	public String getSetMin() {
		return setMin;
	}

	public void setSetMin(String setMin) {
		this.setMin = setMin;
	}

	public String getShopcd() {
		return shopcd;
	}

	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}

	public String getAdult() {
		return adult;
	}

	public void setAdult(String adult) {
		this.adult = adult;
	}

	public String getCid_arr() {
		return cid_arr;
	}

	public void setCid_arr(String cid_arr) {
		this.cid_arr = cid_arr;
	}

	public String getCid_type() {
		return cid_type;
	}

	public void setCid_type(String cid_type) {
		this.cid_type = cid_type;
	}

	public String getCompno() {
		return compno;
	}

	public void setCompno(String compno) {
		this.compno = compno;
	}

	public String getDate_type() {
		return date_type;
	}

	public void setDate_type(String date_type) {
		this.date_type = date_type;
	}

	public String getDelivery_type() {
		return delivery_type;
	}

	public void setDelivery_type(String delivery_type) {
		this.delivery_type = delivery_type;
	}

	public String getEnd_date() {
		return end_date;
	}

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}

	public String getIcode_arr() {
		return icode_arr;
	}

	public void setIcode_arr(String icode_arr) {
		this.icode_arr = icode_arr;
	}

	public String getIcode_type() {
		return icode_type;
	}

	public void setIcode_type(String icode_type) {
		this.icode_type = icode_type;
	}

	public String getIs_limit() {
		return is_limit;
	}

	public void setIs_limit(String is_limit) {
		this.is_limit = is_limit;
	}

	public String getIs_overseas() {
		return is_overseas;
	}

	public void setIs_overseas(String is_overseas) {
		this.is_overseas = is_overseas;
	}

	public String getIs_return() {
		return is_return;
	}

	public void setIs_return(String is_return) {
		this.is_return = is_return;
	}

	public String getIs_tax() {
		return is_tax;
	}

	public void setIs_tax(String is_tax) {
		this.is_tax = is_tax;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getList_option_use() {
		return list_option_use;
	}

	public void setList_option_use(String list_option_use) {
		this.list_option_use = list_option_use;
	}

	public String getMax_amount() {
		return max_amount;
	}

	public void setMax_amount(String max_amount) {
		this.max_amount = max_amount;
	}

	public String getMin_amount() {
		return min_amount;
	}

	public void setMin_amount(String min_amount) {
		this.min_amount = min_amount;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getStart_date() {
		return start_date;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getVend_m_code_type() {
		return vend_m_code_type;
	}

	public void setVend_m_code_type(String vend_m_code_type) {
		this.vend_m_code_type = vend_m_code_type;
	}

	public String getVende_m_code() {
		return vende_m_code;
	}

	public void setVende_m_code(String vende_m_code) {
		this.vende_m_code = vende_m_code;
	}
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}
}
