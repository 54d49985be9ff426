/*
 * Plain holder of the company settings row, filled and read only through its accessors, with no
 * defaults or checks of its own.
 */
package com.qualevex.mlink.tot.dto;

/**
 * The company's settings (systemconf), named as the column labels PreferencesDAO.selectSystemConfig selects.
 * The four *_sale_action values are K (keep on sale), D (delete at the mall) or S (stop the sale).
 */
public class PreferencesMallDTO {
	/**
	 * An upper-case accessor such as getSUGGPROCNT or getURL_PRODRECV gives a bean property of
	 * exactly that name, because JavaBeans naming keeps the case of a name that starts with two
	 * capitals. An accessor that is renamed or recased therefore no longer matches its column
	 * label.
	 */
	private String COMPNO;
	private String SUGGPROCNT;
	/**
	 * Periods and dates such as ORDPERIOD, STSCPERIOD and ENDDATE are kept as text, so any date
	 * arithmetic happens in callers.
	 */
	private String ORDPERIOD;
	private String ORDSTATUS;
	private String ORDIMPTPER;
	private String PRODMNG;
	private String PRODLINK;
	private String PRODFAIL;
	private String EXCEPKEYWDYN;
	private String EXCEPKEYWD;
	private String PRODNM_LENMNGYN;
	private String STSCPERIOD;
	private String ENDDATE;
	private String DELIVERYNM;
	/**
	 * PRODSEARCHYN and PRODSEARCHYN2 are independent settings with their own accessors; setting
	 * one never changes the other.
	 */
	private String PRODSEARCHYN;
	private String PRODSEARCHYN2;
	/**
	 * PROCCNT, DELIVERYCOST and AUTOSTAT are the only int fields and read 0 when unset, while
	 * every text setting reads null.
	 */
	private int PROCCNT;
	private String PRODDUP1;
	private String PRODDUP2;
	private int DELIVERYCOST;
	private String PRODCPYYN;
	private int AUTOSTAT;
	private String URL_PRODRECV;
	private String SECONDAUTH11STYN;
	private String DISPLAYHOME;
	private String PRODCPY_LOC;
	/**
	 * The four sale-action fields use lower-case names. Their accessors, such as
	 * getSoldout_yes_sale_action, map to properties spelled exactly like the fields, for example
	 * soldout_yes_sale_action.
	 */
	private String soldout_yes_sale_action;
	private String soldout_no_sale_action;
	/**
	 * Nothing here limits these fields to K, D or S; any text a caller sets is stored and returned
	 * unchanged.
	 */
	private String modify_yes_sale_action;
	private String modify_no_sale_action;

	public String getCOMPNO() {
		return COMPNO;
	}

	public void setCOMPNO(String COMPNO) {
		this.COMPNO = COMPNO;
	}

	public String getSUGGPROCNT() {
		return SUGGPROCNT;
	}

	public void setSUGGPROCNT(String SUGGPROCNT) {
		this.SUGGPROCNT = SUGGPROCNT;
	}

	public String getORDPERIOD() {
		return ORDPERIOD;
	}

	public void setORDPERIOD(String ORDPERIOD) {
		this.ORDPERIOD = ORDPERIOD;
	}

	public String getORDSTATUS() {
		return ORDSTATUS;
	}

	public void setORDSTATUS(String ORDSTATUS) {
		this.ORDSTATUS = ORDSTATUS;
	}

	public String getORDIMPTPER() {
		return ORDIMPTPER;
	}

	public void setORDIMPTPER(String ORDIMPTPER) {
		this.ORDIMPTPER = ORDIMPTPER;
	}

	public String getPRODMNG() {
		return PRODMNG;
	}

	public void setPRODMNG(String PRODMNG) {
		this.PRODMNG = PRODMNG;
	}

	public String getPRODLINK() {
		return PRODLINK;
	}

	public void setPRODLINK(String PRODLINK) {
		this.PRODLINK = PRODLINK;
	}

	public String getPRODFAIL() {
		return PRODFAIL;
	}

	public void setPRODFAIL(String PRODFAIL) {
		this.PRODFAIL = PRODFAIL;
	}

	public String getEXCEPKEYWDYN() {
		return EXCEPKEYWDYN;
	}

	public void setEXCEPKEYWDYN(String EXCEPKEYWDYN) {
		this.EXCEPKEYWDYN = EXCEPKEYWDYN;
	}

	public String getEXCEPKEYWD() {
		return EXCEPKEYWD;
	}

	public void setEXCEPKEYWD(String EXCEPKEYWD) {
		this.EXCEPKEYWD = EXCEPKEYWD;
	}

