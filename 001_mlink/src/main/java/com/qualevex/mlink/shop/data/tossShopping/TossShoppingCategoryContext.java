/*
 * Chooses the Toss Shopping category command for a tree level. One shared static instance keeps
 * the last chosen command in ctx; setContext picks by level string "1" to "4" and stores the
 * result, while getBean only looks it up.
 */
package com.qualevex.mlink.shop.data.tossShopping;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;

public class TossShoppingCategoryContext {
    /**
     * Shared instance returned by get(); ctx lives on it, so all callers see the same last
     * selection.
     */
    public static TossShoppingCategoryContext context = new TossShoppingCategoryContext();
    IShopCategoryCommand ctx = null;
    public static TossShoppingCategoryContext get(){
        return context;
    }

    public IShopCategoryCommand setContext(String command) throws Exception {
        ctx = getBean(command);
        return ctx;
    }

    public IShopCategoryCommand getBean(String command) throws Exception{
        IShopCategoryCommand getBean = null;
        try{
            switch (command){
                case "1":
                    getBean = TossShoppingCategoryLevel1Command.getInstance();
                    break;
                case "2":
                    getBean = TossShoppingCategoryLevel2Command.getInstance();
                    break;
                case "3":
                    getBean = TossShoppingCategoryLevel3Command.getInstance();
                    break;
                case "4":
                    getBean = TossShoppingCategoryLevel4Command.getInstance();
                    break;
                default :
                    // Any other level, such as "5" or "0", throws before ctx is assigned, so the
                    // previously chosen command stays in place.
                    throw new Exception("토스쇼핑에 잘못된 명령이 있어 객체를 생성할 수 없습니다.");
            }
        }catch (Exception e){
            throw e;
        }
        return getBean;
    }
}
