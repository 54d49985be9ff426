/*
 * Defines the category lookup step that shop-specific classes implement through excute, and
 * getSearchBean picks the implementation for four shop ids, returning null for any other. The
 * default methods split a category name into tokens, join four levels into a ">"-separated path,
 * and collect a product's non-empty class codes.
 */
package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.data.Tmon.ShopProductTmonCategory;
import com.qualevex.mlink.shop.data.kakaostore.ShopProductKakaoStoreCategory;
import com.qualevex.mlink.shop.data.ssgmarket.ShopProductSSGCategory;
import com.qualevex.mlink.shop.data.wemakeprice.ShopProductWemarketCategory;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 상품 카테고리 검색 
 */
public interface IShopProductCategory {
	
	/**
	 * 검색 카테고리 처리
	 */
	public String excute(ShopProductDto ret, Map<String, String> cookieMap, ShoppingMallDetailDto shopinfo) throws Exception;

	static IShopProductCategory getSearchBean(String shopid) {
		IShopProductCategory obj = null;
		
		switch(shopid) {
		// A new instance is built on each call with a null constructor argument; a null shopid
		// throws NullPointerException.
		case "shop0076" : obj = new ShopProductTmonCategory(null); break;
		case "shop0287":  obj = new ShopProductWemarketCategory(null); break;
		case "shop0411":  obj = new ShopProductSSGCategory(null); break;
		case "shop0273":  obj = new ShopProductKakaoStoreCategory(null); break;
		}
		
		return obj;
	}
	
	/**
	 * Category Split
	 */
	default List<String> getCategorySplit(String catenm) throws Exception {
		// The regex splits on '>', space, '/' or '·' one character at a time, so "A > B" yields A,
		// "", "", B. Interior empty tokens are kept, trailing ones are dropped, and the fixed-size
		// list rejects add and remove.
		return Arrays.asList(catenm.split(">| |/|·"));
	}
	
	default String setCategoryFullname(String lcateName, String mcateName
	, String scateName, String dcateName) {
		String fullname = "";
		// A null level is concatenated as the text "null" and an empty one leaves adjacent
		// separators; A, B, C, "" gives "A>B>C>".
		fullname = lcateName+">"+mcateName+">"+scateName+">"+dcateName;
		return fullname;
	}
	
	/** ===========================
	 * 비어있지 않은 카테고리 코드 목록
	 */
	default List<String> getCategoryCode(ShopProductDto dto) {
		List<String> ret = Arrays.asList(
				  dto.getClass_cd1()
				, dto.getClass_cd2()
				, dto.getClass_cd3()
				, dto.getClass_cd4());
		
		// Keeps the class_cd1 to class_cd4 order and drops null and empty codes, so the result
		// holds zero to four entries.
		return ret
				 .stream()
				 .filter(p -> p != null && !p.isEmpty())
				 .collect(Collectors.toList());
	}
}
