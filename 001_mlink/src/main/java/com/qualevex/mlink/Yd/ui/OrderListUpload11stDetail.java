/*
 * Shows the user's registered shopping-mall accounts as a checkable tree grouped by shop, then
 * collects orders for every checked account when the user presses OK. createDialogArea lays out
 * option checkboxes and the tree. setMenuTree fills the tree from ShopCommonDao and stores each
 * account's credentials in zero-width columns. On OK, okPressed calls send11stProduct, which uses
 * getSelectItemList to read those columns back by index into ShopOrderMstDto objects. getOrderData
 * then, for each account, fetches new orders, saves them, optionally confirms them and syncs order
 * state through MLinkOrderConnection, reporting each step to the shared YDMAProgressBar.
 */
package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.YDMAHttpUtil;
import com.qualevex.mlink.Yd.common.YDMAProgressBar;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkOrderConnection;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class OrderListUpload11stDetail extends CommandDialog{	
	String TITLE = "쇼핑몰 주문업로드";
	
	OrderListUpload11stManager opener = null;
	/**
	 * The first pair is the default collection range. The second pair replaces it only when
	 * btn_dateset is checked. Start values get "0000" and end values get "2359" appended, so they
	 * are expected as day strings such as yyyyMMdd.
	 */
	String dateFrom="";
	String dateTo ="";
	String dateFrom2="";
	String dateTo2 ="";
	Button btn_auto;	
	Button btn_noauto;
	Button btn_allcheck;
	Button btn_ordernew;
	Button btn_orderconf;
	Button btn_sync;
	Button btn_dateset;	
	static String host;
	public OrderListUpload11stDetail(Shell parentShell, OrderListUpload11stManager _opener,String _dateFrom, String _dateTo, String _dateFrom2, String _dateTo2) {
		super(parentShell);
		
		opener = _opener;	
		dateFrom = _dateFrom;
		dateTo = _dateTo;
		dateFrom2 = _dateFrom2;
		dateTo2 = _dateTo2;
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {

		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// With a null layout, every child is placed by the absolute setBounds coordinates below,
		// so resizing the dialog does not reflow anything.
		container.setLayout(null);

		Composite composite = new Composite(container, SWT.NONE);
		composite.setBounds(10, 10, 700, 35);
		
				btn_auto = new Button(composite, SWT.RADIO);
				btn_auto.setBounds(5, 5, 124, 20);
				btn_auto.setText("자동 주문 수집");	
				btn_auto.setSelection(true);
				
		Composite composite_1 = new Composite(container, SWT.NONE);
		composite_1.setBounds(10, 51, 700, 400);
		
				// SWT.CHECK gives each item the checkbox that getSelectItemList reads to decide
				// which accounts to collect.
				tree = new Tree(composite_1, SWT.BORDER | SWT.FULL_SELECTION | SWT.CHECK | SWT.MULTI);
				tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				tree.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));
				tree.setLinesVisible(true);
				tree.setBounds(10, 10, 680, 380);
				tree.setHeaderVisible(true);
				
				// Column order fixes the getText indices used later: 0 name, 1 shopping id, 2
				// nickname, 3 status, 4 apikey, 5 shop code, 6 password, 7 and 8 auth keys, 9
				// vendor id, 10 shop seq, 11 and 12 supply settings, 13 and 14 edit keys.
				TreeColumn trclmnNewColumn = new TreeColumn(tree, SWT.CENTER);
				trclmnNewColumn.setText("메뉴");
				trclmnNewColumn.setWidth(200);
				
				TreeColumn trclmnNewColumn_1 = new TreeColumn(tree, SWT.CENTER);
				trclmnNewColumn_1.setText("사이트/ID");
				trclmnNewColumn_1.setWidth(221);
				
				TreeColumn trclmnNewColumn_2 = new TreeColumn(tree, SWT.CENTER);
				trclmnNewColumn_2.setText("별칭");
				trclmnNewColumn_2.setWidth(127);
				
				TreeColumn trclmnNewColumn_3 = new TreeColumn(tree, SWT.CENTER);
				trclmnNewColumn_3.setText("상태");
				trclmnNewColumn_3.setWidth(117);
				
				// Columns from here on have width 0, so their values are hidden from the user but
				// still stored per item for getSelectItemList.
				TreeColumn trclmnNewColumn_4 = new TreeColumn(tree, SWT.CENTER);
				trclmnNewColumn_4.setText("apikey");
				trclmnNewColumn_4.setWidth(0);
				
				TreeColumn trclmnNewColumn_5 = new TreeColumn(tree, SWT.CENTER);
				trclmnNewColumn_5.setText("shopcd");
				trclmnNewColumn_5.setWidth(0);
				
				TreeColumn trclmnNewColumn_6 = new TreeColumn(tree, SWT.CENTER);
				trclmnNewColumn_6.setText("passwd");
				trclmnNewColumn_6.setWidth(0);
				
				TreeColumn trclmnNewColumn_7 = new TreeColumn(tree, SWT.CENTER);
				trclmnNewColumn_7.setText("authkey1");
				trclmnNewColumn_7.setWidth(0);
				
				TreeColumn trclmnNewColumn_8 = new TreeColumn(tree, SWT.CENTER);
				trclmnNewColumn_8.setText("authkey2");
				trclmnNewColumn_8.setWidth(0);
				
				TreeColumn trclmnNewColumn_9 = new TreeColumn(tree, SWT.CENTER);
				trclmnNewColumn_9.setText("VENDORID");
				trclmnNewColumn_9.setWidth(0);
				
				TreeColumn trclmnNewColumn_10 = new TreeColumn(tree, SWT.CENTER);
				trclmnNewColumn_10.setText("SHOPSEQ");
				trclmnNewColumn_10.setWidth(0);
				
				TreeColumn trclmnNewColumn_11 = new TreeColumn(tree, SWT.CENTER);
				trclmnNewColumn_11.setText("SUPPSTDITEM");
				trclmnNewColumn_11.setWidth(0);
				
				TreeColumn trclmnNewColumn_12 = new TreeColumn(tree, SWT.CENTER);
				trclmnNewColumn_12.setText("SUPPSTDRATI");
				trclmnNewColumn_12.setWidth(0);
				
				TreeColumn trclmnNewColumn_13 = new TreeColumn(tree, SWT.CENTER);
				trclmnNewColumn_13.setText("EDITAUTHKEY1");
				trclmnNewColumn_13.setWidth(0);
				
				TreeColumn trclmnNewColumn_14 = new TreeColumn(tree, SWT.CENTER);
				trclmnNewColumn_14.setText("EDITAPIKEY");
				trclmnNewColumn_14.setWidth(0);
				
				// Toggling this box sets new-order collection and sync together; the order-confirm
				// box is left unchanged.
				btn_allcheck = new Button(container, SWT.CHECK);
				btn_allcheck.setBounds(10, 457, 200, 20);
				btn_allcheck.setText("가져오기 작업 활성화");
				btn_allcheck.setSelection(true);
				
				btn_ordernew = new Button(container, SWT.CHECK);
				btn_ordernew.setBounds(30, 483, 250, 20);
				btn_ordernew.setText("신규주문 가져오기");
				btn_ordernew.setSelection(true);
				
				btn_orderconf = new Button(container, SWT.CHECK);
				btn_orderconf.setBounds(30, 507, 250, 20);
				btn_orderconf.setText("주문 확인 자동 처리(필요시)");
				btn_orderconf.setSelection(true);
				
				btn_sync = new Button(container, SWT.CHECK);
				btn_sync.setBounds(30, 530, 250, 20);
				btn_sync.setText("주문 현재 상태 동기화 하기");
				btn_sync.setSelection(true);
				
				btn_dateset = new Button(container, SWT.CHECK);
				btn_dateset.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						
					}
				});
				btn_dateset.setBounds(30, 553, 250, 20);
				btn_dateset.setText("선택한 날짜로 조회하기(시스템 설정 무시)");
				btn_dateset.setSelection(false);

		// Must run before init, because init only expands items that already exist.
		setMenuTree();
		
		init();		
		btn_allcheck.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				Button btn = (Button)event.getSource();
				if(btn.getSelection()) {
					btn_ordernew.setSelection(true);
					btn_sync.setSelection(true);
				}else {
					btn_ordernew.setSelection(false);
					btn_sync.setSelection(false);
				}
			}
		});

		tree.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				// Selection events also fire on row clicks; detail equals SWT.CHECK only when a
				// checkbox is toggled. The new state is pushed down to all descendants, while
				// parents are not updated.
				if (event.detail == SWT.CHECK) {
					TreeItem item = (TreeItem) event.item;
					boolean checked = item.getChecked();
					checkItems(item, checked);
				}
			}
		});
		return container;
	}
	
	/**
	 * Expansion happens inside the innermost loop, so a branch is expanded only if it reaches a
	 * third level. With the root, shop and account levels built by setMenuTree, this expands the
	 * root and every shop that has at least one account.
	 */
	public void init() {
		
		for(TreeItem item : tree.getItems()) {
			for(TreeItem item1 : item.getItems()) {
				for(TreeItem item2 : item1.getItems()) {
					item.setExpanded(true);		
					item1.setExpanded(true);
					item2.setExpanded(true);
				}
			}
		}
		
	}
		
	/**
	 * Recursively forces the whole subtree to the same checked state and clears any grayed
	 * (partial) mark. Checking a shop node therefore selects all of its accounts.
	 */
	public void checkItems(TreeItem item, boolean checked) {
		item.setGrayed(false);
		item.setChecked(checked);
		TreeItem[] items = item.getItems();		
		for (int i = 0; i < items.length; i++) {
			checkItems(items[i], checked);
		}
	}
	
	/**
	 * Builds one root item, one child per shop code and one grandchild per account record. A shop
	 * code appears only if it is both in the PRODUCT_SHOP common-code list and among the
	 * registered accounts.
	 */
	public void setMenuTree() {
			
			TreeItem trtmMenu = new TreeItem(tree, SWT.NONE);
			trtmMenu.setText(new String[] { "전체","","","","","" });

			try {
				List<ShoppingMallDetailDto> list = ShopCommonDao.get().ShoppingMallDetailList();
				//사이트	사이트id	닉네임	상태 VENDORID SHOPSEQ SUPPSTDITEM SUPPSTDRATI			
				Map<String, Map<String, List<ShoppingMallDetailDto>>> mapList = list.stream()
							.collect(Collectors.groupingBy(ShoppingMallDetailDto::getShopcd
									, Collectors.groupingBy(ShoppingMallDetailDto::getShoppingid )));
								
				List<String> items = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream()
						.map(p -> p.getCode()).collect(Collectors.toList());	

				// Sorting the codes puts the shop nodes in ascending code order.
				Collections.sort(items);
				
				for(String shopid : items) {	
					
					Map<String, List<ShoppingMallDetailDto>> map = new LinkedHashMap<>();		

					// Skips codes with no registered accounts, so no empty shop node is created.
					if(mapList.get(shopid)==null) {
						continue;
					}
					
					// Copying the sorted entries into a LinkedHashMap keeps the shopping ids in
					// ascending key order for the loop below.
					mapList.get(shopid).entrySet().stream()
						.sorted(Map.Entry.<String, List<ShoppingMallDetailDto>>comparingByKey())
						.forEachOrdered(x-> map.put(x.getKey(), x.getValue()));	
					
					TreeItem trtmshop = new TreeItem(trtmMenu, SWT.NONE);
					
					for(String shopUserID : map.keySet()) {	
						List<ShoppingMallDetailDto> listdto = map.get(shopUserID);		
						
						// The shop node's label is rewritten for each shopping id, so it ends up
						// showing the name from the first record of the last id group.
						trtmshop.setText(new String[] {listdto.get(0).getShopnm(),"","","","","" });

						for(ShoppingMallDetailDto dto : listdto) {
							TreeItem trtmshoppingid = new TreeItem(trtmshop, SWT.NONE);
							// The 15 values line up with the 15 columns declared in
							// createDialogArea. Index 3 (status) is always left empty here.
							trtmshoppingid.setText(new String[] {dto.getShopnm(), dto.getShoppingid(), dto.getNicknm1(),"",dto.getApikey(), dto.getShopcd(), dto.getPassword(), dto.getAuthkey1() , dto.getAuthkey2() , dto.getVendorId(), dto.getShopseq() , dto.getSuppstditem(), dto.getSuppstdrati() , dto.getEditauthkey1(), dto.getEditapikey()});
						}					
					}
				}
			
			} catch (Exception e) {
				// A failure is only printed; the tree keeps whatever nodes were added before it.
				e.printStackTrace();
			}
			
		}
	
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE); 
		super.configureShell(newShell);
	}
	

	@Override
	protected Point getInitialSize() {
		// The size fits the absolute layout, whose lowest control ends at y 573.
		return new Point(730, 750);
	}

	
	int sendFailCnt = 0;

	String errortext = "";
		
	@Override
	protected void okPressed() {
				
		try {
			
			// Without automatic confirmation the user is asked to confirm before collection. The
			// dialog still closes through super.okPressed whether the user answers no, collection
			// runs, or an error is shown.
			boolean orderconf = btn_orderconf.getSelection();//주문확인 처리
			
			if(orderconf) {
				send11stProduct();				
			}else {//주문확인 하지 않는 경우
				if(MessageDialog.openQuestion(getShell(), TITLE, "주문확인 자동처리를 선택하지 않으셨습니다. \n주문확인시 직접 사이트에 들어가셔서 진행하셔야 됩니다.\n그래도 진행하시겠습니까??")) {
					send11stProduct();
				}				
			}

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
		super.okPressed();
	}
	
	int orderConfCnt=0;//주문
	int ordernewProgressMax = 100;
	int orderconfProgressMax = 100;
	int ordersyncProgressMax = 100;
	
	/**
	 * Visits only the children of the root item, then their children, so only account-level check
	 * states matter. Every checked account must have an API key or a password, otherwise the whole
	 * selection is rejected. An empty result is also turned into an exception, so callers never
	 * receive an empty list.
	 */
	public List<ShopOrderMstDto> getSelectItemList(boolean dateset) throws Exception{
		
		List<ShopOrderMstDto> params = new ArrayList<>(); 
		//메뉴 전체를 의미
		for(TreeItem item : tree.getItems()[0].getItems()) {//메인사이트
			for(TreeItem item1 : item.getItems()) {//쇼핑몰 아이디
				
				// The start date is reset for each account, so the cap applied below affects only
				// that account.
				String date = dateFrom;
			
				if(item1.getChecked()) {		

					// Index 4 is the apikey column and index 6 is the password column; an account
					// passes if either is non-blank.
					if(item1.getText(4).trim().length() == 0 && item1.getText(6).trim().length()==0) {
						throw new Exception(item1.getText(1) + "API KEY 또는 패스워드 가 없습니다. ");
					}
										
					ShopOrderMstDto dto = new ShopOrderMstDto();
					//shopcd, shop_userid, shopnm, shopPw, apikey, authkey
					dto.setShopid(item1.getText(5));
					dto.setShop_userid(item1.getText(1));
					dto.setShopnm(item1.getText());	
					dto.setShopPw(item1.getText(6));
					dto.setApikey(item1.getText(4));
					dto.setAuthkey1(item1.getText(7));
					dto.setAuthKey2(item1.getText(8));					
					dto.setVendorId(item1.getText(9));					
					dto.setShopseq(item1.getText(10));					
					dto.setSuppstditem(item1.getText(11));
					dto.setSuppstdrati(item1.getText(12));
					dto.setNickname(item1.getText(2));
					
					// For these three shop codes the start date is limited by the system setting.
					// When Ordimptper exceeds 30, the start becomes today minus 29 days. For
					// example, Ordimptper 60 gives a range starting 29 days back, while 30 or less
					// keeps dateFrom.
					if(item1.getText(5).equals("shop0075") || item1.getText(5).equals("shop0273") || item1.getText(5).equals("shop0287") )
					{	
						try {
							ShopPreferencesDto dto1 = ShopCommonDao.get().getSystemConf();
							if(Integer.parseInt(dto1.getOrdimptper()) > 30)
							{
								Calendar calender_dateTime_from =  Calendar.getInstance();
								calender_dateTime_from.add(Calendar.DAY_OF_MONTH, -29);		
								Date date_from = calender_dateTime_from.getTime();
								date = new SimpleDateFormat("yyyyMMdd").format(date_from);
							}							
						} catch (Exception e) {
							// Any failure, including a missing or non-numeric Ordimptper, is
							// reported as a request to save the general settings first.
							throw new Exception("환경설정에서 일반을 저장하신 후에 진행하여 주시기 바랍니다.");
						}						
					}
					
					// Appending "0000" and "2359" turns the day strings into the first and last
					// minute of the range, so yyyyMMdd becomes yyyyMMdd0000 and yyyyMMdd2359.
					dto.setStartDt(date.concat("0000"));
					dto.setEndDt(dateTo.concat("2359"));
					// The explicit date option overrides both ends, including the capped start
					// date above.
					if(dateset) {//시스템설정을 무시하고 날짜로 오는 경우
						dto.setStartDt(dateFrom2.concat("0000"));
						dto.setEndDt(dateTo2.concat("2359")); 
					}					
					dto.setEDITAUTHKEY1(item1.getText(13));
					dto.setEDITAPIKEY(item1.getText(14));
					
					params.add(dto);
				}
			}
		}
		
		if(params.size()==0) {
			throw new Exception("선택한 데이타가 없습니다.");
		}
		return params;
	}
	
	private void send11stProduct() {
		
		// Option states are read once here, so changes made during collection have no effect on
		// this run.
		boolean ordernew = btn_ordernew.getSelection();//신규주문
		boolean sync = btn_sync.getSelection();//주문 동기화
		boolean orderconf = btn_orderconf.getSelection();//주문확인
		boolean dateset = btn_dateset.getSelection();//날짜셋팅
				
		List<ShopOrderMstDto> list = null;
		
		try {
			list = getSelectItemList(dateset);
		} catch (Exception e) {
			// Validation messages thrown by getSelectItemList are shown as information and stop
			// the run before any network call.
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			return;
		}

		if(list == null || list.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰을 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}		
		
		getOrderData(list, ordernew, sync, orderconf);
		
	}
	
	/**
	 * The progress bar maximum is the account count. Each account runs inside its own try block,
	 * so one failing account is logged and the loop moves on to the next.
	 */
	private void getOrderData(List<ShopOrderMstDto> list, boolean ordernew, boolean sync, boolean orderconf) {
		
		//데이타 수집이다.	
		int maxcount = list.size();//쇼핑몰 카운트		
		int count = 0;
		
		//전체 결과를 위해서
		int tot_newordcnt = 0;
		int tot_sycordcnt = 0;
		YDMAProgressBar.get().start("데이타 수집", maxcount, 100, true);		
		for(ShopOrderMstDto dto : list) {
			String shopinfo = String.format("(%s-%s) %s", dto.getShopnm(), dto.getNickname(), dto.getShop_userid());
			try {
				
				int newordcnt = 0;//주문 받은 건수
				int sycordcnt = 0;//동기화된 건수
				
				// Starts empty, so sync receives an empty list when new-order collection is off or
				// finds nothing.
				List<ShopOrderMstDto> resultList = new ArrayList<>();//리턴을 위해 사용하는 리스트

				if(ordernew) {//신규주문
					YDMAProgressBar.get().setValue(new StringBuilder(String.valueOf(shopinfo)).append(" ID 주문 정보 수집을 시작합니다.").toString(), count);
					resultList = MLinkOrderConnection.get().getOrderNew(dto);
					//신규주문 정보를 추출하고 상품정보를 넘긴다. 동기화를 위해서
					
						newordcnt = resultList.size();//주문 받은 건수
						
							if(newordcnt > 0) {
							// Orders are saved before confirmation, so they stay stored even if
							// confirmation then throws.
							ShopOrderDao.get().SaveOrderCreate(resultList, false);//신규등록하는 부분
								
								for(int index = 0; index < resultList.size(); index++) {
									YDMAProgressBar.get().setValue(
										String.format(" -> 주문(%s)을 저장하였습니다. %s,%s(%s) %s 원", 
											resultList.get(index).getMall_product_id(),
											resultList.get(index).getP_product_name(),
											resultList.get(index).getP_sku_value(),
											resultList.get(index).getSale_cnt(),
											resultList.get(index).getTotal_cost()), count
									);
								}
								
								//주문확인
								if(orderconf)
								{
									YDMAProgressBar.get().setValue(String.format(" -> 확인(%s)처리를 시작합니다.", dto.getNickname()), count);
									// The confirm result replaces resultList, so sync works on the
									// list returned by confirmation rather than the saved list.
									resultList = MLinkOrderConnection.get().getOrderConf(dto, resultList);
								}
								
							}
				}
		
				if(sync) {//동기화
					YDMAProgressBar.get().setValue(String.format(" -> 동기화(%s)를 시작합니다.", dto.getNickname()), count);
					// An exception from the calls above jumps to the catch block, which skips this
					// account's sync and leaves its counts out of the totals.
					sycordcnt = MLinkOrderConnection.get().getOrderSync(dto, resultList);
				}
				
				// Progress advances only for accounts that finish without an exception.
				count++;
				YDMAProgressBar.get().setValue(String.format(" [결과]수집된 신규주문 %s건, 동기화 건수 %s건 입니다. 수집건과 동기화건이 다를 경우 문의바랍니다.", newordcnt, sycordcnt), count);					
				
				YDMAProgressBar.get().setValue(new StringBuilder(String.valueOf(shopinfo)).append(" ID 주문 정보 수집을 종료합니다.").toString(), count);
				YDMAProgressBar.get().setValue("---------------------------------------------------------------------------------------", count);
				
				tot_newordcnt = tot_newordcnt + newordcnt;
				tot_sycordcnt = tot_sycordcnt + sycordcnt;
				
			} catch (Exception ex) {
				ex.printStackTrace();
				
				// The error line is reported at the current count, without advancing it.
				YDMAProgressBar.get().setValue(new StringBuilder(String.valueOf(shopinfo)).append(String.format("에러발생 :%s", ex.getMessage())).toString(), count);
				
			}
		}	
		
		//전체 결과 리포팅
		YDMAProgressBar.get().setValue(String.format("[전체결과]수집된 신규주문 %s건, 동기화 건수 %s건 입니다. 수집건과 동기화건이 다를 경우 문의바랍니다.", tot_newordcnt, tot_sycordcnt), count);
		
	}
	
	@Override
	protected void cancelPressed() {		
		super.cancelPressed();
	}
	
	Button btn_ok = null;
	Button btn_cancel = null;
	Button btn_help = null;
	private Tree tree;	
	
	/**
	 * Opens the help page through YDMAHttpUtil.browser.
	 */
	protected void helpPressed() {
		YDMAHttpUtil.browser("https://support.example/help/order-upload");
	}
	
	/**
	 * Routes the three button ids to their handlers; any other id is ignored.
	 */
	@Override 
    protected void buttonPressed(int buttonId) { 
        switch (buttonId) { 
        case IDialogConstants.OK_ID: // ok 
            okPressed(); 
            break; 
        case IDialogConstants.CANCEL_ID: // cancel 
            cancelPressed(); 
            break; 
        case IDialogConstants.HELP_ID: // help
        	helpPressed();
        	break;
        } 
    }
	
	@Override 
    protected void createButtonsForButtonBar(Composite parent) { 
			
				// Created in the order help, collect, close, and none of the three is the default
				// button.
				btn_help = createButton(parent, IDialogConstants.HELP_ID, "도움말", false);
				btn_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/help_20.png"));		
	        	btn_ok = createButton(parent, IDialogConstants.OK_ID, "주문수집", false);
				btn_ok.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
				btn_ok.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						
					}
				});
				btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N상품검색.png"));
				btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
				btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));		
	}

}
