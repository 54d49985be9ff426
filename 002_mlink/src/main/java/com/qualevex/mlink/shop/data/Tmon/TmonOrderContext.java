/*
 * Maps a command code to the Tmon order command singleton that handles it; setContext simply
 * returns getBean's result.
 */
package com.qualevex.mlink.shop.data.Tmon;

import com.qualevex.mlink.shop.common.IShopOrderCommand;

public class TmonOrderContext {

	public static TmonOrderContext context = new TmonOrderContext();
	
	public static TmonOrderContext get() {
		return context;
	}
	
	public IShopOrderCommand setContext(String command) throws Exception {
		return getBean(command);		
	}
	public IShopOrderCommand getBean(String command) throws Exception {
        IShopOrderCommand getBean = null; // 초기값 설정
        try {			
			// Codes 100, 201, 303, 403 and 1000 each return a shared instance, while C02 and any
			// other code throw. The catch rethrows the same exception unchanged, and a null code
			// throws NullPointerException from the switch.
			switch (command){
			case "100":
				getBean = TmonOrderNewCommand.getInstance();
	            break;
			case "201":
				getBean = TmonOrderConfirmCommand.getInstance();
	            break;              
			case "303":
				getBean = TmonChangeOrderExpressCommand.getInstance();
	            break;             
			case "403":
				getBean  = TmonOrderExpressCommand.getInstance();
				break;
			case "C02":
				throw new Exception(" 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
			case "1000":
				getBean = TmonOrderSearchCommand.getInstance();
				break;
				
			default:
				 throw new Exception(" 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
			}
		} catch (Exception e) {
			throw e;
		}
        return getBean;
        
    }
}
