/*
 * Stores the Kakao shopping seller key of the current company, ShopDb.compno(), in
 * kakaoshoppinguser.
 */
package com.qualevex.mlink.shop.data.kakaostore;

import com.qualevex.mlink.shop.dao.ShopDb;

/**
 * Kakao shopping (talk store) seller registration of the company: the API key an account was
 * registered with (kakaoshoppinguser).
 */
public class ShopKakaoShoppingDao {
	private static ShopKakaoShoppingDao instance = new ShopKakaoShoppingDao();

	public static ShopKakaoShoppingDao get() {
		return instance;
	}

	/** Registers the seller key for the company; false when the key is empty or could not be stored. */
	public boolean setRegisterUser(String apikey) {
		if (apikey == null || apikey.trim().isEmpty()) {
			return false;
		}
		try {
			// The key is trimmed before it is stored. When the insert hits an existing unique key,
			// apikey and insertdt of that row are overwritten instead of adding a row, so
			// registering again replaces the key.
			ShopDb.update("INSERT INTO kakaoshoppinguser (compno, apikey, insertdt) VALUES (?, ?, NOW()) ON DUPLICATE KEY UPDATE "
					+ "apikey = VALUES(apikey), insertdt = NOW()", ShopDb.compno(), apikey.trim());
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
