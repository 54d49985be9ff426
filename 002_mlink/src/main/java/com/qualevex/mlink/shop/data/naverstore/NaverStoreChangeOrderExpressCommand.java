/*
 * Updates the delivery method and invoice of each order in the seller center by posting one form
 * per order to the delivery update endpoint. It uses the session cookies obtained for the first
 * order in the list. Success is detected from a fixed sentence in the response's script text, and
 * each DTO is updated in place and returned in the same order. An empty list fails at
 * param.get(0).
 */
package com.qualevex.mlink.shop.data.naverstore;

import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class NaverStoreChangeOrderExpressCommand extends IShopOrderNaverStoreCommand{

	/**
	 * Created eagerly with a private constructor, so every caller shares this one instance.
	 */
	private static NaverStoreChangeOrderExpressCommand instance = new NaverStoreChangeOrderExpressCommand();
	public static NaverStoreChangeOrderExpressCommand getInstance() { 
		return instance;
	}
	
	private NaverStoreChangeOrderExpressCommand() {}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		
		

		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		
				
		try {
			
			
			// Cookies come from the first DTO only and are reused for every order in the batch.
			Map<String, String> cookies =   super.getCookies(param.get(0));
			
					
			for(ShopOrderMstDto dto : param ) {
				
				String delivery="";
				String delivertId="";
				String invoice_No="";
						
				// Direct delivery sends an empty courier code and invoice number. Any other
				// delivery_id is sent as the courier code together with the DTO's invoice number.
				if( dto.getDelivery_id().equals("DIRECT_DELIVERY")) {
					delivery ="DIRECT_DELIVERY";
					delivertId ="";
					invoice_No ="";
				
				}else {
					delivery ="DELIVERY";
					delivertId =dto.getDelivery_id();
					invoice_No =dto.getInvoice_no();
				}
							
				

				
				// The order is identified by mall_exp_cd, and the form is one dispatchForms entry
				// with search status DELIVERING.
				Connection.Response rs = Jsoup
						.connect("https://sell.smartstore.naver.com/o/sale/delivery/update2")
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")					
						.data("dispatchForms[0].productOrderId",  dto.getMall_exp_cd())
						.data("dispatchForms[0].deliveryMethodType",  delivery ) // DIRECT_DELIVERY 직접전달   DELIVERY 택배
						.data("dispatchForms[0].searchOrderStatusType",  "DELIVERING")
						.data("dispatchForms[0].deliveryCompanyCode",  delivertId)
						.data("dispatchForms[0].invoicingNo",  invoice_No) 
						.data("checkValidation",  "true")
						.data("validationSuccess",  "true")					
					    .referrer("https://sell.smartstore.naver.com/o/n/sale/delivery/situation/pop/updateInvoiceNo")
						.method(Connection.Method.POST)
						.followRedirects(true)
						.ignoreContentType(true)
						.execute();
					
					
					
					// The outcome is written by the page into inline scripts, so the text of every
					// script element is joined and searched.
					Document doc = Jsoup.parseBodyFragment(rs.body());
					
					
					Elements ele = doc.select("script");

					

					
					String data =  ele.html();
					
					
					if( data.contains("1개의 주문 건 송장수정이 완료되었습니다.")) {
						dto.setOrder_status("403") ;
						dto.setResult_code("1") ;
					}else {
						// Offset 15 is the length of `var message = "`. If either marker is
						// missing, the result text is left unset.
						dto.setResult_code("-1") ;
						
						// error text comes from the page's "var message" script variable
						int msgStart = data.indexOf("var message = \"");
						// Example: for data containing var message = "bad";, the text from
						// msgStart + 15 up to the next quote-semicolon is bad.
						int msgEnd = msgStart < 0 ? -1 : data.indexOf("\";", msgStart + 15);
						if (msgEnd >= 0) {
							dto.setResult_text(data.substring(msgStart + 15, msgEnd));
						}
					}
					
						
					// Failed orders are returned too, with result_code "-1". An exception from any
					// request stops the loop and is rethrown, with earlier DTOs already changed.
					retList.add(dto);
	
			}
							
			
			return retList;		
			
		} catch (Exception e) {
			throw e;
		}

	}
	
}
