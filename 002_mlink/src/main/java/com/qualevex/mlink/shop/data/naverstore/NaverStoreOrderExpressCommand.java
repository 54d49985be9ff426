/*
 * Registers dispatch for each DTO by posting one form entry to the seller-center dispatch endpoint
 * with session cookies. Success is judged by a completion phrase in the returned page's script
 * text. On success the DTO gets status 403; otherwise result code -1 and a message cut from the
 * script. Each DTO's failure is caught on its own, so one bad order does not stop the rest.
 */
package com.qualevex.mlink.shop.data.naverstore;

import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class NaverStoreOrderExpressCommand extends IShopOrderNaverStoreCommand{
	private static NaverStoreOrderExpressCommand instance = new NaverStoreOrderExpressCommand();
	
	public static NaverStoreOrderExpressCommand getInstance() { return instance; }
	
	private NaverStoreOrderExpressCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        List<ShopOrderMstDto> retList=new ArrayList<>();
        Map<String, String> cookies;
		try {
			// An empty list throws here, and the error is rethrown at the outer catch.
			cookies = getCookies(param.get(0)); // 동일 업체 - 쿠기 정보도 동이랗다.
			for(ShopOrderMstDto dto : param) {
				
				try {
					String delivery = "";
					String delivertId = "";
					String invoice_No = "";
					
					// DIRECT_DELIVERY sends empty company code and invoice values; every other
					// delivery id is sent as the company code with the DTO's invoice number. A
					// null delivery id throws and is recorded as -1.
					if(dto.getDelivery_id().equals("DIRECT_DELIVERY")) {
						delivery = "DIRECT_DELIVERY";
						delivertId = "";
						invoice_No = "";
					}else {
						delivery = "DELIVERY";
						delivertId = dto.getDelivery_id();
						invoice_No = dto.getInvoice_no();
					}
					// Without ignoreHttpErrors, an error status throws here and is recorded for
					// this DTO only.
					Connection.Response rs = Jsoup.connect("https://sell.smartstore.naver.com/o/sale/delivery/dispatch2")
									  .cookies(cookies)
				                      .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
									  .data("dispatchForms[0].productOrderId", dto.getMall_exp_cd())
									  .data("dispatchForms[0].deliveryMethodType", delivery)
									  .data("dispatchForms[0].searchOrderStatusType","WAITING_DISPATCH")
									  .data("dispatchForms[0].deliveryCompanyCode",delivertId)
									  .data("dispatchForms[0].invoicingNo", invoice_No)
									  .data("dispatchForms[0].dispatchYmdt", YDMATimeUtil.getCurrentDate())
									  .data("onlyValidation","true")
									  .data("validationSuccess"," true")
					                  .referrer("https://sell.smartstore.naver.com/o/n/sale/delivery")
									  .method(Connection.Method.POST)
									  .followRedirects(true)
									  .ignoreContentType(true)
									  .execute();
					
					Document doc = Jsoup.parseBodyFragment(rs.body());
					Elements ele = doc.select("script");
					String data = ele.html();
					// Each request carries only dispatchForms[0], so the expected phrase is the
					// one-order confirmation.
					if(data.contains("1개의 주문 건 발송처리 완료되었습니다")) {
						dto.setOrder_status("403");
						dto.setResult_code("1");
					}else {
						dto.setResult_code("-1");
						// Takes the text from just after the 15-character `var message = "` up to
						// the first `";`. For example, `var message = "Bad";` yields Bad. A
						// missing marker makes substring throw, which is recorded below.
						dto.setResult_text( ele.html().substring(ele.html().indexOf("var message = \"")+ 15, ele.html().indexOf("\";")));
					}
				}catch (Exception e) {
					// The exception text goes into result_text, and the loop moves on to the next
					// DTO.
					dto.setResult_code("-1");
					dto.setResult_text("처리 중 예외 발생: " + e.getMessage());
				}
				retList.add(dto);
			}
		}catch (Exception e) {
			throw e;
		}	
		return retList;
	}
}
