/*
 * Carries one page of a product search as public fields that callers fill and read directly. The
 * paging counters are strings and hasNext is a plain flag. items starts as an empty list, so a
 * page with no products can be iterated without a null check.
 */
package com.qualevex.mlink.shop.dao;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of products returned by a product search (wholesale/product API or the local product
 * tables): paging counters, the items and the reply code/message. Callers read and fill the fields
 * directly.
 */
public class ProductResultDto {
	public String code;
	public String message;
	public String total_count;
	public String total_page;
	public String current_page;
	public boolean hasNext;
	public List<ProductItemDto> items = new ArrayList<ProductItemDto>();
}
