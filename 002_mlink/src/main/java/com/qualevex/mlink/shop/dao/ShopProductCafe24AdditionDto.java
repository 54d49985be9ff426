/*
 * Holds another set of extra product settings as mutable bean properties, built like
 * ShopProductAuctionAdditionDto: private fields, empty-string defaults, and plain get/set pairs
 * with no checks or side effects. seq through useyn override the ShopProductAdditionDto accessors,
 * so base-typed callers reach this class's fields, while everything else is visible only on this
 * subclass. Two fields are primitives, expprc an int and flatDc a float, and both start at zero
 * rather than empty text. Fields can be set in any order because none is computed from another.
 */
package com.qualevex.mlink.shop.dao;


/**
 * Additional information set for Cafe24 (shop0110): display, price, mileage, stock, delivery and naming options.
 */
public class ShopProductCafe24AdditionDto extends ShopProductAdditionDto {
	/**
	 * The empty default means getSeq returns "" on a new instance; only an explicit setSeq(null)
	 * makes it null.
	 */
	private String seq = "";
	private String compno = "";
	private String shopcd = "";
	private String shopseq = "";
	private String shopid = "";
	private String title = "";
	/**
	 * Last field backing an overridden base-class accessor; every field below is reached only
	 * through this subclass's own methods.
	 */
	private String useyn = "";
	private String adultcheck = "";
	private String bulkpurchase = "";
	private String commonevent = "";
	private String deliveryfeetype = "";
	private String detailexplain = "";
	private String discountcrit = "";
	private String displayrank = "";
	private String exchretinfo = "";
	/**
	 * Fields with a trailing 1, such as exchretinfo1, payinfo1, sellpricereplace1, serviceinfo1,
	 * shippinginfo1 and taxrating1, are separate strings from their unsuffixed partners; writing
	 * one never changes the other.
	 */
	private String exchretinfo1 = "";
	private String expirationdate = "";
	/**
	 * Primitive int starting at 0; it cannot hold null or empty text, so a value never set looks
	 * the same as an explicit setExpprc(0).
	 */
	private int expprc;
	/**
	 * Float starting at 0.0f; unlike ShopProductAuctionAdditionDto, this class has no String field
	 * alongside it.
	 */
	private float flatDc;
	private String freedelivery = "";
	private String knowshopping = "";
	private String memberrepur = "";
	/**
	 * mileage plus mileage1 to mileage14 give fifteen slots, declared in string order (mileage1,
	 * mileage10 to mileage14, mileage2 and so on); each is reached only through its own named
	 * accessor, with no indexed access.
	 */
	private String mileage = "";
	private String mileage1 = "";
	private String mileage10 = "";
	private String mileage11 = "";
	private String mileage12 = "";
	private String mileage13 = "";
	private String mileage14 = "";
	private String mileage2 = "";
	private String mileage3 = "";
	private String mileage4 = "";
	private String mileage5 = "";
	private String mileage6 = "";
	private String mileage7 = "";
	private String mileage8 = "";
	private String mileage9 = "";
	private String mobilediscount = "";
	private String navercheckout = "";
	private String payinfo = "";
	private String payinfo1 = "";
	private String prenddate = "";
	private String proddetailend = "";
	private String proddetailfront = "";
	private String proddetailoutput = "";
	private String prodname = "";
	private String prodnmend = "";
	private String prodnmfront = "";
	private String prodoutput = "";
	/**
	 * productmax, productmin and productmaxtype are stored independently as text; whatever
	 * combination a caller sets, such as productmin "10" with productmax "3", is returned
	 * unchanged.
	 */
	private String productmax = "";
	private String productmaxtype = "";
	private String productmin = "";
	private String prstartdate = "";
	private String releasedate = "";
	private String sellpricereplace = "";
	private String sellpricereplace1 = "";
	private String serviceinfo = "";
	private String serviceinfo1 = "";
	private String setimage = "";
	private String shipfee = "";
	private String shippinginfo = "";
	private String shippinginfo1 = "";
	private String sms = "";
	private String soldoutstocktype = "";
	private String stocktype = "";
	private String stockwarnvalue = "";
	private String supply = "";
	private String taxrating = "";
	private String taxrating1 = "";

	/**
	 * Overrides the base-class getter, so a ShopProductAdditionDto reference to this object
	 * returns this class's seq field.
	 */
	@Override
	public String getSeq() {
		return seq;
	}

	/**
	 * Matching setter override; base-typed and subclass callers read and write the same field.
	 */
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

	/**
	 * The overridden setters store their argument verbatim, null included, just like the
	 * subclass-only setters below.
	 */
	@Override
	public void setUseyn(String useyn) {
		this.useyn = useyn;
	}

	/**
	 * Accessors from here on exist only on this subclass, so callers need a
	 * ShopProductCafe24AdditionDto reference to reach them.
	 */
	public String getAdultcheck() {
		return adultcheck;
	}

