/*
 * Holds the settings of one auction listing as a flat bean extending ShopProductAdditionDto. It
 * covers sale method, purchase limits, origin, brand, options, discounts, rewards, delivery fees,
 * certification text, image cropping and category codes. Every field except expprc (int) and angle
 * and scalePercent (double) is a String, so numbers, flags and dates travel as text and any
 * parsing happens in the code that reads them. The compno, title, shopid, angle and scalePercent
 * accessors override the parent's, so a caller holding only the parent type still reads and writes
 * this class's own fields. The two String-taking setters parse their input and fall back to 0.0 on
 * text that is not a number, printing a message instead of throwing.
 */
package com.qualevex.mlink.shop.dao;

/**
 * <pre>
 * 옥션 DTO
 * </pre>
 */
public class shopAuctionAdditionDto extends ShopProductAdditionDto {
	/**
	 * Backs the overridden getCompno and setCompno, so a value set through a parent-typed
	 * reference is stored in this field and read back from it; it stays null until set.
	 */
	private String compno;
	/**
	 * Backs the overridden getTitle and setTitle, so the listing name set through the parent type
	 * lands here rather than in a separate copy.
	 */
	private String title;				// 옥션상품명
	/**
	 * Backs the overridden getShopid and setShopid near the end of the class; like the other
	 * String fields it has no initializer and reads as null until a setter runs.
	 */
	private String shopid;              // 사용자 별명
	private String salesmethod;			// 판매방식
	/**
	 * Kept separate from saleperiodyn further down; the two are set and read independently, and
	 * this class never derives one from the other.
	 */
	private String saleperiod;			// 판매기간
	private String preordersale;		// 예약판매
	private String preordersalevalue1;	// 예약판매값
	private String prodstatus;			// 상품상태
	private String prodStatusDetail;	// 중고 상품 설명
	private String joinapplication;		// 조합가격비교 적용 여부
	private String isbn;				// ISBN번호
	/**
	 * Held as text, so any check against the listed codes is a string comparison in the calling
	 * code. maximumbuyvalue1 to maximumbuyvalue4 hold the companion quantities, also as text, and
	 * nothing here ties a code to a particular value field.
	 */
	private String maximumbuy;			// 최대구매 수량 [ 0: 구매수량, 1: 1아이디당 해당일과 종료일을 포함한 구매제한 수량, 2:1구매당 구매제한 수량, 3:1아이디당 구매제한 수량 ]
	private String maximumbuyvalue1;	// 최대구매 수량 값
	private String maximumbuyvalue2;	// 최대구매 수량 값
	private String maximumbuyvalue3;	// 최대구매 수량 값
	private String maximumbuyvalue4;	// 최대구매 수량 값
	private String youthbuy;			// 청소년 구매
	private String origin;				// 원산지
	private String pluralorigin;		// 복수원산지
	private String standard;			// 만3세이하
	private String standard1;			// 사전승인
	private String standard2;			// 형식승인번호
	private String coupon;				// 쿠폰적용여부
	private String sellernickname;		// 판매자 명(표지)
	/**
	 * modelname and modelname1 are stored independently, as are brand and brand1 to brand3;
	 * setting one never fills or clears its companions.
	 */
	private String modelname;			// 모델명 [ 상단 모델명 , 하단 제조사 ]
	private String modelname1;	        // 제조사 값
	private String brand;				// 브랜드 영문명 [ 국가 , 영문명 ]
	private String brand1;				// 브랜드 값
	private String brand2;				// 브랜드 국가
	private String brand3;				// 브랜드 영문명
	/**
	 * Each option attribute below is a single String, so any list of several option entries has to
	 * be packed into one value by whoever fills it; this class neither splits nor validates it.
	 */
	private String requiredoption;      // 반드시 식별을 요하는 필수 구분자
	private String additionalbuy;		// 추가 구매 옵션 값
	private String optionprice;			// 옵션가
	private String optioncnt;			// 옵셜 수량
	private String optioninvent;		// 판매자 재고관리 번호
	private String soldoutoption;		// 품절옵션
	private String recommendoption;		// 추천옵션
	private String optionvalue;			// 옵션 값
	private String optionlength;		// 옵션 길이 값
	/**
	 * sellerdiscount picks the discount kind while sellerdiscount1 and sellerdiscount2 carry the
	 * percentage and fixed amount. Both amount fields may be set at once, because no setter clears
	 * the other.
	 */
	private String sellerdiscount;		// Seller Discount
	private String sellerdiscount1;		// 금액할인 %값
	private String sellerdiscount2;		// Fixed_Amount_off 값
	/**
	 * The seller discount dates are plain text with no format check, and nothing here ensures the
	 * start date is before the end date.
	 */
	private String sellerstartdate;		// 판매자 할인 시작일
	private String sellerendtdate;		// 판매자 할인 종료일
	private String portalprice;			// Portal Price
	private String pricecomparison;		// 가격비교
	private String sitediscount;		// SiteDiscount
	/**
	 * specialdiscount2, specialdiscount3 and specialdiscount4 (rate, amount, final price) are
	 * stored independently. The final price is not computed from the rate or amount here, so the
	 * three can disagree unless the caller keeps them in step.
	 */
	private String specialdiscount;		// 특별할인
	private String specialdiscount2;	// 할인률
	private String specialdiscount3;	// 할인금액
	private String specialdiscount4;	// 최종판매가
	private String specialdiscount5;	// 특별할인 시작
	private String specialdiscount6;	// 특별할인 종료
	/**
	 * Like the other date pairs in this class, the special discount start and end are unparsed
	 * text, and their order is never checked.
	 */
	private String specialstartdate;	// 특별할인 시작일
	private String specialenddate;		// 특별할인 종료일
	private String donationstartdate;	// 기부받기 신청 시작일
	private String donationenddate;		// 기부받기 신청 종료일
	/**
	 * The reward flag and its rate are separate fields; setting the flag leaves the rate as it
	 * was, and the reverse holds too.
	 */
	private String smilecash;			// 스마일캐시
	private String smilecash1;			// 스마일캐시 지급률
	/**
	 * The donation settings, their rate in collectapplication1 and the donation dates further up
	 * form one group, but each field is set on its own with no cross-field rule.
	 */
	private String donation;			// 기부금 설정
	private String collectapplication;	// 차수별 수집 합산 적용 유무
	private String collectapplication1; // 기부금 지급률
	private String donation2;			// 기부받기 상세
	/**
	 * The chance flag, chance1 rate and chance dates follow the same pattern as the reward and
	 * donation groups: independent text fields with no validation.
	 */
	private String chance;				// 찬스
	private String chance1;				// 찬스 지급률
	private String chancestartdate;		// 찬스 시작일
	private String chanceenddate;		// 찬스 종료일
	/**
	 * adddeliveryP and adddeliveryQ are named with a capital suffix, so their accessors are
	 * getAdddeliveryP and getAdddeliveryQ; name-based mapping has to use that exact case.
	 */
	private String adddeliveryP;		// 금액의 전자적 전송 값
	private String adddeliveryQ;		// 순번별 사용 [ y: 사용, n: 미사용 ]
	private String freedelivery;		// 당일 무료 배송 설정
	private String addimage;			// 추가이미지 등록
	private String imageresize;			// 이미지하단상세옵션 자동정렬
	private String imageresize1;		// 추가정렬형식 값
	private String detailexplain;		// 상세설명
	private String dupliregist;			// 중복등록
	private String freegift;			// 사은품
	private String freegift1;			// 사은품 상세
	private String shipmentpolicy;		// 배송정책
	private String outaddress;			// 출고지 주소 [국내, 해외]
	private String deliverymethod;		// 배송국내 택배사 선택[ 업체지정: 자체, 우체국, CJ대한통운, 한진 택배, 로젠 ]
	private String deliverymethod1;		// 국내 택배사 선택 값
	private String adddelivery;			// 추가배송비
	private String adddelivery1;		// 추가배송비 값
	private String adddelivery2;		// 선착불, 착불 값
	private String adddelivery3;		// 2번째 값 [ 실구매 ]
	private String adddelivery4;		// 조건부 값
	/**
	 * deliveryfeeselect is the base choice, and deliveryfeeselect1 to deliveryfeeselect17 are
	 * companion values whose meaning depends on it. Changing the base choice does not reset any
	 * companion, so values from an earlier choice stay in the bean until they are overwritten.
	 */
	private String deliveryfeeselect;		// 배송비 선택
	private String deliveryfeeselect1;		// 무료일 경우의 값
	private String deliveryfeeselect2;		// 유료일 경우의 값
	private String deliveryfeeselect3;		// 조건부 무료일 경우의  선착불, 착불 값
	private String deliveryfeeselect4;		// 조건부 무료일 경우의  전목 주문수량
	private String deliveryfeeselect5;		// 조건부 무료일 경우의  전목 주문수량 값 [ 1번: 기준, 2번: 이상, 3번: 미만 ]
	private String deliveryfeeselect6;		// 조건부 무료일 경우의  상품, 실사용 선택값
	private String deliveryfeeselect7;		// 조건부 유료일 경우의의  선착불, 착불 값
	private String deliveryfeeselect8;		// 조건부 유료일 경우 이하방식 선택 값
	private String deliveryfeeselect9;		// 조건부 유료일 경우 이하방식 상한금액값
	private String deliveryfeeselect10;		// 조건부 유료일 경우 이하방식 하한금액값
	private String deliveryfeeselect11;		// 조건부 유료일 경우 이하방식 추가배송비 사용
	private String deliveryfeeselect12;		// 조건부 유료일 경우 이하방식 추가배송비 사용 1번
	private String deliveryfeeselect13;		// 조건부 유료일 경우 이하방식 추가배송비 사용 2번
	private String deliveryfeeselect14;		// 구간별 배송비 유료일 경우의 선착불, 착불 값
	private String deliveryfeeselect15;		// 구간별 배송비 유료일 경우의 사용안함(1), 기본배송비(2), 추가구성(3) 값
	private String deliveryfeeselect16;		// 옥션 배송비 지정 선착불(p), 착불(q)
	private String deliveryfeeselect17;
	/**
	 * The after-sales, return address, return-exchange fee and delivery period fields are free
	 * text; none is checked for length or format here.
	 */
	private String asinfo;					// A/S정보
	private String returnaddr;				// 반품주소
	private String retexchdelifee;			// 반품교환배송비
	private String titleyn;					// 타이틀여부
	private String estideliveryperiod;		// 예상배송기간
	private String otherspecialnote;		// 기타특기사항
	/**
	 * The selector is stored as text. medicalcertinfo1 to medicalcertinfo4 hold the matching
	 * details, and all of them keep their values whatever the selector says.
	 */
	private String medicalcertinfo;			// 구매대행 인증정보 사용 (0 : 사용안함, 1: 접수번호 쓰기, 2: 신고번호 쓰기, 3: 보장기관명 쓰기, 4: 기관명 쓰기)
	private String medicalcertinfo1;		// 구매대행 인증정보 보장기관명
	private String medicalcertinfo2;		// 구매대행 인증정보 기관명
	private String medicalcertinfo3;		// 구매대행 인증정보 접수번호,신고번호
	private String medicalcertinfo4;		// 구매대행 인증정보 접수날짜
	private String prodgosilength;			// 구매대행 확인사항
	/**
	 * The fields from here through proddetailoutput hold text placed around the product name and
	 * detail body. This class only stores them; how they are joined to the name or detail is
	 * decided elsewhere.
	 */
	private String prodnmoutput;			// 구매대행 시 상품명 출력 ( 인증정보 출력 )
	private String prodnmaddfront;			// 옥션 ( 상품명 앞에 바로 추가 )
	private String prodnmaddback;			// 옥션 ( 상품명 뒤에 바로 추가 )
	private String proddetailfront;			// 옥션 ( 상품상세 위에 바로 추가 )
	private String proddetailback;			// 옥션 ( 상품상세 아래에 바로 추가 )
	private String proddetailoutput;		// 구매대행 시 상품상세 출력 ( 만나이 당겨오기 )
	/**
	 * Each premium banner setting has a value field and a companion usage field (premium1,
	 * premiumplus1); the two are set independently.
	 */
	private String premium;					// 옥션 (프리미엄 배너) ( 만나이 당겨오기 )
	private String premium1;				// 옥션 (프리미엄 배너) ( 사용여부  )
	private String premiumplus;				// 옥션 (프리미엄 배너 마케팅 정보) ( 만나이 당겨오기 )
	private String premiumplus1;			// 옥션 (프리미엄 배너 마케팅 정보) ( 사용여부 )
	private String prodnmvold;
	private String prodnmvold1;
	/**
	 * searchProdnm and promotionProdnm have camel-case accessors, getSearchProdnm and
	 * getPromotionProdnm, unlike most of the all-lowercase names around them.
	 */
	private String searchProdnm;			// 옥션 검색어 ( 검색어 업데이트 기능)
	private String promotionProdnm;			// 요즘하는 기대되는 이벤트 ( 프로모션 상품 ) ( 만나이 당겨오기 )
	/**
	 * Being a primitive int, expprc defaults to 0 rather than null, so an expected price that was
	 * never set cannot be told apart from an explicit 0.
	 */
	private int expprc;						// 옥션 (예상가격  )
	/**
	 * changesize and the four coordinates are strings, so a crop box such as 10, 20, 300, 400 must
	 * be parsed by the consumer; no numeric check happens here.
	 */
	private String changesize;              // 변경사용 사이즈
	private String changeSizeX;             // 변경사용 사이즈 X
	private String changeSizeY;             // 변경사용 사이즈 Y
	private String changeSizeW;             // 변경사용 사이즈 W
	private String changeSizeH;             // 변경사용 사이즈 H
	private String mirrorImgYN;             // 배경썸네일
	/**
	 * The lowercase fields ending in b (detailkeywordb, detailproductcodeb, detailproductnameb,
	 * addoptionlb, addoptionrb) sit beside camel-case L and R fields. Each has its own accessor
	 * pair whose name follows the field's exact case.
	 */
	private String detailkeywordb;          // 추가키워드 사용여부
	private String detailKeywordL;          // 추가키워드 왼쪽
	private String detailKeywordR;          // 추가키워드 오른쪽
	private String detailproductcodeb;      // 상품코드 사용여부
	private String detailProductCodeL;      // 상품코드 왼쪽
	private String detailProductCodeR;      // 상품코드 오른쪽
	private String detailproductnameb;      // 상품명 사용여부
	private String detailProdcutNameL;      // 상품명 사용년우 왼쪽
	private String detailProdcutNameR;      // 상품명 사용여부 오른쪽
	private String addoptionlb;             // 추가옵션 좌측 사용여부
	private String addOptionL;              // 추가옵션 좌측 사용여부
	private String addoptionrb;             // 추가옵션 우측 사용여부
	private String addOptionR;              // 추가옵션 우측 사용여부
	private String imgOneOnOne;             //옥션 1:1 이미지사용
	private String imgThreeOnFour;          //옥션 3:4 이미지사용
	/**
	 * The four category levels and shopcatno are kept as separate strings, and nothing here checks
	 * that the lower levels belong under the higher ones.
	 */
	private String isCategory;              //옥션 카테고리 값
	private String lagcatcd;                //대분류 카테고리
	private String midcatcd;                //중분류 카테고리
	private String smlcatcd;                //소분류 카테고리
	private String detcatcd;                //세분류 카테고리
	private String shopcatno;               //옥션 카테고리 번호
	private String shopcatsitenm;           //옥션 사이트 명
	/**
	 * Unlike the String fields, angle and scalePercent start at 0.0, and the String setters also
	 * fall back to 0.0 when parsing fails, so a 0.0 read may mean unset, an explicit zero or a
	 * failed parse.
	 */
	private double angle;                   //배경썸네일 각도
	private double scalePercent;            //배경썸네일 크기
	private String saleperiodyn;               // 판매기간 값
	/**
	 * The bundled-shipping flag, payment method and amount are independent text fields; the amount
	 * is not cleared when the flag is turned off.
	 */
	private String bundledshippingyn;      // 묶음배송여부
	private String bundledshippingpayyn;   // 묶음배송 결제방법 (선착불 or 착불)
	private String bundledshippingpay;     // 묶음배송 결제금액
	/**
	 * Returns the background thumbnail flag as stored, or null if it was never set.
	 */
	public String getMirrorImgYN() {
		return mirrorImgYN;
	}
	public void setMirrorImgYN(String mirrorImgYN) {
		this.mirrorImgYN = mirrorImgYN;
	}

