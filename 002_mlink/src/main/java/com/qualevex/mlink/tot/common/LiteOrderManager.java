/*
 * Static helpers that tie order-screen widgets to shop-account data and keep no state of their
 * own. ShoppingMallDetailDto accounts feed the shop and shop-ID combos, the shop tree and the
 * per-account order query DTOs. ShopOrderMstDto rows shown in the grid feed the clipboard copy and
 * the status-bar totals. Date helpers read the current time and the system configuration to fill a
 * pair of DateTime widgets, and setLabelBind writes to MainView's shared status bar.
 */
package com.qualevex.mlink.tot.common;

import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.ui.MainView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.RTFTransfer;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Lite 버전 기능 구현
 */
public class LiteOrderManager {

	/**
	 * 기본 그리드 컬럼 설정
	 */
	public static void setDefaultGridColumns(YDMAGridColumnList col_list) {
		// The first argument is the grid position, 0 through 25; the field name is what
		// copyClickedCellToClipboard later resolves through col_list.getFieldName to read a row's
		// value.
		col_list.add(0, "ORDER_STATUS", "상태", 80);
		col_list.add(1, "ORDER_DATE", "주문일시", 80);
		col_list.add(2, "SHOPID", "쇼핑몰", 140);
		col_list.add(3, "SHOP_USERID", "쇼핑몰ID", 100);
		col_list.add(4, "nickname", "닉네임", 100);
		col_list.add(5, "ORDER_ID", "주문번호", 100);
		col_list.add(6, "user_name", "주문자", 70);
		col_list.add(7, "RECEIVE_NAME", "수령자", 50);
		col_list.add(8, "COMPAYNY_GOODS_CD", "자체상품코드", 100);
		col_list.add(9, "MALL_PRODUCT_ID", "상품번호", 87);	
		col_list.add(10, "P_PRODUCT_NAME", "상품명", 300);
		col_list.add(11, "P_SKU_VALUE", "옵션", 205);
		col_list.add(12, "SALE_CNT", "수량", 40);
		col_list.add(13, "WON_COST", "원가", 65);
		col_list.add(14, "MALL_WON_COST", "정산예정가", 80);
		col_list.add(15, "TOTAL_COST", "주문금액", 80);
		col_list.add(16, "DELV_COST", "배송비", 51);	
		col_list.add(17, "DELIVERY_METHOD_STR2", "배송방법", 61);
		col_list.add(18, "DELV_MSG", "배송메세지", 140);
		col_list.add(19, "USER_CEL", "주문자 전화번호", 0);
		col_list.add(20, "RECEIVE_CEL", "수령자 전화번호", 108);
		col_list.add(21, "RECEIVE_ADDR", "주소", 0);
		col_list.add(22, "DELIVERY_ID", "배송사", 80);
		col_list.add(23, "INVOICE_NO", "송장번호", 120);
		col_list.add(24, "LABEL", "라벨출력여부", 120);
		col_list.add(25, "RECEIVE_ZIPCODE", "우편번호", 120);
	}

	public static void setCombo(List<ShoppingMallDetailDto> activeShops, Combo cb_shop, Combo cb_shoppingID) {
		// Shop codes are deduplicated, so a mall with several accounts appears once in cb_shop;
		// with no active shops nothing is added and no listener is attached.
		List<String> shopcdList = activeShops.stream()
		.map(ShoppingMallDetailDto::getShopcd)
		.distinct()
		.collect(Collectors.toList());
		
		if(shopcdList.size()>0) {
			
			// 쇼핑몰 콤보에 쇼핑몰이름 추가하기
			for (final String shopcd : shopcdList) {
				cb_shop.add(ShopCommon.getShoppingMallName(shopcd));
			}

			// 쇼핑몰 선택 하면 쇼핑몰아이디 추가
			cb_shop.addSelectionListener(new SelectionAdapter () {
				@Override
				public void widgetSelected(SelectionEvent e) {
					int index = cb_shop.getSelectionIndex();
					// Position 0 is handled as no specific shop: the ID combo is reset to its
					// all-IDs entry alone.
					if (index>0)
					{

						// The displayed mall name is mapped back to its shop code, and each
						// matching account becomes "shoppingid - nickname", e.g. "abc - store1"; a
						// null nickname is concatenated as the text "null".
						List<String> shoppingIdList = activeShops.stream()
								.filter(dto -> ShopCommon.getShopCd(cb_shop.getItem(index)).equals(dto.getShopcd()))
								.map(dto -> dto.getShoppingid() + " - " + dto.getNicknm1()).collect(Collectors.toList());

						// The ID combo is rebuilt with the all-IDs entry at position 0 and that
						// entry is selected, so every shop change resets the ID filter.
						cb_shoppingID.removeAll();
						cb_shoppingID.add("쇼핑몰 ID 전체");

						for(String shoppingID : shoppingIdList) {
							cb_shoppingID.add(shoppingID);
						}

						cb_shoppingID.select(0);
					}
					else
					{
						cb_shoppingID.removeAll();
						cb_shoppingID.add("쇼핑몰 ID 전체");
						cb_shoppingID.select(0);
					}
				}
			});
		}
	}
	
