/*
 * Registers a batch of products on a marketplace seller portal by driving its web endpoints with
 * the session cookies from one login. excute walks the product list and, for each product, checks
 * cancellation, forbidden keywords and duplicates, then prepares images, builds the payload with
 * makeProductJson, runs a pre-check, submits, and posts the detail HTML. Progress and per-product
 * results are written through WorkMngDao as it goes. makeProductJson fills one LgecScmProduct
 * through a chain of setting methods whose order matters, since later steps read fields set by
 * earlier ones. It then serializes that record and its companion lists into named JSON strings
 * with the shared Jackson mapper, which excute configures first.
 */
package com.qualevex.mlink.shop.data.gsshop;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.ImageUpload.ImageTransformParams;
import com.qualevex.mlink.shop.ImageUpload.UnifiedUploadManager;
import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.MarketPriceCalc;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductGsShopAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDao;
import com.qualevex.mlink.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDto;
import com.qualevex.mlink.shop.dao.WorkmgrlogDao;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.http.client.utils.URIBuilder;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Implements IProduct for one marketplace; excute is the only overridden method that does work.
 * The three instance fields are shared by all methods. jsonParser reads the portal's JSON replies,
 * is supplies the login cookies, and mapper both writes the private payload classes as JSON and
 * parses image-upload replies. Because mapper is only configured inside excute, every
 * serialization relies on excute having run first.
 */
public class GsShopProductRegService implements IProduct {

    /**
     * Payload for the main product record, sent as the lgecScmProduct form field to both the
     * pre-check and the registration request, with Jackson reading its fields directly. Fields
     * with an empty-string default are always written. Fields left null, such as class4 when the
     * category code has seven characters, are dropped because the mapper uses NON_NULL inclusion.
     * int fields are always written, as 0 when unset.
     */
    @Data
    @JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
    private class LgecScmProduct {
        private String taxPaperFlag ="Y";
        private String fixShipFlag ="N";
        private String fixShipPrdid = "";
        private String fixShipAmt = "0";
        private String consignDeFlag = "N";
        private String consignReFlag = "N";
        private String dtctCd ="";
        private String fixShipCntr;
        private String fixRetCntr;
        private String suppCode;
        private String suppGoodsCode;
        private String line1Class = "";
        private String line2Class = "";
        private String line3Class = "";
        private String class1;
        private String class2;
        private String class3;
        private String class4;
        private String classCd;
        private String goodsName;
        private String cgInfo1 = "";
        private String nativeCountry;
        private String factoryName;
        private String factoryBizno = "";
        private String lastCost = "";
        private String khsPrice;
        private String mdId;
        private String sufficientCnt ="";
        private String slideGubun ="";
        private String sectid = "";
        private String imgFile1= "";
        private String imgFile2= "";
        private String imgFile3= "";
        private String imgFile4= "";
        private String imgFile5= "";
        private String imgFile6= "";
        private String imgFile7= "";
        private String imgFile8= "";
        private String expReqDate= "";
        private String goodsCode= "";
        private String insFlag= "";
        private String sendFlag= "";
        private String sectDispFlag= "";
        private String enterId= "";
        private String enterDate= "";
        private String goodsDesc;
        private String cgInfo2= "";
        private String cgInfo3= "";
        private String cgInfo4= "";
        private String taxType;
        private String deliveryType;
        private String collectType;
        private String shipCode= "";
        private String settleInfo= "01";
        private String carrierMethod;
        private String width= "";
        private String length= "";
        private String height= "";
        private String feeType= "01";
        private String feeAmt;
        private String descImg1= "";
        private String descImg2= "";
        private String descImg3= "";
        private String descImg4= "";
        private String descImg5= "";
        private String descImg6= "";
        private String descImg7= "";
        private String descImg8= "";
        private String descImg9= "";
        private String descImg10= "";
        private String expSectid1;
        private String expSectid2= "";
        private String expSectid3= "";
        private String expSectid4= "";
        private String expSectid5= "";
        private String expSectid6= "";
        private String expSectid7= "";
        private String expSectid8= "";
        private String expSectid9= "";
        private String gift= "";
        private String qaRemiReq= "";
        private String purchaseType= "03";
        private String ordQty= "";
        private String prodType;
        private String ordPattern= "";
        private String jucklibFlag= "";
        private String juklibType= "";
        private String juklibClass= "";
        private String muijaType= "";
        private String muijaInstallMm= "";
        private String juklibClassExternal= "";
        private String atpFlag= "N";
        private String ecAddPoint= "";
        private String insPath= "";
        private String ecPrdName1= "";
        private String ecPrdName2;
        private String ecPrdName3= "";
        private String oahuPmoName= "";
        private String suppGoodsName= "";
        private String exbType;
        private String attrTitleCd1= "";
        private String attrTitleCd2= "";
        private String attrTitleCd3= "";
        private String attrTitleCd4= "";
        private String imgFileGift1= "";
        private String imgFileGift2= "";
        private String styleChkFlg= "";
        private String mdNotifyText= "";
        private String chargeFlag;
        private String descType= "";
        private String suppModelCode;
        private String brandId;
        private String brandName;
        private String openNotFlag= "";
        private String clsfyDate= "";
        private String clsfyStatus= "";
        private String clsfyCmmnt= "";
        private String regFlag="";
        private String subsuppCd= "";
        private String reserveSaleYn= "";
        private String orderMakeYn= "false";
        private String ecstdDay= "";
        private String subDesc= "";
        private String codeChk= "";
        private String prdAuth= "";
        private String gatherType= "";
        private String afterShipYn= "";
        private String shipPrice;
        private String shipPriceExemptionYN;
        /**
         * Primitive, so it is always serialized; DelvierySetting copies the exemption threshold
         * into it straight from the addition settings.
         */
        private int shipPriceExemptionPrice;
        private String attrTitle1;
        private String attrTitle2;
        private String attrTitle3;
        private String attrTitle4;
        private String attrMngYn= "Y";
        private String giftType= "";
        private String shipLimitAmt= "";
        private String subPackFlag= "";
        private String rtnFlag;
        private String rtnTime= "";
        private String rtnCharge;
        private String rtnShipPrdid;
        /**
         * DelvierySetting fills this with the return fee divided by 100 using integer division;
         * chgQty below is filled the same way from the exchange fee.
         */
        private int rtnQty;
        private int chgQty;
        private String scYnFlag;
        private String scYnFlag2;
        private String scNum;
        private String scGubun;
        private String scOrg;
        private String scModel;
        private String scDate;
        private String scFile;
        private String scFileName;
        private String scFileDescYn;
        private String scEnd;
        private String ifYn="";
        private String adultChkYn;
        private String chargePlusFlag= "";
        private String returnDesc= "";
        private String shipLimitAmtFlag= "";
        private String shipLimitYn= "";
        private String prodDate= "";
        private String searchKey1= "";
        private String tmpString= "";
        private String computedFee;
        private String bookChkYnFlag;
        private String requestMemo= "";
        private String reserveStartDate= "";
        private String reserveEndDate= "";
        private String reserveShipDate= "";
        private String reserveShipEndDate= "";
        private String orderMakeTerm;
        private String orderMakeType;
        private String orderMakeDesc;
        private String orderMakeReqRsn;
        private String shipCondTxt= "";
        private String isCallBS= "";
        private String settleInfoUpdate= "";
        private String isInterfaceBS= "";
        private String cvsRetFlg;
        private String prefMedia;
        private String media;
        private String dmOrdQty= "";
        private String orderAloneLimit= "N";
        private String sizeCd= "";
        private String weightUnit;
        private String weight;
        private String softFlag= "";
        private String barcode= "";
        private String seqSectid;
        private String suppNotifyText;
        private String smsKind= "";
        private String smsType= "";
        private String packShipFlag;
        private String lengthUnit;
        private String quantity= "";
        private String quantityUnit;
        private String prdAddCmposCntnt= "";
        private String addCmposPkgCnt= "";
        private String addCmposMnfcCoNm= "";
        private String addCmposOrgpNm= "";
        private String prdAddPkgYn= "N";
        private String orgprdPkgCnt;
        private String repMdUserId;
        private String subRepMdUserId= "";
        private String mobileCpnAuroRfnSupFlg= "N";
        private String autoRfnRt= "";
        private String validTermGbn= "";
        private String validTermDdcnt= "";
        private String validDtm= "";
        private String validEndTime= "";
        private String instlCostYn= "";
        private String dpatOpVal= "";
        private String gshsPickYn= "N";
        private String llcGshsPickYn= "N";
        private String dpatMargnSeq= "";
        private String orgpCd= "";
        private String forgnDlvPsblYn= "N";
        private String forgnDlvWeihtVal= "";
        private String stdRelsDt;
        private String thedayRels;
        private String dirdlvMngAgncyYn= "N";
        private String bundlDlvPsblQty= "";
        private String forgnDirprhYn= "";
        private String prdRelsCntryVal= "";
        private String shipOverRsn= "";
        private String shipRtnOverRsn= "";
        private String clerncSign= "";
        private String chanlCd;
        private String imgFile12= "";
        private String addDesc= "";
        private String jejuDlvPsblYn;
        private String jejuChrDlvYn;
        private String jejuChrDlvcCd;
        private String jejuExchRtpChrYn;
        private String jejuRtpDlvcCd;
        private int jejuRtpOnewyRndtrpCd;
        private int jejuExchOnewyRndtrpCd;
        private String jejuChrDlvcAmt;
        private String jejuRtpAmt;
        private String jejuExchAmt;
        private String ilndChrDlvcAmt;
        private String ilndRtpAmt;
        private String ilndExchAmt;
        private String ilndDlvPsblYn;
        private String ilndChrDlvYn;
        private String ilndChrDlvcCd;
        private String ilndExchRtpChrYn;
        private String ilndRtpDlvcCd;
        private int ilndRtpOnewyRndtrpCd;
        private int ilndExchOnewyRndtrpCd;
        private String dd3InDlvNoadmtRegonYn= "";
        private String addModelNo= "";
        private String hcTermCd= "";
        private String paraImPrdYn;
        private String apntDtDlvYn= "N";
        private String apntDtDlvTyp= "default";
        private String withClsChkSuccYn= "Y";
        private String advrCnsdrMandVal= "0";
        private String ocrLinkNo= "";
        private String seasnYear= "";
        private String seasnGbnCd= "";
        /**
         * These four Y defaults and the chgCharge default never reach the request unchanged,
         * because DelvierySetting overwrites all five from the addition settings on every call.
         */
        private String jejuRtpAmtYn = "Y";
        private String jejuExchAmtYn = "Y";
        private String ilndRtpAmtYn = "Y";
        private String ilndExchAmtYn = "Y";
        private String chgCharge = "Y";
    }

    /**
     * One option row of the lgecScmPrditm list. optionSetting builds one per kept option, or a
     * single row for a single-item product. Description fields it does not fill default to "None",
     * and supPrdAttrOptList starts empty so it serializes as an empty JSON array.
     */
    @Data
    @JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
    private class LgecScmPrditm {
        private String type = "I";
        private String prdid = "";
        private String rowId = "";
        private String attrTitleCd1;
        private String attrTitleCd2;
        private String attrTitleCd3;
        private String attrTitleCd4;
        private String exbType;
        private String styleType = "G";
        private String suppCode;
        private String suppGoodsCode;
        private String color = "None";
        private String goodsSize = "None";
        private String style = "None";
        private String freeGift = "None";
        private String ordQty;
        private String atpQty;
        private String dmOrdQty = "";
        private String inactiveDate = "";
        private String prditmid = "";
        private String variantsCode = "";
        private String settleInfo = "01";
        private String colorDesc;
        private String sizeDesc;
        private String styleDesc;
        private String freeGiftDesc;
        private String imsiFlag = "";
        private String mdId = "";
        private String brandId = "";
        private String prefMedia = "";
        private String colorArs = "";
        private String sizeArs = "";
        private String styleArs = "";
        private String freeGiftArs = "";
        private String saleCloseTxt = "";
        private String suppModelCode = "";
        private String exposSeq;
        private String suppPrditmid;
        private String optGrpCdChgYn = "N";
        private List<Object> supPrdAttrOptList = new ArrayList<>();
    }

