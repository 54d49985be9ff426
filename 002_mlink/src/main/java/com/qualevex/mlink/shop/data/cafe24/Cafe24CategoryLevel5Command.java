/*
 * Deepest level. It makes no request, and Completed always returns a new empty list whatever the
 * input, which ends the descent at depth 5.
 */
package com.qualevex.mlink.shop.data.cafe24;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;

class Cafe24CategoryLevel5Command extends IShopCategoryCafe24Command implements IShopListener{
	private static IShopCategoryCommand instance=new Cafe24CategoryLevel5Command();
	public static IShopCategoryCommand getInstance() {
		return instance;
	}
	IShopListener listener=null;
	private Cafe24CategoryLevel5Command() {
		
	}
	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		try {
			return new ArrayList<>();
		} catch (Exception e) {
			throw e;
		}
	}
	
	@Override
	public void addEventListner(IShopListener listener) {
		this.listener=listener;
	}

	/**
	 * Throws NullPointerException if addEventListner was never called.
	 */
	@Override
	public void onEvent(String val) {
		listener.onEvent(val);
	}

	/**
	 * Always returns null.
	 */
	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}
	

}
