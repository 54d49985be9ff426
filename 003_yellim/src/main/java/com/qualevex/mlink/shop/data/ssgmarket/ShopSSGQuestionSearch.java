/*
 * Fetches customer product questions from the SSG API for a date range and turns each one into a
 * QuestListDto for the caller. Only the first element of the input list is used: its start and end
 * dates, API key and shop id drive the single POST request. The JSON reply is mapped onto
 * SSGProductQnaDto.QnaSearchList, and each entry is copied field by field into a new DTO. Errors
 * are printed rather than thrown, so callers get an empty or partly filled list when something
 * fails.
 */
package com.qualevex.mlink.shop.data.ssgmarket;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ShopSSGQuestionSearch extends ShopSSGQuestionContext {


	/**
	 * Base address that the question-list path is appended to.
	 */
	private static final String Host = "https://eapi.ssgadm.com";
	/**
	 * Built once per instance and reused for every request this object sends.
	 */
	private final OkHttpClient client = new OkHttpClient().newBuilder().build();;

	Map<String, String> cookie;;


	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		// Unknown JSON keys are ignored and empty strings become null objects, so extra or blank
		// fields in the reply do not make parsing fail.
		ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
				.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);     
		// Fills dtoArray in place; because the helper catches everything, this call never throws
		// and the list may come back empty.
		customorQnaList(prodList, dtoArray, mapper);
		
		return dtoArray;
	}

	private void customorQnaList(List<QuestListDto> prodList, List<QuestListDto> dtoArray, ObjectMapper mapper) {

		try {
			// Keeps the first eight characters of the start date, a yyyyMMdd value; the re-slicing
			// on the next line joins the same eight characters back together.
			String startDate = prodList.get(0).getStartDt().substring(0,8);
			startDate = startDate.substring(0,4) + startDate.substring(4,6) + startDate.substring(6,8);
			String endDate = prodList.get(0).getEndDt().substring(0,8);
			endDate = endDate.substring(0,4) + endDate.substring(4,6) + endDate.substring(6,8);

			// Each date gets "0000" appended, so an input of yyyyMMddHHmmss becomes yyyyMMdd0000
			// in qnaStartDt and qnaEndDt.
			String requestParmater = "{\"postngReq\":{\"qnaStartDt\":\""+startDate+"0000\",\"qnaEndDt\":\""+endDate+"0000\"}}";
			MediaType mediaType = MediaType.parse("");
			RequestBody body = RequestBody.create(mediaType, requestParmater);
			Request request = new Request.Builder().url(ShopSSGQuestionSearch.Host.concat("/api/postng/qnaList.ssg"))
					.method("POST", body)
					.addHeader("Authorization", prodList.get(0).getApikey())
					.addHeader("accept", "application/json")
					.addHeader("Content-Type", "application/json")
					.build();	
			
			try (Response response = client.newCall(request).execute()){
									
				SSGProductQnaDto.QnaSearchList   ResponseQnaList =  mapper.readValue(response.body().string().toString(), SSGProductQnaDto.QnaSearchList.class);
				
				// Rows are read only when resultCode is "00" and the first qnaList entry is not
				// null.
				if(ResponseQnaList.result.resultCode.equals("00") && ResponseQnaList.result.qnaList.get(0) != null) {

					for(int i=0;i<ResponseQnaList.result.qnaList.size();i++) {
						SSGProductQnaDto.QnaSearchList.Result.Qna query = ResponseQnaList.result.qnaList.get(i).qna;
										
						QuestListDto dto = new QuestListDto();
						// qnastat is set to "" here and then overwritten with "100" further down,
						// so the stored value is "100".
						dto.setQnastat("");
						dto.setQnaseq(query.postngId); //postngId
						// Keeps only the yyyyMMdd part of the registration timestamp.
						dto.setInsdm(query.regDts.substring(0, 8));
						dto.setMprodid(query.itemId);//itemId
						dto.setInsnm(query.regpeId); //regpeId
						dto.setSubject(query.postngTitleNm);
						dto.setSenddt("");
						dto.setStat("고객문의");
						dto.setRegdm(YDMATimeUtil.getCurrentTime());
						dto.setProdnm(query.itemNm);//itemNm
						dto.setQuests(query.postngCntt);//postngCntt
						dto.setQnastat("100");
						dto.setShopid(prodList.get(0).getShopid());
						// A question with no order number stores "" instead of null.
						dto.setOrdid(query.ordNo == null ? "": query.ordNo);//ordNo //주문번호
						dto.setShopnm("shop0411");
						dtoArray.add(dto);
					} 

				}

			}
			catch(Exception e) {
				// Wraps any request or mapping failure, so the outer catch prints it and the
				// method returns with whatever rows were already added.
				throw new Exception(e);
			}
			
		}
		catch(Exception e) 
		{
			e.printStackTrace();
		}	
	}
	
	 /**
	  * Builds the same postngReq JSON as the question search, but through the RequestParameter
	  * bean; it returns "" if building fails.
	  */
	 private String setRequestParam(List<QuestListDto>param) {
	        ObjectMapper mapper = new ObjectMapper();           
	        String json = "";
	        try {
	        	final SSGProductQnaDto.RequestParameter requestParmeter = new SSGProductQnaDto.RequestParameter(); 
	        	String startDate = param.get(0).getStartDt().substring(0,8);
                startDate = startDate.substring(0,4) + startDate.substring(4,6) + startDate.substring(6,8) + "0000";
                String endDate = param.get(0).getEndDt().substring(0,8);
                endDate = endDate.substring(0,4) + endDate.substring(4,6) + endDate.substring(6,8)  + "0000";
                Calendar calender_dateTime_from = Calendar.getInstance();
                calender_dateTime_from.add(Calendar.DATE, -6);
                Date date_from = calender_dateTime_from.getTime();
                SimpleDateFormat df_date_from = new SimpleDateFormat("yyyyMMdd");
                String dateTime_from = df_date_from.format(date_from);
	            
	            requestParmeter.postngReq = new SSGProductQnaDto.RequestParameter.PostngReq();
	            
	            requestParmeter.postngReq.qnaStartDt =startDate;
	            requestParmeter.postngReq.qnaEndDt   = endDate;
	            // Field visibility ANY lets Jackson write the bean's fields directly, without
	            // getters.
	            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
	            json = mapper.writeValueAsString(requestParmeter);
	        } catch(Exception e) {
	            e.printStackTrace();
	        }
	        return json;
	}
	

}
