/*
 * Logs a seller account into the store's seller center through a Chrome driver and keeps the
 * resulting session cookies in static fields shared by every subclass and instance. Login first
 * tries to reuse the stored cookies. Otherwise it signs in either by typing into the seller login
 * form or through a separate login window, then reads the browser cookies. getLoginCookie hands
 * those cookies to later requests and throws until a login has stored them. Search always returns
 * 1 and Completed returns null.
 */
package com.qualevex.mlink.shop.data.naverstore;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

public abstract class IShopCategoryNaverStoreCommand implements IShopCategoryCommand {

	
	/**
	 * Null until a login finds the NSI cookie, and reset to null at the start of every fresh login
	 * attempt, so a failed attempt leaves no session behind.
	 */
	private static Map<String, String >  loginCookie = null;
	/** The account whose session loginCookie holds. */
	private static String loginUser = null;
	
	/**
	 * Callers must run Login first: with no stored session this throws instead of returning null.
	 */
	public static Map<String, String > getLoginCookie() throws Exception { 
		if( loginCookie == null)
			throw new Exception("네이버 로그인을 하거나 실패 했습니다. ");
		
		return loginCookie;
	} 
	
	 
	/**
	 * A successful login sets loginCookie and loginUser together, so whenever loginCookie is
	 * non-null loginUser is too, and the reuse check can compare it safely.
	 */
	@Override
	public void Login(String loginID, String loginPw, String shopcd,String authkey ) throws Exception {

		// Stored cookies are reused while they are of this account and the seller center still
		// accepts them; otherwise they are dropped and the account logs in again.
		if( loginCookie != null && loginUser.equals(loginID) && IShopCommonLogin.isHealthCheck("", loginCookie, "shop0055", loginID))
			return;
		// Cleared before the browser attempt so that if the attempt fails, getLoginCookie throws
		// rather than returning the previous account's cookies.
		loginCookie = null;
		
		final ChromeDriver driver = ChromeExtention.getInstace().getDriver(false);
		
		try {
			
			
			String URL = "https://sell.smartstore.naver.com/#/login";
						
			ChromeScript.get().get(driver, URL);
			ChromeScript.get().waitOtherPageSleep(URL, driver);
			Thread.sleep(1000);
			// Blocks until the login box is present, so the field lookups below do not run against
			// a half-loaded page.
			WebElement elementloginBox = ChromeScript.get().until(driver, () -> driver.findElement(By.xpath("/html/body/div/div/div[1]/div/div/div[4]")));
			// With authkey "Y" the ID and password are typed into the seller center's own form and
			// its submit element is clicked.
			if(authkey.equals("Y")) {
				elementloginBox.findElement(By.xpath("/html/body/div/div/div[1]/div/div/div[4]/div[1]/div/ul[1]/li[1]/input")).sendKeys(loginID);
				elementloginBox.findElement(By.xpath("/html/body/div/div/div[1]/div/div/div[4]/div[1]/div/ul[1]/li[2]/input")).sendKeys(loginPw);
				elementloginBox.findElement(By.xpath("/html/body/div/div/div[1]/div/div/div[4]/div[1]/div/div")).click();		
				
				// After 3 s, a URL containing "certify?url" gets 13 s more before the cookies are
				// read. Errors while reading the URL are ignored and the flow continues.
				Thread.sleep(3000);
				try {
					if( driver.getCurrentUrl().contains("certify?url")) {
						Thread.sleep(1000 * 13);	
					}
				}catch(Exception e) {
					
				}
				
								
			}else {
				
				// The main window is remembered because the login button opens a second window,
				// and cookies are read back here afterwards.
				String oriDriver = driver.getWindowHandle();	
				Thread.sleep(1000);
				elementloginBox.findElement(By.xpath("/html/body/div[1]/div/div[1]/div/div/div[4]/div[1]/ul/li[2]/button")).click();
				ChromeScript.get().waitOtherPageSleep(URL, driver);
				ArrayList<String> winHandleBefore = new ArrayList<String>(driver.getWindowHandles());
				// Index 1 is taken as the window opened by the click, with index 0 being the
				// original.
				driver.switchTo().window(winHandleBefore.get(1));
				Thread.sleep(1000);
				elementloginBox = driver.findElement(By.xpath("/html/body/div[1]"));				
				Thread.sleep(1000);
				// credentials are pasted through the clipboard instead of typed
				StringSelection data = new StringSelection(loginID);
				Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
				clipboard.setContents(data, data);					
				elementloginBox.findElement(By.id("id")).click();
				elementloginBox.findElement(By.id("id")).sendKeys(Keys.CONTROL, "v");
				Thread.sleep(1000);		
				
				data = new StringSelection(loginPw);
				clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
				clipboard.setContents(data, data);					
				elementloginBox.findElement(By.id("pw")).click();
				elementloginBox.findElement(By.id("pw")).sendKeys(Keys.CONTROL, "v");
				Thread.sleep(1000);
				// The clipboard is emptied after the password paste so the password does not stay
				// on the system clipboard.
				clipboard.setContents(new StringSelection(""), null);
				
				elementloginBox.findElement(By.id("log.login")).click();
				driver.switchTo().window(oriDriver);
				
				Thread.sleep(3000);
				try {
					if( driver.getCurrentUrl().contains("certify?url")) {
						Thread.sleep(1000 * 13);	
					}
				}catch(Exception e) {
					
				}
							
				
			}
		
			ChromeScript.get().waitOtherPageSleep(URL, driver);
			Map<String, String > cookie = ChromeScript.get().getCookies(driver);
			// Success is judged only by an NSI cookie being present. A failed check prints a
			// message and returns without throwing, leaving loginCookie null.
			if( cookie.size()  > 0  && cookie.get("NSI") != null) {
				YDMAStringUtil.Print("****스마트스토어 로그인 성공****");
				loginCookie = cookie;
				loginUser = loginID;
				driver.quit();
			}else {
				YDMAStringUtil.Print("****스마트스토어 로그인 실패****");
				driver.quit();
			}
			return;

		} catch(Exception e) {
			// Any exception in the browser steps lands here. The driver is closed if possible, and
			// control falls through to the exception below.
			try {
				driver.quit();
			} catch(Exception qe) {
			}
		}
			
		// The password is always shown as "****" in the message, never the real value.
		String message = String.format("사용자 아이디 : %s , 패스워드 : %s 로그인이  실패했습니다.",loginID, "****");
		throw new Exception(message);
	}
	

	
	@Override
	public int Search(String URL,String startdt,String enddt) throws  Exception {
		return 1;
	}
	

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		return null;
	}



}
