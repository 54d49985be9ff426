/*
 * Changes a seller's listed product through the marketplace web API, using the login cookies the
 * caller passes. It either rebuilds and sends the whole product body, or switches the sell status
 * and deletes the product. modifyProductStatusDto picks the path from the status code: "0" finds
 * the goods number, has setProductModifyJson build the JSON and sends it with productModifySend;
 * "6" and "7" stop the sale and then delete; "8" and "9" stop or resume the sale.
 * setProductModifyJson fills an AutionProductReg2 tree through a fixed order of setter methods and
 * writes it with Jackson field access, so the field names of the nested classes are the request
 * keys. In most methods the shop code "shop00671" selects the iac side and any other code selects
 * the gmkt side. The parser and the fields set by lookups are instance state, shared by every call
 * on one instance.
 */
package com.qualevex.mlink.shop.data.auction;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IProductModifyStatusApi;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.shopAuctionAdditionDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import java.util.Map;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import com.google.gson.JsonPrimitive;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import java.util.Arrays;
import java.util.stream.Collectors;
import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import java.io.File;
import java.io.FileInputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.jogamp.common.util.InterruptSource;
import com.qualevex.mlink.shop.ImageUpload.ImageTransformParams;
import com.qualevex.mlink.shop.ImageUpload.UnifiedUploadManager;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.ShopWorkDao;
import java.io.IOException;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.CategoryDao;
import com.qualevex.mlink.tot.data.dao.ShoppingMallCategoryDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.RegResultDTO;

public class AuctionProductModify2Service extends IProductModifyStatusApi {
    
    /**
     * Display end date copied from the first row of the last lookup made by the three-argument
     * getGoodsNo. Nothing here resets it, so it keeps the value of the most recent lookup on this
     * instance.
     */
    String DispEndDate;
    
    /**
     * Site registration date taken from the same first row and the same lookup as DispEndDate. It
     * is kept until the next lookup on this instance overwrites it.
     */
    String SiteRegDate;
    
    /**
     * Category code pieces read by setOption for the non-shop00671 request. Mcate is midcd without
     * its first larcd.length() characters, and Scate is smlcd without its first midcd.length()
     * characters. For larcd "10", midcd "1020" and smlcd "102030" that gives Mcate "20" and Scate
     * "30". A midcd shorter than larcd makes substring throw. Because all three start empty, an
     * untouched instance sends empty Mcate and Scate.
     */
    String larcd = "";
    
    String midcd = "";
    
    String smlcd = "";
    
    /**
     * One Gson parser reused by every method that reads a response body, so all calls on this
     * instance share it.
     */
    JsonParser parser = new JsonParser();

    /**
     * Payload shape for the second half of AutionProductReg. Getters and setters are switched off
     * for auto-detection, so Jackson reads the private fields directly and writes each under its
     * exact Java name.
     */
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
    private static class OrgModel {
        private String GoodsNo;
        private String SiteGoodsNo;
        private String IsIacSellingStatus;
        private boolean IsIacSellingStatusSpecified;
        private String CommandType;
        private boolean IsLeaseAllowedInIac;
        private String CallFrom;
        /**
         * The field initializers choose the Org subclasses of step one, step two and SdInfo. Their
         * property order and ignore rules therefore shape this half when it is written, while
         * Model chooses the Model subclasses with different ignore lists.
         */
        private SYIStep1 SYIStep1 = new SYIStepOrgModel_1();
        private SYIStep2 SYIStep2 = new SYIStepOrgModel_2();
        private SYIStep3 SYIStep3 = new SYIStep3();
        private boolean IsSingleGoods;
        private String SiteGoodsNoIac;
        private String SiteGoodsNoGmkt;
        private String GoodsKind;
        private String BarCode;
        private boolean IsSiteDisplayIac;
        private boolean IsSiteDisplayGmkt;
        private String SellingStatusIac;
        private String SellingStatusGmkt;
        private String MasterId;
        private String LoginId;
        private boolean IsDeleteGroup;
        private String EditorUseYn;
        /**
         * SdInfo_OrgModel writes every SdBasicAttrMatching field, whereas Model's SdInfo_Model
         * lists all of them as ignored.
         */
        private SdInfo SdInfo = new SdInfo_OrgModel();
        private String BuyableQuantityMappingType;
        private boolean IsIacConvertToSingleGoods;
        private boolean IsGmktConvertToSingleGoods;
        private String AdminId;
    }

    /**
     * Fields shared by both SdInfo variants. The class is abstract so its owner must pick a
     * concrete subclass, which adds SdCategoryCode and SdBasicAttrMatching and fixes the property
     * order. EpinCodeList and SdAttrMatchingList are lists of plain strings.
     */
    private static abstract class SdInfo {
        private String SdBrandName;
        private String SdMakerId;
        private String SdMakerName;
        private String SdBrandId;
        private String SdProductBrandId;
        private String SdProductBrandName;
        private List<String> EpinCodeList;
        private List<String> SdAttrMatchingList;
        private String EpinCreateReqBarcode;
        private String EpinCreateReqModelName;
        private String EpinCreateReqModelNo;
    }

    /**
     * The listed order puts the subclass field SdCategoryCode first, ahead of the inherited
     * fields, and places SdBasicAttrMatching between the two inherited lists and the Epin request
     * fields.
     */
    @JsonPropertyOrder({"SdCategoryCode", "SdBrandName", "SdMakerId", "SdMakerName", "SdBrandId", "SdProductBrandId", "SdProductBrandName", "EpinCodeList", "SdAttrMatchingList", "SdBasicAttrMatching", "EpinCreateReqBarcode", "EpinCreateReqModelName", "EpinCreateReqModelNo"})
    private static class SdInfo_OrgModel extends SdInfo {
        private String SdCategoryCode;
        private SdBasicAttrMatching SdBasicAttrMatching;        
    }

    /**
     * Name block of step one. SiteGoodsName and its three language variants are typed key/value
     * lists. SYIStepModel_1 drops managerTag on output, while SYIStepOrgModel_1 keeps it.
     */
    private static class GoodsName {
        private String InputType;
        private String GoodsName;
        private String GoodsNameSearch;
        private String GoodsNamePrmt;
        private List<SiteGoodsName> SiteGoodsName;
        private List<SiteGoodsNameEng> SiteGoodsNameEng;
        private List<SiteGoodsNameChn> SiteGoodsNameChn;
        private List<SiteGoodsNameJpn> SiteGoodsNameJpn;
        private boolean UseSellerNicknameIac;
        private String AdMessageIac;
        /**
         * The lower-case name becomes the JSON key as written. ManagerTag has no fields, so a
         * non-null value would be written as {}, which Jackson allows only when
         * FAIL_ON_EMPTY_BEANS is disabled.
         */
        private ManagerTag managerTag;
    }

    /**
     * Empty marker type. It implements Serializable, but the JSON output depends only on Jackson,
     * which sees no properties in it.
     */
    private static class ManagerTag implements Serializable {
    }

    /**
     * Key/value pair used in SYIStep1.SiteSellerId. The classes that follow for site goods names,
     * languages, site categories and goods classes repeat the same two private fields as separate
     * types, one per list.
     */
    private static class SiteSellerId {
        private String key;
        private String value;
    }

    private static class SiteGoodsName {
        private String key;
        private String value;
    }

    private static class SiteGoodsNameEng {
        private String key;
        private String value;
    }

    private static class SiteGoodsNameChn {
        private String key;
        private String value;
    }

    private static class SiteGoodsNameJpn {
        private String key;
        private String value;
    }

    private static class SiteCategoryCode {
        private String key;
        private String value;
    }

    private static class SiteGoodsClassList {
        private String key;
        private String value;
    }

    /**
     * Book details for step one. SYIStepModel_1 leaves out IsSTCodeImage, ImgSmall, Title and
     * Translater when writing, so only the Org step sends those four.
     */
    private static class Book {
        private String STCode;
        private boolean IsSTCodeImage;
        private String ISBNCode;
        private String IsbnCodeAllowYn;
        private String Name;
        private String Author;
        private String Publisher;
        private String Price;
        private String PublishDate;
        private String MakerName;
        private String MakerNo;
        private String BrandName;
        private String BrandNo;
        private String ImgSmall;
        private String Title;
        private String Translater;
    }

    /**
     * Same seven fields as MiniShopCategoryGoods. The Model step writes only the category level
     * and the three shop category codes of both, and the Org step writes all seven.
     */
    private static class StoreShopCategoryGoods {
        private String CategoryLevel;
        private String ShopLCategoryCode;
        private String ShopMCategoryCode;
        private String ShopSCategoryCode;
        private String SiteId;
        private String SiteGoodsNo;
        private String SellerCustNo;
    }

    private static class MiniShopCategoryGoods {
        private String CategoryLevel;
        private String ShopLCategoryCode;
        private String ShopMCategoryCode;
        private String ShopSCategoryCode;
        private String SiteId;
        private String SiteGoodsNo;
        private String SellerCustNo;
    }

    /**
     * Commission adjustment strings kept per site and per kind, open or special. They are carried
     * as text like the other amounts in the old model.
     */
    private static class SiteSellerAdjustCommissionPrice {
        private String IacOpenAdjustCommissionPrice;
        private String IacSpecialAdjustCommissionPrice;
        private String GmktOpenAdjustCommissionPrice;
        private String GmktSpecialAdjustCommissionPrice;
    }

    /**
     * Catalog details in which most values sit next to a boolean of the same name with a Specified
     * suffix. The pairs are separate fields, and nothing in this class ties one to the other.
     */
    private static class CatalogInfo {
        private String CatalogId;
        private boolean CatalogIdSpecified;
        private String CatalogName;
        private String LowestPrice;
        private boolean LowestPriceSpecified;
        private String ImageUrl;
        private String MakerId;
        private boolean MakerIdSpecified;
        private String MakerName;
        private String BrandId;
        private boolean BrandIdSpecified;
        private String BrandName;
        private String ModelName;
        private String MainDescription;
        private String MatchingItemCount;
        private boolean MatchingItemCountSpecified;
        private String ProductionDate;
        private boolean ProductionDateSpecified;
        private String ProductionDateType;
        private boolean ProductionDateTypeSpecified;
        private String PriceRenovationDate;
        private boolean PriceRenovationDateSpecified;
        private boolean IsAdult;
        private boolean IsAdultSpecified;
        private boolean IsBook;
        private boolean IsBookSpecified;
    }

    /**
     * First step of the old model, shared by both variants. GoodsName, Book and the shop category
     * blocks live in the subclasses so that each can apply its own ignore rules to them.
     */
    private static abstract class SYIStep1 {
        private String RegMarketType;
        private List<SiteSellerId> SiteSellerId;
        private String CatalogId;
        private String CatalogName;
        private String CatalogLowestPrice;
        private String SellType;
        private String GoodsType;
        private List<AuctionProductModify2Service.SiteCategoryCode> SiteCategoryCode;
        /**
         * Starts as an empty list so the key is written as [] rather than null.
         */
        private List<SiteGoodsClassList> SiteGoodsClassList = new ArrayList<>();
        private String MakerId;
        private String MakerName;
        private String UserDefineMakerName;
        private String BrandId;
        private String BrandName;
        private String UserDefineBrandName;
        private String GmktShopKind1;
        private String GmktShopKind2;
        private String GmktShopKind3;
        private String StatusCode;        
        private boolean IsTPLGoods;
        private String AdminRestrict;
        private AuctionProductModify2Service.SiteSellerAdjustCommissionPrice SiteSellerAdjustCommissionPrice;
        private AuctionProductModify2Service.CatalogInfo CatalogInfo;
    }

    /**
     * The listed order mixes subclass properties such as GoodsName and Book between inherited
     * ones. StoreShopCategoryGoods appears twice in the list; Jackson still writes each property
     * once.
     */
    @JsonPropertyOrder({"RegMarketType", "SiteSellerId", "CatalogId", "CatalogName", "CatalogLowestPrice", "SellType", "GoodsType", "GoodsName", "SiteCategoryCode", "SiteGoodsClassList", "Book", "MakerId", "MakerName", "UserDefineMakerName", "BrandId", "BrandName", "UserDefineBrandName", "GmktShopKind1", "GmktShopKind2", "GmktShopKind3", "StatusCode", "StoreShopCategoryGoods", "IsTPLGoods", "StoreShopCategoryGoods", "MiniShopCategoryGoods"})
    private static class SYIStepModel_1 extends SYIStep1 {
        // Only managerTag is removed from GoodsName here; the rest of the name block is written
        // unchanged.
        @JsonIgnoreProperties("managerTag")
        private GoodsName GoodsName = new GoodsName();
        // These four Book properties are therefore sent only by the Org step.
        @JsonIgnoreProperties({"IsSTCodeImage", "ImgSmall", "Title", "Translater"})
        private Book Book;
        @JsonIgnoreProperties({"SiteId", "SiteGoodsNo", "SellerCustNo"})
        private StoreShopCategoryGoods StoreShopCategoryGoods;
        @JsonIgnoreProperties({"SiteId", "SiteGoodsNo", "SellerCustNo"})
        private MiniShopCategoryGoods MiniShopCategoryGoods;
    }

    /**
     * Same listed order as SYIStepModel_1. HasCatalog is not in the list, and Jackson places
     * unlisted properties after the listed ones.
     */
    @JsonPropertyOrder({"RegMarketType", "SiteSellerId", "CatalogId", "CatalogName", "CatalogLowestPrice", "SellType", "GoodsType", "GoodsName", "SiteCategoryCode", "SiteGoodsClassList", "Book", "MakerId", "MakerName", "UserDefineMakerName", "BrandId", "BrandName", "UserDefineBrandName", "GmktShopKind1", "GmktShopKind2", "GmktShopKind3", "StatusCode", "StoreShopCategoryGoods", "IsTPLGoods", "StoreShopCategoryGoods", "MiniShopCategoryGoods"})
    private static class SYIStepOrgModel_1 extends SYIStep1 {
        private boolean HasCatalog;
        private GoodsName GoodsName = new GoodsName();
        private Book Book;
        private StoreShopCategoryGoods StoreShopCategoryGoods;
        private MiniShopCategoryGoods MiniShopCategoryGoods;
    }

    /**
     * Price block filled by setPriceNMobile. GoodsPrice and OrgGoodsPrice get the computed
     * consumer price. Only the active site's field among GoodsPriceIAC and GoodsPriceGMKT gets it
     * too, and the other is an empty string. All amounts are strings.
     */
    private static class Price {
        private String InputType;
        private String GoodsPrice;
        private String GoodsPriceIAC;
        private String GoodsPriceGMKT;
        private boolean IsUserCustomSettlementGMKT;
        private String GoodsPriceSettlementGMKT;
        private String BookPrice;
        private String OrgGoodsPrice;
    }

    /**
     * Unit pricing. setPriceNMobile sets an empty unit with unit price "0".
     */
    private static class PricePerUnit {
        private String Unit;
        private String UnitPrice;
    }

    /**
     * setPriceNMobile fills this with fee type "0", empty URL strings and an empty Plans list.
     */
    private static class WirelessCallingPlan {
        private String PhoneFeeType;
        private String PhoneFeeUrl;
        private List<AuctionProductModify2Service.Plans> Plans;
        private String MobilePhoneFeeUrl;
    }

    /**
     * Has no fields, so an element would be written as {}. setPriceNMobile leaves the list empty.
     */
    private static class Plans {
    }

    /**
     * Device pricing strings. setPriceNMobile sets every one of them to an empty string.
     */
    private static class MobileDevicePrice {
        private String PhoneDevicePrice;
        private String PhoneSupportDiscount;
        private String MakerSupportDiscount;
        private String TeleComSupportDiscount;
        private String PhoneAddDiscount;
        private String PhoneInstallmentPrice;
    }

    /**
     * Stock counts, all as strings. setOption sets 999 for the total and both site counts and "0"
     * for every Old count. The two Remain counts are not set here, and SYIStepModel_2 leaves them
     * out of its output.
     */
    private static class Stock {
        private String InputType;
        private String GoodsCount;
        private String SiteGoodsCountNo;
        private String BuyableQuantityType;
        private String BuyableQuantity;
        private String BuyableQuantityDay;
        private String GoodsCountIAC;
        private String GoodsCountGMKT;
        private String RemainCountGMKT;
        private String RemainCountIAC;
        private String OldGoodsCount;
        private String OldGoodsCountIAC;
        private String OldGoodsCountGMKT;
    }

    /**
     * Option payloads carried as JSON strings. setOption sets all four to null and the three
     * version types to "0".
     */
    private static class Options {
        private String InputType;
        private String OptVerType;
        private String OptVerTypeIAC;
        private String OptVerTypeGMKT;
        private String JsonData;
        private String JsonDataIAC;
        private String JsonDataGMKT;
        private String JsonDataLegacy;
    }

    /**
     * setOption sets OptType to "0" when the product has no options, "1" when only the first
     * option name is used, and "2" when rows pair two values. StockMngIs is true and UnifyStockIs
     * false in every branch it writes.
     */
    private static class OrderOption {
        private String OptType;
        private boolean StockMngIs;
        private boolean UnifyStockIs;
        private AuctionProductModify2Service.OptionNameInfo OptionNameInfo;
        private List<AuctionProductModify2Service.OptionInfoList> OptionInfoList;
    }

    /**
     * Names and recommended numbers come from the first two elements of the option clause lookup
     * in setOption. The third slot is declared, but setOption does not fill it, and the language
     * list is set to null.
     */
    private static class OptionNameInfo {
        private String OptName1;
        private String RcmdOptNo1;
        private String OptName2;
        private String RcmdOptNo2;
        private String OptName3;
        private String RcmdOptNo3;
        private List<AuctionProductModify2Service.OptionNameLangList> OptionNameLangList;
    }

    private static class OptionNameLangList {
    }

    /**
     * One row per option value or value pair. The RcmdOptValueNo fields hold the numbers returned
     * by the keyword lookups, and SiteOptionInfo carries one entry per site id.
     */
    private static class OptionInfoList {
        private String OptSeq;
        private String GoodsNo;
        private String SortSeq;
        private String OptType;
        private String OptValue1;
        private String RcmdOptValueNo1;
        private String OptValue2;
        private String RcmdOptValueNo2;
        private String OptValue3;
        private String RcmdOptValueNo3;
        private String SellerStockCode;
        private String SkuMatchingVerNo;
        private List<String> OptionValueLangList;
        private List<AuctionProductModify2Service.SiteOptionInfo> SiteOptionInfo;
        private String OptionInfoCalculation;
        private List<AuctionProductModify2Service.SkuList> SkuList;
    }

    private static class SkuList {
    }

    /**
     * Per-site option settings as strings: SiteId "1" or "2", ExposeYn and SoldOutYn as "Y"/"N",
     * and StockQty as a count. setOption adds one entry for each of the two ids to every row.
     */
    private static class SiteOptionInfo {
        private String OptSeq;
        private String SiteId;
        private String StockId;
        private String AddAmnt;
        private String ExposeYn;
        private String SoldOutYn;
        private String StockQty;
    }

    /**
     * setAddOption sets input type "1" and leaves every JSON payload and the common goods number
     * null, with IsUseCommonGoods false.
     */
    private static class Additions {
        private String InputType;
        private String JsonData;
        private String JsonDataIAC;
        private String JsonDataGMKT;
        private String JsonDataLegacy;
        private String CommonGoodsNo;
        private boolean IsUseCommonGoods;
    }

    /**
     * setAddOption writes use type "1" with an empty list.
     */
    private static class AddonService {
        private String AddonServiceUseType;
        private List<AuctionProductModify2Service.AddonServiceList> AddonServiceList;
    }

    private static class AddonServiceList {
    }

    /**
     * Selling period base with the input type and history list. The subclasses add the per-site
     * IAC and GMKT blocks with different ignore rules.
     */
    private static abstract class SellingPeriod {
        private String InputType;
        private List<AuctionProductModify2Service.History> History;
    }

    /**
     * Used by the Model step. The IAC and GMKT blocks are written without their Specified flags,
     * and SYIStepModel_2 also drops InputType from this object.
     */
    @JsonPropertyOrder({"InputType", "IAC", "GMKT", "History"})
    private static class SellingPeriod_Model extends SellingPeriod {
        @JsonIgnoreProperties({"StartDateSpecified","EndDateSpecified"})
        private AuctionProductModify2Service.IAC IAC;
        @JsonIgnoreProperties({"StartDateSpecified","EndDateSpecified"})
        private AuctionProductModify2Service.GMKT GMKT;
    }

    /**
     * Org variant that writes IAC and GMKT with both Specified flags.
     */
    @JsonPropertyOrder({"InputType", "IAC", "GMKT", "History"})
    private static class SellingPeriod_OrgModel extends SellingPeriod {
        private AuctionProductModify2Service.IAC IAC;
        private AuctionProductModify2Service.GMKT GMKT;
    }

    /**
     * setSalePreiod gives both dates empty strings. The Specified flags stay false, and the Model
     * variant omits them.
     */
    private static class IAC {
        private String StartDate;
        private String EndDate;
        private boolean StartDateSpecified;
        private boolean EndDateSpecified;
    }

    /**
     * Mirrors IAC for the other site. setSalePreiod also sets both dates to empty strings.
     */
    private static class GMKT {
        private String StartDate;
        private String EndDate;
        private boolean StartDateSpecified;
        private boolean EndDateSpecified;
    }

    /**
     * setSalePreiod adds a single entry: start at the current scheduler date, end at the product's
     * sale end date, both formatted by getAutionTime2, with both Specified flags set to true.
     */
    private static class History {
        private String StartDate;
        private String EndDate;
        private boolean StartDateSpecified;
        private boolean EndDateSpecified;
    }

    /**
     * Reservation sale settings, filled only for shop00671 in setSalePreiod. UseSettingIAC follows
     * the preorder flag.
     */
    private static class PreSale {
        private boolean UseSettingIAC;
        private String SaleStartDateIAC;
    }

    /**
     * Image block shared by both variants. setImageNRemark fills a GoodsImage_Model. Its
     * PrimaryImage is written without Seq, and the additional images also go out a second time as
     * the AdditionalImagesStr string.
     */
    private static abstract class GoodsImage {
        private List<AuctionProductModify2Service.AdditionalImages> AdditionalImages;
        private AuctionProductModify2Service.FixedImage FixedImage;
        private String AdditionalImagesSite;
        private String AdditionalImagesStr;
    }

    /**
     * The Model variant writes only AdditionalImages and PrimaryImage in that order first;
     * inherited fields that are not listed follow them.
     */
    @JsonPropertyOrder({"AdditionalImages", "PrimaryImage"})
    private static class GoodsImage_Model extends GoodsImage {
        @JsonIgnoreProperties("Seq")
        private AuctionProductModify2Service.PrimaryImage PrimaryImage;
    }

    /**
     * The Org variant lists every image slot, including list and expanded images that the Model
     * variant does not have.
     */
    @JsonPropertyOrder({"AdditionalImagesStr", "PrimaryImage", "ListImage", "ExpandedImage", "FixedImage", "AdditionalImages", "AdditionalImagesSite"})
    private static class GoodsImage_OrgModel extends GoodsImage {
        private AuctionProductModify2Service.PrimaryImage PrimaryImage;
        private AuctionProductModify2Service.ListImage ListImage;
        private AuctionProductModify2Service.ExpandedImage ExpandedImage;
    }

    /**
     * BigImage is a boolean here but a string in the primary, list, fixed and expanded image
     * classes, so the JSON shows false in one place and "false" in the others.
     */
    private static class AdditionalImages {
        private String Operation;
        private String Url;
        private boolean BigImage;
        private String Seq;
        private String ImageSourceCode;
        private String ImageSourceOriginId;
    }

    /**
     * setImageNRemark sets Operation "1", the first uploaded URL, BigImage "false", source code
     * "0" and an empty origin id.
     */
    private static class PrimaryImage {
        private String Operation;
        private String Url;
        private String BigImage;
        private String ImageSourceCode;
        private String ImageSourceOriginId;
        private String Seq;
    }

    private static class ListImage {
        private String Operation;
        private String Url;
        private String BigImage;
        private String Seq;
        private String ImageSourceCode;
        private String ImageSourceOriginId;
    }

    /**
     * setImageNRemark copies the primary image values into this block: the same first URL,
     * operation, size flag and source fields.
     */
    private static class FixedImage {
        private String Operation;
        private String Url;
        private String BigImage;
        private String ImageSourceCode;
        private String ImageSourceOriginId;
    }

    private static class ExpandedImage {
        private String Operation;
        private String Url;
        private String BigImage;
        private String Seq;
        private String ImageSourceCode;
        private String ImageSourceOriginId;
    }

    /**
     * setImageNRemark writes InputType "1", a fixed Text value and empty site texts.
     */
    private static class Description {
        private String InputType;
        private String Text;
        private String TextIAC;
        private String TextGMKT;
    }

    /**
     * Text holds the URL-encoded HTML that setImageNRemark builds. The Model step leaves out every
     * TextAdd and TextPrmt field and writes the rest, including Height.
     */
    private static class NewDescription {
        private String InputType;
        private String Text;
        private String TextEng;
        private String TextChn;
        private String TextJpn;
        private String TextIAC;
        private String TextGMKT;
        private String TextAdd;
        private String TextAddEng;
        private String TextAddChn;
        private String TextAddJpn;
        private String TextAddIAC;
        private String TextAddGMKT;
        private String TextPrmt;
        private String TextPrmtIAC;
        private String TextPrmtGMKT;
        private String OuterShareYn;
        private String OuterShareUrl;
        private boolean OuterShareNew;
        private String Height;
    }

    /**
     * Origin of the product in the old model. The new model carries origin through Origin_api
     * instead.
     */
    private static class Origin {
        private String ProductType;
        private String Type;
        private String Name;
        private String Code;
        private String IsMultipleOrigin;
    }

    /**
     * Volume with its unit, and a flag for several volumes.
     */
    private static class Capacity {
        private String Volume;
        private String Unit;
        private boolean IsMultipleVolume;
    }

    /**
     * Coupon settings as strings and booleans. Nothing in the setters of this class fills them.
     */
    private static class ECoupon {
        private String MoneyType;
        private String Price;
        private String Ratio;
        private String CouponName;
        private String ExpireType;
        private String Expire1StartDate;
        private String Expire1EndDate;
        private String Expire2Start;
        private String Expire2Duration;
        private String UseTermType;
        private String UseTerm1StartDate;
        private String UseTerm1EndDate;
        private String UseTerm2Start;
        private String UseTerm2Duration;
        private boolean isDiffDate;
        private String CouponTemplate;
        private String CouponImageUrl;
        private String DownloadTemplate;
        private String DownloadImageUrl;
        private String ApplyPlace;
        private String ApplyPlaceKind;
        private String AddressNo;
        private boolean IsInformByAddress;
        private String Address;
        private boolean IsInformByURL;
        private String URL;
        private String ApplyPlacePriority;
        private String MobileUseInfo;
        private String MobileHelpDeskphoneNo;
        private String TelephoneNo;
        private String AdditionalBenefit;
        private boolean HasRestrictCondition;
        private String RestrictCondition;
        private String Guide;
        private String PublicationCorp;
        private String PublicationCorpURL;
        private boolean IsCustomerNameView;
        private String Period;
    }

