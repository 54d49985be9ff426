/*
 * Holds a flat record of String and int properties, each exposed through a plain getter and setter
 * that stores or returns the value without checking or converting it. String properties read as
 * null and int properties as 0 until a setter assigns them. Beyond field access, the class derives
 * one composite key from two properties and renders most properties as text. getKey reads
 * shoppingid and nicknm1, so both should be set before it is called or the key will contain the
 * text null.
 */
package com.qualevex.mlink.shop.dao;

public class ShoppingMallDetailDto {

    /**
     * Each String field here stays null until its setter runs, and the getter hands that null
     * straight back, so callers must be ready for it.
     */
    private String shopseq;
    private String shopnm;
    private String shoppingid;
    private String shopcd;
    private String password;

    private String vendorId;
    private String shopUrl;


    private String shopcompar;

    private String suppstditem;
    private String suppstdrati;

    private String suppcostitem;
    private String suppcostrati;
    private String editauthkey1;
    private String editapikey;

    private String datefrom;

    private String dateto;

    private String nickname;
    private String regcnt;

    private String excessyn;
    private String excesscnt;

    /**
     * Plain text, stored exactly as given, like every other String property in this class.
     */
    private String domeCode;
    private String shopgrp;
    private String cookiekey;
    private String cookies;
    private String dealtrade;
    private String idnum;

    /**
     * Primitive int, so an unset value reads as 0 rather than null. Its bean property name follows
     * the underscore spelling, schedule_prod_del_qty.
     */
    private int schedule_prod_del_qty;


    /**
     * The eight int fields from here through customerqna all default to 0 and accept any int,
     * negatives included, since their setters do no range check.
     */
    private int neworder;
    private int shippedbefore;
    private int cancellationorder;
    private int registerproduct;
    private int onsaleproduct;
    private int closesale;
    private int shopnotice;
    private int customerqna;

    /**
     * Held as one String exactly as passed in; nothing in this class splits, trims or lower-cases
     * it.
     */
    private String forbiddenKeywords;
    /**
     * The upper-case name carries into its accessors, getCODE_DIVISION and setCODE_DIVISION, so
     * JavaBeans introspection reports the property as CODE_DIVISION and any name-based binding
     * must use that spelling.
     */
    private String CODE_DIVISION;

    private String shopProdNo;

    public String getCODE_DIVISION() {
        return CODE_DIVISION;
    }

    public void setCODE_DIVISION(String CODE_DIVISION) {
        this.CODE_DIVISION = CODE_DIVISION;
    }

    public String getForbiddenKeywords() {
        return forbiddenKeywords;
    }

    public void setForbiddenKeywords(String forbiddenKeywords) {
        this.forbiddenKeywords = forbiddenKeywords;
    }

    /**
     * A new field shows up in this output only if it is added to the concatenation by hand.
     */
    @Override
    public String toString() {
        // Fields are printed in a fixed order that ends with the ten declared further down,
        // orderexcel3 through apikey. shopgrp, dealtrade, idnum, schedule_prod_del_qty,
        // forbiddenKeywords and CODE_DIVISION are not part of the string, so their values never
        // appear here. A null String field prints as the word null, and an unset int prints as 0.
        return "ShoppingMallDetailDto [shopseq="
                + shopseq
                + ", shopnm="
                + shopnm
                + ", shoppingid="
                + shoppingid
                + ", shopcd="
                + shopcd
                + ", password="
                + password
                + ", vendorId="
                + vendorId
                + ", shopUrl="
                + shopUrl
                + ", shopcompar="
                + shopcompar
                + ", suppstditem="
                + suppstditem
                + ", suppstdrati="
                + suppstdrati
                + ", suppcostitem="
                + suppcostitem
                + ", suppcostrati="
                + suppcostrati
                + ", editauthkey1="
                + editauthkey1
                + ", editapikey="
                + editapikey
                + ", datefrom="
                + datefrom
                + ", dateto="
                + dateto
                + ", nickname="
                + nickname
                + ", regcnt="
                + regcnt
                + ", excessyn="
                + excessyn
                + ", excesscnt="
                + excesscnt
                + ", domeCode="
                + domeCode
                + ", cookiekey="
                + cookiekey
                + ", cookies="
                + cookies
                + ", neworder="
                + neworder
                + ", shippedbefore="
                + shippedbefore
                + ", cancellationorder="
                + cancellationorder
                + ", registerproduct="
                + registerproduct
                + ", onsaleproduct="
                + onsaleproduct
                + ", closesale="
                + closesale
                + ", shopnotice="
                + shopnotice
                + ", customerqna="
                + customerqna
                + ", shopProdNo="
                + shopProdNo
                + ", orderexcel3="
                + orderexcel3
                + ", orderexcel2="
                + orderexcel2
                + ", orderexcel1="
                + orderexcel1
                + ", nicknm2="
                + nicknm2
                + ", nicknm1="
                + nicknm1
                + ", dealtread="
                + dealtread
                + ", compno="
                + compno
                + ", authkey2="
                + authkey2
                + ", authkey1="
                + authkey1
                + ", apikey="
                + apikey
                + "]";
    }

