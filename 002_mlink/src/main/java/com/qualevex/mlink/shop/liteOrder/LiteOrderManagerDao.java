/*
 * Keeps per-screen column display settings in the display_column_setting table, each screen
 * identified by a CLASS_NM string. initializeMasterDataIfEmpty seeds a screen from the in-memory
 * rows table, writing every row with USER_USE_STATE 'D'. After seeding, isUserSetting reports
 * false until setDisplayColumnUpdate stores a 'Y' or 'N' state, and resetDisplayColumnSetting puts
 * all of a screen's rows back to 'D'. Reads go through getDefaultSetting for the default columns
 * or getUserSetting for the user columns, each sorted by its own sequence. Every method takes a
 * pooled connection from DBCPInit, hands it back in a finally block, and rethrows any exception
 * unchanged.
 */
package com.qualevex.mlink.shop.liteOrder;

import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * One shared instance from get() serves callers; the only instance state is rows, which the
 * constructor fills and which, within this class, only initializeMasterDataIfEmpty reads.
 */
public class LiteOrderManagerDao {
    
    /**
     * Created when the class is initialized, so get() never returns null; the constructor is
     * public as well, and each new instance builds its own rows array.
     */
    private static LiteOrderManagerDao instance = new LiteOrderManagerDao();
    /**
     * Seed table where each inner array holds the 12 values that follow CLASS_NM in the INSERT, in
     * column order. Rows with a null MAP_FIELD, DEFAULT_USE_STATE, DEFAULT_SEQ and DEFAULT_WIDTH
     * are stored too, but SQL equality with NULL is never true, so getDefaultSetting returns them
     * for no useYN. DEFAULT_SEQ restarts at 1 for the 'N' group, so order is meaningful only
     * within one DEFAULT_USE_STATE. The same BASE_SEQ appears under both BASE_POSITION values,
     * e.g. 6 for 주문일시 with 'R' and for 정산예정가(배송비포함) with 'L'.
     */
    Object[][] rows;

	/**
	 * Returns the shared instance; no lazy creation or locking is needed because the field is set
	 * during class initialization.
	 */
	public static LiteOrderManagerDao get() {
		return instance;
	}

