/*
 * Holds one record of shop product-addition settings as a mutable bean, adding its own private
 * fields to whatever ShopProductAdditionDto supplies. Each field is read and written only through
 * its public getter and setter pair. Only the String overloads of setANGLE and setSCALEPERCENT do
 * any work beyond plain assignment: they parse text into a double and store 0.0 when parsing
 * fails. No state is shared between instances and no call order is required. A field read before
 * its setter runs returns null for String fields and zero for the int, float and double fields.
 */
package com.qualevex.mlink.shop.dao;

/**
 * The getters follow the getX/setX pattern, so JavaBeans introspection derives property names from
 * them. Introspector.decapitalize leaves a name unchanged when its first two characters are both
 * uppercase, so getSEQ maps to property "SEQ" and getTITLE to "TITLE", while getMirrorImgYN maps
 * to "mirrorImgYN".
 */
public class ShopAlwayzAdditionDto extends ShopProductAdditionDto {
    /**
     * Most fields are Strings, including several whose names suggest numbers or codes. Whatever
     * text a caller sets is stored unchanged, and no format is checked here.
     */
    private String SEQ;
    private String COMPNO;
    private String TITLE;
    private String SHOPID;
    private String SHOPCD;
    private String SHOPSEQ;
    private String ISCATEGORY;
    private String LAGCATCD;
    private String MIDCATCD;
    private String SMLCATCD;
    private String DETCATCD;
    private String SHOPCATNO;
    private String SHOPCATSITENM;
    /**
     * The int fields default to 0, so an unset value cannot be told apart from an explicit zero.
     * Callers that need "not provided" have to track it elsewhere.
     */
    private int TEAMPURCHASEPRICE;
    private String TEAMPURCHASEPRICEUNIT;
    private int PURCHASELIMITS;
    private int TEAMDEALTHRESHOLD;
    private String IMAGERESIZEYN;
    private String IMAGERESIZE;
    private String IMGONEONONE;
    private String IMGTHREEONFOUR;
    /**
     * These five fields are float rather than double. A double argument must be cast before it is
     * passed to their setters, and values keep only about seven significant digits, so 0.1 is
     * stored as the nearest float.
     */
    private float SELLERDC;
    private float COMMDC;
    private float DCRATE;
    private float FLATDC;
    private float MARGINDC;
    private String SHIPPINGCOMPANY;
    private String SHIPPINGDAYS;
    private String SHIPPINGFEEINFO;
    /**
     * These two fees are ints with separate setters. Nothing in this class links one to the other
     * or to RETURNFEE.
     */
    private int DELIVERYFEEEXJEJU;
    private int DELIVERYFEEINJEJU;
    private int RETURNFEE;
    private String RETURNFEEINFO;
    private String COLLECTAPPLICATIONYN;
    private String COLLECTAPPLICATION;
    private String TITLEYN;
    private String PRODNMOUTPUT;
    private String PRODNMADDFRONT;
    private String PRODNMADDBACK;
    private String CHANGESIZE;
    private String CHANGESIZEX;
    private String CHANGESIZEY;
    private String CHANGESIZEW;
    private String CHANGESIZEH;
    /**
     * ANGLE and SCALEPERCENT are the only double fields. Each has two setters: one takes a double
     * and assigns it directly, the other takes a String and parses it.
     */
    private double ANGLE;
    private double SCALEPERCENT;
    /**
     * This is the only field whose name is not all uppercase. Its bean property name is therefore
     * "mirrorImgYN", and anything that binds by property name must use that exact spelling.
     */
    private String mirrorImgYN;
    private String DETAILKEYWORDB;
    private String DETAILKEYWORDL;
    private String DETAILKEYWORDR;
    private String DETAILPRODUCTCODEB;
    private String DETAILPRODUCTCODEL;
    private String DETAILPRODUCTCODER;
    private String DETAILPRODUCTNAMEB;
    private String DETAILPRODUCTNAMEL;
    private String DETAILPRODUCTNAMER;
    private String PRODDETAILFRONT;
    private String PRODDETAILBACK;
    private String PRODDETAILOUTPUT;
    private String ADDOPTIONLB;
    private String ADDOPTIONL;
    private String ADDOPTIONRB;
    private String ADDOPTIONR;
    private String PRICEADDDELIVERYCOSTYN;
	/**
	 * EXPPRC is kept as a String, so any numeric use must parse it at the point of use.
	 */
	private String EXPPRC;

