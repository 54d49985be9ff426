/*
 * Changes the invoice number of LotteOn orders through the open API. Completed takes the search
 * window from the first order. For each order, setRequestParams builds the change body, calling
 * getInvcNo to find the order's current invoice number by querying delivery progress one day at a
 * time. The body is posted as a one-element JSON array, and each order is added to the returned
 * list with result_code "1" and order_status "403" when the reply's returnCode is "0000",
 * otherwise "-1". Every call goes through the one OkHttpClient held by the singleton instance.
 */
package com.qualevex.mlink.shop.data.lotteon;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LotteOnChangeOrderExpressCommand extends IShopLotteOnOrderCommand {
	private static final String Host = "https://openapi.lotteon.com";
	
	OkHttpClient client = new OkHttpClient().newBuilder()
			.build();
	
	private static LotteOnChangeOrderExpressCommand instance = new LotteOnChangeOrderExpressCommand();

	public static LotteOnChangeOrderExpressCommand getInstance() {
		return instance;
	}
	private LotteOnChangeOrderExpressCommand() {
		
	}
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		// The window comes from the first order only, using the first ten characters, so a start
		// like yyyy-MM-dd HH:mm:ss becomes yyyyMMdd; an empty list throws here before any request
		// is made.
		String startDate = param.get(0).getStartDt().substring(0, 10).replace("-", "");
		String endDate = param.get(0).getEndDt().substring(0, 10).replace("-", "");
		for(ShopOrderMstDto dto : param) {
			try {
				String json = "[" + setRequestParams(dto, startDate, endDate) + "]";
				MediaType mediaType = MediaType.parse("");
				RequestBody body = RequestBody.create(mediaType, json);
				// Every order in the loop is sent with the first order's API key, not its own.
				Request request = new Request.Builder()
						.url(Host.concat("/v1/openapi/delivery/v1/SellerInvoiceNoModifyInform"))
						.method("POST", body)
						.addHeader("Authorization", "Bearer " + param.get(0).getApikey())
						.addHeader("Accept", "application/json")
						.addHeader("Accept-Language", "ko")
						.addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTH_KEY")
						.addHeader("X-Timezone", "GMT+09:00")
						.addHeader("Content-Type", "application/json")
						.build();
				try(Response response = client.newCall(request).execute()){
					JsonParser parser = new JsonParser();
					JsonObject result = (JsonObject)parser.parse(response.body().string());
					// A reply without returnCode raises an exception here, which the catches below
					// turn into result "-1" for this order while the loop moves on.
					if(result.get("returnCode").getAsString().equals("0000")) {
						dto.setResult_code("1");
						dto.setOrder_status("403");
					}else
						dto.setResult_code("-1");
						
					retList.add(dto);
				}catch(Exception e) {
					// The outer catch prints this and marks the order "-1", then the loop goes on.
					throw new Exception("롯데온 송장수정 중에 에러가 발생했습니다.");
				}
			
			}catch(Exception e) {
				e.printStackTrace();
				dto.setResult_code("-1");
				retList.add(dto);
			}
		}
		
		return retList;
	}
	/**
	 * Returns the first non-empty invcNo found, or "" if no day in the window has one; a failed
	 * request or unparsable reply ends the whole search and propagates instead of moving on to the
	 * next day.
	 */
	public String getInvcNo(ShopOrderMstDto dto, String startDate, String endDate) throws Exception{
		String invcno = "";
		// 시작일부터 하루씩 조회하여 송장번호를 찾으면 중단
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		Date sdate = formatter.parse(startDate);
		Date edate = formatter.parse(endDate);
		// Counts whole days inclusively: the same start and end gives 1 pass, and three days apart
		// gives 4. The abs keeps the count positive if the end precedes the start, though the walk
		// still goes forward from the start.
		long range = Math.abs((edate.getTime() - sdate.getTime()) / (1000 * 60 *60 *24)) + 1;
		Calendar cal1 = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		cal1.setTime(sdate);
		cal2.setTime(sdate);
		for(int i = 0; i < (int) range; i++) {
			try {
				// Each pass searches a single day, from 000000 to 235959, since startDate fills
				// both bounds.
				String json = "{\"srchStrtDt\":\"" + startDate + "000000\", \"srchEndDt\":\"" + startDate + "235959\",\"odNo\":\"" + dto.getOrder_id() + "\"}";
				MediaType mediaType = MediaType.parse("");
				RequestBody body = RequestBody.create(mediaType, json);
				Request request = new Request.Builder()
						.url(Host.concat("/v1/openapi/delivery/v1/SellerDeliveryProgressStateSearch"))
						.method("POST", body)
						.addHeader("Authorization", "Bearer " + dto.getApikey())
						.addHeader("Accept", "application/json")
						.addHeader("Accept-Language", "ko")
						.addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTH_KEY")
						.addHeader("X-Timezone", "GMT+09:00")
						.addHeader("Content-Type", "application/json")
						.build();
				try(Response response = client.newCall(request).execute()){
					JsonParser parser = new JsonParser();
					JsonObject result = (JsonObject)parser.parse(response.body().string());
					
					JsonObject data = result.get("data").getAsJsonObject();
					JsonArray deliveryArr = data.get("deliveryProgressStateList").getAsJsonArray();
					// Only the first delivery entry returned for the day is used.
					if(deliveryArr.size() > 0) {
						data = deliveryArr.get(0).getAsJsonObject();
						invcno = data.get("invcNo").getAsString();
					}
					
				}catch(Exception e) {
					throw new Exception("롯데온 송장수정 중에 에러가 발생했습니다.");
				}
			}catch(Exception e) {
				throw new Exception(e);
			}
			if(invcno.length() > 0) {
				break;
			}
			
			// Steps one day forward and rewrites startDate, which the next pass puts into the
			// request.
			cal1.add(Calendar.DATE, 1);
			startDate = formatter.format(cal1.getTime());
		}
		return invcno;
	}
	/**
	 * Builds the modify body: odSeq comes from mall_exp_cd, the old invoice number from getInvcNo
	 * (one or more requests per order), and the new carrier and invoice number from delivery_id
	 * and invoice_no.
	 */
	private String setRequestParams(ShopOrderMstDto dto, String startDate, String endDate) throws Exception{
		ObjectMapper mapper = new ObjectMapper();
		String json = "";
		try {
			LotteOnOrderDto.InvoceNmModify inm = new LotteOnOrderDto.InvoceNmModify();
			inm.odNo = dto.getOrder_id();
			inm.odSeq = dto.getMall_exp_cd();
			inm.procSeq = "1";
			inm.orglProcSeq = "";
			inm.clmNo = "";
			inm.invcNo = getInvcNo(dto, startDate, endDate);
			inm.modDvCoCd = dto.getDelivery_id();
			inm.modInvcNo = dto.getInvoice_no();
			
			// Field visibility lets Jackson write InvoceNmModify's fields directly, whatever their
			// access, without getters.
			mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
			json = mapper.writeValueAsString(inm);
		}catch(Exception e) {
			// Any failure, the invoice lookup included, is rethrown with this message plus the
			// cause's text, so Completed marks the order "-1".
			throw new Exception("운송장 데이터 입력시 오류가 발생하였습니다." + e);
		}
		
		return json;
	}
}
