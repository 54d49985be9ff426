/*
 * Fetches customer inquiries for one seller account from the marketplace open API and turns each
 * into a QuestListDto. excute reads the first argument's button state and runs the product-inquiry
 * query (Question), the call-center query (CenterQuestion), or both in that order. Both helpers
 * append to one shared output list. Each helper builds a signed GET from the first argument's keys
 * and date range, parses the data.content array of the JSON reply, and returns its own open HTTP
 * client for excute to close. search does no work and returns false.
 */
package com.qualevex.mlink.shop.coupang;

import com.coupang.openapi.sdk.Hmac;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

/**
 * Only excute does work. The private helpers leave closing the client they return to excute.
 */
public class ShopCoupangQuestionSearch extends ShopCoupangQuestionContext {

    /**
     * Scheme, host and port are added to the URI only after signing, so the signature covers just
     * the path and query string.
     */
    private static final String HOST = "api-gateway.coupang.com";
    private static final int PORT=443;
    private static final String SCHEMA = "https";



    /**
     * Ignores its URL and date arguments and returns false without sending any request.
     */
    @Override
    public boolean search(String URL, String startdt, String enddt) throws Exception {
        return false;
    }

    /**
     * Reads only args.get(0), so an empty list throws IndexOutOfBoundsException before any request
     * is made. The returned list holds call-center and product inquiries together, told apart by
     * the stat value each helper sets.
     */
    @Override
    public List<QuestListDto> excute(List<QuestListDto> args) throws Exception {
        List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
        // Maps the button state to a mode. The first literal gives "00" (both queries) and the
        // second gives "01" (product inquiries only). Any other value falls through to "02"
        // (call-center only). For example, a state equal to the second literal gives "01", so only
        // Question runs. A null state throws NullPointerException at equals.
        String listtp = args.get(0).getBtnstats().equals("\uc804\uccb4") ? "00" : args.get(0).getBtnstats().equals("\ubb38\uc758")? "01": "02" ; // 구분
        CloseableHttpClient client = null;
        String method = "GET";
        try {
            // In mode "00" the first client is closed here, before the variable is reassigned,
            // because the finally block closes only the last client stored. Product inquiries come
            // first in dtoArray, followed by call-center ones.
            if(listtp.equals("00")) {
                client = this.Question(args, dtoArray, method);
                if (client != null)  {  try { client.close();} catch (IOException e) { } }
                client = this.CenterQuestion(args, dtoArray, method);
            }
            else if(listtp.equals("01")){ client = this.Question(args, dtoArray, method);}
            else if(listtp.equals("02")){ client = this.CenterQuestion(args, dtoArray, method);}
        }catch (Exception e){
            // Any failure is rethrown as a plain Exception carrying only the message text, so
            // callers cannot tell an HTTP status error from a parse error by type. Rows already
            // collected are not returned.
            throw new Exception(e.getMessage());
        }finally {
            // Closes whichever client was assigned last, and ignores any close error so that it
            // cannot hide the result or the rethrown exception.
            if (client != null)  {  try { client.close();} catch (IOException e) { } }
        }
        return dtoArray;
    }

    /**
     * Queries call-center inquiries whose partnerCounselingStatus is NONE. authkey1 is the access
     * key and authkey2 the secret key. apikey is the vendor id, used both in the path and as a
     * query parameter.
     */
    private CloseableHttpClient CenterQuestion(List<QuestListDto> args, List<QuestListDto> dtoArray, String method) throws Exception {
        String acessKey = args.get(0).getAuthkey1();
        String secretKey = args.get(0).getAuthkey2();
        String vendorid = args.get(0).getApikey();

        CloseableHttpClient client = HttpClients.createDefault();
        String path = String.format("/v2/providers/openapi/apis/api/v5/vendors/%s/callCenterInquiries" , vendorid);
        // Both range ends go through the same conversion with the same false flag, so start and
        // end share one format.
        String start = YDMATimeUtil.convertSabangNetClaimDateToClmdt(args.get(0).getStartDt(), false);
        String end = YDMATimeUtil.convertSabangNetClaimDateToClmdt(args.get(0).getEndDt(), false);
        URIBuilder uriBuilder = new URIBuilder()
                .setPath(path)
                .addParameter("inquiryStartAt" , start )
                .addParameter("inquiryEndAt" , end )
                .addParameter("vendorId" , vendorid )
                .addParameter("partnerCounselingStatus" , "NONE" )
                ;
        // Signs the method together with the relative URI, which at this point holds only the path
        // and query. Any parameter added after this line would be missing from the signed string.
        String authorization = Hmac.generate(method, uriBuilder.build().toString(), secretKey, acessKey);
        // Turns the relative URI into the absolute request URL. The signature computed above stays
        // unchanged.
        uriBuilder.setScheme(SCHEMA).setHost(HOST).setPort(PORT);
        HttpGet get = new HttpGet(uriBuilder.build().toString());
        get.addHeader("Authorization", authorization);
        get.addHeader("content-type","application/json");
        CloseableHttpResponse response = null;

        try{
            response = client.execute(get);
            int status = response.getStatusLine().getStatusCode();
            String message = response.getStatusLine().getReasonPhrase();
            // A status other than 200 throws before the body is read. The message includes the
            // numeric status and the reason phrase, for example 401 with its phrase.
            if (status != HttpStatus.SC_OK) {
                String errorMsg = "\ucfe0\ud321 \uace0\uac1d\ubb38\uc758 API \uc694\uccad \uc2e4\ud328 - \uc0c1\ud0dc\ucf54\ub4dc: " + status + ", \uba54\uc138\uc9c0: " + message;
                throw new Exception(errorMsg);
            }
            HttpEntity entity = response.getEntity();
            InputStream is = entity.getContent();
            BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));

