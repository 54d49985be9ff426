/*
 * Registers a batch of collected products on the Toss shopping market and records each outcome in
 * the work tables. excute logs in first. Then, for each product, it checks for cancellation,
 * forbidden keywords and an existing listing, prepares and downloads the images, builds a
 * registration JSON and posts it. MakeProductJson fills one TossProductReg through a fixed chain
 * of setting methods. BasicInfoSetting must run first because it stores merchantId and
 * merchantUserId in instance fields, which the image upload requests and the final POST then send.
 * Progress and status changes are saved through WorkMngDao and announced to ShopWorkDataQueue
 * observers.
 */
package com.qualevex.mlink.shop.data.tossShopping;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jogamp.common.util.InterruptSource;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.MarketPriceCalc;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShopProductTossShoppingAdditionDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDao;
import com.qualevex.mlink.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDto;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Only excute does real work; complate and deleteAfterRegister return null. The deprecation
 * warnings being suppressed come from the instance-style Gson JsonParser used throughout. The
 * nested classes below mirror the market's registration body and are serialized by field, so each
 * field name becomes a JSON key exactly as spelled.
 */
@SuppressWarnings("deprecation")
public class TossShoppingProductRegService implements IProduct {
	// 토스 상품등록 양식 
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	private static final class TossProductReg {
		/**
		 * Set by ProductNameSetting, which cuts the name to 99 characters when the product's
		 * length flag is Y.
		 */
		private String name;									// 상품명[varchar]
	    /**
	     * Filled by OptionSetting with one Stock for a single product, or one Stock for each
	     * option row that is not sold out.
	     */
	    private List<Stock> stocks = new ArrayList<>();			// 상품 옵션 Array[Stock] (규격)
	    /**
	     * Stays 0 when CategorySetting finds no sellable category or catches an exception.
	     */
	    private int categoryId;									// 카테고리코드[Int64]
	    /**
	     * Nothing in this class assigns brandName, so it stays null and NON_EMPTY drops it from
	     * the JSON.
	     */
	    @JsonInclude(JsonInclude.Include.NON_EMPTY)
	    private String brandName;								// 연관브랜드명[String?] - 미필수
	    /**
	     * Derived from tax_yn: "0" gives false and any other value gives true.
	     */
	    private boolean isTaxFree;								// 면세여부[bool]
	    private boolean isCultureDeduction;						// 소득공제 여부[bool]
	    /**
	     * Filled by DeiliverySetting; the fields it does not assign keep their Java defaults.
	     */
	    private DeliveryPolicy deliveryPolicy = new DeliveryPolicy();		// 배송정책[DeliveryPolicy]
	    private ExchangeReturnPolicy exchangeReturnPolicy = new ExchangeReturnPolicy();	// 반품/교환 정책[ExchangeReturnPolicy]
	    /**
	     * Never assigned here, so the key is left out of the request.
	     */
	    @JsonInclude(JsonInclude.Include.NON_EMPTY)
	    private String badge;									// 상품 강조 [TemplateText] - 미필수
	    private Exposure exposure = new Exposure();				// 상품 노출 정보[Exposure]
	    /**
	     * Left empty and, without NON_EMPTY, serialized as an empty array.
	     */
	    private List<Object> certifications = new ArrayList<>();	// 인증정보 Array[Certification]  - 미필수
	    private Notice notice = new Notice();					// 상품정보제공고시[Notice]
	    /**
	     * Filled in call order: a THUMBNAIL from ImageSetting, an optional AD image, then a
	     * DESCRIPTION_HTML entry added last by GoodsRemarkSetting.
	     */
	    private List<Image> images = new ArrayList<>();			// 상품이미지 Array[MallItemProductImage]
	}
	
	/**
	 * One purchasable combination of option values with its own price, stock count and display
	 * order.
	 */
	private static class Stock {							// 규격 Stock
		private List<Option> options = new ArrayList<>();			// 상품옵션 Array[Option]
		private int originPrice; 									// 상품가격[MallMoney] (가격과 할인가격은 통일)
		private int salePrice;										// 상품 할인가격[MallMoney]
		/**
		 * OptionSetting sets this to a fixed 999 for every stock.
		 */
		private int remainingCount;									// 재고[Int64]
		/**
		 * Only the stock at index 0 gets true, so exactly one stock is marked when the list is not
		 * empty.
		 */
		private boolean isMainPrice;								// 대표규격 가격[bool] (첫번째 규격을 대표규격 가격으로 적용함)
		private int order;											// 규격 정렬 순서[Int64]
		private boolean isHide;										// 안보이기 여부[bool] 
		private boolean isSoldOut;									// 재고없음 처리여부[bool]
	}
	/**
	 * groupName comes from the first option row's name with '&' removed; valueName is one
	 * ':'-separated part of an option spec.
	 */
	private static class Option {
		private String groupName;	// 규격명[varchar]
		private String valueName;	// 규격 값[varchar] (예 : 컬러=블루, 사이즈=90*90)
	}
	/**
	 * Only deliveryMethod, deliveryDeadline, enableGroupDelivery, the fee type and fee, and the
	 * three remote-area fields are assigned.
	 */
	private static class DeliveryPolicy {
		private String deliveryMethod;					// 배송유형[varchar] (직접 배송(NORMAL)으로 등록)
		private String deliveryDeadline; 				// 업체 설정 배송예정일[varchar{타입}] 
		private boolean enableGroupDelivery;			// 묶음배송 가능 여부[bool]
		/**
		 * Never assigned, so it is serialized as null.
		 */
		private String deliveryLocationId;				// 출고지코드 [Int64]
		private String deliveryFeeType; 					// 배송비 유형[varchar{타입}]
		private int deliveryFee;						// 배송비[MallMoney]
		/**
		 * Never assigned, so it is serialized as null.
		 */
		private String minimumPurchasePrice;			// 조건부 무료배송 조건 금액[MallMoney?]
		private boolean isJejuAndIslandsMountainsDelivery;	// 제주도 및 산간 지역 배송 가능 여부[bool]
		private int jejuDeliveryFee;					// 제주 지역 배송비[Int64]
		private int islandsMountainsDeliveryFee;		// 산간 지역 배송비[Int64]
	}
	/**
	 * Every field is copied from the addition DTO by ExchangeReturnSetting.
	 */
	private static class ExchangeReturnPolicy {
		private String applicationImpossibleCaseDescription;	// 교환/환불 신청 불가능 사유[varchar]
		private int exchangeRefundLocationId;					// 교환/반품지 코드[Int64]
		private int refundOneWayDeliveryFee;					// 반품 배송비[Int64]
		private int exchangeRoundTripDeliveryFee;				// 교환 배송비[Int64]
		private String applicationTermDescription;				// 교환/환불 신청 기간 안내[varchar]
		private String applicationMethodDescription;			// 교환/환불 반품 방법[varchar]
	}
	/**
	 * ExposureSetting always sends an empty description and at most ten search keywords.
	 */
	private static class Exposure {
		private List<String> searchKeywords = new ArrayList<>();	// 검색어(태그) Array[System.String]
		private String description;									// 상품 특징[varchar]
		/**
		 * Never assigned, so NON_EMPTY leaves it out.
		 */
		@JsonInclude(JsonInclude.Include.NON_EMPTY)
		private String serialNumber;								// 바코드 값[varchar?] (바코드는 사용하지 않음)
	}
	/**
	 * GosiSetting fills this with a fixed category code and five fixed items.
	 */
	private static class Notice {
		private String categoryCode;									// 공지사항 카테고리[varchar{타입}]
	    private List<NoticeItem> items = new ArrayList<>();				// 상품정보제공 고시 항목[varchar'ArrayNoticeItem]
	    private boolean isTemplateSaved;
	}
	private static class NoticeItem {
		private int id;			// 상품정보제공고시 항목 아이디[Int64]
		private String content;	// 상품정보제공고시 항목 값[varchar]
	}
	