	/**
	 * Fills rows with the seed values. Row order becomes batch order in
	 * initializeMasterDataIfEmpty, while reads sort by DEFAULT_SEQ or USER_SEQ, so moving a row
	 * here does not change display order. Every row starts with USER_USE_STATE 'D', the value
	 * resetDisplayColumnSetting writes back, and most start with zero user sequence and width.
	 */
	public LiteOrderManagerDao() {
        /**
         * 각 행의 값은 CLASS_NM 다음 컬럼에 순서대로 입력됨
         * ITEM_NM, MAP_FIELD, DEFAULT_USE_STATE, DEFAULT_SEQ, DEFAULT_WIDTH,
         * USER_USE_STATE, USER_SEQ, USER_WIDTH, USER_NM, BASE_NM, BASE_SEQ, BASE_POSITION
         */
        rows = new Object[][] {
            // 기본 표시 항목
            {"상태", "order_status", "Y", 1, 80, "D", 0, 0, null, "주문상태", 2, "R"},  
            {"주문일시", "order_date", "Y", 2, 80, "D", 0, 0, null, "주문일", 6, "R"},  
            {"쇼핑몰", "shopid", "Y", 3, 110, "D", 0, 0, null, "쇼핑몰", 3, "R"},
            {"쇼핑몰ID", "shop_userid", "Y", 4, 100, "D", 0, 0, null, "쇼핑몰ID", 4, "R"},
            {"닉네임", "nickname", "Y", 5, 100, "D", 0, 0, null, "닉네임", 5, "R"},
            {"주문번호", "order_id", "Y", 6, 100, "D", 0, 0, null, "주문번호", 10, "R"},
            {"주문자", "user_name", "Y", 7, 70, "D", 0, 0, null, "주문자", 7, "R"},
            {"수령자", "receive_name", "Y", 8, 50, "D", 0, 0, null, "수령자", 8, "R"},
            {"배송사", "delivery_id", "Y", 9, 80, "D", 0, 0, null, "택배사", 12, "R"},
            {"송장번호", "invoice_no", "Y", 10, 120, "D", 0, 0, null, "송장번호", 13, "R"},
            {"배송추적", "delivery_tracking", "Y", 11, 60, "D", 0, 0, null, "배송추적", 14, "R"},
            {"자체상품코드", "compayny_goods_cd", "Y", 12, 100, "D", 0, 0, null, "판매자상품코드", 53, "R"},
            {"상품번호", "mall_product_id", "Y", 13, 90, "D", 0, 0, null, "상품번호", 20, "R"},
            {"상품명", "p_product_name", "Y", 14, 300, "D", 0, 0, null, "상품명", 21, "R"},
            {"옵션", "p_sku_value", "Y", 15, 100, "D", 0, 0, null, "선택사항", 22, "R"},
            {"수량", "sale_cnt", "Y", 16, 40, "D", 0, 0, null, "수량", 23, "R"},
            {"정산예정가", "mall_won_cost", "Y", 17, 80, "D", 0, 0, null, "정산예상금액", 43, "R"},
            {"정산보기", "settlement_view", "Y", 18, 80, "D", 0, 0, null, "정산내역", 44, "R"},
            {"주문금액", "total_cost", "Y", 19, 80, "D", 0, 0, null, "총주문금액", 35, "R"},
            {"배송비", "delv_cost", "Y", 20,50, "D", 0, 0, null, "배송비", 41, "R"},
            {"배송구분", "delivery_method_str2", "Y", 21, 60, "D", 0, 0, null, "배송구분", 34, "R"},
            {"배송메세지", "delv_msg", "Y", 22, 140, "D", 0, 0, null, "배송메모", 32, "R"},
            {"주문자 전화번호", "user_cel", "Y", 23, 100, "D", 0, 0, null, "구매자전화", 28, "R"},
            {"주문자 휴대전화", "user_tel", "Y", 24, 100, "D", 0, 0, null, "구매자휴대전화", 29, "R"},
            {"수령자 전화번호", "receive_cel", "Y", 25, 100, "D", 0, 0, null, "수령자전화", 26, "R"},
            {"수령자휴대전화", "receive_tel", "Y", 26, 100, "D", 0, 0, null, "수령자휴대전화", 27, "R"},
            {"우편번호", "receive_zipcode", "Y", 27, 120, "D", 0, 0, null, "우편번호", 30, "R"},
            {"주소", "receive_addr", "Y", 28, 100, "D", 0, 0, null, "주소", 31, "R"},
            {"단가", "sale_cost", "Y", 29, 100, "D", 0, 0, null, "단가", 24, "R"},
            {"옵션2", "p_sku_value2", "Y", 30, 80, "D", 0, 0, null, "추가구성", 25, "R"},
            {"옵션추가금액", "opt_add_cost", "Y", 31, 100, "D", 0, 0, null, "옵션추가금액", 36, "R"},
            {"마켓수수료금액", "mall_fee", "Y", 32, 80, "D", 0, 0, null, "마켓수수료금액", 37, "R"},
            {"수수료율", "rate", "Y", 33, 80, "D", 0, 0, null, "수수료율", 38, "R"},
            {"실수수료율", "real_rate", "Y", 34, 80, "D", 0, 0, null, "실수수료율", 39, "R"},
            {"공급금액", "supply_cost", "Y", 35, 80, "D", 0, 0, null, "공급금액", 40, "R"},
            {"할인금액", "discount_cost", "Y", 36, 80, "D", 0, 0, null, "할인금액", 42, "R"},
            {"결제일시", "pay_date", "Y", 37, 130, "D", 0, 0, null, "결제일시", 46, "R"},
            {"클레임접수일시", "claim_reg_date", "Y", 38, 80, "D", 0, 0, null, "클레임접수일시", 47, "R"},
            {"발송예정일", "scheduled_shipping_date", "Y", 39, 80, "D", 0, 0, null, "발송예정일", 48, "R"},
            {"바이즐 공급계약번호", "buyzle_contract_no", "Y", 40, 80, "D", 0, 0, null, "바이즐 공급계약번호", 49, "R"},
            {"배송번호", "copy_idx", "Y", 41, 80, "D", 0, 0, null, "배송번호", 50, "R"},
            {"주문자ID", "user_id", "Y", 42, 80, "D", 0, 0, null, "주문자ID", 51, "R"},
            {"상품URL", "product_url", "Y", 43, 150, "D", 0, 0, null, "상품URL", 52, "R"},
            {"판매자옵션코드", "mall_exp_cd", "Y", 44, 120, "D", 0, 0, null, "판매자옵션코드", 54, "R"},
            {"네이버 아이디 로그인", "is_naver_login", "Y", 45, 140, "D", 0, 0, null, "네이버 아이디 로그인", 56, "R"},
            {"개인통관고유부호", "personal_customs_code", "Y", 46, 120, "D", 0, 0, null, "개인통관고유부호", 58, "R"},
            {"발송일시", "express_date", "Y", 47, 100, "D", 0, 0, null, "발송일시", 66, "R"},
            {"결제수단", "pay_method", "Y", 48, 100, "D", 0, 0, null, "결제수단", 67, "R"},
            {"배송방법", "delivery_method", "Y", 49, 100, "D", 0, 0, null, "배송방법", 68, "R"},
            {"결제금액", "pay_cost", "Y", 50, 80, "D", 0, 0, null, "실결제금액", 69, "R"},
            
            {"정산예정가(배송비포함)", "expected_add_delv", "Y", 51, 150, "D", 0, 0, null, "정산예정금액(배송비포함)", 6, "L"},
            {"결제금액(배송비포함)", "pay_cost_add_delv", "Y", 52, 150, "D", 0, 0, null, "실결제금액(배송비포함)", 7, "L"},
            {"주문일시(약식)", "order_date_simply", "Y", 53, 100, "D", 0, 0, null, "주문일자(yyyy-mm-dd)", 8, "L"},
            {"주문일자(숫자)", "order_date_num", "Y", 54, 100, "D", 0, 0, null, "주문일자(YYYYMMDD)", 76, "R"},
            
            // 스마트스토어
            {"주문번호(스스)", "naver_order_id", "Y", 55, 130, "D", 0, 0, null, "주문번호(스마트스토어)", 2, "L"},
            {"상품주문번호(스스)", "naver_product_order_id", "Y", 56, 130, "D", 0, 0, null, "상품주문번호(스마트스토어)", 3, "L"},
            {"배송속성(스스)", "naver_delivery_attribute", "Y", 57, 100, "D", 54, 100, null, "배송속성(스마트스토어)", 4, "L"},
            {"마지막 유입경로(스스)", "last_referral_path", "Y", 58, 130, "D", 0, 0, null, "마지막 유입경로(스마트스토어)", 40, "L"},
            
            // CS
            {"CS메모", "csmemo", "N", 1, 80, "D", 0, 0, null, "CS메모", 33, "R"},
            
            // ESM
            {"결제번호(ESM)", "esm_payment_id", "N", 2, 100, "D", 0, 0, null, "결제번호(ESM)", 1, "L"},
            {"클레임사유", "claim_reason", "N", 3, 100, "D", 0, 0, null, "클레임사유", 11, "R"},
            
            // 쿠팡용
            {"클레임완료일시", "claim_comp_date", "N", 4, 100, "D", 0, 0, null, "클레임완료일시", 38, "L"},
            {"구매확정일시", "purchase_confirm_date", "N", 5, 100, "D", 0, 0, null, "구매확정일시", 9, "L"},
            {"발송마감일", "express_deadline", "N", 6, 100, "D", 0, 0, null, "발송마감일", 10, "L"},
            {"배송완료일시", "delivery_comp_date", "N", 7, 100, "D", 0, 0, null, "배송완료일시", 39, "L"},
            {"쿠팡옵션ID", "coupang_option_id", "N", 8, 100, "D", 0, 0, null, "쿠팡옵션ID", 11, "L"},
            {"쿠팡모델번호", "coupang_model_no", "N", 9, 100, "D", 0, 0, null, "쿠팡모델번호", 12, "L"},
            {"발송일자(yyyyMMdd)", "express_date_num", "N", 10, 100, "D", 0, 0, null, "발송일자(yyyyMMdd)", 18, "L"},
            {"발송일자(간략)", "express_date_simply", "N", 11, 100, "D", 0, 0, null, "발송일자(yyyy-MM-dd)", 19, "L"},
            {"결제일자(yyyyMMdd)", "pay_date_num", "N", 12, 100, "D", 0, 0, null, "결제일자(yyyyMMdd)", 20, "L"},
            {"결제일자(간략)", "pay_date_simply", "N", 13, 100, "D", 0, 0, null, "결제일자(yyyy-MM-dd)", 21, "L"},
            {"주문자 전화번호(숫자)", "user_cel_num", "N", 14, 100, "D", 0, 0, null, "구매자전화(숫자)", 22, "L"},
            {"주문자 휴대전화(숫자)", "user_tel_num", "N", 15, 100, "D", 0, 0, null, "구매자휴대전화(숫자)", 23, "L"},
            {"수령자전화번호(숫자)", "receive_cel_num", "N", 16, 100, "D", 0, 0, null, "수령자전화번호(숫자)", 24, "L"},
            {"수령자휴대전화(숫자)", "receive_tel_num", "N", 17, 100, "D", 0, 0, null, "수령자휴대전화(숫자)", 25, "L"},
            {"노출상품명(쿠팡)", "coupang_exposure_name", "N", 18, 100, "D", 0, 0, null, "노출상품명(쿠팡)", 31, "L"},
            {"노출옵션명(쿠팡)", "coupang_exposure_option", "N", 19, 100L, "D", 0, 0, null, "노출옵션명(쿠팡)", 32, "L"},
            {"등록상품명(쿠팡)", "coupang_reg_name", "N", 20, 100, "D", 0, 0, null, "등록상품명(쿠팡)", 33, "L"},
            {"등록옵션명(쿠팡)", "coupang_reg_option", "N", 21, 100, "D", 0, 0, null, "등록옵션명(쿠팡)", 34, "L"},
            
            // 스토어명
            {"스토어명", "store_name", "N", 22, 100, "D", 0, 0, null, "스토어명", 57, "R"},
            
            // 도서산간
            {"도서산간", "is_mountain_island", "N", 23, 100, "D", 0, 0, null, "도서산간", 64, "R"},
            
            // 정산추가정보
            {"정산추가정보", "extend_addInfo", "N", 24, 100, "D", 0, 0, null, "정산추가정보", 65, "R"},
            
            // 구매채널
            {"구매채널(멸치쇼핑)", "purchase_channel", "N", 25, 100, "D", 0, 0, null, "구매채널(멸치쇼핑)", 30, "L"},
            
            // 엠링크 주문코드
            {"엠링크 주문코드", "mlink_order_code", "N", 26, 100, "D", 0, 0, null, "주문고유코드(샵마인 고유)", 9, "R"},
            
            // 단가(옵션추가금액포함)
            {"단가(옵션추가금액포함)", "sale_cost_add_opt_add_cost", "N", 27, 100, "D", 0, 0, null, "단가(옵션추가금액포함)", 5, "L"},
            
            // 메모
            {"메모", "memo", "N", 28, 100, "D", 0, 0, null, "메모", 80, "R"},
            
            // 추가메모
            {"추가메모1", "add_memo1", "N", 29, 100, "D", 0, 0, null, "추가메모1", 13, "L"},
            {"추가메모2", "add_memo2", "N", 30, 100, "D", 0, 0, null, "추가메모2", 14, "L"},
            {"추가메모3", "add_memo3", "N", 31, 100, "D", 0, 0, null, "추가메모3", 15, "L"},
            {"추가메모4", "add_memo4", "N", 32, 100, "D", 0, 0, null, "추가메모4", 16, "L"},
            {"추가메모5", "add_memo5", "N", 33, 100, "D", 0, 0, null, "추가메모5", 17, "L"},
            
            // 판매자내부코드
            {"판매자내부코드1", "seller_incode1", "N", 34, 100, "D", 0, 0, null, "판매자내부코드1", 27, "L"},
            {"판매자내부코드2", "seller_incode2", "N", 35, 100, "D", 0, 0, null, "판매자내부코드2", 28, "L"},
            
            // 판매몰 액션버튼
            {"판매취소", "mall_action_button1", "N", 36, 100, "D", 0, 0, null, "판매취소하기(샵마인 고유)", 16, "R"},
            {"지연예고", "mall_action_button2", "N", 37, 100, "D", 0, 0, null, "지연예고하기(샵마인 고유)", 17, "R"},
            {"반품처리", "mall_action_button3", "N", 38, 100, "D", 0, 0, null, "반품처리하기(샵마인 고유)", 18, "R"},
            {"교환입고처리", "mall_action_button4", "N", 39, 100, "D", 0, 0, null, "교환입고처리하기(샵마인 고유)", 19, "R"},
            
            // 맵핑 필드와 기본 설정이 없는 항목
            {"쇼핑몰계정고유번호", null, null, null, null, "D", 0, 0, null, "쇼핑몰계정고유번호", 55, "R"},
            {"송장입력", null, null, null, null, "D", 0, 0, null, "송장입력", 62, "R"},
            {"보류여부", null, null, null, null, "D", 0, 0, null, "보류여부", 63, "R"},
            {"주문일시s", null, null, null, null, "D", 0, 0, null, "주문일시", 45, "R"},
            {"통관부호일치여부", null, null, null, null, "D", 0, 0, null, "통관부호일치여부", 59, "R"},
            {"개인통관부호검사", null, null, null, null, "D", 0, 0, null, "개인통관부호검사", 60, "R"},
            {"NO.", null, null, null, null, "D", 0, 0, null, "NO. (샵마인 고유)", 1, "R"},
            {"쉽트랙배송추적", null, null, null, null, "D", 0, 0, null, "쉽트랙배송추적(샵마인 고유)", 15, "R"},
            {"톡톡하기", null, null, null, null, "D", 0, 0, null, "톡톡하기", 75, "R"},
            {"샵마인주문상태", null, null, null, null, "D", 0, 0, null, "샵마인주문상태", 61, "R"},
            {"최초 엑셀생성 일시(로컬)", null, null, null, null, "D", 0, 0, null, "최초 엑셀생성 일시(로컬)", 70, "R"},
            {"최근 엑셀생성 일시(로컬)", null, null, null, null, "D", 0, 0, null, "최근 엑셀생성 일시(로컬)", 71, "R"},
            {"송장번호입력일시(로컬)", null, null, null, null, "D", 0, 0, null, "송장번호입력일시(로컬)", 72, "R"},
            {"송장상품수량", null, null, null, null, "D", 0, 0, null, "송장상품수량", 73, "R"},
            {"추가구성수량", null, null, null, null, "D", 0, 0, null, "추가구성수량", 74, "R"},
            {"송장실결제금액", null, null, null, null, "D", 0, 0, null, "송장실결제금액", 77, "R"},
            {"송장총주문금액", null, null, null, null, "D", 0, 0, null, "송장총주문금액", 78, "R"},
            {"작업상태", null, null, null, null, "D", 0, 0, null, "작업상태", 79, "R"},
            {"위메프배송번호", null, null, null, null, "D", 0, 0, null, "위메프배송번호", 26, "L"},
            {"주문메모(오늘의집)", null, null, null, null, "D", 0, 0, null, "주문메모(오늘의집)", 29, "L"},
            {"송장실결제금액(배송비포함)", null, null, null, null, "D", 0, 0, null, "송장실결제금액(배송비포함)", 35, "L"},
            {"구매번호(위메프)", null, null, null, null, "D", 0, 0, null, "구매번호(위메프)", 36, "L"},
            {"설치예약일", null, null, null, null, "D", 0, 0, null, "설치예약일", 37, "L"},
            {"사은품 정보(고도몰)", null, null, null, null, "D", 0, 0, null, "사은품 정보(고도몰)", 41, "L"},
            {"구매자전달사항(도매꾹)", null, null, null, null, "D", 0, 0, null, "구매자전달사항(도매꾹)", 42, "L"},
		  };
	}
	
