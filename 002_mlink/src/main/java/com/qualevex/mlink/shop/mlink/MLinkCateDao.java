/*
 * Eager singleton issuing two read queries through ShopDb. The first reads the standard category
 * table, filtered by level and an optional parent. The second reads a mall's domecategory rows,
 * where each level has its own code and name columns. Both map rows into ShopCateDto, with code
 * and id set to the same value.
 */
package com.qualevex.mlink.shop.mlink;

import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopDb;

import java.util.List;

/**
 * Category trees for the product screens: the standard categories (category table, by level and
 * parent) and the categories of a wholesale mall (domecategory, four levels).
 */
public class MLinkCateDao {
	private static MLinkCateDao instance = new MLinkCateDao();

	public static MLinkCateDao get() {
		return instance;
	}

	/** Standard categories of a level ("1".."4") under a parent id (any parent when empty). */
	public List<ShopCateDto> getMlinkCategorys(String level, String parentId) throws Exception {
		// The parent filter binds the parent value twice. An empty or null parent, made "" by nz,
		// matches every row of the level.
		return ShopDb.list(ShopCateDto.class, "SELECT id, id AS code, name, IFNULL(shopcate,'') AS shopcate, IFNULL(domecatg,'') AS domecatg "
				+ "FROM category WHERE level = ? AND (? = '' OR parent_code = ?) ORDER BY name", ShopDb.toInt(level), ShopDb.nz(parentId),
				ShopDb.nz(parentId));
	}

	/** Categories of a wholesale mall at a level ("1" large .. "4" detail) under a parent code. */
	public List<ShopCateDto> getDomeCategory(String shopcd, String level, String parent) throws Exception {
		// One row per level: the code column, the name column, and the column holding the parent's
		// code. Level 1 has no parent column.
		String[][] cols = { { "catlrgcd", "catlrgnm", "" }, { "catmidcd", "catmidnm", "catlrgcd" }, { "catsmacd", "catsmanm", "catmidcd" },
				{ "catdtlcd", "catdtlnm", "catsmacd" } };
		// The level is clamped into 1..4 and made zero-based, e.g. "2" gives index 1 and "9" gives
		// index 3.
		int l = Math.min(Math.max(ShopDb.toInt(level), 1), 4) - 1;
		String where = cols[l][2].isEmpty() ? "" : " AND " + cols[l][2] + " = ?";
		// Column names come from cols, while shopcd and parent are bound as parameters. DISTINCT
		// folds rows that share the same code at this level.
		String sql = "SELECT DISTINCT " + cols[l][0] + " AS code, " + cols[l][0] + " AS id, " + cols[l][1] + " AS name FROM domecategory "
				+ "WHERE shopcd = ? AND IFNULL(" + cols[l][0] + ",'') <> ''" + where + " ORDER BY " + cols[l][1];
		// The number of arguments must follow where: level 1 binds shopcd only, deeper levels bind
		// shopcd then parent.
		return where.isEmpty() ? ShopDb.list(ShopCateDto.class, sql, shopcd) : ShopDb.list(ShopCateDto.class, sql, shopcd, ShopDb.nz(parent));
	}
}
