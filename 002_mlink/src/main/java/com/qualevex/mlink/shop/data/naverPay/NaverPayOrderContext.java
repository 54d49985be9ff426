/*
 * Maps an order status command code to the singleton command that carries it out. For example,
 * "C02" returns the cancel approval command and "201" returns the placed-order confirm command.
 */
package com.qualevex.mlink.shop.data.naverPay;

import com.qualevex.mlink.shop.common.IShopOrderCommand;

public class NaverPayOrderContext {
	public static NaverPayOrderContext context = new NaverPayOrderContext();

	public static NaverPayOrderContext get() {
		return context;
	}

	/**
	 * Gives the same result as getBean and keeps no state, despite its name.
	 */
	public IShopOrderCommand setContext(String command) throws Exception {
		return getBean(command);
	}
	
	
	public IShopOrderCommand getBean(String command) throws Exception {
	IShopOrderCommand getBean=null;
	
		try {
		
		// 네이버페이
		switch (command) {
		case "100":
			getBean=NaverPayOrderNewCommand.getInstance(); 
			break;
		case "1000":
			getBean=NaverPayOrderSearchCommand.getInstance();
			break;
		case "201":
			getBean=NaverPayOrderConfirmCommand.getInstance(); 
			break; // 새주문 - 수집중
		case "303":
			getBean=NaverPayChangeOrderExpressCommand.getInstance();
			break; // 변경확인-배송중 처리
		case "403":
			getBean=NaverPayOrderExpressCommand.getInstance(); 
			break; // 발송 처리
		case "E02":
			getBean=NaverPayOrderExchangeApprovalCommand.getInstance(); 
			break; // 교환 승인
		case "C02":
			getBean=NaverPayOrderCancleApprovalCommand.getInstance(); 
			break; // 취소 승인
		case "R02":
			getBean=NaverPayOrderReturnCommand.getInstance();
			break; // 반품 승인
		default:
			throw new Exception(" 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
		}
		
 
		
		}catch (Exception e) {
			throw e;
		}
	return getBean;
	}

}
