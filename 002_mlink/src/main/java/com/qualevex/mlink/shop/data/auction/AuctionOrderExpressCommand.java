/*
 * Sends shipping invoices for a batch of orders to the seller web API with Jsoup HTTP calls
 * instead of a browser. It logs in once with the first order's account and reads the seller
 * customer number from the member-info endpoint. It then posts one JSON body per order and fills
 * each order's status and result fields from the reply. Every order shares that login, so the list
 * must be non-empty and belong to one shop account.
 */
package com.qualevex.mlink.shop.data.auction;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class AuctionOrderExpressCommand extends IShopOrderAuctionCommand {
	private static AuctionOrderExpressCommand instance = new AuctionOrderExpressCommand();
	public static AuctionOrderExpressCommand getInstance() {return instance;}
	private AuctionOrderExpressCommand() {}
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		
		try {
			IShopCommonLogin i = new IShopCommonLogin() {};
			JsonObject jsonObject = null;
			JsonParser jsonparser = new JsonParser();
			
			// An empty list throws here, and the error is rewrapped at the bottom catch.
			String id = param.get(0).getShop_userid();
			String pw = param.get(0).getShopPw();
			String shopid = param.get(0).getShopid();
			// Only the shop id "shop00671" gives siteId 1; any other id gives 2. A null shop id
			// throws.
			String site = (shopid.equals("shop00671") ? "1" : "2");
			
			
			// The cookie map returned here authenticates both the member-info request and every
			// send request below.
			Map<String, String> cookies = i.loginCookie(id, pw, shopid, true, "");
			Connection.Response rs = Jsoup.connect( "https://seller.esmplus.com/api/member/memberInfo/member" )
					.cookies(cookies)
					.header("Content-Type", "application/json")
					.header("Host", "seller.esmplus.com")
					.referrer( "https://seller.esmplus.com/member/manage-id" )
					.method( Connection.Method.GET )
					.followRedirects( true )
					.ignoreHttpErrors( true )
					.ignoreContentType( true )
					.timeout( 15000 )
					.execute();
			
			// Error responses are parsed too, because HTTP errors are ignored. A body that is not
			// JSON, or has no "data" object, throws and aborts the batch.
			jsonObject = (JsonObject) jsonparser.parse(rs.body());
			jsonObject = (JsonObject) jsonObject.get("data");
			String sellerCustNo = jsonObject.get("sellerCustNo").getAsString();
			
			for(ShopOrderMstDto dto : param) {
				StringBuffer json = new StringBuffer();
				// The JSON is built by concatenation without escaping. orderNo, deliveryCompCode
				// and siteOrderNo are written unquoted, so they must be numeric text. For site 2
				// and label 123 the body starts {"detail":[{"siteId":2,"orderNo":123,
				json.append("{\"detail\":[{");
				json.append("\"siteId\":").append(site).append(",");
				json.append("\"orderNo\":").append(dto.getLabel()).append(",");
				json.append("\"deliveryCompCode\":").append(dto.getDelivery_id()).append(",");
				json.append("\"invoiceNo\":\"").append(dto.getInvoice_no()).append("\",");
				json.append("\"siteOrderNo\":").append(dto.getOrder_id()).append(",");
				json.append("\"sellerId\":\"").append(id).append("\",");
				json.append("\"sellerCustNo\":\"").append(sellerCustNo).append("\"");
				json.append("}]}");
								
				rs = Jsoup.connect( "https://post-tx.esmplus.com/api/send-processing/send")
					.cookies( cookies )
					.header("Content-Type", "application/json")
					.header("Host", "post-tx.esmplus.com")
					.header("Origin", "https://post-tx.esmplus.com")
					.referrer( "https://post-tx.esmplus.com/shipping/send-processing" )
					.method( Connection.Method.POST )
					.requestBody( json.toString() )
					.followRedirects( true )
					.ignoreHttpErrors( true )
					.ignoreContentType( true )
					.timeout( 15000 )
					.execute();
				jsonObject = (JsonObject) jsonparser.parse(rs.body());
				JsonObject data = (JsonObject) jsonObject.get("data");
 				// A positive success count sets status "403", the same code that selects this
 				// command in the context. Otherwise the first error's message is stored with
 				// result "-1". An empty error array throws and fails the whole batch.
 				if(data.get("success").getAsInt() > 0) {
 					dto.setOrder_status("403");
 					dto.setResult_code("1");
					dto.setResult_text("정상 처리 되었습니다.");
 				} else {
 					JsonArray error = data.get("error").getAsJsonArray();
 					JsonObject error2 = (JsonObject) error.get(0);
 					dto.setResult_code("-1");
 					dto.setResult_text(error2.get("errorMessage").getAsString());
 				}					
				retList.add(dto);
			}		
		} catch (Exception e) {
			// A failure on any one order aborts the whole call, and results already gathered in
			// retList are not returned. Only the exception's text is kept in the new message.
			throw new Exception("옥/지 발송 처리 중 에러가 발생했습니다. [" + e + "]");
		}
		return retList;				
	}
}
