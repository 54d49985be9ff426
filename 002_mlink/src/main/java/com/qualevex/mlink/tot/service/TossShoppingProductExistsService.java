/*
 * Delegates the 토스쇼핑 product-exists check to tossShoppingExitsProductCd with dto's goods code and
 * session cookies, and keeps no state.
 */
package com.qualevex.mlink.tot.service;

import com.qualevex.mlink.shop.data.tossShopping.tossShoppingExitsProductCd;
import com.qualevex.mlink.tot.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.tot.factory.IProductExistsProcess;

/**
 * Looks a product up at 토스쇼핑 (shop9982) by its goods code with the account's login cookies; returns the
 * product id or "".
 */
public class TossShoppingProductExistsService implements IProductExistsProcess {

	@Override
	public String isExistsProduct(ProductExistsProcessDTO dto) throws Exception {
		// The cookies must already be in dto, because no login happens here.
		return tossShoppingExitsProductCd.get().getisExistsProdNo(dto.getPRODUCT().getCompayny_goods_cd(), dto.getCOOKIES());
	}
}
