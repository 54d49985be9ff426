/*
 * Holds one product-to-folder assignment as three strings that are null until set, with setters
 * that accept any value, including null.
 */
package com.qualevex.mlink.shop.dao;


/**
 * Folder a product belongs to (shopprodfolders row).
 */
public class ShopProdFolderDto {
	private String company_goods_cd;
	private String compno;
	private String folder;

	public String getCompany_goods_cd() {
		return company_goods_cd;
	}

	public void setCompany_goods_cd(String company_goods_cd) {
		this.company_goods_cd = company_goods_cd;
	}

	public String getCompno() {
		return compno;
	}

	public void setCompno(String compno) {
		this.compno = compno;
	}

	public String getFolder() {
		return folder;
	}

	public void setFolder(String folder) {
		this.folder = folder;
	}
}
