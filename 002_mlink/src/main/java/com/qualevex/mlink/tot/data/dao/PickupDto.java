/*
 * Holds one mutable pickup row as text fields plus the int setlevel, read and written through
 * plain accessors that do no checking, so any text field may be null. PickupExpressAPIDao turns
 * these objects into positional string rows with PickupDao.toRow. It also writes courier results
 * back into them through the setters: param1, param3, invno, orddt, status_cd, status_msg and
 * addr. equals and hashCode both use every field, so two objects match only when each text is
 * identical or both are null, and setlevel is the same. The hash depends on mutable fields, so an
 * object changed after it goes into a hash set or map can no longer be found there.
 */
package com.qualevex.mlink.tot.data.dao;

import java.util.Objects;

/**
 * One pickup / order line of the express (courier) pickup screens: order, receiver, product, warehouse rack and courier fields, all text except setlevel. Equality covers every field, so the screens can drop duplicate rows with a HashSet.
 */
public class PickupDto {

	/**
	 * All fields except setlevel are text and start as null. Nothing here parses them, so
	 * quantities, amounts and dates stay strings, and "1" and "01" count as different values in
	 * equals.
	 */
	private String addr;
	private String addseq;
	private String boxcnt;
	private String brandcd;
	private String cate_large;
	private String clpno;
	private String credit;
	private String dlvid;
	private String dlvnm;
	private String etc;
	private String etcmsg;
	private String expbundnm;
	private String expcd;
	private String expcostnm;
	private String expfile;
	private String expinner;
	private String expinvqty;
	private String expnm;
	private String expprodnm;
	private String exprecvdt;
	private String expsenddt;
	private String flag;
	private String flagset;
	/**
	 * sendPickupHanjinExpress2 and sendPickupKyungdongExpress2 write the returned invoice number
	 * here, or "" when none was issued.
	 */
	private String invno;
	private String invono;
	private String mallcd;
	private String messge;
	private String neccd1;
	private String neccd2;
	private String neccd3;
	private String necseq;
	private String optdesc;
	private String optprodcd;
	private String ordamt;
	/**
	 * After sendPickupChunilExpress2 or sendPickupLogenExpress this field holds "invoice|OK" or
	 * "message|ERR" instead of its row value, so it no longer identifies the row.
	 */
	private String orddt;
	private String ordhseq;
	private String ordnm;
	private String ordseq;
	/**
	 * sendPickupHanjinExpress2 sets this to "Y" when the registration succeeded and "N" otherwise.
	 */
	private String param1;
	/**
	 * sendPickupHanjinExpress2 stores the courier's result message here, or the exception message
	 * when the call failed.
	 */
	private String param3;
	private String picqty;
	private String pkgclss;
	private String prodcd;
	private String prodcdm;
	private String prodnm;
	private String pstno;
	private String qty;
	private String qty2;
	private String racknm;
	private String rcvnam;
	private String rorddt;
	private String sabordno;
	private String seq;
	/**
	 * The only primitive field. It defaults to 0 rather than null; equals compares it with == and
	 * hashCode boxes it.
	 */
	private int setlevel;
	private String shipcls;
	private String shopid;
	private String shpfee;
	private String specdes;
	/**
	 * sendPickupKyungdongExpress2 writes "200" for a successful registration and "500" otherwise.
	 * These values come from the Y/N result, not from the HTTP status.
	 */
	private String status_cd;
	/**
	 * Holds the courier error text after sendPickupKyungdongExpress2; it is "" when the
	 * registration succeeded.
	 */
	private String status_msg;
	private String suppdt;
	private String suppseq;
	private String telno;
	private String warecd;

	/**
	 * The accessors return and store values exactly as given, with no trimming, defaulting or null
	 * replacement.
	 */
	public String getAddr() {
		return addr;
	}

	/**
	 * getNaverAddress2 calls this to replace the address with the geocoded road address. It writes
	 * the old value back when no match is found.
	 */
	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getAddseq() {
		return addseq;
	}

	public void setAddseq(String addseq) {
		this.addseq = addseq;
	}

	public String getBoxcnt() {
		return boxcnt;
	}

	public void setBoxcnt(String boxcnt) {
		this.boxcnt = boxcnt;
	}

	public String getBrandcd() {
		return brandcd;
	}

