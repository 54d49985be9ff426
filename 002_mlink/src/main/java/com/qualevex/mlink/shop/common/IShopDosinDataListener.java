/*
 * Same callback shape as the other wholesale readers; listener is passed through untyped and
 * parameters echo the search that produced the list.
 */
package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.shop.dao.ProductResultDto;

import java.util.Map;

/**
 * Hands the products read from a wholesale site back to the screen that opened the reader
 * dialog: datalist by product code, the search parameters used and the category name.
 */
public interface IShopDosinDataListener {

	void onDataBind(Map<String, ProductResultDto> datalist, Object listener, Map<String, String> parameters, String catNm);
}
