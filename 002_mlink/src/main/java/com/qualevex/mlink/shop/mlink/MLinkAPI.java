/*
 * Wraps HTTP calls to the login server at LOGIN_HOST through one shared OkHttpClient: login,
 * concurrent-user reporting, refreshing the session user's end date and price type, and looking up
 * cloud status. Responses are parsed into DTOs with Jackson. Failures are not thrown but recorded
 * as a message in MLinkSessonUtil.ResultLoginText or printed. setUserCountPermitAPI and
 * findEnduseAndPriceType read the current company and user from YDMASessonUtil, so they need a
 * completed login.
 */
package com.qualevex.mlink.shop.mlink;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.io.JsonStringEncoder;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.CloudinaryApiInfoDto;
import com.qualevex.mlink.tot.Activator;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.UserDto;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MLinkAPI{

    private static MLinkAPI instance = new MLinkAPI();
    static final String LOGIN_HOST = "http://api.vendor.example:8080";

    public static MLinkAPI get(){
		return instance;
	}
    		
	/**
	 * One client serves every call so its connection pool and threads are reused.
	 */
	final OkHttpClient client = new OkHttpClient();

	/**
	 * mlinka 로그인 체크
	 * @param compno 회사번호
	 * @param id 아이디
	 * @param pw 비밀번호
	 * @return UserDto 
	 * @throws Exception 에러메시지 
	 */
	public UserDto Login(String compno, String id, String pw) throws Exception {
        // Returned unfilled when the response is empty or anything throws; null is returned only
        // for a non-zero resultCode, and the reason for any failure is left in ResultLoginText.
        UserDto dto = new UserDto();
        
        //1-1. 동시접속 (동시접속수 체크)
        int instcount = Activator.getCurrentCountFromSocketServer();
        
    	StringBuffer payload = new StringBuffer();
    	payload.append("{ \n");
    	// compno goes in unquoted as a JSON number, while id and password are escaped and quoted.
    	payload.append("	\"compno\":" + compno + ", \n");
    	payload.append("	\"userid\":\"" + jsonEscape(id) + "\", \n");
    	payload.append("	\"password\":\"" + jsonEscape(pw) + "\", \n");
    	payload.append("	\"instcount\":" + instcount + " \n");
    	payload.append("}\n");
		try{
			MediaType mediaType = MediaType.parse("");
			RequestBody body = RequestBody.create(mediaType, payload.toString());
			Request request = new Request.Builder()
			.url(MLinkAPI.LOGIN_HOST.concat("/api/v2/login2"))
			.addHeader("Content-Type", "application/json")
			.post(body)
			.build();
			
	        // The whole body is read into a string; a null body throws and is caught by the outer
	        // catch.
	        String data = client.newCall(request).execute().body().string().toString();
	        if (data != null && data.length() > 0) {
	            try {
	                ObjectMapper mapper = new ObjectMapper();
	                mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
	                MLinkLoginResponseDto userInfo = mapper.readValue(data, MLinkLoginResponseDto.class);
	                // resultCode "0" means success: the DTO is filled from the response plus the
	                // given compno, id and password, and the parsed response is also stored as
	                // session user info. A null resultCode throws here and is reported through the
	                // inner catch.
	                if(userInfo.resultCode.equals("0")) {
						dto.setCompno(compno);
						dto.setUserId(id);
						dto.setUsernam(userInfo.usernam);
						dto.setUserpwd(pw);
						dto.setEmail(userInfo.email);
						dto.setProgcd(userInfo.progcd);
						dto.setUseyn("Y");
						dto.setLtype(userInfo.ltype);
						dto.setEnduse(userInfo.enduse);		//사용기간(종료)
						dto.setStartuse(userInfo.startuse);	//사용기간(시작)
						dto.setPricetype(userInfo.pricetype);
						//오토레쉬
						dto.setY_enduse(userInfo.y_enduse);
						dto.setY_priceType(userInfo.y_priceType);
						
			            MLinkSessonUtil.get().setUserInfo(userInfo);
					}else {
						//결과메시지 처리
						switch(userInfo.resultCode) {
							case "-1":	//아이디 혹은 비밀번호 오류
								MLinkSessonUtil.get().ResultLoginText = "아이디 또는 비밀번호가 올바르지 않습니다.";
								dto = null;
								break;
							case "-99":
								MLinkSessonUtil.get().ResultLoginText = "존재하지 않는 계정입니다.";
								dto = null;
								break;
							case "-2": 	//동시사용자체크에 걸릴경우
								MLinkSessonUtil.get().ResultLoginText = "사용 가능한 PC 개수를 초과했습니다.\n10분 후 다시 로그인해 주세요.";
								dto = null;
								break;
							default: 	//정의되지 않은 에러값
								MLinkSessonUtil.get().ResultLoginText = "로그인 처리 중 오류가 발생했습니다. 에러번호: [" + userInfo.resultCode + "]";
								dto = null;
								break;
						}
					}					
	            } catch (Exception e) {
	            	MLinkSessonUtil.get().ResultLoginText = e.getMessage();
	            }
	        }else {
				MLinkSessonUtil.get().ResultLoginText = "로그인 서버로부터 응답이 없습니다.";
	        }
		}catch(Exception e){
			MLinkSessonUtil.get().ResultLoginText = e.getMessage();
		}
                	    
	    return dto;
	}

	/**
	 * JSON 문자열 값으로 넣기 위해 이스케이프 처리한다 (null 은 그대로)
	 */
	private static String jsonEscape(String value) {
		// quoteAsString escapes quotes, backslashes and control characters without adding
		// surrounding quotes, e.g. a"b becomes a\"b; null stays null, which the payload then
		// writes as the text null inside quotes.
		if (value == null) {
			return null;
		}
		return new String(JsonStringEncoder.getInstance().quoteAsString(value));
	}
	
	/**
	 * 동시접속자를 체크한다.
	 * @param compno
	 * @param id
	 * @param pw
	 * @param date
	 */
	public void DosinCountCheck(String compno, String id, String pw, String date) {
		try{
	        // The dash-free value from getLocalMacAddress is appended to date after a dash to form
	        // the date parameter; only pw is URL-encoded. The response is not read and every
	        // failure is only printed.
	        String ipadd = IShopCommonLogin.getLocalMacAddress().replace("-", "");
	    	pw = encodeValue(pw);
	        String path = LOGIN_HOST + "/api/v1/dosincount" + "?compno=" + compno + "&id=" + id + "&pw=" + pw + "&date=" + date.concat("-").concat(ipadd);
	        
	        Request request = new Request.Builder().url(path).method("GET", null).build();
	        client.newCall(request).execute();
		}catch(Exception e){
			//silent
			YDMAStringUtil.Print(e.getMessage());
		}
	}
	private String encodeValue(String value) throws UnsupportedEncodingException {
	    // Form-style UTF-8 encoding, so a space becomes + and & becomes %26.
	    return URLEncoder.encode(value, StandardCharsets.UTF_8.toString());
	}
	
	/**
	 * 유저 카운팅 체크를 설정한다
	 * @param stat 1이면 logon, 0 이면 logoff
	 */
	public void setUserCountPermitAPI(String stat){
		try{
			String ipadd = IShopCommonLogin.getLocalMacAddress().replace("-", "");
			// Company and user come from the session, so a missing session throws and is only
			// printed; stat is sent as given.
			String compno = YDMASessonUtil.getCompnoInfo().getCompno();
			String id = YDMASessonUtil.getUserInfo().getUserId();
			String path = String.format("%s/api/v1/setusercount?compno=%s&id=%s&stat=%s&macaddr=%s"
									, MLinkAPI.LOGIN_HOST, compno, id, stat, ipadd);
	        
	        Request request = new Request.Builder().url(path).method("GET", null).build();
	        client.newCall(request).execute();
		}catch(Exception e){
			//silent
			YDMAStringUtil.Print(e.getMessage());
		}
	}
	
	/**
	 * 
	 * 현재 사용자의 정보를 다시 최신 상태로 업데이트 한다
	 * 1. enduse(사용종료)를 가져온다
	 * 2. priceType(오토레쉬 접근권한 사용여부) 가져오기
	 */
	public void findEnduseAndPriceType() {
    	
		try{
	    	// A non-numeric company number throws NumberFormatException and ends in the outer
	    	// catch with a printed message.
	    	int compno = Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno());
	        String id = YDMASessonUtil.getUserInfo().getUserId();
	        String path = String.format("%s/api/v1/findEnduseAndPriceType?compno=%s&id=%s", MLinkAPI.LOGIN_HOST, compno, id);
	        
	        //2. request 구성
	        Request request = new Request.Builder().url(path).method("GET", null).build();
	        // try-with-resources closes the response on every path, including the error branches.
	        try (Response response = client.newCall(request).execute()) {
	            if (response.isSuccessful() && response.body() != null){
	            	String data = response.body().string();
	            	if (data != null && data.length() > 0) {	            	
	            		ObjectMapper mapper = new ObjectMapper();
	            		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
	            		MLinkLoginResponseDto userInfo = mapper.readValue(data, MLinkLoginResponseDto.class);
	            		//정상값이 들어왓을경우에만(Exception 받지 않았을 시)
	            		if (userInfo != null) {
		        			//세션 사용자 정보에 결과값 반영
		        			YDMASessonUtil.getUserInfo().setEnduse(userInfo.enduse);
		        			YDMASessonUtil.getUserInfo().setPricetype(userInfo.pricetype);
	            		}
	            	}else {
						MLinkSessonUtil.get().ResultLoginText = "로그인 서버로부터 빈 응답을 받았습니다.";
	            	}
	            }else {
					MLinkSessonUtil.get().ResultLoginText = "로그인 서버로부터 응답이 없습니다.";
	            }	        	
	        }catch(IOException e){
	        	e.printStackTrace();
	        	MLinkSessonUtil.get().ResultLoginText = "API 호출 실패: " + e.getMessage();
	        }
		}catch(Exception e){
			e.printStackTrace();
			YDMAStringUtil.Print("세션 정보 파싱 오류: " + e.getMessage());
		}		
	}
	
	
	/**
	 * 
	 * 큐사인(이지클라우드) 제공 기한에 대한 정보를 가져옴
	 * [입력정보]
	 * 1. dto(seq, cloudname)
	 * [응답정보]
	 * 2. 인식 가능한 유효 엔드포인트 정보
	 */
	public CloudinaryApiInfoDto findEasyCloudStatus(CloudinaryApiInfoDto dto) {
    	
		// Starts as an empty DTO so that a non-success status, an empty body or an exception still
		// returns an object; the parsed value replaces it only when parsing succeeds.
		CloudinaryApiInfoDto EasyCloudInfo = new CloudinaryApiInfoDto();
		try{
	        String path = String.format("%s/api/v1/findEasyCloudStatus?seq=%s&cloudname=%s", MLinkAPI.LOGIN_HOST, dto.getSeq(), dto.getCloudname());
	        
	        //2. request 구성
	        Request request = new Request.Builder().url(path).method("GET", null).build();
	        try (Response response = client.newCall(request).execute()) {
	            if (response.isSuccessful() && response.body() != null){
	            	String data = response.body().string();
	            	if (data != null && data.length() > 0) {	            	
	            		ObjectMapper mapper = new ObjectMapper();
	            		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
	        			//정상값이 들어왓을경우에만(Exception 받지 않았을 시)
	        			EasyCloudInfo = mapper.readValue(data, CloudinaryApiInfoDto.class);
	            		if (EasyCloudInfo != null) {
	            			return EasyCloudInfo; 
	            		}
	            	}else {
						MLinkSessonUtil.get().ResultLoginText = "로그인 서버로부터 빈 응답을 받았습니다.";
	            	}
	            }else {
					MLinkSessonUtil.get().ResultLoginText = "로그인 서버로부터 응답이 없습니다.";
	            }	        	
	        }catch(IOException e){
	        	e.printStackTrace();
	        	MLinkSessonUtil.get().ResultLoginText = "API 호출 실패: " + e.getMessage();
	        }
		}catch(Exception e){
			e.printStackTrace();
			YDMAStringUtil.Print("세션 정보 파싱 오류: " + e.getMessage());
		}
		return EasyCloudInfo;		
	}	
}
