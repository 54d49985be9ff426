/*
 * Registration entry point for this shop under the IProduct contract. excute calls
 * getisExistsProdNo on SeventyTwoExitsProductCd.get() with an empty string and an empty map, then
 * returns null, and complate and deleteAfterRegister return null without touching their arguments.
 */
package com.qualevex.mlink.shop.data.SeventyTwo;

import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;

import java.util.HashMap;

public class SeventyTwoProductRegService implements IProduct {

    @Override
    public ShopProductSendDto excute(ShopProductSendDto prodList) throws Exception {
        SeventyTwoExitsProductCd.get().getisExistsProdNo("",new HashMap<>());

        return null;
    }

    @Override
    public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {

        return null;
    }

    @Override
    public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
        return null;
    }
}
