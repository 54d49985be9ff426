/*
 * Registers shipment details for orders on the shop's seller site, one JSON POST per order line.
 * Completed logs in once with the first DTO's credentials. For each DTO it then sends the order
 * and product codes, the delivery id and the invoice number, and records the reply on that DTO
 * before adding it to the returned list. A failure in one line is caught and recorded on that
 * line, so the remaining lines are still sent.
 */
package com.qualevex.mlink.shop.data.Melchi;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class MelchiOrderExpressCommand extends IShopOrderMelchiCommand implements IShopCommonLogin{
    /**
     * Eager singleton. The private constructor leaves getInstance as the only way to obtain it.
     */
    private static MelchiOrderExpressCommand instance = new MelchiOrderExpressCommand();

    public static MelchiOrderExpressCommand getInstance() {
        return instance;
    }

    private MelchiOrderExpressCommand() {
    }

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

        List<ShopOrderMstDto> retList = new ArrayList<>();

        Map<String, String> loginCookie = null;
        // This runs before the try. An empty list therefore throws IndexOutOfBoundsException
        // directly, and a login failure propagates without the fixed message below.
        loginCookie = loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), "shop0106", true, "", "", "");
        try{

            for (ShopOrderMstDto dto : param) {
                try {
                    // The delivery id fills both the company code field and the company name
                    // field. Shipping method 01 and SMS flag Y are the same for every line.
                    Connection.Response response = Jsoup.connect("https://scm.smelchi.com/order/editShippingMethod.json")
                            .cookies(loginCookie)
                            .userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36")
                            .header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9")
                            .header("Accept-Language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7")
                            .header("X-Timezone", "GMT+09:00")
                            .header("Host", "scm.smelchi.com")
                            .header("Connection", "keep-alive")
                            .header("sec-ch-ua", "\" Not A;Brand\";v=\"99\", \"Chromium\";v=\"96\", \"Google Chrome\";v=\"96\"")
                            .header("Origin", "https://scm.smelchi.com")
                            .header("Referer", "https://scm.smelchi.com/order/list/orderList")
                            .header("Content-Type", "application/x-www-form-urlencoded")
                            .data("orderCd", dto.getOrder_id())
                            .data("productCd", dto.getMall_product_id())
                            .data("shippingMethod", "01")
                            .data("shippingPersonTel", "")
                            .data("deliComCd", dto.getDelivery_id())
                            .data("shippingNo", dto.getInvoice_no())
                            .data("deliComName", dto.getDelivery_id())
                            .data("sendSmsYN", "Y")
                            .method(Connection.Method.POST)
                            .ignoreContentType(true)
                            .followRedirects(true)
                            .ignoreHttpErrors(true)
                            .execute();

                    //택배배송

                    JsonParser parser = new JsonParser();
                    // With ignoreHttpErrors set, an error page still arrives as a body. If that
                    // body is not a JSON object, the parse or the cast throws, and the catch below
                    // marks the line -1.
                    JsonObject result = (JsonObject) parser.parse(response.body());

                    int datacnt = result.get("isSuccess").getAsInt();

                    // isSuccess above 0 moves the line to 403 with result code 1. A value of 0 or
                    // less clears only the result text and leaves the result code as it came in.
                    if (datacnt > 0) {
                        dto.setOrder_status("403");
                        dto.setResult_code("1");
                        dto.setResult_text("");
                    }else {
                        dto.setResult_text("");
                    }
                }catch (Exception e){
                    // The exception message is appended to the result text so the caller can see
                    // why this line failed.
                    dto.setResult_code("-1");
                    dto.setResult_text("처리 중 예외 발생: " + e.getMessage());
                }

                retList.add(dto);
            }
        }catch (Exception e){
            // Exceptions from each request are handled per line. This catch therefore covers
            // anything else escaping the loop, replacing it with a fixed message and dropping the
            // cause.
            throw new Exception("멜치쇼핑 발송처리중 에러가 발생했습니다. ");
        }
        return retList;
    }
}
