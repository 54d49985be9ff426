/*
 * Collects orders from a Naver Smart Store account for a requested period and turns each returned
 * row into a ShopOrderMstDto. Completed chooses one of two paths from the first parameter. When
 * its vendor id is "N", it posts GraphQL queries with session cookies, splits the period into
 * 90-day windows and routes each window by the requested status label. Otherwise it calls the
 * commerce REST API with a signed token, one day at a time. Completed sets the isBasic flag first,
 * and several mapper methods then read it to skip orders ShopOrderDao already reports as stored.
 * getInstance always returns the same object, so its fields persist between calls.
 */
package com.qualevex.mlink.shop.data.naverstore;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Calls the inherited getCookies, getMerchantNo, getCode, getRemainingPages, postSmartStoreGraphQL
 * and getPurchaseDecisionGraphqlQuery, and adds the status-specific requests and the mapping from
 * response rows to DTOs.
 */
class NaverStoreOrderNewCommand extends IShopOrderNaverStoreCommand {
    /**
     * Created eagerly when the class loads. Every caller of getInstance gets this same object, so
     * the flags, parser, mapper and HTTP client below are shared by all calls.
     */
    private static IShopOrderCommand instance = new NaverStoreOrderNewCommand();
    public static IShopOrderCommand getInstance() { return instance; }
    /**
     * Private, so the only instance is the static field above.
     */
    private NaverStoreOrderNewCommand() {
    }

    /**
     * Request body for the delivery-list and purchase-decision GraphQL operations. Jackson writes
     * operationName, variables and query under the annotated names. A default ObjectMapper writes
     * unset fields as JSON null, which lets one class serve both operations.
     */
    private class NewOrder {
        public NewOrder(){
        }

        @JsonProperty("operationName")
        private String operationName;

        /**
         * Created together with the outer object, so builders can assign variables fields directly
         * without a null check.
         */
        @JsonProperty("variables")
        private Variables variables = new Variables();
        /**
         * The annotated keys, such as paging_page and dateRange_from, are the names the query text
         * declares as $paging_page and $dateRange_from, so a renamed key would no longer bind.
         */
        private class Variables{
            @JsonProperty("merchantNo")
            private String merchantNo;
            @JsonProperty("serviceType")
            private String serviceType;
            /**
             * One-based. Builders start at 1, and getPurchaseDecisionOrder counts up to the
             * totalPages the server reports.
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
             * Receives either the string from YDMATimeUtil.getTime or an epoch-millisecond string
             * that Completed's window loop produces.
             */
            @JsonProperty("dateRange_from")
            private String dateRange_from;
            @JsonProperty("dateRange_to")
            private String dateRange_to;
            /**
             * Left null by the purchase-decision builder. Delivery-list requests set it to ALL,
             * NEW_ORDER or PLACE_ORDER.
             */
            @JsonProperty("detailedOrderStatus")
            private String detailedOrderStatus;
        }
        /**
         * The GraphQL document text. operationName picks which named operation in this text runs.
         */
        @JsonProperty("query")
        private String query;
    }

    /**
     * Request body for the cancel, return and exchange claim queries. Unlike NewOrder it carries
     * claimStatus and has no sort or order-status fields, so the sort variables declared in those
     * queries are never sent.
     */
    private class NewOrderClaim {
        public NewOrderClaim() {
        }

        @JsonProperty("operationName")
        private String operationName;

        @JsonProperty("variables")
        private Variables variables = new Variables();

        private class Variables {
            /**
             * Set from getStatusCancel, getStatusReturn or getStatusExchange, one value per
             * request.
             */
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

        @JsonProperty("query")
        private String query;
    }

    /**
     * Gson parser reused for every response body in this class.
     */
    JsonParser parser = new JsonParser();
    /**
     * Used only by the commerce API calls in getOrder. A connect, read or write that waits longer
     * than 20 seconds raises an exception, which getOrder rethrows unchecked.
     */
    OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();
    /**
     * Turns NewOrder and NewOrderClaim objects into the JSON strings handed to
     * postSmartStoreGraphQL.
     */
    ObjectMapper mapper = new ObjectMapper();

    /**
     * True when no specific status label was requested. processOrders then fetches
     * dispatch-waiting orders, and setData, setDataByDelivery and setDataByApi drop orders already
     * stored. Completed writes it at the start of each call, and later methods read it within the
     * same call.
     */
    private boolean isBasic = true;
    /**
     * True for the GraphQL path (vendor id "N") and false for the commerce API path. Only
     * Completed reads it.
     */
    private boolean isParsing = true;

    /**
     * Entry point. Only the first element of param is used, so an empty list throws
     * IndexOutOfBoundsException. That element's vendor id, status label and start and end dates
     * drive the whole run. Rows from every window or day are appended to one new list, which is
     * returned.
     */
    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        List<ShopOrderMstDto> retList = new ArrayList<>();

        ShopOrderMstDto dto = param.get(0);

        // equals is called on the vendor id itself, so a null vendor id throws
        // NullPointerException before any request is sent.
        isParsing = dto.getVendorId().equals("N");

        // Null and empty both mean basic mode. Any other label must match a case in processOrders,
        // or no request is sent for it.
        isBasic = (dto.getSpecificStatus() == null || dto.getSpecificStatus().equals(""));
        if( !isParsing )
        {
            // The API path does its own one-day stepping and does not use the 90-day windows
            // below.
            this.getNewOrderApi(dto, retList);

            return retList;
        }

        // start and end keep the YDMATimeUtil form only until a window boundary is computed; after
        // that they are replaced by epoch-millisecond strings.
        String start = YDMATimeUtil.getTime(dto.getStartDt());
        String end = YDMATimeUtil.getTime(dto.getEndDt());
        // Start and end must be in yyyyMMddHHmm form, such as 202401150930. Otherwise parse throws
        // ParseException, which leaves Completed.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm");
        Date sdate = formatter.parse(dto.getStartDt());
        Date edate = formatter.parse(dto.getEndDt());

        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(sdate);
        // cal2 becomes the end date minus one year, and a start earlier than that is moved up to
        // it. Example: start 202201010000 and end 202401010000 give a new start of 202301010000.
        cal2.setTime(edate);
        cal2.add(Calendar.YEAR, -1);
        if(cal1.getTimeInMillis() < cal2.getTimeInMillis()){
            // The progress message appears only when a progress bar exists and the run is in basic
            // mode; the start is clamped either way.
            if( !YDMAProgressBar.get().isNullBar() && isBasic ) {
                YDMAProgressBar.get().setValue("스마트스토어 - 1년 이내의 주문 건만 가져올 수 있습니다. 수정된 날짜로 검색합니다.", 0);
            }

            start = String.valueOf(cal2.getTimeInMillis());
            // sdate is re-parsed from its formatted text, so the day count below uses the clamped
            // start, truncated to whole minutes.
            sdate = formatter.parse(formatter.format(cal2.getTime()));
        }

        // Counts whole days between the dates, rounded down by integer division, plus one so both
        // end days count. Example: 2024-01-01 to 2024-04-30 is 120 days apart, giving range 121.
        long range = Math.abs((edate.getTime() - sdate.getTime()) / (24*60*60*1000)) + 1;
        // Rounds range over 90 upward. With range 121, 121 % 90 is 31, so num is 121 / 90 + 1 = 2.
        // With range 90, num is 1.
        int num = ((int) range % 90 == 0) ? (int) range / 90 : (int) range / 90 + 1;
        cal1.setTime(sdate);
        cal2.setTime(sdate);
        // With one window the original end string is kept. With several, the first window ends 89
        // days after the start, so each window spans 90 days counting both ends.
        if(num > 1){
            cal2.add(Calendar.DATE, 89);
            end = String.valueOf(cal2.getTimeInMillis());
        }

