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

/**
 * Holds the request bodies for modifying an existing product: a Model form and an OrgModel form of
 * the same steps. The two forms differ in which properties Jackson writes and in what order.
 */
public class AuctionProductModify2Service extends IProductModifyStatusApi {
    
    String DispEndDate;
    
    String SiteRegDate;
    
    /**
     * The three category codes start as "" rather than null, so they read as empty until they are
     * assigned.
     */
    String larcd = "";
    
    String midcd = "";
    
    String smlcd = "";
    
    JsonParser parser = new JsonParser();

    /**
     * Private fields become JSON properties under their exact declared names, and getters and
     * setters are ignored. Renaming a field therefore renames the key written, and breaks any
     * order or ignore list that still uses the old spelling.
     */
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
    private static class OrgModel {
        private String GoodsNo;
        private String SiteGoodsNo;
        private String IsIacSellingStatus;
        /**
         * Primitive booleans are never absent. An unset flag is written as false rather than left
         * out.
         */
        private boolean IsIacSellingStatusSpecified;
        private String CommandType;
        private boolean IsLeaseAllowedInIac;
        private String CallFrom;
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
         * Starts as an SdInfo_OrgModel, so the nested object is present even when none of its
         * values is set.
         */
        private SdInfo SdInfo = new SdInfo_OrgModel();
        private String BuyableQuantityMappingType;
        private boolean IsIacConvertToSingleGoods;
        private boolean IsGmktConvertToSingleGoods;
        private String AdminId;
    }

    /**
     * Fields shared by every SdInfo form. The subclass adds the category code and attribute
     * matching.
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
     * The order list places the subclass's SdCategoryCode first and SdBasicAttrMatching between
     * inherited fields. Without it, the subclass fields would not be interleaved with the
     * inherited ones this way.
     */
    @JsonPropertyOrder({"SdCategoryCode", "SdBrandName", "SdMakerId", "SdMakerName", "SdBrandId", "SdProductBrandId", "SdProductBrandName", "EpinCodeList", "SdAttrMatchingList", "SdBasicAttrMatching", "EpinCreateReqBarcode", "EpinCreateReqModelName", "EpinCreateReqModelNo"})
    private static class SdInfo_OrgModel extends SdInfo {
        private String SdCategoryCode;
        private SdBasicAttrMatching SdBasicAttrMatching;        
    }

    /**
     * Shared by both step-1 forms. The Model form drops managerTag through its ignore list, while
     * the OrgModel form keeps it.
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
        private ManagerTag managerTag;
    }

    /**
     * Has no fields, so an instance carries no values of its own.
     */
    private static class ManagerTag implements Serializable {
    }

    /**
     * Key/value pair. The same two-field shape is repeated below as separate classes for each
     * list.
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
     * In the Model form, IsSTCodeImage, ImgSmall, Title and Translater are dropped. The OrgModel
     * form writes all of these fields.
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
     * The Model form drops SiteId, SiteGoodsNo and SellerCustNo from this class and from
     * MiniShopCategoryGoods. The OrgModel form writes them.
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

    private static class SiteSellerAdjustCommissionPrice {
        private String IacOpenAdjustCommissionPrice;
        private String IacSpecialAdjustCommissionPrice;
        private String GmktOpenAdjustCommissionPrice;
        private String GmktSpecialAdjustCommissionPrice;
    }

    /**
     * Each value with a matching ...Specified flag keeps that flag as a separate primitive
     * boolean, which is written as false when unset.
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
     * Fields common to both step-1 forms. GoodsName, Book and the two shop-category objects live
     * in the subclasses so that each form can apply its own ignore lists.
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
         * Starts as an empty list, so it is written as [] rather than null when nothing is added.
         * The other lists here stay null until they are set.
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
     * Properties that exist but are not named here are written after the listed ones. Here that
     * means SiteSellerAdjustCommissionPrice, CatalogInfo and the other unlisted base fields.
     */
    @JsonPropertyOrder({"RegMarketType", "SiteSellerId", "CatalogId", "CatalogName", "CatalogLowestPrice", "SellType", "GoodsType", "GoodsName", "SiteCategoryCode", "SiteGoodsClassList", "Book", "MakerId", "MakerName", "UserDefineMakerName", "BrandId", "BrandName", "UserDefineBrandName", "GmktShopKind1", "GmktShopKind2", "GmktShopKind3", "StatusCode", "StoreShopCategoryGoods", "IsTPLGoods", "StoreShopCategoryGoods", "MiniShopCategoryGoods"})
    private static class SYIStepModel_1 extends SYIStep1 {
        // Property-level ignore list. It only affects GoodsName when it is written through this
        // field, and the name must match the field's spelling exactly, including its lowercase
        // start.
        @JsonIgnoreProperties("managerTag")
        private GoodsName GoodsName = new GoodsName();
        @JsonIgnoreProperties({"IsSTCodeImage", "ImgSmall", "Title", "Translater"})
        private Book Book;
        @JsonIgnoreProperties({"SiteId", "SiteGoodsNo", "SellerCustNo"})
        private StoreShopCategoryGoods StoreShopCategoryGoods;
        @JsonIgnoreProperties({"SiteId", "SiteGoodsNo", "SellerCustNo"})
        private MiniShopCategoryGoods MiniShopCategoryGoods;
    }

