package com.qualevex.mlink.shop.data.tossShopping;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.List;
import java.util.Map;

public class IShopCategoryTossShoppingCommand implements IShopCategoryCommand{

	/**
	 * Static, so it is shared by every instance. Each Login replaces it with the cookies of the
	 * account it is given.
	 */
	public static Map<String, String> loginCookie = null;
	
	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
		IShopCommonLogin i = new IShopCommonLogin() {};
		loginCookie =  i.loginCookie(loginID, loginPw, shopcd, true, authkey);
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 1;
	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		return null;
	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}

}
