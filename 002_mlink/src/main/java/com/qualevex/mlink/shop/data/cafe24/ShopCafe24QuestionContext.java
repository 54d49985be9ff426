/*
 * Base for the Cafe24 question handlers. login opens the Cafe24 login page in the shared Chrome
 * driver, types the ID and password into the admin tab, submits, and then waits for the page to
 * change. The driver is kept in a field for subclasses, and search returns false here.
 */
package com.qualevex.mlink.shop.data.cafe24;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopQuestion;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

public abstract class ShopCafe24QuestionContext implements IShopQuestion{
	ChromeExtention chrome = ChromeExtention.getInstace();

	ChromeDriver driver = null;
	@Override
	public void login(String loginID, String loginPw, String shopnm, String authkey) throws Exception {
		try {
			driver = ChromeExtention.getInstace().getDriver();
			String URL = "https://eclogin.cafe24.com/Shop/";
			ChromeScript.get().get(driver, URL);
			WebElement elementloginBox = ChromeScript.get().until(driver, () ->{
				return driver.findElement(By.xpath("/html/body/div[5]/div[1]/div[1]/form/div/div"));
			});
			
			// The wait above only makes sure the form has rendered. The fields are then looked up
			// under the element with id tabAdmin.
			elementloginBox = driver.findElement(By.id("tabAdmin"));
			WebElement element = elementloginBox.findElement(By.id("mall_id"));
			element.sendKeys(loginID);
			element = elementloginBox.findElement(By.id("userpasswd"));
			element.sendKeys(loginPw);
			
			element = elementloginBox.findElement(By.className("btnSubmit"));
			element.click();
			// Pauses for a fixed three seconds before the wait for navigation.
			Thread.sleep(3000);
			ChromeScript.get().waitOtherPageSleep(URL , driver);
		} catch (Exception e) {
			String message = String.format("사용자 아이디 : %s , 패스워드 : %s 로그인이  실패했습니다.",loginID,"****");
			throw new Exception(message);
		}
	}
	
	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}
}
