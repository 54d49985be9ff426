/*
 * Holds the extra values for registering a product on one marketplace, layered on
 * ShopProductAdditionDto. Almost every field is a String with a plain getter and setter, so flags
 * such as Y/N or 1/0, counts and codes are kept as text, and nothing here parses or checks them.
 * The only logic is in the angle and scale setters, which take either a double or a String and
 * fall back to 0.0 when the String cannot be parsed. getTitle, setTitle and the angle and scale
 * accessors override the parent's methods, so code holding a ShopProductAdditionDto reference
 * reads and writes the fields declared here. Unset fields keep Java defaults: null for Strings, 0
 * for expprc, 0.0 for angle and scalePercent.
 */
package com.qualevex.mlink.shop.dao;

public class ShopWeMarketAdditionDto extends ShopProductAdditionDto {
	
    private String shopuserid;
    private String title;																//상품명 ( 위메프의 상풍명에는 컬러와 사이즈 표시가 포함되어야함)
    private String producttype;															//위메프상품종류
    private String brandyn;																//브랜드사용유무			
    private String brandnm;																//브랜드명				
    private String brandno;																//브랜드번호
    private String makeryn;																//제조사사용유무
    private String makernm;																//제조사명
    private String makerno;																//제조사번호
    private String bizyn;																//사업자구분		
    private String displayyn;															//전시유무		
    private String displayonlydealyn;													//상품출력전용딜사용유무(Y:상품출력전용딜/N:기존딜)
    private String taxyn;																//과세여부
    private String referencepricetype;													//참조가격정보 타입코드(10: 정상가 대비 할인율 / 20:시중가 대비 할인율 / 30:적립률 / 40:정률자동가격비교)
    private String saleperiodyn;														//판매기간 사용여부
    private String saleendperiod;														//판매기간 종료일자(YYYYMMDD) ※YYYY:4자리 연도, MM:2자리 월(01~12), DD:2자리 일(01~31)
    private String purchasemincount;													//최소구매수량
    private String purchaselimityn;														//구매제한																
    private String purchaselimitduration;												//구매제한기간(D:일/W:주/M:월)
    private String purchaselimitday;													//구매제한기간 일자
    private String purchaselimitcount;													//기간별 구매제한수량
    private String basketlimityn;														//장바구니 제한 사용여부(1:제한함 / 0:제한사용안함)
    /**
     * Holds the text "true" or "false" rather than a boolean, so a null or any other spelling is
     * stored unchanged.
     */
    private String imageresizeyn;														//이미지리사이징옵션 사용유무(true/false)
    private String imageresize;															//상품이미지 리사이징옵션(1: 자동문구추가)
    private String pricecomparisonsiteyn;												//네이버쇼핑,다나와,에누리연동여부(1:연동함/0:연동안함)
    private String adultlimityn;														//성인상품 판매 제한유무
    private String parallelimportyn;													//병행수입여부
    private String parallelimporturl;													//병행수입도메인
    private String labelnolist;															//라벨번호 리스트
    private String reviewdisp;															//리뷰전시 구분(1:자동생성 노출 / 2:수기로 작성된 리뷰)
    private String shippolicyno;														//배송정책번호
    private String freedelivery;														//(Y/N)셋팅형범위배송시 무료배송여부(배송정책이 셋팅형이고 범위배송일 경우 필수로 입력)
    private String noticebatchyn;														//상품정보제공고시 사용여부(1:해당없음  0:해당있음(기본))
    private String noticecd;															//고시 상세정보 CODE
    private String prodoutput;															//고시상품명 출력여부
    private String prodnmfirst;															//고시상품명
    private String prodnmlast;															//고시상품명2(2줄표시시생성됨)
    private String remarkfirst;															//고시정보사용
    private String remarklast;															//고시정보사용2(2줄표시시생성됨)
    private String remarkoutput;														//고시정보사용
    
    /**
     * The only int field among the listing values, so it reads as 0 until setExpprc runs and
     * cannot hold a fraction.
     */
    private int expprc;
    /**
     * changesize and the X, Y, W and H values below are kept as text; nothing in this class
     * converts them to numbers or checks that they fit the image.
     */
    private String changesize;
    private String changeSizeX;
    private String changeSizeY;
    private String changeSizeW;

