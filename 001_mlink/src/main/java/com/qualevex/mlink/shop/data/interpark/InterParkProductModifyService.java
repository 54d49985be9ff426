/*
 * Builds product-modify requests for the marketplace's product API and sends them.
 * modifyProductStatusDto is the entry point. For status "0", setProductChangeAll has
 * InterParkProductSave fill one ProductInterParkReg through getProductBasic, the price
 * calculation, getSalePeriod, getDelivery, getItems, getOption, shopNotification and
 * getCertNMobile, in that order. setXmlFile then writes the XML as an EUC-KR file and uploads it
 * over FTP, and SendInterParkProduct passes the file's URL to the API's update method and reads
 * the reply XML. Statuses "6" to "9" go through setProductStop, which sends only number, name,
 * sale status and price. The builders also write derived costs, dates, prices and delivery text
 * back onto the ShopProductDto.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.Yd.common.FtpUtil;
import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.ShopAddProdInfoDto;
import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopInterParkAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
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
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Its only instance field is mapShopcateInfo. Everything else travels through method parameters
 * and a fresh ProductInterParkReg built for each call.
 */
public class InterParkProductModifyService extends IProductModifyStatusApi {

	// 값을 CDATA 구간으로 감싸서 출력
	static final class AdaptorCDATA extends XmlAdapter<String, String> {
		/**
		 * Emits the markers as ordinary text. They become a real CDATA section only after getXml's
		 * restore step, which lets fields such as prdNm or prdBasisExplanEd carry HTML and
		 * characters like < or & unchanged.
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
	 * Starts as an empty HashMap owned by this service instance; it is not static, so nothing
	 * stored here is shared between service objects.
	 */
	private Map<String, ShopCatInfDto> mapShopcateInfo = new HashMap<>();
	
	// 파일 업로드
	private static class InterParkFileUpload {
		/**
		 * Plain holder for an upload reply: success and message are kept as strings, and files
		 * holds one record per uploaded file.
		 */
		public String success;
		public String message;
		public List<InterParkFile> files;
	}

	/**
	 * Per-file record of an upload reply; every attribute, size included, is stored as a String.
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
	 * 상품 수정 XML
	 */
	@XmlRootElement(name = "result")
	@XmlAccessorType(XmlAccessType.FIELD)
	private static final class ProductInterParkReg {

		/**
		 * title and description are fixed values emitted in every request ahead of the item
		 * element.
		 */
		@XmlElement(name = "title")
		private String title = "Interpark Product API";

		@XmlElement(name = "description")
		private String description = "상품 수정";

		@XmlElement(name = "item")
		private Item item;

		/**
		 * Creates the Item eagerly so builder methods can assign item fields directly without null
		 * checks; each request path constructs its own ProductInterParkReg.
		 */
		public ProductInterParkReg() {
			this.item = new Item();
		}

		/**
		 * Creates a new JAXBContext and Marshaller on every call. InterParkProductSave calls this
		 * twice, once to print and once to return, so the object is marshalled twice.
		 */
		public String getXml() throws JAXBException {
			JAXBContext jaxbContext = JAXBContext.newInstance(ProductInterParkReg.class);

			Marshaller marshaller = jaxbContext.createMarshaller();
			// The formatting here is cosmetic, because upLoadFTP and setXmlFile reparse the string
			// and re-indent it with their own Transformer before writing the file.
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

			// Sets the encoding named in the XML declaration. The StringWriter holds Java
			// characters, so the actual EUC-KR bytes are produced later, when the Transformer
			// writes the file with the same encoding.
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "euc-kr");

			StringWriter writer = new StringWriter();

			marshaller.marshal(this, writer);

			// The marshaller escapes the "<![CDATA[" and "]]>" markers that AdaptorCDATA writes,
			// so those markers are turned back and the text between them is unescaped. Text
			// outside the CDATA sections stays escaped.
			return YDMAStringUtil.restoreCdata(writer.toString());
		}
	}
	/**
	 * 상품 정보 item
	 */
	private static class Item {
		// 상품번호
		@XmlElement(name = "prdNo")
		private String prdNo;
		// 상품상태
		@XmlElement(name = "prdStat")
		private String prdStat;
		// 판매점번호
		@XmlElement(name = "shopNo")
		private String shopNo = "0000100000";
		// 전시 카테고리 번호
		@XmlElement(name = "omDispNo")
		private String omDispNo;
		// 상품명
		@XmlElement(name = "prdNm")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String prdNm;
		// 제조사명
		@XmlElement(name = "hdelvMafcEntrNm")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String hdelvMafcEntrNm;
		// 원산지
		@XmlElement(name = "prdOriginTp")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String prdOriginTp;
		// 과세구분
		@XmlElement(name = "taxTp")
		private String taxTp;
		// 성인여부
		@XmlElement(name = "ordAgeRstrYn")
		private String ordAgeRstrYn;
		// 판매상태구분
		@XmlElement(name = "saleStatTp")
		private String saleStatTp;
		// 판매금액
		@XmlElement(name = "saleUnitcost")
		private String saleUnitcost;
		// 판매 제한 수량
		@XmlElement(name = "saleLmtQty")
		private String saleLmtQty;
		// 판매기간 시작일시
		@XmlElement(name = "saleStrDts")
		private String saleStrDts;
		// 판매기간 종료일시
		@XmlElement(name = "saleEndDts")
		private String saleEndDts;
		// 출시일
		@XmlElement(name = "prdReleaseDt")
		private String prdReleaseDt;
		// 개별배송비 별도 설정여부
		@XmlElement(name = "proddelvCostUseYn")
		private String proddelvCostUseYn;
		// 배송탬플릿번호
		@XmlElement(name = "delvPlcNo")
		private String delvPlcNo;
		// 반품배송비 별도설정여부
		@XmlElement(name = "prdrtnCostUseYn")
		private String prdrtnCostUseYn;
		// 반송(왕복)배송비
		@XmlElement(name = "rtndelvCost")
		private String rtndelvCost;
		// 반품지번호
		@XmlElement(name = "rtndelvNo")
		private String rtndelvNo;
		// 상품상세내용
		@XmlElement(name = "prdBasisExplanEd")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String prdBasisExplanEd;
		// 이미지URL
		@XmlElement(name = "zoomImg")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String zoomImg;
		// 판매자상품코드
		@XmlElement(name = "prdPostfix")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String prdPostfix;
		// 검색키워드
		@XmlElement(name = "prdKeywd")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String prdKeywd;
		// 모델번호
		@XmlElement(name = "prdModelNo")
		private String prdModelNo;
		// 브랜드번호
		@XmlElement(name = "brandNo")
		private String brandNo;
		// 브랜드명
		@XmlElement(name = "brandNm")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String brandNm;
		// 포인트
		@XmlElement(name = "entrPoint")
		private String entrPoint;
		// 주문제한수량
		@XmlElement(name = "perordRstrQty")
		private String perordRstrQty;
		// 옵션명
		@XmlElement(name = "selOptName")
		private String selOptName;
		// 옵션정렬구분
		@XmlElement(name = "optPrirTp")
		private String optPrirTp;
		// 옵션정보
		@XmlElement(name = "prdOption")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String prdOption;
		// 추가구성상품
		@XmlElement(name = "addOption")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String addOption;
		// 구성상품 추가구성수량별 구성상품별도 사용여부
		@XmlElement(name = "addQtyUseYn")
		private String addQtyUseYn;
		// 강제 선택 옵션정보
		@XmlElement(name = "inOpt")
		private String inOpt;
		// 스마트상세이미지 노출여부
		@XmlElement(name = "smOptYn")
		private String smOptYn;
		// 스마트상세이미지 템플릿
		@XmlElement(name = "smOptTeplTp")
		private String smOptTeplTp;
		// 스마트상세이미지 정보
		@XmlElement(name = "smOptInfo")
		private String smOptInfo;
		// 스마트상세이미지 Top Html
		@XmlElement(name = "smOptExplanTop")
		private String smOptExplanTop;
		// 스마트상세이미지 Bottom Html
		@XmlElement(name = "smOptExplanBottom")
		private String smOptExplanBottom;
		// 배송비
		@XmlElement(name = "delvCost")
		private String delvCost;
		// 배송비 결제구분
		@XmlElement(name = "delvAmtPayTpCom")
		private String delvAmtPayTpCom;
		// 배송비 적용구분
		@XmlElement(name = "delvCostApplyTp")
		private String delvCostApplyTp;
		// 무료기준
		@XmlElement(name = "freedelvStdCnt")
		private String freedelvStdCnt;
		// 부피단위
		@XmlElement(name = "stdQty")
		private String stdQty;
		// 제주/도서벽지배송비 사용여부
		@XmlElement(name = "jejuetcDelvCostUseYn")
		private String jejuetcDelvCostUseYn;
		// 제주지역배송비
		@XmlElement(name = "jejuDelvCost")
		private String jejuDelvCost;
		// 도서벽지지역배송비
		@XmlElement(name = "etcDelvCost")
		private String etcDelvCost;
		// 배송방식
		@XmlElement(name = "delvMthd")
		private String delvMthd;
		// 특이사항
		@XmlElement(name = "spcaseEd")
		private String spcaseEd;
		// 인터파크무이자할부기간 시작일시
		@XmlElement(name = "intfreeInstmStrDts")
		private String intfreeInstmStrDts;
		// 인터파크무이자할부기간 종료일시
		@XmlElement(name = "intfreeInstmEndDts")
		private String intfreeInstmEndDts;
		// 인터파크무이자할부개월수
		@XmlElement(name = "listInstmMonths")
		private String listInstmMonths;
		// 가격비교사이트 전송설정
		@XmlElement(name = "ippSubmitYn")
		private String ippSubmitYn;
		// 원상품정보 등록번호
		@XmlElement(name = "originPrdNo")
		private String originPrdNo;
		// A/S 정보
		@XmlElement(name = "asInfo")
		private String asInfo;
		// 진열순서
		@XmlElement(name = "shopDispInfo")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String shopDispInfo;
		// 상세이미지URL
		@XmlElement(name = "detailImg")
		private String detailImg;
		// 해외사업자 사용유무
		@XmlElement(name = "abroadBsYn")
		private String abroadBsYn;
		// 의료기기분류번호
		@XmlElement(name = "medicalCertTp")
		private String medicalCertTp;
		// 식약처 인증기관명
		@XmlElement(name = "medicalRepOrg")
		private String medicalRepOrg;
		// 식약처 신고번호
		@XmlElement(name = "medicalRepNo")
		private String medicalRepNo;
		// 품목허가번호
		@XmlElement(name = "medicalPerNo")
		private String medicalPerNo;
		// 의료기기수정번호
		@XmlElement(name = "medicalRevNo")
		private String medicalRevNo;
		// 건강식품 식약처 인증구분번호
		@XmlElement(name = "healthCertTp")
		private String healthCertTp;
		// 건강식품 식약처 인증기관명
		@XmlElement(name = "healthRepOrg")
		private String healthRepOrg;
		// 건강식품 식약처 신고번호
		@XmlElement(name = "healthRepNo")
		private String healthRepNo;
		// 건강기능식품 품목유형 번호
		@XmlElement(name = "healthCertDtlTp")
		private String healthCertDtlTp;
		// 건강기능식품 품목수정번호
		@XmlElement(name = "healthRevNo")
		private String healthRevNo;
		// 식품의약품안전처 축산물 신고기관번호
		@XmlElement(name = "foodCertTp")
		private String foodCertTp;
		// 식품의약품안전처 축산물 신고기관명
		@XmlElement(name = "foodRepOrg")
		private String foodRepOrg;
		// 식품의약품안전처 축산물 신고번호
		@XmlElement(name = "foodRepNo")
		private String foodRepNo;
		// 친환경상품 인증여부
		@XmlElement(name = "ecoCertYn")
		private String ecoCertYn;
		// 친환경 인증 구분번호
		@XmlElement(name = "ecoCertTp")
		private String ecoCertTp;
		// 친환경 인증기관명
		@XmlElement(name = "ecoCertOrg")
		private String ecoCertOrg;
		// 친환경 인증번호
		@XmlElement(name = "ecoCertNo")
		private String ecoCertNo;
		// 도서 ISBN
		@XmlElement(name = "isbn")
		private String isbn;
		// 중고 기준판매기한
		@XmlElement(name = "oldUseMonth")
		private String oldUseMonth;
		// 바코드
		@XmlElement(name = "barcode")
		private String barcode;
		// 인증구분
		@XmlElement(name = "prdCertStatus")
		private String prdCertStatus;
		// 인증옵션구분
		@XmlElement(name = "prdCertOptTp")
		private String prdCertOptTp;
		// 인증내역
		@XmlElement(name = "prdCertDetail")
		private String prdCertDetail;
		// 고시정보
		@XmlElement(name = "prdinfoNoti")
		private prdinfoNoti prdinfoNoti = new prdinfoNoti();
		// 사은품 내역
		@XmlElement(name = "giftInfo")
		private String giftInfo;
		// 요금제
		@XmlElement(name = "planTxt")
		private String planTxt;
		// 멤버쉽유형
		@XmlElement(name = "membershipTp")
		private String membershipTp;
		// USIM유형
		@XmlElement(name = "usimTp")
		private String usimTp;
		// 판매자부담할인 사용여부
		@XmlElement(name = "entrDcUseYn")
		private String entrDcUseYn;
		// 판매자부담할인 구분
		@XmlElement(name = "entrDcTp")
		private String entrDcTp;
		// 판매자부담할인 적용금액/율
		@XmlElement(name = "entrDcNum")
		private String entrDcNum;
		// 판매자부담할인 적용기간시작일
		@XmlElement(name = "entrDcStrDt")
		private String entrDcStrDt;
		// 판매자부담할인 적용기간종료일
		@XmlElement(name = "entrDcEndDt")
		private String entrDcEndDt;
		/**
		 * One disclosure entry. infoSubNo and infoTx are wrapped as CDATA, while infoCd is written
		 * as plain text. In the shown code, instances are created only inside
		 * prdinfoNoti.setItems.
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

		/**
		 * Serializes as a prdinfoNoti element holding one info child per entry, in the order the
		 * entries were added.
		 */
		private static class prdinfoNoti {

