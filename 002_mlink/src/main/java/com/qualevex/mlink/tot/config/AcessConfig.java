/*
 * Turns a mall account into the request form that the Cafe24 token call takes, and keeps the token
 * it gets in the static ACCESSTOKEN, which every later caller reads.
 */
package com.qualevex.mlink.tot.config;

import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.data.cafe24.Cafe24AcessToken;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;

/*
 * 쇼핑몰 API 접근권한(액세스 토큰) 설정
 */
public class AcessConfig {

	/** The Cafe24 access token of the last account checked. */
	public static String ACCESSTOKEN = "";

	private static final AcessConfig instance = new AcessConfig();

	private AcessConfig() {
	}

	public static AcessConfig get() {
		return instance;
	}

	/**
	 * Gets a valid Cafe24 admin API token for the mall account into ACCESSTOKEN; false when none
	 * can be had with the account's API settings.
	 */
	public boolean checkCafe24Accesstoken(ShoppingmallDTO shop) {
		try {
			ShoppingMallDetailDto dtl = new ShoppingMallDetailDto();
			dtl.setShopcd(shop.getSHOPCD());
			// SHOPSEQ is a number on the mall account but text on the request.
			dtl.setShopseq(String.valueOf(shop.getSHOPSEQ()));
			dtl.setShoppingid(shop.getSHOPPINGID());
			dtl.setPassword(shop.getPASSWORD());
			dtl.setApikey(shop.getAPIKEY());
			dtl.setAuthkey1(shop.getAUTHKEY1());
			dtl.setAuthkey2(shop.getAUTHKEY2());
			dtl.setNicknm1(shop.getNICKNM1());
			String token = Cafe24AcessToken.get().getAccessToken(dtl);
			// A null or empty token, or any exception, returns false and leaves ACCESSTOKEN
			// holding whatever the previous successful check stored.
			if (token == null || token.isEmpty()) {
				return false;
			}
			ACCESSTOKEN = token;
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
