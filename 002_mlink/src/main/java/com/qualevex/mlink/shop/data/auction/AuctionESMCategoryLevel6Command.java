/*
 * Ends the category walk without any network request: Completed takes the shop code and level-5
 * code from the first element of param and returns whatever getSDCategoryMatchingList yields for
 * them.
 */
package com.qualevex.mlink.shop.data.auction;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.List;

public class AuctionESMCategoryLevel6Command extends IShopCategoryAuctionCommand implements IShopListener {

	/**
	 * Single shared instance created when the class loads.
	 */
	private static AuctionESMCategoryLevel6Command instance = new AuctionESMCategoryLevel6Command();
	IShopListener listener = null;

	public static IShopCategoryCommand getInstance() {
		return instance;
	}

	private AuctionESMCategoryLevel6Command() {
		super();
	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {

		try {

			// An empty param list throws here, and the exception propagates unchanged.
			String shopcd = param.get(0).getShopcd();
			String parentcd = param.get(0).getCat_esm_level5_cd();
			return getSDCategoryMatchingList(parentcd, shopcd);

		} catch (Exception e) {
			throw e;
		}
	}

	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {

	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> ShopDto) throws Exception {
		return null;
	}

	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	}

	@Override
	public void onEvent(String val) {
		listener.onEvent(val);
	}
}
