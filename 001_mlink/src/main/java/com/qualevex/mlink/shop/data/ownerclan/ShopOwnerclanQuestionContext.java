/*
 * Base for Ownerclan inquiry handlers. login drives the shared Chrome browser through the vendor
 * login form, and search answers false.
 */
package com.qualevex.mlink.shop.data.ownerclan;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopQuestion;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * 오너클랜 상품문의 시스템 컨텍스트
 *
 */
public abstract class ShopOwnerclanQuestionContext implements IShopQuestion {
	/**
	 * Browser helper taken from the shared ChromeExtention instance.
	 */
	ChromeExtention chrome = ChromeExtention.getInstace();
	/**
	 * The browser that login opens (or reuses) and signs in with.
	 */
	ChromeDriver driver = null;

	@Override
	public void login(String loginID, String loginPw, String shopnm, String authkey) throws Exception {
		String URL = "https://ownerclan.com/vender/login.php";
		try {
			driver = chrome.getDriver();
			ChromeScript.get().get(driver, URL);


			// Waits until the login box is present before typing into the ID and password inputs
			// inside it and clicking the submit input.
			WebElement elementloginBox = ChromeScript.get().until(driver, () -> driver.findElement(By.xpath("/html/body/table[1]/tbody/tr[2]/td/div[2]/div[1]")));
			elementloginBox
			.findElement(By.xpath("/html/body/table[1]/tbody/tr[2]/td/div[2]/div[1]/p[1]/input"))
			.sendKeys(loginID);

			elementloginBox
			.findElement(By.xpath("/html/body/table[1]/tbody/tr[2]/td/div[2]/div[1]/p[2]/input"))
			.sendKeys(loginPw);

			elementloginBox.findElement(By.xpath("/html/body/table[1]/tbody/tr[2]/td/div[2]/div[1]/p[3]/input")).click();

			// Waits for the page to leave the login URL, then pauses two seconds more before
			// returning.
			ChromeScript.get().waitOtherPageSleep(URL, driver);
			Thread.sleep(2000);

		} catch (Exception e) {
			// Any failure in these steps becomes this message and the cause is dropped.
			throw new Exception("오너클랜 로그인에 실패하였습니다.");
		}


	}



	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}

}
