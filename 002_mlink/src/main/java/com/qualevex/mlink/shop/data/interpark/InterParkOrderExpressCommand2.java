/*
 * Registers shipments (courier and invoice number) for orders through the seller API, one POST per
 * DTO. The login cookies are fetched once for the batch. Unlike the invoice-change command, each
 * order's request runs in its own try block. A failing order is therefore marked and the loop
 * carries on with the next one.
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

public class InterParkOrderExpressCommand2 extends IShopOrderInterParkCommand {
	private static InterParkOrderExpressCommand2 instance = new InterParkOrderExpressCommand2();
	
	private InterParkOrderExpressCommand2() {
		
	}
	
	public static InterParkOrderExpressCommand2 getInstance() {
		return instance;
	}
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> paramList) throws Exception {
		List<ShopOrderMstDto> resultList = new ArrayList<>();
		
		try {
			Map<String,String> cookies = getLoginCookie(paramList);
			JsonParser jsonparser = new JsonParser();
			
			for(ShopOrderMstDto dto : paramList) {
				// Errors inside this block, such as a reply without "message", only mark this DTO
				// with -1 and the exception text; the DTO is still added to the result.
				try {
					String param = "["
									+ "{"
									+ 		"\"ordclmNo\":\""+dto.getOrder_id()+"\","
									+ 		"\"ordSeq\":\""+dto.getMall_exp_cd()+"\","
									+ 		"\"delvEntrNo\":\""+dto.getDelivery_id()+"\","
									+ 		"\"invoNo\":\""+dto.getInvoice_no()+"\","
									+ 		"\"parentClaimRequestYn\":null"
									+ "}"
									+ "]";
					
					// mall_exp_cd is sent as ordSeq, the value the new-order collector fills from
					// optParentSeq.
					Connection.Response rs = Jsoup.connect("https://seller.buyzle.co.kr/api/orders/delivery")
							.header("Content-Type", "application/json;charset=UTF-8")
						    .cookies(cookies).requestBody(param).method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).execute();
					
					JsonObject jsonobject = jsonparser.parse(rs.body()).getAsJsonObject();
					
					String message = jsonobject.get("message").getAsString();
					
					if(message.equals("완료")) {
						dto.setResult_code("1");
						dto.setResult_text("정상적으로 발송처리 되었습니다.");
					}else {
						dto.setResult_code("-1");
						dto.setResult_text(message);
					}
					
				} catch (Exception e) {
					dto.setResult_code("-1");
					dto.setResult_text("처리 중 예외 발생: " + e.getMessage());
				}
				
				resultList.add(dto);
			}
			
		} catch (Exception e) {
			// Only failures outside the per-order block, mainly in getLoginCookie, reach here and
			// abort the whole batch.
			throw new Exception("바이즐 배송 처리 중 에러가 발생했습니다. ");
		}
		
		return resultList;
	}
	
}