    private String changeSizeH;
    private String mirrorImgYN;
    
    
    /** 위매프 이미지 좌우 반전 */
    public String getMirrorImgYN() {
    	return mirrorImgYN;
    }
    /**
     * Stores the flag as given, with no check that it is Y or N, and keeps a null.
     */
    public void setMirrorImgYN(String mirrorImgYN) {
    	this.mirrorImgYN = mirrorImgYN;
    }
    
    
    /** 위매프 이미지 회전 기능 */
    private double angle;           // 이미지 회전 각도
    private double scalePercent;    // 이미지 사이즈 조절 비율
    
    /**
     * Double.parseDouble trims surrounding whitespace and accepts forms such as "1e2" or "NaN", so
     * " 90 " gives 90.0. An unparsable string such as "abc" prints a message to standard output
     * and resets angle to 0.0 rather than keeping the earlier value. A null input makes
     * parseDouble throw NullPointerException, which this catch does not handle, so it reaches the
     * caller.
     */
    @Override
    public void setAngle(String input)
    {
        try {
            this.angle = Double.parseDouble(input);
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting angle to 0.");
            this.angle = 0.0;
        }
    }
    
    /**
     * Stores the value as is: negatives, values above 360 and NaN are all kept, with no wrapping
     * into a single turn.
     */
    @Override
    public void setAngle(double input)
    {
        try {
            this.angle = input;
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting angle to 0.");
            this.angle = 0.0;
        }
    }
    /**
     * Returns 0.0 before any setter has run, and also after an unparsable String was passed to
     * setAngle.
     */
    @Override
    public double getAngle() {
        return this.angle;
    }

    /**
     * Stores the number directly with no range check, so zero and negative percentages are
     * accepted.
     */
    @Override
    public void setScalePercent(double input)
    {
        try {
            this.scalePercent = input;
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting angle to 0.");
            this.angle = 0.0;
        }
    }
    /**
     * Follows the same parsing rules as setAngle(String): "150" gives 150.0, an unparsable string
     * prints a message and resets scalePercent to 0.0, and a null escapes as NullPointerException.
     */
    @Override
    public void setScalePercent(String input)
    {
        try {
            this.scalePercent = Double.parseDouble(input);
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting scale percent to 0.");
            this.scalePercent = 0.0;
        }
    }
    /**
     * Returns the number exactly as set; nothing here divides by 100, so 150 stays 150.0 and does
     * not become 1.5.
     */
    @Override
    public double getScalePercent() {
        return this.scalePercent;
    }
    


