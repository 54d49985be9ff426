/*
 * Registers a batch of products as deals on a marketplace seller console over its web API, using a
 * session cookie map obtained once per batch and recording progress through WorkMngDao and
 * ShopWorkDataQueue. For each product, excute calls setProductReg, which runs a fixed chain:
 * create an empty deal, read the delivery template, compute the price, post the notice
 * information, resolve the category, save a draft, register options, upload design content and
 * images, then complete the deal. The steps pass data through instance fields: dealNo, template,
 * resultMarketPrice, the category numbers, gosiNum and optionNo. setProductReg must therefore keep
 * its order, and calls for different products must not interleave on one instance. If a save has
 * already succeeded and a later step fails, setProductStop drives a browser to stop sale of the
 * deal that was created.
 */
package com.qualevex.mlink.yellim.shop.data.Tmon;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IProduct;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopProductCategory;
import com.qualevex.mlink.yellim.shop.common.ProductCategoryService;
import com.qualevex.mlink.yellim.shop.common.ResultMarketPrice;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.yellim.shop.dao.ShopTmonAdditionalDto;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDao;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDto;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

public class TmonProductRegService implements IProduct {
	
	/**
	 * Set to true after any setSave call succeeds, and reset to false at the start of each
	 * product's registration in setProductReg.
	 */
	boolean successFlag = false;
	
	/**
	 * Option rows loaded by getMallItemInfo; their count decides how many option rows it reads
	 * from the options page and which XPath layout it uses.
	 */
	List<ShopOptionDto> shopOptionDtos;
	/**
	 * categoryNo, dealCategoryNo, tPinCatNo and depth2catNo are written by getCateinfo as Gson
	 * toString() text and parsed back to numbers in setSave, so getCateinfo must run before either
	 * setSave call.
	 */
	private String categoryNo;
	private String dealCategoryNo;
	private String tPinCatNo;
	private String depth2catNo;
	/**
	 * Number of the first option the marketplace lists after setMainOption; dealInfomation uses it
	 * as the JSON key of the summary and detail-description payloads, so setMainOption must run
	 * first.
	 */
	private String optionNo;
	private String uniqueIdForDiff;
	/**
	 * Option rows for the current product after setMainOption drops rows whose count is "0".
	 */
	List<ShopOptionDto> options1;
	/**
	 * Deal number returned by dealInfo for the product in progress; later steps get it as a
	 * parameter, and setProductStop reads this field to find the deal to stop.
	 */
	private String dealNo;
	/**
	 * Delivery values chosen by deliveryTemplate, read by salePrice (fee policy) and setSave
	 * (fees, return cargo, same-day start time).
	 */
	private Template template;
	
	/**
	 * Jackson shape of a deal: dealInfo reads one from the detail response, and setSave builds a
	 * new one that is serialized as the save/complete request body. Fields are private with no
	 * accessors, so each mapper is set to ANY field visibility before it reads or writes one.
	 */
	private static class Deal{
		@JsonProperty("dealNo")
		private Long dealNo;
	
		@JsonProperty("partnerNo")
		private int partnerNo;
			
		@JsonProperty("isOM")
		private String isOM;
	
		@JsonProperty("isExternal")
		private String isExternal;
	
		@JsonProperty("status")
		private String status;
	
		@JsonProperty("contentsMaker")
		private String contentsMaker;
	
		@JsonProperty("dealFrom")
		private String dealFrom;
	
		@JsonProperty("isHide")
		private String isHide;
	
		@JsonProperty("isPause")
		private String isPause;
	
		@JsonProperty("tagNo")
		private Long tagNo;
	
		@JsonProperty("isContract")
		private String isContract;
	
		@JsonProperty("salesManager")
		private SalesManager salesManager;
		

		
	
		@JsonProperty("title")
		private String title;
	
		@JsonProperty("categoryNo")
		private int categoryNo;
		
	
		@JsonProperty("dealCategoryNo")
		private int dealCategoryNo;
	
		@JsonProperty("babyFilterNos")
		private List<BabyFilterNos> babyFilterNos;
	
		@JsonProperty("requiredDoc")
		private String requiredDoc;
	
		@JsonProperty("startDate")
		private StartDate startDate;
	
		@JsonProperty("endDate")
		private EndDate endDate;
	
		@JsonProperty("allTimesSale")
		private String allTimesSale;
	
		@JsonProperty("listPriceSource")
		private String listPriceSource;
	
		@JsonProperty("reasonOfListPriceSource")
		private String reasonOfListPriceSource;
	
		@JsonProperty("minPurchasableQtyPerPerson")
		private int minPurchasableQtyPerPerson;
	
		@JsonProperty("initPeriodOfPurchaseLimit")
		private int initPeriodOfPurchaseLimit;
	
		@JsonProperty("maxPurchasableQtyPerPerson")
		private int maxPurchasableQtyPerPerson;
	
		@JsonProperty("listPrice")
		private int listPrice;
	
		@JsonProperty("discountPrice")
		private int discountPrice;
	
		@JsonProperty("discountRate")
		private int discountRate;
	
		@JsonProperty("forSaleOnMobile")
		private String forSaleOnMobile;
	
		@JsonProperty("reasonOfNotForSaleOnMobile")
		private String reasonOfNotForSaleOnMobile;
	
		@JsonProperty("onlyForSaleOnMobile")
		private String onlyForSaleOnMobile;
	
		@JsonProperty("collectibleSocialNo")
		private String collectibleSocialNo;
	
		@JsonProperty("adultConfirmation")
		private String adultConfirmation;
		

	
		@JsonProperty("isKcAuth")
		private String isKcAuth;
	
		@JsonProperty("isTaxBaseCoupon")
		private String isTaxBaseCoupon;
	
		@JsonProperty("isEncore")
		private String isEncore;
	
		@JsonProperty("kcAuthInfos")
		private List<KcAuthInfos> kcAuthInfos;
	
		@JsonProperty("isHotNotice")
		private String isHotNotice;
	
		@JsonProperty("hotNotices")
		private List<HotNotices> hotNotices;
	
		@JsonProperty("productStatus")
		private String productStatus;
	
		@JsonProperty("sellMethod")
		private String sellMethod;
	
		@JsonProperty("createdAt")
		private String createdAt;
	
		@JsonProperty("updatedAt")
		private String updatedAt;
	
		@JsonProperty("deliverySpot")
		private String deliverySpot;
	
		@JsonProperty("showCategoryNo")
		private int showCategoryNo;
	
		@JsonProperty("scCatYn")
		private String scCatYn; //- categories api의 scCatYn
	
		@JsonProperty("deliveryAgentType")
		private String deliveryAgentType;
	
		@JsonProperty("deliveryProductType")
		private String deliveryProductType;
	
		@JsonProperty("deliveryType")
		private String deliveryType;
	
		@JsonProperty("theDayDeliveryStartTime")
		private String theDayDeliveryStartTime;
	
		@JsonProperty("isCollectIdentify")
		private String isCollectIdentify;
	
		@JsonProperty("isReturnCargo")
		private String isReturnCargo;
	
		@JsonProperty("returnCargoType")
		private String returnCargoType;
		
		@JsonProperty("deliveryFeePolicy")
		private String deliveryFeePolicy;
	
		@JsonProperty("deliveryFee")
		private int deliveryFee;
	
		@JsonProperty("deliveryFeeInConditional")
		private int deliveryFeeInConditional;
	
		@JsonProperty("deliveryFeeSrl")
		private int deliveryFeeSrl;
	
		@JsonProperty("deliveryCorpType")
		private String deliveryCorpType;
	
		@JsonProperty("isLongDistanceDelivery")
		private String isLongDistanceDelivery;
	
		@JsonProperty("isLongDistanceAddDeliveryFee")
		private String isLongDistanceAddDeliveryFee;
	
		@JsonProperty("longDistanceAddDeliveryFee")
		private String longDistanceAddDeliveryFee;
	
		@JsonProperty("isDifferentGradeDeliveryFeePerLocal")
		private String isDifferentGradeDeliveryFeePerLocal;
	
		@JsonProperty("differentGradeDeliveryContentsPerLocal")
		private String differentGradeDeliveryContentsPerLocal;
	
		@JsonProperty("separateInstallmentFee")
		private String separateInstallmentFee;
	
		@JsonProperty("maxItemNumPerBox")
		private int maxItemNumPerBox;
	
		@JsonProperty("deliveryManagerInfo")
		private DeliveryManagerInfo deliveryManagerInfo;
	
		@JsonProperty("returnDeliveryManagerInfo")
		private ReturnDeliveryManagerInfo returnDeliveryManagerInfo;
	
		@JsonProperty("needForAddMessage")
		private String needForAddMessage;
	
		@JsonProperty("addMessage")
		private String addMessage;
		

	
		@JsonProperty("refundType")
		private String refundType;
	
		@JsonProperty("reasonOfNoRefund")
		private String reasonOfNoRefund;
	
		@JsonProperty("kcConfirmFiles")
		private List<KcConfirmFiles> kcConfirmFiles;
	
		@JsonProperty("priceBaseFiles")
		private List<PriceBaseFiles> priceBaseFiles;
	
		@JsonProperty("adConfirmFiles")
		private List<AdConfirmFiles> adConfirmFiles;
	
		@JsonProperty("etcRequiredFiles")
		private List<EtcRequiredFiles> etcRequiredFiles;
	
		@JsonProperty("importFiles")
		private List<ImportFiles> importFiles;
	
		@JsonProperty("liveDeal")
		private boolean liveDeal;
	
		@JsonProperty("preparedForModificationApproval")
		private boolean preparedForModificationApproval;
	
		@JsonProperty("babyFilterCategory")
		private boolean babyFilterCategory;
	
		@JsonProperty("preparedForCreationApproval")
		private boolean preparedForCreationApproval;
	
		@JsonProperty("selectedCatFullName")
		private String selectedCatFullName;
	
		@JsonProperty("rssBlockDealsUseYn")
		private String rssBlockDealsUseYn;
	
		@JsonProperty("brand")
		private Brand brand;
	
		@JsonProperty("categoryChangeYn")
		private boolean categoryChangeYn;
	
		@JsonProperty("depth2catNo")
		private int depth2catNo;
	
		@JsonProperty("selectedCatNo")
		private int selectedCatNo;
	
		@JsonProperty("hotNoticeContent")
		private String hotNoticeContent;   
	}
	
	/**
	 * Copied field by field from the fetched deal into the saved one; if the fetched deal has no
	 * salesManager, setSave throws a NullPointerException.
	 */
	private static class SalesManager{
		@JsonProperty("name")
		private String name;
		
		@JsonProperty("phoneNumber")
		private String phoneNumber;
		
		@JsonProperty("email")
		private String email;
	}
	
	/**
	 * Empty types; setSave only puts empty lists or bare instances of them into a Deal, which is
	 * why FAIL_ON_EMPTY_BEANS is switched off before the deal is serialized.
	 */
	private static class BabyFilterNos{
		
	}
	
	/**
	 * setSave always fills this with 2099-12-31 23:59:59, so every saved deal has the same
	 * open-ended end.
	 */
	private static class EndDate{
		@JsonProperty("year")
		private int year;
		
		@JsonProperty("monthValue")
		private int monthValue;
		
		@JsonProperty("dayOfMonth")
		private int dayOfMonth;
		
		@JsonProperty("hour")
		private int hour;
		
		@JsonProperty("minute")
		private int minute;
		
		@JsonProperty("second")
		private int second;
	}
	
	/**
	 * setSave fills year to second from the local clock; dayOfYear stays 0 and chronology stays
	 * null, which the NON_NULL inclusion then omits from the JSON.
	 */
	private static class StartDate{
		@JsonProperty("year")
		private int year;
		
		@JsonProperty("monthValue")
		private int monthValue;
		
		@JsonProperty("dayOfMonth")
		private int dayOfMonth;
		
		@JsonProperty("hour")
		private int hour;
		
		@JsonProperty("minute")
		private int minute;
		
		@JsonProperty("second")
		private int second;
		
		@JsonProperty("dayOfYear")
		private int dayOfYear;
		
		@JsonProperty("chronology")
		private Chronology chronology;
	}
	
	/**
	 * Filled only when a fetched deal carries it; setSave never sets it.
	 */
	private static class Chronology{
		@JsonProperty("calendarType")
		private String calendarType;
		
		@JsonProperty("id")
		private String id;
	}
	
	private static class KcAuthInfos{
		
	}
	
	private static class HotNotices {
		
	}
	
	/**
	 * Serialized as an empty object because setSave assigns a bare instance and empty beans are
	 * allowed.
	 */
	private static class DeliveryManagerInfo {
		
	}
	
	private static class ReturnDeliveryManagerInfo {
		
	}
	
	private static class KcConfirmFiles {
		
	}
	
