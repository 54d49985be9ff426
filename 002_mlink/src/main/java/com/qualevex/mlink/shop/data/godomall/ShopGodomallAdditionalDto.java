/*
 * Holds one saved set of Godomall product extras on top of the shared addition type: display and
 * sale flags, Naver export fields, order limits, delivery and detail texts, category codes and
 * text pieces for names and keywords. Every String field starts as "" and every number at 0, so a
 * fresh set reads as empty without null checks. The overridden accessors for seq, compno, shopcd,
 * shopseq, shopid, title and useyn use this class's own fields, so calls through the parent type
 * reach them too. The sale end is kept as text and converted only in its accessors.
 */
package com.qualevex.mlink.shop.data.godomall;

import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import java.time.LocalDateTime;

/**
 * Additional information set for Godomall 5 (shop0211): display/sale flags, Naver shopping export, order limits, detail texts.
 */
public class ShopGodomallAdditionalDto extends ShopProductAdditionDto {
	/**
	 * Key of the set. Like the other overridden fields, it keeps the parent's accessor names but
	 * is stored in this class.
	 */
	private String seq = "";
	/**
	 * compno, shopcd, shopseq and shopid tie the set to one company and shop, and all stay ""
	 * until a caller fills them.
	 */
	private String compno = "";
	private String shopcd = "";
	private String shopseq = "";
	private String shopid = "";
	private String title = "";
	/**
	 * Kept as free text; nothing in this class checks its value before storing or returning it.
	 */
	private String useyn = "";
	/**
	 * The L, R and b fields of addOption, detailKeyword, detailProductCode and detailProdcutName
	 * are stored side by side as plain text; this class never combines or checks them.
	 */
	private String addOptionL = "";
	private String addoptionlb = "";
	private String addOptionR = "";
	private String addoptionrb = "";
	/**
	 * changesize and the H, W, X and Y values are kept as text, and nothing here parses them as
	 * numbers.
	 */
	private String changesize = "";
	private String changeSizeH = "";
	private String changeSizeW = "";
	private String changeSizeX = "";
	private String changeSizeY = "";
	/**
	 * An int, unlike most fields, so it reads 0 when never set; the register and modify requests
	 * carry an int of the same name.
	 */
	private int deliverySno;
	/**
	 * A single String here, while the register request carries detail images as a list of indexed
	 * entries.
	 */
	private String detailImageData = "";
	/**
	 * The four detail info texts share names with the request fields of the same meaning and are
	 * stored as given.
	 */
	private String detailInfoAS = "";
	private String detailInfoDelivery = "";
	private String detailInfoExchange = "";
	private String detailInfoRefund = "";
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
	 * lagcatcd, midcatcd, smlcatcd and detcatcd are kept separately; nothing in this class joins
	 * them into a single category code.
	 */
	private String detcatcd = "";
	/**
	 * A float starting at 0.0, not a String like most fields; sellerdc below is the same.
	 */
	private float flatDc;
	private String goodsColor = "";
	private String goodsDisplayMobileFl = "";
	private String goodsPermission = "";
	private String goodsPriceString = "";
	private String goodsSellMobileFl = "";
	private String goodsState = "";
	private String imageStorage = "";
	private String imageUpdate = "";
	private String imgDetailViewFl = "";
	private String imgOneOnOne = "";
	private String isCategory = "";
	private String lagcatcd = "";
	/**
	 * Both order counts are ints that read 0 when unset, and nothing here checks that the minimum
	 * stays below the maximum.
	 */
	private int maxOrderCnt;
	private String method = "";
	private String midcatcd = "";
	private int minOrderCnt;
	/**
	 * The Naver fields are plain text stored under the same names as the request fields, with no
	 * check of their values.
	 */
	private String naverAgeGroup = "";
	private String naverAttribute = "";
	private String naverCategory = "";
	private String naverFl = "";
	private String naverGender = "";
	private String naverImportFlag = "";
	private String naverProductFlag = "";
	private String naverProductId = "";
	private String naverTag = "";
	private String onlyAdultFl = "";
	private String optionDisplayFl = "";
	private String payLimit = "";
	private String payLimitFl = "";
	/**
	 * The pd fields are stored as plain text and not read or combined anywhere in this class.
	 */
	private String pdDtlBackDec = "";
	private String pdDtlBackDecPrtLoc = "";
	private String pdDtlFrtDec = "";
	private String pdNmAddBackTxt = "";
	private String pdNmAddFrtTxt = "";
	private String pdPrtWay = "";
	private String relationFl = "";
	private String restockFl = "";
	/** Sale end date and time in ISO form (e.g. 9999-12-31T23:59:59), kept as text so the set stores as plain JSON. */
	private String salesEndYmd = "";
	/**
	 * Text here and in the register request, while the code search answer reads scmNo as an int.
	 */
	private String scmNo = "";
	private float sellerdc;
	private String shopcatno = "";
	private String shopcatsitenm = "";
	private String shortDescription = "";
	private String smlcatcd = "";
	private String stockFl = "";

