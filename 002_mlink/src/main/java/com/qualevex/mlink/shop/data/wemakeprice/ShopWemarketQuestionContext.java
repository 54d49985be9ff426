/*
 * Shared base of the question handlers. login drives a visible Chrome window through the partner
 * login form by absolute XPaths, waits until the browser has left the login page, and then copies
 * the browser's cookies into this object. The driver and the cookie map live in instance fields,
 * so login must run before anything on the same instance uses them.
 */
package com.qualevex.mlink.shop.data.wemakeprice;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopQuestion;

import java.util.Map;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Base for the Wemakeprice question handlers. login opens the partner login page in a visible
 * browser and keeps the session cookies; search always returns false. The subclasses read
 * questions through their own cookie login inside excute.
 */
public abstract class ShopWemarketQuestionContext implements IShopQuestion{
	/**
	 * The ChromeExtention instance from getInstace; login sets its download and headless options
	 * before asking it for a driver.
	 */
	ChromeExtention chrome = ChromeExtention.getInstace();
	/**
	 * Null until login obtains a driver; login never quits it, so the window stays open
	 * afterwards.
	 */
	ChromeDriver driver = null;
	
	/**
	 * Cookie map of the logged-in browser, filled as the last step of login; it is private, so
	 * subclasses cannot read it.
	 */
	private Map<String, String> cookie;
	
	@Override
	public void login(String loginID,String loginPw,String shopnm,String authkey) throws Exception {
		try {
			// The browser is visible, not headless, so the login page is shown on screen.
			driver = chrome.setFileDown(false).setHeadlessMode(false).getDriver();
			String URL = "https://wpartner.wemakeprice.com/login";
			driver.get(URL);
			// The pause gives the page time to render before the absolute XPaths are looked up;
			// any layout change breaks them.
			Thread.sleep(1000);
			WebElement elementloginBox = driver.findElement(By.xpath("/html/body/div[3]/div[1]/div/div[1]"));
			elementloginBox.findElement(By.xpath("/html/body/div[3]/div[1]/div/div[1]/span[1]/input")).sendKeys(loginID);
			elementloginBox.findElement(By.xpath("/html/body/div[3]/div[1]/div/div[1]/span[2]/input")).sendKeys(loginPw);
			// The click starts the navigation that the wait further down depends on.
			elementloginBox.findElement(By.xpath("/html/body/div[3]/div[1]/div/div[1]/button")).click();

			Thread.sleep(1000);
			// Cookies are taken only after the browser has moved off the login URL.
			ChromeScript.get().waitOtherPageSleep(URL, driver);
			cookie = ChromeScript.get().getCookies(driver);
		}catch (Exception e) {
			// The original cause is dropped; the message carries only the login ID.
			String message = String.format("\uc0ac\uc6a9\uc790 \uc544\uc774\ub514 : %s \ub85c\uadf8\uc778\uc774  \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.", loginID);
			throw new Exception(message);
		}
	}
	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		// Always reports no result.
		return false;
	}
}
