/*
 * Posts seller answers to 11st through its REST API and reports each row's outcome. excute routes
 * each row by its stat: customer questions go to the product-QnA answer endpoint, and urgent
 * notices go to the notice answer endpoint. Each handler marks the row "200" or "400" and appends
 * it to the shared output list. A row that throws is recorded as "400" with the exception message.
 * Rows with any other stat are left out of the result.
 */
package com.qualevex.mlink.shop.data.elevenst;

import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PutMethod;

public class Shop11stQuestionEnrollment extends Shop11stQuestionContext {

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}

	/**
	 * One OkHttp client serves every notice request this instance makes; QnA answers use a new
	 * commons HttpClient per call.
	 */
	final OkHttpClient client = new OkHttpClient().newBuilder().build();

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<>();
		// The first row supplies the filter and date range. An empty list fails here, before the
		// try, so the exception leaves excute.
		QuestListDto queDto = prodList.get(0);
		try {
			// "전체" gives "00", a label containing "문의" gives "01", and any other label gives "02".
			// Each of the three branches below still handles both kinds of row; only the order of
			// the checks differs.
			String listtp = queDto.getBtnstats().equals("전체") ? "00" : queDto.getBtnstats().contains("문의") ? "01" : "02";
			// If a date conversion fails, the outer catch prints it and an empty list is returned.
			String start = YDMATimeUtil.convertSabangNetClaimDateToClmdt(queDto.getStartDt(),false);
			String end = YDMATimeUtil.convertSabangNetClaimDateToClmdt(queDto.getEndDt(),false);
			for (QuestListDto dto : prodList) {
				try {
				if (listtp.equals("00")) {
					if (dto.getStat().equals("고객문의")) {
						QuestionAnsws(dtoArray, start, end, dto);
					} else if (dto.getStat().equals("긴급알림") || dto.getStat().equals("긴급문의")) {
						Emergencyreminder_New(dtoArray, dto);
					}
				} else if (listtp.equals("01")) {// 문의
					if (dto.getStat().equals("고객문의")) {
						QuestionAnsws(dtoArray, start, end, dto);
					} else if (dto.getStat().equals("긴급문의") || dto.getStat().equals("긴급알림")) {
						Emergencyreminder_New(dtoArray, dto);
					}
				} else if (listtp.equals("02")) {// 알림
					if (dto.getStat().equals("긴급알림") || dto.getStat().equals("긴급문의")) {
						Emergencyreminder_New(dtoArray, dto);
					} else if (dto.getStat().equals("고객문의")) {
						QuestionAnsws(dtoArray, start, end, dto);
					}
				}
				} catch (Exception e) {
					e.printStackTrace();
					dto.setCode("400");
					dto.setMessage(e.getMessage());
					dtoArray.add(dto);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return dtoArray;
	}

	/**
	 * Sends a PUT with confirmYn Y, the notice sequence and the escaped answer, then parses the
	 * reply as an alimiResult. Result codes "200", "100" and "-10005" count as success.
	 */
	private void Emergencyreminder_New(List<QuestListDto> dtoArray, QuestListDto dto) throws IOException, JAXBException {
		MediaType mediaType = MediaType.parse("application/xml");
		String answer =
				"<request>\r\n" +
						"  <confirmYn>Y</confirmYn>\r\n" +
						"  <emerNtceSeq>" + dto.getQnaseq() + "</emerNtceSeq>\r\n" +
						"  <answerCtnt>" + escapeXml(dto.getAnsws()) + "</answerCtnt>\r\n" +
						"\t</request>";
		RequestBody body = RequestBody.create(mediaType, answer);
		Request request = new Request.Builder()
				.url("https://api.11st.co.kr/rest/alimi/alimianswer")
				.method("PUT", body)
				.addHeader("openapikey", dto.getApikey())
				.addHeader("Content-Type", "application/xml")
				.build();
		Response response = client.newCall(request).execute();
		JAXBContext jaxbContext = JAXBContext.newInstance(AlimiResult.class);
		Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
		// A reply that is not alimiResult XML throws JAXBException, which excute records as a
		// "400" row.
		AlimiResult result = (AlimiResult)unmarshaller.unmarshal(new StringReader(response.body().string()));
		// A missing result_code leaves resultCode null, so equals throws here and the row becomes
		// "400" through excute's catch.
		if (result.resultCode.equals("200") || result.resultCode.equals("100") || result.resultCode.equals("-10005")) {
			dto.setCode("200");
			dto.setSenddt(YDMATimeUtil.getCurrentTime());
		} else {
			dto.setCode("400");
			dto.setMessage(result.resultText);
		}
		dtoArray.add(dto);
	}

	private void QuestionAnsws(List<QuestListDto> dtoArray, String start, String end, QuestListDto dto) throws IOException {
		String apikey = dto.getApikey();
		// The question sequence and product id go into the URL path; the body holds only the
		// escaped answer.
		PutMethod put = new PutMethod(String.format("https://api.11st.co.kr/rest/prodqnaservices/prodqnaanswer/%s/%s",dto.getQnaseq(),dto.getMprodid()));
		put.setRequestHeader("openapikey", apikey);
		HttpClient httpclient = new HttpClient();
		try{
			String answer =
					"<ProductQna>\r\n" +
							"  <answerCont>" + escapeXml(dto.getAnsws()) + "</answerCont>\r\n" +
							"</ProductQna>";
			// Encoding the body as UTF-8 keeps non-ASCII answer text intact.
			InputStream is = new ByteArrayInputStream(answer.getBytes(StandardCharsets.UTF_8));
			put.setRequestBody(is);
			httpclient.executeMethod(put);
			YDMAStringUtil.Print("[MSG] StatusCode : " + put.getStatusCode());
			YDMAStringUtil.Print("[MSG] Result -Xml : " + put.getResponseBodyAsString());
			// Only HTTP 200 counts as success; any other status stores the raw response body as
			// the message.
			if (put.getStatusCode() == 200) {
				dto.setSenddt(YDMATimeUtil.getCurrentTime());
				dto.setCode("200");
			} else {
				dto.setCode("400");
				dto.setMessage(put.getResponseBodyAsString());
			}
		}catch (Exception e){
			// Rethrowing lets excute record the row as "400", and the finally block releases the
			// connection whether or not the call succeeds.
			throw e;
		} finally {
			put.releaseConnection();
		}
		dtoArray.add(dto);
	}

	// Escapes characters that would break the XML request body
	private static String escapeXml(String text) {
		if (text == null) {
			return null;
		}
		// The & is replaced first so the entities added by the later replacements are not escaped
		// twice, e.g. "a<b&c" becomes "a&lt;b&amp;c". A null answer returns null, which is
		// concatenated into the body as the text "null".
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * Maps the notice reply's alimiResult root and its result_code and result_text elements
	 * through the annotated getters. JAXB builds it through the implicit no-argument constructor,
	 * which works because the class is static.
	 */
	@XmlRootElement(name="alimiResult")
	public static class AlimiResult {
		private String resultCode;
		private String resultText;

		@XmlElement(name = "result_code")
		public String getResultCode() {
			return resultCode;
		}

		public void setResultCode(String resultCode) {
			this.resultCode = resultCode;
		}

		@XmlElement(name = "result_text")
		public String getResultText() {
			return resultText;
		}

		public void setResultText(String resultText) {
			this.resultText = resultText;
		}
	}
}
