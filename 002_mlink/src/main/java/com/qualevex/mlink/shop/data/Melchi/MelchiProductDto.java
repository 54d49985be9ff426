package com.qualevex.mlink.shop.data.Melchi;

/**
 * Product form values. Every field, prices and counts included, is a String, and fields are
 * package-private with no accessors, so only classes in this package can read or set them.
 */
public class MelchiProductDto {
	String categoryTmp_1;
	String categoryTmp_2;
	String categoryTmp_3;
	String cateCd;
	String categoryTmp_4;
	String sellerProductCd; // UUID (yyyymmddhhmmss 000)
	String prevStatus; // null = 신규 , 1 = 개별 , 2 = 대량
	String modelCd; // null :체크 , -1 : 미설정 , 가격 , 확정 가격 :속성값
	String modelName; // 모델명
	String productName; // 상품명
	String brandNameSe;
	String brandName;
	String brandcd; // 브랜드 카달로그
	String originName; // 원산지명
	String manufacName; // 제조사명
	String typecd; // 상품 고시 (속성값)
	String isTaxed; // 거래유형(과세/면세) (속성값)
	String saleDisplayType; // 판매방식(판매/미판매) (속성값)
	String OVERSEAS_GOODS_SALES_YN; // 해외판매상품여부(Y/N) (속성값)
	String sellingPrice; // 판매값
	String supplyPrice;
	/**
	 * Changing option use requires the option groups and items to stay equal in count.
	 */
	String isUsedProductOption; // Y = 옵션사용 ,N = 옵션 미사용 (속성값) 둘의 갯수가 반드시 같아야한다
	String prdqty;
	String optionGroupNo; // 옵션속성
	String optionItemNo; // 아이템속성
	String productOptionCd; // 옵션 코드
	String isAva;
	String addOptionCount; // 옵션상품 추가 금액
	String releaseTerm; // 발송기간 옵션
	String shippingMethod; // 배송방법
	String shippingFee; // 배송비
	String shippingFeePayType; // 배송비지불타입(선불/착불/신용카드결제/추가비용) (옵션값)
	String shippingFeeType; // 배송비구분(무료/유료/화물배송) (옵션값)
	String shippingFeeTmp2; // 화물배송비
	String shippingFeePayTypeTmp2; // 화물배송 지불타입(선불/착불/신용카드결제/추가비용) (옵션값)
	String shippingFeeTypeTmp3; // 도서산간배송비구분(무료배송지역/미배송지역) (옵션값)
	String shippingFeeTmp4; // 도서산간비용
	String freeShippingAmount; // 조건부 무료배송 금액(옵션값)
	String shippingFeePayTypeTmp4; // 조건부 무료배송시 결제방식(선결제/착결제) (옵션값)
	String limitCntUseYn; // 주문 제한 사용여부(Y/N) (옵션값)
	String quantityCntUseYn; // 판매 수량 제한 사용여부(Y/N) (옵션값)
	String limitCnt; // 인당 최대주문 수
	String isAdditionalShippingFee; //해외추가 배송비 여부 (false/true) (옵션값)
	String additionalShippingFee; //교환비 (옵션값)
	String returnShippingFee; //반품비 (옵션값)
	String changeShippingFee;
	String isReturnedAddress; //반품지 정보 작성 ( N = 개별, Y = 동일 정보 사용)
	String contents; //상세 설명란 내용
	String isUploadImages; //이미지 업로드여부 1 = 업로드 무 값
	String isUploadImagesYn; //이미지 등록 방식 (N = a 섹션 = 업로드 ,  Y :b 섹션 = 외부등록 이미지 )
	String delImgLt; //삭제된 이미지 기록에 이용 사용안할시 기본값 null;
	String notiGroupCd; //상품고시그룹(16) (속성값)
	String productNotiRegMethod; //1 = 전체공통 , 2 = 개별설정
	String isDisplayType; // Y / N 무조건 Y 
	String productNotiCd;
	
	String item;
	String orderSeq;
	String displaySettingWord;
	String itemContents;
	String isDisplayDetailDesc;
	String lastOrderSeq;
	String productDiRegMethod;
	String displayMethod; // 모바일 상품 설명 처리
	/**
	 * The item, itemDetail, itemDetailEx and isDisplayEachDetailDesc fields repeat as one group,
	 * numbered 1 to 4.
	 */
	String item1;
	String itemDetail1;
	String itemDetailEx1;
	String isDisplayEachDetailDesc1;
	String item2;
	String itemDetail2;
	String itemDetailEx2;
	String isDisplayEachDetailDesc2;
	String item3;
	String itemDetail3;
	String itemDetailEx3;
	String isDisplayEachDetailDesc3;
	String item4;
	String itemDetail4;
	String itemDetailEx4;
	String isDisplayEachDetailDesc4; // 최대 4개까지 _1 ~ _4까지
	String sellerCd; // 판매자 코드
	String enterType; // jshop / global
	String categoryName_4; // 카테고리명
	String categoryComRate;
	String allianceComRate;
	String productCd;
	String productViewCd;
	String originSellingPrice;
	String isSaveType; // N = 상품등록 , Y = 상품저장 
	String isSaveSubmit; // Y = submit 처리
	String page; // 1 = 상품등록 2 = 상품 미리보기
	String regMethodType; // 상품 일괄등록 지정값 2
	String modifyMethodType; // 상품 변경 요청값 2
	

	/**
	 * Leaves every field null. Comments above that give null a meaning (prevStatus, modelCd,
	 * delImgLt) rely on this default.
	 */
	public MelchiProductDto() {
		
	}
	

	public static MelchiProductDto getProductAdditionDto() {
		
		return null;
	}
	
	
}
