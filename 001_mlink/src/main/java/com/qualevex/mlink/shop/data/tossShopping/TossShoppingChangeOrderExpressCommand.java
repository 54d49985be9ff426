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

// 토스쇼핑 송장변경 명령 수행 객체 (커맨드 패턴)
public class TossShoppingChangeOrderExpressCommand extends IShopOrderTossShoppingCommand {
    private static IShopOrderCommand instance = new TossShoppingChangeOrderExpressCommand(); // 싱글톤 패턴 객체

    public static IShopOrderCommand getInstance() { // 싱글톤 객체 리턴 메소드
        return instance;
    }

    private TossShoppingChangeOrderExpressCommand() { // 생성자
    }

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        List<ShopOrderMstDto> retList = new ArrayList<>();  // return 객체
        IShopCommonLogin login = new IShopCommonLogin() {}; // 로그인 추상 객체
        Map<String, String> cookies = new HashMap<>();  // 쿠키 저장 객체

        try{
            // This logs in once with the first order's credentials and reuses the cookies for
            // every order, so the list should hold one account's orders.
            cookies = login.getTossCookies(param.get(0).getShop_userid(), param.get(0).getShopPw());

            // 받아온 ShopOrderMstDto 객체 리스트를 돌며 송장 변경 작업 반복
            for(ShopOrderMstDto dto : param){
                // The courier list is loaded per order by shop id. The order's delivery id is
                // mapped to the courier name (divNM) that is sent as deliveryCompany.
                List<ShopDeliveryDto> datasource = ShopCommonDao.get().getExpress(dto.getShopid());
                String deliveryCompanyName = datasource.stream()
                        .filter(d -> d.getDlvID().equals(dto.getDelivery_id())) // dlvID가 같은 것만 필터링
                        .map(ShopDeliveryDto::getDivNM) // divNM를 추출
                        .findFirst() // 첫 번째 요소를 가져옴
                        .orElse(null); // 값이 없을 경우 null을 반환

                // An order with no matching courier is marked failed and returned, and the rest of
                // the batch goes on.
                if(deliveryCompanyName == null) {
                    dto.setResult_code("-1");
                    dto.setResult_text("배송사 정보를 찾을 수 없습니다.");
                    retList.add(dto);
                    continue;
                }

                JsonObject requestBody = new JsonObject(); // JsonString 객체 생성

                requestBody.addProperty("merchantId", dto.getApikey()); // merchantId
                requestBody.addProperty("orderProductId", dto.getMall_order_id()); // orderId
                requestBody.addProperty("deliveryCompany", deliveryCompanyName); // 배송 업체
                requestBody.addProperty("shippingTrackingNumber", dto.getInvoice_no()); // 송장 번호

                Connection.Response response = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/order/shipping-number")
                        .cookies(cookies)
                        .header("Content-Type", "application/json")
                        .requestBody(requestBody.toString())
                        .method(Connection.Method.PUT)
                        .ignoreContentType(true)
                        .execute();

                // Success is a text search of the raw body, so it depends on the exact
                // "success":true spelling with no spaces. An HTTP error status makes Jsoup throw,
                // which aborts the loop.
                if(response.body().contains("\"success\":true")) { // 성공여부 코드 검증
                    dto.setResult_code("1");
                    dto.setResult_text("정상 처리 되었습니다.");
                    // This is the same status value that the shipping command sets.
                    dto.setOrder_status("403");
                } else
                    dto.setResult_code("-1");

                retList.add(dto); // 처리가 완료된 Dto 객체를 반환 리스트에 저장
            }
        }catch (Exception e){
            // Any exception ends the whole batch. Orders already sent to the server are not
            // returned to the caller.
            throw new Exception("토스쇼핑 배송처리 중에 에러가 발생했습니다.", e);
        }

        return retList; // 처리된 객체 리턴
    }

}
