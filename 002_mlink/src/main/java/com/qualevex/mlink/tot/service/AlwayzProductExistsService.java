/*
 * Passes the goods code and the account's id, password and shop code to the shop module's lookup,
 * which logs in by itself. A null answer is turned into "", so callers only need to test for an
 * empty string.
 */
package com.qualevex.mlink.tot.service;

import com.qualevex.mlink.shop.data.alwayz.AlwayzExitsProductCd;
import com.qualevex.mlink.tot.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.tot.factory.IProductExistsProcess;

/**
 * Looks a product up at 올웨이즈 (shop9984) by its goods code with the account's login; returns the item id or
 * "".
 */
public class AlwayzProductExistsService implements IProductExistsProcess {

	@Override
	public String isExistsProduct(ProductExistsProcessDTO dto) throws Exception {
		String found = AlwayzExitsProductCd.get().getIsExistProdNo(dto.getPRODUCT().getCompayny_goods_cd(), dto.getSHOPINFO().getSHOPPINGID(),
				dto.getSHOPINFO().getPASSWORD(), dto.getSHOPINFO().getSHOPCD());
		return found == null ? "" : found;
	}
}
