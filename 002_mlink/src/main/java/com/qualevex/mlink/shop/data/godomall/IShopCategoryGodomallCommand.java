/*
 * Base class for the category commands. Login makes no network call and only throws when the
 * partner key is null or blank. Search does nothing and always returns 1.
 */
package com.qualevex.mlink.shop.data.godomall;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;

/**
 * Base of the Godomall category commands. Godomall is read through its open API with the
 * partner key (authkey) and user key (apikey) of each request row, so there is no session:
 * Login only checks that the partner key is there.
 */
public abstract class IShopCategoryGodomallCommand implements IShopCategoryCommand {

	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
		// trim makes a key of spaces only count as absent, the same as null or "".
		if (authkey == null || authkey.trim().isEmpty())
			throw new Exception(String.format("사용자 아이디 : %s 고도몰 파트너키가 등록되어 있지 않습니다.", loginID));
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 1;
	}
}
