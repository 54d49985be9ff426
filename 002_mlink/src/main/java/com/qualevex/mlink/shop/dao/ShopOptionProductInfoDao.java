/*
 * Looks up product options for the session's company through ShopDb.list. The rows stored per mall
 * send (shop_optprodin) are preferred, and the company's own option rows are the fallback. get()
 * hands out one shared instance, which keeps no state.
 */
package com.qualevex.mlink.shop.dao;

import java.util.List;

/** Options of products: the company's options (shop_optprodinfo) and those a product has at a mall (shop_optprodin). */
public class ShopOptionProductInfoDao {
	private static ShopOptionProductInfoDao instance = new ShopOptionProductInfoDao();

	public static ShopOptionProductInfoDao get() {
		return instance;
	}

	/** Options of the product at its mall (by sendseq); the company's options of the product when it has none there yet. */
	public List<ShopProductOptionDto> getProdOption(ShopProductDto dto) throws Exception {
		List<ShopProductOptionDto> list = ShopDb.list(ShopProductOptionDto.class, "SELECT * FROM shop_optprodin WHERE compno = ? AND sendseq = ? "
				+ "ORDER BY skuseq", ShopDb.compno(), ShopDb.toInt(dto.getSendseq()));
		if (list.isEmpty()) {
			list = getShopOptProdInfoListByProdseq(dto.getProdseq());
			for (ShopProductOptionDto o : list) {
				// Each fallback row is stamped with the product's sendseq, so callers see it keyed
				// like a mall row. An empty or non-numeric sendseq becomes 0.
				o.setSendseq(ShopDb.toInt(dto.getSendseq()));
			}
		}
		return list;
	}

	/** The company's options of a product. */
	public List<ShopProductOptionDto> getShopOptProdInfoListByProdseq(String prodseq) throws Exception {
		return ShopDb.list(ShopProductOptionDto.class, "SELECT * FROM shop_optprodinfo WHERE compno = ? AND prodseq = ? ORDER BY skuseq",
				ShopDb.compno(), ShopDb.toInt(prodseq));
	}
}
