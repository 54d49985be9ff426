package com.qualevex.mlink.shop.data.auction;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.IShopQuestion;

import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Base for the Auction / Gmarket (ESM) question handlers. The subclasses read the ESM session cookies through IShopOrderCommand.getLoginCookieQ.
 * login does nothing and search returns false unless a subclass overrides them; the
 * subclasses do their own authentication inside excute.
 */
public abstract class ShopAuctionQuestionContext implements IShopQuestion {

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
