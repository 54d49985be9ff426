/*
 * Both operations start from the account's shop detail. modifyProcess sets the detail's shop code
 * and lets ProductServiceSupport.modifyStatus drive AuctionProductModify2Service with the job type
 * and log message. optionModifyProcess always refuses with code -1 and sends nothing.
 */
package com.qualevex.mlink.tot.service;

import com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.tot.dto.ResultProcessDTO;
import com.qualevex.mlink.tot.factory.IProductModifyProcess;

/**
 * Product changes at 옥션 (shop0067) and G마켓 (shop0068) through ESM: delete, stop or resume the sale with the
 * shop module's ESM status sender, which tells the two sites apart by the ESM site codes shop00671/shop00681.
 */
public class AuctionProductModifyService implements IProductModifyProcess {

	/** Deletes (3000/4000), stops (4100) or resumes (4200) the sale of dto's product at the mall. */
	@Override
	public ResultProcessDTO modifyProcess(ProductModifyProcessDTO dto, String jobType, String logMsg) throws Exception {
		ShoppingMallDetailDto shopDetail = ProductServiceSupport.toShopDetail(dto.getSHOPINFO());
		// the ESM sender picks the site (1 옥션, 2 G마켓) from the ESM site code of the account
		shopDetail.setShopcd("shop0067".equals(dto.getSHOPINFO().getSHOPCD()) ? "shop00671" : "shop00681");
		return ProductServiceSupport.modifyStatus(new AuctionProductModify2Service(), shopDetail, dto, jobType, logMsg);
	}

	/**
	 * Option changes of this mall are sent with the whole product by the mall's product sender; a sold-out
	 * option alone is not sent here.
	 */
	@Override
	public ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO dto) throws Exception {
		// The -1 result carries a fixed message together with the goods code of the refused
		// product.
		return new ResultProcessDTO(-1, "옵션 단독 품단종을 지원하지 않는 쇼핑몰입니다.", dto.getPRODUCT().getCompayny_goods_cd());
	}
}