    /**
     * One notice item of the lgecScmPrdGov list, built by createLgecScmPrdGov from the portal's
     * item list. The three group-code fields keep their "43" defaults whichever group
     * lgecScmPrdGovSetting selected, since nothing sets them. errYn and noteCntnt stay null, and
     * so are left out of the JSON, unless the portal supplied a note.
     */
    @Data
    @JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
    private class LgecScmPrdGov {
        private String suppCode;
        private String suppGoodsCode;
        private String exposSeq;
        private String govPublsPrdGrpCd = "43";
        private String chgGovPublsPrdGrpCd = "43";
        private String oldGovPublsPrdGrpCd = "43";
        private String govPublsItmNm;
        private String noteCntnt;
        private String lineType = "G";
        private String type = "I";
        private String govPublsItmCd;
        private String govPublsItmCntnt;
        private String prdExplnGbnCd = "G";
        private String compGbnCd;
        private String exposyn = "1";
        private String mandYn = "Y";
        private String media = "EC";
        private String mdId;
        private String prdClass;
        private String errYn;
    }

    /**
     * After-sales payload carrying two product id fields, prdId and prdid; gsScmPrdAsInfoSetting
     * sets both to an empty string so both are serialized.
     */
    @Data
    @JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
    private class GsScmPrdAsInfo {
        private String prdId;
        private String prdid;
        private String suppCode;
        private String suppGoodsCode;
        private String asInfo;
        private String settleInfo;
        private String mdId;
        private String brandId;
    }

    /**
     * Additional-information payload; gsScmAddInfoSetting fills every field with a fixed value
     * except the supplier, goods code, MD id and brand id.
     */
    @Data
    @JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
    private class GsScmAddInfo {
        private String prdid;
        private String suppCode;
        private String suppGoodsCode;
        private String mobileStation;
        private String mobileName;
        private String mobilePrc;
        private String appUrl;
        private String freeYn;
        private String appYn;
        private String svcYn;
        private String cardYn;
        private String settleInfo;
        private String mdId;
        private String brandId;
        private String jobFlag;
    }

    /**
     * One attribute entry of the gsScmPrdUdas list; udaId is an int, and goodsCode and regType
     * keep their defaults.
     */
    @Data
    @JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
    private class GsScmPrdUdas {
        private String suppCode;
        private String suppGoodsCode;
        private String goodsCode = "";
        private int udaId;
        private String udaValue;
        private String regType = "I";
    }

    /**
     * Required-document entry sent in regDeAttFileInfo. regDeAttFileInfoSetting creates three of
     * these that differ only in document number and name, and none carries file data.
     */
    @Data
    @JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
    private class RegDeAttFileInfo {
        private String supPrdNeedDocNo;
        private String docNm;
        private String issueOrgNm = "관련 인증기관";
        private String noteCntnt;
        private String prdClsCd;
        private String chanlCd = "P";
        private String supCd = "";
        private String supPrdCd = "";
        private String postAcpYn = "0";
        private String crpdNoYn = "1";
        private String brandCd = "";
        private String statusCd = "";
        private String count = "";
        private String prdCd = "";
        private String oldSupPrdCd = "";
        private String atachFileSize = "";
        private String uploadFileNm = "";
        private String atachFileNm = "";
        private String atachFilePathNm = "";
        private String maxSeq = "0";
        private String fileCnt = "";
        private String chgYn = "";
        private String paiNeedDocRsltNo = "";
        private String cnsdrEntValYn = "";
        private String cnsdrEntValNm = "";
    }

    /**
     * Import-document entry whose values all come from field defaults; makeProductJson sends a
     * list holding one default instance.
     */
    @Data
    @JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
    private class RegPiAttFileInfo {
        private String supPrdNeedDocNo = "101";
        private String docNm = "수입면장";
        private String issueOrgNm = "관세청";
        private String noteCntnt = "갑지, 을지";
        private String supCd = "";
        private String supPrdCd = "";
        private String postAcpYn = "0";
        private String crpdNoYn = "0";
        private String brandCd = "";
        private String statusCd = "";
        private String count = "";
        private String prdCd = "";
        private String oldSupPrdCd = "";
        private String atachFileSize = "";
        private String uploadFileNm = "";
        private String atachFileNm = "";
        private String atachFilePathNm = "";
        private String maxSeq = "0";
        private String fileCnt = "";
        private String chgYn = "";
        private String paiNeedDoregPiAttFileInfo = "";
        private String cRsltNo = "";
        private String cnsdrEntValYn = "";
        private String cnsdrEntValNm = "";
    }

    /**
     * Gson parser reused by the pre-check, the registration request and the notice lookup to read
     * JSON replies.
     */
    JsonParser jsonParser = new JsonParser();

    /**
     * Anonymous implementation with an empty body, so the loginCookie call in excute runs the
     * interface's own default method.
     */
    IShopCommonLogin is = new IShopCommonLogin() {
    };

    /**
     * Shared Jackson mapper. At the start of each run, excute sets field visibility, disables
     * failure on empty beans and sets NON_NULL inclusion on it. makeProductJson serializes with it
     * and imageSetting parses upload replies with it.
     */
    ObjectMapper mapper = new ObjectMapper();

    /**
     * Runs one registration batch from a send DTO that supplies the account, the product list, the
     * work record and the addition settings. Each product's outcome goes into its WorkMngDetailDto
     * and into its own result fields. The master status ends as W06 unless a product failure left
     * it at -1 or the batch was cancelled. The same send DTO is returned, and its product list may
     * have been replaced along the way.
     */
    @Override
    public ShopProductSendDto excute(ShopProductSendDto sendProdList) throws Exception {
        ShoppingMallDetailDto shoppingMallDetailDto = sendProdList.getShoppingMallDetailDto();
        List<ShopProductDto> prodList = sendProdList.getShopProductDto();
        WorkMngDto workMngDto = sendProdList.getWorkMngDto();
        // The start time is stamped before the cancellation check, so a group cancelled before it
        // began still records one.
        workMngDto.setWork_startdate(YDMATimeUtil.getCurrentTimeByYDFormat());

        final String uuid = sendProdList.getWorkgrp();
        // If the work group is no longer in the queue, the run is marked W02 and saved without
        // logging in. This return comes before the try block, so the finally step that stamps the
        // end date does not run for it.
        if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
            workMngDto.setWork_status("W02");
            WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
            return sendProdList;
        }
        // The addition settings must be the marketplace-specific DTO; this cast sits outside the
        // try, so any other type throws straight out of excute.
        ShopProductGsShopAdditionDto gsShopAddidto = (ShopProductGsShopAdditionDto) sendProdList
                .getProductAdditionDto();
        // Progress continues from the stored rate rather than starting from zero.
        int progress = workMngDto.getProgress_rate();

