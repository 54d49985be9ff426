/*
 * Lets the user pick shopping-mall accounts in a three-level checkbox tree and passes the checked
 * accounts back to the ProductExpDetail opener. setMenuTree loads every mall detail through
 * ShopCommonDao and builds one root node, one child per shop code sorted by code, and one leaf per
 * account. The leaves keep keys and identifiers in zero-width columns. init then expands the tree
 * and checks the leaves that match the expsite rows given to the constructor. A checkbox click
 * cascades to the clicked node's subtree through checkItems. On save, okPressed turns the checked
 * leaves into ShopOrderMstDto objects and calls opener.setExpSiteList.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;

import java.util.ArrayList;
import java.util.Collections;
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

public class ProductExpDetailByShopdetail extends CommandDialog {
	String TITLE = "쇼핑몰 선택";
	ProductExpDetail opener;
	String dateFrom;
	String dateTo;

	String prodcd;
	/**
	 * Each row is read at index 2 as the shop code and index 3 as the shop sequence, so every row
	 * needs at least four elements.
	 */
	List<List<String>> expsite;
	static String host;
	public ProductExpDetailByShopdetail(Shell shell, ProductExpDetail opener,String prodcd,List<List<String>> expsite) {
		super(shell);
		this.opener=opener;
		this.prodcd = prodcd;
		this.expsite = expsite;
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		Composite composite_1 = new Composite(container, SWT.NONE);
		composite_1.setBounds(10, 10, 700, 517);
		
		tree = new Tree(composite_1, SWT.BORDER | SWT.MULTI | SWT.CHECK | SWT.FULL_SELECTION);
		tree.setBounds(5, 5, 690, 507);
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderBackground(SWTResourceManager.getColor(
						SWT.COLOR_DARK_CYAN));
		tree.setLinesVisible(true);
		tree.setHeaderVisible(true);
		
		// Code elsewhere reads cells by column index (1 = site ID, 5 = shopcd, 10 = SHOPSEQ), so
		// the column order must not change. Columns 4 to 10 have width 0; they are hidden but
		// getText still returns their values.
		TreeColumn column = new TreeColumn(tree, SWT.CENTER);
		column.setText("메뉴");
		column.setWidth(200);
		
		TreeColumn column_1 = new TreeColumn(tree, SWT.CENTER);
		column_1.setText("사이트/ID");
		column_1.setWidth(221);
		
		TreeColumn column_2 = new TreeColumn(tree, SWT.CENTER);
		column_2.setText("별칭");
		column_2.setWidth(127);
		
		TreeColumn column_3 = new TreeColumn(tree, SWT.CENTER);
		column_3.setText("상태");
		column_3.setWidth(117);

		TreeColumn column_4 = new TreeColumn(tree, SWT.CENTER);
		column_4.setText("apikey");
		column_4.setWidth(0);
		
		TreeColumn column_5 = new TreeColumn(tree, SWT.CENTER);
		column_5.setText("shopcd");
		column_5.setWidth(0);
		
		TreeColumn column_6 = new TreeColumn(tree, SWT.CENTER);
		column_6.setText("passwd");
		column_6.setWidth(0);
		
		TreeColumn column_7 = new TreeColumn(tree, SWT.CENTER);
		column_7.setText("authkey1");
		column_7.setWidth(0);
		
		TreeColumn column_8 = new TreeColumn(tree, SWT.CENTER);
		column_8.setText("authkey2");
		column_8.setWidth(0);
		
		TreeColumn column_9 = new TreeColumn(tree, SWT.CENTER);
		column_9.setText("VENDORID");
		column_9.setWidth(0);
		
		TreeColumn column_10 = new TreeColumn(tree, SWT.CENTER);
		column_10.setText("SHOPSEQ");
		column_10.setWidth(0);
		
		// The tree must be built first, because init only walks existing items.
		setMenuTree();
		
		init();
		tree.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				// event.detail is SWT.CHECK only for checkbox toggles, so ordinary row selection
				// does nothing. The cascade only goes downward; parent nodes are not updated.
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
		String shopseq="";
		String shopcd="";
		// Joins the rows into two comma lists that are split again below. For example, rows […,
		// "A", "1"] and […, "B", "2"] give shopseq "1,2" and shopcd "A,B". After splitting, seq[k]
		// and cd[k] come from the same row. A value that contains a comma would shift this
		// pairing.
		if(expsite != null && expsite.size()>0) {
			for(int i=0;i<expsite.size();i++) {
				if(i+1==expsite.size()) {
					shopseq=shopseq+expsite.get(i).get(3);
					shopcd=shopcd+expsite.get(i).get(2);
				}else {
					shopseq=shopseq+expsite.get(i).get(3)+",";
					shopcd=shopcd+expsite.get(i).get(2)+",";
				}
			}
		}
		for(TreeItem menu:tree.getItems()) {
			for(TreeItem shop:menu.getItems()) {
				for(TreeItem leaf:shop.getItems()) {
					menu.setExpanded(true);
					shop.setExpanded(true);
					leaf.setExpanded(true);
					if(!shopseq.equals("")) {
						String[] seq = shopseq.split(",");
						String[] cd = shopcd.split(",");
						for(int k=0; k < seq.length; k++) {
							// A leaf is checked only when both its SHOPSEQ and its shopcd match
							// the same row. Its shop node is checked too, but the root never is.
							if(leaf.getText(10).equals(seq[k]) && leaf.getText(5).equals(cd[k])) {
								shop.setChecked(true);
								leaf.setChecked(true);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Recursively sets the whole subtree to the same state and clears any grayed look on each
	 * node.
	 */
	public void checkItems(TreeItem item, boolean checked) {
		item.setGrayed(false);
		item.setChecked(checked);
		TreeItem[] items = item.getItems();
		for (int i = 0; i < items.length; i++) {
			checkItems(items[i], checked);
		}
	}
	
	public void setMenuTree(){
		///	메뉴 트리 추가
		final TreeItem item = new TreeItem(tree, SWT.NONE);
		// The root gets six texts; the cells for the remaining columns stay empty.
		item.setText(new String[] { "전체", "",  "", "","","" });
		try{
			List<ShoppingMallDetailDto> list = ShopCommonDao.get().ShoppingMallDetailList();
			// groupingBy returns keys in no set order, so the keys are sorted to list shops by
			// shop code. Each shop node is labeled with the name of the first account in its
			// group.
			Map<String, List<ShoppingMallDetailDto>> mapList =
					  list.stream().collect(Collectors.groupingBy(ShoppingMallDetailDto::getShopcd));
			List<String> items = mapList.keySet().stream().collect(Collectors.toList());
			Collections.sort(items);
			for(String shopid : items) {
				List<ShoppingMallDetailDto> map = mapList.get(shopid);
				final TreeItem subItem = new TreeItem(item, SWT.NONE);
				subItem.setText(new String[] { map.get(0).getShopnm(), "" , "", "","","" });
				for(ShoppingMallDetailDto dto : map) {
					final TreeItem subsubItem = new TreeItem(subItem, SWT.NONE);
					// The eleven texts follow the column order. SHOPSEQ at index 10 and shopcd at
					// index 5 are the values that init and getSelectItemList match on.
					subsubItem.setText(new String[] {dto.getShopnm(), dto.getShoppingid(), dto.getNicknm1(),"",dto.getApikey(),dto.getShopcd(),dto.getPassword(),dto.getAuthkey1(),dto.getAuthkey2(),dto.getVendorId(),dto.getShopseq() });
				}
			}
			
		}catch (Exception e) {
			// If loading fails, the tree holds only the root, and init and getSelectItemList find
			// no leaves.
			e.printStackTrace();
		}
	}
	int sendFailCnt=0;
	String errortext="";
	@Override
	protected void okPressed() {
		try {
			List<ShopOrderMstDto> list = getSelectItemList();
			opener.setExpSiteList(list);
		} catch (Exception e1) {
			e1.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e1.getMessage());
		}
		super.okPressed();
	}
	int orderConfCnt=0;
	int ordernewProgressMax=100;
	int orderconfProgressMax=100;
	int ordersyncProgressMax=100;
	public List<ShopOrderMstDto> getSelectItemList() throws Exception {
		List<ShopOrderMstDto> params = new ArrayList<>();
			// Reads only the children of the first root item, which is the single root created by
			// setMenuTree. Only checked leaves count, so a checked shop node whose leaves are
			// unchecked adds nothing.
			TreeItem menu = tree.getItems()[0];
			for(TreeItem shop:menu.getItems()){
				for(TreeItem leaf:shop.getItems()){
					if(leaf.getChecked()) {
						ShopOrderMstDto dto = new ShopOrderMstDto();
						dto.setShop_userid(leaf.getText(1));
						dto.setShopid(leaf.getText(5));
						dto.setShopseq(leaf.getText(10));
						params.add(dto);
					}
				}
			}
			// An empty selection is reported as an exception, which okPressed shows as an error
			// popup.
			if(params.size()==0) {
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
	private Tree tree;
	
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
	// The last argument false means neither button is the default, so Enter does not trigger save.
	btn_ok = createButton(parent, IDialogConstants.OK_ID, "저장", false);
	btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID,
				"닫기", false);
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
		// Sized to fit the 700 x 517 composite placed at offset 10, 10, plus the button bar.
		return new Point(730, 650);
	}
}