			@XmlElement(name = "info")
			private List<NotificationItem> items;

			/**
			 * The list starts empty. If no setItems call is made, the element is written with no
			 * info children.
			 */
			public prdinfoNoti() {
				this.items = new ArrayList<>();
			}

			/**
			 * Appends one entry rather than replacing any, and returns this so calls can be
			 * chained. Entries with the same infoSubNo are not merged, which is why
			 * shopNotification removes each handled code from its required-code map before adding
			 * defaults for the rest.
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
	}


	/**
	 * Sends a minimal update for the stop-type statuses: product number, name, sale status and
	 * price only. venderItemID is the status string passed in by modifyProductStatusDto. "8" maps
	 * to "02" and "7" to "98". "6" leaves saleStatTp null, so the element is omitted from the XML,
	 * and any other value such as "9" maps to "01". The method is synchronized on the service
	 * instance, so the upload, send and delete sequence of one call never interleaves with another
	 * call on the same object.
	 */
	private synchronized void setProductStop(String venderItemID,ShoppingMallDetailDto shoppingMallDetailDto, ShopProductDto dto, ShopProductAdditionDto dtllist) throws Exception {
		// Both names start as empty strings so the finally block can run even when the upload
		// never produced a file name.
		String remoteDir = "";
		String templatefilename = "";
		try {
			ProductInterParkReg productInterParkReg = new ProductInterParkReg();
			productInterParkReg.item.prdNo =  dto.getShopprodno();
			productInterParkReg.item.prdNm=  dto.getGoods_nm();
			if(venderItemID.equals("8")) {
				productInterParkReg.item.saleStatTp = "02";
			} else if(venderItemID.equals("6")) {
				
			} else if(venderItemID.equals("7")) {
				productInterParkReg.item.saleStatTp = "98";
			} else {
				productInterParkReg.item.saleStatTp = "01";
			}

			ResultMarketPrice resultMarketPrice = null;
			// Unlike the full update, the price here is computed from goods_cost and limit_price
			// without any delivery-fee surcharge, and getMarketCalcate is called only once.
			Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());
			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
			resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
			productInterParkReg.item.saleUnitcost =  resultMarketPrice.getConsumer_if_sale_price();
			// Writes the XML to the local template folder and uploads it. The returned name is
			// used both for the API's dataUrl and for cleanup in the finally block.
			templatefilename = upLoadFTP(productInterParkReg);
			// getCode returns the reply texts in document order. A numeric first value means
			// success, and on failure index 2 carries the marketplace's error text that is thrown
			// here.
			List<String> result = getCode(shoppingMallDetailDto,templatefilename);
			if(!isNumeric(result.get(0))) {
				// result_code is set to "-1" before throwing. The catch below then rewraps this
				// exception together with every other failure.
				dto.setResult_code("-1");
				throw new Exception(result.get(2));
			}
		}catch (Exception e) {
			// Every failure, including the API error text thrown above, is reported as this fixed
			// prefix followed by the original exception's toString.
			throw new Exception("FTP업로드 및 삭제시 오류가 발생하였습니다."+e);
		} finally {
			// Cleanup runs on both success and failure. If the upload failed before returning a
			// name, templatefilename is still "" and the deletes are attempted with an empty name.
			remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
			FtpUtil.deletefile(remoteDir, templatefilename);
			// Looks for the local copy in the same template folder upLoadFTP wrote to, using the
			// name FtpUtil.upload returned.
			File deleteFile = new File(YDMASessonUtil.getAppPath()+"\\YDwmsData\\03.SabangNet\\" + "template\\" + templatefilename);
			if (deleteFile.exists()) {
				deleteFile.delete();
			}
		}

	}


	/**
	* 숫자만 있는지를 확인하는 메서드 
	* @param str 검증할 문자열
	* @return 문자열이 숫자만 포함하면 true, 그렇지 않으면 false 
	*/
	public static boolean isNumeric(String str){
	    try
	    {
	        // Relies on Double parsing, so values such as "1.5", "-3", "1e3", "NaN" and ones with
	        // surrounding spaces all count as numeric. A null argument throws
	        // NullPointerException, which this catch does not handle.
	        Double.parseDouble(str);
	    }
	    catch(NumberFormatException nfe)
	    {
	        return false;
	    }
	    return true;
	}

	/**
	 * Calls the API's update method with the uploaded file's URL and returns the text of every
	 * node two levels below the reply's root that has children. setProductStop uses it as its
	 * counterpart to SendInterParkProduct; unlike that method, this one prints node values and
	 * leaves file cleanup to the caller.
	 */
	private List<String> getCode(ShoppingMallDetailDto shoppingMallDetailDto,String templatefilename) throws MalformedURLException, IOException, UnsupportedEncodingException, ParserConfigurationException, SAXException {
		HttpURLConnection httpConnection = null;
		StringBuffer response = new StringBuffer();
		String xmlfile = "";
		URL obj = null;
		// 상품 정보 보내기  
		xmlfile =  "http://files.example/xmldir/" +templatefilename;
		
		// Credentials come from the shop-detail row's editauthkey1 and editapikey. The file URL is
		// inserted as is through String.format.
		String url = String.format("http://ipss1.interpark.com/openapi/product/ProductAPIService.do" + "?_method=UpdateProductAPIData" + "&citeKey=%s" + "&secretKey=%s"
				+ "&dataUrl=%s", shoppingMallDetailDto.getEditauthkey1(), shoppingMallDetailDto.getEditapikey(), xmlfile);
		obj = new URL(url);

		httpConnection = (HttpURLConnection) obj.openConnection();
		// A non-200 response leaves response empty. Parsing the empty input below then throws
		// SAXException out of this method instead of returning an empty list.
		int responseCode = httpConnection.getResponseCode();
		if (responseCode == 200) {
			BufferedReader buffReader = new BufferedReader(
					new InputStreamReader(httpConnection.getInputStream(), "euc-kr"));

			String inputLine = null;
			while ((inputLine = buffReader.readLine()) != null) {
				response.append(inputLine);
			}
			buffReader.close();
		}
	
		//리턴 msg
		List<String> callback = new ArrayList<String>();
		// 접속해지
		httpConnection.disconnect();
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// 응답 XML의 외부 엔티티 처리 차단
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		dbf.setExpandEntityReferences(false);
		DocumentBuilder db = dbf.newDocumentBuilder();
		ByteArrayInputStream bis = new ByteArrayInputStream(response.toString().getBytes());
		Document doc = db.parse(bis);

		// 첫째 노드 설정 
		Node n = doc.getFirstChild();
		NodeList nl = n.getChildNodes();

		// 나오는 값 위치 파악을 위해 
		for (int i = 0; i < nl.getLength(); i++) {
			Node an = nl.item(i);

			if (an.getNodeType() == Node.ELEMENT_NODE) {
				NodeList nl2 = an.getChildNodes();
				for (int i2 = 0; i2 < nl2.getLength(); i2++) {
					Node an2 = nl2.item(i2);
					if (an2.hasChildNodes()) {
						callback.add(an2.getTextContent());
						
					}
					// Debug output only. For element nodes getNodeValue returns null, so this
					// prints null for them.
					YDMAStringUtil.Print(an2.getNodeValue());
				}
			}
		}
		
		
		return callback;
	}

