/*
 * Sends a LotteON cancellation-approval request for each order in the given list and records the
 * outcome on that order. Completed builds a request carrying the order id and one item, serializes
 * it with Jackson and posts it with Jsoup. It sets result_code 1 when returnCode is 0000 and -1
 * otherwise. The same list is returned with its dtos changed in place, and any exception stops the
 * remaining orders and is rethrown as a generic one.
 */
package com.qualevex.mlink.shop.data.lotteon;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.Arrays;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class LotteOnOrderCancelApprovalCommand extends IShopLotteOnOrderCommand{
    private static LotteOnOrderCancelApprovalCommand instance = new LotteOnOrderCancelApprovalCommand();

    public static LotteOnOrderCancelApprovalCommand getInstance() {
        return instance;
    }

    private LotteOnOrderCancelApprovalCommand() {}

    /**
     * Serialized by Jackson into odNo, clmNo and an itemList array whose objects carry odSeq,
     * procSeq, orglProcSeq and slrRsnCd.
     */
    private static class LotteOnOrderCancelApprovalRequest {
        private String odNo; // 주문번호
        private String clmNo; // 클레임번호

        private List<Item> itemList;

        public LotteOnOrderCancelApprovalRequest() {}

        public String getOdNo() {
            return odNo;
        }

        public void setOdNo(String odNo) {
            this.odNo = odNo;
        }

        public String getClmNo() {
            return clmNo;
        }

        public void setClmNo(String clmNo) {
            this.clmNo = clmNo;
        }

        public List<Item> getItemList() {
            return itemList;
        }

        public void setItemList(List<Item> itemList) {
            this.itemList = itemList;
        }

        private static class Item {
            private int odSeq;//	주문순번
            private int procSeq;//	처리순번
            private int orglProcSeq;//	원처리순번
            private String slrRsnCd;//	판매자사유코드

            public Item() {}

            public int getOdSeq() {
                return odSeq;
            }

            public void setOdSeq(int odSeq) {
                this.odSeq = odSeq;
            }

            public int getProcSeq() {
                return procSeq;
            }

            public void setProcSeq(int procSeq) {
                this.procSeq = procSeq;
            }

            public int getOrglProcSeq() {
                return orglProcSeq;
            }

            public void setOrglProcSeq(int orglProcSeq) {
                this.orglProcSeq = orglProcSeq;
            }

            public String getSlrRsnCd() {
                return slrRsnCd;
            }

            public void setSlrRsnCd(String slrRsnCd) {
                this.slrRsnCd = slrRsnCd;
            }
        }
    }

    /**
     * Shared by every call on the singleton.
     */
    ObjectMapper mapper = new ObjectMapper();
    JsonParser jsonParser = new JsonParser();

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        try {
            for (ShopOrderMstDto dto : param) {
                LotteOnOrderCancelApprovalRequest.Item item = new LotteOnOrderCancelApprovalRequest.Item();

                // Every order gets the same item values and claim number set here; only odNo
                // changes from order to order.
                item.setOdSeq(123);
                item.setProcSeq(1234);
                item.setOrglProcSeq(1234);
                item.setSlrRsnCd("101");

                LotteOnOrderCancelApprovalRequest request = new LotteOnOrderCancelApprovalRequest();
                request.setOdNo(dto.getOrder_id());
                request.setClmNo("클레임");
                request.setItemList(Arrays.asList(item));

                String json = mapper.writeValueAsString(request);

                // Because ignoreHttpErrors is not set, a non-2xx response makes Jsoup throw. That
                // goes to the catch below and stops processing of the remaining orders.
                Connection.Response response = Jsoup.connect("https://openapi.lotteon.com/v1/openapi/claim/v1/cancellationOpenApi/cnclRequestApproval")
                        .header("Authorization", "Bearer " + dto.getApikey())
                        .header("X-Agent-Authorization", "AGENT_KEY_PLACEHOLDER")
                        .header("Accept", "application/json")
                        .header("Accept-Language", "ko")
                        .header("X-Timezone", "GMT+09:00")
                        .header("Content-Type", "application/json")
                        .requestBody(json)
                        .followRedirects(true)
                        .ignoreContentType(true)
                        .method(Connection.Method.POST)
                        .execute();

                // The cast assumes the body is a JSON object; any other JSON shape throws
                // ClassCastException.
                JsonObject jsonObject = (JsonObject) jsonParser.parse(response.body());

                String returncode = jsonObject.get("returnCode").getAsString();
                if (returncode.equals("0000")) {
                    dto.setResult_code("1");
                } else {
                    dto.setResult_code("-1");
                }
            }
            // Returns the caller's own list, now carrying a result_code on each order.
            return param;
        } catch (Exception e) {
            // The cause is dropped. Orders handled before the failure keep their result codes, but
            // the caller gets only the exception.
            throw new Exception("롯데 ON 취소승인 중에 에러가 발생하였습니다..");
        }
    }
}
