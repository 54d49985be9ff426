/*
 * Dialog that walks the user through three side-by-side tabs: fetch product listings from a chosen
 * shopping-mall account into the left grid, match selected rows against the product database in
 * the middle grid, then save the matched rows from the right grid. A fetch runs
 * SyncProductThreadMain under a forked ProgressMonitorDialog. That worker reports back through the
 * public static methods, and each of them moves its update onto the UI thread with
 * Display.syncExec. The progress widgets, the fetch grid, the stop flag and the thread field are
 * static, so they belong to whichever instance built its dialog area last. The mall combo's value
 * string "shopseq,compno,shopcd" ties the combo, the loaded mall details and every fetch and save
 * together.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.CommonCal;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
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

import javax.imageio.ImageIO;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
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
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Extends CommandDialog. OK does nothing and Cancel only hides the shell, so the dialog object and
 * its widgets outlive a close.
 */
public class ShopProductSyncDetail extends CommandDialog {
	/**
	 * Shared title for the shell and for every message box. It is static so that static callbacks
	 * such as errorCode can use it without an instance.
	 */
	static public String TITLE = "상품수집 및 매칭하기";
	/**
	 * Each row is {header text, width in pixels}. The width is parsed with Integer.parseInt when
	 * the columns are built. The row order must match the column indexes in MyLableProvider: name,
	 * stock, price, mall product number, company goods code.
	 */
	String[][] column_name = {{"상품명", "380"}, {"재고", "80"},
			{"판매가", "100"}, {"쇼핑몰상품코드", "150"},{"판매자상품코드", "150"}};
	
	/**
	 * Columns for the database-match grid. The order must match MyLableProvider1, where index 3 is
	 * the company goods code.
	 */
	String[][] column_name1 = {{"상품명", "380"}, {"재고", "80"},
			{"판매가", "100"}, {"자체상품코드", "150"}};
	/**
	 * Columns for the save grid. The order must match MyLableProvider2: name, mall product number,
	 * company goods code.
	 */
	String[][] column_name2 = {{"상품명", "380"}, {"쇼핑몰상품코드", "150"}, {"자체상품코드", "150"}};

	Product11stManager opener;
	Button btn_allprod;
	Button btn_choiceprod;
	 /**
	  * Static so the static setProgressbar methods can reach it without an instance. It points at
	  * the bar of the most recently built dialog.
	  */
	 static ProgressBar progressBar;
	/**
	 * Enabled at the start of every fetch in getShopProduct. setGridTableView disables it once a
	 * stopped fetch has been shown.
	 */
	static Button btn_prodstop;
	/**
	 * Status text under the progress bar. The progress methods write it as "count/total", and
	 * end-of-run messages replace or extend that text.
	 */
	static Label lb_progress;
	Button btn_smartmat;
	Button btn_prodnmmat;
	Button btn_modelmat;
	Button btn_brandmat;
	Button btn_allmat;
	Button btn_directmat;
	Label lb_savewait;
	Label lb_savecomplate;
	private Composite composite;
	private Text txt_directnm;
	ToolItem tb_refresh;
	ToolItem tb_allcheck;
	ToolItem tb_delete;
	ToolItem tb_search;
	ToolItem tb_chkmat;
	ToolItem tb_matsave;
	 /**
	  * Static because setGridTableSetting enables it after a completed fetch and setGridTableView
	  * disables it after a stopped one. The radio listeners also toggle it.
	  */
	 static ToolItem tb_automat;
	ToolItem tb_lastchk;
	ToolItem tb_lastsave;
	ToolItem tb_lastback;
	/**
	 * Left grid of fetched mall products. It is static so the worker callbacks can replace its
	 * input, and setDelete edits its input list in place.
	 */
	static GridTableViewer gridTableViewer;
	Grid grid;
	/**
	 * Middle grid holding database search results. It is built without SWT.MULTI, so at most one
	 * row can be selected in it.
	 */
	GridTableViewer gridTableViewer_1;
	Grid grid_1;
	/**
	 * Right grid of matched products waiting to be saved. Its input list is the shared
	 * accumulator: setAutoMat and setMat append to it and matchingBack removes from it.
	 */
	GridTableViewer gridTableViewer_2;
	Grid grid_2;
	private Text txt_datafrom;
	private Text txt_datato;
	ShopCombo scb_cmbOnUrl;
	Combo cmbOnUrl;
	/**
	 * Every mall detail row loaded by setMenuTree. save and getShopProduct look up the selected
	 * account in it, so it must be loaded before either of them runs.
	 */
	List<ShoppingMallDetailDto> list;
	Label lb_prodnm;
	Label lb_cntNprice;
	Combo cb_choice;
	ShopCombo scb_choice;
	Button btn_search;
	Label lb_infoprodnm;
	Label lb_infocntNprice;
	Label lb_prodmatimg;
	Label lb_lastprodnm;
	Label lb_lastcntNprice;
	Label lb_prodsaveimg;
	 /**
	  * Thread that setGridTableView and errorCode stop after their UI work has finished.
	  */
	 static Thread t;
	 /**
	  * Stop-request flag. stopThread sets it, getStop exposes it, and getShopProduct clears it at
	  * the start of each fetch.
	  */
	 static boolean falg = false;
	/**
	 * Fetch-and-save button. It calls getShopProduct with saveFlag true, which skips the two-shop
	 * restriction applied to the plain fetch.
	 */
	Button btn_allprodNSave;
	private Combo cb_domemall;
	private ShopCombo scb_domemall;
	
	 

