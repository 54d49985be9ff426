package com.qualevex.mlink.yellim.shop.jobLog;

import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.dao.ShoppingmallDAO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.dao.ProductItemDto;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 연동작업수행 로그 생성 관련 Helper
 */
public class JobLogHelper {
	// 옐림 - 운영상품관리
	/** 삭제(옐림) */
	public static final String 옐림_운영_삭제 = "YEL_DEL";
	/** 품단종 변경(옐림) */
	public static final String 옐림_운영_품단종변경 = "YEL_MDY";
	/** 옐림 - 상태변경(우클릭) */
	public static final String 옐림_운영_상태변경_우클릭 = "YEL_MDY_RCL";
	// 옐림 - 신규상품관리
	/** 상품추가(옐림) */
	public static final String 옐림_운영_추가 = "YEL_ADD";
	
	// 옐림 - 품단종상품관리
	/** 삭제(옐림) */
	public static final String 옐림_품단종_삭제 = "YEL_DEL";
	/** 정상 변경(옐림) */
	public static final String 옐림_품단종_정상변경 = "YEL_MDY";
	/** 옐림 - 상태변경(우클릭) */
	public static final String 옐림_품단종_상태변경_우클릭 = "YEL_MDY_RCL";
	
	// 옐림 - 품단종 - 상품별품단종
	/** 삭제(옐림) */
	public static final String 옐림_품단종_상품별품단종 = "YEL_DEL_MNL";
	
	// 옐림 - 품단종 - 선택상품품단종
	/** 삭제(옐림) */
	public static final String 옐림_품단종_선택상품품단종 = "YEL_DEL_MNL";
	
	// 옐림 - 자동
	/** 삭제(옐림) */
	public static final String 옐림_자동_삭제 = "YEL_DEL_AUT";
	/** 자동 도매몰 검색 */
	public static final String 옐림_자동_도매검색 = "YEL_DOM";
	/** 자동 도매몰 수정 */
	public static final String 옐림_자동_도매_수정 = "YEL_MDY";
	/** 자동 판매중단 */
	public static final String 옐림_자동_판매중단 = "YEL_DIS_AUT";
	
	// YELIM 작업 결과 로그 메세지 관련
	
		// 옐림 - 운영상품관리 - 삭제
	/** [운영상품관리 - 삭제] 마스터 상품이 삭제되었습니다. */
	public static final String L_옐림_운영_삭제_INFO = "[운영상품관리 - 삭제] 마스터 상품이 삭제되었습니다.";
	/** [운영상품관리 - 삭제] 판매중인 상품이 엠링크에서 삭제되었습니다. */
	public static final String L_옐림_운영_삭제_IN = "[운영상품관리 - 삭제] 판매중인 상품이 엠링크에서 삭제되었습니다.";
	
		// 옐림 - 운영상품관리 - 품단종변경
	/** [운영상품관리 - 품단종변경] 마스터 상품이 품단종 대상으로 수정되었습니다. */
	public static final String L_옐림_운영_품단종변경_INFO = "[운영상품관리 - 품단종변경] 마스터 상품이 품단종 대상으로 수정되었습니다.";
	/** [운영상품관리 - 품단종변경] 상품이 품단종 대상으로 수정되었습니다. */
	public static final String L_옐림_운영_품단종변경_IN = "[운영상품관리 - 품단종변경] 상품이 품단종 대상으로 수정되었습니다.";
	
		// 옐림 - 운영상품관리 - 상태변경
	/** [운영상품관리 - 상태변경] 마스터 상품 상태가 수정되었습니다.*/
	public static final String L_옐림_운영_상태변경_우클릭_INFO = "[운영상품관리 - 상태변경] 마스터 상품 상태가 수정되었습니다.";
	/** [운영상품관리 - 상태변경] 상품 상태가 엠링크에서 수정되었습니다. */
	public static final String L_옐림_운영_상태변경_우클릭_IN = "[운영상품관리 - 상태변경] 상품 상태가 엠링크에서 수정되었습니다.";
	
