/*
 * Maps an order command code to the singleton command that handles it; setContext simply delegates
 * to getBean. Codes 303 and 403 both resolve to the express command. Any code besides the five
 * listed throws an exception with a fixed message, and a null code throws NullPointerException
 * from the switch.
 */
package com.qualevex.mlink.shop.data.Melchi;

import com.qualevex.mlink.shop.common.IShopOrderCommand;

public class MelchiOrderContext{
    public static MelchiOrderContext context = new MelchiOrderContext();
    public static MelchiOrderContext get(){
        return context;
    }

    public IShopOrderCommand setContext(String command) throws Exception {
        return getBean(command);
    }

    public IShopOrderCommand getBean(String command) throws Exception {
        IShopOrderCommand getBean = null;

        try {
            switch (command) {
                case "201": // 구매확정
                    getBean = MelchiOrderConfirmCommand.getInstance();
                    break;
                case "1000":
                    getBean = MelchiOrderSearchCommand.getInstance();
                    break;
                case "303": // 택배배송
                    getBean = MelchiOrderExpressCommand.getInstance();
                    break;
                case "403" :
                    getBean = MelchiOrderExpressCommand.getInstance();
                    break;
                case "100": //신규주문
                    getBean = MelchiOrderNewCommand.getInstance();
                    break;
                default:
                    throw new Exception(" 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
            }
            return getBean;
        }catch (Exception e){
            throw e;
        }
    }
}
