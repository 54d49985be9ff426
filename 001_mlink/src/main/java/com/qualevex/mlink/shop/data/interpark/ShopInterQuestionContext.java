/*
 * Abstract base for question handlers. Its login does nothing and search always returns false, so
 * subclasses override what they use; it also holds the Chrome helper instance and an unset driver.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.IShopQuestion;

import org.openqa.selenium.chrome.ChromeDriver;

abstract public class ShopInterQuestionContext implements IShopQuestion{
	ChromeExtention chrome = ChromeExtention.getInstace();
	ChromeDriver driver = null;
	@Override
	public void login(String loginID, String loginPw, String shopnm, String authkey) throws Exception{
		
	}
	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}
}
