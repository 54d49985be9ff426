/*
 * Builds JobLogDTO records that describe one product, order, inquiry or wholesale-search job, and
 * turns job-type codes back into display labels. A job type is a code made of two or three
 * segments joined by underscores, such as PRD_SAV or PRD_MDY_RCL. Each createJobLog* builder runs
 * the same steps: stamp the current time, store the full type, split it with parseJobType into
 * jobMain and jobSub, fill the shop, product and order fields from its DTO, and set every unused
 * field to an empty string or zero. Shop nicknames come from getNickname, which queries
 * ShoppingMallDao on every call. The setJob*Name methods map codes back to Korean labels.
 */
package com.qualevex.mlink.shop.jobLog;

import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductSchedulerSyncDTO;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductShortDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static and nothing is cached between calls, so building several records repeats
 * the nickname query once for each record.
 */
public class JobLogHelper {
	//>>>	=====	JobKey		------------------------
    public static final String 상품			= "PRD";
	/**
	 * Main codes, with 상품 above, form the first segment of a composite job type and are what
	 * parseJobType returns as jobMain.
	 */
	public static final String 주문			= "ORD";
	public static final String 문의			= "QNA";
	public static final String 옐림			= "YEL";
	public static final String 주문라이트	= "OLT";
	
	/**
	 * Sub codes form the second segment and are the values setJobSubName matches when jobSub has a
	 * single segment.
	 */
	public static final String 도매검색	= "DOM";
	public static final String 수신		= "SAV";
	public static final String 수정1		= "MDY";
	public static final String 수정2		= "EDT";
	/**
	 * A comma-joined pair of 수정1 and 수정2, not a single code, so it never equals a jobSub produced
	 * by parseJobType.
	 */
	public static final String 수정			= "MDY,EDT";
	public static final String 삭제1		= "DEL";
	public static final String 삭제2		= "FDE";
	/**
	 * A comma-joined pair of 삭제1 and 삭제2, built the same way as 수정.
	 */
	public static final String 삭제			= "DEL,FDE";
	public static final String 등록			= "REG";
	public static final String 동기화		= "SNY";
	public static final String 수집			= "COL";
	public static final String 확인			= "CON";
	public static final String 도매동기화  		= "DSN";
	public static final String 도매주문		= "DOD";
	public static final String 도매수집		= "DCL";
	public static final String 발송			= "SND";
	public static final String 답변			= "RPL";
	public static final String 추가			= "ADD";
	public static final String 송장등록     = "INV";
	public static final String 송장수정     = "IED";
	public static final String 취소승인		= "CAP";
	public static final String 중단			= "DIS";
	public static final String 재개			= "RSL";
	/**
	 * Composite types are MAIN_SUB or MAIN_SUB_SUFFIX; the _SCH suffix marks the scheduler variant
	 * of a manual type with the same first two segments.
	 */
	public static final String 상품_수신_도매검색 = "PRD_DOM";
	public static final String 상품_수신_도매검색_스케쥴러 = "PRD_DOM_SCH";
	public static final String 상품_수신 = "PRD_SAV";
	public static final String 상품_수신_스케쥴러 = "PRD_SAV_SCH";
	public static final String 상품_수정 = "PRD_MDY";
	public static final String 상품_등록_수동 = "PRD_REG";
	public static final String 상품_등록_수동_스케쥴러 = "PRD_REG_SCH";
	public static final String 상품_수정_스케쥴러 = "PRD_MDY_SCH";
	public static final String 상품_수정_수동 = "PRD_EDT";
	public static final String 상품_삭제_수동 = "PRD_DEL";
	/**
	 * Has the same value as 상품_삭제_수동, so a stored record cannot tell the two apart and both get
	 * the label 상품 삭제.
	 */
	public static final String 상품_품절_수동 = "PRD_DEL";
	public static final String 상품_동기화_수동 = "PRD_SNY";
	public static final String 상품_동기화_스케쥴러 = "PRD_SNY_SCH";
	/**
	 * Equal to 상품_수신_도매검색, and the next constant equals 상품_수정, so records made with these read
	 * back under those types.
	 */
	public static final String 상품_수정사항적용_도매검색 = "PRD_DOM";
	public static final String 상품_수정사항적용_수정 = "PRD_MDY";
	public static final String 상품_품단종_스케쥴러 = "PRD_FDE_SCH";
	public static final String 상품_강제삭제 = "PRD_FDE";
	public static final String 상품_삭제_우클릭 = "PRD_FDE_RCL";
	public static final String 상품_상태변경_우클릭 = "PRD_MDY_RCL";
	public static final String 상품_검색조건삭제 = "PRD_FDE_SRC";
	public static final String 상품_상태변경 = "PRD_MDY_SRC";
	public static final String 상품_특정상태삭제_스케쥴러 = "PRD_DEL_SCH";
	public static final String 상품_중단 = "PRD_DIS";
	public static final String 상품_재개 = "PRD_RSL";
	public static final String 주문_수집 = "ORD_COL";
	public static final String 주문_수집_스케쥴러 = "ORD_COL_SCH";
	public static final String 주문_확인 = "ORD_CON";
	public static final String 주문_확인_스케쥴러 = "ORD_CON_SCH";
	public static final String 주문_동기화 = "ORD_SYN";
	public static final String 주문_동기화_스케쥴러 = "ORD_SYN_SCH";
	public static final String 주문_도매주문 = "ORD_DOD";
	public static final String 주문_도매주문_스케쥴러 = "ORD_DOD_SCH";
	public static final String 주문_도매수집 = "ORD_DCL";
	public static final String 주문_도매수집_스케쥴러 = "ORD_DCL_SCH";
	public static final String 주문_발송 = "ORD_SND";
	public static final String 주문_발송_스케쥴러 = "ORD_SND_SCH";
	/**
	 * Its value has three segments, so parseJobType returns jobSub DSN_SCH rather than DSN, and
	 * getOrderId treats it as a wholesale order.
	 */
	public static final String 주문_도매동기화 = "ORD_DSN_SCH";
	public static final String 문의_가져오기 = "QNA_COL";
	public static final String 문의_가져오기_스케쥴러 = "QNA_COL_SCH";
	public static final String 문의_내보내기 = "QNA_SND";
	public static final String 문의_내보내기_스케쥴러 = "QNA_SND_SCH";
	public static final String 문의_답변 = "QNA_RPL";