	/**
	 * Round-trips the marshalled XML through a DOM and a Transformer so it is written as an
	 * indented EUC-KR file, then uploads that file over FTP and returns the remote name.
	 */
	private String upLoadFTP(ProductInterParkReg productInterParkReg) throws ParserConfigurationException, SAXException, IOException,
			JAXBException, TransformerFactoryConfigurationError, TransformerConfigurationException,
			TransformerException, Exception {
	
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document doc = builder.parse(new InputSource(new StringReader(productInterParkReg.getXml())));
		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		Transformer transformer = transformerFactory.newTransformer();
		transformer.setOutputProperty(OutputKeys.ENCODING, "euc-kr");

		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		DOMSource DOMsource = new DOMSource(doc);
		// The file-name suffix is one int from a Random seeded with the current milliseconds,
		// combined with company number and user id. For compno "C1", user "u" and a draw of -42,
		// the file is EditProductInterParkC1u-42.xml; nextInt can be negative, so the name may
		// contain a minus sign.
		Random random = new Random();
		random.setSeed((new Date()).getTime());
		int anum = random.nextInt();
		String localfile = YDMASessonUtil.getAppPath()+"\\YDwmsData\\03.SabangNet\\" + "template\\EditProductInterPark" +
				YDMASessonUtil.getCompnoInfo().getCompno() + YDMASessonUtil.getUserInfo().getUserId() + Integer.toString(anum) +".xml";
		StreamResult result = new StreamResult(new File(localfile));
		transformer.transform(DOMsource, result);
		

		// FTP 전송
		String remoteDir = "";
		remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
		// Returns whatever name FtpUtil.upload reports. getCode and the finally block in
		// setProductStop both depend on this exact value.
		String templatefilename = FtpUtil.upload(remoteDir,localfile);
		return templatefilename;
	}


	/**
	 * Reports false for every product without contacting the marketplace.
	 */
	@Override
	public boolean deleteProduct(ShopProductDto shopProductDto) throws Exception {

		return false;
	}
	
	/**
	 * Fills the category, name, state, tax and adult fields and returns the category number, which
	 * InterParkProductSave later passes to shopNotification. The catch at the end replaces every
	 * exception, including the missing-category one thrown inside, with a single fixed message.
	 */
	private String getProductBasic(ShopInterParkAdditionalDto dtllist, ShopProductDto dto,
			ProductInterParkReg productInterParkReg) throws Exception {
		String categoryNum = "";
		try {
			//상태구분 + 중고 상태
			productInterParkReg.item.prdStat = dtllist.getProdstatus();
			// Only the used-goods state "02" sends a usage period in months; for other states
			// oldUseMonth stays null and is omitted.
			if(dtllist.getProdstatus().equals("02")){
				productInterParkReg.item.oldUseMonth = dtllist.getUsedmonths();
			}
			productInterParkReg.item.prdModelNo = dto.getCompayny_goods_cd();
			// An empty string rather than null, so an empty brandNo element is still emitted while
			// the brand name is sent in brandNm.
			productInterParkReg.item.brandNo = "";
			productInterParkReg.item.brandNm = dto.getBrand_nm();
			// isCategory "1" uses the category mapped for this shop. Otherwise the product's own
			// shop category id is used, and an empty one stops the update with an error.
			if(dtllist.getIsCategory().equals("1")){
				categoryNum  =dtllist.getShopcatno();	
				productInterParkReg.item.omDispNo = categoryNum; 
			} else {
				YDMAStringUtil.Print("카테고리 확인 1 : " + dto.getShopCid());
				if(dto.getShopCid().equals("") || dto.getShopCid().equals(null)){
					throw new Exception("데이터입력실패 : 카테고리가 지정되지 않았거나 해당 상품의 카테고리가 없습니다.");
				}else {
					categoryNum  = dto.getShopCid();	
					productInterParkReg.item.omDispNo = categoryNum; 
				}	
			}
			String value ="";
			//상품명
			switch (dtllist.getProdoutput()) {
			case "0":
				value = dto.getGoods_nm();
				break;
			case "1":
				value = dto.getModel_nm();
				break;
			case "2":
				value = dto.getGoods_nm().concat(" (")
						.concat(dto.getModel_nm())
						.concat(")");
				break;
			case "3":
				value = dto.getModel_nm().concat(" (")
						.concat(dto.getGoods_nm())
						.concat(")");
				break;		
			case "4":
				value = dto.getGoods_nm().concat(" ")
						.concat(dto.getModel_nm());
				break;
			case "5":
				value = dto.getModel_nm().concat(" ")
						.concat(dto.getGoods_nm());
				break;
			default :
				value = dto.getGoods_nm();
				break;
			}
			// The prefix is attached with no space and the suffix with one space. With first
			// "[New]", value "Cap" and last "Sale", the result is "[New]Cap Sale".
			if(!dtllist.getProdnmfirst().equals(""))
				value = dtllist.getProdnmfirst().concat(value);

			if(!dtllist.getProdnmlast().equals(""))
				value = value.concat(" ").concat(dtllist.getProdnmlast());
			// Appends search keywords from goods_search through ShopCommon, passing mode "B" and
			// limit 99 as given.
			if(dtllist.getProdnmafter().equals("Y")) {
				
				value = ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(), "B",99);
			}
			if(dtllist.getProdnmrand().equals("Y")) {
				
				value = ShopCommon.setWordRandomGenerator(value);

			}
			// Removes characters such as angle brackets, quotes, the backtick and the listed
			// shape, card-suit and Greek symbols from the name.
			if(dtllist.getProhibitedlan().equals("1"))
			value = value.replaceAll("<|>|`|'|\"|^|\\|＃|＆|＠|§|※|☆|★|○|●|◎|◇|◆|□|■|△|Δ|▲|▽|▼|◁|◀|▷|▶|♤|♠|♡|♥|♧|♣|⊙|◈|▣|◐|◑|α|Λ|θ|Ω|β", "");
			
			String sellerProductName; // 상품 명 설정
			// When prodnmlenyn is "Y", the name is cut by YDMAStringUtil.setTextStrtok with limit
			// 99; otherwise it is sent at full length.
			if (dto.getProdnmlenyn().equals("Y")) 
				sellerProductName = YDMAStringUtil.setTextStrtok(value, 99);
			else 
				sellerProductName = value;
			
			productInterParkReg.item.prdNm = sellerProductName;
			productInterParkReg.item.hdelvMafcEntrNm= dto.getMaker();
			productInterParkReg.item.prdOriginTp= dto.getOrigin();

			//과세,면세
			if(dtllist.getTaxsmall().equals("N"))
			{
				// 도매에서 가져오는로그인인 경우 설정
				if (YDMASessonUtil.getLoginType() == 2) {
					productInterParkReg.item.taxTp = dto.getTax_yn().equals("0")? "01" : "02" ;
				} else {
					productInterParkReg.item.taxTp = dto.getTax_yn().equals("1")? "01" : "02" ;
				}
				
			} 
			else 
			{
				//소형 사업자
				productInterParkReg.item.taxTp= "03";
			}
			// typeaddi "Y" derives the age restriction from the product's adult flag, where "0"
			// means unrestricted. Otherwise it uses the listing setting, where "02" means
			// restricted.
			if (dtllist.getTypeaddi().equals("Y")) {
				productInterParkReg.item.ordAgeRstrYn= dto.getAdult().equals("0")?"N":"Y";
			} else {
				productInterParkReg.item.ordAgeRstrYn= dtllist.getMinorselcnyn().equals("02")?"Y":"N";
			}
			// A full update always sends the on-sale status here, whatever the product's prior
			// state.
			productInterParkReg.item.saleStatTp= "01";
			
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 상픕명, 상품상태, 과세, 성인여부 입력시 오류가 발생하였습니다.");
		}
		
