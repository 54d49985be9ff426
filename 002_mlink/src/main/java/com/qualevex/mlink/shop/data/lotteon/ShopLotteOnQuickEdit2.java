/*
 * Drives the seller web page in Chrome to open one product for editing, in the same steps as
 * ShopLotteOnQuickEdit. It opens a menu entry, types the shop product number into the search box,
 * starts the search and clicks the button in the first result row. The only difference is one
 * extra second of fixed waiting. search always returns false and excute always returns null.
 */
package com.qualevex.mlink.shop.data.lotteon;

import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopQuickEdit;
import com.qualevex.mlink.shop.common.ProductQuickEditService;
import com.qualevex.mlink.shop.dao.ShopProductDto;

import org.openqa.selenium.By;
import org.openqa.selenium.chrome.ChromeDriver;

public class ShopLotteOnQuickEdit2 extends ProductQuickEditService implements IShopQuickEdit {
    public ShopLotteOnQuickEdit2(IShopQuickEdit quickedit) {
        super(quickedit);
    }

    @Override
    public boolean search(String URL, String startdt, String enddt) throws Exception {
        return false;
    }

    @Override
    public ShopProductDto excute(ShopProductDto dto, ChromeDriver driver) throws Exception {


        Thread.sleep(1000);
        driver.executeScript("document.querySelector(\"#mf_tac_lnb_contents_content9_body_gen_1stMenu_0_gen_2ndMenu_1_btn_2ndMenu\").click();", "");
        Thread.sleep(1000);


        // Adds one more second, so three seconds pass in total before the search box is filled.
        Thread.sleep(1000);

        driver.findElement(By.cssSelector("#mf_tac_layout_contents_ML000000055_body_tbx_SelectPdCnts")).sendKeys(dto.getShopprodno());
        driver.executeScript("document.querySelector(\"#mf_tac_layout_contents_ML000000055_body_btn_trigger7\").click();", "");


        // Clicks the button in the product list grid after the search, through ChromeScript.
        ChromeScript.get()
                .waitTiem(2000L)
                .addScript("document.querySelector(\"#mf_tac_layout_contents_ML000000055_body_grd_PdList_cell_0_2 > button\").click();")
                .executeScripter(driver)
        ;

        return null;
    }
}
