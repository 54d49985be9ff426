/*
 * Base for question handlers: login does nothing and search always returns false, unless a
 * subclass overrides them.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.qualevex.mlink.shop.common.IShopQuestion;

public abstract class ShopInterQuestionContext implements IShopQuestion {
	@Override
	public void login(String loginID, String loginPw, String shopnm, String authkey) throws Exception {
	}

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}
}
