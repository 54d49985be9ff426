/*
 * Abstract base for this shop's inquiry classes, holding a shared ChromeExtention reference and a
 * ChromeDriver left null; its login override does nothing and search always returns false, so the
 * subclasses here obtain sessions through IShopCommonLogin cookies.
 */
package com.qualevex.mlink.shop.data.SeventyTwo;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.IShopQuestion;

import org.openqa.selenium.chrome.ChromeDriver;

public abstract class ShopSeventyTwoQuestionContext implements IShopQuestion  {

    ChromeExtention chrome = ChromeExtention.getInstace();
    ChromeDriver driver = null;

    @Override
    public void login(String loginID, String loginPw,String shopnm,String authkey) throws Exception {

    }

    @Override
    public boolean search(String URL, String startdt, String enddt) throws Exception {

        return false;

    }


}