	private static class PriceBaseFiles {
		
	}
	
	private static class AdConfirmFiles {
		
	}
	
	private static class EtcRequiredFiles {
		
	}
	
	private static class ImportFiles {
		
	}
	/**
	 * Built by setSave: brandNo is "0", mainDealNo is the current deal, and mainBrandYn/useYn are
	 * "Y" only when the product has a non-empty brand name.
	 */
	private static class Brand{
		@JsonProperty("mainDealNo")
		private Long mainDealNo;
	
		@JsonProperty("brandNo")
		private String brandNo;
	
		@JsonProperty("brandNm")
		private String brandNm;
	
		@JsonProperty("brandSubNm")
		private String brandSubNm;
	
		@JsonProperty("visible")
		private boolean visible;
	
		@JsonProperty("mainBrandYn")
		private String mainBrandYn;
	
		@JsonProperty("useYn")
		private String useYn;
	
		@JsonProperty("updater")
		private String updater;
	
		@JsonProperty("viewName")
		private String viewName;
	}
	
	/**
	 * Body of the notice-information POST built by GosiJson: success "true" and a single Kft
	 * entry.
	 */
	private static class Product_info_Provide{
		
		@JsonProperty("success")
		private String success;
		
		@JsonProperty("kft")
		private List<Kft> kft;
	}
	
	/**
	 * productype is the type name GosiJson matched against gosiNum; items holds one entry per
	 * template row from getGosiInfo.
	 */
	private static class Kft{
		
		@JsonProperty("productype")
		private String productype;
		
		@JsonProperty("items")
		private List<Items> items;
	}
	
	/**
	 * key is the template row title; value carries the text shown for it and that row's reference
	 * flag.
	 */
	private static class Items{
		
		@JsonProperty("key")
		private String key;
		
		@JsonProperty("value")
		private Value value;
	}
	
	private static class Value{
		
		@JsonProperty("contents")
		private String contents;
		
		@JsonProperty("refUseYN")
		private String refUseYN;
	}
	
	/**
	 * Request body for the option POST in setMainOption: the header list first, then one Options
	 * entry per row, with sortType fixed to "N".
	 */
	private static class Option{
		
		@JsonProperty("optionHeaders")
		private List<String> optionHeaders;
		
		@JsonProperty("options")
		private List<Options> options;
		
		@JsonProperty("sortType")
		private String sortType;
	}
	
	/**
	 * One option row. setMainOption gives new rows the negative optionNo values -1, -2, … in
	 * order. The int fields are sent even when 0, because NON_NULL inclusion drops only nulls.
	 */
	private static class Options {
		
		@JsonProperty("dealMaxNo")
		private String dealMaxNo;
		
		@JsonProperty("dealNo")
		private String dealNo;
		
		@JsonProperty("discountPrice")
		private String discountPrice;
		
		@JsonProperty("discountRate")
		private String discountRate;
		
		@JsonProperty("fullOptionNames")
		private String fullOptionNames;
		
		@JsonProperty("isDisplayed")
		private String isDisplayed;
		
		@JsonProperty("isMainOption")
		private String isMainOption;
		
		@JsonProperty("isSoldout")
		private String isSoldout;
		
		@JsonProperty("listPrice")
		private String listPrice;
		
		@JsonProperty("maxBuyableQtyPerPerson")
		private String maxBuyableQtyPerPerson;
		
		@JsonProperty("option0")
		private String option0;
		
		@JsonProperty("option1")
		private String option1;
		
		@JsonProperty("option2")
		private String option2;
		
		@JsonProperty("optionNo")
		private int optionNo;
		
		@JsonProperty("optionTitle")
		private String optionTitle;
		
		@JsonProperty("partnerProductCode")
		private String partnerProductCode;
		
		@JsonProperty("quantity")
		private int quantity;
		
		@JsonProperty("remainQuantity")
		private int remainQuantity;
		
		@JsonProperty("status")
		private String status;
		
		@JsonProperty("uniqueIdForDiff")
		private String uniqueIdForDiff;		
	}
	
	private static class DeliveryTemplate{
		@JsonProperty("partnerNo")
		private String partnerNo;
		
		@JsonProperty("templateName")
		private String templateName;
		
		@JsonProperty("deliveryGroupYn")
		private String deliveryGroupYn;
		
		@JsonProperty("deliveryProductGroup")
		private String deliveryProductGroup;
		
		@JsonProperty("deliveryType")
		private String deliveryType;
		
		@JsonProperty("deliveryFeePolicy")
		private String deliveryFeePolicy;
		
		@JsonProperty("isTmonReturnCargo")
		private String isTmonReturnCargo;
		
		@JsonProperty("ddayDeliveryTm")
		private String ddayDeliveryTm;
		
		@JsonProperty("deliveryAmount")
		private String deliveryAmount;
		
		@JsonProperty("deliveryIfAmount")
		private String deliveryIfAmount;
		
		@JsonProperty("isAreaDelivery")
		private String isAreaDelivery;
		
		@JsonProperty("extraCharge")
		private String extraCharge;
		
		@JsonProperty("extraChargePrepayYn")
		private String extraChargePrepayYn;
		
		@JsonProperty("extraChargeJeju")
		private String extraChargeJeju;
		
		@JsonProperty("extraChargeExtJeju")
		private String extraChargeExtJeju;
		
		@JsonProperty("extraChargeDiscMin")
		private String extraChargeDiscMin;
		
		@JsonProperty("extraChargeDiscMax")
		private String extraChargeDiscMax;
		
		@JsonProperty("deliverySpot")
		private String deliverySpot;
		
		@JsonProperty("deliveryAddrSeqno")
		private String deliveryAddrSeqno;
		
		@JsonProperty("returnAddrSeqno")
		private String returnAddrSeqno;
		
		@JsonProperty("isPostDelivery")
		private String isPostDelivery;
		
		@JsonProperty("postCriticalValue")
		private String postCriticalValue;
	}
	
	/**
	 * Delivery values of the template matched for the current product, held per service instance.
	 * deliveryTemplate starts a fresh instance for each product, so if no template matches the
	 * fields stay null, and setSave's Integer.parseInt of deliveryFee then throws.
	 */
	private static class Template {
		private String deliveryProductType;
		private String deliveryType;
		private String theDayDeliveryStartTime;
		private String isCollectIdentify;
		private String isReturnCargo;
		private String returnCargoType;
		private String deliveryFeePolicy;
		private String deliveryFee;
		private String deliveryFeeInConditional;
		private String deliveryFeeSrl;
		private String deliveryCorpType;
		private String isLongDistanceDeliver;
		private String isLongDistanceAddDeliveryFee;
		private String longDistanceAddDeliveryFee;
		private String isDifferentGradeDeliveryFeePerLocal;
		private String differentGradeDeliveryContentsPerLocal;
		private String separateInstallmentFee;
		private String maxItemNumPerBox;
	}
	
	/**
	 * One row of the notice-information template, filled by getGosiInfo through direct field
	 * access. Every field starts as an empty string, and getGosiInfo also turns JSON nulls in
	 * contents and the requiredItem fields into empty strings. GosiJson reads only title and
	 * prodDetailInfoRefUseYN.
	 */
	private static class GosiTemplate {
		private String seqNo = "";
		private String title = "";
		private String contents = "";
		private String fixedContents = "";
		private String prodDetailInfoRefUseYN = "";
		private String requiredItem1 = "";
		private String requiredItem2 = "";
		private String requiredItem2Option = "";
		public String getSeqNo() {
			return seqNo;
		}
		public void setSeqNo(String seqNo) {
			this.seqNo = seqNo;
		}
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public String getContents() {
			return contents;
		}
		public void setContents(String contents) {
			this.contents = contents;
		}
		public String getFixedContents() {
			return fixedContents;
		}
		public void setFixedContents(String fixedContents) {
			this.fixedContents = fixedContents;
		}
		public String getProdDetailInfoRefUseYN() {
			return prodDetailInfoRefUseYN;
		}
		public void setProdDetailInfoRefUseYN(String prodDetailInfoRefUseYN) {
			this.prodDetailInfoRefUseYN = prodDetailInfoRefUseYN;
		}
		public String getRequiredItem1() {
			return requiredItem1;
		}
		public void setRequiredItem1(String requiredItem1) {
			this.requiredItem1 = requiredItem1;
		}
		public String getRequiredItem2() {
			return requiredItem2;
		}
		public void setRequiredItem2(String requiredItem2) {
			this.requiredItem2 = requiredItem2;
		}
		public String getRequiredItem2Option() {
			return requiredItem2Option;
		}
		public void setRequiredItem2Option(String requiredItem2Option) {
			this.requiredItem2Option = requiredItem2Option;
		}
	}
	
	/**
	 * Price result for the product in progress; salePrice replaces it, and setSave, setMainOption
	 * and dealInfomation read it as a parameter.
	 */
	ResultMarketPrice resultMarketPrice = new ResultMarketPrice();
	/**
	 * Notice template number looked up by getGosiInfo; GosiJson compares it with the toString()
	 * text of each productInfoProvideTypeNo.
	 */
	private String gosiNum;
	private String prodName = "";
	
