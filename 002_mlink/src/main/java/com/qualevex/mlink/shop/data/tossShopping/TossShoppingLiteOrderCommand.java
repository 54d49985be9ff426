/*
 * Fetches a shop account's Toss shopping orders and claims (cancel, return, exchange) over a date
 * range and turns each record into a ShopOrderMstNewDto carrying fee and settlement figures.
 * CompletedLite cuts the range into 30-day windows and calls getNewOrder once per window.
 * getNewOrder logs in for cookies, picks which order statuses to query from the dto's specific
 * status, pages the order-history endpoint per status, and adds claim queries through
 * getClaimOrder. setData and setDataClaim each look up the merchant's fee rates, then map every
 * JSON record field by field. All requests share the singleton's OkHttpClient and JsonParser, and
 * results are appended to one caller-supplied list.
 */
package com.qualevex.mlink.shop.data.tossShopping;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Exposed only through getInstance, since the constructor is private.
 */
public class TossShoppingLiteOrderCommand extends IShopOrderTossShoppingCommand  {

    /**
     * Built eagerly when the class loads, so the HTTP client, parser and login helper below are
     * one set shared by every caller of getInstance.
     */
    private static IShopOrderCommand __instance = new TossShoppingLiteOrderCommand();

    public static IShopOrderCommand getInstance(){ return __instance; }

    private TossShoppingLiteOrderCommand () {

    }

    /**
     * Every request in this class goes through this client with 30-second connect, read and write
     * limits; a timeout throws, which the fee-rate lookups log and absorb but the paging loops
     * pass up to the caller.
     */
    OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    JsonParser parser = new JsonParser();
    /**
     * Empty anonymous implementation kept only so getNewOrder can call its getTossCookies login
     * method.
     */
    IShopCommonLogin is = new IShopCommonLogin() {};

