/*
 * Reads the available points balance from the onnme account's points history page for the shop9987
 * account, logging in through IShopCommonLogin.loginOnnme, and returns it in a ReservedListDto; if
 * any step throws, the dto is returned without a balance set.
 */
package com.qualevex.mlink.shop.onnme;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.domesin.ReservedListDto;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class OnnmeHomePageDao {
	static OnnmeHomePageDao instance = new OnnmeHomePageDao();
	
	public static OnnmeHomePageDao get() {
		return instance;
	}

	public ReservedListDto PersonalReservedOnnme() {
		ReservedListDto reserve = new ReservedListDto();
		try {
			ShoppingMallDetailDto scd = ShopCommonDao.get().getShopDtlOneIdWithDome("shop9987");
            // WebDriver 설정 및 로그인 페이지로 이동
            ChromeDriver driver = IShopCommonLogin.loginOnnme(scd.getShoppingid(), scd.getPassword(), scd.getShopcd(), true);
            driver.get("https://onnme.com/myshop/mileage/historyList.html");

            // WebDriverWait 설정
            WebDriverWait wait = new WebDriverWait(driver, 10);
            // Waits up to 10 seconds for the balance element; a timeout throws, jumps to the catch
            // and leaves mycash unset.
            WebElement availPointsElement = wait.until(ExpectedConditions.presenceOfElementLocated(By.id("xans_myshop_summary_avail_mileage")));
            
            // 가용적립금에서 텍스트 추출 후 원/공백 제거
            String point = availPointsElement.getText().replaceAll("원", "").trim();
			reserve.setMycash("\uffe6 " + point);
           
		} catch (Exception e) {
			e.printStackTrace();
		}
		return reserve;
	}
}
