/*
 * Updates, deletes, hides and unhides one marketplace listing through the marketplace's merchant
 * HTTP APIs, logging in through the login helper for session cookies. A modify checks forbidden
 * keywords, uploads transformed images, fills a TossProductModifyReg through a fixed chain of
 * setting methods, serializes it with Jackson and PUTs it. BasicInfoSetting must run first in that
 * chain, because it stores merchantId and merchantUserId on this instance, and ImageSetting and
 * ProductModifySend later send those values. CategorySetting must set categoryId before
 * OptionSetting fetches that category's allowed option groups and builds one stock per sellable
 * option row. The delete, hide and existence checks find the merchant id from apikey or from the
 * my-info call, and they report failure by returning false rather than throwing.
 */
package com.qualevex.mlink.shop.data.tossShopping;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jogamp.common.util.InterruptSource;
import com.qualevex.mlink.shop.ImageUpload.ImageTransformParams;
import com.qualevex.mlink.shop.ImageUpload.UnifiedUploadManager;
import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.MarketPriceCalc;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShopProductTossShoppingAdditionDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class TossShoppingProductModifyService extends IProductModifyStatusApi {
	
	// IShopCommonLogin Interface 변수 생성
    IShopCommonLogin is = new IShopCommonLogin() {};
    
    /**
     * Instance state shared across calls. It stays 0 until BasicInfoSetting parses it from
     * my-info, and then keeps the last account's value for any later call on this object.
     */
    private int merchantId = 0;
    /**
     * Set beside merchantId from the my-info merchantUser id, and sent only as the
     * X-Merchant-User-Id header in ProductModifySend.
     */
    private int merchantUserId = 0;
	
	/**
	 * Dispatches on the status code. "0" rebuilds and sends the whole listing. "6" and "7" delete
	 * it. "8" hides it and "9" shows it again. "1" to "5", and any code not listed, do nothing and
	 * return true. Exceptions thrown inside the switch set result_code "-1" and result_text and
	 * return false. The delete and hide/show helpers catch their own errors, so their failures
	 * return false without touching result_code.
	 */
	@Override
	public boolean modifyProductStatusDto(ShopProductDto shopProductDto,ShopProductAdditionDto dtllist,ShoppingMallDetailDto shoppingMallDetailDto, String status, ShopProductSendDto shopProductSendDto,Map<String, String> loginCookies) throws Exception {
		boolean isSuccess = true;
		try {
			switch( status ) {	
			case "0" : // 수정				
				// Runs before any image or network work, so a blocked keyword in the name or
				// search words stops the modify with no upload done.
				String kw = IProduct.findFirstForbiddenKeyword(shopProductDto, shoppingMallDetailDto.getForbiddenKeywords());
				if(kw != null) {
					throw new IllegalArgumentException(String.format("금지 키워드 '%s'가 감지되었습니다. 상품명=\"%s\", 검색 키워드=\"%s\"", kw, shopProductDto.getGoods_nm(), shopProductDto.getGoods_search()));
				}
				// The send DTO's addition must be the marketplace-specific subtype. Any other type
				// throws ClassCastException, which the catch below turns into result_code "-1".
				ShopProductTossShoppingAdditionDto tossDtllist = (ShopProductTossShoppingAdditionDto)shopProductSendDto.getProductAdditionDto();
				String loginID = shoppingMallDetailDto.getShoppingid();
				String password = shoppingMallDetailDto.getPassword();
				String authkey1 = shoppingMallDetailDto.getAuthkey1();
								
				List<String>strImages = new ArrayList<String>();
				// Carries the per-listing crop, rotate, scale, text-removal and mirror settings
				// from the addition DTO to the upload manager. imgThreeOnFour and both imageresize
				// fields are always sent empty from here.
				ImageTransformParams params = new ImageTransformParams();  
				
				params.setShopProductDto(shopProductDto);
				params.setChangesize(tossDtllist.getChangesize());
				params.setChangeSizeX(tossDtllist.getChangeSizeX());
				params.setChangeSizeY(tossDtllist.getChangeSizeY());
				params.setChangeSizeW(tossDtllist.getChangeSizeW());
				params.setChangeSizeH(tossDtllist.getChangeSizeH());
				params.setAngle(tossDtllist.getAngle());
				params.setScalePercent(tossDtllist.getScalePercent());
				params.setImgThreeOnFour("");
				params.setRemoveImgTextYN(tossDtllist.getRemoveImgTextYN());
				params.setMirrorImgYN(tossDtllist.getMirrorImgYN());
				params.setImageresize("");
				params.setImageresize1("");
				
				UnifiedUploadManager manager = new UnifiedUploadManager();
				// The returned list feeds ImageSetting, which only reads element 0. An empty list
				// therefore fails there with an index error rather than here.
				strImages = manager.processAndUploadImages(params);	
				
				// Builds the full request body. This also logs in, loads merchant info and uploads
				// the thumbnail, so failures in any of those surface from this call.
				String json = MakeProductModifyJson(tossDtllist,shopProductDto,loginID,password,strImages,authkey1,shoppingMallDetailDto);
				ProductModifySend(shopProductDto, json, loginID, password);			
				// Waits 2 seconds after a successful send. An interrupt during the wait lands in
				// the catch and marks the product as failed even though the update was already
				// sent.
				InterruptSource.Thread.sleep(2000);
				break;
			case "1" :
				break;	
			case "2" :
				break;
			case "3" :
				
				break;
			case "4" :
				break;
			case "5" : 
				break;
			case "6" : 
			// "6" has no body and falls through, so it is handled exactly like "7".
			case "7" : // 삭제
				isSuccess = DeleteProduct(shopProductDto, shoppingMallDetailDto);	
				if(isSuccess)
				{
					// Clearing the stored shop product number unlinks the local product from the
					// deleted listing. This happens only when the delete call reported SUCCESS.
					shopProductDto.setShopprodno("");
					InterruptSource.Thread.sleep(2000);
				}
				// Returns here, so a failed delete comes back as false without the result_code and
				// result_text that the catch below would set.
				return isSuccess;
			case "8":
				// Hides the listing. Together with "9" this uses the same update-hide-status call,
				// with only the hide flag differing.
				isSuccess = productSoldOut(shopProductDto, shoppingMallDetailDto);
				break;
			case "9" :
				isSuccess = productResumeSale(shopProductDto, shoppingMallDetailDto);
			}
		} catch( Exception e ) {
			// Only exceptions reach here, with the message as thrown. For a failed modify send
			// that message already carries the response body.
			shopProductDto.setResult_code("-1");
			shopProductDto.setResult_text(e.getMessage());
			return false;
		}
		return isSuccess;
	}
	
	/**
	* 상품 수정 전송
	* @param dto
	* @param json
	* @throws Exception
	*/
	
	private void ProductModifySend(ShopProductDto dto,String json,String loginID, String password) throws Exception
	{		
		// Logs in again instead of reusing BasicInfoSetting's cookies. The two merchant headers
		// read the fields BasicInfoSetting filled, so this call is only valid after
		// MakeProductModifyJson has run.
		Map<String, String> cookies = new HashMap<String, String>();
		try {
			// 로그인해서 쿠키 가져오기
			cookies = is.getTossCookies(loginID, password);
			// 상품 수정 전송
			org.jsoup.Connection.Response rs = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/shopping-internal/merchants/products")
					.header("Content-Type", "application/json")
					.header("X-Merchant-Id", String.valueOf(merchantId))
					.header("X-Merchant-User-Id",String.valueOf(merchantUserId))
					.cookies(cookies)
					.requestBody(json)
					.method(Connection.Method.PUT)
					.ignoreHttpErrors(true)
					.ignoreContentType(true) //컨텐츠 가져오기
					.followRedirects(true) //페이지 REDIRCTION 허용
					.execute();
			
			// HTTP errors are ignored, so success is judged only by resultType in the body. A
			// non-JSON body or a missing resultType throws and ends up in the catch below.
			JsonObject jsonObject = (JsonObject)jsonParser.parse(rs.body());
			String resultType = jsonObject.get("resultType").getAsString();
			if(!resultType.equals("SUCCESS")) {
				// Includes the raw response body so the server's reason reaches result_text.
				throw new Exception("상품 등록 실패 : " + rs.body());
			}
			
			YDMAStringUtil.Print("상품 수정 성공");
		} catch (Exception e) {
			e.printStackTrace();
			// Every failure is rewrapped here, including the one thrown just above, so a rejected
			// send reads with the prefix twice, e.g. "상품 등록 실패 : 상품 등록 실패 : {body}".
			throw new Exception("상품 등록 실패 : " + e.getMessage());
		}
	}
	
	
		/**
		 * 상품수정 JSON 빌드
		 * @param dtllist
		 * @param dto
		 * @param strImages
		 * @return
		 * @throws Exception
		 */
	private String MakeProductModifyJson(ShopProductTossShoppingAdditionDto dtllist,ShopProductDto dto,String loginID, String password, List<String>strImages,String authkey1,ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		// Returns an empty string only if no exception occurs before serialization, which the flow
		// below does not allow. Callers therefore either get JSON or an exception.
		String json = "";
		
		try {
			// A placeholder only. PriceSetting replaces it with the calculator result that
			// OptionSetting then reads.
			ResultMarketPrice resultMarketPrice = new ResultMarketPrice();	//적용된 판매가.
			ObjectMapper mapper = new ObjectMapper();
			// The calls below depend on their order. BasicInfoSetting stores merchantId, which
			// ImageSetting's upload-url request sends. CategorySetting fills categoryId for
			// OptionSetting. PriceSetting writes goods_price and market_price on dto before the
			// stock builders read them. ImageSetting adds its images before GoodsRemarkSetting
			// appends the description HTML, so the images list ends with the DESCRIPTION_HTML
			// entry.
			TossProductModifyReg tosModifyReg = new TossProductModifyReg();
			
			// Product-level code. Stocks reuse it with a "-index" suffix, e.g. "ABC" gives
			// "ABC-0", "ABC-1".
			tosModifyReg.managementCode = dto.getCompayny_goods_cd();	//관리 코드
									
			//조건 : 과세정보 , 토스쇼핑카테고리, 유저정보설정, 쿠키 가져오기
			Map<String, String> cookies = BasicInfoSetting(tosModifyReg,dtllist,dto,loginID,password,authkey1);
			
			//조건 : dtllist,dto				
			CategorySetting(tosModifyReg,dtllist,dto,cookies);				
			
			//조건 : dtllist,dto
			ProductNameSetting(tosModifyReg,dtllist,dto);
			
			//조건 : dtllist,dto
			resultMarketPrice = PriceSetting(dto,dtllist,resultMarketPrice);
			
			//조건 : 카테고리 필요.		
			OptionSetting(tosModifyReg,dtllist,dto,resultMarketPrice,cookies);	
			        
			//조건 : 쿠키 및 이미지 목록 필요
			ImageSetting(tosModifyReg,dtllist,dto,strImages,cookies,loginID,password);		
			
			//조건 : dtllist,dto
			DeiliverySetting(tosModifyReg,dtllist,dto);
			
			//조건 : dtllist,dto
			ExchangeOrReturnSetting(tosModifyReg,dtllist,dto);
			
			//조건 : dtllist,dto
			ExposureSetting(tosModifyReg,dtllist,dto,shoppingMallDetailDto);
			
			//조건 : 고정값
			GosiSetting(tosModifyReg,dtllist,dto);
			
			//조건 : dtllist,dto
			GoodsRemarkSetting(tosModifyReg,dtllist,dto);
			
			
			// The marketplace listing id comes from shopprodno. An empty or non-numeric value
			// throws NumberFormatException here, after all uploads have already been done.
			tosModifyReg.productId = Integer.parseInt(dto.getShopprodno());
			
			// JSON 구성
			mapper.setVisibility(PropertyAccessor.FIELD, Visibility.ANY); // getter/setter 없어도 동작
			// Without this, Jackson throws when a class exposes no properties. The
			// field-visibility line above is what makes the private fields of the nested classes
			// count as properties.
			mapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
			json = mapper.writeValueAsString(tosModifyReg);
			YDMAStringUtil.Print(json);
		} 
		catch(Exception e)
		{
			// Only the message is kept. The exception type and cause are dropped, so callers see
			// plain text such as the price or option error strings.
			throw new Exception(e.getMessage());
		}
		
		return json;
	}
	
	/**
	 * 토스쇼핑에 유저가 설정한 세금 정보 및 판매자 정보를 가져오자.
	 * @param tosReg
	 * @return 로그인 쿠키
	 * @throws Exception
	 */
	private Map<String, String> BasicInfoSetting(TossProductModifyReg tosReg,ShopProductTossShoppingAdditionDto dtllist,ShopProductDto dto,String loginID, String password,String authkey1) throws Exception
	{
		// Its own login result is returned so CategorySetting, OptionSetting and ImageSetting
		// reuse one session for their calls.
		Map<String, String> cookies = new HashMap<String, String>();		
		try { 
			// 로그인해서 쿠키 가져오기
			cookies = is.getTossCookies(loginID, password);
			
			// Loads the logged-in user's info. From its merchantMappingInfo array and merchantUser
			// object this method takes the two ids stored on the instance.
			org.jsoup.Connection.Response rs = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/my-info")					
				.cookies(cookies)
				.method(Connection.Method.GET)
				.timeout(15000) // 15초 동안 응답 대기
				.ignoreHttpErrors(true)
				.ignoreContentType(true) //컨텐츠 가져오기
				.followRedirects(true) //페이지 REDIRCTION 허용
				.execute();
			
			JsonObject jsonObject = (JsonObject)jsonParser.parse(rs.body());
			String resultType = jsonObject.get("resultType").getAsString();
			
			if(!resultType.equals("SUCCESS"))
			{
				// On failure the server's error.reason is translated by getErrorMessage. A body
				// without error or reason throws a different exception, which is wrapped below.
				JsonObject error = (JsonObject)jsonObject.get("error");
				throw new Exception("상품 수정 중 유저 정보를 못 가져오는 에러 발생 [" + getErrorMessage(error.get("reason").getAsString()) + "]");
			}
			
			JsonObject success = (JsonObject)jsonObject.get("success");
			JsonArray merchantMappingArray = (JsonArray)success.get("merchantMappingInfo");
			JsonObject merchantMappingInfo = null;
			
			// authkey1 is a 1-based pick into merchantMappingInfo, with "0" also meaning the first
			// entry. For example "0" and "1" both read index 0, and "3" reads index 2. A
			// non-numeric value throws NumberFormatException, and a value past the array's end
			// throws an index error.
			if(authkey1.equals("")) {
				throw new Exception("상품 수정 중 유저 정보를 못 가져오는 에러 발생 :사업자 로그인 순서 값이 비어있습니다.");
			}else {
				if(Integer.parseInt(authkey1) == 0) {   //authkey1이 0이면 첫 번째 항목 사용
					merchantMappingInfo = merchantMappingArray.get(0).getAsJsonObject();
				}
				else
				{
					merchantMappingInfo = merchantMappingArray.get(Integer.parseInt(authkey1)-1).getAsJsonObject();		//기존 처럼 배열을 사용할 수 있도록 -1을 해줌.
				}
			}
			JsonObject merchantUser = (JsonObject)success.get("merchantUser");
			
			// Only tax_yn "0" means taxed. Any other value, such as "1" or "2", sends isTaxFree
			// true.
			tosReg.isTaxFree = !dto.getTax_yn().equals("0") ? true : false;
			tosReg.isCultureDeduction = false;
			// Written to the shared field rather than returned. ImageSetting and ProductModifySend
			// read it later in the same modify.
			merchantId = merchantMappingInfo.get("merchantId").getAsInt();
			merchantUserId = merchantUser.get("id").getAsInt();			
		} 
		catch(Exception e)
		{
			// Rewraps with the cause kept. MakeProductModifyJson keeps only the message when it
			// rethrows.
			throw new Exception(e.getMessage(), e);
		}
		return cookies;
	}
	
	/**
	 * getMyInfo 에러 사유 코드 매칭
	 * @param reason
	 * @return
	 */
	private String getErrorMessage(String reason) {
		// Maps two known reason codes to user-facing Korean text and passes any other reason
		// through unchanged. A null reason makes the string switch throw NullPointerException.
		String message;

		switch (reason) {
			case "AUTHENTICATION FAIL04":
				message = "[04] 로그인 만료 되었습니다. 재로그인 후 시도하세요.";
				break;
			case "AUTHENTICATION FAIL01":
				message = "[01] 인증정보 없음 로그인 후 시도하세요";
				break;
			default:
				message = reason; // 매칭되는 사유가 없으면 원래 코드 그대로 출력
		}

		return message;
	}
	
	
	/**
	 * 카테고리 정보 설정.
	 * @param tosReg
	 * @param dtllist
	 * @param dto
	 * @param cookies
	 */
	private void CategorySetting(TossProductModifyReg tosReg, ShopProductTossShoppingAdditionDto dtllist,ShopProductDto dto,Map<String, String> cookies)
	{
		// Priority is the addition's shopcatno, then dto's shopCid, then a name search. The first
		// two need numeric text, because a parse failure is caught below and leaves categoryId
		// unset.
		try {
			if(MLinkCommon.get().isNotNullEmpty(dtllist.getShopcatno())) {
				tosReg.categoryId = Integer.parseInt(dtllist.getShopcatno());
				return;
			}
			if(MLinkCommon.get().isNotNullEmpty(dto.getShopCid())) {
				tosReg.categoryId = Integer.parseInt(dto.getShopCid());
				return;
			}
			
			// The search splits the collected category path on ">", e.g. "A>B>C" searches "A",
			// then "B", then "C", and stops at the first hit. Java's split drops trailing empty
			// parts, so length 0 happens only for a string made only of ">" characters, and an
			// empty string yields one empty part.
			String[] parts = dto.getGmcategnm().split(">");
			if(parts.length == 0 )
			{
				throw new Exception("카테고리 수집 중 에러 발생 [카테고리명 없음]");
			}
			
			for(String p : parts)
			{
				// Each part is URL-encoded and only the first page of 30 results is looked at.
				org.jsoup.Connection.Response rs = Jsoup.connect("https://api-public.toss.im/api-public/v2/shopping-internal/products/categories?name="+URLEncoder.encode(p,"UTF-8")+"&page=0&pageSize=30")
						.cookies(cookies)
						.header("Connection","keep-alive")
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36")
						.timeout(15000) // 15초 동안 응답 대기
						.method(Connection.Method.GET)
						.ignoreHttpErrors(true)
						.ignoreContentType(true) //컨텐츠 가져오기
						.followRedirects(true) //페이지 REDIRCTION 허용
						.execute();
				
				JsonObject jsonObject = (JsonObject)jsonParser.parse(rs.body());
				
				String resultType = jsonObject.get("resultType").getAsString();
				// A non-SUCCESS response is not an error here. The loop just moves on to the next
				// part of the path.
				if(resultType.equals("SUCCESS"))
				{
					JsonArray jsonArray = jsonObject.getAsJsonObject("success").getAsJsonArray("items"); 
	
					// 검색결과가 없는 경우 다음 검색 결과 
					if(jsonArray == null || jsonArray.size() ==0)
					{
						continue;
					}				
										
					
					for (int i = 0; i < jsonArray.size(); i++) 
					{
						JsonObject data = (JsonObject)jsonArray.get(i);
						// Takes the first item marked sellable, in the server's result order.
						// Non-sellable matches are skipped.
						if(data.get("isSellable").getAsBoolean())
						{
							int categoryId = data.get("id").getAsInt();
							tosReg.categoryId = categoryId;
							return;
						}
					}
				}
			}
			// Reached when no part produced a sellable match. Then, as with any caught exception
			// below, categoryId stays at its default 0, and OptionSetting asks for the constraints
			// of category 0.
			return;				
		}
		catch(Exception e)
		{
			// Errors are printed and not rethrown, so a failed category lookup never stops the
			// modify by itself.
			e.printStackTrace();
		}
	}	
	
	
	/**
	 * 이미지설정 (썸네일)
	 * @param tosReg
	 * @param dtllist
	 * @param dto
	 * @param strImages
	 * @throws Exception
	 */
	private void ImageSetting(TossProductModifyReg tosReg,ShopProductTossShoppingAdditionDto dtllist,ShopProductDto dto,List<String> strImages, Map<String, String> cookies,String loginID, String password) throws Exception
	{
		try {			
			// Only the first processed image becomes the thumbnail. ShopCommon maps that entry to
			// a local file path, which the rest of this method reads and writes next to.
			String imgpath = ShopCommon.getImgLocalPath(strImages.get(0));
			
			File jpgFile = new File(imgpath);
			
			// 썸네일 이미지를 text-logo 검사 API로 전송
			org.jsoup.Connection.Response rs;
			// The text-logo check gets the unconverted file. Without ignoreHttpErrors, an HTTP
			// error status throws an IOException and becomes the generic upload message below.
			try (FileInputStream jpgFs = new FileInputStream(jpgFile)) {        					
	        	rs = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/ml/text-logo")     		
	       		 .cookies(cookies)
	              .method(Connection.Method.POST) 
	              .data("file", jpgFile.getName(), jpgFs)
	              .timeout(30000)
	              .ignoreContentType(true) //컨텐츠 가져오기
	              .execute() ;
			}
        	// A non-SUCCESS check result aborts the whole modify. The AD image's check further
        	// down only skips that image.
        	JsonObject jsonObject = jsonParser.parse(rs.body()).getAsJsonObject();   
        	String resultType = jsonObject.get("resultType").getAsString();

			if( !resultType.equals("SUCCESS") ) {
				throw new Exception("이미지 업로드 중 에러 발생");
			}
        	
			// replace changes every ".jpg" in the path, not only the extension. A path without
			// ".jpg" stays the same, so the conversion below would overwrite the source file
			// itself.
			String changedImgPath = imgpath.replace(".jpg", ".jpeg");  // jpg를 jpeg로 변환
			
	        //url을 전송하여 jpeg형태의 이미지 URL을 받아온다.
	        rs = Jsoup.connect("https://api-public.toss.im/api-public/v2/shopping-internal/products/files/upload-url")
	        		.header("Content-Type", "application/json")
					.cookies(cookies)
					.requestBody("{\"merchantId\":" + merchantId + ",\"fileExtension\":\"jpeg\"}")
					.method(Connection.Method.POST)
					.timeout(30000)
					.ignoreContentType(true) //컨텐츠 가져오기
					.execute() ;
	        
	        // The upload-url request above sends the merchantId field that BasicInfoSetting
	        // stored, and its response gives both the upload URL and the fileUrl that the listing
	        // uses.
	        jsonObject = jsonParser.parse(rs.body()).getAsJsonObject();  
	        resultType = jsonObject.get("resultType").getAsString();
	        
	        if(!resultType.equals("SUCCESS")) {
	        	throw new Exception("이미지 가져오는 중 에러 발생");
	        }
	        // Read after the SUCCESS check, so fileUploadUrl and fileUrl are only taken from a
	        // successful response.
	        JsonObject success = (JsonObject)jsonObject.get("success");
			
	        
	        //펑션으로 jpg를 jpeg로 변환 후 저장한다.
	        convertJpgToJpeg(imgpath, changedImgPath);
	        
	        //AUTH 값이 포함된 AWS S3 URL을 받아온다.
	        String fileUploadUrl = success.get("fileUploadUrl").getAsString();
	        // The upload goes through HttpURLConnection rather than jsoup, sending the converted
	        // file's raw bytes as the request body.
	        URL url = new URL(fileUploadUrl);    
	        HttpURLConnection connection;
	        connection = (HttpURLConnection)url.openConnection();
	        
	        //받아온 URL로 전송할 JPEG 이미지를 파일 형태로 만들자.
	        File jpegFile 	= new File(changedImgPath);
	        // Measured after convertJpgToJpeg wrote the file. In fixed-length mode the copy below
	        // must write exactly this many bytes or the request fails.
	        Long   contentLength = jpegFile.length();
	        
	        connectionSetting(connection, contentLength);	//세팅
	        
			//TOSS Shopping이 요구하는 대로
	        try(OutputStream out = new BufferedOutputStream(connection.getOutputStream())){
			    //네트워크 스트림 파트에서 최대 성능의 복사를 위해 버퍼를 설정한다.
				try (InputStream in = new BufferedInputStream(new FileInputStream(jpegFile))) {
			        // Copies in 8 KB chunks until read returns -1. Closing the outer try closes
			        // the request stream.
			        byte[] buf = new byte[8192];
			        int readLen = 0;
					while ((readLen = in.read(buf)) != -1)
					{
						out.write(buf, 0, readLen);
					}
			            
			        out.flush();
			    }
		    }
	        
	        // Reading the status code completes the request. The code is only printed, and the
	        // THUMBNAIL entry below is added whatever its value.
	        int responseCoder = connection.getResponseCode();
	        YDMAStringUtil.Print("AWS 상품등록 : " + responseCoder);
		   //썸네일등록 부분	
		   Image image = new Image();
           // The THUMBNAIL entry points at the fileUrl from the upload-url response, not at the
           // upload URL itself.
           image.type = "THUMBNAIL";
           image.url = success.get("fileUrl").getAsString();
           image.order = 0;
		   tosReg.images.add(image);
		   
           
           //광고이미지(추가 썸네일) 등록 부분
           if(!dtllist.getUseADImgYN().equals("Y")) {
        	   // Anything other than exactly "Y" ends with only the thumbnail. A null flag throws
        	   // NullPointerException, which the IOException catch does not translate.
        	   return;
           }
           
           // Builds the AD file name next to the source, e.g. "/img/p1.jpg" becomes "/img/p1" and
           // then "/img/p1_AD.jpg".
           String adImagePath = imgpath.replace(".jpg", "");
           adImagePath += "_" + "AD.jpg";
           
           //광고 이미지는 600*240 pixel로 생성한다.
           convertADImage(imgpath,adImagePath);
           
           
           // The AD file was just written by convertADImage and is checked by the same text-logo
           // endpoint as the thumbnail.
           File adImageFile = new File(adImagePath);
           // 광고 이미지를 text-logo 검사 API로 전송
           org.jsoup.Connection.Response rs_ADImg;
   		   try (FileInputStream adImageFs = new FileInputStream(adImageFile)) {        					
           	rs_ADImg = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/ml/text-logo")     		
           		 .cookies(cookies)
                 .method(Connection.Method.POST) 
                 .data("file", adImageFile.getName(), adImageFs)
                 .timeout(30000)
                 .ignoreContentType(true) //컨텐츠 가져오기
                 .execute() ;
   		   }
       		// For the AD image, a non-SUCCESS check or upload-url result just leaves the AD entry
       		// out. The listing is still sent with the thumbnail.
       		JsonObject jsonObject_ADImg = (JsonObject)jsonParser.parse(rs_ADImg.body());
       		resultType = jsonObject_ADImg.get("resultType").getAsString();
       		if(resultType.equals("SUCCESS"))
       		{           			
       			//url을 전송하여 jpeg형태의 이미지 URL을 받아온다.
       			rs = Jsoup.connect("https://api-public.toss.im/api-public/v2/shopping-internal/products/files/upload-url")
       					.header("Content-Type", "application/json")
       					.cookies(cookies)
       					.requestBody("{\"merchantId\":" + merchantId + ",\"fileExtension\":\"jpeg\"}")
       					.method(Connection.Method.POST)
       					.timeout(30000)
       					.ignoreHttpErrors(true) // HTTP 에러 무시
                		.ignoreContentType(true) // 컨텐츠 가져오기
                		.followRedirects(true) // 페이지 REDIRCTION 허용				
       					.execute() ;
       			
       			// This upload-url call ignores HTTP errors, so an error status is judged through
       			// resultType instead of throwing.
       			jsonObject_ADImg = jsonParser.parse(rs.body()).getAsJsonObject(); 
       			resultType = jsonObject_ADImg.get("resultType").getAsString();
       			if(resultType.equals("SUCCESS"))
       			{
       				JsonObject success_ADImg = (JsonObject)jsonObject_ADImg.get("success");
       				// Continuing the example, "/img/p1_AD.jpg" becomes "/img/p1_AD.jpeg", which is
       				// the file actually streamed below.
       				String changedAdImgPath = adImagePath.replace(".jpg", ".jpeg");  // jpg를 jpeg로 변환           				
       				
       				//펑션으로 jpg를 jpeg로 변환 후 저장한다.
       				convertJpgToJpeg(adImagePath, changedAdImgPath);
       				
       				//AUTH 값이 포함된 AWS S3 URL을 받아온다.
       				String fileUploadUrl_AdImage = success_ADImg.get("fileUploadUrl").getAsString();
       				// The connection variable is reused. A fresh HttpURLConnection is opened
       				// because the thumbnail's connection has already completed its request.
       				url = new URL(fileUploadUrl_AdImage);
       				
       				//받아온 URL로 전송할 JPEG 이미지를 파일 형태로 만들자.
       		        jpegFile  = new File(changedAdImgPath);
       		        
       		        connection = (HttpURLConnection)url.openConnection();
       				contentLength = jpegFile.length();
       		        
       		        // Must run before getOutputStream, since the method and streaming mode can't
       		        // change once the connection is open.
       		        connectionSetting(connection, contentLength);	//세팅
               
       		        //TOSS Shopping이 요구하는 대로
       		        try(OutputStream out = new BufferedOutputStream(connection.getOutputStream())){
       				    //네트워크 스트림 파트에서 최대 성능의 복사를 위해 버퍼를 설정한다.                   
       					try (InputStream in = new BufferedInputStream(new FileInputStream(jpegFile))) {
       				        byte[] buf = new byte[8192];
       				        int readLen = 0;
       						while ((readLen = in.read(buf)) != -1)
       						{
       							out.write(buf, 0, readLen);
       						}
       				            
       				        out.flush();
       				    }
       			    }
       		        // As with the thumbnail, the status is only printed before the AD entry is
       		        // added.
       		        responseCoder = connection.getResponseCode();
       		        YDMAStringUtil.Print("AWS 추가상품등록 : " + responseCoder);
       		        
       		        image = new Image();
       		        // Type AD marks the extra image. It also gets order 0, like the THUMBNAIL
       		        // entry, and is told apart by its type.
       		        image.type = "AD";
       	            image.url = success_ADImg.get("fileUrl").getAsString();
       	            image.order = 0;
       	            tosReg.images.add(image);
       			}                                  
       		}  
			
		} 
		catch(IOException e)
		{
			// Only IOExceptions, including jsoup's HTTP status errors, get this generic message.
			// JSON parse errors and other runtime exceptions pass up unchanged.
			throw new Exception("이미지 업로드 중 에러 발생");
		}
	}
	
	/**
	 * http로 옮겨주기 위해 기본 세팅에 대한 정보를 만들자.
	 * @param connection
	 * @param contentLength
	 */
	private void connectionSetting(HttpURLConnection connection, Long contentLength)
	{
		try {
			connection.setRequestMethod("PUT");
		} catch (ProtocolException e) {

		}
		// Needed before getOutputStream can be used. The PUT method set above is what the upload
		// URL receives.
		connection.setDoOutput(true);
		connection.setConnectTimeout(20000);
		connection.setReadTimeout(60000);
		connection.setUseCaches(false);
		// Sends Content-Length up front and streams the body without buffering it all in memory.
		// The caller must then write exactly contentLength bytes.
		connection.setFixedLengthStreamingMode(contentLength);
		// Waits up to 20 s to connect and 60 s for each read.
		connection.setRequestProperty("Content-Type", "image/jpeg");
	}
	
	/**
	 * jpg를 jpeg 로 변환시켜주자.	 
	 * @param inputImagePath
	 * @param outputImagePath
	 * @throws Exception
	 */
	private void convertJpgToJpeg(String inputImagePath, String outputImagePath) throws Exception{

        // Used for both the thumbnail and the AD image. It is always called with a target path
        // built by replacing ".jpg" in the source path.
        File inputFile = new File(inputImagePath);

        // ImageIO.read returns null for a format it cannot read, which makes the getWidth call
        // below throw NullPointerException.
        BufferedImage image = ImageIO.read(inputFile);



        //일반적인 RGB 색상 형태인 바이트 블록 이미지로 만들자.

        BufferedImage rgbImage = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);

        // Drawing onto a TYPE_INT_RGB image drops any alpha channel, so transparent pixels come
        // out black. Same-size drawing at 0,0 keeps the picture otherwise unchanged.
        rgbImage.createGraphics().drawImage(image, 0, 0, null);

        

        File outputFile = new File(outputImagePath);

        // Re-encodes with the JPEG writer, which accepts this alpha-free image type.
        ImageIO.write(rgbImage, "jpeg", outputFile);

    }
	
	/**
	 * Stretches the source to exactly 600x240 with no aspect-ratio preservation, e.g. a 1000x1000
	 * square becomes a wide, flattened banner.
	 */
	private void convertADImage(String inputImagePath, String adImagePath) throws Exception
	{		
		File inputFile = new File(inputImagePath);
		BufferedImage image = ImageIO.read(inputFile);
		
		java.awt.Image resizeImage = image.getScaledInstance(600, 240, java.awt.Image.SCALE_SMOOTH);
		
		// The target has no alpha channel, so the "jpg" writer below can encode it.
		BufferedImage bufferedImage = new BufferedImage(600, 240, BufferedImage.TYPE_INT_BGR);
		
		Graphics2D graphics = (Graphics2D)bufferedImage.getGraphics();
		graphics.setBackground(Color.WHITE);
		graphics.drawImage(resizeImage, 0, 0, null);
		graphics.dispose();
		
		ImageIO.write(bufferedImage, "jpg", new File(adImagePath));				
	}
	
	
	/**
	 * 상품명 설정
	 * @param dtllist
	 * @param dto
	 */
	private void ProductNameSetting(TossProductModifyReg tosReg,ShopProductTossShoppingAdditionDto dtllist,ShopProductDto dto)
	{
		// Steps run in a fixed order: format by output code, append search keywords, shuffle
		// words, add front text, add back text, then optionally cut to 99. Prefix and suffix text
		// therefore count toward that limit and can be cut off.
		String value = IProduct.formatProductNameByCode(dtllist.getProdnmoutput(),dto);
		
    	// 상품명 수식어마지막 추가
    	if(dtllist.getProdnmafter().equals("Y")) {
    		value = ShopCommon.setAddKeywordInProdName(value,dto.getGoods_search(), "B", 99);
    	}
    	// 상품명 랜덤삽입
    	if(dtllist.getProdnmrand().equals("Y"))
    	{
    		value = ShopCommon.setWordRandomGenerator(value);
    	}
    	// 상품명 머릿말삽입
    	if(!dtllist.getProdnmaddfront().equals("")) {
    		// The prefix is glued on with no space, but the suffix below gets one, e.g. "[A]" +
    		// "Shirt" + "B" gives "[A]Shirt B".
    		value = dtllist.getProdnmaddfront().concat(value);
    	}
    	// 상품명 맨뒷말삽입
    	if(!dtllist.getProdnmaddback().equals("")) {
    		value = value.concat(" ").concat(dtllist.getProdnmaddback());
    	}
    	
    	// 실제 전송될 상품명입니다..
    	if(dto.getProdnmlenyn().equals("Y")) {
        	// Length cut applies only when the product's own prodnmlenyn is "Y", and it comes
        	// after every insertion above.
        	value = YDMAStringUtil.setTextStrtok(value, 99);
        }      	

		tosReg.name = value;
	}
	
	
	/**
	 * 판매가격 설정
	 * @param dto
	 * @param dtllist
	 * @return
	 * @throws Exception
	 */
	private ResultMarketPrice PriceSetting(ShopProductDto dto,ShopProductTossShoppingAdditionDto dtllist, ResultMarketPrice resultMarketPrice) throws Exception
	{
		try {
			String price_cost ="";
			// Base price is goods_cost plus, when enabled, a delivery amount. expprc "9999" means
			// use dto's delv_cost, or the system default delivery cost when delv_cost is "0". Any
			// other expprc value is added as the amount itself. Examples: cost 10000 with expprc
			// "3000" gives 13000, and with expprc "9999" and delv_cost "2500" gives 12500.
			if(dtllist.getPriceAddDeliveryCostYN().equals("Y")) {
				if(dtllist.getExpprc().equals("9999")) {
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
			// The summed base becomes the test price that the calculator applies discounts, margin
			// and commission to.
			Long salePrice = YDMAStringUtil.convertToLong(price_cost);
			
			// The product's limit price is passed as the compliance price to the calculator.
			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
		
			resultMarketPrice = MarketPriceCalc.get()			// 판매가 계산 처리
					.setCompliancePrice(limit_price)
					.setTestPrice(salePrice)					//판매가
					.setSellerDc(dtllist.getSellerDc())			//판매자 할인율
					.setDc(dtllist.getDcrate())					//할인율
					.setFlatDc(dtllist.getFlatdc())				//정액할인 할인율
					.setMargin(dtllist.getMargindc())			//마진
					.setCommission(dtllist.getCommdc())			//수수료
					.calculate();															
			// The same calculated consumer price goes into goods_price, market_price and
			// goods_consumer_price. The stock builders later read goods_price and market_price
			// from dto.
			dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());
		}catch(Exception e)
		{
			// Any failure, such as a non-numeric cost, is replaced by one fixed message and the
			// original cause is lost.
			throw new Exception("상품상태, 판매가 등록시 오류가 발생하였습니다.");
		}
		
		
		// The returned result is passed on to OptionSetting.
		return resultMarketPrice;
	}
	
	/**
	 * 옵션(재고) 설정
	 * @param dto
	 * @param dtllist
	 * @throws Exception
	 */
	private void OptionSetting(TossProductModifyReg tosReg, 
			ShopProductTossShoppingAdditionDto dtllist,
			ShopProductDto dto,
			ResultMarketPrice resultMarketPrice,
			Map<String,String> cookies) throws Exception 
	{
		//API 호출로 카테고리에 따른 허용된 키값들을 가져와야 한다.		
		List<String> recommendedOptions = new ArrayList<>();

		
		//카테고리 코드 가져오기
		int categoryId = tosReg.categoryId;	//카테고리 코드
		
		// categoryId is 0 when CategorySetting found nothing. The constraints request is still
		// made, and a non-SUCCESS answer surfaces here as the fetch failure.
		try {
			recommendedOptions = fetchRecommendedOptionsByCategory(categoryId,cookies);
		}catch(Exception e)
		{
			throw new Exception("추천 옵션 불러오기 실패: " + e);
		}				
		
		// Only an exact "단품" takes the no-option path. createSingleStock gets the entries before
		// the unit suffix is stripped below and splits each "key,unit" itself.
		if("단품".equals(dto.getChar_1_nm()))
		{
			createSingleStock(dto,dtllist,recommendedOptions,tosReg);
		}
		else {
			// From here on only bare group keys are used, e.g. "key,unit" becomes "key". The
			// multi-level builders therefore never append unit values.
			recommendedOptions  = recommendedOptions.stream().map(s -> {
						    		if(s.contains(",")){
						    			 return s.split(",")[0];
						    		}else{
						    			return s;
						    		}
							    	})
								    .collect(Collectors.toList());
			
			// Rows are read in the order getProductOptions returns them, and every kept row
			// becomes one stock in that order.
			List<ShopOptionDto> list=getProductOptions(dto);
			List<String> amtList = new ArrayList<>();
			List<String> option1List = new ArrayList<>();
			List<String> option2List = new ArrayList<>();
			List<String> option3List = new ArrayList<>();
			List<String> limitPriceList = new ArrayList<>();
			
			for(ShopOptionDto i : list)
			{
				String optSpec = i.getOptspecdes();
				// A row is dropped when its name or spec contains "품절" or its count is exactly
				// "0". Dropped rows produce no stock, so stock indexes count only kept rows.
				boolean isSoldOut = i.getName().contains("품절") || optSpec.contains("품절") || "0".equals(i.getCnt());

				if (isSoldOut) {
					continue;
				}
							
			    // amtList and limitPriceList get one entry per kept row, which keeps them
			    // index-aligned with option1List.
			    amtList.add(i.getAmt());
			    limitPriceList.add(i.getLimit_price());
			    // A spec like "Red:L" adds "Red" to option1List and "L" to option2List. The deeper
			    // lists line up with option1List only when every kept row has the same number of
			    // parts.
			    String[] options = optSpec.split(":");
			    
			    if (options.length > 0) {
			        option1List.add(options[0]);  // 첫 번째 요소
			    }
			    if (options.length > 1) {
			        option2List.add(options[1]);  // 두 번째 요소
			    }
			    if (options.length > 2) {
			        option3List.add(options[2]);  // 세 번째 요소
			    }
			}
			
			// Any kept row with a second part makes the depth at least 2, and any with a third
			// part makes it 3.
			int optionDepth = getOptionDepth(option1List,option2List,option3List);
			
			// Group names come from the first row of the unfiltered list, even a sold-out one,
			// with "&" removed, e.g. "Color:Size" gives ["Color","Size"]. An empty option list
			// throws an index error here.
			String optionNameRaw = list.get(0).getName().replaceAll("&", "");
						
			String[] optionNames = optionNameRaw.split(":");
			
			switch (optionDepth) {
	        case 1:
	        	// If every row was sold out, option1List is empty, depth is 1 and no stock is
	        	// added for this product.
	        	String actual = optionNames[0];
			
	        	createSingleLevelOptionStocks(option1List, amtList, limitPriceList
						, actual
						,dto,dtllist,recommendedOptions,tosReg);
	            break;
	        case 2:
	        	List<String> actualList = Arrays.asList(optionNames[0], optionNames[1]);
				// A two-level product needs at least two category option groups, otherwise it is
				// rejected with the category id in the message.
				if (recommendedOptions.size() < 2) {
	                throw new Exception("엠링크에 2단 옵션으로 구성된 상품이지만, 토스 해당 카테고리 [" + tosReg.categoryId + "] 는 1단 옵션만 지원하므로 등록이 불가능합니다.");
	            }

				createDoubleLevelOptionStocks(option1List, option2List, amtList, limitPriceList
									       ,actualList
									       ,dto, dtllist, recommendedOptions, tosReg);
	            break;
	        case 3:
	        	List<String> actualList2 = Arrays.asList(optionNames[0], optionNames[1], optionNames[2]);
				// Same rule for three levels, and the message reports how many levels the category
				// allows.
				if (recommendedOptions.size() < 3) {
	                throw new Exception("엠링크에 3단 옵션으로 구성된 상품이지만, 토스 해당 카테고리 [" + tosReg.categoryId + "] 는 " + recommendedOptions.size() + "단 옵션만 지원하므로 등록이 불가능합니다.");
	            }

				createTripleLevelOptionStocks(option1List, option2List, option3List, amtList, limitPriceList
										   ,actualList2
						                   ,dto, dtllist, recommendedOptions, tosReg);
	            break;
	        default:
	            throw new Exception("지원하지 않는 옵션 단계입니다: " + optionDepth);
	    	}
		}
		
	}
	
	/**
	 * Returns one entry per option group in server order: the bare key, or "key,unit" when
	 * unitValues has entries. For example key "수량" with unitValues ["개","세트"] gives "수량,개", and
	 * only the first unit is kept.
	 */
	private List<String> fetchRecommendedOptionsByCategory(int categoryId,Map<String,String> cookies) throws Exception
	{		
		org.jsoup.Connection.Response optionByCategoryResponse = Jsoup.connect("https://api-public.toss.im/api-public/v2/shopping-internal/toss-shopping-partners/category/"+categoryId+"/constraints-template")			
				.cookies(cookies)				
				.method(Connection.Method.GET)
				.timeout(15000) // 15초 동안 응답 대기
				.ignoreHttpErrors(true)
				.ignoreContentType(true) //컨텐츠 가져오기
				.followRedirects(true) //페이지 REDIRCTION 허용
				.execute();
		
        String body = optionByCategoryResponse.body();
        // Guards the body before parsing. A non-JSON body still throws from the parse below.
        if (body == null) {
            throw new Exception("API response body is null");
        }
        
        JsonObject optionObject = (JsonObject) jsonParser.parse(body);
        
        List<String> categorySalesOptionList = new ArrayList<>();        
		
		// A missing resultType counts as failure and goes to the error branch.
		if (optionObject.has("resultType") && "SUCCESS".equals(optionObject.get("resultType").getAsString())) {
            JsonObject success = (JsonObject) optionObject.get("success");
            JsonArray categorySalesOptions = success.getAsJsonArray("categorySalesOptions");
            
            // A successful response without categorySalesOptions returns an empty list. The
            // builders then add options to no group at all.
            if (categorySalesOptions != null) {
            	// JsonArray를 순회하며 'key' 추출
                for (JsonElement elem : categorySalesOptions) {
                    JsonObject categorySalesOption = elem.getAsJsonObject();
                    // Entries without a key are skipped entirely.
                    if (categorySalesOption.has("key")) {
                        String key = categorySalesOption.get("key").getAsString();
                        JsonElement element = categorySalesOption.get("unitValues");
                        if (element != null && element.isJsonArray()) {
                            // unitValues가 유효하고 배열인 경우
                        	JsonArray optionMustEndWith = element.getAsJsonArray();
                        	if(optionMustEndWith.size() > 0)
                        	{
                        		categorySalesOptionList.add(key+","+optionMustEndWith.get(0).getAsString());
                        	}else {
                        		categorySalesOptionList.add(key);
                        	}
                        }else {
                            // unitValues가 없거나 배열이 아닌 경우
                        	categorySalesOptionList.add(key);
                        }                        
                    }
                }
            }
		}
		else {
	        // The reason stays empty when the error object or its reason is missing, so the thrown
	        // message is then empty too.
	        String reason = "";
	        if (optionObject.has("error")) {
	            JsonObject error = optionObject.getAsJsonObject("error");
	            if (error.has("reason")) {
	                reason = error.get("reason").getAsString();
	            }
	        }
	        throw new Exception(getErrorMessage(reason));
	   }
		return categorySalesOptionList;
	}
	
	/**
	 * Depth is decided only by which lists are empty, e.g. lists of sizes 3, 3, 0 give 2. A
	 * non-empty third list with an empty second list still reports 2.
	 */
	private int getOptionDepth(List<String> option1List, List<String> option2List, List<String> option3List) {        
        if (option2List.isEmpty()) {
            return 1;
        } else if (option3List.isEmpty()) {
            return 2;
        } else {
            return 3;
        }
    }
	
	/**
	 * 단품상태에 관한 재고 생성 (옵션 없음)
	 * @param dto
	 * @param tosReg
	 */
	private void createSingleStock(ShopProductDto dto,ShopProductTossShoppingAdditionDto dtllist, List<String> categorySalesOptionList,TossProductModifyReg tosReg) {
    	// Builds the one stock for a product without options, filling every category group with a
    	// placeholder value.
    	Stock stock = new Stock();
    	// After one group containing "택1" has been added, later "택1" groups are skipped, so a
    	// stock carries at most one of them.
    	boolean useTack = false;
        for (String optionGroupName : categorySalesOptionList) {
        	if(useTack && optionGroupName.contains("택1"))
        	{
        		continue;
        	}        	
            Option option = new Option();
            option.groupName = optionGroupName.split(",")[0];

            // A group with a unit gets one of that unit, as in registration: "수량,개" becomes
            // group "수량" with value "1개". A bare "수량" gets "1개", any other group "단일옵션".
            option.valueName = optionGroupName.contains(",") ? "1" + optionGroupName.split(",")[1]
            		: optionGroupName.equals("수량") ? "1개" : "단일옵션";
            
            stock.options.add(option);
            
            if(optionGroupName.contains("택1"))
    		{
    			useTack = true;
    		}
        }       
		// With user sale on, the origin price is raised so the goods price looks discounted:
		// goods_price / (1 - percent/100), floored to a multiple of 10. Examples: 9000 at 10 gives
		// 10000, and 9000 at 15 gives 10588.2, which becomes 10580. A percent of 100 divides by
		// zero and parseInt fails on the formatted result.
		if("Y".equals(dtllist.getUserSaleYN())) {
	    	double saleprice=Integer.parseInt(dto.getGoods_price())/(1-(0.01 * dtllist.getUserSalePercent()));
	    	stock.originPrice = Integer.parseInt(String.format("%.0f", Math.floor(saleprice/10)*10)); //정상<판매
	    	// Resets market_price to goods_price so the sale price read just below matches the
	    	// discounted price shown against the origin.
	    	dto.setMarket_price(dto.getGoods_price());
				
	    }
	    else
	    {
	    	// Without user sale, origin and sale price both come from values PriceSetting set to
	    	// the same calculated amount.
	    	stock.originPrice = Integer.parseInt(dto.getGoods_price());
	    }        
        stock.salePrice = Integer.parseInt(dto.getMarket_price());         // 판매가
        // Stock count is always 999, since no real quantity is read for a product without options.
        stock.remainingCount = 999;         						// 재고수량
        stock.isMainPrice = true;                          			// 대표가격 설정(무조건 True)
        stock.order = 0;                                   			// 순서(단일상품은 항상 0)
        stock.isHide = false;                              			// 하이드 여부
        stock.isSoldOut = false;                           			// 품절여부
        // The product code with "-0" matches the order 0 of the only stock.
        stock.managementCode = dto.getCompayny_goods_cd() + "-0";   //관리코드
        tosReg.stocks.add(stock);
    }
    
    /**
     * 단일 옵션상품에 대한 재고 생성
     * @param optionList 1차 옵션값 목록
     * @param amtList 해당 인덱스에 들어갈 추가금액
     * @param dto shopProductDto
     * @param tosReg tossShopping 상품 등록 정보
     */
    private void createSingleLevelOptionStocks(List<String> optionList, List<String> amtList, List<String> limitPriceList,String optionNm
    										,ShopProductDto dto, ShopProductTossShoppingAdditionDto dtllist,List<String> categorySalesOptionList,TossProductModifyReg tosReg) throws Exception {
    	// Limits a stock to one "택1" group, the same way as for a product without options.
    	boolean useTack = false;
    	
    	// Names containing 색상/color or 사이즈/size (any case) become the Korean group word, e.g.
    	// "Color" becomes "색상". Other names are compared as given, case unchanged.
    	String lowerOptionNm = optionNm.toLowerCase();
    	if (lowerOptionNm.contains("색상") || lowerOptionNm.contains("color")) {
            optionNm = "색상";
        } else if (lowerOptionNm.contains("사이즈") || lowerOptionNm.contains("size")) {
            optionNm = "사이즈";
        }
    	
    	for (int i = 0; i < optionList.size(); i++) 
    	{
    		Stock stock = new Stock();
    		boolean matched = false;
    		// Every category group gets an entry. A group containing the option name gets the
    		// option value. If no group matched before the last one, the last group gets the
    		// value. Others get "1개" for "수량" or "단일옵션". Example: groups ["색상","수량"], name
    		// "Color", value "Red" give 색상=Red and 수량=1개.
    		for (int j = 0; j < categorySalesOptionList.size(); j++) {
    			String optionGroupName = categorySalesOptionList.get(j);  
    			if(useTack && optionGroupName.contains("택1"))
            	{
            		continue;
            	}
    			Option option = new Option();
    			if(optionGroupName.contains(optionNm)) {
    				option.groupName = optionGroupName;
                    option.valueName = optionList.get(i);
                    matched = true;
    			} else if (j == categorySalesOptionList.size() - 1 && !matched) {
    		        // 매칭되지 않았으면 마지막 옵션 그룹에 값 지정
    		        option.groupName = optionGroupName;
    		        option.valueName = optionList.get(i);
    		    } else {
    				option.groupName = optionGroupName;
    	            option.valueName = optionGroupName.equals("수량") ? "1개" : "단일옵션";
    	        }
    			stock.options.add(option);
    			if(optionGroupName.contains("택1"))
        		{
        			useTack = true;
        		}
    		}
    		
    		int priceAfterOptionCharges;
    		// Only a positive extra amount triggers a recalculated price. Zero and negative
    		// amounts use goods_price unchanged.
    		boolean hasPrice = Integer.parseInt(amtList.get(i)) > 0;

    		if (hasPrice) {
    		    priceAfterOptionCharges = getPriceAfterOptionCharges(dto, dtllist, amtList.get(i), limitPriceList.get(i));
    		} else {
    		    priceAfterOptionCharges = Integer.parseInt(dto.getGoods_price());
    		}         
            
            if("Y".equals(dtllist.getUserSaleYN())) {
        		// Same raised origin formula as for a product without options, applied to this
        		// stock's own price.
        		double salePrice = priceAfterOptionCharges/(1-(0.01 * dtllist.getUserSalePercent()));
        	    stock.originPrice = Integer.parseInt(String.format("%.0f", Math.floor(salePrice/10)*10)); //정상<판매
        	    
        	    // market_price is reset only for stocks without an extra charge, whose sale price
        	    // is then read from it below.
        	    if(!hasPrice) {
        	    	dto.setMarket_price(dto.getGoods_price());
        	    }
        	}
            else
            {
            	stock.originPrice = priceAfterOptionCharges;
            }
    		
            // Stocks with an extra charge sell at their recalculated price. The others use
            // market_price.
            stock.salePrice = hasPrice ? priceAfterOptionCharges : Integer.parseInt(dto.getMarket_price());
            stock.remainingCount = 999; // 기본값 (임의)
            stock.isHide = false;
            stock.isSoldOut = false;
            // Only the first kept row is the main price, and the order and the "-i" code suffix
            // follow the kept-row index.
            stock.isMainPrice = (i == 0);	//대표가격 설정
            stock.order = i; // 순서
            stock.managementCode = dto.getCompayny_goods_cd()+ "-" + i;          
    		
    		tosReg.stocks.add(stock);
    	}
    }
    
    /**
     * 2단계 옵션상품에 대한 재고생성
     * @param option1List
     * @param option2List
     * @param amtList
     * @param dto
     * @param tosReg
     */
    private void createDoubleLevelOptionStocks(List<String> option1List, List<String> option2List, List<String> amtList, List<String> limitPriceList, List<String>optionNames
    										,ShopProductDto dto,ShopProductTossShoppingAdditionDto dtllist,List<String> categorySalesOptionList, TossProductModifyReg tosReg) throws Exception {
    	
    	// Normalized like the single-level name, but a name that matches neither word keeps its
    	// lowercased form, e.g. "Material" becomes "material" for the contains checks.
    	String lowerOptionNm1 = optionNames.get(0).toLowerCase();
    	if (lowerOptionNm1.contains("색상") || lowerOptionNm1.contains("color")) {
            lowerOptionNm1 = "색상";
        } else if (lowerOptionNm1.contains("사이즈") || lowerOptionNm1.contains("size")) {
            lowerOptionNm1 = "사이즈";
        }
    	
    	String lowerOptionNm2 = optionNames.get(1).toLowerCase();
    	if (lowerOptionNm2.contains("색상") || lowerOptionNm2.contains("color")) {
            lowerOptionNm2 = "색상";
        } else if (lowerOptionNm2.contains("사이즈") || lowerOptionNm2.contains("size")) {
            lowerOptionNm2 = "사이즈";
        }
        for (int i = 0; i < option1List.size(); i++) {
        	
        	
        	
            Stock stock = new Stock();
         // 여기서 두 옵션에 대한 처리가 분기될 수 있음
            boolean matched1 = false; //1차옵션 매칭
            boolean matched2 = false; //2차옵션 매칭
            
            // Reset for each stock here, so every stock may carry one "택1" group.
            boolean useTack = false;
            for(int j = 0;j<categorySalesOptionList.size();j++) {
            	String optionGroupName = categorySalesOptionList.get(j);
            	
            	if(useTack && optionGroupName.contains("택1")  )	//택1은 그냥 컨티뉴.
            	{
            		continue;
            	}

            	Option option = new Option();
            	option.groupName = optionGroupName;
            	// The first-level name is tested first, so a group whose name contains both option
            	// names takes option 1. Each level is placed at most once per stock.
            	if( !matched1&&optionGroupName.contains(lowerOptionNm1) )
                {
                	option.valueName = option1List.get(i);
                	matched1 = true;
                }else if(!matched2 && optionGroupName.contains(lowerOptionNm2))
                {
                	option.valueName = option2List.get(i);
                	matched2 = true;
                }else {
                	boolean isLast = j == categorySalesOptionList.size() - 1;
                	boolean isSecondLast = j == categorySalesOptionList.size() - 2;
                	// Fallback positions, example: groups ["수량","A","B"] with names that match
                	// nothing. "수량" gets "1개", A (second-last) gets option 1, and B (last) gets
                	// option 2. When B holds option 1's name, A gets option 2 and B option 1.
                	if(isSecondLast && !matched1 && !matched2 && categorySalesOptionList.get(j+1).contains(lowerOptionNm1)) {
                		option.valueName = option2List.get(i);
                		matched2 = true;
                	}
                	else if(isSecondLast && !matched1 && !matched2) {
                		option.valueName = option1List.get(i);
                		matched1 = true;
                	}
                	else if(isLast && !matched1) {
                		option.valueName = option1List.get(i);
                		matched1 = true;
                	}
                	else if(isLast && !matched2) {
                		option.valueName = option2List.get(i);
                		matched2 = true;
                	}
                	else{
                		// Groups left over after both values are placed get "1개" for "수량" or
                		// "단일옵션".
                		option.valueName = optionGroupName.equals("수량") ? "1개" : "단일옵션";
                	}
                }
                            
                stock.options.add(option);
                
                if(optionGroupName.contains("택1"))
        		{
        			useTack = true;
        		}
            }
            
            int priceAfterOptionCharges;
            // Pricing matches the single-level builder: a positive extra amount is recalculated
            // through the calculator, otherwise goods_price is used.
            boolean hasPrice = Integer.parseInt(amtList.get(i)) > 0;

            if (hasPrice) {
                priceAfterOptionCharges = getPriceAfterOptionCharges(dto, dtllist, amtList.get(i), limitPriceList.get(i));
            } else {
                priceAfterOptionCharges = Integer.parseInt(dto.getGoods_price());
            }
            
            if("Y".equals(dtllist.getUserSaleYN())) {
            	double salePrice = priceAfterOptionCharges/(1-(0.01 * dtllist.getUserSalePercent()));
        	    stock.originPrice = Integer.parseInt(String.format("%.0f", Math.floor(salePrice/10)*10)); //정상<판매
        	    
        	    if(!hasPrice) {
        	    	dto.setMarket_price(dto.getGoods_price());
        	    }
        	}
            else
            {
            	stock.originPrice = priceAfterOptionCharges;
            }
                    
            // As in the single-level case, stocks without a charge sell at market_price, which
            // user sale resets to goods_price.
            stock.salePrice = hasPrice ? priceAfterOptionCharges : Integer.parseInt(dto.getMarket_price());
            stock.remainingCount = 999; // 기본값 (임의)
            stock.isHide = false;
            stock.isSoldOut = false;
            stock.isMainPrice = (i == 0);	//대표가격 설정
            stock.order = i; // 순서
            // The suffix is the kept-row index, so codes stay stable only while the order and the
            // sold-out filtering of option rows stay the same.
            stock.managementCode = dto.getCompayny_goods_cd()+ "-" + i;
            
            tosReg.stocks.add(stock);
        }
    }
    
    
    private void createTripleLevelOptionStocks(List<String> option1List, List<String> option2List, List<String> option3List, List<String> amtList, List<String> limitPriceList, List<String>optionNames
    										,ShopProductDto dto,ShopProductTossShoppingAdditionDto dtllist,List<String> categorySalesOptionList, TossProductModifyReg tosReg) throws Exception {    	
    	
    	// Each of the three names is normalized on its own. Unmatched names are lowercased before
    	// the contains checks.
    	String lowerOptionNm1 = optionNames.get(0).toLowerCase();
    	if (lowerOptionNm1.contains("색상") || lowerOptionNm1.contains("color")) {
            lowerOptionNm1 = "색상";
        } else if (lowerOptionNm1.contains("사이즈") || lowerOptionNm1.contains("size")) {
            lowerOptionNm1 = "사이즈";
        }
    	
    	String lowerOptionNm2 = optionNames.get(1).toLowerCase();
    	if (lowerOptionNm2.contains("색상") || lowerOptionNm2.contains("color")) {
            lowerOptionNm2 = "색상";
        } else if (lowerOptionNm2.contains("사이즈") || lowerOptionNm2.contains("size")) {
            lowerOptionNm2 = "사이즈";
        }
    	
    	String lowerOptionNm3 = optionNames.get(2).toLowerCase();
    	if (lowerOptionNm3.contains("색상") || lowerOptionNm3.contains("color")) {
            lowerOptionNm3 = "색상";
        } else if (lowerOptionNm3.contains("사이즈") || lowerOptionNm3.contains("size")) {
            lowerOptionNm3 = "사이즈";
        }
        for (int i = 0; i < option1List.size(); i++) {
        	
        	
        	
            Stock stock = new Stock();
         // 여기서 3개 옵션에 대한 처리가 분기될 수 있음
            boolean matched1 = false; 	//1차옵션 매칭
            boolean matched2 = false; 	//2차옵션 매칭
            boolean matched3 = false;	//3차옵션 매칭
            
            // Reset for each stock, allowing one "택1" group per stock.
            boolean useTack = false;
            for(int j = 0;j<categorySalesOptionList.size();j++) {
            	String optionGroupName = categorySalesOptionList.get(j);
            	
            	if(useTack && optionGroupName.contains("택1")  )	//택1은 그냥 컨티뉴.
            	{
            		continue;
            	}

            	Option option = new Option();
            	option.groupName = optionGroupName;
            	// Checked in level order, so a group matching more than one name takes the lowest
            	// unplaced level.
            	if( !matched1&&optionGroupName.contains(lowerOptionNm1) )
                {
                	option.valueName = option1List.get(i);
                	matched1 = true;
                }else if(!matched2 && optionGroupName.contains(lowerOptionNm2))
                {
                	option.valueName = option2List.get(i);
                	matched2 = true;
                }else if(!matched3 && optionGroupName.contains(lowerOptionNm3))  
                {
                	option.valueName = option3List.get(i);  
                	matched3 = true;
                }else {
                	boolean isLast = j == categorySalesOptionList.size() - 1;
                	boolean isSecondLast = j == categorySalesOptionList.size() - 2;
                	boolean isThirdLast = j == categorySalesOptionList.size() - 3;
                	// Fallback fills the last three positions in level order. Example: groups
                	// ["수량","A","B","C"] with no name matches give 수량=1개, then A (third-last)
                	// option 1, B (second-last) option 2 and C (last) option 3.
                	if(isThirdLast && !matched1 && !matched2 && !matched3) {
                		option.valueName = option1List.get(i);
                		matched1 = true;
                	}
                	else if(isSecondLast && !matched1 && !matched2) {
                		option.valueName = option1List.get(i);
                		matched1 = true;
                	}
                	else if(isSecondLast && !matched1 && !matched3) {
                		option.valueName = option1List.get(i);
                		matched1 = true;
                	}
                	else if(isSecondLast && !matched2 && !matched3) {
                		option.valueName = option2List.get(i);
                		matched2 = true;
                	}
                	else if(isLast && !matched1) {
                		option.valueName = option1List.get(i);
                		matched1 = true;
                	}
                	else if(isLast && !matched2) {
                		option.valueName = option2List.get(i);
                		matched2 = true;
                	}
                	else if(isLast && !matched3) {
                		option.valueName = option3List.get(i);
                		matched3 = true;
                	}
                	else{
                		// Reached for groups before the last three, or when every level is already
                		// placed.
                		option.valueName = optionGroupName.equals("수량") ? "1개" : "단일옵션";
                	}
                }
                            
                stock.options.add(option);
                
                if(optionGroupName.contains("택1"))
        		{
        			useTack = true;
        		}
            }
            
            int priceAfterOptionCharges;
            // Same per-stock pricing as the other builders, using this row's extra amount and
            // limit price.
            boolean hasPrice = Integer.parseInt(amtList.get(i)) > 0;

            if (hasPrice) {
                priceAfterOptionCharges = getPriceAfterOptionCharges(dto, dtllist, amtList.get(i), limitPriceList.get(i));
            } else {
                priceAfterOptionCharges = Integer.parseInt(dto.getGoods_price());
            }
            
            if("Y".equals(dtllist.getUserSaleYN())) {
            	double salePrice = priceAfterOptionCharges/(1-(0.01 * dtllist.getUserSalePercent()));
        	    stock.originPrice = Integer.parseInt(String.format("%.0f", Math.floor(salePrice/10)*10)); //정상<판매
        	    
        	    if(!hasPrice) {
        	    	dto.setMarket_price(dto.getGoods_price());
        	    }
        	}
            else
            {
            	stock.originPrice = priceAfterOptionCharges;
            }
                    
            stock.salePrice = hasPrice ? priceAfterOptionCharges : Integer.parseInt(dto.getMarket_price());
            stock.remainingCount = 999; // 기본값 (임의) 
            stock.isHide = false;
            stock.isSoldOut = false;
            stock.isMainPrice = (i == 0);	//대표가격 설정
            stock.order = i; // 순서
            stock.managementCode = dto.getCompayny_goods_cd()+ "-" + i;
            
            tosReg.stocks.add(stock);
        }
    }   	
	
    /**
     * Rebuilds PriceSetting's base price for one option row and adds the row's extra amount.
     * Example: cost 10000 + expprc "3000" + amt "2000" gives 15000 before discounts. The row's
     * limit price must be numeric text, otherwise the generic option error is thrown.
     */
    private int getPriceAfterOptionCharges(ShopProductDto dto,ShopProductTossShoppingAdditionDto dtllist,String amt, String limitPrice) throws Exception                                       
    {
    	try {
			String price_cost ="";
			if(dtllist.getPriceAddDeliveryCostYN().equals("Y")) {
				if(dtllist.getExpprc().equals("9999")) {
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
			// The extra amount is added before the calculator runs, so discounts, margin and
			// commission apply to it as well.
			price_cost = String.valueOf(Integer.parseInt(price_cost) + Integer.parseInt(amt));			
			Long salePrice = YDMAStringUtil.convertToLong(price_cost);
    		
			ResultMarketPrice priceAfterOptionChacrge = MarketPriceCalc.get()			// 판매가 계산 처리
					.setCompliancePrice(Integer.parseInt(limitPrice))         
					.setTestPrice(salePrice)					//판매가
					.setSellerDc(dtllist.getSellerDc())			//판매자 할인율
					.setDc(dtllist.getDcrate())					//할인율
					.setFlatDc(dtllist.getFlatdc())				//정액할인 할인율
					.setMargin(dtllist.getMargindc())			//마진
					.setCommission(dtllist.getCommdc())			//수수료
					.calculate();															
			
			// The consumer price is parsed back to int, so a non-integer result lands in the catch
			// below.
			return Integer.parseInt(priceAfterOptionChacrge.getConsumer_if_sale_price());
		
    	}catch(Exception e) {
    		throw new Exception("옵션추가금액 세팅 중에 오류가 발생하였습니다.");
    	}  	
    }
	
	/**
	 * 배송 설정
	 * @param dtllist
	 * @param dto
	 * @throws Exception
	 */
	private void DeiliverySetting(TossProductModifyReg tosReg, ShopProductTossShoppingAdditionDto dtllist,ShopProductDto dto) throws Exception
	{
		try {	
			// Delivery is always sent as normal and free with fee 0. Only the Jeju and island
			// settings come from the addition DTO.
			tosReg.deliveryPolicy.deliveryMethod = "NORMAL";	// 일반배송
			// An empty deadline string is sent as "". deliveryLocationId stays null and is left
			// out by its annotation.
			tosReg.deliveryPolicy.deliveryDeadline = "";
			tosReg.deliveryPolicy.deliveryFeeType = "FREE";		// 배송비 무료			
			tosReg.deliveryPolicy.deliveryFee = 0;		
			tosReg.deliveryPolicy.isJejuAndIslandsMountainsDelivery = dtllist.isCanBeDeliveredLongDistance();	//제주 및 도서산간 추가배송비 설정
			tosReg.deliveryPolicy.jejuDeliveryFee = dtllist.getJejuDeliveryFee();
			tosReg.deliveryPolicy.islandsMountainsDeliveryFee = dtllist.getLongDistanceDeliveryCost();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new Exception(e.getMessage());
		}
	}
	
	/**
	 * 반품 교환 설정
	 * @param tosReg
	 * @param dtllist
	 * @param dto
	 */
	private void ExchangeOrReturnSetting(TossProductModifyReg tosReg, ShopProductTossShoppingAdditionDto dtllist,ShopProductDto dto)
	{
		// The pickup location id must be numeric text. Nothing here catches the parse error, so it
		// fails the whole modify with the parse message.
		tosReg.exchangeReturnPolicy.exchangeRefundLocationId = Integer.parseInt(dtllist.getRefundExchangeLocationId());
		tosReg.exchangeReturnPolicy.refundOneWayDeliveryFee = dtllist.getBothWaysDeliveryCost();			//편도배송비용
		tosReg.exchangeReturnPolicy.exchangeRoundTripDeliveryFee = dtllist.getExchangeRoundTripDeliveryFee();
		tosReg.exchangeReturnPolicy.applicationTermDescription = dtllist.getApplicationTermDescription();
		tosReg.exchangeReturnPolicy.applicationMethodDescription = dtllist.getApplicationMethodDescription();
		tosReg.exchangeReturnPolicy.applicationImpossibleCaseDescription = dtllist.getApplicationImpossibleCaseDescription();
	}
	
	/**
	 * 태그 설정
	 * @param tosReg
	 * @param dtllist
	 * @param dto
	 */
	private void ExposureSetting(TossProductModifyReg tosReg, ShopProductTossShoppingAdditionDto dtllist,ShopProductDto dto,ShoppingMallDetailDto shoppingMallDetailDto)
	{
		// The description is always sent empty.
		tosReg.exposure.description = "";
		
		// Keywords are split on commas without trimming, and only the first 10 are kept, e.g. "a,
		// b" gives "a" and " b".
		if(!dto.getGoods_search().equals("")) {
			String[] keywords = dto.getGoods_search().split(",");
			int limit = Math.min(keywords.length,10);	//최대 10개의 키워드만 사용하자
			// Replaces the default empty list. When goods_search is empty the list stays empty and
			// is sent as [].
			tosReg.exposure.searchKeywords  = Arrays.asList(Arrays.copyOfRange(keywords, 0, limit));
		}
	}
	
	/**
	 * 고시 설정(디폴트)
	 * @param tosReg
	 * @param dtllist
	 * @param dto
	 */
	private void GosiSetting(TossProductModifyReg tosReg, ShopProductTossShoppingAdditionDto dtllist,ShopProductDto dto)
	{
		// The notice is a fixed "other goods" form with five items that all say the details are in
		// the product description.
		tosReg.notice.categoryCode = "ETC_GOODS";	//기타 재화
		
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
		
		// The notice is sent with isTemplateSaved false.
		tosReg.notice.isTemplateSaved = false;
	}
	
	/**
	 * 상품 상세설명 빌드
	 * @param tosReg
	 * @param dtllist
	 * @param dto
	 */
	private void GoodsRemarkSetting(TossProductModifyReg tosReg, ShopProductTossShoppingAdditionDto dtllist,ShopProductDto dto)
	{	
		String headHtmlByToss = "";
		
		// 특정 공급처 상세설명의 이미지 주소 치환
		if(dto.getGoods_keyword().equals("shop9987"))
		{
			dto.setGoods_remarks(dto.getGoods_remarks().replace("https://www.shop-a.example//", "https://cafe24.poxo.com/ec01/shopa/TOKEN_A_PLACEHOLDER/_/"));
		}
		else if(dto.getGoods_keyword().equals("shop0000"))
		{
			dto.setGoods_remarks(dto.getGoods_remarks().replace("https://shop-b.example//", "https://cafe24.poxo.com/ec01/shopb/TOKEN_B_PLACEHOLDER/_/"));
		}
		else if(dto.getGoods_keyword().equals("shop9986"))
		{
			dto.setGoods_remarks(dto.getGoods_remarks().replace("https://shop-c.example", "https://shop-c-image.example"));
		}
		
		String remark = ""; 
		String addDetailPlus = "";        
        // "&#39;" is removed outright, not decoded to an apostrophe.
        String body = dtllist.getProddetailfront().concat(dto.getGoods_remarks()).replace("&#39;", "");
        
        // Back text is added only when output mode is "1". Front text is always included.
        if(dtllist.getProddetailoutput().equals("1")) {
        	remark = body.concat(dtllist.getProddetailback()).replace("&#39;", "");  
        }else {
        	remark = body; 
        }
        
        if(dtllist.getRemarktop().equals("Y")) {
        	// The heading goes before the text built above, front and back included. Method calls
        	// bind before +, so concat and replace apply only to "</h2>" plus that text; a "&#39;"
        	// in goods_nm stays.
        	remark =  "<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>상품명 : "+dto.getGoods_nm()+"</h2>".concat(remark).replace("&#39;", ""); 
        }
        
        // The extra blocks are added in this order, each wrapped in its left and right strings:
        // keywords (commas turned into spaces), product code, then product name.
        if(dtllist.getDetailkeywordb().equals("Y")) 
        {
        	addDetailPlus = dtllist.getDetailKeywordL()+dto.getGoods_search().replace(",", " ")+dtllist.getDetailKeywordR();
        }
        if(dtllist.getDetailproductcodeb().equals("Y")){
        	addDetailPlus += dtllist.getDetailProductCodeL()+dto.getCompayny_goods_cd()+dtllist.getDetailProductCodeR();
        }
        
        if(dtllist.getDetailproductnameb().equals("Y")) {
        	addDetailPlus += dtllist.getDetailProductNameL()+dto.getGoods_nm()+dtllist.getDetailProductNameR();
        }
        
        // A hidden paragraph carrying the company goods code is always placed first in the
        // description.
        headHtmlByToss = "<p id=\"companygoodsCD\" style=\"display: none;\">" + dto.getCompayny_goods_cd() + "</p>";
        Image image = new Image();
        image.type = "DESCRIPTION_HTML";
        // The description goes in as an image entry with html and no url, and the null url is left
        // out by its annotation. removeBrokenImgTag runs over the full combined HTML.
        image.html = IProduct.removeBrokenImgTag(headHtmlByToss + remark + addDetailPlus);
        image.order = 0;
        tosReg.images.add(image);        		
	}	
	
	/**
	 * Never throws: every failure, including a login error, HTTP error status or bad number,
	 * returns false. It finds the merchant id on its own and leaves the shared merchantId field
	 * unchanged.
	 */
	private boolean DeleteProduct(ShopProductDto shopProductDto, ShoppingMallDetailDto shoppingMallDetailDto)
	{
	
		try {			
			// 로그인해서 쿠키 가져오기
			Map<String, String> cookies = is.getTossCookies(shoppingMallDetailDto.getShoppingid(), shoppingMallDetailDto.getPassword());
			Connection.Response rs;
			int merchantID = 0;
			
			// A non-empty apikey is used directly as the numeric merchant id and skips the my-info
			// call.
			if(!shoppingMallDetailDto.getApikey().isEmpty()) {
				merchantID = Integer.parseInt(shoppingMallDetailDto.getApikey());			
			}else {
				//merchantID 추출 하자.
				rs = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/my-info")
						.cookies(cookies)
						.method(Connection.Method.GET)
						.ignoreHttpErrors(true)
						.ignoreContentType(true) //컨텐츠 가져오기
						.followRedirects(true) //페이지 REDIRCTION 허용
						.execute();
				
				JsonObject jsonObject = (JsonObject)jsonParser.parse(rs.body());
				String resultType = jsonObject.get("resultType").getAsString();
			
				if(!resultType.equals("SUCCESS"))
				{
					return false;
				}
				
				JsonObject success = (JsonObject)jsonObject.get("success");
				JsonArray merchantMappingArray = (JsonArray)success.get("merchantMappingInfo");
				JsonObject merchantMappingInfo = null;
				
				// Same 1-based pick as BasicInfoSetting, but an empty authkey1 fails in parseInt
				// here, which the catch turns into false.
				if(Integer.parseInt(shoppingMallDetailDto.getAuthkey1()) == 0) {   //authkey1이 0이면 첫 번째 항목 사용
					merchantMappingInfo = merchantMappingArray.get(0).getAsJsonObject();
				}
				else
				{
					merchantMappingInfo = merchantMappingArray.get(Integer.parseInt(shoppingMallDetailDto.getAuthkey1())-1).getAsJsonObject();		//기존 처럼 배열을 사용할 수 있도록 -1을 해줌.
				}				
				merchantID = merchantMappingInfo.get("merchantId").getAsInt();
			}
			
			DeleteJson deleteJson = new DeleteJson();		
			// The listing id is sent as a number, so a non-numeric shopprodno returns false.
			deleteJson.productIds.add(Integer.parseInt(shopProductDto.getShopprodno()));
			ObjectMapper mapper = new ObjectMapper();
			String json = mapper.writeValueAsString(deleteJson);	
			
			
			// HTTP errors are not ignored here, so an error status throws and is reported as
			// false.
			org.jsoup.Connection.Response rsPost = Jsoup.connect("https://api-public.toss.im/api-public/v2/shopping-internal/products/delete/by-product-ids")
				 .header("Content-Type", "application/json")
				 .cookies(cookies)
				 .header("x-merchant-id", String.valueOf(merchantID))
				 .method(Connection.Method.POST)
				 .timeout(15000)
				 .requestBody(json)
				 .ignoreContentType(true)
				 .execute();
			
			JsonObject object = jsonParser.parse(rsPost.body()).getAsJsonObject();        
			String resultType = object.get("resultType").getAsString();
	
			if( !resultType.equals("SUCCESS") ) {
				return false;			
			}			
		}catch( Exception e ) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	/**
     * 상품 판매 종료 API
     * @param shopProductDto
     * @param shoppingMallDetailDto
     * @return
     */
    private boolean productSoldOut(ShopProductDto shopProductDto, ShoppingMallDetailDto shoppingMallDetailDto){
        // true sets hide, taking the listing off sale.
        return updateSellStatus(shopProductDto, shoppingMallDetailDto, true);
    }
    /**
     * 판매 중지 상품 판매 시작 API
     * @param shopProductDto
     * @param shoppingMallDetailDto
     * @return
     */
    private boolean productResumeSale(ShopProductDto shopProductDto, ShoppingMallDetailDto shoppingMallDetailDto){
        // false clears hide, putting the listing back on sale.
        return updateSellStatus(shopProductDto, shoppingMallDetailDto,false);
    }

    /**
     * 공통 업데이트 함수 (hide: true=숨김, false=노출)
     * @param shopProductDto 상품 정보
     * @param shoppingMallDetailDto 계정 정보
     * @param status true=숨김(판매중지), false=노출(판매재개)
     * @return 성공시 true / 실패시 false
     */
    private boolean updateSellStatus(ShopProductDto shopProductDto, ShoppingMallDetailDto shoppingMallDetailDto, boolean status) {
        // Resolves the merchant id the same way as DeleteProduct and returns false on any failure.
        // This my-info call does not ignore HTTP errors, so an error status also ends in false.
        try {
            // 로그인 쿠키
            Map<String, String> cookies = is.getTossCookies(shoppingMallDetailDto.getShoppingid(), shoppingMallDetailDto.getPassword());
 
			Connection.Response rs;
			int merchantID = 0;
			if(!shoppingMallDetailDto.getApikey().isEmpty()) {
				merchantID = Integer.parseInt(shoppingMallDetailDto.getApikey());			
			}
			else 
			{
				//merchantID 추출 하자.
				rs = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/my-info")
						.cookies(cookies)
						.method(Connection.Method.GET)
						.ignoreContentType(true) //컨텐츠 가져오기					
						.execute();
				
				JsonObject jsonObject = (JsonObject)jsonParser.parse(rs.body());
				String resultType = jsonObject.get("resultType").getAsString();
			
				if(!resultType.equals("SUCCESS"))
				{
					return false;
				}
				
				JsonObject success = (JsonObject)jsonObject.get("success");
				JsonArray merchantMappingArray = (JsonArray)success.get("merchantMappingInfo");
				JsonObject merchantMappingInfo = null;
				
				if(Integer.parseInt(shoppingMallDetailDto.getAuthkey1()) == 0) {   //authkey1이 0이면 첫 번째 항목 사용
					merchantMappingInfo = merchantMappingArray.get(0).getAsJsonObject();
				}
				else
				{
					merchantMappingInfo = merchantMappingArray.get(Integer.parseInt(shoppingMallDetailDto.getAuthkey1())-1).getAsJsonObject();		//기존 처럼 배열을 사용할 수 있도록 -1을 해줌.
				}				
				merchantID = merchantMappingInfo.get("merchantId").getAsInt();
			}
				
            // 요청 바디 생성
            JsonObject obj = new JsonObject();
            JsonArray productIds = new JsonArray();
            // The id is added as a JSON string, unlike the delete body, which sends a number.
            productIds.add(shopProductDto.getShopprodno());
            obj.add("productIds", productIds); // 전송할 상품아이디
            // The flag goes straight into the hide property: true hides the listing, false shows
            // it.
            obj.addProperty("hide", status);
 
            // 상품 판매 상태 변경 API 호출
            rs = Jsoup.connect("https://api-public.toss.im/api-public/v2/shopping-internal/products/update-hide-status")
                    .header("Content-Type", "application/json")
                    .header("X-Merchant-Id",String.valueOf(merchantID))
                    .cookies(cookies)
                    .requestBody(obj.toString())
                    .method(Connection.Method.PUT)
                    .ignoreContentType(true)
                    .execute();
 
            JsonObject object = jsonParser.parse(rs.body()).getAsJsonObject();
            String resultType = object.get("resultType").getAsString();
            // Only resultType SUCCESS counts. The rest of the response is not read.
            if( !resultType.equals("SUCCESS")) return false;
        } catch( Exception e ) {
            return false;
        }
 
        return true;
    }
	/**
	 * Looks the listing up by product-id keyword and reports whether the result total is above 0.
	 * Every failure, including a login error or a malformed response, also returns false, so a
	 * false result does not tell "missing" apart from "lookup failed".
	 */
	@Override
	public boolean isExistProdNo(ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto, Map<String, String> loginCookie) throws Exception
	{
		String merchantID = "";
		Connection.Response rs;
		JsonObject jsonObject = new JsonObject();
		try
		{
			// 로그인해서 쿠키 가져오기
			Map<String, String> cookies = is.getTossCookies(shoppingMallDetailDto.getShoppingid(), shoppingMallDetailDto.getPassword());
			
			// The apikey is used as the header value as-is. Otherwise the id comes from my-info
			// with the same 1-based authkey1 pick.
			if(!shoppingMallDetailDto.getApikey().isEmpty()) {
				merchantID = shoppingMallDetailDto.getApikey();				
			}else {
				rs = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/my-info")
						.cookies(cookies)
						.method(Connection.Method.GET)
						.ignoreHttpErrors(true)
						.ignoreContentType(true) //컨텐츠 가져오기
						.followRedirects(true) //페이지 REDIRCTION 허용
						.execute();
				
				jsonObject = (JsonObject)jsonParser.parse(rs.body());
				String resultType = jsonObject.get("resultType").getAsString();
			
				if(!resultType.equals("SUCCESS"))
				{
					throw new Exception("MerchantID를 가져오던 중 에러발생 . . .");
				}
				
				JsonObject success = (JsonObject)jsonObject.get("success");
				JsonArray merchantMappingArray = (JsonArray)success.get("merchantMappingInfo");
				JsonObject merchantMappingInfo = null;
				
				if(Integer.parseInt(shoppingMallDetailDto.getAuthkey1()) == 0) {   //authkey1이 0이면 첫 번째 항목 사용
					merchantMappingInfo = merchantMappingArray.get(0).getAsJsonObject();
				}
				else
				{					
					merchantMappingInfo = merchantMappingArray.get(Integer.parseInt(shoppingMallDetailDto.getAuthkey1())-1).getAsJsonObject();		//기존 처럼 배열을 사용할 수 있도록 -1을 해줌.
				}
				
				merchantID = String.valueOf(merchantMappingInfo.get("merchantId").getAsInt());
			}
						
            // 상품번호로 상품 조회
            rs = Jsoup.connect("https://api-public.toss.im/api-public/v2/shopping-internal/products?page=0&size=50&keywordType=PRODUCT_ID&keyword="+dto.getShopprodno())
					.cookies(cookies)						
					.method(Connection.Method.GET)
					.header("x-merchant-id", merchantID)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
					.timeout(15000) // 15초 동안 응답 대기	            				
					.ignoreContentType(true) //컨텐츠 가져오기					
					.execute();
            
            jsonObject=jsonParser.parse(rs.body()).getAsJsonObject();
            
            // resultType is not checked here. A response without success or paging throws, and the
            // catch turns that into false.
            JsonObject success = jsonObject.get("success").getAsJsonObject();
            JsonObject paging = success.get("paging").getAsJsonObject();
			
			if(paging.get("totalCount").getAsInt() <=0) 
			{
				return false;
			}
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
	
	@Override
	public boolean deleteProduct(ShopProductDto shopProductDto) throws Exception
	{
		return false;
	}
	
	@Override
	public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception
	{
		return null;
	}
	
	
	/**
	 *  상품수정 토스쇼핑 전용 DTO 목록
	 */
	@JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
	private final static class TossProductModifyReg {
				
		/**
		 * Private fields are serialized under their own names because getters and setters are
		 * turned off for this class. brandName and badge are never set here, so they go out as
		 * null.
		 */
		private String name;
		private String managementCode;
		private List<Stock> stocks = new ArrayList<>();
		private int categoryId;
		private String brandName;
		/**
		 * With getters ignored, the JSON key keeps the field's "is" prefix, e.g. "isTaxFree"
		 * rather than "taxFree".
		 */
		private boolean isTaxFree;
		private boolean isCultureDeduction;
		private DeliveryPolicy deliveryPolicy = new DeliveryPolicy();
		private ExchangeReturnPolicy exchangeReturnPolicy = new ExchangeReturnPolicy();
		private String badge;
		private Exposure exposure = new Exposure();
		/**
		 * Always sent as an empty array, since nothing adds certifications.
		 */
		private List<Object> certifications = new ArrayList<>();
		private Notice notice = new Notice();
		private List<Image> images = new ArrayList<>();
		/**
		 * Filled last, from shopprodno, right before serialization.
		 */
		private int productId;
		
		
	}
	
	 // 3. 재고 및 옵션
    private static class Stock {
        /**
         * This class has no visibility annotation. Its private fields are serialized only because
         * MakeProductModifyJson sets field visibility on its mapper.
         */
        private List<Option> options = new ArrayList<>(); // 옵션 리스트
        private int originPrice;                          // 정상 판매가
        private int salePrice;                            // 판매가
        private int remainingCount;                       // 재고 수량
        /**
         * True only for the first stock each builder adds.
         */
        private boolean isMainPrice;                      // 대표가격 설정
        private int order;                                // 순서
        private boolean isHide;                           // 숨김 여부
        private boolean isSoldOut;                        // 품절 여부
        private String managementCode;					//재고 관리 코드
    }

    private static class Option {
        /**
         * In multi-level stocks this may hold a raw key from the category constraints rather than
         * the normalized option name.
         */
        private String groupName;  // 옵션 그룹명 (사이즈, 색상)
        private String valueName;  // 옵션 값 (S, 블루)
    }

    // 4. 배송 및 반품
    private static class DeliveryPolicy {
        private String deliveryMethod;         // 배송 방법
        private String deliveryDeadline;       // 출고 마감 가능한시간
        @JsonInclude(JsonInclude.Include.NON_EMPTY) // 전송 안 될 수 있음
        private Integer deliveryLocationId;     // 배송지 ID (null이면 제외)
        private String deliveryFeeType;        // 배송비 종류
        private int deliveryFee;               // 배송비
        /**
         * Never set and has no include rule, so it is sent as null.
         */
        private Integer minimumPurchasePrice;  // 최소 구매 가격 설정
        /**
         * Copied from the addition DTO together with the two fees below.
         */
        private boolean isJejuAndIslandsMountainsDelivery;	// 제주 및 도서산간 배송가능 여부
        private int jejuDeliveryFee;							//제주 배송비 설정 금액
        private int islandsMountainsDeliveryFee;				//도서산간 배송비 설정 금액
        
       
    }

    private static class ExchangeReturnPolicy {
        private String applicationImpossibleCaseDescription; // 접수불가 사유
        /**
         * Parsed from the addition DTO. A non-numeric value fails the modify.
         */
        private int exchangeRefundLocationId;                    // 반품/교환/환불 수거 주소지 ID
        private int refundOneWayDeliveryFee;                     // 환불 시 편도배송비
        private int exchangeRoundTripDeliveryFee;                // 교환 배송비
        private String applicationTermDescription;     			 // 접수기간 설명
        private String applicationMethodDescription;     		 // 접수 방법 설명
    }

    // 5. 노출 정보
    private static class Exposure {
        /**
         * Starts empty so it is sent as [] when there are no search keywords.
         */
        private List<String> searchKeywords = new ArrayList<>();
        private String description;
        @JsonInclude(JsonInclude.Include.NON_EMPTY) // 비어있으면 제거 , 시리얼번호 추가 시에만 사용
        private String serialNumber;
    }

    // 6. 고시 정보
    private static class Notice {
        private String categoryCode;                           // 공정위 유형코드
        /**
         * GosiSetting fills this with five fixed items.
         */
        private List<NoticeItem> items = new ArrayList<>();    // 고시 항목 리스트
        private boolean isTemplateSaved;                      // 템플릿 등록할지
    }

    private static class NoticeItem {
        private int id;         // 항목 ID
        private String content; // 항목 값
    }

    // 7. 이미지
    private static class Image {
        /**
         * Set to THUMBNAIL, AD or DESCRIPTION_HTML by this code.
         */
        private String type;   																	// 이미지 타입
        @JsonInclude(JsonInclude.Include.NON_EMPTY)												// 이미지 URL
        private String url;
        @JsonInclude(JsonInclude.Include.NON_EMPTY)												// 상세정보 (HTML)
        private String html;
        /**
         * All entries added here use 0.
         */
        private int order;																		// 이미지 순서
    }   
  
    // 8. 상품 삭제용 JSON
    @JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
    private static final class DeleteJson {
    	/**
    	 * Holds one numeric listing id per delete request.
    	 */
    	private List<Integer> productIds = new ArrayList<>();
    }
}