		// 옐림 - 운영상품관리 - 추가
	/** [운영상품관리 - 상품추가] 마스터 상품이 추가되었습니다.*/
	public static final String L_옐림_운영_추가_INFO = "[운영상품관리 - 상품추가] 마스터 상품이 추가되었습니다.";
	/** [운영상품관리 - 상품추가] 상품이 엠링크에 추가되었습니다.*/
	public static final String L_옐림_운영_추가_IN = "[운영상품관리 - 상품추가] 상품이 엠링크에 추가되었습니다.";
	/** [운영상품관리 - 상품추가] 마스터 상품이 이미 존재하여 상태가 수정되었습니다.*/
	public static final String L_옐림_운영_추가_수정_INFO = "[운영상품관리 - 상품추가] 마스터 상품이 이미 존재하여 상태가 수정되었습니다.";
	/** [운영상품관리 - 상품추가] 상품이 이미 존재하여 상태가 엠링크에서 수정되었습니다.*/
	public static final String L_옐림_운영_추가_수정_IN = "[운영상품관리 - 상품추가] 상품이 이미 존재하여 상태가 엠링크에서 수정되었습니다.";
	
		// 옐림 - 운영상품관리 - 상품삭제
	/** [운영상품관리 - 상품삭제] 마스터 상품이 삭제되었습니다. */
	public static final String L_옐림_운영_추가_삭제_INFO = "[운영상품관리 - 상품삭제] 마스터 상품이 삭제되었습니다.";
	/** [운영상품관리 - 상품삭제] 상품이 엠링크에서 삭제되었습니다. */
	public static final String L_옐림_운영_추가_삭제_IN = "[운영상품관리 - 상품삭제] 상품이 엠링크에서 삭제되었습니다.";
	
		// 옐림 - 품단종상품관리 - 삭제
	/** [품단종상품관리 - 삭제] 상품이 엠링크에서 삭제되었습니다. */
	public static final String L_옐림_품단종_삭제_IN = "[품단종상품관리 - 삭제] 상품이 엠링크에서 삭제되었습니다.";
	/** [품단종상품관리 - 삭제] 마스터 상품이 삭제되었습니다. */
	public static final String L_옐림_품단종_삭제_INFO = "[품단종상품관리 - 삭제] 마스터 상품이 삭제되었습니다.";
	
		// 옐림 - 품단종상품관리 - 상품별품단종
	/** [품단종상품관리 - 상품별품단종] 품단종 처리되었습니다.*/
	public static final String L_옐림_품단종_상품별품단종_IN = "[품단종상품관리 - 상품별품단종] 품단종 처리되었습니다.";
	/** [품단종상품관리 - 상품별품단종] 상품이 엠링크에서 품단종 상태로 변경되었습니다.*/
	public static final String L_옐림_품단종_상품별품단종_수정_IN = "[품단종상품관리 - 상품별품단종] 상품이 엠링크에서 품단종 상태로 변경되었습니다.";
	/** [품단종상품관리 - 상품별품단종] 상품이 엠링크에서 삭제되었습니다.*/
	public static final String L_옐림_품단종_상품별품단종_삭제_IN = "[품단종상품관리 - 상품별품단종] 상품이 엠링크에서 삭제되었습니다.";
	
		// 옐림 - 품단종상품관리 - 선택상품품단종
	/** [품단종상품관리 - 선택상품품단종] 상품이 엠링크에서 품단종 상태로 변경되었습니다.*/
	public static final String L_옐림_품단종_선택상품품단종_수정_IN = "[품단종상품관리 - 선택상품품단종] 상품이 엠링크에서 품단종 상태로 변경되었습니다.";
	/** [품단종상품관리 - 선택상품품단종] 상품이 엠링크에서 삭제되었습니다.*/
	public static final String L_옐림_품단종_선택상품품단종_삭제_IN = "[품단종상품관리 - 선택상품품단종] 상품이 엠링크에서 삭제되었습니다.";
	
	
		// 옐림 - 품단종상품관리 - 정상대상변경
	/** [품단종상품관리 - 정상대상변경] 마스터 상품이 정상 대상으로 수정되었습니다. */
	public static final String L_옐림_품단종_정상변경_INFO = "[품단종상품관리 - 정상대상변경] 마스터 상품이 정상 대상으로 수정되었습니다.";
	/** [품단종상품관리 - 정상대상변경] 상품이 엠링크에서 정상 대상으로 수정되었습니다. */
	public static final String L_옐림_품단종_정상변경_IN = "[품단종상품관리 - 정상대상변경] 상품이 엠링크에서 정상 대상으로 수정되었습니다.";
	
		// 옐림 - 품단종상품관리 - 상태변경
	/** [품단종상품관리 - 상태변경] 마스터 상품 상태가 수정되었습니다.*/
	public static final String L_옐림_품단종_상태변경_우클릭_INFO = "[품단종상품관리 - 상태변경] 마스터 상품 상태가 수정되었습니다.";
	/** [품단종상품관리 - 상태변경] 상품 상태가 엠링크에서 수정되었습니다. */
	public static final String L_옐림_품단종_상태변경_우클릭_IN = "[품단종상품관리 - 상태변경] 상품 상태가 엠링크에서 수정되었습니다.";
	
