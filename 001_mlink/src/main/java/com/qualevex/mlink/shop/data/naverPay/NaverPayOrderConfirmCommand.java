/*
 * Confirms new orders on the pay admin site. Completed logs in once with the first entry's shop
 * account, auth key and pay-center id (nickname), then posts a placeOrder JSON patch for each
 * order with those cookies. Orders the site accepts get status 100, result 1 and a fixed success
 * text. The first reply whose bSuccess is false throws; the catch then ends the batch, so that
 * order and any after it are left out of the returned list.
 */
package com.qualevex.mlink.shop.data.naverPay;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class NaverPayOrderConfirmCommand extends IShopOrderNaverPayCommand {

  private static IShopOrderCommand instance = new NaverPayOrderConfirmCommand();

  public static IShopOrderCommand getInstance(){
    return instance;
  }

  /**
   * Returns 0, as the inherited default does; this command does no searching.
   */
  @Override
  public int Search(String URL, String startDate, String endDate) throws Exception {
    return 0;
  }

  @Override
  public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
    List<ShopOrderMstDto> retList = new ArrayList<>();
    try {
      IShopCommonLogin login = new IShopCommonLogin() { };
      Map<String,String> cookies = new HashMap<>();
      String payCenterId = param.get(0).getNickname();

      cookies = login.loginNaverPayCookie(param.get(0).getShop_userid(),param.get(0).getShopPw(),param.get(0).getShopid(),true,param.get(0).getAuthkey1(),payCenterId);

      for(ShopOrderMstDto saveDto : param){
        // Here productOrderIds is a single string, not an array; for mall_exp_cd X1 the body is
        // {"productOrderIds":"X1","onlyValidation":true,"patch":"placeOrder","validationSuccess":true}.
        String json = new StringBuilder().append("{")
                .append("\"productOrderIds\":\"").append(saveDto.getMall_exp_cd()).append("\",")
                .append("\"onlyValidation\":true,")
                .append("\"patch\":\"placeOrder\",")
                .append("\"validationSuccess\":true")
                .append("}").toString();

        // The headers copy those a browser sends for a same-origin fetch. Error statuses are not
        // thrown, so the JSON reply is still read.
        Connection.Response rs = Jsoup.connect("https://admin.pay.naver.com/o/v3/oa/delivery/placeOrder")
                .header("Host", "admin.pay.naver.com")
                .header("Sec-Fetch-Site", "same-origin")
                .header("Sec-Fetch-Mode", "cors")
                .header("Sec-Fetch-Dest", "empty")
                .header("Origin", "https://admin.pay.naver.com")
                .header("Connection", "keep-alive")
                .header("Content-Type", "application/json")
                .header("Accept", "application/json")
                .cookies(cookies)
                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/106.0.0.0 Safari/537.36")
                .requestBody(json)
                .referrer("https://admin.pay.naver.com/o/v3/n/sale/delivery?summaryInfoType=NEW_ORDERS")
                .method(Connection.Method.POST)
                .ignoreContentType(true)
                .followRedirects(true)
                .ignoreHttpErrors(true)
                .execute();

        String body = rs.body();
        JsonParser jsonParser = new JsonParser();
        JsonObject jsonObject = (JsonObject) jsonParser.parse(body);

        // A reply that is not a JSON object or has no bSuccess field throws here, which also ends
        // the batch.
        boolean success = jsonObject.get("bSuccess").getAsBoolean();

        if(!success) {
          throw new Exception("수집중에 오류가 발생했습니다.");
        }

        saveDto.setOrder_status("100");
        saveDto.setResult_code("1");
        saveDto.setResult_text("정상 처리되었습니다.");
        retList.add(saveDto);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

    return retList;
  }
}
