/*
 * Turns product records into registration XML for a marketplace open API and submits them one by
 * one, recording progress and results through the work-management DAOs. excute logs in once to get
 * session cookies. For each product, InterParkProductSave fills a ProductInterParkReg through a
 * fixed chain of builders (basics, price, sale period, delivery, description and images, options,
 * notice items, certification) and marshals it to euc-kr XML. setXmlFile writes that XML locally
 * and uploads it by FTP; SendInterParkProduct then calls the API with the file's URL and parses
 * the reply. The imageDelete field carries the uploaded image names from getItems back to excute,
 * which removes them after sending.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import com.qualevex.mlink.shop.dao.ShopInterParkAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductInterParkAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDao;
import com.qualevex.mlink.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDto;
import com.qualevex.mlink.shop.dao.WorkmgrlogDao;
import com.qualevex.mlink.tot.common.FtpUtil;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ShopAddProdInfoDto;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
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
import org.openqa.selenium.chrome.ChromeDriver;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Implements IProduct, with excute doing all the work. Per-product state lives in instance fields,
 * so one instance handles one batch at a time, which the synchronized excute enforces for calls on
 * the same instance.
 */
public class InterParkProductRegService implements IProduct {
	
	/**
	 * Image names from the upload manager for the product being built. excute resets it before
	 * each product, getItems replaces it with the upload result, and excute passes it to
	 * deleteFTPServer once the API has answered.
	 */
	List<String> imageDelete = new ArrayList<String>();
	List<ShopProductDto> list;
	ShopProductInterParkAdditionDto dtllist;
	ShoppingMallDetailDto idlist;
	DriverPool driverPool;
	ChromeDriver driver;
	int count;
	String shopinfo;
	IShopProductListener listener;

	/**
	 * JAXB adapter that wraps a field's text in CDATA markers when marshalling and returns it
	 * unchanged when unmarshalling. The marshaller escapes the markers' angle brackets like any
	 * other text, which is why getXml runs its output through YDMAStringUtil.restoreCdata. Only
	 * fields annotated with this adapter get the markers.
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
	 * Root of the registration document: a result element holding fixed title and description
	 * texts and one item element that carries every product field.
	 */
	@XmlRootElement(name = "result")
	@XmlAccessorType(XmlAccessType.FIELD)
	private static final class ProductInterParkReg {
		@XmlElement(name = "title")
		private String title = "Interpark Product API";

		@XmlElement(name = "description")
		private String description = "상품 등록";
        
