package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;

import java.util.Map;

/**
 * Forwards each call unchanged to the IShopProductCategory given at construction, so one instance
 * serves one shop implementation.
 */
public class ProductCategoryService {

	/**
	 *
	 * Service 에서 사용할 콜백 클래스
	 *
	 */
	IShopProductCategory productcategory= null;
	
	public ProductCategoryService(IShopProductCategory productcategory) {
		this.productcategory = productcategory;
	}
	
	/**
	 * 입력폼 Data Class 
	 * @param shopProductDto : 전송&수정상품폼
	 * @return
	 * @throws Exception
	 */
	public String excute(ShopProductDto shopProductDto, Map<String, String> cookies, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception{
	return productcategory.excute(shopProductDto, cookies, shoppingMallDetailDto);	
	}
}
