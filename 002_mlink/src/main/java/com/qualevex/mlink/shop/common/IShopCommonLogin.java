/*
 * Logs accounts in to seller and wholesale sites through a Selenium-driven Chrome and keeps the
 * session cookies for reuse. The site table gives each shop code a login page, field selectors and
 * a check page. browserLogin opens Chrome, fillLogin submits the form, readSession collects the
 * cookies and page-storage tokens, and putCookies writes them to the shared maps and the account
 * rows. The cookie getters first test cached cookies with isHealthCheck and log in again headless
 * only when that test fails. The default login methods pick a shop-specific path by shop code and
 * otherwise fall back to browserLogin.
 */
package com.qualevex.mlink.shop.common;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;

import java.net.NetworkInterface;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jsoup.Connection.Method;
import org.jsoup.Connection.Response;
import org.jsoup.Jsoup;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.NoAlertPresentException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Logs in to the markets and wholesale sites with the stored account, in Chrome (Selenium), and
 * hands back either the logged-in browser or its cookies.
 * <p>
 * Cookies of a successful login are kept in cokieManager and with the account (shopdtl / shopdtldome cookiekey, cookies; the start
 * login loads them back through ShopCommonDao.getShopCookies), and are reused while the site
 * still accepts them (isHealthCheck).
 * <p>
 * Everything is static or default, so callers use {@code new IShopCommonLogin() {}}; register
 * services and other implementers may override single logins.
 */
public interface IShopCommonLogin {

	/** Login cookies by cookie key (see cookieKey). */
	Map<String, Map<String, String>> cokieManager = new ConcurrentHashMap<>();

	/** Version of the Chrome in use, key "version". */
	Map<String, String> chromeVersion = new ConcurrentHashMap<>();

	/** Cookies of the latest login of each shop code (lower case), whatever the account. */
	Map<String, Map<String, String>> lastLogin = new ConcurrentHashMap<>();

	/**
	 * Cookies of the latest login to the shop code (for look-ups that run right after a log-in
	 * of the selected account, such as the address books); an empty map when there was none.
	 */
	static Map<String, String> lastCookies(String shopcd) {
		// The code is lower-cased before the look-up, the same way putCookies stores it, so
		// "SHOP0003" and "shop0003" find the same entry. A null code looks up the empty key. On a
		// hit the stored map itself is returned, not a copy, so changes by the caller are seen by
		// every later reader.
		Map<String, String> c = lastLogin.get(shopcd == null ? "" : shopcd.toLowerCase());
		// A miss gives a fresh map each time, so a caller may fill it without touching lastLogin.
		return c == null ? new HashMap<>() : c;
	}

	/**
	 * Cookies of the logged-in session of loginID at the first of shopcds that has one, else the
	 * latest login to any of them; an empty map when there is none.
	 */
	static Map<String, String> accountCookies(String loginID, String... shopcds) {
		// The first pass accepts only this exact account's session, under the same shopcd|loginID
		// key that browserLogin stores. The order of shopcds sets the priority: with ("shop0067",
		// "shop0068"), a stored shop0067 session of the account wins even if shop0068 logged in
		// later.
		for (String shopcd : shopcds) {
			Map<String, String> c = cokieManager.get(cookieKey(shopcd, loginID));
			if (c != null && !c.isEmpty())
				return c;
		}
		// The second pass falls back to whichever account logged in last to each code, so the
		// result may belong to another account of the same shop.
		for (String shopcd : shopcds) {
			Map<String, String> c = lastCookies(shopcd);
			if (!c.isEmpty())
				return c;
		}
		return new HashMap<>();
	}

	// ======================================================================================
	// site table
	// ======================================================================================

	String GENERIC_ID = "input#user-id, input#loginId, input#login_id, input#userid, input#user_id, input#userId, input#mall_id, "
			+ "input#username, input#mem_id, input#m_id, input#id, input[name=loginId], input[name=login_id], input[name=userid], "
			+ "input[name=user_id], input[name=userId], input[name=mem_id], input[name=m_id], input[name=username], input[name=id], "
			+ "input[type=email]";
	/**
	 * The GENERIC lists are comma separated CSS selectors that findFirst tries in order. The first
	 * displayed and enabled match wins, so earlier entries take priority when a page shows several
	 * candidates.
	 */
	String GENERIC_PW = "input[type=password]";
	String GENERIC_SUBMIT = "button[type=submit], input[type=submit], input[type=image], #btn_login, #btnLogin, #loginBtn, "
			+ ".btn_login, .btn-login, button.login";

