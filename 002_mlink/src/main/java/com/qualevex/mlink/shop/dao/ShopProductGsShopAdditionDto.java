/*
 * Holds one product's per-shop settings as a mutable bean that extends ShopProductAdditionDto,
 * adding strings, ints and floats, each with a plain getter and setter pair. Every accessor
 * declared here reads or writes only its own field, so the fields share no state and calls may
 * come in any order. Values are stored exactly as passed, with no checking, trimming or defaulting
 * beyond Java's own. Unset strings stay null, unset ints read 0 and unset floats read 0.0f.
 */
package com.qualevex.mlink.shop.dao;

/**
 * Each accessor declared in this class touches only a field declared in this class, so nothing
 * here reads or writes state inherited from ShopProductAdditionDto.
 */
public class ShopProductGsShopAdditionDto extends ShopProductAdditionDto
{
	/**
	 * The first six strings take whatever values callers supply. This class enforces no relation
	 * or uniqueness among them, so two objects may hold identical values, and any of them may be
	 * null.
	 */
	private String compno;
	private String shopcd;
	private String shopid;
	private String shopseq;
	private String seq;
	private String title;
	
	/**
	 * useAdditionalCategory is separate from the four category codes after it. Setting the flag
	 * does not clear or fill the codes, and setting a code does not change the flag, so callers
	 * must keep the flag and codes consistent themselves.
	 */
	private String useAdditionalCategory;
	private String lagcatcd;
	private String midcatcd;
	private String smlcatcd;
	private String detcatcd;

	/**
	 * These two strings are independent of the category codes above; no accessor copies or derives
	 * one from another.
	 */
	private String shopcatno;
	private String shopcatsitenm;

	/**
	 * As with the category group, useAdditionalDisplayStore and the seven display-store strings
	 * after it are stored independently. For example, the flag may be null while displayStoreNo
	 * holds a value, and the object keeps both unchanged.
	 */
	private String useAdditionalDisplayStore;
	private String displayStoreGroup;
	private String displayStoreLarge;
	private String displayStoreMid;
	private String displayStoreSmall;
	private String displayStoreDetail;
	private String displayStoreNo;
	private String displayStoreName;
	
	private String mdGubunId;
	private String mdId;
	
	private String brandSearchText;
	private String brandId;
	private String brandName;
	
	private String imgOneOnOne;
	private String imgThreeOnFour;
	
	/**
	 * packageQuantity is a primitive int, so an object never given a quantity reports 0, exactly
	 * like one explicitly set to 0. This class cannot tell "unset" apart from zero.
	 */
	private int packageQuantity;
	private String manufacturer;
	private String vatType;
	
	/**
	 * commdc is a single-precision float. A value such as 12.5 is stored exactly, but 0.1 is held
	 * as the nearest float, about 0.100000001, so sums or equality checks on these fields can
	 * drift from decimal amounts.
	 */
	private float commdc;
	
	/**
	 * weight and weightUnit are kept apart and never converted. Setting weight to 500 leaves
	 * weightUnit null until it is set separately, and changing the unit does not rescale the
	 * number.
	 */
	private int weight;
	private String weightUnit;
	
	private String optionDisplayType;
	private String hasExtraPriceOption;
	/**
	 * orderableQty and stockAlertQty are unrelated ints. A stock alert larger than the orderable
	 * quantity, or either value negative, is accepted as is.
	 */
	private int orderableQty;
	
	private int stockAlertQty;
	
	/**
	 * The Yn-suffixed flags are Strings, not booleans, so they can hold null or any text. Nothing
	 * in this class narrows them to two values, so code that compares them must handle null and
	 * unexpected text.
	 */
	private String paraImPrdYn;
	private String adultChkYn;
	private String safetyCertChkYn;

	/**
	 * suppNotifyText is an unbounded String with no length or content check here.
	 */
	private String suppNotifyText;
	
	/**
	 * These four discount-style floats share the precision note above. No range is enforced, so
	 * negative values or values over 100 are stored unchanged.
	 */
	private float sellerdc;
	private float dcrate;
	private float flatdc;
	private float margindc;
	
