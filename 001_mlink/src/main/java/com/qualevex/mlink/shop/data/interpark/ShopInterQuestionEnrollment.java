/*
 * Posts seller answers to customer questions and notice items on the mall's seller site. excute
 * logs in once with the first item's credentials and uses the first item's button state to choose
 * which kinds of items to answer. Each eligible item goes to one of two answer methods, which post
 * to the same endpoint under different field names. Every item sent is collected and returned.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;
import com.qualevex.mlink.shop.common.IShopCommonLogin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopInterQuestionEnrollment extends ShopInterQuestionContext{
	/**
	 * Not supported by this handler: always returns false.
	 */
	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}
	
	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<>();
		try{
			IShopCommonLogin is = new IShopCommonLogin() {};
			// Credentials, auth key and button state come only from prodList.get(0); the shop code
			// is fixed to "shop0004".
			Map<String, String> cookies = is.loginCookie(prodList.get(0).getShopid(), prodList.get(0).getShopPw(), "shop0004", true, prodList.get(0).getAuthkey1());
			// Example: "전체" gives "00", which answers 고객문의 and both 알리미 states; any other text
			// containing "문의" gives "01"; anything else gives "02". Items whose state fits none of
			// the chosen kinds are skipped and left out of the result.
			String listtp = prodList.get(0).getBtnstats().equals("전체") ? "00" :prodList.get(0).getBtnstats().contains("문의") ? "01" : "02";
			for(QuestListDto dto : prodList){
				if(listtp.equals("00")){	//전체
					if(dto.getStat().equals("고객문의")){
						customAnswer(cookies, dto, dtoArray);
					}else if(dto.getStat().equals("긴급알리미") || dto.getStat().equals("일반알리미")){
						urgentAnswer(cookies, dto, dtoArray);
					}
				}else if(listtp.equals("01")){	//고객문의
					if(dto.getStat().equals("고객문의")){
						customAnswer(cookies, dto, dtoArray);
					}
				}else if(listtp.equals("02")){	//긴급 / 일반 알리미
					if(dto.getStat().equals("긴급알리미") || dto.getStat().equals("일반알리미")){
						urgentAnswer(cookies, dto, dtoArray);
					}
				}
			}
		}catch(Exception e){
			// Errors are printed, not thrown. The caller gets the items handled before the
			// failure, or an empty list if login or prodList.get(0) fails.
			e.printStackTrace();
		}
		return dtoArray;
	}
	
	/**
	 * 긴급 / 일반 답변
	 * @param cookies
	 * @param dto
	 * @param dtoArray
	 * @throws IOException 
	 */
	private void urgentAnswer(Map<String, String> cookies, QuestListDto dto, List<QuestListDto> dtoArray) throws IOException {
		// Sends the answer as answerCont, with qnaseq as both qnaNo and scoreNo; customAnswer
		// posts to the same URL but uses content and qnaTopNo.
		String url = "https://ipss.interpark.com/service/SellerProductAlimiNQnaServiceManager.do?_method=insertAnswer&_style=ipssPro";
		Connection.Response rs = Jsoup.connect(url).cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.data("answerAllYN","N").data("type", dto.getStat()).data("qnaNo", dto.getQnaseq())
				.data("scoreNo", dto.getQnaseq()).data("answerCont",dto.getAnsws()).data("title", dto.getAnswstitle())
				.referrer("http://ipss.interpark.com/service/SellerProductAlimiNQnaServiceManager.do?_method=initial&_style=ipssPro")
				.method(Connection.Method.POST)
				.ignoreContentType(true).followRedirects(true).execute();
		String body = rs.body();
		JsonParser jsonparser = new JsonParser();
		JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
		// The item is added whether or not res_code is "200". Only a success sets the send time
		// and code, so a failed item keeps the values it already had.
		if(jsonobject.get("res_code").getAsString().equals("200")){
			dto.setSenddt(YDMATimeUtil.getCurrentTime());
			dto.setCode(jsonobject.get("res_code").getAsString());
		}
		dtoArray.add(dto);
	}
	
	/**
	 * 고객 문의 답변
	 * @param cookies
	 * @param dto
	 * @param dtoArray
	 * @throws IOException 
	 */
	private void customAnswer(Map<String, String> cookies, QuestListDto dto, List<QuestListDto> dtoArray) throws IOException{
		String url = "https://ipss.interpark.com/service/SellerProductAlimiNQnaServiceManager.do?_method=insertAnswer&_style=ipssPro";
		Connection.Response rs = Jsoup.connect(url)
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.data("answerAllYN","N").data("type",dto.getStat()).data("qnaNo", dto.getQnaseq())
				.data("qnaTopNo",dto.getQnaseq()).data("title",dto.getAnswstitle()).data("content",dto.getAnsws())
				.referrer("http://ipss.interpark.com/service/SellerProductAlimiNQnaServiceManager.do?_method=initial&_style=ipssPro")
				.method(Connection.Method.POST)
				.ignoreContentType(true).followRedirects(true).execute();
		String body = rs.body();
		JsonParser jsonparser = new JsonParser();
		JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
		if(jsonobject.get("res_code").getAsString().equals("200")){
			dto.setSenddt(YDMATimeUtil.getCurrentTime());
			dto.setCode(jsonobject.get("res_code").getAsString());
		}
		dtoArray.add(dto);
	}
}
