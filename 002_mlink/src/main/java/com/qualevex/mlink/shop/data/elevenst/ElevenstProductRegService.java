/*
 * Registers products on the 11st marketplace through its open API. excute walks the product list
 * of a send request and skips products whose work row is cancelled or finished. It also skips
 * products that hold a forbidden keyword or already exist under the same seller code. For each
 * remaining product it fills a Product11StReg through itemSetting, posts it as EUC-KR XML and
 * records the outcome in the work tables. itemSetting calls a fixed sequence of helpers that copy
 * values from the product DTO and the market settings into the XML bean; several helpers also
 * write back into the product DTO (prices, sale end date, delivery costs, pack code string). The
 * instance fields imageDelete and shopOptionDtos are overwritten for each product.
 */
package com.qualevex.mlink.shop.data.elevenst;

import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.ImageUpload.CleanImageService;
import com.qualevex.mlink.shop.ImageUpload.FtpUploadService;
import com.qualevex.mlink.shop.ImageUpload.ImageTransformParams;
import com.qualevex.mlink.shop.ImageUpload.UnifiedUploadManager;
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
import com.qualevex.mlink.shop.dao.WorkmgrlogDao;
import com.qualevex.mlink.shop.dao.shop11stAdditionalDto;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.xml.YDWMXmlManager;

import java.io.StringReader;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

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

/**
 * Implements IProduct for this market; excute is the working entry point and drives every other
 * method in the class.
 */
public class ElevenstProductRegService implements IProduct {
	//	값을 CDATA 로 감싸서 출력한다.
	static final class AdaptorCDATA extends XmlAdapter<String, String> {
		/**
		 * The marshaller escapes the CDATA markers returned here to &lt;![CDATA[ ... ]]&gt;.
		 * getXml turns them back into real markers before the XML is sent.
		 */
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
	 * Holds the image URLs uploaded for the current product. excute resets it to an empty list
	 * before each product and shopImage replaces it with the upload result. The finally block of
	 * the per-product try hands it to deleteTemporaryImages, so uploaded images are cleaned up
	 * whether the post succeeded or failed.
	 */
	List<String> imageDelete = new ArrayList<String>();

	/**
	 * Maps the ClientMessage XML the API returns. post unmarshals the response into it, and excute
	 * reads resultCode, message and productNo directly as fields, which Java allows because the
	 * class is nested in this one.
	 */
	@XmlRootElement(name = "ClientMessage") @XmlAccessorType(XmlAccessType.FIELD)
	static final class ResultClientMessage {
		@XmlElement(name = "message") private String message;	// 결과 메시지
		@XmlElement(name = "preSelPrc") private String preSelPrc;	// 즉시할인가	O : 즉시할인시 값, X : 즉시할인상품 아닐 경우 OR 즉시할인 종료
		@XmlElement(name = "productNo") private String productNo;	// 11번가 등록번호
		@XmlElement(name = "resultCode") private String resultCode;	// 결과 코드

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
	 * JAXB bean for the Product request root. Field access maps each annotated field to an
	 * element, and JAXB leaves out elements whose field is null by default. That is why the
	 * helpers only assign a field when the source value is non-empty and otherwise leave it null.
	 * Nested lists and group objects become repeated or wrapped child elements.
	 */
	@XmlRootElement(name = "Product") @XmlAccessorType(XmlAccessType.FIELD)
	private static final class Product11StReg {
		@XmlElement(name = "abrdBuyPlace") private String abrdBuyPlace;	// 해외구매대행 구매국가
		@XmlElement(name = "abrdSizetableDispYn") private String abrdSizetableDispYn;	// 해외구매대행 사이즈 테이블값	사이즈 테이블 값이 있는 경우 사이즈 테이블 값 노출여부  [ Y or N ]
		@XmlElement(name = "selMnbdNckNm") @XmlJavaTypeAdapter(AdaptorCDATA.class) private String selMnbdNckNm;	// AS 판매자 닉네임
		@XmlElement(name = "selMthdCd") private String selMthdCd;	// 판매방식
																	// 01: 일반상품(기본값)
																	// 05: 예약판매
																	// 04: 판매예정
		@XmlElement(name = "dispCtgrNo") private String dispCtgrNo;	// 카테고리 번호
		/**
		 * Starts as "01" so the element is always sent; setSaleTypeCategoryBrand overwrites it
		 * only when the settings carry a product type code.
		 */
		@XmlElement(name = "prdTypCd") private String prdTypCd = "01";
		@XmlElement(name = "hsCode") private String hsCode;
		@XmlElement(name = "prdNm") @XmlJavaTypeAdapter(AdaptorCDATA.class) private String prdNm;	// 상품명
		@XmlElement(name = "prdNmEng") @XmlJavaTypeAdapter(AdaptorCDATA.class) private String prdNmEng;	// 영문 상품명
		@XmlElement(name = "advrtStmt") @XmlJavaTypeAdapter(AdaptorCDATA.class) private String advrtStmt;	// 홍보문구
		/**
		 * Default brand, kept when the brand method is empty or not one of the three cases in
		 * setSaleTypeCategoryBrand.
		 */
		@XmlElement(name = "brand") private String brand = "알수없음";	// 브랜드
		@XmlElement(name = "apiPrdAttrBrandCd") private String apiPrdAttrBrandCd;
		@XmlElement(name = "rmaterialTypCd") private String rmaterialTypCd;	// 원재료유형
		@XmlElement(name = "orgnTypCd") private String orgnTypCd;	// 원산지코드
		@XmlElement(name = "orgnTypDtlsCd") private String orgnTypDtlsCd;	// 원산지상세
		@XmlElement(name = "orgnNmVal") private String orgnNmVal;	// 원산지 직접입력 값
		/**
		 * setMaterialTypeAndOrigin adds one entry with four empty strings on each call, so a
		 * productRmaterial element with empty children is written for every product that passes
		 * through it.
		 */
		@XmlElement(name = "productRmaterial")
		private List<ProductRmaterial> productRmaterials = new ArrayList<>();

		public static class ProductRmaterial {	// 원재료 상세
			@XmlElement(name = "rmaterialNm") private String rmaterialNm;	// 원재료 명
			@XmlElement(name = "ingredNm") String ingredNm;	// 성분 명
			@XmlElement(name = "orgnCountry") String orgnCountry;	// 원산지
			@XmlElement(name = "content") String content;	// 함량
		}
		/**
		 * Appends rather than replaces, so every call adds one more productRmaterial element to
		 * the output.
		 */
		public void setProductRmaterial(String rmaterialNm, String ingredNm, String orgnCountry, String content) {
			ProductRmaterial productRmaterial = new ProductRmaterial();
			productRmaterial.rmaterialNm = rmaterialNm;
			productRmaterial.ingredNm    = ingredNm   ;
			productRmaterial.orgnCountry = orgnCountry;
			productRmaterial.content     = content;
			productRmaterials.add(productRmaterial);
		}

		@XmlElement(name = "beefTraceStat") private String beefTraceStat;	// 쇠고기이력번호
		@XmlElement(name = "beefTraceNo") @XmlJavaTypeAdapter(AdaptorCDATA.class) private String beefTraceNo;	// 쇠고기이력번호
		@XmlElement(name = "sellerPrdCd") private String sellerPrdCd;	//	판매자 상품코드
		@XmlElement(name = "suplDtyfrPrdClfCd") private String suplDtyfrPrdClfCd;	//	상품 과세 여부	01 : 과세, 02 : 면세, 03 : 영세
		@XmlElement(name = "yearEndTaxYn") private String yearEndTaxYn;	// 국내조달여부 	Y : 국내 조달 가능 , N : 국내 조달 불가능
		@XmlElement(name = "forAbrdBuyClf") private String forAbrdBuyClf;	// 대행구매여부 	Y : 대행 구매 가능, N : 대행 구매 불가능
		@XmlElement(name = "importFeeCd") private String importFeeCd;	// 관부가세 여부
		@XmlElement(name = "prdStatCd") private String prdStatCd;	// 상품 상태	01 : 새상품, 02 : 중고상품
		@XmlElement(name = "useMon") private String useMon;	// 사용기간
		@XmlElement(name = "paidSelPrc") private String paidSelPrc;	// 판매가
		@XmlElement(name = "exteriorSpecialNote") @XmlJavaTypeAdapter(AdaptorCDATA.class) private String exteriorSpecialNote;	// 상품외관 특이사항
		@XmlElement(name = "minorSelCnYn") private String minorSelCnYn;	// 미성년자구매동의여부
		@XmlElement(name = "prdImage01") private String prdImage01;	// 상품 이미지1
		@XmlElement(name = "prdImage02") private String prdImage02;	// 상품 이미지2
		@XmlElement(name = "prdImage03") private String prdImage03;	// 상품 이미지3
		@XmlElement(name = "prdImage04") private String prdImage04;	// 상품 이미지4
		@XmlElement(name = "prdImage05") private String prdImage05;	// 상품 이미지5
		@XmlElement(name = "prdImage10") private String prdImage10;	// 상품 이미지10
		@XmlElement(name = "prdImage01Src") private String prdImage01Src;	// 대표이미지 원본
		@XmlElement(name = "htmlDetail") @XmlJavaTypeAdapter(AdaptorCDATA.class) private String htmlDetail;	// 상세설명
		/**
		 * Stays null, and so absent from the XML, unless shopCert decides the category needs
		 * certificate entries.
		 */
		@XmlElement(name = "ProductCertGroup") ProductCertGroup productCertGroup;
		public static class ProductCertGroup {
			@XmlElement(name = "crtfGrpTypCd")   private String crtfGrpTypCd    = "";
			@XmlElement(name = "crtfGrpObjClfCd")private String crtfGrpObjClfCd = "";
			@XmlElement(name = "crtfGrpExptTypCd")private String crtfGrpExptTypCd = "";
			
			@XmlElement(name = "ProductCert")
			List<ProductCert> productCert = new ArrayList<>();
			public static class  ProductCert {
				@XmlElement(name = "certTypeCd") private String certTypeCd = "";
				@XmlElement(name = "certKey")    private String certKey    = "";
			}
		}
		/**
		 * Creates the group on first use; setProductCert does the same, so the two can be called
		 * in either order and all certificates end up in one ProductCertGroup element.
		 */
		public void setProductCertGroup(String crtfGrpTypCd, String crtfGrpObjClfCd, String crtfGrpExptTypCd) {
			if (productCertGroup == null) productCertGroup = new ProductCertGroup();
			productCertGroup.crtfGrpTypCd    = crtfGrpTypCd;
			productCertGroup.crtfGrpObjClfCd = crtfGrpObjClfCd;
			productCertGroup.crtfGrpExptTypCd = crtfGrpExptTypCd;
		}
		public void setProductCert(String certTypeCd, String certKey) {
			if (productCertGroup == null) productCertGroup = new ProductCertGroup();
			ProductCertGroup.ProductCert productCert = new ProductCertGroup.ProductCert();
			productCert.certTypeCd = certTypeCd;
			productCert.certKey   = certKey;
			productCertGroup.productCert.add(productCert);
		}

		@XmlElement(name = "ProductMedical") ProductMedical productMedical;
		public static class ProductMedical {
			@XmlElement(name = "MedicalKey") 	private String MedicalKey 	= "";
			@XmlElement(name = "MedicalRetail") private String MedicalRetail= "";
			@XmlElement(name = "MedicalAd") 	private String MedicalAd 	= "";
		}
		/**
		 * Replaces any earlier instance on each call. shopCert calls it with empty strings, so a
		 * ProductMedical element with three empty children is present for every product that gets
		 * past the certificate step.
		 */
		public void setProductMedical(String MedicalKey, String MedicalRetail, String MedicalAd ) {
			productMedical = new ProductMedical();
			productMedical.MedicalKey   = MedicalKey;
			productMedical.MedicalRetail= MedicalRetail;
			productMedical.MedicalAd  	= MedicalAd;
		}

