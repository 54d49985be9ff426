/*
 * Finds which stored orders Toss shopping reports as delivered or under a cancel, exchange or
 * return claim, and stamps a status code on each match. Completed reads the date window,
 * credentials and merchant key from the first DTO in the input. It limits the window to one month
 * before the end date, then runs the delivery search and then the claim search. Both searches log
 * in for cookies, post JSON bodies built by the two param helpers and page through the replies.
 * They match returned order ids against the input DTOs, updating the matches in place and
 * appending them to one shared result list, so an order matched by both searches is listed more
 * than once.
 */
package com.qualevex.mlink.shop.data.tossShopping;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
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

public class TossShoppingOrderSearchCommand extends IShopOrderTossShoppingCommand {

    /**
     * One client shared by every request this singleton makes, with 30-second connect, read and
     * write timeouts.
     */
    OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Eager singleton; the private constructor leaves getInstance as the only way to get an
     * instance.
     */
    private static IShopOrderCommand instance = new TossShoppingOrderSearchCommand();

    public static IShopOrderCommand getInstance(){
        return instance;
    }

    private TossShoppingOrderSearchCommand(){}

    @Override
    public int Search(String URL, String startdt, String enddt) throws Exception {
        return super.Search(URL, startdt, enddt);
    }

    /***
     * 배송완료 및 클레임 주문 상태를 가져오는 메소드
     * @param param
     * @return
     * @throws Exception
     */
    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

        // param must be non-empty, since get(0) supplies the dates, login and key; both dates must
        // be in yyyyMMddHHmm form or parse throws ParseException.
        List<ShopOrderMstDto> retList = new ArrayList<>();
        String start = YDMATimeUtil.getTime(param.get(0).getStartDt());
        String end = YDMATimeUtil.getTime(param.get(0).getEndDt());

        // Parses the same two strings into Dates so the window can be compared and measured.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm");
        Date sdate = formatter.parse(param.get(0).getStartDt());
        Date edate = formatter.parse(param.get(0).getEndDt());

        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();

        cal1.setTime(sdate);
        cal2.setTime(edate);
        cal2.add(Calendar.MONTH, -1);

        // Limits the window to one month: start 202401010000 and end 202403150000 move start to
        // 2024-02-15 00:00, stored as epoch milliseconds because the searches read start with
        // Long.parseLong.
        if (cal1.getTimeInMillis() < cal2.getTimeInMillis()) {
            start = String.valueOf(cal2.getTimeInMillis());
            sdate = formatter.parse(formatter.format(cal2.getTime()));
        }

        // 날짜 차이 계산 (30일 단위)
        long diffMillis = edate.getTime() - sdate.getTime();
        // Whole days between the possibly moved start and the end; integer division drops any
        // partial day.
        long diffDays = Math.abs(diffMillis / (1000 * 60 * 60 * 24));
        long range = diffDays + 1;

        // Ceiling of the inclusive day count over 30: 29 days gives range 30 and num 1, while 31
        // days gives range 32 and num 2.
        int num = (int) (range % 30 == 0 ? range / 30 : range / 30 + 1);

        cal1.setTime(sdate);
        cal2.setTime(sdate);

        // When the window spans more than one 30-day block, end becomes start plus 29 days.
        if (num > 1) {
            cal2.add(Calendar.DATE, 29);
            end = String.valueOf(cal2.getTimeInMillis());
        }

        // 배송완료 주문 검색
        searchDeliveryOrder(param, retList, start, end);

        // 클레임 주문 검색
        searchClaimOrder(param, retList, start, end);

        cal1.add(Calendar.DATE, 30);
        cal2.add(Calendar.DATE, 30);
        start = String.valueOf(cal1.getTimeInMillis());
        end = String.valueOf(cal2.getTimeInMillis());