	/**
	 * 설정이 있는지 체크
	 * @return
	 * @throws Exception
	 */
	public boolean isUserSetting(String classNm) throws Exception {
		// Answers whether any row of classNm has a user-chosen state. SELECT EXISTS yields a
		// single row holding 1 or 0, so the loop runs once; a class with no rows, or with every
		// row still at the seeded or reset state 'D', gives false.
		boolean result = false;
        Connection connection = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            connection = DBCPInit.getInstance().getConnection();
            
            StringBuilder sql = new StringBuilder();
            // EXISTS stops at the first matching row instead of counting them all; the alias chk
            // is the name the loop reads the answer back by.
            sql.append("SELECT EXISTS ( \n");
            sql.append("           SELECT 1 \n");
            sql.append("             FROM display_column_setting \n");
            sql.append("            WHERE USER_USE_STATE IN ('Y','N') \n");
            sql.append("              AND CLASS_NM = ? \n");
            sql.append("       ) AS chk");
            pstmt = connection.prepareStatement(sql.toString());
            pstmt.setString(1, classNm);
            rs =  pstmt.executeQuery();

            while (rs.next()) {
            	// chk is 1 when a match exists and 0 otherwise, so the > 0 test maps it straight
            	// to a boolean.
            	result = (rs.getInt("chk") > 0) ? true : false;
            }
            
            // Returning inside try still runs the finally block, so the connection, statement and
            // result set go back to DBCPInit on both the normal and the exception path.
            return result;
		} catch (Exception ex) {
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
	}

