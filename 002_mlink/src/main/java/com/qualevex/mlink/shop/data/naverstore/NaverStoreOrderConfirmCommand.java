/*
 * Confirms orders with the store and marks each DTO in the input list with a result code, setting
 * order status "100" when the store reports success. Completed takes its route from the first
 * DTO's vendor id. For "N" it posts to the seller-center web endpoint using session cookies from
 * the superclass. Otherwise, for each DTO it builds a signature and access token with
 * NaverStoreGenerateSignature and calls orderConfirmation against the commerce API. Every caller
 * of getInstance shares the parser and HTTP client fields of the one instance, and Search is a
 * stub that returns 0.
 */
package com.qualevex.mlink.shop.data.naverstore;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class NaverStoreOrderConfirmCommand extends IShopOrderNaverStoreCommand{
	/**
	 * Built eagerly when the class loads. With the constructor private, getInstance is the only
	 * way to reach it, so all callers share its fields.
	 */
	private static IShopOrderCommand instance = new NaverStoreOrderConfirmCommand();
	public static IShopOrderCommand getInstance() { return instance; }

	private NaverStoreOrderConfirmCommand() {
	}
	
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 0;
	}

	/**
	 * One parser and one HTTP client are reused for every confirmation, whichever route is taken.
	 */
	JsonParser jsonparser = new JsonParser();
	OkHttpClient client = new OkHttpClient();

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        List<ShopOrderMstDto> retList=new ArrayList<>();
		// The first DTO decides the route and supplies the cookies or credentials for the whole
		// list. On an empty list get(0) throws before any request is sent.
		ShopOrderMstDto shopDto = param.get(0);
		if(shopDto.getVendorId().equals("N")) {
			try {
				// Cookies are fetched once and reused for every DTO in the batch.
				Map<String, String> cookies = super.getCookies(shopDto);
				for (ShopOrderMstDto dto : param) {
					// Each DTO gets its own request, carrying its mall_exp_cd as the single
					// productOrderIds string.
					String json = "{\"productOrderIds\":\"" + dto.getMall_exp_cd() + "\",\"onlyValidation\":true,\"patch\":\"placeOrder\",\"validationSuccess\":true}";
					// Because ignoreHttpErrors is set, an error status still returns a body. If
					// that body is not JSON, the parse below throws and the remaining DTOs are
					// skipped.
					Connection.Response rs = Jsoup.connect("https://sell.smartstore.naver.com/o/v3/oa/delivery/placeOrder")
							.header("Host", "sell.smartstore.naver.com")
							.header("Sec-Fetch-Site", "same-origin")
							.header("Sec-Fetch-Mode", "cors")
							.header("Sec-Fetch-Dest", "empty")
							.header("Origin", "https://sell.smartstore.naver.com")
							.header("Connection", "keep-alive")
							.header("Content-Type", "application/json")
							.header("Host", "sell.smartstore.naver.com")
							.header("Accept", "application/json")
							.cookies(cookies)
							.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
							.requestBody(json)
							.referrer("https://sell.smartstore.naver.com/o/v3/iframe/n/sale/delivery")
							.method(Connection.Method.POST)
							.ignoreContentType(true)
							.followRedirects(true)
							.ignoreHttpErrors(true)
							.execute();

					JsonObject jsonobject = jsonparser.parse(rs.body()).getAsJsonObject();
					// A body without bSuccess throws here, which also aborts the loop.
					boolean success = jsonobject.get("bSuccess").getAsBoolean();
					if (success) {
						dto.setOrder_status("100");
						dto.setResult_code("1");
						dto.setResult_text("정상 처리 되었습니다.");
					} else {
						// On failure order_status is left unchanged. If any level of
						// htReturnValue.firstResultMessage.message is missing, the exception is
						// swallowed and result_text keeps its previous value.
						dto.setResult_code("-1");
						try {
							JsonObject returnValue = jsonobject.get("htReturnValue").getAsJsonObject();
							JsonObject firstResultMessage = returnValue.get("firstResultMessage").getAsJsonObject();
							String message = firstResultMessage.get("message").getAsString();
							dto.setResult_text(message);
						} catch (Exception e) {

						}
					}
					retList.add(dto);
				}
				// Returns the same DTO objects, mutated in place and in input order.
				return retList;
			}catch (Exception e){
				// Rethrown unchanged, so DTOs handled before the failure keep their new values.
				throw e;
			}
		}
        NaverStoreGenerateSignature naverStroeGenerateSignature = new NaverStoreGenerateSignature();
		
		try {
			
	        // The client id and secret come from the first DTO and serve every entry.
	        String clientId = shopDto.getEDITAUTHKEY1();
	        String clientSecret = shopDto.getEDITAPIKEY();

			for (ShopOrderMstDto dto : param) {
		        String productId= dto.getMall_exp_cd();
		        // A new timestamp is taken for each DTO, so a fresh signature and token are made
		        // for every confirmation.
		        Long timestamp = System.currentTimeMillis();
				
		        String secretSign = naverStroeGenerateSignature.generateSignature(clientId,clientSecret,timestamp);
				String accessToken = naverStroeGenerateSignature.accessToken(secretSign,clientId,timestamp, "client_credentials", "SELF");
				boolean success = orderConfirmation(accessToken,productId);
				if (success) {
					dto.setOrder_status("100");
					dto.setResult_code("1");
					dto.setResult_text("정상 처리 되었습니다.");
				} else {
					// Unlike the cookie route, a failure here leaves result_text untouched.
					dto.setResult_code("-1");
				}
				retList.add(dto);
			}
			return retList;
		} catch (Exception e) {
			throw e;
		}
	}
	
    /**
     * Sends productId unquoted inside a JSON array, so an id of 123 gives
     * {"productOrderIds":[123]}. It returns true only for a 2xx response whose
     * data.successProductOrderInfos is non-empty, and false for any other status.
     */
    private boolean orderConfirmation(String accessToken, String productId) throws Exception {
    	try {
    		
	        try {
	            // JSON body 생성
	            RequestBody requestBody = RequestBody.create(
	                    MediaType.parse("application/json"),
	                    "{\"productOrderIds\":["+productId+"]}"
	            );
	    
	            // 요청 생성
	            Request request = new Request.Builder()
	                    .url("https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders/confirm")
	                    .post(requestBody)
	                    .addHeader("Authorization", accessToken)
	                    .addHeader("content-type", "application/json")
	                    .build();
	    
	            // 응답 처리
	            try (Response response = client.newCall(request).execute()) {
	                if (response.isSuccessful()) {
	                	JsonObject jsonobject = jsonparser.parse(response.body().string()).getAsJsonObject();
	                	JsonObject object = jsonobject.getAsJsonObject("data");
	                	return object.getAsJsonArray("successProductOrderInfos").size() > 0;
	                }
	            }
	        } catch (Exception e) {
	            throw e;
	        }
	        
			return false;
    	}catch (Exception e) {
    		// Every failure is rethrown as a plain Exception that keeps only the original message.
    		throw  new Exception(e.getMessage());
    	}

    }
}
