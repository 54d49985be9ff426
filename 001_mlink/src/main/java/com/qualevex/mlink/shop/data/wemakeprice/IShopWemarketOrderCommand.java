/*
 * Satisfies the order command interface without doing any work. Login ignores its arguments, and
 * Search and Search_conf report 0 whatever the URL or dates. Completed and CompletedLite return
 * null instead of a list, so callers get no orders from it.
 */
package com.qualevex.mlink.shop.data.wemakeprice;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;

import java.util.List;

public class IShopWemarketOrderCommand implements IShopOrderCommand {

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

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		
		return null;
	}

	@Override
	public List<ShopOrderMstNewDto> CompletedLite(ShopOrderMstNewDto param) throws Exception {

		return null;
	}

}