        List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();
        // Configured here, before any payload is built; makeProductJson depends on these settings,
        // NON_NULL above all, for which fields appear in the JSON it sends.
        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        mapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        try {
            // 로그인 세션 획득
            Map<String, String> loginCookies = new HashMap<String, String>();
            // **************************마켓 계정정보 모음**************************
            String loginID = shoppingMallDetailDto.getShoppingid();// 로그인아이디
            String password = shoppingMallDetailDto.getPassword();// 로그인패스워드
            String shopcd = shoppingMallDetailDto.getShopcd();// 업체코드
            String authkey1 = shoppingMallDetailDto.getAuthkey1(); // 업체인증키
            // The cookie map returned here is reused for every portal request in this run,
            // including the image, category, display-store and notice calls made inside
            // makeProductJson.
            loginCookies = is.loginCookie(loginID, password, shopcd, true, authkey1);
            // An empty cookie map counts as a failed login. The exception reaches the outer catch,
            // which marks the whole run -1 without touching any product detail.
            if (loginCookies.size() == 0)
                throw new Exception("로그인을 실패하셨습니다.");

            // 상품등록 반복문 시작
            ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();
            // mod is the progress share per product. For manual runs it is conf.getProccnt()
            // divided by the product count, otherwise 100 divided by it. With 4 products in an
            // automatic run mod is 25, and each product adds 25.
            double mod = 0;
            double rate = 0;
            if (sendProdList.isManual()) {
                mod = (double) conf.getProccnt() / prodList.size();
            } else {
                mod = 100.0 / prodList.size();
            }
            // The master is saved as W06 before the loop; the first iteration switches it to W08
            // unless it is already -1.
            workMngDto.setWork_status("W06");
            WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
            for (ShopProductDto dto : prodList) {
                rate += mod;
                // rate builds up until its integer part is at least 1, then only that integer part
                // is added and the fraction is dropped. With 3 products mod is 33.33…, so each
                // adds 33 and progress ends 99 higher, not 100. With 150 products mod is about
                // 0.667: the first adds nothing, and the second reaches about 1.33, adds 1 and
                // drops the 0.33.
                if ((int) rate > 0) {
                    progress += (int) rate;
                    rate = 0;
                }
                workMngDto.setProgress_rate(progress);
                // Once any product has failed and set the master to -1, it stays -1 for the rest
                // of the run and at the end.
                if (!"-1".equals(workMngDto.getWork_status())) {
                    workMngDto.setWork_status("W08");
                }
                // 진행률 상태 전파
                ShopWorkDataQueue.get().notifyObservers();
                // 작업그룹 내 상품상세 메모리상에서 가져와서 세팅.
                WorkMngDetailDto workMngDetailDto = workMngDetailDtos.stream()
                        .filter(p -> p.getProdseq().equals(dto.getCompayny_goods_cd())).findAny().orElse(null);
                // Checked for each product. Once the group leaves the queue, every remaining
                // product is marked W02 with a cancel message and saved. The loop continues rather
                // than breaks so that every leftover row gets that mark.
                if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
                    workMngDetailDto.setStatus("W02");
                    workMngDetailDto.setMessage("취소 처리 되었습니다.");
                    WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
                    continue;
                }
                // 이미 등록 완료된 상품은 생략.
                if (workMngDetailDto.getStatus().equals("W06")) {
                    continue;
                }
                // 작업이 취소 상태이면 종료
                if (workMngDto.getWork_status().equals("W02")) {
                    return sendProdList;
                }
                try {
                    // A forbidden-keyword hit is thrown as an exception, so the catch below
                    // records it like any other per-product failure, message included.
                    String matched = IProduct.findFirstForbiddenKeyword(
                            dto, shoppingMallDetailDto.getForbiddenKeywords());
                    if (matched != null) {
                        throw new IllegalArgumentException(
                                String.format("금지 키워드 '%s'가 감지되었습니다. 상품명=\"%s\", 검색 키워드=\"%s\"",
                                        matched, dto.getGoods_nm(), dto.getGoods_search())
                        );
                    }

                    // 상품코드가 중복 되는지 확인..
                    String prodNo = GsShopExitsProductCd.get().getisExistsProdNo(dto.getCompayny_goods_cd(), loginCookies);
                    // getisExistsProdNo gives an empty string when the code is not on the
                    // marketplace; anything else counts as an existing listing, and the product
                    // fails before any image work. This path saves the detail and then skips the
                    // work log through continue.
                    if (!prodNo.equals("")){
                        workMngDto.setWork_status("-1");
                        workMngDetailDto.setStatus("-1");
                        workMngDetailDto.setMessage("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
                        // The failure is written to both the detail row and the product DTO, so it
                        // shows in the work history and in the returned product list.
                        dto.setResult_code("-1");
                        dto.setResult_text("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
                        WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
                        continue;
                    }

                    List<String> strImages = new ArrayList<String>();
                    // Image transform options are copied from the addition settings, except text
                    // removal and both resize values, which are passed as empty strings.
                    ImageTransformParams params = new ImageTransformParams();
                    params.setShopProductDto(dto);
                    params.setChangesize(gsShopAddidto.getChangesize());
                    params.setChangeSizeX(gsShopAddidto.getChangeSizeX());
                    params.setChangeSizeY(gsShopAddidto.getChangeSizeY());
                    params.setChangeSizeW(gsShopAddidto.getChangeSizeW());
                    params.setChangeSizeH(gsShopAddidto.getChangeSizeH());
                    params.setAngle(gsShopAddidto.getAngle());
                    params.setScalePercent(gsShopAddidto.getScalePercent());
                    params.setImgThreeOnFour(gsShopAddidto.getImgThreeOnFour());
                    params.setRemoveImgTextYN("");
                    params.setMirrorImgYN(gsShopAddidto.getMirrorImgYN());
                    params.setImageresize("");
                    params.setImageresize1("");

                    UnifiedUploadManager manager = new UnifiedUploadManager();
                    // processAndUploadImages returns local file paths that imageSetting later
                    // uploads to the portal; an empty list fails the product here.
                    strImages = manager.processAndUploadImages(params);
                    if(strImages.size() == 0){
                        workMngDto.setWork_status("-1");
                        workMngDetailDto.setStatus("-1");
                        workMngDetailDto.setMessage("상품등록실패 : 해당 상품에 이미지가 하나도 없습니다 확인후에 재등록해주시기 바랍니다.");
                        dto.setResult_code("-1");
                        dto.setResult_text("상품등록실패 : 해당 상품에 이미지가 하나도 없습니다 확인후에 재등록해주시기 바랍니다.");
                        WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
                        continue;
                    }

                    // 상품등록 내용 JSON형태로 각 세팅, 등록 체크.
                    Map<String, String> jsonMap = makeProductJson(dto,shoppingMallDetailDto, loginID, gsShopAddidto, strImages, loginCookies);
                    // 사전 체크
                    boolean checkSuccess = preCheckPrdInfo(jsonMap.get("lgecScmProduct"), jsonMap.get("lgecScmPrdGov"), loginCookies);
                    if (checkSuccess) {
                        // 실제 상품등록
                        boolean result = productRegSend(jsonMap, loginCookies);
                        if (result) {
                            // On success the shop product number is set to a fixed prefix plus the
                            // company goods code, not to a number returned by the portal. The
                            // detail HTML is posted only after that.
                            dto.setShopprodno("GSSHOP" + dto.getCompayny_goods_cd());
                            // 나모 웹에디터에 상세 HTML 내용 삽입
                            insertNamoWebEditor(dto, gsShopAddidto, loginCookies);
                        }
                    }else{
                        // A failed pre-check only sets the result text; success below is judged
                        // solely by whether shopprodno is non-empty.
                        dto.setResult_text("상품 등록 전 체크 중 실패..");
                    }

                    // shopprodno is set only in the success branch above. When productRegSend
                    // returned false, the result text used below is whatever the DTO already held.
                    if(!dto.getShopprodno().equals("")){
                        dto.setResult_code("1");
                        // 상품등록 성공
                        workMngDetailDto.setStatus("W06");
                        String message = shoppingMallDetailDto.getShopnm()
                                + "에 상품이 등록되었습니다. [" + dto.getShopprodno() + "]";
                        // The success message names the shop and the stored product number, and
                        // the same text goes to the detail row and to the product's result.
                        workMngDetailDto.setMessage(message);
                        dto.setShopprodno(dto.getShopprodno());
                        dto.setResult_text(message);
                        // The send DTO's product list is replaced by a one-element list before
                        // saveProductIn, so only this product is stored. The loop keeps iterating
                        // the list read at the start. After the batch, the DTO's list holds the
                        // last product that succeeded.
                        sendProdList.setShopProductDto(Arrays.asList(dto));
                        WorkMngDao.get().saveProductIn(sendProdList);
                    }else{
                        workMngDto.setWork_status("-1");
                        workMngDetailDto.setStatus("-1");
                        workMngDetailDto.setMessage(dto.getResult_text());
                        dto.setResult_code("-1");
                        dto.setResult_text(dto.getResult_text());
                    }
                    WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
                } catch (Exception e) {
                    workMngDto.setWork_status("-1");
                    workMngDetailDto.setStatus("-1");
                    workMngDetailDto.setMessage(e.getMessage());
                    dto.setResult_code("-1");
                    dto.setResult_text(e.getMessage());
                    WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
                    continue;
                }
                // When product logging is enabled, one row is written for each product that
                // reaches this point. Values are appended in a fixed order and passed as a plain
                // list, so adding, removing or reordering entries shifts what every later position
                // holds.
                if (conf.getSaveproductlogyn().equals("Y")) {
                    List<String> sendList = new ArrayList<String>();
                    sendList.add(uuid);
                    sendList.add(dto.getShopcd());
                    sendList.add(shoppingMallDetailDto.getShopnm());
                    sendList.add(dto.getShopseq());
                    sendList.add(loginID);
                    sendList.add(shoppingMallDetailDto.getNicknm1());
                    sendList.add(workMngDetailDto.getSeq());
                    sendList.add(dto.getCompayny_goods_cd());
                    sendList.add(workMngDetailDto.getStatus());
                    sendList.add(workMngDetailDto.getMessage());

                    sendList.add(gsShopAddidto.getSeq());
                    sendList.add(gsShopAddidto.getTitle());
                    sendList.add(gsShopAddidto.getImgOneOnOne());
                    sendList.add(String.valueOf(gsShopAddidto.getSellerDc()));
                    sendList.add(String.valueOf(gsShopAddidto.getMargin()));
                    sendList.add(String.valueOf(gsShopAddidto.getCommdc()));
                    sendList.add(gsShopAddidto.getChangeSizeX());
                    sendList.add(gsShopAddidto.getChangeSizeY());
                    sendList.add(gsShopAddidto.getChangeSizeW());
                    sendList.add(gsShopAddidto.getChangeSizeH());
                    sendList.add(String.valueOf(gsShopAddidto.getAngle()));
                    sendList.add(String.valueOf(gsShopAddidto.getScalePercent()));
                    sendList.add(gsShopAddidto.getMirrorImgYN());
                    sendList.add(dto.getGoods_keyword());
                    sendList.add(dto.getClass_cd3());
                    sendList.add(dto.getClass_nm1());
                    sendList.add(YDMATimeUtil.getCurrentTimeByYDFormat());
                    sendList.add(dto.getGoods_cost());
                    sendList.add(dto.getDelv_cost());
                    sendList.add(dto.getGoods_search());
                    sendList.add("0");
                    WorkmgrlogDao.get().insertWorkLog(sendList);
                }
            }
            // W08 survives only if no product failed. It is promoted to W06 here, while -1 is
            // kept.
            if (workMngDto.getWork_status().equals("W08")) {
                workMngDto.setWork_status("W06");
            }
            return sendProdList;
        } catch (Exception e) {
            workMngDto.setWork_status("-1");
            return sendProdList;
        } finally {
            // Runs for every exit from the try, including the cancellation return, so the end date
            // and final master state are saved on all those paths.
            workMngDto.setWork_enddate(YDMATimeUtil.getCurrentTimeByYDFormat());
            WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
        }
    }

