/*
 * Posts seller answers to customer and product inquiries on the seller site and reports an outcome
 * for each inquiry. excute logs in once with the first element's credentials, then routes each
 * QuestListDto by its stat text to customerQnaAns or productQnaAns. Both post with the shared
 * cookies and append the dto to dtoArray, marked with code 200 and qnastat 103 on HTTP 200, or
 * code 400 otherwise. Any exception while looping is printed and the list collected so far is
 * returned, so later inquiries in the batch are not attempted.
 */
package com.qualevex.mlink.shop.data.SeventyTwo;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopSeventyTwoQuestionEnrollment extends ShopSeventyTwoQuestionContext implements IShopCommonLogin {
    OkHttpClient client  = new OkHttpClient().newBuilder()
            .build();

    @Override
    public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {

        List<QuestListDto> dtoArray = new ArrayList<>();
        Map<String,String> loginCookie = null;
        // An empty prodList throws here, before the try block, so the caller gets the exception
        // rather than an empty list.
        loginCookie = loginCookie(prodList.get(0).getShopid(), prodList.get(0).getShopPw(), "shop0233",true,"","","");


        try {
            for (QuestListDto questListDto : prodList) {
                // Dispatch is by exact string match on stat: a value that is neither inquiry type
                // is skipped and does not appear in the result, and a null stat throws and ends
                // the loop.
                if (questListDto.getStat().equals("상품문의")) {
                    productQnaAns(questListDto, prodList,dtoArray,loginCookie);
                } else if(questListDto.getStat().equals("고객문의")) {
                    customerQnaAns(questListDto, prodList,dtoArray,loginCookie);
                }
            }

            return dtoArray;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return dtoArray;

    }

    private void customerQnaAns(QuestListDto questListDto, List<QuestListDto> prodList, List<QuestListDto> dtoArray, Map<String, String> loginCookie) throws Exception {
        // The form is encoded as EUC-KR so Korean text in subject and content is sent in that
        // charset; uid carries the inquiry sequence and params the stat text.
        Connection.Response response = Jsoup.connect("https://seller.72time.kr/mallinmall/consult/consult_regOk.asp")
                .cookies(loginCookie)
                .data("mode","REG")
                .data("uid",questListDto.getQnaseq())
                .data("params",questListDto.getStat())
                .data("subject",questListDto.getSubject())
                .data("content",questListDto.getAnsws())
                .data("userID",prodList.get(0).getShopid())
                .postDataCharset("EUC-KR")
                .followRedirects(true)
                .ignoreContentType(true).method(Connection.Method.POST).execute();
        try {
            // Jsoup throws HttpStatusException for error statuses by default, so the 400 branch is
            // reached only for other non-200 success codes, while error responses propagate out
            // and stop excute's loop.
            if(response.statusCode() == 200) {
                questListDto.setQnastat("103");
                questListDto.setCode("200");
                dtoArray.add(questListDto);
            } else {
                questListDto.setCode("400");
                dtoArray.add(questListDto);
            }

        } catch (Exception e) {
            throw new Exception(e);
        }

    }

    private void productQnaAns(QuestListDto questListDto, List<QuestListDto> prodList, List<QuestListDto> dtoArray, Map<String, String> loginCookie) throws Exception {

        // Unlike the customer form, this one sends no subject and a fixed auid of 0; the outcome
        // handling below matches customerQnaAns.
        Connection.Response  response = Jsoup.connect("https://seller.72time.kr/mallinmall/goods/qnaOk.asp")
                .cookies(loginCookie)
                .data("mode","REG")
                .data("uid",questListDto.getQnaseq())
                .data("auid","0")
                .data("content",questListDto.getAnsws())
                .data("userID",prodList.get(0).getShopid())
                .postDataCharset("EUC-KR")
                .followRedirects(true)
                .ignoreContentType(true).method(Connection.Method.POST).execute();
        try {
            if(response.statusCode() == 200) {
                questListDto.setQnastat("103");
                questListDto.setCode("200");
                dtoArray.add(questListDto);
            } else {
                questListDto.setCode("400");
                dtoArray.add(questListDto);
            }

        } catch (Exception e) {
            throw new Exception(e);
        }


    }
}