	/**
	 * Login page, id field, password field, submit button and a page that only a logged-in
	 * session may open (for the health check) of a shop code; null for an unknown code.
	 */
	private static String[] site(String shopcd) {
		// Each entry holds five strings: [0] login page, [1] id selector, [2] password selector,
		// [3] submit selector and [4] check page. fillLogin reads [0] to [3] and isHealthCheck
		// reads [4]. An empty [4] makes isHealthCheck accept any non-empty cached cookies without
		// sending a request.
		if (shopcd == null)
			return null;
		// Matching ignores case, and several codes share one entry; shop0067, shop0068 and their
		// ...1 variants all use the same site. Logins for those codes differ only in the cookie
		// key built from the code.
		switch (shopcd.toLowerCase()) {
		case "shop0003":
		case "shop00031":
			return new String[] { "https://login.11st.co.kr/auth/front/selleroffice/login.tmall?returnURL=http://soffice.11st.co.kr",
					"#user-id", "#passWord", "button[type=submit]", "https://soffice.11st.co.kr/" };
		case "shop0004":
			return new String[] { "https://seller.buyzle.co.kr/login", GENERIC_ID, GENERIC_PW, GENERIC_SUBMIT,
					"https://seller.buyzle.co.kr/api/common/display-category" };
		case "shop0007":
			return new String[] { "https://withgs.gsshop.com/cmm/login", GENERIC_ID, GENERIC_PW, GENERIC_SUBMIT,
					"https://withgs.gsshop.com/prd/prdRegModifyList_M" };
		case "shop0041":
		case "shop0057":
			return new String[] { "https://nid.naver.com/nidlogin.login?url=https%3A%2F%2Fadmin.pay.naver.com%2F", "#id", "#pw",
					"#log\\.login", "https://admin.pay.naver.com/" };
		case "shop0055":
			return new String[] { "https://sell.smartstore.naver.com/#/login", GENERIC_ID, GENERIC_PW, GENERIC_SUBMIT,
					"https://sell.smartstore.naver.com/api/login/channels" };
		case "shop0067":
		case "shop0068":
		case "shop00671":
		case "shop00681":
			return new String[] { "https://signin.esmplus.com/login", GENERIC_ID, GENERIC_PW, GENERIC_SUBMIT,
					"https://www.esmplus.com/Home/Home" };
		case "shop0075":
			// A site-specific selector comes ahead of the generic list here, so findFirst tries it
			// first and uses the generic ones only when it is absent or hidden.
			return new String[] { "https://wing.coupang.com/login", "#username", "#password", "#kc-login, " + GENERIC_SUBMIT,
					"https://wing.coupang.com/" };
		case "shop0076":
			return new String[] { "https://spc.tmon.co.kr/member/login", GENERIC_ID, GENERIC_PW, GENERIC_SUBMIT,
					"https://spc-om.tmon.co.kr/" };
		case "shop0106":
			return new String[] { "https://scm.smelchi.com/login", "#j_username", "#j_password", GENERIC_SUBMIT,
					"https://scm.smelchi.com/" };
		case "shop0110":
			// With an empty check page, cached cookies for this code are never verified again;
			// isHealthCheck returns true for them.
			return new String[] { "https://eclogin.cafe24.com/Shop/", "#mall_id", "#userpasswd", GENERIC_SUBMIT, "" };
		case "shop0211":
			return new String[] { "https://www.godo.co.kr/login.gd", GENERIC_ID, GENERIC_PW, GENERIC_SUBMIT, "" };
		case "shop0233":
			return new String[] { "https://seller.72time.kr/mallinmall/login.asp", GENERIC_ID, GENERIC_PW, GENERIC_SUBMIT,
					"https://seller.72time.kr/mallinmall/goods/goods_list.asp" };
		case "shop0273":
			return new String[] { "https://comm-auth-web.kakao.com/seller/login", "input[name=loginId], " + GENERIC_ID, GENERIC_PW,
					GENERIC_SUBMIT, "https://store-buy-sell.kakao.com/" };
		case "shop0287":
			return new String[] { "https://wpartner.wemakeprice.com/login", "span input[type=text], " + GENERIC_ID, GENERIC_PW,
					GENERIC_SUBMIT, "https://wpartner.wemakeprice.com/qna/qnaMain" };
		case "shop0372":
			return new String[] { "https://store.lotteon.com/cm/main/login_SO.wsp", GENERIC_ID, GENERIC_PW, GENERIC_SUBMIT,
					"https://store.lotteon.com/" };
		case "shop0411":
			return new String[] { "https://po.ssgadm.com/login.ssg", GENERIC_ID, GENERIC_PW, GENERIC_SUBMIT, "http://po.ssgadm.com/" };
		case "shop9982":
			return new String[] { "https://shopping-seller.toss.im/", "input[name=username]", "input[name=password]",
					"form button, " + GENERIC_SUBMIT,
					"https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/my-info" };
		case "shop9984":
			return new String[] { "https://alwayz-seller.ilevit.com/login", GENERIC_ID, GENERIC_PW, GENERIC_SUBMIT, "" };
		case "shop0119":
			return new String[] { "https://ownerclan.com/vender/login.php", GENERIC_ID, GENERIC_PW, GENERIC_SUBMIT,
					"https://ownerclan.com/vender/order_list.php" };
		// wholesale suppliers
		case "shop0120":
			return new String[] { "https://ownerclan.com/V2/member/loginform.php", GENERIC_ID, GENERIC_PW, GENERIC_SUBMIT,
					"https://www.ownerclan.com/V2/service/noticeList.php" };
		case "shop0203":
			return new String[] { "https://www.wholesaledepot.co.kr/shop/member/login.php", GENERIC_ID, GENERIC_PW, GENERIC_SUBMIT,
					"https://www.wholesaledepot.co.kr/shop/mypage/mypage_orderlist.php" };
		case "shop0283":
		case "shop0284":
			return new String[] { "https://www.domesin.com/login.html", GENERIC_ID, GENERIC_PW, GENERIC_SUBMIT,
					"https://www.domesin.com/scm/M_order/list.html" };
		case "shop0286":
			return new String[] { "https://b2b.funn.co.kr/login.asp", GENERIC_ID, GENERIC_PW, GENERIC_SUBMIT,
					"https://b2b.funn.co.kr/my/Order_Uploadlist.asp" };
		case "shop0316":
			return new String[] { "http://www.tobizon.co.kr/mall/member/login.php", GENERIC_ID, GENERIC_PW, GENERIC_SUBMIT,
					"http://www.tobizon.co.kr/mall/mypage/orderlist.php" };
		case "shop0319":
			return new String[] { "https://domeggook.com/ssl/member/mem_loginForm.php", GENERIC_ID, GENERIC_PW, GENERIC_SUBMIT,
					"https://domeme.domeggook.com/main/myPage/emoney/my_emoneyPanel.php" };
		case "shop9992":
			return new String[] { "http://w-trading.co.kr/member/login.php?redirect=w-trading.co.kr%2F", GENERIC_ID, GENERIC_PW,
					GENERIC_SUBMIT, "http://w-trading.co.kr/mypage/order.php" };
		case "shop9994":
			return new String[] { "https://3mro.co.kr/shop/member/login.php", GENERIC_ID, GENERIC_PW, GENERIC_SUBMIT,
					"https://3mro.co.kr/shop/mypage.php" };
		case "shop9995":
			return new String[] { "https://www.zentrade.co.kr/shop/member/login.php", GENERIC_ID, GENERIC_PW, GENERIC_SUBMIT, "" };
		case "shop9996":
			return new String[] { "https://www.onch3.co.kr/login/login_web.php", GENERIC_ID, GENERIC_PW, GENERIC_SUBMIT,
					"https://www.onch3.co.kr/onch_memo_list.html" };
		case "shop5001":
			return new String[] { "https://www.hubseller.co.kr/?menuType=member&mode=login", GENERIC_ID, GENERIC_PW, GENERIC_SUBMIT,
					"" };
		case "shop9989":
			return new String[] { "https://www.sellerfriend.co.kr/member/login.php", GENERIC_ID, GENERIC_PW, GENERIC_SUBMIT,
					"https://www.sellerfriend.co.kr/mypage/order_list.php" };
		case "shop9987":
			return new String[] { "https://onnme.com/member/login.html", GENERIC_ID, GENERIC_PW, GENERIC_SUBMIT,
					"https://onnme.com/myshop/order/list.html" };
		case "shop9991":
			return new String[] { "https://www.domeatoz.com/login", GENERIC_ID, GENERIC_PW, GENERIC_SUBMIT,
					"https://www.domeatoz.com/orderlist" };
		case "shop9990":
			return new String[] { "https://www.feelwoo.com/member/login.php", GENERIC_ID, GENERIC_PW, GENERIC_SUBMIT,
					"https://www.feelwoo.com/mypage/order_list.php" };
		case "shop9985":
			return new String[] { "https://www.domaemart.com/shop/member/login.php", GENERIC_ID, GENERIC_PW, GENERIC_SUBMIT,
					"https://www.domaemart.com/shop/mypage.php" };
		case "shop9986":
			return new String[] { "https://www.roomnoffice.co.kr/member/login.html", GENERIC_ID, GENERIC_PW, GENERIC_SUBMIT, "" };
		// For an unknown code, browserLogin throws before any browser starts, while isHealthCheck
		// treats the cookies as still valid.
		default:
			return null;
		}
	}

