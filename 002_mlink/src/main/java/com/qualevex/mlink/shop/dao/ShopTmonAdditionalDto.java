/*
 * Holds one Tmon additional-information set, covering sale method, delivery, product name and
 * detail options, and image options. Every String field starts as an empty string, and expprc is
 * the only int. It extends ShopProductAdditionDto and overrides the identity accessors (seq,
 * company, mall, account, title, use flag) so that they read and write fields declared in this
 * class. The other members are plain accessors with no checks or conversions.
 */
package com.qualevex.mlink.shop.dao;


/**
 * Additional information set for Tmon (shop0076): sale method, delivery, product name/detail options, image options.
 */
public class ShopTmonAdditionalDto extends ShopProductAdditionDto {
	/**
	 * Because of the "" defaults, a newly built object returns "" from every String getter; it
	 * returns null only after a setter has stored null.
	 */
	private String seq = "";
	private String compno = "";
	private String shopcd = "";
	private String shopseq = "";
	private String shopid = "";
	private String title = "";
	private String useyn = "";
	/**
	 * The L, R and lower-case b variants are separate fields. Their mixed-case spellings are
	 * carried into the accessor names, so binding by property name must use them exactly, for
	 * example addOptionL but addoptionlb.
	 */
	private String addOptionL = "";
	private String addoptionlb = "";
	private String addOptionR = "";
	private String addoptionrb = "";
	private String adultconfirmation = "";
	private String changesize = "";
	/**
	 * The four size values are Strings; nothing here parses them, so any number format the caller
	 * stores is kept as given.
	 */
	private String changeSizeH = "";
	private String changeSizeW = "";
	private String changeSizeX = "";
	private String changeSizeY = "";
	private String collectIdentify = "";
	private String deliverycorptype = "";
	private String deliveryfeesrl = "";
	private String deliveryProductType = "";
	private String detailkeywordb = "";
	private String detailKeywordL = "";
	private String detailKeywordR = "";
	/**
	 * The accessors keep the spelling Prodcut, so the properties are detailProdcutNameL and
	 * detailProdcutNameR, while the b variant is detailproductnameb.
	 */
	private String detailProdcutNameL = "";
	private String detailProdcutNameR = "";
	private String detailproductcodeb = "";
	private String detailProductCodeL = "";
	private String detailProductCodeR = "";
	private String detailproductnameb = "";
	private String differentdeliveryfee = "";
	private String differentdeliveryfeecontents = "";
	/**
	 * The only non-String field, so it defaults to 0 rather than "".
	 */
	private int expprc;
	private String freedelivery = "";
	private String isCategory = "";
	private String maxqtyperperson = "";
	private String mirrorImgYN = "";
	private String pricecomparison = "";
	private String prodnmfirst = "";
	private String prodnmlast = "";
	private String prodnmtop = "";
	private String prodoutput = "";
	private String productstatus = "";
	private String purchaselimit = "";
	private String remarkfirst = "";
	private String remarklast = "";
	private String searchexposure = "";
	private String sellmethod = "";
	private String shopcatno = "";

	/**
	 * This override returns this class's own field, so a value stored through setSeq on this
	 * object is what getSeq returns here.
	 */
	@Override
	public String getSeq() {
		return seq;
	}

	@Override
	public void setSeq(String seq) {
		this.seq = seq;
	}

	@Override
	public String getCompno() {
		return compno;
	}

	@Override
	public void setCompno(String compno) {
		this.compno = compno;
	}

	@Override
	public String getShopcd() {
		return shopcd;
	}

	@Override
	public void setShopcd(String shopcd) {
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
		this.title = title;
	}

	@Override
	public String getUseyn() {
		return useyn;
	}

