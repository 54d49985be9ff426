/*
 * Posts seller answers to customer questions and urgent notices through the marketplace's REST API
 * and records each outcome on the question row. excute routes each row by its stat label. Customer
 * questions go to QuestionAnsws, which sends a PUT with Commons HttpClient. The two urgent labels
 * go to Emergencyreminder_New, which sends a PUT with OkHttp and parses the reply into
 * AlimiResult. Both set code "200" and a send time on success, or "400" and a message otherwise,
 * then append the row to the shared result list.
 */
package com.qualevex.mlink.shop.data.elevenst;

import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.QuestListDto;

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

public class Shop11stQuestionEnrollment  extends Shop11stQuestionContext {

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<>();
		
		try {
			// listtp comes from the first row only: exactly "전체" gives "00", other text containing
			// "문의" gives "01", anything else gives "02". All three branches send each stat to the
			// same method and differ only in the order the labels are tested. Rows with any other
			// stat are left out of the result.
			String listtp = prodList.get(0).getBtnstats().equals("전체") ? "00" : prodList.get(0).getBtnstats().contains("문의") ? "01" : "02"; 
			// Turns yyyyMMdd into yyyy-MM-dd, e.g. "12345678" becomes "1234-56-78"; a value
			// shorter than eight characters throws.
			String start = prodList.get(0).getStartDt().substring(0,4) + "-" + prodList.get(0).getStartDt().substring(4,6) + "-" + prodList.get(0).getStartDt().substring(6,8);
			String end = prodList.get(0).getEndDt().substring(0,4) + "-" + prodList.get(0).getEndDt().substring(4,6) + "-" + prodList.get(0).getEndDt().substring(6,8);
			for (QuestListDto dto : prodList) {
				if(listtp.equals("00")) {
					if(dto.getStat().equals("고객문의")) {
						QuestionAnsws(dtoArray, start, end, dto);
					} else if(dto.getStat().equals("긴급알림") || dto.getStat().equals("긴급문의")) {
						Emergencyreminder_New(dtoArray, dto);
					}
				} else if(listtp.equals("01")) {
					if(dto.getStat().equals("고객문의")) {
						QuestionAnsws(dtoArray, start, end, dto);
					} else if(dto.getStat().equals("긴급문의") || dto.getStat().equals("긴급알림")) {
						Emergencyreminder_New(dtoArray, dto);
					}
				} else if(listtp.equals("02")) {
					if(dto.getStat().equals("긴급알림") || dto.getStat().equals("긴급문의")) {
						Emergencyreminder_New(dtoArray, dto);
					} else if(dto.getStat().equals("고객문의")) {
						QuestionAnsws(dtoArray, start, end, dto);
					}
				}
			}
			
		} catch(Exception e) {
			// A failure on any row is printed and ends the loop, so the rows already answered are
			// returned and the rest are never sent.
			e.printStackTrace();
		}
		return dtoArray;
	}
	
	private void Emergencyreminder_New(List<QuestListDto> dtoArray, QuestListDto dto) throws IOException, JAXBException {
		OkHttpClient client = new OkHttpClient().newBuilder()
				  .build();
				MediaType mediaType = MediaType.parse("application/xml");
				// The sequence and the answer text are escaped before they go into the XML;
				// confirmYn is always Y.
				String answer = "<request>\r\n" + 
						"  <confirmYn>Y</confirmYn>\r\n" + 
						"  <emerNtceSeq>"+escapeXml(dto.getQnaseq())+"</emerNtceSeq>\r\n" +
						"  <answerCtnt>"+escapeXml(dto.getAnsws())+"</answerCtnt>\r\n" +
						"	</request>";
				RequestBody body = RequestBody.create(mediaType, answer);
				Request request = new Request.Builder()
				  .url("http://api.11st.co.kr/rest/alimi/alimianswer")
				  .method("PUT", body)
				  .addHeader("openapikey", dto.getApikey())
				  .addHeader("Content-Type", "application/xml")
				  .build();
				Response response = client.newCall(request).execute();
				
				 JAXBContext jaxbContext = JAXBContext.newInstance(AlimiResult.class);
				 Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
				 AlimiResult result = (AlimiResult) unmarshaller.unmarshal(new StringReader(response.body().string()));
				 //response 결과로 담자 
				 if(result.resultCode.equals("200") || result.resultCode.equals("100") || result.resultCode.equals("-10005")) {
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
		PutMethod put = new PutMethod(String.format("http://api.11st.co.kr/rest/prodqnaservices/prodqnaanswer/%s/%s", dto.getQnaseq(), dto.getMprodid()));
		put.setRequestHeader("openapikey", apikey);
		HttpClient httpclient = new HttpClient();
		
		try {
			String answer = "<ProductQna>\r\n" + 
					"  <answerCont>"+escapeXml(dto.getAnsws())+"</answerCont>\r\n" + 
					"</ProductQna>"; 
					
			InputStream is = new ByteArrayInputStream(answer.getBytes(StandardCharsets.UTF_8));
			put.setRequestBody(is);
			httpclient.executeMethod(put);
			
			YDMAStringUtil.Print("[MSG] StatusCode : " + put.getStatusCode());
			YDMAStringUtil.Print("[MSG] Result -Xml : " + put.getResponseBodyAsString());
			// Only HTTP 200 counts as success; for any other status the response body is kept as
			// the message.
			if(put.getStatusCode() == 200) {
				dto.setSenddt(YDMATimeUtil.getCurrentTime());
				dto.setCode("200");
			}else {
				dto.setCode("400");
				dto.setMessage(put.getResponseBodyAsString());
			}
		} catch (Exception e) {
			throw e;
		} finally {
			// The connection is released even when the call throws; the exception then propagates
			// and the row is not added.
			put.releaseConnection();
		}
		dtoArray.add(dto);
	}
	
	/**
	 * Replaces the five XML special characters with entities, e.g. a<b&c becomes a&lt;b&amp;c.
	 * Null comes back as null, which the callers' string concatenation writes as the text "null".
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * With no accessor annotation, the default public-member access binds the getter/setter pairs,
	 * read as result_code and result_text under an alimiResult root.
	 */
	@XmlRootElement(name="alimiResult")
	public static class AlimiResult {
		private String resultCode;
		private String resultText;
		
		@XmlElement(name="result_code")
		public String getResultCode() {
			return resultCode;
		}
		public void setResultCode(String resultCode) {
			this.resultCode = resultCode;
		}
		
		@XmlElement(name="result_text")
		public String getResultText() {
			return resultText;
		}
		public void setResultText(String resultText) {
			this.resultText = resultText;
		}
	}
	
}
