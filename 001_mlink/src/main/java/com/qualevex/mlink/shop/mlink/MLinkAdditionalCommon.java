/*
 * Loads one shop's category rows through ShoppingMallDao, sorts them by the level in field 0, and
 * splits them into top-level entries and child buckets grouped by the parent value in field 6. It
 * then binds the top-level entries to the combo box. The caller owns both output collections,
 * which are only appended to. childContents must already hold five Hashtables, at indexes 0 to 4,
 * for levels 2 to 6.
 */
package com.qualevex.mlink.shop.mlink;

import com.qualevex.mlink.Yd.data.dao.ShoppingMallDao;
import com.qualevex.mlink.shop.common.ShopCombo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

/**
 * 쇼핑몰 카테고리 공용 처리
 */
public class MLinkAdditionalCommon {
	/**
	 * One eagerly created instance, returned by get(); the class keeps no state of its own.
	 */
	static MLinkAdditionalCommon instance = new MLinkAdditionalCommon();

	public static MLinkAdditionalCommon get() {
		return instance;
	}

	// 대분류 MAP가져오는 함수
	public void getLargeCateforyApi(String shopcd, String apiKey, String authkey1, String authkey2,
																	ShopCombo scb_categlagcd, List<List<String>> contents,
																	List<Hashtable<String, List<List<String>>>> childContents) {
		List<List<String>> categapi = new ArrayList<>();
		ShoppingMallDao dao = new ShoppingMallDao();

		// shop0003, shop00031 쇼핑몰이면
		if(shopcd.equals("shop0003") || shopcd.equals("shop00031")) {
			// Both shop codes read the category list with the API key alone; every other code also
			// passes both auth keys.
			categapi = dao.getLargeCategory(apiKey);
			// 그 외 쇼핑몰은 쿠팡 카테고리 조회
		}else {
			categapi = dao.getCoupangCategory(apiKey, authkey1, authkey2);
		}

		// 뽑혀온 카테고리를 0번 값(레벨) 기준으로 정렬해주고 뿌려준다
		Collections.sort(categapi, Comparator.comparing(e -> e.get(0)));

		List<String> list;
		for(int i=0; i<categapi.size(); i++) {
			list = new ArrayList<>();

			// Each entry is stored as [field 2, field 1], matching the 0 and 1 column indexes
			// later passed to setCodeBind.
			list.add(categapi.get(i).get(2));
			list.add(categapi.get(i).get(1));

			// 6번 값으로 상위 분류별로 묶는다
			String key = categapi.get(i).get(6);

			// Level "1" rows count as top level only when their parent is "0"; other rows,
			// including levels above 6, are skipped.
			if(categapi.get(i).get(0).equals("1") && categapi.get(i).get(6).equals("0")) {
				// 일단 대분류는 메인으로 넣어둔다
				contents.add(list);
				// 2뎁스
			}else if(categapi.get(i).get(0).equals("2")){
				// A bucket is created the first time a parent key appears at a level. For example,
				// a level "2" row whose parent is "A1" goes under key "A1" in
				// childContents.get(0). Hashtable rejects null keys, so a null field 6 throws
				// here.
				if(childContents.get(0).get(key) == null ) {
					List<List<String>> tempList = new ArrayList<>();
					childContents.get(0).put(key, tempList);
				}

				childContents.get(0).get(key).add(list);
				//3뎁스
			}else if(categapi.get(i).get(0).equals("3")) {
				if(childContents.get(1).get(key) == null ) {
					List<List<String>> tempList = new ArrayList<>();
					childContents.get(1).put(key, tempList);
				}
				childContents.get(1).get(key).add(list);
				//4뎁스
			}else if(categapi.get(i).get(0).equals("4")){
				if(childContents.get(2).get(key) == null ) {
					List<List<String>> tempList = new ArrayList<>();
					childContents.get(2).put(key, tempList);
				}
				childContents.get(2).get(key).add(list);
				//5뎁스
			}else if(categapi.get(i).get(0).equals("5")){
				if(childContents.get(3).get(key) == null ) {
					List<List<String>> tempList = new ArrayList<>();
					childContents.get(3).put(key, tempList);
				}
				childContents.get(3).get(key).add(list);
				//6뎁스
			}else if(categapi.get(i).get(0).equals("6")){
				if(childContents.get(4).get(key) == null ) {
					List<List<String>> tempList = new ArrayList<>();
					childContents.get(4).put(key, tempList);
				}
				childContents.get(4).get(key).add(list);
			}
		}// for 닫힘

		// set 해줌
		scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1")
				.build("-- 대분류 선택 --");
	}

}
