/*
 * Turns a stored product and its per-marketplace settings into an XML request and sends modify,
 * stop, restart and hide calls to a marketplace's REST API and seller-office pages.
 * modifyProductStatusDto is the entry point and branches on a status code. For a full modify,
 * itemSetting fills one Product11StReg section by section through the private helpers, getXml
 * marshals it as EUC-KR, and setModifyApi sends it with PUT and reads back a ResultClientMessage.
 * The outcome goes into the ShopProductDto's result code and text, and the helpers also write
 * computed prices, delivery costs and the sale end date back into that dto, which callers can see.
 */
package com.qualevex.mlink.shop.data.elevenst;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.Yd.common.FtpUtil;
import com.qualevex.mlink.Yd.common.YDMAHttpUtil;
import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.xml.YDWMXmlManager;
import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.shop.dao.ShopProduct11stAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.dao.shop11stAdditionalDto;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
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
import org.apache.commons.httpclient.methods.PostMethod;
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

public class ElevenstProductModifyService extends IProductModifyStatusApi {

	/**
	 * Returns false for null and for text that is empty after trimming, so "  " counts as unset.
	 * The helpers use it as a guard so that unset settings leave the request field null, and JAXB
	 * then writes no element for it.
	 */
	public boolean isNotNullEmpty(String val) {
		if (val == null)
			return false;
		else if (val.trim().isEmpty())
			return false;

		return true;
	}
	
	/**
	 * On marshal, wraps the value in CDATA start and end markers. The marshaller still escapes the
	 * angle brackets of those markers, so getXml turns &lt; and &gt; back into < and >. Unmarshal
	 * returns the text unchanged.
	 */
	static final class AdaptorCDATA extends XmlAdapter<String, String> {
	    @Override
	    public String marshal(String v) throws Exception {
	        return new StringBuilder("<![CDATA[").append(v).append("]]>").toString();
	    }

	    @Override
	    public String unmarshal(String v) throws Exception {
	        return v;
	    }
	}
	
	/**
	 * Maps the ClientMessage root of each API response. The fields are package-private so the
	 * outer methods can read resultCode and message directly. Only these four elements are bound,
	 * and any other element in the response is left unmapped.
	 */
	@XmlRootElement(name = "ClientMessage")
	@XmlAccessorType(XmlAccessType.FIELD)
	static final class ResultClientMessage
	{		
		/**
		 * Product number element from the response, carried for reading only.
		 */
		@XmlElement(name = "productNo")
		String productNo;

		/**
		 * Compared against fixed success codes in modifyProductStatusDto. Which codes count as
		 * success depends on the call, for example "200" or "210" after a modify.
		 */
		@XmlElement(name = "resultCode")
		String resultCode;

		@XmlElement(name="preSelPrc")
		String preSelPrc;

		@XmlElement(name = "message")
		String message;
	}
	
	/**
	 * The request body for a product, bound by field. A null field or an empty list writes no
	 * element, so only the values a helper actually sets are sent. Two fields start with defaults
	 * and are always written unless they are overwritten. The nested types and their setter
	 * methods build repeated or grouped child elements.
	 */
	@XmlRootElement(name = "Product")
	@XmlAccessorType(XmlAccessType.FIELD)
	private static final class Product11StReg
	{
		/**
		 * Set from the overseas-purchase settings in itemSetting only when that setting is
		 * non-blank.
		 */
		@XmlElement(name="abrdBuyPlace")
		private String abrdBuyPlace;

		@XmlElement(name="abrdSizetableDispYn")
		private String abrdSizetableDispYn;

		/**
		 * Nickname text goes through the CDATA adapter, so any markup in it is sent as-is rather
		 * than escaped.
		 */
		@XmlElement(name="selMnbdNckNm")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String selMnbdNckNm;

		@XmlElement(name="selMthdCd")
		private String selMthdCd;

		/**
		 * Chosen in itemSetting from either the mapped category or the product's own shop category
		 * id. It stays null when the product has no shop category id.
		 */
		@XmlElement(name="dispCtgrNo") // 전시 카테고리 번호
		private String dispCtgrNo;

		/**
		 * Preset to "01" and overwritten only when the settings hold a non-blank product type
		 * code.
		 */
		@XmlElement(name="prdTypCd")
		private String prdTypCd = "01";

		@XmlElement(name="hsCode")
		private String hsCode;

		/**
		 * Product name built by itemSetting from the goods and model names. It goes through the
		 * CDATA adapter so that characters such as & or < reach the API unchanged.
		 */
		@XmlElement(name="prdNm")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String prdNm;

		@XmlElement(name="prdNmEng")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String prdNmEng;
		
		@XmlElement(name="advrtStmt")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String advrtStmt;

		/**
		 * Preset to a fixed label and kept when the settings give no brand method. itemSetting
		 * replaces it for brand methods "1" to "3".
		 */
		@XmlElement(name="brand")
		private String brand = "\uc54c\uc218\uc5c6\uc74c";

		@XmlElement(name="apiPrdAttrBrandCd")
		private String apiPrdAttrBrandCd;

		@XmlElement(name="rmaterialTypCd")
		private String rmaterialTypCd;

		@XmlElement(name="orgnTypCd")
		private String orgnTypCd;

		@XmlElement(name="orgnTypDtlsCd")
		private String orgnTypDtlsCd;

		@XmlElement(name="orgnNmVal")
		private String orgnNmVal;
		
		//** 원재료들
		@XmlElement(name="productRmaterial")
		private List<ProductRmaterial> productRmaterials = new ArrayList<ProductRmaterial>();
		/**
		 * One raw-material entry. The containing list writes one productRmaterial element for each
		 * entry added.
		 */
		public static class ProductRmaterial
		{
			@XmlElement(name="rmaterialNm")
			private String rmaterialNm;
			
			@XmlElement(name="ingredNm")
			String ingredNm;
			
			@XmlElement(name="orgnCountry")
			String orgnCountry;
			
			@XmlElement(name="content")
			String content;
			
		}
		/**
		 * Appends a new entry on every call, so calling it twice with the same values sends two
		 * identical elements.
		 */
		public void setProductRmaterial(String rmaterialNm, String ingredNm, String orgnCountry, String content)
		{
			ProductRmaterial productRmaterial = new ProductRmaterial();
			productRmaterial.rmaterialNm = rmaterialNm;
			productRmaterial.ingredNm = ingredNm;
			productRmaterial.orgnCountry = orgnCountry;
			productRmaterial.content = content;
			productRmaterials.add(productRmaterial);			
		}
		//** 원재료들 끝
		
		
		@XmlElement(name="beefTraceStat")
		private String beefTraceStat;
		
		/**
		 * Trace number goes through the CDATA adapter like the other free-text fields.
		 */
		@XmlElement(name="beefTraceNo")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String beefTraceNo;
		
		@XmlElement(name="sellerPrdCd")
		private String sellerPrdCd;
		
		@XmlElement(name="suplDtyfrPrdClfCd")
		private String suplDtyfrPrdClfCd;
		
		@XmlElement(name="yearEndTaxYn")
		private String yearEndTaxYn;
		
		@XmlElement(name="forAbrdBuyClf")
		private String forAbrdBuyClf;
		
		@XmlElement(name="importFeeCd")
		private String importFeeCd;
		
		@XmlElement(name="prdStatCd")
		private String prdStatCd;
		
		@XmlElement(name="useMon")
		private String useMon;
		
		@XmlElement(name="paidSelPrc")
		private String paidSelPrc;
		
		@XmlElement(name="exteriorSpecialNote")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String exteriorSpecialNote;
		
		@XmlElement(name="minorSelCnYn")
		private String minorSelCnYn;
		
		@XmlElement(name="prdImage01")
		private String prdImage01;
		
		@XmlElement(name="prdImage02")
		private String prdImage02;
		
		@XmlElement(name="prdImage03")
		private String prdImage03;
		
		@XmlElement(name="prdImage04")
		private String prdImage04;
		
		@XmlElement(name="prdImage05")
		private String prdImage05;
		
		@XmlElement(name="prdImage10")
		private String prdImage10;
		
		@XmlElement(name="prdImage01Src")
		private String prdImage01Src;
		
		/**
		 * Holds the HTML detail page. The CDATA adapter, together with the unescaping in getXml,
		 * lets the HTML tags go out as real markup.
		 */
		@XmlElement(name="htmlDetail")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String htmlDetail;
		
		//인증정보들
		@XmlElement(name="ProductCertGroup")
		ProductCertGroup productCertGroup;
		/**
		 * Certification group. Its three codes default to empty strings, so once a group exists it
		 * is written with empty code elements rather than without them.
		 */
		public static class ProductCertGroup
		{
			@XmlElement(name="crtfGrpTypCd")
			private String crtfGrpTypCd = "";
			
			@XmlElement(name="crtfGrpObjClfCd")
			private String crtfGrpObjClfCd = "";
			
			@XmlElement(name="crtfGrpExptTypCd")			
			private String crtfGrpExptTypCd = "";
			
			@XmlElement(name="ProductCert")
			List<ProductCert> productCert = new ArrayList<ProductCert>();
			
			/**
			 * One certification entry made of a type code and a key. Both default to empty
			 * strings.
			 */
			public static class ProductCert
			{
				@XmlElement(name="certTypeCd")
				private String certTypeCd = "";
				
				@XmlElement(name="certKey")
				private String certKey = "";			
			}
			
		}
		/**
		 * Creates the group when it is missing and overwrites its three codes. setProductCert also
		 * creates the group on demand, so these two can be called in either order.
		 */
		public void setProductCertGroup(String crtfGrpTypCd, String crtfGrpObjClfCd, String crtfGrpExptTypCd)
		{
			if (productCertGroup == null)
				productCertGroup = new ProductCertGroup();
			
			productCertGroup.crtfGrpTypCd = crtfGrpTypCd;
			productCertGroup.crtfGrpObjClfCd = crtfGrpObjClfCd;
			productCertGroup.crtfGrpExptTypCd = crtfGrpExptTypCd;
		}
		/**
		 * Appends one certificate to the group and creates the group first when it is missing.
		 * Entries accumulate, and shopCert adds four in a row.
		 */
		public void setProductCert(String certTypeCd, String certKey)
		{
			if (productCertGroup == null)
				productCertGroup = new ProductCertGroup();
			
			ProductCertGroup.ProductCert productCert = new ProductCertGroup.ProductCert();			
			productCert.certTypeCd = certTypeCd;
			productCert.certKey = certKey;
			productCertGroup.productCert.add(productCert);		
		}
		//인증정보들 끝
		
		//** 의료기기 인증입력
		@XmlElement(name="ProductMedical")
		ProductMedical productMedical;
		/**
		 * Medical-device block. Its three values default to empty strings, so an instance always
		 * produces its child elements.
		 */
		public static class ProductMedical
		{
			@XmlElement(name="MedicalKey")
			private String MedicalKey = "";
			
			@XmlElement(name="MedicalRetail")
			private String MedicalRetail = "";
			
			@XmlElement(name="MedicalAd")
			private String MedicalAd = "";			
		}
		
		/**
		 * Replaces any earlier block with a new one on every call. shopCert always calls it with
		 * three empty strings.
		 */
		public void setProductMedical(	String MedicalKey, String MedicalRetail, String MedicalAd)
		{
			productMedical = new ProductMedical();
			
			productMedical.MedicalKey = MedicalKey;			
			productMedical.MedicalRetail = MedicalRetail;
			productMedical.MedicalAd = MedicalAd;
		}
		//**의료기기 인증입력 끝
		
		
		@XmlElement(name="reviewDispYn")
		private String reviewDispYn;
		
		@XmlElement(name="reviewOptDispYn")
		private String reviewOptDispYn;

		/***********************************************************************/
		/** 판매기한 설정영역 **/
		/***********************************************************************/
		@XmlElement(name="selPrdClfCd") // 판매기간설정
		private String selPrdClfCd;
		
		/**
		 * Sale start date. shopSalesPeriod fills it only for sale methods "01" and "05", using
		 * today's date when the setting is blank.
		 */
		@XmlElement(name="aplBgnDy")
		private String aplBgnDy;
		
		/**
		 * Sale end date. It is sent only when the sale-period code is exactly "0:100" and an end
		 * date is configured.
		 */
		@XmlElement(name="aplEndDy")
		private String aplEndDy;
		
		@XmlElement(name="setFpSelTermYn")
		private String setFpSelTermYn;
		
		@XmlElement(name="selPrdClfFpCd")
		private String selPrdClfFpCd;

		/**
		 * Planned arrival date. It is filled only for sale method "04".
		 */
		@XmlElement(name="wrhsPlnDy") // 입고예정일 셋팅
		private String wrhsPlnDy;		
		
		//**** 휴대폰 관련정보 ****//
		@XmlElement(name="contractCd")
		private String contractCd;
		
		@XmlElement(name="chargeCd")
		private String chargeCd;
		
		@XmlElement(name="periodCd")
		private String periodCd;

		@XmlElement(name="phonePrc")
		private String phonePrc;

		/*
		 *  상품 판매 가격들
		 * */
		@XmlElement(name="maktPrc")
		private String maktPrc;		
		/**
		 * Sale price, taken from ResultMarketPrice. The same value is written back into the dto's
		 * price fields.
		 */
		@XmlElement(name="selPrc")
		private String selPrc;

		/**
		 * The coupon flag is always copied. The coupon detail fields below are filled only when
		 * this flag is "Y".
		 */
		@XmlElement(name="cuponcheck")
		private String cuponcheck;
		
		@XmlElement(name="dscAmtPercnt")
		private String dscAmtPercnt;

		@XmlElement(name="cupnDscMthdCd")
		private String cupnDscMthdCd;