	@Override
	public void setUseyn(String useyn) {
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

	public String getAdultconfirmation() {
		return adultconfirmation;
	}

	public void setAdultconfirmation(String adultconfirmation) {
		this.adultconfirmation = adultconfirmation;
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

	public String getCollectIdentify() {
		return collectIdentify;
	}

	public void setCollectIdentify(String collectIdentify) {
		this.collectIdentify = collectIdentify;
	}

	public String getDeliverycorptype() {
		return deliverycorptype;
	}

	public void setDeliverycorptype(String deliverycorptype) {
		this.deliverycorptype = deliverycorptype;
	}

	public String getDeliveryfeesrl() {
		return deliveryfeesrl;
	}

	public void setDeliveryfeesrl(String deliveryfeesrl) {
		this.deliveryfeesrl = deliveryfeesrl;
	}

	public String getDeliveryProductType() {
		return deliveryProductType;
	}

	public void setDeliveryProductType(String deliveryProductType) {
		this.deliveryProductType = deliveryProductType;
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

	public String getDifferentdeliveryfee() {
		return differentdeliveryfee;
	}

	public void setDifferentdeliveryfee(String differentdeliveryfee) {
		this.differentdeliveryfee = differentdeliveryfee;
	}

	public String getDifferentdeliveryfeecontents() {
		return differentdeliveryfeecontents;
	}

	public void setDifferentdeliveryfeecontents(String differentdeliveryfeecontents) {
		this.differentdeliveryfeecontents = differentdeliveryfeecontents;
	}

	public int getExpprc() {
		return expprc;
	}

	/**
	 * Takes an int, so a caller holding the price as text must convert it first, and a value
	 * beyond int range cannot be stored.
	 */
	public void setExpprc(int expprc) {
		this.expprc = expprc;
	}

	public String getFreedelivery() {
		return freedelivery;
	}

	public void setFreedelivery(String freedelivery) {
		this.freedelivery = freedelivery;
	}

	/**
	 * getIsCategory returns a String, so the property is named isCategory, not category as a
	 * boolean "is" getter would give.
	 */
	public String getIsCategory() {
		return isCategory;
	}

	public void setIsCategory(String isCategory) {
		this.isCategory = isCategory;
	}

	public String getMaxqtyperperson() {
		return maxqtyperperson;
	}

	public void setMaxqtyperperson(String maxqtyperperson) {
		this.maxqtyperperson = maxqtyperperson;
	}

	/**
	 * The property name is mirrorImgYN, taken as written from getMirrorImgYN.
	 */
	public String getMirrorImgYN() {
		return mirrorImgYN;
	}

	public void setMirrorImgYN(String mirrorImgYN) {
		this.mirrorImgYN = mirrorImgYN;
	}

	public String getPricecomparison() {
		return pricecomparison;
	}

	public void setPricecomparison(String pricecomparison) {
		this.pricecomparison = pricecomparison;
	}

	public String getProdnmfirst() {
		return prodnmfirst;
	}

	public void setProdnmfirst(String prodnmfirst) {
		this.prodnmfirst = prodnmfirst;
	}

	public String getProdnmlast() {
		return prodnmlast;
	}

	public void setProdnmlast(String prodnmlast) {
		this.prodnmlast = prodnmlast;
	}

	public String getProdnmtop() {
		return prodnmtop;
	}

	public void setProdnmtop(String prodnmtop) {
		this.prodnmtop = prodnmtop;
	}

	public String getProdoutput() {
		return prodoutput;
	}

	public void setProdoutput(String prodoutput) {
		this.prodoutput = prodoutput;
	}

	public String getProductstatus() {
		return productstatus;
	}

	/**
	 * Stored as given: no check that the value is one of a fixed set.
	 */
	public void setProductstatus(String productstatus) {
		this.productstatus = productstatus;
	}

	public String getPurchaselimit() {
		return purchaselimit;
	}

	public void setPurchaselimit(String purchaselimit) {
		this.purchaselimit = purchaselimit;
	}

	public String getRemarkfirst() {
		return remarkfirst;
	}

	public void setRemarkfirst(String remarkfirst) {
		this.remarkfirst = remarkfirst;
	}

	public String getRemarklast() {
		return remarklast;
	}

	public void setRemarklast(String remarklast) {
		this.remarklast = remarklast;
	}

	public String getSearchexposure() {
		return searchexposure;
	}

	public void setSearchexposure(String searchexposure) {
		this.searchexposure = searchexposure;
	}

	public String getSellmethod() {
		return sellmethod;
	}

	public void setSellmethod(String sellmethod) {
		this.sellmethod = sellmethod;
	}

	/**
	 * Held as a String, so leading zeros in a category number are kept as given.
	 */
	public String getShopcatno() {
		return shopcatno;
	}

	public void setShopcatno(String shopcatno) {
		this.shopcatno = shopcatno;
	}
}
