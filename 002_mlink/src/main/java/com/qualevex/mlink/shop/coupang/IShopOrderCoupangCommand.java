/*
 * Gives the Coupang order integration three helpers that share no state: one builds an HMAC-signed
 * GET request for the Coupang API gateway, one formats phone numbers read from JSON, and one turns
 * a Coupang order, cancel, return or exchange status into an internal status code. For the
 * request, the caller passes a URIBuilder that holds only path and query, and the helper signs it
 * and then points it at the gateway.
 */
package com.qualevex.mlink.shop.coupang;

import com.coupang.openapi.sdk.Hmac;
import com.google.gson.JsonElement;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;

import java.util.List;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;

//쿠팡
public class IShopOrderCoupangCommand implements IShopOrderCommand {
	@Override
	public void Login(String loginID, String loginPw, String gubun) throws Exception{
	}
	
	@Override
	public int Search(String URL,String startdt, String enddt) throws Exception{
		return 0;
	}
	@Override
	public int Search_conf(String URL, String startdt, String enddt, String searchkeyword) throws Exception{
		return 0;
	}
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception{
	    return null;
	}
	@Override
	public List<ShopOrderMstNewDto> CompletedLite(ShopOrderMstNewDto dto) throws Exception {
		return null;
	}
	
	// -------------------------------------------------------------------
	// CoupangRestSDK Hmac 서명으로 GET 요청 생성
	public HttpGet getHttp(URIBuilder uriBuilder, String secretKey, String accessKey) throws Exception {
		// hashcode 생성
		String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, accessKey);

		// uri 생성
		uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);

		// The Authorization value was generated while the builder held only path and query, so the
		// signature covers the relative URI. The caller's builder is changed in place and
		// afterwards carries the gateway scheme, host and port.
		HttpGet httpGet = new HttpGet(uriBuilder.build().toString());

		// header 추가
		httpGet.addHeader("Authorization", authorization);
		httpGet.addHeader("content-type", "application/json");
		httpGet.addHeader("X-EXTENDED-TIMEOUT", "90000");

		return httpGet;
	}
	
	// -------------------------------------------------------------------
	
	// 전화번호 형식 변환
	public String phonenumber_check(JsonElement ele) {
		String num = "";
        // A JsonNull, or an element whose JSON text is null or blank, yields an empty string. ele
        // itself must not be a Java null, since its methods are called directly.
        if(ele.isJsonNull() || ele.toString().equals("null") || ele.toString().trim().equals("")) {
			return num;
		}
       	else if(ele.getAsString().length() == 12){
       		num = ele.getAsString();
			// Twelve characters are split 4-4-4, e.g. 050712345678 becomes 0507-1234-5678. Only
			// the length is checked, not whether the characters are digits.
			num = num.substring(0, 4) + "-" + num.substring(4, 8) + "-" + num.substring(8, 12);					
       	}
       	else if(ele.getAsString().length() == 11) {
       		num = ele.getAsString();
			// Eleven characters are split 3-4-4, e.g. 01012345678 becomes 010-1234-5678.
			num = num.substring(0, 3) + "-" + num.substring(3, 7) + "-" + num.substring(7, 11);
       	}
       	else {
       		// Any other length, such as ten characters, is returned as it stands with no hyphens.
       		num = ele.getAsString();
       	}
       	return num;
	}
	// -------------------------------------------------------------------
	
	// 상태구분
	public String getStatus(String type, String status) {
			// Neither argument may be null, because a switch on a null String throws
			// NullPointerException. Matching is case-sensitive.
			switch(type) {
				case "ORDER":
				switch(status) {
					case "ACCEPT":
					return "100";
					case "INSTRUCT":
					return "100";
					case "DEPARTURE":
					return "403";
					case "DELIVERING":
					return "403";
					case "FINAL_DELIVERY":
					return "410";
					case "NONE_TRACKING":
					return "410";
				}
				// A status that is not listed for its type breaks out here and reaches the final
				// empty-string return, e.g. ORDER with CANCEL gives an empty string. An unknown
				// type returns an empty string at once.
				break;
				
				case "CANCEL":
				switch(status) {
					case "REQUEST_COUPANG_CHECK":
					return "C01";
					case "VENDOR_WAREHOUSE_CONFIRM":
					return "C01";
					case "RETURNS_UNCHECKED":
					return "C01";
					case "RELEASE_STOP_UNCHECKED":
					return "C01";
					case "RETURNS_COMPLETED":
					return "C02";
				}
				break;
				
				case "RETURN":
				switch(status) {
					case "REQUEST_COUPANG_CHECK":
					return "R01";
					case "VENDOR_WAREHOUSE_CONFIRM":
					return "R01";
					case "RETURNS_UNCHECKED":
					return "R01";
					case "RELEASE_STOP_UNCHECKED":
					return "C01";
					case "RETURNS_COMPLETED":
					return "R02";
				}
				break;
				
				case "EXCHANGE":
				switch(status) {
					case "RECEIPT":
					return "E01";
					case "PROGRESS":
					return "E01";
					case "CANCEL":
					return "E01";
					case "REJECT":
					return "E01";
					case "SUCCESS":
					return "E02";
				}
				break;
				
				default:
					return "";
			}
			return "";
	}
}
