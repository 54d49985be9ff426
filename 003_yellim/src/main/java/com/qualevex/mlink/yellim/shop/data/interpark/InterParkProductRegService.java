/*
 * Registers products on the market and records the outcome in the work-management tables. excute
 * is the entry point: it logs in for cookies, then for each product it checks for a duplicate and
 * builds the item XML through InterParkProductSave. setXmlFile writes that XML and uploads it over
 * FTP, and SendInterParkProduct asks the market API to fetch the file and reads back a product
 * number or an error. InterParkProductSave runs getProductBasic, pricing, getSalePeriod,
 * getDelivery, getItems, getOption, shopNotification and getCertNMobile, each filling the shared
 * Item before getXml serialises it. The nested helper classes and save fill the seller web form
 * through a Chrome driver with jQuery scripts instead. Each helper keeps one static instance whose
 * driver and DTOs are replaced on every get call.
 */
package com.qualevex.mlink.yellim.shop.data.interpark;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.FtpUtil;
import com.qualevex.mlink.yellim.common.YDMAProperties;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.ProductIforDao;
import com.qualevex.mlink.yellim.data.dao.ShopAddProdInfoDto;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.CodeItem;
import com.qualevex.mlink.yellim.shop.common.DriverPool;
import com.qualevex.mlink.yellim.shop.common.IProduct;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopProductListener;
import com.qualevex.mlink.yellim.shop.common.ResultMarketPrice;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.yellim.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopInterParkAdditionalDto;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductInterParkAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDao;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDto;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.FindBy;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

// ~ 마켓 상품전송
// ==============================================================================================
public class InterParkProductRegService implements IProduct {

	// 마샬링 시 값을 CDATA 로 감싼다.
	static final class AdaptorCDATA extends XmlAdapter<String, String> {
		@Override
		public String marshal(String v) throws Exception {
			// A null value stays null, so no CDATA wrapper is produced for it.
			if (v == null) {
				return null;
			}
			// Any "]]>" inside the value would close the section early, so it is split across two
			// sections. For example "a]]>b" becomes "<![CDATA[a]]]]><![CDATA[>b]]>", which a
			// parser reads back as "a]]>b".
			return "<![CDATA[" + v.replace("]]>", "]]]]><![CDATA[>") + "]]>";
		}

		@Override
		public String unmarshal(String v) throws Exception {
			// Only marshalling is used in this class, so unmarshalling passes the text through
			// unchanged.
			return v;
		}
	}

	/**
	 * Cache of category DTOs keyed by the product's shop category id, filled and read by
	 * setMappingCategory.
	 */
	private Map<String,ShopCatInfDto> mapShopcateInfo = new HashMap<String, ShopCatInfDto>();
    List<String> imageDelete = new ArrayList<String>();
	List<ProductDTO> list;
	ShopProductInterParkAdditionDto dtllist;
	ShoppingMallDetailDto idlist;
	DriverPool driverPool;
	/**
	 * Browser session used by save and CategorySetting. The nested helpers receive their driver
	 * through their own get methods instead.
	 */
	ChromeDriver driver;
	int count;
	String shopinfo;
	IShopProductListener listener; 

