package com.qualevex.mlink.shop.data.auction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.qualevex.mlink.shop.common.IProductModifyStatusApi;
import java.util.List;

/**
 * Request body shapes for a product modify call, held as nested types with private fields and no
 * accessors here. The property order lists below name these fields exactly, so renaming a field
 * also means updating both lists.
 */
public class AuctionProductModify2Service extends IProductModifyStatusApi {
    /**
     * Amounts are held as strings, so they are carried as text and are not parsed or range-checked
     * here. GoodsPriceIAC and GoodsPriceGMKT give each site its own value beside GoodsPrice.
     */
    private static class Price {
        private String InputType;
        private String GoodsPrice;
        private String GoodsPriceIAC;
        private String GoodsPriceGMKT;
        /**
         * This is a primitive, so it is false unless set, whether or not GoodsPriceSettlementGMKT
         * holds a value.
         */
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
        private List<Plans> Plans;
        private String MobilePhoneFeeUrl;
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
     * The JsonData fields hold JSON as text. When serialized they appear as one quoted, escaped
     * string, not as a nested object. The legacy variant sits alongside the per-site ones.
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

    private static class OrderOption {
        private String OptType;
        private boolean StockMngIs;
        private boolean UnifyStockIs;
        private OptionNameInfo OptionNameInfo;
        private List<OptionInfoList> OptionInfoList;
    }

    private static class SkuList {

    }

    /**
     * JsonData fields hold JSON text, as in Options. IsUseCommonGoods is false unless set,
     * independent of CommonGoodsNo.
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

    private static class AddonService {
        private String AddonServiceUseType;
        private List<AddonServiceList> AddonServiceList;
    }

    /**
     * This class is abstract, so only a subclass instance can be assigned where SellingPeriod is
     * the declared type.
     */
    private static abstract class SellingPeriod {
        private String InputType;
        private List<History> History;
    }

    private static class PreSale {
        private boolean UseSettingIAC;
        private String SaleStartDateIAC;
    }

    /**
     * This class is abstract, so only a subclass instance can be assigned where GoodsImage is the
     * declared type.
     */
    private static abstract class GoodsImage {
        private List<AdditionalImages> AdditionalImages;
        private FixedImage FixedImage;
        private String AdditionalImagesSite;
        private String AdditionalImagesStr;
    }

    private static class Description {
        private String InputType;
        private String Text;
        private String TextIAC;
        private String TextGMKT;
    }

    private static class Origin {
        private String ProductType;                // 상품 유형
        private String Type;
        private String Name;
        private String Code;
        /**
         * This is a String, unlike Capacity.IsMultipleVolume, which is a boolean. One serializes
         * as a string and the other as true or false.
         */
        private String IsMultipleOrigin;           // 복수 원산지
    }

    private static class Capacity {
        private String Volume;
        private String Unit;
        private boolean IsMultipleVolume;
    }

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

    private static class EnvironmentFriendlyCert {
        private String CertificationType;
        /**
         * These two flags start lower-case, while the similar flags on SYIStep2 start upper-case.
         * They are distinct fields, and the difference in casing is kept in their names.
         */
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

    private static class ChildProductSafeCert {
        private String SafeCertType;
        private String ChangeType;
        private List<String> SafeCertDetailInfoList;
    }

    private static class IntegrateSafeCert {
        private String ItemNo;
        private List<IntegrateSafeCertGroupList> IntegrateSafeCertGroupList;
    }

    private static class IntegrateSafeCertGroupList {
        private String SafeCertGroupNo;
        private String CertificationType;
    }

    private static class LicenseSeqGMKT {
    }

    private static class OfficialNotice {
        private String NoticeItemGroupNo;
        private List<NoticeItemCodes> NoticeItemCodes;
    }

    private static class NoticeItemCodes {
        private String NoticeItemCode;
        private String NoticeItemValue;
    }

