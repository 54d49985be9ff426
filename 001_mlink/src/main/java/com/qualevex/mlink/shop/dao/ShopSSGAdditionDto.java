package com.qualevex.mlink.shop.dao;

import lombok.Getter;
import lombok.Setter;

/**
 * Lombok generates a getter and setter for every field. Angle and scalePercent declare their own
 * accessors, and Lombok does not generate a method whose name is already declared in the class.
 */
@Getter
@Setter
public class ShopSSGAdditionDto extends ShopProductAdditionDto {
	
	private String seq; // seq
	private String compno; // compno
	private String shopcd; // shopcd
	private String shopseq; // shopcd + shopseq
	private String title; // 상품명
	
	/* SSG 정보 추가 항목 시작 */
	private String brandyn;		// 이베이ESM브랜드 여부 Y / N
	private String brandprdnaddi;		// 이베이ESM브랜드 상품 추가 설명
	private String brandprdfail;		// 이베이ESM브랜드 상품 인증 실패 이유
	private String brandid;		// 이베이ESM브랜드ID
	private String prodmanufcntryid;		// 상품제조국ID
	private String itemchrctdivcd;		// 상품특성구분코드
	private String itemchrctdtlcd;		// 상품특성상세코드
	private String exusitemdivcd;		// 삽입요소상품구분코드
	private String exusitemdtlcd;		// 삽입요소상품상세코드
	private String adultitemtypecd;		// 성인상품구분코드
	private String itemstattypecd;		// 상품상태구분코드
	private String itemsellwaycd;		// 상품판매방식코드
	private String palimpitemyn;		// 병행수입 여부
	private String giftpsblyn;		// 선물포장여부
	private String whinnotiyn;		// 품절통보여부
	private String max1dyordpsblqty;		// 1일 주문 가능 구매수량
	private String minonetordpsblqty;		// 1회 주문 가능 최소수량
	private String maxonetordpsblqty;		// 1회 주문 가능 최대수량
	private String reserveyn;		// 예약구매여부
	private String reservedate;		// 예약 구매 발송일
	private String optzeropriceyn;		// 옵션0원처리 여부
	private String promotionyn;		// 홍보문구 사용여부
	private String rplctextnm1;		// 대체텍스트1
	private String rplctextnm2;		// 대체텍스트2
	private String rplctextnm3;		// 대체텍스트3
	private String rplctextnm4;		// 대체텍스트4
	private String rplctextnm5;		// 대체텍스트5
	private String eplnkgyn;		// 기타표기사항 사용여부
	private String dcexpsryn;		// 세금계산서발행제외여부
	private String promotionaplyn;		// 프로모션적용 여부
	private String buyaplyn;		// 구매 콘텐츠 적용 여부
	private String bascprvdprftval;		// 구매기본제공이익값
	private String bascprvdprfttypecd;		// 구매기본제공이익타입코드
	private String addprvdprftval;		// 구매추가제공이익값
	private String addprvdprfttypecd;		// 구매추가제공이익타입코드
	private String buyaplenddt;		// 구매콘텐츠적용종료일자
	private String reviewaplyn;		// 리뷰콘텐츠적용여부
	private String textprvdprftval;		// 텍스트리뷰작성혜택값
	private String photoprvdprftval;		// 포토리뷰작성혜택값
	private String reviewaplenddt;		// 리뷰콘텐츠적용종료일자
	private String multibuydiscountyn;		// 복수구매할인 사용여부
	private String multibuydiscounttgt;		// 복수구매할인대상
	private String multibuydiscounttypecd;		// 복수구매할인타입코드
	private String multibuydiscount;		// 복수구매할인값
	private String multibuydiscountpricetypecd;		// 복수구매할인가격타입코드
	private String multibuydiscountisapldate;		// 복수구매할인적용시작일자
	private String multibuydiscountenddt;		// 복수구매할인적용종료일자
	private String immdiscountyn;		// 즉시할인 사용여부
	private String immdiscount;		// 즉시할인값
	private String immdiscounttypecd;		// 즉시할인타입코드
	private String immdiscountisapldate;		// 즉시할인적용시작일자
	private String immdiscountenddt;		// 즉시할인적용종료일자
	private String frebieinclyn;		// Freebie포함여부
	private String frebieinclprdnaddi;		// Freebie포함추가상품건수
	private String freegiftnm;		// 무료증정품명
	private String freegiftaplenddt;		// 무료증정구매적용기간
	private String invmngyn;		// 재고관리 사용여부
	private String invqty;		// 재고수량
	private String shppmthdcd;		// 배송방법코드
	private String shppitemdivcd;		// 배송상품구분코드
	private String ctvatlnclyn;		// 영업점재고 사용여부
	private String exprtcntryid;		// 수출국ID
	private String shpprqrmdcnt;		// 배송소요일수
	private String retexchpsblyn;		// 반품교환가능여부
	private String tdshpppsblyn;		// 오늘배송가능여부
	private String tdwhoutclsghm;		// 오늘출고마감시간
	private String dofflst;		// 행사종료일자
	private String mareashppyn;		// 도서산간배송여부
	private String jejushppdisabyn;		// 제주배송불가여부
	private String ismtarshppdisabyn;		// 도서산간배송불가여부
	private String whoutshppcstid;		// 출고지배송비용ID
	private String retshppcstid;		// 반품지배송비용ID
	private String whoutaddrid;		// 출고지주소ID
	private String snbkaddrid;		// 판매업체주소ID
	private String ismtaraddshppcstid;		// 도서산간추가배송비용ID
	private String jejuaddshppcstid;		// 제주추가배송비용ID
	private String noticebatchyn;		// 고시정보 일괄등록 여부
	private String noticecd;		// 고시상품품목명
	private String noticetitleyn;		// 고시정보 전부 권고사항 여부
	private String selltatcapa;		// 판매총용량
	private String sellunitcapa;		// 판매단위용량
	private String sellcapaunitcd;		// 판매용량단위코드
	private String sellunitqty;		// 판매단위수량
	private String exportingcountry;		// 수출대행사업자
	private String travelselectexpenses;		// 여행경비
	private String travelguidetips;		// 여행가이드팁
	private String travelsign;		// (패키지)일정, 여행상품명, 상품유효일자 다른경우
	private String phonesubscriptiontype;		// 이통사 가입유형
	private String phoneplan;		// 요금제
	private String phonecontractperiod;		// 약정기간
	private String phoneusimfee;		// USIM부담금
	private String phonesubscriptionfee;		// 가입비 부담금
	private String phonerelease;		// 출고가
	private String phonedisclosuresubsidy;		// 공시지원금(전액선택약정)
	private String phonesupplementarysupport;		// 추가지원금(선택약정)
	private String phoneinstallmentprincipal;		// 할부원금(자급제)
	private String phonemonthlyamount;		// 월납부금(선택약정)
	private String phonemomthlyfee;		// 월납부금
	private String phonebilldiscount;		// 요금할인
	private String phonemonthlytotalfee;		// 총월납부금액
	private String rentalmonthlyfee;		// 렌탈 월납부금
	private String efficiencyyn;		// 효율등급대상 여부
	private String nutrient;		// 영양성분
	private String babyfood;		// 유아용조건여부
	private String prodoutput;		// 상품노출여부
	private String prodnmfirst;		// 상품앞노출글
	private String prodnmlast;		// 상품뒤노출글
	private String remarkfirst;		// 비고앞
	private String remarklast;		// 비고뒤
	private String remarkoutput;		// 비고노출여부
	private String freedelivery;		// 간편배송만무료배송
	
