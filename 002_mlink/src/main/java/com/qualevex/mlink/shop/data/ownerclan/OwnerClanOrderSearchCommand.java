/*
 * Fetches order status changes from the vendor site's order pages and merges them into the
 * caller's order records. Completed logs in once with the first request's credentials and sends
 * four order-list searches over one date range. Each search goes through orderSync, which opens
 * every listed order's detail page to read its product id and latest status. All four searches
 * share one cookie map and one result list, which fills in search order. Each matching input
 * record is changed in place and appended, and for C02, R02 and E02 a clone is appended just
 * before it.
 */
package com.qualevex.mlink.shop.data.ownerclan;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class OwnerClanOrderSearchCommand extends IShopOrderOwnerClanCommand implements IShopCommonLogin {

    Map<String,String> cookie;
    /**
     * Eager singleton; because the constructor is package-private, code in other packages gets the
     * command only through getInstance.
     */
    private static IShopOrderCommand instance = new OwnerClanOrderSearchCommand();
    public static IShopOrderCommand getInstance(){
        return  instance;
    }
    OwnerClanOrderSearchCommand(){

    }

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception{
        IShopCommonLogin is = new IShopCommonLogin(){};
        List<ShopOrderMstDto> retList = new ArrayList<>();
        Map<String,String> cookies = new HashMap<String,String>();
        ShopOrderMstDto dto = param.get(0);
        String startDate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getStartDt(), false);
        String endDate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getEndDt(), false);

        try{
            cookies = is.loginCookie(dto.getShop_userid(), dto.getShopPw(),dto.getShopid(),true,dto.getAuthkey1());
            StringBuffer commonBody = new StringBuffer();
            // Shared form body for all four searches, ordered by order code descending; each call
            // below appends its own deli_gbn filters, where %5B and %5D are the URL-encoded
            // brackets of array-style field names.
            commonBody.append("code=&excel_type=&gbn_mode=&deli_gbn3=&deli_gbnr=&orderby=b.ordercode+DESC&orderbyWhere=b.ordercode+DESC&search_start=");
            commonBody.append(startDate);
            commonBody.append("&search_end=");
            commonBody.append(endDate);
            // The four searches run in this order and all append to retList; nothing here removes
            // an order that more than one search returns.
            orderSync(param,retList, commonBody.toString() + "&deli_gbn%5B5%5D=D&deli_gbn%5B4%5D=C&s_check=rn&search=&x=20&y=10&searchtype=",cookies);
            orderSync(param,retList, commonBody.toString() + "&deli_gbn%5B6%5D=B&deli_gbn%5B9%5D=B&deli_gbn%5B7%5D=Z&s_check=rn&search=&x=12&y=9&searchtype=",cookies);
            orderSync(param,retList, commonBody.toString() + "&deli_gbn%5B11%5D=B&deli_gbn%5B12%5D=B&deli_gbn%5B13%5D=Z&s_check=rn&search=&x=16&y=11&searchtype=",cookies);
            orderSync(param,retList, commonBody.toString() + "&deli_gbn%5B8%5D=Y&s_check=rn&search=&x=26&y=9&searchtype=",cookies);
            return retList;
        }catch (Exception e){
            throw new Exception("오너클랜 동기화 중 에러가 발생 했습니다. ");
        }
    }
    /**
     * An IOException is printed and swallowed, so a failed search adds nothing and Completed goes
     * on with the next one; other exceptions, such as from substring or clone, reach Completed.
     */
    private void orderSync(List<ShopOrderMstDto> param,List<ShopOrderMstDto> ret ,String body , Map<String,String> cookies) throws IOException, CloneNotSupportedException {
        try{
            Connection.Response rs = Jsoup.connect("https://ownerclan.com/vender/order_list.php")
                    .cookies(cookies)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                    .method(Connection.Method.POST)
                    .requestBody(body)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute();
            Document doc = Jsoup.parseBodyFragment(rs.body());
            // The attribute selector matches only when the class attribute is exactly trRow, so
            // rows with extra classes are not picked up.
            Elements data =  doc.select("[class='trRow']");
            if(data.size() == 0 ){
                return;
            }
            String commonStartSelector = "body > table > tbody > tr > td > table > tbody >";
            String commonEndSelecotr = "> td > table > tbody > tr";
            // Only rows 0, 2, 4 and so on are read; each of these is expected to carry the order
            // code in its name attribute.
            for (int i = 0; i < data.size(); i=i+2) {
                // The first three characters of the name are dropped; a name shorter than three
                // characters throws StringIndexOutOfBoundsException, which the IOException catch
                // does not handle.
                String orderId = data.get(i).attr("name").substring(3);
                rs = Jsoup.connect("https://ownerclan.com/vender/order_detail.php?ordercode="+orderId)
                        .cookies(cookies)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                        .method(Connection.Method.GET)
                        .ignoreContentType(true)
                        .followRedirects(true)
                        .execute();
                doc = Jsoup.parseBodyFragment(rs.body());
                // Fixed row positions: the 15th row holds the status history and the 19th the
                // product table, so a change in page layout makes these select nothing.
                Elements orderHistory = doc.select(commonStartSelector+" tr:nth-child(15) "+commonEndSelecotr);
                Elements orderProductInfo = doc.select(commonStartSelector+" tr:nth-child(19) > td > table tbody > tr:nth-child(2)");
                String mallid = orderProductInfo.select("td:nth-child(2)").text();
                // An empty product id means the product cell was not found, and the order is
                // skipped without touching any record.
                if(!mallid.equals("")){
                    // Status comes from the second cell of the first history row; text that
                    // matches no known label gives "".
                    String status = getStatus(orderHistory.select("tr:nth-of-type(1) > td:nth-of-type(2)").text());
                    for (ShopOrderMstDto dto : param){
                        // A record matches only if its order id, mall product id and exp code "0"
                        // all agree.
                        if(orderCheck(dto , orderId , mallid ,"0")){
                            dto.setOrder_status(status);
                            dto.setResult_code("1");
                            // For example, a C02 match appends a clone whose order date is read
                            // from row 41, then the record itself; if reading the date fails, the
                            // clone is still added.
                            if(dto.getOrder_status().equals("C02")){
                                ShopOrderMstDto temp = dto.clone("C02");
                                try{
                                    String orddt = doc.select(commonStartSelector+" tr:nth-child(41) > td > table > tbody > tr:nth-child(2) > td:nth-child(2)").text();
                                    temp.setOrder_date(orddt);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                ret.add(temp);
                            }
                            if(dto.getOrder_status().equals("R02")){
                                ShopOrderMstDto temp = dto.clone("R02");
                                try{
                                    String orddt = doc.select(commonStartSelector+" tr:nth-child(40) > td > table > tbody > tr:nth-child(2) > td:nth-child(2)").text();
                                    temp.setOrder_date(orddt);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                ret.add(temp);
                            }if(dto.getOrder_status().equals("E02")){
                                ShopOrderMstDto temp = dto.clone("E02");
                                try{
                                    String orddt = doc.select(commonStartSelector+" tr:nth-child(40) > td > table > tbody > tr:nth-child(2) > td:nth-child(2)").text();
                                    temp.setOrder_date(orddt);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                ret.add(temp);
                            }
                            // Every matched record is appended whatever its status, so a C02, R02
                            // or E02 match adds two entries.
                            ret.add(dto);
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Calls equals on the record's getters, so a record whose order id, product id or exp code is
     * null throws NullPointerException.
     */
    private boolean orderCheck(ShopOrderMstDto dto, String orderid, String mallid,String expid) {
        if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid) && dto.getMall_exp_cd().equals(expid)){
            return true ;
        }else {
            return false;
        }
    }
    /**
     * Checks run in this order and the first hit wins: text holding both "취소요청" and "주문취소" gives
     * C01, "배송완료" gives 410, and null or empty text gives "".
     */
    private String getStatus(String text) {
        if(text != null && !text.isEmpty()) {
            if(text.contains("취소요청")) {
                return "C01";
            }else if(text.contains("주문취소")) {
                return "C02";
            }else if(text.contains("반품요청") || text.contains("반품진행")) {
                return "R01";
            }else if(text.contains("반품완료")) {
                return "R02";
            }else if(text.contains("교환요청") || text.contains("교환진행")) {
                return "E01";
            }else if(text.contains("교환완료")) {
                return "E02";
            }else if(text.contains("배송완료")) {
                return "410";
            }else {
                return "";
            }
        }else {
            return "";
        }
    }


}
