/*
 * Maps a command code string to the matching order command singleton. setContext stores the chosen
 * command in the ctx field of the one shared context and returns it, while getBean only returns
 * it. For example "201" selects the confirm command, which sets order status 100, and "403"
 * selects the shipping command, which sets 403.
 */
package com.qualevex.mlink.shop.data.tossShopping;

import com.qualevex.mlink.shop.common.IShopOrderCommand;

public class TossShoppingOrderContext {

    /**
     * Public and not final, so get returns whatever this field currently holds.
     */
    public static TossShoppingOrderContext context = new TossShoppingOrderContext();

    /**
     * Shared by every caller of get(); each setContext call replaces it.
     */
    IShopOrderCommand ctx = null;

    public static TossShoppingOrderContext get(){
        return context;
    }

    // ctx 설정
    public IShopOrderCommand setContext(String command) throws Exception {
        ctx = getBean(command);
        return ctx;
    }

    // bean 가져오기
    // switch 명령별 객체 호출을 객체별로 실행
    public IShopOrderCommand getBean(String command) throws Exception {
        IShopOrderCommand getBean = null;

        try {
            // A null command throws NullPointerException, and any unlisted code throws the fixed
            // message below; both are rethrown unchanged.
            switch (command) {
                case "100":
                    getBean = TossShoppingOrderNewCommand.getInstance();
                    break;
                case "201":
                    getBean = TossShoppingOrderConfirmCommand.getInstance();
                    break;
                case "403":
                    getBean = TossShoppingOrderExpressCommand.getInstance();
                    break;
                // The only non-numeric code, matched by exact string equality.
                case "송장수정":
                    getBean = TossShoppingChangeOrderExpressCommand.getInstance();
                    break;
                case "1000":
                    getBean = TossShoppingOrderSearchCommand.getInstance();
                    break;
                default:
                    throw new Exception(" 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
            }
        } catch (Exception e){
            throw e;
        }
        return getBean;
    }

}
