/*
 * Shows a dialog where the user ticks shopping-mall accounts in a checkable tree, then collects
 * new orders, optionally confirms them, and syncs order status for each ticked account, reporting
 * progress through the shared YDMAProgressBar. createDialogArea builds the tree from shop detail
 * rows, with hidden columns holding each account's keys, and wires the option checkboxes.
 * okPressed reads the options, getSelectItemList turns ticked leaf rows into ShopOrderMstDto
 * requests with a date range, and getOrderData sends each request through MLinkOrderConnection and
 * ShopOrderDao. It then asks the opener to rebind its data.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.shop.mlink.MLinkOrderConnection;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMAProgressBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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

public class OrderListUpload11stDetail extends CommandDialog {

	String TITLE = "쇼핑몰 주문업로드";

	OrderListUpload11stManager opener;
	/**
	 * Default query range. Each value gets a four-digit time suffix appended, and one branch
	 * replaces the start with a yyyyMMdd string, so callers pass day strings in that form.
	 */
	String dateFrom;
	String dateTo;
	/**
	 * Alternative range, used for every account instead of the defaults when btn_dateset is
	 * ticked.
	 */
	String dateFrom2;
	String dateTo2;

	Button btn_auto;
	Button btn_noauto;
	Button btn_allcheck;
	Button btn_ordernew;
	Button btn_orderconf;
	Button btn_sync;
	Button btn_dateset;

	static String host;

	public OrderListUpload11stDetail(Shell parentShell, OrderListUpload11stManager opener, String dateFrom, String dateTo, String dateFrom2, String dateTo2) {
		super(parentShell);

		this.opener = opener;
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;

		this.dateFrom2 = dateFrom2;
		this.dateTo2 = dateTo2;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// With a null layout, every child below is placed by absolute bounds, and getInitialSize
		// must leave room for them.
		container.setLayout(null);

		Composite composite = new Composite(container, SWT.NONE);
		composite.setBounds(10, 10, 700, 35);

		btn_auto = new Button(composite, SWT.RADIO);
		btn_auto.setBounds(5, 5, 124, 20);
		btn_auto.setText("자동 주문 수집");
		btn_auto.setSelection(true);

		Composite composite_1 = new Composite(container, SWT.NONE);
		composite_1.setBounds(10, 51, 700, 400);

		// SWT.CHECK gives each row a checkbox, and getChecked on leaf rows decides which accounts
		// are processed.
		tree = new Tree(composite_1, SWT.BORDER | SWT.CHECK | SWT.FULL_SELECTION | SWT.MULTI);
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));
		tree.setLinesVisible(true);
		tree.setBounds(10, 10, 680, 380);
		tree.setHeaderVisible(true);

		TreeColumn trclmnMenu = new TreeColumn(tree, SWT.CENTER);
		trclmnMenu.setText("메뉴");
		trclmnMenu.setWidth(200);

		TreeColumn trclmnSite = new TreeColumn(tree, SWT.CENTER);
		trclmnSite.setText("사이트/ID");
		trclmnSite.setWidth(221);

		TreeColumn trclmnNick = new TreeColumn(tree, SWT.CENTER);
		trclmnNick.setText("별칭");
		trclmnNick.setWidth(127);

		TreeColumn trclmnStatus = new TreeColumn(tree, SWT.CENTER);
		trclmnStatus.setText("상태");
		trclmnStatus.setWidth(117);

		// This and the following zero-width columns hide account data in the row.
		// getSelectItemList reads it by index: 4 apikey, 5 shop code, 6 password, 7 and 8 auth
		// keys, 9 vendor id, 10 shop seq, 11 and 12 supp fields, 13 edit auth key, 14 edit api
		// key. Reordering columns breaks that mapping.
		TreeColumn treeColumn = new TreeColumn(tree, SWT.CENTER);
		treeColumn.setText("apikey");
		treeColumn.setWidth(0);

		TreeColumn treeColumn1 = new TreeColumn(tree, SWT.CENTER);
		treeColumn1.setText("shopcd");
		treeColumn1.setWidth(0);

		TreeColumn treeColumn2 = new TreeColumn(tree, SWT.CENTER);
		treeColumn2.setText("passwd");
		treeColumn2.setWidth(0);

		TreeColumn treeColumn3 = new TreeColumn(tree, SWT.CENTER);
		treeColumn3.setText("authkey1");
		treeColumn3.setWidth(0);

		TreeColumn treeColumn4 = new TreeColumn(tree, SWT.CENTER);
		treeColumn4.setText("authkey2");
		treeColumn4.setWidth(0);
		
		TreeColumn treeColumn5 = new TreeColumn(tree, SWT.CENTER);
		treeColumn5.setText("VENDORID");
		treeColumn5.setWidth(0);
		
		TreeColumn treeColumn6 = new TreeColumn(tree, SWT.CENTER);
		treeColumn6.setText("SHOPSEQ");
		treeColumn6.setWidth(0);
		
		TreeColumn treeColumn7 = new TreeColumn(tree, SWT.CENTER);
		treeColumn7.setText("SUPPSTDITEM");
		treeColumn7.setWidth(0);
		
		TreeColumn treeColumn8 = new TreeColumn(tree, SWT.CENTER);
		treeColumn8.setText("SUPPSTDRATI");
		treeColumn8.setWidth(0);
		
		TreeColumn treeColumn9 = new TreeColumn(tree, SWT.CENTER);
		treeColumn9.setText("EDITAUTHKEY1");
		treeColumn9.setWidth(0);
		
		TreeColumn treeColumn10 = new TreeColumn(tree, SWT.CENTER);
		treeColumn10.setText("EDITAPIKEY");
		treeColumn10.setWidth(0);
	
		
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

		// When ticked, getSelectItemList uses dateFrom2/dateTo2 for every account, overriding the
		// defaults and the 30-day clamp.
		btn_dateset = new Button(container, SWT.CHECK);
		btn_dateset.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		btn_dateset.setBounds(30, 553, 250, 20);
		btn_dateset.setText("선택한 날짜로 조회하기(시스템 설정 무시)");
		btn_dateset.setSelection(false);

		// The tree must be filled before init runs, because init only expands items that already
		// exist.
		setMenuTree();
		init();

		// The master checkbox copies its state onto the three sub-options only. Each can still be
		// toggled on its own afterwards, and btn_dateset is not affected.
		btn_allcheck.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				Button btn = (Button) e.getSource();
				if (btn.getSelection()) {
					btn_ordernew.setSelection(true);
					btn_orderconf.setSelection(true);
					btn_sync.setSelection(true);
				} else {
					btn_ordernew.setSelection(false);
					btn_orderconf.setSelection(false);
					btn_sync.setSelection(false);
				}

			}
		});

		tree.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event1) {
				// if an item was checked
				if (event1.detail == SWT.CHECK) {
					TreeItem item = (TreeItem) event1.item;
					boolean checked = item.getChecked();
					checkItems(item, checked);
				}
			}

		});

		return container;
	}

	/**
	 * Because the loops are nested, a root or shop node is expanded only when it has at least one
	 * grandchild. A shop node whose accounts have no children stays collapsed unless another
	 * branch reaches it.
	 */
	public void init() {
		for (TreeItem o : tree.getItems()) {
			for (TreeItem o1 : o.getItems()) {
				for (TreeItem o2 : o1.getItems()) {
					o.setExpanded(true);
					o1.setExpanded(true);
					o2.setExpanded(true);
				}
			}
		}
	}

	/**
	 * Sets the state on the item and, recursively, on every descendant. Grayed is cleared so no
	 * partial state is shown after a cascade.
	 */
	public void checkItems(TreeItem item, boolean checked) {
		item.setGrayed(false);
		item.setChecked(checked);
		TreeItem[] items = item.getItems();
		for (int i = 0; i < items.length; i++)
			checkItems(items[i], checked);
	}

	/**
	 * Builds three levels: the root "전체", one node per shop code that has detail rows, and one
	 * leaf per detail row carrying all fifteen column values. Shop nodes follow the sorted
	 * PRODUCT_SHOP code list.
	 */
	public void setMenuTree() {
		TreeItem trtmNewTreeitem = new TreeItem(tree, SWT.NONE);

		trtmNewTreeitem.setText(new String[] { "전체", "", "", "", "", "" });

		try {
			List<ShoppingMallDetailDto> list = ShopCommonDao.get().ShoppingMallDetailList();
			// Nested grouping gives shop code, then shopping ID, then the detail rows, so several
			// rows for the same login stay together.
			Map<String, Map<String, List<ShoppingMallDetailDto>>> mapList = list.stream().collect(Collectors.groupingBy(ShoppingMallDetailDto::getShopcd,
					Collectors.groupingBy(ShoppingMallDetailDto::getShoppingid)));

			List<String> items = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream().map(p -> p.getCode()).collect(Collectors.toList());
			// Codes are sorted as strings, so a code list of shop0287, shop0075 yields shop0075
			// first.
			Collections.sort(items);

			for (String shopid : items) {

				Map<String, List<ShoppingMallDetailDto>> map = new LinkedHashMap<>();

				// Codes with no detail rows are skipped, so no empty shop node is created.
				if (mapList.get(shopid) == null) {
					continue;
				}

				// Sorting by shopping ID into a LinkedHashMap keeps that order for the loop below,
				// and leaves appear grouped by login.
				mapList.get(shopid).entrySet().stream().sorted(Map.Entry.<String, List<ShoppingMallDetailDto>>comparingByKey())
						.forEachOrdered(x -> map.put(x.getKey(), x.getValue()));

				TreeItem trtmNewTreeitem_1 = new TreeItem(trtmNewTreeitem, SWT.NONE);

				for (String shopUserID : map.keySet()) {

					List<ShoppingMallDetailDto> listdto = map.get(shopUserID);
					// Runs once per shopping ID, so the shop node ends with the shop name of the
					// first row of the last login in sorted order.
					trtmNewTreeitem_1.setText(new String[] { listdto.get(0).getShopnm(), "", "", "", "", "" });

					for (ShoppingMallDetailDto dto : listdto) {
						TreeItem trtmNewTreeitem_2 = new TreeItem(trtmNewTreeitem_1, SWT.NONE);
						// Fifteen values, one per column, in the index order read back by
						// getSelectItemList.
						trtmNewTreeitem_2.setText(new String[] { dto.getShopnm(), dto.getShoppingid(), dto.getNicknm1(), "", dto.getApikey(), dto.getShopcd(), dto.getPassword(), dto.getAuthkey1(), dto.getAuthkey2() ,dto.getVendorId(),dto.getShopseq(), dto.getSuppstditem(), dto.getSuppstdrati()
								, dto.getEditauthkey1() ,dto.getEditapikey() });
					}

				}

			}
		} catch (Exception e) {
			// On failure the error is only printed, and the tree keeps the root plus any nodes
			// already added.
			e.printStackTrace();
		}

	}

	int sendFailCnt = 0;
	String errortext = "";

	/**
	 * If automatic order confirmation is off, the user is asked before collecting. super.okPressed
	 * closes the dialog in every case, including a "No" answer or a caught error.
	 */
	@Override
	protected void okPressed() {

		try {
			boolean orderconf = btn_orderconf.getSelection();
			if (orderconf) {
				send11stProduct();
			} else {
				if (MessageDialog.openQuestion(getShell(), TITLE, "주문확인 자동처리를 선택하지 않으셨습니다. \n주문확인 미선택 시 사이트에서 직접 진행하셔야 됩니다.\n계속 진행하시겠습니까?")) {
					send11stProduct();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
		super.okPressed();
	}
	int orderConfCnt = 0;

	int ordernewProgressMax = 100;
	int orderconfProgressMax = 100;
	int ordersyncProgressMax = 100;

	/**
	 * Walks only the root's grandchildren, the account leaves, and builds one request per ticked
	 * leaf. It throws a message exception when a ticked row has neither API key nor password, or
	 * when nothing is ticked.
	 */
	public List<ShopOrderMstDto> getSelectItemList(boolean dateset) throws Exception {

		List<ShopOrderMstDto> params = new ArrayList<>();

		TreeItem trtmNewTreeitem_menu = tree.getItems()[0];

		for (TreeItem trtmNewTreeitem : trtmNewTreeitem_menu.getItems()) {

			for (TreeItem dto : trtmNewTreeitem.getItems()) {

				// Reset per leaf so a clamped start date for one shop does not carry over to the
				// next account.
				String date = dateFrom;

				if (dto.getChecked()) {
					
					// The row is rejected only when both the API key and the password are blank;
					// either one is enough.
					if (dto.getText(4).trim().length() == 0 && dto.getText(6).trim().length() == 0) {
						throw new Exception(dto.getText(1) + "API KEY 또는 패스워드 가 없습니다. ");
					}

					ShopOrderMstDto shopOrderMstDto = new ShopOrderMstDto();
					shopOrderMstDto.setShopid(dto.getText(5));
					shopOrderMstDto.setShop_userid(dto.getText(1));
					shopOrderMstDto.setShopnm(dto.getText());
					shopOrderMstDto.setShopPw(dto.getText(6));
					shopOrderMstDto.setApikey(dto.getText(4));
					shopOrderMstDto.setAuthkey1(dto.getText(7));
					shopOrderMstDto.setAuthKey2(dto.getText(8));
					shopOrderMstDto.setVendorId(dto.getText(9));
					shopOrderMstDto.setShopseq(dto.getText(10));
					shopOrderMstDto.setSuppstditem(dto.getText(11));
					shopOrderMstDto.setSuppstdrati(dto.getText(12));
				
					shopOrderMstDto.setNickname(dto.getText(2));

					// For these three shop codes, the configured import period is read from system
					// settings. If it exceeds 30, the start moves to 29 days before today, a
					// 30-day window counting today. For example, a period of 45 gives today minus
					// 29 days, while a period of 30 or less keeps dateFrom.
					if (dto.getText(5).equals("shop0075") || dto.getText(5).equals("shop0273") || dto.getText(5).equals("shop0287")) {
						try {
							ShopPreferencesDto shopPreferencesDto = ShopCommonDao.get().getSystemConf();
							int ordimptper = Integer.parseInt(shopPreferencesDto.getOrdimptper());
							if (ordimptper > 30) {

								Calendar calender_dateTime_from = Calendar.getInstance();
								calender_dateTime_from.add(Calendar.DATE, -29);

								Date date_from = calender_dateTime_from.getTime();
								date = new SimpleDateFormat("yyyyMMdd").format(date_from);
							}
						} catch (Exception e) {
							// Any failure here, including a non-numeric period, is reported as the
							// settings-not-saved message and stops the whole selection.
							throw new Exception("환경설정에서 일반을 저장하신 후에 진행하여 주시기 바랍니다.");
						}
					}
					// Start is 00:00 of the start day and end is 23:59 of the end day, e.g.
					// yyyyMMdd plus "0000" and yyyyMMdd plus "2359".
					shopOrderMstDto.setStartDt(date.concat("0000"));
					shopOrderMstDto.setEndDt(dateTo.concat("2359"));

					if (dateset) {
						shopOrderMstDto.setStartDt(dateFrom2.concat("0000"));
						shopOrderMstDto.setEndDt(dateTo2.concat("2359"));
					}

					shopOrderMstDto.setEDITAUTHKEY1(dto.getText(13));
					shopOrderMstDto.setEDITAPIKEY(dto.getText(14));

					params.add(shopOrderMstDto);
				}
			}

		}
		
		if(params.size() == 0) {
			throw new Exception("선택한 데이타가 없습니다.");
		}

		return params;
	}

	/**
	 * Reads all option states before building requests. Any exception from getSelectItemList is
	 * shown as an information message and stops the run, so no account is processed.
	 */
	private void send11stProduct() {

		boolean ordernew = btn_ordernew.getSelection();
		boolean sync = btn_sync.getSelection();
		boolean orderconf = btn_orderconf.getSelection();
		boolean dateset = btn_dateset.getSelection();

		List<ShopOrderMstDto> list = null;
		try {
			list = getSelectItemList(dateset);
		} catch (Exception e1) {
			MessageDialog.openInformation(getShell(), TITLE, e1.getMessage());
			return;
		}

		if (list == null || list.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰을 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		} else {
			getOrderData(list, ordernew, sync, orderconf);
		}

	}

	/**
	 * 주문 데이터를 조회하고 결과를 출력합니다.
	 * 
	 * @param list     대상 쇼핑몰 주문 리스트
	 * @param ordernew 신규 주문 수집 여부
	 * @param sync     주문 상태 동기화 여부
	 * @param orderconf 주문 확인 처리 여부
	 */
	private void getOrderData(List<ShopOrderMstDto> list, boolean ordernew, boolean sync, boolean orderconf) {

		// Progress maximum is the number of accounts. Each account is handled in its own try, so a
		// failure logs an error line and the loop continues with the next one.
		int maxcount = list.size();
		int count = 0;
		int tot_newordcnt = 0;
		int tot_sycordcnt = 0;
		YDMAProgressBar.get().start("데이터 수집", maxcount, 100, true);

		String shopinfo = "";
		for (ShopOrderMstDto dto : list) {
			shopinfo = String.format("[%s - %s(%s)]", dto.getShopnm(), dto.getShop_userid(), dto.getNickname());
			try {
				int newordcnt = 0;

				List<ShopOrderMstDto> resultList = new ArrayList<ShopOrderMstDto>();
				// 신규주문 가져오기
				if (ordernew) {
					setValue(shopinfo + " 주문 수집을 시작합니다.", count);
					// Only the new-order list is fetched; an empty result skips saving and
					// confirmation.
					resultList = MLinkOrderConnection.get().getOrderNew(dto);
					newordcnt = resultList.size();

					if (newordcnt > 0) {
						// Orders are saved before confirmation, so a confirmation failure still
						// leaves them stored.
						ShopOrderDao.get().SaveOrderCreate(resultList, false);
						logOrderDetails(resultList, count, "ORD_COL", "주문을 수집하였습니다.", "성공");

						// 주문확인이 체크되있으면 주문 확인 처리
						if (orderconf) {
							// The confirmed list replaces resultList, so sync below receives the
							// confirmation result.
							resultList = MLinkOrderConnection.get().getOrderConf(dto, resultList);
							logOrderDetails(resultList, count, "ORD_CON", "주문을 확인하였습니다.", "성공");
						}
					}
				}

				// 히스토리 동기화
				if (sync) {
					// Sync receives whatever resultList holds at this point: an empty list when
					// new-order collection is off, otherwise the new or confirmed orders. Its
					// return value replaces resultList.
					resultList = MLinkOrderConnection.get().getOrderSync2(dto, resultList);
					if (!resultList.isEmpty()) {
						logOrderDetails(resultList, count, "ORD_SYN", "동기화를 완료하였습니다.", "성공");
					}
				}

				// Incremented only after success; a failing account leaves the progress value
				// where it was.
				count++;

				String result = String.format(" → [결과] 신규주문 %s건, 동기화 %s건", newordcnt, resultList.size());
				setValue(result, count);

				setValue(shopinfo + " 주문 수집을 종료합니다.", count);

				setValue("---------------------------------------------------------------------------------------", count);

				tot_newordcnt = tot_newordcnt + newordcnt;
				// With sync off, resultList still holds the collected orders, so their count is
				// added here too. For example, 3 new orders with sync off gives "동기화 3건".
				tot_sycordcnt = tot_sycordcnt + resultList.size();

			} catch (Exception e) {

				e.printStackTrace();
				setValue(shopinfo + String.format(" 에러발생 : %s", e.getMessage()), count);
				YDMAProgressBar.get().setValue("---------------------------------------------------------------------------------------", count);
			}
		}

		setValue(String.format("[전체결과] 신규주문 %s건, 동기화 %s건입니다.", tot_newordcnt, tot_sycordcnt), count);

		// Called once after all accounts, so the opener refreshes even when some accounts failed.
		opener.bindData();
	}

	/**
	 * 주문 결과 로그를 출력합니다.
	 * 
	 * @param resultList 로그를 기록할 주문 리스트
	 * @param count      작업 카운트
	 * @param jobType    작업 구분 (ORD_COL, ORD_CON, ORD_SYN 등)
	 * @param header     타이틀 메시지
	 * @param status     결과 상태 (미사용)
	 */
	private void logOrderDetails(List<ShopOrderMstDto> resultList, int count, String jobType, String header, String status) {

		// Empty or null results print nothing, not even the header line.
		if (resultList == null || resultList.isEmpty()) {
			return;
		}

		setValue(String.format(" → %s", header), count);

		for (ShopOrderMstDto dto : resultList) {
			String p_sku_value = dto.getP_sku_value();
			// The SKU part is added with its separator only when a value exists, so rows without
			// one read "name | count | cost".
			String skuTxt = (p_sku_value == null || p_sku_value.isEmpty()) ? "" : (" | " + p_sku_value);

			// 기본 정보 (예: 상품명 | 수량 | 금액)
			String baseText = String.format("%s%s | %s개 | %s원", dto.getP_product_name(), skuTxt, dto.getSale_cnt(), dto.getTotal_cost());

			// UI에는 성공 상태와 함께 표시
			YDMAProgressBar.get().setValueOrder("     " + baseText, count, dto, jobType, "성공", baseText, false);
		}
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	Button btn_ok = null;
	Button btn_cancel = null;
	Button btn_help;
	private Tree tree;
	
	/**
	 * Opens the help article for this screen and sub key in a browser, and does nothing when no
	 * URL is found.
	 */
	protected void helpPressed() {
	   // 현재 화면 이름
	    String screenName = "OrderListUpload11stManager"; 
	    // 세부 화면 식별자
	    String subKey = "OrderListUpload11stDetail"; 

	    // 매니저를 통해 URL 가져오기
	    String url = MLinkHelpArticleManager.getUrl(screenName, subKey);

	    if (url != null) {
	        YDMAHttpUtil.browser(url);
	    }
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// HELP_ID is routed to helpPressed here, and unknown ids are ignored.
		switch (buttonId) {
		case OK_ID:
			okPressed();			
			break;
		case CANCEL_ID:
			cancelPressed();
			break;
		case HELP_ID:
			helpPressed();
			break;
		default:
			break;
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		// Buttons are created in this order: help, collect (OK) and close (cancel).
		btn_help = createButton(parent, HELP_ID, "도움말", false);
		btn_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));

		btn_ok = createButton(parent, OK_ID, "주문수집", false);
		btn_ok.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		btn_ok.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

			}
		});
		btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N상품검색.png"));

		btn_cancel = createButton(parent, CANCEL_ID, "닫기", false);
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed size that fits the absolutely placed controls; the lowest checkbox ends near y
		// 573.
		return new Point(730, 750);
	}

	/**
	 * Sends a message and progress value to the shared progress bar.
	 */
	private void setValue(String message, int value) {
		YDMAProgressBar.get().setValue(message, value);
	}
}
