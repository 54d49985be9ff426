/*
 * Builds a job-monitoring screen. A tree of shopping malls and seller accounts on the left filters
 * two Nebula grids: one shows current work taken from ShopWorkDataQueue, the other completed work
 * loaded through WorkMngDao, and a detail-log tab sits below them. The screen registers itself as
 * an Observer of the queue. update and updateComplete replace the static lists datasource and
 * datasource1 and push them into the grids on the display thread. Tree clicks, tab switches and
 * the status buttons re-filter those two lists through processCommand or fiterStatusGrid, using
 * routing values stored in the extra tree columns (A all, C one shop, U one seller account).
 * Cancel, restart and delete change or remove jobs and then reload the affected grid, and the
 * label providers turn each WorkMngDto into cell text.
 */
package com.qualevex.mlink.tot.ui;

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
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAGridColumn;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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

public class ShopTaskManager extends Composite implements Observer{
	public static String ID = "com.qualevex.mlink.tot.command.ShopTaskManager.ID";
		
	/**
	 * Static, so every instance shares it: the latest snapshot of the work queue. update replaces
	 * it, and processCommand, fiterStatusGrid and setGridWaitSetting read it.
	 */
	public static List<WorkMngDto> datasource = null;
	/**
	 * Completed jobs loaded by updateComplete. Both filter methods stream over it for U and C
	 * selections on every tab, and for all four cases of fiterStatusGrid, so they rely on
	 * updateComplete having filled it first.
	 */
	public static List<WorkMngDto> datasource1= null;
	ShopOrderMstDto selectRowMst =  null ;
	List<List<String>> deleviryList = null;				// 송장번호 목록 
	int selectOrdSeq = 0;
	Image downloadImage = ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/download.png");
	
	/**
	 * Column definitions for both grids. An entry's index is both the grid column position and the
	 * columnIndex the label providers switch on, and its field name lets getFieldValue fill the
	 * columns the providers do not handle themselves.
	 */
	YDMAGridColumnList col_list = new YDMAGridColumnList(); 

	/**
	 * Must run before the constructor builds grid columns, because the two column loops create one
	 * GridColumn per entry in col_list. Changing an index here also changes which label-provider
	 * case fills that column.
	 */
	public void setGridColumns(){
 		col_list.add(0, "WORKGRP"		, "작업번호"	, 62 );
 		col_list.add(1, "SHOPCD"		, "쇼핑몰"	, 120 );
 		col_list.add(2, "SHOP_USER_ID"	, "판매자ID"	, 150 );
 		col_list.add(3, "NICKNM1"	    , "닉네임"	, 110 );
 		col_list.add(4, "WORKCD"		, "작업#"	, 100 );
 		col_list.add(5, "WORK_USERID"	, "작업자"	, 150 );
 		col_list.add(6, "WORK_STARTDATE", "시작시간", 200);		
 		col_list.add(7, "WORK_ENDDATE"	, "종료시간", 200 );		
 		col_list.add(8, "WORK_DLAPSED"	, "경과시간", 100 );		
 		col_list.add(9, "WORK_STATUS"	, "상태"		,  80 );
 		col_list.add(10,"PROGRESS_RATE"	, "진행률"	,  200 );
	}
		 
	/**
	 * Title used by every message dialog this screen opens.
	 */
	public static String TITLE = "작업관리";
	int selectedRowNoMst = -1;;										// 선택된 Row 번호	
 	String orderListFullPath; 
	String tabmenu = "";
	
 	String orderDayStrFrom;
 	String orderDayStrTo;
 	