	/**
	 * The bundled-shipping accessors store and return the string unchanged, with no trimming or
	 * defaulting.
	 */
	public String getBundledshippingpay() {
		return bundledshippingpay;
	}

	public void setBundledshippingpay(String bundledshippingpay) {
		this.bundledshippingpay = bundledshippingpay;
	}

	public String getBundledshippingyn() {
		return bundledshippingyn;
	}

	public void setBundledshippingyn(String bundledshippingyn) {
		this.bundledshippingyn = bundledshippingyn;
	}

	public String getBundledshippingpayyn() {
		return bundledshippingpayyn;
	}

	public void setBundledshippingpayyn(String bundledshippingpayyn) {
		this.bundledshippingpayyn = bundledshippingpayyn;
	}

	/**
	 * The sale-period flag is read and written separately from saleperiod; neither setter touches
	 * the other field.
	 */
	public String getSaleperiodyn() {
		return saleperiodyn;
	}

	public void setSaleperiodyn(String saleperiodyn) {
		this.saleperiodyn = saleperiodyn;
	}
	/**
	 * Overrides the parent's String setter, parsing with Double.parseDouble. For example, "12.5"
	 * gives 12.5, " 45 " gives 45.0 because surrounding whitespace is ignored, and "1e1" gives
	 * 10.0.
	 */
	@Override
	public void setAngle(String input) {
		try {
			this.angle = Double.parseDouble(input);
		} catch (NumberFormatException e) {
			// The message goes to standard output and no exception reaches the caller. For
			// example, "abc" stores 0.0 and the call returns normally. A null argument is not
			// covered: parseDouble throws NullPointerException, which this catch does not handle.
			System.out.println("Error: Input is not a valid double. Setting angle to 0.");
			this.angle = 0.0; // set default value to 0
		}
	}
	/**
	 * Overload for callers that already hold a double. The value is stored unchanged, so negative
	 * angles, values over 360 and NaN all pass through as given.
	 */
	@Override
	public void setAngle(double input) {
		try {
			this.angle = input;
		} catch (NumberFormatException e) {
			System.out.println("Error: Input is not a valid double. Setting angle to 0.");
			this.angle = 0.0; // set default value to 0
		}
	}
	/**
	 * Returns the stored angle, which is 0.0 if no setter has run or if the String setter failed
	 * to parse.
	 */
	@Override
	public double getAngle() {
		return angle;
	}
	/**
	 * Overload for a ready double. The value is assigned as given with no range check, so 0,
	 * negative values and values above 100 are kept unchanged.
	 */
	@Override
	public void setScalePercent(double input) {
		try {
			this.scalePercent = input;
		} catch (NumberFormatException e) {
			System.out.println("Error: Input is not a valid double. Setting angle to 0.");
			this.angle = 0.0; // set default value to 0
		}
	}
	/**
	 * Parses the text the same way as setAngle(String). For example, "150" stores 150.0, while "x"
	 * stores 0.0 after printing a message. A null argument throws NullPointerException out of
	 * parseDouble, and this catch does not handle it.
	 */
	@Override
	public void setScalePercent(String input) {
		try {
			this.scalePercent = Double.parseDouble(input);
		} catch (NumberFormatException e) {
			System.out.println("Error: Input is not a valid double. Setting scale percent to 0.");
			this.scalePercent = 0.0; // set default value to 0
		}
	}
	/**
	 * Returns the stored scale, 0.0 by default; callers that need a non-zero scale must check for
	 * that themselves.
	 */
	@Override
	public double getScalePercent() {
		return scalePercent;
	}
	/**
	 * isCategory and the category-code accessors below store and return strings unchanged; nothing
	 * here checks that they are consistent with shopcatno.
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
	 * The two image ratio flags are independent, so both may be set at once; this class does not
	 * make them exclusive.
	 */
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
	 * Returns the crop setting as stored; the X, Y, W and H values are read through their own
	 * getters and are not combined here.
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
	 * Both accessors use a primitive int, so a setter call with 0 and no call at all leave the
	 * same value.
	 */
	public int getExpprc() {
		return expprc;
	}

