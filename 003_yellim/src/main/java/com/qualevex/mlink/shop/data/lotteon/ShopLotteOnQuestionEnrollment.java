/*
 * Sends seller answers for a batch of question records to a marketplace open API over HTTP, and
 * returns the records annotated with result codes. excute picks a routing mode from the first
 * record's button state. For each record it then calls one of three senders, chosen by that
 * record's stat. Each sender builds a JSON body, posts it with the bearer key taken from the first
 * record, parses the reply and appends the same record object to a shared output list. All senders
 * reuse one OkHttpClient and its connection pool. Success sets qnastat "103" and code "200"; any
 * other result code sets the server message and code "400".
 */
package com.qualevex.mlink.shop.data.lotteon;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ShopLotteOnQuestionEnrollment extends ShopLotteOnQuestionContext {

    /**
     * Base URL; each sender concatenates its endpoint path onto it.
     */
    private static final String Host = "https://openapi.lotteon.com";
    /**
     * One pool and client per instance, shared by all three senders so connections can be reused
     * across a whole batch.
     */
    ConnectionPool connectionPool = new ConnectionPool();
    OkHttpClient client = new OkHttpClient().newBuilder()
            .connectionPool(connectionPool)
            .build();
    Map<String, String> cookie;

    /**
     * Returns only the records that were handled, in input order. An empty prodList makes get(0)
     * throw inside the try, so the result is an empty list. A null btnstats does the same through
     * the switch.
     */
    @Override
    public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
        List<QuestListDto> dtoArray = new ArrayList<>();
        try {
            // The mode comes from the first record only, and every record in the batch is
            // processed under that mode.
            switch (prodList.get(0).getBtnstats()){
                // In "긴급" mode only "판매자알림" records are sent through noticeAns. Records with any
                // other stat never reach the output.
                case "긴급":
                    for(QuestListDto questListDto : prodList) {
                        if (questListDto.getStat().equals("판매자알림")) noticeAns(questListDto, prodList,  dtoArray);
                    }
                    break;
                // In "문의" mode only "상품문의" and "고객문의" records are answered. Any other stat is left
                // out of the output.
                case "문의":
                    for(QuestListDto questListDto : prodList) {
                        if (questListDto.getStat().equals("상품문의")) {
                            productQnaAns(questListDto, prodList, dtoArray);
                        }else if(questListDto.getStat().equals("고객문의")){
                            customerQnaAns(questListDto, prodList, dtoArray);
                        }
                    }
                    break;
                // Every record is handled here. For example, stats [상품문의, 판매자알림, X] lead to
                // productQnaAns, a local mark with no request, and then noticeAns for X.
                default:
                    for(QuestListDto questListDto : prodList) {
                        if (questListDto.getStat().equals("상품문의")) {
                            productQnaAns(questListDto, prodList, dtoArray);
                        }else if(questListDto.getStat().equals("고객문의")){
                            customerQnaAns(questListDto, prodList, dtoArray);
                        }else if(questListDto.getStat().equals("판매자알림")){
                            // Marked as answered locally; no HTTP call is made for this stat in
                            // this mode.
                            questListDto.setQnastat("103");
                            questListDto.setCode("200");
                            dtoArray.add(questListDto);
                        }else{
                            noticeAns(questListDto, prodList,  dtoArray);
                        }
                    }
                    break;
            }
        }catch(Exception e){
            // An exception from any sender ends the loop. Records finished before it are returned,
            // while the failing record and any later ones are not.
            e.printStackTrace();
        }
        return dtoArray;
    }

    /**
     * Posts the contact group number, title and content to updateSellerContact and records the
     * outcome on questListDto.
     */
    private void noticeAns(QuestListDto questListDto, List<QuestListDto> prodList, List<QuestListDto> dtoArray) throws Exception {
        JsonObject payload = new JsonObject();
        payload.addProperty("slrCtctGrpNo", String.valueOf(questListDto.getQnaseq()));
        payload.addProperty("ctctTtl", String.valueOf(questListDto.getAnswstitle()));
        // CRLF becomes a space, so a multi-line answer is sent as one line. A null answer throws
        // here, before any request is made.
        payload.addProperty("ctctCnts", questListDto.getAnsws().replace("\r\n", " "));
        String json = payload.toString();
        MediaType mediaType = MediaType.parse("");
        RequestBody body = RequestBody.create(mediaType, json);
        Request request = new Request.Builder()
                .url(Host.concat("/v1/openapi/customer/v1/updateSellerContact"))
                .method("POST", body)
                .addHeader("Authorization", "Bearer " + prodList.get(0).getApikey())
                .addHeader("Accept", "application/json")
                .addHeader("Accept-Language", "ko")
                .addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
                .addHeader("X-Timezone", "GMT+09:00")
                .addHeader("Content-Type", "application/json")
                .build();
        // try-with-resources closes the response. Any failure inside, including a body that is not
        // a JSON object or lacks rsltCd, is replaced by a new exception with a fixed message and
        // no cause.
        try (Response response = client.newCall(request).execute()) {
            JsonParser parser = new JsonParser();
            JsonObject result = (JsonObject) parser.parse(response.body().string());
            String returnCode = result.get("rsltCd").getAsString();
            // "0000" is the only result code treated as success; anything else goes to the failure
            // branch.
            if (returnCode.equals("0000")) {
                questListDto.setQnastat("103");
                questListDto.setCode("200");
                dtoArray.add(questListDto);
            } else {
                // The failure branch needs a "message" field. If it is absent, get returns null
                // and the call throws, which the catch below converts.
                questListDto.setMessage(result.get("message").getAsString());
                questListDto.setCode("400");
                dtoArray.add(questListDto);
            }
        } catch (Exception e) {
            throw new Exception("롯데온 답변전송 중에 에러가 발생했습니다.");
        }
    }

    /**
     * Posts the inquiry number and answer text to updateSellerInquiry, with the same result
     * handling as noticeAns.
     */
    private void customerQnaAns(QuestListDto questListDto, List<QuestListDto> prodList, List<QuestListDto> dtoArray) throws Exception {
        JsonObject payload = new JsonObject();
        payload.addProperty("slrInqNo", String.valueOf(questListDto.getQnaseq()));
        // Unlike noticeAns, CRLF becomes LF here, so line breaks in the answer are kept.
        payload.addProperty("ansCnts", questListDto.getAnsws().replace("\r\n", "\n"));
        String json = payload.toString();
        MediaType mediaType = MediaType.parse("");
        RequestBody body = RequestBody.create(mediaType, json);
        Request request = new Request.Builder()
                .url(Host.concat("/v1/openapi/customer/v1/updateSellerInquiry"))
                .method("POST", body)
                .addHeader("Authorization", "Bearer " + prodList.get(0).getApikey())
                .addHeader("Accept", "application/json")
                .addHeader("Accept-Language", "ko")
                .addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
                .addHeader("X-Timezone", "GMT+09:00")
                .addHeader("Content-Type", "application/json")
                .build();
        try (Response response = client.newCall(request).execute()) {
            JsonParser parser = new JsonParser();
            JsonObject result = (JsonObject) parser.parse(response.body().string());
            String returnCode = result.get("rsltCd").getAsString();
            if (returnCode.equals("0000")) {
                questListDto.setQnastat("103");
                questListDto.setCode("200");
                dtoArray.add(questListDto);
            } else {
                questListDto.setMessage(result.get("message").getAsString());
                questListDto.setCode("400");
                dtoArray.add(questListDto);
            }
        }catch (Exception e) {
            // The original exception is kept as the cause, unlike in noticeAns.
            throw new Exception(e);
        }
    }

    /**
     * Builds the body with Jackson instead of Gson, as a request object whose ansInfo list holds a
     * single answer entry.
     */
    private void productQnaAns(QuestListDto questListDto, List<QuestListDto> prodList, List<QuestListDto> dtoArray) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        String json = "";
        try {
            LotteOnProductQnaDto.RequestAA qnaReply = new LotteOnProductQnaDto.RequestAA();
            qnaReply.ansInfo = new ArrayList<LotteOnProductQnaDto.RequestAA.AnsInfo>();
            LotteOnProductQnaDto.RequestAA.AnsInfo answerInfo = new LotteOnProductQnaDto.RequestAA.AnsInfo();
            // The group code is fixed to "SR". The other fields are copied from the record:
            // authkey1 as trNo, qnaseq as pdQnaNo, mprodid as spdNo and ansno as sitmNo.
            answerInfo.trGrpCd = "SR";
            answerInfo.trNo = questListDto.getAuthkey1();
            answerInfo.pdQnaNo = questListDto.getQnaseq();
            answerInfo.spdNo = questListDto.getMprodid();
            answerInfo.sitmNo = questListDto.getAnsno();
            // The answer text is sent unchanged, with no line-ending conversion.
            answerInfo.ansCnts = questListDto.getAnsws();
            qnaReply.ansInfo.add(answerInfo);

            // Field visibility ANY makes Jackson serialize the DTO's fields directly, whether or
            // not they have getters.
            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            json = mapper.writeValueAsString(qnaReply);
        }catch(Exception e){
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("");
        RequestBody body = RequestBody.create(mediaType, json);
        Request request = new Request.Builder()
                .url(Host.concat("/v1/openapi/product/v1/product/qna/reply"))
                .method("POST", body)
                .addHeader("Authorization", "Bearer " + prodList.get(0).getApikey())
                .addHeader("Accept", "application/json")
                .addHeader("Accept-Language", "ko")
                .addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
                .addHeader("X-Timezone", "GMT+09:00")
                .addHeader("Content-Type", "application/json")
                .build();
        try (Response response = client.newCall(request).execute()) {
            JsonParser parser = new JsonParser();
            JsonObject result = (JsonObject) parser.parse(response.body().string());
            // This endpoint reports its result under "returnCode", not "rsltCd" as the other two
            // senders read.
            String returnCode = result.get("returnCode").getAsString();
            if (returnCode.equals("0000")) {
                questListDto.setQnastat("103");
                questListDto.setCode("200");
                dtoArray.add(questListDto);
            } else {
                questListDto.setMessage(result.get("message").getAsString());
                questListDto.setCode("400");
                dtoArray.add(questListDto);
            }
        } catch (Exception e) {
            // Any parse or network failure is rethrown with the original as its cause.
            throw new Exception(e);
        }
    }
}
