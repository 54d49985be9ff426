package com.qualevex.mlink.shop.data.gsshop;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;

import java.util.List;

/**
 * Base for the GS Shop order commands. Every method here does nothing and returns 0 or null, so
 * subclasses override Completed for real work.
 */
public class IShopOrderGsShopCommand implements IShopOrderCommand {
    @Override
    public void Login(String loginID, String loginPw, String gubun) throws Exception {

    }

    @Override
    public int Search(String URL, String startdt, String enddt) throws Exception {
        return 0;
    }

    @Override
    public int Search_conf(String URL, String startdt, String enddt, String searchkeyword) throws Exception {
        return 0;
    }

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        return null;
    }

    @Override
    public List<ShopOrderMstNewDto> CompletedLite(ShopOrderMstNewDto dto) throws Exception {
        return null;
    }

}
