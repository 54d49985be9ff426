/*
 * Moves orders to preparation. Each row's order number and item sno are sent with Godomall status
 * g1. Rows whose answer echoes g1 get status 201, while failed rows keep their status and get
 * result_code -1 with the message. Only the shared instance is used.
 */
package com.qualevex.mlink.shop.data.godomall;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.List;

/**
 * 고도몰 발주확인(상품준비중): sets each order item (orderNo + sno in goods_nm_pr) to Godomall status "g1" through
 * Order_Status.php and, when the API confirms it, marks the row "201".
 */
public class GodomallOrderConfirmCommand extends IShopGodomallOrderCommand {

	private static IShopOrderCommand instance = new GodomallOrderConfirmCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private GodomallOrderConfirmCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		return godoChangeStatus(param, "g1", "201", "고도몰 발주확인(상품준비중)");
	}
}