    /**
     * Same order list as the Model form. HasCatalog and the other fields it does not name come
     * after the listed properties.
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
     * Amounts are carried as text, so nothing here checks that they are numeric.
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

    private static class PricePerUnit {
        private String Unit;
        private String UnitPrice;
    }

    private static class WirelessCallingPlan {
        private String PhoneFeeType;
        private String PhoneFeeUrl;
        private List<AuctionProductModify2Service.Plans> Plans;
        private String MobilePhoneFeeUrl;
    }

    private static class Plans {
    }

    private static class MobileDevicePrice {
        private String PhoneDevicePrice;
        private String PhoneSupportDiscount;
        private String MakerSupportDiscount;
        private String TeleComSupportDiscount;
        private String PhoneAddDiscount;
        private String PhoneInstallmentPrice;
    }

    /**
     * Counts are text as well. The Old... fields sit next to the new values in the same object.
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

    private static class Options {
        private String InputType;
        private String OptVerType;
        private String OptVerTypeIAC;
        private String OptVerTypeGMKT;
        /**
         * Option data is carried as pre-built JSON text for each site variant, not as nested
         * objects.
         */
        private String JsonData;
        private String JsonDataIAC;
        private String JsonDataGMKT;
        private String JsonDataLegacy;
    }

    private static class OrderOption {
        private String OptType;
        private boolean StockMngIs;
        private boolean UnifyStockIs;
        private AuctionProductModify2Service.OptionNameInfo OptionNameInfo;
        private List<AuctionProductModify2Service.OptionInfoList> OptionInfoList;
    }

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

    private static class SiteOptionInfo {
        private String OptSeq;
        private String SiteId;
        private String StockId;
        private String AddAmnt;
        private String ExposeYn;
        private String SoldOutYn;
        private String StockQty;
    }

    private static class Additions {
        private String InputType;
        private String JsonData;
        private String JsonDataIAC;
        private String JsonDataGMKT;
        private String JsonDataLegacy;
        private String CommonGoodsNo;
        private boolean IsUseCommonGoods;
    }

    private static class AddonService {
        private String AddonServiceUseType;
        private List<AuctionProductModify2Service.AddonServiceList> AddonServiceList;
    }

    private static class AddonServiceList {
    }

    /**
     * Shared base for the selling-period forms. History entries always keep their Specified flags
     * in both forms.
     */
    private static abstract class SellingPeriod {
        private String InputType;
        private List<AuctionProductModify2Service.History> History;
    }

    @JsonPropertyOrder({"InputType", "IAC", "GMKT", "History"})
    private static class SellingPeriod_Model extends SellingPeriod {
        // The Model form writes only StartDate and EndDate for each site. The OrgModel form also
        // writes the two Specified flags.
        @JsonIgnoreProperties({"StartDateSpecified","EndDateSpecified"})
        private AuctionProductModify2Service.IAC IAC;
        @JsonIgnoreProperties({"StartDateSpecified","EndDateSpecified"})
        private AuctionProductModify2Service.GMKT GMKT;
    }

    @JsonPropertyOrder({"InputType", "IAC", "GMKT", "History"})
    private static class SellingPeriod_OrgModel extends SellingPeriod {
        private AuctionProductModify2Service.IAC IAC;
        private AuctionProductModify2Service.GMKT GMKT;
    }

    /**
     * IAC, GMKT and History have the same four fields but are separate classes. A change to one
     * does not carry over to the others.
     */
    private static class IAC {
        private String StartDate;
        private String EndDate;
        private boolean StartDateSpecified;
        private boolean EndDateSpecified;
    }

    private static class GMKT {
        private String StartDate;
        private String EndDate;
        private boolean StartDateSpecified;
        private boolean EndDateSpecified;
    }

    private static class History {
        private String StartDate;
        private String EndDate;
        private boolean StartDateSpecified;
        private boolean EndDateSpecified;
    }

    private static class PreSale {
        private boolean UseSettingIAC;
        private String SaleStartDateIAC;
    }

    private static abstract class GoodsImage {
        private List<AuctionProductModify2Service.AdditionalImages> AdditionalImages;
        private AuctionProductModify2Service.FixedImage FixedImage;
        private String AdditionalImagesSite;
        private String AdditionalImagesStr;
    }

    /**
     * Only AdditionalImages and PrimaryImage are ordered. FixedImage, AdditionalImagesSite and
     * AdditionalImagesStr from the base class follow them.
     */
    @JsonPropertyOrder({"AdditionalImages", "PrimaryImage"})
    private static class GoodsImage_Model extends GoodsImage {
        // Seq is dropped from the primary image only in this form. The OrgModel form writes it.
        @JsonIgnoreProperties("Seq")
        private AuctionProductModify2Service.PrimaryImage PrimaryImage;
    }

    /**
     * Lists all seven image properties, so the OrgModel form has a fixed order for every field it
     * writes.
     */
    @JsonPropertyOrder({"AdditionalImagesStr", "PrimaryImage", "ListImage", "ExpandedImage", "FixedImage", "AdditionalImages", "AdditionalImagesSite"})
    private static class GoodsImage_OrgModel extends GoodsImage {
        private AuctionProductModify2Service.PrimaryImage PrimaryImage;
        private AuctionProductModify2Service.ListImage ListImage;
        private AuctionProductModify2Service.ExpandedImage ExpandedImage;
    }

    private static class AdditionalImages {
        private String Operation;
        private String Url;
        /**
         * AdditionalImages holds BigImage as a boolean, while the single-image classes below hold
         * it as a String.
         */
        private boolean BigImage;
        private String Seq;
        private String ImageSourceCode;
        private String ImageSourceOriginId;
    }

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

    private static class Description {
        private String InputType;
        private String Text;
        private String TextIAC;
        private String TextGMKT;
    }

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

    private static class Origin {
        private String ProductType;
        private String Type;
        private String Name;
        private String Code;
        private String IsMultipleOrigin;
    }

    private static class Capacity {
        private String Volume;
        private String Unit;
        private boolean IsMultipleVolume;
    }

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
     * With FIELD access, JAXB binds the fields directly. The getters and setters below are not
     * used for XML binding.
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
            // Includes every field. The text is built with plain concatenation, so null values
            // print as "null".
            return "NaverUploadImage [BigImag=" + this.BigImage + ", OriginalFileName=" + this.OriginalFileName + ", Rectangle=" + this.Rectangle + ", Restrict=" + this.Restrict + ", Status=" + this.Status + ", Type=" + this.Type + ", UploadImageUrl=" + this.UploadImageUrl + "]";
        }
    }
}
