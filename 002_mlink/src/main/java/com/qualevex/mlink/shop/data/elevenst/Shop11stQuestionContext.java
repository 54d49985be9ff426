/*
 * Provides 11st question handlers with a shared Chrome login. login opens the seller login page in
 * headless mode, fills the id and password, submits, and then loads a seller office view. It keeps
 * the driver in a field for subclasses, and search simply returns false.
 */
package com.qualevex.mlink.shop.data.elevenst;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopQuestion;

import org.openqa.selenium.chrome.ChromeDriver;

abstract public class Shop11stQuestionContext implements IShopQuestion {
	/**
	 * The driver stays null until login succeeds, so subclass code that uses it must run after
	 * login.
	 */
	ChromeExtention chrome = ChromeExtention.getInstace();
	ChromeDriver driver = null;

	@Override
	public void login(String loginID, String loginPw, String shopnm, String authkey) throws Exception {
		String URL = "https://login.11st.co.kr/auth/front/selleroffice/login.tmall?returnURL=http://soffice.11st.co.kr";
		try {
			// Downloads are turned off and headless mode on before the driver is fetched, so each
			// setting applies to the driver returned.
			driver = chrome.setFileDown(false)
					.setHeadlessMode(true)
					.getDriver();
			driver.get(URL);
			ChromeScript.get().waitOtherPageSleep(URL, driver);
			// Credentials are passed as script arguments so quotes in them cannot break the script
			driver.executeScript("$('#user-id').val(arguments[0]);", loginID);
			driver.executeScript("$('#passWord').val(arguments[0]);", loginPw);
			// The page's jQuery clicks the submit button; the wait after it lets the site finish
			// its redirect before the next navigation.
			driver.executeScript("$('button[type=submit]').trigger('click');", "");
			ChromeScript.get().waitOtherPageSleep(URL, driver);
			URL = "http://soffice.11st.co.kr/view/8011";
			driver.get(URL);
			ChromeScript.get().waitOtherPageSleep(URL, driver);


		} catch (Exception e) {
			// Any failure here, whether browser start, navigation or script, is reported only as a
			// generic login-failure message, and the cause is dropped.
			throw new Exception("11번가 로그인 실패입니다.");
		}
	}

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}
}
