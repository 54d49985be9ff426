/*
 * Checks whether a product ID is listed for a merchant account on the Toss Shopping merchant API.
 * The scheduled check logs in for cookies, reads the account's merchant mappings, picks one
 * merchant by authKey1, then searches that merchant's products by the given ID. It returns "상품존재"
 * when the search's total count is above zero and an empty string otherwise. One shared instance
 * is handed out through get(), and the cookie-based variant returns an empty string without any
 * request.
 */
package com.qualevex.mlink.shop.data.tossShopping;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;

import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class tossShoppingExitsProductCd {

	/**
	 * Created eagerly when the class loads and returned by get(); the class keeps no other fields,
	 * so every caller shares this one object.
	 */
	static tossShoppingExitsProductCd instance = new tossShoppingExitsProductCd();
	public static tossShoppingExitsProductCd get() {
		return instance;
	}

	/**
	 * Both arguments are ignored and an empty string comes back, the same value the scheduled
	 * check gives when no product matches.
	 */
	public String getisExistsProdNo(String compayny_goods_cd, Map<String, String> cookies) throws Exception {
		 return "";
	}
	
	public String getisScheduleExistsProdNo(String shopprodNo, String loginId, String password, String authKey1) throws Exception {
	    // Every failure is logged and rethrown to the caller.
	    try {
	        
	        IShopCommonLogin is = new IShopCommonLogin() {};
			Map<String, String> cookies = is.getTossCookies(loginId,password);

	        //merchantID 관련 설정
	        int merchantID = 0;

	        //merchantID API 요청
	        Connection.Response merchantRs = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/my-info")
	                .cookies(cookies)
	                .method(Connection.Method.GET)
	                .ignoreHttpErrors(true)
	                .ignoreContentType(true)
	                .followRedirects(true)
	                .execute();

	        //merchantID 결과값 파싱
	        JsonParser jsonParser = new JsonParser();
	        // Because HTTP errors are not raised by the request, an error body that is not a JSON
	        // object fails here on the cast instead.
	        JsonObject jsonObject = (JsonObject) jsonParser.parse(merchantRs.body());
	        String resultType = jsonObject.get("resultType").getAsString();

	        // Any resultType other than SUCCESS stops the check before the mapping array is read.
	        if (!resultType.equals("SUCCESS")) {
	            throw new Exception("MerchantID를 가져오던 중 에러발생 . . .");
	        }

	        JsonObject success = (JsonObject) jsonObject.get("success");
	        JsonArray merchantMappingArray = (JsonArray) success.get("merchantMappingInfo");
	        // authKey1 "0" and "1" both select the first merchant, and n selects the nth.
	        // Non-numeric or out-of-range values throw.
	        JsonObject merchantMappingInfo;

	        //authKey1 값에 따른 merchantID 선택 (0 => 첫 번째 항목 / n => n번째 항목)
	        if (Integer.parseInt(authKey1) == 0) {
	            merchantMappingInfo = merchantMappingArray.get(0).getAsJsonObject();
	        } else {
	            merchantMappingInfo = merchantMappingArray.get(Integer.parseInt(authKey1) - 1).getAsJsonObject();
	        }

	        // The chosen merchantId must be numeric for getAsInt, and it becomes a path segment of
	        // the product search URL.
	        merchantID = merchantMappingInfo.get("merchantId").getAsInt();

	        //URL 생성 (merchantID 사용)
	        StringBuilder urlBuilder = new StringBuilder();
	        // shopprodNo is appended without encoding, and the page size of 50 does not limit the
	        // check, since only the total count is read.
	        urlBuilder.append("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/")
	                  .append(merchantID)
	                  .append("/v1/products?page=0&size=50&keywordType=PRODUCT_ID&keyword=")
	                  .append(shopprodNo)
	                  .append("&reviewStatuses=COMPLETE&displayStatuses=%EB%85%B8%EC%B6%9C%EC%A4%91");

	        Connection.Response rs = Jsoup.connect(urlBuilder.toString())
	                .cookies(cookies)
	                .method(Connection.Method.GET)
	                .ignoreHttpErrors(true)
	                .ignoreContentType(true)
	                .followRedirects(true)
	                .execute();

	        //리스트 총 수량 체크
	        jsonObject = (JsonObject) jsonParser.parse(rs.body());
	        JsonObject success1 = (JsonObject) jsonObject.get("success");
	        JsonObject paging = (JsonObject) success1.get("paging");

	        // A totalCount of 1 or more gives the marker text, and 0 gives an empty string. A body
	        // without success or paging throws a NullPointerException, which the catch rethrows.
	        if (paging.get("totalCount").getAsInt() > 0) {
	            return "상품존재";
	        } else {
	            return "";
	        }

	    } catch (Exception e) {
	        e.printStackTrace();
	        throw e;
	    }
	}
}