    /**
     * Because the getter keeps the underscore form, bean tools see the property as
     * schedule_prod_del_qty, matching the field name.
     */
    public int getSchedule_prod_del_qty() {
        return schedule_prod_del_qty;
    }

    public void setSchedule_prod_del_qty(int schedule_prod_del_qty) {
        this.schedule_prod_del_qty = schedule_prod_del_qty;
    }

    public String getDealtrade() {
        return dealtrade;
    }

    /**
     * Writes only dealtrade; the similarly named dealtread further down is a separate field with
     * its own accessors.
     */
    public void setDealtrade(String dealtrade) {
        this.dealtrade = dealtrade;
    }

    public String getIdnum() {
        return idnum;
    }

    public void setIdnum(String idnum) {
        this.idnum = idnum;
    }

    public String getDomeCode() {
        return domeCode;
    }

    public void setDomeCode(String domeCode) {
        this.domeCode = domeCode;
    }

    /**
     * Joins the results of getShoppingid and getNicknm1 with nothing between them. For example,
     * shoppingid "abc" with nicknm1 "x" gives "abcx", and "ab" with "cx" gives the same "abcx".
     * String.format writes a null argument as the text null, so an unset nicknm1 yields "abcnull"
     * instead of throwing.
     */
    public String getKey() {
        return String.format("%s%s", getShoppingid(), getNicknm1());
    }

    /**
     * Not printed by toString, unlike its neighbours cookiekey and cookies.
     */
    public String getShopgrp() {
        return shopgrp;
    }

    public void setShopgrp(String shopgrp) {
        this.shopgrp = shopgrp;
    }

    public String getCookiekey() {
        return cookiekey;
    }

    public void setCookiekey(String cookiekey) {
        this.cookiekey = cookiekey;
    }

    public String getCookies() {
        return cookies;
    }

    public void setCookies(String cookies) {
        this.cookies = cookies;
    }

    public String getDatefrom() {
        return datefrom;
    }

    public void setDatefrom(String datefrom) {
        this.datefrom = datefrom;
    }

    public String getDateto() {
        return dateto;
    }

    public void setDateto(String dateto) {
        this.dateto = dateto;
    }

    public String getEditauthkey1() {
        return editauthkey1;
    }

    public void setEditauthkey1(String editauthkey1) {
        this.editauthkey1 = editauthkey1;
    }

    public String getEditapikey() {
        return editapikey;
    }

