/*
 * Registers tracking numbers for Cafe24 orders to start shipping, using the session of a shared
 * Chrome driver instead of a separate login. Completed loads the shipping list page in that driver
 * once. For each order it then copies the driver's cookies into a Jsoup POST to the shippingbegin
 * endpoint and reads the JSON reply to set the result on the DTO.
 */
package com.qualevex.mlink.yellim.shop.data.cafe24;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.openqa.selenium.chrome.ChromeDriver;

public class Cafe24OrderExpressCommand extends IShopOrderCafe24Command{
	/**
	 * Both fields are set when the eager singleton is created at class load, so the driver is
	 * fetched once and shared by every call.
	 */
	ChromeExtention chrome = ChromeExtention.getInstace();	
	final ChromeDriver driver = ChromeExtention.getInstace().getDriver();
	private static Cafe24OrderExpressCommand instance = new Cafe24OrderExpressCommand();
	public static Cafe24OrderExpressCommand getInstance() { return instance; }
	private Cafe24OrderExpressCommand() { // 기본 생성자 
		super();
	}

	
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return super.Search(URL, startdt, enddt);
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		try {
			String URL = "https://" + param.get(0).getShop_userid() + ".cafe24.com/admin/php/shop1/s_new/shipped_begin_list.php";
			// The page is opened and waited on before any POST, so the cookies read in the loop
			// come from that browser session.
			ChromeScript.get().get(driver,URL);
			ChromeScript.get().waitOtherPageSleep(URL,driver);

			for(ShopOrderMstDto dto:param) {
				// Cookies are read from the driver again for each order.
				Map<String, String> cookies = ChromeScript.get().getCookies(driver);
				// Sends one shipment per request, at index 0. The delivery id goes in as the
				// carrier, getMall_exp_cd as the order item code and the invoice number as the
				// tracking number.
				Connection.Response rs = Jsoup.connect("https://" + param.get(0).getShop_userid() + ".cafe24.com/exec/admin/order/shippingbegin")
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
						.data("menu_no", "72")
						.data("shop_no", "1")
						.data("key_type", "ord_item_code")
						.data("request[0][shipping_company_id]", dto.getDelivery_id())
						.data("request[0][shipping_company_code]", "0001")
						.data("request[0][ord_item_code]", dto.getMall_exp_cd())
						.data("request[0][tracking_no]", dto.getInvoice_no())
						.data("iNpayReshipmentCnt", "0")
						.referrer("https://" + param.get(0).getShop_userid() + ".cafe24.com/admin/php/shop1/s_new/shipped_begin_list.php")
						.method(Connection.Method.POST)
						.followRedirects(true)
						.ignoreContentType(true)
						.execute();
				String body = rs.body();
				
				JsonParser jsonparser = new JsonParser(); 
				// The reply must be a JSON object holding a boolean "result" and a string
				// "result_msg". Anything else throws; orders already registered are still returned.
				JsonObject jsonobject = (JsonObject)jsonparser.parse(body);

				boolean result = jsonobject.get("result").getAsBoolean();
				String result_msg = jsonobject.get("result_msg").getAsString();
				// Status becomes "403" only when result is true; otherwise it is left as it was
				// and the code is "-1".
				if(result) {
					dto.setOrder_status("403");
					dto.setResult_code("1");
					dto.setResult_text(result_msg);
				}else {
					dto.setResult_code("-1");
					dto.setResult_text(result_msg);
				}
				retList.add(dto);
			}
			return retList;
		}catch (Exception e) {
			// The failing order and every order after it are missing from the returned list, and
			// the exception is not passed on.
			if(!retList.isEmpty()) {
				return retList;
			}
			// This throw happens only when nothing was processed, such as an empty list or a
			// failure on the first order, and here the cause is kept.
			throw new Exception("카페24 주문확인시에 에러가 발생했습니다.", e);
		}
	}


}
