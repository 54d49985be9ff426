package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderCSDao;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Order list screen that loads orders for the chosen date range and search fields, shows
 * per-status counts in labels and money totals in the status bar, and splits the rows into pages
 * for the grid.
 */
public class OrderListUpload11stManager extends Composite {

	public List<ShopOrderMstDto> datasource = null;
	
	private Label lblOrderOkCount;
	private Label lblInvoiceInputCount;
	private Label lblSendCompleteOkCount;
	private Label lblReturnRequesCount;
	private Label lblReturnCompleteCount;
	private Label lblCancelCompleteCount;
	private Label lblCancelCount;
	private Label lblSendingCount;
	private Label lblCompleteOrderCount;
	private Label lblWaitCount;
	private Label lblReleaseCount;
	private Label lblCalculateCompleteCount;
	private Label lblExchangeRequestCount;
	private Label lblExchangeCompleteCount;
	private DateTime dateTime_from;
	private DateTime dateTime_to;
	/**트리 */
	private Tree tree;
	
	private Text txtSearch;
	private Combo cmbSearch1;
	private Combo cmbSearch2;
	private Combo cmbSearch3;
	private GridTableViewer gridTableViewer;
	private Label lblTotalCnt;
	private 	List<ShopDeliveryDto> list;

	//페이징 변수
	private Map<Integer, List<ShopOrderMstDto>> totalList= null;
	private int totalpage;
	private Combo cb_paing;
	private Combo cb_choicepage;
	
	//돔비드
	private Label lblDomeclaim;
	private Label lblDomeNew;
	private Label lblDomePre;

	/**
	 * Status chosen on the work screen. It is used only when the preference status is "작업화면"; null
	 * or "ALL" shows every order.
	 */
	protected String orderStatus;
	