		// 옐림 - 품단종상품관리 - 쇼핑몰 처리
	/** 상품을 쇼핑몰에서 품절 처리했습니다. */
	public static final String L_옐림_품단종_상품별품단종_SHOP_품절 = "상품을 쇼핑몰에서 품절 처리했습니다.";
	/** 상품을 쇼핑몰에서 판매종료 처리했습니다. */
	public static final String L_옐림_품단종_상품별품단종_SHOP_판매종료 = "상품을 쇼핑몰에서 판매종료 처리했습니다.";
	/** 상품을 쇼핑몰에서 판매중지 처리했습니다. */
	public static final String L_옐림_품단종_상품별품단종_SHOP_판매중지 = "상품을 쇼핑몰에서 판매중지 처리했습니다.";
	/** 상품을 쇼핑몰에서 판매중지 처리했습니다. */
	public static final String L_옐림_SHOP_판매중지 = "상품을 쇼핑몰에서 판매중지 처리했습니다.";
	
	/** [품단종상품관리 - 상품별품단종] 상품을 쇼핑몰에서 삭제 처리했습니다. */
	public static final String L_옐림_품단종_상품별품단종_SHOP_삭제 = "[품단종상품관리 - 상품별품단종] 상품을 쇼핑몰에서 삭제 처리했습니다.";
	
	/** [품단종상품관리 - 선택상품품단종] 상품을 쇼핑몰에서 삭제 처리했습니다. */
	public static final String L_옐림_품단종_선택상품품단종_SHOP_삭제 = "[품단종상품관리 - 선택상품품단종] 상품을 쇼핑몰에서 삭제 처리했습니다.";
	
		
	// 옐림 - 자동
	/** [자동 - 삭제] 상품이 엠링크에서 삭제되었습니다.*/
	public static final String L_옐림_자동_삭제_IN = "[자동 - 삭제] 상품이 엠링크에서 삭제되었습니다.";
	/** [자동 - 삭제] 쇼핑몰에 해당 상품이 존재하지 않아 쇼핑몰에서 삭제되었습니다.*/
	public static final String L_옐림_자동_삭제_SHOP = "[자동 - 삭제] 쇼핑몰에 해당 상품이 존재하지 않아 쇼핑몰에서 삭제되었습니다.";
	/** [자동 - 도매몰수정] 도매몰 수정사항을 조회하였습니다. */
	public static final String L_옐림_자동_도매검색 = "[자동 - 도매몰수정] 도매몰 수정사항을 조회하였습니다.";
	/** [자동 - 도매몰수정] 마스터 상품이 수정되었습니다. */
	public static final String L_옐림_자동_도매_수정_INFO = "[자동 - 도매몰수정] 마스터 상품이 수정되었습니다.";
	/** [자동 - 도매몰수정] 상품이 엠링크에서 수정되었습니다. */
	public static final String L_옐림_자동_도매_수정_IN = "[자동 - 도매몰수정] 상품이 엠링크에서 수정되었습니다.";
		// 옐림 - 자동 - 판매중단
	/** [자동 - 수정] 상품이 엠링크에서 판매중단 처리되었습니다.*/
	public static final String L_옐림_자동_판매중단_IN = "[자동 - 수정] 상품이 엠링크에서 판매중단 처리되었습니다.";
	
		// 옐림 - 자동 - 쇼핑몰 처리
	/** 상품을 쇼핑몰에서 품절 처리했습니다. */
	public static final String L_옐림_자동_삭제_SHOP_품절 = "상품을 쇼핑몰에서 품절 처리했습니다.";
	/** 상품을 쇼핑몰에서 판매종료 처리했습니다. */
	public static final String L_옐림_자동_삭제_SHOP_판매종료 = "상품을 쇼핑몰에서 판매종료 처리했습니다.";
	/** 상품을 쇼핑몰에서 판매중단 처리했습니다. */
	public static final String L_옐림_자동_삭제_SHOP_판매중단 = "상품을 쇼핑몰에서 판매중단 처리했습니다.";
	/** 상품을 쇼핑몰에서 삭제 처리했습니다. */
	public static final String L_옐림_자동_삭제_SHOP_삭제 = "상품을 쇼핑몰에서 삭제 처리했습니다.";
	
		// 옐림 - 실패
	