	public void setAdultcheck(String adultcheck) {
		this.adultcheck = adultcheck;
	}

	public String getBulkpurchase() {
		return bulkpurchase;
	}

	public void setBulkpurchase(String bulkpurchase) {
		this.bulkpurchase = bulkpurchase;
	}

	public String getCommonevent() {
		return commonevent;
	}

	public void setCommonevent(String commonevent) {
		this.commonevent = commonevent;
	}

	public String getDeliveryfeetype() {
		return deliveryfeetype;
	}

	public void setDeliveryfeetype(String deliveryfeetype) {
		this.deliveryfeetype = deliveryfeetype;
	}

	public String getDetailexplain() {
		return detailexplain;
	}

	public void setDetailexplain(String detailexplain) {
		this.detailexplain = detailexplain;
	}

	public String getDiscountcrit() {
		return discountcrit;
	}

	public void setDiscountcrit(String discountcrit) {
		this.discountcrit = discountcrit;
	}

	public String getDisplayrank() {
		return displayrank;
	}

	public void setDisplayrank(String displayrank) {
		this.displayrank = displayrank;
	}

	public String getExchretinfo() {
		return exchretinfo;
	}

	public void setExchretinfo(String exchretinfo) {
		this.exchretinfo = exchretinfo;
	}

	public String getExchretinfo1() {
		return exchretinfo1;
	}

	public void setExchretinfo1(String exchretinfo1) {
		this.exchretinfo1 = exchretinfo1;
	}

	public String getExpirationdate() {
		return expirationdate;
	}

	public void setExpirationdate(String expirationdate) {
		this.expirationdate = expirationdate;
	}

	/**
	 * Returns 0 until setExpprc is called, because int fields start at zero.
	 */
	public int getExpprc() {
		return expprc;
	}

	/**
	 * Accepts any int, negative included; the value is stored without a bounds check.
	 */
	public void setExpprc(int expprc) {
		this.expprc = expprc;
	}

	public float getFlatDc() {
		return flatDc;
	}

	/**
	 * Stores any float, NaN included; getFlatDc returns it unchanged.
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

	public String getKnowshopping() {
		return knowshopping;
	}

	public void setKnowshopping(String knowshopping) {
		this.knowshopping = knowshopping;
	}

	public String getMemberrepur() {
		return memberrepur;
	}

	public void setMemberrepur(String memberrepur) {
		this.memberrepur = memberrepur;
	}

	public String getMileage() {
		return mileage;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	/**
	 * Numbered mileage accessors follow the string-sorted field order, so getMileage10 comes right
	 * after getMileage1.
	 */
	public String getMileage1() {
		return mileage1;
	}

	public void setMileage1(String mileage1) {
		this.mileage1 = mileage1;
	}

	public String getMileage10() {
		return mileage10;
	}

	public void setMileage10(String mileage10) {
		this.mileage10 = mileage10;
	}

	public String getMileage11() {
		return mileage11;
	}

	public void setMileage11(String mileage11) {
		this.mileage11 = mileage11;
	}

	public String getMileage12() {
		return mileage12;
	}

	public void setMileage12(String mileage12) {
		this.mileage12 = mileage12;
	}

	public String getMileage13() {
		return mileage13;
	}

	public void setMileage13(String mileage13) {
		this.mileage13 = mileage13;
	}

	public String getMileage14() {
		return mileage14;
	}

	public void setMileage14(String mileage14) {
		this.mileage14 = mileage14;
	}

	public String getMileage2() {
		return mileage2;
	}

	public void setMileage2(String mileage2) {
		this.mileage2 = mileage2;
	}

	public String getMileage3() {
		return mileage3;
	}

	public void setMileage3(String mileage3) {
		this.mileage3 = mileage3;
	}

	public String getMileage4() {
		return mileage4;
	}

	public void setMileage4(String mileage4) {
		this.mileage4 = mileage4;
	}

	public String getMileage5() {
		return mileage5;
	}

	public void setMileage5(String mileage5) {
		this.mileage5 = mileage5;
	}

	public String getMileage6() {
		return mileage6;
	}

	public void setMileage6(String mileage6) {
		this.mileage6 = mileage6;
	}

	public String getMileage7() {
		return mileage7;
	}

	public void setMileage7(String mileage7) {
		this.mileage7 = mileage7;
	}

	public String getMileage8() {
		return mileage8;
	}

	public void setMileage8(String mileage8) {
		this.mileage8 = mileage8;
	}

	public String getMileage9() {
		return mileage9;
	}

	public void setMileage9(String mileage9) {
		this.mileage9 = mileage9;
	}

	public String getMobilediscount() {
		return mobilediscount;
	}

	public void setMobilediscount(String mobilediscount) {
		this.mobilediscount = mobilediscount;
	}

	public String getNavercheckout() {
		return navercheckout;
	}

	public void setNavercheckout(String navercheckout) {
		this.navercheckout = navercheckout;
	}

	public String getPayinfo() {
		return payinfo;
	}

