/*
 * Shows the additional-information records of every shopping-mall account and lets the user add,
 * edit, copy, delete and export them. A tree on the left is built from the mall detail list in
 * three levels: an "A" root, one "C" node per shop code, and one "U" node per account, with hidden
 * columns holding the account data. Clicking a node filters the loaded `shopAddrMstDtos` list into
 * the grid on the right. The add, modify, copy and delete actions pick a shop-specific dialog or
 * table by shop code, then reload the list and filter it to the affected shop code and shop
 * sequence. The `dto` field carries the current account between these steps, so a "U" node must be
 * selected before adding.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.Shop72TimeAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopAddrMstDto;
import com.qualevex.mlink.shop.dao.ShopAlwayzAdditionDto;
import com.qualevex.mlink.shop.dao.ShopCafe24AdditionDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopCoupangAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.shop.dao.ShopInterParkAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopKakaoStoreAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopMelchiAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductGsShopAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductNaverStoreAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductTossShoppingAdditionDto;
import com.qualevex.mlink.shop.dao.ShopSSGAdditionDto;
import com.qualevex.mlink.shop.dao.ShopTmonAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopWeMarketAdditionDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.dao.shop11stAdditionalDto;
import com.qualevex.mlink.shop.dao.shopAuctionAdditionDto;
import com.qualevex.mlink.shop.data.godomall.ShopGodomallAdditionalDto;
import com.qualevex.mlink.shop.data.lotteon.ShopLotteOnAdditionalDto;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAGridColumn;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ProductSetDialog extends CommandDialog {
	/**
	 * Used as the shell text and as the title of most message boxes.
	 */
	public String TITLE = "부가정보관리";
	public List<ShopOrderMstDto> datasource = null;
	
	/**
	 * Replaced with a new empty map on every tree click in processCommand.
	 */
	Map<String, ShopProductAdditionDto> MapProductAddition = new HashMap<>();
	/**
	 * Rows from getAllDealTradeList. Element 1 is matched against a record's shop code and element
	 * 2 is shown as the shop name, both in the grid and in the Excel export. It stays empty until
	 * getShopnm succeeds.
	 */
	List<List<String>> shopcheck = new ArrayList<List<String>>();
	
	Product11stManager opener;
	GridTableViewer gridTableViewer;
	Grid grid;
	/**
	 * Filled by setGridColumns before the grid columns are created. Its index order must match the
	 * column switch in MyLableProvider and the alignment rule in createDialogArea.
	 */
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	
	private SashForm sashForm;
	ScrolledComposite scrolledComposite;
	private Tree tree;
	
	/**
	 * The full record list. The constructor loads it, and it is reloaded after every add, modify
	 * and delete; each grid view is a filtered copy of it. It stays null if the first load fails,
	 * and processCommand then leaves the grid unchanged.
	 */
	List<ShopAddrMstDto> shopAddrMstDtos = null;
	/**
	 * The account the next shop dialog works on. It is rebuilt when a "U" tree node is clicked and
	 * in the add and modify flows, and it is set to null after a set modification.
	 */
	ShopOrderMstDto dto;
	
	private Combo cb_additionCopy;
	private ShopCombo scb_additionCopy;
	/**
	 * Holds a "shopseq:shoppingid" value from the copy combo, for example "3:abc". It is set only
	 * when the user picks an entry, and modifyAdditionInforManagement splits it on the colon.
	 */
	protected String copyValue;
	Button button_save;
	private Text txt_setName;

	/**
	 * Loads the record list before the dialog area is built, so the grid has input when
	 * createDialogArea runs. A failed load is only printed.
	 */
	public ProductSetDialog(Shell parentShell, Product11stManager opener) {
		super(parentShell);
		this.opener = opener;
		
		try {
			shopAddrMstDtos = ShopProductDao.get().getShopAddrAllListSet1();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected Control createDialogArea(Composite parent) {
    	// Must run before the column loop further down, because that loop creates one grid column
    	// per col_list entry.
    	setGridColumns();
	    final Composite container = new Composite(parent, SWT.BORDER);
	    container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
	    container.setLayout(new GridLayout(1, false));
	    
	    Composite composite = new Composite(container, SWT.NONE);
	    composite.setLayout(new GridLayout(4, false));
	    composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
	    
	    Composite composite_1 = new Composite(composite, SWT.NONE);
	    composite_1.setLayout(new GridLayout(4, false));
	    composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
	    
	    Label lblNewLabel = new Label(composite_1, SWT.NONE);
	    lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
	    lblNewLabel.setText("세트이름");
	    
	    txt_setName = new Text(composite_1, SWT.BORDER);
	    GridData gd_txt_setName = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
	    gd_txt_setName.widthHint = 115;
	    txt_setName.setLayoutData(gd_txt_setName);
	    
	    Button btn_search = new Button(composite_1, SWT.NONE);
	    GridData gd_btn_search = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	    gd_btn_search.heightHint = 30;
	    btn_search.setLayoutData(gd_btn_search);
	    btn_search.setText("검색");
	    btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
	    btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				listSearch();
			}
		});
	    
	    Button btn_excel = new Button(composite_1, SWT.NONE);
	    btn_excel.setToolTipText("검색자료저장하기");
	    btn_excel.setText("엑셀저장");
	    btn_excel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
	    btn_excel.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));		
		btn_excel.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				saveAsExcel();
			}
		});
	    
		new Label(composite, SWT.NONE);
	    
	    Composite composite_2 = new Composite(composite, SWT.NONE);
	    composite_2.setLayout(new GridLayout(5, false));
	    composite_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
	    
	    // The edit button goes through modifyProductSetInfo and ProductSetModifyDialog. A
	    // double-click on a grid row takes the shop-specific path through
	    // modifyAdditionInforManagement instead.
	    Button btn_edit = new Button(composite_2, SWT.NONE);
	    GridData gd_btn_edit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	    gd_btn_edit.heightHint = 30;
	    btn_edit.setLayoutData(gd_btn_edit);
	    btn_edit.setText("수정");
	    btn_edit.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N수정.png"));
	    btn_edit.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				GridItem[] item = gridTableViewer.getGrid().getSelection();
				if(item.length == 0) {
					MessageDialog.openInformation(getShell(), TITLE,  "내용을 선택하신 후에 수정을 진행하여 주시기 바랍니다.");
				} else {
					modifyProductSetInfo(item, "modify", copyValue);
				}
			}
		});
	    
	    
	    Button btn_delete = new Button(composite_2, SWT.NONE);
	    GridData gd_btn_delete = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	    gd_btn_delete.heightHint = 30;
	    btn_delete.setLayoutData(gd_btn_delete);
	    btn_delete.setText("삭제");
	    btn_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
	    btn_delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Only the first selected row is deleted. The grid is created with SWT.SINGLE, so
				// there is at most one.
				GridItem[] item = gridTableViewer.getGrid().getSelection();
				if(item.length == 0) {
					MessageDialog.openInformation(getShell(), "삭제",  "내용을 선택하신 후에 다시 삭제를 진행하여 주시기 바랍니다.");
				} else {
					if(MessageDialog.openQuestion(getShell(), "삭제", "부가정보를 삭제하시겠습니까?")) {
						deleteAdditionInforManagement(item);
					}
				}
			}
		});
	    
		cb_additionCopy = new Combo(composite_2, SWT.NONE);
		GridData gd_cb_additionCopy = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_cb_additionCopy.widthHint = 140;
		cb_additionCopy.setLayoutData(gd_cb_additionCopy);
		// The listener reads scb_additionCopy, which is created just below. This works because the
		// listener only runs after the user makes a selection.
		cb_additionCopy.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				copyValue = scb_additionCopy.getSelectionValue();
			}
		});
    	scb_additionCopy = new ShopCombo(cb_additionCopy);
	    
	    Button btn_copy = new Button(composite_2, SWT.NONE);
	    GridData gd_btn_copy = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	    gd_btn_copy.heightHint = 30;
	    btn_copy.setLayoutData(gd_btn_copy);
	    btn_copy.setText("복사");
	    btn_copy.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N복사.png"));
	    btn_copy.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				GridItem[] item = gridTableViewer.getGrid().getSelection();
				if(item.length == 0) {
					MessageDialog.openInformation(getShell(), TITLE,  "내용을 선택하신 후에 복사를 진행하여 주시기 바랍니다.");
				} else if(scb_additionCopy.getSelectionValue().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE,  "복사 할 아이디를 선택해주세요.");
					cb_additionCopy.setFocus();
				} else {
					// Copies the selected record into the account held in copyValue. Because
					// copyValue is set only by the combo listener, a target must have been picked
					// after the last combo refill.
					modifyAdditionInforManagement(item, "copy", copyValue);
				}
			}
		});
	    
	    
	    Button btn_add = new Button(composite_2, SWT.NONE);
	    GridData gd_btn_add = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	    gd_btn_add.heightHint = 30;
	    btn_add.setLayoutData(gd_btn_add);
	    btn_add.setText("부가정보추가");
	    btn_add.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
	    btn_add.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				addAdditionInforManagement();
			}
		});
	    
	    sashForm = new SashForm(composite, SWT.NONE);
	    sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1));
	    
	    scrolledComposite = new ScrolledComposite(sashForm, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
	    scrolledComposite.setExpandHorizontal(true);
	    scrolledComposite.setExpandVertical(true);
	    
	    tree = new Tree(scrolledComposite, SWT.BORDER | SWT.FULL_SELECTION);
	    tree.setHeaderForeground(SWTResourceManager.getColor(1));
	    tree.setForeground(SWTResourceManager.getColor(2));
	    tree.setHeaderBackground(SWTResourceManager.getColor(14));
	    tree.setBounds(10, 10, 400, 200);
	    
	    // only the first column is shown; the hidden ones carry the node type and account data
	    TreeColumn column1 = new TreeColumn(tree, SWT.CENTER);
	    column1.setWidth(200);
	    // Hidden column indices as filled by setMenuTree: 1 node type, 2 shop code, 3 shop name, 4
	    // password, 5 API key, 6 and 7 auth keys, 8 vendor id, 9 shop sequence, 10 login id. The
	    // selection listener and addAdditionInforManagement read them by these indices.
	    TreeColumn column2 = new TreeColumn(tree, SWT.CENTER);
	    column2.setWidth(0);
	    TreeColumn column3 = new TreeColumn(tree, SWT.CENTER);
	    column3.setWidth(0);
	    TreeColumn column4 = new TreeColumn(tree, SWT.CENTER);
	    column4.setWidth(0);
	    TreeColumn column5 = new TreeColumn(tree, SWT.CENTER);
	    column5.setWidth(0);
	    TreeColumn column6 = new TreeColumn(tree, SWT.CENTER);
	    column6.setWidth(0);
	    TreeColumn column7 = new TreeColumn(tree, SWT.CENTER);
	    column7.setWidth(0);
	    TreeColumn column8 = new TreeColumn(tree, SWT.CENTER);
	    column8.setWidth(0);
	    TreeColumn column9 = new TreeColumn(tree, SWT.CENTER);
	    column9.setWidth(0);
	    TreeColumn column10 = new TreeColumn(tree, SWT.CENTER);
	    column10.setWidth(0);
	    TreeColumn column11 = new TreeColumn(tree, SWT.CENTER);
	    column11.setWidth(0);
	  
	    // Only "U" (account) nodes rebuild `dto` and refill the copy combo. "A" and "C" nodes
	    // leave `dto` as it was. processCommand runs for every node type and filters the grid.
	    tree.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				TreeItem item = (TreeItem)e.item;
				if(item.getText(1).equals("U")) {
					dto = new ShopOrderMstDto();
					dto.setShopid(item.getText(2));
					dto.setShopnm(item.getText(3));
					dto.setShopPw(item.getText(4));
					dto.setApikey(item.getText(5));
					dto.setAuthkey1(item.getText(6));
					dto.setAuthKey2(item.getText(7));
					dto.setVendorId(item.getText(8));
					dto.setShopseq(item.getText(9));
					dto.setShop_userid(item.getText(10));
					
					try {
						List<ShoppingMallDetailDto> list = ShopCommonDao.get().ShoppingMallDetailList();
						// Keeps every account with the same shop code, including the selected one.
						// Each combo entry is keyed "shopseq:shoppingid" and labeled "nickname -
						// id".
						list = list.stream().filter((d) -> d.getShopcd().equals(item.getText(2))).collect(Collectors.toList());
						List<CodeItem> urlItem = new ArrayList<>();
						for(int i = 0; i < list.size(); i++) {
							ShoppingMallDetailDto list1 = list.get(i);
							urlItem.add(new CodeItem(list1.getShopseq() + ":" + list1.getShoppingid(), list1.getNicknm1() + " - "+ list1.getShoppingid()));
						}
						scb_additionCopy.setDataSource(urlItem, "---아이디 선택---");
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
				processCommand(item);
			}
		});
	    scrolledComposite.setContent(tree);
	    scrolledComposite.setMinSize(tree.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	    
	    // SWT.SINGLE limits the selection to one row, which the handlers rely on when they read
	    // `item[0]`.
	    gridTableViewer = new GridTableViewer(sashForm, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.SINGLE);
		grid = gridTableViewer.getGrid();
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);
		// Double-clicking opens the shop-specific modify dialog with the current copyValue. That
		// value is ignored because the status is "modify".
		gridTableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				GridItem[] item = gridTableViewer.getGrid().getSelection();
	    		modifyAdditionInforManagement(item, "modify", copyValue);
			}
		});
		
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(1);
		int i = 0;
		for(YDMAGridColumn col: col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
			MyCellRenderer myCellRenderer = new MyCellRenderer();
			// Columns 0 (shop name) and 2 (title) are left-aligned. All other columns are
			// centered.
			if(i == 0 || i == 2) {
				myCellRenderer.setColumnAlign(SWT.LEFT);
			} else {
				myCellRenderer.setColumnAlign(SWT.CENTER);
			}
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
			i++;
		}
		
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());
		sashForm.setWeights(new int[] {20, 80});
		// The tree is filled and the shop names are loaded before the input is set, so the label
		// provider can resolve shop names on the first paint.
		setMenuTree();
		getShopnm();
		gridTableViewer.setInput(shopAddrMstDtos);
	    return container;
	}
	
	/**
	 * Each entry holds an index, a field name, a header and a width. SELMTHDCD has width 0, so it
	 * is defined but hidden. The label provider's default case looks values up by these field
	 * names.
	 */
	public void setGridColumns() {
		int i = 0; 
		col_list.add(i++, "SHOPCD", "쇼핑몰명", 100);
		col_list.add(i++, "SEQ", "순번", 40);
		col_list.add(i++, "TITLE", "제목", 295);
		col_list.add(i++, "SELMTHDCD", "공급여부", 0);
		col_list.add(i++, "USEYN", "사용여부", 65);
		col_list.add(i++, "INSERTDT", "등록일", 120);
		col_list.add(i++, "UPDATEDT", "수정일", 120);
	}
	
	/**
	 * Requires a non-null `dto` with a login id and a selected "U" node. `dto` is then rebuilt
	 * from that node's hidden columns rather than reused. The `dto == null` test comes first, so
	 * the `getShop_userid` call only runs on a non-null `dto`.
	 */
	protected void addAdditionInforManagement() {
		if(dto == null || dto.getShop_userid().equals("") || tree.getSelectionCount() == 0 || !tree.getSelection()[0].getText(1).equals("U")) {
			MessageDialog.openInformation(getShell(), TITLE,  "아이디를 선택하신 후에 진행하여 주시기 바랍니다.");
		} else {
			TreeItem item1 = tree.getSelection()[0];
			dto = new ShopOrderMstDto();
			
			dto.setShopid(item1.getText(2));
			dto.setShopseq(item1.getText(9));
			dto.setShop_userid(item1.getText(10));
			dto.setShopPw(item1.getText(4));
			dto.setApikey(item1.getText(5));
			dto.setAuthkey1(item1.getText(6));
			dto.setAuthKey2(item1.getText(7));
			dto.setVendorId(item1.getText(8));
			dto.setShopnm(item1.getText(3));
			
			openShopAdditionalDialog(item1.getText(2), item1.getText(9),item1);
		}
	}

	/**
	 * A null path means the file dialog was cancelled, so nothing is written. Export errors are
	 * printed and shown in an error box.
	 */
	protected void saveAsExcel() {
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
		String fileSavePath = fileSelectionDialog.open();
		if (fileSavePath == null)
			return;
		
		try {
			printShopAddrList(fileSavePath);
		} catch(Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	
	/**
	 * Writes all loaded records, not the grid's filtered view, to a single sheet. It returns -1 if
	 * no sheet was created and 0 after writing. Column 5 (title) is 10000 units wide and the
	 * others are 3000; POI measures column width in 1/256 of a character.
	 */
	private int printShopAddrList(String fileSavePath) throws Exception {
		String newfile = fileSavePath;
		String[] prod11stmst = {"NO.", "쇼핑몰코드", "쇼핑몰명", "쇼핑몰ID", "SEQ", "제목", "사용여부", "등록일시", "수정일시"};
		
		XSSFWorkbook workbook = new XSSFWorkbook();

		XSSFColor color_fail = new XSSFColor();        
        color_fail.setIndexed(IndexedColors.RED.getIndex());

        XSSFColor color_pass = new XSSFColor();        
        color_pass.setIndexed(IndexedColors.BLUE.getIndex());

        XSSFColor color_normal = new XSSFColor();        
        color_normal.setIndexed(IndexedColors.WHITE.getIndex());
		
        XSSFCellStyle cs_left = workbook.createCellStyle();
        cs_left.setAlignment(HorizontalAlignment.LEFT);
        cs_left.setFillForegroundColor(color_normal);
        cs_left.setFillPattern(FillPatternType.SOLID_FOREGROUND);        

        XSSFCellStyle cs_right = workbook.createCellStyle();
        cs_right.setAlignment(HorizontalAlignment.RIGHT);
        cs_right.setFillForegroundColor(color_normal);
        cs_right.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        
        XSSFCellStyle cs_center = workbook.createCellStyle();
        cs_center.setAlignment(HorizontalAlignment.CENTER);
        cs_center.setFillForegroundColor(color_normal);
        cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND);

		Sheet prodmanager = workbook.createSheet("부가정보관리"); // 엑셀 테이블 이름

		if(prodmanager== null) {
			return -1;
		}

		Row row_head = prodmanager.createRow(0);
		
		for(int i = 0; i < prod11stmst.length; i++) {
			Cell cell = row_head.createCell(i);
			cell.setCellValue(prod11stmst[i]);
			if(i == 5) {
				prodmanager.setColumnWidth(i, 10000);
			} else {
				prodmanager.setColumnWidth(i, 3000);
			}
		}
		
		int rowIdx = 1;
		for(ShopAddrMstDto dto : shopAddrMstDtos) {
			Row row = prodmanager.createRow(rowIdx);
			Cell cell = null;
			String value = "";
			for(int i = 0; i < prod11stmst.length; i++) {
				if(i == 0) {
					cell = row.createCell(i);
					// NO is the 1-based data row index written as text. The third record, for
					// example, gets "3".
					value = String.valueOf(rowIdx);
					cell.setCellValue(value);
				} else if(i == 1) {
					cell = row.createCell(i);
					value = dto.getShopcd();
					cell.setCellValue(value);
				} else if(i == 2) {
					cell = row.createCell(i);
					String shopnm = "";
					// Takes the name from the first shopcheck row whose element 1 equals the shop
					// code. If no row matches, the cell is left blank.
					for(List<String> list : shopcheck) {
						if(dto.getShopcd().equals(list.get(1))){
							shopnm = list.get(2);
							break;
						}
					}
					value = shopnm;
					cell.setCellValue(value);
				} else if(i == 3) {
					cell = row.createCell(i);
					value = dto.getShopid();
					cell.setCellValue(value);
				} else if(i == 4) {
					cell = row.createCell(i);
					value = dto.getSeq();
					cell.setCellValue(value);
				} else if(i == 5) {
					cell = row.createCell(i);
					value = dto.getTitle();
					cell.setCellValue(value);
				} else if(i == 6) {
					cell = row.createCell(i);
					// A use flag of "Y" is written as in use; any other value is written as not in
					// use.
					value = dto.getUseyn().equals("Y") ? "사용중" : "미사용";
					cell.setCellValue(value);
				} else if(i == 7) {
					cell = row.createCell(i);
					value = dto.getInsertdt();
					cell.setCellValue(value);
				} else if(i == 8) {
					cell = row.createCell(i);
					value = dto.getUpdatedt();
					cell.setCellValue(value);
				}
			}
			rowIdx = rowIdx + 1;
		}

		FileOutputStream fileOut = new FileOutputStream(newfile);
		workbook.write(fileOut);
		fileOut.close();

		// The file is written and closed first, then the user is asked whether to open it with the
		// desktop's default editor.
		boolean retVal = MessageDialog.openQuestion(getShell(), TITLE, "부가정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
		if(retVal) {
			Desktop.getDesktop().edit(new File(fileSavePath));
		}

		return 0;
	}

	
	/**
	 * Chooses the dialog by `dto.getShopid()`, which is the shop code copied from the tree node.
	 * It passes null where the modify path passes a loaded record. A code with no case opens
	 * nothing, but the list is still reloaded. Any exception shows a message asking the user to
	 * recheck the market ID and password. The loading bar is closed when the try block exits.
	 */
	private void openShopAdditionalDialog(String shopcd, String shopseq, TreeItem item) {
		Shell shell = getShell();
        try(IShopProgress loading = new ShopLoadingBar(shell);) {
        	switch(dto.getShopid()) {
			case "shop0004": //인터파크	
				ShopInterParkAdditionalDialog d111 = new ShopInterParkAdditionalDialog(shell, this, dto, null, loading);
	        	d111.open();
				break;
			case "shop00031": //11번가
				shop11stAdditionalDialog d11 = new shop11stAdditionalDialog(shell, dto, null, loading);
		        d11.open();
				break;	
			case "shop00681": //지마켓
				ShopGmarket2AdditionalInformationDialog gmarket = new ShopGmarket2AdditionalInformationDialog(shell, this, dto, null, null, loading);
				gmarket.open();
				break;
			case "shop00671": //옥션
				ShopAuction2AdditionalInformationDialog aution = new ShopAuction2AdditionalInformationDialog(shell, this, dto, null, null, loading);
				aution.open();
				break;
			case "shop0055": //네이버스토어
				ShopNaverStoreAdditionalDialog d13 = new ShopNaverStoreAdditionalDialog(shell, this, dto, null, null, loading);
		        d13.open();
		        break;
			case "shop0233": //72Time 
				Shop72TimeAdditionalDialog time72 = new Shop72TimeAdditionalDialog(shell, this, dto, null, "", loading);
				time72.open();
				break;
			case "shop0110": //카페24 Cafe24 
				ShopCafe24AdditionalInformationDialog d24 = new ShopCafe24AdditionalInformationDialog(shell, this, dto, null, loading);
				d24.open();
				break;
			case "shop0075": //쿠팡 Coupang 
				ShopCoupangAdditionalDialog d = new ShopCoupangAdditionalDialog(shell, this, dto, null, loading);
				d.open();
				break;	
			case "shop0076": //티몬 Tmon 
				ShopTmonAdditionalInformationDialog tmon = new ShopTmonAdditionalInformationDialog(shell, this, dto, null, "", loading);
				tmon.open();
				break;	
			case "shop0106": //Melchi
				ShopMelchiAdditionalDialog melchishopping = new ShopMelchiAdditionalDialog(shell, this, dto, null, "", loading);
				melchishopping.open();
				break;
			case "shop0007": //GS샵
				ShopGsShopShoppingAdditionalDialog gsShop = new ShopGsShopShoppingAdditionalDialog(shell, dto, loading);
				gsShop.open();
				break;
			case "shop0211": //고도몰
				ShopGodomallAdditionalDialog godomall = new ShopGodomallAdditionalDialog(shell, this, dto, null, "", loading);
				godomall.open();
				break;
			case "shop0273": //카카오톡 쇼핑하기
				ShopKakaoStoreAdditionalDialog kakaostore = new ShopKakaoStoreAdditionalDialog(shell, this, dto, null, "", loading);
				kakaostore.open();
				break;
			case "shop0287": //위메프
				ShopWeMarketAdditionalInformationDialog wemarket = new ShopWeMarketAdditionalInformationDialog(shell, this, dto, null, "", loading);
				wemarket.open();
				break;
			case "shop0372": //롯데온
				ShopLotteOnAdditionalDialog lotteonstore = new ShopLotteOnAdditionalDialog(shell, this, dto, null, "", loading);
				lotteonstore.open();
				break;
			case "shop0411": //SSG
				ShopSSGAdditionalDialog ssgstore = new ShopSSGAdditionalDialog(shell, this, dto, null, "", loading);
				ssgstore.open();
				break;
			case "shop9982": //토스
				ShopTossShoppingAdditionalDialog tossshopping = new ShopTossShoppingAdditionalDialog(shell, this, dto, null, "", loading);
				tossshopping.open();
				break;
			case "shop9984": //Alwayz
				ShopAlwayzAdditionalInformationDialog alwayz = new ShopAlwayzAdditionalInformationDialog(shell, this, dto, null, "", loading);
				alwayz.open();
				break;	
		}
		// Reloads after the dialog and shows only the records whose shop code and shop sequence
		// match the selected node's hidden columns 2 and 9.
		shopAddrMstDtos = ShopProductDao.get().getShopAddrAllListSet1();
		List<ShopAddrMstDto> addr_List = shopAddrMstDtos.stream().filter((f) -> f.getShopcd().equals(item.getText(2))&&f.getShopseq().equals(item.getText(9))).
				collect(Collectors.toList());
		gridTableViewer.setInput(addr_List);
    	} catch(Exception ex) {
    		MessageDialog.openInformation(shell, TITLE, "마켓의 ID 또는 비밀번호가 틀려서 부가정보를 추가할 수 없습니다. 환경설정에서 재확인 부탁드립니다.");
        	ex.printStackTrace();
    	}
	}
	
	/**
	 * Filters the grid's current input, not the full list, by a substring match on the title.
	 * Repeated searches therefore narrow the view further, and clicking a tree node restores it.
	 * Setting null first makes the viewer treat the list as new input.
	 */
	protected void listSearch() {
		String name = txt_setName.getText();
		List<ShopAddrMstDto> items = (List<ShopAddrMstDto>) gridTableViewer.getInput();
		List<ShopAddrMstDto> list = items.stream().filter((d) -> d.getTitle().contains(name)).collect(Collectors.toList());
		
		gridTableViewer.setInput(null);
		gridTableViewer.setInput(list);
	}
	
	/**
	 * Replaces shopcheck with the trade list. On failure the previous value, initially an empty
	 * list, is kept.
	 */
	private void getShopnm() {
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			shopcheck = dao.getAllDealTradeList();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Groups the mall details by shop code and then by shopping id, and sorts the shop codes. Each
	 * shop code gets one "C" node, labeled from the first detail of each group. Each detail
	 * becomes a "U" node. Its label is "nickname-id", for example "main-abc", or just the id when
	 * the nickname is null or blank.
	 */
	public void setMenuTree() {
		List<CodeItem> urlItem = new ArrayList<>();
		TreeItem item = new TreeItem(tree, SWT.NONE);
        item.setText(new String[] { "전체", "A", "", "", "", "", "", "", "", "", ""});
        
		try {
			List<ShoppingMallDetailDto> list = ShopCommonDao.get().ShoppingMallDetailList();
			Map<String, Map<String, List<ShoppingMallDetailDto>>> mapList = list.stream().collect(Collectors.groupingBy(ShoppingMallDetailDto::getShopcd, Collectors.groupingBy(ShoppingMallDetailDto::getShoppingid)));
			List<String> items = mapList.keySet().stream().collect(Collectors.toList());
			Collections.sort(items);
			
			for (String shopid : items) {
				Map<String, List<ShoppingMallDetailDto>> map = mapList.get(shopid);
				TreeItem subItem = new TreeItem(item, SWT.NONE);
				for(String shopUserID : map.keySet()) {
					List<ShoppingMallDetailDto> listdto = map.get(shopUserID);
					
					subItem.setText(new String[] {listdto.get(0).getShopnm(), "C", listdto.get(0).getShopcd(),"", "", "", "", "", "", "", ""});
					
					for(ShoppingMallDetailDto dto : listdto) {
						TreeItem subsubItem = new TreeItem(subItem, SWT.NONE);
						
						String shoppingid = dto.getNicknm1()==null || dto.getNicknm1().trim().length()==0 ? dto.getShoppingid() : dto.getNicknm1().concat("-").concat(dto.getShoppingid());
						subsubItem.setText(new String[] {shoppingid, "U", dto.getShopcd(), dto.getShopnm(), dto.getPassword(), dto.getApikey(), dto.getAuthkey1(), dto.getAuthkey2(), dto.getVendorId(), dto.getShopseq(), dto.getShoppingid()});
						String code = String.format("%s,%s,%s,%s,%s", dto.getShopUrl(), dto.getShoppingid(), dto.getPassword(), dto.getShopcd(), dto.getAuthkey1());
						urlItem.add(new CodeItem(code, listdto.get(0).getShopnm() + "(" + dto.getShoppingid() + ")"));
					}
				}
			}
			
			// The innermost loop body runs only for nodes that have grandchildren. The root and a
			// shop node are therefore expanded only when at least one account exists beneath them.
			for(TreeItem root : tree.getItems()) {
				for(TreeItem sub : root.getItems()) {
					for(TreeItem subsub : sub.getItems()) {
						root.setExpanded(true);
						sub.setExpanded(true);
						subsub.setExpanded(true);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * "A" shows all records, "C" shows records of the node's shop code, and "U" shows records
	 * matching both the shop code and the shop sequence. Any other type yields an empty grid. When
	 * no records are loaded, the method returns before touching the grid.
	 */
	private void processCommand(TreeItem item) {
		YDMAStringUtil.Print(item.getText(0) + item.getText(1) + item.getText(2) + item.getText(3));
		String cmdID = item.getText(1);
		MapProductAddition = new HashMap<>();
		if (shopAddrMstDtos == null || shopAddrMstDtos.size() == 0) return;
		
		List<ShopAddrMstDto> addr_list = new ArrayList<>();
		switch (cmdID) {
		case "A":
			addr_list = shopAddrMstDtos;
			break;
		case "C":
			addr_list = shopAddrMstDtos.stream().filter((f) -> f.getShopcd().equals(item.getText(2))).collect(Collectors.toList());
			break;
		case "U":
			addr_list = shopAddrMstDtos.stream().filter((f) -> f.getShopcd().equals(item.getText(2))&&f.getShopseq().equals(item.getText(9))).collect(Collectors.toList());
			break;
		}
		gridTableViewer.setInput(addr_list);
		gridTableViewer.refresh();
	}
	
	// the dialog has no OK button; closing only hides it
	@Override
	protected void okPressed() {
	}
	
	@Override
	protected void cancelPressed() {
		getShell().setVisible(false);
	}
	
	/**
	 * Handles only the close and help buttons. Help opens the article URL in a browser, and only
	 * when a URL is found.
	 */
	protected void buttonPressed(int buttonId) {
		switch(buttonId) {
		case IDialogConstants.CANCEL_ID:
			cancelPressed();
			break;
		case IDialogConstants.HELP_ID:
			String url = MLinkHelpArticleManager.getUrl("Product11stManager", "ProductSetDialog");
			if(url != null) {
				YDMAHttpUtil.browser(url);
			}
			break;
		}
	}
	
	/**
	 * Creates only the help and close buttons, so okPressed is never triggered from the button
	 * bar.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		Button help = createButton(parent, IDialogConstants.HELP_ID, "도움말", false);
		help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
		Button cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	
	protected Point getInitialSize() {
		return new Point(978, 800);
	}
	
	/**
	 * Accepts arrays or collections. Any other input, including the null that listSearch sets
	 * briefly, yields no rows.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider { 
		@Override
		public Object[] getElements(Object inputElement) {
			if(inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if(inputElement instanceof Collection) {
				return ((Collection<?>) inputElement).toArray();
			} else {
				return new Object[0];
			}
		}
	}
	
	/**
	 * Column 0 resolves the shop name from shopcheck. The loop has no break, so the last matching
	 * row wins, whereas the Excel export takes the first. Column 4 maps "Y" to in use and anything
	 * else to not in use. Every other column is read from the record by its col_list field name.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		public String getColumnText(Object element, int columnIndex) {
			ShopAddrMstDto dto = (ShopAddrMstDto) element;
			String value = "";
			switch(columnIndex) {
			case 0:
				String shopnm = "";
				for(List<String> list : shopcheck) {
					if(dto.getShopcd().equals(list.get(1))){
						shopnm = list.get(2);
					}
				}
				value = shopnm;
				break;
			case 4:
				value = dto.getUseyn().equals("Y") ? "사용중" : "미사용";
				break;
			default:
				value = col_list.getFieldValue(dto, col_list.getFieldName(columnIndex));
				break;
			}
			return value;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}
		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
	
	/**
	 * An anonymous instance with no overrides. It is used only for the login step in the modify
	 * path.
	 */
	IShopCommonLogin is = new IShopCommonLogin() {};
	
	/**
	 * Loads the existing record for `seq` with the DAO call for that shop code and opens its
	 * dialog. The dialog receives the status and the target account (shoppingID, shopseq). For a
	 * copy these come from the combo; for a modify, shoppingID is empty and shopseq is the
	 * record's own. A non-numeric `seq` makes Integer.parseInt throw, and the exception is only
	 * printed.
	 */
	private void openShopAdditionalDialogModify(String shopcd, String shopseq, String seq, String status, String shoppingID) {
		ShoppingMallDao dao = new ShoppingMallDao();
		Shell shell = getShell();
        try(IShopProgress loading = new ShopLoadingBar(shell);) {
			switch(shopcd) {
			case "shop0004": //인터파크	
				ShopInterParkAdditionalDto selectinterDto = dao.shopInterParkSelect(shopcd, seq);
				ShopInterParkAdditionalDialog d111 = new ShopInterParkAdditionalDialog(shell, this, dto, selectinterDto,  status, loading, shoppingID, shopseq);
	        	d111.open();
				break;
			case "shop0007": //GS샵
				ShopProductGsShopAdditionDto gsShopDto = ShoppingMallDao.get().getAdditionalGsShopDto(Integer.parseInt(seq));
				ShopGsShopShoppingAdditionalDialog gs = new ShopGsShopShoppingAdditionalDialog(shell, dto, gsShopDto, status, loading, shoppingID, shopseq);
				gs.open();
				break;	
			case "shop0055": //네이버스토어
				ShopProductNaverStoreAdditionDto naverdto = ShopProductDao.get().getAdditionaNaverStoreOneList(Integer.parseInt(seq));
	        	Map<String, String> cookies = new HashMap<>();
				// The API key is split on commas. With two or more parts, the first two are passed
				// as extra login arguments; otherwise the shorter login call is used.
				List<String> list = Arrays.asList(dto.getApikey().split(","));
				if(list != null && list.size() > 1) {
					cookies = is.loginCookie(dto.getShop_userid(), dto.getShopPw(), shopcd, true, dto.getAuthkey1(), list.get(0), list.get(1));
				} else {
					cookies =  is.loginCookie(dto.getShop_userid(), dto.getShopPw(), shopcd, true, dto.getAuthkey1());
				}
	        	// Fewer than 5 cookies is treated as a failed login. The method then returns
	        	// without opening the dialog or refreshing the grid, and try-with-resources still
	        	// closes the loading bar.
	        	if(cookies.size() < 5) {
	        		MessageDialog.openInformation(shell,  "스마트스토어 로그인 실패", "사용자 ID: " + dto.getShop_userid() + " 사용자 비밀번호: " + dto.getShopPw() + " 로그인에 실패하였습니다. 로그인 정보를 확인해주세요.");
	        		return;
	        	}
				ShopNaverStoreAdditionalDialog d131 = new ShopNaverStoreAdditionalDialog(shell, this, dto, naverdto, seq, status, loading, shoppingID, shopseq);
				d131.open();
				break;
			case "shop0075": //쿠팡
				ShopCoupangAdditionalDto selectDto = dao.shopCoupangSelect(shopcd, seq);
				ShopCoupangAdditionalDialog d = new ShopCoupangAdditionalDialog(shell, this, dto, selectDto, status, loading, shoppingID, shopseq);
				d.open();
				break;	
			case "shop0076": //티몬 Tmon 
				ShopTmonAdditionalDto tmondto = ShopProductDao.get().getAdditionaTmonOneList(Integer.parseInt(seq), shopcd);
				ShopTmonAdditionalInformationDialog tmon = new ShopTmonAdditionalInformationDialog(shell, this, dto, tmondto, status, loading, shoppingID, shopseq);
				tmon.open();
				break;
			case "shop0110": //카페24
				ShopCafe24AdditionDto cafedto = ShopProductDao.get().getAdditionaCafe24OneList1(Integer.parseInt(seq));
				ShopCafe24AdditionalInformationDialog d24 = new ShopCafe24AdditionalInformationDialog(shell, this, dto, cafedto, status, loading, shoppingID, shopseq);
				d24.open();
				break;
			case "shop00671": //옥션
				shopAuctionAdditionDto auction2dto = ShopProductDao.get().getAdditionaAuction2OneList1(Integer.parseInt(seq), dto.getShopid(), shopseq);
				ShopAuction2AdditionalInformationDialog d13 = new ShopAuction2AdditionalInformationDialog(shell, this, dto, auction2dto, seq, status, loading, shoppingID, shopseq);
				d13.open();
				break;
			case "shop00681": //지마켓
				ShopGmarketAdditionDto gmarket2dto = ShopProductDao.get().getAdditionaGmarket2OneList(Integer.parseInt(seq), shopcd);
				ShopGmarket2AdditionalInformationDialog d122 = new ShopGmarket2AdditionalInformationDialog(shell, this, dto, gmarket2dto, seq, status, loading, shoppingID, shopseq);
				d122.open();
				break;
			case "shop0106": //Melchi
				ShopMelchiAdditionalDto melchidto = ShopProductDao.get().getAdditionaMelchiOneList(Integer.parseInt(seq), shopcd);
				ShopMelchiAdditionalDialog melchi = new ShopMelchiAdditionalDialog(shell, this, dto, melchidto, status, loading, shoppingID, shopseq);
				melchi.open();
				break;
			case "shop0211": //고도몰
				ShopGodomallAdditionalDto godomalldto = ShopProductDao.get().getAdditionalGodomallOneList(Integer.parseInt(seq), shopcd);
				ShopGodomallAdditionalDialog godomall = new ShopGodomallAdditionalDialog(shell, this, dto, godomalldto, status, loading, shoppingID, shopseq);
				godomall.open();
				break;
			case "shop0273": //카카오톡 쇼핑하기
				ShopKakaoStoreAdditionalDto kakaodto = ShopProductDao.get().getAdditionaKakaoStoreOneList(Integer.parseInt(seq), shopcd);
				ShopKakaoStoreAdditionalDialog kakao = new ShopKakaoStoreAdditionalDialog(shell, this, dto, kakaodto, status, loading, shoppingID, shopseq);
				kakao.open();
				break;
			case "shop0287": //위메프
				ShopWeMarketAdditionDto wemarketdto = ShopProductDao.get().getAdditionaWeMarketOneList(Integer.parseInt(seq), shopcd);
				ShopWeMarketAdditionalInformationDialog wemarket = new ShopWeMarketAdditionalInformationDialog(shell, this, dto, wemarketdto, status, loading, shoppingID, shopseq);
				wemarket.open();
				break;
			case "shop0372": //롯데온
				ShopLotteOnAdditionalDto lotteOndto = ShopProductDao.get().getAdditionaLotteOnOneList(Integer.parseInt(seq), shopcd);
				ShopLotteOnAdditionalDialog lotteon = new ShopLotteOnAdditionalDialog(shell, this, dto, lotteOndto, status, loading, shoppingID, shopseq);
				lotteon.open();
				break;
			case "shop0411": //SSG
				ShopSSGAdditionDto ssgdto = ShopProductDao.get().getAdditionaSSGOneList(Integer.parseInt(seq), shopcd);
				ShopSSGAdditionalDialog ssg = new ShopSSGAdditionalDialog(shell, this, dto, ssgdto, status, loading, shoppingID, shopseq);
				ssg.open();
				break;
			case "shop0233": //72Time 
				Shop72TimeAdditionalDto time72Dto = ShoppingMallDao.get().get72TimeAdditionalDto(seq, shopcd);
				Shop72TimeAdditionalDialog time72 = new Shop72TimeAdditionalDialog(shell, this, dto, time72Dto, status, loading, shoppingID, shopseq);
				time72.open();
				break;
			case "shop00031": //11번가
				shop11stAdditionalDto selDto = dao.shop11stSelect(shopcd, seq);
				shop11stAdditionalDialog d11 = new shop11stAdditionalDialog(shell, dto, selDto, status, loading, shoppingID, shopseq);
				d11.open();
				break;
			case "shop9982": //토스쇼핑
				ShopProductTossShoppingAdditionDto tossDto = ShopProductDao.get().getAdditionalTossShoppingOneList(Integer.parseInt(seq), shopcd);
				ShopTossShoppingAdditionalDialog toss = new ShopTossShoppingAdditionalDialog(shell, this, dto, tossDto, status, loading, shoppingID, shopseq);
				toss.open();
				break;
			case "shop9984": //Alwayz
				ShopAlwayzAdditionDto alwayzDto = ShopProductDao.get().getAdditionalAlwayzOneList(Integer.parseInt(seq), shopcd);
				ShopAlwayzAdditionalInformationDialog alwayz = new ShopAlwayzAdditionalInformationDialog(shell, this, dto, alwayzDto, status, loading, shoppingID, shopseq);
				alwayz.open();
				break;	
			}
			// Reloads and filters by the shopseq passed in. After a copy that is the target
			// account's sequence, so the grid shows the target's records.
			shopAddrMstDtos = ShopProductDao.get().getShopAddrAllListSet1();
			List<ShopAddrMstDto> addr_List = shopAddrMstDtos.stream().filter((f) -> f.getShopcd().equals(shopcd)&&f.getShopseq().equals(shopseq)).collect(Collectors.toList());
			gridTableViewer.setInput(addr_List);
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
	}

	/**
	 * Rebuilds `dto` from the first mall detail of the row's shop code and shop sequence. If the
	 * lookup throws, the error is printed and `dto` keeps its previous value. For a copy, a
	 * copyValue of "5:abc" becomes shop sequence "5" and login id "abc" for the target.
	 */
	private void modifyAdditionInforManagement(GridItem[] item, String status, String copyValue) {
		ShopAddrMstDto dtoItem = (ShopAddrMstDto) item[0].getData();
		try {
			List<ShoppingMallDetailDto> list = ShopCommonDao.get().getShoppingMallDetail(dtoItem.getShopcd(), dtoItem.getShopseq());
			dto = new ShopOrderMstDto();
			dto.setShopid(dtoItem.getShopcd());
			dto.setShopseq(dtoItem.getShopseq());
			dto.setShop_userid(list.get(0).getShoppingid());
			dto.setShopPw(list.get(0).getPassword());
			dto.setApikey(list.get(0).getApikey());
			dto.setAuthkey1(list.get(0).getAuthkey1());
			dto.setAuthKey2(list.get(0).getAuthkey2());
			dto.setVendorId(list.get(0).getVendorId());
			dto.setShopnm(list.get(0).getShopnm());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(status.equals("copy")) {
			String[] copyValue1 = copyValue.split(":");
			openShopAdditionalDialogModify(dtoItem.getShopcd(), copyValue1[0], dtoItem.getSeq(), status, copyValue1[1]);
		} else {
			openShopAdditionalDialogModify(dtoItem.getShopcd(), dtoItem.getShopseq(), dtoItem.getSeq(), status, "");
		}
	}
	
	/**
	 * Looks up the account the same way as modifyAdditionInforManagement, also setting the
	 * nickname to the shopping id, and opens ProductSetModifyDialog in "MODIFY" mode. It then
	 * reloads the grid for the row's shop code and sequence. Finally it sets `dto` to null, so
	 * adding again requires a fresh click on a "U" node.
	 */
	private void modifyProductSetInfo(GridItem[] item, String status, String copyValue) {
		ShopAddrMstDto dtoItem = (ShopAddrMstDto) item[0].getData();

		try {
			List<ShoppingMallDetailDto> list = ShopCommonDao.get().getShoppingMallDetail(dtoItem.getShopcd(), dtoItem.getShopseq());
			dto = new ShopOrderMstDto();
			dto.setShopid(dtoItem.getShopcd());
			dto.setShopseq(dtoItem.getShopseq());
			dto.setShop_userid(list.get(0).getShoppingid());
			dto.setShopPw(list.get(0).getPassword());
			dto.setApikey(list.get(0).getApikey());
			dto.setAuthkey1(list.get(0).getAuthkey1());
			dto.setAuthKey2(list.get(0).getAuthkey2());
			dto.setVendorId(list.get(0).getVendorId());
			dto.setShopnm(list.get(0).getShopnm());
			dto.setNickname(list.get(0).getShoppingid());
			
			ProductSetModifyDialog d = new ProductSetModifyDialog(getShell(), this, "부가정보 수정", dto, dtoItem, "MODIFY");
			d.open();
			
			shopAddrMstDtos = ShopProductDao.get().getShopAddrAllListSet1();
			List<ShopAddrMstDto> order_list = new ArrayList<>();
			order_list = shopAddrMstDtos.stream().filter((f) -> f.getShopcd().equals(dtoItem.getShopcd())&&f.getShopseq().equals(dtoItem.getShopseq())).collect(Collectors.toList());
			gridTableViewer.setInput(order_list);
			dto = new ShopOrderMstDto();
			dto = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void deleteAdditionInforManagement(GridItem[] item) {
		ShopAddrMstDto dtoItem = (ShopAddrMstDto) item[0].getData();
		delete(dtoItem.getShopcd(), dtoItem.getShopseq(), dtoItem.getSeq());
	}
	
	/**
	 * Maps the shop code to a detail table name and deletes the row with that numeric `seq`. A
	 * code with no case deletes nothing but still reloads. The grid is then filtered to the given
	 * shop code and sequence. Parse and DAO errors are printed only.
	 */
	private void delete(String shopcd, String shopseq, String seq) {
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			switch(shopcd) {
			case "shop0004": //인터파크
				dao.ShopAddrDelete(Integer.parseInt(seq), shopcd, "shopinterparkaddidtl");
				break;
				case "shop0007": //GS샵 
					dao.ShopAddrDelete(Integer.parseInt(seq), shopcd, "shopgsshopadddtl");
					break;
				case "shop00031": //11번가
					dao.ShopAddrDelete(Integer.parseInt(seq), shopcd, "shop11staddidtl");
					break;
				case "shop0055": //네이버스토어
					dao.ShopAddrDelete(Integer.parseInt(seq), shopcd, "shopaddrnaverstoredtl");
					break;
				case "shop0076": //티몬
					dao.ShopAddrDelete(Integer.parseInt(seq), shopcd, "shoptmonaddidtl");
					break;
				case "shop0075": //쿠팡
					dao.ShopAddrDelete(Integer.parseInt(seq), shopcd, "shopcoupangaddidtl");
					break;
				case "shop0110": //카페24
					dao.ShopAddrDelete(Integer.parseInt(seq), shopcd, "shopcafe24adddtl");
					break;
				case "shop00671": //옥션
					dao.ShopAddrDelete(Integer.parseInt(seq), shopcd, "shopauction2adddtl");
					break;
				case "shop00681": //지마켓
					dao.ShopAddrDelete(Integer.parseInt(seq), shopcd, "shopgmarket2adddtl");
					break;
				case "shop0106": //멜치
					dao.ShopAddrDelete(Integer.parseInt(seq), shopcd, "shopmelchiaddidtl");
					break;
				case "shop0211": //고도몰
					dao.ShopAddrDelete(Integer.parseInt(seq), shopcd, "shopgodomalladddtl");
					break;
				case "shop0273": //카카오톡쇼핑하기
					dao.ShopAddrDelete(Integer.parseInt(seq), shopcd, "shopaddrkakaodtl");
					break;
				case "shop0287": //위메프
					dao.ShopAddrDelete(Integer.parseInt(seq), shopcd, "shopwemarketadddtl");
					break;
				case "shop0372": //롯데온
					dao.ShopAddrDelete(Integer.parseInt(seq), shopcd, "shoplotteonadddtl");
					break;
				case "shop0411": //SSG
					dao.ShopAddrDelete(Integer.parseInt(seq), shopcd, "shopssgaddidtl");
					break;
				case "shop9982": //토스쇼핑
					dao.ShopAddrDelete(Integer.parseInt(seq), shopcd, "shoptossshoppingadddtl");
					break;
				case "shop9984": //Alwayz
					dao.ShopAddrDelete(Integer.parseInt(seq), shopcd, "shopalwayzadddtl");
					break;
				case "shop0233": //72Time
					dao.ShopAddrDelete(Integer.parseInt(seq), shopcd, "shop72timeaddidtl");
					break;
				
			}
			shopAddrMstDtos = ShopProductDao.get().getShopAddrAllListSet1();
			List<ShopAddrMstDto> addr_list = new ArrayList<>();
			addr_list = shopAddrMstDtos.stream().filter((f) -> f.getShopcd().equals(shopcd)&&f.getShopseq().equals(shopseq)).collect(Collectors.toList());
			gridTableViewer.setInput(addr_list);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