		return categoryNum;
		
	}
	/**
	 * Fills sale start and end and the release date, and writes the end date back onto dto for the
	 * database record. Custom dates are reduced to digits only, so separators such as dashes,
	 * spaces and colons are dropped.
	 */
	private void getSalePeriod(ShopInterParkAdditionalDto dtllist, ProductInterParkReg productInterParkReg, ShopProductDto dto) throws Exception {
		try {
			// 판매기간 사용 및 기한만료일이 있는경우
			if(dtllist.getSaleperiodyn().equals("02"))
			{
				// Period set "999" uses the custom start and end. Any other period starts today
				// and ends at setDefaultDate of that period, which is "" for values it does not
				// recognise.
				if(dtllist.getSaleperiodset().equals("999"))
				{
					productInterParkReg.item.saleStrDts = dtllist.getSaleperiodsrt().replaceAll("[^0-9]", "");
					productInterParkReg.item.saleEndDts = dtllist.getSaleperiodend().replaceAll("[^0-9]", "");
				} else {
					productInterParkReg.item.saleStrDts = YDMATimeUtil.getCurrentDateHanjin();
					productInterParkReg.item.saleEndDts = setDefaultDate(dtllist.getSaleperiodset());
				}
			}
			else 
			{
				// Without a sale period the start is today and the end is a fixed far-future date.
				productInterParkReg.item.saleStrDts = YDMATimeUtil.getCurrentDateHanjin();
				productInterParkReg.item.saleEndDts = "99991231";
			}
			// Selling method "02" marks a reservation sale. Only then is a release date sent,
			// either custom digits or a preset offset from today.
			if(dtllist.getSelmthdcd().equals("02")) {
				// 예약판매 등록
				if(dtllist.getPresaledate1().equals("999")) {
					productInterParkReg.item.prdReleaseDt =  dtllist.getPresaledate2().replaceAll("[^0-9]", "");
				} else {
					productInterParkReg.item.prdReleaseDt = setDefaultDate(dtllist.getPresaledate1());
				}
			} 
			
			// The write-back of the end date has its own try, so its errors are printed and
			// swallowed and never fail the update.
			try {
				if(dtllist.getSaleperiodyn().equals("02")) {
					if(dtllist.getSaleperiodset().equals("999")) {
						dto.setSaleenddt(dtllist.getSaleperiodend());
					} else {
						// db 업데이트를 해주기 위해 변수설정
						String saleEnddt = YDMATimeUtil.getSaleEndDt(dtllist.getSaleperiodend());
						dto.setSaleenddt(saleEnddt);
					}	
				} else {
					dto.setSaleenddt( "2999-12-31");
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 판매기간 입력시 오류가 발생하였습니다.");
		}
		
		
	}
	/**
	 * 배송비 및 기타정보
	 */
	private void getDelivery(ShopInterParkAdditionalDto dtllist, ProductInterParkReg productInterParkReg, ShopProductDto dto) throws Exception {
		// 배송비 정보
		try {
			
			// delvtype selects the delivery source. "0" uses the product's own delivery fields,
			// "1" a delivery template, and "2" the per-listing cost settings. Each branch also
			// stores a "label=amount" summary in dto.pack_code_str.
			productInterParkReg.item.delvMthd = dtllist.getDelvmethod();
			if(dtllist.getDelvtype().equals("0")) {
				productInterParkReg.item.proddelvCostUseYn = "Y";
				// Product delivery type "3" (per quantity) uses apply type "03", and "2" (cash on
				// delivery) uses payment "01". All other types get apply "02" and payment "02".
				productInterParkReg.item.delvCostApplyTp = dto.getDelv_type().equals("3")?"03":"02"; // 부피는 수량별 배송인 경우 고정
				productInterParkReg.item.delvAmtPayTpCom = dto.getDelv_type().equals("2")?"01":"02"; // 착불 인경우 착불
				if(dto.getDelv_type().equals("2"))
					productInterParkReg.item.delvAmtPayTpCom = "01"; // 착불
				productInterParkReg.item.delvCost = dto.getDelv_cost();
				// Only per-quantity delivery sends a volume unit, taken from the product's
				// delivery_qty.
				if(dto.getDelv_type().equals("3"))
					productInterParkReg.item.stdQty = dto.getDelivery_qty();

				productInterParkReg.item.freedelvStdCnt = "0";
				
				//배송비 구분
				String delvtype =  dto.getDelv_type().equals("0")?"기본배송":
					dto.getDelv_type().equals("1")?"무료배송":
					dto.getDelv_type().equals("2")?"착불배송":"수량별 배송";
				//배송비
				long delvcost = delvtype.equals("무료배송")?0:Integer.parseInt(dto.getDelv_cost());
				dto.setPack_code_str(delvtype.concat("=").concat(String.valueOf(delvcost)));
				
			} else {
				// Only the template option turns off the separate delivery-cost flag.
				productInterParkReg.item.proddelvCostUseYn = dtllist.getDelvtype().equals("1")?"N":"Y";
				//선배송탬플릿 선택
				if(dtllist.getDelvtype().equals("1"))
				{
					productInterParkReg.item.delvPlcNo = dtllist.getDelvbundlecd();
					
					// The concat calls bind to ")" before the + operator runs, so for template
					// code "A1" the stored text is "배송템플릿(A1)=0".
					dto.setPack_code_str("배송템플릿(" + dtllist.getDelvbundlecd() + ")".concat("=").concat(String.valueOf("0")));
				} else if(dtllist.getDelvtype().equals("2")) {
					//건별배송 , 유료배송
					//배송비 결제방식
					if(dtllist.getDelvcosttype().equals("01")) {

						productInterParkReg.item.delvAmtPayTpCom = "02";
						productInterParkReg.item.freedelvStdCnt = "0";

					} else {
						productInterParkReg.item.delvAmtPayTpCom = dtllist.getDelvprepayyn();
					}
					String deliveryCost = "";


					// 배송비 등록여부 값이 없으면 등록하려고 9999로 설정 하였기 때문에 구분
					if(dtllist.getDelvcost().equals("9999"))
					{
						// Sentinel case: the product's stored cost is used unless it is "0". In
						// that case the system default delivery cost is used and also written back
						// onto dto.
						if(!dto.getDelv_cost().equals("0")) {
							// db데이터 배송비저장
							deliveryCost = dto.getDelv_cost();
						} else{
							// 환경설정 배송비저장
							ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
							deliveryCost = systemconf.getDeliverycost();
							dto.setDelv_cost(deliveryCost);
						}
					} else{
						deliveryCost = dtllist.getDelvcost();
						dto.setDelv_cost(deliveryCost);
					}
					// An empty listing cost sends "0"; otherwise the resolved deliveryCost is
					// sent.
					productInterParkReg.item.delvCost = dtllist.getDelvcost().equals("")?"0":deliveryCost;
					// Cost type "05" maps to apply "03" and "02" to "02". Every other type, "04"
					// included, maps to "01".
					productInterParkReg.item.delvCostApplyTp = dtllist.getDelvcosttype().equals("05")?"03" : dtllist.getDelvcosttype().equals("02")?"02" :
						dtllist.getDelvcosttype().equals("04")?"01" : "01";

					// Type "05" uses delvcost1 as the volume unit. Types "03" and "04" use
					// delvcost1 as the free-delivery threshold, and "02" sets the threshold to
					// zero.
					if(dtllist.getDelvcosttype().equals("05"))
					{	
						// 수량별 배송비 무료기준
						productInterParkReg.item.freedelvStdCnt = "0";
						// 수량별 배송 기준 부피설정
						productInterParkReg.item.stdQty = dtllist.getDelvcost1();

					} else if(dtllist.getDelvcosttype().equals("03") || dtllist.getDelvcosttype().equals("04")) {
						productInterParkReg.item.freedelvStdCnt = dtllist.getDelvcost1();
					} else if(dtllist.getDelvcosttype().equals("02")) {
						productInterParkReg.item.freedelvStdCnt = "0";
					}

					//배송비 구분
					String delvtype =  dtllist.getDelvcosttype().equals("01")?"무료배송":
						dtllist.getDelvcosttype().equals("02")?"유료배송":
							dtllist.getDelvcosttype().equals("03")?"수량별 배송":
								dtllist.getDelvcosttype().equals("04")?"개당 배송":"수량별 배송";
					//배송비
					long delvcost = delvtype.equals("무료배송")?0:Integer.parseInt(dtllist.getDelvcost());
					dto.setPack_code_str(delvtype.concat("=").concat(String.valueOf(delvcost)));
					
				} 
				// The Jeju and remote-island surcharges are sent only in the template and listing
				// branches, never when product-level delivery (delvtype "0") is used.
				productInterParkReg.item.jejuetcDelvCostUseYn = dtllist.getDelvaddcostyn();
				if(dtllist.getDelvaddcostyn().equals("Y")) {
					productInterParkReg.item.jejuDelvCost = dtllist.getDelvjejucost();
					productInterParkReg.item.etcDelvCost = dtllist.getDelvislandcost();
				}
			}
			productInterParkReg.item.prdrtnCostUseYn = dtllist.getDelvretexcyn().equals("1")?"Y":"N";
			// 반품교환비 판단 1/0	
			if(dtllist.getDelvretexcyn().equals("1"))
			{
				String returnDeliveryCost = "";
				// 반품비 등록여부 값이 없으면 등록하려고 9999로 설정 하였기 때문에 구분
				if(dtllist.getDelvretexccost().equals("9999"))
				{
					if(!dto.getDelv_r_cost().equals("0")) {
						// db데이터 배송비저장
						returnDeliveryCost = dto.getDelv_r_cost();
					} else{
						// 환경설정 배송비저장
						ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
						returnDeliveryCost = systemconf.getDeliverycost();
						dto.setDelv_r_cost(returnDeliveryCost);
					}

				} else{
					// db데이터 배송비저장
					returnDeliveryCost = dtllist.getDelvretexccost();
					dto.setDelv_r_cost(returnDeliveryCost);
				}
				productInterParkReg.item.rtndelvCost = returnDeliveryCost;
			}
			// The return address number is sent whether or not a separate return cost is used.
			productInterParkReg.item.rtndelvNo = dtllist.getReturncd();
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 배송정보 입력시 오류가 발생하였습니다.");
		}
	}
	/**
	 * 아이템 정보 
	 */
	private void getItems(ShopInterParkAdditionalDto dtllist, ShopProductDto dto, ProductInterParkReg productInterParkReg, ResultMarketPrice resultMarketPrice, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		String remark = "";
		String addDetailPlus = "";
		List<String> strImages =new ArrayList<>();
		try {
			// 상세 HTML
			if(dtllist.getRemarkoutput().equals("0"))
				remark = dtllist.getRemarkfirst().concat(dto.getGoods_remarks()).concat(dtllist.getRemarklast());
			else 
				remark = dto.getGoods_remarks();

			if(dtllist.getRemarktop().equals("Y"))
				remark = "<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>"
						+ "상품명 : "+dto.getGoods_nm()+"</h2>".concat(remark);
			// The keyword, product-code and product-name blocks are concatenated in that order and
			// placed before the remark HTML. Commas in goods_search become spaces.
			if(dtllist.getDetailkeywordb().equals("Y")) {
				addDetailPlus = dtllist.getDetailKeywordL()+ dto.getGoods_search().replace(",", " ")+dtllist.getDetailKeywordR();
			}
			if(dtllist.getDetailproductcodeb().equals("Y")) {
				addDetailPlus += dtllist.getDetailProductCodeL()+dto.getCompayny_goods_cd()+dtllist.getDetailProductCodeR();
			}
			if(dtllist.getDetailproductnameb().equals("Y")) {
				addDetailPlus +=dtllist.getDetailProdcutNameL()+dto.getGoods_nm()+dtllist.getDetailProdcutNameR();
			}
			productInterParkReg.item.prdBasisExplanEd = addDetailPlus+remark;
			
			
			// 상세이미지 URL
			strImages = editProductImage(dto, dtllist.getChangesize(), dtllist.getChangeSizeX(), dtllist.getChangeSizeY(), dtllist.getChangeSizeW(), dtllist.getChangeSizeH(), dtllist.getAngle(), dtllist.getScalePercent(), dtllist.getImgThreeOnFour(), "", dtllist.getMirrorImgYN(), "", "");
			
			// 대표이미지
			String img = strImages.get(0);
			String uploadedImageUrl = img;
			// A local path is uploaded to the image server through ShopCommon, and the returned
			// URL replaces it. Values already starting with http are sent unchanged.
			if(!img.startsWith("http")&&!img.startsWith("https")) {
				Path sourceDirectory = Paths.get(img);

				String localFilePath = sourceDirectory.toString();
				String fileName = sourceDirectory.getFileName().toString();
				uploadedImageUrl = ShopCommon.uploadImageToServer(localFilePath, fileName);
			} 
			productInterParkReg.item.zoomImg = uploadedImageUrl;
			// 문자입력 처리 ---------------------------------------
			productInterParkReg.item.prdPostfix = "";
			String main = "";
			List<String> list = new ArrayList<>();
			List<String> removetag = new ArrayList<>();
			List<String> search = new ArrayList<>();
			// When exclusions are enabled, IProduct.checkSearch filters goods_search against the
			// comma-separated exclusion words. Entries are split on commas without trimming.
			if(dto.getExcepkeywdyn().equals("Y")) {
				removetag.addAll(Arrays.asList(dto.getExcepkeywd().split(",")));
				list.addAll(Arrays.asList(dto.getGoods_search().split(",")));
				search = IProduct.checkSearch(list,removetag,search);
			} else {
				search.addAll(Arrays.asList(dto.getGoods_search().split(",")));
			}
			// At most four keywords are sent. "a,b,c,d,e" becomes "a,b,c,d", and four or fewer are
			// joined back unchanged.
			if(search.size()>4) {
				for (int i = 0; i < 4; i++) {
					main += search.get(i);
					if(i!=3)
						main += ",";
				}
				productInterParkReg.item.prdKeywd = main;
			} else {
				productInterParkReg.item.prdKeywd = search.stream()
		                .collect(Collectors.joining(","));
			}
			
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 상세설명, 검색어 입력시 오류가 발생하였습니다.");
		}
		
		
		try {
			// 포인트
			if(!dtllist.getIpointcost().equals("0")) {
				// 포인트 비율설정
				if(dtllist.getIpointtype().equals("0")) {
					// Point type "0" treats ipointcost as a percentage of the base market price,
					// truncated toward zero. With cost "3" and price 25000 the result is 0.03 ×
					// 25000 = 750. Other types send ipointcost as a fixed amount.
					double point = Integer.parseInt(dtllist.getIpointcost())/100.0;
					
					int price =  Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
					int total = (int)(price*point);
					productInterParkReg.item.entrPoint = String.valueOf(total);
				}
				//고정
				else {
					productInterParkReg.item.entrPoint = dtllist.getIpointcost();
				}
			}
	
			// 주문제한
			if(dtllist.getSellimittypcd().equals("Y")) {
				// The per-order limit is sent only when sellimittypcd is "Y".
				productInterParkReg.item.perordRstrQty = dtllist.getSellimittypcnt();
			}
		} catch (Exception e) {
			throw new Exception("포인트, 주문제한수량 입력시 오류가 발생하였습니다.");
		}
	}
	
	/**
	 * Fetches the category's disclosure group from the seller site with the login cookies, then
	 * loads its required sub-items through getShopNotificationInfo. One info entry is added per
	 * code in each attribute's interapicode, and every required sub-item that no attribute covered
	 * is filled with a default "see detail page" entry.
	 */
	private void shopNotification(String categoryNum,ProductInterParkReg productInterParkReg,ShopProductDto dto,ShoppingMallDetailDto shoppingMallDetailDto,Map<String, String> cookie,ShopInterParkAdditionalDto dtllist) throws Exception {
		String res_msg = "";
		String errorMessage = "";
		try {
			// 고시정보 
			Connection.Response rs = Jsoup.connect("https://seller.interpark.com/api/redis/info-noti-map?dispNo="+categoryNum)
					.cookies(cookie)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36")
					.referrer("https://seller.interpark.com/views/products/regist")
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true) // 예외처리
					.method(Connection.Method.GET)
					.execute();
	
			// JSON 응답 본문 추출
			String body = rs.body();
			
			JsonParser jsonparser = new JsonParser();
			JsonObject jsonObject = (com.google.gson.JsonObject) jsonparser.parse(body);
			// Prop 설정
			JsonObject dataObject = jsonObject.getAsJsonObject("data");
			
			// The group number gets a leading "0" to form prop1_cd. Group "39" becomes "039"; the
			// temporary swap below turns it into "041" for setNotice, and the end of the method
			// restores "039".
			String attrcd = dataObject.get("infoGroupNo").getAsString();
			Map<String, String> requiredInfoCodes = getShopNotificationInfo(cookie,attrcd);
			attrcd = "0".concat(attrcd);
			dto.setProp1_cd(attrcd);
			// 기타 고시정보 코드를 찾은 경우, 강제 설정
			String prop = dto.getProp1_cd();
			if(dto.getProp1_cd().equals("039")) {
				dto.setProp1_cd("041");
			} else if(dto.getProp1_cd().equals("040")) {
				dto.setProp1_cd("042");
			}
			// Passes dto and its attribute list to the DAO while prop1_cd holds the swapped code.
			// The loop below then reads that same attribute list.
			ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());

			// 고시정보 코드가 일치시 해당값을 넣고 아닌경우 default값 -> 상세페이지 참조로 넣기
			// 필수값이 누락된경우 default값으로 넣기
			for(ShopProdAttrnmDto prodattrnm: dto.getShopProdAttrnmDtos()) {
				if(!prodattrnm.getInterapicode().equals("")) {
					List<String> OptionNames = Arrays.asList(prodattrnm.getInterapicode().split(","));
					for(String code:OptionNames) {
						// With batch mode "Y" every entry says "see detail page". Otherwise the
						// stored value is used unless it is empty or ", ". noticetitleyn "Y"
						// prefixes the attribute name and " : " in both cases.
						if(dtllist.getNoticebatchyn().equals("Y")) {
							if(dtllist.getNoticetitleyn().equals("Y")) {
								code = code.trim().replaceAll("\r\n", "");
								productInterParkReg.item.prdinfoNoti.setItems(code, prodattrnm.getInterapitype(), prodattrnm.getAttrnm()+" : 상세페이지 참조");
							}else {
								code = code.trim().replaceAll("\r\n", "");
								productInterParkReg.item.prdinfoNoti.setItems(code, prodattrnm.getInterapitype(), "상세페이지 참조");
							}
						} else {
							String attval = prodattrnm.getProp_val();
							if(attval.equals("") || attval.equals(", ")  ) {
								if(dtllist.getNoticetitleyn().equals("Y")) {
									code = code.trim().replaceAll("\r\n", "");
									productInterParkReg.item.prdinfoNoti.setItems(code, prodattrnm.getInterapitype(), prodattrnm.getAttrnm()+" : 상세페이지 참조");
								}else {
									code = code.trim().replaceAll("\r\n", "");
									productInterParkReg.item.prdinfoNoti.setItems(code, prodattrnm.getInterapitype(), "상세페이지 참조");
								}
							} else {
								if(dtllist.getNoticetitleyn().equals("Y")) {
									code = code.trim().replaceAll("\r\n", "");
									productInterParkReg.item.prdinfoNoti.setItems(code, prodattrnm.getInterapitype(), prodattrnm.getAttrnm()+" : "+attval);
								}else {
									code = code.trim().replaceAll("\r\n", "");
									productInterParkReg.item.prdinfoNoti.setItems(code, prodattrnm.getInterapitype(), attval);
								}
							}
						}
						// The code is removed only after it has been trimmed and had its line
						// breaks stripped, so it matches the infoSubNo keys of the required-code
						// map.
						requiredInfoCodes.remove(code);
					}
				}
			}
			for (Map.Entry<String, String> entry : requiredInfoCodes.entrySet()) {
				final String infoSubNo = entry.getKey();
				// The stored value has the form infoCd:name : text, so splitting on ":" puts the
				// default text at index 2. "12:Maker : 상세페이지 참조" splits into ["12", "Maker ", "
				// 상세페이지 참조"], which sends " 상세페이지 참조" with a leading space and drops the name. A
				// name that itself contains ":" shifts the indices.
				final String[] infoCdAndTx = entry.getValue().split(":");
				productInterParkReg.item.prdinfoNoti.setItems(infoSubNo, infoCdAndTx[0], infoCdAndTx[2]);
			}
			// Restores the "0"-prefixed code, undoing the 039/040 swap used only for the DAO call.
			dto.setProp1_cd(prop);
		} catch (Exception e) {
			if (res_msg.equals("NO_DATA")) {
				throw new Exception(errorMessage);
			} else {
				throw new Exception("데이터입력실패 : 고시정보 입력시 오류가 발생하였습니다.");
			}
		}
	}

