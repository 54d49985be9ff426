/*
 * Holds the extra listing settings for one product as plain mutable fields. It extends
 * ShopProductAdditionDto with delivery, address, barcode, brand, used-item, notice, detail-page
 * insert, image crop and category values. Nearly every method is a getter or setter that stores or
 * returns its field with no check, copy or conversion, so later reads return exactly what a caller
 * set, including null. The overridden title, useyn, angle and scale percent accessors keep their
 * values in fields of this class, so calls made through a ShopProductAdditionDto reference read
 * and write these fields. Only the String setters for angle and scale percent convert input: they
 * parse it as a double and fall back to 0.0 when parsing fails.
 */
package com.qualevex.mlink.shop.dao;

/**
 * A new instance has every String field null, expprc 0, and angle and scalePercent 0.0 until a
 * setter runs; no method relies on another having been called first.
 */
public class ShopCoupangAdditionalDto extends ShopProductAdditionDto {
	
	/**
	 * Read and written only through the overridden getTitle and setTitle, so title calls made
	 * through the parent type also reach this field.
	 */
	private String title; // 제목
	private String rateyn; // 가격비교페이지 노출 Y, N
	private String rate; // 가격비교페이지 상품 카테고리  1~77 참조
	private String usedyn; // 중고상품 여부 N:신상품 Y:중고상품
	private String usedstatus; // 중고상품 상태 81:S급 82:A급 83:B급 상품
	private String useddetail; // 중고상품 상세설명
	/**
	 * Held as a String in the form its comment gives; no setter parses or checks it, so a
	 * malformed value, or a start after saletodate, is stored as is.
	 */
	private String salefromdate; // 판매시작일 YYYYMMDD
	private String saletodate; // 판매종료일 YYYYMMDD
	private String adultonly; // 미성년자 구매 가능여부  Y: 가능, N:불가능
	private String parallelimport; // 병행수입(구매대행) 여부  Y: 병행수입, N: 병행수입 아님
	private String overseaspurchased; // 해외구매대행(구매대행) 여부 Y: 해외구매대행, N: 해외구매대행 아님
	private String pccneeded; // 실행환경(64비트 필요 유무) Y:설치필요(64bit), N: 설치필요(Windows), C: 설치필요(Mac)
	private String prodoptyn; // 상품속성 구분 Y:옵션상품, N:단일상품
	private String keywordyn; // 검색키워드 Y: '알림', N: '사용안함', B: '필기구' 카테고리만 사용
	private String barcodeyn; // 상품바코드 Y: '알림', N: '사용안함'
	/**
	 * Kept as a String, so leading zeros in a barcode survive, which a numeric type would drop.
	 */
	private String barcode; // 상품 바코드 숫자열.
	private String barcodereason; // 바코드 미사용 사유 ex) 원단계약바코드 준비기간중
	private String curranty; // 화폐단위 (KRW)
	private String mainimage; // 이미지 URL 추출된 이미지 URL의 3종 함께 사용
	private String subimage;  // 이미지 URL 추출된 이미지 URL의 3종 함께 사용
	private String brandyn; // 브랜드사용유무 Y: '알림', N: '사용안함'
	private String brandnm; // 브랜드이름
	private String uniondeliverytype; // 묶음배송여부 Y: '알림', N: '사용안함'
	private String remoteareadeliverable; // 도서산간 배송지역  Y: 배송가능, N: 배송불가 상품, o: 배송비별도
	private String deliverymethod; // 배송방법 일반, 무료배송, N:예약배송(예약판매품목), A:매장직접배송, B:우편배송
	private String deliverycompanycd; // 택배사 ID
	private String deliverychargetype; // 배송비 구분 추가정보 FREE,NOT_FREE,PRICE_REQUIRED
	/**
	 * The charge amounts here and in the fields below are Strings, for example 30000 held as
	 * "30000"; they must be parsed before any arithmetic, and nothing here checks that they are
	 * numeric.
	 */
	private String deliverycharge; // 기본배송비
	private String freeshipovercharge; // 조건부 무료 배송비 ex)30000 이상 시 무료배송
	private String deliveryretcharge; // 반품배송비
	private String outaddrplace; // 출고지 ID
	private String outaddrname; // 출고지 수취인 이름
	private String outaddrcel; // 출고지 연락처(휴대폰)
	private String outaddrtel; // 출고지 전화번호
	private String outaddrzipcd; // 출고지 우편번호
	private String outaddr; // 출고지 기본주소
	private String outaddrdtl; // 출고지 상세주소
	private String retaddrplace; // 반품지 ID
	private String retaddrcd; // 반품지 대리점 코드
	private String retaddrname; // 반품지 수취인 이름
	private String retaddrcel; // 반품지 연락처(휴대폰)
	private String retaddrzipcd; // 반품지 우편번호
	private String retaddr; // 반품지 기본주소
	private String retaddrdtl; // 반품지 상세주소
	private String returncharge; // 반품배송비
	private String outboundshoptimeday; // 출고기준일
	private String maximumbuyperson; // 인당 구매수량 제한봇(Y)
	/**
	 * Stored as given; the 1 to 365 range in its comment is not checked by the setter, so "0" or
	 * "400" passes through unchanged.
	 */
	private String maximumbuypersonperiod; // 구매수량 제한에 따른 구매수량 제한 일자 (값 1~365범위)
	private String exchangetype; // 기본 반품방법
	private String paymentyn; // paymentNotice 결재 Y:유, N:무
	private String asinfomation; // 사용하지 않습니다. / 내부콜을 위한 값
	private String asinfomationdtl; // a/s 상세 브랜드 A/S 센터 전화번호로 고정합니다.
	private String ascontactnum; // 	사용하지 않습니다. / 내부콜을 위한 값
	private String batchyn;
	private String attrcd; // kc 인증 해당없음
	private String attrcdtitleyn; // kc 인증
	private String mobilenotice; // 사용하지 않습니다. / 내부 콜을 위한 값
	private String paintimage; // quality 상세 만보내시면 됩니다.
	private String paintsaleimage; // qualitynotice 제품특성을 보내시면 됩니다.
	private String carimage; // quality 수입
	private String incomeimage; // qualitynotice 의류용
	private String overseasreceipt; // quality 영수증 발급
	private String prodgenuineimage; // qualitynotice 과일
	private String noticeimage; // quality 음향영상
	private String prodouttype; // quality 해외낚시용
	private String prodnmfirst; // quality/qualitymeatb
	private String prodnmend; // quality/qualitymeate
	private String prodnmdtltop; // quality/qualitymeatfirst
	private String prodnmdtlbottom; // quality/qualitymeatlast
	private String prodremarktype; // quality/qualitymeattype
	/**
	 * Backs the overridden getUseyn and setUseyn.
	 */
	private String useyn; // 미사용여부
	