	/**
	 * 기본 날자 설정
	 */
	public static String[] setDefaultDate(DateTime dateTime_to, DateTime dateTime_from) {
		// If reading the configuration or parsing throws, the empty catch returns whatever days
		// holds (null if the first call failed), and the widgets may be only partly set.
		String[] days = null;
		try {
			ShopPreferencesDto dto = ShopCommonDao.get().getSystemConf();

			// 오늘의 년월일을 가져옵니다.
			days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
			
			// days[0] is read as yyyyMMdd: characters 0-3 are the year, 4-5 the month, 6-7 the
			// day.
			int yearCurrnet = Integer.valueOf(days[0].substring(0, 4));
			int monCurrnet = Integer.valueOf(days[0].substring(4, 6));
			int dayCurrnet = Integer.valueOf(days[0].substring(6, 8));
			dateTime_to.setYear(yearCurrnet);
			// SWT DateTime months are zero-based, so month text "03" becomes 2.
			dateTime_to.setMonth(monCurrnet - 1);
			dateTime_to.setDay(dayCurrnet);

			// Calendar 클래스 인스턴스 생성
			Calendar calender_dateTime_from = Calendar.getInstance();
			// 설정된 주문 조회 기간만큼 시작 일자를 뺀다.
			if (dto.getCompno() != null) {
				// Going back ordperiod minus one days makes the range include today, e.g.
				// ordperiod 7 subtracts 6 days for seven calendar days; with a null compno the
				// start stays today, and a non-numeric ordperiod throws into the empty catch.
				calender_dateTime_from.add(Calendar.DATE, -(Integer.parseInt(dto.getOrdperiod())-1));
			}

			// 날짜 구하기
			Date date_from = calender_dateTime_from.getTime();

			// 날짜 형식 SimpleDateFormat 사용하여 원하는 형식으로
			String str_date_from = new SimpleDateFormat("yyyyMMdd").format(date_from);
			// The start date is formatted to yyyyMMdd and split the same way as the end date,
			// again subtracting 1 from the month.
			dateTime_from.setYear(Integer.parseInt(str_date_from.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(str_date_from.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(str_date_from.substring(6, 8)));

		} catch (Exception e) {
		}
		return days;
	}
	
	
	/**
	 * Lite 버전 날짜 체크
	 * @param data
	 */
	public static String[] setDefaultDate(String data, DateTime dateTime_to, DateTime dateTime_from) {
		// 오늘의 년월일을 가져옵니다.
		String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		
		// The end widget is set from days[0] before the switch, for every preset; only the
		// yesterday preset overrides it afterwards.
		int yearCurrnet = Integer.valueOf(days[0].substring(0, 4));
		int monCurrnet = Integer.valueOf(days[0].substring(4, 6));
		int dayCurrnet = Integer.valueOf(days[0].substring(6, 8));
		dateTime_to.setYear(yearCurrnet);
		dateTime_to.setMonth(monCurrnet - 1);
		dateTime_to.setDay(dayCurrnet);
		
		// A label that matches no case leaves the start widget unchanged, and a null label throws
		// NullPointerException from the string switch.
		switch(data) {
		// The start is set to the current date, so the range begins today.
		case "오늘":
			// 포맷 지정
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
			// 오늘! java.util.Date
			Date currentTime = new Date ( );
			// 현재 시간에 포맷 적용
			String mTime = mSimpleDateFormat.format ( currentTime );

			dateTime_from.setYear(Integer.parseInt(mTime.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(mTime.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(mTime.substring(6, 8)));
			break;
		// Both start and end are set to yesterday, giving a one-day range that replaces the end
		// value set above.
		case "어제":
			// Calendar 클래스 인스턴스 생성
			Calendar calendar = Calendar.getInstance();
			
			// 현재날짜 기준으로 하루 전
			calendar.add(Calendar.DATE, -1);
			
			// 날짜 구하기
			Date date = calendar.getTime();
			
			// 날짜 형식 SimpleDateFormat 사용하여 원하는 형식으로
			String str_date = new SimpleDateFormat("yyyyMMdd").format(date);
			dateTime_from.setYear(Integer.parseInt(str_date.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(str_date.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(str_date.substring(6, 8)));

			dateTime_to.setYear(Integer.parseInt(str_date.substring(0, 4)));
			dateTime_to.setMonth(Integer.parseInt(str_date.substring(4, 6)) - 1);
			dateTime_to.setDay(Integer.parseInt(str_date.substring(6, 8)));
			break;
		// Subtracts a full 7 days, unlike the configured-period version, which subtracts one day
		// less than the period.
		case "week1":
			// Calendar 클래스 인스턴스 생성
			Calendar calendar_week1 = Calendar.getInstance();
			
			// 현재날짜 기준으로 일주일 전
			calendar_week1.add(Calendar.DATE, -7);
			
			// 날짜 구하기
			Date date_week1 = calendar_week1.getTime();
			
			// 날짜 형식 SimpleDateFormat 사용하여 원하는 형식으로
			String str_date_week1 = new SimpleDateFormat("yyyyMMdd").format(date_week1);
			dateTime_from.setYear(Integer.parseInt(str_date_week1.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(str_date_week1.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(str_date_week1.substring(6, 8)));
			break;
		// Calendar month arithmetic clamps the day to the target month's length, e.g. one month
		// back from the 31st of a month whose previous month has 30 days lands on the 30th.
		case "month1":
			// Calendar 클래스 인스턴스 생성
			Calendar calendar_month1 = Calendar.getInstance();
			
			// 현재날짜 기준으로 한달 전
			calendar_month1.add(Calendar.MONTH, -1);
			
			// 날짜 구하기
			Date date_month1 = calendar_month1.getTime();
			
			// 날짜 형식 SimpleDateFormat 사용하여 원하는 형식으로
			String str_date_month1 = new SimpleDateFormat("yyyyMMdd").format(date_month1);
			dateTime_from.setYear(Integer.parseInt(str_date_month1.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(str_date_month1.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(str_date_month1.substring(6, 8)));
			break;
		// Same month arithmetic and day clamping as the one-month preset, three months back.
		case "month3":
			// Calendar 클래스 인스턴스 생성
			Calendar calendar_month3 = Calendar.getInstance();
			
			// 현재날짜 기준으로 3개월 전
			calendar_month3.add(Calendar.MONTH, -3);
			
			// 날짜 구하기
			Date date_month3 = calendar_month3.getTime();
			
			// 날짜 형식 SimpleDateFormat 사용하여 원하는 형식으로
			String str_date_month3 = new SimpleDateFormat("yyyyMMdd").format(date_month3);
			dateTime_from.setYear(Integer.parseInt(str_date_month3.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(str_date_month3.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(str_date_month3.substring(6, 8)));
			break;
		// Same month arithmetic and day clamping, six months back.
		case "month6":
			// Calendar 클래스 인스턴스 생성
			Calendar calendar_month6 = Calendar.getInstance();
			
			// 현재날짜 기준으로 6개월 전
			calendar_month6.add(Calendar.MONTH, -6);
			
			// 날짜 구하기
			Date date_month6 = calendar_month6.getTime();
			
			// 날짜 형식 SimpleDateFormat 사용하여 원하는 형식으로
			String str_date_month6 = new SimpleDateFormat("yyyyMMdd").format(date_month6);
			dateTime_from.setYear(Integer.parseInt(str_date_month6.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(str_date_month6.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(str_date_month6.substring(6, 8)));
			break;
		}

		return days;
	}
	
	
	public static void copyClickedCellToClipboard(Shell shell, GridTableViewer gridTableViewer, YDMAGridColumnList col_list) {
		
		// The clipboard is bound to the shell's display and disposed once the contents are set, so
		// its native handle is released on each call.
		Clipboard clipboard = new Clipboard(shell.getDisplay());
		
		// 선택된 행 아이템을 불러옵니다.
		GridItem [] gridItem = gridTableViewer.getGrid().getSelection();
		
	
		// 선택된 셀의 컬럼 인덱스를 불러옵니다.
		List<Integer> col_idxs = Arrays.asList(gridTableViewer.getGrid().getCellSelection())
				.stream()
				.map(point->point.x)
				.distinct()
				.collect(Collectors.toList());
		
		// Rows come from the row selection and columns from the distinct x positions of all
		// selected cells, so each row gets every selected column: cells (row1, col2) and (row2,
		// col5) copy columns 2 and 5 for both rows.
		List<ShopOrderMstDto> list = Arrays.stream(gridItem)
				.map(item -> (ShopOrderMstDto) item.getData())
				.collect(Collectors.toList());
		

		StringBuilder sbText = new StringBuilder();
		
		
		// Cells are joined with tabs and rows end in CRLF, e.g. two columns give "A\tB\r\n" per
		// row, the layout spreadsheets read as a grid.
		for(ShopOrderMstDto dto : list) {
			List<String> col_values = new ArrayList<String>();
			
			for (Integer idx : col_idxs) {
				col_values.add(col_list.getFieldValue(dto, col_list.getFieldName(idx)));
			}
			
			sbText.append(String.join("\t", col_values));
			sbText.append("\r\n");
		}
		
		
		String plainText = sbText.toString(); // text to copy to the clipboard
		
		// The same text is also offered wrapped in a bold RTF group, so the paste target can
		// choose plain text or rich text.
		String rtfText = String.format("{\\rtf1\\b %s}", sbText.toString()); //rtf text based on the text
		
		TextTransfer textTransfer = TextTransfer.getInstance();
		RTFTransfer rftTransfer = RTFTransfer.getInstance();
		
		// Data and transfer arrays pair by position: plain text goes with TextTransfer and RTF
		// with RTFTransfer.
		clipboard.setContents(new String[] { plainText, rtfText }, new Transfer[] { textTransfer, rftTransfer });
		
		clipboard.dispose();

	}	
	
	/**
	 * set menu tree
	 */
	public static void setMenuTree(Tree tree, List<ShoppingMallDetailDto> activeShops) {
		
		List<CodeItem> urlItem = new ArrayList<CodeItem>();
		//최상위 root 노드 생성
		TreeItem item = new TreeItem (tree,  SWT.NONE);
		// Text columns hold the label, a type letter ("A" for the root, "C" for shops, "U" for
		// accounts), then the shop code and, for accounts, further shop fields.
		item.setText (new String[] {"전체", "A", ""  , "", "", "", "", ""});
		try {
			// Accounts are grouped by shop code, then by shopping ID within each shop.
			Map<String, Map<String, List<ShoppingMallDetailDto>>> mapList = activeShops.stream().collect(
					Collectors.groupingBy
					(ShoppingMallDetailDto::getShopcd
					,Collectors.groupingBy
					 (ShoppingMallDetailDto::getShoppingid)));		
			
			// Shop order follows the PRODUCT_SHOP common codes sorted alphabetically; codes with
			// no active accounts are skipped, and active shops whose code is not in that list
			// never appear.
			List<String> items = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream()
	                .map(commonCode -> commonCode.getCode()).collect(Collectors.toList());
			

			Collections.sort(items);
			for(String shopid : items) {
				
				Map<String, List<ShoppingMallDetailDto>> map = new LinkedHashMap<String, List<ShoppingMallDetailDto>>();
				
				if(mapList.get(shopid)==null) {
					continue;
				}
				
				// The LinkedHashMap keeps the IDs in sorted order, so account rows are added in
				// ascending ID order.
				mapList.get(shopid).entrySet().stream().sorted(Map.Entry.comparingByKey())
				.forEachOrdered(i -> map.put(i.getKey(), i.getValue()));


				
				// One node per shop code; the loop below rewrites its text for each ID with values
				// from that ID's first account, which share the same shop code.
				TreeItem subItem = new TreeItem (item, SWT.NONE);
				
				for(String shopUserID : map.keySet()) {
					
					List<ShoppingMallDetailDto> listdto = map.get(shopUserID);

					subItem.setText(new String[] {listdto.get(0).getShopnm(), "C", listdto.get(0).getShopcd(), "", "", "", "", ""});
					
					for(ShoppingMallDetailDto dto : listdto) {
						TreeItem subsubItem = new TreeItem (subItem, SWT.NONE);
						
						String shoppingid = "";
						
						// The label is "nickname-id", or the ID alone when the nickname is null or
						// blank, e.g. "store1-abc" versus "abc".
						if(dto.getNicknm1()==null || dto.getNicknm1().trim().length()==0) {
							shoppingid = dto.getShoppingid();
						}else {
							shoppingid = dto.getNicknm1().concat("-").concat(dto.getShoppingid());
						}
						
						// Account rows carry the shop code, shop name, shop sequence and shopping
						// ID in columns 2 to 5.
						subsubItem.setText (new String[] {shoppingid, "U", dto.getShopcd(), dto.getShopnm(), dto.getShopseq(), dto.getShoppingid()});	
						String code = String.format("%s,%s,%s,%s,%s", dto.getShopUrl(), dto.getShoppingid(), dto.getPassword(), dto.getShopcd(), dto.getAuthkey1());
						urlItem.add(new CodeItem(code, listdto.get(0).getShopnm() + "(" + dto.getShoppingid() + ")") );
					}

				}
			}

			// 펼치기
			for (final TreeItem shopItem : tree.getItems()) {
				for(final TreeItem userItem : shopItem.getItems()) {
					for(final TreeItem dtoItem : userItem.getItems()) {
						shopItem.setExpanded(true);
						userItem.setExpanded(false);
						dtoItem.setExpanded(false);
					}	
				}
			}
		} catch (Exception e1) {
		}		
		
	}
	
	/**
	 * 쇼핑몰 정보를 주문 조회 파라미터 목록으로 변환
	 */
	public static List<ShopOrderMstDto> convertShoppingMallToShopOrderList(List<ShoppingMallDetailDto> list, String dateFrom, String dateTo, String status) {

		// Builds one query DTO per account, all sharing the same date range and status; an empty
		// list gives an empty result.
		return list.stream()
		.map(dto -> {

			ShopOrderMstDto order = new ShopOrderMstDto();
			
			order.setShopid(dto.getShopcd());
			order.setShop_userid(dto.getShoppingid());
			order.setShopnm(dto.getShopnm());
			order.setShopPw(dto.getPassword());
			order.setApikey(dto.getApikey());
			order.setAuthkey1(dto.getAuthkey1());
			order.setAuthKey2(dto.getAuthkey2());
			order.setVendorId(dto.getVendorId());
			order.setShopseq(dto.getShopseq());
			order.setSuppstditem(dto.getSuppstditem());
			order.setSuppstdrati(dto.getSuppstdrati());

			order.setNickname(dto.getNicknm1());
			
			order.setStartDt(dateFrom);
			order.setEndDt(dateTo);
			
			order.setEDITAUTHKEY1(dto.getEditauthkey1());
			order.setEDITAPIKEY(dto.getEditapikey());
			
			order.setSpecificStatus(status);
		return order;
		}).collect(Collectors.toList());
	}
	
	
	/**
	 * Copies the credentials, keys and settlement settings of the request DTO onto every result
	 * row, leaving the rows' own order fields and shop identity untouched.
	 */
	public static void populateShopOrderMstDtoList(List<ShopOrderMstDto> resultList, ShopOrderMstDto dto) {
		resultList.forEach(
				result -> {
					result.setShopPw(dto.getShopPw());
					result.setApikey(dto.getApikey());
					result.setAuthkey1(dto.getAuthkey1());
					result.setAuthKey2(dto.getAuthKey2());
					result.setVendorId(dto.getVendorId());
					result.setShopseq(dto.getShopseq());
					result.setSuppstditem(dto.getSuppstditem());
					result.setSuppstdrati(dto.getSuppstdrati());

					result.setNickname(dto.getNickname());
					
					result.setEDITAUTHKEY1(dto.getEDITAUTHKEY1());
					result.setEDITAPIKEY(dto.getEDITAPIKEY());
				});
		
	}
	
	
	/**
	 * MainView Status Bar 표시
	 * @param dtolist
	 */
	public static void setLabelBind(List<ShopOrderMstDto> dtolist) {
		// Placeholders in order: row count, settlement total, sale total, delivery total.
		String message = "\t이 페이지의 합계 : %s건  정산예정가: %s원    판매가: %s원     배송비 : %s원";
		Integer mallWon_cost = 0;
		Integer mallsale_cost = 0;
		Integer delvery_cost = 0;
		for (ShopOrderMstDto dto : dtolist) {
			// Each amount goes through convertToInt before adding; the sums are int, so page
			// totals above Integer.MAX_VALUE wrap around.
			mallWon_cost += YDMAStringUtil.convertToInt(dto.getMall_won_cost());
			mallsale_cost += YDMAStringUtil.convertToInt(dto.getTotal_cost());
			delvery_cost += YDMAStringUtil.convertToInt(dto.getDelv_cost());
		}
		message = String.format(message, dtolist.size(), mallWon_cost, mallsale_cost, delvery_cost);
		// Writes to the static status bar shared through MainView, so like the other widget calls
		// here it belongs on the UI thread.
		MainView.statusBar.getStatusLineManager().setMessage(message);
	}
}