	/**
	 * Processes one work group. It first confirms the group is still queued, then logs in once,
	 * then registers each product in turn, skipping rows already marked W06 and reacting to
	 * cancellation between products. Each product's detail row is saved as it finishes. The master
	 * status is left as W06 or -1 and is saved by the finally block on every exit after login
	 * succeeds. The returned object is the same one passed in, possibly with its product list
	 * replaced.
	 */
	@Override
	public ShopProductSendDto excute(ShopProductSendDto sendProdList) throws Exception {
		ShopTmonAdditionalDto dtllist = null;
		ShoppingmallDTO shoppingMallDetailDto = sendProdList.getShoppingmallDTO();
		List<ProductDTO> prodList = sendProdList.getShopProductDto();
		WorkMngDto workMngDto = sendProdList.getWorkMngDto();
		String uuid = sendProdList.getWorkgrp();
		
		// The group has left the queue before any work began: mark the master W02, save it and
		// return without logging in.
		if(!ShopWorkDataQueue.get().isExistGrp(uuid)) {
			workMngDto.setWork_status("W02");
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
			return sendProdList;
		}
		
		dtllist = (ShopTmonAdditionalDto)sendProdList.getProductAdditionDto();
		
		int progress = workMngDto.getProgress_rate();
		List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();
		Map<String, String> cookies = new HashMap<String,String>();
		
		try { //try catch 문으로 감싸야함, 로그인 세션만들고 실패시 모든작업 실패로 떨어질수 있게
			String loginID = shoppingMallDetailDto.getSHOPPINGID();
			String password = shoppingMallDetailDto.getPASSWORD();
			
			//로그인
			IShopCommonLogin is = new IShopCommonLogin() { };
			
			//쿠키는 여기서 리턴
			cookies = is.loginCookie(loginID, password, "shop0076" , true, shoppingMallDetailDto.getAUTHKEY1());
			
			if(cookies.size() == 0)
			{
				throw new Exception("로그인을 실패하셨습니다.");
			}
			
			// The same map is passed to every later request for this group, so this extra cookie
			// goes with all of them.
			cookies.put("SpcPassCampaign", "1");
		} catch(Exception e){
			
			workMngDto.setWork_status("-1");
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
			WorkMngDetailDto workMngDetailDto = workMngDetailDtos.get(0);
			workMngDetailDto.setStatus("-1");
			workMngDetailDto.setMessage(e.getMessage());
			WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
			return sendProdList;
		}
		
		try 
		{
			// Progress step per product is PROCCNT divided by the product count using integer
			// division. For example, 100 and 3 products give 33 per product. An empty product list
			// divides by zero, and the outer catch then marks the group -1.
			PreferencesMallDTO dto1 = ShopCommonDao.get().getSystemConf();
			int mod = dto1.getPROCCNT() / prodList.size();
			
			// W06 is saved before the loop; each iteration then sets W08, and the block after the
			// loop decides the final value.
			workMngDto.setWork_status("W06"); //정상처리
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
			
			// Failure paths set the master to -1, and the next iteration sees that before
			// overwriting it with W08. This flag therefore remembers that an earlier product
			// failed even if the last one succeeds.
			boolean grpFailed = false;
			for(ProductDTO dto : prodList)
			{
				//워커매니저 체크
				if(workMngDto.getWork_status().equals("-1")) grpFailed = true;
				progress += mod;
				workMngDto.setProgress_rate(progress);
				workMngDto.setWork_status("W08");
				// Lets queue observers see the new progress rate and W08 status before this
				// product is worked on.
				ShopWorkDataQueue.get().notifyObservers();
				
				
				// Detail rows are matched by prodseq equal to the company goods code. When none
				// matches, this is null, the status calls below throw, and the outer catch ends
				// the group with -1.
				WorkMngDetailDto workMngDetailDto = workMngDetailDtos.stream().filter(p -> p.getProdseq().equals(dto.getCompayny_goods_cd())).findAny().orElse(null);			
				
				// Cancelled mid-run: every remaining product still gets its detail row marked W02
				// with a message, so the loop continues instead of returning.
				if(!ShopWorkDataQueue.get().isExistGrp(uuid)) {
					
					workMngDetailDto.setStatus("W02");
					workMngDetailDto.setMessage("취소 처리 되었습니다.");
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					continue;
				}
				
				//정상처리
				if(workMngDetailDto.getStatus().equals("W06")) {continue;}
				
				//취소 처리
				if(workMngDto.getWork_status().equals("W02")) {
					
					return sendProdList;
				}
				
				String companyGoodsCd = dto.getCompayny_goods_cd();
				// A non-empty number means a deal with this company goods code already exists
				// under the account. The product fails instead of being registered twice, and no
				// one-second pause follows.
				String prodNo =TmonExitsProductCd.get().getisExistsProdNo(companyGoodsCd, cookies);
				if(!prodNo.equals("")) {
					workMngDto.setWork_status("-1");
					workMngDetailDto.setStatus("-1");
					workMngDetailDto.setMessage("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
					dto.setResult_code("-1");
					dto.setResult_text("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					continue;
				}
				
				//이미지 가져오기
				List<String> strImages = new ArrayList<String>();
				
				// With changesize "Y", the crop origin, size, angle and scale from the settings
				// are passed to image retrieval; otherwise images are taken as stored.
				if(dtllist.getChangesize().equals("Y"))
				{
					strImages =  getProductImages(dto, dtllist.getChangeSizeX(), dtllist.getChangeSizeY(), dtllist.getChangeSizeW(), dtllist.getChangeSizeH(), dtllist.getAngle(),dtllist.getScalePercent());
				}
				else
				{
					strImages =  getProductImages(dto);
				}	
				
				//로컬 경로가 아니면 이미지 다운로드
				if(strImages.get(0).contains("C:")==false)
				{
					DownLoadImage(dtllist, strImages);
				}
				
				try
				{
					// dealInfo writes the new deal number into shopprodno as soon as the deal
					// exists, so a normal return with a non-empty shopprodno is treated as
					// success.
					setProductReg(dto, cookies, workMngDto, uuid, dtllist, shoppingMallDetailDto, strImages);
					
					if(!dto.getShopprodno().equals(""))
					{
						dto.setResult_code("1");
						workMngDetailDto.setStatus("W06");
						workMngDetailDto.setMessage(shoppingMallDetailDto.getSHOPNM()+"에 상품이 정상적으로 등록 되었습니다 [상품번호 : "+ dto.getShopprodno()+" ]");
						dto.setShopprodno(dto.getShopprodno());
						dto.setResult_text(shoppingMallDetailDto.getSHOPNM()+"에 상품이 정상적으로 등록 되었습니다 [상품번호 : "+ dto.getShopprodno()+" ]");
						// saveProductIn receives only this product. This also replaces
						// sendProdList's product list for the caller, while the loop keeps
						// iterating the earlier prodList reference.
						sendProdList.setShopProductDto(Arrays.asList(dto));
						WorkMngDao.get().saveProductIn(sendProdList);
					}						
					else
					{
						// setErrorMessage always returns a prefixed, non-empty text, so the
						// empty-string fallbacks below never pick result_text over it.
						String errorMessage = setErrorMessage(dto.getResult_text());
						
						workMngDto.setWork_status("-1");
						workMngDetailDto.setStatus("-1");						
						workMngDetailDto.setMessage(errorMessage.equals("")?dto.getResult_text():errorMessage);
						dto.setResult_code("-1");
						dto.setResult_text(errorMessage.equals("")?dto.getResult_text():errorMessage);
					}
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
				}
				catch(Exception e)
				{
					String errorMessage = "";
					if(!dto.getResult_text().equals(""))
					{
						errorMessage = setErrorMessage(dto.getResult_text());
					}
					
					workMngDto.setWork_status("-1");
					workMngDetailDto.setStatus("-1");
					workMngDetailDto.setMessage(errorMessage.equals("")?e.getMessage():errorMessage);
					dto.setResult_code("-1");
					dto.setResult_text(errorMessage.equals("")?e.getMessage():errorMessage);
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					continue;
				}
				
				// One-second pause only after the success or plain-failure path; products skipped
				// with continue do not wait.
				Thread.sleep(1000);
			} //for end
			
			// W08 here means the last product did not fail, and grpFailed decides between -1 and
			// W06. For example, with three products where the second fails, the third iteration
			// sets grpFailed, resets to W08 and succeeds, so the group ends at -1.
			if(workMngDto.getWork_status().equals("W08")) {
				workMngDto.setWork_status(grpFailed?"-1":"W06");
			}
			
			
		}
		catch(Exception e)
		{
			workMngDto.setWork_status("-1");
			return sendProdList;
		}
		finally
		{
			//mst 저장
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
		}
		
		return sendProdList;
	}
	
	/**
	 * Maps marketplace error text to a prefixed message by substring: special characters, unknown
	 * or unregistrable category, forbidden keywords, or a plain prefix otherwise. The
	 * special-character branch also removes a leading exception class name. For example, text
	 * containing "금지된 키워드" becomes "상품등록실패 : [해당 키워드 입력불가] " plus the original text.
	 */
	private String setErrorMessage(String error) {
		String errorMessage = "";
		
		if(error.contains("특정 특수문자는 사용이 불가"))
		{
			errorMessage = error.replace("com.tmoncorp.core.exception.ApiException: ",""); 
			errorMessage = "상품등록실패 : [상품명 해당 특수문자 입력불가] "+errorMessage;
		}
		//카테고리 정보를 조회할수 없습니다., 등록할수 없는 카테고리 입니다.
		else if(error.contains("카테고리 정보를 조회") || error.contains("등록할수 없는 카테고리"))
		{
			errorMessage = "상품등록실패 : [상품 카테고리 값 불일치 및 없음] "+error;
		}
		//금지된 키워드
		else if(error.contains("금지된 키워드") || error.contains("등록 불가 키워드"))
		{
			errorMessage = "상품등록실패 : [해당 키워드 입력불가] "+error;
		}
		else 
		{
			errorMessage = "상품등록실패 : "+error;
		}

		
		return errorMessage;
	}
	
	/**
	 * Reads the registered option rows back from the seller console in a browser session. It opens
	 * the deal's options page and reads the number, name, safe stock, price and quantity cells of
	 * each row by XPath. One option uses the XPath without a row index; more options use div[i+1].
	 * Any failure is replaced by one fixed message.
	 */
	private List<ShopProductOptionDto> getMallItemInfo(String shopprodno, ShoppingMallDetailDto shoppingMallDetailDto,ProductDTO dto) throws Exception 
	{
		//옵션 목록
		shopOptionDtos = getProductOptions(dto);
		
		List<ShopProductOptionDto> ItemList = new ArrayList<ShopProductOptionDto>();
		try 
		{
			//로그인
			IShopCommonLogin is = new IShopCommonLogin() { };
			ChromeDriver driver = is.login(shoppingMallDetailDto.getShoppingid(), shoppingMallDetailDto.getPassword(), 
					shoppingMallDetailDto.getShopcd(), true,"","","");
		
			driver.executeScript("location.href='https://spc-om.tmon.co.kr/deals/"+shopprodno+"/options?ex=false'");		
				
				for(int i = 0; i < shopOptionDtos.size(); i++) 
				{
					ShopProductOptionDto optInDto = new ShopProductOptionDto();
										
					// With a second option value, multi-row entries get spec text "name1 / name2"
					// from cells 10 and 11; the other branch uses cell 10 alone.
					if(!dto.getChar_2_val().isEmpty())
					{
						if(shopOptionDtos.size() == 1)
						{    
							WebElement optionNum = driver.findElementByXPath("//*[@id='center']/div/div[4]/div[3]/div/div/div/div[4]");
							String optNum = optionNum.getText();
							
							
							WebElement optionNm1 = driver.findElement(By.xpath("//*[@id='center']/div/div[4]/div[3]/div/div/div/div[10]"));
							String optNm1 = optionNm1.getText();
							
							WebElement optionSafeStock = driver.findElement(By.xpath("//*[@id='center']/div/div[4]/div[3]/div/div/div/div[7]"));
							String optSafeStock = optionSafeStock.getText();
							
							WebElement optionPrice = driver.findElement(By.xpath("//*[@id='center']/div/div[4]/div[3]/div/div/div/div[5]"));
							// Price cells show text like "12,000 원"; stripping " 원" and commas
							// leaves "12000" for Integer.parseInt.
							String optPrice = optionPrice.getText().replace(" 원", "").replace(",","");
							
							WebElement optionQty = driver.findElement(By.xpath("//*[@id='center']/div/div[4]/div[3]/div/div/div/div[6]"));
							String optQty = optionQty.getText();
					
							optInDto.setShopprodno(shopprodno);
							optInDto.setShopprodsku(optNum);
							optInDto.setOptprodnm(optNm1);
							optInDto.setOptspecdes(optNm1);
							optInDto.setOptsafestock(optSafeStock);
							optInDto.setOptaddamt(Integer.parseInt(optPrice));
							optInDto.setOptvertstock(optQty);
						}
						else 
						{
							WebElement optionNum = driver.findElement(By.xpath("//*[@id='center']/div/div[4]/div[3]/div/div/div["
																+Integer.toString(i+1)+"]/div[4]"));
							
							String optNum = optionNum.getText();
							
							WebElement optionNm1 = driver.findElement(By.xpath("//*[@id='center']/div/div[4]/div[3]/div/div/div["
									+Integer.toString(i+1)+"]/div[10]"));
							String optNm1 = optionNm1.getText();
							
							WebElement optionNm2 = driver.findElement(By.xpath("//*[@id='center']/div/div[4]/div[3]/div/div/div["
									+Integer.toString(i+1)+"]/div[11]"));
							String optNm2 = optionNm2.getText();
							
							WebElement optionSafeStock = driver.findElement(By.xpath("//*[@id='center']/div/div[4]/div[3]/div/div/div["
									+Integer.toString(i+1)+"]/div[7]"));
							String optSafeStock = optionSafeStock.getText();
							
							WebElement optionPrice = driver.findElement(By.xpath("//*[@id='center']/div/div[4]/div[3]/div/div/div["
									+Integer.toString(i+1)+"]/div[5]"));
							String optPrice = optionPrice.getText().replace(" 원", "").replace(",","");
							
							WebElement optionQty = driver.findElement(By.xpath("//*[@id='center']/div/div[4]/div[3]/div/div/div["
									+Integer.toString(i+1)+"]/div[6]"));
							String optQty = optionQty.getText();
							
							optInDto.setShopprodno(shopprodno);
							optInDto.setShopprodsku(optNum);
							optInDto.setOptprodnm(optNm1);
							optInDto.setOptspecdes(optNm1+" / "+optNm2);
							optInDto.setOptsafestock(optSafeStock);
							optInDto.setOptaddamt(Integer.parseInt(optPrice));
							optInDto.setOptvertstock(optQty);	
						}
					}
					else //각상품에 대한 옵션 정보 가져오기
					{
						if(shopOptionDtos.size() == 1)
						{    
							WebElement optionNum = driver.findElementByXPath("//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div/div[4]");
							String optNum = optionNum.getText();
							
							
							WebElement optionNm1 = driver.findElement(By.xpath("//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div/div[10]"));
							String optNm1 = optionNm1.getText();
							
							WebElement optionSafeStock = driver.findElement(By.xpath("//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div/div[7]"));
							String optSafeStock = optionSafeStock.getText();
							
							WebElement optionPrice = driver.findElement(By.xpath("//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div/div[5]"));
							String optPrice = optionPrice.getText().replace(" 원", "").replace(",","");
							
							WebElement optionQty = driver.findElement(By.xpath("//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div/div[6]"));
							String optQty = optionQty.getText();
					
							optInDto.setShopprodno(shopprodno);
							optInDto.setShopprodsku(optNum);
							optInDto.setOptprodnm(optNm1);
							optInDto.setOptspecdes(optNm1);
							optInDto.setOptsafestock(optSafeStock);
							optInDto.setOptaddamt(Integer.parseInt(optPrice));
							optInDto.setOptvertstock(optQty);
						}
						else 
						{
							WebElement optionNum = driver.findElementByXPath("//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div["
																+Integer.toString(i+1)+"]/div[4]");
							String optNum = optionNum.getText();
							
							WebElement optionNm1 = driver.findElement(By.xpath("//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div["
									+Integer.toString(i+1)+"]/div[10]"));
							String optNm1 = optionNm1.getText();
							
							WebElement optionSafeStock = driver.findElement(By.xpath("//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div["
									+Integer.toString(i+1)+"]/div[7]"));
							String optSafeStock = optionSafeStock.getText();
							
							WebElement optionPrice = driver.findElement(By.xpath("//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div["
									+Integer.toString(i+1)+"]/div[5]"));
							String optPrice = optionPrice.getText().replace(" 원", "").replace(",","");
							
							WebElement optionQty = driver.findElement(By.xpath("//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div["
									+Integer.toString(i+1)+"]/div[6]"));
							String optQty = optionQty.getText();
							
							optInDto.setShopprodno(shopprodno);
							optInDto.setShopprodsku(optNum);
							optInDto.setOptprodnm(optNm1);
							optInDto.setOptspecdes(optNm1);
							optInDto.setOptsafestock(optSafeStock);
							optInDto.setOptaddamt(Integer.parseInt(optPrice));
							optInDto.setOptvertstock(optQty);
						}
					}
					
					ItemList.add(optInDto);
				}
				
				driver.close();
				return ItemList;
			
		}
		catch(Exception e) 
		{
			throw new Exception("상품을 상세조회하는 도중에 에러가 발생했습니다.");
		}
	}
		
	/**
	 * Runs the registration chain for one product. Order matters: dealInfo sets dealNo,
	 * deliveryTemplate sets template for salePrice, salePrice sets resultMarketPrice, getGosiInfo
	 * sets gosiNum for GosiJson, getCateinfo sets the category fields for setSave, and
	 * setMainOption sets optionNo for dealInfomation. Every failure leaves as one generic message,
	 * with the detail expected in dto.result_text.
	 */
	private void setProductReg(ProductDTO dto, Map<String, String> cookies, WorkMngDto workMngDto, 
			String uuid, ShopTmonAdditionalDto dtllist,ShoppingmallDTO shoppingMallDetailDto,List<String> strImages) throws Exception 
	{	
		// Reset per product so that a stop is only attempted for a deal this call has already
		// saved.
		successFlag = false;
		Deal productDealData = null;
		try {
			// The display name is built first because setSave, the summary and the design content
			// all use it.
			String prodNm =  Basic(dto, dtllist);
			JsonParser jsonparser = new JsonParser();
			ObjectMapper mapper = new ObjectMapper();
			productDealData = dealInfo(dto, cookies, jsonparser, mapper);
			deliveryTemplate(cookies, dtllist, productDealData, jsonparser, dealNo);
			salePrice(dto, dtllist);
			List<GosiTemplate> gosiList = getGosiInfo(cookies, jsonparser, dto);
			GosiJson(cookies, jsonparser, dealNo, mapper, gosiList, dto);

			// Category source: with isCategory "1", the fixed category from the mall settings;
			// otherwise the product's own shop category id; otherwise a lookup whose error text is
			// kept for excute's message mapping.
			String cateNum = "";
			if(dtllist.getIsCategory().equals("1"))
			{
				cateNum = dtllist.getShopcatno();
			}
			else 
			{
				if(dto.getShopCid()!=null && !dto.getShopCid().equals(""))
				{ 
					cateNum = dto.getShopCid(); 
				}
				else //cate 없으면 찾고 없으면 에러메시지
				{
					try 
					{
						ProductCategoryService service = new ProductCategoryService(IShopProductCategory.getSearchBean(dto.getShopcd()));
						cateNum = service.excute(dto, cookies, shoppingMallDetailDto);
					} 
					catch(Exception e) 
					{
						dto.setResult_text(e.getMessage()); // 에러난 경우 카테고리 값 업데이트 안해줌 			
						throw new Exception(e.getMessage());
					}	
				}
			}
			
			getCateinfo(cookies, jsonparser, cateNum);
			
			// The first save posts the deal as a draft and sets successFlag, so any later failure
			// leads to a stop of this deal.
			setSave(cookies, dto, dtllist, productDealData, dealNo, mapper, jsonparser, "save",resultMarketPrice, prodNm);
			
			setMainOption(cookies, dto, dealNo, mapper, dtllist, jsonparser, resultMarketPrice);
						
			dealInfomation(dto, cookies, dtllist, dealNo, jsonparser, shoppingMallDetailDto, strImages, mapper, resultMarketPrice, prodNm);
			// The second call posts the same fields to the complete endpoint, after options and
			// content exist.
			setSave(cookies, dto, dtllist, productDealData, dealNo, mapper, jsonparser, "complete",resultMarketPrice, prodNm);
			
			
		}
		catch(Exception e)
		{
			// A draft already exists on the marketplace, so its sale is stopped before the failure
			// is reported.
			if(successFlag)
			{
				setProductStop(dto, shoppingMallDetailDto, dtllist, cookies);
			}
			
			throw new Exception("데이터입력실패 : 상품등록중에 오류가 발생 했습니다.");
		}
	}
	
	/**
	 * Stops sale of the deal in dealNo by driving the seller console in a browser. It searches the
	 * selling tab for the deal, ticks the first row, presses stop and accepts the two alerts. It
	 * repeats while search results remain. Errors are only printed, and the browser is quit on
	 * every path.
	 */
	private void setProductStop(ProductDTO dto, ShoppingmallDTO shoppingMallDetailDto, ShopTmonAdditionalDto dtllist, Map<String, String> loginCookies) throws Exception 
	{
		boolean loop = true;
		
		//로그인
		IShopCommonLogin is = new IShopCommonLogin() { };
		ChromeDriver driver = is.login(shoppingMallDetailDto.getSHOPPINGID(), shoppingMallDetailDto.getPASSWORD(), 
				dtllist.getShopcd(), true,"","","");
		
		try 
		{
			while(loop) 
			{
				//판매 중지할 탭으로 이동
				driver.executeScript("location.href='https://spc-om.tmon.co.kr/'","");
							
				//판매중 탭 클릭
				driver.findElement(By.xpath("/html/body/div/div[3]/div[1]/div/div[2]/button[2]")).click();
				// Half-second pauses let each page action settle before the next element lookup.
				Thread.sleep(500);
				//상품번호 검색창에 신규로 등록된 상품의 상품번호 입력
				driver.findElement(By.xpath("//*[@id=\"content\"]/form/fieldset/table/tbody/tr[2]/td[2]/div/textarea")).sendKeys(dealNo);
				Thread.sleep(500);
				//검색 버튼 누르기
				driver.findElement(By.xpath("//*[@id=\"content\"]/form/div/button[2]")).click();
				Thread.sleep(500);
				
				// No row for the deal means nothing is left to stop, so the loop ends.
				if(driver.findElements(By.xpath("//*[@id=\"deal_list_table\"]/table/tbody/tr")).size() > 0)
				{
					driver.findElement(By.xpath("//*[@id=\"deal_list_table\"]/table/tbody/tr/td[1]/label/span")).click();
					Thread.sleep(500);
					//판매중단 버튼 누르고
					driver.findElement(By.xpath("//*[@id=\"content\"]/div[3]/div[2]/button[2]")).click();
					//판매중단하시겠습니까? alert창 확인버튼 누르기
					driver.switchTo().alert().accept();
					Thread.sleep(500);
					//판매중단 되었습니다. alert창 확인버튼 누르기
					driver.switchTo().alert().accept();
					
					// Rows still listed after stopping send the loop back to search and stop
					// again; an empty table ends it.
					int productSize = driver.findElements(By.xpath("//*[@id=\"deal_list_table\"]/table/tbody/tr")).size();
					if(productSize == 0)
						loop = false;
					
				}
				else 
					loop = false;
			}
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally 
		{
			driver.quit();
		}
	}
	
	/**
	 * Sale price is goods_cost, plus a delivery fee when the template policy is "FREE" and
	 * freedelivery is "Y". An expprc of 9999 takes the product's delivery cost, or the system
	 * default when that cost is "0"; any other expprc is added as is. For example, cost 10000 with
	 * expprc 3000 gives 13000 before the market calculation.
	 */
	private void salePrice(ProductDTO dto, ShopTmonAdditionalDto dtllist) throws Exception {
		//가격 계산
		try{
			String price_cost = dto.getGoods_cost();				
			int deliveryFee = 0;
			
			if(template != null && template.deliveryFeePolicy != null && template.deliveryFeePolicy.equals("FREE")) {
				if(dtllist.getFreedelivery().equals("Y")) {
					if(dtllist.getExpprc() == 9999) {
						if(!dto.getDelv_cost().equals("0"))
							{
							deliveryFee = Integer.parseInt(dto.getDelv_cost());
						} else {
							PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
							deliveryFee = systemconf.getDELIVERYCOST();
						}
					}
						
					else {
						deliveryFee = dtllist.getExpprc();
					}
					
					price_cost = String.valueOf(YDMAStringUtil.convertToLong(price_cost) + deliveryFee);
				}
			}
			
			Long salePrice = YDMAStringUtil.convertToLong(price_cost);
			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
			resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);

			if(salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
				resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
			}

			// All three price fields get the same calculated value, which setSave also sends as
			// both listPrice and discountPrice.
			dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());
		}
		catch(Exception e) {
			throw new Exception("데이터입력실패 : 판매가 계산중에 오류가 발생했습니다.");	
		}
	}
	
	/**
	 * Creates an empty deal with a POST and stores its number in dealNo and dto.shopprodno. It
	 * then fetches the deal detail and maps data.data.deal onto Deal, ignoring unknown properties.
	 * A result other than "OK" throws the returned errorMsg. Every exception is rewrapped, so the
	 * message becomes the cause's toString().
	 */
	private Deal dealInfo(ProductDTO dto, Map<String, String> cookies, JsonParser jsonparser, ObjectMapper mapper) throws Exception {
		try {
			//상품 등록
			Connection.Response rs =  Jsoup
					.connect("https://spc-om.tmon.co.kr/api/deal?api=1.0")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/")					
					.requestBody(null)
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.ignoreHttpErrors(true)
					.followRedirects(true)
					.execute();
			
			String body = rs.body();
			
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
			JsonObject data = (JsonObject) jsonobject.get("data");
			String result = data.get("result").getAsString();
			
			if(!result.equals("OK"))
			{
				throw  new Exception(data.get("errorMsg").getAsString());
			}
				 
			// From here the deal exists on the marketplace, and excute uses the non-empty
			// shopprodno as its success marker.
			dealNo = data.get("data").getAsString();
			
			dto.setShopprodno(dealNo);
			
			//예외처리 위해서 딜레이
			Thread.sleep(1000);
			
			//상품 기본 정보
			Connection.Response rs1 =  Jsoup
					.connect("https://spc-om.tmon.co.kr/api/deals/"+dealNo+"/detail?api=1.0")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();
			
			String body1 = rs1.body();
			
			JsonObject dealJson = (JsonObject) jsonparser.parse(body1);
			JsonObject dealJson1 = (JsonObject) dealJson.get("data");
			JsonObject dealJson2 = (JsonObject) dealJson1.get("data");
			
			String dealJson3 = dealJson2.get("deal").toString();
		
			// Json to Obejct
			mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
			mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
			mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
			return mapper.readValue(dealJson3, Deal.class );
		}
		catch (Exception e) {
			throw new Exception(e);
		}
	}
	
	/**
	 * Fetches the partner's delivery templates and copies the one whose deliveryFeeSrl equals the
	 * configured deliveryfeesrl into template. If several match, the last one wins. A null
	 * ddayDeliveryTime becomes "00:00:00", a null returnCargoType becomes "H", and only the first
	 * delivery product type is kept.
	 */
	private void deliveryTemplate(Map<String, String> cookies, ShopTmonAdditionalDto dtllist, Deal productDealData, JsonParser jsonparser, String dealNo) throws IOException {
		String deliveryTemplateNo = dtllist.getDeliveryfeesrl();
		
		//상품 배송 정보
		Connection.Response deliveryTemplate =  Jsoup
				.connect("https://spc-om.tmon.co.kr/api/delivery/template?&partnerNo="+productDealData.partnerNo+"&detail=true&includeMainDealNo="+dealNo+"&api=1.0")
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://spc-om.tmon.co.kr/")
				.method(Connection.Method.GET)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();

		String deliveryTemplate1 = deliveryTemplate.body();

		JsonObject template1 = (JsonObject) jsonparser.parse(deliveryTemplate1);
		JsonObject template2 = (JsonObject) template1.get("data");					

		JsonArray template3 = (JsonArray) template2.get("list");
		template = new Template();
		
		for(int i = 0; i<template3.size(); i++) {
			JsonObject data = (JsonObject) template3.get(i);
		
			if(data.get("deliveryFeeSrl").getAsString().equals(deliveryTemplateNo))
			{		
				JsonObject data1 = (JsonObject) data.get("detail");
				JsonObject data2 = (JsonObject) data1.get("deliveryFeeInfo");
				JsonObject data3 = (JsonObject) data2.get("deliveryFeePolicy");
				
				// Each match starts from a fresh instance; the assignments below fill this
				// service's delivery values.
				template = new Template();
				
				JsonArray deliveryProductTypes = (JsonArray) data2.get("deliveryProductTypes");
				template.deliveryProductType = deliveryProductTypes.get(0).getAsString();
				template.theDayDeliveryStartTime = data2.get("ddayDeliveryTime").isJsonNull()?"00:00:00":data2.get("ddayDeliveryTime").getAsString();
				template.isReturnCargo = data2.get("returnCargoYn").getAsString();
				template.returnCargoType = data2.get("returnCargoType").isJsonNull()?"H":data2.get("returnCargoType").getAsString();
				template.deliveryFee = data2.get("deliveryAmount").getAsString();
				template.deliveryFeeInConditional = data2.get("deliveryIfAmount").getAsString();
				// This code is what salePrice compares with "FREE" before adding a delivery fee to
				// the price.
				template.deliveryFeePolicy = data3.get("code").getAsString();
			}
		}
	}
	
  /**
   * Fills the deal's display content. It reads the current design content, uploads the main image
   * for the front and smart-summary slots, builds the summary and detail description keyed by
   * optionNo, and posts the edit form with titles, keywords and images. It then saves the summary
   * and review data and finishes with the option images. Each failure is wrapped with a message
   * prefix.
   */
  private void dealInfomation(ProductDTO dto, Map<String, String> cookies, ShopTmonAdditionalDto dtllist, String dealNo, JsonParser jsonparser, 
			ShoppingmallDTO shoppingMallDetailDto, List<String> strImages, ObjectMapper mapper, ResultMarketPrice resultMarketPrice, String prodNm) throws Exception{
		String originCountry="";
		try{
			// An origin mentioning "국내산" or "대한민국" is sent as "O"; any other origin is sent as
			// "D".
			if(dto.getOrigin().contains("국내산") || dto.getOrigin().contains("대한민국"))
			{
				originCountry = "O";
			}
			else
			{
				originCountry = "D";
			}
 
			//컨텐츠 정보 요청
			Connection.Response prodInfo = Jsoup
							.connect("https://spc-om.tmon.co.kr/api/designContent/"+dealNo)
							.cookies(cookies)
				            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				            .referrer("https://spc-om.tmon.co.kr/deals/"+dealNo+"/designContent?ex=false")
				            .method(Connection.Method.GET)
				            .ignoreContentType(true)
				            .followRedirects(true)
				            .ignoreHttpErrors(true)
				            .execute();
			
			String prodIfomation = prodInfo.body();
			JsonObject prodInfo1 = (JsonObject) jsonparser.parse(prodIfomation);
			JsonObject prodInfo2 = (JsonObject)prodInfo1.get("data");
			// These values come from the deal's current design content and are sent back unchanged
			// in the edit form.
			String flagUnitSale = prodInfo2.get("flagUnitSale").getAsString();
			String useInfoTitle1 = prodInfo2.get("useInfoTitle1").getAsString();
			String useInfoTitle2 = prodInfo2.get("useInfoTitle2").getAsString();
			String useInfoDesc1 = prodInfo2.get("useInfoDesc1").getAsString();
			String useInfoDesc2 = prodInfo2.get("useInfoDesc2").getAsString();
			
			//이미지 등록
			String imgpath = null;
			
			try {
				// The local path lookup runs only for shop "shop0076", and its errors are ignored,
				// leaving imgpath null.
				if(shoppingMallDetailDto.getSHOPCD().equals("shop0076"))
				{
					imgpath  = ShopCommon.getImgLocalPath2(strImages.get(0));
				}
			} catch(Exception e) {e.printStackTrace(); /*skip*/}	
	
  			// The looked-up local file is used only when it is a .jpg; otherwise the first image
  			// path is used as given.
  			File file = new File(imgpath == null || imgpath.contains(".jpg")==false?strImages.get(0):imgpath);
  			
  			String fileName = file.getName();
  			String imgFront = "";
  			String imgMobile = "";
  			String imgCatList3ColV2 = "";
  			String imgAround = "";
  			
			Connection.Response imageReg =  Jsoup
					.connect("https://spc-om.tmon.co.kr/api/designContent/uploadFile/"+dealNo+"/rule/front/maxSize/2048000 ")
					.cookies(cookies)
					.header("Origin", "https://spc-om.tmon.co.kr")
					.data("Filedata",fileName,new FileInputStream(file))
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/deals/"+dealNo+"/designContent?ex=false")
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.ignoreHttpErrors(true)
					.followRedirects(true)
					.execute();

			String imageReg1 = imageReg.body();
			
			JsonObject image1 = (JsonObject) jsonparser.parse(imageReg1);
			JsonObject image2 = (JsonObject) image1.get("data");
			JsonArray dealImagesInfoList = (JsonArray) image2.get("dealImagesInfoList");

			// Uploaded image slots are taken by position: entries 0 to 3 fill front, mobile,
			// category list and around. Missing entries stay empty strings, and extra ones are
			// ignored.
			for(int i = 0; i<dealImagesInfoList.size(); i++) {
				JsonObject image4 = (JsonObject) dealImagesInfoList.get(i);
				
				switch(i) {
				case 0 :
					imgFront = image4.get("imageValue").getAsString();
					break;
				case 1 :
					imgMobile = image4.get("imageValue").getAsString();
					break;
				case 2 :
					imgCatList3ColV2 = image4.get("imageValue").getAsString();
					break;
				case 3 :
					imgAround = image4.get("imageValue").getAsString();
					break;
				
				}
			}
			
			//스마트 버전 이미지
			Connection.Response imageReg2 =  Jsoup
					.connect("https://spc-om.tmon.co.kr/api/smartImage/uploadImg/"+dealNo+"/summary")
					.cookies(cookies)
					.header("Origin", "https://spc-om.tmon.co.kr")
					.data("file",fileName,new FileInputStream(file))
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/deals/"+dealNo+"/designContent?ex=false")
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.ignoreHttpErrors(true)
					.followRedirects(true)
					.execute();
			
			String imageReg3 =  imageReg2.body();
			JsonObject imageReg4 = (JsonObject) jsonparser.parse(imageReg3);
			JsonObject imageReg5 = (JsonObject) imageReg4.get("data");
			JsonArray fileObject = (JsonArray) imageReg5.get("fileObject");
			
			String thmb = fileObject.get(0).getAsString();
			
			String mainData = "{\"tmplNo\":\"1\",\"depth\":\"1\",\"summaryCols\":\"column1\",\"saveType\":\"DN\",\"viewPrice\":\"Y\"}";
			
			// One-element array keyed by optionNo. For example, optionNo "123" and thumbnail
			// "t.jpg" give [{"123":{"thmb":"t.jpg","subject":<name>,...}}].
			String data = "[{\""+optionNo+"\":{\"thmb\":\""+thmb+"\",\"subject\":\""+prodNm+"\",\"detail\":\"\",\"bcolor\":\"\",\"child\":\"\"}}]";
			
			Connection.Response loadSummary =  Jsoup
					.connect("https://spc-om.tmon.co.kr/api/smartImage/save/loadSummary/"+dealNo)
					.cookies(cookies)
					.header("Content-type", "application/x-www-form-urlencoded; charset=UTF-8")			
					.header("Origin", "https://spc-om.tmon.co.kr")
					.data("saveType","DN")
					.data("data",data)
					.data("mainData",mainData)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/deals/"+dealNo+"/designContent?ex=false")
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.ignoreHttpErrors(true)
					.followRedirects(true)
					.execute();
			
			// The response is read but not checked.
			loadSummary.body();
			
						
			//상세설명
			String remark= dtllist.getRemarkfirst().concat(dto.getGoods_remarks()).concat(dtllist.getRemarklast());
			remark = remark.replaceAll("\"", "'");	  
			remark = remark.replaceAll("\r\n", ""); 
			remark = remark.replaceAll("\n", "");
			
			String addDetailPlus = "";
			
			if(dtllist.getDetailkeywordb().equals("Y"))
			{
				// Comma-separated search keywords become space-separated between the configured
				// left and right text.
				addDetailPlus = dtllist.getDetailKeywordL()+dto.getGoods_search().replace(","," ")+dtllist.getDetailKeywordR();  
			}
			
			if(dtllist.getDetailproductcodeb().equals("Y"))
			{
				addDetailPlus += dtllist.getDetailProductCodeL()+dto.getCompayny_goods_cd()+dtllist.getDetailProductCodeR();
			}
			
			if(dtllist.getDetailproductnameb().equals("Y"))
			{
				addDetailPlus += dtllist.getDetailProdcutNameL()+dto.getGoods_nm()+dtllist.getDetailProdcutNameR();
			}
			
			JsonArray remarkJsonArray = new JsonArray();
			JsonObject remarkJson = new JsonObject();
			remarkJson.addProperty(optionNo, addDetailPlus+remark);
			remarkJsonArray.add(remarkJson);	
			
			List<String> list = new ArrayList<String>(); 
			List<String> removetag = new  ArrayList<String>(); //금지keyword
			List<String> keywordList = new ArrayList<String>();
			List<String> fifter = new ArrayList<String>();
			
			// With excluded keywords enabled, checkSearch removes them from the search keyword
			// list; fifter is handed to it and then cleared for reuse.
			if(dto.getExcepkeywdyn().equals("Y")) 
			{
				removetag.addAll(Arrays.asList(dto.getExcepkeywd().split(",")));
				list.addAll(Arrays.asList(dto.getGoods_search().split(",")));
				
				keywordList = IProduct.checkSearch(list, removetag, fifter);
			}
			else 
			{
				keywordList.addAll(Arrays.asList(dto.getGoods_search().split(",")));
			}
			
			fifter.clear();
			
			// Only the first five keywords are kept. For example, seven keywords send the first
			// five, joined by spaces.
			for(int i = 0; i < keywordList.size(); i++) 
			{
				if(i < 5) 
				{
					fifter.add(keywordList.get(i));
				}
			}
			
			// The display name is cut to 60 by setTextStrtok and reused for the app, banner and
			// image titles.
			String dealName = YDMAStringUtil.setTextStrtok(prodNm, 60);
			String designContentBody = "";
				
			try 
			{
		
				// When prodnmtop is empty, the short title fields fall back to the goods name cut
				// to 20. The summary text shows the same sale price as both the regular and the
				// discounted price.
				Connection.Response designContent =  Jsoup
						.connect("https://spc-om.tmon.co.kr/api/designContent/edit")
						.cookies(cookies)
						.data("summaryYn", "Y")
						.data("dealNo", dealNo)
						.data("flagType", "S")
						.data("dealType", "opt_no") 
						.data("flagUnitSale", flagUnitSale)
						.data("orgPriceTitle", "")
						.data("orgPriceContent", "")
						.data("orgPriceView", "Y")
						.data("flagEnableSearch",dtllist.getSearchexposure())
						.data("originCountry", originCountry)
						.data("originCountryDesc", "")
						.data("searchKeyword",fifter.stream().collect(Collectors.joining(" ")))
						.data("titleName", dealName)
						.data("title",dtllist.getProdnmtop().equals("")?YDMAStringUtil.setTextStrtok(dto.getGoods_nm(),20):dtllist.getProdnmtop())
						.data("titleList",dtllist.getProdnmtop().equals("")?YDMAStringUtil.setTextStrtok(dto.getGoods_nm(),20):dtllist.getProdnmtop())
						.data("titlePoint",dtllist.getProdnmtop().equals("")?YDMAStringUtil.setTextStrtok(dto.getGoods_nm(),20):dtllist.getProdnmtop())
						.data("titleApp", dealName) 
						.data("titleTextBanner", dealName)
						.data("titleImgSub", dtllist.getProdnmtop().equals("")?YDMAStringUtil.setTextStrtok(dto.getGoods_nm(),20):dtllist.getProdnmtop())
						.data("titleImg",  dealName)
						.data("titleImgPoint", "")
						.data("summaryText", "상품명"+dealName+"정상가 "+resultMarketPrice.getConsumer_if_sale_price()+"원할인가"+resultMarketPrice.getConsumer_if_sale_price()+"원")
						.data("useInfoTitle1",useInfoTitle1+"\\;\\;")
						.data("useInfoTitle2",useInfoTitle2+"\\;\\;")
						.data("useInfoTitle3","\\;\\;")
						.data("useInfoTitle4","\\;\\;")
						.data("useInfoTitle5","\\;\\;")
						.data("useInfoTitle6","\\;\\;")
						.data("useInfoDesc1",useInfoDesc1)
						.data("useInfoDesc2",useInfoDesc2)
						.data("useInfoDesc3","")
						.data("useInfoDesc4","")
						.data("useInfoDesc5","")
						.data("useInfoDesc6","")
						.data("imgCatList3ColV2",imgCatList3ColV2)
						.data("imgFront",imgFront)
						.data("imgMobile",imgMobile)
						.data("imgAround",imgAround)
						.data("imgSummary","")
						.data("imgReviewContent","")
						.data("imgMobileContent","")
						.data("imgMiscContent","")
						.data("reApprovalMessage","")
						.data("mode","DIRECT")
						.header("Origin", "https://spc-om.tmon.co.kr")
						.header("Host", "spc-om.tmon.co.kr")
						.header("Connection", "keep-alive")
						.header("content-type", "application/x-www-form-urlencoded; charset=UTF-8")
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.referrer("https://spc-om.tmon.co.kr/deals/"+dealNo+"/designContent?ex=false")
						.method(Connection.Method.POST) 
						.ignoreContentType(true)
						.followRedirects(true)
						.ignoreHttpErrors(true)
						.execute();
				
				designContentBody = designContent.body();
				JsonObject resultDesignContent = (JsonObject) jsonparser.parse(designContentBody);
				JsonObject designContentData = (JsonObject) resultDesignContent.get("data");
				String isSuccess = designContentData.get("isSuccess").getAsString();
				
				// A refusal stores either the denied keywords or the returned message in
				// result_text, which excute later maps with setErrorMessage.
				if(!isSuccess.equals("true"))
				{
					if(!designContentData.get("deniedKeywords").isJsonNull()) 
					{
						String message = "해당 키워드는 사용이 금지된 키워드입니다.["
										+designContentData.get("deniedKeywords").getAsString()+"]";
					
						dto.setResult_text(message);
						throw new Exception(message);
					}
					else 
					{
						String message = designContentData.get("message").getAsString();
						dto.setResult_text(message);
						throw new Exception(message);
					}
				}
			} 
			catch(Exception e) 
			{
				throw new Exception("데이터입력실패 : 컨텐츠 정보 등록에 실패 했습니다."+e.getMessage());	
			}


			// The summary save reuses the thumbnail data and main settings built before the edit
			// form.
			Connection.Response Summary =  Jsoup
					.connect("https://spc-om.tmon.co.kr/api/smartImage/save/summary/"+dealNo)
					.cookies(cookies)
					.header("Content-type", "application/x-www-form-urlencoded; charset=UTF-8")			
					.header("Origin", "https://spc-om.tmon.co.kr")
					.data("saveType","DN")
					.data("data",data)
					.data("mainData",mainData)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/deals/"+dealNo+"/designContent?ex=false")
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.ignoreHttpErrors(true)
					.followRedirects(true)
					.execute();

			Summary.body();
			
			
			// The review save carries the detail description keyed by optionNo.
			Connection.Response saveSmartImage =  Jsoup
					.connect("https://spc-om.tmon.co.kr/api/smartImage/save/review/"+dealNo)
					.cookies(cookies)
					.header("Content-type", "application/x-www-form-urlencoded; charset=UTF-8")			
					.header("Origin", "https://spc-om.tmon.co.kr")
					.data("saveType","DN")
					.data("data",remarkJsonArray.toString())
					.data("mainData",mainData)
					.data("viewPrice","Y")
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/deals/"+dealNo+"/designContent?ex=false")
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.ignoreHttpErrors(true)
					.followRedirects(true)
					.execute();
			
			saveSmartImage.body();				  
			
			// The supplement status request is sent and its response is not read.
			Jsoup
					.connect("https://spc-om.tmon.co.kr/api/deals/"+dealNo+"/supplement_status?api=1.0")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();
			
			// The same image file is uploaded again for the option group.
			setOptImge(dto, cookies, dealNo, jsonparser, file, fileName);
						
		}
		catch(Exception e) 
		{
			throw new Exception("컨텐츠 정보 등록에 실패 했습니다."+e.getMessage());
		}
	}
	
	/**
	 * Adds an image to the first option and sets a comparison category. It lists the deal's option
	 * numbers, uploads the image, and saves an option group that points at the first option number
	 * with the goods name, file name and uploaded URL. It then posts the cid of the "shop0055"
	 * entry from shop_cid_info for that option. A deal with no options fails at optNo.get(0), and
	 * the wrapped message is rethrown.
	 */
	private void setOptImge(ProductDTO dto, Map<String, String> cookies, String dealNo, JsonParser jsonparser, File file, String fileName) throws Exception 
	{
		try {
			Thread.sleep(1000);
			Connection.Response optionImg =  Jsoup
					.connect("https://spc-om.tmon.co.kr/api/deals/"+dealNo+"/options/titles/0?api=1.0")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();
			
			String optionImg1 = optionImg.body();
			JsonObject optionImgData = (JsonObject) jsonparser.parse(optionImg1);
			JsonArray optionImgArray = (JsonArray) optionImgData.get("data");
			
			List<String> optNo = new ArrayList<String>();
			for(int i = 0; i < optionImgArray.size(); i++) {
				JsonObject optNo1 = (JsonObject) optionImgArray.get(i);
				
				optNo.add(optNo1.get("optNo").getAsString());
			}
			
			Connection.Response optImageReg =  Jsoup
					.connect("https://spc-om.tmon.co.kr/api/deals/"+dealNo+"/deal_option_group/upload")
					.cookies(cookies)
					.header("Origin", "https://spc-om.tmon.co.kr")
					.data("file",fileName,new FileInputStream(file))
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/deals/"+dealNo+"/designContent?ex=false")
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.ignoreHttpErrors(true)
					.followRedirects(true)
					.execute();
			
			String optImageReg1 = optImageReg.body();
			JsonObject jsonObject = (JsonObject)jsonparser.parse(optImageReg1);
			JsonObject jsonObject1 = (JsonObject)jsonObject.get("data");
			String url = jsonObject1.get("data").getAsString();
			
			// Built by string concatenation: one group entry, with seqNo 0 and queueIndex 1,
			// naming the first option.
			String json = 
					"{\"dealOptionGroupInfo\":{\"hasData\":false,\"depthData\":\"0\"},\"dealOptionGroupList\":["
					+"{\"seqNo\":0,\"optNo\":"+optNo.get(0)+",\"optTitle\":[\""+dto.getGoods_nm()+"\"],\"queueIndex\":1,"
					+"\"firstOptNo\":"+optNo.get(0)+",\"fileName\":\""+fileName+"\",\"url\":\""+url+"\",\"modified\":true}]}";
			Connection.Response optImg =  Jsoup
					.connect("https://spc-om.tmon.co.kr/api/deals/"+dealNo+"/deal_option_group/save?api=1.0")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.header("Content-Type", "application/json; charset=UTF-8")
					.requestBody(json)
					.referrer("https://spc-om.tmon.co.kr/popup?")
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();
			
			optImg.body();
						
			/**
			 * 네이버 연결
			 */
			
			String cate = "";
			ObjectMapper mapper = new ObjectMapper();
			// shop_cid_info holds a JSON array of shop/category pairs. The last "shop0055" entry
			// wins, and cate stays empty if there is none.
			ShopProductDao.ShopCateItem[] shopcateItem = mapper.readValue(dto.getShop_cid_info(), ShopProductDao.ShopCateItem[].class);
					
			for(ShopProductDao.ShopCateItem item : shopcateItem) 
			{
				if(item.getShopcd().equals("shop0055"))
				{
					cate = item.getCid();
				}
			}
			
			String naverCate = "optNos="+optNo.get(0)+"&naverShoppingCatId="+cate+"";
			Jsoup
					.connect("https://spc-om.tmon.co.kr/meta_channel/api/naver_ep/1277854/"+dealNo+"/update/shopping_cat_id?api=1.0")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
					.requestBody(naverCate)
					.header("Origin", "https://spc-om.tmon.co.kr")
					.referrer("https://spc-om.tmon.co.kr/popup?")
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();
			
		} catch(Exception e) {throw new Exception("옵션별 이미지등록중에 에러가 발생했습니다."+e.getMessage());}
	}
	
	/**
	 * Builds and posts the option list, then marks the first returned option as the main one. A
	 * product whose char_1_nm is "단품" gets a single row. Otherwise headers are "상품명" plus one or
	 * two option names, and rows come from the stored options. If every stored option has count
	 * "0", one placeholder row with quantity 999 is sent instead. optionNo is stored for
	 * dealInfomation.
	 */
	private void setMainOption(Map<String, String> cookies,ProductDTO dto, String dealNo, ObjectMapper mapper, ShopTmonAdditionalDto dtllist, JsonParser jsonparser, ResultMarketPrice resultMarketPrice) throws Exception {
		
		options1 = getProductOptions(dto);
		
		String errorMsg = "";
		try {
			Option option = new Option();
			option.optionHeaders = new ArrayList<String>();
			option.options = new ArrayList<Options>();
			
			String option11 = ""; //구분자용
			
			if(!dto.getChar_1_nm().equals("단품"))
			{				
				option.optionHeaders.add("상품명");
				option.optionHeaders.add(dto.getChar_1_nm());
				
				if(dto.getChar_2_nm().length()!=0)
				{
					option.optionHeaders.add(dto.getChar_2_nm());
				}
				
				int i = -1;
				
				// Options with a count of "0" are dropped before building rows, so sold-out
				// options are not registered.
				options1 = options1.stream().filter(d->!d.getCnt().equals("0")).collect(Collectors.toList());
				
				
				if(options1.size() != 0)
				{
					String addOptionLeftNm = "";
					String addOptionRightNm = "";
					for(ShopOptionDto optionDto : options1)
					{
						// The mall's left and right option text is applied to every row when
						// enabled.
						if(dtllist.getAddoptionlb().equals("Y"))
							
						{
							addOptionLeftNm = dtllist.getAddOptionL();
						}
						
						if(dtllist.getAddoptionrb().equals("Y"))
						{
							addOptionRightNm = dtllist.getAddOptionR();
						}						
					
					
						// The stored spec is "value1:value2". For example, "Red:L" gives option1
						// "Red" and option2 "L"; without a colon, option2 becomes "".
						String[] name = optionDto.getOptspecdes().split(":");
						
						YDMAStringUtil.Print(optionDto);
												
						Options options = new Options();

						String optionPrice = "";
						if(optionDto.getAmt().length() != 0) 
						{
							// A row's price is the sale price plus the option's extra amount. For
							// example, 10000 and "500" give "10500"; an empty amount keeps 10000.
							optionPrice = String.valueOf(Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price()) 
										+ Integer.parseInt(optionDto.getAmt()));
							options.discountPrice = optionPrice;
							
						}
						else 
						{
							options.discountPrice = resultMarketPrice.getConsumer_if_sale_price();
							optionPrice = resultMarketPrice.getConsumer_if_sale_price();
						}

						// The per-person limit sent for each option is the configured maximum
						// minus one. For example, "10" gives 9.
						int qty = Integer.parseInt(dtllist.getMaxqtyperperson())-1;
						options.maxBuyableQtyPerPerson = String.valueOf(qty);
						options.partnerProductCode = dto.getCompayny_goods_cd();
						options.quantity = Integer.parseInt(optionDto.getCnt());
						options.option0 = dto.getGoods_nm();

						// Only the previous row is compared, so just consecutive duplicates are
						// skipped. For example, specs A, A, B give two rows numbered -1 and -2,
						// because i moves only when a row is added.
						if(!optionDto.getOptspecdes().equals(option11))
						{						
							if(dto.getChar_2_nm().length() != 0)
							{
								options.option1 = YDMAStringUtil.setTextStrtok(addOptionLeftNm +  name[0] + addOptionRightNm,60);
								options.option2 = name.length == 2?YDMAStringUtil.setTextStrtok(addOptionLeftNm +  name[1] + addOptionRightNm, 60):"";
								
								options.optionNo = i;
								
								option.options.add(options);
								i--;
							}
							else
							{
								options.option1 = YDMAStringUtil.setTextStrtok(addOptionLeftNm +  name[0] + addOptionRightNm, 60);
								options.optionNo = i;
								
								option.options.add(options);
								i--;
							}
						}
						option11 = optionDto.getOptspecdes();
					}//옵션 끝				
				}
				else
				{
					//별다른 등록된 옵션이 없을때
					Options options = new Options();
					// goods_price was already set by salePrice to the calculated sale price.
					options.discountPrice = dto.getGoods_price();
					
					int qty = Integer.parseInt(dtllist.getMaxqtyperperson())-1;
					options.maxBuyableQtyPerPerson = String.valueOf(qty);
					options.partnerProductCode = dto.getCompayny_goods_cd();
					options.quantity = 999;
					options.option0 = dto.getGoods_nm();
					
					options.option1 = "배송메모에 기입하세요.";
					
					if(!dto.getChar_2_nm().isEmpty())
					{
						options.option2 ="배송메모에 기입하세요.";                                                                                                                     
					}
					
					options.optionNo = i;
					
					option.options.add(options);
				}
			}
			else
			{
				option.optionHeaders.add("상품명");
				int i = -1;
				Options options = new Options();
				options.discountPrice = resultMarketPrice.getConsumer_if_sale_price();
				int qty = Integer.parseInt(dtllist.getMaxqtyperperson())-1;
				options.maxBuyableQtyPerPerson = String.valueOf(qty);
				options.partnerProductCode = dto.getCompayny_goods_cd();
				// A single-item product uses the same reduced limit as its stock quantity.
				options.quantity = qty;
				options.remainQuantity = qty;
				options.option0 = dto.getGoods_nm();
				options.optionNo = i;
				
				option.options.add(options);
			}
			
			option.sortType = "N";
			
			//예외처리 위해서
			Thread.sleep(1000);
				
			//옵션등록
			String optionJson = "";
			mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
			mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
			mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
			optionJson = mapper.writeValueAsString(option);
			
			Connection.Response optionreg = Jsoup
									.connect("https://spc-om.tmon.co.kr/api/deals/"+dealNo+"/options?api=1.0")
									.cookies(cookies)
									.header("content-type", "application/json; charset=UTF-8")
									.requestBody(optionJson)
									.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
									.referrer("https://spc-om.tmon.co.kr/deals/"+dealNo+"/options?ex=false")
									.method(Connection.Method.POST)
									.ignoreContentType(true)
									.followRedirects(true)
									.ignoreHttpErrors(true)
									.execute();		
			
			String option1 =optionreg.body();
			JsonObject jsonObject = (JsonObject) jsonparser.parse(option1);
			JsonObject data = jsonObject.getAsJsonObject("data");
			String result = data.get("result").getAsString();
			
			// A FAILURE result puts errorMsg in result_text and in the rethrown message; for other
			// failures errorMsg stays empty.
			if (result.equals("FAILURE")){
						
				errorMsg = data.get("errorMsg").getAsString();
				dto.setResult_text(errorMsg);
				throw new Exception(errorMsg);
			}
			
			Connection.Response optionreg1 = Jsoup
									.connect("https://spc-om.tmon.co.kr/api/deals/"+dealNo+"/options?seed=&api=1.0 ")
									.cookies(cookies)
									.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
									.referrer("https://spc-om.tmon.co.kr/deals/"+dealNo+"/options?ex=false")
									.method(Connection.Method.GET)
									.ignoreContentType(true)
									.followRedirects(true)
									.ignoreHttpErrors(true)
									.execute();
			
			String option2 = optionreg1.body();
			JsonObject optionJson1 = (JsonObject) jsonparser.parse(option2);
			JsonObject optionJson2 = (JsonObject) optionJson1.get("data");
			JsonArray optionJson3 = (JsonArray) optionJson2.get("options");
			// The first option the marketplace returns becomes optionNo and is posted as the main
			// option.
			JsonObject optionsJson4 = (JsonObject) optionJson3.get(0);
																					
			optionNo = optionsJson4.get("optionNo").getAsString();
			uniqueIdForDiff = optionsJson4.get("uniqueIdForDiff").getAsString();
			
			//대표 옵션 설정
			Connection.Response mainOption = Jsoup
									.connect("https://spc-om.tmon.co.kr/api/deals/"+dealNo+"/options/main_option?api=1.0 ")
									.cookies(cookies)
									.header("content-type", "application/json")
									.requestBody(optionNo)
									.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
									.referrer("https://spc-om.tmon.co.kr/deals/"+dealNo+"/options?ex=false")	
									.method(Connection.Method.POST)
									.ignoreContentType(true)
									.followRedirects(true)
									.ignoreHttpErrors(true)
									.execute();
			
			mainOption.body();																	
		}
		catch(Exception e) 
		{
			throw new Exception("데이터입력실패 : 옵션 등록에 실패 했습니다."+errorMsg);
		}
	}
	
