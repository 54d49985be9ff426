/*
 * Sends cookie-carrying HTTP requests to a shop's seller web endpoints through one shared OkHttp
 * client, and turns the replies into Java objects. search builds a query URL, posts an empty form
 * and unmarshals the XML reply into GsShopRows with the static JAXB context. searchProdDetail
 * posts two maps as JSON form fields and parses the JSON embedded in the reply's outputAll text,
 * while searchProdOpt parses its whole reply as a JSON tree. Those three throw on a non-2xx status
 * or a null body; postMultipart and postDetailHtml return the body text or an empty string.
 */
package com.qualevex.mlink.shop.data.gsshop;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.tot.dto.ProductDTO;

import java.io.StringReader;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class GsShopApiClient {

    /**
     * Shared by all calls so OkHttp can pool connections. Connect, read and write each time out
     * after 30 seconds; a timeout makes the search methods throw and makes the post helpers return
     * an empty string.
     */
    private static final OkHttpClient client =
            new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();

    // ✅ JAXBContext는 static으로
    private static final JAXBContext JAXB_CONTEXT;

    static {
        try {
            // Built once at class load because creating a context is costly and a context is
            // thread-safe. Unmarshaller is not thread-safe, so search creates a new one per call.
            JAXB_CONTEXT = JAXBContext.newInstance(GsShopRows.class);
        } catch (JAXBException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Joins params into key=value pairs separated by '&', in the map's iteration order, and hands
     * the URL to the other overload. For an ordered map {page=1, rows=50} this gives
     * baseUrl?page=1&rows=50, and an empty map leaves just baseUrl?.
     */
    public static GsShopRows search(
            String baseUrl,
            Map<String, String> params,
            Map<String, String> cookies
    ) throws Exception {

        String query = params.entrySet()
                .stream()
                .map(e -> e.getKey() + "=" + e.getValue())
                .collect(Collectors.joining("&"));

        return search(baseUrl + "?" + query, cookies);
    }

    /**
     * GS SHOP API 호출
     *
     * @param url     baseUrl?k=v&... 형태
     * @param cookies 예: { "JSESSIONID": "xxx", "route": "yyy" }
     * @return XML Unmarshall 된 GsShopRows
     */
    public static GsShopRows search(
            String url,
            Map<String, String> cookies
    ) throws Exception {

        // The call is a POST with an empty form-encoded body; everything the endpoint needs is
        // already in the url query.
        MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
        RequestBody body = RequestBody.create(mediaType, "");

        Request request = new Request.Builder()
                .url(url)
                .addHeader(
                        "User-Agent",
                        "Mozilla/5.0 ("
                                + "Windows NT 10.0; Win64; x64) AppleWebKit/537.36 "
                                + "(KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36"
                )
                .addHeader(
                        "Cookie",
                        cookieConvertString(cookies)
                )
                .method("POST", body)
                .build();

        // try-with-resources closes the response on every exit, including the exceptions below,
        // which returns the connection to the client's pool.
        try (Response response = client.newCall(request).execute()) {

            // Any status outside 200-299 becomes a checked Exception whose message ends with the
            // code, e.g. a 500 reply ends in ': 500'.
            if (!response.isSuccessful()) {
                throw new Exception("GSShop API error : " + response.code());
            }

            // Checked before reading, so a missing body fails with a clear message rather than a
            // NullPointerException; malformed XML later makes unmarshal throw to the caller.
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                throw new Exception("GSShop API response body is null");
            }

            // ✅ JAXB Unmarshaller
            Unmarshaller um = JAXB_CONTEXT.createUnmarshaller();

            // ✅ 응답 문자열 → Object
            return (GsShopRows) um.unmarshal(
                    new StringReader(responseBody.string())
            );
        }
    }



    /**
     * Serialises both maps to JSON and sends them as the form fields lgecScmProduct and
     * lgecScmUpdateRequest to a fixed endpoint. Returns the JSON object found inside the reply's
     * outputAll script text.
     */
    public static com.fasterxml.jackson.databind.JsonNode searchProdDetail(
            Map<String, String> cookies, Map<String, Object> lgecScmProduct,
            Map<String, Object> lgecScmUpdateRequest
    ) throws Exception {

        ObjectMapper mapper = new ObjectMapper();
        String url = "https://withgs.gsshop.com/prd/prdRegModifyList/detail";
        RequestBody body = new FormBody.Builder()
                .add("lgecScmProduct", mapper.writeValueAsString(lgecScmProduct))
                .add("lgecScmUpdateRequest", mapper.writeValueAsString(lgecScmUpdateRequest))
                .build();

        Request request = new Request.Builder()
                .url(url)
                .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .addHeader("Accept", "application/json, text/javascript, */*; q=0.01")
                .addHeader("Cookie", cookieConvertString(cookies))
                .method("POST", body)
                .addHeader("Referer", "https://withgs.gsshop.com/prd/prdRegModifyList_M?gMenuId=A2000")
                .build();

        try (Response response = client.newCall(request).execute()) {

            if (!response.isSuccessful()) {
                throw new Exception("GSShop API error : " + response.code());
            }

            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                throw new Exception("GSShop API response body is null");
            }

            // ✅ 1. JS 문자열 전체 수신
            String responseBodyString = responseBody.string();

            // ✅ 2. Jackson으로 wrapper DTO 역직렬화
            ObjectMapper jsonMapper = new ObjectMapper();
            // Only outputAll is mapped in GsShopResponseWrapperDTO, so without this setting any
            // other field in the reply would make readValue throw.
            jsonMapper.configure(
                    DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                    false
            );

            // If the reply has no outputAll, the getter returns null and extractJsonFromJs fails
            // with a NullPointerException on indexOf.
            GsShopResponseWrapperDTO gsShopResponseWrapperDTO = jsonMapper.readValue(responseBodyString, GsShopResponseWrapperDTO.class);

            // ✅ 3. outputAll 에서 순수 JSON 문자열 추출
            String pureJson = extractJsonFromJs(gsShopResponseWrapperDTO.getOutputAll());

            com.fasterxml.jackson.databind.JsonNode jsonNode = mapper.readTree(pureJson);

            // ✅ 4. 순수 JSON만 반환
            return jsonNode;
        }
    }

    /**
     * Sends the product's supplier goods code and shop product number, with fixed styleType and
     * media values and three empty fields, to a fixed endpoint. Returns the whole reply parsed as
     * a JSON tree.
     */
    public static com.fasterxml.jackson.databind.JsonNode searchProdOpt(
            Map<String, String> cookies, ProductDTO responseProduct
    ) throws Exception {

        String styleType = "G"; // 고정값
        // Both codes are taken from responseProduct unchanged; a null value makes FormBody.add
        // throw a NullPointerException before any request is made.
        String suppGoodsCode = responseProduct.getCompayny_goods_cd();
        String goodsCode = responseProduct.getShopprodno();
        String media = "EC";
        String url = "https://withgs.gsshop.com/prd/iframe/prdRegStyleJson";
        RequestBody body = new FormBody.Builder()
                .add("styleType", styleType)
                .add("suppGoodsCode", suppGoodsCode)
                .add("goodsCode", goodsCode)
                .add("media", media)
                .add("chgDtctCd", "")
                .add("copyGbnCd", "")
                .add("regType", "")
                .build();

        Request request = new Request.Builder()
                .url(url)
                .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .addHeader("Accept", "application/json, text/javascript, */*; q=0.01")
                .addHeader("Cookie", cookieConvertString(cookies))
                .method("POST", body)
                .addHeader("Referer", "https://withgs.gsshop.com/prd/prdRegModifyList_M?gMenuId=A2000")
                .build();

        try (Response response = client.newCall(request).execute()) {

            if (!response.isSuccessful()) {
                throw new Exception("GSShop API error : " + response.code());
            }

            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                throw new Exception("GSShop API response body is null");
            }
            // ✅ 1. 응답 문자열 전체 수신
            String responseBodyString = responseBody.string();

            // Unlike searchProdDetail, this reply is parsed as it is, with no wrapper object and
            // no brace extraction.
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

            // ✅ 2. 응답 전체를 JSON 트리로 파싱
            com.fasterxml.jackson.databind.JsonNode jsonNode = mapper.readTree(responseBodyString);

            // ✅ 3. JSON 반환
            return jsonNode;
        }
    }


    /* ====================================================
     * 응답 파싱 (JS → JSON)
     * ==================================================== */

    /**
     * JS 문자열에서 순수 JSON 부분만 추출
     * 규칙: 첫 '{' ~ 마지막 '}'
     */
    public static String extractJsonFromJs(String jsText) {
        // Takes the outermost braces. For var x = {"a":{"b":1}}; the first '{' is at 8 and the
        // last '}' is at 20, giving {"a":{"b":1}}.
        int start = jsText.indexOf('{');
        int end = jsText.lastIndexOf('}');

        // Only a missing brace is rejected here. When the last '}' comes before the first '{', as
        // in '} x {', substring throws StringIndexOutOfBoundsException instead.
        if (start < 0 || end < 0) {
            throw new IllegalArgumentException("JSON 추출 실패");
        }

        // end + 1 because substring's end index is exclusive, so the closing brace is kept.
        return jsText.substring(start, end + 1);
    }

    /* ====================================================
     * multipart post 방식 call
     * ==================================================== */
    public static String postMultipart(String url, Map<String ,String> cookies, MultipartBody multipartBodyPig) {
        // Stays empty unless a 2xx body is read; a non-2xx status or any exception, timeouts
        // included, returns "" without throwing.
        String res = "";
        // The caller builds the whole multipart body. Only cookies and a browser User-Agent are
        // added here, and post() sends the body's own multipart content type.
        Request request = new Request.Builder()
                .url(url)
                .addHeader(
                        "Cookie",
                        cookieConvertString(cookies)
                ).addHeader(
                        "User-Agent",
                        "Mozilla/5.0 ("
                                + "Windows NT 10.0; Win64; x64) AppleWebKit/537.36 "
                                + "(KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36"
                )
                .post(multipartBodyPig)
                .build();

        try (Response response = client
                .newCall(request)
                .execute()
        ) {
            if (!response.isSuccessful()) {
                return res;
            }
            res = response.body().string();
        } catch (Exception ex) {
            // 실패 시 빈 문자열 반환
        }

        return res;
    }

    /**
     * Posts an already built form body, such as the detail description editor form, with the
     * session cookies. Like postMultipart it returns the body text on success and "" on a non-2xx
     * status or any exception.
     */
    public static String postDetailHtml(String url, Map<String, String> cookies, RequestBody body) {
        String res = "";
        // OkHttp sends the body's own content type, so a FormBody goes out form-encoded without an
        // explicit Content-Type header here.
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Cookie", cookieConvertString(cookies))
                .addHeader(
                        "User-Agent",
                        "Mozilla/5.0 ("
                                + "Windows NT 10.0; Win64; x64) AppleWebKit/537.36 "
                                + "(KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36"
                )
                .post(body)
                .build();

        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                return res;
            }
            res = response.body().string();
        } catch (Exception ex) {
            // 실패 시 빈 문자열 반환
        }

        return res;
    }

    /* ====================================================
     * Util
     * ==================================================== */
    private static String cookieConvertString(Map<String, String> cookies) {
        // Joins entries as name=value pairs separated by "; ", in the map's order; e.g.
        // {JSESSIONID=a, route=b} gives JSESSIONID=a; route=b. An empty map gives an empty header
        // value, and a null map throws NullPointerException.
        return cookies.entrySet()
                .stream()
                .map(e -> e.getKey() + "=" + e.getValue())
                .collect(Collectors.joining("; "));
    }
}
