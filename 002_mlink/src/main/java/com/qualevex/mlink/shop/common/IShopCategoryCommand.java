package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.List;

/**
 * One level of a shop's category tree. ShopCategoryContext picks the command from the shop code
 * and the level ("1" = large ... "5" = detail).
 */
public interface IShopCategoryCommand {

	/** Logs in to the shop (browser or API) before the categories are read. */
	void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception;

	/** Reads the page or API behind URL; returns 1 when done. */
	int Search(String URL, String startdt, String enddt) throws Exception;

	/** Reads the categories of this level for the codes in param.get(0). */
	List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception;

	/** Runs the command for param (login, search and read). */
	List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception;
}