	/**
	 * Builds the deal name from goods and model names according to prodoutput. "1" gives goods;
	 * "2" gives model; "3" gives "goods (model)"; "4" gives "model (goods)"; "5" and "6" join the
	 * two with a space; anything else gives goods. The mall prefix and suffix are then added,
	 * optionally search keywords and a random word order. For example, goods "Cup", model "C1",
	 * output "3" and prefix "[N]" give "[N]Cup (C1)".
	 */
	private String Basic(ProductDTO dto, ShopTmonAdditionalDto dtllist) throws Exception
	{
		String prodName="";
		try {
			
			switch(dtllist.getProdoutput())
			{
				case "1":
					prodName=dto.getGoods_nm();
					break;
				case "2":
					prodName=dto.getModel_nm();
					break;
				case "3":
					prodName=dto.getGoods_nm().concat(" (").concat(dto.getModel_nm()).concat(")");
					break;
				case "4":
					prodName=dto.getModel_nm().concat(" (").concat(dto.getGoods_nm()).concat(")");
					break;
				case "5":
					prodName=dto.getGoods_nm().concat(" ").concat(dto.getModel_nm());
					break;
				case "6":
					prodName=dto.getModel_nm().concat(" ").concat(dto.getGoods_nm());
					break;
				default:
					prodName=dto.getGoods_nm();
					break;
			}
			
			
			if(!dtllist.getProdnmfirst().equals(""))
			{
				prodName = dtllist.getProdnmfirst().concat(prodName);		
			}
			
			if(!dtllist.getProdnmlast().equals(""))
			{
				prodName = prodName.concat(dtllist.getProdnmlast());		
			}
			
			if(dtllist.getProdnmafter().equals("Y"))
			{
				prodName = ShopCommon.setAddKeywordInProdName(prodName, dto.getGoods_search(),"B",118);	
			}
			
			if(dtllist.getProdnmrand().equals("Y"))
			{
				prodName = ShopCommon.setWordRandomGenerator(prodName);	
			}
			
			// Length is checked in bytes of the platform default charset; over 118 bytes, the name
			// is cut with setTextStrtok at 110.
			byte[] prodNameByteCheck = prodName.getBytes();
			if(prodNameByteCheck.length > 118)
			{
				prodName = YDMAStringUtil.setTextStrtok(prodName, 110);
			}

	 		return prodName;
		}
		catch(Exception e) 
		{
			throw new Exception("데이터입력실패 : 상품명 입력시에 오류가 발생하였습니다.");
		}
	}
	
