/*
 * Moves Cafe24 orders into the shipping-preparation state by POSTing the admin Shippingprepare
 * form with jsoup, one request per order. Each request carries an om_info value built from the
 * order's label and order id, and an sms_info entry built from the buyer's name and phone. The
 * alert text in the response decides the result. A message containing the preparation-done phrase
 * sets status 100 and result code 1; any other text sets result code -1. The shop id and date
 * range come from the first order in the list.
 */
package com.qualevex.mlink.shop.data.cafe24;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * - 설명 : 카페24 주문 처리류
 *
 */

public class Cafe24OrderConfirmCommand   extends IShopOrderCafe24Command {
	
	/**
	 * This is the single shared instance; the private constructor leaves getInstance as the only
	 * entry point.
	 */
	private static IShopOrderCommand instance = new Cafe24OrderConfirmCommand();
	
	public static IShopOrderCommand getInstance(){
		return instance; 
	}
		
	private Cafe24OrderConfirmCommand(){
	}
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		
		try {
			Map<String, String> cookies;
			    
			Document doc;
			
			// Dates are sliced by position for both the form and the referrer, so they must be at
			// least 10 characters shaped like yyyy-MM-dd. A shorter value throws before any order
			// is sent.
			String start = param.get(0).getStartDt();
			String end = param.get(0).getEndDt();
			
			Connection.Response    rs = null;
			
			for(ShopOrderMstDto dto : param)
			{
				// A fresh login is made for each order, using the whole list.
				cookies = getLoginCookie(param);
			    // om_info[] is built as label + ":" + order id + "::N1", so label 5 and order id
			    // A1 give 5:A1::N1. sms_info[] is built as "/name/phone/F".
			    rs = Jsoup.connect("https://"+param.get(0).getShop_userid()+".cafe24.com/exec/admin/order/Shippingprepare?shipped_flag=1")
				      .cookies(cookies)
				      .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
				      .data("mode", "")
				      .data("delvDelay", "")
				      .data("realclick", "F")
				      .data("tabclick", "F")
				      .data("rows", "")
				      .data("admin_type", "")
				      .data("admin_id", "")
				      .data("print_select_nos", "")
				      .data("method", "")
				      .data("selName", "")
				      .data("post_express", "T")
				      .data("express_no", "")
				      .data("order_om_no", "")
				      .data("invoice_no_not", "")
				      .data("_IsOpenMarketUser", "")
				      .data("keyType", "om_no")
				      .data("queryString", "")
				      .data("excel_private_auth", "T")
				      .data("searchPage", "ProductPrepare")
				      .data("menu_no", "2057")
				      .data("sSearchDetailView", "F")
				      .data("searched_shop_no", "1")
				      .data("sIsBusanCallCenter", "")
				      .data("sOrderSearchLimit", "")
				      .data("sOrderSearchLimitWhole", "")
				      .data("sIsOrderSearchNotAllowed", "F")
				      .data("sIsSearchWordLength", "")
				      .data("searchTimeUsed", "F")
				      .data("bExistColdData", "")
				      .data("MSK[]", "order_id")
				      .data("MSK[]", "")
				      .data("date_type", "order_date")
				      .data("start_date", start)
				      .data("btnDate", "")
				      .data("year1", start.substring(0,4))
				      .data("month1", start.substring(5,7))
				      .data("day1", start.substring(8,10))
				      .data("end_date", end)
				      .data("year2", end.substring(0,4))
				      .data("month2", end.substring(5,7))
				      .data("day2", end.substring(8,10))
				      .data("today", YDMATimeUtil.getCurrentDateScheduler())
				      .data("product_search_type", "product_name")
				      .data("order_product_text", "")
				      .data("order_product_no", "")
				      .data("find_option", "product_no")
				      .data("memberType", "1")
				      .data("shipment_type", "all")
				      .data("paystandard", "choice")
				      .data("product_total_price1", "")
				      .data("product_total_price2", "")
				      .data("item_count_start", "")
				      .data("item_count_end", "")
				      .data("paymethodType", "A")
				      .data("pgListType", "A")
				      .data("orderPathType", "A")
				      .data("inflowPathType", "A")
				      .data("main_search", "")
				      .data("mkSaleTypeChg", "")
				      .data("mkSaleType", "M")
				      .data("inflowPathDetail", "0000000000000000000000000000000000")
				      .data("checkAllOrderPath", "on")
				      .data("searchSorting", "order_desc")
				      .data("rows", "500")
				      .data("sms_info[]" , "/" + dto.getUser_name() + "/"+ dto.getUser_cel() +"/F")
				      .data("order_id[]" , dto.getOrder_id())

				      //주문번호
				      .data("order_id[]" , dto.getOrder_id())
					  .data("om_info[]"  , dto.getLabel() + ":" + dto.getOrder_id() + "::N1")
				      .data("naver_layer_info[]", "1:self")
				      .data("bIsMultiShop", "")
				      .data("radio10", "on")
				      .data("radio11", "on")
				      .data("radio12", "on")
				      .data("searchTimeUsed", "F")
				      .data("radio100" , "on")
				      .referrer("https://"+param.get(0).getShop_userid()+".cafe24.com/admin/php/shop1/s_new/product_prepare_list_ord_num.php?rows=500&btnDate=&searchSorting=order_desc&date_type=order_date&memberType=1&shop_no_order=1&incoming=T&realclick=T&year1="+ start.substring(0,4) +"&month1="+start.substring(5,7)+"&day1="+start.substring(8,10)+"&year2="+end.substring(0,4)+"&month2="+end.substring(5,7)+"&day2="+end.substring(8,10)+"&start_date="+start+"&end_date="+end+"&start_time=00:00&end_time=23:59")
				      .method(Connection.Method.POST)
				      .followRedirects(true)
				      .ignoreContentType(true)
				      .execute();
			    
				doc =  Jsoup.parseBodyFragment(rs.body());
				Elements script = doc.select("script");
				
			    // Unlike the cancel command, this joins all script elements. The message is
			    // therefore cut using the first "(" and the first ")" found across every script on
			    // the page.
			    String ele = script.outerHtml();
                

                // For <script>alert('OK')</script>, "(" is at 13 and ")" at 18, which gives
                // characters 15–16, "OK". Without a ")" the end index is negative and substring
                // throws.
                ele = ele.substring(ele.indexOf("(")+2, ele.indexOf(")")-1);
                
                // Status 100 is set only when this message appears; any other text leaves the
                // order status unchanged.
                if(ele.contains("배송준비중 처리되었습니다.")) 
                {
				 	dto.setOrder_status("100");
					dto.setResult_code("1");
					dto.setResult_text(ele);
                }else{
                	dto.setResult_code("-1");
                	dto.setResult_text(ele);
                }
	
			    retList.add(dto);
			 }//for
		
		} catch (Exception e) {
			// An exception ends the loop. The orders already in retList, the error and the message
			// go to the inherited resultsUpToFailure.
			return resultsUpToFailure(param, retList, e, "카페24 주문확인시에 에러가 발생했습니다."); 
		}

		return retList;
	}
	
}
