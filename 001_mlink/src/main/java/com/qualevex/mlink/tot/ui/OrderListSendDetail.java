/*
 * Lets the user pick shopping-mall accounts in a checkbox tree and pushes the shipping data
 * already stored for a date range to each chosen mall. createDialogArea builds a three-level tree
 * (an "all" node, one node per shop code, one leaf per account) whose zero-width columns carry
 * each account's credentials, and ticking a node ticks its whole subtree. Pressing the start
 * button runs send11stProduct, which turns the ticked leaves into order DTOs through
 * getSelectItemList, loads the stored output orders for the dialog's dates and hands each
 * account's pending rows to that shop's command looked up with the code "403". Rows that come back
 * with result code "1" are saved and reported on a shared progress bar, and the dialog then closes
 * whatever the outcome.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopOrderContext;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class OrderListSendDetail extends CommandDialog {

	String TITLE = "쇼핑몰 주문보내기";
	OrderListUpload11stManager opener;
	/**
	 * Period given by the caller; getSelectItemList appends time suffixes to both before they
	 * reach the order query.
	 */
	String dateFrom, dateTo;
	static String host;

	/**
	 * The dates are stored as passed; they are only read when the start button is pressed, not
	 * while the tree is built.
	 */
	public OrderListSendDetail(Shell shell, OrderListUpload11stManager opener, String startDate, String endDate) {
		super(shell);
		this.opener = opener;
		this.dateFrom = startDate;
		this.dateTo = endDate;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		{
			Composite composite = new Composite(container, SWT.NONE);
			composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite.setLayout(new GridLayout(1, false));

			Label lblNewLabel = new Label(composite, SWT.NONE);
			lblNewLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
			lblNewLabel.setText("출고정보(송장번호 등)를 실제로 사이트에 반영하는 작업을 할 수 있습니다.");

			// Three empty labels act as vertical spacing between the two instruction lines in the
			// one-column grid.
			new Label(composite, SWT.NONE);
			new Label(composite, SWT.NONE);
			new Label(composite, SWT.NONE);

			Label lblNewLabel_1 = new Label(composite, SWT.NONE);
			lblNewLabel_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			lblNewLabel_1.setText("작업을 원하는 사이트를 선택해 주십시오.");
			lblNewLabel_1.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));

		}

		Composite composite_1 = new Composite(container, SWT.NONE);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_1.setLayout(new GridLayout(1, false));

		// SWT.CHECK gives every row a checkbox; only the checked state of third-level rows is read
		// when sending.
		tree = new Tree(composite_1, SWT.BORDER | SWT.CHECK | SWT.FULL_SELECTION | SWT.MULTI);
		tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));

		tree.setLinesVisible(true);
		tree.setHeaderVisible(true);

		TreeColumn trclmnNewColumn_1 = new TreeColumn(tree, SWT.CENTER);
		trclmnNewColumn_1.setText("메뉴");
		trclmnNewColumn_1.setWidth(200);

		TreeColumn trclmnNewColumn = new TreeColumn(tree, SWT.CENTER);
		trclmnNewColumn.setText("사이트/ID");
		trclmnNewColumn.setWidth(221);

		TreeColumn trclmnNewColumn_2 = new TreeColumn(tree, SWT.CENTER);
		trclmnNewColumn_2.setText("별칭");
		trclmnNewColumn_2.setWidth(127);

		TreeColumn trclmnNewColumn_3 = new TreeColumn(tree, SWT.CENTER);
		trclmnNewColumn_3.setText("상태");
		trclmnNewColumn_3.setWidth(117);

		// This and the following zero-width columns hide per-account data in the leaf rows;
		// getSelectItemList reads them back by index (4 apikey, 5 shopcd, 6 passwd, 7 and 8 auth
		// keys, 9 vendor id, 10 shop seq).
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

		// The tree must be filled before init, since init only expands items that already exist.
		setMenuTree();
		init();

		// A checkbox click arrives as a Selection event with detail CHECK; the new state is pushed
		// down to all children so ticking "전체" or a shop node selects all its accounts.
		tree.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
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
	 * Expansion happens only inside the innermost loop, so a shop node with no account leaves, and
	 * the root if no shop has accounts, stays collapsed.
	 */
	public void init() {

		for (TreeItem rootItem : tree.getItems()) {
			for (TreeItem item2 : rootItem.getItems()) {
				for (TreeItem item3 : item2.getItems()) {
					rootItem.setExpanded(true);
					item2.setExpanded(true);
					item3.setExpanded(true);
				}
			}
		}

	}

	/**
	 * Recursive depth-first walk; clearing the grayed flag keeps a parent from showing a
	 * half-checked look after its children are forced to match it.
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
	 * Builds root, then shop-code nodes, then one leaf per account row from the DAO list.
	 */
	public void setMenuTree() {

		// The root is created before the try block, so it exists even when loading fails;
		// getSelectItemList relies on it being item 0.
		TreeItem item = new TreeItem(tree, SWT.NONE);
		item.setText(new String[] { "전체", "", "", "", "", "" });

		try {

			/* 쇼핑몰 목록 */
			List<ShoppingMallDetailDto> list = ShopCommonDao.get().ShoppingMallDetailList();

			// Nested grouping: shop code, then shopping ID, then the matching account rows, so one
			// ID with several rows yields several leaves.
			Map<String, Map<String, List<ShoppingMallDetailDto>>> mapList = list.stream()
					.collect(Collectors.groupingBy(ShoppingMallDetailDto::getShopcd,
							Collectors.groupingBy(ShoppingMallDetailDto::getShoppingid)));

			List<String> items = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream().map(p -> p.getCode())
					.collect(Collectors.toList());

			// Shop nodes follow the sorted common-code order rather than the DAO order.
			Collections.sort(items);

			for (String shopid : items) {

				Map<String, List<ShoppingMallDetailDto>> map = new LinkedHashMap<>();
				// Codes with no account in the DAO list get no node at all.
				if (mapList.get(shopid) == null)
					continue;
				// Copying the entries sorted by key into a LinkedHashMap fixes leaf order; for IDs
				// "u2" and "u1" the leaves appear as u1 then u2.
				mapList.get(shopid).entrySet().stream().sorted(Map.Entry.comparingByKey())
						.forEachOrdered(x -> map.put(x.getKey(), x.getValue()));

				// One node per shop code; all of that code's IDs become its children, not separate
				// nodes.
				TreeItem subItem = new TreeItem(item, SWT.NONE);

				for (String shopUserID : map.keySet()) {

					List<ShoppingMallDetailDto> listdto = map.get(shopUserID);
					// Rewritten for each ID with the first row's shop name, so the node shows the
					// name from the last ID processed.
					subItem.setText(new String[] { listdto.get(0).getShopnm(), "", "", "", "", "" });
					for (ShoppingMallDetailDto dto : listdto) {
						TreeItem subsubItem = new TreeItem(subItem, SWT.NONE);
						// Eleven values fill every column; the status column (index 3) is left
						// blank.
						subsubItem.setText(new String[] { dto.getShopnm(), dto.getShoppingid(), dto.getNicknm1(), "",
								dto.getApikey(), dto.getShopcd(), dto.getPassword(), dto.getAuthkey1(),
								dto.getAuthkey2(), dto.getVendorId(), dto.getShopseq() });
					}
				}
			}
		} catch (Exception e) {
			// A failed load is only logged, leaving a tree with just the root, after which
			// starting reports that nothing is selected.
			e.printStackTrace();
		}
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	int sendFailCnt = 0;
	String errortext = "";

	/**
	 * super.okPressed runs after the try/catch, so the dialog closes even when sending failed.
	 */
	@Override
	protected void okPressed() {

		try {
			send11stProduct();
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
	 * Turns every ticked account leaf into a DTO carrying its credentials and the query period;
	 * throws when a ticked leaf has neither key nor password, or when nothing is ticked.
	 */
	public List<ShopOrderMstDto> getSelectItemList() throws Exception {

		List<ShopOrderMstDto> params = new ArrayList<ShopOrderMstDto>();

		// Only third-level rows are examined; checked root or shop nodes count only through the
		// leaves their check propagated to.
		TreeItem item = tree.getItems()[0];
		TreeItem[] categories = item.getItems();
		for (TreeItem category : categories) {
			TreeItem[] shopItems = category.getItems();
			for (TreeItem d : shopItems) {
				if (d.getChecked()) {

					// Both the apikey and password columns must be blank to reject the row; either
					// one alone is enough.
					if (d.getText(4).trim().length() == 0 && d.getText(6).trim().length() == 0) {
						throw new Exception(d.getText(1) + "API KEY 또는 패스워드 가 없습니다. ");
					}

					ShopOrderMstDto dto = new ShopOrderMstDto();
					dto.setShopid(d.getText(5));
					dto.setShop_userid(d.getText(1));
					dto.setShopPw(d.getText(6));
					dto.setApikey(d.getText(4));
					dto.setShopnm(d.getText());
					dto.setAuthkey1(d.getText(7));
					dto.setAuthKey2(d.getText(8));
					dto.setVendorId(d.getText(9));
					dto.setShopseq(d.getText(10));

					dto.setNickname(d.getText(2));

					// The fixed suffixes "0000" and "2359" are appended to the stored dates, so
					// every DTO gets the same bounds.
					dto.setStartDt(dateFrom.concat("0000"));
					dto.setEndDt(dateTo.concat("2359"));

					params.add(dto);
				}
			}
		}

		if (params.size() == 0) {
			throw new Exception("선택한 데이타가 없습니다.");
		}

		return params;
	}

	/**
	 * Runs the send for all ticked accounts; its own catch shows any error, including the ones
	 * from getSelectItemList, as an information box.
	 */
	private void send11stProduct() {

		try {

			/* 쇼핑몰 선택 */
			List<ShopOrderMstDto> list = getSelectItemList();

			int count = 0;
			int okCnt = 0;
			int tot_newordcnt = 0;

			// Taking the bounds from the first DTO is enough because getSelectItemList gives every
			// DTO the same two values.
			String startdt = list.get(0).getStartDt();
			String enddt = list.get(0).getEndDt();

			// One query loads output orders for all shops; each account's share is filtered out of
			// it below.
			List<ShopOrderMstDto> datas = ShopOrderDao.get().getShopOrderOutput(startdt, enddt);
			if (datas.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "출고 처리 된 상품이 없습니다.확인 부탁드립니다.");
				return;
			}

			// The bar's maximum is the total row count, which the count variable is meant to climb
			// towards.
			YDMAProgressBar.get().start("데이타 처리", datas.size(), 100, true);

			for (ShopOrderMstDto dto : list) {

				String shopinfo = String.format("(%s-%s) %s", dto.getShopnm(), dto.getNickname(), dto.getShop_userid());

				// An account's rows are those with its shop code and shop sequence whose copyYN is
				// "N"; accounts with none are skipped without any message.
				List<ShopOrderMstDto> param = datas.stream()
						.filter(d -> d.getShopid().equals(dto.getShopid()) && d.getShopseq().equals(dto.getShopseq())
								&& d.getCopyYN().equals("N"))
						.collect(Collectors.toList());

				if (param.size() > 0) {

					int count1 = 0;

					YDMAProgressBar.get().setValue(shopinfo + " ID 주문 발송 처리를 시작합니다.", count);

					// The command is chosen by the shop code of the first row and the fixed code
					// "403"; all rows in the batch share that shop code.
					param = ShopOrderContext.get().setContext(IShopOrderCommand.getContext(param.get(0).getShopid(), "403"))
							.excute(param);

					// Size of what the command returned, kept to advance progress when no row
					// succeeds.
					tot_newordcnt = param.size();

					// Keeps only rows whose result code is "1"; only these are saved and counted.
					param = param.stream()
							.filter(d -> d.getResult_code() != null && !d.getResult_code().equals("")
									&& d.getResult_code().equals("1"))
							.collect(Collectors.toList());

					if (param.size() > 0) {
						ShopOrderDao.get().SaveOrUpdate(param);
						// Each saved row moves the bar by one. Example: 5 pending rows with 3
						// returning "1" save 3 rows, add 3 to count and okCnt, and report "3건중 정상(
						// 3건)".
						for (int j = 0; j < param.size(); j++) {
							count++;
							count1++;
							YDMAProgressBar.get().setValue(String.format(" -> (%s)%s로 처리하였습니다. %s,%s(%s) %s 원",
									param.get(j).getResult_code(), param.get(j).getResult_text(),
									param.get(j).getReceive_name(), param.get(j).getP_product_name(),
									param.get(j).getSale_cnt(), param.get(j).getSale_cost()), count);

							// This test always holds after the filter above, so okCnt grows by one
							// per saved row.
							if (param.get(j).getResult_code().equals("1")) {
								okCnt++;
							}
						}
					} else {
						// With no success the whole returned batch is added at once; e.g. 5
						// returned, 0 successful moves count up by 5.
						count += tot_newordcnt;
					}

					// Here param holds only the successful rows, so an empty list means the shop
					// reported no success and the failure message is shown.
					if (param.size() > 0) {
						YDMAProgressBar.get()
								.setValue(
										String.format(" [결과] %s %s건중 정상( %s건)처리했습니다.", param.get(0).getShopid(),
												param.size(), count1),
										count);
					} else {
						YDMAProgressBar.get()
								.setValue(String.format(" [결과] %s (발송처리실패) 쇼핑몰 상태값을 확인 부탁드립니다. ", shopinfo), count);
					}
				}
			}

			// Compares the total loaded rows from all shops with the successes, so rows for
			// accounts that were not ticked count as not processed.
			YDMAProgressBar.get().setValue(String.format("[내보내기 전체결과] %s건중 정상( %s건)처리했습니다. 동기화건이 다를 경우 문의바랍니다.", datas.size(), okCnt),
					count);

		} catch (Exception e) {
			// Errors are shown as information, not as errors, and okPressed then closes the dialog
			// anyway.
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	Button btn_ok = null;
	Button btn_cancel = null;
	private Tree tree;

	/**
	 * OK becomes the start button that triggers okPressed and thus the send; cancel only closes.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		btn_ok = createButton(parent, IDialogConstants.OK_ID, "시작하기", false);
		btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before the superclass configures the shell.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed size wide enough for the visible columns (about 665 pixels); the hidden columns
		// take no width.
		return new Point(730, 750);
	}
}