	/**
	 * Posts the whole deal to the save or complete endpoint given by status. Flags, partner, sales
	 * manager and list price source are copied from the fetched deal. Category numbers come from
	 * getCateinfo, delivery values from template, and limits and flags from the mall settings. It
	 * retries while the marketplace returns no code or "536". On success it sets successFlag;
	 * every failure is rewrapped with new Exception(e).
	 */
	private void setSave(Map<String, String> cookies, ProductDTO dto,ShopTmonAdditionalDto dtllist, 
			Deal productDealData,String dealNo, ObjectMapper mapper, JsonParser jsonparser, String status, ResultMarketPrice resultMarketPrice,String prodNm) throws Exception 
	{
		try
		{
			Deal deal = new Deal();
			deal.dealNo = Long.valueOf(dealNo);
			deal.partnerNo = productDealData.partnerNo; // 나중에 확인
			deal.isOM = productDealData.isOM;
			deal.isExternal = productDealData.isExternal;
			deal.status = productDealData.status;
			deal.contentsMaker = productDealData.contentsMaker;
			deal.dealFrom = productDealData.dealFrom;
			deal.isHide = productDealData.isHide;
			deal.isPause = productDealData.isPause;
			// tagNo and depth2catNo come from the category lookup, so a category must have been
			// read for this product.
			deal.tagNo = Long.valueOf(tPinCatNo);
			deal.isContract = productDealData.isContract;
			deal.salesManager = new SalesManager(); //나중에 확인
			deal.salesManager.name = productDealData.salesManager.name;
			deal.salesManager.phoneNumber = productDealData.salesManager.phoneNumber;
			deal.salesManager.email = productDealData.salesManager.email;
			// Title is the company goods code, a hyphen and the built name. For example, "A100"
			// and "Cup" give "A100-Cup".
			deal.title = dto.getCompayny_goods_cd()+"-"+prodNm;
			deal.categoryNo = Integer.parseInt(categoryNo);
			deal.dealCategoryNo = Integer.parseInt(dealCategoryNo);
			deal.selectedCatFullName = dto.getClass_nm1();
			deal.babyFilterNos = new ArrayList<BabyFilterNos>(); 
			deal.requiredDoc = "NONE";
			// The sale starts at the local date and time of the save call, and both calls
			// recompute it.
			LocalDate startDate = LocalDate.now();
			LocalTime startTime = LocalTime.now();
			deal.startDate = new StartDate();
			deal.startDate.year = startDate.getYear();
			deal.startDate.monthValue = startDate.getMonthValue();
			deal.startDate.dayOfMonth = startDate.getDayOfMonth();
			deal.startDate.hour = startTime.getHour();
			deal.startDate.minute = startTime.getMinute();
			deal.startDate.second = startTime.getSecond();
			deal.endDate = new EndDate();
			deal.endDate.year = 2099;
			deal.endDate.monthValue = 12;
			deal.endDate.dayOfMonth = 31;
			deal.endDate.hour = 23;
			deal.endDate.minute = 59;
			deal.endDate.second = 59;
			deal.allTimesSale = "Y";
			deal.listPriceSource = productDealData.listPriceSource;
			deal.reasonOfListPriceSource = "오픈마켓에서 책정한 판매가격입니다.";
			deal.minPurchasableQtyPerPerson = 1;
			deal.initPeriodOfPurchaseLimit = Integer.parseInt(dtllist.getPurchaselimit());
			deal.maxPurchasableQtyPerPerson = Integer.parseInt(dtllist.getMaxqtyperperson());
			// List and discount price are the same calculated price with a discount rate of 0.
			deal.listPrice = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
			deal.discountPrice = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
			deal.discountRate = 0;
			deal.forSaleOnMobile = "Y";
			deal.reasonOfNotForSaleOnMobile = "";
			deal.onlyForSaleOnMobile = "N";
			deal.collectibleSocialNo = "Y";
			deal.adultConfirmation = dtllist.getAdultconfirmation();
			deal.isKcAuth = "N";
			deal.isTaxBaseCoupon = "Y";
			deal.isEncore = "N";
			deal.kcAuthInfos = new ArrayList<KcAuthInfos>();
			deal.isHotNotice = "N";
			deal.hotNotices = new ArrayList<HotNotices>();
			deal.productStatus = dtllist.getProductstatus();
			deal.sellMethod = dtllist.getSellmethod();
			deal.createdAt = YDMATimeUtil.getCurrentDateScheduler();
			deal.updatedAt = YDMATimeUtil.getCurrentTimeByYDFormat();
			deal.deliverySpot = productDealData.deliverySpot;
			deal.showCategoryNo = 0;
			deal.scCatYn = "N";
			deal.deliveryAgentType = "N";
			// An empty delivery product type in the settings falls back to "DP07".
			deal.deliveryProductType = dtllist.getDeliveryProductType().equals("")?"DP07":dtllist.getDeliveryProductType();
			deal.deliveryType = "";
			deal.theDayDeliveryStartTime = template.theDayDeliveryStartTime; 
			
			String collectIdentify = "N";
				
			// Identity collection is sent as "Y" only for product types DP02 or DP03 when the mall
			// setting asks for it.
			if ((dtllist.getDeliveryProductType().equals("DP02") || dtllist.getDeliveryProductType().equals("DP03")) && dtllist.getCollectIdentify().equals("Y")) {
				collectIdentify = "Y";
			}
			
			deal.isCollectIdentify = collectIdentify;
			deal.isReturnCargo = template.isReturnCargo;
			deal.returnCargoType = template.returnCargoType;
			deal.deliveryFeePolicy = template.deliveryFeePolicy;
			// Fee amounts are parsed from the matched delivery template.
			deal.deliveryFee = Integer.parseInt(template.deliveryFee);
			deal.deliveryFeeInConditional = Integer.parseInt(template.deliveryFeeInConditional);
			deal.deliveryFeeSrl = Integer.parseInt(dtllist.getDeliveryfeesrl());
			deal.deliveryCorpType = dtllist.getDeliverycorptype();
			deal.isLongDistanceDelivery = "N";
			deal.isLongDistanceAddDeliveryFee = "N";
			deal.longDistanceAddDeliveryFee = "";
			deal.isDifferentGradeDeliveryFeePerLocal = dtllist.getDifferentdeliveryfee();
			deal.differentGradeDeliveryContentsPerLocal = dtllist.getDifferentdeliveryfeecontents();
			deal.separateInstallmentFee = "N";
			deal.maxItemNumPerBox = 0;
			deal.deliveryManagerInfo = new DeliveryManagerInfo();
			deal.returnDeliveryManagerInfo = new ReturnDeliveryManagerInfo();
			deal.needForAddMessage = "N";
			deal.addMessage = "";
			deal.refundType = "S";
			deal.reasonOfNoRefund = "";
			deal.kcConfirmFiles = new ArrayList<KcConfirmFiles>();
			deal.priceBaseFiles = new ArrayList<PriceBaseFiles>();
			deal.adConfirmFiles = new ArrayList<AdConfirmFiles>();
			deal.etcRequiredFiles = new ArrayList<EtcRequiredFiles>();
			deal.importFiles = new ArrayList<ImportFiles>();
			deal.liveDeal = false;
			deal.preparedForModificationApproval = false;
			deal.babyFilterCategory = false;
			deal.preparedForCreationApproval = false; 
			deal.rssBlockDealsUseYn = dtllist.getPricecomparison();
			deal.brand = new Brand();
			deal.brand.mainDealNo = Long.valueOf(dealNo);
			deal.brand.brandNo = "0";
			deal.brand.brandNm = dto.getBrand_nm();
			deal.brand.brandSubNm = "";
			deal.brand.visible = true;
			deal.brand.mainBrandYn = dto.getBrand_nm().equals("")?"N":"Y";
			deal.brand.useYn = dto.getBrand_nm().equals("")?"N":"Y";
			deal.brand.updater = "";
			deal.brand.viewName = "";
			deal.categoryChangeYn = false;
			deal.depth2catNo = Integer.parseInt(depth2catNo);
			deal.selectedCatNo = Integer.parseInt(dealCategoryNo);
			deal.hotNoticeContent = "";
			
			String dealJson = "";
			mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
			mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
			mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
			dealJson = mapper.writeValueAsString(deal);
			
			//임시저장 또는 등록완료 요청
			String result ="";
			JsonObject jsonobject1 = new JsonObject();
			
			// At most five posts. An OK result or a code other than empty or "536" stops the loop,
			// and there is no delay between attempts. For example, codes 536, 536, then OK take
			// three posts.
			for(int loop = 0; loop < 5; loop++) 
			{
				Connection.Response deal1 = Jsoup
						.connect("https://spc-om.tmon.co.kr/api/deals/"+dealNo+"/"+status)
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.header("Content-Type", "application/json; charset=UTF-8")
						.requestBody(dealJson)
						.referrer("https://spc-om.tmon.co.kr/")
						.method(Connection.Method.POST)
						.ignoreContentType(true)
						.followRedirects(true)
						.ignoreHttpErrors(true)
						.execute();
				
				String deal2 = deal1.body();
				JsonObject jsonobject = (JsonObject) jsonparser.parse(deal2);
				jsonobject1 = (JsonObject) jsonobject.get("data");
				
				 result = jsonobject1.get("result").getAsString();
				
				if(!result.equals("OK"))
				{
					//코드가 없거나 536이면 재시도
					if(jsonobject1.get("code").getAsString().equals("") || jsonobject1.get("code").getAsString().equals("536")) 
					{
						continue;
					}
					break;
				}
				else 
				{
					break; //성공처리
				}
			}
			
			// result holds the last attempt, so five retriable failures also end here with that
			// attempt's errorMsg.
			if(!result.equals("OK"))
			{
				// Only a failed draft save records errorMsg in result_text; a failed completion
				// only carries it in the exception.
				if(status.equals("save"))
				{
					String errorMsg = jsonobject1.get("errorMsg").getAsString();
					dto.setResult_text(errorMsg);
					throw new Exception("데이터입력실패 : 임시 저장에 실패 했습니다."+errorMsg);
				}
				else
				{
					String errorMsg = jsonobject1.get("errorMsg").getAsString();
					throw new Exception("데이터입력실패 : 상품 등록에 실패 했습니다."+errorMsg);
				}
					
			}
			
			// Set only after a confirmed OK; setProductReg uses it to decide whether to stop the
			// deal after a later failure.
			successFlag = true;
		}
		catch(Exception e) 
		{
			throw new Exception(e);
		}
	
	}
	
