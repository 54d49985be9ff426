/*
 * Builds product registration requests for an online marketplace's REST product API and sends one
 * request per product in a send batch. excute walks the batch, checks cancellation and forbidden
 * keywords, and can look for an existing product using a login cookie. It then has itemSetting
 * fill a JAXB-annotated Product11StReg from the product record (dto) and the per-market settings
 * (dtllist), and post marshals that to EUC-KR XML and reads back a ClientMessage reply. Progress
 * and per-product status are saved through WorkMngDao and ShopWorkDataQueue after each item. The
 * instance fields imageDelete and shopOptionDtos are overwritten for every product, so overlapping
 * calls on one instance would share them.
 */
package com.qualevex.mlink.shop.data.elevenst;

import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.xml.YDWMXmlManager;
import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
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
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDao;
import com.qualevex.mlink.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDto;
import com.qualevex.mlink.shop.dao.shop11stAdditionalDto;

import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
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
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class ElevenstProductRegService implements IProduct {

	/**
	 * JAXB adapter for the text fields marked with it. On marshal it wraps the value in CDATA
	 * start and end markers, and on unmarshal it returns the text unchanged. The marshaller
	 * escapes the angle brackets of those markers, so getXml turns them back after marshalling. A
	 * null value is passed in as the text "null" only if JAXB calls the adapter for it; fields
	 * left null are normally skipped before reaching here.
	 */
	static final class AdaptorCDATA extends XmlAdapter<String, String> {

		public String marshal(String v) throws Exception {
			StringBuilder builder = new StringBuilder("<![CDATA[");
			builder.append(v);
			builder.append("]]>");
			return builder.toString();
		}

		public String unmarshal(String v) throws Exception {
			return v;
		}
	}
	/**
	 * Image paths or URLs produced by editProductImage for the product now being built. shopImage
	 * assigns the returned list itself, not a copy. excute resets the field at the start of each
	 * product and passes it to deleteFTPServer after posting, but only for one goods keyword.
	 */
	List<String> imageDelete = new ArrayList<>();

	/**
	 * Treats null and whitespace-only text as absent, so "  " gives false and " 01" gives true.
	 * Callers copy the original, untrimmed value when this returns true. Most itemSetting steps
	 * use this guard so that a blank setting leaves its field null and the element out of the XML.
	 */
	public boolean isNotNullEmpty(String val) {
		if (val == null) {
			return false;
		}

		if (val.trim().isEmpty()) {
			return false;
		}

		return true;
	}

	/**
	 * Maps the reply document whose root is ClientMessage. excute reads resultCode, message and
	 * productNo directly from the fields; the accessors are not used there.
	 */
	@XmlRootElement(name = "ClientMessage")
	@XmlAccessorType(XmlAccessType.FIELD)
	static final class ResultClientMessage {

		@XmlElement(name = "message")
		private String message;

		@XmlElement(name = "preSelPrc")
		private String preSelPrc;

		@XmlElement(name = "productNo")
		private String productNo;

		@XmlElement(name = "resultCode")
		private String resultCode;

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public String getPreSelPrc() {
			return preSelPrc;
		}

		public void setPreSelPrc(String preSelPrc) {
			this.preSelPrc = preSelPrc;
		}

		public String getProductNo() {
			return productNo;
		}

		public void setProductNo(String productNo) {
			this.productNo = productNo;
		}

		public String getResultCode() {
			return resultCode;
		}

		public void setResultCode(String resultCode) {
			this.resultCode = resultCode;
		}

	}

	/**
	 * Request body for product registration. Each annotated field becomes one XML element. JAXB
	 * leaves out null fields by default, so a field that itemSetting never assigns does not appear
	 * in the request, while a field set to "" is sent as an empty element. Nested static classes
	 * model the repeated or grouped elements, and the set* helpers create or append them.
	 */
	@XmlRootElement(name = "Product")
	@XmlAccessorType(XmlAccessType.FIELD)
	private static final class Product11StReg {

		@XmlElement(name = "abrdBuyPlace")
		private String abrdBuyPlace;

		@XmlElement(name = "abrdSizetableDispYn")
		private String abrdSizetableDispYn;

		@XmlElement(name = "selMnbdNckNm")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String selMnbdNckNm;

		@XmlElement(name = "selMthdCd")
		private String selMthdCd;

		@XmlElement(name = "dispCtgrNo")
		private String dispCtgrNo;

		/**
		 * Default product type code. It is sent unless itemSetting copies a non-blank prdtypcd
		 * from the settings over it.
		 */
		@XmlElement(name = "prdTypCd")
		private String prdTypCd = "01";

		@XmlElement(name = "hsCode")
		private String hsCode;

		@XmlElement(name = "prdNm")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String prdNm;

		@XmlElement(name = "prdNmEng")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String prdNmEng;

		@XmlElement(name = "advrtStmt")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String advrtStmt;

		/**
		 * Default brand text. It is kept when the brand method setting is blank or is not one of
		 * "1", "2" or "3".
		 */
		@XmlElement(name = "brand")
		private String brand = "알수없음";

		@XmlElement(name = "apiPrdAttrBrandCd")
		private String apiPrdAttrBrandCd;

		@XmlElement(name = "rmaterialTypCd")
		private String rmaterialTypCd;

		@XmlElement(name = "orgnTypCd")
		private String orgnTypCd;

		@XmlElement(name = "orgnTypDtlsCd")
		private String orgnTypDtlsCd;

		@XmlElement(name = "orgnNmVal")
		private String orgnNmVal;

		/**
		 * Each entry marshals as a repeated productRmaterial element. itemSetting always appends
		 * one entry with four empty strings, so at least one such element is sent.
		 */
		@XmlElement(name = "productRmaterial")
		private List<ProductRmaterial> productRmaterials = new ArrayList<>();

		@XmlElement(name = "beefTraceStat")
		private String beefTraceStat;

		@XmlElement(name = "beefTraceNo")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String beefTraceNo;

		@XmlElement(name = "sellerPrdCd")
		private String sellerPrdCd;

		@XmlElement(name = "suplDtyfrPrdClfCd")
		private String suplDtyfrPrdClfCd;

		@XmlElement(name = "yearEndTaxYn")
		private String yearEndTaxYn;

		@XmlElement(name = "forAbrdBuyClf")
		private String forAbrdBuyClf;

		@XmlElement(name = "importFeeCd")
		private String importFeeCd;

		@XmlElement(name = "prdStatCd")
		private String prdStatCd;

		@XmlElement(name = "useMon")
		private String useMon;

		@XmlElement(name = "paidSelPrc")
		private String paidSelPrc;

		@XmlElement(name = "exteriorSpecialNote")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String exteriorSpecialNote;

		@XmlElement(name = "minorSelCnYn")
		private String minorSelCnYn;

		@XmlElement(name = "prdImage01")
		private String prdImage01;

		@XmlElement(name = "prdImage02")
		private String prdImage02;

		@XmlElement(name = "prdImage03")
		private String prdImage03;

		@XmlElement(name = "prdImage04")
		private String prdImage04;

		@XmlElement(name = "prdImage05")
		private String prdImage05;

		@XmlElement(name = "prdImage10")
		private String prdImage10;

		@XmlElement(name = "prdImage01Src")
		private String prdImage01Src;

		@XmlElement(name = "htmlDetail")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String htmlDetail;

		/**
		 * Stays null, and so is omitted, unless shopCert adds a certificate group.
		 * setProductCertGroup and setProductCert both create it on first use.
		 */
		@XmlElement(name = "ProductCertGroup")
		ProductCertGroup productCertGroup;

		@XmlElement(name = "ProductMedical")
		ProductMedical productMedical;

		@XmlElement(name = "reviewDispYn")
		private String reviewDispYn;

		@XmlElement(name = "reviewOptDispYn")
		private String reviewOptDispYn;

		@XmlElement(name = "selPrdClfCd")
		private String selPrdClfCd;

		@XmlElement(name = "aplBgnDy")
		private String aplBgnDy;

		@XmlElement(name = "aplEndDy")
		private String aplEndDy;

		@XmlElement(name = "setFpSelTermYn")
		private String setFpSelTermYn;

		@XmlElement(name = "selPrdClfFpCd")
		private String selPrdClfFpCd;

		@XmlElement(name = "wrhsPlnDy")
		private String wrhsPlnDy;

		@XmlElement(name = "contractCd")
		private String contractCd;

		@XmlElement(name = "chargeCd")
		private String chargeCd;

		@XmlElement(name = "periodCd")
		private String periodCd;

		@XmlElement(name = "phonePrc")
		private String phonePrc;

		@XmlElement(name = "maktPrc")
		private String maktPrc;

		@XmlElement(name = "selPrc")
		private String selPrc;

		@XmlElement(name = "cuponcheck")
		private String cuponcheck;

		@XmlElement(name = "dscAmtPercnt")
		private String dscAmtPercnt;

		@XmlElement(name = "cupnDscMthdCd")
		private String cupnDscMthdCd;

		@XmlElement(name = "cupnUseLmtDyYn")
		private String cupnUseLmtDyYn;

		@XmlElement(name = "cupnIssEndDy")
		private String cupnIssEndDy;

		@XmlElement(name = "pay11YN")
		private String pay11YN;

		@XmlElement(name = "pay11Value")
		private String pay11Value;

		@XmlElement(name = "pay11WyCd")
		private String pay11WyCd;

		@XmlElement(name = "intFreeYN")
		private String intFreeYN;

		@XmlElement(name = "intfreeMonClfCd")
		private String intfreeMonClfCd;

		@XmlElement(name = "pluYN")
		private String pluYN;

		@XmlElement(name = "pluDscCd")
		private String pluDscCd;

		@XmlElement(name = "pluDscBasis")
		private String pluDscBasis;

		@XmlElement(name = "pluDscAmtPercnt")
		private String pluDscAmtPercnt;

		@XmlElement(name = "pluDscMthdCd")
		private String pluDscMthdCd;

		@XmlElement(name = "pluUseLmtDyYn")
		private String pluUseLmtDyYn;

		@XmlElement(name = "pluIssStartDy")
		private String pluIssStartDy;

		@XmlElement(name = "pluIssEndDy")
		private String pluIssEndDy;

		@XmlElement(name = "hopeShpYn")
		private String hopeShpYn;

		@XmlElement(name = "hopeShpPnt")
		private String hopeShpPnt;

		@XmlElement(name = "hopeShpWyCd")
		private String hopeShpWyCd;

		@XmlElement(name = "optSelectYn")
		private String optSelectYn;

		@XmlElement(name = "txtColCnt")
		private String txtColCnt;

		@XmlElement(name = "optionAllQty")
		private String optionAllQty;

		@XmlElement(name = "optionAllAddPrc")
		private String optionAllAddPrc;

		@XmlElement(name = "optionAllAddWght")
		private String optionAllAddWght;

		@XmlElement(name = "prdExposeClfCd")
		private String prdExposeClfCd;

		@XmlElement(name = "optMixYn")
		private String optMixYn;

		@XmlElement(name = "colTitle")
		private String colTitle;

		/**
		 * One raw-material row with four text children. It has no accessors; setProductRmaterial
		 * fills the fields directly.
		 */
		public static class ProductRmaterial {
			@XmlElement(name = "rmaterialNm")
			private String rmaterialNm;

			@XmlElement(name = "ingredNm")
			String ingredNm;

			@XmlElement(name = "orgnCountry")
			String orgnCountry;

			@XmlElement(name = "content")
			String content;

		}

		/**
		 * Appends rather than replaces, so two calls produce two productRmaterial elements in call
		 * order.
		 */
		public void setProductRmaterial(String rmaterialNm, String ingredNm, String orgnCountry, String content) {
			ProductRmaterial productRmaterial = new ProductRmaterial();
			productRmaterial.rmaterialNm = rmaterialNm;
			productRmaterial.ingredNm = ingredNm;
			productRmaterial.orgnCountry = orgnCountry;
			productRmaterial.content = content;
			productRmaterials.add(productRmaterial);
		}

		public static class ProductCertGroup {
			@XmlElement(name = "crtfGrpTypCd")
			private String crtfGrpTypCd = "";

			@XmlElement(name = "crtfGrpObjClfCd")
			private String crtfGrpObjClfCd = "";

			@XmlElement(name = "crtfGrpExptTypCd")
			private String crtfGrpExptTypCd = "";

			@XmlElement(name = "ProductCert")
			List<ProductCert> productCert = new ArrayList<>();

			public static class ProductCert {
				@XmlElement(name = "certTypeCd")
				private String certTypeCd = "";

				@XmlElement(name = "certKey")
				private String certKey = "";

			}
		}

		/**
		 * Creates the group lazily, in the same way setProductCert does, so either method may be
		 * called first. Calling it again overwrites the three group codes but keeps the
		 * certificates already added.
		 */
		public void setProductCertGroup(String crtfGrpTypCd, String crtfGrpObjClfCd, String crtfGrpExptTypCd) {
			if (productCertGroup == null) {
				productCertGroup = new ProductCertGroup();
			}
			productCertGroup.crtfGrpTypCd = crtfGrpTypCd;
			productCertGroup.crtfGrpObjClfCd = crtfGrpObjClfCd;
			productCertGroup.crtfGrpExptTypCd = crtfGrpExptTypCd;
		}

		/**
		 * Appends one ProductCert to the group, creating the group if needed. Repeated calls add
		 * more certificate elements in call order.
		 */
		public void setProductCert(String certTypeCd, String certKey) {
			if (productCertGroup == null) {
				productCertGroup = new ProductCertGroup();
			}
			com.qualevex.mlink.shop.data.elevenst.ElevenstProductRegService.Product11StReg.ProductCertGroup.ProductCert productCert = new ProductCertGroup.ProductCert();
			productCert.certTypeCd = certTypeCd;
			productCert.certKey = certKey;
			productCertGroup.productCert.add(productCert);
		}

		public static class ProductMedical {

			@XmlElement(name = "MedicalKey")
			private String MedicalKey = "";

			@XmlElement(name = "MedicalRetail")
			private String MedicalRetail = "";

			@XmlElement(name = "MedicalAd")
			private String MedicalAd = "";
		}

		/**
		 * Replaces any earlier ProductMedical instance instead of merging into it. shopCert always
		 * calls this with three empty strings, so the element is sent with empty children.
		 */
		public void setProductMedical(String MedicalKey, String MedicalRetail, String MedicalAd) {
			productMedical = new ProductMedical();
			productMedical.MedicalKey = MedicalKey;
			productMedical.MedicalRetail = MedicalRetail;
			productMedical.MedicalAd = MedicalAd;
		}

		/**
		 * Option rows sent as repeated ProductOption elements. shopOption adds one row for each
		 * option it does not skip.
		 */
		@XmlElement(name = "ProductOption")
		List<ProductOption> productOptions = new ArrayList<>();

		public static class ProductOption {

			@XmlElement(name = "useYn")
			String useYn;

			@XmlElement(name = "colOptPrice")
			String colOptPrice;

			@XmlElement(name = "colValue0")
			String colValue0;

			@XmlElement(name = "colCount")
			String colCount;

			@XmlElement(name = "colSellerStockCd")
			String colSellerStockCd;

			@XmlElement(name = "optionMappingKey")
			String optionMappingKey;

		}

		/**
		 * Appends one ProductOption with no optionMappingKey. That field stays null and its
		 * element is left out.
		 */
		public void setProductOption(String useYn, String colOptPrice, String colValue0, String colCount,
				String colSellerStockCd) {
			ProductOption productOption = new ProductOption();
			productOption.useYn = useYn;
			productOption.colOptPrice = colOptPrice;
			productOption.colValue0 = colValue0;
			productOption.colCount = colCount;
			productOption.colSellerStockCd = colSellerStockCd;
			productOptions.add(productOption);
		}

		/**
		 * Root option rows. Each holds a title and one nested ProductOption.
		 */
		@XmlElement(name = "ProductRootOption")
		List<ProductRootOption> productRootOptions = new ArrayList<>();

		@XmlElement(name = "ProductOptionExt")
		ProductOptionExt productOptionExt;

		public static class ProductRootOption {
			@XmlElement(name = "colTitle")
			String colTitle;

			@XmlElement(name = "ProductOption")
			ProductOption productOption;

		}

		/**
		 * Builds a root option whose nested ProductOption carries only the price and value. useYn,
		 * count and stock code stay null and are omitted.
		 */
		public void setProductRootOption(String colTitle, String colOptPrice, String colValue0) {
			ProductRootOption productRootOption = new ProductRootOption();
			productRootOption.colTitle = colTitle;
			productRootOption.productOption = new ProductOption();
			productRootOption.productOption.colOptPrice = colOptPrice;
			productRootOption.productOption.colValue0 = colValue0;
			productRootOptions.add(productRootOption);
		}

		/**
		 * Wrapper element that has its own ProductOption list. Unlike setProductOption, rows added
		 * here can carry an optionMappingKey.
		 */
		public static class ProductOptionExt {

			@XmlElement(name = "ProductOption")
			List<ProductOption> productOptions = new ArrayList<>();

			public void setProductOptionExt(String useYn, String colOptPrice, String colValue0, String colCount,
					String colSellerStockCd, String optionMappingKey) {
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
		 * Creates the wrapper on first use, then delegates, so all rows added through this method
		 * end up under one ProductOptionExt element.
		 */
		public void setProductOptionExt(String useYn, String colOptPrice, String colValue0, String colCount,
				String colSellerStockCd, String optionMappingKey) {
			if (productOptionExt == null) {
				productOptionExt = new ProductOptionExt();
			}
			productOptionExt.setProductOptionExt(useYn, colOptPrice, colValue0, colCount, colSellerStockCd,
					optionMappingKey);
		}

		public static class ProductCustOption {
			@XmlElement(name = "colOptName")
			String colOptName;

			@XmlElement(name = "colOptUseYn")
			String colOptUseYn;
		}

		/**
		 * Custom-option rows. Each pairs an option name with a use flag, and setProductCustOption
		 * appends to this list.
		 */
		@XmlElement(name = "ProductCustOption")
		List<ProductCustOption> productCustOptionList = new ArrayList<>();

		@XmlElement(name = "useOptCalc")
		private String useOptCalc;

		@XmlElement(name = "optCalcTranType")
		private String optCalcTranType;

		@XmlElement(name = "optTypCd")
		private String optTypCd;

		@XmlElement(name = "optItem1Nm")
		private String optItem1Nm;

		@XmlElement(name = "optItem1MinValue")
		private String optItem1MinValue;

		@XmlElement(name = "optItem1MaxValue")
		private String optItem1MaxValue;

		@XmlElement(name = "optItem2Nm")
		private String optItem2Nm;

		@XmlElement(name = "optItem2MinValue")
		private String optItem2MinValue;

		@XmlElement(name = "optItem2MaxValue")
		private String optItem2MaxValue;

		@XmlElement(name = "optUnitPrc")
		private String optUnitPrc;

		@XmlElement(name = "optUnitCd")
		private String optUnitCd;

		@XmlElement(name = "optSelUnit")
		private String optSelUnit;

		public void setProductCustOption(String colOptName, String colOptUseYn) {
			ProductCustOption productCustOption = new ProductCustOption();
			productCustOption.colOptName = colOptName;
			productCustOption.colOptUseYn = colOptUseYn;
			productCustOptionList.add(productCustOption);
		}

		/**
		 * Component rows. setProductComponent appends an empty component and returns it so the
		 * caller can fill it.
		 */
		@XmlElement(name = "ProductComponent")
		List<ProductComponent> productComponents = new ArrayList<>();

		@XmlElement(name = "prdSelQty")
		private String prdSelQty;

		@XmlElement(name = "selMinLimitTypCd")
		private String selMinLimitTypCd;

		@XmlElement(name = "selMinLimitQty")
		private String selMinLimitQty;

		@XmlElement(name = "selLimitTypCd")
		private String selLimitTypCd;

		@XmlElement(name = "selLimitQty")
		private String selLimitQty;

		@XmlElement(name = "townSelLmtDy")
		private String townSelLmtDy;

		@XmlElement(name = "useGiftYn")
		private String useGiftYn;

		@XmlElement(name = "ProductGift")
		ProductGift productGift;

		@XmlElement(name = "gblDlvYn")
		private String gblDlvYn;

		@XmlElement(name = "gblHsCode")
		private String gblHsCode;

		@XmlElement(name = "dlvCnAreaCd")
		private String dlvCnAreaCd;

		@XmlElement(name = "dlvWyCd")
		private String dlvWyCd;

		@XmlElement(name = "dlvEtprsCd")
		private String dlvEtprsCd;

		@XmlElement(name = "dlvSendCloseTmpltNo")
		private String dlvSendCloseTmpltNo;

		@XmlElement(name = "dlvCstInstBasiCd")
		private String dlvCstInstBasiCd;

		@XmlElement(name = "dlvCst1")
		private String dlvCst1;

		@XmlElement(name = "dlvCst3")
		private String dlvCst3;

		@XmlElement(name = "dlvCst4")
		private String dlvCst4;

		@XmlElement(name = "dlvCstInfoCd")
		private String dlvCstInfoCd;

		@XmlElement(name = "PrdFrDlvBasiAmt")
		private String PrdFrDlvBasiAmt;

		@XmlElement(name = "dlvCnt1")
		private String dlvCnt1;

		@XmlElement(name = "dlvCnt2")
		private String dlvCnt2;

		@XmlElement(name = "bndlDlvCnYn")
		private String bndlDlvCnYn;

		@XmlElement(name = "dlvCstPayTypCd")
		private String dlvCstPayTypCd;

		@XmlElement(name = "jejuDlvCst")
		private String jejuDlvCst;

		@XmlElement(name = "islandDlvCst")
		private String islandDlvCst;

		@XmlElement(name = "addrSeqOut")
		private String addrSeqOut;

		@XmlElement(name = "outsideYnOut")
		private String outsideYnOut;

		@XmlElement(name = "addrSeqOutMemNo")
		private String addrSeqOutMemNo;

		@XmlElement(name = "addrSeqIn")
		private String addrSeqIn;

		@XmlElement(name = "outsideYnIn")
		private String outsideYnIn;

		@XmlElement(name = "addrSeqInMemNo")
		private String addrSeqInMemNo;

		@XmlElement(name = "abrdCnDlvCst")
		private String abrdCnDlvCst;

		@XmlElement(name = "rtngdDlvCst")
		private String rtngdDlvCst;

		@XmlElement(name = "exchDlvCst")
		private String exchDlvCst;

		@XmlElement(name = "rtngdDlvCd")
		private String rtngdDlvCd;

		@XmlElement(name = "asDetail")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String asDetail;

		@XmlElement(name = "rtngExchDetail")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String rtngExchDetail;

		@XmlElement(name = "dlvClf")
		private String dlvClf;

		@XmlElement(name = "abrdInCd")
		private String abrdInCd;

		@XmlElement(name = "prdWght")
		private String prdWght;

		@XmlElement(name = "ntShortNm")
		private String ntShortNm;

		@XmlElement(name = "globalOutAddrSeq")
		private String globalOutAddrSeq;

		@XmlElement(name = "mbAddrLocation05")
		private String mbAddrLocation05;

		@XmlElement(name = "globalInAddrSeq")
		private String globalInAddrSeq;

		@XmlElement(name = "mbAddrLocation06")
		private String mbAddrLocation06;

		@XmlElement(name = "mnfcDy")
		private String mnfcDy;

		@XmlElement(name = "eftvDy")
		private String eftvDy;

		@XmlElement(name = "ProductNotification")
		ProductNotification productNotification;

		@XmlElement(name = "company")
		private String company;

		@XmlElement(name = "modelNm")
		private String modelNm;

		@XmlElement(name = "modelCd")
		private String modelCd;

		@XmlElement(name = "mnfcDy")
		private String mnfcDay;

		@XmlElement(name = "mainTitle")
		private String mainTitle;

		@XmlElement(name = "artist")
		private String artist;

		@XmlElement(name = "mudvdLabel")
		private String mudvdLabel;

		@XmlElement(name = "maker")
		private String maker;

		@XmlElement(name = "albumNm")
		private String albumNm;

		@XmlElement(name = "dvdTitle")
		private String dvdTitle;

		@XmlElement(name = "bcktExYn")
		private String bcktExYn;

		@XmlElement(name = "prcCmpExpYn")
		private String prcCmpExpYn;

		@XmlElement(name = "stdPrdYn")
		private String stdPrdYn;

		/**
		 * Component row whose setters return this, so one component can be filled in a single
		 * chained expression after setProductComponent.
		 */
		@XmlRootElement(name = "ProductComponent")
		public static class ProductComponent {

			@XmlElement(name = "addPrdGrpNm")
			private String addPrdGrpNm;

			@XmlElement(name = "compPrdNm")
			private String compPrdNm;

			@XmlElement(name = "sellerAddPrdCd")
			private String sellerAddPrdCd;

			@XmlElement(name = "addCompPrc")
			private String addCompPrc;

			@XmlElement(name = "compPrdQty")
			private String compPrdQty;

			@XmlElement(name = "compPrdVatCd")
			private String compPrdVatCd;

			@XmlElement(name = "addUseYn")
			private String addUseYn;

			@XmlElement(name = "addPrdWght")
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
		 * Adds the component to the list before returning it. Fields set afterwards through the
		 * returned reference therefore still reach the marshalled XML.
		 */
		public ProductComponent setProductComponent() {
			ProductComponent productComponent = new ProductComponent();
			productComponents.add(productComponent);
			return productComponent;
		}

		public static class ProductGift {
			@XmlElement(name = "giftInfo")
			private String giftInfo;

			@XmlElement(name = "giftNm")
			private String giftNm;

			@XmlElement(name = "aplBgnDt")
			private String aplBgnDt;

			@XmlElement(name = "aplEndDt")
			private String aplEndDt;

			@XmlElement(name = "gftPackTypCd")
			private String gftPackTypCd;

		}

		/**
		 * Replaces any earlier gift with a new one. itemSetting passes the info text already cut
		 * to 200 and the name cut to 30 by setTextStrtok, and an empty pack type.
		 */
		public void setProductGift(String giftInfo, String giftNm, String aplBgnDt, String aplEndDt,
				String gftPackTypCd) {
			productGift = new ProductGift();
			productGift.giftInfo = giftInfo;
			productGift.giftNm = giftNm;
			productGift.aplBgnDt = aplBgnDt;
			productGift.aplEndDt = aplEndDt;
			productGift.gftPackTypCd = gftPackTypCd;
		}

		private static class NotificationItem {
			@XmlElement(name = "code")
			private String code;

			@XmlElement(name = "name")
			private String name;
		}

		/**
		 * Notice block with one type code and a list of code and name items. setItems appends one
		 * item and returns this for chaining.
		 */
		private static class ProductNotification {
			@XmlElement(name = "type")
			private String type;

			@XmlElement(name = "item")
			private List<NotificationItem> items = new ArrayList<>();

			public ProductNotification setItems(String code, String name) {
				NotificationItem item = new NotificationItem();
				item.name = name;
				item.code = code;
				items.add(item);
				return this;
			}
		}

		/**
		 * Creates a fresh notification each time, which drops items added before. shopNotification
		 * calls it once, before adding any items.
		 */
		public ProductNotification setProductNotification(String type) {
			productNotification = new ProductNotification();
			productNotification.type = type;
			return productNotification;
		}

		/**
		 * Null until the first tag is added, so the ProductTag element is omitted for products
		 * that have no tags.
		 */
		@XmlElement(name = "ProductTag")
		ProductTag productTags = null;

		private static class ProductTag {

			@XmlElement(name = "tagName")
			List<String> tagNames = new ArrayList<>();
		}

		/**
		 * All tags go into one ProductTag element as repeated tagName children. itemSetting adds
		 * at most ten of them.
		 */
		public void setProductTag(String tagName) {
			if (productTags == null) {
				productTags = new ProductTag();
			}
			productTags.tagNames.add(tagName);
		}

		/**
		 * Creates a new JAXBContext on every call. The output is indented and its XML declaration
		 * names euc-kr. The replaceAll calls then turn every &lt; and &gt; in the whole document
		 * back into < and >, which restores the CDATA markers added by AdaptorCDATA; &amp; stays
		 * escaped. excute calls this a second time after a successful post to store the same XML
		 * in the product log.
		 */
		public String getXml() throws JAXBException {
			JAXBContext jaxbContext = JAXBContext.newInstance(Product11StReg.class);
			Marshaller marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "euc-kr");
			StringWriter writer = new StringWriter();

			marshaller.marshal(this, writer);

			return writer.toString().replaceAll("&lt;", "<").replaceAll("&gt;", ">");
		}

		/**
		 * Sends the marshalled XML to the product endpoint with the API key in the openapikey
		 * header, logs the request and the response, and unmarshals the reply into
		 * ResultClientMessage. Any failure is rethrown to excute, including a reply that is not a
		 * ClientMessage document. The connection is released in finally in every case.
		 */
		public ResultClientMessage post(String openApiKey) throws Exception {

			PostMethod post = new PostMethod("https://api.11st.co.kr/rest/prodservices/product");
			post.setRequestHeader("openapikey", openApiKey);
			String theXml = getXml().toString();

			YDMAStringUtil.Print(theXml);
			HttpClient httpclient = new HttpClient();
			try {
				// Encodes the request body as EUC-KR, which matches the encoding named in getXml's
				// XML declaration.
				RequestEntity entity = new StringRequestEntity(theXml, "text/xml", "EUC-KR");
				post.setRequestEntity(entity);
				// 등록 처리
				httpclient.executeMethod(post);

				YDMAStringUtil.Print(new StringBuilder("[MSG] Result -Xml : ")
						.append(post.getResponseBodyAsString()).toString());

				JAXBContext jaxbContext = JAXBContext.newInstance(ResultClientMessage.class);

				Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();

				// Reads the response body again for unmarshalling. This assumes the body is still
				// available after the logging call above.
				StringReader reader = new StringReader(post.getResponseBodyAsString());

				return (ResultClientMessage) jaxbUnmarshaller.unmarshal(reader);

			} catch (Exception e) {
				throw e;
			} finally {
				post.releaseConnection();
			}
		}
	}

	/**
	 * Copies the product record and market settings into the request in a fixed order. Each try
	 * block rethrows one Korean section message and drops the original cause. The helper methods
	 * between the blocks throw their own section messages. Order matters: shopImage can rewrite
	 * dto's remarks before the detail block reads them, and the price block must run before
	 * shopOption and shopSpecificCategory, which use resultMarketPrice. Along the way dto's
	 * prices, delivery costs, sale end date and pack code string are also written.
	 */
	private void itemSetting(Product11StReg product11StReg, ShopProductDto dto, shop11stAdditionalDto dtllist,
			ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {

		try {
			// Only non-blank settings are copied, so blank values leave these elements out of the
			// request.
			if (isNotNullEmpty(dtllist.getAbrdbuyplace())) {
				product11StReg.abrdBuyPlace = dtllist.getAbrdbuyplace();
			}
			if (isNotNullEmpty(dtllist.getAbrdsizetabledispyn())) {
				product11StReg.abrdSizetableDispYn = dtllist.getAbrdsizetabledispyn();
			}
			if (isNotNullEmpty(dtllist.getSelmnbdncknm())) {
				product11StReg.selMnbdNckNm = dtllist.getSelmnbdncknm();
			}

		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 해외상품코드, 닉네임 입력시 오류가 발생하였습니다.");
		}

		try {
			if (isNotNullEmpty(dtllist.getSelmthdcd())) {
				product11StReg.selMthdCd = dtllist.getSelmthdcd();
			}
			// The category is set only when dto has a shop category id. Then isCategory "1" takes
			// the settings' own category number; any other value uses dto's id. A null isCategory
			// makes equals throw, which surfaces as this section's error.
			if (isNotNullEmpty(dto.getShopCid())) {
				if (dtllist.getIsCategory().equals("1")) {
					product11StReg.dispCtgrNo = dtllist.getShopcatno();
				} else {
					product11StReg.dispCtgrNo = dto.getShopCid();
				}
			}
			if (isNotNullEmpty(dtllist.getPrdtypcd())) {
				product11StReg.prdTypCd = dtllist.getPrdtypcd();
			}
			// Brand method "1" uses the settings' brand and falls back to dto's brand name, and to
			// the default text when both are blank. "2" and "3" send fixed texts. Any other method
			// keeps the field default.
			if (isNotNullEmpty(dtllist.getBrandmethod())) {
				switch (dtllist.getBrandmethod()) {
				case "1":
					if ((dtllist.getBrand().trim().equals(""))) {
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
				}
			}

		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 판매방식, 카테고리, 브랜드 입력시 오류가 발생하였습니다.");
		}

		try {
			// Builds the product name from the goods name and model name chosen by prodoutput.
			// With goods "Shirt" and model "A1", code "2" gives "Shirt (A1)", "3" gives "A1
			// (Shirt)", "4" gives "Shirt A1" and "1" gives "A1". Codes not listed use the goods
			// name alone.
			if (isNotNullEmpty(dto.getGoods_nm())) {
				String value = "";
				// default is written first, but Java still tests every case label before falling
				// back to it.
				switch (dtllist.getProdoutput()) {
				default:
					value = dto.getGoods_nm();
					break;
				case "1":
					value = dto.getModel_nm();
					break;
				case "2":
					value = dto.getGoods_nm().concat(" (").concat(dto.getModel_nm()).concat(")");
					break;
				case "3":
					value = dto.getModel_nm().concat(" (").concat(dto.getGoods_nm()).concat(")");
					break;
				case "4":
					value = dto.getGoods_nm().concat(" ").concat(dto.getModel_nm());
					break;
				case "5":
					value = dto.getModel_nm().concat(" ").concat(dto.getGoods_nm());
					break;
				}
				// The front text is joined with no space and the back text with one space. For
				// example, front "[New]" and back "Sale" turn "Shirt" into "[New]Shirt Sale".
				if (!dtllist.getProdnmfront().equals("")) {
					value = dtllist.getProdnmfront().concat(value);
				}

				if (!dtllist.getProdnmback().equals("")) {
					value = value.concat(" ").concat(dtllist.getProdnmback());
				}

				// Keyword appending (from goods_search) and random word reordering run after the
				// front and back texts, so they also see those texts.
				if (dtllist.getProdnmafter().equals("Y")) {
					value = ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(), "B", 99);
				}

				if (dtllist.getProdnmrand().equals("Y")) {
					value = ShopCommon.setWordRandomGenerator(value);
				}

				String sellerProductName = "";
				// prodnmlenyn "Y" passes the finished name through setTextStrtok with 99.
				// Otherwise the name is sent at full length.
				if (dto.getProdnmlenyn().equals("Y")) {
					sellerProductName = YDMAStringUtil.setTextStrtok(value, 99);
				} else {
					sellerProductName = value;
				}
				product11StReg.prdNm = sellerProductName;

			}

			if (isNotNullEmpty(dto.getGoods_nm_en())) {
				// The English name is always passed through setTextStrtok with 99, with no setting
				// to turn it off.
				product11StReg.prdNmEng = YDMAStringUtil.setTextStrtok(dto.getGoods_nm_en(), 99);
			}

		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 상품명 입력시 오류가 발생하였습니다.");
		}

		try {
			// 원재료유형코드 입력한것이 있으면 그것...
			if (isNotNullEmpty(dtllist.getRmaterialtypcd()) && !dtllist.getRmaterialtypcd().equals("00")) {
				product11StReg.rmaterialTypCd = dtllist.getRmaterialtypcd();

			}
			// The origin type code starts as "03" and becomes "01" only when dto's origin exactly
			// equals one of the two listed texts. Any other origin keeps "03" and is sent as the
			// origin name, with the fixed fallback text when the origin is empty.
			String orgin = "03";
			if ((dto.getOrigin().equals("국내산") || dto.getOrigin().equals("대한민국"))) {
				orgin = "01";
			}

			product11StReg.orgnTypCd = orgin;

			// One fixed goods_search value forces the raw-material type to "05", whatever the
			// settings gave.
			if ((dto.getGoods_search().equals("shop0000"))) {
				product11StReg.rmaterialTypCd = "05";
			}

			if (orgin.equals("03")) {
				if (dto.getOrigin().equals("")) {
					product11StReg.orgnNmVal = "기타";
				} else {
					product11StReg.orgnNmVal = dto.getOrigin();
				}
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 원재료유형, 원산지 입력시 오류가 발생하였습니다.");
		}

		// These run outside any try block and on every call: one blank raw-material row and
		// beefTraceStat "02" are always sent.
		product11StReg.setProductRmaterial("", "", "", "");
		product11StReg.beefTraceStat = "02";

		try {

			if (isNotNullEmpty(dto.getCompayny_goods_cd())) {
				product11StReg.sellerPrdCd = dto.getCompayny_goods_cd();
			}

			// A setting of "00" derives the tax code from dto's tax_yn, and which tax_yn value
			// maps to "01" depends on the login type. With login type 2, tax_yn "0" gives "01";
			// otherwise tax_yn "4" gives "01". Every other value gives "02". Any setting other
			// than "00" is copied as is.
			if (isNotNullEmpty(dtllist.getSupldtyfrprdclfcd())) {
				if (dtllist.getSupldtyfrprdclfcd().equals("00")) {
					if (YDMASessonUtil.getLoginType() == 2) {
						product11StReg.suplDtyfrPrdClfCd = (dto.getTax_yn().equals("0") ? "01" : "02");
					} else {
						product11StReg.suplDtyfrPrdClfCd = (dto.getTax_yn().equals("4") ? "01" : "02");
					}
				} else {
					product11StReg.suplDtyfrPrdClfCd = dtllist.getSupldtyfrprdclfcd();
				}
			}
			if (isNotNullEmpty(dtllist.getYearendtaxyn())) {
				product11StReg.yearEndTaxYn = dtllist.getYearendtaxyn();
			}
			if (isNotNullEmpty(dtllist.getForabrdbuyclf())) {
				product11StReg.forAbrdBuyClf = dtllist.getForabrdbuyclf();
			}
			if (isNotNullEmpty(dtllist.getImportfeecd())) {
				product11StReg.importFeeCd = dtllist.getImportfeecd();
			}

		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 과세, 구매대행, 관부가세 입력시 오류가 발생하였습니다.");
		}

		try {
			if (isNotNullEmpty(dtllist.getPrdstatcd())) {
				product11StReg.prdStatCd = dtllist.getPrdstatcd();
			}
			// Months of use, purchase price and exterior note are sent only when the product state
			// code is "02". For any other state they are left out even if filled in.
			if (isNotNullEmpty(dtllist.getPrdstatcd()) && dtllist.getPrdstatcd().equals("02")) {
				if (isNotNullEmpty(dtllist.getUsemon())) {
					product11StReg.useMon = dtllist.getUsemon();
				}
				if (isNotNullEmpty(dtllist.getPaidselprc())) {
					product11StReg.paidSelPrc = dtllist.getPaidselprc();
				}
				if (isNotNullEmpty(dtllist.getExteriorspecialnote())) {
					product11StReg.exteriorSpecialNote = dtllist.getExteriorspecialnote();
				}

			}

			// typeaddi "Y" derives the minor-sale flag from dto's adult value: "0" gives "Y" and
			// anything else gives "N". Otherwise the settings' own flag is copied when it is
			// non-blank.
			if (dtllist.getTypeaddi().equals("Y")) {
				product11StReg.minorSelCnYn = dto.getAdult().equals("0") ? "Y" : "N";
			} else if (isNotNullEmpty(dtllist.getMinorselcnyn())) {
				product11StReg.minorSelCnYn = dtllist.getMinorselcnyn();
			}

		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 상품상태, 중고여부, 성인여부 입력시 오류가 발생하였습니다.");
		}

		// 대표이미지...
		shopImage(product11StReg, dto, dtllist, shoppingMallDetailDto);

		try {
			// The detail HTML is built only when dto has remarks. proddetailoutput "1" wraps them
			// in the front and back texts, and remarktop "Y" adds an h2 heading with the goods
			// name above them. The optional keyword, product-code and product-name blocks are
			// collected in addDetailPlus and placed before the remarks.
			if (isNotNullEmpty(dto.getGoods_remarks())) {
				String remark = "";
				String addDetailPlus = "";
				if (dtllist.getProddetailoutput().equals("1")) {
					remark = dtllist.getProddetailfront().concat(dto.getGoods_remarks())
							.concat(dtllist.getProddetailback());
				} else {
					remark = dto.getGoods_remarks();
				}

				if (dtllist.getRemarktop().equals("Y")) {
					remark = new StringBuilder(
							"<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>상품명 : ")
									.append(dto.getGoods_nm())
									.append("</h2>".concat(remark)).toString();
				}

				// The keyword block starts addDetailPlus fresh and the code and name blocks append
				// to it, so the order is always keyword, code, name. For example, goods_search
				// "a,b" with left "<p>" and right "</p>" gives "<p>a b</p>".
				if (dtllist.getDetailkeywordb().equals("Y")) {
					addDetailPlus = (new StringBuilder(String.valueOf(dtllist.getDetailKeywordL())))
							.append(dto.getGoods_search().replace(",", " ")).append(dtllist.getDetailKeywordR())
							.toString();
				}

				if (dtllist.getDetailproductcodeb().equals("Y")) {
					addDetailPlus = (new StringBuilder(String.valueOf(addDetailPlus)))
							.append(dtllist.getDetailProductCodeL()).append(dto.getCompayny_goods_cd())
							.append(dtllist.getDetailProductCodeR()).toString();
				}

				if (dtllist.getDetailproductnameb().equals("Y")) {
					addDetailPlus = (new StringBuilder(String.valueOf(addDetailPlus)))
							.append(dtllist.getDetailProdcutNameL()).append(dto.getGoods_nm())
							.append(dtllist.getDetailProdcutNameR()).toString();
				}
				product11StReg.htmlDetail = new StringBuilder(String.valueOf(addDetailPlus)).append(remark).toString();

			}

			if (isNotNullEmpty(dtllist.getReviewdispyn())) {
				product11StReg.reviewDispYn = dtllist.getReviewdispyn();
			}

		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 상세설명 입력시 오류가 발생하였습니다.");
		}

		// 인증 관련...
		shopCert(product11StReg, dto, dtllist);

		// 판매기간 관련...
		shopSalesPeriod(product11StReg, dto, dtllist);

		// 판매가 및 할인관련
		ResultMarketPrice resultMarketPrice;

		try {

			// Starts from dto's goods cost. When the delivery basis is "01" and freedelivery is
			// "T", a delivery cost is added: expprc 9999 adds dto's delivery cost, and any other
			// expprc adds itself. For example, a cost of 10000 with expprc 3000 gives 13000.
			// getMarketCalcate then turns this into the consumer price.
			Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());
			if ((dtllist.getDlvcstinstbasicd().equals("01") && dtllist.getFreedelivery().equals("T"))) {
				if (dtllist.getExpprc() == 9999) {
					salePrice += Integer.parseInt(dto.getDelv_cost());// 배송비추가!
				} else {
					salePrice += dtllist.getExpprc();// 배송비추가!
				}
			}
			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
			resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
			if (salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
				// 2 번 계산.
				resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
			}

			// The computed consumer price becomes the request's sale price and is written back to
			// three dto price fields. shopOption uses the same result as the base when it computes
			// option surcharges.
			product11StReg.selPrc = resultMarketPrice.getConsumer_if_sale_price();
			dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());

			// 할인 관련...
			shopDisCount(product11StReg, dtllist);

			// 옵션 관련...
			shopOption(product11StReg, dto, dtllist, resultMarketPrice);

		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 판매가, 옵션 입력시 오류가 발생하였습니다.");
		}

		try {

			// 구매수량
			if (isNotNullEmpty(dtllist.getSelminlimittypcd())) {
				// The minimum quantity is sent only with minimum-limit type "01". For the maximum
				// limit, type "01" sends a quantity and type "02" sends the town limit days
				// instead.
				product11StReg.selMinLimitTypCd = dtllist.getSelminlimittypcd();
				if (dtllist.getSelminlimittypcd().equals("01")) {
					if (isNotNullEmpty(dtllist.getSelminlimitqty())) {
						product11StReg.selMinLimitQty = dtllist.getSelminlimitqty();
					}
				}
			}

			if (isNotNullEmpty(dtllist.getSellimittypcd())) {
				product11StReg.selLimitTypCd = dtllist.getSellimittypcd();
				if (dtllist.getSellimittypcd().equals("01")) {
					if (isNotNullEmpty(dtllist.getSellimitqty())) {
						product11StReg.selLimitQty = dtllist.getSellimitqty();
					}
				} else if (dtllist.getSellimittypcd().equals("02")) {
					if (isNotNullEmpty(dtllist.getTownsellmtdy())) {
						product11StReg.townSelLmtDy = dtllist.getTownsellmtdy();
					}
				}
			}

		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 구매수량, 제한 입력시 오류가 발생하였습니다.");
		}

		try {

			// A gift flag of "00" sends "N". "Y" sends the flag plus a gift element. Any other
			// non-blank value is copied with no gift element.
			if (isNotNullEmpty(dtllist.getUsegiftyn())) {
				if (!dtllist.getUsegiftyn().equals("00")) {
					product11StReg.useGiftYn = dtllist.getUsegiftyn();

					if (dtllist.getUsegiftyn().equals("Y")) {
						product11StReg.setProductGift(YDMAStringUtil.setTextStrtok(dtllist.getGiftinfo(), 200),
								YDMAStringUtil.setTextStrtok(dtllist.getGiftnm(), 30), dtllist.getAplbgndt(),
								dtllist.getAplenddt(), "");
					}
				} else {
					product11StReg.useGiftYn = "N";
				}
			}
			// The global HS code is sent only when global delivery is "Y" and the code is
			// non-blank.
			if (isNotNullEmpty(dtllist.getGbldlvyn())) {
				product11StReg.gblDlvYn = dtllist.getGbldlvyn();
				if (dtllist.getGbldlvyn().equals("Y")) {
					if (isNotNullEmpty(dtllist.getGblhscode())) {
						product11StReg.gblHsCode = dtllist.getGblhscode();
					}
				}
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 사은품, 전세계배송 입력시 오류가 발생하였습니다.");
		}
		// The delivery and notice helpers are not wrapped here; each throws its own section
		// message.
		shopDeliveryNExpress(product11StReg, dto, dtllist);
		shopNotification(product11StReg, dto, dtllist);

		try {

			// The company is always sent as an empty element. Model setting "1" uses the settings'
			// model name for both model name and code, "2" uses dto's model name and number, and
			// any other value leaves both fields out.
			product11StReg.company = "";

			if (isNotNullEmpty(dtllist.getModel())) {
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

		// 품목별 특이사항
		shopSpecificCategory(product11StReg, dto, dtllist, resultMarketPrice.getConsumer_if_sale_price());

		try {

			if (isNotNullEmpty(dtllist.getBcktexyn())) {
				product11StReg.bcktExYn = dtllist.getBcktexyn();
			}

			if (isNotNullEmpty(dtllist.getPrccmpexpyn())) {
				product11StReg.prcCmpExpYn = dtllist.getPrccmpexpyn();
			}
			// stdPrdYn is "Y" for exactly one shop code and "N" for all others, so it is always
			// sent.
			if (dto.getShopcd().equals("shop00031")) {
				product11StReg.stdPrdYn = "Y";
			} else {
				product11StReg.stdPrdYn = "N";
			}

			// Tags come from goods_search split on commas. With excepkeywdyn "Y" the list first
			// goes through IProduct.checkSearch along with the excluded words. Only the first ten
			// entries (indices 0 to 9) are considered, and blank entries are skipped without
			// freeing a slot, so "a,,b" sends the tags a and b.
			List<String> list = new ArrayList<String>();
			List<String> removetag = new ArrayList<String>();
			List<String> search = new ArrayList<String>();
			if (dto.getExcepkeywdyn().equals("Y")) {
				removetag.addAll(Arrays.asList(dto.getExcepkeywd().split(",")));
				list.addAll(Arrays.asList(dto.getGoods_search().split(",")));
				search = IProduct.checkSearch(list, removetag, search);
			} else {
				search.addAll(Arrays.asList(dto.getGoods_search().split(",")));
			}
			for (int i = 0; i < search.size(); i++) {
				if (i <= 9) {

					if (!search.get(i).equals("")) {
						product11StReg.setProductTag(search.get(i));
					}

				} else {
					break;
				}
			}

		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 장바구니제한, 검색어 입력시 오류가 발생하였습니다.");
		}

	}// end method

	// 고시정보
	private void shopNotification(Product11StReg product11StReg, ShopProductDto dto, shop11stAdditionalDto dtllist)
			throws Exception {

		// Temporarily maps prop1_cd "039" to "041" and "040" to "042" so that setNotice loads the
		// notice attributes for the mapped code, then restores the original code afterwards. The
		// notice type comes from the first loaded attribute, so an empty attribute list throws and
		// surfaces as the notice error.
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

			for (ShopProdAttrnmDto prodattrnm : dto.getShopProdAttrnmDtos()) {
				code = prodattrnm.getNoticetype();
				// One attribute's itemcode may hold several comma-separated codes, and each code
				// becomes its own item with the same text. Attributes with an empty itemcode add
				// no items.
				if (!prodattrnm.getItemcode().equals("")) {
					List<String> attrname = Arrays.asList(prodattrnm.getItemcode().split(","));
					for (String attr : attrname) {
						// collectiveapp "Y" sends a fixed "see details" text for every item,
						// prefixed with the attribute name and " : " when titleyn is "Y".
						// Otherwise the attribute's own value is sent, or a fixed "see detail
						// page" text when that value is empty.
						if (dtllist.getCollectiveapp().equals("Y")) {
							if (dtllist.getTitleyn().equals("Y")) {
								product11StReg.productNotification.setItems(attr, new StringBuilder(
										String.valueOf(prodattrnm.getAttrnm())).append(" : 상세설명참조").toString());
							} else {
								product11StReg.productNotification.setItems(attr, "상세설명참조");
							}
						} else {
							try {
								if (dtllist.getTitleyn().equals("Y")) {
									if (prodattrnm.getProp_val().equals("")) {
										product11StReg.productNotification.setItems(attr, new StringBuilder(
												String.valueOf(prodattrnm.getAttrnm())).append(" : 상세페이지참조")
														.toString());
									} else {
										product11StReg.productNotification.setItems(attr, new StringBuilder(
												String.valueOf(prodattrnm.getAttrnm())).append(" : ")
														.append(prodattrnm.getProp_val()).toString());
									}
								} else {
									if (prodattrnm.getProp_val().equals("")) {
										product11StReg.productNotification.setItems(attr, "상세페이지참조");
									} else {
										product11StReg.productNotification.setItems(attr, prodattrnm.getProp_val());
									}
								}
							} catch (Exception e) {
								// Any failure while reading one attribute's value falls back to
								// the fixed text for that code instead of aborting the whole
								// notice block.
								product11StReg.productNotification.setItems(attr, "상세페이지참조");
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

	// 판매기간
	private void shopSalesPeriod(Product11StReg product11StReg, ShopProductDto dto, shop11stAdditionalDto dtllist)
			throws Exception {

		// Runs only when a sale period code is set. For sale methods "01" and "05", the start day
		// is the current date. An explicit end day is sent only with the code "0:100", and
		// otherwise dto's sale end date is computed from the code by get11stCalcDate. Sale method
		// "04" sends only the warehouse plan day.
		try {

			if (isNotNullEmpty(dtllist.getSelprdclfcd())) {

				product11StReg.selPrdClfCd = dtllist.getSelprdclfcd();
				if (dtllist.getSelmthdcd().equals("01") || dtllist.getSelmthdcd().equals("05")) {
					product11StReg.aplBgnDy = YDMATimeUtil.getCurrentDate11st(); // 적용시작일
					if (isNotNullEmpty(dtllist.getAplenddy())) {
						if (dtllist.getSelprdclfcd().equals("0:100")) {
							product11StReg.aplEndDy = dtllist.getAplenddy();
							dto.setSaleenddt(dtllist.getAplenddy());
						}
					} else {
						// This is reached only when no end day is given. dto's sale end date
						// becomes today plus the number of days before the ':' in the code. The
						// request's aplEndDy stays unset.
						dto.setSaleenddt(get11stCalcDate(dtllist.getSelprdclfcd()));
					}
				} else if (dtllist.getSelmthdcd().equals("04")) {
					if (isNotNullEmpty(dtllist.getWrhsplndy())) {
						product11StReg.wrhsPlnDy = dtllist.getWrhsplndy();

					}

				}
			}

		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 판매기간 입력시 오류가 발생하였습니다.");
		}

	}

	// 정가 및 도서/음반 관련
	private void shopSpecificCategory(Product11StReg product11StReg, ShopProductDto dto, shop11stAdditionalDto dtllist,
			String market_price) throws Exception {

		try {

			// The list price sent is the computed consumer sale price passed in, the same value as
			// selPrc.
			product11StReg.maktPrc = market_price;

			if (isNotNullEmpty(dtllist.getMnfcdy())) {
				product11StReg.mnfcDy = "";
			}

			// 도서음반 매칭형 예외처리 !
			if (isNotNullEmpty(dtllist.getMaintitle())) {
				// Book and music fields are copied one by one, and only when non-blank.
				product11StReg.mainTitle = dtllist.getMaintitle();
			}
			if (isNotNullEmpty(dtllist.getArtist())) {
				product11StReg.artist = dtllist.getArtist();
			}
			if (isNotNullEmpty(dtllist.getMudvdlabel())) {
				product11StReg.mudvdLabel = dtllist.getMudvdlabel();
			}
			if (isNotNullEmpty(dtllist.getMaker())) {
				product11StReg.maker = dtllist.getMaker();
			}
			if (isNotNullEmpty(dtllist.getAlbumnm())) {
				product11StReg.albumNm = dtllist.getAlbumnm();
			}
			if (isNotNullEmpty(dtllist.getDvdtitle())) {
				product11StReg.dvdTitle = dtllist.getDvdtitle();
			}

		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 도서음반관련 입력시 오류가 발생하였습니다.");
		}
	}

	// 이미지
	private void shopImage(Product11StReg product11StReg, ShopProductDto dto, shop11stAdditionalDto dtllist,
			ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {

		// For one goods keyword, a fixed site prefix in dto's remarks is replaced with another
		// image host path before the images are processed. itemSetting reads these remarks later
		// for the detail HTML.
		List<String> strImages = new ArrayList<String>();

		if (dto.getGoods_keyword().equals("shop9987")) {
			dto.setGoods_remarks(dto.getGoods_remarks().replace("https://www.sampleshop.example//",
					"https://cafe24.poxo.com/ec01/sampleshop/IMAGE_PATH_TOKEN/_/"));

		}

		try {
			// Passes the image-edit settings from dtllist and gets back the ordered list of images
			// to send. The same list becomes imageDelete for the cleanup step in excute.
			strImages = editProductImage(dto, dtllist.getChangesize(), dtllist.getChangeSizeX(),
					dtllist.getChangeSizeY(), dtllist.getChangeSizeW(), dtllist.getChangeSizeH(), dtllist.getAngle(),
					dtllist.getScalePercent(), dtllist.getImgThreeOnFour(), "", dtllist.getMirrorImgYN(), "", "");

			imageDelete = strImages;

			String uploadedImageUrl = "";

			for (int i = 0; i < strImages.size(); i++) {

				String img = strImages.get(i);
				uploadedImageUrl = img;
				// 로컬 파일이면 서버에 올리고 그 주소를 사용
				if (!img.startsWith("http") && !img.startsWith("https")) {

					Path sourceDirectory = Paths.get(img);
					String localFilePath = sourceDirectory.toString();
					String fileName = sourceDirectory.getFileName().toString();

					uploadedImageUrl = ShopCommon.uploadImageToServer(localFilePath, fileName);
				}

				// List positions 0 to 4 fill image slots 1 to 5 and position 9 fills slot 10.
				// Other positions go through the loop, including any upload, but are not placed in
				// any field.
				switch (i) {
				case 0:
					product11StReg.prdImage01 = uploadedImageUrl;
					break;
				case 1:
					product11StReg.prdImage02 = uploadedImageUrl;
					break;
				case 2:
					product11StReg.prdImage03 = uploadedImageUrl;
					break;
				case 3:
					product11StReg.prdImage04 = uploadedImageUrl;
					break;
				case 4:
					product11StReg.prdImage05 = uploadedImageUrl;
					break;
				case 9:
					product11StReg.prdImage10 = uploadedImageUrl;
					break;
				}

			}

		} catch (Exception e) {
			// Prints the original error before replacing it with the section message, because the
			// rethrown exception does not carry it.
			e.printStackTrace();
			throw new Exception("데이터입력실패 : 이미지 입력시 오류가 발생하였습니다.");
		}

	}

	// 옵션
	List<ShopOptionDto> shopOptionDtos = null;

	/**
	 * With no options, the request gets optSelectYn "N" and a fixed stock of 999. Otherwise it
	 * sends one text column whose title comes from one option's name, with ':' changed to '/' and
	 * '|' removed, and one row per option that is not skipped. Each row's price is that option's
	 * computed consumer price minus the base consumer price.
	 */
	private void shopOption(Product11StReg product11StReg, ShopProductDto dto, shop11stAdditionalDto dtllist,
			ResultMarketPrice resultMarketPrice) {

		// 옵션 가져오기.
		shopOptionDtos = getProductOptions(dto);

		if (shopOptionDtos.size() == 0) {
			product11StReg.optSelectYn = "N";
			product11StReg.prdSelQty = "999";
		} else {

			int idx = 1;
			product11StReg.optSelectYn = "Y";
			product11StReg.txtColCnt = "1";
			String optionTypes = shopOptionDtos.stream().map(p -> p.getName().replace(":", "/")).findAny()
					.orElseGet(() -> "");

			product11StReg.colTitle = DeleteEscapeChar(optionTypes);

			// The stock-display code defaults to "00" when the setting is empty.
			product11StReg.prdExposeClfCd = (dtllist.getPrdexposeclfcd().equals("") ? "00"
					: dtllist.getPrdexposeclfcd()); // 재고량 노출 설정

			for (ShopOptionDto optionDto : shopOptionDtos) {
				// A blank count is stored as "0" before the sold-out test, so a blank-count option
				// labelled sold out is skipped.
				if (optionDto.getCnt().equals("")) {
					optionDto.setCnt("0");
				}

				// 품절이면서 재고가 0인 옵션은 제외
				if (((optionDto.getName().contains("품절") || optionDto.getOptspecdes().contains("품절"))
						&& optionDto.getCnt().equals("0"))) {
					continue;
				}

				// Prices the option the same way as the base product, but with the option's own
				// amount and limit price added in. If getMarketCalcate returns 15000 for the base
				// and 17500 for the option, the row's price is "2500". Both prices must parse as
				// int, or the whole price and option section fails.
				Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());
				if ((dtllist.getDlvcstinstbasicd().equals("01") && dtllist.getFreedelivery().equals("T"))) {
					if (dtllist.getExpprc() == 9999) {
						salePrice += Integer.parseInt(dto.getDelv_cost());// 배송비추가!
					} else {
						salePrice += dtllist.getExpprc();// 배송비추가!
					}
				}

				int amt = YDMAStringUtil.convertToInt(optionDto.getAmt());
				salePrice += amt;
				int limit_price = YDMAStringUtil.convertToInt(optionDto.getLimit_price());
				ResultMarketPrice optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
				if (salePrice > YDMAStringUtil.convertToLong(optionprice.getConsumer_if_sale_price())) {
					// 2 번 계산.
					optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
				}
				amt = (Integer.parseInt(optionprice.getConsumer_if_sale_price())
						- Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price()));

				// The option description is split on ':' and the left and/or right labels are put
				// around each part, for up to three parts joined by '/'. A single part, or four or
				// more parts, uses only the first part. For example, "Red:L" with labels "[" and
				// "]" both on gives "[Red]/[L]". If neither label flag applies, addOptionNm stays
				// empty and the cleaned description is used instead.
				List<String> nameLst = Arrays.asList(optionDto.getOptspecdes().split(":"));
				String addOptionNm = "";
				if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("N")) {
					if (nameLst.size() == 3) {
						addOptionNm = new StringBuilder(String.valueOf(dtllist.getAddOptionL()))
								.append(nameLst.get(0)).append("/").append(dtllist.getAddOptionL())
								.append(nameLst.get(1)).append("/").append(dtllist.getAddOptionL())
								.append(nameLst.get(2)).toString();
					} else if (nameLst.size() == 2) {
						addOptionNm = new StringBuilder(String.valueOf(dtllist.getAddOptionL()))
								.append(nameLst.get(0)).append("/").append(dtllist.getAddOptionL())
								.append(nameLst.get(1)).toString();
					} else {
						addOptionNm = new StringBuilder(String.valueOf(dtllist.getAddOptionL()))
								.append(nameLst.get(0)).toString();
					}
				} else if (dtllist.getAddoptionlb().equals("N") && dtllist.getAddoptionrb().equals("Y")) {
					if (nameLst.size() == 3) {
						addOptionNm = new StringBuilder(String.valueOf(nameLst.get(0))).append(dtllist.getAddOptionR())
								.append("/").append(nameLst.get(1)).append(dtllist.getAddOptionR()).append("/")
								.append(nameLst.get(2)).append(dtllist.getAddOptionR()).toString();
					} else if (nameLst.size() == 2) {
						addOptionNm = new StringBuilder(String.valueOf(nameLst.get(0))).append(dtllist.getAddOptionR())
								.append("/").append(nameLst.get(1)).append(dtllist.getAddOptionR()).toString();
					} else {
						addOptionNm = new StringBuilder(String.valueOf(nameLst.get(0))).append(dtllist.getAddOptionR())
								.toString();
					}
				} else if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("Y")) {
					if (nameLst.size() == 3) {
						addOptionNm = new StringBuilder(String.valueOf(dtllist.getAddOptionL())).append(nameLst.get(0))
								.append(dtllist.getAddOptionR()).append("/").append(dtllist.getAddOptionL())
								.append(nameLst.get(1)).append(dtllist.getAddOptionR()).append("/")
								.append(dtllist.getAddOptionL()).append(nameLst.get(2)).append(dtllist.getAddOptionR())
								.toString();
					} else if (nameLst.size() == 2) {
						addOptionNm = new StringBuilder(String.valueOf(dtllist.getAddOptionL())).append(nameLst.get(0))
								.append(dtllist.getAddOptionR()).append("/").append(dtllist.getAddOptionL())
								.append(nameLst.get(1)).append(dtllist.getAddOptionR()).toString();
					} else {
						addOptionNm = new StringBuilder(String.valueOf(dtllist.getAddOptionL())).append(nameLst.get(0))
								.append(dtllist.getAddOptionR()).toString();
					}
				}

				// Cleans the description before it is used as the option value: ':' becomes '/',
				// '&' becomes a space, and ',', '#' and '"' are removed. DeleteEscapeChar then
				// strips '|'. These changes are written back into the option record.
				if (optionDto.getOptspecdes().contains(":")) {
					optionDto.setOptspecdes(optionDto.getOptspecdes().replaceAll(":", "/"));
				}

				if (optionDto.getOptspecdes().contains("&")) {
					optionDto.setOptspecdes(optionDto.getOptspecdes().replaceAll("&", " "));
				}

				if (optionDto.getOptspecdes().contains(",")) {
					optionDto.setOptspecdes(optionDto.getOptspecdes().replaceAll(",", ""));
				}

				if (optionDto.getOptspecdes().contains("#")) {
					optionDto.setOptspecdes(optionDto.getOptspecdes().replaceAll("#", ""));
				}

				if (optionDto.getOptspecdes().contains("\"")) {
					optionDto.setOptspecdes(optionDto.getOptspecdes().replaceAll("\"", ""));
				}

				String optionValue = DeleteEscapeChar(optionDto.getOptspecdes());

				if (optionDto.getOptspecdes().contains(":")) {

					product11StReg.setProductOption("Y", String.valueOf(amt),
							(addOptionNm.equals("") ? optionValue : addOptionNm), optionDto.getCnt(),
							idx == 1 ? optionDto.getOptcompanycd() : null);
				} else {
					product11StReg.setProductOption("Y", String.valueOf(amt),
							(addOptionNm.equals("") ? optionValue : addOptionNm), optionDto.getCnt(), null);
				}

				idx++;
			}
		}
	}

	// 배송정보
	private void shopDeliveryNExpress(Product11StReg product11StReg, ShopProductDto dto, shop11stAdditionalDto dtllist)
			throws Exception {

		// delivery "00" derives the delivery fields from dto's own delivery type. Any other value
		// uses the settings' delivery basis code and costs. Both paths also write a "label=cost"
		// summary into dto's pack code string, and the cost-resolving branches write the chosen
		// cost back to dto.
		try {
			if (isNotNullEmpty(dtllist.getDlvcnareacd())) {
				product11StReg.dlvCnAreaCd = dtllist.getDlvcnareacd();
			}

			if (isNotNullEmpty(dtllist.getDlvwycd())) {
				product11StReg.dlvWyCd = dtllist.getDlvwycd();
			}
			if (isNotNullEmpty(dtllist.getDlvetprscd())) {
				product11StReg.dlvEtprsCd = dtllist.getDlvetprscd();
			}
			if (isNotNullEmpty(dtllist.getDlvsendclosetmpltno())) {
				product11StReg.dlvSendCloseTmpltNo = dtllist.getDlvsendclosetmpltno();
			}

			if (dtllist.getDelivery().equals("00")) {
				// 기본설정된 배송비 넣기. (묶음배송일때 체크!)
				product11StReg.dlvCstPayTypCd = "01";

				// Delivery types "0" and "2" send basis "02" with dto's cost as the base fee; type
				// "2" also sets pay type "02" and info code "01". Type "3" builds quantity tiers,
				// and any other type sends basis "01".
				if (dto.getDelv_type().equals("0") || dto.getDelv_type().equals("2")) {
					// 기본배송비 입력
					product11StReg.dlvCstInstBasiCd = (dto.getDelv_type().equals("0") ? "02" : "02");
					product11StReg.dlvCst1 = dto.getDelv_cost();

					if (dto.getDelv_type().equals("2")) {
						product11StReg.dlvCstPayTypCd = "02";
						product11StReg.dlvCstInfoCd = "01";
					}
				} else if (dto.getDelv_type().equals("3")) {
					product11StReg.dlvCstInstBasiCd = "04";
					StringBuffer sbCost = new StringBuffer();
					StringBuffer sbQty1 = new StringBuffer();
					StringBuffer sbQty2 = new StringBuffer();

					// Builds three fixed tiers from dto's cost and quantity step. With cost 3000
					// and step 5, dlvCst3 is "3000^6000^9000", dlvCnt1 is "1^6^11" and dlvCnt2 is
					// "5^10". Both values must parse as int.
					sbQty1.append("1^");
					for (int i = 1; i < 4; i++) {
						sbCost.append(Integer.parseInt(dto.getDelv_cost()) * i);
						if (i < 3)
							sbCost.append("^");

						if (i < 3) {
							sbQty1.append((Integer.parseInt(dto.getDelivery_qty()) * i) + 1);
							if (i < 2)
								sbQty1.append("^");
						}

						if (i < 3) {
							sbQty2.append((Integer.parseInt(dto.getDelivery_qty()) * i));
							if (i < 2)
								sbQty2.append("^");
						}
					}
					product11StReg.dlvCst3 = sbCost.toString();
					product11StReg.dlvCnt1 = sbQty1.toString();
					product11StReg.dlvCnt2 = sbQty2.toString();
				} else {
					product11StReg.dlvCstInstBasiCd = "01";
				}
				// Type "1" records a cost of 0. All other types record dto's delivery cost, parsed
				// as an int, so "3000" under type "0" is recorded with the basic-delivery label
				// and =3000.
				String delvtype = (dto.getDelv_type().equals("0") ? "기본배송"
						: (dto.getDelv_type().equals("1") ? "무료배송"
								: (dto.getDelv_type().equals("2") ? "착불배송" : "수량별 배송")));
				long delvcost = (delvtype.equals("무료배송") ? 0 : Integer.parseInt(dto.getDelv_cost()));
				dto.setPack_code_str(delvtype.concat("=").concat(String.valueOf(delvcost)));

			} else {
				String deliveryCost = "";
				// 기본배송비.
				if (isNotNullEmpty(dtllist.getDlvcstinstbasicd())) {
					product11StReg.dlvCstInstBasiCd = dtllist.getDlvcstinstbasicd();
				}

				// 배송비
				if ((dtllist.getDlvcstinstbasicd().equals("02") || dtllist.getDlvcstinstbasicd().equals("03"))) {
					if (isNotNullEmpty(dtllist.getDlvcst1())) {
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

					if (dtllist.getDlvcstinstbasicd().equals("02")) {
						if (isNotNullEmpty(dtllist.getDlvcstinfocd())) {
							if (!dtllist.getDlvcstinfocd().equals("00")) {
								product11StReg.dlvCstInfoCd = dtllist.getDlvcstinfocd();
							}

						}
					} else {
						if (isNotNullEmpty(dtllist.getPrdfrdlvbasiamt())) {
							product11StReg.PrdFrDlvBasiAmt = dtllist.getPrdfrdlvbasiamt();
						}
					}

				} else if (dtllist.getDlvcstinstbasicd().equals("04")) {

					// Quantity tiers need at least the first tier cost and the first upper count.
					// Blank entries are dropped from the up to ten costs, the up to ten lower
					// counts and the up to nine upper counts, and filterNotNullOrEmpty2 keeps one
					// fewer upper count than there are lower counts. For example, lower counts 1,
					// 4, 7 with upper counts 3, 6, 9 send dlvCnt1 "1^4^7" and dlvCnt2 "3^6".
					if (isNotNullEmpty(dtllist.getDlvcst3()) && isNotNullEmpty(dtllist.getDlvcnt2())) {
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

						StringBuffer sbCost = new StringBuffer();
						StringBuffer sbQty1 = new StringBuffer();
						StringBuffer sbQty2 = new StringBuffer();

						// 구간별 배송비와 구간 수량 (비어 있는 값은 제외)
						String[] deliveryCosts = { dtllist.getDlvcst3(), dtllist.getDlvcst3_2(),
								dtllist.getDlvcst3_3(), dtllist.getDlvcst3_4(), dtllist.getDlvcst3_5(),
								dtllist.getDlvcst3_6(), dtllist.getDlvcst3_7(), dtllist.getDlvcst3_8(),
								dtllist.getDlvcst3_9(), dtllist.getDlvcst3_10() };
						String[] deliveryCnts1 = { dtllist.getDlvcnt1(), dtllist.getDlvcnt3(), dtllist.getDlvcnt5(),
								dtllist.getDlvcnt7(), dtllist.getDlvcnt9(), dtllist.getDlvcnt11(),
								dtllist.getDlvcnt13(), dtllist.getDlvcnt15(), dtllist.getDlvcnt17(),
								dtllist.getDlvcnt19() };
						String[] deliveryCnts2 = { dtllist.getDlvcnt2(), dtllist.getDlvcnt4(), dtllist.getDlvcnt6(),
								dtllist.getDlvcnt8(), dtllist.getDlvcnt10(), dtllist.getDlvcnt12(),
								dtllist.getDlvcnt14(), dtllist.getDlvcnt16(), dtllist.getDlvcnt18() };

						List<String> delv_list = filterNotNullOrEmpty(deliveryCosts);
						List<String> delv_cnt_list1 = filterNotNullOrEmpty(deliveryCnts1);
						List<String> delv_cnt_list2 = filterNotNullOrEmpty2(deliveryCnts2, delv_cnt_list1);

						appendWithDelimiter(sbCost, delv_list, "^");
						appendWithDelimiter(sbQty1, delv_cnt_list1, "^");
						appendWithDelimiter(sbQty2, delv_cnt_list2, "^");

						product11StReg.dlvCst3 = sbCost.toString();
						product11StReg.dlvCnt1 = sbQty1.toString();
						product11StReg.dlvCnt2 = sbQty2.toString();
					}

				} else if (dtllist.getDlvcstinstbasicd().equals("05")) {
					// Per-item delivery resolves the "9999" setting the same way as the other
					// bases, and otherwise sends the settings' per-item cost.
					if (isNotNullEmpty(dtllist.getDlvcst4())) {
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

						product11StReg.dlvCst4 = deliveryCost;
					}
				}

				// An explicit bundle flag wins. Without one, bases "05" and "03" send "N" and
				// every other basis sends "Y".
				if (isNotNullEmpty(dtllist.getBndldlvcnyn())) {
					product11StReg.bndlDlvCnYn = dtllist.getBndldlvcnyn();
				} else {
					product11StReg.bndlDlvCnYn = ((dtllist.getDlvcstinstbasicd().equals("05")
							|| dtllist.getDlvcstinstbasicd().equals("03")) ? "N" : "Y");
				}

				if (isNotNullEmpty(dtllist.getDlvcstpaytypcd())) {
					product11StReg.dlvCstPayTypCd = dtllist.getDlvcstpaytypcd();
				}

				// Maps the basis code to the label stored in the pack code string. The three "free
				// or conditional" labels record a cost of 0. The quantity label records the first
				// tier cost, the per-item label records dlvcst4, and all others record dlvcst1,
				// each parsed as an int. A blank or non-numeric value there throws and fails the
				// delivery section.
				String delvtype = dtllist.getDlvcstinstbasicd().equals("01") ? "무료배송"
						: (dtllist.getDlvcstinstbasicd().equals("07") ? "판매자 조건부배송"
								: dtllist.getDlvcstinstbasicd().equals("08") ? "출고지 조건부배송"
										: (dtllist.getDlvcstinstbasicd().equals("03") ? "조건부 배송"
												: (dtllist.getDlvcstinstbasicd().equals("04") ? "수량별 배송"
														: (dtllist.getDlvcstinstbasicd().equals("05") ? "개당 배송"
																: "유료배송"))));

				long delvcost = (delvtype.equals("무료배송") ? 0
						: (delvtype.equals("판매자 조건부배송") ? 0
								: (delvtype.equals("출고지 조건부배송") ? 0
										: (delvtype.equals("수량별 배송") ? Integer.parseInt(dtllist.getDlvcst3())
												: (delvtype.equals("개당 배송") ? Integer.parseInt(dtllist.getDlvcst4())
														: Integer.parseInt(dtllist.getDlvcst1()))))));
				dto.setPack_code_str(delvtype.concat("=").concat(String.valueOf(delvcost)));

			}

			// 제주도 부가비 추가
			if (isNotNullEmpty(dtllist.getJejudlvcst())) {
				product11StReg.jejuDlvCst = dtllist.getJejudlvcst();
			}

			// 도서/산간 부가비 추가
			if (isNotNullEmpty(dtllist.getIslanddlvcst())) {
				product11StReg.islandDlvCst = dtllist.getIslanddlvcst();
			}

			// 출고지
			if (isNotNullEmpty(dtllist.getAddrseqout())) {
				product11StReg.addrSeqOut = dtllist.getAddrseqout();
			}

			if (isNotNullEmpty(dtllist.getOutsideynout())) {
				product11StReg.outsideYnOut = dtllist.getOutsideynout();
			}

			if (isNotNullEmpty(dtllist.getAddseqoutmemno())) {
				product11StReg.addrSeqOutMemNo = dtllist.getAddseqoutmemno();
			}

			if (isNotNullEmpty(dtllist.getAddrseqin())) {
				product11StReg.addrSeqIn = dtllist.getAddrseqin();
			}

			if (isNotNullEmpty(dtllist.getOutsideynin())) {
				product11StReg.outsideYnIn = dtllist.getOutsideynin();
			}

			if (isNotNullEmpty(dtllist.getAddseqinmemno())) {
				product11StReg.addrSeqInMemNo = dtllist.getAddseqinmemno();
			}

			if (isNotNullEmpty(dtllist.getAbrdcndlvcst())) {
				product11StReg.abrdCnDlvCst = dtllist.getAbrdcndlvcst();
			}

			String returnDeliveryFee = "";// 반품 회수비
			String exchangeDeliveryFee = ""; // 교환 회수비.

			// A return fee of "9999" takes dto's return cost, or the system default when that is
			// "0", writing the default back to dto. Other values are used directly and also
			// written back. The field is always set, so an empty string sends an empty element.
			if (isNotNullEmpty(dtllist.getRtngddlvcst())) {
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

			// An exchange fee of "9999" is twice the return cost, and runs after the return block
			// so that it sees any written-back value. A return cost of 3000 gives 6000. Without a
			// usable return cost it is twice the system default. Other values are sent as they
			// are.
			if (isNotNullEmpty(dtllist.getExchdlvcst())) {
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

			// AS
			if (isNotNullEmpty(dtllist.getAsdetail())) {
				product11StReg.asDetail = dtllist.getAsdetail();
			}

			// 교환 / 반품

			if (isNotNullEmpty(dtllist.getRtngexchdetail())) {
				product11StReg.rtngExchDetail = dtllist.getRtngexchdetail();
			}
			if (isNotNullEmpty(dtllist.getDlvclf())) {
				product11StReg.dlvClf = dtllist.getDlvclf();
			}

			if (isNotNullEmpty(dtllist.getNtshortnm())) {
				product11StReg.ntShortNm = dtllist.getNtshortnm();
			}

			if (isNotNullEmpty(dtllist.getGlobaloutaddrseq())) {
				product11StReg.globalOutAddrSeq = dtllist.getGlobaloutaddrseq();
			}

		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 배송정보 입력시 오류가 발생하였습니다.");
		}

	}

	/**
	 * Keeps the non-null, non-empty entries in their original order. Whitespace-only entries are
	 * kept.
	 */
	public static List<String> filterNotNullOrEmpty(String[] array) {
        List<String> list = new ArrayList<String>();
        for (String str : array) {
            if (str != null && !str.equals("")) {
                list.add(str);
            }
        }
        return list;
    }
	/**
	 * Takes the first (size of delv_cnt_list1 minus 1) positions of array and keeps the non-blank
	 * ones, so there is one fewer upper count than lower counts. An empty delv_cnt_list1 makes the
	 * bound -1 and returns an empty list. The bound is set by the filtered lower counts, not by
	 * which upper entries are filled.
	 */
	public static List<String> filterNotNullOrEmpty2(String[] array, List<String> delv_cnt_list1) {
		 List<String> list = new ArrayList<String>();
		for(int i = 0 ; i < delv_cnt_list1.size() - 1 ; i++) {
			if(array[i] != null  && !array[i].equals("") ) {
				list.add(array[i]);
			}
		}
        return list;
    }
	/**
	 * Joins the list with the delimiter and adds nothing trailing. For example, ["a","b","c"] with
	 * "^" appends "a^b^c", and an empty list appends nothing.
	 */
	public static void appendWithDelimiter(StringBuffer sb, List<String> list, String delimiter) {
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            if (i < list.size() - 1) {
                sb.append(delimiter);
            }
        }
    }


	// 인증여부
	private void shopCert(Product11StReg product11StReg, ShopProductDto dto, shop11stAdditionalDto dtllist)
			throws Exception {

		// Asks the category service about dto's category. With no data returned and a dto cert
		// type of "1" or "2", or when the first returned value is "2", it sends an empty
		// certificate group with four fixed certificate type codes that all point to the detail
		// page. The medical element is sent with empty values in every case that reaches it.
		try {
			// 세부 카테고리탐색코드 프로세스
			List<String> cert = getCertNCategory(dto.getShopCid());
			if (cert.size() <= 0 || cert == null) {
				if (dto.getCert_type().equals("1") || dto.getCert_type().equals("2")) {
					product11StReg.setProductCertGroup("", "", ""); // 공란
					product11StReg.setProductCert("132", "상품상세설명 참조"); // 인증대상기타 앞에껀 고정 뒤에껀 인증번호 입력한
																			// 것
					product11StReg.setProductCert("134", "상품상세설명 참조");
					product11StReg.setProductCert("135", "상품상세설명 참조");
					product11StReg.setProductCert("136", "상품상세설명 참조");
				}

			} else {
				if (cert.get(0).equals("2")) {
					product11StReg.setProductCertGroup("", "", ""); // 공란
					product11StReg.setProductCert("132", "상품상세설명 참조"); // 인증대상기타 앞에껀 고정 뒤에껀 인증번호 입력한
																			// 것
					product11StReg.setProductCert("134", "상품상세설명 참조");
					product11StReg.setProductCert("135", "상품상세설명 참조");
					product11StReg.setProductCert("136", "상품상세설명 참조");
				}
			}

			product11StReg.setProductMedical("", "", "");
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 인증여부 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Fetches the category document for cid and collects, for each child of every ns2:category
	 * element, the text of that child's first child node, in document order. The factory is not
	 * namespace-aware by default, so the prefixed name is matched literally. External entities are
	 * turned off before parsing. A parse failure is printed and the values collected so far are
	 * returned, while HTTP failures are rethrown.
	 */
	private List<String> getCertNCategory(String cid) throws Exception {

		GetMethod get = new GetMethod(String.format("https://api.11st.co.kr/rest/cateservice/category/%s", cid));
		List<String> lcist = new ArrayList<String>();
		HttpClient httpclient = new HttpClient();
		try {
			httpclient.executeMethod(get);

			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = null;
			try {
				// 외부 엔티티 처리 차단
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				factory.setExpandEntityReferences(false);
				builder = factory.newDocumentBuilder();

				Document doc = builder.parse(new InputSource(new StringReader(get.getResponseBodyAsString())));

				Element ele = doc.getDocumentElement();

				NodeList list = ele.getElementsByTagName("ns2:category");

				for (int i = 0; i < list.getLength(); i++) {

					Node dataNode = list.item(i);

					NodeList dataChildnodeList = dataNode.getChildNodes();

					for (int j = 0; j < dataChildnodeList.getLength(); j++) {

						Node dataChilNode = dataChildnodeList.item(j);
						// Each child must itself have a child node. A child without one, such as a
						// whitespace text node, makes item(0) null; the inner catch then ends
						// parsing with the values gathered so far.
						lcist.add(dataChilNode.getChildNodes().item(0).getTextContent());
					}
				}
				return lcist;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			throw e;
		} finally {

			get.releaseConnection();
		}
		return lcist;
	}

	// 휴대폰
	private void shopMobile(Product11StReg product11StReg, shop11stAdditionalDto dtllist) {
		// Sets the four phone-contract fields to empty strings, which marshal as empty elements
		// rather than being left out.
		product11StReg.contractCd = "";
		product11StReg.chargeCd = "";
		product11StReg.periodCd = "";
		product11StReg.phonePrc = "";
	}

	// 할인 관련..
	private void shopDisCount(Product11StReg product11StReg, shop11stAdditionalDto dtllist) {

		// Each flag is copied as is, and its detail fields only when it is "Y". A null flag makes
		// equals throw, which itemSetting reports as the price and option error. The interest-free
		// flag is sent only when "Y", so "N" leaves that element out.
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

	@Override
	public ShopProductSendDto excute(ShopProductSendDto sendInfo) throws Exception {

		// 등록할 상품들 .
		List<ShopProductDto> prodList = sendInfo.getShopProductDto();

		shop11stAdditionalDto dtllist = (shop11stAdditionalDto) sendInfo.getProductAdditionDto();

		ShoppingMallDetailDto shoppingMallDetailDto = sendInfo.getShoppingMallDetailDto();
		WorkMngDto workMngDto = sendInfo.getWorkMngDto();

		workMngDto.setWork_startdate(YDMATimeUtil.getCurrentTimeByYDFormat());

		String uuid = sendInfo.getWorkgrp();

		if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
			workMngDto.setWork_status("W02");
			WorkMngDao.get().saveMst(uuid, sendInfo.getWorkMngDto());
			return sendInfo;
		}

		int progress = workMngDto.getProgress_rate();
		List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();

		// The anonymous class overrides nothing, so loginCookie is the interface's own default
		// method.
		IShopCommonLogin l = new IShopCommonLogin() {
		};

		Map<String, String> cookie = new HashMap<String, String>();

		try {

			ShopPreferencesDto dto1 = ShopCommonDao.get().getSystemConf();

			if (dto1.getSecondAuth11styn().equals("Y")) { // 2차인증
				cookie = l.loginCookie(shoppingMallDetailDto.getShoppingid(), shoppingMallDetailDto.getPassword(),
						shoppingMallDetailDto.getShopcd(), true,shoppingMallDetailDto.getAuthkey1());

				if (cookie.size() == 0) {
					throw new Exception("로그인을 실패하셨습니다.");
				}
			}
		} catch (Exception e) {

			// A login failure is written to the first detail row only, and then the batch returns
			// without sending anything.
			workMngDto.setWork_status("-1");

			WorkMngDao.get().saveMst(uuid, sendInfo.getWorkMngDto());
			WorkMngDetailDto workMngDetailDto = workMngDetailDtos.get(0);
			workMngDetailDto.setStatus("-1");
			workMngDetailDto.setMessage(e.getMessage());

			WorkMngDao.get().saveDtl(uuid, workMngDetailDto);

			return sendInfo;
		}

		double mod = 0;
		double rate = 0;

		try {

			String openApiKey = shoppingMallDetailDto.getApikey();
			ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();

			// mod is the progress added per product: the configured process count divided by the
			// product count for manual runs, and 100 divided by the product count otherwise.
			if (sendInfo.isManual()) {
				mod = ((double) conf.getProccnt()) / prodList.size();
			} else {
				mod = 100.0 / prodList.size();
			}
			workMngDto.setWork_status("W06");
			WorkMngDao.get().saveMst(uuid, sendInfo.getWorkMngDto());

			for (ShopProductDto dto : prodList) {
				imageDelete = new ArrayList<String>();

				// The fraction accumulates until it reaches at least 1, then only its whole part
				// is added and the rest is discarded. With three products in an automatic run,
				// each adds 33 of 33.33, for a total of 99.
				rate += mod;

				if ((int) rate > 0) {
					progress += (int) rate;
					rate = 0;
				}

				workMngDto.setProgress_rate(progress);
				workMngDto.setWork_status("W08");
				ShopWorkDataQueue.get().notifyObservers();
				// Finds the detail row by product code. If none matches it is null, and the status
				// updates below would throw.
				WorkMngDetailDto workMngDetailDto = workMngDetailDtos.stream().filter(p -> p.getProdseq().equals(dto.getCompayny_goods_cd()))
						.findAny().orElse(null);

				
				// 취소 체크.
				if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
						
					workMngDetailDto.setStatus("W02");
					workMngDetailDto.setMessage("취소 처리 되었습니다.");
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					continue;
				}

				// Rows already marked W06 by a previous run are skipped, so a rerun sends only
				// products that did not succeed.
				if(workMngDetailDto.getStatus().equals("W06")) {
					continue;					
				}
				if (workMngDto.getWork_status().equals("W02")) {
					return sendInfo;
				}
				try {

					// Forbidden keywords are split on commas without trimming and matched as
					// substrings of the goods name. A match throws into the per-product catch,
					// which marks the item -1 with that message.
					String forbiddenKeywords = shoppingMallDetailDto.getForbiddenKeywords();
					List<String> forbiddenKeywordList = (forbiddenKeywords == null || forbiddenKeywords.isEmpty())
							? new ArrayList<String>()
							: Arrays.asList(forbiddenKeywords.split(","));

					String productName = dto.getGoods_nm();

					for (String keyword : forbiddenKeywordList) {
						if (productName.contains(keyword)) {
							throw new Exception("상품명에 금지된 키워드가 포함되어 있습니다: " + keyword);
						}
					}
					// The duplicate check needs the login cookie, so it runs only when second
					// authentication is on. A non-empty product number marks the item failed and
					// moves on without posting.
					if (conf.getSecondAuth11styn().equals("Y")) {
						String ProdNo = ElevenstExitsProductCd.get().getisExistsProdNo(dto.getCompayny_goods_cd(),
								cookie);

						if (!ProdNo.equals("")) {
							workMngDto.setWork_status("-1");

							workMngDetailDto.setStatus("-1");
							workMngDetailDto.setMessage("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");

							dto.setResult_code("-1");
							dto.setResult_text("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");

							WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
							continue;
						}
					}

					// A new request object for each product, so no fields carry over from the
					// previous product.
					Product11StReg product11StReg = new Product11StReg();
					// 1. 데이터셋팅...

					itemSetting(product11StReg, dto, dtllist, shoppingMallDetailDto);

					// 2. Http : Post Send.
					ResultClientMessage result = product11StReg.post(openApiKey);

					
					// Image cleanup runs after the post for one goods keyword, whatever the result
					// code. It is skipped when building or posting threw.
					if(dto.getGoods_keyword().equals("shop0319")) {
						
						deleteFTPServer(imageDelete);

					}
					// Result codes "200" and "210" count as success. Success stores the market
					// product number and saves the product and the request XML log; any other code
					// marks the item -1 with the reply message.
					if (!result.resultCode.equals("200") && !result.resultCode.equals("210")) {

						workMngDto.setWork_status("-1");

						workMngDetailDto.setStatus("-1");
						workMngDetailDto.setMessage(result.message);

						dto.setResult_code("-1");
						dto.setResult_text(result.message);

					} else {

						dto.setResult_code("1");
						workMngDetailDto.setStatus("W06");
						workMngDetailDto.setMessage(result.message);
						dto.setShopprodno(result.productNo);
						dto.setResult_text(result.message);

						// This replaces the batch's product list with this one product for
						// saveProductIn. The loop keeps going over the list it read at the start.
						sendInfo.setShopProductDto(Arrays.asList(dto));
						WorkMngDao.get().saveProductIn(sendInfo);

						String theXml = product11StReg.getXml().toString();
						WorkMngDao.get().saveProdLog(dto, theXml);

					}

				} catch (Exception e) {
					// Any build, post or keyword failure marks this item and the whole batch -1,
					// but the loop continues with the next product.
					workMngDto.setWork_status("-1");
					workMngDetailDto.setStatus("-1");
					workMngDetailDto.setMessage(e.getMessage());

					dto.setResult_code("-1");
					dto.setResult_text(e.getMessage());
				}

				// The detail row is saved once per product, after either the success or the
				// failure path.
				WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
			}

			return sendInfo;

		} catch (Exception e) {

			// An error outside the per-product handling is not rethrown. The batch is marked -1
			// and the method falls through to return sendInfo.
			workMngDto.setWork_status("-1");

		} finally {
			workMngDto.setWork_enddate(YDMATimeUtil.getCurrentTimeByYDFormat()); // 종료시간.
			WorkMngDao.get().saveMst(uuid, sendInfo.getWorkMngDto());
			
		}
		return sendInfo;

	}

	@Override
	public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {
		// Returns null and does nothing.
		return null;
	}

	@Override
	public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
		// Returns null and does nothing.
		return null;
	}

	/**
	 * Delegates parsing of a registration response to YDWMXmlManager and returns the dto it gives
	 * back, which replaces the one passed in.
	 */
	public ShopProductDto getResponseProduct11st(String responseData, String prodcd, ShopProductDto dto,
			String shopinfo) throws Exception {

		dto = YDWMXmlManager.parseResponseProductInsert11st(responseData, prodcd, dto, shopinfo);

		return dto;
	}

	/**
	 * Parses today's date as yyyy-MM-dd and adds the number of days given before the first ':' in
	 * dateCode. For example, "0:100" gives today. Any parse or number failure is printed and
	 * returns an empty string.
	 */
	public String get11stCalcDate(String dateCode) {

		String result = "";
		String startDate = YDMATimeUtil.getCurrentDateScheduler(); // 등록 {s} YYYY-MM-DD
		String[] calcValue = dateCode.split(":");

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date date;
		try {
			date = simpleDateFormat.parse(startDate);

			Calendar calendar = Calendar.getInstance();

			calendar.setTime(date);

			calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(calcValue[0]));

			result = simpleDateFormat.format(calendar.getTime());

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
	
	/**
	 * Removes every '|' from the text. The parallel arrays hold each raw character and its
	 * regex-escaped form, because an unescaped '|' means alternation in replaceAll.
	 */
	private String DeleteEscapeChar(String str) {
		
		String [] deleteStr = new String[]{"|"};
		String [] escapeStr = new String[]{"\\|"};
		
		for(int i = 0; i < deleteStr.length; i++) {
			if(str.contains(deleteStr[i])) {
				str = str.replaceAll(escapeStr[i], "");
			}
		}
		
		return str;
	}

}
