/*
 * Holds one set of extra product-listing settings for a shop account as plain mutable properties:
 * category codes, image ratio types, sale conditions, discount amounts, delivery charges,
 * detail-description layout and add-on option text. It extends ShopProductAdditionDto and
 * overrides the base accessors for seq, compno, shopcd, shopseq and title, so those values live in
 * this class's own fields whatever declared type a caller uses. Each accessor only reads or
 * assigns its field, with no checks or conversion, so nulls and any text are stored as given. Most
 * values are Strings, even numeric ones such as delivery fees; the purchase limit and the five
 * discount values are ints.
 */
package com.qualevex.mlink.shop.dao;

/**
 * No constructor is declared, so the implicit one leaves every String null and every int 0 until a
 * setter runs.
 */
public class Shop72TimeAdditionalDto extends ShopProductAdditionDto {
	
	/**
	 * These five fields back the overridden accessors below, and since no override calls super,
	 * values set through them are kept here and never passed to the superclass.
	 */
	private String seq;					//순번 
	private String compno;				//업체번호 
	private String shopcd;				//쇼핑몰 코드 
	private String shopseq;				//쇼핑몰 순번 
	private String shopuserid;					//쇼핑몰 아이디 
	private String title;				//제목 
	/**
	 * Nothing in this class ties this flag to the four category-code fields that follow, so
	 * keeping them consistent is up to the caller.
	 */
	private String iscategory;			//사실 카테고리인지 아닌지 
	/**
	 * The four category levels are independent fields; setting a lower level does not require or
	 * fill in the higher ones.
	 */
	private String lagcatcd;			//대분류 코드 
	private String midcatcd;			//중분래 코드 
	private String smlcatcd;			//소분류 코드 
	private String detcatcd;			//세분류 코드 
	private String shopcatno;			//쇼핑몰 카테고리 번호 
	private String shopcatsitenm;		//사잍트 카테고리명 제공 여부 
	/**
	 * Both ratio types are separate fields and can be set at the same time; no choice between them
	 * is made here.
	 */
	private String imgoneonone;			//이미지 1:1 비율 타입 
	private String imgthreeonfour;		//이미지 3:4 비율 타입
	
	private String prodstatus;			//상품 상태 
	private String salesmethod;			//판매 방법 
	private String overseaspurchased;	//해외 직접 구매 여부 
	private String adultonlyyn;			//성인 전용 
	private String brand;				//브랜드 
	
	
	/**
	 * Being an int, an unset limit reads as 0, which looks the same as an explicit 0; negative
	 * values are also accepted.
	 */
	private int maximumbuyperson;		// 1인당 최대 구매 수량 
	private String dccouponyn;			//일시불 할인 여부 
	private String standard;			//졵품 규격 
	/**
	 * The format shown in the field comment is not checked by the setter, so any text is stored.
	 */
	private String sellerphone;			//판매자 전화번호 (1234-1234)
	
	
	private String prodoptyn;			//상품 옵션 추가 여부 
	private String optionpriceyn;		//추가 옵션 가격 가중 여부 
	
	
	/**
	 * These five discount values are independent ints: no setter derives one from another, and a
	 * rate held as an int cannot carry a fractional percentage.
	 */
	private int sellerdc;				//실제 할인 금액 
	private int dcrate;					//파트너 지급 할인율 
	private int cumdc;					//추가 적답 할인액 
	private int margindc;				//마진 할인액 
	private int commdc;					//수수료 할인액 
	
	
	/**
	 * The type codes are held as a String, so callers must compare with "0", "1" or "2" using
	 * equals, not numeric comparison.
	 */
	private String deliverychargetype;	//배송비 조건 유형 (0:무료 , 1:유료(최초 전체 유료 부과) 2:유료(1개당 부과)) 
	/**
	 * Fee, free-delivery threshold and per-charge product count are Strings, so they must be
	 * parsed before any arithmetic, and empty or non-numeric text passes through the setter
	 * unchecked.
	 */
	private String deliveryfee;			//기본 배송 비용 
	private String freedeliveryfee;		//무료 배송 조건 
	private String delprodcnt;			//1건당 부과 상품 개수 
	
