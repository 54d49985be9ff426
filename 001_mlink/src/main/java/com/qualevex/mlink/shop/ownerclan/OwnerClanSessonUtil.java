/*
 * Holds process-wide state in one instance reached through get(): a login result text and four
 * category lists, plus a static list of shop codes. The fields are plain references with no
 * synchronization. Setters replace whole lists, and each list is null until something sets it.
 */
package com.qualevex.mlink.shop.ownerclan;

import java.util.Arrays;
import java.util.List;

public class OwnerClanSessonUtil {
 
 	/**
 	 * Fixed-size list from Arrays.asList: lookups and set work, but add or remove throw
 	 * UnsupportedOperationException.
 	 */
 	public static List<String> ManagerShop = Arrays.asList("shop0075","shop0004","shop0068","shop0067","shop0003","shop0055","shop00031","shop00681","shop00671","shop0287","shop0076","shop0273","shop0411");
 	 
	
	/**
	 * Public and written directly by callers; no method here reads or sets it.
	 */
	public String ResultLoginText; //로그인 결과 리턴
	
	/**
	 * Package-private, so classes in this package can reach these lists without the accessors.
	 */
	List<CategoryItemOwnerClanDto> largeCategory; //대
	List<CategoryItemOwnerClanDto> midCategory; //중
	List<CategoryItemOwnerClanDto> smallCategory; //소
	List<CategoryItemOwnerClanDto> allCategory; //전체
	
	private static OwnerClanSessonUtil instance = new OwnerClanSessonUtil();
	
	private OwnerClanSessonUtil() {
		
	}
	public static OwnerClanSessonUtil get() {
		return instance;
	}

	public List<CategoryItemOwnerClanDto> getAllCategory() {
		return allCategory;
	}
	public void setAllCategory(List<CategoryItemOwnerClanDto> allCategory) {
		this.allCategory = allCategory;
	}
	public List<CategoryItemOwnerClanDto> getLargeCategory() {
		return largeCategory;
	}
	public void setLargeCategory(List<CategoryItemOwnerClanDto> largeCategory) {
		this.largeCategory = largeCategory;
	}
	public List<CategoryItemOwnerClanDto> getMidCategory() {
		return midCategory;
	}
	public void setMidCategory(List<CategoryItemOwnerClanDto> midCategory) {
		this.midCategory = midCategory;
	}
	public List<CategoryItemOwnerClanDto> getSmallCategory() {
		return smallCategory;
	}
	public void setSmallCategory(List<CategoryItemOwnerClanDto> smallCategory) {
		this.smallCategory = smallCategory;
	}
	
}
