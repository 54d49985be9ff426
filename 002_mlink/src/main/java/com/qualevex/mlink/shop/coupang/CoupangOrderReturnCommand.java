/*
 * Approves return requests by sending one signed PATCH per DTO and records each outcome on that
 * same DTO. Completed serializes vendorId, receiptId and cancelCount into a JSON body and passes
 * it to getApiList. getApiList signs the path, waits on the rate limiter, and sets result_code and
 * result_text, plus order status R02 on success.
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

import org.apache.http.HttpStatus;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPatch;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

public class CoupangOrderReturnCommand extends IShopOrderCoupangCommand {
	// singleton
		private static IShopOrderCommand instance = new CoupangOrderReturnCommand();

		public static IShopOrderCommand  getInstance()
		{
			return instance;
		}
		
		private CoupangOrderReturnCommand() { }
		
		// patch body class
		private static class OrderRequestBody {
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
		 * 반품요청 승인처리
		 * @param param
		 * @param json 요청 본문
		 * @return
		 */
		private ShopOrderMstDto getApiList(ShopOrderMstDto param,String json) throws Exception {
		    
			List<ShopOrderMstDto> ret_list = new ArrayList<ShopOrderMstDto>();
			CloseableHttpResponse response = null;
			CloseableHttpClient client = null;
		    
			String userid = param.getShop_userid();
			String pwd = param.getShopPw();
			String shopid = param.getShopid();
						
			try {
				
				String URL = "/v2/providers/openapi/apis/api/v4/vendors/%s/returnRequests/%s/approval";
				String acessKey = param.getAuthkey1();
				String secretKey = param.getAuthKey2();
				String vendorid = param.getVendorId();
				
							
				// receiptid must parse as a long, or NumberFormatException is thrown before any
				// request is built.
				URL = String.format(URL, vendorid,Long.valueOf(param.getReceiptid()));
				URIBuilder uriBuilder = new URIBuilder().setPath(URL);
				
				// The signature is computed over the path-only URI before the scheme, host and
				// port are set, so the signed string contains none of them.
				String authorization = Hmac.generate("PATCH", uriBuilder.build().toString(), secretKey, acessKey);
						
				// After signing, the https scheme, the gateway host and port 443 are added to form
				// the address that is actually requested.
				uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
				StringEntity params = new StringEntity(json, "UTF-8");
				
				client = HttpClients.createDefault();
				HttpPatch requestPatch = new HttpPatch(uriBuilder.build().toString());
				
				requestPatch.addHeader("Authorization", authorization);
				requestPatch.addHeader("content-type", "application/json");
				requestPatch.setEntity(params);
				
				ApiRateLimiter.waitForPermit();
				response = client.execute(requestPatch);
				int status = response.getStatusLine().getStatusCode();
				
		    	String message = response.getStatusLine().getReasonPhrase();
				
				// A non-200 response returns the DTO marked as failed with the status reason.
				if (status != HttpStatus.SC_OK) {
					param.setResult_code("-1");
					param.setResult_text(message);
					return param;
		    	}else {
		    		
		    		InputStream is = response.getEntity().getContent();
		    		BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
		    		
		    		JsonParser parser = new JsonParser();
		    		
		    		JsonObject resObject = (JsonObject)parser.parse(br);
		    		
		    		YDMAStringUtil.Print(resObject);
		    		String code = jsonElementNullStr(resObject.get("code"));
		    		String msg = jsonElementNullStr(resObject.get("message"));
		    		
		    		// An HTTP 200 can still carry a failure code in the body; only a body code of
		    		// "200" counts as approved.
		    		if(!code.equals("200")) {
		    			param.setResult_code("-1");
		    			param.setResult_text(msg);
		    			return param;
		    		}
		    		
		    		param.setResult_code("1");
		    		param.setResult_text("반품처리 되었습니다.");
		    		param.setOrder_status("R02");
		    		return param;
		    	}
			}catch (Exception e) {
		    	throw e;
		    }finally {
		    	if(response != null) {
		    		try {
						response.close();
					} catch (IOException e) { 
						e.printStackTrace();
					}
		    	}
		    	if(client != null) {
		    		try {
						client.close();
					} catch (IOException e) { 
						e.printStackTrace();
					}
		    	}
		    }
		}

		@Override
		public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
			// Every request uses the vendor id of the first DTO, and an empty list throws
			// IndexOutOfBoundsException.
			String vendorid = param.get(0).getVendorId();
			
			List<ShopOrderMstDto> retlist = new ArrayList<ShopOrderMstDto>();
			
			for(ShopOrderMstDto dto : param) {

				ObjectMapper mapper = new ObjectMapper();
				mapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
				OrderRequestBody requestBody = new OrderRequestBody();
				requestBody.setVendorId(vendorid);
				requestBody.setReceiptId(Long.valueOf(dto.getReceiptid()));
				// cancelCount is the absolute sale count, so a stored "-2" becomes 2; a
				// non-numeric count throws before any request is sent.
				requestBody.setCancelCount(Math.abs(Long.valueOf(dto.getSale_cnt())));
				String json = mapper.writeValueAsString(requestBody);
				
				// Requests run one after another. An exception from one stops the loop, and the
				// outcomes gathered so far are not returned.
				ShopOrderMstDto retParam = getApiList(dto,json);
				retlist.add(retParam);
			}
						
			return retlist;
		}
	
}
