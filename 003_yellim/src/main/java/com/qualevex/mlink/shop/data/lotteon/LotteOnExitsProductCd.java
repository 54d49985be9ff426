/*
 * Finds the LotteOn seller product number (spdNo) that matches a seller's own goods code, through
 * four getisExistsProdNo overloads that take different account and product DTOs. The first two log
 * in with the shop account through IShopCommonLogin and search the store back-office product list
 * by mdlNo with the session's authToken. The last two search the open API product list by epdNo
 * with the account's API key. Each sends one request for the first 30 products on sale and returns
 * the spdNo of the last row, or "" when none match; any network or parse failure surfaces as a
 * plain Exception with a fixed message.
 */
package com.qualevex.mlink.shop.data.lotteon;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LotteOnExitsProductCd {	
	static LotteOnExitsProductCd instance = new LotteOnExitsProductCd();

	public static LotteOnExitsProductCd get() {
		return instance;
	}
	/**
	 * Logs in with the mall detail's id, password and authkey1 plus the product's shop code;
	 * authkey1 also fills trNo in the filter. Only mdlNo, trNo, slStatCd SALE and paging are set,
	 * so only page 1 of up to 30 rows is searched and a match further down is not seen.
	 */
	public String getisExistsProdNo(String compayny_goods_cd ,ProductDTO shopdtlDto, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception{		
		String shopprodno = "";
		String json ="{\"spdNo\":\"\",\"pdNo\":\"\",\"spdNm\":\"\",\"pdNm\":\"\",\"regDttmStrt\":\"\",\"regDttmEnd\":\"\",\"slStrtDttmStrt\":\"\","
				+ "\"slStrtDttmEnd\":\"\",\"sitmNo\":\"\",\"mdlNo\":\"" + compayny_goods_cd + "\",\"trNo\":\"" + shoppingMallDetailDto.getAuthkey1() + "\","
				+ "\"brdNo\":\"\",\"pdTypCd\":\"\",\"scatNo\":\"\",\"dvProcTypCd\":\"\",\"lfDcatNo\":\"\",\"trGrpCd\":\"\",\"ctrtTypCd\":\"\","
				+ "\"slStatCd\":\"SALE\",\"dpYn\":\"\",\"dvPdTypCd\":\"\",\"prcCmprEpsrYn\":\"\",\"dealPdYn\":\"\",\"sensInfoAprvStatCd\":\"\","
				+ "\"jntPurPdYn\":\"\",\"dvRsvDvsCd\":\"\",\"slTypCd\":\"\",\"prcCompDvsCd\":\"\",\"fnlAprvYn\":\"\",\"bndlYn\":\"\","
				+ "\"lrtrNo\":\"\",\"cmNo\":\"\",\"purTrNo\":\"\",\"purLrtrNo\":\"\",\"pdAprvReqCd\":\"\",\"sitmTrNo\":\"\","
				+ "\"sitmLrtrNo\":\"\",\"pageNo\":1,\"rowsPerPage\":\"30\",\"thdyPdYn\":\"\",\"stffEusePdYn\":\"\",\"slEndPerd\":\"\"}";
		JsonParser parser = new JsonParser();
		
		OkHttpClient client = new OkHttpClient().newBuilder()
				.build();
		
		// An empty anonymous subclass is enough here, since only the inherited loginCookie is
		// called.
		IShopCommonLogin is = new IShopCommonLogin() {
			
		};
		
		Map<String, String> cookie = is.loginCookie(shoppingMallDetailDto.getShoppingid(), shoppingMallDetailDto.getPassword(), shopdtlDto.getShopcd(), true, shoppingMallDetailDto.getAuthkey1());
		String authToken = cookie.get("authToken");
		MediaType mediaType = MediaType.parse("");
		RequestBody body = RequestBody.create(mediaType, json);
		Request request = new Request.Builder()
				.url("https://soapi.lotteon.com/soapi/v1/product/information/selectProductList")
				.method("POST", body)
				.addHeader("Content-Type", "application/json; charset=\"UTF-8\"")
				.addHeader("Referer", "https://store.lotteon.com/")
				.addHeader("accept", "application/json")
				.addHeader("Host", "soapi.lotteon.com")
				.addHeader("X-Timezone", "GMT+09:00")
				.addHeader("User-Agent",
						"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/94.0.4606.61 Safari/537.36")
				.addHeader("Authorization", "Bearer " + authToken)
				.build();
		// The try-with-resources closes the response even when parsing throws.
		try (Response response = client.newCall(request).execute()) {
			
			JsonObject result = (JsonObject) parser.parse(response.body().string().toString());
			// A null or non-array data value fails this cast, and the catch below turns that into
			// the generic exception rather than returning "".
			JsonArray data = (JsonArray)result.get("data");
			if(data.size() > 0)
				for(JsonElement data1: data) {
						// The loop keeps overwriting, so with two matching rows the second row's
						// spdNo is returned.
						shopprodno = data1.getAsJsonObject().get("spdNo").getAsString();
				}	
		}
		catch(Exception e) {
			throw new Exception("상품번호를 가져오는 도중에 에러가 발생 했습니다.");
		}
		return shopprodno;
	}
	/**
	 * This is the same search, but the credentials and trNo come from the order.
	 */
	public String getisExistsProdNo(String compayny_goods_cd, ShopOrderMstDto shopdtlDto) throws Exception {
		String shopprodno = "";
		String json = "{\"spdNo\":\"\",\"pdNo\":\"\",\"spdNm\":\"\",\"pdNm\":\"\",\"regDttmStrt\":\"\",\"regDttmEnd\":\"\",\"slStrtDttmStrt\":\"\","
				+ "\"slStrtDttmEnd\":\"\",\"sitmNo\":\"\",\"mdlNo\":\"" + compayny_goods_cd + "\",\"trNo\":\"" + shopdtlDto.getAuthkey1() + "\","
				+ "\"brdNo\":\"\",\"pdTypCd\":\"\",\"scatNo\":\"\",\"dvProcTypCd\":\"\",\"lfDcatNo\":\"\",\"trGrpCd\":\"\",\"ctrtTypCd\":\"\","
				+ "\"slStatCd\":\"SALE\",\"dpYn\":\"\",\"dvPdTypCd\":\"\",\"prcCmprEpsrYn\":\"\",\"dealPdYn\":\"\",\"sensInfoAprvStatCd\":\"\","
				+ "\"jntPurPdYn\":\"\",\"dvRsvDvsCd\":\"\",\"slTypCd\":\"\",\"prcCompDvsCd\":\"\",\"fnlAprvYn\":\"\",\"bndlYn\":\"\","
				+ "\"lrtrNo\":\"\",\"cmNo\":\"\",\"purTrNo\":\"\",\"purLrtrNo\":\"\",\"pdAprvReqCd\":\"\",\"sitmTrNo\":\"\","
				+ "\"sitmLrtrNo\":\"\",\"pageNo\":1,\"rowsPerPage\":\"30\",\"thdyPdYn\":\"\",\"stffEusePdYn\":\"\",\"slEndPerd\":\"\"}";
		JsonParser parser = new JsonParser();
		
		OkHttpClient client = new OkHttpClient().newBuilder()
				.build();
		
		IShopCommonLogin is = new IShopCommonLogin() {
			
		};
		// Login uses the order's shop_userid, shopPw and shopid, where the first overload takes
		// the mall detail's account and the product's shop code.
		Map<String, String> cookies = is.loginCookie(shopdtlDto.getShop_userid(), shopdtlDto.getShopPw(), shopdtlDto.getShopid(), true, shopdtlDto.getAuthkey1());
		String auth = cookies.get("authToken");
		MediaType mediaType = MediaType.parse("");
		RequestBody body = RequestBody.create(mediaType, json);
		Request request = new Request.Builder()
				.url("https://soapi.lotteon.com/soapi/v1/product/information/selectProductList")
				.method("POST", body)
				.addHeader("Content-Type", "application/json; charset=\"UTF-8\"")
				.addHeader("Referer", "https://store.lotteon.com/")
				.addHeader("accept", "application/json")
				.addHeader("Host", "soapi.lotteon.com")
				.addHeader("X-Timezone", "GMT+09:00")
				.addHeader("User-Agent",
						"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/94.0.4606.61 Safari/537.36")
				.addHeader("Authorization", "Bearer " + auth)
				.build();
		try (Response response = client.newCall(request).execute()) {
			
			JsonObject result = (JsonObject) parser.parse(response.body().string().toString());
			// Unlike the open API overloads, a JsonNull data here ends in the exception below
			// instead of returning "".
			JsonArray data = (JsonArray)result.get("data");
			if(data.size() > 0)
				for(JsonElement data1: data) {
						shopprodno = data1.getAsJsonObject().get("spdNo").getAsString();
				}	
		}
		catch(Exception e) {
			throw new Exception("상품번호를 가져오는 도중에 에러가 발생 했습니다.");
		}
		return shopprodno;
	}
	
	//----------------------------------	상품리스트에서 상품번호 가져오기-------------------------------------
	public String getisExistsProdNo(ShoppingmallDTO shoppingMallDetailDto, ProductDTO dto) throws Exception{
		String json = "";
		ObjectMapper mapper = new ObjectMapper();
		LotteOnProductDto.ProductRequest productRequest = new LotteOnProductDto.ProductRequest();
		// NON_NULL drops every ExitPro field left unset, so only the filters assigned below reach
		// the request.
		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
		LotteOnProductDto.ProductRequest.ExitPro exPro = new LotteOnProductDto.ProductRequest.ExitPro();
		exPro.trGrpCd = "SR";
		exPro.trNo = shoppingMallDetailDto.getAUTHKEY1();
		exPro.regStrtDttm = "19900101000000";
		exPro.regEndDttm = "29991231235959";
		exPro.pageNo = 1;
		exPro.rowsPerPage = 30;
		exPro.epdNo.add(dto.getCompayny_goods_cd());
		exPro.slStatCd = "SALE";
		mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
		// Field visibility lets Jackson write ExitPro's fields directly, whatever their access.
		json = mapper.writeValueAsString(exPro);
		String spdNo = "";
		

		JsonParser parser = new JsonParser();
		
		OkHttpClient client = new OkHttpClient().newBuilder()
				.build();
		
		// Unlike the back-office calls, this body carries application/json as its media type as
		// well as in the header.
		MediaType mediaType = MediaType.parse("application/json");
		RequestBody body = RequestBody.create(mediaType, json);
		Request request = new Request.Builder()
				.url("https://openapi.lotteon.com/v1/openapi/product/v1/product/list")
				.method("POST", body)
				.addHeader("Content-Type", "application/json;")
				.addHeader("Accept", "application/json")
				.addHeader("X-Timezone", "GMT+09:00")
				.addHeader("Accept-Language", "ko")
				.addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTH_KEY")
				.addHeader("Authorization", "Bearer " + shoppingMallDetailDto.getAPIKEY())
				.build();
		try (Response response = client.newCall(request).execute()) {
			
			JsonObject result = (JsonObject) parser.parse(response.body().string().toString());
			
			// A JsonNull data means no match and leaves spdNo as ""; a reply with no data key
			// fails on the null and is rethrown below.
			if(!result.get("data").isJsonNull()) {
				JsonArray data = (JsonArray)result.get("data");
				if(data.size() > 0)
					for(JsonElement data1: data) {
							spdNo = data1.getAsJsonObject().get("spdNo").getAsString();
					}
			}
		}
		catch(Exception e) {
			throw new Exception("상품번호를 가져오는 도중에 에러가 발생 했습니다.");
		}
		return spdNo;
	}

	/**
	 * Same open API search for the registration service, which holds the shop account and the
	 * product as ShoppingMallDetailDto and ShopProductDto: trNo is authkey1, the bearer token is
	 * the apikey. Returns the last matching spdNo, or "" if nothing matches.
	 */
	public String getisExistsProdNo(ShoppingMallDetailDto shoppingMallDetailDto, ShopProductDto dto) throws Exception{
		ObjectMapper mapper = new ObjectMapper();
		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
		LotteOnProductDto.ProductRequest.ExitPro exPro = new LotteOnProductDto.ProductRequest.ExitPro();
		exPro.trGrpCd = "SR";
		exPro.trNo = shoppingMallDetailDto.getAuthkey1();
		exPro.regStrtDttm = "19900101000000";
		exPro.regEndDttm = "29991231235959";
		exPro.pageNo = 1;
		exPro.rowsPerPage = 30;
		exPro.epdNo.add(dto.getCompayny_goods_cd());
		exPro.slStatCd = "SALE";
		mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
		String json = mapper.writeValueAsString(exPro);
		String spdNo = "";

		JsonParser parser = new JsonParser();
		OkHttpClient client = new OkHttpClient().newBuilder()
				.build();

		MediaType mediaType = MediaType.parse("application/json");
		RequestBody body = RequestBody.create(mediaType, json);
		Request request = new Request.Builder()
				.url("https://openapi.lotteon.com/v1/openapi/product/v1/product/list")
				.method("POST", body)
				.addHeader("Content-Type", "application/json;")
				.addHeader("Accept", "application/json")
				.addHeader("X-Timezone", "GMT+09:00")
				.addHeader("Accept-Language", "ko")
				.addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTH_KEY")
				.addHeader("Authorization", "Bearer " + shoppingMallDetailDto.getApikey())
				.build();
		try (Response response = client.newCall(request).execute()) {
			JsonObject result = (JsonObject) parser.parse(response.body().string().toString());
			if(!result.get("data").isJsonNull()) {
				JsonArray data = (JsonArray)result.get("data");
				// An empty array skips the loop, so no size check is needed; with several rows the
				// last one wins.
				for(JsonElement data1: data) {
					spdNo = data1.getAsJsonObject().get("spdNo").getAsString();
				}
			}
		}
		catch(Exception e) {
			// The cause is dropped, so only this message shows that the lookup failed.
			throw new Exception("상품번호를 가져오는 도중에 에러가 발생 했습니다.");
		}
		return spdNo;
	}
}
