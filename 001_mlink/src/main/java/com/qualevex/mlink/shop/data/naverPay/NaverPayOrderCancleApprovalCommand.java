/*
 * Approves cancel requests on the pay admin site. Completed first opens the cancel claim page in
 * the shared Chrome driver and takes the browser's cookies, then posts one JSON refund request per
 * order with them. The reply's bSuccess flag and the message of its first result decide each
 * entry: status C02 and result 1 on success, result -1 otherwise, with the message kept either
 * way. Any exception ends the batch and returns only the orders handled so far.
 */
package com.qualevex.mlink.shop.data.naverPay;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.openqa.selenium.chrome.ChromeDriver;

public class NaverPayOrderCancleApprovalCommand extends IShopOrderNaverPayCommand {
  ChromeExtention chrome = null;
  final ChromeDriver driver;

  private static IShopOrderCommand instance = new NaverPayOrderCancleApprovalCommand();

  public static IShopOrderCommand getInstance() {
    return instance;
  }

  private NaverPayOrderCancleApprovalCommand() {
    chrome = ChromeExtention.getInstace();
    driver = ChromeExtention.getInstace().getDriver();
  }


  @Override
  public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
    List<ShopOrderMstDto> retList = new ArrayList<>();
    try {
      Connection.Response rs;
      String jsonbody = "";

      String URL = "https://admin.pay.naver.com/o/v3/claim/cancel";
      // Cookies are read only after this page loads, so they are the ones the browser holds for
      // that site.
      ChromeScript.get().get(driver, URL);
      Map<String, String> cookies = ChromeScript.get().getCookies(driver);

      for (ShopOrderMstDto dto : param) {
        // One request per order, naming its product order (mall_exp_cd), as the 스마트스토어 cancel approval does.
        jsonbody = "{\"productOrderIds\": [\"" + dto.getMall_exp_cd() + "\"],"
                + "\"onlyValidation\": true,\"validationSuccess\": true}";
        // Error statuses are not thrown, so their bodies are parsed too, and a timeout of 0 lets
        // the call wait without limit.
        rs = Jsoup.connect("https://admin.pay.naver.com/o/v3/oa/cancel/refund")
                .header("Content-Type", "application/json")
                .header("Accept", "application/json")
                .cookies(cookies)
                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36")
                .requestBody(jsonbody)
                .referrer("https://admin.pay.naver.com/o/v3/claim/cancel")
                .method(Connection.Method.POST)
                .followRedirects(true).ignoreContentType(true)
                .ignoreHttpErrors(true)
                .timeout(0)
                .execute();

        String body = rs.body();
        YDMAStringUtil.Print(body.toString());

        JsonParser jsonParser = new JsonParser();
        JsonObject jsonObject1 = (JsonObject) jsonParser.parse(body);
        boolean success = jsonObject1.get("bSuccess").getAsBoolean();

        JsonObject jsonObject2 = (JsonObject) jsonObject1.get("htReturnValue");
        JsonArray jsonArray = (JsonArray) jsonObject2.get("results");
        // Only the first result is read, matching the single id sent. A reply without
        // htReturnValue, results or any result entry throws and ends the batch.
        JsonObject data = (JsonObject) jsonArray.get(0);

        if(success){
          dto.setOrder_status("C02");
          dto.setResult_code("1");
          dto.setResult_text(data.get("message").getAsString());
        } else{
          dto.setResult_code("-1");
          dto.setResult_text(data.get("message").getAsString());
        }
        retList.add(dto);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return retList;
  }
}
