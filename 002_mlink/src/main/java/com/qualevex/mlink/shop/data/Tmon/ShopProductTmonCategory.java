/*
 * Resolves a product's mall category code by looking up the stored mapping for its class_nm1 and a
 * shop code. An empty category name or an unmapped code is refused with a message, and every
 * failure reaches the caller with the same category-error prefix.
 */
package com.qualevex.mlink.shop.data.Tmon;

import com.qualevex.mlink.shop.common.IShopProductCategory;
import com.qualevex.mlink.shop.common.ProductCategoryService;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;

import java.util.Map;

/**
 * 티몬 category step of product registration: resolves the mall category code of a product from
 * the stored category mapping (ShopCommonDao.getCategoryMatch of the product's category name
 * class_nm1 and the shop code), like the SSG category step. A product without a category name or
 * without a mapped code is refused with a message.
 */
public class ShopProductTmonCategory extends ProductCategoryService implements IShopProductCategory {

	public ShopProductTmonCategory(IShopProductCategory productcategory) {
		super(productcategory);
	}

	@Override
	public String excute(ShopProductDto dto, Map<String, String> cookies, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		try {
			if (dto.getClass_nm1() == null || dto.getClass_nm1().equals("")) {
				throw new Exception("등록할수 없는 카테고리 입니다. 카테고리코드를 확인하시기 바랍니다.");
			}
			// The product's own shop code wins. Without it, the account's code is used, and "" is
			// used when there is no account.
			String shopcd = dto.getShopcd() != null && !dto.getShopcd().isEmpty() ? dto.getShopcd()
					: shoppingMallDetailDto == null ? "" : shoppingMallDetailDto.getShopcd();
			String code = ShopCommonDao.get().getCategoryMatch(dto.getClass_nm1(), shopcd);
			if (code == null || code.equals("")) {
				throw new Exception("등록할수 없는 카테고리 입니다. 카테고리코드를 확인하시기 바랍니다.");
			}
			return code;
		} catch (Exception e) {
			// Both refusals and any DAO error are rewrapped here. A refusal therefore reaches the
			// caller as the prefix, a newline and the refusal text.
			throw new Exception("카테고리 등록시 오류가 발생하였습니다.\n" + e.getMessage());
		}
	}
}