	// ======================================================================================
	// browser helpers
	// ======================================================================================

	/** The first displayed element that matches one of the comma separated selectors, or null. */
	private static WebElement findFirst(ChromeDriver driver, String selectors) {
		// A null list means nothing to find, and the method returns no element instead of
		// throwing.
		if (selectors == null)
			return null;
		// The list is split on a comma plus any following whitespace, so "#kc-login,
		// button[type=submit]" gives two selectors. Escapes such as "#log\\.login" survive because
		// only commas split.
		for (String sel : selectors.split(",\\s*")) {
			try {
				// A selector that is not valid CSS, or an element that goes stale while being
				// checked, throws. The exception is swallowed and the next selector is tried.
				// Hidden or disabled matches are skipped.
				for (WebElement e : driver.findElements(By.cssSelector(sel.trim()))) {
					if (e.isDisplayed() && e.isEnabled())
						return e;
				}
			} catch (Exception ignored) {
			}
		}
		return null;
	}

	/** Waits up to seconds for an element of selectors. */
	private static WebElement waitFor(ChromeDriver driver, String selectors, int seconds) throws InterruptedException {
		// The product is computed in long, and the loop polls every 200 ms, so a 10 second wait
		// makes about 50 tries. When the time runs out it returns null instead of throwing, and
		// the caller decides what a missing element means.
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (System.currentTimeMillis() < end) {
			WebElement e = findFirst(driver, selectors);
			if (e != null)
				return e;
			Thread.sleep(200);
		}
		return null;
	}

	/**
	 * Opens the login page of the site in driver, fills id and password and submits. A browser
	 * alert after the submit (wrong id or password on most sites) fails the login.
	 */
	private static void fillLogin(ChromeDriver driver, String[] site, String loginID, String password) throws Exception {
		ChromeScript.get().get(driver, site[0]);
		// The password wait starts only after the id wait ends, so a page with neither field can
		// take up to 15 seconds to fail.
		WebElement id = waitFor(driver, site[1], 10);
		WebElement pw = waitFor(driver, site[2], 5);
		// If either field is missing and the browser has already moved off the login page, the
		// method returns as if logged in. A session already in the browser can redirect it there.
		// On the login page itself it throws instead. The check is exact string equality with
		// site[0], so any change to the URL counts as moved off.
		if (id == null || pw == null) {
			// already logged in: the login form is not shown any more
			if (!driver.getCurrentUrl().equals(site[0]))
				return;
			throw new Exception("로그인 화면을 찾을 수 없습니다. : " + site[0]);
		}
		// Each field is cleared first so that autofilled text is replaced, not appended to.
		id.clear();
		id.sendKeys(loginID);
		pw.clear();
		pw.sendKeys(password);
		WebElement submit = findFirst(driver, site[3]);
		// The URL before the submit is passed to waitOtherPageSleep below as the page to move away
		// from.
		String before = driver.getCurrentUrl();
		// If no submit button is visible, pressing Enter in the password field submits the form.
		if (submit != null) {
			submit.click();
		} else {
			pw.sendKeys(Keys.ENTER);
		}
		// The alert check runs after a fixed one second pause, so an alert that appears later than
		// that is not caught here.
		Thread.sleep(1000);
		try {
			// The alert text goes into the failure message, and the alert is accepted first so the
			// page is no longer blocked. The Exception thrown here is not a
			// NoAlertPresentException, so it escapes the catch below and reaches browserLogin.
			String text = driver.switchTo().alert().getText();
			driver.switchTo().alert().accept();
			throw new Exception("로그인에 실패했습니다. " + text);
		} catch (NoAlertPresentException noAlert) {
			// no alert: the login went through
		}
		// After the page changes, the URL is checked for an extra confirmation step.
		ChromeScript.get().waitOtherPageSleep(before, driver);
		// Naver and some others show a device/certification step first
		if (driver.getCurrentUrl().contains("certify") || driver.getCurrentUrl().contains("deviceConfirm")) {
			Thread.sleep(13000);
		}
	}

	/**
	 * Opens a new browser (headless or not), logs in to the site of shopcd and returns the
	 * browser. The cookies go to cokieManager under cookieKey(shopcd, loginID).
	 */
	private static ChromeDriver browserLogin(String loginID, String password, String shopcd, boolean headless) throws Exception {
		// The site is looked up before Chrome starts, so an unsupported code fails without opening
		// a browser.
		String[] site = site(shopcd);
		if (site == null)
			throw new Exception("로그인을 지원하지 않는 쇼핑몰입니다. : " + shopcd);
		ChromeDriver driver = ChromeExtention.getInstace().getDriver(headless, true);
		try {
			fillLogin(driver, site, loginID, password);
			// An empty cookie map after the login counts as a failed login and goes through the
			// cleanup below.
			Map<String, String> cookies = readSession(driver, shopcd);
			if (cookies.isEmpty())
				throw new Exception("로그인 쿠키를 가져오지 못했습니다.");
			// The cookies are stored before the browser is returned, under a key built from the
			// lower-cased code and the id as given. For example, ("SHOP0075", "seller1") gives
			// "shop0075|seller1".
			putCookies(cookieKey(shopcd, loginID), shopcd, loginID, cookies);
			rememberChromeVersion(driver);
			return driver;
		} catch (Exception e) {
			// On any failure, including the empty-cookie case, the browser is quit so no Chrome is
			// left running. The error is rethrown as a plain Exception naming the account. The
			// original type and cause are not kept, only the message.
			driver.quit();
			throw new Exception(String.format("사용자 아이디 : %s 로그인이 실패했습니다. %s", loginID,
					e.getMessage() == null ? "" : e.getMessage()));
		}
	}