	/**
	 * Reads the category record and keeps four numbers for setSave. toString() gives the JSON text
	 * of each value: digits for numbers, quoted text for strings. Exceptions are rethrown
	 * unchanged.
	 */
	private void getCateinfo(Map<String, String> cookies, JsonParser jsonparser, String cateNum) throws Exception 
	{
		try {
			//카테고리 정보 가져오기
			Connection.Response cate =  Jsoup
					.connect("https://spc-om.tmon.co.kr/api/categories/"+cateNum+"?scCatYn=N&api=1.0")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/")
					.method(Connection.Method.GET)					
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();
			
			String cateBody = cate.body();
			JsonObject cate1 = (JsonObject) jsonparser.parse(cateBody);
			JsonObject cate2 = (JsonObject) cate1.get("data");
			JsonObject cate3 = (JsonObject) cate2.get("data");
			categoryNo =cate3.get("salesCatNo").toString();
			dealCategoryNo = cate3.get("leafCatNo").toString();
			tPinCatNo = cate3.get("tpinCatNo").toString();
			depth2catNo = cate3.get("vwCatNo1").toString();
		} catch(Exception e) {throw e;}
	}
	
	/**
	 * Returns a stateful predicate that is true the first time a key is seen and false afterwards.
	 * For example, keys a, b, a give true, true, false. The backing set is concurrent, so one
	 * predicate may be shared across threads.
	 */
	public static <T> Predicate<T> distinctByKey(Function<? super T, ?> attributeKey){ 
	    Set<Object> seen = ConcurrentHashMap.newKeySet();
	    return  t -> seen.add(attributeKey.apply(t));
	}

