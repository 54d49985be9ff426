/*
 * Logs in for the category commands through an anonymous IShopCommonLogin and stores the cookies
 * in a static field shared by every instance and subclass. Category reads fetch them through
 * getLoginCookie, which throws until a Login has succeeded. Search always returns 1.
 */
package com.qualevex.mlink.shop.data.Tmon;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopCommonLogin;

import java.util.Map;

/**
 * Base of the Tmon category commands: Login logs in to the Tmon partner center (in a headless
 * browser unless set otherwise) and keeps the session cookies for the category reads.
 */
public abstract class IShopCategoryTmonCommand implements IShopCategoryCommand {

	/**
	 * The last successful Login of any instance replaces this value. A failed Login throws before
	 * assignment, so earlier cookies stay.
	 */
	private static Map<String, String> loginCookie = null;

	/**
	 * Only read and set here; nothing in these methods uses it.
	 */
	boolean isFileDown = false;
	boolean isHeadlessMode = true;

	/** Cookies of the last Login; throws when nobody logged in yet. */
	public static Map<String, String> getLoginCookie() throws Exception {
		if (loginCookie == null)
			throw new Exception("티몬 로그인을 하지 않았거나 실패 했습니다. ");
		return loginCookie;
	}

	public boolean isFileDown() {
		return isFileDown;
	}

	public void setFileDown(boolean isFileDown) {
		this.isFileDown = isFileDown;
	}

	public boolean isHeadlessMode() {
		return isHeadlessMode;
	}

	public void setHeadlessMode(boolean isHeadlessMode) {
		this.isHeadlessMode = isHeadlessMode;
	}

	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
		IShopCommonLogin login = new IShopCommonLogin() {
		};
		Map<String, String> cookies = login.loginCookie(loginID, loginPw, "shop0076", isHeadlessMode, authkey);
		// A null or empty cookie map counts as a failed login. The message shows the ID and masks
		// the password.
		if (cookies == null || cookies.isEmpty())
			throw new Exception(String.format("사용자 아이디 : %s , 패스워드 : %s 로그인이  실패했습니다.", loginID, "****"));
		loginCookie = cookies;
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 1;
	}
}
