/*
 * Holds one shop's product registration settings on top of ShopProductAdditionDto: category codes,
 * tax, display and adult flags, shipping fees, title and remark text pieces, discount and margin
 * figures, image adjustments and detail-description insert settings. Almost every member is a
 * plain getter and setter pair that stores and returns its value as given, with no check and no
 * link between fields. Some accessors carry @Override (company number, title, shop sequence, the
 * discount, margin and commission figures, angle, scale percent), so code holding the parent type
 * reads and writes this object's fields. Angle and scale percent can be set from a double, stored
 * directly, or from a String, parsed and replaced by 0.0 when parsing fails.
 */
package com.qualevex.mlink.shop.dao;

public class ShopMelchiAdditionalDto extends ShopProductAdditionDto {

	/**
	 * Capitalised field, read and written only through the overridden getCompno and setCompno
	 * below.
	 */
	private String Compno;
	private String shopseq; // 쇼핑몰 순번
	private String shopId; // 상품등록 완료시 쇼핑몰상품번호
	private String title; // 쇼핑몰에 보여지는 상품명

	/**
	 * Kept as a raw string like every flag here, so its encoding is up to whoever sets and reads
	 * it.
	 */
	private String isCategory;
	private String lagcatcd; // 대분류
	private String midcatcd; // 중분류
	private String smlcatcd; // 소분류
	private String detcatcd; // 세분류
	private String shopcatno; // 쇼핑몰별 카테고리코드 : brandCode
	private String shopcatsitenm; // 쇼핑몰별 카테고리 = categoryinfo.searchAuthority

	/**
	 * The Yn-suffixed flags are stored exactly as passed. Nothing trims, upper-cases or checks
	 * them, so "y", "Y" and null stay three different values.
	 */
	private String isTaxedYn;
	private String saleDisplayTypeYn;
	private String isAdultAuthYn;
	private String isUsedProductOptionYn;
	private String overseas_goods_sales_Yn;
	private String releaseTerm;
	private String shippingMethodYn;
	private String isAdditionalShippingFee;
	/**
	 * Fee amounts in this block are Strings. Unlike expprc, nothing here guarantees they hold
	 * numbers.
	 */
	private String additionalShippingFee;
	
	private String titleUseYn;
	private String totalApplicationYn;
	private String productDiRegMethodYn;
	private String prodnmout;
	private String prodnmstart;
	private String prodnmend;
	private String remarkstart;
	private String remarkend;
	private String remarkendout;
	/**
	 * The base shipping fee type and its numbered Tmp variants are separate fields. Setting one
	 * never updates or clears the others.
	 */
	private String shippingFeeType;
	private String shippingFeePayTypeTmp2;
	private String shippingFeeTypeTmp3;
	private String shippingFeePayTypeTmp4;
	private String shippingFeeTmp2;
	private String shippingFeeTmp4;
	private String freeShippingAmount;
	
	/**
	 * The UI_-prefixed setters assign without "this." because their parameters are spelled uI_ and
	 * so don't shadow these fields.
	 */
	private String UI_limitCntUseYn;
	private String UI_quantityCntUseYn;
	private String UI_limitCnt;
	private String returnShippingFee;
	private String changeShippingFee;
	private String isReturnedAddressYn;
	
	/**
	 * Stored as float, so decimal inputs are approximated. For example, 0.1f holds about
	 * 0.100000001, and sums of such values can drift in the last digits.
	 */
	private float sellerDc;
	private float dc;
	private float flatDc;
	private float margin;
	private float commission;
	private String freeDelivery;

	
	
	/**
	 * Primitive int, so it reads 0 when never set, whereas the String fields read null.
	 */
	private int expprc; // 실질배송비용
	
	
	// 쇼핑몰별 특성 변경 내역 처리
	private String changesize; // 조정사이트 여부 true : 조정
	/**
	 * All four size values are Strings, so a blank or non-numeric size is accepted and kept.
	 */
	private String changeSizeX; // 변경할 이미지 세로길이
	private String changeSizeY; // 변경할 이미지 가로길이
	private String changeSizeW; // 이미지 넓이
	private String changeSizeH; // 이미지 높이
	
	/**
	 * Each insert feature has a switch field ending in lower-case b plus separate L and R text
	 * fields. The three are set independently, and a "TRUE" switch does not require L or R to be
	 * filled.
	 */
	private String detailkeywordb; // TRUE면 상세설명 상단에 키워드 삽입
	private String detailKeywordL;
	private String detailKeywordR;

