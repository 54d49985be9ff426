/*
 * Exposes the upper-case getters of the concrete record under the camel-case names the
 * registration code calls. Each concrete getter here just returns its abstract counterpart, with
 * no conversion or default. Five base accessors (angle, scale, seq, title, seller discount) are
 * overridden the same way, so they stop reading the base addi fields. Accessors not overridden
 * here, such as getCompno or getShopid, still read the base fields.
 */
package com.qualevex.mlink.shop.dao;

/**
 * Additional information set for Alwayz (shop9984) as the Alwayz product registration and
 * modification read it. The record itself is ShopAlwayzAdditionDto (upper-case properties, as the
 * Alwayz screen and the DAO keep it); this class is its read view with the property names the
 * registration code uses, each answered from the record's own value.
 */
public abstract class ShopProductAlwayzAdditionDto extends ShopProductAdditionDto {
	/**
	 * Every abstract getter must be supplied by the concrete record, and null handling and
	 * defaults are whatever that record returns.
	 */
	public abstract String getCHANGESIZE();

	public abstract String getCHANGESIZEH();

	public abstract String getCHANGESIZEW();

	public abstract String getCHANGESIZEX();

	public abstract String getCHANGESIZEY();

	public abstract String getEXPPRC();

	public abstract String getIMAGERESIZE();

	public abstract String getIMGONEONONE();

	public abstract String getIMGTHREEONFOUR();

	public abstract String getPRICEADDDELIVERYCOSTYN();

	public abstract String getPRODDETAILBACK();

	public abstract String getPRODDETAILFRONT();

	public abstract String getPRODDETAILOUTPUT();

	public abstract String getPRODNMADDBACK();

	public abstract String getPRODNMADDFRONT();

	public abstract String getPRODNMOUTPUT();

	public abstract String getRETURNFEEINFO();

	public abstract String getSEQ();

	public abstract String getSHIPPINGCOMPANY();

	public abstract String getSHIPPINGDAYS();

	public abstract String getSHIPPINGFEEINFO();

	public abstract String getSHOPCATNO();

	public abstract String getTEAMPURCHASEPRICEUNIT();

	public abstract String getTITLE();

	public abstract double getANGLE();

	public abstract double getSCALEPERCENT();

	public abstract float getCOMMDC();

	public abstract float getDCRATE();

	public abstract float getFLATDC();

	public abstract float getMARGINDC();

	public abstract float getSELLERDC();

	public abstract int getDELIVERYFEEEXJEJU();

	public abstract int getDELIVERYFEEINJEJU();

	public abstract int getPURCHASELIMITS();

	public abstract int getRETURNFEE();

	public abstract int getTEAMDEALTHRESHOLD();

	public abstract int getTEAMPURCHASEPRICE();

	/**
	 * Has no camel-case alias in this class, so callers read it under this name.
	 */
	public abstract String getMirrorImgYN();

	/**
	 * Inherited setters, including the String form of setAngle with its parse step, still write
	 * the base addi fields. Those writes do not change what this getter and the other four
	 * overrides return.
	 */
	@Override
	public double getAngle() {
		return getANGLE();
	}

	@Override
	public double getScalePercent() {
		return getSCALEPERCENT();
	}

	@Override
	public String getSeq() {
		return getSEQ();
	}

	@Override
	public String getTitle() {
		return getTITLE();
	}

	/**
	 * getSellerDC below also returns getSELLERDC, so the two spellings always agree.
	 */
	@Override
	public float getSellerDc() {
		return getSELLERDC();
	}

	public String getChangeSizeH() {
		return getCHANGESIZEH();
	}

	public String getChangeSizeW() {
		return getCHANGESIZEW();
	}

	public String getChangeSizeX() {
		return getCHANGESIZEX();
	}

	public String getChangeSizeY() {
		return getCHANGESIZEY();
	}

	public String getChangesize() {
		return getCHANGESIZE();
	}

	/**
	 * Base getCommission, getDc and getMargin are not overridden and still read base fields.
	 * getCommDC, getDcRate and getMarginDC read the record instead, so each pair can differ.
	 */
	public float getCommDC() {
		return getCOMMDC();
	}

	public float getDcRate() {
		return getDCRATE();
	}

	public int getDeliveryFeeExJeju() {
		return getDELIVERYFEEEXJEJU();
	}

	public int getDeliveryFeeInJeju() {
		return getDELIVERYFEEINJEJU();
	}

	public String getExpPrc() {
		return getEXPPRC();
	}

	/**
	 * getFlatDc from the base and this getFlatDC differ only in letter case, yet the first returns
	 * addiFlatDc and this one returns the record's FLATDC.
	 */
	public float getFlatDC() {
		return getFLATDC();
	}

	public String getImageResize() {
		return getIMAGERESIZE();
	}

	public String getImgOneOnOne() {
		return getIMGONEONONE();
	}

	public String getImgThreeOnFour() {
		return getIMGTHREEONFOUR();
	}

	public float getMarginDC() {
		return getMARGINDC();
	}

	public String getPriceAddDeliveryCostYN() {
		return getPRICEADDDELIVERYCOSTYN();
	}

	public String getProddetailback() {
		return getPRODDETAILBACK();
	}

	public String getProddetailfront() {
		return getPRODDETAILFRONT();
	}

	public String getProddetailoutput() {
		return getPRODDETAILOUTPUT();
	}

	public String getProdnmaddback() {
		return getPRODNMADDBACK();
	}

	public String getProdnmaddfront() {
		return getPRODNMADDFRONT();
	}

	public String getProdnmoutput() {
		return getPRODNMOUTPUT();
	}

	public int getPurchaseLimits() {
		return getPURCHASELIMITS();
	}

	public int getReturnFee() {
		return getRETURNFEE();
	}

	public String getReturnFeeInfo() {
		return getRETURNFEEINFO();
	}

	public float getSellerDC() {
		return getSELLERDC();
	}

	public String getShippingCompany() {
		return getSHIPPINGCOMPANY();
	}

	public String getShippingDays() {
		return getSHIPPINGDAYS();
	}

	public String getShippingFeeInfo() {
		return getSHIPPINGFEEINFO();
	}

	public String getShopcatno() {
		return getSHOPCATNO();
	}

	/**
	 * Returns getTEAMDEALTHRESHOLD under the spelling getTeamDealthReshold, so any bean-style
	 * reader sees the property as teamDealthReshold.
	 */
	public int getTeamDealthReshold() {
		return getTEAMDEALTHRESHOLD();
	}

	public int getTeamPurchasePrice() {
		return getTEAMPURCHASEPRICE();
	}

	public String getTeamPurchasePriceUnit() {
		return getTEAMPURCHASEPRICEUNIT();
	}

}
