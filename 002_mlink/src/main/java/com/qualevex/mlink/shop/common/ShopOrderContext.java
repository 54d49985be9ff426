/*
 * Holds one shared order command and forwards excute and excuteLite to it. The single instance
 * keeps only the last command given to setContext, so callers set it and run straight away;
 * calling either method before any setContext throws NullPointerException.
 */
package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;

import java.util.List;

public class ShopOrderContext {
	private static ShopOrderContext instance = new ShopOrderContext();

	private ShopOrderContext() {}

	public static ShopOrderContext get() {
		return instance;
	}
	
	IShopOrderCommand command = null;

	public ShopOrderContext setContext(IShopOrderCommand command) {
		this.command = command;
		return this;
	}

	public List<ShopOrderMstDto> excute(List<ShopOrderMstDto> param) throws Exception {
		return command.Completed(param);
	}
	
	public List<ShopOrderMstNewDto> excuteLite(ShopOrderMstNewDto dto) throws Exception{
		return command.CompletedLite(dto);
	}
}
