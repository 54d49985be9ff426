package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Base of the order and question tests against the LotteOn stand-in: a product of the test's seller registered at the mall
 * through the seller API itself (not through the program's product screens), and what shoppers put there.
 */
public abstract class LotteOnOrderTestBase extends LotteOnTestBase {

	/** 환경설정 일반 saved with the collect and search periods (days up to today) of 주문연동 and its schedule, 주문관리 상태 전체. */
	protected static void orderPeriod(int days) throws Exception {
		ShopPreferencesDto conf = new ShopPreferencesDto();
		conf.setOrdimptper(String.valueOf(days));
		conf.setOrdperiod(String.valueOf(days));
		conf.setOrdstatus("ALL");
		ShopCommonDao.get().systemConfInsert(conf);
	}

	/** A product with one item registered at the mall by the seller (registration/request); returns its spdNo. */
	protected String mallProduct(String name, int price) throws Exception {
		String cat = "C" + compno();
		standin("categories", "{\"std_cat_id\":\"" + cat + "\",\"std_cat_nm\":\"주방\",\"level\":1,\"parent\":\"\",\"disp_cat_id\":\"D" + cat + "\"}");
		JsonObject a = seller("/v1/openapi/product/v1/product/registration/request", "{\"spdLst\":[{\"trGrpCd\":\"SR\",\"trNo\":\"TR" + compno()
				+ "\",\"scatNo\":\"" + cat + "\",\"spdNm\":\"" + name + "\",\"epdNo\":\"P" + compno() + "\",\"itmLst\":[{\"slPrc\":" + price
				+ ",\"stkQty\":10}]}]}");
		return a.getAsJsonArray("data").get(0).getAsJsonObject().get("spdNo").getAsString();
	}

	/** A shopper's order of the product at the mall (step 11); returns its order number. */
	protected String shopperOrder(String spdNo, int qty, String receiver) throws Exception {
		String made = standin("orders", "{\"spdNo\":\"" + spdNo + "\",\"odQty\":" + qty + ",\"odrNm\":\"주문자\",\"dvpCustNm\":\"" + receiver
				+ "\",\"dvpZipNo\":\"04524\",\"dvpStnmZipAddr\":\"서울시 중구 세종대로 1\",\"dvpStnmDtlAddr\":\"2층\",\"dvpMphnNo\":\"01012345678\"}");
		return JsonParser.parseString(made).getAsJsonArray().get(0).getAsJsonObject().get("odNo").getAsString();
	}

	/** An order line as the mall keeps it. */
	protected JsonObject mallOrderLine(String odNo) throws Exception {
		for (com.google.gson.JsonElement o : mall().getAsJsonArray("orders")) {
			if (odNo.equals(o.getAsJsonObject().get("odNo").getAsString())) {
				return o.getAsJsonObject();
			}
		}
		return null;
	}

	/** A seller API call of this test's seller; returns the answer. */
	protected JsonObject seller(String path, String json) throws Exception {
		HttpRequest r = HttpRequest.newBuilder(URI.create("https://openapi.lotteon.com" + path)).header("Authorization", "Bearer " + key())
				.header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json)).build();
		HttpResponse<String> a = HttpClient.newHttpClient().send(r, HttpResponse.BodyHandlers.ofString());
		assertEquals(200, a.statusCode(), a.body());
		return JsonParser.parseString(a.body()).getAsJsonObject();
	}
}