	//주문의 상태값 해쉬맵에 저장 진행해서 기본적으로 갯수 세팅
	private void setLabelBind(List<ShopOrderMstDto> dtolist) {
		// Each tracked status starts at 0, so a label shows (0) when no order has that status.
		// Orders whose status is not a key here are not counted by status.
		Map<String,Integer> mapCount = new HashMap<>();
		mapCount.put("100",0); //결제완료
		mapCount.put("301",0); //송장입력필요
		mapCount.put("403",0); //배송중
		mapCount.put("C01",0); //취소 접수 
		mapCount.put("C02",0); //취소 완료
		mapCount.put("201",0); //주문발주
		mapCount.put("401",0); //배송비송장입력필요
		mapCount.put("410",0); //배송완료
		mapCount.put("R01",0); //반품 접수
		mapCount.put("R02",0); //반품 완료
		mapCount.put("202",0); //보류
		mapCount.put("402",0); //송장출력
		mapCount.put("900",0); //정산완료
		mapCount.put("E01",0); //교환 접수
		mapCount.put("E02",0); //교환 완료
		mapCount.put("500",0); //돔비드 신규
		mapCount.put("501",0); //돔비드 예약접수
		mapCount.put("505",0); //돔비드 취소 접수
		mapCount.put("503",0); //돔비드 반품 접수
		mapCount.put("504",0); //돔비드 교환접수
		mapCount.put("500",0); //돔비드 신규
		mapCount.put("501",0); //돔비드 예약접수
		mapCount.put("503",0); //돔비드 반품접수
		int count = 0;
		for (ShopOrderMstDto dto : dtolist) {
			count = 0;
			if(mapCount.containsKey(dto.getOrder_status()))
			{
				count = (int) mapCount.get(dto.getOrder_status()) +1;
				mapCount.put(dto.getOrder_status(), count);
			}
		}
		// Adds a second count keyed on the display status text, so an order can count twice, by
		// code and by text. A display status containing 취소 goes to 505, 반품 to 503 and 교환 to 504.
		// getDs_order_status must not be null for any row.
		for (ShopOrderMstDto dto : dtolist) {
			count = 0;
			if(dto.getDs_order_status().contains("취소")) {
				count = (int) mapCount.get("505") +1;
				mapCount.put("505", count);
			}
			else if(dto.getDs_order_status().contains("반품")) {
				count = (int) mapCount.get("503") +1;
				mapCount.put("503", count);
			}
			else if(dto.getDs_order_status().contains("교환")) {
				count = (int) mapCount.get("504") +1;
				mapCount.put("504", count);
			}
		}
		//상단 레이블 갯수 삽입
		lblTotalCnt.setText(String.format("(%s)",dtolist.size()));
		lblCompleteOrderCount.setText(String.format("(%s)", mapCount.get("100").toString()));
		lblSendingCount.setText(String.format("(%s)", mapCount.get("403").toString()));
		lblCancelCount.setText(String.format("(%s)",mapCount.get("C01").toString()));
		lblCancelCompleteCount.setText(String.format("(%s)", mapCount.get("C02").toString()));    
		lblOrderOkCount.setText(String.format("(%s)", mapCount.get("201").toString()));
		// The Domebid labels are only updated for login type 2. Other login types leave their old
		// text.
		if(YDMASessonUtil.getLoginType() == 2)
		{
			lblDomeNew.setText(String.format("(%s)", mapCount.get("500").toString()));
			lblDomePre.setText(String.format("(%s)", mapCount.get("501").toString()));
			lblDomeclaim.setText(String.format("(%s)", mapCount.get("503") + mapCount.get("504") + mapCount.get("503") + mapCount.get("505")).toString());
		}
		
		lblSendCompleteOkCount.setText(String.format("(%s)", mapCount.get("410").toString()));
		lblReturnRequesCount.setText(String.format("(%s)", mapCount.get("R01").toString()));
		lblReturnCompleteCount.setText(String.format("(%s)", mapCount.get("R02").toString()));
		
		lblWaitCount.setText(String.format("(%s)", mapCount.get("202").toString()));
		lblReleaseCount.setText(String.format("(%s)", mapCount.get("402").toString()));
		lblCalculateCompleteCount.setText(String.format("(%s)", mapCount.get("900").toString()));
		lblExchangeRequestCount.setText(String.format("(%s)", mapCount.get("E01").toString()));
		lblExchangeCompleteCount.setText(String.format("(%s)", mapCount.get("E02").toString()));
		lblInvoiceInputCount.setText(String.format("(%s)", mapCount.get("401").toString()));
		//하단에 상태바에 결과 출력
		String message= "\t이 페이지의 합계 : %s건 업체원가: %s원  정산예정가: %s원    판매가: %s원     배송비 : %s원";
		// Rows marked "중복 주문 의심" are left out of the money sums but still counted in the total.
		Integer won_cost=0;
		Integer mallWon_cost=0;
		Integer mallsale_cost=0;
		Integer delvery_cost=0;
		for (ShopOrderMstDto dto : dtolist) {
			if(!dto.getDs_order_status().equals("중복 주문 의심"))
			{
				won_cost += YDMAStringUtil.convertToInt(dto.getWon_cost());
				mallWon_cost += YDMAStringUtil.convertToInt(dto.getMall_won_cost());
				mallsale_cost += YDMAStringUtil.convertToInt(dto.getTotal_cost());
				delvery_cost += YDMAStringUtil.convertToInt(dto.getDelv_cost());
			}
		}
		
		// Arguments follow the placeholders in message: count, company cost, expected settlement,
		// sale price, delivery fee.
		message = String.format(message, dtolist.size(),won_cost,mallWon_cost,mallsale_cost,delvery_cost);
		
		MainView.statusBar.getStatusLineManager().setMessage(message);
		
		
	}
	
	String search3 = "";
	ToolBar toolBar;
	private ToolBar toolBar_1;
	private Label label_17;
	private ToolBar toolBar_6;
	private ToolBar toolBar_8;
	private ToolItem tltmNewItem_4;
	private Combo cb_sendDome;
	private Combo cb_getDome;
	Combo cb_getDelv;
	private boolean flag = true;
	ToolItem tltmNewItem_3;
	private ToolItem tltmNewItem_5;
	private ToolItem tltmNewItem_6;
	private ToolItem tltmNewItem_7;
	ToolItem tltmNewItem_8;
	ToolItem tltmNewItem_9;
	private ToolItem btnexcel;
	private ToolItem btn_excelForm;
	private ToolBar toolBar_9;
	private ToolItem tltmNewItem_help;

