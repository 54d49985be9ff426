/*
 * All order operations here do nothing: Login and ExcelDown are empty, both Search methods return
 * 0 and Completed returns null, so callers must handle a null list.
 */
package com.qualevex.mlink.shop.data.tossShopping;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.List;

public class IShopOrderTossShoppingCommand implements IShopOrderCommand{

	@Override
	public void Login(String loginID, String loginPw, String gubun) throws Exception {

	}
	
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 0;
	}

	@Override
	public int Search_conf(String URL, String startdt, String enddt, String searchkeyword) throws Exception {
		return 0;
	}

	public void ExcelDown(String script) throws Exception {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		return null;
	}	
}
