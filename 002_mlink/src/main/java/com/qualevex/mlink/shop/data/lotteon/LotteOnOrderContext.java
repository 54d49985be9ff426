/*
 * Maps a LotteOn command code to the shared singleton that handles it. Callers take the single
 * context from get() and pass the code to setContext.
 */
package com.qualevex.mlink.shop.data.lotteon;

import com.qualevex.mlink.shop.common.IShopOrderCommand;

public class LotteOnOrderContext {

    public static LotteOnOrderContext context = new LotteOnOrderContext();

    public static LotteOnOrderContext get() {
        return context;
    }

    public IShopOrderCommand setContext(String command) throws Exception {
        return getBean(command);
    }

    /**
     * An unknown code throws inside the try and is caught, so the method returns null instead of
     * propagating the error. A null code ends the same way, because a switch on a null String
     * throws NullPointerException.
     */
    private IShopOrderCommand getBean(String command) {
        IShopOrderCommand getBean = null;
        try {
            switch (command) {
                case "1000":          //주문 조회
                    getBean = LotteOnOrderSearchCommand.getInstance();
                    break;
                case "100":              //신규 주문
                    getBean = LotteOnOrderNewCommand.getIstance();
                    break;
                case "201":          //주문 확인
                    getBean = LotteOnOrderConfirmCommand.getInstance();
                    break;
                case "403":       //배송처리
                    getBean = LotteOnOrderExpressCommand.getInstance();
                    break;
                case "303":        //배송처리 변경
                    getBean = LotteOnChangeOrderExpressCommand.getInstance();
                    break;
                case "C02":        //취소처리
                    getBean = LotteOnOrderCancelApprovalCommand.getInstance();
                    break;
                default:
                    throw new Exception("잘못된 명령이 있어 객체를 생성 할 수 없습니다.");
            }
        } catch (Exception e) {
            return getBean;
        }
        return getBean;
    }
}
