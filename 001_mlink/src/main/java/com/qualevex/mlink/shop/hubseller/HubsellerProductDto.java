/*
 * Maps XML product documents to plain Java objects through JAXB annotations; no conversion logic
 * lives in these classes. HubsellerProduct is the goodsList root and holds the repeated goodsInfo
 * entries. Each GoodsInfo nests at most one Options element and one GoodsAttri element.
 * ResponseData is a separate root mapped to a DATA document. A JAXBContext built from these
 * classes does the reading and writing, so the element names here are the whole contract with the
 * XML.
 */
package com.qualevex.mlink.shop.hubseller;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.Getter;
import lombok.Setter;

/**
 * The outer class is only a namespace for the nested mapping classes and has no fields or
 * annotations of its own.
 */
public class HubsellerProductDto {

    @Getter
    @Setter
    @XmlRootElement(name = "goodsList")
    @XmlAccessorType(XmlAccessType.NONE)
    public static class HubsellerProduct {
        /**
         * Each repeated goodsInfo child becomes one list entry in document order; code reading
         * this list should allow for null when no goodsInfo element appears.
         */
        @XmlElement(name = "goodsInfo")
        private List<GoodsInfo> goodsInfo;
    }

    @Getter
    @Setter
    @XmlRootElement(name = "goodsInfo")
    @XmlAccessorType(XmlAccessType.NONE)
    public static class GoodsInfo {
        /**
         * Every scalar value, including prices, quantities, dates and yes/no flags, is kept as raw
         * text with no parsing, so numeric or date conversion and validation fall to the caller;
         * an absent element leaves the field null.
         */
        @XmlElement(name = "use_seller_id")
        private String use_seller_id;
        @XmlElement(name = "prod_tp")
        private String prod_tp;
        @XmlElement(name = "cate_all_cd")
        private String cate_all_cd;
        @XmlElement(name = "cate_all_nm")
        private String cate_all_nm;
        @XmlElement(name = "prod_nm")
        private String prod_nm;
        @XmlElement(name = "ptn_goods_cd")
        private String ptn_goods_cd;
        @XmlElement(name = "prod_abbr")
        private String prod_abbr;
        @XmlElement(name = "site_srch")
        private String site_srch;
        @XmlElement(name = "sale_status")
        private String sale_status;
        @XmlElement(name = "maker_nm")
        private String maker_nm;
        @XmlElement(name = "model_nm")
        private String model_nm;
        @XmlElement(name = "brand_nm")
        private String brand_nm;
        @XmlElement(name = "adult_yn")
        private String adult_yn;
        @XmlElement(name = "sale_area")
        private String sale_area;
        @XmlElement(name = "origin_nm")
        private String origin_nm;
        @XmlElement(name = "origin_dtl_nm")
        private String origin_dtl_nm;
        @XmlElement(name = "origin_dtl2_nm")
        private String origin_dtl2_nm;
        @XmlElement(name = "tax_tp")
        private String tax_tp;
        @XmlElement(name = "dlvy_tp")
        private String dlvy_tp;
        @XmlElement(name = "dlvy_cost")
        private String dlvy_cost;
        @XmlElement(name = "dlvy_qty")
        private String dlvy_qty;
        @XmlElement(name = "import_no")
        private String import_no;
        @XmlElement(name = "safe_cert_tp")
        private String safe_cert_tp;
        @XmlElement(name = "safe_cert_item")
        private String safe_cert_item;
        @XmlElement(name = "safe_cmpy_nm")
        private String safe_cmpy_nm;
        @XmlElement(name = "safe_cert_no")
        private String safe_cert_no;
        @XmlElement(name = "safe_cert_int")
        private String safe_cert_int;
        @XmlElement(name = "safe_cert_dt")
        private String safe_cert_dt;
        @XmlElement(name = "notify_cert_adv_yn")
        private String notify_cert_adv_yn;
        @XmlElement(name = "notify_cert_adv_no")
        private String notify_cert_adv_no;
        @XmlElement(name = "hs_list_price_tp")
        private String hs_list_price_tp;
        @XmlElement(name = "list_price")
        private String list_price;
        @XmlElement(name = "sale_price")
        private String sale_price;
        @XmlElement(name = "org_price")
        private String org_price;
        @XmlElement(name = "qty")
        private String qty;
        @XmlElement(name = "reg_date")
        private String reg_date;
        @XmlElement(name = "mod_date")
        private String mod_date;
        /**
         * A single Options object is bound here, so if several options elements appear, only one
         * of them ends up in this field.
         */
        @XmlElement(name = "options")
        private Options options;
        @XmlElement(name = "img_0")
        private String img_0;
        @XmlElement(name = "img_1")
        private String img_1;
        @XmlElement(name = "img_2")
        private String img_2;
        @XmlElement(name = "img_3")
        private String img_3;
        @XmlElement(name = "img_4")
        private String img_4;
        @XmlElement(name = "img_5")
        private String img_5;
        @XmlElement(name = "img_20")
        private String img_20;
        @XmlElement(name = "dtl_desc")
        private String dtl_desc;
        /**
         * Unmarshalled as a nested object whose fields are reached only through JAXB field access,
         * since GoodsAttri has no accessors.
         */
        @XmlElement(name = "goodsAttri")
        private GoodsAttri goodsAttri;
    }

