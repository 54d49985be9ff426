/*
 * Collects Naver SmartStore orders for one seller account over a requested period and turns each
 * returned row into a ShopOrderMstNewDto. CompletedLite clamps the period to at most one year
 * before its end, splits it into 90-day windows and, for each window, lets processOrders pick the
 * queries named by the dto's specific status. Each query method gets cookies and a merchant
 * number, posts a GraphQL request built from the NewOrder or NewOrderClaim holders serialized by
 * Jackson, and walks the Gson tree under the alias the query text declares. One of four mapping
 * methods then fills DTOs, and all results go into the single list that CompletedLite returns.
 */
package com.qualevex.mlink.shop.data.naverstore;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Extends IShopOrderNaverStoreCommand, and calls its helpers by name throughout:
 * getLoginCookieLite, getMerchantNo, postSmartStoreGraphQL, getRemainingPages, getCode,
 * jsonElementNullStr, parseIntSafe, fmtInt, percentOf and getPurchaseDecisionGraphqlQuery.
 */
public class NaverStoreLiteOrderCommand extends IShopOrderNaverStoreCommand {
    /**
     * Built once when the class loads. Every caller of getInstance shares this object, and with it
     * the parser and mapper fields below.
     */
    private static IShopOrderCommand instance = new NaverStoreLiteOrderCommand();

    /**
     * Returns the shared instance typed as IShopOrderCommand. The private constructor means no
     * other instance can be made.
     */
    public static IShopOrderCommand getInstance() {
        return instance;
    }

    /**
     * Private so the singleton in instance is the only object of this class.
     */
    private NaverStoreLiteOrderCommand() {

    }

    private class NewOrder {
        @JsonProperty("operationName")
        private String operationName;
        @JsonProperty("variables")
        private Variables variables = new Variables();
        @JsonProperty("query")
        private String query;

        public NewOrder() {
        }

        private class Variables {
            @JsonProperty("merchantNo")
            private String merchantNo;
            @JsonProperty("serviceType")
            private String serviceType;
            /**
             * An int, so it is written as 0 when not assigned. Every builder in this class assigns
             * it.
             */
            @JsonProperty("paging_page")
            private int pagingPage;
            @JsonProperty("paging_size")
            private int pagingSize;
            @JsonProperty("sort_type")
            private String sortType;
            @JsonProperty("sort_direction")
            private String sortDirection;
            @JsonProperty("orderStatus")
            private String orderStatus;
            @JsonProperty("rangeType")
            private String rangeType;
            /**
             * Receives the window start string from CompletedLite. That is the
             * YDMATimeUtil.getTime result or epoch milliseconds.
             */
            @JsonProperty("dateRange_from")
            private String dateRange_from;
            @JsonProperty("dateRange_to")
            private String dateRange_to;
            /**
             * getPurchaseDecisionOrderStringParam never sets this or orderStatus, so those keys go
             * out as JSON null for that query.
             */
            @JsonProperty("detailedOrderStatus")
            private String detailedOrderStatus;

        }
    }


    /**
     * Request body for the cancel, return and exchange queries. It has the same three top-level
     * keys as NewOrder, but its own variable set, which carries a claimStatus filter.
     */
    private class NewOrderClaim {
        @JsonProperty("operationName")
        private String operationName;
        @JsonProperty("variables")
        private Variables variables = new Variables();
        @JsonProperty("query")
        private String query;

        public NewOrderClaim() {
        }

        /**
         * Holds no sort or detailSearch keys, so the $sort_* and $detailSearch_* variables that
         * the claim queries declare are never supplied.
         */
        private class Variables {
            @JsonProperty("claimStatus")
            private String claimStatus;
            @JsonProperty("dateRange_from")
            private String dateRange_from;
            @JsonProperty("dateRange_to")
            private String dateRange_to;
            @JsonProperty("merchantNo")
            private String merchantNo;
            @JsonProperty("paging_page")
            private int pagingPage;
            @JsonProperty("paging_size")
            private int pagingSize;
            @JsonProperty("rangeType")
            private String rangeType;
            @JsonProperty("serviceType")
            private String serviceType;
        }
    }

    /**
     * Gson parser shared by every query method. It is used only through parse(body), which each
     * call does on its own response string.
     */
    JsonParser parser = new JsonParser();
    /**
     * Jackson mapper that turns the NewOrder and NewOrderClaim holders into request JSON in the
     * get*StringParam builders.
     */
    ObjectMapper mapper = new ObjectMapper();


    /**
     * Returns every mapped order for the dto's date range and specific status. The range is capped
     * at one year back from the end, and requests go out in windows of at most 90 days. All
     * windows append to the same retList, so rows appear in window order.
     */
    @Override
    public List<ShopOrderMstNewDto> CompletedLite(ShopOrderMstNewDto dto) throws Exception {
        List<ShopOrderMstNewDto> retList = new ArrayList<ShopOrderMstNewDto>();

        // These are the strings sent for the first window. Later windows replace them with
        // epoch-millisecond strings taken from the calendars.
        String start = YDMATimeUtil.getTime(dto.getStartDt());
        String end = YDMATimeUtil.getTime(dto.getEndDt());

        // 조회 시작일은 종료일로부터 최대 1년 전까지
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm");
        // Both dates must match yyyyMMddHHmm exactly, or parse throws ParseException and nothing
        // is fetched.
        Date sdate = formatter.parse(dto.getStartDt());
        Date edate = formatter.parse(dto.getEndDt());

        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();

        cal1.setTime(sdate);
        cal2.setTime(edate);

        // cal2 now sits one year before the end date, which is the earliest start this method
        // allows.
        cal2.add(Calendar.YEAR, -1);

        // When the requested start is earlier than that limit, both the sent start and sdate move
        // up to it. Example: end 202406301200 with start 202301010000 makes the start
        // 202306301200.
        if( cal1.getTimeInMillis() < cal2.getTimeInMillis() ) {
            start = String.valueOf(cal2.getTimeInMillis());
            // Round-trips through the minute format so sdate keeps minute precision, as the parsed
            // dates do.
            sdate = formatter.parse( formatter.format(cal2.getTime()));
        }

        // Whole days between the dates, counted inclusively. Example: 202401010000 to 202406300000
        // is 181 days, so range is 182. Equal dates give 1, so range is never 0.
        long range = Math.abs((edate.getTime() - sdate.getTime()) / (24 * 60 * 60 * 1000L)) + 1;
        // Number of 90-day windows, rounded up. Example: 182 days gives 182 / 90 = 2 with
        // remainder 2, so num is 3. Exactly 180 days gives 2.
        int num = (int)range % 90 == 0 ? (int)range / 90 : (int)range / 90 + 1; //기간 90일

        // Both calendars start at sdate. cal1 tracks each window start and cal2 each window end.
        cal1.setTime(sdate); //시작날짜
        cal2.setTime(sdate); //마지막날짜

        // With a single window, the start and end strings are sent as they are. With several
        // windows, end is replaced by the instant just before start plus 90 days in epoch
        // milliseconds, so each window spans 90 calendar days. Example: from 2024-01-01 00:00 the
        // first window ends 2024-03-30 23:59:59.999.
        if(num > 1) {
            cal2.add(Calendar.DATE, 90);
            cal2.add(Calendar.MILLISECOND, -1);
            end = String.valueOf(cal2.getTimeInMillis());
        }

        // Each pass fetches one window and then moves both calendars 90 days. The start and end
        // built on the last pass are not used.
        for(int i = 0; i < num; i++) {
            // Passes the same retList, so every query for every window adds to one result.
            processOrders(dto, retList, start, end);
            cal1.add(Calendar.DATE, 90); //시작날짜 + 분기
            cal2.add(Calendar.DATE, 90); //마지막날짜 도 + 분기

            //시작날짜, 마지막날짜 => millisecond /timestamp(13 digit) 형태로 저장
            start = String.valueOf(cal1.getTimeInMillis());
            end = String.valueOf(cal2.getTimeInMillis());
            // Stops the window end at the real end date. In the 182-day example, the third window
            // ends at 2024-06-30 00:00 and not 90 days later.
            if (cal2.getTimeInMillis() > edate.getTime()) {
                end = String.valueOf(edate.getTime());
            }
        }

        // Holds whatever the chosen queries mapped. It is empty when no query matched or no rows
        // came back.
        return retList;
    }

    /**
     * Chooses the queries for one window from the dto's specific status, a Korean label such as
     * new order, shipping, delivered, purchase confirmed, cancel, return or exchange.
     */
    private void processOrders(ShopOrderMstNewDto dto, List<ShopOrderMstNewDto> retList, String start, String end) throws Exception {
        // A label that matches no case fetches nothing and adds nothing. Because this is a switch
        // on a String, a null status throws NullPointerException.
        switch (dto.getSpecificStatus()) {
            case "신규주문":
                // New orders and orders already placed both use order status WAITING_DISPATCH and
                // differ only in the detailed status, NEW_ORDER or PLACE_ORDER.
                getNewOrder(dto, retList, start, end, "WAITING_DISPATCH", "NEW_ORDER");
                break;
            case "발주후주문":
                getNewOrder(dto, retList, start, end, "WAITING_DISPATCH", "PLACE_ORDER");
                break;
            case "배송중":
                // The code passed here, 403 for DELIVERING and 410 for DELIVERED, becomes each
                // row's order_status in setDataDelivery.
                getNewOrderDelivery(dto, retList, start, end, "DELIVERING", "403");
                break;
            case "배송완료":
                getNewOrderDelivery(dto, retList, start, end, "DELIVERED", "410");
                break;
            case "구매확정":
                // Purchase-confirmed orders come from a separate query and are mapped by
                // setDataByDelivery with status 901.
                getPurchaseDecisionOrder(dto, retList, start, end);
                break;
            case "취소":
                getCancelOrder(dto, retList, start, end);
                break;
            case "반품":
                getReturnOrder(dto, retList, start, end);
                break;
            case "교환":
                getExchangeOrder(dto, retList, start, end);
                break;
            // The combined label runs all eight queries in this order against the same window.
            // Each one calls getLoginCookieLite and getMerchantNo again.
            case "통합":
                getNewOrder(dto, retList, start, end, "WAITING_DISPATCH", "NEW_ORDER");
                getNewOrder(dto, retList, start, end, "WAITING_DISPATCH", "PLACE_ORDER");
                getNewOrderDelivery(dto, retList, start, end, "DELIVERING", "403");
                getNewOrderDelivery(dto, retList, start, end, "DELIVERED", "410");
                getPurchaseDecisionOrder(dto, retList, start, end);
                getCancelOrder(dto, retList, start, end);
                getReturnOrder(dto, retList, start, end);
                getExchangeOrder(dto, retList, start, end);
                break;
        }
    }


