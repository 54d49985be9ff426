/*
 * Implements the product modification contract for this shop with fixed answers. deleteProduct,
 * modifyProductStatusDto and isExistProdNo each return false without reading their arguments, and
 * deleteAfterRegister returns null. Callers that branch on these results therefore always see a
 * false outcome.
 */
package com.qualevex.mlink.shop.data.SeventyTwo;

import com.qualevex.mlink.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;

import java.util.Map;

public class SeventyTwoProductModifyService extends IProductModifyStatusApi {

    @Override
    public boolean deleteProduct(ShopProductDto shopProductDto) throws Exception {
        return false;
    }

    @Override
    public boolean modifyProductStatusDto(ShopProductDto shopProductDto, ShopProductAdditionDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto, String status, ShopProductSendDto shopProductSendDto, Map<String, String> loginCookies) throws Exception {
        return false;
    }

    @Override
    public boolean isExistProdNo(ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto, Map<String, String> loginCookie) throws Exception {
        return false;
    }

    /**
     * Returns null rather than a result object, so any caller reading RegResultDTO fields must
     * check for null first.
     */
    @Override
    public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
        return null;
    }

}