	/**
	 * 검색 조건으로 주문 목록을 조회하여 그리드와 건수 레이블에 반영합니다.
	 */
	public void bindData() {
		// Any failure is only printed, so the grid and labels keep whatever they showed before.
		try {
			list=ShopCommonDao.get().getExpressAll();
			// The suffixes stretch the range from 00:00 of the start day to 23:59 of the end day.
			// Without 2359, orders placed on the last day would drop out.
			String dateFrom = YDMATimeUtil.getOrddtDate(dateTime_from).concat("0000");
			String dateTo = YDMATimeUtil.getOrddtDate(dateTime_to).concat("2359");
			String searchText =  txtSearch.getText();
			String search1 = cmbSearch1.getText();
			String search2 = cmbSearch2.getText();
			
			
				
			// Turns the combo labels into column names. A label not listed is passed through
			// unchanged. "전체" becomes empty, which also turns on the CS memo search below.
			if(search2.equals("전체")) search2 = "";
			if(search2.equals("원주문번호")) search2 = "ORDER_ID";
			if(search2.equals("주문자명")) search2 = "USER_NAME";
			if(search2.equals("아이디")) search2 = "USER_ID";
			if(search2.equals("수령자명")) search2 = "RECEIVE_NAME";
			if(search2.equals("상품명")) search2 = "P_PRODUCT_NAME";
			if(search2.equals("상품코드")) search2 = "MALL_PRODUCT_ID";
			if(search2.equals("송장번호")) search2 = "INVOICE_NO";
			
			// search3 is kept in a field, so the date column chosen here is still there after this
			// call.
			search3 = cmbSearch3.getText();
			if(search3.equals("수집일")) search3 = "REG_DATE";
			if(search3.equals("주문일")) search3 = "ORDER_DATE";
			if(search3.equals("송장전송일")) search3 = "INV_SEND_DM";
			if(search3.equals("배송예정일")) search3 = "HOPE_DELV_DATE";
			
			datasource = new ArrayList<>();

			List<ShopOrderMstDto> searchTextList = new ArrayList<>();
			List<ShopOrderMstDto> searchTotalList = new ArrayList<>();
			List<ShopOrderMstDto> searchCsList = new ArrayList<>();
			
			searchTextList = ShopOrderDao.get().getShopOrderList(dateFrom, dateTo, searchText,  search1,  search2,  search3);

			if (searchTextList.size() > 0) {
				for (ShopOrderMstDto shopOrderMstDto : searchTextList) {
					datasource.add(shopOrderMstDto);
				}
			}

			// 검색 항목이 전체일 때 CS 메모에 검색어가 있는 주문도 추가
			if(search2.equals("") && !searchText.equals("")){
				// With "전체" and a search word, all orders in the range are fetched again without
				// the word. Orders whose ordseq has a CS memo containing the word are added, once
				// each. For example, if text search finds orders 1 and 2 and memos point to 2 and
				// 3, the result is 1, 2, 3.
				searchTotalList = ShopOrderDao.get().getShopOrderList(dateFrom, dateTo, "", search1,  search2,  search3);
			    List<String> contents = ShopOrderCSDao.get().getShopordcsListByCsMemo(searchText,search1);
			    searchCsList = searchTotalList.stream()
			    							  .filter(d-> contents.stream().anyMatch(p-> d.getOrdseq().equals(p.toString())))
			    							  .collect(Collectors.toList());
			    
			    if( searchCsList.size() > 0) 
			    {
			    	for (ShopOrderMstDto dto : searchCsList) {
			    		ShopOrderMstDto removeCsList =  datasource.stream().filter(d-> d.getOrdseq().equals(dto.getOrdseq())).findAny().orElse(null);
			    		if(removeCsList == null)
			    		{
			    			datasource.add(dto);
			    		}
					}
			    }
			}
			
			// Labels always count the full result before any status filter or paging.
			setLabelBind(datasource);
			ShopPreferencesDto dto =  ShopCommonDao.get().getSystemConf();
            // With no company number in the preferences, all orders are paged and no status filter
            // is applied.
            if(dto.getCompno() == null) {
        		// Page keys start at 1, so the grid shows key 1 while page combo index 0 shows
        		// "1". Re-paging rebuilds the combo, so it goes back to the first page.
        		totalList= ShopCommon.getBlockGroup(parseIntSafe(cb_choicepage.getText()), datasource.size(), datasource);  //주문내역 리스트 갯수로 블록 최소단위 나눠서 맵으로 반환
                totalpage = totalList.size();
                cb_paing.removeAll();
                for(int i=0; i<totalpage;i++){
    				cb_paing.add(String.valueOf(i+1),i);
    			}
                cb_paing.select(0);
        		gridTableViewer.setInput(totalList.get(1));
        		countReset();
        		
                return;
            }
			// "작업화면" filters by the status chosen on screen. Any other preference value is used
			// directly as the status to filter by.
			if(dto.getOrdstatus().equals("작업화면")) {
				if( orderStatus ==null ||orderStatus.equals("ALL")) {
					totalList= ShopCommon.getBlockGroup(parseIntSafe(cb_choicepage.getText()), datasource.size(), datasource);  //주문내역 리스트 갯수로 블록 최소단위 나눠서 맵으로 반환
		    		totalpage = totalList.size();
		    		cb_paing.removeAll();
		    		for(int i=0; i<totalpage;i++){
						cb_paing.add(String.valueOf(i+1),i);
					}
		    		cb_paing.select(0);
		    		gridTableViewer.setInput(totalList.get(1));
		    		countReset();
		    		return;
				}
				// "503" is the Domebid claim filter, which uses its own filtering.
				if(orderStatus.equals("503"))
				{
					this.fiterStatusGridDome();
				}
				else
				{
					this.fiterStatusGrid(orderStatus);
				}
				
				
			}
			else
			{
				if(dto.getOrdstatus().equals("ALL")) {
					totalList= ShopCommon.getBlockGroup(parseIntSafe(cb_choicepage.getText()), datasource.size(), datasource);  //주문내역 리스트 갯수로 블록 최소단위 나눠서 맵으로 반환
		    		totalpage = totalList.size();
		    		cb_paing.removeAll();
		    		for(int i=0; i<totalpage;i++){
						cb_paing.add(String.valueOf(i+1),i);
					}
		    		cb_paing.select(0);
		    		gridTableViewer.setInput(totalList.get(1));
		    		countReset();
		    		return;
				}
								
				this.fiterStatusGrid(dto.getOrdstatus());
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds a three-level tree of all, then shop, then shop account. The second column marks the
	 * level: A, C or U. Errors stop the build quietly, so the tree may be left partly filled.
	 */
	public void setMenuTree()
	{
	List<CodeItem> urlItem = new ArrayList<>();
	TreeItem item = new TreeItem(tree, SWT.NULL);
	item.setText(new String[] { "전체", "A", "", "", "", "", "", "" });	
	try {
		List<ShoppingMallDetailDto> list = 	ShopCommonDao.get().ShoppingMallDetailList();
		Map<String,Map<String,List<ShoppingMallDetailDto>>> mapList =	list.stream().collect(Collectors.groupingBy(ShoppingMallDetailDto::getShopcd,Collectors.groupingBy(ShoppingMallDetailDto::getShoppingid)));
		List<String> items = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream()
				.map(p -> p.getCode()).collect(Collectors.toList());
		// Shops appear in the order of their sorted codes. Codes with no registered account are
		// skipped.
		Collections.sort(items);
		for(String shopid : items)
		{
			Map<String,List<ShoppingMallDetailDto>> map = new LinkedHashMap<>();
			//쇼핑몰
			if(mapList.get(shopid) == null)
			{
				continue;
			}
			// The LinkedHashMap keeps accounts sorted by shopping ID.
			mapList.get(shopid).entrySet().stream()
		    .sorted(Map.Entry.<String, List<ShoppingMallDetailDto>>comparingByKey())
		    .forEachOrdered(x -> map.put(x.getKey(), x.getValue()));
		
			TreeItem subItem = new TreeItem(item, SWT.NULL );
			for(String shopUserID :  map.keySet())
			{
				//쇼핑몰 ID
				List<ShoppingMallDetailDto> listdto = map.get(shopUserID);
				// Every account in the group shares the same shop code, so rewriting the shop row
				// on each pass leaves the same name.
				subItem.setText(new String[] { listdto.get(0).getShopnm(), "C", listdto.get(0).getShopcd(), "", "" ,"","","" });
				for(ShoppingMallDetailDto dto : listdto)
				{
					//쇼핑몰 상세
					TreeItem subsubItem = new TreeItem(subItem, SWT.NULL);
					// The label is "nickname-shoppingid" when a nickname is not blank, otherwise
					// just the shopping ID.
					String shoppingid = dto.getNicknm1() != null && dto.getNicknm1().trim().length() != 0 ?  dto.getNicknm1().concat("-").concat(dto.getShoppingid()) :   dto.getShoppingid();
					subsubItem.setText(new String[] { shoppingid, "U", dto.getShopcd(), dto.getShopnm(), dto.getShopseq(), dto.getShoppingid()});
					String code =  String.format("%s,%s,%s,%s,%s",dto.getShopUrl(), dto.getShoppingid(),dto.getPassword(),dto.getShopcd(),dto.getAuthkey1());
					urlItem.add(new CodeItem(code, listdto.get(0).getShopnm() + "("+ dto.getShoppingid()+")"));
				}
			}
		}
		
		// Only top items with third-level children are expanded. Shop and account rows stay
		// collapsed.
		for (TreeItem topItem : tree.getItems()) {
            for (TreeItem secondItem : topItem.getItems()) {
                for(TreeItem thirdItem : secondItem.getItems()){
                    topItem.setExpanded(true);//1차 항목 열림
                    secondItem.setExpanded(false);//2차항목 닫힘
                    thirdItem.setExpanded(false);
                }
            }
        }
	}
	catch (Exception e) {
		// 트리 구성 중 오류는 무시
	}
}
	/**
	 * data - month1 한달 month3 3개월 month6 6개월 week1 한주, 오늘, 어제
	 */
	public String[] setDefaultDate(String data)
	{
		// The end date always comes from getZMonthDiffDay(-1); only "어제" overrides it. Unknown
		// values of data change only the end date, and a null data throws on the switch.
		String[] days= YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		
		int yearCurrnet = Integer.valueOf(days[0].substring(0,4));
		int monCurrnet = Integer.valueOf(days[0].substring(4,6));
		int dayCurrnet = Integer.valueOf(days[0].substring(6,8));
		
		dateTime_to.setYear(yearCurrnet);
		// SWT DateTime months are 0-based, so 1 is subtracted from the yyyyMMdd month.
		dateTime_to.setMonth(monCurrnet-1);
		dateTime_to.setDay(dayCurrnet);
		
		switch(data) {
			case "month1" :
				Calendar calendar = Calendar.getInstance();
				// Calendar clamps to the last valid day. For example, one month before March 31
				// gives the end of February.
				calendar.add ( Calendar.MONTH, -1 );
		        Date date = calendar.getTime();
		        String aa = new SimpleDateFormat( "yyyyMMdd").format(date);
				dateTime_from.setYear(parseIntSafe(aa.substring(0,4)));
				dateTime_from.setMonth(parseIntSafe(aa.substring(4,6))-1);
				dateTime_from.setDay(parseIntSafe(aa.substring(6,8)));
			break;
			case "month3" :
				Calendar calendar1 = Calendar.getInstance();
				calendar1.add ( Calendar.MONTH, -3 );
		        Date date1 = calendar1.getTime();
		        String aa1 = new SimpleDateFormat( "yyyyMMdd" ).format(date1);
		        dateTime_from.setYear(parseIntSafe(aa1.substring(0,4)));
				dateTime_from.setMonth(parseIntSafe(aa1.substring(4,6))-1);
				dateTime_from.setDay(parseIntSafe(aa1.substring(6,8)));
			break;
			case "month6" :
				Calendar calendar2 = Calendar.getInstance();
				calendar2.add ( Calendar.MONTH, -6);
		        Date date2 = calendar2.getTime();
		        String aa2 = new SimpleDateFormat( "yyyyMMdd" ).format(date2);
		        dateTime_from.setYear(parseIntSafe(aa2.substring(0,4)));
				dateTime_from.setMonth(parseIntSafe(aa2.substring(4,6))-1);
				dateTime_from.setDay(parseIntSafe(aa2.substring(6,8)));
			break;
			// "어제" sets both ends to yesterday, so only that single day is searched.
			case "어제" :
				Calendar calendar3 = Calendar.getInstance();
				calendar3.add ( Calendar.DATE, -1);
		        Date date3 = calendar3.getTime();
		        String aa3 = new SimpleDateFormat( "yyyyMMdd" ).format(date3);
		        dateTime_from.setYear(parseIntSafe(aa3.substring(0,4)));
				dateTime_from.setMonth(parseIntSafe(aa3.substring(4,6))-1);
				dateTime_from.setDay(parseIntSafe(aa3.substring(6,8)));
				
				dateTime_to.setYear(parseIntSafe(aa3.substring(0,4)));
				dateTime_to.setMonth(parseIntSafe(aa3.substring(4,6))-1);
				dateTime_to.setDay(parseIntSafe(aa3.substring(6,8)));
			
			break;
			// "오늘" moves only the start date to today. The end date keeps the value set above.
			case "오늘" :
				SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
                Date currentTime = new Date();
                String mTime = mSimpleDateFormat.format( currentTime );
                dateTime_from.setYear(parseIntSafe(mTime.substring(0,4)));
				dateTime_from.setMonth(parseIntSafe(mTime.substring(4,6))-1);
				dateTime_from.setDay(parseIntSafe(mTime.substring(6,8)));
			break;	
			case "week1" :
				Calendar calendar4 = Calendar.getInstance();
				calendar4.add (Calendar.DATE, -7);
				Date date4 = calendar4.getTime();
				String aa4 = new SimpleDateFormat( "yyyyMMdd" ).format(date4);
				dateTime_from.setYear(parseIntSafe(aa4.substring(0,4)));
				dateTime_from.setMonth(parseIntSafe(aa4.substring(4,6))-1);
				dateTime_from.setDay(parseIntSafe(aa4.substring(6,8)));
			
			break;
		}
		return days;
		
	}
}