	/**
	 * The type decides which of url or html gets a value; the other stays null and NON_EMPTY
	 * removes it.
	 */
	private static class Image {	
		private String type;			// 유형[varchar(THUMBNAIL: 대표이미지, DESCRIPTION_HTML:상세설명, AD:추가이미지)
		@JsonInclude(JsonInclude.Include.NON_EMPTY)
		private String url;				// 이미지 파일 위치하는 웹상 링크[varchar]
	    @JsonInclude(JsonInclude.Include.NON_EMPTY)
	    private String html;			// 상세설명 html[varchar]
	    private int order;				// 이미지 순서[Int64?]
	}
	
	/**
	 * Instance state written by BasicInfoSetting for each product, then read by the upload-URL
	 * request bodies and the ProductRegSend headers; it keeps the last value it was given,
	 * starting from 0.
	 */
	private int merchantId = 0;				// 업체코드[Int64] (인증키1로 선택)
	private int merchantUserId = 0;			// 업체유저[Int64]
	
	/**
	 * Each product goes through cancellation, duplicate and keyword checks, image preparation,
	 * JSON build and send. Per-product failures are written to that product's detail row and the
	 * loop moves on. Any other exception ends the whole batch. The finally block always saves the
	 * end time.
	 */
	@Override
	public ShopProductSendDto excute(ShopProductSendDto sendProdList) throws Exception {
		// Assigned only after the cancellation check, because a cancelled group returns before it
		// is needed.
		ShopProductTossShoppingAdditionDto dtllist = null;
		// 상품에 대한 전체 정보 꺼내기
		ShoppingMallDetailDto shoppingMallDetailDto = sendProdList.getShoppingMallDetailDto();
		List<ShopProductDto> prodList = sendProdList.getShopProductDto();
		WorkMngDto workMngDto = sendProdList.getWorkMngDto(); 
		// The start time is set before the cancellation check, so even a cancelled group is saved
		// with a start time.
		workMngDto.setWork_startdate(YDMATimeUtil.getCurrentTimeByYDFormat());				// 작업 시작시간
		// 작업 그룹키
		String uuid = sendProdList.getWorkgrp();
		// When the work group is no longer in the queue, the master row is saved as cancelled and
		// nothing is sent.
		if(!ShopWorkDataQueue.get().isExistGrp(uuid)) {
			// 취소처리
			workMngDto.setWork_status("W02");					// 작업 결과 - 취소
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
			return sendProdList;
		}
		// The addition DTO must be a ShopProductTossShoppingAdditionDto; this cast runs outside
		// any try, so a ClassCastException reaches the caller.
		dtllist = (ShopProductTossShoppingAdditionDto) sendProdList.getProductAdditionDto();						// 추가된 속성 값
		int progress = workMngDto.getProgress_rate();
		List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();
		// 토스 로그인 - 쿠키 가져오기
		IShopCommonLogin login = new IShopCommonLogin() {};
		Map<String, String> cookie = new HashMap<String, String>();
		try {
			// 로그인 후 쿠키 정보 가지고 오기
		    cookie = login.loginCookie(shoppingMallDetailDto.getShoppingid(), shoppingMallDetailDto.getPassword(), shoppingMallDetailDto.getShopcd(), true, shoppingMallDetailDto.getAuthkey1());	    
		    // An empty cookie map is turned into an exception so that it goes through the same
		    // failure reporting as a thrown login error.
		    if(cookie.size()==0) {
		    	throw new Exception("로그인을 실패하셨습니다.");
		    }
      	} catch (Exception e) {
      		workMngDto.setWork_status("-1");			// 작업결과 - 실패
            WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
            // A login failure is recorded on the first detail row only, which requires at least
            // one detail row.
            WorkMngDetailDto workMngDetailDto = workMngDetailDtos.get(0);
            workMngDetailDto.setStatus("-1");			// 작업결과 - 실패
            workMngDetailDto.setMessage(e.getMessage());		
            WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
            return sendProdList;
    	}
		// mod is the progress share of one product and rate collects fractions until they reach a
		// whole point. With automatic mode and 3 products, mod is 33.33, each product adds 33 and
		// the fraction is discarded, giving 99. With 200 products, mod is 0.5, so every second
		// product adds 1, giving 100.
		double mod = 0.0d;
        double rate = 0.0d;
        try {
        	String loginID = shoppingMallDetailDto.getShoppingid();
			String password = shoppingMallDetailDto.getPassword();
			String authkey1 = shoppingMallDetailDto.getAuthkey1();
			//시스템 설정값 가져오기
	        ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();
	        // In manual mode the configured proccnt is spread across the products instead of 100.
	        if(sendProdList.isManual())
	            mod = (double)conf.getProccnt() / (double)prodList.size();
	        else
	            mod = 100.0d / (double)prodList.size();
			
	        // 작업마스터 진행중으로 적용
	        workMngDto.setWork_status("W06");			// 작업 결과 - 진행중
            // The master row is saved as in progress once, before the loop starts.
            WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
            for(ShopProductDto dto : prodList) {
            	rate += mod;
            	// Adds only the integer part and then clears rate, which also discards any
            	// fraction left over.
            	if((int)rate > 0) {
            		progress += ((int)rate);
            		rate = 0.0d;
            	}
            	workMngDto.setProgress_rate(progress);
            	// 작업진행상태 변경
            	workMngDto.setWork_status("W08");					// 상품 등록 시작 - 작업 결과 진행중
                // Observers are notified after progress and status are updated, so they read the
                // new values.
                ShopWorkDataQueue.get().notifyObservers();
                // 상품 전송 작업 데이터
                WorkMngDetailDto workMngDetailDto = (WorkMngDetailDto)workMngDetailDtos.stream()
                        .filter(
                                p -> (p.getProdseq().equals(dto.getCompayny_goods_cd()))
                        )
                        .findAny()
                        .orElse(null);
                // 중간 취소처리 
                if(!ShopWorkDataQueue.get().isExistGrp(uuid)) {
                    workMngDetailDto.setStatus("W02");		// 작업 결과 - 취소
                    workMngDetailDto.setMessage("취소 처리 되었습니다.");		// 작업결과 메시지 - 취소처리
                    WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
                	continue;
                }
                // A detail row already at W06 was registered in an earlier run and is skipped
                // without any request.
                if(workMngDetailDto.getStatus().equals("W06")){ 	        		// 이미 등록 완료된 상품은 건너뜀
	                continue;
	            }
	            // The return still passes through the finally block, so the end time is saved.
	            if(workMngDto.getWork_status().equals("W02")) {	// 작업이 취소되면 빠져나감
	            	return sendProdList;
	            }
            	try {
            		// The keywords are split on commas without trimming, so "a, b" tests "a" and "
            		// b" with its leading space; null or empty means no check.
            		String forbiddenKeywords = shoppingMallDetailDto.getForbiddenKeywords();
                    List<String> forbiddenKeywordList = (forbiddenKeywords == null || forbiddenKeywords.isEmpty())
                            ? new ArrayList<>()
                            : Arrays.asList(forbiddenKeywords.split(","));
                    String productName = dto.getGoods_nm();
                    // 쇼핑몰 별 금지키워드 있으면 체크
                    for (String keyword : forbiddenKeywordList) {
                        if (productName.contains(keyword)) {
                            throw new Exception("상품명에 금지된 키워드가 포함되어 있습니다 : " + keyword);
                        }
                    }
                    // 기존 상품 체크
                    String ProdNo = tossShoppingExitsProductCd.get().getisExistsProdNo(dto.getCompayny_goods_cd(), cookie);
                    if(!ProdNo.equals("")) {
                    	// 실패처리
                    	workMngDto.setWork_status("-1");				// 작업결과 - 실패
                        workMngDetailDto.setStatus("-1");				// 작업결과 - 실패
                        workMngDetailDto.setMessage("상품등록실패 : 마켓에 같은 상품이 존재하고 있습니다. 삭제 후에 재등록하여 주시기 바랍니다.");
                        dto.setResult_code("-1");    				// 상품전송 ResultCode 값
                        dto.setResult_text("상품등록실패 : 마켓에 같은 상품이 존재하고 있습니다. 삭제 후에 재등록하여 주시기 바랍니다.");   		 	// 상품전송 Result 값
                        WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
                        continue;
                    }
                    // 이미지 가공
                    List<String> strImages = new ArrayList<>();
                    //상품사진 가공
                    strImages = editProductImage(dto
                            , dtllist.getChangesize()
                            , dtllist.getChangeSizeX()
                            , dtllist.getChangeSizeY()
                            , dtllist.getChangeSizeW()
                            , dtllist.getChangeSizeH()
                            , dtllist.getAngle()
                            , dtllist.getScalePercent()
                            , dtllist.getImgThreeOnFour()
                            , dtllist.getRemoveImgTextYN()
                            , dtllist.getMirrorImgYN()
                            , ""
                            , "");
                    // Must run before MakeProductJson, because ImageSetting opens the downloaded
                    // local file of the first image.
                    DownLoadImage(dtllist, shoppingMallDetailDto, strImages);			// 다운로드
                    // Builds the JSON first, which also sets merchantId and merchantUserId;
                    // ProductRegSend then uses them as headers.
                    String json = MakeProductJson(dto, dtllist, loginID, password, strImages, authkey1);
                    ProductRegSend(dto, json, loginID, password);
                    
                    // Success is judged by ProductRegSend having set shopprodno, which assumes the
                    // product starts with an empty, non-null value. On a rejected request
                    // result_text holds the raw response body instead.
                    if(!dto.getShopprodno().equals("")) {
                        dto.setResult_code("1");
                        workMngDetailDto.setStatus("W06");
                        workMngDetailDto.setMessage(shoppingMallDetailDto.getShopnm() + "에 상품이 정상적으로 등록 되었습니다. [상품번호 : " + dto.getShopprodno() + " ]");
                        dto.setShopprodno(dto.getShopprodno());
                        dto.setResult_text(shoppingMallDetailDto.getShopnm() + "에 상품이 정상적으로 등록 되었습니다. [상품번호 : " + dto.getShopprodno() + " ]");
                        // The batch's product list is replaced with this one product before
                        // saveProductIn. The loop is unaffected because it iterates the prodList
                        // reference taken earlier.
                        sendProdList.setShopProductDto(Arrays.asList(dto));
                        WorkMngDao.get().saveProductIn(sendProdList);
                    } else {
                    	workMngDto.setWork_status("-1");				// 작업결과 - 실패
                        workMngDetailDto.setStatus("-1");				// 작업결과 - 실패
                        workMngDetailDto.setMessage(dto.getResult_text());		
                        dto.setResult_code("-1");    				// 상품전송 ResultCode 값
                        dto.setResult_text(dto.getResult_text());   		 	// 상품전송 Result 값
                    }
                    // The detail row is saved for both success and failure.
                    WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
            	} catch (Exception e) {
            		// 실패처리
            		workMngDto.setWork_status("-1");				// 작업결과 - 실패
                    workMngDetailDto.setStatus("-1");				// 작업결과 - 실패
                    workMngDetailDto.setMessage(e.getMessage());
                    dto.setResult_code("-1");    				// 상품전송 ResultCode 값
                    dto.setResult_text(e.getMessage());
                    WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
                    continue;
            	}
            	// 타이머
		        InterruptSource.Thread.sleep(5000);
            }
        } catch (Exception e) {
		    workMngDto.setWork_status("-1");					// 작업결과 - 실패
        } finally {
        	// 작업완료시간 업데이트
        	workMngDto.setWork_enddate(YDMATimeUtil.getCurrentTimeByYDFormat());
        	// The master row is saved whether the loop completed, was interrupted by an exception,
        	// or returned early.
        	WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
        }
        return sendProdList;
	}
	
