/*
 * Sends product edits, display stop and restart, and permanent removal for one product to a
 * marketplace seller REST API, and reports the outcome on the ShopProductDto.
 * modifyProductStatusDto picks the path from a status code. For an edit, itemSetting fills a
 * Product11StReg from the product DTO and the marketplace settings through a fixed chain of helper
 * setters. getXml then marshals it to EUC-KR XML, and setModifyApi PUTs that XML. Every XML reply
 * is unmarshalled into ResultClientMessage, and permanent removal then also hides the product
 * through a cookie-based form POST in setDelete. Several helpers write derived prices, delivery
 * costs and sale end dates back onto the DTO, and shopImage and shopOption store their last
 * results in fields.
 */
package com.qualevex.mlink.shop.data.elevenst;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.ImageUpload.ImageTransformParams;
import com.qualevex.mlink.shop.ImageUpload.UnifiedUploadManager;
import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.dao.shop11stAdditionalDto;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.io.StringReader;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PutMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Implements the status-change contract of IProductModifyStatusApi. Only isExistProdNo and
 * modifyProductStatusDto do real work; deleteProduct returns false and deleteAfterRegister returns
 * null without sending anything.
 */
public class ElevenstProductModifyService extends IProductModifyStatusApi {

	/**
	 * On marshal, each field that carries this adapter has its value wrapped in CDATA start and
	 * end markers, so HTML and free text are not parsed as markup by the receiver. Unmarshal
	 * returns the text as is, because replies are only read into ResultClientMessage, which has no
	 * adapted fields.
	 */
	static final class AdaptorCDATA extends XmlAdapter<String, String> {
		@Override
		public String marshal(String v) throws Exception {
			return "<![CDATA[" + v + "]]>";
		}

		@Override
		public String unmarshal(String v) throws Exception {
			return v;
		}
	}

	/**
	 * Binds the ClientMessage reply returned by every PUT in this class. modifyProductStatusDto
	 * decides success from resultCode alone and copies message into the DTO's result text. A reply
	 * that is not this XML makes the unmarshal throw, and that is reported as a failure.
	 */
	@XmlRootElement(name = "ClientMessage")
	@XmlAccessorType(XmlAccessType.FIELD)
	static final class ResultClientMessage {
		@XmlElement (name = "productNo")
		String productNo;
		@XmlElement(name="preSelPrc")
		String preSelPrc;
		@XmlElement(name = "resultCode")
		String resultCode;
		@XmlElement(name="message")
		String message;
	}

	@XmlRootElement(name = "Product") // 이게 없으면 xml로 변환시 오류가 발생함.
	@XmlAccessorType(XmlAccessType.FIELD)
	private static final class Product11StReg {

		@XmlElement(name="abrdBuyPlace")
		private String abrdBuyPlace ;
		@XmlElement(name="abrdSizetableDispYn")
		private String abrdSizetableDispYn ;
		@XmlElement(name="selMnbdNckNm")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String selMnbdNckNm ;
		@XmlElement(name="selMthdCd")
		private String selMthdCd ;
		@XmlElement(name="dispCtgrNo")
		private String dispCtgrNo ;
		/**
		 * Defaults to "01", which is sent unless setSaleTypeCategoryBrand finds a non-empty
		 * product type in the settings.
		 */
		@XmlElement(name="prdTypCd")
		private String prdTypCd ="01";
		@XmlElement(name="hsCode")
		private String hsCode ;
		@XmlElement(name="prdNm")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String  prdNm ;
		@XmlElement(name="prdNmEng")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String  prdNmEng;
		@XmlElement(name="advrtStmt")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String  advrtStmt ;
		/**
		 * Holds a fixed placeholder brand text until setSaleTypeCategoryBrand replaces it. When
		 * the brand method is empty or unrecognised, this default is what gets sent.
		 */
		@XmlElement(name="brand")
		private String  brand = "알수없음";
		@XmlElement(name="apiPrdAttrBrandCd")
		private String apiPrdAttrBrandCd ;
		@XmlElement(name="rmaterialTypCd")
		private String rmaterialTypCd ;
		@XmlElement(name="orgnTypCd")
		private String orgnTypCd ;
		@XmlElement(name="orgnTypDtlsCd")
		private String orgnTypDtlsCd ;
		@XmlElement(name="orgnNmVal")
		private String orgnNmVal ;
		/**
		 * Emitted as one productRmaterial element per entry. An empty list produces no element.
		 */
		@XmlElement(name="productRmaterial")
		private List<ProductRmaterial> productRmaterials = new ArrayList<>();
		public static class ProductRmaterial {
			public ProductRmaterial() {
			}

			@XmlElement(name="rmaterialNm")
			private String rmaterialNm ;
			@XmlElement(name="ingredNm")
			String ingredNm ;
			@XmlElement(name="orgnCountry")
			String orgnCountry ;
			@XmlElement(name="content")
			String content ;
		}
		/**
		 * Appends one raw-material row per call, so repeated calls add rows rather than replace
		 * them.
		 */
		public void setProductRmaterial(String rmaterialNm, String ingredNm , String orgnCountry , String content) {
			ProductRmaterial productRmaterial = new ProductRmaterial();
			productRmaterial.rmaterialNm = rmaterialNm;
			productRmaterial.ingredNm = ingredNm;
			productRmaterial.orgnCountry = orgnCountry;
			productRmaterial.content = content;

			productRmaterials.add(productRmaterial);
		}
		@XmlElement(name="beefTraceStat")
		private String beefTraceStat ;
		@XmlElement(name="beefTraceNo")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String beefTraceNo ;
		@XmlElement(name="sellerPrdCd")
		private String sellerPrdCd ;
		@XmlElement(name="suplDtyfrPrdClfCd")
		private String suplDtyfrPrdClfCd ;
		@XmlElement(name="yearEndTaxYn")
		private String yearEndTaxYn ;
		@XmlElement(name="forAbrdBuyClf")
		private String forAbrdBuyClf ;
		@XmlElement(name="importFeeCd")
		private String importFeeCd ;
		@XmlElement(name="prdStatCd")
		private String prdStatCd ;
		@XmlElement(name="useMon")
		private String useMon ;
		@XmlElement(name="paidSelPrc")
		private String paidSelPrc ;
		@XmlElement(name="exteriorSpecialNote")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String exteriorSpecialNote ;
		@XmlElement(name="minorSelCnYn")
		private String minorSelCnYn ;
		@XmlElement(name="prdImage01")
		private String prdImage01 ;
		@XmlElement(name="prdImage02")
		private String prdImage02 ;
		@XmlElement(name="prdImage03")
		private String prdImage03 ;
		@XmlElement(name="prdImage04")
		private String prdImage04 ;
		@XmlElement(name="prdImage05")
		private String prdImage05 ;
		@XmlElement(name="prdImage10")
		private String prdImage10 ;
		@XmlElement(name="prdImage01Src")
		private String prdImage01Src ;
		@XmlElement(name="htmlDetail")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String htmlDetail ;
		/**
		 * Stays null, and so is not sent, until setProductCertGroup or setProductCert creates it
		 * on first use.
		 */
		@XmlElement(name="ProductCertGroup")
		ProductCertGroup productCertGroup ;
		public static class ProductCertGroup {

			@XmlElement(name="crtfGrpTypCd")
			private String crtfGrpTypCd = "" ;
			@XmlElement(name="crtfGrpObjClfCd")
			private String crtfGrpObjClfCd = "" ;
			@XmlElement(name="crtfGrpExptTypCd")
			private String crtfGrpExptTypCd = "" ;

			@XmlElement(name="ProductCert")
			List<ProductCert> productCert = new ArrayList<>();
			public static class ProductCert {

				@XmlElement(name="certTypeCd")
				private String certTypeCd = "" ;

				@XmlElement(name="certKey")
				private String certKey = "" ;
			}
		}
		/**
		 * Creates the group if needed and then overwrites only its three codes. Certificates that
		 * were already added are kept, so this can be called before or after setProductCert.
		 */
		public void setProductCertGroup(String crtfGrpTypCd , String crtfGrpObjClfCd , String crtfGrpExptTypCd) {
			if (productCertGroup == null) {
				productCertGroup = new ProductCertGroup();
			}
			productCertGroup.crtfGrpTypCd = crtfGrpTypCd;
			productCertGroup.crtfGrpObjClfCd = crtfGrpObjClfCd;
			productCertGroup.crtfGrpExptTypCd = crtfGrpExptTypCd;
		}
		/**
		 * Appends one certificate and creates the group lazily, so shopCert can add certificates
		 * without caring about call order.
		 */
		public void setProductCert(String certTypeCd , String certKey) {
			if (productCertGroup == null) {
				productCertGroup = new ProductCertGroup();
			}
			ProductCertGroup.ProductCert productCert = new ProductCertGroup.ProductCert();
			productCert.certTypeCd = certTypeCd;
			productCert.certKey = certKey;

			productCertGroup.productCert.add(productCert);
		}
		@XmlElement(name="ProductMedical")
		ProductMedical productMedical ;
		public static class ProductMedical {

			@XmlElement(name="MedicalKey")
			private String MedicalKey = "" ;

			@XmlElement(name="MedicalRetail")
			private String MedicalRetail = "" ;

			@XmlElement(name="MedicalAd")
			private String MedicalAd = "" ;
		}
		/**
		 * Replaces any earlier medical block rather than merging into it. shopCert calls this with
		 * three empty strings, which sends empty child elements.
		 */
		public void setProductMedical(String MedicalKey, String MedicalRetail, String MedicalAd) {
			productMedical = new ProductMedical();
			productMedical.MedicalKey = MedicalKey;
			productMedical.MedicalRetail = MedicalRetail;
			productMedical.MedicalAd = MedicalAd;
		}
		@XmlElement(name="reviewDispYn")
		private String reviewDispYn ;
		@XmlElement(name="reviewOptDispYn")
		private String reviewOptDispYn ;
		@XmlElement(name="selPrdClfCd")
		private String selPrdClfCd ;
		@XmlElement(name="aplBgnDy")
		private String aplBgnDy ;
		@XmlElement(name="aplEndDy")
		private String aplEndDy ;
		@XmlElement(name="setFpSelTermYn")
		private String setFpSelTermYn ;
		@XmlElement(name="selPrdClfFpCd")
		private String selPrdClfFpCd ;
		@XmlElement(name="wrhsPlnDy")
		private String wrhsPlnDy ;
		@XmlElement(name="contractCd")
		private String contractCd ;
		@XmlElement(name="chargeCd")
		private String chargeCd ;
		@XmlElement(name="periodCd")
		private String periodCd ;
		@XmlElement(name="phonePrc")
		private String phonePrc ;
		@XmlElement(name="maktPrc")
		private String maktPrc ;
		@XmlElement(name="selPrc")
		private String selPrc ;
		@XmlElement(name="cuponcheck")
		private String cuponcheck ;
		@XmlElement(name="dscAmtPercnt")
		private String dscAmtPercnt ;
		@XmlElement(name="cupnDscMthdCd")
		private String cupnDscMthdCd ;
		@XmlElement(name="cupnUseLmtDyYn")
		private String cupnUseLmtDyYn ;
		@XmlElement(name="cupnIssEndDy")
		private String cupnIssEndDy ;
		@XmlElement(name="pay11YN")
		private String pay11YN ;
		@XmlElement(name="pay11Value")
		private String pay11Value ;
		@XmlElement(name="pay11WyCd")
		private String pay11WyCd ;
		@XmlElement(name="intFreeYN")
		private String intFreeYN ;
		@XmlElement(name="intfreeMonClfCd")
		private String intfreeMonClfCd ;
		@XmlElement(name="pluYN")
		private String pluYN ;
		@XmlElement(name="pluDscCd")
		private String pluDscCd ;
		@XmlElement(name="pluDscBasis")
		private String pluDscBasis ;
		@XmlElement(name="pluDscAmtPercnt")
		private String pluDscAmtPercnt ;
		@XmlElement(name="pluDscMthdCd")
		private String pluDscMthdCd ;
		@XmlElement(name="pluUseLmtDyYn")
		private String pluUseLmtDyYn ;
		@XmlElement(name="pluIssStartDy")
		private String pluIssStartDy ;
		@XmlElement(name="pluIssEndDy")
		private String pluIssEndDy ;
		@XmlElement(name="hopeShpYn")
		private String hopeShpYn ;
		@XmlElement(name="hopeShpPnt")
		private String hopeShpPnt ;
		@XmlElement(name="hopeShpWyCd")
		private String hopeShpWyCd ;
		@XmlElement(name="optSelectYn")
		private String optSelectYn ;
		@XmlElement(name="txtColCnt")
		private String txtColCnt ;
		@XmlElement(name="optionAllQty")
		private String optionAllQty ;
		@XmlElement(name="optionAllAddPrc")
		private String optionAllAddPrc ;
		@XmlElement(name="optionAllAddWght")
		private String optionAllAddWght ;
		@XmlElement(name="prdExposeClfCd")
		private String prdExposeClfCd ;
		@XmlElement(name="optMixYn")
		private String optMixYn ;
		@XmlElement(name="colTitle")
		private String colTitle ;
		/*하위옵션 데이터 시작*/
		@XmlElement(name="ProductOption")
		List<ProductOption> productOptions = new ArrayList<>();
		public static class ProductOption {
			public ProductOption() {
			}