	/**
	 * Posts a grid-style query (page 1, rows 20) with the group code, and maps each returned
	 * infoSubNo to "infoCd:name : 상세페이지 참조". Only the first page is requested, and duplicate
	 * infoSubNo keys overwrite earlier ones.
	 */
	private Map<String, String> getShopNotificationInfo(Map<String, String> cookie, String attrcd) throws Exception {
		Map<String, String> requiredInfoCodes = new HashMap<>();
		String res_msg = "";
		String errorMessage ="";
		try {
			Connection.Response detailRs = Jsoup.connect("https://shop.interpark.com/openapi/product/ProductMgt.do?_method=getPrdCodeDetailInfo")
				    .cookies(cookie)
				    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/125.0.0.0 Safari/537.36")
				    .data("row", "10")
				    .data("_search", "false")
				    .data("nd", "")
				    .data("rows", "20")
				    .data("page", "1")
				    .data("sidx", "")
				    .data("sord", "asc")
				    .data("code", attrcd) // 고시정보 코드
				    .referrer("https://shop.interpark.com/openapi/site/APIPrdNoticeInfo.jsp")
				    .method(Connection.Method.POST)
				    .ignoreContentType(true)
					.followRedirects(true)
				    .execute();
			
			String detailBody = detailRs.body();
			JsonParser jsonparser = new JsonParser();
			JsonObject detailJsonobject = (com.google.gson.JsonObject) jsonparser.parse(detailBody);
			
			// 500 : 시스템 오류
			if (detailJsonobject.get("res_code").getAsString().equals("500")) {
				res_msg = detailJsonobject.get("res_msg").getAsString();
				if(res_msg.equals("NO_DATA")) {
					errorMessage = "상품등록실패 : 상세 정보를 찾을 수 없습니다.";
					throw new Exception(errorMessage);
				}
			}
			// A missing prdNotiInfoDetail key yields null, and size() then throws, ending in the
			// generic message. An empty array is reported explicitly.
			JsonArray detailJsonArray = (JsonArray) detailJsonobject.get("prdNotiInfoDetail");
			if(detailJsonArray.size()==0) {
				throw new Exception("상품등록실패 : 상품정보제공공시 상세 데이터가 없습니다.");
			}
			// 고시정보 상세번호별 기본값 (infoCd:항목명 : 상세페이지 참조)
			for (JsonElement element : detailJsonArray) {
			    JsonObject obj = element.getAsJsonObject();
			    String infoSubNo = obj.get("infoSubNo").getAsString();
			    String infoCd = obj.get("infoCd").getAsString();
			    String infoTx = obj.get("cdDtlNm1").getAsString()+" : 상세페이지 참조";
			    requiredInfoCodes.put(infoSubNo, infoCd+":"+infoTx);
			}
			return requiredInfoCodes;
		} catch (Exception e) {
			// res_msg is set above before the NO_DATA throw, so that case keeps its specific
			// message. Every other failure gets the fixed notice text.
			if (res_msg.equals("NO_DATA")) {
				throw new Exception(errorMessage);
			} else {
				throw new Exception("데이터입력실패 : 고시정보 입력시 오류가 발생하였습니다.");
			}
		}
	}
	/**
	 * 옵션정보
	 */
	private void getOption(ShopInterParkAdditionalDto dtllist, ShopProductDto dto, ProductInterParkReg productInterParkReg, ResultMarketPrice resultMarketPrice) throws Exception {
		List<ShopOptionDto> shopOptionDtos = new ArrayList<>();
		
		try {
			shopOptionDtos = getProductOptions(dto);
			if(!dto.getChar_1_nm().equals("단품")) 
			{
				StringBuffer type1 = new StringBuffer();
				StringBuffer type2 = new StringBuffer();
				// 옵션 등록
				if(shopOptionDtos.size() > 0) {
					
					// groupingBy builds a HashMap, so option groups come out in hash order rather
					// than in the order the rows were loaded.
					Map<String, List<ShopOptionDto>> mapList = shopOptionDtos.stream().collect(Collectors.groupingBy(ShopOptionDto::getName));
					// Option names are joined with a comma, for example "Color,Size", or just
					// "Color" when there is no second name.
					productInterParkReg.item.selOptName = String.format("%s%s", dto.getChar_1_nm(), dto.getChar_2_nm().equals("")?"":","+dto.getChar_2_nm());
					
					
					for(String optname:mapList.keySet()) {
						String addOptionLeftNm ="";
						String addOptionRightNm ="";
						List<ShopOptionDto> optList  = mapList.get(optname);
						List<String> name = new ArrayList<>();
						List<String> cnt = new ArrayList<>();
						List<String> addprice = new ArrayList<>();
						List<String> optcd = new ArrayList<>();
						List<String> flag = new ArrayList<>();
						
						for(ShopOptionDto optDto : optList) {
							int amt = YDMAStringUtil.convertToInt(optDto.getAmt());
							Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());
							int deliveryFee = 0;
							// 고객부담 택배비
							if(dtllist.getDelvcosttype().equals("01")&&dtllist.getFreedelivery().equals("T"))
							{
								// 배송비 등록여부 값이 없으면 등록하려고 9999로 설정 하였기 때문에 구분
								if(dtllist.getExpprc() == 9999L)
								{
									if(!dto.getDelv_cost().equals("0")) {
										// db데이터 배송비저장
										deliveryFee = Integer.parseInt(dto.getDelv_cost());
									} else{
										// 환경설정 배송비저장
										ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
										deliveryFee = Integer.parseInt(systemconf.getDeliverycost());
									}
								} else{
									// db데이터 배송비저장
									deliveryFee = dtllist.getExpprc();
								}
								salePrice += deliveryFee;
							}
							salePrice += YDMAStringUtil.convertToLong(optDto.getAmt());
							ResultMarketPrice optionprice = null;
							int limit_price = YDMAStringUtil.convertToInt(optDto.getLimit_price());
							optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
							if(salePrice > YDMAStringUtil.convertToLong(optionprice.getConsumer_if_sale_price())) {
								// 판매가보다 계산값이 작은 경우 한번더 계산진행
								optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
							}
							// The amount sent is the option's market price minus the base market
							// price. If getMarketCalcate returns 12000 for the base and 13200 for
							// goods_cost plus the option's amt, the added amount is 1200. A
							// delivery fee is added to both sides only for cost type "01" with
							// freedelivery "T".
							amt = (Integer.parseInt(optionprice.getConsumer_if_sale_price())-Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price()));
							
							//단일옵션 
							if(dto.getChar_2_nm().equals(""))
							{
								if(dtllist.getAddoptionlb().equals("Y"))
									addOptionLeftNm = dtllist.getAddOptionL();
								if(dtllist.getAddoptionrb().equals("Y")) {
									addOptionRightNm = dtllist.getAddOptionR();
								}
								
								optname.replaceAll(" ", "");
								// Single-level format with spaces removed from the names. Color
								// "Red", count 5, amount 0 and code "A-1" give
								// "{Color-Red수량<5>추가금액<0>옵션코드<A-1>사용여부<Y>}".
								type1.append("{")
								.append(addOptionLeftNm)
								.append(dto.getChar_1_nm().replaceAll(" ", ""))
								.append("-")
								.append(optDto.getOptspecdes().replaceAll(" ", ""))
								.append(addOptionRightNm)
								.append("수량<")
								.append(optDto.getCnt())
								.append(">추가금액<")
								.append(amt)
								.append(">옵션코드<")
								.append(optDto.getOptcompanycd())
								.append(">사용여부<Y>}");
							}else {
								
								if(dtllist.getAddoptionlb().equals("Y"))
									addOptionLeftNm = dtllist.getAddOptionL();
								if(dtllist.getAddoptionrb().equals("Y")) {
									addOptionRightNm = dtllist.getAddOptionR();
								}
								// Two-level values are collected per group and joined below into
								// one entry.
								name.add(addOptionLeftNm+(optDto.getOptspecdes().replaceAll(" ", ""))+addOptionRightNm);
								cnt.add(optDto.getCnt());
								addprice.add(String.valueOf(amt));
								optcd.add(optDto.getOptcompanycd());
								flag.add("Y");
							}
						}
						// Builds one entry per group. Group "Red" with sizes S and M, counts 3 and
						// 4 and codes c1 and c2 gives
						// "{Red<S,M>수량<3,4>추가금액<0,0>옵션코드<c1,c2>사용여부<Y,Y>}". This runs for
						// single-level options too, with empty lists, but that text is discarded
						// because type1 wins below.
						type2.append("{")
						.append(addOptionLeftNm)//앞문구
						.append(optname.replaceAll(" ", ""))// 옵션명
						.append("<")
						.append(name.stream().collect(Collectors.joining(","))) //옵션값
						.append(">수량<")
						.append(cnt.stream().collect(Collectors.joining(","))) //수량
						.append(">")
						.append("추가금액<")
						.append(addprice.stream().collect(Collectors.joining(","))) // 추가금액
						.append(">옵션코드<")
						.append(optcd.stream().collect(Collectors.joining(","))) // 옵션코드
						.append(">사용여부<")
						.append(flag.stream().collect(Collectors.joining(","))) // 사용여부
						.append(">}");
					}
					
					
					if(!type1.toString().equals("")) {
						productInterParkReg.item.prdOption = type1.toString();
					} else {
						productInterParkReg.item.prdOption = type2.toString();
					}
					//  옵션정렬구분
					productInterParkReg.item.optPrirTp =dtllist.getOptsortyn().equals("")?"01":dtllist.getOptsortyn().equals("00")?"01":dtllist.getOptsortyn();
				} else {
					// When the product has option names but no option rows, a placeholder option
					// is sent. It asks buyers to use the delivery memo, has quantity 999, amount
					// 0, and option code goods code + "-01".
					productInterParkReg.item.selOptName = String.format("%s%s", dto.getChar_1_nm(), dto.getChar_2_nm().equals("")?"":","+dto.getChar_2_nm());
					// 원쁠투인경우
					if(!dto.getChar_2_nm().isEmpty()) {

						productInterParkReg.item.prdOption = new StringBuilder("{배송메모에 기입하세요.")
						.append("<")
						.append("배송메모에 기입하세요.")
						.append(">수량<")
						.append("999")
						.append(">").append("추가금액<").append("0").append(">").append("옵션코드<")
						.append(dto.getCompayny_goods_cd()+"-01")
						.append(">")
						.append("사용여부<")
						.append("Y")
						.append(">}").toString();
					} else {
						// 단일옵션인 경우
						productInterParkReg.item.prdOption = new StringBuilder("{")
						.append(dto.getChar_1_nm())
						.append("-")
						.append("배송메모에 기입하세요.")
		                .append("수량<")
		                .append("999")
		                .append(">추가금액<")
		                .append("0")
		                .append(">옵션코드<")
		                .append(dto.getCompayny_goods_cd()+"-01")
		                .append(">사용여부<")
		                .append("Y")
		                .append(">}").toString();
					}
					productInterParkReg.item.optPrirTp =dtllist.getOptsortyn().equals("")?"01":dtllist.getOptsortyn().equals("00")?"01":dtllist.getOptsortyn();
	 			}
			}
			
