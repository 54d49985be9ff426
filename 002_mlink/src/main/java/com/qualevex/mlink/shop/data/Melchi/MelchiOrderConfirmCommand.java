/*
 * Confirms purchases on the shop's seller site through its JSON endpoint, one order line per
 * request. Completed walks the given DTOs in order and posts each order code and product code with
 * status 03. It writes the outcome back onto that same DTO before adding it to the returned list,
 * so the list holds the caller's own objects.
 */
package com.qualevex.mlink.shop.data.Melchi;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class MelchiOrderConfirmCommand extends IShopOrderMelchiCommand implements IShopCommonLogin {

    private static IShopOrderCommand instance = new MelchiOrderConfirmCommand();

    public static IShopOrderCommand getInstance() {
        return instance;
    }

    @Override
    public int Search(String URL, String startdt, String enddt) throws Exception {
        return super.Search(URL, startdt, enddt);
    }

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

        List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();

        try {

            for (ShopOrderMstDto dto : param) {
                Map<String, String> loginCookie = null;
                // Credentials always come from the first DTO, and a fresh login is made for every
                // entry. An empty list skips the loop and returns an empty list without logging
                // in.
                loginCookie = loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), "shop0106", true, "", "", "");

                //구매확정 : status 3
                String text = "orderCds=" + dto.getOrder_id() + "&productCds=" + dto.getMall_product_id() + "&status=03";

                Connection.Response response = Jsoup.connect("https://scm.smelchi.com/order/editOrderConfirm.json")
                                        .method(Connection.Method.POST)
                                        .header("Content-Type", "application/x-www-form-urlencoded")
                                        .cookies(loginCookie)
                                        .requestBody(text)
                                        .ignoreContentType(true)
                                        .execute();

                JsonParser parser = new JsonParser();
                JsonObject result = (JsonObject) parser.parse(response.body());

                // A reply without a result key gives null and a NullPointerException. On success
                // the line also moves to status 100; any other reply only sets result code -1 and
                // keeps the current status.
                if (result.get("result").getAsString().equals("success")) {
                    dto.setResult_code("1");
                    dto.setOrder_status("100");
                }else {
                    dto.setResult_code("-1");
                }

                retList.add(dto);
            }
        } catch (Exception e) {
            // Any failure stops the whole batch. Entries already processed have been changed in
            // place, but the partial list is not returned. The cause is kept as the wrapped
            // exception.
            throw new Exception(e);
        }
        return retList;
    }
}