    @Override
    public List<ShopOrderMstNewDto> CompletedLite(ShopOrderMstNewDto dto) throws Exception {
        List<ShopOrderMstNewDto> retList = new ArrayList<>();

        // The converted dates must come out as yyyy-MM-dd, because the formatter below parses them
        // and throws ParseException otherwise.
        String startdt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getStartDt(), false);
        String enddt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getEndDt(), false);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        Date sdate = formatter.parse(startdt);
        Date edate = formatter.parse(enddt);

        // Inclusive day count: equal start and end give 1, and an end 44 days after the start
        // gives 45.
        long range = Math.abs((edate.getTime() - sdate.getTime()) / (24 * 60 * 60 * 1000) ) + 1;

        // Rounds the day count up to whole 30-day windows: 45 gives 2, 60 gives 2, 61 gives 3.
        int num = (int) (range%30 == 0 ? range/30 : range/30 + 1);

        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();

        cal1.setTime(sdate);
        cal2.setTime(sdate);


        // With a single window the end stays the real end date; otherwise the first window is
        // clipped to start plus 29 days.
        if(num > 1) {
            cal2.add(Calendar.DATE, 29);
            enddt = formatter.format(cal2.getTime());
        }

        // For a 75-day range (num 3) the windows are days 0–29, 30–59 and 60–74; cal1 tracks each
        // window's start and cal2 its end.
        for(int i=0; i<num; i++){

            getNewOrder(dto, retList, startdt, enddt);

            cal1.add(Calendar.DATE, 30);
            startdt = formatter.format(cal1.getTime());

            // When the next pass is the last one, its end becomes the real end date instead of
            // another 30-day step, so the final window may be shorter.
            if(i == num -2) {
                enddt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getEndDt(), false);
            }else {
                cal2.add(Calendar.DATE, 30);
                enddt = formatter.format(cal2.getTime());
            }

        }


        return retList;
    }


    /**
     * Logs in, then appends to retList either only the claims of dto's specific status, or the
     * orders in each mapped order status, plus all three claim types when the status is "통합".
     */
    private void getNewOrder(ShopOrderMstNewDto dto, List<ShopOrderMstNewDto> retList, String start, String end) throws Exception {
        Map<String, String> cookies = new HashMap<String, String>();

        try {
            // A fresh login happens for every window CompletedLite passes in, and the cookies are
            // reused for every request below.
            cookies = is.getTossCookies(dto.getShop_userid(), dto.getShopPw());
            String[] orderStatus = resolveOrderStatus(dto);
            // null marks a claim-only status; an unrecognised status yields an empty array
            // instead, so no order query runs and nothing is added.
            if (orderStatus == null) {
                // 반품 / 교환 / 취소 만 조회시
                List<ShopOrderMstNewDto> retNew = getClaimOrder(dto, start, end, cookies, dto.getSpecificStatus());
                retList.addAll(retNew);
                return; // 새 주문은 조회하지 않음
            }
            String strParam = "";
            JsonObject body = new JsonObject();
            JsonObject successObject = new JsonObject();
            JsonArray results = new JsonArray();
            String url = "https://api-public.toss.im/api-public/v1/shopping-order/order/histories/paging";
            // Cursor returned by the previous page; 0 means none, so the first request of each
            // status is sent without one.
            int cursor = 0;
            for(int i=0 ; i<orderStatus.length ; i++ ){
                boolean isContinue = true;
                int page = 1;

                while(isContinue) {

                    // Post-increment sends page 1 first and advances for the next request.
                    strParam = getNewOrderStringParam(dto.getApikey(), start, end, orderStatus[i], page++, cursor);

                    RequestBody requestBody = RequestBody.create(
                            MediaType.get("application/json"), strParam
                    );

                    Request.Builder requestBuilder = new Request.Builder()
                            .url(url)
                            .post(requestBody)
                            .addHeader("Content-Type", "application/json");

                    // Each cookie becomes its own Cookie header rather than one joined header.
                    for (Map.Entry<String, String> entry : cookies.entrySet()) {
                        requestBuilder.addHeader("Cookie", entry.getKey() + "=" + entry.getValue());
                    }

                    Request request = requestBuilder.build();

                    try (Response response = client.newCall(request).execute()) {
                        if (response.isSuccessful()) {
                            String responseBody = response.body().string();
                            body = parser.parse(responseBody).getAsJsonObject();
                            successObject = body.getAsJsonObject("success");

                            JsonObject paging = successObject.getAsJsonObject("paging");

                            // Paging stops when the response reports no next page; the returned
                            // cursor is fed into the following request.
                            isContinue = paging.get("hasNext").getAsBoolean();
                            cursor = paging.get("cursor").getAsInt();
                            results = successObject.getAsJsonArray("results");
                            if(results.size() > 0){
                                List<ShopOrderMstNewDto> param = setData(dto, results, cookies);
                                param.forEach(d -> d.setResult_code("1"));
                                retList.addAll(param);
                            }
                        } else {
                            // A non-2xx response ends paging for this status without raising an
                            // error; the loop moves on to the next status.
                            isContinue = false;
                        }
                    }


                }
                // Reset so the next status starts its paging from scratch.
                cursor = 0;
            }
            // Only the integrated status also gathers cancel, return and exchange claims for the
            // same window.
            if(dto.getSpecificStatus().equals("통합")){
                List<ShopOrderMstNewDto> retCancel = getClaimOrder(dto, start, end, cookies, "취소");
                retList.addAll(retCancel);
                List<ShopOrderMstNewDto> retReturn = getClaimOrder(dto, start, end, cookies, "반품");
                retList.addAll(retReturn);
                List<ShopOrderMstNewDto> retExchange = getClaimOrder(dto, start, end, cookies, "교환");
                retList.addAll(retExchange);
            }



        } catch (Exception e) {
            // Any failure is rethrown as a plain Exception carrying only the original message.
            throw new Exception(e.getMessage());
        }

    }


    /**
     * Pages the claims endpoint for one claim type, mapping each page through setDataClaim until
     * the response reports no next page or a non-2xx status arrives.
     */
    private List<ShopOrderMstNewDto> getClaimOrder(ShopOrderMstNewDto dto, String start, String end, Map<String, String> cookies, String status) throws Exception {
        List<ShopOrderMstNewDto> retList = new ArrayList<>();

        String type = "";

        // An unmatched status leaves type empty, which the parameter builder treats like exchange
        // and asks for all five claim statuses.
        switch (status) {
            case "취소":
                type = "CANCEL";
                break;
            case "반품":
                type = "RETURN";
                break;
            case "교환":
                type = "EXCHANGE";
                break;
        }

        String strParam = "";
        JsonObject body = new JsonObject();
        JsonObject successObject = new JsonObject();
        JsonArray claims = new JsonArray();
        String url = "https://api-public.toss.im/api-public/v1/shopping-order/orders/claims";
        boolean isContinue = true;
        int page = 1;

        while(isContinue) {

            strParam = getOrderClaimSyncStringParam(type, start, end, page);

            RequestBody requestBody = RequestBody.create(
                    MediaType.get("application/json"), strParam
            );

            // The merchant key travels in the X-Merchant-id header here, whereas the order query
            // puts it in the request body.
            Request.Builder requestBuilder = new Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("X-Merchant-id", dto.getApikey());

            for (Map.Entry<String, String> entry : cookies.entrySet()) {
                requestBuilder.addHeader("Cookie", entry.getKey() + "=" + entry.getValue());
            }

            Request request = requestBuilder.build();

            try (Response response = client.newCall(request).execute()) {
                if (response.isSuccessful()) {
                    String responseBody = response.body().string();
                    body = parser.parse(responseBody).getAsJsonObject();
                    successObject = body.getAsJsonObject("success");

                    JsonObject paging = successObject.getAsJsonObject("paging");

                    isContinue = paging.get("hasNext").getAsBoolean();
                    claims = successObject.getAsJsonArray("claims");
                    if(claims.size() > 0){
                        List<ShopOrderMstNewDto> param = setDataClaim(dto, claims, cookies, status);
                        param.forEach(d -> d.setResult_code("1"));
                        retList.addAll(param);
                    }

                } else {
                    isContinue = false;
                }
            } catch (Exception e) {
                throw e;
            }

            // Paging here is by page number only; no cursor is carried between requests.
            page++;
        }
        return retList;
    }


    /**
     * Builds the claim query for one type; the status list grows with the type: CANCEL asks for
     * REQUESTED and COMPLETED, RETURN adds COLLECTING and COLLECTED, EXCHANGE adds DELIVERING as
     * well.
     */
    private String getOrderClaimSyncStringParam(String type, String start, String end, int page) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("page", page);
        json.addProperty("fromRequestDate", start);
        json.addProperty("toRequestDate", end);
        // masking false is sent with every claim query.
        json.addProperty("masking", false);
        JsonArray statuses = new JsonArray();
        statuses.add("REQUESTED");
        statuses.add("COMPLETED");
        if (!type.equals("CANCEL")) {
            statuses.add("COLLECTING");
            statuses.add("COLLECTED");

            if (!type.equals("RETURN")) {
                statuses.add("DELIVERING");
            }
        }
        json.add("statuses", statuses);

        return json.toString();
    }


    /**
     * Builds one order-history page request for a single order status, with 200 records per page
     * in descending order and an empty query and stock-id list.
     */
    private String getNewOrderStringParam(String merchantId, String startDate, String endDate, String orderStatus, int page, int cursor) {
        JsonObject json = new JsonObject();
        json.addProperty("merchantId", merchantId);
        json.addProperty("queryType", "ORDER_ID");
        json.addProperty("query", "");
        json.addProperty("startDate", startDate);
        json.addProperty("endDate", endDate);
        json.addProperty("orderProductStatus", orderStatus);
        json.addProperty("masking", false);
        JsonArray stockIds = new JsonArray();
        json.add("stockIds", stockIds);
        json.addProperty("page", page);
        json.addProperty("pageSize", 200);
        json.addProperty("sortDirection", "DESC");
        // A zero cursor is omitted, so the first page of each status carries no cursor field.
        if(cursor != 0)json.addProperty("cursor", cursor);

        return json.toString();
    }

    /**
     * Turns one page of order records into DTOs, using fee rates fetched once per call to derive
     * fees, supply cost and settlement amounts.
     */
    private List<ShopOrderMstNewDto> setData(ShopOrderMstNewDto ordDto, JsonArray orderArr, Map<String, String> cookies) throws Exception {
        List<ShopOrderMstNewDto> list = new ArrayList<ShopOrderMstNewDto>();

        Request.Builder requestBuilder = new Request.Builder()
                .url("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/merchants/" + ordDto.getApikey() + "/my-settlement-configs?&checkIsMaintenanceTime=false")
                .get()
                .addHeader("Content-Type", "application/json");

        for (Map.Entry<String, String> entry : cookies.entrySet()) {
            requestBuilder.addHeader("Cookie", entry.getKey() + "=" + entry.getValue());
        }

        Request request = requestBuilder.build();

        // Defaults used when the settlement-config lookup fails or does not report SUCCESS.
        double paymentFeeRate = 0.016;
        double salesFeeRate = 0.08;

        try (Response response = client.newCall(request).execute()) {
            JsonObject object = parser.parse(response.body().string()).getAsJsonObject();
            // The endpoint gives percentages, so they are divided by 100: a tossMoneyFeeRate of
            // 1.6 becomes 0.016. A non-SUCCESS result keeps the defaults without logging.
            if (object.get("resultType").getAsString().equals("SUCCESS")){
                JsonObject successObject = object.get("success").getAsJsonObject();
                paymentFeeRate = successObject.get("tossMoneyFeeRate").getAsDouble() / 100.0;
                salesFeeRate = successObject.get("feeRate").getAsDouble() / 100.0;
            }

        } catch (Exception e) {
            YDMAStringUtil.Print("결제 수수료율 가져오는 중 에러밣생 에러메세지 [" + e + "]  \n 기본값으로 가져옴");
        }

        for (JsonElement element : orderArr) {

            ShopOrderMstNewDto dto = new ShopOrderMstNewDto();

            // Shared fields come from the request dto first; the setters below then overwrite the
            // per-order ones.
            dto.setBasicInfo(ordDto);
            dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
            dto.setResult_code("1");
            dto.setMall_exp_cd("");
            dto.setReceive_email("");
            dto.setWon_cost("0");
            dto.setBox_ea("0");

            // 주문정보
            JsonObject orderObject = element.getAsJsonObject();

            dto.setOrder_id(jsonElementNullStr(orderObject.get("orderId"))); // 주문번호
            dto.setMall_order_id(jsonElementNullStr(orderObject.get("orderProductId"))); // 상품별 주문번호
            dto.setOrder_status(getStatus(jsonElementNullStr(orderObject.get("orderProductStatus")))); // 주문 거래상태
            dto.setOrder_date(jsonElementNullStr(orderObject.get("orderedAt")).replace("T", " ")); // 주문일시
            dto.setUser_name(jsonElementNullStr(orderObject.get("ordererName"))); // 주문자 성명

            String ordererPhone = formatPhoneNumber(jsonElementNullStr(orderObject.get("ordererPhone")));
            dto.setUser_tel(ordererPhone); // 주문자 전화번호
            dto.setUser_cel(ordererPhone); // 주문자 휴대폰번호
            dto.setMall_product_id(jsonElementNullStr(orderObject.get("productId"))); // 상품번호
            String productName = jsonElementNullStr(orderObject.get("productName"));
            dto.setP_product_name(productName); // 상품명
            dto.setProduct_name(productName); // 상품명

            String optionName = jsonElementNullStr(orderObject.get("optionName"));
            dto.setP_sku_value(optionName); // 단품명
            dto.setSku_value(optionName); // 단품명

            String compayny_goods_cd = "";
            // Checked for both absence and JSON null, so either case stores an empty code.
            if (orderObject.has("productManagementCode") && !orderObject.get("productManagementCode").isJsonNull()){
                compayny_goods_cd = orderObject.get("productManagementCode").getAsString();
            }
            dto.setCompayny_goods_cd(compayny_goods_cd);

            // Read directly with getAsString rather than through jsonElementNullStr like the
            // neighbouring fields.
            dto.setReceive_name(orderObject.get("receiverName").getAsString()); // 수취인 이름

            String address = jsonElementNullStr(orderObject.get("address")) + " " + jsonElementNullStr(orderObject.get("detailAddress")); // 수취인 주소
            dto.setReceive_addr(address);

            dto.setReceive_tel(formatPhoneNumber(jsonElementNullStr(orderObject.get("receiverPhone")))); // 수취인 전화번호
            dto.setReceive_cel(formatPhoneNumber(jsonElementNullStr(orderObject.get("receiverPhone")))); // 수취인 휴대폰번호
            dto.setDelv_msg(jsonElementNullStr(orderObject.get("shippingNote")));
            dto.setReceive_zipcode(jsonElementNullStr(orderObject.get("zipCode")));
            dto.setDeliveryName(jsonElementNullStr(orderObject.get("deliveryCompanyCode"))); // 배송사코드
            dto.setInvoice_no(jsonElementNullStr(orderObject.get("shippingTrackingNumber"))); // 운송장번호
            dto.setCopy_idx(jsonElementNullStr(orderObject.get("deliveryFeeGroupId")));
            dto.setExpress_deadline(jsonElementNullStr(orderObject.get("shippingDeadlineAt")));

            int delvCost = 0;
            // A JSON null delivery fee counts as 0; the label then becomes "무료", while any nonzero
            // fee gives "선결제".
            if (!orderObject.get("deliveryFee").isJsonNull()) {
                delvCost = orderObject.get("deliveryFee").getAsInt();
            }

            if (delvCost == 0) {
                dto.setDelivery_method_str2("무료");
            } else {
                dto.setDelivery_method_str2("선결제");
            }

            int optAddPrice = 0;
            int discountPrice = 0;

            int totalCost = orderObject.get("price").getAsInt();

            int saleCnt = orderObject.get("quantity").getAsInt();
            // Integer division truncates: a price of 10000 for quantity 3 gives a unit price of
            // 3333, and quantity 0 throws ArithmeticException, which getNewOrder rethrows.
            int saleCost = totalCost / saleCnt;

            // discountPrice and optAddPrice stay 0 here, so payCost equals totalCost and
            // mallWonCost equals supplyCost.
            int payCost = totalCost - discountPrice;

            // Each fee is floored first, then VAT of 10 percent is added with rounding: at 10000
            // and 0.016, 160 becomes 176; at 0.08 the sales fee of 800 becomes 880.
            int paymentFee = (int)Math.floor(totalCost * paymentFeeRate);
            int paymentFeeWithVat = (int)Math.round(paymentFee * 1.1);
            int deliveryFee = 0;
            // The payment fee rate is also charged on a nonzero delivery fee: 3000 gives floor(48)
            // = 48, then round(52.8) = 53.
            if( delvCost != 0 ) {
                deliveryFee = (int)Math.floor(delvCost * paymentFeeRate);
                deliveryFee = (int)Math.round(deliveryFee * 1.1);
            }

            int salesFee =  (int)Math.floor(totalCost * salesFeeRate);
            int salesFeeWithVat = (int)Math.round(salesFee * 1.1);

            // Continuing the example, mallFee = 176 + 880 + 53 = 1109, so supplyCost = 10000 -
            // 1109 = 8891.
            int mallFee = paymentFeeWithVat + salesFeeWithVat + deliveryFee;

            int supplyCost = totalCost - mallFee;

            int mallWonCost = supplyCost - discountPrice;

            dto.setTotal_cost(String.valueOf(totalCost));
            dto.setSale_cnt(fmtInt(saleCnt));
            dto.setSale_cost(fmtInt(saleCost)); // 판매가
            dto.setMall_fee(fmtInt(mallFee));	// 몰 수수료
            dto.setSupply_cost(fmtInt(supplyCost)); // 공급가
            dto.setPay_cost(fmtInt(payCost));	// 실결제금액
            dto.setMall_won_cost(fmtInt(mallWonCost)); // 품목금액
            dto.setOpt_add_cost(fmtInt(optAddPrice)); // 옵션추가금액
            dto.setDiscount_cost(fmtInt(discountPrice));
            // Both rates relate mallFee to the price at two decimals; because payCost equals
            // totalCost here, they come out the same.
            dto.setRate(percentOf(mallFee,totalCost,2));
            dto.setReal_rate(percentOf(mallFee,payCost,2));

            dto.setDelv_cost(fmtInt(delvCost)); // 배송비
            // Delivery cost is added on top of the paid amount and the expected settlement, not
            // folded into them.
            dto.setPay_cost_add_delv(fmtInt(payCost + delvCost)); // 실결제금액_배송비
            dto.setExpected_add_delv(fmtInt(mallWonCost + delvCost)); // 예상정산금액_배송비

            list.add(dto);
        }

        return list;
    }

    /**
     * Like setData but for claim records, which nest order and product objects; delivery cost is
     * fixed at 0 and the status comes from the claim's own state.
     */
    private List<ShopOrderMstNewDto> setDataClaim(ShopOrderMstNewDto ordDto, JsonArray claimorderArr, Map<String, String> cookies, String status) {
        List<ShopOrderMstNewDto> list = new ArrayList<ShopOrderMstNewDto>();

        Request.Builder requestBuilder = new Request.Builder()
                .url("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/merchants/" + ordDto.getApikey() + "/my-settlement-configs?&checkIsMaintenanceTime=false")
                .get()
                .addHeader("Content-Type", "application/json");

        for (Map.Entry<String, String> entry : cookies.entrySet()) {
            requestBuilder.addHeader("Cookie", entry.getKey() + "=" + entry.getValue());
        }

        Request request = requestBuilder.build();

        double paymentFeeRate = 0.016;
        double salesFeeRate = 0.08;

        // Same fee-rate lookup and fallback as in setData, repeated for each claim page.
        try (Response response = client.newCall(request).execute()) {
            JsonObject object = (JsonObject) parser.parse(response.body().string());
            if (object.get("resultType").getAsString().equals("SUCCESS")){
                JsonObject successObject = object.get("success").getAsJsonObject();
                paymentFeeRate = successObject.get("tossMoneyFeeRate").getAsDouble() / 100.0;
                salesFeeRate = successObject.get("feeRate").getAsDouble() / 100.0;
            }

        } catch (Exception e) {
            YDMAStringUtil.Print("결제 수수료율 가져오는 중 에러밣생 에러메세지 [" + e + "]  \n 기본값으로 가져옴");
        }

        for (JsonElement element : claimorderArr) {
            ShopOrderMstNewDto dto = new ShopOrderMstNewDto();

            dto.setBasicInfo(ordDto);
            dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
            dto.setResult_code("1");
            dto.setMall_exp_cd("");
            dto.setReceive_email("");
            dto.setWon_cost("0");
            dto.setBox_ea("0");
            dto.setCompayny_goods_cd("");
            // Claims carry no delivery cost, so the label is always "무료" and no delivery fee
            // enters mallFee.
            dto.setDelv_cost("0"); // 배송비
            dto.setDelivery_method_str2("무료");

            // 반품/교환/취소 정보
            JsonObject claimorderObject = element.getAsJsonObject();

            // Order and product details sit in nested objects; a missing one throws, ending the
            // claim query.
            JsonObject order = claimorderObject.get("order").getAsJsonObject();

            dto.setOrder_id(jsonElementNullStr(order.get("id"))); // 주문번호
            dto.setMall_order_id(jsonElementNullStr(order.get("orderProductId"))); // 상품별 주문번호
            // Combines the claim's own state with the requested claim type to pick the status
            // code.
            dto.setOrder_status(getStatusClaim(claimorderObject.get("status").getAsString(), status)); // 주문 거래상태

            dto.setOrder_date(jsonElementNullStr(order.get("createdDt")).replace("T", " ")); // 주문일시
            dto.setUser_name(jsonElementNullStr(order.get("ordererName"))); // 주문자 성명
            dto.setUser_tel(formatPhoneNumber(jsonElementNullStr(order.get("ordererPhoneNumber")))); // 주문자 전화번호
            dto.setUser_cel(formatPhoneNumber(jsonElementNullStr(order.get("ordererPhoneNumber")))); // 주문자 휴대폰번호

            JsonObject product = claimorderObject.get("product").getAsJsonObject();

            dto.setMall_product_id(jsonElementNullStr(product.get("id"))); // 상품번호
            dto.setP_product_name(jsonElementNullStr(product.get("name"))); // 상품명
            dto.setProduct_name(jsonElementNullStr(product.get("name"))); // 상품명
            dto.setP_sku_value(jsonElementNullStr(product.get("optionName"))); // 단품명
            dto.setSku_value(jsonElementNullStr(product.get("optionName"))); // 단품명

            // address, detailAddress, receiverPhoneNumber and zipCode are read directly with
            // getAsString, without the jsonElementNullStr wrapper used elsewhere.
            String address = order.get("address").getAsString() + " " + order.get("detailAddress").getAsString(); // 수취인 주소
            dto.setReceive_addr(address);
            dto.setReceive_name(jsonElementNullStr(order.get("receiverName"))); // 수취인 이름
            dto.setReceive_tel(formatPhoneNumber(order.get("receiverPhoneNumber").getAsString())); // 수취인 전화번호
            dto.setReceive_cel(formatPhoneNumber(order.get("receiverPhoneNumber").getAsString())); // 수취인 휴대폰번호
            dto.setReceive_zipcode(order.get("zipCode").getAsString()); // 수취인 우편번호

            dto.setClaim_reg_date(jsonElementNullStr(claimorderObject.get("requestedDate")).replace("T", " ")); // 클레임 등록일자
            String claimReason = jsonElementNullStr(claimorderObject.get("requestReason")) + " " + jsonElementNullStr(claimorderObject.get("requestDetailReason"));
            dto.setClaim_reason(claimReason);

            // The claim id is kept in the label field.
            dto.setLabel(claimorderObject.get("id").getAsString());

            int delvCost = 0;
            int optAddPrice = 0;
            int discountPrice = 0;

            // Price comes from the order and quantity from the product, so the unit price is the
            // order price divided by the product quantity.
            int totalCost = order.get("price").getAsInt();

            int saleCnt = product.get("quantity").getAsInt();
            int saleCost = totalCost / saleCnt;

            int payCost = totalCost - discountPrice;

            int paymentFee = (int)Math.floor(totalCost * paymentFeeRate);
            int paymentFeeWithVat = (int)Math.round(paymentFee * 1.1);
            int salesFee =  (int)Math.floor(totalCost * salesFeeRate);
            int salesFeeWithVat = (int)Math.round(salesFee * 1.1);

            // Without a delivery part, a 10000 claim at default rates gives mallFee 176 + 880 =
            // 1056 and supplyCost 8944.
            int mallFee = paymentFeeWithVat + salesFeeWithVat;

            int supplyCost = totalCost - mallFee;

            int mallWonCost = supplyCost - discountPrice;

            dto.setTotal_cost(String.valueOf(totalCost));
            dto.setSale_cnt(fmtInt(saleCnt));
            dto.setSale_cost(fmtInt(saleCost)); 	// 판매가
            dto.setMall_fee(fmtInt(mallFee)); 		// 몰 수수료
            dto.setSupply_cost(fmtInt(supplyCost)); // 공급가
            dto.setPay_cost(fmtInt(payCost));	// 실결제금액
            dto.setMall_won_cost(fmtInt(mallWonCost)); // 품목금액
            dto.setOpt_add_cost(fmtInt(optAddPrice)); // 옵션추가금액
            dto.setDiscount_cost(fmtInt(discountPrice));
            dto.setRate(percentOf(mallFee,totalCost,2));
            dto.setReal_rate(percentOf(mallFee,payCost,2));

            dto.setDelv_cost(fmtInt(delvCost)); // 배송비
            dto.setPay_cost_add_delv(fmtInt(payCost + delvCost)); // 실결제금액_배송비
            dto.setExpected_add_delv(fmtInt(mallWonCost + delvCost)); // 예상정산금액_배송비

            list.add(dto);
        }

        return list;
    }


    /**
     * Inserts hyphens based on length and prefix; null and empty strings are returned as given.
     */
    public static String formatPhoneNumber(String phoneNumber) {
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            return phoneNumber;
        }

        // Numbers starting with 02 get a two-digit area code: "0212345678" becomes "02-1234-5678"
        // and nine digits become 02-xxx-xxxx; other lengths fall through to the general rules.
        if (phoneNumber.startsWith("02")) {
            if (phoneNumber.length() == 10) {
                return phoneNumber.replaceAll("(02)(\\d{4})(\\d{4})", "$1-$2-$3");
            } else if (phoneNumber.length() == 9) { // 서울 지역 번호 (02-xxx-xxxx)
                return phoneNumber.replaceAll("(02)(\\d{3})(\\d{4})", "$1-$2-$3");
            }
        }

        // Eleven digits split 3-4-4, as in "010-1234-5678".
        if (phoneNumber.length() == 11) {
            return phoneNumber.replaceAll("(\\d{3})(\\d{4})(\\d{4})", "$1-$2-$3");
        }

        // Ten digits not starting with 02 split 3-3-4.
        if (phoneNumber.length() == 10) {
            return phoneNumber.replaceAll("(\\d{3})(\\d{3})(\\d{4})", "$1-$2-$3");
        }

        // Twelve digits split 4-4-4.
        if (phoneNumber.length() == 12) {
            return phoneNumber.replaceAll("(\\d{4})(\\d{4})(\\d{4})", "$1-$2-$3");
        }

        // Other lengths, or input the digit patterns do not match, come back unchanged.
        return phoneNumber;
    }

    /**
     * Maps the requested specific status to the order statuses to query; "통합" expands to all six,
     * and the three claim types return null so that getNewOrder queries claims instead.
     */
    private String[] resolveOrderStatus(ShopOrderMstNewDto dto){
        switch (dto.getSpecificStatus()) {
            case "통합":
                return new String[]{"결제완료", "상품준비중", "발송지연", "배송중", "배송완료", "구매확정"};
            case "신규주문" :
                return new String[]{"결제완료"};
            case "발주후주문" :
                return new String[]{"상품준비중", "발송지연"};
            case "배송완료" :
                return new String[]{"배송완료"};
            case "배송중" :
                return new String[]{"배송중"};
            case "구매확정" :
                return new String[]{"구매확정"};
            case "취소" :
                return null;
            case "교환" :
                return null;
            case "반품" :
                return null;
        }
        // Any other value, including a status not listed here, yields an empty array, so no order
        // request is made.
        return new String[0];
    }

    /**
     * Groups order statuses into three codes: the three pre-shipment statuses give "100", "배송중"
     * gives "403", and "배송완료" and "구매확정" give "410".
     */
    private String getStatus(String rawStatus){
        String result = "";
        switch(rawStatus){
            case "결제완료": result = "100"; break;
            case "상품준비중": result = "100"; break;
            case "발송지연": result = "100"; break;
            case "배송중": result = "403"; break;
            case "배송완료": result = "410"; break;
            case "구매확정": result = "410"; break;
        }

        return result;
    }

    /**
     * Returns a C, R or E code by claim type, with 01 for in-progress states and 02 for COMPLETED;
     * these cover every status that getOrderClaimSyncStringParam requests for the same type.
     */
    private String getStatusClaim(String status, String type){
        // an unmatched status falls through to the next claim type's mapping
        switch (type){
            case "취소":
                switch (status) {
                    case "REQUESTED": return "C01";
                    case "COMPLETED": return "C02";
                }
            case "반품":
                switch (status) {
                    case "REQUESTED": case "COLLECTING": case "COLLECTED": return "R01";
                    case "COMPLETED": return "R02";
                }
            case "교환":
                switch (status){
                    case "REQUESTED": case "COLLECTING": case "COLLECTED": case "DELIVERING" : return "E01";
                    case "COMPLETED": return "E02";
                }
        }

        // Reached when the type is none of the three claim types or the status matches no case.
        return "";
    }



}
