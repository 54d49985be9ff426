/*
 * Maps a command string to one of eleven singleton category commands. The strings "1" to "5"
 * choose the level 1 to 5 commands, and "6" to "11" choose the ESM level 1 to 6 commands. getBean
 * only looks the command up, while setContext also stores the result in ctx. Because one static
 * instance is shared, ctx holds whichever command was set last.
 */
package com.qualevex.mlink.shop.data.auction;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;

public class AuctionCategoryContext {
	
	/**
	 * Created once when the class loads and returned by get().
	 */
	public static AuctionCategoryContext context = new AuctionCategoryContext();
	IShopCategoryCommand ctx = null;
	
	public static AuctionCategoryContext get() {
		return context;
	}
	
	public IShopCategoryCommand setContext(String command) throws Exception
	{
		// Replaces any command stored earlier, so the last call decides what ctx holds.
		ctx = getBean(command);
		return ctx;
	}
	
	public IShopCategoryCommand getBean(String command) throws Exception 
	{
		IShopCategoryCommand getBean = null;
		try {
			
			// A null command throws NullPointerException here, because a switch on a String
			// requires a non-null value.
			switch(command)
			{
			case "1" : getBean = AuctionCategoryLevel1Command.getInstance(); break;
			case "2" : getBean = AuctionCategoryLevel2Command.getInstance(); break;
			case "3" : getBean = AuctionCategoryLevel3Command.getInstance(); break;
			case "4" : getBean = AuctionCategoryLevel4Command.getInstance(); break;
			case "5" : getBean = AuctionCategoryLevel5Command.getInstance(); break;
			case "6" : getBean = AuctionESMCategoryLevel1Command.getInstance(); break;
			case "7" : getBean = AuctionESMCategoryLevel2Command.getInstance(); break;
			case "8" : getBean = AuctionESMCategoryLevel3Command.getInstance(); break;
			case "9" : getBean = AuctionESMCategoryLevel4Command.getInstance(); break;
			case "10" :getBean = AuctionESMCategoryLevel5Command.getInstance(); break;
			case "11" :getBean = AuctionESMCategoryLevel6Command.getInstance(); break;
			// Any other string, for example "0" or "12", ends here.
			default : throw new Exception("ESM에 잘못된 명령이 있어 객체를 생성 할수 없습니다.");
			}
			
		}catch(Exception e)
		{
			// Rethrows the exception unchanged, so callers receive the original exception.
			throw e;
		}
		
		return getBean;
	}
}
