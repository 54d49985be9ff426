/*
 * Sends a cancel-confirm request to the Buyzle seller API for each order in the given list and
 * records the outcome on that order's own dto. One set of login cookies is fetched for the whole
 * batch before the loop. A failure there aborts the batch, while a failure for one order only
 * marks that order and moves on.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class BuyzleOrderCancleApprovalCommand extends IShopOrderInterParkCommand {
	
	private static IShopOrderCommand instance = new BuyzleOrderCancleApprovalCommand();
	
	public static IShopOrderCommand getInstance() { return instance; }
	
	private BuyzleOrderCancleApprovalCommand() { }
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		
		try {
			// A login failure is caught by the outer handler and rethrown with the cause text
			// appended.
			Map<String, String> cookies = getLoginCookie(param);
			JsonParser jsonparser = new JsonParser();
			for(ShopOrderMstDto dto : param) {
				try {
					StringBuilder jsonBuilder = new StringBuilder();
					// The body is a one-element JSON array with the order number, the product
					// number and an ordSeq of 1 for every order.
					jsonBuilder.append("[{")
					.append("\"ordclmNo\":").append("\"").append(dto.getOrder_id()).append("\",")
					.append("\"prdNo\":").append("\"").append(dto.getMall_product_id()).append("\",")
					.append("\"ordSeq\":").append("\"").append(1).append("\"")
					.append("}]");
					Connection.Response rs = Jsoup.connect("https://seller.buyzle.co.kr/api/orders/cancel-confirm")
						.cookies(cookies)
						.requestBody(jsonBuilder.toString())
						.header("Content-Type", "application/json")
						.header("Accept", "*/*")
						.header("Connection", "keep-alive")
						.method(Connection.Method.POST)
						.ignoreContentType(true)
						.ignoreHttpErrors(true)
						.execute();
					// Because HTTP errors are ignored, an error status still reaches this line; a
					// body without a message field throws and falls to the inner catch.
					JsonObject jsonObject = jsonparser.parse(rs.body()).getAsJsonObject();
					String message = jsonObject.get("message").getAsString();
					if(message.equals("완료")) {
						dto.setResult_code("1");
						dto.setResult_text("정상적으로 취소 승인 처리 되었습니다.");
					} else {
						dto.setResult_code("-1");
						dto.setResult_text(message);
					}
				} catch (Exception e) {
					// Only the code is set here, so result_text keeps whatever it held before.
					dto.setResult_code("-1");
				}
			}
		} catch (Exception e) {
			throw new Exception("바이즐 주문취소 승인 중에 오류가 발생하였습니다. [" + e + " ]");
		}
		
		return retList;
	}

}