	/**
     * 설정이 없을때는 default 항목 가져옴
     * @param useYN
     * @return
     * @throws Exception
     */
    public List<DisplayColumnSettingDto> getDefaultSetting(String classNm, String useYN) throws Exception {
    	// Lists the default columns of classNm whose DEFAULT_USE_STATE equals useYN, sorted by
    	// DEFAULT_SEQ; an unknown class or a useYN that matches no row yields an empty list, never
    	// null. Only item name, mapped field, default width and default sequence are set on each
    	// DTO; the user fields keep whatever the DTO's constructor gives them.
    	List<DisplayColumnSettingDto> dtos = new ArrayList<DisplayColumnSettingDto>();
        Connection connection = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            connection = DBCPInit.getInstance().getConnection();
            
            StringBuilder sql = new StringBuilder();
            sql.append("     SELECT ITEM_NM \n");
            sql.append("     \t  , MAP_FIELD \n");
            sql.append("     \t  , DEFAULT_WIDTH \n");
            sql.append("     \t  , DEFAULT_SEQ \n");
            sql.append("       FROM display_column_setting \n");
            sql.append("      WHERE CLASS_NM = ? \n");
            // A null useYN matches nothing, because comparing with NULL in SQL is never true; seed
            // rows without default settings are left out the same way.
            sql.append("        AND DEFAULT_USE_STATE = ? \n");
            sql.append("      ORDER BY DEFAULT_SEQ");
            pstmt = connection.prepareStatement(sql.toString());
            pstmt.setString(1, classNm);
            pstmt.setString(2, useYN);
            rs =  pstmt.executeQuery();

            while (rs.next()) {
            	// rowIdx is reset for each row and bumped before each read, so the getters read
            	// columns 1 to 4 in SELECT-list order; adding or reordering a selected column
            	// means moving the matching setter line too. getInt returns 0 for a SQL NULL width
            	// or sequence.
            	int rowIdx = 0;
            	DisplayColumnSettingDto dto = new DisplayColumnSettingDto();
            	
                rowIdx += 1; dto.setItem_nm(rs.getString(rowIdx));
                rowIdx += 1; dto.setMap_field(rs.getString(rowIdx));
                rowIdx += 1; dto.setDefault_width(rs.getInt(rowIdx));
                rowIdx += 1; dto.setDefault_seq(rs.getInt(rowIdx));
                
                dtos.add(dto);
            }
            
            return dtos;
		} catch (Exception ex) {
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
    }
    
