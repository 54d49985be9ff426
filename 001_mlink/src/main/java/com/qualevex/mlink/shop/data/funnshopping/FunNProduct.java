/*
 * Holds one product record as plain private String fields, with no constructor, accessors or
 * logic, so every value (prices, stock, fees, dates) is text and any parsing or validation happens
 * wherever the fields are filled or read. Images take ten numbered slots and the notice section
 * takes twenty-six numbered title/detail pairs, so a product with more of either has nowhere to
 * put them.
 */
package com.qualevex.mlink.shop.data.funnshopping;

public class FunNProduct {
    private String goodsCode;

    private String goodsTitle;

    private String goodsOption;

    /**
     * goodsImage1 to goodsImage10 are separate fields rather than a list, so code that walks the
     * images must name each slot, and numbering starts at 1.
     */
    private String goodsImage1;

    private String goodsImage2;

    private String goodsImage3;

    private String goodsImage4;

    private String goodsImage5;

    private String goodsImage6;

    private String goodsImage7;

    private String goodsImage8;

    private String goodsImage9;

    private String goodsImage10;

    private String dealerCompany;

    private String dealerClass;

    private String saleChannelType;

    private String saleType;

    private String buyNotice;

    private String goodsTax;

    private String amountLimit;

    /**
     * stock and amountLimit are also text, so an empty string and "0" are different values here,
     * and code that checks for a sold-out product must decide how to treat both.
     */
    private String stock;

    private String priceType;

    /**
     * price, followPrice and marketPrice are Strings, so comparing or summing them needs an
     * explicit numeric conversion; a plain string comparison orders "1000" before "900".
     */
    private String price;

    private String followPrice;

    private String marketPrice;

    private String deliveryMethod;

    private String deliveryFee;

    private String returnDelivery;

    private String oneWayReturnFee;

    private String roundReturnFee;

    private String keyWord;

    private String brand;

    private String placeOfOrigin;

    private String funnCategoryCode;

    private String funnCategory;

    private String gmarketCategory;

    private String stCategory;

    private String interparkCategory;

    private String shopCategory;

    private String goodsContent;
    /*
     필수고시 (상품 정보 제공고시)
     */
    private String goodsNotice_code;
    /**
     * The goodsNotice_TitleN and goodsNotice_detailN fields pair up by their number N, from 1 to
     * 26; filling a title without its matching detail, or the reverse, leaves that pair
     * half-filled.
     */
    private String goodsNotice_Name;
    private String goodsNotice_Title1;
    private String goodsNotice_detail1;
    private String goodsNotice_Title2;
    private String goodsNotice_detail2;
    private String goodsNotice_Title3;
    private String goodsNotice_detail3;
    private String goodsNotice_Title4;
    private String goodsNotice_detail4;
    private String goodsNotice_Title5;
    private String goodsNotice_detail5;
    private String goodsNotice_Title6;
    private String goodsNotice_detail6;
    private String goodsNotice_Title7;
    private String goodsNotice_detail7;
    private String goodsNotice_Title8;
    private String goodsNotice_detail8;
    private String goodsNotice_Title9;
    private String goodsNotice_detail9;
    private String goodsNotice_Title10;
    private String goodsNotice_detail10;
    private String goodsNotice_Title11;
    private String goodsNotice_detail11;
    private String goodsNotice_Title12;
    private String goodsNotice_detail12;
    private String goodsNotice_Title13;
    private String goodsNotice_detail13;
    private String goodsNotice_Title14;
    private String goodsNotice_detail14;
    private String goodsNotice_Title15;
    private String goodsNotice_detail15;
    private String goodsNotice_Title16;
    private String goodsNotice_detail16;
    private String goodsNotice_Title17;
    private String goodsNotice_detail17;
    private String goodsNotice_Title18;
    private String goodsNotice_detail18;
    private String goodsNotice_Title19;
    private String goodsNotice_detail19;
    private String goodsNotice_Title20;
    private String goodsNotice_detail20;
    private String goodsNotice_Title21;
    private String goodsNotice_detail21;
    private String goodsNotice_Title22;
    private String goodsNotice_detail22;
    private String goodsNotice_Title23;
    private String goodsNotice_detail23;
    private String goodsNotice_Title24;
    private String goodsNotice_detail24;
    private String goodsNotice_Title25;
    private String goodsNotice_detail25;
    private String goodsNotice_Title26;
    private String goodsNotice_detail26;

    private String regDate;

    /**
     * UpdateDate starts with a capital letter, unlike regDate, so any binding that maps values by
     * field name must use that exact spelling.
     */
    private String UpdateDate;
}
