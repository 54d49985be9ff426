/*
 * Registers shipment details for LotteOn orders. For each order it builds a delivery-progress body
 * carrying the carrier code and invoice number, POSTs it through a shared OkHttpClient, and marks
 * the order from the returnCode in the reply. One instance is created eagerly and shared through
 * getInstance, so its client is reused across calls. A failure while calling the API fails only
 * that order. A failure while building a body aborts the whole batch, because setRequestParams
 * runs outside the per-order try.
 */
package com.qualevex.mlink.shop.data.lotteon;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LotteOnOrderExpressCommand extends IShopLotteOnOrderCommand{
    private static final String Host = "https://openapi.lotteon.com";
    /**
     * This client is created with the singleton and reused for every request, so OkHttp can pool
     * connections across calls.
     */
    OkHttpClient client = new OkHttpClient().newBuilder().build();
    Map<String, String> cookie;
    private  static LotteOnOrderExpressCommand instance;

    static {
        instance = new LotteOnOrderExpressCommand();
    }

    public static LotteOnOrderExpressCommand getInstance() {
        return instance;
    }

    private LotteOnOrderExpressCommand() {}

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

        List<ShopOrderMstDto> retList = new ArrayList<>();
        try {
            for(ShopOrderMstDto dto : param) {
                String json = setRequestParams(dto);
                MediaType mediaType = MediaType.parse("");
                RequestBody body = RequestBody.create(mediaType, json);

                Request request = new Request.Builder()
                        .url(Host.concat("/v1/openapi/delivery/v1/SellerDeliveryProgressStateInform"))
                        .method("POST", body)
                        .addHeader("Authorization", "Bearer " + param.get(0).getApikey())
                        .addHeader("Accept", "application/json")
                        .addHeader("Accept-Language", "ko")
                        .addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION_KEY")
                        .addHeader("X-Timezone", "GMT+09:00")
                        .addHeader("Content-Type", "application/json")
                        .build();

                // Try-with-resources closes the response even when parsing throws, which releases
                // the connection.
                try (Response response = client.newCall(request).execute()) {
                    JsonParser parser = new JsonParser();
                    // A body that is not a JSON object, or that has no returnCode, throws here and
                    // is handled below as a failure of this order.
                    JsonObject result = (JsonObject) parser.parse(response.body().string());
                    if (result.get("returnCode").getAsString().equals("0000")) {
                        dto.setResult_code("1");
                        // Success sets order_status to 403, the same code the context maps to this
                        // command.
                        dto.setOrder_status("403");
                    } else {
                        dto.setResult_code("-1");
                    }

                } catch (Exception e) {
                    // Only exceptions fill result_text. A returnCode other than 0000 sets
                    // result_code -1 and leaves result_text unchanged.
                    dto.setResult_code("-1");
                    dto.setResult_text("처리 중 예외 발생: " + e.getMessage());
                }

                retList.add(dto);

            }

        } catch (Exception e) {
            // This is reached when building a body throws. The cause is dropped and no orders are
            // returned, including those already posted.
            throw new Exception("롯데온 배송처리 중에 에러가 발생했습니다.");
        }

        return retList;
    }



    /**
     * Builds a one-element deliveryProgressStateList with step 13, carrier and invoice taken from
     * the dto, and blanks for the optional text fields. It serializes the wrapper object with
     * field visibility ANY, so Jackson reads the fields directly.
     */
    private String setRequestParams(ShopOrderMstDto dto) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        LotteOnOrderDto.DeliveryProgressist dps ;
        LotteOnOrderDto.DeliveryProgressist.DeliveryProgressStateList dpsl;
        String json = "";
        dps = new LotteOnOrderDto.DeliveryProgressist();
        dps.deliveryProgressStateList = new ArrayList<>();
        dpsl = new LotteOnOrderDto.DeliveryProgressist.DeliveryProgressStateList();

        try {
            dpsl.setDvRtrvDvsCd("DV");                 // 배송회수구분코드 필수[ pk ]
            dpsl.setOdNo(dto.getOrder_id());                   // 주문번호 필수[ pk ]
            dpsl.setOdSeq(dto.getMall_exp_cd());                  // 주문순번 필수[ pk ]
            dpsl.setProcSeq("1");                   // 처리순번 필수[ pk ]
            dpsl.setOrglProcSeq("");             // 원천처리순번 [ pk ]
            dpsl.setClmNo("");                       // 클레임번호[ pk ]
            dpsl.setOdPrgsStepCd("13");        // 배송정보 업데이트후 '시스템반영완료' 상태에서는 배송중으로 사용
            // The timestamp uses the pattern yyyyMMddHHmmss, so a time of 14:05:09 ends the string
            // in 140509.
            SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMddHHmmss");
            long time = System.currentTimeMillis();
            String dvTrcStatDttm = format1.format(time);
            dpsl.setDvTrcStatDttm(dvTrcStatDttm);
            dpsl.setInvcNbr("1");              // 송장번호(1~5 순번) 필수
            dpsl.setDvCoCd(dto.getDelivery_id());                    // 배송업체코드 필수[ 배송 시 ]
            dpsl.setInvcNo(dto.getInvoice_no());                      // 송장번호 필수[ 배송시, 부분취소 반품 시 ]
            dpsl.setSpdNo(dto.getMall_product_id());                    // 상품번호 필수
            dpsl.setSpdNm("");                  // 상품명
            dpsl.setSitmNo(dto.getSku_id());                   // 단품번호 필수
            dpsl.setItmNm("");            // 단품명
            dpsl.setItmSlPrc("");             // 단품판매가격 필수
            dpsl.setSlQty(dto.getSale_cnt());                      // 판매수량 필수
            dpsl.setDvTrcStatCd("");             // 배송추적상태코드 대체/기타 배송사전용
            dpsl.setDvArclNm("");         // 배송기사명
            dpsl.setDvArclTelNo(""); // 배송기사전화번호
            dpsl.setDvLocCnts(""); // 배송위치내용
            dpsl.setEofcTelNo(""); // 대표전화번호
            // The entry is added to the list before serializing, because the wrapper's list is
            // otherwise empty.
            dps.deliveryProgressStateList.add(dpsl);
            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            json = mapper.writeValueAsString(dps);
            return json;
        } catch (Exception e) {
            throw new Exception("운송장 데이터 입력시 오류가 발생하였습니다."+e);
        }
    }
}
