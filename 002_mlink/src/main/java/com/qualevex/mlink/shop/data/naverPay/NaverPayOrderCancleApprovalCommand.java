/*
 * Approves cancellation claims one order at a time. The shared Chrome session opens the cancel
 * claim page, its cookies are copied into a Jsoup client, and each order's product order number is
 * posted as JSON. Each JSON reply sets the order's result code and text, and orders with a true
 * success flag also get status C02. The instance is a singleton created when the class loads, so
 * the browser driver is taken from the ChromeExtention singleton at that moment.
 */
package com.qualevex.mlink.shop.data.naverPay;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * 
 * Description : 네이버페이 주문 취소 승인 클래스
 * 
 */
public class NaverPayOrderCancleApprovalCommand extends IShopOrderNaverPayCommand {
	ChromeExtention chrome = ChromeExtention.getInstace();
	/**
	 * Fixed at construction, so every call of this singleton drives the same browser window.
	 */
	final ChromeDriver driver = chrome.getDriver();

	private static IShopOrderCommand instance = new NaverPayOrderCancleApprovalCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private NaverPayOrderCancleApprovalCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		final List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		try {

			String URL = "https://admin.pay.naver.com/o/v3/claim/cancel";
			// The page is loaded before the cookies are read, so the copied cookies are the ones
			// the browser holds after visiting the claim area.
			ChromeScript.get().get(driver, URL);
			Map<String, String> cookies = ChromeScript.get().getCookies(driver);
			for (ShopOrderMstDto dto : param) {
				// One request per order, naming its product order (mall_exp_cd), as the 스마트스토어 cancel approval does.
				String jsonbody = "{\"productOrderIds\": [\"" + dto.getMall_exp_cd() + "\"],"
						+ "\"onlyValidation\": true,\"validationSuccess\": true}";
				// ignoreHttpErrors keeps error replies readable as JSON, and timeout(0) lets the
				// request wait with no time limit.
				Connection.Response rs = Jsoup.connect("https://admin.pay.naver.com/o/v3/oa/cancel/refund")
						.header("Content-Type", "application/json").header("Accept", "application/json")
						.cookies(cookies)
						.userAgent(
								"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36")
						.requestBody(jsonbody).referrer("https://admin.pay.naver.com/o/v3/claim/cancel")
						.method(Connection.Method.POST).followRedirects(true)
						.ignoreContentType(true).ignoreHttpErrors(true).timeout(0).execute();

				String body = rs.body();
				YDMAStringUtil.Print(body.toString());
				JsonParser jsonParser = new JsonParser();
				JsonObject jsonObject1 = (JsonObject) jsonParser.parse(body);
				boolean success = jsonObject1.get("bSuccess").getAsBoolean();
				JsonObject jsonObject2 = (JsonObject) jsonObject1.get("htReturnValue");
				JsonArray jsonArray = (JsonArray) jsonObject2.get("results");
				// Only the first entry of results is read, since each request names a single
				// product order.
				JsonObject data = (JsonObject) jsonArray.get(0);
				if (success) {
					dto.setOrder_status("C02");
					dto.setResult_code("1");
					dto.setResult_text(data.get("message").getAsString());
				} else {
					dto.setResult_code("-1");
					dto.setResult_text(data.get("message").getAsString());
				}
				retList.add(dto);
			}
			return retList;

		} catch (Exception e) {
			// Any failure, including a reply without the expected fields, ends the loop, and the
			// caller gets only the orders finished before it.
			e.printStackTrace();
		}

		return retList;
	}

}