	/**
	 * Looks up the notice template number for the product's prop1_cd, stores it in gosiNum, and
	 * turns each row of the fetched template into a GosiTemplate. Parse or network errors
	 * propagate as they are.
	 */
	private List<GosiTemplate> getGosiInfo(Map<String, String> cookies, JsonParser jsonparser, ProductDTO dto) throws Exception {
		
		gosiNum = ShopProductDao.get().getTmonGosiNum(dto.getProp1_cd());
		
		
		Connection.Response gosi = Jsoup
							.connect("https://spc-om.tmon.co.kr/api/product_info_provide/template/"+gosiNum+"?api=1.0")
							.cookies(cookies)
							.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							.referrer("https://spc-om.tmon.co.kr/")
							.method(Connection.Method.GET)
							.ignoreContentType(true)
							.followRedirects(true)
							.ignoreHttpErrors(true)
							.execute();
		
		
		String body3 = gosi.body();
		
		
		JsonObject gosiObject = (JsonObject) jsonparser.parse(body3);
		JsonArray jsonArray = (JsonArray) gosiObject.get("data");
		
		List<GosiTemplate> gosiList = new ArrayList<GosiTemplate>();
		
		for(int i = 0; i < jsonArray.size(); i++) {
			JsonObject gosiObject1 = (JsonObject) jsonArray.get(i);
			
			GosiTemplate gosiTemplate = new GosiTemplate();
			
			gosiTemplate.seqNo = gosiObject1.get("seqNo").getAsString();
			gosiTemplate.title = gosiObject1.get("title").getAsString();
			gosiTemplate.contents = gosiObject1.get("contents").isJsonNull()?"":gosiObject1.get("contents").getAsString();
			gosiTemplate.fixedContents = gosiObject1.get("fixedContents").getAsString();
			gosiTemplate.prodDetailInfoRefUseYN = gosiObject1.get("prodDetailInfoRefUseYN").getAsString();
			gosiTemplate.requiredItem1 = gosiObject1.get("requiredItem1").isJsonNull()?"":gosiObject1.get("requiredItem1").getAsString();
			gosiTemplate.requiredItem2 = gosiObject1.get("requiredItem2").isJsonNull()?"":gosiObject1.get("requiredItem2").getAsString();
			gosiTemplate.requiredItem2Option = gosiObject1.get("requiredItem2Option").isJsonNull()?"":gosiObject1.get("requiredItem2Option").getAsString();
			
			gosiList.add(gosiTemplate);
		}

		return gosiList;
	}
	
