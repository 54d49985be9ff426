/*
 * Picks a category command by level and keeps the last one chosen on a single shared instance
 * reached through get().
 */
package com.qualevex.mlink.shop.data.Tmon;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;

public class TmonCategoryContext {

	public static TmonCategoryContext context = new TmonCategoryContext();
	IShopCategoryCommand  ctx = null;
	
	public static TmonCategoryContext get() {
		return context;
	}
	
	
	/**
	 * Overwrites the shared ctx each call, so every caller of the static instance sees the latest
	 * choice.
	 */
	public IShopCategoryCommand  setContext(String command) throws Exception {
		ctx = getBean(command);
		return ctx;
	}
	
	/**
	 * "1" to "5" map to the level 1 to 5 command singletons; any other value throws, and so does
	 * null, because a switch on a null String fails.
	 */
	public IShopCategoryCommand  getBean(String command) throws Exception {
		IShopCategoryCommand  getBean = null;
		try {
			switch (command) {
				case "1":
					getBean = TmonCategoryLevel1Command.getInstance();
					break;
				case "2":
					getBean = TmonCategoryLevel2Command.getInstance();
					break;
				case "3":
					getBean = TmonCategoryLevel3Command.getInstance();
					break;
				case "4":
					getBean = TmonCategoryLevel4Command.getInstance();
					break;
				case "5":
					getBean = TmonCategoryLevel5Command.getInstance();
					break;
				default:
					throw new Exception("인터파크에 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
			}	
		}catch(Exception e) {
			throw e;
		}
		return getBean;
	}
	
}
