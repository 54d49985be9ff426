/*
 * Base for question handlers that drive Chrome: each instance takes the shared ChromeExtention and
 * starts with no driver. login does nothing and search always returns false unless a subclass
 * overrides them.
 */
package com.qualevex.mlink.shop.data.Melchi;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.IShopQuestion;

import org.openqa.selenium.chrome.ChromeDriver;

public abstract class ShopMelchiQuestionContext implements IShopQuestion {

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
