/*
 * Builds an SWT screen that collects new orders from shopping malls for a chosen date range, shop
 * and shop account, then shows them in a Nebula grid. The constructor lays out the widgets, loads
 * the active shop list and a shop-name lookup through the DAOs, and fills the shop tree, combos
 * and date pickers through LiteOrderManager. bindData queries each shop in turn on a background
 * thread and logs progress into a text pane. When it finishes, it publishes the combined result as
 * datasource, the list that the grid, keyword search, tree filtering and header sorting all start
 * from. totalResultList keeps the full result from the last collection, so clearFilter can return
 * to it.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.OrderStatus;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkOrderConnection;
import com.qualevex.mlink.tot.common.LiteOrderManager;
import com.qualevex.mlink.tot.common.YDMAGridColumn;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.nebula.widgets.grid.GridSelectionType;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class LiteNewOrderManager extends Composite {
	
	public static String ID = "com.qualevex.mlink.tot.command.LiteNewOrderManager.ID";
	/**
	 * Used as the title of every information and error dialog this screen opens.
	 */
	public static String TITLE = "신규주문";
	/**
	 * Column definitions, filled in the constructor. They create the grid columns in order, supply
	 * values for columns past index 2 through getFieldName/getFieldValue, and drive the Ctrl+C
	 * cell copy.
	 */
	YDMAGridColumnList col_list = new YDMAGridColumnList(); 
		
	private Grid grid;
	private Composite composite_table;
	private DateTime dateTime_from;
	private DateTime dateTime_to;
	private Label label_31;
	private Tree tree;
	
	private Text txtSearch;
	private Combo cmbSearch1;
	private Combo cmbSearch2;
	private Composite composite_5;
	private GridTableViewer gridTableViewer;
	private SashForm sashForm;
	private ScrolledComposite scrolledComposite;
	/**
	 * Each row is read by position: element 1 is compared with an order's shop id and element 2 is
	 * shown as its site name in grid column 2. It stays an empty list if loading fails before it
	 * is replaced.
	 */
	private List<List<String>> shopcheck = new ArrayList<>();
	
	protected String orderStatus;
	protected String shopseq;
	private Combo cb_shop;
	private Combo cb_shoppingID;
	Combo cb_stat;
	private Button btn_newOrderCollect;
	private ToolBar toolBar_1;
	private ToolBar toolBar_6;
	private ToolItem btnexcel;
	private ToolItem btn_excelForm;
	private StackLayout stackLayout;
	private Composite contentArea;
	private Text txtLoading;
	private Button btn_resetSearch;
	private ToolItem itemSearch;
	/**
	 * Sort direction shared by every sortable header: true means the next click sorts ascending.
	 * Clicking "ID" once (ascending) and then "상품명" therefore sorts product names descending.
	 */
	private boolean flag = true;
	
	/**
	 * Stays null if the DAO lookup in setListNshopNm throws. bindData uses it as-is when "all
	 * shops" is selected.
	 */
	private List<ShoppingMallDetailDto> activeShops = null;
	/**
	 * Collects the orders from every shop during one bindData run and is cleared at the start of
	 * the next run. After a run, datasource points to this same list object, not a copy.
	 */
	private List<ShopOrderMstDto> totalResultList = new ArrayList<>();
	/**
	 * Null until the first collection completes. Search replaces it with narrower lists, so
	 * successive searches build on each other. Tree selection and header sorts do not change it.
	 */
	public List<ShopOrderMstDto> datasource = null;
		
	public LiteNewOrderManager(Composite parent, int style) {
		super(parent, style);
		
		// Must run before the column loop further down, which creates one grid column per entry of
		// col_list.
		LiteOrderManager.setDefaultGridColumns(col_list);
		
		setLayout(new FillLayout(SWT.VERTICAL));
		
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		
		Composite composite_1 = new Composite(composite, SWT.NONE);
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		// Fixed height for the two search groups, so the order table below gets the remaining
		// vertical space.
		gd_composite_1.heightHint = 125;
		composite_1.setLayoutData(gd_composite_1);
		composite_1.setLayout(new GridLayout(1, false));
		
		Group group_fetch = new Group(composite_1, SWT.NONE);
		group_fetch.setText("쇼핑몰에서 가져오기");
		group_fetch.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		group_fetch.setLayout(new GridLayout(10, false));
		group_fetch.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		
		Label label_8 = new Label(group_fetch, SWT.NONE);
		label_8.setAlignment(SWT.CENTER);
		GridData gd_label_8 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_label_8.widthHint = 66;
		label_8.setLayoutData(gd_label_8);
		label_8.setText("주문일시 :");
		
		dateTime_from = new DateTime(group_fetch, SWT.BORDER);
		GridData gd_dateTime_from = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_dateTime_from.widthHint = 90;
		dateTime_from.setLayoutData(gd_dateTime_from);
		
		label_31 = new Label(group_fetch, SWT.NONE);
		label_31.setText("~");
		
		dateTime_to = new DateTime(group_fetch, SWT.BORDER);
		GridData gd_dateTime_to = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_dateTime_to.widthHint = 90;
		dateTime_to.setLayoutData(gd_dateTime_to);
		
		toolBar_1 = new ToolBar(group_fetch, SWT.FLAT | SWT.RIGHT);
		ToolItem today = new ToolItem(toolBar_1, SWT.PUSH);
		today.setText("오늘");
		ToolItem week1 = new ToolItem(toolBar_1, SWT.PUSH);
		week1.setText("1주일");
		ToolItem month1 = new ToolItem(toolBar_1, SWT.PUSH);
		month1.setText("1개월");
		ToolItem month3 = new ToolItem(toolBar_1, SWT.PUSH);
		month3.setText("3개월");
		ToolItem month6 = new ToolItem(toolBar_1, SWT.PUSH);
		month6.setText("6개월");
		
		// Each preset button passes a key string that LiteOrderManager.setDefaultDate turns into a
		// range across both pickers. Note that the arguments go in the order to, then from.
		today.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManager.setDefaultDate("오늘", dateTime_to, dateTime_from);
			}
		});
		week1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManager.setDefaultDate("week1", dateTime_to, dateTime_from);
			}
		});
		month1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManager.setDefaultDate("month1", dateTime_to, dateTime_from);
			}
		});
		month3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManager.setDefaultDate("month3", dateTime_to, dateTime_from);
			}
		});
		month6.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManager.setDefaultDate("month6", dateTime_to, dateTime_from);
			}
		});
		
		// Item 0 is the "all shops" entry, which bindData treats specially. The real shops are
		// added later by LiteOrderManager.setCombo.
		cb_shop = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shop.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_shop.add("쇼핑몰 전체");
		cb_shop.select(0);
		
		// Item 0 means every account. bindData splits any other item on "-" into an account ID and
		// a nickname, so entries must keep the "ID - nickname" form.
		cb_shoppingID = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shoppingID.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_shoppingID.add("쇼핑몰 ID 전체");
		cb_shoppingID.select(0);
		
		btn_newOrderCollect = new Button(group_fetch, SWT.FLAT);
		btn_newOrderCollect.setText("주문수집");
		btn_newOrderCollect.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N주문수집.png"));
		btn_newOrderCollect.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				bindData();
			}
		});
		
		// Empty filler label that occupies one cell of the 10-column group layout.
		new Label(group_fetch, SWT.NONE);
		
		Group group_search = new Group(composite_1, SWT.NONE);
		group_search.setText("가져온 주문 리스트 내 검색");
		group_search.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		group_search.setLayout(new GridLayout(10, false));
		group_search.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		
		Label label_6 = new Label(group_search, SWT.NONE);
		label_6.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		label_6.setAlignment(SWT.CENTER);
		GridData gd_label_6 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_label_6.widthHint = 66;
		label_6.setLayoutData(gd_label_6);
		label_6.setText("검색조건 : ");
		
		txtSearch = new Text(group_search, SWT.NONE | SWT.BORDER);
		GridData gd_txtSearch = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txtSearch.widthHint = 190;
		txtSearch.setLayoutData(gd_txtSearch);
		
		cmbSearch1 = new Combo(group_search, SWT.READ_ONLY);
		cmbSearch1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbSearch1.setItems(new String[] {"부분일치", "완전일치"});
		cmbSearch1.select(0);
		
		cmbSearch2 = new Combo(group_search, SWT.READ_ONLY);
		cmbSearch2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbSearch2.setItems(new String[] {"주문번호", "주문자명", "수령자명", "상품명", "자체상품코드"});
		cmbSearch2.select(0);
		
		toolBar_6 = new ToolBar(group_search, SWT.FLAT | SWT.RIGHT);
		itemSearch = new ToolItem(toolBar_6, SWT.PUSH);
		itemSearch.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		itemSearch.setText("검색");
		// Search and reset stay disabled until a collection finishes, because filterBindData reads
		// datasource, which is null before the first bindData run.
		itemSearch.setEnabled(false);
		itemSearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				filterBindData();
			}
		});

		btn_resetSearch = new Button(group_search, SWT.NONE);
		btn_resetSearch.setText(" 검색 초기화 ");
		btn_resetSearch.setEnabled(false);
		btn_resetSearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				clearFilter();
			}
		});
	
		
		composite_table = new Composite(composite, SWT.NONE);
		composite_table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_table.setLayout(new GridLayout(3, false));
		composite_table.setBounds(0, 0, 64, 64);
		
		sashForm = new SashForm(composite_table, SWT.NONE);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		
		scrolledComposite = new ScrolledComposite(sashForm, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		
		Shell shell = getShell();
		
		// The tree has eight columns but only the first is visible. The zero-width columns carry
		// hidden values that processCommand reads: column 1 holds a command code, column 2 a shop
		// id and column 4 a shop sequence.
		tree = new Tree(scrolledComposite, SWT.BORDER);
					
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));
		tree.setBounds(10, 10, 680, 200);
		
		TreeColumn column1 = new TreeColumn(tree, SWT.CENTER);
		column1.setWidth(200);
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
		
        // Selecting a node narrows the grid to that node's orders. See processCommand.
        tree.addSelectionListener(new SelectionAdapter() {
        
        	@Override
        	public void widgetSelected(SelectionEvent e) {    		
        		TreeItem item = (TreeItem) e.item;
        		processCommand(item);
        		
        	}
        	
		});
        
		
		scrolledComposite.setContent(tree);
		scrolledComposite.setMinSize(tree.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		composite_5 = new Composite(sashForm, SWT.BORDER);
		composite_5.setLayout(new GridLayout(1, false));
		
		Composite toolbarComposite = new Composite(composite_5, SWT.NONE);
		toolbarComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		GridLayout gl = new GridLayout(2, false);
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		toolbarComposite.setLayout(gl);
		
        ToolBar leftBar = new ToolBar(toolbarComposite, SWT.FLAT | SWT.RIGHT);
        leftBar.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false)); // 왼쪽 정렬
        
        ToolItem itemOrderOk = new ToolItem(leftBar, SWT.PUSH);
        itemOrderOk.setText("주문확인");
        itemOrderOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N처리완료.png"));
        itemOrderOk.addSelectionListener(new SelectionAdapter() {
        	@Override
            public void widgetSelected(SelectionEvent e) {
        		commandOrder("201");
            }
        });
        
        ToolBar rightBar = new ToolBar(toolbarComposite, SWT.FLAT | SWT.RIGHT);
        GridData rightGD = new GridData(SWT.RIGHT, SWT.CENTER, true, false);
        rightBar.setLayoutData(rightGD); // 오른쪽 정렬
        
        ToolItem btnGridAllSelect_1 = new ToolItem(rightBar, SWT.PUSH);
        btnGridAllSelect_1.setText("전체선택");
        btnGridAllSelect_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));
        btnGridAllSelect_1.addSelectionListener(new SelectionAdapter() {
        	@Override
            public void widgetSelected(SelectionEvent e) {
        		allCheck();
            }
        });
        
        btnexcel = new ToolItem(rightBar, SWT.NONE);
        btnexcel.setText("엑셀저장");
        btnexcel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
        btnexcel.addSelectionListener(new SelectionAdapter() {
        	@Override
            public void widgetSelected(SelectionEvent e) {
        		saveExcel();
            }
        });
        
        btn_excelForm = new ToolItem(rightBar, SWT.NONE);
        btn_excelForm.setText("엑셀양식설정");
        btn_excelForm.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
        btn_excelForm.addSelectionListener(new SelectionAdapter() {
        	@Override
            public void widgetSelected(SelectionEvent e) {
        		
            }
        });
		
		// The stack layout swaps between the progress log and the grid. bindData shows the log
		// while collecting and puts the grid back when it is done.
		contentArea = new Composite(composite_5, SWT.NONE);
		stackLayout = new StackLayout();
		contentArea.setLayout(stackLayout);
		contentArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		txtLoading = new Text(contentArea, SWT.BORDER | SWT.MULTI | SWT.READ_ONLY | SWT.V_SCROLL);
		Font font = new Font(contentArea.getDisplay(), "Arial", 10, SWT.NORMAL);
		txtLoading.setFont(font);
		txtLoading.setText("");
		
		gridTableViewer = new GridTableViewer(contentArea, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
        grid = gridTableViewer.getGrid();
        grid.setRowsResizeable(true);		
        grid.setRowHeaderVisible(true);
        grid.setAutoHeight(true);
 		
 		GridData gd_grid = new GridData(SWT.FILL, SWT.FILL, true, true, 11, 1);
 		gd_grid.heightHint = 113;
        grid.setLayoutData(gd_grid);
 		
 		grid.setMoveOnTab(true);
 		grid.setSelectionType(GridSelectionType.MULTI);
 		
 		// Only presses inside the header band (y above the header height) count as sort clicks.
 		// The column under the pointer is sorted by its header text.
 		grid.addMouseListener(new MouseAdapter() {
 			@Override
 			public void mouseDown(MouseEvent e) {
 				if (e.y < grid.getHeaderHeight()) {
 					GridColumn clickedColumn = grid.getColumn(new Point(e.x, e.y));
 					if (clickedColumn != null) {
 						headerClickSort(clickedColumn.getText(), gridTableViewer);
 					}
 				}	
 			}
 		});
 		
 		grid.setCellSelectionEnabled(true);
 		
 		// The exact mask test means only plain Ctrl+C copies. Ctrl+Shift+C, for example, is
 		// ignored.
 		grid.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == 'c' && e.stateMask == SWT.CTRL) {
					LiteOrderManager.copyClickedCellToClipboard(shell, gridTableViewer, col_list);					
				}
			}
		});
 		
 			
		grid = gridTableViewer.getGrid();
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);
		
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());
		
		// The grid is the visible page until the first collection switches to the log.
		stackLayout.topControl = grid;
		contentArea.layout();
		
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);

		// Columns are created in col_list order, so a grid column index equals the col_list index
		// used by the label provider's default branch.
		for (YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
            tableViewerColumn_x.setWidth(col.getWidth());
            tableViewerColumn_x.setText(col.getText());
            
			MyCellRenderer myCellRenderer = new MyCellRenderer();
			myCellRenderer.setColumnAlign(SWT.LEFT);		
		    tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}

		// Gives the shop tree about 8% of the width (155 of 1905) and the order pane the rest.
		sashForm.setWeights(new int[] {155, 1750});
		
		
		
		// Must run before the two calls below, because they build the tree and combos from
		// activeShops.
		setListNshopNm();
		
		LiteOrderManager.setMenuTree(tree, activeShops);
		LiteOrderManager.setCombo(activeShops, cb_shop, cb_shoppingID); 
		LiteOrderManager.setDefaultDate(dateTime_to, dateTime_from);
		
	}
	
	/**
	 * Loads the active shops and the shop-name rows. Any exception is swallowed, leaving whichever
	 * of the two fields was not yet assigned at its previous value.
	 */
	private void setListNshopNm() {

		try {
			activeShops = ShopCommonDao.get().ShoppingMallDetailList();
			shopcheck = ShoppingMallDao.get().getAllDealTradeList();
		} catch (Exception e) {
		}
		
	}

	
	
	/**
	 * Runs on the UI thread to read the filters and switch to the log view, then queries the shops
	 * on a new thread. Widget updates from that thread go through Display.asyncExec.
	 */
	public void bindData() {
		
        // Disabled so that no second collection or search can start while the thread runs. The
        // final asyncExec re-enables all three.
        btn_newOrderCollect.setEnabled(false);
        btn_resetSearch.setEnabled(false);
        itemSearch.setEnabled(false);
        
        // When datasource still points to this list from a previous run, clearing it empties
        // datasource as well.
        totalResultList.clear();
        txtLoading.setText("");
        stackLayout.topControl = txtLoading;
        contentArea.layout();

        // 검색대상 쇼핑몰
        List<ShoppingMallDetailDto> searchShops = null;
        // Index 0 is "all shops", so every active shop is queried. Otherwise the combo text is
        // mapped to a shop code and only matching shops are kept.
        int shopIndex = cb_shop.getSelectionIndex();
        if (shopIndex == 0) {
            searchShops = activeShops;
        } else {
            // 선택한 쇼핑몰(콤보에서)
            searchShops = activeShops.stream()
                    .filter(d -> d.getShopcd().equals(ShopCommon.getShopCd(cb_shop.getItem(shopIndex)))).collect(Collectors.toList());

            // 쇼핑별 아이디
            int shoppingIdIndex = cb_shoppingID.getSelectionIndex();
            // The account filter applies only when a specific shop is chosen. For an item "abc -
            // nick", selectID becomes "abc" and nickName "nick", and both must match.
            if (shoppingIdIndex > 0) {
                String[] shopppingIdInfo = cb_shoppingID.getItem(shoppingIdIndex).split("-");
                String selectID = shopppingIdInfo[0].trim();
                String nickName = shopppingIdInfo[1].trim();

                searchShops = searchShops.stream().filter(d -> d.getShoppingid().equals(selectID))
                        .filter(d -> d.getNicknm1().equals(nickName)).collect(Collectors.toList());
            }
        }
        // 주문조회 from~to
        String dateFrom = YDMATimeUtil.getOrddtDate(dateTime_from).concat("0000");
        String dateTo = YDMATimeUtil.getOrddtDate(dateTime_to).concat("2359");

        // 파라미터 조회 정보
        List<ShopOrderMstDto> params = LiteOrderManager.convertShoppingMallToShopOrderList(searchShops, dateFrom, dateTo, "신규주문");
        // Captured here on the UI thread so the worker thread can post widget updates through it.
        Display display = contentArea.getDisplay();
        // 쓰레드로 배경작업 수행
        new Thread(new Runnable() {
            public void run() {
                for (ShopOrderMstDto dto : params) {
                    // Scrolling to the last line keeps the newest message in view.
                    String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                    String shopinfo = String.format("[%s-%s(%s)]", dto.getShopnm(), dto.getNickname(),dto.getShop_userid());
                    String startMsg = String.format("[%s] %s 신규주문 수집을 시작합니다. \n", now, shopinfo);
                    display.asyncExec(new Runnable() {
                        public void run() {
                            txtLoading.append(startMsg);
                            txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
                        }
                    });
                    // A failure for one shop is logged and the loop continues with the next shop,
                    // so one bad account does not stop the whole collection.
                    try {
                        List<ShopOrderMstDto> resultList = MLinkOrderConnection.get().getOrderNew(dto);
                        // Each returned order is filled with fields from its request DTO before it
                        // joins the combined list.
                        if (!resultList.isEmpty()) {
                        	LiteOrderManager.populateShopOrderMstDtoList(resultList, dto);
                            totalResultList.addAll(resultList);
                        }
                    } catch (Exception e) {
                        String errMsg = String.format("[%s] %s 신규주문 수집 중 오류가 발생했습니다: %s \n",
                                LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), shopinfo, e.getMessage());
                        display.asyncExec(new Runnable() {
                            public void run() {
                                txtLoading.append(errMsg);
                                txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
                            }
                        });
                    }
                    // The end message is logged whether the shop succeeded or failed.
                    now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                    String endMsg = String.format("[%s] %s 신규주문 수집을 종료합니다. \n", now, shopinfo);
                    display.asyncExec(new Runnable() {
                        public void run() {
                            txtLoading.append(endMsg);
                            txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
                        }
                    });

                }
                // Posted after every per-shop message, so it runs last. It restores the buttons,
                // publishes the results and switches the view back to the grid.
                display.asyncExec(new Runnable() {
                    @Override
                    public void run() {
                        txtLoading.append("모든 주문 수집 완료!\n");
                        btn_newOrderCollect.setEnabled(true);
                        btn_resetSearch.setEnabled(true);
                        itemSearch.setEnabled(true);
                        
                        // Shares the list object with totalResultList. Searches assign new lists
                        // to datasource, so the full result survives for clearFilter.
                        datasource = totalResultList;
                        
                        gridTableViewer.setInput(datasource);
                        LiteOrderManager.setLabelBind(datasource);

                        stackLayout.topControl = grid;
                        contentArea.layout();
                    }
                });

            }
        }).start();
    }
	
	
	/**
	 * Exports only the selected rows, not every loaded row. An empty selection shows a notice, and
	 * errors from the dialog are reported in an error box.
	 */
	protected void saveExcel() {
		GridItem[] item = gridTableViewer.getGrid().getSelection();
		if (item.length == 0) {
			MessageDialog.openInformation(this.getShell(), TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
			return;
		}

		// Each grid item's data is the ShopOrderMstDto that the viewer bound to that row.
		List<ShopOrderMstDto> list = Arrays.stream(item).map(d -> (ShopOrderMstDto) d.getData()).collect(Collectors.toList());
		try {
			OrderExcelSelectDialog d = new OrderExcelSelectDialog(this.getShell(), list);
			d.open();
		} catch (Exception e) {
			MessageDialog.openError(this.getShell(), TITLE, e.getMessage());
		}

	}
	

	/**
	 * Selects every row currently shown, which may be a filtered subset. A notice appears when the
	 * grid is empty.
	 */
	protected void allCheck() {
		GridItem[] item = gridTableViewer.getGrid().getItems();

		if (item.length == 0) {
			MessageDialog.openInformation(this.getShell(), TITLE, "선택할 내용이 없습니다. 확인후에 진행하여 주시기 바랍니다.");
			return;
		}
		
        gridTableViewer.getGrid().setSelection(item);
			
	}
	
	
	/**
	 * Narrows datasource by the keyword: cmbSearch1 chooses between contains (0) and equals, and
	 * cmbSearch2 chooses the field. Results build on each other: searching "AB" and then "C" on
	 * 주문번호 leaves only orders that matched both.
	 */
	private void filterBindData() {
		String searchKeyword = txtSearch.getText();

		if (datasource.size() == 0) {
			// 조회한 데이터가 없을경우 아무일도 하지 않음.
			return;
		}

		// An empty keyword leaves the current list unchanged. Use clearFilter to restore all rows.
		if (searchKeyword.equals(""))
			return;

	
		int searchCondition = cmbSearch1.getSelectionIndex();

		// Selects the first tree node again. The tree must have at least one item here.
		TreeItem firstItem = tree.getItem(0);
		tree.setSelection(firstItem);	
		
		if (searchCondition == 0) {
			switch (cmbSearch2.getSelectionIndex()) {
			case 0:
				datasource = datasource.stream().filter(dto -> dto.getOrder_id().contains(searchKeyword)).collect(Collectors.toList());
				break;
			case 1:
				datasource = datasource.stream().filter(dto -> dto.getUser_name().contains(searchKeyword)).collect(Collectors.toList());
				break;
			case 2:
				datasource = datasource.stream().filter(dto -> dto.getReceive_name().contains(searchKeyword)).collect(Collectors.toList());
				break;
			case 3:
				datasource = datasource.stream().filter(dto -> dto.getProduct_name().contains(searchKeyword)).collect(Collectors.toList());
				break;
			case 4:
				datasource = datasource.stream().filter(dto -> dto.getCompayny_goods_cd().contains(searchKeyword)).collect(Collectors.toList());
				break;
			}
		} else {
			switch (cmbSearch2.getSelectionIndex()) {
			case 0:
				datasource = datasource.stream().filter(dto -> dto.getOrder_id().equals(searchKeyword)).collect(Collectors.toList());
				break;
			case 1:
				datasource = datasource.stream().filter(dto -> dto.getUser_name().equals(searchKeyword)).collect(Collectors.toList());
				break;
			case 2:
				datasource = datasource.stream().filter(dto -> dto.getReceive_name().equals(searchKeyword)).collect(Collectors.toList());
				break;
			case 3:
				datasource = datasource.stream().filter(dto -> dto.getProduct_name().equals(searchKeyword)).collect(Collectors.toList());
				break;
			case 4:
				datasource = datasource.stream().filter(dto -> dto.getCompayny_goods_cd().equals(searchKeyword)).collect(Collectors.toList());
				break;
			}
		}
		// The search runs on datasource, not on the grid's current input, so a tree selection or
		// header sort shown before the search is replaced by the filtered datasource order.
		gridTableViewer.setInput(datasource);
	}
	

	/**
	 * Resets the search controls and shows the full result of the last collection again.
	 */
	private void clearFilter() {
		
		TreeItem firstItem = tree.getItem(0);
		tree.setSelection(firstItem);
		
		txtSearch.setText("");
		cmbSearch1.select(0);
		cmbSearch2.select(0);

		datasource = totalResultList;
		gridTableViewer.setInput(datasource);
		
	}
	
	/**
	 * Opens LiteOrderResultDialog for the selected rows and passes this screen to it. With no
	 * selection, only a notice is shown.
	 */
	private void commandOrder(String code) {
		int maxcount = 0;
		GridItem[] gridItem = null;
		
			// 선택한 row 의 shopid, SHOPSEQ 순으로 정렬한 후 LiteOrderResultDialog 호출
			gridItem = gridTableViewer.getGrid().getSelection();
			maxcount = gridItem.length;
			if (maxcount == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "선택하고 진행해주세요");
			} else {
				List<ShopOrderMstDto> allOrders = Arrays.stream(gridItem).map(d -> (ShopOrderMstDto) d.getData()).collect(Collectors.toList());
				// Orders are grouped by shop id and then shop sequence, so one shop account's
				// orders reach the dialog next to each other.
				allOrders.sort(Comparator.comparing(ShopOrderMstDto::getShopid).thenComparing(ShopOrderMstDto::getShopseq));
				LiteOrderResultDialog result = new LiteOrderResultDialog(getShell(), this, allOrders);
				result.open();
			}
		
	}
	
	
	/**
	 * Filters the current datasource by the hidden values of the clicked tree node. "A" shows
	 * everything, "C" shows one shop id (column 2), and "U" shows one shop id plus shop sequence
	 * (column 4).
	 */
	private void processCommand(TreeItem item) {
		String cmdID = item.getText(1);
		
		// Does nothing until a collection has produced rows.
		if (datasource == null || datasource.size() == 0)
			return;
		
		List<ShopOrderMstDto> order_list = null; 
		
		// Any other code leaves order_list null, and MyContentProvider turns that into an empty
		// grid.
		switch (cmdID) {
		case "A" :
			order_list = datasource;
			break;
		case "U" :
			order_list = datasource.stream().filter(f -> f.getShopid().equals(item.getText(2)) && f.getShopseq().equals(item.getText(4))).collect(Collectors.toList());
			break;
		case "C" :
			order_list = datasource.stream().filter(f -> f.getShopid().equals(item.getText(2))).collect(Collectors.toList());
		}

		// Only the grid input changes here. datasource keeps its rows, so a later search ignores
		// this tree filter.
		gridTableViewer.setInput(order_list);
		LiteOrderManager.setLabelBind(order_list);
	}
	
	/**
	 * Returns arrays unchanged and converts collections to arrays. Any other input, including
	 * null, becomes an empty array, which shows an empty grid.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
    	public Object[] getElements(Object inputElement) {
				 
			if (inputElement instanceof Object[])
					 return (Object[]) inputElement;
			else if (inputElement instanceof Collection<?>)
				     return ((Collection) inputElement).toArray();
			
			return new Object[0];
		}

	}
	
	/**
	 * Supplies cell text and colours for ShopOrderMstDto rows. Columns 0 to 2 are computed here,
	 * and every other column reads its field through col_list.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		public String getColumnText(Object element, int columnIndex) {
					
			ShopOrderMstDto dto = (ShopOrderMstDto) element;
			String value = "";
					
			// Column 0 shows the status text for the order's status code, and column 1 shows the
			// first ten characters of a non-empty order date.
			switch (columnIndex ) { 
			case 0:
				value = OrderStatus.getInstance().findCode(dto.getOrder_status());
				break;
			
			case 1:
				if (!dto.getOrder_date().equals(""))
					value = dto.getOrder_date().substring(0,10);
				break;
				
			case 2:
				String shopnm = "";
				
				// The whole list is scanned without stopping, so when several rows share a shop id
				// the last one's name wins. With no match the cell stays empty.
				for (List<String> list : shopcheck) {
					
					if (dto.getShopid().equals(list.get(1))) {						
						 shopnm= list.get(2);
					}
				}
				
				value = shopnm;				
				break;
				
			default :
				value = col_list.getFieldValue(dto, col_list.getFieldName(columnIndex));
				break;
			}	
			
			return value;
			
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		/**
		 * Column 0 takes the order status colour. In other columns, an order whose number is even
		 * gets a light gray background and odd ones keep the default, so the stripes follow order
		 * numbers, not grid positions.
		 */
		@Override
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			ShopOrderMstDto dto = (ShopOrderMstDto) element;
			
			if (columnIndex == 0) {			
				bgColor = OrderStatus.getInstance().findColor(dto.getOrder_status());
			} else { 
				int n = YDMAStringUtil.convertToInt(dto.getNo());
				if (n % 2 == 0) {
					bgColor = SWTResourceManager.getColor(245, 245, 245);
				}
			}
			
			return bgColor;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
	

	/**
	 * Sorts the viewer's current input by the clicked header and replaces the input with a new
	 * sorted list, leaving datasource and totalResultList in their original order.
	 */
	private void headerClickSort(String headerName, GridTableViewer x) {
		// Null until the first collection or tree selection sets an input.
		List<ShopOrderMstDto> toplist = (List<ShopOrderMstDto>) x.getInput();
		// 아직 조회된 데이터가 없으면 정렬하지 않음
		if (toplist == null)
			return;
		// Only these six headers sort. Other header clicks change nothing and leave flag as it is.
		switch (headerName) {
		case "ID":
			// The same pattern repeats for each header: sort ascending or descending according to
			// flag, set the new list as input, refresh, then flip flag for the next click.
			if (flag) {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getShop_userid)).collect((Collectors.toList()));
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getShop_userid).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			
			break;
		case "상품명":
			if (flag) {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getP_product_name)).collect((Collectors.toList()));
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getP_product_name).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			
			break;
		case "사이트":
			if (flag) {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getShopid)).collect((Collectors.toList()));
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getShopid).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			
			break;
		case "도매몰":
			if (flag) {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getDomemall)).collect((Collectors.toList()));
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getDomemall).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			
			break;
		case "수령자":
			if (flag) {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getReceive_name)).collect((Collectors.toList()));
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getReceive_name).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			
			break;
		case "자체상품코드":
			if (flag) {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getCompayny_goods_cd)).collect((Collectors.toList()));
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getCompayny_goods_cd).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			
			break;
		
	}
	

	
}

}