	/**
	 * Posts the notice information for the deal. The type name is the productInfoProvideName whose
	 * type number equals gosiNum; the last match wins, and null if none. Each template row becomes
	 * an item whose text is the product attribute value matched on the row title, or "상품상세설명 참조"
	 * when no attribute matches. Every failure is reported with one fixed message.
	 */
	private void GosiJson(Map<String, String> cookies, JsonParser jsonparser, String dealNo, ObjectMapper mapper, List<GosiTemplate> gosiList, ProductDTO dto ) throws Exception {
		
		try {
			
			
			Connection.Response gosiNumber = Jsoup
									.connect("https://spc-om.tmon.co.kr/api/product_info_provide/?api=1.0")
									.cookies(cookies)
									.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
									.referrer("https://spc-om.tmon.co.kr/")
									.method(Connection.Method.GET)
									.ignoreContentType(true)
									.followRedirects(true)
									.ignoreHttpErrors(true)
									.execute();

			
			String body2 = gosiNumber.body();
			JsonObject gosiObject3 = (JsonObject) jsonparser.parse(body2);
			JsonArray jsonArray3 = (JsonArray) gosiObject3.get("data");
			
			String productType = null;
			
			for (int i = 0; i < jsonArray3.size(); i++) {
				JsonObject object = (JsonObject) jsonArray3.get(i);
				
				if(object.get("productInfoProvideTypeNo").toString().equals(gosiNum)) {
					productType = object.get("productInfoProvideName").getAsString();
				}
			}//for i
			
			Product_info_Provide product_into_Provide = new Product_info_Provide();
			product_into_Provide.success = "true";
			product_into_Provide.kft = new ArrayList<Kft>();
			
			Kft kft = new Kft();
			
			// Called before getShopProdAttrnmDtos is read below, so the attribute list used for
			// matching is the one after setNotice.
			ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());
			
			kft.productype = productType;
			kft.items = new ArrayList<Items>();
			
			for(int i = 0; i < gosiList.size(); i++) {
				Items items = new Items();
				items.key = gosiList.get(i).title;
				// Attributes are matched on the title minus its first three characters. For
				// example, "ABC제조국" matches any attribute name containing "제조국"; titles shorter
				// than three characters throw.
				String key = gosiList.get(i).title.substring(3); //원산지:상세표기 맨 앞에 원산지 지우서서
				items.value = new Value();
				
				ShopProdAttrnmDto shopProdAttrnmDto = dto.getShopProdAttrnmDtos().stream().
						filter(d->d.getAttrnm().contains(key)).findAny().orElse(null);
						
				if(shopProdAttrnmDto==null)
				{
					items.value.contents = "상품상세설명 참조";
				}
				else 
				{
					items.value.contents = shopProdAttrnmDto.getProp_val();
				}
				
				items.value.refUseYN = gosiList.get(i).prodDetailInfoRefUseYN;
					
				kft.items.add(items);
				}
			
			product_into_Provide.kft.add(kft);
			
			mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
			String gosiJson = mapper.writeValueAsString(product_into_Provide);
			
			YDMAStringUtil.Print(gosiJson);
			
			Connection.Response gosi1 = Jsoup
								.connect("https://spc-om.tmon.co.kr/api/deals/"+dealNo+"/product_info_provide?api=1.0")
								.cookies(cookies)
								.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
								.header("Content-Type", "application/json; charset=UTF-8")
								.requestBody(gosiJson)
								.referrer("https://spc-om.tmon.co.kr/popup?title=상품정보제공고시&app=prodInfoApp&cmp=prod-info&dealNo="+dealNo+"&categoryNo=0&isExternal=N")
								.method(Connection.Method.POST)
								.ignoreContentType(true)
								.followRedirects(true)
								.ignoreHttpErrors(true)
								.execute();
			
			String gosiinfo = gosi1.body();
			JsonObject gosiObject1 = (JsonObject) jsonparser.parse(gosiinfo);
			JsonObject gosiObject2 = (JsonObject) gosiObject1.get("data");
			// The result is read but not checked, so a refused notice does not stop registration.
			gosiObject2.get("result").toString();
		}
		catch (Exception e) {
			throw new Exception("데이터입력실패 : 고시정보 등록 중에 에러가 발생 했습니다.");
		}
		
	}
	
	/**
	 * Downloads every listed image with the same fixed size arguments; a failure on any image ends
	 * the loop with that exception.
	 */
	private void DownLoadImage(ShopTmonAdditionalDto dtllist, List<String> strImages) throws Exception, InterruptedException {
		
		for(String img : strImages) 
		{
			ShopCommon.downloadImgFile(img, 720, 758);
		}
		
	}
	
	/**
	 * Always returns null, so callers of this interface method get no result object.
	 */
	@Override
	public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {
		return null;
	}

}
