/*
 * Holds the settings for one store product listing: a title and rating, discount, shared-buy and
 * group-buy terms, sale period, product attributes, display flags, delivery and return fees,
 * regional delivery surcharges, text and image decoration options, and category codes. Every field
 * except angle and scalePercent is a String stored exactly as set, with no parsing or checks, so
 * codes such as Y/N or ALLOW/BLIND and period ranges pass through untouched. The String setters
 * for angle and scalePercent parse their text with Double.parseDouble into doubles and fall back
 * to 0.0 when the text does not parse. The class extends ShopProductAdditionDto and overrides its
 * title, seq, compno, shopseq, shopid, angle and scalePercent accessors, so code that holds the
 * parent type reads and writes this object's fields. There is no constructor logic and no state
 * shared between fields; each starts null, or 0.0 for the two doubles, and setters may be called
 * in any order.
 */
package com.qualevex.mlink.shop.dao;

public class ShopKakaoStoreAdditionalDto extends ShopProductAdditionDto{

	
	//크롤링항목
	private String title;
	private String rateyn;//* 평점여부. Y면 rate 값 있음
	/**
	 * Kept as text, so any comparison against the 5-point maximum needs parsing by the caller;
	 * nothing in this class ties it to rateyn.
	 */
	private String rate;// 평점. 만점은 5
	

	//shop_kakao_store_product
	private String seq;
	private String compno;
	private String shopseq;
	private String shopid;
	private String discount;//*	할인설정	N, E, T	할인설정. (N:설정안함, E:기간, T:시간대)
	private String discountval;//	할인율	2	할인율. %단위 (예:62는 62%의 할인)
	private String discounttype;//* 할인 타입	P	할인 타입. (P : 적용가 확정설정시, C : 정률 할인시)
	/**
	 * Both endpoints of the period live in one string that this class never splits, so the
	 * separator is whatever the caller stored; the same holds for sharedfrom, groupfrom and
	 * saleperiod.
	 */
	private String discountperiod;//* 할인 기간	2019-05-15 12:12:12, 2019-05-31 23:59:59	할인기간
	private String discountfrom;//할인-적용시간-시작	15:00:00	할인 적용시간. 시간대
	private String sharediscount;//	공구할인	P	공구할인 설정. (N:설정안함, P:적용가 확정설정, C:정률 할인)
	private String sharediscountval;//* 공구 할인가	11900	공구 할인가. sharediscount가 P일때 적용가 확정설정 String.
	/**
	 * The 2 to 12 range is only a documented expectation; the setter accepts any string, including
	 * null.
	 */
	private String sharedslotcnt;//* slot 개수	12	2 ~ 12 사이 정수
	private String sharedfrom;//* 공구기간	2016-01-18 12:12:12, 2016-03-31 23:59:59	공구기간
	private String sharedstockyn;//	공구-개별재고설정	Y	공구-개별재고설정.(Y:개별재고설정, N:개별재고설정안함)
	private String sharedstock;//	공구-개별재고	1000	공구-개별재고(개별재고 설정했을때만 유효)
	private String groupdiscount;//* 그룹할인 설정	N	그룹할인 설정. (N:설정안함, S:설정함)
	private String groupsize;//* 그룹구매 개수	10	2 ~ 999999 사이 정수
	private String groupprice;//* 그룹구매 금액	10000	그룹구매시 프로모션 가격
	private String groupfrom;//* 그룹구매 기간	2016-01-18 12:12:12 - 2016-03-31 23:59:59	그룹기간
	private String groupstockyn;//	그룹-개별재고설정	Y	그룹-개별재고설정.(Y:개별재고설정, N:개별재고설정안함)
	private String groupstock;//	그룹-개별재고	100	그룹-개별재고(개별재고 설정했을때만 유효)
	private String saleperiod;//* 판매 기간	2016-01-18 12:12:12 - 2016-03-31 23:59:59	판매 기간. 기간 형식은 ｀~｀ 구분자로 시작일, 종료일. 시작단위는 분
	private String salefrom;//	판매 시작 시간	03:00:00	판매 시작시간
	private String prodnmedit;//* 상품명 자동변경	N	상품명 자동변경. (N: 설정안함, Y: 설정함)
	private String tax;//* 과세 여부	N	과세 여부(N일 경우는 면세, Y는 과세상품)
	private String prodcondition;//* 상품상태	NEW, USED, REFURB, LESS, CS, AS	상품상태. (NEW: 새상품, USED: 중고상품, REFURB: 리퍼상품, LESS: 부분 판매상품, CS: C급상품, AS: AS상품)
	private String model;//	모델명. 참조정보
	private String modelid;//	모델ID. 참조정보
	private String brand;//	브랜드. 참조정보
	private String brandid;//	브랜드ID. 참조정보
	private String manufacturer;//	제조사. 참조정보
	private String manufacturerid;//	제조사ID. 참조정보
	private String originlagid;//	원산지 대분류 ID. 참조정보
	private String originid;//	원산지 소분류 ID. 참조정보
	private String origin;//	원산지 기타(원산지 기타일때만 유효)
	private String plusfriend;//	플러스친구(채널톡). Y/N
	private String minpurchaseqty;//* 최소 구매 개수
	private String maxpurchaseqty;//* 최대 구매 개수
	private String maxpurchaseofbuyer;//* 최대 구매 제한수량(개별구매자단위). N: 제한없음, Y: 제한함
	private String displaystatus;//* 활성화 여부. ALLOW: 활성화, BLIND: 비활성화
	private String shophowdisplayable;//* 노출 여부. ALLOW / BLIND
	private String talkdisplay;//* 카카오톡 스토어 상품 노출 여부. ALLOW: 노출, BLIND: 비노출
	private String addimage;//	상품이미지 추가 여부(Y/N)
	private String imageresize;//	이미지 비율 변경 여부(Y/N)
	private String delivery;//* 배송정보 포함 여부. Y: 포함, N: 없음
	private String bundlegroup;//	묶음배송그룹ID
	private String deliverytype;//* 상품타입
	private String deliveryfeetype;//*	배송비부과방법
	private String freedelivery;//	무료배송기준금액
	private String expprc;
	private String basefee;//	기본배송비
	private String addbasefee;//	배송비-초과구매시
	private String deliverypaymenttype;//*	배송비결제방식
	private String shippingaddrid;//	출고지ID
	private String returndeliveryfee;//	반품배송비
	private String exchangedeliveryfee;//	교환배송비
	private String returnaddrid;//	반품지ID
	private String asphonenumber;//	AS 안내 전화번호
	private String asguidewords;//*	AS 안내글
	
