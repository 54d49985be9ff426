/*
 * Gives the smartstore question handlers a shared IShopQuestion base: login takes its four
 * arguments and does nothing, search always answers false, and each instance holds the
 * ChromeExtention instance from getInstace plus a ChromeDriver field.
 */
package com.qualevex.mlink.shop.data.naverstore;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.IShopQuestion;

import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Base for the Naver smartstore question handlers. The subclasses log in per shop through IShopCommonLogin.loginCookie or use the commerce API token.
 * login does nothing and search returns false unless a subclass overrides them; the
 * subclasses do their own authentication inside excute.
 */
public abstract class ShopNaverStoreQuestionContext implements IShopQuestion {

    ChromeExtention chrome = ChromeExtention.getInstace();
    /**
     * Nothing in this base assigns it, so it stays null unless a subclass sets it.
     */
    ChromeDriver driver = null;

    @Override
    public void login(String loginID, String loginPw, String shopnm, String authkey) throws Exception {
    }

    @Override
    public boolean search(String URL, String startdt, String enddt) throws Exception {
        return false;
    }
}