    /**
     * Delivery settings of the old model. The Org step drops IsGmktIACPost when writing, while the
     * Model step writes every field.
     */
    private static class DeliveryInfo {
        private boolean CommonDeliveryUseYn;
        private boolean InvalidDeliveryInfo;
        private String CommonDeliveryWayOPTSEL;
        private String GmktDeliveryWayOPTSEL;
        private boolean IsCommonGmktUnifyDelivery;
        private String GmktDeliveryCOMP;
        private String IacDeliveryCOMP;
        private boolean IsCommonVisitTake;
        private boolean IsCommonQuickService;
        private boolean IsCommonIACPost;
        private String CommonIACPostType;
        private String CommonIACPostPaidPrice;
        private boolean IsGmktVisitTake;
        private boolean IsGmktQuickService;
        private boolean IsGmktTodayDEPAR;
        private boolean IsGmktTodayDEPARAgree;
        private boolean IsGmktVisitReceiptTier;
        private String MountBranchGroupSeq;
        private String CommonVisitTakeType;
        private String CommonVisitTakePriceDcAmnt;
        private String CommonVisitTakeFreeGiftName;
        private String CommonVisitTakeADDRNo;
        private String CommonQuickServiceCOMPName;
        private String CommonQuickServicePhone;
        private String CommonQuickServiceDeliveryEnableRegionNo;
        private String ShipmentPlaceNo;
        private String DeliveryFeeType;
        private String BundleDeliveryYNType;
        private String BundleDeliveryTempNo;
        private String EachDeliveryFeeType;
        private String EachDeliveryFeeQTYEachGradeType;
        private String DeliveryFeeTemplateJSON;
        private String EachDeliveryFeePayYn;
        private boolean IsCommonGmktEachADDR;
        private String ReturnExchangeADDRNo;
        private String OldReturnExchangeADDR;
        private String OldReturnExchangeADDRTel;
        private String OldReturnExchangeSetupDeliveryCOMPName;
        private String OldReturnExchangeDeliveryFeeStr;
        private String ExchangeADDRNo;
        private String ReturnExchangeSetupDeliveryCOMP;
        private String ReturnExchangeSetupDeliveryCOMPName;
        private String ReturnExchangeDeliveryFee;
        private String ReturnExchangeDeliveryFeeStr;
        private String IacTransPolicyNo;
        private String GmktTransPolicyNo;
        private boolean IsGmktIACPost;
    }

    /**
     * Holder for an image upload reply. getImage creates one and sets only UploadImageUrl. The
     * JAXB annotations give field access with an empty root name, and the getters and setters are
     * plain accessors.
     */
    @XmlRootElement(name = "")
    @XmlAccessorType(XmlAccessType.FIELD)
    private static class ESMUploadImage {
        private String BigImage;
        private String OriginalFileName;
        private boolean Rectangle;
        private boolean Restrict;
        private boolean Status;
        private String Type;
        private String UploadImageUrl;

        public String getBigImage() {
            return this.BigImage;
        }

        public void setBigImage(String bigImage) {
            this.BigImage = bigImage;
        }

        public String getOriginalFileName() {
            return this.OriginalFileName;
        }

        public void setOriginalFileName(String originalFileName) {
            this.OriginalFileName = originalFileName;
        }

        public boolean isRectangle() {
            return this.Rectangle;
        }

        public void setRectangle(boolean rectangle) {
            this.Rectangle = rectangle;
        }

        public boolean isRestrict() {
            return this.Restrict;
        }

        public void setRestrict(boolean restrict) {
            this.Restrict = restrict;
        }

        public boolean isStatus() {
            return this.Status;
        }

        public void setStatus(boolean status) {
            this.Status = status;
        }

        public String getType() {
            return this.Type;
        }

        public void setType(String type) {
            this.Type = type;
        }

        public String getUploadImageUrl() {
            return this.UploadImageUrl;
        }

        public void setUploadImageUrl(String uploadImageUrl) {
            this.UploadImageUrl = uploadImageUrl;
        }

        @Override
        public String toString() {
            return "NaverUploadImage [BigImag=" + this.BigImage + ", OriginalFileName=" + this.OriginalFileName + ", Rectangle=" + this.Rectangle + ", Restrict=" + this.Restrict + ", Status=" + this.Status + ", Type=" + this.Type + ", UploadImageUrl=" + this.UploadImageUrl + "]";
        }
    }


    /**
     * One object per certificate kind. Each kind is its own class with IsUse, office name,
     * certificate number and an Operation string, plus fields specific to that kind.
     */
    private static class CertIAC {
        private boolean HasIACCertType;
        private MedicalInstrumentCert MedicalInstrumentCert;
        private BroadcastEquipmentCert BroadcastEquipmentCert;
        private FoodCert FoodCert;
        private HealthFoodCert HealthFoodCert;
        private EnvironmentFriendlyCert EnvironmentFriendlyCert;
        private SafeCert SafeCert;
        private ChildProductSafeCert ChildProductSafeCert;
        private IntegrateSafeCert IntegrateSafeCert;
    }

    private static class MedicalInstrumentCert {
        private String ItemLicenseNo;
        private String AdDeliberationNo;
        private boolean IsUse;
        private String CertificationOfficeName;
        private String CertificationNo;
        private String Operation;
    }

    private static class BroadcastEquipmentCert {
        private boolean BroadcastEquipmentIs;
        private boolean AddtionalConditionIs;
        private boolean IsUse;
        private String CertificationOfficeName;
        private String CertificationNo;
        private String Operation;
    }

    private static class FoodCert {
        private boolean IsUse;
        private String CertificationOfficeName;
        private String CertificationNo;
        private String Operation;
    }

    private static class HealthFoodCert {
        private String AdDeliberationNo;
        private boolean IsUse;
        private String CertificationOfficeName;
        private String CertificationNo;
        private String Operation;
    }

    /**
     * Environmental certificate details. Its two lower-case flags differ from the capitalized
     * IsIACEnvironmentFriendlyCertType and IsGMKTEnvironmentFriendlyCertType in SYIStep2, which
     * setPriceNMobile clears.
     */
    private static class EnvironmentFriendlyCert {
        private String CertificationType;
        private boolean isIACEnvironmentFriendlyCertType;
        private boolean isGMKTEnvironmentFriendlyCertType;
        private String CertBizType;
        private String ProducerName;
        private String PresidentInfoNA;
        private String RepItemName;
        private String InfoHT;
        private String CertGroupType;
        private String InfoEM;
        private String CertStartDate;
        private String CertEndDate;
        private String InfoAD;
        private String CertificationOfficeName;
        private String CertificationExpiration;
        private boolean IsUse;
        private String CertificationNo;
        private String Operation;
    }

    private static class SafeCert {
        private String SafeCertType;
        private String AuthItemType;
        private String CertificationNo;
        private boolean IsUse;
        private String CertificationOfficeName;
        private String Operation;
    }

    /**
     * Child product safety certificate with its type, change type and a list of detail strings.
     */
    private static class ChildProductSafeCert {
        private String SafeCertType;
        private String ChangeType;
        private List<String> SafeCertDetailInfoList;
    }

    /**
     * Integrated safety certificate: an item number plus group entries, each pairing a group
     * number with a certification type.
     */
    private static class IntegrateSafeCert {
        private String ItemNo;
        private List<IntegrateSafeCertGroupList> IntegrateSafeCertGroupList;
    }

    private static class IntegrateSafeCertGroupList {
        private String SafeCertGroupNo;
        private String CertificationType;
    }

    /**
     * Field-less element type, written as {} per element.
     */
    private static class LicenseSeqGMKT {
    }

    /**
     * Official notice in old-model form. The new request uses OfficialNotice_api, which
     * setNotice_api fills.
     */
    private static class OfficialNotice {
        private String NoticeItemGroupNo;
        private List<NoticeItemCodes> NoticeItemCodes;
    }

    private static class NoticeItemCodes {
        private String NoticeItemCode;
        private String NoticeItemValue;
    }

    /**
     * Rental values as strings, each followed by a Specified flag. SYIStepOrgModel_2 creates one
     * up front, so the Org step writes an object of default values.
     */
    private static class RentalAddInfo {
        private String OutWarehousePrice;
        private boolean OutWarehousePriceSpecified;
        private String MonthRentalPrice;
        private boolean MonthRentalPriceSpecified;
        private String DutyUseDays;
        private boolean DutyUseDaysSpecified;
        private String InstallPrice;
        private boolean InstallPriceSpecified;
        private String RegistPrice;
        private boolean RegistPriceSpecified;
        private String DutyUseDaysPrice;
        private boolean DutyUseDaysPriceSpecified;
        private String OwnershipDays;
        private boolean OwnershipDaysSpecified;
        private String OwnershipDaysPrice;
        private boolean OwnershipDaysPriceSpecified;
    }

    /**
     * Second step shared by both variants. Price, Stock, SellingPeriod, NewDescription and
     * DeliveryInfo live in the subclasses so that each can carry its own ignore rules. The setters
     * reach inherited fields through auReg.model.SYIStep2 and cast to SYIStepModel_2 for the
     * others.
     */
    private static abstract class SYIStep2 {
        private String SellingStatus;
        private String GoodsStatus;
        private String UsedMonths;
        private boolean IsGMKTEnvironmentFriendlyCertType;
        private boolean IsIACEnvironmentFriendlyCertType;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.PricePerUnit PricePerUnit;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.WirelessCallingPlan WirelessCallingPlan;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.MobileDevicePrice MobileDevicePrice;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.Options Options;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.OrderOption OrderOption;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.Additions Additions;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.AddonService AddonService;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.PreSale PreSale;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.GoodsImage GoodsImage;
        private String DescriptionType;
        private boolean DescriptionTypeSpecified;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.Description Description;
        private String ItemCode;
        private String CustCategoryNo;
        private String CustCategory;
        private String ExpiryDate;
        private boolean ExpiryDateSpecified;
        private String LaunchingDate;
        private boolean LaunchingDateSpecified;
        private String ManufacturedDate;
        private boolean ManufacturedDateSpecified;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.Origin Origin;
        private String LegacyRawMaterials;
        private String RawMaterials;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.Capacity Capacity;
        private String Manual;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.ECoupon ECoupon;
        private boolean IsAdultProduct;
        private boolean IsVATFree;
        private String ASInfo;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.CertIAC CertIAC;
        private String CertificationNoGMKT;
        private java.util.List<com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.LicenseSeqGMKT> LicenseSeqGMKT;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.OfficialNotice OfficialNotice;
        private String ItemWeight;
        private java.util.List<com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.SkuList> SkuList;
        private String SkuMatchingVerNo;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.RentalAddInfo RentalAddInfo;
        private String CertificationTextGMKT;
        private String LicenseTextGMKT;
        private String InventoryNo;
        private String SingleSellerShop;
        private String IsUseSellerFunding;
    }

    /**
     * The order interleaves subclass properties such as Price and Stock with inherited ones.
     * RentalAddInfo1 matches no field, and Jackson skips names it cannot match.
     */
    @JsonPropertyOrder({
            "SellingStatus", "GoodsStatus", "UsedMonths", "IsGMKTEnvironmentFriendlyCertType", "IsIACEnvironmentFriendlyCertType", "Price",
            "PricePerUnit", "WirelessCallingPlan", "MobileDevicePrice", "Stock", "Options", "OrderOption", "Additions", "AddonService",
            "SellingPeriod", "PreSale", "GoodsImage", "DescriptionType", "DescriptionTypeSpecified", "Description", "NewDescription","ItemCode",
            "CustCategoryNo","CustCategory", "ExpiryDate", "ExpiryDateSpecified", "LaunchingDate", "LaunchingDateSpecified", "ManufacturedDate",
            "ManufacturedDateSpecified", "Origin", "LegacyRawMaterials", "RawMaterials", "Capacity", "Manual", "ECoupon","DeliveryInfo","IsAdultProduct",
            "IsVATFree","ASInfo","CertIAC","CertificationNoGMKT","LicenseSeqGMKT","OfficialNotice","ItemWeight","SkuList","SkuMatchingVerNo",
            "RentalAddInfo","RentalAddInfo1","CertificationTextGMKT"
    })
    private static class SYIStepModel_2 extends com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.SYIStep2 {
        private Price Price;
        // setOption does not set the two Remain counts, and this ignore list keeps them out of the
        // output.
        @JsonIgnoreProperties({ "RemainCountGMKT", "RemainCountIAC" })
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.Stock Stock;
        // Removes the InputType of the selling period. The IAC and GMKT blocks lose their
        // Specified flags through SellingPeriod_Model's own annotations.
        @JsonIgnoreProperties({ "InputType" })
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.SellingPeriod SellingPeriod;
        // Only the plain and per-language texts, the site texts, the outer-share fields and Height
        // are written from NewDescription.
        @JsonIgnoreProperties({ "TextAdd", "TextAddEng", "TextAddChn", "TextAddJpn", "TextAddIAC", "TextAddGMKT",
                "TextPrmt", "TextPrmtIAC", "TextPrmtGMKT" })
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.NewDescription NewDescription;
        // Delivery is written with every field here, IsGmktIACPost included.
        private DeliveryInfo DeliveryInfo;
    }

    // org
    @JsonPropertyOrder({
            "SellingStatus", "GoodsStatus", "UsedMonths", "IsGMKTEnvironmentFriendlyCertType", "IsIACEnvironmentFriendlyCertType", "Price",
            "PricePerUnit", "WirelessCallingPlan", "MobileDevicePrice", "Stock", "Options", "OrderOption", "Additions", "AddonService",
            "SellingPeriod", "PreSale", "GoodsImage", "DescriptionType", "DescriptionTypeSpecified", "Description", "NewDescription", "ItemCode",
            "CustCategoryNo", "CustCategory", "ExpiryDate", "ExpiryDateSpecified", "LaunchingDate", "LaunchingDateSpecified", "ManufacturedDate",
            "ManufacturedDateSpecified","Origin", "LegacyRawMaterials", "RawMaterials", "Capacity", "Manual", "ECoupon", "DeliveryInfo", "IsAdultProduct",
            "IsVATFree","ASInfo","CertIAC", "CertificationNoGMKT", "LicenseSeqGMKT", "OfficialNotice", "ItemWeight", "SkuList", "SkuMatchingVerNo",
            "RentalAddInfo", "RentalAddInfo1", "CertificationTextGMKT"
    })
    private static class SYIStepOrgModel_2 extends com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.SYIStep2 {
        // The Org step writes Price without OrgGoodsPrice.
        @JsonIgnoreProperties({ "OrgGoodsPrice" })
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.Price Price;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.Stock Stock;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.SellingPeriod SellingPeriod;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.NewDescription NewDescription;
        // Created up front so the Org step never writes RentalAddInfo as null.
        private RentalAddInfo RentalAddInfo = new RentalAddInfo();
        @JsonIgnoreProperties({ "IsGmktIACPost" })
        private DeliveryInfo DeliveryInfo;
    }

    /**
     * Seller discount of the old model. Amounts and dates are strings, paired with Specified flags
     * and repeated per site under Iac and Gmkt suffixes.
     */
    private static class SellerDiscount {
        private String DiscountAmtIac1;
        private String DiscountAmtIac2;
        private String DiscountAmtGmkt1;
        private String DiscountAmtGmkt2;
        private String IsUsed;
        private boolean IsUsedSpecified;
        private String DiscountType;
        private boolean DiscountTypeSpecified;
        private String DiscountAmt;
        private boolean DiscountAmtSpecified;
        private String DiscountAmt1;
        private boolean DiscountAmt1Specified;
        private String DiscountAmt2;
        private boolean DiscountAmt2Specified;
        private String StartDate;
        private boolean StartDateSpecified;
        private String EndDate;
        private boolean EndDateSpecified;
        private String DiscountTypeIac;
        private boolean DiscountTypeSpecifiedIac;
        private String StartDateIac;
        private boolean StartDateSpecifiedIac;
        private String EndDateIac;
        private boolean IacEndDateSpecified;
        private String DiscountAmtIac;
        private boolean DiscountAmtSpecifiedIac;
        private String DiscountTypeGmkt;
        private boolean DiscountTypeSpecifiedGmkt;
        private String StartDateGmkt;
        private boolean StartDateSpecifiedGmkt;
        private String EndDateGmkt;
        private boolean EndDateSpecifiedGmkt;
        private String DiscountAmtGmkt;
        private boolean DiscountAmtSpecifiedGmkt;
    }

    /**
     * Free gift settings as strings, with a gift name for each site.
     */
    private static class FreeGift {
        private String IsUsed;
        private boolean IsUsedSpecified;
        private String IsOnly;
        private boolean IsOnlySpecified;
        private String IacFreeGiftName;
        private String GmkFreeGiftName;
    }

    private static class IacBuyerBenefit {
        private String IsUsed;
        private boolean IsUsedSpecified;
        private String StartDate;
        private boolean StartDateSpecified;
        private String EndDate;
        private boolean EndDateSpecified;
        private boolean IsMemberDiscount;
        private boolean IsMemberDiscountSpecified;
        private String MemberDiscountPrice;
        private boolean MemberDiscountPriceSpecified;
        private boolean IsBulkDiscount;
        private boolean IsBulkDiscountSpecified;
        private String BulkDiscountQty;
        private boolean BulkDiscountQtySpecified;
        private String BulkDiscountPrice;
        private boolean BulkDiscountPriceSpecified;
    }

    private static class GmkBuyerBenefit {
        private String IsUsed;
        private boolean IsUsedSpecified;
        private String Type;
        private String StartDate;
        private boolean StartDateSpecified;
        private String EndDate;
        private boolean EndDateSpecified;
        private String ConditionType;
        private String ConditionValue;
        private boolean ConditionValueSpecified;
        private String Unit;
        private String UnitValue;
        private boolean UnitValueSpecified;
        private String WhoFee;
    }

    private static class IacDonation {
        private String IsUsed;
        private boolean IsUsedSpecified;
        private String StartDate;
        private boolean StartDateSpecified;
        private String EndDate;
        private boolean EndDateSpecified;
        private String DonationPrice;
        private boolean DonationPriceSpecified;
        private String DonationMaxPrice;
        private boolean DonationMaxPriceSpecified;
        private String DonationType;
    }

    private static class GmkDonation {
        private String IsUsed;
        private boolean IsUsedSpecified;
        private String StartDate;
        private boolean StartDateSpecified;
        private String EndDate;
        private boolean EndDateSpecified;
        private String DonationPrice;
        private boolean DonationPriceSpecified;
        private String DonationMaxPrice;
        private boolean DonationMaxPriceSpecified;
        private String DonationType;
    }

    private static class IacSellerPoint {
        private String IsUsed;
        private boolean IsUsedSpecified;
        private String PointType;
        private boolean PointTypeSpecified;
        private String Point;
        private boolean PointSpecified;
    }

    private static class GmkSellerMileage {
        private String IsUsed;
        private boolean IsUsedSpecified;
        private String PointType;
        private boolean PointTypeSpecified;
        private String Point;
        private boolean PointSpecified;
    }

    private static class IacChance {
        private String IsUsed;
        private boolean IsUsedSpecified;
        private String StartDate;
        private boolean StartDateSpecified;
        private String EndDate;
        private boolean EndDateSpecified;
        private String ChanceQty;
    }

    private static class IacBrandShop {
        private String IsUsed;
        private boolean IsUsedSpecified;
        private String LCategoryCode;
        private String MCategoryCode;
        private String SCategoryCode;
        private String BrandCode;
        private String BrandName;
        private List<BrandImage> BrandImage;
    }

    private static class BrandImage {

    }

    private static class GmkBizOn {
        private String IsUsed;
        private boolean IsUsedSpecified;
        private String LCategoryCode;
        private String MCategoryCode;
        private String SCategoryCode;
    }

    private static class IacAdditional {

    }

    private static class GmkAdditional {

    }

    private static class IacPayWishKeyword {

    }

    /**
     * Ad promotion with four blocks that have the same price fields: large, middle and small
     * category prices plus a best main price, each with a Specified flag.
     */
    private static class IacAdPromotion {
        private CategorySmart CategorySmart;
        private CategoryPower CategoryPower;
        private Best100Smart Best100Smart;
        private Chance Chance;
        private String AccessMode;
        private boolean AccessModeSpecified;
    }

    private static class CategorySmart {
        private String LCategoryPrice;
        private boolean LCategoryPriceSpecified;
        private String MCategoryPrice;
        private boolean MCategoryPriceSpecified;
        private String SCategoryPrice;
        private boolean SCategoryPriceSpecified;
        private String BestMainPrice;
        private boolean BestMainPriceSpecified;
    }

    private static class CategoryPower {
        private String LCategoryPrice;
        private boolean LCategoryPriceSpecified;
        private String MCategoryPrice;
        private boolean MCategoryPriceSpecified;
        private String SCategoryPrice;
        private boolean SCategoryPriceSpecified;
        private String BestMainPrice;
        private boolean BestMainPriceSpecified;
    }

    private static class Best100Smart {
        private String LCategoryPrice;
        private boolean LCategoryPriceSpecified;
        private String MCategoryPrice;
        private boolean MCategoryPriceSpecified;
        private String SCategoryPrice;
        private boolean SCategoryPriceSpecified;
        private String BestMainPrice;
        private boolean BestMainPriceSpecified;
    }

    private static class Chance {
        private String LCategoryPrice;
        private boolean LCategoryPriceSpecified;
        private String MCategoryPrice;
        private boolean MCategoryPriceSpecified;
        private String SCategoryPrice;
        private boolean SCategoryPriceSpecified;
        private String BestMainPrice;
        private boolean BestMainPriceSpecified;
    }

    private static class GmkAdPromotion {
        private String LargePlus;
        private boolean LargePlusSpecified;
        private String LargePowerMini;
        private boolean LargePowerMiniSpecified;
        private String LargeBestPower;
        private boolean LargeBestPowerSpecified;
        private String MiddlePlus;
        private boolean MiddlePlusSpecified;
        private String MiddlePower;
        private boolean MiddlePowerSpecified;
        private String MiddleDetailPower;
        private boolean MiddleDetailPowerSpecified;
        private String MiddleBestPower;
        private boolean MiddleBestPowerSpecified;
        private String SmallPlus;
        private boolean SmallPlusSpecified;
        private String SmallPower;
        private boolean SmallPowerSpecified;
    }

    private static class OverseaAgree {
        private String RegType;
        private String Gubun;
        private boolean GubunSpecified;
        private boolean OverseaDisAgreeIs;
    }

    /**
     * Third step, used directly by both models, so both write the same fields. Most settings are
     * booleans paired with a Specified flag, plus nested per-site benefit blocks.
     */
    private static class SYIStep3 {
        private String G9RegisterCommand;
        private boolean IsG9Goods;
        private boolean IsOnlyG9Goods;
        private SellerDiscount SellerDiscount;
        private FreeGift FreeGift;
        private boolean IsPcs;
        private boolean IsPcsSpecified;
        private boolean IacPcsCoupon;
        private boolean IacPcsCouponSpecified;
        private boolean GmkPcsCoupon;
        private boolean GmkPcsCouponSpecified;
        private boolean GmkBargain;
        private boolean GmkBargainSpecified;
        private List<String> IacFreeWishKeyword;
        private boolean IacDiscountAgreement;
        private boolean IacDiscountAgreementSpecified;
        private boolean GmkDiscountAgreement;
        private boolean GmkDiscountAgreementSpecified;
        private boolean GmkOverseaAgreementSeller;
        private boolean GmkOverseaAgreementSellerSpecified;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.IacBuyerBenefit IacBuyerBenefit;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.GmkBuyerBenefit GmkBuyerBenefit;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.IacDonation IacDonation;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.GmkDonation GmkDonation;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.IacSellerPoint IacSellerPoint;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.GmkSellerMileage GmkSellerMileage;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.IacChance IacChance;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.IacBrandShop IacBrandShop;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.GmkBizOn GmkBizOn;
        private List<com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.IacAdditional> IacAdditional;
        private List<com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.GmkAdditional> GmkAdditional;
        private List<com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.IacPayWishKeyword> IacPayWishKeyword;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.IacAdPromotion IacAdPromotion;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.GmkAdPromotion GmkAdPromotion;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.OverseaAgree OverseaAgree;
        private boolean IsLeaseAvailableInIac;
        private String GmktShopGroupCd;
        private boolean IsIacFreeWishKeyword;
        private boolean IacFreeWishKeywordEndDate;
        private String IacCommissionRate;
        private String IacCommissionRateOpenMarket;
        private String IacCommissionRateGroupBy;
        private boolean IsIacFeeDiscountItem;
        private boolean IsDispExclude;
        private boolean IsDispExcludeSpecified;
    }

    private static class EpinCodeList {

    }

    private static class SdAttrMatchingList {

    }

    /**
     * Basic attribute matching: counts and sequence numbers as strings with Specified flags.
     * SdInfo_Model lists every one of them as ignored.
     */
    private static class SdBasicAttrMatching {
        private String SalesUnit;
        private boolean SalesUnitSpecified;
        private String EaPerBox;
        private boolean EaPerBoxSpecified;
        private String EaPerPack;
        private boolean EaPerPackSpecified;
        private String TotalEa;
        private boolean TotalEaSpecified;
        private String TotalUnitAmount;
        private boolean TotalUnitAmountSpecified;
        private String UnitAttrSeq;
        private boolean UnitAttrSeqSpecified;
        private String UnitAttrValueSeq;
        private boolean UnitAttrValueSeqSpecified;
    }     //{object}(nullable)
	/**
	 * Has no fields. ItemAdditionalInfo creates one, and Jackson writes it as {} because
	 * setProductModifyJson turns off FAIL_ON_EMPTY_BEANS.
	 */
	private static class PurchaseBenefit { }
	
	/**
	 * The ignore list covers every SdBasicAttrMatching field plus three Epin names it does not
	 * have, so a non-null value would come out as an empty object.
	 */
	@JsonPropertyOrder({"SdCategoryCode","SdBrandName","SdMakerId","SdMakerName","SdBrandId","SdProductBrandId","SdProductBrandName","EpinCodeList","SdAttrMatchingList","SdBasicAttrMatching","EpinCreateReqBarcode","EpinCreateReqModelName","EpinCreateReqModelNo"})
	private static class SdInfo_Model extends SdInfo {
		private String SdCategoryCode;
		
