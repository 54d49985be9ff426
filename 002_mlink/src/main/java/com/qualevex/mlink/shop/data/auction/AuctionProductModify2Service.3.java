package com.qualevex.mlink.shop.data.auction;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.qualevex.mlink.shop.common.IProductModifyStatusApi;
import java.util.ArrayList;
import java.util.List;

/**
 * Groups the nested request payload types. It declares no methods of its own here.
 */
public class AuctionProductModify2Service extends IProductModifyStatusApi {

	/**
	 * Abstract, so it is only ever built through a subclass. Every field stays null or false until
	 * set, except SiteGoodsClassList, which starts as an empty list.
	 */
	private abstract static class SYIStep1	{
		private String RegMarketType;
		
		private List<SiteSellerId> SiteSellerId;
		
		private String CatalogId;
		private String CatalogName;
		private String CatalogLowestPrice; 
		private String SellType;
		private String GoodsType;
		
		private List<SiteCategoryCode> SiteCategoryCode;
		
		private List<SiteGoodsClassList> SiteGoodsClassList = new ArrayList<SiteGoodsClassList>();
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
	 * Classes with no fields. Under default Jackson settings, writing an instance with no
	 * properties fails, so lists of these must stay empty or the mapper must allow empty beans.
	 */
	private static class SkuList {}       //{Object}(nullable)
	private static class EpinCodeList {}  //{object}(nullable)
	private static class SdAttrMatchingList {}  //{object}(nullable)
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
	private static class PurchaseBenefit { } //{object}(nullable)
	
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
	 * Fixes the written order. SdCategoryCode is declared in the subclass but comes first, ahead
	 * of the inherited SdInfo fields. SdBasicAttrMatching sits between SdAttrMatchingList and the
	 * EpinCreateReq fields. Keep this list identical to SdInfo_OrgModel's so both copies line up.
	 */
	@JsonPropertyOrder({"SdCategoryCode","SdBrandName","SdMakerId","SdMakerName","SdBrandId","SdProductBrandId","SdProductBrandName","EpinCodeList","SdAttrMatchingList","SdBasicAttrMatching","EpinCreateReqBarcode","EpinCreateReqModelName","EpinCreateReqModelNo"})
	private static class SdInfo_Model extends SdInfo {
		private String SdCategoryCode;
		
		// Every field of SdBasicAttrMatching is listed here, so a non-null value in the model copy
		// is written as an empty object. The org-model copy below has no such list and writes the
		// full set.
		@JsonIgnoreProperties({"SalesUnit","SalesUnitSpecified","EaPerBox","EaPerBoxSpecified","EaPerPack",
				"EaPerPackSpecified","TotalEa","TotalEaSpecified","TotalUnitAmount","TotalUnitAmountSpecified",
				"UnitAttrSeq","UnitAttrSeqSpecified","UnitAttrValueSeq","UnitAttrValueSeqSpecified",
				"EpinCreateReqModelNo","EpinCreateReqBarcode","EpinCreateReqModelName"})
		private SdBasicAttrMatching SdBasicAttrMatching;
	}
	
	@JsonPropertyOrder({"SdCategoryCode","SdBrandName","SdMakerId","SdMakerName","SdBrandId","SdProductBrandId","SdProductBrandName","EpinCodeList","SdAttrMatchingList","SdBasicAttrMatching","EpinCreateReqBarcode","EpinCreateReqModelName","EpinCreateReqModelNo"})
	private static class SdInfo_OrgModel extends SdInfo {
		private String SdCategoryCode;
		private SdBasicAttrMatching SdBasicAttrMatching;
	}
	
	/**
	 * With this annotation, Jackson reads private fields directly and ignores getters and setters.
	 * It does not carry over to the types of the fields. Nested types without it depend on the
	 * mapper's own visibility settings.
	 */
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	public static final class AutionProductReg {
		private Model model = new Model();
		
		private OrgModel orgModel = new OrgModel();
	}
	
	/**
	 * Field names become the JSON keys as spelled, upper-case initials included, so renaming a
	 * field renames its key.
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
		 * Declared as the abstract SYIStep1 but holding a concrete subclass. Jackson writes the
		 * runtime type's fields, but reading into this field cannot build the abstract type
		 * without type information.
		 */
		private SYIStep1 SYIStep1 = new SYIStepModel_1();
		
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
		 * The model copy starts as SdInfo_Model, so its attribute matching goes out with every
		 * field stripped unless this field is replaced.
		 */
		private SdInfo SdInfo = new SdInfo_Model();
		private String BuyableQuantityMappingType;
		private boolean IsIacConvertToSingleGoods;
		private boolean IsGmktConvertToSingleGoods;
		private String AdminId;
	}
	