	/**
	 * Fetches fresh cookies and posts the JSON with the merchant headers. On SUCCESS the new
	 * product id is stored in shopprodno; any other result puts the raw body into result_text.
	 * Exceptions are only printed, so excute decides the outcome from shopprodno.
	 */
	private void ProductRegSend(ShopProductDto dto, String json, String loginID, String password) throws Exception {
		Map<String, String> cookies = new HashMap<String, String>();
		IShopCommonLogin login = new IShopCommonLogin() {};
		try {
			cookies = login.getTossCookies(loginID, password);
			Connection.Response rs = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/shopping-internal/merchants/products")
					.header("Content-Type", "application/json")
					.header("X-Merchant-Id", String.valueOf(merchantId))
					.header("X-Merchant-User-Id", String.valueOf(merchantUserId))
					.header("Content-Type", "application/json")
					.cookies(cookies)
					.requestBody(json)
					.method(Connection.Method.POST)
					.ignoreHttpErrors(true)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();
			JsonParser jsonParser = new JsonParser();
			// The body must be a JSON object; an HTML error page would fail to parse and end up in
			// the catch below.
			JsonObject jsonObject = (JsonObject) jsonParser.parse(rs.body());
			
			String resultType = jsonObject.get("resultType").getAsString();
			if(resultType.equals("SUCCESS")) {
				JsonObject success = (JsonObject) jsonObject.get("success");
				dto.setShopprodno(success.get("id").getAsString());
			}else {
				dto.setResult_text("상품 등록 실패 : " + rs.body());
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Downloads each image in list order with a one-second pause after each. The call and the
	 * pause are the same for either value of getResizeThumbnailYN, which must be non-null.
	 */
	private void DownLoadImage(ShopProductTossShoppingAdditionDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto, List<String> strImages) throws Exception, InterruptedException {
		for(String img : strImages) {
            if(dtllist.getResizeThumbnailYN().equals("Y")){
                ShopCommon.downloadImgFile(img);
                InterruptSource.Thread.sleep(1000);
            }else {
            	ShopCommon.downloadImgFile(img);	
                InterruptSource.Thread.sleep(1000);
            }
        }		
	}
	
	/**
	 * The setting calls depend on their order. BasicInfoSetting supplies the cookies and
	 * merchantId used by the image upload. PriceSetting must run before OptionSetting, which
	 * reuses its base price. GoodsRemarkSetting appends the HTML entry after the images. Any
	 * exception is rethrown with its message only.
	 */
	private String MakeProductJson(ShopProductDto dto, ShopProductTossShoppingAdditionDto dtllist, String loginID, String password, List<String> strImages, String authkey1) throws Exception {
		String json = "";
		try {
			ResultMarketPrice resultMarketPrice = new ResultMarketPrice();
			ObjectMapper mapper = new ObjectMapper();
			TossProductReg tosReg = new TossProductReg();
			// 기본정보 셋팅
			Map<String, String> cookies = BasicInfoSetting(tosReg, dtllist, dto, loginID, password, authkey1);
			// 카테고리 셋팅
			CategorySetting(tosReg, dtllist, dto, cookies);
			// 이미지 셋팅
			ImageSetting(tosReg, dtllist, dto, strImages, cookies, loginID, password);
			// 상품명 셋팅
			ProductNameSetting(tosReg, dtllist, dto);
			// 가격 셋팅
			resultMarketPrice = PriceSetting(dto, dtllist, resultMarketPrice);
			// 옵션 셋팅
			OptionSetting(tosReg, dtllist, dto, resultMarketPrice);
			// 배송정책 셋팅
			DeiliverySetting(tosReg, dtllist, dto);
			// 교환/환불 셋팅
			ExchangeReturnSetting(tosReg, dtllist, dto);
			// 상품노출 셋팅
			ExposureSetting(tosReg, dtllist, dto);
			// 고시정보 셋팅
			GosiSetting(tosReg, dtllist, dto);
			// 상품 상세내용 셋팅
			GoodsRemarkSetting(tosReg, dtllist, dto);
			
			// Field visibility is needed because the nested classes have no getters; disabling
			// FAIL_ON_EMPTY_BEANS lets a class with no visible properties serialize as {}.
			mapper.setVisibility(PropertyAccessor.FIELD,JsonAutoDetect.Visibility.ANY);
            mapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
            json = mapper.writeValueAsString(tosReg);
            // The full request body is printed before sending.
            YDMAStringUtil.Print(json);
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
		return json;
	}
	
	/**
	 * Reads the logged-in account and picks one merchant mapping by authkey1: "0" and "1" both
	 * pick the first entry, and "3" picks index 2. Any failure, such as non-numeric authkey1 or an
	 * index past the end, is only printed; merchantId then keeps its previous value, and the
	 * cookies are still returned.
	 */
	private Map<String, String> BasicInfoSetting(TossProductReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto, String loginID, String password, String authkey1) throws Exception {
		IShopCommonLogin login = new IShopCommonLogin() {};
		Map<String, String> cookies = new HashMap<String, String>();
		try {
			cookies = login.getTossCookies(loginID, password);
			Connection.Response rs = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/my-info")
					.cookies(cookies)
					.method(Connection.Method.GET)
					.ignoreHttpErrors(true)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();	
			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject) jsonParser.parse(rs.body());
			
			String resultType = jsonObject.get("resultType").getAsString();
			if(!resultType.equals("SUCCESS")) {
				throw new Exception("상품등록 중 유저 정보를 못 가져오는 에러 발생");
			}
			JsonObject success = (JsonObject) jsonObject.get("success");
			JsonArray mappingInfo = (JsonArray) success.get("merchantMappingInfo");
			JsonObject merchantMappingInfo;
			// authkey1 is parsed twice; each parse requires a numeric string.
			if(Integer.parseInt(authkey1)==0) {
				merchantMappingInfo = (JsonObject) mappingInfo.get(0).getAsJsonObject();
			}else {
				merchantMappingInfo = (JsonObject) mappingInfo.get(Integer.parseInt(authkey1)-1).getAsJsonObject();
			}
			JsonObject merchantUser = (JsonObject) success.get("merchantUser");
			//면세여부
			tosReg.isTaxFree = dto.getTax_yn().equals("0") ? false : true;
			//소득공제여부
			tosReg.isCultureDeduction = false;
			// Writes the instance fields read later by ImageSetting and ProductRegSend.
			merchantId = merchantMappingInfo.get("merchantId").getAsInt();
			merchantUserId = merchantUser.get("id").getAsInt();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cookies;
	}
	
	
	/**
	 * Precedence: a category fixed in the addition DTO, then the product's own shop category id,
	 * then a name search. Exceptions are only printed, leaving categoryId at 0.
	 */
	private void CategorySetting(TossProductReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto, Map<String, String> cookies) throws Exception {
		try {
			// 웹폼 카테고리 지정된 값이 있을 시에 웹폼에 지정된 카테고리로 등록 
			if(dtllist.getShopcatno().equals("")) {
				if(dto.getShopCid()==null || dto.getShopCid().equals("")){
					// 1. 상품 카테고리 분석
					// 1.1 상품의 카테고리명을 단어 기준으로 뽑아냄
					String[] parts = dto.getGmcategnm().split(">");
					if(parts.length==0)
					    throw new Exception("카테고리 수집 중 에러 발생 [카테고리명 없음]");
					// 1.2 뽑아낸 단어 별로 키워드 검색을 통해 카테고리 조회
					for(String element : parts){
					    // Each segment is searched separately, left to right, and only the first
					    // page of up to 30 results is read.
					    Connection.Response rs = Jsoup.connect("https://api-public.toss.im/api-public/v2/shopping-internal/products/categories?name=" + URLEncoder.encode(element,"UTF-8") + "&page=0&pageSize=30")
		                        .cookies(cookies)
		                        .header("Connection", "keep-alive")
		                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36")
		                        .method(Connection.Method.GET)
		                        .ignoreHttpErrors(true)
		                        .ignoreContentType(true)
		                        .followRedirects(true)
		                        .execute();
					    String body = (String) rs.body();
					    JsonParser jsonParser = new JsonParser();
						JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
						
						String resultType = jsonObject.get("resultType").getAsString();
						if(resultType.equals("SUCCESS")) {
							JsonArray jsonArray = jsonObject.getAsJsonObject("success").getAsJsonArray("items");
							// A segment with no hits moves on to the next segment.
							if(jsonArray==null || jsonArray.size()==0) {
								continue;
							}
							
							// 판매가능한 카테고리 찾기
							for(int i=0;i<jsonArray.size();i++) {
								JsonObject data = (JsonObject) jsonArray.get(i);
								// The first sellable item of the first segment that has one wins,
								// and the method returns at once. When no segment yields one,
								// categoryId stays 0.
								if(data.get("isSellable").getAsBoolean()) {
									int categoryId = data.get("id").getAsInt(); 
									tosReg.categoryId = categoryId;
									return;
								}
							}
						}
					}
				} else {
					tosReg.categoryId = Integer.parseInt(dto.getShopCid());
				}
			} else {
				tosReg.categoryId = Integer.parseInt(dtllist.getShopcatno());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uploads the first local image to the text-logo check endpoint, which must answer SUCCESS. It
	 * then asks for an upload URL for merchantId, converts the file to .jpeg, PUTs the bytes and
	 * adds a THUMBNAIL entry with the returned fileUrl. When the AD flag is Y, a 600x240 copy goes
	 * through the same steps; any failure in that part returns silently and keeps only the
	 * thumbnail.
	 */
	private void ImageSetting(TossProductReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto, List<String> strImages, Map<String, String> cookies, String loginID, String password) throws Exception {
		// Only the first image is used. An empty list throws IndexOutOfBoundsException, which is
		// not an IOException and so propagates unchanged.
		String imgpath = ShopCommon.getImgLocalPath(strImages.get(0));
		File jpgFile = new File(imgpath);
		FileInputStream jpgFs = new FileInputStream(jpgFile);
		try {
			Connection.Response response = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/ml/text-logo")
					.cookies(cookies)
					.header("Content-Type", "multipart/form-data")
					.method(Connection.Method.POST)
					.data("file", jpgFile.getName(), jpgFs)
					.ignoreHttpErrors(true)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();
			JsonParser parser = new JsonParser();
			JsonObject jsonObject = (JsonObject) parser.parse(response.body());
			
			String resultType = jsonObject.get("resultType").getAsString();
			// Only a SUCCESS result lets the upload continue.
			if(resultType.equals("SUCCESS")) {	
			} else {
				throw new Exception("이미지 업로드 중 에러 발생");
			}
			Connection.Response rs = Jsoup.connect("https://api-public.toss.im/api-public/v2/shopping-internal/products/files/upload-url")
					.header("Content-Type", "application/json")
					.cookies(cookies)
					.requestBody("{\"merchantId\":" + merchantId + ",\"fileExtension\":\"jpeg\"}")
					.method(Connection.Method.POST)
					.ignoreHttpErrors(true)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();
			jsonObject = (JsonObject) parser.parse(rs.body());
			
			resultType = jsonObject.get("resultType").getAsString();
			if(resultType.equals("SUCCESS")) {
				JsonObject success = (JsonObject) jsonObject.get("success");
				// AWS 상품이미지 업로드
				String changedImgPath = imgpath.replace(".jpg", ".jpeg");
				convertJpgToJpeg(imgpath, changedImgPath);
				String fileUploadUrl = success.get("fileUploadUrl").getAsString();
				File jpegFile = new File(changedImgPath);
				FileInputStream jpegFs = new FileInputStream(jpegFile);
				URL url = new URL(fileUploadUrl);
				HttpURLConnection connection = (HttpURLConnection) url.openConnection();
				connection.setDoOutput(true);
				connection.setRequestMethod("PUT");
				// The same Origin value is sent on both PUT uploads.
				connection.setRequestProperty("Origin", "https://shopping-seller.toss.im");
				connection.setRequestProperty("Content-Type", "image/jpeg");
				// The length is taken from the converted file, which is fully written before this
				// point.
				connection.setRequestProperty("Content-Length", String.valueOf(jpegFile.length()));
				
				OutputStream outputStream = connection.getOutputStream();
				byte[] buffer = new byte[4096];
				int bytesRead;
				// Streams the file to the upload URL in 4 KB chunks.
				while ((bytesRead = jpegFs.read(buffer)) != -1) {
			        outputStream.write(buffer, 0, bytesRead);
			    }
				outputStream.flush();
			    outputStream.close();
			    jpegFs.close();
			    
			    // Reading the response code completes the request; the code is only logged and
			    // never checked, so a rejected PUT still adds the image entry.
			    int responseCode = connection.getResponseCode();
			    YDMAStringUtil.Print("AWS 상품등록 : " + responseCode);
			    Image image = new Image();
			    image.type = "THUMBNAIL";
			    image.url = success.get("fileUrl").getAsString();
			    image.order = 0;
			    tosReg.images.add(image);
			    if(dtllist.getUseADImgYN().equals("Y")) {
			    	// Derives the AD file next to the original, so "/img/a.jpg" becomes
			    	// "/img/a_AD.jpg" and later "/img/a_AD.jpeg".
			    	String adImagePath = imgpath.replace(".jpg", "") + "_AD" + ".jpg";
				    convertADImage(imgpath, adImagePath);
				    
					File adImageFile = new File(adImagePath);
					FileInputStream adImageFs = new FileInputStream(adImageFile);
					
					Connection.Response adImageResponse = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/ml/text-logo")
							.cookies(cookies)
							.header("Content-Type", "multipart/form-data")
							.method(Connection.Method.POST)
							.data("file", adImageFile.getName(), adImageFs)
							.ignoreHttpErrors(true)
							.ignoreContentType(true)
							.followRedirects(true)
							.execute();
				
					JsonObject adObject = (JsonObject) parser.parse(adImageResponse.body());
					// A failed AD check ends the method without an error, so registration
					// continues with the thumbnail only.
					if(!adObject.get("resultType").getAsString().equals("SUCCESS")) {
						return;
					}
					
					Connection.Response checkRs = Jsoup.connect("https://api-public.toss.im/api-public/v2/shopping-internal/products/files/upload-url")
							.header("Content-Type", "application/json")
							.cookies(cookies)
							.requestBody("{\"merchantId\":" + merchantId + ",\"fileExtension\":\"jpeg\"}")
							.method(Connection.Method.POST)
							.ignoreHttpErrors(true)
							.ignoreContentType(true)
							.followRedirects(true)
							.execute();
					adObject = (JsonObject) parser.parse(checkRs.body());
					if(!adObject.get("resultType").getAsString().equals("SUCCESS")) {
						return;
					}
					
					JsonObject adSuccess = (JsonObject) adObject.get("success");
					String changedAdImgPath = adImagePath.replace(".jpg", ".jpeg");
					convertJpgToJpeg(adImagePath, changedAdImgPath);
					String adFileUploadUrl = adSuccess.get("fileUploadUrl").getAsString();
					File jpegAdFile = new File(changedAdImgPath);
					FileInputStream jpegAdFs = new FileInputStream(jpegAdFile);
					URL adUrl = new URL(adFileUploadUrl);
					HttpURLConnection adConnection = (HttpURLConnection) adUrl.openConnection();
					adConnection.setDoOutput(true);
					adConnection.setRequestMethod("PUT");
					adConnection.setRequestProperty("Origin", "https://shopping-seller.toss.im");
					adConnection.setRequestProperty("Content-Type", "image/jpeg");
					adConnection.setRequestProperty("Content-Length", String.valueOf(jpegAdFile.length()));
					
					OutputStream adOutputStream = adConnection.getOutputStream();
					byte[] adBuffer = new byte[4096];
					int adbBytesRead;
					while ((adbBytesRead = jpegAdFs.read(adBuffer)) != -1) {
				        adOutputStream.write(adBuffer, 0, adbBytesRead);
				    }
					adOutputStream.flush();
					adOutputStream.close();
					jpegAdFs.close();
					int adresponseCode = adConnection.getResponseCode();
				    YDMAStringUtil.Print("AWS 추가상품등록 : " + adresponseCode);
				    
				    Image adImage = new Image();
				    adImage.type = "AD";
				    adImage.url = adSuccess.get("fileUrl").getAsString();
				    // Both the thumbnail and the AD image are sent with order 0.
				    adImage.order = 0;
				    tosReg.images.add(adImage);
			    }
			} else {
				throw new Exception("이미지 가져오는 중 에러 발생");
			}
		} catch (IOException e) {
			throw new Exception("이미지 업로드 중 에러 발생");
		} 
	}

	/**
	 * Redraws the image into a TYPE_INT_RGB buffer, which drops any alpha channel, and writes it
	 * with the jpeg writer. ImageIO.read returns null for a file it cannot decode, which makes
	 * getWidth throw.
	 */
	private void convertJpgToJpeg(String inputImagePath, String outputImagePath) throws Exception {
		File inputFile = new File(inputImagePath);
		BufferedImage image = ImageIO.read(inputFile);
		BufferedImage rgbImage = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
		rgbImage.createGraphics().drawImage(image, 0, 0, null);
		File outputFile = new File(outputImagePath);
		ImageIO.write(rgbImage, "jpeg", outputFile);
	}
	
	/**
	 * Scales the source to exactly 600x240 regardless of its aspect ratio, so a 1000x1000 image is
	 * squeezed vertically. The scaled image covers the whole canvas before it is written as jpg.
	 */
	private void convertADImage(String inputImagePath, String adImagePath) throws Exception {
		File inputFile = new File(inputImagePath);
		BufferedImage image = ImageIO.read(inputFile);
		
        int targetWidth = 600;
        int targetHeight = 240;
        
        // 이미지 크기를 600*240 으로 변경
        java.awt.Image resizeImage = image.getScaledInstance(targetWidth, targetHeight, java.awt.Image.SCALE_SMOOTH);

        // 배경을 흰색으로 설정
        BufferedImage bufferedImage = new BufferedImage(targetWidth, targetHeight, BufferedImage.TYPE_INT_BGR);
        Graphics2D graphics = (Graphics2D) bufferedImage.getGraphics();
        graphics.setBackground(Color.WHITE);
        graphics.drawImage(resizeImage, 0, 0, null);
        graphics.dispose();
   	 	
        // 최종 이미지로 변환
        ImageIO.write(bufferedImage, "jpg", new File(adImagePath));
	}
	
	/**
	 * Picks a base name by output mode. With goods name "Shirt" and model "M1", mode 3 gives
	 * "Shirt (M1)", 4 gives "M1 (Shirt)", 5 gives "Shirt M1" and 6 gives "M1 Shirt". Unknown modes
	 * fall back to the goods name. Prefix, suffix, keywords, random words and truncation are then
	 * applied in that order.
	 */
	private void ProductNameSetting(TossProductReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto) throws Exception {
		String value;
		switch(dtllist.getProdnmoutput()) {
		case "1":
			value = dto.getGoods_nm();
			break;
		case "2":
			value = dto.getModel_nm();
			break;
		case "3":
			value = dto.getGoods_nm().concat(" (").concat(dto.getModel_nm()).concat(")");
			break;
		case "4":
			value = dto.getModel_nm().concat(" (").concat(dto.getGoods_nm()).concat(")");
			break;
		case "5":
			value = dto.getGoods_nm().concat(" ").concat(dto.getModel_nm());
			break;
		case "6":
			value = dto.getModel_nm().concat(" ").concat(dto.getGoods_nm());
			break;
		default :
			value = dto.getGoods_nm();
			break;
		}
		// The prefix is joined with no separator, while the suffix below gets one space.
		if(!dtllist.getProdnmaddfront().equals("")) {	// 상품명 추가(앞) 
			value = dtllist.getProdnmaddfront().concat(value); 
		}
		if(!dtllist.getProdnmaddback().equals("")) {	// 상품명 추가(뒤) 
			value = value.concat(" ").concat(dtllist.getProdnmaddback());
		}
		if(dtllist.getProdnmafter().equals("Y")) {	// 상품명 뒤에 상품키워드 추가
			// Keywords are added after the prefix and suffix, so a later truncation may cut them.
			value = ShopCommon.setAddKeywordInProdName(value,dto.getGoods_search(),"B",99);
		}
		if(dtllist.getProdnmrand().equals("Y")) {	// 상품명 무작위 키워드 추가
			value = ShopCommon.setWordRandomGenerator(value);
		}
		// The truncation flag comes from the product, not from the addition DTO, and limits the
		// name to 99.
		if(dto.getProdnmlenyn().equals("Y")) {
			tosReg.name = YDMAStringUtil.setTextStrtok(value, 99);
		} else {
			tosReg.name = value;
		}
	}

	/**
	 * Builds the base cost: goods cost alone, or with delivery added when the flag is Y. For
	 * example, 10000 plus expprc "3000" gives 13000. expprc "9999" instead adds the product's
	 * delv_cost, or the system delivery cost when that is "0". MarketPriceCalc then applies limit,
	 * discounts, margin and commission, and its consumer sale price is written to three product
	 * fields. Every failure is replaced by one generic message.
	 */
	private ResultMarketPrice PriceSetting(ShopProductDto dto, ShopProductTossShoppingAdditionDto dtllist, ResultMarketPrice resultMarketPrice) throws Exception {
		try {
		// 배송비 포함 여부 & 가격 가공
		String price_cost;
		if(dtllist.getPriceAddDeliveryCostYN().equals("Y")) {
			if(dtllist.getExpprc().equals("9999")) {			// 상품 별 배송비로 등록
				if(!dto.getDelv_cost().equals("0")) {
					price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()) + Integer.parseInt(dto.getDelv_cost()));
				}else {
					ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
					price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()) + Integer.parseInt(systemconf.getDeliverycost()));
				}
			}else {
				price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()) + Integer.parseInt(dtllist.getExpprc()));
			}
		}else {
			price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()));
		}
		// Goods and delivery costs go through Integer.parseInt above, so they must be whole
		// numbers.
		Long salePrice = YDMAStringUtil.convertToLong(price_cost);
		int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
		// 이니셜 값 즉, 가장 기본값을 토대로 연산된 가격을 가져옴
		resultMarketPrice = MarketPriceCalc.get()
				.setCompliancePrice(limit_price)
	            .setTestPrice(salePrice)
	            .setSellerDc(dtllist.getSellerDc())
	            .setDc(dtllist.getDcrate())
	            .setFlatDc(dtllist.getFlatdc())
	            .setMargin(dtllist.getMargindc())
	            .setCommission(dtllist.getCommdc())
	            .calculate();
		// 가져온 가격또한 가격정책에 의해 절충되어 만들어진 가격임
        dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
        dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
		dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());
		} catch (Exception e) {
			throw new Exception("상품상태, 판매가 등록 중 오류가 발생하였습니다.");
		}
		return resultMarketPrice;
	}

	/**
	 * Repeats the base-cost rule of PriceSetting, then adds the option amount before the market
	 * price calculation. For example, 10000 goods plus 3000 delivery plus a 2000 option gives
	 * 15000. limitPrice must parse as an int, and the result is the calculated consumer sale
	 * price.
	 */
	private int getPriceAfterOptionCharges(ShopProductDto dto, ShopProductTossShoppingAdditionDto dtllist, String amt, String limitPrice) throws Exception {
		try {
			// 배송비 포함 여부 & 가격 가공
	        String price_cost;
	        if(dtllist.getPriceAddDeliveryCostYN().equals("Y")) {
	            if(dtllist.getExpprc().equals("9999")) {			// 상품 별 배송비로 등록
	                if(!dto.getDelv_cost().equals("0")) {
	                    price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()) + Integer.parseInt(dto.getDelv_cost()));
	                }else {
	                    ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
	                    price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()) + Integer.parseInt(systemconf.getDeliverycost()));
	                }
	            }else {
	                price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()) + Integer.parseInt(dtllist.getExpprc()));
	            }
	        }else {
	            price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()));
	        }
	        // The option amount is added before the discounts and margin, so these apply to the
	        // option charge as well.
	        price_cost = String.valueOf(Integer.parseInt(price_cost) + Integer.parseInt(amt));
	        

	        Long salePrice = YDMAStringUtil.convertToLong(price_cost);
	        // 이니셜 값 즉, 가장 기본값을 토대로 연산된 가격을 가져옴
	        ResultMarketPrice priceAfterOptionChacrge = MarketPriceCalc.get()
	                .setCompliancePrice(Integer.parseInt(limitPrice))
	                .setTestPrice(salePrice)
	                .setSellerDc(dtllist.getSellerDc())
	                .setDc(dtllist.getDcrate())
	                .setFlatDc(dtllist.getFlatdc())
	                .setMargin(dtllist.getMargindc())
	                .setCommission(dtllist.getCommdc())
	                .calculate();
	     // 가져온 가격또한 가격정책에 의해 절충되어 만들어진 가격임
	        return Integer.parseInt(priceAfterOptionChacrge.getConsumer_if_sale_price());
		} catch (Exception e) {
			throw new Exception("옵션추가금액 세팅 중에 오류가 발생하였습니다.");
		}
	}

	/**
	 * Options named "단품" produce one stock. Otherwise rows whose name or spec contains "품절", or
	 * whose count is "0", are skipped. Each remaining spec is split on ':' into up to three
	 * values. The number of option levels follows whether any kept row had two or three parts.
	 */
	private void OptionSetting(TossProductReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto, ResultMarketPrice resultMarketPrice) throws Exception {
		if(!dto.getChar_1_nm().equals("단품")) {
			List<ShopOptionDto> shopOptionDtos = getProductOptions(dto);
			List<String> amt = new ArrayList<String>();
			List<String> option1 = new ArrayList<String>();
			List<String> option2 = new ArrayList<String>();
			List<String> option3 = new ArrayList<String>();
			List<String> limitPrice = new ArrayList<String>();
			for(ShopOptionDto opt : shopOptionDtos) {
				// Skipping rows here keeps amt, limitPrice and the option lists aligned by index
				// only if every kept row has the same number of parts.
				if(opt.getName().contains("품절") || opt.getOptspecdes().contains("품절") || opt.getCnt().equals("0")) {
					continue;
				}
				amt.add(opt.getAmt());
				limitPrice.add(opt.getLimit_price());
				List<String> split = Arrays.asList(opt.getOptspecdes().split(":"));
				if(split.size()>2) {
					option1.add(split.get(0));
					option2.add(split.get(1));
					option3.add(split.get(2));
				}else if(split.size()>1) {
					option1.add(split.get(0));
					option2.add(split.get(1));
				}else {
					option1.add(split.get(0));
				}
			}
			// Single-level options use the whole first row name, without '&', as the group name.
			if(option2.size()==0) {
				for(int i=0;i<option1.size();i++) {
					Stock stock = new Stock();
					Option option = new Option();
					// The group name is read from the first row even if that row was skipped as
					// sold out.
					option.groupName = shopOptionDtos.get(0).getName().replaceAll("&", "");
					option.valueName = option1.get(i);
					stock.options.add(option);
					// Only a positive option amount triggers a recalculation; zero or negative
					// amounts use the base price.
					if(Integer.parseInt(amt.get(i)) > 0) {
						stock.originPrice = getPriceAfterOptionCharges(dto, dtllist, amt.get(i), limitPrice.get(i));
						stock.salePrice = getPriceAfterOptionCharges(dto, dtllist, amt.get(i), limitPrice.get(i));	
					}else {
						stock.originPrice = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
						stock.salePrice = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
					}
					stock.remainingCount = 999;
					stock.isHide = false;
					stock.isSoldOut = false;
					stock.isMainPrice = i==0 ? true : false;
					stock.order = i;
					tosReg.stocks.add(stock);
				}
			}else if(option3.size()==0){
				for(int i=0;i<option1.size();i++) {
					Stock stock = new Stock();
					Option opt = new Option();
					// With a first row name like "색상:사이즈" and spec "블루:L", the stock gets the
					// options 색상=블루 and 사이즈=L. The name must contain at least as many ':' parts as
					// there are levels.
					opt.groupName = shopOptionDtos.get(0).getName().replaceAll("&", "").split(":")[0];
					opt.valueName = option1.get(i);
					stock.options.add(opt);
					
					opt = new Option();
					opt.groupName = shopOptionDtos.get(0).getName().replaceAll("&", "").split(":")[1];
					opt.valueName = option2.get(i);
					stock.options.add(opt);
					
					if(Integer.parseInt(amt.get(i)) > 0) {
						stock.originPrice = getPriceAfterOptionCharges(dto, dtllist, amt.get(i), limitPrice.get(i));
						stock.salePrice = getPriceAfterOptionCharges(dto, dtllist, amt.get(i), limitPrice.get(i));	
					}else {
						stock.originPrice = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
						stock.salePrice = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
					}
					stock.remainingCount = 999;
					stock.isHide = false;
					stock.isSoldOut = false;
					stock.isMainPrice = i==0 ? true : false;
					stock.order = i;
					tosReg.stocks.add(stock);
				}
			}else {
				// The three-level case needs three parts in both the first row name and every kept
				// spec.
				for(int i=0;i<option1.size();i++) {
					Stock stock = new Stock();
					Option opt = new Option();
					opt.groupName = shopOptionDtos.get(0).getName().replaceAll("&", "").split(":")[0];
					opt.valueName = option1.get(i);
					stock.options.add(opt);
					
					Option opt2 = new Option();
					opt2.groupName = shopOptionDtos.get(0).getName().replaceAll("&", "").split(":")[1];
					opt2.valueName = option2.get(i);
					stock.options.add(opt2);
					
					Option opt3 = new Option();
					opt3.groupName = shopOptionDtos.get(0).getName().replaceAll("&", "").split(":")[2];
					opt3.valueName = option3.get(i);
					stock.options.add(opt3);
					
					if(Integer.parseInt(amt.get(i)) > 0) {
						stock.originPrice = getPriceAfterOptionCharges(dto, dtllist, amt.get(i), limitPrice.get(i));
						stock.salePrice = getPriceAfterOptionCharges(dto, dtllist, amt.get(i), limitPrice.get(i));	
					}else {
						stock.originPrice = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
						stock.salePrice = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
					}
					stock.remainingCount = 999;
					stock.isHide = false;
					stock.isSoldOut = false;
					stock.isMainPrice = i==0 ? true : false;
					stock.order = i;
					tosReg.stocks.add(stock);
				}
			}
		}else {
			 // Single products get one main stock with fixed labels and the base price.
			 Stock stock = new Stock();
             Option option = new Option();
             option.groupName = "상품";
             option.valueName = "단품";
             stock.options.add(option);
             stock.originPrice = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
             stock.salePrice = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
             stock.remainingCount = 999;
             stock.isMainPrice = true;
             stock.order = 0;
             stock.isHide = false;
 			 stock.isSoldOut = false;
             tosReg.stocks.add(stock);
        }
	}

	/**
	 * Always registers direct delivery with a FREE fee type and a fee of 0. The deadline is an
	 * empty string; group delivery and remote-area fees come from the addition DTO.
	 */
	private void DeiliverySetting(TossProductReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto) {
		tosReg.deliveryPolicy.deliveryMethod = "NORMAL";			// 배송유형 : 직접배송
		tosReg.deliveryPolicy.deliveryDeadline = "";
		tosReg.deliveryPolicy.enableGroupDelivery = dtllist.IsGroupDelivery();
		
		tosReg.deliveryPolicy.deliveryFeeType = "FREE";				// 배송비 유형 : 무료
		tosReg.deliveryPolicy.deliveryFee = 0;
		
		tosReg.deliveryPolicy.isJejuAndIslandsMountainsDelivery = dtllist.isCanBeDeliveredLongDistance();
		tosReg.deliveryPolicy.jejuDeliveryFee = dtllist.getJejuDeliveryFee();
		tosReg.deliveryPolicy.islandsMountainsDeliveryFee = dtllist.getLongDistanceDeliveryCost();
	}

	private void ExchangeReturnSetting(TossProductReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto) {
		// The location id must be a numeric string, and the NumberFormatException propagates up
		// through MakeProductJson.
		tosReg.exchangeReturnPolicy.exchangeRefundLocationId = Integer.parseInt(dtllist.getRefundExchangeLocationId());
		// The one-way refund fee is taken from getBothWaysDeliveryCost.
		tosReg.exchangeReturnPolicy.refundOneWayDeliveryFee = dtllist.getBothWaysDeliveryCost();
		tosReg.exchangeReturnPolicy.exchangeRoundTripDeliveryFee = dtllist.getExchangeRoundTripDeliveryFee();
		tosReg.exchangeReturnPolicy.applicationTermDescription = dtllist.getApplicationTermDescription();
		tosReg.exchangeReturnPolicy.applicationMethodDescription = dtllist.getApplicationMethodDescription();
		tosReg.exchangeReturnPolicy.applicationImpossibleCaseDescription = dtllist.getApplicationImpossibleCaseDescription();
	}

	/**
	 * The description is always empty. Keywords are the comma-separated search words, untrimmed
	 * and capped at ten, so twelve words send the first ten. An empty search string keeps the
	 * empty list.
	 */
	private void ExposureSetting(TossProductReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto) {
		tosReg.exposure.description = "";
		if(!dto.getGoods_search().equals("")) {
			String[] keywords = dto.getGoods_search().split(",");
			int limit = Math.min(keywords.length, 10);
			tosReg.exposure.searchKeywords = Arrays.asList(Arrays.copyOfRange(keywords, 0, limit));
		}
	}

	/**
	 * Always sends the same notice category and five fixed item ids, each with the same text.
	 */
	private void GosiSetting(TossProductReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto) {
		tosReg.notice.categoryCode = "ETC_GOODS";
		NoticeItem item1 = new NoticeItem();
		item1.id = 397;
		item1.content = "상품 상세정보에 별도 표기";
		
		NoticeItem item2 = new NoticeItem();
		item2.id = 399;
		item2.content = "상품 상세정보에 별도 표기";
		
		NoticeItem item3 = new NoticeItem();
		item3.id = 401;
		item3.content = "상품 상세정보에 별도 표기";
		
		NoticeItem item4 = new NoticeItem();
		item4.id = 403;
		item4.content = "상품 상세정보에 별도 표기";
		
		NoticeItem item5 = new NoticeItem();
		item5.id = 405;
		item5.content = "상품 상세정보에 별도 표기";
		
		tosReg.notice.items.add(item1);
		tosReg.notice.items.add(item2);
		tosReg.notice.items.add(item3);
		tosReg.notice.items.add(item4);
		tosReg.notice.items.add(item5);
		
		tosReg.notice.isTemplateSaved = false;
	}
	

	/**
	 * First rewrites fixed host prefixes in the product remarks for three company keywords,
	 * mutating the product. It then builds the detail HTML from the optional front and back text,
	 * an optional name heading, and optional keyword, code and name tails. The result is added as
	 * one DESCRIPTION_HTML image.
	 */
	private void GoodsRemarkSetting(TossProductReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto) {
		// 상세설명 개별 변경이 필요한 쇼핑몰은 아래와 같이 작성
		// 컴퍼니 키워드를 기준으로 식별
		if(dto.getGoods_keyword().equals("shop9987")) {
            dto.setGoods_remarks(dto.getGoods_remarks().replace("https://www.shop-a.example//", "https://images.shop-a.example/ec01/_/"));
		}else if(dto.getGoods_keyword().equals("shop0000")) {
			dto.setGoods_remarks(dto.getGoods_remarks().replace("https://shop-b.example//", "https://images.shop-b.example/ec01/_/"));
		}else if(dto.getGoods_keyword().equals("shop9986")) {
			dto.setGoods_remarks(dto.getGoods_remarks().replace("https://shop-c.example","https://vendor-shop.example"));
		}
		// 상품 설명 + 상품 명 표시 옵션 + 가공 
		String remark = "";
        String addDetailPlus = "";
        // "&#39;" is removed rather than decoded.
        String body = (dtllist.getProddetailfront()).concat(dto.getGoods_remarks()).replace("&#39;", "");
        // The back text is appended only when the detail output mode is "1".
        if (dtllist.getProddetailoutput().equals("1")) {
            remark = body.concat(dtllist.getProddetailback()).replace("&#39;", "");
        }else {
        	remark = body;
        }
        // 상단에 상품명 노출
        if (dtllist.getRemarktop().equals("Y")) {
        	// With the heading enabled, the heading is followed by the remarks alone, so the front
        	// and back text are not included.
        	remark = "<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>"
        	               + "상품명 : "
        	               + dto.getGoods_nm()
        	               + "</h2>".concat(dto.getGoods_remarks()).replace("&#39;", "");
        }
        // 상세설명 뒤에 키워드 추가 
        if(dtllist.getDetailkeywordb().equals("Y")) {
        	// Commas in the search words become spaces, so "a,b" is inserted as "a b" between the
        	// left and right wrappers.
        	addDetailPlus = dtllist.getDetailKeywordL()
            				+ dto.getGoods_search().replace(",", " ")
            				+ dtllist.getDetailKeywordR();
        }
        // 상세설명 뒤에 상품코드 추가
        if(dtllist.getDetailproductcodeb().equals("Y")) {
        	// The code tail is appended after any keyword tail; the name tail below follows it.
        	addDetailPlus = addDetailPlus
            				+ dtllist.getDetailProductCodeL()
            				+ dto.getCompayny_goods_cd()
            				+ dtllist.getDetailProductCodeR();
        }
        // 상세설명 뒤에 상품명 추가
        if(dtllist.getDetailproductnameb().equals("Y")) {
        	addDetailPlus = addDetailPlus
            				+ dtllist.getDetailProductNameL()
            				+ dto.getGoods_nm()
            				+ dtllist.getDetailProductNameR();
        }
        // 상품코드 숨김처리
        String headHtmlByToss = "<p id=\"companygoodsCD\" style=\"display: none;\">" + dto.getCompayny_goods_cd() + "</p>";
        
        Image image = new Image();
        image.type = "DESCRIPTION_HTML";
        // The final HTML order is the hidden code paragraph, then the remark body, then the
        // optional tails.
        image.html = headHtmlByToss + remark + addDetailPlus;
        image.order = 0;
        tosReg.images.add(image);
	}

	/**
	 * Always returns null.
	 */
	@Override
	public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {
		return null;
	}

	/**
	 * Always returns null.
	 */
	@Override
	public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
		return null;
	}

}
