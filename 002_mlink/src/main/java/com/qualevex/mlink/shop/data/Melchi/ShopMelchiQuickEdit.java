/*
 * Drives an open Chrome session to find a product in the shop's product list and click its name.
 * excute waits, clicks a fixed menu link, and types the product number into the search field. It
 * then runs the search and clicks the matching name after a two-second wait.
 */
package com.qualevex.mlink.shop.data.Melchi;

import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopQuickEdit;
import com.qualevex.mlink.shop.common.ProductQuickEditService;
import com.qualevex.mlink.shop.dao.ShopProductDto;

import org.openqa.selenium.By;
import org.openqa.selenium.chrome.ChromeDriver;

public class ShopMelchiQuickEdit extends ProductQuickEditService implements IShopQuickEdit {
	
	public ShopMelchiQuickEdit(IShopQuickEdit quickedit) {
		super(quickedit);
	}
	
	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		// Does nothing and always reports false.
		return false;
		
	}
	
	@Override
	public ShopProductDto excute(ShopProductDto dto, ChromeDriver driver) throws Exception {

        Thread.sleep(1000L);
        
        driver.executeScript("" + "document.querySelector(\"#nav > div.scroll_nav > div > ul > li:nth-child(1) > div > ul:nth-child(4) > li:nth-child(1) > a\").click();","");
        
        Thread.sleep(1000L);
        
        driver.findElement( By.cssSelector("#searchOptionalValue") ).sendKeys( dto.getShopprodno() );

        driver.executeScript("" + "document.querySelector(\"#btn_search\").click();","");
        
        ChromeScript.get().waitTiem(2*1000L)
			.addScript(String.format("document.querySelector(\"#PRODUCT_%s_NAME\").click();",  dto.getShopprodno().replaceFirst("^0+(?!$)", "")  )  )
			.executeScripter(driver);
        
		// Always returns null; the dto is neither updated nor returned.
		return null;
	}


}
