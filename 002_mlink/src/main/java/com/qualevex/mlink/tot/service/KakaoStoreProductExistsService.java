/*
 * Fulfils the product-exists contract for the Kakao store with one delegated lookup and keeps no
 * state.
 */
package com.qualevex.mlink.tot.service;

import com.qualevex.mlink.shop.data.kakaostore.KakaoExitsProductCd;
import com.qualevex.mlink.tot.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.tot.factory.IProductExistsProcess;

/**
 * Looks a product up at 카카오톡스토어 (shop0273) by its goods code (seller item number) with the account's API
 * key; returns the store product id or "".
 */
public class KakaoStoreProductExistsService implements IProductExistsProcess {

	@Override
	public String isExistsProduct(ProductExistsProcessDTO dto) throws Exception {
		// Only the goods code and the account's API key reach the lookup, and its answer is
		// returned unchanged.
		return KakaoExitsProductCd.get().getisExistsProdNo(dto.getPRODUCT().getCompayny_goods_cd(), dto.getSHOPINFO().getAPIKEY());
	}
}
