/*
 * A dialog that shows the wholesale-mall accounts as a checkable tree, pre-checks those already
 * saved for one job code, and saves the checked accounts back to the schedule tables.
 * createDialogArea builds the columns, then setMenuTree fills the tree from ShopCommonDao, then
 * init marks saved entries. Checkbox clicks cascade downward through checkItems. okPressed gathers
 * checked leaves via getSelectItemList and either inserts them or deletes the job's sites. The
 * menuLoadFailed flag links loading to the buttons, because JFace builds the dialog area before
 * the button bar.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.dao.ScheduleInfoDao;
import com.qualevex.mlink.shop.dao.ScheduleInfoDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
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

public class ShoppingMallSchedulerDomeDetail extends CommandDialog {
	
	String TITLE = "도매몰 스케쥴러";
	ShoppingMallScheduler opener;

	String dateFrom;
	String dateTo;

	/**
	 * Fixed job code that selects the schedule rows read in init and written or deleted in
	 * okPressed.
	 */
	int jobcd = 4;
	List<ScheduleInfoDto> schedudto;
	private Tree tree;
	private boolean menuLoadFailed = false;
	public ShoppingMallSchedulerDomeDetail(Shell shell, ShoppingMallScheduler o , int jobcode ,List<ScheduleInfoDto> schedudto) {
		super(shell);
		this.opener = o;
		this.schedudto = schedudto;
		
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// With a null layout, children are placed only by their setBounds calls.
		container.setLayout(null);
		
		Composite composite_1 = new Composite(container, SWT.NONE);
		composite_1.setBounds(10, 12, 700, 400);
		
		// SWT.CHECK gives every item a checkbox, and toggling one fires a Selection event whose
		// detail is SWT.CHECK.
		tree = new Tree(composite_1, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION | SWT.CHECK);
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_CYAN));
		tree.setLinesVisible(true);
		tree.setBounds(10, 10, 680,380);
		tree.setHeaderVisible(true);
		
		TreeColumn nameClm = new TreeColumn(tree, SWT.CENTER);
		nameClm.setText("메뉴");
		nameClm.setWidth(200);
		
		TreeColumn treeColumn = new TreeColumn(tree, SWT.CENTER);
		treeColumn.setText("사이트/ID");
		treeColumn.setWidth(221);
		
		TreeColumn treeColumn_1 = new TreeColumn(tree, SWT.CENTER);
		treeColumn_1.setText("별칭");
		treeColumn_1.setWidth(127);
		
		TreeColumn treeColumn_2 = new TreeColumn(tree, SWT.CENTER);
		treeColumn_2.setText("상태");
		treeColumn_2.setWidth(117);
		
		// This column and the next have zero width, so they stay hidden but carry the shop code
		// and shop sequence as text indices 4 and 5, which init and getSelectItemList read.
		TreeColumn treeColumn_3 = new TreeColumn(tree, SWT.CENTER);
		treeColumn_3.setText("쇼핑몰코드");
		treeColumn_3.setWidth(0);
		
		
		TreeColumn treeColumn_4 = new TreeColumn(tree, SWT.CENTER);
		treeColumn_4.setText("SHOPSEQ");
		treeColumn_4.setWidth(0);
		

		setMenuTree();
		
		init();

		// Only checkbox toggles are handled: the new state is pushed to all descendants, while
		// ancestors are left unchanged.
		tree.addListener(SWT.Selection, new Listener() {
			public void handleEvent(final Event event) {
				TreeItem item;
				boolean flag;
				if (event.detail == SWT.CHECK) {
					item = (TreeItem)event.item;
					flag = item.getChecked();
					checkItems(item, flag);
				}
			}
		});	

		
		
		return container;
	}
	/**
	 * Builds three levels: a single "전체" root, one node per shop code in ascending order, and a
	 * leaf per detail row, with account IDs sorted within each code. For example, rows for code A
	 * with IDs u2 and u1 give node A with leaves for u1, then u2.
	 */
	public void setMenuTree(){
		// The root is created before the try block, so it exists even when loading fails, and
		// getSelectItemList can index it.
		TreeItem treeitem = new TreeItem(tree, SWT.NONE);
		treeitem.setText(new String[] {"전체","","","","",""});

		try {
			List<ShoppingMallDetailDto> list =  ShopCommonDao.get().DomeMallDetailList();	
			
			Map<String, Map<String, List<ShoppingMallDetailDto>>> data = list.stream()
					.collect(Collectors.groupingBy(ShoppingMallDetailDto::getShopcd, 
							Collectors.groupingBy(ShoppingMallDetailDto::getShoppingid)));
			
			List<String> items = list.stream().map(ShoppingMallDetailDto::getShopcd).distinct().collect(Collectors.toList());
			Collections.sort(items);
			
			
			for (Iterator<String> iterator = items.iterator(); iterator.hasNext();) {
				String shopid = iterator.next();
				if(!shopid.equals("shop0000") && !shopid.equals("shop9992")) {
					
					Map<String, List<ShoppingMallDetailDto>> sorted = new LinkedHashMap<>();
					data.get(shopid).entrySet().stream()
					.sorted(Map.Entry.comparingByKey())
					.forEachOrdered(x -> sorted.put(x.getKey(), x.getValue()));
					
					TreeItem root = new TreeItem(treeitem, SWT.NONE);
					for (Iterator<String> iterator2 = sorted.keySet().iterator(); iterator2.hasNext();) {
						String shopUserID = iterator2.next();
						List<ShoppingMallDetailDto> listdto = sorted.get(shopUserID);
						// Overwritten for each account ID, so the node ends up with the shop name
						// from the first row of the last ID.
						root.setText(new String[] {listdto.get(0).getShopnm(),"","","","",""});
						for(ShoppingMallDetailDto dto : listdto) {
							
							TreeItem sub = new TreeItem(root, SWT.NONE);
							sub.setText(new String[] {dto.getShopnm() ,dto.getShoppingid(),dto.getNicknm1(),"",dto.getShopcd(),dto.getShopseq()});
						}
					}
				}
			}
		} catch (Exception e) {
			// Items added before the failure remain in the tree, but the flag disables saving in
			// createButtonsForButtonBar.
			menuLoadFailed = true;
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	
	
	// Checks the items already saved for this job and propagates the state to their parents
	public void init() {
		// If the lookup throws, the exception is swallowed and this empty list stays in place, so
		// nothing gets checked.
		List<List<String>> content = new ArrayList<List<String>>();
		
		try {
			content = ScheduleInfoDao.get().getScheduleSiteByJobcd(Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno()), jobcd );		
		} catch (Exception e) {

		}
		
		// The tree has only the "전체" root at top level; its children are the shop-code nodes.
		for(TreeItem rootItem : tree.getItems() ) {
			rootItem.setExpanded(true);

			boolean parentAllChecked = true;

			for(TreeItem siteItem : rootItem.getItems()) {
				boolean childAnyChecked = false;
				boolean childAllChecked = true;
	
				for(TreeItem userItem : siteItem.getItems()) {
					boolean userItemChecked = false;
					if(content != null && !content.isEmpty()) {
						for(List<String> listData : content) {
							// A leaf matches when its hidden code and sequence columns equal
							// elements 2 and 3 of a saved row.
							if( userItem.getText(4).equals(listData.get(2)) && userItem.getText(5).equals(listData.get(3))) {
								userItem.setChecked(true);
								userItemChecked = true;
								break;
							}
						}
					}
					if(userItemChecked) {
						childAnyChecked = true;
					}else {
						childAllChecked = false;
					}
				}
				if( childAnyChecked ) {
					siteItem.setExpanded(true);
				}
				// The item-count test stops an empty node from counting as fully checked. For
				// example, with 2 of 3 leaves matched, the node is expanded but left unchecked,
				// and the root stays unchecked too.
				if(childAllChecked && siteItem.getItemCount() > 0) {
					siteItem.setChecked(true);
				}else {
					parentAllChecked = false;
				}
			}
			if(parentAllChecked && rootItem.getItemCount() > 0) {
				rootItem.setChecked(true);
			}			
		}
	}
	
	/**
	 * Recursively sets the whole subtree to one state and clears any grayed mark on the way.
	 */
	public void checkItems(TreeItem item, boolean checked) {
		item.setGrayed(false);
		item.setChecked(checked);
		TreeItem[] items = item.getItems();
		for (int i = 0; i < items.length; i++) {
			checkItems(items[i], checked);
		}
	}

	@Override
	protected void okPressed() {
		List<String> shopseq = new ArrayList<>();
		List<String> shopcd = new ArrayList<>();
		List<ShopOrderMstDto> list;
		
		try {
			list = getSelectItemList();
			if(list.size() > 0) {							
				for(ShopOrderMstDto dto : list ) {
					shopseq.add(dto.getShopseq());
					shopcd.add(dto.getShopid());
				}
				ScheduleInfoDao.get().scheduleSetInsertByShopSeq(jobcd, shopseq, shopcd);
			}else {
				ScheduleInfoDao.get().scheduSiteDelete(jobcd);
			}
			MessageDialog.openInformation(getShell(), TITLE, "특정 도매몰 설정이 정상적으로 저장되었습니다.");
			super.okPressed();
		} catch (Exception e) {
			MessageDialog.openError(getShell(), TITLE, e.getMessage() );
		}
	}
	
	/**
	 * Walks only the leaf level, which is the root's grandchildren. Each checked leaf becomes a
	 * DTO holding its shop code, account ID and sequence. When the condition on columns 4 and 6
	 * fails, an exception naming the account ID aborts the whole collection.
	 */
	public List<ShopOrderMstDto> getSelectItemList() throws Exception {
		List<ShopOrderMstDto> params = new ArrayList<ShopOrderMstDto>();
		TreeItem root = tree.getItems()[0];
		for( TreeItem treeitem : root.getItems() ){
			for( TreeItem item : treeitem.getItems() ){
				if(item.getChecked()) {
					ShopOrderMstDto dto = new ShopOrderMstDto();
					
					if(item.getText(4).trim().length() != 0 ||  item.getText(6).trim().length() != 0) {
						dto.setShopid(item.getText(4));
					}else {
						throw new Exception(item.getText(1) +"API KEY 또는 패스워드 가 없습니다. ");
					}
					dto.setShop_userid(item.getText(1));
					dto.setShopseq(item.getText(5));
					params.add(dto);
				}
			}
		}
		return params;
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		Button btn_ok = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		Button btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		// Depends on setMenuTree having already run from createDialogArea.
		btn_ok.setEnabled(!menuLoadFailed);
		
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
		// A fixed size that fits the 700x400 tree panel plus the button bar.
		return new Point(730, 550);
	}
}