    /**
     * Returns the stored reference as is, and null until setMirrorImgYN has been called.
     */
    public String getMirrorImgYN() {
        return mirrorImgYN;
    }

    public void setMirrorImgYN(String mirrorImgYN) {
        this.mirrorImgYN = mirrorImgYN;
    }

    /**
     * Returns 0 when no value has been set, because int fields start at zero.
     */
    public int getDELIVERYFEEEXJEJU() {
        return DELIVERYFEEEXJEJU;
    }

    public void setDELIVERYFEEEXJEJU(int DELIVERYFEEEXJEJU) {
        this.DELIVERYFEEEXJEJU = DELIVERYFEEEXJEJU;
    }

    public int getDELIVERYFEEINJEJU() {
        return DELIVERYFEEINJEJU;
    }

    public void setDELIVERYFEEINJEJU(int DELIVERYFEEINJEJU) {
        this.DELIVERYFEEINJEJU = DELIVERYFEEINJEJU;
    }

    public String getSEQ() {
        return this.SEQ;
    }

    /**
     * Each parameter name differs from its field only in the case of the first letter. The this.
     * prefix is therefore not needed to tell them apart, but it makes the target field explicit.
     */
    public void setSEQ(String sEQ) {
        this.SEQ = sEQ;
    }

    public String getSHOPCD() {
        return this.SHOPCD;
    }

    public void setSHOPCD(String sHOPCD) {
        this.SHOPCD = sHOPCD;
    }

    public String getSHOPSEQ() {
        return this.SHOPSEQ;
    }

    public void setSHOPSEQ(String sHOPSEQ) {
        this.SHOPSEQ = sHOPSEQ;
    }

    public String getCOMPNO() {
        return COMPNO;
    }

    public void setCOMPNO(String cOMPNO) {
        this.COMPNO = cOMPNO;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String tITLE) {
        this.TITLE = tITLE;
    }

    public String getSHOPID() {
        return SHOPID;
    }

    public void setSHOPID(String sHOPID) {
        this.SHOPID = sHOPID;
    }

    public String getISCATEGORY() {
        return ISCATEGORY;
    }

    public void setISCATEGORY(String iSCATEGORY) {
        this.ISCATEGORY = iSCATEGORY;
    }

    public String getLAGCATCD() {
        return LAGCATCD;
    }

    public void setLAGCATCD(String lAGCATCD) {
        this.LAGCATCD = lAGCATCD;
    }

    public String getMIDCATCD() {
        return MIDCATCD;
    }

    public void setMIDCATCD(String mIDCATCD) {
        this.MIDCATCD = mIDCATCD;
    }

    public String getSMLCATCD() {
        return SMLCATCD;
    }

    public void setSMLCATCD(String sMLCATCD) {
        this.SMLCATCD = sMLCATCD;
    }

    public String getDETCATCD() {
        return DETCATCD;
    }

    public void setDETCATCD(String dETCATCD) {
        this.DETCATCD = dETCATCD;
    }

    public String getSHOPCATNO() {
        return SHOPCATNO;
    }

    public void setSHOPCATNO(String sHOPCATNO) {
        this.SHOPCATNO = sHOPCATNO;
    }

    public String getSHOPCATSITENM() {
        return SHOPCATSITENM;
    }

    public void setSHOPCATSITENM(String sHOPCATSITENM) {
        this.SHOPCATSITENM = sHOPCATSITENM;
    }

    /**
     * Returns the int as stored. No currency or unit is attached, and TEAMPURCHASEPRICEUNIT is
     * kept as a separate String.
     */
    public int getTEAMPURCHASEPRICE() {
        return TEAMPURCHASEPRICE;
    }

    public void setTEAMPURCHASEPRICE(int tEAMPURCHASEPRICE) {
        this.TEAMPURCHASEPRICE = tEAMPURCHASEPRICE;
    }

    public String getTEAMPURCHASEPRICEUNIT() {
        return TEAMPURCHASEPRICEUNIT;
    }

    public void setTEAMPURCHASEPRICEUNIT(String tEAMPURCHASEPRICEUNIT) {
        this.TEAMPURCHASEPRICEUNIT = tEAMPURCHASEPRICEUNIT;
    }

    public int getPURCHASELIMITS() {
        return PURCHASELIMITS;
    }

    public void setPURCHASELIMITS(int pURCHASELIMITS) {
        this.PURCHASELIMITS = pURCHASELIMITS;
    }

    public int getTEAMDEALTHRESHOLD() {
        return TEAMDEALTHRESHOLD;
    }