			@XmlElement(name="useYn")
			String useYn ;
			@XmlElement(name="colOptPrice")
			String colOptPrice ;
			@XmlElement(name="colValue0")
			String colValue0 ;
			@XmlElement(name="colCount")
			String colCount ;
			@XmlElement(name="colSellerStockCd")
			String colSellerStockCd ;
			@XmlElement(name="optionMappingKey")
			String optionMappingKey ;
		}
		/**
		 * Adds one row and leaves optionMappingKey null, so that element is left out of the XML.
		 */
		public void setProductOption(String useYn , String colOptPrice , String colValue0 ,
									  String colCount , String colSellerStockCd) {
			ProductOption productOption = new ProductOption();
			productOption.useYn = useYn;
			productOption.colOptPrice = colOptPrice;
			productOption.colValue0 = colValue0;
			productOption.colCount = colCount;
			productOption.colSellerStockCd = colSellerStockCd;

			productOptions.add(productOption);
		}
		/*하위옵션 데이터 끝*/
		/*다중옵션 데이터 시작*/
		@XmlElement(name="ProductRootOption")
		List<ProductRootOption> productRootOptions = new ArrayList<>();
		/**
		 * A root option pairs a column title with one nested ProductOption in which only the price
		 * and the value are set.
		 */
		public static class ProductRootOption {
			public ProductRootOption() {
			}

			@XmlElement(name="colTitle")
			String colTitle ;
			@XmlElement(name="ProductOption")
			ProductOption productOption;
		}
		/**
		 * Each call adds a separate root option with its own nested option; calls are not merged
		 * by title.
		 */
		public void setProductRootOption(String colTitle , String colOptPrice ,
										 String colValue0) {
			ProductRootOption productRootOption = new ProductRootOption();
			productRootOption.colTitle = colTitle;
			productRootOption.productOption = new ProductOption();
			productRootOption.productOption.colOptPrice = colOptPrice;
			productRootOption.productOption.colValue0 = colValue0;

			productRootOptions.add(productRootOption);
		}

		// 옵션매핑 코드
		@XmlElement(name="ProductOptionExt")
		ProductOptionExt productOptionExt ;
		/**
		 * Keeps its own list, so all extended rows marshal inside a single ProductOptionExt
		 * element. Unlike the top-level rows, these rows carry optionMappingKey.
		 */
		public static class ProductOptionExt {
			@XmlElement(name="ProductOption")
			List<ProductOption> productOptions = new ArrayList<>();
			public void setProductOptionExt(String useYn , String colOptPrice , String colValue0 ,
											 String colCount , String colSellerStockCd , String optionMappingKey) {
				ProductOption productOption = new ProductOption();
				productOption.useYn = useYn;
				productOption.colOptPrice = colOptPrice;
				productOption.colValue0 = colValue0;
				productOption.colCount = colCount;
				productOption.colSellerStockCd = colSellerStockCd;
				productOption.optionMappingKey = optionMappingKey;

				productOptions.add(productOption);
			}

		}
		/**
		 * Creates the wrapper on first use and delegates to it, so every extended row lands in the
		 * same wrapper.
		 */
		public void setProductOptionExt(String useYn , String colOptPrice , String colValue0 ,
										String colCount , String colSellerStockCd , String optionMappingKey) {
			if (productOptionExt == null) {
				productOptionExt = new ProductOptionExt();
			}
			productOptionExt.setProductOptionExt(useYn, colOptPrice, colValue0 , colCount , colSellerStockCd ,
					optionMappingKey);
		}

		/**
		 * Custom option entry with only a name and a use flag. It is emitted once per call to
		 * setProductCustOption.
		 */
		public static class ProductCustOption {
			public ProductCustOption() {
			}

			@XmlElement(name="colOptName")
			String colOptName ;
			@XmlElement(name="colOptUseYn")
			String colOptUseYn ;
		}
		@XmlElement(name="ProductCustOption")
		List<ProductCustOption> productCustOptionList = new ArrayList<>();
		@XmlElement(name="optUpdateYn")
		private String optUpdateYn ;
		public void setProductCustOption(String colOptName , String colOptUseYn) {
			ProductCustOption productCustOption = new ProductCustOption();
			productCustOption.colOptName = colOptName;
			productCustOption.colOptUseYn = colOptUseYn;

			productCustOptionList.add(productCustOption);
		}
		/*다중옵션 데이터 끝*/
		@XmlElement(name="useOptCalc")
		private String useOptCalc ;
		@XmlElement(name="optCalcTranType")
		private String optCalcTranType ;
		@XmlElement(name="optTypCd")
		private String optTypCd ;
		@XmlElement(name="optItem1Nm")
		private String optItem1Nm ;
		@XmlElement(name="optItem1MinValue")
		private String optItem1MinValue ;
		@XmlElement(name="optItem1MaxValue")
		private String optItem1MaxValue ;
		@XmlElement(name="optItem2Nm")
		private String optItem2Nm ;
		@XmlElement(name="optItem2MinValue")
		private String optItem2MinValue ;
		@XmlElement(name="optItem2MaxValue")
		private String optItem2MaxValue ;
		@XmlElement(name="optUnitPrc")
		private String optUnitPrc ;
		@XmlElement(name="optUnitCd")
		private String optUnitCd ;
		@XmlElement(name="optSelUnit")
		private String optSelUnit ;
		@XmlElement(name="ProductComponent")
		List<ProductComponent> productComponents = new ArrayList<>();
		@XmlRootElement(name = "ProductComponent")
		public static class ProductComponent {
			@XmlElement (name = "addPrdGrpNm")
			private String addPrdGrpNm;
			@XmlElement (name = "compPrdNm")
			private String compPrdNm;
			@XmlElement (name = "sellerAddPrdCd")
			private String sellerAddPrdCd;
			@XmlElement (name = "addCompPrc")
			private String addCompPrc;
			@XmlElement (name = "compPrdQty")
			private String compPrdQty;
			@XmlElement (name = "compPrdVatCd")
			private String compPrdVatCd;
			@XmlElement (name = "addUseYn")
			private String addUseYn;
			@XmlElement (name = "addPrdWght")
			private String addPrdWght;

			public ProductComponent setAddPrdGrpNm(String addPrdGrpNm) {
				this.addPrdGrpNm = addPrdGrpNm;
				return this;
			}

			public ProductComponent setCompPrdNm(String compPrdNm) {
				this.compPrdNm = compPrdNm;
				return this;
			}

			public ProductComponent setSellerAddPrdCd(String sellerAddPrdCd) {
				this.sellerAddPrdCd = sellerAddPrdCd;
				return this;
			}

			public ProductComponent setAddCompPrc(String addCompPrc) {
				this.addCompPrc = addCompPrc;
				return this;
			}

			public ProductComponent setCompPrdQty(String compPrdQty) {
				this.compPrdQty = compPrdQty;
				return this;
			}

			public ProductComponent setCompPrdVatCd(String compPrdVatCd) {
				this.compPrdVatCd = compPrdVatCd;
				return this;
			}

			public ProductComponent setAddUseYn(String addUseYn) {
				this.addUseYn = addUseYn;
				return this;
			}

			public ProductComponent setAddPrdWght(String addPrdWght) {
				this.addPrdWght = addPrdWght;
				return this;
			}
		}
		/**
		 * The new component is added to the list before it is returned, so the caller only needs
		 * to chain the fluent setters on it. Nothing else has to be stored.
		 */
		public ProductComponent setProductComponent() {
			ProductComponent productComponent = new ProductComponent();
			productComponents.add(productComponent);
			return productComponent;
		}
		@XmlElement(name="prdSelQty")
		private String prdSelQty ;
		@XmlElement(name="selMinLimitTypCd")
		private String selMinLimitTypCd ;
		@XmlElement(name="selMinLimitQty")
		private String selMinLimitQty ;
		@XmlElement(name="selLimitTypCd")
		private String selLimitTypCd ;
		@XmlElement(name="selLimitQty")
		private String selLimitQty ;
		@XmlElement(name="townSelLmtDy")
		private String townSelLmtDy ;
		@XmlElement(name="useGiftYn")
		private String useGiftYn ;
		@XmlElement(name="ProductGift")
		ProductGift productGift ;
		public static class ProductGift {
			public ProductGift() {
			}