		@XmlElement(name="cupnUseLmtDyYn")
		private String cupnUseLmtDyYn;

		@XmlElement(name="cupnIssEndDy")
		private String cupnIssEndDy;

		@XmlElement(name="pay11YN")
		private String pay11YN;

		@XmlElement(name="pay11Value")
		private String pay11Value;

		@XmlElement(name="pay11WyCd")
		private String pay11WyCd;

		/**
		 * Unlike the other benefit flags, this one is copied only when it is "Y". A value of "N"
		 * therefore leaves it null and sends no element.
		 */
		@XmlElement(name="intFreeYN")
		private String intFreeYN;

		@XmlElement(name="intfreeMonClfCd")
		private String intfreeMonClfCd;

		@XmlElement(name="pluYN")
		private String pluYN;

		@XmlElement(name="pluDscCd")
		private String pluDscCd;

		@XmlElement(name="pluDscBasis")
		private String pluDscBasis;

		@XmlElement(name="pluDscAmtPercnt")
		private String pluDscAmtPercnt;

		@XmlElement(name="pluDscMthdCd")
		private String pluDscMthdCd;

		@XmlElement(name="pluUseLmtDyYn")
		private String pluUseLmtDyYn;

		@XmlElement(name="pluIssStartDy")
		private String pluIssStartDy;

		@XmlElement(name="pluIssEndDy")
		private String pluIssEndDy;

		@XmlElement(name="hopeShpYn")
		private String hopeShpYn;

		@XmlElement(name="hopeShpPnt")
		private String hopeShpPnt;

		@XmlElement(name="hopeShpWyCd")
		private String hopeShpWyCd;

		/**
		 * "Y" when the product has option rows and "N" otherwise. In the "N" case prdSelQty is
		 * fixed at 999 instead.
		 */
		@XmlElement(name="optSelectYn")
		private String optSelectYn;
		
		/**
		 * Always "1" when options exist, because shopOption builds a single text column whose
		 * title may join two option names with "/".
		 */
		@XmlElement(name="txtColCnt")
		private String txtColCnt;

		@XmlElement(name="optionAllQty")
		private String optionAllQty;
		
		@XmlElement(name="optionAllAddPrc")
		private String optionAllAddPrc;

		@XmlElement(name="optionAllAddWght")
		private String optionAllAddWght;
		
		/**
		 * Exposure code for options. shopOption uses "00" when the setting is empty.
		 */
		@XmlElement(name="prdExposeClfCd")
		private String prdExposeClfCd;

		@XmlElement(name="optMixYn")
		private String optMixYn;
		
		@XmlElement(name="colTitle")
		private String colTitle;
		
		@XmlElement(name="ProductOption")
		List<ProductOption> productOptions = new ArrayList<ProductOption>();
		/**
		 * One option row. In the rows built here, colValue0 is the display name, colOptPrice is
		 * the extra amount over the base sale price and colCount is the stock.
		 */
		public static class ProductOption
		{
			@XmlElement(name="useYn")
			String useYn;
			
			@XmlElement(name="colOptPrice")
			String colOptPrice;
			
			@XmlElement(name="colValue0")
			String colValue0;

			@XmlElement(name="colCount")
			String colCount;
			
			@XmlElement(name="colSellerStockCd")
			String colSellerStockCd;
			
			@XmlElement(name="optionMappingKey")
			String optionMappingKey;
		}
		/**
		 * Appends one option row. The mapping key is not set here, so it stays null and no element
		 * is written for it.
		 */
		public void setProductOption( String useYn, String colOptPrice, String colValue0, String colCount, String colSellerStockCd)
		{
			ProductOption productOption = new ProductOption();
			productOption.useYn = useYn;
			productOption.colOptPrice = colOptPrice;
			productOption.colValue0 = colValue0;
			productOption.colCount = colCount;
			productOption.colSellerStockCd = colSellerStockCd;
			
			productOptions.add(productOption);
		}
		
		
		@XmlElement(name="ProductRootOption")
		List<ProductRootOption> productRootOptions = new ArrayList<ProductRootOption>();
		/**
		 * Root option that nests a single ProductOption under a column title. Only the price and
		 * value of that nested option are set.
		 */
		public static class ProductRootOption
		{
			@XmlElement(name="colTitle")
			String colTitle;
			
			@XmlElement(name="ProductOption")
			ProductOption productOption;
		}
		public void setProductRootOption( String colTitle,  String colOptPrice, String colValue0)
		{
			ProductRootOption productRootOption = new ProductRootOption();
			productRootOption.colTitle = colTitle;
			productRootOption.productOption = new ProductOption();
			productRootOption.productOption.colOptPrice = colOptPrice;
			productRootOption.productOption.colValue0 = colValue0;
			
			productRootOptions.add(productRootOption);
		}
		
		
		@XmlElement(name="ProductOptionExt")
		ProductOptionExt productOptionExt;
		/**
		 * Holds its own list of option rows, written as ProductOption children under a
		 * ProductOptionExt element.
		 */
		public static class ProductOptionExt
		{
			@XmlElement(name="ProductOption")
			List<ProductOption> productOptions = new ArrayList<ProductOption>();
			
			public void setProductOptionExt( String useYn, String colOptPrice, String colValue0, String colCount, String colSellerStockCd, String optionMappingKey)
			{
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
		 * Creates the extension block on first use and then appends a row to it, mapping key
		 * included.
		 */
		public void setProductOptionExt( String useYn, String colOptPrice, String colValue0, String colCount, String colSellerStockCd, String optionMappingKey)
		{
			if (productOptionExt == null)
				productOptionExt = new ProductOptionExt();
			
			productOptionExt.setProductOptionExt(useYn, colOptPrice, colValue0, colCount, colSellerStockCd, optionMappingKey);
		}
		
		
		/**
		 * Custom-option name and use flag. Each call to setProductCustOption adds one element.
		 */
		public static class ProductCustOption
		{
			@XmlElement(name="colOptName")
			String colOptName;
			
			@XmlElement(name="colOptUseYn")
			String colOptUseYn;
		} 
		@XmlElement(name="ProductCustOption")
		List<ProductCustOption> productCustOptionList = new ArrayList<ProductCustOption>();
		public void setProductCustOption( String colOptName, String colOptUseYn)
		{
			ProductCustOption productCustOption = new ProductCustOption();
			productCustOption.colOptName = colOptName;
			productCustOption.colOptUseYn = colOptUseYn;
			productCustOptionList.add(productCustOption);
		}
		
		@XmlElement(name="optUpdateYn")
		private String optUpdateYn;
		
		@XmlElement(name="useOptCalc")
		private String useOptCalc;

		@XmlElement(name="optCalcTranType")
		private String optCalcTranType;

		@XmlElement(name="optTypCd")
		private String optTypCd;

		@XmlElement(name="optItem1Nm") // 옵션명 
		private String optItem1Nm;

		@XmlElement(name="optItem1MinValue") // 옵션수치 최저 
		private String optItem1MinValue;
		
		@XmlElement(name="optItem1MaxValue") // 옵션수치 최고 
		private String optItem1MaxValue;
		
		@XmlElement(name="optItem2Nm") // 옵션명 
		private String optItem2Nm;
		
		@XmlElement(name="optItem2MinValue") // 옵션수치 최저 
		private String optItem2MinValue;
		
		@XmlElement(name="optItem2MaxValue") // 옵션수치 최고 
		private String optItem2MaxValue;
		
		@XmlElement(name="optUnitPrc")
		private String optUnitPrc;
		
		@XmlElement(name="optUnitCd")
		private String optUnitCd;
		
		@XmlElement(name="optSelUnit")
		private String optSelUnit;
		
		
		@XmlElement(name="ProductComponent")
		List<ProductComponent> productComponents = new ArrayList<ProductComponent>();
		/**
		 * Component entry. Its setters return the same instance so that several fields can be set
		 * in one chained expression.
		 */
		@XmlRootElement(name="ProductComponent")
		public static class ProductComponent
		{
			@XmlElement(name="addPrdGrpNm")
			private String addPrdGrpNm;
			
			@XmlElement(name="compPrdNm")
			private String compPrdNm;
			
			@XmlElement(name="sellerAddPrdCd")
			private String sellerAddPrdCd;
			
			@XmlElement(name="addCompPrc")
			private String addCompPrc;
			
			@XmlElement(name="compPrdQty")
			private String compPrdQty;
			
			@XmlElement(name="compPrdVatCd")
			private String compPrdVatCd;
			
			@XmlElement(name="addUseYn")
			private String addUseYn;
			
			@XmlElement(name="addPrdWght")
			private String addPrdWght;			
			
			public ProductComponent setAddPrdGrpNm(String addPrdGrpNm) { this.addPrdGrpNm = addPrdGrpNm; return this;}
			public ProductComponent setCompPrdNm(String compPrdNm) { this.compPrdNm = compPrdNm; return this;}
			public ProductComponent setSellerAddPrdCd(String sellerAddPrdCd) { this.sellerAddPrdCd = sellerAddPrdCd; return this;}
			public ProductComponent setAddCompPrc(String addCompPrc) { this.addCompPrc = addCompPrc; return this;}
			public ProductComponent setCompPrdQty(String compPrdQty) { this.compPrdQty = compPrdQty; return this;}
			public ProductComponent setCompPrdVatCd(String compPrdVatCd) { this.compPrdVatCd = compPrdVatCd; return this;}
			public ProductComponent setAddUseYn(String addUseYn) { this.addUseYn = addUseYn; return this;}
			public ProductComponent setAddPrdWght(String addPrdWght) { this.addPrdWght = addPrdWght; return this;}
		}
		/**
		 * Creates an empty component, adds it to the list at once and returns it. Any chained
		 * setters then fill the entry that is already listed.
		 */
		public ProductComponent setProductComponent()
		{
			ProductComponent productComponent = new ProductComponent();
			productComponents.add(productComponent);
			return productComponent;
		}
		
	    /**
	     * Whole-product stock. It is set to "999" only when the product has no options.
	     */
	    @XmlElement(name="prdSelQty")
	    private String prdSelQty;

		@XmlElement(name="selMinLimitTypCd")
		private String selMinLimitTypCd;
		
		@XmlElement(name="selMinLimitQty")
		private String selMinLimitQty;

		@XmlElement(name="selLimitTypCd")
		private String selLimitTypCd;

		@XmlElement(name="selLimitQty")
		private String selLimitQty;

		@XmlElement(name="townSelLmtDy")
		private String townSelLmtDy;

		@XmlElement(name="useGiftYn")
		private String useGiftYn;

		/**
		 * Gift block. setProductGift replaces it each time, so only the last gift set is sent.
		 */
		@XmlElement(name="ProductGift")
		ProductGift productGift;		
		public static class ProductGift
		{
			@XmlElement(name="giftInfo")
			private String giftInfo;

			@XmlElement(name="giftNm")
			private String giftNm;
			
			@XmlElement(name="aplBgnDt")
			private String aplBgnDt;
			
			@XmlElement(name="aplEndDt")
			private String aplEndDt;

			@XmlElement(name="gftPackTypCd")
			private String gftPackTypCd;
		}		
		/**
		 * Replaces any earlier gift. itemSetting shortens the info to 200 and the name to 30 with
		 * setTextStrtok before calling it, and passes an empty pack type.
		 */
		public void setProductGift(  String giftInfo,  String giftNm, String aplBgnDt, String aplEndDt, String gftPackTypCd)
		{
			productGift = new ProductGift();
			
			productGift.giftInfo = giftInfo;
			productGift.giftNm = giftNm;
			productGift.aplBgnDt = aplBgnDt;
			productGift.aplEndDt = aplEndDt;
			productGift.gftPackTypCd = gftPackTypCd;
		}

		@XmlElement(name="gblDlvYn")
		private String gblDlvYn;	//전세계배송
		
		@XmlElement(name="gblHsCode")
		private String gblHsCode;	//전세계배송

		/***********************************************************************/
		/** 배송 설정영역 **/
		/***********************************************************************/
		@XmlElement(name="dlvCnAreaCd")
		private String dlvCnAreaCd;
		
		@XmlElement(name="dlvWyCd")
		private String dlvWyCd;
		
		@XmlElement(name="dlvEtprsCd")
		private String dlvEtprsCd;

		@XmlElement(name="dlvSendCloseTmpltNo")
		private String dlvSendCloseTmpltNo;

		@XmlElement(name="dlvCstInstBasiCd")
		private String dlvCstInstBasiCd;

		/**
		 * Fixed delivery cost, used with policies "02" and "03" or with product delivery types "0"
		 * and "2".
		 */
		@XmlElement(name="dlvCst1")
		private String dlvCst1;

		/**
		 * Tiered costs joined with "^", for example "3000^6000^9000". It is paired with the two
		 * quantity strings dlvCnt1 and dlvCnt2.
		 */
		@XmlElement(name="dlvCst3")
		private String dlvCst3;

		@XmlElement(name="dlvCst4")
		private String dlvCst4;

		@XmlElement(name="dlvCstInfoCd")
		private String dlvCstInfoCd;

		/**
		 * The element name starts with a capital letter, exactly as the field does. It carries the
		 * free-delivery threshold used with policy "03".
		 */
		@XmlElement(name="PrdFrDlvBasiAmt")
		private String PrdFrDlvBasiAmt;

		@XmlElement(name="dlvCnt1")
		private String dlvCnt1;

		@XmlElement(name="dlvCnt2")
		private String dlvCnt2;

		@XmlElement(name="bndlDlvCnYn")
		private String bndlDlvCnYn;

		@XmlElement(name="dlvCstPayTypCd")
		private String dlvCstPayTypCd;

		@XmlElement(name="jejuDlvCst")
		private String jejuDlvCst;
		
		@XmlElement(name="islandDlvCst")
		private String islandDlvCst;

		
		@XmlElement(name="addrSeqOut")
		private String addrSeqOut;
		
		@XmlElement(name="outsideYnOut")
		private String outsideYnOut;
		
		@XmlElement(name="addrSeqOutMemNo")
		private String addrSeqOutMemNo;

		
		@XmlElement(name="addrSeqIn")
		private String addrSeqIn;
		
		@XmlElement(name="outsideYnIn")
		private String outsideYnIn;
		
		@XmlElement(name="addrSeqInMemNo")
		private String addrSeqInMemNo;

		@XmlElement(name="abrdCnDlvCst")
		private String abrdCnDlvCst;

		/**
		 * Return fee. It is always assigned, as an empty string when no setting exists, so a
		 * rtngdDlvCst element is always written.
		 */
		@XmlElement(name="rtngdDlvCst")
		private String rtngdDlvCst;

		/**
		 * Exchange fee. Like the return fee it is always assigned and may be an empty string.
		 */
		@XmlElement(name="exchDlvCst")
		private String exchDlvCst;

		@XmlElement(name="rtngdDlvCd")
		private String rtngdDlvCd;

		/**
		 * After-sales text goes through the CDATA adapter.
		 */
		@XmlElement(name="asDetail")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String asDetail;

		@XmlElement(name="rtngExchDetail")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String rtngExchDetail;

		@XmlElement(name="dlvClf")
		private String dlvClf;

		@XmlElement(name="abrdInCd")
		private String abrdInCd;

		@XmlElement(name="prdWght")
		private String prdWght;

		@XmlElement(name="ntShortNm")
		private String ntShortNm;

		@XmlElement(name="globalOutAddrSeq")
		private String globalOutAddrSeq;

		@XmlElement(name="mbAddrLocation05")
		private String mbAddrLocation05;

		@XmlElement(name="globalInAddrSeq")
		private String globalInAddrSeq;

		@XmlElement(name="mbAddrLocation06")
		private String mbAddrLocation06;
		
		/***********************************************************************/
		/** 기타 설정영역 **/
		/***********************************************************************/
		@XmlElement(name="mnfcDy")
		private String mnfcDy;
		
		@XmlElement(name="eftvDy")
		private String eftvDy;
		
		@XmlElement(name="ProductNotification")
		ProductNotification productNotification;
		
		/**
		 * Notice block made of a type code plus a list of code and name items. Each item becomes
		 * one item element.
		 */
		private static class ProductNotification
		{
			@XmlElement(name="type")
			private String type;
			
			@XmlElement(name="item")
			private List<NotificationItem> items = new ArrayList<NotificationItem>();
			/**
			 * Appends one item and returns the same block, so calls can be chained.
			 */
			public ProductNotification setItems(String code, String name)
			{
				NotificationItem item = new NotificationItem();
				item.name = name;
				item.code = code;
				items.add(item);
				return this;
			}
		}
		/**
		 * Replaces any earlier notice block. It must run before items are added through the
		 * productNotification field, because that field is null until this has been called.
		 */
		public ProductNotification setProductNotification(String type)
		{
			productNotification = new ProductNotification();
			productNotification.type = type;
			return productNotification;
		}
		private static class NotificationItem
		{
			@XmlElement(name="code")
			private String code;
			@XmlElement(name="name")
			private String name;
		}
		
		/**
		 * Always set to an empty string by itemSetting, so an empty company element is sent.
		 */
		@XmlElement(name="company")
		private String company;
		
		@XmlElement(name="modelNm")
		private String modelNm;
		
		@XmlElement(name="modelCd")
		private String modelCd;
		
		@XmlElement(name="mnfcDy") // 제조일자
		private String mnfcDay;
		
		@XmlElement(name="mainTitle")
		private String mainTitle;
		
		@XmlElement(name="artist")
		private String artist;

		@XmlElement(name="mudvdLabel")
		private String mudvdLabel;
		
		@XmlElement(name="maker")
		private String maker;

		@XmlElement(name="albumNm")
		private String albumNm;

		@XmlElement(name="dvdTitle")
		private String dvdTitle;
	  
		@XmlElement(name="bcktExYn")
		private String bcktExYn;
		
		@XmlElement(name="prcCmpExpYn")
		private String prcCmpExpYn;
		
		/**
		 * Always "N", set in itemSetting's final section.
		 */
		@XmlElement(name="stdPrdYn")
		private String stdPrdYn;
		
		
		
		/**
		 * Null until the first tag is added. With no tags, no ProductTag element is written at
		 * all.
		 */
		@XmlElement(name="ProductTag")
		ProductTag productTags = null;
		private static class ProductTag
		{
			@XmlElement(name="tagName")
			List<String> tagNames = new ArrayList<String>();
		}
		/**
		 * Creates the tag block on first use and appends the name. itemSetting passes at most ten
		 * tags.
		 */
		public void setProductTag(String tagName)
		{
			if (productTags == null)
				productTags = new ProductTag();
			
			productTags.tagNames.add(tagName);
		}
		
		/**
		 * Serializes this object as the request body. Null fields and empty lists produce no
		 * element, which is how unset values are left out of the request. The &lt;/&gt; reversal
		 * applies to the whole text, so only CDATA-adapted fields should carry markup.
		 */
		public String getXml() throws JAXBException
		{
			// A new JAXBContext is built on every call. The nested types are found through the
			// fields of this class.
			JAXBContext jaxbContext = JAXBContext.newInstance(Product11StReg.class);
			Marshaller marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			// The declared encoding matches the EUC-KR charset that setModifyApi and post use when
			// they encode the body.
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "euc-kr");
			
			StringWriter writer = new StringWriter();
			marshaller.marshal(this, writer);
			
			// CDATA 어댑터가 만든 태그가 이스케이프되므로 되돌린다.
			return writer.toString().replaceAll("&lt;", "<").replaceAll("&gt;", ">");
		}
		/**
		 * Sends this object as the body of a POST to the product endpoint with the API key header.
		 * It logs the status and body, then unmarshals the reply. If the reply is not a
		 * ClientMessage document, the JAXB error is rethrown. The connection is released in both
		 * cases.
		 */
		public ResultClientMessage post(String openApiKey) throws Exception
		{
			// 파라미터 세팅
			PostMethod post = new PostMethod("https://api.11st.co.kr/rest/prodservices/product");
			
			post.setRequestHeader("openapikey", openApiKey);			
			String theXml = this.getXml();
			theXml = theXml.toString();
			HttpClient httpclient = new HttpClient();
			try {
				// StringRequestEntity encodes the text as EUC-KR bytes, which matches the
				// declaration that getXml writes into the XML.
				RequestEntity entity = new StringRequestEntity(theXml, "text/xml", "EUC-KR");
				post.setRequestEntity(entity);

				// The status code is only logged. A non-success HTTP status is not treated as an
				// error here, and the result depends only on the parsed resultCode.
				httpclient.executeMethod(post);
				YDMAStringUtil.Print("[MSG] StatusCode : " + post.getStatusCode());
				YDMAStringUtil.Print("[MSG] Result -Xml : " + post.getResponseBodyAsString());
				
				JAXBContext jaxbContext = JAXBContext.newInstance(ResultClientMessage.class  );
				Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
				StringReader reader = new StringReader(post.getResponseBodyAsString());
				return (ResultClientMessage) jaxbUnmarshaller.unmarshal( reader  );
				
			} catch(Exception e) {
				 throw e;
			} finally { 
				post.releaseConnection();
			}
		}
	}

