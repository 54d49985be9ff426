/*
 * Registers products on an external marketplace through its seller HTTP API and records progress
 * and per-product results in the work-management store. For each product, excute checks for
 * cancellation and duplicates, renders and uploads images, builds the listing payload, posts it,
 * and then uploads the main and detail images using the item id and access token that the post
 * returned. MakeProductJson fills a tree of private, field-only classes in a fixed order:
 * category, title, price, options, shipping, notice entries, seller info, then search text.
 * Jackson then serializes that tree. Prices, the item id and the rewritten detail HTML are stored
 * back onto the product DTO, so later steps read the changed values. Shared state is the Gson
 * parser field and the static OkHttp client from the access-token helper, and excute is
 * synchronized so one batch runs at a time per instance.
 */
package com.qualevex.mlink.shop.data.alwayz;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.ImageUpload.ImageTransformParams;
import com.qualevex.mlink.shop.ImageUpload.UnifiedUploadManager;
import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.common.MarketPriceCalc;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductAlwayzAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDao;
import com.qualevex.mlink.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDto;
import com.qualevex.mlink.shop.dao.WorkmgrlogDao;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import gui.ava.html.image.generator.HtmlImageGenerator;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class AlwayzProductRegService implements IProduct  {

	/**
	 * Connect and read timeout, in milliseconds, for the two HttpURLConnection calls (seller
	 * profile and category search). The OkHttp requests use whatever the shared client is
	 * configured with instead.
	 */
	private static final int TIMEOUT = 15000;
	/**
	 * Caps how many search results per category segment CategorySetting inspects. With 25 results,
	 * only indexes 0 to 9 are checked.
	 */
	private static final int CATEGORY_RESPONSE_LIMIT = 10;
	
	/**
	 * Root of the registration payload. Jackson reads its fields directly, ignoring getters and
	 * setters, and writes it as an object whose single key is itemInfo.
	 */
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE
	        , setterVisibility = JsonAutoDetect.Visibility.NONE)
	private final static class AlwayzProductReg {
		private ItemInfo itemInfo = new ItemInfo();
	}
	
	
	/**
	 * Field names here become JSON keys verbatim, so renaming a field changes the request body.
	 * Several counters and flags are set to fixed values in MakeProductJson rather than taken from
	 * the product.
	 */
	private static class ItemInfo {
		private CategoryInfo  									categoryInfo  = new CategoryInfo(); 
		private String  										   itemTitle; 
		private OptionsInfo  								  optionsInfo  = new OptionsInfo(); 
		/**
		 * Neither image list is filled in this class, so both serialize as empty arrays. The
		 * images are sent later in separate multipart uploads keyed by the returned item id.
		 */
		private List<String> 									mainImageUris  = new ArrayList<String>();
		private List<String>   							  detailImageUris = new ArrayList<String>(); 
		private ShippingInfo  								  shippingInfo  = new ShippingInfo(); 
		private List<CommonMetaDataInfo> 			 commonMetaDataInfoList = new ArrayList<CommonMetaDataInfo>(); 
		private List<ProductMetaDataInfo>			productMetaDataInfoList = new ArrayList<ProductMetaDataInfo>();
		private boolean 									   soldOut; 
		private boolean 									  hurryUp; 
		private int 								 	totalOrderQuantity; 
		private int 									   totalRatingCount; 
		private double 								    totalRatingScore; 
		private int 										teamPurchasePrice; 
		private int 								   individualPurchasePrice; 
		private double 										  discountRate; 
		private List<PurchasingUsersInfo> 			  purchasingUsersInfo = new ArrayList<PurchasingUsersInfo>(); 
		private boolean 									 hideSellerInfo; 
		private int 									       vectorWeights; 
		private SellerInfo  										sellerInfo  = new SellerInfo(); 
		private int 										  teamDealThreshold; 
		private int 											   purchaseLimits; 
		private String 										  testingSkuGroup; 
		private List<TestingSkuGroupLogs>      testingSkuGroupLogs = new ArrayList<TestingSkuGroupLogs>(); 
		private String 											sellerType; 
		private boolean 								   itemRankTestingSku; 
		private boolean 							  alfarmPhotoReviewMode; 
		private String 										recommendItemCode; 
		private String 											  textForQuery; 
	}
	
	private static class CategoryInfo {
		/**
		 * Stays 0 when CategorySetting finds no matching node and no category id was preset.
		 */
		private int minimumCategoryId;
	}
		
	/**
	 * OptionSetting assigns exactly one of optionPrice (a flat list, for no options or one option
	 * level) and optionPrices (one inner list per first-level value, for two levels). NON_EMPTY
	 * drops the unassigned one from the JSON. totalOptions holds one list of values per level,
	 * with the first level at index 0.
	 */
	private static class OptionsInfo {
		private List<String> optionNames = new ArrayList<String>();
		private List<List<Option>> totalOptions  = new ArrayList<List<Option>>();
		@JsonInclude(JsonInclude.Include.NON_EMPTY)
		private List<OptionPrice> optionPrice;
		@JsonInclude(JsonInclude.Include.NON_EMPTY)
		private List<List<OptionPrice>> optionPrices;
		
		private static class Option {
			private String			name; 
			private String		   img; 
		}
		
		/**
		 * One sellable combination. sold_out and hurry_up keep their snake_case names in the JSON,
		 * unlike the rest of the payload. optionCode is built from the company goods code.
		 */
		private static class OptionPrice {
			private int 								  individualPurchasePrice; 
			private int 										  teamPurchasePrice; 
			private int 											    aiPrice; 
			private int 										   stockNumber; 
			private boolean 									       sold_out; 
			private boolean 									       hurry_up; 
			private List<OptionMetaDataInfo> optionMetaDataInfoList = new ArrayList<OptionMetaDataInfo>(); 
			private String 											optionCode; 
		}	
		
		/**
		 * Has no fields, and optionMetaDataInfoList is never filled, so it serializes as an empty
		 * array. FAIL_ON_EMPTY_BEANS is disabled in MakeProductJson so that fieldless types like
		 * this cannot make serialization fail.
		 */
		private static class OptionMetaDataInfo {
			
		}
	}
	
	/**
	 * Filled entirely by DeliverySetting. shippingFee is always 0 with freeShipping true, and
	 * surcharges appear only in ruralAreaShippingFeeInfo.
	 */
	private static class ShippingInfo {
		private boolean 												freeShipping; 
		private String 		   										   shippingMethod; 
		private int 												     shippingFee; 
		private String 										 		 shippingFeeInfo; 
		private int 												       returnFee; 
		private String 										    returnFeeInfo; 
		private List<RuralAreaShippingFeeInfo> ruralAreaShippingFeeInfo = new ArrayList<RuralAreaShippingFeeInfo>(); 
		private String 												shippingCompany;
		private int 											      shippingDays;
	}
	
	/**
	 * A postal-code range and its surcharge. The codes are string literals from DeliverySetting,
	 * and a single code is written with equal start and end.
	 */
	private static class RuralAreaShippingFeeInfo {
		private String ruralAreaName;
		private String startPostNumber;
		private String endPostNumber;
		private int shippingFee;

	}
	
	/**
	 * Unlike the other payload classes, these fields are public. With the mapper's default
	 * inclusion, a null contents is written as JSON null rather than omitted.
	 */
	private static class CommonMetaDataInfo {
		public String title;
		public String placeholder;
		public boolean isNecessary;
		public String contents;
	}
	
	/**
	 * Fieldless, like PurchasingUsersInfo below. The lists holding these types are never filled,
	 * so they serialize as empty arrays.
	 */
	private static class ProductMetaDataInfo {
		
	}
	
	private static class PurchasingUsersInfo {
		
	}
	
	/**
	 * Copied field by field from the seller profile response in SellerInfoSetting. All fields stay
	 * null if that response carries a status other than 200.
	 */
	private static class SellerInfo {
		private String 	      sellerId; 
		private String 		   address; 
		private String   businessRegistrationNumber; 
		private String 		 contactNumber; 
		private String 			   email; 
		private String   mailOrderBusinessNumber; 
		private String   sellerDisplayName; 
	}
	
	/**
	 * Shadow record of pricing and options. MakeProductJson adds exactly one instance, and
	 * OptionSetting gives it the very same list objects it puts on itemInfo, so both places
	 * serialize identical option data.
	 */
	private static class TestingSkuGroupLogs {
		private OptionsInfo 	optionsInfo = new OptionsInfo(); 
		private String 			testingSkuGroup; 
		private int 		  teamPurchasePrice; 
		private int 	  individualPurchasePrice; 
		private boolean 		 	 soldOut; 
	}
	
	/**
	 * A single Gson parser shared by every response-parsing method of this instance. All the
	 * private helpers that use it are reached from the synchronized excute.
	 */
	JsonParser jsonParser = new JsonParser();
	
	/**
	 * Runs one batch: it checks the work group, then registers each product in list order while
	 * updating the progress, the per-product detail rows and the master row. Returns the same DTO
	 * it received; results travel in each product's result_code/result_text and in the saved work
	 * records. An exception outside the per-product try sets the master status to -1. The finally
	 * block stamps the end time and saves the master on every path that enters the try.
	 */
	@Override
	public synchronized ShopProductSendDto excute(ShopProductSendDto sendProdList) throws Exception {
		// The addition DTO is cast to this market's type. A send DTO built with another addition
		// type fails here with ClassCastException, before the outer try is entered.
		ShopProductAlwayzAdditionDto dtllist = (ShopProductAlwayzAdditionDto)sendProdList.getProductAdditionDto();
		ShoppingMallDetailDto shoppingMallDetailDto = sendProdList.getShoppingMallDetailDto();
		List<ShopProductDto> prodList = sendProdList.getShopProductDto();
		WorkMngDto workMngDto = sendProdList.getWorkMngDto();
		workMngDto.setWork_startdate(YDMATimeUtil.getCurrentTimeByYDFormat());
		String uuid = sendProdList.getWorkgrp();
		// If the queue no longer holds this group, the master is saved with W02 and no product is
		// touched. The same check inside the loop marks each remaining product W02 with a
		// cancellation message instead.
		if(!ShopWorkDataQueue.get().isExistGrp(uuid)) {
			workMngDto.setWork_status("W02");
			WorkMngDao.get().saveMst(uuid,sendProdList.getWorkMngDto());
			return sendProdList;
		}
		// mod is the progress share per product. rate accumulates that share until it reaches at
		// least one whole point.
		double   mod = 0d;
		double  rate = 0d;
		try{
			String  loginID  			 = shoppingMallDetailDto.getShoppingid(); 		//로그인할 계정명
			String 	password 			 = shoppingMallDetailDto.getPassword();  //로그인할 계정의 비밀번호
			String   shopcd 				 = shoppingMallDetailDto.getShopcd();
			ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();
			// Example: 100 points over 200 products gives mod 0.5, so progress rises by 1 on every
			// second product. With 3 products, mod is 33.33 and each product adds 33, because the
			// fractional remainder is reset to zero rather than carried over. An empty list yields
			// Infinity here, but then the loop body never runs.
			if(sendProdList.isManual()) {
				mod = (double)conf.getProccnt() / (double)prodList.size(); //custom 를 전체로하고 상품개수만큼 나눈다.
			}else {
				mod = (double)100 / (double)prodList.size(); //100 을 전체로하고 상품개수만큼 나눈다.
			}
			int  progress = workMngDto.getProgress_rate();
			List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();
			workMngDto.setWork_status("W06"); //진행중
			// Saving the master before the loop lets observers see the status change before the
			// first product is processed.
			WorkMngDao.get().saveMst(uuid,sendProdList.getWorkMngDto());
			for(ShopProductDto dto : prodList) {
				rate += mod;//강제로 진행률을 발생시킨다.
				if((int)rate > 0) {
					progress += (int)rate;
					rate=0;
				}
				workMngDto.setProgress_rate(progress);
				// Once any product has failed, the master holds -1, and this check stops later
				// products from overwriting it. The final status therefore reflects a failure
				// anywhere in the batch.
				if (!"-1".equals(workMngDto.getWork_status()))
					workMngDto.setWork_status("W08"); //처리중
				ShopWorkDataQueue.get().notifyObservers(); //진행률발생시킨다.
				// Picks the detail row whose prodseq equals the product's company goods code.
				// Later steps dereference it without a null check, so every product needs such a
				// row.
				WorkMngDetailDto workMngDetailDto = workMngDetailDtos.stream().filter(p->p.getProdseq().equals(dto.getCompayny_goods_cd())).findAny().orElse(null);
				if(!ShopWorkDataQueue.get().isExistGrp(uuid)) {
					workMngDetailDto.setStatus("W02");
					workMngDetailDto.setMessage("취소 처리 되었습니다.");
					WorkMngDao.get().saveDtl(uuid,workMngDetailDto);
					continue;
				}
				// Products whose detail row already holds W06 are skipped. The success path below
				// sets W06, so running a batch again does not resubmit products registered
				// earlier.
				if(workMngDetailDto.getStatus().equals("W06")){
					continue;
				}
				// A master status of W02 returns at once and leaves the later products untouched.
				// The finally block still stamps and saves the master.
				if(workMngDto.getWork_status().equals("W02")) {
					return sendProdList;
				}
				try {
					// A forbidden-keyword hit is thrown as an exception, so it follows the same
					// catch path as any other failure and its text becomes the product's message.
					String matched = IProduct.findFirstForbiddenKeyword(dto, shoppingMallDetailDto.getForbiddenKeywords());
					if (matched != null) {
						throw new IllegalArgumentException(String.format("금지 키워드 '%s'가 감지되었습니다. 상품명=\"%s\", 검색 키워드=\"%s\"", matched, dto.getGoods_nm(), dto.getGoods_search()));
					}

					
					// Looks up an existing listing by company goods code under this seller login.
					// An empty string means none exists. Any non-empty result is recorded as a
					// failure for this product only, and the loop moves on to the next product.
					String ProdNo = AlwayzExitsProductCd.get().getIsExistProdNo(dto.getCompayny_goods_cd(),loginID,password,shopcd);
					if(!ProdNo.equals("")) {
						workMngDto.setWork_status("-1");
						workMngDetailDto.setStatus("-1");
						workMngDetailDto.setMessage("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
						dto.setResult_code("-1");
						dto.setResult_text("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
						WorkMngDao.get().saveDtl(uuid,workMngDetailDto);
						continue;
					}			
					else if(ProdNo.contains("ERROR")) {
				        workMngDto.setWork_status("-1");
				        workMngDetailDto.setStatus("-1");
				        workMngDetailDto.setMessage("상품 등록 실패 : 상품 중복 체크 중에 에러 발생 [" + ProdNo.substring(5) + "]");
				        dto.setResult_code("-1");
				        dto.setResult_text("상품 등록 실패 : 상품 중복 체크 중에 에러 발생 [" + ProdNo.substring(5) + "]");
				        WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
				        continue;
				    }
					List<String> strImages = new ArrayList<>();
					// 이미지 프로세서 파라미터 설정
			        ImageTransformParams params = new ImageTransformParams();
			        // Image transforms come from the market's addition settings. Text removal and
			        // the second resize value are set to empty strings regardless of those
			        // settings.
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
			        params.setImageresize(dtllist.getImageResize());
			        params.setImageresize1("");

			        // 이미지 프로세서 실행
			        UnifiedUploadManager manager = new UnifiedUploadManager();
			        //---------------------------------------------------------------
					// 이미지 변환(저장)
					//---------------------------------------------------------------
			        strImages = manager.processAndUploadImages(params);
					// Must run before the uploads: it writes the detail PNGs that
					// uploadDetailImages later reads back by file name. It also rewrites
					// goods_remarks on the DTO.
					DownLoadDetailImage(dto,dtllist);

					String Json = MakeProductJson(dto,dtllist,loginID,password,shoppingMallDetailDto);
					// Both option shapes go out under the optionPrices key. A single-level flat
					// list is serialized as optionPrice and renamed here, while the quoted pattern
					// leaves an existing optionPrices key unchanged. The replacement covers the
					// whole string, including the copy inside testingSkuGroupLogs.
					Json = Json.replaceAll("\"optionPrice\"", "\"optionPrices\"");
					
					// On success, this stores the new item id in dto.shopprodno and returns the
					// access token, which the image uploads reuse.
					String token = ProductRegSend(Json,dto,dtllist,loginID,password);
	
					// Images are attached only after registration, because both upload requests
					// carry the item id as a form field.
					RegImage(strImages,dto,dtllist,token);	
					
					// Success is decided by a non-empty shopprodno. The image uploads do not
					// affect it, since their responses are only printed.
					if(!dto.getShopprodno().equals("")) {
						dto.setResult_code("1");
						workMngDetailDto.setStatus("W06");
			    		String message = shoppingMallDetailDto.getShopnm() + "에 상품이 등록되었습니다. [" + dto.getShopprodno() + "]";
			        	workMngDetailDto.setMessage(message);
			        	dto.setShopprodno(dto.getShopprodno());
			        	dto.setResult_text(message);
			        	// The loop iterates over the prodList captured at the start, so replacing
			        	// the DTO's list here does not change the iteration. After the call, the
			        	// returned DTO holds only the last registered product.
			        	sendProdList.setShopProductDto(Arrays.asList(dto));
			        	WorkMngDao.get().saveProductIn(sendProdList);
					}else {
						workMngDto.setWork_status("-1");
						workMngDetailDto.setStatus("-1");
						workMngDetailDto.setMessage(dto.getResult_text());
						dto.setResult_code("-1");
						dto.setResult_text(dto.getResult_text());
					}
					WorkMngDao.get().saveDtl(uuid,workMngDetailDto);
				}catch(Exception e) {
					workMngDto.setWork_status("-1");
					workMngDetailDto.setStatus("-1");
					workMngDetailDto.setMessage(e.getMessage());
					dto.setResult_code("-1");
					dto.setResult_text(e.getMessage());
					WorkMngDao.get().saveDtl(uuid,workMngDetailDto);
					continue;
				}
				// Every product that leaves the try without continue is followed by a five-second
				// pause, whether it succeeded or ended with an empty shopprodno.
				Thread.sleep(1000 * 5);
				// The log row is a positional list, so inserting or reordering an entry shifts
				// every later value that insertWorkLog receives.
				if(conf.getSaveproductlogyn().equals("Y")) {
					List<String> sendList = new ArrayList<String>();
					sendList.add(uuid);
					sendList.add(dto.getShopcd());
					sendList.add(shoppingMallDetailDto.getShopnm());
					sendList.add(dto.getShopseq());
					sendList.add(loginID);	
					sendList.add(shoppingMallDetailDto.getNicknm1());
					sendList.add(workMngDetailDto.getSeq());
					sendList.add(dto.getCompayny_goods_cd());
					sendList.add(workMngDetailDto.getStatus());
					sendList.add(workMngDetailDto.getMessage());
					sendList.add(dtllist.getSeq());
					sendList.add(dtllist.getTitle());
					sendList.add(dtllist.getImgOneOnOne());
					sendList.add(dtllist.getSellerDc()+"");
					sendList.add(dtllist.getMargin() + "");
					sendList.add(dtllist.getCommDC() + "");
					sendList.add(dtllist.getChangeSizeX());
					sendList.add(dtllist.getChangeSizeY());
					sendList.add(dtllist.getChangeSizeW());
					sendList.add(dtllist.getChangeSizeH());
					sendList.add(dtllist.getAngle()+"");
					sendList.add(dtllist.getScalePercent()+"");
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
			// Only a run with no failures is moved from W08 to W06. A -1 set by any product is
			// kept.
			if (workMngDto.getWork_status().equals("W08")) {
				workMngDto.setWork_status("W06");
			}
			return sendProdList;	
		}catch(Exception e) {
			// Reached for failures outside the per-product try, such as the system-config lookup
			// or a missing detail row. The batch ends with the products after it unprocessed.
			workMngDto.setWork_status("-1");
			return sendProdList;
		}finally {
			// Runs on every return from the try, including the early return inside the loop, so
			// the end time is always persisted with the master.
			workMngDto.setWork_enddate(YDMATimeUtil.getCurrentTimeByYDFormat());
			WorkMngDao.get().saveMst(uuid,sendProdList.getWorkMngDto());
		}
		
	}
	
	/**
     * 상세 이미지를 생성 및 저장
     * @param dto 상품 정보 DTO
     * @param dtllist 마켓 부가 설정
     * @throws IOException 생성 중 오류 발생 시
     */
    private void DownLoadDetailImage(ShopProductDto dto,ShopProductAlwayzAdditionDto dtllist) throws IOException {
    	// goods_remarks is rewritten before any rendering, so the DTO keeps the replaced URLs even
    	// if a render then fails. The front and back images are written only when their settings
    	// ask for them, while the main detail image is always written. Exceptions are rethrown
    	// unchanged to excute.
    	try {
        	String currentValue;
    		//---------------------------------------------------------------
    		// 1. 저장 폴더 준비
    		//---------------------------------------------------------------
    		Path imgDir = prepareImageFolder();
    		
			//---------------------------------------------------------------
			// 2. 쇼핑몰 URL 치환
			//---------------------------------------------------------------
			currentValue = replaceBaseUrl(dto.getGoods_keyword(), dto.getGoods_remarks());
			dto.setGoods_remarks(currentValue); // 일단 상세설명을 수정									
    		//---------------------------------------------------------------
    		// 3. 상단 상세이미지
    		//---------------------------------------------------------------
			if (StringUtils.isNotBlank(dtllist.getProddetailfront())) {
				// The file name suffix DetailFront must match what getImageFile builds in
				// uploadDetailImages; renaming either side makes the upload skip the file.
				saveHtmlAsImage(dtllist.getProddetailfront(),
						imgDir.resolve(dto.getCompayny_goods_cd() + "-alwayzRegDetailFront.png"));
			}
    		//---------------------------------------------------------------
    		// 4. 하단 상세이미지
    		//---------------------------------------------------------------	    	
			if (StringUtils.isNotBlank(dtllist.getProddetailback()) && "1".equals(dtllist.getProddetailoutput())) {
				saveHtmlAsImage(dtllist.getProddetailback(),
						imgDir.resolve(dto.getCompayny_goods_cd() + "-alwayzRegDetailBack.png"));
			}
			currentValue = IProduct.removeBrokenImgTag(currentValue) ;
			// After broken img tags are removed, the HTML is reduced to a column of its images.
			// Plain HTML without any img tag is rendered as it is.
			String fullHtml = buildDetailTableHtml(currentValue);			
			saveHtmlAsImage(fullHtml, imgDir.resolve(dto.getCompayny_goods_cd() + "-alwayzRegDetail.png"));
		} catch (Exception e1) {
	        throw e1;
		}
    }

    /**
     * Creates the image folder, with parents, when it is missing. A creation failure is logged and
     * the IOException is rethrown to the caller.
     */
    private Path prepareImageFolder() throws IOException {
    	String imgPath = null;
		try {
			imgPath = ShopCommon.getImgPath();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
        Path dir = Paths.get(imgPath);
        if (Files.notExists(dir)) {
            try {
                Files.createDirectories(dir);
                YDMAStringUtil.Print(String.format("이미지 저장 폴더 생성: %s", dir));
            } catch (IOException e) {
                YDMAStringUtil.Print(String.format("이미지 저장 폴더 생성 실패: %s,%s", dir,e));
                throw e;
            }
        }
        return dir;
    }

    // 쇼핑몰별 상세설명 이미지의 기본 URL 치환
    private String replaceBaseUrl(String keyword, String html) {
        // Null HTML becomes an empty string. The keyword must not be null, because a switch on a
        // null String throws NullPointerException. Unknown keywords return the HTML unchanged, and
        // each known keyword swaps one host prefix for another using literal, not regex,
        // replacement.
        if (html == null) return "";
        switch (keyword) {
            case "shop0000":
                return html.replace("https://shop-a.example//", "https://cafe24.poxo.com/ec01/account-a/ACCESS_TOKEN_PLACEHOLDER/_/");
            case "shop9986":
                return html.replace("https://shop-b.example", "https://mall-b.example");
            case "shop9987":
                return html.replace("https://www.shop-c.example//", "https://cafe24.poxo.com/ec01/account-c/ACCESS_TOKEN_PLACEHOLDER/_/");
        }
        return html;
    }


    /**
     * Renders HTML to an image file on a dedicated single-thread executor, so that the wait can be
     * capped at 60 seconds. On timeout the task is cancelled with interruption and an IOException
     * is thrown. An UncheckedIOException from the renderer is unwrapped to its IOException, other
     * failures are wrapped, and an interrupt restores the thread's flag before throwing.
     */
    private void saveHtmlAsImage(String html, Path outputFile)
    throws IOException {
	YDMAStringUtil.Print("이미지 변환 시작: " + outputFile.getFileName());
	
	final HtmlImageGenerator hig = new HtmlImageGenerator();
	hig.loadHtml(html);
	
	final ExecutorService executor = Executors.newSingleThreadExecutor();
	final Future<?> future = executor.submit(() -> {
		hig.saveAsImage(outputFile.toString());
	});
	try {
		future.get(60, TimeUnit.SECONDS);
		YDMAStringUtil.Print("이미지 저장 성공: " + outputFile);
	} catch (TimeoutException e) {
		future.cancel(true);
		YDMAStringUtil.Print("이미지 저장 타임아웃: " + outputFile);
		throw new IOException("이미지 저장이 지정 시간(60초)을 초과했습니다.", e);
	} catch (ExecutionException e) {
		throw e.getCause() instanceof UncheckedIOException
		? ((UncheckedIOException) e.getCause()).getCause()
		: new IOException("이미지 저장 중 오류가 발생했습니다.", e.getCause());
	} catch (InterruptedException e) {
		Thread.currentThread().interrupt();
		throw new IOException("이미지 저장이 인터럽트되었습니다.", e);
	} finally {
		// Each call creates its own executor, so shutdownNow here releases that worker thread on
		// every exit path.
		executor.shutdownNow();
	}
    }
    
    
    /**
     * Keeps only the img src values and drops all other content. Example: "<p>hi</p><img
     * src=a><img src=b>" becomes a centred table with one row for a and one for b, and the text
     * "hi" is gone. Input with no "<img", compared case-insensitively, is returned unchanged.
     */
    private String buildDetailTableHtml(String html) {
        if (!StringUtils.containsIgnoreCase(html, "<img")) return html;
        Document doc = Jsoup.parse(html);
        Elements imgs = doc.select("img");
        StringBuilder sb = new StringBuilder()
            .append("<div align=\"center\">\n")
            .append("  <table style=\"")
            .append("text-align:center;")
            .append("margin:auto;")
            .append("\">\n");
        imgs.forEach(img -> {
            String src = img.attr("src");
            sb.append("    <tr><td><img src='")
              .append(src)
              .append("' style=\"display:block;\"></td></tr>\n");
        });
        sb.append("  </table>\n</div>");
        return sb.toString();
    }
 
	/**
	 * Main images are uploaded first, then detail images, both with the registration token. An
	 * exception from the main upload means the detail upload is never attempted.
	 */
	private void RegImage(List<String> strImages,ShopProductDto dto,ShopProductAlwayzAdditionDto dtllist , String token) throws  Exception {
		uploadMainImages(strImages, dto, token);
		uploadDetailImages(dto, dtllist, token);
	}
	
	/**
	 * Sends every existing file as an "image" part. The numbering advances only for files that
	 * exist, so names stay contiguous: for paths a, missing b and c, the parts are main1.jpg and
	 * main2.jpg. Missing files are logged and left out.
	 */
	private void uploadMainImages(List<String> imagePaths, ShopProductDto dto, String token) throws IOException {
	    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
	    builder.addFormDataPart("itemId", dto.getShopprodno());
	    int index = 1;
	    for (String path : imagePaths) {
	        File file = new File(path);
	        if (file.exists()) {
	            String fileName = "main" + index + ".jpg";
	            builder.addFormDataPart("image", fileName, createRequestBody(file));
	            index++;
	        } else {
	            YDMAStringUtil.Print("메인 이미지 파일 없음: " + path);
	        }
	    }
	    Request request = new Request.Builder()
	        .url("https://alwayz-seller-back.ilevit.com/sellers/items/main-images")
	        .put(builder.build())
	        .addHeader("x-access-token", token)
	        .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36")
	        .build();
	    try (Response response = AlwayzAccessToken.getOkhttpClient().newCall(request).execute()) {
	    	// The response body is printed to the log and not inspected further.
	    	YDMAStringUtil.Print(response.body().string());
	    }
	}
	
	/**
	 * Parts are added in the order front, detail, back, with the same conditions
	 * DownLoadDetailImage used to create them. The check here is isEmpty rather than isNotBlank,
	 * so whitespace-only front or back HTML leads to a lookup of a file that was never written,
	 * and addImagePart just logs it.
	 */
	private void uploadDetailImages(ShopProductDto dto, ShopProductAlwayzAdditionDto dtllist, String token) throws Exception {
	    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
	    builder.addFormDataPart("itemId", dto.getShopprodno());
	    // 1) detailFront
	    if (!dtllist.getProddetailfront().isEmpty()) {
	        File front = getImageFile(dto.getCompayny_goods_cd(), "DetailFront");
	        addImagePart(builder, "detailFront.png", front);
	    }
	    // 2) detail
	    File detail = getImageFile(dto.getCompayny_goods_cd(), "Detail");
	    addImagePart(builder, "detail.png", detail);
	    // 3) detailBack
	    if (!dtllist.getProddetailback().isEmpty() && "1".equals(dtllist.getProddetailoutput())) {
	        File back = getImageFile(dto.getCompayny_goods_cd(), "DetailBack");
	        addImagePart(builder, "detailBack.png", back);
	    }
	    Request request = new Request.Builder()
		        .url("https://alwayz-seller-back.ilevit.com/sellers/items/detail-images")
		        .put(builder.build())
		        .addHeader("x-access-token", token)
		        .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36")
		        .build();
		    try (Response response = AlwayzAccessToken.getOkhttpClient().newCall(request).execute()) {
		    	YDMAStringUtil.Print(response.body().string());
		    }
	}
	
	/**
	 * A missing file is logged and skipped, and the request still goes out with the remaining
	 * parts.
	 */
	private void addImagePart(MultipartBody.Builder builder, String partName, File file) {
	    if (file.exists()) {
	        builder.addFormDataPart("image", partName, createRequestBody(file));
	    } else {
	        YDMAStringUtil.Print("상세 이미지 파일 없음: " + file.getAbsolutePath());
	    }
	}
	
	/**
	 * Builds the same name pattern DownLoadDetailImage writes, code + "-alwayzReg" + suffix +
	 * ".png", inside the configured image folder.
	 */
	private File getImageFile(String code, String suffix) throws Exception {
	    String path = ShopCommon.getImgPath() + "/" + code + "-alwayzReg" + suffix + ".png";
	    return new File(path);
	}
	
	/**
	 * Every image part is sent as a generic octet stream, whether the file is PNG or JPG.
	 */
	private static final MediaType MEDIA_TYPE_OCTET = MediaType.get("application/octet-stream");
	
	private RequestBody createRequestBody(File file) {
	    return RequestBody.create(MEDIA_TYPE_OCTET, file);
	}
	
	/**
	 * Gets a token, posts the JSON payload, and treats the call as successful only if the HTTP
	 * status is 2xx, the body does not contain "wrong", the body's own status is 2000 and a
	 * non-null data field exists. The data value is stored as the DTO's shopprodno, and the token
	 * is returned for the image uploads.
	 */
	private String ProductRegSend(String json, ShopProductDto dto,ShopProductAlwayzAdditionDto dtllist,String loginID , String password) throws Exception {
	    try {
	    	String token = AlwayzAccessToken.get().getAccessToken(loginID, password);
	    	RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), json);
	    	
	    	Request request = new Request.Builder()
                    .url("https://alwayz-seller-back.ilevit.com/sellers/items")
                    .addHeader("Connection", "keep-alive")
                    .addHeader("x-access-token", token)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36")
                    .post(requestBody)
                    .build();
	        try (Response response = AlwayzAccessToken.getOkhttpClient().newCall(request).execute()) {
	            if (!response.isSuccessful()) {
	                throw new Exception("상품 등록 요청 실패: HTTP " + response.code());
	            }
	            String responseBody = response.body().string();
	            
	            // This substring test runs before JSON parsing, so any body containing the word
	            // fails, even when its status would be 2000.
	            if(responseBody.contains("wrong")) {
	            	throw new Exception("상품 등록 실패: " + responseBody);
	            }
	            
	            JsonObject jsonObject = (JsonObject) jsonParser.parse(responseBody);
	            
	            // The status inside the body is separate from the HTTP code. A body without a
	            // status field throws here and ends up in the wrapping catch below.
	            int status = jsonObject.get("status").getAsInt();
	            
	            if (status != 2000) {
	                String msg = jsonObject.has("msg") ? jsonObject.get("msg").getAsString() : "알 수 없는 오류";
	                throw new Exception("상품 등록 실패: " + msg + " [CODE: " + status + "]");
	            }

	            if (!jsonObject.has("data") || jsonObject.get("data").isJsonNull()) {
	                throw new Exception("상품 등록 성공 응답에 'data'가 없습니다.");
	            }
	            
	            dto.setShopprodno(jsonObject.get("data").getAsString());
	            return token;
	        }
	    } catch (Exception e) {
	        // Every failure above, including the ones this method throws itself, is wrapped once
	        // more, so a message can carry two prefixes.
	        throw new Exception("상품 등록 중 예외 발생: " + e.getMessage(), e);
	    }
	}
	
	/**
	 * Builds the payload in a fixed order. CategorySetting runs first because it returns the token
	 * that SellerInfoSetting needs. PriceSetting must run before the goods_price read below,
	 * because it writes that field. Any exception is rethrown with its message only, so the
	 * original type and cause are dropped.
	 */
	private String MakeProductJson(ShopProductDto dto,ShopProductAlwayzAdditionDto dtllist,String loginID , String password,ShoppingMallDetailDto  shoppingMallDetailDto ) throws Exception{
		String json = "";  
		ResultMarketPrice resultMarketPrice = new ResultMarketPrice();
		try {
			ObjectMapper mapper = new ObjectMapper();	
			AlwayzProductReg azReg = new AlwayzProductReg();
			//1. 카테고리 설정하기
			String token = CategorySetting(azReg,dto,dtllist,loginID ,password);
			//2. 상품명 설정하기
			ProductNameSetting(azReg,dtllist,dto);
			//3. 상품 단가 설정하기
			resultMarketPrice = PriceSetting(dto, dtllist,resultMarketPrice);
			//4. 단가 설정하기 연산하기
			int teamPurchasePrice = Integer.parseInt(dto.getGoods_price());
			int individualPurchasePrice;
			int salePrice;
			// With "percent", the individual price is the team price divided by (1 - p/100),
			// rounded up to a multiple of 10. For team 9500 and p 10: 9500/0.9 = 10555.6, divided
			// by 10 and ceiled gives 1056, so the price is 10560 and the difference is 1060. Any
			// other unit adds the configured amount: 9000 + 1000 = 10000.
			if(dtllist.getTeamPurchasePriceUnit().equals("percent")) {
				individualPurchasePrice = (int) (Math.ceil(teamPurchasePrice/(1-0.01*dtllist.getTeamPurchasePrice())/10)*10);
				salePrice=individualPurchasePrice-teamPurchasePrice;
			}else {
				salePrice =dtllist.getTeamPurchasePrice();
				individualPurchasePrice = teamPurchasePrice+salePrice;
			}
			
			
			azReg.itemInfo.individualPurchasePrice = individualPurchasePrice;
			azReg.itemInfo.teamPurchasePrice = teamPurchasePrice;
			// discountRate is a fraction, not a percentage. For 1000 off 10000 it is 0.1.
			azReg.itemInfo.discountRate = (double)salePrice/(double)individualPurchasePrice;
			// OptionSetting fills this log's options before its prices and group are set further
			// down.
			TestingSkuGroupLogs testingGroupLog = new TestingSkuGroupLogs();
			//5. 옵션 설정하기
			OptionSetting(azReg,dtllist,dto,individualPurchasePrice,teamPurchasePrice,testingGroupLog);
			//6. 배송 설정하기
			DeliverySetting(azReg,dtllist,dto);
			//7. 고시 설정하기
			GosiSetting(azReg,dtllist,dto);
			azReg.itemInfo.soldOut= false; // 품절 여부
			azReg.itemInfo.hurryUp=false;
			azReg.itemInfo.totalOrderQuantity= 0;
			azReg.itemInfo.totalRatingCount=0;
			azReg.itemInfo.totalRatingScore=0;
			
			azReg.itemInfo.hideSellerInfo=false;
			// Fixed values applied to every listing, independent of the product.
			azReg.itemInfo.vectorWeights=1;
			//8. 판매자 정보 저장하기
			SellerInfoSetting(azReg,dtllist,token,loginID,password);
			azReg.itemInfo.teamDealThreshold = dtllist.getTeamDealthReshold();
			azReg.itemInfo.purchaseLimits = dtllist.getPurchaseLimits();
			azReg.itemInfo.testingSkuGroup="aperion";
			
			testingGroupLog.testingSkuGroup="aperion";
			testingGroupLog.teamPurchasePrice=teamPurchasePrice;
			testingGroupLog.individualPurchasePrice=individualPurchasePrice;
			testingGroupLog.soldOut = false;
			azReg.itemInfo.testingSkuGroupLogs.add(testingGroupLog);
			
			azReg.itemInfo.sellerType="inboundSeller";
			azReg.itemInfo.itemRankTestingSku = true;
			azReg.itemInfo.alfarmPhotoReviewMode = true;
			azReg.itemInfo.recommendItemCode=dto.getCompayny_goods_cd(); //추천상품용 코드
			
			// Example: "bag, 가방!, red ,,shoe,a,b,c" keeps bag, red, shoe, a and b, and yields
			// "bag,red,shoe,a,b". Tags are trimmed, empty tags are skipped, any tag with a
			// disallowed character is dropped whole, and only the first five survivors are kept.
			if(!dto.getGoods_search().equals("")) {
				String goodsSearch = dto.getGoods_search();
				// Allows only Hangul syllables, ASCII letters, digits and whitespace. The second
				// pattern rejects CJK ideographs and related blocks.
				Pattern specialCharPattern = Pattern.compile("[^\\uAC00-\\uD7A3A-Za-z0-9\\s]");
				Pattern hanjaPattern = Pattern.compile("[\\u2E80-\\u2EFF\\u31C0-\\u31EF\\u3200-\\u32FF\\u3400-\\u4DBF\\u4E00-\\u9FBF\\uF900-\\uFAFF]");
				List<String> cleanKeywords = new ArrayList<>();
	            for (String rawTag : goodsSearch.split(",")) {
	                String tag = rawTag.trim();
	                if (tag.isEmpty()) continue;
	                Matcher specialCharMatcher = specialCharPattern.matcher(tag);
	                Matcher hanjaMatcher = hanjaPattern.matcher(tag);
	                if (!specialCharMatcher.find() && !hanjaMatcher.find()) {
	                    cleanKeywords.add(tag);
	                }
	            }
	            String result = cleanKeywords.stream().limit(5).collect(Collectors.joining(","));
				azReg.itemInfo.textForQuery=result;
			}else {
				azReg.itemInfo.textForQuery="";
			}
			
			// Field visibility on the mapper covers the nested classes, which lack the root's
			// JsonAutoDetect annotation. Disabling FAIL_ON_EMPTY_BEANS stops fieldless types from
			// raising an error.
			mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
			mapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
			json = mapper.writeValueAsString(azReg);
			YDMAStringUtil.Print(json);
			return json;
		}catch(Exception e) {
			throw new Exception(e.getMessage());
		}
	}
	
	/**
	 * Fetches the seller profile with the token and copies its fields into sellerInfo when the
	 * body status is 200. Any exception, from the connection, the parsing or a missing field,
	 * clears the token map entry for this login and is rethrown with a prefix.
	 */
	private void SellerInfoSetting(AlwayzProductReg azReg, ShopProductAlwayzAdditionDto dtllist,String token ,String loginID , String password) throws Exception {
		try {
			URL url = new URL("https://alwayz-seller-back.ilevit.com/sellers");
	        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
	        connection.setRequestMethod("GET");
	        connection.setRequestProperty("x-access-token", token);
	        connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36");
	        connection.setConnectTimeout(TIMEOUT);
	        connection.setReadTimeout(TIMEOUT);
	        StringBuilder responseBuilder = new StringBuilder();
	        try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
	            String inputLine;
	            while ((inputLine = in.readLine()) != null) {
	                responseBuilder.append(inputLine);
	            }
	        }
	        JsonObject jsonObject = (JsonObject)jsonParser.parse(responseBuilder.toString());
	        int status = jsonObject.get("status").getAsInt();

			// The body status must be exactly 200. Any other value leaves sellerInfo empty without
			// raising an error.
			if(status==200) {
				JsonObject item = (JsonObject)jsonObject.get("data");
				azReg.itemInfo.sellerInfo.sellerId =  item.get("_id").getAsString();
				azReg.itemInfo.sellerInfo.address =  item.get("address").getAsString();
				azReg.itemInfo.sellerInfo.businessRegistrationNumber =  item.get("businessRegistrationNumber").getAsString();
				azReg.itemInfo.sellerInfo.contactNumber =  item.get("contactNumber").getAsString();
				azReg.itemInfo.sellerInfo.email =  item.get("email").getAsString();
				azReg.itemInfo.sellerInfo.mailOrderBusinessNumber =  item.get("mailOrderBusinessNumber").getAsString();
				azReg.itemInfo.sellerInfo.sellerDisplayName =  item.get("sellerDisplayName").getAsString();	
					
			}
		}catch(Exception e) {
			AlwayzAccessToken.get().clearTokenMap(loginID, password);
			throw new Exception("판매자 정보 조회 실패: " + e.getMessage(), e);
		}
		
	}

	
	/**
	 * Category resolution order: a preset shop category number, then the product's shop category
	 * id, and only then a search. The search sends each '>' separated segment of the category path
	 * in order, and the first result, among at most ten per segment, with a non-null endNode sets
	 * the id. The token is fetched first and returned on every path.
	 */
	private String CategorySetting(AlwayzProductReg azReg, ShopProductDto dto, ShopProductAlwayzAdditionDto dtllist , String loginID ,String password) throws Exception {
		try {
			String token = AlwayzAccessToken.get().getAccessToken(loginID,password);
			if (MLinkCommon.get().isNotNullEmpty(dtllist.getShopcatno())) {
				azReg.itemInfo.categoryInfo.minimumCategoryId = Integer.parseInt(dtllist.getShopcatno());
				return token;
			} 
			else if (MLinkCommon.get().isNotNullEmpty(dto.getShopCid())) {
				azReg.itemInfo.categoryInfo.minimumCategoryId = Integer.parseInt(dto.getShopCid());
				return token;
			}
			// Segments are sent as they are, without trimming. An empty path still gives one empty
			// segment, because split drops only trailing empty strings.
			String[] parts = dto.getGmcategnm().split(">");
			
			// Only a path made entirely of '>' characters splits into zero parts.
			if (parts.length == 0) {
				throw new Exception("[키워드 없음]");
			}
			
			for (String element: parts) {	
				try {
					
					JsonArray categories = fetchCategoryData(element,token);
					if (categories == null || categories.size() == 0) 
						continue;
	
					int count = Math.min(categories.size(), CATEGORY_RESPONSE_LIMIT);
					
					for (int i = 0; i < count; i++) {
						JsonObject obj = categories.get(i).getAsJsonObject();
						// Results without an endNode field, or with a null one, are skipped. The
						// first result that has it is accepted.
						if (!obj.has("endNode") || obj.get("endNode").isJsonNull()) 
							continue;
						
						azReg.itemInfo.categoryInfo.minimumCategoryId = obj.get("_id").getAsInt();
						return token;
					}
					// A half-second pause follows each segment that produced no match, before the
					// next query is sent.
					Thread.sleep(500);
				} 
				catch (Exception e) {
					// Any error in a segment ends the search at once rather than trying the next
					// segment. The outer catch then adds a second prefix to the message.
					throw new Exception("카테고리 조회 오류: " + e.getMessage());
				}
			}
			// When no segment matched, the category id stays 0 and registration continues with the
			// token.
			return token;
		} 
		catch (Exception e) {
			throw new Exception("카테고리 수집 중 에러 발생" + e.getMessage());
		}
	}
	
	
	/**
	 * The keyword is URL-encoded as UTF-8 into the query string. An HTTP error status makes
	 * getInputStream throw an IOException. A body status of 200 returns the data array, or null if
	 * data is absent, and any other status returns null.
	 */
	private JsonArray fetchCategoryData(String keyword, String token) throws IOException {
		String encodedKeyword = URLEncoder.encode(keyword, "UTF-8");
		
		URL url = new URL("https://alwayz-seller-back.ilevit.com/items/item-category/query?q=" + encodedKeyword);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setRequestMethod("GET");
		connection.setRequestProperty("x-access-token", token);
        connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36");
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
		
		try (BufferedReader reader = new BufferedReader(
				new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
			StringBuilder responseBuilder = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				responseBuilder.append(line);
			}
			
			JsonObject jsonObject = jsonParser.parse(responseBuilder.toString()).getAsJsonObject();
			int status = jsonObject.get("status").getAsInt();
			if(status == 200) {
				return jsonObject.getAsJsonArray("data");
			}
			return null;
		}
	}
	
	/**
	 * Applies the title rules in order: format by output code, optionally append search keywords
	 * up to 99, optionally shuffle words, prepend a prefix without a space, and append a suffix
	 * after a space. The result is truncated to 99 only when prodnmlenyn is "Y". Example: prefix
	 * "[New]", name "Bag", suffix "Sale" gives "[New]Bag Sale".
	 */
	private void ProductNameSetting(AlwayzProductReg azReg, ShopProductAlwayzAdditionDto dtllist,ShopProductDto dto) {
		String value = IProduct.formatProductNameByCode(dtllist.getProdnmoutput(), dto);
		if(dtllist.getProdnmafter().equals("Y")) value = ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(),"B",99);
		if(dtllist.getProdnmrand().equals("Y")) value = ShopCommon.setWordRandomGenerator(value);
		if(!dtllist.getProdnmaddfront().equals("")) value = dtllist.getProdnmaddfront().concat(value);
		if(!dtllist.getProdnmaddback().equals("")) value = value.concat(" ").concat(dtllist.getProdnmaddback());
		if(dto.getProdnmlenyn().equals("Y"))
			azReg.itemInfo.itemTitle = YDMAStringUtil.setTextStrtok(value,99);
		else
			azReg.itemInfo.itemTitle = value;
	}
	
	/**
	 * Picks the cost base, runs the market price calculator, and writes its consumer sale price
	 * into the goods, market and consumer prices of the DTO. Example: with delivery inclusion "Y",
	 * expPrc "9999", goods cost 10000 and delivery cost 3000, the base is 13000. With delivery
	 * cost "0", the system delivery cost is used instead. Any other expPrc is added as an amount.
	 */
	private ResultMarketPrice PriceSetting(ShopProductDto dto,ShopProductAlwayzAdditionDto dtllist,ResultMarketPrice resultMarketPrice) throws Exception  {
		try { 
			String price_cost ="";
	
			if(dtllist.getPriceAddDeliveryCostYN().equals("Y")) { //배송비 포함하기 여부가 있다면
				if(dtllist.getExpPrc().equals("9999")) { //선택단가가 배송비라면
					if(!dto.getDelv_cost().equals("0"))
						price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost())  + Integer.parseInt(dto.getDelv_cost()) );
					else {
						ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf(); //운영자정보 불러오기
						price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost())  + Integer.parseInt(systemconf.getDeliverycost()) );
					}
				}
				else { // 선택단가가 추가단가라면 
					price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()) + Integer.parseInt(dtllist.getExpPrc()));
				}
			}else {  //배송비 포함하기 여부가 선택되지 않았다면
				 price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()) );
			}
			
			
			Long    salePrice = YDMAStringUtil.convertToLong(price_cost);
			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
			resultMarketPrice = MarketPriceCalc.get()
													.setCompliancePrice(limit_price)
													.setTestPrice(salePrice)
													.setSellerDc(dtllist.getSellerDC())
													.setDc(dtllist.getDcRate())
													.setFlatDc(dtllist.getFlatDC())
													.setMargin(dtllist.getMarginDC())
													.setCommission(dtllist.getCommDC())
													.calculate()
													;
			dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price()); // 판매가
			dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price()); //시중가
			dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());  //소비자가 
			
			return resultMarketPrice;
		}catch(Exception e) {
			// Every failure, including a non-numeric cost, is replaced by one fixed message, so
			// the original error is not carried forward.
			throw new Exception("상품상태, 판매가 등록시 오류가 발생하였습니다.");
		}
	}
	
	/**
	 * Repeats the cost-base rules of PriceSetting, adds the option's surcharge, and recomputes the
	 * price with that option's own limit price. The result is the option's individual purchase
	 * price.
	 */
	private int getPriceAfterOptionCharges(ShopProductDto dto,ShopProductAlwayzAdditionDto dtllist,String amt,String limitPrice) throws Exception {
		// 옵션 추가금액을 반영해 판매가를 다시 계산한다.
		try {
			String price_cost = "";
			if(dtllist.getPriceAddDeliveryCostYN().equals("Y")) { //배송비 포함하기 여부가 있다면
				if(dtllist.getExpPrc().equals("9999")) { //선택단가가 배송비라면
					if(!dto.getDelv_cost().equals("0"))
						price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost())  + Integer.parseInt(dto.getDelv_cost()) );
					else {
						ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf(); //운영자정보 불러오기
						price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost())  + Integer.parseInt(systemconf.getDeliverycost()));
					}
				}
				else { // 선택단가가 추가단가라면 
					price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()) + Integer.parseInt(dtllist.getExpPrc()));
				}
			}else {  //배송비 포함하기 여부가 선택되지 않았다면
				 price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()) );
			}
			// Example: a base of 13000 with surcharge "2000" gives 15000 as the test price for the
			// calculator.
			price_cost = String.valueOf(Integer.parseInt(price_cost)+Integer.parseInt(amt));
			Long    salePrice = YDMAStringUtil.convertToLong(price_cost);
			ResultMarketPrice priceAfterOptionCharge = MarketPriceCalc.get()
					.setCompliancePrice(Integer.parseInt(limitPrice))
					.setTestPrice(salePrice)
					.setSellerDc(dtllist.getSellerDc())
					.setDc(dtllist.getDcRate())
					.setFlatDc(dtllist.getFlatDC())
					.setMargin(dtllist.getMarginDC())
					.setCommission(dtllist.getCommDC())
					.calculate()
					;
			// The calculator's sale price must parse as an int; otherwise the catch below reports
			// the generic option error.
			return Integer.parseInt(priceAfterOptionCharge.getConsumer_if_sale_price());
		}catch(Exception e) {
			throw new Exception("옵션추가금액 세팅 중에 오류가 발생하였습니다.");
		}
	}
	
	/**
	 * Builds the option tree for three shapes: no options, one level, or two levels split by ':'.
	 * Sold-out rows are dropped first. Surcharged options get prices recomputed through
	 * getPriceAfterOptionCharges, while the others reuse the base prices. Every list is shared
	 * with testingGroupLog, so both serialize identically.
	 */
	private void OptionSetting(AlwayzProductReg azReg,ShopProductAlwayzAdditionDto dtllist, ShopProductDto dto, int individualPurchasePrice,int teamPurchasePrice ,TestingSkuGroupLogs testingGroupLog  ) throws Exception {
		List<OptionsInfo.Option> listOpt = new ArrayList<OptionsInfo.Option>();
		List<OptionsInfo.OptionPrice> ListOptPrice = new ArrayList<OptionsInfo.OptionPrice>();
		
		// A char_1_nm equal to the literal marker value means the product has no options and goes
		// to the single-entry branch at the end.
		if(!dto.getChar_1_nm().equals("단품")) {
			List<ShopOptionDto> shopOptionDtos = getProductOptions(dto);
			List<String> amt = new ArrayList<String>();
			List<String> option1 = new ArrayList<String>();
			List<String> option2 = new ArrayList<String>();
			List<String> limitPrice = new ArrayList<String>();
			List<String> secondOptionCheck = new ArrayList<String>();
	        
	        for(ShopOptionDto opt : shopOptionDtos) {
	        	// A row is dropped when its name or spec contains the sold-out word, or when its
	        	// count is exactly "0". amt and limitPrice are appended only for kept rows, in the
	        	// same order.
	        	if(opt.getName().contains("품절")||opt.getOptspecdes().contains("품절") || opt.getCnt().equals("0") )
	        		continue;
	        	amt.add(opt.getAmt());
	        	limitPrice.add(opt.getLimit_price());
	        	// Two-part specs add each part only once per level. Single-part specs are appended
	        	// every time, so in the one-level case option1, amt and limitPrice stay
	        	// index-aligned.
	        	List<String> split = Arrays.asList(opt.getOptspecdes().split(":"));
	        	if(split.size()>1) {
					if(!option1.contains(split.get(0))) option1.add(split.get(0));
					if(!option2.contains(split.get(1))) option2.add(split.get(1));
	        	}else { 
	        		option1.add(split.get(0));
	        	}
	        	secondOptionCheck.add(opt.getOptspecdes());
	        }

			// No two-part spec was found. The option title comes from the first raw row, which may
			// be a row dropped above.
			if(option2.size()==0) {
				azReg.itemInfo.optionsInfo.optionNames.add(shopOptionDtos.get(0).getName());
				testingGroupLog.optionsInfo.optionNames.add(shopOptionDtos.get(0).getName());
				
				for(int i=0;i<option1.size();i++) {
					OptionsInfo.Option option = new OptionsInfo.Option();
					option.name= option1.get(i);
					option.img = null;
					listOpt.add(option);
					OptionsInfo.OptionPrice optPrice = new OptionsInfo.OptionPrice();
					if(Integer.parseInt(amt.get(i))>0) {		
						int individualPurchasePriceAddAmt = getPriceAfterOptionCharges(dto,dtllist,amt.get(i),limitPrice.get(i));
						int teamPurchasePriceAddAmt;
						if(dtllist.getTeamPurchasePriceUnit().equals("percent")) {
							// The percent rule here derives the team price from the individual
							// price with integer division. For 12000 and 10, that is 12000 - 1200
							// = 10800.
							teamPurchasePriceAddAmt = individualPurchasePriceAddAmt -individualPurchasePriceAddAmt*dtllist.getTeamPurchasePrice()/100;
						}else {
							teamPurchasePriceAddAmt = individualPurchasePriceAddAmt -dtllist.getTeamPurchasePrice();	
						}
						optPrice.individualPurchasePrice = individualPurchasePriceAddAmt;
						optPrice.teamPurchasePrice = teamPurchasePriceAddAmt;				
						
					}else {
						optPrice.individualPurchasePrice = individualPurchasePrice;
						optPrice.teamPurchasePrice = teamPurchasePrice;
					}
					optPrice.aiPrice = 0;
					optPrice.stockNumber=999;
					optPrice.sold_out=false;
					optPrice.hurry_up=false;
					// Codes are numbered from 1 in list order, for example code_1, code_2.
					optPrice.optionCode=dto.getCompayny_goods_cd()+"_"+(i+1);
					ListOptPrice.add(optPrice);
				}
				azReg.itemInfo.optionsInfo.optionPrice = new ArrayList<OptionsInfo.OptionPrice>();
				testingGroupLog.optionsInfo.optionPrice= new ArrayList<OptionsInfo.OptionPrice>();
				azReg.itemInfo.optionsInfo.optionPrice=ListOptPrice;
				testingGroupLog.optionsInfo.optionPrice=ListOptPrice;
				
			}else {
				// Expects the first row's name to hold two titles separated by ':', one per level.
				List<String> split = Arrays.asList(shopOptionDtos.get(0).getName().split(":"));
				azReg.itemInfo.optionsInfo.optionNames.add(split.get(0));
				azReg.itemInfo.optionsInfo.optionNames.add(split.get(1));
				
				testingGroupLog.optionsInfo.optionNames.add(split.get(0));
				testingGroupLog.optionsInfo.optionNames.add(split.get(1));
				
				//두번째 옵션 목록
				List<OptionsInfo.Option> listOpt2 = new ArrayList<OptionsInfo.Option>();
				//조합별 옵션 가격
				azReg.itemInfo.optionsInfo.optionPrices = new ArrayList<List<OptionsInfo.OptionPrice>>();
				
				testingGroupLog.optionsInfo.optionPrices = new ArrayList<List<OptionsInfo.OptionPrice>>();
				
				

				// 첫번째 옵션 x 두번째 옵션 조합별로 가격 매칭
				int count=1;
				for(int i=0;i<option1.size();i++) {
					OptionsInfo.Option option = new OptionsInfo.Option();
					option.name= option1.get(i);
					option.img = null;
					listOpt.add(option);
					
					List<OptionsInfo.OptionPrice> ListOptPrice2 = new ArrayList<OptionsInfo.OptionPrice>(); //첫번째 옵션별로 모으기
					
					for(int j=0;j<option2.size();j++) {
						OptionsInfo.OptionPrice optPrice = new OptionsInfo.OptionPrice();
						// Example: rows Red:S, Red:M and Blue:S give the levels [Red, Blue] and
						// [S, M]. Red:S, Red:M and Blue:S get stock 999, while Blue:M is absent
						// and is written as sold out with stock 0 and the base prices.
						if(secondOptionCheck.contains(option1.get(i)+":"+option2.get(j))) {
							optPrice.stockNumber=999;
							optPrice.sold_out=false;
							// indexOf finds the first kept row with this exact spec, so its
							// surcharge and limit price are the ones used.
							int index = secondOptionCheck.indexOf(option1.get(i)+":"+option2.get(j));
							if(Integer.parseInt(amt.get(index))>0) {
								int individualPurchasePriceAddAmt = getPriceAfterOptionCharges(dto,dtllist,amt.get(index),limitPrice.get(index));
								int teamPurchasePriceAddAmt;
								if(dtllist.getTeamPurchasePriceUnit().equals("percent")) {
									teamPurchasePriceAddAmt = individualPurchasePriceAddAmt -individualPurchasePriceAddAmt*dtllist.getTeamPurchasePrice()/100;
								}else {
									teamPurchasePriceAddAmt = individualPurchasePriceAddAmt -dtllist.getTeamPurchasePrice();	
								}
								optPrice.individualPurchasePrice = individualPurchasePriceAddAmt;
								optPrice.teamPurchasePrice = teamPurchasePriceAddAmt;			
							}else {
								optPrice.individualPurchasePrice = individualPurchasePrice;
								optPrice.teamPurchasePrice = teamPurchasePrice;
							}

						}
						else {
							optPrice.stockNumber=0;
							optPrice.sold_out=true;
							optPrice.individualPurchasePrice = individualPurchasePrice;
							optPrice.teamPurchasePrice = teamPurchasePrice;
						}
						optPrice.aiPrice = 0;
						optPrice.hurry_up=false;
						// count runs across both loops in row-major order, so in the example the
						// codes are code_1 to code_4, with Blue:M as code_4.
						optPrice.optionCode=dto.getCompayny_goods_cd()+"_"+count;
						count++;
						ListOptPrice2.add(optPrice);
					}
					azReg.itemInfo.optionsInfo.optionPrices.add(ListOptPrice2);
					testingGroupLog.optionsInfo.optionPrices.add(ListOptPrice2);
				}
				
				// The second-level values are appended after the loop. The first level is inserted
				// at index 0 at the end of the method, giving [first, second].
				for(int i=0;i<option2.size();i++) {
					OptionsInfo.Option option = new OptionsInfo.Option();
					option.name= option2.get(i);
					option.img = null;
					listOpt2.add(option);
				}			
				azReg.itemInfo.optionsInfo.totalOptions.add(listOpt2);
				testingGroupLog.optionsInfo.totalOptions.add(listOpt2);
			}
		}else {
			// A product without options gets one value and one price entry at the base prices. Its
			// optionCode is the bare company goods code, without a suffix.
			azReg.itemInfo.optionsInfo.optionNames.add("단품");
			testingGroupLog.optionsInfo.optionNames.add("단품");
			OptionsInfo.Option option = new OptionsInfo.Option();
			option.name = "본품";
			option.img = null;
			listOpt.add(option);
			
			OptionsInfo.OptionPrice optPrice = new OptionsInfo.OptionPrice();
			optPrice.individualPurchasePrice = individualPurchasePrice;
			optPrice.teamPurchasePrice = teamPurchasePrice;
			optPrice.aiPrice = 0;
			optPrice.stockNumber=999;
			optPrice.sold_out=false;
			optPrice.hurry_up=false;
			optPrice.optionCode=dto.getCompayny_goods_cd();
			ListOptPrice.add(optPrice);
			
			azReg.itemInfo.optionsInfo.optionPrice = new ArrayList<OptionsInfo.OptionPrice>();
			testingGroupLog.optionsInfo.optionPrice = new ArrayList<OptionsInfo.OptionPrice>();
			
			azReg.itemInfo.optionsInfo.optionPrice=ListOptPrice;
			testingGroupLog.optionsInfo.optionPrice=ListOptPrice;

		}
		// Inserting at index 0 keeps the first level ahead of any second-level list already added.
		azReg.itemInfo.optionsInfo.totalOptions.add(0,listOpt);
		testingGroupLog.optionsInfo.totalOptions.add(0,listOpt);
	}

	/**
	 * Sets fixed free sequential shipping, default fee and return texts when the settings are
	 * empty, and a list of postal-code surcharges. Island ranges use the ex-Jeju fee and Jeju
	 * ranges use the in-Jeju fee.
	 */
	private void DeliverySetting(AlwayzProductReg azReg, ShopProductAlwayzAdditionDto dtllist, ShopProductDto dto) {
		azReg.itemInfo.shippingInfo.freeShipping = true;
		azReg.itemInfo.shippingInfo.shippingMethod = "순차배송";
		azReg.itemInfo.shippingInfo.shippingFee = 0;
		azReg.itemInfo.shippingInfo.shippingFeeInfo = dtllist.getShippingFeeInfo().equals("")?"무료배송, 도서산간 추가 배송비 -제주 지역: 3,000원 -도서산간 지역: 5,000원":dtllist.getShippingFeeInfo();
		azReg.itemInfo.shippingInfo.returnFee = dtllist.getReturnFee();
		azReg.itemInfo.shippingInfo.returnFeeInfo = dtllist.getReturnFeeInfo().equals("")?"5,000원 -단, 고객 단순 변심의 경우에만 발생 -도서산간 및 일부 지역 추가비용 발생":dtllist.getReturnFeeInfo();
		azReg.itemInfo.shippingInfo.shippingCompany = dtllist.getShippingCompany();
		// The day character is stripped before parsing, so "3일" becomes 3. Any other text in the
		// setting makes parseInt throw.
		azReg.itemInfo.shippingInfo.shippingDays = Integer.parseInt(dtllist.getShippingDays().replace("일", ""));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("인천 중구 섬지역","22386","22388", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("인천 강화 섬지역","23004","23010", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("인천 옹진 섬지역1","23100","23116", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("인천 옹진 섬지역2","23124","23136", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("충남 당진 섬지역","31708","31708", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("충남 태안 섬지역","32133","32133", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("충남 보령 섬지역","33411","33411", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("경북 울릉도 전지역","40200","40240", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("부산 강서구 섬지역","46768","46771", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("경남 사천 섬지역","52570","52571", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("경남 통영 섬지역1","53031","53033", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("경남 통영 섬지역2","53089","53104", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("경남 통영 섬지역3","54000","54000", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("전북 부안 섬지역","56347","56349", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("전남 영광 섬지역","57068","57069", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("전남 목포 섬지역","58760","58762", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("전남 신안 섬지역1","58800","58810", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("전남 신안 섬지역2","58816","58818", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("전남 신안 섬지역3","58826","58826", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("전남 신안 섬지역4","58828","58866", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("전남 진도 섬지역","58953","58958", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("전남 완도 섬지역1","59102","59103", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("전남 완도 섬지역2","59106","59106", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("전남 완도 섬지역3","59127","59127", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("전남 완도 섬지역4","59129","59129", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("전남 완도 섬지역5","59137","59166", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("전남 보성 섬지역","59421","59421", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("전남 고흥 섬지역1","59531","59531", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("전남 고흥 섬지역2","59551","59551", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("전남 고흥 섬지역3","59563","59563", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("전남 고흥 섬지역4","59568","59568", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("전남 여수 섬지역1","59650","59650", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("전남 여수 섬지역2","59766","59766", dtllist.getDeliveryFeeExJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("전남 여수 섬지역3","59781","59790", dtllist.getDeliveryFeeExJeju()));
		// The two specific Jeju ranges come before the catch-all range, which spans 63000 to 63644
		// and overlaps both.
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("제주 우도","63365","63365", dtllist.getDeliveryFeeInJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("제주 추자면","63000","63001", dtllist.getDeliveryFeeInJeju()));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo.add(CreateRuralAreaShipInfo("그 외 제주 전지역","63000","63644", dtllist.getDeliveryFeeInJeju()));
	}
	/**
	 * Copies the four values into a new entry. The postal codes are kept as strings.
	 */
	private RuralAreaShippingFeeInfo CreateRuralAreaShipInfo(String ruralAreaName , String startPostNumber, String endPostNumber, int shippingFee) {
		RuralAreaShippingFeeInfo metaData = new RuralAreaShippingFeeInfo();
		metaData.ruralAreaName = ruralAreaName;
		metaData.startPostNumber = startPostNumber;
		metaData.endPostNumber = endPostNumber;
		metaData.shippingFee = shippingFee;
		return metaData;
	}
	
	/**
	 * Adds seven notice entries in a fixed order. Maker and origin come from the product, the
	 * optional entries carry null contents, the manufacture entry is a fixed literal, and the
	 * after-sales entries are empty strings.
	 */
	private void GosiSetting(AlwayzProductReg azReg, ShopProductAlwayzAdditionDto dtllist, ShopProductDto dto) {
		azReg.itemInfo.commonMetaDataInfoList.add(createCommonMetaData("제조자", "수입품의 경우 수입자 괄호로 함께 표기", true, dto.getMaker()));
		azReg.itemInfo.commonMetaDataInfoList.add(createCommonMetaData("제조국(원산지)", "", true, dto.getOrigin()));
		azReg.itemInfo.commonMetaDataInfoList.add(createCommonMetaData("취급시 주의사항(선택)", "", false, null));
		azReg.itemInfo.commonMetaDataInfoList.add(createCommonMetaData("제조연월(생산연월)", "", true, "2402"));
		azReg.itemInfo.commonMetaDataInfoList.add(createCommonMetaData("품질보증기준(선택)", "", false, null));
		azReg.itemInfo.commonMetaDataInfoList.add(createCommonMetaData("A/S 책임자", "", true, ""));
		azReg.itemInfo.commonMetaDataInfoList.add(createCommonMetaData("A/S 전화번호", "", true, ""));		
	}
	
	private CommonMetaDataInfo createCommonMetaData(String title , String placeholder, boolean isNecessary, String contents) {
		CommonMetaDataInfo metaData = new CommonMetaDataInfo();
		metaData.title = title;
		metaData.placeholder = placeholder;
		metaData.isNecessary = isNecessary;
		metaData.contents = contents;
		return metaData;	
	}
	
	/**
	 * Returns null. Callers receive no follow-up result from this step for this market.
	 */
	@Override
	public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {
		return null;
	}

	/**
	 * Returns null. Nothing is deleted or re-registered for this market.
	 */
	@Override
	public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
		return null;
	}
	
}