    /**
     * Each value is paired with a ...Specified flag. The flags are primitives that default to
     * false, and nothing here ties a flag to its value, so setting a value does not set its flag.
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
     * Holds the fields both step-2 models share. Price, Stock, SellingPeriod, NewDescription and
     * DeliveryInfo are declared in each subclass instead, so each model can attach its own
     * exclusions to them.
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
        /**
         * This flag defaults to false independently of DescriptionType, as do the other
         * ...Specified flags in this class.
         */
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
     * Listed properties are written in this order. Fields not in the list, such as
     * LicenseTextGMKT, InventoryNo, SingleSellerShop and IsUseSellerFunding, follow the listed
     * ones. This list matches the one on SYIStepOrgModel_2, so keep the two in step when adding a
     * property.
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
        // Price is sent whole here, including OrgGoodsPrice, which SYIStepOrgModel_2 drops.
        private Price Price;
        // Drops RemainCountGMKT and RemainCountIAC from Stock on both write and read.
        // SYIStepOrgModel_2 keeps them.
        @JsonIgnoreProperties({ "RemainCountGMKT", "RemainCountIAC" })
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.Stock Stock;
        // InputType of SellingPeriod is left out here. SYIStepOrgModel_2 keeps it.
        @JsonIgnoreProperties({ "InputType" })
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.SellingPeriod SellingPeriod;
        // The nine listed text fields are dropped here. SYIStepOrgModel_2 sends NewDescription in
        // full.
        @JsonIgnoreProperties({ "TextAdd", "TextAddEng", "TextAddChn", "TextAddJpn", "TextAddIAC", "TextAddGMKT",
                "TextPrmt", "TextPrmtIAC", "TextPrmtGMKT" })
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.NewDescription NewDescription;
        // No exclusions here, so IsGmktIACPost goes out with the rest of DeliveryInfo.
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
        // This is the inverse of SYIStepModel_2: OrgGoodsPrice is dropped here and the rest of
        // Price is kept.
        @JsonIgnoreProperties({ "OrgGoodsPrice" })
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.Price Price;
        // Stock, SellingPeriod and NewDescription carry no exclusions in this model.
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.Stock Stock;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.SellingPeriod SellingPeriod;
        private com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service.NewDescription NewDescription;
        // This field is separate from SYIStep2's private RentalAddInfo and hides it. It starts as
        // an empty instance, so unlike the other nested parts it is non-null until reassigned,
        // with every Specified flag false.
        private RentalAddInfo RentalAddInfo = new RentalAddInfo();
        // IsGmktIACPost is left out of DeliveryInfo here. SYIStepModel_2 sends it.
        @JsonIgnoreProperties({ "IsGmktIACPost" })
        private DeliveryInfo DeliveryInfo;
    }

    /**
     * Holds a general discount set plus IAC and GMKT sets, each value with its own primitive
     * ...Specified flag. Flag names do not follow one pattern, for example StartDateSpecifiedIac
     * and IacEndDateSpecified, so pair each value with its flag by the exact name.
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
     * IsUsed and IsOnly are strings, while their ...Specified flags are booleans that default to
     * false.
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
        /**
         * The member and bulk discount switches are booleans here, while IsUsed stays a String.
         * Each still has its own ...Specified flag.
         */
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

    /**
     * ConditionValue and UnitValue have ...Specified flags, but Type, ConditionType, Unit and
     * WhoFee do not.
     */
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
     * CategorySmart, CategoryPower, Best100Smart and Chance have identical field sets but are kept
     * as distinct classes. This Chance is unrelated to IacChance.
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

    /**
     * Each placement price is held as a string with its own ...Specified flag, which defaults to
     * false.
     */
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
     * Every boolean here is a primitive, so an option that is never set goes out as false rather
     * than being absent. Paired ...Specified flags default to false the same way.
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
        /**
         * This is a list of plain strings, unlike the paid keyword list IacPayWishKeyword.
         */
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
     * Counts and sequence values are held as strings, each with a ...Specified flag that defaults
     * to false and is not set along with its value.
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
    }

}
