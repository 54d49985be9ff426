/*
 * Changes the courier and tracking number of each given order on the seller site with a JSON POST,
 * and reports per order whether the site accepted it. One login is made with the first order's
 * account, and its cookies are reused for every order in the list. A response whose "message" is
 * "완료" sets status 403 and result 1 on the order; any other message sets result -1. Any exception,
 * including an empty list or a reply without "message", ends the whole batch with one generic
 * exception, so no results are returned.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class InterParkChangeOrderExpressCommand2 extends IShopOrderInterParkCommand {

	
	private static InterParkChangeOrderExpressCommand2 instance = new InterParkChangeOrderExpressCommand2();
	public static InterParkChangeOrderExpressCommand2 getInstance() { return instance; }
	
	private InterParkChangeOrderExpressCommand2() {}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		
		try {
			
			// An empty anonymous subclass is enough here because loginCookie comes from the
			// IShopCommonLogin type itself.
			IShopCommonLogin is = new IShopCommonLogin() {};
			Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopid(), true, param.get(0).getAuthkey1());
			
			for(ShopOrderMstDto dto : param) {
				
				// The order id is sent both here as ordclmNo and in the URL path; mall_exp_cd is
				// sent as ordSeq and delivery_id as courierNo. Values are pasted in as they are,
				// without JSON escaping.
				final String json = "{\"orders\":[{\"" + "ordclmNo\"" + ":\""+ dto.getOrder_id() + "\",\"ordSeq\":\"" + dto.getMall_exp_cd() + "\"}],\"updatingInvoiceInfo\":{\"courierNo\":\""+ dto.getDelivery_id() +"\",\"invoiceNo\":\""+ dto.getInvoice_no() +"\"}}" ;

				Connection.Response rs = Jsoup.connect("https://seller.interpark.com/api/orders/" + dto.getOrder_id() + "/invoice")
							.header("Content-Type", "application/json;charset=UTF-8")
							.cookies(cookies)
							.requestBody(json)
							.method(Connection.Method.POST)
							.ignoreContentType(true)
							.followRedirects(true)  
							.execute();
				
				String body = rs.body();
				
				JsonParser jsonparser = new JsonParser();
				JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
				
				// A reply without "message" throws here, and the outer catch turns that into the
				// batch-wide exception.
				if(jsonobject.get("message").getAsString().equals("완료")) {
					dto.setOrder_status("403");
					dto.setResult_code("1");
					
				} else {
					dto.setResult_code("-1");
				}
				retList.add(dto);
			}
			return retList;
		}
		catch(Exception e) {
			throw new Exception("인터파크 송장 수정 중 에러가 발생했습니다.");
		}
			
	}



}
