/*
 * Uploads invoice numbers for shipped items. Completed groups the input by order id and builds one
 * JSON body per order, with one entry per item. It sends each body through getApiList as a signed
 * POST. getApiList never throws: it turns every response or exception into result fields on that
 * group's DTOs and returns the same list, and Completed concatenates these lists. The body's
 * vendor id comes from the first input item's apikey, not its vendorId, while the path's vendor id
 * and the keys come from the first item of each group.
 */
package com.qualevex.mlink.shop.coupang;

import com.coupang.openapi.sdk.Hmac;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.ApiRateLimiter;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

//상품 발주서 운송장 업로드 API ( POST )
public class CoupangOrderExpressCommand extends IShopOrderCoupangCommand {

	private static CoupangOrderExpressCommand instance = new CoupangOrderExpressCommand();

	public static CoupangOrderExpressCommand getInstance() {
		return instance;
	}

	private CoupangOrderExpressCommand() {
	}

	;

	/**
	 * Top-level request body; Jackson names its properties after the getters,
	 * orderSheetInvoiceApplyDtos and vendorId.
	 */
	static class RequestParameters {

		List<OrderSheetInvoiceApplyDtos> orderSheetInvoiceApplyDtos;
		private String vendorId;

		public String getVendorId() {
			return vendorId;
		}

		public void setVendorId(String vendorId) {
			this.vendorId = vendorId;
		}

		public List<OrderSheetInvoiceApplyDtos> getOrderSheetInvoiceApplyDtos() {
			return orderSheetInvoiceApplyDtos;
		}

		public void setOrderSheetInvoiceApplyDtos(List<OrderSheetInvoiceApplyDtos> orderSheetInvoiceApplyDtos) {
			this.orderSheetInvoiceApplyDtos = orderSheetInvoiceApplyDtos;
		}
	}

	/**
	 * One entry per item; vendorItemId is typed Number but is only set from a Long here.
	 */
	static class OrderSheetInvoiceApplyDtos {
		Long shipmentBoxId;
		Long orderId;
		String deliveryCompanyCode;
		String invoiceNumber;
		Number vendorItemId;

		String splitShipping;
		String preSplitShipped;
		String estimatedShippingDate;

		public Long getShipmentBoxId() {
			return shipmentBoxId;
		}

		public void setShipmentBoxId(Long shipmentBoxId) {
			this.shipmentBoxId = shipmentBoxId;
		}

		public Long getOrderId() {
			return orderId;
		}

		public void setOrderId(Long orderId) {
			this.orderId = orderId;
		}

		public String getDeliveryCompanyCode() {
			return deliveryCompanyCode;
		}

		public void setDeliveryCompanyCode(String deliveryCompanyCode) {
			this.deliveryCompanyCode = deliveryCompanyCode;
		}

		public String getInvoiceNumber() {
			return invoiceNumber;
		}

		public void setInvoiceNumber(String invoiceNumber) {
			this.invoiceNumber = invoiceNumber;
		}

		public Number getVendorItemId() {
			return vendorItemId;
		}

		public void setVendorItemId(Number vendorItemId) {
			this.vendorItemId = vendorItemId;
		}

		public String getSplitShipping() {
			return splitShipping;
		}

		public void setSplitShipping(String splitShipping) {
			this.splitShipping = splitShipping;
		}

		public String getPreSplitShipped() {
			return preSplitShipped;
		}

		public void setPreSplitShipped(String preSplitShipped) {
			this.preSplitShipped = preSplitShipped;
		}

		public String getEstimatedShippingDate() {
			return estimatedShippingDate;
		}

		public void setEstimatedShippingDate(String estimatedShippingDate) {
			this.estimatedShippingDate = estimatedShippingDate;
		}
	}

	JsonParser parser = new JsonParser();

