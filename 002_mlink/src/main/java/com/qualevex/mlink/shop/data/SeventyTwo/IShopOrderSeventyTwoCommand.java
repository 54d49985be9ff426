/*
 * Implements the order command interface with bodies that do nothing: Login returns without
 * action, the two search methods return 0 and the two completion methods return null.
 * SeventyTwoOrderConfirmCommand extends it and overrides some of these methods.
 */
package com.qualevex.mlink.shop.data.SeventyTwo;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;

import java.util.List;

public class IShopOrderSeventyTwoCommand implements IShopOrderCommand{

	public IShopOrderSeventyTwoCommand() {}
	
	@Override
	public void Login(String loginID, String loginPw ,String gubun) throws Exception {
		
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 0;
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param)throws Exception {

		return null;
	}

	@Override
	public List<ShopOrderMstNewDto> CompletedLite(ShopOrderMstNewDto dto)throws Exception {
		return null;
	}

	@Override
	public int Search_conf(String URL, String startdt, String enddt,String searchkeyword ) throws Exception {
		return 0;
	}





	
}