			// 추가구성상품
			List<String> prodNms = new ArrayList<>();
			List<String> prodVals = new ArrayList<>();
			List<String> prodCnts = new ArrayList<>();
			List<String> prodAmts = new ArrayList<>();
			List<String> prodCodes = new ArrayList<>();
			// Add-on rows are grouped by prod_val1 into entries of the form
			// "{name<values>수량<counts>금액<amounts>옵션코드<codes>}". Rows (Bag, Red, 2, 500, U1) and
			// (Bag, empty, 0, 0, U2) give "{Bag<Red,단품>수량<2,0>금액<500,0>옵션코드<U1,U2>}".
			List<ShopAddProdInfoDto> addProdList = ShopProductDao.get().getAddProdInfo(dto.getProdseq());
			if (addProdList.size() > 0) {
				for (ShopAddProdInfoDto addProd : addProdList) {
					prodNms.add(addProd.getProd_val1());
					prodVals.add(addProd.getProd_val2().equals("") ? addProd.getProd_val1().concat(":").concat("단품")
							: addProd.getProd_val1().concat(":").concat(addProd.getProd_val2()));
					prodCnts.add(addProd.getProd_cnt() == 0 ? addProd.getProd_val1().concat(":").concat("0") : addProd.getProd_val1().concat(":")
							.concat(Integer.toString(addProd.getProd_cnt())));
					prodAmts.add(addProd.getProd_amt() == 0 ? addProd.getProd_val1().concat(":").concat("0") : addProd.getProd_val1().concat(":")
							.concat(Integer.toString(addProd.getProd_amt())));
					prodCodes.add(addProd.getProd_val1().concat(":").concat(addProd.getUser_code()));
				}
				StringBuilder stringBuilder = new StringBuilder();
				// distinct on a list stream keeps first-seen order, so groups appear in the order
				// their first row was loaded.
				prodNms = prodNms.stream().distinct().collect(Collectors.toList());
				
				// 변환
				for (String prodNm : prodNms) {
	
					
					stringBuilder.append("{");
					stringBuilder.append(prodNm.concat("<"));
					
					String options = prodVals.stream()
							.filter(p -> p.startsWith(prodNm.concat(":"))).map(p -> p.replace(prodNm.concat(":"), "")).distinct()
							.collect(Collectors.joining(","));
					
					stringBuilder.append(options.concat(">"));
					stringBuilder.append("수량<");
					String quantities = prodCnts.stream().filter(p -> p.startsWith(prodNm.concat(":"))).map(p -> p.replace(prodNm.concat(":"), ""))
							.collect(Collectors.joining(","));
					
					stringBuilder.append(quantities.concat(">"));
					stringBuilder.append("금액<");
					String costs = prodAmts.stream().filter(p -> p.startsWith(prodNm.concat(":"))).map(p -> p.replace(prodNm.concat(":"), ""))
							.collect(Collectors.joining(","));
					stringBuilder.append(costs.concat(">"));
					stringBuilder.append("옵션코드<");
					String codes = prodCodes.stream().filter(p -> p.startsWith(prodNm.concat(":"))).map(p -> p.replace(prodNm.concat(":"), ""))
							.collect(Collectors.joining(","));
					
					stringBuilder.append(codes.concat(">"));
					stringBuilder.append("}");
				}
				productInterParkReg.item.addOption = stringBuilder.toString();
			}
			
