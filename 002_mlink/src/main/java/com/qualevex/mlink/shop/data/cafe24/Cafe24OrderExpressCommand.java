/*
 * Registers shipment dispatch on a Cafe24 shop admin. For each order it posts the carrier id,
 * order item code and tracking number to the shippingbegin endpoint and reads a JSON reply. Login
 * cookies are fetched once before the loop and reused for every order. A true result field sets
 * status 403 and result code 1, and false sets -1; either way the msg field becomes the result
 * text. Each order has its own try block, so a failed order is recorded as -1 and the loop goes
 * on.
 */
package com.qualevex.mlink.shop.data.cafe24;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class Cafe24OrderExpressCommand extends IShopOrderCafe24Command {
	
	/**
	 * Single shared instance behind a private constructor; all per-call state lives in locals of
	 * Completed.
	 */
	private static Cafe24OrderExpressCommand instance = new Cafe24OrderExpressCommand();
	
	public static Cafe24OrderExpressCommand getInstance() {
		return instance;
	}
	
	private Cafe24OrderExpressCommand() {
		
	}
	
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return super.Search(URL, startdt, enddt);
	}
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<>();		
		try {
			Connection.Response rs;
			JsonParser jsonparser;
			JsonObject jsonobject;
		   
			boolean result;
			String result_msg;
			
			// One login serves the whole batch, so getLoginCookie is called once even for an empty
			// list.
			Map<String, String> cookies = getLoginCookie(param);
			for (ShopOrderMstDto dto : param) {
				try {
					// The base URL always uses the first order's shop id, so every order in the
					// batch is posted to that shop.
					String baseUrl = "https://" + param.get(0).getShop_userid() + ".cafe24.com";
		            String actionUrl = baseUrl + "/exec/admin/order/shippingbegin";
		            String referrerUrl = baseUrl + "/admin/php/shop1/s_new/shipped_begin_list.php";
		            
		            // 1. Jsoup.connect() 설정
		            rs = Jsoup.connect(actionUrl)
		                .cookies(cookies)
		                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
		                .data("menu_no", "72")
		                .data("shop_no", "1")
		                .data("key_type", "ord_item_code")
		                // 2. 발송 정보 파라미터로 전달
		                .data("request[0][shipping_company_id]", dto.getDelivery_id()) // 택배사 ID
		                .data("request[0][shipping_company_code]", "0001")           // 기본 배송 코드
		                .data("request[0][ord_item_code]", dto.getMall_exp_cd())                        // 주문 상품 코드
		                .data("request[0][tracking_no]", dto.getInvoice_no())       // 운송장 번호
		                .data("iNpayReshipmentCnt", "0")
		                .referrer(referrerUrl)
		                .method(Connection.Method.POST)
		                .followRedirects(true)
		                .ignoreContentType(true)
		                .execute();
		            
		            jsonparser = new JsonParser();
		            // A body that is not a JSON object, or a reply missing result or msg (get
		            // returns null), throws here and is caught below as result code -1.
		            jsonobject = (JsonObject) jsonparser.parse(rs.body());
		            result = jsonobject.get("result").getAsBoolean();
		            result_msg = jsonobject.get("msg").getAsString();
		            
		            if (result) {
		            	dto.setOrder_status("403");
		            	dto.setResult_code("1");
		            	dto.setResult_text(result_msg);
		            } else {
		            	dto.setResult_code("-1");
		            	dto.setResult_text(result_msg);
		            }
		            
				} catch (Exception ex) {
					// The exception message is kept as the result text, so the caller can see why
					// this one order failed while later orders still run.
					dto.setResult_code("-1");
					dto.setResult_text("처리 중 예외 발생: " + ex.getMessage());
				}
				// Added after the inner try, so every order appears in the returned list whether
				// it succeeded or not.
				retList.add(dto);
			}
		} catch (Exception ex) {
			// Only failures outside the per-order try reach here, such as getLoginCookie throwing;
			// the original message is folded into the new exception's text.
			throw new Exception("카페24 발송 처리 중 에러가 발생했습니다. [" + ex.getMessage() + "]");
		}
		return retList;
	}
}
