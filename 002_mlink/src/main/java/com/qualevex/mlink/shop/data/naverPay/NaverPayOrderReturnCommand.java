/*
 * Sends one return request per product order to the pay-center admin, using the cookies of a
 * single login made from the first row, and marks each row with the result. The loop never stops
 * early: a failure on one row is written into that row (result_code -1) and the next row is still
 * sent. Only a failed login aborts the whole batch. Every input row comes back in the returned
 * list, in input order, as the same object, updated in place.
 */
package com.qualevex.mlink.shop.data.naverPay;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * 네이버페이 반품 승인 (command R02). Approves the return of each product order (mall_exp_cd) with the
 * refund endpoint of the seller admin, the same JSON call the cancel approval uses for cancels,
 * under one login made from the first row. Approved rows get order_status R02 and result_code 1;
 * refused rows keep their status with result_code -1 and the admin's message.
 */
public class NaverPayOrderReturnCommand extends IShopOrderNaverPayCommand {

	private static IShopOrderCommand instance = new NaverPayOrderReturnCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private NaverPayOrderReturnCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<>();
		// A null or empty batch returns an empty list before any login is tried.
		if (param == null || param.isEmpty()) {
			return retList;
		}
		Map<String, String> cookies;
		// All rows share this one cookie map, so the batch is expected to belong to one account;
		// the login details of the other rows are never read.
		try {
			IShopCommonLogin login = new IShopCommonLogin() {
			};
			// the pay-center id is the account nickname, as in NaverPayOrderConfirmCommand
			cookies = login.loginNaverPayCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(),
					param.get(0).getShopid(), true, param.get(0).getAuthkey1(), param.get(0).getNickname());
		} catch (Exception e) {
			throw new Exception("네이버페이 로그인에 실패했습니다. " + e.getMessage());
		}
		JsonParser parser = new JsonParser();
		for (ShopOrderMstDto dto : param) {
			try {
				// The body is built by string concatenation and carries exactly one
				// productOrderId, the row's mall_exp_cd, as written by
				// NaverPayOrderSearchCommand.map.
				String json = "{\"productOrderIds\": [\"" + dto.getMall_exp_cd() + "\"],"
						+ "\"onlyValidation\": true,\"validationSuccess\": true}";
				// ignoreHttpErrors lets an error status still reach the JSON parser, so the
				// admin's own failure message can be read. A body that is not JSON throws, and the
				// catch below turns that into a failed row.
				Connection.Response rs = Jsoup.connect("https://admin.pay.naver.com/o/v3/oa/return/refund")
						.header("Content-Type", "application/json")
						.header("Accept", "application/json")
						.header("Origin", "https://admin.pay.naver.com")
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
						.referrer("https://admin.pay.naver.com/o/v3/claim/return")
						.requestBody(json)
						.method(Connection.Method.POST).followRedirects(true).ignoreContentType(true).ignoreHttpErrors(true)
						.timeout(10 * 1000).execute();
				JsonObject obj = parser.parse(rs.body()).getAsJsonObject();
				// A missing bSuccess counts as failure.
				boolean success = obj.has("bSuccess") && obj.get("bSuccess").getAsBoolean();
				String message = "";
				// Only the first entry of htReturnValue.results is read for the message, which
				// fits the single id sent. A null or missing message gives "".
				if (obj.has("htReturnValue") && obj.get("htReturnValue").isJsonObject()) {
					JsonObject rv = obj.getAsJsonObject("htReturnValue");
					if (rv.has("results") && rv.get("results").isJsonArray()) {
						JsonArray results = rv.getAsJsonArray("results");
						if (results.size() > 0) {
							JsonElement m = results.get(0).getAsJsonObject().get("message");
							message = m == null || m.isJsonNull() ? "" : m.getAsString();
						}
					}
				}
				// Only success changes order_status (to R02); a refused row keeps the status it
				// arrived with.
				if (success) {
					dto.setOrder_status("R02");
					dto.setResult_code("1");
					dto.setResult_text(message.isEmpty() ? "정상 처리되었습니다." : message);
				} else {
					dto.setResult_code("-1");
					dto.setResult_text(message.isEmpty() ? "반품 승인에 실패했습니다." : message);
				}
			} catch (Exception e) {
				dto.setResult_code("-1");
				dto.setResult_text("반품 승인 중 에러 : " + e.getMessage());
			}
			retList.add(dto);
		}
		return retList;
	}
}