			@XmlElement(name="giftInfo")
			private String giftInfo ;
			@XmlElement(name="giftNm")
			private String giftNm ;
			@XmlElement(name="aplBgnDt")
			private String aplBgnDt ;
			@XmlElement(name="aplEndDt")
			private String aplEndDt ;
			@XmlElement(name="gftPackTypCd")
			private String gftPackTypCd ;
		}
		/**
		 * Replaces any earlier gift, so a product carries at most one ProductGift element.
		 */
		public void setProductGift(String giftInfo , String giftNm , String aplBgnDt , String aplEndDt , String gftPackTypCd) {
			productGift = new ProductGift();
			productGift.giftInfo = giftInfo;
			productGift.giftNm = giftNm;
			productGift.aplBgnDt = aplBgnDt;
			productGift.aplEndDt = aplEndDt;
			productGift.gftPackTypCd = gftPackTypCd;
		}
		@XmlElement(name="gblDlvYn")
		private String gblDlvYn ;
		@XmlElement(name="gblHsCode")
		private String gblHsCode ;
		@XmlElement(name="dlvCnAreaCd")
		private String dlvCnAreaCd ;
		@XmlElement(name="dlvWyCd")
		private String dlvWyCd ;
		@XmlElement(name="dlvEtprsCd")
		private String dlvEtprsCd ;
		@XmlElement(name="dlvSendCloseTmpltNo")
		private String dlvSendCloseTmpltNo ;
		@XmlElement(name="dlvCstInstBasiCd")
		private String dlvCstInstBasiCd ;
		@XmlElement(name="dlvCst1")
		private String dlvCst1 ;
		@XmlElement(name="dlvCst3")
		private String dlvCst3 ;
		@XmlElement(name="dlvCst4")
		private String dlvCst4 ;
		@XmlElement(name="dlvCstInfoCd")
		private String dlvCstInfoCd ;
		@XmlElement(name="PrdFrDlvBasiAmt")
		private String PrdFrDlvBasiAmt ;
		@XmlElement(name="dlvCnt1")
		private String dlvCnt1 ;
		@XmlElement(name="dlvCnt2")
		private String dlvCnt2 ;
		@XmlElement(name="bndlDlvCnYn")
		private String bndlDlvCnYn ;
		@XmlElement(name="dlvCstPayTypCd")
		private String dlvCstPayTypCd ;
		@XmlElement(name="jejuDlvCst")
		private String jejuDlvCst ;
		@XmlElement(name="islandDlvCst")
		private String islandDlvCst ;
		@XmlElement(name="addrSeqOut")
		private String addrSeqOut ;
		@XmlElement(name="outsideYnOut")
		private String outsideYnOut ;
		@XmlElement(name="addrSeqOutMemNo")
		private String addrSeqOutMemNo ;
		@XmlElement(name="addrSeqIn")
		private String addrSeqIn ;
		@XmlElement(name="outsideYnIn")
		private String outsideYnIn ;
		@XmlElement(name="addrSeqInMemNo")
		private String addrSeqInMemNo ;
		@XmlElement(name="abrdCnDlvCst")
		private String abrdCnDlvCst ;
		@XmlElement(name="rtngdDlvCst")
		private String rtngdDlvCst ;
		@XmlElement(name="exchDlvCst")
		private String exchDlvCst ;
		@XmlElement(name="rtngdDlvCd")
		private String rtngdDlvCd ;
		@XmlElement(name="asDetail")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String asDetail ;
		@XmlElement(name="rtngExchDetail")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String rtngExchDetail ;
		@XmlElement(name="dlvClf")
		private String dlvClf ;
		@XmlElement(name="abrdInCd")
		private String abrdInCd ;
		@XmlElement(name="prdWght")
		private String prdWght ;
		@XmlElement(name="ntShortNm")
		private String ntShortNm ;
		@XmlElement(name="globalOutAddrSeq")
		private String globalOutAddrSeq ;
		@XmlElement(name="mbAddrLocation05")
		private String mbAddrLocation05 ;
		@XmlElement(name="globalInAddrSeq")
		private String globalInAddrSeq ;
		@XmlElement(name="mbAddrLocation06")
		private String mbAddrLocation06 ;
		@XmlElement(name="mnfcDy")
		private String mnfcDy ;
		@XmlElement(name="eftvDy")
		private String eftvDy ;
		@XmlElement(name="ProductNotification")
		ProductNotification productNotification ;
		private static class ProductNotification {
			@XmlElement(name="type")
			private String type;
			@XmlElement(name="item")
			private List<NotificationItem> items = new ArrayList<>();