 	Grid grid;											// 전체 메인 그리드 
	private Grid gd_prodwait;
 	Composite composite_table;
 	GridTableViewer tableViewer;
 	private Tree tree;
 	private Composite composite_5;
	/**
	 * These viewers are static, so each newly built instance reassigns them. setGridWaitSetting
	 * and the async runnables write to whichever viewer was assigned last.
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
	GridData gd_tabFolder_2;
	List<ShopDeliveryDto> list;									// 배송정보 송장관련 
	/**
	 * Rows from getAllDealTradeList, read by position: index 1 is compared with a job's shop code
	 * and index 2 is shown as the shop name.
	 */
	List<List<String>> shopcheck =  new ArrayList<>();			// 쇼핑몰이름 체크용 
	/**
	 * Rows from getShopidAlllist, read by position: index 1 is the shop code, 2 the shop sequence,
	 * 3 the seller id and 6 the nickname shown in grid column 3.
	 */
	List<List<String>> nicknameList =  new ArrayList<>();		// 닉네임 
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

	 
	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public ShopTaskManager(Composite parent, int style) {

		super(parent, style);
		
		// Columns are defined first because the grid-building loops iterate over col_list.
		setGridColumns();		
		setLayout(new FillLayout(SWT.HORIZONTAL));
		
		Composite composite = new Composite(this, SWT.NONE);
		GridLayout gl_composite = new GridLayout(1, true);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 0;
		composite.setLayout(gl_composite);
		
		// Four-column layout: the toolbar strip from createNoticeControl spans all four cells, and
		// the sash occupies the first cell of the next row.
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
		
		// Builds the top toolbar strip, including sp_thread. It has to run before getSystemConf
		// writes to that spinner.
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
		
		// Menu tree. Column 0 is the visible label, and the later columns carry routing values
		// that processCommand and fiterStatusGrid read with getText (1 command, 2 shop code, 3
		// shop name, 4 shop sequence, 5 shopping id).
		tree = new Tree(scrolledComposite_1, SWT.BORDER);
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_CYAN));
		
		
		TreeColumn column1 = new TreeColumn(tree, SWT.CENTER);
		column1.setWidth(250);
		
		TreeColumn column2 = new TreeColumn(tree, SWT.CENTER);
		column2.setWidth(0);
		
		TreeColumn column3 = new TreeColumn(tree, SWT.CENTER);
		column3.setWidth(0);

		TreeColumn column4 = new TreeColumn(tree, SWT.CENTER);
		column4.setWidth(0);

		TreeColumn column5 = new TreeColumn(tree, SWT.CENTER);
		column4.setWidth(0);
		
		TreeColumn column6 = new TreeColumn(tree, SWT.CENTER);
		column6.setWidth(0);
		
		TreeColumn column7 = new TreeColumn(tree, SWT.CENTER);
		column7.setWidth(0);
 
		TreeColumn column8 = new TreeColumn(tree, SWT.CENTER);
		column8.setWidth(0);
				
		// 쇼핑몰 메뉴 클릭시 메인메뉴와 매치되도록 변경하고 data 도 다시 셋팅한다. 
		tree.addSelectionListener(new SelectionListener() { 
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Uses the clicked item rather than the whole selection, and re-filters only the
				// grid of the tab now showing.
				TreeItem item = (TreeItem) e.item;
				processCommand(item , tabFolder_1.getSelectionIndex());
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// Double-click or Enter only prints the item and does not filter.
				YDMAStringUtil.Print(e.item);
			}
		});
		
		// Root item: its label is 전체 and its command is A, so selecting it shows every job.
		// setMenuTree later adds shop and seller items beneath it.
		item_1 = new TreeItem(tree, SWT.NONE);
		item_1.setText(new String[] {"전체", "A", "" , "", "", ""});
		
		scrolledComposite_1.setContent(tree);
		scrolledComposite_1.setMinSize(tree.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		scrolledComposite_1.setContent(tree);
		scrolledComposite_1.setMinSize(tree.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		composite_4 = new Composite(sashForm_2, SWT.NONE);
		composite_4.setLayout(new GridLayout(1, false));
		composite_4.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		
		sashForm_1 = new SashForm(composite_4, SWT.VERTICAL);
		sashForm_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// Upper part of sashForm_1. Tab index 0 holds current jobs and index 1 completed jobs;
		// that index is passed to every filter and detail method as tabno.
		tabFolder_1 = new CTabFolder(sashForm_1, SWT.BORDER);
		tabFolder_1.setSelectionBackground(Display.getCurrent().getSystemColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND_GRADIENT));		

		tabItem_2 = new CTabItem(tabFolder_1, SWT.NONE);
		tabItem_2.setText("상품작업");
		
		composite_5 = new Composite(tabFolder_1, SWT.NONE);
		tabItem_2.setControl(composite_5);
		composite_5.setLayout(new GridLayout(1, false));
		
		// Each tab page gets its own status-button row and toolbar. The button and tool-item
		// fields are reassigned by each call, so after the second call they point at tab 1's
		// controls. The listeners read tabFolder_1 rather than these fields, so both rows behave
		// the same.
		createNoticeControlMid(composite_5);
		
		tabFolder_1.setSelection(tabItem_2);
		
		// SWT.MULTI allows several jobs to be selected, and cancel, restart and delete act on all
		// of them together.
		gtv_prodwait = new GridTableViewer(composite_5,  SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		// nebula grid
		gd_prodwait = gtv_prodwait.getGrid();
		GridData gd_gd_prodwait = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		gd_gd_prodwait.heightHint = 273;
		gd_prodwait.setLayoutData(gd_gd_prodwait);
		gtv_prodwait.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// The log shows only the first selected row, even when several rows are selected.
				bindDetailSelection(tabFolder_1.getSelectionIndex());
			}
		});
		
		tabFolder_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tabFolder_1.setSelectionBackground(Display.getCurrent().getSystemColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND_GRADIENT));
		
		tabItem = new CTabItem(tabFolder_1, SWT.NONE);
		tabItem.setText("상품작업완료");
		
		// Switching tabs reapplies the current tree selection to the newly shown tab. When nothing
		// is selected in the tree, the loop does nothing and the new tab keeps its previous input.
		tabFolder_1.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				 
				TreeItem[] item = tree.getSelection();
				for(TreeItem selectedItem: item) {
					processCommand(selectedItem , tabFolder_1.getSelectionIndex());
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
		
		gtv_prod = new GridTableViewer(composite_9,  SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		gd_prod = gtv_prod.getGrid();
		gd_prod.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 2));
		
		gtv_prod.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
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
		
		txt_alllog = new Text(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
		txt_alllog.setEditable(false);
		tabItem_5.setControl(txt_alllog);
		txt_alllog.setForeground(SWTResourceManager.getColor(SWT.COLOR_INFO_FOREGROUND));
		txt_alllog.setFont(SWTResourceManager.getFont("맑은고딕", 18, SWT.BOLD));

		// Relative weights: the job tabs get 303 of 496 parts of the height (about 61%) and the
		// log tab gets the rest.
		sashForm_1.setWeights(new int[] {303, 193});
		
		// Grid content
		gtv_prodwait.setContentProvider(new MyContentProvider());
		gtv_prodwait.setLabelProvider(new MyLableProvider());	
		
		// 완료 grid 
		gtv_prod.setContentProvider(new MyContentProvider());
		gtv_prod.setLabelProvider(new MyLableProvider1());	
		
 
		// One header renderer is shared by every header of both grids. Each column gets its own
		// cell renderer so that alignment can differ per column.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		// 헤더 글자 color
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		
		for(YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(this.gd_prodwait, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
			MyCellRenderer  myCellRenderer = new MyCellRenderer();
			// Alignment by column index: job number on the left, elapsed time on the right,
			// everything else centred.
			if(col.getSeq() ==  0 ) {
				myCellRenderer.setColumnAlign(SWT.LEFT);
			}else if(col.getSeq() ==  8 ) {
				myCellRenderer.setColumnAlign(SWT.RIGHT );
			}else {
				myCellRenderer.setColumnAlign(SWT.CENTER);
			}
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}
		
		for(YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(this.gd_prod, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
			MyCellRenderer  myCellRenderer = new MyCellRenderer();
			// The completed grid also left-aligns column 10, the progress text such as 완료=3성공.
			if(col.getSeq() ==  0 ||  col.getSeq() ==  10  ) {
				myCellRenderer.setColumnAlign(SWT.LEFT);
			}else if(col.getSeq() ==  8  ) {
				myCellRenderer.setColumnAlign(SWT.RIGHT);
			}else {
				myCellRenderer.setColumnAlign(SWT.CENTER);
			} 
			
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}
		// Tree pane 12 parts, tab area 88 parts of the width.
		sashForm_2.setWeights(new int[] {12, 88});
		
		// The sash spans only one of composite_table's four columns, so these three empty labels
		// fill the remaining cells of that row.
		Label lb_header_split = new Label(composite_table, SWT.NONE);
		
		Label lb_header_split1 = new Label(composite_table, SWT.NONE);
		
		Label lb_header_split3 = new Label(composite_table, SWT.NONE);
		
		// Order matters. init loads the shop names and nicknames that the label providers read and
		// fills the tree. initDefaultSet runs last because setting grid input needs the providers
		// and columns created earlier.
		init();
		
		// 시스템 환경설정 
		getSystemConf();
		
		// 기본 정보 및 그리드 셋팅 
		initDefaultSet();
		
		
	}
	
	/**
	 * Registers for queue changes until the screen is closed, then loads the current queue and the
	 * completed list once, so both grids are filled before the first notification. Failures are only printed.
	 */
	private void initDefaultSet() {
		try {
			ShopWorkDataQueue.get().addObserver(this);
			addDisposeListener(e -> ShopWorkDataQueue.get().deleteObserver(this));
			update(ShopWorkDataQueue.get());
			// The argument is irrelevant: updateComplete ignores it and always reloads from
			// WorkMngDao.
			updateComplete(null);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the status-button row and the job toolbar inside the given tab page. The parameter
	 * hides the composite_5 field, so the same code serves either tab.
	 */
	private void createNoticeControlMid(Composite composite_5) {
		composite_10 = new Composite(composite_5, SWT.NONE);
		composite_10.setLayout(new GridLayout(9, false));
		composite_10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		btn_all = new Button(composite_10, SWT.NONE);
		GridData gd_btn_all = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_all.widthHint = 55;
		btn_all.setLayoutData(gd_btn_all);
		btn_all.setText("전체보기");
		// Button colours come from WorkStatus by code. They are the same codes the filter buttons
		// pass to fiterStatusGrid: W01 대기, W02 취소, W03 진행중, W06 완료; 전체보기 uses W07.
		btn_all.setBackground(WorkStatus.getInstance().workfindColor("W07")); 
		
		//전체보기
		btn_all.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Moves up one tree level instead of clearing a status filter. With no selection,
				// or with the root selected, it selects the root and shows all jobs; otherwise it
				// selects the parent of the selected item and filters by it.
				TreeItem[] treeItem = tree.getSelection();
				if (treeItem.length==0) {    
					tree.select(tree.getItem(0));
					processCommand(tree.getItem(0), tabFolder_1.getSelectionIndex());
				}else{
					if (treeItem[0].equals(tree.getItem(0))) {
						tree.select(tree.getItem(0));
						processCommand(tree.getItem(0), tabFolder_1.getSelectionIndex());
					}else if(!treeItem[0].getParent().equals(tree.getItem(0))){
						tree.select(treeItem[0].getParentItem());
						processCommand(treeItem[0].getParentItem() , tabFolder_1.getSelectionIndex());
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
		//대기
		btn_wait.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) { 
				// The status condition is combined with the current tree selection, so the grid
				// shows W01 jobs of the selected shop or account only.
				fiterStatusGrid("W01" , tabFolder_1.getSelectionIndex());
			}
		});
		
		btn_cancel = new Button(composite_10, SWT.NONE);
		GridData gd_btn_cancel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_cancel.widthHint = 55;
		btn_cancel.setLayoutData(gd_btn_cancel);
		btn_cancel.setText("취소");
		btn_cancel.setBackground(WorkStatus.getInstance().workfindColor("W02")); 
		//취소
		btn_cancel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) { 
				fiterStatusGrid("W02" , tabFolder_1.getSelectionIndex());
			}
		});
		
		
		btn_progress = new Button(composite_10, SWT.NONE);
		GridData gd_btn_progress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_progress.widthHint = 55;
		btn_progress.setLayoutData(gd_btn_progress);
		btn_progress.setText("진행중");
		btn_progress.setBackground(WorkStatus.getInstance().workfindColor("W03")); 
		//진행중
		btn_progress.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) { 
				
				fiterStatusGrid("W03" , tabFolder_1.getSelectionIndex());
			}
		});
		
		btn_complete = new Button(composite_10, SWT.NONE);
		GridData gd_btn_complete = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_complete.widthHint = 55;
		btn_complete.setLayoutData(gd_btn_complete);
		btn_complete.setText("완료");
		btn_complete.setBackground(WorkStatus.getInstance().workfindColor("W06")); 
		//완료
		btn_complete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) { 
				
				fiterStatusGrid("W06" , tabFolder_1.getSelectionIndex());
			}
		});
		
		label = new Label(composite_10, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_label = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_label.heightHint = 20;
		label.setLayoutData(gd_label);
		
		toolBar_9 = new ToolBar(composite_10, SWT.FLAT | SWT.RIGHT);
		
		tb_refresh = new ToolItem(toolBar_9, SWT.NONE);
		tb_refresh.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N새로고침.png"));
		tb_refresh.setText("새로고침");
		tb_refresh.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Refresh reruns the start-up registration and reloads both grids.
				initDefaultSet(); 
			}
		});
		
		tb_cancel = new ToolItem(toolBar_9, SWT.NONE);
		tb_cancel.setText("취소");
		tb_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
		tb_cancel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				// cancelProcess and restartProcess always read the tab 0 grid, whichever tab is
				// showing.
				cancelProcess();
			}
		});
		
		tb_restart = new ToolItem(toolBar_9, SWT.NONE);
		tb_restart.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N재시작.png"));
		tb_restart.setText("재시작");
		tb_restart.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				restartProcess();
			}
		});
		
		tb_delete = new ToolItem(toolBar_9, SWT.NONE);
		tb_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
		tb_delete.setText("삭제");
		
		// Five buttons, the separator, the toolbar and these two empty labels fill the nine
		// columns of the row.
		Label label_6 = new Label(composite_10, SWT.NONE);
  		
		Label label_7 = new Label(composite_10, SWT.NONE);
		
 		
		tb_delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				deleteProcess();
			}
		});
		
		
	}
 
		
	/**
	 * Builds the top-right toolbar. The backup, restore and power items are created disabled, with
	 * no image and no text. Help, DB최적화 and DB최신화 are the usable items; each of the last two opens
	 * a detail dialog through an open* method and prints any exception.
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
		
		toolBar_2 = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
		toolBar_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
		
		tb_dbup = new ToolItem(toolBar_2, SWT.NONE);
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
		tltmNewItem_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
		tltmNewItem_help.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {  
	        	// The help address is looked up by screen and section keys. When no address is
	        	// registered, the click does nothing.
	        	String url = MLinkHelpArticleManager.getUrl("ShopTaskManager", "Common");
	        	if(url != null) {
					YDMAHttpUtil.browser(url);
	        	}
				
			}
		});
				
		
		tb_log = new ToolItem(toolBar_2, SWT.NONE);
		tb_log.setToolTipText("변경된 데이터베이스 적용 및 성능업그레이드를 합니다.");
		tb_log.setWidth(24);
		tb_log.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/NDB최적화.png"));
		tb_log.setText("DB최적화");
		tb_log.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					openDBOptimization();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		});
		
		
		tb_upgrade = new ToolItem(toolBar_2, SWT.NONE);
		tb_upgrade.setToolTipText("엠링크 카테고리맵, 지원하는 쇼핑몰별 카테고리 데이터 전체를 최신화 합니다.");
		tb_upgrade.setWidth(24);
		tb_upgrade.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/NDB최신화.png"));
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

		
		// Hidden, disabled spinner. getSystemConf writes the Suggprocnt value into it.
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
		tb_power.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				MessageDialog.openInformation(getShell(), TITLE, "준비중인 기능입니다.. ");
			}
		});
	}
	
	/**
	 * Each open* method creates a detail dialog with this screen as its second argument and opens
	 * it. IOException is declared so that the toolbar listeners can catch and print it.
	 */
	protected void openDBOptimization() throws IOException {
		ShopDBOptimizationDetail d = new ShopDBOptimizationDetail(getShell(), this);
		d.open();
	}

	protected void openDBUpdate() throws IOException {
		ShopDBUpdateDetail d = new ShopDBUpdateDetail(getShell(), this);
		d.open();
	}

	protected void openDBRestore() throws IOException {
		ShopDBRestoreDetail d = new ShopDBRestoreDetail(getShell(), this);
		d.open();
	}

	protected void openDBBackup() throws IOException {
		ShopDBBackupDetail d = new ShopDBBackupDetail(getShell(), this);
		d.open();
	}

	// 시스템 환경설정 
	private void getSystemConf() {
		try {
			ShopPreferencesDto dto =  ShopCommonDao.get().getSystemConf();
			// Settings are applied only when a company number is present. A non-numeric Suggprocnt
			// throws NumberFormatException, which is caught and printed the same way as a DAO
			// failure.
			if(dto.getCompno() != null ) {
				// 수행속도 
				sp_thread.setSelection(Integer.parseInt(dto.getSuggprocnt()));
			}
		}catch(Exception e) {
			e.printStackTrace(); 
		}
	}
	
	/**
	 * Fills the log tab from the first selected job of the grid for tabno, writing one line per
	 * detail row. It returns without touching the log when that grid has no selection.
	 */
	protected void bindDetailSelection(int tabno) {
		// 아이템 선택시 상세로그를 업데이트 한다. 
		WorkMngDto dto = null;
		GridItem[] item = null;
		StringBuilder sbMsg = new StringBuilder();
		switch(tabno) {
			case 0:
				item = gtv_prodwait.getGrid().getSelection();
				if(item.length ==0) {return;}
				dto =  (WorkMngDto)item[0].getData();
				break;
			case 1:
				item = gtv_prod.getGrid().getSelection();
				if(item.length ==0) {return;}
				dto =  (WorkMngDto)item[0].getData();
				break;
			case 2:
				item = gtv_order.getGrid().getSelection();
				if(item.length ==0) {return;}
				dto =  (WorkMngDto)item[0].getData();
				break;
			case 3:
				item = gtv_quest.getGrid().getSelection();
				if(item.length ==0) {return;}
				dto =  (WorkMngDto)item[0].getData();
				break;
		}
		
		for(WorkMngDetailDto detaildto : dto.getWork_detail()) {
			String message = "";
			// A detail with no message yet is shown as waiting for product registration.
			if(detaildto.getMessage() == null ) {
				message = "상품등록 대기중입니다.";
			}else {
				message = detaildto.getMessage();
			}
			sbMsg.append(detaildto.getProdseq() + " :\t" + message + "\r\n");
		}
		
		// All four cases write to the same text widget, so the log always reflects the last
		// selection made in any grid.
		switch(tabno) {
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

	// grid 상태별 필터링 
	private void fiterStatusGrid(String status, int tabno) {
 
		// 완료그리드는 등록완료만 보여달라. 
		List<WorkMngDto> source = datasource;
		// Narrows datasource by work code for tabs 1 to 3 (100, 300, 400), while tab 0 keeps every
		// queued job. This narrowed list reaches only tabs 0, 2 and 3; tab 1 shows order_list1,
		// which is built from datasource1.
		switch(tabno) {
			case 1: //상품 
				source = source.stream().filter(f->f.getWorkcd().equals("100")).collect(Collectors.toList());
				break;
			case 2: //주문
				source = source.stream().filter(f->f.getWorkcd().equals("300")).collect(Collectors.toList());
				break;
			case 3: //문의
				source = source.stream().filter(f->f.getWorkcd().equals("400")).collect(Collectors.toList());
				break; 
		}
		
		// With no tree selection the filter applies to all jobs (A). Otherwise column 1 of the
		// first selected item decides: U matches shop code (column 2) and shop sequence (column
		// 4), and C matches shop code only.
		String cmdID = "A";
		TreeItem[] item = tree.getSelection(); 
		if(item.length != 0)  cmdID = item[0].getText(1);
		
		List<WorkMngDto> order_list  = null;
		List<WorkMngDto> order_list1  = null;
		 
		// For example, status W03 with a C item whose column 2 is X keeps the jobs whose shopcd is
		// X and whose work_status is W03. Any other command leaves both lists null, and
		// MyContentProvider turns null input into an empty grid.
		switch (cmdID) {
			case "U":
				order_list  = source.stream().filter(p->p.getShopcd().equals(item[0].getText(2)) && p.getShopseq().equals(item[0].getText(4)) && p.getWork_status().equals(status)).collect(Collectors.toList());
				order_list1  = datasource1.stream().filter(p->p.getShopcd().equals(item[0].getText(2)) && p.getShopseq().equals(item[0].getText(4)) && p.getWork_status().equals(status) ).collect(Collectors.toList());
				break;
			case "C":
				order_list  = source.stream().filter(p->p.getShopcd().equals(item[0].getText(2)) && p.getWork_status().equals(status)).collect(Collectors.toList());
				order_list1  = datasource1.stream().filter(p->p.getShopcd().equals(item[0].getText(2)) && p.getWork_status().equals(status)).collect(Collectors.toList());
				break;
			case "A":
				order_list  = source.stream().filter(p->p.getWork_status().equals(status)).collect(Collectors.toList());
				order_list1  = datasource1.stream().filter(p->p.getWork_status().equals(status)).collect(Collectors.toList());
				break;
		}
		
		// gtv set
		switch(tabno) {
			case 0: 
				gtv_prodwait.setInput(order_list);
				gtv_prodwait.refresh();
				break;
			case 1: //상품 
				gtv_prod.setInput(order_list1);
				gtv_prod.refresh();
				break;
			case 2: //주문
				gtv_order.setInput(order_list);
				gtv_order.refresh();
				break;
			case 3: //문의
				gtv_quest.setInput(order_list);
				gtv_quest.refresh();
				break; 
		}
	}
	
	
	/**
	 * Uses the same routing as fiterStatusGrid but without the status condition, and replaces the
	 * input of the grid for tabno. It is called from tree clicks, tab switches and the 전체보기
	 * button.
	 */
	private void processCommand(TreeItem item,  int tabno) {
		String cmdID = item.getText(1);
		
		// 완료그리드는 등록완료만 보여달라. 
		List<WorkMngDto> source = datasource;
		switch(tabno) {
			case 1: //상품 
				source = source.stream().filter(f->f.getWorkcd().equals("100")).collect(Collectors.toList());
				break;
			case 2: //주문
				source = source.stream().filter(f->f.getWorkcd().equals("300")).collect(Collectors.toList());
				break;
			case 3: //문의
				source = source.stream().filter(f->f.getWorkcd().equals("400")).collect(Collectors.toList());
				break; 
		}
		 
		// Prints the routing command, for example A for the root item.
		YDMAStringUtil.Print("** command ID :"+cmdID);
		List<WorkMngDto> order_list  = null;
		List<WorkMngDto> order_list1 = null;
		switch (cmdID) {
			case "U":
				order_list  = source.stream().filter(f->f.getShopcd().equals(item.getText(2)) && f.getShopseq().equals(item.getText(4))).collect(Collectors.toList());
				order_list1  = datasource1.stream().filter(f->f.getShopcd().equals(item.getText(2)) && f.getShopseq().equals(item.getText(4))).collect(Collectors.toList());
				break;
			case "C":
				order_list  = source.stream().filter(f->f.getShopcd().equals(item.getText(2))).collect(Collectors.toList()) ;
				order_list1  = datasource1.stream().filter(f->f.getShopcd().equals(item.getText(2))).collect(Collectors.toList()) ;
				break;
			case "A":
				// A passes the shared lists themselves to the viewer, not filtered copies; on tab
				// 0 this is datasource itself.
				order_list  = source;
				order_list1  = datasource1;
				break;
		}
		
		switch(tabno) {
		case 0: 
			gtv_prodwait.setInput(order_list);
			gtv_prodwait.refresh();
			break;
		case 1: //상품 
			gtv_prod.setInput(order_list1);
			gtv_prod.refresh();
			break;
		case 2: //주문
			gtv_order.setInput(order_list);
			gtv_order.refresh();
			break;
		case 3: //문의
			gtv_quest.setInput(order_list);
			gtv_quest.refresh();
			break; 
	} 
		 
	}
	
	/**
	 * Shop names and nicknames are loaded before the tree is drawn. Each loader prints its own
	 * failure and leaves the previous list in place, which is empty at construction.
	 */
	private void init(){
		setDefaultDate();	// 기본 셋팅 
 		getShopnm();		// 쇼핑몰 이름 조회 
 		getNickname();		// 닉네임 조회 
		setMenuTree();		// 메뉴표시 		
		
	} 
 
	
	
	// 쇼핑몰 명 찾기 
	private void getShopnm() {
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			// If this fails, shopcheck keeps its earlier value, and shop-name cells for unknown
			// codes show empty text.
			shopcheck = dao.getAllDealTradeList();
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	// 닉네임 조회  
	private void getNickname() {
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			nicknameList = dao.getShopidAlllist();
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	/**
	 * Returns the from/to pair produced by getZMonthDiffDay(-1). Each string must be in yyyyMMdd
	 * form, because the substrings 0-4, 4-6 and 6-8 are parsed as year, month and day, and a
	 * shorter string throws.
	 */
	public String[] setDefaultDate(){
		//날짜 세팅 
		String[] days =  YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		
		int fromYear = Integer.valueOf(days[0].substring(0,4));
		int fromMonth = Integer.valueOf(days[0].substring(4,6));
		int fromDay   = Integer.valueOf(days[0].substring(6,8));
		
		int toYear   = Integer.valueOf(days[1].substring(0,4));
		int toMonth   = Integer.valueOf(days[1].substring(4,6));
		int toDay     = Integer.valueOf(days[1].substring(6,8));
		
		Calendar calender_dateTime_from = Calendar.getInstance();
		calender_dateTime_from.add(Calendar.DATE, -3); 
		Date date_from = calender_dateTime_from.getTime();
		String startDate = new SimpleDateFormat("yyyyMMdd").format(date_from);
		
		return days;
	}
  	
	
 
	// 왼쪽 트리 메뉴 표시 (판매몰/) 
	public void setMenuTree() {
		// 판매몰별 
		List<CodeItem> urlItem =  new ArrayList<>();
 		try {
 			// 판매몰 리스트 ! 
 			List<ShoppingMallDetailDto> list =  ShopCommonDao.get().ShoppingMallDetailList();
 			
 			// Groups the mall rows by shop code and then by shopping id. For example, two accounts
 			// of shop S give mapList.get(S) with two keys, each holding that account's rows.
 			Map<String, Map<String, List<ShoppingMallDetailDto>>> mapList = list.stream().collect(Collectors.groupingBy(ShoppingMallDetailDto::getShopcd,	Collectors.groupingBy(ShoppingMallDetailDto::getShoppingid)));
			// 판매몰 code 리스트
			List<String> items = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream().map(p->p.getCode()).collect(Collectors.toList());
 			// Shop codes from the PRODUCT_SHOP common code decide the order of the shop nodes. A
 			// code with no registered mall is skipped by the continue that follows.
 			Collections.sort(items);						// 모든 판매몰 정렬 	

			// 선택된 판매몰 tree view 
 			for(String shopid : items) {
				YDMAStringUtil.Print();

				Map<String, List<ShoppingMallDetailDto>> map = new LinkedHashMap<>();

				if(mapList.get(shopid) == null) continue;
				// Copies a shop's accounts into a LinkedHashMap in key order, so seller nodes
				// appear sorted by shopping id.
				mapList.get(shopid).entrySet().stream().sorted(Map.Entry.comparingByKey()).forEachOrdered(x -> map.put(x.getKey(), x.getValue()));				
				
				// 판매몰 표시 
				TreeItem subItem = new TreeItem(item_1, SWT.NONE);
				for(String shopUserID : map.keySet()) {
					List<ShoppingMallDetailDto> listdto = map.get(shopUserID);					
					subItem.setText(new String[] {listdto.get(0).getShopnm(), "C", listdto.get(0).getShopcd(), "", "", ""});
					// 사용자 ID 표시 
					for(ShoppingMallDetailDto dto : listdto) {
 			            TreeItem subsubItem = new TreeItem(subItem, SWT.NONE);
			            // The label is nickname-id when a non-blank nickname exists, otherwise
			            // just the id. For example, nickname Kim and id seller1 give Kim-seller1.
			            String shoppingid = (dto.getNicknm1() != null  && dto.getNicknm1().trim().length() !=0)?dto.getNicknm1().concat("-").concat(dto.getShoppingid()):dto.getShoppingid();
			            subsubItem.setText(new String[] {shoppingid, "U", dto.getShopcd(),dto.getShopnm() , dto.getShopseq(), dto.getShoppingid()});
			            
			            // Joins url, shopping id, password, shop code and auth key with commas
			            // into a CodeItem value labelled with the shop name and the id in
			            // parentheses.
			            String code = String.format("%s,%s,%s,%s,%s",dto.getShopUrl(), dto.getShoppingid(), dto.getPassword(), dto.getShopcd(), dto.getAuthkey1());
 			            urlItem.add(new CodeItem(code, listdto.get(0).getShopnm() + "("+dto.getShoppingid()+")"));
					}
				}
			}
			// iterate through elements, root elements first, then children and sub-children and so on..
			for (TreeItem rootItem : tree.getItems()) {
				for (TreeItem child : rootItem.getItems()) { 
					for (TreeItem grandChild : child.getItems()) { 
						rootItem.setExpanded(true);
						child.setExpanded(false);
						grandChild.setExpanded(false);
					}
				}
			}
		}catch (Exception e) { e.printStackTrace(); } 
	}
	
	// 작업 취소 
	public void cancelProcess() {
 
		// Reads the tab 0 grid even when the completed tab is showing. With no rows selected, it
		// shows a message and stops.
		int[] selectedRowNoMst = gd_prodwait.getSelectionIndices();
		if(selectedRowNoMst.length == 0 ) {
			MessageDialog.openInformation(getShell(), TITLE, "선택된 작업이 없습니다. 다시 확인 부탁드립니다.");
			return;
		}
		GridItem[] gridItem = gd_prodwait.getSelection();
		// Only running jobs (W03) in the selection are cancelled. Other selected rows are ignored
		// without a message, and if no selected row is running, a message explains that only
		// running jobs can be cancelled.
		List<WorkMngDto> items = Arrays.stream(gridItem).map(d->(WorkMngDto)d.getData()).filter(p->p.getWork_status().equals("W03")).collect(Collectors.toList()) ;
		if(items ==  null || items.isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "진행중인건만 취소가 가능합니다. ");
			return;
		}
		
		for(WorkMngDto workgrp : items) {
			// Sets W02 on the objects bound to the selected rows, then update takes a fresh queue
			// snapshot and regrids it.
			workgrp.setWork_status("W02");
		}
		update(ShopWorkDataQueue.get());
		
	}
	
	// 작업재시작 
	public void restartProcess() {
		
		int[] selectedRowNoMst = gd_prodwait.getSelectionIndices();
		if(selectedRowNoMst.length == 0 ) {
			MessageDialog.openInformation(getShell(), TITLE, "선택된 작업이 없습니다. 다시 확인 부탁드립니다.");
			return;
		}
		
		GridItem[] gridItem = gd_prodwait.getSelection();
		// The reverse of cancel: only cancelled jobs (W02) go back to waiting (W01); other
		// selected rows are ignored.
		List<WorkMngDto> items = Arrays.stream(gridItem).map(d->(WorkMngDto)d.getData()).filter(p->p.getWork_status().equals("W02")).collect(Collectors.toList()) ;
		if(items ==  null || items.isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "취소건만 재시작이 가능합니다. ");
			return;
		}
		
		for(WorkMngDto workgrp : items) {
			workgrp.setWork_status("W01");
		}
		update(ShopWorkDataQueue.get());
	}
	
	public void deleteProcess() {
		GridItem[] gridItem = null;
		int[] selectedRowNoMst = null;
		
		// The grid depends on the tab showing: index 0 uses the queue grid, and any other index
		// uses the completed grid.
		if(tabFolder_1.getSelectionIndex() == 0) {
			selectedRowNoMst = gd_prodwait.getSelectionIndices();
			gridItem = gd_prodwait.getSelection();
		}else {
			selectedRowNoMst = gd_prod.getSelectionIndices();
			gridItem = gd_prod.getSelection();
		}
		if(selectedRowNoMst.length == 0 ) {
			MessageDialog.openInformation(getShell(), TITLE, "선택된 작업이 없습니다. 다시 확인 부탁드립니다.");
			return;
		}
		
 		List<WorkMngDto> items = Arrays.stream(gridItem).map(d->(WorkMngDto)d.getData()).collect(Collectors.toList()) ;  
 		
		for(WorkMngDto workgrp : items) {
			if(tabFolder_1.getSelectionIndex() == 0) {
				// On tab 0 a job is removed from the in-memory queue by its workgrp string.
				ShopWorkDataQueue.get().delete(workgrp.getWorkgrp().toString());				
			}else {
				try {
					// On the completed tab each job is deleted through WorkMngDao. A failure is
					// printed and the loop continues with the next row, so some rows may be
					// deleted and others not.
					WorkMngDao.get().deleteWorkMng(workgrp.getWorkgrp().toString());
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Reloads only the grid that was changed: the queue snapshot for tab 0, or a fresh DAO
		// search otherwise.
		if(tabFolder_1.getSelectionIndex() == 0) {
			update(ShopWorkDataQueue.get());
		}else {
			updateComplete(null);
		}
		
	}
	
	/**
	 * Accepts arrays or collections as input; anything else, including null, yields no rows.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
 		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[])inputElement;
			} 
			if(inputElement instanceof Collection) {
				return ((Collection<?>)inputElement).toArray();
			}
			return new Object[0];
		} 
		
	}
	

	/**
	 * Cell text for the queue grid, with columnIndex following the col_list order. Both colour
	 * methods return null, so default colours apply, and getColumnImage returns no image.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider{
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			WorkMngDto dto = (WorkMngDto)element;
			String value = ""; 
 			
 			switch(columnIndex) {
 				case 0: value = dto.getWorkgrp(); break; 
 				case 1:  
 					String shopnm= "";
 					// Scans every row and keeps the last match, so an unknown shop code shows
 					// empty text.
 					for(List<String> list: shopcheck) {
 						if(dto.getShopcd().equals(list.get(1))) {
 							shopnm = list.get(2);
 						}
 					}
 					value = shopnm;
 					break;
 				case 3:
 					// A nickname row must match shop code, seller id and shop sequence together.
 					// The first match wins, and no match gives empty text.
 					String nickname = nicknameList.stream().filter(list->dto.getShopcd().equals(list.get(1)) && dto.getShop_user_id().equals(list.get(3)) && dto.getShopseq().equals(list.get(2))  ).map(list->list.get(6)).findFirst().orElse("");
 					value = nickname;
 					break;
 				// Work codes and status codes are turned into display words through WorkStatus
 				// lookups.
 				case 4: value = WorkStatus.getInstance().findCode(dto.getWorkcd());break;
 				case 5: value = dto.getWork_userid();break;
 				case 6: value = dto.getWork_startdate();break;
 				case 7: value = YDMAStringUtil.isNullString(dto.getWork_enddate());break;
 				case 8: 
 					// Splits elapsed seconds into hours, minutes and seconds. For example, 3725
 					// gives h=1, m=125/60=2, s=5 and the text 1시간2분5초; 90 gives 1분30초; 0 gives 0초.
 					// More than 24 hours shows empty text.
 					int i= Integer.parseInt(YDMAStringUtil.isNullString(dto.getWork_dlapsed()));				 
 					int min = 60;
 					int hour = min * 60;
 					int s = i % min; 
 					int m = i>hour? i % hour / min : i/min;
 					int h = i / hour;
 					if (h==0 && m==0 && s==0) { value = s+"초"; }
 					else if (h!=0 && m==0 && s==0) { value = h+"시간"; }
 					else if (h==0 && m!=0 && s==0) { value = m+"분"; }
 					else if (h==0 && m==0 && s!=0) { value = s+"초"; }
 					else if (h==0) { value = m+"분"+s+"초"; }
 					else {value = h+"시간"+m+"분"+s+"초"; }
 					if (h>24) value = "";
 					break; 
 				case 9: value = WorkStatus.getInstance().findCode(dto.getWork_status());break;
 				// Columns 2 and 10 reach this default, which reads the field named in col_list
 				// (SHOP_USER_ID or PROGRESS_RATE) through getFieldValue.
 				default:value = col_list.getFieldValue(dto, col_list.getFieldName(columnIndex)); 
 			} 
			return value;
		}
		
 

		@Override
		public Color getForeground(Object element, int columnIndex) {
			Color bgColor = null;
 			WorkMngDto dto = (WorkMngDto)element; 

			return bgColor;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
 			WorkMngDto dto = (WorkMngDto)element; 			
			
			return bgColor;
		}
	}
	
	
	
	// 작업수행 이벤트 받는곳
	public static void setGridWaitSetting() {
		// Static entry point that needs no instance. It puts the static datasource into the static
		// queue viewer on the display thread, so it may be called from a non-UI thread.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() { 
				gtv_prodwait.setInput(datasource);
			}
		});
	}

	@Override
	public void update(Object arg) {
		// Only queue notifications are handled. The snapshot is stored in datasource at once for
		// the filter methods, while the grid input is set later on the display thread from a
		// second getAllData call.
		if(arg instanceof ShopWorkDataQueue) {
			ShopWorkDataQueue queue = (ShopWorkDataQueue)arg;
			datasource  = queue.getAllData();
			Display.getDefault().asyncExec(new Runnable() {
			 	@Override
				public void run() {
					gtv_prodwait.setInput(queue.getAllData());
				}
			});
		}
		
	}
	
	@Override
	public void updateComplete(Object arg) {
		// Ignores arg. The DAO search runs inside the display-thread runnable, so the UI waits for
		// it, and datasource1 changes only when the runnable runs. If the search fails, the old
		// list and grid stay as they were.
		Display.getDefault().asyncExec(new Runnable() {
		 	@Override
			public void run() {
				try {
					datasource1 = WorkMngDao.get().search();
					gtv_prod.setInput(datasource1);
				}catch(Exception e) {
					e.printStackTrace();
				}
				
			}
		});
		
	}
	
	
	/**
	 * Cell text for the completed grid. Columns 0-8 follow the queue grid's rules, except that
	 * elapsed time comes from getWorkdlapsed and an empty value counts as zero seconds; columns 9
	 * and 10 are built from the job's detail rows.
	 */
	class MyLableProvider1 extends LabelProvider implements ITableLabelProvider, ITableColorProvider{
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			WorkMngDto dto = (WorkMngDto)element;
			String value = ""; 
 			
 			switch(columnIndex) {
 				case 0: value = dto.getWorkgrp(); break; 
 				case 1:  
 					String shopnm= "";
 					for(List<String> list: shopcheck) {
 						if(dto.getShopcd().equals(list.get(1))) {
 							shopnm = list.get(2);
 						}
 					}
 					value = shopnm;
 					break;
 				case 2: value = col_list.getFieldValue(dto, col_list.getFieldName(columnIndex)); break;
 				case 3:
 					String nickname = nicknameList.stream().filter(list->dto.getShopcd().equals(list.get(1)) && dto.getShop_user_id().equals(list.get(3)) && dto.getShopseq().equals(list.get(2))  ).map(list->list.get(6)).findFirst().orElse("");
 					value = nickname;
 					break;
 				case 4: value = WorkStatus.getInstance().findCode(dto.getWorkcd());break;
 				case 5: value = dto.getWork_userid();break;
 				case 6: value = dto.getWork_startdate();break;
 				case 7: value = YDMAStringUtil.isNullString(dto.getWork_enddate());break;
 				case 8: 
 					// A null or empty elapsed value becomes 0 and is shown as 0초, instead of being
 					// passed to parseInt.
 					int i= YDMAStringUtil.isNullString(dto.getWorkdlapsed()).equals("")?0:Integer.parseInt(YDMAStringUtil.isNullString(dto.getWorkdlapsed()));				 
 					int min = 60;
 					int hour = min * 60;
 					int s = i % min; 
 					int m = i>hour? i % hour / min : i/min;
 					int h = i / hour;
 					if (h==0 && m==0 && s==0) { value = s+"초"; }
 					else if (h!=0 && m==0 && s==0) { value = h+"시간"; }
 					else if (h==0 && m!=0 && s==0) { value = m+"분"; }
 					else if (h==0 && m==0 && s!=0) { value = s+"초"; }
 					else if (h==0) { value = m+"분"+s+"초"; }
 					else {value = h+"시간"+m+"분"+s+"초"; }
 					if (h>24) value = "";
 					break; 
 				case 9: 
 					// A W06 job is refined from its detail rows. If every row has status -1, the
 					// job becomes W05 with 실패; if some rows do, it becomes W04 with 오류. For
 					// example, 5 rows with 2 at -1 give W04. The new status is written back to the
 					// dto while the cell is rendered.
 					if(dto.getWork_status().equals("W06")) {
 						int totcnt = dto.getWork_detail().size() ;						// 전체 
 	 					long badcnt = dto.getWork_detail().stream().filter(p->p.getStatus().equals("-1")).count();  // 자식 오류건 
	 					if(badcnt == totcnt) {
	 						dto.setWork_status("W05");
	 						value = "실패";
	 					}else if(badcnt > 0 ) {
  	 						dto.setWork_status("W04");
	 						value = "오류";
	 					}else { 
	 						value = WorkStatus.getInstance().findCode(dto.getWork_status());
	 					} 
 					}else if(dto.getWork_status().equals("W02")){
 						value = "삭제";
 					}else if(dto.getWork_status().equals("-1")){
 						value = "에러발생";
 					}else if(dto.getWork_status().equals("W09")){
 						value = "스케쥴 필터링";
 					}else {
 						value = dto.getWork_status();
 					}
 					break;
 				case 10:
 					// Progress text counts detail rows. For example, 5 rows with 2 at -1 give
 					// 오류=3성공/2실패, 5 rows with none at -1 give 완료=5성공, and 5 failing give 오류=5실패. A
 					// job with no detail rows has 0 equal to 0 and shows 오류=0실패.
 					int totcnt = dto.getWork_detail().size() ;						// 전체 
 					long badcnt = dto.getWork_detail().stream().filter(p->p.getStatus().equals("-1")).count();  // 자식 오류건 
 					if(badcnt == totcnt) {
 						value = String.format("오류=%s실패", badcnt);
 					}else if(badcnt > 0 ){
 						value = String.format("오류=%s성공/%s실패", totcnt - badcnt, badcnt);
 					}else {
 						value =  String.format("완료=%s성공", totcnt);
 					}
 					break;
 			} 
			return value;
		}
		
 

		@Override
		public Color getForeground(Object element, int columnIndex) {
			Color bgColor = null;
 			WorkMngDto dto = (WorkMngDto)element; 

			return bgColor;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
 			WorkMngDto dto = (WorkMngDto)element; 			
			
			return bgColor;
		}
	}
}