	public static final String 옐림_운영_삭제 = "YEL_DEL";
	public static final String 옐림_운영_품단종변경 = "YEL_MDY";
	public static final String 옐림_운영_상태변경_우클릭 = "YEL_MDY_RCL";
	public static final String 옐림_운영_추가 = "YEL_ADD";
	
	/**
	 * This group reuses the values of the 옐림_운영 group above; only 옐림_품단종_상품별품단종 has a value of its
	 * own.
	 */
	public static final String 옐림_품단종_삭제 = "YEL_DEL";
	public static final String 옐림_품단종_정상변경 = "YEL_MDY";
	public static final String 옐림_품단종_상태변경_우클릭 = "YEL_MDY_RCL";
	public static final String 옐림_품단종_상품별품단종 = "YEL_DEL_MNL";
	
	public static final String 옐림_자동_삭제 = "YEL_DEL_AUT";
	public static final String 옐림_자동_도매검색 = "YEL_DOM";
	/**
	 * Same value as 옐림_운영_품단종변경.
	 */
	public static final String 옐림_자동_도매_수정 = "YEL_MDY";
	public static final String 옐림_자동_판매중단 = "YEL_DIS_AUT";
	
	/**
	 * Codes with main segment OLT; apart from 주문라이트_송장등록, each has its own case in setJobTypeName.
	 */
	public static final String 주문라이트_수집 = "OLT_COL";
	public static final String 주문라이트_확인 = "OLT_CON";
	public static final String 주문라이트_송장등록 = "OLT_INV";
	public static final String 주문라이트_송장수정 = "OLT_IED";
	public static final String 주문라이트_취소승인 = "OLT_CAP";
	public static final String 주문라이트_발송 = "OLT_SND";
	
