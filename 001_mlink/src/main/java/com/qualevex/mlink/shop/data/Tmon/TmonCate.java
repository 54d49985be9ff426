/*
 * Jackson binding for a category tree response: a result text, a total and a list of top-level
 * items, each holding nested children of the same shape to any depth.
 */
package com.qualevex.mlink.shop.data.Tmon;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Unknown JSON properties are skipped, so extra fields in the response don't fail the mapping.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TmonCate {
	@JsonProperty("result")
	String result;
	@JsonProperty("total")
	int total;
	@JsonProperty("items")
	ArrayList<Items> items;
	
	public static class Items{	
	@JsonProperty("viewCatNo")
	String viewCatNo;
	@JsonProperty("viewCatName")
	String viewCatName;
	/**
	 * The yes/no flags and verticalType are typed Object, so any JSON value, including strings,
	 * booleans or null, can bind to them.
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
	 * Children repeats the item fields and holds its own Children list, which gives the tree its
	 * depth; it has no accessors, so only code in this package reads its fields.
	 */
	public static class Children{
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

	/**
	 * Writes viewCatName despite the different spelling of its name.
	 */
	public void setViewCateName(String viewCateName) {
		viewCatName = viewCateName;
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

	/**
	 * Returns the stored list itself, so changes through it change this item.
	 */
	public List<Children> getChildren() {
		return children;
	}

	public void setChildren(ArrayList<Children> children) {
		this.children = children;
	}
		
	}
}
