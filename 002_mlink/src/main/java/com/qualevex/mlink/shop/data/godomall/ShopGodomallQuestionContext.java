/*
 * Shared base for the Godomall question handlers: it implements IShopQuestion with an empty login
 * and a search that always reports false. It also holds the ChromeExtention instance and a driver
 * field that stays null until something assigns it.
 */
package com.qualevex.mlink.shop.data.godomall;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.IShopQuestion;

import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Base for the Godomall question handlers. The subclasses call the Godomall open API with the partner/user keys.
 * login does nothing and search returns false unless a subclass overrides them; the
 * subclasses do their own authentication inside excute.
 */
public abstract class ShopGodomallQuestionContext implements IShopQuestion {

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
