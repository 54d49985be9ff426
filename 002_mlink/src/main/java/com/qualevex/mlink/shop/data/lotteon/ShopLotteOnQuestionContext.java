/*
 * Abstract base for question handling that signs in through a real Chrome window and keeps the
 * session cookies. login fetches a driver from the shared ChromeExtention instance and fills a
 * fixed login form. It then waits and copies the browser cookies into the cookie field. driver and
 * cookie are set only by login, so login must run before any code that relies on them. search here
 * always returns false.
 */
package com.qualevex.mlink.shop.data.lotteon;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopQuestion;

import java.util.Map;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

public abstract class ShopLotteOnQuestionContext implements IShopQuestion {

    ChromeExtention chrome = ChromeExtention.getInstace();


    /**
     * Stays null until login obtains a driver.
     */
    ChromeDriver driver = null;

    private Map<String, String> cookie;

    @Override
    public void login(String loginID, String loginPw, String shopnm, String authkey) throws Exception {

        String message;
        try {
            // 브라우져 랜더링을 사용한 로그인 정보 획득

            driver = chrome.setFileDown(false).setHeadlessMode(false).getDriver();
            String URL = "https://wpartner.wemakeprice.com/login";
            driver.get(URL);


            // 아이디, 패스워드 입력 후 로그인
            Thread.sleep(1000);
            // Absolute XPaths tie every step to the page's exact layout. Any change to it makes
            // findElement throw, which the catch below turns into a login failure.
            WebElement elementloginBox = driver.findElement(By.xpath("/html/body/div[3]/div[1]/div/div[1]"));
            elementloginBox.findElement(By.xpath("/html/body/div[3]/div[1]/div/div[1]/span[1]/input")).sendKeys(loginID);
            elementloginBox.findElement(By.xpath("/html/body/div[3]/div[1]/div/div[1]/span[2]/input")).sendKeys(loginPw);
            elementloginBox.findElement(By.xpath("/html/body/div[3]/div[1]/div/div[1]/button")).click();
            Thread.sleep(1000);
            ChromeScript.get().waitOtherPageSleep(URL,driver);
            // Cookies are read only after the pause and the waitOtherPageSleep call have returned.
            cookie = ChromeScript.get().getCookies(driver);

        } catch (Exception e) {
            // Every exception, including an interrupted sleep, is replaced by this message naming
            // the login ID, and the original cause is not attached.
            message = String.format("사용자 아이디 : %s 로그인이  실패했습니다.", loginID);
            throw new Exception(message);
        }

    }

    @Override
    public boolean search(String URL, String startdt, String enddt) throws Exception {
        // Returns false whatever the URL and dates passed.
        return false;
    }
}