    /**
     * 사용자 설정항목 조회
     * @param useYN
     * @return
     * @throws Exception
     */
    public List<DisplayColumnSettingDto> getUserSetting(String classNm, String useYN) throws Exception {
    	// Mirrors getDefaultSetting over the USER_* columns: returns the rows of classNm whose
    	// USER_USE_STATE equals useYN, ordered by USER_SEQ. Seeded or reset rows carry 'D', so
    	// asking for 'Y' or 'N' right after seeding or a reset returns an empty list.
    	List<DisplayColumnSettingDto> dtos = new ArrayList<DisplayColumnSettingDto>();
        Connection connection = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            connection = DBCPInit.getInstance().getConnection();
            
            StringBuilder sql = new StringBuilder();
            sql.append("     SELECT ITEM_NM \n");
            sql.append("     \t  , MAP_FIELD \n");
            sql.append("     \t  , USER_WIDTH \n");
            sql.append("     \t  , USER_SEQ \n");
            sql.append("       FROM display_column_setting \n");
            sql.append("      WHERE CLASS_NM = ?  \n");
            sql.append("        AND USER_USE_STATE = ?  \n");
            // ORDER BY has no tie-breaker, so rows saved with the same USER_SEQ come back in no
            // fixed order.
            sql.append("      ORDER BY USER_SEQ");
            pstmt = connection.prepareStatement(sql.toString());
            pstmt.setString(1, classNm);
            pstmt.setString(2, useYN);
            rs =  pstmt.executeQuery();

            while (rs.next()) {
            	// Uses the same positional reads as getDefaultSetting, here feeding the user width
            	// and sequence setters.
            	int rowIdx = 0;
            	DisplayColumnSettingDto dto = new DisplayColumnSettingDto();
            	
                rowIdx += 1; dto.setItem_nm(rs.getString(rowIdx));
                rowIdx += 1; dto.setMap_field(rs.getString(rowIdx));
                rowIdx += 1; dto.setUser_width(rs.getInt(rowIdx));
                rowIdx += 1; dto.setUser_seq(rs.getInt(rowIdx));
                
                dtos.add(dto);
            }
            
            return dtos;
		} catch (Exception ex) {
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
    }
    