	//제주에 추가 비용 부과
	private String jjmt_delv_yn;
	private String jejuMountYn;
	private String jejuDeliveryFee;
	private String mountDeliveryFee;
	
	//격리구역 여부
	private String useisolatedarea;//*	격리구역 정책 사용 여부
	private String isolateareanotice;//	격리구역 배송 공지
	/**
	 * collectapplication and collectapplication1 are independent fields; neither accessor pair
	 * touches the other.
	 */
	private String collectapplication;
	private String collectapplication1;
	
	
	//이미지 및 그외 
	private String noticetitleyn;
	private String prodnmoutput;
	private String prodnmaddfront;
	private String prodnmaddback;
	private String proddetailfront;
	private String proddetailback;
	private String proddetailoutput;
	private String originyn;
	private String changesize;//이미지 1:1,3:4 모두 사용 여부(Y/N)
	/**
	 * X, Y, W and H are four separate strings, so a complete position needs all four set; any left
	 * unset stay null.
	 */
	private String changeSizeX;//이미지 position x (퍼센트),(y,w,h)
	private String changeSizeY;
	private String changeSizeW;
	private String changeSizeH;
	/**
	 * Each b-suffixed flag pairs by name with an L and an R content field, but nothing enforces
	 * the pairing: detailkeywordb can be Y while detailKeywordL is still null.
	 */
	private String detailkeywordb;//키워드 삽입처리 여부(Y/N)
	private String detailKeywordL;//상품상세 키워드 상단부착 내용
	private String detailKeywordR;//상품상세 키워드 하단부착 내용
	private String detailproductcodeb;//상품상세 상품코드 삽입처리 여부(Y/N)
	private String detailProductCodeL;//상품상세 상품코드 상단부착 내용
	private String detailProductCodeR;//상품상세 상품코드 하단부착 내용
	private String detailproductnameb;//상품상세 상품명 삽입처리 여부(Y/N)
	private String detailProdcutNameL;//상품상세 상품명 상단부착 내용
	private String detailProdcutNameR;//상품상세 상품명 하단부착 내용
	private String addoptionlb;//옵션 좌측 삽입 여부 (Y/N)
	private String addOptionL;//옵션 좌측 삽입 할 내용
	private String addoptionrb;//옵션 우측 삽입 여부 (Y/N)
	private String addOptionR;//옵션 우측 삽입 할 내용
	/**
	 * Stored apart from changesize; neither imgOneOnOne nor imgThreeOnFour is derived from that
	 * flag here.
	 */
	private String imgOneOnOne;
	private String imgThreeOnFour;
	
