/*
 * Cancel-processing command whose search step is inherited unchanged and whose completion step
 * does nothing.
 */
package com.qualevex.mlink.shop.data.auction;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.List;

public class AuctionOrderCancleProcessCommand extends IShopOrderAuctionCommand {

	private AuctionOrderCancleProcessCommand() {};
	private static IShopOrderCommand instance = new AuctionOrderCancleProcessCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}


	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return super.Search(URL, startdt, enddt);
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		return null;
	}
}