	public void setPayinfo(String payinfo) {
		this.payinfo = payinfo;
	}

	public String getPayinfo1() {
		return payinfo1;
	}

	public void setPayinfo1(String payinfo1) {
		this.payinfo1 = payinfo1;
	}

	public String getPrenddate() {
		return prenddate;
	}

	public void setPrenddate(String prenddate) {
		this.prenddate = prenddate;
	}

	public String getProddetailend() {
		return proddetailend;
	}

	public void setProddetailend(String proddetailend) {
		this.proddetailend = proddetailend;
	}

	public String getProddetailfront() {
		return proddetailfront;
	}

	public void setProddetailfront(String proddetailfront) {
		this.proddetailfront = proddetailfront;
	}

	public String getProddetailoutput() {
		return proddetailoutput;
	}

	public void setProddetailoutput(String proddetailoutput) {
		this.proddetailoutput = proddetailoutput;
	}

	public String getProdname() {
		return prodname;
	}

	public void setProdname(String prodname) {
		this.prodname = prodname;
	}

	public String getProdnmend() {
		return prodnmend;
	}

	public void setProdnmend(String prodnmend) {
		this.prodnmend = prodnmend;
	}

	public String getProdnmfront() {
		return prodnmfront;
	}

	public void setProdnmfront(String prodnmfront) {
		this.prodnmfront = prodnmfront;
	}

	public String getProdoutput() {
		return prodoutput;
	}

	public void setProdoutput(String prodoutput) {
		this.prodoutput = prodoutput;
	}

	public String getProductmax() {
		return productmax;
	}

	public void setProductmax(String productmax) {
		this.productmax = productmax;
	}

	public String getProductmaxtype() {
		return productmaxtype;
	}

	public void setProductmaxtype(String productmaxtype) {
		this.productmaxtype = productmaxtype;
	}

	public String getProductmin() {
		return productmin;
	}

	public void setProductmin(String productmin) {
		this.productmin = productmin;
	}

	public String getPrstartdate() {
		return prstartdate;
	}

	public void setPrstartdate(String prstartdate) {
		this.prstartdate = prstartdate;
	}

	public String getReleasedate() {
		return releasedate;
	}

	public void setReleasedate(String releasedate) {
		this.releasedate = releasedate;
	}

	public String getSellpricereplace() {
		return sellpricereplace;
	}

	public void setSellpricereplace(String sellpricereplace) {
		this.sellpricereplace = sellpricereplace;
	}

	/**
	 * Reads only sellpricereplace1; sellpricereplace keeps its own value regardless.
	 */
	public String getSellpricereplace1() {
		return sellpricereplace1;
	}

	public void setSellpricereplace1(String sellpricereplace1) {
		this.sellpricereplace1 = sellpricereplace1;
	}

	public String getServiceinfo() {
		return serviceinfo;
	}

	public void setServiceinfo(String serviceinfo) {
		this.serviceinfo = serviceinfo;
	}

	public String getServiceinfo1() {
		return serviceinfo1;
	}

	public void setServiceinfo1(String serviceinfo1) {
		this.serviceinfo1 = serviceinfo1;
	}

	public String getSetimage() {
		return setimage;
	}

	public void setSetimage(String setimage) {
		this.setimage = setimage;
	}

	public String getShipfee() {
		return shipfee;
	}

	public void setShipfee(String shipfee) {
		this.shipfee = shipfee;
	}

	public String getShippinginfo() {
		return shippinginfo;
	}

	public void setShippinginfo(String shippinginfo) {
		this.shippinginfo = shippinginfo;
	}

	public String getShippinginfo1() {
		return shippinginfo1;
	}

	public void setShippinginfo1(String shippinginfo1) {
		this.shippinginfo1 = shippinginfo1;
	}

	public String getSms() {
		return sms;
	}

	public void setSms(String sms) {
		this.sms = sms;
	}

	public String getSoldoutstocktype() {
		return soldoutstocktype;
	}

	public void setSoldoutstocktype(String soldoutstocktype) {
		this.soldoutstocktype = soldoutstocktype;
	}

	public String getStocktype() {
		return stocktype;
	}

	public void setStocktype(String stocktype) {
		this.stocktype = stocktype;
	}

	public String getStockwarnvalue() {
		return stockwarnvalue;
	}

	public void setStockwarnvalue(String stockwarnvalue) {
		this.stockwarnvalue = stockwarnvalue;
	}

	public String getSupply() {
		return supply;
	}

	public void setSupply(String supply) {
		this.supply = supply;
	}

	public String getTaxrating() {
		return taxrating;
	}

	public void setTaxrating(String taxrating) {
		this.taxrating = taxrating;
	}

	public String getTaxrating1() {
		return taxrating1;
	}

	/**
	 * Last setter in the class; it overwrites taxrating1 alone and leaves taxrating as it was.
	 */
	public void setTaxrating1(String taxrating1) {
		this.taxrating1 = taxrating1;
	}
}