		@XmlElement(name = "reviewDispYn") private String reviewDispYn;	// 리뷰노출여부
		@XmlElement(name = "reviewOptDispYn") private String reviewOptDispYn;	// 리뷰옵션노출여부
		@XmlElement(name = "selPrdClfCd") private String selPrdClfCd;	// 판매기간 코드
		@XmlElement(name = "aplBgnDy") private String aplBgnDy;	// 판매기간 시작일
		@XmlElement(name = "aplEndDy") private String aplEndDy;	// 판매기간 종료일
		@XmlElement(name = "setFpSelTermYn") private String setFpSelTermYn;	// 선착순 판매기간 사용여부
		@XmlElement(name = "selPrdClfFpCd") private String selPrdClfFpCd;	// 선착순 판매기간 선택 값
		@XmlElement(name = "wrhsPlnDy") private String wrhsPlnDy;	// 판매예정 시작일
		@XmlElement(name = "contractCd") private String contractCd;	// 개통형태
		@XmlElement(name = "chargeCd") private String chargeCd;	// 요금제
		@XmlElement(name = "periodCd") private String periodCd;	// 개통기간
		@XmlElement(name = "phonePrc") private String phonePrc;	// 출고가
		@XmlElement(name = "maktPrc") private String maktPrc;	// 소비자가(정가)
		@XmlElement(name = "selPrc") private String  selPrc;	// 판매가
		@XmlElement(name = "cuponcheck") private String cuponcheck;	// 상품쿠폰적용여부 	판매자상품쿠폰 사용:Y, 판매자상품쿠폰 미사용:N
		@XmlElement(name = "dscAmtPercnt") private String dscAmtPercnt;	// 할인가격/할인율
		@XmlElement(name = "cupnDscMthdCd") private String cupnDscMthdCd;	// 할인적용단위
		@XmlElement(name = "cupnUseLmtDyYn") private String cupnUseLmtDyYn;	// 기간제한 여부
		@XmlElement(name = "cupnIssEndDy") private String cupnIssEndDy;	// 종료일자
		@XmlElement(name = "pay11YN") private String pay11YN;	// 11pay 결제혜택
		@XmlElement(name = "pay11Value") private String pay11Value;	// 결제혜택 금액
		@XmlElement(name = "pay11WyCd") private String pay11WyCd;	// 할인적용단위
		@XmlElement(name = "intFreeYN") private String intFreeYN;	// 무이자혜택 적용여부
		@XmlElement(name = "intfreeMonClfCd") private String intfreeMonClfCd;	// 적용개월
		@XmlElement(name = "pluYN") private String pluYN;	// 5% 즉시할인
		@XmlElement(name = "pluDscCd") private String pluDscCd;	// 5% 즉시할인
		@XmlElement(name = "pluDscBasis") private String pluDscBasis;	// 5% 즉시할인
		@XmlElement(name = "pluDscAmtPercnt") private String pluDscAmtPercnt;	// 5% 즉시할인
		@XmlElement(name = "pluDscMthdCd") private String pluDscMthdCd;	// 5% 즉시할인
		@XmlElement(name = "pluUseLmtDyYn") private String pluUseLmtDyYn;	// 5% 즉시할인
		@XmlElement(name = "pluIssStartDy") private String pluIssStartDy;	// 5% 즉시할인
		@XmlElement(name = "pluIssEndDy") private String pluIssEndDy;	// 5% 즉시할인
		@XmlElement(name = "hopeShpYn") private String hopeShpYn;	// 희망배송일 사용유무
		@XmlElement(name = "hopeShpPnt") private String hopeShpPnt;	// 희망배송일
		@XmlElement(name = "hopeShpWyCd") private String hopeShpWyCd;	// 희망배송일 설정단위
		@XmlElement(name = "optSelectYn") private String optSelectYn;	// 옵션 설정 : 옵션선택 YorN
		@XmlElement(name = "txtColCnt") private String txtColCnt;	// 옵션 설정   ( 옵션형태 :  1개 옵션=1,  2개옵션 set일 경우 2 )
		@XmlElement(name = "optionAllQty") private String optionAllQty;
		@XmlElement(name = "optionAllAddPrc") private String optionAllAddPrc;
		@XmlElement(name = "optionAllAddWght") private String optionAllAddWght;
		@XmlElement(name = "prdExposeClfCd") private String prdExposeClfCd;	// 옵션가 노출 유무
		@XmlElement(name = "optMixYn") private String optMixYn;	// 조합형 옵션 선택 유무
		/**
		 * shopOption fills this from one option's name with ':' turned into '/', for example
		 * "색상:사이즈" becomes "색상/사이즈", and then strips '|'.
		 */
		@XmlElement(name = "colTitle") private String colTitle;	// 옵션 설정 : 옵션구분자 / 로 구분 최대 3개까지 등록 가능 옵션명

		/**
		 * Filled by shopOption with one ProductOption per registered option. It stays empty when
		 * the product has no options, and in that case optSelectYn is "N".
		 */
		@XmlElement(name = "ProductOption") List<ProductOption> productOptions = new ArrayList<>();
		public static class ProductOption {
			@XmlElement(name = "useYn") String useYn;
			@XmlElement(name = "colOptPrice") String colOptPrice;
			@XmlElement(name = "colValue0") String colValue0;
			@XmlElement(name = "colCount") String colCount;
			@XmlElement(name = "colSellerStockCd") String colSellerStockCd;
			@XmlElement(name = "optionMappingKey") String optionMappingKey;
			//	옵션 사용 유무, 옵션 선택 가격, 옵션 선택 명칭, 옵션 선택 수량, 옵션 판매자 상품코드, 매핑키 값
		}
		/**
		 * Leaves optionMappingKey null, so that child element is omitted; colSellerStockCd is
		 * omitted too when null is passed.
		 */
		public void setProductOption(String useYn, String colOptPrice, String colValue0, String colCount, String colSellerStockCd) {
			ProductOption productOption = new ProductOption();
			productOption.useYn				= useYn;
			productOption.colOptPrice		= colOptPrice;
			productOption.colValue0			= colValue0;
			productOption.colCount			= colCount;
			productOption.colSellerStockCd	= colSellerStockCd;
			productOptions.add(productOption);
		}

		@XmlElement(name = "ProductRootOption") List<ProductRootOption> productRootOptions = new ArrayList<>();
		@XmlElement(name = "ProductOptionExt") ProductOptionExt productOptionExt;
		public static class ProductRootOption {
			@XmlElement(name = "colTitle") String colTitle;
			@XmlElement(name = "ProductOption") ProductOption productOption;
		}
		/**
		 * Builds a root option whose nested ProductOption carries only price and value; every
		 * other child of that option stays null and is not written.
		 */
		public void setProductRootOption(String colTitle, String colOptPrice, String colValue0) {
			ProductRootOption productRootOption = new ProductRootOption();
			productRootOption.colTitle = colTitle;
			productRootOption.productOption = new ProductOption();
			productRootOption.productOption.colOptPrice = colOptPrice ;
			productRootOption.productOption.colValue0 = colValue0 ;
			productRootOptions.add(productRootOption);
		}

		public static class ProductOptionExt {
			@XmlElement(name = "ProductOption") List<ProductOption> productOptions = new ArrayList<>();
			public void setProductOptionExt(String useYn, String colOptPrice, String colValue0, String colCount, String colSellerStockCd, String optionMappingKey) {
				ProductOption productOption = new ProductOption();
				productOption.useYn				= useYn;
				productOption.colOptPrice		= colOptPrice;
				productOption.colValue0			= colValue0;
				productOption.colCount			= colCount;
				productOption.colSellerStockCd	= colSellerStockCd;
				productOption.optionMappingKey	= optionMappingKey;
				productOptions.add(productOption);
			}
		}
		/**
		 * Creates the wrapper on first use and delegates to it, so repeated calls collect all
		 * options under a single ProductOptionExt element.
		 */
		public void setProductOptionExt(String useYn, String colOptPrice, String colValue0, String colCount, String colSellerStockCd, String optionMappingKey) {
			if (productOptionExt==null) productOptionExt = new ProductOptionExt();
			productOptionExt.setProductOptionExt(useYn, colOptPrice, colValue0, colCount, colSellerStockCd, optionMappingKey);
		}

		public static class ProductCustOption {
			@XmlElement(name = "colOptName") String colOptName;
			@XmlElement(name = "colOptUseYn") String colOptUseYn;
		}
		@XmlElement(name = "ProductCustOption") List<ProductCustOption> productCustOptionList = new ArrayList<>();
		@XmlElement(name = "useOptCalc") private String useOptCalc;	// 옵션 설정
		@XmlElement(name = "optCalcTranType") private String optCalcTranType;
		@XmlElement(name = "optTypCd") private String optTypCd;
		@XmlElement(name = "optItem1Nm") private String optItem1Nm;	// 옵션 item1명*usecalcopt가 1인 경우만
		@XmlElement(name = "optItem1MinValue") private String optItem1MinValue;	// 옵션 item1최소값*usecalcopt가 1인 경우만
		@XmlElement(name = "optItem1MaxValue") private String optItem1MaxValue;	// 옵션 item1최대값*usecalcopt가 1인 경우만
		@XmlElement(name = "optItem2Nm") private String optItem2Nm;	// 옵션 item2명*usecalcopt가 1인 경우만
		@XmlElement(name = "optItem2MinValue") private String optItem2MinValue;	// 옵션 item2최소값*usecalcopt가 1인 경우만
		@XmlElement(name = "optItem2MaxValue") private String optItem2MaxValue;	// 옵션 item2최대값*usecalcopt가 1인 경우만
		@XmlElement(name = "optUnitPrc") private String optUnitPrc;	// 옵션 단위가격*usecalcopt가 1인 경우만
		@XmlElement(name = "optUnitCd") private String optUnitCd;	// 면적 단위
		@XmlElement(name = "optSelUnit") private String optSelUnit;	// 최소구입가능 수량

		public void setProductCustOption(String colOptName, String colOptUseYn) {
			ProductCustOption productCustOption = new ProductCustOption();
			productCustOption.colOptName = colOptName;
			productCustOption.colOptUseYn = colOptUseYn;
			productCustOptionList.add(productCustOption);
		}

		/**
		 * Each setter returns this, so a caller can chain setters on the instance returned by
		 * setProductComponent.
		 */
		@XmlRootElement (name = "ProductComponent") public static class ProductComponent {
			@XmlElement(name = "addPrdGrpNm") private String addPrdGrpNm;	// 추가구성상품 그룹명
			@XmlElement(name = "compPrdNm") private String compPrdNm;	// 추가구성상품명
			@XmlElement(name = "sellerAddPrdCd") private String sellerAddPrdCd;	// 추가구성상품 판매자 상품코드(관리코드)
			@XmlElement(name = "addCompPrc") private String addCompPrc;	// 추가구성상품 판매가격
			@XmlElement(name = "compPrdQty") private String compPrdQty;	// 추가구성상품 재고수량
			@XmlElement(name = "compPrdVatCd") private String compPrdVatCd;	// 추가구성상품 과세여부(Y, N)
			@XmlElement(name = "addUseYn") private String addUseYn;	// 추가구성상품 사용여부(Y:사용함, N:사용안함)
			@XmlElement(name = "addPrdWght") private String addPrdWght;	// 상품중량(kg)

			public  ProductComponent setAddPrdGrpNm(String addPrdGrpNm) {
				this.addPrdGrpNm = addPrdGrpNm;
				return this;
			}
			public  ProductComponent setCompPrdNm(String compPrdNm) {
				this.compPrdNm = compPrdNm;
				return this;
			}
			public  ProductComponent setSellerAddPrdCd(String sellerAddPrdCd) {
				this.sellerAddPrdCd = sellerAddPrdCd;
				return this;
			}
			public  ProductComponent setAddCompPrc(String addCompPrc) {
				this.addCompPrc = addCompPrc;
				return this;
			}
			public  ProductComponent setCompPrdQty(String compPrdQty) {
				this.compPrdQty = compPrdQty;
				return this;
			}
			public  ProductComponent setCompPrdVatCd(String compPrdVatCd) {
				this.compPrdVatCd = compPrdVatCd;
				return this;
			}
			public  ProductComponent setAddUseYn(String addUseYn) {
				this.addUseYn = addUseYn;
				return this;
			}
			public  ProductComponent setAddPrdWght(String addPrdWght) {
				this.addPrdWght = addPrdWght;
				return this;
			}
		}
		@XmlElement(name = "ProductComponent") List<ProductComponent> productComponents = new ArrayList<>();
		/**
		 * Adds the component to the list before returning it. Chained setters therefore change the
		 * element that will be marshalled, with no separate add step.
		 */
		public  ProductComponent setProductComponent() {
			ProductComponent productComponent = new ProductComponent();
			productComponents.add(productComponent);
			return productComponent;
		}

		@XmlElement(name = "prdSelQty") private String prdSelQty;	// 재고수량
		@XmlElement(name = "selMinLimitTypCd") private String selMinLimitTypCd;	// 최소구매수량 제한유형
		@XmlElement(name = "selMinLimitQty") private String selMinLimitQty;	// 최소구매수량
		@XmlElement(name = "selLimitTypCd") private String selLimitTypCd;	// 구매수량 제한유형
		@XmlElement(name = "selLimitQty") private String selLimitQty;	// 구매수량
		@XmlElement(name = "townSelLmtDy") private String townSelLmtDy;	// 구매수량 제한일
		@XmlElement(name = "useGiftYn") private String useGiftYn;	// 사은품 지급 조건여부	Y, N
		@XmlElement(name = "ProductGift") ProductGift productGift;
		public static class ProductGift {
			@XmlElement(name = "giftInfo") private String giftInfo;	// 사은품 정보
			@XmlElement(name = "giftNm") private String giftNm;	// 사은품 명
			@XmlElement(name = "aplBgnDt") private String aplBgnDt;	// 사은품 등록 시작일
			@XmlElement(name = "aplEndDt") private String aplEndDt;	// 사은품 등록 종료일
			@XmlElement(name = "gftPackTypCd") private String gftPackTypCd;	// 01:일반포장, 02:선물세트, 03:선물포장
		}
		public void setProductGift(String giftInfo, String giftNm, String aplBgnDt, String aplEndDt, String gftPackTypCd) {
			productGift = new ProductGift();
			productGift.giftInfo = giftInfo;
			productGift.giftNm = giftNm;
			productGift.aplBgnDt = aplBgnDt;
			productGift.aplEndDt = aplEndDt;
			productGift.gftPackTypCd = gftPackTypCd;
		}