    public void setTEAMDEALTHRESHOLD(int tEAMDEALTHRESHOLD) {
        this.TEAMDEALTHRESHOLD = tEAMDEALTHRESHOLD;
    }

    public String getIMAGERESIZEYN() {
        return IMAGERESIZEYN;
    }

    public void setIMAGERESIZEYN(String iMAGERESIZEYN) {
        this.IMAGERESIZEYN = iMAGERESIZEYN;
    }

    public String getIMAGERESIZE() {
        return IMAGERESIZE;
    }

    public void setIMAGERESIZE(String iMAGERESIZE) {
        this.IMAGERESIZE = iMAGERESIZE;
    }

    public String getIMGONEONONE() {
        return IMGONEONONE;
    }

    public void setIMGONEONONE(String iMGONEONONE) {
        this.IMGONEONONE = iMGONEONONE;
    }

    public String getIMGTHREEONFOUR() {
        return IMGTHREEONFOUR;
    }

    public void setIMGTHREEONFOUR(String iMGTHREEONFOUR) {
        this.IMGTHREEONFOUR = iMGTHREEONFOUR;
    }

    /**
     * Returns the float exactly as set. No rounding or range check takes place, so negative or NaN
     * values pass through unchanged.
     */
    public float getSELLERDC() {
        return SELLERDC;
    }

    public void setSELLERDC(float sELLERDC) {
        this.SELLERDC = sELLERDC;
    }

    public float getCOMMDC() {
        return COMMDC;
    }

    public void setCOMMDC(float cOMMDC) {
        this.COMMDC = cOMMDC;
    }

    public float getDCRATE() {
        return DCRATE;
    }

    public void setDCRATE(float dCRATE) {
        this.DCRATE = dCRATE;
    }

    public float getFLATDC() {
        return FLATDC;
    }

    public void setFLATDC(float fLATDC) {
        this.FLATDC = fLATDC;
    }

    public float getMARGINDC() {
        return MARGINDC;
    }

    public void setMARGINDC(float mARGINDC) {
        this.MARGINDC = mARGINDC;
    }

    public String getSHIPPINGCOMPANY() {
        return SHIPPINGCOMPANY;
    }

    public void setSHIPPINGCOMPANY(String sHIPPINGCOMPANY) {
        this.SHIPPINGCOMPANY = sHIPPINGCOMPANY;
    }

    public String getSHIPPINGDAYS() {
        return SHIPPINGDAYS;
    }

    public void setSHIPPINGDAYS(String sHIPPINGDAYS) {
        this.SHIPPINGDAYS = sHIPPINGDAYS;
    }

    public String getSHIPPINGFEEINFO() {
        return SHIPPINGFEEINFO;
    }

    public void setSHIPPINGFEEINFO(String sHIPPINGFEEINFO) {
        this.SHIPPINGFEEINFO = sHIPPINGFEEINFO;
    }

    public int getRETURNFEE() {
        return RETURNFEE;
    }

    public void setRETURNFEE(int rETURNFEE) {
        this.RETURNFEE = rETURNFEE;
    }

    public String getRETURNFEEINFO() {
        return RETURNFEEINFO;
    }

    public void setRETURNFEEINFO(String rETURNFEEINFO) {
        this.RETURNFEEINFO = rETURNFEEINFO;
    }

    public String getCOLLECTAPPLICATIONYN() {
        return COLLECTAPPLICATIONYN;
    }

    public void setCOLLECTAPPLICATIONYN(String cOLLECTAPPLICATIONYN) {
        this.COLLECTAPPLICATIONYN = cOLLECTAPPLICATIONYN;
    }

    public String getCOLLECTAPPLICATION() {
        return COLLECTAPPLICATION;
    }

    public void setCOLLECTAPPLICATION(String cOLLECTAPPLICATION) {
        this.COLLECTAPPLICATION = cOLLECTAPPLICATION;
    }

    public String getTITLEYN() {
        return TITLEYN;
    }

    public void setTITLEYN(String tITLEYN) {
        this.TITLEYN = tITLEYN;
    }

    public String getPRODNMOUTPUT() {
        return PRODNMOUTPUT;
    }

    public void setPRODNMOUTPUT(String pRODNMOUTPUT) {
        this.PRODNMOUTPUT = pRODNMOUTPUT;
    }

    public String getPRODNMADDFRONT() {
        return PRODNMADDFRONT;
    }

    public void setPRODNMADDFRONT(String pRODNMADDFRONT) {
        this.PRODNMADDFRONT = pRODNMADDFRONT;
    }

