/*
 * Resolves a screen name and a key to a help-board address for the help buttons. Two static tables
 * are filled once at class load: one per screen (key to address) and one per mall code. getUrl
 * checks them from the most specific entry to the board index. put is private and called only from
 * the static block, so the tables never change after loading and callers need no setup call.
 */
package com.qualevex.mlink.shop.mlink;

import java.util.HashMap;
import java.util.Map;

/**
 * Addresses of the help articles on the vendor's help board, by screen and by a key within the
 * screen (a dialog name, "Common" for the screen itself, or a mall code for the mall's own help).
 * The 도움말 buttons open the address in the browser.
 */
public class MLinkHelpArticleManager {

	/** Host of the vendor's help board. */
	public static final String HELP_HOST = "https://help.example";

	/** Board index, shown when no article is kept for a screen. */
	private static final String BOARD = HELP_HOST + "/board";

	/** screen -> (key -> address) */
	private static final Map<String, Map<String, String>> ARTICLES = new HashMap<String, Map<String, String>>();

	/** Help article of each mall (account setup, additional information). */
	private static final Map<String, String> MALL_ARTICLES = new HashMap<String, String>();

	static {
		// Some codes share one board entry, such as shop0003 and shop00031, so both give the same
		// address.
		MALL_ARTICLES.put("shop0110", BOARD + "/224"); // 카페24
		MALL_ARTICLES.put("shop9982", BOARD + "/87"); // 토스쇼핑
		MALL_ARTICLES.put("shop9984", BOARD + "/86"); // 올웨이즈
		MALL_ARTICLES.put("shop0055", BOARD + "/77"); // 스마트스토어
		MALL_ARTICLES.put("shop0004", BOARD + "/80"); // 바이즐(인터파크)
		MALL_ARTICLES.put("shop0273", BOARD + "/73"); // 카카오
		MALL_ARTICLES.put("shop0003", BOARD + "/78"); // 11번가
		MALL_ARTICLES.put("shop00031", BOARD + "/78");
		MALL_ARTICLES.put("shop0041", BOARD + "/84"); // 네이버페이
		MALL_ARTICLES.put("shop0075", BOARD + "/79"); // 쿠팡
		MALL_ARTICLES.put("shop0068", BOARD + "/82"); // G마켓
		MALL_ARTICLES.put("shop00681", BOARD + "/82");
		MALL_ARTICLES.put("shop0067", BOARD + "/81"); // 옥션
		MALL_ARTICLES.put("shop00671", BOARD + "/81");
		MALL_ARTICLES.put("shop0106", BOARD + "/90"); // 멸치쇼핑
		MALL_ARTICLES.put("shop0076", BOARD + "/85"); // 티몬
		MALL_ARTICLES.put("shop0287", BOARD + "/83"); // 위메프
		MALL_ARTICLES.put("shop0372", BOARD + "/89"); // 롯데온
		MALL_ARTICLES.put("shop0411", BOARD + "/88"); // SSG

		// A screen may hold several keys; Product11stManager ends up with two entries in one inner
		// map.
		put("ShopTaskManager", "Common", HELP_HOST + "/article/103");
		put("OrderListUpload11stManager", "OrderListUpload11stDetail", "https://support.example/help/order-upload");
		put("Product11stManager", "ShopProductAddDialog", HELP_HOST + "/article/129");
		put("Product11stManager", "ShopProductSyncDetail", HELP_HOST + "/article/99");
		put("Main", "Common", HELP_HOST + "/ArticleRead.nhn?articleid=110");
	}

	private static void put(String screen, String key, String url) {
		// computeIfAbsent creates the screen's inner map on its first key, so later keys of the
		// same screen join that map instead of replacing it.
		ARTICLES.computeIfAbsent(screen, k -> new HashMap<String, String>()).put(key, url);
	}

	/**
	 * Private, since the class is used only through its static members.
	 */
	private MLinkHelpArticleManager() {
	}

	/**
	 * Help address for a screen and key: the article kept for them, else the mall's article when
	 * the key is a mall code, else the screen's "Common" article, else the board index. null only
	 * without a screen name.
	 */
	public static String getUrl(String screenName, String key) {
		// A missing screen is the only case that gives null; every other input falls through to at
		// least the board index.
		if (screenName == null)
			return null;
		Map<String, String> screen = ARTICLES.get(screenName);
		// A key kept for the screen wins over the mall table, so a screen can override a mall's
		// help. For example, getUrl("Product11stManager", "ShopProductAddDialog") returns that
		// screen's article.
		if (screen != null && key != null && screen.containsKey(key))
			return screen.get(key);
		// Mall codes are checked even when the screen is unknown. For example, getUrl("Main",
		// "shop0055") returns the mall article because Main has no such key.
		if (key != null && MALL_ARTICLES.containsKey(key))
			return MALL_ARTICLES.get(key);
		// For example, getUrl("Main", "X") gives Main's Common article, while a screen with no
		// Common entry falls to the board index.
		if (screen != null && screen.containsKey("Common"))
			return screen.get("Common");
		return BOARD;
	}
}
