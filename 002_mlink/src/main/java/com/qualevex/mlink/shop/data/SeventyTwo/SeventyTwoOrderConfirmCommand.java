/*
 * Singleton order-confirm command, returned by SeventyTwoOrderContext for command "201". Login,
 * CompletedLite and Search_conf come unchanged from IShopOrderSeventyTwoCommand, Search forwards
 * to the parent, and Completed returns a new empty list whatever it is given.
 */
package com.qualevex.mlink.shop.data.SeventyTwo;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public class SeventyTwoOrderConfirmCommand extends IShopOrderSeventyTwoCommand implements IShopCommonLogin{

	/**
	 * Created eagerly; the private constructor keeps this the only instance.
	 */
	private static IShopOrderCommand instance  = new SeventyTwoOrderConfirmCommand();
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	OkHttpClient client = new OkHttpClient().newBuilder().build();
	
	
	private SeventyTwoOrderConfirmCommand() {
		
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return super.Search(URL, startdt, enddt);
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		// Returns a fresh empty list rather than null, so callers can iterate the result directly.
		return new ArrayList<ShopOrderMstDto>();
	}
}
