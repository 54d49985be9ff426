/*
 * Holds one product option (SKU) row as a plain JAXB-bound bean whose fields map one-to-one to XML
 * elements under the root element shopoptprodin. Field access means JAXB reads and writes the
 * private fields directly, so element names follow the field spellings, underscores included, and
 * the getters and setters serve only Java callers. No constructor is declared, so JAXB creates
 * instances through the implicit public no-argument constructor before it fills the fields. Counts
 * and sequence numbers are int and stay 0 when an element is absent, while prices, stock levels,
 * flags and timestamps stay unparsed text that is null when absent.
 */
package com.qualevex.mlink.shop.dao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * No field carries its own element name, so renaming this root or any field changes the XML this
 * class writes and reads.
 */
@XmlRootElement(name = "shopoptprodin")
@XmlAccessorType(XmlAccessType.FIELD)
public class ShopProductOptionDto {
    // 전송 일련번호
    private int sendseq;

    // 전송SKU 일련번호
    private int skuseq;

    // 회사코드
    private int compno;

    // 원상품번호
    private String shopprodno;

    // 쇼핑몰상품SKU
    private String shopprodsku;

    // 쇼핑몰상품명
    private String shopprodsku_nm;

    // 전송상품 일련번호
    private int prodseq;

    // 상품SKU코드
    private String optprodcd;

    // 상품명
    private String optprodnm;

    // 규격적요
    private String optspecdes;

    // 판매수량
    private int optea;

    // 판매가
    private String optsale;

    // 판매금액
    private String optsaleout;

    // 미사용여부
    private String optnotuse;

    // 적정재고수량
    private String optsafestock;

    // 가상재고수량
    private String optvertstock;

    // 추가금액
    private int optaddamt;

    // 삭제여부
    private String optdelyn;

    // 바코드
    private String barcode;

    // 등록일시
    private String insertdt;

    // 등록자
    private String insertid;

    // 수정일시
    private String modifydt;

    // 수정자
    private String modifyid;

    // 상품번호
    private String prodcd;

    // 적정판매가
    private String limit_price;

    // ROW_NUMBER()
    private String row;

    /**
     * None of the accessors validate or convert, so a setter stores exactly what it is given,
     * including null for the String fields.
     */
    public int getSendseq() {
        return sendseq;
    }

    public void setSendseq(int sendseq) {
        this.sendseq = sendseq;
    }

    public int getSkuseq() {
        return skuseq;
    }

    public void setSkuseq(int skuseq) {
        this.skuseq = skuseq;
    }

    public int getCompno() {
        return compno;
    }

    public void setCompno(int compno) {
        this.compno = compno;
    }

    public String getShopprodno() {
        return shopprodno;
    }

    public void setShopprodno(String shopprodno) {
        this.shopprodno = shopprodno;
    }

    public String getShopprodsku() {
        return shopprodsku;
    }

    public void setShopprodsku(String shopprodsku) {
        this.shopprodsku = shopprodsku;
    }

    public String getShopprodsku_nm() {
        return shopprodsku_nm;
    }

    public void setShopprodsku_nm(String shopprodsku_nm) {
        this.shopprodsku_nm = shopprodsku_nm;
    }

    public int getProdseq() {
        return prodseq;
    }

    public void setProdseq(int prodseq) {
        this.prodseq = prodseq;
    }

    public String getOptprodcd() {
        return optprodcd;
    }

    public void setOptprodcd(String optprodcd) {
        this.optprodcd = optprodcd;
    }

    public String getOptprodnm() {
        return optprodnm;
    }

    public void setOptprodnm(String optprodnm) {
        this.optprodnm = optprodnm;
    }

    public String getOptspecdes() {
        return optspecdes;
    }

    public void setOptspecdes(String optspecdes) {
        this.optspecdes = optspecdes;
    }

    /**
     * Because this is an int, a row read from XML without this element reports 0 here, and nothing
     * distinguishes a missing count from a real zero.
     */
    public int getOptea() {
        return optea;
    }

    public void setOptea(int optea) {
        this.optea = optea;
    }

    /**
     * The stored text comes back unparsed, so callers that need arithmetic must parse it
     * themselves and handle null when no value was set.
     */
    public String getOptsale() {
        return optsale;
    }

    public void setOptsale(String optsale) {
        this.optsale = optsale;
    }

    public String getOptsaleout() {
        return optsaleout;
    }

    public void setOptsaleout(String optsaleout) {
        this.optsaleout = optsaleout;
    }

    public String getOptnotuse() {
        return optnotuse;
    }

    public void setOptnotuse(String optnotuse) {
        this.optnotuse = optnotuse;
    }

    public String getOptsafestock() {
        return optsafestock;
    }

    public void setOptsafestock(String optsafestock) {
        this.optsafestock = optsafestock;
    }

    public String getOptvertstock() {
        return optvertstock;
    }

    public void setOptvertstock(String optvertstock) {
        this.optvertstock = optvertstock;
    }

    /**
     * Unlike the sale price fields this amount is an int, so it cannot hold a fractional part or a
     * missing state distinct from 0.
     */
    public int getOptaddamt() {
        return optaddamt;
    }

    public void setOptaddamt(int optaddamt) {
        this.optaddamt = optaddamt;
    }

    public String getOptdelyn() {
        return optdelyn;
    }

    public void setOptdelyn(String optdelyn) {
        this.optdelyn = optdelyn;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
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

    public String getProdcd() {
        return prodcd;
    }

    public void setProdcd(String prodcd) {
        this.prodcd = prodcd;
    }

    public String getLimit_price() {
        return limit_price;
    }

    public void setLimit_price(String limit_price) {
        this.limit_price = limit_price;
    }

    /**
     * The row number is kept as text, so sorting on it without parsing compares strings, and "10"
     * then sorts before "9".
     */
    public String getRow() {
        return row;
    }

    public void setRow(String row) {
        this.row = row;
    }
}
