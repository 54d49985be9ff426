/*
 * Returns the singleton command object that handles a given order command code, through one shared
 * static context. setContext only delegates to getBean, so both give the same result for the same
 * code.
 */
package com.qualevex.mlink.shop.data.auction;

import com.qualevex.mlink.shop.common.IShopOrderCommand;

public class AuctionOrderContext {
	public static AuctionOrderContext context = new AuctionOrderContext();
		
	public static AuctionOrderContext get() { return context; }
	
	public IShopOrderCommand setContext(String code) throws Exception {
		return getBean(code);
	}
	
	public IShopOrderCommand getBean(String code) throws Exception {
		IShopOrderCommand getBean = null;
		try {
			// Matching is exact and case-sensitive: "403" returns the AuctionOrderExpressCommand
			// singleton, while "404" or "c02" reaches the default and throws. A null code makes
			// the switch itself throw NullPointerException.
			switch(code) {
			case "100" : getBean = AuctionOrderNewCommand.getInstance(); break;
			case "1000" : getBean = AuctionOrderSearchCommand.getInstance(); break;
			case "201" : getBean = AuctionOrderConfirmCommand.getInstance(); break;
			case "303" : getBean = AuctionChangeOrderExpressCommand.getInstance(); break;
			case "403" : getBean = AuctionOrderExpressCommand.getInstance(); break;
			case "C02" : getBean = AuctionOrderCancleApprovalCommand.getInstance(); break;
			case "E02" : getBean = AuctionOrderExchangeApprovalCommand.getInstance(); break;
			case "R02" : getBean = AuctionOrderReturnCommand.getInstance(); break;
			default : throw new Exception(" 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
			}
		} catch(Exception e) { throw e; }
		return getBean;
	}	
}
