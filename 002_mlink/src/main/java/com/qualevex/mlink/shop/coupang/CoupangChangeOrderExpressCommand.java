/*
 * Registers shipping invoice numbers with the Coupang open API. Completed groups the incoming
 * order rows by order id and turns each group into one JSON body with an entry per row. It hands
 * that body, together with the group's rows, to getApiList. getApiList signs the request path with
 * Hmac, POSTs the body to the vendor's updateInvoices endpoint and writes the outcome onto the
 * rows, which Completed gathers into one list. Rows come back grouped in the map's key order, not
 * in input order.
 */
package com.qualevex.mlink.shop.coupang;

import com.coupang.openapi.sdk.Hmac;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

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

/**
 * 쿠팡의 배송처리상태를 변경하는 Class
 *
 */
public class CoupangChangeOrderExpressCommand extends IShopOrderCoupangCommand {
	/**
	 * Created eagerly; with the private constructor, getInstance is the only way to reach the
	 * command.
	 */
	private static CoupangChangeOrderExpressCommand instance = new CoupangChangeOrderExpressCommand();
	
	public static CoupangChangeOrderExpressCommand getInstance( ) {
		return instance;
	}
	
	private CoupangChangeOrderExpressCommand() {
		
	}
	
	/**
	 * Top-level request body; Jackson writes it through the getters as vendorId and
	 * orderSheetInvoiceApplyDtos.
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
		 * One invoice entry per order row. The split-shipping flags are Strings, so they are
		 * written as the JSON strings "false", not as booleans. The empty estimatedShippingDate
		 * still appears because the mapper only drops nulls.
		 */
		static class OrderSheetInvoiceApplyDtos{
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

	/**
	 * Sends one POST for the rows of a single order and writes the outcome back onto those same
	 * DTOs, returning the same list. All rows are sent with the first row's keys and shop ids, so
	 * param must be non-empty. A non-200 status marks them failed with the reason phrase; a
	 * response code other than 0, 1, 99 or -1 leaves the DTOs unchanged.
	 */
	private List<ShopOrderMstDto> getApiList(List<ShopOrderMstDto> param, String json) throws Exception {
		
		CloseableHttpResponse  response = null;
		CloseableHttpClient httpClient = null;
		// Read from the first row before the try so the lambdas below can capture them; on a 200
		// response every row in the group is stamped with these values.
		String id = param.get(0).getShop_userid();
		String shopid = param.get(0).getShopid();
		
		
	   try {
			
			String URL = "/v2/providers/openapi/apis/api/v4/vendors/%s/orders/updateInvoices";
			String acessKey = param.get(0).getAuthkey1();
			String secretKey = param.get(0).getAuthKey2();
			String vendorid = param.get(0).getApikey(); //vendorid : apikey 임.
			// For a vendor id of A00012345 this gives
			// /v2/providers/openapi/apis/api/v4/vendors/A00012345/orders/updateInvoices.
			URL = String.format(URL, vendorid); // vendorid만 String으로 바뀜.
			
			URIBuilder uriBuilder = new URIBuilder().setPath(URL);
			
			// The signature is made from the bare path, before scheme, host and port are added, so
			// the signed string does not contain the gateway address.
			String authorization = Hmac.generate("POST", uriBuilder.build().toString(), secretKey, acessKey);

			// Only now is the builder completed into the full https URL used for the POST.
			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
			StringEntity params = new StringEntity(json,"UTF-8");
			
			httpClient = HttpClients.createDefault();
			HttpPost requestPatch = new HttpPost(uriBuilder.build().toString());
			
			requestPatch.addHeader("Authorization", authorization);
			requestPatch.addHeader("content-type", "application/json");			
			requestPatch.setEntity(params);
			
			response = httpClient.execute(requestPatch);
			int status = response.getStatusLine().getStatusCode();
/*
0 : 전상품 성공
1 : 부분실패
99 : 도중에 실패
-1 : 데이타 없음
*/
			if(status == 200) {
				
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
				
				JsonParser parser = new JsonParser();
				// The cast throws if the body is not a JSON object; like every exception here, it
				// leaves the method after the finally block closes the connection.
				JsonObject resObject = (JsonObject) parser.parse(br);
				
					YDMAStringUtil.Print(resObject);
						 				

					// A response without a data object, or without responseCode or
					// responseMessage, throws a NullPointerException here.
					JsonObject RESULT = (JsonObject) resObject.get("data"); 					
					Long result = RESULT.get("responseCode").getAsLong();
					String result_message = RESULT.get("responseMessage").getAsString();
	
					// Only code 0 marks rows as sent, with result code 1 and order status 403;
					// every other handled code sets result code -1.
					if (result == 0) {
								param.forEach(dto->{
									dto.setResult_code("1");
									dto.setShopid(shopid);
									dto.setShop_userid(id);
									dto.setOrder_status("403"); // 발송 완료
								});
					} 
					else if(result == 1) {
								param.forEach(dto->{
									dto.setResult_code("-1");
									dto.setResult_text("부분실패");
									dto.setShopid(shopid);
									dto.setShop_userid(id);
								});						
							}
										
					else if(result == 99) {
								// Only this branch passes the server's responseMessage through;
								// the other failure codes use fixed texts.
								param.forEach(dto->{
									dto.setResult_code("-1");
									dto.setResult_text(result_message);
									dto.setShopid(shopid);
									dto.setShop_userid(id);
								});
					}
					else if(result == -1) {
								param.forEach(dto->{
									dto.setResult_code("-1");
									dto.setResult_text("데이타 없음");
									dto.setShopid(shopid);
									dto.setShop_userid(id);
								});
							}		 		 
								
			} else {
				// Unlike the 200 path, shop id and shop user id are not copied onto the rows here.
				String reason = response.getStatusLine().getReasonPhrase();
				param.forEach(dto->{
					dto.setResult_code("-1");
					dto.setResult_text(reason);
				});
			}
	   }
	   catch (Exception e) {
		   // Rethrowing ends Completed as well, so order groups not yet sent are skipped and
		   // results already gathered are not returned.
		   throw e;
	   	}
	   finally {
						// Close failures are swallowed so they cannot replace the result or the
						// exception being thrown.
						if(response != null ) {try{response.close();}catch(IOException e) {}}
						if(httpClient != null) {try{httpClient.close();}catch(IOException e) {}}
		   }  
			  
	 return param;
	}