	/**
	 * Cookies of the browser, plus the tokens some sellers keep in the page storage instead of a
	 * cookie (LotteOn authToken, Interpark/Buyzle entrNo).
	 */
	private static Map<String, String> readSession(ChromeDriver driver, String shopcd) {
		Map<String, String> cookies = ChromeScript.get().getCookies(driver);
		String[] storageKeys;
		// Unlike site(), this switch matches case exactly, so storage tokens are read only when
		// the code arrives in lower case.
		switch (shopcd == null ? "" : shopcd) {
		case "shop0372":
			storageKeys = new String[] { "authToken" };
			break;
		case "shop0004":
			storageKeys = new String[] { "entrNo" };
			break;
		default:
			storageKeys = new String[0];
		}
		for (String key : storageKeys) {
			// A cookie with the same name already present wins over the storage value.
			if (cookies.containsKey(key))
				continue;
			try {
				// localStorage is checked first, and sessionStorage only when localStorage has
				// nothing for the key, which is passed as arguments[0].
				Object v = driver.executeScript(
						"return window.localStorage.getItem(arguments[0]) || window.sessionStorage.getItem(arguments[0]);", key);
				if (v != null && !v.toString().isEmpty())
					cookies.put(key, v.toString().replace("\"", ""));
			} catch (Exception ignored) {
			}
		}
		return cookies;
	}

	private static void rememberChromeVersion(ChromeDriver driver) {
		try {
			// The version is shared through chromeVersion. Any failure to read it is ignored so
			// that the login itself still succeeds.
			chromeVersion.put("version", driver.getCapabilities().getVersion());
		} catch (Exception ignored) {
		}
	}

	/** Key of an account's cookies in cokieManager and in shopdtl.cookiekey. */
	private static String cookieKey(String shopcd, String loginID) {
		// The id keeps its case while the code is lower-cased, so ("SHOP0110", "Abc") gives
		// "shop0110|Abc". A null code gives "|Abc".
		return String.format("%s|%s", shopcd == null ? "" : shopcd.toLowerCase(), loginID);
	}

