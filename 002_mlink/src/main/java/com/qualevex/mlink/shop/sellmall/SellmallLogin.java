/*
 * Looks up the stored shop7777 account through ShopCommonDao and passes its id and password to
 * SellmallAPI.Login, which fills the token and the categories. Login never throws. A missing
 * account, a refused login or an exception all return false, with the reason in ResultLoginText
 * and printed.
 */
package com.qualevex.mlink.shop.sellmall;

import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

/**
 * Logs in to the Sellmall API with the company's stored Sellmall account (shop7777) and loads the
 * category tree into SellmallSessonUtil. A failed login leaves the reason in
 * SellmallSessonUtil.ResultLoginText.
 */
public class SellmallLogin {

	private static SellmallLogin instance = new SellmallLogin();

	public static SellmallLogin get() {
		return instance;
	}

	private SellmallLogin() {
	}

	/** True when the login succeeded. */
	public boolean Login() {
		try {
			ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop7777");
			// An account row without a shopping id counts as no account.
			if (dto == null || dto.getShoppingid() == null || dto.getShoppingid().isEmpty()) {
				SellmallSessonUtil.get().ResultLoginText = "셀몰 계정이 등록되어 있지 않습니다. 쇼핑몰 관리에서 셀몰 계정을 등록해 주세요.";
				YDMAStringUtil.Print("[SellmallLogin] " + SellmallSessonUtil.get().ResultLoginText);
				return false;
			}
			boolean ok = SellmallAPI.get().Login(dto.getShoppingid(), dto.getPassword());
			if (!ok)
				YDMAStringUtil.Print("[SellmallLogin] " + SellmallSessonUtil.get().ResultLoginText);
			return ok;
		} catch (Exception e) {
			// The exception text becomes the last login result.
			SellmallSessonUtil.get().ResultLoginText = e.getMessage();
			YDMAStringUtil.Print("[SellmallLogin] " + e.getMessage());
			return false;
		}
	}
}
