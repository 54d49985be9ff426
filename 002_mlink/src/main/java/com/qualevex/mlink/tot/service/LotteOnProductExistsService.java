/*
 * Delegates the 롯데온 product-exists check to LotteOnExitsProductCd and keeps no state of its own.
 */
package com.qualevex.mlink.tot.service;

import com.qualevex.mlink.shop.data.lotteon.LotteOnExitsProductCd;
import com.qualevex.mlink.tot.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.tot.factory.IProductExistsProcess;

/**
 * Looks a product up at 롯데온 (shop0372) in the account's product list (open API); returns the product number
 * or "".
 */
public class LotteOnProductExistsService implements IProductExistsProcess {

	@Override
	public String isExistsProduct(ProductExistsProcessDTO dto) throws Exception {
		// The whole account and product objects are passed, so the lookup decides which of their
		// fields drive the search.
		return LotteOnExitsProductCd.get().getisExistsProdNo(dto.getSHOPINFO(), dto.getPRODUCT());
	}
}
