/*
 * Maps a level string to one of the InterPark category command singletons through a single shared
 * context instance. setContext looks the command up with getBean and also stores it in ctx, so
 * that shared field holds whatever the most recent call from any caller selected.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;

public class InterParkCategoryContext {
    public static InterParkCategoryContext context = new InterParkCategoryContext();

    IShopCategoryCommand ctx =null;

    public  static InterParkCategoryContext get(){
        return context;
    }
    public IShopCategoryCommand setContext(String command) throws Exception {

        ctx = getBean(command);
        return  ctx;

    }

    /**
     * Only the strings "1" to "5" select a command, and each returns the same instance on every
     * call. Any other value throws, and a null command makes the switch throw
     * NullPointerException, which the catch passes on unchanged.
     */
    public IShopCategoryCommand getBean(String command) throws Exception {
        IShopCategoryCommand getBean = null;
        try{
            switch(command){
                case "1":
                    getBean  =InterParkCategoryLevel1Command.getInstance();
                    break;
                case "2":
                    getBean  =InterParkCategoryLevel2Command.getInstance();
                    break;
                case "3":
                    getBean  =InterParkCategoryLevel3Command.getInstance();
                    break;
                case "4":
                    getBean  =InterParkCategoryLevel4Command.getInstance();
                    break;
                case "5":
                    getBean  =InterParkCategoryLevel5Command.getInstance();
                    break;
                default:
                    throw new Exception("인터파크에 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
            }
            return getBean;
        }catch (Exception e){
            throw e;
        }
    }



}