	/**
	 * Create the dialog.
	 * 
	 * @param shell
	 * @param opener
	 */
	public ShopProductSyncDetail(Shell shell, Product11stManager opener) {
		// Minimise, maximise and resize are added to the shell style so the wide three-tab layout
		// can be resized by the user.
		super(shell);
		setShellStyle(SWT.BORDER | SWT.CLOSE | SWT.TITLE | SWT.MIN | SWT.MAX | SWT.RESIZE);
		this.opener = opener;

	}

	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		
		// Four-column container. The top bar spans all four columns, the fetch and match tabs take
		// one column each, and the save tab spans two, so the three tabs sit in a single row.
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(4, false));
		
		Composite composite_15 = new Composite(container, SWT.NONE);
		composite_15.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 4, 1));
		composite_15.setBackground(SWTResourceManager.getColor(255, 215, 0));
		// Nine cells: period label, the two date fields, the year toolbar, mall label and combo,
		// wholesale label and combo, and the notice label.
		composite_15.setLayout(new GridLayout(9, false));
		
		Label lblNewLabel_4 = new Label(composite_15, SWT.NONE);
		GridData gd_lblNewLabel_4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_4.widthHint = 80;
		lblNewLabel_4.setLayoutData(gd_lblNewLabel_4);
		lblNewLabel_4.setText("기간");
		lblNewLabel_4.setBackground(SWTResourceManager.getColor(255, 215, 0));
		
		// Clicking the from field opens a CommonCal bound to it. getShopProduct rejects a fetch
		// only when both date fields are blank.
		txt_datafrom = new Text(composite_15, SWT.BORDER);
		GridData gd_txt_datafrom = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_datafrom.widthHint = 80;
		txt_datafrom.setLayoutData(gd_txt_datafrom);
		txt_datafrom.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_datafrom);
				calander.open();
			}
		});
		
		// Same calendar popup for the to field. Its value is passed unchanged to the mall entry as
		// the end of the period.
		txt_datato = new Text(composite_15, SWT.BORDER);
		GridData gd_txt_datato = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_datato.widthHint = 80;
		txt_datato.setLayoutData(gd_txt_datato);
		txt_datato.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_datato);
				calander.open();
			}
		});
		
		// Each year preset calls setDefaultDate with a key such as "3year". That fills the from
		// field with today minus that many years and the to field with the current date.
		ToolBar toolBar_3 = new ToolBar(composite_15, SWT.FLAT | SWT.RIGHT);
		toolBar_3.setBackground(SWTResourceManager.getColor(255, 215, 0));
		
		ToolItem tltmNewItem = new ToolItem(toolBar_3, SWT.NONE);
		tltmNewItem.setText("1년");
		tltmNewItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("1year");
			}
		});
		
		ToolItem tltmNewItem_1 = new ToolItem(toolBar_3, SWT.NONE);
		tltmNewItem_1.setText("2년");
		tltmNewItem_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("2year");
			}
		});
		
		ToolItem tltmNewItem_2 = new ToolItem(toolBar_3, SWT.NONE);
		tltmNewItem_2.setText("3년");
		tltmNewItem_2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("3year");
			}
		});
		
		ToolItem tltmNewItem_3 = new ToolItem(toolBar_3, SWT.NONE);
		tltmNewItem_3.setText("5년");
		tltmNewItem_3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("5year");
			}
		});
		
		ToolItem tltmNewItem_4 = new ToolItem(toolBar_3, SWT.NONE);
		tltmNewItem_4.setText("10년");
		tltmNewItem_4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("10year");
			}
		});
		
		Label lblNewLabel_5 = new Label(composite_15, SWT.NONE);
		GridData gd_lblNewLabel_5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_5.widthHint = 80;
		lblNewLabel_5.setLayoutData(gd_lblNewLabel_5);
		lblNewLabel_5.setAlignment(SWT.RIGHT);
		lblNewLabel_5.setText("쇼핑몰");
		lblNewLabel_5.setBackground(SWTResourceManager.getColor(255, 215, 0));
		
		cmbOnUrl = new Combo(composite_15, SWT.NONE);
		GridData gd_cmbOnUrl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbOnUrl.widthHint = 150;
		cmbOnUrl.setLayoutData(gd_cmbOnUrl);
		// ShopCombo wraps the combo so each item carries a value string separate from its label.
		// init fills it with the items built by setMenuTree.
		scb_cmbOnUrl = new ShopCombo(cmbOnUrl);
		// The specific-products button is enabled only while the selected value contains one of
		// the two markers tested here. Choosing any other entry disables it again.
		cmbOnUrl.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String selectedValue = scb_cmbOnUrl.getSelectionValue();
				if(selectedValue.contains("스마트스토어") || selectedValue.contains("shop0055")) {
					btn_choiceprod.setEnabled(true);
				} else {
					btn_choiceprod.setEnabled(false);
				}
			}
		});
		
		Label lblNewLabel = new Label(composite_15, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel.setBackground(SWTResourceManager.getColor(255, 215, 0));
		lblNewLabel.setText("도매몰 선택");
		
		cb_domemall = new Combo(composite_15, SWT.NONE);
		GridData gd_combo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo.widthHint = 123;
		cb_domemall.setLayoutData(gd_combo);
		// Filled by getdome at the end of this method. getShopProduct requires a selection here
		// for shop codes shop0075 and shop0055.
		scb_domemall = new ShopCombo(cb_domemall);
		
		Label label = new Label(composite_15, SWT.NONE);
		label.setForeground(SWTResourceManager.getColor(SWT.COLOR_TITLE_INACTIVE_FOREGROUND));
		label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true, 1, 1));
		label.setText("* 쿠팡, 스마트스토어만 쇼핑몰에 판매 중인 상품정보 전체를 판매 상태로 생성, 그 외 쇼핑몰은 판매 중 상태로 기본 정보만 생성됩니다.");
		label.setBackground(SWTResourceManager.getColor(255, 215, 0));
		
		// Left tab column holds the fetch step: buttons and progress on top, the toolbar, then the
		// fetched grid with a detail strip below it.
		composite = new Composite(container, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite.setLayout(new GridLayout(1, false));
		
		TabFolder tabFolder = new TabFolder(composite, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		TabItem tabItem = new TabItem(tabFolder, SWT.NONE);
		tabItem.setText("(1) 가져오기");
		
		Composite composite_3 = new Composite(tabFolder, SWT.NONE);
		tabItem.setControl(composite_3);
		composite_3.setLayout(new GridLayout(1, false));
		
		Composite composite_6 = new Composite(composite_3, SWT.NONE);
		composite_6.setLayout(new GridLayout(5, false));
		composite_6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// The three fetch buttons each span two rows. The progress bar and stop button take the
		// first row; the progress label and a filler label take the second.
		btn_allprodNSave = new Button(composite_6, SWT.NONE);
		btn_allprodNSave.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 2));
		btn_allprodNSave.setText("저장");
		btn_allprodNSave.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// A null product list means no specific codes are passed. saveFlag true selects
				// the save mode and lifts the shop restriction in getShopProduct.
				getShopProduct(null, true);
			}
		});
		
		btn_allprod = new Button(composite_6, SWT.NONE);
		btn_allprod.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 1, 2));
		btn_allprod.setText("전체");
		btn_allprod.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Same fetch with saveFlag false, which getShopProduct allows only for shop0075
				// and shop0055.
				getShopProduct(null, false);
			}
		});
		
		btn_choiceprod = new Button(composite_6, SWT.NONE);
		btn_choiceprod.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 2));
		btn_choiceprod.setText("특정");
		btn_choiceprod.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openChoiceProdcd();
			}
		});
		// Starts disabled until the mall combo listener sees a matching value.
		btn_choiceprod.setEnabled(false);
		
		progressBar = new ProgressBar(composite_6, SWT.NONE);
		progressBar.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1));
		
		btn_prodstop = new Button(composite_6, SWT.NONE);
		btn_prodstop.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1));
		btn_prodstop.setText("중단");
		btn_prodstop.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Stop only raises the shared flag through stopThread. Nothing is interrupted
				// directly.
				stopThread();
			}
		});
		
		// Initial "0/0" text; setProgressbar rewrites it in the same "count/total" form.
		lb_progress = new Label(composite_6, SWT.NONE);
		lb_progress.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		lb_progress.setText("0/0");
		
		// Filler for the last cell of the second row in the five-column grid.
		Label label_1 = new Label(composite_6, SWT.NONE);
		
		ToolBar toolBar = new ToolBar(composite_3, SWT.FLAT | SWT.RIGHT);
		toolBar.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		tb_refresh = new ToolItem(toolBar, SWT.NONE);
		tb_refresh.setText("새로고침");
		tb_refresh.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N새로고침.png"));
		tb_refresh.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Redraws from the current input only; see setRefresh.
				setRefresh();
			}
		});
		
		tb_allcheck = new ToolItem(toolBar, SWT.NONE);
		tb_allcheck.setText("전체선택");
		tb_allcheck.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));
		tb_allcheck.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setAllCheck();
			}
		});
		
		tb_delete = new ToolItem(toolBar, SWT.NONE);
		tb_delete.setText("선택삭제");
		tb_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N선택삭제.png"));
		tb_delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDelete();
			}
		});
		
		Composite composite_12 = new Composite(composite_3, SWT.BORDER);
		composite_12.setLayout(new GridLayout(1, false));
		composite_12.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		// Multi-selection, so setAutoMat can match many fetched rows at once, while setMat insists
		// on exactly one.
		gridTableViewer = new GridTableViewer(composite_12, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		grid = gridTableViewer.getGrid();
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		// Any selection change shows the first selected row's name, stock and price below the
		// grid.
		gridTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				setting();
			}
		});
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);
		
		Composite composite_9 = new Composite(composite_12, SWT.BORDER);
		composite_9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_9.setLayout(new GridLayout(2, false));
		
		Label lb_prodgetimg = new Label(composite_9, SWT.NONE);
		GridData gd_lb_prodgetimg = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
		gd_lb_prodgetimg.widthHint = 60;
		gd_lb_prodgetimg.heightHint = 60;
		lb_prodgetimg.setLayoutData(gd_lb_prodgetimg);
		// Placeholder logo. The fetch detail strip never replaces it, because setting loads no
		// image.
		lb_prodgetimg.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/Mall Link_60.jpg"));
		
		lb_prodnm = new Label(composite_9, SWT.NONE);
		lb_prodnm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		
		lb_cntNprice = new Label(composite_9, SWT.NONE);
		lb_cntNprice.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1));
		
		// Content and label providers are attached here; rows appear only when setInput is called
		// later by a callback.
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());
		
		Composite composite_1 = new Composite(container, SWT.NONE);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_1.setLayout(new GridLayout(1, false));
		
		TabFolder tabFolder_1 = new TabFolder(composite_1, SWT.NONE);
		tabFolder_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		TabItem tabItem_1 = new TabItem(tabFolder_1, SWT.NONE);
		// Middle step: choose how to compare, then either auto-match or search directly and match
		// one pair by hand.
		tabItem_1.setText("(2) 현재 쇼핑몰과 상품DB와 매칭하기");
		
		Composite composite_4 = new Composite(tabFolder_1, SWT.NONE);
		tabItem_1.setControl(composite_4);
		composite_4.setLayout(new GridLayout(1, false));
		
		Composite composite_7 = new Composite(composite_4, SWT.NONE);
		composite_7.setLayout(new GridLayout(6, false));
		GridData gd_composite_7 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_composite_7.heightHint = 55;
		composite_7.setLayoutData(gd_composite_7);
		
		Label lblNewLabel_1 = new Label(composite_7, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
		lblNewLabel_1.setText("비교검색 기준");
		
		// None of the three radio buttons is selected initially. Both matching tool items
		// therefore stay disabled and the direct-search controls stay hidden until one is chosen.
		btn_smartmat = new Button(composite_7, SWT.RADIO);
		
		btn_smartmat.setText("상품코드매칭");
		// Code or name matching enables auto matching and disables manual matching. The two modes
		// are mutually exclusive on the toolbar.
		btn_smartmat.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				tb_automat.setEnabled(true);
				tb_chkmat.setEnabled(false);
			}
		});
		
		btn_prodnmmat = new Button(composite_7, SWT.RADIO);
		btn_prodnmmat.setText("상품명");
		btn_prodnmmat.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				tb_automat.setEnabled(true);
				tb_chkmat.setEnabled(false);
			}
		});
		
		btn_directmat = new Button(composite_7, SWT.RADIO);
		btn_directmat.setText("직접검색");
		// Direct search enables manual one-to-one matching, and setSearchSet reveals the search
		// controls.
		btn_directmat.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				tb_chkmat.setEnabled(true);
				tb_automat.setEnabled(false);
				setSearchSet();
			}
		});
		
		cb_choice = new Combo(composite_7, SWT.NONE);
		scb_choice = new ShopCombo(cb_choice);
		// The value strings are passed to the DAO as the search column. They must stay in step
		// with the literals setAutoMat uses for the same two columns.
		scb_choice.add("상품코드", "COMPAYNY_GOODS_CD", 0);
		scb_choice.add("상품명", "GOODS_NM", 1);
		scb_choice.selectValue("COMPAYNY_GOODS_CD");
		
		txt_directnm = new Text(composite_7, SWT.BORDER);
		txt_directnm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		btn_search = new Button(composite_7, SWT.NONE);
		btn_search.setText("검색");
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Runs the database search with the chosen column and typed text; see
				// getInfoSearch.
				getInfoSearch();
			}
		});
		
		ToolBar toolBar_1 = new ToolBar(composite_4, SWT.FLAT | SWT.RIGHT);
		toolBar_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		tb_chkmat = new ToolItem(toolBar_1, SWT.NONE);
		// Disabled until the direct-search radio is chosen.
		tb_chkmat.setEnabled(false);
		tb_chkmat.setText("선택상품으로매칭");
		tb_chkmat.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));
		tb_chkmat.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setMat();
			}
		});
		
		tb_automat = new ToolItem(toolBar_1, SWT.NONE);
		tb_automat.setText("자동 매칭");
		tb_automat.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N상품매칭.png"));
		// Disabled until a code or name radio is chosen, or until a fetch completes through
		// setGridTableSetting.
		tb_automat.setEnabled(false);
		tb_automat.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setAutoMat();
			}
		});
		
		Composite composite_13 = new Composite(composite_4, SWT.BORDER);
		composite_13.setLayout(new GridLayout(1, false));
		composite_13.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		// Single-selection grid. Selecting a row shows its details and image through
		// setInfosetting.
		gridTableViewer_1 = new GridTableViewer(composite_13, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		grid_1 = gridTableViewer_1.getGrid();
		grid_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		gridTableViewer_1.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				setInfosetting();
			}
		});
		grid_1.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid_1.setLinesVisible(true);
		grid_1.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid_1.setHeaderVisible(true);
		
		Composite composite_10 = new Composite(composite_13, SWT.BORDER);
		composite_10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_10.setLayout(new GridLayout(2, false));
		
		lb_prodmatimg = new Label(composite_10, SWT.NONE);
		GridData gd_lb_prodmatimg = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
		gd_lb_prodmatimg.widthHint = 60;
		gd_lb_prodmatimg.heightHint = 60;
		lb_prodmatimg.setLayoutData(gd_lb_prodmatimg);
		
		lb_infoprodnm = new Label(composite_10, SWT.NONE);
		lb_infoprodnm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		
		lb_infocntNprice = new Label(composite_10, SWT.NONE);
		lb_infocntNprice.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		lb_prodmatimg.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/Mall Link_60.jpg"));
		
		gridTableViewer_1.setContentProvider(new MyContentProvider());
		gridTableViewer_1.setLabelProvider(new MyLableProvider1());
		
		Composite composite_2 = new Composite(container, SWT.NONE);
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		composite_2.setLayout(new GridLayout(1, false));
		
		TabFolder tabFolder_2 = new TabFolder(composite_2, SWT.NONE);
		tabFolder_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		TabItem tabItem_2 = new TabItem(tabFolder_2, SWT.NONE);
		// Right step: review matched rows, then save or return them to waiting.
		tabItem_2.setText("(3) 매칭 결과 저장하기");
		
		Composite composite_5 = new Composite(tabFolder_2, SWT.NONE);
		tabItem_2.setControl(composite_5);
		composite_5.setLayout(new GridLayout(2, false));
		
		Composite composite_8 = new Composite(composite_5, SWT.NONE);
		composite_8.setLayout(new GridLayout(2, false));
		GridData gd_composite_8 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_composite_8.heightHint = 55;
		composite_8.setLayoutData(gd_composite_8);
		
		Label lblNewLabel_2 = new Label(composite_8, SWT.NONE);
		lblNewLabel_2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1));
		lblNewLabel_2.setText("대기 / 완료 : ");
		
		lb_savewait = new Label(composite_8, SWT.NONE);
		GridData gd_lb_savewait = new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1);
		gd_lb_savewait.widthHint = 200;
		lb_savewait.setLayoutData(gd_lb_savewait);
		// Initial counter text for the waiting and completed counts.
		lb_savewait.setText("0건 / 0건");
		
		ToolBar toolBar_2 = new ToolBar(composite_5, SWT.FLAT | SWT.RIGHT);
		toolBar_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		tb_lastchk = new ToolItem(toolBar_2, SWT.NONE);
		tb_lastchk.setText("전체선택");
		tb_lastchk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));
		tb_lastchk.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Selects every row so that save or matchingBack can act on all of them.
				lastAllcheck();
			}
		});
		
		tb_lastsave = new ToolItem(toolBar_2, SWT.NONE);
		tb_lastsave.setText("저장하기");
		tb_lastsave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		tb_lastsave.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Saves only the selected rows, not the whole list; see save.
				save();
			}
		});
		
		tb_lastback = new ToolItem(toolBar_2, SWT.NONE);
		tb_lastback.setText("매칭대기로복구");
		tb_lastback.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N매칭대기로복구.png"));
		tb_lastback.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				matchingBack();
			}
		});
		
		Composite composite_14 = new Composite(composite_5, SWT.BORDER);
		composite_14.setLayout(new GridLayout(1, false));
		composite_14.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		
		// Multi-selection, so several matched rows can be saved or moved back together.
		gridTableViewer_2 = new GridTableViewer(composite_14, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		grid_2 = gridTableViewer_2.getGrid();
		grid_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		gridTableViewer_2.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				setgrid2();
			}
		});
		grid_2.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid_2.setLinesVisible(true);
		grid_2.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid_2.setHeaderVisible(true);
		
		Composite composite_11 = new Composite(composite_14, SWT.BORDER);
		composite_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_11.setLayout(new GridLayout(2, false));
		
		lb_prodsaveimg = new Label(composite_11, SWT.NONE);
		GridData gd_lb_prodsaveimg = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
		gd_lb_prodsaveimg.widthHint = 60;
		gd_lb_prodsaveimg.heightHint = 60;
		lb_prodsaveimg.setLayoutData(gd_lb_prodsaveimg);
		
		lb_lastprodnm = new Label(composite_11, SWT.NONE);
		lb_lastprodnm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		
		lb_lastcntNprice = new Label(composite_11, SWT.NONE);
		lb_lastcntNprice.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		lb_prodsaveimg.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/Mall Link_60.jpg"));
		
		gridTableViewer_2.setContentProvider(new MyContentProvider());
		gridTableViewer_2.setLabelProvider(new MyLableProvider2());

		// A single header renderer instance is shared by all three grids.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(1);

		// Columns are created in array order. setData stores each column's index, and the label
		// providers switch on that same index.
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewer_x = new GridColumn(grid, SWT.CENTER);
			tableViewer_x.setData(i);
			tableViewer_x.setHeaderRenderer(myHeaderRender);
			tableViewer_x.setWidth(Integer.parseInt(column[1]));
			tableViewer_x.setText(column[0]);
		}
		
		for (int i = 0; i < column_name1.length; i++) {
			String[] column = column_name1[i];
			GridColumn tableViewer_x = new GridColumn(grid_1, SWT.CENTER);
			tableViewer_x.setData(i);
			tableViewer_x.setHeaderRenderer(myHeaderRender);
			tableViewer_x.setWidth(Integer.parseInt(column[1]));
			tableViewer_x.setText(column[0]);
		}
		
		for (int i = 0; i < column_name2.length; i++) {
			String[] column = column_name2[i];
			GridColumn tableViewer_x = new GridColumn(grid_2, SWT.CENTER);
			tableViewer_x.setData(i);
			tableViewer_x.setHeaderRenderer(myHeaderRender);
			tableViewer_x.setWidth(Integer.parseInt(column[1]));
			tableViewer_x.setText(column[0]);
		}
	
		
		
		// A failure loading the wholesale list is only printed, so the dialog still opens without
		// it.
		try {
			getdome();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// setMenuTree loads the mall list into list, and init calls it again to fill the combo, so
		// list is loaded twice. Both calls must come after the combos exist.
		setMenuTree();
		init();
		// Hides the direct-search controls, because no radio is selected yet.
		setSearchSet();
		
	
		// Returning the container lets the Dialog place the button bar beneath it.
		return container;
	}
	
	// Alternate build of the dialog area into an existing container; not called from this class.
	private void createNoticeControl(Composite container) {
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(4, false));
		
		Composite composite_15 = new Composite(container, SWT.NONE);
		composite_15.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 4, 1));
		composite_15.setBackground(SWTResourceManager.getColor(255, 215, 0));
		// Eight cells here: the same top bar without the notice label. The mall combo gets no
		// selection listener, so btn_choiceprod keeps its default enabled state.
		composite_15.setLayout(new GridLayout(8, false));
		
		Label lblNewLabel_4 = new Label(composite_15, SWT.NONE);
		GridData gd_lblNewLabel_4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_4.widthHint = 80;
		lblNewLabel_4.setLayoutData(gd_lblNewLabel_4);
		lblNewLabel_4.setText("기간");
		lblNewLabel_4.setBackground(SWTResourceManager.getColor(255, 215, 0));
		
		txt_datafrom = new Text(composite_15, SWT.BORDER);
		GridData gd_txt_datafrom = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_datafrom.widthHint = 80;
		txt_datafrom.setLayoutData(gd_txt_datafrom);
		txt_datafrom.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_datafrom);
				calander.open();
			}
		});
		
		txt_datato = new Text(composite_15, SWT.BORDER);
		GridData gd_txt_datato = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_datato.widthHint = 80;
		txt_datato.setLayoutData(gd_txt_datato);
		txt_datato.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_datato);
				calander.open();
			}
		});
		
		ToolBar toolBar_3 = new ToolBar(composite_15, SWT.FLAT | SWT.RIGHT);
		toolBar_3.setBackground(SWTResourceManager.getColor(255, 215, 0));
		
		ToolItem tltmNewItem = new ToolItem(toolBar_3, SWT.NONE);
		tltmNewItem.setText("1년");
		tltmNewItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("1year");
			}
		});
		
		ToolItem tltmNewItem_1 = new ToolItem(toolBar_3, SWT.NONE);
		tltmNewItem_1.setText("2년");
		tltmNewItem_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("2year");
			}
		});
		
		ToolItem tltmNewItem_2 = new ToolItem(toolBar_3, SWT.NONE);
		tltmNewItem_2.setText("3년");
		tltmNewItem_2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("3year");
			}
		});
		
		ToolItem tltmNewItem_3 = new ToolItem(toolBar_3, SWT.NONE);
		tltmNewItem_3.setText("5년");
		tltmNewItem_3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("5year");
			}
		});
		
		ToolItem tltmNewItem_4 = new ToolItem(toolBar_3, SWT.NONE);
		tltmNewItem_4.setText("10년");
		tltmNewItem_4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("10year");
			}
		});
		
		Label lblNewLabel_5 = new Label(composite_15, SWT.NONE);
		GridData gd_lblNewLabel_5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_5.widthHint = 80;
		lblNewLabel_5.setLayoutData(gd_lblNewLabel_5);
		lblNewLabel_5.setAlignment(SWT.RIGHT);
		lblNewLabel_5.setText("쇼핑몰");
		lblNewLabel_5.setBackground(SWTResourceManager.getColor(255, 215, 0));
		
		cmbOnUrl = new Combo(composite_15, SWT.NONE);
		GridData gd_cmbOnUrl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbOnUrl.widthHint = 150;
		cmbOnUrl.setLayoutData(gd_cmbOnUrl);
		scb_cmbOnUrl = new ShopCombo(cmbOnUrl);
		
		Label lblNewLabel = new Label(composite_15, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel.setBackground(SWTResourceManager.getColor(255, 215, 0));
		lblNewLabel.setText("도매몰 선택");
		
		cb_domemall = new Combo(composite_15, SWT.NONE);
		GridData gd_combo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo.widthHint = 123;
		cb_domemall.setLayoutData(gd_combo);
		scb_domemall = new ShopCombo(cb_domemall);
		
		composite = new Composite(container, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite.setLayout(new GridLayout(1, false));
		
		TabFolder tabFolder = new TabFolder(composite, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		TabItem tabItem = new TabItem(tabFolder, SWT.NONE);
		tabItem.setText("(1) 가져오기");
		
		Composite composite_3 = new Composite(tabFolder, SWT.NONE);
		tabItem.setControl(composite_3);
		composite_3.setLayout(new GridLayout(1, false));
		
		Composite composite_6 = new Composite(composite_3, SWT.NONE);
		composite_6.setLayout(new GridLayout(5, false));
		composite_6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_allprodNSave = new Button(composite_6, SWT.NONE);
		btn_allprodNSave.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 2));
		btn_allprodNSave.setText("저장");
		btn_allprodNSave.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getShopProduct(null, true);
			}
		});
		
		btn_allprod = new Button(composite_6, SWT.NONE);
		btn_allprod.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 1, 2));
		btn_allprod.setText("전체");
		btn_allprod.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getShopProduct(null, false);
			}
		});
		
		btn_choiceprod = new Button(composite_6, SWT.NONE);
		btn_choiceprod.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 2));
		btn_choiceprod.setText("특정");
		btn_choiceprod.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openChoiceProdcd();
			}
		});
		
		progressBar = new ProgressBar(composite_6, SWT.NONE);
		progressBar.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1));
		
		btn_prodstop = new Button(composite_6, SWT.NONE);
		btn_prodstop.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1));
		btn_prodstop.setText("중단");
		btn_prodstop.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				stopThread();
			}
		});
		
		lb_progress = new Label(composite_6, SWT.NONE);
		lb_progress.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		lb_progress.setText("0/0");
		
		new Label(composite_6, SWT.NONE);
		
		ToolBar toolBar = new ToolBar(composite_3, SWT.FLAT | SWT.RIGHT);
		toolBar.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		tb_refresh = new ToolItem(toolBar, SWT.NONE);
		tb_refresh.setText("새로고침");
		tb_refresh.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/dosinref.png"));
		tb_refresh.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setRefresh();
			}
		});
		
		tb_allcheck = new ToolItem(toolBar, SWT.NONE);
		tb_allcheck.setText("전체선택");
		tb_allcheck.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/allcheck.png"));
		tb_allcheck.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setAllCheck();
			}
		});
		
		tb_delete = new ToolItem(toolBar, SWT.NONE);
		tb_delete.setText("선택삭제");
		tb_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/dsdel.png"));
		tb_delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDelete();
			}
		});
		
		Composite composite_12 = new Composite(composite_3, SWT.BORDER);
		composite_12.setLayout(new GridLayout(1, false));
		composite_12.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		gridTableViewer = new GridTableViewer(composite_12, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		grid = gridTableViewer.getGrid();
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		gridTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				setting();
			}
		});
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);
		
		Composite composite_9 = new Composite(composite_12, SWT.BORDER);
		composite_9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_9.setLayout(new GridLayout(2, false));
		
		Label lb_prodgetimg = new Label(composite_9, SWT.NONE);
		GridData gd_lb_prodgetimg = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
		gd_lb_prodgetimg.widthHint = 60;
		gd_lb_prodgetimg.heightHint = 60;
		lb_prodgetimg.setLayoutData(gd_lb_prodgetimg);
		lb_prodgetimg.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/Mall Link_60.jpg"));
		
		lb_prodnm = new Label(composite_9, SWT.NONE);
		lb_prodnm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		
		lb_cntNprice = new Label(composite_9, SWT.NONE);
		lb_cntNprice.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1));
		
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());
		
		Composite composite_1 = new Composite(container, SWT.NONE);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_1.setLayout(new GridLayout(1, false));
		
		TabFolder tabFolder_1 = new TabFolder(composite_1, SWT.NONE);
		tabFolder_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		TabItem tabItem_1 = new TabItem(tabFolder_1, SWT.NONE);
		tabItem_1.setText("(2) 현재 쇼핑몰과 상품DB와 매칭하기");
		
		Composite composite_4 = new Composite(tabFolder_1, SWT.NONE);
		tabItem_1.setControl(composite_4);
		composite_4.setLayout(new GridLayout(1, false));
		
		Composite composite_7 = new Composite(composite_4, SWT.NONE);
		composite_7.setLayout(new GridLayout(6, false));
		GridData gd_composite_7 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_composite_7.heightHint = 55;
		composite_7.setLayoutData(gd_composite_7);
		
		Label lblNewLabel_1 = new Label(composite_7, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
		lblNewLabel_1.setText("비교검색 기준");
		
		btn_smartmat = new Button(composite_7, SWT.RADIO);
		btn_smartmat.setText("상품코드매칭");
		btn_smartmat.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				tb_automat.setEnabled(true);
				tb_chkmat.setEnabled(false);
			}
		});
		
		btn_prodnmmat = new Button(composite_7, SWT.RADIO);
		btn_prodnmmat.setText("상품명");
		btn_prodnmmat.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				tb_automat.setEnabled(true);
				tb_chkmat.setEnabled(false);
			}
		});
		
		btn_directmat = new Button(composite_7, SWT.RADIO);
		btn_directmat.setText("직접검색");
		btn_directmat.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				tb_chkmat.setEnabled(true);
				tb_automat.setEnabled(false);
				setSearchSet();
			}
		});
		
		cb_choice = new Combo(composite_7, SWT.NONE);
		scb_choice = new ShopCombo(cb_choice);
		scb_choice.add("상품코드", "COMPAYNY_GOODS_CD", 0);
		scb_choice.add("상품명", "GOODS_NM", 1);
		scb_choice.selectValue("COMPAYNY_GOODS_CD");
		
		txt_directnm = new Text(composite_7, SWT.BORDER);
		txt_directnm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		btn_search = new Button(composite_7, SWT.NONE);
		btn_search.setText("검색");
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getInfoSearch();
			}
		});
		
		ToolBar toolBar_1 = new ToolBar(composite_4, SWT.FLAT | SWT.RIGHT);
		toolBar_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		tb_chkmat = new ToolItem(toolBar_1, SWT.NONE);
		tb_chkmat.setEnabled(false);
		tb_chkmat.setText("선택상품으로매칭");
		tb_chkmat.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/allcheck.png"));
		tb_chkmat.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setMat();
			}
		});
		
		tb_automat = new ToolItem(toolBar_1, SWT.NONE);
		tb_automat.setText("자동 매칭");
		tb_automat.setEnabled(false);
		tb_automat.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setAutoMat();
			}
		});
		
		Composite composite_13 = new Composite(composite_4, SWT.BORDER);
		composite_13.setLayout(new GridLayout(1, false));
		composite_13.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		gridTableViewer_1 = new GridTableViewer(composite_13, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		grid_1 = gridTableViewer_1.getGrid();
		grid_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		gridTableViewer_1.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				setInfosetting();
			}
		});
		grid_1.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid_1.setLinesVisible(true);
		grid_1.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid_1.setHeaderVisible(true);
		
		Composite composite_10 = new Composite(composite_13, SWT.BORDER);
		composite_10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_10.setLayout(new GridLayout(2, false));
		
		lb_prodmatimg = new Label(composite_10, SWT.NONE);
		GridData gd_lb_prodmatimg = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
		gd_lb_prodmatimg.widthHint = 60;
		gd_lb_prodmatimg.heightHint = 60;
		lb_prodmatimg.setLayoutData(gd_lb_prodmatimg);
		
		lb_infoprodnm = new Label(composite_10, SWT.NONE);
		lb_infoprodnm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		
		lb_infocntNprice = new Label(composite_10, SWT.NONE);
		lb_infocntNprice.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		lb_prodmatimg.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/Mall Link_60.jpg"));
		
		gridTableViewer_1.setContentProvider(new MyContentProvider());
		gridTableViewer_1.setLabelProvider(new MyLableProvider1());
		
		Composite composite_2 = new Composite(container, SWT.NONE);
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		composite_2.setLayout(new GridLayout(1, false));
		
		TabFolder tabFolder_2 = new TabFolder(composite_2, SWT.NONE);
		tabFolder_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		TabItem tabItem_2 = new TabItem(tabFolder_2, SWT.NONE);
		tabItem_2.setText("(3) 매칭 결과 저장하기");
		
		Composite composite_5 = new Composite(tabFolder_2, SWT.NONE);
		tabItem_2.setControl(composite_5);
		composite_5.setLayout(new GridLayout(2, false));
		
		Composite composite_8 = new Composite(composite_5, SWT.NONE);
		composite_8.setLayout(new GridLayout(2, false));
		GridData gd_composite_8 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_composite_8.heightHint = 55;
		composite_8.setLayoutData(gd_composite_8);
		
		Label lblNewLabel_2 = new Label(composite_8, SWT.NONE);
		lblNewLabel_2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1));
		lblNewLabel_2.setText("대기 / 완료 : ");
		
		lb_savewait = new Label(composite_8, SWT.NONE);
		GridData gd_lb_savewait = new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1);
		gd_lb_savewait.widthHint = 200;
		lb_savewait.setLayoutData(gd_lb_savewait);
		lb_savewait.setText("0건 / 0건");
		
		ToolBar toolBar_2 = new ToolBar(composite_5, SWT.FLAT | SWT.RIGHT);
		toolBar_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		tb_lastchk = new ToolItem(toolBar_2, SWT.NONE);
		tb_lastchk.setText("전체선택");
		tb_lastchk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/allcheck.png"));
		tb_lastchk.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				lastAllcheck();
			}
		});
		
		tb_lastsave = new ToolItem(toolBar_2, SWT.NONE);
		tb_lastsave.setText("저장하기");
		tb_lastsave.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				save();
			}
		});
		
		tb_lastback = new ToolItem(toolBar_2, SWT.NONE);
		tb_lastback.setText("매칭대기로복구");
		tb_lastback.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				matchingBack();
			}
		});
		
		Composite composite_14 = new Composite(composite_5, SWT.BORDER);
		composite_14.setLayout(new GridLayout(1, false));
		composite_14.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		
		gridTableViewer_2 = new GridTableViewer(composite_14, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		grid_2 = gridTableViewer_2.getGrid();
		grid_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		gridTableViewer_2.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				setgrid2();
			}
		});
		grid_2.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid_2.setLinesVisible(true);
		grid_2.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid_2.setHeaderVisible(true);
		
		Composite composite_11 = new Composite(composite_14, SWT.BORDER);
		composite_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_11.setLayout(new GridLayout(2, false));
		
		lb_prodsaveimg = new Label(composite_11, SWT.NONE);
		GridData gd_lb_prodsaveimg = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
		gd_lb_prodsaveimg.widthHint = 60;
		gd_lb_prodsaveimg.heightHint = 60;
		lb_prodsaveimg.setLayoutData(gd_lb_prodsaveimg);
		
		lb_lastprodnm = new Label(composite_11, SWT.NONE);
		lb_lastprodnm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		
		lb_lastcntNprice = new Label(composite_11, SWT.NONE);
		lb_lastcntNprice.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		lb_prodsaveimg.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/Mall Link_60.jpg"));
		
		gridTableViewer_2.setContentProvider(new MyContentProvider());
		gridTableViewer_2.setLabelProvider(new MyLableProvider2());

		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(1);

		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewer_x = new GridColumn(grid, SWT.CENTER);
			tableViewer_x.setData(i);
			tableViewer_x.setHeaderRenderer(myHeaderRender);
			tableViewer_x.setWidth(Integer.parseInt(column[1]));
			tableViewer_x.setText(column[0]);
		}
		
		for (int i = 0; i < column_name1.length; i++) {
			String[] column = column_name1[i];
			GridColumn tableViewer_x = new GridColumn(grid_1, SWT.CENTER);
			tableViewer_x.setData(i);
			tableViewer_x.setHeaderRenderer(myHeaderRender);
			tableViewer_x.setWidth(Integer.parseInt(column[1]));
			tableViewer_x.setText(column[0]);
		}
		
		for (int i = 0; i < column_name2.length; i++) {
			String[] column = column_name2[i];
			GridColumn tableViewer_x = new GridColumn(grid_2, SWT.CENTER);
			tableViewer_x.setData(i);
			tableViewer_x.setHeaderRenderer(myHeaderRender);
			tableViewer_x.setWidth(Integer.parseInt(column[1]));
			tableViewer_x.setText(column[0]);
		}
		
		// This build ends after the wholesale list. It does not fill the mall combo, load list or
		// call setSearchSet.
		try {
			getdome();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * Fills the wholesale combo from ShopProductDao.getDomeName. Exceptions reach the caller,
	 * which prints them.
	 */
	private void getdome() throws Exception {
		List<CodeItem> dome = ShopProductDao.get().getDomeName("");
		scb_domemall.setDataSource(dome);
	}
	
	/**
	 * Only sets the shared flag. The fetch stops only where getStop is polled.
	 */
	protected void stopThread() {
		falg = true;
	}
	
	/**
	 * Static accessor, so code without a dialog reference can check for a stop request.
	 */
	public static boolean getStop() {
		return falg;
	}
	
	
	/**
	 * Shows the rows collected so far when a fetch is stopped, then stops t. syncExec blocks the
	 * caller until the UI runnable has finished, so the grid is updated before the stop.
	 */
	public static List<ShopProductDto> setGridTableView(List<ShopProductDto> syncList) {
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				// Clearing the input first makes the viewer rebuild every row from the new list.
				gridTableViewer.setInput(null);
				gridTableViewer.setInput(syncList);
				gridTableViewer.refresh();
				
				tb_automat.setEnabled(false);
				btn_prodstop.setEnabled(false);
				
				// The stop notice is appended, so the last "count/total" stays visible in front of
				// it.
				lb_progress.setText(lb_progress.getText() + " 수집중지 처리가 완료 되었습니다.");
			}
		});
		
		t.stop();
		
		// Always returns null.
		return null;
	}
	
	protected void openChoiceProdcd() {
		
		// Opens the specific-products dialog, passing this dialog as its owner reference.
		ShopProductSyncDetail2 d = new ShopProductSyncDetail2(getShell(), this);
		d.open();
	}
	
	/**
	 * Saves only the selected rows of the right grid. The mall combo value is split into seq,
	 * company number and shop code to find the matching entry in list. That entry's shopping id,
	 * seq and shop code are stamped on each selected DTO before the DAO insert-or-update.
	 */
	protected void save() {
		
		String sel = scb_cmbOnUrl.getSelectionValue();
		GridItem[] item = gridTableViewer_2.getGrid().getSelection();
		
		// Checked before anything is parsed, so an empty selection never reaches the DAO.
		if (item.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "선택된 내용이 없습니다. 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
		// GridItem.getData holds the element the viewer rendered, so these are the same DTO
		// objects that sit in the save list.
		List<ShopProductDto> items = Arrays.stream(item)
				.map(d -> (ShopProductDto) d.getData())
				.collect(Collectors.toList());
		
		List<String> selData = Arrays.asList(sel.split(","));
		// All three parts must match. For a value "12,3,shop0055", an entry needs shopseq "12",
		// compno "3" and shopcd "shop0055".
		ShoppingMallDetailDto dto = list.stream().filter(d -> d.getShopseq().equals(selData.get(0)) 
				&& d.getCompno().equals(selData.get(1)) && d.getShopcd().equals(selData.get(2)))
		.findFirst().orElse(null);
				
		// Because these are the grid's own objects, the stamped fields stay on them after the save
		// and would be sent again by a second save.
		for (ShopProductDto item1 : items) {
			// 매칭할때도 쇼핑몰 정보를 같이 넣어줘야 한다. 쇼핑아이디랑
			item1.setShopuserid(dto.getShoppingid());
			item1.setShopseq(dto.getShopseq());
			item1.setShopcd(dto.getShopcd());
		}

		try {
			// One DAO call covers the whole batch. Any exception is shown with its message, and
			// the rows keep the stamped values.
			ShopProductDao.get().setProductInfoInsertNUpdate(items);
			
			MessageDialog.openInformation(getShell(), TITLE, "매칭 저장이 완료 되었습니다.");
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, "매칭 저장시 오류가 발생하였습니다.\n" + e.getMessage());
		}
	}
	
	/**
	 * Moves selected matches back to waiting by deleting them from the save list in place. The
	 * fetched rows in the left grid are untouched, so they can be matched again.
	 */
	protected void matchingBack() {
		GridItem[] item = gridTableViewer_2.getGrid().getSelection();
		List<ShopProductDto> allList = (List<ShopProductDto>) gridTableViewer_2.getInput();
		if (item.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "선택된 내용이 없습니다. 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
		List<ShopProductDto> items = Arrays.stream(item)
				.map(d -> (ShopProductDto) d.getData())
				.collect(Collectors.toList());
		
		// The list is the same object the matching methods append to, so the removal persists for
		// later matches. removeAll compares elements with equals.
		allList.removeAll(items);
		gridTableViewer_2.setInput(null);
		gridTableViewer_2.setInput(allList);
		gridTableViewer_2.refresh();
	}
	
	/**
	 * Selects every row of the save grid; an empty grid shows a message instead.
	 */
	protected void lastAllcheck() {
		GridItem[] item = gridTableViewer_2.getGrid().getItems();
		if (item.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "선택할 내용이 없습니다. 확인후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		gridTableViewer_2.getGrid().setSelection(item);
	}
	
	/**
	 * Shows the name, stock, price and image of the first selected row. Any additional selected
	 * rows are ignored.
	 */
	protected void setgrid2() {
		GridItem[] item = gridTableViewer_2.getGrid().getSelection();
		if(item.length == 0 ) return;
		ShopProductDto dtoItem = (ShopProductDto)item[0].getData();
		lb_lastprodnm.setText(dtoItem.getGoods_nm());
		lb_lastcntNprice.setText(String.format("재고 : %s / 가격 : %s", dtoItem.getQty(), dtoItem.getGoods_price()));
		getOpenImage(dtoItem.getImg_path(), lb_prodsaveimg);
	}
	
	/**
	 * Matches each selected fetched row to one database product, by company goods code or by goods
	 * name depending on the radio chosen. A found record gets the mall's name, price, mall product
	 * number, send status and image path copied onto it. It joins the save grid unless a row with
	 * the same company goods code is already there.
	 */
	protected void setAutoMat() {
		List<ShopProductDto> list = new ArrayList<ShopProductDto>();
		GridItem[] shopitem = gridTableViewer.getGrid().getSelection();
		if (shopitem.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "상품가져오기에서 선택된 정보가 없습니다. 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		String code = "";
		String name = "";
		
		
		// The radio choice becomes the DAO column name. The direct-search radio is refused here
		// because that mode uses setMat instead.
		if (btn_smartmat.getSelection()) {
			code = "COMPAYNY_GOODS_CD";
		} else if (btn_prodnmmat.getSelection()) {
			code = "GOODS_NM";
		}  else {
			MessageDialog.openInformation(getShell(), TITLE, "자동매칭은 상품코드 또는 상품명을 클릭하신 후에 진행하여 주시기 바랍니다.");
			btn_smartmat.setFocus();
			return;
		}
		List<ShopProductDto> items = Arrays.stream(shopitem)
				.map(d -> (ShopProductDto) d.getData()).collect(Collectors.toList());
		// Works on the save grid's current input list, so new matches are appended to earlier
		// ones. A fresh list is created only when the grid has no input.
		list = (List<ShopProductDto>) gridTableViewer_2.getInput();
		
		if (list == null) {
			list = new ArrayList<ShopProductDto>();
		}
		// try-with-resources closes the loading bar on every exit, including the early return and
		// any exception.
		try (IShopProgress loading = new ShopLoadingBar(getShell())){
			for (ShopProductDto dto : items) {
				
				// The lookup value comes from the fetched row's field that matches the chosen
				// column.
				if (code.equals("COMPAYNY_GOODS_CD")) {
					name = dto.getCompayny_goods_cd();
				} else {
					name = dto.getGoods_nm();
				}
				// One lookup per selected row. A null result means no product matched, and that
				// row is skipped without a message.
				ShopProductDto infoDto = ShopProductDao.get().getShopInfOne(code, name);
				if (infoDto != null) {
					infoDto.setGoods_nm(dto.getGoods_nm());
					infoDto.setGoods_price(dto.getGoods_price());
					// Market price and consumer price are both set to the mall selling price.
					infoDto.setMarket_price(dto.getGoods_price());
					infoDto.setGoods_consumer_price(dto.getGoods_price());
					infoDto.setShopprodno(dto.getShopprodno());
					infoDto.setSendstats(dto.getSendstats());
					infoDto.setImg_path22(dto.getImg_path22());
					
					// Duplicate check by company goods code. If the list already holds code A100,
					// a second match for A100 is dropped, and the earlier record keeps its values.
					ShopProductDto checkdto = list.stream()
							.filter(d -> d.getCompayny_goods_cd().equals(infoDto.getCompayny_goods_cd())).findAny().orElse(null);
					if (checkdto == null) {
						list.add(infoDto);
					}
				}
			}
			
			
			// Checks the whole list, so when earlier matches are present a run where nothing
			// matches gives no message. The bar is closed first so it is not left above the modal
			// box.
			if (list.size() == 0) {
				loading.close();
				MessageDialog.openInformation(getShell(), TITLE, "검색된 내용이 없습니다.");
				return;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		// Also reached after a caught exception, so whatever was appended before the failure is
		// shown.
		gridTableViewer_2.setInput(null);
		gridTableViewer_2.setInput(list);
		gridTableViewer_2.refresh();
	}
	
	/**
	 * Manual one-to-one match: exactly one fetched row and one database row must be selected. The
	 * database DTO receives the mall's name, prices, mall product number, company goods code and
	 * send status, then joins the save list unless its code is already present.
	 */
	protected void setMat() {
		List<ShopProductDto> list = new ArrayList<ShopProductDto>();
		GridItem[] shopitem = gridTableViewer.getGrid().getSelection();
		GridItem[] infoitem = gridTableViewer_1.getGrid().getSelection();
		
		if (shopitem.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "상품가져오기에서 선택된 정보가 없습니다. 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
		if (infoitem.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "현재 쇼핑몰과 상품DB매칭하기에서 선택된 정보가 없습니다. 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
		// The fetch grid allows multi-selection, so this check is what enforces a single pair.
		if (shopitem.length > 1) {
			MessageDialog.openInformation(getShell(), TITLE, "1건씩 매칭이 가능합니다. 상품가져오기 탭에서 1건만 선택하여 주시기 바랍니다.");
			return;
		}
		if (infoitem.length > 1) {
			MessageDialog.openInformation(getShell(), TITLE, "1건씩 매칭이 가능합니다. 현재 쇼핑몰과 상품DB와 매칭하기 탭에서 1건만 선택하여 주시기 바랍니다.");
			return;
		}
		// Both DTOs come from grid data, so the edits below change the object the middle grid also
		// displays once it is refreshed.
		ShopProductDto shopDto = (ShopProductDto)shopitem[0].getData();
		ShopProductDto infoDto = (ShopProductDto)infoitem[0].getData();
		
		infoDto.setGoods_nm(shopDto.getGoods_nm());
		infoDto.setGoods_price(shopDto.getGoods_price());
		infoDto.setMarket_price(shopDto.getGoods_price());
		infoDto.setGoods_consumer_price(shopDto.getGoods_price());
		infoDto.setShopprodno(shopDto.getShopprodno());
		// Unlike setAutoMat, the company goods code is overwritten with the fetched row's code, so
		// the duplicate check below compares against the mall-side code.
		infoDto.setCompayny_goods_cd(shopDto.getCompayny_goods_cd());
		infoDto.setSendstats(shopDto.getSendstats());
		
		list = (List<ShopProductDto>) gridTableViewer_2.getInput();
		if (list == null) {
			list = new ArrayList<ShopProductDto>();
		} 
		
		// Same duplicate rule as auto matching: an existing row with the same company goods code
		// blocks the add.
		ShopProductDto checkdto = list.stream()
				.filter(d -> d.getCompayny_goods_cd().equals(infoDto.getCompayny_goods_cd())).findAny().orElse(null);
		if (checkdto == null) {
			list.add(infoDto);
		}
		gridTableViewer_2.setInput(null);
		gridTableViewer_2.setInput(list);
		gridTableViewer_2.refresh();
	}
	
	/**
	 * Loads from a URL when the path contains "http", otherwise from a local file. The image is
	 * scaled to 80x80 with ShopCommon.resize and converted to SWT image data. Any failure,
	 * including a null path, is printed and the label keeps its previous image.
	 */
	private void getOpenImage(String imagePath, Label label) {
		Image imgValue = null;
		Shell shell = getShell();
		try {
			String imagename = imagePath;
			BufferedImage image = null;
			URL u = null;
			// A path containing "http" anywhere is treated as a URL; everything else is read as a
			// file path.
			if (imagename.contains("http")) {
				u = new URL(imagename);
				image = ImageIO.read(u);
			} else {
				image = ImageIO.read(new File(imagename));
			}
			
			// Scaled to 80x80, while the image label's size hint is 60x60.
			image = ShopCommon.resize(image, 80, 80);
			ImageData data = ShopCommon.convertToSWT2(image);
			Display display = Display.getDefault();
			imgValue = new Image(display, data);
			
			label.setImage(imgValue);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same detail display as setgrid2, applied to the middle grid's single selection.
	 */
	protected void setInfosetting() {
		GridItem[] item = gridTableViewer_1.getGrid().getSelection();
		if(item.length == 0 ) return;
		
		ShopProductDto dtoItem = (ShopProductDto)item[0].getData();
		lb_infoprodnm.setText(dtoItem.getGoods_nm());
		lb_infocntNprice.setText(String.format("재고 : %s / 가격 : %s", dtoItem.getQty(), dtoItem.getGoods_price()));
		getOpenImage(dtoItem.getImg_path(), lb_prodmatimg);
		
	}
	
	/**
	 * Shows the column combo, text field and search button only while the direct-search radio is
	 * selected. The radio listeners and createDialogArea call it.
	 */
	protected void setSearchSet() {
		
		if (btn_directmat.getSelection()) {
			cb_choice.setVisible(true);
			txt_directnm.setVisible(true);
			btn_search.setVisible(true);
		} else {
			cb_choice.setVisible(false);
			txt_directnm.setVisible(false);
			btn_search.setVisible(false);
		}
	}
	
	/**
	 * Searches the product database by the chosen column and the trimmed text, and replaces the
	 * middle grid's rows with the result.
	 */
	protected void getInfoSearch() {
		List<ShopProductDto> list;
		String code = "";
		String name = "";
		code = scb_choice.getSelectionValue();
		name = txt_directnm.getText().trim();
		
		// Rejects fewer than two characters after trimming: " a " is refused, "ab" is searched.
		if (name.length() >= 0 && name.length() < 2) {
			MessageDialog.openInformation(getShell(), TITLE, "검색시 최소 2글자 이상 입력하여 주시기 바랍니다.");
			return;
		}
		try (IShopProgress loading = new ShopLoadingBar(getShell())){
			list = new ArrayList<ShopProductDto>();
			list = ShopProductDao.get().getShopInfoList(code, name);
			
			// An empty result keeps the previous rows in the grid and only shows a message. The
			// bar is closed before the message box opens.
			if (list.size() == 0) {
				loading.close();
				MessageDialog.openInformation(getShell(), TITLE, "검색된 내용이 없습니다.");
				return;
			}
			gridTableViewer_1.setInput(null);
			gridTableViewer_1.setInput(list);
			gridTableViewer_1.refresh();
			
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes the selected rows from the fetched list in place. Selection indices are used as list
	 * indexes, which works because the grid shows the input in list order with no sorter or
	 * filter.
	 */
	protected void setDelete() {
		List<ShopProductDto> contents = new ArrayList<ShopProductDto>();
		List<ShopProductDto> contents_target = new ArrayList<ShopProductDto>();
		
		final int [] selectedRowNoMst = grid.getSelectionIndices();
		contents_target = (List<ShopProductDto>)gridTableViewer.getInput();
		
		for (int i = 0; i < selectedRowNoMst.length; i++)
		{
			// The index maps straight into the input list, since each grid row is the list element
			// at that position.
			contents.add(contents_target.get(selectedRowNoMst[i]));
		}
		// removeAll compares elements with equals, and the viewer's own list is edited, so the
		// deletion persists.
		contents_target.removeAll(contents);
		gridTableViewer.setInput(null);
		gridTableViewer.setInput(contents_target);
		gridTableViewer.refresh();
	}
	
	 /**
	  * Selects every fetched row so that auto matching can take all of them; an empty grid shows a
	  * message.
	  */
	 protected void setAllCheck() {
		 GridItem[] item = gridTableViewer.getGrid().getItems();
		 if (item.length == 0) {
			 MessageDialog.openInformation(getShell(), TITLE, "선택할 내용이 없습니다. 확인후에 진행하여 주시기 바랍니다.");
			 return;
		}
		 gridTableViewer.getGrid().setSelection(item);
		 
		
	}

	/**
	 * Redraws the left grid from its current input. Nothing is reloaded from the mall or the
	 * database.
	 */
	protected void setRefresh() {
		gridTableViewer.refresh();
	}
	
	/**
	 * Shows the name, stock and price of the first selected fetched row. Unlike the other two
	 * grids, no image is loaded here.
	 */
	protected void setting() {
		GridItem[] item = gridTableViewer.getGrid().getSelection();
		if(item.length == 0 ) return;
		
		ShopProductDto dtoItem = (ShopProductDto)item[0].getData();
		lb_prodnm.setText(dtoItem.getGoods_nm());
		lb_cntNprice.setText(String.format("재고 : %s / 가격 : %s", dtoItem.getQty(), dtoItem.getGoods_price()));
	}
	
	 /**
	  * Validates the mall, the wholesale choice and the period, fills the mall entry with the
	  * dates and wholesale code, and runs the fetch. prodlist is passed through unchanged; the two
	  * fetch buttons pass null. saveFlag selects the save mode.
	  */
	 protected void getShopProduct(List<String> prodlist, boolean saveFlag) {
			
		// The stop button is enabled and the stop flag cleared before validation, so both are
		// reset even when a check below returns early.
		btn_prodstop.setEnabled(true);
		 
		falg = false;

		String sel = scb_cmbOnUrl.getSelectionValue();
		
		 if (sel.isEmpty()) {
			 MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰을 선택하신 후에 진행하여 주시기 바랍니다.");
			 return;
		 }
		 
		// The value has the form "seq,compno,shopcd"; index 2 is the shop code tested below.
		String[] sel1 = sel.split(",");
		String domeCode = scb_domemall.getSelectionValue();
		
		
		 // Both of these shop codes need a wholesale mall chosen. Other shops may leave it empty.
		 if(sel1[2].equals("shop0075") && domeCode.isEmpty()) {
			 MessageDialog.openInformation(getShell(), TITLE, "쿠팡, 스마트스토어는 신규상품 등록을 할 도매몰을 선택하신 후에 진행하여 주시기 바랍니다.");
			 return;
		 }
		 else if(sel1[2].equals("shop0055") && domeCode.isEmpty()) {
			 MessageDialog.openInformation(getShell(), TITLE, "쿠팡, 스마트스토어는 신규상품 등록을 할 도매몰을 선택하신 후에 진행하여 주시기 바랍니다.");
			 return;
		 }
		 
		 // Only the case where both fields are empty is rejected. A single filled field is passed
		 // through as typed.
		 if (txt_datafrom.getText().trim().length() == 0 && txt_datato.getText().trim().length() == 0) {
			 MessageDialog.openInformation(getShell(), TITLE, "조회기간을 입력하신 후에 진행하여 주시기 바랍니다.");
			 return;
		 }
		 
		 // The plain fetch is limited to the two shop codes. The save mode skips this check.
		 if (saveFlag == false) {
			 if(!sel.contains("shop0075") && !sel.contains("shop0055")) {
					MessageDialog.openInformation(getShell(), TITLE, "상품가져오기는 현재 쿠팡, 스마트스토어만 서비스진행중입니다.");
					return;
				}
		 }
		
		if (!sel.isEmpty()) {
			List<String> selData = Arrays.asList(sel.split(","));
			// Same three-part lookup as in save: the entry must match seq, company number and shop
			// code.
			ShoppingMallDetailDto dto = list.stream().filter(d -> d.getShopseq().equals(selData.get(0)) 
					&& d.getCompno().equals(selData.get(1)) && d.getShopcd().equals(selData.get(2)))
			.findFirst().orElse(null);
					
			if (dto == null) {
				MessageDialog.openInformation(getShell(), TITLE, "조회할 쇼핑몰을 찾지 못하였습니다.");
				return;
			}
			
			// 현재 데이트 값을 여기 넘겨야한다.
			dto.setDatefrom(txt_datafrom.getText());
			dto.setDateto(txt_datato.getText());
			// The entry is the shared object in list, so these values stay on it for later runs
			// until they are overwritten.
			dto.setDomeCode(domeCode);
			
			// The success message appears only when the progress run returned normally. Errors
			// were already shown by getSyncProductThreadMoniter.
			if (getSyncProductThreadMoniter(dto, prodlist, saveFlag)) {
				MessageDialog.openInformation(getShell(), TITLE, "상품정보를 정상적으로 수집했습니다.");	
			}
		}
		
	}
	 
	 /**
	  * Runs SyncProductThreadMain under a ProgressMonitorDialog with fork and cancel enabled, so
	  * the work happens off the UI thread while this call waits. That is why the static progress
	  * methods go through syncExec. Returns true only when run returns normally. Each failure is
	  * shown, rethrown and absorbed by the outer catch, which leaves false.
	  */
	 private boolean getSyncProductThreadMoniter(ShoppingMallDetailDto dto, List<String> prodlist,
			boolean saveFlag) {
		boolean ret = false;
		try {
			try {
				IRunnableWithProgress op = new SyncProductThreadMain(dto, prodlist, saveFlag);
				// The monitor dialog gets a new Shell as its parent rather than this dialog's
				// shell.
				new ProgressMonitorDialog(new Shell()).run(true, true, op);
				ret = true;
			} catch (InvocationTargetException ex) {
				MessageDialog.openInformation(getShell(), TITLE, "오류가 발생하였습니다. " + ex.getMessage());
				throw ex;
			} catch (InterruptedException ex) {
				MessageDialog.openInformation(getShell(), TITLE, "오류가 발생하였습니다. " + ex.getMessage()); 
				throw ex;
			} catch (Exception ex) {
				MessageDialog.openInformation(getShell(), TITLE, "오류가 발생하였습니다. " + ex.getMessage());
				throw ex;
			}
		} catch (Throwable e) {
			// already reported to the user above
		}
		return ret;
	}

	/**
	 * Replaces the status text with a free message on the UI thread. The caller blocks until the
	 * text is set.
	 */
	public static void setProgressbar(String coment) {
		Display.getDefault().syncExec(new Runnable() {
			
			@Override
			public void run() {
				lb_progress.setText(coment);
			}
		});
	}
		
	 /**
	  * Sets the maximum before the selection so the new count fits the new range. Total 120 and
	  * cnt 40 show "40/120". When cnt equals total, the completion word is appended.
	  */
	 public static void setProgressbar(int total, int cnt) {
		Display.getDefault().syncExec(new Runnable() {
			
			@Override
			public void run() {
				progressBar.setMaximum(total);
				lb_progress.setText(String.valueOf(cnt) + "/" + String.valueOf(total));
				progressBar.setSelection(cnt);
				
				if (total == cnt) {
					lb_progress.setText(String.valueOf(cnt) + "/" + String.valueOf(total) + " 수집완료");
				}
			}
		});
	}
		 
	 /**
	  * Same as the fetch progress but with saving wording. For example, 5 of 5 ends with the
	  * save-complete text.
	  */
	 public static void setProgressbarSave(int total, int cnt) {
			Display.getDefault().syncExec(new Runnable() {
				
				@Override
				public void run() {
					progressBar.setMaximum(total);
					lb_progress.setText(String.valueOf(cnt) + "/" + String.valueOf(total) + "상품 저장중입니다.");
					progressBar.setSelection(cnt);
					
					if (total == cnt) {
						lb_progress.setText(String.valueOf(cnt) + "/" + String.valueOf(total) + " 상품 저장완료");
					}
				}
			});
	}
		 
	/**
	 * Handles a normal end of collection: shows the final list, enables auto matching and writes
	 * the completion status.
	 */
	public static void setGridTableSetting(List<ShopProductDto> list) {
		Display.getDefault().syncExec(new Runnable() {
			
			@Override
			public void run() {
				gridTableViewer.setInput(null);
				gridTableViewer.setInput(list);
				gridTableViewer.refresh();
				
				tb_automat.setEnabled(true);
				lb_progress.setText("상품수집이 정상적으로 종료되었습니다.");
			}
		});
	}
	 
	
	/**
	 * Fills the mall combo with the items built by setMenuTree, which also reloads list.
	 */
	public void init() {
		List<CodeItem> urlItem = setMenuTree();
		scb_cmbOnUrl.setDataSource(urlItem);
	}
	
	/**
	 * Loads all mall details into list, groups them by shop code and then by shopping id, and
	 * emits one CodeItem per detail in sorted order. The item value is "shopseq,compno,shopcd".
	 * The label is the shop name from the group's first entry plus "(shoppingid)-nickname".
	 */
	public List<CodeItem> setMenuTree() {
		List<CodeItem> urlItem = new ArrayList<>();
		try {
			list = ShopCommonDao.get().ShoppingMallDetailList();
			// groupingBy produces HashMaps with no defined order, so the keys are sorted
			// explicitly below to give a stable combo order.
			Map<String, Map<String, List<ShoppingMallDetailDto>>> mapList = list.stream().collect(
					Collectors.groupingBy(ShoppingMallDetailDto::getShopcd, 
							Collectors.groupingBy(ShoppingMallDetailDto::getShoppingid)));
			List<String> items = mapList.keySet().stream().collect(Collectors.toList());
			Collections.sort(items);

			for (String shopid : items) {
				Map<String, List<ShoppingMallDetailDto>> map = new LinkedHashMap<>();
				
				if (mapList.get(shopid) == null) continue;
				
				// Copies the shopping-id groups into a LinkedHashMap in key order, so the loop
				// below visits the ids alphabetically.
				mapList.get(shopid).entrySet().stream()
				.sorted(Map.Entry.comparingByKey()).forEachOrdered(x -> map.put(x.getKey(), x.getValue()));

				for (String shopUserID : map.keySet()) {

					List<ShoppingMallDetailDto> listdto = map.get(shopUserID);

					for (ShoppingMallDetailDto dto : listdto) {
						// Example: seq 7, compno 2 and shop code shop0010 give the value
						// "7,2,shop0010", which save and getShopProduct split back into these
						// three parts.
						String code = String.format("%s,%s,%s", dto.getShopseq(), dto.getCompno(), dto.getShopcd());
						// Every entry in a group shows the group's first shop name, but its own
						// shopping id and nickname.
						urlItem.add(new CodeItem(code, listdto.get(0).getShopnm() + "(" + dto.getShoppingid() + ")-" + dto.getNicknm1()));
					}
				}
			}
			
			return urlItem;

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// On failure the error is printed and the items built so far are returned, possibly none.
		return urlItem;
	}
		
	/**
	 * Asks the user to complete the second login step, then stops t. syncExec makes the message
	 * box close before the stop. The box has a null parent because this static method has no
	 * shell.
	 */
	public static void errorCode() {
		Display.getDefault().syncExec(new Runnable() {
			
			@Override
			public void run() {
				MessageDialog.openInformation(null, TITLE, "2차로그인 인증후에 다시 진행하여 주시기 바랍니다.");	
			}
		});
		
		t.stop();
	}
	

	/**
	 * Doing nothing keeps the dialog open if OK is triggered. The button bar creates no OK button.
	 */
	@Override
	protected void okPressed() {
		return;
	}

	/**
	 * Hides the shell instead of closing it, so the dialog and its static widgets stay alive and a
	 * running fetch can keep updating them.
	 */
	@Override
	protected void cancelPressed() {
		getShell().setVisible( false );
	}
	
	/**
	 * Only help and cancel are handled. Help opens a help page in the browser through
	 * YDMAHttpUtil; any other id is ignored.
	 */
	protected void buttonPressed(int buttonId) {
		switch ( buttonId ) {
		case IDialogConstants.HELP_ID:
			YDMAHttpUtil.browser("https://help.example/article/99");
			break;
		case IDialogConstants.CANCEL_ID:
			cancelPressed();
			break;
		}
		return;
	}

	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Only help and close buttons are created, matching the two ids buttonPressed handles.
		Button help = createButton(parent, IDialogConstants.HELP_ID, "도움말", false);
		help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
		Button cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		// Sets the title before delegating to the superclass configuration.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		// Fixed 1800x890 starting size for the four-column layout.
		return new Point(1800, 890);
	}
	
	/**
	 * Sets the period fields for a year preset. The from field is today minus N years as
	 * yyyy-MM-dd via Calendar; the to field comes from YDMATimeUtil.getCurrentDateScheduler. An
	 * unknown key leaves both fields unchanged. The return is the pair from getZMonthDiffDay,
	 * whatever the key.
	 */
	public String[] setDefaultDate(String data) {
		// Each returned string must be at least eight characters long, or the substring calls
		// below throw before any field is set.
		String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		
		int fyear=Integer.valueOf(days[0].substring(0, 4)).intValue();
		int fmonth=Integer.valueOf(days[0].substring(4, 6)).intValue();
		int fday=Integer.valueOf(days[0].substring(6, 8)).intValue();
		int tyear=Integer.valueOf(days[1].substring(0, 4)).intValue();
		int tmonth=Integer.valueOf(days[1].substring(4, 6)).intValue();
		int tday=Integer.valueOf(days[1].substring(6, 8)).intValue();
		String aa = "";
		switch (data) {
			case "1year": {
				Calendar calendar = Calendar.getInstance();
				// Calendar.add clamps the day of month, so a February 29 start minus one year
				// becomes February 28.
				calendar.add(Calendar.YEAR, -1);
				Date date = calendar.getTime();
				aa = (new SimpleDateFormat("yyyy-MM-dd")).format(date);
				
				txt_datafrom.setText(aa);
				txt_datato.setText(YDMATimeUtil.getCurrentDateScheduler());
				
				break;
			}
			case "2year": {
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.YEAR, -2);
				Date date = calendar.getTime();
				aa = (new SimpleDateFormat("yyyy-MM-dd")).format(date);
				
				txt_datafrom.setText(aa);
				txt_datato.setText(YDMATimeUtil.getCurrentDateScheduler());
				
				break;
			}
			case "3year": {
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.YEAR, -3);
				Date date = calendar.getTime();
				aa = (new SimpleDateFormat("yyyy-MM-dd")).format(date);
				
				txt_datafrom.setText(aa);
				txt_datato.setText(YDMATimeUtil.getCurrentDateScheduler());
				
				break;
			}
			case "5year": {
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.YEAR, -5);
				Date date = calendar.getTime();
				aa = (new SimpleDateFormat("yyyy-MM-dd")).format(date);
				
				txt_datafrom.setText(aa);
				txt_datato.setText(YDMATimeUtil.getCurrentDateScheduler());
				break;
			}
			case "10year": {
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.YEAR, -10);
				Date date = calendar.getTime();
				aa = (new SimpleDateFormat("yyyy-MM-dd")).format(date);
				
				txt_datafrom.setText(aa);
				txt_datato.setText(YDMATimeUtil.getCurrentDateScheduler());
				break;
			}
		}
		
		return days;
	}
	
	/**
	 * Accepts an array or any Collection. Null or any other input yields no rows, which is why
	 * setInput(null) clears a grid before new input is set.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider 
	{	
		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[])
			{
				return (Object[]) inputElement;
			}
			if (inputElement instanceof Collection)
			{
				return ((Collection<?>) inputElement).toArray();
			}
			return new Object[0];
		}
	}

	/**
	 * Fetched grid: column 0 name, 1 stock, 2 price, 3 mall product number, 4 company goods code.
	 * Other indexes give an empty string. Null colours and images leave the grid defaults.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider 
	{

		@Override
		public String getColumnText(Object element, int columnIndex) {
			ShopProductDto dto = (ShopProductDto) element;
			String value = "";
			
			switch(columnIndex) {
			 case 0 : value = dto.getGoods_nm(); break;
			 case 1 : value = dto.getQty(); break;
			 case 2 : value = dto.getGoods_price(); break;
			 case 3 : value = dto.getShopprodno(); break;
			 case 4 : value = dto.getCompayny_goods_cd(); break;
			 default :
		}
			
			
			return value;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
	
	/**
	 * Middle grid: the same first three columns, with the company goods code at index 3 instead of
	 * the mall product number.
	 */
	class MyLableProvider1 extends LabelProvider implements ITableLabelProvider, ITableColorProvider 
	{

		@Override
		public String getColumnText(Object element, int columnIndex) {
			ShopProductDto dto = (ShopProductDto) element;
			String value = "";
			
			switch(columnIndex) {
			 case 0 : value = dto.getGoods_nm(); break;
			 case 1 : value = dto.getQty(); break;
			 case 2 : value = dto.getGoods_price(); break;
			 case 3 : value = dto.getCompayny_goods_cd(); break;
			 default :
		}
			
			
			return value;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
	
	/**
	 * Save grid: name, mall product number and company goods code, matching the three headers in
	 * column_name2.
	 */
	class MyLableProvider2 extends LabelProvider implements ITableLabelProvider, ITableColorProvider 
	{

		@Override
		public String getColumnText(Object element, int columnIndex) {
			ShopProductDto dto = (ShopProductDto) element;
			String value = "";
			
			switch(columnIndex) {
			 case 0 : value = dto.getGoods_nm(); break;
			 case 1 : value = dto.getShopprodno(); break;
			 case 2 : value = dto.getCompayny_goods_cd(); break;
			 default :
		}
			
			
			return value;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
	
}
