/*
 * Reads the standard category tree and the mall categories, neither of which is filtered by
 * company. Also reads and writes the company's own category mappings per mall in shopcatinf, keyed
 * by company, mall code and mapping number. toClass and toShopCategory turn rows into DTOs, with
 * column indexes that follow CLASS_COLS and SHOP_CAT_COLS. The mapping search returns raw string
 * rows, and catinfoDelete turns each row's mall name back into a mall code.
 */
package com.qualevex.mlink.tot.data.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Categories: the standard product category tree (category), the malls' own categories
 * (shopcategorys), the company's category mappings per mall (shopcatinf) and the warehouse
 * product categories (prodcategory).
 */
public class CategoryDao {
	private static CategoryDao INSTANCE = new CategoryDao();

	public static CategoryDao get() {
		return INSTANCE;
	}

	/**
	 * Indexes follow CLASS_COLS: 0 id, 1 name, 2 level, 3 parent code, 4 full name, 5 mall
	 * mapping.
	 */
	private static CategoryClassDto toClass(List<String> r) {
		CategoryClassDto dto = new CategoryClassDto();
		dto.setId(r.get(0));
		dto.setName(r.get(1));
		dto.setLevel(DaoSupport.toInt(r.get(2)));
		dto.setParent_code(r.get(3));
		dto.setFull_name(r.get(4));
		dto.setShopcate(r.get(5));
		return dto;
	}

	/**
	 * Every column is wrapped in IFNULL so toClass never gets a null cell. No compno condition is
	 * applied, so every company sees the same tree.
	 */
	private static final String CLASS_COLS = "SELECT IFNULL(id,''), IFNULL(name,''), IFNULL(level,0), IFNULL(parent_code,''), "
			+ "IFNULL(full_name,''), IFNULL(shopcate,'') FROM category ";

	/** The standard category tree by level (1 large ... 4 detail), each level ordered by name. */
	public Map<Integer, List<CategoryClassDto>> getCategoryClass() throws SQLException {
		Map<Integer, List<CategoryClassDto>> map = new LinkedHashMap<Integer, List<CategoryClassDto>>();
		// Levels 1 to 4 are created first, so each key exists even without categories, and
		// iteration starts with 1, 2, 3, 4.
		for (int level = 1; level <= 4; level++) {
			map.put(level, new ArrayList<CategoryClassDto>());
		}
		for (List<String> r : DaoSupport.rows(CLASS_COLS + "ORDER BY level, name")) {
			CategoryClassDto dto = toClass(r);
			List<CategoryClassDto> list = map.get(dto.getLevel());
			// A level outside 1 to 4, such as 0 for a null level, gets its own list, appended
			// after level 4.
			if (list == null) {
				list = new ArrayList<CategoryClassDto>();
				map.put(dto.getLevel(), list);
			}
			list.add(dto);
		}
		return map;
	}

	/** The standard category with this full name (e.g. "패션의류>여성의류>원피스"); an empty one when unknown. */
	public CategoryClassDto getCategoryInfo(String fullName) throws Exception {
		// When one full name exists on several levels, the deepest one wins. An unknown name gives
		// a DTO with null fields and level 0, not null.
		List<String> r = DaoSupport.row(CLASS_COLS + "WHERE full_name = ? ORDER BY level DESC LIMIT 1", fullName);
		return r.isEmpty() ? new CategoryClassDto() : toClass(r);
	}

	private static ShoppingMallCategoryDto toShopCategory(List<String> r) {
		ShoppingMallCategoryDto dto = new ShoppingMallCategoryDto();
		dto.setShopCd(r.get(0));
		dto.setCode(r.get(1));
		dto.setShopCateNm(r.get(2));
		dto.setEsmCode(r.get(3));
		dto.setEsmShopCateNm(r.get(4));
		return dto;
	}

	private static final String SHOP_CAT_COLS = "SELECT shopcd, code, IFNULL(shopcatenm,''), IFNULL(esmcode,''), IFNULL(esmshopcatenm,'') "
			+ "FROM shopcategorys ";

