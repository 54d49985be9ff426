/*
 * Registers invoice numbers with the Alwayz seller back end, one bulk-endpoint POST per order, and
 * records per-order results. getInstance hands out one shared instance, so every caller shares its
 * parser. Completed gets one token from the first order's credentials. It then reads carrier
 * details from ShopCommonDao for each order, builds the JSON body by hand, and matches the reply
 * list back to the order by id.
 */
package com.qualevex.mlink.shop.data.alwayz;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class AlwayzOrderExpressCommand extends IShopOrderAlwayzCommand {
	private static AlwayzOrderExpressCommand instance = new AlwayzOrderExpressCommand();
	
	public static AlwayzOrderExpressCommand getInstance() {
		return instance;
	}
	
	private AlwayzOrderExpressCommand() {}
	

	JsonParser jsonParser = new JsonParser();
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		
		try {
			String token = AlwayzAccessToken.get().getAccessToken(param.get(0).getShop_userid(), param.get(0).getShopPw());
			
			for (ShopOrderMstDto shopOrderMstDto : param) {
				try {
					// Any failure from here to the end of the order is caught per order. That
					// order is marked -1 with the exception message, and the loop goes on to the
					// next one.
					ShopDeliveryDto shopDeliveryDto = ShopCommonDao.get().getShippingInfo(shopOrderMstDto);
	
					
					// Example body:
					// {"shippingInfos":[{"orderId":"A1","shippingInfo":{"_id":<ds_code>,"shippingCompanyName":<divNM>,"shippingCompanyCode":<delivery_id>,"externalInfo":{"naver":<divNM>},"shippingNumber":<invoice_no>}}],"status":"pre-shipping"}.
					String json = "{\"shippingInfos\":[{\"orderId\":\""+shopOrderMstDto.getOrder_id()+"\",\"shippingInfo\":{\"_id\":\""+shopDeliveryDto.getDs_code()+"\",\"shippingCompanyName\":\""+shopDeliveryDto.getDivNM()+"\",\"shippingCompanyCode\":\""+shopOrderMstDto.getDelivery_id()+"\",\"externalInfo\":{\"naver\":\""+shopDeliveryDto.getDivNM()+"\"},\"shippingNumber\":\""+shopOrderMstDto.getInvoice_no()+"\"}}],\"status\":\"pre-shipping\"}";
					
					Connection.Response rs = Jsoup.connect("https://alwayz-seller-back.ilevit.com/sellers/shipping-info/bulk")
											.header("Connection", "keep-alive")
											.header("Content-Type", "application/json")
											.header("x-access-token", token)
											.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36")
											.method(Connection.Method.POST)
											.requestBody(json)
											.ignoreHttpErrors(true)
											.ignoreContentType(true)
											.followRedirects(true)
											.execute();
										

					JsonObject jsonObject = jsonParser.parse(rs.body()).getAsJsonObject();
					int status = jsonObject.get("status").getAsInt();
					JsonObject data = (JsonObject) jsonObject.get("data");
					
					// Both conditions must hold: the body status is 2000 and data.success is true.
					// Only then is the per-order list examined.
					if (status == 2000 && data.get("success").getAsBoolean()) {
						JsonArray list = (JsonArray) data.get("list");
						// Each list entry overwrites the order's result, so when there are several
						// entries the last one decides. An empty list leaves the result fields
						// unchanged.
						for (int i = 0; i < list.size(); i++) {
							JsonObject listData = (JsonObject)list.get(i);
							
							if (listData.get("fid").getAsString().equals(shopOrderMstDto.getOrder_id())
									&& listData.get("success").getAsBoolean()) {
								shopOrderMstDto.setOrder_status("403");
								shopOrderMstDto.setResult_code("1");
								shopOrderMstDto.setResult_text("정상적으로 발송처리되었습니다.");
							} else {
								shopOrderMstDto.setResult_code("-1");
								shopOrderMstDto.setResult_text(listData.get("emessage").getAsString());
							}
						}
					} else {
						// When the overall check fails, only result_code is set and result_text
						// keeps its earlier value.
						shopOrderMstDto.setResult_code("-1");
					}
				} catch (Exception e) {
					shopOrderMstDto.setResult_code("-1");
					shopOrderMstDto.setResult_text("처리 중 예외 발생: " + e.getMessage());
				}
				
				retList.add(shopOrderMstDto);
			}
		} catch (Exception e) {
			// Per-order errors are caught inside the loop. Only the token fetch, or an empty param
			// list, reaches this catch, whose message includes the caught exception's text.
			throw new Exception("올웨이즈 발송 처리 중 에러가 발생했습니다. ["+e+"]");
		}
		
		return retList;
	}

}
