/*
 * One shared instance holds two lookup tables keyed by order status code, names and RGB triples,
 * plus a separate colour table for product send states; colours become SWT Color objects at each
 * lookup. The static validate consults the allowed table, which maps a command code to the order
 * statuses that may take it, and uses the name table to build its refusal message.
 */
package com.qualevex.mlink.shop.common;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Order status codes of the order screens (names, badge colours) and the product send status
 * colours, plus the check whether an order in one status may take a command.
 */
public class OrderStatus {

	/**
	 * Created during class initialisation before the static block below runs and before allowed is
	 * assigned, so the constructor must not read allowed.
	 */
	private static final OrderStatus instance = new OrderStatus();

	private final Map<String, String> names = new HashMap<>();
	private final Map<String, int[]> colors = new HashMap<>();
	private final Map<String, int[]> productColors = new HashMap<>();

	/** command code -> order statuses that may take it */
	private static final Map<String, List<String>> allowed = new HashMap<>();

	static {
		// Command codes missing from this table are not restricted: validate returns "0" for them
		// whatever the order status.
		allowed.put("201", Arrays.asList("100"));                                  // 주문확인
		allowed.put("202", Arrays.asList("100", "201"));                           // 보류
		allowed.put("203", Arrays.asList("202"));                                  // 보류해제
		allowed.put("301", Arrays.asList("201", "301", "401"));                    // 송장출력
		allowed.put("401", Arrays.asList("201", "301", "401", "402", "500", "501")); // 송장입력
		allowed.put("402", Arrays.asList("201", "301", "401", "500", "501"));      // 출고
		allowed.put("403", Arrays.asList("201", "301", "401", "402", "500", "501")); // 발송처리
		allowed.put("303", Arrays.asList("403"));                                  // 송장수정
		allowed.put("C00", Arrays.asList("100", "201"));                           // 판매취소
		allowed.put("C02", Arrays.asList("C01"));                                  // 취소승인
		allowed.put("R02", Arrays.asList("R01"));                                  // 반품승인
		allowed.put("E02", Arrays.asList("E01"));                                  // 교환승인
		allowed.put("500", Arrays.asList("100", "201", "401"));                    // 도매몰 발주
		allowed.put("501", Arrays.asList("500", "501"));                           // 발주 후 송장 수집
	}

	/**
	 * Every order status gets a name and a badge colour together through put, so the two tables
	 * always share the same keys.
	 */
	private OrderStatus() {
		put("100", "신규주문", 255, 242, 204);
		put("201", "주문확인", 226, 239, 218);
		put("202", "보류", 237, 237, 237);
		put("203", "보류해제", 237, 237, 237);
		put("301", "송장출력", 221, 235, 247);
		put("401", "송장입력", 221, 235, 247);
		put("402", "출고", 189, 215, 238);
		put("403", "배송중", 47, 117, 181);
		put("410", "수취확인", 84, 130, 53);
		put("500", "발주완료", 255, 230, 153);
		put("501", "발주후주문", 248, 203, 173);
		put("900", "정산완료", 217, 217, 217);
		put("901", "주문삭제", 217, 217, 217);
		put("C01", "취소요청", 192, 0, 0);
		put("C02", "취소마감", 244, 176, 132);
		put("E01", "교환요청", 112, 48, 160);
		put("E02", "교환마감", 204, 192, 218);
		put("R01", "반품요청", 197, 90, 17);
		put("R02", "반품마감", 248, 203, 173);

		// product send status (ShopProductDto.sendstats)
		productColors.put("1000", new int[] { 237, 237, 237 }); // 판매보류
		productColors.put("2000", new int[] { 217, 217, 217 }); // 판매종료
		productColors.put("3000", new int[] { 244, 176, 132 }); // 판매중지
		productColors.put("4000", new int[] { 255, 230, 153 }); // 품절
		productColors.put("4100", new int[] { 255, 242, 204 }); // 판매중지 요청
		productColors.put("4200", new int[] { 255, 242, 204 }); // 판매재개 요청
		productColors.put("6000", new int[] { 255, 230, 153 }); // 품절
		productColors.put("6200", new int[] { 248, 203, 173 }); // 재등록 대상
		productColors.put("8000", new int[] { 226, 239, 218 }); // 판매중
		productColors.put("9000", new int[] { 221, 235, 247 }); // 예약판매/재등록
	}

	private void put(String code, String name, int r, int g, int b) {
		names.put(code, name);
		colors.put(code, new int[] { r, g, b });
	}

	public static OrderStatus getInstance() {
		return instance;
	}

	/** Name of an order status code; "" for an unknown or null code. */
	public String findCode(String code) {
		// Also used by validate for command codes, so a command that is also a status code (201,
		// 401, 403) shows that status's name.
		if (code == null)
			return "";
		String name = names.get(code);
		return name == null ? "" : name;
	}

	/** Badge colour of an order status code; white for an unknown code. */
	public Color findColor(String code) {
		// A null code looks up nothing and falls back to white instead of querying the map.
		return toColor(code == null ? null : colors.get(code));
	}

	/** Colour of a product send status (sendstats); white for an unknown code. */
	public Color findProductColor(String sendstats) {
		return toColor(sendstats == null ? null : productColors.get(sendstats));
	}

	/**
	 * SWTResourceManager hands out one cached Color per RGB value, so callers should not dispose
	 * what findColor and findProductColor return.
	 */
	private Color toColor(int[] rgb) {
		if (rgb == null)
			return SWTResourceManager.getColor(255, 255, 255);
		return SWTResourceManager.getColor(rgb[0], rgb[1], rgb[2]);
	}

	/**
	 * "0" when an order in orderStatus may take the command code; otherwise the text shown after
	 * "선택한 그리드 값".
	 */
	public static String validate(String orderStatus, String code) {
		// A null status becomes "", which no allowed list contains, so a null status is refused
		// for every restricted command.
		String status = orderStatus == null ? "" : orderStatus;
		List<String> from = allowed.get(code);
		if (from == null)
			return "0";
		if (from.contains(status))
			return "0";
		// Example: validate("100", "303") finds 303 allowed only from 403, so it returns a message
		// naming 신규주문 for the status and, because 303 has no name, the raw code 303.
		String statusName = getInstance().findCode(status);
		String codeName = getInstance().findCode(code);
		return String.format("(%s) 상태에서는 [%s] 처리를 할 수 없습니다.", statusName.isEmpty() ? status : statusName,
				codeName.isEmpty() ? code : codeName);
	}
}
