/*
 * Maps a level code "1" to "5" to that level's category-command singleton. The one shared instance
 * from get() also keeps the last command chosen by setContext in ctx, so anything that reads ctx
 * depends on setContext having run first.
 */
package com.qualevex.mlink.shop.data.godomall;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;

/** Godomall category levels "1" (large) to "5". */
public class GodomallCategoryContext {

	private static final GodomallCategoryContext context = new GodomallCategoryContext();
	IShopCategoryCommand ctx = null;

	private GodomallCategoryContext() {
	}

	public static GodomallCategoryContext get() {
		return context;
	}

	public IShopCategoryCommand setContext(String command) throws Exception {
		ctx = getBean(command);
		return ctx;
	}

	public IShopCategoryCommand getBean(String command) throws Exception {
		switch (command) {
		case "1":
			return GodomallCategoryLevel1Command.getInstance();
		case "2":
			return GodomallCategoryLevel2Command.getInstance();
		case "3":
			return GodomallCategoryLevel3Command.getInstance();
		case "4":
			return GodomallCategoryLevel4Command.getInstance();
		case "5":
			return GodomallCategoryLevel5Command.getInstance();
		// Any other code, such as "0" or "6", throws here, and setContext then leaves ctx
		// unchanged; a null command throws NullPointerException from the string switch.
		default:
			throw new Exception("고도몰에 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
		}
	}
}
