/*
 * Maps a command code string to the singleton order command that handles it. get() returns the one
 * shared context, and setContext returns the command chosen by getBean.
 */
package com.qualevex.mlink.shop.data.wemakeprice;

import com.qualevex.mlink.shop.common.IShopOrderCommand;

public class WemarketOrderContext {

    public static WemarketOrderContext context = new WemarketOrderContext();
    public static WemarketOrderContext get() { return WemarketOrderContext.context;  }

    public IShopOrderCommand setContext(String command) throws Exception {
        return getBean(command);
    }

    private IShopOrderCommand getBean(String command) throws Exception {
        IShopOrderCommand getBean = null;

        try
        {
            // Codes must match exactly: "403" selects shipping, but " 403" falls to default and
            // throws. A null command makes the string switch throw NullPointerException. Each case
            // returns an existing singleton, so repeated calls give the same object.
            switch(command) {
                case "100" : getBean = WemarketOrderNewCommand.getIstance() ; break;  // 신규 주문
                case "201": getBean = WemarketOrderConfirmCommand.getInstance() ; break;  // 주문 확인 지시 처리
                case "403": getBean = WemarketOrderExpressCommand.getInstance() ; break; // 주문 배송 처리
                case "303": getBean = WemarketChangeOrderExpressCommand.getInstance() ; break; // 주문 송장 정보 수정
                case "1000": getBean = WemarketOrderSearchCommand.getInstance(); break; // 주문 정보 조회.
                default:throw new Exception("잘못된 명령이 있어 객체를 생성 할 수 없습니다.");
            }
        }
        catch(Exception ex){
            throw ex;
        }

        return getBean;
    }
}
