/*
 * Confirms orders by opening each order's detail page on the supplier site with the first DTO's
 * login cookies. A DTO whose page passes the check below gets status 100 and result 1; any other
 * page gets -1. Unlike the shipping commands, exceptions reach the caller with their original type
 * and cause.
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

/***
 *  주문확인 
 */
public class OwnerClanOrderConfirmCommand extends IShopOrderOwnerClanCommand  {
    
  private static IShopOrderCommand instance = new OwnerClanOrderConfirmCommand();
    
  public static IShopOrderCommand getInstance() {
    return instance;
  }
  
  OwnerClanOrderConfirmCommand() {}

  @Override
  public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
    List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
    IShopCommonLogin is = new IShopCommonLogin() {};
    Map<String, String> cookies = new HashMap<String, String>();
    // There is no try block, so a login failure or an empty list throws its original exception to
    // the caller.
    cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopid(), true, param.get(0).getAuthkey1());

    for(ShopOrderMstDto dto : param) {
      // The order id is appended to the query string without URL encoding, and the referrer is set
      // to the order list page.
      Connection.Response rs = Jsoup.connect("https://ownerclan.com/vender/order_detail.php?ordercode=" + dto.getOrder_id())
          .cookies(cookies)
          .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Safari/537.36")
          .method(Connection.Method.GET)
          .referrer("https://ownerclan.com/vender/order_list.php")
          .ignoreContentType(true)
          .followRedirects(true)
          .execute();

      // Success is taken only when the page shows the order's product row (as the order search
      // reads the detail page) and not the not-found message; a login or error page gives -1.
      String mallid = Jsoup.parseBodyFragment(rs.body()).select("body > table > tbody > tr > td > table > tbody > tr:nth-child(19) > td > table tbody > tr:nth-child(2) > td:nth-child(2)").text();
      if(!rs.body().contains("존재하지 않습니다.") && !mallid.equals("")) {
        // The status written back is 100, not the 201 code that selects this class in
        // OwnerClanOrderContext.
        dto.setOrder_status("100");  // 주문확인으로 변경
        dto.setResult_code("1");
        dto.setResult_text("정상 처리 되었습니다.");
      } else {
        dto.setResult_code("-1");
      }   
      retList.add(dto);
    }

    return retList;
  }
}