	private String mirrorImgYN;
	
	public String getMirrorImgYN() {
		return mirrorImgYN;
	}

	public void setMirrorImgYN(String mirrorImgYN) {
		this.mirrorImgYN = mirrorImgYN;
	}

	private String freedelivery; // 무료배송
	
	/**
	 * A primitive int, so it reads 0 rather than null when never set, and a reader cannot tell an
	 * unset value from a real zero.
	 */
	private int expprc;
	
	/**
	 * The five crop values are all Strings; nothing here checks that they are numeric,
	 * non-negative or consistent with each other.
	 */
	private String changesize;
	private String changeSizeX;
	private String changeSizeY;
	private String changeSizeW; //자른영역 넓이
	private String changeSizeH; // 자른 영역 높이
	
	/**
	 * Each insert flag ending in b is paired with an L and an R String; the three are stored
	 * independently, and setting the flag neither fills nor clears its pair.
	 */
	private String detailkeywordb; // 	상세페이지 입력 
	private String detailKeywordL;
	private String detailKeywordR;
	
	private String detailproductcodeb; 	// 상품코드 삽입 유무 Y/N 
	private String detailProductCodeL;
	private String detailProductCodeR;
	
	private String detailproductnameb; 	// 상품명 삽입 유무 Y/N 
	private String detailProdcutNameL;
	private String detailProdcutNameR;
	
	/**
	 * The option insert has a separate flag for each side, addoptionlb and addoptionrb, each with
	 * its own value field.
	 */
	private String addoptionlb; // 옵션 삽입 유무 Y/N 
	private String addOptionL;
	private String addoptionrb; // 옵션 삽입 유무 Y/N 
	private String addOptionR;
	