        // Each pass fetches one window, then both calendars move ahead 90 days. For num 2 starting
        // 2024-01-01, the first window ends 2024-03-30 and the second starts 2024-03-31.
        for( int i = 0; i < num; i++ )
        {
            processOrders(dto, retList, start, end);

            // 날짜 업데이트
            cal1.add(Calendar.DATE, 90);
            cal2.add(Calendar.DATE, 90);
            start = String.valueOf(cal1.getTimeInMillis());
            end = String.valueOf(cal2.getTimeInMillis());
        }

        return retList;
    }

    /**
     * Chooses the request for one window. Basic mode asks for dispatch-waiting orders of every
     * detailed status; otherwise the Korean status label selects a fetcher. A label with no
     * matching case sends nothing and adds no rows. A null label cannot reach the switch, because
     * null makes isBasic true.
     */
    private void processOrders(ShopOrderMstDto dto, List<ShopOrderMstDto> retList, String start, String end) throws Exception {
        if (isBasic) {
            getNewOrder(dto, retList, start, end, "WAITING_DISPATCH", "ALL");
        } else {
            switch (dto.getSpecificStatus()) {
                case "배송완료":
                    // Delivered and in-transit rows use the same delivery-list query. The last
                    // argument fixes the status code written to every row, 410 or 403, instead of
                    // mapping each row's own status.
                    getNewOrderDelivery(dto, retList, start, end, "DELIVERED", "410");
                    break;
                case "배송중":
                    getNewOrderDelivery(dto, retList, start, end, "DELIVERING", "403");
                    break;
                case "구매확정":
                    // The method returns the same retList it was given, so its return value is not
                    // needed here.
                    getPurchaseDecisionOrder(dto, retList, start, end);
                    break;
                case "반품":
                    getReturnOrder(dto, retList, start, end);
                    break;
                case "교환":
                    getExchangeOrder(dto, retList, start, end);
                    break;
                case "취소":
                    getCancelOrder(dto, retList, start, end);
                    break;
                // NEW_ORDER and PLACE_ORDER narrow WAITING_DISPATCH by detailed status, while
                // basic mode sends ALL.
                case "신규주문":
                    getNewOrder(dto, retList, start, end, "WAITING_DISPATCH", "NEW_ORDER");
                    break;
                case "발주후주문":
                    getNewOrder(dto, retList, start, end, "WAITING_DISPATCH", "PLACE_ORDER");
                    break;
            }
        }
    }

