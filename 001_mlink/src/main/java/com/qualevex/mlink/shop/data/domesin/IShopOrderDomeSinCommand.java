/*
 * Abstract base that gives Login, Search and Search_conf empty bodies, with both searches
 * returning 0, and adds an empty ExcelDown. As a result, DomeSinOrderNewCommand and
 * DomeSinOrderConfirmCommand only need to supply Completed.
 */
package com.qualevex.mlink.shop.data.domesin;

import com.qualevex.mlink.shop.common.IShopOrderCommand;

public abstract class IShopOrderDomeSinCommand implements IShopOrderCommand{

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
	
}