	public void setExpprc(int expprc) {
		this.expprc = expprc;
	}

	/**
	 * Overrides the parent getter so it returns this class's compno field.
	 */
	@Override
	public String getCompno() {
		return compno;
	}
	/**
	 * Overrides the parent setter so the value is kept in this class's compno field and read back
	 * by the matching getter.
	 */
	@Override
	public void setCompno(String compno) {
		this.compno = compno;
	}
	/**
	 * Returns this class's title field in place of any parent implementation, so parent-typed
	 * callers see the auction title.
	 */
	@Override
	public String getTitle() {
		return title;
	}
	/**
	 * Stores the listing name in this class's own field; no trimming or length limit is applied.
	 */
	@Override
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSalesmethod() {
		return salesmethod;
	}
	public void setSalesmethod(String salesmethod) {
		this.salesmethod = salesmethod;
	}
	public String getSaleperiod() {
		return saleperiod;
	}
	public void setSaleperiod(String saleperiod) {
		this.saleperiod = saleperiod;
	}
	public String getPreordersale() {
		return preordersale;
	}
	public void setPreordersale(String preordersale) {
		this.preordersale = preordersale;
	}
	public String getPreordersalevalue1() {
		return preordersalevalue1;
	}
	public void setPreordersalevalue1(String preordersalevalue1) {
		this.preordersalevalue1 = preordersalevalue1;
	}
	public String getProdstatus() {
		return prodstatus;
	}
	public void setProdstatus(String prodstatus) {
		this.prodstatus = prodstatus;
	}
	public String getJoinapplication() {
		return joinapplication;
	}
	public void setJoinapplication(String joinapplication) {
		this.joinapplication = joinapplication;
	}
	public String getIsbn() {
		return isbn;
	}
	public void setIsbn(String isbn) {
		this.isbn = isbn;
	}
	/**
	 * Returns the purchase-limit code as text; turning it into a number, if needed, is left to the
	 * caller.
	 */
	public String getMaximumbuy() {
		return maximumbuy;
	}
	public void setMaximumbuy(String maximumbuy) {
		this.maximumbuy = maximumbuy;
	}
	public String getMaximumbuyvalue1() {
		return maximumbuyvalue1;
	}
	public void setMaximumbuyvalue1(String maximumbuyvalue1) {
		this.maximumbuyvalue1 = maximumbuyvalue1;
	}
	public String getMaximumbuyvalue2() {
		return maximumbuyvalue2;
	}
	public void setMaximumbuyvalue2(String maximumbuyvalue2) {
		this.maximumbuyvalue2 = maximumbuyvalue2;
	}
	public String getMaximumbuyvalue3() {
		return maximumbuyvalue3;
	}
	public void setMaximumbuyvalue3(String maximumbuyvalue3) {
		this.maximumbuyvalue3 = maximumbuyvalue3;
	}
	public String getMaximumbuyvalue4() {
		return maximumbuyvalue4;
	}
	public void setMaximumbuyvalue4(String maximumbuyvalue4) {
		this.maximumbuyvalue4 = maximumbuyvalue4;
	}
	public String getYouthbuy() {
		return youthbuy;
	}
	public void setYouthbuy(String youthbuy) {
		this.youthbuy = youthbuy;
	}
	public String getOrigin() {
		return origin;
	}
	public void setOrigin(String origin) {
		this.origin = origin;
	}
	public String getPluralorigin() {
		return pluralorigin;
	}
	public void setPluralorigin(String pluralorigin) {
		this.pluralorigin = pluralorigin;
	}
	public String getStandard() {
		return standard;
	}
	public void setStandard(String standard) {
		this.standard = standard;
	}
	public String getStandard1() {
		return standard1;
	}
	public void setStandard1(String standard1) {
		this.standard1 = standard1;
	}
	public String getStandard2() {
		return standard2;
	}
	public void setStandard2(String standard2) {
		this.standard2 = standard2;
	}
	public String getCoupon() {
		return coupon;
	}
	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}
	public String getSellernickname() {
		return sellernickname;
	}
	public void setSellernickname(String sellernickname) {
		this.sellernickname = sellernickname;
	}
	public String getModelname() {
		return modelname;
	}
	public void setModelname(String modelname) {
		this.modelname = modelname;
	}
	public String getModelname1() {
		return modelname1;
	}
	public void setModelname1(String modelname1) {
		this.modelname1 = modelname1;
	}
	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public String getBrand1() {
		return brand1;
	}
	public void setBrand1(String brand1) {
		this.brand1 = brand1;
	}
	public String getBrand2() {
		return brand2;
	}
	public void setBrand2(String brand2) {
		this.brand2 = brand2;
	}
	public String getBrand3() {
		return brand3;
	}
	public void setBrand3(String brand3) {
		this.brand3 = brand3;
	}
	public String getRequiredoption() {
		return requiredoption;
	}
	public void setRequiredoption(String requiredoption) {
		this.requiredoption = requiredoption;
	}
	public String getAdditionalbuy() {
		return additionalbuy;
	}
	public void setAdditionalbuy(String additionalbuy) {
		this.additionalbuy = additionalbuy;
	}
	public String getOptionprice() {
		return optionprice;
	}
	public void setOptionprice(String optionprice) {
		this.optionprice = optionprice;
	}
	public String getOptioncnt() {
		return optioncnt;
	}
	public void setOptioncnt(String optioncnt) {
		this.optioncnt = optioncnt;
	}
	public String getOptioninvent() {
		return optioninvent;
	}
	public void setOptioninvent(String optioninvent) {
		this.optioninvent = optioninvent;
	}
	public String getSoldoutoption() {
		return soldoutoption;
	}
	public void setSoldoutoption(String soldoutoption) {
		this.soldoutoption = soldoutoption;
	}
	public String getRecommendoption() {
		return recommendoption;
	}
	public void setRecommendoption(String recommendoption) {
		this.recommendoption = recommendoption;
	}
	public String getOptionvalue() {
		return optionvalue;
	}
	public void setOptionvalue(String optionvalue) {
		this.optionvalue = optionvalue;
	}
	public String getOptionlength() {
		return optionlength;
	}
	public void setOptionlength(String optionlength) {
		this.optionlength = optionlength;
	}
	/**
	 * The seller discount accessors pass strings through; a percentage and a fixed amount can both
	 * be stored at once.
	 */
	public String getSellerdiscount() {
		return sellerdiscount;
	}
	public void setSellerdiscount(String sellerdiscount) {
		this.sellerdiscount = sellerdiscount;
	}
	public String getSellerdiscount1() {
		return sellerdiscount1;
	}
	public void setSellerdiscount1(String sellerdiscount1) {
		this.sellerdiscount1 = sellerdiscount1;
	}
	public String getSellerdiscount2() {
		return sellerdiscount2;
	}
	public void setSellerdiscount2(String sellerdiscount2) {
		this.sellerdiscount2 = sellerdiscount2;
	}
	public String getPortalprice() {
		return portalprice;
	}
	public void setPortalprice(String portalprice) {
		this.portalprice = portalprice;
	}
	public String getPricecomparison() {
		return pricecomparison;
	}
	public void setPricecomparison(String pricecomparison) {
		this.pricecomparison = pricecomparison;
	}
	public String getSitediscount() {
		return sitediscount;
	}
	public void setSitediscount(String sitediscount) {
		this.sitediscount = sitediscount;
	}
	/**
	 * Reads the special discount flag only; the rate, amount and final price need their own
	 * getters.
	 */
	public String getSpecialdiscount() {
		return specialdiscount;
	}
	public void setSpecialdiscount(String specialdiscount) {
		this.specialdiscount = specialdiscount;
	}
	public String getSpecialdiscount2() {
		return specialdiscount2;
	}
	public void setSpecialdiscount2(String specialdiscount2) {
		this.specialdiscount2 = specialdiscount2;
	}
	public String getSpecialdiscount3() {
		return specialdiscount3;
	}
	public void setSpecialdiscount3(String specialdiscount3) {
		this.specialdiscount3 = specialdiscount3;
	}
	public String getSpecialdiscount4() {
		return specialdiscount4;
	}
	public void setSpecialdiscount4(String specialdiscount4) {
		this.specialdiscount4 = specialdiscount4;
	}
	public String getSpecialdiscount5() {
		return specialdiscount5;
	}
	public void setSpecialdiscount5(String specialdiscount5) {
		this.specialdiscount5 = specialdiscount5;
	}
	public String getSpecialdiscount6() {
		return specialdiscount6;
	}
	public void setSpecialdiscount6(String specialdiscount6) {
		this.specialdiscount6 = specialdiscount6;
	}
	public String getSmilecash() {
		return smilecash;
	}
	public void setSmilecash(String smilecash) {
		this.smilecash = smilecash;
	}
	public String getSmilecash1() {
		return smilecash1;
	}
	public void setSmilecash1(String smilecash1) {
		this.smilecash1 = smilecash1;
	}
	public String getDonation() {
		return donation;
	}
	public void setDonation(String donation) {
		this.donation = donation;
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
	public String getDonation2() {
		return donation2;
	}
	public void setDonation2(String donation2) {
		this.donation2 = donation2;
	}
	public String getChance() {
		return chance;
	}
	public void setChance(String chance) {
		this.chance = chance;
	}
	public String getChance1() {
		return chance1;
	}
	public void setChance1(String chance1) {
		this.chance1 = chance1;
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
	public String getImageresize1() {
		return imageresize1;
	}
	public void setImageresize1(String imageresize1) {
		this.imageresize1 = imageresize1;
	}
	public String getDetailexplain() {
		return detailexplain;
	}
	public void setDetailexplain(String detailexplain) {
		this.detailexplain = detailexplain;
	}
	public String getDupliregist() {
		return dupliregist;
	}
	public void setDupliregist(String dupliregist) {
		this.dupliregist = dupliregist;
	}
	public String getFreegift() {
		return freegift;
	}
	public void setFreegift(String freegift) {
		this.freegift = freegift;
	}
	public String getShipmentpolicy() {
		return shipmentpolicy;
	}
	public void setShipmentpolicy(String shipmentpolicy) {
		this.shipmentpolicy = shipmentpolicy;
	}
	public String getOutaddress() {
		return outaddress;
	}
	public void setOutaddress(String outaddress) {
		this.outaddress = outaddress;
	}
	public String getDeliverymethod() {
		return deliverymethod;
	}
	public void setDeliverymethod(String deliverymethod) {
		this.deliverymethod = deliverymethod;
	}
	public String getDeliverymethod1() {
		return deliverymethod1;
	}
	public void setDeliverymethod1(String deliverymethod1) {
		this.deliverymethod1 = deliverymethod1;
	}
	public String getAdddelivery() {
		return adddelivery;
	}
	public void setAdddelivery(String adddelivery) {
		this.adddelivery = adddelivery;
	}
	public String getAdddelivery1() {
		return adddelivery1;
	}
	public void setAdddelivery1(String adddelivery1) {
		this.adddelivery1 = adddelivery1;
	}
	public String getAdddelivery2() {
		return adddelivery2;
	}
	public void setAdddelivery2(String adddelivery2) {
		this.adddelivery2 = adddelivery2;
	}
	public String getAdddelivery3() {
		return adddelivery3;
	}
	public void setAdddelivery3(String adddelivery3) {
		this.adddelivery3 = adddelivery3;
	}
	public String getAdddelivery4() {
		return adddelivery4;
	}
	public void setAdddelivery4(String adddelivery4) {
		this.adddelivery4 = adddelivery4;
	}


	/**
	 * Returns only the base delivery-fee choice. The companion deliveryfeeselect1 to
	 * deliveryfeeselect17 values are fetched separately and may still hold values from an earlier
	 * choice.
	 */
	public String getDeliveryfeeselect() {
		return deliveryfeeselect;
	}
	/**
	 * Replacing the base choice leaves every numbered companion field as it was.
	 */
	public void setDeliveryfeeselect(String deliveryfeeselect) {
		this.deliveryfeeselect = deliveryfeeselect;
	}
	public String getDeliveryfeeselect1() {
		return deliveryfeeselect1;
	}
	public void setDeliveryfeeselect1(String deliveryfeeselect1) {
		this.deliveryfeeselect1 = deliveryfeeselect1;
	}
	public String getDeliveryfeeselect2() {
		return deliveryfeeselect2;
	}
	public void setDeliveryfeeselect2(String deliveryfeeselect2) {
		this.deliveryfeeselect2 = deliveryfeeselect2;
	}
	public String getDeliveryfeeselect3() {
		return deliveryfeeselect3;
	}
	public void setDeliveryfeeselect3(String deliveryfeeselect3) {
		this.deliveryfeeselect3 = deliveryfeeselect3;
	}
	public String getDeliveryfeeselect4() {
		return deliveryfeeselect4;
	}
	public void setDeliveryfeeselect4(String deliveryfeeselect4) {
		this.deliveryfeeselect4 = deliveryfeeselect4;
	}
	public String getDeliveryfeeselect5() {
		return deliveryfeeselect5;
	}
	public void setDeliveryfeeselect5(String deliveryfeeselect5) {
		this.deliveryfeeselect5 = deliveryfeeselect5;
	}
	public String getDeliveryfeeselect6() {
		return deliveryfeeselect6;
	}
	public void setDeliveryfeeselect6(String deliveryfeeselect6) {
		this.deliveryfeeselect6 = deliveryfeeselect6;
	}
	public String getDeliveryfeeselect7() {
		return deliveryfeeselect7;
	}
	public void setDeliveryfeeselect7(String deliveryfeeselect7) {
		this.deliveryfeeselect7 = deliveryfeeselect7;
	}
	public String getDeliveryfeeselect8() {
		return deliveryfeeselect8;
	}
	public void setDeliveryfeeselect8(String deliveryfeeselect8) {
		this.deliveryfeeselect8 = deliveryfeeselect8;
	}
	public String getDeliveryfeeselect9() {
		return deliveryfeeselect9;
	}
	public void setDeliveryfeeselect9(String deliveryfeeselect9) {
		this.deliveryfeeselect9 = deliveryfeeselect9;
	}
	public String getDeliveryfeeselect10() {
		return deliveryfeeselect10;
	}
	public void setDeliveryfeeselect10(String deliveryfeeselect10) {
		this.deliveryfeeselect10 = deliveryfeeselect10;
	}
	public String getDeliveryfeeselect11() {
		return deliveryfeeselect11;
	}
	public void setDeliveryfeeselect11(String deliveryfeeselect11) {
		this.deliveryfeeselect11 = deliveryfeeselect11;
	}
	public String getDeliveryfeeselect12() {
		return deliveryfeeselect12;
	}
	public void setDeliveryfeeselect12(String deliveryfeeselect12) {
		this.deliveryfeeselect12 = deliveryfeeselect12;
	}
	public String getDeliveryfeeselect13() {
		return deliveryfeeselect13;
	}
	public void setDeliveryfeeselect13(String deliveryfeeselect13) {
		this.deliveryfeeselect13 = deliveryfeeselect13;
	}
	public String getDeliveryfeeselect14() {
		return deliveryfeeselect14;
	}
	public void setDeliveryfeeselect14(String deliveryfeeselect14) {
		this.deliveryfeeselect14 = deliveryfeeselect14;
	}
	public String getDeliveryfeeselect15() {
		return deliveryfeeselect15;
	}
	public void setDeliveryfeeselect15(String deliveryfeeselect15) {
		this.deliveryfeeselect15 = deliveryfeeselect15;
	}
	public String getDeliveryfeeselect16() {
		return deliveryfeeselect16;
	}
	public void setDeliveryfeeselect16(String deliveryfeeselect16) {
		this.deliveryfeeselect16 = deliveryfeeselect16;
	}
	public String getDeliveryfeeselect17() {
		return deliveryfeeselect17;
	}
	public void setDeliveryfeeselect17(String deliveryfeeselect17) {
		this.deliveryfeeselect17 = deliveryfeeselect17;
	}

	public String getAsinfo() {
		return asinfo;
	}
	public void setAsinfo(String asinfo) {
		this.asinfo = asinfo;
	}
	public String getReturnaddr() {
		return returnaddr;
	}
	public void setReturnaddr(String returnaddr) {
		this.returnaddr = returnaddr;
	}
	public String getRetexchdelifee() {
		return retexchdelifee;
	}
	public void setRetexchdelifee(String retexchdelifee) {
		this.retexchdelifee = retexchdelifee;
	}
	public String getTitleyn() {
		return titleyn;
	}
	public void setTitleyn(String titleyn) {
		this.titleyn = titleyn;
	}
	public String getEstideliveryperiod() {
		return estideliveryperiod;
	}
	public void setEstideliveryperiod(String estideliveryperiod) {
		this.estideliveryperiod = estideliveryperiod;
	}
	public String getOtherspecialnote() {
		return otherspecialnote;
	}
	public void setOtherspecialnote(String otherspecialnote) {
		this.otherspecialnote = otherspecialnote;
	}
	/**
	 * Returns the certification selector as text; the detail fields medicalcertinfo1 to
	 * medicalcertinfo4 keep their own values regardless of it.
	 */
	public String getMedicalcertinfo() {
		return medicalcertinfo;
	}
	public void setMedicalcertinfo(String medicalcertinfo) {
		this.medicalcertinfo = medicalcertinfo;
	}
	public String getMedicalcertinfo1() {
		return medicalcertinfo1;
	}
	public void setMedicalcertinfo1(String medicalcertinfo1) {
		this.medicalcertinfo1 = medicalcertinfo1;
	}
	public String getMedicalcertinfo2() {
		return medicalcertinfo2;
	}
	public void setMedicalcertinfo2(String medicalcertinfo2) {
		this.medicalcertinfo2 = medicalcertinfo2;
	}
	public String getMedicalcertinfo3() {
		return medicalcertinfo3;
	}
	public void setMedicalcertinfo3(String medicalcertinfo3) {
		this.medicalcertinfo3 = medicalcertinfo3;
	}
	public String getMedicalcertinfo4() {
		return medicalcertinfo4;
	}
	public void setMedicalcertinfo4(String medicalcertinfo4) {
		this.medicalcertinfo4 = medicalcertinfo4;
	}
	public String getProdgosilength() {
		return prodgosilength;
	}
	public void setProdgosilength(String prodgosilength) {
		this.prodgosilength = prodgosilength;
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
	public String getProddetailoutput() {
		return proddetailoutput;
	}
	public void setProddetailoutput(String proddetailoutput) {
		this.proddetailoutput = proddetailoutput;
	}
	public String getPremium() {
		return premium;
	}
	public void setPremium(String premium) {
		this.premium = premium;
	}
	public String getPremium1() {
		return premium1;
	}
	public void setPremium1(String premium1) {
		this.premium1 = premium1;
	}
	public String getPremiumplus() {
		return premiumplus;
	}
	public void setPremiumplus(String premiumplus) {
		this.premiumplus = premiumplus;
	}
	public String getPremiumplus1() {
		return premiumplus1;
	}
	public void setPremiumplus1(String premiumplus1) {
		this.premiumplus1 = premiumplus1;
	}
	public String getProdnmvold() {
		return prodnmvold;
	}
	public void setProdnmvold(String prodnmvold) {
		this.prodnmvold = prodnmvold;
	}
	public String getProdnmvold1() {
		return prodnmvold1;
	}
	public void setProdnmvold1(String prodnmvold1) {
		this.prodnmvold1 = prodnmvold1;
	}
	public String getFreegift1() {
		return freegift1;
	}
	public void setFreegift1(String freegift1) {
		this.freegift1 = freegift1;
	}
	/**
	 * Overrides the parent getter so it returns this class's shopid field.
	 */
	@Override
	public String getShopid() {
		return shopid;
	}
	/**
	 * Overrides the parent setter, storing the value in this class's shopid field without change.
	 */
	@Override
	public void setShopid(String shopid) {
		this.shopid = shopid;
	}
	public String getAdddeliveryP() {
		return adddeliveryP;
	}
	public void setAdddeliveryP(String adddeliveryP) {
		this.adddeliveryP = adddeliveryP;
	}
	public String getAdddeliveryQ() {
		return adddeliveryQ;
	}
	public void setAdddeliveryQ(String adddeliveryQ) {
		this.adddeliveryQ = adddeliveryQ;
	}


	/**
	 * The date getters and setters from here to the chance dates pass text straight through; a
	 * value like an unparseable date is accepted as is.
	 */
	public String getSellerstartdate() {
		return sellerstartdate;
	}
	public void setSellerstartdate(String sellerstartdate) {
		this.sellerstartdate = sellerstartdate;
	}
	/**
	 * The getter keeps the field's spelling, getSellerendtdate, so name-based mapping must use
	 * that exact name.
	 */
	public String getSellerendtdate() {
		return sellerendtdate;
	}
	public void setSellerendtdate(String sellerendtdate) {
		this.sellerendtdate = sellerendtdate;
	}
	public String getSpecialstartdate() {
		return specialstartdate;
	}
	public void setSpecialstartdate(String specialstartdate) {
		this.specialstartdate = specialstartdate;
	}
	public String getSpecialenddate() {
		return specialenddate;
	}
	public void setSpecialenddate(String specialenddate) {
		this.specialenddate = specialenddate;
	}
	public String getDonationstartdate() {
		return donationstartdate;
	}
	public void setDonationstartdate(String donationstartdate) {
		this.donationstartdate = donationstartdate;
	}
	public String getDonationenddate() {
		return donationenddate;
	}
	public void setDonationenddate(String donationenddate) {
		this.donationenddate = donationenddate;
	}
	public String getChancestartdate() {
		return chancestartdate;
	}
	public void setChancestartdate(String chancestartdate) {
		this.chancestartdate = chancestartdate;
	}
	public String getChanceenddate() {
		return chanceenddate;
	}
	public void setChanceenddate(String chanceenddate) {
		this.chanceenddate = chanceenddate;
	}
	/**
	 * Returns the used-product description independently of prodstatus; setting the status does
	 * not clear this text.
	 */
	public String getProdStatusDetail() {
		return prodStatusDetail;
	}
	public void setProdStatusDetail(String prodStatusDetail) {
		this.prodStatusDetail = prodStatusDetail;
	}
	/**
	 * Returns the delivery flag as stored; it is separate from the deliveryfeeselect fields and
	 * from adddelivery.
	 */
	public String getFreedelivery() {
		return freedelivery;
	}
	public void setFreedelivery(String freedelivery) {
		this.freedelivery = freedelivery;
	}

    /**
     * Returns the search keyword text as stored, or null if it was never set.
     */
    public String getSearchProdnm() {
        return searchProdnm;
    }

    public void setSearchProdnm(String searchProdnm) {
        this.searchProdnm = searchProdnm;
    }

    public String getPromotionProdnm() {
        return promotionProdnm;
    }

    /**
     * Stores the promotion name as given; like the other setters it neither copies nor validates
     * the value.
     */
    public void setPromotionProdnm(String promotionProdnm) {
        this.promotionProdnm = promotionProdnm;
    }
}
