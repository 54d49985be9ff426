/*
 * Groups plain data holders for order data: a Request with search, status-update and claim fields,
 * a Response for one order, and shapes for its delivery, order info, goods, gift, claim and
 * exchange parts, plus small info and code records. None has methods or constructors, and every
 * field is package-private, so only code in this package can read or set them directly.
 */
package com.qualevex.mlink.shop.data.godomall;

import java.net.URL;

public class GodomallOrderDto {


    /**
     * One object carries three groups of inputs: listing filters, the identifiers and invoice data
     * for a status change, and cancel or refund details. Nothing here ties a group to a particular
     * command, so the groups a caller does not fill stay null.
     */
    public static class Request {
        String dateType;
        String startDate;
        String endDate;
        String orderNo;
        String orderStatus;
        String orderChannel;
        String searchType;
        String searchKeyword;
        String sort;
        /**
         * Typed as java.net.URL, unlike the nested Data_url class below, which holds order fields
         * rather than an address.
         */
        URL data_url;


        String sno;
        String invoiceNo;
        /**
         * Integer here, while AddGoodsData and OrderGoodsData keep invoiceCompanySno as a String,
         * so moving the value between them needs a conversion.
         */
        Integer invoiceCompanySno;

        String cancelCnt;
        String handleReason;
        String refundMethod;
        String handleDetailReason;
        String refundBankName;
        String refundAccountNumber;
        String refundDepositor;

        public static class Data_url{
            /**
             * orderNo is an Integer in this class but a String in Request, so a value beyond the
             * int range or with non-digit characters cannot be held here.
             */
            Integer orderNo;
            String sno;
            String orderStatus;
            String invoiceNo;
            Integer invoiceCompanySno;
        }

    }

    /**
     * Nested parts such as orderDeliveryData, orderGoodsData and statusData are single Strings
     * here, not the structured classes declared below, so mapping into those classes requires
     * parsing the text.
     */
    public static class Response {
        String orderNo;
        String memNo;
        String orderStatus;
        String orderGoodsNm;
        String orderGoodsCnt;
        String totalGoodsPrice;
        String totalDeliveryCharge;
        String orderDate;
        String addField;
        String multiShippingFl;
        String bankName;
        String accountNumber;
        String depositor;
        String memId;
        String memGroupNm;
        String orderDeliveryData;
        String orderInfoData;
        String addGoodsData;
        String giftData;
        String orderGoodsData;
        String orderConsultData;
        String code;
        String msg;
        String statusData;
    }

    /**
     * Charges and flags are all Strings; this class does no numeric or boolean checking.
     */
    public static class OrderDeliveryData{
        String sno;
        String orderInfoSno;
        String scmNo;
        String scmAdjustNo;
        String scmAdjustAfterNo;
        String deliveryCharge;
        String deliveryPolicyCharge;
        String deliveryAreaCharge;
        String deliveryFixFl;
        String deliveryCollectFl;
        String deliveryCollectPrice;
        String deliveryWholeFreePrice;
    }

    public static class OrderInfoData{
        String sno;
        String orderInfoCd;
        String orderName;
        String orderEmail;
        String orderPhone;
        String orderCellPhone;
        String orderZipcode;
        String orderZonecode;
        String orderAddress;
        String orderAddressSub;
        String receiverName;
        String receiverPhone;
        String receiverCellPhone;
        String receiverZipcode;
        String receiverZonecode;
        String receiverAddress;
        String receiverAddressSub;
        String orderMemo;
        String receiverUseSafeNumberFl;
        String receiverSafeNumberDt;
        String receiverSafeNumber;
    }

