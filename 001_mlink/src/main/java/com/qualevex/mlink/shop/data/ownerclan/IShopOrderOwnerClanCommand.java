/*
 * Supplies no-op defaults for login, search, search-confirm and Excel download, so each supplier
 * command subclass only has to implement Completed; Search and Search_conf always return 0.
 */
package com.qualevex.mlink.shop.data.ownerclan;

import com.qualevex.mlink.shop.common.IShopOrderCommand;

public abstract class IShopOrderOwnerClanCommand implements IShopOrderCommand {
    
  @Override
  public void Login(String loginID, String loginPw, String gubun) throws Exception {}

  @Override
  public int Search(String URL, String startdt, String enddt) throws Exception { return 0;}

  @Override
  public int Search_conf(String URL, String startdt, String enddt, String searchkeyword) throws Exception { return 0;}

  public void ExcelDown(String script) throws Exception { }

}
