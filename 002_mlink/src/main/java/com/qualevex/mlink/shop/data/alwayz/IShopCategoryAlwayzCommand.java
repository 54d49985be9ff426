/*
 * Shared base of the category level commands. excute runs Login, fills in tokens and hands the
 * rows to the subclass's Completed, while Search always reports 1 without any request.
 */
package com.qualevex.mlink.shop.data.alwayz;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.List;

/**
 * Base of the Alwayz category commands. The Alwayz seller API needs an access token, which Login
 * takes from AlwayzAccessToken for the account; excute logs in with the account of the first row,
 * puts the token into the rows that have none and reads the level.
 */
public abstract class IShopCategoryAlwayzCommand implements IShopCategoryCommand {

	/** Token of the last login, shared by all levels. */
	private static String accessToken = null;

	/** The token of the last successful Login; throws when nobody logged in yet. */
	public static String getAccessToken() throws Exception {
		if (accessToken == null || accessToken.isEmpty())
			throw new Exception("올웨이즈 로그인을 하지 않았거나 실패 했습니다.");
		return accessToken;
	}

	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
		String token = AlwayzAccessToken.get().getAccessToken(loginID, loginPw);
		if (token == null || token.isEmpty())
			throw new Exception(String.format("사용자 아이디 : %s 올웨이즈 로그인이 실패했습니다.", loginID));
		// Static, so the last account to log in sets the token that every level command falls back
		// to.
		accessToken = token;
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 1;
	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		// An empty param list throws at get(0); shopcd and authkey are passed on, but this Login
		// does not use them.
		ShopCategoryDto first = param.get(0);
		Login(first.getShop_userid(), first.getShopPw(), first.getShopcd(), first.getAuthkey());
		// Rows that already carry an apikey keep it; only missing or empty ones get the current
		// token.
		for (ShopCategoryDto dto : param) {
			if (dto.getApikey() == null || dto.getApikey().isEmpty())
				dto.setApikey(accessToken);
		}
		return Completed(param);
	}
}