	/** 동일한 상태로의 변경입니다. */
	public static final String L_옐림_실패_SHOP_동일상태 = "동일한 상태로의 변경입니다.";
	/** 해당 상품이 쇼핑몰에 존재하지 않습니다. */
	public static final String L_옐림_실패_SHOP_미존재 = "해당 상품이 쇼핑몰에 존재하지 않습니다.";
	/** 삭제 작업 중 실패 처리되었습니다. 쇼핑몰에서 상품을 확인해 주세요. */
	public static final String L_옐림_실패_SHOP_확인필요 = "삭제 작업 중 실패 처리되었습니다. 쇼핑몰에서 상품을 확인해 주세요.";
	/** 실패 처리되었습니다. */
	public static final String L_옐림_실패 = "실패 처리되었습니다.";
	/** 쇼핑몰 삭제 작업 중 실패 처리되었습니다.*/
	public static final String L_옐림_실패_SHOP_삭제 = "쇼핑몰 삭제 작업 중 실패 처리되었습니다.";
	
	/**
	 * JobLogDTO 객체 생성(prod_iCode)
	 * @param product(상품 DTO)
	 * @param shopInfo(쇼핑몰 시퀀스/쇼핑몰 USER_ID/쇼핑몰명)
	 * @param jobType(작업유형)
	 * @param jobResult(작업결과)
	 * @param logMsg(작업결과 로그 메세지)
	 * @param isProdIn(마스터 상품일 경우 true를 준다)
	 * 
	 */
	public static JobLogDTO createJobLogProd(ProductDTO product, ShoppingmallDTO shopInfo, String jobType , String jobResult , String logMsg, boolean isProdIn) {
		// product must not be null, because its goods code is read without a check.
		JobLogDTO dto = new JobLogDTO();
		
		Map<String, String> parsed = parseJobType(jobType);
		
		// The timestamp is taken when the DTO is built, not when it is saved.
		dto.setJobDate(YDMATimeUtil.getCurrentTimeByYDFormat());
		// The full code is stored as well as its split parts. Several screens share one code, such
		// as YEL_DEL and YEL_MDY, so only the log message tells them apart.
		dto.setJobType(jobType);
		dto.setJobMain(parsed.get("jobMain"));
		dto.setJobSub(parsed.get("jobSub"));
		// Fields that do not apply to product jobs are set to "" or 0 explicitly, so none of them
		// stays unset.
		dto.setJobDetail("");
		dto.setProdCd(product.getCompayny_goods_cd());
		dto.setOrdId("");
		dto.setProductName("");
		dto.setOptionName("");
		dto.setSaleCnt(0);
		dto.setSaleCost(0);
		dto.setReceiveName("");
		dto.setJobResult(jobResult);
		dto.setLogMessage(logMsg);
		
		// Only master-product entries carry shop details. All other entries get blank shop fields
		// and shopSeq 0.
		if(isProdIn) {
			dto.setShopProdNo(product.getShopprodno());
			
			// shopInfo takes priority when it is given. If it is null, the shop code and seller id
			// come from the product itself and the nickname comes from a database search.
			if(shopInfo != null) {
				dto.setShopCd(shopInfo.getSHOPCD());
				dto.setShopUserId(shopInfo.getSHOPPINGID());
				dto.setNickname(shopInfo.getNICKNM1());
				dto.setShopSeq(shopInfo.getSHOPSEQ());
			} else {
				// 경우에 따라서 shopinfo가 없는 경우
				dto.setShopCd(product.getShopcd());
				dto.setShopUserId(product.getSHOP_USERID());
				// A failed or empty lookup leaves the nickname as "" and does not stop the log
				// entry from being built.
				dto.setNickname(findNicknameByProduct(product));
				// 0 marks that no shop sequence was supplied. This holds even when the nickname
				// search matched on the product's own shopSeq.
				dto.setShopSeq(0);
			}
		} else {
			dto.setShopProdNo("");
			dto.setShopCd("");
			dto.setShopUserId("");
			dto.setNickname("");
			dto.setShopSeq(0);
		}
		
		return dto;
	}
	
