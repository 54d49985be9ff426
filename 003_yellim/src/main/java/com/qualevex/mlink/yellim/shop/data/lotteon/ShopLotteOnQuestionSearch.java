/*
 * Pulls unanswered customer inquiries, product questions and seller notices from the LotteON open
 * API and turns each one into a QuestListDto. excute reads the button state, shop id, API key and
 * date range from the first element of the input list. It then calls one to three fetch methods,
 * and each of them POSTs a JSON body and appends to one shared result list. Each fetch catches its
 * own failure and only prints it, so a failed call leaves the other calls' rows in place and the
 * caller gets a partial list instead of an exception.
 */
package com.qualevex.mlink.yellim.shop.data.lotteon;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ShopLotteOnQuestionSearch extends ShopLotteOnQuestionContext {
    private final static String Host = "https://openapi.lotteon.com";
    /**
     * One client is shared by every request this object sends, so all three fetches reuse its
     * connection pool.
     */
    OkHttpClient client = new OkHttpClient().newBuilder()
            .build();


    Map<String,String> cookie;


    @Override
    public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {

        List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
        ObjectMapper mapper = new ObjectMapper();

        // Only the first element is read. An empty list throws here before any request is sent,
        // and a null button state throws from the string switch. "문의" fetches customer and product
        // questions, "긴급" fetches only notices, and any other value fetches all three in that
        // order.
        switch (prodList.get(0).getBtnstats()) {

            case "문의":
                customerQnaList(prodList, dtoArray, mapper);
                productQnaList(prodList, dtoArray, mapper);
                break;

            case "긴급":
                noticeList(prodList, dtoArray, mapper);
                break;
            default:
                customerQnaList(prodList, dtoArray, mapper);
                productQnaList(prodList, dtoArray, mapper);
                noticeList(prodList, dtoArray, mapper);
                break;
        }
        return dtoArray;
    }


    /**
     * Posts the date range to the seller inquiry endpoint and appends one row for each inquiry
     * whose status code is UNANS. Inquiries with any other status are dropped.
     */
    private void customerQnaList(List<QuestListDto> prodList, List<QuestListDto> dtoArray, ObjectMapper mapper) {

        try{
            String parm = setRequestParam1(prodList);

            MediaType mediaType = MediaType.parse("");
            RequestBody body = RequestBody.create(mediaType, parm);
            Request request = new Request.Builder()
                    .url(Host.concat("/v1/openapi/customer/v1/getSellerInquiryList"))
                    .method("POST", body)
                    .addHeader("Authorization", "Bearer " + prodList.get(0).getApikey())
                    .addHeader("Accept", "application/json")
                    .addHeader("Accept-Language", "ko")
                    .addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
                    .addHeader("X-Timezone", "GMT+09:00")
                    .addHeader("Content-Type", "application/json").build();

            // try-with-resources closes the response once its body has been read as a string.
            try (Response response = client.newCall(request).execute()) {

                JsonParser parser = new JsonParser();
                JsonObject jsonObject = (JsonObject) parser.parse(response.body().string());

                // If the response has no rsltList, this is null and size() throws. The catch below
                // turns that into the generic message.
                JsonArray bodyArray1 = (JsonArray) jsonObject.get("rsltList");

                if (!(bodyArray1.size() > 0)) {
                    return;
                }
                for (int i = 0; i < bodyArray1.size(); i++) {
                    JsonObject jObj = (JsonObject) bodyArray1.get(i);
                    QuestListDto dto = new QuestListDto();

                    if(jObj.get("slrInqProcStatCd").getAsString().equals("UNANS")) {
                        dto.setQnaseq(jObj.get("slrInqNo").getAsString());
                        // The first eight characters of the timestamp, its yyyyMMdd part, become
                        // the inquiry day. A value shorter than eight characters throws and ends
                        // the loop.
                        dto.setInsdm(jObj.get("accpDttm").getAsString().substring(0, 8));
                        dto.setMprodid(jObj.get("spdNo").getAsString());
                        dto.setAnsno(jObj.get("sitmNo").getAsString());
                        dto.setInsnm("");
                        dto.setSubject("[" + jObj.get("vocTypNm").getAsString() + "]" + jObj.get("pdNm").getAsString());
                        dto.setSenddt("");
                        dto.setStat("고객문의");
                        dto.setQgubun(jObj.get("vocTypNm").getAsString());
                        dto.setRegdm(YDMATimeUtil.getCurrentTime());
                        dto.setProdnm(jObj.get("spdNm").getAsString());
                        dto.setQuests(jObj.get("inqCnts").getAsString());
                        dto.setQnastat("100");
                        dto.setShopid(prodList.get(0).getShopid());
                        dto.setOrdid(jObj.get("odNo").getAsString());
                        // Every row from this class is tagged with the same shop name code,
                        // whichever endpoint it came from.
                        dto.setShopnm("shop0372");

                        dtoArray.add(dto);
                    }
                }
            }catch(Exception e){
                // The new exception carries only the fixed message. The outer catch just prints
                // it, so the method returns normally, and rows added before the failure stay in
                // dtoArray.
                throw new Exception("롯데온 문의연동 중에 에러가 발생했습니다.");
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the JSON body for the seller inquiry search from the start and end days, cut to eight
     * characters, and a page size of 100. On any failure the error is printed and an empty string
     * is returned, and the caller then sends that as the body.
     */
    private String setRequestParam1(List<QuestListDto> param) {


        ObjectMapper mapper = new ObjectMapper();


        String result = "";
        try {
            // request param 값 설정

            LotteOnProductQnaDto.RequestParameter2 requestParameter = new LotteOnProductQnaDto.RequestParameter2();

            String sDate = param.get(0).getStartDt().substring(0, 8);
            String eDate = param.get(0).getEndDt().substring(0, 8);

            requestParameter.scStrtDt = sDate;
            requestParameter.scEndDt = eDate;
            requestParameter.rowsPerPage = "100";

            // Lets Jackson serialize the parameter object's fields directly, whatever their access
            // modifiers, without needing getters.
            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);

            result = mapper.writeValueAsString(requestParameter);

        } catch ( Exception e) {
            e.printStackTrace();
        }

        return result;
    }
    /**
     * Posts to the product Q&A endpoint. Unlike customerQnaList, it keeps every returned question
     * whatever its status, and the status only decides qnastat.
     */
    private void productQnaList(List<QuestListDto> prodList, List<QuestListDto> dtoArray, ObjectMapper mapper) {
        try{
            String parm = setRequestParam(prodList);

            MediaType mediaType = MediaType.parse("");
            RequestBody body = RequestBody.create(mediaType, parm);
            Request request = new Request.Builder()
                    .url(Host.concat("/v1/openapi/product/v1/product/qna/list"))
                    .method("POST", body)
                    .addHeader("Authorization", "Bearer "+prodList.get(0).getApikey())
                    .addHeader("Accept", "application/json")
                    .addHeader("Accept-Language","ko")
                    .addHeader("X-Agent-Authorization","YOUR_AGENT_AUTHORIZATION")
                    .addHeader("X-Timezone","GMT+09:00")
                    .addHeader("Content-Type", "application/json").build();
            try (Response response = client.newCall(request).execute()) {

                JsonParser parser = new JsonParser();
                JsonObject jsonObject = (JsonObject) parser.parse(response.body().string());

                // Product questions arrive under "data", not "rsltList" as the customer endpoints
                // use.
                JsonArray bodyArray1 = (JsonArray) jsonObject.get("data");

                if(!(bodyArray1.size() > 0)) {
                    return;
                }
                for(int i = 0; i < bodyArray1.size(); i++) {


                    JsonObject jObj = (JsonObject) bodyArray1.get(i);

                    QuestListDto dto = new QuestListDto();
                    dto.setQnaseq(jObj.get("pdQnaNo").getAsString());
                    dto.setInsdm(jObj.get("regDttm").getAsString().substring(0,8));
                    dto.setMprodid(jObj.get("spdNo").getAsString());
                    dto.setAnsno(jObj.get("sitmNo").getAsString());
                    dto.setInsnm("");
                    // The type code is turned into a Korean label, and codes that getQustionTitle
                    // does not list give an empty subject.
                    dto.setSubject(getQustionTitle(jObj.get("qstTypCd").getAsString()));
                    dto.setSenddt("");
                    dto.setStat("상품문의");
                    dto.setRegdm(YDMATimeUtil.getCurrentTime());
                    dto.setProdnm("");
                    dto.setQuests(jObj.get("qstCnts").getAsString());
                    // NPROC maps to "100", the same value given to unanswered customer inquiries.
                    // Any other status maps to "101".
                    dto.setQnastat(jObj.get("qnaStatCd").getAsString().equals("NPROC") ? "100" : "101");
                    dto.setShopid(prodList.get(0).getShopid());
                    dto.setOrdid("");
                    dto.setShopnm("shop0372");

                    dtoArray.add(dto);
                }
            }
            catch(Exception e){
                throw new Exception("롯데온 문의연동 중에 에러가 발생했습니다.");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the product Q&A request body. Unlike setRequestParam1, it sends full timestamps and
     * the transaction number taken from authkey1.
     */
    private String setRequestParam(List<QuestListDto> param) {


        ObjectMapper mapper = new ObjectMapper();


        String result = "";
        try {
            // request param 값 설정

            LotteOnProductQnaDto.RequestParameter requestParameter = new LotteOnProductQnaDto.RequestParameter();

            // Widens the days to full timestamps, from 000000 on the start day to 235959 on the
            // end day, so both whole days fall inside the range.
            String strDt = param.get(0).getStartDt().substring(0,8) + "000000";
            String endDt = param.get(0).getEndDt().substring(0,8) + "235959";

            final Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE,-6);

            Date date = cal.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String today = sdf.format(date);


            requestParameter.trGrpCd = "SR";
            requestParameter.trNo = param.get(0).getAuthkey1();
            requestParameter.regStrDttm = strDt;
            requestParameter.regEndDttm = endDt;
            // Only the first page is requested, with at most 100 rows.
            requestParameter.pageNo = "1";
            requestParameter.rowsPerPage = "100";

            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);

            result = mapper.writeValueAsString(requestParameter);

        } catch ( Exception e) {
            e.printStackTrace();
        }

        return result;
    }



    /**
     * Fetches seller contact notices and keeps only entries whose send type name is "발송".
     */
    private void noticeList(List<QuestListDto> prodList, List<QuestListDto> dtoArray, ObjectMapper mapper) {
        try{
            String sDate = prodList.get(0).getStartDt().substring(0, 8);
            String eDate = prodList.get(0).getEndDt().substring(0, 8);
            // The body is built by hand rather than through Jackson. It uses the same day fields
            // as setRequestParam1 plus ctctCfmYn set to N.
            String strJson = "{\"scStrtDt\":\"" + sDate + "\",\"scEndDt\":\"" + eDate + "\", \"ctctCfmYn\" : \"N\"}";

            MediaType mediaType = MediaType.parse("");
            RequestBody body = RequestBody.create(mediaType, strJson);
            Request request = new Request.Builder()
                    .url(Host.concat("/v1/openapi/customer/v1/getSellerContactList"))
                    .method("POST", body)
                    .addHeader("Authorization", "Bearer "+prodList.get(0).getApikey())
                    .addHeader("Accept", "application/json")
                    .addHeader("Accept-Language","ko")
                    .addHeader("X-Agent-Authorization","YOUR_AGENT_AUTHORIZATION")
                    .addHeader("X-Timezone","GMT+09:00")
                    .addHeader("Content-Type", "application/json").build();

            try (Response response = client.newCall(request).execute()) {

                JsonParser parser = new JsonParser();
                JsonObject jsonObject = (JsonObject) parser.parse(response.body().string());
                JsonArray bodyArray1 = (JsonArray) jsonObject.get("rsltList");
                if (!(bodyArray1.size() > 0)) {
                    return;
                }
                for (int i = 0; i < bodyArray1.size(); i++) {

                    JsonObject jObj = (JsonObject) bodyArray1.get(i);

                    if(jObj.get("sndDvsNm").getAsString().equals("발송")) {
                        QuestListDto dto = new QuestListDto();
                        dto.setQnaseq(jObj.get("slrCtctGrpNo").getAsString());
                        dto.setInsdm(jObj.get("sndDttm").getAsString().substring(0, 8));
                        dto.setMprodid("");
                        dto.setAnsno("");
                        dto.setInsnm("");
                        dto.setSubject(jObj.get("ctctTtl").getAsString());
                        dto.setSenddt("");
                        // A ugntYn of Y labels the row as an urgent notice. Any other value labels
                        // it as an ordinary seller notice.
                        dto.setStat(jObj.get("ugntYn").getAsString().equals("Y") ? "긴급알림" : "판매자알림");
                        dto.setRegdm(YDMATimeUtil.getCurrentTime());
                        dto.setProdnm("");
                        dto.setQuests(jObj.get("ctctCnts").getAsString());
                        dto.setQnastat("100");
                        dto.setOrdid("");
                        dto.setShopnm("shop0372");
                        dto.setShopid(prodList.get(0).getShopid());

                        // Checks against every row already in the list, including customer and
                        // product rows added earlier in the same excute call. A notice whose
                        // sequence number matches any of them is skipped, using one linear scan
                        // per notice.
                        boolean isAdd = dtoArray.stream().anyMatch(s -> s.getQnaseq().equals(dto.getQnaseq()));
                        if (!isAdd) {
                            dtoArray.add(dto);
                        }
                    }
                }
            }
            catch(Exception e){
                throw new Exception("롯데온 문의연동 중에 에러가 발생했습니다.");
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps a product question type code to its Korean label. Unlisted codes return an empty
     * string, and a null code throws from the switch.
     */
    public String getQustionTitle(String qstTypCd) {
        String title = "";

        switch (qstTypCd) {
            // 롯데온 상품문의 유형
            case "DP_INFO" :
                title = "상품정보";
                break;
            case "SZ_CAPA" :
                title = "사이즈/용량";
                break;
            case "CMPN" :
                title = "구성품";
                break;
            case "USE_EPN" :
                title = "사용설명";
                break;
            case "DSGN_CLR" :
                title = "디자인/색상";
                break;
            case "ETC" :
                title = "기타";
                break;
        }

        return title;
    }
}
