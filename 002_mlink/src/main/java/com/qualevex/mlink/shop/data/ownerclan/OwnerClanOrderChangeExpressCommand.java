/*
 * Sends invoice changes (delivery company and invoice number) to OwnerClan for a batch of orders.
 * It logs in once with the first DTO's credentials and posts one deliinfoup form per order, built
 * by bodySetting. An order counts as updated only when the response contains the completion
 * message. In that case its result becomes 1 and its status 403; otherwise its result is -1.
 */
package com.qualevex.mlink.shop.data.ownerclan;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class OwnerClanOrderChangeExpressCommand extends IShopOrderOwnerClanCommand {

    /**
     * A single shared instance is created eagerly; other packages cannot construct one because the
     * constructor is package-private.
     */
    private  static IShopOrderCommand instance = new OwnerClanOrderChangeExpressCommand();
    public static IShopOrderCommand getInstance(){
        return  instance;
    }

    OwnerClanOrderChangeExpressCommand() {
    }
    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

        List<ShopOrderMstDto> retList = new ArrayList<>();

        // An anonymous subclass is created only to call the loginCookie method it inherits.
        IShopCommonLogin is = new IShopCommonLogin(){};
        Map<String, String> cookies = new HashMap<>();

        try{
            // An empty list makes get(0) throw, and the catch below reports that as the generic
            // message.
            cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopid(), true, param.get(0).getAuthkey1());

            for(ShopOrderMstDto dto : param) {

                Connection.Response rs = Jsoup.connect("https://ownerclan.com/vender/order_detail.php")
                        .cookies(cookies)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                        .method(Connection.Method.POST)
                        .requestBody(bodySetting(dto))
                        .ignoreContentType(true).followRedirects(true)
                        .execute();

                // Success is judged only by this message text. A login page or error page that
                // lacks it leaves the order at -1 without stopping the rest of the batch.
                if(rs.body().contains("요청하신 작업이 완료되었습니다.")){
                    dto.setResult_code("1");
                    dto.setOrder_status("403");
                }else{dto.setResult_code("-1");}

                retList.add(dto);

            }

            return retList;

        }
        catch(Exception e){
            // Every failure, whether login, network or an empty list, is replaced by this fixed
            // message, and the cause is discarded.
            throw new Exception("오너클랜 공급자 송장수정 중에 에러가 발생했습니다.");
        }
    }

    /**
     * A comma in p_sku_value splits it into option1 and option2, matching how collected orders
     * join them. Each value is URL-encoded, so an '&', '+' or '=' in it stays part of that value.
     */
    private String bodySetting(ShopOrderMstDto dto) {
        String option1 ="";
        String option2 ="";
        if(dto.getP_sku_value().contains(",")){
            option1 = dto.getP_sku_value().split(",")[0];
            // The limit of -1 keeps an empty second part, so 빨강, gives an empty option2. With
            // three parts, such as a,b,c, c is dropped.
            option2 = dto.getP_sku_value().split(",", -1)[1];
        }else option1 = dto.getP_sku_value();

        // Inside prcodes, the separators =, the commas and the closing | are sent raw, while every
        // value between them is encoded.
        return "mode=deliinfoup&ordercode="+ enc(dto.getOrder_id()) +"&prcodes=PRCODE="+ enc(dto.getCompayny_goods_cd()) +",DELI_COM="+ enc(dto.getDelivery_id())
                +",DELI_NUM="+ enc(dto.getInvoice_no()) +",OPTION1="+ enc(option1) +",OPTION2="+ enc(option2) +",SELFCODE="+ enc(dto.getCompayny_goods_cd()) +"|&" +
                "allcheck=on&chkprcode="+ enc(dto.getCompayny_goods_cd()) +"&opt1="+ enc(option1) +"&opt2="+ enc(option2) +"&dselfcode="+ enc(dto.getCompayny_goods_cd())+"&" +
                "deli_com="+ enc(dto.getDelivery_id()) +"&deli_num="+ enc(dto.getInvoice_no()) +"&tot="+ enc(dto.getSale_cnt()) +"&memo3=&memo3_file=&venderOrderCancelMemo=&autoSoldout=&memo1=&memo2=&memo4=&vender_memo=";
    }

    /**
     * String.valueOf turns null into the text null, which is then sent as that word. UTF-8 is
     * required on every Java platform, so the catch should not be reached.
     */
    private static String enc(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
