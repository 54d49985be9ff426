/*
 * Looks up a product on the supplier portal's product list by the company goods code. It returns a
 * product number taken from the first matching row, or an empty string when nothing is found. The
 * search window runs from 364 days before today up to today, in the Asia/Seoul time zone.
 */
package com.qualevex.mlink.shop.data.gsshop;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

public class GsShopExitsProductCd {

	/**
	 * Eager shared instance reached through get(); the class keeps no state between calls.
	 */
	private static GsShopExitsProductCd instance = new GsShopExitsProductCd();
	
	public static GsShopExitsProductCd get() {
		return instance;
	}
	
	public String getisExistsProdNo(String compayny_goods_cd, Map<String, String> cookies) throws Exception {
		
		String prodNo = "";
		// Dates use the yyyyMMdd pattern. Subtracting 364 days gives a window of 365 calendar days
		// when both ends are counted, as in day 1 to day 365.
		String date364DaysAgo = LocalDate.now(ZoneId.of("Asia/Seoul"))
                .minusDays(364)
                .format(DateTimeFormatter.ofPattern("yyyyMMdd"));
		
		String today = LocalDate.now(ZoneId.of("Asia/Seoul"))
                .format(DateTimeFormatter.ofPattern("yyyyMMdd"));
		
		String baseUrl = "https://withgs.gsshop.com/prd/prdRegModifyList_M/list";
		// A LinkedHashMap keeps the parameters in the order they are put below.
		Map<String, String> params = new LinkedHashMap<>();
		params.put("coGoodsCond", "1");
		params.put("coGoodsNmCond", "1");		
		params.put("setInfo1", "Y");		
		params.put("setInfo2", "Y");		
		params.put("setInfo3", "Y");		
		params.put("setInfo4", "Y");		
		params.put("setInfo5", "Y");		
		params.put("coSetDe", "0");		
		params.put("coSetMd", "0");		
		params.put("coSetSh", "0");		
		params.put("coSetQa", "0");
		// The goods code is the only search value taken from the caller; the other text filters
		// stay empty.
		params.put("coGoodsTxt", compayny_goods_cd);
		params.put("coGoodsNmTxt", "");		
		params.put("coMediaType", "");		
		params.put("blckPrd", "");		
		params.put("regSubj", "");		
		params.put("dpatOpVal", "");		
		params.put("saleEndRsnCd", "");		
		params.put("clsChkStCd", "");		
		params.put("mdId", "");		
		params.put("rowsPerPage", "50");		
		params.put("dateFrom", date364DaysAgo);		
		params.put("dateTo", today);
		params.put("pageIdx", "1");		
		params.put("pageRange", "10");	
		
		try {
			GsShopRows rows =  GsShopApiClient.search(baseUrl, params, cookies);
			if(rows.getTotalCount() > 0) {
				// Only the first row is read, even when several products match the code.
				GsShopRow row = rows.getRows().get(0);
				// 판매대기 상태면 다른 열의 코드에 GSSHOP 접두어를 붙여 사용
				if("판매대기".equals(row.getCell(1))) {
					prodNo = "GSSHOP" + row.getCell(3);
	 			} else {
					prodNo = row.getCell(4);
				}	
			}
		
		} catch (Exception e) {
			// Any failure, including a failed search or a missing cell, is rethrown as a plain
			// Exception whose message carries the original's text. The original exception is not
			// attached as the cause.
			throw new Exception("상품조회실패 : 사이트에서 상품을 조회하는 도중에 오류가 발생하였습니다.["+e+"]");	
		}		
	
		return prodNo;
	}
}