		@XmlElement(name = "gblDlvYn") private String gblDlvYn;	// 전세계 배송여부
		@XmlElement(name = "gblHsCode") private String gblHsCode;	// HS CODE
		@XmlElement(name = "dlvCnAreaCd") private String dlvCnAreaCd;	// 배송비 권역 타입
		@XmlElement(name = "dlvWyCd") private String dlvWyCd;	// 배송수단 코드
		@XmlElement(name = "dlvEtprsCd") private String dlvEtprsCd;	// 배송업체 코드
		@XmlElement(name = "dlvSendCloseTmpltNo") private String dlvSendCloseTmpltNo;	// 당일발송 마감시간 번호
		@XmlElement(name = "dlvCstInstBasiCd") private String dlvCstInstBasiCd;	// 배송비 구성 타입
		@XmlElement(name = "dlvCst1") private String dlvCst1;	// 배송비1
		@XmlElement(name = "dlvCst3") private String dlvCst3;	// 배송비3. 수량별 배송비 데이터
		@XmlElement(name = "dlvCst4") private String dlvCst4;	// 배송비4. 개당 배송비 데이터
		@XmlElement(name = "dlvCstInfoCd") private String dlvCstInfoCd;
		@XmlElement(name = "PrdFrDlvBasiAmt") private String PrdFrDlvBasiAmt;
		@XmlElement(name = "dlvCnt1") private String dlvCnt1;	// 배송비 구간 시작수량
		@XmlElement(name = "dlvCnt2") private String dlvCnt2;	// 배송비 구간 종료수량
		@XmlElement(name = "bndlDlvCnYn") private String bndlDlvCnYn;	// 묶음배송
		@XmlElement(name = "dlvCstPayTypCd") private String dlvCstPayTypCd;	// 배송비 결제방법 코드
		@XmlElement(name = "jejuDlvCst") private String jejuDlvCst;	// 제주 배송비 추가금액
		@XmlElement(name = "islandDlvCst") private String islandDlvCst;	// 도서산간 배송비 추가금액
		@XmlElement(name = "addrSeqOut") private String addrSeqOut;	// 출고지 주소 일련번호
		@XmlElement(name = "outsideYnOut") private String outsideYnOut;	// 출고지 주소 발송가능 여부
		@XmlElement(name = "addrSeqOutMemNo") private String addrSeqOutMemNo;	// 출고지 주소 판매자 회원번호
		@XmlElement(name = "addrSeqIn") private String addrSeqIn;	// 반품/교환지 주소 일련번호
		@XmlElement(name = "outsideYnIn") private String outsideYnIn;	// 반품/교환지 주소 발송가능 여부
		@XmlElement(name = "addrSeqInMemNo") private String addrSeqInMemNo;	// 반품/교환지 주소 판매자 회원번호
		@XmlElement(name = "abrdCnDlvCst") private String abrdCnDlvCst;	// 해외판매자가 등록한 중국구매대행 배송비
		@XmlElement(name = "rtngdDlvCst") private String rtngdDlvCst;	// 반품배송비
		@XmlElement(name = "exchDlvCst") private String exchDlvCst;	// 교환배송비
		@XmlElement(name = "rtngdDlvCd") private String rtngdDlvCd;	// 반품 배송비 결제 방법 코드
		@XmlElement(name = "asDetail") @XmlJavaTypeAdapter(AdaptorCDATA.class) private String asDetail;	// A/S 정책 정보
		@XmlElement(name = "rtngExchDetail") @XmlJavaTypeAdapter(AdaptorCDATA.class) private String rtngExchDetail;	// 교환/반품 상세 정보
		@XmlElement(name = "dlvClf") private String dlvClf;	// 상품별 개별배송 옵션
		@XmlElement(name = "abrdInCd") private String abrdInCd;	// 국제무료배송구분
		@XmlElement(name = "prdWght") private String prdWght;	// 상품무게
		@XmlElement(name = "ntShortNm") private String ntShortNm;							// 국제우편코드
		@XmlElement(name = "globalOutAddrSeq") private String globalOutAddrSeq;			// 출고지주소번호
		@XmlElement(name = "mbAddrLocation05") private String mbAddrLocation05;
		@XmlElement(name = "globalInAddrSeq") private String globalInAddrSeq;			// 반품/교환지주소번호
		@XmlElement(name = "mbAddrLocation06") private String mbAddrLocation06;

		@XmlElement(name = "mnfcDy") private String mnfcDy;	// 제조일자
		@XmlElement(name = "eftvDy") private String eftvDy;	// 유효일자
		/**
		 * setItems returns this, so items can be chained; items are written as repeated item
		 * elements in the order they were added.
		 */
		private static class ProductNotification {
			@XmlElement(name = "type") private String type;
			@XmlElement(name = "item") private List<NotificationItem> items = new ArrayList<>();

			public ProductNotification setItems(String code, String name) {
				NotificationItem item = new NotificationItem();
				item.name = name;
				item.code = code;
				items.add(item);
				return this;
			}
		}
		private static class NotificationItem {
			@XmlElement(name = "code") private String code;
			@XmlElement(name = "name") private String name;
		}
		/**
		 * Replaces any earlier notification and returns the new one; shopNotification then adds
		 * items through the productNotification field.
		 */
		public ProductNotification setProductNotification(String type) {
			productNotification = new ProductNotification();
			productNotification.type = type;
			return productNotification;
		}
		@XmlElement(name = "ProductNotification") ProductNotification productNotification;	// 상품정보제공고시

		@XmlElement(name = "company") private String company;	// 제조사
		@XmlElement(name = "modelNm") private String modelNm;	// 모델명
		@XmlElement(name = "modelCd") private String modelCd;	// 모델코드
		@XmlElement(name = "mnfcDy") private String mnfcDay;	// 제조일자
		@XmlElement(name = "mainTitle") private String mainTitle;	// 도서명
		@XmlElement(name = "artist") private String artist;	// 가수/영화/애니/공연
		@XmlElement(name = "mudvdLabel") private String mudvdLabel;	// 음반/dvd 라벨
		@XmlElement(name = "maker") private String maker;	// 제작사
		@XmlElement(name = "albumNm") private String albumNm;	// 앨범명
		@XmlElement(name = "dvdTitle") private String dvdTitle;	// dvd명
		@XmlElement(name = "bcktExYn") private String bcktExYn;	// 장바구니담기
		@XmlElement(name = "prcCmpExpYn") private String prcCmpExpYn;	// 가격 비교 노출 옵션
		@XmlElement(name = "stdPrdYn") private String stdPrdYn;	// 표준방식 상품 Y(표준), N(비표준)

		/**
		 * Null until the first tag arrives, so a product without usable search words sends no
		 * ProductTag element at all.
		 */
		@XmlElement(name = "ProductTag") ProductTag productTags = null;
		private static class ProductTag{
			@XmlElement(name = "tagName") List<String> tagNames = new ArrayList<>();
		}
		/**
		 * Creates the tag holder on first use; every later call adds one more tagName under the
		 * same ProductTag element.
		 */
		public void setProductTag(String tagName) {
			if (productTags==null) productTags = new ProductTag();
			productTags.tagNames.add(tagName);
		}

		/**
		 * Builds a new JAXBContext on every call and marshals this bean with indentation and a
		 * euc-kr encoding declaration. excute calls it twice per successful product: once inside
		 * post and once to store the sent XML in the product log.
		 */
		public String getXml() throws JAXBException {
			JAXBContext jaxbContext = JAXBContext.newInstance(Product11StReg.class);
			Marshaller marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "euc-kr");
			StringWriter writer = new StringWriter();
			marshaller.marshal(this, writer);
			// Reverses the escaping of the CDATA markers written by AdaptorCDATA and of the text
			// between them; text outside the CDATA sections stays escaped.
			return YDMAStringUtil.restoreCdata(writer.toString());
		}

		/**
		 * Sends the bean as XML and turns the reply into a ResultClientMessage. The socket read
		 * timeout is 15 seconds, and both the connect timeout and the wait for a pooled connection
		 * are 10 seconds. Any failure while executing or parsing is replaced by one generic Korean
		 * exception, so the original cause is not passed on. The connection is released in finally
		 * whether or not the call succeeded.
		 */
		public ResultClientMessage post(String openApiKey) throws Exception {
			ResultClientMessage result = null;
			HttpClient httpclient = new HttpClient();
			httpclient.getParams().setSoTimeout(15000);
			httpclient.getParams().setParameter("http.connection.timeout", 10000);
			httpclient.getParams().setConnectionManagerTimeout(10000L);

			PostMethod post = new PostMethod("https://api.11st.co.kr/rest/prodservices/product");
			post.setRequestHeader("openapikey", openApiKey);
			// getXml runs outside the try, so a marshalling error surfaces as its own
			// JAXBException instead of the generic registration message.
			String theXml = getXml().toString();
			YDMAStringUtil.Print(theXml);
			RequestEntity entity = new StringRequestEntity(theXml,"text/xml","EUC-KR");
			post.setRequestEntity(entity );
			try {
				// The HTTP status is not checked. The body is always unmarshalled, and a body that
				// is not a ClientMessage document fails there and turns into the generic error.
				httpclient.executeMethod(post);
				String responseXml = post.getResponseBodyAsString();
				YDMAStringUtil.Print("[MSG] Result -Xml : " + responseXml);

				//	결과 가공
				JAXBContext jaxbContext = JAXBContext.newInstance(ResultClientMessage.class);
				Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
				result = (ResultClientMessage) jaxbUnmarshaller.unmarshal(new StringReader(responseXml));

			} catch(Exception e) {
				throw new Exception("상품등록실패 : 상품등록 중 에러가 발생하였습니다.");
			}
			finally {
				post.releaseConnection();
			}
			return result;
		}
	}


	//	등록할 상품 정보를 항목별로 세팅한다.
	private void itemSetting(Product11StReg product11StReg, ShopProductDto dto, shop11stAdditionalDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		//	해외배송 구매국가
		setOverseasProductAndNickname(dtllist, product11StReg);

		// The helpers run in this fixed order, and each one wraps its own failure in an exception
		// whose message names the step. The first failing step stops the rest, and excute stores
		// that message as the product's result text.
		setSaleTypeCategoryBrand(dtllist, dto, product11StReg);

		productNameSetting(dtllist, dto, product11StReg);

		setMaterialTypeAndOrigin(dtllist, dto, product11StReg);

		setTax(dtllist, dto, product11StReg);

		setProductConditionFlags(dtllist, dto, product11StReg);

		//	대표 이미지
		shopImage(product11StReg, dto, dtllist);

		// Has to come after shopImage: for one keyword value shopImage rewrites image URLs inside
		// the DTO's goods_remarks, and this step builds the detail HTML from goods_remarks.
		setHtmlDetail(product11StReg, dto, dtllist);

		//	인증
		shopCert(product11StReg, dto, dtllist);

		//	판매기간
		shopSalesPeriod(product11StReg, dto, dtllist);

		// Declared outside the try so shopSpecificCategory can read the consumer price later. The
		// catch always rethrows, so past the try the variable is always assigned.
		ResultMarketPrice resultMarketPrice;
			//	판매가, 할인율
			try {
				// Base price for the market calculation. The delivery cost may be added to it
				// below, and shopOption repeats the same base computation for each option.
				Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());
				// With freedelivery "T" the shipping cost is folded into the price. With expprc
				// 9999 the product's own delv_cost is used, or the system default when that is
				// "0"; any other expprc is added as is. Example: goods cost 10000 plus delv_cost
				// "3000" gives 13000, and expprc 2500 gives 12500.
				if (dtllist.getFreedelivery().equals("T")) {

					// 배송비가 기본 배송비 일때 기본 배송비를 마켓가에 더합니다.
					if (dtllist.getExpprc() == 9999) {
						if (!dto.getDelv_cost().equals("0")) {
							// 상품 개별 배송비를 가격에 추가한다
							salePrice += Integer.parseInt(dto.getDelv_cost());
						} else {
							// 기본 배송비를 가격에 추가한다
							ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
							salePrice += Integer.parseInt(systemconf.getDeliverycost());
						}
					} else {
						salePrice += dtllist.getExpprc();
					}
				}

				// The product-level limit price feeds the market calculation. shopOption uses each
				// option's own limit price instead.
				int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());

				// getMarketCalcate derives the market price set from the settings, the limit price
				// and the base price. The consumer price becomes selPrc, and the discounted total
				// is copied into the DTO below.
				resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);

				// 최종 판매가 계산이 실제 판매가보다 낮을경우 다시 계산한다.
				if (salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
					resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
				}
				//	판매가
				product11StReg.selPrc = resultMarketPrice.getConsumer_if_sale_price();

				//	최종 판매가
				dto.setGoods_price(resultMarketPrice.getTotal_sale_discount());
				// Goods, market and consumer price on the DTO all take the discounted total, while
				// the XML carries the consumer price. excute passes this DTO to saveProductIn
				// after a successful post.
				dto.setMarket_price(resultMarketPrice.getTotal_sale_discount());
				dto.setGoods_consumer_price(resultMarketPrice.getTotal_sale_discount());

				// shopOption runs inside this try and needs resultMarketPrice, because each
				// option's surcharge is its own consumer price minus the base consumer price. Any
				// failure in discounts or options ends up under the price/option message.
				shopDisCount(product11StReg, dtllist);