    /**
     * Matches OrderGoodsData field for field, except that addGoodsNo and parentGoodsNo replace
     * goodsNo. It lacks code, msg, commission, the discount and mileage amounts, the eight Fl
     * flags and optionSno.
     */
    public static class AddGoodsData{
        String sno;
        String orderNo;
        String apiOrderGoodsNo;
        String orderCd;
        String orderGroupCd;
        String orderStatus;
        String orderDeliverySno;
        String invoiceCompany;
        String invoiceCompanySno;
        String invoiceNo;
        String scmNo;
        String addGoodsNo;
        String parentGoodsNo;
        String goodsCd;
        String listImageData;
        String goodsModelNo;
        String goodsNm;
        String goodsCnt;
        String goodsPrice;
        String addGoodsPrice;
        String optionPrice;
        String optionTextPrice;
        String fixedPrice;
        String costPrice;
        String optionInfo;
        String optionTextInfo;
        String cancelDt;
        String invoiceDt;
        String deliveryDt;
        String deliveryCompleteDt;
        String finishDt;
        String enuri;
        /**
         * ClaimData is declared separately with its own fields; this String is not bound to it by
         * type.
         */
        String claimData;
    }

    public static class GiftData{
        String sno;
        String presentTitle;
        String giftNo;
        String giftCd;
        String giftNm;
        String giftCnt;

    }

    public static class OrderGoodsData{
        String sno;
        String orderNo;
        String apiOrderGoodsNo;
        String orderCd;
        String orderGroupCd;
        String orderStatus;
        String orderDeliverySno;
        String invoiceCompany;
        String invoiceCompanySno;
        String invoiceNo;
        String scmNo;
        String goodsNo;
        String goodsCd;
        String listImageData;
        String goodsModelNo;
        String goodsNm;
        String goodsCnt;
        String goodsPrice;
        String addGoodsPrice;
        String optionPrice;
        String optionTextPrice;
        String fixedPrice;
        String costPrice;
        String optionInfo;
        String optionTextInfo;
        String cancelDt;
        String invoiceDt;
        String deliveryDt;
        String deliveryCompleteDt;
        String finishDt;
        String enuri;
        String claimData;
        /**
         * code and msg appear here as well as in Response, making this the only goods holder with
         * its own result fields.
         */
        String code;
        String msg;
        String commission;
        String goodsDcPrice;
        String memberDcPrice;
        String memberOverlapDcPrice;
        String couponGoodsDcPrice;
        String goodsMileage;
        String memberMileage;
        String couponGoodsMileage;
        String minusDepositFl;
        String minusRestoreDepositFl;
        String minusMileageFl;
        String minusRestoreMileageFl;
        String plusMileageFl;
        String plusRestoreMileageFl;
        String minusStockFl;
        String minusRestoreStockFl;
        String optionSno;
    }

    public static class ClaimData{
        String beforeStatus;
        String handleMode;
        String handleCompleteFl;
        String handleReason;
        String handleDetailReason;
        String handleDt;
        String refundPrice;
        String refundUseDeposit;
        String refundUseMileage;
        String refundDeliveryCharge;
        String refundCharge;
        /**
         * A String, not an ExchangeInfoData instance, so the link between the two is not enforced
         * by type.
         */
        String exchangeInfoData;
    }

    public static class ExchangeInfoData{
        String ehDifferencePrice;
        String ehCancelDeliveryPrice;
        String ehAddDeliveryPrice;
        String ehRefundMethod;
        String ehRefundName;
        String ehRefundBankName;
        String ehRefundBankAccountNumber;
        String ehSettleName;
        String ehSettleBankAccountInfo;
        String ehEnuri;
        String sno;
        String orderNo;
        String requestMemo;
        String consultMemo;
        String regDt;
        String modDt;
    }


    public static class DeliveryResponse{
        String sno;
        String scmNo;
        String method;
        String description;
        String collectFl;
        String fixFl;


    }


    /**
     * DeliveryInfoResponse, RefundInfoResponse and ExchangeInfoResponse declare the same three
     * fields under separate types. A value of one cannot be passed where another is expected
     * without copying.
     */
    public static class DeliveryInfoResponse {
        String informCd;
        String informNm;
        String content;
    }

    public static class RefundInfoResponse {
        String informCd;
        String informNm;
        String content;
    }

    public static class ExchangeInfoResponse {
        String informCd;
        String informNm;
        String content;
    }

    /**
     * Holds one item code paired with its name.
     */
    public static class ClaimCodeResponse {
        String itemCd;
        String itemNm;
    }




}
