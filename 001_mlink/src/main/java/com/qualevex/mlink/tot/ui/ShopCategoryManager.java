/*
 * Builds an SWT screen for searching, listing, registering, opening and deleting shopping-mall
 * category records. The search bar's date range, shop, use-flag and search-field controls feed
 * getSearchShoppingManager. That method queries CategoryDao and keeps nine chosen fields of each
 * result as a row. It then sets those rows as the GridTableViewer input. That input list is the
 * shared state: deleteCategory and opendetail both map the grid's selected indices back into it,
 * so a row's index in the grid must equal its index in the input. setShopCode fills the two shop
 * combos while the constructor runs, and registration needs a real shop picked in cb_shopnm.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.CategoryDao;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

//쇼핑몰 카테고리,,,
public class ShopCategoryManager extends Composite{
	public static String ID = "com.qualevex.mlink.tot.command.ShopCategoryManager.ID";
	public static String TITLE = "카테고리";//타이틀
	/**
	 * Each entry is {header text, column width in pixels as a string}; the constructor parses the
	 * width with Integer.parseInt. The order must match the nine values getSearchShoppingManager
	 * puts into each row, because the label provider looks up cell text by column index.
	 */
	String[][] column_name = {{"코드","50"},{"쇼핑몰명","100"},{"마켓분류","100"},{"제목","350"},
			{"카테고리(사이트)","500"},{"서비스상품","120"},{"사용여부","100"},{"최초등록일","200"},{"최종수정일","200"}};

	int selectedRowNo = -1;
	private Text txt_search_condition;
	private Grid table;
	private Button btn_addition;//등록 버튼,,
	GridTableViewer tableViewer;//카테고리 정보가 보여질 viewer
	private Combo cb_shopping;
	private Label label_2;
	private Label label_3;
	private Label label;
	private Label label_4;
	private Combo cb_shopnm;
	private DateTime dateTime_to;
	private DateTime dateTime_from;
	private Label label_5;
	private Label label_1;
	private Combo cb_choice;
	private Combo cb_useyn;
