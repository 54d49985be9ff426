/*
 * A process-wide singleton holds a count for each internal product status code. The class also
 * defines the int status codes, the string status codes, and lookups that turn codes into display
 * labels. The counts live in one shared map reached through get(). clearMapCount must run before
 * the single-argument setCount, because only it seeds the entries that setCount increments.
 */
package com.qualevex.mlink.shop.common;

import java.util.HashMap;
import java.util.Map;

public class ProductStatus {
	/**
	 * Created when the class loads; every caller of get() shares this one instance and its counts.
	 */
	static ProductStatus instance = new ProductStatus();
	public static ProductStatus get(){
		return instance;
	}
	
	/**
	 * Keyed by status code; empty until clearMapCount or setCount(status, cnt) adds entries.
	 */
	Map<Integer, Integer>	map_count = new HashMap<>();
	
	
	/**
	 *::::::::::::::::::::::::::::::::::::::::::::::::::::::
	 *상품상태 코드 : 내부에서만 사용합니다. 
	 *::::::::::::::::::::::::::::::::::::::::::::::::::::::
	 */
	
	/***
	 * =======================================================
	 * 상품전송 대기
	 * =======================================================
	 */
	/* 전체상품 */	public static final int	전체상품				=	10000;
	/* 임시상품 */	public static final int	임시상품				=	10001;
	/* 전송대기 */	public static final int	전송대기				=	9000;
	
	
	/****
	 * =======================================================
	 * 판매상태
	 * =======================================================
	 */
	
	/* 판매중	 	 */	public static final int	판매중					=	8000;	
	/* 수정대기	 	 */	public static final int	수정대기				=	7000;	
	/* 자체수정	 	 */	public static final int	자체수정				=	6000;	
	/*삭제후등록		*/	public static final int	삭제후등록				=	6200;
	/*자체변경		*/	public static final int	자체변경				=	6100;
	/* 종료대기	 	 */	public static final int	종료대기				=	5000;
	/* 판매중단	 	*/	public static final int	판매중단				=	4100;
	/* 품절	 	 	*/	public static final int	품절					=	4000;
	/* 판매종료		 */	public static final int	판매종료				=	3000;
	/* DB삭제		 */	public static final int	DB삭제					=	2100;
	/* 삭제			 */	public static final int	삭제					=	2000;
	/* 판매보류			 */	public static final int	판매보류				=	1000;
	
	/**
	 * 전송실패상품 
	 * 전송대기로 처리되었지만 로직과정에서 실패한경우 
	 */
	/* 전송대기_전송실패	 */	public static final int	전송대기_전송실패	= -9000;
	/* 수정대기_전송실패	 */	public static final int	수정대기_전송실패	= -7000;
	

	/**
	 * Seeds twelve codes with 0. 삭제후등록 (6200), 자체변경 (6100), DB삭제 (2100) and the two negative
	 * failure codes are not seeded.
	 */
	public void clearMapCount(){ 
		map_count.clear();
		map_count.put(전체상품 	,0);
		map_count.put(임시상품 	,0);
		map_count.put(전송대기 ,0);
		map_count.put(판매중 ,0);
		map_count.put(수정대기,0);
		map_count.put(자체수정,0);
		map_count.put(종료대기,0);
		map_count.put(판매중단,0);
		map_count.put(품절,0);
		map_count.put(판매종료,0);
		map_count.put(삭제,0);
		map_count.put(판매보류,0);
		
	}	
	
	public void setCount(int status) {
		// The status must already be in the map: for an unseeded code, get returns null and
		// unboxing throws NullPointerException. Example: after clearMapCount, two calls with 8000
		// leave getCount(8000) at 2.
		map_count.put(status, map_count.get(status) + 1);
	}
	public void setCount(int status, int cnt){
		// Overwrites the count and also works for codes that clearMapCount does not seed.
		map_count.put(status,cnt);
	}
	public Integer getCount(int status){
		// Returns null for a code that was never seeded or set.
		return map_count.get(status);
	}

	
	/**
	 * Thirteen codes have labels. DB삭제, 삭제후등록 and the negative failure codes fall through to "",
	 * so getText(-9000) returns "".
	 */
	public static String getText(int status){
		String ret = "";
		switch (status) {
		case	판매중		:	ret = "판매중";				break;
		case	수정대기		:	ret = "수정대기";			break;
		case	자체수정	    :	ret = "자체수정";			break;
		case	자체변경	    :	ret = "자체변경";			break;
		case	종료대기	    :	ret = "종료대기";			break;
		case	판매중단		:	ret = "판매중단";			break;
		case	품절			:	ret = "품절";			break;
		case	판매종료		:	ret = "판매종료";			break;
		case	삭제		    :	ret = "삭제";				break;
		case	판매보류		:	ret = "판매보류";			break;
		case	전송대기		:	ret = "전송대기";			break;
		case	전체상품		:	ret = "전체상품";			break;
		case	임시상품		:	ret = "임시상품";			break;
		}
		
		
		return ret;
	}
	
	/**
	 * 상품관리 상태 코드(문자열)를 화면 표시 문자열로 바꾼다: "0" 정상, "1" 품절, "2" 단종, "3" 종료.
	 * Any other code, and null, gives "".
	 */
	public static String getUserManageText(String status){
		String ret = "";
		if (status == null) return ret;
		switch (status) {
		case	"0"	:	ret = "정상";	break;
		case	"1"	:	ret = "품절";	break;
		case	"2"	:	ret = "단종";	break;
		case	"3"	:	ret = "종료";	break;
		}
		return ret;
	}
	
	/**
	 * :::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
	 * 도신상태 코드 : 스트링임
	 * :::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
	 */
	
	/* 판매중	 	 */	public static final String	도신판매중	=	"0";	
	/* 품절		 */	public static final String	도신품절 	=	"1";	
	/* 판매종료	 	 */	public static final String	도신판매종료	=	"2";	
	/* 삭제		 	 */	public static final String	도신삭제		=	"3";	

}