	/**
	 * Returns false for null, for "" and for whitespace-only text such as "  ", and true
	 * otherwise.
	 */
	public boolean isNotNullEmpty(String val) {
		if (val == null) {
			return false;
		} else {
			if (val.trim().isEmpty()) {
				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * One uploaded-file entry in the JSON reply from the image upload servlet. setProductImage
	 * copies its fields into hidden form inputs.
	 */
	private static class InterParkFile {
		public String fileName;
		public String filePath;
		public String storedFilePath;
		public String fileSize;
		public String contentType;
		public String previewFileName;
	}

	/**
	 * Jackson target for the whole upload reply. Only files.get(0) is read, so a reply without
	 * files makes setProductImage fail with C0007.
	 */
	private static class InterParkFileUpload {
		public String success;
		public String message;
		public List<InterParkFile> files;

	}

	/**
	 * Java object to xml converter
	 */
	@XmlRootElement(name = "result")
	@XmlAccessorType(XmlAccessType.FIELD)
	private static final class ProductInterParkReg {
		/**
		 * The title and description are fixed texts written into every document's header.
		 */
		@XmlElement(name = "title")
		private String title = "Interpark Product API";
		@XmlElement(name = "description")
		private String description = "상품 등록";
		/**
		 * Each document carries exactly one item. The Item is created eagerly, so the get*
		 * builders can assign its fields without a null check.
		 */
		@XmlElement(name = "item")
		private Item item = new Item();

		/**
		 * Serialises this object to a formatted string and then repairs the CDATA wrappers.
		 * InterParkProductSave calls it twice, once to print and once to return, and both calls
		 * produce the same text.
		 */
		public String getXml() throws JAXBException {
			JAXBContext jaxbContext = JAXBContext.newInstance(ProductInterParkReg.class);
			Marshaller marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "euc-kr");
			StringWriter writer = new StringWriter();
			marshaller.marshal(this, writer);
			String marshalled = writer.toString();
			// JAXB escapes the text that AdaptorCDATA returns, so each wrapper arrives as
			// "&lt;![CDATA[...]]&gt;". This pass turns those back into real CDATA sections and
			// restores "<" and ">" inside the body. DOTALL lets a body span lines, and the lazy
			// group stops at the first closing marker.
			Matcher matcher = Pattern.compile("&lt;!\\[CDATA\\[(.*?)\\]\\]&gt;", Pattern.DOTALL).matcher(marshalled);
			// appendReplacement requires a StringBuffer here. quoteReplacement keeps any "$" or
			// "\" in the body literal instead of treating them as group references.
			StringBuffer sb = new StringBuffer();
			while (matcher.find()) {
				String body = matcher.group(1).replace("&lt;", "<").replace("&gt;", ">");
				// With the split marker from AdaptorCDATA,
				// "&lt;![CDATA[a]]]]&gt;&lt;![CDATA[&gt;b]]&gt;" matches twice, giving bodies
				// "a]]" and "&gt;b". These are rebuilt as "<![CDATA[a]]]]>" and "<![CDATA[>b]]>".
				matcher.appendReplacement(sb, Matcher.quoteReplacement("<![CDATA[" + body + "]]>"));
			}
			matcher.appendTail(sb);
			return sb.toString();
		}

	}

	/**
	 * Maps one field to each XML element of the product item. Fields left null are not written, so
	 * each builder sets only the elements its settings call for.
	 */
	private static class Item {

		@XmlElement(name = "prdStat")
		private String prdStat; // 상품상태

		@XmlElement(name = "shopNo")
		private String shopNo = "0000100000"; // 매장번호

		@XmlElement(name = "omDispNo")
		private String omDispNo; // 대표주관상카테고리

		@XmlElement(name = "prdNm")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String prdNm; // 상품명

		@XmlElement(name = "hdelvMafcEntrNm")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String hdelvMafcEntrNm; // 제조사

		@XmlElement(name = "prdOriginTp")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String prdOriginTp; // 원산지

		@XmlElement(name = "taxTp")
		private String taxTp; // 과세/면세 - 과세/면세 (01:과세,02:면세,03:영세)

		@XmlElement(name = "ordAgeRstrYn")
		private String ordAgeRstrYn; // 성인여부 - (Y:구매제한상품, N:일반상품)

		@XmlElement(name = "saleStatTp")
		private String saleStatTp; // 판매상태

		@XmlElement(name = "saleUnitcost")
		private String saleUnitcost; // 판매가

		@XmlElement(name = "saleLmtQty")
		private String saleLmtQty; // 판매재고수량

		@XmlElement(name = "saleStrDts")
		private String saleStrDts; // 판매시작일시 - yyyyMMdd

		@XmlElement(name = "saleEndDts")
		private String saleEndDts; // 판매종료일시 - yyyyMMdd

		@XmlElement(name = "prdReleaseDt")
		private String prdReleaseDt; // 출시일자 - 선구매 판매 시 입력

		@XmlElement(name = "proddelvCostUseYn")
		private String proddelvCostUseYn; // 배송비정책 사용여부 (Y:사용, N:사용안함)

		@XmlElement(name = "delvPlcNo")
		private String delvPlcNo; // 배송비택배코드

		@XmlElement(name = "prdrtnCostUseYn")
		private String prdrtnCostUseYn; // 반품배송비 사용여부 (Y:사용, N:사용안함)

		@XmlElement(name = "rtndelvCost")
		private String rtndelvCost; // 반품배송비

		@XmlElement(name = "rtndelvNo")
		private String rtndelvNo; // 반품 택배코드

		@XmlElement(name = "prdBasisExplanEd")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String prdBasisExplanEd;// 기본상품 상세설명

		@XmlElement(name = "zoomImg")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String zoomImg; // 대표 이미지

		@XmlElement(name = "prdPostfix")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String prdPostfix; // 상품명 접미어

		@XmlElement(name = "prdKeywd")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String prdKeywd; // 상품키워드

		@XmlElement(name = "prdModelNo")
		private String prdModelNo; // 모델번호

		@XmlElement(name = "brandNo")
		private String brandNo; // 브랜드번호

		@XmlElement(name = "brandNm")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String brandNm; // 브랜드명

		@XmlElement(name = "entrPoint")
		private String entrPoint; // 적립금

		@XmlElement(name = "perordRstrQty")
		private String perordRstrQty; // 수량제한

		@XmlElement(name = "selOptName")
		private String selOptName; // 옵션명

		@XmlElement(name = "optPrirTp")
		private String optPrirTp; // 옵션소팅

		@XmlElement(name = "prdOption")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String prdOption; // 옵션

		@XmlElement(name = "addOption")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String addOption; // 추가옵션

		@XmlElement(name = "addQtyUseYn")
		private String addQtyUseYn; // 추가옵션 수량사용여부

		@XmlElement(name = "inOpt")
		private String inOpt; // 직접입력형 등록여부

		@XmlElement(name = "smOptYn")
		private String smOptYn; // 스마트에디터 옵션 사용여부

		@XmlElement(name = "smOptTeplTp")
		private String smOptTeplTp; // 스마트에디터 유형

		@XmlElement(name = "smOptInfo")
		private String smOptInfo; // 스마트에디터 옵션

		@XmlElement(name = "smOptExplanTop")
		private String smOptExplanTop; // 스마트에디터 옵션상세설명 상단

		@XmlElement(name = "smOptExplanBottom")
		private String smOptExplanBottom; // 스마트에디터 옵션상세설명 하단

		@XmlElement(name = "delvCost")
		private String delvCost; // 배송비

		@XmlElement(name = "delvAmtPayTpCom")
		private String delvAmtPayTpCom; // 배송비지불유형

		@XmlElement(name = "delvCostApplyTp")
		private String delvCostApplyTp; // 배송비기준

		@XmlElement(name = "freedelvStdCnt")
		private String freedelvStdCnt; // 배송비필수출고액

		@XmlElement(name = "stdQty")
		private String stdQty; // 배송비 수량

		@XmlElement(name = "jejuetcDelvCostUseYn")
		private String jejuetcDelvCostUseYn; // 배송비(제주배송비, 기타 추가 배송비 사용유무)

		@XmlElement(name = "jejuDelvCost")
		private String jejuDelvCost; // 배송비(제주 추가배송비)

		@XmlElement(name = "etcDelvCost")
		private String etcDelvCost; // 배송비(기타 추가배송비)

		@XmlElement(name = "delvMthd")
		private String delvMthd; // 배송방법

		@XmlElement(name = "spcaseEd")
		private String spcaseEd; // 특이사항/기타

		@XmlElement(name = "intfreeInstmStrDts")
		private String intfreeInstmStrDts; // 무이자 할부 시작일시

		@XmlElement(name = "intfreeInstmEndDts")
		private String intfreeInstmEndDts; // 무이자 할부 종료일시

		@XmlElement(name = "listInstmMonths")
		private String listInstmMonths; // 무이자 할부 개월수

		@XmlElement(name = "ippSubmitYn")
		private String ippSubmitYn; // 가격 비교 참조 정보 전시여부

		@XmlElement(name = "originPrdNo")
		private String originPrdNo; // 자체상품코드

		@XmlElement(name = "asInfo")
		private String asInfo; // AS정보

		@XmlElement(name = "shopDispInfo")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String shopDispInfo; // 매장 상품 전시정보

		@XmlElement(name = "detailImg")
		private String detailImg; // 매장 상품 상세 전시 이미지

		@XmlElement(name = "abroadBsYn")
		private String abroadBsYn; // 해외구매대행 여부

		@XmlElement(name = "medicalCertTp")
		private String medicalCertTp; // 의료기기 인증 유형

		@XmlElement(name = "medicalRepOrg")
		private String medicalRepOrg; // 의료기기 신고 기관

		@XmlElement(name = "medicalRepNo")
		private String medicalRepNo; // 의료기기 신고 번호

		@XmlElement(name = "medicalPerNo")
		private String medicalPerNo; // 의료기기 허가 번호

		@XmlElement(name = "medicalRevNo")
		private String medicalRevNo; // 의료기기 개정 번호

		@XmlElement(name = "healthCertTp")
		private String healthCertTp; // 건강기능식품-인증유형

		@XmlElement(name = "healthRepOrg")
		private String healthRepOrg; // 건강기능식품-신고기관

		@XmlElement(name = "healthRepNo")
		private String healthRepNo; // 건강기능식품-신고번호

		@XmlElement(name = "healthCertDtlTp")
		private String healthCertDtlTp; // 건강기능식품-인증상세유형

		@XmlElement(name = "healthRevNo")
		private String healthRevNo; // 건강기능식품-개정번호

		@XmlElement(name = "foodCertTp")
		private String foodCertTp; // 어린이 기호식품-인증유형

		@XmlElement(name = "foodRepOrg")
		private String foodRepOrg; // 어린이 기호식품-신고기관

		@XmlElement(name = "foodRepNo")
		private String foodRepNo; // 어린이 기호식품-신고번호

		@XmlElement(name = "ecoCertYn")
		private String ecoCertYn; // 친환경/유기농-인증유형

		@XmlElement(name = "ecoCertTp")
		private String ecoCertTp; // 친환경/유기농-인증구분

		@XmlElement(name = "ecoCertOrg")
		private String ecoCertOrg; // 친환경/유기농-인증기관

		@XmlElement(name = "ecoCertNo")
		private String ecoCertNo; // 친환경/유기농-신고번호

		@XmlElement(name = "isbn")
		private String isbn; // 국제표준번호(ISBN코드)

		@XmlElement(name = "oldUseMonth")
		private String oldUseMonth; // 중고상품 사용기간(개월)

		@XmlElement(name = "barcode")
		private String barcode; // 바코드

		@XmlElement(name = "prdCertStatus")
		private String prdCertStatus; // 안전인증/KC인증-인증유무

		@XmlElement(name = "prdCertOptTp")
		private String prdCertOptTp; // 인증 유형 구분

		@XmlElement(name = "prdCertDetail")
		private String prdCertDetail; // 인증번호

		@XmlElement(name = "prdinfoNoti")
		private prdinfoNoti prdinfoNoti = new prdinfoNoti();

		/**
		 * One notice line: infoSubNo receives the trimmed API code, infoCd the attribute's API
		 * type, and infoTx the text built by shopNotification.
		 */
		private static class NotificationItem {
			@XmlElement(name = "infoSubNo")
			@XmlJavaTypeAdapter(AdaptorCDATA.class)
			private String infoSubNo;

			@XmlElement(name = "infoCd")
			private String infoCd;

			@XmlElement(name = "infoTx")
			@XmlJavaTypeAdapter(AdaptorCDATA.class)
			private String infoTx;
		}

		private static class prdinfoNoti {
			@XmlElement(name = "info")
			private List<NotificationItem> items = new ArrayList<NotificationItem>();

			/**
			 * Appends one entry and returns this instance, so several entries can be chained onto
			 * one list.
			 */
			public prdinfoNoti setItems(String infoSubNo, String infoCd, String infoTx) {
				NotificationItem item = new NotificationItem();
				item.infoSubNo = infoSubNo;
				item.infoCd = infoCd;
				item.infoTx = infoTx;
				items.add(item);
				return this;
			}

		}

		@XmlElement(name = "giftInfo")
		private String giftInfo; // 사은품 정보

		@XmlElement(name = "planTxt")
		private String planTxt; // 요금제정보

		@XmlElement(name = "membershipTp")
		private String membershipTp; // 가입비

		@XmlElement(name = "usimTp")
		private String usimTp; // 유심 일반구매 구분

		@XmlElement(name = "entrDcUseYn")
		private String entrDcUseYn; // 판매자 부담 할인-사용유무

		@XmlElement(name = "entrDcTp")
		private String entrDcTp; // 판매자 부담 할인-항목 1:정률, 2:정액

		@XmlElement(name = "entrDcNum")
		private String entrDcNum; // 판매자 부담 할인-금액(율)

		@XmlElement(name = "entrDcStrDt")
		private String entrDcStrDt; // 판매자 부담 할인-시작일시

		@XmlElement(name = "entrDcEndDt")
		private String entrDcEndDt; // 판매자 부담 할인-종료일시

	}

	/**
	 * Drives the sales-method, product-status and category controls of the seller form. One static
	 * instance is shared, and each get call replaces its driver, so fetch it immediately before
	 * use.
	 */
	private static final class ProductStatusCategory {
		private static ProductStatusCategory instance = new ProductStatusCategory();

		/**
		 * Stores the driver on the shared instance instead of creating a new one. Concurrent
		 * callers would therefore overwrite each other's driver.
		 */
		public static ProductStatusCategory get(ChromeDriver driver) {
			instance.driver = driver;
			return instance;
		}

		ChromeDriver driver;

		// 판매방식 설정
		public void setSalesMethod(ShopInterParkAdditionalDto dtllist) throws Exception {

			try {

				String selmthcd = "";
				// Maps selmthdcd "01" to radio index 0 and any other value to index 1.
				selmthcd = dtllist.getSelmthdcd().equals("01") ? "0" : "1";
				// 판매방식 0: 일반 1: 선구매
				driver.executeScript(String.format("$('input[name=directSaleYn]:eq(%s)').trigger('click');", selmthcd),
						"");
			} catch (Exception e) {
				// Any failure, including a null code, is rethrown as the bare code C0015, and the
				// original cause is dropped.
				throw new Exception("C0015");
			}
		}

		// 상품 상태(01. 새상품, 02 중고상품, 03 리퍼상품)
		public void setProductStatus(ShopInterParkAdditionalDto dtllist) throws Exception {

			try {

				String prodstatcd = "";
				// Maps prodstatus "01" to index 0 and "02" to index 1. Every other value falls to
				// index 2.
				prodstatcd = dtllist.getProdstatus().equals("01") ? "0"
						: dtllist.getProdstatus().equals("02") ? "1" : "2";

				String script = String.format("$('input[name=prdStat]:eq(%s)').trigger('click');", prodstatcd);
				ChromeScript.get().addScript(script).executeScripter(driver);

			} catch (Exception e) {
				throw new Exception("C0016");
			}
		}

		/**
		 * Clicks down the category tree one level at a time. Each click must finish loading the
		 * next list before that list's code can be clicked.
		 */
		public void setSelectCateGory(ShopCatInfDto categoryDto) throws Exception {
			try {
				// 대카테고리 목록 로딩 대기
				ChromeScript.get().selectWatUntil("return $(\"#basicDisp1 >ul.cat_list>li\").length.toString();", driver);

				// A missing or empty code at any level skips only that click. Later levels are
				// still tried, but their lists may not have loaded.
				if (categoryDto.getShoplagcatcd() != null && !categoryDto.getShoplagcatcd().isEmpty()) {
					ChromeScript.get().addScript("$('#bDisp_" + categoryDto.getShoplagcatcd() + " a').get(0).click();")
							.executeScripter(driver);
					ChromeScript.get().selectWatUntil("return $(\"#basicDisp2 >ul.cat_list>li\").length.toString();",
							driver);
				}
				if (categoryDto.getShopmidcatcd() != null && !categoryDto.getShopmidcatcd().isEmpty()) {
					ChromeScript.get().addScript("$('#bDisp_" + categoryDto.getShopmidcatcd() + " a').get(0).click();")
							.executeScripter(driver);
					ChromeScript.get().selectWatUntil("return $(\"#basicDisp3 >ul.cat_list>li\").length.toString();",
							driver);
				}
				if (categoryDto.getShopsmlcatcd() != null && !categoryDto.getShopsmlcatcd().isEmpty()) {
					ChromeScript.get().addScript("$('#bDisp_" + categoryDto.getShopsmlcatcd() + " a').get(0).click();")
							.executeScripter(driver);
					ChromeScript.get().selectWatUntil("return $(\"#basicDisp4 >ul.cat_list>li\").length.toString();",
							driver);
				}
				if (categoryDto.getShopdetcatcd() != null && !categoryDto.getShopdetcatcd().isEmpty()) {
					// The detail level has no deeper list to wait for. The literal "&##&13" is
					// removed from the code before the selector is built.
					ChromeScript.get().addScript(
							"$('#bDisp_" + categoryDto.getShopdetcatcd().replaceAll("&##&13", "") + " a').get(0).click()")
							.executeScripter(driver);

				}
			} catch (Exception e) {
				// Any failure while walking the tree surfaces as C0002.
				throw new Exception("C0002");
			}
		}

	}

	// 상품 기본정보 입력
	private static final class ProductBaseInfo {
		ChromeDriver driver;
		private static ProductBaseInfo instance = new ProductBaseInfo();
		private ShopInterParkAdditionalDto dtllist;
		private ProductDTO dto;

		/**
		 * Replaces the driver, settings and product on the single shared instance and returns it.
		 * Callers must not keep the instance across products.
		 */
		public static ProductBaseInfo get(ShopInterParkAdditionalDto dtllist, ProductDTO dto, ChromeDriver driver) {
			instance.driver = driver;
			instance.dtllist = dtllist;
			instance.dto = dto;
			return instance;
		}

		public void setProductInfo() throws Exception {
			try {

				// 바코드 초기화
				driver.executeScript("$('#barcodeIdVal').val('');", "");

				String prodnm = "";
				// The name is measured in bytes of the platform default charset. Names longer than
				// 50 bytes are cut to their first 50 bytes before being written into the field.
				if (dto.getGoods_nm().getBytes().length > 50) {
					byte[] strByte = dto.getGoods_nm().getBytes();
					prodnm = new String(strByte, 0, 50);
				} else {
					prodnm = dto.getGoods_nm();
				}

				driver.executeScript(String.format("$('input[name=\"prdNm\"]').val('%s');", prodnm), "");
				driver.executeScript("$('.searchBrandName .iSearch').val('" + dto.getBrand_nm() + "').click();", "");
				// An empty model name gives just PRODSEQ, otherwise "model/PRODSEQ". For example,
				// model "AB12" and sequence "77" give "AB12/77".
				String modelnm = !dto.getModel_nm().equals("") ? dto.getModel_nm() + "/" : "";
				String prodseq = dto.getPRODSEQ();
				driver.executeScript("$('input[name=prdModelNo]').val('" + modelnm + prodseq + "');", "");
			} catch (Exception e) {
				throw new Exception("C0017");
			}
		}

		private void setImportDec() throws Exception {
			try {

				// Runs only when importdecyn is "Y". A null flag throws here and becomes C0018.
				if (dtllist.getImportdecyn().equals("Y")) {

					driver.executeScript("$('input[name=importNoYn]').trigger('click');", "");
					String importno = dto.getImportno();
					String img_path24 = dto.getImg_path24();

					if (!importno.isEmpty()) {
						// The form splits the import number into one box per character. So "1234"
						// fills partImportNo boxes 0 to 3 with "1", "2", "3" and "4".
						for (int i = 0; i < importno.length(); i++) {
							driver.executeScript(
									"$('input[name=partImportNo]:eq(" + i + ")').val('" + importno.charAt(i) + "');",
									"");
						}

						// The license image path is written only when there is also an import
						// number.
						if (!img_path24.isEmpty()) {
							driver.executeScript("$('#importLicenseFileName').val('" + img_path24 + "');", "");
						}
					}

				}
			} catch (Exception e) {
				throw new Exception("C0018");
			}
		}

		public void setSearchKeyword(ChromeDriver driver) throws Exception {
			try {
				String searchKeyword = dto.getGoods_search();
				StringBuilder sb = new StringBuilder();
				// Keywords are comma-separated. At most five go into prdKeywd1 to prdKeywd5; for
				// example, "a,b,c,d,e,f" fills the boxes with a to e and drops f.
				if (!searchKeyword.isEmpty()) {

					String[] goods_search = searchKeyword.split(",");
					int length = goods_search.length >= 5 ? 5 : goods_search.length;

					for (int i = 0; i < length; i++) {
						sb.append(String.format("$('input[name=\"prdKeywd%s\"]').val('%s'); \r\n", (i + 1),
								goods_search[i]));
					}

				}
				// An empty keyword string produces no script, so nothing is sent to the browser.
				if (!sb.toString().isEmpty()) {
					ChromeScript.get().addScript(sb.toString()).executeScripter(driver);
				}

			} catch (Exception e) {
				throw new Exception("C0019");
			}
		}

		public void setProductOrderInfo(ChromeDriver driver) throws Exception {
			try {
				// 외부상품코드
				String companyCd = dto.getCompayny_goods_cd();
				// Uses the single-argument executeScript, unlike the other calls, which pass an
				// extra empty argument.
				driver.executeScript(String.format("$('input[name=externalPrdNo]').val('%s');", companyCd));

				// 해외배송
				if (dtllist.getOverseasdelvyn().equals("Y")) {
					driver.executeScript("$('#abroadBsYnChk').trigger('click');", "");
				}

				// 미성년자 구매제한
				String minorselcnyn1 = dtllist.getMinorselcnyn().equals("01") ? "0" : "1";
				// minorselcnyn "01" picks radio index 0, and any other value picks index 1.
				driver.executeScript("$('input[name=ordAgeRstrYn]:eq(" + minorselcnyn1 + ")').trigger('click');", "");

				// 제조사
				driver.executeScript(" $('.searchManufacturer .iSearch').focus(); ", "");

				driver.executeScript(
						"$('.searchManufacturer .iSearch').val('" + dto.getMaker() + "').click();", "");
				driver.executeScript("$(\"div.searchBrandList > ul > li:nth-child(1) > a > span\").text('"+dto.getMaker()+"');", "");
				driver.executeScript("$('.typingWord').click()", "");
				// 원산지
				driver.executeScript("$('input[name=prdOriginTp]').val('" + dto.getOrigin() + "');", "");

				// tax_yn "1" gives index 0 and "2" gives index 1. Anything else falls back to
				// index 0.
				String tax_yn1 = dto.getTax_yn().equals("1") ? "0" : dto.getTax_yn().equals("2") ? "1" : "0";

				driver.executeScript("$('input[name=taxTp]:eq(" + tax_yn1 + ")').trigger('click');", "");

				// AS정보
				driver.executeScript("$('input[name=asYn]').val('" + dtllist.getAsdetail() + "');", "");

				// 특이사항
				if (!dtllist.getUniqueness().trim().equals("")) {
					driver.executeScript(String.format("$('input[name=spcaseYn]:eq(1)').trigger('click');", ""), "");

					driver.executeScript(
							String.format("CKEDITOR.instances.spcaseEd.setData('%s');", dtllist.getUniqueness()), "");
				}

			} catch (Exception e) {
				throw new Exception("C0020");
			}

		}

		/**
		 * Reads the product's main image from the local image path and uploads it with the
		 * browser's session cookies. It then writes the returned file metadata into the form as
		 * hidden inputs.
		 */
		private void setProductImage(ChromeDriver driver) throws Exception {

			try {
				YDMAStringUtil.Print();
				String imgpath = ShopCommon.getImgLocalPath(dto.getImg_path());
				File uploadFile = new File(imgpath);
				FileInputStream fileStream = new FileInputStream(uploadFile);

				Map<String, String> cookies = ChromeScript.get().getCookies(driver);
				// The current form page is fetched again with the browser cookies. Its hidden
				// inputs are copied as upload parameters, so the servlet sees the same form
				// context as the page.
				org.jsoup.nodes.Document doc = Jsoup.connect(driver.getCurrentUrl()).cookies(cookies).get();
				Elements hiddens = doc.select(".Contents_box input[type=hidden]");
				Map<String, String> datas = ChromeScript.get().getElementNameOrValue(hiddens);

				cookies.forEach((k, v) -> {
					YDMAStringUtil.Print("key: " + k + "value: " + v);
				});

				// A multipart POST sends the file as file1 together with those hidden fields. The
				// width, height and size limits in the query are passed as given.
				Connection.Response response = Jsoup
						.connect(
								"http://ipss.interpark.com/common/FileUploadServlet?_method=uploadProductFiles&limit=1048576&imgWidth=600&imgHeight=600&entrNo=ENTR_NO_PLACEHOLDER")
						.cookies(cookies).data(datas).data("file1", uploadFile.getName(), fileStream)
						.userAgent("Mozilla").method(Connection.Method.POST).execute();
				ObjectMapper mapper = new ObjectMapper();
				// The reply body is parsed as JSON into InterParkFileUpload. A reply that does not
				// parse throws and is reported as C0007.
				InterParkFileUpload interParkUpload = mapper.readValue(response.body(), InterParkFileUpload.class);

				// The zoomImg field gets only the local file name, while the stored paths come
				// from the upload reply.
				ChromeScript.get()
						.addScript(String.format("document.all['zoomImg'].value = '%s'; ", uploadFile.getName()))
						.executeScripter(driver);
				// Five hidden inputs named zoomImgFile.* are appended, so the form submits the
				// uploaded file's metadata. The content type is always sent as image/jpeg,
				// whatever the file is.
				ChromeScript.get()
						.addScript(String.format("$('#zoomImgFile').append(\"<input type='hidden' name='zoomImgFile.fileName' value='%s' />\");",
								interParkUpload.files.get(0).fileName))
						.addScript(String.format("$('#zoomImgFile').append(\"<input type='hidden' name='zoomImgFile.filePath' value='%s' />\");",
								interParkUpload.files.get(0).filePath))
						.addScript(String.format("$('#zoomImgFile').append(\"<input type='hidden' name='zoomImgFile.storedFilePath' value='%s' />\");",
								interParkUpload.files.get(0).storedFilePath))
						.addScript(String.format("$('#zoomImgFile').append(\"<input type='hidden' name='zoomImgFile.fileSize' value='%s' />\");",
								interParkUpload.files.get(0).fileSize))
						.addScript(String.format("$('#zoomImgFile').append(\"<input type='hidden' name='zoomImgFile.contentType' value='%s' />\");",
								"image/jpeg"))
						.executeScripter(driver);
			} catch (Exception e) {
				throw new Exception("C0007");

			}

		}

		public void setTemplete(ChromeDriver driver) throws Exception {

			try {

				boolean flag = false;
				if (flag) {
					// 스마트에디터 사용
					driver.executeScript("$('#smart').trigger('click');", "");
					if (flag) {
						// 0:신규생성, 1:기존템플릿 사용, 2:이전템플릿 유지
						driver.executeScript("$('input[name=smOptTeplRd]:eq(0)').trigger('click');", "");
						// 위치지정
						driver.executeScript("$('input[name=smOptTeplTp]:eq(1)').trigger('click');", "");
						driver.executeScript("$('#smOptTopExplanEd').val('상세설명상단');", "");
						driver.executeScript("$('#smOptBottomExplanEd').val('상세설명하단');", "");
					} else {
						// 0:신규생성, 1:기존템플릿 사용, 2:이전템플릿 유지
						driver.executeScript("$('input[name=smOptTeplRd]:eq(1)').trigger('click');", "");
						// 위치지정
						driver.executeScript("$('input[name=smOptTeplTp]:eq(0)').trigger('click');", "");
						driver.executeScript("$('#smOptTopExplanEd').val('상세설명상단');", "");
						driver.executeScript("$('#smOptBottomExplanEd').val('상세설명하단');", "");
					}
				} else {
					// 일반 에디터 선택
					driver.executeScript("$('#editor').trigger('click');", "");

					// 스마트에디터 체크박스 제거.
					driver.executeScript("$('#cke_98_label').trigger('click');", "");

					// The remarks are passed inside a double-quoted JavaScript string. CR and LF
					// are removed and double quotes become single quotes so the string literal
					// stays unbroken.
					ChromeScript.get()
							.addScript(
									String.format("CKEDITOR.instances.prdBasisExplanEd.setData(\"%s\");",
											dto.getGoods_remarks().trim().replaceAll("\\r|\\n", "").replaceAll("\"", "'")))
							.executeScripter(driver);
				}

			} catch (Exception e) {
				throw new Exception("C0021");
			}
		}

	}

	/**
	 * Fills the product notice table on the seller form by matching each table header to a stored
	 * attribute and writing that attribute's value into the same row.
	 */
	private static final class ProductNotice {
		ChromeDriver driver;
		private static ProductNotice instance = new ProductNotice();
		private List<ShopProdAttrnmDto> shopProdAttrnmDto;
		ProductDTO dto;

		/**
		 * Replaces the driver and product on the shared instance. The ProductIforDao created here
		 * is not kept.
		 */
		public static ProductNotice get(ProductDTO dto, ChromeDriver driver) throws Exception {
			instance.driver = driver;
			dto.getProp1_cd();
			new ProductIforDao();
			instance.dto = dto;
			return instance;
		}

		public void setProductInfoNotiList() throws Exception {
			try {
			// The notice group code is padded to two digits, so "5" becomes "05". Code "32" is
			// then replaced by "38" before use.
			String attrcd = YDMAStringUtil.leftPad(dto.getProp1_cd(), 2, "0");
			String num = attrcd.equals("32") ? "38" : attrcd;
								
			// The page function is called first so that the browser form shows the notice rows for
			// this group.
			driver.executeScript("getProductInfoNotiList('' ,'" + num + "');", "");

			String url = String.format(
					"http://ipss.interpark.com/product/sellerProductManage.do?_method=getProductInfoNoiList&_style=ipssPro&dispNo=&groupNo=%s",
					num);

			Map<String, String> cookies = ChromeScript.get().getCookies(driver);
			// The same notice list is also fetched with Jsoup using the browser cookies, because
			// its th labels are needed here to match attributes by name.
			org.jsoup.nodes.Document doc = Jsoup.connect(url).cookies(cookies).get();

			Elements tags = doc.select("th");
			Map<String, String> noticeMap = new HashMap<String, String>();
			Integer i = 0;
			// Headers are matched to attributes by exact text against intercode. The running
			// counter i is the header's row index on the page.
			for (Element e : tags) {
				ShopProdAttrnmDto dto = shopProdAttrnmDto.stream()
						.filter(d -> d.getIntercode().equals(e.text()))
						.findAny().orElse(null);
                // Headers with no matching attribute get "상세페이지참조", so every row receives text.
                if(dto==null) {
                	noticeMap.put(i.toString(), "상세페이지참조");
                }else {
                	noticeMap.put(i.toString(), dto.getAttrvl().trim());
                }
                
				i++;
			}
			StringBuffer sb = new StringBuffer();
			// The HashMap iterates in no fixed order. Each script line targets its own :eq index,
			// so the order does not matter.
			for (String key : noticeMap.keySet()) {
				sb.append(
						String.format("$('[name=\"infoNoti.infoTx\"]:eq(%s)').val('" + noticeMap.get(key) + "');\r\n",
								key));
			}

			ChromeScript.get().addScript(sb.toString()).executeScripter(driver);
			}catch(Exception e) {
				throw new Exception("C0009");

			}

		}

	}

	/**
	 * Drives the option popup: it sizes the option rows, writes option names and codes, sets stock
	 * per row and applies the result. The options list and popup handles are shared state between
	 * these steps.
	 */
	private static class Options {
		ChromeDriver driver;
		List<ShopOptionDto> options;
		ProductDTO dto;
		private static Options instance = new Options();
		/**
		 * Window handles captured by setOptions. setAvailableStock later uses index 0 to return to
		 * the main window, so setOptions must run before it.
		 */
		ArrayList<String> popupEx;

		/**
		 * Replaces the product, option list and driver on the shared instance.
		 */
		public static Options get(ProductDTO dto, List<ShopOptionDto> options, ChromeDriver driver) {
			instance.driver = driver;
			instance.dto = dto;
			dto.getChar_1_val();
			instance.options = options;
			return instance;
		}

		/**
		 * Clicks the second row's link once for each option beyond three. Five options give two
		 * clicks, and three or fewer give none.
		 */
		public void setInit(ChromeDriver driver) throws Exception {
			int length = options.size() - 3;
			if (1 > length)
				return;

			for (int i = 0; i < length; i++) {
				driver.executeScript("$('#optTbbody > tr:nth-child(2) > td.aleft10.last > a').get(0).click();", "");
			}
		}

		/**
		 * The order matters: setOptions opens the popup and records the handles, setSize fills
		 * names and codes, and setAvailableStock sets stock and then switches back.
		 */
		public void setAccept(ChromeDriver driver) throws Exception {

			// 옵션사용여부

			setOptions(driver);

			// 옵션입력
			setSize(driver);

			// 옵션재고
			setAvailableStock(driver);

		}

		/**
		 * "단품" selects no options and a fixed stock of 999. Otherwise the option radio is set and
		 * the popup link is clicked.
		 */
		public void setOptions(ChromeDriver driver) {

			if (dto.getChar_1_nm().equals("단품")) {

				driver.executeScript("$('input[name=optUseYn]:eq(0)').trigger('click');", "");
				driver.executeScript("$('input[name=saleLmtQty]').val('999');", "");

			} else {

				driver.executeScript("$('input[name=optUseYn]:eq(1)').trigger('click');", "");
				driver.executeScript("$('table > tbody > tr:nth-child(14) > td > p > a:nth-child(5)').trigger('click');",
						"");

				// The handle set is copied into a list. The second entry is taken as the popup and
				// the first as the main window.
				popupEx = new ArrayList<>(driver.getWindowHandles());
				driver.switchTo().window(popupEx.get(1));
			}
		}

		/**
		 * Turns on per-option stock, waits one second, writes each option's count into its row,
		 * applies, and returns to the main window.
		 */
		public void setAvailableStock(ChromeDriver driver) throws Exception {
			// 단품관리를 합니다.
			ChromeScript.get().addScript("document.querySelector(\"[name='optStkMgtYn']\").click();").waitTiem(1000)
					.executeScripter(driver);

			// Row i of the popup takes the count of options.get(i), so the popup rows must be in
			// the same order as the option list.
			for (int i = 0; i < options.size(); i++) {
				ShopOptionDto option = options.get(i);
				ChromeScript.get()
						.addScript(String.format("$('input[name=\"optionInfo.saleLmtQty\"]:eq(%s)').val(%s)", i,
								option.getCnt()))
						.executeScripter(driver);
			}

			driver.executeScript(
					"$('img[src=\"http://openimage.interpark.com/_nip_ui/ipss/btn/pop_option_apply.gif\"]').trigger('click');",
					"");

			// Waits two seconds after Apply so the popup can process the click before focus moves
			// back to the main window.
			Thread.sleep(2000);
			driver.switchTo().window(popupEx.get(0));
			driver.switchTo().defaultContent();

		}

		/**
		 * Writes one popup row per distinct option name. The second box of each row holds the
		 * comma-joined companion values of all options that share that name.
		 */
		public void setSize(ChromeDriver driver) throws Exception {

			int idx = 0;
			// 옵션명을 이름:코드로 분리
			List<CodeItem> items = options.stream().map(p -> p.getName().split(":"))
					.map(p -> p.length == 2 ? new CodeItem(p[1], p[0]) : new CodeItem("", p[0]))
					.collect(Collectors.toList());
			

			// When no item has a non-empty code, the disSel2 box is clicked instead of filling a
			// second level.
			boolean isSizeCheck = items.stream().anyMatch(p -> !p.getCode().isEmpty());
			if (!isSizeCheck) {
				driver.executeScript("$('input[name=disSel2]').trigger('click');", "");
			}

			//옵션1중복제거.
			List<String> itemNames = items.stream().map(p -> p.getName()).distinct().collect(Collectors.toList());
			
			// idx counts the distinct names in order, so names appearing several times fill only
			// one row. For example, three options with two distinct names fill rows 0 and 1.
			for (String name : itemNames) {
				ChromeScript.get()
						.addScript("$('input[name=\"optItem.optItem1\"]:eq(" + idx + ")').val('" + name + "');")
						.executeScripter(driver);

				// Collects the codes of every item with this name. Two items with the same name
				// and codes A and B give "A,B".
				final String sizes = items.stream().filter(p -> p.getName().equals(name)).map(p -> p.getCode())
						.collect(Collectors.joining(","));

				// An empty joined value leaves the second box blank.
				if (!sizes.isEmpty()) // 단품일경우 미등록.
					ChromeScript.get()
							.addScript("$('input[name=\"optItem.optItem2\"]:eq(" + idx + ")').val('" + sizes + "');")
							.executeScripter(driver);
				idx++;
				
			}

			// Clicks the popup's confirm button once all rows are filled.
			driver.executeScript("$('#add_product_layer > div.btns_box.htop > strong > a').trigger('click');", "");
		}

	}

	/**
	 * Fills the sale-period, option and discount parts of the seller form from the settings DTO.
	 * The static instance is shared, and get replaces its fields.
	 */
	private static final class ProductSaleInfo {
		ChromeDriver driver;
		private static ProductSaleInfo instance = new ProductSaleInfo();
		ProductDTO dto;
		ShopInterParkAdditionalDto dtllist;

		@FindBy(name = "saleUnitcost")
		WebElement saleUnitcost;

		public static ProductSaleInfo get(ShopInterParkAdditionalDto dtllist, ProductDTO dto, ChromeDriver driver)
				throws Exception {
			instance.driver = driver;
			instance.dto = dto;
			instance.dtllist = dtllist;
			return instance;
		}

		/**
		 * saleperiodyn "02" picks the second period radio and any other value the first. Only the
		 * second radio leads on to setting an end date.
		 */
		public void setSalePeriod(ChromeDriver driver) throws Exception {

			try {

				String saleperiod = dtllist.getSaleperiodyn().equals("02") ? "omPeriodRadio2" : "omPeriodRadio1";
				// 판매기간 설정
				driver.executeScript(String.format("$('#%s').trigger('click');", saleperiod), "");
				//판매기간 설정
				if (saleperiod.equals("omPeriodRadio2")) {

					// "999" writes that value into stdSaleTerm and runs the page's setSaleTerm.
					// Any other setting writes the end date with its non-digits removed, so
					// "2030-01-31"-style input is sent as "20300131".
					if (dtllist.getSaleperiodset().equals("999")) {
						driver.executeScript(String.format(
								"document.getElementsByName(\"stdSaleTerm\")[0].value = '%s'",
								dtllist.getSaleperiodset()), "");
						driver.executeScript("setSaleTerm();", "");
					} else {
						driver.executeScript("$('input[name=saleEndDts]').val('"
								+ dtllist.getSaleperiodend().replaceAll("[^0-9]", "") + "');", "");
					}
				}

			} catch (Exception e) {
				throw new Exception("C0023");
			}
		}

		/**
		 * A "단품" product gets a fixed stock of 999, and the page's limit functions are run.
		 * Otherwise the option popup is opened and Options fills and applies it.
		 */
		public void setOptions(List<ShopOptionDto> shopOptionDtos, ChromeDriver driver) throws Exception {
			try {
				if (dto.getChar_1_nm().equals("단품")) {
					driver.executeScript("$('input[name=optUseYn]:eq(0)').trigger('click');", "");
					driver.executeScript("$('input[name=saleLmtQty]').val('999');", "");
					driver.executeScript("maxLimitCnt('saleLmtQty');setSalePossRestQty();", "");
				} else {
					driver.executeScript("$('input[name=optUseYn]:eq(1)').trigger('click');", "");
					driver.executeScript(
							"$('table > tbody > tr:nth-child(14) > td > p > a:nth-child(5)').trigger('click');", "");

					// The popup is focused here before Options runs, and Options.setAccept then
					// clicks through its own option steps.
					ArrayList<String> popExcel = new ArrayList<>(driver.getWindowHandles());
					driver.switchTo().window(popExcel.get(1));

					// Options.get replaces the fields of Options' shared instance. setInit must
					// run before setAccept so the row count matches the options.
					Options options = Options.get(dto, shopOptionDtos, driver);
					options.setInit(driver);
					options.setAccept(driver);
				}

			} catch (Exception e) {
				throw new Exception("C0005");
			}

		}

		public void setOtherProduct(ChromeDriver driver) throws Exception {
			// 추가옵션, 구매수량제한, 판매자부담할인 설정
			try {
				boolean flag = false;
if(flag) {
				driver.executeScript("$('input[name=addOptUseYn]:eq(0)').trigger('click');", "");
				driver.executeScript("$('#optTb > tbody > tr:nth-child(3) > td.aleft > a').get(0).click();", "");

				driver.executeScript("$('input[name=optNm]:eq(0)').val('예)가방케이스');", "");
				driver.executeScript("$('input[name='optionInfo.opt2']:eq(0)').val('예)가방케이스');", "");
				driver.executeScript("$('input[name='optionInfo.saleUnitcost']:eq(0)').val('20000');", "");

				driver.executeScript("$('input[name=addOptStkMgtYn]').trigger('click');", "");
				driver.executeScript("$('input[name='optionInfo.saleLmtQty']:eq(0)').val('999');", "");
}

				
				// Per-order quantity limits are set only when sellimittypcd is "Y".
				if (dtllist.getSellimittypcd().equals("Y")) {
					driver.executeScript("$('input[name=perordRstrYn]:eq(1)').trigger('click');", "");
					driver.executeScript("$('input[name=perordRstrQty]').val('" + dtllist.getSellimittypcnt() + "');",
							"");
				}

			// 판매자부담할인
			if (dtllist.getSellburdenyn().equals("Y")) {
				driver.executeScript("$('input[name=entrDcUseYnChk]').trigger('click');", "");
			
				// sellburdenfixrateyn "02" picks the second discount type radio and any other
				// value the first.
				String type = dtllist.getSellburdenfixrateyn().equals("02") ? "1" : "0";
				
				driver.executeScript("$('input[name=\"entrDcDto.dcTp\"]:eq(" + type + ")').trigger('click');", "");
			
				driver.executeScript(
						"$('input[name=\"entrDcDto.dcNum\"]').val('" + dtllist.getSellburdenfixratecost() + "');", "");

			}

			// 판매자부담할인기간지정
			if (dtllist.getSellburdenperiodyn().equals("Y")) {

				// The discount start and end dates are written digits-only into the first date
				// inputs.
				driver.executeScript("$('input[name=entrDcDtsChk]').trigger('click');", "");

				// 시작일
				driver.executeScript("$('input[name='entrDcDto.dcStrDt']:eq(0)').val('"
						+ dtllist.getSellburdenperiodsrt().replaceAll("[^0-9]", "") + "');", "");

				// 종료일
				driver.executeScript("$('input[name='entrDcDto.dcEndDt']:eq(0)').val('"
						+ dtllist.getSellburdenperiodend().replaceAll("[^0-9]", "") + "');", "");

			}

			
			} catch (Exception e) {
				throw new Exception("C0024");
			}
		}

	}

	/**
	 * Fills the delivery section of the seller form from the settings DTO. It chooses the fee type
	 * by index and fills that type's inputs.
	 */
	private static final class DeliveryInfo {
		ChromeDriver driver;
		private static DeliveryInfo instance = new DeliveryInfo();
		ProductDTO dto;
		ShopInterParkAdditionalDto dtllist;

		public static DeliveryInfo get(ShopInterParkAdditionalDto dtllist, ProductDTO dto, ChromeDriver driver)
				throws Exception {
			instance.driver = driver;
			instance.dto = dto;
			instance.dtllist = dtllist;
			return instance;
		}

		/**
		 * The delivery method radio is picked by appending delvmethod to "deliveryType". An
		 * unknown value matches no element and the click does nothing.
		 */
		public void setDelivery() throws Exception {
			try {
				driver.executeScript("$('#deliveryType" + dtllist.getDelvmethod() + "').trigger('click');", "");

				// 개별배송
				if (dtllist.getDelvtype().equals("2")) {

					// 아래값들 자동 체크
					driver.executeScript("$('input[name=\"proddelvCostUseYn\"]').click();", "");

					// 배송비 정책 설정
					driver.executeScript("changeDelvCostPlc();", "");

					String shiptypcd = "";
					// delvcosttype codes "01" to "05" map to radio indexes 0 to 4. Any other code
					// maps to index 0, the same as "01".
					shiptypcd = dtllist.getDelvcosttype().equals("01") ? "0"
							: dtllist.getDelvcosttype().equals("02") ? "1"
									: dtllist.getDelvcosttype().equals("03") ? "2"
											: dtllist.getDelvcosttype().equals("04") ? "3"
													: dtllist.getDelvcosttype().equals("05") ? "4" : "0";
					driver.executeScript("$('input[name=delvCostFreeYn]:eq(" + shiptypcd + ")').get(0).click();", "");

					// Each index fills a different table row. For example, index 2 writes delvcost
					// into row 4's centre cell and delvcost1 into its third cell.
					if (shiptypcd.equals("0")) {// 무료배송일경우
						if (dtllist.getDelvfreeyn().equals("Y")) {
							driver.executeScript("$('input[name=chkDelvExctYn]').trigger('click');", "");
						}

						// 유료배송일경우
					} else if (shiptypcd.equals("1")) {
						driver.executeScript(
								"$('#proddelv_div > table > tbody > tr:nth-child(3) > td.acenter > input').val('"
										+ dtllist.getDelvcost() + "');",
								"");
						driver.executeScript("$('input[name=delvAmtPayTp]').val('" + dtllist.getDelvprepayyn() + "');",
								"");

						// 조건부 무료배송
					} else if (shiptypcd.equals("2")) {

						driver.executeScript(
								"$(\"#proddelv_div > table > tbody > tr:nth-child(4) > td.acenter > input\").val('"
										+ dtllist.getDelvcost() + "');",
								"");
						driver.executeScript(
								"$(\"#proddelv_div > table > tbody > tr:nth-child(4) > td:nth-child(3) > input\").val('"
										+ dtllist.getDelvcost1() + "');",
								"");
						driver.executeScript("$('input[name=delvAmtPayTp]').val('" + dtllist.getDelvprepayyn() + "');",
								"");
						// 수량별배송
					} else if (shiptypcd.equals("3")) {

						driver.executeScript(
								"$(\"#proddelv_div > table > tbody > tr:nth-child(5) > td.acenter > input\").val('"
										+ dtllist.getDelvcost() + "');",
								"");
						if (dtllist.getDelvcntyn().equals("Y")) {
							driver.executeScript(
									"$(\"#proddelv_div > table > tbody > tr:nth-child(5) > td:nth-child(3) > div > input[type=checkbox]:nth-child(1)\").click();",
									"");
							driver.executeScript(
									"$(\"#proddelv_div > table > tbody > tr:nth-child(5) > td:nth-child(3) > div > label > input\").val('"
											+ dtllist.getDelvcost1() + "');",
									"");
						}
						// 개당배송
					} else if (shiptypcd.equals("4")) {
						driver.executeScript(
								"$(\"#proddelv_div > table > tbody > tr:nth-child(6) > td:nth-child(2) > div:nth-child(1) > input:nth-child(1)\").val('"
										+ dtllist.getDelvcost() + "');",
								"");

						driver.executeScript(
								"$(\"#proddelv_div > table > tbody > tr:nth-child(6) > td:nth-child(2) > div:nth-child(1) > input:nth-child(2)\").val('"
										+ dtllist.getDelvcost1() + "');",
								"");
					}
				}

				// 제주도등 추가배송비 설정
				if (dtllist.getDelvaddcostyn().equals("Y")) {
					// Ticks the extra-cost box and writes the two extra delivery cost fields.
					driver.executeScript("$('#addtionDelvChk').click();", "");
					driver.executeScript(
							"$('input[name=\"addtionDelvCostPolicyDto.jejuDelvCost\"]').val('"
									+ dtllist.getDelvjejucost() + "');",
							"");
					driver.executeScript(
							"$('input[name=\"addtionDelvCostPolicyDto.etcDelvCost\"]').val('"
									+ dtllist.getDelvjejucost() + "');",
							"");

				}
				// 배송비 특이사항
				driver.executeScript("$('input[name=delvCostNote]').val('" + dtllist.getDelvuniqueness() + "');", "");

				// 반품배송비
				if (dtllist.getDelvretexcyn().equals("1")) {

					driver.executeScript("$('input[name=prdrtnCostUseYn]').click();", "");
					// The return cost box is ticked and filled only when delvretexcyn is "1".
					driver.executeScript("$('input[name=rtndelvCost]').val('" + dtllist.getDelvretexccost() + "');", "");

				}

			} catch (Exception e) {
				throw new Exception("C0010");
			}
		}

	}

	/**
	 * Submits the filled seller form, accepts the confirmation alert, and reads the new product
	 * number from the result page into dto.
	 */
	private synchronized void save(ProductDTO dto, String URL) throws Exception {
		synchronized (this) {

			driver.executeScript("document.body.click();", "");
			driver.executeScript("$('#saveBtn').trigger('click');", "");
			// The alert must be accepted before the browser can move on to the result page.
			ChromeScript.get().waitAlertOk(driver);

			try {
				// Waits for the driver to leave the given URL, so the label is read from the
				// result page and not from the form.
				ChromeScript.get().waitOtherPageSleep(URL, driver);
				String prodno = (String) driver.executeScript(
						"return $('body > div.subContainer > form > div > div.sub_box > div > table > tbody > tr:nth-child(1) > td > label').text();",
						"");
				// All spaces are removed from the label text, so "12 345" is stored as "12345".
				dto.setShopprodno(prodno.trim().replaceAll(" ", ""));

				YDMAStringUtil.Print(prodno.trim().replaceAll(" ", ""));
				// An empty label means no product number was returned, and this is reported as
				// E0001.
				if (prodno.trim().isEmpty()) {
					throw new Exception("E0001");
				}

				dto.setResult_code("1");
				dto.setResult_text(prodno.trim().replaceAll(" ", ""));

			} catch (Exception e) {
				// Every failure here, including a timeout or a missing label, is reported as the
				// same code E0001.
				throw new Exception("E0001");
			}

		}

	}

	/**
	 * Returns one category DTO per shop category id. The first call for an id stores a new empty
	 * DTO, and later calls reuse that same object. In both cases the DTO is attached to the
	 * product.
	 */
	public ShopCatInfDto setMappingCategory(ProductDTO dto) throws Exception {
		YDMAStringUtil.Print("111");
		InterParkCategoryLevel1Command instance = (InterParkCategoryLevel1Command) InterParkCategoryLevel1Command.getInstance();
		InterParkCategoryLevel2Command instance1 = (InterParkCategoryLevel2Command) InterParkCategoryLevel2Command.getInstance();
		InterParkCategoryLevel3Command instance2 = (InterParkCategoryLevel3Command) InterParkCategoryLevel3Command.getInstance();
		InterParkCategoryLevel4Command instance3 = (InterParkCategoryLevel4Command) InterParkCategoryLevel4Command.getInstance();

		ShopCatInfDto categoryDto = new ShopCatInfDto();
		String cid = dto.getShopCid();

		// A cache hit reuses the stored DTO, so changes made to it for one product are seen by
		// later products in the same category.
		if (mapShopcateInfo.get(cid) != null) {
			dto.setShopCatInDto(mapShopcateInfo.get(cid));
			return dto.getShopCatInDto();
		}

		mapShopcateInfo.put(cid, categoryDto);
		dto.setShopCatInDto(categoryDto);
		return categoryDto;
	}

	private void CategorySetting(ProductDTO dto) throws Exception {
		
	    Map<String, String> cookies = ChromeScript.get().getCookies(driver);
	    Jsoup.connect("http://ipss.interpark.com/product/sellerProductManage.do?_method=getProductCertYn&_style=ipssPro&dispNo=" + dto.getShopCid())
				.cookies(cookies).userAgent(
						"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("http://ipss.interpark.com/product/sellerProductManage.do?_method=form&_style=ipssPro&wid1=main&wid2=click&wid3=pd2")
				.method(Connection.Method.GET).followRedirects(true).ignoreHttpErrors(true).followRedirects(true).execute();
	}
	
	

	/**
	 * Sets the price-comparison, interest-free instalment and point fields on the seller form.
	 */
	private void setExtraService(ShopInterParkAdditionalDto dtllist, ProductDTO dto, ChromeDriver driver) {
		// 비교가격
		if (dtllist.getCostcomparisonyn().equals("N")) {
			driver.executeScript("$('input[name=ippSubmitYn]').trigger('click');", "");
		}
		// 무이자할부개월수
		if (dtllist.getInteryn().equals("02")) {
			driver.executeScript("$('input[name=IntfreeYn]:eq(1)').trigger('click');", "");
			driver.executeScript("$('input[name=intfreeInstmStrDts]').val('"
					+ dtllist.getInterperiodsrt().replaceAll("[^0-9]", "") + "');", "");
			driver.executeScript("$('input[name=intfreeInstmEndDts]').val('"
					+ dtllist.getInterperiodend().replaceAll("[^0-9]", "") + "');", "");

			// interperiodyn "03", "06" and "10" map to month radios 0, 1 and 2. Any other value
			// maps to 3.
			String type = dtllist.getInterperiodyn().equals("03") ? "0"
					: dtllist.getInterperiodyn().equals("06") ? "1" : dtllist.getInterperiodyn().equals("10") ? "2" : "3";

			driver.executeScript("$('input[name=listInstmMonths]:eq(" + type + ")').trigger('click');", "");

		}
		// 적립포인트
		if (!dtllist.getIpointcost().equals("") && !dtllist.getIpointcost().equals("0")) {

			// ipointtype "0" writes the amount into the rate box entrPointP, and any other type
			// writes it into entrPointIn.
			if (dtllist.getIpointtype().equals("0")) {
				driver.executeScript("$('#entrPointP').val('" + dtllist.getIpointcost() + "');", "");

			} else {
				driver.executeScript("$('#entrPointIn').val('" + dtllist.getIpointcost() + "');", "");

			}

		}
	}

	/**
	 * Turns a period code into an end date, counted from now, in yyyyMMdd form. "5", "7" and "15"
	 * add days; "30", "60", "90" and "180" add one, two, three and six calendar months; "360" adds
	 * one year.
	 */
	public String setDefaultDate(String data) {
		String day = "";
		
		// Empty input, and any code not listed below, returns "". For example, "45" gives "".
		if(data.equals("")) {
			return day;
		}
		
		switch (data) {
		case "5":
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DAY_OF_MONTH, 5);

			Date date = calendar.getTime();
			day = new SimpleDateFormat("yyyyMMdd").format(date);
			break;

		case "7":
			calendar = Calendar.getInstance();
			calendar.add(Calendar.DAY_OF_MONTH, 7);

			date = calendar.getTime();
			day = new SimpleDateFormat("yyyyMMdd").format(date);
			break;

		case "15":
			calendar = Calendar.getInstance();
			calendar.add(Calendar.DAY_OF_MONTH, 15);

			date = calendar.getTime();
			day = new SimpleDateFormat("yyyyMMdd").format(date);
			break;

		// "30" adds a calendar month, not thirty days, so the result follows month lengths.
		case "30":
			calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, 1);

			date = calendar.getTime();
			day = new SimpleDateFormat("yyyyMMdd").format(date);
			break;

		case "60":
			calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, 2);

			date = calendar.getTime();
			day = new SimpleDateFormat("yyyyMMdd").format(date);
			break;

		case "90":
			calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, 3);

			date = calendar.getTime();
			day = new SimpleDateFormat("yyyyMMdd").format(date);
			break;

		case "180":
			calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, 6);

