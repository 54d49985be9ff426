/*
 * Checks whether a product exists and is on sale through a vendor REST API, authenticated with the
 * shop's API key. It first lists products by company goods code. It then fetches the details of
 * the first match and keeps its product number only when the status name is 판매중. Otherwise it
 * returns an empty string.
 */
package com.qualevex.mlink.tot.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.tot.factory.IProductExistsProcess;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WemarketProductExistsService implements IProductExistsProcess{
	
	@Override
	public String isExistsProduct(ProductExistsProcessDTO dto) throws Exception {
		String shopprodno = "";
		try{
			// One client is built per call and used for both the list request and the detail
			// request.
			OkHttpClient client = new OkHttpClient().newBuilder() .build();
				Request request = new Request.Builder()
						  .url("http://api.vendor.example:8082/".concat(
								  String.format("wemarket/api/v1/getProductListAPI?code=%s",dto.getPRODUCT().getCompayny_goods_cd())
								  ))
						  .method("GET", null)
						  .addHeader("apiKey", dto.getSHOPINFO().getAPIKEY())
						  .addHeader("application", "json;charset=UTF-8")
						  .addHeader("Accept", "application/json")
						  .addHeader("Content-Type", "application/json")
						  .build();
					Response response = client.newCall(request).execute();

					String data = response.body().string().toString();
				
				JsonParser jsonparser = new JsonParser();
				
				JsonObject jsonObject = (JsonObject)jsonparser.parse(data);
				jsonObject.get("resultCode").getAsInt();
				// A response without a data array causes a NullPointerException at the size check,
				// which the catch below wraps.
				JsonArray jsonArray = (JsonArray) jsonObject.get("data");
				if( jsonArray.size() > 0 ) {
					JsonObject jsonobject2 = (JsonObject)jsonArray.get(0);
					shopprodno = jsonobject2.get("productNo").getAsString();
					// The detail request is made only when the list gave a non-empty product
					// number.
					if( !shopprodno.equals("") ) {
						Request request1 = new Request.Builder()
								  .url("http://api.vendor.example:8082/".concat(
										  String.format("wemarket/api/v1/getProductAPI?productNo=%s",shopprodno)
										  ))
								  .method("GET", null)
								  .addHeader("apiKey", dto.getSHOPINFO().getAPIKEY())
								  .addHeader("application", "json;charset=UTF-8")
								  .addHeader("Accept", "application/json")
								  .addHeader("Content-Type", "application/json")
								  .build();
							Response response1 = client.newCall(request1).execute();

							String data1 = response1.body().string().toString();
							jsonparser = new JsonParser();
							jsonObject = (JsonObject)jsonparser.parse(data1);
							jsonObject.get("resultCode").getAsInt();
							JsonObject data2 = (JsonObject)jsonObject.get("data");
							// Reads data.basic.productStatusName. Any value other than 판매중 clears
							// the number, so the caller treats the product as absent.
							String status = data2.get("basic").getAsJsonObject().get("productStatusName").getAsString();
							if( !status.equals("판매중") ) {
								shopprodno = "";
							}
					}
				}
				
				return shopprodno;
				
		}catch (Exception e) {
			// Every failure becomes a generic Exception whose message keeps only the cause's text.
			throw new Exception("사이트에서 상품조회시 오류가 발생하였습니다.\n" +e);
		}
	}
	

}