	//카테고리
	private String isCategory;//카테고리 등록 여부(S,N)
	private String lagcatcd;//대분류코드
	private String midcatcd;//중분류코드
	private String smlcatcd;//소분류코드
	private String detcatcd;//세분류코드
	private String shopcatno; //shop_shopsite_category 에서 조회 시 사용할 쇼핑몰 카테고리 번호
	private String shopcatsitenm;//쇼핑몰
	
	/**
	 * Filled only through the two setAngle overloads; stays 0.0 until one runs, since Java
	 * zero-initialises double fields.
	 */
	private double angle;
	
	/**
	 * Filled only through the two setScalePercent overloads; 0.0 until one of them stores a value.
	 */
	private double scalePercent;
	
	/**
	 * Unlike angle and scalePercent, kept as a String with no conversion and without overriding
	 * accessors.
	 */
	private String mirrorImgYN;
	
	
	public String getMirrorImgYN() {
		return mirrorImgYN;
	}
	public void setMirrorImgYN(String mirrorImgYN) {
		this.mirrorImgYN = mirrorImgYN;
	}
	/**
	 * Parses with Double.parseDouble, which trims surrounding whitespace, so " 12.5 " becomes
	 * 12.5; text that is not a number, such as "abc", prints a message to standard output and sets
	 * angle to 0.0 instead of throwing. A null argument raises NullPointerException, which this
	 * catch does not cover, so it reaches the caller and angle keeps its previous value.
	 */
	@Override
	public void setAngle(String input) { 
        try {  
           angle = Double.parseDouble(input);  
        }  
        catch (NumberFormatException e) {  
           System.out.println("Error: Input is not a valid double. Setting angle to 0.");
           angle = 0.0;
        } 
    }
	/**
	 * Stores the value as given, with no range or NaN check, so 370.0 or a negative angle is kept
	 * unchanged.
	 */
	@Override
	public void setAngle(double input) { 
        try {  
           angle = input; 
        }  
        catch (NumberFormatException e) {  
           System.out.println("Error: Input is not a valid double. Setting angle to 0.");
           angle = 0.0;
        } 
    }
	/**
	 * Returns 0.0 if no setter has run or the last String passed to setAngle did not parse.
	 */
	@Override
	public double getAngle() { 
           return  angle;
    }
	
	/**
	 * Stores the value as given, so 150.0 or -20.0 is kept; no bounds are applied here.
	 */
	@Override
	public void setScalePercent(double input) { 
        try {  
        	scalePercent = input; 
        }  
        catch (NumberFormatException e) {  
           System.out.println("Error: Input is not a valid double. Setting angle to 0.");
           angle = 0.0;
        } 
    }
	/**
	 * Same pattern as setAngle(String): "75" becomes 75.0, while "75%" fails to parse, prints a
	 * message and sets scalePercent to 0.0; null raises NullPointerException to the caller and
	 * leaves the old value in place.
	 */
	@Override
	public void setScalePercent(String input) { 
        try {  
        	scalePercent = Double.parseDouble(input);  
        }  
        catch (NumberFormatException e) {  
           System.out.println("Error: Input is not a valid double. Setting scalePercent to 0.");
           scalePercent = 0.0;
        } 
    }
	/**
	 * Returns 0.0 until a setter stores something else, and again after unparseable text.
	 */
	@Override
	public double getScalePercent() { 
           return  scalePercent;
    }
	