	private String deliverypolicy;		//배송 정책 
	private String postdelivery;		//무료 배송 해외 
	
	
	private String attrcdtitleyn;		//검색 속성 표 기재 
	private String moreinfo;			//추가 정보 담기 
	
	/**
	 * As with the delivery type, the layout code is a String and must be compared as text.
	 */
	private String prodouttype;			//상품 상세 설명 유형 (0:기본  , 1:HTML)
	private String prodnmfirst;			//상품 설명 입력
	private String prodnmend;
	/**
	 * changesize and its four suffixed companions are separate Strings; nothing here requires them
	 * to be set together or checks that they are numeric.
	 */
	private String changesize;			//수정사이즈 
	private String changesizex;
	private String changesizey;
	private String changesizew;
	private String changesizeh;
	
	/**
	 * The b, l and r variants of keyword, product code and product name form nine separate fields
	 * with no shared logic between them.
	 */
	private String detailkeywordb;
	private String detailkeywordl;
	private String detailkeywordr;
	
	private String detailproductcodeb;
	private String detailproductcodel;
	private String detailproductcoder;
	
	private String detailproductnameb;
	private String detailproductnamel;
	private String detailproductnamer;
	
	/**
	 * The top and bottom detail texts and the output flag are stored independently; no method
	 * combines them into one description.
	 */
	private String prodnmdtltop;
	private String prodnmdtlbottom;
	private String proddetailoutput;
	
	/**
	 * Per the field comments these pair up as lb with l and rb with r, but the code keeps no link
	 * between a flag and its value.
	 */
	private String addoptionlb;				//추가 옵션 누락 
	private String addoptionl;				//추가 옵션 제목 
	private String addoptionrb;				//추가 옵션값 누락
	private String addoptionr;				//추가 옵션값 
	
