/*
 * Confirms receipt of exchange requests one item at a time. Completed builds a JSON body from the
 * first item's vendor id and each item's own exchange id. getApiList sends that body as a signed
 * PATCH to a path built from the item's vendor id and exchange id. Each item gets a result code
 * and text, and a success also sets its order status to "E02", the code CoupangOrderContext maps
 * to this command.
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

//교환요청 입고 확인 처리 API ( PATCH )
public class CoupangOrderExchangeApprovalCommand  extends IShopOrderCoupangCommand {

	
	private static IShopOrderCommand instance = new CoupangOrderExchangeApprovalCommand();
	
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	private CoupangOrderExchangeApprovalCommand() {
	};

	/**
	 * Jackson takes the property names from the getters, so the body carries vendorId and
	 * exchangeId.
	 */
	private static class OrderRequestBody{
		private String vendorId;
		private Long exchangeId;
		
		public String getVendorId() {
			return vendorId;
		}
		public void setVendorId(String vendorId) {
			this.vendorId = vendorId;
		}
		public Long getExchangeId() {
			return exchangeId;
		}
		public void setExchangeId(Long exchangeId) {
			this.exchangeId = exchangeId;
		}
				
	}


	private ShopOrderMstDto getApiList(ShopOrderMstDto param, String json) throws Exception {

		List<ShopOrderMstDto> ret_list = new ArrayList<>();
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		
		String id = param.getShop_userid();
		String password = param.getShopPw();
		String shopid = param.getShopid();
	
		try {
			String URL = "/v2/providers/openapi/apis/api/v4/vendors/%s/exchangeRequests/%s/receiveConfirmation";
	
			String acessKey = param.getAuthkey1();
			String secretKey = param.getAuthKey2();
			String vendorid = param.getVendorId();
	
			// Vendor id and keys here come from this item, while the body's vendor id comes from
			// the first item in Completed.
			URL = String.format(URL, vendorid, Long.valueOf(param.getExchangeid()));
	
			URIBuilder uriBuilder = new URIBuilder().setPath(URL);
			// Signing happens on the path-only URI before scheme, host and port are set;
			// reordering would change the signed string.
			String authorization = Hmac.generate("PATCH", uriBuilder.build().toString(), secretKey, acessKey);
			
			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
		
			StringEntity params = new StringEntity(json,"UTF-8");
	
			client = HttpClients.createDefault();
			HttpPatch requestPatch = new HttpPatch(uriBuilder.build().toString());
	
			requestPatch.addHeader("Authorization", authorization);
			requestPatch.addHeader("content-type", "application/json");
	
			requestPatch.setEntity(params);
			ApiRateLimiter.waitForPermit();
			response = client.execute(requestPatch);
	
			int status = response.getStatusLine().getStatusCode();
			// On failure the reason phrase becomes the result text, and the response body is not
			// read.
			String statusMsg = response.getStatusLine().getReasonPhrase();
	
			// On a non-200 status the item comes back marked as failed with the status text.
			if(status != 200)
			{
				param.setResult_code("-1");
				param.setResult_text(statusMsg);
				return param;
			}
	
			else {
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
	
				JsonParser parser = new JsonParser();
				// The cast throws ClassCastException if the body is not a JSON object, and the
				// catch passes it on to Completed.
				JsonObject resObject = (JsonObject) parser.parse(br);
				YDMAStringUtil.Print(resObject);
				
				// 응답 코드 200 이외는 실패로 처리
				String code = jsonElementNullStr(resObject.get("code"));
				String msg = jsonElementNullStr(resObject.get("message"));
	
				// Example: a body whose code reads "200" gives result "1" and status "E02"; a code
				// of "400" with message "X" gives result "-1" and text "X", with the status
				// unchanged.
				if(!code.equals("200")) {
					param.setResult_code("-1");
					param.setResult_text(msg);
					return param;
				}
				
				param.setResult_code("1");
				param.setResult_text("교환처리 되었습니다.");
				param.setOrder_status("E02");
				return param;
			}
		} catch (Exception e) {
			throw e;
		} finally {
			// Close errors are only printed, so they do not replace the returned item or the
			// rethrown exception.
			if (response != null)
				try {
					response.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			if (client != null)
				try {
					client.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
	}
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		// Requires at least one item, and its vendor id goes into every request body.
		String vendorid = param.get(0).getVendorId();
		List<ShopOrderMstDto>retlist = new ArrayList<>();
		for(ShopOrderMstDto dto : param) {

			
			ObjectMapper mapper = new ObjectMapper();
			mapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
			
			OrderRequestBody requestBody = new OrderRequestBody();
			requestBody.setVendorId(vendorid);
			requestBody.setExchangeId(Long.valueOf(dto.getExchangeid()));
			
			String json = mapper.writeValueAsString(requestBody);
			// An exception from any item ends the loop and Completed returns nothing, although
			// PATCH calls for earlier items have already been sent.
			ShopOrderMstDto retParam = getApiList(dto , json);
			retlist.add(retParam);
		}
		
		return retlist;
		
	}

}
