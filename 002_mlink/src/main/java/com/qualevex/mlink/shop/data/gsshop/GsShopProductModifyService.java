/*
 * Changes the sale status of products listed on a shop's seller site by calling the site's web
 * endpoints with session cookies that the caller supplies. modifyProductStatusDto maps a status
 * code to a flow. Statuses "6" and "7" delete the product or end its sale, "8" stops the sale, "9"
 * resumes it, and "0" fails with a message. Each flow first replaces a temporary product number
 * containing "GSSHOP" with the real one. It then searches the product's sale rows and posts
 * SprodIntList records built from cells of those rows. A second group of methods builds the full
 * product-edit payload from the product and addition DTOs, running several lookups on the site.
 * productModify then posts a map with the keys makeProductJson produces, in two steps. One
 * ObjectMapper and one JsonParser are shared across calls, and the mapper's settings are applied
 * at the start of modifyProductStatusDto.
 */
package com.qualevex.mlink.shop.data.gsshop;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.MarketPriceCalc;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductGsShopAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.io.File;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.http.client.utils.URIBuilder;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class GsShopProductModifyService extends IProductModifyStatusApi {
	/**
	 * The main product-edit record. In makeProductJson it is filled by BasicSetting, priceSetting,
	 * imageSetting, ProductNameSetting, categorySetting, displayStoreSeting, certificationSetting,
	 * DelvierySetting and optionSetting, in that order, and then serialized twice. Jackson reads
	 * the private fields directly and ignores accessors, so each field is sent under its own name.
	 */
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	private class LgecScmProduct {
		/**
		 * Initialized fields are fixed values that are sent as they are unless a setting method
		 * overwrites them. An empty string still appears in the JSON. An uninitialized String
		 * stays null and is left out once the mapper's NON_NULL inclusion is active.
		 */
		private String taxPaperFlag = "Y";
		private String fixShipFlag = "N";
		private String fixShipPrdid = "";
		private String fixShipAmt = "0";
		private String consignDeFlag = "N";
		private String consignReFlag = "N";
		private String dtctCd = "";
		private String fixShipCntr;
		private String fixRetCntr;
		private String suppCode;
		private String suppGoodsCode;
		private String line1Class = "";
		private String line2Class = "";
		private String line3Class = "";
		/**
		 * class1 to class4 and classCd come from categorySetting. class4 stays null when a matched
		 * category code has only 7 characters.
		 */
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
		private String sufficientCnt = "";
		private String slideGubun = "";
		private String sectid = "";
		/**
		 * imgFile1 to imgFile8 are filled in upload order by imageBinding. makeProductJson throws
		 * when imgFile1 is still empty after uploading.
		 */
		private String imgFile1 = "";
		private String imgFile2 = "";
		private String imgFile3 = "";
		private String imgFile4 = "";
		private String imgFile5 = "";
		private String imgFile6 = "";
		private String imgFile7 = "";
		private String imgFile8 = "";
		private String expReqDate = "";
		/**
		 * BasicSetting sets goodsCode to the shop product number, and makeProductJson blanks it
		 * before the second serialization.
		 */
		private String goodsCode = "";
		private String insFlag = "";
		private String sendFlag = "";
		private String sectDispFlag = "";
		private String enterId = "";
		private String enterDate = "";
		private String goodsDesc;
		private String cgInfo2 = "";
		private String cgInfo3 = "";
		private String cgInfo4 = "";
		private String taxType;
		private String deliveryType;
		private String collectType;
		private String shipCode = "";
		private String settleInfo = "01";
		private String carrierMethod;
		private String width = "";
		private String length = "";
		private String height = "";
		private String feeType = "01";
		private String feeAmt;
		private String descImg1 = "";
		private String descImg2 = "";
		private String descImg3 = "";
		private String descImg4 = "";
		private String descImg5 = "";
		private String descImg6 = "";
		private String descImg7 = "";
		private String descImg8 = "";
		private String descImg9 = "";
		private String descImg10 = "";
		/**
		 * expSectid1 and seqSectid both receive the display-store code chosen by
		 * displayStoreSeting.
		 */
		private String expSectid1;
		private String expSectid2 = "";
		private String expSectid3 = "";
		private String expSectid4 = "";
		private String expSectid5 = "";
		private String expSectid6 = "";
		private String expSectid7 = "";
		private String expSectid8 = "";
		private String expSectid9 = "";
		private String gift = "";
		private String qaRemiReq = "";
		private String purchaseType = "03";
		private String ordQty = "";
		private String prodType;
		private String ordPattern = "";
		private String jucklibFlag = "";
		private String juklibType = "";
		private String juklibClass = "";
		private String muijaType = "";
		private String muijaInstallMm = "";
		private String juklibClassExternal = "";
		private String atpFlag = "N";
		private String ecAddPoint = "";
		private String insPath = "";
		private String ecPrdName1 = "";
		private String ecPrdName2;
		private String ecPrdName3 = "";
		private String oahuPmoName = "";
		private String suppGoodsName = "";
		private String exbType;
		private String attrTitleCd1 = "";
		private String attrTitleCd2 = "";
		private String attrTitleCd3 = "";
		private String attrTitleCd4 = "";
		private String imgFileGift1 = "";
		private String imgFileGift2 = "";
		private String styleChkFlg = "";
		private String mdNotifyText = "";
		private String chargeFlag;
		private String descType = "";
		private String suppModelCode;
		private String brandId;
		private String brandName;
		private String openNotFlag = "";
		private String clsfyDate = "";
		private String clsfyStatus = "";
		private String clsfyCmmnt = "";
		private String regFlag = "";
		private String subsuppCd = "";
		private String reserveSaleYn = "";
		private String orderMakeYn = "false";
		private String ecstdDay = "";
		private String subDesc = "";
		private String codeChk = "";
		private String prdAuth = "";
		private String gatherType = "";
		private String afterShipYn = "";
		private String shipPrice;
		private String shipPriceExemptionYN;
		/**
		 * Primitive ints can never be null, so they are always serialized, as 0 when nothing sets
		 * them.
		 */
		private int shipPriceExemptionPrice;
		/**
		 * attrTitle1 to attrTitle4 are the option axis titles. optionSetting copies the same
		 * titles into every item's attrTitleCd fields.
		 */
		private String attrTitle1;
		private String attrTitle2;
		private String attrTitle3;
		private String attrTitle4;
		private String attrMngYn = "Y";
		private String giftType = "";
		private String shipLimitAmt = "";
		private String subPackFlag = "";
		private String rtnFlag;
		private String rtnTime = "";
		private String rtnCharge;
		private String rtnShipPrdid;
		/**
		 * DelvierySetting fills rtnQty and chgQty with the return and exchange fees divided by
		 * 100.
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
		private String ifYn = "";
		private String adultChkYn;
		private String chargePlusFlag = "";
		private String returnDesc = "";
		private String shipLimitAmtFlag = "";
		private String shipLimitYn = "";
		private String prodDate = "";
		private String searchKey1 = "";
		private String tmpString = "";
		/**
		 * priceSetting puts the commission rate as text in computedFee, and the price after
		 * commission in feeAmt.
		 */
		private String computedFee;
		private String bookChkYnFlag;
		private String requestMemo = "";
		private String reserveStartDate = "";
		private String reserveEndDate = "";
		private String reserveShipDate = "";
		private String reserveShipEndDate = "";
		private String orderMakeTerm;
		private String orderMakeType;
		private String orderMakeDesc;
		private String orderMakeReqRsn;
		private String shipCondTxt = "";
		private String isCallBS = "";
		private String settleInfoUpdate = "";
		private String isInterfaceBS = "";
		private String cvsRetFlg;
		private String prefMedia;
		private String media;
		private String dmOrdQty = "";
		private String orderAloneLimit = "N";
		private String sizeCd = "";
		private String weightUnit;
		private String weight;
		private String softFlag = "";
		private String barcode = "";
		private String seqSectid;
		private String suppNotifyText;
		private String smsKind = "";
		private String smsType = "";
		private String packShipFlag;
		private String lengthUnit;
		private String quantity = "";
		private String quantityUnit;
		private String prdAddCmposCntnt = "";
		private String addCmposPkgCnt = "";
		private String addCmposMnfcCoNm = "";
		private String addCmposOrgpNm = "";
		private String prdAddPkgYn = "N";
		private String orgprdPkgCnt;
		private String repMdUserId;
		private String subRepMdUserId = "";
		private String mobileCpnAuroRfnSupFlg = "N";
		private String autoRfnRt = "";
		private String validTermGbn = "";
		private String validTermDdcnt = "";
		private String validDtm = "";
		private String validEndTime = "";
		private String instlCostYn = "";
		private String dpatOpVal = "";
		private String gshsPickYn = "N";
		private String llcGshsPickYn = "N";
		private String dpatMargnSeq = "";
		private String orgpCd = "";
		private String forgnDlvPsblYn = "N";
		private String forgnDlvWeihtVal = "";
		private String stdRelsDt;
		private String thedayRels;
		private String dirdlvMngAgncyYn = "N";
		private String bundlDlvPsblQty = "";
		private String forgnDirprhYn = "";
		private String prdRelsCntryVal = "";
		private String shipOverRsn = "";
		private String shipRtnOverRsn = "";
		private String clerncSign = "";
		private String chanlCd;
		private String imgFile12 = "";
		private String addDesc = "";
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
		private String dd3InDlvNoadmtRegonYn = "";
		private String addModelNo = "";
		private String hcYn = "N";
		private String hcTermCd = "";
		private String paraImPrdYn;
		private String apntDtDlvYn = "N";
		private String apntDtDlvTyp = "default";
		private String withClsChkSuccYn = "Y";
		private String advrCnsdrMandVal = "0";
		private String ocrLinkNo = "";
		private String ocrLinkNoYn = "N";
		private String seasnYear = "";
		private String seasnGbnCd = "";
		private String seasnGbnDtlCd = "";
		private String jejuRtpAmtYn = "Y";
		private String jejuExchAmtYn = "Y";
		private String ilndRtpAmtYn = "Y";
		private String ilndExchAmtYn = "Y";
		private String inactiveDt = "29991231235959";
		private String srcMdid = "83071";
		private String ecStdDelivery = "1";
		private String prdNmStrDt = "";
		private String prdNmEndDt = "";
		private String dealYn = "";
		private String dealPrdYn = "N";
		private String regChanlGrpCd = "GE";
		private String scFileUploadYn = "N";
		private String scYnFlag_Re = "N";
		private String prdTypCd = "S";
		private String chgCharge = "Y";
	}

	/**
	 * One sellable option item. optionSetting adds one per kept option, or a single item for a
	 * one-item product.
	 */
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	private class LgecScmPrditm {
		private String type = "C";
		/**
		 * The multi-option branches of optionSetting overwrite prdid with the shop product number,
		 * but the single-item branch keeps this default.
		 */
		private String prdid = "1104752963";
		private String rowId = "";
		private String attrTitleCd1;
		private String attrTitleCd2;
		private String attrTitleCd3;
		private String attrTitleCd4;
		private String exbType;
		private String styleType = "G";
		private String suppCode;
		private String suppGoodsCode;
		private String color = "";
		private String goodsSize = "";
		private String style = "";
		private String freeGift = "";
		private String ordQty;
		private String atpQty;
		private String dmOrdQty = "";
		private String inactiveDate = "";
		private String prditmid = "";
		private String variantsCode = "";
		private String settleInfo = "30";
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
		/**
		 * Starts as an empty list and nothing adds to it, so it is serialized as an empty JSON
		 * array.
		 */
		private List<Object> supPrdAttrOptList = new ArrayList<>();
	}

	/**
	 * One notice item from the second lookup in lgecScmPrdGovSetting, built by
	 * createLgecScmPrdGov.
	 */
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	private class LgecScmPrdGov {
		private String suppCode;
		private String suppGoodsCode;
		private String exposSeq;
		/**
		 * All three group codes stay "43" whichever group lgecScmPrdGovSetting picks, because
		 * createLgecScmPrdGov never sets them.
		 */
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
		/**
		 * Set to "N" only when the item has note text. Otherwise it stays null and is left out of
		 * the JSON.
		 */
		private String errYn;
	}

	/**
	 * After-service record. gsScmPrdAsInfoSetting sets both prdId and prdid to "", so both
	 * spellings are sent as empty strings.
	 */
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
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
	 * Additional-info record. gsScmAddInfoSetting fills it with fixed values plus the supplier,
	 * goods code, MD and brand.
	 */
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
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
	 * One user-defined attribute row. udaId is an int and is always sent, and regType defaults to
	 * "I".
	 */
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	private class GsScmPrdUdas {
		private String suppCode;
		private String suppGoodsCode;
		private String goodsCode = "";
		private int udaId;
		private String udaValue;
		private String regType = "I";
	}

	/**
	 * One required-document entry. createRegDeAttFileInfo overrides the document number, name,
	 * note and class code and keeps the remaining defaults.
	 */
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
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
	 * Every field has a fixed default, and makeProductJson sends a single unmodified instance.
	 */
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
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
		private String paiNeedDocRsltNo = "";
		private String cnsdrEntValYn = "";
		private String cnsdrEntValNm = "";
	}

	private class GsScmPrdChgreq {
		private String suppCode;
		private String suppGoodsCode;
	}

	// 상품 상태변경을 위한 객체
	private class SprodIntList {
		/**
		 * Also unannotated, so serializing it relies on the mapper settings made in
		 * modifyProductStatusDto. productResumeSale and productTerminateOrStopSale fill the fields
		 * that have no defaults, using cells of the sale rows and constants.
		 */
		private String suppCode;
		private String subCode = "";
		private String partNum;
		private String goodId;
		private String rowId = "";
		/**
		 * newSaleFlag and oldNewSaleFlag form the requested change. Resume sends "N" over "Y", and
		 * stop or terminate sends "Y" over "N".
		 */
		private String newSaleFlag;
		private String oldNewSaleFlag;
		private String closeDesc;
		private String closeDescCntnt = "";
		private String allQty;
		private String reqAllQty;
		private String reqDmQty = "";
		private String addPoint;
		private String intGoodPreReq = "N";
		private String mode = "newSaleFlag";
		private String ecYn = "N";
		private String dtype;
		private String stype;
		private String dmQty = "";
		private String goodType = "S";
		private String crtype;
		private String oldAddPoint = "";
		private String oldSaleFlag;
		private String saleMedia = "EC";
		private String chanlTyp = "";
		/**
		 * reordTemp and totCnt are ints and are always sent. totCnt holds the number of records in
		 * the posted list.
		 */
		private int reordTemp;
		private String imendFlag = "N";
		private String parProdIntId;
		private String oldImendFlag = "N";
		private String attrMngYn = "E";
		private String goodNm;
		private String intGoodNm = "";
		private String saleEndId;
		private String saleEndIdSub;
		private String srRegId = "";
		private String qryGbn;
		private String attrInclYn;
		private String dealYn = "";
		private String stockInSaleYn = "";
		private int totCnt;
	}

	/**
	 * Gson parser shared by every response handler. getAsJsonObject throws on a body that is not a
	 * JSON object, and each caller's catch block deals with that.
	 */
	JsonParser jsonParser = new JsonParser();

	IShopCommonLogin is = new IShopCommonLogin() {
	};

	/**
	 * One ObjectMapper serves every payload. Its visibility, empty-bean and NON_NULL settings are
	 * applied only in modifyProductStatusDto, so a payload serialized before the first such call
	 * would use Jackson's defaults.
	 */
	ObjectMapper mapper = new ObjectMapper();

	@Override
	public boolean modifyProductStatusDto(ShopProductDto shopProductDto, ShopProductAdditionDto dtllist,
			ShoppingMallDetailDto shoppingMallDetailDto, String status, ShopProductSendDto sendProdList,
			Map<String, String> cookies) throws Exception {
		// Field visibility ANY lets the unannotated inner classes expose their private fields.
		// Disabling FAIL_ON_EMPTY_BEANS avoids an error for a class with no visible properties,
		// and NON_NULL drops every field that is still null. After the first call, applying these
		// again changes nothing.
		mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
		mapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
		boolean flag = true;
		// loginID is sent as suppCode in every record posted by the status flows.
		String loginID = shoppingMallDetailDto.getShoppingid();
		String CompanyGoodsCode = shopProductDto.getCompayny_goods_cd();
		try {
			// "6" and "7" share one flow. Any status not listed makes no request and leaves flag
			// true.
			switch (status) {
			case "0":
				// Thrown inside the try, so the catch below reports it like any other failure:
				// result code "-1", the message as result text, and a return value of false.
				throw new Exception("상품 수정 실패: 지에스샵 상품수정 준비중입니다...");
			case "6":
			case "7":
				flag = deleteOrTerminateSale(loginID, shopProductDto, cookies);
				break;
			case "8":
				flag = saleStop(loginID, shopProductDto, cookies);
				break;
			case "9":
				flag = saleResume(loginID, shopProductDto, cookies);
				break;
			}
		} catch (Exception e) {
			// Only exceptions reach here, such as an unresolved temporary number in saleStop. A
			// helper that returns false leaves the DTO's result fields untouched.
			shopProductDto.setResult_code("-1");
			shopProductDto.setResult_text(e.getMessage());
			flag = false;
		}
		return flag;
	}

	private boolean saleStop(String loginID, ShopProductDto shopProductDto, Map<String, String> cookies)
			throws Exception {
		// 임시 상품번호(GSSHOP)인 경우 실제 GS상품코드를 조회해서 사용
		if (shopProductDto.getShopprodno().contains("GSSHOP")) {
			// GsShopExitsProductCd looks up the real code from the company goods code. An empty
			// answer, or one equal to the goods code itself, means no real code exists yet, so the
			// stop is refused with an exception.
			String goodsCd = shopProductDto.getCompayny_goods_cd();
			String prodno = GsShopExitsProductCd.get().getisExistsProdNo(goodsCd, cookies);
			if (prodno.isEmpty() || prodno.equals(goodsCd)) {
				throw new Exception("아직 GS상품코드가 생성되지 않았습니다. gs상품코드 생성된 이후에 판매중지 가능합니다.");
			}
			// The resolved number is written back into the DTO, so the caller sees the real
			// product number after this call.
			shopProductDto.setShopprodno(prodno);
		}

		// Close reason "1" marks a sale stop. deleteOrTerminateSale sends the same request with
		// "31".
		return productTerminateOrStopSale(loginID, shopProductDto.getShopprodno(), cookies, "1");
	}

	private boolean saleResume(String loginID, ShopProductDto shopProductDto, Map<String, String> cookies)
			throws Exception {
		// Resolves a temporary number the same way as saleStop, but rejects only an answer equal
		// to the company goods code.
		if (shopProductDto.getShopprodno().contains("GSSHOP")) {
			String goodsCd = shopProductDto.getCompayny_goods_cd();
			String prodno = GsShopExitsProductCd.get().getisExistsProdNo(goodsCd, cookies);
			if (prodno.equals(goodsCd)) {
				throw new Exception("GS상품코드가 없는데 판매중지상태에 있을수없서 재개 실패합니다.");
			}
			shopProductDto.setShopprodno(prodno);
		}
		return productResumeSale(loginID, shopProductDto.getShopprodno(), cookies);
	}

	/**
	 * Searches the product's rows with query type "10" and sends one record per row. It returns
	 * false without posting when no rows come back. Success needs HTTP 200, an "output" key and an
	 * errCnt of 0, and any exception also yields false.
	 */
	private boolean productResumeSale(String loginID, String goodId, Map<String, String> cookies) throws Exception {
		GsShopRows rows = findSaleStatusAndStock(goodId, cookies, "10");
		List<GsShopRow> rowList = rows.getRows();
		if (rowList == null || rowList.isEmpty()) {
			return false;
		}

		List<SprodIntList> sprodIntList = new ArrayList<SprodIntList>();
		// Every record carries the list size. For example, 3 rows produce three records, each with
		// totCnt 3.
		int totcnt = rowList.size();

		for (GsShopRow row : rowList) {
			SprodIntList sprodInt = new SprodIntList();
			sprodInt.suppCode = loginID;
			// Cells are read by position: 6 is the part number, 8 the product name, and 42 to 44
			// hold dtype, stype and crtype. If the search result's column order changed, these
			// fields would pick up the wrong values.
			sprodInt.partNum = row.getCell(6);
			sprodInt.goodId = goodId;
			sprodInt.newSaleFlag = "N";
			sprodInt.oldNewSaleFlag = "Y";
			sprodInt.closeDesc = "";
			// Fixed values for the resume request: quantity "9999", addPoint "5" with reordTemp 5,
			// and "WITH" as both sale-end ids.
			sprodInt.allQty = "9999";
			sprodInt.reqAllQty = "0";
			sprodInt.addPoint = "5";
			sprodInt.dtype = row.getCell(42);
			sprodInt.stype = row.getCell(43);
			sprodInt.crtype = row.getCell(44);
			sprodInt.oldSaleFlag = "Y";
			sprodInt.reordTemp = 5;
			sprodInt.parProdIntId = goodId;
			sprodInt.goodNm = row.getCell(8);
			sprodInt.saleEndId = "WITH";
			sprodInt.saleEndIdSub = "WITH";
			sprodInt.qryGbn = "10";
			sprodInt.attrInclYn = "";
			sprodInt.totCnt = totcnt;
			sprodIntList.add(sprodInt);
		}

		try {
			// The whole list is serialized into one JSON array in the sprodIntList form field.
			Connection.Response rs = getConnection(mapper.writeValueAsString(sprodIntList), cookies).execute();
			if (rs.statusCode() == 200) {
				String body = rs.body();
				YDMAStringUtil.Print("================ 지에스샵 상품재개 결과" + body + "============================");
				JsonObject obj = jsonParser.parse(body).getAsJsonObject();
				if (obj.has("output")) {
					// If errCnt is missing, get returns null and getAsInt throws. The catch below
					// turns that into false.
					if (obj.get("errCnt").getAsInt() == 0) {
						return true;
					} else {
						return false;
					}
				} else {
					return false;
				}
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
	}

	private boolean deleteOrTerminateSale(String loginID, ShopProductDto shopProductDto, Map<String, String> cookies)
			throws Exception {
		// For a temporary number, an empty answer returns false without a request. An answer equal
		// to the company goods code means no real product number exists yet, so the registration
		// is deleted by goods code instead. Any other answer replaces the number, and the sale is
		// then ended with reason "31".
		if (shopProductDto.getShopprodno().contains("GSSHOP")) {
			String goodsCd = shopProductDto.getCompayny_goods_cd();
			String prodno = GsShopExitsProductCd.get().getisExistsProdNo(goodsCd, cookies);
			if (prodno.isEmpty()) {
				return false;
			} else if (prodno.equals(goodsCd)) {
				return productDelete(loginID, goodsCd, cookies);
			} else {
				shopProductDto.setShopprodno(prodno);
			}
		}
		return productTerminateOrStopSale(loginID, shopProductDto.getShopprodno(), cookies, "31");
	}

	/**
	 * Searches with query type "20" and posts a single record built from the first row, with
	 * partNum "", attrInclYn "Y" and totCnt 1. closeDesc is passed through as given: "1" from
	 * saleStop and "31" from deleteOrTerminateSale. The success test matches productResumeSale.
	 */
	private boolean productTerminateOrStopSale(String loginID, String goodId, Map<String, String> cookies,
			String closeDesc) throws Exception {
		GsShopRows rows = findSaleStatusAndStock(goodId, cookies, "20");
		List<GsShopRow> rowList = rows.getRows();
		if (rowList == null || rowList.isEmpty()) {
			return false;
		}
		// Only the first row is used, even when the search returns more.
		GsShopRow row = rowList.get(0);
		List<SprodIntList> sprodIntList = new ArrayList<SprodIntList>();
		SprodIntList sprodInt = new SprodIntList();
		sprodInt.suppCode = loginID;
		sprodInt.partNum = "";
		sprodInt.goodId = goodId;
		sprodInt.newSaleFlag = "Y";
		sprodInt.oldNewSaleFlag = "N";
		sprodInt.closeDesc = closeDesc;
		sprodInt.allQty = "";
		sprodInt.reqAllQty = "";
		sprodInt.addPoint = "";
		sprodInt.dtype = row.getCell(42);
		sprodInt.stype = row.getCell(43);
		sprodInt.crtype = row.getCell(44);
		sprodInt.oldSaleFlag = "N";
		sprodInt.reordTemp = 0;
		sprodInt.parProdIntId = goodId;
		sprodInt.goodNm = row.getCell(8);
		sprodInt.saleEndId = "";
		sprodInt.saleEndIdSub = "";
		sprodInt.qryGbn = "20";
		sprodInt.attrInclYn = "Y";
		sprodInt.totCnt = 1;
		sprodIntList.add(sprodInt);

		try {
			Connection.Response rs = getConnection(mapper.writeValueAsString(sprodIntList), cookies).execute();
			if (rs.statusCode() == 200) {
				String body = rs.body();
				YDMAStringUtil.Print("================ 지에스샵 상품판매중지 결과" + body + "============================");
				JsonObject obj = jsonParser.parse(body).getAsJsonObject();
				if (obj.has("output")) {
					if (obj.get("errCnt").getAsInt() == 0) {
						return true;
					} else {
						return false;
					}
				} else {
					return false;
				}
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Returns whatever GsShopApiClient.search parses from the listing. Callers read the first page
	 * only and index into fixed cell positions of each row.
	 */
	private GsShopRows findSaleStatusAndStock(String goodId, Map<String, String> cookies, String gbn)
			throws Exception {
		// The status search covers 364 days ago to today in Seoul time and reads page 1 with up to 50 rows.
		// The later second put of rowsPerPage keeps the key's first position in the LinkedHashMap
		// and only replaces its value.
		String today = LocalDate.now(ZoneId.of("Asia/Seoul")).format(DateTimeFormatter.ofPattern("yyyyMMdd"));
		String date364DaysAgo = LocalDate.now(ZoneId.of("Asia/Seoul")).minusDays(364)
				.format(DateTimeFormatter.ofPattern("yyyyMMdd"));
		String baseUrl = "https://withgs.gsshop.com/prd/prdMgrList/searchPrdListAjax";
		Map<String, String> params = new LinkedHashMap<>();
		params.put("suppCode", "");
		params.put("dateFrom", date364DaysAgo);
		params.put("dateTo", today);
		// newSaleFlag "NTYW" is the same for both query types; only qryGbn differs between the
		// callers.
		params.put("newSaleFlag", "NTYW");
		params.put("goodNm", "");
		params.put("goodId", goodId);
		params.put("intGoodNm", "");
		params.put("suppGoodId", "");
		params.put("promoNm", "");
		params.put("informNm", "");
		params.put("goodType", "");
		params.put("qtyReqTot", "");
		params.put("regSubj", "");
		params.put("dealYn", "N");
		params.put("dealTypCd", "AL");
		params.put("rowsPerPage", "50");
		params.put("goodIdList", "");
		params.put("suppGoodIdList", "");

		// gbn is "10" from productResumeSale and "20" from productTerminateOrStopSale. Each of
		// them writes the same value into SprodIntList.qryGbn.
		params.put("qryGbn", gbn);
		params.put("qryStd", "S");
		params.put("saleEndRsn", "");
		params.put("pageIdx", "1");
		params.put("rowsPerPage", "50");
		params.put("pageRange", "5");
		return GsShopApiClient.search(baseUrl, params, cookies);
	}

	private Connection getConnection(String sprodIntList, Map<String, String> cookies) {

		// Only builds the POST, carrying the caller's cookies and the JSON list as the
		// sprodIntList form field. Both callers execute it and read the response themselves.
		Connection conn = Jsoup.connect("https://withgs.gsshop.com/prd/prdMgrList/updatePrdChgReq").cookies(cookies)

				.header("Accept", "application/json, text/javascript, */*; q=0.01")
				.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
				.data("sprodIntList", sprodIntList)
				.userAgent(
						"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
				.method(Connection.Method.POST).ignoreContentType(true);
		return conn;
	}

	private boolean productDelete(String loginID, String goodsCd, Map<String, String> cookies) {
		// Posts a one-element list holding the supplier code and company goods code. Success needs
		// only HTTP 200 and an "output" key, whatever its value, and every exception yields false.
		List<GsScmPrdChgreq> gsScmPrdChgReqL = new ArrayList<GsScmPrdChgreq>();
		GsScmPrdChgreq gsScmPrdChgReq = new GsScmPrdChgreq();

		gsScmPrdChgReq.suppCode = loginID;
		gsScmPrdChgReq.suppGoodsCode = goodsCd;
		gsScmPrdChgReqL.add(gsScmPrdChgReq);

		try {
			Connection.Response rs = Jsoup.connect("https://withgs.gsshop.com/prd/prdRegModifyList_M/deletePrd")
					.cookies(cookies)

					.header("Accept", "application/json, text/javascript, */*; q=0.01")
					.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
					.data("gsScmPrdChgreq", mapper.writeValueAsString(gsScmPrdChgReqL))
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
					.method(Connection.Method.POST).ignoreContentType(true).execute();

			if (rs.statusCode() == 200) {
				String body = rs.body();
				YDMAStringUtil.Print("================ 지에스샵 상품샂게 결과" + body + "============================");
				JsonObject obj = jsonParser.parse(body).getAsJsonObject();
				if (obj.has("output")) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
	}

	private boolean productModify(Map<String, String> jsonMap, Map<String, String> cookies) throws Exception {
		try {
			// Step one posts the edit form. The site fields built by makeProductJson come from the
			// map, and the remaining fields are sent as fixed values such as "[]", "" and srcGubun
			// "W".
			Connection.Response rs = Jsoup.connect("https://withgs.gsshop.com/prd/prdReg_M/modPrdBaseInfo")
					.cookies(cookies).header("Accept", "application/json, text/javascript, */*; q=0.01")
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
					.referrer("https://withgs.gsshop.com/prd/prdRegModifyList_M?gMenuId=A2000")
					.method(Connection.Method.POST).ignoreContentType(true).execute();

			if (rs.statusCode() == 200) {
				String body = rs.body();
				YDMAStringUtil.Print("================ 지에스샵 상품수정 결과" + body + "============================");
				JsonObject obj = jsonParser.parse(body).getAsJsonObject();
				if (obj.has("output")) {
					if (obj.get("output").getAsInt() == 1) {
						// The empty statement lets an output of 1 fall through to the second
						// request. Any other output returns false, so the second request is never
						// sent.
						;
					} else {
						return false;
					}
				} else {
					// _ERROR_MSG is read with toString, so the message keeps its JSON quotes,
					// unlike the code read with getAsString. If either key is missing, a
					// NullPointerException is thrown instead, and the catch below wraps it.
					throw new Exception("[ERROR CODE:" + obj.get("_ERROR_CODE").getAsString() + "]"
							+ obj.get("_ERROR_MSG").toString());
				}
			} else {
				return false;
			}

			// The agreement document is sent as the JSON object {"prdSaleAgreeDocCntnt":""}.
			JsonObject prdSaleAgreeDocCntnt = new JsonObject();
			prdSaleAgreeDocCntnt.addProperty("prdSaleAgreeDocCntnt", "");

			// Step two sends the copy of the product record whose goodsCode was blanked in
			// makeProductJson, not the copy used in step one.
			rs = Jsoup.connect("https://withgs.gsshop.com/prd/prdReg_M/prdSaleAgreeDocCre").cookies(cookies)
					.header("Accept", "application/json, text/javascript, */*; q=0.01")
					.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
					.data("lgecScmProduct", jsonMap.get("lgecScmProduct2"))
					.data("prdSaleAgreeDoc", prdSaleAgreeDocCntnt.toString())
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
					.referrer("https://withgs.gsshop.com/prd/prdRegModifyList_M?gMenuId=A2000")
					.method(Connection.Method.POST).ignoreContentType(true).execute();

			if (rs.statusCode() == 200) {
				String body = rs.body();
				YDMAStringUtil.Print("================ 지에스샵 상품수정 갱신 결과" + body + "============================");
				JsonObject obj = jsonParser.parse(body).getAsJsonObject();
				if (obj.has("output")) {
					if (obj.get("output").getAsInt() == 1) {
						return true;
					} else {
						return false;
					}
				} else {
					throw new Exception("[ERROR CODE:" + obj.get("_ERROR_CODE").getAsString() + "]"
							+ obj.get("_ERROR_MSG").toString());
				}
			} else {
				return false;
			}
		} catch (Exception e) {
			// Every exception from both steps, including the error-code exceptions above, is
			// rethrown with this prefix. Returns of false pass through unchanged.
			throw new Exception("상품 수정 중 에러가 발생하였습니다:" + e.getMessage());
		}
	}

	private Map<String, String> makeProductJson(ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto,
			String loginID, ShopProductGsShopAdditionDto gsShopAddidto, List<String> strImages,
			Map<String, String> loginCookies) throws Exception {
		// Keys here must match the ones productModify reads. lgecScmProduct and lgecScmProduct2
		// differ only in goodsCode.
		Map<String, String> needJsonMap = new HashMap<String, String>();
		// 최종 수정할 신규등록상품json 전송 데이터를 map객체 형태로 가지고 있는 객체 초기화
		try {

			LgecScmProduct lgecScmProduct = new LgecScmProduct();
			// BasicSetting must run first. It sets suppGoodsCode, which imageSetting sends with
			// each upload; exbType and suppCode, which optionSetting copies into each item; and
			// mdId, which the notice lookup uses.
			BasicSetting(lgecScmProduct, dto, gsShopAddidto, loginID);
			priceSetting(lgecScmProduct, dto, gsShopAddidto);

			imageSetting(strImages, lgecScmProduct, loginCookies);

			// imageSetting skips failed images silently, so this check is the only place where a
			// product with no successful upload is caught.
			if (lgecScmProduct.imgFile1.isEmpty())
				throw new Exception("대표이미지 1개도 등록 실패 확인 후 등록해주세요...");

			ProductNameSetting(lgecScmProduct, gsShopAddidto, dto);
			// Must run before displayStoreSeting, lgecScmPrdGovSetting and
			// regDeAttFileInfoSetting, because all three read classCd.
			categorySetting(lgecScmProduct, gsShopAddidto, dto, loginCookies);
			displayStoreSeting(lgecScmProduct, gsShopAddidto, loginCookies);
			certificationSetting(lgecScmProduct, gsShopAddidto);
			DelvierySetting(lgecScmProduct, gsShopAddidto);
			List<LgecScmPrditm> lgecScmPrditmList = new ArrayList<LgecScmPrditm>();
			optionSetting(lgecScmProduct, lgecScmPrditmList, dto, gsShopAddidto);
			List<LgecScmPrdGov> lgecScmPrdGovList = lgecScmPrdGovSetting(loginID, dto.getCompayny_goods_cd(),
					lgecScmProduct.mdId, lgecScmProduct.classCd, loginCookies);
			GsScmPrdAsInfo gsScmPrdAsInfo = gsScmPrdAsInfoSetting(loginID, dto, gsShopAddidto);
			GsScmAddInfo gsScmAddInfo = gsScmAddInfoSetting(loginID, dto, gsShopAddidto);
			List<GsScmPrdUdas> gsScmPrdUdasList = gsScmPrdUdasListSetting(loginID, dto.getCompayny_goods_cd());
			List<RegDeAttFileInfo> regDeAttFileInfoList = regDeAttFileInfoSetting(lgecScmProduct.classCd);
			List<RegPiAttFileInfo> regPiAttFileInfoList = new ArrayList<RegPiAttFileInfo>();
			regPiAttFileInfoList.add(new RegPiAttFileInfo());

			// Serialized while goodsCode still holds the shop product number. The second copy is
			// identical except that goodsCode is "", which is still sent because it is empty
			// rather than null.
			needJsonMap.put("lgecScmProduct", mapper.writeValueAsString(lgecScmProduct));
			lgecScmProduct.goodsCode = "";
			needJsonMap.put("lgecScmProduct2", mapper.writeValueAsString(lgecScmProduct));

			needJsonMap.put("lgecScmPrditm", mapper.writeValueAsString(lgecScmPrditmList));
			needJsonMap.put("lgecScmPrdGov", mapper.writeValueAsString(lgecScmPrdGovList));
			needJsonMap.put("gsScmPrdAsInfo", mapper.writeValueAsString(gsScmPrdAsInfo));
			needJsonMap.put("gsScmAddInfo", mapper.writeValueAsString(gsScmAddInfo));
			needJsonMap.put("gsScmPrdUdas", mapper.writeValueAsString(gsScmPrdUdasList));
			needJsonMap.put("regDeAttFileInfo", mapper.writeValueAsString(regDeAttFileInfoList));
			needJsonMap.put("regPiAttFileInfo", mapper.writeValueAsString(regPiAttFileInfoList));

			return needJsonMap;
		} catch (Exception e) {
			// Rethrows unchanged, so callers see the original exception from whichever setting
			// step failed.
			throw e;
		}
	}

	private void BasicSetting(LgecScmProduct reg1, ShopProductDto dto, ShopProductGsShopAdditionDto gsShopAddidto,
			String loginID) {
		// Fixed channel values first, then identity, MD, brand, tax, origin and weight copied from
		// the two DTOs.
		reg1.prefMedia = "EC";
		reg1.media = "EC";
		reg1.chanlCd = "EC";
		reg1.prodType = "S";
		reg1.suppCode = loginID;
		reg1.suppGoodsCode = dto.getCompayny_goods_cd();
		reg1.mdId = gsShopAddidto.getMdGubunId();
		reg1.repMdUserId = gsShopAddidto.getMdId();
		reg1.brandId = gsShopAddidto.getBrandId();
		reg1.brandName = gsShopAddidto.getBrandName();
		reg1.orgprdPkgCnt = String.valueOf(gsShopAddidto.getPackageQuantity());
		reg1.exbType = gsShopAddidto.getOptionDisplayType();
		reg1.taxType = gsShopAddidto.getVatType();
		// An empty manufacturer in the addition DTO falls back to the product's maker. A null
		// manufacturer would throw a NullPointerException here.
		reg1.factoryName = gsShopAddidto.getManufacturer().isEmpty() ? dto.getMaker()
				: gsShopAddidto.getManufacturer();
		reg1.nativeCountry = dto.getOrigin();
		// setTextStrtok limits the model code with a length argument of 20.
		reg1.suppModelCode = YDMAStringUtil.setTextStrtok(dto.getModel_nm(), 20);
		reg1.weightUnit = gsShopAddidto.getWeightUnit();
		reg1.weight = String.valueOf(gsShopAddidto.getWeight());
		reg1.mobileCpnAuroRfnSupFlg = "N";
		reg1.bookChkYnFlag = "N";

		// 주문제작 옵션들
		reg1.orderMakeType = "";
		reg1.orderMakeTerm = "";
		reg1.orderMakeDesc = "";
		reg1.orderMakeReqRsn = "";

		// The shop product number; makeProductJson blanks this after the first serialization.
		reg1.goodsCode = dto.getShopprodno();
	}

	private void priceSetting(LgecScmProduct reg1, ShopProductDto dto, ShopProductGsShopAdditionDto gsShopAddidto)
			throws Exception {
		ResultMarketPrice resultMarketPrice = new ResultMarketPrice();
		try {
			String price_cost = ""; // 공급가

			// The cost basis adds a delivery charge only when the add-delivery flag is "Y". For
			// example, goods cost "10000" with delivery fee 3000 gives "13000", and without the
			// flag the result is "10000".
			if (gsShopAddidto.getAddDeliveryCostYN().equals("Y")) {
				// 9999 is a sentinel meaning the fee comes from elsewhere. With delv_cost "2500"
				// and goods cost "10000" the basis is "12500". A delv_cost of "0" falls back to
				// the system-wide delivery cost instead.
				if (gsShopAddidto.getDeliveryFee() == 9999) {
					if (!dto.getDelv_cost().equals("0")) {
						price_cost = String
								.valueOf(Integer.parseInt(dto.getGoods_cost()) + Integer.parseInt(dto.getDelv_cost()));
					} else {
						ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
						price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost())
								+ Integer.parseInt(systemconf.getDeliverycost()));
					}
				} else {
					price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()) + gsShopAddidto.getDeliveryFee());
				}
			} else {
				price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()));
			}

			// The cost basis is the test price, and the product's limit price is the compliance
			// price, for MarketPriceCalc.
			Long salePrice = YDMAStringUtil.convertToLong(price_cost);
			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());

			resultMarketPrice = MarketPriceCalc.get().setCompliancePrice(limit_price).setTestPrice(salePrice)
					.setSellerDc(gsShopAddidto.getSellerDc()).setDc(gsShopAddidto.getDcrate())
					.setFlatDc(gsShopAddidto.getFlatdc()).setMargin(gsShopAddidto.getMargindc())
					.setCommission(gsShopAddidto.getCommdc()).calculate();

			// The calculated consumer sale price is written into three DTO fields and into
			// khsPrice, so the caller's DTO changes as a side effect.
			dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());

			reg1.khsPrice = resultMarketPrice.getConsumer_if_sale_price();
			// The fee is the price minus the commission percentage, floored. For example, khsPrice
			// "20000" and commdc 10 give 20000 × 0.9 = 18000, and String.valueOf on the double
			// from Math.floor produces "18000.0". khsPrice must parse as a whole number.
			reg1.feeAmt = String
					.valueOf(Math.floor(Integer.parseInt(reg1.khsPrice) * (1 - (gsShopAddidto.getCommdc() / 100f))));
			reg1.computedFee = String.valueOf(gsShopAddidto.getCommdc());
		} catch (Exception e) {
			// Every failure, including a non-numeric cost or limit price, is replaced by this
			// message, and the original exception is dropped.
			throw new Exception("상품상태, 판매가 등록 중 오류가 발생하였습니다.");
		}
	}

	// 이미지를 한 장씩 업로드하고 응답의 경로를 이미지 필드에 바인딩 (최대 8장)
	private void imageSetting(List<String> strImages, LgecScmProduct reg1, Map<String, String> loginCookies) {
		String url = "https://withgs.gsshop.com/prd/prdReg_M/prdRegImgInfo_I/upload";

		String suppGoodsCode = reg1.suppGoodsCode;
		// index counts successful uploads only, so the imgFile fields fill without gaps. size
		// carries the size reported by the previous success into the next upload's totalSize; the
		// first upload sends 0.
		int index = 0;
		int size = 0;

		String startTag = "<p id=\"_prdRegUploadMessage\">";
		String endTag = "</p>";

		for (String path : strImages) {
			// Stops after 8 successful uploads, and any remaining paths are ignored.
			if (index == 8)
				break;

			File file = new File(path);
			// A missing file is logged and skipped without using up a slot.
			if (!file.exists()) {
				YDMAStringUtil.Print("이미지 파일 없음: " + path);
				continue;
			}

			MultipartBody.Builder builder = getImageBuilder(suppGoodsCode, index, size, file);
			String body = GsShopApiClient.postMultipart(url, loginCookies, builder.build());

			// An empty body, or a body without the message paragraph, skips this image and leaves
			// index unchanged.
			if (body.isEmpty())
				continue;

			int start = body.indexOf(startTag);
			if (start == -1)
				continue;

			int end = body.indexOf(endTag, start);
			if (end == -1)
				continue;

			// The upload answers with HTML, and the JSON result sits inside the
			// _prdRegUploadMessage paragraph with its quotes escaped as &#034;, so they are
			// restored before parsing.
			String jsonPart = body.substring(start + startTag.length(), end);
			String jsonStr = jsonPart.replace("&#034;", "\"").trim();

			try {
				JsonNode node = mapper.readTree(jsonStr);
				size = node.get("size").asInt();
				// The stored name is the response's path and file name joined by "/". For example,
				// path "img/2" and name "a.jpg" become "img/2/a.jpg".
				String name = node.get("path").asText() + "/" + node.get("name").asText();

				imageBinding(reg1, index, name);
				index++;
			} catch (Exception e) {
				// A parse error, or a missing size, path or name key, skips this image without
				// advancing index.
				continue;
			}
		}
	}

	/**
	 * Every file is declared as image/jpeg, whatever its extension. index tells the site which
	 * image slot this is, and totalSize carries the size from the previous upload.
	 */
	private MultipartBody.Builder getImageBuilder(String suppGoodsCode, int index, int size, File file) {
		MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		builder.addFormDataPart("prdImg", file.getName(),
				RequestBody.create(MediaType.parse("image/jpeg"), file));
		builder.addFormDataPart("kind", "img");
		builder.addFormDataPart("index", String.valueOf(index));
		builder.addFormDataPart("mode", "new");
		builder.addFormDataPart("oldFileName", "");
		builder.addFormDataPart("suppGoodsCode", suppGoodsCode);
		builder.addFormDataPart("oldSize", "0");
		builder.addFormDataPart("totalSize", String.valueOf(size));
		return builder;
	}

	/**
	 * Maps slots 0 to 7 onto imgFile1 to imgFile8. Any other index is ignored.
	 */
	private void imageBinding(LgecScmProduct reg1, int index, String name) {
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
		default:
			break;
		}
	}

	private void ProductNameSetting(LgecScmProduct reg1, ShopProductGsShopAdditionDto gsShopAddidto,
			ShopProductDto dto) {
		// Builds the name in fixed steps: formatted base name, optional appended search keywords,
		// optional word shuffling, then a prefix and a suffix. For example, base "Shirt" with
		// prefix "[New] " and suffix "Sale" becomes "[New] Shirt Sale". The prefix is joined
		// without a space, and the suffix with one.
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

		// Only ecPrdName2 honors the length flag. goodsName and goodsDesc are always cut to 30.
		if (dto.getProdnmlenyn().equals("Y")) { // 상품명 길이 제한 시 150자로 자름
			reg1.ecPrdName2 = YDMAStringUtil.setTextStrtok(value, 150);
		} else {
			reg1.ecPrdName2 = value;
		}

		// 상품명과 상품설명은 30자로 자름
		reg1.goodsName = YDMAStringUtil.setTextStrtok(value, 30);
		reg1.goodsDesc = YDMAStringUtil.setTextStrtok(value, 30);
	}

	// 추가카테고리설정을 등록할때
	// 추가적으로 read정보를 가져와서 셋팅해주기
	private void categorySetting(LgecScmProduct reg1, ShopProductGsShopAdditionDto gsShopAddidto, ShopProductDto dto,
			Map<String, String> loginCookies) throws Exception {
		// Three sources are tried in order: explicit codes from the addition DTO when its
		// additional-category flag is "Y", otherwise the product's matched category id, otherwise
		// a keyword search on the site.
		if (gsShopAddidto.getUseAdditionalCategory().equals("Y")) {
			// 추가 카테고리 설정시 이부분은 read 값을 사용해서 만들어주기
			reg1.class1 = gsShopAddidto.getLagcatcd();
			reg1.class2 = gsShopAddidto.getMidcatcd();
			reg1.class3 = gsShopAddidto.getSmlcatcd();
			reg1.class4 = gsShopAddidto.getDetcatcd();
			reg1.classCd = gsShopAddidto.getShopcatno();
		} else {
			// 카테고리 설정이 되어있는경우 -> 매칭 코드 사용
			if (MLinkCommon.get().isNotNullEmpty(dto.getShopCid())) {
				String classcd = dto.getShopCid();
				reg1.classCd = classcd;
				// The matched code is split into 3, 2, 2 and optionally 2 characters. For example,
				// "123456789" becomes "123", "45", "67" and "89". A 7-character code leaves class4
				// null, and a code shorter than 7 characters throws
				// StringIndexOutOfBoundsException.
				reg1.class1 = classcd.substring(0, 3);
				reg1.class2 = classcd.substring(3, 5);
				reg1.class3 = classcd.substring(5, 7);
				if (classcd.length() == 9) {
					reg1.class4 = classcd.substring(7, 9);
				}
				// 길이가 9가 아니면 4자리 없는걸로 하자
			} else {
				// 매칭된 카테고리가 없으면 카테고리명의 각 단계를 키워드로 검색
				if (dto.getGmcategnm() == null || dto.getGmcategnm().isBlank()) {
					throw new Exception("카테고리 정보가 없어 키워드 기반 검색을 시도했으나, 검색에 필요한 키워드가 없습니다.");
				}
				// Each level of the category name is searched in turn, and the first level with
				// any hit wins. For example, "Fashion>Tops>Shirts" searches "Fashion" first. Cells
				// 4 to 7 of that hit give the four class levels, and concatenated they give
				// classCd.
				String[] parts = dto.getGmcategnm().split(">");
				for (String element : parts) {
					URIBuilder builder = new URIBuilder("https://withgs.gsshop.com/prd/prdReg_M/ajaxSearchPrdClassList")
							.addParameter("sname", element).addParameter("shopAttrCd", "");
					GsShopRows rows = GsShopApiClient.search(builder.build().toString(), loginCookies);
					List<GsShopRow> rowList = rows.getRows();
					if (rowList != null && !rowList.isEmpty()) {
						GsShopRow row = rowList.get(0);
						reg1.class1 = row.getCell(4);
						reg1.class2 = row.getCell(5);
						reg1.class3 = row.getCell(6);
						reg1.class4 = row.getCell(7);
						reg1.classCd = row.getCell(4) + row.getCell(5) + row.getCell(6) + row.getCell(7);
						return;
					}
				}
				// Reached only when no level of the category name found any category.
				throw new Exception("카테고리 정보가 없어 키워드 기반 검색을 시도했으나, 키워드에 맞는 카테고리가 하나도 없습니다.");
			}
		}
	}

	private void displayStoreSeting(LgecScmProduct reg1, ShopProductGsShopAdditionDto gsShopAddidto,
			Map<String, String> loginCookies) throws Exception {
		// Uses the display-store number from the addition DTO when its flag is "Y". Otherwise it
		// looks up the category name matched to classCd and searches by its last level.
		if (gsShopAddidto.getUseAdditionalDisplayStore().equals("Y")) {
			// 진열매장 정보를 read값에서 가져옴
			reg1.expSectid1 = gsShopAddidto.getDisplayStoreNo();
			reg1.seqSectid = gsShopAddidto.getDisplayStoreNo();
		} else {
			String categoryName = ShopCommonDao.get().getCategoryMatchCode("shop0007", reg1.classCd);
			String[] names = categoryName.split(">");
			// Only the last segment is searched. For example, "Fashion>Tops>Shirts" searches
			// "Shirts", with shopAttrCd "S" instead of the empty value the category search uses.
			String endName = names[names.length - 1];

			URIBuilder builder = new URIBuilder("https://withgs.gsshop.com/prd/prdReg_M/ajaxSearchSectClassList")
					.addParameter("sname", endName).addParameter("shopAttrCd", "S");
			GsShopRows rows = GsShopApiClient.search(builder.build().toString(), loginCookies);
			List<GsShopRow> rowList = rows.getRows();
			if (rowList != null && !rowList.isEmpty()) {
				GsShopRow row = rowList.get(0);
				// Cell 6 of the first hit becomes both the display section and the sequence
				// section.
				reg1.expSectid1 = row.getCell(6);
				reg1.seqSectid = row.getCell(6);
			} else {
				throw new Exception("카테고리 뒷부분 [" + endName + "] 으로 검색 시 해당되는 진열매장이 없습니다.");
			}
		}
	}

	private void certificationSetting(LgecScmProduct reg1, ShopProductGsShopAdditionDto gsShopAddidto) {
		// Four flags are copied from the addition DTO. The certification fields are then fixed:
		// scYnFlag and scYnFlag2 "3", scOrg "0", scFile "N", and the rest empty.
		reg1.paraImPrdYn = gsShopAddidto.getParaImPrdYn();
		reg1.adultChkYn = gsShopAddidto.getAdultChkYn();
		reg1.cvsRetFlg = gsShopAddidto.getCvsRetFalg();
		reg1.suppNotifyText = gsShopAddidto.getSuppNotifyText();
		reg1.scYnFlag = "3";
		reg1.scYnFlag2 = "3";
		reg1.scNum = ""; // 인증번호
		reg1.scGubun = ""; // 인증구분
		reg1.scOrg = "0"; // 기관명
		reg1.scModel = ""; // 모델명
		reg1.scDate = ""; // 인증일자
		reg1.scFile = "N";
		reg1.scFileName = "";
		reg1.scFileDescYn = "";
		reg1.scEnd = ""; // 사용유무 체크
	}

	private void DelvierySetting(LgecScmProduct reg1, ShopProductGsShopAdditionDto gsShopAddidto) {
		// 배송등록과 관련된 부분 정보를 입력하는 부분

		reg1.fixShipCntr = gsShopAddidto.getShippingOriginCode();
		// Shipping origin, return address, delivery type and fee settings are copied as given. The
		// amounts are converted to text with String.valueOf.
		reg1.fixRetCntr = gsShopAddidto.getReturnAddressCode();

		reg1.deliveryType = gsShopAddidto.getDeliveryType();
		reg1.collectType = gsShopAddidto.getCollectType();

		reg1.chargeFlag = gsShopAddidto.getDeliveryFeeType();
		reg1.shipPrice = String.valueOf(gsShopAddidto.getDeliveryFee());
		reg1.shipPriceExemptionYN = gsShopAddidto.getDeliveryFeeExemptionYN();
		reg1.shipPriceExemptionPrice = gsShopAddidto.getDeliveryFeeExemptionPrice();

		reg1.rtnFlag = gsShopAddidto.getRefundedAt();
		reg1.carrierMethod = gsShopAddidto.getDeliveryCompany();
		reg1.rtnCharge = gsShopAddidto.getReturnFeeYN();
		// Integer division truncates. For example, a return fee of 3000 gives 30, and 2550 gives
		// 25.
		reg1.rtnQty = gsShopAddidto.getReturnFee() / 100;
		reg1.chgCharge = gsShopAddidto.getExchangeFeeYN();
		reg1.chgQty = gsShopAddidto.getExchangeFee() / 100;
		reg1.packShipFlag = gsShopAddidto.getPackShipFlag();
		reg1.lengthUnit = gsShopAddidto.getLenthCode();
		reg1.quantityUnit = gsShopAddidto.getWeightCode();
		reg1.jejuRtpAmtYn = gsShopAddidto.getJejuAddReturnFeeYN();
		reg1.jejuExchAmtYn = gsShopAddidto.getJejuAddExchangeFeeYN();
		reg1.ilndRtpAmtYn = gsShopAddidto.getIslandsMountainsAddReturnFeeYN();
		reg1.ilndExchAmtYn = gsShopAddidto.getIslandsMountainsAddExchangeFeeYN();

		// With the Jeju and islands flag "Y", availability, surcharge flags and six surcharge
		// amounts are copied. Otherwise every flag is "N" and every amount "0".
		if (gsShopAddidto.getJejuAndIslandsMountainsYN().equals("Y")) {
			reg1.jejuDlvPsblYn = gsShopAddidto.getJejuShippingAvailableYN();
			reg1.jejuChrDlvYn = gsShopAddidto.getJejuAddDeliveryFeeYN();
			reg1.jejuExchRtpChrYn = gsShopAddidto.getJejuAddReturnFeeYN();

			reg1.ilndDlvPsblYn = gsShopAddidto.getIslandsMountainsShippingAvailableYN();
			reg1.ilndChrDlvYn = gsShopAddidto.getIslandsMountainsAddDeliveryFeeYN();
			reg1.ilndExchRtpChrYn = gsShopAddidto.getIslandsMountainsAddReturnFeeYN();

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

		reg1.stdRelsDt = gsShopAddidto.getStandardShippingDate();
		reg1.thedayRels = gsShopAddidto.getSameDayShippingCutoffTime();

		// Fixed delivery codes and fixed ints, 60 for Jeju and 100 for islands, that do not depend
		// on the DTOs.
		reg1.rtnShipPrdid = "1092355615";
		reg1.jejuRtpDlvcCd = "1092355615";
		reg1.jejuRtpOnewyRndtrpCd = 60;
		reg1.jejuExchOnewyRndtrpCd = 60;
		reg1.ilndChrDlvcCd = "1092355615";
		reg1.ilndRtpOnewyRndtrpCd = 100;
		reg1.ilndExchOnewyRndtrpCd = 100;
		reg1.ilndRtpDlvcCd = "1092355615";
	}

	// 옵션등록 설정 로직 부분
	private void optionSetting(LgecScmProduct reg1, List<LgecScmPrditm> regList, ShopProductDto dto,
			ShopProductGsShopAdditionDto gsShopAddidto) {
		// In the multi-option branches, this shop product number becomes each item's prdid and the
		// stem of its variant codes.
		String prdid = dto.getShopprodno();

		// Any product whose first option name is not the single-item marker "단품" goes through the
		// option lists.
		if (!dto.getChar_1_nm().equals("단품")) {
			List<ShopOptionDto> optionList = getProductOptions(dto);
			List<String> option1List = new ArrayList<String>();
			List<String> option2List = new ArrayList<String>();
			List<String> option3List = new ArrayList<String>();
			for (ShopOptionDto opt : optionList) {
				String optSpec = opt.getOptspecdes();
				// 품절옵션이나 수량이 0인옵션은 제외해서 셋팅함
				if (opt.getName().contains("품절") || opt.getOptspecdes().contains("품절") || opt.getCnt().equals("0"))
					continue;
				// The spec is split on ":". For example, "Red:L" adds "Red" to the first list and
				// "L" to the second, while "Blue" adds only to the first.
				String[] options = optSpec.split(":");
				if (options.length > 0)
					option1List.add(options[0]);
				if (options.length > 1)
					option2List.add(options[1]);
				if (options.length > 2)
					option3List.add(options[2]);
			}

			// 상품에 대한 2단 옵션의 이름 (예:컬러:사이즈)
			String optionNameRaw = optionList.get(0).getName().replaceAll("&", "");
			String[] optionNames = optionNameRaw.split(":");
			// 옵션 깊이에 따라 동적 처리
			int optionDepth = getOpgetOptionDepthtionDepth(option1List, option2List, option3List);

			switch (optionDepth) {
			case 1:
				reg1.attrTitle1 = optionNames[0];
				reg1.attrTitle2 = "SIZE";
				reg1.attrTitle3 = "STYLE";
				reg1.attrTitle4 = "별도구성";

				for (int i = 0; i < option1List.size(); i++) {
					LgecScmPrditm reg2 = new LgecScmPrditm();
					reg2.attrTitleCd1 = optionNames[0];
					reg2.attrTitleCd2 = "SIZE";
					reg2.attrTitleCd3 = "STYLE";
					reg2.attrTitleCd4 = "별도구성";
					reg2.exbType = reg1.exbType;
					reg2.suppCode = reg1.suppCode;
					reg2.suppGoodsCode = reg1.suppGoodsCode;
					reg2.ordQty = String.valueOf(gsShopAddidto.getOrderableQty());
					reg2.atpQty = String.valueOf(gsShopAddidto.getStockAlertQty());
					reg2.colorDesc = option1List.get(i);
					// Unused axes get "None", and the spare titles are fixed to "SIZE", "STYLE"
					// and a separate-component label.
					reg2.sizeDesc = "None";
					reg2.styleDesc = "None";
					reg2.freeGiftDesc = "None";
					reg2.exposSeq = String.valueOf(i);
					reg2.prdid = prdid;
					// Variant codes are the product number, "00", then a 1-based position. For
					// example, "12345" at i = 0 gives "12345001", and at i = 9 gives "123450010".
					// exposSeq starts at 0.
					reg2.variantsCode = prdid + "00" + (i + 1);
					reg2.suppPrditmid = prdid + "00" + (i + 1);
					regList.add(reg2);
				}
				break;
			case 2:
				reg1.attrTitle1 = optionNames[0];
				reg1.attrTitle2 = optionNames[1];
				reg1.attrTitle3 = "STYLE";
				reg1.attrTitle4 = "별도구성";

				for (int i = 0; i < option1List.size(); i++) {
					LgecScmPrditm reg2 = new LgecScmPrditm();
					reg2.attrTitleCd1 = optionNames[0];
					reg2.attrTitleCd2 = optionNames[1];
					reg2.attrTitleCd3 = "STYLE";
					reg2.attrTitleCd4 = "별도구성";
					reg2.exbType = reg1.exbType;
					reg2.suppCode = reg1.suppCode;
					reg2.suppGoodsCode = reg1.suppGoodsCode;
					reg2.ordQty = String.valueOf(gsShopAddidto.getOrderableQty());
					reg2.atpQty = String.valueOf(gsShopAddidto.getStockAlertQty());
					reg2.colorDesc = option1List.get(i);
					reg2.sizeDesc = option2List.get(i);
					reg2.styleDesc = "None";
					reg2.freeGiftDesc = "None";
					reg2.exposSeq = String.valueOf(i);
					reg2.prdid = prdid;
					reg2.variantsCode = prdid + "00" + (i + 1);
					reg2.suppPrditmid = prdid + "00" + (i + 1);
					regList.add(reg2);
				}
				break;
			case 3:
				reg1.attrTitle1 = optionNames[0];
				reg1.attrTitle2 = optionNames[1];
				reg1.attrTitle3 = optionNames[2];
				reg1.attrTitle4 = "별도구성";

				for (int i = 0; i < option1List.size(); i++) {
					LgecScmPrditm reg2 = new LgecScmPrditm();
					reg2.attrTitleCd1 = optionNames[0];
					reg2.attrTitleCd2 = optionNames[1];
					reg2.attrTitleCd3 = optionNames[2];
					reg2.attrTitleCd4 = "별도구성";
					reg2.exbType = reg1.exbType;
					reg2.suppCode = reg1.suppCode;
					reg2.suppGoodsCode = reg1.suppGoodsCode;
					reg2.ordQty = String.valueOf(gsShopAddidto.getOrderableQty());
					reg2.atpQty = String.valueOf(gsShopAddidto.getStockAlertQty());
					reg2.colorDesc = option1List.get(i);
					reg2.sizeDesc = option2List.get(i);
					reg2.styleDesc = option3List.get(i);
					reg2.freeGiftDesc = "None";
					reg2.exposSeq = String.valueOf(i);
					reg2.prdid = prdid;
					reg2.variantsCode = prdid + "00" + (i + 1);
					reg2.suppPrditmid = prdid + "00" + (i + 1);
					regList.add(reg2);
				}
				break;
			}
		} else {
			// The single item keeps the class defaults for prdid and variantsCode, and uses
			// exposSeq "1" instead of the 0-based numbering of the option branches.
			reg1.attrTitle1 = "본제품";
			reg1.attrTitle2 = "SIZE";
			reg1.attrTitle3 = "STYLE";
			reg1.attrTitle4 = "별도구성";

			LgecScmPrditm reg2 = new LgecScmPrditm();
			reg2.attrTitleCd1 = "본제품";
			reg2.attrTitleCd2 = "SIZE";
			reg2.attrTitleCd3 = "STYLE";
			reg2.attrTitleCd4 = "별도구성";
			reg2.exbType = reg1.exbType;
			reg2.suppCode = reg1.suppCode;
			reg2.suppGoodsCode = reg1.suppGoodsCode;
			reg2.ordQty = String.valueOf(gsShopAddidto.getOrderableQty());
			reg2.atpQty = String.valueOf(gsShopAddidto.getStockAlertQty());
			reg2.colorDesc = "단품";
			reg2.sizeDesc = "None";
			reg2.styleDesc = "None";
			reg2.freeGiftDesc = "None";
			reg2.exposSeq = "1";
			regList.add(reg2);
		}
	}

	// 몇단 옵션인지 체크
	private int getOpgetOptionDepthtionDepth(List<String> option1List, List<String> option2List,
			List<String> option3List) {
		// Only emptiness counts, so a non-empty third list with an empty second list still gives
		// depth 1.
		if (option2List.isEmpty())
			return 1;
		if (option3List.isEmpty())
			return 2;
		return 3;
	}

	// 고시정보 데이터를 세팅합니다.

	private List<LgecScmPrdGov> lgecScmPrdGovSetting(String loginID, String suppGoodsCode, String mdId,
			String prdClass, Map<String, String> cookies) throws Exception {
		// Two lookups: the first picks a notice group for the class, and the second fetches that
		// group's items. A non-200 answer at either step returns the list collected so far, which
		// is empty, so no notice items are sent.
		List<LgecScmPrdGov> list = new ArrayList<LgecScmPrdGov>();
		try {
			// 첫 번째 요청: 상품분류 그룹 리스트 가져오기
			Connection.Response rs = Jsoup
					.connect("https://withgs.gsshop.com/prd/iframe/prdRegPrdGovIframe/listPrdLargeGovGrpNm")
					.data("prdClass", prdClass)
					.data("govPublsPrdGrpCd", "")
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
					.cookies(cookies).header("Accept", "application/json, text/javascript, */*; q=0.01")
					.method(Connection.Method.POST).ignoreContentType(true).execute();

			if (rs.statusCode() != 200)
				return list;

			JsonObject obj = jsonParser.parse(rs.body()).getAsJsonObject();
			JsonArray output = obj.get("output").getAsJsonArray();
			String govPublsPrdGrpCd = "";
			// Group "43" is preferred whenever the class offers it.
			for (JsonElement ele : output) {
				obj = ele.getAsJsonObject();
				if (obj.has("govPublsPrdGrpCd") && !obj.get("govPublsPrdGrpCd").isJsonNull()) {
					if ("43".equals(obj.get("govPublsPrdGrpCd").getAsString())) {
						govPublsPrdGrpCd = "43";
						break;
					}
				}
			}

			// "43"을 찾지 못했으면 첫 번째 항목 사용
			if (govPublsPrdGrpCd.isEmpty()) {
				// Otherwise the first group is used. An empty output array makes get(0) throw, and
				// the catch below wraps that.
				govPublsPrdGrpCd = output.get(0).getAsJsonObject().get("govPublsPrdGrpCd").getAsString();
			}

			// 두 번째 요청: 고시정보 상세 가져오기
			URIBuilder builder = new URIBuilder("https://withgs.gsshop.com/prd/prdReg_M/iframe/prdRegPrdGovNew")
					.addParameter("editMode", "Y")
					.addParameter("viewType", "U")
					.addParameter("prdClass", prdClass)
					.addParameter("prdClassAll", prdClass)
					.addParameter("govPublsPrdGrpCd", govPublsPrdGrpCd)
					.addParameter("suppGoodsCode", "")
					.addParameter("media", "EC");

			// Parameters travel in the query string, built by URIBuilder, although the method is
			// POST.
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
				// exposSeq, govPublsItmNm and govPublsItmCd are required. A missing one throws,
				// and the catch below wraps it.
				String exposeSeq = obj.get("exposSeq").getAsString();
				String govPublsItmNm = obj.get("govPublsItmNm").getAsString();
				String noteCntnt = (obj.has("noteCntnt") && !obj.get("noteCntnt").isJsonNull())
						? obj.get("noteCntnt").getAsString()
						: "";
				// A missing item content becomes text saying the detail is given in the product
				// description. A missing note or comp code becomes "".
				String govPublsItmCntnt = (obj.has("govPublsItmCntnt") && !obj.get("govPublsItmCntnt").isJsonNull())
						? obj.get("govPublsItmCntnt").getAsString()
						: "상품 상세정보에 별도 표기";
				String govPublsItmCd = obj.get("govPublsItmCd").getAsString();
				String compGbnCd = (obj.has("compGbnCd") && !obj.get("compGbnCd").isJsonNull())
						? obj.get("compGbnCd").getAsString()
						: "";

				list.add(createLgecScmPrdGov(loginID, suppGoodsCode, exposeSeq, govPublsItmNm, noteCntnt,
						govPublsItmCntnt, govPublsItmCd, compGbnCd, mdId, prdClass));
			}
			return list;
		} catch (Exception e) {
			// Every failure, including parse errors, is rethrown with the exception's toString in
			// brackets.
			throw new Exception("지에스샵 고시정보 세팅 중, 에러가 발생하였습니다 [" + e + "]");
		}
	}

	// 생성 메서드
	private LgecScmPrdGov createLgecScmPrdGov(String suppCode, String suppGoodsCode, String exposSeq,
			String govPublsItmNm, String noteCntnt, String govPublsItmCntnt, String govPublsItmCd, String compGbnCd,
			String mdId, String prdClass) {
		// Optional values are set only when non-empty, so otherwise they stay null and NON_NULL
		// leaves them out. errYn "N" is sent only together with a note.
		LgecScmPrdGov lgecScmPrdGov = new LgecScmPrdGov();
		lgecScmPrdGov.suppCode = suppCode;
		lgecScmPrdGov.suppGoodsCode = suppGoodsCode;
		lgecScmPrdGov.exposSeq = exposSeq;
		lgecScmPrdGov.govPublsItmNm = govPublsItmNm;
		lgecScmPrdGov.govPublsItmCntnt = govPublsItmCntnt;
		lgecScmPrdGov.govPublsItmCd = govPublsItmCd;
		if (!noteCntnt.isEmpty()) {
			lgecScmPrdGov.noteCntnt = noteCntnt;
			lgecScmPrdGov.errYn = "N";
		}
		if (!compGbnCd.isEmpty()) {
			lgecScmPrdGov.compGbnCd = compGbnCd;
		}
		lgecScmPrdGov.mdId = mdId;
		lgecScmPrdGov.prdClass = prdClass;
		return lgecScmPrdGov;
	}

	private GsScmPrdAsInfo gsScmPrdAsInfoSetting(String loginID, ShopProductDto dto,
			ShopProductGsShopAdditionDto gsShopAddidto) {
		// Fixed values, with settleInfo "30", differing from the "01" used by gsScmAddInfoSetting.
		// Only the supplier, goods code, MD and brand vary.
		GsScmPrdAsInfo gsScmPrdAsInfo = new GsScmPrdAsInfo();
		gsScmPrdAsInfo.prdid = "";
		gsScmPrdAsInfo.prdId = "";
		gsScmPrdAsInfo.suppCode = loginID;
		gsScmPrdAsInfo.suppGoodsCode = dto.getCompayny_goods_cd();
		gsScmPrdAsInfo.asInfo = "";
		gsScmPrdAsInfo.settleInfo = "30";
		gsScmPrdAsInfo.mdId = gsShopAddidto.getMdGubunId();
		gsScmPrdAsInfo.brandId = gsShopAddidto.getBrandId();
		return gsScmPrdAsInfo;
	}

	private GsScmAddInfo gsScmAddInfoSetting(String loginID, ShopProductDto dto,
			ShopProductGsShopAdditionDto gsShopAddidto) {
		// Mobile and app fields are fixed, jobFlag is "I", and MD and brand come from the addition
		// DTO.
		GsScmAddInfo gsScmAddInfo = new GsScmAddInfo();
		gsScmAddInfo.prdid = "";
		gsScmAddInfo.suppCode = loginID;
		gsScmAddInfo.suppGoodsCode = dto.getCompayny_goods_cd();
		gsScmAddInfo.mobileStation = "SK";
		gsScmAddInfo.mobileName = "";
		gsScmAddInfo.mobilePrc = "";
		gsScmAddInfo.appUrl = "";
		gsScmAddInfo.freeYn = "N";
		gsScmAddInfo.appYn = "N";
		gsScmAddInfo.svcYn = "N";
		gsScmAddInfo.cardYn = "N";
		gsScmAddInfo.settleInfo = "01";
		gsScmAddInfo.mdId = gsShopAddidto.getMdGubunId();
		gsScmAddInfo.brandId = gsShopAddidto.getBrandId();
		gsScmAddInfo.jobFlag = "I";
		return gsScmAddInfo;
	}

	private List<GsScmPrdUdas> gsScmPrdUdasListSetting(String loginID, String suppGoodsCode) {
		// Always fifteen rows with ids 1 to 15. Only ids 7, 8 and 15 carry values; the rest are
		// empty strings.
		List<GsScmPrdUdas> list = new ArrayList<GsScmPrdUdas>();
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

	private GsScmPrdUdas createGsScmPrdUdas(String loginID, String suppGoodsCode, int udaId, String udaValue) {
		GsScmPrdUdas gsScmPrdUdas = new GsScmPrdUdas();
		gsScmPrdUdas.suppCode = loginID;
		gsScmPrdUdas.suppGoodsCode = suppGoodsCode;
		gsScmPrdUdas.udaId = udaId;
		gsScmPrdUdas.udaValue = udaValue;
		return gsScmPrdUdas;
	}

	private List<RegDeAttFileInfo> regDeAttFileInfoSetting(String classCd) {

		// Three fixed document numbers, 50, 51 and 39, labelled as proof documents 1 to 3, all for
		// the same class code.
		List<RegDeAttFileInfo> list = new ArrayList<RegDeAttFileInfo>();
		list.add(createRegDeAttFileInfo("50", "표시광고 증빙서류 1", classCd));
		list.add(createRegDeAttFileInfo("51", "표시광고 증빙서류 2", classCd));
		list.add(createRegDeAttFileInfo("39", "표시광고 증빙서류 3", classCd));
		return list;
	}

	private RegDeAttFileInfo createRegDeAttFileInfo(String supPrdNeedDocNo, String docNm, String classCd) {
		RegDeAttFileInfo regDeAttFileInfo = new RegDeAttFileInfo();
		regDeAttFileInfo.supPrdNeedDocNo = supPrdNeedDocNo;
		regDeAttFileInfo.docNm = docNm;
		// The Java literal holds surrounding double quotes and a backslash followed by n. Both are
		// kept as text inside the serialized JSON string.
		regDeAttFileInfo.noteCntnt = "\"표시광고에 대한 증빙 자료<br/>\\n- KC인증, 안전확인대상생활화학제품인증, 품목제조보고서, 친환경,유기농인증, 특허, 시험성적서\"";
		regDeAttFileInfo.prdClsCd = classCd;
		return regDeAttFileInfo;
	}

	@Override
	public boolean isExistProdNo(ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto,
			Map<String, String> cookies) throws Exception {
		// Same 364-days-to-today window in Seoul time as findSaleStatusAndStock.
		String date364DaysAgo = LocalDate.now(ZoneId.of("Asia/Seoul"))
				.minusDays(364)
				.format(DateTimeFormatter.ofPattern("yyyyMMdd"));
		String today = LocalDate.now(ZoneId.of("Asia/Seoul"))
				.format(DateTimeFormatter.ofPattern("yyyyMMdd"));

		String coGoodsCond = "";
		String coGoodsTxt = "";
		// A temporary number is searched by company goods code with condition "1". A real number
		// is searched by shop product number with condition "2".
		if (dto.getShopprodno().contains("GSSHOP")) {
			coGoodsCond = "1";
			coGoodsTxt = dto.getCompayny_goods_cd();
		} else {
			coGoodsCond = "2";
			coGoodsTxt = dto.getShopprodno();
		}
		String baseUrl = "https://withgs.gsshop.com/prd/prdRegModifyList_M/list";
		Map<String, String> params = new LinkedHashMap<>();

		params.put("coGoodsCond", coGoodsCond);
		params.put("coGoodsNmCond", "1");
		params.put("setInfo1", "Y");
		params.put("setInfo2", "Y");
		params.put("setInfo3", "Y");
		params.put("setInfo4", "Y");
		params.put("setInfo5", "Y");
		params.put("coSetDe", "0");
		params.put("coSetMd", "0");
		params.put("coSetSh", "0");
		params.put("coSetQa", "0");
		params.put("coGoodsTxt", coGoodsTxt);
		params.put("coGoodsNmTxt", "");
		params.put("coMediaType", "");
		params.put("blckPrd", "");
		params.put("regSubj", "");
		params.put("dpatOpVal", "");
		params.put("saleEndRsnCd", "");
		params.put("clsChkStCd", "");
		params.put("mdId", "");
		params.put("rowsPerPage", "50");
		params.put("dateFrom", date364DaysAgo);
		params.put("dateTo", today);
		params.put("pageIdx", "1");
		params.put("pageRange", "10");

		// 서비스 호출
		try {
			GsShopRows rows = GsShopApiClient.search(baseUrl, params, cookies);
			// The product exists when the listing reports any rows. Every exception counts as not
			// existing.
			if (rows.getTotalCount() > 0) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
		// Returns null and makes no request.
		return null;
	}

	@Override
	public boolean deleteProduct(ShopProductDto shopProductDto) throws Exception {
		// Always returns false and makes no request.
		return false;
	}
}