		@JsonIgnoreProperties({"SalesUnit","SalesUnitSpecified","EaPerBox","EaPerBoxSpecified","EaPerPack",
				"EaPerPackSpecified","TotalEa","TotalEaSpecified","TotalUnitAmount","TotalUnitAmountSpecified",
				"UnitAttrSeq","UnitAttrSeqSpecified","UnitAttrValueSeq","UnitAttrValueSeqSpecified",
				"EpinCreateReqModelNo","EpinCreateReqBarcode","EpinCreateReqModelName"})
		private SdBasicAttrMatching SdBasicAttrMatching;
	}
	
	/**
	 * Holder for the old request model in its two shapes, model and orgModel. setPriceNMobile,
	 * setOption, setAddOption, setSalePreiod and setImageNRemark write into model.
	 */
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	public static final class AutionProductReg {
		private Model model = new Model();
		
		private OrgModel orgModel = new OrgModel();
	}
	
	/**
	 * Old-model fields read and written as private fields. Its SYIStep2 is a SYIStepModel_2 from
	 * the start, and setters that cast rely on that.
	 */
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	private static class Model {
		private String GoodsNo;          // 옥션 goodsNo
		private String SiteGoodsNo;
		private String IsIacSellingStatus;
		private boolean IsIacSellingStatusSpecified;
		private String CommandType;
		private boolean IsLeaseAllowedInIac;
		private String CallFrom;
		
		/**
		 * The Model subclasses of each step apply the Model ignore rules when written.
		 */
		private SYIStep1 SYIStep1 = new SYIStepModel_1();
		
		/**
		 * setPriceNMobile, setOption, setSalePreiod and setImageNRemark cast this to
		 * SYIStepModel_2, which holds only while this default instance is left in place.
		 */
		private SYIStep2 SYIStep2 = new SYIStepModel_2();
		
		private SYIStep3 SYIStep3 = new SYIStep3();
		private boolean IsSingleGoods;
		private String SiteGoodsNoIac;
		private String SiteGoodsNoGmkt;
		private String GoodsKind;
		private String BarCode;
		private boolean IsSiteDisplayIac;
		private boolean IsSiteDisplayGmkt;
		private String SellingStatusIac;
		private String SellingStatusGmkt;
		private String MasterId;
		private String LoginId;
		private boolean IsDeleteGroup;
		private String EditorUseYn;
		
		/**
		 * SdInfo_Model hides every basic attribute field when written.
		 */
		private SdInfo SdInfo = new SdInfo_Model();
		private String BuyableQuantityMappingType;
		private boolean IsIacConvertToSingleGoods;
		private boolean IsGmktConvertToSingleGoods;
		private String AdminId;
	}
	
	/**
	 * Non-static inner class, so creating one needs an instance of this service. The private
	 * constructor builds its OptSel, whose own constructor sets the selection defaults.
	 */
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	private class Option  // 권장옵션
	{
		/**
		 * Package-private like the StockList list in OptSel; field-based detection on this class
		 * still picks it up.
		 */
		List<OptTextList> OptTextList = new ArrayList<OptTextList>();
		private OptSel OptSel;
		
		private Option() { OptSel = new OptSel(); }
	
		private String OptAdd;
		
		private int OptQty;
		private int OptQtySiteStockNo;
		private int OptAddQty;
		
		private boolean OptSelUseIs;
		private boolean OptTextUseIs;
		private boolean OptAddUseIs;
		
		private boolean IsUseCommonGoods;
		private String CommonGoodsNo;
		
		private boolean NotModified;
		private int OptVerType;
	}

	private class OptTextList
	{
	}
	
	/**
	 * Inner class holding the combination info object and the stock rows. Both start non-null so
	 * they can be filled without checks.
	 */
	private class OptSel
	{
		private ObjOptInfo ObjOptInfo = new ObjOptInfo();	// 조합 구성정보
		
		List<StockList> StockList = new ArrayList<StockList>();

		private String Calculation;
		
		private int OptSelType;
		
		private int OptRepImageLevel;
		
		private int OptDetailImageLevel;
		private boolean StockMngIs;
		private int SortOrder;

		
		/**
		 * Defaults: selection type 1, image levels 0, stock management on and sort order 1.
		 */
		private OptSel()
		{
			OptSelType=1;
			OptRepImageLevel=0;
			OptDetailImageLevel=0;
			StockMngIs=true;
			SortOrder=1;
		}
	}

	/**
	 * Option class names in Korean, English, Chinese and Japanese for five levels, with level
	 * numbers. Everything starts at 0 or an empty string, so JSON would show those rather than
	 * null.
	 */
	private class ObjOptInfo
	{
		private int ObjOptNo1 = 0;
		
		private int ObjOptNo2 = 0;
		
		private int ObjOptNo3 = 0;
		
		private int ObjOptNo4 = 0;
		
		private int ObjOptNo5 = 0;
		
		private String ObjOptClaseNm1 = "";
		
		private String ObjOptClaseNm2 = "";
		
		private String ObjOptClaseNm3 = "";
		
		private String ObjOptClaseNm4 = "";
		
		private String ObjOptClaseNm5 = "";
		
		private String EngObjOptClaseNm1 = "";
		
		private String EngObjOptClaseNm2 = "";
		
		private String EngObjOptClaseNm3 = "";
		
		private String EngObjOptClaseNm4 = "";
		
		private String EngObjOptClaseNm5 = "";
		
		private String ChnObjOptClaseNm1 = "";
		
		private String ChnObjOptClaseNm2 = "";
		
		private String ChnObjOptClaseNm3 = "";
		
		private String ChnObjOptClaseNm4 = "";
		
		private String ChnObjOptClaseNm5 = "";
		
		private String JpnObjOptClaseNm1 = "";
		
		private String JpnObjOptClaseNm2 = "";
		
		private String JpnObjOptClaseNm3 = "";
		
		private String JpnObjOptClaseNm4 = "";
		
		private String JpnObjOptClaseNm5 = "";
	}

	/**
	 * One stock row with up to three selected texts per language and their grade numbers. The text
	 * fields start as empty strings and the numbers at 0.
	 */
	private class StockList
	{
		private int SiteStockNo = 0;

		
		/** 
		 * 선택값1  
		**/
		private String Text1 = "";
		
		private String Text1En = "";
		
		private String Text1Chn = "";
		
		private String Text1Jpn = "";


		/** 
		 * 선택값2
		**/	
		private String Text2 = "";
		
		private String Text2En = "";
		
		private String Text2Chn  = "";
		
		private String Text2Jpn = "";


		/** 
		 * 선택값3
		**/
		private String Text3 = "";
		
		private String Text3En = "";
		
		private String Text3Chn = "";
		
		private String Text3Jpn = "";


		/**
		 * 옵션그레이드1번호
		**/
		private int ObjOptClaseEssenNo1 = 0;


		/**
		 * 옵션그레이드2번호
		**/
		private int ObjOptClaseEssenNo2 = 0;


		/**
		 * 옵션그레이드3번호
		**/
		private int ObjOptClaseEssenNo3 = 0;


		/**
		 * No initializer, so quantity and price start at 0.
		 */
		private int Qty;

		private int Price;

		private boolean SoldOutIs = false;

		/**
		 * true : 판매
		 * false : 중지
		**/
		private boolean DisplayIs = true;
		
		private String RepImageUrl = "";
		
		private int DetailImageMasterSeq = 0;

		/**
		 * Stays "N" unless a detail image is attached, as the note below describes;
		 * DetailImageMasterSeq stays 0 in that case.
		 */
		private String DetailImageUseIs = "N";
		/**
		 * 상세이미지가있는경우[DetailImageUseIs=Y][DetailImageMasterSeq=상세이미지번호]그외 [DetailImageUseIs=N]  
		**/

		private String ManageCode = "";
		
		private List<SkuList> SkuList = new ArrayList<SkuList>();

		/**
		 * Starts at 1 for every new row.
		 */
		private int ChangeType = 1;
	}
	
	/**
	 * Delivery row with fee type, amounts and flags. Everything except the fee type and shipment
	 * place has an explicit starting value.
	 */
	private class Delivery
	{
		private int DeliveryFeeType;
		private int DeliveryFeeSubType = 0;
		private int FeeAmnt = 0;			// 배송비
		private boolean PrepayIs = false;			//선결제 가능여부
		private boolean CodIs = false;				//착불, COD 사용여부
		private int JejuAddDeliveryFee = 0;		//제주도 추가배송비
		private int BackwoodsAddDeliveryFee = 0;	//오지 추가배송비
		
		private String ShipmentPlaceNo;

		private List<DetailList> DetailList = new ArrayList<DetailList>();

	}
	
	/**
	 * Template number, condition and fee, all carried as strings.
	 */
	private class DetailList
	{
		private String DeliveryFeeTemplateNo;
		private String Condition;
		private String FeeAmnt;
	}
	
	/**
	 * Result holder returned by updateSellStatus. There only custno is set, to the goods number
	 * found by the search, and setProductDelete reads it back to build the delete path.
	 */
	class Modify {
		private String goodno;
		private String dispEndDate;
		private String goodsName;
		private String sellPrice;
		private String stockQty;
		private String sitecategory;
		private String custno;
		