	/**
	 * Because this is an override, calling getSeq through a ShopProductAdditionDto reference still
	 * returns this class's seq field.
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
	public String getShopuserid() {
		return shopuserid;
	}
	public void setShopuserid(String shopuserid) {
		this.shopuserid = shopuserid;
	}
	@Override
	public String getTitle() {
		return title;
	}
	@Override
	public void setTitle(String title) {
		this.title = title;
	}
	public String getIscategory() {
		return iscategory;
	}
	public void setIscategory(String iscategory) {
		this.iscategory = iscategory;
	}
	public String getLagcatcd() {
		return lagcatcd;
	}
	public void setLagcatcd(String lagcatcd) {
		this.lagcatcd = lagcatcd;
	}
	public String getMidcatcd() {
		return midcatcd;
	}
	public void setMidcatcd(String midcatcd) {
		this.midcatcd = midcatcd;
	}
	public String getSmlcatcd() {
		return smlcatcd;
	}
	public void setSmlcatcd(String smlcatcd) {
		this.smlcatcd = smlcatcd;
	}
	public String getDetcatcd() {
		return detcatcd;
	}
	public void setDetcatcd(String detcatcd) {
		this.detcatcd = detcatcd;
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
	public String getImgoneonone() {
		return imgoneonone;
	}
	public void setImgoneonone(String imgoneonone) {
		this.imgoneonone = imgoneonone;
	}
	public String getImgthreeonfour() {
		return imgthreeonfour;
	}
	public void setImgthreeonfour(String imgthreeonfour) {
		this.imgthreeonfour = imgthreeonfour;
	}
	public String getProdstatus() {
		return prodstatus;
	}
	public void setProdstatus(String prodstatus) {
		this.prodstatus = prodstatus;
	}
	public String getSalesmethod() {
		return salesmethod;
	}
	public void setSalesmethod(String salesmethod) {
		this.salesmethod = salesmethod;
	}
	public String getOverseaspurchased() {
		return overseaspurchased;
	}
	public void setOverseaspurchased(String overseaspurchased) {
		this.overseaspurchased = overseaspurchased;
	}
	public String getAdultonlyyn() {
		return adultonlyyn;
	}
	public void setAdultonlyyn(String adultonlyyn) {
		this.adultonlyyn = adultonlyyn;
	}
	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	/**
	 * The setter takes any int, including zero or negative limits.
	 */
	public int getMaximumbuyperson() {
		return maximumbuyperson;
	}
	public void setMaximumbuyperson(int maximumbuyperson) {
		this.maximumbuyperson = maximumbuyperson;
	}
	public String getDccouponyn() {
		return dccouponyn;
	}
	public void setDccouponyn(String dccouponyn) {
		this.dccouponyn = dccouponyn;
	}
	public String getStandard() {
		return standard;
	}
	public void setStandard(String standard) {
		this.standard = standard;
	}
	public String getSellerphone() {
		return sellerphone;
	}
	public void setSellerphone(String sellerphone) {
		this.sellerphone = sellerphone;
	}
	public String getProdoptyn() {
		return prodoptyn;
	}
	public void setProdoptyn(String prodoptyn) {
		this.prodoptyn = prodoptyn;
	}
	public String getOptionpriceyn() {
		return optionpriceyn;
	}
	public void setOptionpriceyn(String optionpriceyn) {
		this.optionpriceyn = optionpriceyn;
	}
	/**
	 * All five discount setters accept any int, negative included, with no range check.
	 */
	public int getSellerdc() {
		return sellerdc;
	}
	public void setSellerdc(int sellerdc) {
		this.sellerdc = sellerdc;
	}
	public int getDcrate() {
		return dcrate;
	}
	public void setDcrate(int dcrate) {
		this.dcrate = dcrate;
	}
	public int getCumdc() {
		return cumdc;
	}
	public void setCumdc(int cumdc) {
		this.cumdc = cumdc;
	}
	public int getMargindc() {
		return margindc;
	}
	public void setMargindc(int margindc) {
		this.margindc = margindc;
	}
	public int getCommdc() {
		return commdc;
	}
	public void setCommdc(int commdc) {
		this.commdc = commdc;
	}
	/**
	 * Any string is accepted here, not only the three codes listed on the field.
	 */
	public String getDeliverychargetype() {
		return deliverychargetype;
	}
	public void setDeliverychargetype(String deliverychargetype) {
		this.deliverychargetype = deliverychargetype;
	}
	public String getDeliveryfee() {
		return deliveryfee;
	}
	public void setDeliveryfee(String deliveryfee) {
		this.deliveryfee = deliveryfee;
	}
	public String getFreedeliveryfee() {
		return freedeliveryfee;
	}
	public void setFreedeliveryfee(String freedeliveryfee) {
		this.freedeliveryfee = freedeliveryfee;
	}
	public String getDelprodcnt() {
		return delprodcnt;
	}
	public void setDelprodcnt(String delprodcnt) {
		this.delprodcnt = delprodcnt;
	}
	public String getDeliverypolicy() {
		return deliverypolicy;
	}
	public void setDeliverypolicy(String deliverypolicy) {
		this.deliverypolicy = deliverypolicy;
	}
	public String getPostdelivery() {
		return postdelivery;
	}
	public void setPostdelivery(String postdelivery) {
		this.postdelivery = postdelivery;
	}
	public String getAttrcdtitleyn() {
		return attrcdtitleyn;
	}
	public void setAttrcdtitleyn(String attrcdtitleyn) {
		this.attrcdtitleyn = attrcdtitleyn;
	}
	public String getMoreinfo() {
		return moreinfo;
	}
	public void setMoreinfo(String moreinfo) {
		this.moreinfo = moreinfo;
	}
	public String getProdouttype() {
		return prodouttype;
	}
	public void setProdouttype(String prodouttype) {
		this.prodouttype = prodouttype;
	}
	public String getProdnmfirst() {
		return prodnmfirst;
	}
	public void setProdnmfirst(String prodnmfirst) {
		this.prodnmfirst = prodnmfirst;
	}
	public String getProdnmend() {
		return prodnmend;
	}
	public void setProdnmend(String prodnmend) {
		this.prodnmend = prodnmend;
	}
	public String getChangesize() {
		return changesize;
	}
	public void setChangesize(String changesize) {
		this.changesize = changesize;
	}
	public String getChangesizex() {
		return changesizex;
	}
	public void setChangesizex(String changesizex) {
		this.changesizex = changesizex;
	}
	public String getChangesizey() {
		return changesizey;
	}
	public void setChangesizey(String changesizey) {
		this.changesizey = changesizey;
	}
	public String getChangesizew() {
		return changesizew;
	}
	public void setChangesizew(String changesizew) {
		this.changesizew = changesizew;
	}
	public String getChangesizeh() {
		return changesizeh;
	}
	public void setChangesizeh(String changesizeh) {
		this.changesizeh = changesizeh;
	}
	public String getDetailkeywordb() {
		return detailkeywordb;
	}
	public void setDetailkeywordb(String detailkeywordb) {
		this.detailkeywordb = detailkeywordb;
	}
	public String getDetailkeywordl() {
		return detailkeywordl;
	}
	public void setDetailkeywordl(String detailkeywordl) {
		this.detailkeywordl = detailkeywordl;
	}
	public String getDetailkeywordr() {
		return detailkeywordr;
	}
	public void setDetailkeywordr(String detailkeywordr) {
		this.detailkeywordr = detailkeywordr;
	}
	public String getDetailproductcodeb() {
		return detailproductcodeb;
	}
	public void setDetailproductcodeb(String detailproductcodeb) {
		this.detailproductcodeb = detailproductcodeb;
	}
	public String getDetailproductcodel() {
		return detailproductcodel;
	}
	public void setDetailproductcodel(String detailproductcodel) {
		this.detailproductcodel = detailproductcodel;
	}
	public String getDetailproductcoder() {
		return detailproductcoder;
	}
	public void setDetailproductcoder(String detailproductcoder) {
		this.detailproductcoder = detailproductcoder;
	}
	public String getDetailproductnameb() {
		return detailproductnameb;
	}
	public void setDetailproductnameb(String detailproductnameb) {
		this.detailproductnameb = detailproductnameb;
	}
	public String getDetailproductnamel() {
		return detailproductnamel;
	}
	public void setDetailproductnamel(String detailproductnamel) {
		this.detailproductnamel = detailproductnamel;
	}
	public String getDetailproductnamer() {
		return detailproductnamer;
	}
	public void setDetailproductnamer(String detailproductnamer) {
		this.detailproductnamer = detailproductnamer;
	}
	public String getProdnmdtltop() {
		return prodnmdtltop;
	}
	public void setProdnmdtltop(String prodnmdtltop) {
		this.prodnmdtltop = prodnmdtltop;
	}
	public String getProdnmdtlbottom() {
		return prodnmdtlbottom;
	}
	public void setProdnmdtlbottom(String prodnmdtlbottom) {
		this.prodnmdtlbottom = prodnmdtlbottom;
	}
	public String getProddetailoutput() {
		return proddetailoutput;
	}
	public void setProddetailoutput(String proddetailoutput) {
		this.proddetailoutput = proddetailoutput;
	}
	public String getAddoptionlb() {
		return addoptionlb;
	}
	public void setAddoptionlb(String addoptionlb) {
		this.addoptionlb = addoptionlb;
	}
	public String getAddoptionl() {
		return addoptionl;
	}
	public void setAddoptionl(String addoptionl) {
		this.addoptionl = addoptionl;
	}
	public String getAddoptionrb() {
		return addoptionrb;
	}
	public void setAddoptionrb(String addoptionrb) {
		this.addoptionrb = addoptionrb;
	}
	public String getAddoptionr() {
		return addoptionr;
	}
	public void setAddoptionr(String addoptionr) {
		this.addoptionr = addoptionr;
	}
	
}
