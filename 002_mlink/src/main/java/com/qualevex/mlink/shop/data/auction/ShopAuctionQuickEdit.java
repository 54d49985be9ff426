/*
 * Drives an open Chrome session to a product's edit screen. It reloads the TDM100 tab, enters that
 * tab's iframe, searches by the shop product number, and then clicks the modify icon in the result
 * grid.
 */
package com.qualevex.mlink.shop.data.auction;

import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopQuickEdit;
import com.qualevex.mlink.shop.common.ProductQuickEditService;
import com.qualevex.mlink.shop.dao.ShopProductDto;

import org.openqa.selenium.By;
import org.openqa.selenium.chrome.ChromeDriver;

public class ShopAuctionQuickEdit  extends ProductQuickEditService implements IShopQuickEdit{
	public ShopAuctionQuickEdit(IShopQuickEdit quickedit) {
		super(quickedit);
	}
	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}
	@Override
	public ShopProductDto excute(ShopProductDto dto, ChromeDriver driver) throws Exception {
		// Fixed one-second sleeps stand in for explicit waits, giving each step time to load.
		Thread.sleep(1000);
		driver.executeScript("addTabReload('TDM100')",new Object[] { "" });
		Thread.sleep(1000);
		// Later lookups run inside this iframe, and the driver stays switched into it after the
		// method returns.
		driver.switchTo().frame(driver.findElement(By.id("ifm_TDM100")));
		Thread.sleep(1000);
		driver.findElement(By.cssSelector("#txtGoodsIds")).sendKeys(dto.getShopprodno());
		driver.executeScript("document.querySelector(\"#imgItemsSearch\").click();",new Object[] { "" });
		
		ChromeScript chscript = ChromeScript.get();
		chscript.waitTiem(2000)
			.addScript("document.querySelector(\"#gridview-1057 > table > tbody > tr.x-grid-row.user_modify > td.x-grid-cell.x-grid-cell-modifyGoods > div > a > img\").click();")
			.executeScripter(driver);
		// Always returns null, so callers get no updated dto.
		return null;
	}
}