				shopOption(product11StReg, dto, dtllist, resultMarketPrice);
			} catch (Exception e) {
				// Replaces whatever went wrong, including a number format error in an option
				// price, with the single price/option message.
				throw new Exception("데이터입력실패 : 판매가, 옵션 입력시 오류가 발생하였습니다.");
			}

		//	최소구매제한
		setPurchaseQuantityLimit(product11StReg, dtllist);

		//	사은품, 전세계배송
		setGiftAndGlobalShipping(product11StReg, dtllist);

		//	배송정보
		shopDeliveryNExpress(product11StReg, dto, dtllist);

		//	고시정보
		shopNotification(product11StReg, dto, dtllist);

		//	제조사, 모델명
		setModelAndCompany(product11StReg, dto, dtllist);

		//	카테고리
		shopSpecificCategory(product11StReg, dto, dtllist, resultMarketPrice.getConsumer_if_sale_price());

		try {
			// The cart and price-comparison flags are copied only when the settings give them;
			// otherwise the elements stay out of the XML.
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getBcktexyn())) {
				product11StReg.bcktExYn = dtllist.getBcktexyn();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getPrccmpexpyn())) {
				product11StReg.prcCmpExpYn = dtllist.getPrccmpexpyn();
			}

			// stdPrdYn is "Y" only for the shop code "shop00031" and "N" for every other shop
			// code.
			if (dto.getShopcd().equals("shop00031")) {
				product11StReg.stdPrdYn = "Y";
			} else {
				product11StReg.stdPrdYn = "N";
			}

			//	검색어는 최대 10개까지 태그로 등록한다.
			List<String> search = new ArrayList<>();
			// Splits the search words on commas. An empty goods_search gives one empty entry,
			// which the loop skips.
			search.addAll(Arrays.asList(dto.getGoods_search().split(",")));

			for (int i=0; i<search.size(); i++) {
				// Only indexes 0 to 9 are looked at, and empty entries still use up one of those
				// slots. Example: "a,,b" gives two tags but uses three slots; with twelve words
				// the last two are dropped.
				if (i > 9) break ;
				if (search.get(i).equals("")) continue;

				product11StReg.setProductTag(search.get(i));
			}


		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 장바구니제한, 검색어 입력시 오류가 발생하였습니다.");
	    }
    }

	/**
	 * company is always sent empty. Model "1" uses the settings' model name for both model name
	 * and model code. Model "2" takes name and number from the product DTO. Any other value leaves
	 * both fields null, so they are omitted.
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
	 * The gift flag "00" forces "N". "Y" adds a ProductGift whose info and name pass through
	 * setTextStrtok with limits 200 and 30, and whose packaging type is empty. Other values are
	 * copied with no gift element.
	 */
	private void setGiftAndGlobalShipping(Product11StReg product11StReg, shop11stAdditionalDto dtllist) throws Exception{
		try {
			//	사은품
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getUsegiftyn())) {
				if (!dtllist.getUsegiftyn().equals("00")) {
					product11StReg.useGiftYn = dtllist.getUsegiftyn();
					if (dtllist.getUsegiftyn().equals("Y")) {
						product11StReg.setProductGift(YDMAStringUtil.setTextStrtok(dtllist.getGiftinfo(), 200), YDMAStringUtil.setTextStrtok(dtllist.getGiftnm(), 30), dtllist.getAplbgndt(), dtllist.getAplenddt(), "");
					}
				} else {
					product11StReg.useGiftYn = "N";
				}
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getGbldlvyn())) {
				product11StReg.gblDlvYn = dtllist.getGbldlvyn();
				// The HS code is sent only when worldwide delivery is "Y" and a code is present;
				// with any other flag it is left out.
				if (dtllist.getGbldlvyn().equals("Y") && MLinkCommon.get().isNotNullEmpty(dtllist.getGblhscode())) {
					product11StReg.gblHsCode = dtllist.getGblhscode();
				}
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 사은품, 전세계배송 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * A minimum quantity is sent only for minimum type "01". Limit type "01" sends a quantity, and
	 * type "02" sends the restriction days instead. Other type codes are copied without a value.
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
				} else if (dtllist.getSellimittypcd().equals("02")) {	// 기간제한
					if (MLinkCommon.get().isNotNullEmpty(dtllist.getTownsellmtdy())) {
						product11StReg.townSelLmtDy = dtllist.getTownsellmtdy();		// 제한일자
					}
				}
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 구매수량, 제한 입력시 오류가 발생하였습니다.");
		}
	}


	/**
	 * Builds htmlDetail from the product HTML after broken image tags are removed. When that HTML
	 * is empty, htmlDetail stays null and only the review flag is set.
	 */
	private void setHtmlDetail(Product11StReg product11StReg, ShopProductDto dto, shop11stAdditionalDto dtllist) throws Exception{
		try {
				//	상세 설명 수정.
				String html = IProduct.removeBrokenImgTag(dto.getGoods_remarks());

				if (MLinkCommon.get().isNotNullEmpty(html)) {
					String remark = "";
					String addDetailPlus = "";
					// Output mode "1" wraps the HTML between the configured front and back
					// fragments; any other mode uses the cleaned HTML alone.
					if (dtllist.getProddetailoutput().equals("1")) {
						remark = dtllist.getProddetailfront().concat(html).concat(dtllist.getProddetailback());
					} else {
						remark = html;
					}

					// The optional title heading goes before the already wrapped remark, so it
					// appears above the front fragment.
					if (dtllist.getRemarktop().equals("Y")) {
						remark = "<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>상품명 : " + dto.getGoods_nm() + "</h2>".concat(remark);
					}

					// Keyword, product code and product name blocks are added in that order, each
					// between its own left and right fragments, and the keywords have commas
					// turned into spaces. Example: with only keywords on, "a,b" gives L + "a b" +
					// R.
					if (dtllist.getDetailkeywordb().equals("Y")) {
						addDetailPlus = dtllist.getDetailKeywordL() + dto.getGoods_search().replace(",", " ") + dtllist.getDetailKeywordR();
					}
					if (dtllist.getDetailproductcodeb().equals("Y")) {
						addDetailPlus += dtllist.getDetailProductCodeL() + dto.getCompayny_goods_cd() + dtllist.getDetailProductCodeR();
					}
					if (dtllist.getDetailproductnameb().equals("Y")) {
						addDetailPlus += dtllist.getDetailProdcutNameL() + dto.getGoods_nm() + dtllist.getDetailProdcutNameR();
					}
					// The extra blocks come before the remark, so the final order is keywords,
					// code, name, title heading, front fragment, HTML, back fragment.
					product11StReg.htmlDetail = addDetailPlus + remark;
				}

			//	리뷰노출여부
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getReviewdispyn())) {
				// Copied whether or not the detail HTML was built, since this sits outside the
				// empty-HTML check.
				product11StReg.reviewDispYn = dtllist.getReviewdispyn();
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 상세설명 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * The failure message here appends the cause's message, unlike most helpers, so the stored
	 * result text shows what failed.
	 */
	private void setProductConditionFlags(shop11stAdditionalDto dtllist, ShopProductDto dto, Product11StReg product11StReg) throws Exception{
		try {
			//	상태
			// 01 : 새상품, 02 : 중고상품
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getPrdstatcd())) {
				product11StReg.prdStatCd = dtllist.getPrdstatcd();
			}

			//	중고상품이면 사용기간, 판매가, 외관설명
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getPrdstatcd()) && dtllist.getPrdstatcd().equals("02")) {
				// The usage period, used-item price and exterior note are copied only when the
				// state code is "02" and each value is non-empty.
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

			// With typeaddi "Y" the value comes from the product's adult field and any settings
			// value is ignored. Otherwise the settings value is used when present, or the field is
			// left out.
			if (dtllist.getTypeaddi().equals("Y")) {
				// 상품의 성인여부가 0 이면 Y, 그외에는 N
				product11StReg.minorSelCnYn = dto.getAdult().equals("0") ? "Y" : "N";
			}  else if (MLinkCommon.get().isNotNullEmpty(dtllist.getMinorselcnyn())){
				//	성인인증여부
				product11StReg.minorSelCnYn = dtllist.getMinorselcnyn();
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 상품상태, 중고여부, 성인여부 입력시 오류가 발생하였습니다." + e.getMessage());
		}
	}

	/**
	 * Also copies the seller product code, then the tax code, the domestic supply flag, the agency
	 * purchase flag and the import fee code, each only when non-empty.
	 */
	private void setTax(shop11stAdditionalDto dtllist, ShopProductDto dto, Product11StReg product11StReg) throws Exception{
		try {
				// 업체상품코드
			if (MLinkCommon.get().isNotNullEmpty(dto.getCompayny_goods_cd())) {
				product11StReg.sellerPrdCd = dto.getCompayny_goods_cd();
			}

				// 세금
			//	01 : 과세, 02 : 면세, 03 : 영세
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getSupldtyfrprdclfcd())) {
				// Tax code "00" means the code is derived from the product. Login type 2 maps
				// tax_yn "0" to "01" and anything else to "02"; other login types map "4" to "01"
				// and anything else to "02". Example: login type 1 with tax_yn "0" gives "02".
				if (dtllist.getSupldtyfrprdclfcd().equals("00")) {
					// YDMASessonUtil.getLoginType is read from the session helper, so the same
					// product can get different tax codes depending on the login type.
					if (YDMASessonUtil.getLoginType() == 2) {
						product11StReg.suplDtyfrPrdClfCd = dto.getTax_yn().equals("0") ? "01" : "02";
					} else {
						product11StReg.suplDtyfrPrdClfCd = dto.getTax_yn().equals("4") ? "01" : "02";
					}
				} else {
					product11StReg.suplDtyfrPrdClfCd = dtllist.getSupldtyfrprdclfcd();
				}
			}

				// 국내조달가능 여부
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getYearendtaxyn())) {
				product11StReg.yearEndTaxYn = dtllist.getYearendtaxyn();
			}

				// 대행구매여부
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getForabrdbuyclf())) {
				product11StReg.forAbrdBuyClf = dtllist.getForabrdbuyclf();
			}

				// 관부가세 포함여부
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getImportfeecd())) {
				product11StReg.importFeeCd = dtllist.getImportfeecd();
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 과세, 구매대행, 관부가세 입력시 오류가 발생하였습니다.");
		}
	}


	/**
	 * Material type "00" is treated as unset. The origin code is "01" only for the two domestic
	 * spellings checked below and "03" otherwise. With "03" the origin name is the product's text,
	 * or "기타" when that text is empty.
	 */
	private void setMaterialTypeAndOrigin(shop11stAdditionalDto dtllist, ShopProductDto dto, Product11StReg product11StReg) throws Exception{
		try {
			//	원재료유형
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getRmaterialtypcd())) {
				if (!dtllist.getRmaterialtypcd().equals("00")) {
					product11StReg.rmaterialTypCd = dtllist.getRmaterialtypcd();
				}
			}

			//	원산지 국내산/대한민국이면 01, 그외에는 03
			String orgin = "03";
			if (dto.getOrigin().equals("국내산") || dto.getOrigin().equals("대한민국")) {
				orgin = "01";
			}

			product11StReg.orgnTypCd = orgin;

			if (dto.getGoods_search().equals("shop0000")) {
				product11StReg.rmaterialTypCd = "05";
			}

			//	기타 일 경우는 원산지명을 입력 해준다
			if (orgin.equals("03")) {
				if (dto.getOrigin().equals("")) {
					product11StReg.orgnNmVal = "기타";
				} else {
					product11StReg.orgnNmVal = dto.getOrigin();
				}
			}
			// Adds one empty raw-material entry; every call adds another one, since
			// setProductRmaterial appends.
			product11StReg.setProductRmaterial("", "", "", "");

			// beefTraceStat is set to "02" for every product that reaches this line, whatever its
			// category.
			product11StReg.beefTraceStat = "02";
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 원재료유형, 원산지 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Name pipeline: code-based formatting, then optional search keywords appended, then optional
	 * random word order, then prefix and suffix, then an optional cut to 99 characters. The
	 * English name is always passed through setTextStrtok with 99 when present.
	 */
	private void productNameSetting(shop11stAdditionalDto dtllist, ShopProductDto dto, Product11StReg product11StReg) throws Exception{
		try {
			if (MLinkCommon.get().isNotNullEmpty(dto.getGoods_nm())) {
				// 상품명 수정.
				String value = IProduct.formatProductNameByCode2(dtllist.getProdoutput(), dto);

				// Appends search keywords with mode "B" and a limit of 99 through
				// ShopCommon.setAddKeywordInProdName.
				if (dtllist.getProdnmafter().equals("Y")) {
					value = ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(), "B", 99);
				}

				if (dtllist.getProdnmrand().equals("Y")) {
					value = ShopCommon.setWordRandomGenerator(value);
				}

				// The prefix is joined without a space and the suffix with one. Example: front
				// "[특가]", name "셔츠", back "무료" gives "[특가]셔츠 무료".
				if (!dtllist.getProdnmfront().equals("")) {
					value = dtllist.getProdnmfront().concat(value);
				}
				if (!dtllist.getProdnmback().equals("")) {
					value = value.concat(" ").concat(dtllist.getProdnmback());
				}

				String sellerProductName;
				// The length switch is read from the product DTO, not from the market settings;
				// with "N" a name longer than 99 is sent unchanged.
				if (dto.getProdnmlenyn().equals("Y")){
					sellerProductName = YDMAStringUtil.setTextStrtok(value, 99);
				} else {
					sellerProductName = value;
				}
				product11StReg.prdNm = sellerProductName;
			}

			//	영문상품명
			if (MLinkCommon.get().isNotNullEmpty(dto.getGoods_nm_en())) {
				product11StReg.prdNmEng = YDMAStringUtil.setTextStrtok(dto.getGoods_nm_en(), 99);
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 상품명 입력시 오류가 발생하였습니다.");
        }
	}

	/**
	 * Copies the sale method, picks the display category and sets the product type and brand.
	 */
	private void setSaleTypeCategoryBrand(shop11stAdditionalDto dtllist, ShopProductDto dto, Product11StReg product11StReg) throws Exception {
		try {
			//	판매방식
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getSelmthdcd())) {
				product11StReg.selMthdCd = dtllist.getSelmthdcd();
			}

			//	11번가 카테고리
			if (MLinkCommon.get().isNotNullEmpty(dto.getShopCid())) {
				//  지정한 카테고리를 사용할때는 지정 카테고리 번호를 넣는다
				if (dtllist.getIsCategory().equals("1")) {
					// The category is set only when the product has a shop category id. With
					// isCategory "1" the fixed category number from the settings replaces it.
					product11StReg.dispCtgrNo = dtllist.getShopcatno();
			    } else {
					product11StReg.dispCtgrNo = dto.getShopCid();
				}
			}
			//	상품종류코드
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getPrdtypcd())) {
				product11StReg.prdTypCd = dtllist.getPrdtypcd();
			}

			//	브랜드
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getBrandmethod())) {
				// Case 1 uses the settings brand unless it is blank, then the product's brand,
				// then the default. Cases 2 and 3 send fixed texts. Any other method keeps the
				// field's default value.
				switch (dtllist.getBrandmethod()) {
					case "1":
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
				}
			}

		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 판매방식, 카테고리, 브랜드 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Each of the three values is copied only when non-empty, so unset ones are left out of the
	 * XML.
	 */
	private void setOverseasProductAndNickname(shop11stAdditionalDto dtllist, Product11StReg product11StReg) throws Exception {
		try {
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getAbrdbuyplace())) {
				product11StReg.abrdBuyPlace = dtllist.getAbrdbuyplace();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getAbrdsizetabledispyn())) {
				product11StReg.abrdSizetableDispYn = dtllist.getAbrdsizetabledispyn();
			}
			//	AS판매자 닉네임
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getSelmnbdncknm())) {
				product11StReg.selMnbdNckNm = dtllist.getSelmnbdncknm();
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 해외상품코드, 닉네임 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Builds the product information notice from the attribute rows that setNotice loads into the
	 * DTO.
	 */
	private void shopNotification(Product11StReg product11StReg, ShopProductDto dto, shop11stAdditionalDto dtllist) throws Exception{
		try {
			// Remembers the original property code because codes "039" and "040" are swapped for
			// "041" and "042" only while setNotice loads the attributes.
			String prop = dto.getProp1_cd();
			if (dto.getProp1_cd().equals("039")) {
				dto.setProp1_cd("041");
			} else if (dto.getProp1_cd().equals("040")) {
				dto.setProp1_cd("042");
			}

			ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());

			//	고시정보
			String code = dto.getShopProdAttrnmDtos().get(0).getNoticetype();
			// The notice type comes from the first attribute row, so an empty attribute list
			// throws here and surfaces as the notice failure message.
			product11StReg.setProductNotification(code);
			String attrname;
			for (ShopProdAttrnmDto prodattrnm : dto.getShopProdAttrnmDtos()) {
				code = prodattrnm.getNoticetype();	//	종류 코드
				// Rows with no item code add nothing. An item code field may hold several
				// comma-separated codes, and each gets its own item with the same text.
				if (prodattrnm.getItemcode().equals("")) continue;
				for (String value : Arrays.asList(prodattrnm.getItemcode().split(",")))	{
					attrname = value;	//	종류 아이템 코드

					if (dtllist.getCollectiveapp().equals("Y")) {							//	일괄적용이면 상세설명 참조로 넣어준다. 타이틀용이 Y일때는 타이틀 + 상세설명 참조
						if (dtllist.getTitleyn().equals("Y")) {
							product11StReg.productNotification.setItems(attrname, prodattrnm.getAttrnm() + " : " + "상세설명참조");
						} else {
							product11StReg.productNotification.setItems(attrname, "상세설명참조");
						}
					} else {
						try {								//	타이틀용이 Y면 타이틀 : 값 그외에는 값
							if (dtllist.getTitleyn().equals("Y")) {
								if (prodattrnm.getProp_val().equals("")) {
									product11StReg.productNotification.setItems(attrname, prodattrnm.getAttrnm() + " : " + "상세페이지참조");
								} else {
									product11StReg.productNotification.setItems(attrname, prodattrnm.getAttrnm() + " : " + prodattrnm.getProp_val());
								}
							} else {
								if (prodattrnm.getProp_val().equals("")) {
									product11StReg.productNotification.setItems(attrname, "상세페이지참조");
								} else {
									product11StReg.productNotification.setItems(attrname, prodattrnm.getProp_val());
								}
							}
						} catch (Exception e) {
							// Any error while reading the value, such as a null prop_val, falls
							// back to the plain "상세페이지참조" text for that item instead of failing
							// the product.
							product11StReg.productNotification.setItems(attrname, "상세페이지참조");
						}
					}

				}
			}
			// Puts the caller's property code back. This runs only on the normal path, so after an
			// exception the DTO keeps the swapped code.
			dto.setProp1_cd(prop);
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 고시정보 입력시 오류가 발생하였습니다.");
		}
	}


	/**
	 * Only sale methods "01", "05" and "04" are handled; with an empty period code nothing in this
	 * method is set.
	 */
	private void shopSalesPeriod(Product11StReg product11StReg, ShopProductDto dto, shop11stAdditionalDto dtllist) throws Exception{
		try {
			// For methods "01" and "05" the start date is always today. An explicit end date is
			// sent, and stored in the DTO, only for period code "0:100". Without an end date, the
			// computed date goes into the DTO only and is not sent.
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getSelprdclfcd())) {
				product11StReg.selPrdClfCd = dtllist.getSelprdclfcd();

				// 판매기간 설정
				if (dtllist.getSelmthdcd().equals("01") || dtllist.getSelmthdcd().equals("05")) {
					// YDMATimeUtil.getCurrentDate11st formats today's date for the start of the
					// sale period.
					product11StReg.aplBgnDy = YDMATimeUtil.getCurrentDate11st();
					if (MLinkCommon.get().isNotNullEmpty(dtllist.getAplenddy())) {
						if (dtllist.getSelprdclfcd().equals("0:100")) {		// 종료일 지정일때 종료일을 넣어준다.
							product11StReg.aplEndDy = dtllist.getAplenddy();
							//	종료일을 DTO에 넣어준다.
							dto.setSaleenddt(dtllist.getAplenddy());
						}
					} else {
						// 날짜를 구해서 넣어준다.
						dto.setSaleenddt(get11stCalcDate(dtllist.getSelprdclfcd()));
					}
				} else if (dtllist.getSelmthdcd().equals("04")) {
					// 판매예정 시작일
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
	 * Reads the product's category path to decide whether the list price is sent, and copies the
	 * book and record fields.
	 */
	private void shopSpecificCategory(Product11StReg product11StReg, ShopProductDto dto, shop11stAdditionalDto dtllist, String market_price) throws Exception{
		try {
			// The category name is split on '>', and index 1 needs at least two levels. A
			// one-level path throws and surfaces as the book/record failure message.
			String[] category = dto.getClass_nm1().split(">");

			//	두번째 카테고리가 음반이 아닐때만 소비자가를 기록
			if (!category[1].contains("음반")) {
				// The consumer price passed in from itemSetting is sent as the list price unless
				// the second category level contains "음반".
				product11StReg.maktPrc = market_price;
			}

			// When the settings carry a manufacture date, an empty mnfcDy element is written, not
			// the settings value.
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
			// Both albumNm and dvdTitle are filled from the same settings value.
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getDvdtitle())) {
				product11StReg.albumNm = dtllist.getDvdtitle();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getDvdtitle())) {
				product11StReg.dvdTitle = dtllist.getDvdtitle();
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 도서음반관련 입력시 오류가 발생하였습니다.");
		}
	}


	/**
	 * Uploads the processed product images and maps the returned URLs to the image slots.
	 */
	private void shopImage(Product11StReg product11StReg, ShopProductDto dto, shop11stAdditionalDto dtllist) throws Exception {
		try {
			List<String> strImages = new ArrayList<>();

			//	특정 업체의 상세설명 이미지 경로를 치환한다.
			if (dto.getGoods_keyword().equals("shop9987")) {
				// Only for that keyword value, every occurrence of the source prefix in
				// goods_remarks is rewritten to the target prefix, changing the DTO that
				// setHtmlDetail reads afterwards.
				String sourceUrl = "https://www.shop-a.example//";

				String targetUrl = "https://cdn.shop-a.example/ec01/shop-a/REPLACE_WITH_IMAGE_PATH_TOKEN/_/";
				dto.setGoods_remarks(dto.getGoods_remarks().replace(sourceUrl, targetUrl));
			}

			// The transform settings (thumbnail size, crop box, angle, scale, aspect and mirror)
			// are copied from the market settings; text removal and both resize options are passed
			// as empty strings.
			ImageTransformParams params = new ImageTransformParams();
			params.setShopProductDto(dto); 					// 필수: 상품 DTO
			params.setChangesize(dtllist.getChangesize()); 				// 필수: 썸네일 사이즈 설정
			params.setChangeSizeX(dtllist.getChangeSizeX());			// 부분 정사각 좌표
			params.setChangeSizeY(dtllist.getChangeSizeY());
			params.setChangeSizeW(dtllist.getChangeSizeW());
			params.setChangeSizeH(dtllist.getChangeSizeH());
			params.setAngle(dtllist.getAngle()); 						// 회전 각도
			params.setScalePercent(dtllist.getScalePercent()); 		// 확대 축소 비율
			params.setImgThreeOnFour(dtllist.getImgThreeOnFour()); 			// 가로세로 비율
			params.setRemoveImgTextYN(""); 			// 이미지 문구 제거 여부 "" or "Y" or "N"
			params.setMirrorImgYN(dtllist.getMirrorImgYN()); 						// 좌우반전 여부 "" or "Y"

			// 옵션 설정들
			params.setImageresize(""); 						// 의류용 이미지 리사이징
			params.setImageresize1(""); 						// 파일명 첫글자 대문자 처리
			// processAndUploadImages returns the uploaded URLs in slot order, and the list is used
			// for both the XML fields and the later cleanup.
			UnifiedUploadManager manager = new UnifiedUploadManager();
			strImages = manager.processAndUploadImages(params);

			// imageDelete points to the same list, so the finally block in excute removes exactly
			// the images uploaded here.
			imageDelete = strImages;
			String uploadedImageUrl;
			// Indexes 0 to 4 fill images 01 to 05 and index 9 fills image 10. Indexes 5 to 8 and
			// anything after 9 are not sent. Example: seven URLs fill images 01 to 05 only.
			for (int idx=0; idx<strImages.size(); idx++) {
				switch (idx) {
					case 0:
						uploadedImageUrl = strImages.get(idx);
						product11StReg.prdImage01 = uploadedImageUrl;
						break;
					case 1:
						uploadedImageUrl = strImages.get(idx);
						product11StReg.prdImage02 = uploadedImageUrl;
						break;
					case 2:
						uploadedImageUrl = strImages.get(idx);
						product11StReg.prdImage03 = uploadedImageUrl;
						break;
					case 3:
						uploadedImageUrl = strImages.get(idx);
						product11StReg.prdImage04 = uploadedImageUrl;
						break;
					case 4:
						uploadedImageUrl = strImages.get(idx);
						product11StReg.prdImage05 = uploadedImageUrl;
						break;
					case 9:
						uploadedImageUrl = strImages.get(idx);
						product11StReg.prdImage10 = uploadedImageUrl;
						break;
				}
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 이미지 입력시 오류가 발생하였습니다." + e.getMessage());
		}
    }

	/**
	 * Holds the option rows of the product most recently handled by shopOption; it is overwritten
	 * for each product.
	 */
	List<ShopOptionDto> shopOptionDtos = null;
	/**
	 * Not wrapped in its own try. It runs inside itemSetting's price/option try, so its errors
	 * surface under that message.
	 */
	private void shopOption(Product11StReg product11StReg, ShopProductDto dto, shop11stAdditionalDto dtllist, ResultMarketPrice resultMarketPrice) throws Exception{
		shopOptionDtos = getProductOptions(dto);

		//	옵션이 없는 경우면 optSelectYn N, prdSelQty 값을 입력해줘야 한다.
		if (shopOptionDtos.size() != 0) {
			// Single-column option set: one title and one value per option row.
			product11StReg.optSelectYn = "Y";
			product11StReg.txtColCnt = "1";

			//  옵션명을 콜롬 타이틀에 넣어주는 부분
			String optionTypes = shopOptionDtos.stream().map(p -> p.getName().replace(":","/" )).findAny().orElseGet(()->"");
			// DeleteEscapeChar removes '|' from the title.
			product11StReg.colTitle = DeleteEscapeChar(optionTypes);
			//	옵션 가격 노출유무
			product11StReg.prdExposeClfCd = dtllist.getPrdexposeclfcd().equals("") ? "00" : dtllist.getPrdexposeclfcd();

			// idx counts only options that were actually added, because skipped sold-out rows
			// reach the continue before the increment.
			int idx = 1;
		    for (ShopOptionDto optionDto : shopOptionDtos) {
				// An empty count becomes "0", so both the sold-out test and the colCount element
				// see a number.
				if (optionDto.getCnt().equals("")) {
					optionDto.setCnt("0");
				}
				//	품절이면서 재고가 0 인 옵션은 등록하지 않는다.
				if ((optionDto.getName().contains("품절") || optionDto.getOptspecdes().contains("품절")) && optionDto.getCnt().equals("0")) continue;

				// The option price starts from the same base as itemSetting (goods cost plus the
				// folded delivery cost) and then adds the option's own amount.
				Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());
				if (dtllist.getFreedelivery().equals("T")) {
					// 배송비가 기본 배송비 일때 기본 배송비를 마켓가에 더합니다.
					if (dtllist.getExpprc() == 9999) {
						if (!dto.getDelv_cost().equals("0")) {
							// 상품 개별 배송비를 가격에 추가한다
							salePrice += Integer.parseInt(dto.getDelv_cost());
						} else {
							// 기본 배송비를 가격에 추가한다
							ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
							salePrice += Integer.parseInt(systemconf.getDeliverycost());
						}
					} else {
						salePrice += dtllist.getExpprc();
					}
				}

				// The option amount is added to the base, and the option's own limit price
				// replaces the product's in the market calculation.
				int amt = YDMAStringUtil.convertToInt(optionDto.getAmt());
				salePrice += amt;
				int limit_price = YDMAStringUtil.convertToInt(optionDto.getLimit_price());

				// The surcharge sent is the option's consumer price minus the product's consumer
				// price. Example: base 15000 and option result 17200 give colOptPrice "2200". Both
				// values are parsed with Integer.parseInt, so a non-integer result throws.
				ResultMarketPrice optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);

				// 최종 판매가 계산이 실제 판매가보다 낮을경우 다시 계산한다.
				if (salePrice > YDMAStringUtil.convertToLong(optionprice.getConsumer_if_sale_price())) {
					optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
				}

				// 옵션가 = 옵션 포함 판매가 - 기본 판매가
				amt = Integer.parseInt(optionprice.getConsumer_if_sale_price()) - Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());

				// The parts are taken from optspecdes before the character clean-up below, so a
				// decorated name keeps characters the clean-up would remove.
				List<String> nameLst = Arrays.asList(optionDto.getOptspecdes().split(":"));
				// Stays empty when neither prefix/suffix pattern matches (both flags "N" or other
				// values), and then the cleaned option text is sent instead.
				String addOptionNm = "";

				//	옵션명 앞뒤에 추가될 문구를 붙여준다
				//	옵션의 갯수에 따라 변경해준다.
				if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("N")) {
					// Up to three parts are decorated and joined with '/'; a part count other than
					// 2 or 3 decorates only the first part. Example: "빨강:L" with prefix only and
					// "[" gives "[빨강/[L".
					if (nameLst.size() == 3) {
						addOptionNm = dtllist.getAddOptionL() + nameLst.get(0) + "/" +
								      dtllist.getAddOptionL() + nameLst.get(1) + "/" +
								      dtllist.getAddOptionL() + nameLst.get(2);
					} else if (nameLst.size() == 2){
						addOptionNm = dtllist.getAddOptionL() + nameLst.get(0) + "/" +
							 	 	  dtllist.getAddOptionL() + nameLst.get(1);
					} else {
						addOptionNm = dtllist.getAddOptionL() + nameLst.get(0);
					}
				} else if (dtllist.getAddoptionlb().equals("N") && dtllist.getAddoptionrb().equals("Y")) {
					if (nameLst.size() == 3) {
						addOptionNm = nameLst.get(0) + dtllist.getAddOptionR() + "/" +
								nameLst.get(1) + dtllist.getAddOptionR() + "/" +
								nameLst.get(2) + dtllist.getAddOptionR();
					} else if (nameLst.size() == 2) {
						addOptionNm = nameLst.get(0) + dtllist.getAddOptionR() + "/" +
								nameLst.get(1) + dtllist.getAddOptionR();
					} else {
						addOptionNm = nameLst.get(0) + dtllist.getAddOptionR();
					}
				} else if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("Y")) {
					if (nameLst.size() == 3) {
						addOptionNm = dtllist.getAddOptionL() + nameLst.get(0) + dtllist.getAddOptionR() + "/" +

								dtllist.getAddOptionL() + nameLst.get(1) + dtllist.getAddOptionR() + "/" +
								dtllist.getAddOptionL() + nameLst.get(2) + dtllist.getAddOptionR();
					} else if (nameLst.size() == 2) {
						addOptionNm = dtllist.getAddOptionL() + nameLst.get(0) + dtllist.getAddOptionR() + "/" +
								dtllist.getAddOptionL() + nameLst.get(1) + dtllist.getAddOptionR();
					} else {
						addOptionNm = dtllist.getAddOptionL() + nameLst.get(0) + dtllist.getAddOptionR();
					}
				}

				//	특수문자 처리
				if (optionDto.getOptspecdes().contains(":")) {
					// ':' becomes '/', '&' becomes a space, and ',', '#' and '"' are removed. The
					// patterns go through replaceAll, but none of these characters is special in a
					// regular expression.
					optionDto.setOptspecdes(optionDto.getOptspecdes().replaceAll(":","/"));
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

				// DeleteEscapeChar then drops '|', so the value cannot contain any of the replaced
				// characters.
				String optionValue = DeleteEscapeChar(optionDto.getOptspecdes());

				if (optionDto.getOptspecdes().contains(":")) {
					product11StReg.setProductOption("Y", String.valueOf(amt), addOptionNm.equals("") ? optionValue : addOptionNm, optionDto.getCnt(), idx == 1 ? optionDto.getOptcompanycd() : null);
				} else {
					product11StReg.setProductOption("Y", String.valueOf(amt), addOptionNm.equals("") ? optionValue : addOptionNm, optionDto.getCnt(), null);
				}

				// Counts registered options; only the first registered option could carry the
				// seller stock code.
				idx++;
		    }
		} else {
			// Without options, the product is sent as a single item with a fixed stock quantity of
			// 999.
			product11StReg.optSelectYn = "N";
			product11StReg.prdSelQty = "999";
		}
	}

	/**
	 * Two paths: delivery "00" derives the fee layout from the product's delivery type, and
	 * anything else uses the fee layout in the market settings. Both update the DTO's delivery
	 * fields and pack code string, then the regional, address, return and exchange fields are
	 * copied.
	 */
	private void shopDeliveryNExpress(Product11StReg product11StReg, ShopProductDto dto, shop11stAdditionalDto dtllist) throws Exception{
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

			// Pre-payment "01" is the default for every product-driven case; only delivery type
			// "2" switches it to pay on delivery.
			if (dtllist.getDelivery().equals("00")) {
				//	상품정보의 배송유형으로 배송비를 설정한다.
				product11StReg.dlvCstPayTypCd = "01";
				// Types "0" and "2" send a fixed fee from delv_cost, handled in the else branch
				// below. Type "3" builds quantity tiers, type "" chooses free or fixed from the
				// cost, and any other type is sent as free.
				if (!dto.getDelv_type().equals("0") && !dto.getDelv_type().equals("2")) {
					// Quantity tiers are built from delv_cost and delivery_qty. Example: cost 3000
					// and qty 5 give dlvCst3 "3000^6000^9000", dlvCnt1 "1^6^11" and dlvCnt2
					// "5^10"; the last tier has no end count.
					if (dto.getDelv_type().equals("3")) {
						//	수량별 배송
						product11StReg.dlvCstInstBasiCd = "04";
						StringBuffer sbCost = new StringBuffer();
						StringBuffer sbQty1 = new StringBuffer();
						StringBuffer sbQty2 = new StringBuffer();

						//	첫구간에는 처음 1을 넣어준다.
						sbQty1.append("1^");
						// Three cost tiers, three start counts (1 followed by qty*i+1) and two end
						// counts (qty*i); the i checks place '^' only between entries.
						for (int i = 1; i < 4; i++) {
							sbCost.append(Integer.parseInt(dto.getDelv_cost()) * i);
							if (i < 3) sbCost.append("^");

							if (i < 3) sbQty1.append(Integer.parseInt(dto.getDelivery_qty()) * i + 1);
							if (i < 2) sbQty1.append("^");

							if (i < 3) sbQty2.append(Integer.parseInt(dto.getDelivery_qty()) * i);
							if (i < 2) sbQty2.append("^");
						}

						product11StReg.dlvCst3 = sbCost.toString();
						product11StReg.dlvCnt1 = sbQty1.toString();
						product11StReg.dlvCnt2 = sbQty2.toString();
					} else if (dto.getDelv_type().equals("")) {

						product11StReg.dlvCstPayTypCd = "01";	//	선결제.

						// A zero cost is sent as free and the DTO type becomes "1"; a larger cost
						// is sent as fixed and the type becomes "0". The type label below then
						// matches what was sent.
						int delvCost = Integer.parseInt(dto.getDelv_cost());
						if (delvCost == 0) {
							product11StReg.dlvCstInstBasiCd = "01";	//	무료배송.
							dto.setDelv_type("1");
						} else {
							// Costs from 1 to 10 are rejected, but the method's catch replaces
							// this message with the general delivery failure text.
							if (delvCost  <= 10) throw new Exception ("상품정보의 배송비가 10원 이하입니다. 배송비를 10원 이상 입력하세요.");
							product11StReg.dlvCstInstBasiCd = "02";	//	고정배송비
							product11StReg.dlvCst1 = dto.getDelv_cost();
							dto.setDelv_type("0");
						}
					} else {
						// Other delivery types, such as "1", are sent as free with no fee value.
						product11StReg.dlvCstInstBasiCd = "01";	//	무료.
					}
				} else {
					//	고정 배송비
					product11StReg.dlvCstInstBasiCd = "02";
					// Type "0" keeps pre-payment; type "2" also switches payment and sets the info
					// code below.
					product11StReg.dlvCst1 = dto.getDelv_cost();
					if (dto.getDelv_type().equals("2")) {
						//	착불
						product11StReg.dlvCstPayTypCd = "02";
						product11StReg.dlvCstInfoCd = "01";
					}
				}

				// The pack code string is "label=cost", for example "기본배송=3000" or "무료배송=0". Type
				// "3" and any unlisted type are labelled "수량별 배송", and every label except free
				// parses delv_cost as an integer.
				String delvtype = dto.getDelv_type().equals("0") ? "기본배송" :
								  dto.getDelv_type().equals("1") ? "무료배송" :
								  dto.getDelv_type().equals("2") ? "착불배송" : "수량별 배송";
				long delvcost = delvtype.equals("무료배송") ? 0 : Integer.parseInt(dto.getDelv_cost());
				dto.setPack_code_str(delvtype.concat("=").concat(String.valueOf(delvcost)));

			//	추가정보의 배송비 구성 타입으로 설정
			} else {
				// Stays empty when the settings give no base cost, and then dlvCst1 is sent as an
				// empty element for types "02" and "03".
				String deliveryCost = "";
				// Copied only when non-empty, but the comparisons below call equals on the same
				// value directly, so a null value throws and ends in the delivery failure message.
				if (MLinkCommon.get().isNotNullEmpty(dtllist.getDlvcstinstbasicd())) {
					product11StReg.dlvCstInstBasiCd = dtllist.getDlvcstinstbasicd();
				}

				//	02: 고정 배송비, 03: 조건부 배송비		dlvCst1값 필수
				if (dtllist.getDlvcstinstbasicd().equals("02") || dtllist.getDlvcstinstbasicd().equals("03")) {
					// For fixed and conditional fees, "9999" means: use the product's delv_cost
					// unless it is "0", otherwise the system default. The chosen value is also
					// written back to the DTO, so later pricing and logging see it.
					if (MLinkCommon.get().isNotNullEmpty(dtllist.getDlvcst1())) {
						// Any other value is taken as the fee and also overwrites the DTO's
						// delv_cost.
						if (dtllist.getDlvcst1().equals("9999")) {
							// 기본 배송일때 product table 의 delv_cost 가 0 이 아니면 개별설정 배송비를 아니면 기본 배송비를 넣어준다.
							if (!dto.getDelv_cost().equals("0")) {
								deliveryCost = dto.getDelv_cost();
							} else {
								ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
								deliveryCost = systemconf.getDeliverycost();
								dto.setDelv_cost(deliveryCost);
							}
						} else {
							// 기본 배송비가 아니면 자신의 배송비를 넣어준다.
							deliveryCost = dtllist.getDlvcst1();
							dto.setDelv_cost(deliveryCost);
						}
					}

					// Sent whether or not a value was found above.
					product11StReg.dlvCst1 = deliveryCost;

					// Fixed fees may carry an info code ("00" means none); conditional fees carry
					// the free-shipping threshold instead.
					if (dtllist.getDlvcstinstbasicd().equals("02")) {
						if (MLinkCommon.get().isNotNullEmpty(dtllist.getDlvcstinfocd()) && !dtllist.getDlvcstinfocd().equals("00")) {
							product11StReg.dlvCstInfoCd = dtllist.getDlvcstinfocd();
						}
					} else {
						if (MLinkCommon.get().isNotNullEmpty(dtllist.getPrdfrdlvbasiamt())) {
							product11StReg.PrdFrDlvBasiAmt = dtllist.getPrdfrdlvbasiamt();
						}
					}

				//	04: 수량별 배송비		dlvCst3, dlvCnt1, dlvCnt2값 필수
				} else if (dtllist.getDlvcstinstbasicd().equals("04")) {
					// Quantity fees need the first tier cost and the first end count. deliveryCost
					// below only updates the DTO's delv_cost; the XML gets the tier strings.
					if (MLinkCommon.get().isNotNullEmpty(dtllist.getDlvcst3()) && MLinkCommon.get().isNotNullEmpty(dtllist.getDlvcnt2())) {

						if (dtllist.getDlvcst1().equals("9999")) {
							// 기본 배송일때 product table 의 delv_cost 가 0 이 아니면 개별설정 배송비를 아니면 기본 배송비를 넣어준다.
							if (!dto.getDelv_cost().equals("0")) {
								deliveryCost = dto.getDelv_cost();
							} else {
								ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
								deliveryCost = systemconf.getDeliverycost();
								dto.setDelv_cost(deliveryCost);
							}
						} else {
							// 기본 배송비가 아니면 자신의 배송비를 넣어준다.
							deliveryCost = dtllist.getDlvcst3();
							dto.setDelv_cost(deliveryCost);
						}

						StringBuffer sbCost = new StringBuffer();
						StringBuffer sbQty1 = new StringBuffer();
						StringBuffer sbQty2 = new StringBuffer();

						// Up to ten tier costs, ten start counts and nine end counts are read from
						// the numbered settings fields in tier order.
						String[] deliveryCosts = {dtllist.getDlvcst3(), dtllist.getDlvcst3_2(), dtllist.getDlvcst3_3(), dtllist.getDlvcst3_4(), dtllist.getDlvcst3_5(), dtllist.getDlvcst3_6(), dtllist.getDlvcst3_7(), dtllist.getDlvcst3_8(), dtllist.getDlvcst3_9(), dtllist.getDlvcst3_10()};
						String[] deliveryCnts1 = {dtllist.getDlvcnt1(), dtllist.getDlvcnt3(), dtllist.getDlvcnt5(), dtllist.getDlvcnt7(), dtllist.getDlvcnt9(), dtllist.getDlvcnt11(), dtllist.getDlvcnt13(), dtllist.getDlvcnt15(), dtllist.getDlvcnt17(), dtllist.getDlvcnt19()};
						String[] deliveryCnts2 = {dtllist.getDlvcnt2(), dtllist.getDlvcnt4(), dtllist.getDlvcnt6(), dtllist.getDlvcnt8(), dtllist.getDlvcnt10(), dtllist.getDlvcnt12(), dtllist.getDlvcnt14(), dtllist.getDlvcnt16(), dtllist.getDlvcnt18()};

						// Empty tiers are dropped, and the end counts are limited to one fewer
						// than the start counts, because the last tier is open-ended. Example:
						// starts 1, 6, 11 and ends 5, 10 give "1^6^11" and "5^10".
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
				//	05: 개당 배송비		dlvCst4값 필수
				} else if (dtllist.getDlvcstinstbasicd().equals("05")) {
					// Per-item fees follow the same 9999 rule as above, with the per-item settings
					// value as the explicit fee.
					if (MLinkCommon.get().isNotNullEmpty(dtllist.getDlvcst4())) {
						if (dtllist.getDlvcst1().equals("9999")) {
							// 기본 배송일때 product table 의 delv_cost 가 0 이 아니면 개별설정 배송비를 아니면 기본 배송비를 넣어준다.
							if (!dto.getDelv_cost().equals("0")) {
								deliveryCost = dto.getDelv_cost();
							} else {
								ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
								deliveryCost = systemconf.getDeliverycost();
								dto.setDelv_cost(deliveryCost);
							}
						} else {
							// 기본 배송비가 아니면 자신의 배송비를 넣어준다.
							deliveryCost = dtllist.getDlvcst4();
							dto.setDelv_cost(deliveryCost);
						}
						product11StReg.dlvCst4 = deliveryCost;
					}
				}

				//	묶음배송 값이 없으면 개당, 조건부 배송비는 N 그외에는 Y
				if (MLinkCommon.get().isNotNullEmpty(dtllist.getBndldlvcnyn())) {
					product11StReg.bndlDlvCnYn = dtllist.getBndldlvcnyn();
				} else {
					// Without an explicit bundling flag, per-item ("05") and conditional ("03")
					// fees are sent as not bundled and every other type as bundled.
					if (dtllist.getDlvcstinstbasicd().equals("05") || dtllist.getDlvcstinstbasicd().equals("03")) {
						product11StReg.bndlDlvCnYn = "N";
					} else {
						product11StReg.bndlDlvCnYn = "Y";
					}
				}

				//	배송비 결제방법
				if (MLinkCommon.get().isNotNullEmpty(dtllist.getDlvcstpaytypcd())) {
					// An explicit payment code from the settings is sent only when non-empty.
					product11StReg.dlvCstPayTypCd = dtllist.getDlvcstpaytypcd();
				}

				String delvtype = "";
				// Maps the fee type to a Korean label, and any type not listed, including "02",
				// becomes "유료배송".
				delvtype = dtllist.getDlvcstinstbasicd().equals("01") ? "무료배송" :
						   dtllist.getDlvcstinstbasicd().equals("07") ? "판매자 조건부배송" :
						   dtllist.getDlvcstinstbasicd().equals("08") ? "출고지 조건부배송" :
						   dtllist.getDlvcstinstbasicd().equals("03") ? "조건부 배송" :
						   dtllist.getDlvcstinstbasicd().equals("04") ? "수량별 배송" :
						   dtllist.getDlvcstinstbasicd().equals("05") ? "개당 배송" : "유료배송";
				// Free and both conditional labels record 0. The others parse the raw settings
				// fields (tier cost, per-item cost or base cost), so an empty or non-numeric value
				// throws and ends in the delivery failure message.
				long delvcost = delvtype.equals("무료배송") ? 0 :
								delvtype.equals("판매자 조건부배송") ? 0 :
								delvtype.equals("출고지 조건부배송") ? 0 :
								delvtype.equals("수량별 배송") ? Integer.parseInt(dtllist.getDlvcst3()) :
								delvtype.equals("개당 배송") ? Integer.parseInt(dtllist.getDlvcst4()) : Integer.parseInt(dtllist.getDlvcst1());

				dto.setPack_code_str(delvtype.concat("=").concat(String.valueOf(delvcost)));
			}

			//	제주도 추가배송비
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getJejudlvcst())) {
				product11StReg.jejuDlvCst = dtllist.getJejudlvcst();
			}

			//	도서산간 추가배송비
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getIslanddlvcst())) {
				product11StReg.islandDlvCst = dtllist.getIslanddlvcst();
			}

			//	출고지 정보
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getAddrseqout())) {
				product11StReg.addrSeqOut = dtllist.getAddrseqout();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getOutsideynout())) {
				product11StReg.outsideYnOut = dtllist.getOutsideynout();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getAddseqoutmemno())) {
				product11StReg.addrSeqOutMemNo = dtllist.getAddseqoutmemno();
			}
			//	반품/교환지 정보
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getAddrseqin())) {
				product11StReg.addrSeqIn = dtllist.getAddrseqin();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getOutsideynin())) {
				product11StReg.outsideYnIn = dtllist.getOutsideynin();
			}
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getAddseqinmemno())) {
				product11StReg.addrSeqInMemNo = dtllist.getAddseqinmemno();
			}
			//	해외판매자가 등록한 중국구매대행 배송비
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getAbrdcndlvcst())) {
				product11StReg.abrdCnDlvCst = dtllist.getAbrdcndlvcst();
			}

			// Both fees stay empty, and are sent as empty elements, when the settings give no
			// value.
			String returnDeliveryFee = "";
			String exchangeDeliveryFee = "";
			//	반품배송비
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getRtngddlvcst())) {
				// A return fee of "9999" uses the product's return cost unless it is "0",
				// otherwise the system default; the value is written back to the DTO's
				// delv_r_cost.
				if (dtllist.getRtngddlvcst().equals("9999")) {
					//	상품의 반품 배송비가 0 이 아니면 그 값을, 아니면 기본 배송비를 넣어준다.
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

			//	교환배송비 - 기본값은 반품 배송비의 2배
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getExchdlvcst())) {
				// An exchange fee of "9999" is twice the product's return cost after the update
				// above. Example: default 3000, product return cost "0" and both settings 9999
				// give a return fee of 3000 and an exchange fee of 6000.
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

			//	A/S 정책 정보
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getAsdetail())) {
				product11StReg.asDetail = dtllist.getAsdetail();
			}
			//	교환/반품 상세 정보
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
	 * Keeps the non-null, non-empty entries in their original order; an all-empty array gives an
	 * empty list.
	 */
	public static List<String> filterNotNullOrEmpty(String[] array) {
		List<String> list = new ArrayList<>();
		for (String str : array) {
			if (str != null && !str.equals("")) {
				list.add(str);
			}
		}
		return list;
	}

	/**
	 * Looks only at the first (start count − 1) entries of the array, so the end-count list is
	 * never longer than one less than the start-count list. Example: three start counts check
	 * indexes 0 and 1 only; an empty start list gives an empty result.
	 */
	public static List<String> filterNotNullOrEmpty2(String[] array, List<String> delv_cnt_list1) {
		List<String> list = new ArrayList<>();
		for (int i=0; i < delv_cnt_list1.size()-1; i++) {
			if (array[i] != null && !array[i].equals("")) {
				list.add(array[i]);
			}
		}
		return list;
	}

	/**
	 * Joins the entries with the delimiter between them and none at the end, for example ["a","b"]
	 * gives "a^b"; an empty list appends nothing.
	 */
	public static void appendWithDelimiter(StringBuffer sb, List<String> list, String delimiter) {
		for (int i = 0; i < list.size(); i++) {
			sb.append(list.get(i));
			if (i < list.size() - 1) {
				sb.append(delimiter);
			}
		}
	}


	/**
	 * The category lookup decides certificate entries. If the first returned value is "2", four
	 * fixed certificate codes with the text "상품상세설명 참조" are added. An empty lookup falls back to
	 * the product's cert_type "1" or "2". A non-empty lookup whose first value is not "2" adds
	 * none.
	 */
	private void shopCert(Product11StReg product11StReg, ShopProductDto dto, shop11stAdditionalDto dtllist) throws Exception{
		try {
			//	카테고리 조회 결과로 인증 관련 카테고리인지 확인한다.
			List<String> cert = getCertNCategory(dto.getShopCid());

			if (cert.size() > 0 && cert != null) {
				if (cert.get(0).equals("2")) {
					// 건강기능식품
					product11StReg.setProductCertGroup("", "", "");
					product11StReg.setProductCert("132","상품상세설명 참조");
					product11StReg.setProductCert("134","상품상세설명 참조");
					product11StReg.setProductCert("135","상품상세설명 참조");
					product11StReg.setProductCert("136","상품상세설명 참조");
				}
			} else {
				if (dto.getCert_type().equals("1") || dto.getCert_type().equals("2")) {
					// 그외 식품
					product11StReg.setProductCertGroup("", "", "");
					product11StReg.setProductCert("132","상품상세설명 참조");
					product11StReg.setProductCert("134","상품상세설명 참조");
					product11StReg.setProductCert("135","상품상세설명 참조");
					product11StReg.setProductCert("136","상품상세설명 참조");
				}
			}

			//	인증정보-의료기기
			product11StReg.setProductMedical("", "", "");

		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 인증여부 입력시 오류가 발생하였습니다.");
        }
	}

	/**
	 * Fetches the category record for the given id and returns the text of every field of each
	 * category element in document order; shopCert reads only index 0.
	 */
	private List<String> getCertNCategory(String cid) throws Exception {
		HttpClient httpclient = new HttpClient();
		httpclient.getParams().setSoTimeout(15000);
		httpclient.getParams().setConnectionManagerTimeout(10000L);
		httpclient.getParams().setParameter("http.connection.timeout", 10000);

		// The category id is placed in the request path with String.format.
		GetMethod get = new GetMethod(String.format("https://api.11st.co.kr/rest/cateservice/category/%s", cid));

		Node dataNode;
		Node dataChilNode;

		List<String> lcist = new ArrayList<>();

		try {
			httpclient.executeMethod(get);

			// External general and parameter entities, external DTD loading and entity expansion
			// are turned off before the response is parsed.
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			//	외부 엔티티를 처리하지 않는다.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(new InputSource(new StringReader(get.getResponseBodyAsString())));

			Element ele = doc.getDocumentElement();

			// Matches the element name literally, prefix included, so the lookup depends on the
			// response using the "ns2" prefix.
			NodeList list = ele.getElementsByTagName("ns2:category");
			for (int i = 0; i < list.getLength(); i++) {
				dataNode = list.item(i);

				NodeList dataChildnodeList = dataNode.getChildNodes();
				for (int j = 0; j < dataChildnodeList.getLength(); j++) {
					dataChilNode = dataChildnodeList.item(j);
					// Takes the first child node of each field, its text, so a field element must
					// have content at that position.
					lcist.add(dataChilNode.getChildNodes().item(0).getTextContent());
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			get.releaseConnection();
		}
		return lcist;
	}
	private void shopMobile(Product11StReg product11StReg, shop11stAdditionalDto dtllist) {
		product11StReg.contractCd = "";
		product11StReg.chargeCd = "";
		product11StReg.periodCd = "";
		product11StReg.phonePrc = "";
	}

	/**
	 * Copies coupon, payment benefit, interest-free, instant discount and preferred delivery
	 * settings; detail fields are sent only when their flag is "Y". Each flag is compared with
	 * equals, so a null flag throws, and itemSetting reports that under its price/option message.
	 */
	private void shopDisCount(Product11StReg product11StReg, shop11stAdditionalDto dtllist) {
		// 판매자상품쿠폰 사용여부 (Y, N)
		product11StReg.cuponcheck = dtllist.getCuponcheck();
		if (dtllist.getCuponcheck().equals("Y")) {
			product11StReg.dscAmtPercnt = dtllist.getDscamtpercnt();
			product11StReg.cupnDscMthdCd = dtllist.getCupndscmthdcd();
			product11StReg.cupnIssEndDy = dtllist.getCupnlssenddy();
		}

		// 11pay결제혜택
		product11StReg.pay11YN = dtllist.getPay11yn();
		if (dtllist.getPay11yn().equals("Y")) {
			product11StReg.pay11Value = dtllist.getPay11value();
			product11StReg.pay11WyCd = dtllist.getPay11wycd();
		}

		// 무이자혜택
		if (dtllist.getIntfreeyn().equals("Y")) {
			// The interest-free flag itself is sent only when "Y"; other values leave the element
			// out, while the coupon, pay and discount flags are always copied.
			product11StReg.intFreeYN = dtllist.getIntfreeyn();
		}

		//	무이자 적용개월
		if (dtllist.getIntfreeyn().equals("Y")) {
			product11StReg.intfreeMonClfCd = dtllist.getIntfreemonclfcd();
		}

		// 5% 즉시할인 여부
		product11StReg.pluYN = dtllist.getPluyn();

		if (dtllist.getPluyn().equals("Y")) {
			// 할인 적용 단위
			product11StReg.pluDscCd = dtllist.getPludsccd();
			// 판매가 할인 단위
			product11StReg.pluDscBasis = dtllist.getPludscbasis();
			// 할인값
			product11StReg.pluDscAmtPercnt = dtllist.getPludscamtpercnt();
			// 할인 적용 방법
			product11StReg.pluDscMthdCd = dtllist.getPludscmthdcd();
			// 할인기간 여부
			product11StReg.pluUseLmtDyYn = dtllist.getPluuselmtdyyn();
			// 할인 시작기간
			product11StReg.pluIssStartDy = dtllist.getPlulssstartdy();
			// 할인 종료기간
			product11StReg.pluIssEndDy = dtllist.getPlulssenddy();
		}

		//	희망배송일 사용유무
		product11StReg.hopeShpYn = dtllist.getHopeshpyn();

		if (dtllist.getHopeshpyn().equals("Y")) {
			//	희망배송일, 설정단위
			product11StReg.hopeShpPnt = dtllist.getHopeshpnt();
			product11StReg.hopeShpWyCd = dtllist.getHopeshpwycd();
		}
	}

	/**
	 * Runs one registration job: checks the job is still queued, marks it running, then processes
	 * products one by one with progress updates. Each product's outcome is saved to its work
	 * detail row. The master row's end date and status are saved in finally, except when the job
	 * was already cancelled before the try.
	 */
	@Override
	public ShopProductSendDto excute(ShopProductSendDto sendInfo) throws Exception {
		List<ShopProductDto> prodList = sendInfo.getShopProductDto();
		shop11stAdditionalDto dtllist = (shop11stAdditionalDto)sendInfo.getProductAdditionDto();
		ShoppingMallDetailDto shoppingMallDetailDto = sendInfo.getShoppingMallDetailDto();
		WorkMngDto workMngDto = sendInfo.getWorkMngDto();

		// The start time is set first so it is present even on the early cancelled return.
		workMngDto.setWork_startdate(YDMATimeUtil.getCurrentTimeByYDFormat());

		String uuid = sendInfo.getWorkgrp();
		// If the work group is no longer in the queue, the job is marked "W02", saved and returned
		// without touching any product.
		if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
			workMngDto.setWork_status("W02");		// 작업 상태 : 취소됨
			WorkMngDao.get().saveMst(uuid, sendInfo.getWorkMngDto());
			return sendInfo;
		}

		// Progress continues from the stored rate, so a resumed job adds to what it had reached.
		int progress = workMngDto.getProgress_rate();
		List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();

		double mod = 0;
		double rate = 0;

		try {
			String openApiKey = shoppingMallDetailDto.getApikey();

			//	샵의 시스템설정을 가져온다.
			ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();

			// Manual runs spread the configured process count over the products and automatic runs
			// spread 100.
			if (sendInfo.isManual()) {
				mod = (double)conf.getProccnt() / prodList.size();
			} else {
				mod = (double)100 / prodList.size();
			}

			// The master status goes to "W06" before the loop, then to "W08" per product unless a
			// failure has already set it to "-1".
			workMngDto.setWork_status("W06");
			WorkMngDao.get().saveMst(uuid, sendInfo.getWorkMngDto());

			// Each pass resets imageDelete so cleanup never touches the previous product's images.
			for (ShopProductDto dto : prodList) {
				imageDelete = new ArrayList<>();
				// Only whole steps are added and the remainder is thrown away. Example: three
				// products at 33.33 each add 33 three times for a total of 99; a step of 0.25 adds
				// nothing, because rate is reset only after an increase.
				rate += mod;

				// 정수값으로 넣어줘야 하기때문에 1이되면 넣어준다.
				if ((int)rate > 0) {
					progress += (int)rate;
					rate = 0;
				}

				workMngDto.setProgress_rate(progress);		// 작업 진행률
				// Once any product has failed, the "-1" status is kept for the rest of the job.
				if (!"-1".equals(workMngDto.getWork_status()))
					workMngDto.setWork_status("W08");
                // Tells the queue's observers that progress and status have changed.
                ShopWorkDataQueue.get().notifyObservers();

				// The detail row is matched by prodseq against the seller product code. With no
				// match the status calls below throw outside the per-product try, and the outer
				// catch fails the whole job.
				WorkMngDetailDto workMngDetailDto = workMngDetailDtos.stream().filter(p->p.getProdseq().equals(dto.getCompayny_goods_cd())).findAny().orElse(null);

				// A cancellation during the run marks each remaining product's row cancelled, one
				// by one, instead of stopping the loop.
				if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
					workMngDetailDto.setStatus("W02");		// : 취소됨
					workMngDetailDto.setMessage("취소 처리 되었습니다.");
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					continue;
				}

				// Rows already finished are skipped, so a rerun of a job does not post them again.
				if (workMngDetailDto.getStatus().equals("W06")) continue; 	// : 완료됨
				if (workMngDto.getWork_status().equals("W02")) return sendInfo;		// : 취소됨

				try {
					// 금지 키워드 검사
					String matched = IProduct.findFirstForbiddenKeyword(dto, shoppingMallDetailDto.getForbiddenKeywords());
					// A forbidden keyword throws an IllegalArgumentException, which the catch
					// below records as this product's failure.
					if (matched != null) {
						throw new IllegalArgumentException(String.format("금지 키워드 '%s'가 감지되었습니다. 상품명=\"%s\", 검색 키워드=\"%s\"",
								matched, dto.getGoods_nm(), dto.getGoods_search()));
					}

					//	업체상품코드로 등록된 상품이 있으면 등록하지 않는다.
					String prodNo = ElevenstExitsProductCd.get().getIsExistsProdNo_API(dto.getCompayny_goods_cd(), openApiKey);
					if (!prodNo.equals("")) {
						workMngDto.setWork_status("-1");
						workMngDetailDto.setStatus("-1");
						workMngDetailDto.setMessage("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
						dto.setResult_code("-1");
						dto.setResult_text("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
						WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
						continue;
					}

					// A new bean per product, so no field from the previous product leaks into
					// this request.
					Product11StReg product11StReg = new Product11StReg();
					itemSetting(product11StReg, dto, dtllist, shoppingMallDetailDto);

					// post returns the parsed reply; a transport or parse error comes back as an
					// exception and is handled by the catch below.
					ResultClientMessage result = product11StReg.post(openApiKey);

					// Only result codes "200" and "210" count as success; any other code stores
					// the API's message as the failure text.
					if (!result.resultCode.equals("200") && !result.resultCode.equals("210")) {
						workMngDto.setWork_status("-1");
						workMngDetailDto.setStatus("-1");
						workMngDetailDto.setMessage(result.message);
						dto.setResult_code("-1");
						dto.setResult_text(result.message);
					} else {
						// On success the market product number is stored on the DTO as shopprodno
						// and included in the result message.
						dto.setResult_code("1");
						String message = shoppingMallDetailDto.getShopnm() + "에 상품이 등록되었습니다. [" + result.productNo + "]";
						workMngDetailDto.setStatus("W06");	// : 완료됨
						workMngDetailDto.setMessage(message);
						//	주문시 필요하다.
						dto.setShopprodno(result.productNo);
						dto.setResult_text(message);
						//	등록에 성공하면 결과값을 바로 디비에 저장한다.
						sendInfo.setShopProductDto(Arrays.asList(dto));
						// sendInfo's product list has just been replaced by a one-item list of
						// this product, so after the loop sendInfo holds only the last successful
						// product; the loop itself iterates the earlier local reference.
						WorkMngDao.get().saveProductIn(sendInfo);

						// Marshals the bean again to store the XML that was sent in the product
						// log.
						String theXml = product11StReg.getXml().toString();
						WorkMngDao.get().saveProdLog(dto, theXml);
					}

				} catch (Exception  e) {
					// Any failure in building or posting marks the master, the detail row and the
					// DTO as failed with the exception's message.
					workMngDto.setWork_status("-1");
					workMngDetailDto.setStatus("-1");
					workMngDetailDto.setMessage(e.getMessage());
					dto.setResult_code("-1");
					dto.setResult_text(e.getMessage());
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
				} finally {
					// Temporary images are deleted and the detail row saved on every path, success
					// or failure.
					deleteTemporaryImages(imageDelete, dto.getCompayny_goods_cd(), dto.getShopcd());
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
				}

				// When product logging is on, one log row is written for each product that reached
				// this point, failed ones included; products skipped by continue are not logged.
				// The values are added in a fixed order and end with the literal "0".
				if (conf.getSaveproductlogyn().equals("Y")) {
					// 등록 작업 로그
					List<String> sendList = new ArrayList<>();
					sendList.add(uuid);
					sendList.add(dto.getShopcd());
					sendList.add(shoppingMallDetailDto.getShopnm());
					sendList.add(dto.getShopseq());
					sendList.add(shoppingMallDetailDto.getShoppingid());
					sendList.add(shoppingMallDetailDto.getNicknm1());
					sendList.add(workMngDetailDto.getSeq());
					sendList.add(dto.getCompayny_goods_cd());
					sendList.add(workMngDetailDto.getStatus());
					sendList.add(workMngDetailDto.getMessage());
					sendList.add(dtllist.getSeq());
					sendList.add(dtllist.getTitle());
					sendList.add(dtllist.getImgOneOnOne());
					sendList.add(String.valueOf(dtllist.getSellerDc()));
					sendList.add(String.valueOf(dtllist.getMargin()));
					sendList.add(String.valueOf(dtllist.getCommission()));
					sendList.add(dtllist.getChangeSizeX());
					sendList.add(dtllist.getChangeSizeY());
					sendList.add(dtllist.getChangeSizeW());
					sendList.add(dtllist.getChangeSizeH());
					sendList.add(String.valueOf(dtllist.getAngle()));
					sendList.add(String.valueOf(dtllist.getScalePercent()));
					sendList.add(dtllist.getMirrorImgYN());
					sendList.add(dto.getGoods_keyword());
					sendList.add(dto.getClass_cd3());
					sendList.add(dto.getClass_nm1());
					sendList.add(YDMATimeUtil.getCurrentTimeByYDFormat());
					sendList.add(dto.getGoods_cost());
					sendList.add(dto.getDelv_cost());
					sendList.add(dto.getGoods_search());
					sendList.add("0");
					WorkmgrlogDao.get().insertWorkLog(sendList);
				}
			}
			// Only a job still at "W08" becomes "W06"; a job with any failure stays "-1".
			if (workMngDto.getWork_status().equals("W08")) {
				workMngDto.setWork_status("W06");
			}
			return sendInfo;
		} catch (Exception e) {
			// An error outside the per-product try, such as a missing detail row or settings
			// failure, marks the whole job failed and stops the loop.
			workMngDto.setWork_status("-1");
			return sendInfo;
		} finally {
			// Runs on every return inside the try, including the cancellation return in the loop,
			// so end date and master status are always saved there.
			workMngDto.setWork_enddate(YDMATimeUtil.getCurrentTimeByYDFormat());
			WorkMngDao.get().saveMst(uuid, sendInfo.getWorkMngDto());
		}
	}

	/**
	 * Does nothing for a null or empty list. A failed deletion is only printed, so it never
	 * changes the product's result.
	 */
	private void deleteTemporaryImages(List<String> imagePaths, String goodsCd, String shopcd) {
		if (imagePaths == null || imagePaths.isEmpty()) {
			return;
		}

		try {
			CleanImageService service = new FtpUploadService();
			service.deleteThumbnailServer(imagePaths, goodsCd, shopcd);
		} catch (Exception ex) {
			YDMAStringUtil.Print(String.format("임시 이미지 삭제 중 오류 발생: goodsCd=%s, images=%s, error=%s",
					goodsCd, imagePaths, ex.getMessage()));
		}
	}

	/**
	 * Delegates to YDWMXmlManager.parseResponseProductInsert11st and returns the DTO it produces.
	 */
	public ShopProductDto getResponseProduct11st(String responseData, String prodcd, ShopProductDto dto, String shopinfo) throws Exception {
		dto = YDWMXmlManager.parseResponseProductInsert11st(responseData, prodcd, dto, shopinfo);
		return dto;
	}

	/**
	 * Returns today's date plus the day count in the first ':' part of the period code, formatted
	 * yyyy-MM-dd. Example: a code starting "7:" gives the date seven days after today. Any parse
	 * failure returns an empty string.
	 */
	public String get11stCalcDate(String dateCode) {
		String result = "";
		// The current date comes from getCurrentDateScheduler and must match the yyyy-MM-dd
		// pattern below for parse to succeed.
		String startDate = YDMATimeUtil.getCurrentDateScheduler();
		String[] calcValue = dateCode.split(":");

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar;

		try {
			Date date = simpleDateFormat.parse(startDate);
			calendar = Calendar.getInstance();
			calendar.setTime(date);
			calendar.add(Calendar.DATE, Integer.parseInt(calcValue[0]));
			result = simpleDateFormat.format(calendar.getTime());
		} catch (Exception e) {}
		return result;
	}
	/**
	 * Removes every '|' from the text. The pattern is escaped because replaceAll reads a bare '|'
	 * as regex alternation. Example: "S|M" becomes "SM".
	 */
	private String DeleteEscapeChar(String str) {
		String[] deleteStr = {"|"};
		String[] escapeStr = {"\\|"};

		for (int i=0; i<deleteStr.length; i++) {
			if (str.contains(deleteStr[i])) str = str.replaceAll(escapeStr[i], "");
		}
		return str;
	}

	IShopCommonLogin shopCommonLogin = new IShopCommonLogin() {};
	JsonParser parser = new JsonParser();

	@Override
	public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
		return null;
	}

	@Override
	public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {
		return null;
	}
}
