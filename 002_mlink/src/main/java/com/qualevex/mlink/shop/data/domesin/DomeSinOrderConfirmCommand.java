/*
 * Checks each given order against the vendor's order-detail page and marks the ones that page
 * still shows as confirmed. One login, made with the first order's shop credentials, gives cookies
 * that are reused for every detail request. The list is walked in order, and every input order
 * comes back in the result, in the same order.
 */
package com.qualevex.mlink.shop.data.domesin;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class DomeSinOrderConfirmCommand extends IShopOrderDomeSinCommand{

	/**
	 * Eagerly built shared instance handed out by getInstance. The constructor is package-private,
	 * so callers outside this package must use getInstance.
	 */
	private static IShopOrderCommand instance = new DomeSinOrderConfirmCommand();
	
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	
	DomeSinOrderConfirmCommand(){
		
	}
	
	@Override
	public List<ShopOrderMstDto> Completed (List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		IShopCommonLogin is = new IShopCommonLogin() {};
		Connection.Response rs;
		Map<String,String> cookies = new HashMap<String,String>();
		String body;
		// param must not be empty. Its first element alone supplies the user id, password, shop id
		// and auth key for the single login used for all orders.
		cookies = is.loginCookie(param.get(0).getShop_userid(),param.get(0).getShopPw(),param.get(0).getShopid(),true,param.get(0).getAuthkey1());
		for(ShopOrderMstDto dto : param) {
			rs = Jsoup.connect("https://ownerclan.com/vender/order_detail.php?ordercode="+dto.getOrder_id())
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Safari/537.36")
					.method(Connection.Method.GET)
					.referrer("https://ownerclan.com/vender/order_list.php")
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();
			body = rs.body();
			// Orders whose detail page shows the not-found text, or lacks the order's product row
			// (a login or error page), are still returned, with status and result fields left as
			// they came in.
			String mallid = Jsoup.parseBodyFragment(body).select("body > table > tbody > tr > td > table > tbody > tr:nth-child(19) > td > table tbody > tr:nth-child(2) > td:nth-child(2)").text();
			// A confirmed order needs both the not-found text absent and a non-empty cell. The DTO
			// taken from param is changed in place, not copied, so the caller's objects carry the
			// new values.
			if(!body.contains("존재하지 않습니다.") && !mallid.equals("")) {
				dto.setOrder_status("100");
				dto.setResult_code("1");
				dto.setResult_text("정상 처리 되었습니다.");
			}
			retList.add(dto);
		}
		return retList;
	}

}
