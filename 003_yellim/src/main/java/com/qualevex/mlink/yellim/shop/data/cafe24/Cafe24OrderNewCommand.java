/*
 * Collects new orders from a Cafe24 shop admin by scraping its pages and builds one
 * ShopOrderMstDto per ordered item. Completed takes the shop account, date range and ids from the
 * first element of param, gets login cookies, posts the order search form through newOrder, and
 * hands each returned order block to getOrderList. getOrderList opens each order's detail page
 * with the same cookies and copies item, orderer, recipient and payment fields into new DTOs,
 * which it appends to the list Completed returns. The class is a singleton reached through
 * getInstance, and any exception ends the whole collection and reaches the caller.
 */
package com.qualevex.mlink.yellim.shop.data.cafe24;

import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

class Cafe24OrderNewCommand extends IShopOrderCafe24Command {

    // 싱글톤 인스턴스
    private static IShopOrderCommand instance = new Cafe24OrderNewCommand();
    boolean flag;

    public static IShopOrderCommand getInstance() {
        return instance;
    }

    private Cafe24OrderNewCommand() {

    }

    @Override
    public int Search(String URL, String startdt, String enddt) throws Exception {
        return 0;
    }



    @Override
    public List<ShopOrderMstDto> Completed(final List<ShopOrderMstDto> param) throws Exception {
        try
        {
            List<ShopOrderMstDto> retList = new ArrayList<>(); // return용
            String s = "https://" +param.get(0).getShop_userid()+ ".cafe24.com/admin/php/shop1/s_new/product_prepare_list_ord_num.php";
            // StartDt and EndDt must be eight digits. Characters 0-4, 4-6 and 6-8 are joined with
            // hyphens, so "YYYYMMDD" becomes "YYYY-MM-DD", which newOrder later cuts apart again
            // at positions 0-4, 5-7 and 8-10. A shorter value throws
            // StringIndexOutOfBoundsException.
            String start = param.get(0).getStartDt().substring(0,4)+"-"+ param.get(0).getStartDt().substring(4,6)+"-" +param.get(0).getStartDt().substring(6,8);
            String end = param.get(0).getEndDt().substring(0,4)+"-"+ param.get(0).getEndDt().substring(4,6)+"-" +param.get(0).getEndDt().substring(6,8);
            // Cookies come first because the search post and every detail page request send them,
            // so one login session serves the whole run.
            Map<String, String> cookies = getLoginCookie(param);
            Elements datas = newOrder(param, start, end, cookies);
            getOrderList(param, retList, cookies, datas);
            return retList;
        }
        catch (Exception e)
        {
            throw e;
        }


    }

    /**
     * Posts the admin order search form with the order-date range, the listed order statuses,
     * descending order and 500 rows, then returns the order blocks found in the result table.
     */
    private Elements newOrder(final List<ShopOrderMstDto> param, String start, String end, Map<String, String> cookies) throws IOException {
        Connection.Response rs = Jsoup.connect("https://" +param.get(0).getShop_userid()+ ".cafe24.com/admin/php/shop1/s_new/product_prepare_list_ord_num.php")
                .cookies(cookies)
                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
                //date정보
                .data( "realclick", "T")
                .data( "tabclick", "F")
                .data( "queryString", "")
                .data( "navi_hide", "")
                .data( "searchPage", "AllOrder")
                .data( "menu_no", "74")
                .data( "sSearchDetailView", "F")
                .data( "searched_shop_no", "1")
                .data( "sIsBusanCallCenter", "")
                .data( "sOrderSearchLimit", "F")
                .data( "sOrderSearchLimitWhole", "F")
                .data( "sIsOrderSearchNotAllowed", "F")
                .data( "sIsSearchWordLength", "")
                .data( "searchTimeUsed", "F")
                .data( "bExistColdData", "")
                .data( "MSK[]", "order_id")
                .data( "MSV[]", "")
                .data( "date_type", "order_date")//주문일 기준
                .data("start_date", start)
                .data( "btnDate", "")
                .data( "year1", start.substring(0, 4))
                .data( "month1", start.substring(5,7))
                .data("day1",start.substring(8,10))
                .data("end_date", end)
                .data("year2", end.substring(0, 4))
                .data( "month2", end.substring(5,7))
                .data("day2",end.substring(8,10))
                .data("today", YDMATimeUtil.getCurrentDateScheduler())
                //상품 정보
                .data("product_search_type", "product_name")
                .data("order_product_text","")
                .data("order_product_no","")
                .data("find_option","product_no")
                //처리상태
                .data("orderStatus[]", "all")
                .data("orderStatus[]", "N10")
                .data("orderStatus[]", "N20")
                .data("orderStatus[]", "N30")
                .data("orderStatus[]", "N40")
                .data("orderStatusNotPayCancel", "N")
                .data("orderStatusCancel", "N")
                .data("orderStatusExchange", "N")
                .data("orderStatusReturn", "N")
                .data("orderStatusRefund", "N")
                .data("orderStatusPayment", "all")
                .data("memberType", "1")//회원구분
                .data("shipment_type", "all")
                //주문 금액
                .data("paystandard", "choice")
                .data("product_total_price1", "")
                .data("product_total_price2", "")
                .data("item_count_start", "")
                .data("item_count_end", "")
                //결제수단
                .data("paymethodType", "A")
                .data("pgListType", "A")
                .data("orderPathType", "A")
                .data("inflowPathType", "A")
                .data("main_search", "")
                .data("mkSaleTypeChg", "")
                .data("mkSaleType", "M")
                .data("inflowPathDetail", "0000000000000000000000000000000000")
                .data("radio11", "on")// 주문경로 전체체크박스
                .data("checkAllOrderPath", "on")// 주문경로 전체체크박스
                .data("searchSorting", "order_desc")
                .data( "rows", "500" )// 목록보기수
                .referrer("https://" +param.get(0).getShop_userid()+ ".cafe24.com/admin/php/shop1/s_new/order_list.php")
                .method(Connection.Method.POST)
                .followRedirects(true)
                .ignoreContentType(true)
                .execute();

        // The reply is parsed as a body fragment. Each tbody under #shipedReadyList is taken as
        // one order, and getOrderList reads its order number from .chkbox. If the table is absent,
        // the selection is empty and Completed returns an empty list.
        Document doc = Jsoup.parseBodyFragment(rs.body());
        Elements ele = doc.select("#shipedReadyList"); //리스트불러오기
        return ele.select("tbody");
    }



