/*
 * Holds one product record as mutable fields, fills some of them by unpacking JSON text, and
 * converts the record into a ProductItemDto. setGosi spreads a JSON object of notice entries over
 * gosi1 to gosi29. setCategorys spreads a JSON array of per-shop category entries over the es_,
 * pa_ and esm_ fields by matching shop codes. The no-argument constructor starts most fields at an
 * empty string or zero. The copy constructor turns most text fields into string concatenations of
 * the source values, then calls setCategorys and setGosi to rebuild the derived fields from the
 * source's shop_cid_info and gosi_info. clone gives a shallow copy with its own empty child list,
 * and toProductItemDto maps the fields onto the other DTO, turning numbers into text.
 */
package com.qualevex.mlink.tot.dto;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.shop.common.CaffeineCategoryCache;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Cloneable so the clone override can call Object.clone. The public child list holds
 * nested records of the same type, and every constructed object gets its own empty list through
 * the field initializer.
 */
public class ProductDomeAllItemDto implements Cloneable {

    /**
     * Set to 0 by the default constructor and copied as-is by the copy constructor;
     * toProductItemDto does not pass it on.
     */
    private int id;
    /**
     * The copy constructor stores this with a "" prefix, so a null source userid becomes the text
     * null.
     */
    private String userid;

    private String dome_code;
    private String icode;             //상품코드
    private String iname;             //상품이름
    /**
     * The copy constructor fills cid from the source's es_code rather than its cid, so a copy has
     * cid equal to es_code, es and class_cd3; toProductItemDto sends it as both cid and shopCid.
     */
    private String cid;
    private String es_code;           //e삼촌카테고리
    /**
     * Holds the JSON array text that setCategorys parses; the copy constructor stores it and
     * parses it in the same step.
     */
    private String shop_cid_info;     //상품등록시 사용했던 카테고리
    private String cate_fullname;     //카테고리 이름
    private String icountry;          //원산지
    private String cate_dept;         //카테고리 계층
    private String maker;             //메이커
    private String brand;             //브랜드
    private String tax;               //세금여부
    private String vender_code;       //벤더코드(공급사)
    private String delivery_type;     //배송비 종류
    /**
     * Primitive int, so it is never null: the Integer setter unboxes its argument, the getter
     * boxes it back, and the default constructor starts it at 0.
     */
    private int delivery_amount;      //배송비
    /**
     * Kept as text; the copy constructor runs it through YDMAStringUtil.convertToInt, so a copy
     * holds the decimal text of that int.
     */
    private String r_delivery_amount; //착불배송비
    private String delivery_qty;      //묶음배송
    private String search;            //검색키워드
    private String keyword;           //웹키워드
    /**
     * Nullable Integer, unlike delivery_amount, as are price_consumer and limit_price;
     * toProductItemDto turns a null in any of them into the text null through String.valueOf.
     */
    private Integer price;            //판매가
    private Integer price_consumer;   //시중가
    private String islimit;           //1인 구매제한 여부
    private Integer limit_price;      //구매제한 가격
    private String content;           //상품정보 HTML
    private String img;               //상품이미지
    /**
     * The copy constructor maps both null and the text null to an empty string here and in
     * text_option, and keeps any other value.
     */
    private String select_option;     //선택형 상품옵션
    private String text_option;       //텍스트형 상품옵션
    private String option_use;        //옵션 사용여부
    private String notice;            //AS정보
    private String itype;             //상품구분(일반, 성인, 성인인증)
    private String status;            //상품상태(등록, 승인)
    /**
     * Copied with a "" prefix by the copy constructor; toProductItemDto does not pass it on.
     */
    private String adult;
    private String reg_datetime;      //등록일
    private String up_datetime;       //최근 수정일
    private String isreturn;          //교환/반품 여부
    private String cert_type;         //인증여부(전기용품안전인증, KC인증)
    private String cert;              //인증옵션 4번째(KC공급자적합성증명, KC간이표시, KC적합등록)
    private String cert_no;           //인증번호
    private String gosi_code;         //상품정보고시 코드
    /**
     * Raw JSON text that setGosi reads. The default constructor leaves it null. The copy
     * constructor stores the source value with a "" prefix but passes the unprefixed value to
     * setGosi.
     */
    private String gosi_info;         //상품정보고시 데이터 DUMP
    private String is_overseas;       //해외배송 및 직접수입대행 구분값
    private String is_h_food;         //가 건강기능식품
    private String is_medical;        //나 의료기기

    /**
     * gosi1 to gosi29 are filled together by setGosi, either from matching keys of its JSON object
     * or all with one placeholder text, and toProductItemDto copies them one to one.
     */
    private String gosi1;             //상품군
    private String gosi2;             //모델명 또는 품번
    private String gosi3;             //인증/허가사항 
    private String gosi4;             //제조자/수입자
    private String gosi5;             //제조국
    private String gosi6;             //A/S 책임자와 전화번호
    private String gosi7;             //평균 수명
    private String gosi8;             //식품의 유형
    private String gosi9;             //제조자
    private String gosi10;            //제조일자 또는 포장일자
    private String gosi11;            //포장단위별 용량(중량),수량 또는 크기
    private String gosi12;            //에너지소비효율등급, 소비전력,냉동능력
    private String gosi13;            //동일모델의 출시년월
    private String gosi14;            //KC인증
    private String gosi15;            //제조년월
    private String gosi16;            //사용기한 또는 개봉 후 사용기간
    private String gosi17;            //안전기준부합여부
    private String gosi18;            //은 계약내용 또는 계약내용서로 대체가능
    private String gosi19;            //소비자피해보상 규정
    private String gosi20;            //재활용가능표시
    private String gosi21;            //부피 또는 중량
    private String gosi22;            //필요시정격전압, 소비전력, 냉난방면적
    private String gosi23;            //절연 또는 F급 또는 H급 등의 표시
    private String gosi24;            //철판 또는 부도체여부와 재질
    private String gosi25;            //고압기기 또는 일반기기
    private String gosi26;            //2중 접지 또는 접지 등의 표시
    private String gosi27;            //특정 온도등에서 사용가능표시 필요시
    private String gosi28;            //물세탁, 드라이클리닝, 손세탁 등 세탁방법 및 취급 시 주의사항
    private String gosi29;            //KC마크

