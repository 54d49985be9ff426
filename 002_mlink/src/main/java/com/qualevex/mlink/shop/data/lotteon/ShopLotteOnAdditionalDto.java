/*
 * Holds one saved set of Lotte ON listing settings as plain mutable properties: identity and
 * ownership keys that override the parent's accessors, then option, naming, category, image,
 * delivery, return and purchase-limit values. Every String field starts as "", so a freshly built
 * object never yields null from its getters, while expprc, flatDc and sellerdc start at zero. No
 * method validates, trims or links one field to another. Each setter stores exactly what it is
 * given and each getter hands it back, so any rule about allowed values lives in the code that
 * fills or reads the object.
 */
package com.qualevex.mlink.shop.data.lotteon;

import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;

/**
 * Additional information set for Lotte ON (shop0372): product type, delivery/return policies, order limits, naming options.
 */
public class ShopLotteOnAdditionalDto extends ShopProductAdditionDto {
	/**
	 * Identity and ownership keys. Their accessors override those of ShopProductAdditionDto, so
	 * code holding this object as its parent type still reads and writes these fields through
	 * dynamic dispatch.
	 */
	private String seq = "";
	private String compno = "";
	private String shopcd = "";
	private String shopseq = "";
	private String shopid = "";
	private String title = "";
	/**
	 * Stored as free text like every String here. Nothing restricts its values, so an empty string
	 * only means that no value has been set since construction.
	 */
	private String useyn = "";
	/**
	 * The addOption values come in L, R and lowercase b variants, each held independently, so
	 * setting one never changes or clears another.
	 */
	private String addOptionL = "";
	private String addoptionlb = "";
	private String addOptionR = "";
	private String addoptionrb = "";
	private String adtnDvCstPolNo = "";
	/**
	 * Code-like values such as this one are kept as raw Strings. No lookup or range check happens
	 * here, so an unknown code is stored without error and only surfaces where a caller interprets
	 * it.
	 */
	private String ageLmtCd = "";
	private String asGuide = "";
	private String bookCultCstDdctYn = "";
	private String brdPdInfoYn = "";
	private String brdPdRegPrcYn = "";
	private String brdRegYn = "";
	private String brkHmapPkcpPsbYn = "";
	/**
	 * This field keeps its underscore name, and its accessors are getBrnd_id and setBrnd_id, so
	 * any mapping by property name must use that exact spelling.
	 */
	private String brnd_id = "";
	private String btcAppSetYn = "";
	/**
	 * changesize and the four changeSizeH, W, X and Y values are separate Strings. Nothing here
	 * parses them as numbers, so a non-numeric value is accepted and only fails where a caller
	 * converts it.
	 */
	private String changesize = "";
	private String changeSizeH = "";
	private String changeSizeW = "";
	private String changeSizeX = "";
	private String changeSizeY = "";
	private String cmbnDvPsbYn = "";
	private String cmbnRtngPsbYn = "";
	private String cnclPsbYn = "";
	private String crdayDvPsbYn = "";
	private String cshbltyPdYn = "";
	private String ctrtTypCd = "";
	/**
	 * The detail keyword, product code and product name groups each have L, R and b members set
	 * independently. The spellings differ, such as detailProdcutNameL next to detailproductnameb,
	 * so lookups by property name must match each one exactly.
	 */
	private String detailkeywordb = "";
	private String detailKeywordL = "";
	private String detailKeywordR = "";
	private String detailProdcutNameL = "";
	private String detailProdcutNameR = "";
	private String detailproductcodeb = "";
	private String detailProductCodeL = "";
	private String detailProductCodeR = "";
	private String detailproductnameb = "";
	/**
	 * detcatcd sits beside lagcatcd, midcatcd, smlcatcd, shopcatno and shopcatsitenm. Each is set
	 * on its own, so nothing in this class keeps these category values consistent with one
	 * another.
	 */
	private String detcatcd = "";
	private String dmstOvsDvDvsCd = "";
	private String dvCstPolNo = "";
	/**
	 * Values such as this one, itmByMinPurQty and maxPurQty are Strings, so "" stands for not set
	 * and callers must parse them. An unparseable value is stored without complaint.
	 */
	private String dvCstStdQty = "";
	private String dvMnsCd = "";
	private String dvPdTypCd = "";
	private String dvProcTypCd = "";
	private String dvRgsprGrpCd = "";
	private String echgPsbYn = "";
	/**
	 * This is the only int field. It starts at 0 rather than "", so an unset value cannot be told
	 * apart from a stored 0, and it holds at most 2147483647.
	 */
	private int expprc;
	/**
	 * This float starts at 0.0 and keeps only about seven significant digits. For example,
	 * 1234567.89 is held as 1234567.875 and prints as 1234567.9.
	 */
	private float flatDc;
	private String freedelivery = "";
	private String hdcCd = "";
	private String hpDdDvPsbYn = "";
	/**
	 * The image settings here and mirrorImgYN below are plain Strings. No content, size or format
	 * is checked when they are set.
	 */
	private String imgOneOnOne = "";
	private String imgThreeOnFour = "";
	private String immdCnclPsbYn = "";
	private String impCoNm = "";
	private String impDvsCd = "";
	private String isCategory = "";
	private String itmByMaxPurPsbQtyYn = "";
	private String itmByMinPurQty = "";
	private String itmByMinPurYn = "";
	private String lagcatcd = "";
	private String maxPurQty = "";
	private String midcatcd = "";
	private String mirrorImgYN = "";
	/**
	 * The close times here, odCloseTm, satSndCloseTm and slEndDttm are stored as text, so no time
	 * parsing or ordering check happens on set.
	 */
	private String nldySndCloseTm = "";
	private String odCloseTm = "";
	private String oplcCd = "";
	private String owhpNo = "";
	private String pdDtlBackDec = "";
	private String pdDtlBackDecPrtLoc = "";
	private String pdDtlFrtDec = "";
	private String pdNmAddBackTxt = "";
	private String pdNmAddFrtTxt = "";
	private String pdOptmodifyYn = "";
	private String pdPrtWay = "";
	private String pdStatCd = "";
	private String pdTypCd = "";
	private String prcCmprEpsrYn = "";
	private String prstPsbYn = "";
	private String pstkYn = "";
	private String qckDvUseYn = "";
	private String rtngHdcCd = "";
	private String rtngPsbYn = "";
	private String rtngRtrvPsbYn = "";
	private String rtrpNo = "";
	private String satSndCloseTm = "";
	private String satSndPsbYn = "";
	private String saveTypCd = "";
	private String sbjPstTitUseYn = "";
	/**
	 * This is the second float. It has the same zero default and precision limit as flatDc, and
	 * nothing here combines the two or relates either to expprc.
	 */
	private float sellerdc;
	private String selSaleOptSetYn = "";
	private String shopcatno = "";
	private String shopcatsitenm = "";
	private String slEndDttm = "";
	private String slTypCd = "";
	private String smlcatcd = "";
	private String stkMgtYn = "";
	private String tdfDvsCd = "";
	private String xchgPsbYn = "";

