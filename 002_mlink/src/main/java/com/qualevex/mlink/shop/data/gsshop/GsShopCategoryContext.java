/*
 * Maps a level string from "1" to "4" onto the matching category command singleton. setContext
 * also stores the chosen command in ctx, which is shared by all users of the single context
 * instance.
 */
package com.qualevex.mlink.shop.data.gsshop;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;

public class GsShopCategoryContext {

	public static GsShopCategoryContext context = new GsShopCategoryContext();
	IShopCategoryCommand ctx = null;
	
	public static GsShopCategoryContext get() {
		return context;
	}
	
	public IShopCategoryCommand setContext(String command) throws Exception {
		ctx = getBean(command);
		return ctx;
	}
	
	public IShopCategoryCommand getBean(String command) throws Exception {
		
		IShopCategoryCommand getBean = null;
		
		try {
			switch (command) {
			case "1":
				getBean = GsShopCategoryLevel1Command.getInstance();
				break;
				
			case "2":
				getBean = GsShopCategoryLevel2Command.getInstance();
				break;
				
			case "3":
				getBean = GsShopCategoryLevel3Command.getInstance();
				break;
				
			case "4":
				getBean = GsShopCategoryLevel4Command.getInstance();
				break;

			default:
				// Any other string is rejected, and a null command throws NullPointerException
				// from the switch itself.
				throw new Exception("지에스샵에 잘못된 명령이 있어 객체를 생성할 수 없습니다.");
			}
			
			return getBean;
			
		}catch (Exception e) {
			throw e;
		}
		
		
	}
	
}