	//>>>	=====	LogMessage		------------------------
	public static final String L_상품_수신_도매검색 = "[상품수신 - 상품검색] 도매몰을 조회하였습니다.";
	/**
	 * Log message texts; only the four 상품 수신 messages are picked automatically, by
	 * setLogMsg(String), and callers pass the others in as logMsg.
	 */
	public static final String L_상품_수신_도매검색_스케쥴러 = "[상품수신 - 상품검색] 도매몰을 조회하였습니다.(스케쥴러)";
	public static final String L_상품_수신 = "[상품수신 - 저장] 상품을 저장하였습니다.";
	public static final String L_상품_수신_스케쥴러 = "[상품수신 - 저장] 상품을 저장하였습니다.(스케쥴러)";
	/**
	 * _INFO and _IN pairs give two texts for one job type, and the caller picks which one to pass.
	 */
	public static final String L_상품_수정_INFO = "[상품수정] 마스터 상품이 수정되었습니다.";
	public static final String L_상품_수정_IN = "[상품수정] 상품이 엠링크에서 수정되었습니다.";
	public static final String L_상품_수정_스케쥴러 = "[상품관리 - 삭제] 상품 상태가 수정되었습니다.(스케쥴러)";
	public static final String L_상품_동기화_수동_IN = "[상품관리 - 동기화] 동기화 처리되었습니다.";
	public static final String L_상품_동기화_스케쥴러_IN = "[상품관리 - 동기화] 동기화 처리되었습니다.(스케쥴러)";
	public static final String L_상품_수정사항적용_도매검색 = "[상품관리 - 수정사항적용] 도매몰 수정사항을 조회하였습니다.";
	public static final String L_상품_수정사항적용_수정_INFO = "[상품관리 - 수정사항적용] 마스터 상품이 수정되었습니다.";
	public static final String L_상품_수정사항적용_수정_IN = "[상품관리 - 수정사항적용] 상품이 엠링크에서 수정되었습니다.";
	public static final String L_상품_품단종_스케쥴러 = "[상품관리 - 품단종 clear] 상품이 삭제되었습니다.(스케쥴러)";
	public static final String L_상품_강제삭제 = "[상품관리 - 강제삭제] 상품이 엠링크에서 삭제되었습니다.";
	public static final String L_상품_삭제_우클릭_INFO = "[상품관리 - 삭제] 마스터 상품이 삭제되었습니다.";
	public static final String L_상품_삭제_우클릭_IN = "[상품관리 - 삭제] 상품이 엠링크에서 삭제되었습니다.";
	public static final String L_상품_상태변경_우클릭_IN = "[상품관리 - 상태변경] 상품 상태가 엠링크에서 수정되었습니다.";
	public static final String L_상품_상태변경_우클릭_INFO = "[상품관리 - 상태변경] 마스터 상품 상태가 수정되었습니다.";
	public static final String L_상품_검색조건삭제_INFO = "[상품관리 - 검색조건삭제] 마스터 상품이 삭제되었습니다.";
	public static final String L_상품_검색조건삭제_IN = "[상품관리 - 검색조건삭제] 상품이 엠링크에서 삭제되었습니다.";
	public static final String L_상품_상태변경_IN = "[상품관리 - 수정상태로변경] 상품 상태가 엠링크에서 수정되었습니다.";
	public static final String L_상품_특정상태삭제_스케쥴러_IN = "[상품관리 - 특정상태 상품삭제] 특정 상태에 해당되는 상품 상태가 엠링크에서 수정되었습니다.(스케쥴러)";
	public static final String L_상품_특정상태삭제_스케쥴러_SHOP = "[상품관리 - 특정상태 상품삭제] 특정 상태에 해당되는 상품이 쇼핑몰에서 삭제되었습니다.(스케쥴러)";
	public static final String L_상품_특정상태삭제_스케쥴러_판매중지 = "[상품관리 - 특정상태 상품삭제] 상품이 쇼핑몰에서 판매중지 처리되었습니다.(스케쥴러)";
	public static final String L_상품_특정상태삭제_스케쥴러_IN_쿠팡_아이템위너 = "[상품관리 - 특정상태 상품삭제] 쿠팡 아이템위너에 해당되는 상품 상태가 엠링크에서 수정되었습니다.(스케쥴러)";
	public static final String L_상품_특정상태삭제_스케쥴러_SHOP_쿠팡_아이템위너 = "[상품관리 - 특정상태 상품삭제] 쿠팡 아이템위너에 해당되는 상품이 쇼핑몰에서 삭제되었습니다.(스케쥴러)";
	public static final String L_상품_특정상태삭제_스케쥴러_IN_쿠팡_반려 = "[상품관리 - 특정상태 상품삭제] 쿠팡 반려에 해당되는 상품 상태가 엠링크에서 수정되었습니다.(스케쥴러)";
	public static final String L_상품_특정상태삭제_스케쥴러_SHOP_쿠팡_반려 = "[상품관리 - 특정상태 상품삭제] 쿠팡 반려에 해당되는 상품이 쇼핑몰에서 삭제되었습니다.(스케쥴러)";
	public static final String L_상품_특정상태삭제_스케쥴러_IN_쿠팡_노출제한 = "[상품관리 - 특정상태 상품삭제] 쿠팡 노출제한에 해당되는 상품 상태가 엠링크에서 수정되었습니다.(스케쥴러)";
	public static final String L_상품_특정상태삭제_스케쥴러_SHOP_쿠팡_노출제한 = "[상품관리 - 특정상태 상품삭제] 쿠팡 노출제한에 해당되는 상품이 쇼핑몰에서 삭제되었습니다.(스케쥴러)";
	public static final String L_상품_특정상태삭제_스케쥴러_IN_스마트스토어_카탈로그 = "[상품관리 - 특정상태 상품삭제] 스마트스토어 카탈로그에 해당되는 상품 상태가 엠링크에서 수정되었습니다.(스케쥴러)";
	public static final String L_상품_특정상태삭제_스케쥴러_SHOP_스마트스토어_카탈로그 = "[상품관리 - 특정상태 상품삭제] 스마트스토어 카탈로그에 해당되는 상품이 쇼핑몰에서 삭제되었습니다.(스케쥴러)";
	public static final String L_상품_특정상태삭제_스케쥴러_IN_스마트스토어_판매종료 = "[상품관리 - 특정상태 상품삭제] 스마트스토어 판매종료에 해당되는 상품 상태가 엠링크에서 수정되었습니다.(스케쥴러)";
	public static final String L_상품_특정상태삭제_스케쥴러_SHOP_스마트스토어_판매종료 = "[상품관리 - 특정상태 상품삭제] 스마트스토어 판매종료에 해당되는 상품이 쇼핑몰에서 삭제되었습니다.(스케쥴러)";
	public static final String L_상품_특정상태삭제_스케쥴러_IN_스마트스토어_판매중지 = "[상품관리 - 특정상태 상품삭제] 스마트스토어 판매중지에 해당되는 상품 상태가 엠링크에서 수정되었습니다.(스케쥴러)";
	public static final String L_상품_특정상태삭제_스케쥴러_SHOP_스마트스토어_판매중지 = "[상품관리 - 특정상태 상품삭제] 스마트스토어 판매중지에 해당되는 상품이 쇼핑몰에서 삭제되었습니다.(스케쥴러)";
	public static final String L_상품_특정상태삭제_스케쥴러_IN_토스_반려 = "[상품관리 - 특정상태 상품삭제] 토스 반려에 해당되는 상품 상태가 엠링크에서 수정되었습니다.(스케쥴러)";
	public static final String L_상품_특정상태삭제_스케쥴러_SHOP_토스_반려 = "[상품관리 - 특정상태 상품삭제] 토스 반려에 해당되는 상품이 쇼핑몰에서 삭제되었습니다.(스케쥴러)";
	public static final String L_상품_특정상태삭제_스케쥴러_IN_11번가_중복등록 = "[상품관리 - 특정상태 상품삭제] 11번가 중복등록에 해당되는 상품 상태가 엠링크에서 수정되었습니다.(스케쥴러)";
	public static final String L_상품_특정상태삭제_스케쥴러_SHOP_11번가_중복등록 = "[상품관리 - 특정상태 상품삭제] 11번가 중복등록에 해당되는 상품이 쇼핑몰에서 삭제되었습니다.(스케쥴러)";
	public static final String L_상품_특정상태삭제_스케쥴러_IN_11번가_클린대상 = "[상품관리 - 특정상태 상품삭제] 11번가 클린대상에 해당되는 상품 상태가 엠링크에서 수정되었습니다.(스케쥴러)";
	public static final String L_상품_특정상태삭제_스케쥴러_SHOP_11번가_클린대상 = "[상품관리 - 특정상태 상품삭제] 11번가 클린대상에 해당되는 상품이 쇼핑몰에서 삭제되었습니다.(스케쥴러)";
	public static final String L_상품_특정상태삭제_스케쥴러_IN_11번가_판매중지 = "[상품관리 - 특정상태 상품삭제] 11번가 판매중지에 해당되는 상품 상태가 엠링크에서 수정되었습니다.(스케쥴러)";
	public static final String L_상품_특정상태삭제_스케쥴러_SHOP_11번가_판매중지 = "[상품관리 - 특정상태 상품삭제] 11번가 판매중지에 해당되는 상품이 쇼핑몰에서 삭제되었습니다.(스케쥴러)";
	public static final String L_상품_특정상태삭제_스케쥴러_IN_톡스토어_판매중지 = "[상품관리 - 특정상태 상품삭제] 톡스토어 판매중지에 해당되는 상품 상태가 엠링크에서 수정되었습니다.(스케쥴러)";
	public static final String L_상품_특정상태삭제_스케쥴러_SHOP_톡스토어_판매중지 = "[상품관리 - 특정상태 상품삭제] 톡스토어 판매중지에 해당되는 상품이 쇼핑몰에서 삭제되었습니다.(스케쥴러)";
	public static final String L_문의_가져오기 = "[문의연동 - 가져오기] 문의가 수집되었습니다.";
	public static final String L_문의_가져오기_스케쥴러 = "[문의연동 - 가져오기] 문의가 수집되었습니다.(스케쥴러)";
	public static final String L_문의_내보내기 = "[문의연동 - 내보내기] 답변이 전송되었습니다.";
	public static final String L_문의_내보내기_스케쥴러 = "[문의연동 - 내보내기] 답변이 전송되었습니다.(스케쥴러)";
	public static final String L_문의_답변 = "[문의연동 - 답변작성] 답변이 작성되었습니다.";

