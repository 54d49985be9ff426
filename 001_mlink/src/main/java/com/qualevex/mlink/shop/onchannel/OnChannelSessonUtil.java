/*
 * Keeps one process-wide store of OnChannel category lists (large, mid, small and all), reached
 * through the eager singleton returned by get(). Setters store the given list reference as it is,
 * and getters return it, which is null until first set.
 */
package com.qualevex.mlink.shop.onchannel;

import java.util.Arrays;
import java.util.List;

public class OnChannelSessonUtil {
	/**
	 * Same shop codes as MLinkSessonUtil.ManagerShop, held as a separate fixed-size list, so a
	 * change to one is not reflected in the other.
	 */
	public static List<String> ManagerShop = Arrays.asList("shop0075","shop0004","shop0068","shop0067","shop0003","shop0055","shop00031","shop00681","shop00671","shop0287","shop0076","shop0273","shop0411");
	public String ResultLoginText;

	private static OnChannelSessonUtil instance = new OnChannelSessonUtil();
	
	private OnChannelSessonUtil() {
		
	}
	
	public static OnChannelSessonUtil get() {
		return instance;
	}
	
	List<CategoryItemOnChannelDto> largeCategory; //대카테고리
	List<CategoryItemOnChannelDto> midCategory; //중카테고리
	List<CategoryItemOnChannelDto> smallCategory; //소카테고리
	List<CategoryItemOnChannelDto> allCategory; //모든카테고리
	
	
	public List<CategoryItemOnChannelDto> getAllCategory() {
		return allCategory;
	}
	public void setAllCategory(List<CategoryItemOnChannelDto> allCategory) {
		this.allCategory = allCategory;
	}
	
	public List<CategoryItemOnChannelDto> getLargeCategory() {
		return largeCategory;
	}
	public void setLargeCategory(List<CategoryItemOnChannelDto> largeCategory) {
		this.largeCategory = largeCategory;
	}
	public List<CategoryItemOnChannelDto> getMidCategory() {
		return midCategory;
	}
	public void setMidCategory(List<CategoryItemOnChannelDto> midCategory) {
		this.midCategory = midCategory;
	}
	public List<CategoryItemOnChannelDto> getSmallCategory() {
		return smallCategory;
	}
	public void setSmallCategory(List<CategoryItemOnChannelDto> smallCategory) {
		this.smallCategory = smallCategory;
	}
	

}
