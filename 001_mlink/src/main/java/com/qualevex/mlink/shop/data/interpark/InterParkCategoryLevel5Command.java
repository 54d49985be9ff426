/*
 * Fifth-level category command whose shown behavior returns no categories: Completed always yields
 * an empty list and excute returns null. Listener registration and forwarding mirror the other
 * category levels, and one shared instance is exposed through getInstance.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;

class InterParkCategoryLevel5Command extends IShopCategoryInterParkCommand implements IShopListener {

	private static IShopCategoryCommand instance = new InterParkCategoryLevel5Command();

	public static IShopCategoryCommand getInstance() {
		return instance;
	}

	IShopListener listener = null;

	private InterParkCategoryLevel5Command() {
	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {

		// A fresh empty list is returned whatever param holds, including null.
		List<ShopCategoryDto> list = new ArrayList<>();
		try {
		} catch (Exception e) {
			throw e;
		}

		return list;
	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}

	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	}

	@Override
	public void onEvent(String val) {
		// Requires addEventListner first, since listener starts null.
		listener.onEvent(val);
	}

}