	/**
	 * This is an int, unlike the String fields around it, so an unset value reads as 0 rather than
	 * null.
	 */
	private int expprc;		// 정률 수수료 반영 판매가격
	
	private String changesize;		// 대표이미지크기 정의 여부
	
	private String changeSizeX;
	
	private String changeSizeY;
	
	private String changeSizeW;
	
	private String changeSizeH;
	
	private String detailkeywordb;		// 검색키워드 노출 여부
	
	private String detailKeywordL;
	
	private String detailKeywordR;
	
	private String detailproductcodeb;		// 상품코드 노출 여부
	
	private String detailProductCodeL;
	
	private String detailProductCodeR;
	
	
	private String detailproductnameb;		// 상품명 노출 여부
	
	private String detailProdcutNameL;
	
	private String detailProdcutNameR;
	
	private String addoptionlb;		// 정률 옵션 기준액 L
	
	private String addOptionL;
	
	private String addoptionrb;		// 정률 옵션 기준액 R
	
	private String addOptionR;
	
	private String imgOneOnOne;

	private String imgThreeOnFour;

	private String isCategory;
	
	private String lagcatcd;
	
	private String midcatcd;

	private String smlcatcd;
	
	private String detcatcd;
	
	private String shopcatno;
	
	private String shopcatsitenm;
	
    /**
     * Zero is both the default and the value stored after rejected text, so a reading of 0 cannot
     * tell an unset angle from a bad input.
     */
    private double angle; // 각도
    private double scalePercent; // 원본이미지에 대한 줄인 상태

    /**
     * Text is parsed with Double.parseDouble, which trims surrounding whitespace: "90" gives 90.0
     * and " 1.5e1 " gives 15.0. Non-numeric text such as "abc" or "" stores 0 and prints a line to
     * standard output. A null argument throws NullPointerException, which this catch does not
     * handle, so it reaches the caller.
     */
    public void setAngle(String angle) {
        try {
            this.angle = Double.parseDouble(angle);
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting angle to 0.");
            this.angle = 0;
        }
    }

    /**
     * The value is stored as given, including negatives, NaN and infinities. No range is applied.
     */
    public void setAngle(double angle) {
        try {
            this.angle = angle;
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting angle to 0.");
            this.angle = 0;
        }
    }

    public double getAngle() {
        return this.angle;
    }

    /**
     * The value is stored as given with no range check, so values above 100 or below 0 are kept.
     */
    public void setScalePercent(double scalePercent) {
        try {
            this.scalePercent = scalePercent;
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting angle to 0.");
            this.angle = 0;
        }
    }

    /**
     * This follows the same parse rules as setAngle(String): "50" gives 50.0, and "abc" or ""
     * stores 0 with a line on standard output. Null is not caught and reaches the caller.
     */
    public void setScalePercent(String scalePercent) {
        try {
            this.scalePercent = Double.parseDouble(scalePercent);
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting scale percent to 0.");
            this.scalePercent = 0;
        }
    }

    public double getScalePercent() {
        return this.scalePercent;
    }

}