	/**
	 * Failure texts for the shop deletion and answer-sending jobs.
	 */
	public static final String L_실패_SHOP_삭제 = "쇼핑몰 삭제 작업 중 실패 처리되었습니다.";
	public static final String L_실패_문의_내보내기 = "답변전송 처리가 실패하였습니다.";
	
	//>>>	=====	MakeDTO		------------------------	
    public static JobLogDTO createJobLogDome(ProductItemDto prodDto,
			String jobType, String jobResult, String logMsg) {
		//* jobType = 도매검색 > 수신
		
		JobLogDTO jodLogDto = new JobLogDTO();
		// Builds a record for a wholesale product search or a product save; only prodCd and the
		// job fields carry data, and every shop and order field is blanked. prodDto may be null
		// and then gives an empty product code.
		Map<String, String> jobTypes = parseJobType(jobType);
		
		jodLogDto.setJobDate(YDMATimeUtil.getCurrentTimeByYDFormat());
		jodLogDto.setJobType(jobType);
		jodLogDto.setJobMain(jobTypes.get("jobMain"));
		jodLogDto.setJobSub(jobTypes.get("jobSub"));
		jodLogDto.setJobDetail("");
		jodLogDto.setProdCd(prodDto != null ? prodDto.getIcode() : "");
		jodLogDto.setShopProdNo("");
		jodLogDto.setShopCd("");
		jodLogDto.setShopUserId("");
		jodLogDto.setNickname("");
		jodLogDto.setShopSeq(0);
		jodLogDto.setOrdId("");
		jodLogDto.setProductName("");
		jodLogDto.setOptionName("");
		jodLogDto.setSaleCnt(0);
		jodLogDto.setSaleCost(0);
		jodLogDto.setReceiveName("");
		jodLogDto.setJobResult(jobResult);
		// logMsg must not be null. An empty string selects the default text for jobType; for
		// example, PRD_SAV gives L_상품_수신, and types without a default give an empty message.
		jodLogDto.setLogMessage(logMsg.equals("") ? setLogMsg(jobType) : logMsg);
		
		return jodLogDto;
	}
	
	public static JobLogDTO createJobLogSync(ShopProductShortDto prodDto, ProductSchedulerSyncDTO shopDto,
			String jobType, String jobResult, String logMsg) {
		JobLogDTO jodLogDto = new JobLogDTO();
		// Builds a record for a product sync. Both DTOs must be non-null, because product code and
		// shop fields are read from them directly, and the order fields are blanked.
		Map<String, String> jobTypes = parseJobType(jobType);
		
		jodLogDto.setJobDate(YDMATimeUtil.getCurrentTimeByYDFormat());
		jodLogDto.setJobType(jobType);
		jodLogDto.setJobMain(jobTypes.get("jobMain"));
		jodLogDto.setJobSub(jobTypes.get("jobSub"));
		jodLogDto.setJobDetail("");
		jodLogDto.setProdCd(prodDto.getCompayny_goods_cd());
		jodLogDto.setShopCd(shopDto.getShopcd());
		jodLogDto.setShopUserId(shopDto.getShoppingid());
		jodLogDto.setNickname(shopDto.getNickname());
		// The shop sequence is passed through as getShopseq returns it, with no parsing, unlike
		// the other builders.
		jodLogDto.setShopSeq(shopDto.getShopseq());
		jodLogDto.setOrdId("");
		jodLogDto.setProductName("");
		jodLogDto.setOptionName("");
		jodLogDto.setSaleCnt(0);
		jodLogDto.setSaleCost(0);
		jodLogDto.setReceiveName("");
		jodLogDto.setJobResult(jobResult);
		jodLogDto.setLogMessage(logMsg);
		
		return jodLogDto;
	}

