/*
 * Marks each order in a batch as confirmed on the Alwayz seller back end by sending one Jsoup PUT
 * per order. getInstance returns one shared instance, and Search passes straight through to the
 * parent class. Completed gets one token from the first order's credentials, updates each DTO from
 * the reply, and collects the DTOs into a new list.
 */
package com.qualevex.mlink.shop.data.alwayz;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class AlwayzOrderConfirmCommand extends IShopOrderAlwayzCommand{
	private static IShopOrderCommand instance = new AlwayzOrderConfirmCommand();
	
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	
	private AlwayzOrderConfirmCommand() {}
	
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return super.Search(URL, startdt, enddt);
	}
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		
		try {
			String token = AlwayzAccessToken.get().getAccessToken(param.get(0).getShop_userid(), param.get(0).getShopPw());
			
			for (ShopOrderMstDto dto : param) {
				// The body is built by string concatenation; for example, order id A1 gives
				// {"orderIds":["A1"]}.
				String json = "{\"orderIds\":[\""+dto.getOrder_id()+"\"]}";

				// ignoreHttpErrors makes non-2xx replies return their body instead of throwing.
				// The outcome is therefore decided only by the status field parsed below, and a
				// non-JSON body still throws during parsing and aborts the batch.
				Connection.Response rs = Jsoup.connect("https://alwayz-seller-back.ilevit.com/sellers/orders/pre-shipping")
										.header("Connection", "keep-alive")
										.header("Content-Type", "application/json")
										.header("x-access-token", token)
										.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36")
										.method(Connection.Method.PUT)
										.requestBody(json)
										.ignoreHttpErrors(true)
										.ignoreContentType(true)
										.followRedirects(true)
										.execute();

				String body = rs.body();

				JsonParser jsonParser = new JsonParser();
			    JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
			    
			    int status = jsonObject.get("status").getAsInt();
			    
			    // This endpoint's success code is 200 in the body. On success order_status is also
			    // moved to 100; on failure only the result fields change.
			    if (status == 200) {
			    	dto.setOrder_status("100");
			    	dto.setResult_code("1");
			    	dto.setResult_text("정상적으로 주문확인 처리 되었습니다.");
			    } else {
			    	dto.setResult_code("-1");
			    	dto.setResult_text("주문확인 처리에 실패하였습니다.");
			    }
	
			    retList.add(dto);
			}
		} catch (Exception e) {
			// One failing order aborts the batch, and the caught exception's detail is not kept.
			throw new Exception("올웨이즈 주문확인 처리 중 에러가 발생했습니다.");
		}
		
		return retList;
	}
}
