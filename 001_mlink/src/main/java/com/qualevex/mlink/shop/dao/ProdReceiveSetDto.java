/*
 * Holds a set of product-filter settings, all as String properties: category and item code values,
 * a date range with its type, amount bounds, flags named is_, a keyword, and identifying fields
 * such as seq, userid, compno and shopcd. The getters keep the underscores, so bean-based binders
 * see properties named like the fields, for example cid_arr from getCid_arr. No value is parsed,
 * ranged or cross-checked here. Each setter stores its argument unchanged, and every unset field
 * stays null.
 */
package com.qualevex.mlink.shop.dao;

public class ProdReceiveSetDto {
    private String adult;
    /**
     * Named as an array but typed String. This class stores the whole value as one string and does
     * no splitting.
     */
    private String cid_arr;
    /**
     * cid_type and icode_type sit next to their _arr fields, but each pair is kept independent, so
     * a type may be set without its _arr value.
     */
    private String cid_type;
    private String compno;
    /**
     * date_type, start_date and end_date are plain text. No date format is enforced, and an
     * end_date before start_date is stored as given.
     */
    private String date_type;
    private String delivery_type;
    private String end_date;
    private String icode_arr;
    private String icode_type;
    /**
     * The is_ flags are Strings, not booleans. Null, empty and any other text are all distinct
     * stored values, and absent input stays null rather than false.
     */
    private String is_limit;
    private String is_overseas;
    private String is_return;
    private String is_tax;
    private String keyword;
    private String list_option_use;
    /**
     * The amounts are text too. Any comparison between min_amount and max_amount has to parse both
     * first and handle null or non-numeric values.
     */
    private String max_amount;
    private String min_amount;
    private String seq;
    private String start_date;
    private String status;
    private String userid;
    /**
     * Code binding these by name must use each spelling exactly as declared, vend_m_code_type and
     * vende_m_code.
     */
    private String vend_m_code_type;
    private String vende_m_code;
    private String shopcd;
    private String title;
    /**
     * param is a free String with no structure defined in this class.
     */
    private String param;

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
