/*
 * Reads the fifth category level for the category picker. Completed logs in with the first row's
 * account and fetches the seller's whole category tree as JSON with the session cookies. It then
 * walks the tree down along the row's four category codes and returns the children of the last
 * node as rows. excute only forwards to Completed, and onEvent passes events on to the listener
 * set by addEventListner.
 */
package com.qualevex.mlink.shop.data.Tmon;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Tmon fifth category level: the children of the detail category (large, middle, small and detail
 * codes of the first row), read from the seller category tree.
 */
class TmonCategoryLevel5Command extends IShopCategoryTmonCommand implements IShopListener {

	/**
	 * Single shared instance; because listener lives on it, addEventListner replaces the listener
	 * for every caller of getInstance.
	 */
	private static final IShopCategoryCommand instance = new TmonCategoryLevel5Command();

	public static IShopCategoryCommand getInstance() {
		return instance;
	}

	IShopListener listener = null;

	private TmonCategoryLevel5Command() {
	}

	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
		// The download and headless settings are set before super.Login so that the login runs
		// with them.
		super.setFileDown(false);
		super.setHeadlessMode(true);
		super.Login(loginID, loginPw, shopcd, authkey);
	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		// The first row supplies both the account and the category path; an empty list makes
		// get(0) throw before any request.
		ShopCategoryDto first = param.get(0);
		Login(first.getShop_userid(), first.getShopPw(), "shop0076", first.getAuthkey());
		List<ShopCategoryDto> dtolist = new ArrayList<>();
		Map<String, String> cookies = getLoginCookie();
		// Cookies are joined as name=value pairs separated by semicolons, e.g. {a=1, b=2} gives
		// "a=1;b=2". HTTP errors are not thrown here; success is judged by the httpCode field of
		// the body.
		Connection.Response rs = Jsoup.connect("https://spc-om.tmon.co.kr/api/categories/nc/SELECTOR?catNm=")
				.header("Cookie", cookies.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining(";")))
				.header("Accept-Language", "ko-KR,ko;q=0.9").ignoreContentType(true).ignoreHttpErrors(true)
				.method(Connection.Method.GET).execute();
		JsonObject object = JsonParser.parseString(rs.body()).getAsJsonObject();
		// Any httpCode other than the string 200 yields an empty list rather than an error.
		if (!"200".equals(object.get("httpCode").getAsString()))
			return dtolist;
		JsonArray level = object.getAsJsonObject("data").getAsJsonArray("items");
		// Walk example: with codes A, B, C, D the loop finds catNo A among the roots, then B among
		// A's children, and so on, leaving level as D's children. A missing or null code matches
		// nothing and ends with an empty list.
		String[] path = { first.getCatlrgcd(), first.getCatmidcd(), first.getCatsmacd(), first.getCatdtlcd() };
		for (String code : path) {
			JsonArray next = null;
			for (JsonElement e : level) {
				JsonObject node = e.getAsJsonObject();
				if (node.get("catNo").getAsString().equals(code)) {
					// A node without a children array continues with an empty array, so the next
					// code finds no match and the result is empty; a last node without children
					// also gives an empty list.
					next = node.has("children") && node.get("children").isJsonArray() ? node.getAsJsonArray("children") : new JsonArray();
					break;
				}
			}
			if (next == null)
				return dtolist;
			level = next;
		}
		// Only the shop code and the detail-2 code and name are filled; the other category fields
		// of the new rows stay unset.
		for (JsonElement e : level) {
			JsonObject node = e.getAsJsonObject();
			ShopCategoryDto dto = new ShopCategoryDto();
			dto.setShopcd(first.getShopcd());
			dto.setCatdtlcd2(node.get("catNo").getAsString());
			dto.setCatdtlnm2(node.get("catNm").getAsString());
			dtolist.add(dto);
		}
		return dtolist;
	}

	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	}

	/**
	 * Events are dropped when no listener has been set.
	 */
	@Override
	public void onEvent(String val) {
		if (listener != null)
			listener.onEvent(val);
	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return Completed(param);
	}
}