    public String getPRODNMADDBACK() {
        return PRODNMADDBACK;
    }

    public void setPRODNMADDBACK(String pRODNMADDBACK) {
        this.PRODNMADDBACK = pRODNMADDBACK;
    }

    public String getCHANGESIZE() {
        return CHANGESIZE;
    }

    public void setCHANGESIZE(String cHANGESIZE) {
        this.CHANGESIZE = cHANGESIZE;
    }

    public String getCHANGESIZEX() {
        return CHANGESIZEX;
    }

    public void setCHANGESIZEX(String cHANGESIZEX) {
        this.CHANGESIZEX = cHANGESIZEX;
    }

    public String getCHANGESIZEY() {
        return CHANGESIZEY;
    }

    public void setCHANGESIZEY(String cHANGESIZEY) {
        this.CHANGESIZEY = cHANGESIZEY;
    }

    public String getCHANGESIZEW() {
        return CHANGESIZEW;
    }

    public void setCHANGESIZEW(String cHANGESIZEW) {
        this.CHANGESIZEW = cHANGESIZEW;
    }

    public String getCHANGESIZEH() {
        return CHANGESIZEH;
    }

    public void setCHANGESIZEH(String cHANGESIZEH) {
        this.CHANGESIZEH = cHANGESIZEH;
    }

    /**
     * Returns whichever value the last setANGLE overload stored. It is 0.0 both when no setter has
     * run and after a failed String parse.
     */
    public double getANGLE() {
        return ANGLE;
    }

    /**
     * Parses text into the angle. For example, "12.5" stores 12.5 and " 45 " stores 45.0, because
     * Double.parseDouble trims surrounding whitespace. "1e2" stores 100.0, and "abc" stores 0.0.
     */
    public void setANGLE(String aNGLE) {
        try {
            // Double.parseDouble also accepts "NaN" and "Infinity", and those values are stored as
            // parsed. A null argument raises NullPointerException instead of
            // NumberFormatException, so the catch below does not handle it and the exception
            // reaches the caller.
            this.ANGLE = Double.parseDouble(aNGLE);
        } catch (NumberFormatException e) {
            // The message goes to standard output, not to a logger. The assignment that follows
            // overwrites any earlier angle, so a bad string erases a previously valid value.
            System.out.println("Error: Input is not a valid double. Setting angle to 0.");
            this.ANGLE = 0.0;
        }
    }

    /**
     * Used when the caller already holds a double. The value is assigned as given, with no range
     * normalisation, so 370.0 or -90.0 are stored unchanged.
     */
    public void setANGLE(double aNGLE) {
        try {
            this.ANGLE = aNGLE;
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting angle to 0.");
            this.ANGLE = 0.0;
        }
    }

    public double getSCALEPERCENT() {
        return SCALEPERCENT;
    }

    /**
     * Stores the scale exactly as passed. No bounds are enforced, so 0.0, negative values and NaN
     * are all kept.
     */
    public void setSCALEPERCENT(double sCALEPERCENT) {
        try {
            this.SCALEPERCENT = sCALEPERCENT;
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting angle to 0.");
            this.SCALEPERCENT = 0.0;
        }
    }

    /**
     * Parses text into the scale in the same way as setANGLE(String). For example, "150" stores
     * 150.0 and "75.5" stores 75.5. An empty string throws NumberFormatException and results in
     * 0.0, while null throws NullPointerException, which propagates.
     */
    public void setSCALEPERCENT(String sCALEPERCENT) {
        try {
            this.SCALEPERCENT = Double.parseDouble(sCALEPERCENT);
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting angle to 0.");
            // Falling back to 0.0 means a caller cannot tell a failed parse from an explicit zero,
            // and any earlier scale value is lost.
            this.SCALEPERCENT = 0.0;
        }
    }

    /**
     * The keyword, product-code and product-name fields that end in B, L and R are independent
     * Strings. Setting one of them does not affect the others.
     */
    public String getDETAILKEYWORDB() {
        return DETAILKEYWORDB;
    }

    public void setDETAILKEYWORDB(String dETAILKEYWORDB) {
        this.DETAILKEYWORDB = dETAILKEYWORDB;
    }

    public String getDETAILKEYWORDL() {
        return DETAILKEYWORDL;
    }

    public void setDETAILKEYWORDL(String dETAILKEYWORDL) {
        this.DETAILKEYWORDL = dETAILKEYWORDL;
    }

    public String getDETAILKEYWORDR() {
        return DETAILKEYWORDR;
    }

