/*
 * Implementations are per shop; excute may throw instead of returning, so callers must handle both
 * outcomes.
 */
package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.List;

/**
 * Sends the invoice (courier and tracking number) of the given orders to a shop and returns the
 * orders with their send result.
 */
public interface IShopExpress {

	List<ShopOrderMstDto> excute(List<ShopOrderMstDto> param) throws Exception;
}
