/*
 * Reads a commission rate through a browser session instead of an HTTP call. Completed returns
 * null, so the work happens in getHTMLParseManager. For shop0067 it sets the detail-category
 * select on the page to the first DTO's catdtlcd, waits one second, reads the rate text and passes
 * it to the listener. For any other shop code it only waits. The returned list is always empty, so
 * the result reaches the caller only through onEvent.
 */
package com.qualevex.mlink.shop.data.auction;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;

class AuctionCategoryLevel5Command extends IShopCategoryAuctionCommand implements IShopListener{

	private static IShopCategoryCommand instance = new AuctionCategoryLevel5Command();
	
	public static IShopCategoryCommand getInstance() 
	{
		return instance;
	}
	
	IShopListener listener = null;
	
	private AuctionCategoryLevel5Command() {
		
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
		return null;
	}
	
	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		// Returns null; callers use getHTMLParseManager instead.
		return null;
	}
	
	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception
	{		
		// Stores the browser driver in the inherited driver field.
		driver = ChromeExtention.getInstace().getDriverForAuctionGmarket();
		
		List<ShopCategoryDto> dtoArray = new ArrayList<ShopCategoryDto>();
		
		//세분류 값을 선택하고 change 이벤트를 발생시킨 뒤 수수료율을 읽는다
		if(param.get(0).getShopcd().equals("shop0067")) 
		{
			// Calling change() after val() fires the page's change handler, which updates the rate
			// shown on the page.
			ChromeScript.get().addScript(String.format("$('#stSiteDCategory1').val('%s').change()" , param.get(0).getCatdtlcd())).executeScripter(ChromeExtention.getInstace().getDriverForAuctionGmarket());
		}
			
		// The one-second pause gives the page time to update before the rate is read.
		Thread.sleep(1000);
		try 
		{
			
			if(param.get(0).getShopcd().equals("shop0067")) 
			{
				String comm = ChromeScript.get().returnCallbackScripter("return $('#commissionRateOpenMarket_IAC .ls0').text();" ,ChromeExtention.getInstace().getDriverForAuctionGmarket());	
				
				// A rate that reads as the text "null" or as empty is reported as "", so the
				// listener always receives a string.
				if(comm.equals("null") || comm.isEmpty()) onEvent("");
				
				else onEvent(comm);
			}
		}
		catch (Exception e) 
		{
			// Any failure in the read or the listener call is replaced by this generic message,
			// and the original exception is not attached.
			throw new Exception("인터파크 신규 가져오기 카테고리 만드는 중에 에러가 발생 했습니다.");
		}
	    
	    return dtoArray;
	}

	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	}

	@Override
	public void onEvent(String val) {
		// Requires addEventListner to have been called first, because getHTMLParseManager reports
		// through this method.
		listener.onEvent(val);		
	}

}
