/*
 * Declares the contract each shop's order handler fulfils (login, order search, order confirmation
 * in full and Lite forms) and picks a handler for a shop id string. Callers get a handler through
 * getContext, which also passes an order status into that shop's context, or through
 * getContextLite; both return null for any id they do not list. The login helpers read credentials
 * from a DTO and pass them to IShopCommonLogin.loginCookie, adding two API key pieces for
 * shop0055. The other defaults are small parsing and formatting helpers that implementations
 * share.
 */
package com.qualevex.mlink.shop.common;

import com.google.gson.JsonElement;
import com.qualevex.mlink.shop.coupang.CoupangLiteOrderCommand;
import com.qualevex.mlink.shop.coupang.CoupangOrderContext;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;
import com.qualevex.mlink.shop.data.Melchi.MelchiLiteOrderCommand;
import com.qualevex.mlink.shop.data.Melchi.MelchiOrderContext;
import com.qualevex.mlink.shop.data.SeventyTwo.SeventyTwoOrderContext;
import com.qualevex.mlink.shop.data.Tmon.TmonLiteOrderCommand;
import com.qualevex.mlink.shop.data.Tmon.TmonOrderContext;
import com.qualevex.mlink.shop.data.alwayz.AlwayzLiteOrderCommand;
import com.qualevex.mlink.shop.data.alwayz.AlwayzOrderContext;
import com.qualevex.mlink.shop.data.auction.AuctionLiteOrderCommand;
import com.qualevex.mlink.shop.data.auction.AuctionOrderContext;
import com.qualevex.mlink.shop.data.cafe24.Cafe24LiteOrderCommand;
import com.qualevex.mlink.shop.data.cafe24.Cafe24OrderContext;
import com.qualevex.mlink.shop.data.domesin.DomeSinOrderContext;
import com.qualevex.mlink.shop.data.elevenst.ElevenstLiteOrderCommand;
import com.qualevex.mlink.shop.data.elevenst.ElevenstOrderContext;
import com.qualevex.mlink.shop.data.godomall.GodomallOrderContext;
import com.qualevex.mlink.shop.data.gsshop.GsShopOrderContext;
import com.qualevex.mlink.shop.data.interpark.BuyzleLiteOrderCommand;
import com.qualevex.mlink.shop.data.interpark.InterParkOrderContext;
import com.qualevex.mlink.shop.data.kakaostore.KakaoStoreLiteOrderCommand;
import com.qualevex.mlink.shop.data.kakaostore.KakaoStoreOrderContext;
import com.qualevex.mlink.shop.data.lotteon.LotteOnLiteOrderCommand;
import com.qualevex.mlink.shop.data.lotteon.LotteOnOrderContext;
import com.qualevex.mlink.shop.data.naverPay.NaverPayOrderContext;
import com.qualevex.mlink.shop.data.naverstore.NaverStoreLiteOrderCommand;
import com.qualevex.mlink.shop.data.naverstore.NaverStoreOrderContext;
import com.qualevex.mlink.shop.data.ownerclan.OwnerClanLiteOrderCommand;
import com.qualevex.mlink.shop.data.ownerclan.OwnerClanOrderContext;
import com.qualevex.mlink.shop.data.ssgmarket.SSGOrderContext;
import com.qualevex.mlink.shop.data.tossShopping.TossShoppingLiteOrderCommand;
import com.qualevex.mlink.shop.data.tossShopping.TossShoppingOrderContext;
import com.qualevex.mlink.shop.data.wemakeprice.WemarketOrderContext;
import com.qualevex.mlink.shop.data.whoisstore.WhoisStoreOrderContext;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public interface IShopOrderCommand {

	// 로그인 세팅
	void Login(String shop_userid, String shopPw, String o_shopid) throws Exception;

	// 주문 조회
	int Search(String shopid, String order_state, String order_date) throws Exception;
	int Search_conf(String shopid, String order_state, String order_date, String conf_dt) throws Exception;

	// 주문 확인 처리
	List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> url) throws Exception;

	// 주문 확인 처리 (Lite)
	List<ShopOrderMstNewDto> CompletedLite(ShopOrderMstNewDto param) throws Exception;

	default Map<String, String> getLoginCookie(List<ShopOrderMstDto> param) throws Exception {

		// Only the first list element supplies credentials, so an empty list throws
		// IndexOutOfBoundsException. A null shopid makes the equals check below throw
		// NullPointerException.
		String id = param.get(0).getShop_userid();
		String pw = param.get(0).getShopPw();
		String shopid = param.get(0).getShopid();
		String authKey = param.get(0).getAuthkey1();

		// IShopCommonLogin is an interface with no abstract methods, since IShopProductSync
		// extends it, so an empty anonymous class is enough to get an instance to call loginCookie
		// on.
		IShopCommonLogin login = new IShopCommonLogin() {};

		if (shopid.equals("shop0055")) {
			// 네이버 스토어는 apikey를 쉼표로 나눈 앞의 두 값을 추가로 전달
			List<String> list = Arrays.asList((param.get(0).getApikey()).split(","));

			// Arrays.asList never returns null, and split drops trailing empty strings. So
			// "k1,k2,k3" passes k1 and k2 and ignores k3, while "k1," leaves one piece and takes
			// the five-argument call. A null apikey throws NullPointerException before this check.
			if (list != null && list.size() > 1) {
				return login.loginCookie(id, pw, shopid, true, authKey, list.get(0), list.get(1));
			} else {
				return login.loginCookie(id, pw, shopid, true, authKey);
			}
		}

		return login.loginCookie(id, pw, shopid, true, authKey);
	}

	/**	================================================
	 * Lite
	 */
	static IShopOrderCommand getContextLite(String o_shopid) throws Exception {
		IShopOrderCommand obj = null;

		// Switching on a null id throws NullPointerException, and ids not listed leave obj null,
		// so callers must check the result. shop00671 and shop00681 share the Auction handler.
		// Each branch uses what getInstance returns rather than building a new object.
		switch (o_shopid) {
		case "shop00671":
		case "shop00681":
			obj = AuctionLiteOrderCommand.getInstance();
			break;
		case "shop00031":
			obj = ElevenstLiteOrderCommand.getInstance();
			break;
		case "shop0004":
			obj = BuyzleLiteOrderCommand.getInstance();
			break;
		case "shop0075":
			obj = CoupangLiteOrderCommand.getInstance();
			break;
		case "shop0076":
			obj = TmonLiteOrderCommand.getInstance();
			break;
		case "shop0106":
			obj = MelchiLiteOrderCommand.getInstance();
			break;
		case "shop9984":
			obj = AlwayzLiteOrderCommand.getInstance();
			break;
		case "shop0119":
			obj = OwnerClanLiteOrderCommand.getInstance();
			break; 
		case "shop0372":
			obj = LotteOnLiteOrderCommand.getInstance();
			break;
		case "shop0273":
			obj = KakaoStoreLiteOrderCommand.getInstance();
			break;
		case "shop9982":
			obj = TossShoppingLiteOrderCommand.getInstance();
			break;
		case "shop0110":
			obj = Cafe24LiteOrderCommand.getInstance();
			break;
		case "shop0055":
			obj = NaverStoreLiteOrderCommand.getInstance();
			break;
		}

		return obj;
	}

	/**
	 * Same steps as getLoginCookie, but reads from a single DTO, so there is no first-element
	 * lookup. A null shopid, or a null apikey for shop0055, throws NullPointerException.
	 */
	default Map<String, String> getLoginCookieLite(ShopOrderMstNewDto dto) throws Exception {

		String id = dto.getShop_userid();
		String pw = dto.getShopPw();
		String shopid = dto.getShopid();
		String authKey = dto.getAuthkey1();

		IShopCommonLogin login = new IShopCommonLogin() {};

		if (shopid.equals("shop0055")) {
			// 네이버 스토어는 apikey를 쉼표로 나눈 앞의 두 값을 추가로 전달
			List<String> list = Arrays.asList(dto.getApikey().split(","));

			if (list != null && list.size() > 1) {
				return login.loginCookie(id, pw, shopid, true, authKey, list.get(0), list.get(1));
			} else {
				return login.loginCookie(id, pw, shopid, true, authKey);
			}
		}

		return login.loginCookie(id, pw, shopid, true, authKey);
	}

	/**
	 * Strips every non-digit before parsing, so signs and separators are lost: "1,234원" gives 1234
	 * and "-5" gives 5. Null or digit-free input gives 0. A digit run too large for int, such as
	 * "99999999999", makes parseInt throw, which also yields 0.
	 */
	default int parseIntSafe(String s) {
		try {
			// 숫자만 추출
			String digits = onlyDigits(s);
			if (digits.isEmpty() || digits.equals("-"))
				return 0;
			return Integer.parseInt(digits);
		} catch (Exception e) {
			return 0;
		}
	}

	default String onlyDigits(String s) {
		// Null becomes an empty string so callers can test isEmpty without a separate null check.
		if (s == null)
			return "";
		return s.replaceAll("[^0-9]", ""); // 숫자만 남김
	}

	default String fmtInt(int v) {
		// Grouping separators follow the default locale; with comma grouping, 1234567 becomes
		// "1,234,567".
		return String.format("%,d", v);
	}

	/** 퍼센트 포맷 (소수 scale자리). */
	default String percentOf(int part, int base, int scale) {
		// A zero base returns "0%" rather than letting the double division produce Infinity or
		// NaN.
		if (base == 0)
			return "0%";
		// Multiplying by 100.0 first promotes to double, so a large part cannot overflow int. For
		// example, part 1, base 3, scale 2 gives 33.333..., formatted as "33.33%".
		double p = (part * 100.0) / base;
		// scale is spliced into the format pattern, so it must be non-negative or String.format
		// rejects the pattern. The doubled %% prints a literal percent sign, and Locale.KOREA
		// fixes the decimal point as '.'.
		return String.format(Locale.KOREA, "%." + scale + "f%%", p);
	}

	static IShopOrderCommand getContext(String shopid, String order_status) throws Exception {
		IShopOrderCommand obj = null;

		// Each branch fetches the shop's context through get() and lets setContext pick, from
		// order_status, the handler that is returned. Ids not listed give null, and a null shopid
		// throws NullPointerException.
		switch (shopid) {
			case "shop0075" :
				obj = CoupangOrderContext.get().setContext(order_status);
				break;
			case "shop9982" :
				obj = TossShoppingOrderContext.get().setContext(order_status);
				break;
			case "shop0004" :
				obj = InterParkOrderContext.get().setContext(order_status);
				break;
			case "shop00031" :
				obj = ElevenstOrderContext.get().setContext(order_status);
				break;
			case "shop9984" :
				obj = AlwayzOrderContext.get().setContext(order_status);
				break;
			case "shop00671" :
			case "shop00681" :
				obj = AuctionOrderContext.get().setContext(order_status);
				break;
			case "shop0076" : // 티몬
				obj = TmonOrderContext.get().setContext(order_status);
				break;
			case "shop0055" : // 네이버스토어, 스마트스토어
				obj = NaverStoreOrderContext.get().setContext(order_status);
				break;
			case "shop0372" : // 롯데온
				obj = LotteOnOrderContext.get().setContext(order_status);
				break;
			case "shop0119" : // 오너클랜
				obj = OwnerClanOrderContext.get().setContext(order_status);
				break;
			case "shop0287" : // 위메프
				obj = WemarketOrderContext.get().setContext(order_status);
				break;
			case "shop0007" : // GS샵
				obj = GsShopOrderContext.get().setContext(order_status);
				break;
			case "shop0110" : // 카페24
				obj = Cafe24OrderContext.get().setContext(order_status);
				break;
			case "shop9999" : // 후이즈
				obj = WhoisStoreOrderContext.get().setContext(order_status);
				break;
			case "shop0106" : // 멜치
				obj = MelchiOrderContext.get().setContext(order_status);
				break;
			case "shop0411" : // SSG마켓
				obj = SSGOrderContext.get().setContext(order_status);
				break;
			case "shop0211" : // 고도몰
				obj = GodomallOrderContext.get().setContext(order_status);
				break;
			case "shop0233" : // 72마켓
				obj = SeventyTwoOrderContext.get().setContext(order_status);
				break;
			case "shop0041" : // 네이버 결제
				obj = NaverPayOrderContext.get().setContext(order_status);
				break;
			case "shop0273" : // 카카오 스토어(톡스토어)
				obj = KakaoStoreOrderContext.get().setContext(order_status);
				break;
			// String switch matching is case-sensitive, so only the exact upper-case id "SHOP0283"
			// reaches this branch, not "shop0283".
			case "SHOP0283" : // 도매의신
				obj = DomeSinOrderContext.get().setContext(order_status);
				break;
		}

		return obj;
	}

	/**	================================================
	 * LoginCookie by QuestListDto List
	 */
	static Map<String, String> getLoginCookieQ(List<QuestListDto> param) throws Exception {

		// The fields map differently from getLoginCookie: the login id comes from getShopid, and
		// the shop id that is tested against shop0055 and passed on comes from getShopnm. Being
		// static, this can be called without a handler instance.
		String id = param.get(0).getShopid();
		String pw = param.get(0).getShopPw();
		String shopid = param.get(0).getShopnm();
		String authKey = param.get(0).getAuthkey1();

		IShopCommonLogin login = new IShopCommonLogin() {};

		if (shopid.equals("shop0055")) {
			// 네이버 스토어는 apikey를 쉼표로 나눈 앞의 두 값을 추가로 전달
			List<String> list = Arrays.asList((param.get(0).getApikey()).split(","));

			if (list != null && list.size() > 1) {
				return login.loginCookie(id, pw, shopid, true, authKey, list.get(0), list.get(1));
			} else {
				return login.loginCookie(id, pw, shopid, true, authKey);
			}
		}

		return login.loginCookie(id, pw, shopid, true, authKey);
	}

	default String jsonElementNullStr(JsonElement p) {
		// Returns "" for an absent member or JSON null. Otherwise it calls getAsString, which
		// gives a primitive's text and throws for objects and for arrays not holding exactly one
		// element.
		return (p == null || p.isJsonNull()) ? "" : p.getAsString();
	}
}
