/*
 * Holds one mutable record of shop product settings: category codes, team-deal prices, discount
 * and margin rates, shipping and return fees, image resize, crop and rotation settings, and text
 * added around product names and details. It extends ShopProductAlwayzAdditionDto, so an instance
 * also carries whatever state that parent declares. Almost every method is a plain getter or
 * setter with no checks. The only logic sits in the ANGLE and SCALEPERCENT setters, which accept
 * either a double or a String and store 0 for text that does not parse. No call order is needed,
 * and a field never set keeps its Java default of null, 0 or 0.0.
 */
package com.qualevex.mlink.shop.dao;

import com.qualevex.mlink.tot.common.YDMAStringUtil;

/**
 * Accessors declared here sit beside the inherited ones. A field or accessor added here with a
 * name the parent already uses would hide the parent's field or override its method.
 */
public class ShopAlwayzAdditionDto extends ShopProductAlwayzAdditionDto {
	
	private String SEQ;	//연동시퀀스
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
	 * The int fields start at 0 and are never checked, so a 0 read back cannot tell an unset price
	 * or limit from a real zero. Negative values are stored as given.
	 */
	private int TEAMPURCHASEPRICE;	//팀판매가
	private String TEAMPURCHASEPRICEUNIT; //팀판매가-화폐단위
	private int PURCHASELIMITS; // 구매최소단가
	private int TEAMDEALTHRESHOLD;//팀성공
	
	private String IMAGERESIZEYN;	//이미지 사이즈 변경 여부 Y,N로 넣으면됨.
	private String IMAGERESIZE; // 이미지 사이즈 변경
	private String IMGONEONONE; // 1:1 이미지 URL
	private String IMGTHREEONFOUR; //3:4 이미지 URL
	/**
	 * These five rates are float, which keeps about seven significant digits, so a decimal rate
	 * such as 0.1 is held as a close binary approximation. Any sum or product made from them
	 * carries that error unless it is rounded.
	 */
	private float SELLERDC; //판매자 할인율
	private float COMMDC; //커미션율 
	private float DCRATE; // 소비자할인율
	private float FLATDC; //정액할인
	private float MARGINDC; //마진
	private String SHIPPINGCOMPANY; // 배송방법
	private String SHIPPINGDAYS; //영업일수
	private String SHIPPINGFEEINFO; //배송비유형
	/**
	 * DELIVERYFEEEXJEJU and DELIVERYFEEINJEJU are whole-number ints with no unit field of their
	 * own, and both default to 0 like the other int fields.
	 */
	private int DELIVERYFEEEXJEJU;
	private int DELIVERYFEEINJEJU;
	private int RETURNFEE; //반품배송비(편도)
	private String RETURNFEEINFO; //반품배송비 유형
	private String COLLECTAPPLICATIONYN; //구매신청사용여부
	private String COLLECTAPPLICATION; // 구매신청
	private String TITLEYN; //상품제목수정여부
	private String PRODNMOUTPUT; //원산지 출력 여부
	private String PRODNMADDFRONT; //상품명 앞 추가문구
	private String PRODNMADDBACK; //상품명 뒤 추가문구
	private String CHANGESIZE; //이미지비율변경 Y or N
	/**
	 * CHANGESIZEX, Y, W and H are kept as text. Unlike ANGLE and SCALEPERCENT, this class does no
	 * numeric conversion on them, so "10", " 10" and "ten" are all stored unchanged.
	 */
	private String CHANGESIZEX;
	private String CHANGESIZEY;
	private String CHANGESIZEW;
	private String CHANGESIZEH;
	/**
	 * ANGLE and SCALEPERCENT are the only double fields. Each can be filled through either setter
	 * overload below, and each reads back as 0.0 when never set or when text parsing failed.
	 */
	private double ANGLE;
	private double SCALEPERCENT;
	/**
	 * This is the one camelCase field, so its accessors are getMirrorImgYN and setMirrorImgYN
	 * rather than the upper-case pattern used everywhere else.
	 */
	private String mirrorImgYN;
	
	/**
	 * The keyword, code and added-text fields are free strings. Nothing here trims, joins or
	 * validates them, and null is allowed.
	 */
	private String DETAILKEYWORDB; //상품검색어 대표키워드
	private String DETAILKEYWORDL; // 상품검색어 라임키워드
	private String DETAILKEYWORDR; // 상품검색어 추가키워드
	private String DETAILPRODUCTCODEB; // 상세 - 모델번호
	private String DETAILPRODUCTCODEL; // 상세 - 모델 번호
	private String DETAILPRODUCTCODER; // 상세 - 성분/컬러
	private String DETAILPRODUCTNAMEB; // 상세 - 대표키워드
	private String DETAILPRODUCTNAMEL; // 상세 - 라임키워드
	private String DETAILPRODUCTNAMER; //상세 - 추가키워드
	private String PRODDETAILFRONT; // 상세- 추가문구 앞 
	private String PRODDETAILBACK;// 상세 - 추가문구 뒤
	private String PRODDETAILOUTPUT; // 상품명 단위 - 원산지 출력여부 .
	
