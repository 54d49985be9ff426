/*
 * Lets the user pick shopping mall accounts for a schedule job in a checkable tree and saves the
 * choice. setMenuTree loads every account and builds three levels: one "전체" root, one node per
 * shop code, and one leaf per account. Each leaf carries the account's credentials and keys in
 * zero-width columns. init then expands and pre-checks leaves that match the given schedule
 * entries. Checking a node cascades down to all its children. okPressed gathers the checked leaves
 * through getSelectItemList and passes their shop sequences and shop codes, index-aligned, to
 * ScheduleInfoDao with jobcd. Any error is shown to the user and keeps the dialog open.
 */
package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ScheduleInfoDao;
import com.qualevex.mlink.shop.dao.ScheduleInfoDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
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

public class ShoppingMallSchedulerDetail extends CommandDialog {

	String TITLE = "쇼핑몰 스케쥴러";
	/**
	 * Each constructor sets just one of opener and opener1; the other stays null.
	 */
	ShoppingMallScheduler opener;

	ShoppingMallProductScheduler opener1;

	String dateFrom;
	String dateTo;

	int jobcd;

	List<ScheduleInfoDto> schedudto;

	static String host;

	public ShoppingMallSchedulerDetail(Shell shell, ShoppingMallScheduler opener, int jobcd,
			List<ScheduleInfoDto> schedudto) {
		super(shell);
		this.opener = opener;
		this.jobcd = jobcd;
		this.schedudto = schedudto;
	}

