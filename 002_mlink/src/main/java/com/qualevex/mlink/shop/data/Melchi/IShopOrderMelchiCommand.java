package com.qualevex.mlink.shop.data.Melchi;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;

import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Order command for Melchi. The interface methods do nothing and return 0 or null; only the
 * helpers below do any work.
 */
public class IShopOrderMelchiCommand implements IShopOrderCommand {

	@Override
	public void Login(String loginID, String loginPw, String gubun) throws Exception {
 
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 0;
	}

	@Override
	public int Search_conf(String URL, String startdt, String enddt, String searchkeyword) throws Exception {
		return 0;
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		return null;
	}

	@Override
	public List<ShopOrderMstNewDto> CompletedLite(ShopOrderMstNewDto dto) throws Exception {
		return null;
	}

	/**
	 * Posts the order-list search form with the given session cookies. HTTP error statuses and
	 * non-HTML bodies come back as a response instead of an exception, so callers must check the
	 * status and body themselves.
	 */
	public Connection.Response postMelchiOrderListResponse( Map<String, String> loginCookie,  Map<String, String> data) throws Exception {
		 
		String URL = "https://scm.smelchi.com/order/list/orderList";
		Connection.Response response = Jsoup.connect(URL)
				.cookies(loginCookie)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
				.header("Content-Type", "application/x-www-form-urlencoded")
				.data(data)
				.method(Connection.Method.POST)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();
		return response;
	}

	/**
	 * Returns the order checkboxes of the list page body, which answered the form in data at page 1,
	 * together with those of the pages after it. The next page is asked with the same form while a
	 * page comes back full (rowCnt checkboxes), and data's page is set back to "1" at the end.
	 */
	public Elements orderCds(Document body, Map<String, String> loginCookie, Map<String, String> data) throws Exception {
		Elements odInfo = body.select("#orderCd[type=checkbox]");
		Elements rows = odInfo;
		for (int page = 2; rows.size() >= Integer.parseInt(data.get("rowCnt")); page++) {
			data.put("page", Integer.toString(page));
			rows = Jsoup.parseBodyFragment(postMelchiOrderListResponse(loginCookie, data).body()).select("#orderCd[type=checkbox]");
			odInfo.addAll(rows);
		}
		data.put("page", "1");
		return odInfo;
	}

	/**
	 * Fills the form map in place and overwrites any existing keys with the same names. Only the
	 * dates and orderStatus vary per call. Page is set to 1 with 50 rows; orderCds asks the
	 * pages after it.
	 */
	public void dataSetting(Map<String,String> data, String startDate, String endDate,String orderStatus){
		data.put("schYn"             , "Y");
		data.put("listType"          , "orderList");
		data.put("searchDateType"    , "");
		data.put("startDate"         , startDate);       // Date range
		data.put("endDate"           , endDate);       // Date range
		data.put("buyMenberField"    , "00");         // Buyer member field
		data.put("buyMenberText"     , "");
		data.put("cateCd1"           , "");         // Category code 1
		data.put("sortOrder"         , "01");         // Sorting order
		data.put("rowCnt"            , "50");         // Rows per page
		data.put("cpnUseYn"          , "");
		data.put("orderStatus" , orderStatus);
		data.put("orderChannel"      , "00");
		data.put("paymentType"       , "00");        // Payment type
		data.put("kcpShipType"         , "00");
		data.put("orderDetailStatus"          , "03");          //결제완료 00 , 확인 02, 송장03 배송이 04 배송완료 07 구매확정 08 
		data.put("orderDetailQty"          , "1");        // Order detail quantity
		data.put("v"                 , "07");
		data.put("page"              , "1");         // Page number
		data.put("orderCds"          , "");         // Order codes
		data.put("productCds"        , "");         // Product codes
	}
}
