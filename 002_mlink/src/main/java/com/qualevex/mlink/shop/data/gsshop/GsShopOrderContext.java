/*
 * Maps a command code to the shared GS Shop command object that carries it out. setContext passes
 * the code to getBean, whose switch returns one of six singletons or throws for any other code.
 */
package com.qualevex.mlink.shop.data.gsshop;

import com.qualevex.mlink.shop.common.IShopOrderCommand;

public class GsShopOrderContext {
	private static GsShopOrderContext context = new GsShopOrderContext();

	private GsShopOrderContext() {
	}

	public static GsShopOrderContext get() {
		return context;
	}

	public IShopOrderCommand setContext(String command) throws Exception {
		return getBean(command);
	}

	private IShopOrderCommand getBean(String command) throws Exception {
		IShopOrderCommand getBean = null;
		try {
			// Codes must match exactly as strings. A null code makes the switch throw
			// NullPointerException, and an unknown code reaches the default branch and throws.
			switch (command) {
			case "100": //신규주문
				getBean = GsShopOrderNewCommand.getInstance();
				break;
			case "201": //주문 확인
				getBean = GsShopOrderConfirmCommand.getInstance();
				break;
			case "303": // 운송장 변경
				getBean = GsShopChangeOrderExpressCommand.getInstance();
				break;
				
			case "403":
				getBean = GsShopOrderExpressCommand.getInstance();
				break;
				
			case "C02": // 취소 승인 처리
				getBean = GsShopOrderCancleApprovalCommand.getInstance();
				break;
	
			case "1000":
				getBean = GsShopOrderSearchCommand.getInstance();
				break;
				
			default:
				throw new Exception("지에스샵 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
			}
		} catch (Exception e) {
			// Rethrows the same exception unchanged, so callers see the default-branch or
			// NullPointerException as is.
			throw e;
		}
		return getBean;
	}

}
