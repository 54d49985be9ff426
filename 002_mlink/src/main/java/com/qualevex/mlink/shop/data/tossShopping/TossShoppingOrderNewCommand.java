/*
 * Fetches new orders from the Toss shopping order-history API and turns them into ShopOrderMstDto
 * records. Completed cuts the requested date range into windows of at most 30 days and calls
 * getNewOrder once per window. getNewOrder obtains login cookies, then pages through each of a
 * fixed set of order statuses, passing every page of results to setData. setData looks up the
 * merchant's fee rates, then maps each order not already stored into a DTO with formatted phone
 * numbers, a status code and a net settlement amount. All calls share the one instance's HTTP
 * client and JSON parser.
 */
package com.qualevex.mlink.shop.data.tossShopping;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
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
 * Only one instance exists, reached through getInstance, because the constructor is private.
 */
public class TossShoppingOrderNewCommand extends IShopOrderTossShoppingCommand {


    /**
     * Shared by every request this instance makes, with a 30-second limit on connecting, reading
     * and writing.
     */
    OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private static IShopOrderCommand instance = new TossShoppingOrderNewCommand();

    public static IShopOrderCommand getInstance() {
        return instance;
    }

    private TossShoppingOrderNewCommand() {

    }

    JsonParser parser = new JsonParser();

    /**
     * Anonymous subclass with an empty body, so getTossCookies runs the supertype's own code.
     */
    IShopCommonLogin is = new IShopCommonLogin() {
    };

    /**
     * Only the first DTO in the list matters: it supplies the range, credentials and shop fields,
     * so an empty list throws IndexOutOfBoundsException. Results from every window are collected
     * into one list.
     */
    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        List<ShopOrderMstDto> retList = new ArrayList<>();

        ShopOrderMstDto dto = param.get(0);