            JsonParser parser = new JsonParser();
            // Expects a top-level object whose data member is an object holding a content array.
            // If the reply has another shape, these casts throw ClassCastException.
            JsonObject resObject =  (JsonObject) parser.parse(br);
            JsonObject memberArray = (JsonObject) resObject.get("data");
            JsonArray memberArray1 = (JsonArray)memberArray.get("content");

            for(int i = 0; i<memberArray1.size(); i++) {
                QuestListDto dto = new QuestListDto();
                JsonObject object = (JsonObject) memberArray1.get(i);
                dto.setQnaseq(object.get("inquiryId").getAsString());                 // 문의번호
                dto.setShopid(args.get(0).getShopid());                               // 사용자 아이디
                dto.setShopnm(args.get(0).getShopnm());                               // 쇼핑몰구분
                // regdm records the collection time, not the time of the inquiry.
                dto.setRegdm(YDMATimeUtil.getCurrentTime());           // 수집날짜
                // orderId and buyerEmail may be JSON null, and jsonElementNullStr turns that into
                // "". itemName and the two status keys are read directly.
                dto.setOrdid(jsonElementNullStr(object.get("orderId")));              // 주문번호
                dto.setInsnm(jsonElementNullStr(object.get("buyerEmail")));           // 이메일
                dto.setSubject(object.get("itemName").getAsString());                 // 제품명
                // Status codes: inquiryStatus "complete" maps to "103", and any other value, such
                // as "progress", maps to "100". qnastat follows the same rule using
                // csPartnerCounselingStatus "answered".
                dto.setStatus(object.get("inquiryStatus").getAsString().equals("complete") ? "103":"100" ); // 상태
                dto.setQnastat(object.get("csPartnerCounselingStatus").getAsString().equals("answered") ? "103":"100" );
                dto.setStat("\ucf5c\uc13c\ud130\ubb38\uc758");      // 구분
                // Only the first two replies are used. Index 0 supplies the question text, answer
                // id and insdm. Index 1 supplies the answer text and send date. Later replies are
                // skipped, and an empty array leaves these fields unset.
                JsonArray replies = (JsonArray) object.get("replies");
                for(int k=0; k < replies.size(); k++){
                    JsonObject repli = (JsonObject) replies.get(k);
                    if(k==0) {
                        dto.setQuests(repli.get("content").getAsString());
                        dto.setInfono(repli.get("answerId").getAsString());
                        dto.setInsdm(repli.get("replyAt").getAsString());
                    }
                    if(k==1) {
                        dto.setAnsws(repli.get("content").getAsString());
                        dto.setSenddt(repli.get("replyAt").getAsString());
                    }
                }
                dtoArray.add(dto) ;
            }
        } catch (Exception e) { throw e;
        } finally {
            // Only the response is closed here. The client stays open and is handed back, so the
            // caller must close it.
            if (response != null) { try { response.close(); } catch (IOException e) { e.printStackTrace(); } }
            }

        return client;


    }

    /**
     * Converts a JSON null to an empty string and returns any other value's string form.
     */
    private String jsonElementNullStr(JsonElement val){
        if(val.isJsonNull()) return "";
        return val.getAsString();
    }
    /**
     * Queries product (online) inquiries with answeredType ALL, so both answered and unanswered
     * inquiries come back. Signing, URL building and status checking follow the same steps as
     * CenterQuestion.
     */
    private CloseableHttpClient Question(List<QuestListDto> args, List<QuestListDto> dtoArray, String method) throws Exception {
        String acessKey = args.get(0).getAuthkey1();
        String secretKey = args.get(0).getAuthkey2();
        String vendorid = args.get(0).getApikey();
        String path = String.format("/v2/providers/openapi/apis/api/v5/vendors/%s/onlineInquiries" , vendorid);
        CloseableHttpClient client = HttpClients.createDefault();
        String start = YDMATimeUtil.convertSabangNetClaimDateToClmdt(args.get(0).getStartDt(), false);
        String end = YDMATimeUtil.convertSabangNetClaimDateToClmdt(args.get(0).getEndDt(), false);
        URIBuilder uriBuilder = new URIBuilder()
                .setPath(path)
                .addParameter("inquiryStartAt" , start )
                .addParameter("inquiryEndAt" , end )
                .addParameter("vendorId" , vendorid )
                .addParameter("answeredType" , "ALL" )
                ;
        String authorization = Hmac.generate(method, uriBuilder.build().toString() , secretKey, acessKey);
        uriBuilder.setScheme(SCHEMA).setHost(HOST).setPort(PORT);
        HttpGet get = new HttpGet(uriBuilder.build().toString());
        get.addHeader("Authorization", authorization);
        get.addHeader("content-type","application/json");
        CloseableHttpResponse response = null;
        try{
            response = client.execute(get);
            int status = response.getStatusLine().getStatusCode();
            String message = response.getStatusLine().getReasonPhrase();

            if (status != HttpStatus.SC_OK) {
                String errorMsg = "\ucfe0\ud321 \uace0\uac1d\ubb38\uc758 API \uc694\uccad \uc2e4\ud328 - \uc0c1\ud0dc\ucf54\ub4dc: " + status + ", \uba54\uc138\uc9c0: " + message;
                throw new Exception(errorMsg);
            }
            HttpEntity entity = response.getEntity();
            InputStream is = entity.getContent();
            BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));

            JsonParser parser = new JsonParser();
            JsonObject resObject =  (JsonObject) parser.parse(br);
            JsonObject memberArray = (JsonObject) resObject.get("data");
            JsonArray memberArray1 = (JsonArray)memberArray.get("content");

            for(int i = 0; i<memberArray1.size(); i++) {


                QuestListDto dto = new QuestListDto();
                JsonObject object = (JsonObject) memberArray1.get(i);

                dto.setQnaseq(object.get("inquiryId").getAsString());                // 문의번호
                dto.setShopid(args.get(0).getShopid());                              // 사용자 아이디
                dto.setShopnm(args.get(0).getShopnm());                              // 쇼핑몰구분
                dto.setRegdm(YDMATimeUtil.getCurrentTime());          // 수집날짜
                // These keys are read without a null check, unlike orderId and buyerEmail in
                // CenterQuestion.
                dto.setMprodid(object.get("productId").getAsString());               // 상품 id
                dto.setQuests(object.get("content").getAsString());                  // 문의내용
                dto.setInsdm(object.get("inquiryAt").getAsString());                 // 문의날짜
                dto.setInsnm(object.get("buyerEmail").getAsString());                // 이메일
                // Keeps only the first order id. An empty orderIds array leaves ordid unset.
                if(object.get("orderIds").getAsJsonArray().size() > 0)
                    dto.setOrdid(object.get("orderIds").getAsJsonArray().get(0).getAsString());   // 주문번호
                dto.setStat("\uace0\uac1d\ubb38\uc758");                                                          // 구분

                JsonArray comment = (JsonArray)object.get("commentDtoList");
                // With no comments the inquiry counts as unanswered ("100"). The loop below then
                // does nothing.
                if(comment.size() == 0){
                    dto.setQnastat("100");

                }
                // Each comment overwrites the previous one, so the last comment in the list
                // supplies the answer and its date. For example, with two comments the second
                // one's content and inquiryCommentAt are kept, and qnastat is "103".
                for(int k = 0; k<comment.size(); k++) {
                    JsonObject obj = (JsonObject)comment.get(k);
                    dto.setAnsws(obj.get("content").getAsString());                   // 답변내용
                    dto.setSenddt(obj.get("inquiryCommentAt").getAsString());         // 답변날짜
                    dto.setQnastat("103");                                            // 문의상태
                }
                dtoArray.add(dto) ;
            }


        } catch (Exception e) { throw e;
        } finally {
            if (response != null) { try { response.close(); } catch (IOException e) { e.printStackTrace(); } }
        }
        // Returns the still-open client for excute to close.
        return client;
    }


}
