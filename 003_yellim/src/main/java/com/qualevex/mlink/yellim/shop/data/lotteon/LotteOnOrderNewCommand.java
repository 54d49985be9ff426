/*
 * Collects LotteOn orders day by day over the date range of the first param record, querying the
 * delivery-progress search endpoint three times per day with step codes "11", "12" and "15". Each
 * query posts a one-day window with Jsoup and hands data.deliveryProgressStateList to
 * getJsonManager. getJsonManager maps every element to a new ShopOrderMstDto and appends it to the
 * single list shared across all days. Steps "11" and "12" get order status "100" and step "15"
 * gets "410". The API key, shop id and shop user id all come from param.get(0).
 */
package com.qualevex.mlink.yellim.shop.data.lotteon;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class LotteOnOrderNewCommand extends IShopLotteOnOrderCommand {
	
	private static IShopOrderCommand instance = new LotteOnOrderNewCommand();	
	public static IShopOrderCommand getIstance() { return instance; };

	/**
	 * The constructor has package access, so classes in this package can create instances besides
	 * the static one.
	 */
	LotteOnOrderNewCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> ret_list = new ArrayList<ShopOrderMstDto>();
		try {	
			// Only the first record's dates are used, and only their first eight characters, read
			// as yyyyMMdd.
			String startdt = param.get(0).getStartDt().substring(0, 8);
			String enddt   = param.get(0).getEndDt().substring(0, 8);		
			
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		    Date sdate = formatter.parse(startdt);
		    Date edate = formatter.parse(enddt);
		    
		    // Day count including both ends: dates three days apart give 3 + 1 = 4 iterations.
		    // Math.abs keeps it positive when the end precedes the start, but the loop still walks
		    // forward from the start.
		    long range = Math.abs((edate.getTime() - sdate.getTime()) / (86400 * 1000)) + 1;

			Calendar cal1 = Calendar.getInstance();
			Calendar cal2 = Calendar.getInstance();
			cal1.setTime(sdate);
			cal2.setTime(sdate);
			
			// Each day is queried in the same order, step 11, then 12, then 15, and every result
			// is appended to the one ret_list.
			for(int i=0; i<(int)range;i++) {
				getNewOrder(param,ret_list,startdt);
				getBeforeDelivery(param,ret_list,startdt);	
				deliveryCompleted(param,ret_list,startdt);			
				
				cal1.add(Calendar.DAY_OF_MONTH, 1);
				startdt = formatter.format(cal1.getTime());						
			}		
		
		} catch (Exception e) {
			// Any failure on any day ends the whole run; records already collected are dropped and
			// the cause is replaced by this fixed message.
			throw new Exception("롯데온 신규 주문 수집 중에 에러가 발생했습니다.");			
		}	
		
		return ret_list;
	}
	
	private List<ShopOrderMstDto> getNewOrder(List<ShopOrderMstDto> param,  List<ShopOrderMstDto> ret_list, String date) throws Exception {
		// The search window spans the whole day, 000000 to 235959, for step code "11".
		String json = "{\"srchStrtDt\":\""+date+"000000"+"\",\"srchEndDt\":\""+date+"235959"+"\",\"odPrgsStepCd\":\"11\"}";
		
		Connection.Response response = Jsoup.connect("https://" + "openapi.lotteon.com" + "/v1/openapi/delivery/v1/SellerDeliveryProgressStateSearch")
	   		     .header("Authorization", "Bearer "+ param.get(0).getApikey())
	   		     .header("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION_KEY")
	   		     .header("Accept", "application/json")
	   		     .header("Accept-Language", "ko")
	   		     .header("X-Timezone", "GMT+09:00")
	   		     .header("Content-Type", "application/json")
	   		     .requestBody(json)
	   		     .followRedirects(true)
	   		     .ignoreContentType(true)
	   		     .method(Connection.Method.POST)
	   		     .execute();
		String body = response.body();
		
		JsonParser jsonParser = new JsonParser();
		JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
		// If data is absent the next line throws; if deliveryProgressStateList is absent, get
		// returns null and getJsonManager adds nothing.
		jsonObject = (JsonObject) jsonObject.get("data");
		JsonArray neworders = (JsonArray) jsonObject.get("deliveryProgressStateList");
		getJsonManager(neworders, param, "100",ret_list);
			
		return ret_list;
	}
	
	private List<ShopOrderMstDto> getBeforeDelivery(List<ShopOrderMstDto> param,  List<ShopOrderMstDto> ret_list, String date) throws Exception {
		String json = "{\"srchStrtDt\":\""+date+"000000"+"\",\"srchEndDt\":\""+date+"235959"+"\",\"odPrgsStepCd\":\"12\"}";
		Connection.Response response = Jsoup.connect("https://" + "openapi.lotteon.com" + "/v1/openapi/delivery/v1/SellerDeliveryProgressStateSearch")
	   		     .header("Authorization", "Bearer "+ param.get(0).getApikey())
	   		     .header("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION_KEY")
	   		     .header("Accept", "application/json")
	   		     .header("Accept-Language", "ko")
	   		     .header("X-Timezone", "GMT+09:00")
	   		     .header("Content-Type", "application/json")
	   		     .requestBody(json)
	   		     .followRedirects(true)
	   		     .ignoreContentType(true)
	   		     .method(Connection.Method.POST)
	   		     .execute();
		String body = response.body();		
		
		JsonParser jsonParser = new JsonParser();
		JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
		jsonObject = (JsonObject) jsonObject.get("data");
		JsonArray neworders = (JsonArray) jsonObject.get("deliveryProgressStateList");
		// Orders at step "12" are stored with the same status "100" as step "11" orders.
		getJsonManager(neworders, param, "100",ret_list);
		
		return ret_list;
	}
	
	private List<ShopOrderMstDto> deliveryCompleted(List<ShopOrderMstDto> param,  List<ShopOrderMstDto> ret_list, String date) throws Exception {
		String json = "{\"srchStrtDt\":\""+date+"000000"+"\",\"srchEndDt\":\""+date+"235959"+"\",\"odPrgsStepCd\":\"15\"}";
		
		Connection.Response response = Jsoup.connect("https://" + "openapi.lotteon.com" + "/v1/openapi/delivery/v1/SellerDeliveryProgressStateSearch")
	   		     .header("Authorization", "Bearer "+ param.get(0).getApikey())
	   		     .header("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION_KEY")
	   		     .header("Accept", "application/json")
	   		     .header("Accept-Language", "ko")
	   		     .header("X-Timezone", "GMT+09:00")
	   		     .header("Content-Type", "application/json")
	   		     .requestBody(json)
	   		     .followRedirects(true)
	   		     .ignoreContentType(true)
	   		     .method(Connection.Method.POST)
	   		     .execute();
		String body = response.body();		
		
		JsonParser jsonParser = new JsonParser();
		JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
		jsonObject = (JsonObject) jsonObject.get("data");
		JsonArray neworders = (JsonArray) jsonObject.get("deliveryProgressStateList");
		// Step "15" orders are stored with status "410".
		getJsonManager(neworders, param, "410",ret_list);
		
		return ret_list;
	}
	
	/**
	 * Shop id and shop user id come from the first param record. Members read with getAsString
	 * must be present and non-null; those passed to nullcheck or phonenumber_check may be JSON
	 * null but must still be present.
	 */
	private List<ShopOrderMstDto> getJsonManager(JsonArray neworders,  List<ShopOrderMstDto> param, String orderStatus, List<ShopOrderMstDto> ret_list) throws Exception {
		try {
			if(neworders != null && neworders.size() > 0) {
		for(int i=0; i<neworders.size(); i++) {			
			JsonObject neworder = (JsonObject) neworders.get(i);
			ShopOrderMstDto dto = new ShopOrderMstDto();
			
			dto.setEtc_msg(neworder.get("owhoDttm").getAsString());
			dto.setP_sku_id(neworder.get("sitmNm").getAsString());
			dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
			dto.setShopid(param.get(0).getShopid());
			dto.setShop_userid(param.get(0).getShop_userid());
			dto.setOrder_id(neworder.get("odNo").getAsString());
			dto.setMall_product_id(neworder.get("spdNo").getAsString());
			dto.setSku_id(neworder.get("sitmNo").getAsString());
			dto.setOrder_status(orderStatus);
			dto.setP_product_name(neworder.get("spdNm").getAsString());
			
			String ordDt = neworder.get("odCmptDttm").getAsString();
			// Turns the 14-digit yyyyMMddHHmmss value into yyyy-MM-dd HH:mm:ss; a shorter value
			// throws.
			ordDt = ordDt.substring(0,4)+"-"+ordDt.substring(4,6)+"-"+ordDt.substring(6,8)+" "
					+ordDt.substring(8,10)+":"+ordDt.substring(10,12)+":"+ordDt.substring(12,14);
			
			dto.setOrder_date(ordDt);
			dto.setProduct_name(neworder.get("spdNm").getAsString());
			dto.setP_sku_value(neworder.get("sitmNm").getAsString());
			dto.setSku_value("");
			dto.setUser_name(neworder.get("odrNm").getAsString());
			dto.setUser_email(nullcheck(neworder.get("emlAddr")));
			dto.setUser_id("");
			dto.setReceive_name(neworder.get("dvpCustNm").getAsString());
			dto.setSale_cnt(String.valueOf(neworder.get("odQty").getAsInt()));
			dto.setSale_cost(String.valueOf(neworder.get("slPrc").getAsInt()));
			
			// Amounts are cast to int, dropping any fraction: slAmt 12000.9 and dvCst 3000 give
			// total_cost 12000, delv_cost 3000 and pay_cost 15000.
			int price = (int)neworder.get("slAmt").getAsDouble();
			int expprice = (int)neworder.get("dvCst").getAsDouble();
			
			dto.setDelv_cost(String.valueOf(expprice));
			dto.setTotal_cost(String.valueOf(price));
			dto.setPay_cost(String.valueOf(price+expprice)); //total_cost , delv_cost  
			dto.setMall_won_cost("0");
			dto.setReceive_cel(phonenumber_check(neworder.get("dvpMphnNo")));
			dto.setReceive_tel(phonenumber_check(neworder.get("dvpTelNo")));
			
			// When both address parts are missing or null the result is a single space, not an
			// empty string.
			String addr = nullcheck(neworder.get("dvpStnmZipAddr"))+" "+nullcheck(neworder.get("dvpStnmDtlAddr"));
			dto.setReceive_addr(addr);
			dto.setReceive_zipcode(neworder.get("dvpZipNo").getAsString());
			dto.setDelv_msg(nullcheck(neworder.get("dvMsg")));
			dto.setUser_cel(phonenumber_check(neworder.get("mphnNo")));
			dto.setCompayny_goods_cd(neworder.get("epdNo").getAsString());
			dto.setMall_exp_cd(neworder.get("odSeq").getAsString());
			dto.setWon_cost("0");   
			
			// A negative delivery cost matches neither branch and leaves the delivery method
			// unset.
			if(expprice > 0) {
				dto.setDelivery_method_str2("선결제");
			}else if(expprice == 0) {
				dto.setDelivery_method_str2("무료");
			}
				
			dto.setResult_code("1");		
			ret_list.add(dto);
			}			
		  }		
		}catch (Exception e) {
			// One bad element stops the rest of the array, and Completed then turns this into its
			// own exception.
			throw new Exception("롯데온 주문 신규 수집 중에 에러가 발생했습니다.");
		}
		return ret_list;
	}
	
	/**
	 * Formats a phone value by length: 12 characters become 4-4-4 and 11 become 3-4-4, so
	 * abcdefghijk turns into abc-defg-hijk. Other lengths pass through unchanged and JSON null
	 * yields an empty string. The argument must not be Java null, which is what get returns for a
	 * missing member.
	 */
	public String phonenumber_check(JsonElement ele) {
		String num = "";
		
		// For a JSON string, toString includes the quotes, so an empty string value passes these
		// checks and comes back empty through the else branch.
		if (!ele.isJsonNull() && !ele.toString().equals("null") && !ele.toString().trim().equals("")) {
			if (ele.getAsString().length() == 12) {
				num = ele.getAsString();
				num = num.substring(0, 4) + "-" + num.substring(4, 8) + "-" + num.substring(8, 12);
			} else if (ele.getAsString().length() == 11) {
				num = ele.getAsString();
				num = num.substring(0, 3) + "-" + num.substring(3, 7) + "-" + num.substring(7, 11);
			} else {
				num = ele.getAsString();
			}
		}
		
		return num;
	}

	/**
	 * Returns the element's string value, or an empty string for JSON null; like phonenumber_check
	 * it throws on a Java null, such as a missing member.
	 */
	public String nullcheck(JsonElement ele) {
		String str = "";

		if (!ele.isJsonNull() && !ele.toString().equals("null") && !ele.toString().trim().equals("")) {
			str = ele.getAsString();
		}
		return str;
	}

}
