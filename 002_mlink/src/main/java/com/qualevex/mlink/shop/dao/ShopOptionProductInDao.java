/*
 * Reads a product's mall options for the session's company. The key is bound twice: as text
 * against shopprodno and through toInt against sendseq, where non-numeric text becomes 0.
 */
package com.qualevex.mlink.shop.dao;

import java.util.List;

/** Options a product has at a mall (shop_optprodin). */
public class ShopOptionProductInDao {

	/** Options of the product at a mall, given by its sendseq or by its mall product number. */
	public List<ShopProductOptionDto> getShopOptProdInListBySendseq(String key) throws Exception {
		return ShopDb.list(ShopProductOptionDto.class, "SELECT * FROM shop_optprodin WHERE compno = ? AND (shopprodno = ? OR sendseq = ?) "
				+ "ORDER BY sendseq, skuseq", ShopDb.compno(), ShopDb.nz(key), ShopDb.toInt(key));
	}
}
