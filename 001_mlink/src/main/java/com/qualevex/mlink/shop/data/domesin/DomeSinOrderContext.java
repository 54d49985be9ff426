/*
 * Maps a command code string to one of the singleton order commands through a single shared
 * context.
 */
package com.qualevex.mlink.shop.data.domesin;

import com.qualevex.mlink.shop.common.IShopOrderCommand;

public class DomeSinOrderContext {
	public static DomeSinOrderContext context = new DomeSinOrderContext();
	public static DomeSinOrderContext get() { return context; }
	IShopOrderCommand ctx = null;
	
	public IShopOrderCommand setContext( String command) throws Exception {
		// The chosen command is kept in one shared field, so the most recent setContext call
		// decides what every caller of this context gets.
		ctx = getBean(command);
		return ctx;
	}

	public IShopOrderCommand getBean( String command) throws Exception {		
		IShopOrderCommand getBean = null;		
		
		try{
			// A null code throws NullPointerException from the string switch, and any code other
			// than the three listed throws an Exception.
			switch(command) {
				case "1000" : 
					getBean = DomeSinOrderSearchCommand.getInstance();
					break;
				case "100" : 
					getBean = DomeSinOrderNewCommand.getInstance();
					break;
				case "201" :
					getBean = DomeSinOrderConfirmCommand.getInstance();
					break;				
				default :
					throw new Exception(" 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
			}					
		}catch(Exception e) {
			throw e;
		}	
		return getBean;

	}

}
