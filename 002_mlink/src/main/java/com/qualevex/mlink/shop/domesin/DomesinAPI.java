/*
 * Signs a user in to the remote data host and caches the user and a category tree in the shared
 * session object. Login posts a form and parses the JSON reply; on success it stores the user info
 * and then calls loadCategory. loadCategory reads the id and API key back from that session
 * object, so it only makes sense after setUserInfo. Failure text goes to the session's
 * ResultLoginText for the caller to read.
 */
package com.qualevex.mlink.shop.domesin;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.HttpClientEx;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class DomesinAPI {

    /**
     * Created eagerly when the class loads, and every caller shares it through get().
     */
    private static DomesinAPI instance = new DomesinAPI();
    public static DomesinAPI get() {
        return instance;
    }

    static final String LOGIN_HOST = "http://www.domesin.com";
    static final String DATA_HOST = "https://data.domesin.com";

    /**
     * Jackson target for the category reply: a status code plus a flat array of category items.
     */
    private static final class CategoryDomesin
    {
        @JsonProperty("code")
        public String code;
        @JsonProperty("data")
        public CategoryItemDomesinDto[] data;
    }

    /**
     * Joins the pairs as key=value with &, in the map's own key order, without encoding. For
     * example, id=a and api_key=k give "id=a&api_key=k", in either order for a HashMap. An empty
     * map gives "".
     */
    public String ConvertDictionaryToParameter(Map<String, String> parameters)
    {
        List<String> list = new ArrayList<String>();
        for(String key : parameters.keySet()) {
            String value = parameters.get(key);
            list.add(key + "=" + value);
        }
        return list.stream().collect(Collectors.joining("&"));
    }

    private boolean loadCategory() throws Exception{
        Map<String,String> postPara = null;
        String response = "";
        String path = "/API/COUPANG4/category.php";

        YDMAStringUtil.Print("[DoMeSin] load category start...");

        postPara = new HashMap<>();
        postPara.put("id", DomesinSessonUtil.get().getUserId());
        postPara.put("api_key", DomesinSessonUtil.get().getApiKey());
        String postForm = ConvertDictionaryToParameter(postPara);
        // A null response is the only case that returns false; a reply with a non-success code
        // still returns true below.
        response = HttpClientEx.get().addParam("ContentType","application/x-www-form-urlencoded").Post(DATA_HOST.concat(path), postForm);
        if (response == null) return false;
        ObjectMapper mapper = new ObjectMapper();
        CategoryDomesin Category = null;
        Category = mapper.readValue(response, CategoryDomesin.class);
        if (Category.code.equals("0000") == true){
            // The flat array is split by its deep field into four levels, 1 to 4. Items with any
            // other deep value are kept only in the all-category list.
            List<CategoryItemDomesinDto> largeCategory =  Arrays.asList(Category.data).stream().filter(p->p.deep.equals("1")).collect(Collectors.toList());
            DomesinSessonUtil.get().setLargeCategory(largeCategory);
            List<CategoryItemDomesinDto> midCategory = Arrays.asList(Category.data).stream().filter(p->p.deep.equals("2")).collect(Collectors.toList());
            DomesinSessonUtil.get().setMidCategory(midCategory);
            List<CategoryItemDomesinDto> smallCategory = Arrays.asList(Category.data).stream().filter(p->p.deep.equals("3")).collect(Collectors.toList());
            DomesinSessonUtil.get().setSmallCategory(smallCategory);
            List<CategoryItemDomesinDto> dtlCategory = Arrays.asList(Category.data).stream().filter(p->p.deep.equals("4")).collect(Collectors.toList());
            DomesinSessonUtil.get().setdtlCategory(dtlCategory);
            DomesinSessonUtil.get().setAllCategory(Arrays.asList(Category.data));
        }
        else
        {
            // The fixed message replaces whatever code the server sent. The session lists keep
            // their previous contents.
            String FailReason = "카테고리에 정의되지 않은 에러가 있습니다.";
            YDMAStringUtil.Print("    Error: " + FailReason);
        }
        YDMAStringUtil.Print("[DoMeSin] load category finish.");

        return true;
    }

    public boolean Login(String id, String password) throws Exception {
        boolean retVal = false;
        String path = "/API/COUPANG4/login_new.php";
        // Only the password is URL-encoded before it goes into the form body.
        String formParams = String.format("id=%s&pw=%s", id, URLEncoder.encode(password, "UTF-8"));

        // 결과를 저장
        String response= HttpClientEx.get().addParam("ContentType","application/x-www-form-urlencoded").Post(DATA_HOST.concat(path), formParams);
        // Both a null and an empty body count as no reply from the login server.
        if (response==null || response.length() <= 0) {
            retVal = false;
            DomesinSessonUtil.get().ResultLoginText = "로그인 서버로부터 응답이 없습니다.";
            return retVal;
        }

        try
        {
            ObjectMapper mapper = new ObjectMapper();
            LoginResponseDto userInfo = mapper.readValue(response, LoginResponseDto.class);
            // 로그인에 실패하면 0000아닌 다른 값이 들어옴
            if (userInfo.code.equals("0000")) {
                retVal = true;
                // User info has to be stored before loadCategory, because that method takes its id
                // and API key from the session. Its boolean result is ignored here.
                DomesinSessonUtil.get().setUserInfo(userInfo);
                // This call is inside the try, so if it throws, Login returns false with the
                // exception message, even though the user info is already stored.
                loadCategory();
            } else {
                String FailReason = "";
                // Each known failure code maps to a fixed message. Any other code falls to the
                // default, which puts the raw code in the text.
                switch (userInfo.code) {
                    case "1001":
                        FailReason = "로그인하실 수 없습니다. 고객센터에 문의해 주십시오(차단아이디)";
                        break;
                    case "1002":
                        FailReason = "승인대기중 이십니다. 승인후 이용하실 수 있습니다.";
                        break;
                    case "1003":
                        FailReason = "공급사회원은 이용하실 수 없습니다. 셀러회원 신청후 이용하실 수 있습니다.";
                        break;
                    case "1004":
                        FailReason = "기타오류(인증과정에 문제가 발생했습니다. 고객센터로 문의해 주세요)";
                        break;
                    case "1005":
                        FailReason = "판매회원 인증키가 없습니다. 관리자 승인후 이용하실 수 있습니다. 고객센터로 요청해 주세요";
                        break;
                    case "1006":
                        FailReason = "회원아이디 또는 비밀번호를 확인해 주세요";
                        break;
                    default:
                        FailReason = "정의되어 있지 않는 에러입니다. 에러번호: [" + userInfo.code + "], 고객센터로 문의해 주세요";
                }

                DomesinSessonUtil.get().ResultLoginText = FailReason;
                retVal = false;
            }
        }
        catch(Exception e)
        {
            retVal = false;
            // A JSON parse error or a failure in loadCategory ends up here, and its message
            // becomes the login result text.
            DomesinSessonUtil.get().ResultLoginText = e.getMessage();
        }
        return retVal;
    }
}