	/**
	 * Checks whether the product number appears in the seller-office product list. It sends a POST
	 * with the session cookies and reads TOTAL_COUNT from the JSON reply. A count above zero means
	 * the product exists. Any failure inside the try, including network, substring and JSON
	 * errors, returns false.
	 */
	@Override
	public boolean isExistProdNo(ShopProductDto dto,ShoppingMallDetailDto shoppingMallDetailDto, Map<String, String> cookie) throws Exception {
		String url = "http://soffice.11st.co.kr/product/SellProductAjaxAction.tmall?method=getSellProductListJSON&srchTyp=prdNew&start=0&limit=30&prdNo=";
		url = url + dto.getShopprodno()+ "&prdNm=&searchType=PRDNO&dateType=CREATE&category1=&category2=&category3=&category4=&";
		url = url + "chkSelStatCds=&selMthdCd=&createDt=&createDtTo=&stckQty=&remainSelDt=&premiumAplDt=&dlvCstInstBasiCd=&";
		url = url + "dlvCstPayTypCd=&premiumPlusAplDt=&dlvClf=&data=&searchListingItemClsf=&mobilePrdYn=&shopNo=&prdTypCd=&omPrdYn=&";
		url = url + "svcAreaCd=&gblDlvYn=&engDispYn=&isPaging=Y&reglDlvYn=N&mnbdClfCd=&stdPrdYn=";
		
		// The check runs after the URL is built but before any request, so an empty product number
		// never reaches the server.
		if(dto.getShopprodno().equals("")) return false;
		try {
			Connection.Response response = Jsoup.connect(url)
					.cookies(cookie)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.header("Origin", "http://soffice.11st.co.kr")
					.referrer("http://soffice.11st.co.kr/product/SellProductAction.tmall?method=getSellProductList")
					.method(Connection.Method.POST)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.followRedirects(true)					
					.execute();
			String body = response.body();
			// Keeps only the text between the first "(" and the last ")", which unwraps a reply of
			// the form name({...}). With no "(" the slice starts at 0, and with no ")" substring
			// throws, which the catch turns into false.
			body = body.substring(body.indexOf("(") + 1, body.lastIndexOf(")"));
			
			JsonParser parser= new JsonParser();
			JsonObject object = (JsonObject) parser.parse(body);
			// A missing TOTAL_COUNT key makes get return null and throw, and that also ends in
			// false.
			if(object.get("TOTAL_COUNT").getAsInt() <= 0) return false;
			else {
				return true;
			}
			
		}catch (Exception e) {
			return false;
		}	
	}
	
	@Override
	public boolean deleteProduct(ShopProductDto shopProductDto) throws Exception {
		return false;
	}
	
	/**
	 * Looks up a fixed label for a three-digit status code. Codes 101 to 110 and 201 to 209 are
	 * known, and any other code, or null, returns null. The map is rebuilt on every call.
	 */
	private String getStatusMessage(String code) {
		String ret_message = "";
		Map<String, String> map = new HashMap<>();
		map.put("101", "\uc2b9\uc778\ub300\uae30");
		map.put("102", "\uc2b9\uc778\uc804");
		map.put("103", "\ud310\ub9e4\uc911");
		map.put("104", "\ud488\uc808");
		map.put("105", "\uc804\uc2dc\uc911\uc9c0");
		map.put("106", "\ud310\ub9e4\uc815\uc0c1\uc885\ub8cc");
		map.put("107", "\ud310\ub9e4\uac15\uc81c\uc885\ub8cc");
		map.put("108", "\ud310\ub9e4\uae08\uc9c0");
		map.put("109", "\uc2b9\uc778\uac70\ubd80");
		map.put("110", "\uc2b9\uc778\uc644\ub8cc");
		map.put("201", "\uc2b9\uc778\uc804");
		map.put("202", "\uc9c4\ud589\uc608\uc815");
		map.put("203", "\uc9c4\ud589\uc911");
		map.put("204", "\uacbd\ub9e4\ub099\ucc28\uc885\ub8cc");
		map.put("205", "\uacbd\ub9e4\uc720\ucc30\uc885\ub8cc");
		map.put("206", "\uacbd\ub9e4\uc911\uc9c0");
		map.put("207", "\uacbd\ub9e4\uac15\uc81c\uc885\ub8cc");
		map.put("208", "\uc2b9\uc778\uac70\ubd80");
		map.put("209", "\uc2b9\uc778\uc644\ub8cc");
		ret_message = map.get(code);
		return ret_message;
	}
	
	private boolean validateStatus(String status) throws Exception {
			return true;
	}
	
	/**************************************************************************
	 * 설명: 11번가 판매중지 ,재개하기
	 **************************************************************************/
	private ResultClientMessage setStartOrStopApi(String status,ShopProductDto shopProductDto,ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		// Picks the endpoint by status, "8" for stop and "9" for restart, with the product number
		// appended to the path. It sends a PUT with an empty body and the API key header, then
		// parses the XML reply. Failures are printed and wrapped, so the message becomes the
		// cause's toString, for example "java.io.IOException: ...".
		Map<String, String> map = new HashMap<String,String>();
		map.put("8","https://api.11st.co.kr/rest/prodstatservice/stat/stopdisplay/"+shopProductDto.getShopprodno());
		map.put("9","https://api.11st.co.kr/rest/prodstatservice/stat/restartdisplay/"+shopProductDto.getShopprodno());
		ResultClientMessage result = new ResultClientMessage();
		try {
			// Any status other than "8" or "9" gives a null URL here. Only
			// modifyProductStatusDto's "8"/"9" branch calls this method.
			String url = map.get(status);
			Hashtable<String, String> htRequestProperty = new Hashtable<String, String>();
			htRequestProperty.put("Content-Type", "text/xml");
			htRequestProperty.put("openapikey", shoppingMallDetailDto.getApikey());
			String response = YDMAHttpUtil.put(url, "", htRequestProperty);

			JAXBContext jaxbContext = JAXBContext.newInstance(ResultClientMessage.class  );
			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
			StringReader reader = new StringReader(response.toString());
			 result = (ResultClientMessage) jaxbUnmarshaller.unmarshal( reader  );			
			return result;
			
		} catch(Exception e) {
			e.printStackTrace();
			throw new Exception(e);
		}
	}

