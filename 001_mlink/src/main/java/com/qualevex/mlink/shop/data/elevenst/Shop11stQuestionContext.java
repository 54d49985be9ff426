/*
 * Base for the question handlers; it logs a seller into the seller office in a headless Chrome
 * session. The driver field is set only by login and is shared with package subclasses, so login
 * must run before any step that uses it.
 */
package com.qualevex.mlink.shop.data.elevenst;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopQuestion;

import org.openqa.selenium.chrome.ChromeDriver;

public abstract class Shop11stQuestionContext implements IShopQuestion  {
	ChromeExtention chrome = ChromeExtention.getInstace(); 
	ChromeDriver driver = null;
	
	@Override
	public void login(String loginID, String loginPw, String shopnm, String authkey) throws Exception {
		try {
			String URL = "https://login.11st.co.kr/auth/front/selleroffice/login.tmall?returnURL=http://soffice.11st.co.kr";
			
			driver = chrome.setFileDown(false).setHeadlessMode(true).getDriver();
			driver.get(URL);
			
			// Each navigation is followed by this wait so the next script acts on the loaded page.
			ChromeScript.get().waitOtherPageSleep(URL, driver);
			
			// credentials are passed as script arguments so quotes in them cannot break the script
			driver.executeScript("$('#user-id').val(arguments[0]);",  loginID);
			driver.executeScript("$('#passWord').val(arguments[0]);",  loginPw);
			driver.executeScript("$('button[type=submit]').trigger('click');",  "");
			
			ChromeScript.get().waitOtherPageSleep(URL, driver);
			URL = "http://soffice.11st.co.kr/view/8011";
			driver.get(URL);
			ChromeScript.get().waitOtherPageSleep(URL, driver);
		}catch (Exception e) {
			throw new Exception("11번가 로그인 실패입니다.");
		}
	}
	
	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {	
		return false;
	}

}
