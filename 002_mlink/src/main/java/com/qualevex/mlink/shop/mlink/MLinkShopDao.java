/*
 * Looks up a standard category together with its mall and wholesale category codes, used during
 * product collection.
 */
package com.qualevex.mlink.shop.mlink;

import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopDb;

/**
 * Standard category look-up for product collection: the category with its mall codes (shopcate)
 * and wholesale codes (domecatg).
 */
public class MLinkShopDao {
	private static MLinkShopDao instance = new MLinkShopDao();

	public static MLinkShopDao get() {
		return instance;
	}

	/** The standard category with this id, or the one a wholesale category code was mapped to; an empty one when none. */
	public static ShopCateDto getNewCategorys(String es) throws Exception {
		// The first query treats es as a category id; IFNULL turns missing codes into "" so
		// callers need no null check.
		ShopCateDto dto = ShopDb.one(ShopCateDto.class, "SELECT id, name, IFNULL(shopcate,'') AS shopcate, IFNULL(domecatg,'') AS domecatg "
				+ "FROM category WHERE id = ?", es);
		if (dto == null) {
			// The fallback treats es as a wholesale code. For example, "123" gives the pattern
			// %"cid":"123"%, which matches category rows whose domecatg JSON holds that pair,
			// deepest level first.
			dto = ShopDb.one(ShopCateDto.class, "SELECT id, name, IFNULL(shopcate,'') AS shopcate, IFNULL(domecatg,'') AS domecatg "
					+ "FROM category WHERE domecatg LIKE ? ORDER BY level DESC LIMIT 1", "%\"cid\":\"" + es + "\"%");
		}
		// Returns an empty object instead of null when neither query finds a row.
		return dto == null ? new ShopCateDto() : dto;
	}
}
