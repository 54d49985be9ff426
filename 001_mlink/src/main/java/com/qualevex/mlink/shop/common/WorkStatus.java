/*
 * Defines string constants for work statuses ("W01" to "W09"), work types ("100" to "600"),
 * operations and results, and turns them into display labels and SWT background colours. It also
 * translates per-shop order status values (mall_code) into internal codes (code), using rows
 * loaded from the shopordstatus table into items by bind and setCodeMapper. getInstance loads that
 * table lazily whenever items is empty, so an empty or failed query leads to another load attempt
 * on every later getInstance call.
 */
package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.data.dao.DBCPInit;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDtoList;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.swt.graphics.Color;
import org.eclipse.wb.swt.SWTResourceManager;

public class WorkStatus {

	public final static String WEB_DRIVER_ID = "webdriver.chrome.driver"; // driver id
	/**
	 * Built with Windows-style separators from the application path, once, when the class loads.
	 */
	public final static String WEB_DRIVER_PATH = YDMASessonUtil.getAppPath() + "\\YDwmsData\\chromedriver.exe"; // driver path

	public final static String 대기 ="W01";
	public final static String 취소 ="W02";
	public final static String 진행중 ="W03";
	public final static String 오류 ="W04";
	public final static String 실패 ="W05";
	public final static String 완료 ="W06";
	public final static String 전체 ="W07";
	public final static String 처리중 ="W08";
	public final static String 필터링 ="W09";
	public final static String 상품등록 ="100";
	public final static String 상품수정 ="200";
	public final static String 주문수집 ="300";
	public final static String 문의수집 ="400";
	public final static String 상품품절 ="500";
	public final static String 상품삭제 ="600";
	public final static String 조회 ="1000";
	public final static String 저장 ="2000";
	public final static String 업데이트 ="3000";
	public final static String 데이타없음 ="0";
	public final static String 에러발생 ="-1";
	public final static String 정상처리 ="1";

	private WorkStatus() {};
	private static WorkStatus instance = new WorkStatus();

	/**
	 * Reloads whenever the mapping list is empty, not only on the first call.
	 */
	public static WorkStatus getInstance() {
		if(instance.items.size() == 0) {
			instance.bind();
		}
		return instance;
	}

	private List<OrderCodeMapperDto> items = new ArrayList<OrderCodeMapperDto>();
	String result ="";

	/**
	 * Switch on a String, so a null code throws NullPointerException; 처리중 and any unlisted code
	 * fall to the default yellow, the same colour as 진행중.
	 */
	public Color workfindColor(String code) {
		Color bgColor = null;
		switch (code) {
		case 대기: bgColor = SWTResourceManager.getColor(255, 251, 234); break;
		case 취소: bgColor = SWTResourceManager.getColor(255, 248, 191); break;
		case 진행중: bgColor = SWTResourceManager.getColor(255, 255, 00); break;

		case 오류: bgColor = SWTResourceManager.getColor(255, 177, 177); break;
		case 실패: bgColor = SWTResourceManager.getColor(255, 04, 04); break;
		case 완료: bgColor = SWTResourceManager.getColor(246, 246, 246); break;
		case 전체: bgColor = SWTResourceManager.getColor(255, 255, 255); break;
		default: bgColor = SWTResourceManager.getColor(255, 255, 00); break;
		}
		return bgColor;
	}

	/**
	 * Returns a label for status and work-type codes; 전체, 필터링, the operation codes, the result
	 * codes and unknown codes all give "".
	 */
	public String findCode(String code) {
		String result = "";
		switch (code) {
		case 대기: result = "대기"; break;
		case 취소: result = "취소"; break;
		case 진행중: result = "진행중"; break;
		case 오류: result = "오류"; break;
		case 실패: result = "실패"; break;
		case 완료: result = "완료"; break;
		case 처리중: result = "처리중"; break;
		case 상품등록: result = "상품등록"; break;
		case 상품수정: result = "상품수정"; break;
		case 주문수집: result = "주문수집"; break;
		case 문의수집: result = "문의수집"; break;
		case 상품품절: result = "상품품절"; break;
		case 상품삭제: result = "상품삭제"; break;

		default:
			result = "";
			break;
		}

		return result;
	}