    /**
     * 사용자 설정항목 일괄 저장
     * @param list
     * @param classNm
     * @throws Exception
     */
    public void setDisplayColumnUpdate(List<DisplayColumnSettingDto> list, String classNm) throws Exception {
        // Stores width, sequence and use state for each DTO in list, matching the row by classNm
        // and the DTO's item name. Rows not named in list keep their stored values, and an item
        // name with no row updates nothing and raises no error. The whole list is sent as one JDBC
        // batch on a single prepared statement.
        Connection connection = null;
        List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        int idx = 0;
        
        try {
            connection = DBCPInit.getInstance().getConnection(); 
            
            StringBuilder sql = new StringBuilder();
            sql.append("UPDATE display_column_setting \n");
            sql.append("   SET user_width   = ? \n");
            sql.append("     , user_seq     = ? \n");
            sql.append("     , USER_USE_STATE  = ? \n");
            sql.append(" WHERE class_nm     = ? \n");
            sql.append("   AND item_nm      = ? ");
            
            // Only the SQL text is uppercased, which turns the table and column names to upper
            // case; the values are bound as parameters afterwards and keep their case. The
            // statement goes into statementlist so the list overload of freeConnection closes it.
            pstmt = connection.prepareStatement(sql.toString().toUpperCase());
            statementlist.add(pstmt);
            
            for (DisplayColumnSettingDto dto : list) {
                // idx restarts at 0 for each DTO, so the five setters fill placeholders 1 to 5 in
                // SQL order: width, sequence, use state, class name, item name. Writing 'Y' or 'N'
                // here is what makes isUserSetting return true.
                idx = 0;
                
                idx += 1; pstmt.setInt(idx, dto.getUser_width());
                idx += 1; pstmt.setInt(idx, dto.getUser_seq());
                idx += 1; pstmt.setString(idx, dto.getUser_use_yn());
                idx += 1; pstmt.setString(idx, classNm);
                idx += 1; pstmt.setString(idx, dto.getItem_nm());

                pstmt.addBatch();
                // addBatch has already captured the current values, so clearing afterwards does
                // not touch the queued entry; each pass sets all five placeholders again.
                pstmt.clearParameters();
            }
            
            // All queued updates go to the database together here; nothing is sent while the loop
            // runs.
            pstmt.executeBatch();
            pstmt.clearParameters();
        } catch (Exception e) {
            throw e;
        } finally {
            DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
        }
    }
    
