/*
 * Pushes edits and sale-status changes for products already listed on a remote shop to the shop's
 * open API, which receives the address of an XML file rather than the XML itself. A full edit
 * fills one JAXB-annotated item through a fixed chain of helpers: basic info, price, sale period,
 * delivery, description and images, options, extra settings, notices and certification. Each
 * helper turns any failure into its own data-input error message. The euc-kr XML is rewritten to a
 * local file and uploaded over FTP, and its public address is sent with the shop's edit keys. The
 * first value in the reply decides success, and then the uploaded and local copies are removed.
 * Status changes send a four-field item through the same path, existence checks query the seller
 * site's JSON search with the login cookies, and several helpers write derived prices, costs and
 * dates back into the ShopProductDto for the caller.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import com.qualevex.mlink.shop.dao.ShopInterParkAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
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
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The public entry points are modifyProductStatusDto, which dispatches on a status code, and
 * isExistProdNo. Apart from the shared JSON parser the instance holds no state, so all data for
 * one request lives in the DTOs passed in and in the XML objects created per call.
 */
public class InterParkProductModifyService extends IProductModifyStatusApi {
	
    /**
     * Marshal wraps the value in CDATA markers and unmarshal returns it untouched. JAXB then
     * writes that returned string as ordinary character data and escapes its angle brackets, and
     * both getXml methods pass the whole document to restoreCdata afterwards.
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

    //상품수정 XML 루트
    @XmlRootElement(name = "result")
    @XmlAccessorType(XmlAccessType.FIELD)
    private final static class ProductInterParkReg {

        /**
         * A new JAXBContext is built on every call, and this root is marshalled with indentation
         * and euc-kr declared as the encoding. Fields left null are left out of the output, while
         * fields set to an empty string become empty elements, so a helper that skips a field and
         * one that blanks it produce different XML.
         */
        public String getXml() throws JAXBException {
            JAXBContext jaxbContext = JAXBContext.newInstance(ProductInterParkReg.class);
            Marshaller marshaller = jaxbContext.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            marshaller.setProperty(Marshaller.JAXB_ENCODING, "euc-kr");
            StringWriter writer = new StringWriter();
            marshaller.marshal(this, writer);
            // The writer holds characters, so here the euc-kr setting only names the encoding in
            // the declaration; the actual bytes are produced when setXmlFile writes the file with
            // the same encoding.
            return YDMAStringUtil.restoreCdata(writer.toString());
        }

        /**
         * Fixed header text is sent with every full edit, and the item element below carries all
         * product data.
         */
        @XmlElement(name = "title")
        private String title = "Buyzle Product API";

        @XmlElement(name = "description")
        private String description = "상품 수정";

