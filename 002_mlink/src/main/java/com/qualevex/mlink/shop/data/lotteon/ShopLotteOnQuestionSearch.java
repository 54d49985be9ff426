/*
 * Collects seller inquiries and notices from the marketplace open API and turns each kept entry
 * into a QuestListDto row. excute reads the list type, API key, shop id and date range from the
 * first element of the input list. It then calls one or more fetch methods. Each fetch builds a
 * JSON body, POSTs it with the shared client, parses the reply with Gson and appends rows to one
 * shared result list. Order matters because noticeList drops entries whose qnaseq is already in
 * that list. Any failure reaches the caller as a plain Exception with a fixed Korean message.
 */
package com.qualevex.mlink.shop.data.lotteon;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ShopLotteOnQuestionSearch extends ShopLotteOnQuestionContext {
    /**
     * Base URL of the open API; each fetch appends its own endpoint path with concat.
     */
    private static final String Host = "https://openapi.lotteon.com";
    /**
     * One client per instance, reused by all three fetches.
     */
    OkHttpClient client = new OkHttpClient().newBuilder().build();

    Map<String, String> cookie;

    @Override
    public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
        List<QuestListDto> dtoArray = new ArrayList<>();

        ObjectMapper mapper = new ObjectMapper();

        String listtp = prodList.get(0).getBtnstats();

        try {
            // Picks the fetches from btnstats. "문의" runs the customer and product inquiry fetches.
            // "긴급" runs only the notice fetch. Any other value runs all three in that order, so
            // notices are deduplicated against the inquiries already collected. A null btnstats
            // throws NullPointerException at the switch.
            switch (listtp) {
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
        } catch (Exception e) {
            throw e;
        }

        return dtoArray;
    }

    /**
     * Fetches customer inquiries for the date range and keeps only those with status UNANS.
     */
    private void customerQnaList(List<QuestListDto> prodList, List<QuestListDto> dtoArray, ObjectMapper mapper) throws Exception {

        try {
            String json = setRequestParam1(prodList);

            MediaType mediaType = MediaType.parse("");
            RequestBody body = RequestBody.create(mediaType, json);

            Request request = new Request.Builder()
                    .url(Host.concat("/v1/openapi/customer/v1/getSellerInquiryList"))
                    .method("POST", body)
                    .addHeader("Authorization", "Bearer " + prodList.get(0).getApikey())
                    .addHeader("Accept", "application/json")
                    .addHeader("Accept-Language", "ko")
                    .addHeader("X-Agent-Authorization", "t86ur8pop2rb")
                    .addHeader("X-Timezone", "GMT+09:00")
                    .addHeader("Content-Type", "application/json")
                    .build();


            // try-with-resources closes the response, and the body is read as a string exactly
            // once.
            try (Response response = client.newCall(request).execute()) {
                JsonParser parser = new JsonParser();

                JsonObject result = (JsonObject) parser.parse(response.body().string());

                // A response without "rsltList" is treated as an empty list, so no inquiries are
                // added.
                JsonArray data = result.has("rsltList") ? (JsonArray) result.get("rsltList") : new JsonArray();


                if (data.size() > 0) {
                    QuestListDto dto = null;

                    for (int i = 0; i < data.size(); i++) {
                        JsonObject data1 = (JsonObject) data.get(i);


                        dto = new QuestListDto();

                        // A missing field makes get return null, and the getAsString call then
                        // throws NullPointerException. The inner catch turns that into the generic
                        // collection error.
                        if (data1.get("slrInqProcStatCd").getAsString().equals("UNANS")) {
                            // 답변이 필요한 문의글 리스트
                            dto.setQnaseq(data1.get("slrInqNo").getAsString());
                            // Keeps the first eight characters of the timestamp; a shorter value
                            // throws StringIndexOutOfBoundsException.
                            dto.setInsdm(data1.get("accpDttm").getAsString().substring(0, 8));
                            dto.setMprodid(data1.get("spdNo").getAsString());
                            dto.setAnsno(data1.get("sitmNo").getAsString());
                            dto.setInsnm("");
                            // Builds the subject as the inquiry type in brackets followed by the
                            // product name.
                            dto.setSubject("[" + data1.get("vocTypNm").getAsString() + "]" + data1.get("pdNm").getAsString());
                            dto.setSenddt("");
                            dto.setStat("고객문의");
                            dto.setQgubun(data1.get("vocTypNm").getAsString());
                            dto.setRegdm(YDMATimeUtil.getCurrentTime());
                            dto.setProdnm(data1.get("spdNm").getAsString());
                            dto.setQuests(data1.get("inqCnts").getAsString());
                            // "100" matches the value productQnaList gives to unprocessed product
                            // questions.
                            dto.setQnastat("100");
                            dto.setShopid(prodList.get(0).getShopid());
                            dto.setOrdid(data1.get("odNo").getAsString());
                            dto.setShopnm("shop0372");

                            dtoArray.add(dto);
                        }
                    }
                }
            } catch (Exception e) {
                // Replaces the original error with a fixed message. The outer catch below catches
                // it again and throws the same message, so callers cannot tell which step failed.
                throw new Exception("롯데온 고객문의 수집 중에 에러가 발생하였습니다.");
            }
        } catch (Exception e) {
            throw new Exception("롯데온 고객문의 수집 중에 에러가 발생하였습니다.");
        }

    }

    /**
     * Builds the customer inquiry body from the first eight characters of the start and end dates,
     * asking for up to 100 rows. If serialization fails, it prints the stack trace and returns "",
     * and the request is then sent with an empty body.
     */
    private String setRequestParam1(List<QuestListDto> param) {

        ObjectMapper mapper = new ObjectMapper();
        String json = "";

        try {
            LotteOnProductQnaDto.RequestParameter2 requestParmeter = new LotteOnProductQnaDto.RequestParameter2();

            String startDate = param.get(0).getStartDt().substring(0, 8);
            String endDate = param.get(0).getEndDt().substring(0, 8);

            requestParmeter.scStrtDt = startDate;
            requestParmeter.scEndDt = endDate;
            requestParmeter.rowsPerPage = "100";

            // Lets Jackson serialize the parameter object's fields directly, without getters.
            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            json = mapper.writeValueAsString(requestParmeter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }


    /**
     * Fetches product questions and keeps every entry, with no status filter. NPROC maps to
     * qnastat "100" and any other status maps to "101".
     */
    private void productQnaList(List<QuestListDto> prodList, List<QuestListDto> dtoArray, ObjectMapper mapper) throws Exception {

        try {
            String json = setRequestParam(prodList);

            MediaType mediaType = MediaType.parse("");
            RequestBody body = RequestBody.create(mediaType, json);

            Request request = new Request.Builder()
                    .url(Host.concat("/v1/openapi/product/v1/product/qna/list"))
                    .method("POST", body)
                    .addHeader("Authorization", "Bearer " + prodList.get(0).getApikey())
                    .addHeader("Accept", "application/json")
                    .addHeader("Accept-Language", "ko")
                    .addHeader("X-Agent-Authorization", "t86ur8pop2rb")
                    .addHeader("X-Timezone", "GMT+09:00")
                    .addHeader("Content-Type", "application/json")
                    .build();


            try (Response response = client.newCall(request).execute()) {
                JsonParser parser = new JsonParser();

                JsonObject result = (JsonObject) parser.parse(response.body().string());

                // There is no fallback when "data" is missing. A null here fails at size() and is
                // reported as the generic collection error.
                JsonArray data = (JsonArray) result.get("data");


                if (data.size() > 0) {
                    QuestListDto dto = null;

                    for (int i = 0; i < data.size(); i++) {
                        JsonObject data1 = (JsonObject) data.get(i);

                        dto = new QuestListDto();

                        dto.setQnaseq(data1.get("pdQnaNo").getAsString());
                        dto.setInsdm(data1.get("regDttm").getAsString().substring(0, 8));
                        dto.setMprodid(data1.get("spdNo").getAsString());
                        dto.setAnsno(data1.get("sitmNo").getAsString());
                        dto.setInsnm("");
                        // An unrecognised question type code gives an empty subject.
                        dto.setSubject(getQustionTitle(data1.get("qstTypCd").getAsString()));
                        dto.setSenddt("");
                        dto.setStat("상품문의");
                        dto.setRegdm(YDMATimeUtil.getCurrentTime());
                        dto.setProdnm("");
                        dto.setQuests(data1.get("qstCnts").getAsString());
                        dto.setQnastat(data1.get("qnaStatCd").getAsString().equals("NPROC") ? "100":"101");
                        dto.setShopid(prodList.get(0).getShopid());
                        dto.setOrdid("");
                        dto.setShopnm("shop0372");
                        dtoArray.add(dto);

                    }
                }

            } catch (Exception e) {
                throw new Exception("롯데온 상품문의 수집 중에 에러가 발생하였습니다.");
            }
        } catch (Exception e) {
            throw new Exception("롯데온 상품문의 수집 중에 에러가 발생하였습니다.");
        }

    }
    /**
     * Builds the product question body and widens the dates to whole days. A start date whose
     * first eight characters are ABCDEFGH becomes "ABCDEFGH000000", and the end date gets "235959"
     * appended the same way. Only page 1 with up to 100 rows is requested.
     */
    private String setRequestParam(List<QuestListDto> param) {

        ObjectMapper mapper = new ObjectMapper();
        String json = "";

        try {
            LotteOnProductQnaDto.RequestParameter requestParmeter = new LotteOnProductQnaDto.RequestParameter();

            String startDate = param.get(0).getStartDt().substring(0, 8)+"000000";
            String endDate = param.get(0).getEndDt().substring(0, 8)+"235959";

            Calendar calender_dateTime_from = Calendar.getInstance();
            calender_dateTime_from.add(Calendar.DATE, -6);


            requestParmeter.trGrpCd = "SR";
            // trNo comes from the first element's authkey1.
            requestParmeter.trNo = param.get(0).getAuthkey1();
            requestParmeter.regStrDttm = startDate;
            requestParmeter.regEndDttm = endDate;
            requestParmeter.pageNo = "1";
            requestParmeter.rowsPerPage = "100";

            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            json = mapper.writeValueAsString(requestParmeter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Fetches seller notices for the date range with ctctCfmYn set to N. Only entries whose
     * sndDvsNm is "발송" are kept.
     */
    private void noticeList(List<QuestListDto> prodList, List<QuestListDto> dtoArray, ObjectMapper mapper) throws Exception {


        try {
            String startDate = prodList.get(0).getStartDt().substring(0, 8);
            String endDate = prodList.get(0).getEndDt().substring(0, 8);

            // The body is assembled by string concatenation, so the date values are inserted
            // without JSON escaping.
            String json = "{\"scStrtDt\":\""+startDate+"\",\"scEndDt\":\""+endDate+"\", \"ctctCfmYn\" : \"N\"}";

            MediaType mediaType = MediaType.parse("");
            RequestBody body = RequestBody.create(mediaType, json);

            Request request = new Request.Builder()
                    .url(Host.concat("/v1/openapi/customer/v1/getSellerContactList"))
                    .method("POST", body)
                    .addHeader("Authorization", "Bearer " + prodList.get(0).getApikey())
                    .addHeader("Accept", "application/json")
                    .addHeader("Accept-Language", "ko")
                    .addHeader("X-Agent-Authorization", "t86ur8pop2rb")
                    .addHeader("X-Timezone", "GMT+09:00")
                    .addHeader("Content-Type", "application/json")
                    .build();

            try (Response response = client.newCall(request).execute()) {

                JsonParser parser = new JsonParser();

                JsonObject result = (JsonObject) parser.parse(response.body().string());

                String rsltCd = result.get("rsltCd").getAsString();
                String rsltMsg = result.get("rsltMsg").getAsString();

                // Only this exact pair of result code and message counts as "no records" and
                // returns with nothing added. Any other result goes on to read rsltList, and a
                // missing list fails at size().
                if("3000".equals(rsltCd) && "조회 내역이 없습니다.".equals(rsltMsg)){
                    return;
                }

                JsonArray data = (JsonArray) result.get("rsltList");


                if (data.size() > 0) {

                    for (int i = 0; i < data.size(); i++) {
                        JsonObject data1 = (JsonObject) data.get(i);

                        if (data1.get("sndDvsNm").getAsString().equals("발송")) {

                            QuestListDto dto = new QuestListDto();

                            dto.setQnaseq(data1.get("slrCtctGrpNo").getAsString());
                            dto.setInsdm(data1.get("sndDttm").getAsString().substring(0, 8));
                            dto.setMprodid("");
                            dto.setAnsno("");
                            dto.setInsnm("");
                            dto.setSubject(data1.get("ctctTtl").getAsString());
                            dto.setSenddt("");
                            // ugntYn "Y" marks the row as an urgent notice; any other value marks
                            // it as a seller notice.
                            dto.setStat(data1.get("ugntYn").getAsString().equals("Y") ? "긴급알림" : "판매자알림");
                            dto.setRegdm(YDMATimeUtil.getCurrentTime());
                            dto.setProdnm("");
                            dto.setQuests(data1.get("ctctCnts").getAsString());
                            dto.setQnastat("100");
                            dto.setOrdid("");
                            dto.setShopnm("shop0372");
                            dto.setShopid(prodList.get(0).getShopid());



                            // Scans every row collected so far, including inquiry rows and notices
                            // added earlier in this loop. A notice whose qnaseq is already present
                            // is skipped.
                            boolean QnaseqMatch = dtoArray.stream().anyMatch(s -> s.getQnaseq().equals(dto.getQnaseq()));

                            if (!QnaseqMatch) {
                                dtoArray.add(dto);
                            }

                        }
                    }
                }
            } catch (Exception e) {
                throw new Exception("롯데온 긴급문의 수집 중에 에러가 발생하였습니다.");
            }
        } catch (Exception e) {
            throw new Exception("롯데온 긴급문의 수집 중에 에러가 발생하였습니다.");
        }

    }

    /**
     * Maps a product question type code to its Korean label. Any code not listed returns "", and a
     * null code throws NullPointerException at the switch.
     */
    public String getQustionTitle(String qstTypCd) {
        String value = "";

        switch (qstTypCd) {
            case "SZ_CAPA":
                value = "사이즈/용량";
                break;
            case "DSGN_CLR":
                value = "디자인/색상";
                break;
            case "DP_INFO":
                value = "상품정보";
                break;
            case "CMPN":
                value = "구성품";
                break;
            case "USE_EPN":
                value = "사용설명";
                break;
            case "ETC":
                value = "기타";
                break;
        }

        return value;
    }

}
