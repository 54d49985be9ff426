/*
 * Logs the shared Chrome browser into the site's login page for the category commands, and gives
 * default Search and Completed results that subclasses override or delegate to. The driver field
 * is null until Login runs. The two flags are plain state that subclasses set before they call
 * Login.
 */
package com.qualevex.mlink.shop.data.Melchi;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.List;

import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.WebDriverWait;

public abstract class IShopCategoryMelchiCommand implements IShopCategoryCommand {

	ChromeExtention chrome = ChromeExtention.getInstace();
	ChromeDriver driver = null;

	public ChromeDriver getDriver() {
		return driver;
	}

	WebDriverWait wait = null;

	boolean isFileDown = false;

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

	boolean isHeadlessMode = false;

	@Override
	public void Login(String loginID, String loginPw, String shopcd,String authkey) throws Exception {
		try {
			String URL = "https://scm.smelchi.com/login";
			
			driver = ChromeExtention.getInstace().getDriver();

			WebDriverWait wait = new WebDriverWait(driver, 10);

			driver.get(URL);
			// The half-second pause comes before the URL check. If the browser is then exactly on
			// the main page, filling and submitting the form is skipped.
			Thread.sleep(500);
			// already logged in when redirected to the main page
			if (!driver.getCurrentUrl().equals("https://scm.smelchi.com/")) {
				// credentials are passed as script arguments so quotes in them cannot break the script
				driver.executeScript("$('#j_username').val(arguments[0]);", loginID);
				driver.executeScript("$('#j_password').val(arguments[0]);", loginPw);
				// Submitting the form returns at once, with no wait for the page that follows.
				driver.executeScript("document.loginForm.submit()", "");
			}

		} catch (Exception e) {
			// Any failure above, including a null driver, is replaced by this one message. The
			// message masks the password and drops the original cause.
			String message = String.format("사용자 아이디 : %s , 패스워드 : %s 로그인이  실패했습니다.", loginID, "****");
			throw new Exception(message);
		}

	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		// Returns 1 without searching; both level commands shown delegate their Search here.
		return 1;
	}
	
	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		return null;
	}

}
