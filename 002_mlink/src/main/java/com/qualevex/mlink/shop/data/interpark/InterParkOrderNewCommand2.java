/*
 * Collects orders within a date range from the seller API and converts them into ShopOrderMstDto
 * objects. Completed takes the range, shop ids and filter from the first request DTO and caps the
 * range at one year. It then calls getNewOrder once or twice with a status code chosen from
 * specificStatus. getNewOrder pages through results and hands each non-empty page to
 * setNewOrdersData, which builds one DTO per order and appends them to the shared result list. The
 * isBasic field, set in Completed and read while mapping, decides whether orders already stored
 * are skipped.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

class InterParkOrderNewCommand2 extends IShopOrderInterParkCommand {
	
	private static IShopOrderCommand instance = new InterParkOrderNewCommand2();

	public static IShopOrderCommand getInstance() {
		return instance;
	}
	
	private InterParkOrderNewCommand2(){}
	
	/**
	 * Instance state on a shared singleton: Completed must assign it before any page is fetched,
	 * because setNewOrdersData reads it for every order.
	 */
	private boolean isBasic = false;
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
	
		try {
		
			List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();

			ShopOrderMstDto dto = param.get(0);
			
			// The converted values are parsed with the yyyy-MM-dd pattern below, so the conversion
			// must yield text in that form.
			String startdt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getStartDt(),false);
			String enddt   = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getEndDt(),false);
		
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		    Date sdate= formatter.parse(startdt);
		    Date edate= formatter.parse(enddt);
		
		    Calendar cal1 = Calendar.getInstance();
		    Calendar cal2 = Calendar.getInstance();
		
		    cal1.setTime(sdate);
		    cal2.setTime(edate);
		
		    // cal2 becomes exactly one year before the end date; e.g. an end 14 months after the
		    // start moves the start forward two months, so at most one year is queried.
		    cal2.add(Calendar.YEAR , -1);
		    
		    if(cal1.getTimeInMillis() < cal2.getTimeInMillis()) {
		    	
		    	YDMAProgressBar.get().setValue("바이즐 - 조회기간은 1년을 초과할 수 없습니다. 수정된 날짜로 검색합니다.",0);
		    	
		    	startdt = formatter.format(cal2.getTime());
		    }
		    
			Map<String,String> cookies = getLoginCookie(param);
			
			// An empty or null filter means basic mode, which collects both status codes and skips
			// orders already stored.
			isBasic = (dto.getSpecificStatus() == null || dto.getSpecificStatus().equals(""));
			
			// Basic mode runs status "40" then "50" into the same list; the exact filter text
			// selects "40" only, and any other non-empty filter selects "50" only.
			if(isBasic){
				getNewOrder(param, ret, cookies, startdt, enddt, "40");
				getNewOrder(param, ret, cookies, startdt, enddt, "50");
			}else if(dto.getSpecificStatus().equals("신규주문")){			
				getNewOrder(param, ret, cookies, startdt, enddt, "40");
			}else {			
				getNewOrder(param, ret, cookies, startdt, enddt, "50");
			}
			
			return ret; 
		
		}catch (Exception e) {
			// Rethrows with only the message, so the exception type and stack of the cause are
			// lost.
			throw new Exception(e.getMessage());
		}
		
	}

	private void getNewOrder(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, Map<String, String> cookies,
			String startdt, String enddt, String orderStatus) throws Exception {
				
		for (int page = 1; ; page++) {
		StringBuilder urlBuilder = new StringBuilder();
		
		// Pages of 50 orders are read in turn until a page holds fewer than 50. The start is sent
		// as T15:00:00Z on the day before the start date (00:00 KST of the start date) and the end
		// as T14:59:00Z on the end date.
		urlBuilder.append("https://seller.buyzle.co.kr/api/orders/acknowledge")
		.append("?orderSendStep=")
		.append("&orderStatus=").append(orderStatus)
		.append("&detailedSearchType=")
		.append("&detailedSearchValue=")
		.append("&searchPeriodType=orderDate")
		.append("&startDate=").append(YDMATimeUtil.subtractDays(startdt, 1)).append("T15%3A00%3A00Z")
		.append("&endDate=").append(enddt).append("T14%3A59%3A00Z")
		.append("&page=").append(page)
		.append("&size=50");

		try {
			Connection.Response rs = Jsoup.connect(urlBuilder.toString())
					.cookies(cookies)
					.method(Connection.Method.GET).timeout(20000).ignoreContentType(true).followRedirects(true).execute();
			
			String body = rs.body();
			
			JsonParser jsonparser = new JsonParser();
			
			// This is a plain substring test on the whole body, not a check of a status field; a
			// body without "200" ends paging with nothing added.
			if(body.contains("200")) {
				
				JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
				
				jsonobject = jsonobject.get("data").getAsJsonObject();
				
				JsonArray jsonArray = (JsonArray)jsonobject.get("orders");
				
				if(jsonArray.size() > 0) {
				
					// Every collected order is given status "100" whatever status was queried.
					List<ShopOrderMstDto> param1 = setNewOrdersData(param, "100", jsonArray,cookies);
					
					param1.forEach(d -> d.setResult_code("1"));
					
					ret.addAll(param1);
				}
				// A full page of 50 skips the break below and fetches the next page; a shorter
				// page, including an empty one, ends the loop.
				if(jsonArray.size() == 50) continue;
			}

		}catch(Exception e) {
			// A failure on any page throws, so Completed returns nothing, including orders
			// collected from earlier pages.
			throw new Exception("바이즐 신규 주문 수집 중 에러가 발생했습니다.");
		}
		break;
		}
		
	}
	
	private List<ShopOrderMstDto> setNewOrdersData(List<ShopOrderMstDto> param, String orderStatus, JsonArray jsonArray, Map<String, String> cookies)
		throws Exception {
		
		List<ShopOrderMstDto> dtolist = new ArrayList<ShopOrderMstDto>();
		
		try {
		
			for(int i=0; i<jsonArray.size(); i++){
				
				JsonObject	 object = (JsonObject) jsonArray.get(i);
				
				// in basic mode, orders that were already collected are skipped
				if(isBasic)
				{
					// Skipping happens before the DTO is built, so in basic mode already stored
					// orders never reach the result.
					if(ShopOrderDao.get()
						.isOrdered(jsonElementNullStr(object.get("ordclmNo")))){
						continue;
					}
				}
				
				ShopOrderMstDto dto = new ShopOrderMstDto();
				
				dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());								
				dto.setOrder_id(object.get("ordclmNo").getAsString());
				dto.setOrder_status(orderStatus);  
				
				dto.setP_product_name(object.get("prdNm").getAsString());
				
				// The first 14 characters of the order id are read as year, month, day, hour,
				// minute and second; e.g. 12345678901234 gives "1234-56-78 90:12:34". A shorter id
				// throws and fails the whole page.
				String ordDt = dto.getOrder_id().substring(0, 4)+"-"+dto.getOrder_id().substring( 4, 6)+"-"+dto.getOrder_id().substring( 6, 8)+" "+
							   dto.getOrder_id().substring(8, 10)+":"+dto.getOrder_id().substring(10, 12)+":"+dto.getOrder_id().substring(12, 14);
				
				dto.setOrder_date(ordDt); 
				  
				dto.setProduct_name(object.get("prdNm").getAsString());
				dto.setP_sku_value(object.get("optFnm").isJsonNull() ? "" :  object.get("optFnm").getAsString()); 
				dto.setSku_value(dto.getP_sku_value());
				
				dto.setSale_cnt(object.get("ordCnt").getAsString());
				
				dto.setUser_name(object.get("ordNm").getAsString());
				dto.setUser_email(""); 
				dto.setUser_id(object.get("ordId").isJsonNull() ? "" : 
						object.get("ordId").getAsString()); 
				dto.setReceive_name(object.get("rcvrNm").getAsString()); 	
				
				// Shop id, shop user id, company number and auth key are copied from the first
				// request DTO onto every collected order.
				dto.setShopid(param.get(0).getShopid());
				dto.setShop_userid(param.get(0).getShop_userid());
				dto.setDelivery_method_str2(object.get("delvAmtPayTpNm").getAsString()); //  배송조건(배송비결제방법)
				
				dto.setMall_won_cost(object.get("expectedSettlementAmt").getAsString()); //정산금액
				dto.setTotal_cost(object.get("totalPrice").getAsString());  // 구매금액 
				dto.setDelv_cost(object.get("delvAmt").isJsonNull() ? "0" : object.get("delvAmt").getAsString());  // 배송비
				// Pay cost is purchase amount plus shipping, e.g. 25000 + 3000 gives "28000"; a
				// value that is not an int, such as a decimal, throws and fails the page.
				int totalcost = Integer.parseInt(dto.getTotal_cost()) + Integer.parseInt(dto.getDelv_cost());
				dto.setPay_cost(String.valueOf(totalcost)); // 총결제 금액 
				
				dto.setSale_cost(object.get("saleUnitcost").getAsString()); // 단가

				// These fields feed later commands: mall_product_id is sent as prdNo on
				// confirmation and mall_exp_cd as ordSeq on shipment and invoice change.
				dto.setMall_product_id(object.get("prdNo").getAsString());  
				dto.setMall_exp_cd(object.get("optParentSeq").getAsString());				
				dto.setP_sku_id(dto.getSku_value());
				
				dto.setReceive_zipcode(object.get("zipCode").getAsString());
				dto.setReceive_addr(object.get("address").getAsString());
				
				dto.setUser_tel(object.get("ordTelno").getAsString());			// 구매자 전화번호
				dto.setUser_cel(object.get("ordMpno").getAsString());			// 구매자 핸드폰 	
				dto.setReceive_tel(object.get("rcvrTelno").getAsString());		// 수령인 전화번호				
				dto.setReceive_cel(object.get("rcvrMpno").getAsString());		// 수령인 핸드폰
				dto.setDelv_msg(object.get("delvMsg").isJsonNull() ? "" :object.get("delvMsg").getAsString());	// 배송메세지.
				dto.setCompno(param.get(0).getCompno());
				dto.setReceive_email("");
				dto.setWon_cost("0");
				dto.setBox_ea("0");
				dto.setCompayny_goods_cd(object.get("externalParentPrdNo").isJsonNull() ? "" : object.get("externalParentPrdNo").getAsString()); // 개별코드.
				dto.setResult_code("1");
				dto.setAuthkey1(param.get(0).getAuthkey1());
				
				dtolist.add(dto);
			}			
		} catch (Exception e)
		{
			throw new Exception("바이즐 신규 주문 수집 중 에러가 발생했습니다.");
		}
		return dtolist;
	}

	/**
	 * Login and both Search methods are empty overrides; only Completed does work in this command.
	 */
	@Override
	public void Login(String loginID, String loginPw, String gubun) throws Exception {}

	@Override
	public int Search_conf(String URL, String startdt, String enddt, String searchkeyword) throws Exception {
		return 0;
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 0;
	}

}
