/*
 * Maps a command code string to the single shared command object that carries out that order
 * operation for this shop. Callers take the one context from get(), then pass a code to setContext
 * or getBean. Each matching code returns the same instance on every call, and an unknown code
 * throws an Exception.
 */
package com.qualevex.mlink.shop.data.elevenst;

import com.qualevex.mlink.shop.common.IShopOrderCommand;

public class ElevenstOrderContext {
	private static ElevenstOrderContext context;
	
	static {
		context = new ElevenstOrderContext();
	}
	
	private ElevenstOrderContext() {
	}
	
	public static ElevenstOrderContext get() {
		return context;
	}
	
	public IShopOrderCommand setContext(String command) throws Exception {
		return getBean(command);
	}
	
	/**
	 * Codes are matched exactly and case-sensitively. A null command makes the switch throw
	 * NullPointerException before any case is checked.
	 */
	public IShopOrderCommand getBean(String command) throws Exception {
		IShopOrderCommand getBean = null;
		try {
			switch (command) {
			case "100":
				getBean = ElevenstOrderNewCommand.getInstance(); //발주서 신규
				break;
			case "201" :
				getBean = ElevenstOrderConfirmCommand.getInstance();
				break;
			case "1000":
				getBean = ElevenstOrderSearchCommand.getInstance();
				break;
			case "C02":
				getBean = ElevenstOrderCancleApprovalCommand.getInstance(); //취소승인
				break;
			case "403":
				getBean = ElevenstOrderExpressCommand.getInstance(); //발송처리
				break;
			case "303":
				getBean = ElevenstChangeOrderExpressCommand.getInstance(); 
				break;
			case "R02":
				getBean = ElevenstOrderReturnCommand.getInstance(); //반품 승인
				break;
			case "E02":
				getBean = ElevenstOrderExchangeApprovalCommand.getInstance(); //교환 승인
				break;
			default:
				throw new Exception("11번가 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
			}
		} catch (Exception e) {
			throw e;
		}
		return getBean;
	}
}
