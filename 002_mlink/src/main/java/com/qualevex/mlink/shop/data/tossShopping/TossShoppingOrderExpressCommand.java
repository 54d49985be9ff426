/*
 * Registers a courier name and tracking number for each order with the shop's public API and
 * writes the outcome back onto each DTO. Completed logs in once using the first DTO's user id,
 * password and apikey. For every order it then resolves the courier name from ShopCommonDao's
 * courier list and sends one PUT. On success it sets result_code 1 and status 403; otherwise it
 * sets -1 with a reason. Per-order failures are recorded and the loop goes on, while a failure
 * before the loop, such as login or an empty list, aborts the batch.
 */
package com.qualevex.mlink.shop.data.tossShopping;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * 토스쇼핑 송장 입력을 담당합니다.
 */
public class TossShoppingOrderExpressCommand extends IShopOrderTossShoppingCommand {

    private static IShopOrderCommand instance = new TossShoppingOrderExpressCommand();
    public static IShopOrderCommand getInstance(){ return  instance; }

    private TossShoppingOrderExpressCommand()
    {}

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        List<ShopOrderMstDto> retList = new ArrayList<>();
        IShopCommonLogin is = new IShopCommonLogin() {};
        Map<String, String> cookies = new HashMap<String, String>();
        try {
            String id = param.get(0).getShop_userid();
            String pw = param.get(0).getShopPw();
            String merchantId = param.get(0).getApikey();

            // One login serves the whole list, so all orders are expected to belong to one
            // account, though each request body still takes merchantId from its own DTO.
            cookies = is.getTossCookiesExistMerchantID(id, pw,merchantId);

            for (ShopOrderMstDto dto : param) {
                try {
                    // 택배사 ID로 택배사명을 찾아서 파라미터에 넣어준다.
                    List<ShopDeliveryDto> datasource = ShopCommonDao.get().getExpress(dto.getShopid());

                    // The courier list is reloaded for every order. The first entry whose dlvID
                    // equals the order's delivery_id supplies the name, and a null dlvID makes
                    // equals throw into the per-order catch.
                    String deliveryCompanyName = datasource.stream().filter(d -> d.getDlvID().equals(dto.getDelivery_id()))
                            .map(ShopDeliveryDto::getDivNM).findFirst().orElse(null);

                    // 매칭되는 택배사가 없을 경우 처리
                    if (deliveryCompanyName == null) {
                        dto.setResult_code("-1");
                        dto.setResult_text("배송사 정보를 찾을 수 없습니다.");
                        retList.add(dto);
                        // The DTO was already added just above, so continue skips the add at the
                        // loop's end and keeps it from appearing twice.
                        continue;
                    }

                    // JSON 객체 직접 생성
                    JsonObject requestBody = new JsonObject();
                    requestBody.addProperty("merchantId", dto.getApikey());
                    requestBody.addProperty("orderProductId", dto.getMall_order_id());
                    requestBody.addProperty("deliveryCompany", deliveryCompanyName);
                    requestBody.addProperty("shippingTrackingNumber", dto.getInvoice_no());

                    // 1. 송장 등록 요청 실행
                    Connection.Response response = Jsoup.connect("https://api-public.toss.im/api-public/v3/shopping-order/order/shipping-number")
                            .cookies(cookies)
                            .header("Content-Type", "application/json")
                            .requestBody(requestBody.toString())
                            .method(Connection.Method.PUT)
                            .ignoreContentType(true)
                            .execute();

                    // Success is judged by exact text, so a body written as "success": true with a
                    // space fails this check and takes the error path. Non-2xx statuses never get
                    // here, because Jsoup throws for them and the per-order catch records it.
                    if (response.body().contains("\"success\":true")) {
                        dto.setResult_code("1");
                        dto.setResult_text("정상 처리 되었습니다.");

                        // 성공 시, 상태를 '발송완료'로 저장하기 위해 설정
                        dto.setOrder_status("403");

                    } else {
                        // 실패 시: 응답 결과 파싱
                        JsonParser parser = new JsonParser();
                        JsonObject object = (JsonObject) parser.parse(response.body());

                        // If the body has no error object, the lookups below throw and the
                        // per-order catch records that message instead.
                        object = object.getAsJsonObject("error");

                        String errorType = object.get("errorType").getAsString();
                        String reason = object.get("reason").getAsString();

                        dto.setResult_code("-1");
                        // reason and errorType are joined with no separator, so reason X and type
                        // Y end the text as XY.
                        dto.setResult_text("발송 실패 :" + reason + errorType);
                    }

                } catch (Exception e) {
                    // 개별 주문 처리 중 예외 발생 시 결과에 기록하고 계속 진행
                    dto.setResult_code("-1");
                    dto.setResult_text("처리 중 예외 발생: " + e.getMessage());
                }

                // 결과 리스트에 추가
                retList.add(dto);
            }

        } catch (Exception e) {
            // 전체 프로세스 중 예외 발생
            throw new Exception("토스쇼핑 배송처리 중에 에러가 발생했습니다.", e);
        }

        // Holds every input DTO in input order, each carrying result_code 1 or -1.
        return retList;
    }
}
