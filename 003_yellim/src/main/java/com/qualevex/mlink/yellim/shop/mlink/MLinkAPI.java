/*
 * Singleton client that logs in to the login server. Login builds the JSON body by hand, posts it
 * with OkHttp and parses the reply into MLinkLoginResponseDto. On resultCode "0" it fills the
 * returned UserDto and stores the reply in MLinkSessonUtil. Any other outcome leaves the UserDto
 * blank and writes a message to MLinkSessonUtil's ResultLoginText. A UserDto is always returned,
 * so callers check its fields, such as useyn "Y", to tell success apart.
 */
package com.qualevex.mlink.yellim.shop.mlink;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.io.JsonStringEncoder;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.data.dao.UserDto;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class MLinkAPI {

	private static MLinkAPI instance = new MLinkAPI();

	public static MLinkAPI get() {
		return instance;
	}

	static final String LOGIN_HOST = "http://api.login-server.example:8080";

	// JSON 문자열 값으로 안전하게 넣기 위한 이스케이프
	private static String jsonEscape(String value) {
		// quoteAsString escapes quotes, backslashes and control characters without adding
		// surrounding quotes, so the callers add them. For example, a"b becomes a\"b. A null
		// passes through and ends up as the text null inside quotes.
		return value == null ? null : new String(JsonStringEncoder.getInstance().quoteAsString(value));
	}

	public UserDto Login(String compno, String id, String pw) throws Exception {

		UserDto dto = new UserDto();

		StringBuffer payload = new StringBuffer();

		payload.append("{ \n");
		// compno goes in without quotes or escaping, so it lands as a JSON number and must already
		// be numeric text.
		payload.append("\t\"compno\":"+ compno+", \n");
		payload.append("\t\"userid\":\"" + jsonEscape(id) +"\", \n");
		payload.append("\t\"password\":\"" + jsonEscape(pw) +"\" \n");
		payload.append("}\n");

		try {

	        MediaType mediaType = MediaType.parse("");
	        RequestBody body = RequestBody.create(mediaType, payload.toString());
	        
			Request request = new Request.Builder()
					.url(LOGIN_HOST.concat("/api/v2/login"))
					.addHeader("Content-Type", "application/json")
					.post(body)
					.build();

			OkHttpClient client = new OkHttpClient();
			String data = client.newCall(request).execute().body().string().toString();

			// An empty body sets the message and returns the blank UserDto.
			if (data == null || data.length() <= 0) {
				MLinkSessonUtil.get().ResultLoginText = "로그인 서버로부터 응답이 없습니다.";
				return dto;
			}
			
			
			try
			{
				ObjectMapper mapper = new ObjectMapper(); 
				mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
				
				MLinkLoginResponseDto userInfo = mapper.readValue(data, MLinkLoginResponseDto.class);

				// A reply without resultCode throws here, and the inner catch reports the
				// exception message.
				if (userInfo.resultCode.equals("0")) {

					dto.setCompno(compno);
					dto.setUserId(id);
					dto.setUsernam(userInfo.usernam);
					// Keeps the password the caller supplied; the reply carries no password.
					dto.setUserpwd(pw);
					dto.setEmail(userInfo.email);
					dto.setProgcd(userInfo.progcd);
					dto.setUseyn("Y");
					
					dto.setLtype(userInfo.ltype);
					dto.setEnduse(userInfo.enduse);
					dto.setStartuse(userInfo.startuse);
					dto.setPricetype(userInfo.pricetype);
					dto.setY_priceType(userInfo.y_priceType);
					dto.setY_enduse(userInfo.y_enduse);
					
					MLinkSessonUtil.get().setUserInfo(userInfo);
					
				} else {
					
					switch(userInfo.resultCode)
					{
					
					case "-1":  // 미승인회원
					 					
						MLinkSessonUtil.get().ResultLoginText = "승인대기중 이십니다. 승인후 이용하실 수 있습니다.";
						break;
						
					case "-99": // 차단 아이디
						
						MLinkSessonUtil.get().ResultLoginText = "로그인하실 수 없습니다. 고객센터에 문의해 주십시오(차단아이디)";
						break;
						
					default :
												
						MLinkSessonUtil.get().ResultLoginText = "정의되어 있지 않는 에러입니다. 에러번호: ["+ userInfo.resultCode + "], 고객센터로 문의해 주세요";
						break;
					
					}
					
				}

			} catch (Exception e) {
				// A parse or mapping failure leaves the UserDto blank and reports the exception
				// text.
				MLinkSessonUtil.get().ResultLoginText = e.getMessage();
				
			}

		} catch (Exception e) {
			// A network or HTTP-call failure is reported the same way, and the blank UserDto is
			// still returned.
			MLinkSessonUtil.get().ResultLoginText = e.getMessage();
		}

		return dto;

	}

}