	/**
	 * Non-static inner class, so an instance needs an enclosing AuctionProductModify2Service.
	 * Jackson can write it but cannot create it when reading. The same holds for OptTextList,
	 * OptSel, ObjOptInfo, StockList, Delivery, DetailList and Modify.
	 */
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	private class Option  // 권장옵션
	{
		List<OptTextList> OptTextList = new ArrayList<OptTextList>();
		private OptSel OptSel;
		
		/**
		 * new OptSel() uses the same enclosing instance. OptSel starts non-null, while OptAdd and
		 * CommonGoodsNo start null.
		 */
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
		 * These defaults differ from Java's zero values: selection type 1, sort order 1 and stock
		 * management on. Calculation stays null.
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

	private class ObjOptInfo
	{
		/**
		 * Five option slots. Each number defaults to 0 and each name to "", so unused slots go out
		 * as empty strings rather than null.
		 */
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

	private class StockList
	{
		/**
		 * One stock row. Text1 to Text3 hold selected values 1 to 3, each with English, Chinese
		 * and Japanese variants, beside grade numbers ObjOptClaseEssenNo1 to 3.
		 */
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
		 * Quantity and price have no initializer and start at 0, unlike the explicitly initialised
		 * fields around them.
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
		 * Set "Y" only together with DetailImageMasterSeq holding the detail image number.
		 * Otherwise leave it "N".
		 */
		private String DetailImageUseIs = "N";
		/**
		 * 상세이미지가있는경우[DetailImageUseIs=Y][DetailImageMasterSeq=상세이미지번호]그외 [DetailImageUseIs=N]  
		**/

		private String ManageCode = "";
		
		private List<SkuList> SkuList = new ArrayList<SkuList>();

		private int ChangeType = 1;
	}
	
	private class Delivery
	{
		/**
		 * No initializer, so the fee type is 0 unless set. The sub type and all amounts also start
		 * at 0.
		 */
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
	
	private class DetailList
	{
		private String DeliveryFeeTemplateNo;
		private String Condition;
		/**
		 * FeeAmnt here is a String, while Delivery.FeeAmnt is an int.
		 */
		private String FeeAmnt;
	}
	
	/**
	 * Plain bean with public accessors and no visibility annotation. Under default Jackson rules
	 * its properties come from the getters, e.g. getDispEndDate gives dispEndDate.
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
		/**
		 * Newer payload shape. Its keys are lower camel case, unlike the upper-case keys of Model.
		 */
		private ItemBasicInfo itemBasicInfo = new ItemBasicInfo();
		
		private ItemAdditionalInfo itemAdditionalInfo = new ItemAdditionalInfo();	
	}
	
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	private static class ItemBasicInfo {
		/**
		 * SellerInfo is reused as a per-site pair of strings, one for iac and one for gmkt. The
		 * same type carries the sell status, seller id, sell end date and pre-sale shipping date.
		 */
		private SellerInfo sellStatusCode = new SellerInfo();
	
		private SellerInfo siteSellerId = new SellerInfo();
	
		private ProductName goodsName = new ProductName();
	
		private Category category = new Category();
	
		private Catalog catalog = new Catalog();
	
		private boolean is3PL = false;
		/**
		 * goodsType starts at 1, not 0.
		 */
		private int goodsType = 1; 
	}
	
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
		private SellerInfo sellEndDate = new SellerInfo();
		private ItemStock stock = new ItemStock();
		private Origin_api origin = new Origin_api();
		private String managedCode;
		private String expiryDate;
		private String manufacturedDate;
		private float weight;
		private int goodsStatus;
		/**
		 * Starts true, unlike the other boolean flags in this class.
		 */
		private boolean isGift=true;
		private SellerInfo preSaleShippingDate = new SellerInfo();
		private ECoupon_api eCoupon = new ECoupon_api();
		private Install install = new Install();
		private SellerDiscount_api sellerDiscount = new SellerDiscount_api();
		private SiteDiscount siteDiscount = new SiteDiscount();
		/**
		 * PurchaseBenefit has no fields, so this always-present instance falls under the
		 * empty-bean rule of the mapper in use.
		 */
		private PurchaseBenefit purchaseBenefit = new PurchaseBenefit();
		private PcsReginfo pcsRegInfo = new PcsReginfo();
		private OverseaSales overseaSales = new OverseaSales();
		private Donation donation = new Donation();
		private SellerPoint sellerPoint = new SellerPoint();
		private BulkDiscount bulkDiscount = new BulkDiscount();
	}
	
	private static class SellerInfo {
		private String iac;
		private String gmkt;
	}
	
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
		private String iac = "";
		private String gmkt = "";
	}
	
