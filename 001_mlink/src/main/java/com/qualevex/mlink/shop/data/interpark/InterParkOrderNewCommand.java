/*
 * Pulls order, delivery and purchase-confirmation rows for one seller account from the mall's
 * seller admin and turns each row into a ShopOrderMstDto with a status code, amounts and receiver
 * details. Completed logs in through IShopCommonLogin and requests three grid lists over Jsoup
 * with the login cookies. It hands each JSON "bs" array to getExcelFileManagerJson or
 * deleverycompleted, which open each order's detail popup and read cells of its '.ta_info' tables
 * by position. The getExcelFileManager methods instead run a script in the shared ChromeDriver
 * from ChromeExtention to read the '#list' grid already on screen, then visit each row's detail
 * page in that same browser. Every method takes shop ids, company number and authkey1 from the
 * first element of the orders list, so that list must not be empty.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.openqa.selenium.chrome.ChromeDriver;

class InterParkOrderNewCommand extends IShopOrderInterParkCommand {
    /**
     * Created eagerly when the class loads and returned by getInstance to every caller, so all
     * callers share one object; the methods keep all their working state in locals, so nothing
     * carries over between calls.
     */
    private static IShopOrderCommand instance = new InterParkOrderNewCommand();

    ///////////////////////////////////////////////////////////////////////////
    // 싱글톤 패턴
    ///////////////////////////////////////////////////////////////////////////
    public static IShopOrderCommand getInstance() {
        return instance;
    }

    /**
     * Private so that the static field holds the only instance.
     */
    private InterParkOrderNewCommand() {
    }

    @Override
    public void Login(String loginID, String loginPw, String gubun) throws Exception {

    }

    @Override
    public int Search(String URL, String startdt, String enddt) throws Exception {
        return 0;
    }
    @Override
    public int Search_conf(String URL, String startdt, String enddt, String searchkeyword) throws Exception {
        return 0;
    }

    /**
     * Gathers three lists for the date range held in orders.get(0) and returns them as one list:
     * order-check and delivery-check rows are converted with status "100", and buy-confirm rows
     * with status "410". All requests reuse one set of login cookies, so the login must succeed
     * before anything else runs. Any failure, including an empty orders list or a missing "bs"
     * member, is rethrown as a new Exception carrying only the original message.
     */
    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> orders) throws Exception{
        List<ShopOrderMstDto> ret = new ArrayList<>();
        try {
            // Any hyphens in the converted dates are removed, so a value shaped 'YYYY-MM-DD' would
            // become 'YYYYMMDD' for sc.strDt and sc.endDt; all three queries fix the hour bounds
            // at 00 and 23.
            String startdt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(orders.get(0).getStartDt(), false).replaceAll("-", "");
            String enddt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(orders.get(0).getEndDt(), false).replaceAll("-", "");;

            SimpleDateFormat hours  = new SimpleDateFormat( "HH" );
            hours.format(System.currentTimeMillis());

            // An empty anonymous subclass is enough to call loginCookie; the returned cookie map
            // authenticates every later request in this call and is passed down to the converters
            // for their per-row detail requests.
            IShopCommonLogin login = new IShopCommonLogin(){};
            Map<String, String> cookies = login.loginCookie(orders.get(0).getShop_userid(), orders.get(0).getShopPw(), orders.get(0).getShopid(), true, orders.get(0).getAuthkey1());
            // Asks for page 1 with rows=500, and no later page is requested, so one call covers
            // only what that first page returns. ignoreContentType lets Jsoup hand back the JSON
            // body instead of rejecting a non-HTML response.
            Connection.Response response = Jsoup.connect(MessageFormat.format("https://ipss.interpark.com/delivery/ProOrderCheckList.do?_method=list&_style=grid&_search=false&nd=&rows=500&page=1&sidx=&sord=asc&sc.dateTp=2&sc.strDt={0}&sc.strHour=00&sc.endDt={1}&sc.endHour=23&sc.searchTp=&sc.searchNm=&flag=ko&sc.page=1&sc.row=500", new Object[]{startdt, enddt}))
                    .cookies(cookies)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                    .referrer("https://ipss.interpark.com/delivery/ProOrderCheckList.do?_method=initial&_style=ipssPro&wid1=main&wid2=click&wid3=order")
                    .method(Connection.Method.GET)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute();

            String body = response.body();
            JsonParser parser = new JsonParser();
            // The body must parse as a JSON object; if it has no "bs" member, get returns null and
            // size() throws, which ends the whole call through the catch block.
            JsonObject root = (JsonObject) parser.parse(body);
            JsonArray jsonArray = (JsonArray) root.get("bs");
            // An empty array adds nothing. Status "100" is not "201", so getExcelFileManagerJson
            // fetches a detail popup for every row here; the forEach repeats the result code the
            // converter already set.
            if(jsonArray.size()>0){
                List<ShopOrderMstDto> items = getExcelFileManagerJson(orders, "100", jsonArray, cookies);
                items.forEach(d -> d.setResult_code("1"));

                ret.addAll(items);
            }

            // The delivery-check grid uses the same date filter plus sc.clmreqStat=0 and is
            // converted the same way, also with status "100". Results from the three grids are
            // appended in request order, with no de-duplication between them.
            response = Jsoup.connect(MessageFormat.format("https://ipss.interpark.com/delivery/ProDeliveryCheckList.do?_method=list&_style=grid&_search=false&nd=&rows=500&page=1&sidx=&sord=asc&sc.dateTp=2&sc.strDt={0}&sc.strHour=00&sc.endDt={1}&sc.endHour=23&sc.searchTp=&sc.searchNm=&flag=ko&sc.clmreqStat=0&sc.page=1", new Object[]{startdt, enddt}))
                    .cookies(cookies)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                    .referrer("https://ipss.interpark.com/delivery/ProDeliveryCheckList.do?_method=initial&_style=ipssPro")
                    .method(Connection.Method.GET)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute();

            body = response.body();
            parser = new JsonParser();
            root = (JsonObject) parser.parse(body);
            jsonArray = (JsonArray) root.get("bs");

            YDMAStringUtil.Print();
            if(jsonArray.size()>0){
                List<ShopOrderMstDto> items = getExcelFileManagerJson(orders, "100", jsonArray, cookies);
                items.forEach(d -> d.setResult_code("1"));
                ret.addAll(items);
            }

            // Buy-confirm rows go to deleverycompleted with status "410"; unlike the two calls
            // above, that path drops any row for which ShopOrderDao.isOrdered returns true.
            response = Jsoup.connect(MessageFormat.format("https://ipss.interpark.com/order/ProBuyConfirmList.do?_method=list&_style=grid&sc.dateTp=2&sc.strDt={0}&sc.strHour=00&sc.endDt={1}&sc.endHour=23&flag=ko&_search=false&rows=500&page=1&sidx=&sord=asc", new Object[]{startdt, enddt}))
                    .cookies(cookies)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                    .referrer("https://ipss.interpark.com/delivery/ProDeliveryCheckList.do?_method=initial&_style=ipssPro")
                    .method(Connection.Method.GET)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute();

            body = response.body();
            parser = new JsonParser();
            root = (JsonObject) parser.parse(body);
            jsonArray = (JsonArray) root.get("bs");
            YDMAStringUtil.Print();
            if(jsonArray.size()>0){
                List<ShopOrderMstDto> items = deleverycompleted(orders, "410", jsonArray, cookies);
                items.forEach(d -> d.setResult_code("1"));
                ret.addAll(items);
            }

            return ret;
        }  catch(Exception e){
            // Only the message text of the caught exception is carried into the new one.
            throw new Exception(e.getMessage());
        }
    }

    /**
     * <pre>
     *     배송완료
     * </pre>
     * @param orders
     * @param orderStatus
     * @param jsonArray
     * @return
     * @throws Exception
     */
    private List<ShopOrderMstDto> deleverycompleted(List<ShopOrderMstDto> orders, String orderStatus, JsonArray jsonArray, Map<String, String> cookies) throws Exception{
        // Converts buy-confirm rows into DTOs carrying the given status. List fields supply names,
        // options and ids. A detail popup, fetched per row with the shared cookies and the row's
        // optParentSeq and ordclmSeq, supplies quantity, amounts, product code, address and phones
        // by cell position. Any exception, from a missing JSON member to an unexpected cell
        // layout, is replaced by one generic message, so the failing row is not identified.
        List<ShopOrderMstDto> dtolist = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.size(); i++) {
                ShopOrderMstDto dto = new ShopOrderMstDto();
                JsonObject row = (JsonObject) jsonArray.get(i);

                // When ShopOrderDao.isOrdered returns true for the row's ordclmNo, the row is
                // skipped and no detail request is made for it; each check is a separate DAO call.
                if(!ShopOrderDao.get().isOrdered(row.get("ordclmNo").getAsString())) {
                    dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
                    dto.setOrder_id(row.get("ordclmNo").getAsString());
                    dto.setOrder_status(orderStatus);
                    dto.setP_product_name(row.get("prdNm").getAsString());

                    // The order date is cut from the first 14 characters of the order id:
                    // characters 0-3, 4-5, 6-7, 8-9, 10-11 and 12-13 are joined as 'AAAA-BB-CC
                    // DD:EE:FF'. An id shorter than 14 characters throws and fails the whole
                    // batch.
                    String ordDt = new StringBuilder(dto.getOrder_id().substring(0, 4)).append("-")
                            .append(dto.getOrder_id().substring(4, 6)).append("-")
                            .append(dto.getOrder_id().substring(6, 8)).append(" ")
                            .append(dto.getOrder_id().substring(8, 10)).append(":")
                            .append(dto.getOrder_id().substring(10, 12)).append(":")
                            .append(dto.getOrder_id().substring(12, 14)).toString();
                    dto.setOrder_date(ordDt);

                    dto.setProduct_name(row.get("prdNm").getAsString());
                    dto.setP_sku_value(row.get("prdOpt").getAsString());
                    dto.setSku_value(row.get("prdOpt").getAsString());
                    // This list quantity does not last: both popup branches below overwrite it
                    // with the number parsed from the detail page.
                    dto.setSale_cnt(row.get("ordCnt").getAsString());

                    dto.setUser_name(row.get("ordNm").getAsString());
                    dto.setUser_email("");

                    dto.setUser_id(row.get("memId").getAsString());
                    dto.setReceive_name(row.get("rcvrNm").getAsString());

                    dto.setShopid(orders.get(0).getShopid());
                    dto.setShop_userid(orders.get(0).getShop_userid());

                    // Each row costs one extra HTTP request; this query passes ordclmSeq as
                    // ord_seq, whereas getExcelFileManagerJson passes ordSeq.
                    Connection.Response response = Jsoup.connect(new StringBuilder("https://ipss.interpark.com/order/OrderDetailInfoPopup.do?_method=initial&_style=ipssPro&ordclm_no=").append(dto.getOrder_id()).append("&").append("opt_parent_seq=").append(row.get("optParentSeq").getAsString()).append("&ord_seq=").append(row.get("ordclmSeq").getAsString()).append("&type=").toString())
                           .cookies(cookies)
                           .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                           .referrer("https://ipss.interpark.com/delivery/ProOrderCheckList.do?_method=initial&_style=ipssPro&wid1=main&wid2=click&wid3=order")
                           .method(Connection.Method.GET)
                           .ignoreContentType(true)
                           .followRedirects(true)
                           .execute();

                    Document doc = Jsoup.parseBodyFragment(response.body());

                    // Every td under every '.ta_info' table is flattened into one list in document
                    // order, so each field below is found only by its index in that list.
                    Elements tables = doc.select(".ta_info");
                    Elements tds = tables.select("tr >td");
                    String code = "";
                    // In a 56-cell popup every index from the product code onward is one higher
                    // than in the other layout (26/25, 30/29, 32/31, 36/35, 38/37, 45/44). Cells
                    // 7, 9 and 19 to 23, read after this branch, use the same index in both
                    // layouts.
                    if(tds.size() == 56) {  // 하나 더 있느냐 없느냐
                        code = tds.get(26).text();

                        // The first two characters of this cell are kept only when its text is
                        // longer than two characters; a cell of two characters or fewer leaves the
                        // delivery method empty.
                        int idx = tds.get(45).text().length();
                        String delivery_method_str = "";
                        if (idx > 2) {
                            delivery_method_str = tds.get(45).text().substring(0, 2);
                        }
                        dto.setDelivery_method_str2(delivery_method_str);

                        // Quantity is the text before the first '개', so '3개' gives '3'; a cell
                        // without '개' makes indexOf return -1 and substring throw.
                        String salecnt = tds.get(30).text().substring(0, tds.get(30).text().indexOf("개"));
                        dto.setSale_cnt(salecnt);

                        // Amount cells lose '원' and thousands commas before parsing, so '12,000원'
                        // becomes 12000. mall_won_cost = ordamt - (salefee + saleIppFee), e.g.
                        // 12000 - (1500 + 300) = 10200.
                        String ordamt = tds.get(32).text().replaceAll("원", "").replaceAll(",", "").toString();
                        String salefee = tds.get(36).text().replace("원", "").replaceAll(",", "").toString();
                        String saleIppFee = tds.get(38).text().replace("원", "").replaceAll(",", "").toString();
                        dto.setMall_won_cost(Integer.toString(Integer.parseInt(ordamt) - (Integer.parseInt(salefee) + Integer.parseInt(saleIppFee))));
                        // The amount in cell 2 becomes both total_cost and pay_cost, parsed
                        // through YDMAStringUtil.convertToInt rather than Integer.parseInt.
                        int paycost = YDMAStringUtil.convertToInt(tds.get(2).text().replace("원","").replaceAll(",","").toString());
                        dto.setTotal_cost(String.valueOf(paycost));
                        dto.setPay_cost(Integer.toString(paycost));
                        // sale_cost is ordamt times the quantity parsed just above, e.g. 12000 * 3
                        // = 36000, so setSale_cnt must run before this line.
                        dto.setSale_cost(Integer.toString(Integer.parseInt(ordamt) * Integer.parseInt(dto.getSale_cnt())));
                    }else{
                        code = tds.get(25).text();

                        int idx = tds.get(44).text().length();
                        String delivery_method_str = "";
                        if (idx > 2) {
                            delivery_method_str = tds.get(44).text().substring(0, 2);
                        }
                        dto.setDelivery_method_str2(delivery_method_str);

                        String salecnt = tds.get(29).text().substring(0, tds.get(29).text().indexOf("개"));
                        dto.setSale_cnt(salecnt);

                        String ordamt = tds.get(31).text().replaceAll("원", "").replaceAll(",", "").toString();
                        String salefee = tds.get(35).text().replace("원", "").replaceAll(",", "").toString();
                        String saleIppFee = tds.get(37).text().replace("원", "").replaceAll(",", "").toString();
                        dto.setMall_won_cost(Integer.toString(Integer.parseInt(ordamt) - (Integer.parseInt(salefee) + Integer.parseInt(saleIppFee))));
                        int paycost = YDMAStringUtil.convertToInt(tds.get(2).text().replace("원","").replaceAll(",","").toString());
                        dto.setTotal_cost(String.valueOf(paycost));
                        dto.setPay_cost(Integer.toString(paycost));
                        dto.setSale_cost(Integer.toString(Integer.parseInt(ordamt) * Integer.parseInt(dto.getSale_cnt())));
                    }

                    // The product code cell has the shape 'X(Y)': X becomes mall_product_id, and
                    // Y, between the first '(' and first ')', becomes both mall_exp_cd and
                    // p_sku_id. Without '(' the first substring gets an end index of -1 and
                    // throws.
                    dto.setMall_product_id(code.substring(0, code.indexOf("(")));
                    dto.setMall_exp_cd(code.substring(code.indexOf("(")+1, code.indexOf(")")));
                    dto.setP_sku_id(code.substring(code.indexOf("(")+1, code.indexOf(")")));

                    // When cell 22 reads exactly '( )', cell 21 is used instead. The text is split
                    // at its first parentheses, so '(NNNNN) rest' gives zip 'NNNNN' and address
                    // 'rest', trimmed; text with no parentheses throws.
                    String adderes = tds.get(22).text().equals("( )")?tds.get(21).text():tds.get(22).text();
                    String zipcd = adderes.substring(adderes.indexOf('(')+1, adderes.indexOf(')'));
                    adderes = adderes.substring(adderes.indexOf(')')+1, adderes.length()).trim();

                    dto.setReceive_zipcode(zipcd);
                    dto.setReceive_addr(adderes);
                    // Cell 7 fills both user_tel and user_cel, while the receiver's phone and
                    // mobile come from cells 19 and 20.
                    dto.setUser_tel(tds.get(7).text());
                    dto.setUser_cel(tds.get(7).text());
                    dto.setReceive_tel(tds.get(19).text());
                    dto.setReceive_cel(tds.get(20).text());
                    // Only '원' is removed from the delivery cost, so any thousands commas stay in
                    // the stored string.
                    dto.setDelv_cost(tds.get(9).text().replace("원", "").toString());
                    dto.setDelv_msg(tds.get(23).text());
                    dto.setCompno(orders.get(0).getCompno());

                    dto.setReceive_email("");
                    dto.setWon_cost("0");
                    dto.setBox_ea("0");
                    dto.setCompayny_goods_cd("");
                    dto.setResult_code("1");
                    dto.setAuthkey1(orders.get(0).getAuthkey1());
                    dtolist.add(dto);
                }
            }
            return dtolist;
        } catch(Exception e){
            throw new Exception("인터파크 신규 가져오기 엑셀 만드는 중에 에러가 발생 했습니다.");
        }

    }

    /**
     * <pre>
     *     인터파크 주문 JSON 목록 변환 (201 이외는 상세 팝업 조회)
     * </pre>
     * @param orders
     * @param orderStatus
     * @param jsonArray
     * @return
     * @throws Exception
     */
    private List<ShopOrderMstDto> getExcelFileManagerJson(List<ShopOrderMstDto> orders, String orderStatus, JsonArray jsonArray, Map<String, String> cookies) throws Exception{
        // Builds one DTO for every JSON row, with no skip check. For status "201" every field
        // comes straight from the list row. Any other status fetches the row's detail popup and
        // reads the same cell layouts as deleverycompleted, except that the quantity stays at the
        // list's ordCnt. Both paths then set compno, authkey1 and a company goods code from
        // exParentPrdNo. The first failing row aborts the batch with a generic message.
        List<ShopOrderMstDto> dtolist = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.size(); i++) {
                ShopOrderMstDto dto = new ShopOrderMstDto();
                JsonObject row = (JsonObject) jsonArray.get(i);

                dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
                dto.setOrder_id(row.get("ordclmNo").getAsString());
                dto.setOrder_status(orderStatus);
                dto.setP_product_name(row.get("prdNm").getAsString());

                String ordDt = new StringBuilder(dto.getOrder_id().substring(0, 4)).append("-")
                        .append(dto.getOrder_id().substring(4, 6)).append("-")
                        .append(dto.getOrder_id().substring(6, 8)).append(" ")
                        .append(dto.getOrder_id().substring(8, 10)).append(":")
                        .append(dto.getOrder_id().substring(10, 12)).append(":")
                        .append(dto.getOrder_id().substring(12, 14)).toString();
                dto.setOrder_date(ordDt);

                dto.setProduct_name(row.get("prdNm").getAsString());
                dto.setP_sku_value( row.get("prdOpt").getAsString() );
                dto.setSku_value( row.get("prdOpt").getAsString() );
                dto.setSale_cnt( row.get("ordCnt").getAsString() );

                // The user name comes from oriOrdNm and the email from ordEmail here, whereas
                // deleverycompleted uses ordNm and an empty email.
                dto.setUser_name( row.get("oriOrdNm").getAsString() );
                dto.setUser_email( row.get("ordEmail").getAsString() );

                dto.setUser_id(row.get("memId").getAsString());
                dto.setReceive_name(row.get("rcvrNm").getAsString());

                dto.setShopid(orders.get(0).getShopid());
                dto.setShop_userid(orders.get(0).getShop_userid());

                // Status "201" takes every value from the list row itself and makes no extra
                // request.
                if(orderStatus.equals("201")){
                    dto.setMall_product_id(row.get("prdNo").getAsString());
                    dto.setMall_exp_cd(row.get("prdCd").getAsString());
                    dto.setP_sku_id(row.get("prdCd").getAsString());

                    // The zip code loses its hyphen, so 'NNN-NNN' becomes 'NNNNNN'.
                    dto.setReceive_zipcode(row.get("zipCode").getAsString().replace("-", ""));
                    dto.setReceive_addr(row.get("rcvrAddr").getAsString());
                    dto.setUser_tel(row.get("ordTelno").getAsString());
                    dto.setUser_cel(row.get("ordMpno").getAsString());
                    dto.setReceive_tel(row.get("telno").getAsString());
                    dto.setReceive_cel(row.get("mpno").getAsString());
                    dto.setDelv_cost(row.get("delvAmt").getAsString());
                    dto.setDelv_msg(row.get("delvMsg").getAsString());

                    String delv = row.get("delvCnt").getAsString();
                    // A delvCnt of "1" maps to "착불"; any other value, "0" included, maps to "선불".
                    dto.setDelivery_method_str2(delv.equals("1")?"착불":"선불");

                    String ordamt = row.get("ordAmt").getAsString();
                    String salefee = row.get("saleFee").getAsString();
                    String saleIppFee = row.get("saleIppFee").getAsString();
                    // Worked numbers: ordAmt 20000, saleFee 2000 and saleIppFee 500 give
                    // mall_won_cost 17500; with delvAmt 2500, pay_cost is 22500 while total_cost
                    // stays 20000. Non-numeric text in any of these makes parseInt throw.
                    dto.setMall_won_cost(Integer.toString(Integer.parseInt(ordamt) - (Integer.parseInt(salefee) + Integer.parseInt(saleIppFee))));
                    dto.setPay_cost(Integer.toString(Integer.parseInt(ordamt) + Integer.parseInt(row.get("delvAmt").getAsString())));
                    dto.setTotal_cost(row.get("ordAmt").getAsString());
                    dto.setSale_cost(row.get("saleUnitcost").getAsString());
                }else{
                    // The popup is requested with the row's ordSeq, using the same cookies as the
                    // list request.
                    Connection.Response response = Jsoup.connect(new StringBuilder("https://ipss.interpark.com/order/OrderDetailInfoPopup.do?_method=initial&_style=ipssPro&ordclm_no=").append(dto.getOrder_id()).append("&").append("opt_parent_seq=").append(row.get("optParentSeq").getAsString()).append("&ord_seq=").append(row.get("ordSeq").getAsString()).append("&type=").toString())
                            .cookies(cookies)
                            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                            .referrer("https://ipss.interpark.com/delivery/ProOrderCheckList.do?_method=initial&_style=ipssPro&wid1=main&wid2=click&wid3=order")
                            .method(Connection.Method.GET)
                            .ignoreContentType(true)
                            .followRedirects(true)
                            .execute();

                    Document doc = Jsoup.parseBodyFragment(response.body());

                    Elements tables = doc.select(".ta_info");
                    Elements tds = tables.select("tr >td");
                    String code = "";

                    // These are the same two layouts as in deleverycompleted, but here sale_cost
                    // multiplies ordamt by the list's ordCnt, because no quantity cell is read.
                    if(tds.size() == 56) {  // 하나 더 있느냐 없느냐
                        code = tds.get(26).text();

                        int idx = tds.get(45).text().length();
                        String delivery_method_str = "";
                        if (idx > 2) {
                            delivery_method_str = tds.get(45).text().substring(0, 2);
                        }
                        dto.setDelivery_method_str2(delivery_method_str);

                        String ordamt = tds.get(32).text().replaceAll("원", "").replaceAll(",", "").toString();
                        String salefee = tds.get(36).text().replace("원", "").replaceAll(",", "").toString();
                        String saleIppFee = tds.get(38).text().replace("원", "").replaceAll(",", "").toString();
                        dto.setMall_won_cost(Integer.toString(Integer.parseInt(ordamt) - (Integer.parseInt(salefee) + Integer.parseInt(saleIppFee))));
                        int paycost = YDMAStringUtil.convertToInt(tds.get(2).text().replace("원","").replaceAll(",","").toString());
                        dto.setTotal_cost(String.valueOf(paycost));
                        dto.setPay_cost(Integer.toString(paycost));
                        dto.setSale_cost(Integer.toString(Integer.parseInt(ordamt) * Integer.parseInt(dto.getSale_cnt())));
                    }else{
                        code = tds.get(25).text();

                        int idx = tds.get(44).text().length();
                        String delivery_method_str = "";
                        if (idx > 2) {
                            delivery_method_str = tds.get(44).text().substring(0, 2);
                        }
                        dto.setDelivery_method_str2(delivery_method_str);

                        String ordamt = tds.get(31).text().replaceAll("원", "").replaceAll(",", "").toString();
                        String salefee = tds.get(35).text().replace("원", "").replaceAll(",", "").toString();
                        String saleIppFee = tds.get(37).text().replace("원", "").replaceAll(",", "").toString();
                        dto.setMall_won_cost(Integer.toString(Integer.parseInt(ordamt) - (Integer.parseInt(salefee) + Integer.parseInt(saleIppFee))));
                        int paycost = YDMAStringUtil.convertToInt(tds.get(2).text().replace("원","").replaceAll(",","").toString());
                        dto.setTotal_cost(String.valueOf(paycost));
                        dto.setPay_cost(Integer.toString(paycost));
                        dto.setSale_cost(Integer.toString(Integer.parseInt(ordamt) * Integer.parseInt(dto.getSale_cnt())));
                    }

                    // Product code, address split and phone cells follow the same positions and
                    // rules as in deleverycompleted.
                    dto.setMall_product_id(code.substring(0, code.indexOf("(")));
                    dto.setMall_exp_cd(code.substring(code.indexOf("(")+1, code.indexOf(")")));
                    dto.setP_sku_id(code.substring(code.indexOf("(")+1, code.indexOf(")")));

                    String adderes = tds.get(22).text().equals("( )")?tds.get(21).text():tds.get(22).text();
                    String zipcd = adderes.substring(adderes.indexOf('(')+1, adderes.indexOf(')'));
                    adderes = adderes.substring(adderes.indexOf(')')+1, adderes.length()).trim();

                    dto.setReceive_zipcode(zipcd);
                    dto.setReceive_addr(adderes);
                    dto.setUser_tel(tds.get(7).text());
                    dto.setUser_cel(tds.get(7).text());
                    dto.setReceive_tel(tds.get(19).text());
                    dto.setReceive_cel(tds.get(20).text());
                    dto.setDelv_cost(tds.get(9).text().replace("원", "").toString());
                    dto.setDelv_msg(tds.get(23).text());
                }

                dto.setCompno(orders.get(0).getCompno());
                dto.setReceive_email("");
                dto.setWon_cost("0");
                dto.setBox_ea("0");
                // exParentPrdNo is read on both branches, so a row without that member throws
                // after its detail request has already run.
                dto.setCompayny_goods_cd(row.get("exParentPrdNo").getAsString());
                dto.setResult_code("1");
                dto.setAuthkey1(orders.get(0).getAuthkey1());
                dtolist.add(dto);
            }
            return dtolist;
        } catch(Exception e){
            throw new Exception("인터파크 신규 가져오기 엑셀 만드는 중에 에러가 발생 했습니다.");
        }
    }


    /**
     * <pre>
     *     인터파크
     *     브라우저 주문 목록 조회
     * </pre>
     * @param orders
     * @param orderStatus
     * @return
     * @throws Exception
     */
    public List<ShopOrderMstDto> getExcelFileManager(List<ShopOrderMstDto> orders, String orderStatus) throws Exception {
        // Works on whatever page the shared ChromeDriver shows and never navigates before running
        // the script, so the caller must already have a grid with id 'list' loaded. Each grid row
        // becomes a DTO, and the browser then moves to that row's detail popup. After the loop the
        // driver is left on the last detail page, not on the grid, so a second call needs the grid
        // reloaded first.
        ChromeExtention.getInstace();
        ChromeDriver driver = ChromeExtention.getInstace().getDriver();
        List<ShopOrderMstDto> dtolist = new ArrayList<>();
        String urlDetail = "https://ipss.interpark.com/order/OrderDetailInfoPopup.do?_method=initial&_style=ipssPro&ordclm_no=%s&opt_parent_seq=%s&ord_seq=%s";
        String id = orders.get(0).getShop_userid();
        orders.get(0).getShopPw();
        String shopid = orders.get(0).getShopid();
        try {
            // The script reads the grid rows and renames their columns to ShopOrderMstDto property
            // names, so Jackson can bind the JSON array directly. partner_id and mall_order_seq
            // carry opt_parent_seq and auctionOrdNo, which the loop reuses as the opt_parent_seq
            // and ord_seq parameters of the detail URL.
            String script = "return JSON.stringify($('#list').getRowData()\r\n" +
                    "                    .map((d)=> ({'order_id':d.ordclmNo, \r\n" +
                    "                    'user_name':d.ordNm ,\r\n" +
                    "                    'partner_id':d.opt_parent_seq ,\r\n" +
                    "                    'mall_order_seq':d.auctionOrdNo ,\r\n" +
                    "                    'receive_name':d.rcvrNm,\r\n" +
                    "                    'mall_product_id':d.prdNo,\r\n" +
                    "                    'product_id': d.exParentPrdNo,\r\n" +
                    "                    'p_product_name':d.prdNm,\r\n" +
                    "                    'etc_field3':d.prdOpt,\r\n" +
                    "                    'sale_cnt': d.ordCnt,\r\n" +
                    "                    'sale_cost': d.saleUnitcost, \r\n" +
                    "                    'mall_won_cost': d.unitCost,\r\n" +
                    "                    'total_cost'   : d.ordAmt,\r\n" +
                    "                    'user_tel' : d.ordTelNo,\r\n" +
                    "                    'user_cel' : d.ordMpNo,\r\n" +
                    "                    'receive_tel': d.rcvrTelNo,\r\n" +
                    "                    'receive_cel': d.rcvrMpNo\r\n" +
                    "                    })))";

            // The script's string result is a JSON array; an empty grid yields an empty array and
            // so an empty result list.
            String ret = ChromeScript.get().returnCallbackScripter(script, ChromeExtention.getInstace().getDriver());
            ObjectMapper mapper = new ObjectMapper();
            ShopOrderMstDto[] dtoArray = mapper.readValue(ret, ShopOrderMstDto[].class);
            for (ShopOrderMstDto dto : dtoArray) {
                String orderId = dto.getOrder_id();
                String opt_parent_seq = dto.getPartner_id();
                String ord_seq = dto.getMall_order_seq();
                String URL_DETAIL = String.format(urlDetail, orderId, opt_parent_seq, ord_seq);
                // A fixed two-second pause after navigation gives the popup time to render before
                // '.body' is read; if too few cells are present, the index lookups below throw.
                ChromeScript.get().get(driver, URL_DETAIL);
                Thread.sleep(2000);
                String retDetail = ChromeScript.get().returnCallbackScripter("return $('.body').html()", ChromeExtention.getInstace().getDriver());
                Document detailDoc = Jsoup.parse(retDetail);

                Elements tables = detailDoc.select(".ta_info");
                Elements tds = tables.select("tr >td");
                dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
                // The order date is sliced from the first 14 characters of the order id, exactly
                // as in the JSON converters.
                String ordDt = new StringBuilder(orderId.substring(0, 4)).append("-")
                        .append(orderId.substring(4, 6)).append("-")
                        .append(orderId.substring(6, 8)).append(" ")
                        .append(orderId.substring(8, 10)).append(":")
                        .append(orderId.substring(10, 12)).append(":")
                        .append(orderId.substring(12, 14)).toString();
                dto.setOrder_status(orderStatus);
                dto.setOrder_date(ordDt);
                dto.setDelv_msg(tds.get(23).text());
                dto.setResult_code("1");
                dto.setShopid(shopid);
                dto.setShop_userid(id);
                dto.setBox_ea("0");
                // Cell 18 fills both receive_name and user_name, replacing the grid's ordNm and
                // rcvrNm. The grid values for sale_cost, mall_won_cost, total_cost and the four
                // phone fields are also overwritten below from cells or constants.
                dto.setReceive_name(tds.get(18).text());
                dto.setCompayny_goods_cd("");
                dto.setDelv_cost(tds.get(9).text().replace("원", "").toString());
                dto.setP_sku_value(tds.get(27).text());
                dto.setWon_cost("0");
                dto.setMall_won_cost("0");
                dto.setSale_cost(tds.get(8).text().replace("원", "").toString());

                // The delivery method is the first two characters of cell 44, kept only when that
                // text is longer than two characters.
                int idx = tds.get(44).text().length();
                String delivery_method_str = "";
                if (idx > 2) {
                    delivery_method_str = tds.get(44).text().substring(0, 2);
                }
                dto.setDelivery_method_str2(delivery_method_str);

                dto.setCompno(orders.get(0).getCompno());
                dto.setUser_id(tds.get(4).text());
                dto.setUser_name(tds.get(18).text());
                dto.setUser_tel(tds.get(7).text());
                dto.setUser_cel(tds.get(7).text());
                dto.setUser_email(tds.get(5).text());
                dto.setReceive_tel(tds.get(19).text());
                dto.setReceive_cel(tds.get(20).text());
                dto.setReceive_email("");
                // Unlike the JSON converters, this path stores the whole cell as the address,
                // parentheses and zip included; the zip alone is cut from between the first '('
                // and ')'.
                String adderes = tds.get(22).text();
                String zipcd = tds.get(22).text().substring(adderes.indexOf('(')+1, adderes.indexOf(')'));

                dto.setReceive_zipcode(zipcd);
                dto.setReceive_addr(adderes);
                // Only '원' is stripped before convertToInt, not commas; the result fills both
                // total_cost and pay_cost.
                int paycost = YDMAStringUtil.convertToInt(tds.get(2).text().replace("원","").toString());
                dto.setTotal_cost(String.valueOf(paycost));
                dto.setPay_cost(Integer.toString(paycost));
                dto.setBox_ea("0");
                dto.setSku_value(tds.get(25).text());
                dto.setAuthkey1(orders.get(0).getAuthkey1());
                dtolist.add(dto);
            }

            return dtolist;
        } catch(Exception e){
            throw new Exception("인터파크 신규 가져오기 엑셀 만드는 중에 에러가 발생 했습니다.");
        }
    }

    /**
     * <pre>
     *     인터파크
     *     브라우저 주문 목록 조회 (수량: preDelvCnt)
     * </pre>
     * @param orders
     * @param orderStatus
     * @return
     * @throws Exception
     */
    public List<ShopOrderMstDto> getExcelFileManager2(List<ShopOrderMstDto> orders, String orderStatus) throws Exception {
        // Same steps as getExcelFileManager except that the grid script takes sale_cnt from
        // preDelvCnt instead of ordCnt. The same preconditions hold: the '#list' grid must already
        // be on screen, and the driver ends on the last detail page.
        ChromeExtention.getInstace();
        ChromeDriver driver = ChromeExtention.getInstace().getDriver();
        List<ShopOrderMstDto> dtolist = new ArrayList<>();
        String urlDetail = "https://ipss.interpark.com/order/OrderDetailInfoPopup.do?_method=initial&_style=ipssPro&ordclm_no=%s&opt_parent_seq=%s&ord_seq=%s";
        String id = orders.get(0).getShop_userid();
        orders.get(0).getShopPw();
        String shopid = orders.get(0).getShopid();
        try {

            String script = "return JSON.stringify($('#list').getRowData()\r\n" +
                    "                    .map((d)=> ({'order_id':d.ordclmNo, \r\n" +
                    "                    'user_name':d.ordNm ,\r\n" +
                    "                    'partner_id':d.opt_parent_seq ,\r\n" +
                    "                    'mall_order_seq':d.auctionOrdNo ,\r\n" +
                    "                    'receive_name':d.rcvrNm,\r\n" +
                    "                    'mall_product_id':d.prdNo,\r\n" +
                    "                    'product_id': d.exParentPrdNo,\r\n" +
                    "                    'p_product_name':d.prdNm,\r\n" +
                    "                    'etc_field3':d.prdOpt,\r\n" +
                    "                    'sale_cnt': d.preDelvCnt,\r\n" +
                    "                    'sale_cost': d.saleUnitcost, \r\n" +
                    "                    'mall_won_cost': d.unitCost,\r\n" +
                    "                    'total_cost'   : d.ordAmt,\r\n" +
                    "                    'user_tel' : d.ordTelNo,\r\n" +
                    "                    'user_cel' : d.ordMpNo,\r\n" +
                    "                    'receive_tel': d.rcvrTelNo,\r\n" +
                    "                    'receive_cel': d.rcvrMpNo\r\n" +
                    "                    })))";
            String ret = ChromeScript.get().returnCallbackScripter(script, ChromeExtention.getInstace().getDriver());
            ObjectMapper mapper = new ObjectMapper();
            ShopOrderMstDto[] dtoArray = mapper.readValue(ret, ShopOrderMstDto[].class);
            for (ShopOrderMstDto dto : dtoArray) {
                String orderId = dto.getOrder_id();
                String opt_parent_seq = dto.getPartner_id();
                String ord_seq = dto.getMall_order_seq();
                String URL_DETAIL = String.format(urlDetail, orderId, opt_parent_seq, ord_seq);
                ChromeScript.get().get(driver, URL_DETAIL);
                Thread.sleep(2000);
                String retDetail = ChromeScript.get().returnCallbackScripter("return $('.body').html()", ChromeExtention.getInstace().getDriver());
                Document detailDoc = Jsoup.parse(retDetail);

                Elements tables = detailDoc.select(".ta_info");
                Elements tds = tables.select("tr >td");
                dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
                String ordDt = new StringBuilder(orderId.substring(0, 4)).append("-")
                        .append(orderId.substring(4, 6)).append("-")
                        .append(orderId.substring(6, 8)).append(" ")
                        .append(orderId.substring(8, 10)).append(":")
                        .append(orderId.substring(10, 12)).append(":")
                        .append(orderId.substring(12, 14)).toString();
                dto.setOrder_status(orderStatus);
                dto.setOrder_date(ordDt);
                dto.setDelv_msg(tds.get(23).text());
                dto.setResult_code("1");
                dto.setShopid(shopid);
                dto.setShop_userid(id);
                dto.setBox_ea("0");
                dto.setReceive_name(tds.get(18).text());
                dto.setCompayny_goods_cd("");
                dto.setDelv_cost(tds.get(9).text().replace("원", "").toString());
                dto.setP_sku_value(tds.get(27).text());
                dto.setWon_cost("0");
                dto.setMall_won_cost("0");
                dto.setSale_cost(tds.get(8).text().replace("원", "").toString());

                int idx = tds.get(44).text().length();
                String delivery_method_str = "";
                if (idx > 2) {
                    delivery_method_str = tds.get(44).text().substring(0, 2);
                }
                dto.setDelivery_method_str2(delivery_method_str);

                dto.setCompno(orders.get(0).getCompno());
                dto.setUser_id(tds.get(4).text());
                dto.setUser_name(tds.get(18).text());
                dto.setUser_tel(tds.get(7).text());
                dto.setUser_cel(tds.get(7).text());
                dto.setUser_email(tds.get(5).text());
                dto.setReceive_tel(tds.get(19).text());
                dto.setReceive_cel(tds.get(20).text());
                dto.setReceive_email("");
                String adderes = tds.get(22).text();
                String zipcd = tds.get(22).text().substring(adderes.indexOf('(')+1, adderes.indexOf(')'));

                dto.setReceive_zipcode(zipcd);
                dto.setReceive_addr(adderes);
                int paycost = YDMAStringUtil.convertToInt(tds.get(2).text().replace("원","").toString());
                dto.setTotal_cost(String.valueOf(paycost));
                dto.setPay_cost(Integer.toString(paycost));
                dto.setBox_ea("0");
                dto.setSku_value(tds.get(25).text());
                dto.setAuthkey1(orders.get(0).getAuthkey1());
                dtolist.add(dto);
            }

            return dtolist;
        } catch(Exception e){
            throw new Exception("인터파크 신규 가져오기 엑셀 만드는 중에 에러가 발생 했습니다.");
        }
    }

    /**
     * <pre>
     *     취소요청 목록 (금액, 수량은 음수)
     * </pre>
     * @param orders
     * @param orderStatus
     * @return
     * @throws Exception
     */
    public List<ShopOrderMstDto> getExcelFileManager3(List<ShopOrderMstDto> orders, String orderStatus) throws Exception {
        // Reads a grid already open in the shared browser and returns each row with a negative
        // quantity and amount. The order date comes from a grid column instead of the order id.
        // Each detail popup is opened with ord_seq=0, and the delivery method is cleared.
        ChromeExtention.getInstace();
        ChromeDriver driver = ChromeExtention.getInstace().getDriver();
        List<ShopOrderMstDto> dtolist = new ArrayList<>();
        String urlDetail = "https://ipss.interpark.com/order/OrderDetailInfoPopup.do?_method=initial&_style=ipssPro&ordclm_no=%s&opt_parent_seq=%s&ord_seq=%s";
        String id = orders.get(0).getShop_userid();
        orders.get(0).getShopPw();
        String shopid = orders.get(0).getShopid();
        try {

            // mall_order_seq is the literal 0, so every detail URL carries ord_seq=0. partner_id
            // takes optParentSeq, spelled differently from the other grids, and delv_msg1 and
            // order_date carry the grid's cnclReason and cnclReqDt values.
            String script = "return JSON.stringify($('#list').getRowData()\r\n" +
                    "                    .map((d)=> ({'order_id':d.ordclmNo, \r\n" +
                    "                    'user_name':d.ordNm ,\r\n" +
                    "                    'partner_id':d.optParentSeq ,\r\n" +
                    "                    'mall_order_seq':0 ,\r\n" +
                    "                    'receive_name':d.rcvrNm,\r\n" +
                    "                    'mall_product_id':d.parentPrdNo,\r\n" +
                    "                    'product_id':d.externalPrdNo,\r\n" +
                    "                    'p_product_name':d.prdNm,\r\n" +
                    "                    'etc_field3':d.prdOpt,\r\n" +
                    "                    'sale_cnt': d.clmreqCnt,\r\n" +
                    "                    'delv_msg1': d.cnclReason,\r\n" +
                    "                    'order_date': d.cnclReqDt,\r\n" +
                    "                    'p_sku_value': d.optFnm\r\n" +
                    "                    })))";
            String ret = ChromeScript.get().returnCallbackScripter(script, ChromeExtention.getInstace().getDriver());
            // A fixed five-second pause follows the script, before any row is processed.
            Thread.sleep(5000);

            ObjectMapper mapper = new ObjectMapper();
            ShopOrderMstDto[] dtoArray = mapper.readValue(ret, ShopOrderMstDto[].class);
            for (ShopOrderMstDto dto : dtoArray) {
                String orderId = dto.getOrder_id();
                String opt_parent_seq = dto.getPartner_id();
                String ord_seq = dto.getMall_order_seq();
                String URL_DETAIL = String.format(urlDetail, orderId, opt_parent_seq, ord_seq);
                ChromeScript.get().get(driver, URL_DETAIL);
                Thread.sleep(2000);
                String retDetail = ChromeScript.get().returnCallbackScripter("return $('.body').html()", ChromeExtention.getInstace().getDriver());
                Document detailDoc = Jsoup.parse(retDetail);

                Elements tables = detailDoc.select(".ta_info");
                Elements tds = tables.select("tr >td");
                dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());

                // Reformats the grid date by position: characters 0-3, 5-6, 8-9 and 11-18 are
                // joined as 'AAAA-BB-CC DD:EE:FF', replacing any single separator characters in
                // the input. Input shorter than 19 characters throws.
                String orderDate = dto.getOrder_date();
                String ordDt = new StringBuilder(orderDate.substring(0, 4)).append("-")
                        .append(orderDate.substring(5, 7)).append("-")
                        .append(orderDate.substring(8, 10)).append(" ")
                        .append(orderDate.substring(11, 19)).toString();
                dto.setOrder_date(ordDt);

                dto.setOrder_status(orderStatus);
                dto.setResult_code("1");
                dto.setShopid(shopid);
                dto.setShop_userid(id);
                dto.setCompno(orders.get(0).getCompno());
                // Cell 2, stripped of '원', is negated, so 15000 becomes -15000; that value fills
                // sale_cost, total_cost and pay_cost.
                int paycost = YDMAStringUtil.convertToInt(tds.get(2).text().replace("원","").toString()) * -1;
                dto.setSale_cost(String.valueOf(paycost));
                dto.setDelivery_method_str2("");
                String adderes = tds.get(22).text();
                String zipcd = tds.get(22).text().substring(adderes.indexOf('(')+1, adderes.indexOf(')'));

                dto.setReceive_zipcode(zipcd);
                // The address runs from the first ')' to the end, so the stored text begins with
                // that ')' character; the zip is the text between the first '(' and ')'.
                dto.setReceive_addr(adderes.substring(adderes.indexOf(')'), adderes.length()));
                // The clmreqCnt quantity is negated the same way, so '2' becomes '-2'.
                dto.setSale_cnt(String.valueOf(YDMAStringUtil.convertToInt(dto.getSale_cnt())*-1));
                dto.setTotal_cost(String.valueOf(paycost));
                dto.setPay_cost(String.valueOf(paycost));
                dto.setAuthkey1(orders.get(0).getAuthkey1());
                dtolist.add(dto);
            }

            return dtolist;
        } catch(Exception e){
            throw new Exception("인터파크 신규 가져오기 엑셀 만드는 중에 에러가 발생 했습니다.");
        }
    }

    /**
     * <pre>
     *     인터파크
     *     클레임 목록 (금액, 수량은 음수)
     * </pre>
     * @param orders
     * @param orderStatus
     * @return
     * @throws Exception
     */
    public List<ShopOrderMstDto> getExcelFileManager4(List<ShopOrderMstDto> orders, String orderStatus) throws Exception {
        // Reads a grid already open in the browser and opens each row's popup by its claimNo,
        // which the script stores in order_etc_13. The popup's cells are read at different
        // positions from the order popup, and its zip sits in square brackets in cell 26.
        ChromeExtention.getInstace();
        ChromeDriver driver = ChromeExtention.getInstace().getDriver();
        List<ShopOrderMstDto> dtolist = new ArrayList<>();
        String urlDetail = "https://ipss.interpark.com/claim/genclaiminfopop.do?_method=initial&ordclmNo=%s";
        String id = orders.get(0).getShop_userid();
        orders.get(0).getShopPw();
        String shopid = orders.get(0).getShopid();
        try {

            // partner_id holds rowNum and mall_order_seq holds ordSeq, but neither goes into the
            // detail URL.
            String script = "return JSON.stringify($('#list').getRowData()\r\n" +
                    "                    .map((d)=> ({'order_id':d.ordclmNo, \r\n" +
                    "                    'user_name':d.ordNm ,\r\n" +
                    "                    'partner_id':d.rowNum ,\r\n" +
                    "                    'mall_order_seq':d.ordSeq ,\r\n" +
                    "                    'receive_name':d.rcvrNm,\r\n" +
                    "                    'mall_product_id':d.externalPrdNo,\r\n" +
                    "                    'product_id': d.parentPrdNo,\r\n" +
                    "                    'p_product_name':d.prdNm,\r\n" +
                    "                    'etc_field3':d.prdOpt,\r\n" +
                    "                    'sale_cnt': d.claimCnt,\r\n" +
                    "                    'sale_cost': d.saleUnitcost, \r\n" +
                    "                    'delv_msg1': d.clmRsnTpNm,\r\n" +
                    "                    'mul_delv_msg': d.clmRsnDtl,\r\n" +
                    "                    'order_date': d.ordclmDtsStrFormat,\r\n" +
                    "                    'p_sku_value': d.optFnm,\r\n" +
                    "                    'invoice_no': d.rtnInvoNo,\r\n" +
                    "                    'delivery_id': d.reprdHdelvMafcEntrNo,\r\n" +
                    "                    'receive_tel': d.rcvrTelNo,\r\n" +
                    "                    'receive_cel': d.rcvrMpNo,\r\n" +
                    "                    'order_etc_13': d.claimNo\r\n" +
                    "                    })))";
            String ret = ChromeScript.get().returnCallbackScripter(script, ChromeExtention.getInstace().getDriver());
            Thread.sleep(5000);

            ObjectMapper mapper = new ObjectMapper();
            ShopOrderMstDto[] dtoArray = mapper.readValue(ret, ShopOrderMstDto[].class);
            for (ShopOrderMstDto dto : dtoArray) {
                String claimNo = dto.getOrder_etc_13();
                // The detail URL is built from the claim number alone.
                String URL_DETAIL = String.format(urlDetail, claimNo);
                ChromeScript.get().get(driver, URL_DETAIL);
                Thread.sleep(2000);
                String retDetail = ChromeScript.get().returnCallbackScripter("return $('.body').html()", ChromeExtention.getInstace().getDriver());
                Document detailDoc = Jsoup.parse(retDetail);

                Elements tables = detailDoc.select(".ta_info");
                Elements tds = tables.select("tr >td");
                dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());

                String orderDate = dto.getOrder_date();
                String ordDt = new StringBuilder(orderDate.substring(0, 4)).append("-")
                        .append(orderDate.substring(5, 7)).append("-")
                        .append(orderDate.substring(8, 10)).append(" ")
                        .append(orderDate.substring(11, 19)).toString();
                dto.setOrder_date(ordDt);

                dto.setOrder_status(orderStatus);
                dto.setResult_code("1");
                dto.setShopid(shopid);
                dto.setShop_userid(id);
                dto.setCompno(orders.get(0).getCompno());
                // sale_cost keeps cell 2's raw text, while total_cost and pay_cost get the negated
                // convertToInt of the same text. The delivery method is the whole text of cell 6.
                dto.setSale_cost(tds.get(2).text());
                dto.setDelivery_method_str2(tds.get(6).text());
                String adderes = tds.get(26).text();
                // The zip is the text between the first '[' and ']', so '[NNNNN] rest' gives
                // 'NNNNN'; the whole cell, brackets included, is stored as the address.
                String zipcd = tds.get(26).text().substring(adderes.indexOf('[')+1, adderes.indexOf(']'));

                dto.setReceive_zipcode(zipcd);
                dto.setReceive_addr(adderes);
                // The claimCnt quantity is negated, so '1' becomes '-1'.
                dto.setSale_cnt(String.valueOf(YDMAStringUtil.convertToInt(dto.getSale_cnt())*-1));
                int paycost = YDMAStringUtil.convertToInt(tds.get(2).text()) * -1;
                dto.setTotal_cost(String.valueOf(paycost));
                dto.setPay_cost(String.valueOf(paycost));
                dto.setAuthkey1(orders.get(0).getAuthkey1());
                dtolist.add(dto);
            }

            return dtolist;
        } catch(Exception e){
            throw new Exception("인터파크 신규 가져오기 엑셀 만드는 중에 에러가 발생 했습니다.");
        }
    }

    /**
     * Maps a status label to a code. Several labels share a code: 취소중 and 취소요청 give C01; 반품요청,
     * 반품수거완료 and 환불보류 give R01; 교환요청 and 교환보류 give E01. 미수령신고 and any unlisted label give an empty
     * string, and a null label throws because a switch on a null String does.
     */
    private String getStatus(String status){
        switch (status) {
            case "신규주문":
                return "100";
            case "주문확인":
                return "201";
            case "미수령신고":
                return "";
            case "배송중":
                return "403";
            case "배송완료":
                return "410";
            case "취소중":
                return "C01";
            case "취소요청":
                return "C01";
            case "취소된거래":
                return "C02";
            case "반품요청":
                return "R01";
            case "반품수거완료":
                return "R01";
            case "환불보류":
                return "R01";
            case "환불승인완료":
                return "R02";
            case "교환요청":
                return "E01";
            case "교환보류":
                return "E01";
            case "교환수거완료":
                return "E02";
        }
        return "";
    }
}
