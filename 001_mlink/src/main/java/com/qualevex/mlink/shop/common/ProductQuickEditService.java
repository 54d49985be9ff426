/*
 * Logs in through the IShopQuickEdit to obtain a ChromeDriver, then passes the product form and
 * that driver to the same object's excute. The login step must come first because excute works on
 * the driver it returns.
 */
package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.shop.dao.ShopProductDto;

import java.util.List;

import org.openqa.selenium.chrome.ChromeDriver;

public class ProductQuickEditService {
	IShopQuickEdit quickedit= null;
	
	public ProductQuickEditService(IShopQuickEdit quickedit) {
		this.quickedit = quickedit;
	}
	
	/**
	 * 입력폼 Data Class 
	 * @param shopProductDto : 전송&수정상품폼
	 * @return
	 * @throws Exception
	 */
	public ShopProductDto excute(ShopProductDto shopProductDto, List<String> selData) throws Exception{
		// selData layout: index 0 authkey (null becomes ""), 1 login id, 2 password, 3 shop id, so
		// at least four entries are required; indexes 4 and 5 are read only for shop0055.
		ChromeDriver driver = null;
		String loginID = selData.get(1);
		String loginPw = selData.get(2);
		String shopid = selData.get(3);
		String authkey = selData.get(0) == null?"":selData.get(0);
		if(shopid.equals("shop0055")) {//마켓/플
			// For shop0055 a list of six or more entries passes get(4) and get(5) as the two extra
			// login values; with five entries both are sent as "".
			if(selData.size() > 5) {
				driver = quickedit.login(loginID, loginPw, shopid, false, authkey, selData.get(4), selData.get(5));
			} else {
				driver = quickedit.login(loginID, loginPw, shopid, false, authkey, "", "");
			}
		} else {
			driver = quickedit.login(loginID, loginPw, shopid, false, authkey, "", "");
		}
		return quickedit.excute(shopProductDto, driver);	
	}
}