		public String getCustno() {
			return custno;
		}
		public void setCustno(String custno) {
			this.custno = custno;
		}
		public String getSitecategory() {
			return sitecategory;
		}
		public void setSitecategory(String sitecategory) {
			this.sitecategory = sitecategory;
		}
		/**
		 * @return the goodno
		 */
		public String getGoodno() {
			return goodno;
		}
		/**
		 * @param goodno the goodno to set
		 */
		public void setGoodno(String goodno) {
			this.goodno = goodno;
		}
		/**
		 * @return the dispEndDate
		 */
		public String getDispEndDate() {
			return dispEndDate;
		}
		/**
		 * @param dispEndDate the dispEndDate to set
		 */
		public void setDispEndDate(String dispEndDate) {
			this.dispEndDate = dispEndDate;
		}
		/**
		 * @return the goodsName
		 */
		public String getGoodsName() {
			return goodsName;
		}
		/**
		 * @param goodsName the goodsName to set
		 */
		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}
		/**
		 * @return the sellPrice
		 */
		public String getSellPrice() {
			return sellPrice;
		}
		/**
		 * @param sellPrice the sellPrice to set
		 */
		public void setSellPrice(String sellPrice) {
			this.sellPrice = sellPrice;
		}
		/**
		 * @return the stockQty
		 */
		public String getStockQty() {
			return stockQty;
		}
		/**
		 * @param stockQty the stockQty to set
		 */
		public void setStockQty(String stockQty) {
			this.stockQty = stockQty;
		}
	}
	
	//신버전 모델
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	public static final class AutionProductReg2 {
		private ItemBasicInfo itemBasicInfo = new ItemBasicInfo();
		
		private ItemAdditionalInfo itemAdditionalInfo = new ItemAdditionalInfo();	
	}
	
	/**
	 * Basic item info. Every nested object is created with the holder, so the setters write into
	 * it without null checks.
	 */
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	private static class ItemBasicInfo {
		/**
		 * SellerInfo holds one string per site. setProductModifyJson sets "11" for the active site
		 * and leaves the other null, so that site's key is written as null.
		 */
		private SellerInfo sellStatusCode = new SellerInfo();
	
		private SellerInfo siteSellerId = new SellerInfo();
	
		private ProductName goodsName = new ProductName();
	
		private Category category = new Category();
	
		private Catalog catalog = new Catalog();
	
		/**
		 * Not changed by any setter here, so false and 1 are sent as they stand.
		 */
		private boolean is3PL = false;
		private int goodsType = 1; 
	}
	
	/**
	 * Additional item info. Every nested block is created up front so the setter methods can
	 * assign fields directly, and blocks they never touch still go out as objects with their
	 * defaults.
	 */
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	private static class ItemAdditionalInfo {
		private ItemPrice price = new ItemPrice();
		private RecommendedOpts recommendedOpts  = new RecommendedOpts();
		private Shipping shipping = new Shipping();
		private OfficialNotice_api officialNotice = new OfficialNotice_api();
	    private boolean isAdultProduct;
	    private boolean isVatFree;
		private CertInfo certInfo = new CertInfo();
		private Images images = new Images();
		private Descriptions descriptions= new Descriptions();
		private AddonService_API addonService = new AddonService_API();
		/**
		 * Set by itemAdditionalInfoSetting for the active site only, as an end date followed by "
		 * 23:59:59".
		 */
		private SellerInfo sellEndDate = new SellerInfo();
		private ItemStock stock = new ItemStock();
		private Origin_api origin = new Origin_api();
		private String managedCode;
		private String expiryDate;
		private String manufacturedDate;
		/**
		 * A float, so the untouched default is written as 0.0.
		 */
		private float weight;
		private int goodsStatus;
		/**
		 * Starts true, and nothing in this class changes it.
		 */
		private boolean isGift=true;
		private SellerInfo preSaleShippingDate = new SellerInfo();
		private ECoupon_api eCoupon = new ECoupon_api();
		private Install install = new Install();
		private SellerDiscount_api sellerDiscount = new SellerDiscount_api();
		private SiteDiscount siteDiscount = new SiteDiscount();
		private PurchaseBenefit purchaseBenefit = new PurchaseBenefit();
		private PcsReginfo pcsRegInfo = new PcsReginfo();
		private OverseaSales overseaSales = new OverseaSales();
		private Donation donation = new Donation();
		private SellerPoint sellerPoint = new SellerPoint();
		private BulkDiscount bulkDiscount = new BulkDiscount();
	}
	
	/**
	 * One value per site. The side not set by a setter stays null.
	 */
	private static class SellerInfo {
		private String iac;
		private String gmkt;
	}
	
	/**
	 * Product name in Korean, English and Chinese. productNameSetting fills kor and empties the
	 * other two; the promotion block keeps its defaults.
	 */
	private static class ProductName {
	    private String eng;
	    private String chn;
	    private String kor;
		private Promotion promotion = new Promotion();
	    private String managedCode;
	}
	
	/**
	 * Promotion texts start empty and type at 0, so they are written as "" and 0.
	 */
	private static class Promotion {
		private int type;
		private String integrate = "";
		private String iac = "";
		private String gmkt = "";
	}
	
	/**
	 * categorySetting adds exactly one SiteCatCode to site. The esm code stays null and the shop
	 * list empty.
	 */
	private static class Category {
		private List<SiteCatCode> site = new ArrayList<SiteCatCode>();
		
		private CatCode esm = new CatCode();
		
		private SaveCategoryTemplateData saveCategoryTemplateData = new SaveCategoryTemplateData();
		
		@SuppressWarnings("unused")
		private List<String> shop = new ArrayList<String>();
	}
	
	private static class CatCode {
		private String catCode;
	}
	
	/**
	 * siteId is 1 for shop00671 and 2 for any other code; catCode is the leaf category code.
	 */
	private static class SiteCatCode {
		private String catCode;
		private int siteId;
	}
	
	/**
	 * Category template; isSave stays false. The selected category inside it is filled by
	 * categorySetting.
	 */
	private static class SaveCategoryTemplateData {
		private boolean isSave = false;
		private SelectedCategory selectedCategory = new SelectedCategory();
	}
	
	/**
	 * categorySetting fills iac or gmk depending on the shop code. The other site and esm keep
	 * empty category codes.
	 */
	private static class SelectedCategory {
		private EsmCategory esm = new EsmCategory();
		private GmkIacCateogry gmk = new GmkIacCateogry();
		private GmkIacCateogry iac = new GmkIacCateogry();
	}
	
	private static class EsmCategory {
		private CategoryCode categoryLcode = new CategoryCode();
		private CategoryCode categoryMcode = new CategoryCode();
		private CategoryCode categoryScode = new CategoryCode();
		private CategoryCode categoryDcode = new CategoryCode();
		private CategoryCode categoryXcode = new CategoryCode();
		private boolean isLeaf;
		private String categoryText;
		private String leafCategoryCode;
	}
	
	/**
	 * Large, middle and small codes with names, a leaf flag, a readable path and the leaf code,
	 * all set together by categorySetting.
	 */
	private static class GmkIacCateogry {
		private CategoryCode categoryLcode = new CategoryCode();
		private CategoryCode categoryMcode = new CategoryCode();
		private CategoryCode categoryScode = new CategoryCode();
		private boolean isLeaf;
		private String categoryText;
		private String leafCategoryCode;
	}
	
	private static class CategoryCode {
		private String catCode;
		private String catName;
	}
	
	/**
	 * Catalog numbers default to 0 and the attribute list to empty; nothing here changes them.
	 */
	private static class Catalog {
		private int brandNo;
		private int makerNo;
		private int productBrandNo;
		private List<String> attributeMatching = new ArrayList<String>();
	}
	
	/**
	 * Integer amounts per site. It is reused for prices, dispatch policy numbers and option
	 * quantities; the side not set by a setter stays 0.
	 */
	private static class ItemPrice {
		private int gmkt;		//지마켓
		private int iac;		//옥션
	}
	
	/**
	 * Defaults of input type 2 and 999 per site. No setter here changes them, so every send
	 * carries these stock values.
	 */
	private static class ItemStock {
		private int inputType = 2;
		private int gmkt = 999;		//지마켓
		private int iac = 999;		//옥션
	}
	
	/**
	 * setOption_Api sets type and inputType and fills either independents (one level) or
	 * combination (two or three levels).
	 */
	private static class RecommendedOpts {
		private int type;
		private boolean isStockManager = false;
		private List<Independents> independents = new ArrayList<Independents>();
		private Combination combination = new Combination();
		private int inputType;
	}
	
	/**
	 * One option level: its name and a detail per value. The recommended option number stays 0.
	 */
	private static class Independents {
		private List<RecommendedDetail1> details = new ArrayList<RecommendedDetail1>();
		private int recommendedOptNo = 0;
		private RecommendedOptName recommendedOptName = new RecommendedOptName();
	}
	
	/**
	 * One value of a single-level option. setOption_Api sets the text, all sold-out flags false,
	 * all display flags true, quantities 0 and the added amount under integrate.
	 */
	private static class RecommendedDetail1 {
		private int recommendedOptValueNo = 0;
		private RecommendedOptName recommendedOptValue = new RecommendedOptName();
		private String imageUrl = "";
		private IsSoldOut isSoldOut = new IsSoldOut();
		private IsSoldOut isDisplay = new IsSoldOut();
		private ItemPrice qty = new ItemPrice();
		private String manageCode = "";
		private AddAmnt addAmnt = new AddAmnt();
		private List<SkuInfo> skuInfo = new ArrayList<SkuInfo>();
	}
	
	/**
	 * Three site flags. It is used both for the sold-out and for the display state of an option
	 * value.
	 */
	private static class IsSoldOut {
		private boolean integrate;
		private boolean iac;
		private boolean gmkt;
	}
	
	/**
	 * Only koreanText is filled by setOption_Api. The English and Chinese texts stay empty and
	 * exposeLanguage stays 1.
	 */
	private static class RecommendedOptName {
		private String koreanText;
		private String englishText = "";
		private String chineseText = "";
		private int exposeLanguage = 1;
	}
		
	/**
	 * setOption_Api puts the option surcharge into integrate and leaves iac and gmkt at 0.
	 */
	private static class AddAmnt {
		private int integrate;
		private int iac;
		private int gmkt;
	}
	
	private static class SkuInfo {
	}
	
	/**
	 * Combination of two or three option levels. The names are set by setOption_Api, while the two
	 * option numbers stay 0.
	 */
	private static class Combination {
		private List<RecommendedDetail2> details = new ArrayList<RecommendedDetail2>();
		private RecommendedOptName recommendedOptName1 = new RecommendedOptName();
		private RecommendedOptName recommendedOptName2 = new RecommendedOptName();
		private RecommendedOptName recommendedOptName3 = new RecommendedOptName();
		private int recommendedOptNo1;
		private int recommendedOptNo2;
	}
	
	/**
	 * One row of a combination, carrying up to three value texts with the same flags, quantities
	 * and surcharge handling as RecommendedDetail1.
	 */
	private static class RecommendedDetail2 {
		private int recommendedOptValueNo1 = 0;
		private int recommendedOptValueNo2 = 0;
		private int recommendedOptValueNo3 = 0;
		private RecommendedOptName recommendedOptValue1 = new RecommendedOptName();	
		private RecommendedOptName recommendedOptValue2 = new RecommendedOptName();
		private RecommendedOptName recommendedOptValue3 = new RecommendedOptName();
		private IsSoldOut isSoldOut = new IsSoldOut();
		private IsSoldOut isDisplay = new IsSoldOut();
		private ItemPrice qty = new ItemPrice();		
		private String manageCode = "";
		private List<SkuInfo> skuInfo = new ArrayList<SkuInfo>();
		private AddAmnt addAmnt = new AddAmnt();
	}
	
	/**
	 * Shipping settings filled by shippingAndReturnSetting from the active site's settings. Every
	 * number is parsed from a string.
	 */
	private static class Shipping {
		private int type;
		private ItemPrice dispatchPolicyNo = new ItemPrice();
		private int companyNo;
		private String backwoodsDeliveryYn;
		private Policy policy = new Policy();
		private ReturnAndExchange returnAndExchange = new ReturnAndExchange();
	}
		
	/**
	 * feeType is 1 for bundled delivery and 2 otherwise. In the second case each describes the
	 * per-item fee.
	 */
	private static class Policy {
		private int placeNo;
		private int feeType;
		private Bundle bundle = new Bundle();
		private Each each = new Each();
	}
	
	private static class Bundle {
		private String deliveryTmplId;
	}	
	
	/**
	 * feeType 1, 2 or 3 and feePayType 2 are set by shippingAndReturnSetting. Details receive one
	 * entry only for the conditional type 3.
	 */
	private static class Each {
		private int feeType;
		private int feePayType;
		private int fee;
		private List<Detail> details = new ArrayList<Detail>();
	}
	
	/**
	 * Conditional fee entry. shippingAndReturnSetting sets feeAmnt to 0 and condition to the
	 * configured threshold.
	 */
	private static class Detail {
		private int feeAmnt;
		private int condition;
	}
	
	/**
	 * fee and feeStr carry the same return fee, once as a number and once as the original string.
	 */
	private static class ReturnAndExchange {
		private int fee;
		private String shippingCompany;
		private int addrNo;
		private String feeStr;
	}
	
	/**
	 * officialNoticeNo is set in shippingAndReturnSetting, and details are filled by
	 * setNotice_api.
	 */
	private static class OfficialNotice_api {
		private int officialNoticeNo;
		private List<officialNoticeInfo> details = new ArrayList<officialNoticeInfo>();
	}
	
	/**
	 * Element code and value of one official notice line. The lower-case class name does not
	 * appear in the JSON, only its field names do.
	 */
	private static class officialNoticeInfo {
		private String officialNoticeItemElementCode;
		private String value;
	}
	
	/**
	 * Certificate info. Each part starts with type 1 and empty lists, and no setter here fills
	 * them.
	 */
	private static class CertInfo {
		private SafetyCert safetyCert = new SafetyCert();
		private iacCert iacCert = new iacCert();
		private GmktCert gmktCert = new GmktCert();
		private GmktLicense gmktLicense = new GmktLicense();
	}
	
	private static class SafetyCert {
		private Cert child = new Cert();
		private Cert electric = new Cert();
		private Cert life = new Cert();
		private Cert harmful = new Cert();
	}
	
	/**
	 * Certificate entry with type 1 and an empty details list by default.
	 */
	private static class Cert {
		private int type = 1;
		private List<Details> details = new ArrayList<Details>();
	}
	
	private static class Details {
		private String certId;
		private int certTargetCode;
	}
	
	private static class iacCert {
		private BroadcastEquipment broadcastEquipment = new BroadcastEquipment();
	}
	
	private static class BroadcastEquipment {
		private String certNo;
		private boolean valid;
		private int type = 1;
	}
	
	private static class GmktCert {
	    private int type = 1;
	    private List<Details> certInfo = new ArrayList<Details>();
	}
	
	private static class GmktLicense {
	    private int type = 1;
	    private List<Details> licenseInfo = new ArrayList<Details>();
	}
	
	/**
	 * Basic image plus fourteen additional slots. setProductModifyJson maps URL index i to
	 * addtionalImg{i}URL, with the field names spelled exactly as the keys the request uses.
	 */
	private static class Images {
	    private String basicImgURL;
	    private String addtionalImg1URL;
	    private String addtionalImg2URL;
	    private String addtionalImg3URL;
	    private String addtionalImg4URL;
	    private String addtionalImg5URL;
	    private String addtionalImg6URL;
	    private String addtionalImg7URL;
	    private String addtionalImg8URL;
	    private String addtionalImg9URL;
	    private String addtionalImg10URL;
	    private String addtionalImg11URL;
	    private String addtionalImg12URL;
	    private String addtionalImg13URL;
	    private String addtionalImg14URL;
	}
	
	/**
	 * Outer share is off and height 0 by default. setRemark fills kor.html.
	 */
	private static class Descriptions {
		private boolean useOuterShare = false;
		private String outerShareUrl = null;
		private int height = 0;
		private HtmlInfo kor = new HtmlInfo();
	}
	
	/**
	 * descriptionRegType stays 0. html stays null when there are no remarks.
	 */
	private static class HtmlInfo {
		private int descriptionRegType = 0;
		private String html;
	}
	
	/**
	 * itemAdditionalInfoSetting sets goodsType and type to 0, code and name to empty strings, and
	 * the multiple-origin flag from site settings.
	 */
	private static class Origin_api {
		private int goodsType;
		private int type;
		private String name;
		private String code;
		private boolean isMultipleOrigin;
	}
	
	/**
	 * The capitalized field names become capitalized keys, unlike the other blocks in this model.
	 */
	private static class Install
	{
		private boolean IsInstall = false;
		private String InstallMakerId;
		private String InstallModelCode;
	}
	
	/**
	 * setSellerDiscount2 replaces this with a new instance and then sets the unused site to null,
	 * and sometimes the active one too.
	 */
	private static class SellerDiscount_api {
		private boolean isUse = false;
		private SellerDiscountInfo iac = new SellerDiscountInfo();
		private SellerDiscountInfo gmkt = new SellerDiscountInfo();
	}

    /**
     * Has no fields and is written as {}.
     */
    private static class ECoupon_api {
    }

    /**
     * Package-private fields, still written because the mapper sees fields of any visibility. type
     * and priceOrRate1 are parsed from the site settings.
     */
    private static class SellerDiscountInfo {
        int type = 0;
        int priceOrRate1 = 0;
        String startDate = "";
        String endDate = "";
    }

    /**
     * Both sites start true, and setPcsRegInfo overwrites both flags.
     */
    private static class SiteDiscount {
        private boolean gmkt = true;
        private boolean iac = true;
    }

    /**
     * setPcsRegInfo sets the registration flag and both coupon flags from the site settings.
     */
    private static class PcsReginfo {
        private boolean isPcsRegInfo = true;
        private IsCouponApply isCouponApply = new IsCouponApply();
    }

    private static class IsCouponApply {
        private boolean gmkt = true;
        private boolean iac = true;
    }

    /**
     * Starts false, and nothing here changes it.
     */
    private static class OverseaSales {
        private boolean isAgree = false;
    }

    /**
     * One donation block per site, each created with its defaults.
     */
    private static class Donation {
        private DonationInfo iac = new DonationInfo();
        private DonationInfo gmkt = new DonationInfo();
    }

    /**
     * Donation is off by default, with fixed timestamp strings for start and end. No setter here
     * changes them.
     */
    private static class DonationInfo {
        private boolean isUse = false;
        private String startDate = "2024-06-25T01:23:11.605Z";
        private String endDate = "2024-06-26T01:23:11.605Z";
    }

    /**
     * setSellerPoint2 replaces this with a new instance and sets the site that is not active to
     * null.
     */
    private static class SellerPoint {
        private SellerPointInfo iac = new SellerPointInfo();
        private SellerPointInfo gmkt = new SellerPointInfo();
    }

    /**
     * Off by default, with type 2 and value 0. setSellerPoint2 turns it on and sets value from the
     * site settings.
     */
    private static class SellerPointInfo {
        private boolean isUse = false;
        private int type = 2;
        private int value = 0;
    }

    /**
     * Bulk discount per site, left at its defaults by every setter here.
     */
    private static class BulkDiscount {
        private BulkDiscountInfo gmkt = new BulkDiscountInfo();
        private BulkDiscountInfo iac = new BulkDiscountInfo();
    }

    private static class BulkDiscountInfo {
        private boolean isUse = false;
        private int type = 1;
        private int conditionType = 1;
        private int conditionValue = 0;
        private int unitValue = 0;
        private String startDate = null;
        private String endDate = null;
        private boolean hasPeriod = false;
    }

    /**
     * Capitalized keys. Use type 0 with an empty list is what gets sent.
     */
    private static class AddonService_API {
        private int AddonServiceUseType = 0;
        private List<AddonServiceList> AddonServiceList = new ArrayList<>();
    }

    // # 상품번호(shopprodno)로 ESM 상품번호(goodsNo) 조회
    private String getGoodsNo(String shopprodno, Map<String, String> loginCookies) throws Exception {
        // Finds the goods number for a site product number through the JSON goods search. The
        // query fills only goodsIds, sends the other filters empty and asks for the first page of
        // up to 50 rows. The loop keeps overwriting goodsNo, so the result is the goodsNo of the
        // last row returned, or "" when there are none.
        String goodsNo = "";

        JsonObject query = new JsonObject();
        query.addProperty("goodsIds", shopprodno);
        query.addProperty("keyword", "");

        // Empty arrays and objects are added explicitly, so each filter key is present in the body
        // with no value.
        query.add("sellStatus", new JsonArray());

        // category
        JsonObject category = new JsonObject();
        query.add("category", category);

        // registrationDate
        JsonObject registrationDate = new JsonObject();
        query.add("registrationDate", registrationDate);

        // shipping
        JsonObject shipping = new JsonObject();
        query.add("shipping", shipping);

        query.add("additionalService", new JsonArray());

        JsonObject root = new JsonObject();
        root.add("query", query);
        root.addProperty("pageIndex", 1);
        root.addProperty("pageSize", 50);
        root.addProperty("sortField", 0);
        root.addProperty("sortOrder", 1);

        // POST with the caller's cookies and a browser user agent. This request does not set
        // ignoreHttpErrors, so an HTTP error status makes Jsoup throw before the body is read.
        Connection.Response rs = Jsoup.connect("https://item.esmplus.com/api/ea/goods/search")//
                .cookies(loginCookies).userAgent(
                        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")//
                .requestBody(root.toString()).method(Connection.Method.POST)//
                .ignoreContentType(true).followRedirects(true).execute();

        // A body without data or items makes the chained calls fail with an exception, which
        // updateSellStatus rethrows wrapped.
        JsonObject jsonobject = parser.parse(rs.body()).getAsJsonObject();
        JsonArray itemsArray = jsonobject.getAsJsonObject("data").getAsJsonArray("items");

        for (JsonElement item : itemsArray) {
            JsonObject itemObject = item.getAsJsonObject();
            goodsNo = itemObject.get("goodsNo").getAsString();
        }

        return goodsNo;
    }

    // 판매중지 후 상품삭제
    private boolean setProductDelete(ShopProductDto shopProductDto, String siteType,
                                     Map<String, String> loginCookies) throws Exception {
        // Stops the sale first. The delete runs only when that step left result code "1" or the
        // service's same-state message, so a product that was already stopped can still be
        // deleted. If the search found no goods number, updateSellStatus set code "-1" with a
        // not-found text, and false is returned here without a delete request.
        Modify dto = productSoldOut(shopProductDto, siteType, loginCookies);
        if (shopProductDto.getResult_code().equals("1")
                || shopProductDto.getResult_text().equals("동일한 상태로의 변경입니다.")) {
            return productDelete(shopProductDto, loginCookies, dto);
        }
        return false;
    }

    /**
     * Sends DELETE for the goods number kept in dto. resultCode 0 maps to result code "1" and
     * true; any other code maps to "-1" and false, and result_text is left as it was.
     * ignoreHttpErrors lets an error status reach the parser.
     */
    private boolean productDelete(ShopProductDto shopProductDto, Map<String, String> loginCookies, Modify dto) throws Exception {
        try {
            Connection.Response rs = Jsoup.connect("https://item.esmplus.com/api/ea/goods/" + dto.getCustno())//
                    .cookies(loginCookies).header("Origin", "https://item.esmplus.com").header("Connection", "keep-alive")//
                    .userAgent(
                            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")//
                    .referrer("https://item.esmplus.com/goods/list").method(Connection.Method.DELETE)//
                    .ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();

            JsonObject jsonobject = parser.parse(rs.body()).getAsJsonObject();

            // resultCode 확인 (0=성공, 0이 아니면 실패)
            int resultCode = jsonobject.get("resultCode").getAsInt();
            if (resultCode == 0) {
                shopProductDto.setResult_code("1");
                return true;
            } else {
                shopProductDto.setResult_code("-1");
                return false;
            }
        } catch (Exception e) {
            // Any failure, including a body without resultCode, is rethrown wrapped in a new
            // Exception, so its message is the cause's class name and message.
            throw new Exception(e);
        }
    }

    // # 판매중지 & 상품복원 (gmkt: 지마켓, iac: 옥션)
    /**
     * 판매중지 (Sold Out)
     */
    private Modify productSoldOut(ShopProductDto shopProductDto, String siteType, Map<String, String> loginCookies) throws Exception {
        // isSell false. The outcome is written into the result code and text of shopProductDto,
        // and the returned Modify carries the goods number found.
        return updateSellStatus(shopProductDto, siteType, loginCookies, false);
    }

    /**
     * 상품복원 (Resume Sale)
     */
    private Modify productResumeSale(ShopProductDto shopProductDto, String siteType, Map<String, String> loginCookies) throws Exception {
        // isSell true. Callers check shopProductDto for the outcome, as with productSoldOut.
        return updateSellStatus(shopProductDto, siteType, loginCookies, true);
    }

    /**
     * 공통 PUT 처리 함수
     * @param isSell true: 판매재개(ResumeSale), false: 판매중지(SoldOut)
     */
    private Modify updateSellStatus(ShopProductDto shopProductDto, String siteType, Map<String, String> loginCookies, boolean isSell) throws Exception {
        // The goods number is looked up first and kept on the Modify whether or not the rest
        // succeeds. siteType "1" sends the a-seller header with an iac-keyed body; any other value
        // sends the g-seller header with a gmkt-keyed body. For example, siteType "2" with isSell
        // false sends {"isSell":{"gmkt":false}}.
        Modify dto = new Modify();
        try {
            // 1. GoodsNo 조회
            String goodsNo = getGoodsNo(shopProductDto.getShopprodno(), loginCookies);
            dto.setCustno(goodsNo);

            // An empty goods number ends the call with code "-1" before any PUT is sent.
            if (goodsNo.equals("")) {
                shopProductDto.setResult_code("-1");
                shopProductDto.setResult_text("상품번호(goodNo)를 찾을 수 없습니다.");
                return dto;
            }

            // 2. 사이트 구분 처리
            String sellerRole = siteType.equals("1") ? "x-a-seller-id" : "x-g-seller-id";
            String jsonPayload = siteType.equals("1")
                    ? "{\"isSell\":{\"iac\":" + isSell + "}}"
                    : "{\"isSell\":{\"gmkt\":" + isSell + "}}";

            // 3. 요청 전송
            Connection.Response rs = Jsoup.connect("https://item.esmplus.com/api/ea/goods/" + goodsNo + "/sellStatus")
                    .cookies(loginCookies)
                    .header("Connection", "keep-alive")
                    .header("Content-Type", "application/json;charset=UTF-8")
                    .header(sellerRole, shopProductDto.getShopuserid())
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                    .referrer("https://item.esmplus.com/goods/list")
                    .requestBody(jsonPayload)
                    .method(Connection.Method.PUT)
                    .ignoreContentType(true)
                    .ignoreHttpErrors(true)
                    .followRedirects(true)
                    .execute();

            // 4. 결과 파싱
            JsonObject json = parser.parse(rs.body()).getAsJsonObject();
            // The reply must carry data.gmkt and data.iac, each with resultCode and message, even
            // though only one site was addressed. If either is absent, the chained calls throw and
            // the catch rethrows the exception wrapped.
            int resultCode = json.get("resultCode").getAsInt();
            String topMessage = json.has("message") ? json.get("message").getAsString() : "";

            JsonObject data = json.getAsJsonObject("data");
            JsonObject gmktResult = data.getAsJsonObject("gmkt");
            JsonObject iacResult = data.getAsJsonObject("iac");

            int gmktCode = gmktResult.get("resultCode").getAsInt();
            int iacCode = iacResult.get("resultCode").getAsInt();
            String gmktMsg = gmktResult.get("message").getAsString();
            String iacMsg = iacResult.get("message").getAsString();

            // 5. 결과 처리
            if (resultCode == 0 && gmktCode == 0 && iacCode == 0) {
                shopProductDto.setResult_code("1");
            } else {
                shopProductDto.setResult_code("-1");
                if (shopProductDto.getShopcd().equals("shop00671")) {
                    shopProductDto.setResult_text(!topMessage.isEmpty() ? topMessage : iacMsg);
                } else {
                    shopProductDto.setResult_text(!topMessage.isEmpty() ? topMessage : gmktMsg);
                }
            }
            // The Modify is returned on failure as well, so callers must read the result code on
            // shopProductDto rather than rely on the return value.
            return dto;
        } catch (Exception e) {
            throw new Exception(e);
        }
    }
    // # 가격/수량
    private ResultMarketPrice setPriceNMobile(ShopProductDto shopProductDto, shopAuctionAdditionDto dtllist,
                                              ShopGmarketAdditionDto dtllist2, AutionProductReg auReg, ResultMarketPrice resultMarketPrice) throws Exception {
        // Computes the listing price and fills the price part of the old model. When the active
        // site's free-delivery flag is "Y", the delivery fee is added first. An expprc of 9999
        // means the product's delv_cost, or the system default when that is "0"; any other expprc
        // is the fee itself. Cost "10000", flag "Y", expprc 9999 and delv_cost "3000" give 13000.
        try {
            // Written into GoodsStatus below, so every price update sends goods status "1".
            String SaleEnd = "1";

            // ## 가격
            // 상품가격 (무료배송이면 배송비를 더함)
            String price_cost = shopProductDto.getGoods_cost();

            if (shopProductDto.getShopcd().equals("shop00671")) { // 옥션 - 배송비 적용
                if (dtllist.getFreedelivery().equals("Y")) {
                    int deliveryFee;
                    // 9999이면 상품 배송비 또는 기본배송비 사용
                    if (dtllist.getExpprc() == 9999) {
                        if (!shopProductDto.getDelv_cost().equals("0")) {
                            deliveryFee = Integer.parseInt(shopProductDto.getDelv_cost());
                        } else {
                            // 기본배송비 설정
                            ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
                            deliveryFee = Integer.parseInt(systemconf.getDeliverycost());
                        }
                    } else {
                        deliveryFee = dtllist.getExpprc();
                    }

                    price_cost = String.valueOf(Integer.parseInt(price_cost) + deliveryFee);
                }
            } else { // 지마켓 - 배송비 적용
                if (dtllist2.getFreedelivery().equals("Y")) {
                    int deliveryFee;
                    if (dtllist2.getExpprc() == 9999) {
                        if (!shopProductDto.getDelv_cost().equals("0")) {
                            deliveryFee = Integer.parseInt(shopProductDto.getDelv_cost());
                        } else {
                            // 기본배송비 설정
                            ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
                            deliveryFee = Integer.parseInt(systemconf.getDeliverycost());
                        }
                    } else {
                        deliveryFee = dtllist2.getExpprc();
                    }

                    price_cost = String.valueOf(Integer.parseInt(price_cost) + deliveryFee);
                }
            }

            // The cast holds because Model creates a SYIStepModel_2. Price lives only in that
            // subclass.
            SYIStepModel_2 SYIStep2 = (SYIStepModel_2) auReg.model.SYIStep2;

            // Selling status "11" and the goods status are fixed values, and both environment
            // certificate flags are cleared.
            auReg.model.SYIStep2.SellingStatus = "11";
            auReg.model.SYIStep2.GoodsStatus = SaleEnd;
            auReg.model.SYIStep2.UsedMonths = "";
            auReg.model.SYIStep2.IsGMKTEnvironmentFriendlyCertType = false;
            auReg.model.SYIStep2.IsIACEnvironmentFriendlyCertType = false;

            // Set detail;
            SYIStep2.Price = new Price();
            SYIStep2.Price.InputType = "1";

            // 배송비가 포함된 입력가
            Long salePrice = YDMAStringUtil.convertToLong(price_cost);
            int limit_price = YDMAStringUtil.convertToInt(shopProductDto.getLimit_price());

            // 2. 상품가격 산정
            if (shopProductDto.getShopcd().equals("shop00671")) {
                // getMarketCalcate takes the active site's addition settings, the product's limit
                // price and the input price. It returns the consumer and discount prices as
                // strings.
                resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice.longValue());
            } else {
                resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist2, limit_price, salePrice.longValue());
            }

            // 3. 계산된 판매가가 입력가보다 낮으면 다시 계산
            if (salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
                if (shopProductDto.getShopcd().equals("shop00671")) {
                     resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice.longValue());
                } else {
                     resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist2, limit_price, salePrice.longValue());
                }
            }

            // 4. 최종 등록될 가격 설정
            SYIStep2.Price.GoodsPrice = resultMarketPrice.getConsumer_if_sale_price();

            shopProductDto.setGoods_price(resultMarketPrice.getTotal_sale_discount());
            shopProductDto.setMarket_price(resultMarketPrice.getTotal_sale_discount());
            shopProductDto.setGoods_consumer_price(resultMarketPrice.getTotal_sale_discount());

            SYIStep2.Price.IsUserCustomSettlementGMKT = false;
            SYIStep2.Price.GoodsPriceSettlementGMKT = "0";

            // 5. 사이트별 가격 설정
            if (shopProductDto.getShopcd().equals("shop00671")) {
                SYIStep2.Price.GoodsPriceIAC = resultMarketPrice.getConsumer_if_sale_price();
                SYIStep2.Price.GoodsPriceGMKT = "";
            } else {
                SYIStep2.Price.GoodsPriceIAC = "";
                SYIStep2.Price.GoodsPriceGMKT = resultMarketPrice.getConsumer_if_sale_price();
            }

            SYIStep2.Price.BookPrice = "0";
            SYIStep2.Price.OrgGoodsPrice = resultMarketPrice.getConsumer_if_sale_price();

            // 6. 기타 설정
            auReg.model.SYIStep2.PricePerUnit = new PricePerUnit();
            auReg.model.SYIStep2.PricePerUnit.Unit = "";
            auReg.model.SYIStep2.PricePerUnit.UnitPrice = "0";
            auReg.model.SYIStep2.WirelessCallingPlan = new WirelessCallingPlan();
            auReg.model.SYIStep2.WirelessCallingPlan.PhoneFeeType = "0";
            auReg.model.SYIStep2.WirelessCallingPlan.PhoneFeeUrl = "";
            auReg.model.SYIStep2.WirelessCallingPlan.Plans = new ArrayList<>();
            auReg.model.SYIStep2.WirelessCallingPlan.MobilePhoneFeeUrl = "";
            auReg.model.SYIStep2.MobileDevicePrice = new MobileDevicePrice();
            auReg.model.SYIStep2.MobileDevicePrice.PhoneDevicePrice = "";
            auReg.model.SYIStep2.MobileDevicePrice.PhoneSupportDiscount = "";
            auReg.model.SYIStep2.MobileDevicePrice.MakerSupportDiscount = "";
            auReg.model.SYIStep2.MobileDevicePrice.TeleComSupportDiscount = "";
            auReg.model.SYIStep2.MobileDevicePrice.PhoneAddDiscount = "";
            auReg.model.SYIStep2.MobileDevicePrice.PhoneInstallmentPrice = "";

            // setProductModifyJson serializes only auReg2. From that caller, the outputs that
            // matter are this return value and the prices stored on shopProductDto.
            return resultMarketPrice;

        } catch (Exception e) {
            // Every failure, including a NumberFormatException from a non-numeric cost or fee,
            // becomes this single message, and the original cause is dropped.
            throw new Exception("상품상태, 판매가 등록시 오류가 발생하였습니다.");
        }
    }
    private void setOption(ShopProductDto dto, AutionProductReg auReg, ResultMarketPrice resultMarketPrice, shopAuctionAdditionDto dtllist,ShopGmarketAdditionDto dtllist2, Map<String,String> loginCookies) throws Exception
    {
        // Set to "400" only just before the throw for an empty value lookup. The catch uses it to
        // choose the category message; every other failure gets the general option message.
        String error = "";
        try
        {
            SYIStepModel_2 syStepModel_2 = (SYIStepModel_2)auReg.model.SYIStep2;

            // Stock counts are fixed at 999 for the total and each site, with 0 for the previous
            // counts, whatever the product's own stock.
            syStepModel_2.Stock = new Stock();
            syStepModel_2.Stock.InputType = "1";
            syStepModel_2.Stock.GoodsCount = "999";
            syStepModel_2.Stock.SiteGoodsCountNo = "0";
            syStepModel_2.Stock.BuyableQuantityType = "0";
            syStepModel_2.Stock.BuyableQuantity = "0";
            syStepModel_2.Stock.BuyableQuantityDay = "";
            syStepModel_2.Stock.GoodsCountIAC = "999";
            syStepModel_2.Stock.GoodsCountGMKT = "999";
            syStepModel_2.Stock.OldGoodsCount = "0";
            syStepModel_2.Stock.OldGoodsCountIAC = "0";
            syStepModel_2.Stock.OldGoodsCountGMKT = "0";

            auReg.model.SYIStep2.Options = new Options();
            auReg.model.SYIStep2.Options.InputType = "1";
            auReg.model.SYIStep2.Options.OptVerType = "0";
            auReg.model.SYIStep2.Options.OptVerTypeIAC = "0";
            auReg.model.SYIStep2.Options.OptVerTypeGMKT = "0";
            auReg.model.SYIStep2.Options.JsonData = null;
            auReg.model.SYIStep2.Options.JsonDataIAC = null;
            auReg.model.SYIStep2.Options.JsonDataGMKT = null;
            auReg.model.SYIStep2.Options.JsonDataLegacy = null;

            // With no stored options, the else branch at the end writes OptType "0" with an empty
            // name info and an empty row list.
            List<ShopOptionDto> shopOptionDtos = getProductOptions(dto);
            if(shopOptionDtos.size()>0)
            {
                String json ="";
                if(dto.getShopcd().equals("shop00671"))
                {
                    // For shop00671 the three levels come from the product's category id: first
                    // character plus six zeros, first three characters plus four zeros, and the
                    // full id. shopCid "1234567" gives Lcate "1000000", Mcate "1230000" and Scate
                    // "1234567". An id shorter than three characters makes substring throw.
                    json = "{\"SiteID\":1,\"SingleGoodsUseYn\":\"Y\",\"Lcate\":\""+dto.getShopCid().substring(0,1).concat("000000")+"\",\"Mcate\":\""+dto.getShopCid().substring(0,3).concat("0000")+"\",\"Scate\":\""+dto.getShopCid()+"\",\"Dcate\":\"\"}";
                }
                else
                {
                    // The non-shop00671 body uses the instance fields larcd, midcd and smlcd
                    // instead, cutting each code's parent prefix off by length.
                    json = "{\"SiteID\":2,\"SingleGoodsUseYn\":\"Y\",\"Lcate\":\""+ larcd+"\",\"Mcate\":\""+midcd.substring(larcd.length(),midcd.length())+"\",\"Scate\":\""+smlcd.substring(midcd.length(),smlcd.length())+"\"}";
                }
                Connection.Response rs = Jsoup.connect("https://www.esmplus.com/sell/popup/GetObjectivityOptionClauseBycategoryCode")
                        .cookies(loginCookies)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                        .header("Connection", "keep-alive")
                        .header("Content-Type", "application/json")
                        .header("Origin", "https://www.esmplus.com")
                        .requestBody(json)
                        .referrer("https://www.esmplus.com/Sell/SingleGoods?menuCode=TDM395")
                        .method(Connection.Method.POST)
                        .ignoreContentType(true)
                        .followRedirects(true)
                        .ignoreHttpErrors(true)
                        .execute();
                String body = rs.body();
                // The reply must be a JSON array of option clauses. When it is empty, nothing
                // below runs and OrderOption keeps whatever it held, which is null on a fresh
                // model.
                JsonArray jsonArray = parser.parse(body).getAsJsonArray();
                if(jsonArray.size()>0)
                {
                    auReg.model. SYIStep2.OrderOption = new OrderOption();
                    auReg.model. SYIStep2.OrderOption.OptType = "2";
                    auReg.model. SYIStep2.OrderOption.StockMngIs = true;
                    auReg.model. SYIStep2.OrderOption.UnifyStockIs = false;
                    auReg.model. SYIStep2.OrderOption.OptionNameInfo = new OptionNameInfo();

                    // Only the first two clauses are read: index 0 fills name 1 and index 1 fills
                    // name 2. Further clauses are ignored, and RcmdOptNo2 stays null when only one
                    // is returned.
                    for(int i =0; i<jsonArray.size();i++)
                    {
                        JsonObject data = (JsonObject) jsonArray.get(i);
                        if(i==0)
                        {
                            auReg.model. SYIStep2.OrderOption.OptionNameInfo.OptName1 = data.get("ObjOptClaseName").getAsString();
                            auReg.model. SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo1 = data.get("ObjOptNo").getAsString();
                        }
                        else if(i ==1)
                        {
                            auReg.model. SYIStep2.OrderOption.OptionNameInfo.OptName2 = data.get("ObjOptClaseName").getAsString();
                            auReg.model. SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo2 = data.get("ObjOptNo").getAsString();
                        }
                    }
                    auReg.model. SYIStep2.OrderOption.OptionNameInfo.OptionNameLangList = null;

                    // Keys and values are split on ":" from each option whose count converts above
                    // zero. "Red:L", "Red:M" and "Blue:L" give keys Red, Red, Blue and values L,
                    // M, L. The distinct joins below send "Red,Blue" and "L,M". A spec without ":"
                    // adds only a key.
                    List<String> key = new ArrayList<>();
                    List<String> value= new ArrayList<>();
                    for(ShopOptionDto opt : shopOptionDtos)
                    {
                        if(YDMAStringUtil.convertToInt(opt.getCnt())>0)
                        {
                            List<String> split = Arrays.asList(opt.getOptspecdes().split(":"));
                            if(split.size()>1)
                            {
                                key.add(split.get(0));
                                value.add(split.get(1));
                            }
                            else
                            {
                                key.add(split.get(0));
                            }
                        }
                    }
                    String optkeyjoin = key.stream().distinct().collect(Collectors.joining(","));
                    // JsonPrimitive quotes and escapes the joined keys. RcmdOptNo1 is inserted
                    // without quotes, so it must read as a JSON number, and a null prints as null.
                    json = "{\"keyWord\":"+new JsonPrimitive(optkeyjoin)+",\"objOptNo\":"+auReg.model. SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo1+"}";
                    Connection.Response rsoption1 = Jsoup.connect("https://www.esmplus.com/sell/popup/GetObjectivityOptionEssenOfSingleGoodsByObjOptNo")
                            .cookies(loginCookies)
                            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                            .header("Connection", "keep-alive")
                            .header("Content-Type", "application/json")
                            .header("Origin", "https://www.esmplus.com")
                            .requestBody(json)
                            .referrer("https://www.esmplus.com/Sell/SingleGoods?menuCode=TDM395")
                            .method(Connection.Method.POST)
                            .ignoreContentType(true)
                            .followRedirects(true)
                            .ignoreHttpErrors(true)
                            .execute();
                    String opt1body = rsoption1.body();
                    JsonArray jsonArrayopt1 = parser.parse(opt1body).getAsJsonArray();
                    auReg.model. SYIStep2.OrderOption.OptionInfoList = new ArrayList<>();

                    // Each first-level value the lookup returns becomes one or more rows. An empty
                    // result takes the else branch, which raises the "400" error.
                    if(jsonArrayopt1.size()>0)
                    {
                        for(int i=0; i<jsonArrayopt1.size(); i++)
                        {

                            // The prefix and suffix come from the active site's settings and are
                            // used only when their "Y" flags are set. They wrap the value texts of
                            // every row built from this first-level value.
                            String addOptionLeftNm = "";
                            String addOptionRightNm ="";
                            if(dto.getShopcd().equals("shop00671"))
                            {
                                if (dtllist.getAddoptionlb().equals("Y"))
                                {
                                    addOptionLeftNm = dtllist.getAddOptionL();
                                }
                                if (dtllist.getAddoptionrb().equals("Y"))
                                {
                                    addOptionRightNm = dtllist.getAddOptionR();
                                }
                            }
                            else
                            {
                                if (dtllist2.getAddoptionlb().equals("Y"))
                                {
                                    addOptionLeftNm = dtllist2.getAddOptionL();
                                }
                                if (dtllist2.getAddoptionrb().equals("Y"))
                                {
                                    addOptionRightNm = dtllist2.getAddOptionR();
                                }
                            }

                            JsonObject data = (JsonObject) jsonArrayopt1.get(i);
                            // The second-level lookup is sent inside this loop, once for each
                            // first-level value, with the same body each time. Two colours and two
                            // sizes therefore make two such requests and produce four rows.
                            if(value.size()>0 && auReg.model. SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo2 !=null)
                            {
                                String optvaluejoin = value.stream().distinct().collect(Collectors.joining(","));
                                json = "{\"keyWord\":"+new JsonPrimitive(optvaluejoin)+",\"objOptNo\":"+auReg.model. SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo2+"}";
                                Connection.Response rsoption2 = Jsoup.connect("https://www.esmplus.com/sell/popup/GetObjectivityOptionEssenOfSingleGoodsByObjOptNo")
                                        .cookies(loginCookies)
                                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                                        .header("Connection", "keep-alive")
                                        .header("Content-Type", "application/json")
                                        .header("Origin", "https://www.esmplus.com")
                                        .requestBody(json)
                                        .referrer("https://www.esmplus.com/Sell/SingleGoods?menuCode=TDM395")
                                        .method(Connection.Method.POST)
                                        .ignoreContentType(true)
                                        .followRedirects(true)
                                        .ignoreHttpErrors(true)
                                        .execute();
                                String opt2body = rsoption2.body();

                                JsonArray jsonArrayopt2 = parser.parse(opt2body).getAsJsonArray();
                                if(jsonArrayopt2.size()>0)
                                {
                                    for(int k=0; k<jsonArrayopt2.size(); k++)
                                    {
                                        JsonObject data2 = (JsonObject) jsonArrayopt2.get(k);
                                        OptionInfoList optionInfoList = new OptionInfoList();
                                        optionInfoList.OptType="2";
                                        optionInfoList.OptValue1 = addOptionLeftNm+data.get("ObjOptEssenName").getAsString()+addOptionRightNm;
                                        optionInfoList.RcmdOptValueNo1 = data.get("ObjOptClaseEssenNo").getAsString();
                                        optionInfoList.OptValue2 = addOptionLeftNm+data2.get("ObjOptEssenName").getAsString()+addOptionRightNm;
                                        optionInfoList.RcmdOptValueNo2 = data2.get("ObjOptClaseEssenNo").getAsString();
                                        optionInfoList.SellerStockCode = dto.getCompayny_goods_cd();
                                        optionInfoList.SkuMatchingVerNo ="";
                                        optionInfoList.OptionValueLangList = null;
                                        optionInfoList.SiteOptionInfo = new ArrayList<>();
                                        // Both branches add site "1" and site "2" with stock
                                        // "999", exposed and not sold out, whichever shop code is
                                        // active.
                                        if(dto.getShopcd().equals("shop00671"))
                                        {
                                            SiteOptionInfo siteOptionInfo = new SiteOptionInfo();
                                            siteOptionInfo.SiteId="1";
                                            siteOptionInfo.ExposeYn="Y";
                                            siteOptionInfo.SoldOutYn="N";
                                            siteOptionInfo.StockQty = "999";
                                            optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                            siteOptionInfo = new SiteOptionInfo();
                                            siteOptionInfo.SiteId="2";
                                            siteOptionInfo.ExposeYn="Y";
                                            siteOptionInfo.SoldOutYn="N";
                                            siteOptionInfo.StockQty = "999";
                                            optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                        }
                                        else
                                        {
                                            SiteOptionInfo siteOptionInfo = new SiteOptionInfo();
                                            siteOptionInfo.SiteId="1";
                                            siteOptionInfo.ExposeYn="Y";
                                            siteOptionInfo.SoldOutYn="N";
                                            siteOptionInfo.StockQty = "999";
                                            optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                            siteOptionInfo = new SiteOptionInfo();
                                            siteOptionInfo.SiteId="2";
                                            siteOptionInfo.ExposeYn="Y";
                                            siteOptionInfo.SoldOutYn="N";
                                            siteOptionInfo.StockQty = "999";
                                            optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                        }
                                        optionInfoList.SkuList = new ArrayList<>();
                                        auReg.model. SYIStep2.OrderOption.OptionInfoList.add(optionInfoList);
                                    }
                                }
                                else
                                {
                                    // When the second lookup finds nothing, the row keeps value 1
                                    // and sends empty strings for value 2 and its number.
                                    OptionInfoList optionInfoList = new OptionInfoList();
                                    optionInfoList.OptType="2";
                                    optionInfoList.OptValue1 = addOptionLeftNm + data.get("ObjOptEssenName").getAsString() + addOptionRightNm;
                                    optionInfoList.RcmdOptValueNo1 = data.get("ObjOptClaseEssenNo").getAsString();
                                    optionInfoList.OptValue2 = "";
                                    optionInfoList.RcmdOptValueNo2 = "";
                                    optionInfoList.SellerStockCode = dto.getCompayny_goods_cd();
                                    optionInfoList.SkuMatchingVerNo ="";
                                    optionInfoList.OptionValueLangList = null;
                                    optionInfoList.SiteOptionInfo = new ArrayList<>();
                                    if(dto.getShopcd().equals("shop00671"))
                                    {
                                        SiteOptionInfo siteOptionInfo = new SiteOptionInfo();
                                        siteOptionInfo.SiteId="1";
                                        siteOptionInfo.ExposeYn="Y";
                                        siteOptionInfo.SoldOutYn="N";
                                        siteOptionInfo.StockQty = "999";
                                        optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                        siteOptionInfo = new SiteOptionInfo();
                                        siteOptionInfo.SiteId="2";
                                        siteOptionInfo.ExposeYn="Y";
                                        siteOptionInfo.SoldOutYn="N";
                                        siteOptionInfo.StockQty = "999";
                                        optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                    }
                                    else
                                    {
                                        SiteOptionInfo siteOptionInfo = new SiteOptionInfo();
                                        siteOptionInfo.SiteId="1";
                                        siteOptionInfo.ExposeYn="Y";
                                        siteOptionInfo.SoldOutYn="N";
                                        siteOptionInfo.StockQty = "999";
                                        optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                        siteOptionInfo = new SiteOptionInfo();
                                        siteOptionInfo.SiteId="2";
                                        siteOptionInfo.ExposeYn="Y";
                                        siteOptionInfo.SoldOutYn="N";
                                        siteOptionInfo.StockQty = "999";
                                        optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                    }
                                    optionInfoList.SkuList = new ArrayList<>();
                                    auReg.model. SYIStep2.OrderOption.OptionInfoList.add(optionInfoList);

                                }
                            }
                            else
                            {
                                // Without values, or without a second clause, the option falls
                                // back to one level: OptType becomes "1", the second name and
                                // number are cleared, and value 2 is null rather than empty.
                                // Because RcmdOptNo2 is cleared on the first pass, every later
                                // pass takes this branch as well.
                                auReg.model. SYIStep2.OrderOption.OptType = "1";
                                auReg.model. SYIStep2.OrderOption.OptionNameInfo.OptName2 = null;
                                auReg.model. SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo2 = null;
                                OptionInfoList optionInfoList = new OptionInfoList();
                                optionInfoList.OptType="1";
                                optionInfoList.OptValue1 = addOptionLeftNm + data.get("ObjOptEssenName").getAsString() + addOptionRightNm;
                                optionInfoList.RcmdOptValueNo1 = data.get("ObjOptClaseEssenNo").getAsString();
                                optionInfoList.OptValue2 = null;
                                optionInfoList.RcmdOptValueNo2 = null;
                                optionInfoList.SellerStockCode = dto.getCompayny_goods_cd();
                                optionInfoList.SkuMatchingVerNo ="";
                                optionInfoList.OptionValueLangList = null;
                                optionInfoList.SiteOptionInfo = new ArrayList<>();
                                // Stock here depends on the shop code. shop00671 sends "999" for
                                // site 1 and an empty string for site 2; any other code sends "0"
                                // for site 1 and "999" for site 2.
                                if(dto.getShopcd().equals("shop00671"))
                                {
                                    SiteOptionInfo siteOptionInfo = new SiteOptionInfo();
                                    siteOptionInfo.SiteId="1";
                                    siteOptionInfo.ExposeYn="Y";
                                    siteOptionInfo.SoldOutYn="N";
                                    siteOptionInfo.StockQty = "999";
                                    optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                    siteOptionInfo = new SiteOptionInfo();
                                    siteOptionInfo.SiteId="2";
                                    siteOptionInfo.ExposeYn="Y";
                                    siteOptionInfo.SoldOutYn="N";
                                    siteOptionInfo.StockQty = "";
                                    optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                }
                                else
                                {
                                    SiteOptionInfo siteOptionInfo = new SiteOptionInfo();
                                    siteOptionInfo.SiteId="1";
                                    siteOptionInfo.ExposeYn="Y";
                                    siteOptionInfo.SoldOutYn="N";
                                    siteOptionInfo.StockQty = "0";
                                    optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                    siteOptionInfo = new SiteOptionInfo();
                                    siteOptionInfo.SiteId="2";
                                    siteOptionInfo.ExposeYn="Y";
                                    siteOptionInfo.SoldOutYn="N";
                                    siteOptionInfo.StockQty = "999";
                                    optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                }
                                optionInfoList.SkuList = new ArrayList<>();
                                auReg.model. SYIStep2.OrderOption.OptionInfoList.add(optionInfoList);
                            }

                        }
                    }
                    else
                    {
                        error = "400";
                        throw new Exception(error);
                    }
                }
            }
            else
            {
                // No stored options: type "0", stock management on, and empty name info and row
                // list.
                auReg.model. SYIStep2.OrderOption = new OrderOption();
                auReg.model. SYIStep2.OrderOption.OptType = "0";
                auReg.model. SYIStep2.OrderOption.StockMngIs = true;
                auReg.model. SYIStep2.OrderOption.UnifyStockIs = false;
                auReg.model. SYIStep2.OrderOption.OptionNameInfo = new OptionNameInfo();
                auReg.model. SYIStep2.OrderOption.OptionInfoList = new ArrayList<>();

            }
        }
        catch (Exception e)
        {
            // Every failure, including HTTP or parse errors from the three lookups, is replaced by
            // one of these two messages, and the cause is dropped.
            if(error.equals("400"))
            {
                throw new Exception("해당 상품의 카테고리는 옵션을 설정할 수 없습니다.");
            }
            else
            {
                throw new Exception("옵션등록시 오류가 발생하였습니다.");
            }
        }

    }

    private void setAddOption(AutionProductReg auReg) throws Exception {

        try {
            // Writes additions and add-on services in their empty form. Nothing depends on the
            // product, and the catch only rewords an unexpected failure.
            auReg.model.SYIStep2.Additions = new Additions();
            auReg.model.SYIStep2.Additions.InputType = "1";
            auReg.model.SYIStep2.Additions.JsonData = null;
            auReg.model.SYIStep2.Additions.JsonDataIAC = null;
            auReg.model.SYIStep2.Additions.JsonDataGMKT = null;
            auReg.model.SYIStep2.Additions.JsonDataLegacy = null;
            auReg.model.SYIStep2.Additions.CommonGoodsNo = null;
            auReg.model.SYIStep2.Additions.IsUseCommonGoods = false;

            auReg.model.SYIStep2.AddonService = new AddonService();
            auReg.model.SYIStep2.AddonService.AddonServiceUseType = "1";
            auReg.model.SYIStep2.AddonService.AddonServiceList = new ArrayList<>();
        }catch (Exception e){
            throw new Exception("추가상품 등록시 오류가 발생하였습니다.");
        }

    }

    private void setSalePreiod(ShopProductDto dto,shopAuctionAdditionDto dtllist,ShopGmarketAdditionDto dtllist2,AutionProductReg auReg) throws Exception {
       try {
           // Builds the selling period and pre-sale blocks of the old model and stores the
           // computed sale end date on dto. The setter also overwrites dto's saleenddt, which
           // later steps read.
           SellingPeriod_Model sellingPeriod_Model = new SellingPeriod_Model();
           SYIStepModel_2 syStepModel_2 = (SYIStepModel_2) auReg.model.SYIStep2;
           syStepModel_2.SellingPeriod = sellingPeriod_Model;

           sellingPeriod_Model.IAC = new IAC();
           sellingPeriod_Model.IAC.StartDate = "";
           String saleperiod = "";
           // The period setting comes from the addition settings of the active site. A null there
           // makes equals below throw, which ends in the generic message.
           if (dto.getShopcd().equals("shop00671")){
               saleperiod = dtllist.getSaleperiod();
           }else{
               saleperiod = dtllist2.getSaleperiod();
           }

           sellingPeriod_Model.IAC.EndDate = "";
           sellingPeriod_Model.GMKT = new GMKT();
           sellingPeriod_Model.GMKT.StartDate ="";
           sellingPeriod_Model.GMKT.EndDate = "";

           // An empty period stores the fixed open-ended date. Otherwise getSaleEndDt turns the
           // period setting into the end date that the history entry uses below.
           if (saleperiod.equals("")){
               dto.setSaleenddt("9999-12-31");
           }else {
               dto.setSaleenddt(YDMATimeUtil.getSaleEndDt(saleperiod));
           }
           // Get current date in the required structure
           String startdt =YDMATimeUtil.getCurrentDateScheduler();
           syStepModel_2.SellingPeriod.History = new ArrayList<>();
           History history = new History();
           history.StartDate = YDMATimeUtil.getAutionTime2(startdt);
           history.StartDateSpecified = true;
           history.EndDate = YDMATimeUtil.getAutionTime2(dto.getSaleenddt());
           history.EndDateSpecified = true;

           syStepModel_2.SellingPeriod.History.add(history);
           // Only shop00671 gets a pre-sale block. A preorder flag of "01" turns it on with
           // preordersalevalue1 as the sale start; any other value keeps it off with the current
           // date.
           if (dto.getShopcd().equals("shop00671")) {
               boolean useset = dtllist.getPreordersale().equals("01") ? true : false;
               auReg .model.SYIStep2.PreSale = new PreSale();
               auReg .model.SYIStep2.PreSale.UseSettingIAC = useset;

               if (!useset) {
                   auReg .model.SYIStep2.PreSale.SaleStartDateIAC = YDMATimeUtil.getCurrentDateScheduler();
               }else{
                   auReg .model.SYIStep2.PreSale.SaleStartDateIAC = dtllist.getPreordersalevalue1();
               }
           }
       }catch (Exception e){
           throw new Exception("판매기간 등록시 오류가 발생하였습니다.");
       }

    }

    private List<String> getImage(ShopProductDto dto,Map<String, String> loginCookie,List<String> strImages,shopAuctionAdditionDto dtllist,ShopGmarketAdditionDto dtllist2,ShoppingMallDetailDto shoppingMallDetailDto){
        try {
            // Uploads each prepared image file to the image upload endpoint and collects the
            // returned URLs in input order.
            List<String> decodedString = new ArrayList<>();

            for(String img:strImages) {
                String uploadUrl = "https://www.esmplus.com/Sell/ImageUpload/ImageUpload?actionType=U&goodsRegVer=1&imageType=primary";
                String uploadReferer = "https://www.esmplus.com/Sell/SingleGoods?menuCode=TDM352";
                // Each entry of strImages is opened as a local file path. Try-with-resources
                // closes the stream once the request is done.
                File file1 = new File(img);

                try (FileInputStream fs1 = new FileInputStream(file1)){
                    //=== 1. 파일 업로드 요청 ===
                    Connection.Response response_upload = Jsoup.connect(uploadUrl)
                            .cookies(loginCookie)
                            .header("Origin", "https://www.esmplus.com")
                            .data("btnSelectFile", file1.getName(),fs1)
                            .referrer(uploadReferer)
                            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                            .method(Connection.Method.POST)
                            .ignoreHttpErrors(true)
                            .ignoreContentType(true)
                            .execute();

                    // Pauses two seconds after every upload, so ten images add at least twenty
                    // seconds to a send.
                    Thread.sleep(2000);

                    // ISO-8859-1 maps every byte to one character, so decoding never fails
                    // whatever bytes arrive. Control characters are then stripped so the parser
                    // does not reject the body.
                    String decoded_result = new String(response_upload.bodyAsBytes(), "ISO-8859-1");
                    decoded_result = decoded_result.replaceAll("\\p{Cntrl}", ""); // 모든 제어 문자 제거

                    ESMUploadImage image = new ESMUploadImage();
                    // The body must be a JSON object with UploadImageUrl. That value is
                    // URL-decoded as UTF-8 before it is stored, so percent escapes come out as
                    // plain characters.
                    JsonObject jsonObject = parser.parse(decoded_result).getAsJsonObject();
                    image.setUploadImageUrl(jsonObject.get("UploadImageUrl").getAsString());
                    decodedString.add(URLDecoder.decode(jsonObject.get("UploadImageUrl").getAsString(), "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return decodedString;
        } catch (Throwable thrown) {
            // rethrow$ lets any Throwable, checked or not, leave this method unchanged even though
            // the signature declares no exception.
            throw rethrow$(thrown);
        }
    }

    private List<String> getGoodsRemarks(ShopProductDto dto){



        // For three goods_keyword values, a fixed host prefix in the first remark is replaced with
        // another before cleaning; other keywords leave it as it is. The rewritten text is stored
        // back on dto.
        if (dto.getGoods_keyword().equals("shop9987")) {
            dto.setGoods_remarks(dto.getGoods_remarks().replace("https://www.shop-a.example//","https://cafe24.poxo.com/ec01/shopa/0jJurf5+JqL2mXn6P+LWO7AOJReIvurqGIXrcbUKXpOyPc6+sV46LMYTP2N64fK/UxkTbRHFkp58If06vHlUUA==/_/"));
        }else if (dto.getGoods_keyword().equals("shop0000")) {
            dto.setGoods_remarks(dto.getGoods_remarks().replace("https://shop-b.example//","https://cafe24.poxo.com/ec01/shopb/EjglQcnyYl9oLKpqUS6wZgXi8sojGAGtEWIWWXL2plRUVd7qyEd9+lcioi6YTYl8+M0/iGFZrQSxc8jTkkjqtw==/_/"));
        } else if (dto.getGoods_keyword().equals("shop9986")) {
            dto.setGoods_remarks(dto.getGoods_remarks().replace("https://shop-c.example","https://shop-c-mall.example"));
        }

        // The four remark fields keep their order, and removeBrokenImgTag runs on each.
        List<String> ret = Arrays.asList(
                IProduct.removeBrokenImgTag(dto.getGoods_remarks()),
                IProduct.removeBrokenImgTag(dto.getGoods_remarks2()),
                IProduct.removeBrokenImgTag(dto.getGoods_remarks3()),
                IProduct.removeBrokenImgTag(dto.getGoods_remarks4())
        );
        // Null and empty results are dropped, so the list has zero to four entries and positions
        // shift. With remarks 1 and 3 empty, remark 2 ends up at index 0.
        return ret.stream().filter(p -> p!=null && !p.isEmpty()).collect(Collectors.toList());

    }

    private void setImageNRemark(ShopProductDto dto,Map<String, String> loginCookie,AutionProductReg auReg,List<String> strImages,shopAuctionAdditionDto dtllist,ShopGmarketAdditionDto dtllist2,ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {

        try {
            // Fills the image and description parts of the old model from the uploaded URLs and
            // the product remarks. Any failure becomes one generic message.
            GoodsImage_Model goodsImage_Model = new GoodsImage_Model();
            auReg.model.SYIStep2.GoodsImage = goodsImage_Model;

            List<String> url = getImage(dto, loginCookie, strImages,dtllist,dtllist2,shoppingMallDetailDto);
            auReg.model.SYIStep2.GoodsImage.AdditionalImages = new ArrayList<>();
            // With more than one URL, the list starts with two null entries followed by every URL
            // from index 1. For URLs a, b and c it holds null, null, b, c. URL 0 is used only for
            // the primary and fixed images.
            if (url.size()>1){
                auReg.model.SYIStep2.GoodsImage.AdditionalImages.add(null);
                auReg.model.SYIStep2.GoodsImage.AdditionalImages.add(null);

                for (int i =1;i<url.size();i++){
                    AdditionalImages additionalImages = new AdditionalImages();
                    additionalImages.Operation = "1";
                    additionalImages.Url = url.get(i);
                    additionalImages.BigImage = false;
                    auReg.model.SYIStep2.GoodsImage.AdditionalImages.add(additionalImages);
                }
            }

            // The same additional images are also sent as a hand-built JSON string. URLs a, b and
            // c give [{"Operation":1,"Url":"b","BigImage":"false"},
            // {"Operation":1,"Url":"c","BigImage":"false"}], and one or no URL gives []. The URLs
            // are inserted without escaping.
            StringBuffer sb = new StringBuffer();
            sb.append("[");
            if (url.size()>1){
                for (int i=1;i<url.size();i++){
                    sb.append("{\"Operation\":1,\"Url\":\""+url.get(i)+"\",\"BigImage\":\"false\"}");

                    if (i<url.size()-1){
                        sb.append(", ");
                    }
                }
            }

            sb.append("]");

            goodsImage_Model.PrimaryImage = new PrimaryImage();
            goodsImage_Model.PrimaryImage.Operation = "1";
            // url.get(0) throws when getImage returned nothing. The catch turns that into the
            // image and description message.
            goodsImage_Model.PrimaryImage.Url = url.get(0);
            goodsImage_Model.PrimaryImage.BigImage = "false";
            goodsImage_Model.PrimaryImage.ImageSourceCode = "0";
            goodsImage_Model.PrimaryImage.ImageSourceOriginId = "";

            auReg .model.SYIStep2.GoodsImage.FixedImage = new FixedImage();
            auReg .model.SYIStep2.GoodsImage.FixedImage.Operation = "1";
            auReg .model.SYIStep2.GoodsImage.FixedImage.Url = url.get(0);
            auReg .model.SYIStep2.GoodsImage.FixedImage.BigImage = "false";
            auReg .model.SYIStep2.GoodsImage.FixedImage.ImageSourceCode = "0";
            auReg .model.SYIStep2.GoodsImage.FixedImage.ImageSourceOriginId = "";

            auReg.model.SYIStep2.GoodsImage.AdditionalImagesSite = "0";
            auReg.model.SYIStep2.GoodsImage.AdditionalImagesStr = sb.toString();

            // Description type "2" with its Specified flag false, and a fixed Text value in the
            // plain description block.
            auReg.model.SYIStep2.DescriptionType = "2";
            auReg.model.SYIStep2.DescriptionTypeSpecified = false;

            auReg.model.SYIStep2.Description = new Description();
            auReg.model.SYIStep2.Description.InputType = "1";
            auReg.model.SYIStep2.Description.Text = "NewJpn";
            auReg.model.SYIStep2.Description.TextIAC = "";
            auReg.model.SYIStep2.Description.TextGMKT = "";

            SYIStepModel_2 syStepModel_2 = (SYIStepModel_2) auReg.model.SYIStep2;
            syStepModel_2.NewDescription = new NewDescription();
            syStepModel_2.NewDescription.InputType = "1";

            // Each remark gets the front text. The remark at the 1-based position in
            // proddetailoutput also gets the back text, so "2" appends it to the second remark
            // only. With remarktop "Y", a heading with the goods name goes first.
            List<String> remark =  getGoodsRemarks(dto);
            String addDetailPlus = "";
            for (int i =0; i <remark.size(); i ++){
                if (dto.getShopcd().equals("shop00671")) {
                    remark.set(i,dtllist.getProddetailfront().concat(remark.get(i)));
                    if (i == Integer.parseInt(dtllist.getProddetailoutput())-1)remark.set(i,remark.get(i).concat(dtllist.getProddetailback()));
                    if (dtllist.getRemarktop().equals("Y"))remark.set(i,"<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>상품명 : "+dto.getGoods_nm()+"</h2>".concat(remark.get(i)));
                    // The keyword part is assigned to addDetailPlus, and the product code and name
                    // parts are appended to it. All three use the left and right texts from the
                    // settings.
                    if (dtllist.getDetailkeywordb().equals("Y"))addDetailPlus = dtllist.getDetailKeywordL()+dto.getGoods_search().replace(",", " ")+dtllist.getDetailKeywordR();
                    if (dtllist.getDetailproductcodeb().equals("Y"))addDetailPlus += dtllist.getDetailProductCodeL()+dto.getCompayny_goods_cd()+dtllist.getDetailProductCodeR();
                    if (dtllist.getDetailproductnameb().equals("Y"))addDetailPlus += dtllist.getDetailProdcutNameL()+dto.getGoods_nm()+dtllist.getDetailProdcutNameR();
                }else{
                    remark.set(i,dtllist2.getProddetailfront().concat(remark.get(i)));
                    if (i == Integer.parseInt(dtllist2.getProddetailoutput())-1)remark.set(i,remark.get(i).concat(dtllist2.getProddetailback()));
                    if (dtllist2.getRemarktop().equals("Y"))remark.set(i,"<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>상품명 : "+dto.getGoods_nm()+"</h2>".concat(remark.get(i)));
                    if (dtllist2.getDetailkeywordb().equals("Y"))addDetailPlus = dtllist2.getDetailKeywordL()+dto.getGoods_search().replace(",", " ")+dtllist2.getDetailKeywordR();
                    if (dtllist2.getDetailproductcodeb().equals("Y"))addDetailPlus += dtllist2.getDetailProductCodeL()+dto.getCompayny_goods_cd()+dtllist2.getDetailProductCodeR();
                    if (dtllist2.getDetailproductnameb().equals("Y"))addDetailPlus += dtllist2.getDetailProdcutNameL()+dto.getGoods_nm()+dtllist2.getDetailProdcutNameR();
                }
                //=== 3. Text 생성 ===
                String encodeResult = java.net.URLEncoder.encode(remark.get(i), "UTF-8");
                encodeResult = encodeResult.replaceAll("\\+", "%20");

                // Text is assigned on every pass, so after the loop it holds the extras followed
                // by the encoded form of the last remark.
                syStepModel_2.NewDescription.Text = remark.size() > 0 ? addDetailPlus + encodeResult : "";
                syStepModel_2.NewDescription.TextEng = "";
                syStepModel_2.NewDescription.TextChn = "";
                syStepModel_2.NewDescription.TextJpn = "";
                syStepModel_2.NewDescription.TextIAC = "";
                syStepModel_2.NewDescription.TextGMKT = "";
                syStepModel_2.NewDescription.OuterShareYn = "N";
                syStepModel_2.NewDescription.OuterShareUrl = "";
                syStepModel_2.NewDescription.OuterShareNew = false;
                syStepModel_2.NewDescription.Height = "1695";
            }
        }catch (Exception e){
            throw new Exception("이미지, 상세설명 입력시 오류가 발생하였습니다.");
        }

    }

    private String getGoodsNo(ShopProductDto shopProductDto, Map<String, String> loginCookies, ShoppingMallDetailDto shoppingMallDetailDto) {
        // Looks up the product in the single goods list by its site product number and returns
        // SingleGoodsNo from the first row.
        String goodsno = "";
        // "1" for shop00671 and "2" for any other code. It is sent both as SiteId and as
        // SellerSiteId.
        String regMarket = shopProductDto.getShopcd().equals("shop00671") ? "1" : "2";
        try {
            // A form POST whose paramsData is a JSON string. GoodsIdType "S" searches by the site
            // product number, and the seller id comes from the mall settings.
            Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Sell/SingleGoodsMng/GetSingleGoodsList?_dc=")
                    .cookies(loginCookies)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                    .header("Connection", "keep-alive")
                    .header("X-Requested-With", "XMLHttpRequest")
                    .header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .header("Origin", "https://www.esmplus.com")
                    .data("paramsData", "{\"Keyword\":\"\",\"SiteId\":\"" + regMarket + "\",\"CategorySiteId\":-1,\"CategoryCode\":\"\",\"CategoryLevel\":\"\",\"TransPolicyNo\":0,\"StatusCode\":\"\",\"SearchDateType\":0,\"SearchStartDate\":\"\",\"SearchEndDate\":\"\",\"SellerId\":\"" + shoppingMallDetailDto.getShoppingid() + "\",\"SellerSiteId\":\"" + regMarket + "\",\"StockQty\":-1,\"SellPeriod\":0,\"DiscountUseIs\":-1,\"DeliveryFeeApplyType\":0,\"OptAddDeliveryType\":0,\"OptSelUseIs\":-1,\"PremiumEnd\":0,\"PremiumPlusEnd\":0,\"FocusEnd\":0,\"FocusPlusEnd\":0,\"GoodsIdType\":\"S\",\"GoodsIds\":\"" + shopProductDto.getShopprodno() + "\",\"ShopCateReg\":-1,\"IsTPLUse\":\"\",\"SellMinPrice\":0,\"SellMaxPrice\":0,\"OrderByType\":11,\"GroupOrderByType\":1,\"IsGroupUse\":\"\",\"IsApplyEpin\":\"\",\"IsConvertSingleGoods\":\"\"}")
                    .data("page", "1")
                    .data("start", "0")
                    .data("limit", "30")
                    .referrer("https://www.esmplus.com/Sell/SingleGoodsMng?menuCode=TDM396")
                    .method(Connection.Method.POST)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .ignoreHttpErrors(true)
                    .execute();

            String body = rs.body();
            JsonObject jsonobject = parser.parse(body).getAsJsonObject();
            // Only the first row is read. An empty data array throws IndexOutOfBoundsException,
            // which is not caught here and reaches modifyProductStatusDto's catch.
            JsonArray jsonArray = (JsonArray) jsonobject.get("data");
            goodsno = jsonArray.get(0).getAsJsonObject().get("SingleGoodsNo").getAsString();
            // DispEndDate and SiteRegDate are stored on the instance as a side effect of this
            // lookup.
            this.DispEndDate = jsonArray.get(0).getAsJsonObject().get("DispEndDate").getAsString();
            this.SiteRegDate = jsonArray.get(0).getAsJsonObject().get("SiteRegDate").getAsString();
            return goodsno;
        } catch (IOException e) {
            // Only IOException is swallowed, giving "", which the caller treats as not found.
            return goodsno;
        }
    }

    @Override
    public boolean modifyProductStatusDto(ShopProductDto shopProductDto, ShopProductAdditionDto shopProductAdditionDto,
            ShoppingMallDetailDto shoppingMallDetailDto, String status, ShopProductSendDto shopProductSendDto,
            Map<String, String> loginCookies) throws Exception {

        // Starts true and holds the outcome of the send or delete step for the two branches that
        // use it.
        boolean ssMode = true;
        // Read once per call. It scales the pauses after a successful modify or delete.
        int cnt = getMultithreadCount();
        int slp = 0;

        try {
            // "1" for shop00671 and "2" for any other code, taken from the mall settings rather
            // than from the product.
            String site = shoppingMallDetailDto.getShopcd().equals("shop00671") ? "1" : "2";

            switch (status) {
                case "0":
                    // ----------------------------
                    // 금지키워드 사전검증
                    // - IProduct.findFirstForbiddenKeyword(...) 결과가 있으면 즉시 예외
                    // ----------------------------
                    {
                        // The IllegalArgumentException thrown on a match is caught below, so the
                        // caller sees result code "-1" with this message rather than the
                        // exception.
                        String fk = IProduct.findFirstForbiddenKeyword(shopProductDto, shoppingMallDetailDto.getForbiddenKeywords());
                        if (fk != null) {
                            throw new IllegalArgumentException(
                                String.format("금지 키워드 '%s'가 감지되었습니다. 상품명=\"%s\", 검색 키워드=\"%s\"",
                                    fk, shopProductDto.getGoods_nm(), shopProductDto.getGoods_search())
                            );
                        }
                    }

                    // An empty goods number returns false without setting a result text.
                    String goodsno = getGoodsNo(shopProductDto, loginCookies, shoppingMallDetailDto);
                    shopAuctionAdditionDto dtllist = null;
                    ShopGmarketAdditionDto g_dtllist = null;
                    if (goodsno.equals(""))
                        return false;
                    // The send info holds the addition settings of one site. They are cast to the
                    // type that matches the shop code, and the other reference stays null for the
                    // builders.
                    if (shoppingMallDetailDto.getShopcd().equals("shop00671"))
                        dtllist = (shopAuctionAdditionDto) shopProductSendDto.getProductAdditionDto();
                    else
                        g_dtllist = (ShopGmarketAdditionDto) shopProductSendDto.getProductAdditionDto();
                    String json = setProductModifyJson(shoppingMallDetailDto, shopProductDto, dtllist, shopProductSendDto,
                            loginCookies, g_dtllist, goodsno);
                    ssMode = productModifySend(json, loginCookies, shopProductDto, goodsno, shoppingMallDetailDto,
                            shoppingMallDetailDto.getShoppingid());
                    if (ssMode == false) {
                        return ssMode;
                    } else {
                        // After a successful send, the thread pauses 10 seconds per thread count:
                        // a count of 2 gives 20,000 ms, and a count of 0 gives no pause.
                        slp = 10000 * cnt;
                        InterruptSource.Thread.sleep(slp);
                        return true;
                    }
                // Statuses "6" and "7" both stop the sale and delete. On success the stored site
                // product number is cleared and the thread pauses 6 seconds per thread count.
                case "6":
                case "7":
                    ssMode = setProductDelete(shopProductDto, site, loginCookies);
                    if (ssMode == false) {
                        return ssMode;
                    } else {
                        shopProductDto.setShopprodno("");
                        slp = 6000 * cnt;
                        InterruptSource.Thread.sleep(slp);
                        return true;
                    }
                // Resume sale. Result code "1" or the same-state message counts as success, and
                // control reaches the final return true.
                case "9":
                    productResumeSale(shopProductDto, site, loginCookies);
                    if (!shopProductDto.getResult_code().equals("1")
                            && !shopProductDto.getResult_text().equals("동일한 상태로의 변경입니다.")) {
                        return false;
                    }
                    break;
                // Stop sale, with the same success test as resume.
                case "8":
                    productSoldOut(shopProductDto, site, loginCookies);
                    if (!shopProductDto.getResult_code().equals("1")
                            && !shopProductDto.getResult_text().equals("동일한 상태로의 변경입니다.")) {
                        return false;
                    } else {
                        break;
                    }
                // Any other status falls through to return true without sending a request.
                default:
            }
            return true;
        } catch (Exception e) {
            // Every exception from the branches ends here: result code "-1", the exception's
            // message as the text, and false.
            shopProductDto.setResult_code("-1");
            shopProductDto.setResult_text(e.getMessage());
            return false;
        }
    }

    @Override
    public boolean isExistProdNo(ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto,
            Map<String, String> loginCookie) throws Exception {
        // Holds the service's message only when the reply reports failure. The catch uses it to
        // tell the lookup limit apart from other errors.
        String heavySearchMessage = "";
        try {
            // An empty site product number means there is nothing to look up.
            if (dto.getShopprodno().equals(""))
                return false;
            String site = dto.getShopcd().equals("shop00671") ? "1" : "2";
            // The form lookup filters on the seller id and the site product number. page, start
            // and limit are added twice with different limits, and the form carries both pairs.
            Connection.Response rs = Jsoup
                    .connect("https://www.esmplus.com/Sell/SingleGoodsMng/GetSingleGoodsList?_dc=1601340641680")
                    .cookies(loginCookie)
                    .userAgent(
                            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                    .data("page", "1")
                    .data("limit", "100")
                    .data("start", "0")
                    .referrer("https://www.esmplus.com/Sell/SingleGoodsMng?menuCode=TDM396")
                    .method(Connection.Method.POST)
                    .data("paramsData", "{\"Keyword\":\"\",\"SiteId\":\"" + site
                            + "\",\"CategorySiteId\":-1,\"CategoryCode\":\"\",\"CategoryLevel\":\"\",\"TransPolicyNo\":0,\"StatusCode\":\"\",\"SearchDateType\":0,\"SearchStartDate\":\"\",\"SearchEndDate\":\""
                            + "\",\"SellerId\":\"" + shoppingMallDetailDto.getShoppingid() + "\",\"SellerSiteId\":\""
                            + site
                            + "\",\"StockQty\":-1,\"SellPeriod\":0,\"DiscountUseIs\":-1,\"DeliveryFeeApplyType\":0,\"OptAddDeliveryType\":0,\"OptSelUseIs\":-1,\"PremiumEnd\":0,\"PremiumPlusEnd\":0,\"FocusEnd\":0,\"FocusPlusEnd\":0,\"GoodsIdType\":\"S\",\"GoodsIds\":\""
                            + dto.getShopprodno()
                            + "\",\"ShopCateReg\":-1,\"IsTPLUse\":\"\",\"SellMinPrice\":0,\"SellMaxPrice\":0,\"OrderByType\":11,\"GroupOrderByType\":1,\"IsGroupUse\":\"\",\"IsApplyEpin\":\"\",\"IsConvertSingleGoods\":\"\"}")
                    .data("page", "1")
                    .data("start", "0")
                    .data("limit", "30")
                    .data("group", "[{\"property\":\"SingleGoodsNo\",\"direction\":\"ASC\"}]")
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute();

            String body = rs.body();
            JsonObject jsonobject = parser.parse(body).getAsJsonObject();
            // success is read as a string, so a JSON false and the string "false" both match.
            String checkSuccess = jsonobject.get("success").getAsString();
            if(checkSuccess.equals("false")){
                heavySearchMessage = jsonobject.get("message").getAsString();
                // The per-minute lookup limit message is raised as an exception. Any other failure
                // message only returns false.
                if(heavySearchMessage.contains("상품 조회 수가 1분에 30회를 초과하였습니다")){
                    throw new Exception(heavySearchMessage);
                }
                return false;

            }
            // The product exists when total is above zero.
            int total = jsonobject.get("total").getAsInt();
            
            if (total <= 0)
                return false;
            else
                return true;

        } catch (Exception e) {
            // heavySearchMessage is non-empty here only after the limit message arrived, so that
            // case is rethrown with a prefix. Every other exception is printed and rethrown
            // wrapped.
            if(heavySearchMessage.contains("상품 조회 수가 1분에 30회를 초과하였습니다")){
                throw new Exception("상품조회실패 : " + heavySearchMessage);
            }
            e.printStackTrace();
            throw new Exception(e);
        }
    }

    public int getMultithreadCount() {
        // Caps the stored thread count at half the processor count unless it is exactly 1. With 8
        // processors a stored 6 becomes 4 and a stored 3 stays 3. With one processor any other
        // value becomes 0, since 1 / 2 is 0 in integer division. A failing read returns 1.
        try {
            int cnt = ShopWorkDao.get().getMultiThreadCnt();
            int cores = Runtime.getRuntime().availableProcessors();
            if (cnt != 1 && cnt > cores / 2) {
                cnt = cores / 2;
            }
            return cnt;
        } catch (Exception e) {
            return 1;
        }
    }

    private String setProductModifyJson(ShoppingMallDetailDto shoppingMallDetailDto, ShopProductDto prodInfo,
            shopAuctionAdditionDto a_dtllist, ShopProductSendDto shopProductSendDto,
            Map<String, String> loginCookies, ShopGmarketAdditionDto g_dtllist, String goodsno) throws Exception {

        // Builds the JSON body for a full product update. The setter order matters because later
        // steps read what earlier ones computed. Any exception is reduced to its message.
        String json = "";

        List<String> strImages = new ArrayList<>();
        try {

            // The image transform settings come from the active site's addition settings. Text
            // removal is set to an empty value in both branches.
            ImageTransformParams params = new ImageTransformParams();
            params.setShopProductDto(prodInfo);

            if (shoppingMallDetailDto.getShopcd().equals("shop00671")) {
                params.setChangesize(a_dtllist.getChangesize());
                params.setChangeSizeX(a_dtllist.getChangeSizeX());
                params.setChangeSizeY(a_dtllist.getChangeSizeY());
                params.setChangeSizeW(a_dtllist.getChangeSizeW());
                params.setChangeSizeH(a_dtllist.getChangeSizeH());
                params.setAngle(a_dtllist.getAngle());
                params.setScalePercent(a_dtllist.getScalePercent());
                params.setImgThreeOnFour(a_dtllist.getImgThreeOnFour());
                params.setRemoveImgTextYN("");
                params.setMirrorImgYN(a_dtllist.getMirrorImgYN());
                params.setImageresize(a_dtllist.getImageresize());
                params.setImageresize1(a_dtllist.getImageresize1());
                UnifiedUploadManager manager = new UnifiedUploadManager();
                // processAndUploadImages returns the strings that getImage later opens as local
                // files.
                strImages = manager.processAndUploadImages(params);
            } else {
                params.setChangesize(g_dtllist.getChangesize());
                params.setChangeSizeX(g_dtllist.getChangeSizeX());
                params.setChangeSizeY(g_dtllist.getChangeSizeY());
                params.setChangeSizeW(g_dtllist.getChangeSizeW());
                params.setChangeSizeH(g_dtllist.getChangeSizeH());
                params.setAngle(g_dtllist.getAngle());
                params.setScalePercent(g_dtllist.getScalePercent());
                params.setImgThreeOnFour(g_dtllist.getImgThreeOnFour());
                params.setRemoveImgTextYN("");
                params.setMirrorImgYN(g_dtllist.getMirrorImgYN());
                params.setImageresize(g_dtllist.getImageresize());
                params.setImageresize1(g_dtllist.getImageresize1());
                UnifiedUploadManager manager = new UnifiedUploadManager();
                strImages = manager.processAndUploadImages(params);
            }

            // auReg2 is the tree that gets serialized. auReg only receives the old-model price
            // fields from setPriceNMobile, whose returned ResultMarketPrice the later steps need.
            ResultMarketPrice resultMarketPrice = new ResultMarketPrice();
            ObjectMapper mapper = new ObjectMapper();
            AutionProductReg2 auReg2 = new AutionProductReg2();
            AutionProductReg auReg = new AutionProductReg();

            // Only the active site gets the sell status "11" and the seller id; the other site's
            // slots stay null.
            if (prodInfo.getShopcd().equals("shop00671")) {
                auReg2.itemBasicInfo.sellStatusCode.iac = "11";
                auReg2.itemBasicInfo.siteSellerId.iac = shoppingMallDetailDto.getShoppingid();
            } else {
                auReg2.itemBasicInfo.sellStatusCode.gmkt = "11";
                auReg2.itemBasicInfo.siteSellerId.gmkt = shoppingMallDetailDto.getShoppingid();
            }

            // categorySetting must run before setOption_Api, which needs the leaf category code.
            // setPriceNMobile must run before setOption_Api and itemAdditionalInfoSetting, which
            // read the computed consumer price.
            productNameSetting(prodInfo, auReg2, a_dtllist, g_dtllist);
            String leafCategory = categorySetting(prodInfo, auReg2, loginCookies);
            resultMarketPrice = setPriceNMobile(prodInfo, a_dtllist, g_dtllist, auReg, resultMarketPrice);
            setOption_Api(prodInfo, auReg2, loginCookies, leafCategory, resultMarketPrice, a_dtllist, g_dtllist);
            itemAdditionalInfoSetting(prodInfo, auReg2, resultMarketPrice, a_dtllist, g_dtllist);

            // --------------Image__________________
            List<String> url = getImage(prodInfo, loginCookies, strImages, a_dtllist, g_dtllist, shoppingMallDetailDto);
            // The first uploaded URL becomes the basic image. The next fourteen fill
            // addtionalImg1URL to addtionalImg14URL by index, and a fifteenth or later URL matches
            // no case and is dropped.
            if (url.size() == 0)
                throw new Exception("이미지를 찾을 수 없습니다.");
            auReg2.itemAdditionalInfo.images.basicImgURL = url.get(0);
            if (url.size() > 1) {
                for (int i = 1; i < url.size(); i++) {
                    switch (i) {
                        case 1:
                            auReg2.itemAdditionalInfo.images.addtionalImg1URL = url.get(i);
                            break;
                        case 2:
                            auReg2.itemAdditionalInfo.images.addtionalImg2URL = url.get(i);
                            break;
                        case 3:
                            auReg2.itemAdditionalInfo.images.addtionalImg3URL = url.get(i);
                            break;
                        case 4:
                            auReg2.itemAdditionalInfo.images.addtionalImg4URL = url.get(i);
                            break;
                        case 5:
                            auReg2.itemAdditionalInfo.images.addtionalImg5URL = url.get(i);
                            break;
                        case 6:
                            auReg2.itemAdditionalInfo.images.addtionalImg6URL = url.get(i);
                            break;
                        case 7:
                            auReg2.itemAdditionalInfo.images.addtionalImg7URL = url.get(i);
                            break;
                        case 8:
                            auReg2.itemAdditionalInfo.images.addtionalImg8URL = url.get(i);
                            break;
                        case 9:
                            auReg2.itemAdditionalInfo.images.addtionalImg9URL = url.get(i);
                            break;
                        case 10:
                            auReg2.itemAdditionalInfo.images.addtionalImg10URL = url.get(i);
                            break;
                        case 11:
                            auReg2.itemAdditionalInfo.images.addtionalImg11URL = url.get(i);
                            break;
                        case 12:
                            auReg2.itemAdditionalInfo.images.addtionalImg12URL = url.get(i);
                            break;
                        case 13:
                            auReg2.itemAdditionalInfo.images.addtionalImg13URL = url.get(i);
                            break;
                        case 14:
                            auReg2.itemAdditionalInfo.images.addtionalImg14URL = url.get(i);
                            break;
                    }
                }
            }

            // shippingAndReturnSetting also sets the notice group number under which setNotice_api
            // places its details.
            shippingAndReturnSetting(prodInfo, auReg2, a_dtllist, g_dtllist);
            setNotice_api(prodInfo, loginCookies, auReg2, a_dtllist, g_dtllist);
            setSellerDiscount2(a_dtllist, g_dtllist, auReg2, prodInfo);
            setSellerPoint2(a_dtllist, g_dtllist, auReg2, prodInfo);

            setRemark(prodInfo, auReg2, strImages, a_dtllist, g_dtllist);
            setPcsRegInfo(prodInfo, auReg2, a_dtllist, g_dtllist);

            // The mapper sees fields of any visibility. Turning off FAIL_ON_EMPTY_BEANS lets
            // field-less classes such as PurchaseBenefit and ECoupon_api be written as {}.
            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            mapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);

            // Field names are used as the JSON keys exactly as written, so renaming a field
            // changes the request.
            json = mapper.writeValueAsString(auReg2);

            YDMAStringUtil.Print(json);

            return json;
        } catch (Exception e) {
            // Rethrows as a plain Exception carrying only the message, so the original type and
            // cause are lost. modifyProductStatusDto stores that message as the result text.
            throw new Exception(e.getMessage());
        }
    }

    private void shippingAndReturnSetting(ShopProductDto dto, AutionProductReg2 auReg2, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto g_dtllist) throws Exception {
        // 01-1. 배송비(Shipping)
        // - 옥션
        String returnDeliveryFee = "";
	    // Every numeric setting is parsed with Integer.parseInt, so an empty or non-numeric value
	    // throws NumberFormatException out of this method.
	    if(dto.getShopcd().equals("shop00671")) {

            auReg2.itemAdditionalInfo.shipping.type = Integer.parseInt(dtllist.getDeliverymethod()); // 배송방법(타입)
            auReg2.itemAdditionalInfo.shipping.dispatchPolicyNo.iac = Integer.parseInt(dtllist.getShipmentpolicy()); // 배송정책
            auReg2.itemAdditionalInfo.shipping.companyNo = Integer.parseInt(dtllist.getDeliverymethod1()); // 배송회사(방법)
            auReg2.itemAdditionalInfo.shipping.policy.placeNo = Integer.parseInt(dtllist.getOutaddress()); // 출고지

            auReg2.itemAdditionalInfo.shipping.policy.bundle.deliveryTmplId = dtllist.getDeliveryfeeselect1(); // 배송비 템플릿

            // 9999: 상품의 반품배송비, 없으면 환경설정의 배송비를 사용한다
            if(dtllist.getRetexchdelifee().equals("9999")) {
                if (!dto.getDelv_r_cost().equals("0")) {
                    returnDeliveryFee = dto.getDelv_r_cost();
                } else {
                    ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf(); // 환경설정 가져오기
                    returnDeliveryFee = systemconf.getDeliverycost(); // 기본반품배송비
                }
            } else {
                // 물품별 반품 배송비 설정에 값이 있다면, 그것으로 세팅됩니다.
                returnDeliveryFee = dtllist.getRetexchdelifee();
            }
            auReg2.itemAdditionalInfo.shipping.returnAndExchange.fee = Integer.parseInt(returnDeliveryFee);
            auReg2.itemAdditionalInfo.shipping.returnAndExchange.feeStr = returnDeliveryFee;
            auReg2.itemAdditionalInfo.shipping.returnAndExchange.addrNo = Integer.parseInt(dtllist.getReturnaddr()); // 반품주소번호

            // Bundled shipping uses fee type 1 and the bundle template. Otherwise fee type 2 is
            // set, and the per-item block below decides the fee.
            if (dtllist.getBundledshippingyn().equals("Y")) { // 묶음배송
                auReg2.itemAdditionalInfo.shipping.policy.feeType = 1;
            } else {
                auReg2.itemAdditionalInfo.shipping.policy.feeType = 2;

                // With the additional delivery setting on, "Y" gives a paid fee of type 2, "C" a
                // conditional fee of type 3 with one detail, and anything else type 1.
                if(dtllist.getUseAdditionalDeliveryType().equals("Y")) {
                    // 각각기본배송비(갯수당배송비)
                    if (dtllist.getBundledshippingpayyn().equals("Y")) {
                        auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 2;
                        auReg2.itemAdditionalInfo.shipping.policy.each.feePayType = 2;
                        auReg2.itemAdditionalInfo.shipping.policy.each.fee = Integer.parseInt(dtllist.getBundledshippingpay()); // 배송비 유료시 금액
                    } else if (dtllist.getBundledshippingpayyn().equals("C")) {
                        auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 3;
                        auReg2.itemAdditionalInfo.shipping.policy.each.feePayType = 2;
                        auReg2.itemAdditionalInfo.shipping.policy.each.fee = Integer.parseInt(dtllist.getBundledshippingpay());

                        // The conditional detail carries a zero fee amount and the configured
                        // threshold as its condition.
                        Detail detail = new Detail();
                        detail.feeAmnt = 0;
                        detail.condition = Integer.parseInt(dtllist.getBundledshippingcondition()); // 조건부 배송비 기준

                        auReg2.itemAdditionalInfo.shipping.policy.each.details.add(detail);
                    } else {
                        auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 1;
                    }
                } else {
                    // Without that setting, the product's own delivery type decides: "0" gives
                    // type 2 charging delv_cost, and anything else type 1. "0".equals is used so
                    // that a null delivery type does not throw.
                    if ("0".equals(dto.getDelv_type())) {
                        // 각각기본배송비(갯수당배송비)
                        auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 2;
                        auReg2.itemAdditionalInfo.shipping.policy.each.feePayType = 2;
                        auReg2.itemAdditionalInfo.shipping.policy.each.fee = Integer.parseInt(dto.getDelv_cost()); // 배송비 유료시 금액
                    } else {
                        auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 1;
                    }
                }
            }
        } else { // 지마켓
            // Same rules as the shop00671 branch on the other site's settings, except that the
            // template comes from getDeliveryfeeselect instead of getDeliveryfeeselect1.
            auReg2.itemAdditionalInfo.shipping.type = Integer.parseInt(g_dtllist.getDeliverymethod()); // 배송방법(타입)
            auReg2.itemAdditionalInfo.shipping.dispatchPolicyNo.gmkt = Integer.parseInt(g_dtllist.getShipmentpolicy()); // 배송정책
            auReg2.itemAdditionalInfo.shipping.companyNo = Integer.parseInt(g_dtllist.getDeliverymethod1()); // 배송회사(방법)
            auReg2.itemAdditionalInfo.shipping.policy.placeNo = Integer.parseInt(g_dtllist.getOutaddress()); // 출고지

            auReg2.itemAdditionalInfo.shipping.policy.bundle.deliveryTmplId = g_dtllist.getDeliveryfeeselect(); // 배송비 템플릿

            // 9999: 상품의 반품배송비, 없으면 환경설정의 배송비를 사용한다
            if(g_dtllist.getRetexchdelifee().equals("9999")) {
                if (!dto.getDelv_r_cost().equals("0")) {
                    returnDeliveryFee = dto.getDelv_r_cost();
                } else {
                    ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf(); // 환경설정 가져오기
                    returnDeliveryFee = systemconf.getDeliverycost(); // 기본반품배송비
                }
            } else {
                // 물품별 반품 배송비 설정에 값이 있다면, 그것으로 세팅됩니다.
                returnDeliveryFee = g_dtllist.getRetexchdelifee();
            }
            auReg2.itemAdditionalInfo.shipping.returnAndExchange.fee = Integer.parseInt(returnDeliveryFee);
            auReg2.itemAdditionalInfo.shipping.returnAndExchange.feeStr = returnDeliveryFee;
            auReg2.itemAdditionalInfo.shipping.returnAndExchange.addrNo = Integer.parseInt(g_dtllist.getReturnaddr()); // 반품주소번호

            if (g_dtllist.getBundledshippingyn().equals("Y")) { // 묶음배송
                auReg2.itemAdditionalInfo.shipping.policy.feeType = 1;
            } else {

                auReg2.itemAdditionalInfo.shipping.policy.feeType = 2;
                if(g_dtllist.getUseAdditionalDeliveryType().equals("Y")) {
                    // 각각기본배송비(갯수당배송비)
                    if (g_dtllist.getBundledshippingpayyn().equals("Y")) {
                        auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 2;
                        auReg2.itemAdditionalInfo.shipping.policy.each.feePayType = 2;
                        auReg2.itemAdditionalInfo.shipping.policy.each.fee = Integer.parseInt(g_dtllist.getBundledshippingpay()); // 배송비 유료시 금액
                    } else if (g_dtllist.getBundledshippingpayyn().equals("C")) {
                        auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 3;
                        auReg2.itemAdditionalInfo.shipping.policy.each.feePayType = 2;
                        auReg2.itemAdditionalInfo.shipping.policy.each.fee = Integer.parseInt(g_dtllist.getBundledshippingpay());

                        Detail detail = new Detail();
                        detail.feeAmnt = 0;
                        detail.condition = Integer.parseInt(g_dtllist.getBundledshippingcondition()); // 조건부 배송비 기준

                        auReg2.itemAdditionalInfo.shipping.policy.each.details.add(detail);
                    } else {
                        auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 1;
                    }
                } else {
                    if ("0".equals(dto.getDelv_type())) {
                        // 각각기본배송비(갯수당배송비)
                        auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 2;
                        auReg2.itemAdditionalInfo.shipping.policy.each.feePayType = 2;
                        auReg2.itemAdditionalInfo.shipping.policy.each.fee = Integer.parseInt(dto.getDelv_cost()); // 배송비 유료시 금액
                    } else {
                        auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 1;
                    }
                }
            }
        }

        // 옥션 & 지마켓 공통사용
        auReg2.itemAdditionalInfo.officialNotice.officialNoticeNo = Integer.parseInt(dto.getProp1_cd()); // 상품정보고시 품목번호
    }
    // -------------------------------- 추가등록정보

    private void itemAdditionalInfoSetting(ShopProductDto dto, AutionProductReg2 auReg2, ResultMarketPrice resultMarketPrice, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto g_dtllist) throws Exception {
        // 가격 (지마켓,옥션 가격)
        boolean isAuction = dto.getShopcd().equals("shop00671");
        // Only the active site's price is set, parsed from the consumer price string. The other
        // price stays 0.
        if (isAuction) {
            auReg2.itemAdditionalInfo.price.iac = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());

            // 복수원산지 여부
            auReg2.itemAdditionalInfo.origin.isMultipleOrigin = dtllist.getPluralorigin().equals("Y");
        } else {
            auReg2.itemAdditionalInfo.price.gmkt = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());

            // 복수원산지 여부
            auReg2.itemAdditionalInfo.origin.isMultipleOrigin = g_dtllist.getPluralorigin().equals("Y");
        }

        // Origin type, goods type, code and name are fixed empty values; only the multiple-origin
        // flag follows the settings.
        auReg2.itemAdditionalInfo.origin.goodsType = 0;

        // 원산지
        auReg2.itemAdditionalInfo.origin.type = 0;
        auReg2.itemAdditionalInfo.origin.code = "";
        auReg2.itemAdditionalInfo.origin.name = "";

        // 판매자 관리코드
        auReg2.itemAdditionalInfo.managedCode = dto.getCompayny_goods_cd();

        // 판매종료일
        String saleperiod = "";
        // With the period flag "Y", the end date is the computed date plus " 23:59:59". Otherwise
        // the fixed open-ended value with the same time is sent.
        if (isAuction) {
            if(dtllist.getSaleperiodyn().equals("Y")) {
                saleperiod = dtllist.getSaleperiod();
                auReg2.itemAdditionalInfo.sellEndDate.iac = YDMATimeUtil.getSaleEndDt(saleperiod).concat(" 23:59:59");
            } else { // 선택하지 않으면 '9999-12-31 23:59:59'값을 입력한다.
                auReg2.itemAdditionalInfo.sellEndDate.iac = "9999-12-31 23:59:59";
            }
        } else {
            if(g_dtllist.getSaleperiodyn().equals("Y")) {
                saleperiod = g_dtllist.getSaleperiod();
                auReg2.itemAdditionalInfo.sellEndDate.gmkt = YDMATimeUtil.getSaleEndDt(saleperiod).concat(" 23:59:59");
            } else {
                auReg2.itemAdditionalInfo.sellEndDate.gmkt = "9999-12-31 23:59:59";
            }
        }
        // saleperiod is set only when the flag is "Y", so dto gets the fixed open-ended date
        // whenever the flag is off.
        if(saleperiod.equals("")) {
            dto.setSaleenddt("9999-12-31");
        } else {
            dto.setSaleenddt(YDMATimeUtil.getSaleEndDt(saleperiod));
        }

        // Only shop00671 sends a shipping date for reservation sales, and only when the preorder
        // flag is "01".
        if (isAuction) {
            boolean useset = dtllist.getPreordersale().equals("01");
            if (useset) {
                auReg2.itemAdditionalInfo.preSaleShippingDate.iac = dtllist.getPreordersalevalue1(); // 예약판매 배송시작일
            }
        }

        // With typeaddi "Y", the product's adult field decides, and any value other than "0"
        // counts as adult. Otherwise the site's youthbuy flag "Y" decides.
        if (isAuction) {
            if(dtllist.getTypeaddi().equals("Y")) {
                auReg2.itemAdditionalInfo.isAdultProduct = !dto.getAdult().equals("0");
            } else {
                auReg2.itemAdditionalInfo.isAdultProduct = dtllist.getYouthbuy().equals("Y");
            }

        } else {
            if(g_dtllist.getTypeaddi().equals("Y")) {
                auReg2.itemAdditionalInfo.isAdultProduct = !dto.getAdult().equals("0");
            } else {
                auReg2.itemAdditionalInfo.isAdultProduct = g_dtllist.getYouthbuy().equals("Y");
            }
        }

        // For login type 2 any tax value other than "0" means VAT free. For other login types only
        // "4" does.
        if (YDMASessonUtil.getLoginType() == 2) {
            auReg2.itemAdditionalInfo.isVatFree = !dto.getTax_yn().equals("0");
        } else {
            auReg2.itemAdditionalInfo.isVatFree = dto.getTax_yn().equals("4");
        }
    }

    // --------------------------------------------
    // 01-3. 상품명
    // --------------------------------------------
    private void productNameSetting(ShopProductDto prodInfo, AutionProductReg2 auReg2, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto g_dtllist) {
        // Builds the Korean product name from the active site's settings in a fixed order: format,
        // prefix, suffix, added keywords, word shuffle, then the length limit.
        String value = "";
        // --------------------- 옥션
        if(prodInfo.getShopcd().equals("shop00671")) {
            // 상품명 출력형식
            value = IProduct.formatProductNameByCode(dtllist.getProdnmoutput(), prodInfo);

            // The front text is concatenated without a separator, while the back text is joined
            // with a space. Front "New ", name "Shoe" and back "Pack" give "New Shoe Pack".
            if (!dtllist.getProdnmaddfront().equals("")) {
                value = dtllist.getProdnmaddfront().concat(value);
            }
            if (!dtllist.getProdnmaddback().equals("")) {
                value = value.concat(" ").concat(dtllist.getProdnmaddback());
            }

            // 검색어를 상품명에 추가
            if (dtllist.getProdnmafter().equals("Y")) {
                // setAddKeywordInProdName adds the product's search keywords to the name, with the
                // "B" mode and a limit of 99.
                value = ShopCommon.setAddKeywordInProdName(value, prodInfo.getGoods_search(), "B", 99);
            }

            // 상품명 단어 랜덤 배치
            if (dtllist.getProdnmrand().equals("Y")) {
                // Runs after the keywords are added, so they are shuffled together with the name
                // words.
                value = ShopCommon.setWordRandomGenerator(value);
            }
        } else {
            // --------------------- 지마켓

            // 상품명 출력형식
            value = IProduct.formatProductNameByCode(g_dtllist.getProdnmoutput(), prodInfo);

            if (!g_dtllist.getProdnmaddfront().equals("")) {
                value = g_dtllist.getProdnmaddfront().concat(value);
            }
            if (!g_dtllist.getProdnmaddback().equals("")) {
                value = value.concat(" ").concat(g_dtllist.getProdnmaddback());
            }

            // 검색어를 상품명에 추가
            if (g_dtllist.getProdnmafter().equals("Y")) {
                value = ShopCommon.setAddKeywordInProdName(value, prodInfo.getGoods_search(), "B", 99);
            }

            // 상품명 단어 랜덤 배치
            if (g_dtllist.getProdnmrand().equals("Y")) {
                value = ShopCommon.setWordRandomGenerator(value);
            }
        }

        // --------------------- 상품명 길이제한 설정시 99자로 자른다.
        if (prodInfo.getProdnmlenyn().equals("Y")) {
            // The 99-character cut applies when the product's own length flag is "Y", after every
            // other step.
            value = YDMAStringUtil.setTextStrtok(value, 99);
        }

        // English and Chinese names are sent empty. managedCode carries the seller's company goods
        // code.
        auReg2.itemBasicInfo.goodsName.eng="";
        auReg2.itemBasicInfo.goodsName.chn="";
        auReg2.itemBasicInfo.goodsName.kor=value;
        auReg2.itemBasicInfo.goodsName.managedCode=prodInfo.getCompayny_goods_cd();
    }

    // --- ESM 카테고리 검색 후 카테고리 정보 설정
    private String categorySetting(ShopProductDto dto, AutionProductReg2 auReg, Map<String, String> loginCookie) throws Exception {
        try {
            // Searches site categories by name, first with the stored category name, then the
            // linked class name, then each search keyword. It fills the selected category for the
            // active site and returns the leaf code.
            String optionKey = "gmkt";
            if (dto.getShopcd().equals("shop00671")) {
                optionKey = "iac";
            }
            // The stored category name for this product category is preferred. When it is null or
            // empty, the product's gmcategnm is used.
            ShoppingMallCategoryDto item = CategoryDao.get().getShopCategoryInfo2(dto.getShopcd(), dto.getShopCid());
            String getShopCateNm="";
            if(MLinkCommon.get().isNotNullEmpty(item.getEsmShopCateNm())) {
                getShopCateNm = item.getEsmShopCateNm();
            } else {
                getShopCateNm = dto.getGmcategnm();
            }

            String[] arrGmcategnm = getShopCateNm.split(">");
            // Only the last segment after ">" is searched. "Fashion>Shoes>Sneakers" searches
            // "Sneakers", and spaces around ">" stay part of the segment.
            String searchName = arrGmcategnm[arrGmcategnm.length - 1];
            String url = "https://item.esmplus.com/api/ea/categories/siteCats/" + optionKey + "/search?keyword=" + URLEncoder.encode(searchName, "UTF-8");
            Connection.Response rs = Jsoup.connect("https://item.esmplus.com/api/ea/categories/siteCats/" + optionKey + "/search?keyword=" + URLEncoder.encode(searchName, "UTF-8"))
                    .cookies(loginCookie)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                    .referrer("https://item.esmplus.com/goods/new")
                    .method(Connection.Method.GET)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .ignoreHttpErrors(true)
                    .execute();

            // The reply must hold data.categories. A missing level makes a cast fail or return
            // null and throw.
            JsonObject m_resObject = (JsonObject) parser.parse(rs.body());
            JsonObject m_dataObject = (JsonObject) m_resObject.get("data");
            JsonArray m_categoryArray = (JsonArray) m_dataObject.get("categories");

            //1. 1 번째에 해당 하는 카테고리 정보가 없다 ?
            if (m_categoryArray.size() == 0) {
                // 연동된 분류명으로 다시 검색
                arrGmcategnm = dto.getClass_nm1().split(">");
                // Second attempt with the last segment of class_nm1.
                searchName = arrGmcategnm[arrGmcategnm.length - 1];
                rs = Jsoup.connect("https://item.esmplus.com/api/ea/categories/siteCats/" + optionKey + "/search?keyword=" + URLEncoder.encode(searchName, "UTF-8"))
                        .cookies(loginCookie)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                        .referrer("https://item.esmplus.com/goods/new")
                        .method(Connection.Method.GET)
                        .ignoreContentType(true)
                        .followRedirects(true)
                        .ignoreHttpErrors(true)
                        .execute();
                m_resObject = (JsonObject) parser.parse(rs.body());
                m_dataObject = (JsonObject) m_resObject.get("data");
                m_categoryArray = (JsonArray) m_dataObject.get("categories");

                //2. 2 번째에 해당 하는 카테고리 정보가 없다 ?
                if (m_categoryArray.size() == 0) {
                    // 검색어를 하나씩 검색한다
                    if (dto.getGoods_search().equals("")) {
                        throw new Exception("카테고리,키워드에 해당하는 카테고리를 찾을 수 없습니다.");
                    } else {
                        // Third attempt tries each comma-separated search keyword in turn and
                        // stops at the first that returns any category.
                        arrGmcategnm = dto.getGoods_search().split(",");
                        for (String str : arrGmcategnm) {
                            rs = Jsoup.connect("https://item.esmplus.com/api/ea/categories/siteCats/" + optionKey + "/search?keyword=" + URLEncoder.encode(str, "UTF-8"))
                                    .cookies(loginCookie)
                                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                                    .referrer("https://item.esmplus.com/goods/new")
                                    .method(Connection.Method.GET)
                                    .ignoreContentType(true)
                                    .followRedirects(true)
                                    .ignoreHttpErrors(true)
                                    .execute();

                            JsonObject resObject = parser.parse(rs.body()).getAsJsonObject();
                            JsonObject dataObject = resObject.get("data").getAsJsonObject();
                            m_categoryArray = dataObject.get("categories").getAsJsonArray();

                            // 3 번째에 해당 하는 카테고리 정보가 있다 ?
                            if (m_categoryArray.size() != 0) {
                                break;
                            }
                        }
                        // All three attempts failed, so the update stops with this message.
                        if (m_categoryArray.size() == 0) {
                            throw new Exception("카테고리,키워드에 해당하는 카테고리를 찾을 수 없습니다.");
                        }
                    }
                }
            }

            // The first returned category is used without comparing it with the others.
            JsonObject m_categoryObject = (JsonObject) m_categoryArray.get(0);
            JsonObject largeCategory = (JsonObject) m_categoryObject.get("largeCategory");
            JsonObject middleCategory = (JsonObject) m_categoryObject.get("middleCategory");
            JsonObject smallCategory = (JsonObject) m_categoryObject.get("smallCategory");
            String leafCategoryCode = jsonElementNullStr(m_categoryObject.get("leafCategoryCode"));

            // One site entry with id 1 for shop00671 or 2 otherwise, and the leaf code.
            SiteCatCode siteCatCode = new SiteCatCode();
            siteCatCode.siteId = dto.getShopcd().equals("shop00671") ? 1 : 2;
            siteCatCode.catCode = leafCategoryCode;
            auReg.itemBasicInfo.category.site.add(siteCatCode);

            // Fills the iac or gmk slot of the selected category; the other site's slot keeps
            // empty codes.
            GmkIacCateogry gmkIacCategory = dto.getShopcd().equals("shop00671") ? auReg.itemBasicInfo.category.saveCategoryTemplateData.selectedCategory.iac : auReg.itemBasicInfo.category.saveCategoryTemplateData.selectedCategory.gmk;

            gmkIacCategory.categoryLcode.catCode = jsonElementNullStr(largeCategory.get("catCode"));
            gmkIacCategory.categoryLcode.catName = jsonElementNullStr(largeCategory.get("catName"));
            gmkIacCategory.categoryMcode.catCode = jsonElementNullStr(middleCategory.get("catCode"));
            gmkIacCategory.categoryMcode.catName = jsonElementNullStr(middleCategory.get("catName"));
            gmkIacCategory.categoryScode.catCode = jsonElementNullStr(smallCategory.get("catCode"));
            gmkIacCategory.categoryScode.catName = jsonElementNullStr(smallCategory.get("catName"));
            gmkIacCategory.isLeaf = true;
            // A readable path joined with " > ", such as "Fashion > Shoes > Sneakers".
            gmkIacCategory.categoryText = jsonElementNullStr(largeCategory.get("catName")) + " > " + jsonElementNullStr(middleCategory.get("catName"))
                    + " > " + jsonElementNullStr(smallCategory.get("catName"));
            gmkIacCategory.leafCategoryCode = leafCategoryCode;

            return gmkIacCategory.leafCategoryCode;
        } catch (IOException e) {
            throw new Exception(e.getMessage() + " || 카테고리를 찾을 수 없습니다.");
        }
    }

	/**
	 * Fills the recommended options: type 0 for a single item, 1 for one option level,
	 * 2 or 3 for combined options with two or three levels.
	 */
	private void setOption_Api(ShopProductDto dto , AutionProductReg2 auReg , Map<String, String> loginCookie, String leafCategory, ResultMarketPrice resultMarketPrice,shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto g_dtllist) throws Exception {
		// The single-item marker in char_1_nm skips every option request and sends type 0.
		if(!dto.getChar_1_nm().equals("단품")) {
			String url;
			if(dto.getShopcd().equals("shop00671")) {
				url = "https://item.esmplus.com/api/ea/policies/options?iacCatCode="+leafCategory;
			}else {
				url = "https://item.esmplus.com/api/ea/policies/options?gmkCatCode="+leafCategory;
			}
			List<ShopOptionDto> shopOptionDtos = getProductOptions(dto);
			try {
				// No ignoreHttpErrors here, so an HTTP error status throws an IOException, which
				// the catch below rewords.
				Connection.Response  rs = Jsoup.connect(url)
						.cookies(loginCookie)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
						.referrer("https://item.esmplus.com/goods/new")
						.method(Connection.Method.GET)
						.ignoreContentType(true)
						.followRedirects(true)
	            		.execute();
	            JsonObject resObject = parser.parse(rs.body()).getAsJsonObject();
	            JsonObject data = resObject.get("data").getAsJsonObject();
	            // A category that disallows custom options fails the send when the product has
	            // options, and the result text is stored on dto before the throw.
	            if(!data.get("isUseCustomOption").getAsBoolean()) {
					dto.setResult_text("옵션을 사용할 수 없는 카테고리에 옵션이 있어 등록 실패하였습니다.");
					throw new Exception(dto.getResult_text());
	            }
	            JsonObject addAmnt = (JsonObject) data.get("addAmnt");
	            // When the category does not allow surcharges, any option with a positive count
	            // and an amount other than "0" fails the send.
	            boolean isUseAddAmnt = addAmnt.get("isUseAddAmnt").getAsBoolean();
	            List<String> amt = new ArrayList<>();
	            // This loop checks the extra amounts of entries whose count converts to more than
	            // zero. amt is filled in the next loop beside limitPrice and option1, so all three
	            // are read with the same index i.
	            for(ShopOptionDto opt : shopOptionDtos) {
					if(YDMAStringUtil.convertToInt(opt.getCnt()) > 0) {
						if(!opt.getAmt().equals("0") && !isUseAddAmnt){
							dto.setResult_text("추가 금액을 사용할 수 없는 카테고리에 추가금 옵션이 있어 등록 실패하였습니다.");
							throw new Exception(dto.getResult_text());
		            	}
					}
	            }
	            List<String> option1 = new ArrayList<>();
	            List<String> option2 = new ArrayList<>();
	            List<String> option3 = new ArrayList<>();
	            List<String> limitPrice =  new ArrayList<>();
	            // A different filter from the check above: entries with the sold-out marker in the
	            // name or spec are dropped, along with counts equal to "0". limitPrice and amt are
	            // filled here, so all three lists share index i.
	            for(ShopOptionDto opt : shopOptionDtos) {
	            	if(!opt.getName().contains("품절") && !opt.getOptspecdes().contains("품절") && !opt.getCnt().equals("0")) {
		            	limitPrice.add(opt.getLimit_price());
		            	amt.add(opt.getAmt());
		            	List<String> split = Arrays.asList(opt.getOptspecdes().split(":"));
		            	// The number of ":" parts decides the levels. "Red:L:Cotton" fills all
		            	// three lists, "Red:L" the first two, and "Red" only option1.
		            	if(split.size() > 2) {
			            	option1.add(split.get(0));
			            	option2.add(split.get(1));
			            	option3.add(split.get(2));
		            	}else if(split.size() > 1) {
			            	option1.add(split.get(0));
			            	option2.add(split.get(1));
		            	}else {
		            		option1.add(split.get(0));
		            	}
	            	}
	            }
	            // No second-level values: one independent level of type 1, with a detail per kept
	            // option.
	            if(option2.size() == 0) {
	            	auReg.itemAdditionalInfo.recommendedOpts.type = 1;
	            	auReg.itemAdditionalInfo.recommendedOpts.inputType = 0;
	            	Independents independents = new Independents();
	    			for(int i = 0; i < option1.size(); i++) {
	    				RecommendedDetail1 recommendedDetail = new RecommendedDetail1();
	    				recommendedDetail.recommendedOptValue.koreanText = option1.get(i);
	    				recommendedDetail.isSoldOut.integrate = false;
	    				recommendedDetail.isSoldOut.iac = false;
	    				recommendedDetail.isSoldOut.gmkt = false;
	    				recommendedDetail.isDisplay.integrate = true;
	    				recommendedDetail.isDisplay.iac = true;
	    				recommendedDetail.isDisplay.gmkt = true;
	    				recommendedDetail.qty.iac = 0;
	    				recommendedDetail.qty.gmkt = 0;
	    				int addAmt = 0;
	    				// Only a positive amount gets a surcharge. getAddPrice returns the
	    				// difference between the marketed option price and the product price, and
	    				// Integer.parseInt requires a whole number.
	    				if(Integer.parseInt(amt.get(i)) > 0) {
	    					if(dto.getShopcd().equals("shop00671")) {
	    						addAmt = getAddPrice(dto,resultMarketPrice,dtllist,amt.get(i),limitPrice.get(i));
	    					}else {
	    						addAmt = getAddPrice(dto,resultMarketPrice,g_dtllist,amt.get(i),limitPrice.get(i));
	    					}
	    				}
	    				
	    				recommendedDetail.addAmnt.integrate = addAmt;
	    				recommendedDetail.addAmnt.iac = 0;
	    				recommendedDetail.addAmnt.gmkt = 0;
	    				independents.details.add(recommendedDetail);
	    			}
	    			// The option name comes from the first stored option, even if that option was
	    			// filtered out above, with every "&" removed.
	    			independents.recommendedOptName.koreanText = shopOptionDtos.get(0).getName().replaceAll("&", "");
	            	auReg.itemAdditionalInfo.recommendedOpts.independents .add(independents);
	            }else if(option3.size() == 0) {
	            	// Two levels: the first option's name split on ":" gives both level names, so
	            	// a name without ":" makes index 1 throw.
	            	auReg.itemAdditionalInfo.recommendedOpts.type = 2;
	            	auReg.itemAdditionalInfo.recommendedOpts.inputType = 0;
	            	auReg.itemAdditionalInfo.recommendedOpts.combination.recommendedOptName1.koreanText = shopOptionDtos.get(0).getName().replaceAll("&", "").split(":")[0];
	            	auReg.itemAdditionalInfo.recommendedOpts.combination.recommendedOptName2.koreanText = shopOptionDtos.get(0).getName().replaceAll("&", "").split(":")[1];
	            	auReg.itemAdditionalInfo.recommendedOpts.combination.recommendedOptName3.koreanText = "";
	    			for(int i = 0; i < option1.size(); i++) {
	    				RecommendedDetail2 recommendedDetail2 = new RecommendedDetail2();
	    				recommendedDetail2.recommendedOptValue1.koreanText = option1.get(i);
	    				// option2.get(i) assumes every kept option had at least two parts. A mix
	    				// of one- and two-part specs leaves option2 shorter, and get throws.
	    				recommendedDetail2.recommendedOptValue2.koreanText = option2.get(i);
	    				recommendedDetail2.recommendedOptValue3.koreanText = "";
	    				recommendedDetail2.isSoldOut.integrate = false;
	    				recommendedDetail2.isSoldOut.iac = false;
	    				recommendedDetail2.isSoldOut.gmkt = false;
	    				recommendedDetail2.isDisplay.integrate = true;
	    				recommendedDetail2.isDisplay.iac = true;
	    				recommendedDetail2.isDisplay.gmkt = true;
	    				recommendedDetail2.qty.iac = 0;
	    				recommendedDetail2.qty.gmkt = 0;
	    				int addAmt = 0;
	    				if(Integer.parseInt(amt.get(i)) > 0) {
	    					if(dto.getShopcd().equals("shop00671")) {
	    						addAmt = getAddPrice(dto,resultMarketPrice,dtllist,amt.get(i),limitPrice.get(i));
	    					}else {
	    						addAmt = getAddPrice(dto,resultMarketPrice,g_dtllist,amt.get(i),limitPrice.get(i));
	    					}
	    				}
	    				recommendedDetail2.addAmnt.integrate = addAmt;
	    				recommendedDetail2.addAmnt.iac = 0;
	    				recommendedDetail2.addAmnt.gmkt = 0;
	    				auReg.itemAdditionalInfo.recommendedOpts.combination.details.add(recommendedDetail2);
	    			}
	            }else {
	            	// Three levels follow the same rules as two, with a third name part and
	            	// option3 read by the same index.
	            	auReg.itemAdditionalInfo.recommendedOpts.type = 3;
	            	auReg.itemAdditionalInfo.recommendedOpts.inputType = 0;
	            	auReg.itemAdditionalInfo.recommendedOpts.combination.recommendedOptName1.koreanText = shopOptionDtos.get(0).getName().replaceAll("&", "").split(":")[0];
	            	auReg.itemAdditionalInfo.recommendedOpts.combination.recommendedOptName2.koreanText = shopOptionDtos.get(0).getName().replaceAll("&", "").split(":")[1];
	            	auReg.itemAdditionalInfo.recommendedOpts.combination.recommendedOptName3.koreanText = shopOptionDtos.get(0).getName().replaceAll("&", "").split(":")[2];
	    			for(int i = 0; i < option1.size(); i++) {
	    				RecommendedDetail2 recommendedDetail2 = new RecommendedDetail2();
	    				recommendedDetail2.recommendedOptValue1.koreanText = option1.get(i);
	    				recommendedDetail2.recommendedOptValue2.koreanText = option2.get(i);
	    				recommendedDetail2.recommendedOptValue3.koreanText = option3.get(i);
	    				recommendedDetail2.isSoldOut.integrate = false;
	    				recommendedDetail2.isSoldOut.iac = false;
	    				recommendedDetail2.isSoldOut.gmkt = false;
	    				recommendedDetail2.isDisplay.integrate = true;
	    				recommendedDetail2.isDisplay.iac = true;
	    				recommendedDetail2.isDisplay.gmkt = true;
	    				recommendedDetail2.qty.iac = 0;
	    				recommendedDetail2.qty.gmkt = 0;
	    				int addAmt = 0;
	    				if(Integer.parseInt(amt.get(i)) > 0) {
	    					if(dto.getShopcd().equals("shop00671")) {
	    						addAmt = getAddPrice(dto,resultMarketPrice,dtllist,amt.get(i),limitPrice.get(i));
	    					}else {
	    						addAmt = getAddPrice(dto,resultMarketPrice,g_dtllist,amt.get(i),limitPrice.get(i));
	    					}
	    				}
	    				
	    				recommendedDetail2.addAmnt.integrate = addAmt;
	    				recommendedDetail2.addAmnt.iac = 0;
	    				recommendedDetail2.addAmnt.gmkt = 0;
	    				auReg.itemAdditionalInfo.recommendedOpts.combination.details.add(recommendedDetail2);
	    			}
	            }
			} catch (IOException e) {
				// The I/O message is stored on dto and rethrown as the exception message.
				dto.setResult_text("옵션등록중 에러발생 : " + e.getMessage());
				throw new Exception(e.getMessage());
			}
		}else {
			// Single-item product: type 0 with empty independents and combination.
			auReg.itemAdditionalInfo.recommendedOpts.type = 0;
		}
	}
	
	/**
	 * Additional option amount: market price of the product including the option amount
	 * minus the market price of the product itself.
	 */
	private int getAddPrice(ShopProductDto dto,ResultMarketPrice resultMarketPrice, shopAuctionAdditionDto dtllist,String amt,String limitPrice) throws Exception{
		// Recomputes the product's input price the same way setPriceNMobile does, delivery fee
		// included, so that both prices compared below share the same base.
		Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());
		int deliveryFee = 0;
		if(dtllist.getFreedelivery().equals("Y")) {
        	if(dtllist.getExpprc() == 9999){
        		if(!dto.getDelv_cost().equals("0")) {
        			deliveryFee = Integer.parseInt(dto.getDelv_cost());
        		}else {
        			ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
        			deliveryFee =  Integer.parseInt(systemconf.getDeliverycost());
        		}
        	}else {
        		deliveryFee = dtllist.getExpprc();
        	}
        	salePrice = salePrice + deliveryFee;
		}
    	// Adds the option's amount. Cost 10000, delivery 3000 and amount 2000 give 15000 as the
    	// option's input price.
    	salePrice = salePrice + YDMAStringUtil.convertToLong(amt);
		// Uses the option's own limit price rather than the product's.
		int limit_price = YDMAStringUtil.convertToInt(limitPrice);
		ResultMarketPrice optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
		// Same repeated call as in setPriceNMobile when the input price exceeds the result.
		if(salePrice > YDMAStringUtil.convertToLong(optionprice.getConsumer_if_sale_price())) {
			optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
		}
		// If getMarketCalcate gives 17,500 for the option and the product's consumer price is
		// 15,000, the surcharge is 2,500. Both strings must parse as int.
		int addAmt = Integer.parseInt(optionprice.getConsumer_if_sale_price()) - Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
		
		return addAmt;
	}
	
	/**
	 * Overload for the other site's settings type, with the same steps. The compiler picks it from
	 * the declared type of the settings passed in.
	 */
	private int getAddPrice(ShopProductDto dto,ResultMarketPrice resultMarketPrice, ShopGmarketAdditionDto dtllist,String amt,String limitPrice) throws Exception{
		Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());
		int deliveryFee = 0;
		if(dtllist.getFreedelivery().equals("Y")) {
        	if(dtllist.getExpprc() == 9999){
        		if(!dto.getDelv_cost().equals("0")) {
        			deliveryFee = Integer.parseInt(dto.getDelv_cost());
        		}else {
        			ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
        			deliveryFee =  Integer.parseInt(systemconf.getDeliverycost());
        		}
        	}else {
        		deliveryFee = dtllist.getExpprc();
        	}
        	salePrice = salePrice + deliveryFee;
		}
    	salePrice = salePrice + YDMAStringUtil.convertToLong(amt);
		int limit_price = YDMAStringUtil.convertToInt(limitPrice);
		ResultMarketPrice optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
		if(salePrice > YDMAStringUtil.convertToLong(optionprice.getConsumer_if_sale_price())) {
			optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
		}
		int addAmt = Integer.parseInt(optionprice.getConsumer_if_sale_price()) - Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
		
		return addAmt;
	}

	private void setNotice_api(ShopProductDto dto,Map<String, String> loginCookie,AutionProductReg2 auReg,shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2) throws IOException, Exception {
		try {
			// Fetches the notice item codes for the product's notice group, given by prop1_cd,
			// then writes one detail per code into the official notice block.
			Connection.Response  rs = Jsoup.connect("https://item.esmplus.com/api/ea/officialNotice/groups/codes?officialNoticeGroupNo="+dto.getProp1_cd())
					.cookies(loginCookie)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
					.referrer("https://item.esmplus.com/goods/new")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.followRedirects(true)
		            .execute();
	        JsonObject resObject = parser.parse(rs.body()).getAsJsonObject();
	        JsonObject data = resObject.get("data").getAsJsonObject();
	        JsonArray codes = data.get("codes").getAsJsonArray();
	        // Called once with the product's attribute list before the details are built. The loop
	        // below reads that same list.
	        ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());
	        for(int i = 0; i < codes.size(); i++) {
	        	JsonObject item = (JsonObject) codes.get(i);
	        	officialNoticeInfo notice = new officialNoticeInfo();
	        	// Read through jsonElementNullStr, while the element name below is read with
	        	// getAsString, which throws if the name is absent.
	        	notice.officialNoticeItemElementCode = jsonElementNullStr(item.get("officialNoticeItemElementCode"));
	        	if(dto.getShopcd().equals("shop00671")) {
	        		// With collectapplication "Y", every line refers to the detail page. titleyn
	        		// "Y" puts the element name and " : " in front.
	        		if(dtllist.getCollectapplication().equals("Y")) {
		        		if(dtllist.getTitleyn().equals("Y")) {
		        			notice.value = item.get("officialNoticeItemElementName").getAsString() + " : 상세 페이지 참조";
		        		}else {
		        			notice.value = "상세 페이지 참조";
		        		}
		        	}else {
		        		// Otherwise an attribute whose name contains the element name supplies the
		        		// value. With several matches findAny may return any of them. For element
		        		// "Material", attribute "Material info" = "Cotton" and titleyn "Y", the
		        		// line is "Material : Cotton".
		        		String value = dto.getShopProdAttrnmDtos().stream().filter(p -> p.getAttrnm().contains(item.get("officialNoticeItemElementName").getAsString())).map(p -> p.getProp_val()).findAny().orElse("");
			        	if(dtllist.getTitleyn().equals("Y")) {
			        		if(value.equals("")) {
			        			notice.value =  item.get("officialNoticeItemElementName").getAsString() + " : 상세 페이지 참조";
			        		}else {
			        			notice.value =  item.get("officialNoticeItemElementName").getAsString() + " : " + value;
			        		}
			        		
			        	}else {
			        		if(value.equals("")) {
			        			notice.value = "상세 페이지 참조";
			        		}else {
			        			notice.value = value;
			        		}
			        		
			        	}
		        	}
	        	}else {
		        	if(dtllist2.getCollectapplication().equals("Y")) {
		        		if(dtllist2.getTitleyn().equals("Y")) {
		        			notice.value = item.get("officialNoticeItemElementName").getAsString() + " : 상세 페이지 참조";
		        		}else {
		        			notice.value = "상세 페이지 참조";
		        		}
		        	}else {
		        		String value = dto.getShopProdAttrnmDtos().stream().filter(p -> p.getAttrnm().contains(item.get("officialNoticeItemElementName").getAsString())).map(p -> p.getProp_val()).findAny().orElse("");
			        	if(dtllist2.getTitleyn().equals("Y")) {
			        		if(value.equals("")) {
			        			notice.value =  item.get("officialNoticeItemElementName").getAsString() + " : 상세 페이지 참조";
			        		}else {
			        			notice.value =  item.get("officialNoticeItemElementName").getAsString() + " : " + value;
			        		}
			        		
			        	}else {
			        		if(value.equals("")) {
			        			notice.value = "상세 페이지 참조";
			        		}else {
			        			notice.value = value;
			        		}
			        		
			        	}
		        	}
	        	}
	        	
	        	auReg.itemAdditionalInfo.officialNotice.details.add(notice);
	        }
		} catch (IOException e) {
			// Only I/O failures get this result text; the exception is rethrown wrapped.
			dto.setResult_text("고시정보 입력시 오류가 발생하였습니다.");
			throw new Exception(e);
		}
		
	}

	
	// 판매자 부담할인 설정
	private void setSellerDiscount2(shopAuctionAdditionDto action_dtlList, ShopGmarketAdditionDto gmarket_dtlList, AutionProductReg2 auReg2, ShopProductDto dto) throws Exception {
		// Starts from a fresh discount block and sets the side that is not active to null, so that
		// side is written as null. A shop code other than the two named leaves both sides with
		// defaults and isUse false.
		try {
			auReg2.itemAdditionalInfo.sellerDiscount = new SellerDiscount_api();
			
			/* 옥션 시 */	
			if(dto.getShopcd().equals("shop00671")){
				auReg2.itemAdditionalInfo.sellerDiscount.gmkt = null;
				
				// A discount flag of "Y" turns it on, with type and amount parsed as integers and
				// the dates copied as strings. Otherwise the iac block itself becomes null.
				if(action_dtlList.getSellerdiscount().equals("Y")){	
					auReg2.itemAdditionalInfo.sellerDiscount.isUse = true;
					auReg2.itemAdditionalInfo.sellerDiscount.iac.type = Integer.parseInt(action_dtlList.getSellerdiscount1());
					auReg2.itemAdditionalInfo.sellerDiscount.iac.priceOrRate1 = Integer.parseInt(action_dtlList.getSellerdiscount2());
					auReg2.itemAdditionalInfo.sellerDiscount.iac.startDate = action_dtlList.getSellerstartdate();
					auReg2.itemAdditionalInfo.sellerDiscount.iac.endDate = action_dtlList.getSellerendtdate();
				}else{
					auReg2.itemAdditionalInfo.sellerDiscount.isUse = false;
					auReg2.itemAdditionalInfo.sellerDiscount.iac = null;
				}
			} else if(dto.getShopcd().equals("shop00681")){
				auReg2.itemAdditionalInfo.sellerDiscount.iac = null;
				
				// Same rules for shop00681, reading the end date through getSellerenddate.
				if(gmarket_dtlList.getSellerdiscount().equals("Y")){
					auReg2.itemAdditionalInfo.sellerDiscount.isUse = true;
					auReg2.itemAdditionalInfo.sellerDiscount.gmkt.type = Integer.parseInt(gmarket_dtlList.getSellerdiscount1());
					auReg2.itemAdditionalInfo.sellerDiscount.gmkt.priceOrRate1 = Integer.parseInt(gmarket_dtlList.getSellerdiscount2());
					auReg2.itemAdditionalInfo.sellerDiscount.gmkt.startDate = gmarket_dtlList.getSellerstartdate();
					auReg2.itemAdditionalInfo.sellerDiscount.gmkt.endDate = gmarket_dtlList.getSellerenddate();
				}else{
					auReg2.itemAdditionalInfo.sellerDiscount.isUse = false;
					auReg2.itemAdditionalInfo.sellerDiscount.gmkt = null;
				}
			}
		} catch (Exception e) {
			// Parse failures and any other error become this one message.
			throw new Exception("판매자 부담할인 입력 시 오류가 발생하였습니다.");
		} 
	}
	
	// 판매자 스마일캐시 지급 설정
	private void setSellerPoint2(shopAuctionAdditionDto action_dtlList, ShopGmarketAdditionDto gmarket_dtlList, AutionProductReg2 auReg2, ShopProductDto dto) throws Exception {
		// Starts from a fresh point block and sets the side that is not active to null. Unlike the
		// discount, the active side stays an object when the points are off, with isUse false.
		try {
			auReg2.itemAdditionalInfo.sellerPoint = new SellerPoint();
			
			if(dto.getShopcd().equals("shop00671"))	{
				auReg2.itemAdditionalInfo.sellerPoint.gmkt = null;
				
				// Smile cash "1" turns points on with the value parsed as an integer; type keeps
				// its default of 2.
				if(action_dtlList.getSmilecash().equals("1")){
					auReg2.itemAdditionalInfo.sellerPoint.iac.isUse = true;
					auReg2.itemAdditionalInfo.sellerPoint.iac.value = Integer.parseInt(action_dtlList.getSmilecash1());
				}else{
					auReg2.itemAdditionalInfo.sellerPoint.iac.isUse = false;
				}
			} else if(dto.getShopcd().equals("shop00681"))	{
				auReg2.itemAdditionalInfo.sellerPoint.iac = null;
				
				if(gmarket_dtlList.getSmilecash().equals("1")){
					auReg2.itemAdditionalInfo.sellerPoint.gmkt.isUse = true;
					auReg2.itemAdditionalInfo.sellerPoint.gmkt.value = Integer.parseInt(gmarket_dtlList.getSmilecash1());
				}else{
					auReg2.itemAdditionalInfo.sellerPoint.gmkt.isUse = false;
				}
			}
		} catch (Exception e) {
			throw new Exception("스마일 캐시 지급 입력 시 오류가 발생하였습니다.");
		}		
	}
	
	private boolean productModifySend(final String json, final Map<String, String> loginCookie, final ShopProductDto dto, final String goodsNo, final ShoppingMallDetailDto shoppingMallDetailDto, final String id) throws Exception{
	 	// Sends the built JSON with PUT and stores the site product number from the reply on dto.
	 	// When the reply cannot be read, or the read times out, the method falls back to a lookup.
	 	String url = "";
	 	
	 	if(dto.getShopcd().equals("shop00671")) {
	 		// The seller id goes into the query parameter of the active site, and the other site's
	 		// parameter is left empty.
	 		url = "https://item.esmplus.com/api/ea/goods/" + goodsNo + "?iacSellerId=" + id +"&gmkSellerId=";
	 	}else {
	 		url = "https://item.esmplus.com/api/ea/goods/" + goodsNo + "?iacSellerId=&gmkSellerId=" + id;
	 	}
 	
	 	String prodno = "";
		Connection.Response rs = null;
		String shopprodNo = "";
		JsonObject jsonObject = null;
		
		try {
			// ignoreHttpErrors lets error replies be parsed, so their messages reach the result
			// text.
			rs = Jsoup.connect(url)
		    		.cookies(loginCookie)
		    		.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
		            .header("Connection", "keep-alive")
		            .header("Content-Type", "application/json")
		            .requestBody(json).method(Connection.Method.PUT)
		 			.ignoreContentType(true)
		  			.followRedirects(true)
		  			.ignoreHttpErrors(true)        
		            .execute();
			
			try {
				jsonObject = parser.parse(rs.body()).getAsJsonObject();
				// Expects data.siteDetail.iac or data.siteDetail.gmkt with a siteGoodsNo. Any
				// missing level throws. A nonzero resultCode is reported as failure; otherwise the
				// lookup fallback runs.
				JsonObject data = jsonObject.get("data").getAsJsonObject();
				JsonObject siteDetail = data.get("siteDetail").getAsJsonObject();
				
				if(dto.getShopcd().equals("shop00671")) {
					JsonObject iac = siteDetail.get("iac").getAsJsonObject();
					shopprodNo = jsonElementNullStr(iac.get("siteGoodsNo"));
				}else {
					JsonObject gmkt = siteDetail.get("gmkt").getAsJsonObject();
					shopprodNo = jsonElementNullStr(gmkt.get("siteGoodsNo"));
				}
				
				dto.setShopprodno(shopprodNo);
				
				// An empty site goods number is a failure, and the reply's message becomes the
				// result text. toString on a Gson string keeps the JSON quotes, so the text reads
				// "message" with the quotes.
				if(dto.getShopprodno().equals("") || dto.getShopprodno() == null) {
					dto.setResult_text(jsonObject.get("message").toString());
					return false;
				}
				
				return true;
			} catch (Exception e) {
				// A reply with a nonzero resultCode reports its message and fails without the
				// lookup.
				if(jsonObject != null && jsonObject.has("resultCode") && jsonObject.get("resultCode").getAsInt() != 0) {
					dto.setResult_text(jsonElementNullStr(jsonObject.get("message")));
					return false;
				}
				// 응답을 읽을 수 없으면 등록된 상품번호를 조회
				prodno = AuctionExitsProductCd.get().getisExistsProdNoV2_New(dto.getCompayny_goods_cd(), IShopCategoryAuctionCommand.loginCookie, dto.getShopcd(), shoppingMallDetailDto.getShoppingid());
				
				// The lookup searches by the company goods code, using the cookies held in
				// IShopCategoryAuctionCommand.loginCookie rather than the loginCookie argument. A
				// non-empty result counts as success with the success text.
				if(!prodno.equals("")) {
					dto.setShopprodno(prodno);

					dto.setResult_text("ESM지마켓 2.0에 상품이 정상적으로 등록 되었습니다 [상품번호 : " + dto.getShopprodno()+" ]");
				}else {
					dto.setResult_text("상품등록에 실패하였습니다. 다시 전송하여 주시기 바랍니다.");
					return false;
				}
			}		
		} catch (Exception e) {
			// A read timeout may still have reached the service, so the same lookup decides the
			// outcome. Any other failure is rethrown with its message.
			if (e.getMessage().contains("Read timed out")) {
				prodno = AuctionExitsProductCd.get().getisExistsProdNoV2_New(dto.getCompayny_goods_cd(), IShopCategoryAuctionCommand.loginCookie, dto.getShopcd(), shoppingMallDetailDto.getShoppingid());
				
				if (!prodno.equals("")) {
					dto.setShopprodno(prodno);
					dto.setResult_text("ESM지마켓 2.0에 상품이 정상적으로 등록 되었습니다 [상품번호 : " + dto.getShopprodno()+" ]");
				} else {
					dto.setResult_text("상품등록에 실패하였습니다. 다시 전송하여 주시기 바랍니다.");
					return false;
				}
			} else {
				throw new Exception(e.getMessage());
			}
		}
		// Reached after a fallback lookup that found the product.
		return true;	
	}
	
	// 상품 설명 설정
	private void setRemark(ShopProductDto prodInfo, AutionProductReg2 auReg2, List<String> strImages, shopAuctionAdditionDto dtllist2, ShopGmarketAdditionDto g_dtllist){
		// Builds the description HTML from the cleaned remarks with the active site's front, back
		// and heading settings.
		List<String> remark = getGoodsRemarks(prodInfo);
		String addDetailPlus ="";
		
		for(int k=0; k < remark.size(); k++){
			// Reset on every pass, so the value left after the loop is the one built on the last
			// pass.
			addDetailPlus = "";
			if(prodInfo.getShopcd().equals("shop00671")){
				remark.set(k, dtllist2.getProddetailfront().concat(remark.get(k)));
				// proddetailoutput is a 1-based position, so "1" appends the back text to the
				// first remark. A non-numeric setting throws NumberFormatException.
				if(k == Integer.parseInt(dtllist2.getProddetailoutput())-1){
					remark.set(k ,remark.get(k).concat(dtllist2.getProddetailback()));
				}

				if(dtllist2.getRemarktop().equals("Y")){
					// The heading with the goods name goes in front of the front text, since it is
					// added after it.
					remark.set(k,"<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>" + "상품명" + " : " + prodInfo.getGoods_nm() +"</h2>" + remark.get(k)); // 상세설명 상단에 상품명 넣기
				}
				
				// Keyword commas become spaces, so "a,b" appears as "a b" between the configured
				// left and right texts.
				if(dtllist2.getDetailkeywordb().equals("Y")){
					addDetailPlus = dtllist2.getDetailKeywordL() + prodInfo.getGoods_search().replace(",", " ") + dtllist2.getDetailKeywordR();
				}
				
				if(dtllist2.getDetailproductcodeb().equals("Y")){
					addDetailPlus += dtllist2.getDetailProductCodeL() + prodInfo.getCompayny_goods_cd() + dtllist2.getDetailProductCodeR();
				}

				if(dtllist2.getDetailproductnameb().equals("Y")){
					addDetailPlus += dtllist2.getDetailProdcutNameL() + prodInfo.getGoods_nm() + dtllist2.getDetailProdcutNameR();
				}
			}else{
				remark.set(k, g_dtllist.getProddetailfront().concat(remark.get(k)));
				if(k == Integer.parseInt(g_dtllist.getProddetailoutput())-1){
					remark.set(k, remark.get(k).concat(g_dtllist.getProddetailback()));
				}
				
				if(g_dtllist.getRemarktop().equals("Y")){
					remark.set(k , "<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>" + "상품명" + " : " + prodInfo.getGoods_nm() +"</h2>" + remark.get(k)); // 상세설명 상단에 상품명 넣기
				}
				
				if(g_dtllist.getDetailkeywordb().equals("Y")){
					addDetailPlus = g_dtllist.getDetailKeywordL() + prodInfo.getGoods_search().replace(",", " ") + g_dtllist.getDetailKeywordR();
				}
				
				if(g_dtllist.getDetailproductcodeb().equals("Y")){
					addDetailPlus += g_dtllist.getDetailProductCodeL() + prodInfo.getCompayny_goods_cd() + g_dtllist.getDetailProductCodeR();
				}

				if(g_dtllist.getDetailproductnameb().equals("Y")){
					addDetailPlus += g_dtllist.getDetailProdcutNameL() + prodInfo.getGoods_nm() + g_dtllist.getDetailProdcutNameR();
				}
			}
		}
		// All remarks are joined in order behind the extras built once for the product.
		if(!remark.isEmpty()){
			// With no remarks, html keeps its null default.
			auReg2.itemAdditionalInfo.descriptions.kor.html = addDetailPlus + String.join("", remark);
		}
	}
	
	// 가격비교 등록 및 자사 할인 설정
	private void setPcsRegInfo(ShopProductDto dto, AutionProductReg2 auReg2, shopAuctionAdditionDto a_dtllist, ShopGmarketAdditionDto g_dtllist){
		/*
		 * 옥션 가격비교 등록 항목
		 * */
		if(dto.getShopcd().equals("shop00671")){
			// "True" is compared case-sensitively, so "true" counts as off. With price comparison
			// on, the gmkt coupon flag is set and the iac coupon flag follows the separate price
			// comparison setting.
			if(a_dtllist.getPortalprice().equals("True")){
				auReg2.itemAdditionalInfo.pcsRegInfo.isPcsRegInfo = true;
				auReg2.itemAdditionalInfo.pcsRegInfo.isCouponApply.gmkt = true;
				
				if(a_dtllist.getPricecomparison().equals("True")){
					auReg2.itemAdditionalInfo.pcsRegInfo.isCouponApply.iac = true;	
				}else{
					auReg2.itemAdditionalInfo.pcsRegInfo.isCouponApply.iac = false;
				}
			}else{
				auReg2.itemAdditionalInfo.pcsRegInfo.isPcsRegInfo = false;
				auReg2.itemAdditionalInfo.pcsRegInfo.isCouponApply.iac = false;
				auReg2.itemAdditionalInfo.pcsRegInfo.isCouponApply.gmkt = false;
			}
			
			/*
			 * 자사 할인 항목
			 * */
			if(a_dtllist.getSitediscount().equals("True")){
				// Site discount for shop00671 affects only the iac flag, and gmkt is set false
				// either way.
				auReg2.itemAdditionalInfo.siteDiscount.iac = true;
				auReg2.itemAdditionalInfo.siteDiscount.gmkt = false;
			}else{
				auReg2.itemAdditionalInfo.siteDiscount.iac = false;
				auReg2.itemAdditionalInfo.siteDiscount.gmkt = false;
			}			
		}else{
			/*
			 * 지마켓 가격비교 등록 항목
			 * */
			if(g_dtllist.getPortalprice().equals("True")){
				// For the other site, price comparison on sets both coupon flags true, and off
				// clears everything.
				auReg2.itemAdditionalInfo.pcsRegInfo.isPcsRegInfo = true;
				auReg2.itemAdditionalInfo.pcsRegInfo.isCouponApply.iac = true;
				auReg2.itemAdditionalInfo.pcsRegInfo.isCouponApply.gmkt = true;
				
			}else{
				auReg2.itemAdditionalInfo.pcsRegInfo.isPcsRegInfo = false;
				auReg2.itemAdditionalInfo.pcsRegInfo.isCouponApply.iac = false;
				auReg2.itemAdditionalInfo.pcsRegInfo.isCouponApply.gmkt = false;
			}
			
			/*
			 * 자사할인항목 on/off
			 * */
			if(g_dtllist.getSitediscount().equals("True")){
				// Site discount here affects only the gmkt flag, and iac is set false either way.
				auReg2.itemAdditionalInfo.siteDiscount.iac = false;
				auReg2.itemAdditionalInfo.siteDiscount.gmkt = true;
			}else{
				auReg2.itemAdditionalInfo.siteDiscount.iac = false;
				auReg2.itemAdditionalInfo.siteDiscount.gmkt = false;
			}	
		}
	}
	
	/**
	 * Returns false without a request. Deletion in this class goes through modifyProductStatusDto
	 * with status "6" or "7".
	 */
	@Override
	public boolean deleteProduct(ShopProductDto shopProductDto) throws Exception {
		return false;
	}

	/**
	 * Returns null, so callers must handle a null result.
	 */
	@Override
	public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo)
			throws Exception {
		return null;
	}

	/**
	 * Generic trick: at each call site T is inferred as an unchecked type, and the erased cast
	 * lets the original Throwable propagate unchanged. Returning RuntimeException lets callers
	 * write throw rethrow$(t) so the compiler sees the method end.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