	/** Every category of a mall. */
	public List<ShoppingMallCategoryDto> getShopCategoryInfo(String shopcd) throws Exception {
		List<ShoppingMallCategoryDto> list = new ArrayList<ShoppingMallCategoryDto>();
		// Ordered by the mall's category name.
		for (List<String> r : DaoSupport.rows(SHOP_CAT_COLS + "WHERE shopcd = ? ORDER BY shopcatenm", shopcd)) {
			list.add(toShopCategory(r));
		}
		return list;
	}

	/** A mall category by its code; null when unknown. */
	public ShoppingMallCategoryDto getShopCategoryInfo2(String shopcd, String code) throws Exception {
		List<String> r = DaoSupport.row(SHOP_CAT_COLS + "WHERE shopcd = ? AND code = ?", shopcd, code);
		return r.isEmpty() ? null : toShopCategory(r);
	}

	/** A mall category by its full name; null when unknown. */
	public ShoppingMallCategoryDto getShopCategoryInfo3(String shopcd, String fullName) throws Exception {
		// The full name is matched against shopcatenm, and LIMIT 1 picks one of several equal
		// names.
		List<String> r = DaoSupport.row(SHOP_CAT_COLS + "WHERE shopcd = ? AND shopcatenm = ? LIMIT 1", shopcd, fullName);
		return r.isEmpty() ? null : toShopCategory(r);
	}

	/** Large (level 1) warehouse product categories: 0 code, 1 name. */
	public List<List<String>> getLargeCategory() throws Exception {
		return DaoSupport.rows("SELECT catecd, IFNULL(catenm,'') FROM prodcategory WHERE compno = ? AND catelevel = 1 ORDER BY catecd",
				DaoSupport.compno());
	}

	/** Highest mapping number of a mall, 0 when it has none. */
	public int getShopcatinfMaxseq(String shopcd) throws Exception {
		// Returns 0 when the mall has no mapping, so a number derived as the maximum plus 1 starts
		// at 1.
		return DaoSupport.intValue("SELECT IFNULL(MAX(shopcatno),0) FROM shopcatinf WHERE compno = ? AND shopcd = ?", DaoSupport.compno(),
				shopcd);
	}

	/** Adds a category mapping; returns the inserted row count. */
	public int setShopcatinfInsert(String shopcd, int shopcatno, String title, String sitenm, String lagcd, String midcd, String smlcd,
			String detcd, String service, String useyn, String general, String shopid, String commis, String esmcatecd) throws Exception {
		// The mapping number comes from the caller and is not generated here. Both timestamps
		// start at the insert time.
		return DaoSupport.update("INSERT INTO shopcatinf (compno, shopcd, shopcatno, shopcatnm, shopcatsitenm, shoplagcatcd, shopmidcatcd, "
				+ "shopsmlcatcd, shopdetcatcd, serviceprod, use_yn, shopgeneral, shopid, shopcommis, esmcatecd, insertdt, modifydt) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, NOW(), NOW())",
				DaoSupport.compno(), shopcd, shopcatno, title, sitenm, lagcd, midcd, smlcd, detcd, service, useyn, general, shopid, commis,
				esmcatecd);
	}

	/** Saves a category mapping; returns the updated row count. */
	public int setShopcatinfUpdate(String shopcd, String shopcatno, String title, String sitenm, String lagcd, String midcd, String smlcd,
			String detcd, String service, String useyn, String general, String shopid, String commis, String esmcatecd) throws Exception {
		// The mapping number arrives as text and is converted with DaoSupport.toInt; when no row
		// matches, nothing is updated.
		return DaoSupport.update("UPDATE shopcatinf SET shopcatnm = ?, shopcatsitenm = ?, shoplagcatcd = ?, shopmidcatcd = ?, "
				+ "shopsmlcatcd = ?, shopdetcatcd = ?, serviceprod = ?, use_yn = ?, shopgeneral = ?, shopid = ?, shopcommis = ?, esmcatecd = ?, "
				+ "modifydt = NOW() WHERE compno = ? AND shopcd = ? AND shopcatno = ?",
				title, sitenm, lagcd, midcd, smlcd, detcd, service, useyn, general, shopid, commis, esmcatecd, DaoSupport.compno(), shopcd,
				DaoSupport.toInt(shopcatno));
	}

