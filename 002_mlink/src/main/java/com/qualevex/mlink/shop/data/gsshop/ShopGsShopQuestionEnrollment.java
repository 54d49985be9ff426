/*
 * Posts prepared answers to customer inquiries on the GS shop partner site and returns the
 * inquiries that were accepted. excute logs in once with the first item's credentials, then sends
 * each item to AllAnswer over the same cookie map. AllAnswer reads the customer number and inquiry
 * kind from the comma-joined infono value that the search class builds. Items that fail or are
 * rejected are left out of the result instead of stopping the batch.
 */
package com.qualevex.mlink.shop.data.gsshop;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopGsShopQuestionEnrollment extends ShopGsShopQuestionContext {

	/**
	 * An anonymous class with an empty body compiles only if the interface has no abstract
	 * methods, so this object uses only the interface's default methods.
	 */
	IShopCommonLogin is = new IShopCommonLogin() {};
	JsonParser pasrer = new JsonParser();
	/**
	 * Holds the last response and is overwritten by each AllAnswer call, so one instance should
	 * not post answers from two threads at once.
	 */
	Connection.Response rs;

	@Override
	public List<QuestListDto> excute(List<QuestListDto> questListDto) throws Exception {

		List<QuestListDto> retList = new ArrayList<QuestListDto>();
		// An empty input list throws here, before the try block, so that error reaches the caller
		// without being wrapped.
		QuestListDto prod = questListDto.get(0);

		try {

			// 로그인
			Map<String, String> cookies = is.loginCookie(prod.getShopid(), prod.getShopPw(), "shop0007", true, prod.getAuthkey1());
			// A failure on one item is only logged, so retList ends up holding just the items that
			// were saved.
			for (QuestListDto dto : questListDto) {
				try {
					AllAnswer(cookies, dto, retList);
				} catch (Exception e) {
					YDMAStringUtil.Print( "지에스샵 단건 답변 실패 [" + e.getMessage() + "]" );
				}
			}
			
			return retList;
		} catch (Exception e) {
			// Only the login failure reaches this handler, because per-item errors are caught
			// inside the loop.
			throw new Exception("지에스샵 문의 답변중에 오류가 발생하였습니다: " + e);
		}
	}
	
	private void AllAnswer(Map<String, String> cookies, QuestListDto dto, List<QuestListDto> retList) throws IOException {
		String ordId = dto.getOrdid() == null ? "" : dto.getOrdid();
		// infono is split on commas, with part 0 sent as the customer number and part 1 as the
		// inquiry kind. A value with no comma throws, and that item is skipped.
		rs = Jsoup.connect("https://withgs.gsshop.com/srv/custInqryAnswrMng/save")
				.cookies(cookies)
				.header("Accept", "application/json, text/javascript, */*; q=0.01")
				.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
				.data("answrRegIdx", "0")
				.data("answrRegInqryId", dto.getQnaseq())
				.data("answrRegInqryGbn", dto.getInfono().split(",")[1])
				.data("answrRegInqryTitle", dto.getSubject())
				.data("answrRegOrdNo", ordId)
				.data("answrRegCustNo", dto.getInfono().split(",")[0])
			    .data("answrRegCustNm", "")
			    .data("answrRegCustCelphnNo", "")
			    .data("rcvrCelphnNo", "")
			    .data("agreeYn", "N")
			    .data("answrRegInqryAnswrCntnt", dto.getAnsws())
			    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
			    .method(Connection.Method.POST)
			    .ignoreContentType(true)
			    .execute();
			
		// A non-200 status, or a result other than "S", drops the item from retList without
		// logging anything.
		if ( rs.statusCode() == 200 ) {
			JsonObject obj = pasrer.parse(rs.body()).getAsJsonObject();
			if ( "S".equals(obj.get("result").getAsString()) ) {
				dto.setSenddt(YDMATimeUtil.getCurrentTime());
				dto.setCode("200");
				retList.add(dto);
			}
		}
		
	}

}