	private String detailproductcodeb; // TRUE면 상세설명 상단에 상품코드 삽입
	private String detailProductCodeL;
	private String detailProductCodeR;
	
	private String detailproductnameb; // TRUE면 상세설명 상단에 상품명 삽입
	private String detailProdcutNameL;
	private String detailProdcutNameR;	
	
	/**
	 * Two separate switches, one for the left text and one for the right, each paired with its own
	 * text field, following the same pattern as the detail inserts above.
	 */
	private String addoptionlb;
	private String addOptionL;
	private String addoptionrb;
	private String addOptionR;	
	
	/**
	 * Kept as a raw string flag like the Yn fields. No image is changed by this class.
	 */
	private String mirrorImgYN; // 이미지 좌우 반전여부
	

	
	
	
	/**
	 * Defaults to 0.0 until a setter runs. It is not limited to any range of degrees.
	 */
	private double angle;
	/**
	 * Parses the text as a double, so "12.5" gives 12.5, " 90 " gives 90.0 because parseDouble
	 * trims, and "1e2" gives 100.0.
	 */
	@Override
	public void setAngle(String input) {
        try {
            this.angle = Double.parseDouble(input);
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting angle to 0.");
            this.angle = 0.0;
        }
	}
	/**
	 * Stores the value exactly, so -45, 370 or NaN are kept unchanged.
	 */
	@Override
	public void setAngle(double input) {
        try {
            this.angle = input;
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting angle to 0.");
            this.angle = 0.0;
        }
	}
	/**
	 * Returns the stored value, or 0.0 when neither setAngle overload has been called.
	 */
	@Override
	public double getAngle() {
		return this.angle;
	}
	
	/**
	 * Defaults to 0.0. It is stored as the percent number itself, so 150 stays 150.0 rather than
	 * 1.5.
	 */
	private double scalePercent;
	/**
	 * Stores the double as given, with no range check.
	 */
	@Override
	public void setScalePercent(double input) {
        try {
        	this.scalePercent = input;
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting angle to 0.");
            this.angle = 0.0;
        }
	}
	/**
	 * Same parsing as setAngle(String): "150" gives 150.0. A non-numeric string sets 0.0 after
	 * printing a message, and null throws NullPointerException out of the method.
	 */
	@Override
	public void setScalePercent(String input) {
        try {
            this.scalePercent = Double.parseDouble(input);
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting scale percent to 0.");
            this.scalePercent = 0.0;
        }
	}
	/**
	 * Returns the stored percent unchanged.
	 */
	@Override
	public double getScalePercent() {
		return this.scalePercent;
	}
	
	
	/**
	 * The category codes from here on have plain accessors. Each level is stored on its own, and
	 * nothing checks that a lower level matches its parent level.
	 */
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

	
	
