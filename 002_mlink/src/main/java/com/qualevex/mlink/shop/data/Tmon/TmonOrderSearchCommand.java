/*
 * Synchronizes a batch of stored orders with a marketplace partner site and returns the DTOs whose
 * status the site reports. Completed logs in to get cookies and reads the partner number. It then
 * runs four phases in a fixed order: delivery status, cancels, returns, then exchanges. Each phase
 * requests JSON row lists, matches every row against every param DTO, sets status fields on the
 * matched DTO in place, and appends it to one shared result list. Every request is retried up to
 * 20 times while the body contains "html". The parser field is shared by all phases, and the class
 * is used as a single eager instance.
 */
package com.qualevex.mlink.shop.data.Tmon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class TmonOrderSearchCommand extends IShopOrderTmonCommand {

    /**
     * Created once in the static block. getInstance hands back this same object on every call, so
     * the parser field below is shared by every caller.
     */
    private static IShopOrderCommand instance;
    static {
        instance = new TmonOrderSearchCommand();    
    }

    /**
     * Callers get the command through this method because the constructor below is private.
     */
    public static IShopOrderCommand getInstance() {
       return instance;
    }
    
    // 생성자를 private 해놓아서 밖에서 instance로 접근 못하게
    private TmonOrderSearchCommand() {
    }
    
    /**
     * One Gson parser is reused for every response parsed by this instance.
     */
    JsonParser jsonparser = new JsonParser();
    
    
    /**
     * 주문내역 search
     * - 로그인후 cookie를 받아옴
     */
    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

        // Every phase appends to this list. Its order is therefore delivery matches first, then
        // cancel, return and exchange matches, each in the order the rows arrive.
        List<ShopOrderMstDto> dtolist = new ArrayList<ShopOrderMstDto>();
        
        try {
            
            // Only the first DTO supplies credentials, token and date range. The others are used
            // only for matching. An empty param list throws here, and the catch below turns that
            // into the generic exception.
            ShopOrderMstDto dto = param.get(0);
            // An empty anonymous implementation is created only to reach loginCookie.
            IShopCommonLogin commonLogin = new IShopCommonLogin() {};
            // Both ends of the range are converted the same way and then passed unchanged into
            // every delivery and claim URL.
            String enddate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getEndDt(),false);
            String startdate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getStartDt(),false);
            
            // 로그인 쿠키
            Map<String, String > cookies = commonLogin.loginCookie(dto.getShop_userid(),dto.getShopPw(),"shop0076",true,dto.getAuthkey1());
            // This cookie is added to the login cookies, so loginCookie must return a mutable map.
            // Every later request sends this same map.
            cookies.put("SpcPassCampaign", "1");
            
            // This request is made only to learn the partner number. Because HTTP errors are
            // ignored, an error page reaches the parser and fails there instead.
            Connection.Response rs = Jsoup.connect("https://spc-www.tmon.co.kr/api/partners/customerContacts")
                    .cookies(cookies)
                    .method(Connection.Method.GET)
                    .timeout(30000).ignoreContentType(true).ignoreHttpErrors(true)
                    .followRedirects(true).execute();
            
            // The expected shape is data.models[0].partnerNo. A missing key or an empty models
            // array throws and ends the sync.
            JsonObject jsonobject = jsonparser.parse(rs.body()).getAsJsonObject();
            jsonobject = jsonobject.get("data").getAsJsonObject();
            JsonArray jsonArray = jsonobject.get("models").getAsJsonArray();
            JsonObject object = jsonArray.get(0).getAsJsonObject();
            // Only the delivery URL uses this value. getUrlClaim takes no partner parameter.
            final String loginPartnerSrl = object.get("partnerNo").getAsString();
            
            // 발송처리 중
            orderList(param,dtolist,loginPartnerSrl,startdate,enddate,cookies);
            YDMAStringUtil.Print(">>>>> orderList");

            // 취소내역조회
            cancleList(param,dtolist,loginPartnerSrl,startdate,enddate,cookies);  
            YDMAStringUtil.Print(">>>>> cancleList");

            // 반품내역조회
            returnList(param,dtolist,loginPartnerSrl,startdate,enddate,cookies);
            YDMAStringUtil.Print(">>>>> returnList");
            // 교환내역조회
            exChangeList(param,dtolist,loginPartnerSrl,startdate,enddate,cookies);
            YDMAStringUtil.Print(">>>>> exChangeList");
            
            // A DTO matched in several phases appears several times, and each entry is the same
            // object. Every entry therefore shows the fields set by the last match.
            return dtolist;
        } catch (Exception e) {
            // Any failure, including parse errors, interruption and clone failures, is rethrown
            // with this fixed message and no cause attached.
            throw new Exception("티몬 주문 동기화중에 에러가 발생 했습니다. ");
        }
    }

    /***취소 처리함**/
    private List<ShopOrderMstDto> cancleList(List<ShopOrderMstDto> param,List<ShopOrderMstDto> dtolist,String loginPartnerSrl,String startdt,String enddt,Map<String,String> cookies) throws IOException, CloneNotSupportedException, InterruptedException {

        int loopcnt = 0;
        Connection.Response rs;
        String body = "";
        
        // 취소요청
        String url = getUrlClaim(startdt,enddt,"C","C1");
            
        // Up to 20 attempts are made, 500 ms apart, while the body looks like HTML rather than
        // JSON. If all 20 contain "html", the loop ends and the last body is parsed anyway.
        while(loopcnt<20){
            rs = Jsoup.connect(url).cookies(cookies).method(Connection.Method.GET).timeout(30000).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
            body = rs.body();
            if (!body.contains("html")){
                break;
            }else{
                loopcnt++;
                Thread.sleep(500);
            }
        }

        // The body must be a JSON object whose "rows" member is an array. Otherwise a cast or
        // parse exception ends the whole sync.
        JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
        JsonArray jsonArray = (JsonArray) jsonobject.get("rows");
        
        if (jsonArray.size()>0){
            for(Integer i = 0; i < jsonArray.size(); i++)
            {
                JsonObject object = (JsonObject) jsonArray.get(i);
                // Column 6 may carry a suffix after a caret, and only the part before the first
                // caret is kept: "12345^2" gives "12345". Columns 8 and 7 are compared as they
                // stand.
                String orderid = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
                String mallid = object.get("data").getAsJsonArray().get(8).getAsString();
                String expid = object.get("data").getAsJsonArray().get(7).getAsString();
                // Each row is checked against every DTO, so a DTO matched by two rows is appended
                // twice.
                for(ShopOrderMstDto dto : param){
                    // Request rows match on copy_idx against column 7. The completed and rejected
                    // cancel rows below also use orderMatchCheckClaim against the same column.
                    if(orderMatchCheckClaim(dto,orderid,mallid,expid)){
                        /** 취소상세내역 **/
                        if(object.get("data").getAsJsonArray().get(14).getAsString().equals("취소요청") && object.get("data").getAsJsonArray().get(13).getAsString().equals("Y") && object.get("data").getAsJsonArray().get(10).getAsString().contains(dto.getP_sku_value())){
                            // Column 13 = "Y" marks a partial cancel request. The prefix is
                            // prepended to the shared DTO, so every further partial match adds
                            // another "(부분)".
                            dto.setP_product_name("(부분)" + dto.getP_product_name());
                            dto.setOrder_status("C01");
                            dto.setResult_code("1");
                            dtolist.add(dto);
                        }else if(object.get("data").getAsJsonArray().get(14).getAsString().equals("취소요청") && object.get("data").getAsJsonArray().get(10).getAsString().contains(dto.getP_sku_value())){
                            dto.setOrder_status("C01");
                            dto.setResult_code("1");
                            dtolist.add(dto);
                        }
                        
                    }
                }
            }
            
        }

        // 취소완료
        url = getUrlClaim(startdt,enddt,"C","C3");
            
        // The counter and body are reset so the completed-cancel request gets its own 20 attempts.
        loopcnt = 0;
        body = "";
        while(loopcnt<20){
            rs = Jsoup.connect(url).cookies(cookies).method(Connection.Method.GET).timeout(30000).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
            body = rs.body();
            if (!body.contains("html")){
                break;
            }else{
                loopcnt++;
                Thread.sleep(500);
            }
        }
        
        JsonObject jsonobject1 = (JsonObject) jsonparser.parse(body);
        JsonArray jsonArray1 = (JsonArray) jsonobject1.get("rows");
        
        if (jsonArray1.size()>0){
            for(Integer i = 0; i < jsonArray1.size(); i++){
                JsonObject object = (JsonObject) jsonArray1.get(i);
                String orderid = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
                String mallid = object.get("data").getAsJsonArray().get(8).getAsString();
                String expid = object.get("data").getAsJsonArray().get(7).getAsString();
                for(ShopOrderMstDto dto : param){
                    if(orderMatchCheckClaim(dto,orderid,mallid,expid)){
                        /** 취소상세내역 **/
                        if(object.get("data").getAsJsonArray().get(14).getAsString().equals("취소완료")){
                            
                            // An exact single-sku match is handled first. The continue moves to
                            // the next dto, so the set split below cannot match the same value
                            // again and add the pair a second time. This path rescales amounts
                            // like the set path when column 12 is Y.
                            if(dto.getP_sku_value().equals(object.get("data").getAsJsonArray().get(10).getAsString())){
                                // The DTO itself is marked C02. The clone becomes the claim entry
                                // and takes the claim's count and amounts from
                                // rescaleToClaimCount, while the DTO keeps its own.
                                dto.setOrder_status("C02");
                                dto.setResult_code("1");
                                ShopOrderMstDto temp = dto.clone("C02");

                                rescaleToClaimCount(temp, object.get("data").getAsJsonArray());

                                // When both column 16 and the DTO's order date parse as yyyy-MM-dd
                                // HH:mm:ss, only the clone takes column 16. If either fails, for
                                // example a DTO date with no time part, both take column 16.
                                if(tryDateParse(object.get("data").getAsJsonArray().get(16).getAsString()) && tryDateParse(dto.getOrder_date())){
                                    temp.setOrder_date(object.get("data").getAsJsonArray().get(16).getAsString());
                                }else{
                                    dto.setOrder_date(object.get("data").getAsJsonArray().get(16).getAsString());
                                    temp.setOrder_date(object.get("data").getAsJsonArray().get(16).getAsString());
                                }
                                
                                // The clone is appended before the DTO, so each completed cancel
                                // yields a claim entry followed by the original entry.
                                dtolist.add(temp);
                                dtolist.add(dto);
                                
                                continue;
                            }
                            
                            // Column 10 lists set members separated by commas, and each is trimmed
                            // before comparing: "A, B" yields "A" and "B". A sku listed twice
                            // yields two pairs.
                            List<String> sku_value = Arrays.asList(object.get("data").getAsJsonArray().get(10).getAsString().split(","));
                            // 세트 처리하기
                            for(String value : sku_value){
                                if(dto.getP_sku_value().equals(value.trim())){
                                    dto.setOrder_status("C02");
                                    dto.setResult_code("1");
                                    ShopOrderMstDto temp = dto.clone("C02");

                                    if(tryDateParse(object.get("data").getAsJsonArray().get(16).getAsString()) && tryDateParse(dto.getOrder_date())){
                                        temp.setOrder_date(object.get("data").getAsJsonArray().get(16).getAsString());
                                    }else{
                                        dto.setOrder_date(object.get("data").getAsJsonArray().get(16).getAsString());
                                        temp.setOrder_date(object.get("data").getAsJsonArray().get(16).getAsString());
                                    }
                                    
                                    // Rescaling here runs after the date step, unlike the
                                    // single-sku path. rescaleToClaimCount touches only the count
                                    // and amounts, so the order does not change the result.
                                    rescaleToClaimCount(temp, object.get("data").getAsJsonArray());
                                    dtolist.add(temp);
                                    dtolist.add(dto);
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // Reset so the rejection request gets its own 20 attempts.
        loopcnt = 0;
        body = "";

        // 취소처리중이면서 취소거절
        url = getUrlClaim(startdt,enddt,"C","C9");
            
        while(loopcnt<20){
            rs = Jsoup.connect(url).cookies(cookies).method(Connection.Method.GET).timeout(30000).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
            body = rs.body();
            if (!body.contains("html")){
                break;
            }else{
                loopcnt++;
                Thread.sleep(500);
            }
        }
        
        JsonObject jsonobject2 = (JsonObject) jsonparser.parse(body);
        JsonArray jsonArray2 = (JsonArray) jsonobject2.get("rows");
        
        if (jsonArray2.size()>0){
            for(Integer i = 0; i < jsonArray2.size(); i++){
                JsonObject object = (JsonObject) jsonArray2.get(i);
                String orderid = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
                String mallid = object.get("data").getAsJsonArray().get(8).getAsString();
                String expid = object.get("data").getAsJsonArray().get(7).getAsString();
                for(ShopOrderMstDto dto : param){
                    if(orderMatchCheckClaim(dto,orderid,mallid,expid)){
                        /** 취소상세내역 **/
                        if(object.get("data").getAsJsonArray().get(13).getAsString().equals("취소거절")){
                            dto.setOrder_status("201");
                            dto.setResult_code("1");
                            dtolist.add(dto);
                        }
                    }
                }
            }
        }
        
        return dtolist;
    }
    
    /**반품처리**/
    private List<ShopOrderMstDto> returnList(List<ShopOrderMstDto> param,List<ShopOrderMstDto> dtolist,String loginPartnerSrl,String startdt,String enddt,Map<String,String> cookies) throws IOException, CloneNotSupportedException, InterruptedException {

        // Same three-request layout as cancleList, with claim type R and refund labels.
        int loopcnt = 0;
        Connection.Response rs;
        String body = "";

        // 반품요청
        String url = getUrlClaim(startdt,enddt,"R","C1");

        while(loopcnt<20){
            rs = Jsoup.connect(url).cookies(cookies).method(Connection.Method.GET).timeout(30000).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
            body = rs.body();
            if (!body.contains("html")){
                break;
            }else{
                loopcnt++;
                Thread.sleep(500);
            }
        }
        
        JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
        JsonArray jsonArray = (JsonArray) jsonobject.get("rows");
        
        if (jsonArray.size()>0){
            for(Integer i = 0; i < jsonArray.size(); i++){
                JsonObject object = (JsonObject) jsonArray.get(i);
                String orderid = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
                String mallid = object.get("data").getAsJsonArray().get(8).getAsString();
                String expid = object.get("data").getAsJsonArray().get(7).getAsString();
                for(ShopOrderMstDto dto : param){
                    if(orderMatchCheckClaim(dto,orderid,mallid,expid)){
                        /** 환불상세내역 **/
                        if(object.get("data").getAsJsonArray().get(14).getAsString().equals("환불요청") && object.get("data").getAsJsonArray().get(13).getAsString().equals("Y") && object.get("data").getAsJsonArray().get(10).getAsString().contains(dto.getP_sku_value())){
                            dto.setP_product_name("(부분)" + dto.getP_product_name());
                            dto.setOrder_status("R01");
                            dto.setResult_code("1");
                            dtolist.add(dto);
                        }else if(object.get("data").getAsJsonArray().get(14).getAsString().equals("환불요청") && object.get("data").getAsJsonArray().get(10).getAsString().contains(dto.getP_sku_value())){
                            dto.setOrder_status("R01");
                            dto.setResult_code("1");
                            dtolist.add(dto);
                        }
                    }
                }
            }
        }

        // 반품완료
        url = getUrlClaim(startdt,enddt,"R","C3");
            
        // Reset for the completed-refund request.
        loopcnt = 0;
        body = "";
        while(loopcnt<20){
            rs = Jsoup.connect(url).cookies(cookies).method(Connection.Method.GET).timeout(30000).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
            body = rs.body();
            if (!body.contains("html")){
                break;
            }else{
                loopcnt++;
                Thread.sleep(500);
            }
        }
        
        JsonObject jsonobject1 = (JsonObject) jsonparser.parse(body);
        JsonArray jsonArray1 = (JsonArray) jsonobject1.get("rows");
        
        if (jsonArray1.size()>0){
            for(Integer i = 0; i < jsonArray1.size(); i++){
                JsonObject object = (JsonObject) jsonArray1.get(i);
                String orderid = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
                String mallid = object.get("data").getAsJsonArray().get(8).getAsString();
                String expid = object.get("data").getAsJsonArray().get(7).getAsString();
                for(ShopOrderMstDto dto : param){
                    if(orderMatchCheckClaim(dto,orderid,mallid,expid)){
                        /** 환불상세내역 **/
                        if(object.get("data").getAsJsonArray().get(14).getAsString().equals("환불완료")){
                            dto.setOrder_status("R02");
                            dto.setResult_code("1");
                            ShopOrderMstDto temp = dto.clone("R02");
                            // Completed refunds read two date columns. The clone always gets
                            // column 23, and in the fallback branch the DTO gets column 21.
                            if(tryDateParse(object.get("data").getAsJsonArray().get(23).getAsString()) && tryDateParse(dto.getOrder_date())){
                                temp.setOrder_date(object.get("data").getAsJsonArray().get(23).getAsString());
                            }else{
                                dto.setOrder_date(object.get("data").getAsJsonArray().get(21).getAsString());
                                temp.setOrder_date(object.get("data").getAsJsonArray().get(23).getAsString());
                            }
                            
                            rescaleToClaimCount(temp, object.get("data").getAsJsonArray());
                            dtolist.add(temp);
                            dtolist.add(dto);
                        }
                    }
                }
            }
        }

        // Reset for the rejection request.
        loopcnt = 0;
        body = "";

        // 반품처리중이면서 환불거절
        url = getUrlClaim(startdt,enddt,"R","C9");
            
        while(loopcnt<20){
            rs = Jsoup.connect(url).cookies(cookies).method(Connection.Method.GET).timeout(30000).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
            body = rs.body();
            if (!body.contains("html")){
                break;
            }else{
                loopcnt++;
                Thread.sleep(500);
            }
        }
        
        JsonObject jsonobject2 = (JsonObject) jsonparser.parse(body);
        JsonArray jsonArray2 = (JsonArray) jsonobject2.get("rows");
        
        if (jsonArray2.size()>0){
            for(Integer i = 0; i < jsonArray2.size(); i++){
                JsonObject object = (JsonObject) jsonArray2.get(i);
                String orderid = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
                String mallid = object.get("data").getAsJsonArray().get(8).getAsString();
                String expid = object.get("data").getAsJsonArray().get(7).getAsString();
                for(ShopOrderMstDto dto : param){
                    if(orderMatchCheckClaim(dto,orderid,mallid,expid)){
                        /** 환불상세내역 **/
                        if(object.get("data").getAsJsonArray().get(13).getAsString().equals("환불거절")){
                            dto.setOrder_status("403");
                            dto.setResult_code("1");
                            dtolist.add(dto);
                        }
                    }
                }
            }
        }
        return dtolist;
    }
    
    /**주문 처리**/
    private List<ShopOrderMstDto> orderList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String loginPartnerSrl, String startdt, String enddt, Map<String, String> cookies) throws Exception {

        // The four delivery status codes are searched in this order. A DTO matched under more than
        // one keeps the last status, because the same object is mutated.
        List<String> statusList = Arrays.asList("D2","D3","D4","D5");

        for(String status : statusList){
            searchDeliveryOrder(loginPartnerSrl,startdt,enddt,status,cookies,param,dtolist);
        }
        
        return dtolist;
    }
    
    /**
     * Pages through the delivery list for one status code and appends every DTO whose row carries
     * that code's label.
     */
    private void searchDeliveryOrder(String loginPartnerSrl,String startdt,String enddt,String deliveryStatus,Map<String,String> cookies ,List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist) throws Exception{
        
        int loopcnt = 0;
        Connection.Response rs;
        String body = "";
        String status = "";
        String orderStatus = "";

        // Each code picks the exact label expected in column 24 and the status to set. An
        // unrecognized code leaves both empty, so only rows with an empty column 24 would match.
        // orderList passes only these four codes.
        switch(deliveryStatus){
            case "D2":
                status = "송장등록 대기";
                orderStatus = "100";
                break;                 
            case "D3":
                status = "송장등록 완료";
                orderStatus = "403";
                break;
            case "D4":
                status = "배송중";
                orderStatus = "403";
                break;
            case "D5":
                status = "배송완료";
                orderStatus = "410";
                break;
            default:
        }
        
        // 발송처리: pages of 50 rows from page 1 until one holds fewer
        for (int page = 1; ; page++) {
        // Each page gets its own 20 attempts.
        loopcnt = 0;
        while(loopcnt<20){
            // The page number is swapped into the URL by text replacement. This works only while
            // getUrl keeps "&page=1" directly followed by "&".
            rs = Jsoup.connect(getUrl(loginPartnerSrl,startdt,enddt,deliveryStatus).replace("&page=1&", "&page=" + page + "&")).cookies(cookies).method(Connection.Method.GET).timeout(30000).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
            body = rs.body();
            if (!body.contains("html")){
                break;
            }else{
                loopcnt++;
                Thread.sleep(500);
            }
        }
        
        JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
        JsonArray jsonArray = (JsonArray) jsonobject.get("rows");

        if (jsonArray.size()>0){
            for(Integer i = 0; i< jsonArray.size(); i++){
                JsonObject object = (JsonObject) jsonArray.get(i);
                // Delivery rows use different columns than claim rows. Order id is column 5 and
                // product id is column 4, both cut at the first caret, and column 2 is compared
                // with mall_exp_cd.
                String orderid = object.get("data").getAsJsonArray().get(5).getAsString().split("\\^")[0];
                String mallid = object.get("data").getAsJsonArray().get(4).getAsString().split("\\^")[0];
                String expid = object.get("data").getAsJsonArray().get(2).getAsString();
                for(ShopOrderMstDto dto : param){
                    if(orderMatchCheck(dto,orderid,mallid,expid)){
                        // The label must equal the status text exactly, so a status string that
                        // differs even in spacing never matches.
                        if(object.get("data").getAsJsonArray().get(24).getAsString().equals(status)){
                            dto.setOrder_status(orderStatus);
                            dto.setResult_code("1");
                            dtolist.add(dto);
                        }
                    }
                }
            }
        }
        // A page with fewer than 50 rows, including an empty one, is the last.
        if (jsonArray.size() < 50) break;
        }
    }
    

    /**교환처리**/
    private  List<ShopOrderMstDto> exChangeList(List<ShopOrderMstDto> param,List<ShopOrderMstDto> dtolist,String loginPartnerSrl,String startdt,String enddt,Map<String,String> cookies) throws IOException, CloneNotSupportedException, InterruptedException {

        // Same three-request layout with claim type X. Unlike cancels and returns, column 8 is cut
        // at the first caret here.
        int loopcnt = 0;
        Connection.Response rs;
        String body = "";

        // 교환요청
        String url = getUrlClaim(startdt,enddt,"X","C1");
            
        while(loopcnt<20){
            rs = Jsoup.connect(url).cookies(cookies).method(Connection.Method.GET).timeout(30000).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
            body = rs.body();
            if (!body.contains("html")){
                break;
            }else{
                loopcnt++;
                Thread.sleep(500);
            }
        }
        
        JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
        JsonArray jsonArray = (JsonArray) jsonobject.get("rows");
        
        if (jsonArray.size()>0){
            for(Integer i = 0; i < jsonArray.size(); i++){
                JsonObject object = (JsonObject) jsonArray.get(i);
                String orderid = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
                String mallid = object.get("data").getAsJsonArray().get(8).getAsString().split("\\^")[0];
                String expid = object.get("data").getAsJsonArray().get(7).getAsString();
                for(ShopOrderMstDto dto : param){
                    if(orderMatchCheckClaim(dto,orderid,mallid,expid)){
                        /** 교환상세내역 **/
                        if(object.get("data").getAsJsonArray().get(14).getAsString().equals("교환요청") && object.get("data").getAsJsonArray().get(13).getAsString().equals("Y") && object.get("data").getAsJsonArray().get(10).getAsString().contains(dto.getP_sku_value())){
                            dto.setP_product_name("(부분)" + dto.getP_product_name());
                            dto.setOrder_status("E01");
                            dto.setResult_code("1");
                            dtolist.add(dto);
                        }else if(object.get("data").getAsJsonArray().get(14).getAsString().equals("교환요청") && object.get("data").getAsJsonArray().get(10).getAsString().contains(dto.getP_sku_value())){
                            dto.setOrder_status("E01");
                            dto.setResult_code("1");
                            dtolist.add(dto);
                        }
                    }
                }
            }
        }
        
        // 교환완료
        loopcnt = 0;
        // Reset so the completed-exchange request gets its own 20 attempts.
        body = "";
        url = getUrlClaim(startdt,enddt,"X","C3");
            
        while(loopcnt<20){
            rs = Jsoup.connect(url).cookies(cookies).method(Connection.Method.GET).timeout(30000).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
            body = rs.body();
            if (!body.contains("html")){
                break;
            }else{
                loopcnt++;
                Thread.sleep(500);
            }
        }
        
        JsonObject jsonobject1 = (JsonObject) jsonparser.parse(body);
        JsonArray jsonArray1 = (JsonArray) jsonobject1.get("rows");
        
        if (jsonArray1.size()>0){
            for(Integer i = 0; i < jsonArray1.size(); i++){
                JsonObject object = (JsonObject) jsonArray1.get(i);
                String orderid = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
                String mallid = object.get("data").getAsJsonArray().get(8).getAsString().split("\\^")[0];
                String expid = object.get("data").getAsJsonArray().get(7).getAsString();
                for(ShopOrderMstDto dto : param){
                    if(orderMatchCheckClaim(dto,orderid,mallid,expid)){
                        /** 교환상세내역 **/
                        if(object.get("data").getAsJsonArray().get(14).getAsString().equals("교환완료")){
                            // The DTO itself is set to "403", while the clone is made with "E02"
                            // and becomes the exchange entry.
                            dto.setOrder_status("403");
                            dto.setResult_code("1");
                            ShopOrderMstDto temp = dto.clone("E02");
                            // The clone always takes column 19. In the fallback branch the DTO
                            // takes column 20.
                            if(tryDateParse(object.get("data").getAsJsonArray().get(19).getAsString()) && tryDateParse(dto.getOrder_date())){
                                temp.setOrder_date(object.get("data").getAsJsonArray().get(19).getAsString());
                            }else{
                                dto.setOrder_date(object.get("data").getAsJsonArray().get(20).getAsString());
                                temp.setOrder_date(object.get("data").getAsJsonArray().get(19).getAsString());
                            }
                            rescaleToClaimCount(temp, object.get("data").getAsJsonArray());
                            dtolist.add(temp);
                            dtolist.add(dto);
                        }
                    }
                }
            }
        }
        
        // 교환처리중이면서 교환거절
        loopcnt = 0;
        // Reset for the rejection request.
        body = "";
        url = getUrlClaim(startdt,enddt,"X","C9");
            
        while(loopcnt<20){
            rs = Jsoup.connect(url).cookies(cookies).method(Connection.Method.GET).timeout(30000).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
            body = rs.body();
            if (!body.contains("html")){
                break;
            }else{
                loopcnt++;
                Thread.sleep(500);
            }
        }
        
        JsonObject jsonobject2 = (JsonObject) jsonparser.parse(body);
        JsonArray jsonArray2 = (JsonArray) jsonobject2.get("rows");
        
        if (jsonArray2.size()>0){
            for(Integer i = 0; i < jsonArray2.size(); i++){
                JsonObject object = (JsonObject) jsonArray2.get(i);
                String orderid = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
                String mallid = object.get("data").getAsJsonArray().get(8).getAsString().split("\\^")[0];
                String expid = object.get("data").getAsJsonArray().get(7).getAsString();
                for(ShopOrderMstDto dto : param){
                    if(orderMatchCheckClaim(dto,orderid,mallid,expid)){
                        /** 교환상세내역 **/
                        if(object.get("data").getAsJsonArray().get(13).getAsString().equals("교환거절")){
                            dto.setOrder_status("403");
                            dto.setResult_code("1");
                            dtolist.add(dto);
                        }
                    }
                }
            }
        }
        return dtolist;    
    }

    /**
     * Members of a partial claim (column 12 = Y) are rescaled. cancel_cnt is column 11 negated,
     * and each amount becomes its per-unit share times that count, using int division. With
     * sale_cost 10000, sale_cnt 3 and column 11 = 1, the result is 10000/3*-1 = -3333. A sale_cnt
     * of 0 throws ArithmeticException and a non-numeric string throws NumberFormatException;
     * either ends the whole sync.
     */
    private void rescaleToClaimCount(ShopOrderMstDto temp, JsonArray row) {
        if(row.get(12).getAsString().equals("Y")){
            int cancel_cnt = row.get(11).getAsInt() * -1;
            int sale_cnt = Integer.parseInt(temp.getSale_cnt());
            int sale_cost = Integer.parseInt(temp.getSale_cost());
            int mall_won_cost = Integer.parseInt(temp.getMall_won_cost());
            int won_cost = Integer.parseInt(temp.getWon_cost());
            // The original sale_cnt was read into a local first, so the amount lines below still
            // divide by the old count, not the new negative one.
            temp.setSale_cnt(String.valueOf(cancel_cnt));
            temp.setSale_cost(String.valueOf(sale_cost/sale_cnt*cancel_cnt));
            temp.setMall_won_cost(String.valueOf(mall_won_cost/sale_cnt*cancel_cnt));
            temp.setWon_cost(String.valueOf(won_cost/sale_cnt*cancel_cnt));
        }
    }

    /**
     * Returns true when the text starts with a yyyy-MM-dd HH:mm:ss date. Trailing text after a
     * valid prefix still counts. A new formatter is built on each call. A null argument throws
     * NullPointerException, which is not caught here.
     */
    private boolean tryDateParse(String date) {

        try {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.parse(date);
            return true;
        } catch (ParseException e) {
          return false;
        }
    }
    
    /**
     * Builds the claim list URL from a claim type (C, R or X here) and a status (C1, C3 or C9
     * here). The remaining filters are sent empty, and no paging or partner number is included.
     */
    private String getUrlClaim(String startdt,String enddt,String claimType,String claimStatus){
        
        StringBuilder sb = new StringBuilder();
        
        sb.append("https://spc.tmon.co.kr/claim/GetData?");
        sb.append("claim_type=").append(claimType);
        sb.append("&claim_status=").append(claimStatus);
        sb.append("&refund_approve_owner=ALL");
        sb.append("&period_condition=regist");
        sb.append("&deal_srl=");
        sb.append("&search_condition=");
        sb.append("&search_condition_keyword=");
        sb.append("&start_date=").append(startdt);
        sb.append("&end_date=").append(enddt);
        sb.append("&summary_type=");
        sb.append("&pickup_status=");

        return sb.toString();
    }
    
    /**
     * url만들기
     */
    private String getUrl(String loginPartnerSrl, String startdate, String enddate, String deliveryStatus) {
        StringBuilder sb = new StringBuilder();
        
        sb.append("https://spc.tmon.co.kr/delivery/getDeliveryList?");
        sb.append("orderConfirmYn=N");
        sb.append("&loginPartnerSrl=").append(loginPartnerSrl);
        // This must stay followed directly by another "&" parameter for the page replacement in
        // searchDeliveryOrder to work.
        sb.append("&page=1");
        sb.append("&sortTarget=");
        sb.append("&sortDirection=");
        sb.append("&periodOption=BDATE");
        sb.append("&searchStartDate=").append(startdate);
        sb.append("&searchEndDate=").append(enddate);
        sb.append("&set_period=month");
        sb.append("&deliveryStatus=").append(deliveryStatus);
        sb.append("&delayRequest=ALL");
        sb.append("&searchOption=");
        sb.append("&searchText=");
        sb.append("&dealListType=ALL");
        // Page 1 of 50 rows; searchDeliveryOrder asks the later pages.
        sb.append("&viewCount=50");
        sb.append("&mainDealSerial=");
        sb.append("&_=");

        return sb.toString();
    }
    
    /**
     * Delivery rows match only when order id, product id and expected code all equal the DTO's
     * values exactly. A null DTO field throws NullPointerException.
     */
    private boolean orderMatchCheck(ShopOrderMstDto dto,String orderid,String mallid,String expid) {
        if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid) && dto.getMall_exp_cd().equals(expid)){
            return true;
        }else{
            return false;
        }
    }
    
    /**
     * Claim rows compare the third value with copy_idx instead of mall_exp_cd. The other two
     * checks are the same as in orderMatchCheck.
     */
    private boolean orderMatchCheckClaim(ShopOrderMstDto dto,String orderid,String mallid,String expid) {
        if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid) && dto.getCopy_idx().equals(expid)){
            return true;
        }else{
            return false;
        }
    }
}
