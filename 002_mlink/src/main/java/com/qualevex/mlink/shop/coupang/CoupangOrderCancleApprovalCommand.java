/*
 * Asks Coupang to stop shipment for cancellation receipts, one request per order row. Completed
 * builds a JSON body with vendor id, receipt id and cancel count for each row. getApiList signs
 * the path with Hmac, waits on ApiRateLimiter, PATCHes the body to the receipt's stoppedShipment
 * endpoint and writes the outcome onto the same row. Request errors are recorded on the row rather
 * than thrown, so the loop continues past a failed row.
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
public class CoupangOrderCancleApprovalCommand extends IShopOrderCoupangCommand {
	private static IShopOrderCommand instance = new CoupangOrderCancleApprovalCommand();
	
	public static IShopOrderCommand getInstance( ) {
		return instance;
	}
	
	private CoupangOrderCancleApprovalCommand() {
		
	}
	
	
	/**
	 * With NON_EMPTY inclusion, null fields are left out of the JSON body.
	 */
	private static class OrderStoppedShipmentRequestBody{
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
	 * One mapper and one parser are kept per instance and reused for every row; Completed sets the
	 * same NON_EMPTY inclusion on the mapper before each row.
	 */
	ObjectMapper mapper = new ObjectMapper();
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		// The body's vendorId comes from the first row for all rows, while getApiList builds each
		// URL and signature from the row's own vendor id and keys. An empty list throws here.
		String vendorid = param.get(0).getVendorId();
		List<ShopOrderMstDto> retlist = new ArrayList<ShopOrderMstDto>();
		for(ShopOrderMstDto dto : param) {
			mapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
			OrderStoppedShipmentRequestBody requestBody = new OrderStoppedShipmentRequestBody();
			requestBody.setVendorId(vendorid);
			// Long.valueOf runs outside getApiList's try, so a null or non-numeric receipt id or
			// sale count throws out of Completed and drops the rows already processed.
			requestBody.setReceiptId(Long.valueOf(dto.getReceiptid()));
			requestBody.setCancelCount( Long.valueOf(dto.getSale_cnt()));
			String json = mapper.writeValueAsString(requestBody);
			
			ShopOrderMstDto retParam = getApiList(dto, json);
			retlist.add(retParam);
		} 
		return retlist;
	}
	JsonParser parser = new JsonParser();
	private ShopOrderMstDto getApiList(ShopOrderMstDto param, String json){
		
		 CloseableHttpResponse  response = null;
		 CloseableHttpClient httpClient = null;
		 
		try {
			String URL = "/v2/providers/openapi/apis/api/v4/vendors/%s/returnRequests/%s/stoppedShipment";
			String acessKey = param.getAuthkey1();
			String secretKey = param.getAuthKey2();
			String vendorid = param.getVendorId();
			// The receipt id goes through Long first, so a stored value of 00123 appears in the
			// path as 123.
			URL = String.format(URL, vendorid , Long.valueOf(param.getReceiptid()));
			
			URIBuilder uriBuilder = new URIBuilder().setPath(URL);
			
			// Signed over the bare path before the gateway host is attached.
			String authorization = Hmac.generate("PATCH", uriBuilder.build().toString(), secretKey, acessKey);
			
			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
			StringEntity params = new StringEntity(json,"UTF-8");
			
			httpClient = HttpClients.createDefault();
			HttpPatch requestPatch = new HttpPatch(uriBuilder.build().toString());
			
			
			requestPatch.addHeader("Authorization", authorization);
			requestPatch.addHeader("content-type", "application/json");
			
			requestPatch.setEntity(params);

			ApiRateLimiter.waitForPermit();
			response = httpClient.execute(requestPatch);

			InputStream is = response.getEntity().getContent();
			BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
			
			// The body is parsed whatever the status, and its message is recorded before the
			// status is checked; a body that is not JSON lands in the catch block.
			JsonObject resObject = parser.parse(br).getAsJsonObject();
			String msg = jsonElementNullStr(resObject.get("message"));
			// Failure is the default; it becomes result code 1 only when the HTTP status is 200
			// and the body's code also reads 200.
			param.setResult_code("-1");
			param.setResult_text(msg);
			if(response.getStatusLine().getStatusCode() == 200) {
				String code = jsonElementNullStr(resObject.get("code"));
				if(code.equals("200")) {
					param.setResult_code("1");
				}
			}
		}
		catch(Exception e) {
			// The row is returned with the exception message instead of the exception being
			// rethrown.
			param.setResult_code("-1");
			param.setResult_text("출고중지 요청 중 에러가 발생하였습니다 [" + e.getMessage() + "]");
		}
		finally {
			if(response != null) {
				try {
					response.close();
				}
				catch(IOException e) {}
			}
			if(httpClient != null) {
				try {
					httpClient.close();
				}
				catch(IOException e) {}
			}
		}
		return param;
	}

	
}
