/*
 * Holds a category reply read by Jackson: a result string, a total count and a list of top-level
 * items. Each item carries a category number, a name, flag values and a tree of children. Unknown
 * JSON fields are ignored, so extra keys in the reply don't fail the read. cateNm and cateCd carry
 * no annotation and are reached through their public getters and setters, while result, total and
 * items are bound directly by their annotations.
 */
package com.qualevex.mlink.shop.data.Melchi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MelchiCate {

	String cateNm;
	String cateCd;
	public String getCateNm() {
		return cateNm;
	}
	public void setCateNm(String cateNm) {
		this.cateNm = cateNm;
	}
	public String getCateCd() {
		return cateCd;
	}
	public void setCateCd(String cateCd) {
		this.cateCd = cateCd;
	}
	
	@JsonProperty("result")
	String result; 
	
	@JsonProperty("total")
	int total;
	
	@JsonProperty("items")
	ArrayList<Items> items;
	

	
	public static class Items {
		
		@JsonProperty("viewCatNo")
		String viewCatNo;
		
		@JsonProperty("viewCatName")
		String viewCatName;
		
		/**
		 * Declared as Object so the value binds as whatever JSON type it arrives in: a string,
		 * boolean, number or null.
		 */
		@JsonProperty("useYn")
        Object useYn;
		
		@JsonProperty("userViewYn")
		Object userViewYn;
		
		@JsonProperty("adminViewYn")
		Object adminViewYn;
		
		@JsonProperty("verticalType")
		Object verticalType;
		
		@JsonProperty("tmonRate")
		int tmonRate;
		
		@JsonProperty("children")
		ArrayList<Children> children;

		/**
		 * Has the same fields as Items and nests itself through children, so a tree of any depth
		 * binds. It has no accessors, so its values are reached only through the annotated
		 * package-private fields.
		 */
		public static class Children {
			
			@JsonProperty("viewCatNo")
			String viewCatNo;
			
			@JsonProperty("viewCatName")
			String viewCatName;
			
			@JsonProperty("useYn")
	        Object useYn;
			
			@JsonProperty("userViewYn")
			Object userViewYn;
			
			@JsonProperty("adminViewYn")
			Object adminViewYn;
			
			@JsonProperty("verticalType")
			Object verticalType;
			
			@JsonProperty("tmonRate")
			int tmonRate;
			
			@JsonProperty("children")
			ArrayList<Children> children;
		}

		public String getViewCatNo() {
			return viewCatNo;
		}

		public void setViewCatNo(String viewCatNo) {
			this.viewCatNo = viewCatNo;
		}

		public String getViewCatName() {
			return viewCatName;
		}

		public void setViewCateName(String viewCateName) {
			this.viewCatName = viewCateName;
		}

		public Object getUseYn() {
			return useYn;
		}

		public void setUseYn(Object useYn) {
			this.useYn = useYn;
		}

		public Object getUserViewYn() {
			return userViewYn;
		}

		public void setUserViewYn(Object userViewYn) {
			this.userViewYn = userViewYn;
		}

		public Object getAdminViewYn() {
			return adminViewYn;
		}

		public void setAdminViewYn(Object adminViewYn) {
			this.adminViewYn = adminViewYn;
		}

		public Object getVerticalType() {
			return verticalType;
		}

		public void setVerticalType(Object verticalType) {
			this.verticalType = verticalType;
		}

		public int getTmonRate() {
			return tmonRate;
		}

		public void setTmonRate(int tmonRate) {
			this.tmonRate = tmonRate;
		}

		public List<Children> getChildren() {
			return children;
		}

		public void setChildren(ArrayList<Children> children) {
			this.children = children;
		}

		
	}
	
}
