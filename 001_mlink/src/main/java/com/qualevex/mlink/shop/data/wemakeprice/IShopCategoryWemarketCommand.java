/*
 * Gives category commands a login that runs the shared IShopCommonLogin helper and keeps the
 * returned cookie map in a static field. One login then serves every instance and subclass until
 * the next Login call replaces it. Search always reports 1 and Completed returns null.
 */
package com.qualevex.mlink.shop.data.wemakeprice;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.List;
import java.util.Map;

public abstract class IShopCategoryWemarketCommand implements IShopCategoryCommand  {

	private static Map<String, String> loginCookie = null;
	
	public static Map<String, String> getLoginCookie() throws Exception {
		
		// getLoginCookie throws until Login has stored a non-null map, so callers must log in
		// first.
		if(loginCookie == null){
			throw new Exception("위메프 로그인을 하거나 실패 했습니다. ");
		}
		
		return loginCookie;
	}

	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {

		// 멤버사 로그인 시작
		IShopCommonLogin is = new IShopCommonLogin(){
		};
		loginCookie = is.loginCookie(loginID, loginPw, shopcd, true, authkey);
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {

		return 1;
	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		
		return null;
	}
	

	
	
}