    /**
     * Receives the raw category id from setCategorys for shop0004; pa_storefarm below does the
     * same for shop0055.
     */
    private String pa_interpark;         //인터파크(탭-카테고리)
    private String pa_storefarm;         //스토어팜(탭-카테고리)

    /**
     * Set from es_code by the copy constructor; setCategorys never writes or clears it.
     */
    private String es;                   //e삼촌
    /**
     * The es_, pa_ and esm_ fields from here down to pa_auction are written only by setCategorys
     * from its shop-code entries; es_tmon through es_coupang follow the same rule.
     */
    private String es_auction;           //G14 옥션
    private String es_gmarket;           //G14 G마켓
    private String es_11st;              //G14 11번가
    private String es_interpark;         //G14 인터파크
    private String es_storefarm;         //G14 스토어팜

    /**
     * Starts empty in the default constructor, is not copied by the copy constructor and is not
     * passed by toProductItemDto.
     */
    private String edit_log;       //상품수정이력

    private String es_tmon;        //E삼촌 티몬
    private String es_wemarket;    //E삼촌 위메프
    private String es_kakao;       //E삼촌 톡딜
    private String es_ssg;         //E삼촌 쓱마켓(SSG)
    private String es_lotteon;     //E삼촌 롯데ON
    private String es_melchi;      //E삼촌 멜치컷
    private String es_seventytwo;  //E삼촌 72시간
    private String es_godomall;    //E삼촌 고도몰
    private String es_coupang;     //E삼촌 쿠팡

    /**
     * Unlike the other pa_ fields, which receive the raw category id, this one receives the name
     * that CaffeineCategoryCache returns for the id.
     */
    private String pa_gmarket;     //스마트스토어 카테고리-G마켓
    private String pa_11st;        //스마트스토어 카테고리-11번가
    private String esm_auction;    //ESM 카테고리-옥션
    private String esm_gmarket;    //ESM 카테고리-G마켓
    private String pa_auction;     //스마트스토어 카테고리-옥션

    /**
     * The copy constructor fills categ_nm from cate_fullname and class_cd3 from es_code.
     */
    private String categ_nm;          //e삼촌 카테고리
    private String class_cd3;         //e삼촌 카테고리 코드

    /**
     * Neither this flag nor isOptionModify is copied by the copy constructor, so a copy starts
     * with both false; clone does carry them over.
     */
    private boolean isModifyMode = false; //등록수정여부(true: 수정, false: 복사)
    private boolean isOptionModify = false;  //옵션 변경 여부

    /**
     * update_vender_code and update_status are copied by reference, so a null in the source stays
     * null in the copy, unlike most text fields; both stay null after the default constructor.
     */
    private String update_vender_code;  //업데이트 벤더명
    private String update_status;       //업데이트 상태
    /**
     * Left null by both constructors; only setRowno assigns it, and clone carries the value along.
     */
    private String rowno;               //업데이트 row 번호
    private String url;                 //썸네일
    /**
     * Empty in the default constructor and copied by reference in the copy constructor.
     */
    private String img_text_detected;   //대표이미지에 텍스트 있는지 검출

    /**
     * Reads select_checkBox, declared further down; as a primitive it starts false, neither
     * constructor sets it, and only clone carries it over.
     */
    public boolean isSelect_checkBox() {
        return select_checkBox;
    }

    public void setSelect_checkBox(boolean select_checkBox) {
        this.select_checkBox = select_checkBox;
    }

    private boolean select_checkBox;    //그리드 선택 체크

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRowno() {
        return rowno;
    }

    public void setRowno(String rowno) {
        this.rowno = rowno;
    }

    public String getUpdate_status() {
        return update_status;
    }

    public void setUpdate_status(String update_status) {
        this.update_status = update_status;
    }

    public String getUpdate_vender_code() {
        return update_vender_code;
    }

    public void setUpdate_vender_code(String update_vender_code) {
        this.update_vender_code = update_vender_code;
    }

    public boolean isOptionModify() {
        return isOptionModify;
    }
    public void    setOptionModify(boolean isOptionModify) { this.isOptionModify = isOptionModify;}

    public boolean isModifyMode() {
        return isModifyMode;
    }
    public void setModifyMode(boolean isModifyMode) {
        this.isModifyMode = isModifyMode;
    }
    public String getCateg_nm() { return categ_nm;  }
    public void setCateg_nm(String categ_nm) { this.categ_nm = categ_nm; }

    public String getClass_cd3() { return class_cd3; }
    public void setClass_cd3(String class_cd3) { this.class_cd3 = class_cd3; }


    /**
     * Each gosi accessor reads or writes one field directly; setGosi bypasses them and assigns the
     * fields itself.
     */
    public String getGosi1() { return gosi1; }

    public void setGosi1(String gosi1) { this.gosi1 = gosi1; }

    public String getGosi2() { return gosi2; }

    public void setGosi2(String gosi2) { this.gosi2 = gosi2; }

    public String getGosi3() { return gosi3; }

    public void setGosi3(String gosi3) { this.gosi3 = gosi3; }

    public String getGosi4() { return gosi4; }

    public void setGosi4(String gosi4) { this.gosi4 = gosi4; }

    public String getGosi5() { return gosi5; }

    public void setGosi5(String gosi5) { this.gosi5 = gosi5; }

    public String getGosi6() { return gosi6; }

    public void setGosi6(String gosi6) { this.gosi6 = gosi6; }

    public String getGosi7() { return gosi7; }

    public void setGosi7(String gosi7) { this.gosi7 = gosi7; }

    public String getGosi8() { return gosi8; }

    public void setGosi8(String gosi8) { this.gosi8 = gosi8; }

    public String getGosi9() { return gosi9; }

    public void setGosi9(String gosi9) { this.gosi9 = gosi9; }

    public String getGosi10() { return gosi10; }

    public void setGosi10(String gosi10) { this.gosi10 = gosi10; }

    public String getGosi11() { return gosi11; }

    public void setGosi11(String gosi11) { this.gosi11 = gosi11; }

    public String getGosi12() { return gosi12; }

    public void setGosi12(String gosi12) { this.gosi12 = gosi12; }

    public String getGosi13() { return gosi13; }

