/*
 * Logs a seller into the Toss Shopping seller site by driving Chrome: it opens the login page,
 * waits for the form, types the ID and password, clicks the button and waits for the page to
 * change. The Enrollment and Search subclasses override excute and use HTTP calls with cookies
 * rather than this browser session.
 */
package com.qualevex.mlink.shop.data.tossShopping;

import com.qualevex.mlink.Yd.data.dao.QuestListDto;
import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopQuestion;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

public class ShopTossShoppingQuestionContext implements IShopQuestion {
    /**
     * Obtained from ChromeExtention.getInstace(); login asks it for the driver.
     */
    ChromeExtention chrome = ChromeExtention.getInstace();  //웹 네비게이션
    /**
     * Null until login assigns it from chrome.getDriver(); the wait lambda in login reads this
     * field, so the assignment must happen first.
     */
    ChromeDriver driver = null; // 크롬바라우져

    // 로그인을합니다.
    @Override
    public void login(String loginID, String loginPw, String shopnm, String authkey) throws Exception {

        String URL = "https://shopping-seller.toss.im/";
        WebElement elementloginBox;
        try {
            //로그인 페이지 접근
            driver = chrome.getDriver();
            ChromeScript.get().get(driver, URL);
            // Waits through ChromeScript until the form at this absolute XPath exists; the
            // username and password fields are then found inside it by name, so a page layout that
            // moves the form makes every later step fail.
            elementloginBox = ChromeScript.get().until(driver, () -> driver.findElement(By.xpath("/html/body/div[1]/div[2]/div/form")));

            //ID PW 입력
            elementloginBox.findElement(By.name("username")).sendKeys(loginID);
            elementloginBox.findElement(By.name("password")).sendKeys(loginPw);

            //로그인버튼 클릭
            elementloginBox.findElement(By.xpath("/html/body/div[1]/div[2]/div/form/div/button")).click();

            //로딩까지 대기시간
            ChromeScript.get().waitOtherPageSleep(URL, driver);
            // After waitOtherPageSleep returns, a further fixed 2-second pause gives the page
            // after login time to settle before callers use the driver.
            Thread.sleep(2000);
        } catch (Exception e) {
            // Any failure above, including a wait that never finds the form, becomes one generic
            // exception, and the original cause is not attached.
            throw new Exception("오너클랜 로그인에 실패하였습니다.");
        }
    }


    @Override
    public boolean search(String URL, String startdt, String enddt) throws Exception {
        return false;
    }

    @Override
    public List<QuestListDto> excute(List<QuestListDto> args) throws Exception {
        return null;
    }
}
