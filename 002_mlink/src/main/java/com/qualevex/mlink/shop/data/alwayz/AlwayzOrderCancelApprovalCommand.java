/*
 * Sends a cancel-approval request to the Alwayz seller back end for each order in a batch and
 * writes the outcome back onto that order's DTO. getInstance hands out one eagerly created
 * instance, so every caller shares its mapper and parser fields. Completed fetches one access
 * token from the first order's shop credentials. For each order it serializes the inner request
 * class to JSON, sends it as an HTTP DELETE through the client held by AlwayzAccessToken, and maps
 * the reply onto result_code and result_text. The same list that was passed in is returned.
 */
package com.qualevex.mlink.shop.data.alwayz;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AlwayzOrderCancelApprovalCommand extends IShopOrderAlwayzCommand{
	private static AlwayzOrderCancelApprovalCommand instance = new AlwayzOrderCancelApprovalCommand();
	
	public static AlwayzOrderCancelApprovalCommand getInstance() {
		return instance;
	}
	private AlwayzOrderCancelApprovalCommand() {}
	
    /**
     * Body of the DELETE. Jackson writes the five fields under their annotated names, e.g.
     * {"orderId":"A1","totalPrice":15000,"shippingFee":0,"returnFee":4000,"totalReturnFee":0}.
     */
    class AlwayzOrderCancelApprovalRequest {
        @JsonProperty("orderId")
        private String orderId;
        
        @JsonProperty("totalPrice")
        private int totalPrice;
        
        @JsonProperty("shippingFee")
        private int shippingFee;
        
        @JsonProperty("returnFee")
        private int returnFee;
        
        @JsonProperty("totalReturnFee")
        private int totalReturnFee;

		public String getOrderId() {
			return orderId;
		}

		public void setOrderId(String orderId) {
			this.orderId = orderId;
		}

		public int getTotalPrice() {
			return totalPrice;
		}

		public void setTotalPrice(int totalPrice) {
			this.totalPrice = totalPrice;
		}

		public int getShippingFee() {
			return shippingFee;
		}

		public void setShippingFee(int shippingFee) {
			this.shippingFee = shippingFee;
		}

		public int getReturnFee() {
			return returnFee;
		}

		public void setReturnFee(int returnFee) {
			this.returnFee = returnFee;
		}

		public int getTotalReturnFee() {
			return totalReturnFee;
		}

		public void setTotalReturnFee(int totalReturnFee) {
			this.totalReturnFee = totalReturnFee;
		}
    }
    
	ObjectMapper mapper = new ObjectMapper();
	JsonParser parser = new JsonParser();

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		try {
			// The first order's login is used for the whole batch, so all orders in param are
			// expected to share one shop account. An empty list fails here with an index error,
			// which the outer catch turns into the generic exception.
			String token = AlwayzAccessToken.get().getAccessToken(param.get(0).getShop_userid(), param.get(0).getShopPw());
			
			for (ShopOrderMstDto dto : param) {
				AlwayzOrderCancelApprovalRequest request = new AlwayzOrderCancelApprovalRequest();
				request.setOrderId(dto.getOrder_id());
				// total_cost must be a plain integer string. A value such as "15000.0" makes
				// parseInt throw, and that ends the whole batch through the outer catch.
				request.setTotalPrice(Integer.parseInt(dto.getTotal_cost()));
				// Every order gets the same fee values: shipping fee and total return fee 0,
				// return fee 4000. Nothing is read from the DTO for these.
				request.setShippingFee(0);
				request.setReturnFee(4000);
				request.setTotalReturnFee(0);
				
				String json = mapper.writeValueAsString(request);
				
				RequestBody requestBody = RequestBody.create(
					    MediaType.get("application/json; charset=utf-8"),
					    json
				);
				
				Request req = new Request.Builder()
					    .url("https://alwayz-seller-back.ilevit.com/sellers/orders")
					    .header("x-access-token", token)
					    .header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36")
					    .delete(requestBody)
					    .build();

				
				// try-with-resources closes the response, which releases its connection back to
				// the shared client.
				try (Response response = AlwayzAccessToken.getOkhttpClient().newCall(req).execute()) {
					if (response.isSuccessful()) {
						JsonObject jsonObject = parser.parse(response.body().string()).getAsJsonObject();
	
						// Success is judged by the status field in the JSON body, not only by the
						// HTTP code. An HTTP 2xx reply with any status other than 2000 still marks
						// the order as failed (-1).
						int status = jsonObject.get("status").getAsInt();
				
						if (status == 2000) {
							dto.setResult_code("1");
							dto.setResult_text("정상적으로 취소승인 되었습니다.");
						} else {
							dto.setResult_code("-1");
							dto.setResult_text("취소승인 응답은 있었으나 실패하였습니다.");
						}
					} else {
						dto.setResult_code("-1");
						dto.setResult_text("취소승인 처리중에 응답 에러가 발생하였습니다.");
					}
				}
			}
		} catch(Exception e) {
			throw new Exception("올웨이즈 취소승인 중에 에러가 발생하였습니다..");
		}
		
		return param;
	}
}
