/*
 * Gives the pay commands a no-op Login and ExcelDown and a zero-returning Search and Search_conf,
 * so each subclass overrides only what it uses, such as Completed.
 */
package com.qualevex.mlink.shop.data.naverPay;

import com.qualevex.mlink.shop.common.IShopOrderCommand;

public abstract class IShopOrderNaverPayCommand implements IShopOrderCommand {

	@Override
	public void Login(String loginID,String loginPw,String gubun)throws Exception{  }
	@Override
	public int Search(String URL, String startDate, String endDate) throws Exception{ return 0; }
	@Override
	public int Search_conf(String URL, String startDate, String endDate, String searchkeyword) throws Exception{ return 0; }
	public void ExcelDown(String script) throws Exception{ }
	
}
