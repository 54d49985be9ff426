/*
 * Loads the third category level beneath the middle category held on the first DTO. Completed logs
 * in for cookies, picks site "1" for shop0067 or shop00671 and "2" for any other shop code, and
 * then calls the shared static GetChildSiteCategories with level 3. Login and Search set flags and
 * then defer to the base class, and the single instance comes from getInstance.
 */
package com.qualevex.mlink.shop.data.auction;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.List;
import java.util.Map;

class AuctionCategoryLevel3Command extends IShopCategoryAuctionCommand implements IShopListener{

	private static IShopCategoryCommand instance = new AuctionCategoryLevel3Command();
	
	public static IShopCategoryCommand getInstance() 
	{
		return instance;
	}
	
	IShopListener listener = null;
	private AuctionCategoryLevel3Command() {	
	}
	
	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception
	{
		super.setFileDown(false);
		super.setHeadlessMode(true);
		super.Login(loginID, loginPw, shopcd, authkey);
	}
	
	@Override
	public int Search(String URL, String loginID , String loginPw) throws Exception
	{	
		return super.Search(URL, loginID, loginPw);
	}
	
	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception 
	{
		// Returns null; results come from Completed.
		return null;
	}
	
	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		
		try {
			
			IShopCommonLogin commonLogin = new IShopCommonLogin() {};
			// Only the first DTO supplies credentials, so an empty list throws
			// IndexOutOfBoundsException.
			Map<String, String> cookies = commonLogin.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopcd() , true, param.get(0).getAuthkey());
			
			
			// The parent here is the middle-category code, one step below the code level 2 uses.
			String code = param.get(0).getCatmidcd();
			String siteId = "2";
			
			if(param.get(0).getShopcd().equals("shop0067") || param.get(0).getShopcd().equals("shop00671")) siteId = "1";
			
			// Level 3 and the first DTO's sdcatemath value are passed to the shared helper, which
			// builds the list.
			return IShopCategoryAuctionCommand.GetChildSiteCategories(code , siteId, 3, param.get(0).getSdcatemath() , cookies);
		}catch(Exception e)
		{
			throw e;
		}
	}
	
	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	}

	@Override
	public void onEvent(String val) {
		// Requires addEventListner to have been called first.
		listener.onEvent(val);		
	}

}
