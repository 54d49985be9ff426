package com.qualevex.mlink.shop.data.tossShopping;

import com.google.gson.JsonObject;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopTossShoppingQuestionEnrollment extends ShopTossShoppingQuestionContext{

	/**
	 * Posts an answer for each inquiry and records the outcome on its own entry. Credentials come
	 * from the first entry, so an empty list throws and gets wrapped below. A failure after some
	 * entries were handled returns those entries and the failed one, marked "400".
	 */
	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		IShopCommonLogin is = new IShopCommonLogin() {
		};

		Map<String, String> cookies = new HashMap<String, String>();
		int done = 0;

		try {
			cookies = is.getTossCookies(prodList.get(0).getShopid(), prodList.get(0).getShopPw());
			for(QuestListDto dto : prodList) {
				JsonObject requestBody = new JsonObject();
				requestBody.addProperty("productInquiryId", dto.getQnaseq());
				requestBody.addProperty("answer", dto.getAnsws());

				Connection.Response response = 
					    Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/product/inquiry")
					        .header("Content-Type", "application/json")
					        .cookies(cookies)
					        .requestBody(requestBody.toString())
					        .method(Connection.Method.POST)
					        .ignoreContentType(true)
					        .execute();

				// Success is detected by a plain text match on the compact JSON. Any other body
				// marks the entry "400", and the loop goes on to the next one.
				if (response.body().contains("\"resultType\":\"SUCCESS\"")) {
					dto.setSenddt(YDMATimeUtil.getCurrentTime());
					dto.setCode("200");
				}
				else dto.setCode("400");
				done++;
			}
			return prodList;		
		} catch (Exception e) {
			// A thrown error stops the loop. Entries already handled are returned, with the failed
			// one marked 400; the entries after it are not sent.
			if (done > 0) {
				prodList.get(done).setCode("400");
				prodList.get(done).setMessage("토스쇼핑 문의 답변 처리 중 에러가 발생했습니다. " + e);
				return prodList.subList(0, done + 1);
			}
			throw new Exception("토스쇼핑 문의 답변 처리 중 에러가 발생했습니다.", e);
		}
	}

}