	/**
	 * Category mappings: 0 number, 1 mall, 2 market class, 3 title, 4 site category, 5-8 large/
	 * middle/small/detail codes, 9 service product, 10 in use, 11 first saved, 12 last saved,
	 * 13 mall code. dateKind 0 filters the first-saved date, 1 the last-saved date; searchKind
	 * 1 searches the title, 2 the number; useKind 1 in use, 2 not in use; shop 0 means every
	 * mall, otherwise shoplist.get(0) is the mall code.
	 */
	public List<List<String>> getCategorySearchList(int dateKind, int searchKind, String search, String from, String to, int shop,
			int useKind, List<String> shoplist) throws Exception {
		// Cell 10 is one of two fixed labels chosen by use_yn, not the raw flag. Any use_yn other
		// than 'Y', including null, shows the second label.
		StringBuilder sql = new StringBuilder("SELECT CAST(c.shopcatno AS CHAR), IFNULL(i.shopnm,''), IFNULL(i.marketcateg,''), "
				+ "IFNULL(c.shopcatnm,''), IFNULL(c.shopcatsitenm,''), IFNULL(c.shoplagcatcd,''), IFNULL(c.shopmidcatcd,''), "
				+ "IFNULL(c.shopsmlcatcd,''), IFNULL(c.shopdetcatcd,''), IFNULL(c.serviceprod,''), "
				+ "CASE WHEN c.use_yn = 'Y' THEN '사용중' ELSE '미사용' END, IFNULL(DATE_FORMAT(c.insertdt,'%Y-%m-%d %H:%i:%s'),''), "
				+ "IFNULL(DATE_FORMAT(c.modifydt,'%Y-%m-%d %H:%i:%s'),''), c.shopcd "
				+ "FROM shopcatinf c LEFT JOIN shopinfo i ON i.shopcd = c.shopcd WHERE c.compno = ? ");
		List<Object> params = new ArrayList<Object>();
		params.add(DaoSupport.compno());
		// dateKind 1 filters the last-saved time; any other value filters the first-saved time.
		sql.append(dateKind == 1 ? "AND c.modifydt BETWEEN ? AND ? " : "AND c.insertdt BETWEEN ? AND ? ");
		params.add(from);
		params.add(to);
		// The mall filter applies only when shop is non-zero and the list has an entry, and only
		// its first entry is used.
		if (shop != 0 && shoplist != null && !shoplist.isEmpty()) {
			sql.append("AND c.shopcd = ? ");
			params.add(shoplist.get(0));
		}
		// Any useKind other than 1 or 2 leaves the in-use state unfiltered.
		if (useKind == 1 || useKind == 2) {
			sql.append("AND c.use_yn = ? ");
			params.add(useKind == 1 ? "Y" : "N");
		}
		if (search != null && !search.isEmpty()) {
			// searchKind 2 compares the number exactly as text, so "12" finds mapping 12 but not
			// 112. Every other value searches the title as a substring.
			if (searchKind == 2) {
				sql.append("AND CAST(c.shopcatno AS CHAR) = ? ");
				params.add(search);
			} else {
				sql.append("AND c.shopcatnm LIKE ? ");
				params.add("%" + search + "%");
			}
		}
		sql.append("ORDER BY c.shopcd, c.shopcatno");
		return DaoSupport.rows(sql.toString(), params.toArray());
	}

	/** Deletes the selected category mappings (grid rows: 0 number, 1 mall name). */
	public void catinfoDelete(final List<List<String>> rows) throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				for (List<String> r : rows) {
					// The grid shows mall names, so each code is looked up by name inside the
					// transaction before its delete.
					String shopcd = DaoSupport.value(c, "SELECT shopcd FROM shopinfo WHERE shopnm = ?", DaoSupport.at(r, 1));
					DaoSupport.update(c, "DELETE FROM shopcatinf WHERE compno = ? AND shopcd = ? AND shopcatno = ?", DaoSupport.compno(), shopcd,
							DaoSupport.toInt(DaoSupport.at(r, 0)));
				}
				return null;
			}
		});
	}
}
