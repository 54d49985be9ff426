/*
 * Builds an SWT screen for searching, viewing, editing and exporting CS memo records. The top bar
 * sets a date range, a date kind and a search field, and getShopCallServiceList loads matching
 * ShopCallServiceDto rows from ShopCallServiceDao into the main Nebula grid. Selecting a row calls
 * setDetails, which opens the side pane, lists every field as a name/value pair in the detail
 * grid, and copies the order number, CS number and memo into hidden text fields. The save,
 * complete, pending and delete buttons read those hidden fields, call the DAO, and then rerun the
 * search with the current filters. Ctrl+C copies the selected cells as tab-separated text, and the
 * Excel button writes the selected rows to an .xlsx file with Apache POI.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.CallServiceStatus;
import com.qualevex.mlink.shop.common.CallServiceStatus.csDetail;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCallServiceDao;
import com.qualevex.mlink.shop.dao.ShopCallServiceDto;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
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
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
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
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.RTFTransfer;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * 쇼핑몰 CS메모 관리 화면 클래스
 *
 */
public class CSShoppingMallManager extends Composite {
	public static String ID = "com.qualevex.mlink.tot.command.CSShoppingMallManager.ID";
	Image downloadImage = ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/download.png");

	/**
	 * Each entry is a header label and a width in pixels, stored as a string and parsed with
	 * Integer.parseInt when the main grid columns and the Excel header are built. Width "0" hides
	 * the order number and CS number columns in the grid. The array order must match the index
	 * switches in MyLableProvider, printCallServiceList and setDetails.
	 */
	String[][] column_name = { { "No", "40" }, { "주문번호", "0" }, { "CS번호", "0" }, { "CS상태", "70" },
			{ "쇼핑몰", "80" }, { "쇼핑몰ID", "100" }, { "주문일자", "100" }, { "주문번호", "100" }, { "메모", "300" },
			{ "구매자", "60" }, { "수령자", "60" }, { "상품명", "300" }, { "선택사항", "100" }, { "수량", "50" },
			{ "수령자전호", "100" }, { "수령자휴대전화", "100" }, { "구매자전화", "100" }, { "구매자휴대전화", "100" }, { "우편번호", "70" },
			{ "주소", "300" }, { "배송메모", "100" }, { "총주문금액", "100" }, { "정산예정금액", "100" }, { "등록일자", "100" } };
	/**
	 * Header label and width for the two columns of the detail grid, which shows field names and
	 * values.
	 */
	String[][] column_name2 = { { "항목", "150" }, { "값", "360" } };
	
	
	
	/**
	 * Maps column indexes to DTO field names for the Ctrl+C copy handler. It is filled by
	 * setGridColumns, not by column_name.
	 */
	YDMAGridColumnList col_list = new YDMAGridColumnList();

	/**
	 * Used as the title of every message dialog on this screen.
	 */
	public static String TITLE = "CS메모";
	int selectedRowNoMst = -1;

	String orderListFullPath;

	private Composite composite_2;
	Button today;
	Button week1;
	Combo cb_dt;
	Label lb_all;
	CTabFolder tabFolder;
	private Composite composite_3;
	private Grid grid;
	private Grid grid2;
	CTabItem tabItem_1;
	private GridTableViewer gridTableViewer;
	private GridTableViewer gridTableViewer2;
	ShopCombo scb_choicepage;
	int allcount = 0;
	int checkcount = 0;
	TreeItem item;
	ToolItem btn_all;
	ShopCallServiceDto list = new ShopCallServiceDto();
	protected String status;
	private Text txt_search;
	private Combo cb_sccode;
	private SashForm sashForm;
	private SashForm sashForm2;
	private ToolItem toolItem;
	private ToolItem tltmNewItem_1;
	private ToolItem tltmNewItem_2;
	private Composite composite_4;
	private Composite composite_5;
	private TabFolder tabFolder_1;
	private TabItem tabItem_2;
	private Composite composite_10;
	private DateTime dateTime_from;
	private Label lblNewLabel_1;
	private DateTime dateTime_to;
	private Label label_1;
	private Text txt_ordseq;
	private Text txt_csseq;
	private Text txt_csmemo;
	private Button btn_save_1;
	private Button btn_ok_1;
	private Button btn_okback;
	private Button btn_delete;
	private Label lblNewLabel_4;
	private Button btn_close;
	private ToolBar toolBar_1;
	private ToolItem tltmNewItem_help;

