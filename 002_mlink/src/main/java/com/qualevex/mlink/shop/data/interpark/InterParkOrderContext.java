/*
 * Maps a command code string to the singleton order command that handles it; setContext simply
 * delegates to getBean. The class itself is a single shared instance with no state.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.qualevex.mlink.shop.common.IShopOrderCommand;

public class InterParkOrderContext {

	private static InterParkOrderContext context = new InterParkOrderContext();
	
	private InterParkOrderContext() {}

	public static InterParkOrderContext get(){ return context; }
	
	public IShopOrderCommand setContext(final String command) throws Exception
	{
		return getBean(command);
	}
	
	public IShopOrderCommand getBean(final String command) throws Exception{
		
		IShopOrderCommand getBean = null;
		
		try {
						
			// Switching on a String throws NullPointerException for a null code, which propagates
			// unchanged through the catch below.
			switch(command) {
			case "100" :
				
				getBean = InterParkOrderNewCommand2.getInstance(); break;
				
			case "201" :
				
				getBean = InterParkOrderConfirmCommand2.getInstance(); break;
				
				
			case "403" : 
				
				getBean = InterParkOrderExpressCommand2.getInstance(); break;
				
			case "303" : 
				
				getBean = InterParkChangeOrderExpressCommand2.getInstance(); break;
				
				
			case "C02" :
				
				getBean =  BuyzleOrderCancleApprovalCommand.getInstance(); break;
				
			case "1000" :
				
				getBean = InterParkOrderSearchCommand2.getInstance(); break;
			
			// An unknown code is an error rather than a null result, so callers never receive
			// null.
			default : throw new Exception("인터파크 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
			}
		}catch (Exception e) {
			throw e;
		}
		
		return getBean;
	}
}