    public void setDETAILKEYWORDR(String dETAILKEYWORDR) {
        this.DETAILKEYWORDR = dETAILKEYWORDR;
    }

    public String getDETAILPRODUCTCODEB() {
        return DETAILPRODUCTCODEB;
    }

    public void setDETAILPRODUCTCODEB(String dETAILPRODUCTCODEB) {
        this.DETAILPRODUCTCODEB = dETAILPRODUCTCODEB;
    }

    public String getDETAILPRODUCTCODEL() {
        return DETAILPRODUCTCODEL;
    }

    public void setDETAILPRODUCTCODEL(String dETAILPRODUCTCODEL) {
        this.DETAILPRODUCTCODEL = dETAILPRODUCTCODEL;
    }

    public String getDETAILPRODUCTCODER() {
        return DETAILPRODUCTCODER;
    }

    public void setDETAILPRODUCTCODER(String dETAILPRODUCTCODER) {
        this.DETAILPRODUCTCODER = dETAILPRODUCTCODER;
    }

    public String getDETAILPRODUCTNAMEB() {
        return DETAILPRODUCTNAMEB;
    }

    public void setDETAILPRODUCTNAMEB(String dETAILPRODUCTNAMEB) {
        this.DETAILPRODUCTNAMEB = dETAILPRODUCTNAMEB;
    }

    public String getDETAILPRODUCTNAMEL() {
        return DETAILPRODUCTNAMEL;
    }

    public void setDETAILPRODUCTNAMEL(String dETAILPRODUCTNAMEL) {
        this.DETAILPRODUCTNAMEL = dETAILPRODUCTNAMEL;
    }

    public String getDETAILPRODUCTNAMER() {
        return DETAILPRODUCTNAMER;
    }

    public void setDETAILPRODUCTNAMER(String dETAILPRODUCTNAMER) {
        this.DETAILPRODUCTNAMER = dETAILPRODUCTNAMER;
    }

    public String getPRODDETAILFRONT() {
        return PRODDETAILFRONT;
    }

    public void setPRODDETAILFRONT(String pRODDETAILFRONT) {
        this.PRODDETAILFRONT = pRODDETAILFRONT;
    }

    public String getPRODDETAILBACK() {
        return PRODDETAILBACK;
    }

    public void setPRODDETAILBACK(String pRODDETAILBACK) {
        this.PRODDETAILBACK = pRODDETAILBACK;
    }

    public String getPRODDETAILOUTPUT() {
        return PRODDETAILOUTPUT;
    }

    public void setPRODDETAILOUTPUT(String pRODDETAILOUTPUT) {
        this.PRODDETAILOUTPUT = pRODDETAILOUTPUT;
    }

    /**
     * The four ADDOPTION fields are stored separately, so any combining or ordering of them has to
     * be done by the code that reads them.
     */
    public String getADDOPTIONLB() {
        return ADDOPTIONLB;
    }

    public void setADDOPTIONLB(String aDDOPTIONLB) {
        this.ADDOPTIONLB = aDDOPTIONLB;
    }

    public String getADDOPTIONL() {
        return ADDOPTIONL;
    }

    public void setADDOPTIONL(String aDDOPTIONL) {
        this.ADDOPTIONL = aDDOPTIONL;
    }

    public String getADDOPTIONRB() {
        return ADDOPTIONRB;
    }

    public void setADDOPTIONRB(String aDDOPTIONRB) {
        this.ADDOPTIONRB = aDDOPTIONRB;
    }

    public String getADDOPTIONR() {
        return ADDOPTIONR;
    }

    public void setADDOPTIONR(String aDDOPTIONR) {
        this.ADDOPTIONR = aDDOPTIONR;
    }

    /**
     * Returns the raw String as stored. No value is normalised here, so callers comparing it must
     * handle case and null themselves.
     */
    public String getPRICEADDDELIVERYCOSTYN() {
        return PRICEADDDELIVERYCOSTYN;
    }

    public void setPRICEADDDELIVERYCOSTYN(String pRICEADDDELIVERYCOSTYN) {
        this.PRICEADDDELIVERYCOSTYN = pRICEADDDELIVERYCOSTYN;
    }

	public String getEXPPRC() {
		return EXPPRC;
	}

	/**
	 * The parameter name differs from the field in case, so the unqualified EXPPRC on the next
	 * line resolves to the field and the assignment works without this.
	 */
	public void setEXPPRC(String eXPPRC) {
		EXPPRC = eXPPRC;
	}

   
}
