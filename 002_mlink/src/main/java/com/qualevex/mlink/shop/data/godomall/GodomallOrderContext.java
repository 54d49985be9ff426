/*
 * Maps an order status code to the shared command object that handles it. setContext and getBean
 * both return the singleton from the matching command class's getInstance, so every call with the
 * same code hands back the same object.
 */
package com.qualevex.mlink.shop.data.godomall;

import com.qualevex.mlink.shop.common.IShopOrderCommand;

public class GodomallOrderContext {

    /*! singleton instance */
    public static GodomallOrderContext context = new GodomallOrderContext();

    /*! implements singleton  */
    public static GodomallOrderContext get() {
        return context;
    }

    public IShopOrderCommand setContext(String order_st) throws Exception {
        return getBean(order_st);
    }


    public IShopOrderCommand getBean(String order_st) throws Exception {
        IShopOrderCommand object = null;
        try {
            // Switching on a String throws NullPointerException for a null code, and any code
            // outside the seven listed falls to default and throws. The surrounding catch rethrows
            // the same exception, so callers see either error unchanged.
            switch (order_st) {
                case "1000": {
                    object = GodomallOrderSearchCommand.getInstance();
                    break;
                }
                case "100": {
                    object = GodomallOrderNewCommand.getInstance();
                    break;
                }
                case "E02": {
                    object = GodomallOrderExchangeApprovalCommand.getInstance();
                    break;
                }
                case "C02": {
                    object = GodomallOrderCancleApprovalCommand.getInstance();
                    break;
                }
                case "201": {
                    object = GodomallOrderConfirmCommand.getInstance();
                    break;
                }
                case "403": {
                    object = GodomallOrderExpressCommand.getInstance();
                    break;
                }
                case "R02": {
                    object = GodomallOrderReturnCommand.getInstance();
                    break;
                }
                default: {
                    throw new Exception("잘못된 명령이 있어 객체를 생성할 수 없습니다.");
                }
            }

        } catch (Exception e) {
            throw e;
        }
        return object;
    }
}
