/*
 * Changes the delivery details of orders on the pay admin site, sending one form POST per order
 * with its delivery method, courier code and invoice number. Completed logs in once with the first
 * entry's shop account, auth key and pay-center id (nickname), and reuses those cookies for every
 * order. The reply's script text decides the outcome: the success message sets status 403 and
 * result 1, and anything else sets result -1 with the page's message. Any exception ends the batch
 * and returns only the orders handled so far; an empty list throws at once and returns empty.
 */
package com.qualevex.mlink.shop.data.naverPay;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import org.openqa.selenium.chrome.ChromeDriver;

public class NaverPayChangeOrderExpressCommand extends IShopOrderNaverPayCommand {
  ChromeExtention chrome = null;
  final ChromeDriver driver;

  private static NaverPayChangeOrderExpressCommand instance = new NaverPayChangeOrderExpressCommand();
  public static NaverPayChangeOrderExpressCommand getInstance(){
    return instance;
  }

  private NaverPayChangeOrderExpressCommand() {
    chrome = ChromeExtention.getInstace();
    driver =ChromeExtention.getInstace().getDriver();
  }


  @Override
  public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
    List<ShopOrderMstDto> retList = new ArrayList<>();
    try {
      Map <String, String> cookies = new HashMap<String,String>();
      IShopCommonLogin  login = new IShopCommonLogin(){};
      String payCenterId = param.get(0).getNickname();
      cookies = login.loginNaverPayCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopid(), true, param.get(0).getAuthkey1(), payCenterId);

      for(ShopOrderMstDto dto : param){
        String delivery = "", delivertId = "", invoice_No = "";

        // Direct delivery sends no company code; any other id is sent as a courier company code.
        // A null delivery id throws and ends the batch.
        if (dto.getDelivery_id().equals("DIRECT_DELIVERY")){
          delivery = "DIRECT_DELIVERY";
        } else {
          delivery = "DELIVERY";
          delivertId = dto.getDelivery_id();
        }
        invoice_No = dto.getInvoice_no();

        // Each request carries a single dispatch form at index 0, searched in DELIVERING status,
        // and sends the validation flags already set to true.
        Connection.Response rs = Jsoup.connect("https://admin.pay.naver.com/o/v3/oa/delivery/update2")
                .cookies(cookies)
                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
                .data("dispatchForms[0].productOrderId", dto.getMall_exp_cd())
                .data("dispatchForms[0].deliveryMethodType", delivery)
                .data("dispatchForms[0].searchOrderStatusType", "DELIVERING")
                .data("dispatchForms[0].deliveryCompanyCode", delivertId)
                .data("dispatchForms[0].invoicingNo", invoice_No)
                .data("checkValidation", "true")
                .data("validationSuccess", "true")
                .referrer("https://admin.pay.naver.com/o/v3/n/sale/delivery")
                .method(Connection.Method.POST)
                .followRedirects(true)
                .ignoreContentType(true)
                .execute();
        Document doc = Jsoup.parseBodyFragment(rs.body());
        Elements script = doc.select("script");
        // html() joins the contents of every script element in the reply, so the message check and
        // the extraction scan all of them together.
        String data = script.html();

        if(data.contains("1개의 주문 건 송장수정이 완료되었습니다.")){
          dto.setOrder_status("403");
          dto.setResult_code("1");
        }else{
          dto.setResult_code("-1");
          // The message starts after the 15-character marker var message = " and ends at the first
          // "; in the whole text, so var message = "Bad invoice"; gives Bad invoice. A reply
          // without the marker makes substring throw, which ends the batch.
          dto.setResult_text(script.html().substring((script.html().indexOf("var message = \"")+15), script.html().indexOf("\";")));
        }

        retList.add(dto);
      }
    } catch ( Exception e){  e.printStackTrace(); }

    return retList;
  }
}
