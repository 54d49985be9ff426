/*
 * Base class for shop question handlers under IShopQuestion: it holds the ChromeExtention instance
 * from getInstace and an unset ChromeDriver, login does nothing, and search always returns false.
 */
package com.qualevex.mlink.shop.data.Tmon;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.IShopQuestion;

import org.openqa.selenium.chrome.ChromeDriver;

public abstract class ShopTmonQuestionContext implements IShopQuestion {

	ChromeExtention chrome = ChromeExtention.getInstace();
	ChromeDriver driver = null;
	
	@Override
	public void login(String loginID, String loginPw, String shopnm, String authkey) throws Exception {
	}


	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}
}
