/*
 * Fetches unanswered product inquiries for one Toss Shopping merchant and turns them into new
 * QuestListDto rows. excute builds cookies from the first input item's credentials, posts a single
 * query for page 1 of READY inquiries, and maps each returned inquiry to a DTO. convertDateFormat
 * cuts the creation time to yyyyMMdd and getExcellFileManager turns the answer status into a
 * numeric code. The input list only supplies credentials, merchant ID and shop name; the returned
 * list is a separate one.
 */
package com.qualevex.mlink.shop.data.tossShopping;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.QuestListDto;
import com.qualevex.mlink.shop.common.IShopCommonLogin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopTossShoppingQuestionSearch extends ShopTossShoppingQuestionContext {
    @Override
    public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
        List<QuestListDto> dtoArray = new ArrayList<>();
        IShopCommonLogin is = new IShopCommonLogin(){};
        Map<String, String> cookies = new HashMap<>();

        try {
            // The input list must hold at least one item; only index 0 is read, here and for
            // apikey, shopid and shopnm below.
            cookies = is.getTossCookies(prodList.get(0).getShopid(), prodList.get(0).getShopPw());

            JsonObject requestBody = new JsonObject();
            // Only page 1 with pageSize 50 is asked for, so with 60 READY inquiries one call
            // returns 50 rows.
            requestBody.addProperty("page", 1);
            requestBody.addProperty("pageSize", 50);

            JsonArray statuses = new JsonArray();
            // Filters to READY status only; the types array is sent empty.
            statuses.add("READY");
            requestBody.add("statuses", statuses);

            JsonArray types = new JsonArray();
            requestBody.add("types", types);

            // The merchant ID sent to the API is the first item's apikey.
            requestBody.addProperty("merchantId", prodList.get(0).getApikey());

            Connection.Response response = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/product/inquiry/all")
                    .header("Content-Type", "application/json")
                    .requestBody(requestBody.toString())
                    .cookies(cookies)
                    .method(Connection.Method.POST)
                    .ignoreContentType(true)
                    .execute();

            JsonParser parser = new JsonParser();
            JsonObject jsonResponse = parser.parse(response.body()).getAsJsonObject();

            // Assumes a success object holding an inquiries array; if either is missing this
            // throws and the catch rethrows it unchanged.
            JsonObject successObject = jsonResponse.getAsJsonObject("success");
            JsonArray inquiries = successObject.getAsJsonArray("inquiries");

            for (int i = 0; i < inquiries.size(); i++) {
                JsonObject inquiry = inquiries.get(i).getAsJsonObject();

                QuestListDto dto = new QuestListDto();
                // The same inquiryType value fills subject, stat and qgubun.
                dto.setSubject(inquiry.get("inquiryType").getAsString());
                dto.setQnaseq(inquiry.get("id").getAsString());
                dto.setStat(inquiry.get("inquiryType").getAsString());
                dto.setQgubun(inquiry.get("inquiryType").getAsString());
                // regdm is the time of this fetch; the inquiry's own creation date goes to insdm.
                dto.setRegdm(YDMATimeUtil.getCurrentTime());
                dto.setShopid(prodList.get(0).getShopid());
                dto.setShopnm(prodList.get(0).getShopnm());

                dto.setInsnm(inquiry.get("userName").getAsString());
                dto.setInsdm(convertDateFormat(inquiry.get("createdAt").getAsString()));
                dto.setQuests(inquiry.get("inquiryText").getAsString());

                dto.setMprodid(inquiry.get("productId").getAsString());
                dto.setProdnm(inquiry.get("productName").getAsString());
                // orderId may be absent or JSON null and then becomes an empty string; the other
                // fields are read directly and must be present and non-null, or the whole call
                // fails.
                dto.setOrdid(inquiry.has("orderId") && !inquiry.get("orderId").isJsonNull()
                        ? inquiry.get("orderId").getAsString() : "");

                String str = inquiry.get("inquiryStatus").getAsString();
                // READY maps to the unanswered label and every other status to the answered label,
                // which getExcellFileManager turns into 100 or 103.
                String qst_stat = str.equals("READY") ? "미답변" : "답변완료";
                dto.setQnastat(getExcellFileManager(qst_stat));

                dtoArray.add(dto);
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

        return dtoArray;
    }

    /**
     * Maps a status to a code string: 1, 2 and 3 give 101, 102 and 104, the unanswered and
     * answered labels give 100 and 103, and anything else, such as 4, gives an empty string. A
     * null status throws in the switch and is rethrown with a generic message.
     */
    public String getExcellFileManager(String status) throws Exception{
        String value = "";

        try{
            switch (status){
                case "1" :
                    value="101";
                    break;
                case "2" :
                    value="102";
                    break;
                case "3" :
                    value="104";
                    break;
                case "미답변" :
                    value="100";
                    break;
                case "답변완료" :
                    value="103";
                    break;

                default : break;
            }

            return value;
        }catch (Exception e){
            throw new Exception("토스쇼핑 엑셀파일 상태값 변경하는중 에러가 발생 했습니다.");
        }
    }

    private String convertDateFormat(String dateStr) {
        try {
            // Expects ISO-8601 with an offset such as +09:00; the parsed instant is formatted as
            // yyyyMMdd in the JVM's default time zone, so near midnight the day can differ from
            // the one written in the input.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
            Date date = inputFormat.parse(dateStr);

            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyyMMdd");
            return outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure leaves insdm empty instead of aborting the whole fetch.
            return "";
        }
    }
}
