/*
 * Builds an SWT screen that lists shop work jobs in two Nebula grids, a queue of pending jobs on
 * the first tab and jobs loaded from the database on the second, next to a tree of shops and
 * seller accounts and a read-only log text. Pending jobs reach the static datasource through the
 * Observer callback update() from ShopWorkDataQueue, and stored jobs reach datasource1 through
 * updateComplete() and WorkMngDao. Selecting a tree node or switching tabs calls processCommand,
 * the status buttons call fiterStatusGrid, and both filter those lists by the node's hidden
 * command code. Selecting a grid row fills the log through bindDetailSelection, and the tool items
 * cancel, restart or delete the selected jobs and then reload the affected grid. The constructor
 * must create the grids before init() and initDefaultSet() run, because those fill the tree and
 * then set the grid inputs.
 */
package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.YDMAGridColumn;
import com.qualevex.mlink.Yd.common.YDMAGridColumnList;
import com.qualevex.mlink.Yd.common.YDMAHttpUtil;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.ShoppingMallDao;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.Observer;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.shop.common.WorkStatus;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDao;
import com.qualevex.mlink.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDto;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * <pre>
 *  쇼핑몰 작업관리 화면.
 * </pre>
 */

public class ShopTaskManager extends Composite implements Observer {

	public static String ID = "com.qualevex.mlink.Yd.command.ShopTaskManager.ID";

	/**
	 * Pending jobs taken from ShopWorkDataQueue.getAllData() in update(). processCommand and
	 * fiterStatusGrid read it, and it stays null until update() has run once.
	 */
	public static List<WorkMngDto> datasource = null;	
	/**
	 * Jobs loaded by WorkMngDao.search(). It is assigned only when the runnable queued by
	 * updateComplete() runs on the UI thread, so it is null until then.
	 */
	public static List<WorkMngDto> datasource1 = null;
	
	ShopOrderMstDto selectRowMst = null;
	
	List<List<String>> deleviryList = null;
	
	int selectOrdSeq = 0;
	Image downloadImage = ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/download.png");
	/**
	 * Column definitions that the constructor loops use to create the GridColumns and that the
	 * label providers use to look up field values. The order of the add calls fixes each column's
	 * index.
	 */
	YDMAGridColumnList col_list = new YDMAGridColumnList();

	public static String TITLE = "작업관리";

	
	/**
	 * Registers ten columns with sequence numbers 0 to 9, each with a field key, a header text and
	 * a pixel width. It must run before the constructor loops over col_list.getColumns(), or both
	 * grids are built without columns.
	 */
	public void setGridColumns() {
		
		col_list.add(0, "WORKGRP", "작업번호", 62);		
		col_list.add(1, "SHOPCD", "쇼핑몰", 100);
		col_list.add(2, "SHOP_USER_ID", "판매자ID", 150);
		col_list.add(3, "WORKCD", "작업#", 120);		
		col_list.add(4, "WORK_USERID", "작업자", 150);
		col_list.add(5, "WORK_STARTDATE", "시작시간", 200);
		col_list.add(6, "WORK_ENDDATE", "종료시간", 200);
		// Column 7 holds elapsed time. Both label providers turn it from seconds into text, and
		// both grids align it to the right.
		col_list.add(7, "WORK_DLAPSED", "경과시간", 140);
		col_list.add(8, "WORK_STATUS", "상태", 150);
		// Column 9 gets its progress text only from MyLableProvider1. In the pending grid it falls
		// to the generic field lookup in the default branch.
		col_list.add(9, "PROGRESS_RATE", "진행률", 200);
	}

	Grid grid;
	private Grid gd_prodwait;
	
	Composite composite_table;
	GridTableViewer tableViewer;

	private Tree tree;
	private Composite composite_5;
    /**
     * Static so that the static setGridWaitSetting() can reach it. Each new instance's constructor
     * reassigns it, so it always refers to the grid of the most recently built screen.
     */
    static GridTableViewer gtv_prodwait;

	private CTabFolder tabFolder_1;
	TreeItem allitem;

	private static CTabItem tabItem_2;
	private Button btn_all;
	private Button btn_all_1;
	private Button btn_wait;
	private Button btn_wait_1;
	private Button btn_progress;
	private Button btn_progress_1;
	private Button btn_error;
	private Button btn_error_1;
	private Button btn_complete;
	private Button btn_complete_1;
	private Button btn_cancel;
	private Button btn_cancel_1;
	private Button btn_fail;
	private Button btn_fail_1;

	
	List<ShopDeliveryDto> list;

	
	/**
	 * Shop rows from getAllDealTradeList(). The label providers match element 1 of each row
	 * against a job's shop code and show element 2. It starts as an empty list, so if loading
	 * fails the shop column stays blank.
	 */
	List<List<String>> shopcheck = new ArrayList<List<String>>();

	ShopCombo scb_cmbOnUrl;
	private static CTabItem tabItem;
	private static CTabItem tabItem_1;

	private static CTabItem tabItem_3;


	private Composite composite_9;


	private ToolBar toolBar;
	private ToolItem tb_refresh;
	private ToolItem tb_cancel;
	private ToolItem tb_delete;
	private Label label_1;
	private Composite composite_3;
	private ToolBar toolBar_2;
	private ToolItem tb_restart;
	private ToolItem tb_dbdown;
	private ToolItem tb_dbup;
	private ToolItem tb_dbrefresh;
	private Label label_2;
	
	private Composite composite_7;
	private Label label_3;
	private Label lblNewLabel_4;
	private Spinner sp_thread;
	private Label lblNewLabel_5;
	
	
	private Label lb_power;
	private ToolItem tb_log;
	private ToolItem tb_upgrade;
	private TabFolder tabFolder;
	private TabItem tabItem_4;
	private Grid gd_log;
	private GridTableViewer gridTableViewer_1;
	private GridTableViewer gtv_log;
	static GridTableViewer gtv_prod;
	Grid gd_prod;
	
	static GridTableViewer gtv_order;
	Grid gd_order;

	static GridTableViewer gtv_quest;
	Grid gd_quest;
	
	
	
	private ToolBar toolBar_1;
	private ToolItem tb_power;
	private TabItem tabItem_5;
	private Text txt_log;
	private Text txt_orderlog;
	private Text txt_alllog;
	private Composite composite_12;

	
	private Composite composite_15;
	private Composite composite_16;
	private ToolBar toolBar_4;
	private Label label_5;
	private Composite composite_17;
	private Composite composite_18;
	private Label lblNewLabel;
	private Composite composite_6;
	private Composite composite_19;
	private Composite composite_20;
	private Composite composite_21;
	private ToolBar toolBar_3;
	private Label lblNewLabel_1;
	private ToolBar toolBar_6;
	private Label lblNewLabel_2;
	private ToolBar toolBar_7;
	private Label lblNewLabel_3;
	private Label lblNewLabel_6;
	private Composite composite_4;
	private SashForm sashForm_1;
	private SashForm sashForm_2;
	private ScrolledComposite scrolledComposite_1;
	private TreeItem item_1;
	private ToolBar toolBar_8;
	private ToolItem toolItem;
	private Label label_7;
	private Composite composite_8;
	private Label lblNewLabel_7;
	private Composite composite_10;
	private ToolBar toolBar_9;
	private Label label;
	private Label label_4;
	private Composite composite_11;
	private ToolItem tltmNewItem_help;


