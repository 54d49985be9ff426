/*
 * Same callback shape as the other wholesale readers, except the parameter map's values are
 * Object, so callers cast each value they read.
 */
package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.shop.dao.ProductResultDto;

import java.util.Map;

/**
 * Hands the products read from Sellmall back to the screen that opened the reader dialog. The
 * parameters hold mixed values, so they are typed Object.
 */
public interface IShopSellmallDataListener {

	void onDataBind(Map<String, ProductResultDto> datalist, Object listener, Map<String, Object> parameters, String catNm);
}
