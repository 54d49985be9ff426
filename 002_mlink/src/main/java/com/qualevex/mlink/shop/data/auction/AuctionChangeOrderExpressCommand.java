/*
 * Records shipment details for a batch of orders on the seller site and sets a result on each
 * order. Completed logs in once with the first order's credentials, then for each order looks up
 * the carrier name, reads hidden form values from the delivery page, posts the carrier and invoice
 * number, and parses the JSON reply. Every input order comes back in the same list order, updated
 * in place rather than copied.
 */
package com.qualevex.mlink.shop.data.auction;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class AuctionChangeOrderExpressCommand extends IShopOrderAuctionCommand {

	/**
	 * Created when the class loads; the private constructor keeps this the only instance.
	 */
	private static AuctionChangeOrderExpressCommand instance = new AuctionChangeOrderExpressCommand();

	public static AuctionChangeOrderExpressCommand getInstance() {
		return instance;
	}

	private AuctionChangeOrderExpressCommand() {
		super();
	}

	public int Search(String URL, String startdt, String enddt) throws Exception {

		return super.Search(URL, startdt, enddt);
	}

	/**
	 * An empty list fails at param.get(0), and like any other failure here it is rethrown as a new
	 * Exception with a fixed message.
	 */
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();

		try {
 
			String id = param.get(0).getShop_userid();
			String pw = param.get(0).getShopPw();
			String shopid = param.get(0).getShopid();
			String authKey = param.get(0).getAuthkey1();
			// The cookies from this single login are reused for every order below, so all orders
			// must belong to the first element's account.
			IShopCommonLogin i = new IShopCommonLogin() {
			};
			Map<String, String> cookies = i.loginCookie(id, pw, shopid, true, authKey);

			for (ShopOrderMstDto dto : param) {

				String delvnm = ShopCommonDao.get().getDeliveryName(dto.getShopid(), dto.getDelivery_id());
				StringBuilder urlBuilder = new StringBuilder();
				urlBuilder.append("https://www.esmplus.com/Escrow/Delivery/GeneralDelivery?");
				urlBuilder.append("gbn=0");
				urlBuilder.append("&status=0");
				urlBuilder.append("&type=");
				urlBuilder.append("&searchAccount=");
				urlBuilder.append("&searchDateType=");
				urlBuilder.append("&searchSDT=");
				urlBuilder.append("&searchEDT=");
				urlBuilder.append("&searchKey=");
				urlBuilder.append("&searchKeyword=");
				urlBuilder.append("&searchDeliveryType=");
				urlBuilder.append("&searchOrderType=");
				urlBuilder.append("&searchPacking=");
				urlBuilder.append("&totalAccumulate=-");
				urlBuilder.append("&searchTransPolicyType=");

				Document doc = Jsoup.connect(urlBuilder.toString()).cookies(cookies).get();
				Elements hiddens = doc.select("input[type=hidden]");
				// The hidden field hddSearchAccount from this page supplies the mID value posted
				// below.
				Map<String, String> datas = ChromeScript.get().getElementIdOrValue(hiddens);

				// orderInfo joins label, carrier id, carrier name and invoice number with commas
				// in that order, e.g. label A1, carrier 4, name X and invoice 123 give A1,4,X,123.
				// ignoreHttpErrors lets an error status still return a body to parse.
				Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Escrow/Popup/DeliveryInfoModify")
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.header("Origin", "https://www.esmplus.com")
						.header("Content-Type", "application/x-www-form-urlencoded").data("mID", datas.get("hddSearchAccount"))
						.data("orderInfo", dto.getLabel()+","+dto.getDelivery_id()+","+delvnm+","+dto.getInvoice_no())
						.data("deliveryCompanyCode", dto.getDelivery_id())
						.data("deliveryCompanyName", delvnm).data("invoiceNo", dto.getInvoice_no())
						.referrer("https://www.esmplus.com/Escrow/Popup/DeliveryModify?orderInfo=,N&mID=")
						.method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
						.execute();

				String body = rs.body();
				JsonParser jsonparser = new JsonParser();
				// A body that is not a JSON object throws here and aborts the whole batch through
				// the catch below.
				JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
				boolean flag = jsonobject.get("success").getAsBoolean();
				
				// Success sets order status 403 and result code 1; failure sets result code -1
				// with the server's message and leaves the order status as it was.
				if (flag) { 
					dto.setOrder_status("403");
					dto.setResult_code("1");
					dto.setResult_text("정상 처리 되었습니다.");
				} else {
					dto.setResult_code("-1");
					dto.setResult_text(jsonobject.get("message").getAsString());
				}
				retList.add(dto);
			}
			return retList;
		} catch (Exception e) {
			throw new Exception("옥션 발송중 에러가 발생했습니다. ");
		} finally {
			// Runs whether the loop finished or threw, quitting the inherited driver if one is
			// set.
			if (driver != null)
				driver.quit();
		}

	}

}
