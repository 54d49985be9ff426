/*
 * Static helpers for the additional-information screens. Each public method picks the site, the
 * address type and the shop codes of the account. addresses then reads the first page of the
 * address book with that account's session cookies and turns each entry into one display string.
 * The return-address methods keep only the first entry.
 */
package com.qualevex.mlink.shop.data.auction;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Address-book look-ups of the Auction / Gmarket (ESM Plus) additional-information screens. The
 * screens log the selected account in first (ProductService.urlLogin), so the ESM session of that
 * account is read from IShopCommonLogin; registration itself is done by AuctionProductReg2Service.
 * Each address is given as "name : [zip] address detail".
 */
public class AuctionProductRegService {

	static final String ADDRESS_URL = "https://www.esmplus.com/Member/AddressBook/GetAddressBookList";
	static final String UA = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/127.0.0.0 Safari/537.36";

	/**
	 * Static helpers only; no instances are made.
	 */
	private AuctionProductRegService() {
	}

	/** 옥션 출고지 addresses of the account loginId. */
	public static List<String> getActionAddress(String loginId) throws Exception {
		// siteId 1 and addrType 1, with the two shop codes under which this account's cookies are
		// looked up.
		return addresses(loginId, "1", "1", "shop00671", "shop0067");
	}

	/** 지마켓 출고지 addresses of the account loginId. */
	public static List<String> getGmarketAddress(String loginId) throws Exception {
		return addresses(loginId, "2", "1", "shop00681", "shop0068");
	}

	/** 옥션 반품/교환지: the first return address of the account loginId, "" when none. */
	public static String getReturnAddress(String loginId) throws Exception {
		List<String> list = addresses(loginId, "1", "2", "shop00671", "shop0067");
		return list.isEmpty() ? "" : list.get(0);
	}

	/** 지마켓 반품/교환지: the first return address of the account loginId, "" when none. */
	public static String getGmarketReturnAddress(String loginId) throws Exception {
		List<String> list = addresses(loginId, "2", "2", "shop00681", "shop0068");
		return list.isEmpty() ? "" : list.get(0);
	}

	/**
	 * Addresses of the ESM address book for siteId (1 Auction, 2 Gmarket) and addrType (1 release,
	 * 2 return/exchange).
	 */
	static List<String> addresses(String loginId, String siteId, String addrType, String... shopcds) throws Exception {
		Map<String, String> cookies = IShopCommonLogin.accountCookies(loginId, shopcds);
		// An account with no stored session stops here with a request to log in first, before any
		// network call.
		if (cookies.isEmpty()) {
			throw new Exception("ESM에 먼저 로그인하여 주시기 바랍니다.");
		}
		// Only page 1 with a limit of 100 is posted, so an account with more entries gets only its
		// first 100.
		Connection.Response rs = Jsoup.connect(ADDRESS_URL).cookies(cookies).userAgent(UA)
				.header("Origin", "https://www.esmplus.com").header("X-Requested-With", "XMLHttpRequest")
				.referrer("https://www.esmplus.com/Member/AddressBook/AddressBookManagement")
				.data("siteId", siteId).data("addrType", addrType).data("page", "1").data("limit", "100")
				.method(Connection.Method.POST).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
		JsonElement root = new JsonParser().parse(rs.body());
		JsonArray arr = new JsonArray();
		// The reply may be a bare array or an object; for an object, the first of data, Data, rows
		// and list that holds an array is used, otherwise nothing is returned.
		if (root.isJsonArray()) {
			arr = root.getAsJsonArray();
		} else if (root.isJsonObject()) {
			JsonObject o = root.getAsJsonObject();
			for (String k : new String[] { "data", "Data", "rows", "list" }) {
				if (o.has(k) && o.get(k).isJsonArray()) {
					arr = o.getAsJsonArray(k);
					break;
				}
			}
		}
		List<String> out = new ArrayList<>();
		for (JsonElement e : arr) {
			if (!e.isJsonObject()) {
				continue;
			}
			JsonObject a = e.getAsJsonObject();
			String type = first(a, "AddrType", "addrType", "AddressType");
			// Entries whose type field is present and differs from the requested type are dropped;
			// entries without a type field are kept.
			if (!type.isEmpty() && !type.equals(addrType)) {
				continue;
			}
			String name = first(a, "AddrName", "AddressName", "Name", "name");
			String zip = first(a, "ZipCode", "zipCode", "PostNo");
			String addr = (first(a, "Addr1", "Address1", "address1", "BaseAddress") + " " + first(a, "Addr2", "Address2", "address2", "DetailAddress")).trim();
			// Example: name Home, zip 12345, Addr1 Main St and Addr2 101 give "Home : [12345] Main
			// St 101"; an empty name or zip drops its part, and trim removes the space left by an
			// empty detail line.
			out.add((name.isEmpty() ? "" : name + " : ") + (zip.isEmpty() ? "" : "[" + zip + "] ") + addr);
		}
		return out;
	}

	/**
	 * Returns the value of the first key that is present with a non-null value, as text for
	 * primitives and as JSON text for objects or arrays; "" when no key matches.
	 */
	static String first(JsonObject o, String... keys) {
		for (String k : keys) {
			if (o.has(k) && !o.get(k).isJsonNull()) {
				JsonElement e = o.get(k);
				return e.isJsonPrimitive() ? e.getAsString() : e.toString();
			}
		}
		return "";
	}
}