    /**
     * Holds up to three title/value pairs plus quantity and amount text, all as unparsed strings.
     */
    @Getter
    @Setter
    @XmlRootElement(name = "options")
    @XmlAccessorType(XmlAccessType.NONE)
    public static class Options {
        @XmlElement(name = "opt_title1")
        private String opt_title1;
        /**
         * The bound XML name is exactly opt_valuel1, with the letter before the digit, and it must
         * match the incoming element character for character or the value stays null.
         */
        @XmlElement(name = "opt_valuel1")
        private String opt_valuel1;
        @XmlElement(name = "opt_title2")
        private String opt_title2;
        @XmlElement(name = "opt_valuel2")
        private String opt_valuel2;
        @XmlElement(name = "opt_title3")
        private String opt_title3;
        @XmlElement(name = "opt_valuel3")
        private String opt_valuel3;
        @XmlElement(name = "optQty")
        private String optQty;
        @XmlElement(name = "optAmt")
        private String optAmt;
        @XmlElement(name = "optOrgAmt")
        private String optOrgAmt;
    }

    /**
     * Lacks Lombok annotations, so Java code has no getters or setters for these fields and can
     * read or set them only by reflection or through JAXB itself.
     */
    @XmlRootElement(name = "goodsAttri")
    @XmlAccessorType(XmlAccessType.NONE)
    public static class GoodsAttri {
        @XmlElement(name = "code")
        private String code;
        @XmlElement(name = "a002")
        private String a002;
        @XmlElement(name = "a009")
        private String a009;
        @XmlElement(name = "a054")
        private String a054;
        @XmlElement(name = "a107")
        private String a107;
        @XmlElement(name = "a126")
        private String a126;
        @XmlElement(name = "a127")
        private String a127;
        @XmlElement(name = "a128")
        private String a128;
        @XmlElement(name = "a129")
        private String a129;
        @XmlElement(name = "a130")
        private String a130;
        @XmlElement(name = "a147")
        private String a147;
        @XmlElement(name = "a148")
        private String a148;
        @XmlElement(name = "a149")
        private String a149;
    }

    /**
     * Separate top-level document with root element DATA, unmarshalled independently of goodsList;
     * final and without accessors, so its values are read through JAXB field binding.
     */
    @XmlRootElement(name = "DATA")
    @XmlAccessorType(XmlAccessType.NONE)
    public static final class ResponseData {
        /**
         * Element names are uppercase and case-sensitive, so they must match the incoming DATA
         * children exactly.
         */
        @XmlElement(name = "RET")
        private String RET;
        @XmlElement(name = "MSG")
        private String MSG;
        @XmlElement(name = "FILE")
        private String FILE;
        @XmlElement(name = "FILE_REG_DATE")
        private String FILE_REG_DATE;
        @XmlElement(name = "FILE_END_DATE")
        private String FILE_END_DATE;
    }
}
