/*
 * Maps a command code string to the singleton command object for that order operation, such as
 * search, new orders, confirmation, dispatch, invoice change, cancel, return or exchange approval.
 * setContext only delegates to getBean. An unknown code throws instead of returning null.
 */
package com.qualevex.mlink.shop.data.naverstore;

import com.qualevex.mlink.shop.common.IShopOrderCommand;

public class NaverStoreOrderContext {
	
	public static NaverStoreOrderContext context = new NaverStoreOrderContext();
	public static NaverStoreOrderContext get() {return context;}
	
	public IShopOrderCommand setContext(String command) throws Exception {
		return getBean(command);
	}
	
	/**
	 * Each case hands back the existing singleton, so repeated lookups share one object and its
	 * state. A null command makes the switch throw.
	 */
	public IShopOrderCommand getBean(String command) throws Exception {
		IShopOrderCommand getBean = null;
	    try {
			switch(command) {
			case "1000":
				getBean = NaverStoreOrderSearchCommand.getInstance();//주문조회
				break;
			case "100":
				getBean = NaverStoreOrderNewCommand.getInstance(); //신규주문조회(송장등록대상)
				break;
			case "201":
				getBean = NaverStoreOrderConfirmCommand.getInstance();	//발주확인
				break;
			case "303":
				getBean = NaverStoreChangeOrderExpressCommand.getInstance(); // 송장번호변경
				break;
			case "403":
				getBean = NaverStoreOrderExpressCommand.getInstance();	//송장등록
				break;
			case "C02":
				getBean = NaverStoreOrderCancleApprovalCommand.getInstance();	//취소 요청 승인
				break;
			case "R02":
				getBean = NaverStoreOrderReturnCommand.getInstance();	//반품요청 승인 
				break;
			case "E02":
				getBean = NaverStoreOrderExchangeApprovalCommand.getInstance();	//교환요청 승인 
				break;
			// Codes are matched exactly and case-sensitively, so "c02" falls through to this
			// exception.
			default:
				throw new Exception(" 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
			}
		}catch(Exception e) {
			throw e;
		}	
		return getBean;
	}
}
