/*
 * Maps a LotteOn category level code to the shared command instance for that level.
 */
package com.qualevex.mlink.shop.data.lotteon;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;

/** LotteOn standard category levels "1" (large) to "5". */
public class LotteOnCategoryContext {

	private static final LotteOnCategoryContext context = new LotteOnCategoryContext();
	/**
	 * Holds the last command chosen through setContext. The context is one shared instance, so
	 * every caller sees the same last choice. getBean leaves this field untouched.
	 */
	IShopCategoryCommand ctx = null;

	private LotteOnCategoryContext() {
	}

	public static LotteOnCategoryContext get() {
		return context;
	}

	public IShopCategoryCommand setContext(String command) throws Exception {
		ctx = getBean(command);
		return ctx;
	}

	public IShopCategoryCommand getBean(String command) throws Exception {
		// Any code outside "1" to "5" throws, and a null code fails in the switch itself.
		switch (command) {
		case "1":
			return LotteOnCategoryLevel1Command.getInstance();
		case "2":
			return LotteOnCategoryLevel2Command.getInstance();
		case "3":
			return LotteOnCategoryLevel3Command.getInstance();
		case "4":
			return LotteOnCategoryLevel4Command.getInstance();
		case "5":
			return LotteOnCategoryLevel5Command.getInstance();
		default:
			throw new Exception("롯데온에 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
		}
	}
}