	/** Keeps the cookies in memory and with the account (shopdtl / shopdtldome). */
	private static void putCookies(String key, String shopcd, String loginID, Map<String, String> cookies) {
		// The memory entry is always replaced, even by an empty map. lastLogin changes only for a
		// non-empty map, so an empty read never replaces the last good session of the shop.
		cokieManager.put(key, cookies);
		if (shopcd != null && cookies != null && !cookies.isEmpty())
			lastLogin.put(shopcd.toLowerCase(), cookies);
		// The database write needs the code, the id and the map all non-null. An empty map is
		// still written, as "{}".
		if (shopcd == null || loginID == null || cookies == null)
			return;
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			// The map is serialised to a JSON object with Jackson. The cookies column gets the
			// JSON and the cookiekey column gets the key.
			String json = new ObjectMapper().writeValueAsString(cookies);
			conn = DBCPInit.getInstance().getConnection();
			// Kept with the account (shopdtl / shopdtldome cookiekey, cookies); Login puts them
			// back into cokieManager through ShopCommonDao.getShopCookies.
			for (String table : new String[] { "shopdtl", "shopdtldome" }) {
				// Both tables are updated because the account row may be in either one. A row
				// matches the shop code ignoring case and shoppingid exactly. When no row matches,
				// nothing is updated and there is no error. The table name comes only from the
				// fixed array, and all other values are bound parameters.
				pstmt = conn.prepareStatement("UPDATE " + table + " SET cookiekey = ?, cookies = ? WHERE LOWER(shopcd) = ? AND shoppingid = ?");
				pstmt.setString(1, key);
				pstmt.setString(2, json);
				pstmt.setString(3, shopcd.toLowerCase());
				pstmt.setString(4, loginID);
				pstmt.executeUpdate();
				// Each statement is closed before the next one and then set to null, so the
				// finally block does not close it twice. If an update throws partway through, the
				// statement still open is freed by freeConnection.
				pstmt.close();
				pstmt = null;
			}
		} catch (Exception e) {
			// A failed save is only logged. The in-memory maps are already updated and the caller
			// carries on with its login.
			YDMAStringUtil.Print("쿠키 저장 실패 : " + e.getMessage());
		} finally {
			DBCPInit.getInstance().freeConnection(conn, pstmt);
		}
	}

	/**
	 * Cookies of a headless login to shopcd, reused from cokieManager while the site accepts
	 * them.
	 */
	private static Map<String, String> cookiesOf(String loginID, String password, String shopcd) throws Exception {
		String key = cookieKey(shopcd, loginID);
		Map<String, String> cached = cokieManager.get(key);
		// A cached, non-empty map that still passes the check page is returned without starting
		// Chrome.
		if (cached != null && !cached.isEmpty() && isHealthCheck(key, cached, shopcd, loginID))
			return cached;
		// Otherwise a fresh headless login runs. browserLogin has already stored the cookies under
		// this same key, so reading the map returns them.
		ChromeDriver driver = browserLogin(loginID, password, shopcd, true);
		try {
			// The browser is always quit because only its cookies are wanted. If the login throws,
			// no browser is left to quit.
			return cokieManager.get(key);
		} finally {
			driver.quit();
		}
	}

	// ======================================================================================
	// static logins
	// ======================================================================================

	/** Cookies of a wholesale site account (headless login, reused while valid). */
	static Map<String, String> DomeloginCookie(String loginID, String password, String shopcd) throws Exception {
		return cookiesOf(loginID, password, shopcd);
	}

	/**
	 * Whether the cookies stored under key still open a logged-in page of shopid: the site's
	 * check page must answer without sending the browser back to a login page.
	 */
	static boolean isHealthCheck(String key, Map<String, String> cookies, String shopid, String userid) {
		// Missing or empty cookies never count as a live session, whatever the site.
		if (cookies == null || cookies.isEmpty())
			return false;
		String[] site = site(shopid);
		// An unknown code, or one with no check page, is accepted without any request.
		if (site == null || site[4].isEmpty())
			return true;
		try {
			// The GET sends the cookies, follows redirects and times out after 15 seconds. HTTP
			// errors do not throw, so the status code can be judged below.
			Response rs = Jsoup.connect(site[4]).cookies(cookies).userAgent(ChromeExtention.USER_AGENT).ignoreContentType(true)
					.ignoreHttpErrors(true).followRedirects(true).timeout(15000).method(Method.GET).execute();
			String url = rs.url().toString().toLowerCase();
			// Here && binds before ||. The session is live when the status is below 400 and the
			// final URL is either the check page itself or contains none of "login", "signin" or
			// "auth". For example, a redirect to a ".../login?next=..." page with status 200
			// fails, because the URL differs from the check page and contains "login".
			boolean ok = rs.statusCode() < 400 && (url.equals(site[4].toLowerCase()) || !url.contains("login") && !url.contains("signin") && !url.contains("auth"));
			if (!ok)
				cokieManager.remove(key);
			return ok;
		} catch (Exception e) {
			// A network error or timeout also reports the session as expired, but leaves the
			// cached entry in place. Callers then log in again and overwrite it.
			return false;
		}
	}

	/** Logs in to the ESM (Auction/Gmarket 2.0) seller site and keeps the cookies. */
	static Map<String, String> getCookiesAuctionOrGmarket2(String loginID, String password, String shopcd) throws Exception {
		return cookiesOf(loginID, password, shopcd);
	}

	/** Logs in to the Tmon partner center and keeps the cookies. */
	static Map<String, String> getCookieTmon(String loginID, String password) throws Exception {
		return cookiesOf(loginID, password, "shop0076");
	}

	/** Logs in to the Interpark (Buyzle) seller office and keeps the cookies. */
	static Map<String, String> getInterPark(String loginID, String password, String shopcd, String authkey) throws Exception {
		// A null or empty code falls back to shop0004.
		return cookiesOf(loginID, password, shopcd == null || shopcd.isEmpty() ? "shop0004" : shopcd);
	}

	/** MAC address of this machine's first active network card, as "AA-BB-CC-DD-EE-FF"; "" if none. */
	static String getLocalMacAddress() {
		// The filtered physical list is preferred. The fallback takes the first interface in
		// enumeration order with a six-byte address, even a virtual one or one that is down.
		List<String> list = getLocalMacAddressListNotVirtual();
		if (!list.isEmpty())
			return list.get(0);
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				byte[] mac = ni.getHardwareAddress();
				// The six-byte test skips interfaces with no hardware address (null) and those
				// with addresses of other lengths.
				if (mac != null && mac.length == 6)
					return formatMac(mac);
			}
		} catch (Exception e) {
			YDMAStringUtil.Print(e.getMessage());
		}
		return "";
	}

	/** MAC addresses of the active, physical (not loopback or virtual) network cards. */
	static List<String> getLocalMacAddressListNotVirtual() {
		List<String> list = new ArrayList<>();
		try {
			Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
			while (nis.hasMoreElements()) {
				NetworkInterface ni = nis.nextElement();
				// Loopback, virtual sub-interfaces and interfaces that are down are skipped first.
				if (ni.isLoopback() || ni.isVirtual() || !ni.isUp())
					continue;
				// Adapters are also skipped by substrings of their lower-cased name plus display
				// name. The "br-" test uses startsWith on that combined string, so it applies to
				// the interface name.
				String name = (ni.getName() + " " + ni.getDisplayName()).toLowerCase();
				if (name.contains("virtual") || name.contains("vmware") || name.contains("vbox") || name.contains("docker")
						|| name.contains("veth") || name.contains("hyper-v") || name.startsWith("br-"))
					continue;
				byte[] mac = ni.getHardwareAddress();
				if (mac == null || mac.length != 6)
					continue;
				String s = formatMac(mac);
				// A MAC reported by several interfaces is listed once, and the first-seen order is
				// kept for getLocalMacAddress.
				if (!list.contains(s))
					list.add(s);
			}
		} catch (Exception e) {
			YDMAStringUtil.Print(e.getMessage());
		}
		return list;
	}

	private static String formatMac(byte[] mac) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < mac.length; i++) {
			if (i > 0)
				sb.append('-');
			// Each byte is written as two upper-case hex digits, with negative bytes shown
			// unsigned. For example, {0, 26, -1, 1, 2, 3} gives "00-1A-FF-01-02-03".
			sb.append(String.format("%02X", mac[i]));
		}
		return sb.toString();
	}

	static ChromeDriver login3Mro(String loginID, String password, String shopcd, boolean headless) throws Exception {
		// These wrappers always log in to the fixed code named here, whatever shopcd is passed.
		// The caller owns the returned browser and must quit it.
		return browserLogin(loginID, password, "shop9994", headless);
	}

	static ChromeDriver loginAtoz(String loginID, String password, String shopcd, boolean headless) throws Exception {
		return browserLogin(loginID, password, "shop9991", headless);
	}

	static ChromeDriver loginDomaemart(String loginID, String password, String shopcd, boolean headless) throws Exception {
		return browserLogin(loginID, password, "shop9985", headless);
	}

	static ChromeDriver loginDomechanggo(String loginID, String password, String shopcd, boolean headless) throws Exception {
		return browserLogin(loginID, password, "shop0203", headless);
	}

	static ChromeDriver loginDomesin2(String loginID, String password, boolean headless) throws Exception {
		return browserLogin(loginID, password, "shop0284", headless);
	}

	static ChromeDriver loginfeelwoo(String loginID, String password, String shopcd, boolean headless) throws Exception {
		return browserLogin(loginID, password, "shop9990", headless);
	}

	static ChromeDriver loginFunN(String loginID, String password, boolean headless) throws Exception {
		return browserLogin(loginID, password, "shop0286", headless);
	}

	static ChromeDriver loginOnchannel(String loginID, String password, String shopcd, boolean headless) throws Exception {
		return browserLogin(loginID, password, "shop9996", headless);
	}

	static ChromeDriver loginOnnme(String loginID, String password, String shopcd, boolean headless) throws Exception {
		return browserLogin(loginID, password, "shop9987", headless);
	}

	static ChromeDriver loginOwnerClan(String loginID, String password, String shopcd, boolean headless) throws Exception {
		// Only an exact "shop0119" uses that site. Any other value, including null or upper case,
		// logs in to shop0120.
		return browserLogin(loginID, password, "shop0119".equals(shopcd) ? "shop0119" : "shop0120", headless);
	}

	static ChromeDriver loginRoomNOffice(String loginID, String password, String shopcd, boolean headless) throws Exception {
		return browserLogin(loginID, password, "shop9986", headless);
	}

	static ChromeDriver loginSellerfriend(String loginID, String password, String shopcd, boolean headless) throws Exception {
		return browserLogin(loginID, password, "shop9989", headless);
	}

	static ChromeDriver loginTobizon(String loginID, String password, String shopcd, boolean headless) throws Exception {
		return browserLogin(loginID, password, "shop0316", headless);
	}

	static ChromeDriver loginWtrading(String loginID, String password, String shopcd, boolean headless) throws Exception {
		return browserLogin(loginID, password, "shop9992", headless);
	}

	/** Logs in to the Toss shopping seller center in a browser. */
	static ChromeDriver loginTossShopping(String loginID, String password, String shopcd, boolean headless, String authkey)
			throws Exception {
		return browserLogin(loginID, password, "shop9982", headless);
	}

	/** Logs in to the Alwayz seller center in a browser. */
	static ChromeDriver loginAlwayz(String loginID, String password, String shopcd, boolean headless) throws Exception {
		return browserLogin(loginID, password, "shop9984", headless);
	}

	/**
	 * Logs in to the Wemakeprice partner center. The cookies are also kept under the key
	 * MAC+id+password+shopcd that the Wemakeprice order commands read.
	 */
	static ChromeDriver loginWemarket(String loginID, String password, boolean headless, String shopcd) throws Exception {
		ChromeDriver driver = browserLogin(loginID, password, "shop0287", headless);
		// The key is the MAC without dashes, then the id, the password and the shopcd as passed.
		// For example, MAC 00-1A-FF-01-02-03, id seller1 and shopcd shop0287 give
		// "001AFF010203seller1" followed by the password and "shop0287". With no MAC found, the
		// key starts with the id.
		String key = String.format("%s%s%s%s", getLocalMacAddress().replace("-", ""), loginID, password, shopcd);
		// The cookies are those browserLogin stored under the fixed shop0287 key. The same map
		// object then sits under both keys.
		Map<String, String> cookies = cokieManager.get(cookieKey("shop0287", loginID));
		if (cookies != null)
			cokieManager.put(key, cookies);
		return driver;
	}

	/**
	 * Alwayz seller API login: "token" (the x-access-token) and "sellerId"; an empty map when the
	 * account is refused.
	 */
	static Map<String, String> loginAlwayzInfo(String loginID, String password, String shopcd) throws Exception {
		// An empty map is the refusal signal: HTTP status 400 or above, a body that is not an
		// object, or no token and no id fields.
		Map<String, String> info = new HashMap<>();
		JsonObject body = new JsonObject();
		body.addProperty("loginId", loginID);
		body.addProperty("password", password);
		// The credentials go as a JSON body built with Gson. HTTP errors do not throw, so the
		// status is checked below.
		Response rs = Jsoup.connect("https://alwayz-seller-back.ilevit.com/sellers/login").header("Content-Type", "application/json")
				.userAgent(ChromeExtention.USER_AGENT).requestBody(body.toString()).ignoreContentType(true).ignoreHttpErrors(true)
				.method(Method.POST).execute();
		if (rs.statusCode() >= 400)
			return info;
		JsonElement parsed = JsonParser.parseString(rs.body());
		if (!parsed.isJsonObject())
			return info;
		JsonObject obj = parsed.getAsJsonObject();
		// The fields are read from the "data" object when there is one, otherwise from the top
		// level.
		if (obj.has("data") && obj.get("data").isJsonObject())
			obj = obj.getAsJsonObject("data");
		if (obj.has("token") && !obj.get("token").isJsonNull())
			info.put("token", obj.get("token").getAsString());
		// The first present field among sellerId, _id and id becomes "sellerId". For example,
		// {"data":{"token":"t1","_id":"42"}} gives token=t1 and sellerId=42.
		for (String k : new String[] { "sellerId", "_id", "id" }) {
			if (obj.has(k) && !obj.get(k).isJsonNull()) {
				info.put("sellerId", obj.get(k).getAsString());
				break;
			}
		}
		return info;
	}

	/**
	 * Opens the Naver Commerce API center logged in with the account, where the client id and
	 * secret of the store are issued; authKey "Y" logs in with a commerce id, otherwise with a
	 * Naver id. The browser stays open for the user.
	 */
	static ChromeDriver loginNaverCommerce(String loginID, String password, String authKey) {
		try {
			// The browser opens with a visible window (headless false). Any failure is logged and
			// turned into a null return, so callers must check for null.
			ChromeDriver driver = naverLogin(loginID, password, false, authKey, "https://apicenter.commerce.naver.com/ko/member/application/manage/list");
			// The list page is opened again after the login, so the browser ends there whatever
			// page the login flow stopped on.
			ChromeScript.get().get(driver, "https://apicenter.commerce.naver.com/ko/member/application/manage/list");
			return driver;
		} catch (Exception e) {
			YDMAStringUtil.Print(e.getMessage());
			return null;
		}
	}

	/**
	 * Naver login: authKey "Y" uses the commerce id form of the seller center, anything else the
	 * Naver id form, which returns to returnUrl.
	 */
	private static ChromeDriver naverLogin(String loginID, String password, boolean headless, String authKey, String returnUrl)
			throws Exception {
		// This browser is quit if either login path throws, and returned to the caller otherwise.
		ChromeDriver driver = ChromeExtention.getInstace().getDriver(headless, true);
		try {
			if ("Y".equals(authKey)) {
				// In this branch returnUrl is not used and the check page is empty. The login goes
				// through the seller-center form with the generic selectors.
				fillLogin(driver, new String[] { "https://sell.smartstore.naver.com/#/login", GENERIC_ID, GENERIC_PW, GENERIC_SUBMIT,
						"" }, loginID, password);
			} else {
				// returnUrl is URL-encoded as the url parameter, so the login page sends the
				// browser back there after the form.
				String url = "https://nid.naver.com/nidlogin.login?mode=form&url=" + java.net.URLEncoder.encode(returnUrl, "UTF-8");
				// The backslash escapes the dot, so the selector matches the element whose id is
				// log.login, not an element with id log and class login.
				fillLogin(driver, new String[] { url, "#id", "#pw", "#log\\.login, " + GENERIC_SUBMIT, "" }, loginID, password);
			}
			// Unlike browserLogin, no cookies are read or stored here. Each caller stores them
			// under its own key.
			rememberChromeVersion(driver);
			return driver;
		} catch (Exception e) {
			driver.quit();
			throw new Exception(String.format("사용자 아이디 : %s 네이버 로그인이 실패했습니다. %s", loginID,
					e.getMessage() == null ? "" : e.getMessage()));
		}
	}

	/** Cookies of naver shopping search, taken from its home page. */
	static Map<String, String> shopSearchCookie() throws Exception {
		Response rs = Jsoup.connect("https://shopping.naver.com/home").userAgent(ChromeExtention.USER_AGENT).ignoreContentType(true)
				.ignoreHttpErrors(true).followRedirects(true).method(Method.GET).execute();
		// Each call fetches the page fresh, with no login and no caching. The cookies are copied
		// into a new map the caller can change.
		return new HashMap<>(rs.cookies());
	}

	/** Cookies of the surffing.net keyword search, taken from its home page. */
	static Map<String, String> surfCookie() throws Exception {
		Response rs = Jsoup.connect("http://surffing.net/").userAgent(ChromeExtention.USER_AGENT).ignoreContentType(true)
				.ignoreHttpErrors(true).followRedirects(true).method(Method.GET).execute();
		return new HashMap<>(rs.cookies());
	}

	// ======================================================================================
	// default logins (overridable)
	// ======================================================================================

	/**
	 * Opens the seller site of shopid in a browser (with a window unless headless) logged in with
	 * the account and returns the browser; used by the toolbar log-in, quick edit and the address
	 * look-ups. store1/store2 are the Naver channel (defaultChannelNo, roleNo) or, for Naver Pay,
	 * the channel number.
	 */
	default ChromeDriver login(String loginID, String password, String shopid, boolean headless, String authkey, String store1,
			String store2) throws Exception {
		// The code is matched exactly here. A null code becomes "" and reaches browserLogin, which
		// throws. An upper-case code skips the special paths and uses the site table entry.
		switch (shopid == null ? "" : shopid) {
		case "shop0055":
			return loginNaverStore(loginID, password, headless, authkey, store1, store2, shopid);
		case "shop0041":
		case "shop0057":
			// loginNaverPay keeps its browser but returns nothing, so the value here is whatever
			// ChromeExtention.getInstace().getDriver() hands back.
			loginNaverPay(loginID, password, headless, authkey, store1, store2, shopid);
			return ChromeExtention.getInstace().getDriver();
		case "shop0075":
			return loginCoupang(loginID, password, headless, shopid);
		case "shop0110":
			return loginCafe24(loginID, password, headless, shopid);
		default:
			// All other codes use the site table, so unknown codes throw.
			return browserLogin(loginID, password, shopid, headless);
		}
	}

	/**
	 * Cookies of the seller site session of the account (headless login, reused while the site
	 * accepts them). For Alwayz the API login answer (token, sellerId) is returned instead.
	 */
	default Map<String, String> loginCookie(String loginID, String password, String shopcd, boolean headless, String authkey)
			throws Exception {
		// The order of these checks matters. shop9984 gets the API answer (token, sellerId)
		// instead of cookies, and nothing is cached. shop0055 is sent to the channel overload with
		// an empty channel, which caches under "shop0055|id|".
		if ("shop9984".equals(shopcd))
			return loginAlwayzInfo(loginID, password, shopcd);
		if ("shop0055".equals(shopcd))
			return loginCookie(loginID, password, shopcd, headless, authkey, "", "");
		if ("shop0041".equals(shopcd) || "shop0057".equals(shopcd))
			return loginNaverPayCookie(loginID, password, shopcd, headless, authkey, "");
		String key = cookieKey(shopcd, loginID);
		Map<String, String> cached = cokieManager.get(key);
		if (cached != null && !cached.isEmpty() && isHealthCheck(key, cached, shopcd, loginID))
			return cached;
		// Cafe24 goes through loginCafe24 so its notice is dismissed and its extra keys are
		// filled. Either way the browser is only a means to get the cookies and is quit below.
		ChromeDriver driver = "shop0110".equals(shopcd) ? loginCafe24(loginID, password, true, shopcd)
				: browserLogin(loginID, password, shopcd, true);
		try {
			Map<String, String> cookies = cokieManager.get(key);
			// A missing entry gives an empty map rather than null.
			return cookies == null ? new HashMap<>() : cookies;
		} finally {
			driver.quit();
		}
	}

	/**
	 * Naver smart store cookies; with defaultChannelNo/roleNo the session is switched to that
	 * store of the account first.
	 */
	default Map<String, String> loginCookie(String loginID, String password, String shopcd, boolean headless, String authkey,
			String defaultChannelNo, String roleNo) throws Exception {
		// The two overloads call each other only through these code checks: the five-argument one
		// sends shop0055 here, and this one sends every other code back. So neither can loop.
		if (!"shop0055".equals(shopcd))
			return loginCookie(loginID, password, shopcd, headless, authkey);
		// The channel is appended so each store of one account is cached separately. For example,
		// channel 1001 gives "shop0055|seller1|1001", and a null channel gives
		// "shop0055|seller1|".
		String key = cookieKey(shopcd, loginID) + "|" + (defaultChannelNo == null ? "" : defaultChannelNo);
		Map<String, String> cached = cokieManager.get(key);
		if (cached != null && !cached.isEmpty() && isHealthCheck(key, cached, shopcd, loginID))
			return cached;
		ChromeDriver driver = loginNaverStore(loginID, password, true, authkey, defaultChannelNo, roleNo, shopcd);
		try {
			// The cookies are read after any channel switch. An empty map is returned without
			// being stored.
			Map<String, String> cookies = ChromeScript.get().getCookies(driver);
			if (cookies.isEmpty())
				return cookies;
			// putCookies also writes this channel-specific key to the cookiekey column, replacing
			// the plain key that loginNaverStore wrote moments earlier.
			putCookies(key, shopcd, loginID, cookies);
			return cookies;
		} finally {
			driver.quit();
		}
	}

	/**
	 * Logs in to the Naver smart store seller center and, when a channel is given, switches to it;
	 * returns the browser.
	 */
	default ChromeDriver loginNaverStore(String loginID, String password, boolean headless, String authkey, String defaultChannelNo,
			String roleNo, String shopcd) throws Exception {
		ChromeDriver driver = naverLogin(loginID, password, headless, authkey, "https://sell.smartstore.naver.com/#/naverLogin");
		ChromeScript.get().get(driver, "https://sell.smartstore.naver.com/#/home/dashboard");
		if (defaultChannelNo != null && !defaultChannelNo.isEmpty()) {
			try {
				// open's third argument false makes the request synchronous, so the switch
				// finishes before the dashboard reloads. It runs inside the page, so it carries
				// the logged-in session. A failure is only logged, and the session stays on the
				// account's default store.
				driver.executeScript("var x = new XMLHttpRequest();"
						+ "x.open('POST', 'https://sell.smartstore.naver.com/api/login/change-channel', false);"
						+ "x.setRequestHeader('Content-Type', 'application/json');"
						+ "x.send(JSON.stringify({channelNo: arguments[0], roleNo: arguments[1]}));", defaultChannelNo,
						roleNo == null ? "" : roleNo);
				ChromeScript.get().get(driver, "https://sell.smartstore.naver.com/#/home/dashboard");
			} catch (Exception e) {
				YDMAStringUtil.Print("스토어 변경 실패 : " + e.getMessage());
			}
		}
		// The cookies are stored under the key without a channel, whichever store is active.
		putCookies(cookieKey(shopcd, loginID), shopcd, loginID, ChromeScript.get().getCookies(driver));
		return driver;
	}

	/** Logs in to the Naver Pay center (channel channelNo) in a browser that stays open. */
	default void loginNaverPay(String loginID, String password, boolean headless, String authkey, String channelNo, String store2,
			String shopcd) throws Exception {
		// The browser is neither returned nor quit, so it stays open for the user.
		ChromeDriver driver = naverLogin(loginID, password, headless, authkey, "https://admin.pay.naver.com/");
		String url = "https://admin.pay.naver.com/";
		// Without a channel number the plain center page is opened.
		if (channelNo != null && !channelNo.isEmpty())
			url = url + "?channelNo=" + channelNo;
		ChromeScript.get().get(driver, url);
		putCookies(cookieKey(shopcd, loginID), shopcd, loginID, ChromeScript.get().getCookies(driver));
	}

	/** Cookies of the Naver Pay center (pay center payCenterId), reused while valid. */
	default Map<String, String> loginNaverPayCookie(String loginID, String password, String shopcd, boolean headless,
			String authkey, String payCenterId) throws Exception {
		String key = cookieKey(shopcd, loginID);
		Map<String, String> cached = cokieManager.get(key);
		// The same reuse rule as cookiesOf applies: a cached map that passes the check page is
		// returned without opening Chrome.
		if (cached != null && !cached.isEmpty() && isHealthCheck(key, cached, shopcd, loginID))
			return cached;
		ChromeDriver driver = naverLogin(loginID, password, true, authkey, "https://admin.pay.naver.com/");
		try {
			String url = "https://admin.pay.naver.com/";
			if (payCenterId != null && !payCenterId.isEmpty())
				url = url + "?payCenterId=" + payCenterId;
			ChromeScript.get().get(driver, url);
			Map<String, String> cookies = ChromeScript.get().getCookies(driver);
			// The cookies are stored even when empty. In that case lastLogin keeps its previous
			// value.
			putCookies(key, shopcd, loginID, cookies);
			return cookies;
		} finally {
			driver.quit();
		}
	}

	/** Logs in to the Coupang Wing seller site in a browser and returns it. */
	default ChromeDriver loginCoupang(String loginID, String password, boolean headless, String shopcd) throws Exception {
		return browserLogin(loginID, password, "shop0075", headless);
	}

	/** Logs in to the Melchi SCM in a browser and returns it. */
	default ChromeDriver loginMelchi(String loginID, String password, String shopcd, boolean headless) throws Exception {
		return browserLogin(loginID, password, "shop0106", headless);
	}

	/**
	 * Logs in to the Cafe24 admin in a browser and returns it. The cookies are also kept under
	 * id+password+date, the key the Cafe24 register service reads.
	 */
	default ChromeDriver loginCafe24(String loginID, String password, boolean headless, String shopcd) throws Exception {
		// browserLogin already stored cookies under the shop0110 key. The entry below replaces
		// them in memory with the cookies read after the notice, but the database row keeps the
		// earlier ones.
		ChromeDriver driver = browserLogin(loginID, password, "shop0110", headless);
		// the password change notice after login
		try {
			// The notice button may not be there. Any failure while dismissing it is ignored so
			// the login still returns its browser.
			WebElement skip = findFirst(driver, "#iptBtnEm");
			if (skip != null) {
				skip.click();
				Thread.sleep(1000);
			}
		} catch (Exception ignored) {
		}
		Map<String, String> cookies = ChromeScript.get().getCookies(driver);
		// The date comes from LocalDate.now() in ISO form, so this key changes every day. A
		// look-up made on a later day does not find it.
		cokieManager.put(String.format("%s%s%s", loginID, password, LocalDate.now()), cookies);
		cokieManager.put(cookieKey("shop0110", loginID), cookies);
		return driver;
	}

	/** Toss shopping seller center cookies of the account, reused while valid. */
	default Map<String, String> getTossCookies(String loginID, String password) throws Exception {
		return cookiesOf(loginID, password, "shop9982");
	}

	/**
	 * Toss cookies that can act for merchantId: the merchant's info must be readable with them,
	 * otherwise the account is logged in again.
	 */
	default Map<String, String> getTossCookiesExistMerchantID(String loginID, String password, String merchantId) throws Exception {
		// cookiesOf may already log in here if the cached cookies fail the check page.
		Map<String, String> cookies = cookiesOf(loginID, password, "shop9982");
		// Without a merchant id there is nothing more to check, and the cookies are returned as
		// they are.
		if (merchantId == null || merchantId.isEmpty())
			return cookies;
		// The merchant info request sends the x-merchant-id header. HTTP errors do not throw, so
		// the status alone decides.
		Response rs = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/my-info").cookies(cookies)
				.header("x-merchant-id", merchantId).userAgent(ChromeExtention.USER_AGENT).ignoreContentType(true)
				.ignoreHttpErrors(true).method(Method.GET).execute();
		// Any status below 400 means the cookies can act for the merchant.
		if (rs.statusCode() < 400)
			return cookies;
		// Removing the entry makes cookiesOf skip the cache and log in again. The new cookies are
		// returned without checking the merchant a second time.
		cokieManager.remove(cookieKey("shop9982", loginID));
		return cookiesOf(loginID, password, "shop9982");
	}
}