	public static JobLogDTO createJobLogProd(String shopProdNo, ShopProductDto prodDto, ShoppingMallDetailDto shopDto, String jobType, String jobResult, String logMsg, boolean isProdIn) {
		
		JobLogDTO jodLogDto = new JobLogDTO();
		// Which DTO fills the product and shop fields depends on isProdIn and on which DTOs are
		// null; the job fields, the blanked order fields and the message are set the same way in
		// every case.
		Map<String, String> jobTypes = parseJobType(jobType);
		
		jodLogDto.setJobDate(YDMATimeUtil.getCurrentTimeByYDFormat());
		jodLogDto.setJobType(jobType);
		jodLogDto.setJobMain(jobTypes.get("jobMain"));
		jodLogDto.setJobSub(jobTypes.get("jobSub"));
		jodLogDto.setJobDetail("");
		jodLogDto.setOrdId("");
		jodLogDto.setProductName("");
		jodLogDto.setOptionName("");
		jodLogDto.setSaleCnt(0);
		jodLogDto.setSaleCost(0);
		jodLogDto.setReceiveName("");
		jodLogDto.setJobResult(jobResult);
		jodLogDto.setLogMessage(logMsg);
		
		if(isProdIn) {
			// When a shop DTO is given, shopProdNo comes from the argument and prodCd is blanked.
			// The sequence string must be numeric, or Integer.parseInt throws
			// NumberFormatException.
			if(shopDto != null) {
				jodLogDto.setShopProdNo(shopProdNo);
				jodLogDto.setShopCd(shopDto.getShopcd());
				jodLogDto.setShopUserId(shopDto.getShoppingid());
				jodLogDto.setNickname(getNickname(shopDto.getShopcd(), shopDto.getShoppingid(), shopDto.getShopseq()));
				jodLogDto.setShopSeq(Integer.parseInt(shopDto.getShopseq()));
				jodLogDto.setProdCd("");
			}else {
				// Without a shop DTO, all product and shop fields come from prodDto. An empty
				// sequence becomes 0, but it must not be null because isEmpty is called on it.
				if(prodDto != null) {
					jodLogDto.setProdCd(prodDto.getCompayny_goods_cd());
					jodLogDto.setShopProdNo(prodDto.getShopprodno());
					jodLogDto.setShopCd(prodDto.getShopcd());
					jodLogDto.setShopUserId(prodDto.getShopuserid());
					jodLogDto.setNickname(getNickname(prodDto.getShopcd(), prodDto.getShopuserid(), prodDto.getShopseq()));
					// With isProdIn true and both DTOs null, neither branch runs, so prodCd,
					// shopProdNo, shopCd, shopUserId, nickname and shopSeq are never set and keep
					// whatever values JobLogDTO starts with.
					jodLogDto.setShopSeq(prodDto.getShopseq().isEmpty() ? 0 : Integer.parseInt(prodDto.getShopseq()));
				}
			}
		}
		else {
			// With isProdIn false, shopDto and the shopProdNo argument are ignored, and the record
			// holds only the product code.
			jodLogDto.setProdCd(prodDto != null ? prodDto.getCompayny_goods_cd() : "");
			jodLogDto.setShopProdNo("");
			jodLogDto.setShopCd("");
			jodLogDto.setShopUserId("");
			jodLogDto.setNickname("");
			jodLogDto.setShopSeq(0);
		}
			
		return jodLogDto;
	}
	
	
	public static JobLogDTO createJobLogOrder(ShopOrderMstDto ordDto, String jobType, String jobResult, String logMsg, boolean isDomeSync) {
		
		JobLogDTO jodLogDto = new JobLogDTO();
		// Builds an order record from one ShopOrderMstDto. ordDto must be non-null and its shop
		// sequence numeric. The order id and the cost both depend on jobType.
		Map<String, String> jobTypes = parseJobType(jobType);
		
		jodLogDto.setJobDate(YDMATimeUtil.getCurrentTimeByYDFormat());
		jodLogDto.setJobType(jobType);
		jodLogDto.setJobMain(jobTypes.get("jobMain"));
		jodLogDto.setJobSub(jobTypes.get("jobSub"));
		jodLogDto.setJobDetail("");
		jodLogDto.setProdCd(ordDto.getCompayny_goods_cd());
		jodLogDto.setShopCd(ordDto.getShopid());
		jodLogDto.setShopUserId(ordDto.getShop_userid());
		jodLogDto.setNickname(getNickname(ordDto.getShopid(), ordDto.getShop_userid(), ordDto.getShopseq()));
		jodLogDto.setShopSeq(Integer.parseInt(ordDto.getShopseq()));
		// For wholesale order, wholesale collect and ORD_DSN_SCH types, this stores the wholesale
		// order code instead of the shop order id.
		jodLogDto.setOrdId(getOrderId(ordDto, jobType));
		// The receiver name is stored as given here, while the two-DTO overload masks it with
		// maskName.
		jodLogDto.setReceiveName(ordDto.getReceive_name());
		jodLogDto.setJobResult(jobResult);
	
		// A wholesale sync record carries no product line, so product, option, quantity and cost
		// are blanked.
		if(isDomeSync) {
			jodLogDto.setShopProdNo("");
			jodLogDto.setProductName("");
			jodLogDto.setOptionName("");
			jodLogDto.setSaleCnt(0);
			jodLogDto.setSaleCost(0);
		}
		else {
			jodLogDto.setShopProdNo(ordDto.getMall_product_id());
			jodLogDto.setProductName(ordDto.getP_product_name());
			jodLogDto.setOptionName(ordDto.getP_sku_value());
			// sale_cnt must be a plain integer string; a value such as 1,000 makes
			// Integer.parseInt throw, because no commas are stripped on this path.
			jodLogDto.setSaleCnt(Integer.parseInt(ordDto.getSale_cnt()));
			jodLogDto.setSaleCost(getOrderCost(ordDto, jobType));
		}
		jodLogDto.setLogMessage(logMsg);
			
		return jodLogDto;
	}

