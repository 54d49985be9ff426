/*
 * Maps a command code to the shared singleton for that action: 100 new orders, 201 confirm, 403
 * ship, 1000 search, and the Korean invoice-edit keyword. setContext also stores the chosen
 * command in the shared instance's ctx field.
 */
package com.qualevex.mlink.shop.data.ownerclan;

import com.qualevex.mlink.shop.common.IShopOrderCommand;

/***
 * 
 * 상태명령에 따라 해당클래스 리턴 (simple factory pattern)
 * 
 *
 */
public class OwnerClanOrderContext {
  public static OwnerClanOrderContext context = new OwnerClanOrderContext();
  
  /**
   * ctx lives on the single static context, so each setContext call replaces the previous value
   * for every caller; the returned command is the one tied to this call.
   */
  IShopOrderCommand ctx = null;
  public static OwnerClanOrderContext get() { return context; }
  
  public IShopOrderCommand setContext(String command) throws Exception {
    ctx = getBean(command);
    return ctx;
  }
  
  /***
   * 상태코드에 따라 리턴할 클래스 선택
   */
  public IShopOrderCommand getBean(String command) throws Exception {
    IShopOrderCommand getBean = null;
    
    try {
          // Switching on a null command throws NullPointerException; an unknown code throws the
          // generic Exception, which the catch rethrows unchanged.
          switch(command) {
            case "100" :        // 주문신규
              getBean = OwnerClanOrderNewCommand.getInstance(); 
              
            break;
          
            case "201" :    // 주문확인
              getBean = OwnerClanOrderConfirmCommand.getInstance();
            break;
            
            case "403" :    // 발송처리
              getBean = OwnerClanOrderExpressCommand.getInstance();
            break;
          
            case "1000" :     // 주문조회
              getBean = OwnerClanOrderSearchCommand.getInstance();
            break;
            
            case "송장수정" :   // 송장번호 수정
              getBean = OwnerClanOrderChangeExpressCommand.getInstance();
            break;
            
            default :
              throw new Exception(" 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
          }
      
        } catch (Exception e) {
          throw e;
        }
    
        return getBean;
      }

}
