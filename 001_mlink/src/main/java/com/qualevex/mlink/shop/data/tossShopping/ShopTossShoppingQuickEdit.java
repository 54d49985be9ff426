/*
 * Quick-edit handler for Toss Shopping products, plugged into ProductQuickEditService. excute
 * maximizes the given Chrome window and opens the product's edit page, whose URL
 * ShopCommon.ProductEditUrl builds from the shop code and shop product number.
 */
package com.qualevex.mlink.shop.data.tossShopping;

import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopQuickEdit;
import com.qualevex.mlink.shop.common.ProductQuickEditService;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopProductDto;

import org.openqa.selenium.chrome.ChromeDriver;

public class ShopTossShoppingQuickEdit extends ProductQuickEditService implements IShopQuickEdit {

    /**
     * The wrapped IShopQuickEdit is passed on to ProductQuickEditService.
     */
    public ShopTossShoppingQuickEdit(IShopQuickEdit quickedit) {
        super(quickedit);
    }

    @Override
    public boolean search(String URL, String startdt, String enddt) throws Exception {
        return false;
    }

    @Override
    public ShopProductDto excute(ShopProductDto dto, ChromeDriver driver) throws Exception {
        driver.manage().window().maximize(); //화면을 크게

        // The third argument to ProductEditUrl is passed as an empty string.
        String url = ShopCommon.ProductEditUrl(dto.getShopcd(), dto.getShopprodno(), "");
        ChromeScript.get().get(driver, url);


        return null;
    }
}