	public static JobLogDTO createJobLogQna(QuestListDto qstDto, String jobType, String jobResult, String logMsg) {
		JobLogDTO jodLogDto = new JobLogDTO();
		// Builds an inquiry record. The shop code is taken from getShopnm, and null product fields
		// become empty strings.
		Map<String, String> jobTypes = parseJobType(jobType);
		
		jodLogDto.setJobDate(YDMATimeUtil.getCurrentTimeByYDFormat());
		jodLogDto.setJobType(jobType);
		jodLogDto.setJobMain(jobTypes.get("jobMain"));
		jodLogDto.setJobSub(jobTypes.get("jobSub"));
		jodLogDto.setJobDetail("");
		jodLogDto.setProdCd(defaultIfNullOrEmpty(qstDto.getProdid()));
		jodLogDto.setShopCd(qstDto.getShopnm());
		jodLogDto.setShopUserId(qstDto.getShopid());
		jodLogDto.setNickname(getNickname(qstDto.getShopnm(), qstDto.getShopid(), qstDto.getShopseq()));
		// A null sequence becomes 0, but any other non-numeric value, including an empty string,
		// throws NumberFormatException.
		jodLogDto.setShopSeq(qstDto.getShopseq() != null ? Integer.parseInt(qstDto.getShopseq()) : 0);
		
		jodLogDto.setOrdId("");
		jodLogDto.setReceiveName("");
		
		jodLogDto.setJobResult(jobResult);
		jodLogDto.setShopProdNo(defaultIfNullOrEmpty(qstDto.getMprodid()));
		jodLogDto.setProductName(defaultIfNullOrEmpty(qstDto.getProdnm()));
		jodLogDto.setOptionName("");
		jodLogDto.setSaleCnt(0);
		jodLogDto.setSaleCost(0);
		
		jodLogDto.setLogMessage(logMsg);
		
		return jodLogDto;
	}
	
	
	// ================================================================================
	// 주문 쪽
		public static JobLogDTO createJobLogOrder(ShopOrderMstNewDto ordNewDto, ShopOrderMstDto ordDto, String jobType, String jobResult, String logMsg) {
		    JobLogDTO jodLogDto = new JobLogDTO();
		    // Builds an order record from whichever DTO is present, preferring ordNewDto. ordDto
		    // is read only when ordNewDto is null, and then it must be non-null. Both branches
		    // fill the same fields in the same order.
		    Map<String, String> jobTypes = parseJobType(jobType);

		    jodLogDto.setJobDate(YDMATimeUtil.getCurrentTimeByYDFormat());
		    jodLogDto.setJobType(jobType);
		    jodLogDto.setJobMain(jobTypes.get("jobMain"));
		    jodLogDto.setJobSub(jobTypes.get("jobSub"));
		    jodLogDto.setJobDetail("");
		    jodLogDto.setJobResult(jobResult);

		    if (ordNewDto != null) {
		        jodLogDto.setProdCd(defaultIfNullOrEmpty(ordNewDto.getCompayny_goods_cd()));
		        jodLogDto.setShopCd(ordNewDto.getShopid());
		        jodLogDto.setShopUserId(ordNewDto.getShop_userid());
		        jodLogDto.setNickname(getNickname(ordNewDto.getShopid(), ordNewDto.getShop_userid(), ordNewDto.getShopseq()));
		        jodLogDto.setShopSeq(Integer.parseInt(ordNewDto.getShopseq()));
		        jodLogDto.setOrdId(ordNewDto.getOrder_id());
		        // The receiver name is masked before storing, so for example abcd is stored as
		        // a***.
		        jodLogDto.setReceiveName(maskName(ordNewDto.getReceive_name()));
		        jodLogDto.setShopProdNo(ordNewDto.getMall_product_id());
		        jodLogDto.setProductName(ordNewDto.getP_product_name());
		        jodLogDto.setOptionName(defaultIfNullOrEmpty(ordNewDto.getP_sku_value()));
		        jodLogDto.setSaleCnt(Integer.parseInt(ordNewDto.getSale_cnt()));
		        // The cost goes through toInt, which removes commas, so 12,500 becomes 12500. The
		        // quantity goes through Integer.parseInt and must not contain commas.
		        jodLogDto.setSaleCost(toInt(ordNewDto.getTotal_cost()));
		    } else {
		        jodLogDto.setProdCd(defaultIfNullOrEmpty(ordDto.getCompayny_goods_cd()));
		        jodLogDto.setShopCd(ordDto.getShopid());
		        jodLogDto.setShopUserId(ordDto.getShop_userid());
		        jodLogDto.setNickname(getNickname(ordDto.getShopid(), ordDto.getShop_userid(), ordDto.getShopseq()));
		        jodLogDto.setShopSeq(Integer.parseInt(ordDto.getShopseq()));
		        jodLogDto.setOrdId(ordDto.getOrder_id());
		        jodLogDto.setReceiveName(maskName(ordDto.getReceive_name()));
		        jodLogDto.setShopProdNo(ordDto.getMall_product_id());
		        jodLogDto.setProductName(ordDto.getP_product_name());
		        jodLogDto.setOptionName(defaultIfNullOrEmpty(ordDto.getP_sku_value()));
		        jodLogDto.setSaleCnt(Integer.parseInt(ordDto.getSale_cnt()));
		        jodLogDto.setSaleCost(toInt(ordDto.getTotal_cost()));
		    }

		    // The message is always generated from the DTOs here. The logMsg argument is accepted
		    // but not read.
		    jodLogDto.setLogMessage(setLogMsg(ordNewDto, ordDto, jobType));
		    return jodLogDto;
		}
		
	/**
	 * Blank or null gives 0. Otherwise the trimmed text has every comma removed and is parsed, so
	 * " 1,234 " gives 1234. Decimals such as 12.5, or values outside the int range, throw
	 * NumberFormatException.
	 */
	private static int toInt(String value) {
	    if (value == null || value.trim().isEmpty()) return 0;
	    String clean = value.trim();
	    if (clean.contains(",")) clean = clean.replace(",", "");
	    return Integer.parseInt(clean); // 실패시 예외 발생
	}
			
		private static String defaultIfNullOrEmpty(String value) {
		    // Turns null into an empty string and returns any other value unchanged; the isEmpty
		    // test does not change the result.
		    return (value == null || value.isEmpty()) ? "" : value;
		}

		/**
		 * Keeps the first character and replaces each remaining char with an asterisk, so the
		 * length is kept: abc gives a**. A one-character name is returned unmasked, and null or
		 * empty gives an empty string. Length is counted in UTF-16 chars, so a character outside
		 * the BMP counts as two.
		 */
		public static String maskName(String name) {
		    if (name == null || name.isEmpty()) return "";
		    int len = name.length();
		    if (len == 1) return name;

		    StringBuilder sb = new StringBuilder();
		    sb.append(name.charAt(0));
		    for (int i = 1; i < len; i++) {
		        sb.append('*');
		    }
		    return sb.toString();
		}
	