    public void setGosi13(String gosi13) { this.gosi13 = gosi13; }

    public String getGosi14() { return gosi14; }

    public void setGosi14(String gosi14) { this.gosi14 = gosi14; }

    public String getGosi15() { return gosi15; }

    public void setGosi15(String gosi15) { this.gosi15 = gosi15; }

    public String getGosi16() { return gosi16; }

    public void setGosi16(String gosi16) { this.gosi16 = gosi16; }

    public String getGosi17() { return gosi17; }

    public void setGosi17(String gosi17) { this.gosi17 = gosi17; }

    public String getGosi18() { return gosi18; }

    public void setGosi18(String gosi18) { this.gosi18 = gosi18; }

    public String getGosi19() { return gosi19; }

    public void setGosi19(String gosi19) { this.gosi19 = gosi19; }

    public String getGosi20() { return gosi20; }

    public void setGosi20(String gosi20) { this.gosi20 = gosi20; }

    public String getGosi21() { return gosi21; }

    public void setGosi21(String gosi21) { this.gosi21 = gosi21; }

    public String getGosi22() { return gosi22; }

    public void setGosi22(String gosi22) { this.gosi22 = gosi22; }

    public String getGosi23() { return gosi23; }

    public void setGosi23(String gosi23) { this.gosi23 = gosi23; }

    public String getGosi24() { return gosi24; }

    public void setGosi24(String gosi24) { this.gosi24 = gosi24; }

    public String getGosi25() { return gosi25; }

    public void setGosi25(String gosi25) { this.gosi25 = gosi25; }

    public String getGosi26() { return gosi26; }

    public void setGosi26(String gosi26) { this.gosi26 = gosi26; }

    public String getGosi27() { return gosi27; }

    public void setGosi27(String gosi27) { this.gosi27 = gosi27; }

    public String getGosi28() { return gosi28; }

    public void setGosi28(String gosi28) { this.gosi28 = gosi28; }

    public String getGosi29() { return gosi29; }

    public void setGosi29(String gosi29) { this.gosi29 = gosi29; }

    public String getPa_interpark() { return pa_interpark; }

    public void setPa_interpark(String pa_interpark) { this.pa_interpark = pa_interpark; }

    public String getPa_storefarm() { return pa_storefarm; }

    public void setPa_storefarm(String pa_storefarm) { this.pa_storefarm = pa_storefarm; }

    public String getEs() {
        return es;
    }

    public void setEs(String es) {
        this.es = es;
    }

    public String getEs_auction() {
        return es_auction;
    }

    public void setEs_auction(String es_auction) {
        this.es_auction = es_auction;
    }

    public String getEs_gmarket() {
        return es_gmarket;
    }

    public void setEs_gmarket(String es_gmarket) {
        this.es_gmarket = es_gmarket;
    }

    public String getEs_11st() {
        return es_11st;
    }

    public void setEs_11st(String es_11st) {
        this.es_11st = es_11st;
    }

    public String getEs_interpark() {
        return es_interpark;
    }

    public void setEs_interpark(String es_interpark) {
        this.es_interpark = es_interpark;
    }

    public String getEs_storefarm() {
        return es_storefarm;
    }

    public void setEs_storefarm(String es_storefarm) {
        this.es_storefarm = es_storefarm;
    }

    public String getEdit_log() {
        return edit_log;
    }

    public void setEdit_log(String edit_log) { this.edit_log = edit_log; }

    public String getEs_tmon() {
        return es_tmon;
    }

    public void setEs_tmon(String es_tmon) {
        this.es_tmon = es_tmon;
    }

    public String getEs_wemarket() {
        return es_wemarket;
    }

    public void setEs_wemarket(String es_wemarket) {
        this.es_wemarket = es_wemarket;
    }

    public String getEs_kakao() {
        return es_kakao;
    }

    public void setEs_kakao(String es_kakao) {
        this.es_kakao = es_kakao;
    }

    public String getEs_ssg() {
        return es_ssg;
    }

    public void setEs_ssg(String es_ssg) {
        this.es_ssg = es_ssg;
    }

    public String getEs_lotteon() {
        return es_lotteon;
    }

    public void setEs_lotteon(String es_lotteon) {
        this.es_lotteon = es_lotteon;
    }

    public String getEs_melchi() {
        return es_melchi;
    }

    public void setEs_melchi(String es_melchi) {
        this.es_melchi = es_melchi;
    }

    public String getEs_seventytwo() {
        return es_seventytwo;
    }

    public void setEs_seventytwo(String es_seventytwo) {
        this.es_seventytwo = es_seventytwo;
    }

    public String getEs_godomall() {
        return es_godomall;
    }

    public void setEs_godomall(String es_godomall) {
        this.es_godomall = es_godomall;
    }

    public String getPa_gmarket() {
        return pa_gmarket;
    }

    public void setPa_gmarket(String pa_gmarket) { this.pa_gmarket = pa_gmarket; }

    public String getPa_11st() {
        return pa_11st;
    }

    public void setPa_11st(String pa_11st) {
        this.pa_11st = pa_11st;
    }

    public String getEsm_auction() {
        return esm_auction;
    }

    public void setEsm_auction(String esm_auction) {
        this.esm_auction = esm_auction;
    }

    public String getEsm_gmarket() {
        return esm_gmarket;
    }

    public void setEsm_gmarket(String esm_gmarket) { this.esm_gmarket = esm_gmarket; }

    public String getEs_coupang() {
        return es_coupang;
    }

    public void setEs_coupang(String es_coupang) { this.es_coupang = es_coupang; }

    public String getPa_auction() {
        return pa_auction;
    }

    public void setPa_auction(String pa_auction) {
        this.pa_auction = pa_auction;
    }

    /**
     * int overload of the setter: a caller passing an int binds here, while an Integer argument
     * binds to the overload further down and is unboxed there.
     */
    public void setDelivery_amount(int delivery_amount) {
        this.delivery_amount = delivery_amount;
    }

    public String getR_delivery_amount() {
        return r_delivery_amount;
    }

    public void setR_delivery_amount(String r_delivery_amount) {
        this.r_delivery_amount = r_delivery_amount;
    }
    public String getIs_overseas() {
        return is_overseas;
    }

    public void setIs_overseas(String is_overseas) {
        this.is_overseas = is_overseas;
    }

