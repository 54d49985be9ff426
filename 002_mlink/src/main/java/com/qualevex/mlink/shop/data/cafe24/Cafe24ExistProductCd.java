/*
 * Looks up a Cafe24 product number by the seller's custom product code through the Cafe24 admin
 * products API. It sends a bearer token obtained per call from Cafe24AcessToken. The single shared
 * instance is reached through get(). getisExistsProdNo returns the product_no of the first match,
 * or an empty string when nothing matches.
 */
package com.qualevex.mlink.shop.data.cafe24;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import lombok.SneakyThrows;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Cafe24ExistProductCd{

	static Cafe24ExistProductCd	instance	= new Cafe24ExistProductCd();
	public static Cafe24ExistProductCd get() {return instance;}
	
	
	// https 관련 (기본 인증서 검증 사용)
	private static OkHttpClient getOkHttpClient() {
	    // A new client is created on every call, so lookups do not share a connection pool.
	    return new OkHttpClient();
	}

	
    
    
	JsonParser jsonparser	= new JsonParser();
	JsonObject jsonobject	= new JsonObject();
	
	@SneakyThrows
	public String getisExistsProdNo(ShoppingMallDetailDto dto, String sellerProdCd) {
		
		// This stays empty when the query returns no products, which callers see as "not found".
		String				shopprodno	= "";
		
		String					url	= String.format("https://%s.cafe24api.com/api/v2/admin/products?custom_product_code=%s", dto.getShoppingid(),sellerProdCd);
		String    accesstoken = Cafe24AcessToken.get().getAccessToken(dto);
		Request request 		= new Request.Builder()
									  .url(url)
									  .addHeader("Authorization", "Bearer " + accesstoken)  // 인증 헤더 추가
									  .addHeader("Content-Type", "application/json")
									  .get()
									  .build();
		
		try {
			// 응답 처리
			try(Response response = getOkHttpClient().newCall(request).execute();){
				JsonArray			product		= null;
				jsonobject   	 	= jsonparser.parse(response.body().string()).getAsJsonObject();
				product	  	 	 	= jsonobject.get("products").getAsJsonArray();
				
				// Only the first product is used when several share the same custom code.
				if(product.size() > 0) {
					jsonobject		= product.get(0).getAsJsonObject();
					shopprodno		= jsonobject.get("product_no").getAsString();
				}
				
			}
			
		}catch (Exception e) {
			// Any failure, including a body without a "products" array, is logged and rethrown,
			// so it is not mistaken for "not found".
			YDMAStringUtil.Print(e.getMessage());
			throw e;
		}
		
		return shopprodno;
	}

}
