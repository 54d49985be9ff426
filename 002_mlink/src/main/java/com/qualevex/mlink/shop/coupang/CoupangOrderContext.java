/*
 * Maps a command code string to the singleton command that handles it for Coupang, so each code
 * always yields the same shared instance from one shared context. setContext only delegates to
 * getBean.
 */
package com.qualevex.mlink.shop.coupang;

import com.qualevex.mlink.shop.common.IShopOrderCommand;

public class CoupangOrderContext {

	
	private static CoupangOrderContext context = new CoupangOrderContext();
	
	private CoupangOrderContext() {
	}
	
	public static CoupangOrderContext get() {
		return context;
	}
	
	public IShopOrderCommand setContext(String command) throws Exception {
		return getBean(command);
	}
	
	public IShopOrderCommand getBean(String command) throws Exception {
		
		IShopOrderCommand getBean = null;
		
		try {
			
			// An unknown code throws an Exception, and a null code throws NullPointerException
			// from the string switch before any case is tried.
			switch (command) {
			case "1000":{
				getBean = CoupangOrderSearchCommand.getInstance();
				break;
			}
			case "100":{
				getBean = CoupangOrderNewCommand.getInstance();				
				break;
			}
			
			case "201":{
				getBean = CoupangOrderConfirmCommand.getInstance();				
				break;
			}
			
			case "C02":{
				getBean = CoupangOrderCancleApprovalCommand.getInstance();				
				break;
			}
			
			case "E02":{
				getBean = CoupangOrderExchangeApprovalCommand.getInstance();				
				break;
			}
			
			
			case "303":{
				getBean = CoupangChangeOrderExpressCommand.getInstance();				
				break;
			}
			
			case "403":{
				getBean = CoupangOrderExpressCommand.getInstance();				
				break;
			}
			case "R02":{
				getBean = CoupangOrderReturnCommand.getInstance();				
				break;
			}
			default:
				throw new Exception("쿠팡에 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
			}
		} catch (Exception e) {
			throw e;
		}
		
		return getBean;
	}
}