	public ShoppingMallSchedulerDetail(Shell shell, ShoppingMallProductScheduler opener, int jobcd,
			List<ScheduleInfoDto> schedudto) {
		super(shell);
		this.opener1 = opener;
		this.jobcd = jobcd;
		this.schedudto = schedudto;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(null);

		Composite composite_1 = new Composite(container, SWT.NONE);
		composite_1.setBounds(10, 12, 700, 400);

		// SWT.CHECK puts a checkbox on every row. The column order fixes the text indices that
		// init and getSelectItemList read: 4 apikey, 5 shopcd, 6 passwd, 7 to 9 auth keys and
		// vendor, and 10 shop sequence.
		tree = new Tree(composite_1, SWT.BORDER | SWT.FULL_SELECTION | SWT.CHECK | SWT.MULTI);
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_CYAN));
		tree.setLinesVisible(true);
		tree.setBounds(10, 10, 680, 380);
		tree.setHeaderVisible(true);

		TreeColumn column1 = new TreeColumn(tree, SWT.CENTER);
		column1.setText("메뉴");
		column1.setWidth(200);

		TreeColumn column2 = new TreeColumn(tree, SWT.CENTER);
		column2.setText("사이트/ID");
		column2.setWidth(221);

		TreeColumn column3 = new TreeColumn(tree, SWT.CENTER);
		column3.setText("별칭");
		column3.setWidth(127);

		TreeColumn column4 = new TreeColumn(tree, SWT.CENTER);
		column4.setText("상태");
		column4.setWidth(117);

		// hidden columns carrying the shop account data
		TreeColumn column5 = new TreeColumn(tree, SWT.CENTER);
		column5.setText("apikey");
		// A width of 0 hides the column, but its text can still be read with getText.
		column5.setWidth(0);

		TreeColumn column6 = new TreeColumn(tree, SWT.CENTER);
		column6.setText("shopcd");
		column6.setWidth(0);

		TreeColumn column7 = new TreeColumn(tree, SWT.CENTER);
		column7.setText("passwd");
		column7.setWidth(0);

		TreeColumn column8 = new TreeColumn(tree, SWT.CENTER);
		column8.setText("authkey1");
		column8.setWidth(0);

		TreeColumn column9 = new TreeColumn(tree, SWT.CENTER);
		column9.setText("authkey2");
		column9.setWidth(0);

		TreeColumn column10 = new TreeColumn(tree, SWT.CENTER);
		column10.setText("VENDORID");
		column10.setWidth(0);

		TreeColumn column11 = new TreeColumn(tree, SWT.CENTER);
		column11.setText("SHOPSEQ");
		column11.setWidth(0);

		TreeColumn column12 = new TreeColumn(tree, SWT.CENTER);
		column12.setText("SUPPSTDITEM");
		column12.setWidth(0);

		TreeColumn column13 = new TreeColumn(tree, SWT.CENTER);
		column13.setText("SUPPSTDRATI");
		column13.setWidth(0);

		// init walks the items that setMenuTree creates, so it has to run second.
		setMenuTree();
		init();

		tree.addListener(SWT.Selection, new Listener() {

			@Override
			public void handleEvent(Event event) {
				// Only checkbox toggles cascade; a plain row selection has event.detail set to
				// something other than SWT.CHECK and is ignored.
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
	 * Only leaves at the third level are checked against schedudto, matching on both shop code
	 * (column 5) and shop sequence (column 10). A match checks the leaf and its shop node, so a
	 * shop node is checked even if only one of its accounts is scheduled. Nodes with no leaves are
	 * never expanded.
	 */
	public void init() {
		TreeItem[] items = tree.getItems();

		for (TreeItem i : items) {
			TreeItem[] itemsSub = i.getItems();

			for (TreeItem isub : itemsSub) {
				TreeItem[] itemsSubSub = isub.getItems();

				for (TreeItem isubsub : itemsSubSub) {
					i.setExpanded(true);
					isub.setExpanded(true);
					isubsub.setExpanded(true);

					// pre-check accounts already registered for this job
					if (schedudto.size() > 0) {
						for (ScheduleInfoDto info : schedudto) {
							if (isubsub.getText(5).equals(info.getShopcd())) {
								if (isubsub.getText(10).equals(info.getShopseq())) {
									isub.setChecked(true);
									isubsub.setChecked(true);
								}
							}
						}
					}

				}
			}
		}

	}

	/**
	 * Recurses depth first, clearing the grayed state and copying the flag to every descendant.
	 * Checking the root therefore checks every account. It never walks upward, so unchecking a
	 * leaf leaves its parent checked.
	 */
	public void checkItems(TreeItem item, boolean checked) {

		item.setGrayed(false);
		item.setChecked(checked);

		TreeItem[] items = item.getItems();

		for (int i = 0; i < items.length; i++) {
			checkItems(items[i], checked);
		}
	}

	public void setMenuTree() {

		// The root row fills only the first six columns; the rest stay empty.
		TreeItem item = new TreeItem(tree, SWT.NONE);
		item.setText(new String[] { "전체", "", "", "", "", "" });

		try {

			List<ShoppingMallDetailDto> list = ShopCommonDao.get().ShoppingMallDetailList();
			// Groups accounts first by shop code, then by shopping ID. groupingBy gives no key
			// order, which is why the inner map is sorted below.
			Map<String, Map<String, List<ShoppingMallDetailDto>>> mapList = list.stream()
					.collect(Collectors.groupingBy(ShoppingMallDetailDto::getShopcd,
							Collectors.groupingBy(ShoppingMallDetailDto::getShoppingid)));

			List<String> items = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream().map(p -> p.getCode())
					.collect(Collectors.toList());
			// Shop codes are sorted as strings, and this fixes the order of the shop nodes.
			Collections.sort(items);

			for (String shopid : items) {

				Map<String, List<ShoppingMallDetailDto>> map = new LinkedHashMap<>();

				// A code with no accounts is skipped, so no empty shop node appears.
				if (mapList.get(shopid) == null) {
					continue;
				}

				// The LinkedHashMap keeps the entries sorted by shopping ID, so leaves are added
				// in that order.
				mapList.get(shopid).entrySet().stream().sorted(Map.Entry.<String, List<ShoppingMallDetailDto>>comparingByKey())
						.forEachOrdered(x -> map.put(x.getKey(), x.getValue()));

				TreeItem subItem = new TreeItem(item, SWT.NONE);

				for (final String shopUserID : map.keySet()) {

					List<ShoppingMallDetailDto> listdto = map.get(shopUserID);
					// This runs once per shopping ID on the same subItem, so the shop node ends up
					// titled with the shop name from the last group. All groups' accounts become
					// leaves of this one node.
					subItem.setText(new String[] { listdto.get(0).getShopnm(), "", "", "", "", "" });

					for (ShoppingMallDetailDto dto : listdto) {
						TreeItem subsubItem = new TreeItem(subItem, SWT.NONE);
						subsubItem.setText(new String[] { dto.getShopnm(), dto.getShoppingid(), dto.getNicknm1(), "",
								dto.getApikey(), dto.getShopcd(), dto.getPassword(), dto.getAuthkey1(),
								dto.getAuthkey2(), dto.getVendorId(), dto.getShopseq(), dto.getSuppstditem(),
								dto.getSuppstdrati() });
					}
				}
			}
		} catch (Exception e) {
			// If loading fails, the error is printed and the tree keeps only the root row.
			e.printStackTrace();
		}
	}

	int sendFailCnt = 0;
	String errortext = "";

	@Override
	protected void okPressed() {

		List<String> shopseq = new ArrayList<>();
		List<String> shopcd = new ArrayList<>();

		try {
			List<ShopOrderMstDto> list = getSelectItemList();

			// shopseq and shopcd are filled in step, so position i in both lists describes the
			// same account.
			for (int i = 0; i < list.size(); i++) {
				shopseq.add(list.get(i).getShopseq());
				// getShopid holds the leaf's column 5, which is the shop code.
				shopcd.add(list.get(i).getShopid());
			}

			ScheduleInfoDao.get().scheduleSetInsertByShopSeq(jobcd, shopseq, shopcd);

			// Closes only after the insert succeeds. An empty selection or a missing key throws,
			// and the catch shows the exception message while the dialog stays open.
			super.okPressed();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
			return;
		}

	}

	int orderConfCnt = 0;
	int ordernewProgressMax = 100;
	int orderconfProgressMax = 100;
	int ordersyncProgressMax = 100;

	/**
	 * Reads only the leaves under the root's children, builds one ShopOrderMstDto per checked leaf
	 * from its hidden columns, and throws if none are checked.
	 */
	public List<ShopOrderMstDto> getSelectItemList() throws Exception {

		List<ShopOrderMstDto> params = new ArrayList<>();

		for (TreeItem i : tree.getItems()[0].getItems()) {
			for (TreeItem d : i.getItems()) {
				if (d.getChecked()) {
					// A leaf passes if it has either an API key or a password; it fails only when
					// both trim to empty, and its ID is named in the message.
					if ((d.getText(4).trim().length() == 0) && (d.getText(6).trim().length() == 0)) {
						throw new Exception(d.getText(1) + "API KEY 또는 패스워드 가 없습니다. ");
					}
					ShopOrderMstDto dto = new ShopOrderMstDto();
					dto.setShopid(d.getText(5));
					dto.setShop_userid(d.getText(1));
					dto.setShopPw(d.getText(6));
					dto.setApikey(d.getText(4));
					dto.setAuthkey1(d.getText(7));
					dto.setAuthKey2(d.getText(8));
					dto.setVendorId(d.getText(9));
					dto.setShopseq(d.getText(10));
					// The start is the current date string with "0000" appended, and the end is
					// the first 12 characters of the current time string. Every selected account
					// gets the same pair.
					dto.setStartDt(YDMATimeUtil.getCurrentDateHanjin().concat("0000"));
					dto.setEndDt(YDMATimeUtil.getCurrentTime().substring(0, 12));

					params.add(dto);
				}
			}
		}

		if (params.size() == 0) {
			throw new Exception("선택한 데이타가 없습니다.");
		}

		return params;
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	Button btn_ok = null;
	Button btn_cancel = null;
	/**
	 * Built in createDialogArea; setMenuTree, init and getSelectItemList all need it to exist
	 * first.
	 */
	private Tree tree;

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		btn_ok = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);

		btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);

	}

	@Override
	protected Point getInitialSize() {
		// A fixed size of 730 by 550 pixels leaves room for the 700 by 400 tree panel placed at
		// absolute bounds.
		return new Point(730, 550);
	}
}