        String startdt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getStartDt(), false);
        String enddt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getEndDt(), false);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date sdate = formatter.parse(startdt);
        Date edate = formatter.parse(enddt);

        // Inclusive day count. A start and end 74 days apart give range 75.
        long range = Math.abs((edate.getTime() - sdate.getTime()) / (24 * 60 * 60 * 1000)) + 1;

        // Ceiling of range / 30. Range 75 gives num 3, and range 60 gives 2.
        int num = (int) range % 30 == 0 ? (int) range / 30 : ((int) range / 30) + 1;

        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(sdate);
        cal2.setTime(sdate);

        // With a single window, enddt stays the requested end. Otherwise the first window ends 29
        // days after the start.
        if (num > 1) {
            cal2.add(Calendar.DAY_OF_MONTH, 29);
            enddt = formatter.format(cal2.getTime());
        }

        for (int i = 0; i < num; i++) {
            getNewOrder(dto, retList, startdt, enddt);

            cal1.add(Calendar.DAY_OF_MONTH, 30);
            startdt = formatter.format(cal1.getTime());
            // Both cursors move 30 days per pass, and the window before the last takes the
            // requested end date so the final window is not padded. For 75 days the windows run
            // from day 0 to 29, from 30 to 59 and from 60 to 74.
            if(i==num-2){
                enddt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getEndDt(), false);
            }else{
                cal2.add(Calendar.DAY_OF_MONTH, 30);
                enddt = formatter.format(cal2.getTime());
            }

        }

        return retList;
    }

    /**
     * Appends to the caller's retList instead of returning a list, so several windows accumulate
     * into one result.
     */
    public void getNewOrder(ShopOrderMstDto dto, List<ShopOrderMstDto> retList, String start, String end) throws Exception {

        Map<String, String> cookies = new HashMap<>();
        try {
            // Cookies are fetched once per window and reused for every page, for every status, and
            // for the fee lookup in setData.
            cookies = is.getTossCookies(dto.getShop_userid(), dto.getShopPw());

            String[] orderStatus = resolveOrderStatus(dto);

            String strParam = "";

            JsonObject body = new JsonObject();
            JsonObject successObject = new JsonObject();
            JsonArray results = new JsonArray();

            String url = "https://api-public.toss.im/api-public/v1/shopping-order/order/histories/paging";

            int cursor = 0;

            for (int i = 0; i < orderStatus.length; i++) {

                boolean isContinue = true;
                int page = 1;

                while (isContinue) {

                    // Page numbers restart at 1 for each status and rise by one per request.
                    strParam = getNewOrderStringParam(dto.getApikey(), start, end, orderStatus[i], page++, cursor);

                    RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), strParam);

                    Request.Builder requestBuilder = new Request.Builder()
                            .url(url)
                            .post(requestBody)
                            .addHeader("Content-Type", "application/json");
                    // Each cookie is sent as its own Cookie header.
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

                            // Paging for a status stops when a successful response reports hasNext
                            // as false; an unsuccessful response ends the query with an error.
                            isContinue = paging.get("hasNext").getAsBoolean();
                            // The cursor from this page goes into the next request for the same
                            // status.
                            cursor = paging.get("cursor").getAsInt();

                            results = successObject.getAsJsonArray("results");
                            if (results.size() > 0) {
                                List<ShopOrderMstDto> param = setData(dto, results, cookies);
                                // Only orders that setData kept are marked and added. An empty
                                // results array adds nothing, but paging still follows hasNext.
                                param.forEach(d -> d.setResult_code("1"));
                                retList.addAll(param);


                            }
                        } else {
                            throw new Exception("주문 조회 실패 HTTP " + response.code());
                        }

                    }

                }

                // Resetting makes the first request of the next status omit the cursor field.
                cursor = 0;
            }

        } catch (Exception e) {
            // Any failure, including a non-2xx response, leaves this method as a plain Exception
            // that carries only the original message, so no order from this window is returned.
            throw new Exception(e.getMessage());
        }

    }

    /**
     * Returns the same four statuses whatever the DTO holds, and the statuses are queried in this
     * order.
     */
    private String[] resolveOrderStatus(ShopOrderMstDto dto) {
        return new String[]{"결제완료", "상품준비중", "발송지연", "구매확정"};
    }

    /**
     * Builds the JSON body for one history page, requesting up to 200 rows sorted newest first.
     */
    public String getNewOrderStringParam(String merchantId, String startDate, String endDate, String orderStatus, int page, int cursor) throws Exception {

        JsonObject json = new JsonObject();

        json.addProperty("merchantId", merchantId);  // 가맹점 ID
        json.addProperty("queryType", "ORDER_ID");   // 쿼리 타입
        json.addProperty("query", "");               // 조회 쿼리
        json.addProperty("startDate", startDate);     // 시작 날짜
        json.addProperty("endDate", endDate);         // 종료 날짜
        json.addProperty("orderProductStatus", orderStatus);  // 주문 상태
        json.addProperty("masking", false);           // 마스킹 여부
        json.add("stockIds", new JsonArray());        // stockIds 빈 배열로 설정
        json.addProperty("page", page);               // 페이지 번호
        json.addProperty("pageSize", 200);            // 페이지 크기
        json.addProperty("sortDirection", "DESC");

        // Zero means no cursor, so the first page of each status is sent without one.
        if (cursor != 0) json.addProperty("cursor", cursor);

        return json.toString();
    }

    /**
     * Stores nothing. It only builds DTOs for orders that ShopOrderDao does not report as already
     * ordered.
     */
    public List<ShopOrderMstDto> setData(ShopOrderMstDto optDto, JsonArray orderArr, Map<String, String> cookies) throws Exception {

        List<ShopOrderMstDto> list = new ArrayList<>();

        String url = "https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/merchants/" + optDto.getApikey() + "/my-settlement-configs?&checkIsMaintenanceTime=false";

        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .get()
                .addHeader("Content-Type", "application/json");

        for (Map.Entry<String, String> entry : cookies.entrySet()) {
            requestBuilder.addHeader("Cookie", entry.getKey() + "=" + entry.getValue());
        }

        Request request = requestBuilder.build();

        // Defaults of 1.6% and 8.0%, used when the settlement-config call fails or its resultType
        // is not SUCCESS.
        double paymentFeeRate = 0.016;
        double salesFeeRate = 0.080;

        try (Response response = client.newCall(request).execute()) {

            JsonObject object = (JsonObject) parser.parse(response.body().string());

            if (object.get("resultType").getAsString().equals("SUCCESS")) {
                JsonObject successObject = object.get("success").getAsJsonObject();

                // The API gives percentages, so dividing by 100 turns 1.6 into 0.016.
                paymentFeeRate = successObject.get("tossMoneyFeeRate").getAsDouble() / 100;
                salesFeeRate = successObject.get("feeRate").getAsDouble() / 100;

            }
        } catch (Exception e) {
            // A failure here is only logged, and orders are still built with the default rates.
            YDMAStringUtil.Print("결제 수수료율 가져오는 중 에러발생 에러메세지 [" + e + "]  \n 기본값으로 가져옴");
        }

        int shopseq = Integer.parseInt(optDto.getShopseq());
        String loginId = optDto.getShop_userid();

        for (JsonElement obj : orderArr) {

            JsonObject orderObject = obj.getAsJsonObject();

            String orderId = orderObject.get("orderId").getAsString();

            // Duplicates are checked per order ID, login ID and shop sequence. Already-known
            // orders are skipped silently.
            if (!ShopOrderDao.get().isOrdered(orderId, loginId, shopseq)) {

                ShopOrderMstDto dto = new ShopOrderMstDto();

                dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
                dto.setOrder_id(orderId);
                dto.setMall_product_id(orderObject.get("productId").getAsString());
                dto.setMall_order_id(orderObject.get("orderProductId").getAsString());
                dto.setP_product_name(orderObject.get("productName").getAsString());
                dto.setProduct_name(orderObject.get("productName").getAsString());
                dto.setOrder_status(getStatus(orderObject.get("orderProductStatus").getAsString()));
                String orderDate = orderObject.get("orderedAt").getAsString().replace("T", " ");
                dto.setOrder_date(orderDate);

                dto.setUser_name(orderObject.get("ordererName").getAsString());
                dto.setUser_tel(formatPhoneNumber(orderObject.get("ordererPhone").getAsString()));
                dto.setUser_cel(formatPhoneNumber(orderObject.get("ordererPhone").getAsString()));
                dto.setReceive_name(orderObject.get("receiverName").getAsString());
                dto.setReceive_addr(orderObject.get("address").getAsString() + " " + orderObject.get("detailAddress").getAsString());
                dto.setReceive_tel(formatPhoneNumber(orderObject.get("receiverPhone").getAsString()));
                dto.setReceive_cel(formatPhoneNumber(orderObject.get("receiverPhone").getAsString()));
                dto.setDelv_msg(orderObject.get("shippingNote").getAsString());
                dto.setSale_cnt(orderObject.get("quantity").getAsString());
                dto.setPay_cost(orderObject.get("price").getAsString());
                int saleCount = Integer.parseInt(dto.getSale_cnt());
                int payCost = Integer.parseInt(dto.getPay_cost());
                // Unit price uses integer division: price 10000 with quantity 3 gives 3333. A
                // quantity of 0 throws ArithmeticException, which aborts the whole window.
                dto.setSale_cost(String.valueOf(payCost / saleCount));
                String totalCost = orderObject.get("price").getAsString();
                dto.setTotal_cost(totalCost);
                dto.setReceive_zipcode(orderObject.get("zipCode").getAsString());
                // A missing optionName key yields an empty option value.
                dto.setP_sku_value(orderObject.get("optionName") == null ? "" : orderObject.get("optionName").getAsString());
                dto.setSku_value(orderObject.get("optionName") == null ? "" : orderObject.get("optionName").getAsString());

                dto.setShopid(optDto.getShopid());
                dto.setShop_userid(optDto.getShop_userid());
                dto.setCompno(optDto.getCompno());

                // A JSON null fee becomes "0", which the next step labels 무료. Any other value is
                // labelled 선결제.
                if (orderObject.get("deliveryFee").isJsonNull()) {
                    dto.setDelv_cost("0");
                } else {
                    dto.setDelv_cost(orderObject.get("deliveryFee").getAsString());
                }

                if (dto.getDelv_cost().equals("0")) {
                    dto.setDelivery_method_str2("무료");
                } else {
                    dto.setDelivery_method_str2("선결제");
                }

                // Each fee is floored, then 10% VAT is added and floored again. Price 10000 at
                // 0.016 and 0.08 gives 176 and 880.
                int price = Integer.parseInt(totalCost);
                int paymentFee = (int) Math.floor(price * paymentFeeRate);                 //결제수수료
                int paymentFeeWithVat = (int) Math.floor(paymentFee * 1.1);
                int salesFee = (int) Math.floor(price * salesFeeRate);             //판매상품수수료
                int salesFeeWithVat = (int) Math.floor(salesFee * 1.1);

                // Net amount after both fees, for example 10000 − 176 − 880 = 8944, stored as the
                // mall cost.
                int mallExpcd = price - paymentFeeWithVat - salesFeeWithVat;

                dto.setMall_exp_cd("0");
                dto.setMall_won_cost(String.valueOf(mallExpcd));
                dto.setReceive_email("");
                dto.setWon_cost("0");
                dto.setBox_ea("0");

                dto.setDeliveryName(jsonElementNullStr(orderObject.get("deliveryCompanyCode")));
                dto.setInvoice_no(jsonElementNullStr(orderObject.get("shippingTrackingNumber")));

                String compayny_goods_cd = "";

                // The order's own management code is used when present and not null. Otherwise the
                // code is looked up by product ID and shop ID.
                if (orderObject.has("productManagementCode")
                        && !orderObject.get("productManagementCode").isJsonNull()) {
                    compayny_goods_cd = orderObject.get("productManagementCode").getAsString();
                } else {
                    compayny_goods_cd = getCompanyGoodsCd(orderObject.get("productId").getAsString(), optDto.getShopid());
                }

                dto.setCompayny_goods_cd(compayny_goods_cd);

                list.add(dto);
            }
        }

        return list;
    }


    /**
     * Inserts hyphens based on length. Null or empty input, unmatched lengths, and strings the
     * digit patterns don't match come back unchanged.
     */
    public static String formatPhoneNumber(String phoneNumber) {
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            return phoneNumber;
        }

        // 지역번호 처리 (02-XXXX-XXXX)
        if (phoneNumber.startsWith("02")) {
            // The 02 prefix gets a two-digit first group only at length 9 or 10. An 11-digit
            // number starting with 02 falls through to the 3-4-4 rule, so "01012345678" and such
            // numbers both become 3-4-4, as in "010-1234-5678".
            if (phoneNumber.length() == 10) {
                // 2-4-4 형식: 02-XXXX-XXXX
                return phoneNumber.replaceAll("(02)(\\d{4})(\\d{4})", "$1-$2-$3");
            } else if (phoneNumber.length() == 9) {
                // 2-3-4 형식: 02-XXX-XXXX
                return phoneNumber.replaceAll("(02)(\\d{3})(\\d{4})", "$1-$2-$3");
            }
        }

        // 휴대폰 번호 처리
        if (phoneNumber.length() == 11) {
            // 010-XXXX-XXXX 형식
            return phoneNumber.replaceAll("(\\d{3})(\\d{4})(\\d{4})", "$1-$2-$3");
        } else if (phoneNumber.length() == 10) {
            // 010-XXX-XXXX 형식
            return phoneNumber.replaceAll("(\\d{3})(\\d{3})(\\d{4})", "$1-$2-$3");
        } else if (phoneNumber.length() == 12) {
            // XXXX-XXXX-XXXX 형식
            return phoneNumber.replaceAll("(\\d{4})(\\d{4})(\\d{4})", "$1-$2-$3");
        }

        // 다른 형식은 그대로 반환
        return phoneNumber;
    }

    /**
     * A failed lookup is swallowed and gives an empty code, so order building continues.
     */
    private String getCompanyGoodsCd(String productId, String shopId) {
        String company_goods_cd = "";
        try {
            company_goods_cd = ShopCommonDao.get().getCompanyGoodsCd(productId, shopId);
        } catch (Exception e) {

        }
        return company_goods_cd;
    }

    /**
     * The three pre-shipment statuses map to "100", 배송중 to "403" and both 구매확정 and 배송완료 to "410".
     * Any other name gives an empty string.
     */
    private String getStatus(String statusName) {
        String status = "";

        switch (statusName) {
            case "결제완료" -> {
                status = "100";
            }
            case "상품준비중" -> {
                status = "100";
            }
            case "발송지연" -> {
                status = "100";
            }
            case "배송중" -> {
                status = "403";
            }
            case "구매확정", "배송완료" -> {
                status = "410";
            }
        }

        return status;
    }


}
