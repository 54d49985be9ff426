/*
 * Keeps the context shape of the other malls, a shared instance plus setContext and getBean, but
 * getBean always throws, so setContext never returns a command and the code passed only shows up
 * in the error text.
 */
package com.qualevex.mlink.shop.data.ssgmarket;

import com.qualevex.mlink.shop.common.IShopOrderCommand;

/**
 * Order command context of SSG마켓 (shop0411), reached through IShopOrderCommand.getContext. The program
 * has no SSG마켓 order commands (no order API client exists for this mall), so every command code is
 * refused with a message, the same way the other contexts refuse an unknown code.
 */
public class SSGOrderContext {

	public static SSGOrderContext context = new SSGOrderContext();

	public static SSGOrderContext get() {
		return context;
	}

	public IShopOrderCommand setContext(String command) throws Exception {
		return getBean(command);
	}

	public IShopOrderCommand getBean(String command) throws Exception {
		throw new Exception("SSG마켓 주문 연동은 지원하지 않습니다. (명령 : " + command + ")");
	}
}