	/**
	 * Sends one request per order id. An empty list throws on param.get(0). The first row's apikey
	 * becomes vendorId for every group, while getApiList takes each group's keys from that group's
	 * first row.
	 */
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> ret_list = new ArrayList<ShopOrderMstDto>();
		String vendorid = param.get(0).getApikey();
					   
			ObjectMapper mapper = new ObjectMapper();
			// NON_NULL drops null fields from the JSON but keeps empty strings.
			mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
			// A row with a null order id makes groupingBy throw a NullPointerException.
			Map<String, List<ShopOrderMstDto>> mapList = param.stream().collect(Collectors.groupingBy(ShopOrderMstDto::getOrder_id));
			for(String ordid : mapList.keySet()) {
				RequestParameters requestParameters = new RequestParameters();
				List<OrderSheetInvoiceApplyDtos> orderSheetInvoiceApplyList = new ArrayList<>();
				
					List<ShopOrderMstDto> list =  mapList.get(ordid);
					requestParameters.setVendorId(vendorid);
					for(ShopOrderMstDto dto : list) {
						OrderSheetInvoiceApplyDtos orderSheetInvoiceApplyDtos = new OrderSheetInvoiceApplyDtos();
						// copy_idx supplies the shipment box id. Long.valueOf throws
						// NumberFormatException for a null or non-numeric copy_idx, order_id or
						// sku_id, which stops the whole call.
						orderSheetInvoiceApplyDtos.setShipmentBoxId(Long.valueOf(dto.getCopy_idx()));
						orderSheetInvoiceApplyDtos.setOrderId(Long.valueOf(dto.getOrder_id()));
						orderSheetInvoiceApplyDtos.setDeliveryCompanyCode(dto.getDelivery_id());
						// Invoice numbers are sent with their spaces removed by splitMark.
						orderSheetInvoiceApplyDtos.setInvoiceNumber(splitMark(dto.getInvoice_no()));						
						orderSheetInvoiceApplyDtos.setVendorItemId(Long.valueOf(dto.getSku_id()));
						orderSheetInvoiceApplyDtos.setSplitShipping("false");
						orderSheetInvoiceApplyDtos.setPreSplitShipped("false");
						orderSheetInvoiceApplyDtos.setEstimatedShippingDate("");
						
						orderSheetInvoiceApplyList.add(orderSheetInvoiceApplyDtos);
					}
			
				requestParameters.setOrderSheetInvoiceApplyDtos(orderSheetInvoiceApplyList);					
				String json = mapper.writeValueAsString(requestParameters);
					
					List<ShopOrderMstDto> retlist = getApiList(list, json); 
					ret_list.addAll(retlist);
				}
		return ret_list;
	}
	
	/**
	 * Splits on single spaces, appends the pieces and trims after each append. For example, "1234
	 * 5678 90" splits into "1234", "5678" and "90", then becomes "1234567890". Tabs or newlines
	 * inside a piece are kept, and a null text throws a NullPointerException.
	 */
	public String splitMark(String text) {
		String[] split =text.split(" ");
		String complite ="";
		for(int j = 0; j < split.length; j++){            
		    complite += split[j];
		    complite = complite.trim();
		}
		 return complite;
	}

}
