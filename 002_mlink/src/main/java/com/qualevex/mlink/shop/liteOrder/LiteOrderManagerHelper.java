/*
 * Static helpers for an order-list screen. They fill the grid columns, the shop and account
 * combos, a shop/account tree and the date pickers, copy selected grid cells to the clipboard, and
 * sort and format order rows for display. Shop account details flow through the convert methods
 * into one order DTO per account, and the populate methods copy credential fields from a template
 * DTO onto each result row. The getValueByFieldValue methods turn a row and a column index into
 * display text, calling getDeliveryCompanynameBydlvId for carrier names. That lookup and getDelvId
 * share the static deliveryMap, which keeps each shop's carrier list after its first fetch.
 */
package com.qualevex.mlink.shop.liteOrder;

import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.OrderStatus;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.ui.MainView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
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

public class LiteOrderManagerHelper {

	/**
	 * Per-shop carrier lists keyed by shop code, filled lazily by getDelvId and
	 * getDeliveryCompanynameBydlvId. Nothing in this class removes entries, so a shop's list stays
	 * as first fetched while the class is loaded. A null list from getExpress is stored but reads
	 * as missing, so that shop is fetched again on the next call.
	 */
	private static Map<String, List<ShopDeliveryDto>> deliveryMap = new HashMap<String, List<ShopDeliveryDto>>();
	/**
	 * Fills col_list from the stored column settings for screen classNm. It uses the user's own
	 * layout when one exists and the default layout otherwise; both queries pass "Y" as the second
	 * argument. initializeMasterDataIfEmpty runs first so the default query has rows to read.
	 * Stored sequences are 1-based, so a column with seq 3 goes to index 2. Any exception ends the
	 * method silently, which can leave col_list partly filled.
	 */
	public static void setDefaultGridColumns(YDMAGridColumnList col_list,String classNm) {
		try {
			LiteOrderManagerDao.get().initializeMasterDataIfEmpty(classNm);
			if(LiteOrderManagerDao.get().isUserSetting(classNm)) {
				
				List<DisplayColumnSettingDto> columnList = LiteOrderManagerDao.get().getUserSetting(classNm,"Y");
				for(DisplayColumnSettingDto column : columnList) {
					col_list.add(column.getUser_seq() -1 , column.getMap_field() , column.getItem_nm() ,column.getUser_width()  );
				}
				// Returning here keeps the default layout from being appended after the user's
				// layout.
				return;
			}
			
			List<DisplayColumnSettingDto> columnList =LiteOrderManagerDao.get().getDefaultSetting(classNm,"Y") ;
			for(DisplayColumnSettingDto column : columnList) {
				col_list.add(column.getDefault_seq() -1 ,column.getMap_field() , column.getItem_nm() , column.getDefault_width() );
			}
		}catch(Exception e) {}

	}
	
