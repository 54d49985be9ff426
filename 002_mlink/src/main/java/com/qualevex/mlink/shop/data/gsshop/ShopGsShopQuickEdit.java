/*
 * Opens a GS shop product's edit page in a maximized Chrome window, using the URL built by
 * ShopCommon from the shop code and product number. The quick-edit interface is satisfied with a
 * search that always returns false. excute returns null after loading the page.
 */
package com.qualevex.mlink.shop.data.gsshop;

import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopQuickEdit;
import com.qualevex.mlink.shop.common.ProductQuickEditService;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopProductDto;

import org.openqa.selenium.chrome.ChromeDriver;

public class ShopGsShopQuickEdit extends ProductQuickEditService implements IShopQuickEdit {

	public ShopGsShopQuickEdit(IShopQuickEdit quickedit) {
		// Passes the wrapped quick-edit object to the shared ProductQuickEditService base.
		super(quickedit);
	}

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}

	@Override
	public ShopProductDto excute(ShopProductDto dto, ChromeDriver driver) throws Exception {
		driver.manage().window().maximize();
		// The third argument is given as an empty string.
		String url = ShopCommon.ProductEditUrl(dto.getShopcd(), dto.getShopprodno(), "");
		ChromeScript.get().get(driver, url);
		// Callers receive null, not an updated DTO, even when the page loads.
		return null;
	}

}
