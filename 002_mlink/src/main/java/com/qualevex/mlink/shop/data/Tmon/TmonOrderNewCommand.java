/*
 * Collects orders from the Tmon seller center delivery list into ShopOrderMstDto objects.
 * Completed logs in and reads the partner number from a JSON API. processOrders then chooses
 * delivery-status codes from the request's specificStatus. For each code, getNewOrder pages
 * through the delivery list and passes each page's rows to getJsonManager. getJsonManager skips
 * orders already stored or repeated within the page and maps positional row columns onto DTO
 * fields. It also fetches a detail popup per new order to read the delivery fee and policy text.
 */
package com.qualevex.mlink.shop.data.Tmon;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 샵 주문 데이터 목록 처리
 */
public class TmonOrderNewCommand extends IShopOrderTmonCommand{
    /**
     * Shared singleton; the constructor is package-private, so only code in this package can
     * create more instances.
     */
    private static IShopOrderCommand instance = new TmonOrderNewCommand();
    public static IShopOrderCommand getInstance(){ return instance; }

    TmonOrderNewCommand(){}

    JsonParser jsonparser = new JsonParser();
    /**
     * Written by Completed and read later by processOrders, so it always reflects the mode of the
     * most recent Completed call on this shared instance.
     */
    private boolean isBasic = false;

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

        List<ShopOrderMstDto> ret_list = new ArrayList<>();

