/*
 * Gives the LotteOn category commands a Login that needs only a non-blank loginID and ignores the
 * other arguments. Search reports 1 without sending any request.
 */
package com.qualevex.mlink.shop.data.lotteon;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;

/**
 * Base of the LotteOn category commands. The standard categories are read from the LotteOn open
 * API with the bearer key (apikey) of each request row, so there is no session: Login only checks
 * that an account is given.
 */
public abstract class IShopCategoryLotteOnCommand implements IShopCategoryCommand {

	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
		if (loginID == null || loginID.trim().isEmpty())
			throw new Exception("롯데온 계정이 선택되지 않았습니다.");
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 1;
	}
}