	private static class Category {
		private List<SiteCatCode> site = new ArrayList<SiteCatCode>();
		
		private CatCode esm = new CatCode();
		
		private SaveCategoryTemplateData saveCategoryTemplateData = new SaveCategoryTemplateData();
		
		/**
		 * Nothing in this file reads the list. It starts empty rather than null.
		 */
		@SuppressWarnings("unused")
		private List<String> shop = new ArrayList<String>();
	}
	
	private static class CatCode {
		private String catCode;
	}
	
	private static class SiteCatCode {
		private String catCode;
		private int siteId;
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
	
	/**
	 * The ESM path has five levels, L, M, S, D and X. The gmk and iac paths in GmkIacCateogry stop
	 * at three.
	 */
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
	
	private static class Catalog {
		private int brandNo;
		private int makerNo;
		private int productBrandNo;
		private List<String> attributeMatching = new ArrayList<String>();
	}
	
	private static class ItemPrice {
		private int gmkt;		//지마켓
		private int iac;		//옥션
	}
	
	/**
	 * With nothing set, stock is 999 for each site and inputType is 2.
	 */
	private static class ItemStock {
		private int inputType = 2;
		private int gmkt = 999;		//지마켓
		private int iac = 999;		//옥션
	}
	
	private static class RecommendedOpts {
		private int type;
		private boolean isStockManager = false;
		private List<Independents> independents = new ArrayList<Independents>();
		private Combination combination = new Combination();
		private int inputType;
	}
	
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
		/**
		 * isDisplay reuses IsSoldOut's three flags, which all start false. This differs from
		 * StockList, where DisplayIs starts true.
		 */
		private IsSoldOut isDisplay = new IsSoldOut();
		/**
		 * ItemPrice is reused here as the per-site quantity pair, not a price.
		 */
		private ItemPrice qty = new ItemPrice();
		private String manageCode = "";
		private AddAmnt addAmnt = new AddAmnt();
		private List<SkuInfo> skuInfo = new ArrayList<SkuInfo>();
	}
	
	private static class IsSoldOut {
		private boolean integrate;
		private boolean iac;
		private boolean gmkt;
	}
	
	/**
	 * koreanText has no initializer and stays null, while the English and Chinese texts start as
	 * "". exposeLanguage defaults to 1.
	 */
	private static class RecommendedOptName {
		private String koreanText;
		private String englishText = "";
		private String chineseText = "";
		private int exposeLanguage = 1;
	}
		
	private static class AddAmnt {
		private int integrate;
		private int iac;
		private int gmkt;
	}
	
	private static class SkuInfo {
	}
	
	private static class Combination {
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
	
	private static class Shipping {
		private int type;
		private ItemPrice dispatchPolicyNo = new ItemPrice();
		private int companyNo;
		private String backwoodsDeliveryYn;
		private Policy policy = new Policy();
		private ReturnAndExchange returnAndExchange = new ReturnAndExchange();
	}
		
	private static class Policy {
		private int placeNo;
		private int feeType;
		private Bundle bundle = new Bundle();
		private Each each = new Each();
	}
	
	private static class Bundle {
		private String deliveryTmplId;
	}	
	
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
		private int fee;
		private String shippingCompany;
		private int addrNo;
		private String feeStr;
	}
	
	private static class OfficialNotice_api {
		private int officialNoticeNo;
		private List<officialNoticeInfo> details = new ArrayList<officialNoticeInfo>();
	}
	
	private static class officialNoticeInfo {
		private String officialNoticeItemElementCode;
		private String value;
	}
	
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
	 * Each certificate group starts as type 1 with an empty detail list. GmktCert, GmktLicense and
	 * BroadcastEquipment use the same type default.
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
	
	private static class Descriptions {
		private boolean useOuterShare = false;
		/**
		 * Starts null explicitly. useOuterShare starts false and height 0.
		 */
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
	
	/**
	 * Unlike its siblings in the newer shape, this type's field names start upper-case, so its
	 * keys differ in case when written by field name.
	 */
	private static class Install
	{
		private boolean IsInstall = false;
		private String InstallMakerId;
		private String InstallModelCode;
	}
	
	private static class SellerDiscount_api {
		private boolean isUse = false;
		private SellerDiscountInfo iac = new SellerDiscountInfo();
		private SellerDiscountInfo gmkt = new SellerDiscountInfo();
	}


}