	/**
	 * Adds one entry to cb_shop for each distinct shop code, labeled with the mall name. It then
	 * wires a listener that refills cb_shoppingID with that shop's accounts whenever the shop
	 * selection changes. When activeShops is empty, nothing is added and no listener is wired.
	 */
	public static void setCombo(List<ShoppingMallDetailDto> activeShops, Combo cb_shop, Combo cb_shoppingID) {
		List<String> shopcdList = activeShops.stream().map(ShoppingMallDetailDto::getShopcd).distinct().collect(Collectors.toList());
		if (shopcdList.size() > 0) {
			for (String shopcd : shopcdList) {
				cb_shop.add(ShopCommon.getShoppingMallName(shopcd));
			}
			cb_shop.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					int index = cb_shop.getSelectionIndex();
					// Index 0 and no selection (-1) both fall through to reset cb_shoppingID to
					// the all-IDs entry alone. Any higher index lists the accounts whose shop code
					// matches the selected label mapped back through ShopCommon.getShopCd. Each
					// entry reads "shoppingid - nicknm1", e.g. "abc - main".
					if(index > 0) {
						List<String> shoppingIdList= activeShops.stream()
								.filter(dto->ShopCommon.getShopCd(cb_shop.getItem(index)).equals(dto.getShopcd()))
								.map(dto -> dto.getShoppingid()+" - "+dto.getNicknm1()).collect(Collectors.toList());
						cb_shoppingID.removeAll();
						// Both branches put the all-IDs entry at item 0 and select it, so the ID
						// combo never ends a shop change without a selection.
						cb_shoppingID.add("쇼핑몰 ID 전체");
						for(String shoppingID : shoppingIdList) {
							cb_shoppingID.add(shoppingID);
						}
						cb_shoppingID.select(0);
						return;
					}
					cb_shoppingID.removeAll();
					cb_shoppingID.add("쇼핑몰 ID 전체");
					cb_shoppingID.select(0);
				}
	        });
		}
	}

	/**
	 * Sets the end picker from the first element returned by YDMATimeUtil.getZMonthDiffDay(-1,
	 * "yyyyMMdd"). It sets the start picker from today, moved back by the configured order period.
	 * It returns that same array, or null when an exception occurs before it is assigned.
	 * Exceptions are swallowed, so the pickers may be left partly updated.
	 */
	public static String[] setDefaultDate(DateTime dateTime_to ,DateTime  dateTime_from) {
		String[] days = null;
		try {
			ShopPreferencesDto dto = ShopCommonDao.get().getSystemConf();
			// days[0] is read as yyyyMMdd: characters 0-4 give the year, 4-6 the month and 6-8 the
			// day.
			days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
			int yearCurrnet = Integer.valueOf(days[0].substring(0,4));
			int monCurrnet = Integer.valueOf(days[0].substring(4,6));
			int dayCurrnet = Integer.valueOf(days[0].substring(6,8));

			dateTime_to.setYear(yearCurrnet);
			// SWT DateTime months are zero-based, so month 3 from the string is stored as 2.
			dateTime_to.setMonth(monCurrnet -1);
			dateTime_to.setDay(dayCurrnet);

			Calendar calender_dateTime_from = Calendar.getInstance();
			// With a company number present, the start moves back ordperiod-1 days so that the
			// range counts today. For example, ordperiod "7" moves it back 6 days, giving seven
			// calendar days that end today. Without a company number the start stays at today. A
			// non-numeric ordperiod throws and is swallowed, leaving the start picker unset.
			if(dto.getCompno() != null) {
				calender_dateTime_from.add(Calendar.DATE, -(Integer.parseInt(dto.getOrdperiod())-1) );
			}
			Date date_from = calender_dateTime_from.getTime();

			String str_date_from = new SimpleDateFormat("yyyyMMdd").format(date_from);
			dateTime_from.setYear(Integer.parseInt(str_date_from.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(str_date_from.substring(4, 6)) -1);
			dateTime_from.setDay(Integer.parseInt(str_date_from.substring(6, 8)));

		}catch(Exception e) {
		}
		return days;
	}

	/**
	 * Preset overload. It sets the end picker as the other overload does, then moves the start
	 * picker (and, for yesterday, also the end picker) according to the label in data. An
	 * unmatched label leaves the start picker untouched. A null label throws NullPointerException
	 * from the string switch, since this overload catches nothing.
	 */
	public static String[] setDefaultDate(String data ,DateTime  dateTime_to ,DateTime  dateTime_from) {
		
		String[] days = null;
		days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");// yyyyMMdd
		int yearCurrnet = Integer.valueOf(days[0].substring(0,4));
		int monCurrnet = Integer.valueOf(days[0].substring(4,6));
		int dayCurrnet = Integer.valueOf(days[0].substring(6,8));

		dateTime_to.setYear(yearCurrnet);
		dateTime_to.setMonth(monCurrnet -1);
		dateTime_to.setDay(dayCurrnet);
		
		switch (data) {
		// "오늘" (today): the start is the current date, formatted with a Korean-locale formatter.
		case "오늘": {
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
			Date currentTime = new Date();
			String mTime = mSimpleDateFormat.format(currentTime);
			dateTime_from.setYear(Integer.parseInt(mTime.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(mTime.substring(4, 6)) -1);
			dateTime_from.setDay(Integer.parseInt(mTime.substring(6, 8)));

			break;
		}
		// "어제" (yesterday) is the only preset that also overwrites the end picker, so the range is
		// exactly the previous day.
		case "어제": {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, -1);
			Date date = calendar.getTime();
			String dateText = new SimpleDateFormat("yyyyMMdd").format(date);
			dateTime_from.setYear(Integer.parseInt(dateText.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(dateText.substring(4, 6)) -1);
			dateTime_from.setDay(Integer.parseInt(dateText.substring(6, 8)));
			
			dateTime_to.setYear(Integer.parseInt(dateText.substring(0, 4)));
			dateTime_to.setMonth(Integer.parseInt(dateText.substring(4, 6)) -1);
			dateTime_to.setDay(Integer.parseInt(dateText.substring(6, 8)));
			break;

		}
		// Starts seven days back; running on the 10th of a month sets the start to the 3rd.
		case "week1": {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, -7);
			Date date = calendar.getTime();
			String dateText = new SimpleDateFormat("yyyyMMdd").format(date);
			dateTime_from.setYear(Integer.parseInt(dateText.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(dateText.substring(4, 6)) -1);
			dateTime_from.setDay(Integer.parseInt(dateText.substring(6, 8)));


			break;

		}
		// Calendar.add on MONTH clamps to the target month's length. So running on the 31st, when
		// the previous month has 30 days, lands on the 30th.
		case "month1": {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, -1);
			Date date = calendar.getTime();
			String dateText = new SimpleDateFormat("yyyyMMdd").format(date);
			dateTime_from.setYear(Integer.parseInt(dateText.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(dateText.substring(4, 6)) -1);
			dateTime_from.setDay(Integer.parseInt(dateText.substring(6, 8)));

			break;

		}
		// Same month arithmetic and clamping, three months back.
		case "month3": {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, -3);
			Date date = calendar.getTime();
			String dateText = new SimpleDateFormat("yyyyMMdd").format(date);
			dateTime_from.setYear(Integer.parseInt(dateText.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(dateText.substring(4, 6)) -1);
			dateTime_from.setDay(Integer.parseInt(dateText.substring(6, 8)));

			break;

		}
		// Same month arithmetic and clamping, six months back.
		case "month6": {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, -6);
			Date date = calendar.getTime();
			String dateText = new SimpleDateFormat("yyyyMMdd").format(date);
			dateTime_from.setYear(Integer.parseInt(dateText.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(dateText.substring(4, 6)) -1);
			dateTime_from.setDay(Integer.parseInt(dateText.substring(6, 8)));

			break;
		}

		}
		
		return days;
	}
	
	
	/**
	 * Copies the selected grid cells as tab-separated text. Rows come from the grid's selected
	 * items and columns from the distinct x indexes of the selected cells. Every selected row
	 * therefore gets a value for every selected column, even where that exact cell was not
	 * selected. Each line ends with CRLF. Item data must be ShopOrderMstNewDto, or the cast throws
	 * ClassCastException.
	 */
	public static void copyClickedCellToClipboard(Shell shell, GridTableViewer gridTableViewer,YDMAGridColumnList col_list) {
		
		Clipboard clipboard = new Clipboard(shell.getDisplay());
		
		GridItem [] gridItem  = gridTableViewer.getGrid().getSelection();
		
		// 1. Gridtabeview 에서 선택된 셀들의 컬럼 정보를 얻어온다.
		List<Integer> col_idxs = Arrays.asList(gridTableViewer.getGrid().getCellSelection()).stream()
				.map(p -> p.x)
				.distinct()
				.collect(Collectors.toList());
		
		// 2. 선택된 셀들의 데이터를 얻어와서  tab컬럼  한줄로 컬럼별 수집 
		List<ShopOrderMstNewDto> list = Arrays.stream(gridItem)
				.map(d -> (ShopOrderMstNewDto)d.getData())
				.collect(Collectors.toList());
		
		StringBuilder sbText = new StringBuilder();
		
		for(ShopOrderMstNewDto  dto : list) {
			
			List<String> col_values = new ArrayList<>();
			
			// Column order follows the first appearance of each x in getCellSelection, not the
			// screen order. For example, cells (2,0), (0,0) and (2,1) give columns [2, 0], so each
			// line holds column 2's value, a tab, then column 0's value.
			for(Integer idx : col_idxs) {
				
				String value = col_list.getFieldValue(dto, col_list.getFieldName(idx));
				col_values.add(value);
			}
			
			sbText.append(String.join("\t", col_values));
			sbText.append("\r\n");	
		}
		
		String plainText = sbText.toString();
		// The RTF flavor wraps the same text in an rtf1 group with the bold control word. Targets
		// that take rich text get it in bold; plain-text targets take the first flavor.
		String rtfText = String.format("{\\rtf1\\b %s}", sbText.toString()); 
		
		TextTransfer textTransfer = TextTransfer.getInstance(); 
		RTFTransfer rftTransfer = RTFTransfer.getInstance();
		
		// The data array and the transfer array are paired by position, so their orders must stay
		// in step.
		clipboard.setContents(
				(new String[] { plainText , rtfText }), 
				new Transfer[] { textTransfer , rftTransfer });	
		
		// A new Clipboard is created per call and disposed here to release its native handle.
		clipboard.dispose();
	}
	

	
	/**
	 * Builds a three-level tree under one root item. Under the root is one node per shop code
	 * found both in the PRODUCT_SHOP common code list and in activeShops, and under each shop one
	 * leaf per account row. Shops appear in ascending code order and accounts in ascending
	 * shopping-ID order. Column 1 holds a marker ("A" root, "C" shop, "U" account) and column 2
	 * the shop code. Exceptions after the root is created are swallowed.
	 */
	public static void setMenuTree(Tree tree , List<ShoppingMallDetailDto> activeShops) {
		List<CodeItem> urlItem = new ArrayList<>();		
		TreeItem item = new TreeItem(tree, SWT.NONE);
		item.setText(new String[]{"전체", "A", "", "", "", "", "", ""});
	
		try {
			// Groups accounts by shop code, then by shopping ID. Two rows with the same shop and
			// ID land in one inner list and each still becomes its own leaf.
			Map<String, Map<String, List<ShoppingMallDetailDto>>> mapList =  activeShops.stream().collect(
					Collectors.groupingBy(ShoppingMallDetailDto::getShopcd, Collectors.groupingBy(ShoppingMallDetailDto::getShoppingid)));
			
	
			List<String> items = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream().map(p->p.getCode()).collect(Collectors.toList());  
			Collections.sort(items);
			
			for(String shopid :items) {
				Map<String, List<ShoppingMallDetailDto>> map = new LinkedHashMap<String, List<ShoppingMallDetailDto>>();
				// Codes with no active account are skipped, so no shop node is created without
				// leaves.
				if(mapList.get(shopid) == null) continue;				
				// groupingBy builds HashMaps with no defined order, so copying the entries in key
				// order into a LinkedHashMap fixes the leaf order.
				mapList.get(shopid).entrySet().stream()
				.sorted(Map.Entry.comparingByKey())
				.forEachOrdered(x -> map.put(x.getKey(), x.getValue()));	             
	
	            TreeItem subItem = new TreeItem(item, SWT.NONE);	            
	            for(String shopUserID : map.keySet()) {
	            	List<ShoppingMallDetailDto> listdto = map.get(shopUserID);
	            	// The shop node's label is rewritten on each ID iteration from that group's
	            	// first row. All groups in this map share the same shop code.
	            	subItem.setText(new String[]{listdto.get(0).getShopnm(), "C",  listdto.get(0).getShopcd(),  "", "", "", "", ""});
	            	for(ShoppingMallDetailDto dto : listdto) {
	            		TreeItem subsubItem = new TreeItem(subItem, SWT.NONE);
	            		// A non-blank nickname is prefixed to the ID: nickname "main" and ID "abc"
	            		// give "main-abc". A null or blank nickname shows just "abc".
	            		String shoppingid = dto.getNicknm1() != null && dto.getNicknm1().trim().length() != 0 ? dto.getNicknm1().concat("-").concat(dto.getShoppingid()) : dto.getShoppingid();
	            		// After the label and marker, the leaf's columns hold shop code, shop
	            		// name, shop sequence and shopping ID, in that order.
	            		subsubItem.setText(new String[]{shoppingid, "U",dto.getShopcd(), dto.getShopnm(), dto.getShopseq(), dto.getShoppingid()});
	            		String code = String.format("%s,%s,%s,%s,%s", dto.getShopUrl(), dto.getShoppingid()
	            				, dto.getPassword(), dto.getShopcd(), dto.getAuthkey1());
	            		urlItem.add(new CodeItem(code, listdto.get(0).getShopnm() + "(" +dto.getShoppingid()+")"));
	            	}
	            }
	        }
	
			// The root is expanded only if some shop under it has at least one leaf. Shop and leaf
			// nodes are collapsed, so the list opens showing shops only.
			for(TreeItem topItem: tree.getItems()) {
				for(TreeItem midItem :topItem.getItems()) {
					for(TreeItem leafItem: midItem.getItems()) {
						topItem.setExpanded(true);
						midItem.setExpanded(false);
						leafItem.setExpanded(false);
					}
				}
			}
		}catch(Exception e1) {
		}

	}

	/**
	 * Maps each shop account onto one ShopOrderMstDto. Each carries the account's password, API
	 * and auth keys, vendor, sequence, suppstditem/suppstdrati and nickname, plus the range
	 * dateFrom..dateTo and the status filter. Output order and size match the input, and an empty
	 * list gives an empty result.
	 */
	public static List<ShopOrderMstDto> convertShoppingMallToShopOrderList(List<ShoppingMallDetailDto> list, String dateFrom, String dateTo, String status) {
	    List<ShopOrderMstDto> params = list.stream().map(dto -> {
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
		return params;
	}
	
	/**
	 * Same field mapping as convertShoppingMallToShopOrderList, producing ShopOrderMstNewDto rows;
	 * the two must change together to keep both paths alike.
	 */
	public static List<ShopOrderMstNewDto> convertShoppingMallToShopOrderList_v2(List<ShoppingMallDetailDto> list, String dateFrom, String dateTo, String status) {
	    List<ShopOrderMstNewDto> params = list.stream().map(dto -> {
	        ShopOrderMstNewDto order = new ShopOrderMstNewDto();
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
		return params;
	}

	/**
	 * Copies credential and account fields from the template dto onto every row of resultList, in
	 * place. Shop id, user id, shop name and the date range are not copied, so the rows keep their
	 * own values for those fields.
	 */
	public static void populateShopOrderMstDtoList(List<ShopOrderMstDto> resultList, ShopOrderMstDto dto) {
		resultList.forEach(result -> {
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
	 * In-place copy as in populateShopOrderMstDtoList, plus a derived display sum for each row.
	 */
	public static void populateShopOrderMstDtoList_v2(List<ShopOrderMstNewDto> resultList, ShopOrderMstNewDto dto) {
		resultList.forEach(result -> {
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
			
			// 판매가 + 옵션추가금액
			result.setSale_cost_add_opt_add_cost(String.valueOf(YDMAStringUtil.convertToInt(result.getSale_cost()) +  YDMAStringUtil.convertToInt(result.getOpt_add_cost())));
			
		});

	}

	/**
	 * Converts new-style rows to ShopOrderMstDto, copying the credentials, the date range and the
	 * order, product, delivery and customer fields listed below. Any field not set here keeps
	 * ShopOrderMstDto's initial value. total_cost passes through cleanComma on the way.
	 */
	public static List<ShopOrderMstDto> convertShopOrderMstDtoByNewDto( List<ShopOrderMstNewDto> list ){
		List<ShopOrderMstDto> params = list.stream().map(dto -> {
	        ShopOrderMstDto order = new ShopOrderMstDto();
	        order.setShopid(dto.getShopid());
	        order.setShop_userid(dto.getShop_userid());
	        order.setShopnm(dto.getShopnm());
	
	        order.setShopPw(dto.getShopPw());
	        order.setApikey(dto.getApikey());
	
	        order.setAuthkey1(dto.getAuthkey1());
	        order.setAuthKey2(dto.getAuthKey2());
	        order.setVendorId(dto.getVendorId());
	        order.setShopseq(dto.getShopseq());

	        order.setSuppstditem(dto.getSuppstditem());
	        order.setSuppstdrati(dto.getSuppstdrati());
	        order.setNickname(dto.getNickname());
	
	        order.setStartDt(dto.getStartDt());
	        order.setEndDt(dto.getEndDt());
	
	        order.setEDITAUTHKEY1(dto.getEDITAUTHKEY1());
	        order.setEDITAPIKEY(dto.getEDITAPIKEY());
	        
	        order.setCompayny_goods_cd(dto.getCompayny_goods_cd());
	        order.setOrder_id(dto.getOrder_id());
	        order.setMall_product_id(dto.getMall_product_id());
	        order.setMall_exp_cd(dto.getMall_exp_cd());
	        order.setDelivery_id(dto.getDelivery_id());
	        order.setInvoice_no(dto.getInvoice_no());
	        order.setLabel(dto.getLabel());
	        order.setSku_value(dto.getSku_value());
	        order.setSku_id(dto.getSku_id());
	        order.setCopy_idx(dto.getCopy_idx());
	        order.setExchangeid(dto.getExchangeid());
	        order.setReceiptid(dto.getReceiptid());
	        order.setSale_cnt(dto.getSale_cnt());
	        order.setMall_order_id(dto.getMall_order_id());
	        order.setReceive_name(dto.getReceive_name());
	        order.setUser_name(dto.getUser_name());
	        order.setUser_cel(dto.getUser_cel());
	        // For example, a total_cost of "12,500" arrives as "12500".
	        order.setTotal_cost(cleanComma(dto.getTotal_cost()));
	        order.setP_product_name(dto.getP_product_name());
	        return order;
	    }).collect(Collectors.toList());
		return params;
	}
	
	/**
	 * Returns null for null; otherwise it returns value with every comma removed, e.g. "1,234,000"
	 * becomes "1234000".
	 */
	private static String cleanComma(String value) {
		if(value == null) return null;
		return value.contains(",") ? value.replace(",", "") : value;
	}
	/**
	 * Sums the settlement (mall_won_cost), sale (total_cost) and delivery (delv_cost) amounts over
	 * the rows and shows them with the row count on the main status bar. Each field has its own
	 * try, so a row with one field that fails to convert still adds its other two. An empty list
	 * shows a count of 0 and three zero totals. Two rows with total_cost "1000" and "2500" show a
	 * sale total of 3500.
	 */
	public static void setLabelBind(List<ShopOrderMstDto> dtolist) {
		String message = "\t이 페이지의 합계 : %s건  정산예정가: %s원    판매가: %s원     배송비 : %s원";
		Integer mallWon_cost = 0 ;
		Integer mallsale_cost = 0 ;
		Integer delvery_cost = 0 ;
		 
		for(ShopOrderMstDto dto :dtolist) {
			try {
				mallWon_cost = mallWon_cost +  YDMAStringUtil.convertToInt(dto.getMall_won_cost());	
			}catch(Exception e) {
				mallWon_cost = mallWon_cost + 0;
			}
			try {
				mallsale_cost = mallsale_cost +  YDMAStringUtil.convertToInt(dto.getTotal_cost());	
				
			}catch(Exception e) {
				mallsale_cost = mallsale_cost + 0;
			}
			try {
				delvery_cost = delvery_cost +  YDMAStringUtil.convertToInt(dto.getDelv_cost());	
			}catch(Exception e) {
				delvery_cost = delvery_cost + 0;
			}
			 
		}
		// The arguments fill the four %s placeholders in order: row count, settlement, sale,
		// delivery.
		message = String.format(message, dtolist.size() , mallWon_cost, mallsale_cost, delvery_cost);
		MainView.statusBar.getStatusLineManager().setMessage(message);    		
	}
	
	/**
	 * Same totals and status-bar message as setLabelBind, for ShopOrderMstNewDto rows.
	 */
	public static void setLabelBind_v2(List<ShopOrderMstNewDto> dtolist) {
		String message = "\t이 페이지의 합계 : %s건  정산예정가: %s원    판매가: %s원     배송비 : %s원";
		Integer mallWon_cost = 0 ;
		Integer mallsale_cost = 0 ;
		Integer delvery_cost = 0 ;
		 
		for(ShopOrderMstNewDto dto :dtolist) {
			try {
				mallWon_cost = mallWon_cost +  YDMAStringUtil.convertToInt(dto.getMall_won_cost());	
			}catch(Exception e) {
				mallWon_cost = mallWon_cost + 0;
			}
			try {
				mallsale_cost = mallsale_cost +  YDMAStringUtil.convertToInt(dto.getTotal_cost());	
				
			}catch(Exception e) {
				mallsale_cost = mallsale_cost + 0;
			}
			try {
				delvery_cost = delvery_cost +  YDMAStringUtil.convertToInt(dto.getDelv_cost());	
			}catch(Exception e) {
				delvery_cost = delvery_cost + 0;
			}
			 
		}
		message = String.format(message, dtolist.size() , mallWon_cost, mallsale_cost, delvery_cost);
		MainView.statusBar.getStatusLineManager().setMessage(message);    		
	}

	/**
	 * Returns the display text for column seq of an order row. Most columns read the mapped field
	 * through col_list. The special cases below translate status codes, trim dates, supply fixed
	 * link labels or look up carrier names.
	 */
	public static String getValueByFieldValue(ShopOrderMstDto dto ,int seq, YDMAGridColumnList col_list) {
		
		String value ="";
		switch (col_list.getFieldName(seq)) {
		case "order_status":

			// OrderStatus maps the stored code to its label. When it returns "", the raw code is
			// shown instead, so codes it does not know still appear.
			value = OrderStatus.getInstance().findCode(dto.getOrder_status());
			if(value.equals("")) {
				value = dto.getOrder_status();
			}
			break;
		case "user_tel_num":
			if(dto.getUser_tel().equals("")) {

			}
			break;
		// A fixed label for a link-style column; the row's data is not read.
		case "settlement_view":
			value = "정산보기";
			break;
		case "shopid":
			value = ShopCommon.getShoppingMallName(dto.getShopid());
			break;
		// Keeps the first ten characters, the date part of a value laid out as yyyy-MM-dd followed
		// by a time. An empty date stays empty.
		case "order_date":
			if(!dto.getOrder_date().equals("")) {
				value = dto.getOrder_date().substring(0, 10);
			}
			break;
		case "delivery_tracking":
			value = "배송조회";
			break;
		case "delivery_id":
			// The carrier name is kept on the row. The first render looks it up by shop and
			// carrier ID and stores it with setDeliveryName, and later renders reuse it. A failed
			// lookup shows an empty cell. A null result is stored as well, so the lookup runs
			// again on the next render.
			try {
				if(dto.getDeliveryName() != null && !dto.getDeliveryName().equals("")) {
					value = dto.getDeliveryName();
					// This break leaves the switch and skips the lookup.
					break;
				}
				value = getDeliveryCompanynameBydlvId(dto.getShopid(), dto.getDelivery_id());
				dto.setDeliveryName(value);
			}catch(Exception e) {
				value = "";
			}
			break;
		default:
			value = col_list.getFieldValue(dto, col_list.getFieldName(seq));
			break;
		}
		
		// Matches the four-letter text "null", not a null reference; a null value is returned as
		// is.
		if(value != null && value.equals("null")) {
			value = "";
		}
		return value;
	}
	
	/**
	 * Display text for ShopOrderMstNewDto rows, with the cases of getValueByFieldValue plus extra
	 * date formats and fixed placeholder labels. The whole switch sits inside a try, so any
	 * exception, such as an order date shorter than the offsets used, yields an empty cell instead
	 * of propagating.
	 */
	public static String getValueByFieldValue_v2(ShopOrderMstNewDto dto ,int seq, YDMAGridColumnList col_list) {
		
		String value ="";
		try {
			switch (col_list.getFieldName(seq)) {
			case "order_status":

				value = OrderStatus.getInstance().findCode(dto.getOrder_status());
				if(value.equals("")) {
					value = dto.getOrder_status();
				}
				break;
			case "user_tel_num":
				if(dto.getUser_tel() == null) {

				}
				break;
			case "settlement_view":
				value = "정산보기";
				break;
			case "shopid":
				value = ShopCommon.getShoppingMallName(dto.getShopid());
				break;
			case "order_date":
				if(!dto.getOrder_date().equals("")) {
					value = dto.getOrder_date().substring(0, 10);
				}
				break;
			// Offsets 2-4, 5-7 and 8-10 give a two-digit-year form: a value laid out as
			// yyyy-MM-dd... becomes yy.MM.dd.
			case "order_date_simply":
				if(!dto.getOrder_date().equals("")) {
					value = dto.getOrder_date().substring(2, 4)+"."+dto.getOrder_date().substring(5, 7)+"."+dto.getOrder_date().substring(8, 10);
				}
				break;
			// Takes the date part and drops its dashes, so yyyy-MM-dd becomes yyyyMMdd.
			case "order_date_num":
				if(!dto.getOrder_date().equals("")) {
					value = dto.getOrder_date().substring(0, 10).replaceAll("-", "");
				}
				break;
			case "delivery_tracking":
				value = "배송조회";
				break;
			case "delivery_id":
				// Same per-row caching of the carrier name as in getValueByFieldValue; a failed
				// lookup shows an empty cell.
				try {
					if(dto.getDeliveryName() != null && !dto.getDeliveryName().equals("")) {
						value = dto.getDeliveryName();
						break;
					}
					value = getDeliveryCompanynameBydlvId(dto.getShopid(), dto.getDelivery_id());
					dto.setDeliveryName(value);
				}catch(Exception e) {
					value = "";
				}
				break;
			case "csmemo":
				value = "cs메모";
				break;
			// Button columns 1 to 4, and mlink_order_code below, show the same fixed placeholder
			// label without reading the row.
			case "mall_action_button1":
				value = "준비중";
				break;
			case "mall_action_button2":
				value = "준비중";
				break;
			case "mall_action_button3": 
				value = "준비중";
				break;
			case "mall_action_button4":
				value = "준비중";
				break;
			// This column always renders empty, whatever the row holds.
			case "p_sku_value2":
				value = "";
				break;
			case "mlink_order_code":
				value="준비중";
				break;
			default:
				value = col_list.getFieldValue(dto, col_list.getFieldName(seq));
				break;
			}
			
			if(value != null && value.equals("null")) {
				value = "";
			}
		}catch(Exception e) {
			value = "";
		}
		return value;
	}
	
	/**
	 * Sorts toplist in place by the column named headerName. When flag is true the order is
	 * case-insensitive ascending with nulls last; when false it is reversed. The method returns
	 * the negated flag, so a caller that stores it alternates direction on each click. An unknown
	 * header leaves the list untouched and returns flag unchanged.
	 */
	public static boolean headerClickSort (String headerName , boolean flag,List<ShopOrderMstDto> toplist) {
		switch (headerName) {
		case  "쇼핑몰ID": {
			// reversed() also flips the nullsLast rule, so the descending order puts null values
			// first.
			Comparator<ShopOrderMstDto> cmp = Comparator.comparing( ShopOrderMstDto::getShop_userid , Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			return !flag ;
		}
		case  "주문번호" : {
			Comparator<ShopOrderMstDto> cmp = Comparator.comparing( ShopOrderMstDto::getOrder_id , Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			return !flag ;
		}
		case "쇼핑몰" : {
			Comparator<ShopOrderMstDto> cmp = Comparator.comparing( ShopOrderMstDto::getShopid , Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			return !flag ;
		}
		case "닉네임" : {
			Comparator<ShopOrderMstDto> cmp = Comparator.comparing( ShopOrderMstDto::getNickname , Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			return !flag ;
		}
		case	"주문일시" : {
			// Order dates are compared as text, which follows time order only while all values
			// share one fixed-width layout.
			Comparator<ShopOrderMstDto> cmp = Comparator.comparing( ShopOrderMstDto::getOrder_date , Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			return !flag ;
		}

		case "자체상품코드" : {
			Comparator<ShopOrderMstDto> cmp = Comparator.comparing( ShopOrderMstDto::getCompayny_goods_cd , Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			return !flag ;
		}		
		
		case	"상품번호" : {		
			Comparator<ShopOrderMstDto> cmp = Comparator.comparing( ShopOrderMstDto::getMall_product_id , Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));			
			toplist.sort(flag ? cmp : cmp.reversed());
			return !flag ;
		}
		case "상품명" : {			
			Comparator<ShopOrderMstDto> cmp = Comparator.comparing( ShopOrderMstDto::getP_product_name , Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());				
			return !flag ;
		}
				
		case "수령자" : {
			Comparator<ShopOrderMstDto> cmp = Comparator.comparing( ShopOrderMstDto::getReceive_name , Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			return !flag ;
		}
		case "주문자" : {
			Comparator<ShopOrderMstDto> cmp = Comparator.comparing( ShopOrderMstDto::getUser_name , Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			return !flag ;
		}
		default:
			return flag;
		}
	}
	
	/**
	 * Same contract as headerClickSort, for ShopOrderMstNewDto rows and with more sortable
	 * headers. A null list (nothing collected yet) sorts nothing.
	 */
	public static boolean headerClickSort_v2 (String headerName , boolean flag,List<ShopOrderMstNewDto> toplist) {
		if (toplist == null) return flag;
		// Beyond the headers handled by headerClickSort, this adds status, unit price, address,
		// market fee and shipping-deadline columns.
		switch (headerName) {
		case  "쇼핑몰ID": {
			Comparator<ShopOrderMstNewDto> cmp = Comparator.comparing( ShopOrderMstNewDto::getShop_userid , Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			return !flag ;
		}
		case  "주문번호" : {
			Comparator<ShopOrderMstNewDto> cmp = Comparator.comparing( ShopOrderMstNewDto::getOrder_id , Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			return !flag ;
		}
		case "상태": {
			Comparator<ShopOrderMstNewDto> cmp = Comparator.comparing( ShopOrderMstNewDto::getOrder_status , Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			return !flag ;
		}
		case "쇼핑몰" : {
			Comparator<ShopOrderMstNewDto> cmp = Comparator.comparing( ShopOrderMstNewDto::getShopid , Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			return !flag ;
		}
		case "닉네임" : {
			Comparator<ShopOrderMstNewDto> cmp = Comparator.comparing( ShopOrderMstNewDto::getNickname , Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			return !flag ;
		}
		case	"주문일시" : {
			Comparator<ShopOrderMstNewDto> cmp = Comparator.comparing( ShopOrderMstNewDto::getOrder_date , Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			return !flag ;
		}

		case "자체상품코드" : {
			Comparator<ShopOrderMstNewDto> cmp = Comparator.comparing( ShopOrderMstNewDto::getCompayny_goods_cd , Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			return !flag ;
		}		
		
		case	"상품번호" : {		
			Comparator<ShopOrderMstNewDto> cmp = Comparator.comparing( ShopOrderMstNewDto::getMall_product_id , Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));			
			toplist.sort(flag ? cmp : cmp.reversed());
			return !flag ;
		}
		case "상품명" : {			
			Comparator<ShopOrderMstNewDto> cmp = Comparator.comparing( ShopOrderMstNewDto::getP_product_name , Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());				
			return !flag ;
		}
				
		case "수령자" : {
			Comparator<ShopOrderMstNewDto> cmp = Comparator.comparing( ShopOrderMstNewDto::getReceive_name , Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			return !flag ;
		}
		case "주문자" : {
			Comparator<ShopOrderMstNewDto> cmp = Comparator.comparing( ShopOrderMstNewDto::getUser_name , Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			return !flag ;
		}
		case "단가" : {
			// Prices and fees are compared as strings too, so ascending order puts "1000" before
			// "900".
			Comparator<ShopOrderMstNewDto> cmp = Comparator.comparing( ShopOrderMstNewDto::getPay_cost , Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			return !flag ;
		}
		case "주소" : {
			Comparator<ShopOrderMstNewDto> cmp = Comparator.comparing( ShopOrderMstNewDto::getReceive_addr , Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			return !flag ;
		}
		case "마켓수수료금액" : {
			Comparator<ShopOrderMstNewDto> cmp = Comparator.comparing( ShopOrderMstNewDto::getMall_fee , Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			return !flag ;
		}	
		case "발송마감일" : {
			Comparator<ShopOrderMstNewDto> cmp = Comparator.comparing( ShopOrderMstNewDto::getExpress_deadline , Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			return !flag ;
		}
		
		default:
			return flag;
		}
	}
	/**
	 * Returns the carrier ID for a carrier label delv at shop shopId. It returns "" when delv is
	 * null, when no entry matches or when fetching fails. Whitespace is stripped from delv and
	 * from the entry field it is compared with. The carrier list comes from deliveryMap or, on a
	 * miss, from ShopCommonDao.getExpress, and is then cached.
	 */
	public static String getDelvId(String shopId , String  delv) {
		List<ShopDeliveryDto> datasource;           
		try {
			if(deliveryMap.get(shopId) != null) { 
				datasource = deliveryMap.get(shopId);
			}else {
				datasource = ShopCommonDao.get().getExpress(shopId );
				deliveryMap.put(shopId, datasource);
			}  
				
			String cleanedDelv = delv.replaceAll("\\s+", "");

			ShopDeliveryDto delvname = null;

			// For shop0003 and shop00031 with either convenience-store label, the stripped ds_code
			// must equal the stripped label, where the other branches accept containment. The
			// labels are compared against the raw delv, so a variant containing spaces falls
			// through to the general branch.
			if (("shop0003".equals(shopId) || "shop00031".equals(shopId))
					&& ("편의점택배".equals(delv) || "CU편의점택배".equals(delv))) {
				// 공백 제거 후 완전 일치 비교
				delvname = datasource.stream()
									 .filter(d -> d.getDs_code().replaceAll("\\s+", "").equals(cleanedDelv))
									 .findAny()
									 .orElse(null);
			} else if ("shop0075".equals(shopId) && "CJ대한통운".equals(delv) ) {
				delvname = datasource.stream()
									 .filter(d -> d.getDs_code().replaceAll("\\s+", "").contains(cleanedDelv))
									 .findAny()
									 .orElse(null);
			} else if ("shop9984".equals(shopId) ) {
				// This shop matches against divNM instead of ds_code.
				delvname = datasource.stream()
									 .filter(d -> d.getDivNM().replaceAll("\\s+", "").contains(cleanedDelv))
									 .findAny()
									 .orElse(null);
			} else if ("일양로지스".equals(delv)) {
				// This label is not searched for itself; an entry is found by the fixed text
				// "일양택배" inside ds_code.
				delvname = datasource.stream()
								     .filter(d -> d.getDs_code().replaceAll("\\s+", "").contains("일양택배"))
								     .findAny()
								     .orElse(null);
			} else {
				// General rule: an entry whose stripped ds_code contains the stripped label. For
				// example, label "A B" becomes "AB" and matches an entry "X AB Y".
				delvname = datasource.stream()
									 .filter(d -> d.getDs_code().replaceAll("\\s+", "").contains(cleanedDelv))
									 .findAny()
									 .orElse(null);
			}
			// With no match, delvname is null and this call throws; the catch then leads to the ""
			// return below.
			return delvname.getDlvID();
		}catch(Exception e) {
		}
		
		return "";
	}
	
	/**
	 * Reverse lookup. It returns the divNM of the first cached carrier entry whose dlvID equals
	 * delv, null when no entry matches, and "" when fetching or matching throws. It uses the same
	 * per-shop cache as getDelvId.
	 */
	public static String getDeliveryCompanynameBydlvId(String shopid,String delv) {
		
		List<ShopDeliveryDto> datasource;           
		try {
			if(deliveryMap.get(shopid) != null) { 
				datasource = deliveryMap.get(shopid);
			}else {
				datasource = ShopCommonDao.get().getExpress(shopid );
				deliveryMap.put(shopid, datasource);
			}			
			String deliveryCompanyName;
			// A null delv matches nothing here and gives null, because equals(null) is false. An
			// entry with a null dlvID throws instead, which returns "".
			deliveryCompanyName = datasource.stream().filter(d->d.getDlvID().equals(delv)).map(dto -> dto.getDivNM()).findFirst().orElse(null);			
			
			return deliveryCompanyName;
		}catch(Exception e) {
		}
		
		return "";
	}
	
}
