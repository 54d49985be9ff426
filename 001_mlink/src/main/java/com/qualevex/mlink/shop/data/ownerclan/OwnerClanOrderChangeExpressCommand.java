/*
 * Updates the courier and invoice number of orders on the supplier's order detail page. Completed
 * logs in once with the first DTO's credentials, then POSTs one form per DTO built by bodySetting
 * and marks the DTO from the reply text. The DTOs passed in are changed in place and returned in
 * input order, and enc URL-encodes every value placed in the form.
 */
package com.qualevex.mlink.shop.data.ownerclan;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/***
 * 
 * 공급자 운송장 수정 
 * 
 */
public class OwnerClanOrderChangeExpressCommand extends IShopOrderOwnerClanCommand  {
    
  /**
   * Shared instance handed out by getInstance; the class has no instance fields, so one object
   * serves all callers.
   */
  private static IShopOrderCommand instance = new OwnerClanOrderChangeExpressCommand();
    
  public static IShopOrderCommand getInstance() {
    return instance;
  }
  
  OwnerClanOrderChangeExpressCommand() {}

  @Override
  public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
    List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
    IShopCommonLogin is = new IShopCommonLogin() {};
    Map<String, String> cookies = new HashMap<String, String>();
    try {
      // Every DTO reuses the first one's cookies, so the list must hold orders of a single
      // account; an empty list throws IndexOutOfBoundsException here, which the catch turns into
      // the generic message.
      cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopid(), true, param.get(0).getAuthkey1());
      
      for(ShopOrderMstDto dto : param) {
        Connection.Response rs = Jsoup.connect("https://ownerclan.com/vender/order_detail.php")
            .cookies(cookies)
            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Safari/537.36")
            .method(Connection.Method.POST)
            .requestBody(bodySetting(dto))
            .ignoreContentType(true)
            .followRedirects(true)
            .execute();
        
        // Success is judged only by the completion text in the reply; any other page, a login page
        // included, gives -1 without an exception.
        if(rs.body().contains("요청하신 작업이 완료되었습니다.")) {  // 성공시....
          dto.setResult_code("1"); 
          dto.setOrder_status("403");  // 배송중... 상태로 변경
        } else {
          dto.setResult_code("-1");
        }   
        retList.add(dto);
      }
    } catch (Exception e) {
      // Any failure, whether login, network or a bad DTO, ends the whole batch with this one
      // message and drops the cause; DTOs already processed keep their results, but no list is
      // returned.
      throw new Exception("오너클랜 공급자 송장수정 중에 에러가 발생했습니다.");
    }
   
    return retList;
  }

  /***
   * 송장수정 요청 바디 문자열 셋팅
   */
  private String bodySetting(ShopOrderMstDto dto) {

    String option1 = ""; 
    String option2 = "";
    // The option string is split at commas: "Red,XL" gives OPTION1=Red and OPTION2=XL, a third
    // part is dropped, and with no comma OPTION2 stays empty.
    if(dto.getP_sku_value().contains(",")) { // 추가 옵션이 있을때...
      option1 = dto.getP_sku_value().split(",")[0];
      option2 = dto.getP_sku_value().split(",")[1];
    } else { //추가 옵션이 없다면...
      option1 = dto.getP_sku_value();
    }
    
    // Values are encoded one by one, so the prcodes item keeps raw commas between its fields and
    // ends with a raw '|'; the same product code fills PRCODE, SELFCODE, chkprcode and dselfcode,
    // and tot carries the sale count.
    return "mode=deliinfoup&"
            + "ordercode=" + enc(dto.getOrder_id())
            + "&prcodes="+ "PRCODE=" + enc(dto.getCompayny_goods_cd()) 
                               + ",DELI_COM=" + enc(dto.getDelivery_id()) 
                               + ",DELI_NUM=" + enc(dto.getInvoice_no())
                               + ",OPTION1=" + enc(option1)
                               + ",OPTION2=" + enc(option2)
                               + ",SELFCODE=" + enc(dto.getCompayny_goods_cd())
                               + "|"
            + "&allcheck=on"
            + "&chkprcode="+ enc(dto.getCompayny_goods_cd())
            + "&opt1=" + enc(option1)
            + "&opt2=" + enc(option2)
            + "&dselfcode=" + enc(dto.getCompayny_goods_cd())
            + "&deli_com=" + enc(dto.getDelivery_id())
            + "&deli_num=" + enc(dto.getInvoice_no())
            + "&tot=" + enc(dto.getSale_cnt())
            + "&memo3=&memo3_file=&venderOrderCancelMemo=&autoSoldout=&memo1=&memo2=&memo4=&vender_memo=";
  }

  /**
   * String.valueOf turns null into the text "null" before encoding, so a missing field is sent as
   * that word; UTF-8 is always supported, so the catch exists only for the checked exception.
   */
  private static String enc(Object value) {
    try {
      return URLEncoder.encode(String.valueOf(value), "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }
}
