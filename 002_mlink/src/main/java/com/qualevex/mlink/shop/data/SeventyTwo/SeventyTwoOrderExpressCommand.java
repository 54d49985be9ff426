/*
 * Posts shipping invoice numbers to the seller site for a batch of orders, one form POST per
 * order, all under a single login session. getInstance hands out one shared instance created when
 * the class loads. Completed logs in with the first element's credentials, then for each dto
 * builds form fields keyed by its delivery-method string and order id and posts them. Every dto is
 * appended to the returned list in input order, whatever the response body contains; a failed
 * request throws out of the method and no list is returned.
 */
package com.qualevex.mlink.shop.data.SeventyTwo;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SeventyTwoOrderExpressCommand extends IShopOrderSeventyTwoCommand implements IShopCommonLogin {

    /**
     * Eagerly created singleton; the private constructor leaves getInstance as the only way to
     * obtain it.
     */
    private static SeventyTwoOrderExpressCommand instance = new SeventyTwoOrderExpressCommand();

    public static SeventyTwoOrderExpressCommand getInstance() {
        return instance;
    }

    private SeventyTwoOrderExpressCommand() {

    }

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

        List<ShopOrderMstDto> retList = new ArrayList<>();

        Map<String, String> loginCookie = null;
        // Login uses only the first element's user id and password, so an empty param throws
        // IndexOutOfBoundsException, and every order in the batch is posted under that one
        // session.
        loginCookie = loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), "shop0233", true, "", "", "");

        String startDate = param.get(0).getStartDt().substring(0, 8);
        startDate = startDate.substring(0, 4) + "-" + startDate.substring(4, 6) + "-" + startDate.substring(6, 8);
        String endDate = param.get(0).getEndDt().substring(0, 8);
        endDate = endDate.substring(0, 4) + "-" + endDate.substring(4, 6) + "-" + endDate.substring(6, 8);

        for(ShopOrderMstDto dto : param) {
            Map<String, String> data = new HashMap<>();

            // Composite key joining the delivery-method string and the order id with an
            // underscore, e.g. "7" and "1001" give "7_1001", which suffixes the per-order field
            // names below.
            String orderid = dto.getDelivery_method_str()+"_"+dto.getOrder_id();

            data.put("cancelmethod", "");
            data.put("menu", "confirm");
            data.put("mode", "");
            data.put("uid", dto.getDelivery_method_str());
            data.put("suid", "");
            data.put("infouid", dto.getOrder_id());
            data.put("hidden_delivery_schedule_date", "");
            data.put("hidden_delivery_schedule_date_all", "");
            data.put("chkAll", "N");
            data.put("orderUid", dto.getOrder_id());
            data.put("dealerId", dto.getShop_userid());
            data.put("b2b_delivery", "");
            data.put("comCancel", "");
            data.put("cancelContactMethod", "");
            data.put("cancelReason","");
            data.put("isCheckCbListAll", "F");
            // Suffixed field names let the server match each value to its order line, e.g.
            // deliveryNo_7_1001 carries that order's invoice number.
            data.put("orderInfoUid_"+dto.getDelivery_method_str(),dto.getOrder_id());
            data.put("delivery_"+orderid,dto.getDelivery_id());
            data.put("deliveryNo_"+orderid,dto.getInvoice_no());
            data.put("delivery_schedule_date_"+orderid,dto.getOrder_id());
            data.put("is_delivery_schedule_date_"+orderid,"false");
            data.put("popCtrl10","");

            String URL = "https://seller.72time.kr/mallinmall/order/naverpay/registShipNoOrder.asp";


            // The login cookies authenticate the POST; what the response contains does not decide
            // whether the dto is added to retList.
            Document body = Jsoup.connect(URL)
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .cookies(loginCookie)
                    .data(data)
                    .ignoreContentType(true)
                    .post();


            Elements odInfo = body.select("td[width=120]");

            Map<String,String> map = new HashMap<>();

            for(Element dd : odInfo) {
                map.put(dd.text(),dd.select("input").attr("value"));
            }

            retList.add(dto);

        }

        return retList;
    }


}