	/**
	 * deliveryType, collectType and deliveryCompany are free-form strings with no fixed set of
	 * values checked in this class.
	 */
	private String deliveryType;
	private String collectType;
	private String deliveryCompany;
	private String cvsRetFalg;
	/**
	 * deliveryFee and deliveryFeeExemptionPrice are ints whose unset value is 0, while their flags
	 * are nullable strings. For example, deliveryFeeExemptionYN may be null while
	 * deliveryFeeExemptionPrice is 30000; the object keeps both unchanged and does not link them.
	 */
	private int deliveryFee;
	private String addDeliveryCostYN;
	private String deliveryFeeType;
	private String deliveryFeeExemptionYN;
	private int deliveryFeeExemptionPrice;

	/**
	 * Each YN flag is followed by an int amount, and the pairs are independent. Setting returnFee
	 * to 3000 does not set returnFeeYN, and clearing the flag leaves the amount in place.
	 */
	private String returnFeeYN;
	private int returnFee;
	private String exchangeFeeYN;
	private int exchangeFee;
	
	/**
	 * The Jeju and islands-mountains fields repeat the same flag-and-amount pattern for delivery,
	 * return and exchange. jejuAndIslandsMountainsYN does not gate any of the values after it, so
	 * every one of them can be read and written regardless of its value.
	 */
	private String jejuAndIslandsMountainsYN;
	private String jejuShippingAvailableYN;
	private String jejuAddDeliveryFeeYN;
	private int jejuAddDeliveryFee;
	private String jejuAddReturnFeeYN;
	private int jejuAddReturnFee;
	private String jejuAddExchangeFeeYN;
	private int jejuAddExchangeFee;
	private String islandsMountainsShippingAvailableYN;
	private String islandsMountainsAddDeliveryFeeYN;
	private int islandsMountainsAddDeliveryFee;
	private String islandsMountainsAddReturnFeeYN;
	private int islandsMountainsAddReturnFee;
	private String islandsMountainsAddExchangeFeeYN;
	private int islandsMountainsAddExchangeFee;
	/**
	 * refundedAt is a String, not a date or time type, so no parsing or format check happens when
	 * it is set or read.
	 */
	private String refundedAt;
	
	/**
	 * These five code strings are stored verbatim. Any lookup that turns them into addresses or
	 * measurements happens outside this class.
	 */
	private String shippingOriginCode;
	private String returnAddressCode;
	private String packShipFlag;
	private String weightCode;
	private String lenthCode;
	
	/**
	 * isCustomeMade is a String despite the "is" prefix, so it can be null or any text rather than
	 * true or false.
	 */
	private String isCustomeMade;
	/**
	 * standardShippingDate and sameDayShippingCutoffTime are plain strings, so a malformed date or
	 * time is accepted here without error.
	 */
	private String standardShippingDate;
	private String sameDayShippingCutoffTime;
	
	/**
	 * These six strings are independent of title and of one another. Setting prodnmaddfront, for
	 * instance, does not alter title or any other stored name.
	 */
	private String collectiveapplication;
	private String collectiveappvalue;
	private String titleyn;
	private String prodnmoutput;
	private String prodnmaddfront;
	private String prodnmaddback;
	
	/**
	 * The size values X, Y, W and H are Strings, not numbers, so "120" and " 120" are distinct
	 * values. Converting them to numbers is left to the code that reads them.
	 */
	private String changesize;
	private String changeSizeX;
	private String changeSizeY;
	private String changeSizeW;
	private String changeSizeH;
	private String mirrorImgYN;
	/**
	 * The detail fields come in three groups of three, covering keyword, product code and product
	 * name. Every field is stored separately, and nothing here combines them.
	 */
	private String detailkeywordb;
	private String detailKeywordL;
	private String detailKeywordR;
	private String detailproductcodeb;
	private String detailProductCodeL;
	private String detailProductCodeR;
	private String detailproductnameb;
	private String detailProductNameL;
	private String detailProductNameR;
	private String proddetailfront;
	private String proddetailback;
	private String proddetailoutput;
	
	/**
	 * Getters return the stored reference directly. Because String is immutable, a caller cannot
	 * change the field through the returned value, only by calling the matching setter.
	 */
	public String getCompno() {
		return compno;
	}

	/**
	 * Setters assign without checks, so null, empty or whitespace-only text is stored as given and
	 * overwrites any earlier value.
	 */
	public void setCompno(String compno) {
		this.compno = compno;
	}

	public String getShopcd() {
		return shopcd;
	}

	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public String getShopseq() {
		return shopseq;
	}

