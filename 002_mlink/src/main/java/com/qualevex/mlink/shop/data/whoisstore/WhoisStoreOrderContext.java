/*
 * Order context whose setContext and getBean never return a command: every call, for any code
 * including null, throws an Exception that names the code.
 */
package com.qualevex.mlink.shop.data.whoisstore;

import com.qualevex.mlink.shop.common.IShopOrderCommand;

/**
 * Order command context of 후이즈스토어 (shop9999), reached through IShopOrderCommand.getContext. The program
 * has no 후이즈스토어 order commands (no order API client exists for this mall), so every command code is
 * refused with a message, the same way the other contexts refuse an unknown code.
 */
public class WhoisStoreOrderContext {

	public static WhoisStoreOrderContext context = new WhoisStoreOrderContext();

	public static WhoisStoreOrderContext get() {
		return context;
	}

	public IShopOrderCommand setContext(String command) throws Exception {
		return getBean(command);
	}

	public IShopOrderCommand getBean(String command) throws Exception {
		// The code is concatenated as text, so a null code shows as "null" in the message.
		throw new Exception("후이즈스토어 주문 연동은 지원하지 않습니다. (명령 : " + command + ")");
	}
}
