/*
 * Approves cancellations. Completed passes every row to the shared status change, which asks
 * Godomall for status c4 on each item; a row becomes C02 only when the answer echoes c4. The
 * private constructor leaves getInstance as the only way to get the command.
 */
package com.qualevex.mlink.shop.data.godomall;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.List;

/**
 * 고도몰 취소 승인: sets each order item (orderNo + sno in goods_nm_pr) to Godomall status "c4" through
 * Order_Status.php and, when the API confirms it, marks the row "C02".
 */
public class GodomallOrderCancleApprovalCommand extends IShopGodomallOrderCommand {

	private static IShopOrderCommand instance = new GodomallOrderCancleApprovalCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private GodomallOrderCancleApprovalCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		return godoChangeStatus(param, "c4", "C02", "고도몰 취소 승인");
	}
}
