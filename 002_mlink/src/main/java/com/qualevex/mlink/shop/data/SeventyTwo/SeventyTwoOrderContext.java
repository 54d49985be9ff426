package com.qualevex.mlink.shop.data.SeventyTwo;

import com.qualevex.mlink.shop.common.IShopOrderCommand;

public class SeventyTwoOrderContext {

	public static SeventyTwoOrderContext context = new SeventyTwoOrderContext();

	public static SeventyTwoOrderContext get() {
		return context;
	}

	public IShopOrderCommand setContext(String command) throws Exception {
		return getBean(command);
	}

	/** 오더정보를 관리하여 주시는 영역입니다.
	 * @param command : 100 / 1000 / 확인(201)
	 * @return 명령에 맞는 주문 명령 객체
	 * @throws Exception 알 수 없는 명령일 때
	 */
	public IShopOrderCommand getBean(String command) throws Exception {
		IShopOrderCommand getBean =null;
		try {

			// A null command makes this switch throw NullPointerException. Codes other than "100",
			// "1000" and "201" throw the exception in the default branch.
			switch (command) {
			case "100":
				getBean = SeventyTwoOrderNewCommand.getInstance();
				break;
			case "1000":
				getBean = SeventyTwoOrderSearchCommand.getInstance();
				break;
			case "201":
				getBean = SeventyTwoOrderConfirmCommand.getInstance();
				break;
			default:
				throw new Exception(" 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
			}
		} catch (Exception e) {
			// Rethrown unchanged, so callers see the original exception.
			throw e;
		}
		return getBean;
	}
}
