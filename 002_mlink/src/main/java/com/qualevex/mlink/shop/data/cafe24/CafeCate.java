package com.qualevex.mlink.shop.data.cafe24;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown JSON keys are ignored, so extra category fields do not fail deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CafeCate {
	
	/**
	 * Each annotation pins the JSON key to the field's exact name, including the mixed-case
	 * iCategoryNo and sCategoryTitle. Wrapper types leave a missing key as null rather than 0.
	 */
	@JsonProperty("display_order")
	private Integer display_order;
	@JsonProperty("depth")
	private Integer depth;
	@JsonProperty("parent_cate_no")
	private Integer parent_cate_no;
	@JsonProperty("iCategoryNo")
	private Integer iCategoryNo;
	@JsonProperty("sCategoryTitle")
	private String sCategoryTitle;
	@JsonProperty("key")
	private Integer key;
	
	/**
	 * @return the display_order
	 */
	public Integer getDisplay_order() {
		return display_order;
	}
	/**
	 * @param display_order the display_order to set
	 */
	public void setDisplay_order(Integer display_order) {
		this.display_order = display_order;
	}
	/**
	 * @return the depth
	 */
	public Integer getDepth() {
		return depth;
	}
	/**
	 * @param depth the depth to set
	 */
	public void setDepth(Integer depth) {
		this.depth = depth;
	}
	/**
	 * @return the parent_cate_no
	 */
	public Integer getParent_cate_no() {
		return parent_cate_no;
	}
	/**
	 * @param parent_cate_no the parent_cate_no to set
	 */
	public void setParent_cate_no(Integer parent_cate_no) {
		this.parent_cate_no = parent_cate_no;
	}
	/**
	 * @return the iCategoryNo
	 */
	public Integer getiCategoryNo() {
		return iCategoryNo;
	}
	/**
	 * @param iCategoryNo the iCategoryNo to set
	 */
	public void setiCategoryNo(Integer iCategoryNo) {
		this.iCategoryNo = iCategoryNo;
	}
	/**
	 * @return the sCategoryTitle
	 */
	public String getsCategoryTitle() {
		return sCategoryTitle;
	}
	/**
	 * @param sCategoryTitle the sCategoryTitle to set
	 */
	public void setsCategoryTitle(String sCategoryTitle) {
		this.sCategoryTitle = sCategoryTitle;
	}
	/**
	 * @return the key
	 */
	public Integer getKey() {
		return key;
	}
	/**
	 * @param key the key to set
	 */
	public void setKey(Integer key) {
		this.key = key;
	}
	
	
}