    /**
     * Sends GraphQL requests and reads data.deliveryList.elements. Pages of 100 rows are
     * requested until totalPages is reached. If the response lacks any of those keys, the next line
     * throws, and the error is rethrown below.
     */
    public void getNewOrder(ShopOrderMstDto dto, List<ShopOrderMstDto> retList, String start, String end, String orderStatus, String detaliOrderStatus) throws Exception {
        try
        {
            // Cookies and the merchant number are fetched again on every call, and this method
            // runs once per window.
            Map<String, String> cookies = super.getCookies(dto);

            String merchantNo = super.getMerchantNo(cookies);
            // The same request string is later handed to getRemainingPages along with the first
            // page's list object.
            String strParam = getNewOrderStringParam(merchantNo, start, end, orderStatus, detaliOrderStatus);

            String body = postSmartStoreGraphQL(cookies, strParam).body();
            JsonObject object = parser.parse(body).getAsJsonObject();
            JsonObject data = object.get("data").getAsJsonObject();
            JsonObject deliveryList = data.get("deliveryList").getAsJsonObject();
            JsonArray elements = deliveryList.get("elements").getAsJsonArray();
            // Later pages are appended to the first page's array, so the mapper sees every row of
            // the window in one pass.
            elements.addAll(getRemainingPages(cookies, strParam, "deliveryList", deliveryList));

            // An empty window adds nothing, and the mapper is not called.
            if (elements.size() > 0) {

                List<ShopOrderMstDto> param = setData(dto, elements, cookies);

                param.forEach(d -> d.setResult_code("1"));
                retList.addAll(param);
            }
        }
        catch (Exception e) {
            // Only the message is kept; the original exception type and stack trace are dropped.
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Follows the same request flow as getNewOrder with detailed status ALL, but rows go through
     * setDataDelivery. That mapper writes the given status code, copies the invoice number and
     * carrier code, and has no already-stored check.
     */
    private void getNewOrderDelivery(ShopOrderMstDto dto, List<ShopOrderMstDto> retList, String start, String end, String orderStatus, String status) throws Exception {
        try
        {
            Map<String, String> cookies = super.getCookies(dto);

            String merchantNo = super.getMerchantNo(cookies);
            String strParam = getNewOrderStringParam(merchantNo, start, end, orderStatus, "ALL");

            String body = postSmartStoreGraphQL(cookies, strParam).body();
            JsonObject object = parser.parse(body).getAsJsonObject();
            JsonObject data = object.get("data").getAsJsonObject();
            JsonObject deliveryList = data.get("deliveryList").getAsJsonObject();
            JsonArray elements = deliveryList.get("elements").getAsJsonArray();
            elements.addAll(getRemainingPages(cookies, strParam, "deliveryList", deliveryList));

            if (elements.size() > 0) {

                List<ShopOrderMstDto> param = setDataDelivery(dto, elements, cookies, status);

                param.forEach(d -> d.setResult_code("1"));
                retList.addAll(param);
            }
        }
        catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Builds the delivery-list request. Rows are sorted newest order first, and the date range
     * applies to the PAY_COMPLETED range type. It asks for page 1 of 100 rows; getRemainingPages
     * asks for the rest.
     */
    private String getNewOrderStringParam(String merchantNo, String start, String end, String orderStatus, String detaliOrderStatus ) throws Exception{
        NewOrder newOrder = new NewOrder();
        newOrder.operationName = "smartstoreFindDeliveriesByDetailConditions_ForSaleDelivery";
        newOrder.variables.merchantNo = merchantNo;
        newOrder.variables.serviceType = "MP";
        newOrder.variables.pagingPage = 1;
        newOrder.variables.pagingSize = 100;
        newOrder.variables.sortType = "RECENTLY_ORDER_YMDT";
        newOrder.variables.sortDirection = "DESC";
        newOrder.variables.rangeType = "PAY_COMPLETED";
        newOrder.variables.dateRange_from = start;
        newOrder.variables.dateRange_to = end;
        newOrder.variables.orderStatus = orderStatus;
        newOrder.variables.detailedOrderStatus = detaliOrderStatus;
        // getBasicGraphQLQuery rebuilds the full query text on each call. Every variable set above
        // is among the parameters it declares.
        newOrder.query = getBasicGraphQLQuery();

        // Jackson writes the annotated private fields under their JSON names, so the string holds
        // operationName, variables and query.
        return mapper.writeValueAsString(newOrder);
    }

    /**
     * Maps delivery-list rows to DTOs. In basic mode, a row whose order and product order numbers
     * ShopOrderDao reports as ordered is skipped. Keys read with get().getAsString() must be
     * present and non-null or the call throws. Keys passed to jsonElementNullStr may hold JSON
     * null but must exist. Each kept row also makes one getCode call.
     */
    public List<ShopOrderMstDto> setData(ShopOrderMstDto ordDto, JsonArray order_arr, Map<String, String> cookies) throws Exception{
        List<ShopOrderMstDto> list = new ArrayList<>();
        ShopOrderMstDto dto;
        JsonObject object;
        for (JsonElement order : order_arr) {
            object = order.getAsJsonObject();

            String orderId = jsonElementNullStr(object.get("orderNo"));
            String productOrderId = jsonElementNullStr(object.get("productOrderNo"));
            // Both ids are read with jsonElementNullStr first, so the duplicate check runs before
            // any other field is read.
            if( isBasic && ShopOrderDao.get().isOrdered(orderId, productOrderId)) continue;

            dto = new ShopOrderMstDto();
            dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
            dto.setOrder_id(orderId);
            // A product-order status that getStatus does not list becomes an empty status string.
            dto.setOrder_status(getStatus(object.get("productOrderStatus").getAsString()));
            dto.setP_product_name(object.get("productName").getAsString());
            // YDMATimeUtil.getDate converts the row's orderDateTime. The API mapper instead slices
            // its date string directly.
            String orddt = YDMATimeUtil.getDate(object.get("orderDateTime").getAsString());
            dto.setOrder_date(orddt);
            dto.setProduct_name(object.get("productName").getAsString());
            dto.setSale_cnt(object.get("orderQuantity").getAsString());
            dto.setUser_name(object.get("orderMemberName").getAsString());
            dto.setUser_email("");
            dto.setReceive_name(object.get("receiverName").getAsString());
            dto.setShopid(ordDto.getShopid());
            dto.setShop_userid(ordDto.getShop_userid());
            dto.setUser_id(object.get("orderMemberId").getAsString());
            dto.setP_sku_value(jsonElementNullStr(object.get("productOptionContents")));
            dto.setSku_value(jsonElementNullStr(object.get("productOptionContents")));
            dto.setMall_exp_cd(productOrderId);
            dto.setUser_tel(jsonElementNullStr(object.get("orderMemberTelNo")));
            dto.setUser_cel(jsonElementNullStr(object.get("orderMemberTelNo")));
            dto.setReceive_tel(jsonElementNullStr(object.get("receiverTelNo2")));
            dto.setReceive_cel(jsonElementNullStr(object.get("receiverTelNo1")));
            dto.setReceive_zipcode(jsonElementNullStr(object.get("receiverZipCode")));
            // The base and detail addresses are joined by one space. When both are JSON null, the
            // result is a single space.
            String receiverAddr = jsonElementNullStr(object.get("receiverDisplayBaseAddress")).concat(" ").concat(jsonElementNullStr(object.get("receiverDisplayDetailAddress")));
            dto.setReceive_addr(receiverAddr);
            dto.setDelv_cost(jsonElementNullStr(object.get("deliveryFeeAmt")));
            dto.setDelv_msg(jsonElementNullStr(object.get("productOrderMemo")));
            dto.setDelivery_method_str2(getDelivery(jsonElementNullStr(object.get("deliveryFeeRatingClass"))));
            String ordamt = object.get("productPayAmt").getAsString();
            dto.setMall_won_cost(jsonElementNullStr(object.get("settlementExpectAmt")));
            // Pay cost is the product payment plus the delivery fee, both parsed as int, so a
            // decimal such as "1500.0" throws NumberFormatException. Example: 15000 and 3000 give
            // "18000".
            dto.setPay_cost(Integer.toString(Integer.parseInt(ordamt) + Integer.parseInt(object.get("deliveryFeeAmt").getAsString())));
            dto.setTotal_cost(ordamt);
            // Sale cost is unit price times quantity, for example 5000 × 3 = "15000". Total cost
            // above keeps the paid amount.
            dto.setSale_cost(Integer.toString(Integer.parseInt(object.get("productUnitPrice").getAsString()) *
                    Integer.parseInt(dto.getSale_cnt())));
            dto.setCompno(ordDto.getCompno());
            dto.setReceive_email("");
            dto.setWon_cost("0");
            dto.setBox_ea("0");
            dto.setP_sku_id("");
            dto.setCompayny_goods_cd(jsonElementNullStr(object.get("sellerProductManagementCode")));
            dto.setResult_code("1");

            // Makes one getCode call per row. The stored product id takes the form
            // "code,productNo".
            String code = super.getCode(object.get("productNo").getAsString(), cookies);
            dto.setMall_product_id(code+","+object.get("productNo").getAsString());

            list.add(dto);
        }

        return list;
    }

    /**
     * Variant of setData for the delivered and in-transit labels. Every row gets the fixed status
     * passed in, no row is skipped as already stored, and the delivery invoice number and carrier
     * code are copied.
     */
    private List<ShopOrderMstDto> setDataDelivery(ShopOrderMstDto ordDto, JsonArray order_arr, Map<String, String> cookies, String status) throws Exception{
        List<ShopOrderMstDto> list = new ArrayList<>();
        ShopOrderMstDto dto;
        JsonObject object;
        for (JsonElement order : order_arr) {
            object = order.getAsJsonObject();
            dto = new ShopOrderMstDto();
            dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
            // orderNo and productOrderNo are read with getAsString here, so JSON null in either
            // throws, unlike in setData.
            dto.setOrder_id(object.get("orderNo").getAsString());
            dto.setOrder_status(status);
            dto.setP_product_name(object.get("productName").getAsString());
            String orddt = YDMATimeUtil.getDate(object.get("orderDateTime").getAsString());
            dto.setOrder_date(orddt);
            dto.setProduct_name(object.get("productName").getAsString());
            dto.setSale_cnt(object.get("orderQuantity").getAsString());
            dto.setUser_name(object.get("orderMemberName").getAsString());
            dto.setUser_email("");
            dto.setReceive_name(object.get("receiverName").getAsString());
            dto.setShopid(ordDto.getShopid());
            dto.setShop_userid(ordDto.getShop_userid());
            dto.setUser_id(object.get("orderMemberId").getAsString());
            dto.setP_sku_value(jsonElementNullStr(object.get("productOptionContents")));
            dto.setSku_value(jsonElementNullStr(object.get("productOptionContents")));
            dto.setMall_exp_cd(object.get("productOrderNo").getAsString());
            dto.setUser_tel(jsonElementNullStr(object.get("orderMemberTelNo")));
            dto.setUser_cel(jsonElementNullStr(object.get("orderMemberTelNo")));
            dto.setReceive_tel(jsonElementNullStr(object.get("receiverTelNo2")));
            dto.setReceive_cel(jsonElementNullStr(object.get("receiverTelNo1")));
            dto.setReceive_zipcode(jsonElementNullStr(object.get("receiverZipCode")));
            String receiverAddr = jsonElementNullStr(object.get("receiverDisplayBaseAddress")).concat(" ").concat(jsonElementNullStr(object.get("receiverDisplayDetailAddress")));
            dto.setReceive_addr(receiverAddr);
            dto.setDelv_cost(jsonElementNullStr(object.get("deliveryFeeAmt")));
            dto.setDelv_msg(jsonElementNullStr(object.get("productOrderMemo")));
            dto.setDelivery_method_str2(getDelivery(jsonElementNullStr(object.get("deliveryFeeRatingClass"))));
            String ordamt = object.get("productPayAmt").getAsString();
            dto.setMall_won_cost(jsonElementNullStr(object.get("settlementExpectAmt")));
            dto.setPay_cost(Integer.toString(Integer.parseInt(ordamt) + Integer.parseInt(object.get("deliveryFeeAmt").getAsString())));
            dto.setTotal_cost(ordamt);
            dto.setSale_cost(Integer.toString(Integer.parseInt(object.get("productUnitPrice").getAsString()) *
                    Integer.parseInt(dto.getSale_cnt())));
            dto.setCompno(ordDto.getCompno());
            dto.setReceive_email("");
            dto.setWon_cost("0");
            dto.setBox_ea("0");
            dto.setP_sku_id("");
            dto.setCompayny_goods_cd(jsonElementNullStr(object.get("sellerProductManagementCode")));
            dto.setResult_code("1");

            String code = super.getCode(object.get("productNo").getAsString(), cookies);
            dto.setMall_product_id(code+","+object.get("productNo").getAsString());
            // Copies deliveryInvoiceNo and deliveryCompanyCode, both requested in the
            // delivery-list fragment. An empty string means the row has none.
            dto.setInvoice_no(jsonElementNullStr(object.get("deliveryInvoiceNo")));
            dto.setDelivery_id(jsonElementNullStr(object.get("deliveryCompanyCode")));

            list.add(dto);
        }

        return list;
    }

    /**
     * Walks the purchase-decision pages for one window, one request per page, and appends the
     * mapped rows to retList, which it also returns. The page number advances before the current
     * page's rows are mapped. The loop stops after the page equal to totalPages: with totalPages 3
     * it requests pages 1, 2 and 3, and with 0 only page 1.
     */
    public List<ShopOrderMstDto> getPurchaseDecisionOrder(ShopOrderMstDto dto, List<ShopOrderMstDto> retList,  String start, String end) throws Exception {
        try{
            Map<String, String> cookies = super.getCookies(dto);
            String merchantNo = super.getMerchantNo(cookies);
            boolean isContinue = true;
            int page = 1;
            while(isContinue) {
                String json =  getPurchaseDecisionOrderStringParam(merchantNo, start, end, page);
                String body =  postSmartStoreGraphQL(cookies, json).body();
                JsonObject jsonobject = parser.parse(body).getAsJsonObject();
                JsonObject data = jsonobject.get("data").getAsJsonObject();
                JsonObject purchaseDecisionList = data.get("purchaseDecisionList").getAsJsonObject();
                JsonObject pagination = purchaseDecisionList.get("pagination").getAsJsonObject();
                // totalPages is read from every response rather than kept from the first one.
                if(page < pagination.get("totalPages").getAsInt()){
                    page++;
                } else {
                    isContinue = false;
                }
                JsonArray elements = purchaseDecisionList.get("elements").getAsJsonArray();
                if (elements.size() > 0) {
                    List<ShopOrderMstDto> param = setDataByDelivery(dto, elements, cookies);
                    param.forEach(d -> d.setResult_code("1"));
                    retList.addAll(param);
                }
            }
            return retList;
        }catch (Exception e){
            // Only the message survives, as in the other fetchers.
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Reuses NewOrder, leaving orderStatus and detailedOrderStatus null. Rows are sorted newest
     * first by purchase-decision time, while the date range still applies to pay-completed time.
     * The query text comes from the superclass.
     */
    private String getPurchaseDecisionOrderStringParam(String merchantNo, String start, String end, int page) throws Exception{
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
        deliveryComplted.query = super.getPurchaseDecisionGraphqlQuery();
        return mapper.writeValueAsString(deliveryComplted);
    }

    /**
     * Maps purchase-decision rows. A row whose orderStatus is PURCHASE_DECIDED gets a reduced
     * record: address and phone fields empty, product id without a getCode lookup, and carrier
     * name copied. A row with any other status gets a full record with a getCode lookup, the
     * address and the phones. In basic mode, rows are skipped by order number alone.
     */
    private List<ShopOrderMstDto> setDataByDelivery(ShopOrderMstDto ordDto, JsonArray order_arr, Map<String, String> cookies) throws Exception{
        List<ShopOrderMstDto> dtolist = new ArrayList<>();
        ShopOrderMstDto dto;
        JsonObject object;
        for (JsonElement order : order_arr) {
            object = order.getAsJsonObject();
            // Unlike setData, this check passes only the order number, so every product order
            // under a stored order is skipped.
            if( isBasic && ShopOrderDao.get().isOrdered(object.get("orderNo").getAsString()) ) continue;

            dto = new ShopOrderMstDto();
            if(object.get("orderStatus").getAsString().equals("PURCHASE_DECIDED")){
                dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
                dto.setOrder_id(object.get("orderNo").getAsString());
                // Called from processOrders, this mapper runs only for the purchase-decision
                // label, where isBasic is false, so those rows get 901.
                String orderStatus = isBasic ? "410" : "901";
                dto.setOrder_status(orderStatus);
                dto.setP_product_name(object.get("productName").getAsString());
                // The order date comes from payDateTime, not orderDateTime.
                String orddt = YDMATimeUtil.getDate(object.get("payDateTime").getAsString());
                dto.setOrder_date(orddt);
                dto.setProduct_name(object.get("productName").getAsString());
                dto.setSale_cnt(object.get("orderQuantity").getAsString());
                dto.setUser_name(object.get("orderMemberName").getAsString());
                dto.setUser_email("");
                dto.setUser_id(object.get("orderMemberId").getAsString());
                dto.setReceive_name(object.get("receiverName").getAsString());
                dto.setShopid(ordDto.getShopid());
                dto.setShop_userid(ordDto.getShop_userid());
                dto.setMall_product_id(object.get("productNo").getAsString());
                dto.setReceive_zipcode("");
                dto.setReceive_addr("");
                dto.setUser_tel("");
                dto.setUser_cel("");
                dto.setReceive_tel("");
                dto.setReceive_cel("");
                dto.setDelv_cost(jsonElementNullStr(object.get("deliveryFeeAmt")));
                dto.setDelv_msg("");
                dto.setDelivery_method_str2(getDelivery(jsonElementNullStr(object.get("deliveryFeeRatingClass"))));
                String ordamt = object.get("productPayAmt").getAsString();
                dto.setMall_won_cost(jsonElementNullStr(object.get("settlementExpectAmt")));
                //----------------delivery 관련
                if(jsonElementNullStr(object.get("deliveryFeeAmt")).equals("")){
                    dto.setPay_cost(ordamt);
                } else {
                    dto.setPay_cost(Integer.toString(Integer.parseInt(ordamt) + Integer.parseInt(object.get("deliveryFeeAmt").getAsString())));
                }
                dto.setTotal_cost(ordamt);
                dto.setSale_cost(Integer.toString(Integer.parseInt(object.get("productUnitPrice").getAsString()) *
                        Integer.parseInt(dto.getSale_cnt())));
                dto.setCompno(ordDto.getCompno());
                dto.setReceive_email("");
                dto.setWon_cost("0");
                dto.setBox_ea("0");
                dto.setP_sku_value(jsonElementNullStr(object.get("productOptionContents")));
                dto.setSku_value(jsonElementNullStr(object.get("productOptionContents")));
                dto.setMall_exp_cd(object.get("productOrderNo").getAsString());
                dto.setP_sku_id("");
                dto.setCompayny_goods_cd(jsonElementNullStr(object.get("sellerProductManagementCode")));
                dto.setResult_code("1");
                dto.setAuthkey1(ordDto.getAuthkey1());
                dto.setInvoice_no(jsonElementNullStr(object.get("deliveryInvoiceNo")));
                dto.setDelivery_id("");
                dto.setDeliveryName(jsonElementNullStr(object.get("deliveryCompanyName")));
                dtolist.add(dto);
            }else{
                dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
                dto.setOrder_id(object.get("orderNo").getAsString());
                dto.setOrder_status(getStatus(object.get("orderStatus").getAsString()));
                dto.setP_product_name(object.get("productName").getAsString());
                String orddt = YDMATimeUtil.getDate(object.get("payDateTime").getAsString());
                dto.setOrder_date(orddt);
                dto.setProduct_name(object.get("productName").getAsString());
                dto.setSale_cnt(object.get("orderQuantity").getAsString());
                dto.setUser_name(object.get("orderMemberName").getAsString());
                dto.setUser_email("");
                dto.setUser_id(object.get("orderMemberId").getAsString());
                dto.setReceive_name(object.get("receiverName").getAsString());
                dto.setShopid(ordDto.getShopid());
                dto.setShop_userid(ordDto.getShop_userid());
                String code = super.getCode(object.get("productNo").getAsString(), cookies);
                dto.setMall_product_id(code+","+object.get("productNo").getAsString());
                dto.setReceive_zipcode(jsonElementNullStr(object.get("receiverZipCode")));
                dto.setReceive_addr(jsonElementNullStr(object.get("receiverAddress")));
                dto.setUser_tel(jsonElementNullStr(object.get("orderMemberTelNo")));
                dto.setUser_cel(jsonElementNullStr(object.get("orderMemberTelNo")));
                dto.setReceive_tel(jsonElementNullStr(object.get("receiverTelNo2")));
                dto.setReceive_cel(jsonElementNullStr(object.get("receiverTelNo1")));
                dto.setDelv_cost(jsonElementNullStr(object.get("deliveryFeeAmt")));
                // has() guards keys that may be missing. For a missing key, get() returns null and
                // jsonElementNullStr would throw NullPointerException. When the key is absent, the
                // delivery message stays unset on the DTO.
                if(object.has("productOrderMemo")){
                    dto.setDelv_msg(jsonElementNullStr(object.get("productOrderMemo")));
                }
                dto.setDelivery_method_str2(getDelivery(jsonElementNullStr(object.get("deliveryFeeRatingClass"))));
                String ordamt = object.get("productPayAmt").getAsString();
                // When settlementExpectAmt is absent, the settlement field stays unset rather than
                // empty.
                if(object.has("settlementExpectAmt")){
                    dto.setMall_won_cost(jsonElementNullStr(object.get("settlementExpectAmt")));
                }
                if(jsonElementNullStr(object.get("deliveryFeeAmt")).equals("")){
                    dto.setPay_cost(ordamt);
                } else {
                    dto.setPay_cost(Integer.toString(Integer.parseInt(ordamt) + Integer.parseInt(object.get("deliveryFeeAmt").getAsString())));
                }
                dto.setTotal_cost(ordamt);
                dto.setSale_cost(Integer.toString(Integer.parseInt(object.get("productUnitPrice").getAsString()) *
                        Integer.parseInt(dto.getSale_cnt())));
                dto.setCompno(ordDto.getCompno());
                dto.setReceive_email("");
                dto.setWon_cost("0");
                dto.setBox_ea("0");
                dto.setP_sku_value(jsonElementNullStr(object.get("productOptionContents")));
                dto.setSku_value(jsonElementNullStr(object.get("productOptionContents")));
                dto.setMall_exp_cd(object.get("productOrderNo").getAsString());
                dto.setP_sku_id("");
                dto.setCompayny_goods_cd(jsonElementNullStr(object.get("sellerProductManagementCode")));
                dto.setResult_code("1");
                dto.setAuthkey1(ordDto.getAuthkey1());
                // This branch reads invoiceNo; the PURCHASE_DECIDED branch reads
                // deliveryInvoiceNo.
                dto.setInvoice_no(jsonElementNullStr(object.get("invoiceNo")));
                dto.setDelivery_id(jsonElementNullStr(object.get("deliveryCompanyCode")));
                dtolist.add(dto);
            }
        }

        return dtolist;
    }

    /**
     * Per window, sends one request for CANCEL_REQUEST and one for CANCEL_DONE, each paged 100
     * rows at a time. This method has no try block, so errors reach the caller unchanged.
     */
    private void getCancelOrder(ShopOrderMstDto dto, List<ShopOrderMstDto> retList, String start, String end) throws Exception {
        Map<String, String> cookies = super.getCookies(dto);
        String merchantNo = super.getMerchantNo(cookies);
        // k takes 0 and 1, which getStatusCancel turns into CANCEL_REQUEST and CANCEL_DONE. Rows
        // from the two requests are appended in that order.
        for(int k = 0; k < 2; k++){
            String status = getStatusCancel(k);
            String strParam = getCancelOrderStringParam(merchantNo, status, start, end);
            String body = postSmartStoreGraphQL(cookies, strParam).body();
            JsonObject jsonobject = parser.parse(body).getAsJsonObject();
            JsonObject data = jsonobject.get("data").getAsJsonObject();
            JsonObject cancelList = data.get("cancelListMp").getAsJsonObject();
            JsonArray elements = cancelList.get("elements").getAsJsonArray();
            elements.addAll(getRemainingPages(cookies, strParam, "cancelListMp", cancelList));
            if(elements.size() > 0){
                // Claim rows go straight into retList, with no already-stored check.
                setDataByClaim(dto, elements, cookies, retList);
            }
        }
    }

    /**
     * Maps claim rows from the cancel, return and exchange queries directly into retList.
     * Addresses and phones are left empty and no getCode call is made, so the product id is the
     * bare product number. The status code comes from getClaimStatus applied to each row's
     * claimStatus.
     */
    private void setDataByClaim(ShopOrderMstDto ordDto, JsonArray jsonArray, Map<String, String> cookies, List<ShopOrderMstDto> retList) throws Exception {
        for(JsonElement ele : jsonArray){
            ShopOrderMstDto dto = new ShopOrderMstDto();
            JsonObject object = ele.getAsJsonObject();
            dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
            dto.setOrder_id(object.get("orderNo").getAsString());
            // A claimStatus that getClaimStatus does not list becomes an empty status string.
            dto.setOrder_status(getClaimStatus(object.get("claimStatus").getAsString()));
            dto.setP_product_name(object.get("productName").getAsString());
            String orddt = YDMATimeUtil.getDate(object.get("payDateTime").getAsString());
            dto.setOrder_date(orddt);
            dto.setProduct_name(object.get("productName").getAsString());
            dto.setSale_cnt(object.get("orderQuantity").getAsString());
            dto.setUser_name(object.get("orderMemberName").getAsString());
            dto.setUser_email("");
            dto.setUser_id(object.get("orderMemberId").getAsString());
            dto.setReceive_name(object.get("receiverName").getAsString());
            dto.setShopid(ordDto.getShopid());
            dto.setShop_userid(ordDto.getShop_userid());
            dto.setMall_product_id(object.get("productNo").getAsString());
            dto.setReceive_zipcode("");
            dto.setReceive_addr("");
            dto.setUser_tel("");
            dto.setUser_cel("");
            dto.setReceive_tel("");
            dto.setReceive_cel("");
            dto.setDelv_cost(jsonElementNullStr(object.get("deliveryFeeAmt")));
            dto.setDelv_msg("");
            dto.setDelivery_method_str2(getDelivery(jsonElementNullStr(object.get("deliveryFeeRatingClass"))));
            dto.setMall_won_cost("0");
            // In claim rows, total cost is unit price times quantity and sale cost is the unit
            // price alone. Example: unit 4000 and quantity 2 give total "8000" and sale "4000".
            dto.setTotal_cost(Integer.toString(Integer.parseInt(object.get("productUnitPrice").getAsString()) * Integer.parseInt(dto.getSale_cnt())));
            dto.setSale_cost(object.get("productUnitPrice").getAsString());
            dto.setCompno(ordDto.getCompno());
            dto.setReceive_email("");
            dto.setWon_cost("0");
            dto.setBox_ea("0");
            dto.setP_sku_value(jsonElementNullStr(object.get("productOptionContents")));
            dto.setSku_value(jsonElementNullStr(object.get("productOptionContents")));
            dto.setMall_exp_cd(object.get("productOrderNo").getAsString());
            dto.setP_sku_id("");
            dto.setCompayny_goods_cd(jsonElementNullStr(object.get("sellerProductManagementCode")));
            dto.setResult_code("1");
            dto.setAuthkey1(ordDto.getAuthkey1());
            // The cancel fragment requests neither deliveryInvoiceNo nor deliveryCompanyName,
            // while the return and exchange fragments request both. These has() checks keep cancel
            // rows from throwing.
            if(object.has("deliveryInvoiceNo")){
                dto.setInvoice_no(jsonElementNullStr(object.get("deliveryInvoiceNo")));
            } else {
                dto.setInvoice_no("");
            }
            dto.setDelivery_id("");
            if(object.has("deliveryCompanyName")){
                dto.setDeliveryName(jsonElementNullStr(object.get("deliveryCompanyName")));
            } else {
                dto.setDeliveryName("");
            }
            retList.add(dto);
        }
    }

    /**
     * Groups claim statuses into codes: C01 and C02 for cancels, E01 and E02 for exchanges, R01
     * and R02 for returns. The first code of each pair covers request or rejection; the second
     * covers completion, and for exchanges also redelivery. Any other status gives "".
     */
    private String getClaimStatus(String status) {
        String value = "";
        switch (status){
            case "CANCEL_REQUEST":
            case "CANCELING":
            case "CANCEL_REJECT":
                value = "C01";
                break;
            case "CANCEL_DONE":
            case "ADMIN_CANCEL_DONE":
                value = "C02";
                break;
            case "EXCHANGE_REQUEST":
            case "EXCHANGE_REJECT":
                value = "E01";
                break;
            case "EXCHANGE_REDELIVERING":
            case "EXCHANGE_DONE":
                value = "E02";
                break;
            case "RETURN_REQUEST":
            case "RETURN_REJECT":
                value = "R01";
                break;
            case "RETURN_DONE":
                value = "R02";
                break;
        }
        return value;
    }


    /**
     * The cancel query text is written inline. It declares every variable set here, and its sort
     * variables are never sent. Rows are filtered by pay-completed time.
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
        cancelOrder.query =  "query findClaimCancelsByDetailConditionsMp_ForClaimCancel($claimStatus: ClaimStatusType, $dateRange_from: String, $dateRange_to: String, $detailSearch_keyword: String, $detailSearch_type: DetailSearchType, $merchantNo: String!, $paging_page: Int, $paging_size: Int, $rangeType: RangeType, $serviceType: String!, $sort_direction: SortDirectionType, $sort_type: SortType) {\n" +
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
        return mapper.writeValueAsString(cancelOrder);
    }

    /**
     * Maps the cancel loop index to a status. An index outside 0..1 gives "".
     */
    private String getStatusCancel(int k) {
        String value = "";
        switch (k){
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
     * Per window, sends one request for each of the four return statuses, each paged 100 rows at
     * a time. Rows go through the same claim mapper as cancels.
     */
    private void getReturnOrder(ShopOrderMstDto dto, List<ShopOrderMstDto> retList, String start, String end) throws Exception {
        Map<String, String> cookies = super.getCookies(dto);
        String merchantNo = super.getMerchantNo(cookies);
        // Sends four requests per window: RETURN_REQUEST, COLLECTING, COLLECT_DONE and
        // RETURN_DONE, in that order.
        for(int k = 0; k < 4; k++){
            String status = getStatusReturn(k);
            String strParam = getReturnOrderStringParam(merchantNo, status, start, end);
            String body = postSmartStoreGraphQL(cookies, strParam).body();
            JsonObject jsonobject = parser.parse(body).getAsJsonObject();
            JsonObject data = jsonobject.get("data").getAsJsonObject();
            JsonObject returnList = data.get("returnList").getAsJsonObject();
            JsonArray elements = returnList.get("elements").getAsJsonArray();
            elements.addAll(getRemainingPages(cookies, strParam, "returnList", returnList));
            if(elements.size() > 0){
                setDataByClaim(dto, elements, cookies, retList);
            }
        }
    }

    /**
     * Same shape as the cancel builder, but for returns. The response root is aliased returnList,
     * the key getReturnOrder reads.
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
        returnOrder.query =  "query findClaimReturnsByDetailConditionsMp_ForClaimReturn($claimStatus: ClaimStatusType, $dateRange_from: String, $dateRange_to: String, $detailSearch_keyword: String, $detailSearch_type: DetailSearchType, $merchantNo: String!, $paging_page: Int, $paging_size: Int, $rangeType: RangeType, $serviceType: String!, $sort_direction: SortDirectionType, $sort_type: SortType) {\n" +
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
     * Maps 0–3 to return statuses; any other index gives "".
     */
    private String getStatusReturn(int k) {
        String value = "";
        switch (k){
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
     * Per window, sends one request for each of the four exchange statuses, each paged 100 rows
     * at a time. Rows go through the claim mapper.
     */
    private void getExchangeOrder(ShopOrderMstDto dto, List<ShopOrderMstDto> retList, String start, String end) throws Exception {
        Map<String, String> cookies = super.getCookies(dto);
        String merchantNo = super.getMerchantNo(cookies);
        // Sends four requests per window: EXCHANGE_REQUEST, EXCHANGE_COLLECTING,
        // EXCHANGE_COLLECT_DONE and EXCHANGE_DONE.
        for(int k = 0; k < 4; k++){
            String status = getStatusExchange(k);
            String strParam = getExchangeOrderStringParam(merchantNo, status, start, end);
            String body = postSmartStoreGraphQL(cookies, strParam).body();
            JsonObject jsonobject = parser.parse(body).getAsJsonObject();
            JsonObject data = jsonobject.get("data").getAsJsonObject();
            JsonObject exchangeList = data.get("exchangeList").getAsJsonObject();
            JsonArray elements = exchangeList.get("elements").getAsJsonArray();
            elements.addAll(getRemainingPages(cookies, strParam, "exchangeList", exchangeList));
            if(elements.size() > 0){
                setDataByClaim(dto, elements, cookies, retList);
            }
        }
    }

    /**
     * Exchange builder. Its query also declares memberNo, which is never set, and aliases the root
     * as exchangeList.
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
     * Maps 0–3 to exchange statuses; any other index gives "".
     */
    private String getStatusExchange(int i) {
        String value = "";
        switch (i){
            case 0:
                value = "EXCHANGE_REQUEST";
                break;
            case 1:
                value = "EXCHANGE_COLLECTING";
                break;
            case 2:
                value = "EXCHANGE_COLLECT_DONE";
                break;
            case 3:
                value = "EXCHANGE_DONE";
                break;
        }
        return value;
    }

    /**
     * Commerce API path. Start and end are cut to their first 8 characters, yyyyMMdd, so times are
     * ignored and a shorter string throws. One signature and one access token are made from the
     * DTO's credentials. getOrder then runs once per day from start to end inclusive; for example,
     * 20240101 to 20240103 gives three calls, all with the same token.
     */
    private List<ShopOrderMstDto> getNewOrderApi(ShopOrderMstDto dto, List<ShopOrderMstDto> retList) throws Exception {
        NaverStoreGenerateSignature naverStroeGenerateSignature = new NaverStoreGenerateSignature();
        // Date
        String startdt =  dto.getStartDt().substring(0, 8);
        String enddt = dto.getEndDt().substring(0,8);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date sdate = formatter.parse(startdt);
        Date edate = formatter.parse(enddt);

        // Counts days the same way as Completed: whole days between the dates, plus one.
        long range = Math.abs((edate.getTime() - sdate.getTime()) / (24*60*60*1000)) + 1;
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(sdate);

        String clientId = dto.getEDITAUTHKEY1();
        String clientSecret = dto.getEDITAPIKEY();
        // The token request must carry the same timestamp that was signed, so it is read once and
        // given to both calls.
        Long timestamp = System.currentTimeMillis();
        String secretSign =  naverStroeGenerateSignature.generateSignature(clientId, clientSecret, timestamp);
        String accessToken = naverStroeGenerateSignature.accessToken(secretSign, clientId, timestamp, "client_credentials", "SELF");

        for( int i = 0; i < (int) range; i++ )
        {
            // sdate is passed before this iteration's increment, so the first call covers the
            // start day itself.
            getOrder(accessToken, sdate, dto, retList);
            // 1일씩 추가
            cal1.add(Calendar.DATE, 1);
            // Formatting and re-parsing the calendar date keeps sdate at local midnight of the
            // next day.
            startdt = formatter.format(cal1.getTime());
            sdate = formatter.parse(startdt);
        }

        return retList;
    }

    /**
     * For one day, collects product order ids changed to PAYED and then to CLAIM_REJECTED, and
     * fetches their details in one bulk query. Only a from-time is sent. The timestamp is
     * formatted in UTC, matching the literal Z that the URL template appends.
     */
    private void getOrder(String accessToken, Date date, ShopOrderMstDto dto, List<ShopOrderMstDto> retList)
    {
        // Collects product order ids across both status queries and all their follow-up pages
        // before any detail request is made.
        ArrayList<String> orderId = new ArrayList<>();

        String datePatternNaverApi = "yyyy-MM-dd'T'HH:mm:ss.SSS";
        SimpleDateFormat format = new SimpleDateFormat(datePatternNaverApi);
        // Example: in a UTC+9 zone, local midnight of 2024-01-02 is written as
        // 2024-01-01T15:00:00.000.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Polls two change types per day; j indexes this array.
        String[] status = new String[]{"PAYED", "CLAIM_REJECTED"};
        String formatUrl = "https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders/last-changed-statuses?lastChangedFrom=%sZ&lastChangedType=%s";
        try {

            for(int j = 0; j < 2; j++){
                // Starts with the first page for this status. The inner loop repeats while a
                // follow-up URL is set.
                String url = String.format(formatUrl, format.format(date), status[j]);
                while (url != null) {
                Request request = new Request.Builder()
                        .url(url)
                        .get()
                        .addHeader("Authorization", accessToken)
                        .build();
                // Cleared before the call, so the loop ends unless the response supplies a next
                // page.
                url = null;
                // Pauses 450 ms before each status request to space out calls to the API.
                Thread.sleep(450);
                // try-with-resources closes each response, which OkHttp needs to release the
                // connection.
                try (Response response = client.newCall(request).execute()){
                    // A body without data adds nothing and raises no error.
                    if(!response.isSuccessful()) {
                        // A non-success status throws here and is caught by the outer catch, which
                        // ends the whole day's collection.
                        throw new Exception("HTTP " + response.code());
                    }
                    if(response.isSuccessful()) {
                        JsonObject object = (JsonObject) this.parser.parse(response.body().string());
                        if(object.has("data")){
                            JsonObject data = object.get("data").getAsJsonObject();
                            // lastChangeStatuses must be present whenever data is. Without it, get
                            // returns null and the call throws.
                            JsonArray datas = data.get("lastChangeStatuses").getAsJsonArray();
                            for(JsonElement ele : datas){
                                JsonObject o = ele.getAsJsonObject();
                                orderId.add(o.get("productOrderId").getAsString());
                            }
                            // A day with more changes than one answer holds goes on from "more".
                            if(data.has("more") && data.get("more").isJsonObject()){
                                JsonObject more = data.getAsJsonObject("more");
                                // The query part is rebuilt from moreFrom and moreSequence. A '+'
                                // in moreFrom becomes %2B, because a raw plus in a query string is
                                // read as a space; other characters pass through unchanged.
                                url = formatUrl.substring(0, formatUrl.indexOf('?')) + "?lastChangedFrom=" + more.get("moreFrom").getAsString().replace("+", "%2B")
                                        + "&lastChangedType=" + status[j] + "&moreSequence=" + more.get("moreSequence").getAsString();
                            }
                        }
                    }
                }
                }
            }
            // List.toString writes the ids as [a, b], so they appear unquoted as JSON
            // numbers. An id returned for both statuses is sent twice. The query takes 300 ids at most.
            for(int from = 0; from < orderId.size(); from += 300){
                // Sends each chunk as a JSON body. Example: 650 ids give sublists 0–299, 300–599
                // and 600–649, so three requests.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), "{\"productOrderIds\":" + orderId.subList(from, Math.min(orderId.size(), from + 300)) + "}");

                Request request = new Request.Builder()
                        .url("https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders/query")
                        .post(requestBody)
                        .addHeader("Authorization", accessToken)
                        .addHeader("content-type", "application/json")
                        .build();
                // Chunk requests are sent without the 450 ms pause used for status polling.
                try (Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        throw new Exception("HTTP " + response.code());
                    }
                    if (response.isSuccessful()) {
                        JsonObject object = this.parser.parse(response.body().string()).getAsJsonObject();
                        // A reply without data adds no rows for this chunk.
                        if(object.has("data")){
                            // data must be an array here. Each element holds the productOrder and
                            // order objects that setDataByApi reads.
                            JsonArray jsonArray = object.get("data").getAsJsonArray();
                            if (jsonArray.size() > 0) {
                                List<ShopOrderMstDto> param = setDataByApi(dto, jsonArray, accessToken);
                                param.forEach(d -> d.setResult_code("1"));
                                retList.addAll(param);
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Prints the message, then rethrows unchecked with the cause kept. getNewOrderApi and
            // Completed stop at the first failing day, so the run returns no list.
            YDMAStringUtil.Print(e.getMessage());
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Maps bulk-query results. Each element needs productOrder, order and
     * productOrder.shippingAddress objects; getAsJsonObject returns null for a missing key, and
     * the reads that follow then throw. In basic mode, already-stored rows are skipped. Product
     * ids come from the response, so no getCode call is made.
     */
    public List<ShopOrderMstDto> setDataByApi(ShopOrderMstDto ordDto, JsonArray order_arr, String accessToken) throws Exception{
        List<ShopOrderMstDto> list = new ArrayList<>();
        ShopOrderMstDto dto;
        JsonObject object;
        JsonObject productOrder;
        JsonObject order;
        JsonObject shippingAddress;

        for (JsonElement ele : order_arr) {
            object = ele.getAsJsonObject();
            productOrder = object.getAsJsonObject("productOrder");
            order = object.getAsJsonObject("order");
            shippingAddress = productOrder.getAsJsonObject("shippingAddress");

            // 이미 수집된 주문은 건너뜀
            String orderID = jsonElementNullStr(order.get("orderId"));
            String productOrderId = jsonElementNullStr(productOrder.get("productOrderId"));
            // Checks both the order id and the product order id, as setData does.
            if( isBasic && ShopOrderDao.get().isOrdered(orderID, productOrderId) ) continue;

            dto = new ShopOrderMstDto();
            dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
            dto.setOrder_id(orderID);
            dto.setOrder_status(getStatus(productOrder.get("productOrderStatus").getAsString()));
            dto.setP_product_name(productOrder.get("productName").getAsString());
            // Keeps the first 19 characters and replaces T with a space:
            // 2024-01-02T10:20:30.000+09:00 becomes 2024-01-02 10:20:30.
            String orddt = order.get("orderDate").getAsString().substring(0,19).replace("T", " ");
            dto.setOrder_date(orddt);
            dto.setProduct_name(productOrder.get("productName").getAsString());
            dto.setSale_cnt(productOrder.get("quantity").getAsString());
            dto.setUser_name(order.get("ordererName").getAsString());
            dto.setUser_email("");
            dto.setReceive_name(shippingAddress.get("name").getAsString());
            dto.setShopid(ordDto.getShopid());
            dto.setShop_userid(ordDto.getShop_userid());
            dto.setUser_id(order.get("ordererId").getAsString());
            dto.setP_sku_value(jsonElementNullStr(productOrder.get("productOption")));
            dto.setSku_value(jsonElementNullStr(productOrder.get("productOption")));
            dto.setMall_exp_cd(productOrderId);
            final String ordererTel;
            // Only a missing key gives an empty phone. JSON null reaches getAsString, which
            // throws.
            if( order.get("ordererTel") == null ) ordererTel = "";
            else {
                String str = order.get("ordererTel").getAsString();
                // Splits the number as prefix, four digits, four digits: 01012345678 becomes
                // 010-1234-5678, and 0212345678 becomes 02-1234-5678. Fewer than 8 characters
                // makes substring throw.
                final String first = str.substring(0, str.length() - 8);
                final String middle = str.substring(str.length() - 8, str.length() - 4);
                final String last = str.substring(str.length() - 4);
                ordererTel = first + "-" + middle + "-" + last;
            }

            dto.setUser_tel(ordererTel);
            dto.setUser_cel(ordererTel);
            dto.setReceive_tel(jsonElementNullStr(shippingAddress.get("tel2")));
            dto.setReceive_cel(jsonElementNullStr(shippingAddress.get("tel1")));
            dto.setReceive_zipcode(jsonElementNullStr(shippingAddress.get("zipCode")));
            String receiverAddr = jsonElementNullStr(shippingAddress.get("baseAddress")).concat(" ").concat(jsonElementNullStr(shippingAddress.get("detailedAddress")));
            dto.setReceive_addr(receiverAddr);
            dto.setDelv_cost(jsonElementNullStr(productOrder.get("deliveryFeeAmount")));
            dto.setDelv_msg(jsonElementNullStr(productOrder.get("shippingMemo")));
            dto.setDelivery_method_str2(getDelivery(jsonElementNullStr(productOrder.get("shippingFeeType"))));
            // totalPaymentAmount must be an integer string, because parseInt rejects decimals.
            String ordamt = productOrder.get("totalPaymentAmount").getAsString();
            dto.setMall_won_cost(jsonElementNullStr(productOrder.get("expectedSettlementAmount")));
            // Adds deliveryFeeAmount to totalPaymentAmount. Example: 15000 and 3000 give "18000".
            dto.setPay_cost(Integer.toString(Integer.parseInt(ordamt) + Integer.parseInt(productOrder.get("deliveryFeeAmount").getAsString())));
            dto.setTotal_cost(ordamt);
            dto.setSale_cost(Integer.toString(Integer.parseInt(productOrder.get("unitPrice").getAsString()) *
                    Integer.parseInt(dto.getSale_cnt())));
            dto.setCompno(ordDto.getCompno());
            dto.setReceive_email("");
            dto.setWon_cost("0");
            dto.setBox_ea("0");
            dto.setP_sku_id("");
            dto.setCompayny_goods_cd(jsonElementNullStr(productOrder.get("sellerProductCode")));
            dto.setResult_code("1");
            // The stored product id is originalProductId,productId, the same two-part form the
            // GraphQL mappers build with getCode.
            dto.setMall_product_id(productOrder.get("originalProductId").getAsString()+","+productOrder.get("productId").getAsString());

            list.add(dto);
        }

        return list;
    }

    /**
     * Returns "" for JSON null and the element's text otherwise. Gson's get returns a Java null
     * for a missing key, and passing that here throws NullPointerException, so callers guard
     * optional keys with has(). A JSON object makes getAsString throw.
     */
    @Override
    public String jsonElementNullStr(JsonElement val)
    {
        if( val.isJsonNull() ) return "";
        else return val.getAsString();
    }

    /**
     * Maps product-order statuses: DELIVERED to 410, DELIVERING to 403, and PAYED, NEW_ORDER,
     * PLACE_ORDER and PLACE_ORDER_RELEASE to 100. Any other status gives "".
     */
    private String getStatus(String string) {
        String value = "";
        switch (string){
            case "DELIVERED":
                value = "410";
                break;
            case "DELIVERING":
                value = "403";
                break;
            case "PAYED":
            case "NEW_ORDER":
            case "PLACE_ORDER":
                value = "100";
                break;
            case "PLACE_ORDER_RELEASE":
                value = "100";
                break;
        }
        return value;
    }

    /**
     * Maps the fee class from either API to the Korean labels: FREE or 무료 becomes 무료, PREPAYED or
     * 선결제 becomes 선결제, and anything else, including "", becomes "". A switch on a null string
     * throws NullPointerException.
     */
    private String getDelivery(String jsonElementNullStr) {
        String value = "";
        switch (jsonElementNullStr){
            case "무료":
            case "FREE":
                value = "무료";
                break;
            case "선결제":
            case "PREPAYED":
                value = "선결제";
                break;
        }
        return value;
    }

    /**
     * Builds the delivery-list query from the variable declarations, the deliveryList alias the
     * callers read, the deliveryElementField fragment listing the row fields, and the pagination
     * fragment. A field a mapper reads must also appear in the fragment; otherwise get() returns
     * null for it.
     */
    private String getBasicGraphQLQuery()
    {
        StringBuilder query = new StringBuilder();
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

        // Builds a new string on every call, and each request builder calls it once.
        return query.toString();
    }
}
