/*
 * Takes a batch of products through deal creation on the market's seller back office and records
 * progress and per-product results in the work tables. excute logs in once to get session cookies.
 * For each product it checks for cancellation, skips rows already marked W06, rejects duplicates
 * and forbidden keywords, then calls setProductReg. setProductReg runs a fixed chain: build the
 * name, create a deal and read its defaults, match a delivery template, price the product, post
 * the notice data, resolve the category, save a draft, register options, upload content and
 * images, then complete the deal. The steps pass values to each other through instance fields, so
 * their order matters, and a failure after a successful save stops the deal through a browser
 * session.
 */
package com.qualevex.mlink.shop.data.Tmon;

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
import com.google.gson.JsonPrimitive;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopProductCategory;
import com.qualevex.mlink.shop.common.ProductCategoryService;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductOptionDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShopTmonAdditionalDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDao;
import com.qualevex.mlink.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDto;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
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

/**
 * Registers products on the market's seller back office by calling its JSON endpoints with the
 * login session cookies, and in a few places by driving a browser. Per-product results (dealNo,
 * optionNo, the category numbers, successFlag, resultMarketPrice) live in instance fields that one
 * step writes and a later step reads, the delivery values of the matched Template among them.
 * Because of this, an instance is not meant for concurrent runs.
 */
public class TmonProductRegService implements IProduct {

  /**
   * Reset to false at the start of each setProductReg run and set to true only when a setSave call
   * gets an OK result. The catch in setProductReg reads it to decide whether the half-registered
   * deal has to be stopped in the browser.
   */
  boolean successFlag = false;
  /**
   * Filled by getMallItemInfo from getProductOptions. Its size decides whether the options page is
   * scraped as a single unindexed row or as indexed rows.
   */
  List<ShopOptionDto>  shopOptionDtos;
  /**
   * getCateinfo sets this and the next three fields from the category response as JSON text.
   * setSave parses them with Integer.parseInt and Long.valueOf, so getCateinfo has to run before
   * any setSave. The parse works when the response gives these values as JSON numbers.
   */
  private String categoryNo;
  private String dealCategoryNo;
  private String tPinCatNo;
  private String depth2catNo;
  /**
   * The number of the first option the market returns after setMainOption posts the options.
   * dealInfomation uses it as the key of the summary and remark JSON, so setMainOption must run
   * before it.
   */
  private String optionNo;
  /**
   * Read from the same first option entry as optionNo, in setMainOption.
   */
  private String uniqueIdForDiff;
  /**
   * Null until deliveryTemplate finds a match. salePrice reads its deliveryFeePolicy and setSave
   * reads several delivery values, so both have to run after deliveryTemplate.
   */
  private Template template;
  /**
   * The product's options as setMainOption uses them. After the filter in setMainOption, it holds
   * only options whose count is not "0".
   */
  List<ShopOptionDto> options1;
  /**
   * The deal number the market returns in dealInfo, also copied into the product's shopprodno.
   * Every later endpoint is addressed by it, and setProductStop types it into the stop-sale search
   * form.
   */
  private String dealNo;

  /**
   * Jackson view of a deal. dealInfo reads the market's deal detail into it, with unknown
   * properties ignored and private fields visible. setSave builds a fresh instance and serializes
   * it with NON_NULL inclusion, so reference fields left null are omitted from the body, while
   * primitive int and boolean fields are always written.
   */
  private static class Deal {
    @JsonProperty("dealNo") private Long dealNo;
    @JsonProperty("partnerNo") private int partnerNo;
    @JsonProperty("isOM") private String isOM;
    @JsonProperty("isExternal") private String isExternal;
    @JsonProperty("status") private String status;
    @JsonProperty("contentsMaker") private String contentsMaker;
    @JsonProperty("dealFrom") private String dealFrom;
    @JsonProperty("isHide") private String isHide;
    @JsonProperty("isPause") private String isPause;
    @JsonProperty("tagNo") private Long tagNo;
    @JsonProperty("isContract") private String isContract;
    @JsonProperty("salesManager") private SalesManager salesManager;
    @JsonProperty("title") private String title;
    @JsonProperty("categoryNo") private int categoryNo;
    @JsonProperty("dealCategoryNo") private int dealCategoryNo;
    @JsonProperty("babyFilterNos") private List<BabyFilterNos> babyFilterNos;
    @JsonProperty("requiredDoc") private String requiredDoc;
    @JsonProperty("startDate") private StartDate startDate;
    @JsonProperty("endDate") private EndDate endDate;
    @JsonProperty("allTimesSale") private String allTimesSale;
    @JsonProperty("listPriceSource") private String listPriceSource;
    @JsonProperty("reasonOfListPriceSource") private String reasonOfListPriceSource;
    @JsonProperty("minPurchasableQtyPerPerson") private int minPurchasableQtyPerPerson;
    @JsonProperty("initPeriodOfPurchaseLimit") private int initPeriodOfPurchaseLimit;
    @JsonProperty("maxPurchasableQtyPerPerson") private int maxPurchasableQtyPerPerson;
    @JsonProperty("listPrice") private int listPrice;
    @JsonProperty("discountPrice") private int discountPrice;
    @JsonProperty("discountRate") private int discountRate;
    @JsonProperty("forSaleOnMobile") private String forSaleOnMobile;
    @JsonProperty("reasonOfNotForSaleOnMobile") private String reasonOfNotForSaleOnMobile;
    @JsonProperty("onlyForSaleOnMobile") private String onlyForSaleOnMobile;
    @JsonProperty("collectibleSocialNo") private String collectibleSocialNo;
    @JsonProperty("adultConfirmation") private String adultConfirmation;
    @JsonProperty("isKcAuth") private String isKcAuth;
    @JsonProperty("isTaxBaseCoupon") private String isTaxBaseCoupon;
    @JsonProperty("isEncore") private String isEncore;
    @JsonProperty("kcAuthInfos") private List<KcAuthInfos> kcAuthInfos;
    @JsonProperty("isHotNotice") private String isHotNotice;
    @JsonProperty("hotNotices") private List<HotNotices> hotNotices;
    @JsonProperty("productStatus") private String productStatus;
    @JsonProperty("sellMethod") private String sellMethod;
    @JsonProperty("createdAt") private String createdAt;
    @JsonProperty("updatedAt") private String updatedAt;
    @JsonProperty("deliverySpot") private String deliverySpot;
    @JsonProperty("showCategoryNo") private int showCategoryNo;
    @JsonProperty("scCatYn") private String scCatYn;
    @JsonProperty("deliveryAgentType") private String deliveryAgentType;
    @JsonProperty("deliveryProductType") private String deliveryProductType;
    @JsonProperty("deliveryType") private String deliveryType;
    @JsonProperty("theDayDeliveryStartTime") private String theDayDeliveryStartTime;
    @JsonProperty("isCollectIdentify") private String isCollectIdentify;
    @JsonProperty("isReturnCargo") private String isReturnCargo;
    @JsonProperty("returnCargoType") private String returnCargoType;
    @JsonProperty("deliveryFeePolicy") private String deliveryFeePolicy;
    @JsonProperty("deliveryFee") private int deliveryFee;
    @JsonProperty("deliveryFeeInConditional") private int deliveryFeeInConditional;
    @JsonProperty("deliveryFeeSrl") private int deliveryFeeSrl;
    @JsonProperty("deliveryCorpType") private String deliveryCorpType;
    @JsonProperty("isLongDistanceDelivery") private String isLongDistanceDelivery;
    @JsonProperty("isLongDistanceAddDeliveryFee")private String isLongDistanceAddDeliveryFee;
    @JsonProperty("longDistanceAddDeliveryFee") private String longDistanceAddDeliveryFee;
    @JsonProperty("isDifferentGradeDeliveryFeePerLocal") private String isDifferentGradeDeliveryFeePerLocal;
    @JsonProperty("differentGradeDeliveryContentsPerLocal") private String differentGradeDeliveryContentsPerLocal;
    @JsonProperty("separateInstallmentFee") private String separateInstallmentFee;
    @JsonProperty("maxItemNumPerBox") private int maxItemNumPerBox;
    @JsonProperty("deliveryManagerInfo")private DeliveryManagerInfo deliveryManagerInfo;
    @JsonProperty("returnDeliveryManagerInfo") private ReturnDeliveryManagerInfo returnDeliveryManagerInfo;
    @JsonProperty("needForAddMessage") private String needForAddMessage;
    @JsonProperty("addMessage") private String addMessage;
    @JsonProperty("refundType") private String refundType;
    @JsonProperty("reasonOfNoRefund") private String reasonOfNoRefund;
    @JsonProperty("kcConfirmFiles") private List<KcConfirmFiles> kcConfirmFiles;
    @JsonProperty("priceBaseFiles") private List<PriceBaseFiles> priceBaseFiles;
    @JsonProperty("adConfirmFiles") private List<AdConfirmFiles> adConfirmFiles;
    @JsonProperty("etcRequiredFiles") private List<EtcRequiredFiles> etcRequiredFiles;
    @JsonProperty("importFiles") private List<ImportFiles> importFiles;
    @JsonProperty("liveDeal") private boolean liveDeal;
    @JsonProperty("preparedForModificationApproval") private boolean preparedForModificationApproval;
    @JsonProperty("babyFilterCategory") private boolean babyFilterCategory;
    @JsonProperty("preparedForCreationApproval") private boolean preparedForCreationApproval;
    @JsonProperty("selectedCatFullName") private String selectedCatFullName;
    @JsonProperty("rssBlockDealsUseYn") private String rssBlockDealsUseYn;
    @JsonProperty("brand") private Brand brand;
    @JsonProperty("categoryChangeYn") private boolean categoryChangeYn;
    @JsonProperty("depth2catNo") private int depth2catNo;
    @JsonProperty("selectedCatNo") private int selectedCatNo;
    @JsonProperty("hotNoticeContent") private String hotNoticeContent;
  }

  /**
   * Empty types such as this one appear in the deal only as empty lists or as empty objects. With
   * FAIL_ON_EMPTY_BEANS turned off in setSave, an instance serializes as {} instead of failing.
   */
  private static class BabyFilterNos {
  }

  private static class HotNotices {
  }

  private static class KcAuthInfos {
  }

  /**
   * setSave copies name, phone number and email one by one from the deal detail into a new
   * instance. A detail without a salesManager object would make that copy throw.
   */
  private static class SalesManager {
    @JsonProperty("name") private String name;
    @JsonProperty("phoneNumber") private String phoneNumber;
    @JsonProperty("email") private String email;
  }

  /**
   * Date split into separate numeric parts. setSave fills every part with a fixed far-future
   * moment.
   */
  private static class EndDate {
    @JsonProperty("year") private int year;
    @JsonProperty("monthValue") private int monthValue;
    @JsonProperty("dayOfMonth") private int dayOfMonth;
    @JsonProperty("hour") private int hour;
    @JsonProperty("minute") private int minute;
    @JsonProperty("second") private int second;
  }

  /**
   * setSave fills the date and time parts from the local clock at save time. It never sets
   * dayOfYear, which is written as 0 because it is a primitive, or chronology, which is omitted
   * because it stays null.
   */
  private static class StartDate {
    @JsonProperty("year") private int year;
    @JsonProperty("monthValue") private int monthValue;
    @JsonProperty("dayOfMonth") private int dayOfMonth;
    @JsonProperty("hour") private int hour;
    @JsonProperty("minute") private int minute;
    @JsonProperty("second") private int second;
    @JsonProperty("dayOfYear") private int dayOfYear;
    @JsonProperty("chronology") private Chronology chronology;
  }

  private static class Chronology {
    @JsonProperty("calendarType") private String calendarType;
    @JsonProperty("id") private String id;
  }

  /**
   * Sent as an empty object in the deal body. setSave creates this and ReturnDeliveryManagerInfo
   * with no fields set.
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
   * Brand block of the deal body. setSave derives mainBrandYn and useYn from whether the product's
   * brand name is empty.
   */
  private static class Brand {
    @JsonProperty("mainDealNo") private Long mainDealNo;
    @JsonProperty("brandNo") private String brandNo;
    @JsonProperty("brandNm") private String brandNm;
    @JsonProperty("brandSubNm") private String brandSubNm;
    @JsonProperty("visible") private boolean visible;
    @JsonProperty("mainBrandYn") private String mainBrandYn;
    @JsonProperty("useYn") private String useYn;
    @JsonProperty("updater") private String updater;
    @JsonProperty("viewName") private String viewName;
  }

  /**
   * Body that GosiJson posts for the deal's product-notice data. It holds one Kft entry carrying
   * the matched notice type name and one item per template row.
   */
  private static class Product_info_Provide {
    @JsonProperty("success") private String success;
    @JsonProperty("kft") private List<Kft> kft;
  }

  private static class Kft {
    @JsonProperty("productype") private String productype;
    @JsonProperty("items") private List<Items> items;
  }

