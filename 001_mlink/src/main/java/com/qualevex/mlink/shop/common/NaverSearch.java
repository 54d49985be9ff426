/*
 * Fetches the shopping keyword ranking for one category from Naver DataLab and returns it as a
 * list. getNaverBestSearch posts a form request with the caller's cookies, prints the raw reply,
 * and binds it with Jackson into the nested NaverRank holder. Only the ranks list is handed back,
 * and every failure reaches the caller as an IOException.
 */
package com.qualevex.mlink.shop.common;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class NaverSearch {

	/**
	 * Holder for the JSON reply: Jackson fills fields by matching property names, and with a
	 * default ObjectMapper any reply property not declared here makes readValue throw.
	 */
	private static class NaverRank {
		public String message;
		public Integer statusCode;
		public Integer returnCode;
		public String range;
		public String datetime;
		public String date;
		public List<NaverRanks> ranks;
		
		public String getMessage() {
			return message;
		}
		public void setMessage(String message) {
			this.message = message;
		}
		public Integer getStatusCode() {
			return statusCode;
		}
		public void setStatusCode(Integer statusCode) {
			this.statusCode = statusCode;
		}
		public Integer getReturnCode() {
			return returnCode;
		}
		public void setReturnCode(Integer returnCode) {
			this.returnCode = returnCode;
		}
		public String getRange() {
			return range;
		}
		public void setRange(String range) {
			this.range = range;
		}
		public String getDatetime() {
			return datetime;
		}
		public void setDatetime(String datetime) {
			this.datetime = datetime;
		}
		public String getDate() {
			return date;
		}
		public void setDate(String date) {
			this.date = date;
		}
		public List<NaverRanks> getRanks() {
			return ranks;
		}
		public void setRanks(List<NaverRanks> ranks) {
			this.ranks = ranks;
		}
		
	}
	
	public static List<NaverRanks> getNaverBestSearch(String categ, Map<String, String> cookie) throws IOException{
	Connection.Response rs = null;
		NaverRank naverRank = null;
		try {
			// The category is sent as cid and the date range comes from the two YDMATimeUtil
			// scheduler helpers; only page 1 with count 20 is requested, so one call fetches a
			// single page.
			rs = Jsoup
					.connect("https://datalab.naver.com/shoppingInsight/getCategoryKeywordRank.naver")
					.cookies(cookie)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.data("cid", categ)
					.data("timeUnit", "date")
					.data("startDate", YDMATimeUtil.getCurrentDateSchedulerMin())
					.data("endDate", YDMATimeUtil.getCurrentDateScheduler())
					.data("age", "")
					.data("gender", "")
					.data("device", "")
					.data("page", "1")
					.data("count", "20")
					.referrer("https://datalab.naver.com/shoppingInsight/sCategory.naver")
					.method(Connection.Method.POST)
					.execute();
			
			String body = rs.body();
			// Printed before parsing, so the raw reply is visible even when readValue fails.
			YDMAStringUtil.Print(body);
			
			ObjectMapper mapper = new ObjectMapper();
			naverRank = mapper.readValue(body, NaverRank.class);

		} catch(Exception e) {
			// IOExceptions pass through unchanged, and any other exception becomes the cause of a
			// new IOException, so callers catch one checked type.
			throw (e instanceof IOException) ? (IOException) e : new IOException(e);
		}
		// Returns null when the reply has no ranks property, since the field is then never set.
		return naverRank.getRanks();
		
	}
}
