/*
 * Base for the pay-center order commands: every IShopOrderCommand method here does nothing. Search
 * and Search_conf return 0, and Completed and CompletedLite return null, so subclasses override
 * only the steps they perform and keep these defaults for the rest.
 */
package com.qualevex.mlink.shop.data.naverPay;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;

import java.util.List;

public class IShopOrderNaverPayCommand implements IShopOrderCommand{
	@Override
	public void Login(String loginID, String loginPw, String gubun) throws Exception {
	}
	@Override
	public int Search(String URL, String startDate, String endDate) throws Exception {
		return 0;
	}
	@Override
	public int Search_conf(String URL, String startDate, String endDate, String searchkeyword) throws Exception {
		return 0;
	}
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		return null;
	}
	@Override
	public List<ShopOrderMstNewDto> CompletedLite(ShopOrderMstNewDto dto) throws Exception {
		return null;
	}
	
}
