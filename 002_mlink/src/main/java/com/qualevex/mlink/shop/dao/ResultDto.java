/*
 * Collects products alongside a separate counter: cnt changes only through addCnt or setCnt and
 * never from items, so callers must keep the two in step.
 */
package com.qualevex.mlink.shop.dao;

import java.util.ArrayList;
import java.util.List;


/**
 * Counted list of products returned by a product look-up.
 */
public class ResultDto {
	private int cnt;
	private List<ShopProductDto> items = new ArrayList<>();

	public void addCnt() {
		cnt++;
	}

	public int getCnt() {
		return cnt;
	}

	public void setCnt(int cnt) {
		this.cnt = cnt;
	}

	public List<ShopProductDto> getItems() {
		return items;
	}

	public void setItems(List<ShopProductDto> items) {
		this.items = items;
	}
}
