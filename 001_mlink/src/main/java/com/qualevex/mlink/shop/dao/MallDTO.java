/*
 * Identifies a shop by shopCd and shopSeq, with an optional additionSeq. There is no no-argument
 * constructor, so every instance comes from one of the two shown.
 */
package com.qualevex.mlink.shop.dao;

public class MallDTO {
    private String shopCd;
    private String shopSeq;
    private String additionSeq;

    /**
     * Leaves additionSeq null, so readers of getAdditionSeq must allow for a null result.
     */
    public MallDTO(String shopCd,String shopSeq){
        this.shopCd=shopCd;
        this.shopSeq=shopSeq;
    }

    public MallDTO(String shopCd,String shopSeq,String additionSeq){
        this.shopCd=shopCd;
        this.shopSeq=shopSeq;
        this.additionSeq=additionSeq;
    }
    public String getShopCd() {
        return shopCd;
    }

    public void setShopCd(String shopCd) {
        this.shopCd = shopCd;
    }

    public String getShopSeq() {
        return shopSeq;
    }

    public void setShopSeq(String shopSeq) {
        this.shopSeq = shopSeq;
    }

    public String getAdditionSeq() {
        return additionSeq;
    }

    public void setAdditionSeq(String additionSeq) {
        this.additionSeq = additionSeq;
    }
}
