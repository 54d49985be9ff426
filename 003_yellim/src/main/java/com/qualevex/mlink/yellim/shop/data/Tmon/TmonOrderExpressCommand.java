/*
 * Sends invoice numbers for a batch of Tmon orders with one POST per order, and records on each
 * order whether the partner center accepted it. Completed logs in once with the first element's
 * credentials. For each order it then builds a row key and a JSON postData from the order id,
 * product id, copy index, delivery corp and invoice number. It reads the summary in the reply HTML
 * to decide the outcome, and it returns every order, marked or not.
 */
package com.qualevex.mlink.yellim.shop.data.Tmon;

import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/** [한국어] 티몬 송장 전송 컨트롤러 객체 */
/** [English] Tmon Shop Invoice Number Send Control Object */
public class TmonOrderExpressCommand extends IShopOrderTmonCommand {
    /**
     * Built eagerly; getInstance always returns this same object.
     */
    private static TmonOrderExpressCommand instance = new TmonOrderExpressCommand();

    public static TmonOrderExpressCommand getInstance() {
        return instance;
    }

    private TmonOrderExpressCommand() {
    }

    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
        try {

            IShopCommonLogin is = new IShopCommonLogin() {
            };
            // An empty param list fails here at get(0) and comes out as the generic error below.
            Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), "shop0076", true,param.get(0).getAuthkey1());
            for (ShopOrderMstDto dto : param) {

                String orderno = dto.getOrder_id();
                String dealno = dto.getMall_product_id();
                String delino = dto.getCopy_idx();
                String delivery_corp = dto.getDelivery_id();
                String delivery_number = dto.getInvoice_no();

                Connection.Response rs = Jsoup.connect("https://spc.tmon.co.kr/delivery/registMainInvoices")
                        .cookies(cookies)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/93.0.4577.63 Safari/537.36")
                        .data("row_checker", orderno + "_" + dealno + "_" + delino + "_D2")
                        .data("del_corp_select", delivery_corp)
                        .data("postData", "{\"data\":[{\"main_buy_srl\":\"" + orderno + "\",\"main_deal_srl\":\"" + dealno + "\",\"delivery_group_srl\":\"" + delino + "\",\"delivery_corp\":\"" + delivery_corp + "\",\"delivery_number\":\"" + delivery_number + "\",\"send_booking_date\":\"\",\"add_delivery_numbers\":\"\"}]}")
                        .header("Origin", "https://spc.tmon.co.kr")
                        .header("Content-Type", "application/x-www-form-urlencoded")
                        .header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9")
                        .referrer("https://spc.tmon.co.kr/delivery/invoiceList?main_buy_srls=" + orderno + "&main_deal_srls=" + dealno + "&delivery_group_srls=" + delino)
                        .method(Connection.Method.POST)
                        .followRedirects(true)
                        .ignoreContentType(true)
                        .execute();
                Document doc = Jsoup.parseBodyFragment(rs.body());
                // The first .txt_point element holds the registration summary, and its text is
                // stored as result_text in every branch.
                Elements ele = doc.select(".txt_point").eq(0);
                String result = ele.text();
                // Success needs an exact match with the one-success, zero-failure summary, so any
                // other count or wording falls through.
                if (result.equals("등록 성공 1건 (딜수) / 등록실패 0건 (딜수)")) {
                    dto.setOrder_status("403");
                    dto.setResult_code("1");
                    dto.setResult_text(result);
                } else if(doc.select(".txt_point").eq(2).text().contains("기존 정보와 동일")){
                    dto.setOrder_status("403");
                    dto.setResult_code("1");
                    dto.setResult_text(result);
                } else {
                    // The order status and result code stay as they were; only the text records
                    // the outcome.
                    dto.setResult_text(result);
                }
                retList.add(dto);
            }

        } catch (Exception e) {
            // Any exception stops the whole batch and drops the orders already handled, without
            // attaching the cause.
            throw new Exception("티몬 발송처리중 에러가 발생했습니다. ");
        }
        return retList;
    }
}