    /**
     * 사용자설정항목 초기화
     * @param classNm
     * @return
     * @throws Exception
     */
	public int resetDisplayColumnSetting(String classNm) throws Exception {
		// Puts every row of classNm back to user width 0, sequence 0 and state 'D', leaving the
		// default and base columns as they are. It returns the row count the driver reports as
		// affected, 0 for an unknown class. Afterwards isUserSetting returns false for that class.
		int result = 0;
        Connection connection = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            connection = DBCPInit.getInstance().getConnection();
            
            StringBuffer sql = new StringBuffer();
            sql.append("UPDATE display_column_setting \n");
            sql.append("   SET user_width = 0 \n");
            sql.append("     , user_seq = 0 \n");
            sql.append("     , USER_USE_STATE = 'D' \n");
            sql.append(" WHERE class_nm = ?");
            
            // Uppercasing changes only the SQL text; the literal 'D' is already upper case, and
            // classNm is bound afterwards, so its case is kept.
            pstmt = connection.prepareStatement(sql.toString().toUpperCase());
            
            int rowIdx = 0;
            rowIdx += 1; pstmt.setString(rowIdx, classNm);
             
            result = pstmt.executeUpdate();
        } catch (Exception ex) {
        	throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		
		// Reached only when no exception was thrown, after finally has released the resources.
		return result;
	}
	

