/*
 * Plain public-field holder for one paged product response: status text, paging counts kept as
 * strings, a next-page flag and the items.
 */
package com.qualevex.mlink.shop.dao;

import java.util.List;

public class ProductDomeResultDto {

	public String message;
	public String mb_point;
    public String code;
    public String current_page;	
    public String total_count;	
    public String total_page;	
    public boolean hasNext;	
    public List<ProductDomeItemDto> items;
}
