/*
 * Sends edited invoice details for a batch of orders to the seller API and records a result on
 * each order's own DTO. One access token is fetched with the first order's shop user id and
 * password and reused for every order, so the batch is expected to share one account. For each
 * order, shipping details come from ShopCommonDao and are written into a JSON body. That body is
 * sent by PUT to the bulk edit endpoint, one order per request, and the reply decides the order's
 * result code.
 */
package com.qualevex.mlink.shop.data.alwayz;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class AlwayzChangeOrderExpressCommand  extends IShopOrderAlwayzCommand {

    private static AlwayzChangeOrderExpressCommand instance = new AlwayzChangeOrderExpressCommand();
    public static AlwayzChangeOrderExpressCommand getInstance() {
        return instance;
    }

    private AlwayzChangeOrderExpressCommand(){

    }


    /**
     * Any exception, including one from an empty param list, stops the loop and returns no list.
     * Orders already sent then show their outcome only through the fields set on their DTOs.
     */
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param ) throws Exception {
        List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
        try  {
            String token = AlwayzAccessToken.get().getAccessToken(param.get(0).getShop_userid(),param.get(0).getShopPw());
            for (ShopOrderMstDto shopOrderMstDto : param) {
                // The DAO lookup supplies ds_code as the shippingInfo _id and divNM as the courier
                // name. In the body below, divNM fills both shippingCompanyName and
                // externalInfo.naver, delivery_id gives the courier code and invoice_no the
                // tracking number, and the status sent is pre-shipping.
                ShopDeliveryDto shopDeliveryDto = ShopCommonDao.get().getShippingInfo(shopOrderMstDto);
                //Json 만들기 (수정)
                String json = "{\"shippingInfos\":[{\"orderId\":\"" + shopOrderMstDto.getOrder_id() + "\",\"shippingInfo\":{\"_id\":\"" + shopDeliveryDto.getDs_code() + "\",\"shippingCompanyName\":\"" + shopDeliveryDto.getDivNM() + "\",\"shippingCompanyCode\":\"" + shopOrderMstDto.getDelivery_id() + "\",\"externalInfo\":{\"naver\":\"" + shopDeliveryDto.getDivNM() + "\"},\"shippingNumber\":\"" + shopOrderMstDto.getInvoice_no() + "\"}}],\"status\":\"pre-shipping\"}";

                Connection.Response rs = Jsoup.connect("https://alwayz-seller-back.ilevit.com/sellers/edit-shipping-info/bulk")
                        .header("Connection", "keep-alive")
                        .header("Content-Type","application/json")
                        .header("x-access-token", token)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36")
                        .method(Connection.Method.PUT)
                        .requestBody(json)
                        .ignoreHttpErrors(true)
                        .ignoreContentType(true)
                        .followRedirects(true)
                        .execute();



                JsonParser jsonParser = new JsonParser();
                JsonObject jsonObject = (JsonObject) jsonParser.parse(rs.body());
                int status = jsonObject.get("status").getAsInt();  //입력 성공 :2000
                JsonObject data = (JsonObject)jsonObject.get("data");
                // Success needs status 2000 and data.success true. After that, only a list entry
                // whose fid equals this order id and whose own success is true sets order_status
                // 403 and result_code 1. With no such entry, result_code keeps whatever value it
                // already had.
                if ((status == 2000) && (data.get("success").getAsBoolean())) {
                    JsonArray list = (JsonArray) data.get("list");
                    for (int i = 0; i < list.size(); i++) {
                        JsonObject listData = (JsonObject)list.get(i);
                        if ((listData.get("fid").getAsString().equals(shopOrderMstDto.getOrder_id())) && (listData.get("success").getAsBoolean() == true)) {
                            shopOrderMstDto.setOrder_status("403");
                            shopOrderMstDto.setResult_code("1");
                        }
                    }
                }
                else {
                    shopOrderMstDto.setResult_code("-1");
                }
                // Every order is added whether it succeeded or not, so retList follows param in
                // the same order.
                retList.add(shopOrderMstDto);
            }
        }catch (Exception e) {
            throw new Exception("올웨이즈 송장 수정 중 에러가 발생했습니다.");
        }

        return retList;
    }
}
