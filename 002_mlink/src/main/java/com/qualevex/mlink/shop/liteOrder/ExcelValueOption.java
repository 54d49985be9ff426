/*
 * Defines the fixed set of value kinds an Excel column can be filled with, each constant carrying
 * a Korean display label. labels() lists the labels in declaration order, and getCodeByLabel turns
 * a label from that list back into the constant's name.
 */
package com.qualevex.mlink.shop.liteOrder;

import java.util.Arrays;

public enum ExcelValueOption {

	/**
	 * Declaration order matters: labels() returns labels in this order, so adding or moving a
	 * constant shifts every later index in that array.
	 */
	BLANK(""),
	ORDERSTATUS("주문상태"),
	ORDERDATE("주문일시"),
	ORDERDATE_SIMPLY("주문일시(약식)"),
	ORDERDATE_NUM("주문일시(yyyyMMdd)"),
	SHOPID("쇼핑몰"),
	SHOPUSERID("쇼핑몰ID"),
	NICKNM("닉네임"),
	ORDERID("주문번호"),
	USERNM("구매자"),
	USERID("구매자ID"),
	RECEIVERNM("수령자"),
	DELIVERYID("택배사"),
	INVOICENO("송장번호"),
	COMPANYGOODSCD("자체상품번호"),
	PRODUCTID("상품번호"),
	PRODUCTNAME("상품명"),
	PSKUVALUE1("옵션1"),
	SALECOST("단가"),
	QTY("주문수량"),
	PSKUVALUE2("옵션2"),
	SUPPLYCOST("공급금액"),
	MALLWONCOST("정산예정가"),
	TOTALCOST("주문금액"),
	DELVCOST("배송비"),
	DELIVERYMETHODSTR2("배송구분"),
	DELVMSG("배송메세지"),
	ZIPCODE("우편번호"),
	RECEIVEADDR("주소"),
	USERCEL("주문자전화번호"),
	USERCEL_NUM("주문자전화번호(숫자)"),
	USERTEL("주문자휴대폰번호"),
	USERTEL_NUM("주문자휴대폰번호(숫자)"),
	RECEIVECEL("수령자전화번호"),
	RECEIVECEL_NUM("수령자전화번호(숫자)"),
	RECEIVETEL("수령자휴대폰번호"),
	RECEIVETEL_NUM("수령자휴대폰번호(숫자)"),
	COLUMN_MEMO("컬럼메모값"),
	FORMULA("엑셀수식"),
	PERS_TAX("[개인통관고유번호]"),
	PAYCOST("결제금액"),
	ESM_PAYMENT_ID("[결제번호ESM]"),
	PAYMETHOD("[결제수단]"),
	PAYDATE("[결제일시]"),
	PAYDATE_SIMPLY("결제일시(약식)"),
	PAYDATE_NUM("결제일시(yyyyMMdd)"),
	PURCHASE_CONFIRMED_DATE("구매확정일시"),
	EXPOSURE_COUPANG_PRODUCTNAME("노출상품명(쿠팡)"),
	EXPOSURE_COUPANG_PSKUVALUE("노출옵션명(쿠팡)"),
	REG_COUPANG_PRODUCTNAME("등록상품명(쿠팡)"), 
	REG_COUPANG_PSKUVALUE("등록옵션명(쿠팡)"),
	IS_MOUNTAIN_ISLAND("도서산간"),
	LAST_REFERRAL_PATH("마지막 유입경로(스스)"),
	MALL_FEE("마켓수수료금액"),
	EXPRESS_DEADLINE("발송마감일"),
	SCHEDULED_SHIPPING_DATE("발송예정일"),
	EXPRESS_DATE("발송일시"),
	EXPRESS_DATE_NUM("발송일시(yyyyMMdd"),
	EXPRESS_DATE_SIMPLY("발송일시(약식)"),
	DELIVERYMETHOD("배송방법"),
	COPY_IDX("배송번호"),
	NAVER_DELIVERY_ATTRIBUTE("배송속성(스스)"),
	DELIVERY_COMP_DATE("배송완료일시"),
	PRODUCT_URL("상품URL"),
	NAVERPRODUCTORDERID("상품주문번호(스스)"),
	RATE("수수료율"),
	PAYCOST_ADD_DELVCOST("결제금액(배송비포함)"),
	REALRATE("실수수료율"),
	OPT_ADD_COST("옵션추가금액"),
	MALLWONCOST_ADD_DELVCOST("정산예정금액(배송비포함)"),
	EXTEND_ADDINFO("정산추가정보"),
	NAVERORDERID("주문번호(스스)"),
	COUPANGMODELNO("쿠팡모델번호"),
	COUPANGOPTIONID("쿠팡옵션ID"),
	CLAIMREASON("클레임사유"),
	CLAIMREGDATE("클레임접수일시"),
	CLAIMCOMPDATE("클레임완료일시"),
	MALL_EXP_CD("판매자옵션코드"),
	DISCOUNT_COST("할인금액"),
	REG_DATE("수집일"),
	/**
	 * The composite constants store only a combined label text of several bracketed field names;
	 * nothing in this enum splits or assembles those parts.
	 */
	COMPOSITE_OPTION_ADDON("[옵션] [추가구성]"),
	COMPOSITE_SHOP_USERID("[쇼핑몰][쇼핑몰ID]"),
	COMPOISTE_SHOP_USERID_MALLWONCOST_DELVCOST_OPTION_ADDON("[쇼핑몰]/[쇼핑몰ID]/[정산예정금액]/[배송비]/[선택사항][추가구성]"),
	COMPOSITE_GUBUN_NICKNAME_PRODUCT_OPTION_QTY("[닉네임]:[상품명][구분자1][옵션][구분자2][수량][구분자3]"),
	COMPOSITE_GUBUN_PRODUCT_OPTION_QTY_ADDON("[상품명][구분자1][옵션][구분자2][수량][구분자3][구분자4][추가구성]"),
	COMPOSITE_GUBUN_PRODUCT_SELECTION_ADDON("[상품명][구분자1][옵션][구분자4][추가구성]"),
	COMPOSITE_GUBUN_SHOP_PRODUCT_SELECTION_QTY_ADDON("[쇼핑몰][상품명][구분자1][옵션][구분자2][수량][구분자3][구분자4][추가구성]"),

	COMPOSITE_GUBUN_SHOP_PRODUCT_SELECTION_QTY_ADDON2("[쇼핑몰]:[상품명][구분자1][옵션][구분자2][수량][구분자3][구분자4][추가구성]")
	;

	/**
	 * Set once per constant by the constructor and never changed afterwards.
	 */
	private final String label;

	ExcelValueOption(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Builds a new array on each call, with one entry per constant, so index i holds the label of
	 * the constant whose ordinal is i.
	 */
	public static String[] labels() {
		return Arrays.stream(ExcelValueOption.values()).map(ExcelValueOption::getLabel).toArray(String[]::new);
	}

	// 라벨에 해당하는 상수명을 반환, 없으면 라벨을 그대로 반환
	public static String getCodeByLabel(String label) {
		// Scans constants in declaration order and returns the first match's name, so if two
		// constants ever shared a label the earlier one would win. For example, "주문번호" yields
		// "ORDERID", while an unknown text such as "X" comes back unchanged as "X". A null label
		// matches nothing, because equals(null) is false, so null is returned.
		return Arrays.stream(ExcelValueOption.values()).filter(v -> v.getLabel().equals(label)).map(Enum::name)
				.findFirst().orElse(label);
	}
	
}