	private static String getNickname(String shopcd, String shopuserid, String shopseq) {
		// Any null argument returns an empty nickname without querying the DAO.
		if(shopcd != null && shopuserid != null && shopseq != null) {
			List<List<String>> nicknameList = new ArrayList<>();
			ShoppingMallDao shopDao = new ShoppingMallDao(); 
			
			try {
				// A failed query is printed and swallowed, so the empty list below leads to an
				// empty nickname instead of an exception.
				nicknameList = shopDao.getShopidAlllist();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// Each row is matched by shop code at index 1, sequence at index 2 and user id at
			// index 3, and the nickname is read from index 6. The first match wins, so duplicate
			// rows return the earliest one. A row shorter than seven entries throws
			// IndexOutOfBoundsException once it is reached.
			String nickname = nicknameList.stream() // Stream<List<String>>
					.filter(list -> shopcd.equals(list.get(1)) && shopuserid.equals(list.get(3)) && shopseq.equals(list.get(2)))
					.map(list -> list.get(6))
					.findFirst()
					.orElse(""); // 찾지 못하면 빈 문자열 반환
			
			return nickname;
		}
		return "";
	}
	
	private static String getOrderId(ShopOrderMstDto ordDto, String jobType) {
		String orderId = "";
		// These five types use the wholesale order code; every other type, including OLT types,
		// uses the shop order id.
		if (jobType.equals("ORD_DOD") || jobType.equals("ORD_DOD_SCH") || 
			jobType.equals("ORD_DCL") || jobType.equals("ORD_DCL_SCH") || 
			jobType.equals("ORD_DSN_SCH")) {
			orderId = ordDto.getDosinOrder_code();
		}
		else {
			orderId = ordDto.getOrder_id();
		}
		
		return orderId;
	}

	private static int getOrderCost(ShopOrderMstDto ordDto, String jobType) {
		int cost = 0;
		
		// Wholesale order and wholesale collect types, manual and scheduler, use won_cost;
		// ORD_DSN_SCH is not in this list and falls back to total_cost. Either string must parse
		// with Integer.parseInt, so it must have no commas.
		if (jobType.equals("ORD_DOD") || jobType.equals("ORD_DOD_SCH") || 
			jobType.equals("ORD_DCL") || jobType.equals("ORD_DCL_SCH")) {
			cost = Integer.parseInt(ordDto.getWon_cost());
		}
		else {
			cost = Integer.parseInt(ordDto.getTotal_cost());
		}
		
		return cost;
	}
	
	/**
	 * Only the four 상품 수신 types have a default message, and any other type returns an empty
	 * string. A null jobType makes the switch throw NullPointerException.
	 */
	private static String setLogMsg(String jobType) {
		String logMsg = "";
		
		switch (jobType) {
			case 상품_수신_도매검색 :
				logMsg = L_상품_수신_도매검색;
				break;
			case 상품_수신_도매검색_스케쥴러 :
				logMsg = L_상품_수신_도매검색_스케쥴러;
				break;
			case 상품_수신 :
				logMsg = L_상품_수신;
				break;
			case 상품_수신_스케쥴러 :
				logMsg = L_상품_수신_스케쥴러;
				break;
			default :
				break;
		}
		
		return logMsg;
	}

	/**
	 * Maps PRD, ORD, QNA and YEL to labels. OLT and any other code return an empty string, and
	 * null throws NullPointerException in the switch.
	 */
	public static String setJobMainName(String jobMain) {
		String jobName = "";
		
		switch (jobMain) {
			case JobLogHelper.상품 :
				jobName = "상품";
				break;
			case JobLogHelper.주문 :
				jobName = "주문";
				break;
			case JobLogHelper.문의 :
				jobName = "문의";
				break;
			case JobLogHelper.옐림 :
				jobName = "옐림";
				break;
			default :
				break;
		}
		
		return jobName;
	}

	public static String setJobSubName(String jobSub) {
		String jobName = "";
		
		// Matches single-segment sub codes only. Both edit codes map to one label, as do both
		// delete codes, and a two-segment jobSub such as MDY_RCL gives an empty string.
		switch (jobSub) {
			case JobLogHelper.도매검색 :
				jobName = "도매몰수정";
				break;
			case JobLogHelper.추가 :
				jobName = "상품추가";
				break;
			case JobLogHelper.도매주문 :
				jobName = "도매주문";
				break;
			case JobLogHelper.수신 :
				jobName = "수신";
				break;
			case JobLogHelper.도매수집 :
				jobName = "도매수집";
				break;
			case JobLogHelper.수집 :
				jobName = "수집";
				break;
			case JobLogHelper.등록 :
				jobName = "등록";
				break;
			case JobLogHelper.수정1 :
			case JobLogHelper.수정2 :
				jobName = "수정";
				break;
			case JobLogHelper.삭제1 :
			case JobLogHelper.삭제2 :
				jobName = "삭제";
				break;
			case JobLogHelper.동기화 :
				jobName = "동기화";
				break;
			case JobLogHelper.도매동기화 :
				jobName = "도매동기화";
				break;
			case JobLogHelper.발송 :
				jobName = "발송";
				break;
			default :
				break;
		}
		
		return jobName;
	}
	
	public static String setJobTypeName(String jobType) {
		String jobTypeName = "";
		
		// Manual and scheduler variants of one job share a label. A constant whose value equals
		// one already listed, such as 상품_품절_수동, cannot be a separate case because Java rejects
		// duplicate case values, so it gets the label of the matching value. OLT_INV and unknown
		// types give an empty string.
		switch (jobType) {
			case JobLogHelper.주문_수집 :
			case JobLogHelper.주문_수집_스케쥴러 :
				jobTypeName = "주문 수집";
				break;
			case JobLogHelper.주문_확인 :
			case JobLogHelper.주문_확인_스케쥴러 :
				jobTypeName = "주문 확인";
				break;
			case JobLogHelper.주문_도매수집 :
			case JobLogHelper.주문_도매수집_스케쥴러 :
				jobTypeName = "도매 수집";
				break;
			case JobLogHelper.주문_도매주문 :
			case JobLogHelper.주문_도매주문_스케쥴러 :
				jobTypeName = "도매 주문";
				break;
			case JobLogHelper.주문_발송 :
			case JobLogHelper.주문_발송_스케쥴러 :
				jobTypeName = "주문 발송";
				break;
			case JobLogHelper.주문_동기화 :
			case JobLogHelper.주문_동기화_스케쥴러 :
				jobTypeName = "주문 동기화";
				break;
			case JobLogHelper.주문_도매동기화 :
				jobTypeName = "도매동기화";
				break;
			case JobLogHelper.문의_가져오기 :
			case JobLogHelper.문의_가져오기_스케쥴러 :
				jobTypeName = "문의 가져오기";
				break;
			case JobLogHelper.문의_내보내기 :
			case JobLogHelper.문의_내보내기_스케쥴러 :
				jobTypeName = "문의 내보내기";
				break;
			case JobLogHelper.문의_답변 :
				jobTypeName = "문의 답변";
				break;
			case JobLogHelper.상품_수신 :
			case JobLogHelper.상품_수신_스케쥴러 :
				jobTypeName = "상품 수신";
				break;
			case JobLogHelper.상품_등록_수동 :
			case JobLogHelper.상품_등록_수동_스케쥴러 :
				jobTypeName = "상품 등록";
				break;
			case JobLogHelper.상품_수정_수동 :
			case JobLogHelper.상품_상태변경_우클릭 :
			case JobLogHelper.상품_수정_스케쥴러 :
			case JobLogHelper.상품_수정 :
			case JobLogHelper.상품_상태변경 :
				jobTypeName = "상품 수정";
				break;
			case JobLogHelper.상품_삭제_수동 :
			case JobLogHelper.상품_삭제_우클릭 :
				jobTypeName = "상품 삭제";
				break;
			case JobLogHelper.상품_동기화_수동 :
			case JobLogHelper.상품_동기화_스케쥴러 :
				jobTypeName = "상품 동기화";
				break;
			case JobLogHelper.상품_수신_도매검색 :
			case JobLogHelper.상품_수신_도매검색_스케쥴러 :
				jobTypeName = "도매 검색";
				break;
			case JobLogHelper.상품_중단 :
				jobTypeName = "상품 중단";
				break;
			case JobLogHelper.상품_재개 :
				jobTypeName = "상품 재개";
				break;
			case JobLogHelper.옐림_운영_삭제 :
				jobTypeName = "옐림 삭제";
				break;
			case JobLogHelper.옐림_운영_품단종변경 :
				jobTypeName = "옐림 수정";
				break;
			case JobLogHelper.옐림_운영_상태변경_우클릭 :
				jobTypeName = "옐림 수정";
				break;
			case JobLogHelper.옐림_운영_추가 :
				jobTypeName = "옐림 추가";
				break;
			case JobLogHelper.옐림_품단종_상품별품단종 :
			case JobLogHelper.옐림_자동_삭제 :
				jobTypeName = "옐림 삭제";
				break;
			case JobLogHelper.옐림_자동_판매중단 :
				jobTypeName = "옐림 판매중단";
				break;
			case JobLogHelper.옐림_자동_도매검색 :
				jobTypeName = "옐림 도매검색";
				break;
			
			// The scheduler delete types, forced delete and search-condition delete all get the
			// same label as a manual delete.
			case JobLogHelper.상품_특정상태삭제_스케쥴러 :
			case JobLogHelper.상품_품단종_스케쥴러 :
				jobTypeName = "상품 삭제";
				break;
			case JobLogHelper.상품_강제삭제 :
			case JobLogHelper.상품_검색조건삭제 :
				jobTypeName = "상품 삭제";
				break;
				
			case JobLogHelper.주문라이트_수집 :
				jobTypeName = "주문라이트 수집";
				break;
			case JobLogHelper.주문라이트_확인 :
				jobTypeName = "주문라이트 확인";
				break;
			case JobLogHelper.주문라이트_송장수정 :
				jobTypeName = "주문라이트 송장수정";
				break;
			case JobLogHelper.주문라이트_취소승인 :
				jobTypeName = "주문라이트 취소승인";
				break;
			case JobLogHelper.주문라이트_발송 :
				jobTypeName = "주문라이트 발송";
				break;
				
			default :
				break;
		}
		
		return jobTypeName;
	}
	
	/**
	 * Both keys are always present in the result, so callers can read them without null checks.
	 * Null, empty, one-segment or four-or-more-segment input gives two empty strings.
	 */
	public static Map<String, String> parseJobType(String jobType) {
	    Map<String, String> result = new HashMap<>();
	    
	    if (jobType == null || jobType.isEmpty()) {
	        result.put("jobMain", "");
	        result.put("jobSub", "");
	        return result;
	    }
	    
	    // split drops trailing empty strings, so PRD_ is a single part and gets empty values,
	    // while _SAV splits into an empty main code and sub SAV.
	    String[] parts = jobType.split("_");
	    
	    if (parts.length == 2) {
	        // 일반 패턴 : PRD_SAV → jobMain: PRD, jobSub: SAV
	        result.put("jobMain", parts[0]);
	        result.put("jobSub", parts[1]);
	    } else if (parts.length == 3) {
	        // 3단계 패턴 : PRD_MDY_RCL → jobMain: PRD, jobSub: MDY_RCL
	        result.put("jobMain", parts[0]);
	        // The second and third segments are joined again, so PRD_MDY_SCH gives jobMain PRD and
	        // jobSub MDY_SCH, not MDY.
	        result.put("jobSub", parts[1] + "_" + parts[2]);
	    } else {
	        // 예외 처리 (예상치 못한 패턴)
	        result.put("jobMain", "");
	        result.put("jobSub", "");
	    }
	    
	    return result;
	}
	
	// 로그 메시지 생성 메서드
	private static String setLogMsg(ShopOrderMstNewDto ordNewDto, ShopOrderMstDto ordDto, String jobType) {
	    // Quantity and cost are inserted as raw strings, so a cost of 20,000 keeps its comma. For
	    // example, product Shirt, option Red, quantity 2 and cost 20,000 give Shirt | Red | 2개 |
	    // 20,000원.
	    String logMsg = "";

	    if (ordNewDto != null) {
	        String option = ordNewDto.getP_sku_value();
	        // A null or empty option adds no separator, so the text reads Shirt | 2개 | 20,000원.
	        String optionText = (option != null && !option.isEmpty()) ? " | " + option : "";
	        
	        logMsg = String.format("%s%s | %s개 | %s원", 
	                ordNewDto.getP_product_name(), optionText, 
	                ordNewDto.getSale_cnt(), ordNewDto.getTotal_cost());
	    } else if (ordDto != null) {
	        // Only OLT_CON and OLT_CAP use the product-and-option layout for a ShopOrderMstDto. A
	        // null jobType throws NullPointerException on equals.
	        if ( jobType.equals("OLT_CON") || jobType.equals("OLT_CAP")) {
	            String option = ordDto.getP_sku_value();
	            String optionText = (option != null && !option.isEmpty()) ? " | " + option : "";
	            
	            logMsg = String.format("%s%s | %s개 | %s원", 
	                    ordDto.getP_product_name(), optionText, 
	                    ordDto.getSale_cnt(), ordDto.getTotal_cost());
	        } else {
	            // Every other type starts with the masked receiver name and leaves out the option,
	            // for example a** | Shirt | 2개 | 20,000원.
	            logMsg = String.format("%s | %s | %s개 | %s원", 
	                    maskName(ordDto.getReceive_name()), ordDto.getP_product_name(), 
	                    ordDto.getSale_cnt(), ordDto.getTotal_cost());
	        }
	    }

	    // With both DTOs null the message stays empty, although createJobLogOrder would already
	    // have thrown before calling this.
	    return logMsg;
	}
}
