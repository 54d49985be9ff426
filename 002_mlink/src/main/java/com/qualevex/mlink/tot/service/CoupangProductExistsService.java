/*
 * Passes AUTHKEY2 first, then AUTHKEY1, then the goods code to the lookup, and returns its answer
 * unchanged, with no null-to-"" conversion. Keep this key order if the account fields change.
 */
package com.qualevex.mlink.tot.service;

import com.qualevex.mlink.shop.coupang.CoupangExitsProductCd;
import com.qualevex.mlink.tot.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.tot.factory.IProductExistsProcess;

/**
 * Looks a product up at 쿠팡 (shop0075) by its goods code (seller product code) with the account's API keys
 * (access key AUTHKEY1, secret key AUTHKEY2); returns the seller product id or "".
 */
public class CoupangProductExistsService implements IProductExistsProcess {

	@Override
	public String isExistsProduct(ProductExistsProcessDTO dto) throws Exception {
		return CoupangExitsProductCd.get().getisExistsProdNo(dto.getSHOPINFO().getAUTHKEY2(), dto.getSHOPINFO().getAUTHKEY1(),
				dto.getPRODUCT().getCompayny_goods_cd());
	}
}
