/*
 * Builds a dialog for choosing the wholesale-mall sites and accounts that the scheduler will use.
 * setMenuTree fills a three-level checkbox tree (a root, one node per shop code, one leaf per
 * account row) from ShopCommonDao, and init then checks the leaves that already appear in the
 * stored schedule. Checking any node cascades to its children through checkItems. On save,
 * okPressed collects the checked leaves through getSelectItemList and either inserts them for job
 * code 4 or deletes that job's sites when nothing is checked.
 */
package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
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

/**
 * 도매몰 스케줄러에 등록할 사이트를 선택하는 테이블을 팝업으로 구성.
 */
public class ShoppingMallSchedulerDomeDetail extends CommandDialog {

	String	TITLE = "도매몰 스케줄러";
	
	/**
	 * Holds one root item, whose children are site nodes and whose grandchildren are account
	 * leaves; later methods rely on this fixed depth.
	 */
	private Tree tree;

	ShoppingMallScheduler opener;
	String dateFrom;
	String dateTo;
	int jobcd;
	List<ScheduleInfoDto> schedudto;
	
	public ShoppingMallSchedulerDomeDetail(Shell shell, ShoppingMallScheduler opener, int jobcd, List<ScheduleInfoDto> schedudto) {
		super(shell);
		this.opener = opener;
		this.jobcd = jobcd;
		this.schedudto = schedudto;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// A null layout means every child is placed by the absolute setBounds values below.
		container.setLayout(null);
		
		Composite composite_1 = new Composite(container, SWT.NONE);
		composite_1.setBounds(10, 12, 700, 400);
		
		// SWT.CHECK gives each item a checkbox, and these checkboxes are the only record of what
		// gets saved.
		tree = new Tree(composite_1, SWT.BORDER | SWT.CHECK | SWT.FULL_SELECTION | SWT.MULTI);
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_CYAN));
		
		tree.setLinesVisible(true);
		tree.setBounds(10, 10, 680, 380);
		tree.setHeaderVisible(true);
		
		TreeColumn trclmnNewColumn = new TreeColumn(tree, SWT.CENTER);
		trclmnNewColumn.setText("메뉴");
		trclmnNewColumn.setWidth(200);

		TreeColumn trclmnNewColumn1 = new TreeColumn(tree, SWT.CENTER);
		trclmnNewColumn1.setText("사이트/ID");
		trclmnNewColumn1.setWidth(221);
		
		TreeColumn trclmnNewColumn2 = new TreeColumn(tree, SWT.CENTER);
		trclmnNewColumn2.setText("별칭");
		trclmnNewColumn2.setWidth(127);
		
		TreeColumn trclmnNewColumn3 = new TreeColumn(tree, SWT.CENTER);
		trclmnNewColumn3.setText("상태");
		trclmnNewColumn3.setWidth(117);
		
		// The columns from index 4 onward have width 0, so they carry each leaf's connection and
		// key data as cell text without showing it; getSelectItemList and init read them back by
		// index.
		TreeColumn treeColumn_apikey = new TreeColumn(tree, SWT.CENTER);
		treeColumn_apikey.setText("apikey");
		treeColumn_apikey.setWidth(0);
		
		TreeColumn treeColumn_shopcd = new TreeColumn(tree, SWT.CENTER);
		treeColumn_shopcd.setText("shopcd");
		treeColumn_shopcd.setWidth(0);
		
		TreeColumn treeColumn_passwd = new TreeColumn(tree, SWT.CENTER);
		treeColumn_passwd.setText("passwd");
		treeColumn_passwd.setWidth(0);
		
		TreeColumn treeColumn_authkey1 = new TreeColumn(tree, SWT.CENTER);
		treeColumn_authkey1.setText("authkey1");
		treeColumn_authkey1.setWidth(0);
		
		TreeColumn treeColumn_authkey2 = new TreeColumn(tree, SWT.CENTER);
		treeColumn_authkey2.setText("authkey2");
		treeColumn_authkey2.setWidth(0);
		
		TreeColumn treeColumn_vendorId = new TreeColumn(tree, SWT.CENTER);
		treeColumn_vendorId.setText("VENDORID");
		treeColumn_vendorId.setWidth(0);
		
		TreeColumn treeColumn_shopseq = new TreeColumn(tree, SWT.CENTER);
		treeColumn_shopseq.setText("SHOPSEQ");
		treeColumn_shopseq.setWidth(0);
		
		TreeColumn treeColumn_suppstditem = new TreeColumn(tree, SWT.CENTER);
		treeColumn_suppstditem.setText("SUPPSTDITEM");
		treeColumn_suppstditem.setWidth(0);
		
		TreeColumn treeColumn_suppstdrati = new TreeColumn(tree, SWT.CENTER);
		treeColumn_suppstdrati.setText("SUPPSTDRATI");
		treeColumn_suppstdrati.setWidth(0);
		

		// 트리에 메뉴나 데이터를 담음.
		setMenuTree();
		
		init();	// 스케줄관리 데이터와 비교하여 전체노드 확장 후 데이터 있는것을 비교하여 자식 및 부모노드 체크박스 선택.
		
		// Only checkbox clicks (detail SWT.CHECK) are handled, so plain row selection does not
		// change check state.
		tree.addListener(SWT.Selection, new Listener() {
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
	 * 트리에 메뉴나 데이터를 담음.
	 */
	public void setMenuTree() {
		// The root row is the first top-level item, and getSelectItemList reads it as
		// tree.getItems()[0], so it must be added before anything else.
		TreeItem allItem = new TreeItem(tree, SWT.NONE);
		allItem.setText(new String[] {"전체", "", "", "", "", ""});
		
		try {
			
			// If this lookup throws, only the root row remains and the dialog still opens with an
			// empty tree.
			List<ShoppingMallDetailDto> list = ShopCommonDao.get().DomeMallDetailList();
			 
			// shopcd별 shoppingid 별로 그룹핑 함.
			Map<String, Map<String, List<ShoppingMallDetailDto>>> mapList = list.stream().collect(Collectors.groupingBy(ShoppingMallDetailDto::getShopcd, Collectors.groupingBy(ShoppingMallDetailDto::getShoppingid)));
			// Distinct shop codes, sorted, set the order of the site nodes.
			List<String> items = list.stream().map(ShoppingMallDetailDto::getShopcd).distinct().collect(Collectors.toList());
			
			Collections.sort(items);
			
			for (String shopcd : items) {
				
				// These two shop codes never get a node, so they can never be selected or saved.
				if(shopcd.equals("shop0000") || shopcd.equals("shop9992")) continue;	// 제외할 shopcd.
				
				// shoppingid별 sorting.
				Map<String, List<ShoppingMallDetailDto>> map = new LinkedHashMap<>();
				// Copying into a LinkedHashMap keeps the account ids in ascending key order while
				// the loop walks them.
				mapList.get(shopcd).entrySet().stream().sorted(Map.Entry.comparingByKey()).forEachOrdered(x -> map.put(x.getKey(), x.getValue()));
				
				TreeItem siteTreeItem = new TreeItem(allItem, SWT.NONE);
				
				for (String shopUserID : map.keySet()) {
					
					List<ShoppingMallDetailDto> listdto = map.get(shopUserID);
					
					// The site label is rewritten for each account id, so the node ends up showing
					// the shopnm of the first row for the last id.
					siteTreeItem.setText(new String[] {listdto.get(0).getShopnm(), "", "", "", "", ""});  
					
					for (ShoppingMallDetailDto dto : listdto) {
						TreeItem shopUserTreeItem1 = new TreeItem(siteTreeItem, SWT.NONE);
						// Cell order sets the indexes used elsewhere: 1 account id, 4 apikey, 5
						// shopcd, 6 password, 7–8 auth keys, 9 vendorId, 10 shopseq.
						shopUserTreeItem1.setText(new String[] { dto.getShopnm(), dto.getShoppingid(), dto.getNicknm1(), "", dto.getApikey(), dto.getShopcd(), dto.getPassword(),
							dto.getAuthkey1(), dto.getAuthkey2(), dto.getVendorId(), dto.getShopseq(), dto.getSuppstditem(), dto.getSuppstdrati()});
					}
				}
			}
			
		} catch (Exception e) {
			// Errors are only printed, so a partly built tree can be shown.
			e.printStackTrace();
		}
	}
	
	/**
	 * 스케줄관리 데이터와 비교하여 전체노드 확장 후 데이터 있는것을 비교하여 자식 및 부모노드 체크박스 선택.
	 */
	public void init() {
		// Starting with an empty list means a failed lookup leaves every box unchecked instead of
		// failing on null.
		List<List<String>> content = new ArrayList<List<String>>();
		try {
			
			// Each returned row is read with index 2 as the shop code and index 3 as the shop
			// sequence.
			content = ScheduleInfoDao.get().getScheduleSiteByJobcd(Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno()), 4);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		 
		// Expansion happens inside the leaf loop, so a site node with no leaves is never expanded.
		for (TreeItem i : tree.getItems()) {
			for (TreeItem j : i.getItems()) {
				for (TreeItem k : j.getItems()) {
					
					i.setExpanded(true);
					j.setExpanded(true);
					k.setExpanded(true);
					
					if(content.size() > 0) {
						for(List<String> list : content) {
							// A leaf matches only when both its shop code (column 5) and its
							// shopseq (column 10) match a stored row; its site node is checked
							// too, but the root never is.
							if(k.getText(5).equals(list.get(2)) && k.getText(10).equals(list.get(3))) {	// shopcd, shopseq
								j.setChecked(true);						// 도매몰 부모노드 체크박스 체크.
								k.setChecked(true);						// 체크박스 체크.
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * 	노드와 모든 하위 노드의 체크 상태를 같은 값으로 설정.
	 * 
	 * @param item
	 * @param checked
	 */
	public void checkItems(TreeItem item, boolean checked) {
		// Clearing the grayed state keeps a parent from showing a partial state after a cascade.
		item.setGrayed(false);
		item.setChecked(checked);
		TreeItem[] items = item.getItems();
		for (int i = 0; i < items.length; i++) {
			// Recursion reaches every level, so checking the root checks every site and leaf.
			checkItems(items[i], checked);
		}
	}

	@Override
	protected void okPressed() {
		
		// The two lists are filled in step, so the same index refers to one account in both.
		List<String> shopseq = new ArrayList<>();
		List<String> shopcd = new ArrayList<>();
		
		try {

			List<ShopOrderMstDto> list = getSelectItemList();
			if (list.size() != 0) {
				for(int i=0;  i<list.size(); i++) {
					shopseq.add(list.get(i).getShopseq());
					shopcd.add(list.get(i).getShopid());
				}
				
				// Any existing schedule for job code 4 is replaced with the checked accounts.
				ScheduleInfoDao.get().scheduleSetInsertByShopSeq(4, shopseq, shopcd);
		   	} else {
		 		// With nothing checked, the stored sites for job code 4 are deleted instead.
		 		ScheduleInfoDao.get().scheduSiteDelete(4);
		 	}
			// The dialog closes only after the database call succeeds; on any exception it stays
			// open and shows the message.
			super.okPressed();

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}

	}
	
	/**
	 * Collects only checked leaves; a checked site or root counts only through the leaves it
	 * cascaded to.
	 */
	public List<ShopOrderMstDto> getSelectItemList() throws Exception {
		List<ShopOrderMstDto> params = new ArrayList<ShopOrderMstDto>();

		// 전체
		TreeItem root = tree.getItems()[0];
		for (TreeItem s : root.getItems()) {
			for (TreeItem d : s.getItems()) {
				if (d.getChecked()) {
					// apikey, pass체크해서 없으면 exception
					if(d.getText(4).trim().length() == 0 && d.getText(6).trim().length() == 0 ) {
						throw new Exception(d.getText(1) + "API KEY 또는 패스워드 가 없습니다. ");
					}
					ShopOrderMstDto dto = new ShopOrderMstDto();

					dto.setShopid(d.getText(5));					// shopcd
					dto.setShop_userid(d.getText(1));				// userid
					dto.setShopPw(d.getText(6));					// 패스워드
					dto.setApikey(d.getText(4));					// API KEY
					dto.setAuthkey1(d.getText(7));					// auth Key1
					dto.setAuthKey2(d.getText(8));					// auth Key2
					dto.setVendorId(d.getText(9));					// vendorId
					dto.setShopseq(d.getText(10));					// shopseq
					// The start value gets "0000" appended to the current date, and the end value
					// is the first 12 characters of the current time.
					dto.setStartDt(YDMATimeUtil.getCurrentDateHanjin().concat("0000"));
					dto.setEndDt(YDMATimeUtil.getCurrentTime().substring(0, 12));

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

	Button btn_ok = null;
	Button btn_cancel = null;

	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		// Saving goes through OK_ID, which routes the click to okPressed.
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
		// This size leaves room around the 700x400 panel placed at (10,12) plus the button bar.
		return new Point(730, 550);
	}

}
