/*
 * Posts answers to Ownerclan inquiries over HTTP. excute logs in once for cookies and then calls
 * QuestionAnsws for each entry in order. QuestionAnsws sends the answer, records a result code and
 * message on the entry, and adds it to the returned list. writeFormField and mapToCookieString are
 * standalone helpers for multipart bodies and cookie headers.
 */
package com.qualevex.mlink.shop.data.ownerclan;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.QuestListDto;
import com.qualevex.mlink.shop.common.IShopCommonLogin;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * 오너클랜 답변 등록
 *
 */
public class ShopOwnerclanQuestionEnrollment extends ShopOwnerclanQuestionContext {

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<>();
		try {
			if (prodList.get(0).getBtnstats().equals("전체") || prodList.get(0).getBtnstats().contains("문의"));


			String startDate = prodList.get(0).getStartDt().substring(0,4) + "-" +  prodList.get(0).getStartDt().substring(4,6) + "-" + prodList.get(0).getStartDt().substring(6,8);
			String endDate = prodList.get(0).getEndDt().substring(0,4) + "-" +  prodList.get(0).getEndDt().substring(4,6) + "-" + prodList.get(0).getEndDt().substring(6,8);

			IShopCommonLogin is = new IShopCommonLogin() {
			};
			Map<String, String> cookies = new HashMap<>();
			// Logs in with the first entry's shop id, password and auth key plus a fixed shop
			// name, and shares the cookies with every post.
			cookies = is.loginCookie(prodList.get(0).getShopid(), prodList.get(0).getShopPw(),"shop0119", true,prodList.get(0).getAuthkey1());

			for(QuestListDto dto : prodList) {

				QuestionAnsws(dtoArray, dto, cookies);

			}
		} catch (Exception e) {
			// An exception stops the loop. The entries finished so far are returned and later ones
			// are left out.
			e.printStackTrace();
		}
		return dtoArray;
	}


	/**
	 * Writes one multipart part as a boundary line, a Content-Disposition header, a blank line,
	 * then the value and CRLF. The closing "--boundary--" line is not written here.
	 */
	private static void writeFormField(DataOutputStream request, String boundary, String fieldName, String fieldValue)
            throws IOException {
        String lineEnd = "\r\n";
        String twoHyphens = "--";
        request.writeBytes(twoHyphens + boundary + lineEnd);
        request.writeBytes("Content-Disposition: form-data; name=\"" + fieldName + "\"" + lineEnd);
        request.writeBytes(lineEnd);
        request.writeBytes(fieldValue + lineEnd);
    }

	/**
	 * Joins entries in map iteration order. For example {a=1, b=2} gives "a=1; b=2", and an empty
	 * map gives "".
	 */
	public static String mapToCookieString(Map<String, String> cookieMap) {
        StringBuilder cookieStringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
            cookieStringBuilder.append(entry.getKey())
                                .append("=")
                                .append(entry.getValue())
                                .append("; ");
        }
        // Remove the trailing "; "
        if (cookieStringBuilder.length() > 0) {
            cookieStringBuilder.delete(cookieStringBuilder.length() - 2, cookieStringBuilder.length());
        }
        return cookieStringBuilder.toString();
    }



	/**
	 * Sends the answer as a JSON string inside the content form field. CR and LF are removed, and
	 * backslashes and double quotes are escaped, so 'say "hi"' becomes 'say \"hi\"'. The order
	 * code comes from getMprodid.
	 */
	private void QuestionAnsws(List<QuestListDto> dtoArray, QuestListDto dto, Map<String, String> cookies) throws IOException {
		try {
			String url = "https://ownerclan.com/vender/ajax/shop_counsel_ajax.php";

			// 요청 헤더 설정
			Map<String, String> headers = new HashMap<>();
			headers.put("Accept", "application/json, text/javascript, */*; q=0.01");
			headers.put("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Safari/537.36");
			headers.put("Origin", "https://ownerclan.com");
			headers.put("Referer", "https://ownerclan.com/vender/vender_board.php?vidx="+dto.getQnaseq());
			headers.put("Accept-Language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7");
			headers.put("Host", "ownerclan.com");
			headers.put("Connection", "keep-alive");

			// POST 요청 전송
			Connection.Response response = Jsoup.connect(url)
					.headers(headers)
					.data("files_count", "0")
					.data("vidx", dto.getQnaseq())
					.data("qnatype", "2")
					.data("content", new StringBuilder()
							.append("{\"selected\":\"4\",\"re_content\":\"")
							.append(dto.getAnsws().replaceAll("[\\r\\n]","").replace("\\", "\\\\").replace("\"", "\\\""))
							.append("\"}").toString())
					.data("ordercode", dto.getMprodid())
					.data("mode", "boardDirect")
					.cookies(cookies)
					.method(Connection.Method.POST)
					.ignoreHttpErrors(true)
					.execute();

			String body = response.body();
			// An empty reply returns early, so the entry is not added and its code stays
			// unchanged.
			if(body.equals(""))
				return;
			// 	JSON 파싱을 위한 JsonParser 객체 생성
			JsonParser parser = new JsonParser();
			// A non-JSON reply throws here. The exception is printed and rethrown, which ends
			// excute's loop.
			JsonObject data = (JsonObject) parser.parse(body);

			// toString on a JSON string keeps its quotes, hence the quoted "success" comparison.
			// The stored msg keeps its quotes too.
			String result_msg = data.get("result").toString();
			if(result_msg.equals("\"success\"")) {
				dto.setSenddt(YDMATimeUtil.getCurrentTime());
				dto.setCode("200");
			} else {
				dto.setCode("400");
				dto.setMessage(data.get("msg").toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		// Only reached when a non-empty reply parses as JSON.
		dtoArray.add(dto);
	}
}