    /**
     * 상품등록 전 체크
     *
     * @throws Exception
     */
    private boolean preCheckPrdInfo(String lgecScmProduct, String lgecScmPrdGov, Map<String, String> loginCookies)
            throws Exception {
        // Posts the product and notice JSON as form fields, with an empty class-attribute array
        // and the auto class check set to Y, using the cookies from excute.
        try {
            Connection.Response rs = Jsoup.connect("https://withgs.gsshop.com/prd/prdReg_M/preCheckPrdInfo")
                    .cookies(loginCookies).header("Accept", "application/json, text/javascript, */*; q=0.01")
                    .header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .data("lgecScmProduct", lgecScmProduct)
                    .data("lgecScmPrdGov", lgecScmPrdGov)
                    .data("gsClassAttrib", "[]").data("checkAutoClass", "Y")
                    .userAgent(
                            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                    .referrer("https://withgs.gsshop.com/prd/prdReg_M?gMenuId=A1900").method(Connection.Method.POST)
                    .ignoreContentType(true).execute();
            // A non-200 status gives a plain false, not an exception, so excute records only its
            // generic pre-check failure text.
            if (rs.statusCode() != 200)
                return false;
            String body = rs.body();
            YDMAStringUtil.Print(body);
            JsonObject obj = jsonParser.parse(body).getAsJsonObject();
            // The reply must be a JSON object holding hrisinfo.answrCntnt; a missing key throws,
            // and the catch wraps that with the pre-check error message.
            JsonObject hrisinfo = obj.get("hrisinfo").getAsJsonObject();
            // Only an exact match with the fixed completion text counts as passing; any other
            // answer returns false.
            return hrisinfo.get("answrCntnt").getAsString().equals("정상완료");
        } catch (Exception e) {
            throw new Exception("상품 등록 전 체크 중에 에러가 발생하였습니다." + e.getMessage());
        }
    }

    /**
     * 상품 등록 전송 메서드
     *
     * @param jsonMap 상품 등록에 필요한 데이터 맵
     * @throws Exception
     */
    private boolean productRegSend(Map<String, String> jsonMap, Map<String, String> loginCookies) throws Exception {
        // Sends all eight payload strings from makeProductJson under their own field names. It
        // adds fixed empty values for the class attributes, QA files and ingredient files, and
        // srcGubun is fixed to W.
        try {
            Connection.Response rs = Jsoup.connect("https://withgs.gsshop.com/prd/prdReg_M/addPrdBaseInfo")
                    .cookies(loginCookies).header("Accept", "application/json, text/javascript, */*; q=0.01")
                    .header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .data("lgecScmProduct", jsonMap.get("lgecScmProduct"))
                    .data("lgecScmPrditm", jsonMap.get("lgecScmPrditm"))
                    .data("lgecScmPrdGov", jsonMap.get("lgecScmPrdGov"))
                    .data("gsScmPrdAsInfo", jsonMap.get("gsScmPrdAsInfo")).data("gsClassAttribList", "[]")
                    .data("gsScmAddInfo", jsonMap.get("gsScmAddInfo"))
                    .data("gsScmPrdUdas", jsonMap.get("gsScmPrdUdas")).data("regQaAttFileInfo", "[]")
                    .data("regDeAttFileInfo", jsonMap.get("regDeAttFileInfo")).data("regQaIngreAttFileInfo", "")
                    .data("regPiAttFileInfo", jsonMap.get("regPiAttFileInfo")).data("srcGubun", "W")
                    .userAgent(
                            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                    .referrer("https://withgs.gsshop.com/prd/prdReg_M?gMenuId=A1900").method(Connection.Method.POST)
                    .ignoreContentType(true).execute();
            // A non-200 status returns false, which leaves shopprodno empty in excute.
            if (rs.statusCode() != 200)
                return false;
            String body = rs.body();
            YDMAStringUtil.Print("================ 지에스샵 상품전송 결과" + body + "============================");
            JsonObject obj = jsonParser.parse(body).getAsJsonObject();
            // A reply without output is treated as an error reply. The error code is read as text,
            // but the message is added with toString, so it keeps its JSON quotes. A reply that
            // also lacks _ERROR_CODE fails with an exception of its own, and both reach the catch.
            if (!obj.has("output")) {
                throw new Exception("[ERROR CODE:" + obj.get("_ERROR_CODE").getAsString() + "]" + obj.get("_ERROR_MSG").toString());
            }
            // output equal to 1 means registered; any other number returns false.
            if (obj.get("output").getAsInt() == 1) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // Every failure, including the error reply thrown above, is rethrown with the
            // registration prefix, so the message excute stores can carry both texts.
            throw new Exception("상품 등록 중 에러가 발생하였습니다:" + e.getMessage());
        }
    }

    /**
     * 나모 웹에디터에 HTML 내용 삽입
     *
     * @param dto       상품 DTO
     * @param dtllist   지에스샵 추가 설정 DTO
     * @param loginCookies 로그인 세션 쿠키
     */
    private void insertNamoWebEditor(ShopProductDto dto, ShopProductGsShopAdditionDto dtllist,
                                     Map<String, String> loginCookies) {
        // For three specific goods_keyword values, one host prefix in the description HTML is
        // replaced by another. The rewrite is stored back into goods_remarks on the DTO, so it
        // stays after this method returns.
        if (dto.getGoods_keyword().equals("shop9987")) {
            dto.setGoods_remarks(dto.getGoods_remarks().replace("https://www.shop-a.example//",
                    "https://cdn.shop-a.example/_/"));
        } else if (dto.getGoods_keyword().equals("shop0000")) {
            dto.setGoods_remarks(dto.getGoods_remarks().replace("https://shop-b.example//",
                    "https://cdn.shop-b.example/_/"));
        } else if (dto.getGoods_keyword().equals("shop9986")) {
            dto.setGoods_remarks(dto.getGoods_remarks().replace("https://shop-c.example",
                    "https://shop-d.example"));
        }
        // Broken image tags are removed before the front and back texts are added.
        String html = IProduct.removeBrokenImgTag(dto.getGoods_remarks());
        String remark = "";
        String addDetailPlus = "";
        // The front text is prepended. "&#39;" entities are removed rather than decoded, so
        // apostrophes disappear from the description.
        String body = dtllist.getProddetailfront().concat(html).replace("&#39;", "");
        // The back text is appended only when proddetailoutput is "1".
        if (dtllist.getProddetailoutput().equals("1")) {
            remark = body.concat(dtllist.getProddetailback()).replace("&#39;", "");
        } else {
            remark = body;
        }
        // With remarktop Y, the remark becomes a heading with the product name followed by
        // goods_remarks taken directly. The front and back texts and the broken-image cleanup are
        // therefore left out, while the host rewrite above still applies.
        if (dtllist.getRemarktop().equals("Y")) {
            remark = "<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'"
                    + ">상품명 : " + dto.getGoods_nm() + "</h2>"
                    + dto.getGoods_remarks().replace("&#39;", "");
        }
        // The extra block is built in a fixed order: search keywords, then company goods code,
        // then product name, each wrapped in its configured left and right text. Commas in the
        // keywords become spaces, so "bag,red" is sent as "bag red".
        if (dtllist.getDetailkeywordb().equals("Y")) {
            addDetailPlus = dtllist.getDetailKeywordL() + dto.getGoods_search().replace(",", " ")
                    + dtllist.getDetailKeywordR();
        }
        if (dtllist.getDetailproductcodeb().equals("Y")) {
            addDetailPlus = addDetailPlus + dtllist.getDetailProductCodeL() + dto.getCompayny_goods_cd()
                    + dtllist.getDetailProductCodeR();
        }
        if (dtllist.getDetailproductnameb().equals("Y")) {

            addDetailPlus = addDetailPlus + dtllist.getDetailProductNameL() + dto.getGoods_nm()
                    + dtllist.getDetailProductNameR();
        }
        // The extra block goes before the description, and the whole text is turned into
        // paragraphs by htmlGsShopSetting. The editor reply is not checked, so this step cannot
        // turn a registered product into a failure.
        getNamoWebEditorInsert(dto.getCompayny_goods_cd(), dtllist.getMdGubunId(),
                dtllist.getBrandId(), htmlGsShopSetting(addDetailPlus + remark), loginCookies);
    }

    /**
     * Wraps each non-blank line in a paragraph tag and drops blank lines, with no regard for HTML
     * already in the text. The lines "A", "" and " B" give "<p>A</p>\n<p> B</p>\n"; the leading
     * space stays because only the blank test trims. An empty input returns an empty string.
     */
    private String htmlGsShopSetting(String html) {
        String[] lines = html.split("\\r?\\n");
        StringBuilder sb = new StringBuilder();
        for (String line : lines) {
            if (!line.trim().isEmpty()) {
                sb.append("<p>").append(line).append("</p>").append("\n");
            }
        }
        return sb.toString();
    }

    /**
     * 나모 웹에디터 insert 요청 전송
     *
     * @param suppGoodsCode 판매자 상품 코드
     * @param mdId          MD ID
     * @param brandId       브랜드 ID
     * @param adddesc       삽입할 HTML 설명
     * @param loginCookies  로그인 세션 쿠키
     */
    private void getNamoWebEditorInsert(String suppGoodsCode, String mdId, String brandId, String adddesc,
                                        Map<String, String> loginCookies) {
        // multipart 형식으로 나모 웹에디터 insert 요청
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("namoEditor", "").addFormDataPart("dscr", "")
                .addFormDataPart("addDesc", adddesc).addFormDataPart("suppGoodsCode", suppGoodsCode)
                .addFormDataPart("prdid", "").addFormDataPart("mdId", mdId).addFormDataPart("brandId", brandId)
                .addFormDataPart("settleInfo", "01").addFormDataPart("media", "EC")
                .addFormDataPart("callbackDir", "parent.parent.prdRegCmmProc.insertDone")
                .addFormDataPart("forgnDirprhYn", "N").addFormDataPart("prdRelsCntryVal", "")
                .build();
        // The multipart form carries the HTML in addDesc with the goods code, MD id and brand id;
        // the value postDetailHtml returns is not used.
        GsShopApiClient.postDetailHtml("https://withgs.gsshop.com/prdReg/iframe/prdReg_M/insertNamoWebEditor",
                loginCookies, body);
    }

    /**
     * 상품 DTO, 지에스샵 추가 설정, 로그인 세션 등을 이용해 JSON 구조로 상품 등록 데이터 생성
     *
     * @param dto          상품 DTO
     * @param shoppingMallDetailDto 쇼핑몰 상세 정보
     * @param loginID      로그인 아이디
     * @param gsShopAddidto      지에스샵 추가 설정 DTO
     * @param strImages       업로드된 이미지 경로 리스트
     * @param loginCookies 로그인 세션 쿠키
     * @return 지에스샵 상품 등록에 필요한 JSON Map
     * @throws Exception
     */
    private Map<String, String> makeProductJson(ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto,
                                                String loginID, ShopProductGsShopAdditionDto gsShopAddidto,
                                                List<String> strImages, Map<String, String> loginCookies) throws Exception {
        // The setting steps must run in this order. BasicSetting sets suppGoodsCode, suppCode and
        // exbType, which the image upload and option rows read. categorySetting sets classCd,
        // which the display-store lookup, the notice lookup and the document list all use.
        Map<String, String> needJsonMap = new HashMap<>();
        try {
            LgecScmProduct lgecScmProduct = new LgecScmProduct(); // 기본 상품 등록 데이터
            // 마켓별 필수 입력정보 프로세스별 구분처리
            /** [상품등록] 기본 판매정보 **/
            BasicSetting(lgecScmProduct,dto, gsShopAddidto, loginID);
            /** [상품등록] 가격 세팅 */
            priceSetting(lgecScmProduct, dto,  gsShopAddidto);
            /** [상품등록] 이미지 전송 */
            imageSetting(strImages, lgecScmProduct,loginCookies);
            // imageSetting skips failed uploads silently, so this check on the first slot is the
            // only point where a product with no uploaded image is stopped.
            if (lgecScmProduct.getImgFile1().isEmpty()) {
                throw new Exception("대표이미지 1개도 등록 실패 확인 후 등록해주세요...");
            }
            /** [상품등록] 상품명 설정 */
            ProductNameSetting(lgecScmProduct, gsShopAddidto, dto);
            /** [상품등록] 카테고리 설정 */
            categorySetting(lgecScmProduct, gsShopAddidto, dto, loginCookies);
            /** [상품등록] 진열매장 설정 */
            displayStoreSeting(lgecScmProduct, gsShopAddidto, loginCookies);
            /** [상품등록] 인증정보 설정 */
            certificationSetting(lgecScmProduct, gsShopAddidto);
            /** [상품등록] 배송정보 설정 */
            DelvierySetting(lgecScmProduct, gsShopAddidto);
            /** [상품등록] 옵션 정보 설정 */
            List<LgecScmPrditm> lgecScmPrditmList = new ArrayList<>();
            // Fills the item list and the attribute titles on the product record; a single-item
            // product yields one row.
            optionSetting(lgecScmProduct, lgecScmPrditmList, dto, gsShopAddidto);
            /** [상품등록] 상품 고시정보 코드 **/
            List<LgecScmPrdGov> lgecScmPrdGovList = lgecScmPrdGovSetting(
                    loginID, dto.getCompayny_goods_cd(), lgecScmProduct.getMdId(), lgecScmProduct.getClassCd(), loginCookies);
            /** [상품등록] AS 정보 설정 와 추가 정보 설정*/
            GsScmPrdAsInfo gsScmPrdAsInfo = gsScmPrdAsInfoSetting(loginID, dto, gsShopAddidto);
            GsScmAddInfo gsScmAddInfo = gsScmAddInfoSetting(loginID, dto, gsShopAddidto);
            /** [상품등록] 상품 특성항목 정보 설정 **/
            List<GsScmPrdUdas> gsScmPrdUdasList = gsScmPrdUdasListSetting(loginID, dto.getCompayny_goods_cd());
            /** [상품등록] 표시광고 제출서류 **/
            List<RegDeAttFileInfo> regDeAttFileInfoList = regDeAttFileInfoSetting(lgecScmProduct.getClassCd());
            /** [상품등록] 수입면장 포함 **/
            List<RegPiAttFileInfo> regPiAttFileInfoList = new ArrayList<>();
            // The import-document list always holds one entry built only from field defaults.
            regPiAttFileInfoList.add(new RegPiAttFileInfo());

            // 전송할 데이터 JSON화 및 결과 반환
            needJsonMap.put("lgecScmProduct", mapper.writeValueAsString(lgecScmProduct));
            needJsonMap.put("lgecScmPrditm", mapper.writeValueAsString(lgecScmPrditmList));
            needJsonMap.put("lgecScmPrdGov", mapper.writeValueAsString(lgecScmPrdGovList));
            needJsonMap.put("gsScmPrdAsInfo", mapper.writeValueAsString(gsScmPrdAsInfo));
            needJsonMap.put("gsScmAddInfo", mapper.writeValueAsString(gsScmAddInfo));
            needJsonMap.put("gsScmPrdUdas", mapper.writeValueAsString(gsScmPrdUdasList));
            needJsonMap.put("regDeAttFileInfo", mapper.writeValueAsString(regDeAttFileInfoList));
            needJsonMap.put("regPiAttFileInfo", mapper.writeValueAsString(regPiAttFileInfoList));
            return needJsonMap;
        } catch (Exception e) {
            // Exceptions pass through unchanged, keeping the messages set by the individual
            // setting methods.
            throw e;
        }
    }

    /**
     * 상품 기본 정보 세팅(판매자, MD, 브랜드, 제조사 등)
     *
     * @param reg1         등록용 상품 데이터
     * @param dto          상품 DTO
     * @param dtllist      지에스샵 추가 설정 DTO
     * @param loginID      로그인 아이디
     */
    private void BasicSetting(LgecScmProduct reg1, ShopProductDto dto,
                              ShopProductGsShopAdditionDto dtllist, String loginID) {
        // The three channel fields are fixed to EC and the product type to S.
        reg1.prefMedia = "EC";
        reg1.media = "EC";
        reg1.chanlCd= "EC";
        reg1.prodType = "S";
        // The login id doubles as the supplier code, and the company goods code becomes the
        // supplier goods code that every later payload repeats.
        reg1.suppCode = loginID;
        reg1.suppGoodsCode = dto.getCompayny_goods_cd();
        // mdId takes the MD division id and repMdUserId the MD user id from the addition settings.
        reg1.mdId = dtllist.getMdGubunId();
        reg1.repMdUserId = dtllist.getMdId();
        reg1.brandId = dtllist.getBrandId();
        reg1.brandName = dtllist.getBrandName();
        reg1.orgprdPkgCnt = String.valueOf(dtllist.getPackageQuantity());
        reg1.exbType = dtllist.getOptionDisplayType();
        reg1.taxType = dtllist.getVatType();
        // An empty manufacturer setting falls back to the product's maker.
        reg1.factoryName = dtllist.getManufacturer().isEmpty() ? dto.getMaker() : dtllist.getManufacturer();
        reg1.nativeCountry = dto.getOrigin();
        // The model name is shortened with setTextStrtok to a limit of 20.
        reg1.suppModelCode = YDMAStringUtil.setTextStrtok(dto.getModel_nm(), 20);
        reg1.weightUnit = dtllist.getWeightUnit();
        reg1.weight = String.valueOf(dtllist.getWeight());
        reg1.mobileCpnAuroRfnSupFlg = "N";
        reg1.bookChkYnFlag = "N";
        reg1.orderMakeType = "";
        reg1.orderMakeTerm="";
        reg1.orderMakeDesc = "";
        reg1.orderMakeReqRsn = "";
    }

    /**
     * 상품 가격 세팅
     *
     * @param reg1        등록용 상품 데이터
     * @param dto         상품 DTO
     * @param gsShopAddidto 지에스샵 추가 설정 DTO
     * @throws Exception
     */
    private void priceSetting(LgecScmProduct reg1, ShopProductDto dto,
                              ShopProductGsShopAdditionDto gsShopAddidto) throws Exception {
        String price_cost;
        ResultMarketPrice resultMarketPrice = new ResultMarketPrice();
        try {
            // When delivery cost is included in the price, a configured fee of 9999 selects the
            // product's own delivery cost, or the system default when that cost is "0". Any other
            // fee is added as a fixed amount. For goods cost 10000 and delivery 3000, fee 9999
            // gives 13000 and fee 2500 gives 12500; without inclusion the price stays 10000.
            if (gsShopAddidto.getAddDeliveryCostYN().equals("Y")) { // 배송비를 판매가에 포함
                if (gsShopAddidto.getDeliveryFee() == 9999) {
                    if (!dto.getDelv_cost().equals("0")) {// 상품 배송비가 있다면
                        price_cost = String.valueOf(
                                Integer.parseInt(dto.getGoods_cost()) + Integer.parseInt(dto.getDelv_cost()));
                    } else {// 상품 배송비가 없으면 시스템 기본 배송비
                        // The system settings are read again here, separately from the copy excute
                        // loaded.
                        ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
                        price_cost = String.valueOf(
                                Integer.parseInt(dto.getGoods_cost()) + Integer.parseInt(systemconf.getDeliverycost()));
                    }
                } else {// 고정배송료일때
                    price_cost = String
                            .valueOf(Integer.parseInt(dto.getGoods_cost()) + gsShopAddidto.getDeliveryFee());
                }
            } else {
                price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()));
            }
            // The base price and the compliance limit go into MarketPriceCalc with the seller
            // discount, discount rate, flat discount, margin and commission, and the calculation
            // returns the sale price as text.
            Long salePrice = YDMAStringUtil.convertToLong(price_cost);
            int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
            // 가격결정하기
            resultMarketPrice = MarketPriceCalc.get().setCompliancePrice(limit_price).setTestPrice(salePrice)
                    .setSellerDc(gsShopAddidto.getSellerDc()).setDc(gsShopAddidto.getDcrate())
                    .setFlatDc(gsShopAddidto.getFlatdc()).setMargin(gsShopAddidto.getMargindc())
                    .setCommission(gsShopAddidto.getCommdc()).calculate();
            // The same calculated price is written to three DTO price fields and becomes khsPrice.
            dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
            dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
            dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());
            // 적용될 판매가
            reg1.khsPrice = resultMarketPrice.getConsumer_if_sale_price();
            // feeAmt is the sale price less the commission percentage, rounded down. A price of
            // 20000 with commission 12 gives 17600. Math.floor returns a double, so the text has a
            // decimal part, such as 17600.0. khsPrice must be an integer string here, or parseInt
            // throws.
            reg1.feeAmt = String
                    .valueOf(
                            Math.floor(Integer.parseInt(reg1.khsPrice) * (1 - (gsShopAddidto.getCommdc() / 100f))));
            reg1.computedFee = String.valueOf(gsShopAddidto.getCommdc());
        } catch (Exception e) {
            // Any failure, such as a non-numeric cost, is replaced by one generic message, and the
            // original cause is not kept.
            throw new Exception("상품상태, 판매가 등록 중 오류가 발생하였습니다.");
        }
    }

    /**
     * 업로드된 상품 이미지를 지에스샵에 전송(최대 8개)
     *
     * @param strImages 이미지 파일 경로 리스트
     * @param reg1      등록용 상품 데이터
     * @param cookies   로그인 세션 쿠키
     */
    private void imageSetting(List<String> strImages, LgecScmProduct reg1, Map<String, String> cookies) {
        String url = "https://withgs.gsshop.com/prd/prdReg_M/prdRegImgInfo_I/upload";
        String suppGoodsCode = reg1.getSuppGoodsCode();
        // index counts successful uploads only, so slots fill from imgFile1 without gaps even when
        // some files fail. size carries the size value from one reply into the next request,
        // starting at 0.
        int index = 0;
        int size = 0;
        String startTag = "<p id=\"_prdRegUploadMessage\">";
        String endTag = "</p>";
        for (String path : strImages) {
            // Stops after eight successful uploads, matching the eight imgFile fields.
            if (index == 8)
                break;
            File file = new File(path);
            // Missing files are skipped with a log line and do not use up a slot.
            if (!file.exists()) {
                YDMAStringUtil.Print("이미지 파일 없음: " + path);
                continue;
            }
            MultipartBody.Builder builder = getImageBuilder(suppGoodsCode, index, size, file);
            String body = GsShopApiClient.postMultipart(url, cookies, builder.build());
            // An empty reply, a reply without the message paragraph, or JSON that fails to parse
            // skips the image silently.
            if (body.isEmpty())
                continue;
            // The upload reply is HTML with JSON embedded in the _prdRegUploadMessage paragraph,
            // and its quotes are escaped as &#034;. They are restored before parsing.
            int start = body.indexOf(startTag);
            if (start == -1)
                continue;

            int end = body.indexOf(endTag, start);
            if (end == -1)
                continue;

            // The JSON is the text between the opening paragraph tag and the first closing tag
            // after it, trimmed once the quote entities are restored. A reply containing <p
            // id="_prdRegUploadMessage">{&#034;size&#034;:5}</p> yields {"size":5}.
            String jsonPart = body.substring(start + startTag.length(), end);
            String jsonStr = jsonPart.replace("&#034;", "\"").trim();
            try {
                JsonNode node = mapper.readTree(jsonStr);
                size = node.get("size").asInt();
                // The bound value is the reply's path and name joined by a slash, so path "a/b"
                // and name "c.jpg" give "a/b/c.jpg". A missing size, path or name makes the lookup
                // throw, and the image is skipped without taking a slot.
                imageBinding(reg1, index, node.get("path").asText() + "/" + node.get("name").asText());
                index += 1;
            } catch (Exception e) {
                continue;
            }
        }
    }

    /**
     * multipart 형식으로 이미지 전송 파라미터 구성
     *
     * @param suppGoodsCode 판매자 상품 코드
     * @param index         이미지 인덱스(0~7)
     * @param size          직전 업로드 응답의 크기 값
     * @param file          전송할 이미지 파일 객체
     * @return multipart 빌더
     */
    private MultipartBody.Builder getImageBuilder(String suppGoodsCode, int index, int size, File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // The file part is always labelled image/jpeg, whatever the file's real format.
        builder.addFormDataPart("prdImg", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));

        builder.addFormDataPart("kind", "img");
        // index is the slot the image will take, counted from 0; mode is always new, with no old
        // file name and an oldSize of 0.
        builder.addFormDataPart("index", String.valueOf(index));
        builder.addFormDataPart("mode", "new");
        builder.addFormDataPart("oldFileName", "");
        builder.addFormDataPart("suppGoodsCode", suppGoodsCode);
        builder.addFormDataPart("oldSize", "0");
        // totalSize sends the size reported by the previous upload, and 0 for the first image.
        builder.addFormDataPart("totalSize", String.valueOf(size));
        return builder;
    }

    /**
     * 이미지 업로드 응답의 path를 Lgec 모델 필드로 바인딩
     *
     * @param reg1  등록용 상품 데이터
     * @param index 이미지 인덱스(0~7)
     * @param name  업로드된 이미지 이름/경로
     */
    private void imageBinding(LgecScmProduct reg1, int index, String name) {
        // Maps slot 0 to imgFile1 through slot 7 to imgFile8. Any other index is ignored, and
        // imageSetting never passes one because it stops at eight.
        switch (index) {
            case 0:
                reg1.imgFile1 = name;
                break;
            case 1:
                reg1.imgFile2 = name;
                break;
            case 2:
                reg1.imgFile3 = name;
                break;
            case 3:
                reg1.imgFile4 = name;
                break;
            case 4:
                reg1.imgFile5 = name;
                break;
            case 5:
                reg1.imgFile6 = name;
                break;
            case 6:
                reg1.imgFile7 = name;
                break;
            case 7:
                reg1.imgFile8 = name;
                break;
        }
    }

    /**
     * 상품명 설정(출력 형식, 키워드 부착/랜덤, 길이 제한 등)
     *
     * @param reg1          등록용 상품 데이터
     * @param gsShopAddidto 지에스샵 추가 설정
     * @param dto           상품 DTO
     */
    private void ProductNameSetting(LgecScmProduct reg1, ShopProductGsShopAdditionDto gsShopAddidto,
                                    ShopProductDto dto) {
        // The name is built in this order: formatted from the product by the output code, keywords
        // added, passed through setWordRandomGenerator, then front text joined with no space and
        // back text after one space. With front "[N]", name "Bag" and back "Sale", the result is
        // "[N]Bag Sale".
        String value = IProduct.formatProductNameByCode(gsShopAddidto.getProdnmoutput(), dto);
        if (gsShopAddidto.getProdnmafter().equals("Y")) {
            value = ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(), "B", 99);
        }
        if (gsShopAddidto.getProdnmrand().equals("Y")) {
            value = ShopCommon.setWordRandomGenerator(value);
        }
        if (!gsShopAddidto.getProdnmaddfront().equals("")) {
            value = gsShopAddidto.getProdnmaddfront().concat(value);
        }
        if (!gsShopAddidto.getProdnmaddback().equals("")) {
            value = value.concat(" ").concat(gsShopAddidto.getProdnmaddback());
        }
        // Only ecPrdName2 follows the product's length flag, cut to 150 when it is Y and left
        // whole otherwise; goodsName and goodsDesc are always cut with setTextStrtok to 30.
        if(dto.getProdnmlenyn().equals("Y")){
           reg1.ecPrdName2 = YDMAStringUtil.setTextStrtok(value,150);
        }else{
            reg1.ecPrdName2 = value;
        }
        reg1.goodsName = YDMAStringUtil.setTextStrtok(value,30);
        reg1.goodsDesc = YDMAStringUtil.setTextStrtok(value,30);
    }

    /**
     * 카테고리 설정(직접 지정/키워드 검색/샵카테고리)
     *
     * @param reg1          등록용 상품 데이터
     * @param gsShopAddidto 지에스샵 추가 설정
     * @param dto           상품 DTO
     * @param loginCookies  로그인 세션 쿠키
     * @throws Exception
     */
    private void categorySetting(LgecScmProduct reg1, ShopProductGsShopAdditionDto gsShopAddidto, ShopProductDto dto,
                                 Map<String, String> loginCookies) throws Exception {
        // Three sources, in order of preference: the category fixed in the addition settings, the
        // product's shop category code, or a search on the product's category name path.
        if (gsShopAddidto.getUseAdditionalCategory().equals("Y")) {
            // 설정 추가 분류 사용별로 분류
            reg1.class1 = gsShopAddidto.getLagcatcd();
            reg1.class2 = gsShopAddidto.getMidcatcd();
            reg1.class3 = gsShopAddidto.getSmlcatcd();
            reg1.class4 = gsShopAddidto.getDetcatcd();
            reg1.classCd = gsShopAddidto.getShopcatno();
        } else {
            // The search runs only when no shop category code is set. It fails with one of two
            // messages, one when the name path is missing or blank and one when no segment
            // matches.
            if (!MLinkCommon.get().isNotNullEmpty(dto.getShopCid())) {
                if (dto.getGmcategnm() != null && !dto.getGmcategnm().isBlank()) {
                    // 카테고리명에서 키워드 추출
                    String[] parts = dto.getGmcategnm().split(">");
                    // Path segments are searched from first to last, and the first segment that
                    // returns any row decides the category; later segments are not tried. For
                    // "Fashion>Bags>Totes", a hit on "Fashion" ends the search there. The class
                    // code joins cells 4 to 7 of that first row.
                    for (String element : parts) {
                        // 카테고리 경로의 각 단계명으로 분류 검색, 첫 번째 결과 사용
                        URIBuilder builder = new URIBuilder("https://withgs.gsshop.com/prd/prdReg_M/ajaxSearchPrdClassList")
                                .addParameter("sname", element).addParameter("shopAttrCd", "");
                        GsShopRows rows = GsShopApiClient.search(builder.build().toString(), loginCookies);
                        List<GsShopRow> rowList = rows.getRows();
                        if (rowList == null || rowList.isEmpty())
                            continue;
                        GsShopRow row = rowList.get(0);
                        reg1.class1 = row.getCell(4);
                        reg1.class2 = row.getCell(5);
                        reg1.class3 = row.getCell(6);
                        reg1.class4 = row.getCell(7);
                        reg1.classCd = row.getCell(4) + row.getCell(5) + row.getCell(6) + row.getCell(7);
                        return;
                    }
                    throw new Exception("카테고리 정보가 없어 키워드 기반 검색을 시도했으나, 키워드에 맞는 카테고리가 하나도 없습니다.");
                }
                throw new Exception("카테고리 정보가 없어 키워드 기반 검색을 시도했으나, 검색에 필요한 키워드가 없습니다.");
                }else {
                // A shop category code is cut into parts of 3, 2 and 2 characters, plus 2 more
                // when it has nine, so "123456789" gives 123, 45, 67 and 89. A seven-character
                // code leaves class4 null, so it is left out of the JSON. A code shorter than
                // seven characters throws.
                String classcd = dto.getShopCid();
                reg1.classCd = classcd;
                reg1.class1 = classcd.substring(0, 3);
                reg1.class2 = classcd.substring(3, 5);
                reg1.class3 = classcd.substring(5, 7);
                if (classcd.length() == 9) {
                    reg1.class4 = classcd.substring(7, 9);
                }
            }
        }
    }

    /**
     * 진열매장 설정
     *
     * @param reg1          등록용 상품 데이터
     * @param gsShopAddidto 지에스샵 추가 설정
     * @param loginCookies  로그인 세션 쿠키
     * @throws Exception
     */
    private void displayStoreSeting(LgecScmProduct reg1, ShopProductGsShopAdditionDto gsShopAddidto,
                                    Map<String, String> loginCookies) throws Exception {
        // A configured display store is used for both the first display section and the sequence
        // section.
        if (gsShopAddidto.getUseAdditionalDisplayStore().equals("Y")) {
            reg1.expSectid1 = gsShopAddidto.getDisplayStoreNo();
            reg1.seqSectid = gsShopAddidto.getDisplayStoreNo();
        } else {
            // Otherwise the class code is mapped to a stored category name for a fixed shop code,
            // and only the last segment of that name is searched, so "A>B>C" searches "C". Cell 6
            // of the first row fills both section fields, and no rows fails the product.
            String categoryName = ShopCommonDao.get().getCategoryMatchCode("shop0007", reg1.classCd);
            // 카테고리명의 마지막 단계로 진열매장 검색
            String[] names = categoryName.split(">");
            String endName = names[names.length - 1];
            URIBuilder builder = new URIBuilder("https://withgs.gsshop.com/prd/prdReg_M/ajaxSearchSectClassList")
                    .addParameter("sname", endName).addParameter("shopAttrCd", "S");
            GsShopRows rows = GsShopApiClient.search(builder.build().toString(), loginCookies);
            List<GsShopRow> rowList = rows.getRows();
            if (rowList != null && !rowList.isEmpty()) {
                GsShopRow row = rowList.get(0);
                reg1.expSectid1 = row.getCell(6);
                reg1.seqSectid = row.getCell(6);
            } else {
                throw new Exception("카테고리 뒷부분 [" + endName + "] 으로 검색 시 해당되는 진열매장이 없습니다.");
            }
        }
    }

    /**
     * 인증정보 설정
     *
     * @param reg1          등록용 상품 데이터
     * @param gsShopAddidto 지에스샵 추가 설정
     */
    private void certificationSetting(LgecScmProduct reg1, ShopProductGsShopAdditionDto gsShopAddidto) {
        // Copies the parallel-import, adult, convenience-store return and supplier notice settings
        // onto the product record.
        reg1.paraImPrdYn = gsShopAddidto.getParaImPrdYn();
        reg1.adultChkYn = gsShopAddidto.getAdultChkYn();
        reg1.cvsRetFlg = gsShopAddidto.getCvsRetFalg();
        reg1.suppNotifyText = gsShopAddidto.getSuppNotifyText();
        // 인증 정보 기본값
        reg1.scYnFlag = "3";
        reg1.scYnFlag2 = "3";
        reg1.scNum = "";
        reg1.scGubun = "";
        reg1.scOrg = "0";
        reg1.scModel = "";
        reg1.scDate = "";
        reg1.scFile = "N";
        reg1.scFileName = "";
        reg1.scFileDescYn = "";
        reg1.scEnd = "";
    }

    /**
     * 배송 정보 설정
     *
     * @param reg1          등록용 상품 데이터
     * @param gsShopAddidto 지에스샵 추가 설정
     */
    private void DelvierySetting(LgecScmProduct reg1, ShopProductGsShopAdditionDto gsShopAddidto) {
        // Shipping and return centres, delivery and collection types, and the fee type come
        // straight from the addition settings.
        reg1.fixShipCntr = gsShopAddidto.getShippingOriginCode();
        reg1.fixRetCntr = gsShopAddidto.getReturnAddressCode();
        reg1.deliveryType = gsShopAddidto.getDeliveryType();
        reg1.collectType = gsShopAddidto.getCollectType();
        reg1.chargeFlag = gsShopAddidto.getDeliveryFeeType();
        // 배송비
        reg1.shipPrice = String.valueOf(gsShopAddidto.getDeliveryFee());
        // 배송비 면제 여부
        reg1.shipPriceExemptionYN = gsShopAddidto.getDeliveryFeeExemptionYN();
        // 배송비 면제 기준 금액
        reg1.shipPriceExemptionPrice = gsShopAddidto.getDeliveryFeeExemptionPrice();
        reg1.rtnFlag = gsShopAddidto.getRefundedAt();
        reg1.carrierMethod = gsShopAddidto.getDeliveryCompany();
        reg1.rtnCharge = gsShopAddidto.getReturnFeeYN();
        // Return and exchange fees are sent divided by 100 with integer division, so 5000 becomes
        // 50 and 5050 also becomes 50.
        reg1.rtnQty = gsShopAddidto.getReturnFee() / 100;
        reg1.chgCharge = gsShopAddidto.getExchangeFeeYN();
        reg1.chgQty = gsShopAddidto.getExchangeFee() / 100;
        reg1.packShipFlag = gsShopAddidto.getPackShipFlag();
        reg1.lengthUnit = gsShopAddidto.getLenthCode();
        reg1.quantityUnit = gsShopAddidto.getWeightCode();
        // 제주도 추가 반품/교환비 여부
        reg1.jejuRtpAmtYn = gsShopAddidto.getJejuAddReturnFeeYN();
        reg1.jejuExchAmtYn = gsShopAddidto.getJejuAddExchangeFeeYN();
        // 도서산간(나머지 오지)
        reg1.ilndRtpAmtYn = gsShopAddidto.getIslandsMountainsAddReturnFeeYN();
        reg1.ilndExchAmtYn = gsShopAddidto.getIslandsMountainsAddExchangeFeeYN();

        // With the regional switch on, availability, extra-fee flags and amounts come from the
        // settings. With it off, every flag is N and every amount "0". In this block, the
        // return/exchange charge flag for each region takes that region's return-fee setting.
        if (gsShopAddidto.getJejuAndIslandsMountainsYN().equals("Y")) {
            reg1.jejuDlvPsblYn = gsShopAddidto.getJejuShippingAvailableYN();
            reg1.jejuChrDlvYn = gsShopAddidto.getJejuAddDeliveryFeeYN();
            reg1.jejuExchRtpChrYn = gsShopAddidto.getJejuAddReturnFeeYN();
            reg1.ilndDlvPsblYn = gsShopAddidto.getIslandsMountainsShippingAvailableYN();
            reg1.ilndChrDlvYn = gsShopAddidto.getIslandsMountainsAddDeliveryFeeYN();
            reg1.ilndExchRtpChrYn = gsShopAddidto.getIslandsMountainsAddReturnFeeYN();
            // 금액
            reg1.jejuChrDlvcAmt = String.valueOf(gsShopAddidto.getJejuAddDeliveryFee());
            reg1.jejuRtpAmt = String.valueOf(gsShopAddidto.getJejuAddReturnFee());
            reg1.jejuExchAmt = String.valueOf(gsShopAddidto.getJejuAddExchangeFee());
            reg1.ilndChrDlvcAmt = String.valueOf(gsShopAddidto.getIslandsMountainsAddDeliveryFee());
            reg1.ilndRtpAmt = String.valueOf(gsShopAddidto.getIslandsMountainsAddReturnFee());
            reg1.ilndExchAmt = String.valueOf(gsShopAddidto.getIslandsMountainsAddExchangeFee());
        } else {
            reg1.jejuDlvPsblYn = "N";
            reg1.jejuChrDlvYn = "N";
            reg1.jejuExchRtpChrYn = "N";
            reg1.ilndDlvPsblYn = "N";
            reg1.ilndChrDlvYn = "N";
            reg1.ilndExchRtpChrYn = "N";
            reg1.jejuChrDlvcAmt = "0";
            reg1.jejuRtpAmt = "0";
            reg1.jejuExchAmt = "0";
            reg1.ilndChrDlvcAmt = "0";
            reg1.ilndRtpAmt = "0";
            reg1.ilndExchAmt = "0";
        }
        // 발송기준일
        reg1.stdRelsDt = gsShopAddidto.getStandardShippingDate();
        // 당일 배송마감시간
        reg1.thedayRels = gsShopAddidto.getSameDayShippingCutoffTime();
        // 반품/제주도 배송비 코드 및 왕복 구분값 고정
        reg1.rtnShipPrdid = "1092355615";
        reg1.jejuRtpDlvcCd = "1092355615";
        reg1.jejuRtpOnewyRndtrpCd = 60;
        reg1.jejuExchOnewyRndtrpCd = 60;
        // 도서산간(나머지 오지) 배송비 코드 및 왕복 구분값 고정
        reg1.ilndChrDlvcCd = "1092355615";
        reg1.ilndRtpOnewyRndtrpCd = 100;
        reg1.ilndExchOnewyRndtrpCd = 100;
        reg1.ilndRtpDlvcCd = "1092355615";

    }

    /**
     * 옵션/재고 정보 세팅
     *
     * @param reg1            등록용 상품 데이터
     * @param regList         prditm 데이터 리스트
     * @param dto             상품 DTO
     * @param gsShopAddidto 지에스샵 추가 설정
     */
    private void optionSetting(LgecScmProduct reg1, List<LgecScmPrditm> regList,
                               ShopProductDto dto, ShopProductGsShopAdditionDto gsShopAddidto) {
        // Any product whose first option name is not the single-item marker "단품" takes the option
        // path.
        if (!dto.getChar_1_nm().equals("단품")) {
            // 단품이 아닐때
            List<ShopOptionDto> optionList = getProductOptions(dto);// 옵션 정보 리스트
            List<String> option1List = new ArrayList<>();
            List<String> option2List = new ArrayList<>();
            List<String> option3List = new ArrayList<>();
            for (ShopOptionDto opt : optionList) {
                String optSpec = opt.getOptspecdes();
                // 품절 또는 재고 0인 옵션은 제외
                if (opt.getName().contains("품절") || opt.getOptspecdes().contains("품절")
                        || opt.getCnt().equals("0")) {
                    continue;
                }
                // Each kept spec is split on colons, and its parts go to the first, second and
                // third value lists, so "Red:L" adds Red to the first list and L to the second.
                // The lists stay aligned by position only when every kept spec has the same number
                // of parts.
                String[] options = optSpec.split(":");
                if (options.length > 0) {
                    option1List.add(options[0]);
                }
                if (options.length > 1) {
                    option2List.add(options[1]);
                }
                if (options.length > 2) {
                    option3List.add(options[2]);
                }
            }
            // Attribute titles come from the first option in the full list, including ones left
            // out above. Ampersands are removed and the text is split on colons, so "Color:Size"
            // gives two titles.
            String optionNameRaw = optionList.get(0).getName().replaceAll("&","");
            String[] optionNames = optionNameRaw.split(":");
            // The depth follows which value lists have entries, so a single kept spec with three
            // parts makes it 3.
            int optionDepth = getOpgetOptionDepthtionDepth(option1List, option2List, option3List);
            // One item row is created per entry of the first value list, with exposSeq numbered
            // from 1. Unused title slots get the fixed texts SIZE, STYLE and the fixed fourth
            // title, and unused descriptions get None. Orderable and alert quantities are the same
            // on every row. If every option was left out, depth is 1 and no row is added.
            switch (optionDepth) {
                case 1:
                    //LgecScmProduct 에 옵션명 종류별로 세팅
                    reg1.setAttrTitle1(optionNames[0]);
                    reg1.setAttrTitle2("SIZE");
                    reg1.setAttrTitle3("STYLE");
                    reg1.setAttrTitle4("별도구성");
                    for (int i = 0; i < option1List.size(); i++) {
                        LgecScmPrditm reg2 = new LgecScmPrditm();
                        reg2.setAttrTitleCd1(optionNames[0]);
                        reg2.setAttrTitleCd2("SIZE");
                        reg2.setAttrTitleCd3("STYLE");
                        reg2.setAttrTitleCd4("별도구성");
                        reg2.setExbType(reg1.getExbType());
                        reg2.setSuppCode(reg1.getSuppCode());
                        reg2.setSuppGoodsCode(reg1.getSuppGoodsCode());
                        reg2.setOrdQty(String.valueOf(gsShopAddidto.getOrderableQty()));
                        reg2.setAtpQty(String.valueOf(gsShopAddidto.getStockAlertQty()));
                        reg2.setColorDesc(option1List.get(i));
                        reg2.setSizeDesc("None");
                        reg2.setStyleDesc("None");
                        reg2.setFreeGiftDesc("None");
                        reg2.setExposSeq(String.valueOf(i + 1));
                        regList.add(reg2);
                    }
                    break;
                case 2:
                    reg1.setAttrTitle1(optionNames[0]);
                    reg1.setAttrTitle2(optionNames[1]);
                    reg1.setAttrTitle3("STYLE");
                    reg1.setAttrTitle4("별도구성");
                    for (int i = 0; i < option1List.size(); i++) {
                        LgecScmPrditm reg2 = new LgecScmPrditm();
                        reg2.setAttrTitleCd1(optionNames[0]);
                        reg2.setAttrTitleCd2(optionNames[1]);
                        reg2.setAttrTitleCd3("STYLE");
                        reg2.setAttrTitleCd4("별도구성");
                        reg2.setExbType(reg1.getExbType());
                        reg2.setSuppCode(reg1.getSuppCode());
                        reg2.setSuppGoodsCode(reg1.getSuppGoodsCode());
                        reg2.setOrdQty(String.valueOf(gsShopAddidto.getOrderableQty()));
                        reg2.setAtpQty(String.valueOf(gsShopAddidto.getStockAlertQty()));
                        reg2.setColorDesc(option1List.get(i));
                        reg2.setSizeDesc(option2List.get(i));
                        reg2.setStyleDesc("None");
                        reg2.setFreeGiftDesc("None");
                        reg2.setExposSeq(String.valueOf(i + 1));
                        regList.add(reg2);
                    }
                    break;
                case 3:
                    reg1.setAttrTitle1(optionNames[0]);
                    reg1.setAttrTitle2(optionNames[1]);
                    reg1.setAttrTitle3(optionNames[2]);
                    reg1.setAttrTitle4("별도구성");
                    for (int i = 0; i < option1List.size(); i++) {
                        LgecScmPrditm reg2 = new LgecScmPrditm();
                        reg2.setAttrTitleCd1(optionNames[0]);
                        reg2.setAttrTitleCd2(optionNames[1]);
                        reg2.setAttrTitleCd3(optionNames[2]);
                        reg2.setAttrTitleCd4("별도구성");
                        reg2.setExbType(reg1.getExbType());
                        reg2.setSuppCode(reg1.getSuppCode());
                        reg2.setSuppGoodsCode(reg1.getSuppGoodsCode());
                        reg2.setOrdQty(String.valueOf(gsShopAddidto.getOrderableQty()));
                        reg2.setAtpQty(String.valueOf(gsShopAddidto.getStockAlertQty()));
                        reg2.setColorDesc(option1List.get(i));
                        reg2.setSizeDesc(option2List.get(i));
                        reg2.setStyleDesc(option3List.get(i));
                        reg2.setFreeGiftDesc("None");
                        reg2.setExposSeq(String.valueOf(i + 1));
                        regList.add(reg2);
                    }
                    break;
            }
        } else {
            // 단품일때는 단일 항목 하나만 등록
            reg1.setAttrTitle1("본제품");
            reg1.setAttrTitle2("SIZE");
            reg1.setAttrTitle3("STYLE");
            reg1.setAttrTitle4("별도구성");
            LgecScmPrditm reg2 = new LgecScmPrditm();
            reg2.setAttrTitleCd1("본제품");
            reg2.setAttrTitleCd2("SIZE");
            reg2.setAttrTitleCd3("STYLE");
            reg2.setAttrTitleCd4("별도구성");
            reg2.setExbType(reg1.getExbType());
            reg2.setSuppCode(reg1.getSuppCode());
            reg2.setSuppGoodsCode(reg1.getSuppGoodsCode());
            reg2.setOrdQty(String.valueOf(gsShopAddidto.getOrderableQty()));
            reg2.setAtpQty(String.valueOf(gsShopAddidto.getStockAlertQty()));
            reg2.setColorDesc("단품");
            reg2.setSizeDesc("None");
            reg2.setStyleDesc("None");
            reg2.setFreeGiftDesc("None");
            reg2.setExposSeq("1");
            regList.add(reg2);
        }
    }

    /**
     * 옵션 깊이 파악
     *
     * @param option1List 색상/1차 옵션 값 리스트
     * @param option2List 사이즈/2차 옵션 값 리스트
     * @param option3List 스타일/3차 옵션 값 리스트
     * @return 옵션 깊이(1~3)
     */
    private int getOpgetOptionDepthtionDepth(List<String> option1List, List<String> option2List, List<String> option3List) {
        // Depth depends only on whether the second and third lists are empty: values only in the
        // first give 1, second parts give 2, and third parts give 3.
        if (option2List.isEmpty()) {
            return 1;
        } else if (option3List.isEmpty()) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * 상품 고시정보 코드 세팅
     *
     * @param loginID        로그인 아이디
     * @param suppGoodsCode  판매자 상품 코드
     * @param mdId           MD ID
     * @param prdClass       상품 분류 코드
     * @return 상품 고시정보 리스트
     * @throws Exception
     */
    private List<LgecScmPrdGov> lgecScmPrdGovSetting(String loginID, String suppGoodsCode, String mdId, String prdClass,
                                                     Map<String, String> cookies) throws Exception {
        List<LgecScmPrdGov> list = new ArrayList<>();
        try {
            // Makes two calls. The first lists the notice groups for the class code, and the
            // second loads the notice items of the chosen group, each item becoming one
            // LgecScmPrdGov.
            Connection.Response rs = Jsoup
                    .connect("https://withgs.gsshop.com/prd/iframe/prdRegPrdGovIframe/listPrdLargeGovGrpNm")
                    .data("prdClass", prdClass).data("govPublsPrdGrpCd", "")
                    .userAgent(
                            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                    .cookies(cookies).header("Accept", "application/json, text/javascript, */*; q=0.01")
                    .method(Connection.Method.POST).ignoreContentType(true).execute();
            // A non-200 reply on either call returns the list as it stands, which is empty,
            // instead of failing, and makeProductJson carries on with it.
            if (rs.statusCode() != 200)
                return list;

            JsonObject obj = jsonParser.parse(rs.body()).getAsJsonObject();
            JsonArray output = obj.get("output").getAsJsonArray();
            String govPublsPrdGrpCd = "";
            // 고시 그룹 코드 "43"이 있으면 우선 사용, 없으면 첫 번째 그룹 사용
            for (JsonElement ele : output) {
                obj = ele.getAsJsonObject();
                if (obj.has("govPublsPrdGrpCd") && !obj.get("govPublsPrdGrpCd").isJsonNull()
                        && "43".equals(obj.get("govPublsPrdGrpCd").getAsString())) {
                    govPublsPrdGrpCd = "43";
                    break;
                }
            }
            if (govPublsPrdGrpCd.isEmpty()) {
                // An empty group list makes output.get(0) throw, which the catch reports as a
                // notice setting error.
                govPublsPrdGrpCd = output.get(0).getAsJsonObject().get("govPublsPrdGrpCd").getAsString();
            }
            // The second call asks for the edit-mode item list for the chosen group, with an empty
            // supplier goods code.
            URIBuilder builder = new URIBuilder("https://withgs.gsshop.com/prd/prdReg_M/iframe/prdRegPrdGovNew")
                    .addParameter("editMode", "Y").addParameter("viewType", "U").addParameter("prdClass", prdClass)
                    .addParameter("prdClassAll", prdClass).addParameter("govPublsPrdGrpCd", govPublsPrdGrpCd)
                    .addParameter("suppGoodsCode", "").addParameter("media", "EC");
            rs = Jsoup.connect(builder.build().toString())
                    .userAgent(
                            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                    .cookies(cookies).header("Accept", "application/json, text/javascript, */*; q=0.01")
                    .method(Connection.Method.POST).ignoreContentType(true).execute();
            if (rs.statusCode() != 200)
                return list;
            obj = jsonParser.parse(rs.body()).getAsJsonObject();
            JsonArray prdGovGList = obj.get("prdGovGList").getAsJsonArray();
            for (JsonElement ele : prdGovGList) {
                obj = ele.getAsJsonObject();
                // exposSeq, govPublsItmNm and govPublsItmCd must be present in each item, or the
                // whole lookup fails. The note and component code default to empty, and a missing
                // item content becomes the fixed text "상품 상세정보에 별도 표기".
                String exposeSeq = obj.get("exposSeq").getAsString();
                String govPublsItmNm = obj.get("govPublsItmNm").getAsString();
                String noteCntnt = obj.has("noteCntnt") && !obj.get("noteCntnt").isJsonNull()
                        ? obj.get("noteCntnt").getAsString()
                        : "";
                String govPublsItmCntnt = obj.has("govPublsItmCntnt") && !obj.get("govPublsItmCntnt").isJsonNull()
                        ? obj.get("govPublsItmCntnt").getAsString()
                        : "상품 상세정보에 별도 표기";
                String govPublsItmCd = obj.get("govPublsItmCd").getAsString();
                String compGbnCd = obj.has("compGbnCd") && !obj.get("compGbnCd").isJsonNull()
                        ? obj.get("compGbnCd").getAsString()
                        : "";
                // The login id is passed as the supplier code.
                list.add(createLgecScmPrdGov(loginID, suppGoodsCode, exposeSeq, govPublsItmNm, noteCntnt,
                        govPublsItmCntnt, govPublsItmCd, compGbnCd, mdId, prdClass));
            }
            return list;
        } catch (Exception e) {
            // Every failure is rethrown with the original exception's text in brackets.
            throw new Exception("지에스샵 고시정보 세팅 중, 에러가 발생하였습니다 [" + e + "]");
        }
    }

    /**
     * LgecScmPrdGov 객체 생성 및 값 세팅
     *
     * @param suppCode       판매자 코드
     * @param suppGoodsCode  판매자 상품 코드
     * @param exposSeq       노출 순서
     * @param govPublsItmNm  고시 항목명
     * @param nodeCntnt      고시 내용(비고)
     * @param govPublsItmCntnt 고시 값
     * @param govPublsItmCd  고시 코드
     * @param compGbnCd      구성 구분 코드
     * @param mdId           MD ID
     * @param prdClass       상품 분류 코드
     * @return LgecScmPrdGov 객체
     */
    private LgecScmPrdGov createLgecScmPrdGov(String suppCode, String suppGoodsCode, String exposSeq,
                                              String govPublsItmNm, String nodeCntnt, String govPublsItmCntnt, String govPublsItmCd,
                                              String compGbnCd, String mdId, String prdClass) {
        LgecScmPrdGov lgecScmPrdGov = new LgecScmPrdGov();
        lgecScmPrdGov.setSuppCode(suppCode);
        lgecScmPrdGov.setSuppGoodsCode(suppGoodsCode);
        lgecScmPrdGov.setExposSeq(exposSeq);
        lgecScmPrdGov.setGovPublsItmNm(govPublsItmNm);
        lgecScmPrdGov.setGovPublsItmCntnt(govPublsItmCntnt);
        lgecScmPrdGov.setGovPublsItmCd(govPublsItmCd);
        // noteCntnt and errYn are set together, and only when the portal gave a note; otherwise
        // both stay null and are left out of the JSON. An empty compGbnCd is likewise left null.
        if (!nodeCntnt.isEmpty()) {
            lgecScmPrdGov.setNoteCntnt(nodeCntnt);
            lgecScmPrdGov.setErrYn("N");
        }
        if (!compGbnCd.isEmpty()) {
            lgecScmPrdGov.setCompGbnCd(compGbnCd);
        }
        lgecScmPrdGov.setMdId(mdId);
        lgecScmPrdGov.setPrdClass(prdClass);
        return lgecScmPrdGov;
    }

    /**
     * AS 정보 세팅
     *
     * @param loginID        로그인 아이디
     * @param dto            상품 DTO
     * @param dtllist        지에스샵 추가 설정
     * @return GsScmPrdAsInfo 객체
     */
    private GsScmPrdAsInfo gsScmPrdAsInfoSetting(String loginID, ShopProductDto dto,
                                                 ShopProductGsShopAdditionDto dtllist) {
        GsScmPrdAsInfo gsScmPrdAsInfo = new GsScmPrdAsInfo();
        // Both id spellings are set directly to empty strings so both appear in the JSON; the
        // after-sales text is empty and settleInfo is fixed to 01.
        gsScmPrdAsInfo.prdid = "";
        gsScmPrdAsInfo.prdId = "";
        gsScmPrdAsInfo.setSuppCode(loginID);
        gsScmPrdAsInfo.setSuppGoodsCode(dto.getCompayny_goods_cd());
        gsScmPrdAsInfo.setAsInfo("");
        gsScmPrdAsInfo.setSettleInfo("01");
        gsScmPrdAsInfo.setMdId(dtllist.getMdGubunId());
        gsScmPrdAsInfo.setBrandId(dtllist.getBrandId());
        return gsScmPrdAsInfo;
    }

    /**
     * 추가 정보 세팅
     *
     * @param loginID        로그인 아이디
     * @param dto            상품 DTO
     * @param dtllist        지에스샵 추가 설정
     * @return GsScmAddInfo 객체
     */
    private GsScmAddInfo gsScmAddInfoSetting(String loginID, ShopProductDto dto,
                                             ShopProductGsShopAdditionDto dtllist) {
        // Everything except the supplier, goods code, MD division id and brand id is a fixed
        // value, and jobFlag is I.
        GsScmAddInfo gsScmAddInfo = new GsScmAddInfo();
        gsScmAddInfo.setPrdid("");
        gsScmAddInfo.setSuppCode(loginID);
        gsScmAddInfo.setSuppGoodsCode(dto.getCompayny_goods_cd());
        gsScmAddInfo.setMobileStation("SK");
        gsScmAddInfo.setMobileName("");
        gsScmAddInfo.setMobilePrc("");
        gsScmAddInfo.setAppUrl("");
        gsScmAddInfo.setFreeYn("N");
        gsScmAddInfo.setAppYn("N");
        gsScmAddInfo.setSvcYn("N");
        gsScmAddInfo.setCardYn("N");
        gsScmAddInfo.setSettleInfo("01");
        gsScmAddInfo.setMdId(dtllist.getMdGubunId());
        gsScmAddInfo.setBrandId(dtllist.getBrandId());
        gsScmAddInfo.setJobFlag("I");
        return gsScmAddInfo;
    }

    /**
     * 특성항목 리스트 세팅
     *
     * @param loginID        로그인 아이디
     * @param suppGoodsCode  판매자 상품 코드
     * @return 특성항목 리스트
     */
    private List<GsScmPrdUdas> gsScmPrdUdasListSetting(String loginID, String suppGoodsCode) {
        // Always fifteen entries with ids 1 to 15; only ids 7, 8 and 15 carry values, and the rest
        // are empty strings.
        List<GsScmPrdUdas> list = new ArrayList<>();
        list.add(createGsScmPrdUdas(loginID, suppGoodsCode, 1, ""));
        list.add(createGsScmPrdUdas(loginID, suppGoodsCode, 2, ""));
        list.add(createGsScmPrdUdas(loginID, suppGoodsCode, 3, ""));
        list.add(createGsScmPrdUdas(loginID, suppGoodsCode, 4, ""));
        list.add(createGsScmPrdUdas(loginID, suppGoodsCode, 5, ""));
        list.add(createGsScmPrdUdas(loginID, suppGoodsCode, 6, ""));
        list.add(createGsScmPrdUdas(loginID, suppGoodsCode, 7, "09"));
        list.add(createGsScmPrdUdas(loginID, suppGoodsCode, 8, "18"));
        list.add(createGsScmPrdUdas(loginID, suppGoodsCode, 9, ""));
        list.add(createGsScmPrdUdas(loginID, suppGoodsCode, 10, ""));
        list.add(createGsScmPrdUdas(loginID, suppGoodsCode, 11, ""));
        list.add(createGsScmPrdUdas(loginID, suppGoodsCode, 12, ""));
        list.add(createGsScmPrdUdas(loginID, suppGoodsCode, 13, ""));
        list.add(createGsScmPrdUdas(loginID, suppGoodsCode, 14, ""));
        list.add(createGsScmPrdUdas(loginID, suppGoodsCode, 15, "N"));
        return list;
    }

    /**
     * 특성항목 단건 생성
     *
     * @param loginID        로그인 아이디
     * @param suppGoodsCode  판매자 상품 코드
     * @param udaId          특성항목 ID
     * @param udaValue       특성항목 값
     * @return GsScmPrdUdas 객체
     */
    private GsScmPrdUdas createGsScmPrdUdas(String loginID, String suppGoodsCode, int udaId, String udaValue) {
        GsScmPrdUdas gsScmPrdUdas = new GsScmPrdUdas();
        gsScmPrdUdas.setSuppCode(loginID);
        gsScmPrdUdas.setSuppGoodsCode(suppGoodsCode);
        gsScmPrdUdas.setUdaId(udaId);
        gsScmPrdUdas.setUdaValue(udaValue);
        return gsScmPrdUdas;
    }

    /**
     * 표시광고 대응 제출서류 세팅
     *
     * @param classCd        상품 분류 코드
     * @return 제출서류 리스트
     */
    private List<RegDeAttFileInfo> regDeAttFileInfoSetting(String classCd) {
        // Three document entries, numbered 50, 51 and 39, each carrying the product's class code.
        List<RegDeAttFileInfo> list = new ArrayList<>();
        list.add(createRegDeAttFileInfo("50", "표시광고 증빙서류 1", classCd));
        list.add(createRegDeAttFileInfo("51", "표시광고 증빙서류 2", classCd));
        list.add(createRegDeAttFileInfo("39", "표시광고 증빙서류 3", classCd));
        return list;
    }

    /**
     * RegDeAttFileInfo 객체 생성 및 값 세팅
     *
     * @param supPrdNeedDocNo   제출서류 번호
     * @param docNm             서류명
     * @param classCd         상품 분류 코드
     * @return RegDeAttFileInfo 객체
     */
    private RegDeAttFileInfo createRegDeAttFileInfo(String supPrdNeedDocNo, String docNm, String classCd) {
        RegDeAttFileInfo regDeAttFileInfo = new RegDeAttFileInfo();
        regDeAttFileInfo.setSupPrdNeedDocNo(supPrdNeedDocNo);
        regDeAttFileInfo.setDocNm(docNm);
        // The note text is wrapped in literal double quotes and holds a backslash followed by n
        // rather than a newline; the JSON carries these characters escaped.
        regDeAttFileInfo
                .setNoteCntnt("\"표시광고에 대한 증빙 자료<br/>\\n- KC인증, 안전확인대상생활화학제품인증, 품목제조보고서, 친환경,유기농인증, 특허, 시험성적서\"");
        regDeAttFileInfo.setPrdClsCd(classCd);
        return regDeAttFileInfo;
    }

    /**
     * Returns null and performs no completion step.
     */
    @Override
    public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {
        return null;
    }

    /**
     * Returns null without deleting or registering anything.
     */
    @Override
    public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
        return null;
    }
}
