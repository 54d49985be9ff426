/*
 * Updates the status of orders already held in param against the marketplace's claim searches and
 * its delivery-progress search, day by day across the first entry's date range. For each day,
 * getClaimList runs the exchange, return and cancellation searches through Apache HttpClient, and
 * then DeliveryProgressStateSearch runs the delivery search through Jsoup. Response lines are
 * matched to param entries by order number, odSeq and product number. A matching entry gets its
 * status set in place, and clones of it are appended to ret_list. Because param entries change in
 * place, a status written by an earlier search or day is what later matches see and clone.
 */
package com.qualevex.mlink.shop.data.lotteon;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class LotteOnOrderSearchCommand extends IShopLotteOnOrderCommand{

	private static IShopOrderCommand instance = new LotteOnOrderSearchCommand();
	
	public static IShopOrderCommand getInstance()
	{
		return instance;
	}
	
	private LotteOnOrderSearchCommand()
	{}
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
			List<ShopOrderMstDto> ret_list =new ArrayList<>();
			try {
				String startDt = param.get(0).getStartDt().substring(0,8);
				String endDt = param.get(0).getEndDt().substring(0,8);
				
		 		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");

		 		Date sdate = formatter.parse(startDt) ;
		 		Date edate = formatter.parse(endDt) ;
		 		// Inclusive count: a start on the 1st and an end on the 3rd give 2 plus 1, so 3
		 		// passes.
		 		long range= Math.abs((edate.getTime() - sdate.getTime()) / (24 * 60 * 60 * 1000)) + 1;
		 		Calendar cal1 = Calendar.getInstance();
				Calendar cal2 = Calendar.getInstance();
				cal1.setTime( sdate );
				cal2.setTime( sdate );
				
		 		for (int i = 0 ; i < (int)range ; i ++) {
		 			getClaimList(param,ret_list,startDt,"exchangeOpenApi/exchangeSearch","E01");
					getClaimList(param,ret_list,startDt,"returningOpenApi/returnRequestSearch","R01");
					getClaimList(param,ret_list,startDt,"cancellationOpenApi/getCancellationRequestAndComplateList","C01");
					DeliveryProgressStateSearch(param,ret_list,startDt);
					cal1.add(Calendar.DATE,1);
		 			startDt=formatter.format(cal1.getTime());
		 		}

				return ret_list;
			}catch(Exception e)
			{
				throw new Exception("롯데온 주문 동기화중에 에러가 발생 했습니다.");
			}
	}

	private void DeliveryProgressStateSearch(List<ShopOrderMstDto> param,List<ShopOrderMstDto> ret_list,String date) throws Exception{
		try {
			// The body is built by string concatenation and spans the whole day, from 000000 to
			// 235959 on the yyyyMMdd date.
			String json = "{\"srchStrtDt\":\""+date+"000000\",\"srchEndDt\":\""+date+"235959\"}";
			// Without ignoreHttpErrors, Jsoup throws on a non-success HTTP status, which ends the
			// whole sync through the catch below.
			Connection.Response response = Jsoup.connect("https://openapi.lotteon.com/v1/openapi/delivery/v1/SellerDeliveryProgressStateSearch")
					.header("Authorization","Bearer "+param.get(0).getApikey())
					.header("X-Agent-Authorization","AGENT_AUTH_KEY_PLACEHOLDER")
					.header("Accept", "application/json")
					.header("Accept-Language","ko")
					.header("X-Timezone", "GMT+09:00")
					.header("Content-Type", "application/json")
					.requestBody(json)
					.followRedirects(true)
					.ignoreContentType(true)
					.method(Connection.Method.POST)
					.execute();
			String body = response.body();
			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject =(JsonObject)jsonParser.parse(body);
			String returncode = jsonObject.get("returnCode").getAsString();
			JsonObject data = (JsonObject)jsonObject.get("data");
			
			// Only returnCode 0000 with a positive dataCount is processed; any other response adds
			// nothing for that day.
			if(returncode.equals("0000") && jsonObject.get("dataCount").getAsInt()>0)
			{
				JsonArray arr = (JsonArray)data.get("deliveryProgressStateList");
				for(JsonElement obj : arr)
				{
					String ordNum = obj.getAsJsonObject().get("odNo").getAsString();
					String exp_cd =	obj.getAsJsonObject().get("odSeq").getAsString();
					String product_id = obj.getAsJsonObject().get("spdNo").getAsString();
					
					// An unmapped code becomes empty, and the condition below then rejects every
					// entry.
					String odPrgsStepCd = getStatus(obj.getAsJsonObject().get("odPrgsStepCd").getAsString());
					
					// Linear scan of every param entry for each response line; every entry
					// matching all three keys is updated, not just the first.
					for(ShopOrderMstDto orderMstDto : param)
					{
						if(	orderMstDto.getOrder_id().equals(ordNum) 
								&& orderMstDto.getMall_exp_cd().equals(exp_cd)
								&& orderMstDto.getMall_product_id().equals(product_id)
								&& !odPrgsStepCd.equals(""))
						{
							orderMstDto.setOrder_status(odPrgsStepCd);
							orderMstDto.setResult_code("1");
							
							// Completed cancellations (C02) and returns (R02) get an extra clone
							// dated from dvTrcStatDttm, converted from yyyyMMddHHmmss, so such a
							// line adds two entries.
							if(odPrgsStepCd.equals("C02") || odPrgsStepCd.equals("R02"))
							{
								ShopOrderMstDto temp = orderMstDto.clone(odPrgsStepCd);
								String req_dt = obj.getAsJsonObject().get("dvTrcStatDttm").getAsString();
								req_dt = req_dt.substring(0,4)+"-"+req_dt.substring(4,6)+"-"+req_dt.substring(6,8)
								+" "+req_dt.substring(8,10)+":"+req_dt.substring(10,12)+":"+req_dt.substring(12,14);
								temp.setOrder_date(req_dt);
								temp.setResult_code("1");
								ret_list.add(temp);
							}
							// A copy with this status is added once per matching line, endpoint or
							// day, so a later status does not overwrite it.
							ret_list.add(orderMstDto.clone(odPrgsStepCd));
						}
					}
				}
				
			}
			
			
		}catch(Exception e)
		{
			throw new Exception("롯데온 주문 동기화중에 에러가 발생 했습니다.");
		}
			
	}
	
	/**
	 * url is appended to the claim base path. status chooses the mapping: C01 and R01 use
	 * getStatus, and anything else, E01 here, uses getStatus2. A new HttpClient is built on each
	 * call.
	 */
	private void getClaimList(List<ShopOrderMstDto> param,List<ShopOrderMstDto> ret_list, String date,String url,String status) throws Exception {
		try {

			String json = "{\"srchStrtDttm\":\""+date+"000000\",\"srchEndDttm\":\""+date+"235959\"}";
			
			String requestURL = "https://openapi.lotteon.com/v1/openapi/claim/v1/"+url;
			HttpClient client 		= HttpClientBuilder.create().build();
			HttpPost postRequest = new HttpPost(requestURL);
			postRequest.addHeader("Authorization", "Bearer "+param.get(0).getApikey());
			postRequest.setHeader("X-Agent-Authorization", "AGENT_AUTH_KEY_PLACEHOLDER");
			postRequest.setHeader("Accept", "application/json");
			postRequest.setHeader("Accept-Language", "ko");
			postRequest.setHeader("X-Timezone", "GMT+09:00");
			postRequest.addHeader("Content-Type", "application/json");
			
			postRequest.setEntity(new StringEntity(json));

			HttpResponse response = client.execute(postRequest);
			HttpEntity entity = response.getEntity();
			String body = EntityUtils.toString(entity);
			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject =(JsonObject)jsonParser.parse(body);
			String returncode = jsonObject.get("returnCode").getAsString();
			
				if(returncode.equals("0000") && jsonObject.get("dataCount").getAsInt()>0)
				{
					// Claim responses put the order array directly under data, and each order
					// holds its lines in itemList.
					JsonArray arr = (JsonArray)jsonObject.get("data");
					for(JsonElement obj : arr)
					{
						String ordNum = obj.getAsJsonObject().get("odNo").getAsString();
						JsonArray objarr = obj.getAsJsonObject().get("itemList").getAsJsonArray();
						for(JsonElement item_obj : objarr)
						{
							String exp_cd =	item_obj.getAsJsonObject().get("odSeq").getAsString();
							String product_id = item_obj.getAsJsonObject().get("spdNo").getAsString();
							
							for(ShopOrderMstDto orderMstDto : param)
							{
								if(orderMstDto.getOrder_id().equals(ordNum) 
										&& orderMstDto.getMall_exp_cd().equals(exp_cd)
										&& orderMstDto.getMall_product_id().equals(product_id))
								{
									String odPrgsStepCd2 = "";
									String odTypCd = "";
									if(status.equals("C01") || status.equals("R01")) {
										odPrgsStepCd2 = getStatus(item_obj.getAsJsonObject().get("odPrgsStepCd").getAsString());
										odTypCd = item_obj.getAsJsonObject().get("odTypCd").getAsString();
									}else {
										odPrgsStepCd2 = getStatus2(item_obj.getAsJsonObject().get("odPrgsStepCd").getAsString());
										odTypCd = item_obj.getAsJsonObject().get("odTypCd").getAsString();
									}
									// A known status is written onto the param entry even when the
									// filter below does not add it to ret_list.
									if(!odPrgsStepCd2.equals("")) {
										orderMstDto.setOrder_status(odPrgsStepCd2);
										orderMstDto.setResult_code("1");
									}
									// A clone goes to ret_list only for C01, for R01 with odTypCd
									// 40, or for E01 with odTypCd 30; C02 and R02 from claim
									// searches only update the param entry.
									if(odPrgsStepCd2.equals("C01") || (odPrgsStepCd2.equals("R01") && odTypCd.equals("40")) ||  (odPrgsStepCd2.equals("E01") && odTypCd.equals("30")) )
									{
										ShopOrderMstDto temp = orderMstDto.clone(odPrgsStepCd2);
										temp.setOrder_status(odPrgsStepCd2);
										temp.setResult_code("1");
										ret_list.add(temp);
									}
								}
							}
						}
					}
				}
		}catch(Exception e)
		{
			throw new Exception("롯데온 주문 동기화중에 에러가 발생 했습니다.");
		}
	}
	/**
	 * Codes 02 and 20 map to C01, 21 to C02, and 03, 40 and 23 to R01. Code 27 maps to R02, 13 to
	 * 403, and 14 and 15 to 410. Any other code returns an empty string, which callers treat as no
	 * status.
	 */
	public String getStatus(String status)
	{
		switch(status){
			case "02"://취소접수
				return "C01";
			case "03"://반품접수
				return "R01";
			case "20"://취소접수
				return "C01";
			case "21"://취소완료
				return "C02";
			case "40":// 반품접수
				return "R01";
			case "23"://반품철회
				return "R01";
			case "27"://반품완료
				return "R02";
			case "13":
				return "403";//주문접수
			case "14":
				return "410";//배송완료
			case "15":
				return "410";//구매확정
			default:
				return "";
		}
	}
	
	/**
	 * Used for exchange searches: only 03 maps to E01, and every other code returns an empty
	 * string.
	 */
	public String getStatus2(String status)
	{
		switch(status){
			case "03"://발송불가
				return "E01";
			default:
				return "";
		}
	}
}