	/**
	 * Create the composite.
	 */
	public CSShoppingMallManager(Composite parent, int style) {
		// setDefaultDate writes into the DateTime widgets that createScreen creates, so it must
		// run after it. toggleSash(false) then starts the screen with the detail pane collapsed.
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));
		setGridColumns();
		createScreen();
		setDefaultDate("week1");
		toggleSash(false);
	}
	
	
	/**
	 * Each call registers a column index, the DTO field name the copy handler reads through
	 * getFieldName and getFieldValue, a header label and a width. Indexes 0 to 23 follow the same
	 * order as column_name, so a copied cell in grid column i reads field i.
	 */
	public void setGridColumns() {
		col_list.add(0, "No", "no", 0);
		col_list.add(1, "ORDSEQ", "주문번호", 0);
		col_list.add(2, "CSSEQ", "CS번호", 0);
		col_list.add(3, "CSCLOSE", "CS상태", 70);
		col_list.add(4, "SHOPNM", "쇼핑몰", 80);
		col_list.add(5, "SHOP_USERID", "쇼핑몰ID", 100);
		col_list.add(6, "ORDER_DATE", "주문일자", 100);
		col_list.add(7, "ORDER_ID", "주문번호", 100);
		col_list.add(8, "CSMEMO", "메모", 300);
		col_list.add(9, "USER_NAME", "구매자", 60);
		col_list.add(10, "RECEIVE_NAME", "수령자", 60);
		col_list.add(11, "P_PRODUCT_NAME", "상품명", 300);
		col_list.add(12, "P_SKU_VALUE", "선택사항", 100);
		col_list.add(13, "SALE_CNT", "수량", 50);
		col_list.add(14, "RECEIVE_TEL", "수령자전화", 100);
		col_list.add(15, "RECEIVE_CEL", "수령자휴대전화", 100);
		col_list.add(16, "USER_TEL", "구매자전화", 100);
		col_list.add(17, "USER_CEL", "구매자휴대전화", 100);
		col_list.add(18, "RECEIVE_ZIPCODE", "우편번호", 70);
		col_list.add(19, "RECEIVE_ADDR", "주소", 300);
		col_list.add(20, "DELV_MSG", "배송메모", 100);
		col_list.add(21, "TOTAL_COST", "총주문금액", 100);
		col_list.add(22, "PAY_COST", "정산예정금액", 100);
		col_list.add(23, "REG_DATE", "등록일자", 100);
	}
	
	private void createScreen() {
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLocation(-323, -941);
		GridLayout gl_composite = new GridLayout(2, false);
		gl_composite.verticalSpacing = 1;
		gl_composite.horizontalSpacing = 1;
		gl_composite.marginHeight = 1;
		gl_composite.marginWidth = 1;
		composite.setLayout(gl_composite);

		/**
		 * 기본 메뉴, 상단 공통화면
		 */
		Composite composite_1 = new Composite(composite, SWT.BORDER);
		// The top bar is a 15-column grid layout. Controls fill it left to right, so adding or
		// removing a control shifts every control after it.
		GridLayout gl_composite_1 = new GridLayout(15, false);
		gl_composite_1.verticalSpacing = 1;
		gl_composite_1.horizontalSpacing = 4;
		gl_composite_1.marginHeight = 3;
		gl_composite_1.marginWidth = 1;
		composite_1.setLayout(gl_composite_1);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		Label lblNewLabel_8 = new Label(composite_1, SWT.NONE);
		GridData gd_lblNewLabel_8 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_8.widthHint = 50;
		lblNewLabel_8.setLayoutData(gd_lblNewLabel_8);
		lblNewLabel_8.setAlignment(SWT.RIGHT);
		lblNewLabel_8.setText("날짜");

		cb_dt = new Combo(composite_1, SWT.NONE);
		cb_dt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_dt.setItems(new String[] { "등록일", "수집일" });
		cb_dt.select(0);

		// The from and to pickers have no default value of their own. The constructor fills them
		// through setDefaultDate("week1").
		dateTime_from = new DateTime(composite_1, SWT.BORDER);

		lblNewLabel_1 = new Label(composite_1, SWT.NONE);
		lblNewLabel_1.setText("~");

		dateTime_to = new DateTime(composite_1, SWT.BORDER);
		
		ToolBar toolBar_3 = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);

		ToolItem tltmNewItem_9 = new ToolItem(toolBar_3, SWT.NONE);
		tltmNewItem_9.setText("오늘");

		ToolItem tltmNewItem_10 = new ToolItem(toolBar_3, SWT.NONE);
		tltmNewItem_10.setText("1주일");

		ToolItem tltmNewItem_11 = new ToolItem(toolBar_3, SWT.NONE);
		tltmNewItem_11.setText("1개월");
		
		ToolItem tltmNewItem_12 = new ToolItem(toolBar_3, SWT.NONE);
		tltmNewItem_12.setText("3개월");
		
		ToolItem tltmNewItem_13 = new ToolItem(toolBar_3, SWT.NONE);
		tltmNewItem_13.setText("6개월");
		
		// Each preset button only moves the date pickers. The search still runs only when the
		// search button is pressed.
		tltmNewItem_13.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month6");
			}
		});

		tltmNewItem_12.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month3");
			}
		});
		
		tltmNewItem_11.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month1");
			}
		});

		tltmNewItem_10.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("week1");
			}
		});
		
		tltmNewItem_9.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("오늘");
			}
		});
		
		// Empty labels take up layout cells so the search controls after them land in the intended
		// columns.
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);

		cb_sccode = new Combo(composite_1, SWT.NONE);
		GridData gd_cb_sccode = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_sccode.widthHint = 117;
		cb_sccode.setLayoutData(gd_cb_sccode);
		// The combo is created without SWT.READ_ONLY, so the user can type text.
		// getShopCallServiceList maps only these exact labels to column names, and any other text
		// is passed to the DAO unchanged.
		cb_sccode.setItems(
				new String[] { "전체", "원주문번호", "주문자명", "아이디", "수령자명", "상품명", "상품코드", "송장번호" });
		cb_sccode.select(0);

		txt_search = new Text(composite_1, SWT.BORDER);
		GridData gd_txt_search = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_txt_search.widthHint = 200;
		txt_search.setLayoutData(gd_txt_search);

		ToolBar toolBar_2 = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
		ToolItem btn_search = new ToolItem(toolBar_2, SWT.NONE);
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_search.setText("검색");
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getShopCallServiceList();
			}
		});

		label_1 = new Label(composite_1, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_label_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_1.heightHint = 30;
		label_1.setLayoutData(gd_label_1);
		
		toolBar_1 = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);	
		tltmNewItem_help = new ToolItem(toolBar_1, SWT.NONE);
		tltmNewItem_help.setText("도움말");
		tltmNewItem_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
		tltmNewItem_help.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				// If no help URL is registered for this screen, getUrl returns null and pressing
				// the button does nothing.
				String url = MLinkHelpArticleManager.getUrl("CSShoppingMallManager", "Common");

				if(url != null)
					YDMAHttpUtil.browser(url);		
			}
		});
		
		
		
		new Label(composite_1, SWT.NONE);

		tabFolder_1 = new TabFolder(composite, SWT.NONE);
		tabFolder_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		tabItem_2 = new TabItem(tabFolder_1, SWT.NONE);
		// The tab label keeps its initial count text. Nothing on this screen updates it after a
		// search.
		tabItem_2.setText("전체 문의(0)");

		composite_10 = new Composite(tabFolder_1, SWT.NONE);
		tabItem_2.setControl(composite_10);
		GridLayout gl_composite_10 = new GridLayout(1, false);
		gl_composite_10.verticalSpacing = 1;
		gl_composite_10.horizontalSpacing = 1;
		gl_composite_10.marginHeight = 1;
		gl_composite_10.marginWidth = 1;
		composite_10.setLayout(gl_composite_10);

		// The horizontal sash splits the list from the detail pane. toggleSash changes only its
		// weights, switching between 70/30 and 100/0.
		sashForm = new SashForm(composite_10, SWT.HORIZONTAL);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		composite_5 = new Composite(sashForm, SWT.NONE);
		GridData gd_composite_5 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_composite_5.widthHint = 646;
		composite_5.setLayoutData(gd_composite_5);
		GridLayout gl_composite_5 = new GridLayout(9, false);
		gl_composite_5.verticalSpacing = 1;
		gl_composite_5.horizontalSpacing = 1;
		gl_composite_5.marginHeight = 1;
		gl_composite_5.marginWidth = 1;
		composite_5.setLayout(gl_composite_5);

		ToolBar toolBar = new ToolBar(composite_5, SWT.FLAT | SWT.RIGHT);

		toolItem = new ToolItem(toolBar, SWT.NONE);
		toolItem.setText("전체선택");
		toolItem.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));
		toolItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				girdAllChecked();
			}
		});

		tltmNewItem_1 = new ToolItem(toolBar, SWT.NONE);
		tltmNewItem_1.setText("삭제");
		tltmNewItem_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
		tltmNewItem_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				girdDelete();
			}
		});

		tltmNewItem_2 = new ToolItem(toolBar, SWT.NONE);
		tltmNewItem_2.setText("엑셀저장");
		tltmNewItem_2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		tltmNewItem_2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveExcel();
			}
		});

		lblNewLabel_4 = new Label(composite_5, SWT.NONE);
		lblNewLabel_4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		new Label(composite_5, SWT.NONE);
		new Label(composite_5, SWT.NONE);
		new Label(composite_5, SWT.NONE);
		new Label(composite_5, SWT.NONE);
		new Label(composite_5, SWT.NONE);
		new Label(composite_5, SWT.NONE);
		new Label(composite_5, SWT.NONE);

		// SWT.MULTI together with cell selection below lets the user select many rows and many
		// cells. Deleting, Excel export and copying all act on the whole selection.
		gridTableViewer = new GridTableViewer(composite_5, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI);
		// Any change in selection, including one made by the select-all button, opens the detail
		// pane and shows the row that Grid reports as selected.
		gridTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				setDetails();
			}
		});

		grid = gridTableViewer.getGrid();
		GridData gd_grid = new GridData(SWT.FILL, SWT.FILL, true, true, 9, 1);
		gd_grid.widthHint = 645;
		grid.setLayoutData(gd_grid);
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setCellSelectionEnabled(true);
		
		Shell shell = this.getShell();
		
		// A key listener is used here because Grid with cell selection has no built-in copy. The
		// shell is captured beforehand because the listener needs its display to create the
		// Clipboard.
		grid.addKeyListener(new KeyAdapter() {
			
			@Override
			public void keyPressed(KeyEvent e) {
				// ctrl + c가 눌려진 경우, 
			    if( e.keyCode == 99 && e.stateMask == SWT.CONTROL) {
			    	Clipboard clipboard = new Clipboard(shell.getDisplay());
				    // Rows come from the row selection and columns from the distinct x values of
				    // the selected cells. Each selected row then gets every selected column. For
				    // example, cells in columns 4 and 8 on two rows produce two lines, each
				    // holding the shop value and the memo value separated by a tab.
				    GridItem[] gridItem = gridTableViewer.getGrid().getSelection();

				    List<Integer> col_idxs = Arrays.asList(gridTableViewer.getGrid().getCellSelection()).stream()
					    		.map(p -> p.x)
					    		.distinct()
					    		.collect(Collectors.toList());
			    	
				    List<ShopCallServiceDto> list = Arrays.stream(gridItem)
							.map(d -> (ShopCallServiceDto)d.getData())
							.collect(Collectors.toList());
				    
				    StringBuilder sbText = new StringBuilder();
				    
				    for(ShopCallServiceDto dto : list) {
				    	List<String> col_values = new ArrayList<String>();
				    	
				    	for(Integer idx : col_idxs) { 
				    		String value = col_list.getFieldValue(dto, col_list.getFieldName(idx));
				    		col_values.add(value);
				    	}
				    	
				    	sbText.append(String.join("\t", col_values));
				    	sbText.append("\r\n");
				    }

				      String plainText = sbText.toString();
				      // The RTF version wraps the same tab and CRLF text in a bold group, so
				      // rich-text targets receive bold text while plain-text targets receive the
				      // plain version.
				      String rtfText = String.format("{\\rtf1\\b %s}", sbText.toString());

				      TextTransfer textTransfer = TextTransfer.getInstance();
				      RTFTransfer rftTransfer = RTFTransfer.getInstance();

				      clipboard.setContents(
				          new String[] { plainText, rtfText },
				          new Transfer[] { textTransfer, rftTransfer });

				      // The Clipboard is a native resource. It is disposed right after setting its
				      // contents, and the copied data stays available on the system clipboard.
				      clipboard.dispose();
			        return;
			    }
			}
		});

		composite_3 = new Composite(sashForm, SWT.NONE);
		composite_3.setLayout(new GridLayout(1, false));
		
		sashForm2 = new SashForm(composite_3, SWT.VERTICAL);
		sashForm2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		composite_2 = new Composite(sashForm2, SWT.NONE);
		GridData gd_composite_2 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		composite_2.setLayoutData(gd_composite_2);
		GridLayout gl_composite_2 = new GridLayout(2, false);
		gl_composite_2.marginWidth = 1;
		gl_composite_2.marginHeight = 1;
		gl_composite_2.verticalSpacing = 1;
		gl_composite_2.horizontalSpacing = 1;
		composite_2.setLayout(gl_composite_2);

		gridTableViewer2 = new GridTableViewer(composite_2, SWT.CENTER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI);
		grid2 = gridTableViewer2.getGrid();
		GridData gd_grid2 = new GridData(SWT.FILL, SWT.FILL, true, true, 5, 1);
		gd_grid2.widthHint = 378;
		grid2.setLayoutData(gd_grid2);
		// With autoHeight on, rows whose wrapped value column holds long text, such as the memo or
		// address, grow taller instead of clipping.
		grid2.setAutoHeight(true);
		grid2.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid2.setHeaderVisible(true);
		grid2.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));

		composite_4 = new Composite(sashForm2, SWT.BORDER);
		GridLayout gl_composite_4 = new GridLayout(7, false);
		gl_composite_4.horizontalSpacing = 6;
		gl_composite_4.verticalSpacing = 1;
		composite_4.setLayout(gl_composite_4);
		composite_4.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_4.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		btn_save_1 = new Button(composite_4, SWT.NONE);
		btn_save_1.setText("저장");
		btn_save_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btn_save_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setOkpressSave();
			}
		});

		btn_ok_1 = new Button(composite_4, SWT.NONE);
		btn_ok_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N처리완료.png"));
		btn_ok_1.setText("처리완료");
		btn_ok_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setOkpress();
			}
		});

		btn_okback = new Button(composite_4, SWT.NONE);
		btn_okback.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N보류.png"));
		btn_okback.setText("미처리");
		btn_okback.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setOkpressback();
			}
		});

		btn_delete = new Button(composite_4, SWT.NONE);
		btn_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
		btn_delete.setText("삭제");
		btn_delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				deleteCsList();
			}
		});

		btn_close = new Button(composite_4, SWT.NONE);
		btn_close.setText("닫기");
		btn_close.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
		btn_close.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				toggleSash(false);
			}
		});

		// 선택된 행의 CS번호, 주문번호를 보관하는 숨김 입력창
		txt_csseq = new Text(composite_4, SWT.NONE);
		GridData gd_txt_csseq = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_csseq.widthHint = 0;
		txt_csseq.setLayoutData(gd_txt_csseq);

		txt_ordseq = new Text(composite_4, SWT.NONE);
		GridData gd_txt_ordseq = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_ordseq.widthHint = 0;
		txt_ordseq.setLayoutData(gd_txt_ordseq);

		// Spans all 7 columns and 2 rows of the action pane. Its text is sent as the new memo by
		// setOkpressSave.
		txt_csmemo = new Text(composite_4, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.MULTI);
		GridData gd_txt_csmemo = new GridData(SWT.FILL, SWT.FILL, true, true, 7, 2);
		gd_txt_csmemo.widthHint = 393;
		gd_txt_csmemo.heightHint = 121;
		txt_csmemo.setLayoutData(gd_txt_csmemo);
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());
		
		// One header renderer instance is shared by the columns of both grids, so its colors apply
		// to both headers.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94 );
		myHeaderRender.setFGC(1);
		
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			final GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);	
			// Columns 0, 1 and 3 keep the default renderer, which is centered by the SWT.CENTER
			// column style. Every other column gets a left-aligned MyCellRenderer.
			if(i==0 || i==1 || i==3 ) {
				
			}else {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);  // center, left, right 가능
				tableViewerColumn_x.setCellRenderer(myCellRenderer);				
			}
		}
		
		gridTableViewer2.setContentProvider(new MyContentProvider2());
		gridTableViewer2.setLabelProvider(new MyLableProvider2());
		
		for (int i = 0; i < column_name2.length; i++) {
			String[] column = column_name2[i];
			final GridColumn tableViewerColumn_x = new GridColumn(grid2, SWT.LEFT);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);	
			
			// The name column is right-aligned so labels sit next to their values. The value
			// column wraps words, which works with autoHeight above.
			if(i==0) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.RIGHT);  // center, left, right 가능
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}else {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);  // center, left, right 가능
				myCellRenderer.setWordWrap(true);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		
		
		// These initial weights are overwritten by toggleSash(false) in the constructor, so the
		// screen opens with the detail pane at weight 0.
		sashForm.setWeights(new int[] {70, 30});
		sashForm2.setWeights(new int[] {70, 30});
		new Label(composite, SWT.NONE);
		
	}

	/**
	 * true gives the list 70 and the detail pane 30. false gives 100 and 0, which hides the pane
	 * without disposing its widgets, so its hidden fields keep their last values.
	 */
	void toggleSash(boolean flag) {
		if (flag) {
			int up = 70;
			int dn = 30;
			sashForm.setWeights(new int[] {up, dn});
		} else {
			int up = 100;
			int dn = 0;
			sashForm.setWeights(new int[] {up, dn});
		}
	}

	public String[] setDefaultDate(String data) {
		
		
		// The to picker is always set from the first element returned by getZMonthDiffDay, parsed
		// as yyyyMMdd. Only the "어제" case overrides it afterwards. The array is returned
		// unchanged, and the callers shown here ignore it.
		String days[] = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		
		int yearCurrnet = Integer.valueOf(days[0].substring(0, 4));
		int monCurrnet = Integer.valueOf(days[0].substring(4, 6));
		int dayCurrnet = Integer.valueOf(days[0].substring(6, 8));

		dateTime_to.setYear(yearCurrnet);
		// DateTime months are 0-based, so the parsed month is reduced by one. For example, "07"
		// becomes 6.
		dateTime_to.setMonth(monCurrnet - 1);
		dateTime_to.setDay(dayCurrnet);

		@SuppressWarnings("unused")
		int yearNext = Integer.valueOf(days[1].substring(0, 4));
		@SuppressWarnings("unused")
		int monNext = Integer.valueOf(days[1].substring(4, 6));
		@SuppressWarnings("unused")
		int dayNext = Integer.valueOf(days[1].substring(6, 8));

		switch (data) {
		case "어제": {
			Calendar calendar = Calendar.getInstance();
			// 1일전
			calendar.add(Calendar.DATE, -1);
			Date date = calendar.getTime();
			String aa = new SimpleDateFormat("yyyyMMdd").format(date);
			dateTime_from.setYear(Integer.parseInt(aa.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(aa.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(aa.substring(6, 8)));

			dateTime_to.setYear(Integer.parseInt(aa.substring(0, 4)));
			dateTime_to.setMonth(Integer.parseInt(aa.substring(4, 6)) - 1);
			dateTime_to.setDay(Integer.parseInt(aa.substring(6, 8)));
			break;
		}

		// Only the from picker moves here. The to picker keeps the value set above the switch.
		case "오늘":

			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
			Date currentTime = new Date();
			String mTime = mSimpleDateFormat.format(currentTime);

			dateTime_from.setYear(Integer.parseInt(mTime.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(mTime.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(mTime.substring(6, 8)));

			break;

		// Going back 6 days makes a 7-day span that includes both ends. For example, day 10 gives
		// a from date of day 4.
		case "week1":

			Calendar calendar2 = Calendar.getInstance();
			// 6일전
			calendar2.add(Calendar.DATE, -6);
			Date date2 = calendar2.getTime();

			String aa2 = new SimpleDateFormat("yyyyMMdd").format(date2);

			dateTime_from.setYear(Integer.parseInt(aa2.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(aa2.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(aa2.substring(6, 8)));
			break;
		// Calendar.add with MONTH keeps the day of month but clamps it to the length of the target
		// month. So a 31st stepping back into a 30-day month becomes the 30th.
		case "month1":

			Calendar calendar3 = Calendar.getInstance();
			// 1달전
			calendar3.add(Calendar.MONTH, -1);
			Date date3 = calendar3.getTime();

			String aa3 = new SimpleDateFormat("yyyyMMdd").format(date3);

			dateTime_from.setYear(Integer.parseInt(aa3.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(aa3.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(aa3.substring(6, 8)));
			break;
		case "month3":
			Calendar calendar4 = Calendar.getInstance();
			// 3달전
			calendar4.add(Calendar.MONTH, -3);
			Date date4 = calendar4.getTime();

			String aa4 = new SimpleDateFormat("yyyyMMdd").format(date4);

			dateTime_from.setYear(Integer.parseInt(aa4.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(aa4.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(aa4.substring(6, 8)));
			break;

		case "month6":
			Calendar calendar5 = Calendar.getInstance();
			// 6달전
			calendar5.add(Calendar.MONTH, -6);
			Date date5 = calendar5.getTime();

			String aa5 = new SimpleDateFormat("yyyyMMdd").format(date5);

			dateTime_from.setYear(Integer.parseInt(aa5.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(aa5.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(aa5.substring(6, 8)));
			break;

		// Unknown keys leave the from picker as it was, but the to picker has already been reset
		// above.
		default:
			break;
		}// switch

		return days;
	}

	/**
	 * Reads every filter straight from the widgets, so the refresh after each DAO update repeats
	 * the user's current search. Any exception is only printed, which leaves the grid showing its
	 * previous contents.
	 */
	protected void getShopCallServiceList() {
		try {
			// Appending "0000" to the from date and "2359" to the to date lets the end bound cover
			// the whole last day at minute resolution.
			String dateFrom = YDMATimeUtil.getOrddtDate(dateTime_from).concat("0000");
			String dateTo = YDMATimeUtil.getOrddtDate(dateTime_to).concat("2359");
			String searchText = txt_search.getText();
			String search2 = cb_sccode.getText();
			
			// Each label is tested in turn, and at most one can match. "전체" becomes an empty
			// string, meaning no specific search column. Text typed into the editable combo
			// matches none and passes through as typed.
			if (search2.equals("전체")) {
				search2 = "";
			}
			if (search2.equals("원주문번호")) {
				search2 = "ORDER_ID";
			}
			if (search2.equals("주문자명")) {
				search2 = "USER_NAME";
			}

			if (search2.equals("아이디")) {
				search2 = "USER_ID";
			}
			if (search2.equals("수령자명")) {
				search2 = "RECEIVE_NAME";
			}

			if (search2.equals("상품명")) {
				search2 = "P_PRODUCT_NAME";
			}
			if (search2.equals("상품코드")) {
				search2 = "MALL_PRODUCT_ID";
			}

			if (search2.equals("송장번호")) {
				search2 = "INVOICE_NO";
			}
			
			String search3 = cb_dt.getText();
			if (search3.equals("등록일")) {
				search3 = "REG_DATE";
			}
			if (search3.equals("수집일")) {
				search3 = "ORDER_DATE";
			}
			List<ShopCallServiceDto> datasource = ShopCallServiceDao.get().getShopCSList(dateFrom, dateTo, searchText, search2, search3);

			// An empty result still replaces the grid input, so the old rows are cleared, and the
			// dialog is only a notice.
			if (datasource.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "검색된 내용이 없습니다.");
			}
			gridTableViewer.setInput(datasource);
			// Collapsing the pane after every reload keeps it from showing a record that may no
			// longer be in the new list.
			toggleSash(false);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the index array 0 to n-1 from the size of the current viewer input and selects all of
	 * it. For example, 3 rows give {0, 1, 2}. A null input, meaning no search has run, shows a
	 * message instead.
	 */
	protected void girdAllChecked() {
		@SuppressWarnings("unchecked")
		List<List<String>> contents_target = (List<List<String>>) gridTableViewer.getInput();
		List<Integer> select = new ArrayList<Integer>();
		if (contents_target == null) {
			MessageDialog.openInformation(getShell(), TITLE, "전체선택할 내용이 없습니다.");
			return;
		}

		for (int i = 0; i < contents_target.size(); i++) {
			select.add(i);
		}

		int[] num = new int[select.size()];

		for (int i = 0; i < select.size(); i++) {
			num[i] = select.get(i);
		}
		grid.setSelection(num);
	}

	/**
	 * Deletes every selected row in one DAO call after a confirmation, then reloads. The DTOs come
	 * from each GridItem's data, so they match the rows the user sees even when the selection is
	 * not contiguous.
	 */
	protected void girdDelete() {
		int[] selectedRowNoMst = grid.getSelectionIndices();

		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "선택된 CS메모내역이 없습니다.다시 확인 부탁드립니다.");
			return;
		}

		if (MessageDialog.openQuestion(getShell(), TITLE, "선택하신 CS메모를 삭제 하시겠습니까?") == false) {
			return;
		}

		GridItem[] gridItem = gridTableViewer.getGrid().getSelection();
		List<ShopCallServiceDto> items = Arrays.stream(gridItem)
			.map(d -> (ShopCallServiceDto) d.getData())
			.collect(Collectors.toList());

		try {
			ShopCallServiceDao.get().ShopCallServiceDelete(items);
			this.getShopCallServiceList();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Requires at least one selected row. A cancelled file dialog returns null and stops quietly.
	 * An IOException from writing is shown as an error dialog.
	 */
	protected void saveExcel() {

		int[] selectedRowNoMst = grid.getSelectionIndices();
		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 저장할 선택CS메모내역이 없습니다.");
			return;
		}

		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
		String fileSavePath = fileSelectionDialog.open();

		if (fileSavePath == null) {
			return;
		}
		try {
			this.printCallServiceList(fileSavePath);
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Writes only the selected rows, in selection order, to a single sheet. Row 0 holds the
	 * column_name headers and data starts at row 1. It returns 0 on success and -1 if the sheet
	 * cannot be created.
	 */
	private int printCallServiceList(String fileSavePath) throws IOException {

		GridItem[] gridItem = gridTableViewer.getGrid().getSelection();
		List<ShopCallServiceDto> sheetContents = Arrays.stream(gridItem)
				.map(d -> (ShopCallServiceDto)d.getData())
				.collect(Collectors.toList());

		String newfile = fileSavePath;

		try {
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
			cs_center.setAlignment(HorizontalAlignment.LEFT);
			cs_center.setFillForegroundColor(color_normal);
			cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND);

			Sheet sheet = workbook.createSheet("CS메모 내역");
			if (sheet == null)
				return -1;

			Row row_head = sheet.createRow(0);

			for (int i = 0; i < column_name.length; i++) {
				Cell cell = row_head.createCell(i);
				cell.setCellValue(column_name[i][0]);
				// POI column widths are in 1/256 of a character, and the pixel width is scaled by
				// 30. So "100" becomes 3000 units, about 11.7 characters, and the "0" width
				// columns are hidden in the sheet as in the grid.
				sheet.setColumnWidth(i, Integer.parseInt(column_name[i][1]) * 10 * 3);
				cell.setCellStyle(cs_center);
			}

			int rowIdx = 1;
			
			for(ShopCallServiceDto dto : sheetContents) {
				Row row = sheet.createRow(rowIdx);
				
				for(int i = 0; i < column_name.length; i++){
					Cell cell = row.createCell(i);
					String value = "";
					
					if(i == 0) value = dto.getNo();
					else if(i == 1) value = dto.getOrdseq();
					else if(i == 2) value = dto.getCsseq();
					else if(i == 3) value = dto.getCsClose().equals("Y") ? "미처리" : "처리완료";
					else if(i == 4) value = dto.getShopnm();
					else if(i == 5) value = dto.getShop_userid();
					else if(i == 6) value = dto.getOrder_date();
					else if(i == 7) value = dto.getOrder_id();
					else if(i == 8) value = dto.getCsmemo();
					else if(i == 9) value = dto.getUser_name();
					else if(i == 10) value = dto.getReceive_name();
					else if(i == 11) value = dto.getP_product_name();
					else if(i == 12) value = dto.getP_sku_value();
					else if(i == 13) value = dto.getSale_cnt();
					else if(i == 14) value = dto.getReceive_tel();
					else if(i == 15) value = dto.getReceive_cel();
					else if(i == 16) value = dto.getUser_tel();
					else if(i == 17) value = dto.getUser_cel();
					else if(i == 18) value = dto.getReceive_zipcode();
					else if(i == 19) value = dto.getReceive_addr();
					else if(i == 20) value = dto.getDelv_msg();
					else if(i == 21) value = dto.getTotal_cost();
					else if(i == 22) value = dto.getPay_cost();
					else if(i == 23) value = dto.getReg_date();
					
					cell.setCellValue(value);
					cell.setCellStyle(cs_left);
				}
				
				rowIdx++;
			}
			
			// The stream is closed only after a successful write. An IOException is printed and
			// rethrown so saveExcel can show it.
			FileOutputStream fileOut = new FileOutputStream(newfile);

			workbook.write(fileOut);
			fileOut.close();
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}

		// After saving, the user can open the file. Desktop.edit hands it to the system's
		// associated editor.
		boolean retVal = MessageDialog.openQuestion(getShell(), TITLE, "CS메모내역을 엑셀파일로 저장하였습니다.\n" + fileSavePath + "\n파일을 여시겠습니까?");
		if (retVal)
			Desktop.getDesktop().edit(new File(fileSavePath));
		return 0;

	}

	
	// 그리드 선택이 바뀌면 선택된 내용을 상세 표시 하도록 설정
	@SuppressWarnings("unchecked")
	protected void setDetails() {
		
		// The pane is opened before the index check, so a selection change that leaves nothing
		// selected still shows the pane with its previous contents.
		toggleSash(true);

		List<csDetail> contents = new ArrayList<csDetail>();
		int selectedIdx = grid.getSelectionIndex();
		if (selectedIdx >= 0) {
			
			// The grid index is used directly as an index into the input list. This relies on the
			// grid showing the rows in input order, with no sorter or filter on the viewer.
			ShopCallServiceDto grdlst = ((List<ShopCallServiceDto>)gridTableViewer.getInput()).get(selectedIdx);

			
			for (int i = 0; i < column_name.length; i++) {
				
				String[] column = column_name[i];
				csDetail dto = new csDetail();
			
				// The entry number is the column index i. MyLableProvider2 uses it for zebra
				// striping, so even indexes 0, 2, 4 and so on get the grey background.
				dto.setNo(Integer.toString(i));
				
				if(i == 0) {
					dto.setName(column[0]);
					dto.setValue(grdlst.getNo());
				}
				else if(i == 1) {
					dto.setName(column[0]);
					dto.setValue(grdlst.getOrdseq());
					// Copies the keys and memo of the shown row into the hidden fields. Every
					// action button identifies its target record by these fields.
					txt_ordseq.setText(grdlst.getOrdseq()); //주문번호 output box
					
				}
				else if(i == 2) {
					dto.setName(column[0]);
					dto.setValue(grdlst.getCsseq());
					txt_csseq.setText(grdlst.getCsseq()); //CS번호 output box
					
				}
				else if(i == 3) {
					dto.setName(column[0]);
					dto.setValue(grdlst.getCsClose());
				}
				else if(i == 4) {
					dto.setName(column[0]);
					dto.setValue(grdlst.getShopnm());
				}
				else if(i == 5) {
					dto.setName(column[0]);
					dto.setValue(grdlst.getShop_userid());
				}
				else if(i == 6) {
					dto.setName(column[0]);
					dto.setValue(grdlst.getOrder_date());
				}
				else if(i == 7) {
					dto.setName(column[0]);
					dto.setValue(grdlst.getOrder_id());
				}
				else if(i == 8) {
					dto.setName(column[0]);
					dto.setValue(grdlst.getCsmemo());
					txt_csmemo.setText(grdlst.getCsmemo());
				}
				else if(i == 9) {
					dto.setName(column[0]);
					dto.setValue(grdlst.getUser_name());
				}
				else if(i == 10) {
					dto.setName(column[0]);
					dto.setValue(grdlst.getReceive_name());
				}
				else if(i == 11) {
					dto.setName(column[0]);
					dto.setValue(grdlst.getP_product_name());
				}
				else if(i == 12) {
					dto.setName(column[0]);
					dto.setValue(grdlst.getP_sku_value());
				}
				else if(i == 13) {
					dto.setName(column[0]);
					dto.setValue(grdlst.getSale_cnt());
				}
				else if(i == 14) {
					dto.setName(column[0]);
					dto.setValue(grdlst.getReceive_tel());
				}
				else if(i == 15) {
					dto.setName(column[0]);
					dto.setValue(grdlst.getReceive_cel());
				}
				else if(i == 16) {
					dto.setName(column[0]);
					dto.setValue(grdlst.getUser_tel());
				}
				else if(i == 17) {
					dto.setName(column[0]);
					dto.setValue(grdlst.getUser_cel());
				}
				else if(i == 18) {
					dto.setName(column[0]);
					dto.setValue(grdlst.getReceive_zipcode());
				}
				else if(i == 19) {
					dto.setName(column[0]);
					dto.setValue(grdlst.getReceive_addr());
				}
				else if(i == 20) {
					dto.setName(column[0]);
					dto.setValue(grdlst.getDelv_msg());
				}
				else if(i == 21) {
					dto.setName(column[0]);
					dto.setValue(grdlst.getTotal_cost());
				}
				else if(i == 22) {
					dto.setName(column[0]);
					dto.setValue(grdlst.getPay_cost());
				}
				else if(i == 23) {
					dto.setName(column[0]);
					dto.setValue(grdlst.getReg_date());
				}
				
				contents.add(dto);
			}
			
			gridTableViewer2.setInput(contents);
		}
	}
	
	
	/**
	 * Sends only the order number, CS number and the edited memo text, then reloads the list so
	 * the grid shows the stored memo.
	 */
	private void setOkpressSave() {

		ShopCallServiceDto items = new ShopCallServiceDto();
		items.setOrdseq(txt_ordseq.getText());
		items.setCsseq(txt_csseq.getText());
		items.setCsmemo(txt_csmemo.getText());

		try {
			ShopCallServiceDao.get().updateCsMemoOne(items);
			this.getShopCallServiceList();
		} catch (Exception e) { e.printStackTrace(); }
	}

	/**
	 * Marks the current record as completed through the DAO using the two hidden keys, then
	 * reloads. The list is reloaded only if the update throws no exception.
	 */
	private void setOkpress() {

		ShopCallServiceDto items = new ShopCallServiceDto();
		items.setOrdseq(txt_ordseq.getText());
		items.setCsseq(txt_csseq.getText());

		try {
			ShopCallServiceDao.get().updateCsCloseOne(items);
			this.getShopCallServiceList();
		} catch (Exception e) { e.printStackTrace(); }
	}

	/**
	 * Reverses completion for the current record and reloads. Like the other actions, it acts on
	 * whatever keys the hidden fields last received.
	 */
	private void setOkpressback() {

		ShopCallServiceDto items = new ShopCallServiceDto();
		items.setOrdseq(txt_ordseq.getText());
		items.setCsseq(txt_csseq.getText());

		try {
			ShopCallServiceDao.get().updateCsClosebackOne(items);
			this.getShopCallServiceList();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes the single record identified by the hidden fields after a confirmation, unlike
	 * girdDelete, which removes the whole grid selection.
	 */
	private void deleteCsList() {
		if (!MessageDialog.openQuestion(getShell(), TITLE, "CS메모를 삭제 하시겠습니까?"))
			return;

		ShopCallServiceDto items = new ShopCallServiceDto();
		items.setOrdseq(txt_ordseq.getText());
		items.setCsseq(txt_csseq.getText());

		try {
			ShopCallServiceDao.get().ShopCallServiceDeleteOne(items);
			this.getShopCallServiceList();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Looks up the command by ID through the active part's site services and runs it with enabled
	 * and handled checks. The chain of getActive calls needs an active window, page and part.
	 * Execution errors are only printed.
	 */
	private void processCommand(String menuID) {
		YDMAStringUtil.Print("** command ID :" + menuID);

		IHandlerService handlerService = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getActivePage().getActivePart().getSite().getService(IHandlerService.class);
		ICommandService commandService = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getActivePage().getActivePart().getSite().getService(ICommandService.class);

		Command generateCodeCmd = commandService.getCommand(menuID);
		ExecutionEvent executionEvent = handlerService.createExecutionEvent(generateCodeCmd, new Event());
		try {
			generateCodeCmd.executeWithChecks(executionEvent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns arrays as they are and turns any Collection into an array. Any other input,
	 * including null, gives an empty grid.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[])
				return (Object[]) inputElement;

			if (inputElement instanceof Collection<?>)
				return ((Collection<?>) inputElement).toArray();

			return new Object[0];
		}

	}

	/**
	 * The column index switch must follow column_name order. Indexes outside 0 to 23 show an empty
	 * string.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			ShopCallServiceDto dto = (ShopCallServiceDto) element;
			switch (columnIndex) {
			case 0:  value =  dto.getNo(); break;	
			case 1: value =   dto.getOrdseq(); break;
			case 2: value =   dto.getCsseq(); break;
			case 3: value =  dto.getCsClose().equals("Y") ? "미처리" : "처리완료"; break;
			case 4: value =   dto.getShopnm(); break;
			case 5:  value =  dto.getShop_userid(); break;	
			case 6: value =   dto.getOrder_date(); break;
			case 7: value =   dto.getOrder_id(); break;
			case 8: value =   dto.getCsmemo(); break;	
			case 9:  value =  dto.getUser_name(); break;	
			case 10: value =   dto.getReceive_name(); break;
			case 11: value =   dto.getP_product_name(); break;
			case 12: value =   dto.getP_sku_value(); break;	
			case 13:  value =  dto.getSale_cnt(); break;	
			case 14: value =   dto.getReceive_tel(); break;
			case 15: value =   dto.getReceive_cel(); break;
			case 16: value =   dto.getUser_tel(); break;	
			case 17:  value =  dto.getUser_cel(); break;	
			case 18: value =   dto.getReceive_zipcode(); break;
			case 19: value =   dto.getReceive_addr(); break;
			case 20: value =   dto.getDelv_msg(); break;	
			case 21:  value =  dto.getTotal_cost(); break;	
			case 22: value =   dto.getPay_cost(); break;
			case 23: value =   dto.getReg_date(); break;
			default: value =  ""; break;
			}
			return value;
		}
		
		@Override
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			
			ShopCallServiceDto dto = (ShopCallServiceDto) element;

			// Column 1 takes its color from CallServiceStatus for the close flag. Other columns
			// stripe grey when the row's No parses to an even number. For example, No "4" gets RGB
			// 245,245,245.
			if (columnIndex == 1 ) {
				bgColor = CallServiceStatus.getInstance().findColor(dto.getCsClose());
				
			} else {
				int n = YDMAStringUtil.convertToInt(dto.getNo());
				if ((n % 2 == 0)){
					bgColor = SWTResourceManager.getColor(245, 245, 245);
				}
			}
			
			return bgColor;
		}
		
		@Override
		public Color getForeground(Object element, int columnIndex) {
			Color fgColor = null;

			ShopCallServiceDto dto = (ShopCallServiceDto) element;

			// A close flag of "Y", shown as 미처리, turns the text of every column in that row red.
			if (dto.getCsClose().equals("Y")) {
				fgColor = SWTResourceManager.getColor(255, 0, 0);
			}

			return fgColor;
		}
		
		
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
	
	/**
	 * Same conversion as MyContentProvider, applied to the csDetail list that setDetails builds.
	 */
	class MyContentProvider2 extends ArrayContentProvider implements IStructuredContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[])
				return (Object[]) inputElement;

			if (inputElement instanceof Collection<?>)
				return ((Collection<?>) inputElement).toArray();

			return new Object[0];
		}

	}

	class MyLableProvider2 extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			csDetail dto = (csDetail) element;
			
			switch (columnIndex) {
			case 0:  value =  dto.getName(); break;
			case 1:  
				// The status translation matches on the header label text "CS상태". Renaming that
				// entry in column_name would show the raw flag instead.
				if( dto.getName().equals("CS상태") ){
					value = dto.getValue().equals("Y") ? "미처리" : "처리완료";
				}else{
					value =  dto.getValue();
				}
				break;
			
			default: value =  ""; break;
			}
			return value;
		}
		
		@Override
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			
			csDetail dto = (csDetail) element;

			// In the value column, CallServiceStatus picks a color from each field's value, not
			// only from the status value. The name column stripes by the entry number.
			if (columnIndex == 1 ) {
				bgColor = CallServiceStatus.getInstance().findColor(dto.getValue());
				
			} else {
				int n = YDMAStringUtil.convertToInt(dto.getNo());
				if ((n % 2 == 0)){
					bgColor = SWTResourceManager.getColor(245, 245, 245);
				}
			}
			
			return bgColor;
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