    public void setEditapikey(String editapikey) {
        this.editapikey = editapikey;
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

    public String getSuppcostitem() {
        return suppcostitem;
    }

    public void setSuppcostitem(String suppcostitem) {
        this.suppcostitem = suppcostitem;
    }

    public String getSuppcostrati() {
        return suppcostrati;
    }

    public void setSuppcostrati(String suppcostrati) {
        this.suppcostrati = suppcostrati;
    }

    public String getShopcompar() {
        return shopcompar;
    }

    public void setShopcompar(String shopcompar) {
        this.shopcompar = shopcompar;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public String getShopProdNo() {
        return shopProdNo;
    }

    /**
     * Stored as a String, so values such as leading zeros are kept exactly as given.
     */
    public void setShopProdNo(String shopProdNo) {
        this.shopProdNo = shopProdNo;
    }


    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }


    /**
     * These ten fields are declared after the methods but behave like those at the top. toString
     * prints all of them, getKey reads nicknm1, and each starts as null.
     */
    private String orderexcel3;
    private String orderexcel2;
    private String orderexcel1;
    private String nicknm2;
    /**
     * Second half of the value built by getKey, so setting a different nicknm1 changes that key.
     */
    private String nicknm1;
    /**
     * Independent of dealtrade above: setting one leaves the other untouched, and only this field
     * is printed by toString.
     */
    private String dealtread;
    private String compno;
    private String authkey2;
    private String authkey1;
    private String apikey;

    public String getOrderexcel3() {
        return orderexcel3;
    }

    public void setOrderexcel3(String orderexcel3) {
        this.orderexcel3 = orderexcel3;
    }

    public String getOrderexcel2() {
        return orderexcel2;
    }

    public void setOrderexcel2(String orderexcel2) {
        this.orderexcel2 = orderexcel2;
    }

    public String getOrderexcel1() {
        return orderexcel1;
    }

    public void setOrderexcel1(String orderexcel1) {
        this.orderexcel1 = orderexcel1;
    }

    public String getNicknm2() {
        return nicknm2;
    }

    public void setNicknm2(String nicknm2) {
        this.nicknm2 = nicknm2;
    }

    public String getNicknm1() {
        return nicknm1;
    }

    /**
     * Also changes what getKey returns afterwards, because getKey reads this field through
     * getNicknm1.
     */
    public void setNicknm1(String nicknm1) {
        this.nicknm1 = nicknm1;
    }

    public String getDealtread() {
        return dealtread;
    }

    public void setDealtread(String dealtread) {
        this.dealtread = dealtread;
    }

    public String getCompno() {
        return compno;
    }

    public void setCompno(String compno) {
        this.compno = compno;
    }

    public String getAuthkey2() {
        return authkey2;
    }

    public void setAuthkey2(String authkey2) {
        this.authkey2 = authkey2;
    }

    public String getAuthkey1() {
        return authkey1;
    }

    public void setAuthkey1(String authkey1) {
        this.authkey1 = authkey1;
    }

    public String getApikey() {
        return apikey;
    }

    public void setApikey(String apikey) {
        this.apikey = apikey;
    }


    /**
     * A separate field from nicknm1 and nicknm2. getKey uses nicknm1, not this one.
     */
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Kept as a String rather than a number, so any arithmetic on it would need the caller to
     * parse it first.
     */
    public String getRegcnt() {
        return regcnt;
    }

    public void setRegcnt(String regcnt) {
        this.regcnt = regcnt;
    }


    public String getExcessyn() {
        return excessyn;
    }

    public void setExcessyn(String excessyn) {
        this.excessyn = excessyn;
    }

    /**
     * A String like regcnt, so an empty or non-numeric value is accepted without complaint.
     */
    public String getExcesscnt() {
        return excesscnt;
    }

    public void setExcesscnt(String excesscnt) {
        this.excesscnt = excesscnt;
    }


    public String getShopnm() {
        return shopnm;
    }

    public void setShopnm(String shopnm) {
        this.shopnm = shopnm;
    }

    public String getShopseq() {
        return shopseq;
    }

    public void setShopseq(String shopseq) {
        this.shopseq = shopseq;
    }

    /**
     * First half of getKey's result; a null here appears in the key as the text null.
     */
    public String getShoppingid() {
        return shoppingid;
    }

    public void setShoppingid(String shoppingid) {
        this.shoppingid = shoppingid;
    }

    public String getShopcd() {
        return shopcd;
    }

    public void setShopcd(String shopcd) {
        this.shopcd = shopcd;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Returns 0 when setNeworder was never called, because the field is a primitive.
     */
    public int getNeworder() {
        return neworder;
    }

    public void setNeworder(int neworder) {
        this.neworder = neworder;
    }

    public int getShippedbefore() {
        return shippedbefore;
    }

    public void setShippedbefore(int shippedbefore) {
        this.shippedbefore = shippedbefore;
    }

    public int getCancellationorder() {
        return cancellationorder;
    }

    public void setCancellationorder(int cancellationorder) {
        this.cancellationorder = cancellationorder;
    }

    public int getRegisterproduct() {
        return registerproduct;
    }

    public void setRegisterproduct(int registerproduct) {
        this.registerproduct = registerproduct;
    }

    public int getOnsaleproduct() {
        return onsaleproduct;
    }

    public void setOnsaleproduct(int onsaleproduct) {
        this.onsaleproduct = onsaleproduct;
    }

    public int getClosesale() {
        return closesale;
    }

    public void setClosesale(int closesale) {
        this.closesale = closesale;
    }

    public int getShopnotice() {
        return shopnotice;
    }

    public void setShopnotice(int shopnotice) {
        this.shopnotice = shopnotice;
    }

    public int getCustomerqna() {
        return customerqna;
    }

    /**
     * Last of the int counters. Like the others it overwrites the previous value rather than
     * adding to it.
     */
    public void setCustomerqna(int customerqna) {
        this.customerqna = customerqna;
    }


}