	/**
	 * Returns the raw string. Whether "true" or "TRUE" counts as set is not decided here.
	 */
	public String getChangesize() {
		return changesize;
	}
	public void setChangesize(String changesize) {
		this.changesize = changesize;
	}
	public String getDetailkeywordb() {
		return detailkeywordb;
	}
	public void setDetailkeywordb(String detailkeywordb) {
		this.detailkeywordb = detailkeywordb;
	}
	public String getDetailproductcodeb() {
		return detailproductcodeb;
	}
	public void setDetailproductcodeb(String detailproductcodeb) {
		this.detailproductcodeb = detailproductcodeb;
	}
	public String getDetailproductnameb() {
		return detailproductnameb;
	}
	public void setDetailproductnameb(String detailproductnameb) {
		this.detailproductnameb = detailproductnameb;
	}
	public String getAddoptionlb() {
		return addoptionlb;
	}
	public void setAddoptionlb(String addoptionlb) {
		this.addoptionlb = addoptionlb;
	}
	public String getAddoptionrb() {
		return addoptionrb;
	}
	public void setAddoptionrb(String addoptionrb) {
		this.addoptionrb = addoptionrb;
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
	public String getAddOptionL() {
		return addOptionL;
	}
	public void setAddOptionL(String addOptionL) {
		this.addOptionL = addOptionL;
	}
	public String getAddOptionR() {
		return addOptionR;
	}
	public void setAddOptionR(String addOptionR) {
		this.addOptionR = addOptionR;
	}
	/**
	 * Yes/no switch for the additional fee. It is stored apart from the additionalShippingFee
	 * amount.
	 */
	public String getIsAdditionalShippingFee() {
		return isAdditionalShippingFee;
	}
	public void setIsAdditionalShippingFee(String isAdditionalShippingFee) {
		this.isAdditionalShippingFee = isAdditionalShippingFee;
	}
	public String getFreeDelivery() {
		return freeDelivery;
	}
	public void setFreeDelivery(String freeDelivery) {
		this.freeDelivery = freeDelivery;
	}
	public String getShippingFeeType() {
		return shippingFeeType;
	}
	public void setShippingFeeType(String shippingFeeType) {
		this.shippingFeeType = shippingFeeType;
	}
	/**
	 * Overrides the parent accessor so company-number reads and writes go to this class's Compno
	 * field.
	 */
	@Override
	public String getCompno() {
		return Compno;
	}
	@Override
	public void setCompno(String compno) {
		// Assigns without "this." because the parameter is lower-case compno, which doesn't shadow
		// Compno.
		Compno = compno;
	}
	/**
	 * This and the following discount, margin and commission accessors override the parent's.
	 * Their values pass through as floats with no rounding.
	 */
	@Override
	public float getSellerDc() {
		return sellerDc;
	}
	@Override
	public void setSellerDc(float sellerDc) {
		this.sellerDc = sellerDc;
	}
	@Override
	public float getDc() {
		return dc;
	}
	@Override
	public void setDc(float dc) {
		this.dc = dc;
	}
	@Override
	public float getFlatDc() {
		return flatDc;
	}
	@Override
	public void setFlatDc(float flatDc) {
		this.flatDc = flatDc;
	}
	@Override
	public float getMargin() {
		return margin;
	}
	@Override
	public void setMargin(float margin) {
		this.margin = margin;
	}
	@Override
	public float getCommission() {
		return commission;
	}
	@Override
	public void setCommission(float commission) {
		this.commission = commission;
	}
	
	
	
	/**
	 * Not an override, so only code holding this subclass type can reach it.
	 */
	public int getExpprc() {
		return expprc;
	}
	public void setExpprc(int expprc) {
		this.expprc = expprc;
	}
	
	/**
	 * Overrides the parent so the title set through either type is the one stored here.
	 */
	@Override
	public String getTitle() {
		return title;
	}
	@Override
	public void setTitle(String title) {
		this.title = title;
	}
	
	
	/**
	 * Overridden like the title. The shopId accessors below are not overrides.
	 */
	@Override
	public String getShopseq() {
		return shopseq;
	}
	@Override
	public void setShopseq(String shopseq) {
		this.shopseq = shopseq;
	}
	public String getShopId() {
		return shopId;
	}
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	
	public String getProdnmout() {
		return prodnmout;
	}
	public void setProdnmout(String prodnmout) {
		this.prodnmout = prodnmout;
	}
	public String getProdnmstart() {
		return prodnmstart;
	}
	public void setProdnmstart(String prodnmstart) {
		this.prodnmstart = prodnmstart;
	}
	public String getProdnmend() {
		return prodnmend;
	}
	public void setProdnmend(String prodnmend) {
		this.prodnmend = prodnmend;
	}
	public String getRemarkstart() {
		return remarkstart;
	}
	public void setRemarkstart(String remarkstart) {
		this.remarkstart = remarkstart;
	}				
	public String getRemarkend() {
		return remarkend;
	}
	public void setRemarkend(String remarkend) {
		this.remarkend = remarkend;
	}
	public String getRemarkendout() {
		return remarkendout;
	}
	public void setRemarkendout(String remarkendout) {
		this.remarkendout = remarkendout;
	}
	

	/**
	 * Count limit stored as a String, separate from the UI_limitCntUseYn switch.
	 */
	public String getUI_limitCnt() {
		return UI_limitCnt;
	}
	public void setUI_limitCnt(String uI_limitCnt) {
		UI_limitCnt = uI_limitCnt;
	}
	public String getIsTaxedYn() {
		return isTaxedYn;
	}
	public void setIsTaxedYn(String isTaxedYn) {
		this.isTaxedYn = isTaxedYn;
	}
	public String getSaleDisplayTypeYn() {
		return saleDisplayTypeYn;
	}
	public void setSaleDisplayTypeYn(String saleDisplayTypeYn) {
		this.saleDisplayTypeYn = saleDisplayTypeYn;
	}
	public String getIsAdultAuthYn() {
		return isAdultAuthYn;
	}
	public void setIsAdultAuthYn(String isAdultAuthYn) {
		this.isAdultAuthYn = isAdultAuthYn;
	}
	public String getIsUsedProductOptionYn() {
		return isUsedProductOptionYn;
	}
	public void setIsUsedProductOptionYn(String isUsedProductOptionYn) {
		this.isUsedProductOptionYn = isUsedProductOptionYn;
	}
	public String getOverseas_goods_sales_Yn() {
		return overseas_goods_sales_Yn;
	}
	public void setOverseas_goods_sales_Yn(String overseas_goods_sales_Yn) {
		this.overseas_goods_sales_Yn = overseas_goods_sales_Yn;
	}
	
	public String getReleaseTerm() {
		return releaseTerm;
	}
	public void setReleaseTerm(String releaseTerm) {
		this.releaseTerm = releaseTerm;
	}
	public String getShippingMethodYn() {
		return shippingMethodYn;
	}
	public void setShippingMethodYn(String shippingMethodYn) {
		this.shippingMethodYn = shippingMethodYn;
	}
	
	
	
	public String getAdditionalShippingFee() {
		return additionalShippingFee;
	}
	public void setAdditionalShippingFee(String additionalShippingFee) {
		this.additionalShippingFee = additionalShippingFee;
	}
	
	
	public String getReturnShippingFee() {
		return returnShippingFee;
	}
	public void setReturnShippingFee(String returnShippingFee) {
		this.returnShippingFee = returnShippingFee;
	}
	public String getChangeShippingFee() {
		return changeShippingFee;
	}
	public void setChangeShippingFee(String changeShippingFee) {
		this.changeShippingFee = changeShippingFee;
	}
	public String getIsReturnedAddressYn() {
		return isReturnedAddressYn;
	}
	public void setIsReturnedAddressYn(String isReturnedAddressYn) {
		this.isReturnedAddressYn = isReturnedAddressYn;
	}
	public String getTitleUseYn() {
		return titleUseYn;
	}
	public void setTitleUseYn(String titleUseYn) {
		this.titleUseYn = titleUseYn;
	}
	public String getTotalApplicationYn() {
		return totalApplicationYn;
	}
	public void setTotalApplicationYn(String totalApplicationYn) {
		this.totalApplicationYn = totalApplicationYn;
	}
	public String getProductDiRegMethodYn() {
		return productDiRegMethodYn;
	}
	public void setProductDiRegMethodYn(String productDiRegMethodYn) {
		this.productDiRegMethodYn = productDiRegMethodYn;
	}
	public String getShippingFeePayTypeTmp2() {
		return shippingFeePayTypeTmp2;
	}
	public void setShippingFeePayTypeTmp2(String shippingFeePayTypeTmp2) {
		this.shippingFeePayTypeTmp2 = shippingFeePayTypeTmp2;
	}
	public String getShippingFeeTypeTmp3() {
		return shippingFeeTypeTmp3;
	}
	public void setShippingFeeTypeTmp3(String shippingFeeTypeTmp3) {
		this.shippingFeeTypeTmp3 = shippingFeeTypeTmp3;
	}
	public String getShippingFeePayTypeTmp4() {
		return shippingFeePayTypeTmp4;
	}
	public void setShippingFeePayTypeTmp4(String shippingFeePayTypeTmp4) {
		this.shippingFeePayTypeTmp4 = shippingFeePayTypeTmp4;
	}
	public String getShippingFeeTmp2() {
		return shippingFeeTmp2;
	}
	public void setShippingFeeTmp2(String shippingFeeTmp2) {
		this.shippingFeeTmp2 = shippingFeeTmp2;
	}
	public String getShippingFeeTmp4() {
		return shippingFeeTmp4;
	}
	public void setShippingFeeTmp4(String shippingFeeTmp4) {
		this.shippingFeeTmp4 = shippingFeeTmp4;
	}
	public String getFreeShippingAmount() {
		return freeShippingAmount;
	}
	public void setFreeShippingAmount(String freeShippingAmount) {
		this.freeShippingAmount = freeShippingAmount;
	}
	public String getUI_limitCntUseYn() {
		return UI_limitCntUseYn;
	}
	public void setUI_limitCntUseYn(String uI_limitCntUseYn) {
		UI_limitCntUseYn = uI_limitCntUseYn;
	}
	public String getUI_quantityCntUseYn() {
		return UI_quantityCntUseYn;
	}
	public void setUI_quantityCntUseYn(String uI_quantityCntUseYn) {
		UI_quantityCntUseYn = uI_quantityCntUseYn;
	}	
	/**
	 * Returns the raw flag string, or null if it was never set.
	 */
	public String getMirrorImgYN() {
		return mirrorImgYN;
	}
	public void setMirrorImgYN(String mirrorImgYN) {
		this.mirrorImgYN = mirrorImgYN;
	}
}