			/**
			 * Returns this so that the caller can append items in a chain; each call adds one
			 * code/name pair.
			 */
			public ProductNotification setItems(String code, String name) {
				NotificationItem item = new NotificationItem();
				item.name = name;
				item.code = code;
				this.items.add(item);
				return this;
			}
		}
		private static class NotificationItem {
			@XmlElement(name = "code")
			private String code;
			@XmlElement(name = "name")
			private String name;
		}
		/**
		 * Starts a fresh notification and drops any earlier items. The returned object is the same
		 * one stored in the field, which shopNotification later reaches through
		 * productNotification.
		 */
		public ProductNotification setProductNotification (String type) {
			productNotification = new ProductNotification();
			productNotification.type = type;
			return productNotification;
		}
		@XmlElement(name="company")
		private String company ;
		@XmlElement(name="modelNm")
		private String modelNm ;
		@XmlElement(name="modelCd")
		private String modelCd ;
		@XmlElement(name="mnfcDy")
		private String mnfcDay ;
		@XmlElement(name="mainTitle")
		private String mainTitle ;
		@XmlElement(name="artist")
		private String artist ;
		@XmlElement(name="mudvdLabel")
		private String mudvdLabel ;
		@XmlElement(name="maker")
		private String maker ;
		@XmlElement(name="albumNm")
		private String albumNm ;
		@XmlElement(name="dvdTitle")
		private String dvdTitle;
		@XmlElement(name = "bcktExYn")
		private String bcktExYn;
		@XmlElement(name = "prcCmpExpYn")
		private String prcCmpExpYn;
		@XmlElement(name = "stdPrdYn")
		private String stdPrdYn;
		@XmlElement(name = "ProductTag")
		ProductTag productTags = null;
		private static class ProductTag {
			@XmlElement(name = "tagName")
			List<String> tagNames = new ArrayList<>();
		}
		/**
		 * All tags share one ProductTag element with repeated tagName children, and the wrapper is
		 * created on the first tag.
		 */
		public void setProductTag(String tagName) {
			if (productTags == null) {
				productTags = new ProductTag();
			}
			productTags.tagNames.add(tagName);
		}
		/**
		 * JAXB 라이브러리를 활용하여 상품정보를 XML로 변환하는 부분
		 */
		public String getXml() throws JAXBException {
			// A new JAXBContext is built on every call. The EUC-KR encoding set in the marshaller
			// matches the charset that setModifyApi declares for the request body.
			JAXBContext jaxbContext = JAXBContext.newInstance(Product11StReg.class);
			Marshaller marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, true );
			marshaller.setProperty( Marshaller.JAXB_ENCODING, "euc-kr");
			StringWriter writer = new StringWriter();
			marshaller.marshal(this, writer);
			// JAXB escapes the brackets of the CDATA markers that AdaptorCDATA writes, so they are
			// turned back here with the text between them; text outside the CDATA sections stays
			// escaped.
			return YDMAStringUtil.restoreCdata(writer.toString());
		}
	}

	@Override
	public boolean isExistProdNo(ShopProductDto dto, ShoppingMallDetailDto detailDto, Map<String, String> cookie) throws Exception {
		// The product number is the only filled search filter, and the page is limited to the
		// first 30 rows.
		String url = "http://soffice.11st.co.kr/product/SellProductAjaxAction.tmall?method=getSellProductListJSON&srchTyp=prdNew&start=0&limit=30" +
			"&prdNo=" + dto.getShopprodno() +
			"&prdNm=&searchType=PRDNO&dateType=CREATE&category1=&category2=&category3=&category4=&chkSelStatCds=&selMthdCd=&createDt=&createDtTo=&stckQty=&remainSelDt=&premiumAplDt=" +
			"&dlvCstInstBasiCd=&dlvCstPayTypCd=&premiumPlusAplDt=&dlvClf=&data=&searchListingItemClsf=&mobilePrdYn=&shopNo=&prdTypCd=&omPrdYn=&svcAreaCd=" +
			"&gblDlvYn=&engDispYn=&isPaging=Y&reglDlvYn=N&mnbdClfCd=&stdPrdYn=";
		// Returns false for an empty product number before any request goes out.
		if (dto.getShopprodno().equals("")) {
			return false;
		}
		try {
			Connection.Response response = Jsoup
				.connect(url)
				.cookies(cookie)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.header("Origin", "http://soffice.11st.co.kr")
				.referrer("http://soffice.11st.co.kr/product/SellProductAction.tmall?method=getSellProductList")
				.method(Connection.Method.POST)
				.timeout(15000)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.followRedirects(true)
				.execute();

			String body = response.body();
			// The reply wraps JSON in a function call, so only the text between the first "(" and
			// the last ")" is kept; for example, cb({"TOTAL_COUNT":1}) becomes {"TOTAL_COUNT":1}.
			body = body.substring(body.indexOf("(") + 1, body.lastIndexOf(")"));

			JsonParser parser = new JsonParser();
			JsonObject object = (JsonObject)parser.parse(body);
			// A count of zero or below, or a missing TOTAL_COUNT (which throws and is caught),
			// results in false.
			if (object.get("TOTAL_COUNT").getAsInt() <= 0) {
				return false;
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public boolean deleteProduct(ShopProductDto shopProductDto) throws Exception {
		return false;
	}

	/**
	 * Stops or restarts product display. Status "8" maps to the stop-display URL and "9" to the
	 * restart URL, and modifyProductStatusDto only calls this with those two codes.
	 */
	private ResultClientMessage setStartOrStopApi(String status, ShopProductDto shopProductDto, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {

		Map<String, String > map = new HashMap<>();
		map.put("8", String.format("http://api.11st.co.kr/rest/prodstatservice/stat/stopdisplay/%s", shopProductDto.getShopprodno()));
		map.put("9", String.format("http://api.11st.co.kr/rest/prodstatservice/stat/restartdisplay/%s", shopProductDto.getShopprodno()));

		ResultClientMessage result = new ResultClientMessage();

		try {

			String url = map.get(status);

			Hashtable<String , String> htRequestProperty = new Hashtable<>();
			htRequestProperty.put("Content-Type", "text/xml");
			// The API key is sent as the openapikey header; the body sent with it is empty.
			htRequestProperty.put("openapikey", shoppingMallDetailDto.getApikey());

			String response = YDMAHttpUtil.put(url, "", htRequestProperty);

			JAXBContext jaxbContext = JAXBContext.newInstance(ResultClientMessage.class);
			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
			StringReader reader = new StringReader(response.toString());

			// Any failure, whether in the PUT or in unmarshalling, is rethrown wrapped, and
			// modifyProductStatusDto turns it into result code -1.
			result = (ResultClientMessage)jaxbUnmarshaller.unmarshal(reader);

			return result;

		} catch (Exception e) {
			throw new Exception(e);
		}
	}
	/**
	 * PUTs the product XML to the product endpoint for prodNo and returns the parsed reply. The
	 * HTTP status code is only logged; success is decided by the caller from resultCode.
	 */
	private ResultClientMessage setModifyApi(
			String xml, String apikey, String prodNo
		) throws Exception {

		HttpClient httpclient = new HttpClient();
		// The socket read timeout is 15 seconds, and both the connect timeout and the wait for a
		// pooled connection are 10 seconds.
		httpclient.getParams().setSoTimeout(15000);
		httpclient.getParams().setParameter("http.connection.timeout", 10000);
		httpclient.getParams().setConnectionManagerTimeout(10000);

		PutMethod put = new PutMethod(String.format("http://api.11st.co.kr/rest/prodservices/product/%s", prodNo));
		put.setRequestHeader("openapikey", apikey);

		try {
			// The body is encoded as EUC-KR to match the declaration written by getXml. The two
			// must change together, or non-ASCII text will be garbled.
			RequestEntity entity = new StringRequestEntity(xml, "text/xml", "EUC-KR");
			put.setRequestEntity(entity);
			httpclient.executeMethod(put);

			YDMAStringUtil.Print("[MSG] StatusCode : " + put.getStatusCode());
			YDMAStringUtil.Print("[MSG] Result -Xml : " + put.getResponseBodyAsString());

			JAXBContext jaxbContext = JAXBContext.newInstance(ResultClientMessage.class);
			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
			StringReader reader = new StringReader(put.getResponseBodyAsString());

			ResultClientMessage result = (ResultClientMessage)jaxbUnmarshaller.unmarshal(reader);

			return result;

		} catch (Exception e) {
			throw e;
		} finally {
			// Releases the connection in finally, so it is returned even when executeMethod or the
			// unmarshal throws.
			put.releaseConnection();
		}
	}

	/**
	 * Used for permanent removal. It PUTs to the stop-display endpoint for the product number with
	 * the given body, which modifyProductStatusDto passes as an empty string, and otherwise works
	 * the same way as setModifyApi.
	 */
	private ResultClientMessage setSoldoutApi(
			String xml, String apikey, String shopprodno
	) throws Exception {

		HttpClient httpclient = new HttpClient();
		httpclient.getParams().setSoTimeout(15000);
		httpclient.getParams().setParameter("http.connection.timeout", 10000);
		httpclient.getParams().setConnectionManagerTimeout(10000);

		PutMethod put = new PutMethod(String.format("http://api.11st.co.kr/rest/prodstatservice/stat/stopdisplay/%s", shopprodno));
		put.setRequestHeader("openapikey", apikey);

		try {
			RequestEntity entity = new StringRequestEntity(xml, "text/xml", "EUC-KR");
			put.setRequestEntity(entity);
			httpclient.executeMethod(put);

			YDMAStringUtil.Print("[MSG] StatusCode : " + put.getStatusCode());
			YDMAStringUtil.Print("[MSG] Result -Xml : " + put.getResponseBodyAsString());

			JAXBContext jaxbContext = JAXBContext.newInstance(ResultClientMessage.class);
			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
			StringReader reader = new StringReader(put.getResponseBodyAsString());

			ResultClientMessage result = (ResultClientMessage)jaxbUnmarshaller.unmarshal(reader);

			return result;

		} catch (Exception e) {
			throw e;
		} finally {
			put.releaseConnection();
		}
	}

	/**
	 * Copies coupon, point, interest-free, multi-buy and hope-shipping settings. Each flag's
	 * detail fields are copied only when that flag is "Y". A null flag throws a
	 * NullPointerException, which itemSetting reports as its price/option error.
	 */
	private void shopDisCount(Product11StReg product11StReg , shop11stAdditionalDto dtllist) {
		product11StReg.cuponcheck = dtllist.getCuponcheck();
		if (dtllist.getCuponcheck().equals("Y")) {
			product11StReg.dscAmtPercnt = dtllist.getDscamtpercnt();
			product11StReg.cupnDscMthdCd = dtllist.getCupndscmthdcd();
			product11StReg.cupnIssEndDy = dtllist.getCupnlssenddy();
		}
		product11StReg.pay11YN = dtllist.getPay11yn();
		if (dtllist.getPay11yn().equals("Y")) {
			product11StReg.pay11Value = dtllist.getPay11value();
			product11StReg.pay11WyCd = dtllist.getPay11wycd();
		}
		// The interest-free flag is set only when it is "Y", so any other value leaves the element
		// out instead of sending "N".
		if (dtllist.getIntfreeyn().equals("Y")) {
			product11StReg.intFreeYN = dtllist.getIntfreeyn();
		}
		if (dtllist.getIntfreeyn().equals("Y")) {
			product11StReg.intfreeMonClfCd = dtllist.getIntfreemonclfcd();
		}
		product11StReg.pluYN = dtllist.getPluyn();
		if (dtllist.getPluyn().equals("Y")) {
			product11StReg.pluDscCd = dtllist.getPludsccd();
			product11StReg.pluDscBasis = dtllist.getPludscbasis();
			product11StReg.pluDscAmtPercnt = dtllist.getPludscamtpercnt();
			product11StReg.pluDscMthdCd = dtllist.getPludscmthdcd();
			product11StReg.pluUseLmtDyYn = dtllist.getPluuselmtdyyn();
			product11StReg.pluIssStartDy = dtllist.getPlulssstartdy();
			product11StReg.pluIssEndDy = dtllist.getPlulssenddy();
		}
		product11StReg.hopeShpYn = dtllist.getHopeshpyn();
		if (dtllist.getHopeshpyn().equals("Y")) {
			product11StReg.hopeShpPnt = dtllist.getHopeshpnt();
			product11StReg.hopeShpWyCd = dtllist.getHopeshpwycd();
		}
	}
	/**
	 * Fills the request in a fixed order, and each helper throws an exception carrying its own
	 * message; modifyProductStatusDto shows that message as result_text. The price block runs
	 * before shopOption and shopSpecificCategory, because both use resultMarketPrice. It also runs
	 * before shopDeliveryNExpress, which may overwrite the DTO's delivery cost.
	 */
	private void itemSetting (Product11StReg product11StReg , ShopProductDto dto , shop11stAdditionalDto dtllist , ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		setOverseasProductAndNickname(dtllist, product11StReg);
		setSaleTypeCategoryBrand(dtllist, dto, product11StReg);
		productNameSetting(dtllist, dto, product11StReg);
		setMaterialTypeAndOrigin(dtllist, dto, product11StReg);
		setTax(dtllist, dto, product11StReg);
		setProductConditionFlags(dtllist, dto, product11StReg);
		shopImage(product11StReg, dto, dtllist, shoppingMallDetailDto);
		setHtmlDetail(product11StReg, dto, dtllist);
		shopCert(product11StReg, dto, dtllist);
		shopSalesPeriod(product11StReg, dto, dtllist);

		ResultMarketPrice resultMarketPrice;
		try {
			// The base sale price starts from goods_cost. With free delivery "T", expprc 9999 adds
			// the DTO's delivery cost, or the system default when that cost is "0"; any other
			// expprc is added directly. For example, 10000 with a delivery cost of 2500 gives
			// 12500.
			Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());
			// 무료배송적용시 기존상품가격에 배송비를 포함한 가격에서 수수료 적용을 실시
			if (dtllist.getFreedelivery().equals("T")) {
				if (dtllist.getExpprc() == 9999) {
					if (!dto.getDelv_cost().equals("0")) {
						salePrice += Integer.parseInt(dto.getDelv_cost());
					} else {
						ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
						salePrice += Integer.parseInt(systemconf.getDeliverycost());
					}
				} else {
					salePrice += dtllist.getExpprc();
				}
			}
			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
			// getMarketCalcate turns the base price and limit price into the marketplace price.
			// Its consumer price becomes selPrc, and its discounted total is written to three
			// price fields of the DTO.
			resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price , salePrice);
			// The calculation is repeated with the same arguments whenever the resulting consumer
			// price is lower than the base price.
			if (salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
				resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price , salePrice);
			}
			//가격 계산식
			product11StReg.selPrc = resultMarketPrice.getConsumer_if_sale_price();
			dto.setGoods_price(resultMarketPrice.getTotal_sale_discount());
			dto.setMarket_price(resultMarketPrice.getTotal_sale_discount());
			dto.setGoods_consumer_price(resultMarketPrice.getTotal_sale_discount());

			shopDisCount(product11StReg , dtllist);
			shopOption(product11StReg, dto, dtllist, resultMarketPrice);

		} catch (Exception e) {
			// All failures in pricing, discounts and options collapse into this one message, and
			// the original cause is not kept.
			throw new Exception("데이터입력실패 : 판매가, 옵션 입력시 오류가 발생하였습니다.");
		}
		setPurchaseQuantityLimit(product11StReg, dtllist);
		setGiftAndGlobalShipping(product11StReg, dtllist);
		shopDeliveryNExpress(product11StReg, dto, dtllist);
		shopNotification(product11StReg, dto, dtllist);
		setModelAndCompany(product11StReg, dto, dtllist);
		shopSpecificCategory(product11StReg, dto, dtllist, resultMarketPrice.getConsumer_if_sale_price());

		try {
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getBcktexyn())) {
				product11StReg.bcktExYn = dtllist.getBcktexyn();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getPrccmpexpyn())) {
				product11StReg.prcCmpExpYn = dtllist.getPrccmpexpyn();
			}
			product11StReg.stdPrdYn = "N";

			//태그설정
			List < String > search = new ArrayList<>();
			// Splits the search keywords on commas and examines at most the first ten entries,
			// skipping empty ones. For example, "a,,b" yields the tags a and b. Spaces after
			// commas are kept as part of the tag.
			search.addAll(Arrays.asList(dto.getGoods_search().split(",")));
			for (int i = 0; i < search.size() && i <= 9; i++) {
				if (!search.get(i).equals("")) {
					product11StReg.setProductTag(search.get(i));
				}
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 장바구니제한, 검색어 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * company is always sent as an empty element. Model "1" uses the configured model name for
	 * both the name and the code; "2" uses the DTO's model name and model number; any other value
	 * leaves both out.
	 */
	private void setModelAndCompany(Product11StReg product11StReg, ShopProductDto dto, shop11stAdditionalDto dtllist) throws Exception {
		try {
			product11StReg.company = "";
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getModel())) {
				if (dtllist.getModel().equals("1")) {
					product11StReg.modelNm = dtllist.getModelnm();
					product11StReg.modelCd = dtllist.getModelnm();
				} else if (dtllist.getModel().equals("2")) {
					product11StReg.modelNm = dto.getModel_nm();
					product11StReg.modelCd = dto.getModel_no();
				}
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 제조사, 모델명 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * A gift setting of "00" sends "N"; any other non-empty value is copied. For "Y", a gift is
	 * added with its info and name shortened by setTextStrtok to 200 and 30, and an empty pack
	 * type.
	 */
	private void setGiftAndGlobalShipping(Product11StReg product11StReg, shop11stAdditionalDto dtllist) throws Exception {
		try {
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getUsegiftyn())) {
				if (!dtllist.getUsegiftyn().equals("00")) {
					product11StReg.useGiftYn = dtllist.getUsegiftyn();
					if (dtllist.getUsegiftyn().equals("Y")) {
						product11StReg.setProductGift(
							YDMAStringUtil.setTextStrtok(dtllist.getGiftinfo() , 200),
							YDMAStringUtil.setTextStrtok(dtllist.getGiftnm(), 30),
							dtllist.getAplbgndt(), dtllist.getAplenddt(), "");
					}
				} else {
					product11StReg.useGiftYn = "N";
				}
			}
			// The global HS code is sent only when global delivery is "Y" and a code is
			// configured.
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getGbldlvyn())) {
				product11StReg.gblDlvYn = dtllist.getGbldlvyn();
				if (dtllist.getGbldlvyn().equals("Y")) {
					if (MLinkCommon.get().isNotNullEmpty(dtllist.getGblhscode())) {
						product11StReg.gblHsCode = dtllist.getGblhscode();
					}
				}
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 사은품, 전세계배송 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * The minimum-purchase quantity is sent only with limit type "01". For the maximum limit, type
	 * "01" sends a quantity and type "02" sends townSelLmtDy instead.
	 */
	private void setPurchaseQuantityLimit(Product11StReg product11StReg, shop11stAdditionalDto dtllist) throws Exception {
		try {
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getSelminlimittypcd())) {
				product11StReg.selMinLimitTypCd = dtllist.getSelminlimittypcd();
				if (dtllist.getSelminlimittypcd().equals("01") && MLinkCommon.get().isNotNullEmpty(dtllist.getSelminlimitqty())) {
					product11StReg.selMinLimitQty = dtllist.getSelminlimitqty();
				}
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getSellimittypcd())) {
				product11StReg.selLimitTypCd = dtllist.getSellimittypcd();
				if (dtllist.getSellimittypcd().equals("01")) {
					if (MLinkCommon.get().isNotNullEmpty(dtllist.getSellimitqty())) {
						product11StReg.selLimitQty = dtllist.getSellimitqty();
					}
				} else if (dtllist.getSellimittypcd().equals("02")) {
					if (MLinkCommon.get().isNotNullEmpty(dtllist.getTownsellmtdy())) {
						product11StReg.townSelLmtDy = dtllist.getTownsellmtdy();
					}
				}
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 구매수량, 제한 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Builds the detail HTML from the product remarks after broken img tags are removed. When
	 * nothing is left, htmlDetail stays null and only the review flag may be set.
	 */
	private void setHtmlDetail(Product11StReg product11StReg, ShopProductDto dto, shop11stAdditionalDto dtllist) throws Exception {
		try {
			String html = IProduct.removeBrokenImgTag(dto.getGoods_remarks());
			if (MLinkCommon.get().isNotNullEmpty(html)) {
				String remark = "";
				String addDetailPlus = "";
				// Output mode "1" wraps the remarks as front + html + back; any other mode sends
				// the remarks alone.
				if (dtllist.getProddetailoutput().equals("1")) {
					remark = dtllist.getProddetailfront().concat(html).concat(dtllist.getProddetailback());
				} else {
					remark = html;
				}
				// 상세설명 상단에 상품명 표시
				if (dtllist.getRemarktop().equals("Y")) {
					// Prepends a centred heading that holds the product name. This happens after
					// the front and back parts are added, so the heading sits above them.
					remark = "<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>상품명 : " + dto.getGoods_nm() + "</h2>".concat(remark);
				}
				// 상품 상세설명 키워드 추가 항목
				if (dtllist.getDetailkeywordb().equals("Y")) {
					// This assigns rather than appends, so the keyword block always comes first;
					// the code and name blocks are added after it. For example, with L "[", R "]"
					// and keywords "a,b", the block is "[a b]".
					addDetailPlus = dtllist.getDetailKeywordL() + dto.getGoods_search().replace("," , " ") + dtllist.getDetailKeywordR();
				}
				if (dtllist.getDetailproductcodeb().equals("Y")) {
					addDetailPlus += dtllist.getDetailProductCodeL() + dto.getCompayny_goods_cd() + dtllist.getDetailProductCodeR();
				}
				if (dtllist.getDetailproductnameb().equals("Y")) {
					addDetailPlus += dtllist.getDetailProdcutNameL() + dto.getGoods_nm() + dtllist.getDetailProdcutNameR();
				}
				// The keyword, code and name blocks go in front of the heading and remarks.
				product11StReg.htmlDetail = addDetailPlus + remark;
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getReviewdispyn())) {
				product11StReg.reviewDispYn = dtllist.getReviewdispyn();
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 상세설명 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * The condition code is copied when it is set. Months used, paid price and exterior note are
	 * sent only when the code is "02".
	 */
	private void setProductConditionFlags(shop11stAdditionalDto dtllist, ShopProductDto dto, Product11StReg product11StReg) throws Exception {
		try {
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getPrdstatcd())) {
				product11StReg.prdStatCd = dtllist.getPrdstatcd();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getPrdstatcd()) && dtllist.getPrdstatcd().equals("02")) {
				if (MLinkCommon.get().isNotNullEmpty(dtllist.getUsemon())) {
					product11StReg.useMon = dtllist.getUsemon();
				}
				if (MLinkCommon.get().isNotNullEmpty(dtllist.getPaidselprc())) {
					product11StReg.paidSelPrc = dtllist.getPaidselprc();
				}
				if (MLinkCommon.get().isNotNullEmpty(dtllist.getExteriorspecialnote())) {
					product11StReg.exteriorSpecialNote = dtllist.getExteriorspecialnote();
				}
			}

			//성인여부
			if(dtllist.getTypeaddi().equals("Y")){
				product11StReg.minorSelCnYn = dto.getAdult().equals("0") ? "Y" : "N";
			}else{
				if (MLinkCommon.get().isNotNullEmpty(dtllist.getMinorselcnyn())) {
					product11StReg.minorSelCnYn = dtllist.getMinorselcnyn();
				}
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 상품상태, 중고여부, 성인여부 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Setting "00" derives the tax class from the DTO's tax_yn, using "0" as the match for login
	 * type 2 and "4" for any other login type. A match gives "01" and anything else "02". For
	 * example, login type 2 with tax_yn "1" gives "02". Any other setting is copied as is.
	 */
	private void setTax(shop11stAdditionalDto dtllist , ShopProductDto dto , Product11StReg product11StReg) throws Exception {
		try {
			if (MLinkCommon.get().isNotNullEmpty(dto.getCompayny_goods_cd())) {
				product11StReg.sellerPrdCd = dto.getCompayny_goods_cd();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getSupldtyfrprdclfcd())) {
				if (dtllist.getSupldtyfrprdclfcd().equals("00")) {
					if (YDMASessonUtil.getLoginType() == 2) {
						product11StReg.suplDtyfrPrdClfCd = dto.getTax_yn().equals("0") ? "01" : "02";
					} else {
						product11StReg.suplDtyfrPrdClfCd = dto.getTax_yn().equals("4") ? "01" : "02";
					}
				} else {
					product11StReg.suplDtyfrPrdClfCd = dtllist.getSupldtyfrprdclfcd();
				}
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getYearendtaxyn())) {
				product11StReg.yearEndTaxYn = dtllist.getYearendtaxyn();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getForabrdbuyclf())) {
				product11StReg.forAbrdBuyClf = dtllist.getForabrdbuyclf();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getImportfeecd())) {
				product11StReg.importFeeCd = dtllist.getImportfeecd();
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 과세, 구매대행, 관부가세 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * A raw-material type of "00" is not sent.
	 */
	private void setMaterialTypeAndOrigin(shop11stAdditionalDto dtllist , ShopProductDto dto , Product11StReg product11StReg) throws Exception {
		try {
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getRmaterialtypcd())) {
				if (!dtllist.getRmaterialtypcd().equals("00")) {
					product11StReg.rmaterialTypCd = dtllist.getRmaterialtypcd();
				}
			}
			String orgin = "03"; //기타
			// Only the two domestic spellings of the origin map to "01". Every other origin,
			// including an empty one, is sent as "03", with the origin text itself in orgnNmVal.
			if (dto.getOrigin().equals("국내산") || dto.getOrigin().equals("대한민국")) {
				orgin = "01";
			}
			product11StReg.orgnTypCd = orgin;
			if (orgin.equals("03")) {
				product11StReg.orgnNmVal = dto.getOrigin(); //직접 풀네임 작성
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 원재료유형, 원산지 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Builds the product name in this order: the format code, then a front text with no space, a
	 * back text after a space, optional keywords, an optional word shuffle, and an optional cut to
	 * 99. For example, front "[New]", name "Shirt" and back "XL" give "[New]Shirt XL".
	 */
	private void productNameSetting(shop11stAdditionalDto dtllist, ShopProductDto dto, Product11StReg product11StReg) throws Exception {
		try {
			if (MLinkCommon.get().isNotNullEmpty(dto.getGoods_nm())) {
				String value = IProduct.formatProductNameByCode2(dtllist.getProdoutput() , dto); // 상품명 form 설정
				if (!dtllist.getProdnmfront().equals("")) {
					value = dtllist.getProdnmfront().concat(value);
				}
				if (!dtllist.getProdnmback().equals("")) {
					value = value.concat(" ").concat(dtllist.getProdnmback());
				}
				if (dtllist.getProdnmafter().equals("Y")) { //상품명 베리에이션 추가기능
					value = ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(), "B", 99);
				}
				if (dtllist.getProdnmrand().equals("Y")) {
					value = ShopCommon.setWordRandomGenerator(value);
				}
				String sellerProductName;
				if (dto.getProdnmlenyn().equals("Y")) { //상품명 길이제한 설정
					sellerProductName = YDMAStringUtil.setTextStrtok(value, 99);
				} else {
					sellerProductName = value;
				}
				product11StReg.prdNm = sellerProductName;
			}
			if (MLinkCommon.get().isNotNullEmpty(dto.getGoods_nm_en())) {
				// The English name is always cut to 99 by setTextStrtok, whatever the DTO's length
				// flag says.
				product11StReg.prdNmEng = YDMAStringUtil.setTextStrtok(dto.getGoods_nm_en(), 99);
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 상품명 입력시 오류가 발생하였습니다.");
		}
	}

	private void setSaleTypeCategoryBrand(shop11stAdditionalDto dtllist , ShopProductDto dto , Product11StReg product11StReg) throws Exception {
		try {
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getSelmthdcd())) {
				product11StReg.selMthdCd = dtllist.getSelmthdcd(); //판매방식설정
			}
			// The category is set only when the DTO has a shop category. isCategory "1" then uses
			// the configured shop category, and any other value uses the DTO's.
			if (MLinkCommon.get().isNotNullEmpty(dto.getShopCid())) {
				if (dtllist.getIsCategory().equals("1")) {
					product11StReg.dispCtgrNo = dtllist.getShopcatno();
				} else {
					product11StReg.dispCtgrNo = dto.getShopCid();
				}
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getPrdtypcd())) {
				product11StReg.prdTypCd = dtllist.getPrdtypcd();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getBrandmethod())) {
				switch (dtllist.getBrandmethod()) {
					case "1":
						// For method "1", a blank configured brand falls back to the DTO brand
						// name, and then to the placeholder when that is also empty.
						if (dtllist.getBrand().trim().equals("")) {
							product11StReg.brand = dto.getBrand_nm().equals("") ? "알수없음" : dto.getBrand_nm();
						} else {
							product11StReg.brand = dtllist.getBrand();
						}
						break;
					case "2":
						product11StReg.brand = "알수 없음";
						break;
					case "3":
						product11StReg.brand = "상품상세설명 참조";
						break;
					default:
						break;
				}
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 판매방식, 카테고리, 브랜드 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Copies the overseas purchase place, size-table flag and seller nickname, each only when it
	 * is non-empty.
	 */
	private void setOverseasProductAndNickname(shop11stAdditionalDto dtllist , Product11StReg product11StReg) throws Exception {
		try {
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getAbrdbuyplace())) {
				product11StReg.abrdBuyPlace = dtllist.getAbrdbuyplace();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getAbrdsizetabledispyn())) {
				product11StReg.abrdSizetableDispYn = dtllist.getAbrdsizetabledispyn();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getSelmnbdncknm())) {
				product11StReg.selMnbdNckNm = dtllist.getSelmnbdncknm();
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 해외상품코드, 닉네임 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Transforms and uploads the product images with the configured crop box, angle, scale, mirror
	 * and 3:4 settings. Text removal and square resizing are turned off with empty strings. The
	 * returned URLs fill the image slots in list order.
	 */
	private void shopImage(Product11StReg product11StReg , ShopProductDto dto , shop11stAdditionalDto dtllist , ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		List<String> strImages = new ArrayList<>();
		try {
			ImageTransformParams params = new ImageTransformParams();
			params.setShopProductDto(dto);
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
			params.setImageresize("");  // 정사각형 이미지 변환 관련 제거
			params.setImageresize1(""); // 정사각형 이미지 변환 관련 제거

			UnifiedUploadManager manager = new UnifiedUploadManager();
			strImages = manager.processAndUploadImages(params);
			
			// The uploaded URLs are also stored in the imageDelete field, which is declared
			// outside this class.
			imageDelete = strImages;

			for (int i = 0; i < strImages.size(); i++) {
				String img = strImages.get(i);

				// Indexes 0 to 4 fill prdImage01 to prdImage05, and index 9 fills prdImage10. URLs
				// at indexes 5 to 8 and above 9 are not sent.
				switch (i) {
					case 0:
						product11StReg.prdImage01 = img;
						break;
					case 1:
						product11StReg.prdImage02 = img;
						break;
					case 2:
						product11StReg.prdImage03 = img;
						break;
					case 3:
						product11StReg.prdImage04 = img;
						break;
					case 4:
						product11StReg.prdImage05 = img;
						break;
					case 9:
						product11StReg.prdImage10 = img;
						break;
				}
			}
		} catch (Exception e) {
			// Unlike the other steps, this message appends the original exception message.
			throw new Exception(
				"데이터입력실패 : 이미지 입력시 오류가 발생하였습니다."
					+ e.getMessage());
		}
	}

	/**
	 * Returns null for an empty category id, which makes shopCert use the DTO's cert type instead.
	 * Otherwise it fetches the category XML without an API key header and collects the text values
	 * found under its ns2:category elements, in document order.
	 */
	private List <String> getCertNCategory	(String cid) throws Exception {
		if (cid.equals("")) {
			return null;
		}
		GetMethod get = new GetMethod(String.format("http://api.11st.co.kr/rest/cateservice/category/%s", cid));

		List <String> lcist = new ArrayList<>();
		HttpClient httpclient = new HttpClient();
		try {
			httpclient.executeMethod(get);
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// 응답 XML의 외부 엔티티를 처리하지 않음
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = null;
			try  {
				builder = factory.newDocumentBuilder();
				Document doc = builder.parse(new InputSource(new StringReader(get.getResponseBodyAsString())));

				Element ele = doc.getDocumentElement();
				// The default factory is not namespace-aware, so the match is against the literal
				// prefixed name. A reply that used another prefix would give an empty list.
				NodeList list = ele.getElementsByTagName("ns2:category");

				for (int i = 0; i < list.getLength(); i++) {
					Node dataNode = list.item(i);
					NodeList dataChildnodeList = dataNode.getChildNodes();
					for (int j = 0; j < dataChildnodeList.getLength(); j++) {
						Node dataChilNode = dataChildnodeList.item(j);
						// Takes the text of the first child of each child node, which assumes each
						// child has one. The first collected value is the one shopCert checks.
						lcist.add(dataChilNode.getChildNodes().item(0).getTextContent());
					}
				}
				return lcist;
			} catch (Exception e) {
				throw e;
			}
		} catch (Exception e) {
			throw e;
		} finally {
			get.releaseConnection();
		}
	}

	/**
	 * When category data exists, a first value of "2" adds a certificate group with four fixed
	 * type codes, each marked "see detail description". Without category data, DTO cert type "1"
	 * or "2" adds the same group. The empty medical block is added in every case.
	 */
	private void shopCert(Product11StReg product11StReg, ShopProductDto dto , shop11stAdditionalDto dtllist) throws Exception {
		try {
			List <String> cert = getCertNCategory(dto.getShopCid());
			if (cert != null && cert.size() > 0) {
				if (cert.get(0).equals("2")) {
					product11StReg.setProductCertGroup("", "", "");
					product11StReg.setProductCert("132",	"상품상세설명 참조");
					product11StReg.setProductCert("134",	"상품상세설명 참조");
					product11StReg.setProductCert("135",	"상품상세설명 참조");
					product11StReg.setProductCert("136",	"상품상세설명 참조");
				}
			} else {
				if (dto.getCert_type().equals("1") || dto.getCert_type().equals("2")) {
					product11StReg.setProductCertGroup("", "", "");
					product11StReg.setProductCert("132",	"상품상세설명 참조");
					product11StReg.setProductCert("134",	"상품상세설명 참조");
					product11StReg.setProductCert("135",	"상품상세설명 참조");
					product11StReg.setProductCert("136",	"상품상세설명 참조");
				}
			}
			product11StReg.setProductMedical("","","");
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 인증여부 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Runs only when a sale period code is configured. Sale methods "01" and "05" set the start
	 * date, using today's date when none is configured, and method "04" copies the warehousing
	 * date.
	 */
	private void shopSalesPeriod(Product11StReg product11StReg , ShopProductDto dto , shop11stAdditionalDto dtllist) throws Exception {
		try {
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getSelprdclfcd())) {
				product11StReg.selPrdClfCd = dtllist.getSelprdclfcd();
				if (dtllist.getSelmthdcd().equals("01") || dtllist.getSelmthdcd().equals("05")) {
					product11StReg.aplBgnDy = dtllist.getAplbgndy().isEmpty() ? YDMATimeUtil.getCurrentDate11st() : dtllist.getAplbgndy();
					if (MLinkCommon.get().isNotNullEmpty(dtllist.getAplenddy())) {
						// A configured end date is sent, and copied to the DTO, only with period
						// code "0:100". With other codes that have an end date, neither the
						// request nor the DTO is changed.
						if (dtllist.getSelprdclfcd().equals("0:100")) {
							product11StReg.aplEndDy = dtllist.getAplenddy();
							dto.setSaleenddt(dtllist.getAplenddy());
						}
					} else {
						// With no configured end date, the DTO's sale end date is computed from
						// the day count in the period code, and aplEndDy is left out of the
						// request.
						dto.setSaleenddt(get11stCalcDate(dtllist.getSelprdclfcd()));
					}
				} else if (dtllist.getSelmthdcd().equals("04")) {
					if (MLinkCommon.get().isNotNullEmpty(dtllist.getWrhsplndy())) {
						product11StReg.wrhsPlnDy = dtllist.getWrhsplndy();
					}
				}
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 판매기간 입력시 오류가 발생하였습니다.");
		}
	}
	
	/**
	 * Overwritten by every shopOption call and left in place afterwards. One instance processing
	 * several products at once would therefore share this list.
	 */
	List<ShopOptionDto> shopOptionDtos = null; //다중옵션 추출 여부를 전역변수로 처리

	/**
	 * With options present, sends one option column whose title is the first and optional second
	 * option names, with pipes removed and joined by "/". In-stock options are priced as a
	 * difference from the base price; out-of-stock ones are sent as disabled rows. With no
	 * options, the quantity is fixed at 999.
	 */
	private void shopOption(Product11StReg product11StReg , ShopProductDto dto , shop11stAdditionalDto dtllist , ResultMarketPrice resultMarketPrice) throws Exception {
		shopOptionDtos = getProductOptions(dto);
		if (shopOptionDtos.size() != 0) {
			product11StReg.optSelectYn = "Y";
			product11StReg.txtColCnt = "1";

			String optionName1 = DeleteEscapeChar(dto.getChar_1_nm());
			if (!dto.getChar_2_nm().equals("")) {
				String optionName2 = DeleteEscapeChar(dto.getChar_2_nm());
				product11StReg.colTitle = optionName1 + "/" + optionName2;
			} else {
				product11StReg.colTitle = optionName1;
			}
			// An empty exposure setting is sent as "00".
			product11StReg.prdExposeClfCd = dtllist.getPrdexposeclfcd().equals("") ? "00" : dtllist.getPrdexposeclfcd();

			int amt;
			int idx = 1;
			for (ShopOptionDto optionDto : shopOptionDtos) {
				// An empty count is treated as "0", which makes that option a disabled row. A
				// non-numeric count throws in parseInt, and the caller reports that.
				if (optionDto.getCnt().equals("")) {
					optionDto.setCnt("0");
				}
				if (Integer.parseInt(optionDto.getCnt()) > 0) {
					amt = YDMAStringUtil.convertToInt(optionDto.getAmt());

					// The option's sale price is computed the same way as the base price in
					// itemSetting, with the option amount added to goods_cost before the
					// free-delivery surcharge.
					Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost()) + YDMAStringUtil.convertToLong(optionDto.getAmt());
					if (dtllist.getFreedelivery().equals("T")) {
						if (dtllist.getExpprc() == 9999) {
							if (!dto.getDelv_cost().equals("0")) {
								salePrice += Integer.parseInt(dto.getDelv_cost());
							} else {
								ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
								salePrice += Integer.parseInt(systemconf.getDeliverycost());
							}
						} else {
							salePrice += dtllist.getExpprc();
						}
					}
					int limit_price = YDMAStringUtil.convertToInt(optionDto.getLimit_price());
					ResultMarketPrice optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price , salePrice);
					if (salePrice > YDMAStringUtil.convertToLong(optionprice.getConsumer_if_sale_price())) {
						optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price , salePrice);
					}
					// Sends the difference between the option's consumer price and the base
					// consumer price. For example, if the base becomes 11000 and the option 13200,
					// colOptPrice is "2200".
					amt = Integer.parseInt(optionprice.getConsumer_if_sale_price()) - Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());

					// Splits a two-level option such as "Red:L" into its parts. Only exactly two
					// parts use the two-part form; otherwise only the first part is decorated.
					// With L "[" and R "]" on both sides, "Red:L" becomes "[Red]/[L]".
					List < String > nameLst = Arrays.asList(optionDto.getOptspecdes().split(":"));
					String addOptionNm = "";
					if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("N")) {
						if (nameLst.size() == 2) {
							addOptionNm = dtllist.getAddOptionL() + nameLst.get(0) + "/" + dtllist.getAddOptionL() + nameLst.get(1);
						} else {
							addOptionNm = dtllist.getAddOptionL() + nameLst.get(0);
						}
					} else if (dtllist.getAddoptionlb().equals("N") && dtllist.getAddoptionrb().equals("Y")) {
						if (nameLst.size() == 2) {
							addOptionNm = nameLst.get(0) + dtllist.getAddOptionR() + "/" + nameLst.get(1) + dtllist.getAddOptionR();
						} else {
							addOptionNm = nameLst.get(0) + dtllist.getAddOptionR();
						}
					} else if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("Y")) {
						if (nameLst.size() == 2) {
							addOptionNm = dtllist.getAddOptionL() + nameLst.get(0) + dtllist.getAddOptionR() + "/" + dtllist.getAddOptionL() + nameLst.get(1) + dtllist.getAddOptionR();
						} else {
							addOptionNm = dtllist.getAddOptionL() + nameLst.get(0) + dtllist.getAddOptionR();
						}
					}

					//콜론 대치코드 추가.optspecdes
					if(optionDto.getOptspecdes().contains(":")){
						optionDto.setOptspecdes(optionDto.getOptspecdes().replaceAll(":","/"));
					}
					//앰퍼샌드 대치코드 추가.optspecdes
					if(optionDto.getOptspecdes().contains("&")){
						optionDto.setOptspecdes(optionDto.getOptspecdes().replaceAll("&"," "));
					}

					String optionValue = DeleteEscapeChar(optionDto.getOptspecdes());
					if (optionDto.getOptspecdes().contains(":")) {
						product11StReg.setProductOption("Y", String.valueOf(amt), addOptionNm.equals("") ? optionValue : addOptionNm,
							optionDto.getCnt(),
							idx == 1 ? optionDto.getOptcompanycd() : null);
					} else {
						product11StReg.setProductOption("Y", String.valueOf(amt), addOptionNm.equals("") ? optionValue : addOptionNm,
							optionDto.getCnt(), null);
					}
					
					// idx counts only in-stock options, so "first" means the first option with
					// stock.
					idx++;
				} else {
					// Out-of-stock rows use the raw option text and a price of "0", without
					// decoration or replacement.
					product11StReg.setProductOption("N", "0", optionDto.getOptspecdes(), optionDto.getCnt(), null);
				}
			}
			product11StReg.optUpdateYn = "Y";
		} else {
			product11StReg.optSelectYn = "N";
			product11StReg.prdSelQty = "999";
		}
	}

	/**
	 * Copies area, method, courier and dispatch template. Delivery setting "00" takes the cost
	 * rules from the DTO's own delivery type; any other setting uses the configured basis code.
	 * Both paths finish by writing a "label=cost" summary to the DTO's pack code.
	 */
	private void shopDeliveryNExpress(Product11StReg product11StReg, ShopProductDto dto, shop11stAdditionalDto dtllist) throws Exception {
		try {
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getDlvcnareacd())) {
				product11StReg.dlvCnAreaCd = dtllist.getDlvcnareacd();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getDlvwycd())) {
				product11StReg.dlvWyCd = dtllist.getDlvwycd();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getDlvetprscd())) {
				product11StReg.dlvEtprsCd = dtllist.getDlvetprscd();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getDlvsendclosetmpltno())) {
				product11StReg.dlvSendCloseTmpltNo = dtllist.getDlvsendclosetmpltno();
			}

			if (dtllist.getDelivery().equals("00")) { //기본탬플릿리 설정시
				product11StReg.dlvCstPayTypCd = "01";
				// Types "0" and "2" send a fixed fee equal to the DTO's delivery cost, and type
				// "2" also switches the pay type to "02".
				if (dto.getDelv_type().equals("0") || dto.getDelv_type().equals("2")) {
					product11StReg.dlvCstInstBasiCd = "02";
					product11StReg.dlvCst1 = dto.getDelv_cost();
					if (dto.getDelv_type().equals("2")) {
						product11StReg.dlvCstPayTypCd = "02";
					}
				} else if (dto.getDelv_type().equals("3")) {
					product11StReg.dlvCstInstBasiCd = "04";
					product11StReg.dlvCstInstBasiCd = "04";
					StringBuffer sbCost = new StringBuffer();
					StringBuffer sbQty1 = new StringBuffer();
					StringBuffer sbQty2 = new StringBuffer();
					sbQty1.append("1^");
					for (int i = 1; i < 4; i++) {
						sbCost.append(Integer.parseInt(dto.getDelv_cost()) * i);
						if (i < 3) sbCost.append("^");
						if (i < 3) {
							sbQty1.append((Integer.parseInt(dto.getDelivery_qty()) * i) + 1);
							if (i < 2) sbQty1.append("^");
						}
						if (i < 3) {
							sbQty2.append((Integer.parseInt(dto.getDelivery_qty()) * i));
							if (i < 2) sbQty2.append("^");
						}
					}
					product11StReg.dlvCst3 = sbCost.toString();
					product11StReg.dlvCnt1 = sbQty1.toString();
					product11StReg.dlvCnt2 = sbQty2.toString();
				} else if (dto.getDelv_type().equals("")) {
					product11StReg.dlvCstPayTypCd = "01";
					int delvCost = Integer.parseInt(dto.getDelv_cost());
					if (delvCost == 0) {
						product11StReg.dlvCstInstBasiCd = "01";
						dto.setDelv_type("1");
					} else if (delvCost > 10){
						product11StReg.dlvCstInstBasiCd = "02";
						product11StReg.dlvCst1 = dto.getDelv_cost();
						dto.setDelv_type("0");
					} else throw new Exception("상품정보의 배송비가 10원 이하입니다. 배송비를 10원 이상 입력하세요.");
				} else {
					product11StReg.dlvCstInstBasiCd = "01";
				}

				String delvtype = dto.getDelv_type().equals("0") ? "기본배송" :
					dto.getDelv_type().equals("1") ? "무료배송" :
						dto.getDelv_type().equals("2") ? "착불배송" : "수량별 배송";
				// Free delivery records 0; every other type records the parsed DTO cost, e.g. type
				// "0" with cost "2500" records "=2500" after the basic-delivery label.
				long delvcost = (delvtype.equals("무료배송")) ? 0 : Integer.parseInt(dto.getDelv_cost());

				dto.setPack_code_str(delvtype.concat("=").concat(String.valueOf(delvcost)));
			} else {
				String deliveryCost = "";

				if (MLinkCommon.get().isNotNullEmpty(dtllist.getDlvcstinstbasicd())) {
					product11StReg.dlvCstInstBasiCd = dtllist.getDlvcstinstbasicd();
				}
				// Codes "02" and "03" resolve dlvCst1. The value 9999 takes the DTO cost, or the
				// system default when that is "0", which is also written back. Any other value is
				// used and written to the DTO. An empty setting sends an empty dlvCst1.
				if (dtllist.getDlvcstinstbasicd().equals("02") || dtllist.getDlvcstinstbasicd().equals("03")) { //기본배송비 설정 및 조건부 무료
					if (MLinkCommon.get().isNotNullEmpty(dtllist.getDlvcst1())) {
						if (dtllist.getDlvcst1().equals("9999")) {
							if (!dto.getDelv_cost().equals("0")) {
								deliveryCost = dto.getDelv_cost();
							} else {
								ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
								deliveryCost = systemconf.getDeliverycost();
								dto.setDelv_cost(deliveryCost);
							}
						} else {
							deliveryCost = dtllist.getDlvcst1();
							dto.setDelv_cost(deliveryCost);
						}
					}
					product11StReg.dlvCst1 = deliveryCost;
					if (dtllist.getDlvcstinstbasicd().equals("02")) { //기본배송비 설정 일경우
						if (MLinkCommon.get().isNotNullEmpty(dtllist.getDlvcstinfocd())) {
							if (!dtllist.getDlvcstinfocd().equals("00")) {
								product11StReg.dlvCstInfoCd = dtllist.getDlvcstinfocd();
							}
						}
					} else { //조건부 무료일 경우
						if (MLinkCommon.get().isNotNullEmpty(dtllist.getPrdfrdlvbasiamt())) {
							product11StReg.PrdFrDlvBasiAmt = dtllist.getPrdfrdlvbasiamt();
						}
					}
				} else if (dtllist.getDlvcstinstbasicd().equals("04")) { // 수량별 배송
					if (MLinkCommon.get().isNotNullEmpty(dtllist.getDlvcst3()) && MLinkCommon.get().isNotNullEmpty(dtllist.getDlvcnt2())) {
						StringBuffer sbCost = new StringBuffer();
						StringBuffer sbQty1 = new StringBuffer();
						StringBuffer sbQty2 = new StringBuffer();
						sbQty1.append("1^");
						if (dtllist.getDlvcst1().equals("9999")) {
							if (!dto.getDelv_cost().equals("0")) {
								deliveryCost = dto.getDelv_cost();
							} else {
								ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
								deliveryCost = systemconf.getDeliverycost();
								dto.setDelv_cost(deliveryCost);
							}
						} else {
							deliveryCost = dtllist.getDlvcst3();
							dto.setDelv_cost(deliveryCost);
						}

						for (int i = 1; i < 4; i++) {
							sbCost.append(Integer.parseInt(deliveryCost) * i);
							if (i < 3) sbCost.append("^");
							if (i < 3) {
								sbQty1.append(Integer.parseInt(dtllist.getDlvcnt2()) * i);
								if (i < 2) sbQty1.append("^");
							}
							if (i < 3) {
								sbQty2.append((Integer.parseInt(dtllist.getDlvcnt2()) * i) - 1);
								if (i < 2) sbQty2.append("^");
							}
						}
						product11StReg.dlvCst3 = sbCost.toString();
						product11StReg.dlvCnt1 = sbQty1.toString();
						product11StReg.dlvCnt2 = sbQty2.toString();
					}
				} else if (dtllist.getDlvcstinstbasicd().equals("05")) { // 개당 배송
					if (MLinkCommon.get().isNotNullEmpty(dtllist.getDlvcst4())) {
						if (dtllist.getDlvcst1().equals("9999")) {
							if (!dto.getDelv_cost().equals("0")) {
								deliveryCost = dto.getDelv_cost();
							} else {
								ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
								deliveryCost = systemconf.getDeliverycost();
								dto.setDelv_cost(deliveryCost);
							}
						} else {
							deliveryCost = dtllist.getDlvcst4();
							dto.setDelv_cost(deliveryCost);
						}
					}
					product11StReg.dlvCst4 = deliveryCost;
				}
				// When the bundle flag is not configured, it defaults to "N" for codes "05" and
				// "03" and to "Y" otherwise.
				if (MLinkCommon.get().isNotNullEmpty(dtllist.getBndldlvcnyn())) {
					product11StReg.bndlDlvCnYn = dtllist.getBndldlvcnyn();
				} else {
					if (dtllist.getDlvcstinstbasicd().equals("05") || dtllist.getDlvcstinstbasicd().equals("03")) {
						product11StReg.bndlDlvCnYn = "N";
					} else {
						product11StReg.bndlDlvCnYn = "Y";
					}
				}
				if (MLinkCommon.get().isNotNullEmpty(dtllist.getDlvcstpaytypcd())) {
					product11StReg.dlvCstPayTypCd = dtllist.getDlvcstpaytypcd();
				}
				String delvtype = dtllist.getDlvcstinstbasicd().equals("01") ? "무료배송" :
					dtllist.getDlvcstinstbasicd().equals("07") ? "판매자 조건부배송" :
						dtllist.getDlvcstinstbasicd().equals("08") ? "출고지 조건부배송" :
							dtllist.getDlvcstinstbasicd().equals("03") ?  "조건부 배송" :
								dtllist.getDlvcstinstbasicd().equals("04") ?  "수량별 배송" :
									dtllist.getDlvcstinstbasicd().equals("05") ?  "개당 배송" : "유료배송";
				// The recorded cost is parsed from the raw configured value for the chosen label.
				// An empty or non-numeric value makes parseInt throw, which is reported as the
				// delivery error.
				long delvcost = (delvtype.equals("무료배송")) ? 0 :
					(delvtype.equals("판매자 조건부배송")) ? 0 :
						(delvtype.equals("출고지 조건부배송")) ? 0 :
							(delvtype.equals("수량별 배송")) ? Integer.parseInt(dtllist.getDlvcst3()) :
								(delvtype.equals("개당 배송")) ? Integer.parseInt(dtllist.getDlvcst4()) :
									Integer.parseInt(dtllist.getDlvcst1());

				dto.setPack_code_str(delvtype.concat("=").concat(String.valueOf(delvcost)));
			}

			if (MLinkCommon.get().isNotNullEmpty(dtllist.getJejudlvcst())) {
				product11StReg.jejuDlvCst = dtllist.getJejudlvcst();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getIslanddlvcst())) {
				product11StReg.islandDlvCst = dtllist.getIslanddlvcst();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getAddrseqout())) {
				product11StReg.addrSeqOut = dtllist.getAddrseqout();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getOutsideynout())) {
				product11StReg.outsideYnOut = dtllist.getOutsideynout();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getAddseqoutmemno())) {
				product11StReg.addrSeqOutMemNo = dtllist.getAddseqoutmemno();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getAddrseqin())) {
				product11StReg.addrSeqIn = dtllist.getAddrseqin();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getOutsideynin())) {
				product11StReg.outsideYnIn = dtllist.getOutsideynin();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getAddseqinmemno())) {
				product11StReg.addrSeqInMemNo = dtllist.getAddseqinmemno();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getAbrdcndlvcst())) {
				product11StReg.abrdCnDlvCst = dtllist.getAbrdcndlvcst();
			}


			// The return fee resolves 9999 to the DTO's return cost, or to the system default when
			// that cost is "0", and writes the result back to the DTO. An empty setting sends an
			// empty element.
			String returnDeliveryFee = "";
			String exchangeDeliveryFee = "";
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getRtngddlvcst())) {
				if (dtllist.getRtngddlvcst().equals("9999")) {
					if (!dto.getDelv_r_cost().equals("0")) {
						returnDeliveryFee = dto.getDelv_r_cost();
					} else {
						ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
						returnDeliveryFee = systemconf.getDeliverycost();
						dto.setDelv_r_cost(returnDeliveryFee);
					}
				} else {
					returnDeliveryFee = dtllist.getRtngddlvcst();
					dto.setDelv_r_cost(returnDeliveryFee);
				}
			}
			product11StReg.rtngdDlvCst = returnDeliveryFee;

			// This runs after the return fee block, so a return setting of "3000" has already set
			// the DTO's return cost to 3000. A 9999 exchange setting then sends "6000", twice the
			// return cost or twice the system default.
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getExchdlvcst())) {
				if (dtllist.getExchdlvcst().equals("9999")) {
					if (!dto.getDelv_r_cost().equals("0")) {
						exchangeDeliveryFee = String.valueOf(Integer.parseInt(dto.getDelv_r_cost()) * 2);
					} else {
						ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
						exchangeDeliveryFee = String.valueOf(Integer.parseInt(systemconf.getDeliverycost()) * 2);
					}
				} else {
					exchangeDeliveryFee = dtllist.getExchdlvcst();
				}
			}
			product11StReg.exchDlvCst = exchangeDeliveryFee;

			if (MLinkCommon.get().isNotNullEmpty(dtllist.getAsdetail())) {
				product11StReg.asDetail = dtllist.getAsdetail();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getRtngexchdetail())) {
				product11StReg.rtngExchDetail = dtllist.getRtngexchdetail();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getDlvclf())) {
				product11StReg.dlvClf = dtllist.getDlvclf();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getNtshortnm())) {
				product11StReg.ntShortNm = dtllist.getNtshortnm();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getGlobaloutaddrseq())) {
				product11StReg.globalOutAddrSeq = dtllist.getGlobaloutaddrseq();
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 배송정보 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Temporarily changes notice codes "039" and "040" to "041" and "042" for the setNotice
	 * lookup, and restores the original code at the end. The notice type comes from the first
	 * attribute, so an empty attribute list throws.
	 */
	private void shopNotification(Product11StReg product11StReg, ShopProductDto dto, shop11stAdditionalDto dtllist) throws Exception {
		try {
			String prop = dto.getProp1_cd();
			if (dto.getProp1_cd().equals("039")) {
				dto.setProp1_cd("041");
			} else if (dto.getProp1_cd().equals("040")) {
				dto.setProp1_cd("042");
			}
			ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());
			String code = dto.getShopProdAttrnmDtos().get(0).getNoticetype();
			product11StReg.setProductNotification(code);

			// Each attribute's item codes are split on commas, and each code gets one item. For
			// example, codes "A,B" with title "Y", name "Material" and value "Cotton" add two
			// items, each reading "Material : Cotton".
			for (ShopProdAttrnmDto prodattrnm : dto.getShopProdAttrnmDtos()) {
				code = prodattrnm.getNoticetype();
				if (!prodattrnm.getItemcode().equals("")) {
					List<String> attrname = Arrays.asList(prodattrnm.getItemcode().split(","));
					for (String s : attrname) {
						// With collectiveapp "Y", every item gets the fixed see-detail text,
						// prefixed with the attribute name when titleyn is "Y". Otherwise the real
						// value is used, with a see-detail-page text when the value is empty or
						// reading it fails.
						if (dtllist.getCollectiveapp().equals("Y")) {
							if (dtllist.getTitleyn().equals("Y")) {
								product11StReg.productNotification.setItems(s, prodattrnm.getAttrnm() + " : 상세설명참조");
							} else {
								product11StReg.productNotification.setItems(s, "상세설명참조");
							}
						} else {
							try {
								if (dtllist.getTitleyn().equals("Y")) {
									if (prodattrnm.getProp_val().equals("")) {
										product11StReg.productNotification.setItems(s, prodattrnm.getAttrnm() + " : 상세페이지참조");
									} else {
										product11StReg.productNotification.setItems(s, prodattrnm.getAttrnm() + " : " + prodattrnm.getProp_val());
									}
								} else {
									if (prodattrnm.getProp_val().equals("")) {
										product11StReg.productNotification.setItems(s, "상세페이지참조");
									} else {
										product11StReg.productNotification.setItems(s, prodattrnm.getProp_val());
									}
								}
							} catch (Exception e) {
								product11StReg.productNotification.setItems(s, "상세페이지참조");
							}
						}
					}
				}
			}
			dto.setProp1_cd(prop);
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 고시정보 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Sends the computed consumer price as maktPrc. A configured manufacture date leads to an
	 * empty mnfcDy element rather than the configured value. Book and music fields are copied only
	 * when non-empty.
	 */
	private void shopSpecificCategory(Product11StReg product11StReg , ShopProductDto dto , shop11stAdditionalDto dtllist , String maktPrc) throws Exception {
		try {
			product11StReg.maktPrc = maktPrc;
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getMnfcdy())) {
				product11StReg.mnfcDy = "";
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getMaintitle())) {
				product11StReg.mainTitle = dtllist.getMaintitle();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getArtist())) {
				product11StReg.artist = dtllist.getArtist();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getMudvdlabel())) {
				product11StReg.mudvdLabel = dtllist.getMudvdlabel();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getMaker())) {
				product11StReg.maker = dtllist.getMaker();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getAlbumnm())) {
				product11StReg.albumNm = dtllist.getAlbumnm();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getDvdtitle())) {
				product11StReg.dvdTitle = dtllist.getDvdtitle();
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 도서음반관련 입력시 오류가 발생하였습니다.");
		}

	}

	/**
	 * 11번가 상품정보 수정 / 판매중단 및 판매중단해제 / 영구삭제
	 * @param status 0 = 수정, 6, 7 = 영구삭제, 8 = 판매중단, 9 = 판매중단해제
	 * @return 처리 성공 여부
	 */
	@Override
	public boolean modifyProductStatusDto(ShopProductDto shopProductDto , ShopProductAdditionDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto ,
										  String status , ShopProductSendDto shopProductSendDto, Map<String, String> loginCookies) throws Exception {

		// The marketplace settings come from the send DTO's addition object cast to
		// shop11stAdditionalDto. The cast, and every other exception on any path, end in the catch
		// below with result code -1 and the exception message as the result text.
		try {
			shop11stAdditionalDto dtllist11st = (shop11stAdditionalDto)shopProductSendDto.getProductAdditionDto();
			Product11StReg product11StReg = new Product11StReg();
			String xml = "";
			ResultClientMessage result = null;

			switch (status) {
				case "0": // 상품정보 수정
					// Rejects the edit before anything is built or sent when the name or search
					// keywords contain a forbidden keyword, and puts that keyword in the message.
					String matched = IProduct.findFirstForbiddenKeyword(shopProductDto, shoppingMallDetailDto.getForbiddenKeywords());
					if (matched != null) {
						throw new IllegalArgumentException(String.format("금지 키워드 '%s'가 감지되었습니다. 상품명=\"%s\", 검색 키워드=\"%s\"", matched, shopProductDto.getGoods_nm(), shopProductDto.getGoods_search()));
					}
					itemSetting(product11StReg , shopProductDto , dtllist11st , shoppingMallDetailDto);
					xml = product11StReg.getXml();
					result = setModifyApi(xml , shoppingMallDetailDto.getApikey(), shopProductDto.getShopprodno());
					// A reply code of "210" or "200" counts as success for an edit; the API
					// message is stored in either case.
					if (result.resultCode.equals("210") || result.resultCode.equals("200")) {
						shopProductDto.setResult_code("1");
						shopProductDto.setResult_text(result.message);
						return true;
					} else {
						shopProductDto.setResult_code("-1");
						shopProductDto.setResult_text(result.message);
						return false;
					}
				case "8": // 판매중단
				case "9": // 판매중단해제
					result = setStartOrStopApi(status , shopProductDto , shoppingMallDetailDto);
					// For display stop or restart, "200" and "201" count as success.
					if ((result.resultCode.equals("200") || result.resultCode.equals("201"))) {
						shopProductDto.setResult_code("1");
						shopProductDto.setResult_text(result.message);
						return true;
					} else {
						shopProductDto.setResult_code("-1");
						shopProductDto.setResult_text(result.message);
						return false;
					}
				case "6":
				case "7": //영구삭제
					// useYn is set to "N" before the request, so it stays "N" even if the removal
					// fails.
					shopProductDto.setUseYn("N");
					result = setSoldoutApi(xml , shoppingMallDetailDto.getApikey(), shopProductDto.getShopprodno());
					if (result.resultCode.equals("201") || result.resultCode.equals("200")) {
						shopProductDto.setResult_code("1");
						shopProductDto.setResult_text(result.message);
					} else {
						shopProductDto.setResult_code("-1");
						shopProductDto.setResult_text(result.message);
						return false;
					}
					// After the API call succeeds, the product is also hidden in the seller office
					// using the login cookies. Only when that step succeeds is the shop product
					// number cleared.
					boolean flag = setDelete(loginCookies , shopProductDto.getShopprodno() , shopProductDto );
					if (flag) {
						shopProductDto.setResult_code("1");
						// This replaces the success text that setDelete wrote with the API message
						// from the earlier PUT.
						shopProductDto.setResult_text(result.message);
						shopProductDto.setShopprodno("");
						return true;
					} else {
						shopProductDto.setResult_code("-1");
						return flag;
					}
			}
			// Status codes not listed above send nothing and return true.
			return true;

		} catch (Exception e) {
			shopProductDto.setResult_code("-1");
			shopProductDto.setResult_text(e.getMessage());
			return false;
		}

	}

	/**
	 * Posts one product number as the hide list and reads the boolean "success" from the JSON
	 * reply. On false, data.responseMsg becomes the result text, and the flag is returned so the
	 * caller can fail. Any exception is rethrown with a fixed prefix.
	 */
	private boolean setDelete(Map<String , String> cookie, String code, ShopProductDto shopProductDto) throws Exception {
		boolean flag = false;
		String url = "https://soffice.11st.co.kr/product/SellProductAjaxAction.tmall?" +
			"method=updateProductHideListJSON&hideYN=Y";
		try {
			Connection.Response response = Jsoup
				.connect(url)
				.cookies(cookie)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("http://soffice.11st.co.kr/product/SellProductAction.tmall?method=getSellProductList")
				.data("chkPrdNoList", code)
				.data("chkPrdNoCount", "1")
				.ignoreContentType(true)
				.ignoreHttpErrors(true)
				.followRedirects(true)
				.method(Connection.Method.POST)
				.execute();

			String body = response.body();

			JsonParser parser = new JsonParser();
			JsonObject object = (JsonObject)parser.parse(body);

			flag = object.get("success").getAsBoolean();
			if (flag) {
				shopProductDto.setResult_text("정상적으로 완료되었습니다.");
			} else {
				shopProductDto.setResult_text(object.get("data").getAsJsonObject().get("responseMsg").getAsString());
			}

			return flag;

		} catch (Exception e) {
			throw new Exception("상품을 영구삭제하는 도중에 에러가 발생했습니다." + e.getMessage());
		}

	}

	@Override
	public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
		return null;
	}

	/**
	 * Adds the day count before the first colon of dateCode to the scheduler's current date and
	 * returns it as yyyy-MM-dd. For example, a code starting with "30:" gives the date 30 days
	 * later. Any parse error returns an empty string.
	 */
	public String get11stCalcDate(String dateCode) {
		String result = "";
		String startDate = YDMATimeUtil.getCurrentDateScheduler();
		String[] calcValue = dateCode.split(":");
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date date = simpleDateFormat.parse(startDate);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			calendar.add(Calendar.DATE, Integer.parseInt(calcValue[0]));

			result = simpleDateFormat.format(calendar.getTime());
		} catch (Exception ignored) {}

		return result;
	}
	/**
	 * Removes every "|" from the text, so "A|B" becomes "AB". The pattern is escaped because
	 * replaceAll takes a regex, and a bare "|" would match only empty strings and remove nothing.
	 * A null input throws.
	 */
	private String DeleteEscapeChar(String str)
	{
		// 문자 리스트
		String[] deleteStr = {"|"}; //삭제할 문자리스트
		String[] escapeStr = {"\\|"}; //|문자를 escape처리 한 문자열 리스트
		
		for(int i=0; i<deleteStr.length; i++)
		{
			if(str.contains(deleteStr[i])) str = str.replaceAll(escapeStr[i], "");
		}
		return str;
	}
}
