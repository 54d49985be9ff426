/*
 * Product quick-edit handler for this shop: excute opens the product's edit page in the given
 * Chrome driver and returns null, and search always returns false.
 */
package com.qualevex.mlink.shop.data.Tmon;

import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopQuickEdit;
import com.qualevex.mlink.shop.common.ProductQuickEditService;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopProductDto;

import org.openqa.selenium.chrome.ChromeDriver;

public class ShopTmonQuickEdit extends ProductQuickEditService implements IShopQuickEdit {

	public ShopTmonQuickEdit(IShopQuickEdit quickedit) {
		super(quickedit);
	}

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception 
	{
		return false;
	}

	@Override
	public ShopProductDto excute(ShopProductDto dto, ChromeDriver driver) throws Exception 
	{
		// The edit URL is built from the shop code and the shop's product number, with "" as the
		// third argument.
		String url = ShopCommon.ProductEditUrl(dto.getShopcd(), dto.getShopprodno(),"");
		ChromeScript.get().get(driver, url);
		return null;
	}

}
