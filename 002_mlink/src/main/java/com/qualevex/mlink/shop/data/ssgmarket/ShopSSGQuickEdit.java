/*
 * Quick-edit handler that turns a product row into its edit-page address and loads that page in
 * the driver it is given. It relies on the driver's existing session and reads nothing back from
 * the page.
 */
package com.qualevex.mlink.shop.data.ssgmarket;

import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopQuickEdit;
import com.qualevex.mlink.shop.common.ProductQuickEditService;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopProductDto;

import org.openqa.selenium.chrome.ChromeDriver;

/**
 * SSG quick edit: in the browser session ProductQuickEditService logged in, opens the seller
 * admin's edit page of the product (ShopCommon.ProductEditUrl of the shop code and mall product
 * number) so the user edits it there. Nothing is changed by the program itself.
 */
public class ShopSSGQuickEdit extends ProductQuickEditService implements IShopQuickEdit {

	public ShopSSGQuickEdit(IShopQuickEdit quickedit) {
		super(quickedit);
	}

	/** Always false; there is nothing to search. */
	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}

	/** Opens the edit page and returns null (the product is edited by hand in the browser). */
	@Override
	public ShopProductDto excute(ShopProductDto dto, ChromeDriver driver) throws Exception {
		// The address comes from shop code, mall product number and shop user id; a null or empty
		// result stops here, before the driver is touched.
		String url = ShopCommon.ProductEditUrl(dto.getShopcd(), dto.getShopprodno(), dto.getShopuserid());
		if (url == null || url.isEmpty()) {
			throw new Exception("SSG 상품 수정 화면 주소를 만들 수 없습니다. (" + dto.getShopcd() + ")");
		}
		// A null driver is reported with the login-failure message rather than failing later with
		// a NullPointerException.
		if (driver == null) {
			throw new Exception("SSG 로그인에 실패했습니다.");
		}
		ChromeScript.get().get(driver, url);
		return null;
	}
}