	/**
	 * Overrides the parent's getter, so code holding this object as the parent type still reads
	 * this class's field.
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

	/**
	 * Stores null as given; only the starting value is guaranteed not to be null.
	 */
	@Override
	public void setCompno(String compno) {
		this.compno = compno;
	}

	@Override
	public String getShopcd() {
		return shopcd;
	}

	/**
	 * Writes this class's field; the parent's own state, if any, is not touched by this setter.
	 */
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

	/**
	 * title and useyn follow the same override pattern as the key fields above.
	 */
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

	/**
	 * The plain accessor pairs from here on neither trim, check nor copy, and a setter given null
	 * leaves its field null despite the "" start.
	 */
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

	/**
	 * Being an int, this getter never yields null, only 0 when unset.
	 */
	public int getDeliverySno() {
		return deliverySno;
	}

	public void setDeliverySno(int deliverySno) {
		this.deliverySno = deliverySno;
	}

	public String getDetailImageData() {
		return detailImageData;
	}

	public void setDetailImageData(String detailImageData) {
		this.detailImageData = detailImageData;
	}

	public String getDetailInfoAS() {
		return detailInfoAS;
	}

	public void setDetailInfoAS(String detailInfoAS) {
		this.detailInfoAS = detailInfoAS;
	}

	public String getDetailInfoDelivery() {
		return detailInfoDelivery;
	}

	public void setDetailInfoDelivery(String detailInfoDelivery) {
		this.detailInfoDelivery = detailInfoDelivery;
	}

	public String getDetailInfoExchange() {
		return detailInfoExchange;
	}

	public void setDetailInfoExchange(String detailInfoExchange) {
		this.detailInfoExchange = detailInfoExchange;
	}

	public String getDetailInfoRefund() {
		return detailInfoRefund;
	}

