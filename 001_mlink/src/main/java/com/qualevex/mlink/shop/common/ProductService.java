/*
 * Product upload and shop-login front end that delegates all shop work to an IProduct. excute
 * routes a send form to insert or modify, and both end in product.excute. The urlLogin variants
 * unpack a string list into login arguments, each with its own index layout. The urlLoginDome
 * variants log in through a bodiless IShopCommonLogin and open a URL in the resulting
 * ChromeDriver.
 */
package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;

import java.util.List;

import org.openqa.selenium.chrome.ChromeDriver;

public class ProductService {

	/**
	 * Target of every delegated call; setProduct replaces it for all later calls.
	 */
	IProduct product= null;
	
	public ProductService(IProduct product) {
		this.product = product;
	}
	
	/**
	 * 입력폼 Data Class 
	 * 
	 * @param list : 전송&수정상품폼
	 * @return
	 * @throws Exception
	 */
	public ShopProductSendDto excute(ShopProductSendDto list) throws Exception{
		// An empty mode means a new registration (insert), any other value means modify; a null
		// mode throws NullPointerException here.
		if(list.getMode().isEmpty()) {
			return insert(list);
		} else {
			return modify(list);
		}
	}
	
	/**
	 * url Login
	 * @param selData
	 * @throws Exception
	 */
	public void urlLogin(List<String> selData) throws Exception{
		// Layout: 0 authkey (used only for shop0004 and shop0055, otherwise ""), 1 login id, 2
		// password, 3 shop id; shop0055 with more than five entries also passes indexes 4 and 5.
		String loginId= selData.get(1);
		String password = selData.get(2);
		String shopid = selData.get(3);
		String authkey = "";
		if(shopid.equals("shop0004")||shopid.equals("shop0055")) {
			authkey=selData.get(0);
		}
		
		if(shopid.equals("shop0055")) {
			if(selData.size() > 5) {
				product.login(loginId, password, shopid, false, authkey, selData.get(4), selData.get(5));
			} else {
				product.login(loginId, password, shopid, false, authkey, "", "");
			}
		} else {
			product.login(loginId, password, shopid, false, authkey, "", "");
		}
	}
	
	/**
	 * url Login
	 * @param selData1
	 * @throws Exception
	 */
	public void urlLogin2(List<String> selData1) throws Exception{
		// Layout differs from urlLogin: index 0 is not read and the authkey sits at index 4 for
		// the four listed shops, falling back to "" when the list has four or fewer entries.
		// Example: shop0055 with seven entries sends get(4) as authkey and get(5), get(6) as
		// extras.
		String loginId= selData1.get(1);
		String password = selData1.get(2);
		String shopid = selData1.get(3);
		String authkey = "";
		if(shopid.equals("shop0004")||shopid.equals("shop0055")||shopid.equals("shop0273")||shopid.equals("shop9982")) {
			authkey=selData1.size() > 4?selData1.get(4):"";
		}
		
		if(shopid.equals("shop0055")) {
			if(selData1.size() > 6) {
				product.login(loginId, password, shopid, false, authkey, selData1.get(5), selData1.get(6));
			} else {
				product.login(loginId, password, shopid, false, authkey, "", "");
			}
		} else if(shopid.equals("shop0041")) {//오픈마켓
			// shop0041 always reads index 4, so its list needs at least five entries.
			product.login(loginId, password, shopid, false, authkey, selData1.get(4), "");
		} else {
			product.login(loginId, password, shopid, false, authkey, "", "");
		}
	}

	/**
	 * Index 0 holds the URL to open. Login or navigation errors are printed, not thrown, and the
	 * driver is not returned.
	 */
	public void urlLoginDome(List<String> selData) throws Exception {
		String loginId= selData.get(1);
		String password = selData.get(2);
		String shopid = selData.get(3);
		String url = selData.get(0);
		// An anonymous class with an empty body compiles only because IShopCommonLogin leaves no
		// abstract methods, so its default login is used.
		IShopCommonLogin l = new IShopCommonLogin() {

		};
		ChromeDriver driver = null;
		try {
			driver = l.login(loginId, password, shopid, false, "", "", "");
			driver.get(url);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same as urlLoginDome but returns the driver: null if login threw, or the logged-in driver if
	 * only the navigation failed.
	 */
	public ChromeDriver urlLoginDome1(List<String> selData) throws Exception {
		String loginId= selData.get(1);
		String password = selData.get(2);
		String shopid = selData.get(3);
		String url = selData.get(0);
		IShopCommonLogin l = new IShopCommonLogin() {

		};
		ChromeDriver driver = null;
		try {
			driver = l.login(loginId, password, shopid, false, "", "", "");
			driver.get(url);
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return driver;
	}
	/**
	 * url Login
	 * @param mstdto
	 * @throws Exception
	 */
	public void urlLogin1(ShopOrderMstDto mstdto) throws Exception{
		String loginId= mstdto.getShop_userid();
		String password = mstdto.getShopPw();
		String shopid = mstdto.getShopid();
		String apikey = "";
		if(shopid.equals("shop0004")) {
			apikey=mstdto.getApikey();
		}
	}

	/**
	 * 전송상품을 쇼핑몰에 등록처리
	 * @param list
	 * @return
	 * @throws Exception
	 */
	public ShopProductSendDto insert(ShopProductSendDto list) throws Exception {
		// getShoppingMallDetailDto must be non-null, or this throws NullPointerException before
		// the call reaches product.
		ShoppingMallDetailDto shoppingMallDetailDto = list.getShoppingMallDetailDto();
		String id= shoppingMallDetailDto.getShoppingid();
		String password = shoppingMallDetailDto.getPassword();
		String shopid = shoppingMallDetailDto.getShopcd();
		
		return product.excute(list);

	}

	public IProduct getProduct() {
		return product;
	}

	public void setProduct(IProduct product) {
		this.product = product;
	}

	
	public ShopProductSendDto modify(ShopProductSendDto list) throws Exception {
		ShoppingMallDetailDto shoppingMallDetailDto = list.getShoppingMallDetailDto();
		String loginId= shoppingMallDetailDto.getShoppingid();
		String password = shoppingMallDetailDto.getPassword();
		String shopid = shoppingMallDetailDto.getShopcd();
		String authkey1 = shoppingMallDetailDto.getAuthkey1();
		return product.excute(list);
	}

}