			// Smart detail images are always switched off, so the related template and HTML fields
			// stay null and are omitted.
			productInterParkReg.item.smOptYn = "N";
			if("N".equals("Y")) {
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
	 * 인증 정보
	 */
	private void getCertNMobile(ShopProductDto dto, ProductInterParkReg productInterParkReg, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		try {
			if(!dto.getCert_type().equals("")) {
			
				//인증구분
				productInterParkReg.item.prdCertStatus = dto.getCert_type().equals("1")?"Y" : dto.getCert_type().equals("2")?"S" :  "N";
				if(dto.getCert_type().equals("1")) {
					//인증내역
					productInterParkReg.item.prdCertDetail = dto.getCert();
				}
			}

		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 인증여부 입력시 오류가 발생하였습니다.");
		}
	}
	/**
	 * 특정일자 입력하면 반환
	 * @param data
	 * @return
	 */
	public String setDefaultDate(String data) {
		String day = "";
		if(data.equals("")) 
			return day;
		
		switch (data) {
		case "5" -> {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DAY_OF_MONTH,5);
			Date date = calendar.getTime();
			day = new SimpleDateFormat("yyyyMMdd").format(date);
		}
		case "7" -> {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DAY_OF_MONTH,7);
			Date date = calendar.getTime();
			day = new SimpleDateFormat("yyyyMMdd").format(date);
		}
		case "15" -> {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DAY_OF_MONTH,15);
			Date date = calendar.getTime();
			day = new SimpleDateFormat("yyyyMMdd").format(date);
		}
		case "30" -> {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH,1);
			Date date = calendar.getTime();
			day = new SimpleDateFormat("yyyyMMdd").format(date);
		}
		case "60" -> {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH,2);
			Date date = calendar.getTime();
			day = new SimpleDateFormat("yyyyMMdd").format(date);
		}
		case "90" -> {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH,3);
			Date date = calendar.getTime();
			day = new SimpleDateFormat("yyyyMMdd").format(date);
		}
		case "180" -> {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH,6);
			Date date = calendar.getTime();
			day = new SimpleDateFormat("yyyyMMdd").format(date);
		}
		case "360" -> {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.YEAR,1);
			Date date = calendar.getTime();
			day = new SimpleDateFormat("yyyyMMdd").format(date);
		}
		}
		return day;
	}
	/**
	 * 상품 저장 XML
	 * @param dtllist
	 * @param dto
	 * @param shoppingMallDetailDto
	 * @param cookie
	 * @throws InterruptedException
	 * @throws Exception
	 */
	private String InterParkProductSave(ShopInterParkAdditionalDto dtllist, ShopProductDto dto, 
			ShoppingMallDetailDto shoppingMallDetailDto, Map<String, String> cookie) throws InterruptedException, Exception{

		// Steps run in a fixed order because later ones read earlier results. The category from
		// getProductBasic feeds shopNotification, and the base market price feeds the points in
		// getItems and the option deltas in getOption.
		ProductInterParkReg productInterParkReg = new ProductInterParkReg();
		productInterParkReg.item.prdNo = dto.getShopprodno();
		// 1. 상품 카테고리 번호 , 상품명 , 상품상태 , 성인여부
		String categoryNum = getProductBasic(dtllist, dto, productInterParkReg);
		// 2. 판매금액
		ResultMarketPrice resultMarketPrice = null;
		try {
			Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());
			int deliveryFee = 0;
			// A customer-paid delivery fee is folded into the price for cost type "01" with
			// freedelivery "T". With goods_cost 10000 and expprc 3000, getMarketCalcate receives
			// 13000. Expprc 9999 means unset and falls back to the product's cost, then to the
			// system default.
			if(dtllist.getDelvcosttype().equals("01")&&dtllist.getFreedelivery().equals("T"))
			{
				// 배송비 등록여부 값이 없으면 등록하려고 9999로 설정 하였기 때문에 구분
				if(dtllist.getExpprc() == 9999L)
				{
					if(!dto.getDelv_cost().equals("0")) {
						// db데이터 배송비저장
						deliveryFee = Integer.parseInt(dto.getDelv_cost());
					} else{
						// 환경설정 배송비저장
						ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
						deliveryFee = Integer.parseInt(systemconf.getDeliverycost());
					}
				} else{
					// db데이터 배송비저장
					deliveryFee = dtllist.getExpprc();
				}
				salePrice += deliveryFee;
			}
			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
			resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
			if(salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
				// 판매가보다 계산값이 작은 경우 한번더 계산진행
				resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
			}
			// 판매가
			productInterParkReg.item.saleUnitcost = resultMarketPrice.getConsumer_if_sale_price();
			// The same market price is written back onto dto as goods, market and consumer price
			// for the database record.
			dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 판매가 입력시 오류가 발생하였습니다.");
		}
		// 3. 판매 수량설정
		productInterParkReg.item.saleLmtQty = "9999";
		// 4. 판매기간 , 출시일 
		getSalePeriod(dtllist, productInterParkReg, dto);
		// 5. 배송 정보
		getDelivery(dtllist, productInterParkReg, dto);
		// 6. 아이템 정보 
		getItems( dtllist,  dto,  productInterParkReg,  resultMarketPrice, shoppingMallDetailDto);
		// 8. 상품 옵션 정보
		getOption( dtllist,  dto,  productInterParkReg,  resultMarketPrice);
		// 특이사항, 인터파크 무이자 할부기간, 가격비교사이트 전송설정
		try {
			// 특이사항 
			productInterParkReg.item.spcaseEd = dtllist.getUniqueness();
			productInterParkReg.item.ippSubmitYn = dtllist.getCostcomparisonyn();
			productInterParkReg.item.originPrdNo = dto.getCompayny_goods_cd();
			//A/S 정보
			productInterParkReg.item.asInfo = dtllist.getAsdetail();
			if(dtllist.getInteryn().equals("02")) {
				//	인터파크무이자할부기간 시작일
				productInterParkReg.item.intfreeInstmStrDts = dtllist.getInterperiodsrt();
				//	인터파크무이자할부기간 종료일시 
				productInterParkReg.item.intfreeInstmEndDts = dtllist.getInterperiodend();
				//	인터파크무이자할부개월수
				productInterParkReg.item.listInstmMonths = String.valueOf(Integer.parseInt(dtllist.getInterperiodyn()));
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 특이사항, A/S, 가격비교 입력시 오류가 발생하였습니다.");
		}
		try {

			//16.판매자부담할인
			productInterParkReg.item.entrDcUseYn = dtllist.getSellburdenyn();
			if(dtllist.getSellburdenyn().equals("Y"))
			{
				//	판매자부담할인 구분
				productInterParkReg.item.entrDcTp = dtllist.getSellburdenfixrateyn().equals("01")?"1" :dtllist.getSellburdenfixrateyn().equals("02")?"2":"";
				//	판매자부담할인 적용금액/율
				productInterParkReg.item.entrDcNum = dtllist.getSellburdenfixratecost();
			}
			if(dtllist.getSellburdenperiodyn().equals("Y"))
			{
				//	판매자부담할인 적용기간시작일
				productInterParkReg.item.entrDcStrDt = dtllist.getSellburdenperiodsrt().replaceAll("[^0-9]", "");
				//	판매자부담할인 적용기간종료일
				productInterParkReg.item.entrDcEndDt = dtllist.getSellburdenperiodend().replaceAll("[^0-9]", "");
			}
			// 해외구매대행 
			productInterParkReg.item.abroadBsYn = dtllist.getForabrdbuyclf().equals("Y")?"Y":"N";
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 판매자부담할인, 구매대행 입력시 오류가 발생하였습니다.");
		}
		// 11. 고시정보 
		shopNotification(categoryNum,productInterParkReg,dto,shoppingMallDetailDto,cookie,dtllist);
		getCertNMobile(dto, productInterParkReg, shoppingMallDetailDto);
		
		// Debug print of the full XML; the return below marshals the object a second time.
		YDMAStringUtil.Print(productInterParkReg.getXml());
		return productInterParkReg.getXml();
	}
	
	/**
	 * Performs the same update call and reply walk as getCode, then deletes the uploaded remote
	 * file and the local copy. Cleanup happens only after a successful parse; an exception earlier
	 * leaves both files in place.
	 */
	private List<String> SendInterParkProduct(ShoppingMallDetailDto shoppingMallDetailDto,String templatefilename) throws Exception {
		HttpURLConnection httpConnection = null;
		StringBuffer response = new StringBuffer();
		List<String> callback = new ArrayList<String>();
		URL obj = null;
		String xmlfile = "";
		
		// 업로드된 XML 경로
		xmlfile =  "http://files.example/xmldir/" + templatefilename;

		String url = String.format("http://ipss1.interpark.com/openapi/product/ProductAPIService.do" + "?_method=UpdateProductAPIData" + "&citeKey=%s" + "&secretKey=%s"
				+ "&dataUrl=%s", shoppingMallDetailDto.getEditauthkey1(), shoppingMallDetailDto.getEditapikey(), xmlfile);
		obj = new URL(url);

		httpConnection = (HttpURLConnection) obj.openConnection();
		int responseCode = httpConnection.getResponseCode();
		if (responseCode == 200) {
			BufferedReader buffReader = new BufferedReader(
					new InputStreamReader(httpConnection.getInputStream(), "euc-kr"));
			
			String inputLine = null;
			while ((inputLine = buffReader.readLine()) != null) {
				response.append(inputLine);
			}
			buffReader.close();
		}

		// 접속해지
		httpConnection.disconnect();
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// 응답 XML의 외부 엔티티 처리 차단
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		dbf.setExpandEntityReferences(false);
		DocumentBuilder db = dbf.newDocumentBuilder();
		ByteArrayInputStream bis = new ByteArrayInputStream(response.toString().getBytes());
		Document doc = db.parse(bis);

		// 첫째 노드 설정 
		Node n = doc.getFirstChild();
		NodeList nl = n.getChildNodes();

		// 나오는 값 위치 파악을 위해 
		for (int i = 0; i < nl.getLength(); i++) {
			Node an = nl.item(i);

			if (an.getNodeType() == Node.ELEMENT_NODE) {
				NodeList nl2 = an.getChildNodes();
				for (int i2 = 0; i2 < nl2.getLength(); i2++) {
					Node an2 = nl2.item(i2);
					if (an2.hasChildNodes()) {
						callback.add(an2.getTextContent());
					}
				}
			}
		}

		//FTP 삭제
		String remoteDir = "";
		remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
		//원격 디렉토리 / 파일이름
		FtpUtil.deletefile(remoteDir, templatefilename);
		
	
		// Looks in the same folder setXmlFile writes to, using the name FtpUtil.upload returned.
		File deleteFile = new File(YDMASessonUtil.getAppPath()+"\\YDwmsData\\" + templatefilename);
		if (deleteFile.exists()) {
			deleteFile.delete();
		}
		return callback;
	}
	/**
	 * Same DOM round-trip, indented EUC-KR file and FTP upload as upLoadFTP, but it takes a ready
	 * XML string and writes into the YDwmsData folder itself rather than its template subfolder.
	 */
	private String setXmlFile(String xml) throws Exception {
		/// 로컬 파일 저장 및 ftp 업로드 처리
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				DocumentBuilder builder = factory.newDocumentBuilder();
				Document doc = builder.parse(new InputSource(new StringReader(xml)));
				TransformerFactory transformerFactory = TransformerFactory.newInstance();
				Transformer transformer = transformerFactory.newTransformer();
				transformer.setOutputProperty(OutputKeys.ENCODING, "euc-kr");
				
				transformer.setOutputProperty(OutputKeys.INDENT, "yes");
				DOMSource DOMsource = new DOMSource(doc);
				Random random = new Random();
				random.setSeed((new Date()).getTime());
				int anum = random.nextInt();
				String localfile = YDMASessonUtil.getAppPath()+"\\YDwmsData\\" + "EditProductInterPark" +
						YDMASessonUtil.getCompnoInfo().getCompno() + YDMASessonUtil.getUserInfo().getUserId() + Integer.toString(anum) +".xml";
				StreamResult result = new StreamResult(new File(localfile));
				transformer.transform(DOMsource, result);

				// FTP 전송
				String remoteDir = "";
				remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
				return FtpUtil.upload(remoteDir,localfile);
	}
	/**
	 * Chains build, write and upload, then send. It returns true or throws: a non-numeric first
	 * reply value raises the error text from index 2, and an empty reply list raises an index
	 * exception.
	 */
	private boolean setProductChangeAll(ShopProductDto dto,ShopInterParkAdditionalDto dtllist,
			ShoppingMallDetailDto shoppingMallDetailDto,Map<String, String> cookie) throws Exception {
		// 상품등록 XML생성
		String xml = InterParkProductSave(dtllist,dto,shoppingMallDetailDto,cookie);
		String templatefilename = setXmlFile(xml);
		// 콜백용 리스트
		List<String> callback = SendInterParkProduct(shoppingMallDetailDto,templatefilename);
		boolean flag =false;
		// 상품등록 성공
		flag = isNumeric(callback.get(0));
		if(!flag) {
			String errorMessage = setErrorMessage(callback.get(2));
			throw new Exception(errorMessage);
		}
		return flag;
	}
	/**
	 * Adds a hint from the raw error text. Mentions of omDispNo are labelled a missing category,
	 * and the duplicate-product phrase is labelled a duplicate name. Every message keeps the
	 * original text after the prefix.
	 */
	private String setErrorMessage(String error) {
		String errorMessage = "";
		if (error.contains("omDispNo")) {
			errorMessage = "상품등록실패 : [상품 카테고리 값 비존재] " +error;
		} else if (error.contains("동일한 상품 등록 불가")) {
			errorMessage = "상품등록실패 : [상품명 중복등록 불가] " +error;
		} else {
			errorMessage = "상품등록실패 : " + error;
		}
		return errorMessage;
	}
	/**
	 * 상품 상태 수정
	 */
	@Override
	public boolean modifyProductStatusDto(ShopProductDto shopProductDto, ShopProductAdditionDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto,String status, ShopProductSendDto shopProductSendDto, Map<String, String> loginCookies)throws Exception {

		try {
			shopProductSendDto.getWorkMngDto().getWorkcd();
            // Arrow cases do not fall through. "0" runs the full rebuild. "6", "7" and "8" send a
            // stop and then clear the shop product number, while "9" sends a stop but keeps it.
            // Any other status changes nothing remotely but still reports success.
            switch (status) {
	            case "0" -> {
	            	// 상품명에 금지 키워드가 있으면 수정 중단
	            	String forbiddenKeywords = shoppingMallDetailDto.getForbiddenKeywords();
	            	// Keywords are split on commas without trimming, and the check is
	            	// case-sensitive. An empty entry such as the middle one in "a,,b" is contained
	            	// in every name, so that setting stops the update.
	            	List<String> forbiddenKeywordList = forbiddenKeywords != null && !forbiddenKeywords.isEmpty()
	            			? Arrays.asList(forbiddenKeywords.split(",")) : new ArrayList<>();
	            	String productName = shopProductDto.getGoods_nm();
	            	for (String keyword : forbiddenKeywordList) {
	            		if (productName.contains(keyword)) {
	            			throw new Exception("상품명에 금지된 키워드가 포함되어 있습니다: " + keyword);
	            		}
	            	}
	            	// The cast fails with ClassCastException for other ShopProductAdditionDto
	            	// types, and the catch below wraps it.
	            	boolean flag = setProductChangeAll(shopProductDto, (ShopInterParkAdditionalDto) dtllist, shoppingMallDetailDto, loginCookies);
	            	if (!flag) {
	            		return flag;
	            	}
	            	shopProductDto.setResult_code("1");
	            	return true;
	            }
	            case "6", "7", "8" -> {
	            	setProductStop(status, shoppingMallDetailDto, shopProductDto, dtllist);
	            	shopProductDto.setShopprodno("");
	            }
	            case "9" -> {
	            	setProductStop(status, shoppingMallDetailDto, shopProductDto, dtllist);
	            }
	            default -> {
	            }
            }
            shopProductDto.setResult_code("1");
            return true;
		} catch (Exception e) {
            // Any failure marks dto with "-1" and the message before rethrowing it wrapped, so
            // callers get both the thrown error and the recorded result.
            shopProductDto.setResult_code("-1");
            shopProductDto.setResult_text(e.getMessage());
            throw new Exception(e);
			
		}
	}
	@Override
	public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
		// Returns null for every input; no re-registration is performed here.
		return null;
	}

	@Override
	public boolean isExistProdNo(ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto,
			Map<String, String> cookies) throws Exception {
		// Without a shop product number there is nothing to look up, so the answer is false
		// without any request.
		if(dto.getShopprodno().equals(""))
			return false;
		
		// Searches by product number among sale states "01" and "09", 50 rows per page. The number
		// is placed into the JSON text as is.
		String json = "{\"page\":\"1\",\"rows\":50," +
				"\"searchOrderBy\":\"01\"," +
				"\"searchPrdNo\":\""+dto.getShopprodno()+"\"," +
				"\"searchPrdNm\":\"\"," +
				"\"searchHdelvMafcEntrNm\":\"\"," +
				"\"searchPrdModel\":\"\"," +
				"\"searchBrandNm\":\"\"," +
				"\"searchSaleStatTp\":\"01,09\"," +
				"\"searchDispNo\":\"\"," +
				"\"searchDateTp\":\"\"," +
				"\"searchStrDts\":\"\"," +
				"\"searchEndDts\":\"\"," +
				"\"searchPossRestQty\":\"\"," +
				"\"searchSaleEndDts\":\"\"," +
				"\"searchDelvCostTp\":\"\"," +
				"\"searchBenefitTp\":\"\"}";

		try {
			Connection.Response rs = Jsoup.connect("https://seller.interpark.com/api/products/search/list")
					.cookies(cookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://seller.interpark.com/views/products/search")
					.header("Host", "seller.interpark.com")
					.header("Content-Type", "application/json;charset=UTF-8")
					.method(Connection.Method.POST)
					.requestBody(json) // JSON 데이터로 전송
					.followRedirects(true)
					.ignoreHttpErrors(true) // 예외처리
					.followRedirects(true)
					.ignoreContentType(true)
					.execute();
	
			// JSON 응답 본문 추출
			String body = rs.body();
			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (com.google.gson.JsonObject) jsonParser.parse(body);
			// A reply code other than "200" throws, but the catch below turns that and every other
			// error into false, so callers cannot tell "not found" from "lookup failed".
			if (!jsonObject.get("code").getAsString().equals("200")) { // 예외처리
				throw new Exception("상품조회실패 : 사이트에서 상품을 조회하는 도중에 오류가 발생하였습니다.");
			} else {
				JsonObject data = (JsonObject) jsonObject.get("data");
				JsonArray productList = (JsonArray) data.get("productList");
				// Any match in the first page counts as existing; an empty productList means the
				// product is not listed under those states.
				if(productList.size()<=0)
					return false;
				else
					return true;
			}
		} catch (Exception e) {
			return false;
		}
	}
}