    /** 카카오 전용 */
    /** 카카오 카테고리 매핑여부 */
    private String isCategory;    /** 카카오선물 카테고리 코드 */
    private String lagcatcd;    /** 카카오선물 카테고리 코드 */
    private String midcatcd;    /** 카카오선물 카테고리 코드 */
    private String smlcatcd;    /** 카카오선물 카테고리 코드 */
    private String detcatcd;
    private String shopcatno;
    private String shopcatsitenm;
    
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
	private String imgOneOnOne;
    private String imgThreeOnFour;
    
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
	public String getChangesize() {
		return changesize;
	}
	public void setChangesize(String changesize) {
		this.changesize = changesize;
	}
	/**
	 * The fields behind this getter and the next four accessor pairs are declared further down,
	 * which Java allows because field use inside a method does not depend on declaration order.
	 */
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
	/**
	 * These five fields are separate from the detailKeywordL/R, detailProductCodeL/R,
	 * detailProdcutNameL/R and addOptionL/R fields below; setting one set leaves the other
	 * untouched.
	 */
	private String detailkeywordb;    // 카카오선물 디테일 키워드
    private String detailproductcodeb;    // 카카오선물 디테일 품번
    private String detailproductnameb;    // 카카오선물 디테일 품명
    private String addoptionlb;    // 카카오선물 추가옵션 좌측
    private String addoptionrb;    // 카카오선물 추가옵션 우측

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
	/**
	 * The left and right pairs are independent, so either side may be null while the other is set.
	 * The accessor names repeat the field spelling detailProdcutNameL and detailProdcutNameR
	 * exactly, so any binding by property name must use that spelling.
	 */
	private String detailKeywordL;
    private String detailKeywordR;
    private String detailProductCodeL;
    private String detailProductCodeR;
    private String detailProdcutNameL;
    private String detailProdcutNameR;
    private String addOptionL;
    private String addOptionR;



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
	 * Returns 0 when never set, which cannot be told apart from an explicit zero.
	 */
	public int getExpprc() {
		return expprc;
	}
	public void setExpprc(int expprc) {
		this.expprc = expprc;
	}
	public String getShopuserid() {
		return shopuserid;
	}
	public void setShopuserid(String shopuserid) {
		this.shopuserid = shopuserid;
	}
	/**
	 * Because this overrides the parent's accessor, callers going through a ShopProductAdditionDto
	 * reference see the title stored in this class.
	 */
	@Override
	public String getTitle() {
		return title;
	}
	@Override
	public void setTitle(String title) {
		this.title = title;
	}
	public String getProducttype() {
		return producttype;
	}
	public void setProducttype(String producttype) {
		this.producttype = producttype;
	}
	public String getBrandyn() {
		return brandyn;
	}
	/**
	 * brandyn, brandnm and brandno are set on their own; nothing keeps brandno or brandnm filled
	 * when brandyn says the brand is used, or cleared when it does not.
	 */
	public void setBrandyn(String brandyn) {
		this.brandyn = brandyn;
	}
	public String getBrandno() {
		return brandno;
	}
	public void setBrandno(String brandno) {
		this.brandno = brandno;
	}
	public String getMakeryn() {
		return makeryn;
	}
	/**
	 * The maker flag, name and number follow the same pattern as the brand fields, with no link
	 * enforced between them.
	 */
	public void setMakeryn(String makeryn) {
		this.makeryn = makeryn;
	}
	public String getMakerno() {
		return makerno;
	}
	public void setMakerno(String makerno) {
		this.makerno = makerno;
	}
	public String getBizyn() {
		return bizyn;
	}
	public void setBizyn(String bizyn) {
		this.bizyn = bizyn;
	}
	public String getDisplayyn() {
		return displayyn;
	}
	public void setDisplayyn(String displayyn) {
		this.displayyn = displayyn;
	}
	public String getDisplayonlydealyn() {
		return displayonlydealyn;
	}
	public void setDisplayonlydealyn(String displayonlydealyn) {
		this.displayonlydealyn = displayonlydealyn;
	}
	public String getTaxyn() {
		return taxyn;
	}
	public void setTaxyn(String taxyn) {
		this.taxyn = taxyn;
	}
	public String getReferencepricetype() {
		return referencepricetype;
	}
	public void setReferencepricetype(String referencepricetype) {
		this.referencepricetype = referencepricetype;
	}
	public String getSaleperiodyn() {
		return saleperiodyn;
	}
	public void setSaleperiodyn(String saleperiodyn) {
		this.saleperiodyn = saleperiodyn;
	}
	public String getSaleendperiod() {
		return saleendperiod;
	}
	/**
	 * Stored without checking that the value matches the YYYYMMDD layout or that saleperiodyn
	 * enables a sale period.
	 */
	public void setSaleendperiod(String saleendperiod) {
		this.saleendperiod = saleendperiod;
	}
	public String getPurchasemincount() {
		return purchasemincount;
	}
	/**
	 * Kept as text, so "0", an empty string and null are all accepted, and any number conversion
	 * has to handle each of them.
	 */
	public void setPurchasemincount(String purchasemincount) {
		this.purchasemincount = purchasemincount;
	}
	public String getPurchaselimityn() {
		return purchaselimityn;
	}
	public void setPurchaselimityn(String purchaselimityn) {
		this.purchaselimityn = purchaselimityn;
	}
	public String getPurchaselimitduration() {
		return purchaselimitduration;
	}
	/**
	 * No check limits the value to D, W or M, and nothing ties it to purchaselimityn,
	 * purchaselimitday or purchaselimitcount.
	 */
	public void setPurchaselimitduration(String purchaselimitduration) {
		this.purchaselimitduration = purchaselimitduration;
	}
	public String getPurchaselimitday() {
		return purchaselimitday;
	}
	public void setPurchaselimitday(String purchaselimitday) {
		this.purchaselimitday = purchaselimitday;
	}
	public String getPurchaselimitcount() {
		return purchaselimitcount;
	}
	public void setPurchaselimitcount(String purchaselimitcount) {
		this.purchaselimitcount = purchaselimitcount;
	}
	public String getBasketlimityn() {
		return basketlimityn;
	}
	/**
	 * This flag uses 1/0 while most others here use Y/N; pricecomparisonsiteyn and noticebatchyn
	 * also use 1/0, and for noticebatchyn 1 means the notice does not apply, so the meaning of
	 * each value has to be read per field.
	 */
	public void setBasketlimityn(String basketlimityn) {
		this.basketlimityn = basketlimityn;
	}
	public String getImageresizeyn() {
		return imageresizeyn;
	}
	public void setImageresizeyn(String imageresizeyn) {
		this.imageresizeyn = imageresizeyn;
	}
	public String getImageresize() {
		return imageresize;
	}
	public void setImageresize(String imageresize) {
		this.imageresize = imageresize;
	}
	public String getPricecomparisonsiteyn() {
		return pricecomparisonsiteyn;
	}
	public void setPricecomparisonsiteyn(String pricecomparisonsiteyn) {
		this.pricecomparisonsiteyn = pricecomparisonsiteyn;
	}
	public String getAdultlimityn() {
		return adultlimityn;
	}
	public void setAdultlimityn(String adultlimityn) {
		this.adultlimityn = adultlimityn;
	}
	public String getParallelimportyn() {
		return parallelimportyn;
	}
	public void setParallelimportyn(String parallelimportyn) {
		this.parallelimportyn = parallelimportyn;
	}
	public String getParallelimporturl() {
		return parallelimporturl;
	}
	public void setParallelimporturl(String parallelimporturl) {
		this.parallelimporturl = parallelimporturl;
	}
	public String getLabelnolist() {
		return labelnolist;
	}
	public void setLabelnolist(String labelnolist) {
		this.labelnolist = labelnolist;
	}
	public String getReviewdisp() {
		return reviewdisp;
	}
	public void setReviewdisp(String reviewdisp) {
		this.reviewdisp = reviewdisp;
	}
	public String getShippolicyno() {
		return shippolicyno;
	}
	public void setShippolicyno(String shippolicyno) {
		this.shippolicyno = shippolicyno;
	}
	public String getFreedelivery() {
		return freedelivery;
	}
	/**
	 * No check links this to shippolicyno; the caller must supply it in the case the field comment
	 * marks as required.
	 */
	public void setFreedelivery(String freedelivery) {
		this.freedelivery = freedelivery;
	}
	public String getNoticebatchyn() {
		return noticebatchyn;
	}
	/**
	 * When this says the notice applies, the notice code and the product name and remark fields
	 * below are read alongside it; the class itself does not require them to be filled.
	 */
	public void setNoticebatchyn(String noticebatchyn) {
		this.noticebatchyn = noticebatchyn;
	}
	public String getNoticecd() {
		return noticecd;
	}
	public void setNoticecd(String noticecd) {
		this.noticecd = noticecd;
	}
	public String getProdoutput() {
		return prodoutput;
	}
	public void setProdoutput(String prodoutput) {
		this.prodoutput = prodoutput;
	}
	public String getProdnmfirst() {
		return prodnmfirst;
	}
	public void setProdnmfirst(String prodnmfirst) {
		this.prodnmfirst = prodnmfirst;
	}
	/**
	 * The second-line name and remark values are independent of their first-line partners and of
	 * prodoutput and remarkoutput, so each must be set or cleared separately.
	 */
	public String getProdnmlast() {
		return prodnmlast;
	}
	public void setProdnmlast(String prodnmlast) {
		this.prodnmlast = prodnmlast;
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
	public String getRemarkoutput() {
		return remarkoutput;
	}
	public void setRemarkoutput(String remarkoutput) {
		this.remarkoutput = remarkoutput;
	}
	/**
	 * Paired with brandyn and brandno above; setting a name here does not change the brand flag.
	 */
	public String getBrandnm() {
		return brandnm;
	}
	public void setBrandnm(String brandnm) {
		this.brandnm = brandnm;
	}
	public String getMakernm() {
		return makernm;
	}
	public void setMakernm(String makernm) {
		this.makernm = makernm;
	}

	
}
