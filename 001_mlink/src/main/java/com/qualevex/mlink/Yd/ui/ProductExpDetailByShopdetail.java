/*
 * Shows a checkbox tree of shopping-mall accounts and returns the checked accounts to the opener.
 * Rows come from ShopCommonDao in three levels: an "all" root, one node per shop code, and one
 * leaf per account. createDialogArea builds the columns, then setMenuTree fills the rows, then
 * init pre-checks the leaves that match the expsite pairs. That order matters because init only
 * walks rows that setMenuTree has already created. On OK, getSelectItemList turns the checked
 * leaves into ShopOrderMstDto objects and passes them to opener.setExpSiteList.
 */
package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;

import java.util.ArrayList;
import java.util.Collections;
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

public class ProductExpDetailByShopdetail extends CommandDialog {
	String TITLE = "쇼핑몰 선택";

	ProductExpDetail opener;
	String dateFrom ;
	String dateTo ;
	String prodcd;
	/**
	 * Each inner list is read only at index 2 (shop code) and index 3 (shop sequence); init pairs
	 * these with leaf columns 5 and 10.
	 */
	List<List<String>> expsite;
	
	public ProductExpDetailByShopdetail(Shell parentShell,ProductExpDetail opener,String prodcd,List<List<String>> expsite) {
		super(parentShell);
		
		this.opener = opener;
		this.prodcd=prodcd;
		this.expsite=expsite;
	}
	 
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		Composite composite_1 = new Composite(container, SWT.NONE);
		// The container has no layout set, so the absolute bounds here and on the tree take
		// effect.
		composite_1.setBounds(10, 10, 700, 517);
		
