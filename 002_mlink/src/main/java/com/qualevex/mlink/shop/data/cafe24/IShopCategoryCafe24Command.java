/*
 * Logs into the Cafe24 admin through the shared Chrome driver and keeps the resulting browser
 * cookies in a static map that getLoginCookie hands out. Login must succeed before getLoginCookie
 * is called, or getLoginCookie throws. Search always returns 1 and Completed returns null.
 */
package com.qualevex.mlink.shop.data.cafe24;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.util.List;
import java.util.Map;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

public abstract class IShopCategoryCafe24Command implements IShopCategoryCommand{
	/**
	 * One map shared by every instance. Each successful Login replaces it, and a failed Login
	 * leaves the earlier value in place.
	 */
	private static Map<String,String> loginCookie = null;

	public static Map<String,String> getLoginCookie() throws Exception {
		if(loginCookie == null)
			throw new Exception("네이버 로그인을 하거나 실패 했습니다. ");
		return loginCookie;
	}
	
	@Override
	public void Login(String loginID, String loginPw , String shopcd , String authkey) throws Exception {
		ChromeDriver driver = ChromeExtention.getInstace().getDriver();
		try {
			String URL = "https://eclogin.cafe24.com/Shop/";
			ChromeScript.get().get(driver, URL);
			WebElement elementloginBox = ChromeScript.get().until(driver, () ->{
				return driver.findElement(By.xpath("/html/body/div[2]/div/section/div/form/div[1]"));
			});
			WebElement element = elementloginBox.findElement(By.id("mall_id"));
			element.sendKeys(loginID);
			element = elementloginBox.findElement(By.id("userpasswd"));
			element.sendKeys(loginPw);
			
			// The submit button is found by an absolute path from the page body, not inside the
			// login box like the two fields.
			element = elementloginBox.findElement(By.xpath("/html/body/div[2]/div[2]/section/div/form/div/div[2]/button"));
			element.click();
			
			ChromeScript.get().waitOtherPageSleep(URL , driver);
			

			// Handles an optional follow-up page. If its container or the iptBtnEm button is not
			// found, the exception is caught, a message is printed and the login goes on to read
			// cookies.
			try {
				WebElement login = ChromeScript.get().until(driver, () ->{
					return driver.findElement(By.xpath("/html/body/div[2]/div/div/div[1]/div[4]"));
				});
				
				WebElement skip = login.findElement(By.id("iptBtnEm"));
				skip.click();
				ChromeScript.get().waitOtherPageSleep(URL , driver);
			} catch (Exception e) {
				YDMAStringUtil.Print("비밀번호변경할게 없습니다.");
			}
			
			 Map<String,String> cookie = ChromeScript.get().getCookies(driver); 
			 loginCookie = cookie;
		} catch (Exception e) {
			String message = String.format("사용자 아이디 : %s , 패스워드 : %s 로그인이  실패했습니다.",loginID,"****");
			throw new Exception(message);
		}
	}
	
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 1;
	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		return null;
	}
}
