/*
 * Maps a Kakao store order code to the shared command instance that handles it. setContext only
 * delegates to getBean and keeps nothing. Any other code throws, and a null code fails in the
 * switch itself.
 */
package com.qualevex.mlink.shop.data.kakaostore;

import com.qualevex.mlink.shop.common.IShopOrderCommand;

/**
 * Kakao store order commands by order code: "100" and "1000" collect and synchronise orders,
 * "R02" closes returns.
 */
public class KakaoStoreOrderContext {

	private static final KakaoStoreOrderContext context = new KakaoStoreOrderContext();

	private KakaoStoreOrderContext() {
	}

	public static KakaoStoreOrderContext get() {
		return context;
	}

	public IShopOrderCommand setContext(String command) throws Exception {
		return getBean(command);
	}

	public IShopOrderCommand getBean(String command) throws Exception {
		switch (command) {
		case "100":
		case "1000":
			return KakaoStoreOrderNewCommand.getInstance();
		case "R02":
			return KakaoStoreOrderReturnCommand.getInstance();
		default:
			throw new Exception("카카오스토어에 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
		}
	}
}
