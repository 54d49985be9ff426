/*
 * Edits which shopping-mall accounts are mapped to one shop, identified by `shopcd`, `shopseq` and
 * `shopid`, using a checkbox tree. `setMenuTree` builds a root, one node per mall code taken from
 * the common code list, and one leaf per account; hidden columns 4 and 5 carry each leaf's mall
 * code and sequence. `init` must run after the tree is built: it checks the leaves found in the
 * saved mapping keys and derives the parent checks. Checking any node cascades to its descendants,
 * and `okPressed` turns the checked leaves back into "code-seq-userid" keys and saves them.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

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

public class WholesaleToShopMapDialog extends CommandDialog {
	
	String TITLE = "쇼핑몰매핑";
	
	String shopcd;
	String shopseq;
	String shopid;
	
	Button btn_ok = null;
	Button btn_cancel = null;
	
	private Tree tree;

	
	/**
	 * `list` needs at least three elements: index 0 is the shop sequence and index 2 the shop id.
	 * Index 1 is not read.
	 */
	public WholesaleToShopMapDialog(Shell parentShell, List<String> list, String shopcd) {
		super(parentShell);
		this.shopcd = shopcd;
		this.shopseq = list.get(0);
		this.shopid  = list.get(2);
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// There is no layout manager, so every child is placed with fixed bounds that match the
		// initial size.
		container.setLayout(null);
		
		Composite composite_1 = new Composite(container, SWT.NONE);
		composite_1.setBounds(10, 12, 700, 400);
		
		tree = new Tree(composite_1, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION | SWT.CHECK);
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_CYAN));
		tree.setLinesVisible(true);
		tree.setBounds(10, 10, 680, 380);
		tree.setHeaderVisible(true);
		
		TreeColumn tc1 = new TreeColumn (tree, SWT.CENTER);
		tc1.setText("메뉴");
		tc1.setWidth(200);
		
		TreeColumn tc2 = new TreeColumn (tree, SWT.CENTER);
		tc2.setText("사이트/ID");
		tc2.setWidth(221);
		
		TreeColumn tc6 = new TreeColumn (tree, SWT.CENTER);
		tc6.setText("별칭");
		tc6.setWidth(127);
		
		TreeColumn tc5 = new TreeColumn (tree, SWT.CENTER);
		tc5.setText("상태");
		tc5.setWidth(117);
		
		// Zero-width columns hide the mall code (column 4) and shop sequence (column 5), which
		// `init` and `getSelectItemList` read back by index.
		TreeColumn tc3 = new TreeColumn (tree, SWT.CENTER);
		tc3.setText("쇼핑몰코드");
		tc3.setWidth(0);
		
		TreeColumn tc4 = new TreeColumn (tree, SWT.CENTER);
		tc4.setText("SHOPSEQ");
		tc4.setWidth(0);
		
		setMenuTree();
		init();
		
		// Reacts only to checkbox toggles, not to row selection, pushing the new state down to all
		// descendants.
		tree.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(final Event event) {
				if( event.detail == SWT.CHECK )
				{
					TreeItem eItem = (TreeItem)event.item;
					boolean state = eItem.getChecked();
					
					checkItems( eItem, state );
				}
			}
		});
		
		return container;
	}

	/**
	 * Groups the mall details by mall code and then by account id, and walks the sorted common
	 * codes, skipping codes with no details. The loop variable `shopid` here is a code from that
	 * list and hides the field. Account groups are copied into a `LinkedHashMap` in key order, so
	 * leaves appear sorted by account id. The mall node's text is rewritten for each group and
	 * ends with the last group's first mall name.
	 */
	private void setMenuTree() {
		TreeItem top = new TreeItem (tree, SWT.NONE);
		top.setText(new String[] {"전체", "", "", "", "", ""});
		try {
			List<ShoppingMallDetailDto> list = ShopCommonDao.get().ShoppingMallDetailList();
			
			Map<String, Map<String, List<ShoppingMallDetailDto>>> mapList = list.stream().collect(Collectors.groupingBy(ShoppingMallDetailDto::getShopcd, Collectors.groupingBy(ShoppingMallDetailDto::getShoppingid)));
			
			/* 쇼핑몰 공통코드 */
			List<String> items = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream().map(p -> p.getCode()).collect(Collectors.toList());
			
			Collections.sort(items);

			for(String shopid : items) {
				Map<String, List<ShoppingMallDetailDto>> map = new LinkedHashMap<>();
				if ( mapList.get(shopid) == null ) continue;
				mapList.get(shopid).entrySet().stream().sorted(Map.Entry.comparingByKey()).forEachOrdered(x -> map.put(x.getKey(), x.getValue()));

				TreeItem subMenu = new TreeItem (top, SWT.NONE);
				
				for (String string : map.keySet()) {
					List<ShoppingMallDetailDto> listdto = map.get(string);
					subMenu.setText(new String[] {listdto.get(0).getShopnm(), "", "", "", "", ""});
					for (ShoppingMallDetailDto dto : listdto) {
						TreeItem subsubMenu = new TreeItem (subMenu, SWT.NONE);
						subsubMenu.setText(new String[] {dto.getShopnm(), dto.getShoppingid(), dto.getNicknm1(), "", dto.getShopcd(), dto.getShopseq()});
					}
				}
				
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * A mapping key is split on "-" into mall code, sequence and account id, compared against
	 * columns 4, 5 and 1. For example, "A01-3-user1" checks the leaf with code A01, sequence 3 and
	 * id user1. A mall node is checked only when it has leaves and all of them matched, and it is
	 * expanded if any matched. The root is checked only when every mall node was checked.
	 */
	private void init () { /* 쇼핑몰 코드 매핑 셋팅 */
		
		List<String> mappingKeyList = ShoppingMallDao.get().getShopmallmapping(shopcd, shopseq, shopid);
		
		for (TreeItem sItem : tree.getItems() ) {
			sItem.setExpanded(true);
			boolean sChecked = true;
			for (TreeItem s : sItem.getItems() ) {
				boolean gChecked2 = false;
				boolean dChecked = true;
				for (TreeItem g : s.getItems() ) {
					boolean isChecked = false;
					if ( mappingKeyList.size() > 0 ) {
						for (String mappingKey : mappingKeyList) {
							String[] splitValue = mappingKey.split("-");
							if(g.getText(4).equals(splitValue[0]) && g.getText(5).equals(splitValue[1]) && g.getText(1).equals(splitValue[2])) {
								g.setChecked(true);
								isChecked=true;
								break;
							}
						}
					}
					if ( isChecked ) {
						gChecked2 = true;
					} else {
						dChecked = false;
					}
				}
				if(gChecked2) {
					s.setExpanded(true);
				}
				if ( dChecked && s.getItemCount() > 0 ) {
					s.setChecked(true);
				}else{
					sChecked = false;
				}
			}
			if ( sChecked && sItem.getItemCount() > 0 ) {
				sItem.setChecked(true);
			}
		}
	}
	
	/**
	 * Clears the grayed state and sets the same check state on the item and, recursively, on all
	 * its descendants. Ancestors are not updated.
	 */
	public void checkItems(TreeItem item_Parent, boolean state)
	{
		item_Parent.setGrayed(false);
		item_Parent.setChecked(state);
		
		TreeItem[] items = item_Parent.getItems();
		
		for(int i = 0; i < items.length; i++ )
			checkItems(items[i], state);
	}
	
	@Override
	protected void okPressed() {
		// Keys are built in the same "code-seq-userid" form that `init` parses. The full list is
		// passed even when it is empty, that is, when nothing is checked.
		List<String> mappingkey = new ArrayList<>();
		
		try {
			List<ShopOrderMstDto> list = getSelectItemList();
			for (ShopOrderMstDto dto : list) {
				mappingkey.add(dto.getShopid() + "-" + dto.getShopseq() + "-" + dto.getShop_userid());
			}
			ShoppingMallDao.get().shopmallmappingInsertDelete(shopcd, shopseq, shopid, mappingkey);
			
			
			MessageDialog.openInformation(getShell(), "", "저장되었습니다");
			// The dialog closes only after the save call returns. On an exception it stays open
			// and shows the error.
			super.okPressed();
		} catch(Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	
	/**
	 * @throws Exception  
	 *
	 * @Method Name : getSelectItemList
	 * @Method 설명 : 쇼핑몰 매핑을 가져온다 
	 */
	public List<ShopOrderMstDto> getSelectItemList() throws Exception {
		// Reads only the leaves two levels below the root, so a checked root or mall node counts
		// only through the leaves that `checkItems` checked. Each leaf's column 4 becomes the shop
		// id, column 1 the account id, and column 5 the sequence.
		List<ShopOrderMstDto> params = new ArrayList<>();
		
		TreeItem top = tree.getItems()[0];

		for (TreeItem s : top.getItems() ) {
			for (TreeItem d : s.getItems() ) {
				if ( d.getChecked() ) {
					ShopOrderMstDto dto = new ShopOrderMstDto(); 
					dto.setShopid(d.getText(4));
					dto.setShop_userid(d.getText(1));
					dto.setShopseq(d.getText(5));
					params.add(dto);
				}
			}
		}
		return params;
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	protected void createButtonsForButtonBar(Composite parent) {

		btn_ok = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		
		btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	
	/**
	 * @see org.eclipse.jface.window.Window#configureShell(Shell)
	 */
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	
	@Override
	protected Point getInitialSize() {
		return new Point(730, 550);
	}
}