	/**
	 * PUTs the product XML to the product endpoint, with the marketplace product number as the
	 * last path segment. It prints the XML and the reply, parses the ClientMessage and always
	 * releases the connection. Exceptions pass through unchanged.
	 */
	private ResultClientMessage setModifyApi(String xml,String apikey,String prodNo)  throws Exception{
		PutMethod put = new PutMethod("https://api.11st.co.kr/rest/prodservices/product/" + prodNo );
		
		put.setRequestHeader("openapikey",apikey);
		YDMAStringUtil.Print(xml);
		HttpClient httpclient = new HttpClient();
		try {
			RequestEntity entity = new StringRequestEntity(xml, "text/xml", "EUC-KR");
			put.setRequestEntity(entity);
			
			httpclient.executeMethod(put);
			
			YDMAStringUtil.Print("[MSG] StatusCode : " + put.getStatusCode());
			YDMAStringUtil.Print("[MSG] Result -Xml : " + put.getResponseBodyAsString());			
			JAXBContext jaxbContext;

			jaxbContext = JAXBContext.newInstance(ResultClientMessage.class );
			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
			StringReader reader = new StringReader( put.getResponseBodyAsString() );
			return (ResultClientMessage) jaxbUnmarshaller.unmarshal( reader );
		} catch(Exception e) {
			 throw e;
		}finally{
			put.releaseConnection();
		}
	}

	/**
	 * PUTs the given body to the stop-display endpoint for the product. The "6"/"7" branch passes
	 * the still-empty xml string, so the request carries an empty body.
	 */
	private ResultClientMessage setSoldoutApi(String xml,String apikey,String shopprodno)  throws Exception{
		PutMethod put = new PutMethod("https://api.11st.co.kr/rest/prodstatservice/stat/stopdisplay/"+shopprodno);
		put.setRequestHeader("openapikey",apikey);
		
		HttpClient httpclient = new HttpClient();
		try {
			RequestEntity entity = new StringRequestEntity(xml, "text/xml", "EUC-KR");
			put.setRequestEntity(entity);
			
			httpclient.executeMethod(put);
			YDMAStringUtil.Print("[MSG] StatusCode : " + put.getStatusCode());
			YDMAStringUtil.Print("[MSG] Result -Xml : " + put.getResponseBodyAsString());			
			JAXBContext jaxbContext = JAXBContext.newInstance(ResultClientMessage.class );
			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
			StringReader reader = new StringReader( put.getResponseBodyAsString() );
			return (ResultClientMessage) jaxbUnmarshaller.unmarshal( reader );
			
		} catch(Exception e) {
			 throw e;
		} finally { 
			put.releaseConnection();
		}
	}
	
	/**
	 * Copies the discount and benefit settings. Each flag is sent as configured, and its dependent
	 * fields only when the flag is "Y", so "N" sends just the flag. A null flag throws a
	 * NullPointerException, which itemSetting turns into its price-section message.
	 */
	private void shopDisCount(Product11StReg product11StReg,shop11stAdditionalDto dtllist) {
		product11StReg.cuponcheck = dtllist.getCuponcheck();
		if(dtllist.getCuponcheck().equals("Y")) {
			product11StReg.dscAmtPercnt = dtllist.getDscamtpercnt();
			product11StReg.cupnDscMthdCd = dtllist.getCupndscmthdcd();
			product11StReg.cupnIssEndDy = dtllist.getCupnlssenddy();
		}
		product11StReg.pay11YN = dtllist.getPay11yn();
		if(dtllist.getPay11yn().equals("Y")) {
			product11StReg.pay11Value = dtllist.getPay11value();
			product11StReg.pay11WyCd = dtllist.getPay11wycd();
		}
		if(dtllist.getIntfreeyn().equals("Y")) product11StReg.intFreeYN = dtllist.getIntfreeyn();
		if(dtllist.getIntfreeyn().equals("Y")) product11StReg.intfreeMonClfCd = dtllist.getIntfreemonclfcd();
		product11StReg.pluYN = dtllist.getPluyn();
		if(dtllist.getPluyn().equals("Y")) {
			product11StReg.pluDscCd = dtllist.getPludsccd();
			product11StReg.pluDscBasis = dtllist.getPludscbasis();
			product11StReg.pluDscAmtPercnt = dtllist.getPludscamtpercnt();
			product11StReg.pluDscMthdCd = dtllist.getPludscmthdcd();
			product11StReg.pluUseLmtDyYn = dtllist.getPluuselmtdyyn();
			product11StReg.pluIssStartDy = dtllist.getPlulssstartdy();
			product11StReg.pluIssEndDy = dtllist.getPlulssenddy();
		}
		product11StReg.hopeShpYn = dtllist.getHopeshpyn();
		if(dtllist.getHopeshpyn().equals("Y")) {
			product11StReg.hopeShpPnt = dtllist.getHopeshpnt();
			product11StReg.hopeShpWyCd = dtllist.getHopeshpwycd();
		}
	}
	
	/**
	 * Fills the request in a fixed order of sections. Each section has its own try, or a helper
	 * with one, that replaces any failure with a message naming that section and drops the
	 * original cause. The order matters: the price section sets resultMarketPrice for shopOption
	 * and shopSpecificCategory, and it reads dto delv_cost before shopDeliveryNExpress may
	 * overwrite it.
	 */
	private void itemSetting(Product11StReg product11StReg,ShopProductDto dto,shop11stAdditionalDto dtllist,ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		/*
		 * [판매자선호브랜드] 해외상품코드, 닉네임 입력
		 */
		try {
			if(isNotNullEmpty(dtllist.getAbrdbuyplace())) product11StReg.abrdBuyPlace = dtllist.getAbrdbuyplace();
			if(isNotNullEmpty(dtllist.getAbrdsizetabledispyn())) product11StReg.abrdSizetableDispYn = dtllist.getAbrdsizetabledispyn();
			if(isNotNullEmpty(dtllist.getSelmnbdncknm())) product11StReg.selMnbdNckNm = dtllist.getSelmnbdncknm();
		}catch (Exception e) {
			throw new Exception("\ub370\uc774\ud130\uc785\ub825\uc2e4\ud328 : \ud574\uc678\uc0c1\ud488\ucf54\ub4dc, \ub2c9\ub124\uc784 \uc785\ub825\uc2dc \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.");
		}
		
		/*
		 *  [판매방식(필수)] 판매방식, 카테고리, 브랜드
		 */
		try {
			if(isNotNullEmpty(dtllist.getSelmthdcd())) product11StReg.selMthdCd = dtllist.getSelmthdcd();
			// Blocks the calling thread for two seconds every time, so every full modify takes at
			// least that long. An interrupt is caught and turned into this section's message.
			Thread.sleep(2000);			
			// The category is only set when the product has a shop category id. IsCategory "1"
			// then selects the mapped category number, and any other value sends the product's own
			// id.
			if(isNotNullEmpty(dto.getShopCid())) {
				if(dtllist.getIsCategory().equals("1")) product11StReg.dispCtgrNo = dtllist.getShopcatno();
				else product11StReg.dispCtgrNo = dto.getShopCid();
			}
			if(isNotNullEmpty(dtllist.getPrdtypcd())) product11StReg.prdTypCd = dtllist.getPrdtypcd();
			
			// Brand method "1" uses the configured brand. When that is blank it falls back to the
			// product's brand name, and then to a fixed label when that is also empty. Methods "2"
			// and "3" send fixed labels. Other values keep the default set on the field.
			if(isNotNullEmpty(dtllist.getBrandmethod())) {
				switch(dtllist.getBrandmethod()) {
					case "1":
						if(dtllist.getBrand().trim().equals("")) product11StReg.brand = dto.getBrand_nm().equals("") ? "\uc54c\uc218\uc5c6\uc74c" : dto.getBrand_nm();
						else product11StReg.brand = dtllist.getBrand();
						break;
					case "2":
						product11StReg.brand = "\uc54c\uc218 \uc5c6\uc74c";
						break;
					case "3":
						product11StReg.brand = "\uc0c1\ud488\uc0c1\uc138\uc124\uba85 \ucc38\uc870";
						break;
				}

			}
		}catch (Exception e) {
			throw new Exception("\ub370\uc774\ud130\uc785\ub825\uc2e4\ud328 : \ud310\ub9e4\ubc29\uc2dd, \uce74\ud14c\uace0\ub9ac, \ube0c\ub79c\ub4dc \uc785\ub825\uc2dc \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.");
		}
		
		/*
		 *  [상품명(필수)] 상품명, 영문상품명
		 */
		try {
			// The name is built only when a goods name exists. Codes "0" to "5" pick and order the
			// goods and model names. For example, goods "Mug", model "M1" and code "2" give "Mug
			// (M1)", and code "5" gives "M1 Mug". Unknown codes fall back to the goods name alone.
			if(isNotNullEmpty(dto.getGoods_nm())) {
				String prodoutput = "";
				// Switching on a null code throws a NullPointerException, which becomes this
				// section's failure message.
				switch (dtllist.getProdoutput()) {
					case "0"://상품명
						prodoutput = dto.getGoods_nm();
						break;
					case "1"://모델명
						prodoutput = dto.getModel_nm();
						break;
					case "2"://상품명(모델명)
						prodoutput = dto.getGoods_nm().concat(" (").concat(dto.getModel_nm()).concat(")");
						break;
					case "3"://모델명(상품명)
						prodoutput = dto.getModel_nm().concat(" (").concat(dto.getGoods_nm()).concat(")");
						break;
					case "4"://상품명 모델명
						prodoutput = dto.getGoods_nm().concat(" ").concat(dto.getModel_nm());
						break;
					case "5"://모델명 상품명
						prodoutput = dto.getModel_nm().concat(" ").concat(dto.getGoods_nm());
						break;
					default:
						prodoutput = dto.getGoods_nm();
				}
				
				// The prefix is joined with no space and the suffix with one, so prefix "[S]" and
				// suffix "X" turn "Mug" into "[S]Mug X". Search keywords and word shuffling are
				// applied next, and the length cut runs last.
				if(!dtllist.getProdnmfront().equals("")) prodoutput = dtllist.getProdnmfront().concat(prodoutput);
				if(!dtllist.getProdnmback().equals("")) prodoutput = prodoutput.concat(" ").concat(dtllist.getProdnmback());
				if(dtllist.getProdnmafter().equals("Y")) prodoutput = ShopCommon.setAddKeywordInProdName(prodoutput,dto.getGoods_search(),"B",99);
				if(dtllist.getProdnmrand().equals("Y")) prodoutput = ShopCommon.setWordRandomGenerator(prodoutput);
				if(dto.getProdnmlenyn().equals("Y")) prodoutput = YDMAStringUtil.setTextStrtok(prodoutput, 99);
				
				product11StReg.prdNm = prodoutput;
			}
			
			// The English name is always passed through setTextStrtok with a limit of 99 when it
			// is present.
			if(isNotNullEmpty(dto.getGoods_nm_en())) product11StReg.prdNmEng = YDMAStringUtil.setTextStrtok(dto.getGoods_nm_en(), 99);
		}catch (Exception e) {
			throw new Exception("\ub370\uc774\ud130\uc785\ub825\uc2e4\ud328 : \uc0c1\ud488\uba85 \uc785\ub825\uc2dc \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.");
		}
		
		/*
		 *  [원산지(필수)] 원재료유형, 원산지
		 */
		try {
			// "00" stands for no raw-material type, so no element is sent for it.
			if(isNotNullEmpty(dtllist.getRmaterialtypcd())) {
				if(!dtllist.getRmaterialtypcd().equals("00")) {
					product11StReg.rmaterialTypCd = dtllist.getRmaterialtypcd();
				}
			}
			
			String orgin = "03";
			// Either of two fixed origin labels means code "01", and anything else means "03" with
			// the origin text sent as well. For example, origin "Vietnam" gives orgnTypCd "03" and
			// orgnNmVal "Vietnam". A null origin throws a NullPointerException here.
			if(dto.getOrigin().equals("\uad6d\ub0b4\uc0b0") || dto.getOrigin().equals("\ub300\ud55c\ubbfc\uad6d"))
				orgin = "01";
			else
				orgin = "03";
			
			product11StReg.orgnTypCd = orgin;
			if(orgin.equals("03"))
				product11StReg.orgnNmVal = dto.getOrigin();
		}catch (Exception e) {
			throw new Exception("\ub370\uc774\ud130\uc785\ub825\uc2e4\ud328 : \uc6d0\uc7ac\ub8cc\uc720\ud615, \uc6d0\uc0b0\uc9c0 \uc785\ub825\uc2dc \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.");
		}
		
		/*
		 *  [상품요약(관부가세)] 상품요약설명, 구매대행, 관부가세
		 */
		try {
			if(isNotNullEmpty(dto.getCompayny_goods_cd())) product11StReg.sellerPrdCd = dto.getCompayny_goods_cd();
			if(isNotNullEmpty(dtllist.getSupldtyfrprdclfcd())) {
				// "00" means derive the code from the product's tax flag. The flag value that maps
				// to "01" depends on the login type: "0" when the login type is 2 and "4"
				// otherwise. Every other value maps to "02".
				if(dtllist.getSupldtyfrprdclfcd().equals("00")) {
					if(YDMASessonUtil.getLoginType() == 2) product11StReg.suplDtyfrPrdClfCd = dto.getTax_yn().equals("0") ? "01" : "02";
					else  product11StReg.suplDtyfrPrdClfCd = dto.getTax_yn().equals("4") ? "01" : "02";
				}else {
					product11StReg.suplDtyfrPrdClfCd = dtllist.getSupldtyfrprdclfcd();
				}
			}
			if(isNotNullEmpty(dtllist.getYearendtaxyn())) product11StReg.yearEndTaxYn = dtllist.getYearendtaxyn();
			if(isNotNullEmpty(dtllist.getForabrdbuyclf())) product11StReg.forAbrdBuyClf = dtllist.getForabrdbuyclf();
			if(isNotNullEmpty(dtllist.getImportfeecd())) product11StReg.importFeeCd = dtllist.getImportfeecd();
		}catch (Exception e) {
			throw new Exception("\ub370\uc774\ud130\uc785\ub825\uc2e4\ud328 : \uacfc\uc138, \uad6c\ub9e4\ub300\ud589, \uad00\ubd80\uac00\uc138 \uc785\ub825\uc2dc \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.");
		}
		
		/*
		 * [상품상태] 상품상태, 중고여부, 성인여부
		 */
		try {
			if(isNotNullEmpty(dtllist.getPrdstatcd())) product11StReg.prdStatCd = dtllist.getPrdstatcd();
			// Months used, paid price and exterior note are sent only for status code "02". Other
			// codes send just prdStatCd.
			if(isNotNullEmpty(dtllist.getPrdstatcd()) && dtllist.getPrdstatcd().equals("02")) {
				if(isNotNullEmpty(dtllist.getUsemon())) product11StReg.useMon = dtllist.getUsemon();
				if(isNotNullEmpty(dtllist.getPaidselprc())) product11StReg.paidSelPrc = dtllist.getPaidselprc();
				if(isNotNullEmpty(dtllist.getExteriorspecialnote())) product11StReg.exteriorSpecialNote = dtllist.getExteriorspecialnote();
			}
			
			// With typeaddi "Y", the product's adult flag decides the value: "0" sends "Y" and
			// anything else sends "N". Otherwise the configured value is copied when it is
			// non-blank.
			if(dtllist.getTypeaddi().equals("Y")) {
				product11StReg.minorSelCnYn = dto.getAdult().equals("0") ? "Y" : "N";
			}else {
				if(isNotNullEmpty(dtllist.getMinorselcnyn())) product11StReg.minorSelCnYn = dtllist.getMinorselcnyn();
			}
		}catch (Exception e) {
			throw new Exception("\ub370\uc774\ud130\uc785\ub825\uc2e4\ud328 : \uc0c1\ud488\uc0c1\ud0dc, \uc911\uace0\uc5ec\ubd80, \uc131\uc778\uc5ec\ubd80 \uc785\ub825\uc2dc \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.");
		}
		
		/*
		 *  [이미지(필수)] 이미지
		 */
		shopImage(product11StReg,dto,dtllist,shoppingMallDetailDto);
		
		/*
		 *  [상세설명(필수)] html입력
		 */
		try {
			// The detail HTML is built only when the product has remarks. With the common-detail
			// option "1", the remarks are wrapped in the shared front and back HTML. The optional
			// product-name heading goes before them.
			if(isNotNullEmpty(dto.getGoods_remarks())) {
				String remark = "";
				String addDetailPlus = "";
				if(dtllist.getProddetailoutput().equals("1")) {//상세페이지 공통 사용 체크시
					remark = dtllist.getProddetailfront().concat(dto.getGoods_remarks()).concat(dtllist.getProddetailback());
				}else {
					remark = dto.getGoods_remarks();
				}

				if(dtllist.getRemarktop().equals("Y")) remark = "<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>\uc0c1\ud488\uba85 : "+ dto.getGoods_nm() +"</h2>".concat(remark);
				// The keyword, product-code and product-name blocks are collected in that order
				// and placed before the remarks. Commas in the search words become spaces, so
				// "a,b" with the wrappers "<p>" and "</p>" gives "<p>a b</p>".
				if(dtllist.getDetailkeywordb().equals("Y")) addDetailPlus = dtllist.getDetailKeywordL() + dto.getGoods_search().replace(",", " ") + dtllist.getDetailKeywordR();
				if(dtllist.getDetailproductcodeb().equals("Y")) addDetailPlus = addDetailPlus + dtllist.getDetailProductCodeL() + dto.getCompayny_goods_cd() + dtllist.getDetailProductCodeR();
				if(dtllist.getDetailproductnameb().equals("Y")) addDetailPlus = addDetailPlus + dtllist.getDetailProdcutNameL() + dto.getGoods_nm() + dtllist.getDetailProdcutNameR();

				product11StReg.htmlDetail = addDetailPlus + remark;
			}

			if(isNotNullEmpty(dtllist.getReviewdispyn())) product11StReg.reviewDispYn = dtllist.getReviewdispyn();

		}catch (Exception e) {
			throw new Exception("\ub370\uc774\ud130\uc785\ub825\uc2e4\ud328 : \uc0c1\uc138\uc124\uba85 \uc785\ub825\uc2dc \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.");
		}
		
		/*
		 *  [인증여부(필수)] 인증사용, 인증정보
		 */
		shopCert(product11StReg,dto,dtllist);

		/*
		 *  [판매기한(필수)] 판매기간
		 */
		shopSalesPeriod(product11StReg, dto, dtllist);

		/*
		 *  [판매가(필수)] 판매가, 판매혜택, 옵션
		 */
		ResultMarketPrice resultMarketPrice;
		try {
			// When the delivery policy is "01" and free delivery is "T", the delivery cost is
			// added to the sale price. expprc 9999 means use the product's own delivery cost. For
			// example, cost 10000 with delivery 2500 becomes 12500, while expprc 3000 would give
			// 13000.
			Long salePrice =  YDMAStringUtil.convertToLong(dto.getGoods_cost());
			if(dtllist.getDlvcstinstbasicd().equals("01") && dtllist.getFreedelivery().equals("T")) {
				if(dtllist.getExpprc() == 9999) salePrice = salePrice + Integer.parseInt(dto.getDelv_cost());
				else salePrice = salePrice + dtllist.getExpprc();
			}
			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
			resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist,limit_price,salePrice.longValue());
			if(salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
				resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist,limit_price,salePrice.longValue());
			}
			// The computed price is copied into the dto's sale, market and consumer price fields.
			// The caller then holds the price that was sent rather than the stored one.
			product11StReg.selPrc = resultMarketPrice.getConsumer_if_sale_price(); //판매가
			dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());

