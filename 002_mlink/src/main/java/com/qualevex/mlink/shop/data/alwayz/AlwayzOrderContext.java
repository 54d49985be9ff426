/*
 * Maps a command code string to the singleton command object that handles it for Alwayz.
 * setContext also stores the chosen command in the ctx field of the single shared context
 * instance.
 */
package com.qualevex.mlink.shop.data.alwayz;

import com.qualevex.mlink.shop.common.IShopOrderCommand;

public class AlwayzOrderContext {
	private static AlwayzOrderContext context = new AlwayzOrderContext();
	IShopOrderCommand ctx = null;
	
	private AlwayzOrderContext() {}
	
	public static AlwayzOrderContext get() {
		return context;
	}
	
	/**
	 * The context is a singleton, so each call overwrites ctx for every caller that shares it.
	 */
	public IShopOrderCommand setContext(String command) throws Exception{
		ctx = getBean(command);
		return ctx;
	}
	
	public IShopOrderCommand getBean(String command) throws Exception {
		IShopOrderCommand getBean = null;
		
		try {
			// A null command makes the switch throw NullPointerException, which is rethrown
			// unchanged. An unknown code reaches the default branch and throws a generic
			// exception.
			switch(command) {
			case "1000" :	//주문조회
				getBean = AlwayzOrderSearchCommand.getInstance();
				break;
			case "100" :	//신규 주문
				getBean = AlwayzOrderNewCommand.getInstance();
				break;
			case "201" :	//주문확인 처리
				getBean = AlwayzOrderConfirmCommand.getInstance();
				break;
			case "403" : //발송 처리(운송장입력)
				getBean = AlwayzOrderExpressCommand.getInstance();
				break;
			case "303" : //발송 정보 변경
				getBean = AlwayzChangeOrderExpressCommand.getInstance();
				break;
			case "C02" : //취소승인 처리
				getBean = AlwayzOrderCancelApprovalCommand.getInstance();
				break;
			default :
				throw new Exception("올웨이즈에 잘못된 명령이 있어 객체를 생성할 수 없습니다.");
			}
		} catch (Exception e) {
			throw e;
		}
		
		return getBean;
	}
}