	public void setShopseq(String shopseq) {
		this.shopseq = shopseq;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUseAdditionalCategory() {
		return useAdditionalCategory;
	}

	public void setUseAdditionalCategory(String useAdditionalCategory) {
		this.useAdditionalCategory = useAdditionalCategory;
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

	public String getUseAdditionalDisplayStore() {
		return useAdditionalDisplayStore;
	}

	public void setUseAdditionalDisplayStore(String useAdditionalDisplayStore) {
		this.useAdditionalDisplayStore = useAdditionalDisplayStore;
	}

	public String getDisplayStoreGroup() {
		return displayStoreGroup;
	}

	public void setDisplayStoreGroup(String displayStoreGroup) {
		this.displayStoreGroup = displayStoreGroup;
	}

	public String getDisplayStoreLarge() {
		return displayStoreLarge;
	}

	public void setDisplayStoreLarge(String displayStoreLarge) {
		this.displayStoreLarge = displayStoreLarge;
	}

	public String getDisplayStoreMid() {
		return displayStoreMid;
	}

	public void setDisplayStoreMid(String displayStoreMid) {
		this.displayStoreMid = displayStoreMid;
	}

	public String getDisplayStoreSmall() {
		return displayStoreSmall;
	}

	public void setDisplayStoreSmall(String displayStoreSmall) {
		this.displayStoreSmall = displayStoreSmall;
	}

	public String getDisplayStoreDetail() {
		return displayStoreDetail;
	}

	public void setDisplayStoreDetail(String displayStoreDetail) {
		this.displayStoreDetail = displayStoreDetail;
	}

	public String getDisplayStoreNo() {
		return displayStoreNo;
	}

	public void setDisplayStoreNo(String displayStoreNo) {
		this.displayStoreNo = displayStoreNo;
	}

	public String getDisplayStoreName() {
		return displayStoreName;
	}

	public void setDisplayStoreName(String displayStoreName) {
		this.displayStoreName = displayStoreName;
	}

	public String getMdGubunId() {
		return mdGubunId;
	}

	public void setMdGubunId(String mdGubunId) {
		this.mdGubunId = mdGubunId;
	}

	public String getMdId() {
		return mdId;
	}

	public void setMdId(String mdId) {
		this.mdId = mdId;
	}

	public String getBrandSearchText() {
		return brandSearchText;
	}

	public void setBrandSearchText(String brandSearchText) {
		this.brandSearchText = brandSearchText;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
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

	/**
	 * Primitive getters return a copy of the value, so changing the returned int does not affect
	 * the object.
	 */
	public int getPackageQuantity() {
		return packageQuantity;
	}

	public void setPackageQuantity(int packageQuantity) {
		this.packageQuantity = packageQuantity;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public String getVatType() {
		return vatType;
	}

	public void setVatType(String vatType) {
		this.vatType = vatType;
	}

	/**
	 * Returns the float exactly as stored. The rounding described at the field happens when a
	 * value is assigned, not here.
	 */
	public float getCommdc() {
		return commdc;
	}

	public void setCommdc(float commdc) {
		this.commdc = commdc;
	}

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public String getWeightUnit() {
		return weightUnit;
	}

	public void setWeightUnit(String weightUnit) {
		this.weightUnit = weightUnit;
	}

	public String getOptionDisplayType() {
		return optionDisplayType;
	}

	public void setOptionDisplayType(String optionDisplayType) {
		this.optionDisplayType = optionDisplayType;
	}

	public String getHasExtraPriceOption() {
		return hasExtraPriceOption;
	}

	public void setHasExtraPriceOption(String hasExtraPriceOption) {
		this.hasExtraPriceOption = hasExtraPriceOption;
	}

	public int getOrderableQty() {
		return orderableQty;
	}

	public void setOrderableQty(int orderableQty) {
		this.orderableQty = orderableQty;
	}

	public int getStockAlertQty() {
		return stockAlertQty;
	}

	public void setStockAlertQty(int stockAlertQty) {
		this.stockAlertQty = stockAlertQty;
	}

	public String getParaImPrdYn() {
		return paraImPrdYn;
	}

	public void setParaImPrdYn(String paraImPrdYn) {
		this.paraImPrdYn = paraImPrdYn;
	}

	public String getAdultChkYn() {
		return adultChkYn;
	}

	public void setAdultChkYn(String adultChkYn) {
		this.adultChkYn = adultChkYn;
	}

	public String getSafetyCertChkYn() {
		return safetyCertChkYn;
	}

	public void setSafetyCertChkYn(String safetyCertChkYn) {
		this.safetyCertChkYn = safetyCertChkYn;
	}

	public String getSuppNotifyText() {
		return suppNotifyText;
	}

	public void setSuppNotifyText(String suppNotifyText) {
		this.suppNotifyText = suppNotifyText;
	}

	public float getSellerdc() {
		return sellerdc;
	}

	public void setSellerdc(float sellerdc) {
		this.sellerdc = sellerdc;
	}

	/**
	 * Here the setter comes before its getter. The order of members in source has no effect on
	 * behaviour.
	 */
	public void setDcrate(float dcrate) {
		this.dcrate = dcrate;
	}
	
	public float getDcrate() {
		return dcrate;
	}

	public float getFlatdc() {
		return flatdc;
	}

	public void setFlatdc(float flatdc) {
		this.flatdc = flatdc;
	}

	public float getMargindc() {
		return margindc;
	}

	public void setMargindc(float margindc) {
		this.margindc = margindc;
	}

	public String getDeliveryType() {
		return deliveryType;
	}

	public void setDeliveryType(String deliveryType) {
		this.deliveryType = deliveryType;
	}

	public String getCollectType() {
		return collectType;
	}

	public void setCollectType(String collectType) {
		this.collectType = collectType;
	}

	public String getDeliveryCompany() {
		return deliveryCompany;
	}

	public void setDeliveryCompany(String deliveryCompany) {
		this.deliveryCompany = deliveryCompany;
	}

	public String getCvsRetFalg() {
		return cvsRetFalg;
	}

	public void setCvsRetFalg(String cvsRetFalg) {
		this.cvsRetFalg = cvsRetFalg;
	}

	/**
	 * Returns 0 when no fee was ever set, so a caller cannot tell an unset fee from a fee of zero.
	 */
	public int getDeliveryFee() {
		return deliveryFee;
	}

	public void setDeliveryFee(int deliveryFee) {
		this.deliveryFee = deliveryFee;
	}

	public String getAddDeliveryCostYN() {
		return addDeliveryCostYN;
	}

	public void setAddDeliveryCostYN(String addDeliveryCostYN) {
		this.addDeliveryCostYN = addDeliveryCostYN;
	}

	public String getDeliveryFeeType() {
		return deliveryFeeType;
	}

	public void setDeliveryFeeType(String deliveryFeeType) {
		this.deliveryFeeType = deliveryFeeType;
	}

	public String getDeliveryFeeExemptionYN() {
		return deliveryFeeExemptionYN;
	}

	public void setDeliveryFeeExemptionYN(String deliveryFeeExemptionYN) {
		this.deliveryFeeExemptionYN = deliveryFeeExemptionYN;
	}

	public int getDeliveryFeeExemptionPrice() {
		return deliveryFeeExemptionPrice;
	}

	public void setDeliveryFeeExemptionPrice(int deliveryFeeExemptionPrice) {
		this.deliveryFeeExemptionPrice = deliveryFeeExemptionPrice;
	}

	public String getReturnFeeYN() {
		return returnFeeYN;
	}

	public void setReturnFeeYN(String returnFeeYN) {
		this.returnFeeYN = returnFeeYN;
	}

	public int getReturnFee() {
		return returnFee;
	}

	public void setReturnFee(int returnFee) {
		this.returnFee = returnFee;
	}

	public String getExchangeFeeYN() {
		return exchangeFeeYN;
	}

	public void setExchangeFeeYN(String exchangeFeeYN) {
		this.exchangeFeeYN = exchangeFeeYN;
	}

	public int getExchangeFee() {
		return exchangeFee;
	}

	public void setExchangeFee(int exchangeFee) {
		this.exchangeFee = exchangeFee;
	}

	/**
	 * Returns the stored flag unchanged. It is not recomputed from the Jeju or islands-mountains
	 * fields that follow it.
	 */
	public String getJejuAndIslandsMountainsYN() {
		return jejuAndIslandsMountainsYN;
	}

	public void setJejuAndIslandsMountainsYN(String jejuAndIslandsMountainsYN) {
		this.jejuAndIslandsMountainsYN = jejuAndIslandsMountainsYN;
	}

	public String getJejuShippingAvailableYN() {
		return jejuShippingAvailableYN;
	}

	public void setJejuShippingAvailableYN(String jejuShippingAvailableYN) {
		this.jejuShippingAvailableYN = jejuShippingAvailableYN;
	}

	public String getJejuAddDeliveryFeeYN() {
		return jejuAddDeliveryFeeYN;
	}

	public void setJejuAddDeliveryFeeYN(String jejuAddDeliveryFeeYN) {
		this.jejuAddDeliveryFeeYN = jejuAddDeliveryFeeYN;
	}

	public int getJejuAddDeliveryFee() {
		return jejuAddDeliveryFee;
	}

	public void setJejuAddDeliveryFee(int jejuAddDeliveryFee) {
		this.jejuAddDeliveryFee = jejuAddDeliveryFee;
	}

	public String getJejuAddReturnFeeYN() {
		return jejuAddReturnFeeYN;
	}

	public void setJejuAddReturnFeeYN(String jejuAddReturnFeeYN) {
		this.jejuAddReturnFeeYN = jejuAddReturnFeeYN;
	}

	public int getJejuAddReturnFee() {
		return jejuAddReturnFee;
	}

	public void setJejuAddReturnFee(int jejuAddReturnFee) {
		this.jejuAddReturnFee = jejuAddReturnFee;
	}

	public String getJejuAddExchangeFeeYN() {
		return jejuAddExchangeFeeYN;
	}

	public void setJejuAddExchangeFeeYN(String jejuAddExchangeFeeYN) {
		this.jejuAddExchangeFeeYN = jejuAddExchangeFeeYN;
	}

	public int getJejuAddExchangeFee() {
		return jejuAddExchangeFee;
	}

	public void setJejuAddExchangeFee(int jejuAddExchangeFee) {
		this.jejuAddExchangeFee = jejuAddExchangeFee;
	}

	public String getIslandsMountainsShippingAvailableYN() {
		return islandsMountainsShippingAvailableYN;
	}

	public void setIslandsMountainsShippingAvailableYN(String islandsMountainsShippingAvailableYN) {
		this.islandsMountainsShippingAvailableYN = islandsMountainsShippingAvailableYN;
	}

	public String getIslandsMountainsAddDeliveryFeeYN() {
		return islandsMountainsAddDeliveryFeeYN;
	}

	public void setIslandsMountainsAddDeliveryFeeYN(String islandsMountainsAddDeliveryFeeYN) {
		this.islandsMountainsAddDeliveryFeeYN = islandsMountainsAddDeliveryFeeYN;
	}

	public int getIslandsMountainsAddDeliveryFee() {
		return islandsMountainsAddDeliveryFee;
	}

	public void setIslandsMountainsAddDeliveryFee(int islandsMountainsAddDeliveryFee) {
		this.islandsMountainsAddDeliveryFee = islandsMountainsAddDeliveryFee;
	}

	public String getIslandsMountainsAddReturnFeeYN() {
		return islandsMountainsAddReturnFeeYN;
	}

	public void setIslandsMountainsAddReturnFeeYN(String islandsMountainsAddReturnFeeYN) {
		this.islandsMountainsAddReturnFeeYN = islandsMountainsAddReturnFeeYN;
	}

	public int getIslandsMountainsAddReturnFee() {
		return islandsMountainsAddReturnFee;
	}

	public void setIslandsMountainsAddReturnFee(int islandsMountainsAddReturnFee) {
		this.islandsMountainsAddReturnFee = islandsMountainsAddReturnFee;
	}

	public String getIslandsMountainsAddExchangeFeeYN() {
		return islandsMountainsAddExchangeFeeYN;
	}

	public void setIslandsMountainsAddExchangeFeeYN(String islandsMountainsAddExchangeFeeYN) {
		this.islandsMountainsAddExchangeFeeYN = islandsMountainsAddExchangeFeeYN;
	}

	public int getIslandsMountainsAddExchangeFee() {
		return islandsMountainsAddExchangeFee;
	}

	public void setIslandsMountainsAddExchangeFee(int islandsMountainsAddExchangeFee) {
		this.islandsMountainsAddExchangeFee = islandsMountainsAddExchangeFee;
	}

	/**
	 * Returns the raw text stored by setRefundedAt, with no date parsing.
	 */
	public String getRefundedAt() {
		return refundedAt;
	}

	public void setRefundedAt(String refundedAt) {
		this.refundedAt = refundedAt;
	}

	public String getShippingOriginCode() {
		return shippingOriginCode;
	}

	public void setShippingOriginCode(String shippingOriginCode) {
		this.shippingOriginCode = shippingOriginCode;
	}

	public String getReturnAddressCode() {
		return returnAddressCode;
	}

	public void setReturnAddressCode(String returnAddressCode) {
		this.returnAddressCode = returnAddressCode;
	}

	public String getPackShipFlag() {
		return packShipFlag;
	}

	public void setPackShipFlag(String packShipFlag) {
		this.packShipFlag = packShipFlag;
	}

	public String getWeightCode() {
		return weightCode;
	}

	public void setWeightCode(String weightCode) {
		this.weightCode = weightCode;
	}

	public String getLenthCode() {
		return lenthCode;
	}

	public void setLenthCode(String lenthCode) {
		this.lenthCode = lenthCode;
	}

	/**
	 * Under JavaBeans naming, this getter and setter pair exposes a property called isCustomeMade,
	 * because only the get and set prefixes are stripped from the method names.
	 */
	public String getIsCustomeMade() {
		return isCustomeMade;
	}

	public void setIsCustomeMade(String isCustomeMade) {
		this.isCustomeMade = isCustomeMade;
	}

	public String getStandardShippingDate() {
		return standardShippingDate;
	}

	public void setStandardShippingDate(String standardShippingDate) {
		this.standardShippingDate = standardShippingDate;
	}

	public String getSameDayShippingCutoffTime() {
		return sameDayShippingCutoffTime;
	}

	public void setSameDayShippingCutoffTime(String sameDayShippingCutoffTime) {
		this.sameDayShippingCutoffTime = sameDayShippingCutoffTime;
	}

	public String getCollectiveapplication() {
		return collectiveapplication;
	}

	public void setCollectiveapplication(String collectiveapplication) {
		this.collectiveapplication = collectiveapplication;
	}

	public String getCollectiveappvalue() {
		return collectiveappvalue;
	}

	public void setCollectiveappvalue(String collectiveappvalue) {
		this.collectiveappvalue = collectiveappvalue;
	}

	public String getTitleyn() {
		return titleyn;
	}

	public void setTitleyn(String titleyn) {
		this.titleyn = titleyn;
	}

	public String getProdnmoutput() {
		return prodnmoutput;
	}

	public void setProdnmoutput(String prodnmoutput) {
		this.prodnmoutput = prodnmoutput;
	}

	public String getProdnmaddfront() {
		return prodnmaddfront;
	}

	public void setProdnmaddfront(String prodnmaddfront) {
		this.prodnmaddfront = prodnmaddfront;
	}

	public String getProdnmaddback() {
		return prodnmaddback;
	}

	public void setProdnmaddback(String prodnmaddback) {
		this.prodnmaddback = prodnmaddback;
	}

	public String getChangesize() {
		return changesize;
	}

	public void setChangesize(String changesize) {
		this.changesize = changesize;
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

	public String getChangeSizeW() {
		return changeSizeW;
	}

	public void setChangeSizeW(String changeSizeW) {
		this.changeSizeW = changeSizeW;
	}

	public String getChangeSizeH() {
		return changeSizeH;
	}

	public void setChangeSizeH(String changeSizeH) {
		this.changeSizeH = changeSizeH;
	}

	public String getMirrorImgYN() {
		return mirrorImgYN;
	}

	public void setMirrorImgYN(String mirrorImgYN) {
		this.mirrorImgYN = mirrorImgYN;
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

	public String getDetailProductNameL() {
		return detailProductNameL;
	}

	public void setDetailProductNameL(String detailProductNameL) {
		this.detailProductNameL = detailProductNameL;
	}

	public String getDetailProductNameR() {
		return detailProductNameR;
	}

	public void setDetailProductNameR(String detailProductNameR) {
		this.detailProductNameR = detailProductNameR;
	}

	public String getProddetailfront() {
		return proddetailfront;
	}

	public void setProddetailfront(String proddetailfront) {
		this.proddetailfront = proddetailfront;
	}

	public String getProddetailback() {
		return proddetailback;
	}

	public void setProddetailback(String proddetailback) {
		this.proddetailback = proddetailback;
	}

	/**
	 * As with setDcrate, this setter comes before its getter, with no effect on behaviour. It
	 * overwrites proddetailoutput unconditionally.
	 */
	public void setProddetailoutput(String proddetailoutput) {
		this.proddetailoutput = proddetailoutput;
	}
	
	/**
	 * Returns proddetailoutput as last stored, or null if setProddetailoutput was never called.
	 */
	public String getProddetailoutput() {
		return proddetailoutput;
	}
}
