/*
 * Sends seller replies to Coupang inquiries and records the API's answer for each one. excute
 * reads a filter from the first item's button state and, for each item, calls Question for online
 * inquiries or CallQuestion for call-center inquiries. Both helpers take the access key, secret
 * key and vendor id from the first item. Each builds an HMAC-signed POST to the gateway with a
 * JSON body, parses the response's code and message, and appends a result dto to the list that
 * excute returns. A failure on any item is printed and that item is left out, so the returned list
 * can be shorter than the input.
 */
package com.qualevex.mlink.shop.coupang;

import com.coupang.openapi.sdk.Hmac;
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
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

public class ShopCoupangQuestionEnrollment extends ShopCoupangQuestionContext  {
	private static final String SCHEMA = "https";
	private static final String HOST = "api-gateway.coupang.com";
	private static final int PORT = 443;
	
	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}
	
	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();  
		
		// The filter comes from item 0 only: "전체" gives 00, "문의" gives 01, and any other value
		// gives 02. An empty list throws IndexOutOfBoundsException here.
		String listtp = prodList.get(0).getBtnstats().equals("전체")?"00":(prodList.get(0).getBtnstats().equals("문의")?"01":"02");
		String method = "POST";
		
		for(int i = 0; i < prodList.size(); i ++) {	
			if(listtp.equals("00")) {
				// In mode 00 the route follows each item's own stat. Items whose stat is neither
				// "고객문의" nor "콜센터문의" get no request and no result.
				if(prodList.get(i).getStat().equals("고객문의")) {
					Question(prodList, dtoArray, method, i);
				}
				else if(prodList.get(i).getStat().equals("콜센터문의")) {
					CallQuestion(prodList, dtoArray, method, i);	
				}
			}
			else if(listtp.equals("01")) {
				// Modes 01 and 02 send every item to a single endpoint, whatever that item's stat
				// is.
				Question(prodList, dtoArray, method, i);				
			}
			else if(listtp.equals("02")) {
				CallQuestion(prodList, dtoArray, method, i);				
			}
		}
		return dtoArray;
	}
	private void CallQuestion(List<QuestListDto> prodList, List<QuestListDto> dtoArray, String method, int i) {
		// Credentials and vendor id always come from item 0, so every item in one call is sent
		// under the same account.
		String acessKey= prodList.get(0).getAuthkey1();
		String secretKey= prodList.get(0).getAuthkey2();	
		String vendorid= prodList.get(0).getApikey();
		String path = String.format("/v2/providers/openapi/apis/api/v4/vendors/%s/callCenterInquiries/%s/replies", vendorid, prodList.get(i).getQnaseq());
		// Windows line breaks in the answer are reduced to \n before sending, e.g. "a\r\nb"
		// becomes "a\nb".
		String content = prodList.get(i).getAnsws().replaceAll("\r\n", "\n");
		CloseableHttpClient httpClient = null;
		try {
			httpClient = HttpClients.createDefault();
			// http parameter
			URIBuilder uriBuilder = new URIBuilder().setPath(path);
			// body
			JsonObject obj = new JsonObject();					
			obj.addProperty("vendorId",prodList.get(i).getApikey());
			obj.addProperty("inquiryId",prodList.get(i).getQnaseq());
			obj.addProperty("content",content);
			obj.addProperty("replyBy", prodList.get(i).getShopid());
			// Unlike the online-inquiry body, this one also carries inquiryId and parentAnswerId,
			// taken from item i's qnaseq and infono. Its vendorId is also read from item i.
			obj.addProperty("parentAnswerId", prodList.get(i).getInfono());
			// param string으로 변환
			StringEntity params = new StringEntity(obj.toString(), "UTF-8");
			// hashcode 생성
			String authorization = Hmac.generate("POST", uriBuilder.build().toString(), secretKey, acessKey);
			// uri 생성 
			uriBuilder.setScheme(SCHEMA).setHost(HOST).setPort(PORT);
			// The signature was generated while the builder held only the path, so the signed
			// string is the relative path. Scheme, host and port are added only afterwards, for
			// the actual request URL.
			HttpPost requestPost = new HttpPost(uriBuilder.build().toString());		
			// header 추가 
			requestPost.addHeader("Authorization", authorization);
			requestPost.addHeader("content-type", "application/json");
			requestPost.setEntity(params);
			CloseableHttpResponse response = null;
			try {
				response = httpClient.execute(requestPost);
										
				HttpEntity entity = response.getEntity();	
				InputStream is = entity.getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is,"utf-8"));
				JsonParser parser = new JsonParser();
				// The response body must be a JSON object. Anything else throws here, is caught
				// below, and adds no result.
				JsonObject resObject = (JsonObject) parser.parse(br);
				
												
				// If the response lacks code or message, get returns null and the call throws,
				// which also drops the item.
				String code = resObject.get("code").getAsString();
				String message = resObject.get("message").getAsString();
								
				QuestListDto dto = new QuestListDto();
				dto.setInsnm(prodList.get(i).getInsnm());
				dto.setQnaseq(prodList.get(i).getQnaseq());
				dto.setShopid(prodList.get(i).getShopid());
				dto.setShopnm(prodList.get(i).getShopnm());
				// Each result is stamped with the time the response was processed. It copies the
				// item's identifying fields into a new dto instead of reusing the input dto.
				dto.setSenddt(YDMATimeUtil.getCurrentTime());
				dto.setCode(code);
				dto.setMessage(message);
				dtoArray.add(dto);
								
			} catch (Exception e) {
				// Errors are only printed, so excute goes on with the next item.
				e.printStackTrace();
			} finally {				
				// The response is closed on both success and failure. The client is created for
				// each call and closed in the outer finally.
				if (response != null) {
					try {
						response.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}	
		} catch (Exception e) {
			// This outer catch covers failures that happen before sending, such as building the
			// URI or the request entity.
			e.printStackTrace();
		} finally {
			if (httpClient != null) {
				try {
					httpClient.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	private void Question(List<QuestListDto> prodList, List<QuestListDto> dtoArray, String method, int i) {
		String acessKey= prodList.get(0).getAuthkey1();
		String secretKey= prodList.get(0).getAuthkey2();	
		String vendorid= prodList.get(0).getApikey();
		// Online-inquiry replies use the onlineInquiries path, which has the same
		// vendor-and-inquiry layout as the call-center path.
		String path = String.format("/v2/providers/openapi/apis/api/v4/vendors/%s/onlineInquiries/%s/replies", vendorid, prodList.get(i).getQnaseq());	
		String content = prodList.get(i).getAnsws().replaceAll("\r\n", "\n");
		CloseableHttpClient httpClient = null;
		try {
			httpClient = HttpClients.createDefault();
			URIBuilder uriBuilder = new URIBuilder().setPath(path);
			// hashcode 생성 
			String authorization = Hmac.generate("POST", uriBuilder.build().toString(), secretKey, acessKey);
			// uri 생성 
			uriBuilder.setScheme(SCHEMA).setHost(HOST).setPort(PORT);
			// As in CallQuestion, the signature was computed before scheme and host were set, so
			// only the relative path is signed.
			HttpPost requestPost = new HttpPost(uriBuilder.build().toString());
			// body
			JsonObject obj = new JsonObject();					
			obj.addProperty("content",content);// body
			obj.addProperty("vendorId",vendorid);
			// This body holds only content, vendorId and replyBy.
			obj.addProperty("replyBy",prodList.get(i).getShopid());			
			// string으로 변환 
			StringEntity params = new StringEntity(obj.toString(), "UTF-8");	
			// header 추가 
			requestPost.addHeader("Authorization", authorization);
			requestPost.addHeader("content-type", "application/json");
			requestPost.setEntity(params);		
			CloseableHttpResponse response = null;						
			try {					
			    response = httpClient.execute(requestPost);												
				HttpEntity entity = response.getEntity();												
				InputStream is = entity.getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is,"utf-8"));
				JsonParser parser = new JsonParser();
				// Response handling matches CallQuestion: a body that is not an object, or one
				// missing code or message, throws, is printed below, and leaves no result for this
				// item.
				JsonObject resObject = (JsonObject) parser.parse(br);							
				String code = resObject.get("code").getAsString();
				String message = resObject.get("message").getAsString();							
				QuestListDto dto = new QuestListDto();
				dto.setInsnm(prodList.get(i).getInsnm());
				dto.setQnaseq(prodList.get(i).getQnaseq());
				dto.setShopid(prodList.get(i).getShopid());
				dto.setShopnm(prodList.get(i).getShopnm());
				dto.setSenddt(YDMATimeUtil.getCurrentTime());
				dto.setCode(code);
				dto.setMessage(message);
				// Each successful reply adds exactly one result to the shared list, in input
				// order.
				dtoArray.add(dto);
						
			} catch (Exception e) {
				e.printStackTrace();
			} finally {				
				if (response != null) {
					try {
						response.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}		
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (httpClient != null) {
				try {
					httpClient.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
	}
}