	private String imgOneOnOne;
	private String imgThreeOnFour;
	
	/**
	 * The category code fields and shop category values are stored independently; nothing here
	 * links them or checks that they agree.
	 */
	private String isCategory;
	private String lagcatcd;
	private String midcatcd;
	private String smlcatcd;
	private String detcatcd;
	private String shopcatno;
	private String shopcatsitenm;

	/**
	 * Unlike most fields these are doubles, set either directly or by parsing a String. Both
	 * default to 0.0, the same value the String setters store on bad input, so 0.0 alone does not
	 * show whether parsing failed.
	 */
	private double angle;
	private double scalePercent;

	/**
	 * Parses the text with Double.parseDouble, which trims surrounding whitespace and accepts
	 * forms such as "1e2", "NaN" and "Infinity". For example, " 90 " gives 90.0, while "abc" gives
	 * 0.0 after a message is printed. A null argument raises NullPointerException rather than
	 * NumberFormatException, so it is not caught here; it reaches the caller and angle stays
	 * unchanged.
	 */
	@Override
	public void setAngle(String param_angle)
	{
		// Check if the input can be parsed to a double
	    try {
	        this.angle = Double.parseDouble(param_angle);
	    } catch (NumberFormatException e) {
	        // The only sign of the failure is this line on standard output; the method still
	        // returns normally.
	        System.out.println("Error: Input is not a valid double. Setting angle to 0.");
	        this.angle = 0.0;  // Set angle to 0 if it's not a valid double
	    }
	}
	
	/**
	 * Stores the value with no range limit or normalisation, so 450.0, -90.0 and NaN are all kept
	 * as given.
	 */
	@Override
	public void setAngle(double paramAngle)
	{
		try {
			this.angle = paramAngle;
		}catch(NumberFormatException e) {
			System.out.println("Error: Input is not a valid double. Setting angle to 0.");
	        this.angle = 0.0;  // Set angle to 0 if it's not a valid double
		}
	}
	
	/**
	 * Returns whatever the last setAngle overload stored, or 0.0 if neither has run.
	 */
	@Override
	public double getAngle()
	{
		return angle;
	}
	
	/**
	 * Stores the value unchanged with no bound, so 0.0 and negative scales are kept.
	 */
	@Override
	public void setScalePercent(double paramScalePer)
	{
		try {
			this.scalePercent = paramScalePer;
		} catch (NumberFormatException e) {
			System.out.println("Error: Input is not a valid double. Setting angle to 0.");
	        this.angle = 0.0;  // Set angle to 0 if it's not a valid double
		}
	}
	
	/**
	 * Follows the same parse rule as setAngle(String). "150" becomes 150.0, while "150%" fails to
	 * parse and stores 0.0 after a message. A null argument throws NullPointerException out of the
	 * method and leaves the old scale in place.
	 */
	@Override
	public void setScalePercent(String paramScalePer )
	{
		try {
			scalePercent = Double.parseDouble(paramScalePer);
		} catch (NumberFormatException e) {
			System.out.println("Error: Input is not a valid double. Setting scale percent to 0.");
	        this.scalePercent = 0.0;  // Set scale percent to 0 if it's not a valid double
		}
	}
	
