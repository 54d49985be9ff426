/*
 * Collects new orders from the marketplace's delivery-progress search, one calendar day at a time,
 * and turns each order line not yet stored into a ShopOrderMstDto. Completed reads the date range
 * from the first entry of param and walks it day by day. For each day it calls getOrder once per
 * progress step code, pairing each code with the local status to stamp. getOrder posts a one-day
 * search and passes the returned list to getJsonManager, which maps each line. All results go into
 * the single list that Completed creates and passes down.
 */
package com.qualevex.mlink.shop.data.lotteon;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class LotteOnOrderNewCommand extends IShopLotteOnOrderCommand{
	
	/**
	 * Built eagerly when the class loads; the private constructor leaves getIstance as the only
	 * way to reach it, so every caller shares the parser and mapper fields below.
	 */
	private static IShopOrderCommand instance = new LotteOnOrderNewCommand();
	
	public static IShopOrderCommand getIstance()
	{
		return instance;
	}
	
	private LotteOnOrderNewCommand()
	{}
	
	/**
	 * Request body for the delivery-progress search: ObjectMapper serializes it through its
	 * getters, so the getter names set the JSON keys; with the mapper's default settings an unset
	 * odNo is written as a JSON null.
	 */
	class OrderSearchRequest{
		private String srchStrtDt;
		private String srchEndDt;
		private String odPrgsStepCd;
		private String odNo;
		
		public OrderSearchRequest()
		{
			
		}
		
		public OrderSearchRequest(String srchStrtDt,String srchEndDt,String odPrgsStepCd)
		{
			this.srchStrtDt = srchStrtDt;
			this.srchEndDt = srchEndDt;
			this.odPrgsStepCd = odPrgsStepCd;
		}
		public OrderSearchRequest(String srchStrtDt,String srchEndDt,String odPrgsStepCd,String odNo)
		{
			this.srchStrtDt = srchStrtDt;
			this.srchEndDt = srchEndDt;
			this.odPrgsStepCd = odPrgsStepCd;
			this.odNo = odNo;
		}

		public String getSrchStrtDt() {
			return srchStrtDt;
		}

		public void setSrchStrtDt(String srchStrtDt) {
			this.srchStrtDt = srchStrtDt;
		}

		public String getSrchEndDt() {
			return srchEndDt;
		}

		public void setSrchEndDt(String srchEndDt) {
			this.srchEndDt = srchEndDt;
		}

		public String getOdPrgsStepCd() {
			return odPrgsStepCd;
		}

		public void setOdPrgsStepCd(String odPrgsStepCd) {
			this.odPrgsStepCd = odPrgsStepCd;
		}

		public String getOdNo() {
			return odNo;
		}

		public void setOdNo(String odNo) {
			this.odNo = odNo;
		}
	}
	
	/**
	 * Same idea as OrderSearchRequest, but its date keys end in Dttm rather than Dt and it has no
	 * order number.
	 */
	class ClaimOrderRequest{
		private String srchStrtDttm;
		private String srchEndDttm;
		private String odPrgsStepCd;
		
		
		public ClaimOrderRequest()
		{
			
		}
		
		public ClaimOrderRequest(String srchStrtDttm,String srchEndDttm,String odPrgsStepCd)
		{
			this.srchStrtDttm = srchStrtDttm;
			this.srchEndDttm = srchEndDttm;
			this.odPrgsStepCd = odPrgsStepCd;
		}

		public String getSrchStrtDttm() {
			return srchStrtDttm;
		}

		public void setSrchStrtDttm(String srchStrtDttm) {
			this.srchStrtDttm = srchStrtDttm;
		}

		public String getSrchEndDttm() {
			return srchEndDttm;
		}

		public void setSrchEndDttm(String srchEndDttm) {
			this.srchEndDttm = srchEndDttm;
		}

		public String getOdPrgsStepCd() {
			return odPrgsStepCd;
		}

		public void setOdPrgsStepCd(String odPrgsStepCd) {
			this.odPrgsStepCd = odPrgsStepCd;
		}
	

		
	}
	
	
	/**
	 * Instance fields on the singleton, so every getOrder call reuses the same parser and mapper.
	 */
	JsonParser jsonParser = new JsonParser();
	ObjectMapper mapper = new ObjectMapper();
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> ret_list =new ArrayList<>();
		try {
			ShopOrderMstDto dto = param.get(0);
			String startdt=dto.getStartDt().substring(0,8);
			String enddt=dto.getEndDt().substring(0,8);
			 
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");

	 		Date sdate = formatter.parse(startdt) ;
	 		Date edate = formatter.parse(enddt) ;
	 		// Inclusive day count: a start on the 1st and an end on the 3rd differ by 2 days, plus
	 		// 1 gives 3 passes. Because of Math.abs, an end before the start still yields a count,
	 		// but the loop always steps forward from the start date.
	 		long range= Math.abs((edate.getTime() - sdate.getTime()) / (24 * 60 * 60 * 1000)) + 1;
	 		Calendar cal1 = Calendar.getInstance();
			Calendar cal2 = Calendar.getInstance();
			cal1.setTime( sdate );
			cal2.setTime( sdate );
	 		// Four searches per day: step codes 11 and 12 are stamped status 100, and codes 14 and
	 		// 15 are stamped 410.
	 		for (int i = 0 ; i < (int)range ; i ++) { 
	 			getOrder(dto,ret_list,startdt,"11","100");
	 			getOrder(dto,ret_list,startdt,"12","100");
	 			getOrder(dto,ret_list,startdt,"14","410");
	 			getOrder(dto,ret_list,startdt,"15","410");
	 			// cal1 carries month and year rollovers, so startdt stays a valid yyyyMMdd string
	 			// for the next pass.
	 			cal1.add(Calendar.DATE,1);
	 			startdt=formatter.format(cal1.getTime());
	 		}
	 		
			return ret_list;
		}catch(Exception e)
		{
			throw new Exception("롯데온 신규 주문 수집 중에 에러가 발생했습니다.");
		}
	}
	/**
	 * The API key comes from dto; mapped lines are appended to ret_list rather than returned.
	 */
	private void getOrder(ShopOrderMstDto dto,List<ShopOrderMstDto> ret_list,String date,String odPrgsStepCd,String orderStatus) throws Exception
	{
		// queries one whole day for the given progress step code
		OrderSearchRequest request = new OrderSearchRequest(date+"000000",date+"235959", odPrgsStepCd);
		
		String json = mapper.writeValueAsString(request);
		
		// With ignoreHttpErrors set, an error response is still parsed. If its body lacks data or
		// deliveryProgressStateList, the get calls below throw, and Completed replaces that
		// exception.
		Connection.Response rs = Jsoup.connect("https://openapi.lotteon.com/v1/openapi/delivery/v1/SellerDeliveryProgressStateSearch")
				.header("Authorization", "Bearer "+dto.getApikey())
				.header("X-Agent-Authorization", "AGENT_AUTH_KEY_PLACEHOLDER")
				.header("Accept", "application/json")
				.header("Accept-Language", "ko")
				.header("X-Timezone", "GMT+09:00")
				.header("Content-Type", "application/json")
				.requestBody(json)
				.followRedirects(true)
				.ignoreContentType(true)
				.ignoreHttpErrors(true)
				.method(Connection.Method.POST)
				.execute();		
		JsonObject jsonObject = jsonParser.parse(rs.body()).getAsJsonObject();
		jsonObject= jsonObject.get("data").getAsJsonObject();
		JsonArray jsonArray=jsonObject.get("deliveryProgressStateList").getAsJsonArray();
		if(jsonArray.size()>0)
		{
			getJsonManager(jsonArray,dto,orderStatus,ret_list);
		}
	}
	
	/**
	 * Returns the same ret_list it was given. Any required field read with getAsString throws if
	 * the key is absent or JSON null, which abandons the rest of the array. nullcheck and
	 * phonenumber_check accept JSON null but not an absent key.
	 */
	private List<ShopOrderMstDto> getJsonManager(JsonArray jsonArray,ShopOrderMstDto orderMstDto,String orderStatus,List<ShopOrderMstDto> ret_list) throws Exception 
	{
		try {
			for (JsonElement element : jsonArray) {
				JsonObject neworder = element.getAsJsonObject();
				String orderId = neworder.get("odNo").getAsString();
				// The check runs per order number against stored orders, not against ret_list.
				if (!ShopOrderDao.get().isOrdered(orderId)) {
					ShopOrderMstDto dto = new ShopOrderMstDto();
					dto.setEtc_msg(neworder.get("owhoDttm").getAsString());
					dto.setP_sku_id(neworder.get("sitmNm").getAsString());
					dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
					dto.setShopid(orderMstDto.getShopid());
					dto.setShop_userid(orderMstDto.getShop_userid());
					dto.setOrder_id(orderId);
					dto.setMall_product_id(neworder.get("spdNo").getAsString());
					dto.setSku_id(neworder.get("sitmNo").getAsString());
					dto.setOrder_status(orderStatus);
					dto.setP_product_name(neworder.get("spdNm").getAsString());
					
					String ordDt=neworder.get("odCmptDttm").getAsString();
					// Turns a 14-character yyyyMMddHHmmss value into yyyy-MM-dd HH:mm:ss; a
					// shorter value throws.
					ordDt=ordDt.substring(0,4)+"-"+ordDt.substring(4,6)+"-"+ordDt.substring(6,8)
								+" "+ordDt.substring(8,10)+":"+ordDt.substring(10,12)+":"+ordDt.substring(12,14);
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
					// Amounts are read as doubles and truncated by the int cast. For example,
					// slAmt 15000.0 and dvCst 3000.0 give total 15000, delivery 3000 and pay
					// 18000.
					int price=(int)neworder.get("slAmt").getAsDouble();
					int expprice=(int)neworder.get("dvCst").getAsDouble();
					dto.setDelv_cost(String.valueOf(expprice));
					dto.setTotal_cost(String.valueOf(price));
					dto.setPay_cost(String.valueOf(price+expprice));
					dto.setMall_won_cost("0");
					dto.setWon_cost("0");
					dto.setReceive_cel(phonenumber_check(neworder.get("dvpMphnNo")));
					dto.setReceive_tel(phonenumber_check(neworder.get("dvpTelNo")));
					String addr = nullcheck(neworder.get("dvpStnmZipAddr")) + " " + nullcheck(neworder.get("dvpStnmDtlAddr"));
					dto.setReceive_addr(addr);
					dto.setReceive_zipcode(neworder.get("dvpZipNo").getAsString());
					dto.setDelv_msg(nullcheck(neworder.get("dvMsg")));
					dto.setUser_cel(phonenumber_check(neworder.get("mphnNo")));
					dto.setCompayny_goods_cd(neworder.get("epdNo").getAsString());
					dto.setMall_exp_cd(neworder.get("odSeq").getAsString());
					// A negative delivery cost matches neither branch, so the delivery method
					// string is left unset.
					if(expprice>0)
					{
						dto.setDelivery_method_str2("선결제");
					}else if(expprice==0){
						dto.setDelivery_method_str2("무료");
					}
					dto.setResult_code("1");
					
					ret_list.add(dto);
				}
			}
			return ret_list;
		}catch(Exception e)
		{
			throw new Exception("롯데온 주문 신규 수집 중에 에러가 발생했습니다.");
		}
	}
	
	/**
	 * Formats a phone value by length: 11 characters are split 3-4-4 and 12 characters 4-4-4, both
	 * joined with hyphens. Any other length is returned unchanged. JSON null yields an empty
	 * string; a Java null argument throws.
	 */
	public String phonenumber_check(JsonElement ele)
	{
		String num="";
		if(!ele.isJsonNull() && !ele.toString().equals("null") && !ele.toString().trim().equals("")) {
			if(ele.getAsString().length()==12)
			{
				num=ele.getAsString();
				num=num.substring(0,4)+"-"+num.substring(4,8)+"-"+num.substring(8,12);
			}else if(ele.getAsString().length()==11) {
				num=ele.getAsString();
				num=num.substring(0,3)+"-"+num.substring(3,7)+"-"+num.substring(7,11);
			}else {
				num=ele.getAsString();
			}
		}
		return num;
	}
	
	/**
	 * Returns the element's string value, or an empty string for JSON null or an empty serialized
	 * form.
	 */
	public String nullcheck(JsonElement ele)
	{
		if(!ele.isJsonNull() && !ele.toString().equals("null") && !ele.toString().trim().equals(""))
		{
			return ele.getAsString();
		}
		return "";
	}
}