	/**
     * 해당 클래스의 설정값이 없을 경우 기본값을 삽입
     */
    public int initializeMasterDataIfEmpty(String classNm) throws Exception {
        // Seeds classNm with one row per entry of rows, but only when the class has no rows at
        // all. It returns -99 without writing if at least one row exists, and 1 after inserting. A
        // single existing row blocks the whole seed, so a class that lacks only some items is not
        // completed here.
        Connection connection = null;
        PreparedStatement pstmt = null;
        PreparedStatement insertPstmt = null;
        ResultSet rs = null;

        try {
            connection = DBCPInit.getInstance().getConnection();

            //  해당 classNm=CLASS_NM일 경우 데이터 있으면 값을 넣어주지 않음
            String checkSql = "SELECT COUNT(*) FROM display_column_setting WHERE CLASS_NM = ?";
            pstmt = connection.prepareStatement(checkSql);
            pstmt.setString(1, classNm);
            rs = pstmt.executeQuery();

            // COUNT(*) always yields one row, so rs.next() is true and the count decides.
            // Returning here still runs finally, which releases the check statement and its result
            // set.
            if (rs.next() && rs.getInt(1) > 0) {
                return -99; // 이미 데이터가 있으므로 삽입하지 않음
            } 
            
            StringBuilder sb = new StringBuilder();
            sb.append("INSERT INTO display_column_setting ");
            sb.append("(CLASS_NM, ITEM_NM, MAP_FIELD, DEFAULT_USE_STATE, DEFAULT_SEQ, DEFAULT_WIDTH, ");
            sb.append(" USER_USE_STATE, USER_SEQ, USER_WIDTH, USER_NM, BASE_NM, BASE_SEQ, BASE_POSITION) ");
            sb.append("VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

            String sql = sb.toString();
            // A second statement is needed for the inserts; freeConnection receives only pstmt, so
            // this one is closed separately in finally.
            insertPstmt = connection.prepareStatement(sql);

            for (Object[] row : rows) {
                // Placeholder 1 holds the class name for every row, and element i of a row goes to
                // placeholder i + 2. For the first row, 상태 binds to ITEM_NM (2), order_status to
                // MAP_FIELD (3), Y to DEFAULT_USE_STATE (4), and 1 and 80 to DEFAULT_SEQ and
                // DEFAULT_WIDTH (5, 6). D, 0 and 0 go to USER_USE_STATE, USER_SEQ and USER_WIDTH
                // (7 to 9), null to USER_NM (10), 주문상태 to BASE_NM (11), 2 to BASE_SEQ (12) and R
                // to BASE_POSITION (13). A row must therefore hold exactly 12 values in this
                // order.
                insertPstmt.setString(1, classNm);
                for (int i = 0; i < row.length; i++) {
                    // setObject lets the driver choose the SQL type from each Java value, so the
                    // Strings and numbers in the table are bound without per-column setters.
                    insertPstmt.setObject(i + 2, row[i]);
                }
                insertPstmt.addBatch();
            }
            // All seed rows are sent in one batch; the method returns 1 afterwards whatever counts
            // the batch reports.
            insertPstmt.executeBatch();
            
            YDMAStringUtil.Print("인서트 완료");
            
            return 1;
        } catch (Exception e) {
            throw e;
        } finally {
            DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
            if (insertPstmt != null) {
                // Close failures are ignored so they cannot replace an exception already
                // propagating from the try block.
                try { insertPstmt.close(); } catch (SQLException e) {}
            }
        }
    }
}
