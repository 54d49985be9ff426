/*
 * Approves returns. Every row's item is sent to Godomall with status b4, and rows whose answer
 * echoes b4 become R02. The other rows get result_code -1 with the API message. The single shared
 * instance is the only one.
 */
package com.qualevex.mlink.shop.data.godomall;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.List;

/**
 * 고도몰 반품 승인: sets each order item (orderNo + sno in goods_nm_pr) to Godomall status "b4" through
 * Order_Status.php and, when the API confirms it, marks the row "R02".
 */
public class GodomallOrderReturnCommand extends IShopGodomallOrderCommand {

	private static IShopOrderCommand instance = new GodomallOrderReturnCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private GodomallOrderReturnCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		return godoChangeStatus(param, "b4", "R02", "고도몰 반품 승인");
	}
}
