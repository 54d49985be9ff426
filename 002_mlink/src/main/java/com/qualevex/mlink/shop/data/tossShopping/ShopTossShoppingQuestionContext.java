/*
 * Shared base for the Toss Shopping inquiry handlers. login drives a Chrome browser through the
 * seller site's sign-in form, while search and excute return fixed results (false and null) for
 * subclasses to override.
 */
package com.qualevex.mlink.shop.data.tossShopping;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopQuestion;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

public class ShopTossShoppingQuestionContext implements IShopQuestion{

	ChromeExtention chrome = ChromeExtention.getInstace();
	/**
	 * The browser that login opens (or reuses) and signs in with.
	 */
	ChromeDriver driver = null;


	@Override
	public void login(String loginID, String loginPw, String shopnm, String authkey) throws Exception {
		String URL = "https://shopping-seller.toss.im/";
		try {
			 driver = chrome.getDriver();
			 ChromeScript.get().get(driver,URL);
			 // Waits through ChromeScript.until for the sign-in form, found by absolute XPath. The
			 // credential fields are then located by name inside that form.
			 WebElement elementloginBox = ChromeScript.get().until(driver, () ->{
				 return driver.findElement(By.xpath("/html/body/div[1]/div[2]/div/form"));
			 });
			 elementloginBox.findElement(By.name("username")).sendKeys(loginID);
			 elementloginBox.findElement(By.name("password")).sendKeys(loginPw);
			 elementloginBox.findElement(By.xpath("/html/body/div[1]/div[2]/div/form/div/button")).click();
			 // waitOtherPageSleep is given the start URL, then a fixed 2000 ms pause follows.
			 ChromeScript.get().waitOtherPageSleep(URL,driver);
			 Thread.sleep(2000);
		}catch(Exception e) {
			// Any failure, including a missing element, is replaced by one generic exception that
			// does not carry the original cause.
			throw new Exception("오너클랜 로그인에 실패하였습니다.");
		}
	}

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}
	@Override
	public List<QuestListDto> excute(List<QuestListDto> args) throws Exception {
		return null;
	}

}
