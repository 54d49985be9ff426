/*
 * Moves each order in a batch to the preparing status on the marketplace and records the outcome
 * on the order dtos. Completed logs in once with the first order's credentials. For each order it
 * builds a JSON body with getOrderConfirmStringParam and sends it as a PUT to the status-update
 * endpoint, reusing the same cookies. A 200 response sets order status 100 and result code 1; any
 * other status sets result code -1.
 */
package com.qualevex.mlink.shop.data.tossShopping;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

//토스쇼핑 주문확인 명령 수행 객체
public class TossShoppingOrderConfirmCommand extends IShopOrderTossShoppingCommand {

    private static IShopOrderCommand instance = new TossShoppingOrderConfirmCommand(); // 싱글톤 패턴 객체

    public static IShopOrderCommand getInstance() { // 싱글톤 객체 리턴 메소드
        return instance;
    }

    private TossShoppingOrderConfirmCommand() {
    }

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        List<ShopOrderMstDto> retList = new ArrayList<>();
        IShopCommonLogin login = new IShopCommonLogin() {}; // 로그인 추상 객체
        Map<String, String> cookies = new HashMap<>();  // 쿠키 저장 객체

        try {
            // Only element 0 supplies the credentials, and these cookies are sent for every order;
            // an empty list throws here.
            cookies = login.getTossCookies(param.get(0).getShop_userid(), param.get(0).getShopPw());

            // 받아온 ShopOrderMstDto 객체 리스트를 돌며 주문확인 작업 반복
            for(ShopOrderMstDto dto : param){
                // One request per order, each with a one-element orderProductIds array.
                String requestBody = getOrderConfirmStringParam(dto.getApikey(), dto.getMall_order_id());

                // ignoreHttpErrors is not set, so Jsoup throws on an error status. The else below
                // is then reached only for non-200 success codes, and an error response ends the
                // whole batch.
                Connection.Response response = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/order/status-update")
                        .method(Connection.Method.PUT)
                        .header("Content-Type", "application/json")
                        .cookies(cookies)
                        .requestBody(requestBody)
                        .ignoreContentType(true)
                        .execute();

                if(response.statusCode() == 200) { // 성공 시 주문확인(100)으로 상태값 변경
                    dto.setOrder_status("100");
                    dto.setResult_code("1");
                    dto.setResult_text("정상 처리 되었습니다.");
                }else {
                    // On failure only result_code changes; result_text and order_status keep
                    // whatever the caller set.
                    dto.setResult_code("-1");
                }

                retList.add(dto);
            }
        } catch (Exception e){
            // Rethrown unchanged, and orders already updated are not returned.
            throw e;
        }

        return retList;
    }

    // 주문확인 메소드 내부에서 사용 할 StringParam을 생성하는 메소드(템플릿)
    public String getOrderConfirmStringParam(String merchantId, String productId) throws Exception {
        // For merchant M1 and product P1 this yields
        // {"merchantId":"M1","orderProductIds":["P1"],"status":"상품준비중"}.
        JsonObject json = new JsonObject();
        json.addProperty("merchantId", merchantId);

        JsonArray orderProductIds = new JsonArray();
        orderProductIds.add(productId);
        json.add("orderProductIds", orderProductIds);

        json.addProperty("status", "상품준비중"); // 상태값은 무조건 상품준비중

        return json.toString();
    }
}
