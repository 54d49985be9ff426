/*
 * Registers tracking numbers for a batch of orders and marks the successful ones with order status
 * 403. Completed logs in once with the first order's credentials. For each order it looks up the
 * carrier name for delivery_id among the shop's delivery entries from ShopCommonDao, builds a JSON
 * body and PUTs it to the shipping-number endpoint. An order with no matching carrier, or whose
 * request throws, gets result code -1 and the loop moves on.
 */
package com.qualevex.mlink.shop.data.tossShopping;

import com.google.gson.JsonObject;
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

// 토스쇼핑 배송중 주문 처리
public class TossShoppingOrderExpressCommand extends IShopOrderTossShoppingCommand {
    /**
     * Eager single instance; the private constructor leaves getInstance as the only way in.
     */
    private static IShopOrderCommand instance = new TossShoppingOrderExpressCommand();

    public static IShopOrderCommand getInstance() {
        return instance;
    }

    private TossShoppingOrderExpressCommand() {
    }

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        List<ShopOrderMstDto> retList = new ArrayList<>();
        IShopCommonLogin login = new IShopCommonLogin() {};
        Map<String, String> cookies = new HashMap<>();

        try {
            // 쿠키 로그인
            cookies = login.getTossCookies(param.get(0).getShop_userid(), param.get(0).getShopPw());

            // ShopOrderMstDto 리스트 반복 처리
            for(ShopOrderMstDto dto : param) {
                // Queried once per order even when orders share a shop id; a DAO exception reaches
                // the outer catch.
                List<ShopDeliveryDto> datasource = ShopCommonDao.get().getExpress(dto.getShopid());
                // equals is called on the entry's dlvID, so an entry with a null dlvID throws,
                // while a null delivery_id on the order matches nothing; when several entries
                // share an id the first wins.
                String deliveryCompanyName = datasource.stream()
                        .filter(d -> d.getDlvID().equals(dto.getDelivery_id())) // dlvID가 같은 것만 필터링
                        .map(ShopDeliveryDto::getDivNM) // divNM를 추출
                        .findFirst() // 첫 번째 요소를 가져옴
                        .orElse(null); // 값이 없을 경우 null을 반환

                // The order still appears in the result, marked -1, so the output keeps every
                // processed input order.
                if(deliveryCompanyName == null){
                    dto.setResult_code("-1");
                    dto.setResult_text("배송사 정보를 찾을 수 없습니다.");
                    retList.add(dto);
                    continue;
                }

                // JSON 객체 생성
                JsonObject requestBody = new JsonObject();

                // JSON 필드 추가
                requestBody.addProperty("merchantId", dto.getApikey()); // merchantId
                // The order's apikey goes out as merchantId and its mall_order_id as
                // orderProductId.
                requestBody.addProperty("orderProductId", dto.getMall_order_id()); // orderId
                requestBody.addProperty("deliveryCompany", deliveryCompanyName); // 배송업체
                requestBody.addProperty("shippingTrackingNumber", dto.getInvoice_no()); // 송장번호

                // 송장번호 등록 API 호출
                Connection.Response response;
                try {
                    // Without ignoreHttpErrors an error status throws just like an I/O failure,
                    // and both are caught below so one bad order does not stop the rest.
                    response = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/order/shipping-number")
                            .cookies(cookies)
                            .header("Content-Type", "application/json")
                            .requestBody(requestBody.toString())
                            .method(Connection.Method.PUT)
                            .ignoreContentType(true)
                            .execute();
                } catch (Exception e) {
                    dto.setResult_code("-1");
                    dto.setResult_text("송장번호 등록 중 에러가 발생했습니다.");
                    retList.add(dto);
                    continue;
                }

                // 처리 결과 설정
                if (response.body().contains("\"success\":true")) {
                    // Reached only when the raw body contains "success":true exactly, with no
                    // space after the colon. Otherwise only result_code becomes -1.
                    dto.setResult_code("1");
                    dto.setResult_text("정상 처리 되었습니다.");
                    // 403 is also the code TossShoppingOrderContext uses to pick this command.
                    dto.setOrder_status("403");
                } else
                    dto.setResult_code("-1");

                // Results keep the input order, and the list holds the same dto objects the caller
                // passed in.
                retList.add(dto);
            }

        } catch (Exception e) {
            // An exception outside the per-order request ends the whole batch. Orders already
            // sent are not returned to the caller.
            throw new Exception("토스쇼핑 배송처리 중에 에러가 발생했습니다.", e);
        }

        return retList;

    }
}
