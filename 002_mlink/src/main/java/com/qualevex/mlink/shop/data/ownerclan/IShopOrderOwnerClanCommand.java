/*
 * Supplies do-nothing defaults for every IShopOrderCommand operation so that each OwnerClan
 * command can override only the operation it performs. Login does nothing, both searches report 0,
 * and both completion methods return null.
 */
package com.qualevex.mlink.shop.data.ownerclan;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;

import java.util.List;

public class IShopOrderOwnerClanCommand implements IShopOrderCommand {

    @Override
    public void Login(String loginID, String loginPw, String gubun) throws Exception { }
    @Override
    public int Search(String URL, String startdt, String enddt) throws Exception {
        return 0;
    }
    @Override
    public int Search_conf(String URL, String startdt, String enddt, String searchkeyword) throws Exception {
        return 0;
    }
    /**
     * A caller that reaches this default gets null rather than an empty list, so it must check for
     * null before iterating.
     */
    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        return null;
    }
    @Override
    public List<ShopOrderMstNewDto> CompletedLite(ShopOrderMstNewDto dto) throws Exception {
        return null;
    }
}