    /**
     * Fetches every page, 100 rows at a time, for the given order status.
     */
    private void getNewOrder(ShopOrderMstNewDto dto, List<ShopOrderMstNewDto> retList, String start, String end, String orderStatus, String detaliOrderStatus) throws Exception {
        // Loads the delivery list for one status pair within one window. The first page is fetched
        // here and getRemainingPages supplies the rest.
        try {
            // Cookies and the merchant number are fetched on every call and are not cached between
            // queries.
            Map<String, String> cookies = getLoginCookieLite(dto);
            String merchantNo = getMerchantNo(cookies);

            // The request always asks for page 1 with 100 rows. The same string goes to
            // getRemainingPages for the later pages.
            String strParam =  getNewOrderStringParam( merchantNo,  start,  end,  orderStatus,  detaliOrderStatus);

            // Walks data.deliveryList.elements. deliveryList is the alias that
            // getBasicGraphQLQuery declares, so renaming it there breaks this path with a
            // NullPointerException.
            String body = postSmartStoreGraphQL(cookies, strParam).body();
            JsonObject object = parser.parse(body).getAsJsonObject();
            JsonObject data = object.get("data").getAsJsonObject();
            JsonObject deliveryList = data.get("deliveryList").getAsJsonObject();
            JsonArray elements = deliveryList.get("elements").getAsJsonArray();
            // Appends the elements of the later pages to the first page's array before any
            // mapping, so setData sees the whole set at once.
            elements.addAll(getRemainingPages(cookies, strParam, "deliveryList", deliveryList));

            if( elements.size() > 0 ){
                List<ShopOrderMstNewDto> param = setData(dto, elements, cookies);
                // setData already writes result code 1 on each row, and this sets it again on the
                // returned list.
                param.forEach(d -> d.setResult_code("1"));
                retList.addAll(param);
            }
        } catch (Exception e) {
            // Rethrows as a plain Exception that keeps only the message, so callers lose the
            // original type and stack trace.
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Same flow as getNewOrder, but the detailed status is always ALL and rows are mapped by
     * setDataDelivery with the given status code.
     */
    private void getNewOrderDelivery(ShopOrderMstNewDto dto, List<ShopOrderMstNewDto> retList,  String start, String end, String orderStatus, String status) throws Exception {
        try {
            Map<String, String> cookies = getLoginCookieLite(dto);
            String merchantNo = getMerchantNo(cookies);

            // Sends ALL as detailedOrderStatus, so every detailed state within DELIVERING or
            // DELIVERED is returned.
            String strParam =  getNewOrderStringParam( merchantNo,  start,  end,  orderStatus,  "ALL");

            String body = postSmartStoreGraphQL(cookies, strParam).body();
            JsonObject object = parser.parse(body).getAsJsonObject();
            JsonObject data = object.get("data").getAsJsonObject();
            JsonObject deliveryList = data.get("deliveryList").getAsJsonObject();
            JsonArray elements = deliveryList.get("elements").getAsJsonArray();
            elements.addAll(getRemainingPages(cookies, strParam, "deliveryList", deliveryList));

            if( elements.size() > 0 ){
                // status is 403 or 410 from processOrders and becomes order_status for every row
                // in this batch.
                List<ShopOrderMstNewDto> param = setDataDelivery(dto, elements, cookies, status);
                param.forEach(d -> d.setResult_code("1"));
                retList.addAll(param);
            }
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * This one pages through the results 100 rows at a time until it reaches the last page.
     */
    private void getPurchaseDecisionOrder(ShopOrderMstNewDto dto, List<ShopOrderMstNewDto> retList, String start, String end) throws Exception {
        // Unlike the other queries, this one pages itself and does not use getRemainingPages. It
        // sends page numbers from 1 up to the totalPages that the server reports.
        try {
            Map<String, String> cookies = getLoginCookieLite(dto);
            String merchantNo = getMerchantNo(cookies);

            String json = "";
            String body = "";
            int page = 1;
            boolean isContinue = true;
            while ( isContinue ){
                // Builds a fresh request for the current page on every pass.
                json = getPurchaseDecisionOrderStringParam( merchantNo,  start,  end, page);

                body = postSmartStoreGraphQL(cookies, json).body();
                JsonObject jsonobject = parser.parse(body).getAsJsonObject();
                JsonObject data = jsonobject.get("data").getAsJsonObject();
                JsonObject purchaseDecisionList = data.get("purchaseDecisionList").getAsJsonObject();
                // The pagination block is read before the elements so the loop can decide whether
                // another page follows.
                JsonObject pagination = purchaseDecisionList.get("pagination").getAsJsonObject();

                //마지막 페이지까지 취합
                if( page < pagination.get("totalPages").getAsInt()){
                    page++;
                }else{
                    isContinue = false;
                }

                // The counter has already moved on, but these elements come from the response
                // already in hand, so the last page is still mapped. With totalPages 0, page 1 is
                // mapped and the loop ends.
                JsonArray elements = purchaseDecisionList.get("elements").getAsJsonArray();

                if( elements.size() > 0 ){
                    // Mapped per page and added at once, so rows keep page order.
                    List<ShopOrderMstNewDto> param = setDataByDelivery(dto, elements, cookies);
                    param.forEach(d -> d.setResult_code("1"));
                    retList.addAll(param);
                }
            }
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Sends one query for each cancel claim status, CANCEL_REQUEST and then CANCEL_DONE, with
     * later pages from getRemainingPages.
     */
    private void getCancelOrder(ShopOrderMstNewDto dto, List<ShopOrderMstNewDto> retList, String start, String end) throws Exception {
        try {
            Map<String, String> cookies = getLoginCookieLite(dto);
            String merchantNo = getMerchantNo(cookies);

            String strParam = "";
            String body = "";

            // The bound of 2 must match the cases in getStatusCancel. A higher value would send an
            // empty claimStatus.
            for(int k = 0; k < 2; k ++) {
                String status = getStatusCancel(k);

                strParam = getCancelOrderStringParam( merchantNo,  status,  start,  end);

                body = postSmartStoreGraphQL(cookies, strParam).body();
                JsonObject jsonobject = parser.parse(body).getAsJsonObject();
                JsonObject data = jsonobject.get("data").getAsJsonObject();
                // cancelListMp is the alias in getCancelOrderStringParam's query text, so the two
                // must stay the same.
                JsonObject cancelList = data.get("cancelListMp").getAsJsonObject();
                JsonArray elements = cancelList.get("elements").getAsJsonArray();
                elements.addAll(getRemainingPages(cookies, strParam, "cancelListMp", cancelList));

                if( elements.size() > 0 ){
                    // setDataByClaim appends straight to retList rather than returning a list.
                    setDataByClaim(dto, elements, cookies, retList);
                }

            }
        } catch (Exception e) {
            // Prints the stack trace before rethrowing with only the message.
            e.printStackTrace();
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Sends one query for each of the four return claim statuses from getStatusReturn and reads
     * the returnList alias.
     */
    private void getReturnOrder(ShopOrderMstNewDto dto, List<ShopOrderMstNewDto>  retList, String start, String end) throws Exception {
        try {
            Map<String, String> cookies = getLoginCookieLite(dto);
            String merchantNo = getMerchantNo(cookies);

            String strParam = "";
            String body = "";

            // The bound of 4 matches the cases in getStatusReturn.
            for(int k = 0; k < 4 ; k ++) {
                String status = getStatusReturn(k);

                strParam =  getReturnOrderStringParam(merchantNo, status, start, end);

                body = postSmartStoreGraphQL(cookies, strParam).body();
                JsonObject jsonobject = parser.parse(body).getAsJsonObject();
                JsonObject data = jsonobject.get("data").getAsJsonObject();
                JsonObject returnList = data.get("returnList").getAsJsonObject();
                JsonArray elements = returnList.get("elements").getAsJsonArray();
                elements.addAll(getRemainingPages(cookies, strParam, "returnList", returnList));

                if( elements.size() > 0 ){
                    setDataByClaim(dto, elements, cookies, retList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Sends one query for each of the four exchange claim statuses from getStatusExchange and
     * reads the exchangeList alias.
     */
    private void getExchangeOrder(ShopOrderMstNewDto dto, List<ShopOrderMstNewDto> retList, String start, String end) throws Exception {
        try {
            Map<String, String> cookies = getLoginCookieLite(dto);
            String merchantNo = getMerchantNo(cookies);

            String strParam = "";
            String body = "";

            // The bound of 4 matches the cases in getStatusExchange.
            for(int k = 0; k < 4; k ++) {
                String status = getStatusExchange(k);

                strParam =  getExchangeOrderStringParam( merchantNo,  status,  start,  end);

                body = postSmartStoreGraphQL(cookies, strParam).body();
                JsonObject jsonobject = parser.parse(body).getAsJsonObject();
                JsonObject data = jsonobject.get("data").getAsJsonObject();
                // exchangeList is the alias declared in getExchangeOrderStringParam's query text.
                JsonObject exchangeList = data.get("exchangeList").getAsJsonObject();
                JsonArray elements = exchangeList.get("elements").getAsJsonArray();
                elements.addAll(getRemainingPages(cookies, strParam, "exchangeList", exchangeList));

                if( elements.size() > 0 ){
                    setDataByClaim(dto, elements, cookies, retList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e.getMessage());
        }
    }
    /**
     * Maps delivery-list rows for new and placed orders. order_status comes from each row's
     * productOrderStatus through getStatus, and the money figures are derived from the row's
     * amounts.
     */
    private List<ShopOrderMstNewDto> setData(ShopOrderMstNewDto ordDto, JsonArray order_arr, Map<String, String> cookies) throws Exception {
        List<ShopOrderMstNewDto> list = new ArrayList<ShopOrderMstNewDto>();
        for (JsonElement order : order_arr) {
            ShopOrderMstNewDto dto = new ShopOrderMstNewDto();
            // Copies the request's basic info into each row before the row's own fields overwrite
            // the rest.
            dto.setBasicInfo(ordDto);
            dto.setResult_code("1");
            dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());

            // Fields the response does not supply get fixed defaults: empty strings, or 0 for
            // won_cost and box_ea.
            dto.setP_sku_id("");
            dto.setReceive_email("");
            dto.setWon_cost("0");
            dto.setBox_ea("0");
            dto.setUser_email("");

            JsonObject object = order.getAsJsonObject();
            // Fields read with getAsString or getAsInt are required. A missing key makes get
            // return null and throws NullPointerException, and a JSON null throws
            // UnsupportedOperationException. Optional fields go through jsonElementNullStr.
            dto.setOrder_id(object.get("orderNo").getAsString());
            // Maps productOrderStatus through getStatus, so PAYED, NEW_ORDER and the place-order
            // states all become 100.
            dto.setOrder_status(getStatus(object.get("productOrderStatus").getAsString()));
            dto.setOrder_date(YDMATimeUtil.getDate(object.get("orderDateTime").getAsString()));
            dto.setUser_name(object.get("orderMemberName").getAsString());
            dto.setUser_id(object.get("orderMemberId").getAsString());
            // The orderer's phone number fills both user_tel and user_cel.
            dto.setUser_tel(jsonElementNullStr(object.get("orderMemberTelNo")));

            dto.setUser_cel(jsonElementNullStr(object.get("orderMemberTelNo")));

            // Joins the base and detail display addresses with one space between them.
            String receiverAddr = jsonElementNullStr(object.get("receiverDisplayBaseAddress")).concat(" ")
                    .concat(jsonElementNullStr(object.get("receiverDisplayDetailAddress")));
            dto.setReceive_addr(receiverAddr);

            dto.setReceive_zipcode(jsonElementNullStr(object.get("receiverZipCode")));

            dto.setReceive_name(object.get("receiverName").getAsString());
            // receiverTelNo2 fills receive_tel and receiverTelNo1 fills receive_cel.
            dto.setReceive_tel(jsonElementNullStr(object.get("receiverTelNo2")));
            dto.setReceive_cel(jsonElementNullStr(object.get("receiverTelNo1")));
            dto.setCompayny_goods_cd(jsonElementNullStr(object.get("sellerProductManagementCode")));

            dto.setP_product_name(object.get("productName").getAsString());
            dto.setProduct_name(object.get("productName").getAsString());
            dto.setP_sku_value(jsonElementNullStr(object.get("productOptionContents")));
            dto.setSku_value(jsonElementNullStr(object.get("productOptionContents")));

            dto.setMall_exp_cd(object.get("productOrderNo").getAsString());
            // getCode is called once per row with the product number. Its result is stored ahead
            // of the product number, joined by a comma.
            String code = getCode(object.get("productNo").getAsString(), cookies);
            dto.setMall_product_id(code + "," + object.get("productNo").getAsString());


            dto.setCopy_idx(jsonElementNullStr(object.get("deliveryNo")));
            dto.setDelv_msg(jsonElementNullStr(object.get("productOrderMemo")));
            dto.setDelivery_method_str2(getDelivery(jsonElementNullStr(object.get("deliveryFeeRatingClass"))));
            dto.setNaver_delivery_attribute(jsonElementNullStr(object.get("deliveryAttributeText")));
            dto.setProduct_url(jsonElementNullStr(object.get("productUrl")));
            dto.setPay_method(jsonElementNullStr(object.get("payMeansClass")));
            dto.setPay_date(YDMATimeUtil.getDate(object.get("payDateTime").getAsString()));
            dto.setNaver_order_id(jsonElementNullStr(object.get("orderNo")));
            dto.setNaver_product_order_id(jsonElementNullStr(object.get("productOrderNo")));

            dto.setLast_referral_path(jsonElementNullStr(object.get("inflowPath")));
            // authkey1 must not be null because equals is called on it. The value Y stores 아니오
            // (no), and anything else stores 예 (yes).
            dto.setIs_naver_login(ordDto.getAuthkey1().equals("Y") ? "아니오" : "예");

            int optAddPrice = object.get("productOptionAmt").getAsInt();
            int discountPrice = object.get("sellerDiscountAmt").getAsInt();
            int saleCnt = object.get("orderQuantity").getAsInt();
            int saleCost = object.get("productUnitPrice").getAsInt();
            // Gross amount is quantity times unit price plus the option amount, computed in int,
            // so a product above Integer.MAX_VALUE wraps. Example: 1 unit at 30000 with option 0
            // gives 30000.
            int totalCost = (saleCnt * saleCost) + optAddPrice;
            int payCost = object.get("productPayAmt").getAsInt();
            int mallWonCost = object.get("settlementExpectAmt").getAsInt();
            // Supply cost adds the seller discount back onto the expected settlement. Example:
            // settlement 27000 and discount 0 give 27000.
            int supplyCost = mallWonCost + discountPrice;
            // The fee is what the gross loses to reach the supply cost. In the example, 30000 −
            // 27000 = 3000.
            int mallFee = totalCost - supplyCost;
            // The delivery fee is optional and goes through parseIntSafe rather than getAsInt.
            int delvCost = parseIntSafe(jsonElementNullStr(object.get("deliveryFeeAmt")));

            // total_cost is written with String.valueOf, while the other amounts go through
            // fmtInt.
            dto.setTotal_cost(String.valueOf(totalCost));
            dto.setSale_cnt(fmtInt(saleCnt));
            dto.setSale_cost(fmtInt(saleCost));
            dto.setMall_fee(fmtInt(mallFee));
            dto.setSupply_cost(fmtInt(supplyCost));
            dto.setPay_cost(fmtInt(payCost));
            dto.setMall_won_cost(fmtInt(mallWonCost));
            dto.setOpt_add_cost(fmtInt(optAddPrice));
            dto.setDiscount_cost(fmtInt(discountPrice));
            // rate compares the fee with the gross amount, and real_rate compares it with the paid
            // amount, both through percentOf with 2 as its last argument.
            dto.setRate(percentOf(mallFee, totalCost, 2));
            dto.setReal_rate(percentOf(mallFee, payCost, 2));
            dto.setDelv_cost(fmtInt(delvCost));
            // The two combined fields add the delivery fee to the paid amount and to the expected
            // settlement.
            dto.setPay_cost_add_delv(fmtInt(payCost + delvCost));
            dto.setExpected_add_delv(fmtInt(mallWonCost + delvCost));

            list.add(dto);
        }

        return list;
    }

    /**
     * Same mapping as setData, for shipped and delivered orders. Here order_status is the code
     * passed in, and the invoice number and carrier code are added.
     */
    private List<ShopOrderMstNewDto> setDataDelivery(ShopOrderMstNewDto ordDto, JsonArray order_arr,  Map<String, String> cookies, String status) throws Exception {
        // The mapping runs once per element, and each element produces exactly one DTO.
        List<ShopOrderMstNewDto> list = new ArrayList<>();
        for (JsonElement order : order_arr) {
            ShopOrderMstNewDto dto = new ShopOrderMstNewDto();
            dto.setBasicInfo(ordDto);
            dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
            // Uses the status code from the caller, 403 or 410, instead of mapping
            // productOrderStatus.
            dto.setOrder_status(status);
            dto.setResult_code("1");

            dto.setP_sku_id("");
            dto.setReceive_email("");
            dto.setWon_cost("0");
            dto.setBox_ea("0");
            dto.setUser_email("");

            JsonObject object = order.getAsJsonObject();
            String orddt = YDMATimeUtil.getDate(object.get("orderDateTime").getAsString());
            dto.setOrder_date(orddt);

            dto.setOrder_id(object.get("orderNo").getAsString());
            dto.setUser_name(object.get("orderMemberName").getAsString());
            dto.setUser_id(object.get("orderMemberId").getAsString());
            dto.setUser_tel(jsonElementNullStr(object.get("orderMemberTelNo")));

            dto.setUser_cel(jsonElementNullStr(object.get("orderMemberTelNo")));

            String receiverAddr = jsonElementNullStr(object.get("receiverDisplayBaseAddress")).concat(" ")
                    .concat(jsonElementNullStr(object.get("receiverDisplayDetailAddress")));
            dto.setReceive_addr(receiverAddr);

            dto.setReceive_zipcode(jsonElementNullStr(object.get("receiverZipCode")));

            dto.setReceive_name(object.get("receiverName").getAsString());
            dto.setReceive_tel(jsonElementNullStr(object.get("receiverTelNo2")));
            dto.setReceive_cel(jsonElementNullStr(object.get("receiverTelNo1")));
            dto.setCompayny_goods_cd(jsonElementNullStr(object.get("sellerProductManagementCode")));

            dto.setP_product_name(object.get("productName").getAsString());
            dto.setProduct_name(object.get("productName").getAsString());
            dto.setP_sku_value(jsonElementNullStr(object.get("productOptionContents")));
            dto.setSku_value(jsonElementNullStr(object.get("productOptionContents")));

            dto.setMall_exp_cd(object.get("productOrderNo").getAsString());
            String code = getCode(object.get("productNo").getAsString(), cookies);
            dto.setMall_product_id(code + "," + object.get("productNo").getAsString());

            dto.setDelv_msg(jsonElementNullStr(object.get("productOrderMemo")));
            dto.setDelivery_method_str2(getDelivery(jsonElementNullStr(object.get("deliveryFeeRatingClass"))));
            // Invoice number and carrier code are filled only here. setData leaves them at the
            // DTO's defaults.
            dto.setInvoice_no(jsonElementNullStr(object.get("deliveryInvoiceNo")));
            dto.setDelivery_id(jsonElementNullStr(object.get("deliveryCompanyCode")));
            dto.setCopy_idx(jsonElementNullStr(object.get("deliveryNo")));

            dto.setPay_date(YDMATimeUtil.getDate(object.get("payDateTime").getAsString()));
            dto.setProduct_url(jsonElementNullStr(object.get("productUrl")));
            dto.setPay_method(jsonElementNullStr(object.get("payMeansClass")));

            dto.setNaver_order_id(jsonElementNullStr(object.get("orderNo")));
            dto.setNaver_product_order_id(jsonElementNullStr(object.get("productOrderNo")));
            dto.setNaver_delivery_attribute(jsonElementNullStr(object.get("deliveryAttributeText")));
            dto.setIs_naver_login(ordDto.getAuthkey1().equals("Y") ? "아니오" : "예");
            dto.setLast_referral_path(jsonElementNullStr(object.get("inflowPath")));
            // dispatchDueDateTime is required here and throws if it is absent or null.
            dto.setExpress_deadline(YDMATimeUtil.getDate(object.get("dispatchDueDateTime").getAsString()));
            // Dispatch and delivery dates are set only when jsonElementNullStr returns a non-empty
            // string. Otherwise the DTO keeps whatever value it had.
            if (!jsonElementNullStr(object.get("dispatchDateTime")).equals("")) {
                dto.setExpress_date(YDMATimeUtil.getDate(object.get("dispatchDateTime").getAsString()));
            }
            if (!jsonElementNullStr(object.get("deliveryDateTime")).equals("")) {
                dto.setDelivery_comp_date(YDMATimeUtil.getDate(object.get("deliveryDateTime").getAsString()));
            }

            int optAddPrice = object.get("productOptionAmt").getAsInt();
            int discountPrice = object.get("sellerDiscountAmt").getAsInt();
            int saleCnt = object.get("orderQuantity").getAsInt();
            int saleCost = object.get("productUnitPrice").getAsInt();
            // Example: 2 units at 10000 with a 1000 option amount give totalCost 21000 here,
            // as in setData.
            int totalCost = (saleCnt * saleCost) + optAddPrice;
            int payCost = object.get("productPayAmt").getAsInt();
            int mallWonCost = object.get("settlementExpectAmt").getAsInt();
            int supplyCost = mallWonCost + discountPrice;
            // Continuing the example: settlement 18000 and seller discount 1000 give supply 19000,
            // so the fee is 21000 − 19000 = 2000.
            int mallFee = totalCost - supplyCost;
            int delvCost = parseIntSafe(jsonElementNullStr(object.get("deliveryFeeAmt")));
            dto.setTotal_cost(String.valueOf(totalCost));
            dto.setSale_cnt(fmtInt(saleCnt));
            dto.setSale_cost(fmtInt(saleCost));
            dto.setMall_fee(fmtInt(mallFee));
            dto.setSupply_cost(fmtInt(supplyCost));
            dto.setPay_cost(fmtInt(payCost));
            dto.setMall_won_cost(fmtInt(mallWonCost));
            dto.setOpt_add_cost(fmtInt(optAddPrice));
            dto.setDiscount_cost(fmtInt(discountPrice));
            dto.setRate(percentOf(mallFee, totalCost, 2));
            dto.setReal_rate(percentOf(mallFee, payCost, 2));
            dto.setDelv_cost(fmtInt(delvCost));
            dto.setPay_cost_add_delv(fmtInt(payCost + delvCost));
            dto.setExpected_add_delv(fmtInt(mallWonCost + delvCost));

            list.add(dto);
        }

        return list;
    }


    /**
     * Maps purchase-decision rows. Each row gets status 901, no contact or address details, and
     * the same money formulas as setData.
     */
    private List<ShopOrderMstNewDto> setDataByDelivery(ShopOrderMstNewDto ordDto, JsonArray order_arr, Map<String, String> cookies) throws Exception {
        List<ShopOrderMstNewDto> dtolist = new ArrayList<ShopOrderMstNewDto>();
        for (JsonElement order : order_arr) {
            ShopOrderMstNewDto dto = new ShopOrderMstNewDto();
            dto.setBasicInfo(ordDto);
            dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
            dto.setResult_code("1");
            // The status is fixed for every row, because only purchase-confirmed orders reach this
            // method.
            dto.setOrder_status("901");


            // Contact, address and delivery-message fields are blanked here, because this mapping
            // reads none of them from the response.
            dto.setUser_email("");
            dto.setReceive_zipcode("");
            dto.setReceive_addr("");
            dto.setUser_tel("");
            dto.setUser_cel("");
            dto.setReceive_tel("");
            dto.setReceive_cel("");
            dto.setDelv_msg("");
            dto.setReceive_email("");
            dto.setWon_cost("0");
            dto.setBox_ea("0");
            dto.setP_sku_id("");
            dto.setDelivery_id("");

            JsonObject object = order.getAsJsonObject();
            dto.setOrder_id(object.get("orderNo").getAsString());
            // The payment time fills both order_date and pay_date here, whereas setData takes
            // order_date from orderDateTime.
            String orddt = YDMATimeUtil.getDate(object.get("payDateTime").getAsString());
            dto.setOrder_date(orddt);
            dto.setPay_date(orddt);
            dto.setUser_id(object.get("orderMemberId").getAsString());
            dto.setUser_name(object.get("orderMemberName").getAsString());
            dto.setReceive_name(object.get("receiverName").getAsString());

            dto.setP_product_name(object.get("productName").getAsString());
            dto.setProduct_name(object.get("productName").getAsString());
            // Only the product number is stored, and getCode is not called, unlike setData and
            // setDataDelivery.
            dto.setMall_product_id(object.get("productNo").getAsString());
            dto.setP_sku_value(jsonElementNullStr(object.get("productOptionContents")));
            dto.setSku_value(jsonElementNullStr(object.get("productOptionContents")));
            dto.setMall_exp_cd(object.get("productOrderNo").getAsString());
            dto.setCompayny_goods_cd(jsonElementNullStr(object.get("sellerProductManagementCode")));

            dto.setDelivery_method_str2(getDelivery(jsonElementNullStr(object.get("deliveryFeeRatingClass"))));
            dto.setInvoice_no(jsonElementNullStr(object.get("deliveryInvoiceNo")));
            dto.setDeliveryName(jsonElementNullStr(object.get("deliveryCompanyName")));
            dto.setCopy_idx(jsonElementNullStr(object.get("deliveryNo")));
            dto.setProduct_url(jsonElementNullStr(object.get("productUrl")));
            dto.setPay_method(jsonElementNullStr(object.get("payMeansClass")));


            dto.setNaver_order_id(jsonElementNullStr(object.get("orderNo")));
            dto.setNaver_product_order_id(jsonElementNullStr(object.get("productOrderNo")));

            dto.setLast_referral_path(jsonElementNullStr(object.get("inflowPath")));
            dto.setNaver_delivery_attribute(jsonElementNullStr(object.get("deliveryAttributeText")));
            dto.setIs_naver_login(ordDto.getAuthkey1().equals("Y") ? "아니오" : "예");
            // Both the confirmation time and the delivery-complete time are required and throw if
            // absent.
            dto.setPurchase_confirm_date(YDMATimeUtil.getDate(object.get("purchaseDecisionCompleteDateTime").getAsString()));
            dto.setDelivery_comp_date(YDMATimeUtil.getDate(object.get("deliveryCompleteDateTime").getAsString()));

            int optAddPrice = object.get("productOptionAmt").getAsInt();
            int discountPrice = object.get("sellerDiscountAmt").getAsInt();
            int saleCnt = object.get("orderQuantity").getAsInt();
            int saleCost = object.get("productUnitPrice").getAsInt();
            // Same gross, supply and fee formulas as setData.
            int totalCost = (saleCnt * saleCost) + optAddPrice;
            int payCost = object.get("productPayAmt").getAsInt();
            int mallWonCost = object.get("settlementExpectAmt").getAsInt();
            int supplyCost = mallWonCost + discountPrice;
            int mallFee = totalCost - supplyCost;
            int delvCost = parseIntSafe(jsonElementNullStr(object.get("deliveryFeeAmt")));
            dto.setTotal_cost(String.valueOf(totalCost));
            dto.setSale_cnt(fmtInt(saleCnt));
            dto.setSale_cost(fmtInt(saleCost));
            dto.setMall_fee(fmtInt(mallFee));
            dto.setSupply_cost(fmtInt(supplyCost));
            dto.setPay_cost(fmtInt(payCost));
            dto.setMall_won_cost(fmtInt(mallWonCost));
            dto.setOpt_add_cost(fmtInt(optAddPrice));
            dto.setDiscount_cost(fmtInt(discountPrice));
            dto.setRate(percentOf(mallFee, totalCost, 2));
            dto.setReal_rate(percentOf(mallFee, payCost, 2));
            dto.setDelv_cost(fmtInt(delvCost));
            dto.setPay_cost_add_delv(fmtInt(payCost + delvCost));
            dto.setExpected_add_delv(fmtInt(mallWonCost + delvCost));

            dtolist.add(dto);
        }

        return dtolist;
    }

    /**
     * Maps cancel, return and exchange rows straight into retList. The status comes from
     * claimStatus, and the amounts are simplified, with settlement, fee and supply all 0.
     */
    private void setDataByClaim(ShopOrderMstNewDto ordDto, JsonArray jsonArray, Map<String, String> cookies, List<ShopOrderMstNewDto> retList) throws Exception {
        for (JsonElement ele : jsonArray) {
            ShopOrderMstNewDto dto = new ShopOrderMstNewDto();
            dto.setBasicInfo(ordDto);
            dto.setResult_code("1");
            dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
            // Contact and address fields are blanked, as the claim responses are not read for
            // them.
            dto.setReceive_zipcode("");
            dto.setReceive_addr("");
            dto.setUser_tel("");
            dto.setUser_cel("");
            dto.setReceive_tel("");
            dto.setReceive_cel("");
            dto.setDelv_msg("");
            dto.setUser_email("");
            dto.setReceive_email("");
            dto.setWon_cost("0");
            dto.setBox_ea("0");
            dto.setP_sku_id("");
            dto.setDelivery_id("");

            JsonObject object = ele.getAsJsonObject();
            dto.setOrder_id(object.get("orderNo").getAsString());
            // Unknown claim statuses map to an empty string through getClaimStatus.
            dto.setOrder_status(getClaimStatus(object.get("claimStatus").getAsString()));
            String orddt = YDMATimeUtil.getDate(object.get("payDateTime").getAsString());
            dto.setOrder_date(orddt);
            dto.setPay_date(orddt);

            dto.setUser_id(object.get("orderMemberId").getAsString());
            dto.setUser_name(object.get("orderMemberName").getAsString());
            dto.setReceive_name(object.get("receiverName").getAsString());

            dto.setP_product_name(object.get("productName").getAsString());
            dto.setProduct_name(object.get("productName").getAsString());
            dto.setMall_product_id(object.get("productNo").getAsString());
            dto.setP_sku_value(jsonElementNullStr(object.get("productOptionContents")));
            dto.setSku_value(jsonElementNullStr(object.get("productOptionContents")));
            dto.setMall_exp_cd(object.get("productOrderNo").getAsString());
            dto.setCompayny_goods_cd(jsonElementNullStr(object.get("sellerProductManagementCode")));
            // Uses has so that rows without these keys get an empty string. The cancel query's
            // fragment lists neither deliveryInvoiceNo nor deliveryCompanyName.
            if( object.has("deliveryInvoiceNo") ) {
                dto.setInvoice_no(jsonElementNullStr(object.get("deliveryInvoiceNo")));
            }else{
                dto.setInvoice_no("");
            }
            if( object.has("deliveryCompanyName") ) {
                dto.setDeliveryName(jsonElementNullStr(object.get("deliveryCompanyName")));
            }else{
                dto.setDeliveryName("");
            }
            // copy_idx comes from deliveryBundleGroupSeq here, where the other mappings use
            // deliveryNo.
            dto.setCopy_idx(jsonElementNullStr(object.get("deliveryBundleGroupSeq")));
            dto.setDelivery_method_str2(getDelivery(jsonElementNullStr(object.get("deliveryFeeRatingClass"))));
            dto.setProduct_url(jsonElementNullStr(object.get("productUrl")));

            dto.setNaver_delivery_attribute(jsonElementNullStr(object.get("deliveryAttributeText")));
            dto.setNaver_order_id(jsonElementNullStr(object.get("orderNo")));
            dto.setNaver_product_order_id(jsonElementNullStr(object.get("productOrderNo")));
            dto.setIs_naver_login(ordDto.getAuthkey1().equals("Y") ? "아니오" : "예");
            // 취소/반품/교환 응답마다 요청일시 필드명이 다름
            try{
                // Each failing read falls through to the next field name. Cancel rows carry
                // clamRequestDateTime, return rows claimRequestDateTime and exchange rows
                // exchangeRequestDateTime. If none exists, the last exception propagates and the
                // whole query fails.
                dto.setClaim_reg_date(YDMATimeUtil.getDate(object.get("clamRequestDateTime").getAsString()));
            }catch(Exception r1){
                try {
                    dto.setClaim_reg_date(YDMATimeUtil.getDate(object.get("claimRequestDateTime").getAsString()));
                }catch(Exception r2){
                    dto.setClaim_reg_date(YDMATimeUtil.getDate(object.get("exchangeRequestDateTime").getAsString()));
                }
            }
            // claimRequestReason is optional, so a row without it still maps.
            dto.setClaim_reason(jsonElementNullStr(object.get("claimRequestReason")));

            int optAddPrice = object.get("productOptionAmt").getAsInt();
            // Claims take totalDiscountAmt, where the other mappings take sellerDiscountAmt.
            int discountPrice = object.get("totalDiscountAmt").getAsInt();
            int saleCnt = object.get("orderQuantity").getAsInt();
            int saleCost = object.get("productUnitPrice").getAsInt();
            // The gross here leaves out the option amount, which is stored separately in
            // opt_add_cost. Example: 3 units at 5000 give 15000.
            int totalCost = saleCnt * saleCost;

            // Paid amount is the gross minus the total discount. Example: 15000 − 2000 = 13000.
            int payCost = totalCost - discountPrice;
            int delvCost = parseIntSafe(jsonElementNullStr(object.get("deliveryFeeAmt")));

            // No settlement data is read for claims, so these three stay 0. Fee and both rates are
            // therefore based on 0, and expected_add_delv equals the delivery fee.
            int mallWonCost = 0;
            int mallFee = 0;
            int supplyCost = 0;

            dto.setTotal_cost(String.valueOf(totalCost));
            dto.setSale_cnt(fmtInt(saleCnt));
            dto.setSale_cost(fmtInt(saleCost));
            dto.setMall_fee(fmtInt(mallFee));
            dto.setSupply_cost(fmtInt(supplyCost));
            dto.setPay_cost(fmtInt(payCost));
            dto.setMall_won_cost(fmtInt(mallWonCost));
            dto.setOpt_add_cost(fmtInt(optAddPrice));
            dto.setDiscount_cost(fmtInt(discountPrice));
            dto.setRate(percentOf(mallFee, totalCost, 2));
            dto.setReal_rate(percentOf(mallFee, payCost, 2));
            dto.setDelv_cost(fmtInt(delvCost));
            dto.setPay_cost_add_delv(fmtInt(payCost + delvCost));
            dto.setExpected_add_delv(fmtInt(mallWonCost + delvCost));
            // Appends each row as it is built, so a failure partway through leaves the earlier
            // rows from this batch already in retList.
            retList.add(dto);
        }
    }

    /**
     * Maps claim statuses to internal codes: R01 or R02 for returns, E01 or E02 for exchanges, C01
     * or C02 for cancels. The request, in-progress and reject states take the first code and the
     * completed states the second.
     */
    private String getClaimStatus(String status) {
        String value = "";

        switch (status) {
            case "RETURN_REQUEST":
            case "RETURN_REJECT":
                return "R01";
            case "RETURN_DONE":
                return "R02";

            case "EXCHANGE_REQUEST":
            case "EXCHANGE_REJECT":
                return "E01";

            // Redelivery and a completed exchange share E02.
            case "EXCHANGE_REDELIVERING":
                return "E02";
            case "EXCHANGE_DONE":
                return "E02";


            case "CANCEL_REQUEST":
            case "CANCELING":
            case "CANCEL_REJECT":
                return "C01";
            case "CANCEL_DONE":
            case "ADMIN_CANCEL_DONE":
                return "C02";
        }
        // Any status not listed, COLLECTING for example, returns an empty string.
        return value;
    }

    /**
     * Index 0 gives CANCEL_REQUEST and index 1 gives CANCEL_DONE. Any other index gives an empty
     * string.
     */
    private String getStatusCancel(int k) {
        String value = "";
        switch (k) {
            case 0:
                value = "CANCEL_REQUEST";
                break;
            case 1:
                value = "CANCEL_DONE";
                break;
        }

        return value;
    }

    /**
     * Indexes 0 to 3 give, in order, the request, collecting, collected and done statuses. Any
     * other index gives an empty string.
     */
    private String getStatusReturn(int k) {
        String value = "";
        switch (k) {
            case 0:
                value = "RETURN_REQUEST";
                break;
            case 1:
                value = "COLLECTING";
                break;
            case 2:
                value = "COLLECT_DONE";
                break;
            case 3:
                value = "RETURN_DONE";
                break;
        }

        return value;
    }

    /**
     * Same indexing as getStatusReturn, but with the exchange request and done statuses at the
     * ends.
     */
    private String getStatusExchange(int i) {
        String value = "";

        switch (i) {
            case 0:
                value = "EXCHANGE_REQUEST";
                break;
            case 1:
                value = "COLLECTING";
                break;
            case 2:
                value = "COLLECT_DONE";
                break;
            case 3:
                value = "EXCHANGE_DONE";
                break;
        }

        return value;
    }

    /**
     * PAYED, PLACE_ORDER, NEW_ORDER and PLACE_ORDER_RELEASE give 100. DELIVERING gives 403 and
     * DELIVERED gives 410. Anything else gives an empty string.
     */
    private String getStatus(String string) {
        String value = "";
        switch (string) {
            case "PAYED":
            case "PLACE_ORDER":
            case "NEW_ORDER":
            case "PLACE_ORDER_RELEASE":
                value = "100";
                break;
            case "DELIVERING":
                value = "403";
                break;
            case "DELIVERED":
                value = "410";
                break;
        }

        return value;
    }

    /**
     * Normalizes the delivery fee class. FREE, an empty string or 무료 give 무료 (free), PREPAYED or
     * 선결제 give 선결제 (prepaid), and any other value gives an empty string. A null argument throws
     * NullPointerException in the switch.
     */
    private String getDelivery(String jsonElementNullStr) {
        String value = "";
        switch (jsonElementNullStr) {
            case "FREE":
            case "":
            case "무료":
                value = "무료";
                break;
            case "PREPAYED":
            case "선결제":
                value = "선결제";
                break;
        }
        return value;
    }


    /**
     * Builds the delivery-list request. Only the status pair and the date window vary from call to
     * call.
     */
    private String getNewOrderStringParam(String merchantNo, String start, String end, String orderStatus, String detaliOrderStatus) throws Exception {
        NewOrder newOrder = new NewOrder();
        newOrder.operationName = "smartstoreFindDeliveriesByDetailConditions_ForSaleDelivery";
        newOrder.variables.merchantNo = merchantNo;
        newOrder.variables.serviceType = "MP";
        // Always page 1 and 100 rows. getNewOrder and getNewOrderDelivery rely on
        // getRemainingPages for anything beyond the first 100.
        newOrder.variables.pagingPage = 1;
        newOrder.variables.pagingSize = 100;
        newOrder.variables.sortType = "RECENTLY_ORDER_YMDT";
        newOrder.variables.sortDirection = "DESC";
        // PAY_COMPLETED is sent as rangeType together with the dateRange_from and dateRange_to
        // window.
        newOrder.variables.rangeType = "PAY_COMPLETED";
        newOrder.variables.dateRange_from = start;
        newOrder.variables.dateRange_to = end;
        newOrder.variables.orderStatus = orderStatus;
        newOrder.variables.detailedOrderStatus = detaliOrderStatus;
        // getBasicGraphQLQuery declares the deliveryList alias that the callers read.
        newOrder.query = getBasicGraphQLQuery();

        // Jackson's default inclusion writes fields left null as JSON null.
        return mapper.writeValueAsString(newOrder);
    }


    /**
     * Builds the purchase-decision request for one page. orderStatus and detailedOrderStatus stay
     * null, and the results are sorted by confirmation time, newest first.
     */
    private String getPurchaseDecisionOrderStringParam(String merchantNo, String start, String end, int page) throws Exception {
        NewOrder deliveryComplted = new NewOrder();
        deliveryComplted.operationName = "SmartStoreFindPurchaseDecisionsByDetailConditions_ForPurchaseDecision";
        deliveryComplted.variables.dateRange_from = start;
        deliveryComplted.variables.dateRange_to = end;
        deliveryComplted.variables.merchantNo = merchantNo;
        deliveryComplted.variables.pagingPage = page;
        deliveryComplted.variables.pagingSize = 100;
        deliveryComplted.variables.rangeType = "PAY_COMPLETED";
        deliveryComplted.variables.serviceType = "MP";
        deliveryComplted.variables.sortDirection = "DESC";
        deliveryComplted.variables.sortType = "PRODUCT_ORDER_PURCHASE_DECISION_COMPLETE_OPERATION_YMDT";
        // The query text comes from getPurchaseDecisionGraphqlQuery. It must declare the
        // purchaseDecisionList alias and the pagination.totalPages field that
        // getPurchaseDecisionOrder reads.
        deliveryComplted.query = getPurchaseDecisionGraphqlQuery();
        return mapper.writeValueAsString(deliveryComplted);
    }

    /**
     * Builds the cancel request for one claim status: page 1, 100 rows, with rangeType
     * PAY_COMPLETED and the window dates.
     */
    private String getCancelOrderStringParam(String merchantNo, String status, String start, String end) throws Exception {
        NewOrderClaim cancelOrder = new NewOrderClaim();
        cancelOrder.operationName = "findClaimCancelsByDetailConditionsMp_ForClaimCancel";
        cancelOrder.variables.claimStatus = status;
        cancelOrder.variables.dateRange_from = start;
        cancelOrder.variables.dateRange_to = end;
        cancelOrder.variables.merchantNo = merchantNo;
        cancelOrder.variables.serviceType = "MP";
        cancelOrder.variables.pagingPage = 1;
        cancelOrder.variables.pagingSize = 100;
        cancelOrder.variables.rangeType = "PAY_COMPLETED";
        // The alias cancelListMp and the fields in cancelElementField decide what setDataByClaim
        // can read. Removing a field that it reads with getAsString or getAsInt makes every row
        // throw.
        cancelOrder.query = "query findClaimCancelsByDetailConditionsMp_ForClaimCancel($claimStatus: ClaimStatusType, $dateRange_from: String, $dateRange_to: String, $detailSearch_keyword: String, $detailSearch_type: DetailSearchType, $merchantNo: String!, $paging_page: Int, $paging_size: Int, $rangeType: RangeType, $serviceType: String!, $sort_direction: SortDirectionType, $sort_type: SortType) {\n" +
                "  cancelListMp: findClaimCancelsByDetailConditionsMp_ForClaimCancel(\n" +
                "    claimStatus: $claimStatus\n" +
                "    dateRange_from: $dateRange_from\n" +
                "    dateRange_to: $dateRange_to\n" +
                "    detailSearch_keyword: $detailSearch_keyword\n" +
                "    detailSearch_type: $detailSearch_type\n" +
                "    merchantNo: $merchantNo\n" +
                "    paging_page: $paging_page\n" +
                "    paging_size: $paging_size\n" +
                "    rangeType: $rangeType\n" +
                "    serviceType: $serviceType\n" +
                "    sort_direction: $sort_direction\n" +
                "    sort_type: $sort_type\n" +
                "  ) {\n" +
                "    elements {\n" +
                "      ...cancelElementField\n" +
                "      __typename\n" +
                "    }\n" +
                "    pagination {\n" +
                "      ...paginationField\n" +
                "      __typename\n" +
                "    }\n" +
                "    __typename\n" +
                "  }\n" +
                "}\n" +
                "\n" +
                "fragment cancelElementField on CancelClaimSeller {\n" +
                "  deliveryFeeAmt\n" +
                "  deliveryFeeClass\n" +
                "  biztalkAccountId\n" +
                "  giftName\n" +
                "  receiverTelNo2\n" +
                "  productPayAmt\n" +
                "  receiverTelNo1\n" +
                "  productUnitPrice\n" +
                "  cancelDateTime\n" +
                "  orderQuantity\n" +
                "  productName\n" +
                "  claimRequestOperatorType\n" +
                "  clamRequestDateTime\n" +
                "  orderMemberName\n" +
                "  payDateTime\n" +
                "  productOrderNo\n" +
                "  productOptionContents\n" +
                "  deliveryFeeRatingClass\n" +
                "  orderMemberId\n" +
                "  orderMemberNo\n" +
                "  productOptionAmt\n" +
                "  discountAmtChangedInfo\n" +
                "  productNo\n" +
                "  refundExpectDateTime\n" +
                "  totalDiscountAmt\n" +
                "  claimRequestAdmissionOperator\n" +
                "  orderNo\n" +
                "  productClass\n" +
                "  receiverName\n" +
                "  deliveryFeeChangedInfo\n" +
                "  claimRequestReason\n" +
                "  refundOperator\n" +
                "  saleChannelType\n" +
                "  receiverAddress\n" +
                "  deliveryFeeDiscountAmt\n" +
                "  receiverZipCode\n" +
                "  sellerProductManagementCode\n" +
                "  syncDateTime\n" +
                "  productOrderStatus\n" +
                "  sellerInternalCode2\n" +
                "  claimRequestAdmissionDateTime\n" +
                "  sellerInternalCode1\n" +
                "  deliveryBundleGroupSeq\n" +
                "  productUrl\n" +
                "  claimStatus\n" +
                "  orderMemberTelNo\n" +
                "  fulfillmentCompanyName\n" +
                "  deliveryAttributeText\n" +
                "  initTotalDiscountAmt\n" +
                "  initProductPayAmt\n" +
                "  quantityClaimYn\n" +
                "  __typename\n" +
                "}\n" +
                "\n" +
                "fragment paginationField on Pagination {\n" +
                "  size\n" +
                "  totalElements\n" +
                "  page\n" +
                "  totalPages\n" +
                "  __typename\n" +
                "}";

        // Serialized with the variables set above. Sort and detailSearch variables are not sent.
        return mapper.writeValueAsString(cancelOrder);
    }

    /**
     * Builds the return request for one claim status, with the same paging and range as the cancel
     * request.
     */
    private String getReturnOrderStringParam(String merchantNo, String status, String start, String end) throws Exception {
        NewOrderClaim returnOrder = new NewOrderClaim();
        returnOrder.operationName = "findClaimReturnsByDetailConditionsMp_ForClaimReturn";
        returnOrder.variables.claimStatus = status;
        returnOrder.variables.dateRange_from = start;
        returnOrder.variables.dateRange_to = end;
        returnOrder.variables.merchantNo = merchantNo;
        returnOrder.variables.serviceType = "MP";
        returnOrder.variables.pagingPage = 1;
        returnOrder.variables.pagingSize = 100;
        returnOrder.variables.rangeType = "PAY_COMPLETED";
        // Declares the alias returnList. Its fragment includes claimRequestDateTime,
        // deliveryInvoiceNo and deliveryCompanyName, which setDataByClaim reads.
        returnOrder.query = "query findClaimReturnsByDetailConditionsMp_ForClaimReturn($claimStatus: ClaimStatusType, $dateRange_from: String, $dateRange_to: String, $detailSearch_keyword: String, $detailSearch_type: DetailSearchType, $merchantNo: String!, $paging_page: Int, $paging_size: Int, $rangeType: RangeType, $serviceType: String!, $sort_direction: SortDirectionType, $sort_type: SortType) {\n" +
                "  returnList: findClaimReturnsByDetailConditionsMp_ForClaimReturn(\n" +
                "    claimStatus: $claimStatus\n" +
                "    dateRange_from: $dateRange_from\n" +
                "    dateRange_to: $dateRange_to\n" +
                "    detailSearch_keyword: $detailSearch_keyword\n" +
                "    detailSearch_type: $detailSearch_type\n" +
                "    merchantNo: $merchantNo\n" +
                "    paging_page: $paging_page\n" +
                "    paging_size: $paging_size\n" +
                "    rangeType: $rangeType\n" +
                "    serviceType: $serviceType\n" +
                "    sort_direction: $sort_direction\n" +
                "    sort_type: $sort_type\n" +
                "  ) {\n" +
                "    elements {\n" +
                "      ...returnElementField\n" +
                "      __typename\n" +
                "    }\n" +
                "    pagination {\n" +
                "      ...paginationField\n" +
                "      __typename\n" +
                "    }\n" +
                "    __typename\n" +
                "  }\n" +
                "}\n" +
                "\n" +
                "fragment returnElementField on ClaimReturnSeller {\n" +
                "  returnCareTarget\n" +
                "  deliveryFeeClass\n" +
                "  holdbackStatus\n" +
                "  deliveryInvoiceNo\n" +
                "  claimExtraFeePayAmt\n" +
                "  orderQuantity\n" +
                "  productName\n" +
                "  payDateTime\n" +
                "  deliveryFeeRatingClass\n" +
                "  orderMemberId\n" +
                "  discountAmtChangedInfo\n" +
                "  refundExpectDateTime\n" +
                "  claimCollectStatusExposureText\n" +
                "  totalDiscountAmt\n" +
                "  orderNo\n" +
                "  productClass\n" +
                "  claimCollectDateTime\n" +
                "  deliveryFeeChangedInfo\n" +
                "  claimRequestDateTime\n" +
                "  claimRequestReason\n" +
                "  backDeliveryInvoiceNo\n" +
                "  refundOperator\n" +
                "  saleChannelType\n" +
                "  deliveryCompanyName\n" +
                "  sellerProductManagementCode\n" +
                "  holdbackReleaseDateTime\n" +
                "  claimStatus\n" +
                "  holdbackConfigDateTime\n" +
                "  orderMemberTelNo\n" +
                "  orderMemberNo\n" +
                "  deliveryFeeAmt\n" +
                "  claimNo\n" +
                "  backDeliveryMethodExposureText\n" +
                "  deliveryMethod\n" +
                "  biztalkAccountId\n" +
                "  branchDeliveryStartDateTime\n" +
                "  branchDeliveryEndDateTime\n" +
                "  branchId\n" +
                "  merchantChannelNo\n" +
                "  giftName\n" +
                "  receiverTelNo2\n" +
                "  productPayAmt\n" +
                "  receiverTelNo1\n" +
                "  claimCollectStatus\n" +
                "  productUnitPrice\n" +
                "  claimRequestOperatorType\n" +
                "  orderMemberName\n" +
                "  productOrderNo\n" +
                "  productOptionContents\n" +
                "  claimCollectAddress\n" +
                "  claimDeliveryFeeAmt\n" +
                "  productOptionAmt\n" +
                "  productNo\n" +
                "  returnReceiveAddress\n" +
                "  backDeliveryCompanyName\n" +
                "  receiverName\n" +
                "  deliveryNo\n" +
                "  refundDateTime\n" +
                "  deliveryFeeDiscountAmt\n" +
                "  claimRejectDetail\n" +
                "  backDeliveryMethod\n" +
                "  syncDateTime\n" +
                "  productOrderStatus\n" +
                "  backDeliveryNo\n" +
                "  sellerInternalCode2\n" +
                "  sellerInternalCode1\n" +
                "  deliveryBundleGroupSeq\n" +
                "  productUrl\n" +
                "  claimDeliveryFeePayMethod\n" +
                "  claimDeliveryFeePayMethodText\n" +
                "  claimExtraFeePayMethod\n" +
                "  fulfillmentCompanyName\n" +
                "  collectRemoteAreaCostChargeAmt\n" +
                "  claimRequestReasonCollectFail\n" +
                "  deliveryAttributeText\n" +
                "  initTotalDiscountAmt\n" +
                "  initProductPayAmt\n" +
                "  quantityClaimYn\n" +
                "  membershipsArrivalGuaranteeClaimSupportTarget\n" +
                "  __typename\n" +
                "}\n" +
                "\n" +
                "fragment paginationField on Pagination {\n" +
                "  size\n" +
                "  totalElements\n" +
                "  page\n" +
                "  totalPages\n" +
                "  __typename\n" +
                "}";
        return mapper.writeValueAsString(returnOrder);
    }

    /**
     * Builds the exchange request for one claim status, with the same paging and range as the
     * other claim queries.
     */
    private String getExchangeOrderStringParam(String merchantNo, String status, String start, String end) throws Exception {
        NewOrderClaim exchangeOrder = new NewOrderClaim();
        exchangeOrder.operationName = "SmartStoreFindClaimExchangesByDetailConditions_ForClaimExchange";
        exchangeOrder.variables.claimStatus = status;
        exchangeOrder.variables.dateRange_from = start;
        exchangeOrder.variables.dateRange_to = end;
        exchangeOrder.variables.merchantNo = merchantNo;
        exchangeOrder.variables.serviceType = "MP";
        exchangeOrder.variables.pagingPage = 1;
        exchangeOrder.variables.pagingSize = 100;
        exchangeOrder.variables.rangeType = "PAY_COMPLETED";
        // Declares $memberNo, which NewOrderClaim never supplies. Its fragment has
        // exchangeRequestDateTime, the last name setDataByClaim tries.
        exchangeOrder.query = "query SmartStoreFindClaimExchangesByDetailConditions_ForClaimExchange($claimStatus: ClaimStatusType, $dateRange_from: String, $dateRange_to: String, $detailSearch_keyword: String, $detailSearch_type: DetailSearchType, $memberNo: String, $merchantNo: String!, $serviceType: String!, $paging_page: Int, $paging_size: Int, $rangeType: RangeType, $sort_direction: SortDirectionType, $sort_type: SortType) {\n" +
                "  exchangeList: SmartStoreFindClaimExchangesByDetailConditions_ForClaimExchange(\n" +
                "    claimStatus: $claimStatus\n" +
                "    dateRange_from: $dateRange_from\n" +
                "    dateRange_to: $dateRange_to\n" +
                "    detailSearch_keyword: $detailSearch_keyword\n" +
                "    detailSearch_type: $detailSearch_type\n" +
                "    memberNo: $memberNo\n" +
                "    serviceType: $serviceType\n" +
                "    merchantNo: $merchantNo\n" +
                "    paging_page: $paging_page\n" +
                "    paging_size: $paging_size\n" +
                "    rangeType: $rangeType\n" +
                "    sort_direction: $sort_direction\n" +
                "    sort_type: $sort_type\n" +
                "  ) {\n" +
                "    elements {\n" +
                "      ...exchangeElementField\n" +
                "      __typename\n" +
                "    }\n" +
                "    pagination {\n" +
                "      ...paginationField\n" +
                "      __typename\n" +
                "    }\n" +
                "    __typename\n" +
                "  }\n" +
                "}\n" +
                "\n" +
                "fragment exchangeElementField on ClaimExchangeSeller {\n" +
                "  lastClaimNo\n" +
                "  beforeClaimNo\n" +
                "  reDeliveryAddress\n" +
                "  returnCareTarget\n" +
                "  branchId\n" +
                "  merchantChannelNo\n" +
                "  deliveryFeeClass\n" +
                "  redeliveryOperationDateTime\n" +
                "  holdbackStatus\n" +
                "  deliveryInvoiceNo\n" +
                "  claimExtraFeePayAmt\n" +
                "  reDeliveryNo\n" +
                "  orderQuantity\n" +
                "  productName\n" +
                "  claimType\n" +
                "  payDateTime\n" +
                "  deliveryFeeRatingClass\n" +
                "  purchaseDecisionExtensionReasonDetailContent\n" +
                "  orderMemberId\n" +
                "  reDeliveryStatus\n" +
                "  claimCollectStatusExposureText\n" +
                "  totalDiscountAmt\n" +
                "  claimRejectDetailContent\n" +
                "  orderNo\n" +
                "  productClass\n" +
                "  claimCollectDateTime\n" +
                "  reDeliveryInvoiceNo\n" +
                "  purchaseDecisionExtensionReason\n" +
                "  claimRequestReason\n" +
                "  backDeliveryInvoiceNo\n" +
                "  exchangeRequestDateTime\n" +
                "  reDeliveryCompanyName\n" +
                "  deliveryCompanyName\n" +
                "  sellerProductManagementCode\n" +
                "  holdbackReleaseDateTime\n" +
                "  claimStatus\n" +
                "  holdbackConfigDateTime\n" +
                "  orderMemberTelNo\n" +
                "  orderMemberNo\n" +
                "  purchaseDecisionExtensionDateTime\n" +
                "  deliveryFeeAmt\n" +
                "  claimNo\n" +
                "  backDeliveryMethodExposureText\n" +
                "  deliveryMethod\n" +
                "  biztalkAccountId\n" +
                "  giftName\n" +
                "  receiverTelNo2\n" +
                "  productPayAmt\n" +
                "  receiverTelNo1\n" +
                "  claimCollectStatus\n" +
                "  productUnitPrice\n" +
                "  claimRequestOperatorType\n" +
                "  orderMemberName\n" +
                "  productOrderNo\n" +
                "  productOptionContents\n" +
                "  claimCollectAddress\n" +
                "  claimDeliveryFeeAmt\n" +
                "  productOptionAmt\n" +
                "  productNo\n" +
                "  purchaseDecisionExpectDateTime\n" +
                "  returnReceiveAddress\n" +
                "  backDeliveryCompanyName\n" +
                "  receiverName\n" +
                "  deliveryNo\n" +
                "  deliveryFeeDiscountAmt\n" +
                "  reDeliveryMethod\n" +
                "  syncDateTime\n" +
                "  productOrderStatus\n" +
                "  backDeliveryNo\n" +
                "  sellerInternalCode2\n" +
                "  sellerInternalCode1\n" +
                "  deliveryBundleGroupSeq\n" +
                "  productUrl\n" +
                "  claimDeliveryFeePayMethod\n" +
                "  claimDeliveryFeePayMethodText\n" +
                "  claimExtraFeePayMethod\n" +
                "  fulfillmentCompanyName\n" +
                "  collectRemoteAreaCostChargeAmt\n" +
                "  claimRequestReasonCollectFail\n" +
                "  deliveryAttributeText\n" +
                "  purchaseDecisionExtensionStatusType\n" +
                "  initTotalDiscountAmt\n" +
                "  initProductPayAmt\n" +
                "  quantityClaimYn\n" +
                "  membershipsArrivalGuaranteeClaimSupportTarget\n" +
                "  __typename\n" +
                "}\n" +
                "\n" +
                "fragment paginationField on Pagination {\n" +
                "  size\n" +
                "  totalElements\n" +
                "  page\n" +
                "  totalPages\n" +
                "  __typename\n" +
                "}";

        return mapper.writeValueAsString(exchangeOrder);
    }

    /**
     * Builds the delivery-list query text with the deliveryList alias. Its fragment must list
     * every field that setData and setDataDelivery read, such as settlementExpectAmt,
     * dispatchDueDateTime and the receiver display addresses.
     */
    private String getBasicGraphQLQuery() {
        StringBuilder query = new StringBuilder();

        // The declared variables cover every key NewOrder.Variables writes, plus others that stay
        // unset.
        query.append("query smartstoreFindDeliveriesByDetailConditions_ForSaleDelivery(")
                .append("$dateRange_from: String, ")
                .append("$dateRange_to: String, ")
                .append("$delayDispatchGuideTreatStateType: DelayDispatchGuideTreatStateType, ")
                .append("$deliveryDirectionClass: DeliveryDirectionClassType, ")
                .append("$deliveryMethodType: DeliveryMethodType, ")
                .append("$deliveryNo: String, ")
                .append("$detailSearch_keyword: String, ")
                .append("$detailSearch_type: DetailSearchType, ")
                .append("$detailedOrderStatus: DetailedSearchOrderStatusType, ")
                .append("$deviceClassType: DeviceClassType, ")
                .append("$merchantNo: String!, ")
                .append("$orderStatus: SearchOrderStatusType, ")
                .append("$paging_page: Int, ")
                .append("$paging_size: Int, ")
                .append("$rangeType: RangeType, ")
                .append("$serviceType: String!, ")
                .append("$sort_direction: SortDirectionType, ")
                .append("$sort_type: SortType")
                .append(") {\n")
                .append("  deliveryList: smartstoreFindDeliveriesByDetailConditions_ForSaleDelivery(\n")
                .append("    dateRange_from: $dateRange_from\n")
                .append("    dateRange_to: $dateRange_to\n")
                .append("    delayDispatchGuideTreatStateType: $delayDispatchGuideTreatStateType\n")
                .append("    deliveryDirectionClass: $deliveryDirectionClass\n")
                .append("    deliveryMethodType: $deliveryMethodType\n")
                .append("    deliveryNo: $deliveryNo\n")
                .append("    detailSearch_keyword: $detailSearch_keyword\n")
                .append("    detailSearch_type: $detailSearch_type\n")
                .append("    detailedOrderStatus: $detailedOrderStatus\n")
                .append("    deviceClassType: $deviceClassType\n")
                .append("    merchantNo: $merchantNo\n")
                .append("    orderStatus: $orderStatus\n")
                .append("    paging_page: $paging_page\n")
                .append("    paging_size: $paging_size\n")
                .append("    rangeType: $rangeType\n")
                .append("    serviceType: $serviceType\n")
                .append("    sort_direction: $sort_direction\n")
                .append("    sort_type: $sort_type\n")
                .append("  ) {\n")
                .append("    elements {\n")
                .append("      ...deliveryElementField\n")
                .append("      __typename\n")
                .append("    }\n")
                .append("    pagination {\n")
                .append("      ...paginationField\n")
                .append("      __typename\n")
                .append("    }\n")
                .append("    __typename\n")
                .append("  }\n")
                .append("}\n\n")
                .append("fragment deliveryElementField on SaleDeliverySeller {\n")
                .append("  returnCareTarget\n")
                .append("  branchId\n")
                .append("  merchantChannelNo\n")
                .append("  deliveryFeeClass\n")
                .append("  deliveryInvoiceNo\n")
                .append("  orderQuantity\n")
                .append("  productName\n")
                .append("  payDateTime\n")
                .append("  deliveryDateTime\n")
                .append("  deliveryFeeRatingClass\n")
                .append("  productOrderMemo\n")
                .append("  orderMemberId\n")
                .append("  remoteAreaCostChargeAmt\n")
                .append("  payLocationType\n")
                .append("  totalDiscountAmt\n")
                .append("  orderNo\n")
                .append("  payMeansClass\n")
                .append("  productClass\n")
                .append("  oneYearOrderAmt\n")
                .append("  saleChannelType\n")
                .append("  oneYearOrderCount\n")
                .append("  deliveryCompanyName\n")
                .append("  sellerProductManagementCode\n")
                .append("  grade\n")
                .append("  orderMemberTelNo\n")
                .append("  deliveryFeeAmt\n")
                .append("  claimNo\n")
                .append("  deliveryMethod\n")
                .append("  deliveryMethodPay\n")
                .append("  biztalkAccountId\n")
                .append("  giftName\n")
                .append("  receiverTelNo2\n")
                .append("  productPayAmt\n")
                .append("  receiverTelNo1\n")
                .append("  sixMonthOrderAmt\n")
                .append("  orderStatus\n")
                .append("  productUnitPrice\n")
                .append("  waybillPrintDateTime\n")
                .append("  threeMonthOrderCount\n")
                .append("  orderMemberName\n")
                .append("  productOrderNo\n")
                .append("  deliveryCompanyCode\n")
                .append("  productOptionContents\n")
                .append("  dispatchDueDateTime\n")
                .append("  knowledgeShoppingCommissionAmt\n")
                .append("  productOptionAmt\n")
                .append("  productNo\n")
                .append("  individualCustomUniqueCode\n")
                .append("  orderDateTime\n")
                .append("  placingOrderDateTime\n")
                .append("  inflowPath\n")
                .append("  receiverName\n")
                .append("  settlementExpectAmt\n")
                .append("  deliveryNo\n")
                .append("  threeMonthOrderAmt\n")
                .append("  sellerDiscountAmt\n")
                .append("  deliveryFeeDiscountAmt\n")
                .append("  dispatchDateTime\n")
                .append("  sixMonthOrderCount\n")
                .append("  receiverZipCode\n")
                .append("  payCommissionAmt\n")
                .append("  takingGoodsPlaceAddress\n")
                .append("  syncDateTime\n")
                .append("  productOrderStatus\n")
                .append("  sellerInternalCode2\n")
                .append("  sellerOptionManagementCode\n")
                .append("  sellerInternalCode1\n")
                .append("  deliveryBundleGroupSeq\n")
                .append("  productUrl\n")
                .append("  subscriptionRound\n")
                .append("  subscriptionPeriodCount\n")
                .append("  fulfillmentCompanyName\n")
                .append("  receiverIntegratedAddress\n")
                .append("  receiverDisplayBaseAddress\n")
                .append("  receiverDisplayDetailAddress\n")
                .append("  deliveryAttributeText\n")
                .append("  hopeDelivery\n")
                .append("  initTotalDiscountAmt\n")
                .append("  initProductPayAmt\n")
                .append("  quantityClaimYn\n")
                .append("  quantityClaimNo\n")
                .append("  subscriptionHopeDelivery\n")
                .append("  membershipsArrivalGuaranteeClaimSupportTarget\n")
                .append("  __typename\n")
                .append("}\n\n")
                .append("fragment paginationField on Pagination {\n")
                .append("  size\n")
                .append("  totalElements\n")
                .append("  page\n")
                .append("  totalPages\n")
                .append("  __typename\n")
                .append("}");

        // A new string is built on each call, so every request from getNewOrderStringParam carries
        // the full query text.
        return query.toString();
    }
}