		tree = new Tree(composite_1, SWT.BORDER | SWT.CHECK | SWT.FULL_SELECTION | SWT.MULTI);
		tree.setBounds(5, 5, 690, 507);
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_CYAN));
		tree.setLinesVisible(true);
		tree.setHeaderVisible(true);
		
		TreeColumn tree_Column1 = new TreeColumn(tree, SWT.CENTER);
		tree_Column1.setText("메뉴");
		tree_Column1.setWidth(200);
		
		TreeColumn tree_Column2 = new TreeColumn(tree, SWT.CENTER);
		tree_Column2.setText("사이트/ID");
		tree_Column2.setWidth(221);
		
		TreeColumn tree_Column3 = new TreeColumn(tree, SWT.CENTER);
		tree_Column3.setText("별칭");
		tree_Column3.setWidth(127);
		
		TreeColumn tree_Column5 = new TreeColumn(tree, SWT.CENTER);
		tree_Column5.setText("상태");
		tree_Column5.setWidth(117);

		TreeColumn tree_Column6 = new TreeColumn(tree, SWT.CENTER);
		tree_Column6.setText("apikey");
		// Zero-width columns hide leaf values that getText(index) can still read; by index the
		// columns are 0 menu, 1 site/ID, 2 alias, 3 status, 4 apikey, 5 shopcd, 6 passwd, 7
		// authkey1, 8 authkey2, 9 VENDORID, 10 SHOPSEQ.
		tree_Column6.setWidth(0);
		
		TreeColumn tree_Column7 = new TreeColumn(tree, SWT.CENTER);
		tree_Column7.setText("shopcd");
		tree_Column7.setWidth(0);
		
		TreeColumn tree_Column8 = new TreeColumn(tree, SWT.CENTER);
		tree_Column8.setText("passwd");
		tree_Column8.setWidth(0);
		
		TreeColumn tree_Column9 = new TreeColumn(tree, SWT.CENTER);
		tree_Column9.setText("authkey1");
		tree_Column9.setWidth(0);
		
		TreeColumn tree_Column10 = new TreeColumn(tree, SWT.CENTER);
		tree_Column10.setText("authkey2");
		tree_Column10.setWidth(0);
		
		TreeColumn tree_Column14 = new TreeColumn(tree, SWT.CENTER);
		tree_Column14.setText("VENDORID");
		tree_Column14.setWidth(0);

		TreeColumn tree_Column15 = new TreeColumn(tree, SWT.CENTER);
		tree_Column15.setText("SHOPSEQ");
		tree_Column15.setWidth(0);
		
		setMenuTree();
		init();
		tree.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// A detail of SWT.CHECK separates checkbox toggles from plain row selection, and
				// getChecked already holds the new state.
				if (event.detail == SWT.CHECK) {
					TreeItem item = (TreeItem) event.item;
					boolean checked = item.getChecked();
					checkItems(item, checked);
				}
			}
		});

		return container;
	}

	public void init() {
		String shopseq = "";
		String shopcd = "";

		// Joins the pairs by position, with no comma after the last one; for example, pairs (A,1)
		// and (B,2) give shopseq "1,2" and shopcd "A,B".
		if (expsite != null && expsite.size() > 0) {
			for (int i = 0; i < expsite.size(); i++) {

				if (i + 1 == expsite.size()) {
					shopseq += expsite.get(i).get(3);
					shopcd += expsite.get(i).get(2);

				} else {
					shopseq += expsite.get(i).get(3)+",";
					shopcd += expsite.get(i).get(2)+",";
					
				}
			}
		}

		for (TreeItem root : tree.getItems()) {
			for (TreeItem shop : root.getItems()) {
				for (TreeItem detail : shop.getItems()) {
					// Expansion happens inside the leaf loop, so a shop node with no leaves stays
					// collapsed.
					root.setExpanded(true);
					shop.setExpanded(true);
					detail.setExpanded(true);
					
					if(!shopseq.equals("")) {
						
						String[] seq = shopseq.split(",");
						String[] cd = shopcd.split(",");

						for (int i = 0; i < seq.length; i++) {
							// A leaf is checked only when both its sequence and its shop code
							// match the same pair; its shop node is checked as well, but the root
							// is not. When expsite is null or empty nothing gets checked.
							if (detail.getText(10).equals(seq[i]) && detail.getText(5).equals(cd[i])) {
								shop.setChecked(true);
								detail.setChecked(true);
							}
						}
						
					}
					
					
				}

			}
		}
	}

	/**
	 * Recursively gives the item and all its descendants the same state and clears the grayed
	 * flag; parent rows are not updated.
	 */
	public void checkItems(TreeItem item, boolean check) {
		item.setGrayed(false);
		item.setChecked(check);
		TreeItem[] items = item.getItems();
		for (int i = 0; i < items.length; i++) {
			checkItems(items[i], check);
		}
	}

	public void setMenuTree() {  

		TreeItem item = new TreeItem(tree, SWT.NONE);
		// The array fills only six of the eleven columns; the rest stay blank.
		item.setText(new String[] { "전체", "", "", "", "", ""});

		try {

			List<ShoppingMallDetailDto> list = ShopCommonDao.get().ShoppingMallDetailList();
			// Groups the DAO rows by shop code; sorting the keys below puts shop nodes in
			// ascending code order, while leaves keep the DAO order within each group.
			Map<String, List<ShoppingMallDetailDto>> mapList = list.stream()
					.collect(Collectors.groupingBy(ShoppingMallDetailDto::getShopcd));

			List<String> items = mapList.keySet().stream().collect(Collectors.toList());
			Collections.sort(items);

			for (String shopid : items) {

				List<ShoppingMallDetailDto> map = mapList.get(shopid);
				TreeItem item2 = new TreeItem(item, SWT.NONE);
				// The shop label comes from the group's first row; groupingBy never makes an empty
				// group, so get(0) always has a row.
				item2.setText(new String[] { map.get(0).getShopnm(), "", "", "", "", ""});

				for (ShoppingMallDetailDto dto : map) {
					TreeItem item3 = new TreeItem(item2, SWT.NONE);
					// These eleven values match the column indexes above; index 3 (status) is left
					// empty.
					item3.setText(new String[] { dto.getShopnm(), dto.getShoppingid(), dto.getNicknm1(),
							"",dto.getApikey(), dto.getShopcd(),dto.getPassword(),dto.getAuthkey1(),dto.getAuthkey2(),dto.getVendorId(),dto.getShopseq()});
				}
			}

		} catch (Exception e) {
			// If loading fails, only the root row remains and init finds no leaves to check.
			e.printStackTrace();
		}
	}

	int sendFailCnt = 0;
	String errortext = "";
	@Override
	protected void okPressed() {
		try {
			// When nothing is checked, this throws and an error dialog is shown; super.okPressed
			// still runs afterwards, so the dialog closes without updating the opener.
			List<ShopOrderMstDto> list = getSelectItemList();
			opener.setExpSiteList(list);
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

	public List<ShopOrderMstDto> getSelectItemList() throws Exception {
		List<ShopOrderMstDto> params = new ArrayList<>();
		// Index 0 is the "전체" root, the first row setMenuTree adds.
		TreeItem root = tree.getItems()[0];

		for (TreeItem shope : root.getItems()) {
			for (TreeItem detail : shope.getItems()) {
				if (detail.getChecked()) {
					ShopOrderMstDto dto = new ShopOrderMstDto();
					// Column 1 holds the shopping ID, column 5 the shop code and column 10 the
					// shop sequence.
					dto.setShop_userid(detail.getText(1));
					dto.setShopid(detail.getText(5));
					dto.setShopseq(detail.getText(10));
					params.add(dto);
				}
			}
		}

		// An empty selection is reported as an exception, which okPressed shows as its message.
		if (params.size() == 0) {
			throw new Exception("선택한 데이타가 없습니다.");
		}

		return params;
	}
	
	
	/**	취소버튼 클릭 이벤트
	 * @see org.eclipse.jface.dialogs.Dialog#cancelPressed()
	 */
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	Button btn_ok = null;
	Button btn_cancel = null;
	private Tree tree;
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Both buttons are created with defaultButton false, so neither is the default button; the
		// labels mean save and close.
		btn_ok = createButton(parent, OK, "저장", false);
		btn_cancel = createButton(parent, CANCEL, "닫기", false);
		btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		// The title comes from the TITLE field, set before the superclass configures the shell.
		super.configureShell(newShell);
	}

	static String host;

	@Override
	protected Point getInitialSize() {
		// A fixed size leaves room for the 700x517 tree area plus the button bar.
		return new Point(730, 650);
	}

}
