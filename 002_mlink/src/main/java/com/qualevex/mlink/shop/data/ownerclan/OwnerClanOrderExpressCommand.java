/*
 * Marks each given order as shipped on the vendor site with one form POST per order and reports
 * the outcome per order. It logs in once with the first order's credentials and reuses those
 * cookies for every post. It writes the result onto the same order objects it was given and
 * returns them in input order.
 */
package com.qualevex.mlink.shop.data.ownerclan;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class OwnerClanOrderExpressCommand extends IShopOrderOwnerClanCommand {
	/**
	 * The single shared instance; the constructor is package-private, so callers get it through
	 * getInstance.
	 */
	private static IShopOrderCommand instance = new OwnerClanOrderExpressCommand();
	public static IShopOrderCommand getInstance() { return instance; }
	OwnerClanOrderExpressCommand() {}
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> orders) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		IShopCommonLogin commonLogin = new IShopCommonLogin() {};
		Map<String, String> cookies = new HashMap<String, String>();
		try {
			cookies = commonLogin.loginCookie(orders.get(0).getShop_userid(), orders.get(0).getShopPw(), orders.get(0).getShopid(), true, orders.get(0).getAuthkey1());
			for(ShopOrderMstDto dto : orders) {
				StringBuilder sb = new StringBuilder();
				sb.append("mode=delivery").append("&ordercode=").append(dto.getOrder_id()).append("&alldeli_com=").append(dto.getDelivery_id()).append("&alldeli_num=").append(dto.getInvoice_no());
				
				Connection.Response response = Jsoup.connect("https://ownerclan.com/vender/order_detail.php").cookies(cookies).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36").method(Connection.Method.POST)
						.requestBody(sb.toString()).ignoreContentType(true).followRedirects(true).execute();
				// Success is recognised only by this fixed confirmation phrase in the page; on
				// success the order moves to status "403", otherwise only the result code "-1" is
				// set.
				if(response.body().contains("배송정보가 정상적으로 입력되었습니다.")) {
					dto.setResult_code("1");
					dto.setOrder_status("403");
				}else {
					dto.setResult_code("-1");
				}
				retList.add(dto);
			}
		}catch(Exception e) {
			// Any failure, including an empty list at get(0), discards the orders already
			// processed and replaces the cause with this fixed message.
			throw new Exception("오너클랜 공급자 배송처리 중에 에러가 발생했습니다.");
		}
		return retList;
	}
}
