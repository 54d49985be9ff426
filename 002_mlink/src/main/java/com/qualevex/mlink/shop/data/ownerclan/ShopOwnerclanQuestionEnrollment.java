/*
 * Posts stored answers to customer questions. excute logs in once using the first record's
 * credentials, then QuestionAnsws sends each record's answer as a form POST. Each record gets code
 * 200 and a send time on success, or code 400 with the server's message; search always returns
 * false.
 */
package com.qualevex.mlink.shop.data.ownerclan;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopOwnerclanQuestionEnrollment extends ShopOwnerclanQuestionContext {
    @Override
    public boolean search(String URL,String startdt,String enddt) throws Exception {
        return false;
    }

    @Override
    public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
        List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
        try {
            IShopCommonLogin is = new IShopCommonLogin() {};
            Map<String, String> cookies = new HashMap<String, String>();
            // Login passes the fixed shop code "shop0119" rather than the record's shop id.
            cookies = is.loginCookie(prodList.get(0).getShopid(), prodList.get(0).getShopPw(), "shop0119", true,prodList.get(0).getAuthkey1());

            for (QuestListDto dto : prodList) {
                try {
                    QuestionAnsws(dtoArray, dto, cookies);
                } catch (Exception e) {
                    dto.setCode("400");
                    dtoArray.add(dto);
                }
            }

            return dtoArray;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dtoArray;
    }
    /**
     * The answer's CR and LF characters are removed, and its backslashes and double quotes escaped,
     * before it is embedded in the JSON content field.
     */
    private void QuestionAnsws(List<QuestListDto> dtoArray, QuestListDto dto, Map<String, String> cookies) throws IOException {
        try {
        String url = "https://ownerclan.com/vender/ajax/shop_counsel_ajax.php";

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Accept", "application/json, text/javascript, */*; q=0.01"); 
        headers.put("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36"); 
        headers.put("Origin", "https://ownerclan.com");
        // The Referer points at the question's board page, built from the same qnaseq that is sent
        // as vidx.
        headers.put("Referer", "https://ownerclan.com/vender/vender_board.php?vidx=" + dto.getQnaseq());
        headers.put("Accept-Language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7");
        headers.put("Host", "ownerclan.com");
        headers.put("Connection", "keep-alive");

        // 요청 실행
        Connection.Response response = Jsoup.connect(url)
                .headers(headers)
                .data("files_count", "0")
                .data("vidx", dto.getQnaseq())
                .data("qnatype", "2")
                .data("content", "{\"selected\":\"4\",\"re_content\":\""+ dto.getAnsws().replaceAll("[\\r\\n]", "").replace("\\", "\\\\").replace("\"", "\\\"") +"\"}")
                .data("ordercode", dto.getMprodid())
                .data("mode", "boardDirect")
                .cookies(cookies)
                .method(Connection.Method.POST) 
                .ignoreHttpErrors(true)
                .execute();

        
            String body = response.body();
            // On an empty body the method returns before adding the record, so the caller's result
            // list has no entry for it.
            if(body.equals("")){
                return;
            }

            JsonParser parser = new JsonParser();
            JsonObject data = (JsonObject) parser.parse(body);
            // JsonElement.toString gives the JSON form, quotes included, which is why the check
            // below compares against "\"success\"" and the stored msg keeps its quotes; a missing
            // result field throws, and excute then marks the record 400.
            String result_msg = data.get("result").toString();
           
            if(result_msg.equals("\"success\"")){
                dto.setSenddt(YDMATimeUtil.getCurrentTime());
                dto.setCode("200");
            }else {
                dto.setCode("400");
                dto.setMessage(data.get("msg").toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        // Reached only after a parsed response has set the code.
        dtoArray.add(dto);
    }
}
