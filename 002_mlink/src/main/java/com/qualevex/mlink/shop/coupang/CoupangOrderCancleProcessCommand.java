/*
 * Approves Coupang return or cancellation requests row by row. Completed serializes vendor id,
 * receipt id and cancel count for each row. getApiList signs the approval path with Hmac, waits on
 * ApiRateLimiter and PATCHes the body. It then sets the row's result code and text, plus order
 * status on success. A row succeeds only when the HTTP status is 200 and the response body's code
 * reads 200. Because exceptions are rethrown, one failing row ends the whole call and discards the
 * rows already processed.
 */
package com.qualevex.mlink.shop.coupang;

import com.coupang.openapi.sdk.Hmac;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.ApiRateLimiter;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPatch;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

/*
 * 쿠팡의 주문을 처리하는 Class
 */
public class CoupangOrderCancleProcessCommand extends IShopOrderCoupangCommand {
	/**
	 * Eager singleton reached through getInstance; the constructor is private.
	 */
	private static IShopOrderCommand instance = new CoupangOrderCancleProcessCommand();
	
	public static IShopOrderCommand getInstance( ) {
		return instance;
	}
	
	private CoupangOrderCancleProcessCommand() {
		
	}
	
	
	/**
	 * Same shape as the stopped-shipment body; null fields are omitted by the NON_EMPTY mapper.
	 */
	private static class OrderRequestBody{
		private String vendorId;
		private Long receiptId;
		private Long cancelCount;
		
		public String getVendorId() {
			return vendorId;
		}
		public void setVendorId(String vendorId) {
			this.vendorId = vendorId;
		}
		public Long getReceiptId() {
			return receiptId;
		}
		public void setReceiptId(Long receiptId) {
			this.receiptId = receiptId;
		}
		public Long getCancelCount() {
			return cancelCount;
		}
		public void setCancelCount(Long cancelCount) {
			this.cancelCount = cancelCount;
		}
	}

	
	/**
	 * Unlike the stopped-shipment command, exceptions propagate. A non-200 status returns the row
	 * marked as failed with the status reason phrase.
	 */
	private ShopOrderMstDto getApiList(ShopOrderMstDto param, String json) throws Exception {
		
		List<ShopOrderMstDto> params = new ArrayList<>();
		
		String id = param.getShop_userid();
		CloseableHttpResponse  response = null;
		CloseableHttpClient httpClient = null;
		String pass = param.getShopPw();
		String shopid = param.getShopid();		
		
	   try {
		
		   // PATCH /v2/providers/openapi/apis/api/v4/vendors/{vendorId}/returnRequests/{cancelReceiptId}/approval
			
			String URL = "/v2/providers/openapi/apis/api/v4/vendors/%s/returnRequests/%s/approval";
			String acessKey = param.getAuthkey1();
			String secretKey = param.getAuthKey2();
			String vendorid = param.getVendorId();
			URL = String.format(URL, vendorid , Long.valueOf(param.getReceiptid())); // 쿼리 파라메터 형내로 입력시 String으로 입력 : String URL : receiptId 는 long 타입
			
			URIBuilder uriBuilder = new URIBuilder().setPath(URL);
			
			// The Hmac signature covers only the path, so it is computed before scheme, host and
			// port are set.
			String authorization = Hmac.generate("PATCH", uriBuilder.build().toString(), secretKey, acessKey);
			
			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
			StringEntity params2 = new StringEntity(json,"UTF-8");
			
			httpClient = HttpClients.createDefault();
			HttpPatch requestPatch = new HttpPatch(uriBuilder.build().toString());
			
			
			requestPatch.addHeader("Authorization", authorization);
			requestPatch.addHeader("content-type", "application/json");
			
			requestPatch.setEntity(params2);

			// Waits on ApiRateLimiter before each request is sent.
			ApiRateLimiter.waitForPermit();
			response = httpClient.execute(requestPatch);
			
			int status = response.getStatusLine().getStatusCode();//응답
			
			// The reason phrase is used only when the status is not 200.
			String msg = response.getStatusLine().getReasonPhrase();
			
			// Marks the row as failed with the reason phrase; the finally block still closes the
			// response and client.
			if(status != 200) {
				param.setResult_code("-1");
				param.setResult_text(msg);
				return param;
			}
			else {			
					InputStream is = response.getEntity().getContent();
					BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
			
					JsonParser parser = new JsonParser();
					// The cast throws a ClassCastException for a non-object body, which is
					// rethrown.
					JsonObject resObject = (JsonObject) parser.parse(br);
					
					YDMAStringUtil.Print(resObject);
					
					
					String code = jsonElementNullStr(resObject.get("code"));
					String msg2 = jsonElementNullStr(resObject.get("message"));
					
					// An HTTP 200 can still carry a failure; the body's code and message decide
					// the row's result.
					if(!code.equals("200")) {
						param.setResult_code("-1");
						param.setResult_text(msg2);
						return param;
					}
					else {
					param.setResult_code("1");
					param.setResult_text("반품처리 되었습니다.");
					param.setOrder_status("C02");//취소 완료 상태
					return param;
					}
			}
	   }
	   catch(Exception e) {
		   // Rethrown after the finally block closes the response and client; Completed does not
		   // catch it.
		   throw e;
	   }
	   finally {
			// Close failures are printed and not rethrown, so they cannot replace the returned row
			// or the pending exception.
			if(response != null) {
				try {
					response.close();
				} 
				catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(httpClient != null) {
				try {
					httpClient.close();
				}
				catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		// The first row's vendor id fills the body of every row, while each URL and signature use
		// that row's own vendor id and keys; an empty list throws here.
		String vendorid = param.get(0).getVendorId();
		
		List<ShopOrderMstDto> retlist = new ArrayList<ShopOrderMstDto>();
		
		for(ShopOrderMstDto dto : param){
				
			// A new mapper is built for each row.
			ObjectMapper mapper = new ObjectMapper();
			mapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
			OrderRequestBody requestBody = new OrderRequestBody();
			requestBody.setVendorId(vendorid);
			// A null or non-numeric receipt id or sale count throws NumberFormatException and ends
			// the call.
			requestBody.setReceiptId(Long.valueOf(dto.getReceiptid()));
			requestBody.setCancelCount( Long.valueOf(dto.getSale_cnt()));
			String json = mapper.writeValueAsString(requestBody);
					
			ShopOrderMstDto retParam = getApiList(dto, json);
			
			retlist.add(retParam);
		}
		return retlist;
	}
	
}