			//**가격관련 정보 (판매가 저장)
			shopDisCount(product11StReg,dtllist);
			//** 옵션
			shopOption(product11StReg,dto,dtllist,resultMarketPrice);
		}catch (Exception e) {
			throw new Exception("\ub370\uc774\ud130\uc785\ub825\uc2e4\ud328 : \ud310\ub9e4\uac00, \uc635\uc158 \uc785\ub825\uc2dc \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.");
		}
		
		/*
		 *  [구매수량(선택)] 구매수량, 제한
		 */
		try {
			// The minimum quantity is sent only with type "01". For the maximum, type "01" sends a
			// quantity and "02" sends a day limit. For any other type only the type code is sent.
			if(isNotNullEmpty(dtllist.getSelminlimittypcd())) {
				product11StReg.selMinLimitTypCd = dtllist.getSelminlimittypcd();
				if(dtllist.getSelminlimittypcd().equals("01")) {
					if(isNotNullEmpty(dtllist.getSelminlimitqty())) product11StReg.selMinLimitQty = dtllist.getSelminlimitqty();
				}
			}
			if(isNotNullEmpty(dtllist.getSellimittypcd())) {
				product11StReg.selLimitTypCd = dtllist.getSellimittypcd();
				if(dtllist.getSellimittypcd().equals("01")) {
					if(isNotNullEmpty(dtllist.getSellimitqty())) product11StReg.selLimitQty = dtllist.getSellimitqty();
				}else if(dtllist.getSellimittypcd().equals("02")) {
					if(isNotNullEmpty(dtllist.getTownsellmtdy())) product11StReg.townSelLmtDy = dtllist.getTownsellmtdy();
				}
			}
		}catch (Exception e) {
			throw new Exception("\ub370\uc774\ud130\uc785\ub825\uc2e4\ud328 : \uad6c\ub9e4\uc218\ub7c9, \uc81c\ud55c \uc785\ub825\uc2dc \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.");
		}
		
		/*
		 *  [사은품, 글로벌셀러] 사은품, 글로벌셀러
		 */
		try {
			if(isNotNullEmpty(dtllist.getUsegiftyn())) {
				// Gift setting "00" sends "N" explicitly. "Y" also builds the gift block with the
				// info shortened to 200 and the name to 30.
				if(!dtllist.getUsegiftyn().equals("00")) {
					product11StReg.useGiftYn = dtllist.getUsegiftyn();
					if(dtllist.getUsegiftyn().equals("Y")) {
						product11StReg.setProductGift(YDMAStringUtil.setTextStrtok(dtllist.getGiftinfo(), 200), YDMAStringUtil.setTextStrtok(dtllist.getGiftnm(), 30), dtllist.getAplbgndt(), dtllist.getAplenddt(),"");
					}
				}else {
					product11StReg.useGiftYn = "N";
				}
			}
			// The global HS code is sent only when global delivery is "Y" and a code is
			// configured.
			if(isNotNullEmpty(dtllist.getGbldlvyn())) {
				product11StReg.gblDlvYn = dtllist.getGbldlvyn();
				if(dtllist.getGbldlvyn().equals("Y")) {
					if(isNotNullEmpty(dtllist.getGblhscode())) product11StReg.gblHsCode = dtllist.getGblhscode();
				}
			}
		}catch (Exception e) {
			throw new Exception("\ub370\uc774\ud130\uc785\ub825\uc2e4\ud328 : \uc0ac\uc740\ud488, \uc804\uc138\uacc4\ubc30\uc1a1 \uc785\ub825\uc2dc \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.");
		}
		
		/*
		 *  [배송정보(필수)] 배송정보
		 */
		shopDeliveryNExpress(product11StReg,dto,dtllist);
		
		/*
		 *  [기타(필수)] 제조사, 모델명, 고시정보
		 */
		shopNotification(product11StReg,dto,dtllist);
		try {
			product11StReg.company = "";//제조사
			// Model setting "1" uses the configured model name for both the name and the code. "2"
			// takes the name and number from the product. Any other value sends neither.
			if(isNotNullEmpty(dtllist.getModel())) {
				if(dtllist.getModel().equals("1")) {
					product11StReg.modelNm = dtllist.getModelnm();
					product11StReg.modelCd = dtllist.getModelnm();
				}else if(dtllist.getModel().equals("2")) {
					product11StReg.modelNm = dto.getModel_nm();
					product11StReg.modelCd = dto.getModel_no();
				}
			}
		}catch (Exception e) {
			throw new Exception("\ub370\uc774\ud130\uc785\ub825\uc2e4\ud328 : \uc81c\uc870\uc0ac, \ubaa8\ub378\uba85 \uc785\ub825\uc2dc \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.");
		}
		
		/*
		 *  [특정카테고리] 도서음반관련
		 */		
		shopSpecificCategory(product11StReg, dto, dtllist, resultMarketPrice.getConsumer_if_sale_price());
		/*
		 *  [추가설정] 장바구니제한, 검색어, 가격비교사이트, 표준정보
		 */		
		try {
			if(isNotNullEmpty(dtllist.getBcktexyn())) product11StReg.bcktExYn = dtllist.getBcktexyn();
			if(isNotNullEmpty(dtllist.getPrccmpexpyn())) product11StReg.prcCmpExpYn = dtllist.getPrccmpexpyn();
			product11StReg.stdPrdYn = "N";

			List<String> list = new ArrayList<String>();
			List<String> removetag = new ArrayList<String>();
			List<String> search = new ArrayList<String>();

			// When keyword exclusion is on, IProduct.checkSearch filters the search words against
			// the excluded list. The split keeps empty entries, and these are skipped below.
			if(dto.getExcepkeywdyn().equals("Y")) {
				removetag.addAll(Arrays.asList(dto.getExcepkeywd().split(",")));
				list.addAll(Arrays.asList(dto.getGoods_search().split(",")));
				search = IProduct.checkSearch(list,removetag,search);
			}else {
				search.addAll(Arrays.asList(dto.getGoods_search().split(",")));
			}

			// Only the first ten positions are looked at, and empty entries among them are
			// skipped. So "a,,b" yields the tags a and b, and an empty entry early on lowers the
			// total below ten.
			for (int i = 0; i < search.size(); i++) {
				if(i <= 9) if(!search.get(i).equals("")) product11StReg.setProductTag(search.get(i));
			}
			
		}catch (Exception e) {
			throw new Exception("\ub370\uc774\ud130\uc785\ub825\uc2e4\ud328 : \uc7a5\ubc14\uad6c\ub2c8\uc81c\ud55c, \uac80\uc0c9\uc5b4 \uc785\ub825\uc2dc \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.");
		}
	}
	
	/**
	 * Edits the product images through the inherited editProductImage and stores the list in the
	 * inherited imageDelete field. Entries that do not start with "http" are treated as local
	 * paths and uploaded through ShopCommon.uploadImageToServer. Positions 0 to 4 fill images 01
	 * to 05 and position 9 fills image 10. Positions 5 to 8 and beyond 9 are uploaded but not
	 * placed in the request.
	 */
	private void shopImage(Product11StReg product11StReg,ShopProductDto dto,shop11stAdditionalDto dtllist,ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		List<String> strImages = new ArrayList<>();
		try {
			// ** 이미지 편집 및 구분
			strImages = editProductImage(dto, dtllist.getChangesize(), dtllist.getChangeSizeX(),
					dtllist.getChangeSizeY(), dtllist.getChangeSizeW(), dtllist.getChangeSizeH(), dtllist.getAngle(),
					dtllist.getScalePercent(), dtllist.getImgThreeOnFour(), "", dtllist.getMirrorImgYN(), "", "");
			this.imageDelete = strImages;
			
			for (int i = 0; i < strImages.size(); i++) {
				String img = strImages.get(i);
				String uploadedImageUrl = img;
				
				// "https" already starts with "http", so any absolute web address is used as it is
				// and only local paths are uploaded.
				if (!img.startsWith("http")&& !img.startsWith("https")) {
					Path sourceDirectory = Paths.get(img);
					String localFilePath = sourceDirectory.toString();
					String fileName = sourceDirectory.getFileName().toString();
					
					uploadedImageUrl = ShopCommon.uploadImageToServer(localFilePath, fileName);
				}
				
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
		}catch (Exception e) {
			throw new Exception("\ub370\uc774\ud130\uc785\ub825\uc2e4\ud328 : \uc774\ubbf8\uc9c0 \uc785\ub825\uc2dc \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.");
		}
	}	
	
	/**
	 * Fetches the category by id and returns the text of the first child of each child node under
	 * every ns2:category element, in document order. An empty id returns null without a request,
	 * and shopCert treats that like an empty list. The factory is not namespace-aware, so the
	 * literal prefixed tag name must match.
	 */
	private List<String> getCertNCategory(String cid) throws Exception{
		if(cid.equals("")) return null;
		GetMethod get = new GetMethod(String.format("https://api.11st.co.kr/rest/cateservice/category/%s", cid));
		List<String> lcist = new ArrayList<String>();

		HttpClient httpclient = new HttpClient();
		try {
			httpclient.executeMethod(get);

			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Turns off external general and parameter entities and entity expansion, so the
			// parser neither loads nor expands entities declared in the reply.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = null;
			try {
				builder = factory.newDocumentBuilder();
				Document doc = builder.parse(new InputSource(new StringReader(get.getResponseBodyAsString())));
				Element ele = doc.getDocumentElement();
				NodeList list = ele.getElementsByTagName("ns2:category");

				for (int i = 0; i < list.getLength(); i++) {
					Node dataNode = list.item(i);
					NodeList dataChildnodeList = dataNode.getChildNodes();

					for (int j = 0; j < dataChildnodeList.getLength(); j++) {
						Node dataChilNode = dataChildnodeList.item(j);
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
	 * Adds the certification block when the category lookup's first value is "2". If the lookup
	 * returns nothing, it adds the block when the product's cert type is "1" or "2". Either way
	 * the block has empty group codes and the four cert types 132, 134, 135 and 136 with the same
	 * fixed key text. An empty medical block is always added.
	 */
	private void shopCert(Product11StReg product11StReg,ShopProductDto dto,shop11stAdditionalDto dtllist) throws Exception {
		try {
			List<String> cert = getCertNCategory(dto.getShopCid());
			if (cert != null && cert.size() > 0) {
				if (cert.get(0).equals("2")) {
					product11StReg.setProductCertGroup("", "", "");
					product11StReg.setProductCert("132", "\uc0c1\ud488\uc0c1\uc138\uc124\uba85 \ucc38\uc870");
					product11StReg.setProductCert("134","\uc0c1\ud488\uc0c1\uc138\uc124\uba85 \ucc38\uc870");
					product11StReg.setProductCert("135","\uc0c1\ud488\uc0c1\uc138\uc124\uba85 \ucc38\uc870");
					product11StReg.setProductCert("136","\uc0c1\ud488\uc0c1\uc138\uc124\uba85 \ucc38\uc870");
				}
			} else {
				if (dto.getCert_type().equals("1") || dto.getCert_type().equals("2")) {
					product11StReg.setProductCertGroup("", "", "");
					product11StReg.setProductCert("132", "\uc0c1\ud488\uc0c1\uc138\uc124\uba85 \ucc38\uc870");
					product11StReg.setProductCert("134", "\uc0c1\ud488\uc0c1\uc138\uc124\uba85 \ucc38\uc870");
					product11StReg.setProductCert("135", "\uc0c1\ud488\uc0c1\uc138\uc124\uba85 \ucc38\uc870");
					product11StReg.setProductCert("136", "\uc0c1\ud488\uc0c1\uc138\uc124\uba85 \ucc38\uc870");
				}
			}

			product11StReg.setProductMedical("","","");
		}catch (Exception e) {
			throw new Exception("\ub370\uc774\ud130\uc785\ub825\uc2e4\ud328 : \uc778\uc99d\uc5ec\ubd80 \uc785\ub825\uc2dc \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.");
		}
	}

	/**
	 * Only runs when a sale-period code is set. For sale methods "01" and "05" it sends a start
	 * date, using today's date when blank. The end date is sent only for code "0:100". Without an
	 * end date, the dto's sale end is computed from the code's leading day count. For method "04"
	 * only the arrival date is copied.
	 */
	private void shopSalesPeriod(Product11StReg product11StReg,ShopProductDto dto,shop11stAdditionalDto dtllist) throws Exception {
		try {
			if (isNotNullEmpty(dtllist.getSelprdclfcd())) {
				product11StReg.selPrdClfCd = dtllist.getSelprdclfcd();
				if (dtllist.getSelmthdcd().equals("01") || dtllist.getSelmthdcd().equals("05")) {
					// A null start-date setting throws here, because isEmpty is called without a
					// null check.
					product11StReg.aplBgnDy = dtllist.getAplbgndy().isEmpty() ? YDMATimeUtil.getCurrentDate11st()
							: dtllist.getAplbgndy();
					if (isNotNullEmpty(dtllist.getAplenddy()) ) {
						if (dtllist.getSelprdclfcd().equals("0:100")) {
							product11StReg.aplEndDy = dtllist.getAplenddy();
							dto.setSaleenddt(dtllist.getAplenddy());
						}
					} else {
						// Here only the dto is updated, and aplEndDy stays null. For example, code
						// "30:..." sets the dto's sale end to 30 days after the scheduler's
						// current date.
						dto.setSaleenddt(get11stCalcDate(dtllist.getSelprdclfcd()));
					}
				} else if (dtllist.getSelmthdcd().equals("04")) {
					if(isNotNullEmpty(dtllist.getWrhsplndy())) product11StReg.wrhsPlnDy = dtllist.getWrhsplndy();
				}
			}
		}catch (Exception e) {
			throw new Exception("\ub370\uc774\ud130\uc785\ub825\uc2e4\ud328 : \ud310\ub9e4\uae30\uac04 \uc785\ub825\uc2dc \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.");
		}
	}
	
	/**
	 * Option list from the most recent shopOption call. It is kept on the instance, so each later
	 * call replaces it.
	 */
	List<ShopOptionDto> shopOptionDtos = null;
	/**
	 * Reads options through the inherited getProductOptions. Each in-stock option goes through the
	 * same price calculation as the base product plus its own amount, and it is sent with the
	 * difference between its calculated price and the base calculated price. For example, if the
	 * calculation gives 15400 for the option and 13200 for the base, the option row carries 2200.
	 */
	private void shopOption(Product11StReg product11StReg,ShopProductDto dto,shop11stAdditionalDto dtllist,ResultMarketPrice resultMarketPrice) {
		shopOptionDtos = getProductOptions(dto);
		if(shopOptionDtos.size() != 0) {
			product11StReg.optSelectYn = "Y";
			product11StReg.txtColCnt = "1";

			//옵션명중 구분자가 필요한 항목을 에스케이프 캐릭터를 삭제한다.
			String optionName1 = DeleteEscapeChar(dto.getChar_1_nm());
			// With a second option name the title becomes "Color/Size", so each option value is
			// expected to hold two parts as well.
			if(!dto.getChar_2_nm().equals("")) {
				String optionName2 = DeleteEscapeChar(dto.getChar_2_nm());
				product11StReg.colTitle = optionName1+"/"+optionName2;
			}else {
				product11StReg.colTitle = optionName1;
			}


			product11StReg.prdExposeClfCd = dtllist.getPrdexposeclfcd().equals("") ? "00" : dtllist.getPrdexposeclfcd();
			
			int idx = 1;
			for (ShopOptionDto optionDto : shopOptionDtos) {
				// A blank stock count is treated as "0". A non-numeric count throws
				// NumberFormatException, which itemSetting's price section turns into its message.
				if(optionDto.getCnt().equals("")) optionDto.setCnt("0");
				if (Integer.parseInt(optionDto.getCnt()) > 0) {
					int amt = YDMAStringUtil.convertToInt(optionDto.getAmt());
					//옵션금액 = 옵션 변경시 최종금액 - 기본판매금액
					Long salePrice =  YDMAStringUtil.convertToLong(dto.getGoods_cost()) +  YDMAStringUtil.convertToLong(optionDto.getAmt());
					if(dtllist.getDlvcstinstbasicd().equals("01") && dtllist.getFreedelivery().equals("T")) {
						if(dtllist.getExpprc() == 9999) salePrice = salePrice + Integer.parseInt(dto.getDelv_cost());
						else salePrice = salePrice + dtllist.getExpprc();
					}
					int limit_price = YDMAStringUtil.convertToInt(optionDto.getLimit_price());

					ResultMarketPrice optionprice = ShopProductSendDto.getMarketCalcate(dtllist,limit_price,salePrice.longValue());
					if(salePrice > YDMAStringUtil.convertToLong(optionprice.getConsumer_if_sale_price())) {
						optionprice = ShopProductSendDto.getMarketCalcate(dtllist,limit_price,salePrice.longValue());
					}

					// Both prices go through Integer.parseInt, so a calculated price above the int
					// range or one with a decimal point throws here.
					amt = Integer.parseInt(optionprice.getConsumer_if_sale_price()) - Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
					// Splits "Red:L" into two parts so that the configured left and right labels
					// can wrap each part. For example, with both labels on, "[" and "]" give
					// "[Red]/[L]". When both label switches are off, addOptionNm stays empty and
					// the cleaned option value is used instead.
					List<String> nameLst = Arrays.asList(optionDto.getOptspecdes().split(":"));

					String addOptionNm = "";
					if(dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("N")) {
						if(nameLst.size() == 2) {
							addOptionNm = dtllist.getAddOptionL() + nameLst.get(0) + "/" + dtllist.getAddOptionL() +nameLst.get(1);
						}else {
							addOptionNm = dtllist.getAddOptionL() + nameLst.get(0);
						}
					}else if(dtllist.getAddoptionlb().equals("N") && dtllist.getAddoptionrb().equals("Y")) {
						if(nameLst.size() == 2) {
							addOptionNm = nameLst.get(0) + dtllist.getAddOptionR() + "/" + nameLst.get(1) +dtllist.getAddOptionR();
						}else {
							addOptionNm = nameLst.get(0) + dtllist.getAddOptionR();
						}
					}else if(dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("Y")) {
						if(nameLst.size() == 2) {
							addOptionNm = dtllist.getAddOptionL() + nameLst.get(0) + dtllist.getAddOptionR() + "/" + dtllist.getAddOptionL() +nameLst.get(1) + dtllist.getAddOptionR();
						}else {
							addOptionNm = dtllist.getAddOptionL() + nameLst.get(0) + dtllist.getAddOptionR();
						}
					}

					// Colons become "/" so that the value matches the two-part column title, and
					// "&" becomes a space. The "|" character is removed next through
					// DeleteEscapeChar.
					if(optionDto.getOptspecdes().contains(":")) optionDto.setOptspecdes(optionDto.getOptspecdes().replaceAll(":","/"));
					if(optionDto.getOptspecdes().contains("&")) optionDto.setOptspecdes(optionDto.getOptspecdes().replaceAll("&"," "));

					/*******************************************************************
					 * 에스케이프 캐릭터 처리
					 ******************************************************************/					
					String optionValue = DeleteEscapeChar(optionDto.getOptspecdes());
										
					if(optionDto.getOptspecdes().contains(":")) 
					{
						product11StReg.setProductOption("Y", String.valueOf(amt), addOptionNm.equals("") ? optionValue : addOptionNm,optionDto.getCnt(), idx == 1 ? optionDto.getOptcompanycd():null);
					} else {
						product11StReg.setProductOption("Y", String.valueOf(amt), addOptionNm.equals("") ? optionValue : addOptionNm,optionDto.getCnt(),null);	
					}					
					// idx counts only options that are in stock, so the first in-stock option is
					// the one with idx equal to 1.
					idx++;
				}else {
					// Out-of-stock options are still sent, with use flag "N" and price "0". They
					// use the raw option text, without the label or character changes applied
					// above.
					product11StReg.setProductOption("N", "0", optionDto.getOptspecdes(), optionDto.getCnt(), null);
					
				}
			}
			product11StReg.optUpdateYn = "Y";
		}else {
			product11StReg.optSelectYn = "N";
			// With no options, the whole-product stock is fixed at 999.
			product11StReg.prdSelQty = "999";
		}
	}
	
	/**
	 * Delivery setting "00" derives the delivery policy from the product's own delivery type. Any
	 * other value uses the marketplace delivery settings. Both paths write a label=cost summary
	 * into the dto's pack code and may write a delivery cost back into the dto. The common fields
	 * after that, including the return and exchange fees, are filled for both paths.
	 */
	private void shopDeliveryNExpress(Product11StReg product11StReg,ShopProductDto dto,shop11stAdditionalDto dtllist) throws Exception {
		try{
			if(isNotNullEmpty(dtllist.getDlvcnareacd())) product11StReg.dlvCnAreaCd = dtllist.getDlvcnareacd();
			if(isNotNullEmpty(dtllist.getDlvwycd())) product11StReg.dlvWyCd = dtllist.getDlvwycd();
			if(isNotNullEmpty(dtllist.getDlvetprscd())) product11StReg.dlvEtprsCd = dtllist.getDlvetprscd();
			if(isNotNullEmpty(dtllist.getDlvsendclosetmpltno())) product11StReg.dlvSendCloseTmpltNo = dtllist.getDlvsendclosetmpltno();
			
			if(dtllist.getDelivery().equals("00")) {
				/*
				 * 상품의 배송정보 사용
				 */
				product11StReg.dlvCstPayTypCd = "01";
				// Product delivery types "0" and "2" send policy "02" with the product's cost, and
				// type "2" also switches the payment type to "02". Type "3" builds tiers with
				// policy "04". Every other type sends policy "01".
				if(dto.getDelv_type().equals("0") || dto.getDelv_type().equals("2")) {
					product11StReg.dlvCstInstBasiCd = "02";
					product11StReg.dlvCst1 = dto.getDelv_cost();
					if(dto.getDelv_type().equals("2")) {
						product11StReg.dlvCstPayTypCd = "02";
					}
				}else {
					if(dto.getDelv_type().equals("3")){
						product11StReg.dlvCstInstBasiCd = "04";
						product11StReg.dlvCstInstBasiCd = "04";

						StringBuffer sbCost = new StringBuffer();
						StringBuffer sbQty1 = new StringBuffer();
						StringBuffer sbQty2 = new StringBuffer();
						sbQty1.append("1^");

						// Builds three cost tiers and two quantity lists. For example, cost 3000
						// and quantity 5 give dlvCst3 "3000^6000^9000", dlvCnt1 "1^6^11" and
						// dlvCnt2 "5^10".
						for(int i=1;i<4;i++) {
							sbCost.append(Integer.parseInt(dto.getDelv_cost())*i);
							if(i < 3) sbCost.append("^");

							if(i < 3) {
								sbQty1.append((Integer.parseInt(dto.getDelivery_qty())*i)+1);
								if(i<2) sbQty1.append("^");
							}

							if(i < 3) {
								sbQty2.append(Integer.parseInt(dto.getDelivery_qty())*i);
								if(i<2) sbQty2.append("^");
							}
						}
						product11StReg.dlvCst3 = sbCost.toString();
						product11StReg.dlvCnt1 = sbQty1.toString();
						product11StReg.dlvCnt2 = sbQty2.toString();
					}else {
						product11StReg.dlvCstInstBasiCd = "01";
					}
				}

				// For example, delivery type "0" with cost 2500 gives "<label>=2500". Type "1"
				// always records 0, and types other than 0 to 2 get the tiered label.
				String delvtype = dto.getDelv_type().equals("0") ? "\uae30\ubcf8\ubc30\uc1a1": dto.getDelv_type().equals("1") ? "\ubb34\ub8cc\ubc30\uc1a1": dto.getDelv_type().equals("2") ? "\ucc29\ubd88\ubc30\uc1a1": "\uc218\ub7c9\ubcc4 \ubc30\uc1a1";
				long delvcost = delvtype.equals("\ubb34\ub8cc\ubc30\uc1a1") ? 0 : Integer.parseInt(dto.getDelv_cost());
				dto.setPack_code_str(delvtype.concat("=").concat(String.valueOf(delvcost)));
			}else {
				/*
				 * 11번가 배송비 설정 
				 */
				String deliveryCost = "";
				//* 배송비정책
				if(isNotNullEmpty(dtllist.getDlvcstinstbasicd())) product11StReg.dlvCstInstBasiCd = dtllist.getDlvcstinstbasicd();

				// For policies "02" and "03", dlvcst1 "9999" means use the product's cost. When
				// that cost is "0", the system default from ShopCommonDao is used instead and
				// written into the dto. Any other value is sent as configured and also written
				// into the dto. A blank dlvcst1 sends an empty cost.
				if(dtllist.getDlvcstinstbasicd().equals("02") || dtllist.getDlvcstinstbasicd().equals("03")) {
					if(isNotNullEmpty(dtllist.getDlvcst1())) {

						if(dtllist.getDlvcst1().equals("9999")) {
							if(dto.getDelv_cost().equals("0")) {
								ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
								deliveryCost = systemconf.getDeliverycost();
								dto.setDelv_cost(deliveryCost);
							}else{
								deliveryCost = dto.getDelv_cost();
							}
						}else {
							deliveryCost = dtllist.getDlvcst1();
							dto.setDelv_cost(deliveryCost);
						}
					}

					product11StReg.dlvCst1 = deliveryCost;

					// Policy "02" sends the info code unless it is "00". Policy "03" sends the
					// free-delivery threshold instead.
					if(dtllist.getDlvcstinstbasicd().equals("02")) {
						if(isNotNullEmpty(dtllist.getDlvcstinfocd()) && !dtllist.getDlvcstinfocd().equals("00")) product11StReg.dlvCstInfoCd = dtllist.getDlvcstinfocd();
					}else {
						if(isNotNullEmpty(dtllist.getPrdfrdlvbasiamt())) product11StReg.PrdFrDlvBasiAmt = dtllist.getPrdfrdlvbasiamt();
					}

				}else if(dtllist.getDlvcstinstbasicd().equals("04")) {
					// Tiers are built only when both the tier cost and the tier size are
					// configured. The "9999" check is made against dlvcst1, not dlvcst3.
					if(isNotNullEmpty(dtllist.getDlvcst3()) && isNotNullEmpty(dtllist.getDlvcnt2())) {
						StringBuffer sbCost = new StringBuffer();
						StringBuffer sbQty1 = new StringBuffer();
						StringBuffer sbQty2 = new StringBuffer();
						sbQty1.append("1^");
						
						if(dtllist.getDlvcst1().equals("9999")) {
							if(dto.getDelv_cost().equals("0")) {
								ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
								deliveryCost = systemconf.getDeliverycost();
								dto.setDelv_cost(deliveryCost);
							}else{
								
								deliveryCost = dto.getDelv_cost();
							}
						}else {
							deliveryCost = dtllist.getDlvcst3();
							dto.setDelv_cost(deliveryCost);
						}

						// For example, cost 3000 and tier size 5 give "3000^6000^9000", "1^5^10"
						// and "4^9". The quantity bounds come out one lower than in the
						// product-based tier branch above.
						for(int i=1;i<4;i++) {
							sbCost.append(Integer.parseInt(deliveryCost)*i);
							if(i < 3) sbCost.append("^");
							
							if(i < 3) {
								sbQty1.append(Integer.parseInt(dtllist.getDlvcnt2())*i);
								if(i<2) sbQty1.append("^");
							}
							
							if(i < 3) {
								sbQty2.append(Integer.parseInt(dtllist.getDlvcnt2())*i - 1);
								if(i<2) sbQty2.append("^");
							}
						}
						
						product11StReg.dlvCst3 =  sbCost.toString();
						product11StReg.dlvCnt1 = sbQty1.toString();
						product11StReg.dlvCnt2 = sbQty2.toString();
					}
				}else if(dtllist.getDlvcstinstbasicd().equals("05")) {
					// Policy "05" sends a per-item cost. It uses the same dlvcst1 "9999" check
					// with the same fallback to the product cost and the system default.
					if(isNotNullEmpty(dtllist.getDlvcst4())) {
						if(dtllist.getDlvcst1().equals("9999")) {
							if(dto.getDelv_cost().equals("0")) {
								ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
								deliveryCost = systemconf.getDeliverycost();
								dto.setDelv_cost(deliveryCost);
							}else{
								deliveryCost = dto.getDelv_cost();
							}
						}else {
							deliveryCost = dtllist.getDlvcst4();
							dto.setDelv_cost(deliveryCost);
						}
					}
					product11StReg.dlvCst4 = deliveryCost;
				}

				// A configured bundle flag is used as it is. Without one, policies "05" and "03"
				// send "N" and every other policy sends "Y".
				if(isNotNullEmpty(dtllist.getBndldlvcnyn())) {//묶음배송 가능여부
					product11StReg.bndlDlvCnYn = dtllist.getBndldlvcnyn();
				}else{
					if(dtllist.getDlvcstinstbasicd().equals("05") || dtllist.getDlvcstinstbasicd().equals("03")) {
						product11StReg.bndlDlvCnYn = "N";
					}else {
						product11StReg.bndlDlvCnYn = "Y";
					}
				}

				if(isNotNullEmpty(dtllist.getDlvcstpaytypcd())) {//배송비 결제정보 
					product11StReg.dlvCstPayTypCd = dtllist.getDlvcstpaytypcd();
				}

				// Maps the policy code to a summary label. Codes not listed, including "02", get
				// the last label.
				String delvtype = dtllist.getDlvcstinstbasicd().equals("01") ? "\ubb34\ub8cc\ubc30\uc1a1" :
						dtllist.getDlvcstinstbasicd().equals("07") ? "\ud310\ub9e4\uc790 \uc870\uac74\ubd80\ubc30\uc1a1" :
						dtllist.getDlvcstinstbasicd().equals("08") ? "\ucd9c\uace0\uc9c0 \uc870\uac74\ubd80\ubc30\uc1a1" :
						dtllist.getDlvcstinstbasicd().equals("03") ? "\uc870\uac74\ubd80 \ubc30\uc1a1" :
						dtllist.getDlvcstinstbasicd().equals("04") ? "\uc218\ub7c9\ubcc4 \ubc30\uc1a1" :
						dtllist.getDlvcstinstbasicd().equals("05") ? "\uac1c\ub2f9 \ubc30\uc1a1" : "\uc720\ub8cc\ubc30\uc1a1";
						
				// The recorded cost is 0 for policies 01, 07 and 08, dlvcst3 for 04, dlvcst4 for
				// 05 and dlvcst1 otherwise. It is parsed as an int, so an empty value throws and
				// ends in the delivery-section message.
				long delvcost = delvtype.equals("\ubb34\ub8cc\ubc30\uc1a1") ? 0 :  
								delvtype.equals("\ud310\ub9e4\uc790 \uc870\uac74\ubd80\ubc30\uc1a1") ? 0 :  
								delvtype.equals("\ucd9c\uace0\uc9c0 \uc870\uac74\ubd80\ubc30\uc1a1") ? 0 : 
								delvtype.equals("\uc218\ub7c9\ubcc4 \ubc30\uc1a1") ? Integer.parseInt(dtllist.getDlvcst3()) :  
								delvtype.equals("\uac1c\ub2f9 \ubc30\uc1a1") ? Integer.parseInt(dtllist.getDlvcst4())  :  Integer.parseInt(dtllist.getDlvcst1());

				dto.setPack_code_str(delvtype.concat("=").concat(String.valueOf(delvcost)));
			}

			if(isNotNullEmpty(dtllist.getJejudlvcst())) product11StReg.jejuDlvCst = dtllist.getJejudlvcst();
			if(isNotNullEmpty(dtllist.getIslanddlvcst())) product11StReg.islandDlvCst = dtllist.getIslanddlvcst();
			if(isNotNullEmpty(dtllist.getAddrseqout())) product11StReg.addrSeqOut = dtllist.getAddrseqout();
			if(isNotNullEmpty(dtllist.getOutsideynout())) product11StReg.outsideYnOut = dtllist.getOutsideynout();
			if(isNotNullEmpty(dtllist.getAddseqoutmemno())) product11StReg.addrSeqOutMemNo = dtllist.getAddseqoutmemno();
			if(isNotNullEmpty(dtllist.getAddrseqin())) product11StReg.addrSeqIn = dtllist.getAddrseqin();
			if(isNotNullEmpty(dtllist.getOutsideynin())) product11StReg.outsideYnIn = dtllist.getOutsideynin();
			if(isNotNullEmpty(dtllist.getAddseqinmemno())) product11StReg.addrSeqInMemNo = dtllist.getAddseqinmemno();

			if(isNotNullEmpty(dtllist.getAbrdcndlvcst())) product11StReg.abrdCnDlvCst = dtllist.getAbrdcndlvcst();

			String returnDeliveryFee = "";
			String exchangeDeliveryFee = "";
			// Return fee "9999" means use the product's return cost, or the system default written
			// into the dto when that cost is "0". Any other configured value is sent and also
			// written into the dto. Without a setting, an empty fee is sent.
			if(isNotNullEmpty(dtllist.getRtngddlvcst())) {
				
				if(dtllist.getRtngddlvcst().equals("9999")) {
					if(dto.getDelv_r_cost().equals("0")) {
						ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
						returnDeliveryFee = systemconf.getDeliverycost();
						dto.setDelv_r_cost(returnDeliveryFee);
					}else{
						returnDeliveryFee = dto.getDelv_r_cost();
					}
				}else {
					returnDeliveryFee = dtllist.getRtngddlvcst();
					dto.setDelv_r_cost(returnDeliveryFee);
				}
			}
			product11StReg.rtngdDlvCst = returnDeliveryFee;
			
			// Exchange fee "9999" means double the return cost. This runs after the return-fee
			// step, which may already have updated the dto. For example, a return cost of 3000
			// gives "6000". When the return cost is "0", double the system default is used.
			if(isNotNullEmpty(dtllist.getExchdlvcst())) {
				if(dtllist.getExchdlvcst().equals("9999")) {
					if(!dto.getDelv_r_cost().equals("0")) {
						exchangeDeliveryFee = String.valueOf((Integer.parseInt(dto.getDelv_r_cost())*2));
					}else{
						ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
						exchangeDeliveryFee = String.valueOf((Integer.parseInt(systemconf.getDeliverycost())*2));
					}
				}else {
					exchangeDeliveryFee = dtllist.getExchdlvcst();
				}
			}
				
			product11StReg.exchDlvCst = exchangeDeliveryFee;
			
			if(isNotNullEmpty(dtllist.getAsdetail())) product11StReg.asDetail = dtllist.getAsdetail();
			if(isNotNullEmpty(dtllist.getRtngexchdetail())) product11StReg.rtngExchDetail = dtllist.getRtngexchdetail();
			if(isNotNullEmpty(dtllist.getDlvclf())) product11StReg.dlvClf = dtllist.getDlvclf();
			if(isNotNullEmpty(dtllist.getNtshortnm())) product11StReg.ntShortNm = dtllist.getNtshortnm();
			if(isNotNullEmpty(dtllist.getGlobaloutaddrseq())) product11StReg.globalOutAddrSeq = dtllist.getGlobaloutaddrseq();

		}catch (Exception e) {
			throw new Exception("\ub370\uc774\ud130\uc785\ub825\uc2e4\ud328 : \ubc30\uc1a1\uc815\ubcf4 \uc785\ub825\uc2dc \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.");
		}
	}

	/**
	 * Remaps prop1_cd "039" to "041" and "040" to "042" while ShopProductDao.setNotice fills the
	 * notice attributes, and restores the old value afterwards. The notice type comes from the
	 * first attribute, so an empty list throws. Each comma-separated item code becomes one notice
	 * item.
	 */
	private void shopNotification(Product11StReg product11StReg,ShopProductDto dto,shop11stAdditionalDto dtllist) throws Exception {
			try {
				//-----------------------------------------------------------------
				// 고시정보 세팅 
				//-----------------------------------------------------------------
					String prop = dto.getProp1_cd();
					if(dto.getProp1_cd().equals("039")) dto.setProp1_cd("041");
					else if(dto.getProp1_cd().equals("040")) dto.setProp1_cd("042");
	
					ShopProductDao.get().setNotice(dto,dto.getShopProdAttrnmDtos());
					
					String code = dto.getShopProdAttrnmDtos().get(0).getNoticetype();
					product11StReg.setProductNotification(code); //구분코드 셋팅 
					
					for (ShopProdAttrnmDto prodattrnm : dto.getShopProdAttrnmDtos()) {
						code = prodattrnm.getNoticetype();
						if (!prodattrnm.getItemcode().equals("")) {
							for (String attrname : Arrays.asList(prodattrnm.getItemcode().split(","))) {
								// With the collective option "Y", every item gets the same fixed
								// label, with the attribute name in front of it when titleyn is
								// "Y". The product's property values are ignored in that case.
								if (dtllist.getCollectiveapp().equals("Y")) {
									if (dtllist.getTitleyn().equals("Y")) {
										product11StReg.productNotification.setItems(attrname,
												prodattrnm.getAttrnm() + " : \uc0c1\uc138\uc124\uba85\ucc38\uc870");
									} else {
										product11StReg.productNotification.setItems(attrname, "\uc0c1\uc138\uc124\uba85\ucc38\uc870");
									}
								} else {
									// Without the collective option, the property value is sent,
									// and a fixed fallback label is used when the value is blank.
									// Any failure for a single item also falls back to that label
									// instead of stopping the whole notice.
									try {
										if (dtllist.getTitleyn().equals("Y")) {
											if(prodattrnm.getProp_val().equals(""))
												product11StReg.productNotification.setItems(attrname,
														prodattrnm.getAttrnm() + " : \uc0c1\uc138\ud398\uc774\uc9c0\ucc38\uc870");
											else
												product11StReg.productNotification.setItems(attrname,
														prodattrnm.getAttrnm() + " : "+prodattrnm.getProp_val());
										} else {
											if(prodattrnm.getProp_val().equals("")){
												product11StReg.productNotification.setItems(attrname, "\uc0c1\uc138\ud398\uc774\uc9c0\ucc38\uc870");
											}else{
												product11StReg.productNotification.setItems(attrname, prodattrnm.getProp_val());
											}
										}
									} catch (Exception e) {
										product11StReg.productNotification.setItems(attrname, "\uc0c1\uc138\ud398\uc774\uc9c0\ucc38\uc870");
									}
	
								}
							}
						}
					}
					dto.setProp1_cd(prop);
			}catch (Exception e) {
				throw new Exception("\ub370\uc774\ud130\uc785\ub825\uc2e4\ud328 : \uace0\uc2dc\uc815\ubcf4 \uc785\ub825\uc2dc \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.");
			}
	}

	/**
	 * Sets the market price element to the computed sale price passed in by itemSetting. It copies
	 * the book, music and performance fields only when they are non-blank.
	 */
	private void shopSpecificCategory(Product11StReg product11StReg,ShopProductDto dto,shop11stAdditionalDto dtllist,String maktPrc) throws Exception {
		try {
			product11StReg.maktPrc = maktPrc;
			if(isNotNullEmpty(dtllist.getMnfcdy())) product11StReg.mnfcDy = "";
			//도서음반공연 관련항목
			if(isNotNullEmpty(dtllist.getMaintitle())) product11StReg.mainTitle = dtllist.getMaintitle();
			if(isNotNullEmpty(dtllist.getArtist())) product11StReg.artist = dtllist.getArtist();
			if(isNotNullEmpty(dtllist.getMudvdlabel())) product11StReg.mudvdLabel = dtllist.getMudvdlabel();
			if(isNotNullEmpty(dtllist.getMaker())) product11StReg.maker = dtllist.getMaker();
			if(isNotNullEmpty(dtllist.getAlbumnm())) product11StReg.albumNm = dtllist.getAlbumnm();
			if(isNotNullEmpty(dtllist.getDvdtitle())) product11StReg.dvdTitle = dtllist.getDvdtitle();
		}catch (Exception e) {
			throw new Exception("\ub370\uc774\ud130\uc785\ub825\uc2e4\ud328 : \ub3c4\uc11c\uc74c\ubc18\uad00\ub828 \uc785\ub825\uc2dc \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.");
		}
	}

	/**
	 * Updates the product-list template through YDWMXmlManager, uploads it through FtpUtil, and
	 * then reads the local template file back as EUC-KR text in 1024-character chunks. The path is
	 * built from the application path with backslash separators.
	 */
	private String get11stXml(ShopProductDto shopProductDto,ShopProductAdditionDto dtllist,ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		ShopProduct11stAdditionDto dtllist11st = (ShopProduct11stAdditionDto) dtllist;
		YDWMXmlManager.updateSendProductList11stTemplate(shopProductDto, dtllist11st, shoppingMallDetailDto);
		FtpUtil.uploadXmlFileToWeb('T');

		String fileName = YDMAProperties.getInstance().getAppProperty("11st.productListTempateFile");
		String fileUrl = "http://files.example/xmldir/" + fileName;

		StringBuffer fileData = new StringBuffer();
		BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(YDMASessonUtil.getAppPath()+"\\YDwmsData\\03.SabangNet\\template\\SendProductList11st.xml"), "EUC-KR"));
		char[] buf = new char[1024];
		int numRead = 0;
		while ((numRead = reader.read(buf)) != -1) {
			fileData.append(buf, 0, numRead);
		}
		reader.close();

		return fileData.toString();
	}

	/**
	 * The settings are cast from the send dto's addition object, not from the dtllist parameter.
	 * Status "0" runs a full modify. "6" and "7" stop display and then hide the product through
	 * the seller office. "8" and "9" stop or restart display. Any other status returns true with
	 * no call. Every exception ends as result code "-1" with its message and a return value of
	 * false.
	 */
	@Override
	public boolean modifyProductStatusDto(ShopProductDto shopProductDto, ShopProductAdditionDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto, String status,
			ShopProductSendDto shopProductSendDto, Map<String, String> loginCookies) throws Exception{
		try {
			shop11stAdditionalDto dtllist11st = (shop11stAdditionalDto) shopProductSendDto.getProductAdditionDto();
			Product11StReg product11StReg = new Product11StReg();
			shopProductDto.getResult_code();

			validateStatus(status);
			String xml = "";
			ResultClientMessage result = null;
			switch (status) {
				case "0": // 상품정보 수정
					String forbiddenKeywords = shoppingMallDetailDto.getForbiddenKeywords();
					// The list is split on commas and entries are not trimmed, so "abc, xyz"
					// checks for " xyz" with a leading space. Matching is case-sensitive contains,
					// so "abc" rejects "abcMug".
					List<String> forbiddenKeywordList = forbiddenKeywords != null && !forbiddenKeywords.isEmpty()
							? Arrays.asList(forbiddenKeywords.split(","))
							: new ArrayList<String>();
					String productName = shopProductDto.getGoods_nm();

					// 상품명에 금지된 키워드가 포함되어 있는지 확인
					for (String keyword : forbiddenKeywordList) {
						if (productName.contains(keyword)) {
							throw new Exception("\uc0c1\ud488\uba85\uc5d0 \uae08\uc9c0\ub41c \ud0a4\uc6cc\ub4dc\uac00 \ud3ec\ud568\ub418\uc5b4 \uc788\uc2b5\ub2c8\ub2e4: " + keyword);
						}
					}

					itemSetting(product11StReg, shopProductDto, dtllist11st, shoppingMallDetailDto);
					xml = product11StReg.getXml();
					result = setModifyApi(xml,shoppingMallDetailDto.getApikey(),shopProductDto.getShopprodno());
					// A modify counts as successful on result code "210" or "200". Any other code
					// stores "-1" and the API message. A reply without resultCode throws, and the
					// outer catch handles it.
					if(result.resultCode.equals("210") || result.resultCode.equals("200") ) { // 수정성공시
						shopProductDto.setResult_code("1");
						shopProductDto.setResult_text(result.message);
					}else{
						shopProductDto.setResult_code("-1");
						shopProductDto.setResult_text(result.message);
						return false;
					}
					break;
				case "6":
				case "7": // 전시중지 후 상품 숨김 처리
					// The dto is marked unused before the stop call and stays that way even if the
					// call fails.
					shopProductDto.setUseYn("N");
					result = setSoldoutApi(xml, shoppingMallDetailDto.getApikey(), shopProductDto.getShopprodno());
					if(result.resultCode.equals("201") || result.resultCode.equals("200") ) { 
						shopProductDto.setResult_code("1");
						shopProductDto.setResult_text(result.message);
					}else{
						shopProductDto.setResult_code("-1");
						shopProductDto.setResult_text(result.message);
						return false;
					}
					// Hiding goes through the seller-office session cookies, not the API key. On
					// success the product number is cleared, so the dto no longer points to a
					// marketplace product.
					boolean flag = setDelete(loginCookies,shopProductDto.getShopprodno(),shopProductDto);
					if(!flag){
						shopProductDto.setResult_code("-1");
						return flag;
					}
					shopProductDto.setResult_code("1");
					shopProductDto.setResult_text(result.message);
					shopProductDto.setShopprodno("");
					break;
				case "8": // 전시중지
				case "9": // 전시재개
					// Codes "200" and "201" count as success. The branch then continues into the
					// empty default and returns true.
					result = setStartOrStopApi(status,shopProductDto,shoppingMallDetailDto);
					if(result.resultCode.equals("200") || result.resultCode.equals("201") ) { 
						shopProductDto.setResult_code("1");
						shopProductDto.setResult_text(result.message);
					}else{
						shopProductDto.setResult_code("-1");
						shopProductDto.setResult_text(result.message);
						return false;
					}
				default:;
			}
			return true;
		} catch (Exception e) {
			shopProductDto.setResult_code("-1");
			shopProductDto.setResult_text(e.getMessage());
			return false;
		}
	}

	/**
	 * Posts a hide request for one product number using the session cookies and reads the boolean
	 * "success" from the JSON reply. On failure, the text under data.responseMsg becomes the dto's
	 * result text. Any error, including a reply that is not JSON, is rethrown with a fixed message
	 * followed by the cause's message.
	 */
	private boolean setDelete(Map<String,String> cookie,String code,ShopProductDto shopProductDto) throws Exception {
		boolean flag = false;
		String url = "https://soffice.11st.co.kr/product/SellProductAjaxAction.tmall?method=updateProductHideListJSON&hideYN=Y";
		try {
			Connection.Response response = Jsoup.connect(url)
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
			JsonParser parser= new JsonParser();
			JsonObject object = (JsonObject) parser.parse(body);
			flag = object.get("success").getAsBoolean();
			if(flag) shopProductDto.setResult_text("\uc815\uc0c1\uc801\uc73c\ub85c \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
			else shopProductDto.setResult_text(object.get("data").getAsJsonObject().get("responseMsg").getAsString());
			return flag;
		}catch (Exception e) {
			throw new Exception("\uc0c1\ud488\uc744 \uc601\uad6c\uc0ad\uc81c\ud558\ub294 \ub3c4\uc911\uc5d0 \uc5d0\ub7ec\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4." +e.getMessage());
		}
	}

	@Override
	public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
		return null;
	}

	/**
	 * Takes the number before the first ":" as a day count and adds it to the scheduler's current
	 * date, parsed as yyyy-MM-dd. For example, "7:xxx" gives the date seven days later, and
	 * Calendar handles month and year rollover. A parse failure prints the stack trace and returns
	 * an empty string.
	 */
	public String get11stCalcDate(String dateCode) {
		String result = "";
		String startDate = YDMATimeUtil.getCurrentDateScheduler();
		String[] calcValue = dateCode.split(":");

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date date;
		try {
			date = simpleDateFormat.parse(startDate);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			calendar.add(Calendar.DATE, Integer.parseInt(calcValue[0]));
			result = (simpleDateFormat.format(calendar.getTime()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Removes every "|" from the text, so "Red|Blue" becomes "RedBlue". The regex form is escaped
	 * because a bare "|" means alternation in replaceAll. The two arrays are paired by index, so a
	 * new character needs an entry in both.
	 */
	private String DeleteEscapeChar(String str)
	{
		String[] deleteStr = {
				"|"
				};
		
		String[] escapeStr = {
				"\\|"				
				};
		
		for (int i = 0; i < deleteStr.length; i++)
		{
			if ( str.contains(deleteStr[i]) == true)
				str = str.replaceAll(escapeStr[i], "");
		}
		
		return str;		
	}
}
