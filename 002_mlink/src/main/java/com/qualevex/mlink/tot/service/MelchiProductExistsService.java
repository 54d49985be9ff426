/*
 * Delegates the 멸치쇼핑 product-exists check to MelchiExitsProductCd, reusing the session cookies
 * carried in dto, and keeps no state.
 */
package com.qualevex.mlink.tot.service;

import com.qualevex.mlink.shop.data.Melchi.MelchiExitsProductCd;
import com.qualevex.mlink.tot.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.tot.factory.IProductExistsProcess;

/**
 * Looks a product up at 멸치쇼핑 (shop0106) by its goods code with the account's login cookies; returns the
 * mall product number or "".
 */
public class MelchiProductExistsService implements IProductExistsProcess {

	@Override
	public String isExistsProduct(ProductExistsProcessDTO dto) throws Exception {
		// The login cookies must already be in dto, because no login happens here.
		return MelchiExitsProductCd.get().getisExistsProdNo(dto.getPRODUCT().getCompayny_goods_cd(), dto.getCOOKIES());
	}
}