	public ShopTaskManager(Composite parent, int style) {
		super(parent, style);
		// Must come first, because the column loops further down iterate col_list.
		setGridColumns();
		setLayout(new FillLayout(SWT.HORIZONTAL));
		
		Composite composite = new Composite(this, SWT.NONE);

		GridLayout gl_composite = new GridLayout(1, true);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 0;
		composite.setLayout(gl_composite);
		

		// A four-column layout: createNoticeControl adds a toolbar row spanning all four cells,
		// the sash takes the next cell and the three empty labels at the end fill the rest.
		composite_table = new Composite(composite, SWT.NONE);
		GridLayout gl_composite_table = new GridLayout(4, false);
		gl_composite_table.verticalSpacing = 1;
		gl_composite_table.horizontalSpacing = 1;
		gl_composite_table.marginHeight = 1;
		gl_composite_table.marginWidth = 1;
		composite_table.setLayout(gl_composite_table);
		GridData gd_composite_table = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_composite_table.widthHint = 1588;
		composite_table.setLayoutData(gd_composite_table);
		composite_table.setBounds(0, 0, 64, 64);
		
		createNoticeControl();
		
		sashForm_2 = new SashForm(composite_table, SWT.HORIZONTAL);
		sashForm_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		composite_8 = new Composite(sashForm_2, SWT.NONE);
		composite_8.setLayout(new GridLayout(1, true));
		composite_8.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1));
		
		scrolledComposite_1 = new ScrolledComposite(composite_8, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		GridData gd_scrolledComposite_1 = new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1);
		gd_scrolledComposite_1.widthHint = 250;
		scrolledComposite_1.setLayoutData(gd_scrolledComposite_1);
		scrolledComposite_1.setExpandHorizontal(true);
		scrolledComposite_1.setExpandVertical(true);

        tree = new Tree(scrolledComposite_1, SWT.BORDER);
        tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
        tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
        tree.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_CYAN));
        
        
        // Only this first column is visible. The other columns have zero width and hold hidden
        // values that the filter code reads through getText(n): index 1 is the command code, 2 the
        // shop code, 4 the shop sequence and, for seller nodes, 5 the shopping id.
        TreeColumn tc_shopnm = new TreeColumn(tree, SWT.CENTER);
        tc_shopnm.setWidth(250);
		
        TreeColumn tc_shopcd = new TreeColumn(tree, SWT.CENTER);
        tc_shopcd.setWidth(0);
        TreeColumn tc_shopeng = new TreeColumn(tree, SWT.CENTER);
        tc_shopeng.setWidth(0);

        TreeColumn tc_command = new TreeColumn(tree, SWT.CENTER);
        tc_command.setWidth(0);
        new TreeColumn(tree, SWT.CENTER);
        tc_command.setWidth(0);
        TreeColumn tc_shopseq = new TreeColumn(tree, SWT.CENTER);
        tc_shopseq.setWidth(0);
        TreeColumn tc_shopid = new TreeColumn(tree, SWT.CENTER);
        tc_shopid.setWidth(0);
        TreeColumn tc_extra = new TreeColumn(tree, SWT.CENTER);
        tc_extra.setWidth(0);
		// A click refilters the grid on the visible tab for the clicked node, using the tab index
		// read at the moment of the click.
		tree.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				TreeItem item = (TreeItem) e.item;

				processCommand(item, tabFolder_1.getSelectionIndex());
				
			}
			

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// A double click only prints the item through YDMAStringUtil.Print.
				YDMAStringUtil.Print(e.item);

			}
		});
		// The root node carries command "A", so selecting it shows every job. setMenuTree later
		// attaches the shop and seller nodes under it.
		item_1 = new TreeItem(tree, SWT.NONE);
		item_1.setText(new String[] { "전체", "A", "", "", "", "" });

		
		scrolledComposite_1.setContent(tree);
		scrolledComposite_1.setMinSize(tree.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		scrolledComposite_1.setContent(tree);
		scrolledComposite_1.setMinSize(tree.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		composite_4 = new Composite(sashForm_2, SWT.NONE);
		composite_4.setLayout(new GridLayout(1, false));
		composite_4.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		
		sashForm_1 = new SashForm(composite_4, SWT.VERTICAL);
		sashForm_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		// The order in which tabs are added fixes their indexes: 0 is the pending queue grid and 1
		// the completed grid. processCommand, fiterStatusGrid, bindDetailSelection and
		// deleteProcess all switch on these indexes.
		tabFolder_1 = new CTabFolder(sashForm_1, SWT.BORDER);
		
		tabFolder_1.setSelectionBackground(Display.getCurrent().getSystemColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND_GRADIENT));
		
		tabItem_2 = new CTabItem(tabFolder_1, SWT.NONE);
		tabItem_2.setText("상품작업");
		
		composite_5 = new Composite(tabFolder_1, SWT.NONE);
		tabItem_2.setControl(composite_5);
		composite_5.setLayout(new GridLayout(1, false));
	
		// Each tab gets its own status button bar. Because the bar is built twice, fields such as
		// btn_all and tb_refresh end up pointing at the second tab's widgets. The listeners on
		// both bars still work, since they read tabFolder_1's selected index when clicked.
		createNoticeControlMid(composite_5);


		
		tabFolder_1.setSelection(tabItem_2);
		

		gtv_prodwait = new GridTableViewer(composite_5, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
		
		gd_prodwait = gtv_prodwait.getGrid();
		GridData gd_gd_prodwait = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		gd_gd_prodwait.heightHint = 273;
		gd_prodwait.setLayoutData(gd_gd_prodwait);
		// Any change of row selection redraws the log from the first selected row on the current
		// tab.
		gtv_prodwait.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				bindDetailSelection(tabFolder_1.getSelectionIndex());
			}
		});

		tabFolder_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tabFolder_1.setSelectionBackground(Display.getCurrent().getSystemColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND_GRADIENT));
		
		tabItem = new CTabItem(tabFolder_1, SWT.NONE);
		tabItem.setText("상품작업완료");
		
		// On a tab switch, the node selected in the tree is processed again, so the newly shown
		// grid receives the filtered list for that node. If no node is selected, the loop does
		// nothing and the grid keeps its previous input.
		tabFolder_1.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				TreeItem[] item = tree.getSelection();
				for (TreeItem i : item) {
					processCommand(i, tabFolder_1.getSelectionIndex());
				}
				
			}
			

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				YDMAStringUtil.Print(e.item);

			}
		});
		
		composite_9 = new Composite(tabFolder_1, SWT.NONE);
		tabItem.setControl(composite_9);
		composite_9.setLayout(new GridLayout(1, false));
		
		createNoticeControlMid(composite_9);
		
		
		// The grid for the second tab, filled from datasource1 and labelled by MyLableProvider1.
		gtv_prod = new GridTableViewer(composite_9, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
		
		gd_prod = gtv_prod.getGrid();
		gd_prod.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 2));
		
		
		gtv_prod.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				bindDetailSelection(tabFolder_1.getSelectionIndex());
			}
		});
		gd_prodwait.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		gd_prodwait.setLinesVisible(true);
		gd_prodwait.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		gd_prodwait.setHeaderVisible(true);
		gd_prod.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		gd_prod.setLinesVisible(true);
		gd_prod.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		gd_prod.setHeaderVisible(true);
		
		Composite composite_2 = new Composite(sashForm_1, SWT.NONE);
		composite_2.setLayout(new GridLayout(1, false));
		
		tabFolder = new TabFolder(composite_2, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		
		tabItem_5 = new TabItem(tabFolder, SWT.NONE);
		tabItem_5.setText("상세로그");
		
		// Read-only log shown below the tabs. Only bindDetailSelection writes to it.
		txt_alllog = new Text(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
		txt_alllog.setEditable(false);
		tabItem_5.setControl(txt_alllog);
		txt_alllog.setForeground(SWTResourceManager.getColor(SWT.COLOR_INFO_FOREGROUND));
		txt_alllog.setFont(SWTResourceManager.getFont("맑은고딕", 18, SWT.BOLD));
		// Splits the vertical sash between the tab area and the log in a 303 to 193 ratio.
		sashForm_1.setWeights(new int[] {303, 193});
		// Both grids share the same content provider type but use different label providers. The
		// second provider also computes status and progress summaries from each job's detail rows.
		gtv_prodwait.setContentProvider(new MyContentProvider());
		gtv_prodwait.setLabelProvider(new MyLableProvider());
		gtv_prod.setContentProvider(new MyContentProvider());
		gtv_prod.setLabelProvider(new MyLableProvider1());


		// One header renderer instance is shared by every column of both grids.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);

		for (YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(gd_prodwait, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender); // Header
																		// Color
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
			MyCellRenderer myCellRenderer = new MyCellRenderer();
			// The pending grid aligns column 0 left, column 7 right and all other columns to the
			// centre.
			if (col.getSeq() == 0) {
				myCellRenderer.setColumnAlign(SWT.LEFT);
			} else if (col.getSeq() == 7){
				myCellRenderer.setColumnAlign(SWT.RIGHT);
			} else {
				myCellRenderer.setColumnAlign(SWT.CENTER);
			}		
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}
		
		for (YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(gd_prod, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender); // Header
																		// Color
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
			MyCellRenderer myCellRenderer = new MyCellRenderer();
			// The completed grid also left-aligns column 9, the progress summary.
			if (col.getSeq() == 0 || col.getSeq() == 9){
				myCellRenderer.setColumnAlign(SWT.LEFT);
			} else if (col.getSeq() == 7){
				myCellRenderer.setColumnAlign(SWT.RIGHT);
			} else {
				myCellRenderer.setColumnAlign(SWT.CENTER);
			}
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}


		// Gives the tree 12 and the tab and log area 88 parts of the horizontal sash.
		sashForm_2.setWeights(new int[] {12, 88});
		
		// Empty labels fill the remaining cells of composite_table's four-column grid.
		new Label(composite_table, SWT.NONE);
		
		new Label(composite_table, SWT.NONE);
		
		new Label(composite_table, SWT.NONE);

		// These run after every widget exists: init() fills shopcheck and the tree,
		// getSystemConf() sets the spinner, and initDefaultSet() sets the inputs of both grids.
		init();
		getSystemConf();
		initDefaultSet();

	}


	/**
	 * Subscribes this screen to the ShopWorkDataQueue singleton, loads the current queue into the
	 * pending grid through update(), and queues a reload of stored jobs through updateComplete().
	 * The refresh tool item calls it again to reload both grids.
	 */
	private void initDefaultSet() {

		try {

			ShopWorkDataQueue.get().addObserver(this);
			update(ShopWorkDataQueue.get());
			updateComplete(null);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	/**
	 * Builds a nine-column bar. Five status buttons take five cells, the separator and the toolbar
	 * take two more, and the two empty labels fill the last two. Button backgrounds come from
	 * WorkStatus.workfindColor for the status code that each button filters on.
	 */
	private void createNoticeControlMid(Composite composite_5) {
		

		composite_10 = new Composite(composite_5, SWT.NONE);
		composite_10.setLayout(new GridLayout(9, false));
		composite_10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// This button does not filter by status. It restores an unfiltered view by running
		// processCommand on a tree node again.
		btn_all = new Button(composite_10, SWT.NONE);
		GridData gd_btn_all = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_all.widthHint = 55;
		btn_all.setLayoutData(gd_btn_all);
		btn_all.setText("전체보기");
		btn_all.setBackground(WorkStatus.getInstance().workfindColor("W07"));
		
		btn_all.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				
				TreeItem[] treeItem = tree.getSelection();
				// With no node selected, or with the root selected, the root is selected and every
				// job is shown.
				if (treeItem.length == 0) {
					tree.select(tree.getItem(0));
					processCommand(tree.getItem(0), tabFolder_1.getSelectionIndex());
				} else if (treeItem[0].equals(tree.getItem(0))) {
					tree.select(tree.getItem(0));
					processCommand(tree.getItem(0), tabFolder_1.getSelectionIndex());
				} else {
					// TreeItem.getParent() returns the Tree, which never equals the root TreeItem,
					// so this branch always moves the selection one level up. A seller node goes
					// to its shop node and a shop node goes to the root.
					if (!treeItem[0].getParent().equals(tree.getItem(0))) {
						tree.select(treeItem[0].getParentItem());
						processCommand(treeItem[0].getParentItem(), tabFolder_1.getSelectionIndex());
					} 
				}
			}
		});
		btn_wait = new Button(composite_10, SWT.NONE);
		GridData gd_btn_wait = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_wait.widthHint = 55;
		btn_wait.setLayoutData(gd_btn_wait);
		btn_wait.setText("대기");
		btn_wait.setBackground(WorkStatus.getInstance().workfindColor("W01"));
		btn_wait.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Narrows the current tree node's list to status W01 on the visible tab. The
				// buttons below do the same for W02, W03 and W06.
				fiterStatusGrid("W01", tabFolder_1.getSelectionIndex());
				
				
			}
		});

		btn_cancel = new Button(composite_10, SWT.NONE);
		GridData gd_btn_cancel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_cancel.widthHint = 55;
		btn_cancel.setLayoutData(gd_btn_cancel);
		btn_cancel.setText("취소");
		btn_cancel.setBackground(WorkStatus.getInstance().workfindColor("W02"));
		btn_cancel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("W02", tabFolder_1.getSelectionIndex());
				
				
			}
		});
		btn_progress = new Button(composite_10, SWT.NONE);
		GridData gd_btn_progress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_progress.widthHint = 55;
		btn_progress.setLayoutData(gd_btn_progress);
		btn_progress.setText("진행중");
		btn_progress.setBackground(WorkStatus.getInstance().workfindColor("W03"));
		btn_progress.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("W03", tabFolder_1.getSelectionIndex());
				
				
			}
		});
		btn_complete = new Button(composite_10, SWT.NONE);
		GridData gd_btn_complete = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_complete.widthHint = 55;
		btn_complete.setLayoutData(gd_btn_complete);
		btn_complete.setText("완료");
		btn_complete.setBackground(WorkStatus.getInstance().workfindColor("W06"));
		btn_complete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("W06", tabFolder_1.getSelectionIndex());
				
				
			}
		});
		
		label = new Label(composite_10, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_label = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_label.heightHint = 20;
		label.setLayoutData(gd_label);
		
		// Tool items acting on the selected rows: refresh, cancel, restart and delete.
		toolBar_9 = new ToolBar(composite_10, SWT.RIGHT | SWT.FLAT);
		
		tb_refresh = new ToolItem(toolBar_9, SWT.NONE);
		tb_refresh.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N새로고침.png"));
		tb_refresh.setText("새로고침");
		tb_refresh.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				initDefaultSet();
				
			}
		});
		tb_cancel = new ToolItem(toolBar_9, SWT.NONE);
		tb_cancel.setText("취소");
		tb_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));
		tb_cancel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// cancelProcess and restartProcess read only the pending grid's selection,
				// whichever tab is showing.
				cancelProcess();
				
			}
		});
		
		tb_restart = new ToolItem(toolBar_9, SWT.NONE);
		tb_restart.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N재시작.png"));
		tb_restart.setText("재시작");
		tb_restart.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				restartProcess();
				
			}
		});
		
		tb_delete = new ToolItem(toolBar_9, SWT.NONE);
		tb_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N삭제.png"));
		tb_delete.setText("삭제");
		// These two labels fill the eighth and ninth cells of the nine-column bar.
		new Label(composite_10, SWT.NONE);
		new Label(composite_10, SWT.NONE);
		
		
		tb_delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				deleteProcess();
				
			}
		});

		
		
	}


	/**
	 * Builds the top row: a right-aligned toolbar with database and help items, a hidden
	 * separator, a disabled label, a hidden spinner and a toolbar holding one disabled item.
	 */
	private void createNoticeControl() {

		Composite composite_1 = new Composite(composite_table, SWT.NONE);
		GridLayout gl_composite_1 = new GridLayout(5, false);
		gl_composite_1.verticalSpacing = 1;
		gl_composite_1.horizontalSpacing = 1;
		gl_composite_1.marginHeight = 1;
		gl_composite_1.marginWidth = 1;
		composite_1.setLayout(gl_composite_1);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		
		
		toolBar_2 = new ToolBar(composite_1, SWT.RIGHT | SWT.FLAT);
		toolBar_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
		
		tb_dbup = new ToolItem(toolBar_2, SWT.NONE);
		// Disabled, with zero width, no image and no text. Its listener can only fire if the item
		// is enabled again. The restore item below is set up the same way.
		tb_dbup.setEnabled(false);
		tb_dbup.setWidth(0);
		tb_dbup.setImage(null);
		tb_dbup.setText("");
		tb_dbup.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					openDBBackup();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				
				
			}
		});
		
		tb_dbrefresh = new ToolItem(toolBar_2, SWT.NONE);
		tb_dbrefresh.setEnabled(false);
		tb_dbrefresh.setWidth(0);
		tb_dbrefresh.setImage(null);
		tb_dbrefresh.setText("");
		tb_dbrefresh.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					openDBRestore();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				
				
			}
		});
		
		tltmNewItem_help = new ToolItem(toolBar_2, SWT.NONE);
		tltmNewItem_help.setText("도움말");
		tltmNewItem_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/help_20.png"));
		tltmNewItem_help.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Opens the help article in the system browser through YDMAHttpUtil.browser.
				YDMAHttpUtil.browser("https://help.example/article/103");
				
			}
		});
		tb_log = new ToolItem(toolBar_2, SWT.NONE);
		tb_log.setToolTipText("변경된 데이터베이스 적용 및 성능업그레이드를 합니다.");
		tb_log.setWidth(24);
		tb_log.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/NDB최적화.png"));
		tb_log.setText("DB최적화");
		tb_log.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					// Every exception from the optimization dialog is caught and printed, so a
					// failure never leaves this handler.
					openDBOptimization();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				
				
			}
		});
		tb_upgrade = new ToolItem(toolBar_2, SWT.NONE);
		tb_upgrade.setToolTipText("엠링크 카테고리맵, 지원하는 쇼핑몰별 카테고리 데이터 전체를 최신화 합니다.");
		tb_upgrade.setWidth(24);
		tb_upgrade.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/NDB최신화.png"));
		tb_upgrade.setText("DB최신화");
		tb_upgrade.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					openDBUpdate();
				} catch (IOException e1) {
					e1.printStackTrace();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				
				
			}
		});
		
		label_3 = new Label(composite_1, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_label_3 = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_label_3.heightHint = 20;
		label_3.setLayoutData(gd_label_3);
		label_3.setVisible(false);
		
		lblNewLabel_4 = new Label(composite_1, SWT.NONE);
		lblNewLabel_4.setText("");
		lblNewLabel_4.setEnabled(false);
		// Kept disabled and invisible. getSystemConf() still writes the configured value into it.
		sp_thread = new Spinner(composite_1, SWT.BORDER);
		GridData gd_sp_thread = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_sp_thread.widthHint = 0;
		sp_thread.setLayoutData(gd_sp_thread);
		sp_thread.setMaximum(0);
		sp_thread.setEnabled(false);
		sp_thread.setVisible(false);
		
		toolBar_1 = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
		
		tb_power = new ToolItem(toolBar_1, SWT.NONE);
		tb_power.setImage(null);
		tb_power.setText("");
		tb_power.setEnabled(false);
		// The item is disabled. Its listener only shows an information dialog.
		tb_power.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				MessageDialog.openInformation(getShell(), TITLE, "준비중인 기능입니다.. ");
				
			}
		});
		

		
		
	}

	
	/**
	 * Opens the optimization dialog with this screen's shell and the screen itself as arguments.
	 * The three methods below do the same for the update, restore and backup dialogs.
	 */
	protected void openDBOptimization() throws IOException {
		ShopDBOptimizationDetail d = new ShopDBOptimizationDetail(this.getShell(), this);
		d.open();		
	}


	protected void openDBUpdate() throws IOException {
		ShopDBUpdateDetail d = new ShopDBUpdateDetail(this.getShell(), this);
		d.open();	
	}


	protected void openDBRestore() throws IOException {
		ShopDBRestoreDetail d = new ShopDBRestoreDetail(this.getShell(), this);
		d.open();		
	}


	protected void openDBBackup() throws IOException {
		ShopDBBackupDetail d = new ShopDBBackupDetail(this.getShell(), this);
		d.open();
		
	}


	/**
	 * Reads system preferences and, when a company number is present, parses suggprocnt as an
	 * integer into the spinner. A null dto, a missing value or non-numeric text makes the code
	 * throw, and the exception is caught and printed.
	 */
	private void getSystemConf() {
		try {
			ShopPreferencesDto dto = ShopCommonDao.get().getSystemConf();
			
			if ((dto.getCompno() != null)) {		
				sp_thread.setSelection(Integer.parseInt(dto.getSuggprocnt()));
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		
		
	}

	

	/**
	 * Takes the first selected row of the grid that belongs to tab tabno and writes one line per
	 * detail record into txt_alllog, in the form prodseq, " :", a tab and the message. A detail
	 * with no message gets the fixed waiting text. For example, details 11 with no message and 12
	 * with message "ok" give "11 :\t상품등록 대기중입니다.\r\n12 :\tok\r\n". An empty selection returns at
	 * once and leaves the previous log text in place.
	 */
	protected void bindDetailSelection(int tabno) {
		WorkMngDto dto = null;
		StringBuilder sbMsg = new StringBuilder();
		switch (tabno) {
		case 0 :


			GridItem[] item = gtv_prodwait.getGrid().getSelection();
			if (item.length == 0) {
				return;
			}
			dto = (WorkMngDto) item[0].getData();
		break;

		case 1 :
			GridItem[] item1 = gtv_prod.getGrid().getSelection();
			if (item1.length == 0) {
				return;
			}
			dto = (WorkMngDto) item1[0].getData();
		break;
		case 2 :
			GridItem[] item2 = gtv_order.getGrid().getSelection();
			if (item2.length == 0) {
				return;
			}
			dto = (WorkMngDto) item2[0].getData();
		break;
		
		case 3 :
			GridItem[] item3 = gtv_quest.getGrid().getSelection();
			if (item3.length == 0) {
				return;
			}
			dto = (WorkMngDto) item3[0].getData();
		break;
		
		}




		// Each selected row must carry a WorkMngDto whose getWork_detail() is not null, because
		// the loop starts by calling iterator() on it.
		Iterator<WorkMngDetailDto> iterator = dto.getWork_detail().iterator();
		while(iterator.hasNext()) {
			WorkMngDetailDto detaildto =(WorkMngDetailDto)iterator.next();
			String message = "";
			if (detaildto.getMessage() == null) {
				message = "상품등록 대기중입니다.";
			} else {
				message = detaildto.getMessage();
			}

		    sbMsg.append(detaildto.getProdseq() + " :\t" + message + "\r\n");
		}
			// Every tab index writes to the same log control.
			switch (tabno) {

			case 0:
				txt_alllog.setText(sbMsg.toString());
				break;
	
			case 1:
				txt_alllog.setText(sbMsg.toString());
				break;
			case 2:
				txt_alllog.setText(sbMsg.toString());
				break;
			case 3:
				txt_alllog.setText(sbMsg.toString());
				break;
			}

	}
	/**
	 * Like processCommand, but also keeps only jobs whose work status equals status. For example,
	 * on tab 0 with a shop node selected (command "C", shop code in column 2), only pending jobs
	 * of that shop in state W01 remain when the waiting button is pressed.
	 */
	private void fiterStatusGrid(String status, int tabno) {
		
		
		// Same work-code narrowing as in processCommand, applied to a local copy.
		List<WorkMngDto> source = datasource;
		switch (tabno) {
		
		case 1 :
			source = source.stream().filter(f -> f.getWorkcd().equals("100")).collect(Collectors.toList());
		break;
		case 2 :
			source = source.stream().filter(f -> f.getWorkcd().equals("300")).collect(Collectors.toList());
		break;
		
		case 3 :
			source = source.stream().filter(f -> f.getWorkcd().equals("400")).collect(Collectors.toList());
		break;
		
		}
		

		// With no tree node selected, the command defaults to "A", meaning all shops.
		String cmdID = "A";
		
		
		// 쇼핑몰 단위 선택
		TreeItem[] item = tree.getSelection();
		if (item.length != 0) {
			cmdID = item[0].getText(1);
		}
		
		List<WorkMngDto> order_list = null;
		List<WorkMngDto> order_list1 = null;
		

		// order_list comes from the narrowed source and feeds tabs 0, 2 and 3. order_list1 comes
		// from datasource1 and feeds tab 1. Tree items carry only "A", "C" or "U", and any other
		// code leaves both lists null.
		switch(cmdID) {
		case "A" :
			order_list = source.stream().filter(p -> p.getWork_status().equals(status)).collect(Collectors.toList());
			order_list1 = datasource1.stream().filter(p -> p.getWork_status().equals(status)).collect(Collectors.toList());
			
			break;
		case "C" :
			// "C" matches the shop code stored in the node's hidden column 2. "U" also requires
			// the shop sequence from column 4, so it selects a single seller account.
			order_list = source.stream().filter(p -> p.getShopcd().equals(item[0].getText(2) ) && p.getWork_status().equals(status))
					.collect(Collectors.toList());
			order_list1 = datasource1.stream().filter(p -> p.getShopcd().equals(item[0].getText(2) ) && p.getWork_status().equals(status))
					.collect(Collectors.toList());

			

			break;
		case "U" :

			order_list = source.stream()
					.filter(p -> p.getShopcd().equals(item[0].getText(2) ) && p.getShopseq().equals(item[0].getText(4)) && p.getWork_status().equals(status)).collect(Collectors.toList());
			order_list1 = datasource1.stream()
					.filter(p -> p.getShopcd().equals(item[0].getText(2) ) && p.getShopseq().equals(item[0].getText(4)) && p.getWork_status().equals(status)).collect(Collectors.toList());

		}




		// Only the grid of the given tab gets new input, and refresh() repaints it with the label
		// providers.
		switch (tabno) {
	

			case 0:
				gtv_prodwait.setInput(order_list);
				gtv_prodwait.refresh();
				break;
	
			case 1:
				gtv_prod.setInput(order_list1);
				gtv_prod.refresh();
				break;
			case 2:
				gtv_order.setInput(order_list);
				gtv_order.refresh();
				break;
			case 3:
				gtv_quest.setInput(order_list);
				gtv_quest.refresh();
				break;
			}



	}

	/**
	 * Rebuilds the input of the grid on tab tabno from the selected tree node, without any status
	 * filter. The node's hidden columns drive the filter: "A" shows everything, "C" keeps one shop
	 * code and "U" keeps one shop code together with one shop sequence.
	 */
	private void processCommand(TreeItem item, int tabno) {

		// The command code sits in hidden column 1. It is "A" for the root, "C" for shop nodes and
		// "U" for seller nodes, as set in the constructor and in setMenuTree.
		String cmdID = item.getText(1);
		
		// For tabs 1 to 3, a local copy of the shared static datasource is narrowed to work
		// code "100", "300" or "400"; the shared list itself is left as it is. Tab 0 uses the
		// list untouched.
		List<WorkMngDto> source = datasource;
		switch (tabno) {
		case 1 :
			source = source.stream().filter(f -> f.getWorkcd().equals("100")).collect(Collectors.toList());
		break;
		case 2 :
			source = source.stream().filter(f -> f.getWorkcd().equals("300")).collect(Collectors.toList());
		break;
		
		case 3 :
			source = source.stream().filter(f -> f.getWorkcd().equals("400")).collect(Collectors.toList());
		break;
		
		}
		YDMAStringUtil.Print("** command ID :" + cmdID);
		
		List<WorkMngDto> order_list = null;
		List<WorkMngDto> order_list1 = null;

		switch (cmdID) {

		case "A":
			// The "A" case gives the grids the lists themselves, not further filtered
			// copies.
			order_list = source;
			order_list1 = datasource1;
			break;
		case "C":
			// Each filter builds a new list, so filtering never changes datasource or datasource1.
			order_list = source.stream().filter(f -> f.getShopcd().equals(item.getText(2))).collect(Collectors.toList());
			order_list1 = datasource1.stream().filter(f -> f.getShopcd().equals(item.getText(2))).collect(Collectors.toList());
			break;
		case "U":

			order_list = source.stream()
					.filter(f -> f.getShopcd().equals(item.getText(2))	&& f.getShopseq().equals(item.getText(4))).collect(Collectors.toList());
			order_list1 = datasource1.stream()
					.filter(f -> f.getShopcd().equals(item.getText(2))	&& f.getShopseq().equals(item.getText(4))).collect(Collectors.toList());

		}

		// Tab 1 receives the list derived from datasource1, and the other tabs receive the list
		// derived from the pending source.
		switch (tabno) {
		
		case 0:
			gtv_prodwait.setInput(order_list);
			gtv_prodwait.refresh();
			break;

		case 1:
			gtv_prod.setInput(order_list1);
			gtv_prod.refresh();
			break;
		case 2:
			gtv_order.setInput(order_list);
			gtv_order.refresh();
			break;
		case 3:
			gtv_quest.setInput(order_list);
			gtv_quest.refresh();
			break;
		}

	}

	/**
	 * Runs setDefaultDate, loads shop names into shopcheck, and builds the shop and seller nodes
	 * under the root item. The result of setDefaultDate is discarded here.
	 */
	private void init() {
		setDefaultDate();
		getShopnm();
		setMenuTree();

	}

	/**
	 * A failure from the DAO is printed and leaves shopcheck as it was, an empty list on first
	 * use.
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
	 * Returns the pair of yyyyMMdd strings from YDMATimeUtil.getZMonthDiffDay(-1, ...). Each
	 * string is split into year (characters 0 to 3), month (4 to 5) and day (6 to 7), so each must
	 * be at least eight numeric characters. Otherwise substring or Integer.valueOf throws out of
	 * the constructor.
	 */
	public String[] setDefaultDate() {

		String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");

		int s_year = Integer.valueOf(days[0].substring(0, 4));
		int s_month = Integer.valueOf(days[0].substring(4, 6));
		int s_day = Integer.valueOf(days[0].substring(6, 8));

		int e_year = Integer.valueOf(days[1].substring(0, 4));
		int e_month = Integer.valueOf(days[1].substring(4, 6));
		int e_day = Integer.valueOf(days[1].substring(6, 8));

		Calendar calender_dateTime_from = Calendar.getInstance();
		calender_dateTime_from.add(Calendar.DATE, -3);
		Date date_from = calender_dateTime_from.getTime();
		new SimpleDateFormat("yyyyMMdd").format(date_from);

		return days;

	}

	/**
	 * Groups shop details by shop code and then by shopping id, and walks the codes of the
	 * PRODUCT_SHOP common code list in sorted order. Each code that has details becomes a shop
	 * node with command "C", and each detail under it becomes a seller node with command "U".
	 * Codes without details get no node.
	 */
	public void setMenuTree() {

		List<CodeItem> urlItem = new ArrayList<CodeItem>();
		try {
			List<ShoppingMallDetailDto> list = ShopCommonDao.get().ShoppingMallDetailList();

			// A two-level map: shop code, then shopping id, then the detail rows sharing both.
			Map<String, Map<String, List<ShoppingMallDetailDto>>> mapList = list.stream().collect(Collectors.groupingBy(
					ShoppingMallDetailDto::getShopcd, Collectors.groupingBy(ShoppingMallDetailDto::getShoppingid)));
			List<String> items = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream().map(p -> p.getCode())
					.collect(Collectors.toList());

			Collections.sort(items);
			for (String shopid : items) {
				YDMAStringUtil.Print();
				// A LinkedHashMap keeps the seller ids in the sorted order in which the stream
				// below inserts them.
				Map<String, List<ShoppingMallDetailDto>> map = new LinkedHashMap<String, List<ShoppingMallDetailDto>>();

				if (mapList.get(shopid) == null) {
					continue;
				}

				mapList.get(shopid).entrySet().stream().sorted(Map.Entry.comparingByKey())
						.forEachOrdered(x -> map.put(x.getKey(), x.getValue()));

				TreeItem subItem = new TreeItem(item_1, SWT.NONE);

				for (String shopUserID : map.keySet()) {

					List<ShoppingMallDetailDto> listdto = map.get(shopUserID);
					
					// This text is set again for every seller id of the shop, so the first detail
					// of the last seller group decides the shop name shown. The shop code is the
					// same in every group.
					subItem.setText(new String[] { listdto.get(0).getShopnm(), "C", listdto.get(0).getShopcd(), "","", "" });

					
					
					for (ShoppingMallDetailDto dto : listdto) {

						TreeItem subsubItem = new TreeItem(subItem, SWT.NONE);

						// The label is nickname, a hyphen and the shopping id when a non-blank
						// nickname exists, otherwise the shopping id alone. For example, nickname
						// "main" with id "abc" shows "main-abc", and nickname " " shows "abc".
						String shoppingid = dto.getNicknm1() == null ? dto.getShoppingid():(dto.getNicknm1().trim().length() == 0 ? dto.getShoppingid() : dto.getNicknm1().concat("-").concat(dto.getShoppingid()));

						// Hidden values for the filters: column 1 holds "U", column 2 the shop
						// code, column 3 the shop name, column 4 the shop sequence and column 5
						// the shopping id.
						subsubItem.setText(new String[] {shoppingid, "U", dto.getShopcd(), dto.getShopnm(), dto.getShopseq(), dto.getShoppingid()});
						
						String code = String.format("%s,%s,%s,%s,%s", dto.getShopUrl(), dto.getShoppingid(), dto.getPassword(), dto.getShopcd(), dto.getAuthkey1());

						urlItem.add(new CodeItem(code, listdto.get(0).getShopnm() + "(" + dto.getShoppingid() + ")"));

					}

				}

			}

			// Expands the root and collapses every shop and seller node. The body runs only for
			// shops that have at least one seller node.
			for (TreeItem rootItem : tree.getItems()) {
				for (TreeItem shopItem : rootItem.getItems()) {
					for (TreeItem sellerItem : shopItem.getItems()) {
						rootItem.setExpanded(true);
						shopItem.setExpanded(false);
						sellerItem.setExpanded(false);
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * Moves the selected pending jobs from W03 to W02 by changing the DTOs bound to the rows, then
	 * calls update() so the pending grid is reloaded from the queue. Rows in other states are
	 * skipped. For example, rows in states W03, W01 and W03 give two changes, while a selection
	 * with no W03 rows only shows a message.
	 */
	public void cancelProcess() {
		int[] selectedRowNoMst = gd_prodwait.getSelectionIndices();

		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "선택된 작업이 없습니다. 다시 확인 부탁드립니다.");
			return;
		}

		GridItem[] gridItem = gd_prodwait.getSelection();
		List<WorkMngDto> items = Arrays.stream(gridItem).map(d -> (WorkMngDto) d.getData())
				.filter(p -> p.getWork_status().equals("W03")).collect(Collectors.toList());

		if (items.isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "진행중인건만 취소가 가능합니다. ");
			return;
		}

		for (WorkMngDto workgrp : items) {
			workgrp.setWork_status("W02");
		}

		update(ShopWorkDataQueue.get());
	}
	

	/**
	 * The reverse of cancelProcess: selected pending rows in W02 are set to W01, other rows are
	 * skipped, and the queue is pushed to the grid again.
	 */
	public void restartProcess() {
		int[] selectedRowNoMst = gd_prodwait.getSelectionIndices();

		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "선택된 작업이 없습니다. 다시 확인 부탁드립니다.");
			return;
		}

		GridItem[] gridItem = gd_prodwait.getSelection();
		List<WorkMngDto> items = Arrays.stream(gridItem).map(d -> (WorkMngDto) d.getData())
				.filter(p -> p.getWork_status().equals("W02")).collect(Collectors.toList());

		if (items.isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "취소건만 재시작이 가능합니다. ");
			return;
		}

		for (WorkMngDto workgrp : items) {
			workgrp.setWork_status("W01");
		}

		update(ShopWorkDataQueue.get());

	}

	/**
	 * On tab 0, deletes the selected jobs from ShopWorkDataQueue by their work group. On any other
	 * tab, deletes them from the database through WorkMngDao and reloads datasource1. A failed
	 * database delete is printed and the loop goes on with the next row.
	 */
	public void deleteProcess() {
		int[] selectedRowNoMst = null;
		GridItem[] gridItem = null;
		
		// Any tab index other than 0 uses the completed grid.
		if (tabFolder_1.getSelectionIndex() == 0) {
			selectedRowNoMst = gd_prodwait.getSelectionIndices();
			gridItem = gd_prodwait.getSelection();
		} else {
			selectedRowNoMst = gd_prod.getSelectionIndices();
			gridItem = gd_prod.getSelection();

		}
		

		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "선택된 작업이 없습니다. 다시 확인 부탁드립니다.");
			return;
		}


		List<WorkMngDto> items = Arrays.stream(gridItem).map(d -> (WorkMngDto) d.getData()).collect(Collectors.toList());


		for (WorkMngDto workgrp : items) {
			if (tabFolder_1.getSelectionIndex() == 0) {
				ShopWorkDataQueue.get().delete(workgrp.getWorkgrp().toString());
			} else {
				try {
					WorkMngDao.get().deleteWorkMng(workgrp.getWorkgrp().toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}

		}
		// Only the grid the rows came from is reloaded: update() for the queue, and
		// updateComplete() for the stored jobs.
		if (tabFolder_1.getSelectionIndex() == 0) {
			update(ShopWorkDataQueue.get());
		} else {
			updateComplete(null);
		}
	

	}

	/**
	 * Returns an array input as it is and copies a Collection into an array. Any other input,
	 * including null, gives an empty array, so the grid shows no rows.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection) {
				return ((Collection<?>) inputElement).toArray();
			}
			return new Object[0];
		}

	}

	/**
	 * Labels rows of the pending grid. Columns 0, 1 and 3 to 8 have their own text, and columns 2
	 * and 9 use the field value that col_list looks up for that column.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {

			WorkMngDto dto = (WorkMngDto) element;

			String value = "";
	
				 // The generic lookup runs for every cell. Each case below then assigns value
				 // again.
				 value = col_list.getFieldValue(dto, col_list.getFieldName(columnIndex));

			switch (columnIndex) {	
			case 0:
				 value = dto.getWorkgrp();
				 break;
			case 1:
				String shopnm = "";
				// Checks every shopcheck row, so the last row with a matching shop code wins. A
				// shop with no matching row shows an empty string.
				for (List<String> list : shopcheck) {
					if (dto.getShopcd().equals(list.get(1))) {
						shopnm = list.get(2);
					}
				}
				 value = shopnm;
			break;

			case 3:
				 // Work and status codes are turned into display text through WorkStatus.findCode.
				 value = WorkStatus.getInstance().findCode(dto.getWorkcd());
				break;
				
			case 4:
				 value = dto.getWork_userid();
				break;	
			case 5:

				 value = dto.getWork_startdate();
				  
				break;
				

			
			case 6:

				value = YDMAStringUtil.isNullString(dto.getWork_enddate());
				
				break;

			case 7:
				
				// An empty value counts as 0 seconds; other non-integer text makes parseInt throw
				// NumberFormatException out of the label provider.
				int i = YDMAStringUtil.isNullString(dto.getWork_dlapsed()).equals("") ? 0 : Integer.parseInt(YDMAStringUtil.isNullString(dto.getWork_dlapsed()));
	
				
                // Splits the elapsed seconds into hours, minutes and seconds. For example, 3725
                // gives s = 5, m = (3725 % 3600) / 60 = 2 and h = 1, shown as "1시간2분5초". 125 gives
                // "2분5초" and 120 gives "2분".
                int min = 60;
                int hour = min*60;
                int s,h,m;
                s = i%min; 
 
                if (i > hour) {
                    m = (i%hour)/min; 
                } else {
                    m = i/min; 
                }
                h = i/hour;
 
                // Zero seconds is shown as "0초" rather than as an empty cell.
                if (h == 0 && m == 0 && s == 0) {
               	 value = s + "초";
                } else if (h != 0 && m == 0 && s == 0) {
               	 value = h + "시간";
                } else if (h == 0 && m != 0 &&s == 0) {
               	 value = m + "분";
                } else if (h == 0 && m == 0 && s != 0) {
               	 value = s + "초";
                } else if (h == 0 ) {
               	 value = m + "분" + s + "초";
                } else {
               	 value = h + "시간" + m + "분" + s + "초";
                } 
                
                // h is greater than 24 from 90000 seconds upward, and then the cell is left blank.
                if (h > 24) {
               	 value = "";
                }
				

				break;

		
			case 8:

				 value = WorkStatus.getInstance().findCode(dto.getWork_status());
				break;
			default:

				 value = col_list.getFieldValue(dto, col_list.getFieldName(columnIndex));
			}

			return value;
		
		}

		/**
		 * Both color methods return null, so the grid uses its default colors.
		 */
		@Override
		public Color getForeground(Object element, int columnIndex) {

			Color bgColor = null;

			WorkMngDto dto = (WorkMngDto) element;

			return bgColor;

		}

		@Override
		public Color getBackground(Object element, int columnIndex) {

			Color bgColor = null;

			WorkMngDto dto = (WorkMngDto) element;

			return bgColor;

		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {

			return null;
		}

	}
	
	/**
	 * Static entry point that sets the pending grid's input to datasource. asyncExec runs the call
	 * on the UI thread of the default Display, so it can be called from any thread.
	 */
	public static void setGridWaitSetting() {
		
		Display.getDefault().asyncExec(new Runnable() {
			  @Override
			  public void run() {
				 gtv_prodwait.setInput(datasource);
			  }
		});
		
	}


	/**
	 * Observer callback. datasource is replaced right away on the calling thread, while the grid
	 * input is set later on the UI thread from a second getAllData() call, because SWT widgets may
	 * only be used on that thread.
	 */
	@Override
	public void update(Object obj) {
        if(obj instanceof ShopWorkDataQueue) {
            
            final ShopWorkDataQueue queue = (ShopWorkDataQueue)obj;
            datasource = queue.getAllData();
            Display.getDefault().asyncExec(new Runnable() {
    			  @Override
    			  public void run() {
    				  gtv_prodwait.setInput(queue.getAllData());
    			  }
            });
            
        }
		
	}
	
	/**
	 * The obj argument is ignored. Both the database search and the assignment of datasource1 run
	 * inside the UI runnable, so datasource1 changes on the UI thread only. A failed search leaves
	 * the grid input unchanged.
	 */
	@Override
	public void updateComplete(Object obj) {
		
		Display.getDefault().asyncExec(new Runnable() {
			  @Override
			  public void run() {
				  try {
					datasource1 = WorkMngDao.get().search();
					gtv_prod.setInput(datasource1);
				} catch (Exception e) {
					e.printStackTrace();
				}
			  }
   		});
	}

	/**
	 * Labels rows of the completed grid. It differs from MyLableProvider in reading the elapsed
	 * time through getWorkdlapsed(), in deriving the status text from detail rows, and in filling
	 * the progress column.
	 */
	class MyLableProvider1 extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {

			WorkMngDto dto = (WorkMngDto) element;

			String value = "";
	
				 value = col_list.getFieldValue(dto, col_list.getFieldName(columnIndex));

			switch (columnIndex) {	
			case 0:
				 value = dto.getWorkgrp();
				 break;
			case 1:
				String shopnm = "";
				for (List<String> list : shopcheck) {
					if (dto.getShopcd().equals(list.get(1))) {
						shopnm = list.get(2);
					}
				}
				 value = shopnm;
			break;
			case 2:
				 // Column 2 shows the field value that col_list looks up for it.
				 value = col_list.getFieldValue(dto, col_list.getFieldName(columnIndex));
				 break;
			case 3:
				 value = WorkStatus.getInstance().findCode(dto.getWorkcd());
				break;
				
			case 4:
				 value = dto.getWork_userid();
				break;	
			case 5:

				 value = dto.getWork_startdate();
				  
				break;
				

			
			case 6:

				value = YDMAStringUtil.isNullString(dto.getWork_enddate());
				
				break;

			case 7:
				
				// Same formatting as the pending provider. An empty value counts as 0 seconds, and
				// other non-integer text makes parseInt throw.
				int i = YDMAStringUtil.isNullString(dto.getWorkdlapsed()).equals("") ? 0 : Integer.parseInt(YDMAStringUtil.isNullString(dto.getWorkdlapsed()));
	
				
                int min = 60;
                int hour = min*60;
                int s,h,m;
                s = i%min; 
 
                if (i > hour) {
                    m = (i%hour)/min; 
                } else {
                    m = i/min; 
                }
                h = i/hour;
 
                if (h == 0 && m == 0 && s == 0) {
               	 value = s + "초";
                } else if (h != 0 && m == 0 && s == 0) {
               	 value = h + "시간";
                } else if (h == 0 && m != 0 &&s == 0) {
               	 value = m + "분";
                } else if (h == 0 && m == 0 && s != 0) {
               	 value = s + "초";
                } else if (h == 0 ) {
               	 value = m + "분" + s + "초";
                } else {
               	 value = h + "시간" + m + "분" + s + "초";
                } 
                
                if (h > 24) {
               	 value = "";
                }
				

				break;

		
			case 8:
				// A finished job (W06) is graded by its detail rows with status "-1". If all rows
				// failed it shows "실패" and the DTO's status is rewritten to W05. If some failed it
				// shows "오류" and the status becomes W04. If none failed it shows the WorkStatus
				// text. A job with no detail rows has 0 = 0 and counts as all failed. After a
				// rewrite, later calls for the same DTO take the other branch.
				if (dto.getWork_status().equals("W06"))	{
					
				
					int totcnt = dto.getWork_detail().size();
					
					
					long badcnt =  dto.getWork_detail().stream().filter(p -> p.getStatus().equals("-1")).count();
					
					if (badcnt == totcnt) {
						dto.setWork_status("W05");
						value = "실패";
					} else if (badcnt > 0) {
						dto.setWork_status("W04");
						value = "오류";
					} else {
						value = WorkStatus.getInstance().findCode(dto.getWork_status());
					}
					
				} else {
					// Non-W06 codes map to fixed texts: W02 to "삭제", "-1" to "에러발생" and W09 to
					// "스케쥴 필터링". Any other code is shown as it stands.
					value = dto.getWork_status().equals("W02") ? "삭제" 
							: (dto.getWork_status().equals("-1") ? "에러발생" : (dto.getWork_status().equals("W09") ? "스케쥴 필터링" : dto.getWork_status()));
					
				}
			break;
			case 9:

				// Summarises the detail rows. For example, 10 rows with 3 marked "-1" give
				// "오류=7성공/3실패", 10 clean rows give "완료=10성공", and an empty detail list gives
				// "오류=0실패".
				int totcnt = dto.getWork_detail().size();
				long badcnt =  dto.getWork_detail().stream().filter(p -> p.getStatus().equals("-1")).count();
				if (badcnt == totcnt) {
					value = String.format("오류=%s실패", badcnt);
				} else if (badcnt > 0) {
					value = String.format("오류=%s성공/%s실패", (totcnt - badcnt), badcnt);
			
				} else {
					value = String.format("완료=%s성공", totcnt);
		
				}
				break;

			default:
				break;
			}

			return value;
		
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {

			Color bgColor = null;

			WorkMngDto dto = (WorkMngDto) element;

			return bgColor;

		}

		@Override
		public Color getBackground(Object element, int columnIndex) {

			Color bgColor = null;

			WorkMngDto dto = (WorkMngDto) element;

	
			return bgColor;

		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {

			
			return null;
		}

	}
}
