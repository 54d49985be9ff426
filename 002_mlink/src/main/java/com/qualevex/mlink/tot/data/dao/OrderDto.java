/*
 * Carries one order row as 28 String fields. They run from identifiers such as rowno, prodcd and
 * sabordno, through address, quantity, fee and message fields, to the catalog fields categnm,
 * prodnm, spec and inwareqty. Each field has a getter and setter that store the value exactly as
 * given, with no parsing, trimming or validation, so a null stays null.
 */
package com.qualevex.mlink.tot.data.dao;

public class OrderDto {

	/**
	 * rowno is text too, so sorting by it as a String orders "10" before "2".
	 */
	private String rowno;
	private String  prodcd;
	private String  rorddt;
	
	private String  dlvid;
	private String  dlvnm;
	/**
	 * Like every field here, phoneerror changes only through its setter; the class derives no
	 * field from another.
	 */
	private String  phoneerror;

	private String  rcvnam;
	private String  pstno;
	private String  addr;
	
	private String  clpno;
	private String  telno;
	/**
	 * If qty, shpfee, credit or ordamt are used as numbers, the caller must parse them, and
	 * Integer.parseInt throws on null or an empty string.
	 */
	private String  qty;
	
	private String  shpfee;
	private String  credit;
	private String  optdesc;
	
	/**
	 * The accessors for this field are getMessge and setMessge, so any mapping by property name
	 * must use that exact spelling.
	 */
	private String  messge;
	private String  pkgclss;
	private String  shipcls;
	
	private String  sabordno;
	private String  shopid;
	private String ordnm;
	
	private String  etcmsg;
	private String  mallcd;
	
	private String  ordamt;
	
	/**
	 * inwareqty is text as well, so comparing two of its values compares characters, not amounts.
	 */
	private String categnm;
	private String prodnm;
	private String spec;
	private String inwareqty;
	
	
	
	/**
	 * getProdcd sits apart from setProdcd, which appears further down after the catalog accessors.
	 */
	public String getProdcd() {
		return prodcd;
	}
	public String getInwareqty() {
		return inwareqty;
	}
	public void setInwareqty(String inwareqty) {
		this.inwareqty = inwareqty;
	}
	public String getProdnm() {
		return prodnm;
	}
	public void setProdnm(String prodnm) {
		this.prodnm = prodnm;
	}
	public String getSpec() {
		return spec;
	}
	public void setSpec(String spec) {
		this.spec = spec;
	}
	public String getCategnm() {
		return categnm;
	}
	public void setCategnm(String categnm) {
		this.categnm = categnm;
	}
	public void setProdcd(String prodcd) {
		this.prodcd = prodcd;
	}
	public String getRowno() {
		return rowno;
	}
	public void setRowno(String rowno) {
		this.rowno = rowno;
	}
	public String getRorddt() {
		return rorddt;
	}
	public void setRorddt(String rorddt) {
		this.rorddt = rorddt;
	}
	
	public String getRcvnam() {
		return rcvnam;
	}
	public void setRcvnam(String rcvnam) {
		this.rcvnam = rcvnam;
	}
	public String getPstno() {
		return pstno;
	}
	public void setPstno(String pstno) {
		this.pstno = pstno;
	}
	public String getAddr() {
		return addr;
	}
	public void setAddr(String addr) {
		this.addr = addr;
	}
	public String getClpno() {
		return clpno;
	}
	public void setClpno(String clpno) {
		this.clpno = clpno;
	}
	public String getTelno() {
		return telno;
	}
	public void setTelno(String telno) {
		this.telno = telno;
	}
	public String getQty() {
		return qty;
	}
	public void setQty(String qty) {
		this.qty = qty;
	}
	public String getShpfee() {
		return shpfee;
	}
	public void setShpfee(String shpfee) {
		this.shpfee = shpfee;
	}
	public String getCredit() {
		return credit;
	}
	public void setCredit(String credit) {
		this.credit = credit;
	}
	public String getOptdesc() {
		return optdesc;
	}
	public void setOptdesc(String optdesc) {
		this.optdesc = optdesc;
	}
	public String getMessge() {
		return messge;
	}
	public void setMessge(String messge) {
		this.messge = messge;
	}
	public String getPkgclss() {
		return pkgclss;
	}
	public void setPkgclss(String pkgclss) {
		this.pkgclss = pkgclss;
	}
	public String getShipcls() {
		return shipcls;
	}
	public void setShipcls(String shipcls) {
		this.shipcls = shipcls;
	}
	public String getSabordno() {
		return sabordno;
	}
	public void setSabordno(String sabordno) {
		this.sabordno = sabordno;
	}
	public String getShopid() {
		return shopid;
	}
	public void setShopid(String shopid) {
		this.shopid = shopid;
	}
	public String getOrdnm() {
		return ordnm;
	}
	public void setOrdnm(String ordnm) {
		this.ordnm = ordnm;
	}
	public String getEtcmsg() {
		return etcmsg;
	}
	public void setEtcmsg(String etcmsg) {
		this.etcmsg = etcmsg;
	}
	public String getMallcd() {
		return mallcd;
	}
	public void setMallcd(String mallcd) {
		this.mallcd = mallcd;
	}
	public String getOrdamt() {
		return ordamt;
	}
	public void setOrdamt(String ordamt) {
		this.ordamt = ordamt;
	}


	/**
	 * The dlvid, dlvnm and phoneerror accessors come last and behave like all the others.
	 */
	public String getDlvid() {
		return dlvid;
	}
	public void setDlvid(String dlvid) {
		this.dlvid = dlvid;
	}
	public String getDlvnm() {
		return dlvnm;
	}
	public void setDlvnm(String dlvnm) {
		this.dlvnm = dlvnm;
	}
	public String getPhoneerror() {
		return phoneerror;
	}
	public void setPhoneerror(String phoneerror) {
		this.phoneerror = phoneerror;
	}

	
	
	
	
}
