/*
 * Imports new orders from the supplier site for a date range. Completed turns the first DTO's
 * yyyyMMdd start and end dates into yyyy-MM-dd and passes them to getNewOrder, which logs in,
 * posts the order list search, then fetches each order's detail page and scrapes order, product,
 * option, price, recipient and delivery fields into a fresh DTO with result 1. Parsing depends on
 * fixed table positions and text shapes in the detail page, so a change in its layout shifts or
 * empties the values, or throws.
 */
package com.qualevex.mlink.shop.data.ownerclan;

import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class OwnerClanOrderNewCommand extends IShopOrderOwnerClanCommand {
  
  private static IShopOrderCommand instance = new OwnerClanOrderNewCommand();
    
  public static IShopOrderCommand getInstance() {
    return instance;
  }
  
  OwnerClanOrderNewCommand() {}

 
  @Override
  public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
    List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
    // substring takes characters 0-3, 4-5 and 6-7, so an eight-digit yyyyMMdd value gains two
    // dashes; a shorter value throws StringIndexOutOfBoundsException.
    String startDate = param.get(0).getStartDt().substring(0, 4) + "-" + param.get(0).getStartDt().substring(4, 6) + "-" + param.get(0).getStartDt().substring(6, 8);
    String endDate = param.get(0).getEndDt().substring(0, 4) + "-" + param.get(0).getEndDt().substring(4, 6) + "-" + param.get(0).getEndDt().substring(6, 8);
    
    retList = getNewOrder(param, retList, startDate, endDate);
    
    return retList;
  }


  /**
   * Appends the scraped orders to retList and returns it; param supplies only the login, shop,
   * company and auth values of its first element.
   */
  public List<ShopOrderMstDto> getNewOrder(List<ShopOrderMstDto> param, List<ShopOrderMstDto> retList, String start, String end) throws Exception {
    IShopCommonLogin is = new IShopCommonLogin() {};
    Map<String, String> cookies = new HashMap<String, String>();
    try {
          // All list and detail requests below reuse the cookies from this single login.
          cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopid(), true, param.get(0).getAuthkey1());
          StringBuffer body = new StringBuffer();
          // The list is sorted by order code descending, and the search range is inserted
          // unencoded between these fixed form fields.
          body.append("code=&excel_type=&gbn_mode=&deli_gbn3=&deli_gbnr=&orderby=b.ordercode+DESC&orderbyWhere=b.ordercode+DESC&search_start=");
          body.append(start);
          body.append("&search_end=");
          body.append(end);
          // %5B and %5D are the encoded brackets of the deli_gbn[1] and deli_gbn[2] form fields.
          body.append("&deli_gbn%5B1%5D=N&deli_gbn%5B2%5D=S&s_check=rn&search=&x=17&y=6&searchtype=");
          
          Connection.Response rs = Jsoup.connect("https://ownerclan.com/vender/order_list.php")
              .cookies(cookies).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Safari/537.36")
              .method(Connection.Method.POST)
              .referrer("https://ownerclan.com/vender/order_list.php")
              .requestBody(body.toString())
              .ignoreContentType(true)
              .followRedirects(true)
              .execute();
          
          Document doc = Jsoup.parseBodyFragment(rs.body());
          // The attribute selector matches a class value equal to trRow exactly, so a row that
          // also carries other classes is not picked up.
          Elements data = doc.select("[class='trRow']");
          if(data == null) {
            return retList;
          }
          
          // 주문 한 건이 두 행으로 표시되어 짝수 행만 처리
          for(int i = 0; i < data.size(); i+=2) {
            // The row's name attribute has three characters before the order code, so substring(3)
            // yields the order id, the same value stored as order_id below.
            Connection.Response rs2 = Jsoup.connect("https://ownerclan.com/vender/order_detail.php?ordercode=" + ((Element) data.get(i)).attr("name").substring(3) + "&nostatus=Y")
                .cookies(cookies).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Safari/537.36")
                .method(Connection.Method.GET)
                .referrer("https://ownerclan.com/vender/order_list.php")
                .ignoreContentType(true)
                .followRedirects(true)
                .execute();
            
            Document doc2 = Jsoup.parseBodyFragment(rs2.body());
            // Each block is picked by fixed row position: the fifth row gives the order history,
            // the fourteenth the product line, the seventeenth the recipient block and the
            // twenty-first the price totals.
            Elements orderHistory = doc2.select("body > table > tbody > tr > td > table > tbody > tr:nth-child(5) > td > table > tbody > tr");
            String orderDate = orderHistory.select("td:nth-child(2)").text();
            Elements orderProductInfo = doc2.select("body > table > tbody > tr > td > table > tbody > tr:nth-child(14) > td > table > tbody > tr:nth-child(2)");
            Elements deliInfo = doc2.select("body > table > tbody > tr > td > table > tbody > tr:nth-child(17) > td > table > tbody > tr > td > table > tbody > tr:nth-child(4) > td > table > tbody > tr > td > table > tbody");
            Elements priceInfo = doc2.select("body > table > tbody > tr > td > table > tbody > tr:nth-child(21) > td > table > tbody > tr");
            ShopOrderMstDto dto = new ShopOrderMstDto();
            
            // reg_date records the import time, while order_date below comes from the page.
            dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
            dto.setOrder_status(SetOrderStatus(orderProductInfo.select("td:nth-child(9)").text()));
            // For text shaped as yyyy/MM/dd, one space, one skipped character, HH, one separator
            // and mm, the result is yyyy-MM-dd HH:mm:00; text under 17 characters throws.
            dto.setOrder_date(orderDate.replace("/", "-").substring(0, 11) +  orderDate.substring(12, 14) + ":" + orderDate.substring(15, 17) + ":00");
            dto.setDelv_msg(orderProductInfo.select("td:nth-child(8)").text());
            dto.setSale_cnt(orderProductInfo.select("td:nth-child(5)").text());
            dto.setShopid(param.get(0).getShopid());
            dto.setShop_userid(param.get(0).getShop_userid());
            // The receiver name is the text before the first '('; with no parenthesis indexOf
            // returns -1 and substring throws.
            String receiveName = deliInfo.select("tr:nth-child(4) > td:nth-child(2)").text().substring(0, deliInfo.select("tr:nth-child(4) > td:nth-child(2)").text().indexOf("("));
            dto.setReceive_name(receiveName);
            // The product code is always characters 7 to 13 of the product cell, seven in all; the
            // same value fills the company goods code, which the invoice-edit command sends as
            // PRCODE.
            dto.setMall_product_id(orderProductInfo.select("td:nth-child(2)").text().substring(7, 14));
            dto.setCompayny_goods_cd(orderProductInfo.select("td:nth-child(2)").text().substring(7, 14));
            dto.setP_product_name(orderProductInfo.select("td:nth-child(2) > span").text());
            // When the second option cell is not empty the two cells are joined with a comma, the
            // same form the invoice-edit command splits apart.
            String optionValue = orderProductInfo.select("td:nth-child(4)").text().equals("") ?
                orderProductInfo.select("td:nth-child(3)").text() : 
                orderProductInfo.select("td:nth-child(3)").text() + "," +orderProductInfo.select("td:nth-child(4)").text();
            dto.setP_sku_value(optionValue);
            dto.setWon_cost("0");
            // Price cells keep only their digits, so "12,300" becomes "12300"; mall_won_cost and
            // pay_cost read the same cell, while sale_cost only drops commas.
            dto.setMall_won_cost(priceInfo.select("td:nth-child(6)").text().replaceAll("[^0-9]", ""));  
            dto.setSale_cost(orderProductInfo.select("td:nth-child(7)").text().replace(",", ""));
            String deleveryfee = priceInfo.select("td:nth-child(4)").text().replaceAll("[^0-9]", "");
            dto.setDelv_cost(deleveryfee);
            // && binds before ||, so a 선불 order whose fee digits are 0 is stored as 무료, and
            // otherwise the history row's eighth cell is copied as it is.
            if(orderHistory.select("td:nth-child(8)").text().equals("선불") && deleveryfee.equals("0") || deleveryfee.equals("무료")) {
              dto.setDelivery_method_str2("무료");
            } else {
              dto.setDelivery_method_str2(orderHistory.select("td:nth-child(8)").text());
            }
            dto.setDelivery_id("");
            dto.setInvoice_no("");
            dto.setTotal_cost(priceInfo.select("td:nth-child(2)").text().replaceAll("[^0-9]", ""));
            dto.setPay_cost(priceInfo.select("td:nth-child(6)").text().replaceAll("[^0-9]", ""));
            dto.setProduct_id("");
            dto.setCompno(param.get(0).getCompno());
            dto.setOrder_id(((Element) data.get(i)).attr("name").substring(3));
            dto.setUser_id("");
            dto.setUser_name(deliInfo.select("tr:nth-child(1) > td:nth-child(2)").text());
            dto.setUser_tel(deliInfo.select("tr:nth-child(2) > td:nth-child(2)").text());
            dto.setUser_cel(deliInfo.select("tr:nth-child(2) > td:nth-child(2)").text());
            dto.setUser_email("");
            
            // A phone cell such as "A,B" gives A as tel and B as cel; with no comma the same value
            // fills both.
            if(deliInfo.select("tr:nth-child(5) > td:nth-child(2)").text().contains(",")) {
              dto.setReceive_tel(deliInfo.select("tr:nth-child(5) > td:nth-child(2)").text().split(",")[0]);
              dto.setReceive_cel(deliInfo.select("tr:nth-child(5) > td:nth-child(2)").text().split(",")[1]);
            } else {
              dto.setReceive_tel(deliInfo.select("tr:nth-child(5) > td:nth-child(2)").text());
              dto.setReceive_cel(deliInfo.select("tr:nth-child(5) > td:nth-child(2)").text());
            }
            
            dto.setReceive_email("");
            // The address cell is split at ':', the first part minus its brackets giving the zip
            // code and the second, trimmed, the address; text after a second colon is dropped, and
            // a cell with no colon throws ArrayIndexOutOfBoundsException.
            dto.setReceive_zipcode(deliInfo.select("tr:nth-child(6) > td:nth-child(2)").text().split(":")[0].replace("[", "").replace("]", ""));
            dto.setReceive_addr(deliInfo.select("tr:nth-child(6) > td:nth-child(2)").text().split(":")[1].trim());
            dto.setProduct_name(orderProductInfo.select("td:nth-child(2) > span").text());
            dto.setBox_ea("0");
            dto.setSku_value(optionValue);
            dto.setMall_exp_cd("0");
            dto.setAuthkey1(param.get(0).getAuthkey1());
            dto.setResult_code("1");
            
            retList.add(dto);
          }
          
    } catch (Exception e) {
      // Every failure is rethrown as a plain Exception carrying only the message, so the original
      // type and stack trace are lost and no partial list is returned.
      throw new Exception(e.getMessage());
    }
      return retList;
  }

  /**
   * Maps the product row's status text to a code: new order and shipping preparation both give
   * 100, in delivery gives 403, and any other text gives an empty string.
   */
  private String SetOrderStatus(String text) {
      String status = "";
      switch(text) {
        case "신규주문" :
          status = "100";
          break;
        case "배송중" :
          status = "403";
          break;
        case "배송준비" :
          status = "100";
          break;
      }
      return status;
  }
  
}
