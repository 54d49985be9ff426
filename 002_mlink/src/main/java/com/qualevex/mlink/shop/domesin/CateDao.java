/*
 * Singleton writer of category rows through ShopDb.update. Each insert is one statement that
 * checks for an existing row itself, so a repeat call with the same codes adds nothing. The levels
 * must be stored top-down, because middle rows copy the large name and small rows copy the large
 * code and names from rows already stored.
 */
package com.qualevex.mlink.shop.domesin;

import com.qualevex.mlink.shop.dao.ShopDb;

/**
 * Categories of a wholesale mall kept for its products (domecategory: large, middle, small level)
 * and the mall category chosen for a category path (shopcatinf).
 */
public class CateDao {
	private static CateDao instance = new CateDao();

	public static CateDao get() {
		return instance;
	}

	/** Stores a large category of the wholesale mall (dome) when it is not there yet. */
	public void categoryLargeInsert(String code, String name, String useYn, String level, String memo, String etc, String dome)
			throws Exception {
		// The guard matches a row with this large code and an empty or null middle code, so
		// existing middle rows under the same code do not prevent the large row from being
		// inserted.
		ShopDb.update("INSERT INTO domecategory (shopcd, catlrgcd, catlrgnm, catmidcd, catsmacd, catdtlcd) SELECT ?, ?, ?, '', '', '' FROM DUAL "
				+ "WHERE NOT EXISTS (SELECT 1 FROM domecategory WHERE shopcd = ? AND catlrgcd = ? AND IFNULL(catmidcd,'') = '')", dome, code,
				ShopDb.nz(name), dome, code);
	}

	/** Stores a middle category under its large one. */
	public void categoryMidiumInsert(String parent, String code, String name, String useYn, String level, String memo, String etc,
			String dome) throws Exception {
		// The large name comes from a subquery on the parent code and is NULL when no large row is
		// stored yet. The guard checks the middle code within the shop, not only under this
		// parent.
		ShopDb.update("INSERT INTO domecategory (shopcd, catlrgcd, catlrgnm, catmidcd, catmidnm, catsmacd, catdtlcd) SELECT ?, ?, "
				+ "(SELECT MAX(catlrgnm) FROM domecategory WHERE shopcd = ? AND catlrgcd = ?), ?, ?, '', '' FROM DUAL WHERE NOT EXISTS "
				+ "(SELECT 1 FROM domecategory WHERE shopcd = ? AND catmidcd = ? AND IFNULL(catsmacd,'') = '')", dome, parent, dome, parent, code,
				ShopDb.nz(name), dome, code);
	}

	/** Stores a small category under its middle one. */
	public void categorySmallInsert(String parent, String code, String name, String useYn, String level, String memo, String etc,
			String etc2, String dome) throws Exception {
		// The large code and names are taken by MAX from the rows of the parent middle code. The
		// guard skips the insert when the small code already exists anywhere in the shop.
		ShopDb.update("INSERT INTO domecategory (shopcd, catlrgcd, catlrgnm, catmidcd, catmidnm, catsmacd, catsmanm, catdtlcd) "
				+ "SELECT ?, MAX(catlrgcd), MAX(catlrgnm), ?, MAX(catmidnm), ?, ?, '' FROM domecategory WHERE shopcd = ? AND catmidcd = ? "
				+ "HAVING NOT EXISTS (SELECT 1 FROM domecategory WHERE shopcd = ? AND catsmacd = ?)", dome, parent, code, ShopDb.nz(name), dome,
				parent, dome, code);
	}

	/** Records the mall category number chosen for a category path at a mall. */
	public void setProductMstShopCategoryUpdate(String classCode, String shopcd, String shopcatno, String level, String dome)
			throws Exception {
		// Upsert on the table's unique key: a repeat updates shopcatnm and serviceprod and sets
		// modifydt instead of failing. classCode is stored as shopcatnm, dome as serviceprod, and
		// shopcatno is converted by ShopDb.toInt.
		ShopDb.update("INSERT INTO shopcatinf (compno, shopcd, shopcatno, shopcatnm, serviceprod, insertdt) VALUES (?, ?, ?, ?, ?, NOW()) "
				+ "ON DUPLICATE KEY UPDATE shopcatnm = VALUES(shopcatnm), serviceprod = VALUES(serviceprod), modifydt = NOW()", ShopDb.compno(),
				shopcd, ShopDb.toInt(shopcatno), classCode, ShopDb.nz(dome));
	}
}
