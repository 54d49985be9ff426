/*
 * Posts seller answers to Toss Shopping product inquiries over HTTP. It gets session cookies once
 * from the first item's credentials, then sends one JSON POST per item with its inquiry id and
 * answer text, and writes a result code onto each item in place. The same list is returned, so
 * callers read results from the objects they passed in.
 */
package com.qualevex.mlink.shop.data.tossShopping;

import com.google.gson.JsonObject;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.QuestListDto;
import com.qualevex.mlink.shop.common.IShopCommonLogin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopTossShoppingQuestionEnrollment extends ShopTossShoppingQuestionContext {
    @Override
    public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
        IShopCommonLogin is = new IShopCommonLogin(){};
        Map<String, String> cookies = new HashMap<>();

        try {
            // Only index 0 supplies the shop ID and password, so all items are treated as one
            // shop; an empty list throws here and is rewrapped by the catch below.
            cookies = is.getTossCookies(prodList.get(0).getShopid(), prodList.get(0).getShopPw());

            for (QuestListDto dto : prodList) {
                JsonObject requestBody = new JsonObject();
                requestBody.addProperty("productInquiryId", dto.getQnaseq());
                requestBody.addProperty("answer", dto.getAnsws());

                Connection.Response response = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/product/inquiry")
                        .header("Content-Type", "application/json")
                        .cookies(cookies)
                        .requestBody(requestBody.toString())
                        .method(Connection.Method.POST)
                        .ignoreContentType(true)
                        .execute();

                // Success is a plain substring match on the raw body, so it needs exactly
                // "resultType":"SUCCESS" with no spaces; a match sets code 200 and stamps the send
                // time.
                if (response.body().contains("\"resultType\":\"SUCCESS\"")) {
                    dto.setSenddt(YDMATimeUtil.getCurrentTime());
                    dto.setCode("200");
                } else {
                    // Any other body leaves senddt unset and marks 400; the loop goes on to the
                    // next item.
                    dto.setCode("400");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A network or cookie failure stops the loop; items already handled keep their codes,
            // but the caller gets this exception instead of the list.
            throw new Exception("토스쇼핑 문의 답변 처리 중 에러가 발생했습니다.", e);
        }

        return prodList;
    }
}
