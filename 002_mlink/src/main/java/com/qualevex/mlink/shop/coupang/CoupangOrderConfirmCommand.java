/*
 * Confirms a batch of orders with one signed PATCH call and writes each item's outcome back onto
 * the same DTOs. Completed takes the vendor id from the first item and sends every item's copy_idx
 * as a list of shipment box ids. getApiList also reads the keys from the first item, so all items
 * in one call must share vendor and credentials. On success only the items named in the response
 * are returned; on the failure paths the whole input list comes back.
 */
package com.qualevex.mlink.shop.coupang;

import com.coupang.openapi.sdk.Hmac;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import java.util.stream.Collectors;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPatch;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

//발주확인 처리 API ( PATCH )
public class CoupangOrderConfirmCommand extends IShopOrderCoupangCommand {

	/**
	 * Created once and handed out by getInstance, so the instance fields below, including the
	 * parser, are shared by every caller.
	 */
	private static IShopOrderCommand instance = new CoupangOrderConfirmCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private CoupangOrderConfirmCommand() {
	};

	static class OrderOkParm {
		private String vendorId;
		private List<Long> shipmentBoxIds;

		public String getVendorId() {
			return vendorId;
		}

		public void setVendorId(String vendorId) {
			this.vendorId = vendorId;
		}

		public List<Long> getShipmentBoxIds() {
			return shipmentBoxIds;
		}

		public void setShipmentBoxIds(List<Long> shipmentBoxIds) {
			this.shipmentBoxIds = shipmentBoxIds;
		}

	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

		// The list must hold at least one item, or get(0) throws IndexOutOfBoundsException before
		// any request is built.
		String vendorid = param.get(0).getVendorId();

			ObjectMapper mapper = new ObjectMapper();
			// NON_EMPTY leaves out null fields and empty lists, so an empty id list drops
			// shipmentBoxIds from the body instead of sending [].
			mapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);

			OrderOkParm data = new OrderOkParm();
			data.setVendorId(vendorid);

			List<Long> shipmentBoxIds = param.stream().map(p -> YDMAStringUtil.convertToLong(p.getCopy_idx())).collect(Collectors.toList());
			data.setShipmentBoxIds(shipmentBoxIds);

			String json = mapper.writeValueAsString(data);
			return getApiList(param, json);
	
	}
	
	JsonParser parser = new JsonParser();

	private List<ShopOrderMstDto> getApiList(List<ShopOrderMstDto> param , String json) throws Exception {

		List<ShopOrderMstDto> ret_list = new ArrayList<>();
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;

		try {
			String URL = "/v2/providers/openapi/apis/api/v4/vendors/%s/ordersheets/acknowledgement";
	
			String acessKey = param.get(0).getAuthkey1();
			String secretKey = param.get(0).getAuthKey2();
			String vendorid = param.get(0).getVendorId();
	
			URL = String.format(URL, vendorid);
	
			URIBuilder uriBuilder = new URIBuilder().setPath(URL);
			// The signature is computed over the path-only URI, so scheme, host and port are added
			// only afterwards; adding them first would change the signed string.
			String authorization = Hmac.generate("PATCH", uriBuilder.build().toString(), secretKey, acessKey);
			
			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
		
			StringEntity params = new StringEntity(json,"UTF-8");
			HttpPatch requestPatch = new HttpPatch(uriBuilder.build().toString());
	
	
			requestPatch.addHeader("Authorization", authorization);
			requestPatch.addHeader("content-type", "application/json");
	
			requestPatch.setEntity(params);
	
			client = HttpClients.createDefault();
			ApiRateLimiter.waitForPermit();
			response = client.execute(requestPatch);
	
			int status = response.getStatusLine().getStatusCode();
			// On a non-200 status every item is marked as failed and the whole input list is returned.
			if(status != 200)
			{
				for(ShopOrderMstDto dto : param) {
					dto.setResult_code("-1");
					dto.setResult_text("HTTP status " + status);
				}
				return param;
			}
			
			InputStream is = response.getEntity().getContent();
			BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
	
			JsonObject resObject = parser.parse(br).getAsJsonObject();
	
			JsonObject data = resObject.get("data").getAsJsonObject();
	
			// Example: with copy_idx "111" and "222", and a responseList where 111 succeeded and
			// 222 failed, item 111 gets code "1" and item 222 gets "-1" with the server message,
			// and both are returned; if only 111 is listed, 222 is left untouched and not
			// returned.
			if (data.size() > 0) {
				JsonArray responseList = data.get("responseList").getAsJsonArray();
	
				for (JsonElement ele : responseList) {
					JsonObject result = ele.getAsJsonObject();
	
					String boxId = jsonElementNullStr(result.get("shipmentBoxId"));
					boolean isSucced = result.get("succeed").getAsBoolean();
					String resultMessage = jsonElementNullStr(result.get("resultMessage"));
					
					for(ShopOrderMstDto dto : param) {
						// Each item with a matching copy_idx is updated and added, so duplicate
						// ids in the input each appear in the result.
						if(dto.getCopy_idx().equals(boxId)) {
							if(isSucced) {
								dto.setResult_code("1");
								dto.setResult_text("정상적으로 처리되었습니다.");
							}
							else {
								dto.setResult_code("-1");
								dto.setResult_text(resultMessage);
							}
							ret_list.add(dto);
						}
					}
				}
	
				return ret_list;
	
			} else {
				// An empty data object marks only the first item with code "0"; the others keep
				// their prior result fields.
				param.get(0).setResult_code("0");
				param.get(0).setResult_text("조회할 데이타가 없습니다. ");
				return param;
			}
	
		} catch (Exception e) {
			throw e;
		} finally {
			// The response is closed before the client, and close errors are ignored so they never
			// replace the result or the rethrown exception.
			if (response != null)
				try {
					response.close();
				} catch (IOException e) {
				}
			if (client != null)
				try {
					client.close();
				} catch (IOException e) {
					 
				}
		}
	}
	

}