	/**
	 * Takes the first row matching shop id and mall code, comparing the stored code untrimmed.
	 * With no match, an empty item is returned.
	 */
	public CodeItem findCode(String shopcd, String mall_code) {

		// The caller always gets a non-null CodeItem, unlike findCodeString, which falls back to
		// the input value.
		CodeItem item = new CodeItem();

		OrderCodeMapperDto dto = items.stream().filter(p->p.getShopid().equals(shopcd) && p.mall_code.equals(mall_code) ).findFirst().orElse(null);
		if (dto == null) return item;
		item.setCode(dto.code);
		item.setName(dto.getName());
		return item;
	}

	/**
	 * The first matching row wins; only the stored mall_code is trimmed, so stored " A1 " matches
	 * "A1", but an argument of " A1" matches nothing.
	 */
	public String findCodeString(String shopcd, String mall_code) {

		String result = "";
		for(OrderCodeMapperDto dto :items) {
			if(dto.getShopid().equals(shopcd) && dto.getMall_code().trim().equals(mall_code)) {
				result = dto.getCode();
				break;
			}
		}
		// Reference check against the initial literal, true when no row matched; the input is then
		// returned unchanged, so unmapped "X9" stays "X9".
		if(result == "") {
			result = mall_code;
		}

		return result;
	}


	/**
	 * Overwrites every order's status in the list with the same code.
	 */
	public void setStatusShopMst(String code, ShopOrderMstDtoList list) {
		for(ShopOrderMstDto dto : list.getList()) {
			dto.setOrder_status(code);
		}
	}

	/**
	 * Rewrites each order's status in place through the one shop's mapping; statuses with no
	 * mapping are kept as they were.
	 */
	public void setMappingStatusShopMst(String shopID ,ShopOrderMstDtoList list) {


		for(ShopOrderMstDto dto : list.getList()) {
			String code = findCodeString(shopID ,dto.getOrder_status());
			dto.setOrder_status(code);
		}

	}

	public WorkStatus bind() {

		// Clearing first keeps repeated binds from duplicating rows; the method returns this so
		// calls can be chained.
		items.clear();
		setCodeMapper();

		return this;
	}


	/**
	 * Appends rows without clearing, so it relies on bind to empty items first. Exceptions are
	 * printed and swallowed, leaving whatever rows were read before the failure, and the
	 * connection is always handed back in finally.
	 */
	public void setCodeMapper() {

		Connection connection = null; // jdbc connection 객체
		PreparedStatement pstmt = null; // sql문을 담은 객체
		ResultSet rs = null; // select의 결과를 담은 객체

		StringBuffer sql = null;

		try {

			connection = DBCPInit.getInstance().getConnection();

			sql = new StringBuffer();

			sql.append(" SELECT \r\n");
			// IFNULL turns NULL columns into '', so the equals and trim calls in findCode and
			// findCodeString get non-null strings.
			sql.append("IFNULL(SHOPID,  '' ) AS SHOPID,  \r\n");
			sql.append("IFNULL(CODE,  '' ) AS CODE,  \r\n");
			sql.append("IFNULL(MALL_CODE,  '' ) AS MALL_CODE,  \r\n");
			sql.append("IFNULL(NAME,  '' ) AS NAME  \r\n");
			sql.append(" FROM shopordstatus  \r\n");

			// The whole statement is upper-cased, which only affects identifiers because the only
			// literals are empty.
			pstmt = connection.prepareStatement(sql.toString().toUpperCase());
			YDMAStringUtil.Print("[ShopOrderStatus]" + pstmt.toString());
			rs = pstmt.executeQuery();
			while (rs.next()) {


				OrderCodeMapperDto dto = new OrderCodeMapperDto();

				dto.setShopid(rs.getString("SHOPID"));
				dto.setCode(rs.getString("CODE"));
				dto.setMall_code(rs.getString("MALL_CODE"));
				dto.setName(rs.getString("NAME"));
				items.add(dto);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * An inner, non-static class, so getInstance here returns the outer class's static instance.
	 */
	class OrderCodeMapperDto {
		private String shopid ;
		private String code;
		private String name;
		private String mall_code;

		public String getShopid() {
			return shopid;
		}
		public void setShopid(String shopid) {
			this.shopid = shopid;
		}
		public String getCode() {
			return code;
		}
		public void setCode(String code) {
			this.code = code;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getMall_code() {
			return mall_code;
		}
		public void setMall_code(String mall_code) {
			this.mall_code = mall_code;
		}
		public WorkStatus getInstance() {
			return instance;
		}
	}

}
