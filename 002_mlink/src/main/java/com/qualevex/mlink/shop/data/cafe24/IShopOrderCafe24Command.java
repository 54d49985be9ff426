package com.qualevex.mlink.shop.data.cafe24;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;

import java.util.List;

/**
 * Login does nothing, both searches return 0 and both Completed methods return null, so callers
 * must handle a null list.
 */
public class IShopOrderCafe24Command implements IShopOrderCommand{

	@Override
	public void Login(String loginID, String loginPw , String gubun) throws Exception {

	}

	@Override
	public int Search_conf(String URL, String startdt, String enddt, String searchkeyword) throws Exception {
		return 0;
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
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

	/**
	 * A failure on an order stops the batch. Results gathered so far are returned with the failed
	 * order, the next one of param, marked -1; if there are none, message is thrown with the cause.
	 */
	protected List<ShopOrderMstDto> resultsUpToFailure(List<ShopOrderMstDto> param, List<ShopOrderMstDto> retList, Exception ex, String message) throws Exception {
		if (retList.isEmpty())
			throw new Exception(message, ex);
		ShopOrderMstDto failed = param.get(retList.size());
		failed.setResult_code("-1");
		failed.setResult_text(String.valueOf(ex.getMessage()));
		retList.add(failed);
		return retList;
	}
}
