/*
 * Maps an order command code to the singleton command that handles it; setContext only passes
 * through to getBean. Every branch returns a getInstance result, so all callers asking for the
 * same code share one command object and its fields.
 */
package com.qualevex.mlink.shop.data.tossShopping;

import com.qualevex.mlink.shop.common.IShopOrderCommand;

public class TossShoppingOrderContext {
    public static TossShoppingOrderContext context = new TossShoppingOrderContext();
    public static TossShoppingOrderContext get() { return context; }

    public IShopOrderCommand setContext(String command) throws Exception {
        return  getBean(command);
    }


    public IShopOrderCommand getBean(String command) throws Exception {
        IShopOrderCommand getBean = null;

        try{
            // A null code throws NullPointerException from the String switch, and any code not
            // listed here, such as 200, reaches the default branch and throws.
            switch(command)
            {
                // 주문조회
                 case "100": // 신규주문
                     getBean = TossShoppingOrderNewCommand.getInstance();

                 break;

                case "201": // 상품준비중
                     getBean = TossShoppingOrderConfirmCommand.getInstance();

                break;

                case "403": // 발송완료
                     // Pairs with the express command, which stores order status 403 on success.
                     getBean = TossShoppingOrderExpressCommand.getInstance();
                break;

                case "303":
                     getBean = TossShoppingChangeOrderExpressCommand.getInstance();
                break;

                // 클레임 조회
                case "1000":
                      getBean = TossShoppingOrderSearchCommand.getInstance();
                break;

                 case "C02": // 취소 승인
                    getBean = TossShoppingOrderCancelApprovalCommand.getInstance();
                break;

                default:
                    {
                        throw new Exception(" 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
                    }
            }
        }catch (Exception e){
            throw e;
        }

        return getBean;
    }

}