	/**
	 * Because this getter overrides the parent's, a call made through either type returns this
	 * class's seq. The same holds for the six overridden pairs that follow.
	 */
	@Override
	public String getSeq() {
		return seq;
	}

	@Override
	public void setSeq(String seq) {
		// Stores the argument as given. Passing null replaces the "" default, after which getSeq
		// returns null.
		this.seq = seq;
	}

	@Override
	public String getCompno() {
		return compno;
	}

	@Override
	public void setCompno(String compno) {
		// No format or length check is made, so the company number is whatever the caller last
		// supplied.
		this.compno = compno;
	}

	@Override
	public String getShopcd() {
		return shopcd;
	}

	@Override
	public void setShopcd(String shopcd) {
		// This writes only this class's field. Any separate state the parent might keep is not
		// touched by this override.
		this.shopcd = shopcd;
	}

	@Override
	public String getShopseq() {
		return shopseq;
	}

	@Override
	public void setShopseq(String shopseq) {
		this.shopseq = shopseq;
	}

	@Override
	public String getShopid() {
		return shopid;
	}

	@Override
	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		// The title is stored unchanged, with no trimming or empty check, so "" and "  " remain
		// distinct values.
		this.title = title;
	}

	@Override
	public String getUseyn() {
		return useyn;
	}

	@Override
	public void setUseyn(String useyn) {
		// Like the other setters, this one accepts any text, including null, with no conversion.
		this.useyn = useyn;
	}

	public String getAddOptionL() {
		return addOptionL;
	}

	public void setAddOptionL(String addOptionL) {
		this.addOptionL = addOptionL;
	}

	public String getAddoptionlb() {
		return addoptionlb;
	}

	public void setAddoptionlb(String addoptionlb) {
		this.addoptionlb = addoptionlb;
	}

	public String getAddOptionR() {
		return addOptionR;
	}

	public void setAddOptionR(String addOptionR) {
		this.addOptionR = addOptionR;
	}

	public String getAddoptionrb() {
		return addoptionrb;
	}

	public void setAddoptionrb(String addoptionrb) {
		this.addoptionrb = addoptionrb;
	}

	public String getAdtnDvCstPolNo() {
		return adtnDvCstPolNo;
	}

	public void setAdtnDvCstPolNo(String adtnDvCstPolNo) {
		this.adtnDvCstPolNo = adtnDvCstPolNo;
	}

	public String getAgeLmtCd() {
		return ageLmtCd;
	}

	public void setAgeLmtCd(String ageLmtCd) {
		this.ageLmtCd = ageLmtCd;
	}

	public String getAsGuide() {
		return asGuide;
	}

	public void setAsGuide(String asGuide) {
		this.asGuide = asGuide;
	}

	public String getBookCultCstDdctYn() {
		return bookCultCstDdctYn;
	}

	public void setBookCultCstDdctYn(String bookCultCstDdctYn) {
		this.bookCultCstDdctYn = bookCultCstDdctYn;
	}

	public String getBrdPdInfoYn() {
		return brdPdInfoYn;
	}

	public void setBrdPdInfoYn(String brdPdInfoYn) {
		this.brdPdInfoYn = brdPdInfoYn;
	}

	public String getBrdPdRegPrcYn() {
		return brdPdRegPrcYn;
	}

	public void setBrdPdRegPrcYn(String brdPdRegPrcYn) {
		this.brdPdRegPrcYn = brdPdRegPrcYn;
	}

	public String getBrdRegYn() {
		return brdRegYn;
	}

	public void setBrdRegYn(String brdRegYn) {
		this.brdRegYn = brdRegYn;
	}

	public String getBrkHmapPkcpPsbYn() {
		return brkHmapPkcpPsbYn;
	}

	public void setBrkHmapPkcpPsbYn(String brkHmapPkcpPsbYn) {
		this.brkHmapPkcpPsbYn = brkHmapPkcpPsbYn;
	}

	public String getBrnd_id() {
		return brnd_id;
	}

	/**
	 * Because of the underscore, bean-style tools see this property as brnd_id, not as a
	 * camel-case name.
	 */
	public void setBrnd_id(String brnd_id) {
		this.brnd_id = brnd_id;
	}

	public String getBtcAppSetYn() {
		return btcAppSetYn;
	}

	public void setBtcAppSetYn(String btcAppSetYn) {
		this.btcAppSetYn = btcAppSetYn;
	}

	public String getChangesize() {
		return changesize;
	}

	public void setChangesize(String changesize) {
		this.changesize = changesize;
	}

	public String getChangeSizeH() {
		return changeSizeH;
	}

	public void setChangeSizeH(String changeSizeH) {
		this.changeSizeH = changeSizeH;
	}

	public String getChangeSizeW() {
		return changeSizeW;
	}

	public void setChangeSizeW(String changeSizeW) {
		this.changeSizeW = changeSizeW;
	}

	public String getChangeSizeX() {
		return changeSizeX;
	}

	public void setChangeSizeX(String changeSizeX) {
		this.changeSizeX = changeSizeX;
	}

	public String getChangeSizeY() {
		return changeSizeY;
	}

	public void setChangeSizeY(String changeSizeY) {
		this.changeSizeY = changeSizeY;
	}

	public String getCmbnDvPsbYn() {
		return cmbnDvPsbYn;
	}

	public void setCmbnDvPsbYn(String cmbnDvPsbYn) {
		this.cmbnDvPsbYn = cmbnDvPsbYn;
	}

	public String getCmbnRtngPsbYn() {
		return cmbnRtngPsbYn;
	}

	public void setCmbnRtngPsbYn(String cmbnRtngPsbYn) {
		this.cmbnRtngPsbYn = cmbnRtngPsbYn;
	}

	public String getCnclPsbYn() {
		return cnclPsbYn;
	}

	public void setCnclPsbYn(String cnclPsbYn) {
		this.cnclPsbYn = cnclPsbYn;
	}

	public String getCrdayDvPsbYn() {
		return crdayDvPsbYn;
	}

	public void setCrdayDvPsbYn(String crdayDvPsbYn) {
		this.crdayDvPsbYn = crdayDvPsbYn;
	}

	public String getCshbltyPdYn() {
		return cshbltyPdYn;
	}

	public void setCshbltyPdYn(String cshbltyPdYn) {
		this.cshbltyPdYn = cshbltyPdYn;
	}

	public String getCtrtTypCd() {
		return ctrtTypCd;
	}

	public void setCtrtTypCd(String ctrtTypCd) {
		this.ctrtTypCd = ctrtTypCd;
	}

	public String getDetailkeywordb() {
		return detailkeywordb;
	}

	public void setDetailkeywordb(String detailkeywordb) {
		this.detailkeywordb = detailkeywordb;
	}

	public String getDetailKeywordL() {
		return detailKeywordL;
	}

	public void setDetailKeywordL(String detailKeywordL) {
		this.detailKeywordL = detailKeywordL;
	}

	public String getDetailKeywordR() {
		return detailKeywordR;
	}

	public void setDetailKeywordR(String detailKeywordR) {
		this.detailKeywordR = detailKeywordR;
	}

	public String getDetailProdcutNameL() {
		return detailProdcutNameL;
	}

	public void setDetailProdcutNameL(String detailProdcutNameL) {
		this.detailProdcutNameL = detailProdcutNameL;
	}

	public String getDetailProdcutNameR() {
		return detailProdcutNameR;
	}

	public void setDetailProdcutNameR(String detailProdcutNameR) {
		this.detailProdcutNameR = detailProdcutNameR;
	}

	public String getDetailproductcodeb() {
		return detailproductcodeb;
	}

	public void setDetailproductcodeb(String detailproductcodeb) {
		this.detailproductcodeb = detailproductcodeb;
	}

	public String getDetailProductCodeL() {
		return detailProductCodeL;
	}

	public void setDetailProductCodeL(String detailProductCodeL) {
		this.detailProductCodeL = detailProductCodeL;
	}

	public String getDetailProductCodeR() {
		return detailProductCodeR;
	}

	public void setDetailProductCodeR(String detailProductCodeR) {
		this.detailProductCodeR = detailProductCodeR;
	}

	public String getDetailproductnameb() {
		return detailproductnameb;
	}

	public void setDetailproductnameb(String detailproductnameb) {
		this.detailproductnameb = detailproductnameb;
	}

	public String getDetcatcd() {
		return detcatcd;
	}

	public void setDetcatcd(String detcatcd) {
		this.detcatcd = detcatcd;
	}

	public String getDmstOvsDvDvsCd() {
		return dmstOvsDvDvsCd;
	}

	public void setDmstOvsDvDvsCd(String dmstOvsDvDvsCd) {
		this.dmstOvsDvDvsCd = dmstOvsDvDvsCd;
	}

	public String getDvCstPolNo() {
		return dvCstPolNo;
	}

	public void setDvCstPolNo(String dvCstPolNo) {
		this.dvCstPolNo = dvCstPolNo;
	}

	public String getDvCstStdQty() {
		return dvCstStdQty;
	}

	public void setDvCstStdQty(String dvCstStdQty) {
		this.dvCstStdQty = dvCstStdQty;
	}

	public String getDvMnsCd() {
		return dvMnsCd;
	}

	public void setDvMnsCd(String dvMnsCd) {
		this.dvMnsCd = dvMnsCd;
	}

	public String getDvPdTypCd() {
		return dvPdTypCd;
	}

	public void setDvPdTypCd(String dvPdTypCd) {
		this.dvPdTypCd = dvPdTypCd;
	}

	public String getDvProcTypCd() {
		return dvProcTypCd;
	}

	public void setDvProcTypCd(String dvProcTypCd) {
		this.dvProcTypCd = dvProcTypCd;
	}

	public String getDvRgsprGrpCd() {
		return dvRgsprGrpCd;
	}

	public void setDvRgsprGrpCd(String dvRgsprGrpCd) {
		this.dvRgsprGrpCd = dvRgsprGrpCd;
	}

	public String getEchgPsbYn() {
		return echgPsbYn;
	}

	public void setEchgPsbYn(String echgPsbYn) {
		this.echgPsbYn = echgPsbYn;
	}

	/**
	 * Returns a primitive, so the result can never be null, unlike the String getters once a
	 * setter has stored null.
	 */
	public int getExpprc() {
		return expprc;
	}

	/**
	 * Any int is accepted, including negative values. There is no lower bound here.
	 */
	public void setExpprc(int expprc) {
		this.expprc = expprc;
	}

	public float getFlatDc() {
		return flatDc;
	}

	/**
	 * Takes a float, so a double argument must be narrowed by the caller and loses precision
	 * beyond about seven digits.
	 */
	public void setFlatDc(float flatDc) {
		this.flatDc = flatDc;
	}

	public String getFreedelivery() {
		return freedelivery;
	}

	public void setFreedelivery(String freedelivery) {
		this.freedelivery = freedelivery;
	}

	public String getHdcCd() {
		return hdcCd;
	}

	public void setHdcCd(String hdcCd) {
		this.hdcCd = hdcCd;
	}

	public String getHpDdDvPsbYn() {
		return hpDdDvPsbYn;
	}

	public void setHpDdDvPsbYn(String hpDdDvPsbYn) {
		this.hpDdDvPsbYn = hpDdDvPsbYn;
	}

	public String getImgOneOnOne() {
		return imgOneOnOne;
	}

	public void setImgOneOnOne(String imgOneOnOne) {
		this.imgOneOnOne = imgOneOnOne;
	}

	public String getImgThreeOnFour() {
		return imgThreeOnFour;
	}

	public void setImgThreeOnFour(String imgThreeOnFour) {
		this.imgThreeOnFour = imgThreeOnFour;
	}

	public String getImmdCnclPsbYn() {
		return immdCnclPsbYn;
	}

	public void setImmdCnclPsbYn(String immdCnclPsbYn) {
		this.immdCnclPsbYn = immdCnclPsbYn;
	}

	public String getImpCoNm() {
		return impCoNm;
	}

	public void setImpCoNm(String impCoNm) {
		this.impCoNm = impCoNm;
	}

	public String getImpDvsCd() {
		return impDvsCd;
	}

	public void setImpDvsCd(String impDvsCd) {
		this.impDvsCd = impDvsCd;
	}

	public String getIsCategory() {
		return isCategory;
	}

	public void setIsCategory(String isCategory) {
		this.isCategory = isCategory;
	}

	public String getItmByMaxPurPsbQtyYn() {
		return itmByMaxPurPsbQtyYn;
	}

	public void setItmByMaxPurPsbQtyYn(String itmByMaxPurPsbQtyYn) {
		this.itmByMaxPurPsbQtyYn = itmByMaxPurPsbQtyYn;
	}

	public String getItmByMinPurQty() {
		return itmByMinPurQty;
	}

	public void setItmByMinPurQty(String itmByMinPurQty) {
		this.itmByMinPurQty = itmByMinPurQty;
	}

	public String getItmByMinPurYn() {
		return itmByMinPurYn;
	}

	public void setItmByMinPurYn(String itmByMinPurYn) {
		this.itmByMinPurYn = itmByMinPurYn;
	}

	public String getLagcatcd() {
		return lagcatcd;
	}

	public void setLagcatcd(String lagcatcd) {
		this.lagcatcd = lagcatcd;
	}

	public String getMaxPurQty() {
		return maxPurQty;
	}

	public void setMaxPurQty(String maxPurQty) {
		this.maxPurQty = maxPurQty;
	}

	public String getMidcatcd() {
		return midcatcd;
	}

	public void setMidcatcd(String midcatcd) {
		this.midcatcd = midcatcd;
	}

	public String getMirrorImgYN() {
		return mirrorImgYN;
	}

	public void setMirrorImgYN(String mirrorImgYN) {
		this.mirrorImgYN = mirrorImgYN;
	}

	public String getNldySndCloseTm() {
		return nldySndCloseTm;
	}

	public void setNldySndCloseTm(String nldySndCloseTm) {
		this.nldySndCloseTm = nldySndCloseTm;
	}

	public String getOdCloseTm() {
		return odCloseTm;
	}

	public void setOdCloseTm(String odCloseTm) {
		this.odCloseTm = odCloseTm;
	}

	public String getOplcCd() {
		return oplcCd;
	}

	public void setOplcCd(String oplcCd) {
		this.oplcCd = oplcCd;
	}

	public String getOwhpNo() {
		return owhpNo;
	}

	public void setOwhpNo(String owhpNo) {
		this.owhpNo = owhpNo;
	}

	public String getPdDtlBackDec() {
		return pdDtlBackDec;
	}

	public void setPdDtlBackDec(String pdDtlBackDec) {
		this.pdDtlBackDec = pdDtlBackDec;
	}

	public String getPdDtlBackDecPrtLoc() {
		return pdDtlBackDecPrtLoc;
	}

	public void setPdDtlBackDecPrtLoc(String pdDtlBackDecPrtLoc) {
		this.pdDtlBackDecPrtLoc = pdDtlBackDecPrtLoc;
	}

	public String getPdDtlFrtDec() {
		return pdDtlFrtDec;
	}

	public void setPdDtlFrtDec(String pdDtlFrtDec) {
		this.pdDtlFrtDec = pdDtlFrtDec;
	}

	public String getPdNmAddBackTxt() {
		return pdNmAddBackTxt;
	}

	public void setPdNmAddBackTxt(String pdNmAddBackTxt) {
		this.pdNmAddBackTxt = pdNmAddBackTxt;
	}

	public String getPdNmAddFrtTxt() {
		return pdNmAddFrtTxt;
	}

	public void setPdNmAddFrtTxt(String pdNmAddFrtTxt) {
		this.pdNmAddFrtTxt = pdNmAddFrtTxt;
	}

	public String getPdOptmodifyYn() {
		return pdOptmodifyYn;
	}

	public void setPdOptmodifyYn(String pdOptmodifyYn) {
		this.pdOptmodifyYn = pdOptmodifyYn;
	}

	public String getPdPrtWay() {
		return pdPrtWay;
	}

	public void setPdPrtWay(String pdPrtWay) {
		this.pdPrtWay = pdPrtWay;
	}

	public String getPdStatCd() {
		return pdStatCd;
	}

	public void setPdStatCd(String pdStatCd) {
		this.pdStatCd = pdStatCd;
	}

	public String getPdTypCd() {
		return pdTypCd;
	}

	public void setPdTypCd(String pdTypCd) {
		this.pdTypCd = pdTypCd;
	}

	public String getPrcCmprEpsrYn() {
		return prcCmprEpsrYn;
	}

	public void setPrcCmprEpsrYn(String prcCmprEpsrYn) {
		this.prcCmprEpsrYn = prcCmprEpsrYn;
	}

	public String getPrstPsbYn() {
		return prstPsbYn;
	}

	public void setPrstPsbYn(String prstPsbYn) {
		this.prstPsbYn = prstPsbYn;
	}

	public String getPstkYn() {
		return pstkYn;
	}

	public void setPstkYn(String pstkYn) {
		this.pstkYn = pstkYn;
	}

	public String getQckDvUseYn() {
		return qckDvUseYn;
	}

	public void setQckDvUseYn(String qckDvUseYn) {
		this.qckDvUseYn = qckDvUseYn;
	}

	public String getRtngHdcCd() {
		return rtngHdcCd;
	}

	public void setRtngHdcCd(String rtngHdcCd) {
		this.rtngHdcCd = rtngHdcCd;
	}

	public String getRtngPsbYn() {
		return rtngPsbYn;
	}

	public void setRtngPsbYn(String rtngPsbYn) {
		this.rtngPsbYn = rtngPsbYn;
	}

	public String getRtngRtrvPsbYn() {
		return rtngRtrvPsbYn;
	}

	public void setRtngRtrvPsbYn(String rtngRtrvPsbYn) {
		this.rtngRtrvPsbYn = rtngRtrvPsbYn;
	}

	public String getRtrpNo() {
		return rtrpNo;
	}

	public void setRtrpNo(String rtrpNo) {
		this.rtrpNo = rtrpNo;
	}

	public String getSatSndCloseTm() {
		return satSndCloseTm;
	}

	public void setSatSndCloseTm(String satSndCloseTm) {
		this.satSndCloseTm = satSndCloseTm;
	}

	public String getSatSndPsbYn() {
		return satSndPsbYn;
	}

	public void setSatSndPsbYn(String satSndPsbYn) {
		this.satSndPsbYn = satSndPsbYn;
	}

	public String getSaveTypCd() {
		return saveTypCd;
	}

	public void setSaveTypCd(String saveTypCd) {
		this.saveTypCd = saveTypCd;
	}

	public String getSbjPstTitUseYn() {
		return sbjPstTitUseYn;
	}

	public void setSbjPstTitUseYn(String sbjPstTitUseYn) {
		this.sbjPstTitUseYn = sbjPstTitUseYn;
	}

	public float getSellerdc() {
		return sellerdc;
	}

	/**
	 * Same rules as setFlatDc. Any float, including negative or NaN, is stored as given.
	 */
	public void setSellerdc(float sellerdc) {
		this.sellerdc = sellerdc;
	}

	public String getSelSaleOptSetYn() {
		return selSaleOptSetYn;
	}

	public void setSelSaleOptSetYn(String selSaleOptSetYn) {
		this.selSaleOptSetYn = selSaleOptSetYn;
	}

	public String getShopcatno() {
		return shopcatno;
	}

	public void setShopcatno(String shopcatno) {
		this.shopcatno = shopcatno;
	}

	public String getShopcatsitenm() {
		return shopcatsitenm;
	}

	public void setShopcatsitenm(String shopcatsitenm) {
		this.shopcatsitenm = shopcatsitenm;
	}

	public String getSlEndDttm() {
		return slEndDttm;
	}

	public void setSlEndDttm(String slEndDttm) {
		this.slEndDttm = slEndDttm;
	}

	public String getSlTypCd() {
		return slTypCd;
	}

	public void setSlTypCd(String slTypCd) {
		this.slTypCd = slTypCd;
	}

	public String getSmlcatcd() {
		return smlcatcd;
	}

	public void setSmlcatcd(String smlcatcd) {
		this.smlcatcd = smlcatcd;
	}

	public String getStkMgtYn() {
		return stkMgtYn;
	}

	public void setStkMgtYn(String stkMgtYn) {
		this.stkMgtYn = stkMgtYn;
	}

	public String getTdfDvsCd() {
		return tdfDvsCd;
	}

	public void setTdfDvsCd(String tdfDvsCd) {
		this.tdfDvsCd = tdfDvsCd;
	}

	public String getXchgPsbYn() {
		return xchgPsbYn;
	}

	/**
	 * Like every setter here, it neither validates nor notifies. The fields are not volatile and
	 * no method is synchronized, so sharing one object across threads needs outside coordination.
	 */
	public void setXchgPsbYn(String xchgPsbYn) {
		this.xchgPsbYn = xchgPsbYn;
	}
}
