/*
 * Looks up a product number on the SSG partner admin site by the seller's own goods code, using a
 * logged-in session's cookies. One GET request asks the item-management list for on-sale items
 * whose model name matches the code, under the supplier id passed as authkey. The JSON grid in the
 * reply is read, and the first row's third user-data cell is returned. An empty string means
 * nothing matched; any failure becomes a single wrapped Exception.
 */
package com.qualevex.mlink.shop.data.ssgmarket;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class SsgmarketExitsProductCd {

	/**
	 * Created eagerly when the class loads; get() always returns this one shared instance.
	 */
	static SsgmarketExitsProductCd instance = new SsgmarketExitsProductCd();

	public static SsgmarketExitsProductCd get() {
		return instance;
	}

	public String getisExistsProdNo(String compayny_goods_cd, Map<String, String> cookie, String authkey) throws Exception {

		String shopprodno = "";
		try {
			// The search runs from a fixed start date up to today, asks only for page 1 with up to
			// 50 rows, and passes the goods code as searchMdlNm. The request waits up to 300000 ms
			// (five minutes), follows redirects and ignores HTTP error statuses, so any reply body
			// goes on to JSON parsing.
			org.jsoup.Connection.Response rs = Jsoup.connect("http://po.ssgadm.com/om/itemMng/getOmItemMngListForPaging.ssg?"
					+ "searchStartDt=20100101&"
					+ "searchEndDt="+ YDMATimeUtil.getCurrentDateHanjin() + "&"
					+ "searchDtType=1&"
					+ "searchSellStatCd=20&"
					+ "searchItemNm=&"
					+ "searchSplVenId="+authkey+"&"
					+ "searchStdCtgGrpCd=&"
					+ "searchStdCtgLclsId=&"
					+ "searchStdCtgMclsId=&"
					+ "searchStdCtgSclsId=&"
					+ "searchStdCtgDclsId=&"
					+ "searchItemRegDivCd=40&"
					+ "searchItemRegDtlCd=40&"
					+ "searchBrandNm=&"
					+ "searchMdlNm="+compayny_goods_cd+"&"
					+ "searchManufcoNm=&"
					+ "searchCstmSellTypeCd=&"
					+ "searchIsInvExistsYn=&"
					+ "searchShppMthdCd=&"
					+ "searchSellStatCdOnly=&"
					+ "searchBuyConfirmPointYn=&"
					+ "searchReviewPointYn=&"
					+ "quickSearchIds=&"
					+ "page=1&"
					+ "pageSize=50&"
					+ "_=1628831571842")                  
					.cookies(cookie)
					.header("X-Requested-With", "XMLHttpRequest")
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.131 Safari/537.36")
					.referrer("http://po.ssgadm.com/")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.timeout( 300000)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();


			String body = rs.body();
			// Prints the raw reply, which helps when the admin site answers with something other
			// than the expected grid.
			YDMAStringUtil.Print(body);
			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
			// Casting the body to JsonObject and gridRows to JsonArray throws when the reply is
			// not that shape, and the catch below then reports it.
			JsonArray jsonArray = (JsonArray) jsonobject.get("gridRows");

			// No rows leaves shopprodno empty, which tells the caller that no product with this
			// code was found.
			if (jsonArray.size() > 0) {

				JsonObject jsonobject2 = (JsonObject) jsonArray.get(0);

				JsonArray gridRowUserDatas = (JsonArray) jsonobject2.get("gridRowUserDatas");
				// Takes the "data" value of the cell at index 2 of the first row only; any further
				// matching rows are not read.
				shopprodno = gridRowUserDatas.get(2).getAsJsonObject().get("data").getAsString();
			}
			return shopprodno;
		} catch (Exception e) {
			// Every failure, including parse and cast errors, is rethrown with a fixed message
			// followed by the original exception's text.
			throw new Exception("사이트에서 상품조회시 오류가 발생하였습니다.\n" + e);
		}	
	}

}
