/*
 * One row pairs a folder name with one goods code, so a folder holding many products appears as
 * one instance per code; both fields read null until set.
 */
package com.qualevex.mlink.tot.dto;

/**
 * A product folder of the company (shopprodfolders): the folder name and a goods code in it.
 */
public class ProductFolderDTO {
	private String FOLDER;
	private String COMPAYNY_GOODS_CD;

	public String getFOLDER() {
		return FOLDER;
	}

	public void setFOLDER(String FOLDER) {
		this.FOLDER = FOLDER;
	}

	public String getCOMPAYNY_GOODS_CD() {
		return COMPAYNY_GOODS_CD;
	}

	public void setCOMPAYNY_GOODS_CD(String COMPAYNY_GOODS_CD) {
		this.COMPAYNY_GOODS_CD = COMPAYNY_GOODS_CD;
	}

}
