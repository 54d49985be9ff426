/*
 * Runs the product change pipeline in a fixed order: detect changed items, store them on the
 * product with a log row, store their options, and in mode 0 push the result to the matching mall
 * copies. The eager singleton has no state of its own.
 */
package com.qualevex.mlink.shop.domesin;

import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.mlink.MLinkProductGetDao;

import java.util.List;

/**
 * Applies the changes of wholesale products to the company's products: the items that differ from
 * the stored products (found by MLinkProductGetDao) are stored into the product with their change
 * list (DomesinShopDao's upsert), their option changes into its options (as the receive thread
 * stores them, saveShopOptProdInfo), and its mall copies take the product's values and move to "to
 * modify" (7000, DomesinShopDao.setShopProductInUpdateAndLog), with a job log row each.
 */
public class DomesinProductGetDao {
	private static DomesinProductGetDao instance = new DomesinProductGetDao();

	public static DomesinProductGetDao get() {
		return instance;
	}

	/**
	 * Shorthand for the full overload with job type "PRD_MDY" and empty master and mall messages.
	 */
	public List<ProductItemDto> getModifyProduct(List<ProductItemDto> items, String query, int mode) throws Exception {
		return getModifyProduct(items, query, mode, "PRD_MDY", "", "");
	}

	/**
	 * Changed items among the wholesale items (query defines CTE_PRODLIST with their codes).
	 * mode 0 also updates the product's mall copies; any other mode only stores the product.
	 * Null when none changed (the callers test for null).
	 */
	public List<ProductItemDto> getModifyProduct(final List<ProductItemDto> items, String query, final int mode, final String jobType,
			final String masterMessage, final String mallMessage) throws Exception {
		final List<ProductItemDto> changed = MLinkProductGetDao.get().getIF_ModifyProduct(items, query, "");
		if (changed == null || changed.isEmpty()) {
			return null;
		}
		// The product rows are saved before the options and before the mall copies, so the copies
		// in mode 0 read values that have already been updated.
		DomesinShopDao.saveShopProdInfoAndLog("", changed, null, 0, jobType, masterMessage);
		DomesinShopDao.saveShopOptProdInfo("", changed, null, 0);
		if (mode == 0) {
			// This reloads every stored mall copy that the query selects, including copies of
			// items that did not change.
			List<ShopProductDto> stored = MLinkProductGetDao.get().setIF_ModifyProductIn(query);
			// Keeps only the mall copies whose company goods code equals the icode of a changed
			// item. Example: changed icodes A and B, stored copies for A and C, so only the A copy
			// is updated. Each copy is checked against every changed item.
			stored.removeIf(p -> changed.stream().noneMatch(c -> c.getIcode().equals(p.getCompayny_goods_cd())));
			DomesinShopDao.get().setShopProductInUpdateAndLog("", stored, 0, jobType, mallMessage);
		}
		return changed;
	}
}
