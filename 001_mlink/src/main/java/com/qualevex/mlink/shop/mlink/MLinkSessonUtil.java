/*
 * Holds one shared session state for the MLink side: the login response and the large, mid, small
 * and full category lists. All of it is set and read through plain accessors on the eager
 * singleton returned by get().
 */
package com.qualevex.mlink.shop.mlink;

import java.util.Arrays;
import java.util.List;

public class MLinkSessonUtil {
	/**
	 * Fixed-size list of shop codes built with Arrays.asList; elements can be replaced, but adding
	 * or removing throws UnsupportedOperationException.
	 */
	public static List<String> ManagerShop = Arrays.asList("shop0075","shop0004","shop0068","shop0067","shop0003","shop0055","shop00031","shop00681","shop00671","shop0287","shop0076","shop0273","shop0411");
	public String ResultLoginText;
	
	
	private static MLinkSessonUtil instance = new MLinkSessonUtil();
	private MLinkSessonUtil() {
		
	}
	
	public static MLinkSessonUtil get() {
		return instance;
	}
	
	
	MLinkLoginResponseDto userInfo; 
	public MLinkLoginResponseDto getUserInfo() {
		return userInfo;
	}
	public void setUserInfo(MLinkLoginResponseDto userInfo) {
		this.userInfo = userInfo;
	}
	/**
	 * These three accessors dereference userInfo, so setUserInfo must have been called first, or a
	 * NullPointerException is thrown.
	 */
	public String getUserId() {
		return this.userInfo.userid;
	}
	public String getToken() {
		return this.userInfo.token;
	}
	public String getEnduse() {
		return this.userInfo.enduse;
	}
	
	
	List<CategoryItemMLinkDto> largeCategory; //대카테고리
	List<CategoryItemMLinkDto> midCategory; //중카테고리
	List<CategoryItemMLinkDto> smallCategory; //소카테고리
	List<CategoryItemMLinkDto> allCategory; //모든카테고리
	
	/**
	 * Category lists are stored by reference without copying, so changes a caller makes through a
	 * returned list are seen by every other reader.
	 */
	public List<CategoryItemMLinkDto> getLargeCategory() {
		return largeCategory;
	}
	public void setLargeCategory(List<CategoryItemMLinkDto> largeCategory) {
		this.largeCategory = largeCategory;
	}
	public List<CategoryItemMLinkDto> getMidCategory() {
		return midCategory;
	}
	public void setMidCategory(List<CategoryItemMLinkDto> midCategory) {
		this.midCategory = midCategory;
	}
	public List<CategoryItemMLinkDto> getSmallCategory() {
		return smallCategory;
	}
	public void setSmallCategory(List<CategoryItemMLinkDto> smallCategory) {
		this.smallCategory = smallCategory;
	}
	public List<CategoryItemMLinkDto> getAllCategory() {
		return allCategory;
	}
	public void setAllCategory(List<CategoryItemMLinkDto> allCategory) {
		this.allCategory = allCategory;
	}
	

}
