/*
 * Product quick-edit step for Cafe24 that wraps another IShopQuickEdit handed to the constructor.
 * excute opens the edit page built from the product's shop code, shop product number and shop user
 * id in the given driver, then returns null. search returns false.
 */
package com.qualevex.mlink.shop.data.cafe24;

import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopQuickEdit;
import com.qualevex.mlink.shop.common.ProductQuickEditService;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopProductDto;

import org.openqa.selenium.chrome.ChromeDriver;

public class ShopCafe24QuickEdit extends ProductQuickEditService implements IShopQuickEdit{

	public ShopCafe24QuickEdit(IShopQuickEdit quickedit) {
		super(quickedit);
	} 

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}

	@Override
	public ShopProductDto excute(ShopProductDto dto , ChromeDriver driver) throws Exception {
		String url = ShopCommon.ProductEditUrl(dto.getShopcd() , dto.getShopprodno() , dto.getShopuserid());
		
		ChromeScript.get().get(driver, url);
		
		return null;
	}

}
