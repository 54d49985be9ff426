/*
 * Keeps the site login cookies for category work in one static field. Login obtains them through
 * an anonymous IShopCommonLogin and stores them. getLoginCookie returns them, but throws until a
 * Login call has stored a non-null value. Search always returns 1, and Completed and excute return
 * null.
 */
package com.qualevex.mlink.shop.data.gsshop;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.List;
import java.util.Map;

public class IShopCategoryGsShopCommand implements IShopCategoryCommand {
    /**
     * The field is static, so every instance shares one cookie map and each Login replaces it. If
     * loginCookie throws, the assignment is skipped and the earlier map stays.
     */
    private static Map<String, String> loginCookie = null;

    public static Map<String, String> getLoginCookie() throws Exception {
        if(loginCookie == null) {
            throw new Exception("지에스샵 로그인을 안했거나, 실패 했습니다. ");
        }
        return loginCookie;
    }

    @Override
    public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
        // Each call takes the cookies of the account it is given; IShopCommonLogin reuses that
        // account's session while the site still accepts it.
        IShopCommonLogin i = new IShopCommonLogin() {};
        loginCookie = i.loginCookie(loginID, loginPw, shopcd, true, authkey);
    }

    @Override
    public int Search(String URL, String startdt, String enddt) throws Exception {
        return 1;
    }

    @Override
    public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
        return null;
    }

    @Override
    public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
        return null;
    }
}
