/*
 * Supplies do-nothing defaults for the shop question interface: login has no effect, search always
 * returns false and excute returns null, so only subclasses that override excute do any work.
 */
package com.qualevex.mlink.shop.data.gsshop;

import com.qualevex.mlink.shop.common.IShopQuestion;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.util.List;

public class ShopGsShopQuestionContext implements IShopQuestion {

	@Override
	public void login(String loginID, String loginPw, String shopnm, String authkey) throws Exception {

	}
	
	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}

	@Override
	public List<QuestListDto> excute(List<QuestListDto> args) throws Exception {
		return null;
	}

}
