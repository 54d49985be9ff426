/*
 * Registers shipment for orders: logs in with the first DTO's credentials, then POSTs each order's
 * courier id and invoice number to the detail page in delivery mode. A DTO gets result 1 and
 * status 403 only when the reply holds the delivery-saved message, otherwise -1.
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
 * 
 *  주문 발송처리 
 */
public class OwnerClanOrderExpressCommand extends IShopOrderOwnerClanCommand  {

  private static IShopOrderCommand instance = new OwnerClanOrderExpressCommand();
  
  public static IShopOrderCommand getInstance() {
    return instance;
  }
  
  OwnerClanOrderExpressCommand() {}

  @Override
  public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
    List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
    IShopCommonLogin is = new IShopCommonLogin() {};
    Map<String, String> cookies = new HashMap<String, String>();
    try {
    cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopid(), true, param.get(0).getAuthkey1());
    
    for(ShopOrderMstDto dto : param) {
      // Values are concatenated as they are, with no URL encoding, and sent as raw form text.
      String body = "mode=delivery&ordercode="+dto.getOrder_id()+"&alldeli_com="+dto.getDelivery_id()+"&alldeli_num="+dto.getInvoice_no();
      Connection.Response rs = Jsoup.connect("https://ownerclan.com/vender/order_detail.php")
          .cookies(cookies)
          .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Safari/537.36")
          .method(Connection.Method.POST)
          .requestBody(body)
          .ignoreContentType(true)
          .followRedirects(true)
          .execute();
      
      // Only this message counts as success; any other reply, a login page included, gives -1
      // without throwing.
      if(rs.body().contains("배송정보가 정상적으로 입력되었습니다.")) {  // 성공시....
        dto.setResult_code("1"); 
        dto.setOrder_status("403");  // 배송중... 상태로 변경
      } else {
        dto.setResult_code("-1");
      }   
      retList.add(dto);
    }
    } catch (Exception e) {
      // Any failure, an empty list or a login error included, is replaced by one generic message,
      // and results gathered so far are not returned.
      throw new Exception("오너클랜 공급자 배송처리 중에 에러가 발생했습니다.");
    }
   
    return retList;
  }
}