Composite composite_2;//테이블 표시를 위한 컴포지트,,,.
	Combo cb_date;
	private Button btn_delete;//삭제 버튼,,,.
	/**
	 * Shows the row count; every branch of getSearchShoppingManager resets it, to "자료수 0건" on
	 * empty or failed searches.
	 */
	Label lblNewLabel_1;//자료수 정보 라벨,,,
	private Composite composite_4;
	private ToolBar toolBar;
	private ToolBar toolBar_1;
	private ToolBar toolBar_2;
	private ToolBar toolBar_3;
	private ToolBar toolBar_4;
	private ToolBar toolBar_5;
	private ToolItem tltmNewItem;
	private ToolItem tltmNewItem_1;
	private ToolItem tltmNewItem_2;
	private ToolItem tltmNewItem_3;
	private ToolItem tltmNewItem_4;
	private ToolItem tltmNewItem_5;
	private ToolBar toolBar_6;



	public ShopCategoryManager(Composite parent, int style) {
		super(parent, style);

		setLayout(new FillLayout(SWT.HORIZONTAL));
		Composite composite = new Composite(this, SWT.NONE);//2개의 컴포지트가 있다. 하나는 콤보박스와 버튼을 표시할 컴포지트
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 0;
		composite.setLayout(gl_composite);
		Composite composite_1 = new Composite(composite, SWT.NONE);
		// Seventeen columns; the many empty labels created below only fill grid cells, so that
		// each group of controls wraps to the next row at the intended column.
		composite_1.setLayout(new GridLayout(17, false));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		lblNewLabel.setText("일 자");
		
		cb_date = new Combo(composite_1, SWT.NONE);
		cb_date.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// The selected index, not the text, is passed to the DAO as the date criterion, so the
		// item order here is part of the query contract.
		cb_date.setItems(new String[] {"등록일", "수정일"});
		cb_date.select(0);
		
		dateTime_from = new DateTime(composite_1, SWT.BORDER);
		dateTime_from.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		
		label_5 = new Label(composite_1, SWT.NONE);
		label_5.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		label_5.setText("~");
		
		dateTime_to = new DateTime(composite_1, SWT.BORDER);
		dateTime_to.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_4 = new Composite(composite_1, SWT.NONE);
		// Fourteen columns hold the seven quick-range toolbars and their seven separators on one
		// row.
		composite_4.setLayout(new GridLayout(14, false));
		
		toolBar = new ToolBar(composite_4, SWT.FLAT | SWT.RIGHT);
		tltmNewItem = new ToolItem(toolBar, SWT.NONE);
		tltmNewItem.setText("검색초기화");
		tltmNewItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Resetting the search reuses the same seven-day range as the 1주일 button.
				setDefaultDate("week1");
			}
		});
		
		Label label_6 = new Label(composite_4, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_label_6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_6.heightHint = 30;
		label_6.setLayoutData(gd_label_6);
		
		toolBar_6 = new ToolBar(composite_4, SWT.FLAT | SWT.RIGHT);
		ToolItem tltmNewItem_6 = new ToolItem(toolBar_6, SWT.NONE);
		tltmNewItem_6.setText("어제");
		tltmNewItem_6.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("어제");
			}
		});
		
		Label label_12 = new Label(composite_4, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_label_12 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_12.heightHint = 30;
		label_12.setLayoutData(gd_label_12);
		
		toolBar_1 = new ToolBar(composite_4, SWT.FLAT | SWT.RIGHT);
		tltmNewItem_1 = new ToolItem(toolBar_1, SWT.NONE);
		tltmNewItem_1.setText("오늘");
		tltmNewItem_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("오늘");
			}
		});
		
		Label label_7 = new Label(composite_4, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_label_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_7.heightHint = 30;
		label_7.setLayoutData(gd_label_7);
		label_7.setText("");
		
		toolBar_2 = new ToolBar(composite_4, SWT.FLAT | SWT.RIGHT);
		tltmNewItem_2 = new ToolItem(toolBar_2, SWT.NONE);
		tltmNewItem_2.setText("1주일");
		tltmNewItem_2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("week1");
			}
		});
		
		Label label_8 = new Label(composite_4, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_label_8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_8.heightHint = 30;
		label_8.setLayoutData(gd_label_8);
		label_8.setText("");
		
		toolBar_3 = new ToolBar(composite_4, SWT.FLAT | SWT.RIGHT);
		tltmNewItem_3 = new ToolItem(toolBar_3, SWT.NONE);
		tltmNewItem_3.setText("1개월");
		tltmNewItem_3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month1");
			}
		});
		
		Label label_9 = new Label(composite_4, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_label_9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_9.heightHint = 30;
		label_9.setLayoutData(gd_label_9);
		label_9.setText("");
		
		toolBar_4 = new ToolBar(composite_4, SWT.FLAT | SWT.RIGHT);
		tltmNewItem_4 = new ToolItem(toolBar_4, SWT.NONE);
		tltmNewItem_4.setText("3개월");
		tltmNewItem_4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month3");
			}
		});
		
		Label label_10 = new Label(composite_4, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_label_10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_10.heightHint = 30;
		label_10.setLayoutData(gd_label_10);
		label_10.setText("");
		
		toolBar_5 = new ToolBar(composite_4, SWT.FLAT | SWT.RIGHT);
		tltmNewItem_5 = new ToolItem(toolBar_5, SWT.NONE);
		tltmNewItem_5.setText("6개월");
		
		Label label_11 = new Label(composite_4, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_label_11 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_11.heightHint = 30;
		label_11.setLayoutData(gd_label_11);
		label_11.setText("");
		// The listener is attached after the separator label is built; the order has no effect on
		// behaviour.
		tltmNewItem_5.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month6");
			}
		});
		
		
		
		Label label_13 = new Label(composite_1, SWT.NONE);
		
		Label label_14 = new Label(composite_1, SWT.NONE);
		
		Label label_15 = new Label(composite_1, SWT.NONE);
		
		Label label_16 = new Label(composite_1, SWT.NONE);
		
		Label label_17 = new Label(composite_1, SWT.NONE);
		
		Label label_18 = new Label(composite_1, SWT.NONE);
		
		label = new Label(composite_1, SWT.NONE);
		
		label_4 = new Label(composite_1, SWT.NONE);
		
		label_1 = new Label(composite_1, SWT.NONE);
		label_1.setText("선택사항");
		
		cb_choice = new Combo(composite_1, SWT.NONE);
		cb_choice.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		// This placeholder list is replaced by setShopCode, which puts "쇼핑몰선택" first, so index 0
		// here means no shop filter when searching.
		cb_choice.setItems(new String[] {"쇼핑몰선택"});
		cb_choice.select(0);
		
		cb_useyn = new Combo(composite_1, SWT.NONE);
		cb_useyn.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		cb_useyn.setItems(new String[] {"사용여부", "사용중", "미사용"});
		// Starts on "사용중" because index 0 ("사용여부") makes the search stop with a message.
		cb_useyn.select(1);
		
		Label label_25 = new Label(composite_1, SWT.NONE);
		
		Label label_26 = new Label(composite_1, SWT.NONE);
		
		Label label_27 = new Label(composite_1, SWT.NONE);
		
		Label label_28 = new Label(composite_1, SWT.NONE);
		
		Label label_29 = new Label(composite_1, SWT.NONE);
		
		Label label_30 = new Label(composite_1, SWT.NONE);
		
		Label label_31 = new Label(composite_1, SWT.NONE);
		
		Label label_32 = new Label(composite_1, SWT.NONE);
		
		Label label_33 = new Label(composite_1, SWT.NONE);
		
		label_2 = new Label(composite_1, SWT.NONE);
		label_2.setText("검색항목");
		
		cb_shopping = new Combo(composite_1, SWT.NONE);
		cb_shopping.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		cb_shopping.setItems(new String[] {"조건선택", "제목", "부가정보코드"});
		// Starts on "제목" because index 0 ("조건선택") makes the search stop with a message; the index
		// is passed to the DAO as the field to search.
		cb_shopping.select(1);
		
		
		
		//검색명칭을 입력한다.,,,
		txt_search_condition = new Text(composite_1, SWT.BORDER);
		txt_search_condition.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 5, 1));
		
		
		
		//위에서 입력한 정보를 바탕으로 데이터를 찾는다.

		Button btn_search = new Button(composite_1, SWT.NONE);//찾기 버튼
		btn_search.setToolTipText("찾기");
		btn_search.setText("검색");
		
		btn_search.addSelectionListener(new SelectionAdapter() {//찾기버튼을 클릭하면 입력한 정보를 바탕으로 정보를 찾는다.
			@Override
			public void widgetSelected(SelectionEvent e) {
				getSearchShoppingManager();//불러오세요,,
			}
		});
		
		Label label_34 = new Label(composite_1, SWT.NONE);
		
		Label label_35 = new Label(composite_1, SWT.NONE);
		
		Label label_36 = new Label(composite_1, SWT.NONE);
		
		Label label_37 = new Label(composite_1, SWT.NONE);
		
		Label label_38 = new Label(composite_1, SWT.NONE);
		
		Label label_39 = new Label(composite_1, SWT.NONE);
		
		Label label_40 = new Label(composite_1, SWT.NONE);
		
		Label label_41 = new Label(composite_1, SWT.NONE);
		
		// Filled by setShopCode with the placeholder at index 0, and the new-registration button
		// refuses to continue while index 0 is selected.
		cb_shopnm = new Combo(composite_1, SWT.NONE);
		cb_shopnm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		
		
		
		btn_addition = new Button(composite_1, SWT.NONE);//신규등록 버튼...
		btn_addition.setForeground(SWTResourceManager.getColor(SWT.COLOR_TITLE_INACTIVE_FOREGROUND));
		btn_addition.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		btn_addition.setText("신규등록");
		btn_addition.setToolTipText("신규등록하기");
		btn_addition.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/신규등록.png"));
		btn_addition.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openCategoryDetail();
			}
		});
		
		Button btnGetCategory = new Button(composite_1, SWT.NONE);
		btnGetCategory.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		btnGetCategory.setText("카테고리 데이터 가져오기");
		btnGetCategory.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getCategoryDetail();
			}
		});
		
		Label label_20 = new Label(composite_1, SWT.NONE);
		
		Label label_21 = new Label(composite_1, SWT.NONE);
		
		Label label_22 = new Label(composite_1, SWT.NONE);
		
		Label label_23 = new Label(composite_1, SWT.NONE);
		
		Label label_24 = new Label(composite_1, SWT.NONE);
		
		Label label_3 = new Label(composite_1, SWT.NONE);
		
		Label label_43 = new Label(composite_1, SWT.NONE);
		
		Composite composite_3 = new Composite(composite_1, SWT.NONE);
		composite_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 15, 1));
		
		lblNewLabel_1 = new Label(composite_3, SWT.NONE);
		// Placed with fixed bounds because composite_3 is given no layout.
		lblNewLabel_1.setBounds(0, 10, 90, 20);
		lblNewLabel_1.setText("자료수 0건");
		lblNewLabel_1.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
		
		
		
		btn_delete = new Button(composite_1, SWT.NONE);
		btn_delete.setLayoutData(new GridData(SWT.FILL, SWT.BOTTOM, false, false, 1, 1));
		btn_delete.setText("↓선택삭제");		
		
		Label label_19 = new Label(composite_1, SWT.NONE);
		btn_delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				deleteCategory();
			}
		});
		
		composite_2 = new Composite(composite, SWT.NONE);//테이블을 표시할 컴포지트,,,,
		GridLayout gl_composite_2 = new GridLayout(1, false);
		gl_composite_2.horizontalSpacing = 0;
		gl_composite_2.marginHeight = 0;
		gl_composite_2.marginWidth = 0;
		gl_composite_2.verticalSpacing = 0;
		composite_2.setLayout(gl_composite_2);
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_2.setBounds(0, 0, 64, 64);
		
		
		
		// SWT.MULTI lets the user select several rows, which deleteCategory removes in a single
		// DAO call.
		tableViewer = new GridTableViewer(composite_2, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		tableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				opendetail();
			}
		});
		// table is the Grid behind the viewer; its selection indices are used directly as
		// positions in the viewer's input list.
		table = tableViewer.getGrid();//grid table 생성
		table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table.setLinesVisible(true);//라인을 표시한다.
		table.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		table.setHeaderVisible(true);//테이블의 필드가 그대로 보이게 한다.
		
		//컬럼내에 위치하는 렌더에 색상을 변경
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();

		// One renderer instance is shared by every column header created in the loop below.
		myHeaderRender.setRGB(68,80,94);
		myHeaderRender.setFGC(1);
		new MyCellRenderer();
		
		// Creates one centred GridColumn per column_name entry, in order, so the column indices
		// line up with the row lists built by the search.
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(table, SWT.CENTER);
			
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
		}

		/*오픈 시 셋팅되는 쇼핑몰 리스트 */
		setShopCode();//쇼핑몰정보를 셋팅한다.
		
		// The label provider reads each cell as rowList.get(columnIndex), and the content provider
		// turns the List input into an array of those rows.
		tableViewer.setLabelProvider(new MyLableProvider());
		tableViewer.setContentProvider(new MyContentProvider());
		
		
	}

	//카테고리 삭제
	protected void deleteCategory() {
		// The grid indices double as input-list positions; this holds because the viewer has no
		// sorter or filter.
		int[] select=table.getSelectionIndices();
		
		List<List<String>> contents = new ArrayList<List<String>>();
		
		// Stops with a message when nothing is selected; an empty or null input table also lands
		// here, since it has no rows to select.
		if(select.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "파일을 선택하신후에 진행하여 주시기 바랍니다.");
			return;
		}
		List<List<String>> contents_target = (List<List<String>>) tableViewer.getInput();
			
		// Collects the full nine-value display rows, in selection order, as the data sent to
		// catinfoDelete.
		for (int i = 0; i < select.length; i++) {
			List<String> orgin = contents_target.get(select[i]);
			contents.add(orgin);
		}
		
		CategoryDao dao = new CategoryDao();
		
		try {
			dao.catinfoDelete(contents);
			// Running the search again after the delete reloads the table with the current
			// criteria; if the delete throws, the table is left as it was and only a stack trace
			// is printed.
			getSearchShoppingManager();
			
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	//카테고리 데이터 가져오기
	private void getCategoryDetail() {
		
	}

	//신규등록
	protected void openCategoryDetail() {
		// Index 0 is the "쇼핑몰선택" placeholder added by setShopCode, so registration requires a real
		// shop.
		if(cb_shopnm.getSelectionIndex() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰을 선택하고 진행하여 주시기 바랍니다.");
			return;
		}
		String shopnm = cb_shopnm.getText();
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			
			// Loads the shop master row by shop name; element 1 is compared against two shop codes
			// to choose the Auction detail dialog, and any other value opens the general detail
			// dialog.
			List<String> list = dao.getShopMstOneSelectAllList(shopnm);
			if(list.get(1).equals("shop00671") || list.get(1).equals("shop00681")) {

				// The null fourth argument is where opendetail passes an existing row, so here the
				// dialog opens without a selected record.
				ShoppingMallCategoryDetailAuction d = new ShoppingMallCategoryDetailAuction(getShell(), this, list, null, shopnm);//쇼핑몰 정보를 보내준다... 선택된 쇼핑몰명으로 찾자
				d.open();
						
			}else {

				
				ShoppingMallCategoryDetail d = new ShoppingMallCategoryDetail(getShell(), this, list,null, shopnm);//쇼핑몰 정보를 보내준다... 선택된 쇼핑몰명으로 찾자
				d.open();
								
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		
	}
	//날짜를 설정하는 함수,,,
	public String[] setDefaultDate(String data) {
		// days[0] supplies the end date and days[1] the start date; the switch below then
		// overrides the start (and for 어제 also the end) when the label matches a case.
		String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");//yyyyMMdd 형식의 날짜를 가져온다.
		// 년 월 일 구한다.
		int yearCurrnet = Integer.valueOf(days[0].substring(0, 4));//년
		int monCurrnet = Integer.valueOf(days[0].substring(4, 6));
		int dayCurrnet = Integer.valueOf(days[0].substring(6, 8));
		// 종료날짜
		dateTime_to.setYear(yearCurrnet);//종료값은 오늘을 기준으로 한다.
		// SWT DateTime months count from 0, so a parsed month of "03" (3) is set as 2; every
		// setMonth call in this method subtracts 1 for the same reason.
		dateTime_to.setMonth(monCurrnet - 1);
		dateTime_to.setDay(dayCurrnet);
		// 시작날짜
		int yearOff = Integer.valueOf(days[1].substring(0, 4));//년
		int monOff = Integer.valueOf(days[1].substring(4, 6));
		int dayOff = Integer.valueOf(days[1].substring(6, 8));
		dateTime_from.setYear(yearOff);
		dateTime_from.setMonth(monOff - 1);
		dateTime_from.setDay(dayOff);
		
		// An unknown label falls to default and keeps the range from days; the returned days array
		// never reflects the switch overrides.
		switch (data) {
		//오늘.
		case "오늘":
			// Only the start moves to today; the end keeps the value taken from days[0].
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat ("yyyyMMdd", Locale.KOREA);
			Date currentTime = new Date ();
			String mTime = mSimpleDateFormat.format(currentTime);
			
			dateTime_from.setYear (Integer.parseInt(mTime.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(mTime.substring(4, 6)) -1);
			dateTime_from.setDay(Integer.parseInt(mTime.substring(6, 8)));
			
			break;
			
		//어제.
		case "어제":
			// Yesterday is used for both ends, so the range covers one day;
			// getSearchShoppingManager later adds 00:00:00 and 23:59:59 to it.
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, -1);
			Date date = calendar.getTime();
			String aa = new SimpleDateFormat("yyyyMMdd").format(date);
			dateTime_from.setYear(Integer.parseInt(aa.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(aa.substring(4, 6)) -1);
			dateTime_from.setDay(Integer.parseInt(aa.substring(6, 8)));
			dateTime_to.setYear(Integer.parseInt(aa.substring(0, 4)));
			dateTime_to.setMonth(Integer.parseInt(aa.substring(4, 6)) -1);
			dateTime_to.setDay(Integer.parseInt(aa.substring(6, 8)));
			break;
			
			//1주일
		case "week1":
			// The start is seven calendar days before now; the end stays at days[0].
			Calendar calendar1 = Calendar.getInstance();
			calendar1.add(Calendar.DATE, -7);
			Date date1 = calendar1.getTime();
			String aa1 = new SimpleDateFormat("yyyyMMdd").format(date1);
			dateTime_from.setYear(Integer.parseInt(aa1.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(aa1.substring(4, 6)) -1);
			dateTime_from.setDay(Integer.parseInt(aa1.substring(6, 8)));

			break;
			
			//1개월
		case "month1":
			Calendar calendar2 = Calendar.getInstance();
			// Calendar.add on MONTH clamps the day when the target month is shorter; for example,
			// one month before March 31 gives the last day of February.
			calendar2.add(Calendar.MONTH, -1);
			Date date2 = calendar2.getTime();
			String aa2 = new SimpleDateFormat("yyyyMMdd").format(date2);
			dateTime_from.setYear(Integer.parseInt(aa2.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(aa2.substring(4, 6)) -1);
			dateTime_from.setDay(Integer.parseInt(aa2.substring(6, 8)));
			break;

			//3개월
		case "month3":
			Calendar calendar3 = Calendar.getInstance();
			calendar3.add(Calendar.MONTH, -3);
			Date date3 = calendar3.getTime();
			String aa3 = new SimpleDateFormat("yyyyMMdd").format(date3);
			dateTime_from.setYear(Integer.parseInt(aa3.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(aa3.substring(4, 6)) -1);
			dateTime_from.setDay(Integer.parseInt(aa3.substring(6, 8)));
			break;

			//6개월
		case "month6":
			Calendar calendar4 = Calendar.getInstance();
			calendar4.add(Calendar.MONTH, -6);
			Date date4 = calendar4.getTime();
			String aa4 = new SimpleDateFormat("yyyyMMdd").format(date4);
			dateTime_from.setYear(Integer.parseInt(aa4.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(aa4.substring(4, 6)) -1);
			dateTime_from.setDay(Integer.parseInt(aa4.substring(6, 8)));
			break;

		default:
			break;
		}
		
		return days;
	}

	//쇼핑몰 정보를 가져와 셋팅한다.
		private void setShopCode() {
			ShoppingMallDao dao = new ShoppingMallDao();
			List<List<String>> contents;
			// The placeholder is joined first, so after the split it becomes index 0 in both
			// combos, ahead of the shop names.
			String shop = "쇼핑몰선택,";  
			try {
								contents = dao.getShopDealTrade();//쇼핑몰 정보를 가져온다.
								for (List<String> list : contents) {
									// Element 1 of each trade row is taken as the shop name shown
									// in the combos.
									shop += list.get(1)+",";
								}
								
								// String.split drops the trailing empty string left by the final
								// comma, so no blank item is added; with no shops the combo holds
								// only the placeholder.
								cb_shopnm.setItems(shop.split(","));//쇼핑몰 정보를 셋팅한다.
								cb_shopnm.select(0);
								
								cb_choice.setItems(shop.split(","));
								cb_choice.select(0);
								
							} catch (Exception e) {
								e.printStackTrace();
							}
		}

	//검색 이벤트 발생 함수.,,,
	protected void getSearchShoppingManager() {
		List<List<String>> contents_tarket = new ArrayList<List<String>>();
		List<String> shoplist = new ArrayList<String>();
		
		int date = cb_date.getSelectionIndex();//일자 선택
		int result = cb_shopping.getSelectionIndex();//검색항목 선택
		String search = txt_search_condition.getText().trim();//검색어
		// The time suffixes widen the picked days to cover the start day from its first second
		// through the last second of the end day.
		String	prodFrom = YDMATimeUtil.getRoRddtDate(dateTime_from)+" 00:00:00";//시작 날짜
		String	prodTo = YDMATimeUtil.getRoRddtDate(dateTime_to)+" 23:59:59";//종료 날짜
		
		int shopcd = cb_choice.getSelectionIndex();//쇼핑몰 선택	
		
		int useyn = cb_useyn.getSelectionIndex();//사용여부 선택
		
		// The use-flag is checked before the search field, so when both are on index 0 only the
		// use-flag message appears.
		if(useyn == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "사용여부를 체크하신후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		if(result == 0 ) {
			MessageDialog.openInformation(getShell(), TITLE, "검색항목을 체크하신후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		ShoppingMallDao shopdao = new ShoppingMallDao();
		
		CategoryDao dao = new CategoryDao();
		try {
			// With no shop chosen, shoplist stays an empty list, not null, and is still passed to
			// the DAO.
			if(shopcd == 0){
				//쇼핑몰 정보를 선택하지 않고 검색할 경우 해당 함수로 자료를 가져온다.
			}else {
				//쇼핑몰 정보를 입력하고자 할 경우 해당함수로 넘어온다.
				shoplist = shopdao.getShopMstOneSelect(cb_choice.getText());
			}//쇼핑몰 정보 가져오는 곳.,,
			
			// All combo criteria reach the DAO as raw selection indices, so reordering any combo's
			// items changes the query.
			List<List<String>> contents = dao.getCategorySearchList(date, result, search, prodFrom, prodTo, shopcd, useyn, shoplist);
			
			// Clears the table and count so the rows from an earlier search are not left showing
			// next to the no-results message.
			if(contents.size() == 0 ) {
				MessageDialog.openInformation(getShell(), TITLE, "검색된 내용이 없습니다.");
				tableViewer.setInput(null);
				lblNewLabel_1.setText("자료수 0건");
				return;
			}
			
			// Keeps result fields 0 to 4 and 9 to 12 and drops fields 5 to 8, giving nine values
			// in column_name order; each DAO row therefore needs at least 13 entries.
			for (List<String> list : contents) {
				List<String> list_tarket = new ArrayList<String>();
				
				list_tarket.add(list.get(0));
				list_tarket.add(list.get(1));
				list_tarket.add(list.get(2));
				list_tarket.add(list.get(3));
				list_tarket.add(list.get(4));
				list_tarket.add(list.get(9));
				list_tarket.add(list.get(10));
				list_tarket.add(list.get(11));
				list_tarket.add(list.get(12));
				
				contents_tarket.add(list_tarket);
			}
						// Replaces the whole input, so indices from an earlier selection do not
						// carry over.
						tableViewer.setInput(contents_tarket);
						lblNewLabel_1.setText("자료수 "+contents_tarket.size()+"건");

			
		}catch(Exception e) {
			e.printStackTrace();
			// On any DAO or projection error, the table and count are cleared before the error
			// dialog is shown.
			tableViewer.setInput(null);
			lblNewLabel_1.setText("자료수 0건");
			MessageDialog.openError(getShell(), TITLE, "검색 중 오류가 발생하였습니다.");
		}
		
		
	}

	//카테고리 정보 클릭시 세부 내용 가져오기...
	protected void opendetail() {
		List<List<String>> contents = (List<List<String>>) tableViewer.getInput();
		// Takes the selected row's position in the input list; the same index mapping as
		// deleteCategory applies.
		List<String> uplist = contents.get(table.getSelectionIndex());//현재 선택한 행을 가져옴
		
		ShoppingMallDao dao = new ShoppingMallDao();
		
		try {
			List<String> list;
			// Row element 1 is the 쇼핑몰명 column, which serves as the key for loading the full shop
			// master row.
			list = dao.getShopMstOneSelectAllList(uplist.get(1));//쇼핑몰 명으로 쇼핑몰 정보 전부를 가져온다.
			// Chooses the dialog by the same two shop codes as openCategoryDetail, passing the
			// selected row so the dialog opens on an existing record and element 2 of the master
			// row as the shop name.
			if(list.get(1).equals("shop00671") || list.get(1).equals("shop00681")) {
				//폼을 오픈해서 자료를 셋팅해야 한다.
				ShoppingMallCategoryDetailAuction d = new ShoppingMallCategoryDetailAuction(getShell(), this, list, uplist, list.get(2));//상세 페이지 오픈//쇼핑몰명.

				d.open();
			}else {
				//폼을 오픈해서 자료를 셋팅해야 한다.
				ShoppingMallCategoryDetail d = new ShoppingMallCategoryDetail(getShell(), this, list, uplist, list.get(2));//상세 페이지 오픈
				d.open();
				
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Returns arrays as they are, turns collections into arrays, and gives an empty array for
	 * anything else, including the null used to clear the table.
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
	 * Cell text comes straight from the row list by column index; the null colours and image leave
	 * the grid's defaults in place.
	 */
	class MyLableProvider extends StyledCellLabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			List<String> rowContent = (List<String>) element;

			// Relies on every row holding at least as many entries as there are columns, which the
			// nine-value rows built by the search provide.
			value = rowContent.get(columnIndex);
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
