/*
 * Picks the order command for a status code or label and hands back its shared singleton.
 * setContext also keeps that command in ctx on the one static context, so the last call wins for
 * every caller. An unknown code throws, and the same code always yields the same instance.
 */
package com.qualevex.mlink.shop.data.naverPay;

import com.qualevex.mlink.shop.common.IShopOrderCommand;

/**
 * 전략패턴 적용
 */
public class NaverPayOrderContext {
  public static NaverPayOrderContext context = new NaverPayOrderContext();

  public static NaverPayOrderContext get() {
    return context;
  }

  IShopOrderCommand ctx = null;

  public IShopOrderCommand setContext(String command) throws Exception {
    ctx = getBean(command);
    return ctx;
  }

  public IShopOrderCommand getBean(String command) throws Exception {
    IShopOrderCommand getBean = null;
    try {
      // A null command makes the string switch throw NullPointerException, which is rethrown just
      // like the unknown-code exception.
      switch (command) {
        case "100": getBean = NaverPayOrderNewCommand.getInstance(); break;  //신규주문조회
        case "201": getBean = NaverPayOrderConfirmCommand.getInstance(); break;  //발주확인
        case "403": getBean = NaverPayOrderExpressCommand.getInstance(); break;   //발송처리
        case "송장수정": getBean = NaverPayChangeOrderExpressCommand.getInstance(); break;   //송장변경처리
        case "C02": getBean = NaverPayOrderCancleApprovalCommand.getInstance(); break;    //취소승인
        case "E02": getBean = NaverPayOrderExchangeApprovalCommand.getInstance(); break; //교환승인
        case "R02": getBean = NaverPayOrderReturnCommand.getInstance(); break;  //반품승인
        case "1000": getBean = NaverPayOrderSearchCommand.getInstance(); break;

        default:
          throw new Exception(" 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
      }
    } catch (Exception e) {
      throw e;
    }
    return getBean;
  }

}
