/*
 * Chooses the category command for a level code and keeps the last choice in one shared instance
 * reached through get(). setContext stores whatever getBean returns, so ctx changes only when the
 * code is valid.
 */
package com.qualevex.mlink.shop.data.Melchi;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;

public class MelchiCategoryContext {

	static public MelchiCategoryContext context = new MelchiCategoryContext();

	IShopCategoryCommand ctx = null;

	public static MelchiCategoryContext get() {
		return context;
	}

	public IShopCategoryCommand setContext(String command) throws Exception {
		ctx = getBean(command);
		return ctx;
	}

	public IShopCategoryCommand getBean(String command) throws Exception {
		IShopCategoryCommand getBean;
		try {
			switch (command) {
			case "1":
				// 1차 카테고리 
				getBean = MelchiCategoryLevel1Command.getInstance();
				break;
			case "2":
				getBean = MelchiCategoryLevel2Command.getInstance();
				break;
			case "3":
				getBean = MelchiCategoryLevel3Command.getInstance();
				break;
			case "4":
				getBean = MelchiCategoryLevel4Command.getInstance();
				break;
			case "5":
				getBean = MelchiCategoryLevel5Command.getInstance();
				break;
			default: {
				// Codes other than "1" to "5" end here. A null code fails earlier, because a
				// switch on a null String throws NullPointerException.
				throw new Exception("잘못된 명령이 있어 객체를 생성할 수 없습니다. ");
			}
			}

		} catch (Exception e) {
			throw e;
		}

		return getBean;

	}

}
