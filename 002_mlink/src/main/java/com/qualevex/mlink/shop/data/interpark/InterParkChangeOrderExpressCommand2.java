/*
 * Updates the courier and invoice number of orders through the seller API. The login cookies are
 * fetched once for the whole batch. Each DTO then gets its own JSON body, built from order id,
 * mall_exp_cd (sent as ordSeq), delivery_id and invoice_no, and POSTed to an order-specific
 * invoice URL. The reply's "message" is written back into that DTO's result code and text.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class InterParkChangeOrderExpressCommand2 extends IShopOrderInterParkCommand {
	private static InterParkChangeOrderExpressCommand2 instance = new InterParkChangeOrderExpressCommand2();
	
	private InterParkChangeOrderExpressCommand2() {}
	
	public static InterParkChangeOrderExpressCommand2 getInstance() { 
		return instance; 
	}
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> rtnVal = new ArrayList<ShopOrderMstDto>();
		
		try {
			Map<String,String> cookies = getLoginCookie(param);
			
			JsonParser jsonparser = new JsonParser();
			
			for(ShopOrderMstDto dto : param) {
				
				StringBuilder jsonBuilder = new StringBuilder();
				
				jsonBuilder.append("{").append("\"orders\":[{")
				.append("\"ordclmNo\":\"").append(dto.getOrder_id()).append("\",")
				.append("\"ordSeq\":\"").append(dto.getMall_exp_cd()).append("\"")
				.append("}],")
				.append("\"updatingInvoiceInfo\":{")
				.append("\"courierNo\":\"").append(dto.getDelivery_id()).append("\",")
				.append("\"invoiceNo\":\"").append(dto.getInvoice_no()).append("\"")
				.append("}")
				.append("}");
			
				Connection.Response rs = Jsoup.connect("https://seller.buyzle.co.kr/api/orders/" + dto.getOrder_id() + "/invoice").
						header("Content-Type", "application/json;charset=UTF-8")
					    .cookies(cookies).requestBody(jsonBuilder.toString()).method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).execute();
				
				JsonObject jsonobject = jsonparser.parse(rs.body()).getAsJsonObject();
				
				String message = jsonobject.get("message").getAsString();
				
				// The literal reply message is the success marker; any other message is copied
				// into result_text with code -1.
				if(message.equals("완료")) {
					
					dto.setResult_code("1");
					dto.setResult_text("정상적으로 송장수정되었습니다.");
					
				}else {
					
					dto.setResult_code("-1");
					dto.setResult_text(message);
				}
				
				// DTOs are updated in place, so the returned list holds the same objects the
				// caller passed in.
				rtnVal.add(dto);
			}
			
			
		}catch (Exception e) {
			
			// One failing item aborts the whole batch: the partial list is discarded, though DTOs
			// already processed keep the result codes set on them.
			throw new Exception("바이즐 송장 수정 중 에러가 발생했습니다.");
			
		}
		
		return rtnVal;
	}

}
