/*
 * Checks a batch of Tmon orders against the partner center and returns the ones whose delivery row
 * still waits for invoice registration. Completed logs in once with the first element's
 * credentials and posts an Excel setup request. It goes on only when that reply is exactly the
 * quoted string success. It then reads the partner number, requests the Excel download for the
 * date range, and pages through the status D2 delivery list, matching each order by order id, mall
 * product id and copy index. Matched orders are marked in place and collected, and any failure
 * becomes one generic exception.
 */
package com.qualevex.mlink.yellim.shop.data.Tmon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/** [한국어] 티몬 주문 확인 컨트롤 객체 */
/** [English] Tmon Order Confirm Control Object */
public class TmonOrderConfirmCommand extends IShopOrderTmonCommand {

    /**
     * Created when the class loads; because the constructor is private, getInstance is the only
     * way to reach it, and every caller shares this object.
     */
    private static IShopOrderCommand instance = new TmonOrderConfirmCommand();
    public static IShopOrderCommand getInstance() { return instance; }

    private TmonOrderConfirmCommand() {
    }

    public int Search(String URL, String startdt, String enddt) throws Exception {

        return super.Search(URL, startdt, enddt);

    }

    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
        try {
            List<ShopOrderMstDto> dtolist = new ArrayList<ShopOrderMstDto>();
            IShopCommonLogin is = new IShopCommonLogin() {
            };


            // Only the first element supplies the login and the date range, so every element is
            // treated as belonging to one account. An empty list throws at get(0), and the catch
            // turns that into the generic error.
            Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), "shop0076", true, param.get(0).getAuthkey1());

            Connection.Response rs = Jsoup.connect("https://spc.tmon.co.kr/delivery/ExcelDownloadSetStart")
                    .cookies(cookies)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/108.0.0.0 Safari/537.36")
                    .referrer("https://spc.tmon.co.kr/delivery?deliveryStatus=D1&delay=N")
                    .method(Connection.Method.POST)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute();
            String body = rs.body();
            // The reply must be the JSON string literal with its quotes; any other body goes to
            // the else branch.
            if (body.equals("\"success\"")) {
                rs = Jsoup.connect("https://spc-www.tmon.co.kr/api/partners/customerContacts")
                        .cookies(cookies)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/108.0.0.0 Safari/537.36")
                        .referrer("https://spc-www.tmon.co.kr/")
                        .method(Connection.Method.GET)
                        .ignoreContentType(true)
                        .followRedirects(true)
                        .execute();
                body = rs.body();
                // Turns the first element's eight-character end date into dotted form by position,
                // so 12345678 becomes 1234.56.78; a shorter value throws.
                String enddate = param.get(0).getEndDt().substring(0,4)+"."+param.get(0).getEndDt().substring(4,6)+"."+param.get(0).getEndDt().substring(6,8);
                String startdate = param.get(0).getStartDt().substring(0,4)+"."+param.get(0).getStartDt().substring(4,6)+"."+param.get(0).getStartDt().substring(6,8);

                JsonParser jsonparser = new JsonParser();
                JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
                JsonObject jsonobject1 = (JsonObject) jsonobject.get("data");
                JsonArray jsonArray = (JsonArray) jsonobject1.get("models");
                // Only the first model's partner number is used, and an empty models array throws
                // here.
                JsonObject object = (JsonObject) jsonArray.get(0);
                String loginPartnerSrl = object.get("partnerNo").getAsString();

                rs = Jsoup.connect("https://spc.tmon.co.kr/delivery/downloadDeliveryListExcel?orderConfirmYn=Y&loginPartnerSrl="+loginPartnerSrl+"&page=1&sortTarget=&sortDirection=&periodOption=BDATE&searchStartDate="+startdate+"&searchEndDate="+enddate+"&set_period=month&deliveryStatus=D1&delayRequest=ALL&searchOption=&searchText=&dealListType=ALL&inputMainDealSerial=&mainDealSerial= ")
                        .cookies(cookies   )
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/108.0.0.0 Safari/537.36")
                        .referrer("https://spc.tmon.co.kr/delivery?deliveryStatus=D1&delay=N")
                        .method(Connection.Method.GET)
                        .ignoreContentType(true)
                        .followRedirects(true)
                        .execute();
                body = rs.body();
                for(ShopOrderMstDto dto : param){
                    // For each element this fetches the status D2 rows within the date range, by
                    // pages of 50 (the viewCount parameter) until one holds fewer.
                    for (int page = 1; ; page++) {
                    rs = Jsoup.connect("https://spc.tmon.co.kr/delivery/getDeliveryList?orderConfirmYn=Y&loginPartnerSrl=&page=" + page + "&sortTarget=&sortDirection=&periodOption=BDATE&searchStartDate="+startdate+"&searchEndDate="+enddate+"&set_period=month&deliveryStatus=D2&delayRequest=ALL&searchOption=&searchText=&dealListType=ALL&viewCount=50&mainDealSerial=&_=")
                            .cookies(cookies   )
                            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/108.0.0.0 Safari/537.36")
                            .referrer("https://spc.tmon.co.kr/delivery?deliveryStatus=D2&delay=N")
                            .method(Connection.Method.GET)
                            .ignoreContentType(true)
                            .followRedirects(true)
                            .execute();
                    body = rs.body();

                    jsonobject = (JsonObject) jsonparser.parse(body);
                    // If the reply has no rows array, Gson returns null and array.size() throws,
                    // which aborts the whole batch.
                    JsonArray array = (JsonArray) jsonobject.get("rows");
                    if(array.size() > 0){
                        for(Integer i =0; i< array.size(); i ++){
                            JsonObject object1 = (JsonObject) array.get(i);
                            // Columns 5 and 4 are cut at the first caret, so a cell A^B compares
                            // as A; column 3 is compared whole.
                            String orderid = object1.get("data").getAsJsonArray().get(5).getAsString().split("\\^")[0];
                            String mallid = object1.get("data").getAsJsonArray().get(4).getAsString().split("\\^")[0];
                            String expid = object1.get("data").getAsJsonArray().get(3).getAsString();
                            // All three keys must match. Because equals is called on the dto
                            // values, a null id on the dto throws.
                            if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid) && dto.getCopy_idx().equals(expid)) {
                                String deliverynumber = object1.get("data").getAsJsonArray().get(24).getAsString();
                                // Only an exact match with the pending-invoice text counts. Since
                                // the page loop runs again for each dto, a dto that matches
                                // several such rows is added once per row.
                                if(deliverynumber.equals("송장등록 대기")){
                                    dto.setOrder_status("100");
                                    dto.setResult_code("1");
                                    retList.add(dto);
                                }
                            }
                        }
                    }
                    // A full page leads to another request, so a total that is an exact multiple
                    // of 50 ends on an empty page.
                    if (array.size() < 50) break;
                    }
                }
            } else {
                throw new Exception("티몬 주문확인중에 에러가 발생 했습니다. ");
            }


        } catch (Exception e) {
            // Every failure, including network, parse and index errors, gets this one message
            // without the cause, and no partial retList is returned.
            throw new Exception("티몬 주문확인중에 에러가 발생 했습니다. ");
        }

        return retList;
    }
}
