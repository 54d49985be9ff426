/*
 * Loads the stored Domesin account for mall code shop0283 through ShopCommonDao and hands its id
 * and password to DomesinAPI.Login, returning that boolean unchanged. Each failure path prints the
 * reason, and the two paths handled here also write it to DomesinSessonUtil.ResultLoginText.
 */
package com.qualevex.mlink.shop.domesin;

import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

/**
 * Logs in to the Domesin (도매의신) data API with the company's stored Domesin account (shop0283)
 * and loads the category tree into DomesinSessonUtil. Screens call it when the Domesin session is
 * not loaded yet. A failed login leaves the reason in DomesinSessonUtil.ResultLoginText.
 */
public class DomesinLogin {

	private static DomesinLogin instance = new DomesinLogin();

	public static DomesinLogin get() {
		return instance;
	}

	private DomesinLogin() {
	}

	/** True when the login succeeded. */
	public boolean Login() {
		try {
			ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop0283");
			// A missing row, a null id and an empty id all count as "no account", so the API is
			// never called with a blank id.
			if (dto == null || dto.getShoppingid() == null || dto.getShoppingid().isEmpty()) {
				DomesinSessonUtil.get().ResultLoginText = "도매의신 계정이 등록되어 있지 않습니다. 쇼핑몰 관리에서 도매의신 계정을 등록해 주세요.";
				YDMAStringUtil.Print("[DomesinLogin] " + DomesinSessonUtil.get().ResultLoginText);
				return false;
			}
			boolean ok = DomesinAPI.get().Login(dto.getShoppingid(), dto.getPassword());
			// Only the failure is printed here; the text printed is whatever ResultLoginText holds
			// after the API call.
			if (!ok)
				YDMAStringUtil.Print("[DomesinLogin] " + DomesinSessonUtil.get().ResultLoginText);
			return ok;
		} catch (Exception e) {
			// Any exception ends as false, and its message becomes the login text; that message
			// may be null.
			DomesinSessonUtil.get().ResultLoginText = e.getMessage();
			YDMAStringUtil.Print("[DomesinLogin] " + e.getMessage());
			return false;
		}
	}
}