	private String ADDOPTIONLB; // 좌측 중량/부피
	private String ADDOPTIONL; // 좌측 상품명 단위
	private String ADDOPTIONRB; // 우측 중량/부피
	private String ADDOPTIONR; // 우측 중량/상품명 단위
	private String PRICEADDDELIVERYCOSTYN; //판매단가포함여부
	private String EXPPRC; // 수수료 노출
	
	/**
	 * Accessors like this one hand back and take the reference as is. Setting null stores null,
	 * and a later getter returns exactly what was last set.
	 */
	public String getMirrorImgYN() {
		return mirrorImgYN;
	}
	public void setMirrorImgYN(String mirrorImgYN) {
		this.mirrorImgYN = mirrorImgYN;
	}
	/**
	 * Getter and setter pairs for the int and float fields work the same way: a value passes
	 * straight through with no range check or rounding.
	 */
	public int getDELIVERYFEEEXJEJU() {
		return DELIVERYFEEEXJEJU;
	}
	public void setDELIVERYFEEEXJEJU(int dELIVERYFEEEXJEJU) {
		DELIVERYFEEEXJEJU = dELIVERYFEEEXJEJU;
	}
	public int getDELIVERYFEEINJEJU() {
		return DELIVERYFEEINJEJU;
	}
	public void setDELIVERYFEEINJEJU(int dELIVERYFEEINJEJU) {
		DELIVERYFEEINJEJU = dELIVERYFEEINJEJU;
	}
	public String getSEQ() {
		return SEQ;
	}
	public void setSEQ(String sEQ) {
		SEQ = sEQ;
	}
	public String getSHOPCD() {
		return SHOPCD;
	}
	public void setSHOPCD(String sHOPCD) {
		SHOPCD = sHOPCD;
	}
	public String getSHOPSEQ() {
		return SHOPSEQ;
	}
	public void setSHOPSEQ(String sHOPSEQ) {
		SHOPSEQ = sHOPSEQ;
	}
	public String getCOMPNO() {
		return COMPNO;
	}
	public void setCOMPNO(String cOMPNO) {
		COMPNO = cOMPNO;
	}
	public String getTITLE() {
		return TITLE;
	}
	public void setTITLE(String tITLE) {
		TITLE = tITLE;
	}
	public String getSHOPID() {
		return SHOPID;
	}
	public void setSHOPID(String sHOPID) {
		SHOPID = sHOPID;
	}
	public String getISCATEGORY() {
		return ISCATEGORY;
	}
	public void setISCATEGORY(String iSCATEGORY) {
		ISCATEGORY = iSCATEGORY;
	}
	public String getLAGCATCD() {
		return LAGCATCD;
	}
	public void setLAGCATCD(String lAGCATCD) {
		LAGCATCD = lAGCATCD;
	}
	public String getMIDCATCD() {
		return MIDCATCD;
	}
	public void setMIDCATCD(String mIDCATCD) {
		MIDCATCD = mIDCATCD;
	}
	public String getSMLCATCD() {
		return SMLCATCD;
	}
	public void setSMLCATCD(String sMLCATCD) {
		SMLCATCD = sMLCATCD;
	}
	public String getDETCATCD() {
		return DETCATCD;
	}
	public void setDETCATCD(String dETCATCD) {
		DETCATCD = dETCATCD;
	}
	public String getSHOPCATNO() {
		return SHOPCATNO;
	}
	public void setSHOPCATNO(String sHOPCATNO) {
		SHOPCATNO = sHOPCATNO;
	}
	public String getSHOPCATSITENM() {
		return SHOPCATSITENM;
	}
	public void setSHOPCATSITENM(String sHOPCATSITENM) {
		SHOPCATSITENM = sHOPCATSITENM;
	}
	public int getTEAMPURCHASEPRICE() {
		return TEAMPURCHASEPRICE;
	}
	public void setTEAMPURCHASEPRICE(int tEAMPURCHASEPRICE) {
		TEAMPURCHASEPRICE = tEAMPURCHASEPRICE;
	}
	public String getTEAMPURCHASEPRICEUNIT() {
		return TEAMPURCHASEPRICEUNIT;
	}
	public void setTEAMPURCHASEPRICEUNIT(String tEAMPURCHASEPRICEUNIT) {
		TEAMPURCHASEPRICEUNIT = tEAMPURCHASEPRICEUNIT;
	}
	public int getPURCHASELIMITS() {
		return PURCHASELIMITS;
	}
	public void setPURCHASELIMITS(int pURCHASELIMITS) {
		PURCHASELIMITS = pURCHASELIMITS;
	}
	public int getTEAMDEALTHRESHOLD() {
		return TEAMDEALTHRESHOLD;
	}
	public void setTEAMDEALTHRESHOLD(int tEAMDEALTHRESHOLD) {
		TEAMDEALTHRESHOLD = tEAMDEALTHRESHOLD;
	}
	public String getIMAGERESIZEYN() {
		return IMAGERESIZEYN;
	}
	public void setIMAGERESIZEYN(String iMAGERESIZEYN) {
		IMAGERESIZEYN = iMAGERESIZEYN;
	}
	public String getIMAGERESIZE() {
		return IMAGERESIZE;
	}
	public void setIMAGERESIZE(String iMAGERESIZE) {
		IMAGERESIZE = iMAGERESIZE;
	}
	public String getIMGONEONONE() {
		return IMGONEONONE;
	}
	public void setIMGONEONONE(String iMGONEONONE) {
		IMGONEONONE = iMGONEONONE;
	}
	public String getIMGTHREEONFOUR() {
		return IMGTHREEONFOUR;
	}
	public void setIMGTHREEONFOUR(String iMGTHREEONFOUR) {
		IMGTHREEONFOUR = iMGTHREEONFOUR;
	}
	public float getSELLERDC() {
		return SELLERDC;
	}
	public void setSELLERDC(float sELLERDC) {
		SELLERDC = sELLERDC;
	}
	public float getCOMMDC() {
		return COMMDC;
	}
	public void setCOMMDC(float cOMMDC) {
		COMMDC = cOMMDC;
	}
	public float getDCRATE() {
		return DCRATE;
	}
	public void setDCRATE(float dCRATE) {
		DCRATE = dCRATE;
	}
	public float getFLATDC() {
		return FLATDC;
	}
	public void setFLATDC(float fLATDC) {
		FLATDC = fLATDC;
	}
	public float getMARGINDC() {
		return MARGINDC;
	}
	public void setMARGINDC(float mARGINDC) {
		MARGINDC = mARGINDC;
	}
	public String getSHIPPINGCOMPANY() {
		return SHIPPINGCOMPANY;
	}
	public void setSHIPPINGCOMPANY(String sHIPPINGCOMPANY) {
		SHIPPINGCOMPANY = sHIPPINGCOMPANY;
	}
	public String getSHIPPINGDAYS() {
		return SHIPPINGDAYS;
	}
	public void setSHIPPINGDAYS(String sHIPPINGDAYS) {
		SHIPPINGDAYS = sHIPPINGDAYS;
	}
	public String getSHIPPINGFEEINFO() {
		return SHIPPINGFEEINFO;
	}
	public void setSHIPPINGFEEINFO(String sHIPPINGFEEINFO) {
		SHIPPINGFEEINFO = sHIPPINGFEEINFO;
	}
	public int getRETURNFEE() {
		return RETURNFEE;
	}
	public void setRETURNFEE(int rETURNFEE) {
		RETURNFEE = rETURNFEE;
	}
	public String getRETURNFEEINFO() {
		return RETURNFEEINFO;
	}
	public void setRETURNFEEINFO(String rETURNFEEINFO) {
		RETURNFEEINFO = rETURNFEEINFO;
	}
	public String getCOLLECTAPPLICATIONYN() {
		return COLLECTAPPLICATIONYN;
	}
	public void setCOLLECTAPPLICATIONYN(String cOLLECTAPPLICATIONYN) {
		COLLECTAPPLICATIONYN = cOLLECTAPPLICATIONYN;
	}
	public String getCOLLECTAPPLICATION() {
		return COLLECTAPPLICATION;
	}
	public void setCOLLECTAPPLICATION(String cOLLECTAPPLICATION) {
		COLLECTAPPLICATION = cOLLECTAPPLICATION;
	}
	public String getTITLEYN() {
		return TITLEYN;
	}
	public void setTITLEYN(String tITLEYN) {
		TITLEYN = tITLEYN;
	}
	public String getPRODNMOUTPUT() {
		return PRODNMOUTPUT;
	}
	public void setPRODNMOUTPUT(String pRODNMOUTPUT) {
		PRODNMOUTPUT = pRODNMOUTPUT;
	}
	public String getPRODNMADDFRONT() {
		return PRODNMADDFRONT;
	}
	public void setPRODNMADDFRONT(String pRODNMADDFRONT) {
		PRODNMADDFRONT = pRODNMADDFRONT;
	}
	public String getPRODNMADDBACK() {
		return PRODNMADDBACK;
	}
	public void setPRODNMADDBACK(String pRODNMADDBACK) {
		PRODNMADDBACK = pRODNMADDBACK;
	}
	public String getCHANGESIZE() {
		return CHANGESIZE;
	}
	public void setCHANGESIZE(String cHANGESIZE) {
		CHANGESIZE = cHANGESIZE;
	}
	public String getCHANGESIZEX() {
		return CHANGESIZEX;
	}
	public void setCHANGESIZEX(String cHANGESIZEX) {
		CHANGESIZEX = cHANGESIZEX;
	}
	public String getCHANGESIZEY() {
		return CHANGESIZEY;
	}
	public void setCHANGESIZEY(String cHANGESIZEY) {
		CHANGESIZEY = cHANGESIZEY;
	}
	public String getCHANGESIZEW() {
		return CHANGESIZEW;
	}
	public void setCHANGESIZEW(String cHANGESIZEW) {
		CHANGESIZEW = cHANGESIZEW;
	}
	public String getCHANGESIZEH() {
		return CHANGESIZEH;
	}
	public void setCHANGESIZEH(String cHANGESIZEH) {
		CHANGESIZEH = cHANGESIZEH;
	}
	/**
	 * Returns whatever the last successful setter call stored. A failed String parse leaves 0.0
	 * here, not the value held before that call.
	 */
	public double getANGLE() {
		return ANGLE;
	}
	/**
	 * Converts text to a number for callers that hold the angle as a string. For example, "12.5"
	 * stores 12.5 and "abc" stores 0. A null argument makes parseDouble throw
	 * NullPointerException, which this catch does not handle, so it reaches the caller with ANGLE
	 * left unchanged.
	 */
	public void setANGLE(String aNGLE) {
		try {
            // Double.parseDouble ignores leading and trailing whitespace and accepts exponent and
            // special forms. So " 90 " gives 90.0, "1e2" gives 100.0, and "NaN" gives NaN without
            // error.
            ANGLE = Double.parseDouble(aNGLE);
        } catch (NumberFormatException e) {
            // The message goes out before the reset. The earlier angle is dropped rather than
            // kept, so a bad input always shows up as 0.
            YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
            ANGLE = 0;
        }
	}
	/**
	 * Java picks this overload for any numeric argument: setANGLE(5) widens the int to 5.0.
	 * setANGLE("5") goes to the String version above. NaN and infinities are stored unchanged.
	 */
	public void setANGLE(double aNGLE) {
		try {
            ANGLE = aNGLE;
        } catch (NumberFormatException e) {
            YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
            ANGLE = 0;
        }
	}
	/**
	 * Holds the scale as a plain number. Nothing in this class applies a range, so 150 and -20
	 * both read back as given.
	 */
	public double getSCALEPERCENT() {
		return SCALEPERCENT;
	}
	/**
	 * The numeric overload stores its argument directly. As with ANGLE, an int argument such as
	 * 150 is widened to 150.0 by overload choice.
	 */
	public void setSCALEPERCENT(double sCALEPERCENT) {
		try {
			SCALEPERCENT = sCALEPERCENT;
		} catch (NumberFormatException e) {
			YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
			SCALEPERCENT = 0;
		}
	}
	/**
	 * Parses the scale from text by the same rules as setANGLE(String). For example, "150" stores
	 * 150.0, but "150%" is not valid double text, so it stores 0. A null argument throws
	 * NullPointerException past this catch.
	 */
	public void setSCALEPERCENT(String sCALEPERCENT) {
		try {
            SCALEPERCENT = Double.parseDouble(sCALEPERCENT);
        } catch (NumberFormatException e) {
            YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
            // After a failed parse the field is forced to 0 whatever it held before. A caller
            // cannot tell a rejected string from an explicit 0.
            SCALEPERCENT = 0;
        }
	}
	public String getDETAILKEYWORDB() {
		return DETAILKEYWORDB;
	}
	public void setDETAILKEYWORDB(String dETAILKEYWORDB) {
		DETAILKEYWORDB = dETAILKEYWORDB;
	}
	public String getDETAILKEYWORDL() {
		return DETAILKEYWORDL;
	}
	public void setDETAILKEYWORDL(String dETAILKEYWORDL) {
		DETAILKEYWORDL = dETAILKEYWORDL;
	}
	public String getDETAILKEYWORDR() {
		return DETAILKEYWORDR;
	}
	public void setDETAILKEYWORDR(String dETAILKEYWORDR) {
		DETAILKEYWORDR = dETAILKEYWORDR;
	}
	public String getDETAILPRODUCTCODEB() {
		return DETAILPRODUCTCODEB;
	}
	public void setDETAILPRODUCTCODEB(String dETAILPRODUCTCODEB) {
		DETAILPRODUCTCODEB = dETAILPRODUCTCODEB;
	}
	public String getDETAILPRODUCTCODEL() {
		return DETAILPRODUCTCODEL;
	}
	public void setDETAILPRODUCTCODEL(String dETAILPRODUCTCODEL) {
		DETAILPRODUCTCODEL = dETAILPRODUCTCODEL;
	}
	public String getDETAILPRODUCTCODER() {
		return DETAILPRODUCTCODER;
	}
	public void setDETAILPRODUCTCODER(String dETAILPRODUCTCODER) {
		DETAILPRODUCTCODER = dETAILPRODUCTCODER;
	}
	public String getDETAILPRODUCTNAMEB() {
		return DETAILPRODUCTNAMEB;
	}
	public void setDETAILPRODUCTNAMEB(String dETAILPRODUCTNAMEB) {
		DETAILPRODUCTNAMEB = dETAILPRODUCTNAMEB;
	}
	public String getDETAILPRODUCTNAMEL() {
		return DETAILPRODUCTNAMEL;
	}
	public void setDETAILPRODUCTNAMEL(String dETAILPRODUCTNAMEL) {
		DETAILPRODUCTNAMEL = dETAILPRODUCTNAMEL;
	}
	public String getDETAILPRODUCTNAMER() {
		return DETAILPRODUCTNAMER;
	}
	public void setDETAILPRODUCTNAMER(String dETAILPRODUCTNAMER) {
		DETAILPRODUCTNAMER = dETAILPRODUCTNAMER;
	}
	public String getPRODDETAILFRONT() {
		return PRODDETAILFRONT;
	}
	public void setPRODDETAILFRONT(String pRODDETAILFRONT) {
		PRODDETAILFRONT = pRODDETAILFRONT;
	}
	public String getPRODDETAILBACK() {
		return PRODDETAILBACK;
	}
	public void setPRODDETAILBACK(String pRODDETAILBACK) {
		PRODDETAILBACK = pRODDETAILBACK;
	}
	public String getPRODDETAILOUTPUT() {
		return PRODDETAILOUTPUT;
	}
	public void setPRODDETAILOUTPUT(String pRODDETAILOUTPUT) {
		PRODDETAILOUTPUT = pRODDETAILOUTPUT;
	}
	public String getADDOPTIONLB() {
		return ADDOPTIONLB;
	}
	public void setADDOPTIONLB(String aDDOPTIONLB) {
		ADDOPTIONLB = aDDOPTIONLB;
	}
	public String getADDOPTIONL() {
		return ADDOPTIONL;
	}
	public void setADDOPTIONL(String aDDOPTIONL) {
		ADDOPTIONL = aDDOPTIONL;
	}
	public String getADDOPTIONRB() {
		return ADDOPTIONRB;
	}
	public void setADDOPTIONRB(String aDDOPTIONRB) {
		ADDOPTIONRB = aDDOPTIONRB;
	}
	public String getADDOPTIONR() {
		return ADDOPTIONR;
	}
	public void setADDOPTIONR(String aDDOPTIONR) {
		ADDOPTIONR = aDDOPTIONR;
	}
	/**
	 * The Y or N flag is stored as given. No case folding or check limits it to those two letters,
	 * so "y" and "" are kept as is.
	 */
	public String getPRICEADDDELIVERYCOSTYN() {
		return PRICEADDDELIVERYCOSTYN;
	}
	public void setPRICEADDDELIVERYCOSTYN(String pRICEADDDELIVERYCOSTYN) {
		PRICEADDDELIVERYCOSTYN = pRICEADDDELIVERYCOSTYN;
	}
	public String getEXPPRC() {
		return EXPPRC;
	}
	/**
	 * The last setter, like the rest, does a bare assignment, so a value can be replaced any
	 * number of times, and only the last one is kept.
	 */
	public void setEXPPRC(String eXPPRC) {
		EXPPRC = eXPPRC;
	}

}
