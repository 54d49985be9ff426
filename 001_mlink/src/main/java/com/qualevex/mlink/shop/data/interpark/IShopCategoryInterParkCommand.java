package com.qualevex.mlink.shop.data.interpark;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.List;
import java.util.Map;

public abstract class IShopCategoryInterParkCommand implements IShopCategoryCommand {
    /**
     * This field is static, so it is shared by every subclass. Each Login replaces it with the
     * cookies of the account it is given.
     */
    private static Map<String, String> loginCookie = null;

    /**
     * Throws until some Login has stored cookies.
     */
    public static Map<String,String>getLoginCookie() throws Exception{
        if(loginCookie==null){
            throw new Exception("인터파크 로그인을 하거나 실패 했습니다. ");
        }
        return loginCookie;
    }
    @Override
    public void Login(String loginID, String loginPw,String shopcd,String authkey) throws Exception {
            IShopCommonLogin i = new IShopCommonLogin() {
            };

        loginCookie =i.loginCookie(loginID, loginPw,shopcd,true,authkey);

    }

    @Override
    public int Search(String URL, String startdt, String enddt) throws Exception {
        return 1;
    }

    @Override
    public List<ShopCategoryDto> Completed(List<ShopCategoryDto>param) throws Exception {
        return null;
    }
}