        //---------------items 항목--------------
        @XmlElement(name = "item")
        private Item item = new Item();                                 
        
    }
    
    //Item TAG    
    private static class Item {
    	//*************************************************************
    	//수정항목
    	//*************************************************************
        //상품번호
        @XmlElement(name = "prdNo")
        private String prdNo;
        
        // Required 필수 입력 값 
        //상품상태
        @XmlElement(name = "prdStat")
        private String prdStat;

        /**
         * Preset value sent unchanged on every full edit; no helper in this class assigns it.
         */
        @XmlElement(name = "shopNo")
        private String shopNo = "0000100000";

        //전시카테고리코드
        @XmlElement(name = "omDispNo")
        private String omDispNo;

        //상품명
        @XmlElement(name = "prdNm")
        @XmlJavaTypeAdapter(AdaptorCDATA.class)
        private String prdNm;
        
        //제조사
        @XmlElement(name = "hdelvMafcEntrNm")
        @XmlJavaTypeAdapter(AdaptorCDATA.class)
        private String hdelvMafcEntrNm;
        
        //생산지
        @XmlElement(name = "prdOriginTp")
        @XmlJavaTypeAdapter(AdaptorCDATA.class)
        private String prdOriginTp;
        
        //세금유형
        @XmlElement(name = "taxTp")
   	    private String taxTp;
        
        //성인선택여부
        @XmlElement(name = "ordAgeRstrYn")
        private String ordAgeRstrYn;

        //상품판매상태유형
        @XmlElement(name = "saleStatTp")
        private String saleStatTp;

        //판매가
        @XmlElement(name = "saleUnitcost")
        private String saleUnitcost;

        //판매수량제한
        @XmlElement(name = "saleLmtQty")
        private String saleLmtQty;

        //판매시작일시
        @XmlElement(name = "saleStrDts")
        private String saleStrDts;

        //판매종료일시
        @XmlElement(name = "saleEndDts")
        private String saleEndDts;

        //출시일
        @XmlElement(name = "prdReleaseDt")
        private String prdReleaseDt;

        //배송비사용여부
        @XmlElement(name = "proddelvCostUseYn")
        private String proddelvCostUseYn;

        //배송지번호
        @XmlElement(name = "delvPlcNo")
        private String delvPlcNo;

        //반송비사용여부
        @XmlElement(name = "prdrtnCostUseYn")
        private String prdrtnCostUseYn;

        //반송비
        @XmlElement(name = "rtndelvCost")
        private String rtndelvCost;

        //반송지번호
        @XmlElement(name = "rtndelvNo")
        private String rtndelvNo;

        //기본설명
        @XmlElement(name = "prdBasisExplanEd")
        @XmlJavaTypeAdapter(AdaptorCDATA.class)
        private String prdBasisExplanEd;

        //대표이미지
        @XmlElement(name = "zoomImg")
        @XmlJavaTypeAdapter(AdaptorCDATA.class)
        private String zoomImg;

        //부가설명
        @XmlElement(name = "prdPostfix")
        @XmlJavaTypeAdapter(AdaptorCDATA.class)
        private String prdPostfix;

        //검색어
        @XmlElement(name = "prdKeywd")
        @XmlJavaTypeAdapter(AdaptorCDATA.class)
        private String prdKeywd;
        
        //모델명
        @XmlElement(name = "prdModelNo")
        private String prdModelNo;

        //브랜드번호
        @XmlElement(name = "brandNo")
        private String brandNo;

        //브랜드명
        @XmlElement(name = "brandNm")
        @XmlJavaTypeAdapter(AdaptorCDATA.class)
        private String brandNm;

        //적립포인트
        @XmlElement(name = "entrPoint")
        private String entrPoint;
                
        //주문제한수량
        @XmlElement(name = "perordRstrQty")
        private String perordRstrQty;

        //옵션명
        @XmlElement(name = "selOptName")
        private String selOptName;
        
        //옵션우선유형
        @XmlElement(name = "optPrirTp")
        private String optPrirTp;
        
        //상품옵션
        @XmlElement(name = "prdOption")
        @XmlJavaTypeAdapter(AdaptorCDATA.class)
        private String prdOption;

        //추가옵션
        @XmlElement(name = "addOption")
        @XmlJavaTypeAdapter(AdaptorCDATA.class)
        private String addOption;
        
        //추가구성수량사용여부
        @XmlElement(name = "addQtyUseYn")
        private String addQtyUseYn;

        //상품내부옵션사용여부
        @XmlElement(name = "inOpt")
        private String inOpt;
        
        //스마트옵션여부
        @XmlElement(name = "smOptYn")
        private String smOptYn;
        
        //스마트옵션 템플릿유형
        @XmlElement(name = "smOptTeplTp")
        private String smOptTeplTp;
        
        //스마트옵션정보
        @XmlElement(name = "smOptInfo")
        private String smOptInfo;
        
        //스마트상단옵션설명문구
        @XmlElement(name = "smOptExplanTop")
        private String smOptExplanTop;
                
        //스마트하단옵션설명문구
        @XmlElement(name = "smOptExplanBottom")
        private String smOptExplanBottom;
        
        //배송비
        @XmlElement(name = "delvCost")
        private String delvCost;
        
        //배송비결제구분
        @XmlElement(name = "delvAmtPayTpCom")
        private String delvAmtPayTpCom;
        
        //배송비부과유형
        @XmlElement(name = "delvCostApplyTp")
        private String delvCostApplyTp;
        
        //배송기준금액
        @XmlElement(name = "freedelvStdCnt")
        private String freedelvStdCnt;
        
        //배송비기준수량
        @XmlElement(name = "stdQty")
        private String stdQty;
        
        //제주/기타 추가비용
        @XmlElement(name = "jejuetcDelvCostUseYn")
        private String jejuetcDelvCostUseYn;
        
        //제주배송비추가금액
        @XmlElement(name = "jejuDelvCost")
        private String jejuDelvCost;
        
        //기타지역배송비추가금액
        @XmlElement(name = "etcDelvCost")
        private String etcDelvCost;

        //배송방법
        @XmlElement(name = "delvMthd")
        private String delvMthd;

        //특이사항
        @XmlElement(name = "spcaseEd")
        private String spcaseEd;
        
        //무이자할부 시작일
        @XmlElement(name = "intfreeInstmStrDts")
        private String intfreeInstmStrDts;

        //무이자할부 종료일
        @XmlElement(name = "intfreeInstmEndDts")
        private String intfreeInstmEndDts;

        //리스트할부개월수
        @XmlElement(name = "listInstmMonths")
        private String listInstmMonths;
        
        //가격비교등록여부
        @XmlElement(name = "ippSubmitYn")
        private String ippSubmitYn;

        //원상품번호
        @XmlElement(name = "originPrdNo")
        private String originPrdNo;

        //A/S 정보
        @XmlElement(name = "asInfo")
        private String asInfo;
                
        //매장출고 정보
        @XmlElement(name = "shopDispInfo")
        @XmlJavaTypeAdapter(AdaptorCDATA.class)
        private String shopDispInfo;
        
        //상세 이미지
        @XmlElement(name = "detailImg")
        private String detailImg;
        
        //원산지해외제조유무
        @XmlElement(name = "abroadBsYn")
        private String abroadBsYn;
                        
        //인증정보 : 의료기기인증여부
        @XmlElement(name = "medicalCertTp")
        private String medicalCertTp;

        //인증정보 : 수입신고기관명
        @XmlElement(name = "medicalRepOrg")
        private String medicalRepOrg;

        //인증정보 : 수입신고번호
        @XmlElement(name = "medicalRepNo")
        private String medicalRepNo;

        //인증정보 : 품목허가번호
        @XmlElement(name = "medicalPerNo")
        private String medicalPerNo;

        //인증정보 : 품목신고/제조번호
        @XmlElement(name = "medicalRevNo")
        private String medicalRevNo;

        //건강기능인증여부
        @XmlElement(name = "healthCertTp")
        private String healthCertTp;

        //건강:기능성심의기관명
        @XmlElement(name = "healthRepOrg")
        private String healthRepOrg;
                
        //건강기능:기능성보고번호
        @XmlElement(name = "healthRepNo")
        private String healthRepNo;

        //건강기능:기능성상세유형
        @XmlElement(name = "healthCertDtlTp")
        private String healthCertDtlTp;
                
        //건강기능:수입신고/품평제번호
        @XmlElement(name = "healthRevNo")
        private String healthRevNo;

        //식품인증유형
        @XmlElement(name = "foodCertTp")
        private String foodCertTp;

        //식품인증기관명
        @XmlElement(name = "foodRepOrg")
        private String foodRepOrg;

        //식품인증번호
        @XmlElement(name = "foodRepNo")
        private String foodRepNo;

        //친환경인증여부
        @XmlElement(name = "ecoCertYn")
        private String ecoCertYn;

        //친환경:인증구분
        @XmlElement(name = "ecoCertTp")
        private String ecoCertTp;

        //친환경:인증기관명
        @XmlElement(name = "ecoCertOrg")
        private String ecoCertOrg;

        //친환경:인증번호
        @XmlElement(name = "ecoCertNo")
        private String ecoCertNo;

        //ISBN
        @XmlElement(name = "isbn")
        private String isbn;
                
        //중고상품 사용기간(개월)
        @XmlElement(name = "oldUseMonth")
        private String oldUseMonth;

	    //바코드번호
	    @XmlElement(name = "barcode")
	    private String barcode;
	    
	    //인증정보 등록 상세유형 : Y(인증), N(미인증), S(인증상세유형 사용)
	    @XmlElement(name = "prdCertStatus")
	    private String prdCertStatus;
	    
	    //인증상세유형 사용상태  : 01 : 친환경 신고필증, 02 : 의료기기신고필증, 03 : KC인증, 04 : 식품신고필증(분말, 과즙 등 신고필증대상), 05 : 기타
	    @XmlElement(name = "prdCertOptTp")
	    private String prdCertOptTp;
	    
	    //인증상세정보
	    @XmlElement(name = "prdCertDetail")
	    private String prdCertDetail;	    	    
	    
	    //상품정보제공고시
	    @XmlElement(name = "prdinfoNoti")
	    private prdinfoNoti prdinfoNoti = new prdinfoNoti();	    
	    
	    //리스트 정보
	    private static class prdinfoNoti{    	
	    	
	    	/**
	    	 * Each entry becomes one repeated info element directly inside prdinfoNoti, in the
	    	 * order it was added, with no extra wrapper element.
	    	 */
	    	@XmlElement(name = "info")
	        private List<typeList> infoNo;        
	
	        /**
	         * The list starts empty so setItems can append without a null check, and an item with
	         * no notices still emits an empty prdinfoNoti element.
	         */
	        public prdinfoNoti() {
	            this.infoNo = new ArrayList<>();
	        }
	
	        /**
	         * Appends one notice entry and returns this so calls can be chained. Duplicates are
	         * kept, so the same infoSubNo added twice appears twice in the XML.
	         */
	        public prdinfoNoti setItems(String infoSubNo, String infoCd, String infoTx) {
	            typeList item = new typeList();
	            item.infoSubNo = infoSubNo;
	            item.infoCd = infoCd;
	            item.infoTx = infoTx;
	            infoNo.add(item);
	            return this;
	        }
	    }
		    
	    //고시정보 항목
        private static class typeList {
            /**
             * shopNotification uses infoSubNo as the key it removes from the required-item map
             * once an entry for that item has been added.
             */
            @XmlElement(name = "infoSubNo")
            @XmlJavaTypeAdapter(AdaptorCDATA.class)
        	private String infoSubNo;
        	
            /**
             * The type code comes from the attribute's interapitype, or from the infoCd stored in
             * the required-item map for default entries.
             */
            @XmlElement(name = "infoCd")
        	private String infoCd;

            /**
             * The text is the attribute value, the see-detail-page phrase, or either of these
             * prefixed with the attribute name.
             */
            @XmlElement(name = "infoTx")
            @XmlJavaTypeAdapter(AdaptorCDATA.class)
            private String infoTx;
        }	    
	    
	    //선물 정보
	    @XmlElement(name = "giftInfo")
	    private String giftInfo;
	    
	    //중고상품 요금제 텍스트
	    @XmlElement(name = "planTxt")
	    private String planTxt;

	    //회원권 여부
	    @XmlElement(name = "membershipTp")
	    private String membershipTp;

	    //유심 유형 정보
	    @XmlElement(name = "usimTp")
	    private String usimTp;
	    
	    //판매자부담할인사용여부 : Y(고정형), N :(기간형), A(할인 사용 상태)
	    @XmlElement(name = "entrDcUseYn")
	    private String entrDcUseYn;

	    //고정형사용시 주관단위 : 1(금액), 2(율)
	    @XmlElement(name = "entrDcTp")
	    private String entrDcTp;

	    //고정형사용시 값 : dcUseYn 이 Y 인 경우 필수
	    @XmlElement(name = "entrDcNum")
	    private String entrDcNum;

	    //기간형사용시 판매자부담할인 적용시작일 : entrDcUseYn이 N 인 경우 필수
	    @XmlElement(name = "entrDcStrDt")
	    private String entrDcStrDt;

	    //기간형사용시 판매자부담할인 적용종료일 : entrDcUseYn이 N 인 경우 필수
	    @XmlElement(name = "entrDcEndDt")
	    private String entrDcEndDt;
        
    }
    
    //판매상태수정 : Item TAG    
    private static class modifyItem {
        //상품번호
        @XmlElement(name = "prdNo")
        private String prdNo;
        
        // Required 필수 입력 값 
        //상품상태
        @XmlElement(name = "saleStatTp")
        private String saleStatTp;
	    
        //상품명
        @XmlElement(name = "prdNm")
        @XmlJavaTypeAdapter(AdaptorCDATA.class)
        private String prdNm;        				

        //판매가
        @XmlElement(name = "saleUnitcost")
        private String saleUnitcost;
        
    }

    //판매상태수정 XML 루트
    @XmlRootElement(name = "result")
    @XmlAccessorType(XmlAccessType.FIELD)
    private final static class ProductInterParkStatChange {

        /**
         * Marshalling is the same as for the full-edit root, but the item has only four fields, so
         * a status change sends a much smaller document under the same result root, title and
         * description.
         */
        public String getXml() throws JAXBException {
            JAXBContext jaxbContext = JAXBContext.newInstance(ProductInterParkStatChange.class);
            Marshaller marshaller = jaxbContext.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            marshaller.setProperty(Marshaller.JAXB_ENCODING, "euc-kr");
            StringWriter writer = new StringWriter();
            marshaller.marshal(this, writer);
            return YDMAStringUtil.restoreCdata(writer.toString());
        }

        @XmlElement(name = "title")
        private String title = "Buyzle Product API";

        @XmlElement(name = "description")
        private String description = "상품 수정";

        //---------------items 항목--------------
        @XmlElement(name = "item")
        private modifyItem item = new modifyItem();                                 
        
    }
        
    
    /**
     * Every JSON call in this class shares this parser. Each result is cast straight to JsonObject
     * or JsonArray, so a body that is not the expected shape fails either the parse or the cast,
     * and the surrounding catch then turns that failure into its own message.
     */
    JsonParser jsonparser = new JsonParser();	    //gson , json parser 추가    
    
	/**
	 * These sale-status codes hold the same values as the literals the status switch passes to
	 * setProductmdoifyStatusApi.
	 */
	private final static String 판매재개 = "01";
	private final static String 판매중지 = "03";	
	private final static String 판매상품삭제 = "98";
	
	//숫자여부 판별
	public boolean isNumeric(String str) { 
	  // Decides whether an API reply counts as success. The first collected reply value passes
	  // when Double.parseDouble accepts it, which also admits forms such as 1e3 and values with
	  // surrounding spaces.
	  try {  
	    Double.parseDouble(str);  
	    return true;
	  } catch(NumberFormatException e){  
	    return false;  
	  }  
	}
		
	@Override
	public boolean deleteProduct(ShopProductDto shopProductDto) throws Exception {
        return false;
    }
	
    /**
     * Fills status, model, brand, category, name, maker, origin, tax and adult fields, and returns
     * the category number that shopNotification later uses to look up notice items. Any exception
     * inside, including the missing-category one, leaves only as the single generic message thrown
     * by the catch.
     */
    private String getProductBasic(ShopInterParkAdditionalDto dtllist, ShopProductDto dto, ProductInterParkReg productInterParkReg) throws Exception {				    	
        String categoryNum = "";
        String sellerProductName;

        try {
			
			// 상품상태
			productInterParkReg.item.prdStat =  dtllist.getProdstatus();

			// Usage months are sent only for product status 02; for any other status oldUseMonth
			// stays null and is left out of the XML.
			if(dtllist.getProdstatus().equals("02")) {
				productInterParkReg.item.oldUseMonth =  dtllist.getUsedmonths(); //중고 사용기간
			}					
			
			// 모델명
			productInterParkReg.item.prdModelNo =  dto.getCompayny_goods_cd();
			
			// 브랜드번호
			productInterParkReg.item.brandNo =  "";
			
			// 브랜드명
			productInterParkReg.item.brandNm =  dto.getBrand_nm();
			
            // 카테고리
    	    if(dtllist.getIsCategory().equals("1")) {
           	// When the settings' category flag is 1, the settings' shop category number is used.
           	// Otherwise the product's own shop category is used, and it must not be empty.
           	categoryNum = dtllist.getShopcatno();
           	productInterParkReg.item.omDispNo = categoryNum;
           } else {
                YDMAStringUtil.Print("카테고리 확인 1 : " + dto.getShopCid());
           	if(dto.getShopCid().equals("") || dto.getShopCid().equals(null)) {
    	            throw new Exception("데이터입력실패 : 카테고리가 지정되지 않았거나 해당 상품의 카테고리가 없습니다.");
           	} else {
    	            categoryNum = dto.getShopCid();
                    productInterParkReg.item.omDispNo = categoryNum;
           	}
           }

			//1.상품명
            String value = IProduct.formatProductNameByCode2(dtllist.getProdoutput(), dto);

			//2.상품속성값앞쪽입력	: 앞 속성
			if(!dtllist.getProdnmfirst().equals("")) {
				// The name steps run in a fixed order: formatted name, prefix joined with no
				// space, suffix after one space, extra keywords, word shuffle, symbol removal,
				// length cut. For example, name Shoe with prefix [New] and suffix Sale gives
				// [New]Shoe Sale before the later steps.
				value = dtllist.getProdnmfirst().concat(value);
			}
			//3.상품속성값뒤쪽입력	: 뒤 속성
			if(!dtllist.getProdnmlast().equals("")) {
				value = value.concat(" ").concat(dtllist.getProdnmlast());
			}

			// 5.추가검색어입력		
		   if(dtllist.getProdnmafter().equals("Y")) {
		     // Search keywords are appended to the name with 99 passed as the limit, the same
		     // number the final length cut uses.
		     value = ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(), "B", 99);
		   }	    	
			// 6.단어나열설정
			if(dtllist.getProdnmrand().equals("Y")) { 
				// Shuffling runs after keywords are added, so the added keywords are shuffled
				// together with the name words.
				value = ShopCommon.setWordRandomGenerator(value);										//상품명단어나열 셋팅				
			}
			// 7.사용금지어 삭제
		   if(dtllist.getProhibitedlan().equals("1")) {
		   	// Every match of the listed symbol alternatives is removed. This runs before the
		   	// length cut, which therefore counts the shorter text.
		   	value = value.replaceAll("<|>|`|'|\"|^|\\|＃|＆|＠|§|※|☆|★|○|●|◎|◇|◆|□|■|△|Δ|▲|▽|▼|◁|◀|▷|▶|♤|♠|♡|♥|♧|♣|⊙|◈|▣|◐|◑|α|Λ|θ|Ω|β", "");
		   } 

         // 8.상품명 길이 제한 설정
		   if(dto.getProdnmlenyn().equals("Y")) {
		       // The name is cut only when the product's own length flag is Y; otherwise the full
		       // name is sent whatever its length.
		       sellerProductName = YDMAStringUtil.setTextStrtok(value, 99);
		   } else {
		       sellerProductName = value;
		   }

           productInterParkReg.item.prdNm = sellerProductName;
			
			// 제조사
			productInterParkReg.item.hdelvMafcEntrNm = dto.getMaker();
			
			// 생산지
			productInterParkReg.item.prdOriginTp = dto.getOrigin();
					
			// 세금유형
			if(dtllist.getTaxsmall().equals("N")) {
				 // With taxsmall N, tax_yn 1 maps to 01 and any other value to 02. Any other
				 // taxsmall value sends 03, whatever the product says.
				 productInterParkReg.item.taxTp = dto.getTax_yn().equals("1") == true ? "01" : "02"; //과세, 면세	
			} else {
				 productInterParkReg.item.taxTp = "03"; //간이과세	
			}			
																			
			// 성인선택
			if(dtllist.getTypeaddi().equals("Y")) {
				// When typeaddi is Y the flag comes from the product: adult 0 gives N and any
				// other value gives Y. Otherwise it comes from the settings, where only
				// minorselcnyn 02 gives Y.
				productInterParkReg.item.ordAgeRstrYn = dto.getAdult().equals("0") == true ? "N" : "Y"; //상품 구분  0 - 일반, 1 - 성인용품, 2 - 안전검사대상제품   
		    } else {
				productInterParkReg.item.ordAgeRstrYn = dtllist.getMinorselcnyn().equals("02") ? "Y" : "N";
		    }
		    				
			// 상품판매상태유형(01-판매중)
			productInterParkReg.item.saleStatTp = "01";			

		    // The caller receives the same category number that was written to omDispNo on either
		    // branch.
		    return categoryNum;	    
					
        } catch (Exception e) {   		    	
            throw new Exception("데이터입력실패 : 상풍명, 상품상태, 과세, 성인여부 입력시 오류가 발생하였습니다.");
        }
    }

    /**
     * Sets the XML start, end and release dates as digit strings, and separately writes a sale end
     * date back to the product DTO. The digit strings come from stripping every non-digit, so a
     * typed value with dashes and colons keeps only its numbers.
     */
    private void getSalePeriod(ShopInterParkAdditionalDto dtllist, ProductInterParkReg productInterParkReg, ShopProductDto dto) throws Exception {	    
        try {			
			// 판매기간

			//특정기간설정
			if(dtllist.getSaleperiodyn().equals("02")) {
				
				// Code 999 means the dates were typed in. Any other code is a preset length that
				// setDefaultDate turns into an end date counted from today, and a code it does not
				// know gives an empty saleEndDts element.
				if(dtllist.getSaleperiodset().equals("999")) { //999:직접입력
					
					productInterParkReg.item.saleStrDts = dtllist.getSaleperiodsrt().replaceAll("[^0-9]", "");	//판매시작일시
					productInterParkReg.item.saleEndDts = dtllist.getSaleperiodend().replaceAll("[^0-9]", "");	//판매종료일시
				
				} else {

					//기본설정기간설정
					productInterParkReg.item.saleStrDts = YDMATimeUtil.getCurrentDateHanjin();	//판매시작일시, 현재일자

	        		productInterParkReg.item.saleEndDts = setDefaultDate(dtllist.getSaleperiodset());	//판매종료일시

				}

		    } else {
				productInterParkReg.item.saleStrDts = YDMATimeUtil.getCurrentDateHanjin();		//판매시작일시, 현재일자
				// Continuous sale starts today and uses the far-future end value 99991231.
				productInterParkReg.item.saleEndDts = "99991231";	//판매종료일시
		    }

			//예약판매
			if(dtllist.getSelmthdcd().equals("02")) {
				
				// A release date is set only for sale method 02; for other methods prdReleaseDt
				// stays null and is omitted.
				if(dtllist.getPresaledate1().equals("999")) { //999:직접입력
					productInterParkReg.item.prdReleaseDt = dtllist.getPresaledate2().replaceAll("[^0-9]", "");	//출시일	
				} else {

					productInterParkReg.item.prdReleaseDt = setDefaultDate(dtllist.getPresaledate1()); //출고일자				
				}

			}

            try {

				//특정기간설정
				if(dtllist.getSaleperiodyn().equals("02")) {
				
					if(dtllist.getSaleperiodset().equals("999")) { //999:직접입력
						// For code 999 the DTO keeps the raw typed end text, unlike the
						// digits-only XML value. Preset periods go through getSaleEndDt, and
						// continuous sale stores 2999-12-31.
						dto.setSaleenddt(dtllist.getSaleperiodend());
					} else {
						String saleEnddt = YDMATimeUtil.getSaleEndDt(dtllist.getSaleperiodend());
						dto.setSaleenddt(saleEnddt);
					}
				
				//계속판매				
				} else {
					dto.setSaleenddt("2999-12-31");
				}

            } catch (Exception e) {
    			throw e;
            }			

        } catch (Exception e) {   		    	
            throw new Exception("데이터입력실패 : 판매기간 입력시 오류가 발생하였습니다.");
        }
    }

    /**
     * Fills shipping method, cost, charge type, payer and return cost from one of three sources:
     * the product's own delivery type (delvtype 0), a shipping template (1), or the settings' own
     * values (2). It also writes a label=amount summary into pack_code_str, and may store resolved
     * delivery and return costs on the DTO for later steps.
     */
    private void getDelivery(ShopInterParkAdditionalDto dtllist, ProductInterParkReg productInterParkReg, ShopProductDto dto) throws Exception {
        try {

			//배송방법
			productInterParkReg.item.delvMthd = dtllist.getDelvmethod();
													
			//일반배송
			if(dtllist.getDelvtype().equals("0")) {

				productInterParkReg.item.proddelvCostUseYn = "Y";
				
				// Product delivery type 3 means per quantity and maps to apply type 03; every
				// other type is sent as 02. The payer is 01 only for type 2 and 02 otherwise.
				productInterParkReg.item.delvCostApplyTp = dto.getDelv_type().equals("3") == true ? "03" : "02"; //"01" : 0원, "02" : 고정, "03" : 수량별 
											
	            productInterParkReg.item.delvAmtPayTpCom = dto.getDelv_type().equals("2") == true ? "01" : "02";  //배송비결제구분
	            
	        	// 배송설정 : 3-수량별//1-무료배송//2-업체착불//0-업체선불			    
	            if(dto.getDelv_type().equals("2")) {
	            	productInterParkReg.item.delvAmtPayTpCom = "01"; 
	            }			

                productInterParkReg.item.delvCost = dto.getDelv_cost();	//배송비
	            
	            // The base quantity is sent only for per-quantity products; for other types stdQty
	            // is omitted.
	            if(dto.getDelv_type().equals("3"))
	            	productInterParkReg.item.stdQty = dto.getDelivery_qty();		//배송비기준수량
				
				productInterParkReg.item.freedelvStdCnt = "0";		//배송비기준금액
				
                // The summary label is picked from delv_type 0, 1 or 2, and any other value falls
                // to the per-quantity label.
                String delvtype = dto.getDelv_type().equals("0") ? "기본배송" : (dto.getDelv_type().equals("1") ? "무료배송" : (
                                     dto.getDelv_type().equals("2") ? "착불배송" : "수량별 배송"));

	            // Free shipping records 0, and every other type parses delv_cost, so a non-numeric
	            // cost ends as the generic shipping error. For type 0 with cost 3000 the summary
	            // reads the basic-shipping label followed by =3000.
	            long delvcost = (delvtype.equals("무료배송")) ? 0 : Integer.parseInt(dto.getDelv_cost());
				
				dto.setPack_code_str(delvtype.concat("=").concat(String.valueOf(delvcost)));
			} else {

				// Template shipping (1) turns product delivery cost off and sends only the
				// template number; custom shipping (2) keeps product delivery cost on.
				productInterParkReg.item.proddelvCostUseYn = dtllist.getDelvtype().equals("1") == true ? "N" : "Y";	//N - 사용안함, Y - 사용				

	            if(dtllist.getDelvtype().equals("1")) {
					
		            productInterParkReg.item.delvPlcNo = dtllist.getDelvbundlecd(); //배송지번호				
		            dto.setPack_code_str("배송템플릿(" + dtllist.getDelvbundlecd() + ")".concat("=").concat(String.valueOf("0")));

				} else if(dtllist.getDelvtype().equals("2")) {

		            // Cost type 01 forces payer 02 and a base amount of 0; any other type takes
		            // the payer from delvprepayyn.
		            if(dtllist.getDelvcosttype().equals("01")) {
		            	
		            	productInterParkReg.item.delvAmtPayTpCom = "02";
		            	
		            	productInterParkReg.item.freedelvStdCnt = "0"; //배송비기준금액
						
		            }else {
		            	
		            	productInterParkReg.item.delvAmtPayTpCom = dtllist.getDelvprepayyn();
		            }

					String deliveryCost = "";

					// Code 9999 uses the product's delivery cost unless that is 0. In that case
					// the system-wide default is read and also stored on the DTO, so later steps
					// see the same value.
					if(dtllist.getDelvcost().equals("9999")) { //9999:업체문의

						if(!dto.getDelv_cost().equals("0")) {
							deliveryCost = dto.getDelv_cost();
						} else {
							ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
							deliveryCost = systemconf.getDeliverycost();
							dto.setDelv_cost(deliveryCost);
						}
			            
						productInterParkReg.item.delvCost = dtllist.getDelvcost().equals("") ? "0" : deliveryCost;  //배송비 								
		            
					} else {

                        // A fixed amount from the settings also replaces the product's delivery
                        // cost on the DTO.
                        deliveryCost = dtllist.getDelvcost();
						dto.setDelv_cost(deliveryCost);

						productInterParkReg.item.delvCost = dtllist.getDelvcost().equals("") ? "0" : deliveryCost;  //배송비					

					}

					// 배송비고정사용여부
				    productInterParkReg.item.delvCostApplyTp = dtllist.getDelvcosttype().equals("05") ? "03" : (dtllist.getDelvcosttype().equals("02") ? "02" : (
			                                  			dtllist.getDelvcosttype().equals("04") ? "01" : "01")); //"01" : 0원, "02" : 고정, "03" : 수량별 
								
					// The charge type was mapped just above: 05 gives 03, 02 gives 02, anything
					// else gives 01. The base fields then depend on the type: 05 sends delvcost1
					// as the quantity, 03 and 04 send delvcost1 as the base amount, 02 sends 0,
					// and other types keep the values set earlier.
					if(dtllist.getDelvcosttype().equals("05")) { //업체수량별										

						productInterParkReg.item.freedelvStdCnt = "0"; //배송비기준금액							
						productInterParkReg.item.stdQty = dtllist.getDelvcost1(); 		//배송비기준수량					
					} else if(dtllist.getDelvcosttype().equals("03") || dtllist.getDelvcosttype().equals("04")) { //수량별, 개당
			            productInterParkReg.item.freedelvStdCnt = dtllist.getDelvcost1(); //배송비기준금액	- 수량별도 배송비 금액을 넣음 
					} else if(dtllist.getDelvcosttype().equals("02")) { //유료배송
						productInterParkReg.item.freedelvStdCnt = "0"; //배송비기준금액		
					}
			            
		            String delvtype = dtllist.getDelvcosttype().equals("01") == true ? "무료배송" : (dtllist.getDelvcosttype().equals("02") ? "유료배송" : (dtllist.getDelvcosttype().equals("03") ? "수량별 배송" : (
	    	  	                  dtllist.getDelvcosttype().equals("04") ? "개당 배송" : "수량별 배송")));

		            // Every cost type except 01 parses delvcost from the settings for the summary
		            // amount. Labels follow types 01 to 04, and any other type uses the
		            // per-quantity label.
		            long delvcost = (delvtype.equals("무료배송")) ? 0 : Integer.parseInt(dtllist.getDelvcost());
					
					dto.setPack_code_str(delvtype.concat("=").concat(String.valueOf(delvcost)));

				}

				// The Jeju and other-region surcharges are set only for template or custom
				// shipping; product-based shipping (0) never sets them.
				productInterParkReg.item.jejuetcDelvCostUseYn = dtllist.getDelvaddcostyn();	 // N : 제주 및 기타지역 배송비 사용하지 않음

				if(dtllist.getDelvaddcostyn().equals("Y")) { // Y : 제주 및 기타지역 배송비 사용함

					productInterParkReg.item.jejuDelvCost = dtllist.getDelvjejucost();
					productInterParkReg.item.etcDelvCost = dtllist.getDelvislandcost();
				}

			}
							
			//반품배송비 사용여부 : Y, N		
            productInterParkReg.item.prdrtnCostUseYn = dtllist.getDelvretexcyn().equals("1") == true ? "Y" : "N";
			
			// The return cost uses the same 9999 fallback as delivery: the product's return cost
			// unless it is 0, then the system default cost, which is stored on the DTO. When the
			// flag is not 1, prdrtnCostUseYn is N and rtndelvCost is omitted.
			if(dtllist.getDelvretexcyn().equals("1")) {
				
				String returnDeliveryRxchangeCost = "";
				
				if(dtllist.getDelvretexccost().equals("9999")) {
				
					if(!dto.getDelv_r_cost().equals("0")) {
					    returnDeliveryRxchangeCost = dto.getDelv_r_cost();
					    	
					} else {
						ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
					    returnDeliveryRxchangeCost = systemconf.getDeliverycost();
					    dto.setDelv_r_cost(returnDeliveryRxchangeCost);
					}
				} else {
    				returnDeliveryRxchangeCost = dtllist.getDelvretexccost();
				    dto.setDelv_r_cost(returnDeliveryRxchangeCost);
				}   
			    			
                productInterParkReg.item.rtndelvCost = returnDeliveryRxchangeCost;
			}
			
			// The return address number is sent in every case, even when return cost is turned
			// off.
			productInterParkReg.item.rtndelvNo = dtllist.getReturncd();				//반송지번호

        } catch (Exception e) {   		    	
            throw new Exception("데이터입력실패 : 배송정보 입력시 오류가 발생하였습니다.");
        }
    }
	
    /**
     * Builds the description, main image and search keywords, then reward points and the per-order
     * limit. Percentage points are based on the market price the caller already computed, so this
     * must run after the price step.
     */
    private void getItems(ShopInterParkAdditionalDto dtllist, ShopProductDto dto, ProductInterParkReg productInterParkReg, ResultMarketPrice resultMarketPrice, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception { 

        String remark = "";
		String addDetailPlus = "";
		List<String> strImages = new ArrayList<String>();
		
        try {
            // With remarkoutput 0 the description is the promo text, the product remarks and the
            // additional text, in that order; otherwise it is the product remarks alone.
            if(dtllist.getRemarkoutput().equals("0")) {
	            remark = dtllist.getRemarkfirst().concat(dto.getGoods_remarks()).concat(dtllist.getRemarklast());	//상세설명은 상품홍보문구 + 상세설명 + 부가설명순서
            } else {
	            remark = dto.getGoods_remarks();
            }
			
			//상세설명 앞에 상품명 삽입
			if(dtllist.getRemarktop().equals("Y")) {				
                // When remarktop is Y, a centered heading with the product name goes in front of
                // the description.
                remark = "<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>상품명 : " + dto.getGoods_nm() + "</h2>".concat(remark);
			}
						
			//추가상세내용작업
			if(dtllist.getDetailkeywordb().equals("Y")) {    					
                // Optional blocks, each wrapped in its own left and right text, are built in the
                // order keywords, product code, product name, and are placed before the
                // description. Commas in the keyword list become spaces inside the keyword block.
                addDetailPlus = dtllist.getDetailKeywordL() + dto.getGoods_search().replace(",", " ") + dtllist.getDetailKeywordR(); 
			}

			if(dtllist.getDetailproductcodeb().equals("Y")) {    					
                addDetailPlus = addDetailPlus + dtllist.getDetailProductCodeL() + dto.getCompayny_goods_cd() + dtllist.getDetailProductCodeR(); 
			}

			if(dtllist.getDetailproductnameb().equals("Y")) {    					
                addDetailPlus = addDetailPlus + dtllist.getDetailProdcutNameL() + dto.getGoods_nm() + dtllist.getDetailProdcutNameR(); 
			}
			//상세설명
			productInterParkReg.item.prdBasisExplanEd = addDetailPlus + remark;

            //대표이미지
            ImageTransformParams params = new ImageTransformParams();
            // The image transforms come from the shop settings. Text removal and both resize
            // values are passed empty.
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
			params.setImageresize("");
		    params.setImageresize1("");
          
		    //이미지 처리
          	UnifiedUploadManager manager = new UnifiedUploadManager();
          	// The first returned URL becomes the main image. An empty list makes get(0) throw, and
          	// that is reported as the description and keyword error with the exception text
          	// appended.
          	strImages = manager.processAndUploadImages(params);
			
			String img = strImages.get(0);				

            productInterParkReg.item.zoomImg = img;				//대표이미지

            productInterParkReg.item.prdPostfix = "";
				
            //검색어(각항목 쉼표 붙여야함, 최대 4개)
            String main = "";
            List<String> list = new ArrayList<>();
            List<String> removetag = new ArrayList<>();
            List<String> search = new ArrayList<>();

            // With excepkeywdyn Y, the comma-separated search words are filtered by
            // IProduct.checkSearch against the excluded list; otherwise every split word is used.
            // Words are not trimmed, so a space after a comma stays part of the next word.
            if (dto.getExcepkeywdyn().equals("Y")) {
                removetag.addAll(Arrays.asList(dto.getExcepkeywd().split(",")));
                list.addAll(Arrays.asList(dto.getGoods_search().split(",")));
                search = IProduct.checkSearch(list, removetag, search);
            } else {
            	search.addAll(Arrays.asList(dto.getGoods_search().split(",")));
            }
	        
            // At most four keywords are sent: a,b,c,d,e becomes a,b,c,d. Four or fewer are joined
            // with commas unchanged.
            if(search.size() > 4) {
                for(int i = 0; i < 4; i++) {
        	        main = main + search.get(i);
                    if(i != 3) main = main + ",";
                }
                productInterParkReg.item.prdKeywd = main;
            } else 
                productInterParkReg.item.prdKeywd = search.stream().collect(Collectors.joining(","));
        } catch (Exception e) {   		    	
            throw new Exception("데이터입력실패 : 상세설명, 검색어 입력시 오류가 발생하였습니다."+e.getMessage().toString());
        }

		//포인트, 주문제한수량
		try {
					
			//적립포인트
		    if(!dtllist.getIpointcost().equals("0")) {

				// Points are skipped when the cost is 0. Type 0 is a percentage of the market
				// price, truncated to an integer: cost 10 on price 12000 gives 12000 * 0.1 = 1200.
				// Any other type sends the cost as a fixed point amount.
				if(dtllist.getIpointtype().equals("0")) { //정율
				
	            	double point = Integer.parseInt(dtllist.getIpointcost()) / 100.0;
	                int price = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
					int total = (int) (price * point);
					productInterParkReg.item.entrPoint = String.valueOf(total);

				} else { //정액

					productInterParkReg.item.entrPoint = dtllist.getIpointcost();
				}
			}
			
			// The per-order limit is sent only when sellimittypcd is Y; otherwise perordRstrQty is
			// omitted.
			if(dtllist.getSellimittypcd().equals("Y")) {
				
				productInterParkReg.item.perordRstrQty = dtllist.getSellimittypcnt();		//주문당 구매수량제한 수량
			}
				
    	} catch (Exception e) {   		    	
            throw new Exception("포인트, 주무제한수량 입력시 오류가 발생하였습니다.");
    	}    		
	    		
    }

	//상품정보제공고시
	private void shopNotification(String categoryNum, ProductInterParkReg productInterParkReg, ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto, Map<String,String> cookie, ShopInterParkAdditionalDto dtllist) throws Exception {

	    // Looks up the notice group for the category and loads that group's required items. It
	    // then adds one entry for every code mapped on the product's attributes and fills any
	    // required items still uncovered with default text.
	    String res_msg = "";
	    String errorMessage = "";

        try {
			
			// 카테고리 번호를 통해 상품정보제공고시 항목을 가져오는 로직
			Connection.Response rs = Jsoup.connect("https://seller.buyzle.co.kr/api/redis/info-noti-map?dispNo="+categoryNum)
					.cookies(cookie)
			        .ignoreContentType(true)
			        .followRedirects(true)
			        .ignoreHttpErrors(true)
			        .method(Connection.Method.GET)
			        .execute();

			// HTTP errors are ignored, so an error page still reaches the parser. A body without a
			// data object or without infoGroupNo fails here and ends as the generic notice error.
			JsonObject jsonObject = (JsonObject)jsonparser.parse(rs.body());
			JsonObject dataObject = jsonObject.getAsJsonObject("data");
			String attrcd =dataObject.get("infoGroupNo").getAsString();

			//공통함수를 사용하여 해당 코드에 대한 상세 정보(infoSubNo, infoCd, infoTx)를 가져옴
			Map<String, String> requiredInfoCodes = getShopNotificationInfo(cookie, attrcd);
			
			// The group number is stored on the DTO with a leading 0, and two groups are remapped
			// before setNotice reads it. For example, group 39 becomes 039, is sent to setNotice
			// as 041, and is restored to 039 after the loop. The restore uses the prefixed value,
			// not whatever prop1_cd held before this method.
			attrcd = "0" + attrcd;
			dto.setProp1_cd(attrcd);
			
			String prop = dto.getProp1_cd();
			
			if(dto.getProp1_cd().equals("039")){            	
				dto.setProp1_cd("041");    //가전디지털and컴퓨터용품	
			} else if(dto.getProp1_cd().equals("040")) {
				dto.setProp1_cd("042");    //가구and인테리어	
			}			
    	
			// setNotice receives the DTO and its attribute list. The loop below reads
			// interapicode, interapitype, attrnm and prop_val from that same list.
			ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());
				
        	for(ShopProdAttrnmDto prodattrnm : dto.getShopProdAttrnmDtos()) {
        		
				if(!prodattrnm.getInterapicode().equals("")) {
					
					// One attribute can fill several notice items: interapicode is a
					// comma-separated code list, and each code gets its own entry with the same
					// text.
					List<String> OptionNames = Arrays.asList(prodattrnm.getInterapicode().split(","));
					for(String code : OptionNames) {										
						
						// Batch mode always sends the see-detail-page phrase. Otherwise the
						// attribute value is used unless it is empty or exactly a comma and a
						// space. With noticetitleyn Y, every text is prefixed with the attribute
						// name and a colon.
						if(dtllist.getNoticebatchyn().equals("Y")) {
							
							if(dtllist.getNoticetitleyn().equals("Y")) {
								code = code.trim().replaceAll("\r\n", "");
								productInterParkReg.item.prdinfoNoti.setItems(code, prodattrnm.getInterapitype(), prodattrnm.getAttrnm()+" : 상세페이지 참조");	
							} else {
								code = code.trim().replaceAll("\r\n", "");
								productInterParkReg.item.prdinfoNoti.setItems(code, prodattrnm.getInterapitype(), "상세페이지 참조");	
							}

						} else {
							
							String attval = prodattrnm.getProp_val();
							if (attval.equals("") || attval.equals(", ")) {
								if(dtllist.getNoticetitleyn().equals("Y")) {
									code = code.trim().replaceAll("\r\n", "");
									productInterParkReg.item.prdinfoNoti.setItems(code, prodattrnm.getInterapitype(), prodattrnm.getAttrnm()+" : 상세페이지 참조");	
								} else {
									code = code.trim().replaceAll("\r\n", "");
									productInterParkReg.item.prdinfoNoti.setItems(code, prodattrnm.getInterapitype(), "상세페이지 참조");	
								}									
							} else {
									
								if(dtllist.getNoticetitleyn().equals("Y")) {
									code = code.trim().replaceAll("\r\n", "");
									productInterParkReg.item.prdinfoNoti.setItems(code, prodattrnm.getInterapitype(), prodattrnm.getAttrnm()+" : "+attval);									
								} else {
									code = code.trim().replaceAll("\r\n", "");
									productInterParkReg.item.prdinfoNoti.setItems(code, prodattrnm.getInterapitype(), attval);									
								}
							}							
						}						
						
						// Removing the trimmed code marks that required item as covered. A code
						// that is not in the map is still added as an entry, and the remove has no
						// effect.
						requiredInfoCodes.remove(code);					
					}
				}
			}

			//입력되지 않은 필수 고시항목은 기본문구로 채움
			for (Map.Entry<String, String> entry : requiredInfoCodes.entrySet()) {
				String infoSubNo = entry.getKey();
				String[] infoCdAndTx = entry.getValue().split(":");
				productInterParkReg.item.prdinfoNoti.setItems(infoSubNo, infoCdAndTx[0], infoCdAndTx[2]);
			}
							    
			dto.setProp1_cd(prop);						
    			
        } catch (Exception e) {
            if (res_msg.equals("NO_DATA")) {
                throw new Exception(errorMessage);
            }
            throw new Exception("데이터입력실패 : 고시정보 입력시 오류가 발생하였습니다.");
        }
	}

	/**
	 * Posts the group code with fixed paging fields. Returns a map keyed by infoSubNo whose values
	 * are infoCd and the default text joined by a colon; a later row with the same infoSubNo
	 * replaces an earlier one.
	 */
	private Map<String, String> getShopNotificationInfo(Map<String, String> cookie, String attrcd) throws Exception {
		Map<String, String> requiredInfoCodes = new HashMap<>();

		String res_msg = "";
		String errorMessage = "";
		try {
			// 백오피스 API 호출부분

			Connection.Response detailRs = Jsoup.connect("https://shop.buyzle.co.kr/openapi/product/ProductMgt.do?_method=getPrdCodeDetailInfo")
					.cookies(cookie)
                	.data("row", "10")
					.data("_search", "false")
					.data("nd", "")
					.data("rows", "20")
					.data("page", "1")
					.data("sidx", "")
					.data("sord", "asc")
					.data("code", attrcd)
					.method(Connection.Method.POST)
                	.ignoreContentType(true)
			        .followRedirects(true)
					.execute();

			String detailBody = detailRs.body();

			JsonObject detailJsonobject = (JsonObject) jsonparser.parse(detailBody);

			// 오류처리
			if (detailJsonobject.get("res_code").getAsString().equals("500")) {

				// A 500 reply with NO_DATA is the only case whose own message survives the catch
				// below. Other 500 replies go on to the array read.
				res_msg = detailJsonobject.get("res_msg").getAsString(); // 에러코드

				if (res_msg.equals("NO_DATA")) {
					errorMessage = "상품등록실패 : 상세 정보를 찾을 수 없습니다.";
					throw new Exception(errorMessage);
				}
			}

			JsonArray detailJsonArray = (JsonArray) detailJsonobject.get("prdNotiInfoDetail");
			// An empty detail list raises an error, but the catch replaces its message with the
			// generic one.
			if (detailJsonArray.size() == 0) {
				throw new Exception("상품등록실패 : 상품정보제공공시 상세 데이터가 없습니다.");
			}

			for (JsonElement element : detailJsonArray) {
				JsonObject obj = element.getAsJsonObject();

				String infoSubNo = obj.get("infoSubNo").getAsString();
				String infoCd = obj.get("infoCd").getAsString();
				// The default text is the item's cdDtlNm1 name followed by the see-detail-page
				// phrase.
				String infoTx = obj.get("cdDtlNm1").getAsString()+" : 상세페이지 참조";

				requiredInfoCodes.put(infoSubNo, infoCd+":"+infoTx);
			}

		} catch (Exception e) {
			if (res_msg.equals("NO_DATA")) {
				throw new Exception(errorMessage);
			}
			throw new Exception("데이터입력실패 : 고시정보 입력시 오류가 발생하였습니다.");
		}
		return requiredInfoCodes;
	}
	
    /**
     * Writes selection options when the first option name is not the single-item marker, then
     * add-on products from getAddProdInfo. Each option's extra price is the market price of
     * product plus option minus the base market price, so this must run after the base price is
     * computed.
     */
    private void getOption(ShopInterParkAdditionalDto dtllist, ShopProductDto dto, ProductInterParkReg productInterParkReg, ResultMarketPrice resultMarketPrice) throws Exception { 
    		
        try {
            // When getProductOptions returns no rows but the product has option names, a
            // placeholder option is built further down.
            List<ShopOptionDto> shopOptionDtos = getProductOptions(dto);

			//다중옵션, 콤보옵션
			if(!dto.getChar_1_nm().equals("단품")) {

				StringBuffer type1 = new StringBuffer();
				StringBuffer type2 = new StringBuffer();
				if(shopOptionDtos.size() > 0) {

                    // The grouping map does not keep the rows' order, so option groups can be
                    // emitted in a different order than getProductOptions returned them. Rows
                    // inside a group keep their order.
                    Map<String, List<ShopOptionDto>> mapList = shopOptionDtos.stream().collect(Collectors.groupingBy(o -> o.getName()));
				    // The option name is the first name, plus a comma and the second name when one
				    // is set.
				    productInterParkReg.item.selOptName = String.format("%s%s", dto.getChar_1_nm(), (dto.getChar_2_nm().equals("") ? "" : "," + dto.getChar_2_nm()));
					
                    // The left and right decorations are reset for each group. Once a flag sets
                    // them, they apply to every row and to the group label.
                    String addOptionLeftNm, addOptionRightNm;

					for(String optname : mapList.keySet()) {

					    addOptionLeftNm = "";
					    addOptionRightNm = "";
					    					    
					    List<ShopOptionDto> optList = mapList.get(optname);
						List<String> name = new ArrayList<>();
						List<String> cnt = new ArrayList<>();
						List<String> addprice = new ArrayList<>();
						List<String> optcd = new ArrayList<>();
						List<String> flag = new ArrayList<>();
						
						for(ShopOptionDto optDto : optList) {

						    // The amount read here is overwritten below by the market-price
						    // difference, and only that difference is sent.
						    int amt = YDMAStringUtil.convertToInt(optDto.getAmt());

							//기본배송일경우 마켓가격 재계산
							//주문오류방지를 위해서 기존싸이트 가격 추출하여 재계산	
							Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());
							int deliveryFee = 0;

							// Each option repeats the base price steps with the option amount
							// added, so both sides include the same delivery fee. For example,
							// cost 10000 plus fee 2500 plus option 1000 gives 13500 before market
							// calculation; if that prices at 14500 and the base priced at 13000,
							// the option sends 1500.
							if(dtllist.getFreedelivery().equals("T")) { //무료이면서 예외처리

								if(dtllist.getExpprc() == 9999) { //9999:업체문의

									if(!dto.getDelv_cost().equals("0")) {
										
										//배송비 계산
										deliveryFee = Integer.parseInt(dto.getDelv_cost());
										
									} else {
										ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();										

										//배송비 계산
										deliveryFee = Integer.parseInt(systemconf.getDeliverycost());

									}
								} else {
									
									//배송비 계산
									deliveryFee = dtllist.getExpprc();

								}
								salePrice = salePrice + deliveryFee;
							}

							salePrice = salePrice + YDMAStringUtil.convertToLong(optDto.getAmt());
							int limit_price = YDMAStringUtil.convertToInt(optDto.getLimit_price());
	           
							ResultMarketPrice optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
                
							if(salePrice > YDMAStringUtil.convertToLong(optionprice.getConsumer_if_sale_price())) { //업체등록가격보다 커진다면.

						        optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
							}

							// Both market prices go through Integer.parseInt, so a non-integer
							// price ends as the generic option error.
							amt = Integer.parseInt(optionprice.getConsumer_if_sale_price()) - Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());

							// Single-level rows go straight into type1, one brace block per row
							// with spaces removed from both names. For example, Color and Red with
							// quantity 5, extra 1500 and code A1 give
							// {Color-Red수량<5>추가금액<1500>옵션코드<A1>사용여부<Y>}.
							if(dto.getChar_2_nm().equals("")) { //1차 옵션만 있을때

							    if(dtllist.getAddoptionlb().equals("Y")) {
							    	addOptionLeftNm = dtllist.getAddOptionL();
							    }

							    if(dtllist.getAddoptionrb().equals("Y")) {
							    	addOptionRightNm = dtllist.getAddOptionR();
							    }
								type1.append("{" + addOptionLeftNm + dto.getChar_1_nm().replaceAll(" ", "") + "-" + optDto.getOptspecdes().replaceAll(" ", "") + addOptionRightNm + "수량<"+optDto.getCnt()+">추가금액<" + amt + ">옵션코드<" + optDto.getOptcompanycd() + ">사용여부<Y>}");
	                        } else {

					            if(dtllist.getAddoptionlb().equals("Y")) {
							        addOptionLeftNm = dtllist.getAddOptionL();
							    }

							    if(dtllist.getAddoptionrb().equals("Y")) {
							        addOptionRightNm = dtllist.getAddOptionR();
							    }
							    // Two-level rows are collected per group and joined below into one
							    // block whose list fields are comma-separated in row order.
							    name.add(addOptionLeftNm + optDto.getOptspecdes().replaceAll(" ", "") + addOptionRightNm);
							    cnt.add(optDto.getCnt());
							    addprice.add(String.valueOf(amt));
                                optcd.add(optDto.getOptcompanycd());
	    					    // 사용여부 처리(다중옵션에서 재고관리여부 넣어야함.)
							    flag.add("Y");
					        }
    				    }

						//다중옵션 설정 : 문자열 array 배열형태로 만들기
						type2.append("{" + addOptionLeftNm + optname.replaceAll(" ", "") + "<" + name.stream().collect(Collectors.joining(",")) + ">수량<"+cnt.stream().collect(Collectors.joining(","))+">추가금액<"+addprice.stream().collect(Collectors.joining(","))+">옵션코드<" + optcd.stream().collect(Collectors.joining(",")) + ">사용여부<" + flag.stream().collect(Collectors.joining(",")) + ">}");
					}

					// type1 is used when any single-level row was written; otherwise the grouped
					// type2 blocks are sent. type2 is also filled for single-level products but is
					// discarded in that case.
					if(!type1.toString().equals("")) {

					    productInterParkReg.item.prdOption = type1.toString();	
					} else {

						productInterParkReg.item.prdOption = type2.toString();	
					}
					
					// An empty or 00 priority value sends 01; any other value is sent as set.
					productInterParkReg.item.optPrirTp = dtllist.getOptsortyn().equals("") ? "01" : (dtllist.getOptsortyn().equals("00") ? "01" : dtllist.getOptsortyn());

				//단순옵션
				} else {

					// 선택옵션명(1차,2차)[색상,사이즈]
					productInterParkReg.item.selOptName = String.format("%s%s", dto.getChar_1_nm(), (dto.getChar_2_nm().equals("") ? "" : "," + dto.getChar_2_nm()));

					// With no option rows, one placeholder option is sent with quantity 999, no
					// extra price and the goods code plus -01 as its code. Its layout depends on
					// whether a second option name exists.
					if(!dto.getChar_2_nm().isEmpty()) {

						productInterParkReg.item.prdOption = "{배송메모에 기입하세요.<배송메모에 기입하세요.>수량<999>추가금액<0>옵션코드<" + dto.getCompayny_goods_cd()+"-01"+">사용여부<Y>}";
					} else {

						productInterParkReg.item.prdOption = "{" + dto.getChar_1_nm() + "-배송메모에 기입하세요.수량<999>추가금액<0>옵션코드<" + dto.getCompayny_goods_cd()+"-01"+">사용여부<Y>}";
					}				
				
	                productInterParkReg.item.optPrirTp = dtllist.getOptsortyn().equals("") ? "01" : (dtllist.getOptsortyn().equals("00") ? "01" : dtllist.getOptsortyn());
				}
			}

	        //추가 상품 여러개 구성하는 부분
    	    List<String> prodNms = new ArrayList<>();
    	    List<String> prodVals = new ArrayList<>();
    	    List<String> prodCnts = new ArrayList<>();
    	    List<String> prodAmts = new ArrayList<>();
    	    List<String> prodCodes = new ArrayList<>();
    	    
			//1개이상의 추가구성
    	    List<ShopAddProdInfoDto> addProdList = ShopProductDao.get().getAddProdInfo(dto.getProdseq());
    		// Add-on rows are stored as name:value strings keyed by prod_val1, so each field can
    		// be regrouped by name later. An empty second value becomes the single-item marker,
    		// and zero counts and amounts are written as 0.
    		if(addProdList.size() > 0) {

			    for(ShopAddProdInfoDto addProd : addProdList) {
    	    
			    	prodNms.add(addProd.getProd_val1());
			    	prodVals.add(addProd.getProd_val2().equals("") ? addProd.getProd_val1().concat(":").concat("단품") : addProd.getProd_val1().concat(":").concat(addProd.getProd_val2())); //단품일경우 별도문구 처리
			    	prodCnts.add(addProd.getProd_cnt() == 0 ? addProd.getProd_val1().concat(":").concat("0") : addProd.getProd_val1().concat(":").concat(Integer.toString(addProd.getProd_cnt()))); //0 일경우 주의
			    	prodAmts.add(addProd.getProd_amt() == 0 ? addProd.getProd_val1().concat(":").concat("0") : addProd.getProd_val1().concat(":").concat(Integer.toString(addProd.getProd_amt()))); //0 일경우 주의
    		    	prodCodes.add(addProd.getProd_val1().concat(":").concat(addProd.getUser_code()));
			    }
	        	//추가상품 적용
	        	StringBuilder stringBuilder = new StringBuilder();

			    // For each distinct name, every field keeps the entries that start with name: and
			    // strips that prefix. Rows (Color,Red,5,1000,A1) and (Color,Blue,3,0,A2) give
			    // {Color<Red,Blue>수량<5,3>금액<1000,0>옵션코드<A1,A2>}. Values are de-duplicated, but
			    // counts, amounts and codes are not.
			    prodNms = prodNms.stream().distinct().collect(Collectors.toList());
            	for(String prodNm : prodNms) {

					stringBuilder.append("{");
					stringBuilder.append(prodNm.concat("<"));
					stringBuilder.append(prodVals.stream().filter(p -> p.startsWith(prodNm.concat(":"))).map(p -> p.replace(prodNm.concat(":"), "")).distinct().collect(Collectors.joining(",")).concat(">"));
					stringBuilder.append("수량<");
					stringBuilder.append(prodCnts.stream().filter(p -> p.startsWith(prodNm.concat(":"))).map(p -> p.replace(prodNm.concat(":"), "")).collect(Collectors.joining(",")).concat(">"));
					stringBuilder.append("금액<");
					stringBuilder.append(prodAmts.stream().filter(p -> p.startsWith(prodNm.concat(":"))).map(p -> p.replace(prodNm.concat(":"), "")).collect(Collectors.joining(",")).concat(">"));
					stringBuilder.append("옵션코드<");
					stringBuilder.append(prodCodes.stream().filter(p -> p.startsWith(prodNm.concat(":"))).map(p -> p.replace(prodNm.concat(":"), "")).collect(Collectors.joining(",")).concat(">"));
					stringBuilder.append("}");	        	    
            	}

				// addOption is set only when add-on rows exist; otherwise it stays null and is
				// omitted.
				productInterParkReg.item.addOption = stringBuilder.toString();	
				
			}

    		//재고관리설정
    		productInterParkReg.item.smOptYn = "N";		 
			
			//스마트옵션
			if(productInterParkReg.item.smOptYn.equals("Y")) {

				productInterParkReg.item.smOptTeplTp = ""; //1(unlimit).. 2(sku)								
				productInterParkReg.item.smOptInfo = "";																		
				productInterParkReg.item.smOptExplanTop = "";																		
				productInterParkReg.item.smOptExplanBottom = "";
								
			}

        } catch (Exception e) {
            throw new Exception("데이터입력실패 : 옵션 입력시 오류가 발생하였습니다.");
        }
    }

    /**
     * Certification fields are sent only when cert_type is set. Type 1 sends Y with the
     * certificate detail, type 2 sends S without detail, and any other non-empty value sends N.
     */
    private void getCertNMobile(ShopProductDto dto, ProductInterParkReg productInterParkReg, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
    	    	
        try {

	        if(!dto.getCert_type().equals("")) {
	        
	            productInterParkReg.item.prdCertStatus = dto.getCert_type().equals("1") == true ? "Y" : (dto.getCert_type().equals("2") ? "S" : "N");
	            if(dto.getCert_type().equals("1")){
	                productInterParkReg.item.prdCertDetail = dto.getCert();
	            }
	        }

        } catch (Exception e) {   		    	
            throw new Exception("데이터입력실패 : 인증여부 입력시 오류가 발생하였습니다.");
        }
    }	
  
  	//기본설정기간에 따른 종료일자(yyyyMMdd)
    public String setDefaultDate(String data) {    
        
        // Turns a preset period code into an end date in yyyyMMdd, counted from the current time.
        // Codes 5, 7 and 15 add days; 30, 60, 90 and 180 add one, two, three and six calendar
        // months; 360 adds one year. Empty or unknown codes return an empty string.
        String day = "";

		if(data.equals("")) return day;

		switch(data){
            case "5": //5일
            	Calendar calendar5 = Calendar.getInstance();
            	calendar5.add(Calendar.DATE, 5);
                Date d5 = calendar5.getTime();
            
            	day = new SimpleDateFormat("yyyyMMdd").format(d5);
            	break;
            case "7": //7일
            	Calendar calendar7 = Calendar.getInstance();
            	calendar7.add(Calendar.DATE, 7);
                Date d7 = calendar7.getTime();
            
            	day = new SimpleDateFormat("yyyyMMdd").format(d7);            
            	break;
            case "15": //15일
            	Calendar calendar15 = Calendar.getInstance();
            	calendar15.add(Calendar.DATE, 15);
                Date d15 = calendar15.getTime();
            
            	day = new SimpleDateFormat("yyyyMMdd").format(d15);
            	break;
            case "30": //1개월
            	Calendar calendar30 = Calendar.getInstance();
            	// Month steps use Calendar.add, which clamps the day to the target month's length,
            	// so a start at month end can land fewer than 30 days out.
            	calendar30.add(Calendar.MONTH, 1);
                Date d30 = calendar30.getTime();
            
            	day = new SimpleDateFormat("yyyyMMdd").format(d30); 
            	break;
            case "60": //2개월
            	Calendar calendar60 = Calendar.getInstance();
            	calendar60.add(Calendar.MONTH, 2);
                Date d60 = calendar60.getTime();
            
            	day = new SimpleDateFormat("yyyyMMdd").format(d60);
            	break;
            case "90": //3개월
            	Calendar calendar90 = Calendar.getInstance();
            	calendar90.add(Calendar.MONTH, 3);
                Date d90 = calendar90.getTime();
            
            	day = new SimpleDateFormat("yyyyMMdd").format(d90);
            	break;
            case "180": //6개월
            	Calendar calendar180 = Calendar.getInstance();
            	calendar180.add(Calendar.MONTH, 6);
                Date d180 = calendar180.getTime();
            
            	day = new SimpleDateFormat("yyyyMMdd").format(d180);
            	break;
            case "360": //1년
            	Calendar calendar360 = Calendar.getInstance();
            	calendar360.add(Calendar.YEAR, 1);
                Date d360 = calendar360.getTime();
            
            	day = new SimpleDateFormat("yyyyMMdd").format(d360);
            	break;
        }
    	return day;
    }

    //상품수정 XML 생성
    private String InterParkProductSave(ShopInterParkAdditionalDto dtllist, ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto, Map<String,String> cookie) throws InterruptedException, Exception {		

        // Builds the full-edit XML, with helpers in a fixed order because of their dependencies.
        // getProductBasic returns the category that shopNotification needs, and the market price
        // computed here feeds getItems and getOption. getOption reads delv_cost after getDelivery
        // may have replaced it, while the base price here reads it before.
        ProductInterParkReg productInterParkReg = new ProductInterParkReg();

		// The listing to change is identified only by the shop product number stored on the DTO.
		productInterParkReg.item.prdNo = dto.getShopprodno();  	//쇼핑몰상품코드

		//기본정보등록
		String categoryNum = getProductBasic(dtllist, dto, productInterParkReg);
	
    	ResultMarketPrice resultMarketPrice;

        try {

        	// The pricing base is goods_cost, plus a delivery fee when freedelivery is T. For
        	// expprc 9999 the fee is the product's delivery cost, or the system default when that
        	// is 0; any other expprc is the fee itself. With cost 10000 and expprc 2500 the
        	// calculator receives 12500.
        	Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());
        	int deliveryFee = 0;

			if(dtllist.getFreedelivery().equals("T")) { //체크가 되어 있을때 실행

				if(dtllist.getExpprc() == 9999) { //9999:업체문의

					if(!dto.getDelv_cost().equals("0")) {
									
						//배송비 계산
						deliveryFee = Integer.parseInt(dto.getDelv_cost());
										
					} else {
						ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();										

						//배송비 계산
						deliveryFee = Integer.parseInt(systemconf.getDeliverycost());

					}
				} else {
									
					//배송비 계산
					deliveryFee = dtllist.getExpprc();

				}
				salePrice = salePrice + deliveryFee;
			}        		    	

    		int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
			// getMarketCalcate turns the base and limit_price into the selling price. That price
			// is sent as saleUnitcost and copied into goods_price, market_price and
			// goods_consumer_price on the DTO, and the status-change request reads goods_price.
			resultMarketPrice  = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
        
    		if(salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) { //업체등록가격보다 커진다면.

				resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
	
        	} 

			productInterParkReg.item.saleUnitcost = resultMarketPrice.getConsumer_if_sale_price();
				    	            	
			dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());		

		} catch (Exception e) {   		    	
                throw new Exception("데이터입력실패 : 판매가 입력시 오류가 발생하였습니다.");
        }		
			

        //판매제한수량
        productInterParkReg.item.saleLmtQty = "9999";
        
        //판매기간
        getSalePeriod(dtllist, productInterParkReg, dto);					                    
	        
        //배송정보
		getDelivery(dtllist, productInterParkReg, dto);

		// getItems reads the market price computed above for percentage points.
		getItems(dtllist, dto, productInterParkReg, resultMarketPrice, shoppingMallDetailDto);

        // 옵션등록
		getOption(dtllist, dto, productInterParkReg, resultMarketPrice);
				
		try {		
			
			// 특이사항
			productInterParkReg.item.spcaseEd = dtllist.getUniqueness(); 
			
			// 가격비교 등록 여부
			productInterParkReg.item.ippSubmitYn = dtllist.getCostcomparisonyn(); 
			
			// 원상품번호(쇼핑몰모델번호)
			productInterParkReg.item.originPrdNo = dto.getCompayny_goods_cd(); 			
			
			// A/S 정보
			productInterParkReg.item.asInfo = dtllist.getAsdetail(); 
			
			// 무이자할부
			if(dtllist.getInteryn().equals("02")) {

				// 특정기간
				productInterParkReg.item.intfreeInstmStrDts = dtllist.getInterperiodsrt().replaceAll("[^0-9]", "");
				productInterParkReg.item.intfreeInstmEndDts = dtllist.getInterperiodend().replaceAll("[^0-9]", "");
				// Installment months go through parseInt, so 03 is sent as 3, and a value that is
				// not a number ends as the generic extra-settings error.
				productInterParkReg.item.listInstmMonths = String.valueOf(Integer.parseInt(dtllist.getInterperiodyn()));
			}		

    	} catch (Exception e) {   		    	
            throw new Exception("데이터입력실패 : 특이사항, A/S, 가격비교 입력시 오류가 발생하였습니다.");
    	}    		

		// The discount use flag is always sent. With Y, fix-rate type 01 maps to 1, 02 maps to 2
		// and anything else to empty, and the amount is sent as entered. Period dates are sent
		// digits-only, and only when the period flag is Y.
		try {		

				//판매자 부담 할인 설정
			    productInterParkReg.item.entrDcUseYn = dtllist.getSellburdenyn();		//판매자부담할인사용여부		

				//판매자부담할인사용여부
				if(dtllist.getSellburdenyn().equals("Y")) {
					
					//고정형
					productInterParkReg.item.entrDcTp = dtllist.getSellburdenfixrateyn().equals("01") ? "1" : (dtllist.getSellburdenfixrateyn().equals("02") ? "2" : "");
					productInterParkReg.item.entrDcNum = dtllist.getSellburdenfixratecost();							        
				}   
                                                 
				//판매자부담할인 기간사용여부
				if(dtllist.getSellburdenperiodyn().equals("Y")) {

					//고정기간
					productInterParkReg.item.entrDcStrDt = dtllist.getSellburdenperiodsrt().replaceAll("[^0-9]", "");
					productInterParkReg.item.entrDcEndDt = dtllist.getSellburdenperiodend().replaceAll("[^0-9]", "");
				} 
                    
				// The overseas-purchase flag is Y only for an exact Y; any other value sends N.
				productInterParkReg.item.abroadBsYn = dtllist.getForabrdbuyclf().equals("Y") ? "Y" : "N";	    

    	} catch (Exception e) {   		    	
                throw new Exception("데이터입력실패 : 판매자부담할인, 구매대행 입력시 오류가 발생하였습니다.");
    	}    		

      // Notices run after all other fields because they need the category number from
      // getProductBasic and temporarily change prop1_cd on the DTO.
      shopNotification(categoryNum, productInterParkReg, dto, shoppingMallDetailDto, cookie, dtllist);
	            			
	  getCertNMobile(dto, productInterParkReg, shoppingMallDetailDto); //인증정보		    

		// getXml marshals twice, once for the log line and once for the returned string, both from
		// the same unchanged object.
		YDMAStringUtil.Print(productInterParkReg.getXml());
	    return productInterParkReg.getXml();
    } 
    
    /**
     * Calls the edit API with the shop's edit keys and the public address of the uploaded XML,
     * collects the reply's values, then removes the uploaded and local copies. The request carries
     * only the file's address, so the upload in setXmlFile has to happen first.
     */
    private List<String> SendInterParkProduct(ShoppingMallDetailDto shoppingMallDetailDto, String templatefilename) throws Exception {       	
        
        StringBuffer response = new StringBuffer();
        List<String> callback = new ArrayList<>();

  		HttpURLConnection httpConnection = null;
  		URL obj = null;
        
        // The address combines the ftp.host property, the xmldir folder and the uploaded file
        // name.
        String xmlfile = "http://" + YDMAProperties.getInstance().getAppProperty("ftp.host") + "/xmldir/" + templatefilename;                	
		String url = String.format("http://ipss1.buyzle.co.kr/openapi/product/ProductAPIService.do?_method=UpdateProductAPIData&citeKey=%s&secretKey=%s&dataUrl=%s"
									, shoppingMallDetailDto.getEditauthkey1()
									, shoppingMallDetailDto.getEditapikey()
									, xmlfile);

	    obj = new URL(url);
	    httpConnection = (HttpURLConnection) obj.openConnection();	    	
	    // Only a 200 reply is read. Any other status leaves the buffer empty, and parsing an empty
	    // buffer throws, so the method ends with an exception rather than an empty list.
	    int responseCode = httpConnection.getResponseCode();

	    if (responseCode == 200) {	    
	        // The reply is read as euc-kr, and line breaks are dropped as lines are appended.
	        BufferedReader buffReader = new BufferedReader(new InputStreamReader( httpConnection.getInputStream(),"euc-kr"));
	        String inputLine = null;
	        while((inputLine = buffReader.readLine()) != null ) {		
	            response.append(inputLine);
	        }
	        buffReader.close();
	    }
	    httpConnection.disconnect();    

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();			//XML 파싱
        // External general and parameter entities are turned off before the reply is parsed.
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder db = dbf.newDocumentBuilder();
		ByteArrayInputStream bis = new ByteArrayInputStream(response.toString().getBytes());
		Document doc = db.parse(bis);
		Node root = doc.getFirstChild();
		
		// result 태그의 자식 태그 얻기
		NodeList childNodes = root.getChildNodes();
		// Collects, in document order, the text of every grandchild that has content under each
		// element child of the root. Callers read index 0 as the success value and index 2 as the
		// error text, so the reply's field order matters.
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node childNode = childNodes.item(i);			
			if (childNode.getNodeType() == Node.ELEMENT_NODE) {
				NodeList grandChildNodes = childNode.getChildNodes();				
				for (int j = 0; j < grandChildNodes.getLength(); j++) {
					Node grandChild = grandChildNodes.item(j);
					if (grandChild.hasChildNodes()) {					    
						callback.add(grandChild.getTextContent());
					}
				}
			}
        }
		
        // Cleanup is reached only after the reply parsed. The remote copy is deleted with FtpUtil
        // and the local copy from the app's YDwmsData folder.
        String remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
        FtpUtil.deletefile(remoteDir, templatefilename);         

		File deleteFile = new File(YDMASessonUtil.getAppPath() + "\\YDwmsData\\" + templatefilename);					        	

		if(deleteFile.exists()) {	//파일이 존재하면						
			deleteFile.delete();
		}
	    return callback;	            
    }    

    private String setXmlFile(String xml) throws Exception {

        //ftp저장을 위해서 실제로 파일만들기
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance(); 			//save하기위해서 dom으로 파싱
        // The marshalled XML is parsed back into a DOM and written to a local file with euc-kr
        // encoding and indentation, so the file's bytes match the encoding its declaration names.
        DocumentBuilder builder = factory.newDocumentBuilder(); 
        Document doc = builder.parse(new InputSource(new StringReader(xml)));
        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        Transformer transformer = transformerFactory.newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, "euc-kr");	        
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        DOMSource DOMsource = new DOMSource(doc);
		Random random = new Random();
		random.setSeed(System.currentTimeMillis());
        int anum = random.nextInt(); // 랜덤값	        
        // The local name combines the company number, the user id and a random int, which can be
        // negative, under YDwmsData with backslash separators.
        String localfile = YDMASessonUtil.getAppPath() + "\\YDwmsData\\EditProductInterPark" + YDMASessonUtil.getCompnoInfo().getCompno() + YDMASessonUtil.getUserInfo().getUserId()+ Integer.toString(anum) + ".xml";
        StreamResult result = new StreamResult(new File(localfile));
        transformer.transform(DOMsource, result);
                
        String remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
		// The name returned by FtpUtil.upload is the one later used for the request address and
		// for both deletions.
		String templatefilename = FtpUtil.upload(remoteDir, localfile);

        return templatefilename;
    }
    
    //판매재개, 수정 
    private boolean setProductChangeAll(ShopProductDto dto, ShopInterParkAdditionalDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto, Map<String, String> cookie) throws Exception {	
			
	    // Runs the full edit: build the XML, write and upload it, send its address, then judge the
	    // reply. It returns true or throws. A non-numeric first value becomes an exception whose
	    // text comes from the third reply value through setErrorMessage, and a reply with fewer
	    // values makes get throw IndexOutOfBoundsException.
	    String xml = InterParkProductSave(dtllist, dto, shoppingMallDetailDto, cookie);
        String templatefilename = setXmlFile(xml);
        List<String> callback = SendInterParkProduct(shoppingMallDetailDto, templatefilename);
   
        boolean flag = isNumeric(callback.get(0));	    
        
	    if(!flag) {

	    	String errorMessage = setErrorMessage(callback.get(2)); 		 
	    	
	    	throw new Exception(errorMessage);		    	        	
	    }	    	
	    
	    return flag;	            

    }

    //오류문구 설정
	private String setErrorMessage(String error) {
        
		// Text mentioning omDispNo is tagged as a missing category, text with the
		// duplicate-product phrase as a duplicate name, and anything else gets only the generic
		// prefix. Checks run in that order, so an error matching both is reported as a category
		// error.
		String errorMessage = "";		
		if(error.contains("omDispNo")) {
	    	errorMessage = "상품수정실패 : [상품 카테고리 값 비존재] " + error;
	    } else if(error.contains("동일한 상품 등록 불가")) {	    	
	    	errorMessage = "상품수정실패 : [상품명 중복등록 불가] " + error;
	    } else {
	    	errorMessage = "상품수정실패 : " + error;
	    }	    			    
	    
	    return errorMessage;

	}
    
    @Override
    public boolean modifyProductStatusDto(ShopProductDto shopProductDto, ShopProductAdditionDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto, String status, ShopProductSendDto shopProductSendDto, Map<String, String> loginCookies) throws Exception {
        // Status 0 runs the full edit after a forbidden-keyword check. Statuses 6 and 7 send 98
        // and clear the stored shop product number, 8 sends 03, and 9 sends 01. Any other status
        // does nothing and still counts as success.
        try {
			
        	switch(status) {
    	      case "0": { //상품수정

        		//금지어 optional 체크
        		String matched = IProduct.findFirstForbiddenKeyword(shopProductDto, shoppingMallDetailDto.getForbiddenKeywords());
        		
                // A forbidden keyword in the name or search words stops the edit before anything
                // is built or sent, and the catch below turns it into result code -1.
                if (matched != null) {
                    throw new IllegalArgumentException(	String.format(
							"금지 키워드 '%s'가 감지되었습니다. 상품명=\"%s\", 검색 키워드=\"%s\"",
							matched, shopProductDto.getGoods_nm(), shopProductDto.getGoods_search()));
			    } 	            			    

                // The settings DTO is cast to the subtype this service needs. A different subtype
                // fails the cast and takes the same exception path.
                if(!setProductChangeAll(shopProductDto, (ShopInterParkAdditionalDto) dtllist, shoppingMallDetailDto, loginCookies)) {
                	return false;
                }

                break;
			}
			case "6":
            case "7": //상품삭제

				// A false result returns early and leaves result_code unchanged: only success sets
				// 1, and only exceptions set -1.
				if (!setProductmdoifyStatusApi(shopProductDto, shoppingMallDetailDto, "98")) return false;									

				// After deletion the DTO has no shop product number, so a later isExistProdNo call
				// answers false without a request.
				shopProductDto.setShopprodno("");			

				break;
			
            case "8": //판매중지

                if (!setProductmdoifyStatusApi(shopProductDto, shoppingMallDetailDto, "03")) return false;

                break;

            case "9": //판매재개

                if (!setProductmdoifyStatusApi(shopProductDto, shoppingMallDetailDto, "01")) return false;

                break;
            }

            //성공이면 result코드 1로 설정
            shopProductDto.setResult_code("1");
            return true;

        } catch(Exception e) {	
        	// The failure text is stored on the DTO before rethrowing, and the original exception
        	// is wrapped as the cause.
        	shopProductDto.setResult_code("-1");		
        	shopProductDto.setResult_text(e.getMessage());
        	throw new Exception(e);
        }
    }

    //판매상태 변경
    private boolean setProductmdoifyStatusApi(ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto, String status) {

    	// Sends the four-field item: product number, new sale status, name, and goods_price as the
    	// price. It follows the same write, upload, call and parse steps as the full edit, but
    	// catches every exception and returns false, so callers never see the reason for a
    	// failure.
    	ProductInterParkStatChange reg = new ProductInterParkStatChange();
    	
        reg.item.prdNo = dto.getShopprodno(); 				//쇼핑몰상품코드		
        reg.item.saleStatTp = status;			 			//판매상태변경
        reg.item.prdNm = dto.getGoods_nm();		  			//상품명
        reg.item.saleUnitcost = dto.getGoods_price();   	//판매가

        try {
        	String xml = reg.getXml();    	
            String templatefilename = setXmlFile(xml);    	    	
            
            StringBuffer response = new StringBuffer();
            List<String> callback = new ArrayList<>();
          
            HttpURLConnection httpConnection = null;
            URL obj = null;
            
            String xmlfile = "http://" + YDMAProperties.getInstance().getAppProperty("ftp.host") + "/xmldir/" + templatefilename;                	
    		String url = String.format("http://ipss1.buyzle.co.kr/openapi/product/ProductAPIService.do?_method=UpdateProductAPIData&citeKey=%s&secretKey=%s&dataUrl=%s"
    									, shoppingMallDetailDto.getEditauthkey1()
    									, shoppingMallDetailDto.getEditapikey()
    									, xmlfile);
    	
    	    obj = new URL(url);
    	    httpConnection = (HttpURLConnection) obj.openConnection();	    	
    	    int responseCode = httpConnection.getResponseCode();

    	    if (responseCode == 200) {	    
    	        BufferedReader buffReader = new BufferedReader(new InputStreamReader( httpConnection.getInputStream(),"euc-kr"));
    	        String inputLine = null;
    	        while((inputLine = buffReader.readLine()) != null ) {		
    	            response.append(inputLine);
    	        }
    	        buffReader.close();
    	    }
    	    httpConnection.disconnect();    
    	    
    	    
        	DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();			//XML 파싱
        	dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        	dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    		DocumentBuilder db = dbf.newDocumentBuilder();
    		ByteArrayInputStream bis = new ByteArrayInputStream(response.toString().getBytes());
    		Document doc = db.parse(bis);
    		Node root = doc.getFirstChild();
    		
    		// result 태그의 자식 태그 얻기
    		NodeList childNodes = root.getChildNodes();
    		for (int i = 0; i < childNodes.getLength(); i++) {
    			Node childNode = childNodes.item(i);			
    			if (childNode.getNodeType() == Node.ELEMENT_NODE) {
    				NodeList grandChildNodes = childNode.getChildNodes();				
    				for (int j = 0; j < grandChildNodes.getLength(); j++) {
    					Node grandChild = grandChildNodes.item(j);
    					if (grandChild.hasChildNodes()) {					    
    						callback.add(grandChild.getTextContent());
    					}
    				}
    			}
            }
    		
            String remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
            FtpUtil.deletefile(remoteDir, templatefilename);         

    		File deleteFile = new File(YDMASessonUtil.getAppPath() + "\\YDwmsData\\" + templatefilename);					        	

    		if(deleteFile.exists()) {	//파일이 존재하면						
    			deleteFile.delete();
    		}
	        // Success is judged only by whether the first reply value parses as a number.
	        return isNumeric(callback.get(0));
        } catch (Exception e) {	
        	return false;
        }
    }
    
    @Override
    public boolean isExistProdNo(ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto, Map<String, String> cookies) throws Exception {
        //상품번호를 조회하여 조회가 되면 true, 아니면 false
    	String shopprodno = dto.getShopprodno();

    	// An empty shop product number, such as the one the delete branch leaves, answers false
    	// without a request.
    	if(shopprodno.equals(""))
    		return false;    		

			// 백오피스 API 호출부분			
        StringBuilder sb = new StringBuilder();
        // The search body is assembled by hand: page 1, 50 rows, order 01, the product number, and
        // the sale status filter 01,09.
        sb.append("{");
        sb.append("\"page\":\"1\",");
        sb.append("\"rows\":50,"); 
        sb.append("\"searchOrderBy\":\"01\",");
        sb.append("\"searchPrdNo\":\"").append(shopprodno).append("\",");
        sb.append("\"searchSaleStatTp\":\"01,09\"");
        sb.append("}");

        try {
	        // Uses the logged-in session cookies and a 20-second timeout. HTTP errors are not
	        // thrown, so the JSON code field decides the outcome.
	        Connection.Response rs = Jsoup.connect("https://seller.buyzle.co.kr/api/products/search/list")
	        		.cookies(cookies)
	                .header("Content-Type","application/json;charset=UTF-8")
	                .method(Connection.Method.POST)
	                .requestBody(sb.toString())
	                .timeout(20000)
	                .followRedirects(true)                
	                .ignoreHttpErrors(true)
	                .ignoreContentType(true)
	                .execute();

	        // Every failure, including a non-200 code, a parse error or a timeout, is caught and
	        // answered as false, so not found and unreachable look the same to the caller.
	        JsonObject jsonObject = (JsonObject) jsonparser.parse(rs.body());


	        // 오류처리
			if (!jsonObject.get("code").getAsString().equals("200")) {
				
				// 상품조회
				throw new Exception("상품조회실패 : 사이트에서 상품을 조회하는 도중에 오류가 발생하였습니다.");
			} else {

				JsonObject data = (JsonObject) jsonObject.get("data");

				JsonArray productList = (JsonArray) data.get("productList");

				// Found means at least one product in the list for that number within the status
				// filter.
				if(productList.size()<=0)
					return false;
				else
					return true;
			}

        } catch (Exception e) {        
    	    return false;
        }		    
    }

	@Override
	public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
		return null;
	}	
       
}
