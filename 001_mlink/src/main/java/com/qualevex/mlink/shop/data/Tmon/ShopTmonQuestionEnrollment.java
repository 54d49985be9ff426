/*
 * Sends answers to shop questions as one batch. excute logs in once with the first entry's account
 * and key, picks a tab from that entry's button label, and sends each entry to one of two posting
 * methods according to its stat value. CustomerInquiry posts a form and checks the decoded text
 * reply, while ContactCustomerCenter posts JSON and checks data.code. Both record the outcome on
 * the entry as a code plus either a send time or a message.
 */
package com.qualevex.mlink.shop.data.Tmon;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;
import com.qualevex.mlink.shop.common.IShopCommonLogin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopTmonQuestionEnrollment extends ShopTmonQuestionContext {
	
	
	/**
	 * Overrides the inherited search and gives the same fixed false result.
	 */
	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}
	
	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		// The empty anonymous class uses the default loginCookie from IShopCommonLogin, and the
		// whole batch uses the first entry's credentials and key, so every entry must belong to
		// one account; an empty list throws at get(0) before the try block.
		IShopCommonLogin is = new IShopCommonLogin() {};
		Map<String, String> cookies = is.loginCookie(prodList.get(0).getShopid(), prodList.get(0).getShopPw(), "shop0076", true, prodList.get(0).getAuthkey1());
		
		try {
			// The first entry's button label sets the tab for the whole batch: 전체 gives 00, 문의
			// gives 01, and any other label gives 02.
			String listtp = (prodList.get(0).getBtnstats().equals("전체")?"00":(prodList.get(0).getBtnstats().equals("문의")?"01":"02")); //탭별구분처리
			
			for (QuestListDto dto : prodList) {
				
				//전체일때 
				if(listtp.equals("00")) {
					
					// Under 00, every stat other than 고객문의 is sent as a customer-center answer.
					if(dto.getStat().equals("고객문의")) {
						CustomerInquiry(cookies, dto);
					}else {
						ContactCustomerCenter(cookies, dto);
					}
					
				} else if(listtp.equals("01")){
					
					if(dto.getStat().equals("고객문의")) {
						CustomerInquiry(cookies, dto);
					}
					
				} else if(listtp.equals("02")){
					
					if(dto.getStat().equals("고객센터문의")) {
						ContactCustomerCenter(cookies, dto);
					}
				}
								
				// Every entry is returned, including ones skipped because their status does not
				// match the tab. On an exception, the entries before it are returned with the failed
				// one marked 400, or the error is thrown when none was handled.
				dtoArray.add(dto);
			}
			
			return dtoArray;
		}catch(Exception e) {
			e.printStackTrace();
			if (dtoArray.isEmpty()) {
				throw new Exception("티몬 문의 답변 전송 중 에러가 발생하였습니다: " + e);
			}
			// Entries are added in order, so dtoArray.size() is the index of the entry that
			// failed; for example, after 3 handled entries, prodList.get(3) is the one marked.
			QuestListDto failed = prodList.get(dtoArray.size());
			failed.setCode("400");
			failed.setMessage("티몬 문의 답변 전송 중 에러가 발생하였습니다: " + e);
			dtoArray.add(failed);
		}		

		return dtoArray;
	};
	
	//티몬 고객문의답변
	private void CustomerInquiry(Map<String, String> cookies, QuestListDto dto) throws IOException {
		String body;
		
		Connection.Response rs = Jsoup.connect("https://spc.tmon.co.kr/inquiry/replyInsert")
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.data("content",dto.getAnsws())  //답변내용
				.data("a_srl",dto.getQnaseq()) //시퀀스번호
				.referrer("https://spc.tmon.co.kr/inquiry")
				.method(Connection.Method.POST)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();
		
		body = rs.body();
		
		// Quotes are stripped so that, once the escapes are decoded, the reply can be compared as
		// plain text.
		body = body.replaceAll("\"", "");
		
		// \\uXXXX 이스케이프를 문자로 변환
		StringBuilder sb = new StringBuilder();
	    int len = body.length();
	    char ch;
	    // Each backslash-u followed by four hex digits becomes one char (for example, 0041 gives
	    // A), and i skips the five extra characters.
	    for( int i = 0; i < len; ++i ) {
	        ch = body.charAt(i);
	        if( ch == '\\' && body.charAt(i+1) == 'u' ) {
	            sb.append((char)Integer.parseInt(body.substring(i+2, i+6), 16));
	            i += 5;
	        }
	        else {
	            sb.append(ch);
	        }
	    }
	    
		body = sb.toString();
		YDMAStringUtil.Print(body);
		
		// Only this exact reply counts as success; any other reply text is stored as the error
		// message.
		if(body.equals("입력되었습니다.")) {
			dto.setSenddt(YDMATimeUtil.getCurrentTime());
			dto.setCode("200");

		}else {
			dto.setCode("400");
			dto.setMessage(body);
		}
	}
	
	//티몬 고객센터문의답변
	private void ContactCustomerCenter(Map<String, String> cookies, QuestListDto dto) throws IOException {
		// infono goes into the JSON unquoted, so it must be numeric text for the body to parse as
		// JSON.
		String json = "{\"csInquiryMessageGroupSeqNo\":"+dto.getInfono()+","+
					  "\"possibilityYn\":\"N\",\"impossibleReason\":\"etc\",\"expectedStartDate\":null,\"expectedEndDate\":null,"+
					  "\"deliveryCorpName\":\"\",\"invoiceNo\":null,\"content\":\""+dto.getAnsws()+"\"}";
		
		// Unlike CustomerInquiry, this request does not ignore HTTP errors, so an error status
		// throws from execute and reaches the catch in excute.
		Connection.Response rs = Jsoup.connect("https://spc-cs.tmon.co.kr/api/cs-inquiry")
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://spc-cs.tmon.co.kr/cs-inquiry")
				.header("Content-Type", "application/json")
				.requestBody(json)
				.method(Connection.Method.POST)
				.ignoreContentType(true)
				.followRedirects(true)
				.execute();
		
		String body = rs.body();
		YDMAStringUtil.Print(body);

		JsonParser jsonparser = new JsonParser();
		JsonObject jsonobject = (JsonObject)jsonparser.parse(body);
		
		JsonObject obj  = (JsonObject)jsonobject.get("data");
		
		
		if(obj.get("code").getAsString().equals("SUCCESS")) {
			dto.setSenddt(YDMATimeUtil.getCurrentTime());
			
			// On success, the code comes from the top-level httpCode field rather than a fixed
			// 200.
			dto.setCode(jsonobject.get("httpCode").getAsString());

		}else {
			dto.setCode("400");
			dto.setMessage(obj.get("message").getAsString());
		}
		
	}
}