    /**
     * Strips opening, closing and self-closing tags and keeps the text between them, so "<span
     * class=\"x\">A-1</span>" gives "A-1". Tag names must be letters only, so a tag such as <h1>
     * is left in place.
     */
    public String removeTag(String html)throws Exception{
        return html.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
    }


    /**
     * For each order block it fetches the order's detail page and adds one DTO per item row to
     * retList. Because retList is the caller's list, rows already added stay there if a later
     * order throws.
     */
    private void getOrderList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> retList, Map<String, String> cookies, Elements datas) throws Exception {
        for (int i = 0; i < datas.size(); i++) {
            try {
                // The checkbox value is the order number. It goes into the detail page URL and is
                // set as order_id on every DTO of this order.
                String orderno = datas.get(i).select(".chkbox").val();

                // 주문 상세 페이지
                Document ordDtl = Jsoup.connect("https://" +param.get(0).getShop_userid()+ ".cafe24.com/admin/php/s_new/order_detail.php?order_id="+orderno +"&menu_no=2057").cookies(cookies).get();
                // Hidden inputs on the detail page hold the orderer and recipient phone numbers
                // and the orderer email. The selections below pick the item rows, the payment
                // block, and the orderer and recipient tables.
                Elements hiddens = ordDtl.select("input[type=hidden]");
                Elements e_orders = ordDtl.select("#tabNumber > div.mBoard.typeOrder.gScroll.gCellSingle > table > tbody> tr");

                Elements payment = ordDtl.select(".detailView");
                Elements orderer = ordDtl.select("#QA_detail4 > div.mBoard > table > tbody > tr");
                Elements Recipient = ordDtl.select("#QA_detail5 > div.mBoard > table > tbody > tr");


                // Order-level fields such as date, orderer, recipient and payment are read again
                // for every item row and repeated on each DTO.
                for (int j = 0; j < e_orders.size(); j++) {
                    ShopOrderMstDto dto = new ShopOrderMstDto();
                    // Cell positions are fixed: 1 item order number, 3 product and options, 4
                    // quantity, 5 sale price, 6 total, 8 shipping, 9 status. A row with fewer
                    // cells throws, and the collection ends with that error.
                    String orderNoSeq = removeTag(""+String.valueOf(e_orders.get(j).select("td").get(1).childNode(1)));
                    String optionName = removeTag(""+String.valueOf(e_orders.get(j).select("td").get(3).select(".productDisplay>li")));
                  // The status cell text is translated by getStatus. A label it does not know
                  // becomes an empty status.
                  dto.setOrder_status(removeTag(getStatus(""+e_orders.get(j).select("td").get(9).text()))); //처리상태
                    dto.setMall_exp_cd(orderNoSeq);     //품목별 주문번호

                  dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
                  // The order date is the fourth child node of the second .detail element.
                  // indexOf(":")+2 skips the colon and one space, so "label: value" gives "value".
                  // Text without a colon loses only its first character.
                  String orderdate = removeTag(ordDtl.select(".detail").get(1).childNode(3).toString());
                  dto.setOrder_date(orderdate.substring(orderdate.indexOf(":")+2));
                  dto.setShopid(param.get(0).getShopid());
                  dto.setShop_userid(param.get(0).getShop_userid());

                   // The product name and the parent product name both take the text of the first
                   // .productDisplay block in cell 3.
                   dto.setP_product_name(e_orders.get(j).select("td").get(3).select(".productDisplay").get(0).text());
                   dto.setProduct_name(e_orders.get(j).select("td").get(3).select(".productDisplay").get(0).text());
                   dto.setP_sku_value(optionName);
                   dto.setOrder_id(orderno);
                   dto.setSale_cnt(e_orders.get(j).select("td").get(4).text());
                   // Elements.attr returns the product_no of the first matching element that has
                   // one, or an empty string if none does.
                   dto.setMall_product_id(e_orders.get(j).select("td").get(3).select(".eProductFrontView").attr("product_no")); // 상품번호
                   dto.setProduct_id(e_orders.get(j).select("td").get(3).select("a").attr("product_no")); // 상품번호
                   dto.setCopy_idx("");
                   dto.setWon_cost("0");
                   dto.setMall_won_cost("0");
                   dto.setSale_cost(e_orders.get(j).select("td").get(5).text());
                   // Commas are removed and the first run of digits is kept, so "3,000원" gives
                   // "3000". Text without digits, such as free shipping, gives "0".
                   dto.setDelv_cost(e_orders.get(j).select("td").get(8).text().replace(",", "").replaceAll("^\\D*(\\d*).*$", "$1").replaceAll("^$", "0"));
                   dto.setTotal_cost(e_orders.get(j).select("td").get(6).text());
                   // The paid amount is the span text of the third entry in the .total list of the
                   // payment block.
                   dto.setPay_cost(payment.select(".total > li").get(2).select("span").text());
                   dto.setBox_ea("0");
                 // The orderer cell reads like "Name (member01)". The user id is the text between
                 // the last "(" and the last ")", giving "member01". The name is the text before
                 // the first "(", minus the character just before it, giving "Name". A cell
                 // without parentheses throws.
                 String orderid = orderer.get(0).select("td").text();
                  dto.setUser_id(orderid.substring(orderid.lastIndexOf("(")+1,orderid.lastIndexOf(")")).trim());
                  dto.setUser_name(orderid.substring(0,orderid.indexOf("(")-1).trim());
                  dto.setUser_tel(hiddens.select("input[name=o_phone1]").val().trim());
                  dto.setUser_cel(hiddens.select("input[name=o_phone2]").val().trim());
                  dto.setUser_email(hiddens.select("input[name=o_email]").val().trim());
                  // The receiver name is taken by position: child node 3 of the second recipient
                  // row. Whitespace text nodes count as children, so this index depends on the
                  // exact page markup.
                  dto.setReceive_name(Recipient.get(1).childNodes().get(3).childNodes().get(0).toString().trim());
                  dto.setReceive_tel(hiddens.select("input[name=r_phone1]").val().trim());
                  dto.setReceive_cel(hiddens.select("input[name=r_phone2]").val().trim());
                  dto.setDelv_msg(Recipient.select("#DeliveryMemo").text());
                  dto.setDelivery_id("");
                  dto.setInvoice_no("");
                  // Label takes the value of the hidden nom_no[] input in the status cell.
                  dto.setLabel(e_orders.get(j).select("td").get(9).select("input[name=nom_no[]]").val());
                  dto.setCompno(param.get(0).getCompno());
                  // Only the exact text "0" in the second span of the first .bill block sets the
                  // method to "선불". Any other text, including a formatted amount, leaves it empty.
                  String delv = payment.select(".bill").get(0).select("span").get(1).text();
                  if(!delv.equals("0"))
                  {
                      dto.setDelivery_method_str2("");
                  }
                  else
                  {
                      dto.setDelivery_method_str2("선불");
                  }
                  dto.setReceive_email("");

                  // The third full-width recipient cell reads like "(12345) Street 1". The text
                  // between the first "(" and ")" becomes the zipcode "12345", and the text two
                  // characters after ")" becomes "Street 1".
                  String addr = Recipient.select("td[colspan=3]").get(2).text();
                  dto.setReceive_zipcode(addr.substring(addr.indexOf("(")+1,addr.indexOf(")")));
                  dto.setReceive_addr(addr.substring(addr.indexOf(")")+2));

                   dto.setAuthkey1(param.get(0).getAuthkey1());
                   dto.setResult_code("1");
                                retList.add(dto);
                }



            }
            catch (Exception e){
                // A failure is passed on to the caller and ends the collection.
                throw e;
            }
        }
    }


    /**
     * Maps the status label shown in the item row to an internal code. Several labels share a
     * code; for example, the three exchange-in-progress labels all give "E01". An unknown label
     * and the pre-payment label both give "".
     */
    private String getStatus(String status) {

        switch (status)
        {
            case "상품준비중" : return "100";
            case "배송준비중" : return "201";
            case "배송중" : return "403";
            case "배송완료" : return "410";
            case "취소신청" : return "C01";
            case "교환신청" : return "E01";
            case "반품신청" : return "R01";
            case "취소처리중" : return "C01";
            case "취소완료" : return "C02";
            case "교환준비" : return "E01";
            case "교환처리중" : return "E01";
            case "교환보류" : return "E01";
            case "교환완료" : return "E02";
            case "반품처리중" : return "R01";
            case "반품보류" : return "R01";
            case "반품완료" : return "R02";
            case "입금전" : return "";
            default: return "";
        }
    }
}
