/*
 * Holds one record of outbound, return and bundle-shipping settings as plain String properties
 * with no annotations. A binder therefore maps them by the bean names taken from the getters, for
 * example outzipcode from getOutzipcode. The fields fall into three groups by prefix, out, ret and
 * bundle, which are set and read independently. Nothing links a return entry to its outbound entry
 * or checks any value, and every field stays null until its setter runs.
 */
package com.qualevex.mlink.shop.dao;

public class DeliveryAddressDto {
    /**
     * Each of the seven out fields has a matching ret field below. The return group has eight
     * fields, because retdelvcode has no out counterpart.
     */
    private String outcode; //출고지코드
    private String outname; //출고지명
    private String outzipcode;  // 출고지 우편번호
    private String outaddr; //출고지주소
    private String outaddrdtl; //출고지 상세주소
    /**
     * Mobile and landline numbers are separate strings with no format or presence check, so either
     * may be null or empty.
     */
    private String outcel; //출고지휴대폰번호
    private String outtel;//출고지 전화번호

    /**
     * The ret group mirrors the out group field by field, but neither group is copied into or
     * filled from the other by this class.
     */
    private String retcode;//반품지 코드
    private String retname;//반품지명
    private String retdelvcode;//반품지 택배사코드
    private String retzipcode;//반품지우편번호
    private String retaddr;//반품지 주소
    private String retaddrdtl;//반품지 상세주소
    private String retcel;//반품지 휴대폰번호
    private String rettel;//반품지 전화번호

    /**
     * All bundle values, cost and prepay included, are text. A caller doing arithmetic on
     * bundlecost has to parse it first and handle a null or non-numeric value.
     */
    private String bundlecd;//묶음배송 코드
    private String bundletyp;//묶음배송 유형
    private String bundlecost;//묶음배송 비용
    private String bundlecontent;//묶음배송 내용
    private String bundleprepay;//묶음배송 선불 여부

    public String getBundlecd() {
        return bundlecd;
    }

    public void setBundlecd(String bundlecd) {
        this.bundlecd = bundlecd;
    }

    public String getBundletyp() {
        return bundletyp;
    }

    public void setBundletyp(String bundletyp) {
        this.bundletyp = bundletyp;
    }

    public String getBundlecost() {
        return bundlecost;
    }

    public void setBundlecost(String bundlecost) {
        this.bundlecost = bundlecost;
    }

    public String getBundlecontent() {
        return bundlecontent;
    }

    public void setBundlecontent(String bundlecontent) {
        this.bundlecontent = bundlecontent;
    }

    public String getBundleprepay() {
        return bundleprepay;
    }

    public void setBundleprepay(String bundleprepay) {
        this.bundleprepay = bundleprepay;
    }

    public String getOutcode() {
        return outcode;
    }

    public void setOutcode(String outcode) {
        this.outcode = outcode;
    }

    public String getOutname() {
        return outname;
    }

    public void setOutname(String outname) {
        this.outname = outname;
    }

    public String getOutzipcode() {
        return outzipcode;
    }

    public void setOutzipcode(String outzipcode) {
        this.outzipcode = outzipcode;
    }

    public String getOutaddr() {
        return outaddr;
    }

    public void setOutaddr(String outaddr) {
        this.outaddr = outaddr;
    }

    public String getOutaddrdtl() {
        return outaddrdtl;
    }

    public void setOutaddrdtl(String outaddrdtl) {
        this.outaddrdtl = outaddrdtl;
    }

    public String getOutcel() {
        return outcel;
    }

    public void setOutcel(String outcel) {
        this.outcel = outcel;
    }

    public String getOuttel() {
        return outtel;
    }

    public void setOuttel(String outtel) {
        this.outtel = outtel;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getRetname() {
        return retname;
    }

    public void setRetname(String retname) {
        this.retname = retname;
    }

    public String getRetdelvcode() {
        return retdelvcode;
    }

    public void setRetdelvcode(String retdelvcode) {
        this.retdelvcode = retdelvcode;
    }

    public String getRetzipcode() {
        return retzipcode;
    }

    public void setRetzipcode(String retzipcode) {
        this.retzipcode = retzipcode;
    }

    public String getRetaddr() {
        return retaddr;
    }

    public void setRetaddr(String retaddr) {
        this.retaddr = retaddr;
    }

    public String getRetaddrdtl() {
        return retaddrdtl;
    }

    public void setRetaddrdtl(String retaddrdtl) {
        this.retaddrdtl = retaddrdtl;
    }

    public String getRetcel() {
        return retcel;
    }

    public void setRetcel(String retcel) {
        this.retcel = retcel;
    }

    public String getRettel() {
        return rettel;
    }

    public void setRettel(String rettel) {
        this.rettel = rettel;
    }
}
