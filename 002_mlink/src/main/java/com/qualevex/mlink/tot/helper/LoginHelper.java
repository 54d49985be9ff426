/*
 * Wraps the shop module's login so that callers get cookies or tokens with a failure turned into
 * an empty map, null or -99; loginCookie alone lets exceptions through. For the TOSS shop it also
 * checks whether saved cookies still work, and it finds the merchant id by fetching the merchant
 * info JSON and searching it recursively. No login state is kept in this class.
 */
package com.qualevex.mlink.tot.helper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Connection.Method;
import org.jsoup.Connection.Response;
import org.jsoup.Jsoup;

/*
 * 쇼핑몰 로그인(쿠키/토큰) 보조 기능 모음. 로그인 자체는 IShopCommonLogin 이 한다.
 */
public class LoginHelper {

	/** Shop code of the Toss shopping seller center. */
	private static final String TOSS = "shop9982";
	/**
	 * getTossMerchantID reads this endpoint with the account cookies; an answer with status 400 or
	 * above counts as unreadable.
	 */
	private static final String TOSS_MY_INFO = "https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/my-info";

	private LoginHelper() {
	}

	/**
	 * The anonymous class has an empty body, so every IShopCommonLogin method called on it is a
	 * default method of the interface; a fresh instance is made on every call.
	 */
	private static IShopCommonLogin login() {
		return new IShopCommonLogin() {
		};
	}

	/** Seller-site cookies of the mall account (the Alwayz token and sellerId for Alwayz). */
	public static Map<String, String> loginCookie(ShoppingmallDTO shop) throws Exception {
		return login().loginCookie(shop.getSHOPPINGID(), shop.getPASSWORD(), shop.getSHOPCD(), true, shop.getAUTHKEY1());
	}

	/** Alwayz seller API login: "token" and "sellerId"; an empty map when it fails. */
	public static Map<String, String> loginAlwayzInfo(String loginID, String password, String shopcd) {
		try {
			return IShopCommonLogin.loginAlwayzInfo(loginID, password, shopcd);
		} catch (Exception e) {
			e.printStackTrace();
			return new HashMap<String, String>();
		}
	}

	/** Toss seller-center cookies of the account; null when the login fails. */
	public static Map<String, String> getTossCookies(String loginID, String password) {
		try {
			return login().getTossCookies(loginID, password);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** True while the Toss cookies still open a logged-in page. */
	public static boolean tossHealthCheck(Map<String, String> cookies) {
		return IShopCommonLogin.isHealthCheck("", cookies, TOSS, "");
	}

	/**
	 * The merchant id the Toss cookies act for, read from the merchant info; with several
	 * merchants the one whose id or name equals merchant (when given). -99 when it cannot be read.
	 */
	public static int getTossMerchantID(Map<String, String> cookies, String merchant) {
		try {
			// ignoreHttpErrors keeps an error status from throwing so it can be mapped to -99
			// below, and ignoreContentType lets the JSON body be read.
			Response rs = Jsoup.connect(TOSS_MY_INFO).cookies(cookies).userAgent(ChromeExtention.USER_AGENT)
					.ignoreContentType(true).ignoreHttpErrors(true).method(Method.GET).execute();
			if (rs.statusCode() >= 400) {
				return -99;
			}
			Integer id = findMerchant(JsonParser.parseString(rs.body()), merchant);
			return id == null ? -99 : id;
		} catch (Exception e) {
			e.printStackTrace();
			return -99;
		}
	}

	/**
	 * An object's own merchantId wins; otherwise success, data, merchants and merchant are tried
	 * in that order, and an array picks its matching item. Example:
	 * {"success":{"merchants":[{"merchantId":5,"name":"A"},{"merchantId":7,"name":"B"}]}} gives 7
	 * for merchant "B", 5 for merchant "" and null for merchant "C".
	 */
	private static Integer findMerchant(JsonElement e, String merchant) {
		if (e == null || e.isJsonNull()) {
			return null;
		}
		if (e.isJsonArray()) {
			Integer first = null;
			for (JsonElement item : e.getAsJsonArray()) {
				Integer id = findMerchant(item, merchant);
				if (id != null && matches(item, merchant)) {
					return id;
				}
				if (first == null) {
					first = id;
				}
			}
			// Without a merchant, the first item that had an id is taken; with a merchant and no
			// match, the array yields null and the search moves on to the next key.
			return merchant == null || merchant.isEmpty() ? first : null;
		}
		if (!e.isJsonObject()) {
			return null;
		}
		JsonObject o = e.getAsJsonObject();
		if (o.has("merchantId") && o.get("merchantId").isJsonPrimitive()) {
			return o.get("merchantId").getAsInt();
		}
		for (String key : new String[] { "success", "data", "merchants", "merchant" }) {
			if (o.has(key)) {
				Integer id = findMerchant(o.get(key), merchant);
				if (id != null) {
					return id;
				}
			}
		}
		return null;
	}

	/**
	 * True for every item when merchant is null or empty. Otherwise true when one of the item's
	 * top-level primitive values equals merchant as text, so "7" matches a merchantId of 7.
	 */
	private static boolean matches(JsonElement item, String merchant) {
		if (merchant == null || merchant.isEmpty() || !item.isJsonObject()) {
			return merchant == null || merchant.isEmpty();
		}
		for (Map.Entry<String, JsonElement> field : item.getAsJsonObject().entrySet()) {
			if (field.getValue().isJsonPrimitive() && merchant.equals(field.getValue().getAsString())) {
				return true;
			}
		}
		return false;
	}
}
