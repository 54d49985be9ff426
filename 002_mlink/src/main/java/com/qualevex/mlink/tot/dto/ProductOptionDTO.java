/*
 * One bean serves both option tables, so code that copies an option to a mall account can move
 * values field by field between two instances of the same type. Numeric columns are primitive ints
 * that read 0 when a row leaves them unset, text columns read null, and the date columns stay as
 * unparsed text. PARENT is the only member not taken from a row.
 */
package com.qualevex.mlink.tot.dto;

/**
 * An option (SKU) of a product: shop_optprodinfo (by PRODSEQ) or its copy at a mall account
 * (shop_optprodin, by SENDSEQ).
 */
public class ProductOptionDTO {
	private int ROWNO;
	private int PRODSEQ;
	private int SENDSEQ;
	private int SKUSEQ;
	private String COMPAYNY_GOODS_CD;
	private String PRODCD;
	private String SHOPCD;
	private String SHOPPINGID;
	private String SHOPPRODNO;
	private String SHOPPRODSKU;
	private String SHOPPRODSKU_NM;
	private String OPTPRODCD;
	private String OPTPRODNM;
	private String OPTSPECDES;
	/**
	 * These four counts are primitive ints, so a missing column and a real zero look the same once
	 * stored, and each holds at most 2147483647.
	 */
	private int OPTEA;
	private int OPTADDAMT;
	private int OPTSAFESTOCK;
	private int OPTVERTSTOCK;
	/**
	 * STATUS is text while SENDSTATUS is an int, so STATUS needs equals for comparison and reads
	 * null, not 0, when unset.
	 */
	private String STATUS;
	private int SENDSTATUS;
	/**
	 * The three audit fields keep the text the row supplied; nothing here parses or checks its
	 * format.
	 */
	private String INSERTDT;
	private String INSERTID;
	private String MODIFYDT;

	/** The product this option belongs to (set by ProductDTO.setOPTIONS); not a column. */
	private ProductDTO PARENT;

	/**
	 * Returns null for an option that never went through ProductDTO.setOPTIONS, so code reaching
	 * product data from an option has to check for that.
	 */
	public ProductDTO getPARENT() {
		return PARENT;
	}

	/**
	 * Sets only this side of the link; the product's option list is not touched here, so calling
	 * it directly can leave the product and the option out of step.
	 */
	public void setPARENT(ProductDTO PARENT) {
		this.PARENT = PARENT;
	}

	public int getROWNO() {
		return ROWNO;
	}

	public void setROWNO(int ROWNO) {
		this.ROWNO = ROWNO;
	}

	public int getPRODSEQ() {
		return PRODSEQ;
	}

	public void setPRODSEQ(int PRODSEQ) {
		this.PRODSEQ = PRODSEQ;
	}

	public int getSENDSEQ() {
		return SENDSEQ;
	}

	public void setSENDSEQ(int SENDSEQ) {
		this.SENDSEQ = SENDSEQ;
	}

	public int getSKUSEQ() {
		return SKUSEQ;
	}

	public void setSKUSEQ(int SKUSEQ) {
		this.SKUSEQ = SKUSEQ;
	}

	public String getCOMPAYNY_GOODS_CD() {
		return COMPAYNY_GOODS_CD;
	}

	public void setCOMPAYNY_GOODS_CD(String COMPAYNY_GOODS_CD) {
		this.COMPAYNY_GOODS_CD = COMPAYNY_GOODS_CD;
	}

	public String getPRODCD() {
		return PRODCD;
	}

	public void setPRODCD(String PRODCD) {
		this.PRODCD = PRODCD;
	}

	public String getSHOPCD() {
		return SHOPCD;
	}

	public void setSHOPCD(String SHOPCD) {
		this.SHOPCD = SHOPCD;
	}

	public String getSHOPPINGID() {
		return SHOPPINGID;
	}

	public void setSHOPPINGID(String SHOPPINGID) {
		this.SHOPPINGID = SHOPPINGID;
	}

	public String getSHOPPRODNO() {
		return SHOPPRODNO;
	}

	public void setSHOPPRODNO(String SHOPPRODNO) {
		this.SHOPPRODNO = SHOPPRODNO;
	}

	public String getSHOPPRODSKU() {
		return SHOPPRODSKU;
	}

	public void setSHOPPRODSKU(String SHOPPRODSKU) {
		this.SHOPPRODSKU = SHOPPRODSKU;
	}

	public String getSHOPPRODSKU_NM() {
		return SHOPPRODSKU_NM;
	}

	public void setSHOPPRODSKU_NM(String SHOPPRODSKU_NM) {
		this.SHOPPRODSKU_NM = SHOPPRODSKU_NM;
	}

	public String getOPTPRODCD() {
		return OPTPRODCD;
	}

	public void setOPTPRODCD(String OPTPRODCD) {
		this.OPTPRODCD = OPTPRODCD;
	}

	public String getOPTPRODNM() {
		return OPTPRODNM;
	}

	public void setOPTPRODNM(String OPTPRODNM) {
		this.OPTPRODNM = OPTPRODNM;
	}

	public String getOPTSPECDES() {
		return OPTSPECDES;
	}

	public void setOPTSPECDES(String OPTSPECDES) {
		this.OPTSPECDES = OPTSPECDES;
	}

	public int getOPTEA() {
		return OPTEA;
	}

	public void setOPTEA(int OPTEA) {
		this.OPTEA = OPTEA;
	}

	public int getOPTADDAMT() {
		return OPTADDAMT;
	}

	public void setOPTADDAMT(int OPTADDAMT) {
		this.OPTADDAMT = OPTADDAMT;
	}

	public int getOPTSAFESTOCK() {
		return OPTSAFESTOCK;
	}

	public void setOPTSAFESTOCK(int OPTSAFESTOCK) {
		this.OPTSAFESTOCK = OPTSAFESTOCK;
	}

	public int getOPTVERTSTOCK() {
		return OPTVERTSTOCK;
	}

	public void setOPTVERTSTOCK(int OPTVERTSTOCK) {
		this.OPTVERTSTOCK = OPTVERTSTOCK;
	}

	public String getSTATUS() {
		return STATUS;
	}

	public void setSTATUS(String STATUS) {
		this.STATUS = STATUS;
	}

	public int getSENDSTATUS() {
		return SENDSTATUS;
	}

	public void setSENDSTATUS(int SENDSTATUS) {
		this.SENDSTATUS = SENDSTATUS;
	}

	public String getINSERTDT() {
		return INSERTDT;
	}

	public void setINSERTDT(String INSERTDT) {
		this.INSERTDT = INSERTDT;
	}

	public String getINSERTID() {
		return INSERTID;
	}

	public void setINSERTID(String INSERTID) {
		this.INSERTID = INSERTID;
	}

	public String getMODIFYDT() {
		return MODIFYDT;
	}

	public void setMODIFYDT(String MODIFYDT) {
		this.MODIFYDT = MODIFYDT;
	}

}
