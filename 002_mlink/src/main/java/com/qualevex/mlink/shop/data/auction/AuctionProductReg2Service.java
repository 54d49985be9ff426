/*
 * Builds and sends product-registration requests to a seller site, choosing between two site
 * variants by shop code: shop00671 takes the iac side and any other code takes the gmkt side.
 * excute runs a batch. It logs in and scrapes seller ids from a page. Then, for each product, it
 * checks for cancellation, forbidden keywords and duplicates, prepares images, and calls
 * setProductReg. setProductReg fills an AutionProductReg2 tree through a fixed sequence of setter
 * methods, serializes it with Jackson, and hands the JSON to productRegSend. Per-product and batch
 * status go to ShopWorkDataQueue and WorkMngDao as the loop runs. The many nested classes are
 * plain field holders whose field names become JSON keys.
 */
package com.qualevex.mlink.shop.data.auction;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jogamp.common.util.InterruptSource;
import com.qualevex.mlink.shop.ImageUpload.ImageTransformParams;
import com.qualevex.mlink.shop.ImageUpload.UnifiedUploadManager;
import com.qualevex.mlink.shop.common.DriverPool;
import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopProductListener;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductAuctionAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDao;
import com.qualevex.mlink.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDto;
import com.qualevex.mlink.shop.dao.WorkmgrlogDao;
import com.qualevex.mlink.shop.dao.shopAuctionAdditionDto;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.CategoryDao;
import com.qualevex.mlink.tot.data.dao.ShoppingMallCategoryDto;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Implements IProduct, but only excute does real work; complate and deleteAfterRegister return
 * null. excute is synchronized, so one instance runs one batch at a time. The registration methods
 * keep their working data in locals and in the objects passed to them.
 */
public class AuctionProductReg2Service implements IProduct{

	List<ShopProductDto> list;
	ShopProductAuctionAdditionDto dtllist;
	ShoppingMallDetailDto idlist;
	DriverPool driverPool;
	ChromeDriver driver;
	String larcd = "";  String midcd = ""; String smlcd = ""; int count;
	String shopinfo;
	IShopProductListener listener;

