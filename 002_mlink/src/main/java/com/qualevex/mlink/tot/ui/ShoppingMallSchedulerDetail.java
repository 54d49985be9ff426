/*
 * Lets the user pick which shopping-mall accounts a scheduled job covers, using a three-level
 * checkbox tree with one "all" node, one node per shop code and one leaf per account.
 * createDialogArea builds the tree, and setMenuTree fills it from every mall detail row grouped by
 * shop code and account ID. init then checks the leaves already linked to jobcd and rolls that
 * state up to their parents, and checking a node cascades to its descendants. On OK the checked
 * leaves become shop sequence and shop code lists saved for jobcd, or the job's sites are deleted
 * when none are checked. A load failure in either fill step blocks saving.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ScheduleInfoDao;
import com.qualevex.mlink.shop.dao.ScheduleInfoDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
	ShoppingMallScheduler opener;

	ShoppingMallProductScheduler opener1;

	QuestionSchedulerDialog opener2;

	String dateFrom;
	String dateTo;
	int jobcd;

	List<ScheduleInfoDto> schedudto;

	/**
	 * Each of the three constructors records only its own opener, leaving the other two null, plus
	 * the job code that decides which schedule's sites are loaded and saved.
	 */
	public ShoppingMallSchedulerDetail(Shell shell, ShoppingMallScheduler opener, int jobcd,
			List<ScheduleInfoDto> schedudto) {
		super(shell);
		this.opener = opener;
		this.jobcd = jobcd;
		this.schedudto = schedudto;
	}

	public ShoppingMallSchedulerDetail(Shell shell, ShoppingMallProductScheduler opener1, int jobcd,
			List<ScheduleInfoDto> schedudto) {
		super(shell);
		this.opener1 = opener1;
		this.jobcd = jobcd;
		this.schedudto = schedudto;
	}
	public ShoppingMallSchedulerDetail(Shell shell, QuestionSchedulerDialog opener2, int jobcd,
			List<ScheduleInfoDto> schedudto) {
		super(shell);
		this.opener2 = opener2;
		this.jobcd = jobcd;
		this.schedudto = schedudto;
	}

	private Tree tree;

	/**
	 * Set by a failure in setMenuTree or init. Once true, okPressed refuses to save, so an
	 * incompletely loaded tree cannot replace the stored sites.
	 */
	private boolean loadFailed;

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// With no layout, every child is placed by the absolute bounds set on it.
		container.setLayout(null);

		Composite composite_1 = new Composite(container, SWT.NONE);
		composite_1.setBounds(10, 12, 700, 400);

		tree = new Tree(composite_1, SWT.BORDER | SWT.CHECK | SWT.FULL_SELECTION | SWT.MULTI);
		tree.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GRAY));
		tree.setLinesVisible(true);
		tree.setBounds(10, 10, 680, 380);
		tree.setHeaderVisible(true);

		TreeColumn treeColumn = new TreeColumn(tree, SWT.CENTER);
		treeColumn.setText("메뉴");
		treeColumn.setWidth(200);

		TreeColumn treeColumn1 = new TreeColumn(tree, SWT.CENTER);
		treeColumn1.setText("사이트/ID");
		treeColumn1.setWidth(221);

		TreeColumn treeColumn3 = new TreeColumn(tree, SWT.CENTER);
		treeColumn3.setText("별칭");
		treeColumn3.setWidth(127);

		TreeColumn treeColumn4 = new TreeColumn(tree, SWT.CENTER);
		treeColumn4.setText("상태");
		treeColumn4.setWidth(117);

		// The zero-width columns 4 and 5 are hidden from the user but hold the shop code and shop
		// sequence. init matches against them and getSelectItemList reads them.
		TreeColumn treeColumn5 = new TreeColumn(tree, SWT.CENTER);
		treeColumn5.setText("쇼핑몰코드");
		treeColumn5.setWidth(0);

		TreeColumn treeColumn6 = new TreeColumn(tree, SWT.CENTER);
		treeColumn6.setText("SHOPSEQ");
		treeColumn6.setWidth(0);

		// The order matters: setMenuTree must create the rows before init can check the ones
		// already linked to the job.
		setMenuTree();
		init();

		tree.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// Only a click on a checkbox cascades; plain row selection is ignored.
				if (event.detail == SWT.CHECK) {
					TreeItem item = (TreeItem) event.item;
					boolean checked = item.getChecked();
					checkItems(item, checked);
				}
			}
		});

		return container;
	}

	public void setMenuTree() {

		// The single root "전체" is the tree's item 0, which getSelectItemList relies on.
		TreeItem item = new TreeItem(tree, SWT.NONE);
		item.setText(new String[] { "전체", "", "", "", "", "" });

		try {

			List<ShoppingMallDetailDto> list = ShopCommonDao.get().ShoppingMallDetailList();
			Map<String, Map<String, List<ShoppingMallDetailDto>>> mapList;
			// Groups by shop code, then by account ID. For example, rows (A, id1), (A, id1), (A,
			// id2) give {A: {id1: 2 rows, id2: 1 row}}.
			mapList = list.stream().collect(
					Collectors.groupingBy(ShoppingMallDetailDto::getShopcd, Collectors.groupingBy(ShoppingMallDetailDto::getShoppingid)));

			List<String> items = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream().map(p -> p.getCode())
					.collect(Collectors.toList());
			// Shop-level nodes follow the sorted common-code order, and codes with no detail rows
			// are skipped below.
			Collections.sort(items);

			for (String shopid : items) {

				Map<String, List<ShoppingMallDetailDto>> map = new LinkedHashMap<String, List<ShoppingMallDetailDto>>();
				if (mapList.get(shopid) == null)
					continue;
				// Copying into a LinkedHashMap in key order lists a shop's accounts by ascending
				// account ID.
				mapList.get(shopid).entrySet().stream().sorted(Map.Entry.comparingByKey())
						.forEachOrdered(x -> map.put(x.getKey(), x.getValue()));

				TreeItem subItem = new TreeItem(item, SWT.NONE);
				for (String shopUserID : map.keySet()) {

					List<ShoppingMallDetailDto> listdto = map.get(shopUserID);
					// The shop-level label is rewritten for each account group from that group's
					// first row, so the last group's name is the one shown.
					subItem.setText(new String[] { listdto.get(0).getShopnm(), "", "", "", "", "" });
					for (ShoppingMallDetailDto dto : listdto) {
						TreeItem subsubItem = new TreeItem(subItem, SWT.NONE);
						// Leaf columns are name, account ID, nickname, an empty status, shop code
						// (column 4) and shop sequence (column 5).
						subsubItem.setText(new String[] { dto.getShopnm(), dto.getShoppingid(), dto.getNicknm1(), "",
								dto.getShopcd(), dto.getShopseq() });

					}

				}
			}

		} catch (Exception e) {
			// The dialog still opens with whatever rows were built before the failure.
			loadFailed = true;
			MessageDialog.openError(getShell(), TITLE, "쇼핑몰 정보를 불러오지 못했습니다. " + e.getMessage());
		}
	}

	/** 스케쥬률에 지정된 쇼핑몰 정보 조회후 트리메뉴 설정 */
	public void init() {
		java.util.List<java.util.List<String>> content = new ArrayList<java.util.List<String>>();
		try {
			// If the company number is not numeric or the query fails, content stays empty, nothing
			// gets checked and saving is refused.
			content = ScheduleInfoDao.get().getScheduleSiteByJobcd(Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno()), jobcd);
		} catch (Exception e) {
			loadFailed = true;
			MessageDialog.openError(getShell(), TITLE, "설정된 쇼핑몰 정보를 불러오지 못했습니다. " + e.getMessage());
		}

		// A leaf is checked when some content row has its shop code at position 2 and its shop
		// sequence at position 3. A shop node is checked when all its leaves are, and the root
		// when all shop nodes are. For example, 2 of 3 leaves matched leaves the shop node
		// unchecked but expanded.
		for (TreeItem root : tree.getItems()) {
			root.setExpanded(true);
			boolean allSubItemsChecked = true;
			for (TreeItem subItem : root.getItems()) {
				boolean subItemHasChecked = false;
				boolean allGChecked = true;
				for (TreeItem grandsubItem : subItem.getItems()) {
					boolean gchecked = false;
					// A labeled if; breaking to the label ends the row loop at the first match.
					WHILE: if (content != null && !content.isEmpty())
						for (final java.util.List<String> row : content) {
							if (grandsubItem.getText(4).equals(row.get(2)) && grandsubItem.getText(5).equals(row.get(3))) {
								grandsubItem.setChecked(true);
								gchecked = true;
								break WHILE;
							}
						}

					if (gchecked)
						subItemHasChecked = true;
					else
						allGChecked = false;
				}
				if (subItemHasChecked)
					subItem.setExpanded(true);
				// A node without children is never checked and counts as unchecked for its parent.
				if (allGChecked && subItem.getItemCount() > 0) {
					subItem.setChecked(true);
				} else {
					allSubItemsChecked = false;
				}
			}

			if (allSubItemsChecked && root.getItemCount() > 0)
				root.setChecked(true);
		}
	}

	/**
	 * @param item
	 * @param checked 체크하위 트리를 동시 체크처리한다.
	 */
	public void checkItems(TreeItem item, boolean checked) {
		// Clears any grayed state, then applies checked to this item and all its descendants;
		// ancestors keep their state.
		item.setGrayed(false);
		item.setChecked(checked);
		TreeItem[] items = item.getItems();
		for (int i = 0; i < items.length; i++) {
			checkItems(items[i], checked);
		}
	}

	@Override
	protected void okPressed() {

		if (loadFailed) {
			MessageDialog.openError(getShell(), TITLE, "쇼핑몰 정보를 불러오지 못해 저장할 수 없습니다.");
			return;
		}
		List<String> shopseq = new ArrayList<String>();
		List<String> shopcd = new ArrayList<String>();
		try {
			List<ShopOrderMstDto> list = getSelectItemList();
			// The two lists are index-aligned, one entry per checked leaf. With nothing checked,
			// all site rows for jobcd are deleted instead.
			if (list.size() > 0) {
				for (ShopOrderMstDto dto : list) {
					shopseq.add(dto.getShopseq());
					shopcd.add(dto.getShopid());
				}
				ScheduleInfoDao.get().scheduleSetInsertByShopSeq(jobcd, shopseq, shopcd);
			} else {
				ScheduleInfoDao.get().scheduSiteDelete(jobcd);
			}
			
				MessageDialog.openInformation(getShell(), TITLE, "특정 쇼핑몰 설정이 정상적으로 저장되었습니다.");
				
			// Closes only after the save and the confirmation. Any exception shows its message and
			// leaves the dialog open.
			super.okPressed();
		} catch (Exception e) {
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	public List<ShopOrderMstDto> getSelectItemList() throws Exception {
		List<ShopOrderMstDto> params = new ArrayList<>();
		// Walks only the third level, the account leaves, so a checked shop node or root adds no
		// row by itself.
		TreeItem root = tree.getItems()[0];
		for (TreeItem item : root.getItems()) {
			for (TreeItem subItem : item.getItems()) {
				if (subItem.getChecked()) {
					if (subItem.getText(4).trim().length() == 0 ) {
						if (subItem.getText(6).trim().length() == 0)
							throw new Exception(subItem.getText(1) + "API KEY 또는 패스워드 가 없습니다. ");
					}
					ShopOrderMstDto dto = new ShopOrderMstDto();
					// The hidden shop code column becomes shopid and the shop sequence column
					// becomes shopseq, which okPressed passes on. The account ID goes to
					// shop_userid.
					dto.setShopid(subItem.getText(4));
					dto.setShop_userid(subItem.getText(1));
					dto.setShopseq(subItem.getText(5));
					params.add(dto);
				}
			}
		}
		return params;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		Button btn_ok = createButton(parent, OK, "저장", false);
		Button btn_cancel = createButton(parent, CANCEL, "닫기", false);
		btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed starting size, large enough for the 700 by 400 tree area placed at offset 10, 12
		// plus the button bar.
		return new Point(737, 516);
	}
}
