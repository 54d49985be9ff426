/*
 * Builds the large-category combo box for the product-sending screen from a shop's category API.
 * Rows from ShoppingMallDao are sorted by level, and each becomes a two-item list. Top-level items
 * go into contents, and lower levels go into the child map for their level, keyed by the parent
 * value in column 6. Finally contents is bound to the given ShopCombo.
 */
package com.qualevex.mlink.shop.mlink;

import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

/**
 * for mlink enduser
 * Singleton
 */
public class MLinkAdditionalCommon{
    /**
     * singleton Object
     */
    static MLinkAdditionalCommon instance = new MLinkAdditionalCommon();
    
    /**
     * 싱글톤 처리되므로 객체를 불러오는 용도로 사용
     * @return MLinkAdditionalCommon
     */
    public static MLinkAdditionalCommon get() {
		return instance;
	}

	/**
	 * 상품전송 화면에서의 대분류 콤보박스 처리
	 * @param shopcd 샵코드
	 * @param apiKey apiKey
	 * @param authkey1 authkey1
	 * @param authkey2 authkey2
	 * @param scb_categlagcd 콤보박스
	 * @param contents 컨텐츠 데이터(콤보박스 바인딩)
	 * @param childContents 차일드 컨텐츠 데이터(콤보박스 바인딩)
	 */
	public void getLargeCateforyApi(String shopcd, String apiKey, String authkey1, String authkey2, ShopCombo scb_categlagcd,
			List<List<String>>contents, List<Hashtable<String, List<List<String>>>>childContents) {
		
		List<List<String>> categapi = new ArrayList<List<String>>();
		ShoppingMallDao dao = new ShoppingMallDao();
		// shop0003 and shop00031 use the single-key getLargeCategory; every other code uses the
		// call that also takes authkey1 and authkey2.
		if (shopcd.equals("shop0003") || shopcd.equals("shop00031")) {
			categapi = dao.getLargeCategory(apiKey);
		}else{
			categapi = dao.getCoupangCategory(apiKey, authkey1, authkey2);	
		}
   		// 정렬(LEVEL(String)순서대로)
   		Collections.sort(categapi, Comparator.comparing(e -> e.get(0)));
   		
		for(int i=0;i<categapi.size(); i++) {
			// Each entry holds column 2 then column 1, read as indexes 0 and 1 by setCodeBind
			// below.
			List<String> list = new ArrayList<String>();
			list.add(categapi.get(i).get(2));
			list.add(categapi.get(i).get(1));

			String key = categapi.get(i).get(6);
			
   			// Only level-1 rows whose column 6 is "0" are top level; level n from 2 to 6 goes into
   			// childContents.get(n-2), so the caller must supply at least five Hashtables, and
   			// other rows are dropped. For example, a level "2" row with column 1 "X", column 2 "Y"
   			// and column 6 "K" appends ["Y","X"] under key "K" in childContents.get(0). Hashtable
   			// rejects null keys, so column 6 must not be null for those levels.
   			if(categapi.get(i).get(0).equals("1") && categapi.get(i).get(6).equals("0")) {
   				contents.add(list);
   			}else if(categapi.get(i).get(0).equals("2")) {
   				if(childContents.get(0).get(key) == null) {
   					List<List<String>> tempList = new ArrayList<List<String>>();
   					childContents.get(0).put(key, tempList);
   				}
   				childContents.get(0).get(key).add(list);
   			}else if(categapi.get(i).get(0).equals("3")) {
   				if(childContents.get(1).get(key) == null) {
   					List<List<String>> tempList = new ArrayList<List<String>>();
   					childContents.get(1).put(key, tempList);
   				}
   				childContents.get(1).get(key).add(list);
   			}else if(categapi.get(i).get(0).equals("4")) {
   				if(childContents.get(2).get(key) == null) {
   					List<List<String>> tempList = new ArrayList<List<String>>();
   					childContents.get(2).put(key, tempList);
   				}
   				childContents.get(2).get(key).add(list);
   			}else if(categapi.get(i).get(0).equals("5")) {
   				if(childContents.get(3).get(key) == null) {
   					List<List<String>> tempList = new ArrayList<List<String>>();
   					childContents.get(3).put(key, tempList);
   				}
   				childContents.get(3).get(key).add(list);
   			}else if(categapi.get(i).get(0).equals("6")) {
   				if(childContents.get(4).get(key) == null) {
   					List<List<String>> tempList = new ArrayList<List<String>>();
   					childContents.get(4).put(key, tempList);
   				}
   				childContents.get(4).get(key).add(list);
   			}
		}
		// Binds only the top-level entries, using index 0 and 1 of each list under CLASS_CD1, and
		// passes the given label to build.
		scb_categlagcd.setCodeBind(contents,0,1, "CLASS_CD1").build("-- 대분류 선택 --");			
	}
}
