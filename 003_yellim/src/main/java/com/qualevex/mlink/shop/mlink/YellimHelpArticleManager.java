/*
 * Maps a (menu, shop) pair to a help page address through a static table filled once at class
 * load. getUrl returns null for any pair not registered.
 */
package com.qualevex.mlink.shop.mlink;

import java.util.HashMap;
import java.util.Map;

public class YellimHelpArticleManager {
    private static final Map<String,String> helpMap = new HashMap<String,String>();
    static {
        helpMap.put(key("ApplicationActionBarAdvisor", "Home"), "https://help-cafe.example/cafes/0000/menus/7?viewType=L");
        helpMap.put(key("ProductOperatingDialog", "ProductAddDialog"), "https://help-cafe.example/articles/8");
    }

    /**
     * Joins with a colon, so ("ProductOperatingDialog", "ProductAddDialog") becomes
     * "ProductOperatingDialog:ProductAddDialog".
     */
    private static String key(String menu, String shop) {
        return menu+":"+shop;
    }
    
    public static String getUrl(String menu, String shop) {
        return helpMap.get(key(menu, shop));
    }
}
