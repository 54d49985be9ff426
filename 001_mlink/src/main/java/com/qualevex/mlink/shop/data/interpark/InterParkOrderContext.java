/*
 * Resolves a command code string to the shared singleton command object that handles it, and keeps
 * the last one resolved. Because `get()` always returns the same eagerly built instance, that
 * remembered command is shared by every caller in the process.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.qualevex.mlink.shop.common.IShopOrderCommand;

public class InterParkOrderContext {

    private static InterParkOrderContext context = new InterParkOrderContext();

    private InterParkOrderContext(){

    }

    public static InterParkOrderContext get(){

        return context;
    }

    /**
     * Holds the command from the most recent successful `setContext` call; it stays null until
     * then.
     */
    IShopOrderCommand ctx = null;

    /**
     * Runs `getBean` before assigning, so an unknown code throws and leaves the previous command
     * in place.
     */
    public IShopOrderCommand setContext(String command) throws Exception {
        this.ctx = getBean(command);
        return this.ctx;
    }


    /**
     * Each known code maps to an existing singleton, so repeated calls with one code return the
     * same object. A null code makes the string switch throw `NullPointerException`. Any other
     * unmatched code throws an `Exception` with a fixed message.
     */
    public IShopOrderCommand getBean(String command) throws Exception{
        IShopOrderCommand getBean = null;
        try {
                switch (command) {

                    case "1000" :
                        getBean = InterParkOrderSearchCommand2.getInstance();
                        break;
                    case "100" :
                        getBean = InterParkOrderNewCommand2.getInstance();
                        break;
                    case "201":
                        getBean = InterParkOrderConfirmCommand2.getInstance();
                        break;
                    case "403":
                        getBean = InterParkOrderExpressCommand2.getInstance();
                        break;
                    case "송장수정":
                        getBean = InterParkChangeOrderExpressCommand2.getInstance();
                        break;
                    default:
                        throw new Exception("인터파크 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
                }

        }catch (Exception e){
            throw e;
        }

        return getBean;
    }

}
