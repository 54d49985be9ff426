/*
 * Wraps an IShopExpress given at construction and forwards each order list to its excute,
 * returning that result unchanged.
 */
package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.List;

public class ProductExpressService {
	IShopExpress express= null;
	
	public ProductExpressService(IShopExpress express) {
		this.express = express;
	}
	
	public List<ShopOrderMstDto> excute(List<ShopOrderMstDto> map) throws Exception{
		return express.excute(map);
	}
}
