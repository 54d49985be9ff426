/*
 * Registers shipping invoices on the Tmon seller center for a batch of orders. It logs in once
 * with the first DTO's credentials. For each DTO it posts a form with a one-row JSON payload and
 * reads the result text from the returned HTML. It returns every input DTO in input order, and
 * sets status and result code only on rows the response shows as accepted. Any exception abandons
 * the whole batch and surfaces as one generic exception.
 */
package com.qualevex.mlink.shop.data.Tmon;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * 발송처리 (송장 등록)
 */
public class TmonOrderExpressCommand extends IShopOrderTmonCommand{

    /**
     * Eagerly created singleton; the private constructor means callers must go through
     * getInstance.
     */
    private static TmonOrderExpressCommand instance = new TmonOrderExpressCommand();
    public static TmonOrderExpressCommand getInstance() {return instance;}
    private TmonOrderExpressCommand() {}

    /**
     * 발송처리
     */
    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

        List<ShopOrderMstDto> retList = new ArrayList<>();
        try{
            // 1. 로그인
            IShopCommonLogin is = new IShopCommonLogin() {};
            // The login uses only param.get(0), so every DTO in the batch is sent with that one
            // session. An empty list throws here and is reported through the generic catch below.
            Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(),"shop0076",true, param.get(0).getAuthkey1());
            for (ShopOrderMstDto dto:param) {
                String orderno = dto.getOrder_id();
                String dealno = dto.getMall_product_id();
                String delino = dto.getCopy_idx();
                String delivery_corp = dto.getDelivery_id();
                String delivery_number = dto.getInvoice_no();
                // postData holds a JSON object whose data array has a single row; every value is
                // written as a quoted string, and the booking-date and extra-number fields are
                // always sent empty.
                StringBuilder sb = new StringBuilder();
                sb.append("{\"data\":[{");
                    sb.append("\"main_buy_srl\":").append("\"").append(orderno).append("\",");
                    sb.append("\"main_deal_srl\":").append("\"").append(dealno).append("\",");
                    sb.append("\"delivery_group_srl\":").append("\"").append(delino).append("\",");
                    sb.append("\"delivery_corp\":").append("\"").append(delivery_corp).append("\",");
                    sb.append("\"delivery_number\":").append("\"").append(delivery_number).append("\",");
                    sb.append("\"send_booking_date\":\"\",");
                    sb.append("\"add_delivery_numbers\":\"\"");
                sb.append("}]}");

                // row_checker joins order, deal and delivery-group numbers with a fixed D2 suffix,
                // e.g. 111, 222, 333 gives 111_222_333_D2.
                Connection.Response rs = Jsoup.connect("https://spc.tmon.co.kr/delivery/registMainInvoices")
                        .cookies(cookies)
                        .data("row_checker",orderno + "_" + dealno + "_" + delino + "_D2")
                        .data("del_corp_select", delivery_corp)
                        .data("postData", sb.toString())
                        .header("Content-Type", "application/x-www-form-urlencoded")
                        .header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9")
                        .timeout(30000)
                        .method(Connection.Method.POST)
                        .followRedirects(true)
                        .ignoreContentType(true)
                        .execute();

                Document doc = Jsoup.parseBodyFragment(rs.body());
                Elements ele = doc.select(".txt_point").eq(0); // 결과 문구로 등록 성공 여부 확인 ex) 등록 성공 1건 (딜수) / 등록실패 0건 (딜수)
                String result = ele.text();
                // Success needs the first .txt_point text to equal this exact sentence, so any
                // change in counts or spacing falls through to the else branch.
                if(result.equals("\ub4f1\ub85d \uc131\uacf5 1\uac74 (\ub51c\uc218) / \ub4f1\ub85d\uc2e4\ud328 0\uac74 (\ub51c\uc218)")) {
                    dto.setOrder_status("403");
                    dto.setResult_code("1");
                    dto.setResult_text(result);
                }else {
                    // A fixed phrase in the third .txt_point element is also treated as accepted,
                    // with the same status 403 and result code 1.
                    if(doc.select(".txt_point").eq(2).text().contains("\uae30\uc874 \uc815\ubcf4\uc640 \ub3d9\uc77c")){
                        dto.setOrder_status("403");
                        dto.setResult_code("1");
                        dto.setResult_text(result);
                    }else {
                        // Only result_text is set here; order_status and result_code keep whatever
                        // the caller passed in.
                        dto.setResult_text(result);
                    }
                }
                retList.add(dto);
            }//for
            return retList;
        }catch (Exception e){
            // The original exception and its stack trace are dropped; callers see only this
            // message.
            throw new Exception("\ud2f0\ubaac \ubc1c\uc1a1\ucc98\ub9ac\uc911 \uc5d0\ub7ec\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. ");
        }//try~ catch end
    }
}