			date = calendar.getTime();
			day = new SimpleDateFormat("yyyyMMdd").format(date);
			break;
		case "360":
			calendar = Calendar.getInstance();
			calendar.add(Calendar.YEAR, 1);

			date = calendar.getTime();
			day = new SimpleDateFormat("yyyyMMdd").format(date);
			break;
		}

		return day;
	}

	/**
	 * Sets the safety certification fields of the XML item from the product's cert_type.
	 */
	private void getCertNMobile(ProductDTO dto, ProductInterParkReg productInterParkReg , ShoppingmallDTO shoppingMallDetailDto) throws Exception {
		// 안전인증/KC인증

		try {

			// cert_type "1" gives Y, "2" gives S and any other non-empty value gives N. An empty
			// type leaves both fields unset.
			if (!dto.getCert_type().equals("")) {

				// 인증구분 1 -> Y, 2 -> S, 그 외 -> N
				productInterParkReg.item.prdCertStatus = (dto.getCert_type().equals("1") ? "Y"
						: (dto.getCert_type().equals("2") ? "S" : "N"));

				// The certificate number is sent only for cert_type "1".
				if (dto.getCert_type().equals("1")) {
					productInterParkReg.item.prdCertDetail = dto.getCert();
				}

			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 인증여부 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Loads the notice code list for the category and stores the group number on the product. It
	 * then adds one notice entry per API code of each stored attribute to the XML item.
	 */
	private void shopNotification(String categoryNum, ProductInterParkReg productInterParkReg, ProductDTO dto,
			ShoppingmallDTO shoppingMallDetailDto, Map<String, String> cookie, ShopInterParkAdditionalDto dtllist)
			throws Exception {
		
        String res_msg = "";
        String errorMessage ="";
        
		try {
			// POSTs the category number with paging parameters using the login cookies. The reply
			// is read as JSON.
			Connection.Response rs = Jsoup.connect("https://shop.interpark.com/openapi/product/ProductMgt.do?_method=getCategoryPrdCodeInfoList")
					.cookies(cookie).userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/111.0.0.0 Safari/537.36")
					.data("row", "10").data("_search", "false").data("nd", "").data("rows", "10").data("page", "1")
					.data("sidx", "10").data("sord", "asc").data("dispNo", categoryNum)
					.referrer("https://shop.interpark.com/openapi/site/APIPrdNoticeInfo.jsp").method(Connection.Method.POST)
					.ignoreContentType(true).followRedirects(true).execute();

			String body = rs.body();

			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
			
			//카테고리 정보 없을때 예외처리
			if(jsonobject.get("res_code").getAsString().equals("500")) {
	        	
				// A res_code of "500" with res_msg "NO_DATA" raises the specific "no notice info
				// for this category" message. Other 500 messages fall through and then fail on the
				// missing list.
				res_msg= jsonobject.get("res_msg").getAsString();
				
				if(res_msg.equals("NO_DATA")) {
					errorMessage = "상품등록실패 : 카테고리에 해당하는 고시정보를 찾을 수 없습니다.";	
					throw new Exception(errorMessage);
				}
				
			}
			// Only the first entry's infoGroupNo is used, prefixed with "0". For example, "35"
			// becomes "035" and is stored as prop1_cd.
			JsonArray jsonArray = (JsonArray) jsonobject.get("prdNotiInfoCodeList");
			String attrcd = jsonArray.get(0).getAsJsonObject().get("infoGroupNo").getAsString();
			
			attrcd = "0" + attrcd;
			dto.setProp1_cd(attrcd);
			final String prop = dto.getProp1_cd();
			
			// Group "039" is looked up as "041" and "040" as "042". The original value is restored
			// from prop after the loop.
			if(dto.getProp1_cd().equals("039")) {
				dto.setProp1_cd("041");		
			}else if(dto.getProp1_cd().equals("040")){
				dto.setProp1_cd("042");		
			}
			
			// The DAO fills the product's attribute list for the current prop1_cd. The loop below
			// reads that list.
			ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());

			// Attributes with an empty interapicode are skipped. A list such as "A, B" yields two
			// entries with the same text, one for each trimmed code.
			for (ShopProdAttrnmDto prodattrnm : dto.getShopProdAttrnmDtos()) {
				if(!prodattrnm.getInterapicode().equals("")) {
					List<String> OptionNames = Arrays.asList(prodattrnm.getInterapicode().split(","));
				
					for (String code : OptionNames) {
	
						// noticebatchyn "Y" writes "상세페이지 참조" for every code. noticetitleyn "Y"
						// prefixes it with the attribute name and " : ".
						if (dtllist.getNoticebatchyn().equals("Y")) {// 일괄 상세페이지 참조
							if (dtllist.getNoticetitleyn().equals("Y")) {
								code = code.trim().replaceAll("\r\n", "");
								productInterParkReg.item.prdinfoNoti.setItems(code, prodattrnm.getInterapitype(),
										prodattrnm.getAttrnm() + " : 상세페이지 참조");
							} else {
								code = code.trim().replaceAll("\r\n", "");
								productInterParkReg.item.prdinfoNoti.setItems(code, prodattrnm.getInterapitype(),
										"상세페이지 참조");
							}
	
						} else {
							String attval = prodattrnm.getProp_val();
							// A value that is "" or exactly ", " counts as missing and falls back
							// to the reference text. Otherwise the value is used, again with an
							// optional name prefix.
							if(attval.equals("")||attval.equals(", ")) {
								if (dtllist.getNoticetitleyn().equals("Y")) {// 값이 없으면 상세페이지 참조.
									code = code.trim().replaceAll("\r\n", "");
									productInterParkReg.item.prdinfoNoti.setItems(code, prodattrnm.getInterapitype(),
											prodattrnm.getAttrnm() + " : 상세페이지 참조");
								} else {
									code = code.trim().replaceAll("\r\n", "");
									productInterParkReg.item.prdinfoNoti.setItems(code, prodattrnm.getInterapitype(),
											"상세페이지 참조");
								}
							}else {
								if (dtllist.getNoticetitleyn().equals("Y")) {// 값이 있으면 그 값을 입력.
									code = code.trim().replaceAll("\r\n", "");
									productInterParkReg.item.prdinfoNoti.setItems(code, prodattrnm.getInterapitype(),
											prodattrnm.getAttrnm() + " : " + attval);
								} else {
									code = code.trim().replaceAll("\r\n", "");
									productInterParkReg.item.prdinfoNoti.setItems(code, prodattrnm.getInterapitype(),
											attval);
								}
							}
							
						}
					}
				}
				

			}
			
			// Puts back the unmapped group code so later steps see the value the API returned.
			dto.setProp1_cd(prop);

		} catch (Exception e) {
			// Only the NO_DATA case keeps its own message. Every other failure, including JSON
			// parse errors, gets the general notice message.
			if(res_msg.equals("NO_DATA")) {
				throw new Exception(errorMessage);
			}else {
				throw new Exception("데이터입력실패 : 고시정보 입력시 오류가 발생하였습니다.");
			}
		}
	}

	// 옵션
	private void getOption(ShopInterParkAdditionalDto dtllist, ProductDTO dto, ProductInterParkReg productInterParkReg, ResultMarketPrice resultMarketPrice)
			throws Exception {
		// Builds prdOption, selOptName, optPrirTp and addOption for the XML item. The options are
		// read before the try, so a failure while reading them is not replaced by the option
		// message.
		List<ShopOptionDto> shopOptionDtos = getProductOptions(dto);

		try {

			// "단품" products skip the main options entirely. Only add-on products and the smart
			// option flag apply to them.
			if (!dto.getChar_1_nm().equals("단품")) {
				StringBuffer type1 = new StringBuffer();
				StringBuffer type2 = new StringBuffer();

				// 기본 옵션이 있는경우.
				if (shopOptionDtos.size() > 0) {
					
					// Groups the options by name. groupingBy returns a HashMap, so the groups are
					// visited in no fixed order.
					Map<String, List<ShopOptionDto>> mapList = shopOptionDtos.stream()
							.collect(Collectors.groupingBy(ShopOptionDto::getName));

					// The option title is the first option name, with ",second" added when a
					// second name exists. For example, "Color" and "Size" give "Color,Size".
					productInterParkReg.item.selOptName = String.format("%s%s", dto.getChar_1_nm(),
							dto.getChar_2_nm().equals("") ? "" : "," + dto.getChar_2_nm()); // 옵션명

					for (String optname : mapList.keySet()) {

						String addOptionLeftNm = "";
						String addOptionRightNm = "";

						List<ShopOptionDto> optList = mapList.get(optname);
						List<String> name = new ArrayList<>();
						List<String> cnt = new ArrayList<>();
						List<String> addprice = new ArrayList<>();
						List<String> optcd = new ArrayList<>();
						List<String> flag = new ArrayList<>();

						for (ShopOptionDto optDto : optList) {
							// Each option's price is worked out the same way as the base price in
							// InterParkProductSave: cost, plus the delivery fee when free delivery
							// is folded in, plus the option amount.
							int amt = YDMAStringUtil.convertToInt(optDto.getAmt());
							
							//배송비 포함일 경우.
							Long salePrice  = YDMAStringUtil.convertToLong(dto.getGoods_cost());
						      int deliveryFee = 0;
						      // The fee is added only for free delivery (delvcosttype "01") when
						      // freedelivery is "T". expprc 9999 takes the product's delivery
						      // cost, or the system cost when that is "0". Any other expprc is
						      // used as the fee.
						      if(dtllist.getDelvcosttype().equals("01") && dtllist.getFreedelivery().equals("T")) {
						    	  
						    	  if(dtllist.getExpprc()==9999) {
							    	  
							    		if(!dto.getDelv_cost().equals("0")) {
							    			deliveryFee = Integer.parseInt(dto.getDelv_cost());
							    			
							    		}else {// 시스템 설정 배송비
							    			PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
							    			deliveryFee = systemconf.getDELIVERYCOST();
							    		}
						    	  }else {
						    		  deliveryFee = dtllist.getExpprc();
						    	  }

									salePrice = salePrice+deliveryFee;						      		
						      }
							// The option's own extra amount is added on top of the cost, so the
							// market calculation runs on the full option price.
							salePrice = salePrice + YDMAStringUtil.convertToLong(optDto.getAmt());

							int limit_price = YDMAStringUtil.convertToInt(optDto.getLimit_price());
							// getMarketCalcate applies the mall's price rules to the option price,
							// with limit_price as the product-specific floor value passed in.
							ResultMarketPrice optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price ,salePrice);

							if (salePrice > YDMAStringUtil.convertToLong(optionprice.getConsumer_if_sale_price())) {
								optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price ,salePrice);
							}
							
							// The extra amount sent is the option's consumer price minus the base
							// consumer price. For example, 23000 minus 20000 gives 3000, and an
							// option cheaper than the base gives a negative amount.
							amt = Integer.parseInt(optionprice.getConsumer_if_sale_price())
									- Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());

							// With no second option name, each option becomes its own
							// "{name-value...}" block in type1. With a second name, values are
							// gathered per group for type2.
							if (dto.getChar_2_nm().equals("")) {
								// 1차 옵션명
								if (dtllist.getAddoptionlb().equals("Y")) {
									addOptionLeftNm = dtllist.getAddOptionL();
								}
								
								if (dtllist.getAddoptionrb().equals("Y")) {
									addOptionRightNm = dtllist.getAddOptionR();
								}
								optname = optname.replaceAll(" ", "");
								
								// {1차옵션명-옵션값수량<수량>추가금액<금액>옵션코드<코드>사용여부<Y>}
								type1.append("{" + addOptionLeftNm + dto.getChar_1_nm().replaceAll(" ", "") + "-" + optDto.getOptspecdes().replaceAll(" ", "")+addOptionRightNm
										+ "수량<" + optDto.getCnt() + ">" + "추가금액<" + amt + ">" + "옵션코드<"
										+ optDto.getOptcompanycd() + ">" + "사용여부<Y>" + "}");
							} else {

								// 2차 옵션명
								if (dtllist.getAddoptionlb().equals("Y")) {
									addOptionLeftNm = dtllist.getAddOptionL();
								}
								if (dtllist.getAddoptionrb().equals("Y")) {
									addOptionRightNm = dtllist.getAddOptionR();
								}
								
								
								// The text after the first ":" in optspecdes is used as the
								// second-level value. A spec without ":" throws and ends with the
								// option error message.
								name.add(optDto.getOptspecdes().split(":")[1].replaceAll(" ", "")+addOptionRightNm);
								cnt.add(optDto.getCnt());
								addprice.add(String.valueOf(amt));
								optcd.add(optDto.getOptcompanycd());
								flag.add("Y");

							}
						}
						
						// {1차옵션명<2차옵션값,...>수량<...>추가금액<...>옵션코드<...>사용여부<...>}
						type2.append("{" + addOptionLeftNm + optname.replaceAll(" ", "") + "<"
								+ name.stream().collect(Collectors.joining(",")) + ">수량<"
								+ cnt.stream().collect(Collectors.joining(",")) + ">추가금액<"
								+ addprice.stream().collect(Collectors.joining(",")) + ">옵션코드<"
								+ optcd.stream().collect(Collectors.joining(",")) + ">사용여부<"
								+ flag.stream().collect(Collectors.joining(",")) + ">}"

						);
					}

					// type1 is non-empty only for single-level products, so those send type1.
					// Two-level products send the per-group type2 blocks.
					if (!type1.toString().equals("")) {
						productInterParkReg.item.prdOption = type1.toString();
					} else {
						productInterParkReg.item.prdOption = type2.toString();
					}

					// An empty or "00" sort setting is sent as "01". Any other value is passed
					// unchanged.
					productInterParkReg.item.optPrirTp = dtllist.getOptsortyn().equals("") ? "01"
							: (dtllist.getOptsortyn().equals("00") ? "01" : dtllist.getOptsortyn());
				} else { // 옵션 정보가 없는경우.
					productInterParkReg.item.selOptName = String.format("%s%s", dto.getChar_1_nm(),
							dto.getChar_2_nm().equals("") ? "" : "," + dto.getChar_2_nm()); // 옵션명
					
					if(!dto.getChar_2_nm().isEmpty()) {
						// Without stored options, a single placeholder option is sent with stock
						// 999, extra amount 0 and code "<company code>-01".
						productInterParkReg.item.prdOption = "{배송메모에 기입하세요.<배송메모에 기입하세요.>수량<999>추가금액<0>옵션코드<"
								+ (dto.getCompayny_goods_cd()) + "-01>사용여부<Y>}";
					}else {
						productInterParkReg.item.prdOption = "{" + dto.getChar_1_nm() + "-배송메모에 기입하세요.수량<999>추가금액<0>옵션코드<"
							+ (dto.getCompayny_goods_cd()) + "-01>사용여부<Y>}";
					}
					

					productInterParkReg.item.optPrirTp = dtllist.getOptsortyn().equals("") ? "01"
							: (dtllist.getOptsortyn().equals("00") ? "01" : dtllist.getOptsortyn());
				}
			}

			
			
			List<String> prodNms = new ArrayList<>();
			List<String> prodVals = new ArrayList<>();
			List<String> prodCnts = new ArrayList<>();
			List<String> prodAmts = new ArrayList<>();
			List<String> prodCodes = new ArrayList<>();
			
			// Add-on products are read per product sequence. Each list below stores "name:value"
			// strings, so the entries can be regrouped by name.
			List<ShopAddProdInfoDto> addProdList = ShopProductDao.get().getAddProdInfo(dto.getPRODSEQ());
			
			  if(addProdList.size()>0) {
				  for(ShopAddProdInfoDto addProd : addProdList) {
					  prodNms.add(addProd.getProd_val1());//옵션명

					  // An empty second value is recorded as "단품".
					  prodVals.add(addProd.getProd_val2().equals("")? addProd.getProd_val1().concat(":").concat("단품")
							  : addProd.getProd_val1().concat(":").concat(addProd.getProd_val2()));//내용

					  prodCnts.add(addProd.getProd_cnt() == 0? addProd.getProd_val1().concat(":").concat("0")
							  : addProd.getProd_val1().concat(":").concat(Integer.toString(addProd.getProd_cnt())));//수량
					  
					  prodAmts.add(addProd.getProd_amt() == 0? addProd.getProd_val1().concat(":").concat("0")
							  : addProd.getProd_val1().concat(":").concat(Integer.toString(addProd.getProd_amt())));//금액

					  // For example, rows ("Case","Red",5,1000,"C1") and ("Case","Blue",3,0,"C2")
					  // build "{Case<Red,Blue>수량<5,3>금액<1000,0>옵션코드<C1,C2>}".
					  prodCodes.add(addProd.getProd_val1().concat(":").concat(addProd.getUser_code()));//회사코드
				  }
			  
				StringBuilder stringBuilder = new StringBuilder();
			  // Each distinct add-on name becomes one brace block, in first-seen order.
			  prodNms = prodNms.stream().distinct().collect(Collectors.toList());

				for (String prodNm : prodNms) {
					stringBuilder.append("{");

					stringBuilder.append(prodNm.concat("<"));
					
					// Values are de-duplicated within a name, but counts, amounts and codes are
					// not. Two rows with the same value therefore give one value but two counts.
					stringBuilder
							.append(prodVals.stream().filter(p -> p.startsWith(prodNm.concat(":"))).map(p -> p.replace(prodNm.concat(":"), "")).distinct()
									.collect(Collectors.joining(",")).concat(">"));
					
					stringBuilder.append("수량<"); // 수량

					// Prefix filtering includes the ":", so a name like "Case" does not match rows
					// of "CaseBig".
					stringBuilder
							.append(prodCnts.stream().filter(p -> p.startsWith(prodNm.concat(":"))).map(p -> p.replace(prodNm.concat(":"), "")).collect(Collectors.joining(","))
									.concat(">"));

					stringBuilder.append("금액<"); // 추가금액

					stringBuilder
							.append(prodAmts.stream().filter(p -> p.startsWith(prodNm.concat(":"))).map(p -> p.replace(prodNm.concat(":"), "")).collect(Collectors.joining(","))
									.concat(">"));

					stringBuilder.append("옵션코드<"); // 회사코드(자체코드)

					stringBuilder
							.append(prodCodes.stream().filter(p -> p.startsWith(prodNm.concat(":"))).map(p -> p.replace(prodNm.concat(":"), ""))
									.collect(Collectors.joining(",")).concat(">"));
					

					stringBuilder.append("}");
				

				}
				productInterParkReg.item.addOption = stringBuilder.toString();
			  }


			// Smart-editor options are always turned off in the XML.
			productInterParkReg.item.smOptYn = "N";
			if ("N".equals("Y")) {
				productInterParkReg.item.smOptTeplTp = "";
				productInterParkReg.item.smOptInfo = "";
				productInterParkReg.item.smOptExplanTop = "";
				productInterParkReg.item.smOptExplanBottom = "";
			}

		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 옵션 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Builds the description HTML, main image, keywords, points and per-order limit for the XML
	 * item. Price inputs come from the already computed resultMarketPrice.
	 */
	private void getItems(ShopInterParkAdditionalDto dtllist, ProductDTO dto, ProductInterParkReg productInterParkReg,
			ResultMarketPrice resultMarketPrice , ShoppingmallDTO shoppingMallDetailDto ) throws Exception {
		String remark = "";
		String addDetailPlus = "";
		List<String> strImages = new ArrayList<>();
		try {

			// 상세설명
			if (dtllist.getRemarkoutput().equals("0")) {
				// Output mode "0" wraps the remarks with the configured head and tail text. Any
				// other mode uses the remarks alone.
				remark = dtllist.getRemarkfirst().concat(dto.getGoods_remarks()).concat(dtllist.getRemarklast());
			} else {
				remark = dto.getGoods_remarks();
			}
			// Puts a centred heading "상품명 : <name>" before the description.
			if (dtllist.getRemarktop().equals("Y")) {
				remark = "<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>상품명 : "
						+ dto.getGoods_nm() + "</h2>".concat(remark);
			}
			
			// Optional keyword, product-code and product-name snippets are added in that order,
			// each between its own left and right text. They are joined in front of the
			// description. Commas in the keywords become spaces.
			if (dtllist.getDetailkeywordb().equals("Y")) 
				addDetailPlus = dtllist.getDetailKeywordL() + dto.getGoods_search().replace(",", " ") + dtllist.getDetailKeywordR();
			if (dtllist.getDetailproductcodeb().equals("Y"))
				addDetailPlus = addDetailPlus + dtllist.getDetailProductCodeL() + dto.getCompayny_goods_cd()
						+ dtllist.getDetailProductCodeR();
			if (dtllist.getDetailproductnameb().equals("Y"))
				addDetailPlus = addDetailPlus + dtllist.getDetailProdcutNameL() + dto.getGoods_nm()
						+ dtllist.getDetailProdcutNameR();

			productInterParkReg.item.prdBasisExplanEd = addDetailPlus + remark;

			// 이미지 가공..
			if (dtllist.getChangesize().equals("Y")) {
				// When changesize is "Y", the images are cropped, rotated and scaled with the
				// configured values. Otherwise the stored images are used as they are.
				strImages = getProductImages(dto, dtllist.getChangeSizeX(), dtllist.getChangeSizeY(),
						dtllist.getChangeSizeW(), dtllist.getChangeSizeH(), dtllist.getAngle(), dtllist.getScalePercent());
			} else {
				strImages = getProductImages(dto);
			}
			// Optionally converts the image list to a 3:4 ratio before the first image is taken.
			if (dtllist.getImgThreeOnFour().equals("Y")) {
				strImages = setImgRatioChange(dto, strImages, shoppingMallDetailDto);
			}

			// The first image becomes the main image. An empty list throws and ends with the
			// description and keyword message.
			productInterParkReg.item.zoomImg = strImages.get(0);

			// 상품명 접미어
			productInterParkReg.item.prdPostfix = "";
			// 상품키워드
			String main = "";
			List<String> list = new ArrayList<String>();
			List<String> removetag = new ArrayList<String>();
			List<String> search = new ArrayList<String>();

			// When excepkeywdyn is "Y", the excluded words are filtered out of the keywords first.
			if (dto.getExcepkeywdyn().equals("Y")) {// 제거태그
				removetag.addAll(Arrays.asList(dto.getExcepkeywd().split(",")));
				list.addAll(Arrays.asList(dto.getGoods_search().split(",")));
				search = IProduct.checkSearch(list, removetag, search);

			} else
				search.addAll(Arrays.asList(dto.getGoods_search().split(",")));

			// At most four keywords are sent. For example, "a,b,c,d,e" gives "a,b,c,d", and three
			// or fewer are joined as they are.
			if (search.size() > 4) {
				for (int i = 0; i < 4; i++) {
					main += search.get(i);
					if (i != 3) {
						main += ",";
					}
				}
				productInterParkReg.item.prdKeywd = main;
			} else {// 검색키워드가 4개 이하
				productInterParkReg.item.prdKeywd = search.stream().collect(Collectors.joining(","));
			}

		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 상세설명, 검색어 입력시 오류가 발생하였습니다.");
		}

		try {
			// Points are set only when ipointcost is neither "" nor "0".
			if (!dtllist.getIpointcost().equals("") && !dtllist.getIpointcost().equals("0"))
			{
				// 정률 / 정액
				if (dtllist.getIpointtype().equals("0")) {

					// Type "0" treats the cost as a percentage of the consumer sale price, and
					// other types as a fixed amount.
					double point = Integer.parseInt(dtllist.getIpointcost()) / (double) 100;

					int price = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
					// The cast drops the fraction. For example, 25 percent of 19999 is 4999.75 and
					// is sent as 4999.
					int total = (int) (price * point);

					productInterParkReg.item.entrPoint = String.valueOf(total);
				} else {
					productInterParkReg.item.entrPoint = dtllist.getIpointcost();
				}

			}

			// The per-order quantity limit is sent only when sellimittypcd is "Y".
			if (dtllist.getSellimittypcd().equals("Y")) {
				productInterParkReg.item.perordRstrQty = dtllist.getSellimittypcnt();
			}

		} catch (Exception e) {
			throw new Exception("데이터세팅실패 : 포인트, 주무제한수량 입력시 오류가 발생하였습니다.");
		}

	}

	/**
	 * Fills the status, model, brand, category, name, maker, origin, tax, adult and sale status
	 * fields. It returns the category number that shopNotification queries.
	 */
	private String getProductBasic(ShopInterParkAdditionalDto dtllist, ProductDTO dto, ProductInterParkReg productInterParkReg)
			throws Exception {
		String categoryNum = "";
		try {
			productInterParkReg.item.prdStat = dtllist.getProdstatus(); // 상품상태

			// Usage months are sent only for status "02".
			if (dtllist.getProdstatus().equals("02")) // 중고상품 사용기간
			{
				productInterParkReg.item.oldUseMonth = dtllist.getUsedmonths();
			}

			productInterParkReg.item.prdModelNo = dto.getCompayny_goods_cd(); // 모델번호
			productInterParkReg.item.brandNo = ""; // 브랜드번호
			productInterParkReg.item.brandNm = dto.getBrand_nm(); // 브랜드명

			// 쇼핑몰카테고리
			if (dtllist.getIsCategory().equals("1")) {
				// isCategory "1" takes the category from the settings, and otherwise from the
				// product's own shop category id.
				categoryNum = dtllist.getShopcatno();
				productInterParkReg.item.omDispNo = categoryNum; // 대표주관상카테고리
			} else {
				YDMAStringUtil.Print("카테고리 확인 1 : " + dto.getShopCid());

				// An empty product category stops the build. The message is replaced by the
				// general one in the catch below.
				if (dto.getShopCid().equals("") || dto.getShopCid().equals(null)) {
					throw new Exception("데이터입력실패 : 카테고리가 지정되지 않았거나 해당 상품의 카테고리가 없습니다.");
				}
				categoryNum = dto.getShopCid();
				productInterParkReg.item.omDispNo = categoryNum; // 대표주관상카테고리

			}

			// 상품명
			String value = "";
			// Chooses the base name layout. For example, output "2" with goods "Bag" and model
			// "X1" gives "Bag (X1)", and unknown codes fall back to the goods name.
			switch (dtllist.getProdoutput()) {
			case "0":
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
			default:
				value = dto.getGoods_nm();
				break;
			}
			// 상품명 머리, 꼬리 작업.
			if (!dtllist.getProdnmfirst().equals("")) {
				// The head text is joined without a space. "[New]" and "Bag (X1)" give "[New]Bag
				// (X1)".
				value = dtllist.getProdnmfirst().concat(value);
			}
			// The tail text is joined with a space, so adding "Sale" gives "[New]Bag (X1) Sale".
			if (!dtllist.getProdnmlast().equals("")) {
				value = value.concat(" ").concat(dtllist.getProdnmlast());
			}

			// Keywords are appended to the name by the shared helper, in mode "B" with a length of
			// 99.
			if (dtllist.getProdnmafter().equals("Y")) {
				value = ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(), "B", 99);
			}

			// 단어 사이 공백 랜덤 처리
			if (dtllist.getProdnmrand().equals("Y")) {
				// The shared helper randomises the spacing between words, so the same product can
				// get a different name on each send.
				value = ShopCommon.setWordRandomGenerator(value);
			}

			// 금지문자 제거
			if (dtllist.getProhibitedlan().equals("1")) {
				// Removes each listed symbol from the name when prohibitedlan is "1".
				value = value.replaceAll(
						"<|>|`|'|\"|^|\\|＃|＆|＠|§|※|☆|★|○|●|◎|◇|◆|□|■|△|Δ|▲|▽|▼|◁|◀|▷|▶|♤|♠|♡|♥|♧|♣|⊙|◈|▣|◐|◑|α|Λ|θ|Ω|β",
						"");
			}

			// 상품명 글자제한 처리
			String sellerProductName;
			// With prodnmlenyn "Y", the name is trimmed to 99 by the shared text helper.
			if (dto.getProdnmlenyn().equals("Y"))
				sellerProductName = YDMAStringUtil.setTextStrtok(value, 99);
			else
				sellerProductName = value;

			productInterParkReg.item.prdNm = sellerProductName; // 상품명
			productInterParkReg.item.hdelvMafcEntrNm = dto.getMaker(); // 제조사(매입처)

			// 원산지
			if (dto.getOrigin().equals("")) {
				productInterParkReg.item.prdOriginTp = "기타";
			} else {
				productInterParkReg.item.prdOriginTp = dto.getOrigin();
			}

			// 과세면세
			if (dtllist.getTaxsmall().equals("N")) {
				// Login type 2 treats tax_yn "0" as taxable "01". Other logins treat "1" as
				// taxable. Everything else is sent as "02", and taxsmall other than "N" always
				// gives "03".
				if (YDMASessonUtil.getLoginType() == 2) {
					productInterParkReg.item.taxTp = dto.getTax_yn().equals("0") ? "01" : "02"; // 과세면세
				} else {
					productInterParkReg.item.taxTp = dto.getTax_yn().equals("1") ? "01" : "02"; // 과세면세
				}

			} else {
				productInterParkReg.item.taxTp = "03"; // 과세면세
			}

			// 성인여부 (Y:구매제한상품, N:일반상품)
			if (dtllist.getTypeaddi().equals("Y")) { // 정규화속성에서 가져옴.
				// typeaddi "Y" takes the adult flag from the product: "0" gives N and any other
				// value gives Y. Otherwise minorselcnyn "02" gives Y.
				productInterParkReg.item.ordAgeRstrYn = dto.getAdult().equals("0") ? "N" : "Y";
			} else {
				productInterParkReg.item.ordAgeRstrYn = dtllist.getMinorselcnyn().equals("02") ? "Y" : "N";
			}

			// Sale status is always sent as "01".
			productInterParkReg.item.saleStatTp = "01";

		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 상품명, 상품상태, 과세, 카테고리, 성인여부 입력시 오류가 발생하였습니다.");
		}
		// The category is returned separately because shopNotification needs it after other
		// builders have run.
		return categoryNum;
	}

	/**
	 * Sets the sale start and end dates in the XML, and the release date for pre-sale. It also
	 * stores the sale end date on the product for the records.
	 */
	private void getSalePeriod(ShopInterParkAdditionalDto dtllist, ProductInterParkReg productInterParkReg, ProductDTO dto)
			throws Exception {
		try {
			// "02" turns on the sale period. Setting "999" takes explicit dates digits-only, and
			// other settings start today and end at setDefaultDate's offset.
			if (dtllist.getSaleperiodyn().equals("02")) {// 판매기간 사용
				if (dtllist.getSaleperiodset().equals("999")) {// 시작일과 종료일
					productInterParkReg.item.saleStrDts = dtllist.getSaleperiodsrt().replaceAll("[^0-9]", "");
					productInterParkReg.item.saleEndDts = dtllist.getSaleperiodend().replaceAll("[^0-9]", "");
				} else {// 판매기간 사용할시 오늘날짜부터 설정.
					productInterParkReg.item.saleStrDts = YDMATimeUtil.getCurrentDateHanjin();
					productInterParkReg.item.saleEndDts = setDefaultDate(dtllist.getSaleperiodset());
				}

			} else {// 판매기간 미사용 시 오늘부터 9999-12-31까지 설정.
				productInterParkReg.item.saleStrDts = YDMATimeUtil.getCurrentDateHanjin();
				// Without a sale period, the end is fixed at 99991231.
				productInterParkReg.item.saleEndDts = ("99991231");
			}

			// Pre-sale (selmthdcd "02") needs a release date. "999" takes the explicit date, and
			// other codes go through setDefaultDate.
			if (dtllist.getSelmthdcd().equals("02")) {// 선구매 출시일자
				if (dtllist.getPresaledate1().equals("999")) {
					productInterParkReg.item.prdReleaseDt = dtllist.getPresaledate2().replaceAll("[^0-9]", "");
				} else {
					productInterParkReg.item.prdReleaseDt = setDefaultDate(dtllist.getPresaledate1());
				}
			}
			
			// The product's end date is stored in its own try. A failure here is only printed, so
			// the XML dates already set are kept.
			try {
			    if(dtllist.getSaleperiodyn().equals("02")) {//판매기간설정을 사용할때
			    	
			    	if(dtllist.getSaleperiodset().equals("999")) {//시작일과 종료일
			    		dto.setSaleenddt(dtllist.getSaleperiodend());
					}else {
						
						String saleEnddt = YDMATimeUtil.getSaleEndDt(dtllist.getSaleperiodend());
						dto.setSaleenddt(saleEnddt);
					}

			    }else {
			    	// Without a sale period, the stored end date is "2999-12-31".
			    	dto.setSaleenddt("2999-12-31");
			    }
			    
			}catch(Exception e) {
				e.printStackTrace();
			}
			

		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 판매기간 입력시 오류가 발생하였습니다.");
		}

	}

	/**
	 * Fills the delivery method, fee, extra-cost and return fields of the XML item. It also writes
	 * a "label=cost" summary into pack_code_str and may update the product's delivery and return
	 * costs.
	 */
	private void getDelivery(ShopInterParkAdditionalDto dtllist, ProductInterParkReg productInterParkReg, ProductDTO dto)
			throws Exception {

		try {

			productInterParkReg.item.delvMthd = dtllist.getDelvmethod(); // 배송방법

			// delvtype "0" takes the product's own delivery settings, "1" a delivery template, and
			// "2" the costs from the settings.
			if (dtllist.getDelvtype().equals("0")) {
				productInterParkReg.item.proddelvCostUseYn = "Y"; // 배송비정책 사용여부
				// Product delivery type "3" gives cost basis "03" and all others "02". Type "2"
				// gives pay type "01" and the rest "02".
				productInterParkReg.item.delvCostApplyTp = dto.getDelv_type().equals("3") ? "03" : "02"; // 배송비 기준
				productInterParkReg.item.delvAmtPayTpCom = dto.getDelv_type().equals("2") ? "01" : "02"; // 배송비 지불유형
				if (dto.getDelv_type().equals("2")) {
					productInterParkReg.item.delvAmtPayTpCom = "01";
				}
				productInterParkReg.item.delvCost = dto.getDelv_cost();
				if (dto.getDelv_type().equals("3"))
					productInterParkReg.item.stdQty = dto.getDelivery_qty(); // 배송비 수량

				productInterParkReg.item.freedelvStdCnt = "0"; // 배송비필수출고액

				// Product type "0", "1" and "2" give the labels 기본배송, 무료배송 and 착불배송, and anything
				// else 수량별 배송. For example, type "0" with cost "2500" stores "기본배송=2500".
				String delvtype = dto.getDelv_type().equals("0") ? "기본배송"
						: dto.getDelv_type().equals("1") ? "무료배송"
								: dto.getDelv_type().equals("2") ? "착불배송" : "수량별 배송";
				// Free delivery records cost 0. Other types parse delv_cost as an int, so a
				// non-numeric cost fails the delivery step.
				long delvcost = delvtype.equals("무료배송") ? 0 : Integer.parseInt(dto.getDelv_cost());

				dto.setPack_code_str(delvtype.concat("=").concat(String.valueOf(delvcost)));

			} else {

				// The template type turns off the product cost policy. Individual delivery turns
				// it on.
				productInterParkReg.item.proddelvCostUseYn = dtllist.getDelvtype().equals("1") ? "N" : "Y"; // 배송비정책

				if (dtllist.getDelvtype().equals("1")) {// 배송비 템플릿

					productInterParkReg.item.delvPlcNo = dtllist.getDelvbundlecd();// 배송비택배코드
					// Records "배송템플릿(<code>)=0" as the summary.
					dto.setPack_code_str("배송템플릿(" + dtllist.getDelvbundlecd() + ")".concat("=").concat(String.valueOf("0")));
				} else if (dtllist.getDelvtype().equals("2")) {// 개별배송

					String deliveryCost = "";
					// Free delivery ("01") fixes the pay type to "02" and the threshold to "0".
					// Other types use the configured prepay value.
					if (dtllist.getDelvcosttype().equals("01")) {

						productInterParkReg.item.delvAmtPayTpCom = "02";
						productInterParkReg.item.freedelvStdCnt = "0";
					} else {
						productInterParkReg.item.delvAmtPayTpCom = dtllist.getDelvprepayyn();// 배송비지불유형
					}

					// A cost of "9999" means the product's delivery cost, or the system cost when
					// that is "0". The chosen value is written back to the product so later steps
					// use it.
					if (dtllist.getDelvcost().equals("9999")) {
						if (!dto.getDelv_cost().equals("0")) {
							deliveryCost = dto.getDelv_cost();
						} else {
							PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
							deliveryCost = String.valueOf(systemconf.getDELIVERYCOST());
							dto.setDelv_cost(deliveryCost);
						}
					} else {
						deliveryCost = dtllist.getDelvcost();
						dto.setDelv_cost(deliveryCost);
					}

					// An empty configured cost is sent as "0". Otherwise the resolved cost is
					// sent.
					productInterParkReg.item.delvCost = dtllist.getDelvcost().equals("") ? "0" : deliveryCost;// 배송비
					// Cost type "05" maps to basis "03", "02" to "02", and every other type to
					// "01".
					productInterParkReg.item.delvCostApplyTp = dtllist.getDelvcosttype().equals("05") ? "03"
							: dtllist.getDelvcosttype().equals("02") ? "02" :
                                dtllist.getDelvcosttype().equals("04") ? "01" : "01";

					// Type "05" sends its quantity from delvcost1. Types "03" and "04" send
					// delvcost1 as the threshold, and "02" sends "0".
					if (dtllist.getDelvcosttype().equals("05")) {

						productInterParkReg.item.freedelvStdCnt = "0";
						productInterParkReg.item.stdQty = (dtllist.getDelvcost1());// 배송비수량

					} else if (dtllist.getDelvcosttype().equals("03") || dtllist.getDelvcosttype().equals("04")) {
						productInterParkReg.item.freedelvStdCnt = dtllist.getDelvcost1();

					} else if (dtllist.getDelvcosttype().equals("02")) {
						productInterParkReg.item.freedelvStdCnt = "0";
					}

					// "01" to "04" give the free, paid, quantity and per-item labels. "05" and
					// unknown types also give 수량별 배송.
					String delvtype = dtllist.getDelvcosttype().equals("01") ? "무료배송"
							: dtllist.getDelvcosttype().equals("02") ? "유료배송"
									: dtllist.getDelvcosttype().equals("03") ? "수량별 배송"
											: dtllist.getDelvcosttype().equals("04") ? "개당 배송" : "수량별 배송";

					long delvcost = delvtype.equals("무료배송") ? 0 : Integer.parseInt(deliveryCost);

					dto.setPack_code_str(delvtype.concat("=").concat(String.valueOf(delvcost)));

				}

				// Extra Jeju and island costs apply to the template and individual types. delvtype
				// "0" never reaches this block.
				productInterParkReg.item.jejuetcDelvCostUseYn = dtllist.getDelvaddcostyn(); // 제주/기타 추가 배송비 사용유무
				if (dtllist.getDelvaddcostyn().equals("Y")) {
					productInterParkReg.item.jejuDelvCost = dtllist.getDelvjejucost();
					productInterParkReg.item.etcDelvCost = dtllist.getDelvislandcost();
				}

			}

			// 반품배송비
			productInterParkReg.item.prdrtnCostUseYn = dtllist.getDelvretexcyn().equals("1") ? "Y" : "N";

			if (dtllist.getDelvretexcyn().equals("1")) {
				String returnDeliveryCost = "";

				// "9999" resolves to the product's return cost, or to the system delivery cost
				// when that is "0". In the latter case the product is updated too.
				if (dtllist.getDelvretexccost().equals("9999")) {
					if (!dto.getDelv_r_cost().equals("0")) {
						returnDeliveryCost = dto.getDelv_r_cost();
					} else {
						PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
						returnDeliveryCost = String.valueOf(systemconf.getDELIVERYCOST());
						dto.setDelv_r_cost(returnDeliveryCost);
					}
				} else {
					returnDeliveryCost = dtllist.getDelvretexccost();
				}
				productInterParkReg.item.rtndelvCost = returnDeliveryCost;// 반품배송비
			}
			// The return courier code is sent in every case.
			productInterParkReg.item.rtndelvNo = dtllist.getReturncd();
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 배송정보 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Builds the complete XML for one product. Later builders depend on earlier ones: the price
	 * result feeds getItems and getOption, and the category number from getProductBasic feeds
	 * shopNotification.
	 */
	private String InterParkProductSave(ShopInterParkAdditionalDto dtllist, ProductDTO dto, ShoppingmallDTO shoppingMallDetailDto, final Map<String, String> cookie) throws InterruptedException, Exception {
		 
		ProductInterParkReg productInterParkReg = new ProductInterParkReg();
		
		// Runs first because it validates the category and returns the number that the notice
		// lookup needs.
		String categoryNum = getProductBasic(dtllist, dto, productInterParkReg);
		ResultMarketPrice resultMarketPrice;
		//판매가
		try {
			Long salePrice  = YDMAStringUtil.convertToLong(dto.getGoods_cost());
		      int deliveryFee = 0;
			// The base price uses the same free-delivery rule as getOption, so that an option's
			// extra amount is the difference between two prices built the same way.
			if(dtllist.getDelvcosttype().equals("01") && dtllist.getFreedelivery().equals("T")) {

					if(dtllist.getExpprc()==9999) {
						
			    		if(!dto.getDelv_cost().equals("0")) {
			    			deliveryFee = Integer.parseInt(dto.getDelv_cost());
			    		}else {// 시스템 설정 배송비
			    			PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
			    			deliveryFee = systemconf.getDELIVERYCOST();
			    		}
					}else {
						deliveryFee = dtllist.getExpprc();
					}

						salePrice = salePrice+deliveryFee;


			}
			
			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
			// Applies the mall's price rules. For example, cost 18000 plus a folded-in fee of 2500
			// is passed as 20500, together with the product's limit price.
			resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price ,salePrice);

			if (salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
				resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price ,salePrice);
			}

			//결과 업데이트.
			productInterParkReg.item.saleUnitcost = resultMarketPrice.getConsumer_if_sale_price();// 판매가
			// The computed consumer price is written back as the goods, market and consumer price,
			// so the stored records match what was sent.
			dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());    
			
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 판매가 입력시 오류가 발생하였습니다.");
		}

		// 판매재고수량.
		productInterParkReg.item.saleLmtQty = "9999";

		// Stock is fixed at 9999 before the period, delivery, items and options are filled in this
		// order.
		getSalePeriod(dtllist, productInterParkReg, dto);

		getDelivery(dtllist, productInterParkReg, dto);

		getItems(dtllist, dto, productInterParkReg, resultMarketPrice , shoppingMallDetailDto);

		// getOption subtracts resultMarketPrice's consumer price from each option's price, so it
		// must receive the same result that set saleUnitcost.
		getOption(dtllist, dto, productInterParkReg, resultMarketPrice);

		// 특이사항/기타
		try {
			productInterParkReg.item.spcaseEd = dtllist.getUniqueness();
			// 가격 비교 참조 정보 전시 여부
			productInterParkReg.item.ippSubmitYn = dtllist.getCostcomparisonyn();

			// 자체상품코드
			productInterParkReg.item.originPrdNo = dto.getCompayny_goods_cd();

			// A/S 정보
			productInterParkReg.item.asInfo = dtllist.getAsdetail();

			if (dtllist.getInteryn().equals("02")) {
				productInterParkReg.item.intfreeInstmStrDts = (dtllist.getInterperiodsrt());
				productInterParkReg.item.intfreeInstmEndDts = (dtllist.getInterperiodend());
				// The months code is parsed and re-printed, so "03" is sent as "3".
				productInterParkReg.item.listInstmMonths = String.valueOf(Integer.parseInt(dtllist.getInterperiodyn())); // 무이자 할부 기간
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 특이사항, A/S, 가격비교 입력시 오류가 발생하였습니다.");
		}

		try {
			productInterParkReg.item.entrDcUseYn = dtllist.getSellburdenyn(); // 판매자 부담 할인-사용유무(Y, N)
			if (dtllist.getSellburdenyn().equals("Y")) {
				// Discount type "01" gives "1" and "02" gives "2". Any other value sends an empty
				// type.
				productInterParkReg.item.entrDcTp = (dtllist.getSellburdenfixrateyn().equals("01") ? "1"
						: (dtllist.getSellburdenfixrateyn().equals("02") ? "2" : "")); // 판매자 부담 할인-항목

				productInterParkReg.item.entrDcNum = (dtllist.getSellburdenfixratecost()); // 판매자 부담 할인-금액(율)
			}

			if (dtllist.getSellburdenperiodyn().equals("Y")) {
				productInterParkReg.item.entrDcStrDt = (dtllist.getSellburdenperiodsrt().replaceAll("[^0-9]", "")); // 판매자 부담 할인-시작일시
				productInterParkReg.item.entrDcEndDt = (dtllist.getSellburdenperiodend().replaceAll("[^0-9]", "")); // 판매자 부담 할인-종료일시
			}

			// Only "Y" enables purchasing agency. Every other value, including empty, sends "N".
			productInterParkReg.item.abroadBsYn = (dtllist.getForabrdbuyclf().equals("Y") ? "Y" : "N");
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 판매자부담할인, 구매대행 입력시 오류가 발생하였습니다.");
		}

        // Notices and certification are filled last, just before serialisation. The notice step
        // needs the login cookies for its API call.
        shopNotification(categoryNum, productInterParkReg, dto, shoppingMallDetailDto, cookie , dtllist);
        
		getCertNMobile(dto, productInterParkReg , shoppingMallDetailDto);

		 // getXml is pure, so printing one call and returning another yields the same text.
		 YDMAStringUtil.Print(productInterParkReg.getXml());   
		return productInterParkReg.getXml();
	}

	/**
	 * Runs one send batch. It checks for cancellation, logs in, then registers each product
	 * through XML, FTP and the API, saving progress and per-product results to the work tables.
	 * The master record is saved in finally however the loop ends.
	 */
	@Override
	public synchronized ShopProductSendDto excute(ShopProductSendDto sendProdList) throws Exception {
		WorkMngDto workMngDto = sendProdList.getWorkMngDto();

		String uuid = sendProdList.getWorkgrp();
		// A group no longer in the queue is treated as cancelled: the master is marked W02 and
		// saved before any login.
		if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
			workMngDto.setWork_status("W02");
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
			return sendProdList;
		}

		int progress = workMngDto.getProgress_rate();
		List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();
		Map<String, String> cookie = new HashMap<String, String>();

		ShoppingmallDTO shoppingMallDetailDto = sendProdList.getShoppingmallDTO();
		List<ProductDTO> prodList = sendProdList.getShopProductDto();
		ShopInterParkAdditionalDto dtllist = (ShopInterParkAdditionalDto) sendProdList.getProductAdditionDto();

		// 최초 쿠키정보를 얻어옴
		try {
		    // The anonymous subclass only supplies the interface's default loginCookie. An empty
		    // cookie map counts as a failed login.
		    IShopCommonLogin is = new IShopCommonLogin() {
			};
			cookie = is.loginCookie(shoppingMallDetailDto.getSHOPPINGID(), shoppingMallDetailDto.getPASSWORD(), shoppingMallDetailDto.getSHOPCD(), true, shoppingMallDetailDto.getAUTHKEY1());
			if (cookie.size() == 0)
				throw new Exception("로그인을 실패하셨습니다.");
		} catch (Exception e) {
			// A login failure marks the master and the first detail row "-1" with the message, and
			// nothing is sent.
			workMngDto.setWork_status("-1");
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
			WorkMngDetailDto workMngDetailDto = workMngDetailDtos.get(0);
			workMngDetailDto.setStatus("-1");
			workMngDetailDto.setMessage(e.getMessage());

			WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
			return sendProdList;
		}
		
		try {

			// 작업 목록
			PreferencesMallDTO dto = ShopCommonDao.get().getSystemConf();
			// Progress rises by PROCCNT divided by the product count for each product. For
			// example, 100 and 4 add 25 each. An empty list makes the division throw, which the
			// outer catch marks "-1".
			int mod = dto.getPROCCNT() / prodList.size();
			int anum = 0;
			
			// The master is saved as W06 before the loop. Inside the loop, the status and progress
			// are only changed in memory and the observers are notified.
			workMngDto.setWork_status("W06");
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
			
			for (ProductDTO dto1 : prodList) {
				progress += mod;
				workMngDto.setProgress_rate(progress);
				workMngDto.setWork_status("W08");
				ShopWorkDataQueue.get().notifyObservers();

				// The detail row is found by matching its prodseq to the product's company goods
				// code.
				WorkMngDetailDto workMngDetailDto = workMngDetailDtos.stream()
						.filter(p -> p.getProdseq().equals(dto1.getCompayny_goods_cd())).findAny().orElse(null);

				// If the group is cancelled mid-batch, each remaining product's row is marked W02
				// and saved. The loop continues rather than breaking, so every row gets marked.
				if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
					workMngDetailDto.setStatus("W02");
					workMngDetailDto.setMessage("취소 처리 되었습니다.");
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					continue;
				}
				
				// Rows already at W06, the status a successful send gets below, are skipped.
				if (workMngDetailDto.getStatus().equals("W06"))
					continue;

				// A master already at W02 returns at once, and the finally block still saves the
				// master.
				if (workMngDto.getWork_status().equals("W02")) {
					return sendProdList; // finally 에서 데이터베이스에 저장해준다.
				}
				

				try {

					// A non-empty product number from the lookup means the company code is already
					// listed. The product is marked "-1" and skipped.
					String ProdNo = InterparkExitsProductCd.get().getisExistsProdNo(dto1.getCompayny_goods_cd(), cookie);
					
					if(!ProdNo.equals("")) {
						workMngDto.setWork_status("-1");
						workMngDetailDto.setStatus("-1");
						workMngDetailDto.setMessage("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
						dto1.setResult_code("-1");
						dto1.setResult_text("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
						WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
						continue;
					}

					// Building the XML can throw a message from any builder step. The catch below
					// copies that message to the row and the product.
					String xml = InterParkProductSave(dtllist, dto1, shoppingMallDetailDto, cookie);

					// The counter is passed along with the XML. setXmlFile names the file from a
					// random number, so each upload gets its own name.
					anum ++;
					// 전송할 XML 파일을 FTP 로 업로드
					String templatefilename = setXmlFile(xml,anum);
					// Sends the uploaded file to the API. The returned list holds text values from
					// the reply, in document order.
					List<String> callback = SendInterParkProduct(shoppingMallDetailDto, templatefilename);

					// A numeric first value is the new product number. Any other reply is treated
					// as a failure described by the third value.
					if (isNumeric(callback.get(0))) { // 전송성공
						dto1.setResult_code("1");
						workMngDetailDto.setStatus("W06");
						workMngDetailDto.setMessage("인터파크에 상품이 정상적으로 등록 되었습니다 [상품번호 : "+callback.get(0)+" ]");
						dto1.setShopprodno(callback.get(0));// 상품번호
						dto1.setResult_text("인터파크에 상품이 정상적으로 등록 되었습니다 [상품번호 : "+callback.get(0)+" ]");// 상품번호

						// The send object is pointed at just this product so that saveProductIn
						// stores only it. The loop keeps iterating the local prodList reference
						// and is not affected.
						sendProdList.setShopProductDto(Arrays.asList(dto1));
						WorkMngDao.get().saveProductIn(sendProdList);// 상품정보 쇼핑몰 반영
						WorkMngDao.get().saveProdLog(dto1, xml);// 상품DATA 입력값저장 로그

					} else {
						// A failed reply sets the batch master to "-1" but keeps processing the
						// remaining products.
						String errorMessage = setErrorMessage(callback.get(2));
						workMngDto.setWork_status("-1");
						workMngDetailDto.setStatus("-1");
						workMngDetailDto.setMessage(errorMessage);
						dto1.setResult_code("-1");
						dto1.setResult_text(errorMessage);
					}

					// Both outcomes save the detail row. A success has already saved the product
					// data and the XML log.
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);

				} catch (Exception e) {
					// Any exception for one product marks only that product and its row "-1". The
					// loop then moves on.
					workMngDto.setWork_status("-1");
					workMngDetailDto.setStatus("-1");
					workMngDetailDto.setMessage(e.getMessage());
					dto1.setResult_code("-1");
					dto1.setResult_text(e.getMessage());
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
				}

			}

		} catch (Exception e1) {
			// Errors outside the per-product handling, such as the system config read, mark the
			// whole batch "-1".
			workMngDto.setWork_status("-1");
		} finally {

			// The master is saved on every exit path, including the early return for W02.
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
		}

		return sendProdList;
	}
	
	/**
	 * Adds a Korean failure prefix to the API error text. An error mentioning omDispNo is labelled
	 * as a missing category, and the duplicate-name text is labelled as a duplicate name.
	 */
	private String setErrorMessage(String error)
	{
		String errorMessage;
		if(error.contains("omDispNo"))
		{
			errorMessage = "상품등록실패 : ["+"상품 카테고리 값 비존재] "+error;
		}
		else if(error.contains("동일한 상품 등록 불가"))
		{
			errorMessage = "상품등록실패 : ["+"상품명 중복등록 불가] "+error;
		}
		else
			errorMessage = "상품등록실패 : "+error;
		return errorMessage;
	}
	
	/**
	 * Accepts anything Double.parseDouble reads, so "12345" and "1.5e3" are true and "ERR" is
	 * false. A null argument throws NullPointerException rather than returning false.
	 */
	public static boolean isNumeric(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	
	/**
	 * Calls the insert API with the URL of the uploaded XML and collects the reply's text values.
	 * It then deletes the remote file and a local file of the same name.
	 */
	private List<String> SendInterParkProduct(ShoppingmallDTO shoppingMallDetailDto, String templatefilename) throws Exception {

		StringBuffer response = new StringBuffer();
		List<String> callback = new ArrayList<String>();

		HttpURLConnection httpConnection = null;
		URL obj = null;

		String xmlfile = "";
		xmlfile = "http://xmlhost.example/xmldir/" + templatefilename;
		// Waits one second before the call, giving the uploaded file time to become reachable at
		// its URL.
		Thread.sleep(1000);
		// The mall's cite key and secret key, and the file URL, are passed as query parameters of
		// a single GET request.
		String url = String.format(
				"http://ipss1.interpark.com/openapi/product/ProductAPIService.do?_method=InsertProductAPIData&citeKey=%s&secretKey=%s"
						+ "&dataUrl=%s",
				shoppingMallDetailDto.getAUTHKEY2(), shoppingMallDetailDto.getAPIKEY(), xmlfile);

		obj = new URL(url);
		httpConnection = (HttpURLConnection) obj.openConnection();

		int responseCode = httpConnection.getResponseCode();

		// Only a 200 reply is read. Any other code leaves the buffer empty, and the XML parse
		// below then throws back to excute.
		if (responseCode == 200) {
			BufferedReader buffReader = new BufferedReader(
					new InputStreamReader(httpConnection.getInputStream(), "euc-kr"));

			String inputLine = null;
			while ((inputLine = buffReader.readLine()) != null) {
				response.append(inputLine);
			}
			buffReader.close();
		}
		httpConnection.disconnect();

		// The parser is set not to load external entities, parameter entities or external DTDs,
		// and not to expand entity references.
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// 외부 엔티티 처리 차단
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		dbf.setXIncludeAware(false);
		dbf.setExpandEntityReferences(false);
		DocumentBuilder db = dbf.newDocumentBuilder();
		ByteArrayInputStream bis = new ByteArrayInputStream(response.toString().getBytes());
		Document doc = db.parse(bis);
		// Walks two levels below the root. For each element child of the root, it records the text
		// of each of that element's children that has content. The first and third of these values
		// are what excute reads.
		Node root = doc.getFirstChild();
		NodeList rootChildren = root.getChildNodes();

		for (int i = 0; i < rootChildren.getLength(); i++) {
			Node element = rootChildren.item(i);
			if (element.getNodeType() == Node.ELEMENT_NODE) {
				NodeList elementChildren = element.getChildNodes();
				for (int j = 0; j < elementChildren.getLength(); j++) {
					Node child = elementChildren.item(j);
					if (child.hasChildNodes())
						callback.add(child.getTextContent());
				}
			}
		}

		String remoteDir = "";
		// The remote directory comes from the ftp.webpath property, and the same directory is used
		// by setXmlFile for the upload.
		remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
		FtpUtil.deletefile(remoteDir, templatefilename);
		// The local file is looked up under the app's YDwmsData folder by the name that the upload
		// returned. It is deleted only if it exists.
		File deleteFile = new File(YDMASessonUtil.getAppPath() + "\\YDwmsData\\" + templatefilename);
		if (deleteFile.exists())
			deleteFile.delete();

		return callback;
	}

	/**
	 * Re-serialises the XML to a local file with euc-kr encoding and indentation, uploads it to
	 * the FTP web path, and returns the upload's result for SendInterParkProduct.
	 */
	private String setXmlFile(String xml , int anum) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		// The XML is parsed from characters, so its euc-kr declaration does not affect decoding.
		// The transformer below decides the bytes written.
		org.w3c.dom.Document doc = builder.parse(new InputSource(new StringReader(xml)));
		TransformerFactory transformerFactory = TransformerFactory.newInstance();

		Transformer transformer = transformerFactory.newTransformer();
		// UTF-8 대신 EUC-KR로 setOutputProperty 설정
		transformer.setOutputProperty(OutputKeys.ENCODING, "euc-kr");
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");

		DOMSource domSource = new DOMSource(doc);
		// The file name number comes from a generator seeded with the current time. It can be
		// negative, for example giving "...-15.xml".
		Random random = new Random();
        random.setSeed(System.currentTimeMillis());
        anum = random.nextInt();
	
		// The name combines the company number, the user id and that number, so concurrent users
		// write different files.
		String localfile = YDMASessonUtil.getAppPath() + "\\YDwmsData\\SendProductInterPark" + YDMASessonUtil.getCompnoInfo().getCompno() + YDMASessonUtil.getUserInfo().getUserId() + Integer.toString(anum) + ".xml";
		
		StreamResult result = new StreamResult(new File(localfile));
		transformer.transform(domSource, result);

		String remoteDir = "";
		remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
		// Returns what FtpUtil.upload returns. excute passes it as the file name for the API call
		// and for clean-up.
		return FtpUtil.upload(remoteDir, localfile);
	}

	/**
	 * Returns the count of some row with a non-zero count, as text, or "" when every count is 0 or
	 * the list is empty. With several non-zero rows, any one of them may be chosen.
	 */
	private String getProdCnt(List<ShopAddProdInfoDto> list) {
		return list.stream().filter(p -> (p.getProd_cnt() != 0)).map(p -> Integer.toString(p.getProd_cnt())).findAny().orElseGet(() -> "");
	}

	@Override
	public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {
		return null;
	}

}