	/**
	 * Plain accessors from here on store and return the reference as given, with no null check or
	 * trimming, so an empty string and null stay distinct for callers.
	 */
	public String getJjmt_delv_yn() {
		return jjmt_delv_yn;
	}
	public void setJjmt_delv_yn(String jjmt_delv_yn) {
		this.jjmt_delv_yn = jjmt_delv_yn;
	}
	public String getJejuMountYn() {
		return jejuMountYn;
	}
	public void setJejuMountYn(String jejuMountYn) {
		this.jejuMountYn = jejuMountYn;
	}
	public String getJejuDeliveryFee() {
		return jejuDeliveryFee;
	}
	public void setJejuDeliveryFee(String jejuDeliveryFee) {
		this.jejuDeliveryFee = jejuDeliveryFee;
	}
	public String getMountDeliveryFee() {
		return mountDeliveryFee;
	}
	public void setMountDeliveryFee(String mountDeliveryFee) {
		this.mountDeliveryFee = mountDeliveryFee;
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
	public String getOriginyn() {
		return originyn;
	}
	public void setOriginyn(String originyn) {
		this.originyn = originyn;
	}
	public String getDeliverytype() {
		return deliverytype;
	}
	public void setDeliverytype(String deliverytype) {
		this.deliverytype = deliverytype;
	}
	

	/**
	 * Overrides the parent's title getter, so a ShopProductAdditionDto reference pointing at this
	 * object returns this class's title field.
	 */
	@Override
	public String getTitle() {
		return title;
	}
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
	/**
	 * These key accessors, with title, angle and scalePercent, are the only ones here that replace
	 * parent methods; the rest are new to this class.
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
	 * Returns the stored code as is; no method here checks discountval or discountperiod against
	 * it, so they keep their values even when this is N.
	 */
	public String getDiscount() {
		return discount;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public String getDiscountval() {
		return discountval;
	}
	public void setDiscountval(String discountval) {
		this.discountval = discountval;
	}
	public String getDiscounttype() {
		return discounttype;
	}
	public void setDiscounttype(String discounttype) {
		this.discounttype = discounttype;
	}
	public String getDiscountperiod() {
		return discountperiod;
	}
	public void setDiscountperiod(String discountperiod) {
		this.discountperiod = discountperiod;
	}
	public String getDiscountfrom() {
		return discountfrom;
	}
	public void setDiscountfrom(String discountfrom) {
		this.discountfrom = discountfrom;
	}
	/**
	 * The shared-buy fields are stored independently; sharedstock is returned even when
	 * sharedstockyn is N, so consumers must check the flag themselves.
	 */
	public String getSharediscount() {
		return sharediscount;
	}
	public void setSharediscount(String sharediscount) {
		this.sharediscount = sharediscount;
	}
	public String getSharediscountval() {
		return sharediscountval;
	}
	public void setSharediscountval(String sharediscountval) {
		this.sharediscountval = sharediscountval;
	}
	public String getSharedslotcnt() {
		return sharedslotcnt;
	}
	public void setSharedslotcnt(String sharedslotcnt) {
		this.sharedslotcnt = sharedslotcnt;
	}
	public String getSharedfrom() {
		return sharedfrom;
	}
	public void setSharedfrom(String sharedfrom) {
		this.sharedfrom = sharedfrom;
	}
	public String getSharedstockyn() {
		return sharedstockyn;
	}
	public void setSharedstockyn(String sharedstockyn) {
		this.sharedstockyn = sharedstockyn;
	}
	public String getSharedstock() {
		return sharedstock;
	}
	public void setSharedstock(String sharedstock) {
		this.sharedstock = sharedstock;
	}
	/**
	 * groupsize, groupprice and groupfrom are returned whatever this holds; an N here does not
	 * blank them.
	 */
	public String getGroupdiscount() {
		return groupdiscount;
	}
	public void setGroupdiscount(String groupdiscount) {
		this.groupdiscount = groupdiscount;
	}
	public String getGroupsize() {
		return groupsize;
	}
	public void setGroupsize(String groupsize) {
		this.groupsize = groupsize;
	}
	public String getGroupprice() {
		return groupprice;
	}
	public void setGroupprice(String groupprice) {
		this.groupprice = groupprice;
	}
	public String getGroupfrom() {
		return groupfrom;
	}
	public void setGroupfrom(String groupfrom) {
		this.groupfrom = groupfrom;
	}
	public String getGroupstockyn() {
		return groupstockyn;
	}
	public void setGroupstockyn(String groupstockyn) {
		this.groupstockyn = groupstockyn;
	}
	public String getGroupstock() {
		return groupstock;
	}
	public void setGroupstock(String groupstock) {
		this.groupstock = groupstock;
	}
	/**
	 * Returns the stored range text; salefrom is a separate field and is not merged into it.
	 */
	public String getSaleperiod() {
		return saleperiod;
	}
	public void setSaleperiod(String saleperiod) {
		this.saleperiod = saleperiod;
	}
	public String getSalefrom() {
		return salefrom;
	}
	public void setSalefrom(String salefrom) {
		this.salefrom = salefrom;
	}
	public String getProdnmedit() {
		return prodnmedit;
	}
	public void setProdnmedit(String prodnmedit) {
		this.prodnmedit = prodnmedit;
	}
	/**
	 * Returns the raw flag; a value other than N or Y passes through unchanged.
	 */
	public String getTax() {
		return tax;
	}
	public void setTax(String tax) {
		this.tax = tax;
	}
	public String getProdcondition() {
		return prodcondition;
	}
	public void setProdcondition(String prodcondition) {
		this.prodcondition = prodcondition;
	}
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public String getModelid() {
		return modelid;
	}
	public void setModelid(String modelid) {
		this.modelid = modelid;
	}
	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public String getBrandid() {
		return brandid;
	}
	public void setBrandid(String brandid) {
		this.brandid = brandid;
	}
	public String getManufacturer() {
		return manufacturer;
	}
	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}
	public String getManufacturerid() {
		return manufacturerid;
	}
	public void setManufacturerid(String manufacturerid) {
		this.manufacturerid = manufacturerid;
	}
	/**
	 * originlagid, originid and origin are held independently; setting one neither fills nor
	 * clears the others.
	 */
	public String getOriginlagid() {
		return originlagid;
	}
	public void setOriginlagid(String originlagid) {
		this.originlagid = originlagid;
	}
	public String getOriginid() {
		return originid;
	}
	public void setOriginid(String originid) {
		this.originid = originid;
	}
	public String getOrigin() {
		return origin;
	}
	public void setOrigin(String origin) {
		this.origin = origin;
	}
	public String getPlusfriend() {
		return plusfriend;
	}
	public void setPlusfriend(String plusfriend) {
		this.plusfriend = plusfriend;
	}
	/**
	 * Minimum and maximum are separate strings with no ordering check, so a minimum of 10 and a
	 * maximum of 5 are both kept as set.
	 */
	public String getMinpurchaseqty() {
		return minpurchaseqty;
	}
	public void setMinpurchaseqty(String minpurchaseqty) {
		this.minpurchaseqty = minpurchaseqty;
	}
	public String getMaxpurchaseqty() {
		return maxpurchaseqty;
	}
	public void setMaxpurchaseqty(String maxpurchaseqty) {
		this.maxpurchaseqty = maxpurchaseqty;
	}
	public String getMaxpurchaseofbuyer() {
		return maxpurchaseofbuyer;
	}
	public void setMaxpurchaseofbuyer(String maxpurchaseofbuyer) {
		this.maxpurchaseofbuyer = maxpurchaseofbuyer;
	}
	/**
	 * displaystatus, shophowdisplayable and talkdisplay are three independent flags; setting one
	 * does not change the others.
	 */
	public String getDisplaystatus() {
		return displaystatus;
	}
	public void setDisplaystatus(String displaystatus) {
		this.displaystatus = displaystatus;
	}
	public String getShophowdisplayable() {
		return shophowdisplayable;
	}
	public void setShophowdisplayable(String shophowdisplayable) {
		this.shophowdisplayable = shophowdisplayable;
	}
	public String getTalkdisplay() {
		return talkdisplay;
	}
	public void setTalkdisplay(String talkdisplay) {
		this.talkdisplay = talkdisplay;
	}
	public String getAddimage() {
		return addimage;
	}
	public void setAddimage(String addimage) {
		this.addimage = addimage;
	}
	public String getImageresize() {
		return imageresize;
	}
	public void setImageresize(String imageresize) {
		this.imageresize = imageresize;
	}
	/**
	 * Returns the include flag only; the fee and address fields below keep their values even when
	 * this is N.
	 */
	public String getDelivery() {
		return delivery;
	}
	public void setDelivery(String delivery) {
		this.delivery = delivery;
	}
	public String getBundlegroup() {
		return bundlegroup;
	}
	public void setBundlegroup(String bundlegroup) {
		this.bundlegroup = bundlegroup;
	}
	public String getDeliveryfeetype() {
		return deliveryfeetype;
	}
	public void setDeliveryfeetype(String deliveryfeetype) {
		this.deliveryfeetype = deliveryfeetype;
	}
	public String getFreedelivery() {
		return freedelivery;
	}
	public void setFreedelivery(String freedelivery) {
		this.freedelivery = freedelivery;
	}
	public String getExpprc() {
		return expprc;
	}
	public void setExpprc(String expprc) {
		this.expprc = expprc;
	}
	public String getBasefee() {
		return basefee;
	}
	public void setBasefee(String basefee) {
		this.basefee = basefee;
	}
	public String getAddbasefee() {
		return addbasefee;
	}
	public void setAddbasefee(String addbasefee) {
		this.addbasefee = addbasefee;
	}
	public String getDeliverypaymenttype() {
		return deliverypaymenttype;
	}
	public void setDeliverypaymenttype(String deliverypaymenttype) {
		this.deliverypaymenttype = deliverypaymenttype;
	}
	public String getShippingaddrid() {
		return shippingaddrid;
	}
	public void setShippingaddrid(String shippingaddrid) {
		this.shippingaddrid = shippingaddrid;
	}
	public String getReturndeliveryfee() {
		return returndeliveryfee;
	}
	public void setReturndeliveryfee(String returndeliveryfee) {
		this.returndeliveryfee = returndeliveryfee;
	}
	public String getExchangedeliveryfee() {
		return exchangedeliveryfee;
	}
	public void setExchangedeliveryfee(String exchangedeliveryfee) {
		this.exchangedeliveryfee = exchangedeliveryfee;
	}
	public String getReturnaddrid() {
		return returnaddrid;
	}
	public void setReturnaddrid(String returnaddrid) {
		this.returnaddrid = returnaddrid;
	}
	public String getAsphonenumber() {
		return asphonenumber;
	}
	public void setAsphonenumber(String asphonenumber) {
		this.asphonenumber = asphonenumber;
	}
	public String getAsguidewords() {
		return asguidewords;
	}
	public void setAsguidewords(String asguidewords) {
		this.asguidewords = asguidewords;
	}
	/**
	 * isolateareanotice is neither required nor cleared by this flag.
	 */
	public String getUseisolatedarea() {
		return useisolatedarea;
	}
	public void setUseisolatedarea(String useisolatedarea) {
		this.useisolatedarea = useisolatedarea;
	}
	public String getIsolateareanotice() {
		return isolateareanotice;
	}
	public void setIsolateareanotice(String isolateareanotice) {
		this.isolateareanotice = isolateareanotice;
	}
	public String getCollectapplication() {
		return collectapplication;
	}
	public void setCollectapplication(String collectapplication) {
		this.collectapplication = collectapplication;
	}
	public String getCollectapplication1() {
		return collectapplication1;
	}
	public void setCollectapplication1(String collectapplication1) {
		this.collectapplication1 = collectapplication1;
	}
	public String getNoticetitleyn() {
		return noticetitleyn;
	}
	public void setNoticetitleyn(String noticetitleyn) {
		this.noticetitleyn = noticetitleyn;
	}
	
	/**
	 * Returned as stored; no method here builds a name from prodnmaddfront and prodnmaddback.
	 */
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
	 * Likewise independent of proddetailfront and proddetailback; nothing combines them into this
	 * value.
	 */
	public String getProddetailoutput() {
		return proddetailoutput;
	}
	public void setProddetailoutput(String proddetailoutput) {
		this.proddetailoutput = proddetailoutput;
	}
	
	
	
	
}
