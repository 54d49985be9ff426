/*
 * Moves new orders into the placed-order state through the admin's placeOrder JSON endpoint. It
 * logs in once with the credentials, shop id, auth key and nickname of the first order in the
 * list. It then posts each order's product order number with the returned cookies. A reply whose
 * bSuccess flag is false stops processing, and the orders already handled are returned with status
 * 100 and a success text.
 */
package com.qualevex.mlink.shop.data.naverPay;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * 
 * Description : 네이버페이 주문 수집 명령 클래스
 * 
 */
public class NaverPayOrderConfirmCommand extends IShopOrderNaverPayCommand {
	/**
	 * Shared instance handed out by getInstance, which NaverPayOrderContext returns for code 201.
	 */
	private static IShopOrderCommand instance = new NaverPayOrderConfirmCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	@Override
	public int Search(String URL, String startDate, String endDate) throws Exception {
		// Always 0, because this command acts only through Completed.
		return 0;
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		final List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();

		try {

			IShopCommonLogin login = new IShopCommonLogin() {
			};
			Map<String, String> cookies = new HashMap<>();
			// An empty list makes get(0) throw here, and the catch below turns that into an empty
			// result.
			String payCenterId = param.get(0).getNickname();
			cookies = login.loginNaverPayCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(),
					param.get(0).getShopid(), true, param.get(0).getAuthkey1(), payCenterId);

			for (ShopOrderMstDto saveDto : param) {
				// productOrderIds is sent as a single string rather than an array, with patch set
				// to placeOrder.
				String json = "{\"productOrderIds\":\"" + saveDto.getMall_exp_cd() + "\","
						+ "\"onlyValidation\":true," + "\"patch\":\"placeOrder\"," + "\"validationSuccess\":true}";
				// 네이버페이 이 부분 Request Payload JSON형태로 보낸다.
				Connection.Response rs = Jsoup.connect("https://admin.pay.naver.com/o/v3/oa/delivery/placeOrder")
						.header("Host", "admin.pay.naver.com").header("Sec-Fetch-Site", "same-origin")
						.header("Sec-Fetch-Mode", "cors").header("Sec-Fetch-Dest", "empty")
						.header("Origin", "https://admin.pay.naver.com").header("Connection", "keep-alive")
						.header("Content-Type", "application/json").header("Accept", "application/json")
						.cookies(cookies)
						.userAgent(
								"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/106.0.0.0 Safari/537.36")
						.requestBody(json)
						.referrer("https://admin.pay.naver.com/o/v3/n/sale/delivery?summaryInfoType=NEW_ORDERS")
						.method(Connection.Method.POST).ignoreContentType(true).followRedirects(true)
						.ignoreHttpErrors(true).execute();

				String body = rs.body();
				JsonParser jsonParser = new JsonParser();
				JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
				boolean success = jsonObject.get("bSuccess").getAsBoolean();
				if (!success) {
					// Thrown inside the try, so it is only printed, and later orders in the list
					// are never sent.
					throw new Exception("수집중에 오류가 발생했습니다.");
				}
				saveDto.setOrder_status("100");
				saveDto.setResult_code("1");
				saveDto.setResult_text("정상 처리되었습니다.");
				retList.add(saveDto);
			}
			return retList;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return retList;
	}

}
