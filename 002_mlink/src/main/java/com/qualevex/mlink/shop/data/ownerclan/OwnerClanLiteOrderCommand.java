/*
 * Collects OwnerClan vendor orders for one status and date range, and builds one
 * ShopOrderMstNewDto for each order. CompletedLite converts the dates and obtains login cookies.
 * It then hands off to getOrderLite, which picks a status filter for the form body. getNewOrder
 * posts that body to the order list and fetches each listed order's detail page with the same
 * cookies. It reads fixed table positions from that page into a new DTO and appends the DTO to the
 * list that CompletedLite returns.
 */
package com.qualevex.mlink.shop.data.ownerclan;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class OwnerClanLiteOrderCommand extends IShopOrderOwnerClanCommand {

    /**
     * One instance is created eagerly and returned by getInstance; the package-private constructor
     * lets only this package create others.
     */
    private static IShopOrderCommand instance = new OwnerClanLiteOrderCommand();
    public static IShopOrderCommand getInstance() {
        return instance;
    }

    OwnerClanLiteOrderCommand(){}

    @Override
    public List<ShopOrderMstNewDto> CompletedLite(ShopOrderMstNewDto dto) throws Exception {
        List<ShopOrderMstNewDto> retList = new ArrayList<>();
        // A 구매확정 request returns an empty list before any login or request is made; a null status
        // throws here.
        if(dto.getSpecificStatus().equals("구매확정")) return retList;

        // Both converted values are later appended unencoded as search_start and search_end.
        String startdt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getStartDt(), false);
        String enddt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getEndDt(), false);

        Map<String, String> cookies = getLoginCookieLite(dto);

        getOrderLite(dto,retList, startdt,enddt,cookies);

        return retList;

    }

    private void getOrderLite(ShopOrderMstNewDto dto , List<ShopOrderMstNewDto> retList, String start, String end, Map<String, String> cookies) throws Exception {
        String body = "";
        // A status matching none of these cases leaves body empty, and the list request is still
        // posted with that empty body. 취소, 반품 and 교환 each combine several deli_gbn flags into one
        // search.
        switch (dto.getSpecificStatus()){
            case "신규주문": body = getCommonBody(start, end)+"&deli_gbn%5B1%5D=N&s_check=rn&search=&x=25&y=8&searchtype=";break;
            case "발주후주문": body = getCommonBody(start, end)+"&deli_gbn%5B2%5D=S&s_check=rn&search=&x=20&y=11&searchtype=";break;
            case "배송중": body = getCommonBody(start, end)+"&deli_gbn%5B3%5D=Y&s_check=rn&search=&x=16&y=6&searchtype=";break;
            case "배송완료": body = getCommonBody(start, end)+"&deli_gbn%5B8%5D=Y&s_check=rn&search=&x=17&y=16&searchtype=";break;
            case "취소": body = getCommonBody(start, end)+"&deli_gbn%5B5%5D=D&deli_gbn%5B4%5D=C&s_check=rn&search=&x=20&y=10&searchtype=";break;
            case "반품": body = getCommonBody(start, end)+"&deli_gbn%5B6%5D=B&deli_gbn%5B9%5D=B&deli_gbn%5B7%5D=Z&s_check=rn&search=&x=12&y=9&searchtype=";break;
            case "교환": body = getCommonBody(start, end)+"&deli_gbn%5B11%5D=B&deli_gbn%5B12%5D=B&deli_gbn%5B13%5D=Z&s_check=rn&search=&x=16&y=11&searchtype=";break;
        }

        getNewOrder(dto, retList, cookies, body);
    }

    private void getNewOrder(ShopOrderMstNewDto ordDto, List<ShopOrderMstNewDto> retList, Map<String, String> cookies, String body) throws Exception {
        try {
            Connection.Response rs = null;

            rs = Jsoup.connect("https://ownerclan.com/vender/order_list.php")
                    .cookies(cookies)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                    .method(Connection.Method.POST)
                    .requestBody(body)
                    .ignoreContentType(true).followRedirects(true)
                    .execute();

            Document doc = Jsoup.parseBodyFragment(rs.body());
            // The attribute selector matches only elements whose whole class attribute is exactly
            // trRow, not elements that carry trRow among other classes.
            Elements data = doc.select("[class='trRow']");

            if (data == null) return;

            String commonStartSelector = "body > table > tbody > tr > td > table > tbody >";
            String commonEndSelecotr = "> td > table > tbody > tr";
            String deliveryBoxSelector = " tr:nth-child(28) > td > table > tbody > tr > td > table > tbody > tr:nth-child(3) > td > table:nth-child(1) > tbody > tr ";
            String formatUrl = "https://ownerclan.com/vender/order_detail.php?ordercode=%s&nostatus=Y";

            // Only rows at even indexes are read, so rows are handled as pairs. The order code is
            // the row's name attribute minus its first three characters; for example, abc123
            // yields 123.
            for(int i=0; i<data.size(); i+=2){
                String orderId = data.get(i).attr("name").substring(3);
                // One detail request is made per order, one after another, so the time taken grows
                // with the number of listed orders.
                rs = Jsoup.connect(String.format(formatUrl,orderId))
                        .cookies(cookies)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                        .method(Connection.Method.GET)
                        .ignoreContentType(true).followRedirects(true)
                        .execute();
                doc = Jsoup.parseBodyFragment(rs.body());

                // All three selections depend on fixed row positions (15, 19 and the delivery box
                // path); if the page layout shifts, they come back empty and the fields below
                // become blank strings.
                Elements orderHistory = doc.select(commonStartSelector+ " tr:nth-child(15) "+commonEndSelecotr);
                Elements orderProductInfo = doc.select(commonStartSelector+ " tr:nth-child(19) > td > table tbody > tr:nth-child(2)");
                Elements deliInfo = doc.select(commonStartSelector+ deliveryBoxSelector +commonEndSelecotr);

                ShopOrderMstNewDto dto = new ShopOrderMstNewDto();
                dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
                dto.setOrder_status(SetOrderStatus(orderHistory.select("tr:nth-of-type(1) > td:nth-of-type(2)").text()));
                dto.setOrder_date(getOrderDate(orderHistory));
                dto.setDelv_msg(deliInfo.select("tr:nth-of-type(4) > td:nth-of-type(1)").text());

                dto.setSale_cnt(orderProductInfo.select("td:nth-child(6)").text());

                dto.setShopid(ordDto.getShopid());
                dto.setShop_userid(ordDto.getShop_userid());

                String receiveName = deliInfo.select("tr:nth-child(1) > td:nth-of-type(1)").text();
                // The name is cut at the first '('. A cell without '(' makes substring throw, and
                // the catch below then ends the whole batch.
                receiveName = receiveName.substring(0,receiveName.indexOf("("));
                dto.setReceive_name(receiveName);

                // The same cell supplies both the mall product id and the goods code.
                dto.setMall_product_id(orderProductInfo.select("td:nth-child(2)").text());
                dto.setCompayny_goods_cd(orderProductInfo.select("td:nth-child(2)").text());

                String productName = orderProductInfo.select("td:nth-child(3)").text().replace("수정","");
                dto.setP_product_name(productName);

                String optionValue1 = orderProductInfo.select("td:nth-child(4)").text(); //옵션 1
                String optionValue2 = orderProductInfo.select("td:nth-child(5)").text(); //옵션 2
                // Options are joined with a comma, which OwnerClanOrderChangeExpressCommand splits
                // apart again. 빨강 and L give 빨강,L; an empty second option leaves just 빨강.
                String optionValue = optionValue2.equals("") ? optionValue1 : optionValue1+","+optionValue2;

                dto.setP_sku_value(optionValue);

                dto.setWon_cost("0");
                // Non-digits are stripped, so 12,000원 becomes 12000; the same cell is read again
                // for pay_cost.
                dto.setMall_won_cost(orderHistory.select("tr:nth-of-type(4) > td:nth-of-type(1)").text().replaceAll("[^0-9]",""));
                dto.setSale_cost(orderProductInfo.select("td:nth-child(7)").text().replace(",",""));

                // One cell holds both the fee and the payment type. For example, 3,000원(선불) gives
                // a fee of 3000 and a method of 선불. Without parentheses the whole cell is kept as the method.
                String deleveryfee = orderHistory.select("tr:nth-of-type(3) > td:nth-of-type(2)").text().replaceAll("[^0-9]","");
                String deliveryMethod = orderHistory.select("tr:nth-of-type(3) > td:nth-of-type(2)").text();
                // The free check runs on the raw cell text before the parenthesised part is
                // extracted, so only a cell that reads exactly 무료 matches it.
                boolean freeDelivery = deliveryMethod.equals("무료");
                if(deliveryMethod.indexOf("(") >= 0 && deliveryMethod.indexOf(")") > deliveryMethod.indexOf("("))
                    deliveryMethod = deliveryMethod.substring(deliveryMethod.indexOf("(")+1,deliveryMethod.indexOf(")"));

                dto.setDelv_cost(deleveryfee);
                if((deliveryMethod.equals("선불") && deleveryfee.equals("0")) || freeDelivery) dto.setDelivery_method_str2("무료"); //선불이면서 배송료가 0일때 무료로 보고, 또는 무료
                else dto.setDelivery_method_str2(deliveryMethod);

                dto.setDelivery_id("");
                dto.setInvoice_no("");

                // Like the fee above, this total keeps only the digits of its cell.
                dto.setTotal_cost(orderHistory.select("tr:nth-of-type(3) > td:nth-of-type(1)").text().replaceAll("[^0-9]",""));
                dto.setPay_cost(orderHistory.select("tr:nth-of-type(4) > td:nth-of-type(1)").text().replaceAll("[^0-9]",""));

                dto.setProduct_id("");
                dto.setCompno(ordDto.getCompno());

                dto.setOrder_id(orderId);
                dto.setUser_id("");
                dto.setUser_name(deliInfo.select("tr:nth-child(1) > td:nth-child(2)").text());
                // One contact cell fills both phone fields of the buyer and of the receiver.
                dto.setUser_tel(deliInfo.select("tr:nth-child(2) > td:nth-child(4)").text());
                dto.setUser_cel(deliInfo.select("tr:nth-child(2) > td:nth-child(4)").text());
                dto.setUser_email("");

                dto.setReceive_tel(deliInfo.select("tr:nth-child(2) > td:nth-child(4)").text());
                dto.setReceive_cel(deliInfo.select("tr:nth-child(2) > td:nth-child(4)").text());
                dto.setReceive_email("");

                // The address cell is split on ':'. For [12345]: some street, the zip code is
                // 12345 and the address is some street. A cell with no colon throws. Text after a
                // second colon is not included in the address.
                dto.setReceive_zipcode(deliInfo.select("tr:nth-child(3) > td:nth-child(2)").text().split(":")[0].replace("[","").replace("]",""));
                dto.setReceive_addr(deliInfo.select("tr:nth-child(3) > td:nth-child(2)").text().split(":")[1].trim());

                dto.setProduct_name(orderProductInfo.select("td:nth-child(2) > span").text());
                dto.setBox_ea("0");
                dto.setSku_value(optionValue);
                dto.setMall_exp_cd("0");

                dto.setAuthkey1(ordDto.getAuthkey1());
                dto.setResult_code("1");

                retList.add(dto);
            }
        }catch(Exception e){
            // Any failure is rethrown as a plain Exception that carries only the message. The
            // original type and stack trace are lost, and orders gathered so far are never
            // returned.
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Slashes become dashes. Characters 0–10 are kept (the date plus one separator), the hour
     * comes from 12–13 and the minute from 15–16, and :00 is appended; characters 11 and 14 are
     * dropped. Text shorter than 17 characters throws.
     */
    private String getOrderDate(Elements ele) {
        String orderDate = ele.select("tr:nth-of-type(2) > td:nth-of-type(1)").text().replace("/","-");
        orderDate = orderDate.substring(0,11) + orderDate.substring(12,14) + ":" + orderDate.substring(15,17) + ":00";
        return orderDate;
    }

    /**
     * Exact matches are checked first, then substring checks in the written order, and the first
     * hit wins. Text matching none of them maps to an empty string, as does null or empty text.
     */
    private String SetOrderStatus(String text) {
        if(text == null || text.isEmpty()) return "";

        switch(text){
            case "배송중": return "403";
            case "신규주문":
            case "배송준비": return "100";
        }

        if(text.contains("취소요청"))  return "C01";
        if(text.contains("주문취소"))  return "C02";
        if(text.contains("반품요청") || text.contains("반품진행")) return "R01";
        if(text.contains("반품완료")) return "R02";
        if(text.contains("교환요청") || text.contains("교환진행")) return "E01";
        if(text.contains("교환완료")) return "E02";
        if(text.contains("배송완료")) return "410";

        return "";
    }

    /**
     * Every status body starts with this prefix, which sorts results by order code descending. The
     * start and end dates are appended without URL encoding, so they must already be form-safe.
     */
    private String getCommonBody(String start, String end){
        StringBuffer body =new StringBuffer();
        body.append("code=&excel_type=&gbn_mode=&deli_gbn3=&deli_gbnr=&orderby=b.ordercode+DESC&orderbyWhere=b.ordercode+DESC&search_start=");
        body.append(start);
        body.append("&search_end=");
        body.append(end);

        return body.toString();
    }

}