    public String getIcode() {
        return icode;
    }

    public void setIcode(String icode) {
        this.icode = icode;
    }

    public String getIname() {
        return iname;
    }

    public void setIname(String iname) {
        this.iname = iname;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getEs_code() {
        return es_code;
    }

    public void setEs_code(String es_code) {
        this.es_code = es_code;
    }

    public String getShop_cid_info() {
        return shop_cid_info;
    }

    public void setShop_cid_info(String shop_cid_info) {
        this.shop_cid_info = shop_cid_info;
    }

    public String getCate_fullname() {
        return cate_fullname;
    }

    public void setCate_fullname(String cate_fullname) {
        this.cate_fullname = cate_fullname;
    }

    public String getIcountry() {
        return icountry;
    }

    public void setIcountry(String icountry) {
        this.icountry = icountry;
    }

    public String getCate_dept() {
        return cate_dept;
    }

    public void setCate_dept(String cate_dept) {
        this.cate_dept = cate_dept;
    }

    public String getMaker() {
        return maker;
    }

    public void setMaker(String maker) {
        this.maker = maker;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getVender_code() {
        return vender_code;
    }

    public void setVender_code(String vender_code) {
        this.vender_code = vender_code;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    /**
     * Boxes the primitive field, so it never returns null.
     */
    public Integer getDelivery_amount() {
        return delivery_amount;
    }

    /**
     * The argument must not be null: it is unboxed into the int field, and a null throws
     * NullPointerException.
     */
    public void setDelivery_amount(Integer delivery_amount) {
        this.delivery_amount = delivery_amount;
    }

    public String getDelivery_qty() {
        return delivery_qty;
    }

    public void setDelivery_qty(String delivery_qty) {
        this.delivery_qty = delivery_qty;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getPrice_consumer() {
        return price_consumer;
    }

    public void setPrice_consumer(Integer price_consumer) {
        this.price_consumer = price_consumer;
    }

    public String getIslimit() {
        return islimit;
    }

    public void setIslimit(String islimit) {
        this.islimit = islimit;
    }

    public Integer getLimit_price() {
        return limit_price;
    }

    public void setLimit_price(Integer limit_price) {
        this.limit_price = limit_price;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSelect_option() {
        return select_option;
    }

    public void setSelect_option(String select_option) {
        this.select_option = select_option;
    }

    public String getText_option() {
        return text_option;
    }

    public void setText_option(String text_option) {
        this.text_option = text_option;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getItype() {
        return itype;
    }

    public void setItype(String itype) {
        this.itype = itype;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdult() {
        return adult;
    }

    public void setAdult(String adult) {
        this.adult = adult;
    }

    public String getReg_datetime() {
        return reg_datetime;
    }

    public void setReg_datetime(String reg_datetime) {
        this.reg_datetime = reg_datetime;
    }

    public String getUp_datetime() {
        return up_datetime;
    }

    public void setUp_datetime(String up_datetime) {
        this.up_datetime = up_datetime;
    }

    public String getIsreturn() {
        return isreturn;
    }

    public void setIsreturn(String isreturn) {
        this.isreturn = isreturn;
    }

    public String getCert_type() {
        return cert_type;
    }

    public void setCert_type(String cert_type) {
        this.cert_type = cert_type;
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

    public String getIs_h_food() {
        return is_h_food;
    }

    public void setIs_h_food(String is_h_food) {
        this.is_h_food = is_h_food;
    }

    public String getIs_medical() {
        return is_medical;
    }

    public void setIs_medical(String is_medical) {
        this.is_medical = is_medical;
    }

    public String getDome_code() {
        return dome_code;
    }

    public void setDome_code(String dome_code) {
        this.dome_code = dome_code;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getOption_use() {
        return option_use;
    }

    public void setOption_use(String option_use) {
        this.option_use = option_use;
    }

    /**
     * Fills gosi1 to gosi29 from notice JSON text. Null or empty text sets all of them to the
     * placeholder 상세페이지참조. Otherwise the text must parse to a JSON object, and each field takes
     * the string of its own key; a missing key, a JSON null or the text "null" gives an empty
     * string. Example: {"gosi1":"cotton","gosi2":null,"gosi5":7} gives gosi1 cotton, gosi2 empty,
     * gosi5 "7", and every other field empty.
     */
    public void setGosi(String gosi) {
        // A Gson parser; parse builds a JsonElement tree, which the branch below casts to
        // JsonObject.
        JsonParser parser = new JsonParser();

        try {
            // Null is tested before equals so that null input reaches the placeholder branch
            // instead of throwing.
            if(gosi != null && !(gosi.equals(""))) {
                // Malformed text throws in parse, and valid JSON that is not an object, such as an
                // array, fails this cast. Either way no field has been written yet, and the catch
                // leaves gosi1 to gosi29 as they were.
                JsonObject obj = (JsonObject) parser.parse(gosi);
                // Each line checks its key in three steps: the key is absent (get returns null),
                // the value is a JSON null, or its string is the text null. Any other primitive is
                // stored through getAsString, so numbers and booleans become their text.
                this.gosi1 = obj.get("gosi1") == null || obj.get("gosi1").isJsonNull() ? "" : obj.get("gosi1").getAsString().equals("null") ? "" : obj.get("gosi1").getAsString();
                // Assignments run in text order of the key names: gosi1, gosi10 to gosi19, gosi2,
                // gosi20 to gosi29, then gosi3 to gosi9. If a value is a nested object,
                // getAsString throws. Fields earlier in this order keep their new values and later
                // ones keep their old, so a nested object under gosi12 leaves only gosi1, gosi10
                // and gosi11 updated.
                this.gosi10 = obj.get("gosi10") == null || obj.get("gosi10").isJsonNull() ? "" : obj.get("gosi10").getAsString().equals("null") ? "" : obj.get("gosi10").getAsString();
                this.gosi11 = obj.get("gosi11") == null || obj.get("gosi11").isJsonNull() ? "" : obj.get("gosi11").getAsString().equals("null") ? "" : obj.get("gosi11").getAsString();
                this.gosi12 = obj.get("gosi12") == null || obj.get("gosi12").isJsonNull() ? "" : obj.get("gosi12").getAsString().equals("null") ? "" : obj.get("gosi12").getAsString();
                this.gosi13 = obj.get("gosi13") == null || obj.get("gosi13").isJsonNull() ? "" : obj.get("gosi13").getAsString().equals("null") ? "" : obj.get("gosi13").getAsString();
                this.gosi14 = obj.get("gosi14") == null || obj.get("gosi14").isJsonNull() ? "" : obj.get("gosi14").getAsString().equals("null") ? "" : obj.get("gosi14").getAsString();
                this.gosi15 = obj.get("gosi15") == null || obj.get("gosi15").isJsonNull() ? "" : obj.get("gosi15").getAsString().equals("null") ? "" : obj.get("gosi15").getAsString();
                this.gosi16 = obj.get("gosi16") == null || obj.get("gosi16").isJsonNull() ? "" : obj.get("gosi16").getAsString().equals("null") ? "" : obj.get("gosi16").getAsString();
                this.gosi17 = obj.get("gosi17") == null || obj.get("gosi17").isJsonNull() ? "" : obj.get("gosi17").getAsString().equals("null") ? "" : obj.get("gosi17").getAsString();
                this.gosi18 = obj.get("gosi18") == null || obj.get("gosi18").isJsonNull() ? "" : obj.get("gosi18").getAsString().equals("null") ? "" : obj.get("gosi18").getAsString();
                this.gosi19 = obj.get("gosi19") == null || obj.get("gosi19").isJsonNull() ? "" : obj.get("gosi19").getAsString().equals("null") ? "" : obj.get("gosi19").getAsString();
                this.gosi2 = obj.get("gosi2") == null || obj.get("gosi2").isJsonNull() ? "" : obj.get("gosi2").getAsString().equals("null") ? "" : obj.get("gosi2").getAsString();
                this.gosi20 = obj.get("gosi20") == null || obj.get("gosi20").isJsonNull() ? "" : obj.get("gosi20").getAsString().equals("null") ? "" : obj.get("gosi20").getAsString();
                this.gosi21 = obj.get("gosi21") == null || obj.get("gosi21").isJsonNull() ? "" : obj.get("gosi21").getAsString().equals("null") ? "" : obj.get("gosi21").getAsString();
                this.gosi22 = obj.get("gosi22") == null || obj.get("gosi22").isJsonNull() ? "" : obj.get("gosi22").getAsString().equals("null") ? "" : obj.get("gosi22").getAsString();
                this.gosi23 = obj.get("gosi23") == null || obj.get("gosi23").isJsonNull() ? "" : obj.get("gosi23").getAsString().equals("null") ? "" : obj.get("gosi23").getAsString();
                this.gosi24 = obj.get("gosi24") == null || obj.get("gosi24").isJsonNull() ? "" : obj.get("gosi24").getAsString().equals("null") ? "" : obj.get("gosi24").getAsString();
                this.gosi25 = obj.get("gosi25") == null || obj.get("gosi25").isJsonNull() ? "" : obj.get("gosi25").getAsString().equals("null") ? "" : obj.get("gosi25").getAsString();
                this.gosi26 = obj.get("gosi26") == null || obj.get("gosi26").isJsonNull() ? "" : obj.get("gosi26").getAsString().equals("null") ? "" : obj.get("gosi26").getAsString();
                this.gosi27 = obj.get("gosi27") == null || obj.get("gosi27").isJsonNull() ? "" : obj.get("gosi27").getAsString().equals("null") ? "" : obj.get("gosi27").getAsString();
                this.gosi28 = obj.get("gosi28") == null || obj.get("gosi28").isJsonNull() ? "" : obj.get("gosi28").getAsString().equals("null") ? "" : obj.get("gosi28").getAsString();
                this.gosi29 = obj.get("gosi29") == null || obj.get("gosi29").isJsonNull() ? "" : obj.get("gosi29").getAsString().equals("null") ? "" : obj.get("gosi29").getAsString();
                this.gosi3 = obj.get("gosi3") == null || obj.get("gosi3").isJsonNull() ? "" : obj.get("gosi3").getAsString().equals("null") ? "" : obj.get("gosi3").getAsString();
                this.gosi4 = obj.get("gosi4") == null || obj.get("gosi4").isJsonNull() ? "" : obj.get("gosi4").getAsString().equals("null") ? "" : obj.get("gosi4").getAsString();
                this.gosi5 = obj.get("gosi5") == null || obj.get("gosi5").isJsonNull() ? "" : obj.get("gosi5").getAsString().equals("null") ? "" : obj.get("gosi5").getAsString();
                this.gosi6 = obj.get("gosi6") == null || obj.get("gosi6").isJsonNull() ? "" : obj.get("gosi6").getAsString().equals("null") ? "" : obj.get("gosi6").getAsString();
                this.gosi7 = obj.get("gosi7") == null || obj.get("gosi7").isJsonNull() ? "" : obj.get("gosi7").getAsString().equals("null") ? "" : obj.get("gosi7").getAsString();
                this.gosi8 = obj.get("gosi8") == null || obj.get("gosi8").isJsonNull() ? "" : obj.get("gosi8").getAsString().equals("null") ? "" : obj.get("gosi8").getAsString();
                this.gosi9 = obj.get("gosi9") == null || obj.get("gosi9").isJsonNull() ? "" : obj.get("gosi9").getAsString().equals("null") ? "" : obj.get("gosi9").getAsString();
            } else {
                // The placeholder is used for both null and empty input, whereas an empty JSON
                // object {} gives every field an empty string.
                this.gosi1 = "상세페이지참조";
                this.gosi10 = "상세페이지참조";
                this.gosi11 = "상세페이지참조";
                this.gosi12 = "상세페이지참조";
                this.gosi13 = "상세페이지참조";
                this.gosi14 = "상세페이지참조";
                this.gosi15 = "상세페이지참조";
                this.gosi16 = "상세페이지참조";
                this.gosi17 = "상세페이지참조";
                this.gosi18 = "상세페이지참조";
                this.gosi19 = "상세페이지참조";
                this.gosi2 = "상세페이지참조";
                this.gosi20 = "상세페이지참조";
                this.gosi21 = "상세페이지참조";
                this.gosi22 = "상세페이지참조";
                this.gosi23 = "상세페이지참조";
                this.gosi24 = "상세페이지참조";
                this.gosi25 = "상세페이지참조";
                this.gosi26 = "상세페이지참조";
                this.gosi27 = "상세페이지참조";
                this.gosi28 = "상세페이지참조";
                this.gosi29 = "상세페이지참조";
                this.gosi3 = "상세페이지참조";
                this.gosi4 = "상세페이지참조";
                this.gosi5 = "상세페이지참조";
                this.gosi6 = "상세페이지참조";
                this.gosi7 = "상세페이지참조";
                this.gosi8 = "상세페이지참조";
                this.gosi9 = "상세페이지참조";
            }
        }catch(Exception e){
            // Any parse or conversion failure is printed and swallowed, so the caller gets no
            // signal. YDMAStringUtil.Print is then called with an empty string.
            e.printStackTrace();
            YDMAStringUtil.Print("");
        }
    }

    /**
     * Reads a JSON array of ShopProductDao.ShopCateItem entries with Jackson and writes each
     * entry's category values into the fields tied to its shop code. Only fields for codes present
     * in the array are written; fields of absent codes keep what they held, and codes that match
     * no case are ignored. When a code appears twice, or two codes share fields such as shop0067
     * and shop00671, the later entry in the array wins.
     */
    public void setCategorys(String category) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            // category must not be null: equals would throw NullPointerException, which the catch
            // prints, leaving every field unchanged. The text "null" is not empty, so it goes to
            // the parser rather than the clearing branch.
            if(!category.equals("")) {
                // Jackson binds the whole array before the loop starts, so malformed JSON throws
                // here and no field is changed.
                ShopProductDao.ShopCateItem shopcateItem[] = mapper.readValue(category, ShopProductDao.ShopCateItem[].class);

                for(ShopProductDao.ShopCateItem item : shopcateItem) {
                    // A null shop code throws NullPointerException in this switch and ends the
                    // loop; entries handled before it keep their assignments.
                    switch (item.getShopcd()) {

                        // Both codes fill the same three fields: the category id goes to
                        // es_auction and pa_auction, and esm_auction takes the entry's own
                        // esm_auction value.
                        case "shop0067":
                        case "shop00671":
                            this.es_auction = item.getCid();
                            this.pa_auction = item.getCid();
                            this.esm_auction = item.getEsm_auction();
                            break;
                        case "shop0068":
                        case "shop00681":
                            this.es_gmarket = item.getCid();

                            // The cache is always asked with shop0068, even for entry code
                            // shop00681, so both codes resolve names under the same key;
                            // pa_gmarket gets the name, not the id.
                            String cateName = CaffeineCategoryCache.getInstance().getCategoryName("shop0068",item.getCid());
                            this.pa_gmarket = cateName;
                            this.esm_gmarket = item.getEsm_gmarket();
                            break;
                        case "shop0003":
                        case "shop00031":
                            this.es_11st = item.getCid();
                            this.pa_11st = item.getCid();
                            break;
                        case "shop0004":
                            this.es_interpark = item.getCid();
                            this.pa_interpark = item.getCid();
                            break;
                        case "shop0055":
                            this.es_storefarm = item.getCid();
                            this.pa_storefarm = item.getCid();
                            break;
                        case "shop0075": //카테코드 바로 쓰기 가능
                            this.es_coupang = item.getCid();
                            break;
                        case "shop0076":
                            this.es_tmon = item.getCid();
                            break;
                        case "shop0287":
                            this.es_wemarket = item.getCid();
                            break;
                        case "shop0273":
                            // Prefixing "" converts the id to its text, so a null id is stored as
                            // the text null here and in es_ssg, whereas the other cases store a
                            // null id as null.
                            this.es_kakao = "" + item.getCid();
                            break;
                        case "shop0411":
                            this.es_ssg = "" + item.getCid();
                            break;
                        case "shop0372":
                            this.es_lotteon = item.getCid();
                            break;
                        case "shop0106":
                            this.es_melchi = item.getCid();
                            break;
                        case "shop0233":
                            this.es_seventytwo = item.getCid();
                            break;
                        case "shop0211":
                            this.es_godomall = item.getCid();
                            break;
                    }
                }
            } else {
                // Empty text clears every per-shop field the switch can write, so no value from an
                // earlier call survives; es, cid and the category name fields stay as they were.
                this.es_auction = "";
                this.pa_auction = "";
                this.esm_auction = "";
                this.es_gmarket = "";
                this.pa_gmarket = "";
                this.esm_gmarket = "";
                this.es_interpark = "";
                this.pa_interpark = "";
                this.es_storefarm = "";
                this.pa_storefarm = "";
                this.es_11st = "";
                this.pa_11st = "";
                this.es_coupang = "";
                this.es_wemarket = "";
                this.es_tmon = "";
                this.es_kakao = "";
                this.es_ssg = "";
                this.es_lotteon = "";
                this.es_melchi = "";
                this.es_seventytwo = "";
                this.es_godomall = "";
            }
        } catch(Exception e) {
            // Failures are printed and swallowed, so the caller cannot tell a failed parse from a
            // successful one, and entries processed before the failure stay assigned.
            e.printStackTrace();
        }
    }

    /**
     * Builds a copy from another record, and dto must not be null. It does not chain to the
     * no-argument constructor, so any field not assigned here starts as null, false or 0,
     * including while setCategorys runs. Flags, rowno, edit_log, select_checkBox and the children
     * are not copied, and child starts as a new empty list.
     */
    public ProductDomeAllItemDto(ProductDomeAllItemDto dto) {
        // Concatenating with "" turns a null source value into the four-letter text null; most
        // text fields below follow this rule.
        this.userid = "" + dto.getUserid();
        this.dome_code = "" + dto.getDome_code();
        this.icode = "" + dto.getIcode();
        this.iname = "" + dto.getIname();
        // cid takes the source's es_code, not its cid; es and class_cd3 further down take the same
        // value.
        this.cid = "" + dto.getEs_code();
        this.es_code = "" + dto.getEs_code();
        this.shop_cid_info = "" + dto.getShop_cid_info();
        // Parses the source's shop_cid_info to fill the es_, pa_ and esm_ fields. Because of the
        // "" prefix, a null source value arrives as the text null and goes to the parser, not the
        // clearing branch. Fields for shops absent from the array stay null, since this object has
        // no earlier values.
        setCategorys("" + dto.getShop_cid_info());
        this.cate_fullname = "" + dto.getCate_fullname();
        // Unboxes the source's Integer getter, which boxes a primitive field, so this cannot be
        // null.
        this.delivery_amount = dto.getDelivery_amount();
        this.keyword = "" + dto.getKeyword();
        // Copied as an Integer reference, so a null price stays null; price is assigned again
        // further down with the same value.
        this.price = dto.getPrice();
        this.content = "" + dto.getContent();
        this.img = "" + dto.getImg();
        // Both null and the text null become empty; any other value is kept unchanged.
        this.select_option = dto.getSelect_option() == null ? "" : dto.getSelect_option().equals("null") ? "" : "" + dto.getSelect_option();
        this.status = "" + dto.getStatus();
        this.reg_datetime = "" + dto.getReg_datetime();
        this.up_datetime = "" + dto.getUp_datetime();
        this.gosi_code = "" + dto.getGosi_code();
        this.gosi_info = "" + dto.getGosi_info();
        // The raw getter value is passed, not the prefixed field, so a null gosi_info reaches
        // setGosi's placeholder branch, while gosi_info itself holds the text null in that case.
        setGosi(dto.getGosi_info());
        this.adult = "" + dto.getAdult();
        this.brand = "" + dto.getBrand();
        this.cert = "" + dto.getCert();
        this.cert_no = "" + dto.getCert_no();
        this.cert_type = "" + dto.getCert_type();
        // delivery_qty, limit_price and price_consumer are copied without the prefix, so nulls
        // stay null.
        this.delivery_qty = dto.getDelivery_qty();
        this.delivery_type = "" + dto.getDelivery_type();
        // The source text goes through YDMAStringUtil.convertToInt and back to a String, so the
        // stored value is always the decimal text of the returned int.
        this.r_delivery_amount = String.valueOf(YDMAStringUtil.convertToInt("" + dto.getR_delivery_amount()));
        this.search = "" + dto.getSearch();
        this.icountry = "" + dto.getIcountry();
        this.islimit = "" + dto.getIslimit();
        this.isreturn = "" + dto.getIsreturn();
        this.itype = "" + dto.getItype();
        this.limit_price = dto.getLimit_price();
        this.maker = "" + dto.getMaker();
        this.notice = "" + dto.getNotice();
        this.price = dto.getPrice();
        this.price_consumer = dto.getPrice_consumer();
        this.tax = "" + dto.getTax();
        // Same null rule as select_option above.
        this.text_option = dto.getText_option() == null ? "" : dto.getText_option().equals("null") ? "" : "" + dto.getText_option();
        this.vender_code = "" + dto.getVender_code();
        this.is_overseas = "" + dto.getIs_overseas();

        // categ_nm mirrors cate_fullname, and class_cd3 and es mirror es_code, so all three follow
        // the source fields rather than the source's own categ_nm, class_cd3 or es.
        this.categ_nm = "" + dto.getCate_fullname();
        this.class_cd3 = "" + dto.getEs_code();
        this.es = "" + dto.getEs_code();
        this.update_vender_code = dto.getUpdate_vender_code();
        this.update_status = dto.getUpdate_status();

        // id, url and img_text_detected are copied by value or reference without the prefix, so a
        // null url stays null.
        this.id = dto.getId();
        this.url = dto.getUrl();
        this.img_text_detected = dto.getImg_text_detected();
    }

    /**
     * Starts most text fields as an empty string and every number as 0, so most getters return
     * non-null values. Fields such as gosi_info, es_godomall, cate_dept, option_use, is_h_food,
     * is_medical, rowno, update_vender_code and update_status are not assigned here and stay null.
     */
    public ProductDomeAllItemDto() {
        this.userid = "";
        this.dome_code = "";
        this.icode = "";
        this.iname = "";
        this.cid = "";
        this.es_code = "";
        this.shop_cid_info = "";
        this.cate_fullname = "";
        this.delivery_amount = 0;
        this.keyword = "";
        // price, limit_price and price_consumer start at 0, so toProductItemDto on a fresh object
        // sends the text 0 rather than null.
        this.price = 0;
        this.content = "";
        this.img = "";
        this.select_option = "";
        this.status = "";
        this.reg_datetime = "";
        this.up_datetime = "";
        this.gosi_code = "";
        this.adult = "";
        this.brand = "";
        this.cert = "";
        this.cert_no = "";
        this.cert_type = "";
        this.delivery_qty = "";
        this.delivery_type = "";
        this.r_delivery_amount = "";
        this.search = "";
        this.icountry = "";
        this.islimit = "";
        this.isreturn = "";
        this.itype = "";
        this.limit_price = 0;
        this.maker = "";
        this.notice = "";
        this.price_consumer = 0;
        this.tax = "";
        this.text_option = "";
        this.vender_code = "";
        this.is_overseas = "";

        this.es_coupang = "";
        this.gosi1 = "";
        this.gosi10 = "";
        this.gosi11 = "";
        this.gosi12 = "";
        this.gosi13 = "";
        this.gosi14 = "";
        this.gosi15 = "";
        this.gosi16 = "";
        this.gosi17 = "";
        this.gosi18 = "";
        this.gosi19 = "";
        this.gosi2 = "";
        this.gosi20 = "";
        this.gosi21 = "";
        this.gosi22 = "";
        this.gosi23 = "";
        this.gosi24 = "";
        this.gosi25 = "";
        this.gosi26 = "";
        this.gosi27 = "";
        this.gosi28 = "";
        this.gosi29 = "";
        this.gosi3 = "";
        this.gosi4 = "";
        this.gosi5 = "";
        this.gosi6 = "";
        this.gosi7 = "";
        this.gosi8 = "";
        this.gosi9 = "";

        this.pa_auction = "";
        this.pa_gmarket = "";
        this.pa_11st = "";
        this.pa_interpark = "";
        this.pa_storefarm = "";

        this.es = "";
        this.es_auction = "";
        this.es_gmarket = "";
        this.es_11st = "";
        this.es_interpark = "";
        this.es_storefarm = "";

        this.edit_log = "";
        this.esm_auction = "";
        this.esm_gmarket = "";
        this.es_wemarket = "";
        this.es_tmon = "";
        this.es_kakao = "";
        this.es_ssg = "";
        this.es_lotteon = "";
        this.es_melchi = "";
        this.es_seventytwo = "";
        this.categ_nm = "";
        this.class_cd3 = "";

        this.id = 0;
        this.url = "";
        this.img_text_detected = "";

    }

    /**
     * Shallow copy through Object.clone: every field, including the flags and rowno, is copied by
     * value or shared by reference. Only child is replaced with a new empty list, so the clone
     * neither shares nor inherits the original's children.
     */
    @Override
    public ProductDomeAllItemDto clone() throws CloneNotSupportedException {
        ProductDomeAllItemDto ret_dto = (ProductDomeAllItemDto)super.clone();
        ret_dto.setChild(new ArrayList<>());
        return ret_dto;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show up in
     * child; a null argument is stored as null.
     */
    public void setChild(List<ProductDomeAllItemDto> child) {
        this.child = child;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg_text_detected() {
        return this.img_text_detected;
    }

    public void setImg_text_detected(String img_text_detected) {
        this.img_text_detected = img_text_detected;
    }

    /**
     * Public and mutable; the field initializer gives each constructed object its own empty list,
     * and clone replaces it the same way.
     */
    public List<ProductDomeAllItemDto> child = new ArrayList<>();

    /**
     * Maps this record onto a new ProductItemDto. Numeric fields go through String.valueOf, so a
     * price of 15000 is sent as "15000" and a null price as "null". Only the fields listed here
     * travel: es_seventytwo, es_godomall, the pa_ fields, es, gosi_info, id and the update fields
     * are not passed.
     */
    public ProductItemDto toProductItemDto() {
        ProductItemDto productItemDto = new ProductItemDto();
        productItemDto.setIcode(this.getIcode());
        productItemDto.setVender_code(this.getVender_code());
        productItemDto.setIname(this.getIname());
        productItemDto.setPrice(String.valueOf(this.getPrice()));
        productItemDto.setPrice_consumer(String.valueOf(this.getPrice_consumer()));
        productItemDto.setLimit_price(String.valueOf(this.getLimit_price()));
        productItemDto.setIslimit(this.getIslimit());
        productItemDto.setContent(this.getContent());
        productItemDto.setKeyword(this.getKeyword());
        productItemDto.setSearch(this.getSearch());
        // cid is sent here as cid and again further down as shopCid.
        productItemDto.setCid(this.getCid());
        productItemDto.setMaker(this.getMaker());
        productItemDto.setIcountry(this.getIcountry());
        productItemDto.setStatus(this.getStatus());
        // delivery_amount is a primitive, so this always yields digits, never the text null.
        productItemDto.setDelivery_amount(String.valueOf(this.getDelivery_amount()));
        productItemDto.setDelivery_type(this.getDelivery_type());
        productItemDto.setDelivery_qty(this.getDelivery_qty());
        productItemDto.setR_delivery_amount(this.getR_delivery_amount());
        productItemDto.setSelect_option(this.getSelect_option());
        productItemDto.setText_option(this.getText_option());
        // The single image string becomes a one-element array; a null img gives an array holding
        // null.
        productItemDto.setImg(new String[]{this.getImg()});
        productItemDto.setCert(this.getCert());
        productItemDto.setCert_no(this.getCert_no());
        productItemDto.setCert_type(this.getCert_type());
        productItemDto.setGosi_code(this.getGosi_code());
        productItemDto.setTax(this.getTax());
        productItemDto.setGosi1(this.getGosi1());
        productItemDto.setGosi2(this.getGosi2());
        productItemDto.setGosi3(this.getGosi3());
        productItemDto.setGosi4(this.getGosi4());
        productItemDto.setGosi5(this.getGosi5());
        productItemDto.setGosi6(this.getGosi6());
        productItemDto.setGosi7(this.getGosi7());
        productItemDto.setGosi8(this.getGosi8());
        productItemDto.setGosi9(this.getGosi9());
        productItemDto.setGosi10(this.getGosi10());
        productItemDto.setGosi11(this.getGosi11());
        productItemDto.setGosi12(this.getGosi12());
        productItemDto.setGosi13(this.getGosi13());
        productItemDto.setGosi14(this.getGosi14());
        productItemDto.setGosi15(this.getGosi15());
        productItemDto.setGosi16(this.getGosi16());
        productItemDto.setGosi17(this.getGosi17());
        productItemDto.setGosi18(this.getGosi18());
        productItemDto.setGosi19(this.getGosi19());
        productItemDto.setGosi20(this.getGosi20());
        productItemDto.setGosi21(this.getGosi21());
        productItemDto.setGosi22(this.getGosi22());
        productItemDto.setGosi23(this.getGosi23());
        productItemDto.setGosi24(this.getGosi24());
        productItemDto.setGosi25(this.getGosi25());
        productItemDto.setGosi26(this.getGosi26());
        productItemDto.setGosi27(this.getGosi27());
        productItemDto.setGosi28(this.getGosi28());
        productItemDto.setGosi29(this.getGosi29());
        productItemDto.setDome_code(this.getDome_code());
        productItemDto.setShop_cid_info(this.getShop_cid_info());
        productItemDto.setShopCid(this.getCid());
        productItemDto.setEs_coupang(this.getEs_coupang());
        productItemDto.setEs_auction(this.getEs_auction());
        productItemDto.setEsm_auction(this.getEsm_auction());
        productItemDto.setEs_gmarket(this.getEs_gmarket());
        productItemDto.setEsm_gmarket(this.getEsm_gmarket());
        productItemDto.setEs_11st(this.getEs_11st());
        productItemDto.setEs_interpark(this.getEs_interpark());
        productItemDto.setEs_storefarm(this.getEs_storefarm());
        productItemDto.setEs_wemarket(this.getEs_wemarket());
        productItemDto.setEs_kakao(this.getEs_kakao());
        productItemDto.setEs_tmon(this.getEs_tmon());
        productItemDto.setEs_ssg(this.getEs_ssg());
        productItemDto.setEs_lotteon(this.getEs_lotteon());
        productItemDto.setEs_melchi(this.getEs_melchi());
        return productItemDto;
    }
}