  /**
   * One notice row. The key is the template row title, and the value holds the text to show plus
   * the template's reference flag.
   */
  private static class Items {
    @JsonProperty("key") private  String key;
    @JsonProperty("value") private Value value;
  }

  private static class Value {
    @JsonProperty("contents") private String contents;
    @JsonProperty("refUseYN") private String refUseYN;
  }

  /**
   * Body that setMainOption posts to create options. optionHeaders are the column names, and
   * options holds one row per distinct option, in the same column order.
   */
  private static class Option {
    @JsonProperty("optionHeaders") private List<String> optionHeaders;
    @JsonProperty("options") private List<Options> options;
    @JsonProperty("sortType") private String sortType;
  }
  /**
   * One option row. Most values are strings even where numeric. Rows created by setMainOption
   * carry negative optionNo values counting down from -1, and the market's real numbers are read
   * back afterwards.
   */
  private static class Options {
    @JsonProperty("dealMaxNo") private String dealMaxNo;
    @JsonProperty("dealNo") private String dealNo;
    @JsonProperty("discountPrice") private String discountPrice;
    @JsonProperty("discountRate") private String discountRate;
    @JsonProperty("fullOptionNames") private String fullOptionNames;
    @JsonProperty("isDisplayed") private String isDisplayed;
    @JsonProperty("isMainOption") private String isMainOption;
    @JsonProperty("isSoldout") private String isSoldout;
    @JsonProperty("listPrice") private String listPrice;
    @JsonProperty("maxBuyableQtyPerPerson") private String maxBuyableQtyPerPerson;
    @JsonProperty("option0") private String option0;
    @JsonProperty("option1") private String option1;
    @JsonProperty("option2") private String option2;
    @JsonProperty("option3") private String option3;
    @JsonProperty("optionNo") private int optionNo;
    @JsonProperty("optionTitle") private String optionTitle;
    @JsonProperty("partnerProductCode") private String partnerProductCode;
    @JsonProperty("quantity") private int quantity;
    @JsonProperty("remainQuantity") private int remainQuantity;
    @JsonProperty("status") private String status;
    @JsonProperty("uniqueIdForDiff") private String uniqueIdForDiff;
  }

  private static class DeliveryTemplate {
    @JsonProperty("partnerNo") private String partnerNo;
    @JsonProperty("templateName") private String templateName;
    @JsonProperty("deliveryGroupYn") private String deliveryGroupYn;
    @JsonProperty("deliveryProductGroup") private String deliveryProductGroup;
    @JsonProperty("deliveryType") private String deliveryType;
    @JsonProperty("deliveryFeePolicy") private String deliveryFeePolicy;
    @JsonProperty("isTmonReturnCargo") private String isTmonReturnCargo;
    @JsonProperty("ddayDeliveryTm") private String ddayDeliveryTm;
    @JsonProperty("deliveryAmount") private String deliveryAmount;
    @JsonProperty("deliveryIfAmount") private String deliveryIfAmount;
    @JsonProperty("isAreaDelivery") private String isAreaDelivery;
    @JsonProperty("extraCharge") private String extraCharge;
    @JsonProperty("extraChargePrepayYn") private String extraChargePrepayYn;
    @JsonProperty("extraChargeJeju") private String extraChargeJeju;
    @JsonProperty("extraChargeExtJeju") private String extraChargeExtJeju;
    @JsonProperty("extraChargeDiscMin") private String extraChargeDiscMin;
    @JsonProperty("extraChargeDiscMax") private String extraChargeDiscMax;
    @JsonProperty("deliverySpot") private String deliverySpot;
    @JsonProperty("deliveryAddrSeqno") private String deliveryAddrSeqno;
    @JsonProperty("returnAddrSeqno") private String returnAddrSeqno;
    @JsonProperty("isPostDelivery") private String isPostDelivery;
    @JsonProperty("postCriticalValue") private String postCriticalValue;
  }

  /**
   * Delivery values of the template matched for the current product, held per service instance.
   * deliveryTemplate fills a fresh one only when it finds a template whose deliveryFeeSrl matches.
   * Otherwise it throws, so values from an earlier run are not sent for this deal. setSave parses
   * deliveryFee and deliveryFeeInConditional with Integer.parseInt, so a null there throws.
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
   * One row of a product-notice template, filled by getGosiInfo. Every field starts as an empty
   * string, so a value the response leaves null ends up as "" instead of null. GosiJson uses title
   * and prodDetailInfoRefUseYN.
   */
  private static class GosiTemplate{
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
   * Replaced by salePrice for each product. Its consumer sale price is the single price used as
   * the deal's list and discount price, as the base of every option price, and in the summary
   * text.
   */
  ResultMarketPrice resultMarketPrice = new ResultMarketPrice();
  /**
   * Set by getGosiInfo from the product's prop1 code. GosiJson compares the market's notice type
   * numbers with it, so getGosiInfo must run first.
   */
  private String gosiNum;
  private String prodName = "";

  /**
   * Drives one work group. It stamps the start time, logs in, then processes the products in list
   * order, updating progress, status and detail rows through WorkMngDao as it goes. The finally
   * block saves the master with an end date on every path after login, including the early W02
   * return inside the loop. The login-failure path and the pre-start cancel path save the master
   * themselves.
   */
  @Override
  public ShopProductSendDto excute(ShopProductSendDto sendProdList) throws Exception {
    ShopTmonAdditionalDto dtllist = null;
    ShoppingMallDetailDto shoppingMallDetailDto = sendProdList.getShoppingMallDetailDto();
    List<ShopProductDto> prodList = sendProdList.getShopProductDto();
    WorkMngDto workMngDto = sendProdList.getWorkMngDto();

    // Set before the cancellation check, so even a group that is already gone gets a start time
    // when the master is saved.
    workMngDto.setWork_startdate(YDMATimeUtil.getCurrentTimeByYDFormat());
    String uuid = sendProdList.getWorkgrp();

    // The group is no longer in the work queue before anything has been sent. It is marked W02,
    // saved, and returned unchanged.
    if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
      workMngDto.setWork_status("W02");
      WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());

      return sendProdList;
    }

    // The additional settings must be the market-specific DTO. This cast is outside any try, so a
    // different type throws straight to the caller.
    dtllist = (ShopTmonAdditionalDto)sendProdList.getProductAdditionDto();

    // Starts from the stored progress, so a restarted run keeps adding to what an earlier run had
    // already reported.
    int progress = workMngDto.getProgress_rate();
    List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();
    Map<String, String> cookies = new HashMap<>();

    double mod, rate;

    try {
      String loginID = shoppingMallDetailDto.getShoppingid();
      String password = shoppingMallDetailDto.getPassword();

      // IShopCommonLogin is instantiated through an empty anonymous class so its default login
      // methods can be called; the interface has nothing abstract to implement here.
      IShopCommonLogin is = new IShopCommonLogin() {

      };
      // Cookie-based login with the shop code and the second authentication key. The returned map
      // is the session used for every endpoint call in the loop.
      cookies = is.loginCookie(loginID, password, "shop0076", true, shoppingMallDetailDto.getAuthkey1());

      // An empty cookie map counts as a failed login. The throw sends it to the catch below with a
      // login-failure message.
      if (cookies.size() == 0) {
        throw new Exception("로그인을 실패하셨습니다.");
      }
      // An extra fixed cookie is added to the session, and it goes out with every later request.
      cookies.put("SpcPassCampaign", "1");

      // Assigned inside the try so both locals are definitely assigned after it. The catch always
      // returns, so the loop is reached only through this path.
      mod = rate = 0.0;

    } catch (Exception e) {
      // A login failure fails the whole group. It also writes the message on the first detail row,
      // which assumes the work has at least one detail.
      workMngDto.setWork_status("-1");
      WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());

      WorkMngDetailDto workMngDetailDto = workMngDetailDtos.get(0);
      workMngDetailDto.setStatus("-1");
      workMngDetailDto.setMessage(e.getMessage());
      WorkMngDao.get().saveDtl(uuid, workMngDetailDto);