	/**
	 * JobLogDTO 객체 생성(prod_iCode)
	 * @param product(도매 상품 DTO)
	 * @param jobType(작업유형)
	 * @param jobResult(작업결과)
	 * @param logMsg(작업결과 로그 메세지)
	 */
	public static JobLogDTO createJobLogDome(ProductItemDto product, String jobType , String jobResult , String logMsg) {
		// product must not be null. Only its icode is used. Every shop field is blank because
		// wholesale items have no shop.
		JobLogDTO dto = new JobLogDTO();
		
		Map<String, String> parsed = parseJobType(jobType);
		
		dto.setJobDate(YDMATimeUtil.getCurrentTimeByYDFormat());
		dto.setJobType(jobType);
		dto.setJobMain(parsed.get("jobMain"));
		dto.setJobSub(parsed.get("jobSub"));
		dto.setJobDetail("");
		dto.setProdCd(product.getIcode());
		dto.setShopProdNo("");
		dto.setShopCd("");
		dto.setShopUserId("");
		dto.setNickname("");
		dto.setShopSeq(0);
		dto.setOrdId("");
		dto.setProductName("");
		dto.setOptionName("");
		dto.setSaleCnt(0);
		dto.setSaleCost(0);
		dto.setReceiveName("");
		dto.setJobResult(jobResult);
		dto.setLogMessage(logMsg);
		
		return dto;
	}
	
	
	/**
	 * 작업유형 JobMain, JobSub로 분리하여 분리된 Map데이터로 전달(3개 붙임 -> JobSub에는 두 번째 파라미터 붙여버림) (YEL_ADD -> YEL, ADD)
	 * @param jobType
	 * @return Map(String jobMain, String jobSub)
	 */
	public static Map<String, String> parseJobType(String jobType) {
        Map<String, String> result = new HashMap<>();
        
        // Null or empty input gives empty strings, so callers always get both keys and never a
        // null value.
        if (jobType == null || jobType.isEmpty()) {
        	result.put("jobMain", "");
			result.put("jobSub", "");
			return result;
        }
        
        // Splits on "_" and keeps the first part as jobMain. "YEL_ADD" gives YEL and ADD, and
        // "YEL_DEL_AUT" gives YEL and DEL_AUT. One part, or four or more, gives empty strings for
        // both. A trailing "_" is dropped by split, so "YEL_" counts as one part.
        String[] parts = jobType.split("_");

        if (parts.length == 2) {
            // 정상적인 2개 구조
            result.put("jobMain", parts[0]);
            result.put("jobSub", parts[1]);
        } else if (parts.length == 3) {
            // 3개 구조면 JobSub에 두 번째와 세 번째 인자를 붙여서 포함
            result.put("jobMain", parts[0]);
            result.put("jobSub", parts[1] + "_" + parts[2]);
        } else {
            // 그 외의 경우 빈칸 처리
            result.put("jobMain", "");
            result.put("jobSub", "");
        }

        return result;
    }
	
	
    /**
     * Returns "" when the shop list is empty, the product is null, one of its three keys is null,
     * or no row matches. It never returns null.
     */
    private static String findNicknameByProduct(ProductDTO dto) {
        // 1) DB에서 SHOP 전체 정보 가져오기
        List<List<String>> shopList = getAllShopIds();
        if (shopList == null || shopList.isEmpty()) {
            return "";
        }

        // 2) 파라미터 null 예외처리
        if (dto == null) {
            return "";
        }
        // These three values are compared with equals on the row columns, so a null here would
        // throw inside the stream.
        if (dto.getShopcd() == null || dto.getSHOP_USERID() == null || dto.getShopseq() == null) {
            return "";
        }

        // 3) shopList에서 조건 3가지 모두 일치하는 아이템 찾기
        return shopList.stream()
            .filter(row ->
                // 쇼핑몰 코드가 일치
                dto.getShopcd().equals(row.get(1))
                // 판매자 아이디가 일치
                && dto.getSHOP_USERID().equals(row.get(3))
                // shopSeq가 일치
                && dto.getShopseq().equals(row.get(2))
            )
            // 4) 닉네임(row.get(6))을 추출
            .map(row -> row.get(6))  
            // 5) 첫 번째가 닉네임
            .findFirst()
            // 6) 조건 만족되는 항목이 없다면 빈 문자열 반환
            .orElse("");
    }
    
    /**
     * 모든 공급사 쇼핑몰 상세정보 가져오기 (내부 메소드)
     * @return 공급사 쇼핑몰 정보
     */
    private static List<List<String>> getAllShopIds() {
    	// A new DAO is created for every lookup. No instance is shared between calls.
    	ShoppingmallDAO dao = new ShoppingmallDAO();
    	
    	// Any DAO failure is printed and turned into an empty list. The nickname lookup then
    	// yields "" and the error is not passed up.
    	try {
    		return dao.getShopidAlllist();
    	} catch (Exception e) {
    		e.printStackTrace();
    		return Collections.emptyList();
    	}
    	
    }
	
}
