/*
 * Carries one shop item reference: a shop code, a shop sequence number, and the account id and
 * goods code described in the field comments, through plain getters and setters.
 */
package com.qualevex.mlink.shop.dao;

public class OwnerClanMyItemInfo {
    private String shopcd;
    /**
     * Primitive int, so it defaults to 0 when never set.
     */
    private int shopseq;
    private String shoppingid; // 오너클랜 계정 아이디
    private String company_goods_cd; // 오너클랜 상품 아이디

    public String getShopcd() {
        return shopcd;
    }

    public void setShopcd(String shopcd) {
        this.shopcd = shopcd;
    }

    public int getShopseq() {
        return shopseq;
    }

    public void setShopseq(int shopseq) {
        this.shopseq = shopseq;
    }

    public String getShoppingid() {
        return shoppingid;
    }

    public void setShoppingid(String shoppingid) {
        this.shoppingid = shoppingid;
    }

    /**
     * The accessor keeps the underscore in company_goods_cd, so its name does not follow the camel
     * case of the other accessors.
     */
    public String getCompany_goods_cd() {
        return company_goods_cd;
    }

    public void setCompany_goods_cd(String company_goods_cd) {
        this.company_goods_cd = company_goods_cd;
    }
}