	public void setDetailInfoRefund(String detailInfoRefund) {
		this.detailInfoRefund = detailInfoRefund;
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

	/**
	 * Returns the stored float directly, 0.0 when never set.
	 */
	public float getFlatDc() {
		return flatDc;
	}

	public void setFlatDc(float flatDc) {
		this.flatDc = flatDc;
	}

	public String getGoodsColor() {
		return goodsColor;
	}

	public void setGoodsColor(String goodsColor) {
		this.goodsColor = goodsColor;
	}

	public String getGoodsDisplayMobileFl() {
		return goodsDisplayMobileFl;
	}

	public void setGoodsDisplayMobileFl(String goodsDisplayMobileFl) {
		this.goodsDisplayMobileFl = goodsDisplayMobileFl;
	}

	public String getGoodsPermission() {
		return goodsPermission;
	}

	public void setGoodsPermission(String goodsPermission) {
		this.goodsPermission = goodsPermission;
	}

	public String getGoodsPriceString() {
		return goodsPriceString;
	}

	public void setGoodsPriceString(String goodsPriceString) {
		this.goodsPriceString = goodsPriceString;
	}

	public String getGoodsSellMobileFl() {
		return goodsSellMobileFl;
	}

	public void setGoodsSellMobileFl(String goodsSellMobileFl) {
		this.goodsSellMobileFl = goodsSellMobileFl;
	}

	public String getGoodsState() {
		return goodsState;
	}

	public void setGoodsState(String goodsState) {
		this.goodsState = goodsState;
	}

	public String getImageStorage() {
		return imageStorage;
	}

	public void setImageStorage(String imageStorage) {
		this.imageStorage = imageStorage;
	}

	public String getImageUpdate() {
		return imageUpdate;
	}

	public void setImageUpdate(String imageUpdate) {
		this.imageUpdate = imageUpdate;
	}

	public String getImgDetailViewFl() {
		return imgDetailViewFl;
	}

	public void setImgDetailViewFl(String imgDetailViewFl) {
		this.imgDetailViewFl = imgDetailViewFl;
	}

	public String getImgOneOnOne() {
		return imgOneOnOne;
	}

	public void setImgOneOnOne(String imgOneOnOne) {
		this.imgOneOnOne = imgOneOnOne;
	}

	public String getIsCategory() {
		return isCategory;
	}

	public void setIsCategory(String isCategory) {
		this.isCategory = isCategory;
	}

	public String getLagcatcd() {
		return lagcatcd;
	}

	public void setLagcatcd(String lagcatcd) {
		this.lagcatcd = lagcatcd;
	}

	/**
	 * The order-count getters return 0 for an unset limit, which callers cannot tell apart from an
	 * explicit 0.
	 */
	public int getMaxOrderCnt() {
		return maxOrderCnt;
	}

	public void setMaxOrderCnt(int maxOrderCnt) {
		this.maxOrderCnt = maxOrderCnt;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getMidcatcd() {
		return midcatcd;
	}

	public void setMidcatcd(String midcatcd) {
		this.midcatcd = midcatcd;
	}

	public int getMinOrderCnt() {
		return minOrderCnt;
	}

	public void setMinOrderCnt(int minOrderCnt) {
		this.minOrderCnt = minOrderCnt;
	}

	public String getNaverAgeGroup() {
		return naverAgeGroup;
	}

	public void setNaverAgeGroup(String naverAgeGroup) {
		this.naverAgeGroup = naverAgeGroup;
	}

	public String getNaverAttribute() {
		return naverAttribute;
	}

	public void setNaverAttribute(String naverAttribute) {
		this.naverAttribute = naverAttribute;
	}

	public String getNaverCategory() {
		return naverCategory;
	}

	public void setNaverCategory(String naverCategory) {
		this.naverCategory = naverCategory;
	}

	public String getNaverFl() {
		return naverFl;
	}

	public void setNaverFl(String naverFl) {
		this.naverFl = naverFl;
	}

	public String getNaverGender() {
		return naverGender;
	}

	public void setNaverGender(String naverGender) {
		this.naverGender = naverGender;
	}

	public String getNaverImportFlag() {
		return naverImportFlag;
	}

	public void setNaverImportFlag(String naverImportFlag) {
		this.naverImportFlag = naverImportFlag;
	}

	public String getNaverProductFlag() {
		return naverProductFlag;
	}

	public void setNaverProductFlag(String naverProductFlag) {
		this.naverProductFlag = naverProductFlag;
	}

	public String getNaverProductId() {
		return naverProductId;
	}

	public void setNaverProductId(String naverProductId) {
		this.naverProductId = naverProductId;
	}

	public String getNaverTag() {
		return naverTag;
	}

	public void setNaverTag(String naverTag) {
		this.naverTag = naverTag;
	}

	public String getOnlyAdultFl() {
		return onlyAdultFl;
	}

	public void setOnlyAdultFl(String onlyAdultFl) {
		this.onlyAdultFl = onlyAdultFl;
	}

	public String getOptionDisplayFl() {
		return optionDisplayFl;
	}

	public void setOptionDisplayFl(String optionDisplayFl) {
		this.optionDisplayFl = optionDisplayFl;
	}

	public String getPayLimit() {
		return payLimit;
	}

	public void setPayLimit(String payLimit) {
		this.payLimit = payLimit;
	}

	public String getPayLimitFl() {
		return payLimitFl;
	}

	public void setPayLimitFl(String payLimitFl) {
		this.payLimitFl = payLimitFl;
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

	public String getPdPrtWay() {
		return pdPrtWay;
	}

	public void setPdPrtWay(String pdPrtWay) {
		this.pdPrtWay = pdPrtWay;
	}

	public String getRelationFl() {
		return relationFl;
	}

	public void setRelationFl(String relationFl) {
		this.relationFl = relationFl;
	}

	public String getRestockFl() {
		return restockFl;
	}

	public void setRestockFl(String restockFl) {
		this.restockFl = restockFl;
	}

	/**
	 * Parses the stored ISO text back to a LocalDateTime; "" gives null, and text holding a date
	 * without a time part throws DateTimeParseException.
	 */
	public LocalDateTime getSalesEndYmd() {
		return salesEndYmd == null || salesEndYmd.isEmpty() ? null : LocalDateTime.parse(salesEndYmd);
	}

	/**
	 * Stores toString's ISO text, and null as "". toString drops zero seconds, so 23:59:00 is kept
	 * as 23:59, which parse still reads back.
	 */
	public void setSalesEndYmd(LocalDateTime salesEndYmd) {
		this.salesEndYmd = salesEndYmd == null ? "" : salesEndYmd.toString();
	}

	public String getScmNo() {
		return scmNo;
	}

	public void setScmNo(String scmNo) {
		this.scmNo = scmNo;
	}

	public float getSellerdc() {
		return sellerdc;
	}

	public void setSellerdc(float sellerdc) {
		this.sellerdc = sellerdc;
	}

	/**
	 * shopcatno and shopcatsitenm are kept as text and are not linked here to the separate
	 * category code fields.
	 */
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

	public String getShortDescription() {
		return shortDescription;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public String getSmlcatcd() {
		return smlcatcd;
	}

	public void setSmlcatcd(String smlcatcd) {
		this.smlcatcd = smlcatcd;
	}

	public String getStockFl() {
		return stockFl;
	}

	/**
	 * Stored without checking its value, like every other plain setter in this class.
	 */
	public void setStockFl(String stockFl) {
		this.stockFl = stockFl;
	}
}
