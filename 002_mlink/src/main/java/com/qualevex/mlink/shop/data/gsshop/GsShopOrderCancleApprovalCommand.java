/*
 * Exposes one eagerly created instance through getInstance, since the constructor is private, and
 * overrides the GS Shop command's Completed entry point for a list of order records.
 */
package com.qualevex.mlink.shop.data.gsshop;

import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.List;

public class GsShopOrderCancleApprovalCommand extends IShopOrderGsShopCommand {

	private static GsShopOrderCancleApprovalCommand instance = new GsShopOrderCancleApprovalCommand();

	public static GsShopOrderCancleApprovalCommand getInstance() {
		return instance;
	}

	private GsShopOrderCancleApprovalCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		return null;
	}

}
