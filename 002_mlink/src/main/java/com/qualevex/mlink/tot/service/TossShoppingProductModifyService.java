/*
 * Routes 토스쇼핑 status changes through ProductServiceSupport.modifyStatus with the shop module's
 * Toss sender, and refuses option-only changes with an error result.
 */
package com.qualevex.mlink.tot.service;

import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.tot.dto.ResultProcessDTO;
import com.qualevex.mlink.tot.factory.IProductModifyProcess;

/**
 * Product changes at 토스쇼핑 (shop9982): delete, stop or resume the sale through the shop module's Toss status
 * sender.
 */
public class TossShoppingProductModifyService implements IProductModifyProcess {

	/** Deletes (3000/4000), stops (4100) or resumes (4200) the sale of dto's product at the mall. */
	@Override
	public ResultProcessDTO modifyProcess(ProductModifyProcessDTO dto, String jobType, String logMsg) throws Exception {
		// The shop module's sender works on its own account type, so the account is converted
		// first.
		ShoppingMallDetailDto shopDetail = ProductServiceSupport.toShopDetail(dto.getSHOPINFO());
		// The fully qualified name selects the shop module's class, which has the same simple name
		// as this one.
		return ProductServiceSupport.modifyStatus(new com.qualevex.mlink.shop.data.tossShopping.TossShoppingProductModifyService(), shopDetail, dto, jobType, logMsg);
	}

	/**
	 * Option changes of this mall are sent with the whole product by the mall's product sender; a sold-out
	 * option alone is not sent here.
	 */
	@Override
	public ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO dto) throws Exception {
		// Returns -1 without contacting the mall, and the result is keyed by goods code.
		return new ResultProcessDTO(-1, "옵션 단독 품단종을 지원하지 않는 쇼핑몰입니다.", dto.getPRODUCT().getCompayny_goods_cd());
	}
}
