/*
 * Converts the account into the shop module's detail form and hands it, with the goods code, to
 * Cafe24ExistProductCd. Its answer is returned unchanged; unlike the Alwayz lookup, a null is not
 * turned into "".
 */
package com.qualevex.mlink.tot.service;

import com.qualevex.mlink.shop.data.cafe24.Cafe24ExistProductCd;
import com.qualevex.mlink.tot.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.tot.factory.IProductExistsProcess;

/**
 * Looks a product up at 카페24 (shop0110) by its goods code (custom product code) in the account's store (admin
 * API); returns the product number or "".
 */
public class Cafe24ProductExistsService implements IProductExistsProcess {

	@Override
	public String isExistsProduct(ProductExistsProcessDTO dto) throws Exception {
		return Cafe24ExistProductCd.get().getisExistsProdNo(ProductServiceSupport.toShopDetail(dto.getSHOPINFO()),
				dto.getPRODUCT().getCompayny_goods_cd());
	}
}