        // Holds DTOs from both searches in the order found: delivery matches first, then claims by
        // type.
        return retList;
    }

    /**
     * 배송완료 주문 검색
     * @param param
     * @param retList
     * @param start
     * @param end
     * @throws Exception
     */
    private void searchDeliveryOrder(List<ShopOrderMstDto> param, List<ShopOrderMstDto> retList, String start, String end) throws Exception {
        // Anonymous instance created only to reach getTossCookies for a fresh login.
        IShopCommonLogin is = new IShopCommonLogin() {};

        Map<String, String> cookies = new HashMap<>();
        try {
            // 로그인
            cookies = is.getTossCookies(param.get(0).getShop_userid(), param.get(0).getShopPw());

            // 날짜 포맷 변환 (yyyy-MM-dd 형식)
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // start is read as epoch milliseconds; the request range always ends on today's date
            // in the default time zone.
            String startFormatted = dateFormat.format(new Date(Long.parseLong(start)));
            String endFormatted = dateFormat.format(new Date());

            // API URL
            String url = "https://api-public.toss.im/api-public/v1/shopping-order/order/histories";

            // 페이징 처리를 위한 반복 로직
            boolean isContirue = true;
            JsonParser parser = new JsonParser();
            // Delivery pages are zero-based; page++ in the call below sends the current page, then
            // advances the counter.
            int page = 0;

            while(isContirue) {
                // Must equal the pageSize written by getOrderSyncStringParam, or the stop check
                // below would end paging too early or too late.
                int pageSize = 1000;

                // Request Body 생성
                String strParam = getOrderSyncStringParam(param.get(0).getApikey(), startFormatted, endFormatted, page++);

                // HTTP Request 생성
                RequestBody requestBody = RequestBody.create(
                        MediaType.get("application/json"),
                        strParam
                );

                Request.Builder requestBuilder = new Request.Builder()
                        .url(url)
                        .post(requestBody)
                        .addHeader("Content-Type", "application/json");

                // 현재 쿠키 사용
                for(Map.Entry<String, String> entry : cookies.entrySet()) {
                    // Each cookie goes out as its own Cookie header.
                    requestBuilder.addHeader("Cookie", entry.getKey() + "=" + entry.getValue());
                }

                Request request = requestBuilder.build();

                // API 호출
                try (Response response = client.newCall(request).execute()) {
                    // Paging ends when a successful response shows that every page up to
                    // totalCount has been read, or when the response is not successful.
                    if (!response.isSuccessful()) {
                        isContirue = false;
                    }
                    if (response.isSuccessful()) {
                        String responseBody = response.body().string();
                        JsonObject body = parser.parse(responseBody).getAsJsonObject();
                        JsonObject successObject = body.getAsJsonObject("success");
                        // With totalCount 2500, pages 0, 1 and 2 are fetched; after the third,
                        // page is 3 and 3000 >= 2500 ends the loop.
                        JsonObject paging = successObject.getAsJsonObject("paging");

                        // 페이징 처리
                        if ((long) page * pageSize >= paging.get("totalCount").getAsInt()) {
                            isContirue = false;
                        }

                        JsonArray results = successObject.getAsJsonArray("results");

                        // 결과 처리
                        for (int j = 0; j < results.size(); j++) {
                            JsonObject order = results.get(j).getAsJsonObject();
                            String orderId = order.get("orderId").getAsString();

                            // 주문 상태 매칭
                            for(ShopOrderMstDto dto : param) {
                                // Every input DTO with this order id is updated, so duplicate ids
                                // in param each get added.
                                if(dto.getOrder_id().equals(orderId)) {
                                    // 배송완료/구매확정 주문은 410(배송완료)로 설정
                                    dto.setOrder_status("410");
                                    // Result code 1 is set on every status this class assigns,
                                    // both here and in processClaim.
                                    dto.setResult_code("1");
                                    retList.add(dto);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Rethrows a plain Exception with only the message, so callers get neither the
            // original type nor its cause.
            throw new Exception(e.getMessage());
        }
    }

    /**
     * 클레임 주문 검색
     * @param param
     * @param retList
     * @param start
     * @param end
     * @throws Exception
     */
    private void searchClaimOrder(List<ShopOrderMstDto> param, List<ShopOrderMstDto> retList, String start, String end) throws Exception {
        IShopCommonLogin is = new IShopCommonLogin() {};

        Map<String, String> cookies = new HashMap<>();
        try {
            // 로그인
            cookies = is.getTossCookies(param.get(0).getShop_userid(), param.get(0).getShopPw());

            // 날짜 포맷 변환 (yyyy-MM-dd 형식)
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Same date handling as the delivery search: start from epoch milliseconds, end fixed
            // to today.
            String startFormatted = dateFormat.format(new Date(Long.parseLong(start)));
            String endFormatted = dateFormat.format(new Date());

            // 클레임 타입 (취소, 교환, 반품)
            String[] types = {"CANCEL", "EXCHANGE", "RETURN"};

            // API URL
            String url = "https://api-public.toss.im/api-public/v1/shopping-order/orders/claims";

            JsonParser parser = new JsonParser();

            // Queries the three claim types in turn; the index i later selects the status code
            // pair for that type.
            for(int i = 0; i < types.length; i++) {
                boolean isContinue = true;
                // Claim pages start at 1 and restart for each type.
                int page = 1;

                while(isContinue) {
                    // Request Body 생성
                    String strParam = getOrderClaimSyncStringParam(types[i], startFormatted, endFormatted, page);

                    // HTTP Request 생성
                    RequestBody requestBody = RequestBody.create(
                            MediaType.get("application/json"),
                            strParam
                    );

                    // The merchant key goes in a header here, whereas the delivery search sends it
                    // in the request body.
                    Request.Builder requestBuilder = new Request.Builder()
                            .url(url)
                            .post(requestBody)
                            .addHeader("Content-Type", "application/json")
                            .addHeader("X-Merchant-id", param.get(0).getApikey());

                    // 현재 쿠키 사용
                    for(Map.Entry<String, String> entry : cookies.entrySet()) {
                        requestBuilder.addHeader("Cookie", entry.getKey() + "=" + entry.getValue());
                    }

                    Request request = requestBuilder.build();

                    // API 호출
                    try (Response response = client.newCall(request).execute()) {
                        if (!response.isSuccessful()) {
                            // A failed reply ends paging for the current claim type only; the
                            // outer loop still moves on to the next type.
                            isContinue = false;
                        }
                        if (response.isSuccessful()) {
                            String responseBody = response.body().string();
                            JsonObject body = parser.parse(responseBody).getAsJsonObject();
                            JsonObject successObject = body.getAsJsonObject("success");
                            JsonObject paging = successObject.getAsJsonObject("paging");

                            // 페이징 처리
                            isContinue = paging.get("hasNext").getAsBoolean();

                            // Paging follows hasNext from the reply, not a count, so a reply with
                            // hasNext false stops after its claims are handled.
                            JsonArray claims = successObject.getAsJsonArray("claims");
                            if(claims.size() != 0) {
                                // 클레임 타입별 상태 설정
                                if(i == 0) { // 취소
                                    for (int j = 0; j < claims.size(); j++) {
                                        JsonObject claim = claims.get(j).getAsJsonObject();
                                        processClaim(claim, param, retList, "C01", "C02");
                                    }
                                } else if(i == 1) { // 교환
                                    for (int j = 0; j < claims.size(); j++) {
                                        JsonObject claim = claims.get(j).getAsJsonObject();
                                        processClaim(claim, param, retList, "E01", "E02");
                                    }
                                } else { // 반품
                                    for (int j = 0; j < claims.size(); j++) {
                                        JsonObject claim = claims.get(j).getAsJsonObject();
                                        processClaim(claim, param, retList, "R01", "R02");
                                    }
                                }
                            }
                        }
                    }

                    // Advances the page even after the last reply; the value is unused once the
                    // loop ends.
                    page++;
                }
            }
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * 클레임 처리
     * @param claim
     * @param param
     * @param retList
     * @param requestedStatus
     * @param closedStatus
     */
    private void processClaim(JsonObject claim, List<ShopOrderMstDto> param, List<ShopOrderMstDto> retList, String requestedStatus, String closedStatus) {
        // Claims carry the order under order.id, unlike the delivery results' flat orderId field.
        JsonObject order = claim.get("order").getAsJsonObject();
        String orderId = order.get("id").getAsString();

        for(ShopOrderMstDto dto : param) {
            if(dto.getOrder_id().equals(orderId)) {
                // The four in-progress statuses map to the requested code, such as C01 for a
                // cancel; any other status, such as COMPLETED from the request filter, maps to the
                // closed code, such as C02.
                if(claim.get("status").getAsString().equals("REQUESTED")
                        || claim.get("status").getAsString().equals("COLLECTING")
                        || claim.get("status").getAsString().equals("COLLECTED")
                        || claim.get("status").getAsString().equals("DELIVERING")){
                    dto.setOrder_status(requestedStatus);
                    dto.setResult_code("1");
                    retList.add(dto);
                } else {
                    // Closed claims add the DTO itself, then a second entry built by
                    // clone(closedStatus) and dated at the claim request.
                    dto.setOrder_status(closedStatus);
                    dto.setResult_code("1");
                    retList.add(dto);

                    // 상태 변경 내역 추가
                    try {
                        ShopOrderMstDto temp = dto.clone(closedStatus);
                        // 클레임 요청 시간
                        String canceledAt = claim.get("requestedDate").getAsString();
                        // Converts the reply's ISO form to the space-separated form used for
                        // order_date.
                        String orddt = formatDateString(canceledAt);
                        temp.setOrder_date(orddt);
                        // If parsing or cloning throws, only this extra entry is skipped; the DTO
                        // added above stays in the list.
                        retList.add(temp);
                    } catch (Exception e) {
                        // 내역 추가 실패는 무시
                    }
                }
            }
        }
    }

    /**
     * 배송완료 주문 검색 파라미터 생성
     * @param merchantId
     * @param startDate
     * @param endDate
     * @param page
     * @return
     * @throws Exception
     */
    private String getOrderSyncStringParam(String merchantId, String startDate, String endDate, int page) throws Exception {
        // Body for the delivery history endpoint; merchantId comes from the DTO's apikey.
        JsonObject json = new JsonObject();

        json.addProperty("merchantId", merchantId);
        json.addProperty("startDate", startDate);
        json.addProperty("endDate", endDate);
        json.addProperty("page", page);
        json.addProperty("masking", false);
        // Must match pageSize in searchDeliveryOrder's stop check.
        json.addProperty("pageSize", 1000);

        // 주문 상태 배열
        JsonArray statuses = new JsonArray();
        // These two status strings filter the history to the delivered and purchase-confirmed
        // states, the ones searchDeliveryOrder marks as 410.
        statuses.add("배송완료");
        statuses.add("구매확정");
        json.add("statuses", statuses);

        json.addProperty("queryType", "ORDER_ID");
        // ORDER_ID query type with an empty query, so results are filtered only by date and
        // status.
        json.addProperty("query", "");

        return json.toString();
    }

    /**
     * 클레임 검색 파라미터 생성
     * @param type
     * @param startDate
     * @param endDate
     * @param page
     * @return
     * @throws Exception
     */
    private String getOrderClaimSyncStringParam(String type, String startDate, String endDate, int page) throws Exception {
        // Body for the claim endpoint; type is one of CANCEL, EXCHANGE or RETURN.
        JsonObject json = new JsonObject();

        json.addProperty("type", type);
        json.addProperty("page", page);
        json.addProperty("fromRequestDate", startDate);
        json.addProperty("toRequestDate", endDate);
        json.addProperty("masking", false);

        // 클레임 상태 배열
        JsonArray statuses = new JsonArray();
        // The first four statuses are exactly the ones processClaim treats as still requested.
        statuses.add("REQUESTED");
        statuses.add("COLLECTING");
        statuses.add("COLLECTED");
        statuses.add("DELIVERING");
        statuses.add("COMPLETED");

        json.add("statuses", statuses);

        return json.toString();
    }

    /**
     * Turns "2024-03-01T10:15:30" into "2024-03-01 10:15:30"; input with fractional seconds or a
     * zone offset throws DateTimeParseException, which processClaim catches.
     */
    private String formatDateString(String dateStr) {
        DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
        DateTimeFormatter outputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

        LocalDateTime dateTime = LocalDateTime.parse(dateStr, inputFormatter);
        return dateTime.format(outputFormatter);
    }
}