	/**
	 * Returns the last stored scale: 0.0 when it was never set or after a failed parse.
	 */
	@Override
	public double getScalePercent()
	{
		return scalePercent;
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

	public int getExpprc() {
		return expprc;
	}

	public void setExpprc(int expprc) {
		this.expprc = expprc;
	}

	/**
	 * Returns this class's own title, which is null until setTitle runs.
	 */
	@Override
	public String getTitle() {
		return title;
	}
	/**
	 * Replaces the stored title as given, with no trimming or length check.
	 */
	@Override
	public void setTitle(String title) {
		this.title = title;
	}
	public String getRateyn() {
		return rateyn;
	}
	public void setRateyn(String rateyn) {
		this.rateyn = rateyn;
	}
	public String getRate() {
		return rate;
	}
	public void setRate(String rate) {
		this.rate = rate;
	}
	public String getUsedyn() {
		return usedyn;
	}
	/**
	 * Not tied to usedstatus or useddetail; setting this flag does not clear them, so a new-item
	 * flag can sit beside used-item details.
	 */
	public void setUsedyn(String usedyn) {
		this.usedyn = usedyn;
	}
	public String getUsedstatus() {
		return usedstatus;
	}
	public void setUsedstatus(String usedstatus) {
		this.usedstatus = usedstatus;
	}
	public String getUseddetail() {
		return useddetail;
	}
	public void setUseddetail(String useddetail) {
		this.useddetail = useddetail;
	}
	public String getSalefromdate() {
		return salefromdate;
	}
	public void setSalefromdate(String salefromdate) {
		this.salefromdate = salefromdate;
	}
	public String getSaletodate() {
		return saletodate;
	}
	public void setSaletodate(String saletodate) {
		this.saletodate = saletodate;
	}
	public String getAdultonly() {
		return adultonly;
	}
	public void setAdultonly(String adultonly) {
		this.adultonly = adultonly;
	}
	public String getParallelimport() {
		return parallelimport;
	}
	public void setParallelimport(String parallelimport) {
		this.parallelimport = parallelimport;
	}
	public String getOverseaspurchased() {
		return overseaspurchased;
	}
	public void setOverseaspurchased(String overseaspurchased) {
		this.overseaspurchased = overseaspurchased;
	}
	public String getPccneeded() {
		return pccneeded;
	}
	public void setPccneeded(String pccneeded) {
		this.pccneeded = pccneeded;
	}
	public String getProdoptyn() {
		return prodoptyn;
	}
	public void setProdoptyn(String prodoptyn) {
		this.prodoptyn = prodoptyn;
	}
	public String getKeywordyn() {
		return keywordyn;
	}
	public void setKeywordyn(String keywordyn) {
		this.keywordyn = keywordyn;
	}
	public String getBarcodeyn() {
		return barcodeyn;
	}
	public void setBarcodeyn(String barcodeyn) {
		this.barcodeyn = barcodeyn;
	}
	public String getBarcode() {
		return barcode;
	}
	/**
	 * Stored independently of barcodeyn and barcodereason; setting one does not clear the others,
	 * so a barcode and a reason can both be present.
	 */
	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}
	public String getBarcodereason() {
		return barcodereason;
	}
	public void setBarcodereason(String barcodereason) {
		this.barcodereason = barcodereason;
	}
	public String getCurranty() {
		return curranty;
	}
	public void setCurranty(String curranty) {
		this.curranty = curranty;
	}
	public String getBrandyn() {
		return brandyn;
	}
	public void setBrandyn(String brandyn) {
		this.brandyn = brandyn;
	}
	public String getBrandnm() {
		return brandnm;
	}
	/**
	 * Kept whatever brandyn holds, so a brand name can remain after the flag changes.
	 */
	public void setBrandnm(String brandnm) {
		this.brandnm = brandnm;
	}
	public String getUniondeliverytype() {
		return uniondeliverytype;
	}
	public void setUniondeliverytype(String uniondeliverytype) {
		this.uniondeliverytype = uniondeliverytype;
	}
	public String getRemoteareadeliverable() {
		return remoteareadeliverable;
	}
	public void setRemoteareadeliverable(String remoteareadeliverable) {
		this.remoteareadeliverable = remoteareadeliverable;
	}
	public String getDeliverymethod() {
		return deliverymethod;
	}
	public void setDeliverymethod(String deliverymethod) {
		this.deliverymethod = deliverymethod;
	}
	public String getDeliverycompanycd() {
		return deliverycompanycd;
	}
	public void setDeliverycompanycd(String deliverycompanycd) {
		this.deliverycompanycd = deliverycompanycd;
	}
	public String getDeliverychargetype() {
		return deliverychargetype;
	}
	public void setDeliverychargetype(String deliverychargetype) {
		this.deliverychargetype = deliverychargetype;
	}
	public String getDeliverycharge() {
		return deliverycharge;
	}
	/**
	 * Stored independently of deliverychargetype; nothing here requires it to be empty when the
	 * type is FREE.
	 */
	public void setDeliverycharge(String deliverycharge) {
		this.deliverycharge = deliverycharge;
	}
	public String getFreeshipovercharge() {
		return freeshipovercharge;
	}
	/**
	 * Takes a threshold String such as "30000"; no comparison with any price happens in this
	 * class.
	 */
	public void setFreeshipovercharge(String freeshipovercharge) {
		this.freeshipovercharge = freeshipovercharge;
	}
	public String getDeliveryretcharge() {
		return deliveryretcharge;
	}
	/**
	 * Separate from returncharge; setting one does not update the other, so the two can disagree.
	 */
	public void setDeliveryretcharge(String deliveryretcharge) {
		this.deliveryretcharge = deliveryretcharge;
	}
	public String getOutaddrplace() {
		return outaddrplace;
	}
	/**
	 * The shipping origin fields are set one at a time; the class does not require them to be
	 * filled together or match the origin ID.
	 */
	public void setOutaddrplace(String outaddrplace) {
		this.outaddrplace = outaddrplace;
	}
	public String getOutaddrname() {
		return outaddrname;
	}
	public void setOutaddrname(String outaddrname) {
		this.outaddrname = outaddrname;
	}
	public String getOutaddrcel() {
		return outaddrcel;
	}
	public void setOutaddrcel(String outaddrcel) {
		this.outaddrcel = outaddrcel;
	}
	public String getOutaddrtel() {
		return outaddrtel;
	}
	public void setOutaddrtel(String outaddrtel) {
		this.outaddrtel = outaddrtel;
	}
	public String getOutaddrzipcd() {
		return outaddrzipcd;
	}
	public void setOutaddrzipcd(String outaddrzipcd) {
		this.outaddrzipcd = outaddrzipcd;
	}
	public String getOutaddr() {
		return outaddr;
	}
	public void setOutaddr(String outaddr) {
		this.outaddr = outaddr;
	}
	public String getOutaddrdtl() {
		return outaddrdtl;
	}
	public void setOutaddrdtl(String outaddrdtl) {
		this.outaddrdtl = outaddrdtl;
	}
	public String getRetaddrplace() {
		return retaddrplace;
	}
	/**
	 * The return address fields are likewise independent. Unlike the origin, they have a mobile
	 * field but no separate telephone field.
	 */
	public void setRetaddrplace(String retaddrplace) {
		this.retaddrplace = retaddrplace;
	}
	public String getRetaddrcd() {
		return retaddrcd;
	}
	public void setRetaddrcd(String retaddrcd) {
		this.retaddrcd = retaddrcd;
	}
	public String getRetaddrname() {
		return retaddrname;
	}
	public void setRetaddrname(String retaddrname) {
		this.retaddrname = retaddrname;
	}
	public String getRetaddrcel() {
		return retaddrcel;
	}
	public void setRetaddrcel(String retaddrcel) {
		this.retaddrcel = retaddrcel;
	}
	public String getRetaddrzipcd() {
		return retaddrzipcd;
	}
	public void setRetaddrzipcd(String retaddrzipcd) {
		this.retaddrzipcd = retaddrzipcd;
	}
	public String getRetaddr() {
		return retaddr;
	}
	public void setRetaddr(String retaddr) {
		this.retaddr = retaddr;
	}
	public String getRetaddrdtl() {
		return retaddrdtl;
	}
	public void setRetaddrdtl(String retaddrdtl) {
		this.retaddrdtl = retaddrdtl;
	}
	public String getReturncharge() {
		return returncharge;
	}
	/**
	 * Holds its own value apart from deliveryretcharge; a reader must choose which of the two to
	 * use.
	 */
	public void setReturncharge(String returncharge) {
		this.returncharge = returncharge;
	}
	public String getOutboundshoptimeday() {
		return outboundshoptimeday;
	}
	public void setOutboundshoptimeday(String outboundshoptimeday) {
		this.outboundshoptimeday = outboundshoptimeday;
	}
	public String getMaximumbuyperson() {
		return maximumbuyperson;
	}
	public void setMaximumbuyperson(String maximumbuyperson) {
		this.maximumbuyperson = maximumbuyperson;
	}
	public String getMaximumbuypersonperiod() {
		return maximumbuypersonperiod;
	}
	/**
	 * Also stored as a String; a caller that needs a number must parse it and handle bad text
	 * itself.
	 */
	public void setMaximumbuypersonperiod(String maximumbuypersonperiod) {
		this.maximumbuypersonperiod = maximumbuypersonperiod;
	}
	public String getExchangetype() {
		return exchangetype;
	}
	/**
	 * Stored as given; no set of allowed values is checked here.
	 */
	public void setExchangetype(String exchangetype) {
		this.exchangetype = exchangetype;
	}
	public String getAsinfomation() {
		return asinfomation;
	}
	public void setAsinfomation(String asinfomation) {
		this.asinfomation = asinfomation;
	}
	public String getAsinfomationdtl() {
		return asinfomationdtl;
	}
	public void setAsinfomationdtl(String asinfomationdtl) {
		this.asinfomationdtl = asinfomationdtl;
	}
	public String getAscontactnum() {
		return ascontactnum;
	}
	public void setAscontactnum(String ascontactnum) {
		this.ascontactnum = ascontactnum;
	}
	public String getBatchyn() {
		return batchyn;
	}
	public void setBatchyn(String batchyn) {
		// Has no comment or rule in this class; it is stored and returned like any other String.
		this.batchyn = batchyn;
	}
	public String getAttrcd() {
		return attrcd;
	}
	public void setAttrcd(String attrcd) {
		this.attrcd = attrcd;
	}
	public String getAttrcdtitleyn() {
		return attrcdtitleyn;
	}
	public void setAttrcdtitleyn(String attrcdtitleyn) {
		this.attrcdtitleyn = attrcdtitleyn;
	}
	public String getMobilenotice() {
		return mobilenotice;
	}
	public void setMobilenotice(String mobilenotice) {
		this.mobilenotice = mobilenotice;
	}
	public String getPaintimage() {
		return paintimage;
	}
	public void setPaintimage(String paintimage) {
		// The notice fields from paintimage through prodremarktype are each stored on their own;
		// setting one never fills or clears another.
		this.paintimage = paintimage;
	}
	public String getPaintsaleimage() {
		return paintsaleimage;
	}
	public void setPaintsaleimage(String paintsaleimage) {
		this.paintsaleimage = paintsaleimage;
	}
	public String getCarimage() {
		return carimage;
	}
	public void setCarimage(String carimage) {
		this.carimage = carimage;
	}
	public String getIncomeimage() {
		return incomeimage;
	}
	public void setIncomeimage(String incomeimage) {
		this.incomeimage = incomeimage;
	}
	public String getOverseasreceipt() {
		return overseasreceipt;
	}
	public void setOverseasreceipt(String overseasreceipt) {
		this.overseasreceipt = overseasreceipt;
	}
	public String getProdgenuineimage() {
		return prodgenuineimage;
	}
	public void setProdgenuineimage(String prodgenuineimage) {
		this.prodgenuineimage = prodgenuineimage;
	}
	public String getNoticeimage() {
		return noticeimage;
	}
	public void setNoticeimage(String noticeimage) {
		this.noticeimage = noticeimage;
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
	public String getProdremarktype() {
		return prodremarktype;
	}
	public void setProdremarktype(String prodremarktype) {
		this.prodremarktype = prodremarktype;
	}
	/**
	 * Returns this class's useyn; because it overrides the parent, calls through the parent type
	 * read this field too.
	 */
	@Override
	public String getUseyn() {
		return useyn;
	}
	/**
	 * Replaces useyn as given; any value, including null, is accepted.
	 */
	@Override
	public void setUseyn(String useyn) {
		this.useyn = useyn;
	}
	public String getMainimage() {
		return mainimage;
	}
	/**
	 * The main and sub image values are separate Strings; nothing here splits, joins or checks
	 * URLs.
	 */
	public void setMainimage(String mainimage) {
		this.mainimage = mainimage;
	}
	public String getSubimage() {
		return subimage;
	}
	public void setSubimage(String subimage) {
		this.subimage = subimage;
	}
	public String getPaymentyn() {
		return paymentyn;
	}
	public void setPaymentyn(String paymentyn) {
		this.paymentyn = paymentyn;
	}
	public String getFreedelivery() {
		return freedelivery;
	}
	/**
	 * Independent of deliverychargetype, deliverymethod and deliverycharge; the class does not
	 * keep them consistent.
	 */
	public void setFreedelivery(String freedelivery) {
		this.freedelivery = freedelivery;
	}
	

}
