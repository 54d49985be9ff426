/*
 * Looks up, by a company goods code, the first live deal number on the shop's seller API, using
 * login cookies obtained elsewhere. The search is a hand-built JSON body sent by POST. The reply's
 * data.items array is read, and the first item's dealNo is returned, or an empty string when
 * nothing matches.
 */
package com.qualevex.mlink.shop.data.Tmon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class TmonExitsProductCd {

	/**
	 * Created eagerly and returned by get; the class holds no per-call state, so one shared
	 * instance is enough.
	 */
	static TmonExitsProductCd instance = new TmonExitsProductCd();
	
	public static TmonExitsProductCd get() {
		return instance;
	}

	
	/**
	 * 
	 * @param compayny_goods_cd  업체상품코드
	 */
	public String getisExistsProdNo(String compayny_goods_cd, Map<String, String> cookies) throws Exception{

		String shopprodno = "";
		try{
			StringBuilder sb = new StringBuilder();
			sb.append("{");
			sb.append("\"page\":1,");
			sb.append("\"size\":30,");
			sb.append("\"isPause\":\"N\",");
			sb.append("\"dealType\":\"om\",");
			sb.append("\"statusType\":\"LIVE\",");
			// The goods code is inserted into keyword as it is; only page 1 with up to 30 LIVE,
			// unpaused results is requested.
			sb.append("\"keyword\":\""+compayny_goods_cd+"\",");
			sb.append("\"dealNoList\":\"\",");
			sb.append("\"deliveryType\":\"\",");
			sb.append("\"dateType\":\"\",");
			sb.append("\"approvalStatus\":\"\",");
			sb.append("\"from\":\"\",");
			sb.append("\"to\":\"\",");
			sb.append("\"filter\":\"ALL\",");
			sb.append("\"isOMReject\":\"N\",");
			sb.append("\"dealFrom\":\"ALL\",");
			sb.append("\"deliveryFeeSrl\":\"\",");
			sb.append("\"sortCondition\":0,");
			sb.append("\"ascendingFlag\":true");
			sb.append("}");
			
			Connection.Response rs = Jsoup.connect("https://spc-om.tmon.co.kr/api/deals?search_from=db&api=1.0 ")
									.cookies(cookies)
									.requestBody(sb.toString())
									.header("Content-Type", "application/json; charset=UTF-8")
			        				.method(Connection.Method.POST)
			        				.timeout(30*1000)
			        				.ignoreContentType(true)
			        				.followRedirects(true)
			        				.execute();
			
			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject =  (JsonObject) jsonparser.parse(rs.body()); 
			jsonobject = (JsonObject)jsonobject.get("data");
			JsonArray  jsonArray  = (JsonArray)jsonobject.get("items");
			// With an empty items array, shopprodno stays "", so callers must read an empty result
			// as not found.
			if(jsonArray.size() > 0) {
				jsonobject = (JsonObject) jsonArray.get(0);
				shopprodno = jsonobject.get("dealNo").getAsString();
			}
			YDMAStringUtil.Print();
			
		}catch(Exception e) {
			// Any failure, including a body without data or items, is wrapped in a new exception
			// that carries the original's text in its message but not as its cause.
			throw new Exception("사이트에서 상품조회시 오류가 발생하였습니다.\n"+ e);
		}

		return shopprodno;
	}
		
}