        try{
            // Only the first DTO matters: it supplies the date range, the status filter, the login
            // data and the shop fields copied onto every collected order.
            ShopOrderMstDto dto = param.get(0);
            String enddate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getEndDt(),false);
            String startdate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getStartDt(),false);
            // A null or empty specificStatus selects basic mode, which collects D1, D2 and D5
            // orders.
            isBasic = dto.getSpecificStatus() == null || dto.getSpecificStatus().equals("");

            Map<String,String> cookies = getLoginCookie(param);
            // The extra cookie is added to the map returned by getLoginCookie before any request,
            // so that map must be mutable.
            cookies.put("SpcPassCampaign","1");

            //  partnerNo 가져오기
            Connection.Response rs = Jsoup.connect("https://spc-www.tmon.co.kr/api/partners/customerContacts")
                    .cookies(cookies)
                    .method(Connection.Method.GET)
                    .ignoreContentType(true)
                    .ignoreHttpErrors(true)
                    .followRedirects(true)
                    .timeout(30000)
                    .execute();

            // The partner number comes from data.models[0].partnerNo; a missing key, an empty
            // models array or a non-JSON body throws and is reported by the generic catch.
            JsonObject jsonobject = jsonparser.parse(rs.body()).getAsJsonObject();
            jsonobject = jsonobject.get("data").getAsJsonObject();
            JsonArray jsonArray = jsonobject.get("models").getAsJsonArray();
            JsonObject object = jsonArray.get(0).getAsJsonObject();
            String loginPartnerSrl = object.get("partnerNo").getAsString();

            // 주문수집
            processOrders(dto, ret_list, loginPartnerSrl, startdate, enddate,cookies);
            return ret_list;

        }catch (Exception e){
            throw new Exception("\ud2f0\ubaac \uc2e0\uaddc\uc8fc\ubb38 \uc218\uc9d1 \uc911 \uc5d0\ub7ec\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. ");
        }//try~catch end
    }

    private void processOrders(ShopOrderMstDto dto, List<ShopOrderMstDto> ret_list, String loginPartnerSrl, String startdate, String enddate,Map<String,String> cookies) throws Exception {
        // The three status passes run in this order and all append to the same list.
        if (isBasic) {
            getNewOrder(dto, ret_list, "D1", loginPartnerSrl, startdate, enddate,cookies);
            getNewOrder(dto, ret_list, "D2", loginPartnerSrl, startdate, enddate,cookies);
            getNewOrder(dto, ret_list, "D5", loginPartnerSrl, startdate, enddate,cookies);
        } else {
            // Labels are compared as exact strings; one label asks for both D3 and D4. The four
            // grouped labels collect nothing, and an unmatched label also collects nothing because
            // there is no default branch.
            switch (dto.getSpecificStatus()) {
                case "\uc2e0\uaddc\uc8fc\ubb38":
                    getNewOrder(dto, ret_list, "D1", loginPartnerSrl, startdate, enddate,cookies);
                    break;
                case "\ubc1c\uc8fc\ud6c4\uc8fc\ubb38":
                    getNewOrder(dto, ret_list, "D2", loginPartnerSrl, startdate, enddate,cookies);
                    break;
                case "\ubc30\uc1a1\uc911":
                    getNewOrder(dto, ret_list, "D3", loginPartnerSrl, startdate, enddate,cookies);
                    getNewOrder(dto, ret_list, "D4", loginPartnerSrl, startdate, enddate,cookies);
                    break;
                case "\ubc30\uc1a1\uc644\ub8cc":
                    getNewOrder(dto, ret_list, "D5", loginPartnerSrl, startdate, enddate,cookies);
                    break;
                case "\ubc18\ud488":
                case "\uad50\ud658":
                case "\uad6c\ub9e4\ud655\uc815":
                case "\ucde8\uc18c":
                    // 이 경우 현재 처리하지 않습니다.
                    break;
            }
        }
    }

    /**
     * 지정한 배송상태(deliveryStatus)의 주문을 가져와 ret 에 추가함.
     * DX : D1 = 신규주문, D2 = 발주 후 주문, D3/D4 = 배송중, D5 = 배송완료
     */
    public List<ShopOrderMstDto> getNewOrder(ShopOrderMstDto dto, List<ShopOrderMstDto> ret, String deliveryStatus,String loginPartnerSrl, String startdate,String enddate,Map<String,String>cookies) throws Exception {

        // loopcnt counts retries for the current page only and is reset before each page.
        int loopcnt = 0;
        String body = "";
        // Pages of viewCount=50 are requested from page 1 until one returns fewer than 50 rows.
        int page = 1;
        while (true) {
        // getUrl always builds page 1, and the page number is swapped in by text replacement, e.g.
        // page 3 turns "&page=1&" into "&page=3&". This relies on getUrl following the page
        // parameter with another '&' parameter.
        String url = getUrl(loginPartnerSrl,startdate, enddate, deliveryStatus).replace("&page=1&", "&page=" + page + "&");
        loopcnt = 0;
        // A body containing "html" is treated as a non-JSON page and retried, up to 20 times 500
        // ms apart. If all 20 attempts fail, the last body is still parsed below and the JSON
        // parse throws.
        while (loopcnt < 20) {
            Connection.Response rs = Jsoup.connect(url)
                    .cookies(cookies)
                    .method(Connection.Method.GET)
                    .timeout(30000)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .ignoreHttpErrors(true)
                    .execute();
            body = rs.body();
            if(!body.contains("html")) break;
            loopcnt++;
            Thread.sleep(500);
        }//while end

        JsonObject jsonobject = jsonparser.parse(body).getAsJsonObject();
        JsonArray jsonArray = jsonobject.get("rows").getAsJsonArray();
        if(jsonArray.size() > 0){
            // D5 rows get status 410; rows from every other code get 100.
            String orderStatus = deliveryStatus.equals("D5") ? "410" : "100";
            List<ShopOrderMstDto> params = getJsonManager(jsonArray,dto,orderStatus,cookies);
            if (params.size() > 0 ){
                ret.addAll(params);
            }
        }
        // A page with fewer than 50 rows ends paging. When the last page holds exactly 50 rows,
        // one more request is made and returns an empty page.
        if (jsonArray.size() < 50) break;
        page++;
        }
        return ret;
    }

    private String getUrl(String loginPartnerSrl, String startdate, String enddate, String deliveryStatus) {
        StringBuilder sb = new StringBuilder();
        sb.append("https://spc.tmon.co.kr/delivery/getDeliveryList?");
            sb.append("orderConfirmYn=N"); // 구매확정
            sb.append("&loginPartnerSrl=").append(loginPartnerSrl);
            sb.append("&page=1");
            sb.append("&sortTarget=");
            sb.append("&sortDirection=");
            sb.append("&periodOption=BDATE");
            sb.append("&searchStartDate=").append(startdate); // 시작 날짜
            sb.append("&searchEndDate=").append(enddate); // 종료 날짜
            sb.append("&set_period=month");
            sb.append("&deliveryStatus=").append(deliveryStatus); //  신규:D1 , 배송중: D3,D4, 배송완료: D5
            sb.append("&delayRequest=ALL");
            sb.append("&searchOption=");
            sb.append("&searchText=");
            sb.append("&dealListType=ALL");
            sb.append("&viewCount=50");
            sb.append("&mainDealSerial=");
            sb.append("&_=");
        return sb.toString();
    }

    /**
     * Rows are positional arrays under "data", so each column index here is tied to the layout of
     * the list response. An order is added only if ShopOrderDao reports it as not yet ordered. The
     * order-plus-option duplicate check looks only at rows already taken from this page.
     */
    private List<ShopOrderMstDto> getJsonManager(JsonArray jsonArray, ShopOrderMstDto orderMstDto, String orderStatus,Map<String,String> cookies) throws Exception {
        List<ShopOrderMstDto> dtolist = new ArrayList<>();
        for (JsonElement jsonele:jsonArray){
            JsonObject object = jsonele.getAsJsonObject();
            // The order number is the text before the first '^', e.g. "12345^abc" gives "12345".
            String orderno = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0]; // 주문번호
            String optionvalue = object.get("data").getAsJsonArray().get(14).getAsString();
            boolean ordMatch = dtolist.stream()
                    .anyMatch(s2 -> s2.getOrder_id().equals(orderno) && s2.getP_sku_value().equals(optionvalue));
            if(!ShopOrderDao.get().isOrdered(orderno) && ordMatch == false) {
                ShopOrderMstDto dto = new ShopOrderMstDto();
                    // jsonArray 데이터 넣기
                    dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
                    dto.setOrder_status(orderStatus);
                    dto.setShopid(orderMstDto.getShopid());
                    dto.setShop_userid(orderMstDto.getShop_userid());
                    dto.setCopy_idx(object.get("data").getAsJsonArray().get(4).getAsString());
                    dto.setMall_product_id(object.get("data").getAsJsonArray().get(5).getAsString().split("\\^")[0]);
                    dto.setOrder_id(orderno);
                    dto.setUser_name(object.get("data").getAsJsonArray().get(10).getAsString());
                    dto.setUser_id(object.get("data").getAsJsonArray().get(11).getAsString());
                    dto.setUser_tel(object.get("data").getAsJsonArray().get(12).getAsString());
                    // Column 12 fills both buyer phone fields, and column 16 below fills both
                    // total and sale cost.
                    dto.setUser_cel(object.get("data").getAsJsonArray().get(12).getAsString());
                    dto.setP_product_name(object.get("data").getAsJsonArray().get(13).getAsString());
                    dto.setP_sku_value(object.get("data").getAsJsonArray().get(14).getAsString());
                    dto.setSale_cnt(object.get("data").getAsJsonArray().get(15).getAsString());
                    dto.setTotal_cost(object.get("data").getAsJsonArray().get(16).getAsString());
                    dto.setSale_cost(object.get("data").getAsJsonArray().get(16).getAsString());
                    dto.setOrder_date(object.get("data").getAsJsonArray().get(17).getAsString());
                    dto.setReceive_name(object.get("data").getAsJsonArray().get(19).getAsString());
                    // Column 20 is formatted through phonenumber_check and used for both receiver
                    // phone fields.
                    dto.setReceive_tel(phonenumber_check(object.get("data").getAsJsonArray().get(20)));
                    dto.setReceive_cel(phonenumber_check(object.get("data").getAsJsonArray().get(20)));
                    dto.setReceive_addr(object.get("data").getAsJsonArray().get(21).getAsString());
                    dto.setReceive_zipcode(object.get("data").getAsJsonArray().get(22).getAsString());
                    dto.setDelv_msg(object.get("data").getAsJsonArray().get(23).getAsString());
                    dto.setMall_exp_cd(object.get("data").getAsJsonArray().get(3).getAsString());
                    dto.setProduct_name(object.get("data").getAsJsonArray().get(13).getAsString());
                    dto.setCompayny_goods_cd(object.get("data").getAsJsonArray().get(24).getAsString());
                    dto.setWon_cost("0");
                    dto.setMall_won_cost("0");
                    /*
                     * 배송비 / 배송정책 가져오기
                     * 주문 상세 팝업의 첫 번째 button 태그 onclick 인자에 json 이 있음.
                     * 해당 json 의 deliveryAmount, deliveryPolicy.description 값을 사용함.
                     */
                    Connection.Response rs = Jsoup.connect("https://spc.tmon.co.kr/delivery/popupBuyDetailInfo?mainBuySrl="+orderno)
                            .cookies(cookies)
                            .timeout(30000)
                            .method(Connection.Method.GET)
                            .ignoreContentType(true)
                            .followRedirects(true)
                            .ignoreHttpErrors(true)
                            .execute();
                    Document doc = Jsoup.parseBodyFragment(rs.body());
                    Elements ele = doc.select("button");
                    Element button = ele.get(0); // 첫 번째 버튼
                    String onclick = button.attr("onclick");
                    // The argument text runs from just after the first '(' up to the last
                    // character, so an onclick like f({"deliveryAmount":2500,...}) yields the JSON
                    // object. A page with no button makes ele.get(0) throw.
                    int parenIndex = onclick.indexOf("(");
                    String args = onclick.substring(parenIndex + 1, onclick.length() - 1);
                    JsonObject deliveryInfo = (JsonObject) jsonparser.parse(args);
                    String deliveryFee = deliveryInfo.get("deliveryAmount").getAsString();
                    JsonObject deliveryPolicy = (JsonObject) deliveryInfo.get("deliveryPolicy");
                    String description = deliveryPolicy.get("description").getAsString();
                    dto.setDelv_cost(deliveryFee);
                    dto.setDelivery_method_str2(description);

                    dto.setDelivery_id("");
                    dto.setInvoice_no("");
                    dto.setProduct_id(object.get("data").getAsJsonArray().get(24).getAsString());
                    dto.setCompno("");
                    dto.setLabel("");
                    dto.setUser_email("");
                    dto.setReceive_email("");
                    dto.setPay_cost("0");
                    dto.setBox_ea("0");
                    dto.setSku_value("");
                    dto.setAuthkey1(orderMstDto.getAuthkey1());
                    // Each collected row is marked with result code 1; invoice and delivery fields
                    // stay empty until the invoice registration step fills them.
                    dto.setResult_code("1");
                    dtolist.add(dto);
            }
        }//for end

        return dtolist;
    }

    /**
     * Returns an empty string for a JSON null or the literal text null. Otherwise it hyphenates by
     * character length: 12 characters as 4-4-4, and 11 as 3-4-4, e.g. "01012345678" becomes
     * "010-1234-5678". Any other length is returned unchanged.
     */
    public String phonenumber_check(JsonElement ele){
        String num = "";

        if(ele.isJsonNull() || ele.toString().equals("null") || ele.toString().trim().equals("")){
            return num;
        }    //end if

        if(ele.getAsString().length() == 12){
            num = ele.getAsString();
            num = num.substring(0,4) +"-"+num.substring(4,8)+"-"+num.substring(8,12);
        }else if(ele.getAsString().length() == 11){
            num = ele.getAsString();
            num = num.substring(0,3) +"-"+num.substring(3,7)+"-"+num.substring(7,11);
        }else{
            num = ele.getAsString();
        }
        return num;
    }//end phonenumber_check

}
