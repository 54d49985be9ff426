/*
 * Maps an OwnerClan command code to the shared instance of the matching command class. There are
 * five codes: 100, 201, 303, 403 and 1000. Any other code throws. setContext only forwards to
 * getBean.
 */
package com.qualevex.mlink.shop.data.ownerclan;

import com.qualevex.mlink.shop.common.IShopOrderCommand;

public class OwnerClanOrderContext {
    public static  OwnerClanOrderContext context  =new OwnerClanOrderContext();
    public static OwnerClanOrderContext get(){
        return context;
    }

    public IShopOrderCommand setContext(String command) throws Exception {
        return getBean(command);
    }
    public IShopOrderCommand getBean(String command) throws Exception {
        IShopOrderCommand getBean = null;

        try{
            // A null command throws NullPointerException when the switch runs. The catch rethrows
            // it unchanged, as it does the unknown-code exception.
            switch (command){
                case "100"  : getBean = OwnerClanOrderNewCommand.getInstance();             break;  // 신규주문 수집.
                case "201"  : getBean = OwnerClanOrderConfirmCommand.getInstance();         break;  // 주문확인
                case "303"  : getBean = OwnerClanOrderChangeExpressCommand.getInstance();   break;  // 송장 수정
                case "403"  : getBean = OwnerClanOrderExpressCommand.getInstance();         break;  // 송장 전송
                case "1000"  : getBean = OwnerClanOrderSearchCommand.getInstance();         break;  // 기간 주문 검색.

                default: throw  new Exception(" 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
            }

            return getBean;
        }catch (Exception e) {
            throw e;
        }
    }

}