	/**
	 * Holds the fields of one image-upload response. getImage creates a fresh instance per
	 * uploaded file and sets only UploadImageUrl on it. The list getImage returns is built from
	 * the parsed JSON value directly, not from this object.
	 */
	@XmlRootElement(name="")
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
			return BigImage;
		}
		public void setBigImage(String bigImage) {
			BigImage = bigImage;
		}
		public String getOriginalFileName() {
			return OriginalFileName;
		}
		public void setOriginalFileName(String originalFileName) {
			OriginalFileName = originalFileName;
		}
		public boolean isRectangle() {
			return Rectangle;
		}
		public void setRectangle(boolean rectangle) {
			Rectangle = rectangle;
		}
		public boolean isRestrict() {
			return Restrict;
		}
		public void setRestrict(boolean restrict) {
			Restrict = restrict;
		}
		public boolean isStatus() {
			return Status;
		}
		public void setStatus(boolean status) {
			Status = status;
		}
		public String getType() {
			return Type;
		}
		public void setType(String type) {
			Type = type;
		}
		public String getUploadImageUrl() {
			return UploadImageUrl;
		}
		public void setUploadImageUrl(String uploadImageUrl) {
			UploadImageUrl = uploadImageUrl;
		}

		/**
		 * Renders every field on one line for logging. The label text is a fixed literal and does
		 * not follow the class name.
		 */
		@Override
		public String toString() {
			return "NaverUploadImage [BigImag=" + BigImage + ", OriginalFileName=" + OriginalFileName + ", Rectangle="
					+ Rectangle + ", Restrict=" + Restrict + ", Status=" + Status + ", Type=" + Type
					+ ", UploadImageUrl=" + UploadImageUrl + "]";
		}
	}

	/**
	 * Key/value pair holders appear here only as list element types inside the older model
	 * classes: SiteSellerId in SYIStep1, and the SiteGoodsName family in GoodsName.
	 */
	private static class SiteSellerId {
		private String key;
		private String value;
	}
	private static class SiteGoodsName{
		private String key;
		private String value;
	}
	private static class SiteGoodsNameEng{
		private String key;
		private String value;
	}
	private static class SiteGoodsNameChn{
		private String key;
		private String value;
	}
	private static class SiteGoodsNameJpn{
		private String key;
		private String value;
	}

	@JsonAutoDetect(
			fieldVisibility = Visibility.ANY,
			getterVisibility = Visibility.NONE,
			setterVisibility = Visibility.NONE
			)
	private static class OrgModel{
		private String GoodsNo;
		private String SiteGoodsNo;
		private String IsIacSellingStatus;
		private boolean IsIacSellingStatusSpecified;
		private String CommandType;
		private boolean IsLeaseAllowedInIac;

		private String CallFrom;

		/**
		 * The declared type is the abstract SYIStep1, but the value is always the OrgModel
		 * subclass. Jackson serializes by runtime type by default, so the subclass's extra fields,
		 * property order and ignore rules take effect.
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

		private SdInfo SdInfo = new SdInfo_OrgModel();

		private String BuyableQuantityMappingType;
		private boolean IsIacConvertToSingleGoods;
		private boolean IsGmktConvertToSingleGoods;
		private String AdminId;
	}

	/**
	 * Name block of the older model, with per-language lists of key/value pairs. Each step-one
	 * variant filters a different subset of its fields: Model's drops managerTag, and OrgModel's
	 * drops the search and promotion names.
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
	 * Has no fields. Serializing a non-null instance yields an empty object only if the mapper has
	 * FAIL_ON_EMPTY_BEANS disabled, as setProductReg's mapper does.
	 */
	private static class ManagerTag implements Serializable{

	}

	private static class SiteCategoryCode {
		private String key;
		private String value;
	}
	private static class SiteGoodsClassList {
		private String key;
		private String value;
	}
	private static class Book{
		private boolean isUseIsbnCode;
		private String isbnCode;
		private int price;		
	}
	private static class StoreShopCategoryGoods{
		private String CategoryLevel;
		private String ShopLCategoryCode;
		private String ShopMCategoryCode;
		private String ShopSCategoryCode;
		private String SiteId;
		private String SiteGoodsNo;
		private String SellerCustNo;

	}
	private static class MiniShopCategoryGoods{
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

	private static class CatalogInfo{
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
	 * Fields shared by both step-one variants. GoodsName, Book and the two shop-category blocks
	 * are declared in the subclasses so each can carry its own ignore list. SiteGoodsClassList
	 * starts as an empty list, so it serializes as [] rather than null.
	 */
	private static abstract class SYIStep1{
		private String RegMarketType;
		private List<SiteSellerId> SiteSellerId;
		private String CatalogId;
		private String CatalogName;
		private String CatalogLowestPrice;
		private String SellType;
		private String GoodsType;
		private List<SiteCategoryCode> SiteCategoryCode;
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
		private SiteSellerAdjustCommissionPrice SiteSellerAdjustCommissionPrice;
		private CatalogInfo CatalogInfo;

	}

	/**
	 * Fixes the output key order across inherited and subclass fields together. That is why
	 * GoodsName is written between GoodsType and SiteCategoryCode even though it is declared in
	 * the subclass.
	 */
	@JsonPropertyOrder({
		"RegMarketType", "SiteSellerId", "CatalogId", "CatalogName", 
		"CatalogLowestPrice", "SellType", "GoodsType", "GoodsName", 
		"SiteCategoryCode", "SiteGoodsClassList", "Book", "MakerId", 
		"MakerName", "UserDefineMakerName", "BrandId", "BrandName", 
		"UserDefineBrandName", "GmktShopKind1", "GmktShopKind2", 
		"GmktShopKind3", "StatusCode", "StoreShopCategoryGoods", 
		"IsTPLGoods", "StoreShopCategoryGoods", "MiniShopCategoryGoods"
	})
	private static class SYIStepModel_1 extends SYIStep1{
		// An @JsonIgnoreProperties on a field filters the nested object's properties, not this
		// class's. Here the GoodsName written under this key omits managerTag.
		@JsonIgnoreProperties(
				{
					"managerTag"
				})
		private GoodsName GoodsName = new GoodsName();
		@JsonIgnoreProperties(
				{
					"IsSTCodeImage", "ImgSmall", "Title", "Translater"
				})
		private Book Book;
		// In this variant the site id, site goods number and seller number are withheld from both
		// shop-category blocks. SYIStepOrgModel_1 writes them.
		@JsonIgnoreProperties(
				{
					"SiteId", "SiteGoodsNo", "SellerCustNo"
				})
		private StoreShopCategoryGoods StoreShopCategoryGoods;
		@JsonIgnoreProperties(
				{
					"SiteId", "SiteGoodsNo", "SellerCustNo"
				})
		private MiniShopCategoryGoods MiniShopCategoryGoods;
	}

	@JsonPropertyOrder({
		"RegMarketType", "SiteSellerId", "CatalogId", "CatalogName", 
		"CatalogLowestPrice", "SellType", "GoodsType", "GoodsName", 
		"SiteCategoryCode", "SiteGoodsClassList", "Book", "MakerId", 
		"MakerName", "UserDefineMakerName", "BrandId", "BrandName", 
		"UserDefineBrandName", "GmktShopKind1", "GmktShopKind2", 
		"GmktShopKind3", "StatusCode", "StoreShopCategoryGoods", 
		"IsTPLGoods", "StoreShopCategoryGoods", "MiniShopCategoryGoods"
	})
	private static class SYIStepOrgModel_1 extends SYIStep1{
		private boolean HasCatalog;
		// This is the reverse of Model's variant: here GoodsNamePrmt and GoodsNameSearch are
		// dropped and managerTag is kept.
		@JsonIgnoreProperties(
				{
					"GoodsNamePrmt", "GoodsNameSearch"
				})
		private GoodsName GoodsName;
		private Book Book;
		private StoreShopCategoryGoods StoreShopCategoryGoods;
		private MiniShopCategoryGoods MiniShopCategoryGoods;
	}

	/**
	 * Filled by setPriceNMobile for Model's step two. Every amount is a string, and GoodsPrice
	 * carries the computed consumer price.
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

	private static class PricePerUnit{
		private String Unit;
		private String UnitPrice;
	}
	private static class WirelessCallingPlan{
		private String PhoneFeeType;
		private String PhoneFeeUrl;
		private List<Plans> Plans;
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
	private static class OptionNameInfo {
		private String OptName1;
		private String RcmdOptNo1;
		private String OptName2;
		private String RcmdOptNo2;
		private String OptName3;
		private String RcmdOptNo3;
		private List<OptionNameLangList> OptionNameLangList;
	}
	private static class OptionNameLangList {

	}
	private static class OptionInfoList {
		private String OptType;
		private String OptValue1;
		private String RcmdOptValueNo1;
		private String OptValue2;
		private String RcmdOptValueNo2;
		private String SellerStockCode;
		private String SkuMatchingVerNo;
		private List<OptionValueLangList> OptionValueLangList;
		private List<SiteOptionInfo> SiteOptionInfo;
		private List<SkuList> SkuList;
	}

	private static class SiteOptionInfo
	{
		private String SiteId;
		private String ExposeYn;
		private String SoldOutYn;
		private String StockQty;
	}

	private static class OptionValueLangList {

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
		private List<AddonServiceList> AddonServiceList;
	}
	private static class AddonServiceList {

	}
	/**
	 * Base for the two selling-period shapes. IAC and GMKT are declared in the subclasses so
	 * Model's variant can drop their Specified flags while the OrgModel variant writes them.
	 */
	private static abstract class SellingPeriod {
		private String InputType;
		private List<History> History;
	}
	@JsonPropertyOrder({
		"InputType", "IAC", "GMKT", "History"
	})

	private static class SellingPeriod_Model extends SellingPeriod{
		// Both date blocks lose StartDateSpecified and EndDateSpecified here. In addition,
		// SYIStepModel_2 drops InputType from the whole SellingPeriod it holds.
		@JsonIgnoreProperties(
				{
					"StartDateSpecified","EndDateSpecified"
				})

		private IAC IAC;
		@JsonIgnoreProperties(
				{
					"StartDateSpecified", "EndDateSpecified"
				})
		private GMKT GMKT;		
	}
	@JsonPropertyOrder({
		"InputType", "IAC", "GMKT", "History"
	})

	private static class SellingPeriod_OrgModel extends SellingPeriod{

		private IAC IAC;

		private GMKT GMKT;		
	}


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

	}
	private static class PreSale {
		private boolean UseSettingIAC;
		private String SaleStartDateIAC;
	}
	/**
	 * Common image fields. PrimaryImage sits in the subclasses so Model's variant can omit Seq,
	 * while the OrgModel variant adds list and expanded images with its own key order.
	 */
	private static abstract class GoodsImage {

		private List<AdditionalImages> AdditionalImages;
		private FixedImage FixedImage;

		private String AdditionalImagesSite;
		private String AdditionalImagesStr;
	}

	@JsonPropertyOrder({
		"AdditionalImages", "PrimaryImage",
	})

	private static class GoodsImage_Model extends GoodsImage{
		@JsonIgnoreProperties(
				{
					"Seq"
				})
		private PrimaryImage PrimaryImage;
	}
	@JsonPropertyOrder({
		"AdditionalImagesStr", "PrimaryImage", "ListImage", "ExpandedImage",
		"FixedImage", "AdditionalImages", "AdditionalImagesSite",
	})

	private static class GoodsImage_OrgModel extends GoodsImage{

		private PrimaryImage PrimaryImage;

		private ListImage ListImage;
		private ExpandedImage ExpandedImage;
	}

	private static class AdditionalImages {
		private String Operation;
		private String Url;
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

	/**
	 * Description text per language and per site. SYIStepModel_2 drops the TextAdd and TextPrmt
	 * groups from it; SYIStepOrgModel_2 writes all fields.
	 */
	private static class NewDescription{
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
	private static class Origin{
		private String ProductType;
		private String Type;
		private String Name;
		private String Code;
		private String IsMultipleOrigin;
	}
	private static class Capacity{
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
	
	/**
	 * Flat delivery settings of the older model. SYIStepOrgModel_2 leaves out IsGmktIACPost;
	 * Model's variant writes every field.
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
	 * Groups the certification blocks. Most of them repeat the same IsUse, office name,
	 * certificate number and Operation set, with type-specific extras.
	 */
	private static class CertIAC{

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
	private static class FoodCert{

		private boolean IsUse;
		private String CertificationOfficeName;
		private String CertificationNo;
		private String Operation;
	}
	private static class HealthFoodCert{

		private String AdDeliberationNo;
		private boolean IsUse;
		private String CertificationOfficeName;
		private String CertificationNo;
		private String Operation;
	}

	private static class EnvironmentFriendlyCert{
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

	private static class SafeCert{
		private String SafeCertType;
		private String AuthItemType;
		private String CertificationNo;
		private boolean IsUse;
		private String CertificationOfficeName;
		private String Operation;
	}

	private static class ChildProductSafeCert{
		private String SafeCertType;
		private String ChangeType;

		private List<String> SafeCertDetailInfoList;
	}
	private static class IntegrateSafeCert {
		private String ItemNo;
		private List<IntegrateSafeCertGroupList> IntegrateSafeCertGroupList;
	}
	private static class IntegrateSafeCertGroupList{
		private String SafeCertGroupNo;
		private String CertificationType;
	}

	private static class LicenseSeqGMKT{
	}

	private static class OfficialNotice {

		private String NoticeItemGroupNo;
		private List<NoticeItemCodes> NoticeItemCodes;
	}
	private static class NoticeItemCodes {

		private String NoticeItemCode;
		private String NoticeItemValue;
	}
	private static class SkuList {

	}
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
	 * Shared step-two fields. Price, Stock, SellingPeriod, NewDescription and DeliveryInfo are
	 * declared per subclass so each variant can attach its own ignore lists. setPriceNMobile
	 * writes GoodsStatus, UsedMonths, PricePerUnit, WirelessCallingPlan and MobileDevicePrice
	 * through this base type, so those keys appear in either variant.
	 */
	private static abstract class SYIStep2
	{
		private String SellingStatus;
		private String GoodsStatus;
		private String UsedMonths;
		private boolean IsGMKTEnvironmentFriendlyCertType;
		private boolean IsIACEnvironmentFriendlyCertType;
		private PricePerUnit PricePerUnit;
		private WirelessCallingPlan WirelessCallingPlan;
		private MobileDevicePrice MobileDevicePrice;

		private Options Options;
		private OrderOption OrderOption;
		private Additions Additions;
		private AddonService AddonService;

		private PreSale PreSale;

		private GoodsImage GoodsImage;

		private String DescriptionType;
		private boolean DescriptionTypeSpecified;

		private Description Description;

		private String ItemCode;
		private String CustCategoryNo;
		private String CustCategory;
		private String ExpiryDate;
		private boolean ExpiryDateSpecified;
		private String LaunchingDate;
		private boolean LaunchingDateSpecified;
		private String ManufacturedDate;
		private boolean ManufacturedDateSpecified;
		private Origin Origin;
		private String LegacyRawMaterials;
		private String RawMaterials;
		private Capacity Capacity;
		private String Manual;

		private ECoupon ECoupon;

		private boolean IsAdultProduct;

		private boolean IsVATFree;

		private String ASInfo;

		private CertIAC CertIAC;

		private String CertificationNoGMKT;
		private List<LicenseSeqGMKT> LicenseSeqGMKT;

		private OfficialNotice OfficialNotice;
		private String ItemWeight;
		private List<SkuList> SkuList;
		private String SkuMatchingVerNo;
		private RentalAddInfo RentalAddInfo;
		private String CertificationTextGMKT;
		private String LicenseTextGMKT;
		private String InventoryNo;
		private String SingleSellerShop;

		private String IsUseSellerFunding;
	}

	/**
	 * The order list spans base and subclass fields. Price, declared in the subclass, therefore
	 * lands between IsIACEnvironmentFriendlyCertType and PricePerUnit. Names that match no field
	 * are skipped by Jackson.
	 */
	@JsonPropertyOrder({
		"SellingStatus", "GoodsStatus", "UsedMonths", "IsGMKTEnvironmentFriendlyCertType", 
		"IsIACEnvironmentFriendlyCertType", "Price", "PricePerUnit", "WirelessCallingPlan", 
		"MobileDevicePrice", "Stock", "Options", "OrderOption", 
		"Additions", "AddonService", "SellingPeriod", "PreSale", 
		"GoodsImage", "DescriptionType", "DescriptionTypeSpecified", "Description", 
		"NewDescription", "ItemCode", "CustCategoryNo", "CustCategory", 
		"ExpiryDate", "ExpiryDateSpecified", "LaunchingDate", "LaunchingDateSpecified", 
		"ManufacturedDate", "ManufacturedDateSpecified", "Origin", "LegacyRawMaterials", 
		"RawMaterials", "Capacity", "Manual", "ECoupon", 
		"DeliveryInfo",
		"IsAdultProduct", "IsVATFree", "ASInfo", 
		"CertIAC", "CertificationNoGMKT", "LicenseSeqGMKT", "OfficialNotice", 
		"ItemWeight", "SkuList", "SkuMatchingVerNo", "RentalAddInfo", 
		"RentalAddInfo1", "CertificationTextGMKT"
	})
	private static class SYIStepModel_2 extends SYIStep2{
		private Price Price;
		// RemainCountGMKT and RemainCountIAC are left out of Stock in this variant only.
		@JsonIgnoreProperties(
				{
					"RemainCountGMKT", "RemainCountIAC"
				})
		private Stock Stock;
		@JsonIgnoreProperties(
				{
					"InputType"
				})
		private SellingPeriod SellingPeriod;

		@JsonIgnoreProperties(
				{
					"TextAdd", "TextAddEng",
					"TextAddChn", "TextAddJpn",
					"TextAddIAC", "TextAddGMKT",
					"TextPrmt", "TextPrmtIAC",
					"TextPrmtGMKT"
				})
		private NewDescription NewDescription;
		private DeliveryInfo DeliveryInfo;
	}

	@JsonPropertyOrder({
		"SellingStatus", "GoodsStatus", "UsedMonths", "IsGMKTEnvironmentFriendlyCertType", 
		"IsIACEnvironmentFriendlyCertType", "Price", "PricePerUnit", "WirelessCallingPlan", 
		"MobileDevicePrice", "Stock", "Options", "OrderOption", 
		"Additions", "AddonService", "SellingPeriod", "PreSale", 
		"GoodsImage", "DescriptionType", "DescriptionTypeSpecified", "Description", 
		"NewDescription", "ItemCode", "CustCategoryNo", "CustCategory", 
		"ExpiryDate", "ExpiryDateSpecified", "LaunchingDate", "LaunchingDateSpecified", 
		"ManufacturedDate", "ManufacturedDateSpecified", "Origin", "LegacyRawMaterials", 
		"RawMaterials", "Capacity", "Manual", "ECoupon", 
		"DeliveryInfo",
		"IsAdultProduct", "IsVATFree", "ASInfo", 
		"CertIAC", "CertificationNoGMKT", "LicenseSeqGMKT", "OfficialNotice", 
		"ItemWeight", "SkuList", "SkuMatchingVerNo", "RentalAddInfo", 
		"RentalAddInfo1", "CertificationTextGMKT"
	})
	private static class SYIStepOrgModel_2 extends SYIStep2{
		// Drops OrgGoodsPrice from Price in the OrgModel variant. Model's variant writes it with
		// the value setPriceNMobile sets.
		@JsonIgnoreProperties("OrgGoodsPrice")
		private Price Price;

		private Stock Stock;


		private SellingPeriod SellingPeriod;

		private NewDescription NewDescription;

		// Pre-created in this variant, so RentalAddInfo serializes as an object of empty fields
		// and false flags rather than null.
		private RentalAddInfo RentalAddInfo = new RentalAddInfo();
		@JsonIgnoreProperties("IsGmktIACPost")
		private DeliveryInfo DeliveryInfo;
	}



	/**
	 * This and the classes that follow, down to OverseaAgree, are the step-three blocks of the
	 * older model. Each Specified flag sits beside the value it qualifies, and every block starts
	 * null in SYIStep3.
	 */
	private static class SellerDiscount
	{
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

	private static class FreeGift
	{
		private String IsUsed;
		private boolean IsUsedSpecified;
		private String IsOnly;
		private boolean IsOnlySpecified;
		private String IacFreeGiftName;
		private String GmkFreeGiftName;
	}

	private static class IacBuyerBenefit
	{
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

	private static class GmkBuyerBenefit
	{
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

	private static class IacDonation
	{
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

	private static class GmkDonation
	{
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

	private static class IacSellerPoint
	{
		private String IsUsed;
		private boolean IsUsedSpecified;
		private String PointType;
		private boolean PointTypeSpecified;
		private String Point;
		private boolean PointSpecified;
	}
	private static class GmkSellerMileage
	{
		private String IsUsed;
		private boolean IsUsedSpecified;
		private String PointType;
		private boolean PointTypeSpecified;
		private String Point;
		private boolean PointSpecified;
	}

	private static class IacChance
	{
		private String IsUsed;
		private boolean IsUsedSpecified;
		private String StartDate;
		private boolean StartDateSpecified;
		private String EndDate;
		private boolean EndDateSpecified;
		private String ChanceQty;
	}

	private static class IacBrandShop
	{
		private String IsUsed;
		private boolean IsUsedSpecified;
		private String LCategoryCode;
		private String MCategoryCode;
		private String SCategoryCode;
		private String BrandCode;
		private String BrandName;
		private List<BrandImage> BrandImage;
	}
	private static class BrandImage
	{

	}
	private static class GmkBizOn
	{
		private String IsUsed;
		private boolean IsUsedSpecified;
		private String LCategoryCode;
		private String MCategoryCode;
		private String SCategoryCode;
	}
	private static class IacAdditional
	{

	}
	private static class GmkAdditional
	{

	}
	private static class IacPayWishKeyword
	{

	}

	private static class IacAdPromotion
	{
		private CategorySmart CategorySmart;
		private CategoryPower CategoryPower;
		private Best100Smart Best100Smart;
		private Chance Chance;
		private String AccessMode;
		private boolean AccessModeSpecified;
	}

	private static class CategorySmart
	{
		private String LCategoryPrice;
		private boolean LCategoryPriceSpecified;
		private String MCategoryPrice;
		private boolean MCategoryPriceSpecified;
		private String SCategoryPrice;
		private boolean SCategoryPriceSpecified;
		private String BestMainPrice;
		private boolean BestMainPriceSpecified;
	}
	private static class CategoryPower
	{
		private String LCategoryPrice;
		private boolean LCategoryPriceSpecified;
		private String MCategoryPrice;
		private boolean MCategoryPriceSpecified;
		private String SCategoryPrice;
		private boolean SCategoryPriceSpecified;
		private String BestMainPrice;
		private boolean BestMainPriceSpecified;
	}
	private static class Best100Smart
	{
		private String LCategoryPrice;
		private boolean LCategoryPriceSpecified;
		private String MCategoryPrice;
		private boolean MCategoryPriceSpecified;
		private String SCategoryPrice;
		private boolean SCategoryPriceSpecified;
		private String BestMainPrice;
		private boolean BestMainPriceSpecified;
	}
	private static class Chance
	{
		private String LCategoryPrice;
		private boolean LCategoryPriceSpecified;
		private String MCategoryPrice;
		private boolean MCategoryPriceSpecified;
		private String SCategoryPrice;
		private boolean SCategoryPriceSpecified;
		private String BestMainPrice;
		private boolean BestMainPriceSpecified;
	}
	private static class GmkAdPromotion
	{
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
	private static class OverseaAgree
	{
		private String RegType;
		private String Gubun;
		private boolean GubunSpecified;
		private boolean OverseaDisAgreeIs;
	}


	/**
	 * A single class shared by Model and OrgModel. Both construct it directly, and none of its
	 * nested blocks is pre-created.
	 */
	private static class SYIStep3{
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

		private IacBuyerBenefit IacBuyerBenefit;
		private GmkBuyerBenefit GmkBuyerBenefit;
		private IacDonation IacDonation;
		private GmkDonation GmkDonation;
		private IacSellerPoint IacSellerPoint;
		private GmkSellerMileage GmkSellerMileage;
		private IacChance IacChance;
		private IacBrandShop IacBrandShop;
		private GmkBizOn GmkBizOn;
		private List<IacAdditional> IacAdditional;
		private List<GmkAdditional> GmkAdditional;
		private List<IacPayWishKeyword> IacPayWishKeyword;
		private IacAdPromotion IacAdPromotion;
		private GmkAdPromotion GmkAdPromotion;
		private OverseaAgree OverseaAgree;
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

	private static class EpinCodeList{

	}
	private static class SdAttrMatchingList {

	}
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

	/**
	 * Shared SdInfo fields. SdCategoryCode and SdBasicAttrMatching are declared in the subclasses
	 * so Model's variant can filter SdBasicAttrMatching down to nothing.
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
	
	@JsonPropertyOrder({
		"SdCategoryCode", "SdBrandName", "SdMakerId", "SdMakerName", 
		"SdBrandId", "SdProductBrandId", "SdProductBrandName", "EpinCodeList", 
		"SdAttrMatchingList", "SdBasicAttrMatching", "EpinCreateReqBarcode", "EpinCreateReqModelName", 
		"EpinCreateReqModelNo"
	})
	
	private static class SdInfo_Model extends SdInfo{
		private String SdCategoryCode;
		
		// Every field of SdBasicAttrMatching is on this list. In Model's variant, a non-null
		// SdBasicAttrMatching therefore serializes as an empty object, which needs
		// FAIL_ON_EMPTY_BEANS disabled.
		@JsonIgnoreProperties(
			{
			 	"SalesUnit", "SalesUnitSpecified", "EaPerBox", "EaPerBoxSpecified", 
			 	"EaPerPack", "EaPerPackSpecified", "TotalEa", "TotalEaSpecified", 
				"TotalUnitAmount", "TotalUnitAmountSpecified", "UnitAttrSeq", "UnitAttrSeqSpecified", 
				"UnitAttrValueSeq", "UnitAttrValueSeqSpecified", "EpinCreateReqModelNo", "EpinCreateReqBarcode", 
			 	"EpinCreateReqModelName"
			}) 
		private SdBasicAttrMatching SdBasicAttrMatching;
	}

	@JsonPropertyOrder({
		"SdCategoryCode", "SdBrandName", "SdMakerId", "SdMakerName", 
		"SdBrandId", "SdProductBrandId", "SdProductBrandName", "EpinCodeList", 
		"SdAttrMatchingList", "SdBasicAttrMatching", "EpinCreateReqBarcode", "EpinCreateReqModelName", 
		"EpinCreateReqModelNo"
	})
	private static class SdInfo_OrgModel extends SdInfo{
		private String SdCategoryCode;
		private SdBasicAttrMatching SdBasicAttrMatching;
	}


	/**
	 * Built from the Model step variants. setPriceNMobile reaches it through
	 * AutionProductReg.model and casts its SYIStep2 to SYIStepModel_2 to set Price.
	 */
	@JsonAutoDetect(
			fieldVisibility = Visibility.ANY,
			getterVisibility = Visibility.NONE,
			setterVisibility = Visibility.NONE
			)
	
	private static class Model{
		private String GoodsNo;
		private String SiteGoodsNo;
		private String IsIacSellingStatus;
		private boolean IsIacSellingStatusSpecified;
		private String CommandType;
		private boolean IsLeaseAllowedInIac;

		private String CallFrom;

		private SYIStep1 SYIStep1 = new SYIStepModel_1();
		/**
		 * setPriceNMobile casts this field to SYIStepModel_2. Initialising it with another
		 * SYIStep2 subclass would make that cast throw ClassCastException.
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

		private SdInfo SdInfo = new SdInfo_Model();

		private String BuyableQuantityMappingType;
		private boolean IsIacConvertToSingleGoods;
		private boolean IsGmktConvertToSingleGoods;
		private String AdminId;
	}
	
	
	
	/**
	 * Pairs a Model with an OrgModel. setProductReg creates one per product and passes it to
	 * setPriceNMobile; the JSON that setProductReg serializes comes from AutionProductReg2
	 * instead.
	 */
	@JsonAutoDetect(
			fieldVisibility = Visibility.ANY,
			getterVisibility = Visibility.NONE,
			setterVisibility = Visibility.NONE
			)
	public final static class AutionProductReg {
		private Model model = new Model();
		private OrgModel orgModel = new OrgModel();
	}
	
	/**
	 * These are non-static inner classes, so each instance holds a hidden reference to the
	 * enclosing service and can only be created from an instance context. The constructor
	 * pre-creates OptSel so it is never null.
	 */
	@JsonAutoDetect(
			fieldVisibility = Visibility.ANY,
			getterVisibility = Visibility.NONE,
			setterVisibility = Visibility.NONE
			)
	private class Option {
		List<OptTextList> OptTextList = new ArrayList<OptTextList>();
		private OptSel OptSel;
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

		private Option() {
			OptSel = new OptSel();
		}
	}
	
	private class OptTextList {
		
	}
	
	private class OptSel {
		private ObjOptInfo ObjOptInfo;
		List<StockList> StockList;
		private String Calculation;
		private int OptSelType;
		private int OptRepImageLevel;
		private int OptDetailImageLevel;
		private boolean StockMngIs;
		private int SortOrder;

		/**
		 * Starts with an empty ObjOptInfo and stock list, select type 1, both image levels at 0,
		 * stock management on, and sort order 1.
		 */
		private OptSel() {
			this.ObjOptInfo = new ObjOptInfo();
			this.StockList = new ArrayList<StockList>();
			this.OptSelType = 1;
			this.OptRepImageLevel = 0;
			this.OptDetailImageLevel = 0;
			this.StockMngIs = true;
			this.SortOrder = 1;
		}
	}

	private class ObjOptInfo {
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
	 * One stock row with up to three option texts, each in four language slots. DisplayIs starts
	 * true and ChangeType starts at 1.
	 */
	private class StockList {
		private int SiteStockNo = 0;
		private String Text1 = "";
		private String Text1En = "";
		private String Text1Chn = "";
		private String Text1Jpn = "";
		private String Text2 = "";
		private String Text2En = "";
		private String Text2Chn = "";
		private String Text2Jpn = "";
		private String Text3 = "";
		private String Text3En = "";
		private String Text3Chn = "";
		private String Text3Jpn = "";
		
		private int ObjOptClaseEssenNo1 = 0;
		private int ObjOptClaseEssenNo2 = 0;
		private int ObjOptClaseEssenNo3 = 0;
		private int Qty;
		private int Price;
		private boolean SoldOutIs = false;		// false(판매), true(품절)
		private boolean DisplayIs = true;
		private String RepImageUrl = "";
		private int DetailImageMasterSeq = 0;
		private String DetailImageUseIs = "N"; 	
		private String ManageCode = "";
		private List<SkuList> SkuList = new ArrayList<SkuList>();
		private int ChangeType = 1;
	}
	
	private class Delivery {
		private int DeliveryFeeType;
		private int DeliveryFeeSubType = 0;
		private int FeeAmnt = 0;
		private boolean PrepayIs = false;
		private boolean CodIs = false;
		private int JejuAddDeliveryFee = 0;
		private int BackwoodsAddDeliveryFee = 0;
		private String ShipmentPlaceNo;
		private List<DetailList> DetailList = new ArrayList<DetailList>();
	}
	
	private class DetailList {
		private String DeliveryFeeTemplateNo;
		private String Condition;
		private String FeeAmnt;
	}
	
	/**
	 * Root of the JSON body actually posted. setProductReg serializes one instance per product,
	 * and its two fields become the top-level keys itemBasicInfo and itemAdditionalInfo. Every
	 * nested section is pre-instantiated so the setter methods can write deep fields without null
	 * checks.
	 */
	@JsonAutoDetect(
			fieldVisibility = Visibility.ANY,
			getterVisibility = Visibility.NONE,
			setterVisibility = Visibility.NONE
			)
	public final static class AutionProductReg2 {
		
		private ItemBasicInfo itemBasicInfo = new ItemBasicInfo();
		
		private ItemAdditionalInfo itemAdditionalInfo = new ItemAdditionalInfo();
				
	}
	
	
	
	/**
	 * sellStatusCode and siteSellerId reuse SellerInfo's iac/gmkt pair. setProductReg fills only
	 * the side that matches the shop code, leaving the other as null in the output. catalog, is3PL
	 * and goodsType keep their initial values; no method in this class assigns them.
	 */
	@JsonAutoDetect(
			fieldVisibility = Visibility.ANY,
			getterVisibility = Visibility.NONE,
			setterVisibility = Visibility.NONE
			)
	private static class ItemBasicInfo {
		private SellerInfo sellStatusCode = new SellerInfo();
		private SellerInfo siteSellerId = new SellerInfo();
		private ProductName goodsName = new ProductName();
		private Category category = new Category(); 
		private Catalog catalog = new Catalog(); 
		private boolean is3PL = false;
		private int goodsType = 1;
	}
	
	/**
	 * Sections are filled by separate methods in the order setProductReg calls them:
	 * recommendedOpts, then price, origin, sellEndDate, adult and VAT flags, then images,
	 * shipping, officialNotice, sellerDiscount, sellerPoint, descriptions, and finally pcsRegInfo
	 * with siteDiscount. stock, certInfo, install, eCoupon, donation, bulkDiscount, overseaSales,
	 * purchaseBenefit, addonService, weight and isGift keep their initial values.
	 */
	@JsonAutoDetect(
			fieldVisibility = Visibility.ANY,
			getterVisibility = Visibility.NONE,
			setterVisibility = Visibility.NONE
			)
	private static class ItemAdditionalInfo {
		private ItemPrice price = new ItemPrice();
			
		private RecommendedOpts recommendedOpts = new RecommendedOpts();		
		
		private Shipping shipping = new Shipping();		
		
		private OfficialNotice_api officialNotice = new OfficialNotice_api();
		
		private boolean isAdultProduct;
		
		private boolean isVatFree;
		
		private CertInfo certInfo = new CertInfo();
		
		private Images images = new Images();
		
		private Descriptions descriptions = new Descriptions();		
		
		private AddonService_API addonService = new AddonService_API();
		
		private SellerInfo sellEndDate = new SellerInfo();
		
		private ItemStock stock = new ItemStock();
		
		private Origin_api origin = new Origin_api();
		
		private String managedCode;
		
		private String expiryDate;
		
		private String manufacturedDate;		
		
		private float weight;
		
		private int goodsStatus;
		
		private boolean isGift  = true;
		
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
	 * A per-site string pair. Callers set only the side that matches the shop code, and the unset
	 * side is written as JSON null.
	 */
	private static class SellerInfo {
		private String iac;
		private String gmkt;
	}
	
	/**
	 * productNameSetting sets kor to the built name, eng and chn to empty strings, and managedCode
	 * to the company goods code. promotion keeps its defaults: type 0 and empty texts.
	 */
	private static class ProductName {
		private String eng;
		private String chn;
		private String kor;
		private Promotion promotion = new Promotion();
		private String managedCode;
	}
	
	private static class Promotion {
		private int type;
		private String integrate = "";
		private String iac = "" ;
		private String gmkt = "";
	}
	
	/**
	 * categorySetting appends exactly one SiteCatCode to site and fills only the iac or gmk half
	 * of selectedCategory. esm and shop stay as constructed.
	 */
	private static class Category {		
		private List<SiteCatCode> site = new ArrayList<SiteCatCode>();
		private CatCode esm = new CatCode();
		private SaveCategoryTemplateData saveCategoryTemplateData = new SaveCategoryTemplateData();
		private List<String> shop = new ArrayList<String>();
	}
	
	private static class CatCode {
		private String catCode;
	}
	
	/**
	 * siteId is 1 when the shop code is shop00671 and 2 otherwise; catCode holds the leaf category
	 * code from the search result.
	 */
	private static class SiteCatCode {
		private String catCode;
		private int siteId ;
	}
	
	private static class SaveCategoryTemplateData {
		private boolean isSave = false;
		private SelectedCategory selectedCategory = new SelectedCategory();
	}
	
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
		private boolean isLeaf ;
		private String categoryText;
		private String leafCategoryCode;
	}
	
	/**
	 * Filled from the search result's large, middle and small categories. categoryText joins the
	 * three names with " > ", and isLeaf is always set true by categorySetting.
	 */
	private static class GmkIacCateogry {
		private CategoryCode categoryLcode = new CategoryCode();
		private CategoryCode categoryMcode = new CategoryCode();
		private CategoryCode categoryScode = new CategoryCode();
		private boolean isLeaf ;
		private String categoryText;
		private String leafCategoryCode;
	}
	
	private static class CategoryCode {
		private String catCode;
		private String catName;
	}
	
	private static class Catalog {
		private int brandNo;
		private int makerNo;
		private int productBrandNo;
		private List<String> attributeMatching = new ArrayList<String>(); 
	}
	
	/**
	 * Reused as a per-site integer pair for the item price, for option quantities (set to 0 for
	 * both sites) and for the dispatch policy number.
	 */
	private static class ItemPrice {
		private int gmkt;
		private int iac;
	}
	
	/**
	 * No method in this class assigns stock, so these initial values are what is sent.
	 */
	private static class ItemStock {
		private int inputType = 2;
		private int gmkt = 999;
		private int iac = 999;
	}
	
	/**
	 * setOption_Api sets type to 0 for a single item, 1 for independent options, 2 for a two-level
	 * combination and 3 for a three-level combination. inputType ends as 0 in every case.
	 */
	private static class RecommendedOpts {
		private int type;
		private boolean isStockManager = false;
		private List<Independents> independents = new ArrayList<Independents>(); 
		private Combination combination = new Combination();
		private int inputType;
	}
	
	/**
	 * One independent option: a single name plus its value rows. setOption_Api adds exactly one of
	 * these.
	 */
	private static class Independents {
		private List<RecommendedDetail1> details = new ArrayList<RecommendedDetail1>();
		private int recommendedOptNo = 0;
		private RecommendedOptName recommendedOptName = new RecommendedOptName();
	}
	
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
	 * Used both for the sold-out flags (all false) and for the display flags (all true) of each
	 * option row.
	 */
	private static class IsSoldOut {
		private boolean integrate;
		private boolean iac;
		private boolean gmkt;
	}
	
	/**
	 * Only koreanText is set by this class; the English and Chinese texts stay empty and
	 * exposeLanguage stays 1.
	 */
	private static class RecommendedOptName {
		private String koreanText;
		private String englishText = "";
		private String chineseText = "";
		private int exposeLanguage = 1;
	}
	
	/**
	 * setOption_Api writes the computed surcharge into integrate and 0 into both per-site amounts.
	 */
	private static class AddAmnt {
		private int integrate;
		private int iac;
		private int gmkt;
	}
	
	private static class SkuInfo{
		
	}
	
	/**
	 * Holds up to three option names and one row per combination. For a two-level combination,
	 * recommendedOptName3 and every recommendedOptValue3 are set to empty strings.
	 */
	private static class Combination{
		private List<RecommendedDetail2> details = new ArrayList<RecommendedDetail2>();
        private RecommendedOptName recommendedOptName1 = new RecommendedOptName();
        private RecommendedOptName recommendedOptName2 = new RecommendedOptName();
        private RecommendedOptName recommendedOptName3 = new RecommendedOptName();
        private int recommendedOptNo1;
        private int recommendedOptNo2;
	}
	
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
	 * Filled by shippingAndReturnSetting from the matching addition settings. Only one side of
	 * dispatchPolicyNo is set.
	 */
	private static class Shipping {
		private int type ;
        private ItemPrice dispatchPolicyNo = new ItemPrice();
        private int companyNo;
        private String backwoodsDeliveryYn;
        private Policy policy = new Policy();
        private ReturnAndExchange returnAndExchange = new ReturnAndExchange();
	}
	/**
	 * feeType is 1 when bundled shipping is enabled and 2 otherwise. The each block only matters
	 * in the second case.
	 */
	private static class Policy {
		private int placeNo ;
        private int feeType ;
        private Bundle bundle = new Bundle();
        private Each each = new Each();
	}
	private static class Bundle {
		private String deliveryTmplId;
	}
	/**
	 * feeType 1, 2 or 3 is chosen by shippingAndReturnSetting from the settings. Type 3 also adds
	 * one Detail carrying the condition value.
	 */
	private static class Each {
		private int feeType;
        private int feePayType;
        private int fee;
        private List<Detail> details = new ArrayList<Detail>();
	}
	
	private static class Detail {
		private int feeAmnt;
        private int condition;
	}
	
	private static class ReturnAndExchange {
		private int fee ;
        private String shippingCompany;
        private int addrNo;
        private String feeStr;
	}
	
	/**
	 * officialNoticeNo comes from the product's prop1_cd in shippingAndReturnSetting. details are
	 * appended by setNotice_api, one per code returned for that group.
	 */
	private static class OfficialNotice_api {
		
		private int officialNoticeNo;
		
		private List<officialNoticeInfo> details = new ArrayList<officialNoticeInfo>();
	}
	
	private static class officialNoticeInfo {
		private String officialNoticeItemElementCode;
		private String value;
	}
	
	/**
	 * Every certificate block starts with type 1 and empty lists, and no method in this class
	 * changes them.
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
	 * One basic image plus fourteen additional slots, filled by setProductReg in upload order.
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
	 * kor.html is assembled by setRemark. Outer sharing stays off and height stays 0.
	 */
	private static class Descriptions {
		private boolean  useOuterShare = false;
		private String outerShareUrl = null;
		private int height = 0;
		private HtmlInfo kor = new HtmlInfo();
	}
	
	private static class HtmlInfo {
		private int descriptionRegType = 0;
		private String html;
	}
	
	private static class Origin_api {
		private int goodsType;
        private int type;
        private String name;
        private String code;
        private boolean isMultipleOrigin;
	}
	
	private static class Install {
		private boolean IsInstall = false;
		private String InstallMakerId;
        private String InstallModelCode;
	}
	
	/**
	 * setSellerDiscount2 replaces this with a fresh instance and then nulls the side not in use,
	 * or both sides when the discount is off.
	 */
	private static class SellerDiscount_api {
		
		private boolean isUse = false;
		private SellerDiscountInfo iac = new SellerDiscountInfo();
		private SellerDiscountInfo gmkt = new SellerDiscountInfo();
		 
	}
	
	/**
	 * The fields are package-private and set directly by setSellerDiscount2. type and priceOrRate1
	 * are parsed from the setting strings.
	 */
	private static class SellerDiscountInfo {
		
		int type  = 0;
		int priceOrRate1  = 0;
		String startDate = "";
		String endDate = "";
		
	}
	
	private static class SiteDiscount {
		private boolean gmkt;
		private boolean iac;
	}
	
	/**
	 * An empty class that is always instantiated, so serializing it needs
	 * SerializationFeature.FAIL_ON_EMPTY_BEANS disabled. setProductReg's mapper does this.
	 */
	private static class PurchaseBenefit {
		
	}
	
	private static class PcsReginfo {
		private boolean isPcsRegInfo;
		private IsCouponApply isCouponApply = new IsCouponApply();		
	}
	
	private static class IsCouponApply {
		private boolean gmkt;
		private boolean iac;
	}
	
	private static class OverseaSales {
		private boolean isAgree = false;
	}
	
	private static class Donation {
		private DonationInfo iac = new DonationInfo();
		private DonationInfo gmkt = new DonationInfo();
	}
	
	/**
	 * isUse is false and the start and end strings are fixed literals. No method in this class
	 * changes them.
	 */
	private static class DonationInfo {
		private boolean isUse = false;
		private String startDate = "2024-06-25T01:23:11.605Z";
		private String endDate = "2024-06-26T01:23:11.605Z";
	}
	
	private static class SellerPoint {
		private SellerPointInfo iac = new SellerPointInfo();
		private SellerPointInfo gmkt = new SellerPointInfo();
	}
	
	/**
	 * setSellerPoint2 sets isUse and value; type stays at its initial 2.
	 */
	private static class SellerPointInfo {
		private boolean isUse = false;
		private int type = 2;
		private float value = 0 ;
	}
	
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
	
	private static class ECoupon_api {
		
	}
	
	/**
	 * Sent with use type 0 and an empty list, since no method in this class assigns addonService.
	 */
	private static class AddonService_API {
        private int AddonServiceUseType  = 0;
        private List<AddonServiceList> AddonServiceList = new ArrayList<AddonServiceList>();
	}

	/**
	 * Fills the seller-borne discount for the site matching the shop code. Example: sellerdiscount
	 * "Y", sellerdiscount1 "1" and sellerdiscount2 "1000" give isUse true, type 1 and priceOrRate1
	 * 1000, with the start and end strings copied as given. A shop code that matches neither
	 * branch leaves both sides present with isUse false.
	 */
	private void setSellerDiscount2 (shopAuctionAdditionDto action_dtlList, ShopGmarketAdditionDto gmarket_dtlList, AutionProductReg2 auReg2 , ShopProductDto dto) throws Exception{ /*판매자부담할인*/
		try {
			
			// Starts from a fresh instance so both sides exist again before one is nulled below.
			auReg2.itemAdditionalInfo.sellerDiscount = new SellerDiscount_api();
			
			if(dto.getShopcd().equals("shop00671")) {
				// The other site's block is written as JSON null, because Jackson includes null
				// fields by default.
				auReg2.itemAdditionalInfo.sellerDiscount.gmkt = null;
				
				if(action_dtlList.getSellerdiscount().equals("Y")) {
					auReg2.itemAdditionalInfo.sellerDiscount.isUse = true;
					auReg2.itemAdditionalInfo.sellerDiscount.iac.type = Integer.parseInt(action_dtlList.getSellerdiscount1());
					auReg2.itemAdditionalInfo.sellerDiscount.iac.priceOrRate1 = Integer.parseInt(action_dtlList.getSellerdiscount2());
					auReg2.itemAdditionalInfo.sellerDiscount.iac.startDate = action_dtlList.getSellerstartdate();
					auReg2.itemAdditionalInfo.sellerDiscount.iac.endDate = action_dtlList.getSellerendtdate();
				}  else {
					auReg2.itemAdditionalInfo.sellerDiscount.isUse = false;
					// With the discount off, the active side is nulled too, so the output carries
					// isUse false and two null sides.
					auReg2.itemAdditionalInfo.sellerDiscount.iac = null;
				}
				
			} else if(dto.getShopcd().equals("shop00681")) {
				auReg2.itemAdditionalInfo.sellerDiscount.iac = null;
				
				if(gmarket_dtlList.getSellerdiscount().equals("Y")) {
					auReg2.itemAdditionalInfo.sellerDiscount.isUse = true;
					auReg2.itemAdditionalInfo.sellerDiscount.gmkt.type = Integer.parseInt(gmarket_dtlList.getSellerdiscount1());
					auReg2.itemAdditionalInfo.sellerDiscount.gmkt.priceOrRate1 = Integer.parseInt(gmarket_dtlList.getSellerdiscount2());
					auReg2.itemAdditionalInfo.sellerDiscount.gmkt.startDate = gmarket_dtlList.getSellerstartdate();
					auReg2.itemAdditionalInfo.sellerDiscount.gmkt.endDate = gmarket_dtlList.getSellerenddate();
				} else {
					auReg2.itemAdditionalInfo.sellerDiscount.isUse = false;
					auReg2.itemAdditionalInfo.sellerDiscount.gmkt = null;
				}
			}

		}catch(Exception e){
			// Any failure, such as a non-numeric amount or a null setting, is replaced by this one
			// fixed message; the original exception is not attached.
			throw new Exception("상품등록실패 : 판매자 부담할인 입력 중 오류가 발생하였습니다.");
		}
	}
	
	/**
	 * Sets the point grant for the matching site when smilecash is "1". Example: smilecash1 "1.5"
	 * gives value 1.5f. Unlike setSellerDiscount2, the active side is kept with isUse false when
	 * the grant is off; only the other site is nulled.
	 */
	private void setSellerPoint2 (shopAuctionAdditionDto action_dtlList, ShopGmarketAdditionDto gmarket_dtlList, AutionProductReg2 auReg2, ShopProductDto dto) throws Exception {
		try {
			
			auReg2.itemAdditionalInfo.sellerPoint = new SellerPoint();
			
			if(dto.getShopcd().equals("shop00671")) {
				auReg2.itemAdditionalInfo.sellerPoint.gmkt = null;
				
				if(action_dtlList.getSmilecash().equals("1")) {
					auReg2.itemAdditionalInfo.sellerPoint.iac.isUse = true;
					auReg2.itemAdditionalInfo.sellerPoint.iac.value = Float.parseFloat(action_dtlList.getSmilecash1());
				} else {
					auReg2.itemAdditionalInfo.sellerPoint.iac.isUse = false;
				}
				
			} else if (dto.getShopcd().equals("shop00681")) {
				auReg2.itemAdditionalInfo.sellerPoint.iac = null;
				
				if(gmarket_dtlList.getSmilecash().equals("1")) {
					auReg2.itemAdditionalInfo.sellerPoint.gmkt.isUse = true;
					auReg2.itemAdditionalInfo.sellerPoint.gmkt.value = Float.parseFloat(gmarket_dtlList.getSmilecash1());
				} else {
					auReg2.itemAdditionalInfo.sellerPoint.gmkt.isUse = false;
				}
			}
			
		}catch(Exception e){
			throw new Exception("상품등록실패 : 스마일 캐시 지급 입력 중 오류가 발생하였습니다.");
		}
		
	}
	
	/**
	 * Returns the product's cleaned description blocks in order. For three goods_keyword values it
	 * first rewrites one host prefix inside goods_remarks. That rewrite is stored back on dto, so
	 * every later read of goods_remarks sees the new text.
	 */
	public  List<String> getGoodsRemarks(ShopProductDto dto) {
		
		// 특정 계정 전용 상세설명 이미지 주소 치환
		if (dto.getGoods_keyword().equals("shop9987")) {
			dto.setGoods_remarks(dto.getGoods_remarks()
					.replace("https://www.shop-a.example//",
							"https://cafe24.poxo.com/ec01/shop-a/SHOP_A_PATH_TOKEN/_/"));
		} else if (dto.getGoods_keyword().equals("shop0000")) {
			dto.setGoods_remarks(dto.getGoods_remarks()
					.replace("https://www.shop-b.example//",
							"https://cafe24.poxo.com/ec01/shop-b/SHOP_B_PATH_TOKEN/_/"));
		} else if (dto.getGoods_keyword().equals("shop9986")) {
			dto.setGoods_remarks(dto.getGoods_remarks().replace("https://shop-c.example", "https://shop-c-images.example"));
		}

		// Arrays.asList accepts null elements. The stream then drops null and empty blocks, so the
		// result has zero to four entries in their original order. setRemark walks these entries
		// by index.
		List<String> ret = Arrays.asList(
				IProduct.removeBrokenImgTag(dto.getGoods_remarks()),
				IProduct.removeBrokenImgTag(dto.getGoods_remarks2()), 
				IProduct.removeBrokenImgTag(dto.getGoods_remarks3()),
				IProduct.removeBrokenImgTag(dto.getGoods_remarks4())
	    );
		
		return ret.stream()
		    .filter(p->p != null && !p.isEmpty())
		    .collect(Collectors.toList());
	}
	
	
	
	/**
	 * Applies the free-shipping surcharge to the goods cost and runs the market price calculation.
	 * It writes the result into the older model's Price block and into dto's price fields, and
	 * returns the computed ResultMarketPrice. The caller must use the returned value, since the
	 * argument is only overwritten locally.
	 */
	private ResultMarketPrice setPriceNMobile (ShopProductDto dto, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2, AutionProductReg auReg, ResultMarketPrice resultMarketPrice) throws Exception {
		
		// Decides which addition settings drive the calculation: dtllist on the iac side, dtllist2
		// otherwise. The other argument is null in the excute path.
		boolean isAuction = dto.getShopcd().equals("shop00671");
		ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();

		try {

			String status = "1";
			String price_cost = dto.getGoods_cost();
			int deliveryFee; 

			if(isAuction) {
				// Example: goods_cost "10000" with free delivery on and expprc 3000 gives
				// price_cost "13000". If expprc is 9999 and delv_cost is "2500", the result is
				// "12500". If expprc is 9999 and delv_cost is "0", the system delivery cost is
				// added instead.
				if( dtllist.getFreedelivery().equals("Y") ) {  //무료 배송 설정 시 배송비를 상품가에 추가합니다.

					if(dtllist.getExpprc() == 9999) {
						if(!dto.getDelv_cost().equals("0")) {  				 	 //배송비 셋팅값이 9999 인경우 상품배송비 적용, 상품배송비 없을 시 기본배송비 적용.
							deliveryFee = Integer.parseInt(dto.getDelv_cost());
						} else {
							deliveryFee = Integer.parseInt(systemconf.getDeliverycost());      //상품배송비 없을 시 기본배송비 적용.
						}
					} else {
						deliveryFee = dtllist.getExpprc();  // 설정된 배송비 적용
					}
					
					price_cost = String.valueOf(Integer.parseInt(price_cost) + deliveryFee);
				}
			} else {	
						if( dtllist2.getFreedelivery().equals("Y") ) {  //무료 배송 설정 시 배송비를 상품가에 추가합니다.

					if(dtllist2.getExpprc() == 9999) {
						if(!dto.getDelv_cost().equals("0")) {  				 	 //배송비 셋팅값이 9999 인경우 상품배송비 적용, 상품배송비 없을 시 기본배송비 적용.
							deliveryFee = Integer.parseInt(dto.getDelv_cost());
						} else {
							deliveryFee = Integer.parseInt(systemconf.getDeliverycost());      //상품배송비 없을 시 기본배송비 적용.
						}
					} else {
						deliveryFee = dtllist2.getExpprc();  // 설정된 배송비 적용
					}
					
					price_cost = String.valueOf(Integer.parseInt(price_cost) + deliveryFee);
				}
			}
						
			// The cast holds because Model always initialises SYIStep2 with an SYIStepModel_2.
			SYIStepModel_2 syStepModel_2 = (SYIStepModel_2) auReg.model.SYIStep2;
			auReg.model.SYIStep2.GoodsStatus = status;    
			auReg.model.SYIStep2.UsedMonths = "";
			auReg.model.SYIStep2.IsGMKTEnvironmentFriendlyCertType = false;
			auReg.model.SYIStep2.IsIACEnvironmentFriendlyCertType = false;

			syStepModel_2.Price = new Price();
			syStepModel_2.Price.InputType = "1";
			

			Long salePrice = YDMAStringUtil.convertToLong(price_cost);

			// The product's limit price bounds the calculation; a blank or unparsable value
			// becomes whatever convertToInt returns for it.
			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());	// 제한가격설정

			if(isAuction) {
				// getMarketCalcate uses the settings of the matching site, the limit price and the
				// cost plus any shipping. Its consumer_if_sale_price becomes the listed price, and
				// its total_sale_discount becomes dto's stored prices.
				resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);  // 제한가격설정
			} else {
				resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist2, limit_price, salePrice);
			}
			
			if (salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
				if(isAuction) {
					resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
				} else {
					resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist2, limit_price, salePrice);
				}
			}


			// The same consumer_if_sale_price later feeds itemAdditionalInfoSetting's item price
			// and every option surcharge in getAddPrice.
			syStepModel_2.Price.GoodsPrice = resultMarketPrice.getConsumer_if_sale_price();
			
			// dto carries these values back to excute, which passes dto to saveProductIn on
			// success.
			dto.setGoods_price(resultMarketPrice.getTotal_sale_discount()); //상품가 db에 업데이트
			dto.setMarket_price(resultMarketPrice.getTotal_sale_discount());
			dto.setGoods_consumer_price(resultMarketPrice.getTotal_sale_discount());

			syStepModel_2.Price.IsUserCustomSettlementGMKT = false;
			syStepModel_2.Price.GoodsPriceSettlementGMKT = "0";
			syStepModel_2.Price.GoodsPriceIAC = "";
			syStepModel_2.Price.GoodsPriceGMKT = "";
			syStepModel_2.Price.BookPrice = "0";
			syStepModel_2.Price.OrgGoodsPrice = "0";

			auReg.model.SYIStep2.PricePerUnit = new PricePerUnit();
			auReg.model.SYIStep2.PricePerUnit.Unit = null;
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


		}catch(Exception e){
			// Any failure in parsing or calculation surfaces as this one fixed message.
			throw new Exception("상품상태, 판매가 등록시 오류가 발생하였습니다.");
		}
		return resultMarketPrice;
		
	}
	
	/**
	 * Uploads each local image file to the seller site and returns the decoded URLs it reports.
	 * Example: three paths where the second upload fails give a two-element list holding the first
	 * and third URLs. setProductReg throws when the list comes back empty.
	 */
	private List<String> getImage(ShopProductDto dto, Map<String, String> loginCookie, List<String> strImages, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2, ShoppingMallDetailDto shoppingMallDetailDto) {

		List<String> decodedString = new ArrayList<String>();
		Connection.Response response_upload;

		for(String img: strImages){
			String uploadUrl = "https://www.esmplus.com/Sell/ImageUpload/ImageUpload?actionType=U&goodsRegVer=1&imageType=primary";
			String uploadReferer = "https://www.esmplus.com/Sell/SingleGoods?menuCode=TDM352";
			File file = new File(img);  //원본 이미지
			// try-with-resources closes each file stream before the next iteration, even when the
			// upload or the parsing fails.
			try (FileInputStream fs1 = new FileInputStream(file)){
				//이미지 전송
				response_upload = Jsoup.connect(uploadUrl)
						.cookies(loginCookie)
						.header("Origin", "https://www.esmplus.com")
						.data("btnSelectFile", file.getName(), fs1)
						.referrer(uploadReferer)
						.userAgent("Mozilla")
						.method(Connection.Method.POST)
						.timeout(20000)
						.ignoreHttpErrors(true)
						.ignoreContentType(true)
						.execute();

				// Pauses two seconds after every upload attempt that reaches this point,
				// successful or not.
				InterruptSource.Thread.sleep(2000L);

				// ISO-8859-1 maps each byte to one char, so percent-escapes in the returned URL
				// survive intact until URLDecoder turns them into UTF-8 text.
				String decoded_result = new String(response_upload.bodyAsBytes(), "ISO-8859-1");
				// Control characters are stripped before parsing, so stray line breaks or NULs in
				// the body do not break JsonParser.
				decoded_result = decoded_result.replaceAll("\\p{Cntrl}", ""); 
				ESMUploadImage image = new ESMUploadImage();
				// 업로드된 이미지 정보 파싱
				JsonParser jsonParser = new JsonParser();
				JsonObject jsonObject = (JsonObject) jsonParser.parse(decoded_result);
				image.setUploadImageUrl(jsonObject.get("UploadImageUrl").getAsString());

				//인코딩 이미지 저장
				decodedString.add(URLDecoder.decode(jsonObject.get("UploadImageUrl").getAsString(), "UTF-8"));
			}catch(Exception e) {
				// 업로드에 실패한 이미지는 건너뜀
				continue;
			}
		}

		return decodedString;
	}
	
	
	/**
	 * Runs one work group. It resolves the addition settings, logs in, scrapes seller ids, then
	 * registers each product in prodList with a five-second pause after each success. Status moves
	 * through W06 and W08 for the group and W06 or -1 per product. The finally block records the
	 * end time and saves the master on every path once the try is entered.
	 */
	@Override
	public synchronized ShopProductSendDto excute(ShopProductSendDto sendInfo) throws Exception {

		String shopcd = null;
		shopAuctionAdditionDto dtllist = null;
		ShopGmarketAdditionDto dtllist2 = null;
		// The mall detail's shop code decides which addition DTO type the settings object is cast
		// to. The other reference stays null, and every later branch tests the same code.
		ShoppingMallDetailDto shoppingMallDetailDto = sendInfo.getShoppingMallDetailDto();
		shopcd = shoppingMallDetailDto.getShopcd();
		if(shopcd.equals("shop00671")){
			dtllist  = (shopAuctionAdditionDto)sendInfo.getProductAdditionDto(); // 업로드에 필요한 이미지 설정값들
		} else {
			dtllist2 = (ShopGmarketAdditionDto)sendInfo.getProductAdditionDto(); // 업로드에 필요한 이미지 설정값들
		}
		List<ShopProductDto> prodList = sendInfo.getShopProductDto();
		WorkMngDto workMngDto = sendInfo.getWorkMngDto();
		// The start time is set before the cancellation check, so even a group rejected below is
		// saved with a start time.
		workMngDto.setWork_startdate(YDMATimeUtil.getCurrentTimeByYDFormat());
		
		String uuid = sendInfo.getWorkgrp();
		// A group no longer in ShopWorkDataQueue is treated as cancelled before it starts. The
		// master is saved as W02 and sendInfo is returned untouched. This return happens before
		// the try, so the finally block does not run.
		if(!ShopWorkDataQueue.get().isExistGrp(uuid)) {
			workMngDto.setWork_status("W02");
			WorkMngDao.get().saveMst(uuid, sendInfo.getWorkMngDto());
			
			return sendInfo;
		}
		
		double mod = 0 ;
		double rate = 0;  

		Connection.Response rs;

		try {

			String loginid_shop;
			String password_shop;
			String authkey_shop;
			String loginid;
			String masterid;
			Map<String, String> cookies;

			loginid_shop = shoppingMallDetailDto.getShoppingid(); password_shop = shoppingMallDetailDto.getPassword(); authkey_shop = shoppingMallDetailDto.getAuthkey1();

			// An anonymous IShopCommonLogin gives access to its loginCookie method. The same
			// instance is reused to log in again for every product.
			IShopCommonLogin i = new IShopCommonLogin() {};
			cookies = i.loginCookie(loginid_shop, password_shop, shopcd, true, authkey_shop);

			rs = Jsoup.connect("https://www.esmplus.com/Sell/SingleGoods?menuCode=TDM395")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://www.esmplus.com/Home/Home/")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.followRedirects(true)
					.timeout(60000)
					.execute();            

			String body = rs.body();

			// Ten characters skip the matched key text. For a body containing
			// "MasterId":123,"LoginId":"abc","IsDeleteGroup this yields loginid "abc" and masterid
			// "123". If either marker is absent, substring throws and the outer catch marks the
			// group -1.
			loginid =  body.substring(body.indexOf("LoginId\":\"")+10,body.indexOf("\",\"IsDeleteGroup"));
			masterid =  body.substring(body.indexOf("MasterId\":")+10,body.indexOf(",\"LoginId"));


			ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();
			// mod is the progress share per product. Example: 200 products with a 100 budget give
			// 0.5, so progress rises by 1 every second product. Manual runs use the configured
			// process count as the budget instead of 100.
			if(sendInfo.isManual()) {
				mod = (double)conf.getProccnt()/prodList.size();
			} else {
				mod = (double)100/prodList.size();
			}
			int progress = workMngDto.getProgress_rate(); 
			List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();
			
			// W06 is saved for the group before any product runs. The loop then switches it to
			// W08, and the end of the loop switches it back.
			workMngDto.setWork_status("W06");
			
			WorkMngDao.get().saveMst(uuid, sendInfo.getWorkMngDto());



			for(ShopProductDto dto : prodList) {

				// Fractions accumulate until they reach a whole point, and the remainder is then
				// discarded. Example: mod 33.33 adds 33 per product, so three products reach 99,
				// not 100.
				rate += mod;
				if(((int) rate)>0) {
					progress += ((int) rate);
					rate = 0;
				}
				
				workMngDto.setProgress_rate(progress);
				// A group already marked -1 by an earlier failure keeps that status instead of
				// returning to W08.
				if (!"-1".equals(workMngDto.getWork_status()))
					workMngDto.setWork_status("W08");
				ShopWorkDataQueue.get().notifyObservers();

				
				// The detail row is matched by prodseq against the company goods code. If no row
				// matches, it is null, and the first access below throws outside the per-product
				// try, ending the whole batch through the outer catch.
				WorkMngDetailDto workMngDetailDto = workMngDetailDtos.stream().filter(p->p.getProdseq().equals(dto.getCompayny_goods_cd())).findAny().orElse(null);
				
				// If the group is removed mid-run, each remaining product is marked W02 with a
				// cancel message and skipped; the check repeats for every product.
				if(!ShopWorkDataQueue.get().isExistGrp(uuid)) {
					workMngDetailDto.setStatus("W02");
					workMngDetailDto.setMessage("취소 처리 되었습니다.");
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					continue;
				}
				// Rows already at W06 are skipped, so rerunning a group does not register finished
				// products again.
				if(workMngDetailDto.getStatus().equals("W06")) {
					continue;
				}

				// A group-level W02 stops the loop with an immediate return; the finally block
				// still records the end time.
				if(workMngDto.getWork_status().equals("W02")) {
					return sendInfo;
				}


				try {
					// A forbidden keyword raises IllegalArgumentException. The per-product catch
					// turns it into a -1 detail carrying this message.
					String matched = IProduct.findFirstForbiddenKeyword(dto, shoppingMallDetailDto.getForbiddenKeywords());
					if(matched != null) {
						throw new IllegalArgumentException(String.format("금지 키워드 '%s'가 감지되었습니다. 상품명=\"%s\", 검색 키워드=\"%s\"" , matched, dto.getGoods_nm(), dto.getGoods_search()));
					}

					// Fresh cookies are fetched for every product, so a session that expires
					// during a long batch does not affect later products.
					cookies = i.loginCookie(loginid_shop, password_shop, shopcd, true, authkey_shop);
					
					// A non-empty product number means the same goods code is already listed. The
					// product is failed and the group is marked -1, but the loop goes on with the
					// next product.
					String ProdNo = AuctionExitsProductCd.get().getisExistsProdNoV2_New(dto.getCompayny_goods_cd(), cookies, shopcd, loginid_shop);

					if(!ProdNo.equals("")){
						workMngDto.setWork_status("-1");
						workMngDetailDto.setStatus("-1");
						workMngDetailDto.setMessage("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
						dto.setResult_code("-1");
						dto.setResult_text("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
						
						WorkMngDao.get().saveDtl(uuid, workMngDetailDto); 
						continue;
					}


					List<String> strImages = new ArrayList<>();

					// Image transform settings come from the matching addition settings, with
					// RemoveImgTextYN forced to an empty string on both sides.
					ImageTransformParams params = new ImageTransformParams();
					
					params.setShopProductDto(dto);

					if(shopcd.equals("shop00671")) {
						
						params.setChangesize(dtllist.getChangesize());
						params.setChangeSizeX(dtllist.getChangeSizeX());
						params.setChangeSizeY(dtllist.getChangeSizeY());
						params.setChangeSizeW(dtllist.getChangeSizeW());
						params.setChangeSizeH(dtllist.getChangeSizeH());
						params.setAngle(dtllist.getAngle());
						params.setScalePercent(dtllist.getScalePercent());
						params.setImgThreeOnFour(dtllist.getImgThreeOnFour());
						params.setRemoveImgTextYN("");
						params.setMirrorImgYN(dtllist.getMirrorImgYN());
						params.setImageresize(dtllist.getImageresize());
						params.setImageresize1(dtllist.getImageresize1());

						UnifiedUploadManager manager = new UnifiedUploadManager();
						// The returned strings are later opened as local files by getImage and are
						// also passed to setRemark.
						strImages = manager.processAndUploadImages(params);
					} else {
						params.setChangesize(dtllist2.getChangesize());
						params.setChangeSizeX(dtllist2.getChangeSizeX());
						params.setChangeSizeY(dtllist2.getChangeSizeY());
						params.setChangeSizeW(dtllist2.getChangeSizeW());
						params.setChangeSizeH(dtllist2.getChangeSizeH());
						params.setAngle(dtllist2.getAngle());
						params.setScalePercent(dtllist2.getScalePercent());
						params.setImgThreeOnFour(dtllist2.getImgThreeOnFour());
						params.setRemoveImgTextYN("");
						params.setMirrorImgYN(dtllist2.getMirrorImgYN());
						params.setImageresize(dtllist2.getImageresize());
						params.setImageresize1(dtllist2.getImageresize1());

						UnifiedUploadManager manager = new UnifiedUploadManager();
						strImages = manager.processAndUploadImages(params);
					}


					// loginid, scraped from the page, becomes the site seller id inside the JSON
					// body. productRegSend receives the configured shopping id instead.
					String json = setProductReg(dto, dtllist, shoppingMallDetailDto, dtllist2, cookies, strImages, loginid, masterid);

					// productRegSend reports back through dto: a product number on success,
					// otherwise result_text. It throws only on transport errors other than a read
					// timeout.
					productRegSend(json, cookies, dto, shoppingMallDetailDto, loginid_shop);

					// Success is decided only by a non-empty shopprodno. The result text set by
					// productRegSend is reused as the failure message otherwise.
					if(!dto.getShopprodno().equals("")){
						dto.setResult_code("1");
						workMngDetailDto.setStatus("W06");
						String message = shoppingMallDetailDto.getShopnm()+"에 상품이 등록되었습니다." + " ["+ dto.getShopprodno() + "]";
						workMngDetailDto.setMessage(message);
						dto.setShopprodno(dto.getShopprodno());
						dto.setResult_text(message);
						
						// From here on, sendInfo's product list holds just this product; prodList,
						// captured earlier, keeps driving the loop.
						sendInfo.setShopProductDto(Arrays.asList(dto));
						
						WorkMngDao.get().saveProductIn(sendInfo);
						WorkMngDao.get().saveProdLog(dto, json);
						
					} else {
						workMngDto.setWork_status("-1");
						workMngDetailDto.setStatus("-1");
						workMngDetailDto.setMessage(dto.getResult_text());
						
						dto.setResult_code("-1");
						dto.setResult_text(dto.getResult_text());
					}
					
					
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);				

					// The work log is written only when saveproductlogyn is "Y". The list is built
					// in a fixed order, so adding or moving an entry shifts every value after it.
					if(conf.getSaveproductlogyn().equals("Y")) {
						List<String> sendList = new ArrayList<String>();
						sendList.add(uuid); // 그룹번호
						sendList.add(dto.getShopcd()); // 마켓코드
						sendList.add(shoppingMallDetailDto.getShopnm()); //마켓명
						sendList.add(dto.getShopseq());  // 마켓디테일 번호
						sendList.add(shoppingMallDetailDto.getShoppingid());  
						sendList.add(shoppingMallDetailDto.getNicknm1());

						sendList.add(workMngDetailDto.getSeq());
						sendList.add(dto.getCompayny_goods_cd());  //상품코드
						sendList.add(workMngDetailDto.getStatus());
						sendList.add(workMngDetailDto.getMessage());

						if(shopcd.equals("shop00671")) {
							sendList.add(dtllist.getSeq());  // 이미지 셋팅용 디테일 번호
							sendList.add(dtllist.getTitle()); //이미지 제목,설명
							sendList.add(dtllist.getImgOneOnOne());
							sendList.add( String.valueOf(dtllist.getSellerDc()));
							sendList.add(String.valueOf(dtllist.getMargin()));
							sendList.add(String.valueOf(dtllist.getCommission()));
							sendList.add(dtllist.getChangeSizeX());
							sendList.add(dtllist.getChangeSizeY());
							sendList.add(dtllist.getChangeSizeW());
							sendList.add(dtllist.getChangeSizeH());
							sendList.add(String.valueOf(dtllist.getAngle()));
							sendList.add(String.valueOf(dtllist.getScalePercent()));
							sendList.add(dtllist.getMirrorImgYN());
						}else {
							sendList.add(dtllist2.getSeq());  // 이미지 셋팅용 디테일 번호
							sendList.add(dtllist2.getTitle()); //이미지 제목,설명
							sendList.add(dtllist2.getImgOneOnOne());
							sendList.add(String.valueOf(dtllist2.getSellerDc()));
							sendList.add(String.valueOf(dtllist2.getMargin()));
							sendList.add(String.valueOf(dtllist2.getCommission()));
							sendList.add(dtllist2.getChangeSizeX());
							sendList.add(dtllist2.getChangeSizeY());
							sendList.add(dtllist2.getChangeSizeW());
							sendList.add(dtllist2.getChangeSizeH());
							sendList.add(String.valueOf(dtllist2.getAngle()));
							sendList.add(String.valueOf(dtllist2.getScalePercent()));
							sendList.add(dtllist2.getMirrorImgYN());
						}

						sendList.add(dto.getGoods_keyword());
						sendList.add(dto.getClass_cd3());  //최초분류 코드
						sendList.add(dto.getClass_nm1());

						sendList.add(YDMATimeUtil.getCurrentTimeByYDFormat());	
						sendList.add(dto.getGoods_cost());  
						sendList.add(dto.getDelv_cost());  
						sendList.add(dto.getGoods_search());

						sendList.add("0");

						WorkmgrlogDao.get().insertWorkLog(sendList);
					}
				}catch(Exception e) {
					e.printStackTrace();
					
					workMngDto.setWork_status("-1");
					workMngDetailDto.setStatus("-1");
					workMngDetailDto.setMessage(e.getMessage());
					
					dto.setResult_code("-1");
					dto.setResult_text(e.getMessage());
					
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					continue;
				}
				// The pause runs only after a product completes this path. Paths that continue
				// early, such as cancelled, skipped or failed products, go straight to the next
				// product.
				InterruptSource.Thread.sleep(5000L);
			}
			// Only a group still at W08 is closed as W06; -1 and W02 are left as they are.
			if (workMngDto.getWork_status().equals("W08")) {
				workMngDto.setWork_status("W06");
			}

			return sendInfo;

		}catch(Exception e) {
			// Failures before or outside the per-product try, such as login, page scraping or a
			// null detail row, mark the whole group -1 and are not rethrown.
			workMngDto.setWork_status("-1");
			
			return sendInfo;
			
		}finally {
			// Runs on every exit after the try begins, so the end time and the master row are
			// saved even on the early W02 return inside the loop.
			workMngDto.setWork_enddate(YDMATimeUtil.getCurrentTimeByYDFormat());
			WorkMngDao.get().saveMst(uuid, sendInfo.getWorkMngDto());
			
		}

	}
	
	@Override
	public  ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {
		
		return null;
	}

	
	/**
	 * Builds the JSON body for one product by calling the section setters in an order that
	 * matters. categorySetting must run before setOption_Api, because the leaf category code
	 * selects the option policy. setPriceNMobile must run before setOption_Api and
	 * itemAdditionalInfoSetting, because both read its price result. Any failure is rethrown as a
	 * new Exception carrying only the original message.
	 */
	private String setProductReg(ShopProductDto dto, shopAuctionAdditionDto a_dtllist, ShoppingMallDetailDto shoppingMallDetailDto, ShopGmarketAdditionDto g_dtllist, Map<String, String> loginCookie, List<String> strImages, String loginid, String masterid) throws Exception {
		
		ResultMarketPrice resultMarketPrice = new ResultMarketPrice();

		String shopcd = dto.getShopcd();
		try {
			
			ObjectMapper mapper = new ObjectMapper();
			
			AutionProductReg2 auReg2 = new AutionProductReg2();
			
			AutionProductReg auReg = new AutionProductReg();
			
			
			// 판매 상태 코드 
			if(shopcd.equals("shop00671")) {
				// The sell status code and seller id are set only for the matching site; the other
				// side is written as null.
				auReg2.itemBasicInfo.sellStatusCode.iac = "11";
				auReg2.itemBasicInfo.siteSellerId.iac = loginid;
			} else {
				auReg2.itemBasicInfo.sellStatusCode.gmkt = "11";
				auReg2.itemBasicInfo.siteSellerId.gmkt = loginid;
			}
			
			// 상품명 설정
			productNameSetting(dto, auReg2, a_dtllist, g_dtllist);
			
			// 카테고리 자동 지정
			String leafCategory = categorySetting(dto, auReg2, loginCookie);
			
			//가격
			resultMarketPrice = this.setPriceNMobile(dto, a_dtllist, g_dtllist, auReg, resultMarketPrice);
			
			// 옵션
			setOption_Api(dto, auReg2, loginCookie, leafCategory, resultMarketPrice, a_dtllist, g_dtllist);
			
			// 가격, 원산지, 판매종료일, 성인인증, 면세
			itemAdditionalInfoSetting(dto, auReg2, resultMarketPrice, a_dtllist, g_dtllist);
			
			// 이미지
			List<String> url = getImage(dto, loginCookie, strImages, a_dtllist, g_dtllist, shoppingMallDetailDto);
			// Zero successful uploads abort the product. Otherwise the first URL becomes the basic
			// image and URLs two through fifteen fill the additional slots in order; any beyond
			// that are dropped by the default case. Example: three URLs fill basicImgURL,
			// addtionalImg1URL and addtionalImg2URL.
			if(url.size() == 0) {
				throw new Exception("상품등록실패 : 이미지를 찾을 수 없습니다.");
			} else {
				auReg2.itemAdditionalInfo.images.basicImgURL = url.get(0);
				if(url.size() > 1) {
					for(int i=1; i<url.size(); i++) {
						switch(i) {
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
			            default:			            				            
			                break;
						}
					}
				}
			}
						
			// 반품, 출고 배송비 정책
			shippingAndReturnSetting(dto, auReg2, a_dtllist, g_dtllist);
			
			//고시 정보
			setNotice_api(dto, loginCookie , auReg2, a_dtllist, g_dtllist);
			
			// 판매자부담할인
			setSellerDiscount2(  a_dtllist, g_dtllist, auReg2, dto);
			
			// 스마일캐시
			setSellerPoint2(a_dtllist,  g_dtllist, auReg2, dto);
			
			//상세설명
			setRemark(dto, loginCookie, auReg2, strImages, a_dtllist, g_dtllist, shoppingMallDetailDto);

			//가격비교 등록, 사이트 할인
			setPcsRegInfo( dto, auReg2, a_dtllist, g_dtllist);	           				

			// Field visibility ANY lets Jackson read the private fields of every nested class,
			// including classes without @JsonAutoDetect.
			mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
			// Needed because PurchaseBenefit and ECoupon_api have no properties yet are always
			// instantiated; without it, serialization would throw.
			mapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS); 
			String json = mapper.writeValueAsString(auReg2);
			YDMAStringUtil.Print(json);
			return json;

		}catch (Exception e) {
			// Only the message survives; the cause and its stack trace are dropped. excute shows
			// this message in the detail status.
			throw new Exception(e.getMessage());
		}
	}
	
	/**
	 * Posts the JSON to the goods endpoint for the matching site, passing id as the seller id
	 * query value. It reports back only through dto: shopprodno on success, or result_text. A read
	 * timeout is followed by an existence check so a product that was created despite the timeout
	 * is still counted.
	 */
	private void productRegSend(String json, Map<String, String> loginCookie, ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto, String id) throws Exception {
		
		String url;
		
		if(dto.getShopcd().equals("shop00671")) { //auction
			url = "https://item.esmplus.com/api/ea/goods?iacSellerId="+id;
		} else {
			url = "https://item.esmplus.com/api/ea/goods?gmkSellerId="+id;
		}
		try {
			
			Connection.Response rs = Jsoup.connect(url)
					.cookies(loginCookie)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Safari/537.36")
					.header("Connection","keep-alive")
					.header("Content-Type", "application/json")
					.requestBody(json)
					.method(Connection.Method.POST)
					.timeout(60000)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();
			
			// Reads data.siteDetail.iac or data.siteDetail.gmkt by shop code. Any structural
			// mismatch throws into the inner catch below.
			try {
				JsonParser jsonParser = new JsonParser();
				JsonObject jsonObject = (JsonObject) jsonParser.parse(rs.body());
				JsonObject data = (JsonObject) jsonObject.get("data");
				JsonObject siteDetail = (JsonObject) data.get("siteDetail");
				
				String shopprodNo = "";
				
				if(dto.getShopcd().equals("shop00671")) { //auction
					JsonObject iac = (JsonObject) siteDetail.get("iac");
					shopprodNo = jsonElementNullStr(iac.get("siteGoodsNo"));
									
				}else {
					JsonObject gmkt = (JsonObject) siteDetail.get("gmkt");
					shopprodNo = jsonElementNullStr(gmkt.get("siteGoodsNo"));
				}
				
				dto.setShopprodno(shopprodNo);
				// An empty product number means the site refused the product. Its siteGoodsComment
				// is preferred as the reason, with the top-level message as the fallback.
				if(dto.getShopprodno().equals("") || dto.getShopprodno() == null) {
					
					String message ="";
					if(dto.getShopcd().equals("shop00671")) { //auction
						JsonObject iac = (JsonObject) siteDetail.get("iac");
						message = jsonElementNullStr(iac.get("siteGoodsComment"));
					} else {
						JsonObject gmkt = (JsonObject) siteDetail.get("gmkt");
						message = jsonElementNullStr(gmkt.get("siteGoodsComment"));
					}
					if(message.equals("")) {
						// JsonElement.toString keeps the JSON quotes, so a message x is stored as
						// "x" including the quote marks.
						dto.setResult_text(jsonObject.get("message").toString());
					}else {
						dto.setResult_text(message);
					}
				}
				
			}catch(Exception e) {
				// The body is parsed again to read the top-level message. If the body is not a
				// JSON object or lacks message, this throws into the outer catch, which rethrows
				// because the text is not a timeout.
				JsonParser jsonParser = new JsonParser();
				JsonObject jsonObject = (JsonObject) jsonParser.parse(rs.body());
				String errorMessage = "상품등록실패 : " + jsonObject.get("message").toString();
				dto.setResult_text(errorMessage);
			}
			
		}catch (Exception e) {
			
			// On a read timeout the request may still have been processed. A lookup by company
			// goods code decides between reporting success with the found number and asking for a
			// resend.
			if(e.getMessage().contains("Read timed out")) {
				String prodno = AuctionExitsProductCd.get().getisExistsProdNoV2_New(dto.getCompayny_goods_cd(), loginCookie, dto.getShopcd(),  shoppingMallDetailDto.getShoppingid());
				if(!prodno.equals("")) {
					dto.setShopprodno(prodno);
					dto.setResult_text("ESM지마켓 2.0에 상품이 정상적으로 등록 되었습니다 [상품번호 : " + dto.getShopprodno() + " ]");
				}else {
					dto.setResult_text("상품등록에 실패하였습니다. 다시 전송하여 주시기 바랍니다.");
				}
			}else {
				throw new Exception(e.getMessage());
			}
		}
	}
	
	/**
	 * Maps an explicit JSON null to an empty string and anything else to getAsString. The member
	 * must be present: a missing key passes Java null and isJsonNull throws NullPointerException.
	 */
	public String jsonElementNullStr(JsonElement val) {
		
		if(val.isJsonNull()) {
			return "";
		} else {
			return val.getAsString();
		}

	}
	
	/**
	 * Builds the product name from the matching site's settings. Steps: format by output code,
	 * optionally append search keywords, optionally shuffle word order, then add the front text
	 * with no space and the back text after one space. Example: name "Mug", front "[New]" and back
	 * "Sale" give "[New]Mug Sale". With prodnmlenyn "Y" the result is finally passed to
	 * setTextStrtok with limit 99.
	 */
	private void productNameSetting(ShopProductDto dto, AutionProductReg2 auReg2, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto g_dtllist) {
		
		// 옥션
		String value = "";
		if(dto.getShopcd().equals("shop00671")) {
			
			value = IProduct.formatProductNameByCode(dtllist.getProdnmoutput(), dto);
		    
			if(dtllist.getProdnmafter().equals("Y")) {  // 추가 검색키워드
				value = ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(), "B", 99);
			}
			if( dtllist.getProdnmrand().equals("Y")) {    //랜덤 순서로 변경
				value = ShopCommon.setWordRandomGenerator(value);
			}
			
			//앞뒤 등록어
			if( !dtllist.getProdnmaddfront().equals("") ) {
				value = dtllist.getProdnmaddfront().concat(value);
			}
			if( !dtllist.getProdnmaddback().equals("") ) {
				value = value.concat(" ").concat(dtllist.getProdnmaddback());
			}
			
		}else {
			value = IProduct.formatProductNameByCode(g_dtllist.getProdnmoutput(), dto);
			if(g_dtllist.getProdnmafter().equals("Y")) {  // 추가 검색키워드
				value = ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(), "B", 99);
			}
			if(g_dtllist.getProdnmrand().equals("Y")) {    //랜덤 순서로 변경
				value = ShopCommon.setWordRandomGenerator(value);
			}
			
			//앞뒤 등록어
			if( !g_dtllist.getProdnmaddfront().equals("") ) {
				value = g_dtllist.getProdnmaddfront().concat(value);
			}
			if( !g_dtllist.getProdnmaddback().equals("") ) {
				value = value.concat(" ").concat(g_dtllist.getProdnmaddback());
			}
		}
		
		if(dto.getProdnmlenyn().equals("Y")) {    //strtok함수 적용
			value = YDMAStringUtil.setTextStrtok(value, 99);
		}
		
		auReg2.itemBasicInfo.goodsName.eng = "";
		auReg2.itemBasicInfo.goodsName.chn = "";
		auReg2.itemBasicInfo.goodsName.kor = value;
		auReg2.itemBasicInfo.goodsName.managedCode = dto.getCompayny_goods_cd();
		
	}
	/**
	 * Finds a site category by keyword search and records it in the request. It returns the leaf
	 * category code that setOption_Api needs. Keywords are tried in this order: the last segment
	 * of the stored category name, then the last segment of class_nm1, then each comma-separated
	 * search keyword. The first result of the first search that returns any categories is used.
	 */
	private String categorySetting(ShopProductDto dto, AutionProductReg2 auReg, Map<String, String> loginCookie) throws Exception {

		try {
			

			
			// The site segment in the search path is iac for shop00671 and gmkt otherwise.
			String shopType = dto.getShopcd().equals("shop00671") ? "iac" : "gmkt";
			JsonParser parser = new JsonParser();
			
			
			ShoppingMallCategoryDto item = CategoryDao.get().getShopCategoryInfo2(dto.getShopcd(), dto.getShopCid());
			if( item == null ) {
				throw new Exception("상품등록실패 : 상품의 카테고리 정보가 비어 있습니다.");
			}
							
				

			String esmShopCateNm = item.getEsmShopCateNm();
			
			String[] items = null;
			// The stored category name is preferred, with gmcategnm as the fallback. Only the text
			// after the last > is searched; example: "Kitchen>Cups>Mugs" searches "Mugs".
			if(MLinkCommon.get().isNotNullEmpty(esmShopCateNm)) {
				items = esmShopCateNm.split(">");
			} else {
				items = dto.getGmcategnm().split(">");
			}
			String lastElement = items[items.length - 1];
			
			
			
			String url = "https://item.esmplus.com/api/ea/categories/siteCats/" + shopType + "/search?keyword="+ URLEncoder.encode(lastElement, "UTF-8");
			
			// 사용자 에이전트입니다.
			String mozilla = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Safari/537.36";
			String referrer = "https://item.esmplus.com/goods/new";
			
			
				Connection.Response rs = Jsoup.connect(url)
						.cookies(loginCookie)
						.userAgent(mozilla)
						.referrer(referrer)
						.method(Connection.Method.GET)
						.timeout(60000)
						.ignoreContentType(true)
						.followRedirects(true)
						.ignoreHttpErrors(true)
						.execute();
				
			
			JsonObject resObject = (JsonObject) parser.parse(rs.body());
			JsonObject data = (JsonObject) resObject.get("data");
			

			JsonArray categories = (JsonArray) data.get("categories");
			
			// The first fallback searches the last segment of class_nm1.
			if(categories.size() == 0) {
				items = dto.getClass_nm1().split(">");
				lastElement = items[items.length - 1];
				url = "https://item.esmplus.com/api/ea/categories/siteCats/" + shopType + "/search?keyword="+ URLEncoder.encode(lastElement, "UTF-8");
				
				rs = Jsoup.connect(url)
						.cookies(loginCookie)
						.userAgent(mozilla)
						.referrer(referrer)
						.method(Connection.Method.GET)
						.timeout(60000)
						.ignoreContentType(true)
						.followRedirects(true)
						.ignoreHttpErrors(true)
						.execute();
				
				resObject = (JsonObject) parser.parse(rs.body());
				data = (JsonObject) resObject.get("data");
				categories = (JsonArray) data.get("categories");
				
				if(categories.size() == 0) {
					
					if(dto.getGoods_search().equals("")) {
						throw new Exception("카테고리, 키워드에 해당하는 카테고리를 찾을 수 없습니다.");
					}
					
					// Keywords are not trimmed, so "mug, cup" searches "mug" and then " cup" with
					// its leading space. The loop stops at the first keyword that returns any
					// category.
					items = dto.getGoods_search().split(",");
					for(String element : items) {
						url = "https://item.esmplus.com/api/ea/categories/siteCats/" + shopType + "/search?keyword="+ URLEncoder.encode(element, "UTF-8");				
						rs = Jsoup.connect(url)
								.cookies(loginCookie)
								.userAgent(mozilla)
								.referrer(referrer)
								.method(Connection.Method.GET)
								.timeout(60000)
								.ignoreContentType(true)
								.followRedirects(true)
								.ignoreHttpErrors(true)
								.execute();
						
						resObject = (JsonObject) parser.parse(rs.body());
						data = (JsonObject) resObject.get("data");
						categories = (JsonArray) data.get("categories");
						if(categories.size() != 0) break;
					}
					
					if(categories.size() == 0) {
						throw new Exception("카테고리, 키워드에 해당하는 카테고리를 찾을 수 없습니다.");
					}
				}
				
			}

			// Only the first search hit is taken, with no further ranking.
			JsonObject category = (JsonObject) categories.get(0);
			JsonObject largeCategory = (JsonObject) category.get("largeCategory");
			JsonObject middleCategory = (JsonObject) category.get("middleCategory");
			JsonObject smallCategory = (JsonObject) category.get("smallCategory");
			String leafCategory = jsonElementNullStr(category.get("leafCategoryCode"));
			
			SiteCatCode siteCatCode = new SiteCatCode(); 
			siteCatCode.siteId = dto.getShopcd().equals("shop00671")? 1 : 2;
			siteCatCode.catCode = leafCategory;
			auReg.itemBasicInfo.category.site.add(siteCatCode);
			
			GmkIacCateogry gmkIacCategory = dto.getShopcd().equals("shop00671") ? auReg.itemBasicInfo.category.saveCategoryTemplateData.selectedCategory.iac : auReg.itemBasicInfo.category.saveCategoryTemplateData.selectedCategory.gmk;
			
			gmkIacCategory.categoryLcode.catCode = jsonElementNullStr(largeCategory.get("catCode"));
			gmkIacCategory.categoryLcode.catName = jsonElementNullStr(largeCategory.get("catName"));
			
			gmkIacCategory.categoryMcode.catCode = jsonElementNullStr(middleCategory.get("catCode"));
			gmkIacCategory.categoryMcode.catName = jsonElementNullStr(middleCategory.get("catName"));
			
			gmkIacCategory.categoryScode.catCode = jsonElementNullStr(smallCategory.get("catCode"));
			gmkIacCategory.categoryScode.catName = jsonElementNullStr(smallCategory.get("catName"));
			
			gmkIacCategory.isLeaf = true;
			gmkIacCategory.categoryText = jsonElementNullStr(largeCategory.get("catName")) + " > " + jsonElementNullStr(middleCategory.get("catName")) + " > " + jsonElementNullStr(smallCategory.get("catName"));
			gmkIacCategory.leafCategoryCode = leafCategory;
			
			return leafCategory;
			
		}catch(IOException e) {
			throw  new Exception(e.getMessage() + " || 카테고리를 찾을 수 없습니다.");
		}

	}
	
	/**
	 * Fetches the notice item codes for the product's notice group (prop1_cd) and adds one detail
	 * per code, in the order returned. Each value is either the fixed see-detail-page text or a
	 * matching product attribute value, optionally prefixed with the item name and " : ".
	 */
	private void setNotice_api(ShopProductDto dto, Map<String, String> loginCookie, AutionProductReg2 auReg, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2) throws IOException, Exception {
		
		try {
			
			Connection.Response rs = Jsoup.connect("https://item.esmplus.com/api/ea/officialNotice/groups/codes?officialNoticeGroupNo=" + dto.getProp1_cd())
		    		.cookies(loginCookie)
		    		.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Safari/537.36")
		    		.referrer("https://item.esmplus.com/goods/new")
		    		.method(Connection.Method.GET)
		    		.timeout(60000)
		    		.ignoreContentType(true)
		    		.followRedirects(true)
		    		.execute();
			
			JsonParser parser = new JsonParser();
			JsonObject resObject = (JsonObject) parser.parse(rs.body());
			JsonObject data = (JsonObject) resObject.get("data");
			JsonArray codes = (JsonArray) data.get("codes");
			
			// ShopProductDao.setNotice runs with the product's attribute list before the loop
			// below reads that same list.
			ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());
			for(int i = 0; i<codes.size(); i++) {
				JsonObject item = (JsonObject) codes.get(i);
				officialNoticeInfo notice = new officialNoticeInfo();
				notice.officialNoticeItemElementCode = jsonElementNullStr(item.get("officialNoticeItemElementCode"));
				
				if(dto.getShopcd().equals("shop00671")) { //auction
		
					// With collectapplication "Y", every item gets the see-detail-page text
					// instead of looking up product attributes.
					if(dtllist.getCollectapplication().equals("Y")) {  //상세페이지 참조 버튼 사용시
						if(dtllist.getTitleyn().equals("Y")) {   //항목명 : 실제내용
							notice.value = item.get("officialNoticeItemElementName").getAsString() + " : 상세 페이지 참조";
						}else {    //실제 내용
							notice.value = "상세 페이지 참조";
						}
						
					} else {

						String value = "";
						// An attribute matches when its name contains the item name. Example: item
						// "Color" matches attribute "Color/Size". findAny may take any one of
						// several matches, and no match gives "", which falls back to the
						// see-detail-page text.
						value = dto.getShopProdAttrnmDtos().stream().filter(p->p.getAttrnm().contains(item.get("officialNoticeItemElementName").getAsString())).map(p->p.getProp_val()).findAny().orElse("");
						
						if(dtllist.getTitleyn().equals("Y")) {   //항목명 : 실제내용
							if(value.equals("")) {
								notice.value = item.get("officialNoticeItemElementName").getAsString() + " : 상세 페이지 참조";
							}else {
								notice.value = item.get("officialNoticeItemElementName").getAsString() + " : " + value;
							}
						}else {    //실제 내용
							if(value.equals("")) {
								notice.value = "상세 페이지 참조";
							}else {
								notice.value =  value;
							}
						}
					}
					
				} else { //g_market
					
					if(dtllist2.getCollectapplication().equals("Y")) {  //상세페이지 참조 버튼 사용시
						if(dtllist2.getTitleyn().equals("Y")) {   //항목명 : 실제내용
							notice.value = item.get("officialNoticeItemElementName").getAsString() + " : 상세 페이지 참조";
						}else {    //실제 내용
							notice.value = "상세 페이지 참조";
						}
					} else {
						
						String value = "";
						value = dto.getShopProdAttrnmDtos().stream().filter(p->p.getAttrnm().contains(item.get("officialNoticeItemElementName").getAsString())).map(p->p.getProp_val()).findAny().orElse("");
						
						if(dtllist2.getTitleyn().equals("Y")) {   //항목명 : 실제내용
							if(value.equals("")) {
								notice.value = item.get("officialNoticeItemElementName").getAsString() + " : 상세 페이지 참조";
								
							}else {
								notice.value = item.get("officialNoticeItemElementName").getAsString() + " : " + value;
							}
						}else {    //실제 내용
							if(value.equals("")) {
								notice.value = "상세 페이지 참조";
								
							}else {
								notice.value =  value;
							}
						}
					}

				}
				auReg.itemAdditionalInfo.officialNotice.details.add(notice);
			}
			
			
		}catch(IOException e) {
			// Only IOException sets this result text before rethrowing; other failures propagate
			// as they are.
			dto.setResult_text("상품등록실패 : 고시 정보 입력 중 오류가 발생하였습니다.");
			throw new Exception(e);
		}
	}
	
	/**
	 * Converts the product's option rows into the site's option structure after checking the
	 * category's option policy. Products whose char_1_nm is "단품" get type 0 and no policy request.
	 * Otherwise the number of colon-separated parts in the kept option specs chooses independent
	 * (1), two-level (2) or three-level (3) options.
	 */
	private void setOption_Api(ShopProductDto dto, AutionProductReg2 auReg, Map<String, String> loginCookie, String leafCategory, ResultMarketPrice resultMarketPrice, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto g_dtllist) throws Exception {

		if(!dto.getChar_1_nm().equals("단품")) {

			String url;
			if(dto.getShopcd().equals("shop00671")) {
				url = "https://item.esmplus.com/api/ea/policies/options?iacCatCode=" + leafCategory;
			} else {
				url = "https://item.esmplus.com/api/ea/policies/options?gmkCatCode=" + leafCategory;
			}

			//옵션테이블 만든다. 
			List<ShopOptionDto> shopOptionDtos = getProductOptions(dto);

			try {

				Connection.Response rs = Jsoup.connect(url)
						.cookies(loginCookie)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Safari/537.36")
						.referrer("https://item.esmplus.com/goods/new")
						.method(Connection.Method.GET)
						.timeout(60000)
						.ignoreContentType(true)
						.followRedirects(true)
						.execute();

				JsonParser parser = new JsonParser();
				JsonObject resObject = (JsonObject) parser.parse(rs.body());
				JsonObject data = (JsonObject) resObject.get("data");
				
			
				// Options are rejected only when the category forbids them and the product has a
				// non-empty select_option.
				if(!data.get("isUseOption").getAsBoolean() && !dto.getSelect_option().equals("") ) {
					dto.setResult_text("상품등록실패 : 해당 카테고리에서는 옵션 사용을 할 수 없습니다.");
					throw new Exception(dto.getResult_text());    //옵션 사용 불가능한 카테고리
					
				}
				
				// This check applies to every product with options, whatever select_option holds.
				if(!data.get("isUseCustomOption").getAsBoolean()) {
					dto.setResult_text("상품등록실패 : 옵션명을 직접 입력할 수 없는 카테고리 입니다. 추천 옵션을 사용해주세요.");
					throw new Exception(dto.getResult_text());    //추천 옵션 종류여서 직접입력 불가능
				}
				
				// 추가금액 옵션 사용 가능 유무 판별
				JsonObject addAmnt = (JsonObject) data.get("addAmnt");
				boolean isUseAddAmnt = addAmnt.get("isUseAddAmnt").getAsBoolean();
				
				List<String> amt = new ArrayList<String>();

				// Every option with a positive count is checked here. amt is filled in the next
				// loop alongside option1, because it is read by the same index i, so both lists
				// must hold the same entries in the same order.
				for(ShopOptionDto opt : shopOptionDtos) {
					// Only rows with a positive count are checked for a surcharge. A non-"0"
					// amount fails the product when the category disallows added amounts.
					if(YDMAStringUtil.convertToInt(opt.getCnt()) > 0) {
						if(!opt.getAmt().equals("0") && !isUseAddAmnt) {
							dto.setResult_text("상품등록실패 : 해당 카테고리에서는 추가 금액 옵션을 사용할 수 없습니다.");
							throw new Exception(dto.getResult_text());
						}
					}
				}
				
				// 옵션 리스트 
				List<String> option1 = new ArrayList<String>();
				List<String> option2 = new ArrayList<String>();
				List<String> option3 = new ArrayList<String>();
				List<String> limitPrice = new ArrayList<String>();

				for(ShopOptionDto opt : shopOptionDtos) {
					// A row is dropped when its name or spec contains 품절 or its count is exactly
					// "0". The kept rows fill limitPrice, amt and the option lists at the same
					// index.
					if(opt.getName().contains("품절") || opt.getOptspecdes().contains("품절") || opt.getCnt().equals("0")) {
						continue;
					}else {

						limitPrice.add(opt.getLimit_price());
						amt.add(opt.getAmt());

						// Example: spec "Red:L" gives option1 "Red" and option2 "L"; spec
						// "Red:L:Cotton" also adds option3 "Cotton".
						List<String> split = Arrays.asList(opt.getOptspecdes().split(":"));

						if(split.size() >2) {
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
				
				// 단독형 옵션
				if(option2.size() == 0) {
					auReg.itemAdditionalInfo.recommendedOpts.type = 1;
					auReg.itemAdditionalInfo.recommendedOpts.inputType = 0;
					
					Independents independents = new Independents();
					for(int i=0; i<option1.size(); i++) {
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
						int addAmt = 0 ;
						// Only a positive amount gets a computed surcharge; zero or negative
						// amounts send 0.
						if(Integer.parseInt(amt.get(i)) > 0) {
							if(dto.getShopcd().equals("shop00671")) {
								addAmt = getAddPrice(dto, resultMarketPrice, dtllist, amt.get(i), limitPrice.get(i));

							} else {
								addAmt = getAddPrice(dto, resultMarketPrice, g_dtllist, amt.get(i), limitPrice.get(i));
							}
						}
						recommendedDetail.addAmnt.integrate = addAmt;
						recommendedDetail.addAmnt.iac = 0;
						recommendedDetail.addAmnt.gmkt = 0;
						independents.details.add(recommendedDetail);
					}
					// The option name comes from the first option row even when that row was
					// skipped above, with every & removed.
					independents.recommendedOptName.koreanText = shopOptionDtos.get(0).getName().replaceAll("&", "");
					auReg.itemAdditionalInfo.recommendedOpts.independents.add(independents);
					
				}
				// 조합형 옵션
				else if(option3.size() ==0) {
					auReg.itemAdditionalInfo.recommendedOpts.type = 2;
					auReg.itemAdditionalInfo.recommendedOpts.inputType = 0;
					
					// The first row's name is split on ":" for the level names; example:
					// "Color:Size" gives "Color" and "Size".
					auReg.itemAdditionalInfo.recommendedOpts.combination.recommendedOptName1.koreanText = shopOptionDtos.get(0).getName().replaceAll("&", "").split(":")[0];
					auReg.itemAdditionalInfo.recommendedOpts.combination.recommendedOptName2.koreanText = shopOptionDtos.get(0).getName().replaceAll("&", "").split(":")[1];
					auReg.itemAdditionalInfo.recommendedOpts.combination.recommendedOptName3.koreanText = "";
					
					for(int i=0; i<option1.size(); i++) {
						RecommendedDetail2 recommendedDetail2 = new RecommendedDetail2();
						recommendedDetail2.recommendedOptValue1.koreanText = option1.get(i);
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
								addAmt = getAddPrice(dto, resultMarketPrice, dtllist, amt.get(i), limitPrice.get(i));

							} else {
								addAmt = getAddPrice(dto, resultMarketPrice, g_dtllist, amt.get(i), limitPrice.get(i));
							}
						}
						
						recommendedDetail2.addAmnt.integrate = addAmt;
						recommendedDetail2.addAmnt.iac = 0;
						recommendedDetail2.addAmnt.gmkt = 0;
						auReg.itemAdditionalInfo.recommendedOpts.combination.details.add(recommendedDetail2);
					}
				}
				// 3단 조합 옵션
				else {
					auReg.itemAdditionalInfo.recommendedOpts.type = 3;
					auReg.itemAdditionalInfo.recommendedOpts.inputType = 0;
					auReg.itemAdditionalInfo.recommendedOpts.combination.recommendedOptName1.koreanText = shopOptionDtos.get(0).getName().replaceAll("&", "").split(":")[0];
					auReg.itemAdditionalInfo.recommendedOpts.combination.recommendedOptName2.koreanText = shopOptionDtos.get(0).getName().replaceAll("&", "").split(":")[1];
					auReg.itemAdditionalInfo.recommendedOpts.combination.recommendedOptName3.koreanText = shopOptionDtos.get(0).getName().replaceAll("&", "").split(":")[2];
					for(int i=0; i<option1.size(); i++) {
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
								addAmt = getAddPrice(dto, resultMarketPrice, dtllist, amt.get(i), limitPrice.get(i));

							} else {
								addAmt = getAddPrice(dto, resultMarketPrice, g_dtllist, amt.get(i), limitPrice.get(i));
							}
						}
						recommendedDetail2.addAmnt.integrate = addAmt;
						recommendedDetail2.addAmnt.iac = 0;
						recommendedDetail2.addAmnt.gmkt = 0;
						auReg.itemAdditionalInfo.recommendedOpts.combination.details.add(recommendedDetail2);
					}
				}
					
			}catch(IOException e) {
				dto.setResult_text("옵션등록중 에러발생 : " + e.getMessage());
				// An I/O failure on the policy request leaves the detailed text on dto and throws
				// a fixed message.
				throw new Exception("상품등록실패 : 옵션 등록 중 에러가 발생하였습니다.");

			}
		} else {
			auReg.itemAdditionalInfo.recommendedOpts.type = 0;
		}
	}
	
	/**
	 * Sets the matching site's price from the computed consumer price and fills origin, managed
	 * code, sell end date, pre-sale date, adult flag and VAT flag. It also writes the sale end
	 * date back to dto.
	 */
	private void itemAdditionalInfoSetting(ShopProductDto dto, AutionProductReg2 auReg2, ResultMarketPrice resultMarketPrice, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto g_dtllist) throws Exception {
		
		boolean isAuction = dto.getShopcd().equals("shop00671");
		if(isAuction) { 
			auReg2.itemAdditionalInfo.price.iac = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
			auReg2.itemAdditionalInfo.origin.isMultipleOrigin = dtllist.getPluralorigin().equals("Y");
		} else {
			auReg2.itemAdditionalInfo.price.gmkt = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
			auReg2.itemAdditionalInfo.origin.isMultipleOrigin = g_dtllist.getPluralorigin().equals("Y");
		}
					
		// Origin type and codes are always sent as zero and empty; only isMultipleOrigin comes
		// from the settings.
		auReg2.itemAdditionalInfo.origin.goodsType = 0;	
		auReg2.itemAdditionalInfo.origin.type = 0;
		auReg2.itemAdditionalInfo.origin.code = "";
		auReg2.itemAdditionalInfo.origin.name = "";
		
		auReg2.itemAdditionalInfo.managedCode = dto.getCompayny_goods_cd();
		
		//판매종료일
		String saleperiod = "";
		if(isAuction) {
			// With a sale period set, the end is getSaleEndDt of that period at 23:59:59.
			// Otherwise a fixed far-future end value is sent.
			if(dtllist.getSaleperiodyn().equals("Y")) {
				saleperiod = dtllist.getSaleperiod();
				auReg2.itemAdditionalInfo.sellEndDate.iac = YDMATimeUtil.getSaleEndDt(saleperiod).concat(" 23:59:59");
			}else {
				auReg2.itemAdditionalInfo.sellEndDate.iac = "9999-12-31 23:59:59";
			}
		}else {
			if(g_dtllist.getSaleperiodyn().equals("Y")) {
				saleperiod = g_dtllist.getSaleperiod();
				auReg2.itemAdditionalInfo.sellEndDate.gmkt = YDMATimeUtil.getSaleEndDt(saleperiod).concat(" 23:59:59");
			}else {
				auReg2.itemAdditionalInfo.sellEndDate.gmkt = "9999-12-31 23:59:59";
			}
		}
		// dto receives the date part only, using the same fixed far-future value when no period is
		// set.
		if(saleperiod.equals("")) {
			dto.setSaleenddt("9999-12-31");
		}else {
			dto.setSaleenddt(YDMATimeUtil.getSaleEndDt(saleperiod));
		}
		
		if(isAuction) {
			// Only the iac side sends a pre-sale shipping date, and only when preordersale is
			// "01".
			boolean useset = dtllist.getPreordersale().equals("01");           //01 : 셋팅
			if(useset) {
				auReg2.itemAdditionalInfo.preSaleShippingDate.iac = dtllist.getPreordersalevalue1();
			}
		}

		//성인인증
		if(isAuction) {
			// With typeaddi "Y", the product's adult field decides (any value other than "0" is
			// adult); otherwise the youthbuy setting decides.
			if(dtllist.getTypeaddi().equals("Y")) {
				auReg2.itemAdditionalInfo.isAdultProduct = !dto.getAdult().equals("0");
			} else {
				auReg2.itemAdditionalInfo.isAdultProduct = dtllist.getYouthbuy().equals("Y");
			}
		}else {
			if(g_dtllist.getTypeaddi().equals("Y")) {
				auReg2.itemAdditionalInfo.isAdultProduct = !dto.getAdult().equals("0");
			} else {
				auReg2.itemAdditionalInfo.isAdultProduct = g_dtllist.getYouthbuy().equals("Y");
			}
		}
				
		//면세
		if(YDMASessonUtil.getLoginType() == 2) {
			auReg2.itemAdditionalInfo.isVatFree = !dto.getTax_yn().equals("0");
		} else {
			auReg2.itemAdditionalInfo.isVatFree = dto.getTax_yn().equals("4");
		}
	}
	
	
	// 출고, 반품 배송비 정책
	private void shippingAndReturnSetting(ShopProductDto dto, AutionProductReg2 auReg2, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto g_dtllist) throws Exception {
		
		String returnDeliveryFee = "";
		
		if(dto.getShopcd().equals("shop00671")) { //auction
			auReg2.itemAdditionalInfo.shipping.type = Integer.parseInt(dtllist.getDeliverymethod());
			auReg2.itemAdditionalInfo.shipping.dispatchPolicyNo.iac = Integer.parseInt(dtllist.getShipmentpolicy());
			
			auReg2.itemAdditionalInfo.shipping.companyNo = Integer.parseInt(dtllist.getDeliverymethod1());
			auReg2.itemAdditionalInfo.shipping.policy.placeNo = Integer.parseInt(dtllist.getOutaddress());
			
			auReg2.itemAdditionalInfo.shipping.policy.bundle.deliveryTmplId = dtllist.getDeliveryfeeselect1();
						
			// A return fee of "9999" means use the product's delv_r_cost, or the system delivery
			// cost when that is "0". Example: "9999" with delv_r_cost "3000" sends 3000.
			if(dtllist.getRetexchdelifee().equals("9999")) {
				
				if(!dto.getDelv_r_cost().equals("0")) {
					returnDeliveryFee = dto.getDelv_r_cost();
				} else {
					ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
					returnDeliveryFee = systemconf.getDeliverycost();
				}
				
			} else {
				returnDeliveryFee = dtllist.getRetexchdelifee();
			} 
			
			auReg2.itemAdditionalInfo.shipping.returnAndExchange.fee = Integer.parseInt(returnDeliveryFee);
			auReg2.itemAdditionalInfo.shipping.returnAndExchange.feeStr = returnDeliveryFee;
			auReg2.itemAdditionalInfo.shipping.returnAndExchange.addrNo = Integer.parseInt(dtllist.getReturnaddr());
			
			
			// Bundled shipping gives policy feeType 1. Otherwise feeType is 2 and the each block
			// is chosen: "Y" gives fee type 2 with a fixed fee, "C" gives fee type 3 with one
			// condition detail, and anything else gives type 1. Without the additional type,
			// delv_type "0" gives type 2 using the product's delv_cost.
			if(dtllist.getBundledshippingyn().equals("Y")){
				// 묶음배송 가능
				auReg2.itemAdditionalInfo.shipping.policy.feeType = 1;
			} else {
				// 묶음배송 불가능
				auReg2.itemAdditionalInfo.shipping.policy.feeType = 2;
				
				// 나눠 배송비 위해 별도의 설정 체크 되어 있는지 여부 확인
				if(dtllist.getUseAdditionalDeliveryType().equals("Y")) {
					
					if(dtllist.getBundledshippingpayyn().equals("Y")) {
						auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 2;
						auReg2.itemAdditionalInfo.shipping.policy.each.feePayType = 2;
						auReg2.itemAdditionalInfo.shipping.policy.each.fee = Integer.parseInt(dtllist.getBundledshippingpay());
					} else {
						if(dtllist.getBundledshippingpayyn().equals("C")) {
							auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 3;
							auReg2.itemAdditionalInfo.shipping.policy.each.feePayType = 2;
							auReg2.itemAdditionalInfo.shipping.policy.each.fee = Integer.parseInt(dtllist.getBundledshippingpay());
							
							Detail detail = new Detail();
							detail.feeAmnt = 0;
							detail.condition = Integer.parseInt(dtllist.getBundledshippingcondition());
							auReg2.itemAdditionalInfo.shipping.policy.each.details.add(detail);
							
						} else {
							auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 1;
						}
					}
					
				} else {
					if("0".equals(dto.getDelv_type())) {
						auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 2;
						auReg2.itemAdditionalInfo.shipping.policy.each.feePayType = 2;
						auReg2.itemAdditionalInfo.shipping.policy.each.fee = Integer.parseInt(dto.getDelv_cost());
					} else {
						auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 1;
					}
				}
			}
			
		} else { //g_market
			auReg2.itemAdditionalInfo.shipping.type = Integer.parseInt(g_dtllist.getDeliverymethod());
			auReg2.itemAdditionalInfo.shipping.dispatchPolicyNo.gmkt = Integer.parseInt(g_dtllist.getShipmentpolicy());
			
			auReg2.itemAdditionalInfo.shipping.companyNo = Integer.parseInt(g_dtllist.getDeliverymethod1());
			auReg2.itemAdditionalInfo.shipping.policy.placeNo = Integer.parseInt(g_dtllist.getOutaddress());
			
			auReg2.itemAdditionalInfo.shipping.policy.bundle.deliveryTmplId = g_dtllist.getDeliveryfeeselect();
			
			
			if(g_dtllist.getRetexchdelifee().equals("9999")) {
				if(!dto.getDelv_r_cost().equals("0")) {
					returnDeliveryFee = dto.getDelv_r_cost();
				} else {
					ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
					returnDeliveryFee = systemconf.getDeliverycost();
				}
			} else {
				returnDeliveryFee = g_dtllist.getRetexchdelifee();
			}
			
			auReg2.itemAdditionalInfo.shipping.returnAndExchange.fee = Integer.parseInt(returnDeliveryFee);
			auReg2.itemAdditionalInfo.shipping.returnAndExchange.feeStr = returnDeliveryFee;
			auReg2.itemAdditionalInfo.shipping.returnAndExchange.addrNo = Integer.parseInt(g_dtllist.getReturnaddr());
			
			
			if(g_dtllist.getBundledshippingyn().equals("Y")){
				// 묶음배송 가능
				auReg2.itemAdditionalInfo.shipping.policy.feeType = 1;				
			} else {
				// 묶음배송 불가능
				auReg2.itemAdditionalInfo.shipping.policy.feeType = 2;
				
				// 나눠 배송비 위해 별도의 설정 체크 되어 있는지 여부 확인
				if(g_dtllist.getUseAdditionalDeliveryType().equals("Y")) {
					
					if(g_dtllist.getBundledshippingpayyn().equals("Y")) {
						auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 2;
						auReg2.itemAdditionalInfo.shipping.policy.each.feePayType = 2;
						auReg2.itemAdditionalInfo.shipping.policy.each.fee = Integer.parseInt(g_dtllist.getBundledshippingpay());
					} else {
						if(g_dtllist.getBundledshippingpayyn().equals("C")) {
							auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 3;
							auReg2.itemAdditionalInfo.shipping.policy.each.feePayType = 2;
							auReg2.itemAdditionalInfo.shipping.policy.each.fee = Integer.parseInt(g_dtllist.getBundledshippingpay());
							
							Detail detail = new Detail();
							detail.feeAmnt = 0;
							detail.condition = Integer.parseInt(g_dtllist.getBundledshippingcondition());
							auReg2.itemAdditionalInfo.shipping.policy.each.details.add(detail);
							
						} else {
							auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 1;
						}
					}
					
				} else {
					if("0".equals(dto.getDelv_type())) {
						auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 2;
						auReg2.itemAdditionalInfo.shipping.policy.each.feePayType = 2;
						auReg2.itemAdditionalInfo.shipping.policy.each.fee = Integer.parseInt(dto.getDelv_cost());
					} else {
						auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 1;
					}
				}
			}
		}
		// 프롭1번이 고시 정보 번호 임
		auReg2.itemAdditionalInfo.officialNotice.officialNoticeNo = Integer.parseInt(dto.getProp1_cd());		
	}
			
	/**
	 * Computes an option's surcharge as the difference between two market prices. Example:
	 * goods_cost 10000, free-delivery fee 3000 and option amount 2000 price the option on 15000.
	 * The surcharge is consumer_if_sale_price for 15000 minus the base consumer price that
	 * setPriceNMobile computed on 13000. The overload for the other settings type repeats these
	 * steps; Java picks between them by the declared type of the settings argument.
	 */
	private int getAddPrice(ShopProductDto dto, ResultMarketPrice resultMarketPrice, shopAuctionAdditionDto dtllist, String amt, String limitPrice ) throws Exception {
		Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());

		int deliveryFee = 0;
		
		if(dtllist.getFreedelivery().equals("Y")) {
			if(dtllist.getExpprc() == 9999) {
				if(!dto.getDelv_cost().equals("0")) {
					deliveryFee = Integer.parseInt(dto.getDelv_cost());
				} else {
					ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
					deliveryFee = Integer.parseInt(systemconf.getDeliverycost());
				}
			} else {
				deliveryFee = dtllist.getExpprc();
			}
			
			salePrice = salePrice + deliveryFee;
		}

		salePrice = salePrice + YDMAStringUtil.convertToLong(amt);

		int limit_price = YDMAStringUtil.convertToInt(limitPrice);	// 제한가격설정

		// Limit price and settings follow the same rules as the base price calculation, so
		// surcharges stay consistent with the listed price.
		ResultMarketPrice optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);

		if (salePrice > YDMAStringUtil.convertToLong(optionprice.getConsumer_if_sale_price())) {
			optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
		}

		int addAmt = Integer.parseInt(optionprice.getConsumer_if_sale_price()) - Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());

		return addAmt;
	}
	

	/**
	 * The same surcharge calculation as the overload above, reading the free-delivery and fee
	 * settings from the gmkt settings type.
	 */
	private int getAddPrice(ShopProductDto dto, ResultMarketPrice resultMarketPrice, ShopGmarketAdditionDto dtllist, String amt, String limitPrice ) throws Exception {
		Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());

		int deliveryFee = 0;
		
		if(dtllist.getFreedelivery().equals("Y")) {
			if(dtllist.getExpprc() == 9999) {
				if(!dto.getDelv_cost().equals("0")) {
					deliveryFee = Integer.parseInt(dto.getDelv_cost());
				} else {
					ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
					deliveryFee = Integer.parseInt(systemconf.getDeliverycost());
				}
			} else {
				deliveryFee = dtllist.getExpprc();
			}
			
			salePrice = salePrice + deliveryFee;
		}

		salePrice = salePrice + YDMAStringUtil.convertToLong(amt);

		int limit_price = YDMAStringUtil.convertToInt(limitPrice);	// 제한가격설정

		ResultMarketPrice optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);

		if (salePrice > YDMAStringUtil.convertToLong(optionprice.getConsumer_if_sale_price())) {
			optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
		}

		int addAmt = Integer.parseInt(optionprice.getConsumer_if_sale_price()) - Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());

		return addAmt;
	}

	
	/**
	 * Builds kor.html from the description blocks. Each block gets the front text, and the back
	 * text is added to the block whose index is proddetailoutput minus one. With remarktop "Y",
	 * each block is headed by the product name. Example: blocks A and B with front F and output
	 * "1" give F A followed by back text, then F B. The keyword, code and name extras are placed
	 * before the first block only.
	 */
	private void setRemark(ShopProductDto dto, Map<String, String> loginCookie, AutionProductReg2 auReg2, List<String> strImages, shopAuctionAdditionDto dtllist2, ShopGmarketAdditionDto g_dtllist, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		try{

			List<String> remark = getGoodsRemarks(dto);    
			String addDetailPlus = "";   //이미지 제목,  자동등록  입력내용  합치기

			for(int k=0 ; k<remark.size(); k++){
				if(dto.getShopcd().equals("shop00671")) {    //옥션
					remark.set(k, dtllist2.getProddetailfront().concat(remark.get(k)));
					if( k == (Integer.parseInt(dtllist2.getProddetailoutput()) - 1 )) { //앞뒤 등록어 등록옵션에서 선택한 설명에 삽입
						remark.set(k, remark.get(k).concat(dtllist2.getProddetailback()));
					}
					if(dtllist2.getRemarktop().equals("Y")) { //	상품명 상단 표시
						remark.set(k, "<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>상품명 : " + dto.getGoods_nm() + "</h2>" +  remark.get(k));
					}

					//자동 등록설정
					if(dtllist2.getDetailkeywordb().equals("Y")) {
						// The keyword extra replaces addDetailPlus, and the code and name extras
						// append to it. Only the value built during the first block is used.
						addDetailPlus = dtllist2.getDetailKeywordL() + dto.getGoods_search().replace(",", " ") +dtllist2.getDetailKeywordR();
					}
					if(dtllist2.getDetailproductcodeb().equals("Y")) {
						addDetailPlus += dtllist2.getDetailProductCodeL() + dto.getCompayny_goods_cd() + dtllist2.getDetailProductCodeR();
					}
					if(dtllist2.getDetailproductnameb().equals("Y")) {
						addDetailPlus += dtllist2.getDetailProdcutNameL()  +  dto.getGoods_nm() + dtllist2.getDetailProdcutNameR();
					}
				}else { //지마켓
						remark.set(k, g_dtllist.getProddetailfront().concat(remark.get(k)));
						if( k == (Integer.parseInt(g_dtllist.getProddetailoutput()) - 1 )) { //앞뒤 등록어 등록옵션에서 선택한 설명에 삽입
							remark.set(k, remark.get(k).concat(g_dtllist.getProddetailback()));
						}
						if(g_dtllist.getRemarktop().equals("Y")) { //	상품명 상단 표시
							remark.set(k, "<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>상품명 : " + dto.getGoods_nm() + "</h2>" +  remark.get(k));
						}

						//자동 등록설정
						if(g_dtllist.getDetailkeywordb().equals("Y")) {
							addDetailPlus = g_dtllist.getDetailKeywordL() + dto.getGoods_search().replace(",", " ") +g_dtllist.getDetailKeywordR();
						}
						if(g_dtllist.getDetailproductcodeb().equals("Y")) {
							addDetailPlus += g_dtllist.getDetailProductCodeL() + dto.getCompayny_goods_cd() + g_dtllist.getDetailProductCodeR();
						}
						if(g_dtllist.getDetailproductnameb().equals("Y")) {
							addDetailPlus += g_dtllist.getDetailProdcutNameL()  +  dto.getGoods_nm() + g_dtllist.getDetailProdcutNameR();
						}
					}
				// At the first block, html starts from addDetailPlus; later blocks append to it.
				// With no blocks, html stays null.
				auReg2.itemAdditionalInfo.descriptions.kor.html = (k == 0 ? addDetailPlus : auReg2.itemAdditionalInfo.descriptions.kor.html) + remark.get(k);
			}
		
		}catch(Exception e) {
			// Any failure, including an unparsable proddetailoutput, becomes this one fixed
			// message.
			throw new Exception("상품등록실패 : 상세설명 입력 중 에러가 발생하였습니다.");
		}
	}
	
	/**
	 * Sets price-comparison registration and site discount flags for the matching site; "True"
	 * must match exactly, case included. On the iac side, gmkt coupon apply turns on with portal
	 * price while iac coupon apply follows pricecomparison. On the gmkt side, both coupon flags
	 * follow portal price. Site discount only ever turns on for the matching site.
	 */
	private void setPcsRegInfo(ShopProductDto dto, AutionProductReg2 auReg2, shopAuctionAdditionDto a_dtllist, ShopGmarketAdditionDto g_dtllist) {
		
		if(dto.getShopcd().equals("shop00671")) { //auction
			
			if(a_dtllist.getPortalprice().equals("True")) {
				auReg2.itemAdditionalInfo.pcsRegInfo.isPcsRegInfo = true;
				auReg2.itemAdditionalInfo.pcsRegInfo.isCouponApply.gmkt = true;
				
				if(a_dtllist.getPricecomparison().equals("True")) {
					auReg2.itemAdditionalInfo.pcsRegInfo.isCouponApply.iac = true;
				}else {
					auReg2.itemAdditionalInfo.pcsRegInfo.isCouponApply.iac = false;
				}
			}else {
				auReg2.itemAdditionalInfo.pcsRegInfo.isPcsRegInfo = false;
				auReg2.itemAdditionalInfo.pcsRegInfo.isCouponApply.iac = false;
				auReg2.itemAdditionalInfo.pcsRegInfo.isCouponApply.gmkt = false;
			}
				
			if(a_dtllist.getSitediscount().equals("True")) {
				
				auReg2.itemAdditionalInfo.siteDiscount.iac = true;
				auReg2.itemAdditionalInfo.siteDiscount.gmkt = false;		
				
			} else {
				auReg2.itemAdditionalInfo.siteDiscount.iac = false;
				auReg2.itemAdditionalInfo.siteDiscount.gmkt = false;		
			}
			
		}else {   //gmarket
			if(g_dtllist.getPortalprice().equals("True")) {
				auReg2.itemAdditionalInfo.pcsRegInfo.isPcsRegInfo = true;
				auReg2.itemAdditionalInfo.pcsRegInfo.isCouponApply.iac = true;
				auReg2.itemAdditionalInfo.pcsRegInfo.isCouponApply.gmkt = true;  
			}else {
				auReg2.itemAdditionalInfo.pcsRegInfo.isPcsRegInfo = false;
				auReg2.itemAdditionalInfo.pcsRegInfo.isCouponApply.iac = false;
				auReg2.itemAdditionalInfo.pcsRegInfo.isCouponApply.gmkt = false;
			}
			
			if(g_dtllist.getSitediscount().equals("True")) {
				auReg2.itemAdditionalInfo.siteDiscount.iac = false;
				auReg2.itemAdditionalInfo.siteDiscount.gmkt = true;
			} else {
				auReg2.itemAdditionalInfo.siteDiscount.iac = false;
				auReg2.itemAdditionalInfo.siteDiscount.gmkt = false;		
			}
		}
	}
	
	/**
	 * Returns null; re-registration after delete is not performed by this class.
	 */
	@Override
	public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
		
		return null;
	}


}