      return sendProdList;
    }

    try {
      ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();
      // Manual runs spread the configured process count across the products, and automatic runs
      // spread 100. For example, 4 products automatic gives mod 25.0, and 3 gives 33.33.
      if (sendProdList.isManual()) {
        mod = ((double) conf.getProccnt()) / prodList.size();
      } else {
        mod = 100.0 / prodList.size(); // 진행율
      }

      workMngDto.setWork_status("W06");
      WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
      for (ShopProductDto dto : prodList) {
        // Fractions build up in rate until they reach a whole number. The whole part is added to
        // progress, and the remainder is thrown away when rate resets to 0. With 3 automatic
        // products each step adds 33, so the loop reports 99, not 100. With mod 0.4, progress
        // rises by 1 only on the third product, when rate reaches 1.2.
        rate += mod;

        if ((int) rate > 0) {
          progress += (int) rate;
          rate = 0;
        }

        workMngDto.setProgress_rate(progress);
        // An earlier failure in this run keeps the master at -1. Otherwise it shows W08 while
        // products are processed. Observers are notified after each update.
        if (!"-1".equals(workMngDto.getWork_status()))
          workMngDto.setWork_status("W08");
        ShopWorkDataQueue.get().notifyObservers();

        //다시 시작하기 할때 기존에 전송한 상품은 skip
        WorkMngDetailDto workMngDetailDto = workMngDetailDtos.stream()
            .filter(p -> p.getProdseq().equals(dto.getCompayny_goods_cd())).findAny().orElse(null);

        // If the group leaves the queue during the run, every remaining product is marked W02 with
        // a cancellation message instead of being sent. The loop keeps going so that all of them
        // are marked.
        if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
          workMngDetailDto.setStatus("W02");
          workMngDetailDto.setMessage("취소 처리 되었습니다.");
          WorkMngDao.get().saveDtl(uuid, workMngDetailDto);

          continue;
        } else {
          // 중복체크
          if (workMngDetailDto.getStatus().equals("W06")) {
            continue;
          }

          // The master can be W02 here when something outside this loop changed it. Returning
          // still runs the finally block, which saves the master.
          if (workMngDto.getWork_status().equals("W02")) {
            return sendProdList;
          }

          String companyGoodsCd = dto.getCompayny_goods_cd();
          String prodNo = "";

          // Asks the market whether a product with the same seller code already exists. A
          // non-empty product number means it does, and the product fails with a request to delete
          // it and register again, without any deal being created.
          prodNo = TmonExitsProductCd.get().getisExistsProdNo(companyGoodsCd, cookies);
          if (!prodNo.equals("")) {
            workMngDto.setWork_status("-1");
            workMngDetailDto.setStatus("-1");
            workMngDetailDto.setMessage("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");

            dto.setResult_code("-1");
            dto.setResult_text("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");

            WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
            continue;
          }
        }

        // Prepares the product images with the configured size, crop, angle, scale and mirror
        // settings, passing empty strings for the options not used here. dealInfomation uploads
        // the first entry of the returned list as the product image.
        List<String> strImages = new ArrayList<>();
        strImages = editProductImage(dto, dtllist.getChangesize(), dtllist.getChangeSizeX(), dtllist.getChangeSizeY(), dtllist.getChangeSizeW(), dtllist.getChangeSizeH(), dtllist.getAngle(), dtllist.getScalePercent()
            , "", "" , dtllist.getMirrorImgYN(), "", "");

        try {

          // 금지된 키워드 체크
          String forbiddenKeywords = shoppingMallDetailDto.getForbiddenKeywords();
          // The forbidden keywords are split on commas with no trimming. With "abc, def", the
          // second keyword is " def" with its leading space, and it matches only names containing
          // that space. The check is case-sensitive.
          List<String> forbiddenKeywordList = (forbiddenKeywords != null && !forbiddenKeywords.isEmpty())
              ? Arrays.asList(forbiddenKeywords.split(","))
              : new ArrayList<>();

          String productName = dto.getGoods_nm();
          for (String keyword : forbiddenKeywordList) {
            if (productName.contains(keyword)) {
              throw new Exception("상품명에 금지된 키워드가 포함되어 있습니다: " + keyword);
            }
          }

          // On success this leaves dto.shopprodno set to the new deal number. On any failure it
          // throws, and the catch below builds the message.
          setProductReg( dto,  cookies,workMngDto, uuid,  dtllist, shoppingMallDetailDto,strImages);

          // A non-empty product number means registration went through. The detail becomes W06
          // with the deal number in the message, and the product is written to the product table.
          if (!dto.getShopprodno().equals("")) {
            dto.setResult_code("1");
            workMngDetailDto.setStatus("W06");
            workMngDetailDto.setMessage(  shoppingMallDetailDto.getShopnm() + "에 상품이 정상적으로 등록 되었습니다"
                + " [상품번호 : " + dto.getShopprodno() + " ]");
            dto.setShopprodno(dto.getShopprodno());
            dto.setResult_text( shoppingMallDetailDto.getShopnm() + "에 상품이 정상적으로 등록 되었습니다"
                + " [상품번호 : " + dto.getShopprodno() + " ]");

            // Replaced with a single-element list so saveProductIn writes only this product. The
            // loop keeps iterating over prodList, which still refers to the original list, so
            // iteration is not affected. After the loop, sendProdList holds the last product saved
            // this way.
            sendProdList.setShopProductDto(Arrays.asList(dto));

            WorkMngDao.get().saveProductIn(sendProdList);
          } else {
            // setErrorMessage always returns a non-empty string, so the fallback to the raw result
            // text is never taken in practice.
            String errorMessage = setErrorMessage(dto.getResult_text());

            workMngDto.setWork_status("-1");
            workMngDetailDto.setStatus("-1");
            workMngDetailDto.setMessage(errorMessage.equals("") ? dto.getResult_text() : errorMessage);

            dto.setResult_code("-1");
            dto.setResult_text(errorMessage.equals("") ? dto.getResult_text() : errorMessage);

          }
          WorkMngDao.get().saveDtl(uuid, workMngDetailDto);

        } catch (Exception e) {
          // setProductReg throws only generic messages. The specific market error is what the
          // steps stored in dto's result text, so that is preferred and classified. Example: a
          // denied-keyword result text from dealInfomation gets the keyword label from
          // setErrorMessage.
          String errorMessage = "";
          if (!dto.getResult_text().equals("")) {
            errorMessage = setErrorMessage(dto.getResult_text());
          }

          workMngDto.setWork_status("-1");
          workMngDetailDto.setStatus("-1");
          workMngDetailDto.setMessage(errorMessage.equals("") ? e.getMessage() : errorMessage);

          dto.setResult_code("-1");
          dto.setResult_text(errorMessage.equals("") ? e.getMessage() : errorMessage);

          WorkMngDao.get().saveDtl(uuid, workMngDetailDto);

          continue;
        }

        // One-second pause between products, taken only after a product that reached the
        // registration step without throwing.
        Thread.sleep(1000);
      }
      // A run that never set -1 ends as W06. A failure on any product leaves the master at -1.
      if (workMngDto.getWork_status().equals("W08")) {
        workMngDto.setWork_status("W06");
      }
    } catch (Exception e) {
      workMngDto.setWork_status("-1");
      return sendProdList;
    } finally {
      workMngDto.setWork_enddate(YDMATimeUtil.getCurrentTimeByYDFormat());
      WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
    }

    return sendProdList;
  }

  /**
   * Turns a market error into a user message by looking for known Korean phrases: special
   * characters in the name, category lookup or a category that cannot be registered, and forbidden
   * or blocked keywords. For the special-character case it first strips the Java exception-class
   * prefix the market puts in front. Any other text gets the generic registration-failure prefix,
   * so the result is never empty.
   */
  private String setErrorMessage(String error){
    String errorMessage = "";

    if (error.contains("특정 특수문자는 사용이 불가")) {
      errorMessage = error.replace("com.tmoncorp.core.exception.ApiException: ", "");
      errorMessage = "상품등록실패 : [상품명 해당 특수문자 입력불가] " + errorMessage;
    } else if (error.contains("카테고리 정보를 조회")
        || error.contains("등록할수 없는 카테고리")) {
      errorMessage = "상품등록실패 : [상품 카테고리 값 불일치 및 없음] " + error;
    } else if (error.contains("금지된 키워드")
        || error.contains("등록 불가 키워드")) {
      errorMessage = "상품등록실패 : [해당 키워드 입력불가] " + error;
    } else {
      errorMessage = "상품등록실패 : " + error;
    }

    return errorMessage;
  }

  /**
   * Reads back the registered options by driving a logged-in browser to the deal's options page
   * and reading cells by position. Per row, div[4] is the option number, div[10] and div[11] are
   * the names, div[7] is safe stock, div[5] is price and div[6] is quantity. Any failure is
   * replaced by one generic detail-lookup error.
   */
  private List<ShopProductOptionDto> getMallItemInfo(String shopprodno
      , ShoppingMallDetailDto shoppingMallDetailDto, ShopProductDto dto) throws Exception {

    shopOptionDtos = getProductOptions(dto);

    List<ShopProductOptionDto> ItemList = new ArrayList<>();

    try {
      IShopCommonLogin is = new IShopCommonLogin() {

      };

      ChromeDriver driver = is.login(shoppingMallDetailDto.getShoppingid(),
          shoppingMallDetailDto.getPassword(), shoppingMallDetailDto.getShopcd()
          ,true, "", "", "");

      driver.executeScript("location.href='https://spc-om.tmon.co.kr/deals/"+shopprodno+"/options?ex=false'");

      // One result per local option, so the page has to list the options in the same count. Row i
      // on the page is read as XPath index i+1.
      for(int i=0; i<shopOptionDtos.size(); i++) {

        ShopProductOptionDto optInDto = new ShopProductOptionDto();

        // A product with a second option value reads a second name cell and joins the two into the
        // spec as "name1 / name2". Otherwise the spec is the first name alone.
        if (!dto.getChar_2_val().isEmpty()) {
          // With one option the page has no row index level, so the cells sit directly under the
          // list container.
          if (shopOptionDtos.size() == 1) {
            WebElement optionNum = driver
                .findElementByXPath("//*[@id='center']/div/div[4]/div[3]/div/div/div/div[4]");

            String optNum = optionNum.getText(); //옵션번호

            WebElement optionNm1 = driver.findElement(
                By.xpath("//*[@id='center']/div/div[4]/div[3]/div/div/div/div[10]")
            );
            String optNm1 = optionNm1.getText();

            WebElement optionSafeStock = driver.findElement(
                By.xpath("//*[@id='center']/div/div[4]/div[3]/div/div/div/div[7]")
            );
            String optSafeStock = optionSafeStock.getText();

            WebElement optionPrice = driver.findElement(
                By.xpath("//*[@id='center']/div/div[4]/div[3]/div/div/div/div[5]")
            );
            // The price text loses its currency suffix and thousands separators before parsing.
            // For example, "12,000 원" becomes "12000" and then 12000. Any other non-digit text
            // makes parseInt throw, which ends in the generic error.
            String optPrice = optionPrice.getText().replace(" 원", "").replace(",", "");

            WebElement optionQty = driver.findElement(
                By.xpath("//*[@id='center']/div/div[4]/div[3]/div/div/div/div[6]")
            );
            String optQty = optionQty.getText();

            optInDto.setShopprodno(shopprodno);
            optInDto.setShopprodsku(optNum);
            optInDto.setOptprodnm(optNm1);
            optInDto.setOptspecdes(optNm1);
            optInDto.setOptsafestock(optSafeStock);
            optInDto.setOptaddamt(Integer.parseInt(optPrice));
            optInDto.setOptvertstock(optQty);

          } else {
            WebElement optionNum = driver
                .findElement(By.xpath(
                    "//*[@id='center']/div/div[4]/div[3]/div/div/div[" + Integer.toString(i + 1) +
                        "]/div[4]"));

            String optNum = optionNum.getText(); //옵션번호

            WebElement optionNm1 = driver.findElement(
                By.xpath("//*[@id='center']/div/div[4]/div[3]/div/div/div[" +
                    Integer.toString(i + 1) + "]/div[10]")
            );
            String optNm1 = optionNm1.getText();

            WebElement optionNm2 = driver.findElement(
                By.xpath("//*[@id='center']/div/div[4]/div[3]/div/div/div[" +
                    Integer.toString(i + 1) + "]/div[11]")
            );
            String optNm2 = optionNm2.getText();

            WebElement optionSafeStock = driver.findElement(
                By.xpath("//*[@id='center']/div/div[4]/div[3]/div/div/div[" +
                    Integer.toString(i + 1) + "]/div[7]")
            );
            String optSafeStock = optionSafeStock.getText();

            WebElement optionPrice = driver.findElement(
                By.xpath("//*[@id='center']/div/div[4]/div[3]/div/div/div[" +
                    Integer.toString(i + 1) + "]/div[5]")
            );
            String optPrice = optionPrice.getText().replace(" 원", "").replace(",", "");

            WebElement optionQty = driver.findElement(
                By.xpath("//*[@id='center']/div/div[4]/div[3]/div/div/div[" +
                    Integer.toString(i + 1) + "]/div[6]")
            );
            String optQty = optionQty.getText();

            optInDto.setShopprodno(shopprodno);
            optInDto.setShopprodsku(optNum);
            optInDto.setOptprodnm(optNm1);
            // For example, names "Red" and "L" give the spec "Red / L", while the product-name
            // field keeps only "Red".
            optInDto.setOptspecdes(optNm1 + " / " + optNm2);
            optInDto.setOptsafestock(optSafeStock);
            optInDto.setOptaddamt(Integer.parseInt(optPrice));
            optInDto.setOptvertstock(optQty);
          }
        } else {
          if(shopOptionDtos.size()==1) {
            WebElement optionNum = driver
                .findElementByXPath("//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div/div[4]");

            String optNum = optionNum.getText(); //옵션번호

            WebElement optionNm1 = driver.findElement(
                By.xpath("//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div/div[10]")
            );
            String optNm1 = optionNm1.getText();

            WebElement optionSafeStock = driver.findElement(
                By.xpath("//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div/div[7]")
            );
            String optSafeStock = optionSafeStock.getText();

            WebElement optionPrice = driver.findElement(
                By.xpath("//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div/div[5]")
            );
            String optPrice = optionPrice.getText().replace(" 원", "").replace(",", "");

            WebElement optionQty = driver.findElement(
                By.xpath("//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div/div[6]")
            );
            String optQty = optionQty.getText();

            optInDto.setShopprodno(shopprodno);
            optInDto.setShopprodsku(optNum);
            optInDto.setOptprodnm(optNm1);
            optInDto.setOptspecdes(optNm1);
            optInDto.setOptsafestock(optSafeStock);
            optInDto.setOptaddamt(Integer.parseInt(optPrice));
            optInDto.setOptvertstock(optQty);

          } else {
            WebElement optionNum = driver
                .findElementByXPath("//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div[" + Integer.toString(i + 1) +
                    "]/div[4]");

            String optNum = optionNum.getText(); //옵션번호

            WebElement optionNm1 = driver.findElement(
                By.xpath("//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div[" +
                    Integer.toString(i + 1) + "]/div[10]")
            );
            String optNm1 = optionNm1.getText();

            WebElement optionSafeStock = driver.findElement(
                By.xpath("//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div[" +
                    Integer.toString(i + 1) + "]/div[7]")
            );
            String optSafeStock = optionSafeStock.getText();

            WebElement optionPrice = driver.findElement(
                By.xpath("//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div[" +
                    Integer.toString(i + 1) + "]/div[5]")
            );
            String optPrice = optionPrice.getText().replace(" 원", "").replace(",", "");

            WebElement optionQty = driver.findElement(
                By.xpath("//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div[" +
                    Integer.toString(i + 1) + "]/div[6]")
            );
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
        // Results are returned in page-row order, one per local option.
        ItemList.add(optInDto);
      }
      driver.close();
      return ItemList;
      } catch (Exception e) {
        throw new Exception("상품을 상세조회하는 도중에 에러가 발생했습니다.");
      }
  }

  /**
   * Registers one product as a deal. The order is fixed because each step needs fields set by
   * earlier ones: the deal number before everything else, the template before pricing and saving,
   * pricing before options and content, the category before the draft save, and optionNo before
   * the content step. Any failure is rethrown with one generic message, while the specific reason
   * stays in dto's result text.
   */
  private void setProductReg(ShopProductDto dto, Map<String, String> cookies,WorkMngDto workMngDto,
      String uuid, ShopTmonAdditionalDto
      dtllist, ShoppingMallDetailDto shoppingMallDetailDto, List<String> strImages) throws Exception {

    Deal productDealData = null;
    // Cleared per product so that a previous product's successful save does not trigger a stop for
    // this one.
    successFlag = false;

    try {
      //1. 상품명 생성
      String prodNm = Basic(dto, dtllist);
      JsonParser jsonparser = new JsonParser();
      ObjectMapper mapper = new ObjectMapper();

      //2. deal번호 생성 및 deal 상세 조회
      productDealData = dealInfo(dto, cookies, jsonparser, mapper);

      //3.deliverytemplate조회(api=1.0)
      deliveryTemplate(cookies, dtllist, productDealData, jsonparser, dealNo);

      //4.판매가 계산
      salePrice(dto, dtllist);

      // 5.고시정보 조회
      List<GosiTemplate> gosiList = getGosiInfo(cookies, jsonparser, dto);

      //6. 고시정보 등록
      GosiJson(cookies, jsonparser, dealNo, mapper, gosiList, dto);

      //7. 카테고리 정보 번호 추출
      String cateNum = "";
      // Category source, in order: with isCategory "1", the category fixed in the shop settings;
      // otherwise the product's own shop category id if present; otherwise a category search
      // through ProductCategoryService. A search failure puts its message in the result text for
      // excute to report.
      if (dtllist.getIsCategory().equals("1")) {
        cateNum = dtllist.getShopcatno();
      } else if (dto.getShopCid() != null && !dto.getShopCid().equals("")) {
        cateNum = dto.getShopCid();
      } else {
        try {
          ProductCategoryService service = new ProductCategoryService(
              IShopProductCategory.getSearchBean(dto.getShopcd()));

          cateNum = service.excute(dto, cookies, shoppingMallDetailDto);
        } catch (Exception e) {
          dto.setResult_text(e.getMessage());
          throw new Exception(e.getMessage());
        }
      }

      //8.카테고리 조회(api=1.0)
      getCateinfo(cookies, jsonparser, cateNum);

      //기본 상품 임시 저장
      setSave(cookies, dto, dtllist, productDealData, dealNo, mapper, jsonparser, "save", resultMarketPrice, prodNm);

      //옵션 등록
      setMainOption(cookies, dto, dealNo, mapper, dtllist, jsonparser, resultMarketPrice);

      //상품정보 상세등록
      dealInfomation(dto, cookies, dtllist, dealNo, jsonparser, shoppingMallDetailDto, strImages, mapper, resultMarketPrice, prodNm);

      //기본 상품 최종 등록
      setSave(cookies, dto, dtllist, productDealData, dealNo, mapper, jsonparser, "complete", resultMarketPrice, prodNm);

    } catch (Exception e) {
      // A draft or complete save already succeeded, so a deal exists on the market in a saved
      // state. It is stopped through the browser before the error is reported.
      if (successFlag){
        setProductStop(dto,shoppingMallDetailDto,dtllist, cookies);
      }
      throw new Exception("데이터입력실패 : 상품등록중에 오류가 발생 했습니다.");
    }
  }

  /**
   * Stops sale of the current dealNo through a logged-in browser. Each pass opens the home page,
   * opens the stop-sale form, searches for the deal number, selects the found row, presses stop
   * and accepts two alerts, with half-second pauses for the page to update. It passes again while
   * rows remain. Errors are printed and swallowed, so the caller's original failure is what gets
   * reported, and the browser is always quit.
   */
  private void setProductStop(ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto, ShopTmonAdditionalDto dtllist, Map<String, String> loginCookies) throws Exception {
    boolean loop = true;

    IShopCommonLogin is = new IShopCommonLogin() {

    };

    // Logs in with the shop code from the additional settings, not from the shop detail as
    // getMallItemInfo does.
    ChromeDriver driver = is.login(shoppingMallDetailDto.getShoppingid(),
        shoppingMallDetailDto.getPassword(), dtllist.getShopcd()
        ,true, "", "", "");
    try {
      while(loop) {

        driver.executeScript("location.href='https://spc-om.tmon.co.kr/'","");

        // 판매중단하는 버튼 클릭
        driver.findElement(By.xpath("/html/body/div/div[3]/div[1]/div/div[2]/button[2]")).click();

        Thread.sleep(500);

        // dealNo 입력 Table
        driver.findElement(By.xpath("//*[@id=\"content\"]/form/fieldset/table/tbody/tr[2]/td[2]/div/textarea"))
            .sendKeys(dealNo);

        Thread.sleep(500);
        // 선택 버튼
        driver.findElement(By.xpath("//*[@id=\"content\"]/form/div/button[2]")).click();
        Thread.sleep(500);

        // No row for the deal number means there is nothing left to stop, which ends the loop.
        if (driver.findElements(By.xpath("//*[@id=\"deal_list_table\"]/table/tbody/tr")).size() > 0) {
          // 검색해서 나온 상품을 선택하도록 함.
          driver.findElement(By.xpath("//*[@id=\"deal_list_table\"]/table/tbody/tr/td[1]/label/span")).click();

          Thread.sleep(500);

          // 판매중단 처리
          driver.findElement(By.xpath("//*[@id=\"content\"]/div[3]/div[2]/button[2]")).click();

          // Stopping asks for confirmation and then reports the outcome, so two alerts are
          // accepted in turn.
          driver.switchTo().alert().accept();

          Thread.sleep(500);

          driver.switchTo().alert().accept();

          // Rows are counted again after the stop. If the deal still shows, the whole sequence
          // repeats from the home page.
          int productSize = driver.findElements(By.xpath("//*[@id=\"deal_list_table\"]/table/tbody/tr")).size();

          if (productSize == 0) {
            loop = false;
          }

        } else {
          loop = false;
        }

      }
    } catch (Exception e)  {
      e.printStackTrace();
    } finally {
      driver.quit();
    }
  }

  /**
   * Sets the dto's goods, market and consumer prices all to the one computed sale price. It reads
   * template.deliveryFeePolicy, so deliveryTemplate has to run first.
   */
  private void salePrice(ShopProductDto dto, ShopTmonAdditionalDto dtllist) throws Exception {
    try {
      // 상품원가
      String price_cost = dto.getGoods_cost();
      int deliveryFee = 0;

      // 무료배송 정책이면 배송비를 원가에 포함
      if (template.deliveryFeePolicy != null
       && template.deliveryFeePolicy.equals("FREE") && dtllist.getFreedelivery().equals("Y")) {
        if (dtllist.getExpprc() == 9999) {
          if (!dto.getDelv_cost().equals("0")) {
            deliveryFee = Integer.parseInt(dto.getDelv_cost());
          } else {
            ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
            deliveryFee = Integer.parseInt(systemconf.getDeliverycost());
          }
        } else {
          deliveryFee = dtllist.getExpprc();
        }
        price_cost = String.valueOf(YDMAStringUtil.convertToLong(price_cost) + deliveryFee);
      }

      // 상품 원가 String -> Long
      Long salePrice = YDMAStringUtil.convertToLong(price_cost);
      // The product's limit price goes into the market price calculation alongside the cost.
      int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());

      // 판매가격 Tax/비용/이익 포함된 가격조회
      resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist,  limit_price,  salePrice.longValue());

      // 원가가 계산된 판매가보다 큰 경우 재계산
      if (salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
        resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice.longValue());
      }

      // Goods, market and consumer price all become the same computed price, so the deal is listed
      // with no discount.
      dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
      dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
      dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());
    } catch (Exception e) {
      throw new Exception("데이터입력실패 : 판매가 계산중에 오류가 발생했습니다.");
    }
  }

  /**
   * Creates an empty deal with a body-less POST. On result OK, the new deal number is in
   * data.data, and it is stored in the field and in dto. After a one-second pause it fetches the
   * deal's detail and maps data.data.deal into a Deal, whose market defaults setSave copies later.
   */
  private Deal dealInfo(ShopProductDto dto, Map<String, String> cookies,
      JsonParser jsonparser, ObjectMapper mapper) throws Exception {
    try{
    Connection.Response rs = Jsoup.connect("https://spc-om.tmon.co.kr/api/deal?api=1.0")
        .cookies(cookies)
        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, "
            + "like Gecko) Chrome/78.0.3904.70 Safari/537.36")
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

    // A non-OK creation result carries the market's errorMsg, which becomes the exception message.
    if (!result.equals("OK")) {
      throw new Exception(data.get("errorMsg").getAsString());
    }

    dealNo = data.get("data").getAsString(); // dealNo

    dto.setShopprodno(dealNo);

    // deal 상세 조회
    Thread.sleep(1000);
    Connection.Response rs1 = Jsoup.connect("https://spc-om.tmon.co.kr/api/deals/" + dealNo
        + "/detail?api=1.0")
        .cookies(cookies)
        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, "
            + "like Gecko) Chrome/78.0.3904.70 Safari/537.36")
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
    // This configures the mapper that setProductReg passes on to GosiJson, setSave and
    // setMainOption. Settings made here, such as NON_NULL inclusion and ignoring unknown
    // properties, therefore stay in effect for those later calls.
    mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);

    return mapper.readValue(dealJson3, Deal.class);
  } catch(Exception e){
    throw new Exception(e);
  }}

  /**
   * Fetches the partner's delivery templates with details and looks for the one whose
   * deliveryFeeSrl equals the configured number. The match fills a fresh template. If several
   * entries match, the last one wins. No match throws, so pricing and saving never run without a
   * template for this deal.
   */
  private void deliveryTemplate(Map<String, String> cookies, ShopTmonAdditionalDto dtllist,Deal productDealData,
      JsonParser jsonparser
      , String dealNo) throws IOException {
    // 배송비 정책
    String deliveryTemplateNo = dtllist.getDeliveryfeesrl();
    Connection.Response deliveryTemplate = Jsoup.connect("https://spc-om.tmon.co.kr/api/delivery/template?"
        + "&partnerNo=" + productDealData.partnerNo
        + "&detail=true"
        + "&includeMainDealNo=" + dealNo
        + "&api=1.0")
        .cookies(cookies)
        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, "
            + "like Gecko) Chrome/78.0.3904.70 Safari/537.36")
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

    boolean found = false;
    for (int i = 0; i < template3.size(); i++) {
      JsonObject data = (JsonObject) template3.get(i);
      // The comparison is on strings, so the configured number must be written exactly as the
      // market writes it; "0123" does not match "123".
      if (data.get("deliveryFeeSrl").getAsString().equals(deliveryTemplateNo)) {
        found = true;
        JsonObject data1 = (JsonObject) data.get("detail");
        JsonObject data2 = (JsonObject) data1.get("deliveryFeeInfo");
        JsonObject data3 = (JsonObject) data2.get("deliveryFeePolicy");

        // Each match starts from a fresh instance; the assignments below fill this service's
        // delivery values.
        template = new Template();

        // 배송 상품 유형
        JsonArray deliveryProductTypes = (JsonArray) data2.get("deliveryProductTypes");

        // The first delivery product type is taken, so an empty array throws. A null same-day
        // start time becomes "00:00:00", and a null return cargo type becomes "H".
        template.deliveryProductType = deliveryProductTypes.get(0).getAsString();
        template.theDayDeliveryStartTime = data2.get("ddayDeliveryTime").isJsonNull() ? "00:00:00"
            : data2.get("ddayDeliveryTime").getAsString();
        template.isReturnCargo = data2.get("returnCargoYn").getAsString();
        template.returnCargoType = data2.get("returnCargoType").isJsonNull() ? "H"
            : data2.get("returnCargoType").getAsString();
        // The fee and conditional fee are kept as strings here. setSave parses them with
        // Integer.parseInt.
        template.deliveryFee = data2.get("deliveryAmount").getAsString();
        template.deliveryFeeInConditional = data2.get("deliveryIfAmount").getAsString();

        template.deliveryFeePolicy = data3.get("code").getAsString(); // 배송비 정책
      }
    }

    if (!found) {
      throw new IOException("데이터입력실패 : 배송비 템플릿을 찾을 수 없습니다.");
    }
  }

  /**
   * Fills the deal's display content. It reads the current design content for the values it sends
   * back unchanged, uploads the product image for the display slots and the thumbnail, saves the
   * summary, posts the titles, keywords and images, saves the description, and registers the
   * option image. Inner failures are wrapped twice, so the message reads as the outer prefix, then
   * the content-step prefix, then the cause.
   */
  private void dealInfomation(ShopProductDto dto, Map<String, String> cookies,
      ShopTmonAdditionalDto dtllist,String dealNo, JsonParser jsonparser, ShoppingMallDetailDto shoppingMallDetailDto
      , List<String> strImages, ObjectMapper mapper, ResultMarketPrice
      resultMarketPrice, String prodNm) throws Exception {

    String originCountry = "";
    try{

    // Origin text containing either domestic marker is sent as "O", and anything else as "D". An
    // origin of "대한민국" therefore gives "O".
    if(dto.getOrigin().contains("국내산") || dto.getOrigin().contains("대한민국")) {
      originCountry = "O";
    } else {
      originCountry = "D";
    }

    Connection.Response prodInfo = Jsoup.connect("https://spc-om.tmon.co.kr/api/designContent/" + dealNo)
        .cookies(cookies)
        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, "
            + "like Gecko) Chrome/78.0.3904.70 Safari/537.36")
        .referrer("https://spc-om.tmon.co.kr/deals/" + dealNo +"/designContent?ex=false")
        .method(Connection.Method.GET)
        .ignoreContentType(true)
        .followRedirects(true)
        .ignoreHttpErrors(true)
        .execute();

    String prodIfomation =prodInfo.body();
    JsonObject prodInfo1= (JsonObject) jsonparser.parse(prodIfomation);

    JsonObject prodInfo2 = (JsonObject) prodInfo1.get("data");
    // These five values come from the deal's current design content and are sent back unchanged in
    // the edit request below. Any of them missing or null makes getAsString throw.
    String flagUnitSale = prodInfo2.get("flagUnitSale").getAsString();
    String useInfoTitle1 = prodInfo2.get("useInfoTitle1").getAsString();
    String useInfoTitle2 = prodInfo2.get("useInfoTitle2").getAsString();
    String useInfoDesc1 = prodInfo2.get("useInfoDesc1").getAsString();
    String useInfoDesc2 = prodInfo2.get("useInfoDesc2").getAsString();

    String imgpath = null;
    String uploadedImageUrl = strImages.get(0);
    // A local image path is first uploaded through ShopCommon so the steps below work from a
    // server URL. The "http" prefix check also covers "https".
    if (!uploadedImageUrl.startsWith("http") && !uploadedImageUrl.startsWith("https")) {
      Path sourceDirectory = Paths.get(uploadedImageUrl);
      String localFilePath = sourceDirectory.toString();
      String fileName = sourceDirectory.getFileName().toString();
      uploadedImageUrl = ShopCommon.uploadImageToServer(localFilePath, fileName);
    }
    try {
      if (shoppingMallDetailDto.getShopcd().equals("shop0076")) {
        imgpath = ShopCommon.getImgLocalPath2(uploadedImageUrl);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // The local copy is used only when it is a .jpg path. Otherwise the URL string itself is
    // treated as a file path, and that file must exist for the streams below to open.
    File file = new File(imgpath != null && imgpath.contains(".jpg") ? imgpath : uploadedImageUrl);
    String fileName = file.getName();

    // Image 전송 및 Url 가져오기
    String imgFront = ""; // 썸네일
    String imgMobile = ""; // 상품상세 이미지
    String imgCatList3ColV2 = ""; // 전시 이미지
    String imgAround = ""; // 둘러보기

    // The maximum size is part of the endpoint path. The same file is uploaded again below for the
    // thumbnail and again in setOptImge.
    Connection.Response imageReg = Jsoup.connect("https://spc-om.tmon.co.kr/api/designContent/uploadFile/" + dealNo + "/rule/front/maxSize/2048000 ")
        .cookies(cookies)
        .header("Origin","https://spc-om.tmon.co.kr")
        .data("Filedata", fileName, new FileInputStream(file))
        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, "
            + "like Gecko) Chrome/78.0.3904.70 Safari/537.36")
        .referrer("https://spc-om.tmon.co.kr/deals/" + dealNo + "/designContent?ex=false")
        .method(Connection.Method.POST)
        .ignoreContentType(true)
        .ignoreHttpErrors(true)
        .followRedirects(true)
        .execute();

    String imageReg1 = imageReg.body();
    JsonObject image1 = (JsonObject) jsonparser.parse(imageReg1);
    JsonObject image2 = (JsonObject) image1.get("data");
    JsonArray dealImagesInfoList = (JsonArray) image2.get("dealImagesInfoList");

    // Image values are taken by position. Entries 0 to 3 fill the four display slots, and any
    // further entries are ignored. A slot with no entry stays "".
    for (int i = 0; i < dealImagesInfoList.size(); i++) {
      // 이미지 이름 및 이미지값
      JsonObject image4 = (JsonObject) dealImagesInfoList.get(i);
      switch (i) {
        case 0:
          imgFront = image4.get("imageValue").getAsString();
          break;
        case 1:
          imgMobile = image4.get("imageValue").getAsString();
          break;
        case 2:
          imgCatList3ColV2 = image4.get("imageValue").getAsString();
          break;
        case 3:
          imgAround = image4.get("imageValue").getAsString();
          break;
        default:
          break;
      }
    }

    // 썸네일 이미지 등록
    Connection.Response imageReg2 = Jsoup.connect("https://spc-om.tmon.co.kr/api/smartImage/uploadImg/" + dealNo + "/summary")
        .cookies(cookies)
        .header("Origin","https://spc-om.tmon.co.kr")
        .data("file", fileName, new FileInputStream(file))
        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, "
            + "like Gecko) Chrome/78.0.3904.70 Safari/537.36")
        .referrer("https://spc-om.tmon.co.kr/deals/" + dealNo + "/designContent?ex=false")
        .method(Connection.Method.POST)
        .ignoreContentType(true)
        .ignoreHttpErrors(true)
        .followRedirects(true)
        .execute();

    String imageReg3 = imageReg2.body();
    JsonObject imageReg4 = (JsonObject) jsonparser.parse(imageReg3);
    JsonObject imageReg5 = (JsonObject) imageReg4.get("data");
    JsonArray fileObject = (JsonArray) imageReg5.get("fileObject");
    // The first uploaded file object is the thumbnail reference used in the summary data.
    String thmb= fileObject.get(0).getAsString();

    String mainData = "{\"tmplNo\":\"1\",\"depth\":\"1\",\"summaryCols\":\"column1\",\"saveType\":\"DN\",\"viewPrice\":\"Y\"}";
    // A hand-built JSON array keyed by optionNo. JsonPrimitive quotes and escapes the name.
    // Example: optionNo "555", thumbnail "t.jpg" and name A"B give
    // [{"555":{"thmb":"t.jpg","subject":"A\"B",...}}]. The thumbnail is inserted without escaping.
    String data = "[{\""+optionNo+"\":{\"thmb\":\""+thmb+"\",\"subject\":"+
      new JsonPrimitive(prodNm) +","+ "\"detail\":\"\",\"bcolor\":\"\",\"child\":\"\"}}]";
    Connection.Response loadSummary = Jsoup.connect("https://spc-om.tmon.co.kr/api/smartImage/save/loadSummary/" + dealNo)
        .cookies(cookies)
        .header("Content-type", "application/x-www-form-urlencoded; charset=UTF-8")
        .header("Origin", "https://spc-om.tmon.co.kr")
        .data("saveType", "DN")
        .data("data", data)
        .data("mainData", mainData)
        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, "
            + "like Gecko) Chrome/78.0.3904.70 Safari/537.36")
        .referrer("https://spc-om.tmon.co.kr/deals/" + dealNo + "/designContent?ex=false")
        .method(Connection.Method.POST)
        .ignoreContentType(true)
        .ignoreHttpErrors(true)
        .followRedirects(true)
        .execute();

    // Only a transport or parse failure stops the flow at this point; the content of the summary
    // response is not inspected.
    loadSummary.body();

    // 비고
    String remark = dtllist.getRemarkfirst().concat(dto.getGoods_remarks())
        .concat(dtllist.getRemarklast());

    remark = remark.replaceAll("\"","'");
    remark = remark.replaceAll("\r\n","");
    remark = remark.replaceAll("\n","");

    String addDetailPlus = "";

    // Optional additions are placed before the remark in a fixed order: search keywords with
    // commas turned into spaces, then the company goods code, then the goods name, each with its
    // own left and right wrappers.
    if (dtllist.getDetailkeywordb().equals("Y")) {
      addDetailPlus = dtllist.getDetailKeywordL() + dto.getGoods_search().replace(",", " ")
          + dtllist.getDetailKeywordR();
    }

    if (dtllist.getDetailproductcodeb().equals("Y")) {
      addDetailPlus += (dtllist.getDetailProductCodeL() + dto.getCompayny_goods_cd()
          + dtllist.getDetailProductCodeR());
    }

    if (dtllist.getDetailproductnameb().equals("Y")) {
      addDetailPlus += (dtllist.getDetailProdcutNameL() + dto.getGoods_nm()
          + dtllist.getDetailProdcutNameR());
    }

    JsonArray remarkJsonArray = new JsonArray();
    JsonObject remarkJson = new JsonObject();

    // The description is keyed by the same optionNo used for the summary data. Gson does the
    // escaping here.
    remarkJson.addProperty(optionNo, (addDetailPlus + remark));
    remarkJsonArray.add(remarkJson);

    List<String> list = new ArrayList<>();
    List<String> removetag = new ArrayList<>();
    List<String> keywordList = new ArrayList<>();
    List<String> search = new ArrayList<>();

    // With exclusion on, the excluded keywords are removed from the search list through
    // IProduct.checkSearch, with search passed in as working storage. It is emptied afterwards
    // because it is reused to collect the keywords to send.
    if (dto.getExcepkeywdyn().equals("Y")) {
      removetag.addAll(Arrays.asList(dto.getExcepkeywd().split(",")));
      list.addAll(Arrays.asList(dto.getGoods_search().split(",")));

      keywordList = IProduct.checkSearch(list, removetag, search);
    } else {
      keywordList.addAll(Arrays.asList(dto.getGoods_search().split(",")));
    }

    search.clear();

    // 검색 키워드는 최대 5개
    for (int i=0; i<keywordList.size(); i++) {
      if (i<5) {
        search.add(keywordList.get(i));
      }
    }

    String dealName = YDMAStringUtil.setTextStrtok(prodNm, 60);

    try{
      Connection.Response designContent = Jsoup.connect("https://spc-om.tmon.co.kr/api/designContent/edit")

          .cookies(cookies)

          .data("summaryYn", "Y") // 썸네일 작업
          .data("dealNo", dealNo) // 딜번호
          .data("flagType", "S")
          .data("dealType", "opt_no") //
          .data("flagUnitSale", flagUnitSale) // 라디오 버튼에 체크되어있는 값

          .data("orgPriceTitle", "") //필수는 아니지만 공란에 적어서 보냄
          .data("orgPriceContent", "") // 필수는 아니지만 공란에 적어서 보냄
          .data("orgPriceView", "Y") // 필수는 아니지만 "Y" or "N" 선택 // 정상가 노출 여부

          .data("flagEnableSearch", dtllist.getSearchexposure()) // 검색 노출 여부

          .data("originCountry", originCountry) // 원산지 국내 or 해외
          .data("originCountryDesc", "") // 국가명
          .data("searchKeyword", String.join(" ", search)) // 검색 키워드 (공백 구분)
          .data("titleName", dealName) // 상품명
          .data("title", dtllist.getProdnmtop().equals("")?
              YDMAStringUtil.setTextStrtok(dto.getGoods_nm(), 20):dtllist.getProdnmtop())// 상세페이지 상단 타이틀 작업

          .data("titleList", dtllist.getProdnmtop().equals("")?
              YDMAStringUtil.setTextStrtok(dto.getGoods_nm(), 20):dtllist.getProdnmtop()) // 전시 타이틀

          .data("titlePoint", dtllist.getProdnmtop().equals("")?
              YDMAStringUtil.setTextStrtok(dto.getGoods_nm(), 20):dtllist.getProdnmtop()) // 딜포인트 타이틀

          .data("titleApp", dealName) // 설명페이지 타이틀

          .data("titleTextBanner", dealName) // 상품명과 동일하게

          .data("titleImgSub", dtllist.getProdnmtop().equals("")?
              YDMAStringUtil.setTextStrtok(dto.getGoods_nm(), 20):dtllist.getProdnmtop()) // 상세페이지 상단 타이틀 작업

          .data("titleImg", dealName) // 상품명

          .data("titleImgPoint", "")

          .data("summaryText", "상품명" + dealName + "정상가 " + resultMarketPrice.getConsumer_if_sale_price() + "원" + "할인가" + resultMarketPrice.getConsumer_if_sale_price() + "원")

          .data("useInfoTitle1", useInfoTitle1+"\\;\\;") // 항목명
          .data("useInfoTitle2", useInfoTitle2+"\\;\\;") // 항목명
          .data("useInfoTitle3","\\;\\;")
          .data("useInfoTitle4","\\;\\;")
          .data("useInfoTitle5","\\;\\;")
          .data("useInfoTitle6","\\;\\;")

          .data("useInfoDesc1", useInfoDesc1) // 항목 값
          .data("useInfoDesc2", useInfoDesc2) // 항목 값
          .data("useInfoDesc3","")
          .data("useInfoDesc4","")
          .data("useInfoDesc5","")
          .data("useInfoDesc6","")

          .data("imgCatList3ColV2", imgCatList3ColV2) // 전시 이미지
          .data("imgFront", imgFront) // 딜 리스트 이미지 : 전시상품 대표
          .data("imgMobile", imgMobile) // 기본 상세페이지 이미지
          .data("imgAround", imgAround) // 둘러보기 이미지
          .data("imgSummary", "")
          .data("imgReviewContent", "")
          .data("imgMobileContent", "")
          .data("imgMiscContent", "")
          .data("reApprovalMessage", "")

          .data("mode", "DIRECT")

          .header("Origin", "https://spc-om.tmon.co.kr")
          .header("Host", "spc-om.tmon.co.kr")
          .header("Connection", "keep-alive")
          .header("content-type", "application/x-www-form-urlencoded; charset=UTF-8")
          .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, "
              + "like Gecko) Chrome/78.0.3904.70 Safari/537.36")
          .referrer("https://spc-om.tmon.co.kr/deals/" + dealNo + "/designContent?ex=false")
          .method(Connection.Method.POST)
          .ignoreContentType(true)
          .followRedirects(true)
          .ignoreHttpErrors(true)
          .execute();

      String designContentBody = designContent.body();
      JsonObject resultDesignContent = (JsonObject) jsonparser.parse(designContentBody);
      JsonObject designContentData = (JsonObject) resultDesignContent.get("data");
      String isSuccess = designContentData.get("isSuccess").getAsString();

      // A failed edit with denied keywords produces a message listing them. That message contains
      // the forbidden-keyword phrase, so excute's setErrorMessage files it under the keyword
      // label. Otherwise the market's own message is stored in the result text.
      if (!isSuccess.equals("true")) {
        if (!designContentData.get("deniedKeywords").isJsonNull()) {
          String message = "해당 키워드는 사용이 금지된 키워드입니다.[" + designContentData.get("deniedKeywords").getAsString() + "]";
          dto.setResult_text(message);
          throw new Exception(message);
        }

        String message = designContentData.get("message").getAsString();
        dto.setResult_text(message);
        throw new Exception(message);
      }

    }catch(Exception e){
      throw new Exception("데이터입력실패 : 컨텐츠 정보 등록에 실패 했습니다."+e.getMessage());
    }

    // The summary data is saved for real here, after the content edit, with the same data and
    // mainData used for loadSummary.
    Connection.Response Summary = Jsoup.connect("https://spc-om.tmon.co.kr/api/smartImage/save/summary/" + dealNo)
        .cookies(cookies)
        .header("Content-type", "application/x-www-form-urlencoded; charset=UTF-8")
        .header("Origin", "https://spc-om.tmon.co.kr")
        .data("saveType", "DN")
        .data("data", data)
        .data("mainData", mainData)
        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, "
            + "like Gecko) Chrome/78.0.3904.70 Safari/537.36")
        .referrer("https://spc-om.tmon.co.kr/deals/" + dealNo + "/designContent?ex=false")
        .method(Connection.Method.POST)
        .ignoreContentType(true)
        .ignoreHttpErrors(true)
        .followRedirects(true)
        .execute();

    Summary.body();

    // The remark JSON built above is saved as the detail description.
    Connection.Response saveSmartImage = Jsoup.connect("https://spc-om.tmon.co.kr/api/smartImage/save/review/" + dealNo)
        .cookies(cookies)
        .header("Content-type", "application/x-www-form-urlencoded; charset=UTF-8")
        .header("Origin", "https://spc-om.tmon.co.kr")
        .data("saveType", "DN")
        .data("data", remarkJsonArray.toString()) // 상세 설명
        .data("mainData", mainData)
        .data("viewPrice", "Y")
        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, "
            + "like Gecko) Chrome/78.0.3904.70 Safari/537.36")
        .referrer("https://spc-om.tmon.co.kr/deals/" + dealNo + "/designContent?ex=false")
        .method(Connection.Method.POST)
        .ignoreContentType(true)
        .ignoreHttpErrors(true)
        .followRedirects(true)
        .execute();

    saveSmartImage.body();

    // A status request whose response is not read; only a transport error stops the flow here.
    Jsoup.connect("https://spc-om.tmon.co.kr/api/deals/"+dealNo+"/supplement_status?api=1.0")
        .cookies(cookies)
        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, "
            + "like Gecko) Chrome/78.0.3904.70 Safari/537.36")
        .referrer("https://spc-om.tmon.co.kr/")
        .method(Connection.Method.GET)
        .ignoreContentType(true)
        .followRedirects(true)
        .ignoreHttpErrors(true)
        .execute();

    setOptImge(dto, cookies, dealNo, jsonparser, file, fileName);

    } catch(Exception e) {
      throw new Exception("컨텐츠 정보 등록에 실패 했습니다."+e.getMessage());
    }
  }

  /**
   * Attaches the product image to the deal's first option group. It reads the level-0 option
   * titles for their numbers, uploads the image, and saves a group entry for the first option
   * number with the returned URL. It then posts a shopping category id for that option, taken from
   * the product's category info. No option numbers makes optNo.get(0) throw.
   */
  private void setOptImge(ShopProductDto dto, Map<String, String> cookies
      , String dealNo, JsonParser jsonparser, File file, String fileName) throws Exception {

    try{

    // One-second pause before reading the options, which the previous steps have just changed.
    Thread.sleep(1000);
    Connection.Response optionImg = Jsoup.connect("https://spc-om.tmon.co.kr/api/deals/" + dealNo
        + "/options/titles/0?api=1.0")
        .cookies(cookies)
        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, "
            + "like Gecko) Chrome/78.0.3904.70 Safari/537.36")
        .referrer("https://spc-om.tmon.co.kr/")
        .method(Connection.Method.GET)
        .ignoreContentType(true)
        .followRedirects(true)
        .ignoreHttpErrors(true)
        .execute();

    String optionImg1 = optionImg.body();
    JsonObject optionImgData = (JsonObject) jsonparser.parse(optionImg1);
    JsonArray optionImgArray = (JsonArray) optionImgData.get("data");
    List<String> optNo = new ArrayList<>();

    for (int i=0; i<optionImgArray.size(); i++) {
      JsonObject optNo1 = (JsonObject) optionImgArray.get(i);
      optNo.add(optNo1.get("optNo").getAsString());
    }

    Connection.Response optImageReg = Jsoup.connect(
        "https://spc-om.tmon.co.kr/api/deals/" + dealNo + "/deal_option_group/upload")
        .cookies(cookies)
        .header("Origin", "https://spc-om.tmon.co.kr")
        .data("file", fileName, new FileInputStream(file))
        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, "
            + "like Gecko) Chrome/78.0.3904.70 Safari/537.36")
        .referrer("https://spc-om.tmon.co.kr/deals/" + dealNo + "/designContent?ex=false")
        .method(Connection.Method.POST)
        .ignoreContentType(true)
        .ignoreHttpErrors(true)
        .followRedirects(true)
        .execute();

    String optImageReg1 = optImageReg.body();
    JsonObject jsonObject = (JsonObject) jsonparser.parse(optImageReg1);
    JsonObject jsonObject1 = (JsonObject) jsonObject.get("data");
    String url = jsonObject1.get("data").getAsString();

    // Built by hand: the goods name is escaped by JsonPrimitive, while fileName and url are
    // inserted raw between quotes.
    String json = "{\"dealOptionGroupInfo\":{\"hasData\":false,\"depthData\":\"0\"},"
        + "\"dealOptionGroupList\":"
        + "[{"
        + "\"seqNo\":0,"
        + "\"optNo\":" + optNo.get(0)+","
        + "\"optTitle\":"
        + "["+new JsonPrimitive(dto.getGoods_nm())+"],"
        + "\"queueIndex\":1,"
        + "\"firstOptNo\":" + optNo.get(0)+","
        + "\"fileName\":"
        + "\"" + fileName + "\","
        + "\"url\":"
        + "\"" + url+"\","
        + "\"modified\":true"
        + "}]}";

    Connection.Response optImg = Jsoup.connect(
        "https://spc-om.tmon.co.kr/api/deals/" + dealNo + "/deal_option_group/save?api=1.0")
        .cookies(cookies)
        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, "
            + "like Gecko) Chrome/78.0.3904.70 Safari/537.36")
        .header("Content-Type", "application/json; charset=UTF-8")
        .requestBody(json)
        .referrer("https://spc-om.tmon.co.kr/popup?")
        .method(Connection.Method.POST)
        .ignoreContentType(true)
        .followRedirects(true)
        .ignoreHttpErrors(true)
        .execute();

    optImg.body();

    String cate ="";
    ObjectMapper mapper = new ObjectMapper();

    // shop_cid_info must be a JSON array of ShopCateItem. The cid of the last item with shop code
    // shop0055 is used, and if no item has that code the category id is sent empty.
    ShopProductDao.ShopCateItem[] shopcateItem = mapper.readValue(dto.getShop_cid_info(), ShopProductDao.ShopCateItem[].class);

    for (ShopProductDao.ShopCateItem item : shopcateItem) {
      if (item.getShopcd().equals("shop0055")) {
        cate = item.getCid();
      }
    }

    // Sent as a raw form body naming the first option and the category id.
    String naverCate = "optNos=" + optNo.get(0) + "&naverShoppingCatId=" + cate;

    Jsoup.connect(
        "https://spc-om.tmon.co.kr/meta_channel/api/naver_ep/1277854/" + dealNo
            + "/update/shopping_cat_id?api=1.0")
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
  } catch(Exception e){
      throw new Exception("옵션별 이미지등록중에 에러가 발생했습니다."+e.getMessage());
    }
  }

  /**
   * Builds and posts the option table, then reads back the first option's real number as optionNo
   * and marks it as the main option. There are three cases: a single-item product gets one row; a
   * product with in-stock options gets one row per distinct spec; a product whose options are all
   * at count "0" gets one placeholder row.
   */
  private void setMainOption(Map<String, String> cookies, ShopProductDto dto,
      String dealNo, ObjectMapper mapper, ShopTmonAdditionalDto dtllist, JsonParser jsonparser, ResultMarketPrice
      resultMarketPrice) throws Exception {

    options1 = getProductOptions(dto);
    String errorMsg = "";

    try{

    Option option = new Option();
    option.optionHeaders = new ArrayList<>();
    option.options = new ArrayList<>();

    String option11 = "";

    // 필드 셋팅
    if (!dto.getChar_1_nm().equals("단품")) {
      option.optionHeaders.add("상품명");
      option.optionHeaders.add(dto.getChar_1_nm());

      if (dto.getChar_2_nm().length() != 0) {
        option.optionHeaders.add(dto.getChar_2_nm());
      }

      // 옵션값 셋팅
      int i = -1;
      // Options with count "0" are dropped before rows are built, so sold-out options are not
      // registered at all.
      options1 = options1.stream().filter(d -> !d.getCnt().equals("0")).collect(Collectors.toList());

      if (options1.size() != 0) {
        String addOptionLeftNm = "";
        String addOptionRightNm = "";
        boolean thirdOprtionAdd = true;
        for (ShopOptionDto optionDto : options1) {
          // The left and right wrappers come from the settings and are the same for every option,
          // so setting them inside the loop gives the same values each time.
          if (dtllist.getAddoptionlb().equals("Y")) {
            addOptionLeftNm = dtllist.getAddOptionL();
          }

          if (dtllist.getAddoptionrb().equals("Y")) {
            addOptionRightNm = dtllist.getAddOptionR();
          }

          // A spec of "Red:L" gives two parts. When the first three-part spec appears, a third
          // header is added, taken from the option's name rather than its spec.
          String[] name = optionDto.getOptspecdes().split(":");

          YDMAStringUtil.Print(optionDto);

          if (name.length == 3 && thirdOprtionAdd) {
            option.optionHeaders.add(optionDto.getName().split(":")[2]);
            thirdOprtionAdd = false;
          }

          Options options = new Options();

          // An option's price is the computed sale price plus its additional amount. Example:
          // 12000 plus "2000" gives "14000", and "-500" gives "11500". An empty amount uses the
          // sale price as it is.
          if (optionDto.getAmt().length() != 0) {
            String optionPrice = String.valueOf(
                Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price())
                    + Integer.parseInt(optionDto.getAmt())); // 판매가

            options.discountPrice = optionPrice;
          } else {
            options.discountPrice = resultMarketPrice.getConsumer_if_sale_price();
            resultMarketPrice.getConsumer_if_sale_price();
          }

          // One less than the configured maximum is sent as the per-person limit, so "5" becomes
          // "4". A non-numeric setting throws.
          int qty = Integer.parseInt(dtllist.getMaxqtyperperson()) - 1; // 1인 최대 구매수량
          options.maxBuyableQtyPerPerson = String.valueOf(qty);
          options.partnerProductCode = dto.getCompayny_goods_cd(); // 판매자 상품코드
          options.quantity = Integer.parseInt(optionDto.getCnt());
          options.option0 = dto.getGoods_nm(); // 상품명

          // Only the previous option's spec is compared. Specs "Red:S", "Red:S", "Blue:S" give two
          // rows numbered -1 and -2, but "Red:S", "Blue:S", "Red:S" give three.
          if (!optionDto.getOptspecdes().equals(option11)) {
            if (dto.getChar_2_nm().length() != 0) {
              // Each option value is wrapped and then cut to 60 by setTextStrtok. The second and
              // third values are sent only when the spec has that many parts, and are empty
              // otherwise.
              options.option1 = YDMAStringUtil.setTextStrtok(addOptionLeftNm + name[0] + addOptionRightNm, 60);
              options.option2 = (name.length == 2 || name.length == 3) ? YDMAStringUtil.setTextStrtok(addOptionLeftNm + name[1] + addOptionRightNm, 60) : "";
              options.option3 =  name.length == 3 ? YDMAStringUtil.setTextStrtok(addOptionLeftNm + name[2] + addOptionRightNm, 60): "";
              options.optionNo = i; // 최초 -1
              option.options.add(options);
              i--;

            } else {
              options.option1 = YDMAStringUtil.setTextStrtok(addOptionLeftNm + name[0] + addOptionRightNm,60);

              options.optionNo = i; // 최초 -1
              option.options.add(options);
              i--;
            }
          }

          option11 = optionDto.getOptspecdes();
        }
      } else {

        // With nothing in stock, one placeholder row is sent with the goods price, quantity 999
        // and a text asking the buyer to write the choice in the delivery memo.
        Options options = new Options();
        options.discountPrice = dto.getGoods_price();

        int qty = Integer.parseInt(dtllist.getMaxqtyperperson()) - 1; // 1인 최대 구매수량
        options.maxBuyableQtyPerPerson = String.valueOf(qty);
        options.partnerProductCode = dto.getCompayny_goods_cd(); // 판매자 상품코드
        options.quantity = 999;
        options.option0 = dto.getGoods_nm();
        options.option1 = "배송메모에 기입하세요.";

        if (!dto.getChar_2_nm().isEmpty()) {
          options.option2 = "배송메모에 기입하세요.";
        }

        options.optionNo = i; // 최초 -1
        option.options.add(options);
      }

    } else {

      // A single-item product has only the product-name column. Its quantity and remaining
      // quantity both equal the per-person limit computed below.
      option.optionHeaders.add("상품명");

      int i = -1;

      Options options = new Options();
      options.discountPrice = resultMarketPrice.getConsumer_if_sale_price(); // 판매가

      int qty = Integer.parseInt(dtllist.getMaxqtyperperson()) - 1; // 1인 최대 구매수량
      options.maxBuyableQtyPerPerson = String.valueOf(qty);
      options.partnerProductCode = dto.getCompayny_goods_cd(); // 판매자 상품코드
      options.quantity = qty;
      options.remainQuantity = qty;
      options.option0 = dto.getGoods_nm(); // 상품명

      options.optionNo = i; // 최초 -1
      option.options.add(options);
    }

    option.sortType = "N";
    Thread.sleep(1000);
    String optionJson = "";

    // Same mapper as in dealInfo, so unknown-property and NON_NULL settings carry over. Primitive
    // int fields such as optionNo and quantity are always written, even when left at 0.
    mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
    mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS,false);
    mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);

    optionJson =  mapper.writeValueAsString(option);

    Connection.Response optionreg = Jsoup.connect(
        "https://spc-om.tmon.co.kr/api/deals/" + dealNo + "/options?api=1.0")
        .cookies(cookies)
        .header("content-type", "application/json; charset=UTF-8")
        .requestBody(optionJson)
        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, "
            + "like Gecko) Chrome/78.0.3904.70 Safari/537.36")
        .referrer("https://spc-om.tmon.co.kr/deals/" + dealNo + "/options?ex=false")
        .method(Connection.Method.POST)
        .ignoreContentType(true)
        .followRedirects(true)
        .ignoreHttpErrors(true)
        .execute();

    String option1 = optionreg.body();

      JsonObject jsonObject = (JsonObject) jsonparser.parse(option1);
      JsonObject data = jsonObject.getAsJsonObject("data");

      String result = data.get("result").getAsString();

      // Only the result "FAILURE" is treated as an error here. Its errorMsg goes into the result
      // text for excute and into the exception message.
      if (result.equals("FAILURE")) {
        errorMsg = data.get("errorMsg").getAsString();
        dto.setResult_text(errorMsg);
        throw new Exception(errorMsg);
      }

    Connection.Response optionreg1 = Jsoup.connect(
        "https://spc-om.tmon.co.kr/api/deals/" + dealNo + "/options?seed=&api=1.0 ")
        .cookies(cookies)
        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, "
            + "like Gecko) Chrome/78.0.3904.70 Safari/537.36")
        .referrer("https://spc-om.tmon.co.kr/deals/" + dealNo + "/options?ex=false")
        .method(Connection.Method.GET)
        .ignoreContentType(true)
        .followRedirects(true)
        .ignoreHttpErrors(true)
        .execute();

    String option2 = optionreg1.body();
    JsonObject optionJson1 = (JsonObject) jsonparser.parse(option2);
    JsonObject optionJson2 = (JsonObject) optionJson1.get("data");
    JsonArray optionJson3 = (JsonArray) optionJson2.get("options");
    JsonObject optionsJson4 = (JsonObject) optionJson3.get(0);
    // The first option in the market's list becomes optionNo, which the content step uses as its
    // data key. This is also the option posted below as the main option.
    optionNo = optionsJson4.get("optionNo").getAsString();
    uniqueIdForDiff = optionsJson4.get("uniqueIdForDiff").getAsString();

    // The request body is the bare option number, sent as JSON.
    Connection.Response mainOption = Jsoup.connect(
        "https://spc-om.tmon.co.kr/api/deals/" + dealNo + "/options/main_option?api=1.0 ")
        .cookies(cookies)
        .header("content-type", "application/json")
        .requestBody(optionNo)
        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, "
            + "like Gecko) Chrome/78.0.3904.70 Safari/537.36")
        .referrer("https://spc-om.tmon.co.kr/deals/" + dealNo + "/options?ex=false")
        .method(Connection.Method.POST)
        .ignoreContentType(true)
        .followRedirects(true)
        .ignoreHttpErrors(true)
        .execute();

    mainOption.body();
  } catch (Exception e) {
      // errorMsg is filled only for the FAILURE case. Any other failure yields the
      // option-registration prefix with nothing after it.
      throw new Exception("데이터입력실패 : 옵션 등록에 실패 했습니다."+errorMsg);
    }
  }

  /**
   * Builds the display name from the product and settings. The output format picks goods name,
   * model name or both; then come the configured prefix and suffix, optional search keywords added
   * by ShopCommon within 118, and an optional random word shuffle. Any exception, including a null
   * format setting in the switch, becomes one name-input error.
   */
  private String Basic(ShopProductDto dto,ShopTmonAdditionalDto dtllist) throws Exception {
    String prodName = "";
    try {
      // 상품명 출력 형식
      // 1: 상품명, 2: 모델명, 3: 상품명 (모델명), 4: 모델명 (상품명), 5: 상품명 모델명, 6: 모델명 상품명
      String prodoutput = dtllist.getProdoutput();

      switch(prodoutput)
      {
        case "1" :
          prodName = dto.getGoods_nm();
          break;

        case "2" :
          prodName = dto.getModel_nm();
          break;

        case "3" :
          prodName = dto.getGoods_nm().concat(" (").concat(dto.getModel_nm()).concat(")");
          break;

        case "4" :
          prodName = dto.getModel_nm().concat(" (").concat(dto.getGoods_nm()).concat(")");
          break;

        case "5" :
          prodName = dto.getGoods_nm().concat(" ").concat(dto.getModel_nm());
          break;

        case "6" :
          prodName = dto.getModel_nm().concat(" ").concat(dto.getGoods_nm());
          break;

        default:
          prodName = dto.getGoods_nm();
          break;

      }

      //상품명 앞쪽에 삽입할 문자
      if (!dtllist.getProdnmfirst().equals("")) {
        prodName = dtllist.getProdnmfirst().concat(prodName);
      }

      //상품명 뒤쪽에 삽입할 문자
      if (!dtllist.getProdnmlast().equals("")) {
        prodName = prodName.concat(dtllist.getProdnmlast());
      }

      if (dtllist.getProdnmafter().equals("Y")) {
        prodName = ShopCommon.setAddKeywordInProdName(prodName, dto.getGoods_search(), "B", 118);
      }

      if (dtllist.getProdnmrand().equals("Y")) {
        prodName = ShopCommon.setWordRandomGenerator(prodName);
      }

      // getBytes uses the platform default charset. Under UTF-8, a name of 40 Korean characters is
      // 120 bytes, which is over 118, so it is cut with setTextStrtok(prodName, 110).
      byte[] prodNameByteCheck = prodName.getBytes();

      if (prodNameByteCheck.length > 118) {
        prodName = YDMAStringUtil.setTextStrtok(prodName, 110);
      }

    } catch (Exception e) {
      throw new Exception("데이터입력실패 : 상품명 입력시에 오류가 발생하였습니다.");
    }

    return prodName;
  }

  /**
   * Posts a full deal body to the endpoint named by status: "save" for the draft and "complete"
   * for final registration. The body combines the detail's defaults, the category fields from
   * getCateinfo, the settings, the matched template and the computed price. An OK result sets
   * successFlag. Any exception is wrapped in a new Exception, whose message is then the cause's
   * toString.
   */
  private void setSave(Map<String, String> cookies, ShopProductDto dto, ShopTmonAdditionalDto dtllist, Deal productDealData,
      String dealNo, ObjectMapper mapper, JsonParser jsonparser, String
      status, ResultMarketPrice resultMarketPrice, String prodNm) throws Exception {
    try{
    Deal deal = new Deal();

    deal.dealNo = Long.valueOf(dealNo);
    deal.partnerNo = productDealData.partnerNo;
    deal.isOM = productDealData.isOM;
    deal.isExternal = productDealData.isExternal;
    deal.status = productDealData.status;
    deal.contentsMaker = productDealData.contentsMaker;
    deal.dealFrom = productDealData.dealFrom;
    deal.isHide = productDealData.isHide;
    deal.isPause = productDealData.isPause;
    // The tag number is the category's tpin number from getCateinfo, not a value from the deal
    // detail.
    deal.tagNo = Long.valueOf(tPinCatNo);
    deal.isContract = productDealData.isContract;

    deal.salesManager = new SalesManager();
    deal.salesManager.name = productDealData.salesManager.name;
    deal.salesManager.phoneNumber = productDealData.salesManager.phoneNumber;
    deal.salesManager.email = productDealData.salesManager.email;

    // The title starts with the seller's goods code, for example "AB12-Shirt". This is separate
    // from the display names sent in dealInfomation.
    deal.title = dto.getCompayny_goods_cd()+"-"+prodNm;
    deal.categoryNo = Integer.parseInt(categoryNo);
    deal.dealCategoryNo = Integer.parseInt(dealCategoryNo);
    deal.selectedCatFullName = dto.getClass_nm1();
    deal.babyFilterNos = new ArrayList<>();
    deal.requiredDoc = "NONE";

    // Sale starts at the local date and time of the save. The "complete" call takes a fresh
    // timestamp, so its start differs slightly from the draft's.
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
    // The purchase-limit period and per-person maximum come from the settings as strings. A
    // non-numeric value throws before anything is posted.
    deal.initPeriodOfPurchaseLimit = Integer.parseInt(dtllist.getPurchaselimit());       // 구매 제한 기간 기본값 담기(적용기간)
    deal.maxPurchasableQtyPerPerson = Integer.parseInt(dtllist.getMaxqtyperperson());    // 구매 가능 수량(최대값)
    // 소비자가 = 자동계산 판매가(소비자가)
    deal.listPrice = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());   //소비자가
    // 자동계산 판매가(판매가)
    deal.discountPrice = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price()); //할인가
    deal.discountRate = 0;
    deal.forSaleOnMobile = "Y";
    deal.reasonOfNotForSaleOnMobile = "";
    deal.onlyForSaleOnMobile = "N";
    deal.collectibleSocialNo = "Y";
    deal.adultConfirmation = dtllist.getAdultconfirmation();       // 성인인증 사용 여부
    deal.isKcAuth = "N";
    deal.isTaxBaseCoupon = "Y";
    deal.isEncore = "N";
    deal.kcAuthInfos = new ArrayList<>();
    deal.isHotNotice = "N";
    deal.hotNotices = new ArrayList<>();
    deal.productStatus = dtllist.getProductstatus();
    deal.sellMethod = dtllist.getSellmethod();

    deal.createdAt = YDMATimeUtil.getCurrentDateScheduler();
    deal.updatedAt = YDMATimeUtil.getCurrentTimeByYDFormat();

    deal.deliverySpot = productDealData.deliverySpot;
    deal.showCategoryNo = 0;
    deal.scCatYn = "N";
    deal.deliveryAgentType = "N";
    // An empty delivery product type in the settings is sent as DP07.
    deal.deliveryProductType = dtllist.getDeliveryProductType().equals("")?"DP07":dtllist.getDeliveryProductType(); // 배송 서비스 유형
    deal.deliveryType = "";   // 설치유형
    deal.theDayDeliveryStartTime = template.theDayDeliveryStartTime; //당일 배송 시작 시간
    String collectIdentify = "N"; //분리설치비 개별정산
    // The separate-identification flag is "Y" only for delivery product type DP02 or DP03 together
    // with the setting at "Y"; every other combination sends "N".
    if ((dtllist.getDeliveryProductType().equals("DP02") || dtllist.getDeliveryProductType().equals("DP03") ) &&
            dtllist.getCollectIdentify().equals("Y")){
      collectIdentify = "Y";
    }
    deal.isCollectIdentify = collectIdentify;
    deal.isReturnCargo = template.isReturnCargo;
    deal.returnCargoType = template.returnCargoType; // 반품배송정보
    deal.deliveryFeePolicy = template.deliveryFeePolicy; // 배송비 정책
    // The template's fee values must be numeric strings. Template fields that deliveryTemplate
    // never fills are null and are not read here.
    deal.deliveryFee = Integer.parseInt(template.deliveryFee);
    deal.deliveryFeeInConditional = Integer.parseInt(template.deliveryFeeInConditional);
    deal.deliveryFeeSrl = Integer.parseInt(dtllist.getDeliveryfeesrl()); // 배송설정
    deal.deliveryCorpType = dtllist.getDeliverycorptype(); // 이용할 택배사 정보
    deal.isLongDistanceDelivery = "N";
    deal.isLongDistanceAddDeliveryFee = "N";
    deal.longDistanceAddDeliveryFee = "";
    deal.isDifferentGradeDeliveryFeePerLocal = dtllist.getDifferentdeliveryfee();
    deal.differentGradeDeliveryContentsPerLocal = dtllist.getDifferentdeliveryfeecontents();
    deal.separateInstallmentFee = "N"; //분리설치비
    deal.maxItemNumPerBox = 0; // 최대 수량
    deal.deliveryManagerInfo = new DeliveryManagerInfo();  // 배송 정보 담당자
    deal.returnDeliveryManagerInfo = new ReturnDeliveryManagerInfo();
    deal.needForAddMessage = "N";
    deal.addMessage = "";
    deal.refundType = "S"; // 환불기준
    deal.reasonOfNoRefund = "";
    deal.kcConfirmFiles = new ArrayList<>();
    deal.priceBaseFiles = new ArrayList<>();
    deal.adConfirmFiles = new ArrayList<>();
    deal.etcRequiredFiles = new ArrayList<>();
    deal.importFiles = new ArrayList<>();
    deal.liveDeal = false;
    deal.preparedForModificationApproval = false;
    deal.babyFilterCategory = false;
    deal.preparedForCreationApproval = false;
    deal.rssBlockDealsUseYn = dtllist.getPricecomparison();

    deal.brand = new Brand();
    deal.brand.mainDealNo = Long.valueOf(dealNo);
    deal.brand.brandNo = "0";
    deal.brand.brandNm = dto.getBrand_nm(); // 브랜드 한글명
    deal.brand.brandSubNm = "";
    deal.brand.visible = true;
    // An empty brand name sends "N" for both main-brand and use. Any other name sends "Y".
    deal.brand.mainBrandYn = dto.getBrand_nm().equals("")?"N":"Y";
    deal.brand.useYn =  dto.getBrand_nm().equals("")?"N":"Y";
    deal.brand.updater = "";
    deal.brand.viewName = "";

    deal.categoryChangeYn = false;
    deal.depth2catNo = Integer.parseInt(depth2catNo); // 2차 카테고리 적용
    deal.selectedCatNo = Integer.parseInt(dealCategoryNo); //선택된 카테고리 총 카테고리번호
    deal.hotNoticeContent = "";

    String dealJson = "";

    mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
    mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS,false);
    mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    dealJson = mapper.writeValueAsString(deal);

    String result = "";
    JsonObject jsonobject1 = new JsonObject();

    // Up to five attempts with no pause between them. OK stops the loop. An empty code or code
    // "536" tries again, and any other code stops at once. For example, "536" on every try gives
    // five posts and then the failure below.
    for (int loop=0; loop<5; loop++) {

      Connection.Response deal1 = Jsoup.connect(
              "https://spc-om.tmon.co.kr/api/deals/" + dealNo + "/" + status)
          .cookies(cookies)
          .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, "
              + "like Gecko) Chrome/78.0.3904.70 Safari/537.36")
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

      if (result.equals("OK")) {
        break;
      }

      // 오류코드가 없거나 536일 때만 재시도
      if (!jsonobject1.get("code").getAsString().equals("") && !jsonobject1.get("code").getAsString().equals("536")) {
        break;
      }

    }

    // A failed draft save stores the market's errorMsg in the result text, so excute can classify
    // it. A failed completion puts errorMsg only into the exception message, which setProductReg
    // then replaces.
    if (!result.equals("OK")) {
      if (status.equals("save")) {
          String errorMsg = jsonobject1.get("errorMsg").getAsString();
          dto.setResult_text(errorMsg);

        throw new Exception("데이터입력실패 : 임시 저장에 실패 했습니다."+errorMsg);
      } else {
        String errorMsg = jsonobject1.get("errorMsg").getAsString();

        throw new Exception("데이터입력실패 : 상품 등록에 실패 했습니다."+errorMsg);
      }
    }

    // Reached only after an OK result. From here on a later failure in setProductReg causes the
    // deal to be stopped.
    successFlag = true;
    } catch(Exception e) {
      throw new Exception(e);
    }
  }

  /**
   * Fetches the category and keeps four numbers from data.data as JSON text: sales category, leaf
   * category, tpin category and the first view category. setSave parses them later. A missing
   * field makes toString throw on null.
   */
  private void getCateinfo(Map<String, String> cookies, JsonParser jsonparser,
      String cateNum) throws Exception {
    try{

    // 카테고리 조회 API
    Connection.Response cate =
        Jsoup.connect("https://spc-om.tmon.co.kr/api/categories/" + cateNum + "?scCatYn=N&api=1.0")
            .cookies(cookies)
            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like "
                + "Gecko) Chrome/78.0.3904.70 Safari/537.36")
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

    categoryNo = cate3.get("salesCatNo").toString();
    dealCategoryNo = cate3.get("leafCatNo").toString();
    tPinCatNo = cate3.get("tpinCatNo").toString();
    depth2catNo = cate3.get("vwCatNo1").toString();

    } catch(Exception e) {
      throw e;
    }
  }

  /**
   * Returns a stateful predicate that passes an element only the first time its key is seen. The
   * seen set is concurrent and held by the returned lambda, so a fresh predicate is needed per
   * stream. The RxJava function types let apply and test throw checked exceptions.
   */
  public static <T> Predicate<T> distinctByKey(Function<? super T, ?> attributeKey)
  {
    Set<Object> seen = ConcurrentHashMap.newKeySet();
    return t -> seen.add(attributeKey.apply(t));
  }

  /**
   * Looks up the market's notice template number for the product's prop1 code and reads its rows.
   * Nullable fields become "". seqNo, title, fixedContents and prodDetailInfoRefUseYN must be
   * non-null, because getAsString throws on JSON null.
   */
  private List<GosiTemplate> getGosiInfo(Map<String, String> cookies,
      JsonParser jsonparser, ShopProductDto dto) throws Exception {

    gosiNum = ShopProductDao.get().getTmonGosiNum(dto.getProp1_cd());

    Connection.Response gosi = Jsoup.connect(
        "https://spc-om.tmon.co.kr/api/product_info_provide/template/" + gosiNum + "?api=1.0")
        .cookies(cookies)
        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko)"
            + " Chrome/78.0.3904.70 Safari/537.36")
        .referrer("https://spc-om.tmon.co.kr/")
        .method(Connection.Method.GET)
        .ignoreContentType(true)
        .followRedirects(true)
        .ignoreHttpErrors(true)
        .execute();

    String body3 = gosi.body();
    JsonObject gosiObject = (JsonObject) jsonparser.parse(body3);
    JsonArray jsonArray = (JsonArray) gosiObject.get("data");

    List<GosiTemplate> gosiList = new ArrayList<>();

    for (int i = 0; i < jsonArray.size(); i++) {
      JsonObject gosiObject1 = (JsonObject) jsonArray.get(i);
      GosiTemplate gosiTemplate = new GosiTemplate();
      gosiTemplate.seqNo = gosiObject1.get("seqNo").getAsString(); // 일련번호
      gosiTemplate.title = gosiObject1.get("title").getAsString(); // 상품속성명
      gosiTemplate.contents = gosiObject1.get("contents").isJsonNull() ?
          "" : gosiObject1.get("contents").getAsString(); // 상품속성값
      gosiTemplate.fixedContents = gosiObject1.get("fixedContents").getAsString();
      gosiTemplate.prodDetailInfoRefUseYN = gosiObject1.get("prodDetailInfoRefUseYN")
          .getAsString(); // 상품상세 참조 여부
      gosiTemplate.requiredItem1 = gosiObject1.get("requiredItem1")
          .isJsonNull() ? "" : gosiObject1.get("requiredItem1").getAsString();
      gosiTemplate.requiredItem2 = gosiObject1.get("requiredItem2")
          .isJsonNull() ? "" : gosiObject1.get("requiredItem2").getAsString();
      gosiTemplate.requiredItem2Option = gosiObject1.get("requiredItem2Option")
          .isJsonNull() ? "" : gosiObject1.get("requiredItem2Option").getAsString();

      gosiList.add(gosiTemplate);
    }

    return gosiList;

  }

  /**
   * Posts the product-notice data for the deal. It finds the notice type name whose number matches
   * gosiNum, then fills one item per template row from the product's attribute values, falling
   * back to a text that refers the buyer to the detail description. Any failure becomes one
   * notice-registration error.
   */
  private void GosiJson(Map<String, String> cookies, JsonParser jsonparser,
      String dealNo, ObjectMapper mapper, List<GosiTemplate> gosiList, ShopProductDto dto) throws Exception {
    try {
    // 고시 유형 목록 조회
      Connection.Response gosiNumber = Jsoup.connect(
              "https://spc-om.tmon.co.kr/api/product_info_provide/?api=1.0")
          .cookies(cookies)
          .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko)"
              + " Chrome/78.0.3904.70 Safari/537.36")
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
        // The type number is compared as JSON text. A numeric value matches when gosiNum holds the
        // same digits. With no match productType stays null, and under the NON_NULL setting
        // already made on this mapper, productype is left out of the body.
        if (object.get("productInfoProvideTypeNo").toString().equals(gosiNum)) {
          productType =object.get("productInfoProvideName").getAsString();
        }
      }

    Product_info_Provide product_into_Provide = new Product_info_Provide();
    product_into_Provide.success = "true";
    product_into_Provide.kft = new ArrayList<>();

      Kft kft = new Kft();

      // ShopProductDao.setNotice receives the product and its attribute list before that list is
      // searched below.
      ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());

      kft.productype = productType;
    kft.items = new ArrayList<>();

    for (int i=0; i<gosiList.size(); i++) {
      Items items = new Items();
      items.key = gosiList.get(i).title;

      // The first three characters of the template title are dropped, and any attribute whose name
      // contains the rest is used. For example, "xy-Weight" gives the key "Weight". A title
      // shorter than three characters throws.
      String key = gosiList.get(i).title.substring(3);

      items.value = new Value();
      ShopProdAttrnmDto shopProdAttrnmDto = dto.getShopProdAttrnmDtos()
          .stream().filter(d -> d.getAttrnm().contains(key)).findAny().orElse(null);

      if (shopProdAttrnmDto == null) {
        items.value.contents = "상품상세설명 참조";
      } else {
        items.value.contents = shopProdAttrnmDto.getProp_val();
      }

      // The reference flag is taken from the template row, whether or not a product attribute
      // matched.
      items.value.refUseYN = gosiList.get(i).prodDetailInfoRefUseYN;

      kft.items.add(items);
    }

    product_into_Provide.kft.add(kft);

    mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);

    String gosiJson = mapper.writeValueAsString(product_into_Provide);
    YDMAStringUtil.Print(gosiJson);

    Connection.Response gosi = Jsoup.connect(
        "https://spc-om.tmon.co.kr/api/deals/" + dealNo + "/product_info_provide?api=1.0")
        .cookies(cookies)
        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko)"
            + " Chrome/78.0.3904.70 Safari/537.36")
        .header("Content-Type", "application/json; charset=UTF-8")
        .requestBody(gosiJson)
        .referrer("https://spc-om.tmon.co.kr/popup?title=상품정보제공고시&app=prodInfoApp&cmp=prod-info&dealNo="+dealNo+"&categoryNo=0&isExternal=N")
        .method(Connection.Method.POST)
        .ignoreContentType(true)
        .followRedirects(true)
        .ignoreHttpErrors(true)
        .execute();

    String gosiinfo=gosi.body();

    JsonObject gosiObject1 = (JsonObject)jsonparser.parse(gosiinfo);
    JsonObject gosiObject2 = (JsonObject)gosiObject1.get("data");
    // The result field is read but its value is not checked. Only a missing data object, or a body
    // that is not JSON, leads to the error below.
    gosiObject2.get("result").toString();

    }catch (Exception e) {
      throw new Exception("데이터입력실패 : 고시정보 등록 중에 에러가 발생 했습니다.");
    }
  }

  /**
   * Passes each image to ShopCommon.downloadImgFile with the fixed 720 and 758 arguments. The
   * settings parameter is not read.
   */
  private void DownLoadImage(ShopTmonAdditionalDto dtllist, List<String> strImages) throws Exception, InterruptedException {
    // 이미지 다운로드
    for (String img : strImages) {
      ShopCommon.downloadImgFile(img, 720, 758);
    }

  }

  @Override
  public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {
    return null;
  }

  @Override
  public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo)
      throws Exception {
    return null;
  }
}