	public String getPRODNM_LENMNGYN() {
		return PRODNM_LENMNGYN;
	}

	public void setPRODNM_LENMNGYN(String PRODNM_LENMNGYN) {
		this.PRODNM_LENMNGYN = PRODNM_LENMNGYN;
	}

	public String getSTSCPERIOD() {
		return STSCPERIOD;
	}

	public void setSTSCPERIOD(String STSCPERIOD) {
		this.STSCPERIOD = STSCPERIOD;
	}

	public String getENDDATE() {
		return ENDDATE;
	}

	public void setENDDATE(String ENDDATE) {
		this.ENDDATE = ENDDATE;
	}

	public String getDELIVERYNM() {
		return DELIVERYNM;
	}

	public void setDELIVERYNM(String DELIVERYNM) {
		this.DELIVERYNM = DELIVERYNM;
	}

	public String getPRODSEARCHYN() {
		return PRODSEARCHYN;
	}

	public void setPRODSEARCHYN(String PRODSEARCHYN) {
		this.PRODSEARCHYN = PRODSEARCHYN;
	}

	public String getPRODSEARCHYN2() {
		return PRODSEARCHYN2;
	}

	public void setPRODSEARCHYN2(String PRODSEARCHYN2) {
		this.PRODSEARCHYN2 = PRODSEARCHYN2;
	}

	public int getPROCCNT() {
		return PROCCNT;
	}

	/**
	 * This setter takes an int, as do the setters of DELIVERYCOST and AUTOSTAT, so text read from
	 * a row has to be converted before it is called.
	 */
	public void setPROCCNT(int PROCCNT) {
		this.PROCCNT = PROCCNT;
	}

	public String getPRODDUP1() {
		return PRODDUP1;
	}

	public void setPRODDUP1(String PRODDUP1) {
		this.PRODDUP1 = PRODDUP1;
	}

	public String getPRODDUP2() {
		return PRODDUP2;
	}

	public void setPRODDUP2(String PRODDUP2) {
		this.PRODDUP2 = PRODDUP2;
	}

	public int getDELIVERYCOST() {
		return DELIVERYCOST;
	}

	public void setDELIVERYCOST(int DELIVERYCOST) {
		this.DELIVERYCOST = DELIVERYCOST;
	}

	public String getPRODCPYYN() {
		return PRODCPYYN;
	}

	public void setPRODCPYYN(String PRODCPYYN) {
		this.PRODCPYYN = PRODCPYYN;
	}

	public int getAUTOSTAT() {
		return AUTOSTAT;
	}

	public void setAUTOSTAT(int AUTOSTAT) {
		this.AUTOSTAT = AUTOSTAT;
	}

	public String getURL_PRODRECV() {
		return URL_PRODRECV;
	}

	public void setURL_PRODRECV(String URL_PRODRECV) {
		this.URL_PRODRECV = URL_PRODRECV;
	}

	public String getSECONDAUTH11STYN() {
		return SECONDAUTH11STYN;
	}

	public void setSECONDAUTH11STYN(String SECONDAUTH11STYN) {
		this.SECONDAUTH11STYN = SECONDAUTH11STYN;
	}

	public String getDISPLAYHOME() {
		return DISPLAYHOME;
	}

	public void setDISPLAYHOME(String DISPLAYHOME) {
		this.DISPLAYHOME = DISPLAYHOME;
	}

	public String getPRODCPY_LOC() {
		return PRODCPY_LOC;
	}

	public void setPRODCPY_LOC(String PRODCPY_LOC) {
		this.PRODCPY_LOC = PRODCPY_LOC;
	}

	public String getSoldout_yes_sale_action() {
		return soldout_yes_sale_action;
	}

	public void setSoldout_yes_sale_action(String soldout_yes_sale_action) {
		this.soldout_yes_sale_action = soldout_yes_sale_action;
	}

	public String getSoldout_no_sale_action() {
		return soldout_no_sale_action;
	}

	public void setSoldout_no_sale_action(String soldout_no_sale_action) {
		this.soldout_no_sale_action = soldout_no_sale_action;
	}

	public String getModify_yes_sale_action() {
		return modify_yes_sale_action;
	}

	public void setModify_yes_sale_action(String modify_yes_sale_action) {
		this.modify_yes_sale_action = modify_yes_sale_action;
	}

	public String getModify_no_sale_action() {
		return modify_no_sale_action;
	}

	public void setModify_no_sale_action(String modify_no_sale_action) {
		this.modify_no_sale_action = modify_no_sale_action;
	}

}
