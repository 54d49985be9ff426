/*
 * Fills AbstractProductAddService.readPage for the ESM list. Each page is one form POST with the
 * account cookies, whose paramsData JSON carries the site, the period and the seller id, and each
 * row of the data array becomes one ProductDTO. ESM dates are cut to their milliseconds and
 * converted with YDMATimeUtil, and the status code is mapped to the send-status and status
 * columns. A body without a data array gives an empty list, which ends the base run.
 */
package com.qualevex.mlink.tot.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.dto.DomemallDTO;
import com.qualevex.mlink.tot.dto.ProductAddProcessDTO;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;
import com.qualevex.mlink.tot.helper.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Imports the products of an 옥션 (shop0067) or G마켓 (shop0068) account from the ESM item list (seller
 * center, login cookies), 100 per page, registered in the period.
 */
public class AuctionProductAddService extends AbstractProductAddService {
	/**
	 * start is (page - 1) × LIMIT, so page 3 asks for rows 200 to 299.
	 */
	private static final int LIMIT = 100;

	@Override
	protected List<ProductDTO> readPage(ProductAddProcessDTO dto, int page, List<DomemallDTO> domemallInfos) throws Exception {
		ShoppingmallDTO shop = dto.getSHOPINFO();
		// Every shop code other than shop0067 is sent as site 2.
		String site = "shop0067".equals(shop.getSHOPCD()) ? "1" : "2";
		String param = "paramsData={\"Keyword\":\"\",\"SiteId\":\"" + site + "\",\"SellType\":0,\"CategoryCode\":\"\",\"CustCategoryCode\":0,"
				+ "\"TransPolicyNo\":0,\"StatusCode\":\"\",\"SearchDateType\":2,\"StartDate\":\"" + dto.getSTART_DATE() + "\",\"EndDate\":\""
				+ dto.getEND_DATE() + "\",\"SellerId\":\"" + shop.getSHOPPINGID() + "\",\"StockQty\":-1,\"SellPeriod\":0,"
				+ "\"DeliveryFeeApplyType\":0,\"OptAddDeliveryType\":0,\"SellMinPrice\":0,\"SellMaxPrice\":0,\"OptSelUseIs\":-1,"
				+ "\"GoodsIds\":\"\",\"SellMngCode\":\"\",\"OrderByType\":11,\"GoodsName\":\"\"}" + "&page=" + page + "&start="
				+ ((page - 1) * LIMIT) + "&limit=" + LIMIT;
		Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Sell/Items/GetItemMngList?_dc=").timeout(5 * 60 * 1000)
				.cookies(dto.getCOOKIES()).header("Origin", "https://www.esmplus.com")
				.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36")
				.requestBody(param).referrer("https://www.esmplus.com/Sell/Items/ItemsMng?menuCode=TDM100").method(Connection.Method.POST)
				.followRedirects(true).ignoreHttpErrors(true).ignoreContentType(true).execute();
		// A body that is not a JSON object makes parsing or getAsJsonObject throw, and the base
		// run then ends with -1.
		JsonObject body = JsonParser.parseString(rs.body()).getAsJsonObject();
		JsonArray data = body.has("data") && body.get("data").isJsonArray() ? body.getAsJsonArray("data") : new JsonArray();
		List<ProductDTO> result = new ArrayList<>();
		for (JsonElement element : data) {
			JsonObject item = element.getAsJsonObject();
			String goodsCd = JsonHelper.jsonNullStr(item.get("SellManageCode"));
			ProductDTO product = newProduct(shop, JsonHelper.jsonNullStr(item.get("SiteGoodsNo")), goodsCd,
					JsonHelper.jsonNullStr(item.get("GoodsName")), JsonHelper.jsonNullStr(item.get("SellPrice")),
					JsonHelper.jsonNullStr(item.get("CategoryCode")), "", domemallInfos);
			String start = dateOf(JsonHelper.jsonNullStr(item.get("DispStartDate")));
			// Without a display start date, the current time is stored as the registration time.
			product.setInsertdt(start.isEmpty() ? YDMATimeUtil.getCurrentTimeByYDFormat() : YDMATimeUtil.getLondtoDate(start));
			String end = dateOf(JsonHelper.jsonNullStr(item.get("DispEndDate")));
			product.setSaleenddt(end.isEmpty() ? "" : YDMATimeUtil.getDate1(end));
			product.setQty(JsonHelper.jsonNullStr(item.get("StockQty")));
			String statusCode = JsonHelper.jsonNullStr(item.get("StatusCode"));
			product.setSaleStatusCd(statusCode);
			product.setSendstats(sendStatus(statusCode));
			product.setStatus(status(statusCode));
			result.add(product);
		}
		return result;
	}

	/** The milliseconds inside "/Date(1700000000000)/", or "". */
	private static String dateOf(String value) {
		// Only the first "(" and the first ")" count; text that lacks either one, or has ")"
		// before "(", gives "".
		int open = value.indexOf('(');
		int close = value.indexOf(')');
		return open >= 0 && close > open ? value.substring(open + 1, close) : "";
	}

	/** ESM listing status: 01 waiting, 11 on sale, 21/22 ended, 31 stopped. */
	private static String sendStatus(String code) {
		// Codes not listed here, including "", give an empty send status.
		switch (code) {
		case "01": return "9000";
		case "11": return "8000";
		case "21":
		case "22": return "3000";
		case "31": return "4000";
		default: return "";
		}
	}

	private static String status(String code) {
		// Only the ended (21/22) and stopped (31) codes change status; every other code, waiting
		// and on sale included, gives "0".
		switch (code) {
		case "21":
		case "22": return "3";
		case "31": return "1";
		default: return "0";
		}
	}
}