		@XmlElement(name = "item")
        private Item item = new Item();
        /**
         * Builds a new JAXBContext on every call, marshals this object with indentation and an
         * euc-kr encoding declaration, then passes the string through YDMAStringUtil.restoreCdata.
         * Output depends only on the current field values, so repeated calls give the same text.
         */
        public String getXml() throws JAXBException {
			JAXBContext jaxbContext = JAXBContext.newInstance(ProductInterParkReg.class);
			Marshaller marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "euc-kr");
			StringWriter writer = new StringWriter();
			marshaller.marshal(this, writer);
			return YDMAStringUtil.restoreCdata(writer.toString());
		}
	}

	/**
	 * Flat holder of the product fields, each mapped to an element of the same name. JAXB leaves
	 * out elements whose field is null, so only fields a builder assigns (plus shopNo and
	 * prdinfoNoti, which start with values) appear in the XML. An empty string still produces an
	 * empty element.
	 */
	private static class Item {
		@XmlElement(name = "prdStat")
		private String prdStat;

        /**
         * Sent unchanged with every product, since no builder method assigns it.
         */
        @XmlElement(name = "shopNo")
		private String shopNo = "0000100000";

        @XmlElement(name = "omDispNo")
		private String omDispNo;

        @XmlElement(name = "prdNm")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String prdNm;

        @XmlElement(name = "hdelvMafcEntrNm")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String hdelvMafcEntrNm;

        @XmlElement(name = "prdOriginTp")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String prdOriginTp;

        @XmlElement(name = "taxTp")
		private String taxTp;

        @XmlElement(name = "ordAgeRstrYn")
		private String ordAgeRstrYn;

        @XmlElement(name = "saleStatTp")
		private String saleStatTp;

        @XmlElement(name = "saleUnitcost")
		private String saleUnitcost;

        @XmlElement(name = "saleLmtQty")
		private String saleLmtQty;

        @XmlElement(name = "saleStrDts")
		private String saleStrDts;

        @XmlElement(name = "saleEndDts")
		private String saleEndDts;

        @XmlElement(name = "prdReleaseDt")
		private String prdReleaseDt;

        @XmlElement(name = "proddelvCostUseYn")
		private String proddelvCostUseYn;

        @XmlElement(name = "delvPlcNo")
		private String delvPlcNo;

        @XmlElement(name = "prdrtnCostUseYn")
		private String prdrtnCostUseYn;

        @XmlElement(name = "rtndelvCost")
		private String rtndelvCost;

        @XmlElement(name = "rtndelvNo")
		private String rtndelvNo;

        @XmlElement(name = "prdBasisExplanEd")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String prdBasisExplanEd;

        @XmlElement(name = "zoomImg")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String zoomImg;

        @XmlElement(name = "prdPostfix")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String prdPostfix;

        @XmlElement(name = "prdKeywd")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String prdKeywd;

        @XmlElement(name = "prdModelNo")
		private String prdModelNo;

        @XmlElement(name = "brandNo")
		private String brandNo;

        @XmlElement(name = "brandNm")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String brandNm;

        @XmlElement(name = "entrPoint")
		private String entrPoint;

        @XmlElement(name = "perordRstrQty")
		private String perordRstrQty;

        @XmlElement(name = "selOptName")
		private String selOptName;

        @XmlElement(name = "optPrirTp")
		private String optPrirTp;

        @XmlElement(name = "prdOption")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String prdOption;

        @XmlElement(name = "addOption")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String addOption;

        @XmlElement(name = "addQtyUseYn")
		private String addQtyUseYn;

        @XmlElement(name = "inOpt")
		private String inOpt;

        @XmlElement(name = "smOptYn")
		private String smOptYn;

        @XmlElement(name = "smOptTeplTp")
		private String smOptTeplTp;

        @XmlElement(name = "smOptInfo")
		private String smOptInfo;

        @XmlElement(name = "smOptExplanTop")
		private String smOptExplanTop;

        @XmlElement(name = "smOptExplanBottom")
		private String smOptExplanBottom;

        @XmlElement(name = "delvCost")
		private String delvCost;

        @XmlElement(name = "delvAmtPayTpCom")
		private String delvAmtPayTpCom;

        @XmlElement(name = "delvCostApplyTp")
		private String delvCostApplyTp;

        @XmlElement(name = "freedelvStdCnt")
		private String freedelvStdCnt;

        @XmlElement(name = "stdQty")
		private String stdQty;

        @XmlElement(name = "jejuetcDelvCostUseYn")
		private String jejuetcDelvCostUseYn;

        @XmlElement(name = "jejuDelvCost")
		private String jejuDelvCost;

        @XmlElement(name = "etcDelvCost")
		private String etcDelvCost;

        @XmlElement(name = "delvMthd")
		private String delvMthd;

        @XmlElement(name = "spcaseEd")
		private String spcaseEd;

        @XmlElement(name = "intfreeInstmStrDts")
		private String intfreeInstmStrDts;

        @XmlElement(name = "intfreeInstmEndDts")
		private String intfreeInstmEndDts;

        @XmlElement(name = "listInstmMonths")
		private String listInstmMonths;

        @XmlElement(name = "ippSubmitYn")
		private String ippSubmitYn;

        @XmlElement(name = "originPrdNo")
		private String originPrdNo;

        @XmlElement(name = "asInfo")
		private String asInfo;

        @XmlElement(name = "shopDispInfo")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String shopDispInfo;

        @XmlElement(name = "detailImg")
		private String detailImg;

		@XmlElement(name = "abroadBsYn")
		private String abroadBsYn;

		@XmlElement(name = "medicalCertTp")
        private String medicalCertTp;

        @XmlElement(name = "medicalRepOrg")
		private String medicalRepOrg;

        @XmlElement(name = "medicalRepNo")
		private String medicalRepNo;

        @XmlElement(name = "medicalPerNo")
		private String medicalPerNo;

        @XmlElement(name = "medicalRevNo")
		private String medicalRevNo;

        @XmlElement(name = "healthCertTp")
		private String healthCertTp;

        @XmlElement(name = "healthRepOrg")
		private String healthRepOrg;

        @XmlElement(name = "healthRepNo")
		private String healthRepNo;

        @XmlElement(name = "healthCertDtlTp")
		private String healthCertDtlTp;

        @XmlElement(name = "healthRevNo")
		private String healthRevNo;

        @XmlElement(name = "foodCertTp")
		private String foodCertTp;

        @XmlElement(name = "foodRepOrg")
		private String foodRepOrg;

        @XmlElement(name = "foodRepNo")
		private String foodRepNo;

        @XmlElement(name = "ecoCertYn")
		private String ecoCertYn;

        @XmlElement(name = "ecoCertTp")
		private String ecoCertTp;

        @XmlElement(name = "ecoCertOrg")
		private String ecoCertOrg;

        @XmlElement(name = "ecoCertNo")
		private String ecoCertNo;

        @XmlElement(name = "isbn")
		private String isbn;

        @XmlElement(name = "oldUseMonth")
		private String oldUseMonth;

        @XmlElement(name = "barcode")
		private String barcode;

        @XmlElement(name = "prdCertStatus")
		private String prdCertStatus;

        @XmlElement(name = "prdCertOptTp")
		private String prdCertOptTp;

        @XmlElement(name = "prdCertDetail")
		private String prdCertDetail;

        @XmlElement(name = "prdinfoNoti")
		private prdinfoNoti prdinfoNoti = new prdinfoNoti();

        @XmlElement(name = "giftInfo")
		private String giftInfo;

        @XmlElement(name = "planTxt")
		private String planTxt;

        @XmlElement(name = "membershipTp")
		private String membershipTp;

        @XmlElement(name = "usimTp")
		private String usimTp;

        @XmlElement(name = "entrDcUseYn")
		private String entrDcUseYn;

        @XmlElement(name = "entrDcTp")
		private String entrDcTp;

        @XmlElement(name = "entrDcNum")
		private String entrDcNum;

        @XmlElement(name = "entrDcStrDt")
		private String entrDcStrDt;

        @XmlElement(name = "entrDcEndDt")
		private String entrDcEndDt;


        /**
         * Wraps the notice list so each NotificationItem is written as a repeated info element
         * inside prdinfoNoti.
         */
        private static class prdinfoNoti {
			
			@XmlElement(name = "info")
            private List<NotificationItem> items = new ArrayList<>();

            /**
             * Appends one entry and returns this so calls can chain. Entries keep call order, and
             * a repeated infoSubNo is added again rather than replacing the earlier entry.
             */
            public prdinfoNoti setItems(String infoSubNo, String infoCd, String infoTx) {
				NotificationItem item = new NotificationItem();
				item.infoSubNo = infoSubNo;
				item.infoCd = infoCd;
				item.infoTx = infoTx;
				this.items.add(item);
				return this;
			}

		}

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

	}
	
    /**
     * Shared Gson parser used by shopNotification and getShopNotificationInfo to read the JSON
     * bodies of the category and notice lookups.
     */
    JsonParser jsonparser = new JsonParser();

	/**
	 * Turns a period code into a yyyyMMdd date counted from today. 5, 7 and 15 add days; 30, 60,
	 * 90 and 180 add one, two, three and six calendar months; 360 adds one year. An empty string
	 * is returned as is, any other code becomes an empty string, and a null argument throws a
	 * NullPointerException from equals.
	 */
	public String setDefaultDate(String data) {
		if (data.equals("")) {
			return data;
		} else {
			switch (data) {
				case "5":
					// 현재 날짜 가져오기
					Calendar calendar5 = Calendar.getInstance();
					calendar5.add(Calendar.DAY_OF_MONTH, 5);
					Date date5 = calendar5.getTime();
					data = new SimpleDateFormat("yyyyMMdd").format(date5);
					break;
	
				case "7":
					// 현재 날짜 가져오기
					Calendar calendar7 = Calendar.getInstance();
					calendar7.add(Calendar.DAY_OF_MONTH, 7);
					Date date7 = calendar7.getTime();
					data = new SimpleDateFormat("yyyyMMdd").format(date7);
					break;
	
				case "15":
					// 현재 날짜 가져오기
					Calendar calendar15 = Calendar.getInstance();
					calendar15.add(Calendar.DAY_OF_MONTH, 15);
					Date date15 = calendar15.getTime();
					data = new SimpleDateFormat("yyyyMMdd").format(date15);
					break;
	
				// Month codes add calendar months, not 30-day steps. Calendar clamps to the last
				// day when the target month is shorter, so adding one month from the 31st lands on
				// the 30th or at the end of February.
				case "30":
					// 현재 날짜 가져오기
					Calendar calendar = Calendar.getInstance();
					calendar.add(Calendar.MONTH, 1);
					Date date3 = calendar.getTime();
					data = new SimpleDateFormat("yyyyMMdd").format(date3);
					break;
	
				case "60":
					// 현재 날짜 가져오기
					Calendar calendar3 = Calendar.getInstance();
					calendar3.add(Calendar.MONTH, 2);
					Date date31 = calendar3.getTime();
					data = new SimpleDateFormat("yyyyMMdd").format(date31);
					break;
	
				case "90":
					// 현재 날짜 가져오기
					Calendar calendar9 = Calendar.getInstance();
					calendar9.add(Calendar.MONTH, 3);
					Date date9 = calendar9.getTime();
					data = new SimpleDateFormat("yyyyMMdd").format(date9);
					break;
	
				case "180":
					// 현재 날짜 가져오기
					Calendar calendar18 = Calendar.getInstance();
					calendar18.add(Calendar.MONTH, 6);
					Date date18 = calendar18.getTime();
					data = new SimpleDateFormat("yyyyMMdd").format(date18);
					break;
	
				case "360":
					// 현재 날짜 가져오기
					Calendar calendar36 = Calendar.getInstance();
					calendar36.add(Calendar.YEAR, 1);
					Date date36 = calendar36.getTime();
					data = new SimpleDateFormat("yyyyMMdd").format(date36);
					break;

				// Unknown codes yield an empty string, so a sale end or release date built from
				// them is sent as an empty element.
				default:
					data = "";
					break;
    		}
		}
		
		return data;
	}

	/**
	 * Sets certification status from the product's cert type. 1 gives Y and also copies the cert
	 * detail, 2 gives S, and any other non-empty value gives N. An empty cert type leaves both
	 * fields null, so neither element is written. Any exception, such as from a null cert type, is
	 * replaced by a generic certification error.
	 */
	private void getCertNMobile(ShopProductDto dto,
			InterParkProductRegService.ProductInterParkReg productInterParkReg,
			ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		try {
			if (!dto.getCert_type().equals("")) {
				productInterParkReg.item.prdCertStatus = dto.getCert_type().equals("1") ? "Y"
						: dto.getCert_type().equals("2") ? "S"
						: "N";
				
				if (dto.getCert_type().equals("1")) {
					productInterParkReg.item.prdCertDetail = dto.getCert();
				}
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 인증여부 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Fills the notice list for the category. It posts the category number with the login cookies,
	 * takes the first notice group returned, and loads that group's required codes through
	 * getShopNotificationInfo. Each product attribute carrying API codes adds one entry per code
	 * and removes that code from the required map; whatever stays in the map is then added with
	 * default text, so every required code is sent at least once.
	 */
	private void shopNotification(String categoryNum,
			InterParkProductRegService.ProductInterParkReg productInterParkReg, ShopProductDto dto,
			ShoppingMallDetailDto shoppingMallDetailDto, Map<String, String> cookie, ShopInterParkAdditionalDto dtllist) throws Exception {
		
		String res_msg = "";
		String errorMessage = "";
		try {
			Connection.Response rs = Jsoup
				.connect("https://shop.buyzle.co.kr/openapi/product/ProductMgt.do?_method=getCategoryPrdCodeInfoList")
				.cookies(cookie)
				.data("row", "10")
				.data("_search", "false")
				.data("nd", "")
				.data("rows", "10")
				.data("page", "1")
				.data("sidx", "10")
				.data("sord", "asc")
				.data("dispNo", categoryNum)
				.method(Connection.Method.POST)
				.ignoreContentType(true)
				.followRedirects(true)
				.execute();

            JsonObject jsonobject = (JsonObject) jsonparser.parse(rs.body());
			// A 500 result with NO_DATA stops registration with the missing-notice message. A 500
			// with any other message falls through and fails at the array read below, which ends
			// as the generic notice error.
			if (jsonobject.get("res_code").getAsString().equals("500")) {
				res_msg = jsonobject.get("res_msg").getAsString();
				if(res_msg.equals("NO_DATA")){
					errorMessage = "상품등록실패 : 카테고리에 해당하는 고시정보를 찾을 수 없습니다.";
					throw new Exception(errorMessage);
				}
			}

			// Only the first group is used; an empty array makes get(0) throw, which also becomes
			// the generic notice error.
			JsonArray jsonArray = (JsonArray) jsonobject.get("prdNotiInfoCodeList");
			
			String attrcd = jsonArray.get(0).getAsJsonObject().get("infoGroupNo").getAsString();
			Map<String, String> requiredInfoCodes = getShopNotificationInfo(cookie,attrcd);

			// The group number is zero-prefixed to form the product's notice code, so group 39
			// becomes 039. prop keeps that value so it can be put back after the remapping below.
			attrcd = "0" + attrcd;
			dto.setProp1_cd(attrcd);
			String prop = dto.getProp1_cd();

			// 039 and 040 are swapped for 041 and 042 only while setNotice runs. The zero-prefixed
			// code is restored once all entries are added.
			if(dto.getProp1_cd().equals("039")){
				dto.setProp1_cd("041");
			}else if(dto.getProp1_cd().equals("040")){
				dto.setProp1_cd("042");
			}

			// Runs while prop1 holds the remapped code and before the loop reads
			// getShopProdAttrnmDtos, so whatever that list holds after this call is what gets
			// sent.
			ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());

			// 2. 상품 고시 정보 처리
			for (ShopProdAttrnmDto prodattrnm : dto.getShopProdAttrnmDtos()) {
				// Attributes without API codes are skipped. Each comma-separated code is trimmed
				// and stripped of CRLF pairs before use, so an interapicode of "1, 2" adds entries
				// 1 and 2, each with the attribute's interapitype as infoCd.
				if(!prodattrnm.getInterapicode().equals("")){
					List<String> OptionNames = Arrays.asList(prodattrnm.getInterapicode().split(","));
					// 고시 정보 설정
					for(String code: OptionNames) {
						// With noticebatchyn Y, every entry gets the see-detail-page text whatever
						// the attribute value is. noticetitleyn Y prefixes the text with the
						// attribute name and a spaced colon, giving, for example, Material :
						// see-detail-page text.
						if(dtllist.getNoticebatchyn().equals("Y")){
							if(dtllist.getNoticetitleyn().equals("Y")){
								code = code.trim().replaceAll("\r\n","");
								productInterParkReg.item.prdinfoNoti.setItems(code,prodattrnm.getInterapitype(),prodattrnm.getAttrnm()+" : "+"상세페이지 참조");
							}else{
								code = code.trim().replaceAll("\r\n","");
								productInterParkReg.item.prdinfoNoti.setItems(code,prodattrnm.getInterapitype(),"상세페이지 참조");
							}
						}else{
							String attval = prodattrnm.getProp_val();
							// An empty value, or one that is only a comma and a space, falls back
							// to the see-detail-page text instead of a blank entry.
							if (!attval.equals("") && !attval.equals(", ")) {
								if(dtllist.getNoticetitleyn().equals("Y")){
									code = code.trim().replaceAll("\r\n","");
									productInterParkReg.item.prdinfoNoti.setItems(code,prodattrnm.getInterapitype(),prodattrnm.getAttrnm()+" : "+attval);
								}else{
									code = code.trim().replaceAll("\r\n","");
									productInterParkReg.item.prdinfoNoti.setItems(code,prodattrnm.getInterapitype(),attval);
								}
							} else {
								
								if(dtllist.getNoticetitleyn().equals("Y")){
									code = code.trim().replaceAll("\r\n","");
									productInterParkReg.item.prdinfoNoti.setItems(code,prodattrnm.getInterapitype(),prodattrnm.getAttrnm()+" : "+"상세페이지 참조");
								}else{
									code = code.trim().replaceAll("\r\n","");
									productInterParkReg.item.prdinfoNoti.setItems(code,prodattrnm.getInterapitype(),"상세페이지 참조");
								}
							}
						}
						// Removes the trimmed code so a required code supplied by an attribute is
						// not added again from the defaults. Codes absent from the required map
						// are sent all the same.
						requiredInfoCodes.remove(code);
					}
				}
			}
			
			// 3. 남은 필수 정보 처리
			for (Map.Entry<String, String> entry : requiredInfoCodes.entrySet()) {
				// Each leftover value has the form infoCd:label : text, so splitting on colons
				// gives the code at index 0 and the default text at index 2, and the label is
				// dropped. For example, A01:Color : text splits into A01, "Color " and " text",
				// keeping the leading space.
				String infoSubNo = entry.getKey();
				String[] infoCdAndTx = entry.getValue().split(":");
				productInterParkReg.item.prdinfoNoti.setItems(infoSubNo,infoCdAndTx[0],infoCdAndTx[2]);
			}
			// Puts back the zero-prefixed group code, undoing the 041 or 042 remapping, so the
			// product leaves this method with the code that was looked up.
			dto.setProp1_cd(prop);
		} catch (Exception e) {
			// res_msg here reflects only the category lookup. Exceptions from
			// getShopNotificationInfo, including its own missing-detail message, therefore reach
			// the caller as the generic notice error.
			if(res_msg.equals("NO_DATA")){
				throw new Exception(errorMessage);
			}else{
				throw new Exception("데이터입력실패 : 고시정보 입력시 오류가 발생하였습니다.");
			}
		}
	}
	/**
	 * Posts the group code to the detail lookup and maps each infoSubNo to infoCd:label :
	 * see-detail-page text, with cdDtlNm1 as the label. A NO_DATA reply or an empty detail array
	 * throws. HashMap keeps only the last entry for a repeated infoSubNo, and its iteration order,
	 * which decides the order of default entries, need not match the reply.
	 */
	private Map<String, String> getShopNotificationInfo(Map<String, String> cookie, String attrcd) throws Exception {
		Map<String, String> requiredInfoCodes = new HashMap<>();

		String res_msg = "";
		String errorMessage = "";
		try {
			Connection.Response detailRs = Jsoup
				.connect("https://shop.buyzle.co.kr/openapi/product/ProductMgt.do?_method=getPrdCodeDetailInfo")
				.cookies(cookie)
				.data("row", "10")
				.data("_search", "false")
				.data("nd", "")
				.data("rows", "20")
				.data("page", "1")
				.data("sidx", "")
				.data("sord", "asc")
				.data("code", attrcd)  // 동일한 attrcd 사용
				.method(Connection.Method.POST)
				.ignoreContentType(true)
				.followRedirects(true)
				.execute();

			JsonObject detailJsonobject = (JsonObject) jsonparser.parse(detailRs.body());
			if (detailJsonobject.get("res_code").getAsString().equals("500")) {
				res_msg = detailJsonobject.get("res_msg").getAsString();
				if(res_msg.equals("NO_DATA")){
					errorMessage = "상품등록실패 : 상세 정보를 찾을 수 없습니다.";
					throw new Exception(errorMessage);
				}
			}
			
			JsonArray detailJsonArray = (JsonArray) detailJsonobject.get("prdNotiInfoDetail");
			if(detailJsonArray.size() == 0){
				throw new Exception("상품등록실패 : 상품정보제공공시 상세 데이터가 없습니다.");
			}

			for (JsonElement element : detailJsonArray) {
				JsonObject obj = element.getAsJsonObject();
				String infoSubNo = obj.get("infoSubNo").getAsString();
				String infoCd = obj.get("infoCd").getAsString();
				String infoTx = obj.get("cdDtlNm1").getAsString()+" : "+"상세페이지 참조";
				requiredInfoCodes.put(infoSubNo, infoCd+":"+infoTx);
			}

			return requiredInfoCodes;
		} catch (Exception e) {
			if(res_msg.equals("NO_DATA")){
				throw new Exception(errorMessage);
			}else{
				throw new Exception("데이터입력실패 : 고시정보 입력시 오류가 발생하였습니다.");
			}
		}
	}

	/**
	 * Fills selOptName, prdOption and optPrirTp for option products, and addOption for add-on
	 * products. Each option row's price goes through the same market calculation as the base
	 * price, so the extra amount sent is the difference between two calculated consumer prices
	 * rather than the raw option amount. Failures inside the try become a generic option error.
	 */
	private void getOption(ShopInterParkAdditionalDto dtllist, ShopProductDto dto,
			InterParkProductRegService.ProductInterParkReg productInterParkReg, ResultMarketPrice resultMarketPrice) throws Exception{
		
		// Called before the try, so an exception from getProductOptions reaches the caller
		// unchanged rather than as the option error.
		List<ShopOptionDto> shopOptionDtos = getProductOptions(dto);
		try{
			// A first option name of 단품 marks a single product with no selectable option; add-on
			// options below are still processed.
			if (!dto.getChar_1_nm().equals("단품")) { // 옵션형일 경우
				StringBuffer type1 = new StringBuffer();
				StringBuffer type2 = new StringBuffer();
	
				if(shopOptionDtos.size() > 0){ //상세옵션이 있는 경우
					// Collectors.groupingBy returns a HashMap, so the order of groups in prdOption
					// need not follow the row order.
					Map<String, List<ShopOptionDto>> mapList = shopOptionDtos.stream()
							.collect(Collectors.groupingBy(ShopOptionDto::getName));
					productInterParkReg.item.selOptName = String.format("%s%s",dto.getChar_1_nm(),dto.getChar_2_nm().equals("") ? "" : "," + dto.getChar_2_nm());
							for (String optname : mapList.keySet()) {
								String addOptionLeftNm = "";
								String addOptionRightNm = "";
								List<ShopOptionDto> optList = mapList.get(optname);
								List<String> name = new ArrayList<String>();
								List<String> cnt = new ArrayList<String>();
								List<String> addprice = new ArrayList<String>();
								List<String> optcd = new ArrayList<String>();
								List<String> flag = new ArrayList<String>();
								
								for (ShopOptionDto optDto: optList) {
									// The option price is built like the base price in
									// InterParkProductSave: goods cost, plus the delivery fee when
									// freedelivery is T (9999 means the product's delivery cost,
									// or the system default when that is 0), plus the row's
									// amount. The product's delivery cost read here may already
									// have been rewritten by getDelivery.
									int amt = YDMAStringUtil.convertToInt(optDto.getAmt());

									Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());

									int deliveryFee = 0;

									if (dtllist.getFreedelivery().equals("T")) {
										if (dtllist.getExpprc() == 9999) {
											if(!dto.getDelv_cost().equals("0")){
												deliveryFee = Integer.parseInt(dto.getDelv_cost());
											}else{
												ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
								   				deliveryFee = Integer.parseInt(systemconf.getDeliverycost());
											}
										} else {
											deliveryFee = dtllist.getExpprc();
										}
		
										salePrice += deliveryFee;
									}

									salePrice += YDMAStringUtil.convertToLong(optDto.getAmt());
		
									int limit_price = YDMAStringUtil.convertToInt(optDto.getLimit_price());
									ResultMarketPrice optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
		
									if (salePrice > YDMAStringUtil.convertToLong(optionprice.getConsumer_if_sale_price())) {
										optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
									}
		
									// The extra amount is the option's calculated consumer price
									// minus the base one; a base of 12000 and an option of 13300
									// give 1300. Both prices must parse as int or the option error
									// is thrown.
									amt = Integer.parseInt(optionprice.getConsumer_if_sale_price()) - Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
									
									// With one option axis, each row becomes its own block in
									// type1, named char1-spec with spaces removed and wrapped in
									// the optional left and right words. An example is
									// {Color-Red수량<5>추가금액<0>옵션코드<C1>사용여부<Y>}.
									if (dto.getChar_2_nm().equals("")) {

										if(dtllist.getAddoptionlb().equals("Y")){
											addOptionLeftNm = dtllist.getAddOptionL();
										}

										if(dtllist.getAddoptionrb().equals("Y")){
											addOptionRightNm =  dtllist.getAddOptionR();
										}

										type1.append("{" + addOptionLeftNm + dto.getChar_1_nm().replaceAll(" ", "") + "-" + optDto.getOptspecdes().replaceAll(" ", "") + addOptionRightNm + "수량<" + optDto.getCnt()+ ">추가금액<" + amt + ">옵션코드<" + optDto.getOptcompanycd()+ ">사용여부<Y>}");
									} else {

										if(dtllist.getAddoptionlb().equals("Y")){
											addOptionLeftNm = dtllist.getAddOptionL();
										}

										if(dtllist.getAddoptionrb().equals("Y")){
											addOptionRightNm =  dtllist.getAddOptionR();
										}

										name.add(addOptionLeftNm + optDto.getOptspecdes().replaceAll(" ", "") + addOptionRightNm);
										cnt.add(optDto.getCnt());
										addprice.add(String.valueOf(amt));
										optcd.add(optDto.getOptcompanycd());
										flag.add("Y");
									}
								}	
								
								// One block is appended per group, even in single-axis mode where
								// the lists stay empty. Its left word is whatever the group's last
								// row set. Two rows in group Size give
								// {Size<S,M>수량<3,4>추가금액<0,500>옵션코드<A,B>사용여부<Y,Y>}.
								type2.append("{" + addOptionLeftNm + optname.replaceAll(" ", "")  + "<" +
											   name.stream().collect(Collectors.joining(","))+ ">수량<" +
											   cnt.stream().collect(Collectors.joining(",")) + ">추가금액<" +
											   addprice.stream().collect(Collectors.joining(",")) + ">옵션코드<" +
											   optcd.stream().collect(Collectors.joining(","))+ ">사용여부<" +
											   flag.stream().collect(Collectors.joining(","))+ ">}");
							}

							// type1 is non-empty only in single-axis mode, so it wins there and
							// the empty type2 blocks are dropped; otherwise the grouped type2
							// string is sent.
							if(!type1.toString().equals("")){
								productInterParkReg.item.prdOption = type1.toString();
							}else{
								productInterParkReg.item.prdOption = type2.toString();
							}
					
							// A missing or 00 ordering setting is sent as 01; any other setting
							// passes through unchanged.
							productInterParkReg.item.optPrirTp = dtllist.getOptsortyn().equals("") ? "01" 
							: dtllist.getOptsortyn().equals("00") ? "01"
							: dtllist.getOptsortyn();

				} else { //상세옵션이 없는 경우
					// Without option rows, one placeholder option tells the buyer to write the
					// choice in the delivery memo. It has quantity 999, no extra price and option
					// code goods-code-01, and its name differs for one or two axes.
					productInterParkReg.item.selOptName = String.format("%s%s",dto.getChar_1_nm(),
					dto.getChar_2_nm().equals("") ? "" : "," + dto.getChar_2_nm());
					
					if (!dto.getChar_2_nm().isEmpty()) {
						 productInterParkReg.item.prdOption = "{배송메모에 기입하세요.<배송메모에 기입하세요.>수량<999>추가금액<0>옵션코드<" + dto.getCompayny_goods_cd() + "-01>사용여부<Y>}";
					} else {
						 productInterParkReg.item.prdOption = "{" + dto.getChar_1_nm()
						+ "-배송메모에 기입하세요." + "수량<999>추가금액<0>옵션코드<" + dto.getCompayny_goods_cd() + "-01>사용여부<Y>}";
					}

					productInterParkReg.item.optPrirTp = dtllist.getOptsortyn().equals("") ? "01" 
						: dtllist.getOptsortyn().equals("00") ? "01"
						: dtllist.getOptsortyn();
				} 
			}

			// 추가옵션 설정 부분 
			List<String> prodNms = new ArrayList<String>();
			List<String> prodVals = new ArrayList<String>();
			List<String> prodCnts = new ArrayList<String>();
			List<String> prodAmts = new ArrayList<String>();
			List<String> prodCodes = new ArrayList<String>();
			// Add-on options are looked up by product sequence for single and option products
			// alike. With no rows, addOption stays null and is not written.
			List<ShopAddProdInfoDto> addProdList = ShopProductDao.get().getAddProdInfo(dto.getProdseq());
			
			if(addProdList.size() > 0){
				for(ShopAddProdInfoDto addProd : addProdList ){
					prodNms.add(addProd.getProd_val1());
					// Each attribute is stored as name:value so it can later be filtered per
					// add-on name. An empty second value becomes 단품, and zero counts and amounts
					// are written as 0.
					prodVals.add(addProd.getProd_val2().equals("") ? addProd.getProd_val1().concat(":").concat("단품"): addProd.getProd_val1().concat(":").concat(addProd.getProd_val2()));
					prodCnts.add(addProd.getProd_cnt() == 0 ? addProd.getProd_val1().concat(":").concat("0") : addProd.getProd_val1().concat(":").concat(Integer.toString(addProd.getProd_cnt())));
					prodAmts.add(addProd.getProd_amt() == 0 ? addProd.getProd_val1().concat(":").concat("0") : addProd.getProd_val1().concat(":").concat(Integer.toString(addProd.getProd_amt())));
					prodCodes.add(addProd.getProd_val1().concat(":").concat(addProd.getUser_code()));
				}

				StringBuilder stringBuilder = new StringBuilder();

				// 같은 추가옵션명이 여러 번 나올 수 있으므로 중복을 제거하고 추가옵션명별로 처리함.
				prodNms = prodNms.stream().distinct().collect(Collectors.toList());
				// Builds one block per distinct add-on name from the entries starting with name:,
				// with that prefix stripped. Rows (Color, Red, 5, 0, C1) and (Color, Blue, 0, 500,
				// C2) give {Color<Red,Blue>수량<5,0>금액<0,500>옵션코드<C1,C2>}. Values are de-duplicated;
				// counts, amounts and codes are not.
				for (String prodNm : prodNms) {
					stringBuilder.append("{");
					stringBuilder.append(prodNm.concat("<"));
					stringBuilder.append(prodVals.stream()
					.filter(p -> p.startsWith(prodNm.concat(":")))
					.map(p -> p.replace(prodNm.concat(":"), ""))
					.distinct()
					.collect(Collectors.joining(",")).concat(">"));
					stringBuilder.append("수량<");
					stringBuilder.append(prodCnts.stream()
					.filter(p -> p.startsWith(prodNm.concat(":")))
					.map(p -> p.replace(prodNm.concat(":"), ""))
					.collect(Collectors.joining(",")).concat(">"));
					stringBuilder.append("금액<");
					stringBuilder.append(prodAmts.stream()
					.filter(p -> p.startsWith(prodNm.concat(":")))
					.map(p -> p.replace(prodNm.concat(":"), ""))
					.collect(Collectors.joining(",")).concat(">"));
					stringBuilder.append("옵션코드<");
					stringBuilder.append(prodCodes.stream()
					.filter(p -> p.startsWith(prodNm.concat(":")))
					.map(p -> p.replace(prodNm.concat(":"), ""))
					.collect(Collectors.joining(",")).concat(">"));
					stringBuilder.append("}");
				}

				productInterParkReg.item.addOption = stringBuilder.toString();
			}

			productInterParkReg.item.smOptYn = "N"; //옵션별 상세 상품설명 사용여부
			if(productInterParkReg.item.smOptYn.equals("Y")){
				productInterParkReg.item.smOptTeplTp = "";
				productInterParkReg.item.smOptInfo = "";
				productInterParkReg.item.smOptExplanTop = "";
				productInterParkReg.item.smOptExplanBottom = "";
			}

		}catch(Exception e){
			throw new Exception("데이터입력실패 : 옵션 입력시 오류가 발생하였습니다.");
		}
	}
	
	/**
	 * Builds the detail description, uploads the transformed images, sets the zoom image and
	 * search keywords, then sets points and the per-order limit. The two parts have separate try
	 * blocks, so a failure reports either a description error with the cause's message appended or
	 * a points error.
	 */
	private void getItems(ShopInterParkAdditionalDto dtllist, ShopProductDto dto, InterParkProductRegService.ProductInterParkReg productInterParkReg, ResultMarketPrice resultMarketPrice, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		String remark = "";
		String addDetailPlus = "";
		List<String> strImages = new ArrayList<String>();

		try {
			// remarkoutput 0 wraps the product remarks in the configured leading and trailing
			// text; any other value uses the remarks alone.
			if (dtllist.getRemarkoutput().equals("0")) {
				remark = dtllist.getRemarkfirst().concat(dto.getGoods_remarks()).concat(dtllist.getRemarklast());
			} else {
				remark = dto.getGoods_remarks();
			}

			// remarktop Y puts a centred heading with the product name above the remarks.
			if (dtllist.getRemarktop().equals("Y")) {
				remark = "<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>상품명 : " + dto.getGoods_nm() + "</h2>".concat(remark);
			}

			// Optional keyword, product-code and product-name snippets, each wrapped in its
			// configured left and right text, are collected in that order and placed before the
			// remarks. Commas in the search words become spaces.
			if (dtllist.getDetailkeywordb().equals("Y")) {
				addDetailPlus = dtllist.getDetailKeywordL() + dto.getGoods_search().replace(",", " ") + dtllist.getDetailKeywordR();

			}

			if (dtllist.getDetailproductcodeb().equals("Y")) {
				addDetailPlus +=  dtllist.getDetailProductCodeL() + dto.getCompayny_goods_cd() + dtllist.getDetailProductCodeR();
			}

			if (dtllist.getDetailproductnameb().equals("Y")) {
				addDetailPlus +=  dtllist.getDetailProdcutNameL() + dto.getGoods_nm() + dtllist.getDetailProdcutNameR();
			}

			// 상세설명
			productInterParkReg.item.prdBasisExplanEd = addDetailPlus + remark;

			// Copies the image transform settings from the market settings; text removal and both
			// resize values are always sent empty.
			ImageTransformParams params = new ImageTransformParams();
			params.setShopProductDto(dto);                       // 처리 대상 상품 정보
			params.setChangesize(dtllist.getChangesize());                        // 크기 수정 여부 (Y/N)
			params.setChangeSizeX(dtllist.getChangeSizeX());
			params.setChangeSizeY(dtllist.getChangeSizeY());
			params.setChangeSizeW(dtllist.getChangeSizeW());
			params.setChangeSizeH(dtllist.getChangeSizeH());
			params.setAngle(dtllist.getAngle());                            // 회전 각도(도)
			params.setScalePercent(dtllist.getScalePercent());                        // 퍼센트  
			params.setImgThreeOnFour(dtllist.getImgThreeOnFour());                        // 3:4 비율 여부 (Y/N)
			params.setRemoveImgTextYN("");               // 이미지 텍스트 제거 여부
			params.setMirrorImgYN(dtllist.getMirrorImgYN());                    // 미러링 여부 (Y/N)
			params.setImageresize("");                 // 이미지 리사이즈
			params.setImageresize1("");               // 이미지 리사이즈 2
			
			UnifiedUploadManager manager = new UnifiedUploadManager();       // 업로드 매니저   
			// The returned list is kept in imageDelete so excute can remove these uploads after
			// the API call, whatever its result.
			strImages = manager.processAndUploadImages(params);
			imageDelete = strImages;
			
			// The first uploaded image becomes the zoom image; an empty list throws here and
			// becomes the description error.
			String img = strImages.get(0);
			
			// 대표 이미지 설정
			productInterParkReg.item.zoomImg = img;

			productInterParkReg.item.prdPostfix = "";
			String main = "";
			List<String> list = new ArrayList<String>();
			List<String> removetag = new ArrayList<String>();
			List<String> search = new ArrayList<String>();
			// With excepkeywdyn Y, the comma-separated search words are filtered through
			// IProduct.checkSearch against the excluded words; otherwise all words are used.
			if (dto.getExcepkeywdyn().equals("Y")) {

				removetag.addAll(Arrays.asList(dto.getExcepkeywd().split(",")));
				list.addAll(Arrays.asList(dto.getGoods_search().split(",")));

				search = IProduct.checkSearch(list, removetag, search);
			} else {
				search.addAll(Arrays.asList(dto.getGoods_search().split(",")));
			}

			// At most the first four words are sent, comma-joined: a,b,c,d,e gives a,b,c,d, and
			// four or fewer words are joined as they are.
			if (search.size() > 4) {

				for (int i = 0; i < 4; i++) {
					main += search.get(i);
					if (i != 3)
						main += ",";
				}
				productInterParkReg.item.prdKeywd = main;

			} else {
				productInterParkReg.item.prdKeywd = search.stream().collect(Collectors.joining(","));
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 상세설명, 검색어 입력시 오류가 발생하였습니다."+e.getMessage().toString());
		}

		try{

			// A point cost of 0 leaves entrPoint unset. Type 0 treats the cost as a percentage of
			// the consumer sale price and truncates, so 3 percent of 12345 is 370.35, sent as 370.
			// Any other type sends the cost as a fixed amount.
			if(!dtllist.getIpointcost().equals("0")){
				
				if(dtllist.getIpointtype().equals("0")){
					double point = Integer.parseInt(dtllist.getIpointcost()) / 100.0;
					int price = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
					int total = (int)(price * point);
					productInterParkReg.item.entrPoint = String.valueOf(total);
				}else{
					productInterParkReg.item.entrPoint = dtllist.getIpointcost();
				}
			}

			// The per-order purchase limit is sent only when the limit setting is Y.
			if(dtllist.getSellimittypcd().equals("Y")){
				productInterParkReg.item.perordRstrQty = dtllist.getSellimittypcnt();
			}
			
		}catch(Exception e){
			throw new Exception("데이터세팅실패 : 포인트, 주무제한수량 입력시 오류가 발생하였습니다.");
		}
	}
	
	/**
	 * Sets status, model, brand, category, name, maker, origin, tax and adult fields, and returns
	 * the category number that shopNotification needs later. Every exception, including the
	 * missing-category one thrown inside, surfaces as the single combined basic-data error
	 * message.
	 */
	private String getProductBasic(ShopInterParkAdditionalDto dtllist, ShopProductDto dto, InterParkProductRegService.ProductInterParkReg productInterParkReg) throws Exception { 
		String categoryNum = "";
		try {
			
			productInterParkReg.item.prdStat = dtllist.getProdstatus();

			if(dtllist.getProdstatus().equals("02")){
				productInterParkReg.item.oldUseMonth = dtllist.getUsedmonths();
			}

			// 모델명
			productInterParkReg.item.prdModelNo = dto.getCompayny_goods_cd();
			// 브랜드 번호
			productInterParkReg.item.brandNo = "";
			// 브랜드 명
			productInterParkReg.item.brandNm = dto.getBrand_nm();

			//카테고리 처리 부분 카테고리 팝업시
			if(dtllist.getIsCategory().equals("1")){
				// isCategory 1 uses the category picked in the settings popup for every product.
				// Otherwise each product's own shop category is used, and an empty one aborts this
				// product.
				categoryNum = dtllist.getShopcatno();
				productInterParkReg.item.omDispNo = categoryNum;
			} 
			//일반카테고리
			else {
				YDMAStringUtil.Print("카테고리 확인 1 : " + dto.getShopCid());
				if(dto.getShopCid().equals("") || dto.getShopCid().equals(null)){
					throw new Exception("데이터입력실패 : 카테고리가 지정되지 않았거나 해당 상품의 카테고리가 없습니다.");
				}
				categoryNum = dto.getShopCid();
				productInterParkReg.item.omDispNo = categoryNum;
			}
			
			// 상품명 
			String value = IProduct.formatProductNameByCode2(dtllist.getProdoutput(), dto);

			// The name is built in a fixed order. It is formatted by prodoutput, gets search
			// keywords appended when prodnmafter is Y, and has its words shuffled when prodnmrand
			// is Y. The configured prefix and space-separated suffix are added last, so they are
			// never shuffled.
			if(dtllist.getProdnmafter().equals("Y")){
				value = ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(), "B", 99);
			}

			if(dtllist.getProdnmrand().equals("Y")){
				value = ShopCommon.setWordRandomGenerator(value);
			}

			if(!dtllist.getProdnmfirst().equals("")){
				value = dtllist.getProdnmfirst().concat(value);
			}

			if(!dtllist.getProdnmlast().equals("")){
				value = value.concat(" ").concat(dtllist.getProdnmlast());
			}

			// Setting 1 strips the symbols listed in the pattern from the finished name, prefix
			// and suffix included.
			if(dtllist.getProhibitedlan().equals("1")){
				value = value.replaceAll("<|>|`|\'|\"|^|\\|＃|＆|＠|§|※|☆|★|○|●|◎|◇|◆|□|■|△|Δ|▲|▽|▼|◁|◀|▷|▶|♤|♠|♡|♥|♧|♣|⊙|◈|▣|◐|◑|α|Λ|θ|Ω|β", "");
			}

			String sellerProductName = ""; 
			// prodnmlenyn Y shortens the name with YDMAStringUtil.setTextStrtok at 99; otherwise
			// the name is sent at full length.
			if(dto.getProdnmlenyn().equals("Y")){
				sellerProductName = YDMAStringUtil.setTextStrtok(value, 99);
			}else{
				sellerProductName = value;
			}

			productInterParkReg.item.prdNm = sellerProductName;
			// 제조사
			productInterParkReg.item.hdelvMafcEntrNm = dto.getMaker();
			// 원산지
			if (dto.getOrigin().equals("")) {
				// An empty origin is sent as 기타, so the element is never blank.
				productInterParkReg.item.prdOriginTp = "기타";
			} else {
				productInterParkReg.item.prdOriginTp = dto.getOrigin();
			}
			// 과세 여부
			if(dtllist.getTaxsmall().equals("N")){
				// taxsmall N sends 01 for products whose tax_yn is 1 and 02 otherwise; any other
				// taxsmall value sends 03 for every product.
				productInterParkReg.item.taxTp = dto.getTax_yn().equals("1") ? "01" : "02";
			}else{
				productInterParkReg.item.taxTp = "03";
			}

			// typeaddi Y follows the product's adult flag, with 0 giving N. Otherwise a
			// minorselcnyn of 02 gives Y for every product.
			if(dtllist.getTypeaddi().equals("Y")){
				productInterParkReg.item.ordAgeRstrYn = dto.getAdult().equals("0") ? "N" : "Y";
			}else{
				productInterParkReg.item.ordAgeRstrYn = dtllist.getMinorselcnyn().equals("02") ? "Y" : "N";
			}
			productInterParkReg.item.saleStatTp = "01";

			return categoryNum;

		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 상품명, 상품상태, 과세, 카테고리, 성인여부 입력시 오류가 발생하였습니다.");
		}
	}
	
	/**
	 * Sets sale start, sale end and the optional release date in yyyyMMdd, and records a sale end
	 * date on the product. A failure while recording that product date is ignored; any other
	 * failure becomes the sale period error.
	 */
	private void getSalePeriod(ShopInterParkAdditionalDto dtllist, InterParkProductRegService.ProductInterParkReg productInterParkReg, ShopProductDto dto) throws Exception {
		try{

			if(dtllist.getSaleperiodyn().equals("02")){ //판매기간 선택
				if(dtllist.getSaleperiodset().equals("999")){
					// Setting 999 means explicit dates: all non-digits are stripped, so a dashed
					// date becomes eight digits.
					productInterParkReg.item.saleStrDts = dtllist.getSaleperiodsrt().replaceAll("[^0-9]", "");
					productInterParkReg.item.saleEndDts = dtllist.getSaleperiodend().replaceAll("[^0-9]", "");
				}else{
					// Otherwise the period runs from today to the date setDefaultDate derives from
					// the period code, which is empty for unknown codes.
					productInterParkReg.item.saleStrDts = YDMATimeUtil.getCurrentDateHanjin();
					productInterParkReg.item.saleEndDts = setDefaultDate(dtllist.getSaleperiodset());
				}
			}else{
				// Without a chosen period, the sale is open-ended with a far-future end date.
				productInterParkReg.item.saleStrDts = YDMATimeUtil.getCurrentDateHanjin();
				productInterParkReg.item.saleEndDts = "99991231";
			}

			// Method 02 adds a release date, either explicit with non-digits removed or derived
			// from the presale code.
			if(dtllist.getSelmthdcd().equals("02")){
				if(dtllist.getPresaledate1().equals("999")){
					productInterParkReg.item.prdReleaseDt = dtllist.getPresaledate2().replaceAll("[^0-9]", "");
				}else{
					productInterParkReg.item.prdReleaseDt = setDefaultDate(dtllist.getPresaledate1());
				}
			}
			
			// Writes the end date to the product in dashed form for later records. This block has
			// its own empty catch, so a failure here never stops the registration.
			try{
				// 등록기간 설정
				if(dtllist.getSaleperiodyn().equals("02")){ //판매기간 선택
					if(dtllist.getSaleperiodset().equals("999")){
						dto.setSaleenddt(dtllist.getSaleperiodend());
					}else{
						String saleEnddt = YDMATimeUtil.getSaleEndDt(dtllist.getSaleperiodend());
						dto.setSaleenddt(saleEnddt);
					}
				}else{
					dto.setSaleenddt("2999-12-31");
				}
			}catch(Exception e){
			}

		}catch(Exception e){
			throw new Exception("데이터입력실패 : 판매기간 입력시 오류가 발생하였습니다.");
		}
	}
	
	/**
	 * Sets delivery method, cost, free-delivery threshold, quantity basis, island surcharges and
	 * return cost, and writes a label=cost summary into pack_code_str. Setting type 0 uses the
	 * product's own delivery data, 1 a delivery template, and 2 the costs from the settings. It
	 * can overwrite the product's delivery and return costs, which getOption reads later.
	 */
	private void getDelivery(ShopInterParkAdditionalDto dtllist, InterParkProductRegService.ProductInterParkReg productInterParkReg, ShopProductDto dto) throws Exception {
		
		// 배송 화면을 모두 핸들링
		try{
			productInterParkReg.item.delvMthd = dtllist.getDelvmethod();

			// Product-based delivery: product type 3 gives apply type 03 and sends the product's
			// quantity basis, other types give 02. Product type 2 gives payment type 01, other
			// types 02.
			if(dtllist.getDelvtype().equals("0")){ //상품별배송비
				
				productInterParkReg.item.proddelvCostUseYn = "Y";

				productInterParkReg.item.delvCostApplyTp = dto.getDelv_type().equals("3") ? "03": "02";

				productInterParkReg.item.delvAmtPayTpCom = dto.getDelv_type().equals("2") ? "01": "02";

				if (dto.getDelv_type().equals("2")) {
					productInterParkReg.item.delvAmtPayTpCom = "01";
				}
				
				productInterParkReg.item.delvCost = dto.getDelv_cost();

				if (dto.getDelv_type().equals("3")) {//수량별 배송
					productInterParkReg.item.stdQty = dto.getDelivery_qty();
				}

				productInterParkReg.item.freedelvStdCnt = "0";

				// Product types 0 to 2 map to the basic, free and cash-on-delivery labels, and
				// anything else to quantity. Type 1 records 무료배송=0, and type 0 with cost 3000
				// records 기본배송=3000.
				String delvtype = dto.getDelv_type().equals("0") ? "기본배송"
						: dto.getDelv_type().equals("1") ? "무료배송"
						: dto.getDelv_type().equals("2") ? "착불배송"
						: "수량별 배송";

				// Non-free types parse the product's delivery cost as int, so a blank or
				// non-numeric cost fails with the delivery error.
				long delvcost = delvtype.equals("무료배송") ? 0 : Integer.parseInt(dto.getDelv_cost());
				dto.setPack_code_str(delvtype.concat("=").concat(String.valueOf(delvcost)));

			}else{

				// Template delivery sends N for per-product cost; any other setting type sends Y.
				productInterParkReg.item.proddelvCostUseYn = dtllist.getDelvtype().equals("1") ? "N" : "Y";

				if (dtllist.getDelvtype().equals("1")) { // 배송템플릿

					productInterParkReg.item.delvPlcNo = dtllist.getDelvbundlecd();
					dto.setPack_code_str("배송템플릿(" + dtllist.getDelvbundlecd() + ")".concat("=").concat(String.valueOf("0")));

				}else if(dtllist.getDelvtype().equals("2")){

					String deliveryCost = "";
					
					if (dtllist.getDelvcosttype().equals("01")) {
						productInterParkReg.item.delvAmtPayTpCom = "02";
						productInterParkReg.item.freedelvStdCnt = "0";
					} else {
						productInterParkReg.item.delvAmtPayTpCom = dtllist.getDelvprepayyn();
					}

					// 9999 means the product's delivery cost, or the system default when that is
					// 0. A resolved default or configured cost is written back to the product, so
					// getOption and the records see the same cost.
					if (dtllist.getDelvcost().equals("9999")) {
						if(!dto.getDelv_cost().equals("0")){
							deliveryCost = dto.getDelv_cost();
						}else{
							ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
			   				deliveryCost = systemconf.getDeliverycost();
							dto.setDelv_cost(deliveryCost);
						}
					} else {
						deliveryCost = dtllist.getDelvcost();
						dto.setDelv_cost(deliveryCost);
					}

					productInterParkReg.item.delvCost = (dtllist.getDelvcost().equals("") ? "0" : deliveryCost);

					// Cost type 05 gives apply type 03 and 02 gives 02; everything else, 04
					// included, gives 01.
					productInterParkReg.item.delvCostApplyTp = dtllist.getDelvcosttype()
							.equals("05") ? "03": dtllist.getDelvcosttype().equals("02")
									? "02":dtllist.getDelvcosttype()
										.equals("04") ? "01":"01";

					// 05 sends the first cost field as the quantity basis, 03 and 04 send it as
					// the free-delivery threshold, and 02 sets the threshold to 0.
					if (dtllist.getDelvcosttype().equals("05")) {
						productInterParkReg.item.freedelvStdCnt = "0";
						productInterParkReg.item.stdQty = dtllist.getDelvcost1();

					} else if (dtllist.getDelvcosttype().equals("03")
							|| dtllist.getDelvcosttype().equals("04")) {

						productInterParkReg.item.freedelvStdCnt = dtllist.getDelvcost1();

					} else if (dtllist.getDelvcosttype().equals("02")) {
						productInterParkReg.item.freedelvStdCnt = "0";
					}

					// Labels the summary by cost type, recording unknown types as quantity-based.
					// The summary cost is 0 for free delivery and otherwise the resolved cost
					// parsed as int.
					String delvtype = dtllist.getDelvcosttype().equals("01") ? "무료배송"
							: dtllist.getDelvcosttype().equals("02") ? "유료배송"
									: dtllist.getDelvcosttype().equals("03") ? "수량별 배송"
											: dtllist.getDelvcosttype().equals("04") ? "개당 배송"
													: "수량별 배송";
					long delvcost = delvtype.equals("무료배송") ? 0:Integer.parseInt(deliveryCost);
					dto.setPack_code_str(delvtype.concat("=").concat(String.valueOf(delvcost)));
				}

				// Island surcharges apply only to template and settings-based delivery, and their
				// costs are sent only when the flag is Y.
				productInterParkReg.item.jejuetcDelvCostUseYn = dtllist.getDelvaddcostyn();

				if (dtllist.getDelvaddcostyn().equals("Y")) { //제주/도서산간 추가배송비 사용
					productInterParkReg.item.jejuDelvCost = dtllist.getDelvjejucost();
					productInterParkReg.item.etcDelvCost = dtllist.getDelvislandcost();

				}
			}

			// Return cost is used only when delvretexcyn is 1. Its 9999 value resolves like the
			// delivery cost, writing the system default back to the product when the product's
			// return cost is 0.
			productInterParkReg.item.prdrtnCostUseYn = dtllist.getDelvretexcyn().equals("1") ? "Y" : "N"; 

			if(dtllist.getDelvretexcyn().equals("1")){
				String returnDeliveryCost = "";
				
				if(dtllist.getDelvretexccost().equals("9999")){
					if(!dto.getDelv_r_cost().equals("0")){
						returnDeliveryCost = dto.getDelv_r_cost();
					}else{
						ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
			   		 	returnDeliveryCost = systemconf.getDeliverycost();
						dto.setDelv_r_cost(returnDeliveryCost);
					}
				}else{
					returnDeliveryCost = dtllist.getDelvretexccost();
				}

				productInterParkReg.item.rtndelvCost = returnDeliveryCost;
			}
 
			productInterParkReg.item.rtndelvNo = dtllist.getReturncd();
			
 		}catch(Exception e){
			throw new Exception("데이터입력실패 : 배송정보 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Builds the full registration XML for one product, and the order of calls matters.
	 * getProductBasic returns the category that shopNotification needs. The price step produces
	 * resultMarketPrice, which getItems uses for points and getOption as the base for option
	 * extras. getDelivery may rewrite the product's delivery cost before getOption reads it. Each
	 * step throws its own message, which excute stores as the product's failure text.
	 */
	private String InterParkProductSave(ShopInterParkAdditionalDto dtllist, ShopProductDto dto,
		ShoppingMallDetailDto shoppingMallDetailDto, Map<String, String> cookie) throws InterruptedException, Exception {
		
		InterParkProductRegService.ProductInterParkReg productInterParkReg = new InterParkProductRegService.ProductInterParkReg();
		String categoryNum = getProductBasic(dtllist, dto, productInterParkReg);

		ResultMarketPrice resultMarketPrice;
		try{
			// The base price is the goods cost plus a delivery fee when freedelivery is T. 9999
			// means the product's delivery cost, or the system default when that is 0; any other
			// value is the fee itself. A cost of 10000 with a fee of 2500 passes 12500 to
			// getMarketCalcate.
			Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());

			int deliveryFee = 0;
	
			if (dtllist.getFreedelivery().equals("T")) {
				if (dtllist.getExpprc() == 9999) {
					if(!dto.getDelv_cost().equals("0")){
						deliveryFee = Integer.parseInt(dto.getDelv_cost());
					}else{
						ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
		   				deliveryFee = Integer.parseInt(systemconf.getDeliverycost());
					}
				} else {
					deliveryFee = dtllist.getExpprc();
				}

				salePrice += deliveryFee;
			}
	
			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
			// The consumer sale price returned here is both the sale price sent and the base for
			// option extras.
			resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
	
			if (salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
				resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
			}

			// 판매가
			productInterParkReg.item.saleUnitcost = resultMarketPrice.getConsumer_if_sale_price();
			
			//파라미터 SHOP_PRODUCT_DTO 가격 변경
			dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
			// The same calculated price is stored as the product's goods, market and consumer
			// price, so later records show the price actually sent.
			dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());

		}catch(Exception e){
			throw new Exception("데이터입력실패 : 판매가 입력시 오류가 발생하였습니다.");
		}
		
		productInterParkReg.item.saleLmtQty = "9999";
		
		// getDelivery runs before getOption because it can change the product's delivery cost that
		// getOption uses.
		getSalePeriod(dtllist, productInterParkReg, dto);
		getDelivery(dtllist, productInterParkReg, dto);
		getItems(dtllist, dto, productInterParkReg, resultMarketPrice, shoppingMallDetailDto);
		getOption(dtllist, dto, productInterParkReg, resultMarketPrice);

		try{

			productInterParkReg.item.spcaseEd = dtllist.getUniqueness();

			productInterParkReg.item.ippSubmitYn = dtllist.getCostcomparisonyn();

			productInterParkReg.item.originPrdNo = dto.getCompayny_goods_cd();

			productInterParkReg.item.asInfo = dtllist.getAsdetail();

			// Interest-free installment dates and months are sent only for setting 02. Months are
			// parsed as int, so 03 is sent as 3 and a non-numeric value raises the special-info
			// error.
			if(dtllist.getInteryn().equals("02")){

				productInterParkReg.item.intfreeInstmStrDts = dtllist.getInterperiodsrt().replaceAll("[^0-9]", "");

				productInterParkReg.item.intfreeInstmEndDts = dtllist.getInterperiodend().replaceAll("[^0-9]", "");
				
				productInterParkReg.item.listInstmMonths = String.valueOf(Integer.parseInt(dtllist.getInterperiodyn()));

			}

		}catch(Exception e){
			throw new Exception("데이터입력실패 : 특이사항, A/S, 가격비교 입력시 오류가 발생하였습니다.");
		}

		try{
			productInterParkReg.item.entrDcUseYn = dtllist.getSellburdenyn();

			if(dtllist.getSellburdenyn().equals("Y")){

				// Seller discount type 01 maps to 1, 02 to 2, and anything else to an empty
				// element; the discount amount is sent unchanged.
				productInterParkReg.item.entrDcTp = dtllist.getSellburdenfixrateyn().equals("01") ? "1" : 
		  							   dtllist.getSellburdenfixrateyn().equals("02") ? "2" : "";

				productInterParkReg.item.entrDcNum = dtllist.getSellburdenfixratecost();
			}

			if(dtllist.getSellburdenperiodyn().equals("Y")){

				productInterParkReg.item.entrDcStrDt = dtllist.getSellburdenperiodsrt().replaceAll("[^0-9]", "");

				productInterParkReg.item.entrDcEndDt = dtllist.getSellburdenperiodend().replaceAll("[^0-9]", "");

			}

			productInterParkReg.item.abroadBsYn = dtllist.getForabrdbuyclf().equals("Y") ? "Y" : "N";

		}catch(Exception e){
			throw new Exception("데이터입력실패 : 판매자부담할인, 구매대행 입력시 오류가 발생하였습니다.");
		}
		// 상품 고시 정보 처리
		shopNotification(categoryNum, productInterParkReg, dto, shoppingMallDetailDto, cookie, dtllist);

		getCertNMobile(dto, productInterParkReg, shoppingMallDetailDto);
		
		// Prints the XML for logging, then returns a second marshalling of the same object, which
		// has identical content.
		YDMAStringUtil.Print(productInterParkReg.getXml());

		return productInterParkReg.getXml();
	}
	
	/**
	 * Registers every product of the batch and records each result. It stamps the master record's
	 * start time, stops early if the work queue no longer holds the group, and logs in once for
	 * cookies shared by all products. For each product it updates progress and checks
	 * cancellation, forbidden keywords and existing market copies before building, uploading and
	 * sending the XML. Per-product failures go on the detail row and the loop continues; finally
	 * always saves the master with an end time.
	 */
	@Override
	public synchronized ShopProductSendDto excute(ShopProductSendDto sendInfo) throws Exception {
		WorkMngDto workMngDto =sendInfo.getWorkMngDto();
		workMngDto.setWork_startdate(YDMATimeUtil.getCurrentTimeByYDFormat());

		String uuid = sendInfo.getWorkgrp();
		// A group missing from the queue before any work is saved as W02 and returned without
		// logging in.
		if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
			workMngDto.setWork_status("W02");
			WorkMngDao.get().saveMst(uuid,sendInfo.getWorkMngDto());
			return sendInfo;
		}

		int progress = workMngDto.getProgress_rate();
		List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();

		Map<String, String> cookie = new HashMap<String, String>();
		ShoppingMallDetailDto shoppingMallDetailDto = sendInfo.getShoppingMallDetailDto();

		List<ShopProductDto> prodList = sendInfo.getShopProductDto();
		ShopInterParkAdditionalDto dtllist = (ShopInterParkAdditionalDto) sendInfo.getProductAdditionDto();

		try {
			// An anonymous IShopCommonLogin uses the interface's default loginCookie with the shop
			// id, password, shop code and first auth key; an empty cookie map counts as a failed
			// login.
			IShopCommonLogin loginService = new IShopCommonLogin() { };
			cookie = loginService.loginCookie(shoppingMallDetailDto.getShoppingid(), shoppingMallDetailDto.getPassword(), shoppingMallDetailDto.getShopcd(), true, shoppingMallDetailDto.getAuthkey1());
			if(cookie.size() == 0){
				throw new Exception("로그인을 실패하셨습니다.");
			}
		} catch (Exception e) { 
			workMngDto.setWork_status("-1");
			WorkMngDao.get().saveMst(uuid, sendInfo.getWorkMngDto());
			// A failed login is recorded on the first detail row only, and the batch ends with no
			// product attempted.
			WorkMngDetailDto workMngDetailDto = workMngDetailDtos.get(0);
			workMngDetailDto.setStatus("-1");
			workMngDetailDto.setMessage(e.getMessage());
			WorkMngDao.get().saveDtl(uuid,workMngDetailDto);
			return sendInfo;
		}

		double mod = 0;
		double rate = 0;
		
		try {
			ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();
			// 진행율 체크를 위한 변수
			if (sendInfo.isManual()) {
				// mod is the progress share per product: the configured process count divided by
				// the product count for manual runs, and 100 divided by it otherwise.
				mod = (double) conf.getProccnt() / prodList.size();
			} else {
				mod = (double) 100 / prodList.size();
			}
			int anum = 0;

			workMngDto.setWork_status("W06");

			WorkMngDao.get().saveMst(uuid, sendInfo.getWorkMngDto());

			// 상품 등록 영역
			for (ShopProductDto dto : prodList) {

				// Reset per product, so each product deletes only its own uploads.
				imageDelete = new ArrayList<String>();

				// Progress grows in whole steps, and the fraction is dropped whenever a step is
				// taken. With 200 automatic products, mod is 0.5 and every second product adds 1.
				// With 3 products, mod is 33.33, each adds 33, and the total ends 99 above the
				// start.
				rate += mod;
				if ((int) rate > 0) {
					progress += (int) rate;
					rate = 0;
				}

				workMngDto.setProgress_rate(progress);
				if (!"-1".equals(workMngDto.getWork_status()))
					workMngDto.setWork_status("W08");

				ShopWorkDataQueue.get().notifyObservers();

				// The detail row is found by matching its prodseq to the product's company goods
				// code. A product without a row throws outside the per-product try, which ends the
				// whole loop through the outer catch.
				WorkMngDetailDto workMngDetailDto = workMngDetailDtos.stream().filter(p -> p.getProdseq().equals(dto.getCompayny_goods_cd())).findAny().orElse(null);

				// Once the group leaves the queue, this product and every later one are marked W02
				// with a cancelled message instead of being sent.
				if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
					workMngDetailDto.setStatus("W02");
					workMngDetailDto.setMessage("취소 처리 되었습니다.");
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					continue;
				}

				// Rows already at W06, the status set after a successful send below, are skipped.
				if(workMngDetailDto.getStatus().equals("W06")){
                    continue;
                }

				// A master status of W02 stops the batch; the return still passes through finally,
				// which saves the end time.
				if(workMngDto.getWork_status().equals("W02")){
					return sendInfo;
				}

				try {

					// 금지 키워드 처리 영역
					String matched = IProduct.findFirstForbiddenKeyword(dto, shoppingMallDetailDto.getForbiddenKeywords());
					
					// A match from IProduct.findFirstForbiddenKeyword fails only this product, and
					// the message quotes the word, the name and the search words.
					if (matched != null) {
						throw new IllegalArgumentException(
								String.format("금지 키워드 '%s'가 감지되었습니다. 상품명=\"%s\", 검색 키워드=\"%s\"",
								matched, dto.getGoods_nm(), dto.getGoods_search())
						);
					}

					// A non-empty product number from InterparkExitsProductCd for the same company
					// goods code fails the product as a duplicate without building any XML.
					String ProdNo = InterparkExitsProductCd.get().getisExistsProdNo(dto.getCompayny_goods_cd(), cookie);

					if (!ProdNo.equals("")) {
						workMngDto.setWork_status("-1");
						workMngDetailDto.setStatus("-1");
						workMngDetailDto.setMessage("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
						dto.setResult_code("-1");
						dto.setResult_text("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
						WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
						continue;
					}

					// Building, file upload and sending all happen inside this try, so any of
					// their messages becomes the product's failure text.
					String xml = InterParkProductSave(dtllist, dto, shoppingMallDetailDto, cookie);

					anum++;
					// The name returned by setXmlFile is what SendInterParkProduct puts in the
					// data URL; anum counts only the products that reached this point.
					String templatefilename = setXmlFile(xml, anum);


					//등록전송
					List<String> callback = SendInterParkProduct(shoppingMallDetailDto, templatefilename);

					// Uploaded images are removed right after the API reply, whether the
					// registration succeeded or not.
					deleteFTPServer(imageDelete);
					// 응답의 첫 값이 숫자(상품번호)이면 등록 성공
					if (isNumeric(callback.get(0))) {
						// A numeric first reply value is taken as the new product number and
						// stored on the product, and the detail becomes W06. sendInfo's product
						// list is then replaced by this one product for saveProductIn; the loop
						// keeps iterating its own local list.
						dto.setResult_code("1");
						workMngDetailDto.setStatus("W06");
						String message = "바이즐에 상품이 등록되었습니다. [" + callback.get(0) + "]";
						workMngDetailDto.setMessage(message);
						dto.setShopprodno(callback.get(0));
						dto.setResult_text(message);
						sendInfo.setShopProductDto(Arrays.asList(dto));
						WorkMngDao.get().saveProductIn(sendInfo);
						WorkMngDao.get().saveProdLog(dto, xml);
					} else {
						// Otherwise the third reply value is the error text, labelled by
						// setErrorMessage. A reply with fewer values throws, and the catch records
						// the exception message instead.
						String errorMessage = setErrorMessage(callback.get(2));
						workMngDto.setWork_status("-1");
						workMngDetailDto.setStatus("-1");
						workMngDetailDto.setMessage(errorMessage);
						dto.setResult_code("-1");
						dto.setResult_text(errorMessage);
					}
					// Success and API rejection both save the detail row here; exceptions save it
					// in the catch and skip the product log below.
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
				} catch (Exception e) {
					workMngDto.setWork_status("-1");
					workMngDetailDto.setStatus("-1");
					workMngDetailDto.setMessage(e.getMessage());
					dto.setResult_code("-1");
					dto.setResult_text(e.getMessage());
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					continue;
				}

				// With saveproductlogyn Y, a work log row is inserted for every product that got
				// an API reply, successful or not. The list is positional and holds batch, shop,
				// settings, image transform and price values.
				if (conf.getSaveproductlogyn().equals("Y")) {

					List<String> sendList = new ArrayList<String>();
					sendList.add(uuid); //0
					sendList.add(dto.getShopcd()); //1
					sendList.add(shoppingMallDetailDto.getShopnm()); //2
					sendList.add(dto.getShopseq()); //3
					sendList.add(shoppingMallDetailDto.getShoppingid()); //4
					sendList.add(shoppingMallDetailDto.getNicknm1()); //5
					sendList.add(workMngDetailDto.getSeq()); //6
					sendList.add(dto.getCompayny_goods_cd()); //7
					sendList.add(workMngDetailDto.getStatus()); //8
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
			// A batch that ran without any failure ends as W06; a -1 set by any product stays.
			if (workMngDto.getWork_status().equals("W08")) {
				workMngDto.setWork_status("W06");
			}
		} catch (Exception e) {
			// An exception outside the per-product handling, such as a product with no detail row,
			// marks the whole batch -1.
			workMngDto.setWork_status("-1");
		} finally {
			workMngDto.setWork_enddate(YDMATimeUtil.getCurrentTimeByYDFormat());
			WorkMngDao.get().saveMst(uuid, sendInfo.getWorkMngDto());
		}
		
		return sendInfo;
	}
  	
	/**
	 * Prefixes the API error with a registration-failure label, adding a category hint for texts
	 * mentioning omDispNo and a duplicate-name hint for the same-product phrase. The original text
	 * is always kept.
	 */
	private String setErrorMessage(String error) {
		String errorMessage = "";
	
		if (error.contains("omDispNo")) {
		    errorMessage = "상품등록실패 : [상품 카테고리 값 비존재] " + error;
		} else if (error.contains("동일한 상품 등록 불가")) {
		    errorMessage = "상품등록실패 : [상품명 중복등록 불가] " + error;
		} else {
		    errorMessage = "상품등록실패 : " + error;
		}
	
		return errorMessage;
	}

	/**
	 * True when Double.parseDouble accepts the text, so 12345, 1.5 and NaN all count and
	 * surrounding spaces are allowed. A null argument throws a NullPointerException, which is not
	 * caught here.
	 */
	public static boolean isNumeric(String str) {
		try {
			Double.parseDouble(str);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	
	//인터파크 상품등록 전송 
	private List<String> SendInterParkProduct(ShoppingMallDetailDto shoppingMallDetailDto, String templatefilename) throws Exception {
        StringBuffer response = new StringBuffer();
        List<String> callback = new ArrayList<String>();
        HttpURLConnection httpConnection = null;
        URL targetUrl = null;

        // The API fetches the XML itself from the FTP host's web path, so the file must already be
        // uploaded under this name.
        String xmlfile = "http://" + YDMAProperties.getInstance().getAppProperty("ftp.host") + "/xmldir/" + templatefilename;

        // The call is a plain GET whose query carries the cite key, the secret key and the data
        // URL.
        String url = String.format("http://ipss1.buyzle.co.kr/openapi/product/ProductAPIService.do?_method=InsertProductAPIData&citeKey=%s&secretKey=%s&dataUrl=%s", shoppingMallDetailDto.getAuthkey2(), shoppingMallDetailDto.getApikey(), xmlfile);

        targetUrl = new URL(url);
        httpConnection = (HttpURLConnection) targetUrl.openConnection();

        int responseCode = httpConnection.getResponseCode();

        // For any other status the body stays empty and the parse below throws, which excute
        // records as the product's failure.
        if (responseCode == HttpURLConnection.HTTP_OK) {
        	BufferedReader buffReader = new BufferedReader(new InputStreamReader(httpConnection.getInputStream(), "euc-kr"));

        	// 버퍼를 사용하여 문자열 설정
        	String inputLine = null;
    		while ((inputLine = buffReader.readLine()) != null) {
				response.append(inputLine);
			}

			// 버퍼 닫기
    		buffReader.close();
        }

		// HTTP 연결 닫기
		httpConnection.disconnect();

		// External entities are turned off before the reply is parsed.
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// 외부 엔티티 처리 차단
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setExpandEntityReferences(false);
		DocumentBuilder db = dbf.newDocumentBuilder();  
	    ByteArrayInputStream bis = new ByteArrayInputStream(response.toString().getBytes());  
	    Document doc = db.parse(bis);  
		Node root = doc.getFirstChild();  
		// 2단계 반복문을 이용해서 정보 받기
		NodeList children = root.getChildNodes();  
        // Collects, in document order, the text of every grandchild of the root that has content.
        // excute reads index 0 as the product number on success and index 2 as the error text
        // otherwise.
        for (int i = 0; i < children.getLength(); i++) {  
            Node child = children.item(i);  
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                NodeList grandChildren = child.getChildNodes();  
                for (int j = 0; j < grandChildren.getLength(); j++) {  
                    Node grandChild = grandChildren.item(j);  
                    if (grandChild.hasChildNodes()) { 
						callback.add(grandChild.getTextContent());
                    }  
                }  
            }  
        }  

		//작업 후 FTP 의 xml 파일 삭제
		String remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
        // After parsing, the XML is deleted from the FTP web path and from the local data folder.
        FtpUtil.deletefile(remoteDir, templatefilename);
        //로컬파일 삭제
		File deleteFile = new File(YDMASessonUtil.getAppPath() + "\\YDwmsData\\" + templatefilename);
		if (deleteFile.exists()) {
			deleteFile.delete();
		}

		return callback;

	}

    //XML 파일 생성 메소드
	private String setXmlFile(String xml, int anum) throws Exception {

		// Re-parses the marshalled XML into a DOM and writes it, euc-kr and indented, to a local
		// file in the app's YDwmsData folder. It then uploads the file to the FTP web path and
		// returns FtpUtil.upload's result, which the caller uses as the file name in the data URL.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document doc = builder.parse(new InputSource(new StringReader(xml)));
		// XML 파일로 저장
		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		Transformer transformer = transformerFactory.newTransformer();

		transformer.setOutputProperty(OutputKeys.ENCODING, "euc-kr"); // euc-kr로 설정
		transformer.setOutputProperty(OutputKeys.INDENT, "yes"); // 들여쓰기 설정 (선택사항)

		DOMSource domSource = new DOMSource(doc);

		// The file name carries the company number, the user id and a random int from a generator
		// seeded with the current time.
		Random random = new Random();
		random.setSeed(System.currentTimeMillis());
		anum = random.nextInt();

		String localfile = YDMASessonUtil.getAppPath() + "\\YDwmsData\\" + "SendProductInterPark" + YDMASessonUtil.getCompnoInfo().getCompno() + YDMASessonUtil.getUserInfo().getUserId() + Integer.toString(anum) + ".xml";

		StreamResult result = new StreamResult(new File(localfile));

		transformer.transform(domSource, result);

		String remoteDir = "";
		remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
		return FtpUtil.upload(remoteDir, localfile);
	}

	@Override
	public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {
		return null;
	}

	@Override
	public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
		
		return null;
	}
}
