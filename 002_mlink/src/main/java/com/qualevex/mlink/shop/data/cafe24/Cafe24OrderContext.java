/*
 * Maps a Cafe24 order command code to the singleton command that handles it. The codes are 100 for
 * new orders, 201 for confirmation, 403 for invoice numbers, E02 for exchange, R02 for return, C02
 * for cancel approval and 1000 for search. setContext only delegates to getBean.
 */
package com.qualevex.mlink.shop.data.cafe24;

import com.qualevex.mlink.shop.common.IShopOrderCommand;

public class Cafe24OrderContext {

	private static Cafe24OrderContext context = new Cafe24OrderContext();
	
	private Cafe24OrderContext(){				
	}
	
	public static Cafe24OrderContext get() {return context;}
	
	public IShopOrderCommand setContext(String command) throws Exception{
		return getBean(command);
	}
	
	public IShopOrderCommand getBean(String command) throws Exception{
		
		IShopOrderCommand getBean = null;
		
		try{
			
			//대분류를 확인하여 맞는 커멘드 라인을 넘겨줌
			switch (command) {
			
			//신주문 수집
			case "100" :
				getBean = Cafe24OrderNewCommand.getInstance();	
				break;
			
			//주문확인	
			case "201" :
				getBean = Cafe24OrderConfirmCommand.getInstance();
				break;
			
			//송장번호 부여
			case "403" : 
				getBean = Cafe24OrderExpressCommand.getInstance();
				break;
			
			//교환중
			case "E02" : 
				getBean = Cafe24OrderExchangeApprovalCommand.getInstance();  
				break;
			
			//반품중	
			case "R02" : 
				getBean = Cafe24OrderReturnCommand.getInstance();
				break;
			
			//취소 승인	
			case "C02" :
				getBean = Cafe24OrderCancleApprovalCommand.getInstance();	
				break;
			
			//주문조회
			case "1000":
	    		getBean =  Cafe24OrderSearchCommand.getInstance();
	            break;
	    		
			// Any other code throws instead of returning a command. A null code throws
			// NullPointerException from the String switch.
			default :
				throw new Exception("인터파크 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
	    		
			}
		}catch (Exception e) { 
			// The exception is rethrown unchanged, so the caller receives the original error.
			throw e;
		}
		return getBean;
	}
}