	private List<ShopOrderMstDto> getApiList(List<ShopOrderMstDto> param, String json) {

		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		// Read before the try so the catch block can also stamp them onto each DTO.
		String id = param.get(0).getShop_userid();
		String shopid = param.get(0).getShopid();

		try {
			String URL = "/v2/providers/openapi/apis/api/v4/vendors/%s/orders/invoices";

			String acessKey = param.get(0).getAuthkey1();
			String secretKey = param.get(0).getAuthKey2();
			String vendorid = param.get(0).getApikey();

			URL = String.format(URL, vendorid);

			URIBuilder uriBuilder = new URIBuilder().setPath(URL);
			// Signed over the path-only URI; scheme, host and port are added afterwards so they
			// stay out of the signed string.
			String authorization = Hmac.generate("POST", uriBuilder.build().toString(), secretKey, acessKey);

			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);

			StringEntity params = new StringEntity(json, "UTF-8");
			client = HttpClients.createDefault();

			HttpPost requestPatch = new HttpPost(uriBuilder.build().toString());
			requestPatch.addHeader("Authorization", authorization);
			requestPatch.addHeader("content-type", "application/json");

			requestPatch.setEntity(params);
			ApiRateLimiter.waitForPermit();
			response = client.execute(requestPatch);

			int status = response.getStatusLine().getStatusCode();

			if (status == 200) {
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
				JsonObject resObject = parser.parse(br).getAsJsonObject();
				JsonObject data = resObject.get("data").getAsJsonObject();

				// With status 200 the outcome comes from data.responseCode; a missing field makes
				// get return null, and the resulting exception lands in the catch below, which
				// marks the whole group failed.
				Long result = data.get("responseCode").getAsLong();
				String result_message = data.get("responseMessage").getAsString();

				// Example: responseCode 0 marks every item "1" with order status "403", the code
				// CoupangOrderContext maps to this command; any code other than 0, 1, 99 and -1
				// leaves the DTOs unchanged.
				if (result == 0) {
					param.forEach(dto -> {
						dto.setResult_code("1");
						dto.setShopid(shopid);
						dto.setShop_userid(id);
						dto.setOrder_status("403");
						dto.setResult_text(result_message);
					});
				} else if (result == 1) {
					// Code 1 marks every item of the group failed, because no per-item result is
					// read here.
					param.forEach(dto -> {
						dto.setResult_code("-1");
						dto.setResult_text("부분실패");
						dto.setShopid(shopid);
						dto.setShop_userid(id);
					});
				} else if (result == 99) {
					param.forEach(dto -> {
						dto.setResult_code("-1");
						dto.setResult_text(result_message);
						dto.setShopid(shopid);
						dto.setShop_userid(id);
					});
				} else if (result == -1) {
					param.forEach(dto -> {
						dto.setResult_code("-1");
						dto.setResult_text("데이타 없음");
						dto.setShopid(shopid);
						dto.setShop_userid(id);
					});
				}

			} else { // 200 이외의 응답
				
				// The error body must be JSON with a message field; otherwise parsing throws and
				// the catch marks the group with the exception text instead.
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
				JsonObject resObject = parser.parse(br).getAsJsonObject();
				
				String message = resObject.get("message").getAsString();
				
				param.forEach(dto -> {
					dto.setResult_code("-1");
					dto.setResult_text(message);
				});
			}

		} catch (Exception e) {
			// Every exception, including one from building the URI or request, is absorbed here,
			// so one failing order group does not stop the rest in Completed.
			param.forEach(dto -> {
				dto.setResult_code("-1");
				dto.setResult_text("발송 처리 중 예외 발생 [" + e.getMessage() + "]");
				dto.setShopid(shopid);
				dto.setShop_userid(id);
			});
		} finally {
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
		
		// Returns the input sublist itself, mutated in place.
		return param;
	}
	

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> ret_list = new ArrayList<>();
		String vendorid = param.get(0).getApikey();

		ObjectMapper mapper = new ObjectMapper();
		// NON_NULL still writes empty strings, so estimatedShippingDate is sent as "" and both
		// flags as the string "false".
		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
		
		// groupingBy throws NullPointerException for an item with a null order id, and the
		// resulting map has no defined key order, so results come back grouped by order rather
		// than in input order.
		Map<String , List<ShopOrderMstDto>> mapList = param.stream().collect(Collectors.groupingBy(ShopOrderMstDto::getOrder_id));
		
		for(String ordid : mapList.keySet())
		{
			RequestParameters requestParameters = new RequestParameters();
			List<CoupangOrderExpressCommand.OrderSheetInvoiceApplyDtos> orderSheetInvoiceApplyList = new ArrayList<>();
			List<ShopOrderMstDto> list = mapList.get(ordid);
			
			requestParameters.setVendorId(vendorid);

			for (ShopOrderMstDto dto : list) {
				OrderSheetInvoiceApplyDtos orderSheetInvoiceApplyDtos = new OrderSheetInvoiceApplyDtos();

				orderSheetInvoiceApplyDtos.setShipmentBoxId(Long.valueOf(dto.getCopy_idx()));
				// Long.valueOf throws NumberFormatException on a non-numeric order id; this
				// happens in Completed, outside getApiList's catch, so it aborts the remaining
				// groups.
				orderSheetInvoiceApplyDtos.setOrderId(Long.valueOf(dto.getOrder_id()));
				orderSheetInvoiceApplyDtos.setDeliveryCompanyCode(dto.getDelivery_id());
				// The invoice number is sent with its spaces removed.
				orderSheetInvoiceApplyDtos.setInvoiceNumber(splitMark(dto.getInvoice_no()));
				orderSheetInvoiceApplyDtos.setVendorItemId(Long.valueOf(dto.getSku_id()));

				orderSheetInvoiceApplyDtos.setSplitShipping("false");
				orderSheetInvoiceApplyDtos.setPreSplitShipped("false");
				orderSheetInvoiceApplyDtos.setEstimatedShippingDate("");

				orderSheetInvoiceApplyList.add(orderSheetInvoiceApplyDtos);
			}
			
			requestParameters.setOrderSheetInvoiceApplyDtos(orderSheetInvoiceApplyList);
			String json = mapper.writeValueAsString(requestParameters);
			List<ShopOrderMstDto> retlist = getApiList(list,json);	
			ret_list.addAll(retlist);
		}

		return ret_list;
	}
	
	 /**
	  * Splits on single spaces and joins the pieces, trimming the accumulated text at each step;
	  * e.g. "1234 5678 90" becomes "1234567890", and "12  34" yields an empty middle piece and
	  * still gives "1234". A null text throws NullPointerException.
	  */
	 public String splitMark(String text) {
		 
		 String[] split = text.split(" ");
		 String complite = "";
		 for(int j=0; j<split.length; j++) {
				complite += split[j];
				complite = complite.trim();
		 	}
		 return complite;
	 	}
}