	public void setBrandcd(String brandcd) {
		this.brandcd = brandcd;
	}

	public String getCate_large() {
		return cate_large;
	}

	public void setCate_large(String cate_large) {
		this.cate_large = cate_large;
	}

	public String getClpno() {
		return clpno;
	}

	public void setClpno(String clpno) {
		this.clpno = clpno;
	}

	public String getCredit() {
		return credit;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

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

	public String getEtc() {
		return etc;
	}

	public void setEtc(String etc) {
		this.etc = etc;
	}

	public String getEtcmsg() {
		return etcmsg;
	}

	public void setEtcmsg(String etcmsg) {
		this.etcmsg = etcmsg;
	}

	public String getExpbundnm() {
		return expbundnm;
	}

	public void setExpbundnm(String expbundnm) {
		this.expbundnm = expbundnm;
	}

	public String getExpcd() {
		return expcd;
	}

	public void setExpcd(String expcd) {
		this.expcd = expcd;
	}

	public String getExpcostnm() {
		return expcostnm;
	}

	public void setExpcostnm(String expcostnm) {
		this.expcostnm = expcostnm;
	}

	public String getExpfile() {
		return expfile;
	}

	public void setExpfile(String expfile) {
		this.expfile = expfile;
	}

	public String getExpinner() {
		return expinner;
	}

	public void setExpinner(String expinner) {
		this.expinner = expinner;
	}

	public String getExpinvqty() {
		return expinvqty;
	}

	public void setExpinvqty(String expinvqty) {
		this.expinvqty = expinvqty;
	}

	public String getExpnm() {
		return expnm;
	}

	public void setExpnm(String expnm) {
		this.expnm = expnm;
	}

	public String getExpprodnm() {
		return expprodnm;
	}

	public void setExpprodnm(String expprodnm) {
		this.expprodnm = expprodnm;
	}

	public String getExprecvdt() {
		return exprecvdt;
	}

	public void setExprecvdt(String exprecvdt) {
		this.exprecvdt = exprecvdt;
	}

	public String getExpsenddt() {
		return expsenddt;
	}

	public void setExpsenddt(String expsenddt) {
		this.expsenddt = expsenddt;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getFlagset() {
		return flagset;
	}

	public void setFlagset(String flagset) {
		this.flagset = flagset;
	}

	public String getInvno() {
		return invno;
	}

	public void setInvno(String invno) {
		this.invno = invno;
	}

	public String getInvono() {
		return invono;
	}

	public void setInvono(String invono) {
		this.invono = invono;
	}

	public String getMallcd() {
		return mallcd;
	}

	public void setMallcd(String mallcd) {
		this.mallcd = mallcd;
	}

	public String getMessge() {
		return messge;
	}

	public void setMessge(String messge) {
		this.messge = messge;
	}

	public String getNeccd1() {
		return neccd1;
	}

	public void setNeccd1(String neccd1) {
		this.neccd1 = neccd1;
	}

	public String getNeccd2() {
		return neccd2;
	}

	public void setNeccd2(String neccd2) {
		this.neccd2 = neccd2;
	}

	public String getNeccd3() {
		return neccd3;
	}

	public void setNeccd3(String neccd3) {
		this.neccd3 = neccd3;
	}

	public String getNecseq() {
		return necseq;
	}

	public void setNecseq(String necseq) {
		this.necseq = necseq;
	}

	public String getOptdesc() {
		return optdesc;
	}

	public void setOptdesc(String optdesc) {
		this.optdesc = optdesc;
	}

	public String getOptprodcd() {
		return optprodcd;
	}

	public void setOptprodcd(String optprodcd) {
		this.optprodcd = optprodcd;
	}

	public String getOrdamt() {
		return ordamt;
	}

	public void setOrdamt(String ordamt) {
		this.ordamt = ordamt;
	}

	public String getOrddt() {
		return orddt;
	}

	public void setOrddt(String orddt) {
		this.orddt = orddt;
	}

	public String getOrdhseq() {
		return ordhseq;
	}

	public void setOrdhseq(String ordhseq) {
		this.ordhseq = ordhseq;
	}

	public String getOrdnm() {
		return ordnm;
	}

	public void setOrdnm(String ordnm) {
		this.ordnm = ordnm;
	}

	public String getOrdseq() {
		return ordseq;
	}

	public void setOrdseq(String ordseq) {
		this.ordseq = ordseq;
	}

	public String getParam1() {
		return param1;
	}

	public void setParam1(String param1) {
		this.param1 = param1;
	}

	public String getParam3() {
		return param3;
	}

	public void setParam3(String param3) {
		this.param3 = param3;
	}

	public String getPicqty() {
		return picqty;
	}

	public void setPicqty(String picqty) {
		this.picqty = picqty;
	}

	public String getPkgclss() {
		return pkgclss;
	}

	public void setPkgclss(String pkgclss) {
		this.pkgclss = pkgclss;
	}

	public String getProdcd() {
		return prodcd;
	}

	public void setProdcd(String prodcd) {
		this.prodcd = prodcd;
	}

	public String getProdcdm() {
		return prodcdm;
	}

	public void setProdcdm(String prodcdm) {
		this.prodcdm = prodcdm;
	}

	public String getProdnm() {
		return prodnm;
	}

	public void setProdnm(String prodnm) {
		this.prodnm = prodnm;
	}

	public String getPstno() {
		return pstno;
	}

	public void setPstno(String pstno) {
		this.pstno = pstno;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	public String getQty2() {
		return qty2;
	}

	public void setQty2(String qty2) {
		this.qty2 = qty2;
	}

	public String getRacknm() {
		return racknm;
	}

	public void setRacknm(String racknm) {
		this.racknm = racknm;
	}

	public String getRcvnam() {
		return rcvnam;
	}

	public void setRcvnam(String rcvnam) {
		this.rcvnam = rcvnam;
	}

	public String getRorddt() {
		return rorddt;
	}

	public void setRorddt(String rorddt) {
		this.rorddt = rorddt;
	}

	public String getSabordno() {
		return sabordno;
	}

	public void setSabordno(String sabordno) {
		this.sabordno = sabordno;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public int getSetlevel() {
		return setlevel;
	}

	/**
	 * Any int is accepted, including negatives and 0; no range is enforced.
	 */
	public void setSetlevel(int setlevel) {
		this.setlevel = setlevel;
	}

	public String getShipcls() {
		return shipcls;
	}

	public void setShipcls(String shipcls) {
		this.shipcls = shipcls;
	}

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public String getShpfee() {
		return shpfee;
	}

	public void setShpfee(String shpfee) {
		this.shpfee = shpfee;
	}

	public String getSpecdes() {
		return specdes;
	}

	public void setSpecdes(String specdes) {
		this.specdes = specdes;
	}

	public String getStatus_cd() {
		return status_cd;
	}

	public void setStatus_cd(String status_cd) {
		this.status_cd = status_cd;
	}

	public String getStatus_msg() {
		return status_msg;
	}

	public void setStatus_msg(String status_msg) {
		this.status_msg = status_msg;
	}

	public String getSuppdt() {
		return suppdt;
	}

	public void setSuppdt(String suppdt) {
		this.suppdt = suppdt;
	}

	public String getSuppseq() {
		return suppseq;
	}

	public void setSuppseq(String suppseq) {
		this.suppseq = suppseq;
	}

	public String getTelno() {
		return telno;
	}

	public void setTelno(String telno) {
		this.telno = telno;
	}

	public String getWarecd() {
		return warecd;
	}

	public void setWarecd(String warecd) {
		this.warecd = warecd;
	}

	/**
	 * Field-by-field equality over exactly the fields hashCode uses, which keeps equal objects
	 * hashing alike.
	 */
	@Override
	public boolean equals(Object o) {
		// The same reference is equal at once, without comparing any field.
		if (this == o) return true;
		// Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
		// plain PickupDto, and the relation stays symmetric.
		if (o == null || getClass() != o.getClass()) return false;
		PickupDto other = (PickupDto) o;
		// Objects.equals treats two nulls as equal and a null against a value as different. The &&
		// chain stops at the first mismatch: two rows that differ only in qty ("2" against "3")
		// fail at qty after the earlier fields pass.
		return Objects.equals(addr, other.addr)
				&& Objects.equals(addseq, other.addseq)
				&& Objects.equals(boxcnt, other.boxcnt)
				&& Objects.equals(brandcd, other.brandcd)
				&& Objects.equals(cate_large, other.cate_large)
				&& Objects.equals(clpno, other.clpno)
				&& Objects.equals(credit, other.credit)
				&& Objects.equals(dlvid, other.dlvid)
				&& Objects.equals(dlvnm, other.dlvnm)
				&& Objects.equals(etc, other.etc)
				&& Objects.equals(etcmsg, other.etcmsg)
				&& Objects.equals(expbundnm, other.expbundnm)
				&& Objects.equals(expcd, other.expcd)
				&& Objects.equals(expcostnm, other.expcostnm)
				&& Objects.equals(expfile, other.expfile)
				&& Objects.equals(expinner, other.expinner)
				&& Objects.equals(expinvqty, other.expinvqty)
				&& Objects.equals(expnm, other.expnm)
				&& Objects.equals(expprodnm, other.expprodnm)
				&& Objects.equals(exprecvdt, other.exprecvdt)
				&& Objects.equals(expsenddt, other.expsenddt)
				&& Objects.equals(flag, other.flag)
				&& Objects.equals(flagset, other.flagset)
				&& Objects.equals(invno, other.invno)
				&& Objects.equals(invono, other.invono)
				&& Objects.equals(mallcd, other.mallcd)
				&& Objects.equals(messge, other.messge)
				&& Objects.equals(neccd1, other.neccd1)
				&& Objects.equals(neccd2, other.neccd2)
				&& Objects.equals(neccd3, other.neccd3)
				&& Objects.equals(necseq, other.necseq)
				&& Objects.equals(optdesc, other.optdesc)
				&& Objects.equals(optprodcd, other.optprodcd)
				&& Objects.equals(ordamt, other.ordamt)
				&& Objects.equals(orddt, other.orddt)
				&& Objects.equals(ordhseq, other.ordhseq)
				&& Objects.equals(ordnm, other.ordnm)
				&& Objects.equals(ordseq, other.ordseq)
				&& Objects.equals(param1, other.param1)
				&& Objects.equals(param3, other.param3)
				&& Objects.equals(picqty, other.picqty)
				&& Objects.equals(pkgclss, other.pkgclss)
				&& Objects.equals(prodcd, other.prodcd)
				&& Objects.equals(prodcdm, other.prodcdm)
				&& Objects.equals(prodnm, other.prodnm)
				&& Objects.equals(pstno, other.pstno)
				&& Objects.equals(qty, other.qty)
				&& Objects.equals(qty2, other.qty2)
				&& Objects.equals(racknm, other.racknm)
				&& Objects.equals(rcvnam, other.rcvnam)
				&& Objects.equals(rorddt, other.rorddt)
				&& Objects.equals(sabordno, other.sabordno)
				&& Objects.equals(seq, other.seq)
				&& setlevel == other.setlevel
				&& Objects.equals(shipcls, other.shipcls)
				&& Objects.equals(shopid, other.shopid)
				&& Objects.equals(shpfee, other.shpfee)
				&& Objects.equals(specdes, other.specdes)
				&& Objects.equals(status_cd, other.status_cd)
				&& Objects.equals(status_msg, other.status_msg)
				&& Objects.equals(suppdt, other.suppdt)
				&& Objects.equals(suppseq, other.suppseq)
				&& Objects.equals(telno, other.telno)
				&& Objects.equals(warecd, other.warecd);
	}

	/**
	 * Covers the same fields as equals, which HashSet relies on when the screens drop duplicate
	 * rows.
	 */
	@Override
	public int hashCode() {
		// Objects.hash puts every field into an array and combines them with Arrays.hashCode,
		// where null counts as 0 and setlevel is boxed. Changing any field after insertion into a
		// HashSet changes the hash, so the object is no longer found there.
		return Objects.hash(addr, addseq, boxcnt, brandcd, cate_large, clpno, credit, dlvid, dlvnm, etc, etcmsg, expbundnm, expcd, expcostnm, expfile, expinner, expinvqty, expnm, expprodnm, exprecvdt, expsenddt, flag, flagset, invno, invono, mallcd, messge, neccd1, neccd2, neccd3, necseq, optdesc, optprodcd, ordamt, orddt, ordhseq, ordnm, ordseq, param1, param3, picqty, pkgclss, prodcd, prodcdm, prodnm, pstno, qty, qty2, racknm, rcvnam, rorddt, sabordno, seq, setlevel, shipcls, shopid, shpfee, specdes, status_cd, status_msg, suppdt, suppseq, telno, warecd);
	}

}
