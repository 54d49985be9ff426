/*
 * Builds a shop-margin search screen: a filter bar of date range, use flag, shop and search-field
 * combos above a multi-select grid whose rows are List<String> records. A search reads the
 * filters, reloads the shared shopcheck code table, fetches rows through
 * DomesinShopDao.getMarginList and sets them as the viewer input. The label provider then reads
 * that input and shopcheck to render cells. New registration and double-click both open
 * ProductManagementDetail1 and search again once open() returns. Deleting sends the selected rows
 * to MarginListDelete and then searches again, and the shop combos are filled once at construction
 * by setShopCode.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;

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
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ShopMarginManager extends Composite {

	public static String ID = "com.qualevex.mlink.tot.command.ShopMarginManager.ID";
	public static String TITLE = "쇼핑몰마진관리";
	/**
	 * Each pair is header text and a width that the constructor parses with Integer.parseInt, so
	 * every width must be a decimal integer; a width of 0 gives a zero-width column. The order
	 * defines column indexes, and getColumnText reads rowContent.get(columnIndex), so each result
	 * row must hold at least these 16 values in the same order.
	 */
	String[][] column_name={{"코드","50"},{"쇼핑몰명","100"},{"제목","350"},{"쇼핑몰ID","150"},{"테스트용가격","100"}
	,{"판매자즉시할인","100"},{"할인율","100"},{"정액할인","100"},{"마진율","100"},{"수수료율","100"},{"마켓판매가","100"}
	,{"사용여부","0"},{"최초등록일","200"},{"최초수정자ID","0"},{"최종수정일","200"},{"최종수정자ID","0"}};
	
	int selectedRowNo=-1;
	private Text txt_search_condition;
	private Grid table;
	private Button btn_addition;
	GridTableViewer tableViewer;
	private Combo cb_shopping;
	private Label label_2;
	private Label label_3;
	private Label label;
	private Label label_4;
	private Combo cb_shopnm;
	private DateTime dateTime_to;
	private DateTime dateTime_from;
	private Label label_5;
	private Button today;
	private Button week1;
	private Button month1;
	private Button month3;
	private Button month6;
	private Label label_1;
	private Combo cb_choice;
	private Combo cb_useyn;
	Composite composite_2;
	Combo cb_date;
	ShopCombo scb_date;
	ShopCombo scb_shopping;
	ShopCombo scb_shopnm;
	ShopCombo scb_useyn;
	ShopCombo scb_choice;
	private Button btn_delete;
	Label lblNewLabel_1;
	/**
	 * Shop code table reloaded on every search; getColumnText matches index 1 of each entry and
	 * shows index 2 in column 1. It stays null until the first search runs.
	 */
	List<List<String>> shopcheck;
	
	public ShopMarginManager(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));
		
		Composite composite = new Composite(this, SWT.NONE);
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 0;
		composite.setLayout(gl_composite);
		
		Composite composite_1 = new Composite(composite, SWT.NONE);
		// Fifteen columns: every control below, the empty Labels included, takes cells in creation
		// order, so adding or removing a widget shifts every later control to a different cell.
		composite_1.setLayout(new GridLayout(15, false));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		lblNewLabel.setText("일 자");

		cb_date = new Combo(composite_1, SWT.NONE);
		cb_date.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// The combo's selected value, not its display text, is what getSearchShoppingManager
		// passes as the date field; INSERTDT is selected as the start.
		scb_date = new ShopCombo(cb_date);
		scb_date.add("등록일", "INSERTDT", 0);
		scb_date.add("수정일", "MODIFYDT", 1);
		scb_date.selectValue("INSERTDT");
	
		
		dateTime_from = new DateTime(composite_1, SWT.BORDER);
		dateTime_from.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		
		label_5 = new Label(composite_1, SWT.NONE);
		label_5.setText("~");
		
		dateTime_to = new DateTime(composite_1,SWT.BORDER);
		
		today = new Button(composite_1, SWT.NONE);
		today.setText("\uC624\uB298"); 
		today.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		today.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The key must match a switch case in setDefaultDate exactly; this button uses the
				// Korean key while the other range buttons use English ones.
				setDefaultDate("오늘");
			}
		});
		
		week1 = new Button(composite_1, SWT.NONE);
		week1.setText("1\uC8FC\uC77C"); 
		week1.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		week1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("week1");
			}
		});
		
		month1 = new Button(composite_1, SWT.NONE);
		month1.setText("1\uAC1C\uC6D4"); 
		month1.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		month1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month1");
			}
		});
		
		month3 = new Button(composite_1, SWT.NONE);
		month3.setText("3\uAC1C\uC6D4"); 
		month3.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		month3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month3");
			}
		});
		
		month6 = new Button(composite_1, SWT.NONE);
		month6.setText("6\uAC1C\uC6D4"); 
		month6.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		month6.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month6");
			}
		});
		
		// The first row so far takes 13 cells (1+1+4+1+1 plus five buttons); these two labels fill
		// cells 14 and 15, so the next label starts row two.
		label = new Label(composite_1, SWT.NONE);
		
		label_4 = new Label(composite_1, SWT.NONE);
		
		label_1 = new Label(composite_1, SWT.NONE);
		label_1.setText("선택사항");
		
		cb_choice = new Combo(composite_1, SWT.NONE);
		cb_choice.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		// Placeholder only; setShopCode replaces the items with the same placeholder followed by
		// the shop names, keeping index 0 as the no-shop-filter choice for the search.
		cb_choice.setItems(new String[] {"쇼핑몰선택"});
		cb_choice.select(0);
		scb_choice = new ShopCombo(cb_choice);
		
		
		cb_useyn = new Combo(composite_1, SWT.NONE);
		cb_useyn.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		scb_useyn = new ShopCombo(cb_useyn);
		scb_useyn.add("사용여부", "",0);
		scb_useyn.add("사용중", "Y",1);
		scb_useyn.add("미사용", "N",2);
		// Searches start filtered to Y; the first item's empty value is passed to the search as it
		// is.
		scb_useyn.selectValue("Y");
		
		// Row two so far uses 8 cells (label, 3-cell combo, 4-cell combo); these seven fillers
		// complete its 15 so the search-field label starts row three.
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		
		label_2 = new Label(composite_1, SWT.NONE);
		label_2.setText("검색항목");
		
		cb_shopping = new Combo(composite_1, SWT.NONE);
		cb_shopping.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		scb_shopping = new ShopCombo(cb_shopping);
		scb_shopping.add("조건선택", "",0);
		scb_shopping.add("제목", "TITLE",1);
		scb_shopping.add("마켓판매가코드", "MARGINSEQ",2);
		scb_shopping.selectValue("");
		
		txt_search_condition = new Text(composite_1, SWT.BORDER);
		txt_search_condition.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 6, 1));
		
		Button btn_search = new Button(composite_1, SWT.NONE);
		btn_search.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btn_search.setToolTipText("찾기");
		btn_search.setText("검색");
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_search.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getSearchShoppingManager();
			}
		});
		
		// Row three holds 12 cells (1+3+6+2), so three of these fillers close it and the fourth
		// takes the first cell of row four, placing cb_shopnm in its second and third cells.
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		
		cb_shopnm = new Combo(composite_1, SWT.NONE);
		cb_shopnm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		
		btn_addition = new Button(composite_1, SWT.NONE);
		btn_addition.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
		btn_addition.setText("\uC2E0\uADDC\uB4F1\uB85D");
		btn_addition.setToolTipText("\uC2E0\uADDC\uB4F1\uB85D\uD558\uAE30");
		btn_addition.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/upload.gif"));
		btn_addition.setBackground(SWTResourceManager.getColor(SWT.COLOR_RED));
		btn_addition.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				openCategoryDetail();
				
			}

		});
		
		// Row four holds one filler, the 2-cell shop combo and the 5-cell button; these seven
		// fillers bring it to 15.
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		
		
		// Spans 13 cells, so with the delete button and one trailing filler the fifth row is full.
		// composite_3 has no layout, which is why the count label inside is placed with setBounds.
		Composite composite_3 = new Composite(composite_1, SWT.NONE);
		composite_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 13, 1));
		
		lblNewLabel_1 = new Label(composite_3, SWT.NONE);
		lblNewLabel_1.setBounds(0, 10, 90, 20);
		lblNewLabel_1.setText("자료수 0건");
		lblNewLabel_1.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
		btn_delete = new Button(composite_1, SWT.NONE);
		btn_delete.setLayoutData(new GridData(SWT.FILL, SWT.BOTTOM, false, false, 1, 1));
		btn_delete.setText("↓선택삭제");
		new Label(composite_1, SWT.NONE);
		btn_delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				deleteCategory();
					
			}

		});
		
		composite_2 = new Composite(composite, SWT.NONE);
		GridLayout gl_composite_2 = new GridLayout(1, false);
		gl_composite_2.horizontalSpacing = 0;
		gl_composite_2.marginHeight = 0;
		gl_composite_2.marginWidth = 0;
		gl_composite_2.verticalSpacing = 0;
		composite_2.setLayout(gl_composite_2);
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_2.setBounds(0, 0, 64, 64);
		
		// SWT.MULTI allows several selected rows, which deleteCategory sends together; opendetail
		// uses only the first selected index.
		tableViewer = new GridTableViewer(composite_2, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		tableViewer.addDoubleClickListener(new IDoubleClickListener() {

		
		@Override
		public void doubleClick(DoubleClickEvent event) {
			opendetail();
			}
		});
		table = tableViewer.getGrid();
		table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table.setLinesVisible(true);
		table.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table.setHeaderVisible(true);
		
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);	
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		
		new MyCellRenderer();
		
		// One GridColumn per column_name entry in array order; that position is the columnIndex
		// the label provider receives.
		for(int i=0;i<column_name.length;i++){
			String[] column = column_name[i];
			
			GridColumn tableViewerColumn_x = new GridColumn(table, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
		}
		
		// Fills both shop combos before any search can run; the grid stays empty until a search
		// sets the input.
		setShopCode();
	
		
		tableViewer.setLabelProvider(new MyLableProvider());
		tableViewer.setContentProvider(new MyContentProvider());
		
	}
	/**
	 * Selection indices are looked up directly in the viewer input, which holds because
	 * MyContentProvider returns the input in its own order and no sorter or filter is set here.
	 * The rows go to MarginListDelete and a fresh search reloads the grid; any exception is only
	 * printed, leaving the grid unchanged.
	 */
	protected void deleteCategory() {
		int[] select = table.getSelectionIndices();
		List<List<String>> contents = new ArrayList<List<String>>();
		// With nothing selected, an empty grid included, nothing is sent to the DAO.
		if(select.length == 0){
			MessageDialog.openInformation(getShell(), TITLE, "파일을 선택하신후에 진행하여 주시기 바랍니다.");
			return;
		}
		@SuppressWarnings("unchecked")
	    List<List<String>> contents_target = (List<List<String>>)tableViewer.getInput();
		for(int i=0;i<select.length;i++){
			List<String> orgin = contents_target.get(select[i]);
			contents.add(orgin);
		}
		try {
			DomesinShopDao.get().MarginListDelete(contents);
			getSearchShoppingManager();
		} catch (Exception e) {e.printStackTrace();
		}
	}
	/**
	 * Opens ProductManagementDetail1 for a new record, passing null where opendetail passes the
	 * chosen row, then searches again once open() returns. Index 0 is the placeholder that
	 * setShopCode puts first, so choosing it stops here with a message.
	 */
	protected void openCategoryDetail() {
			int index = cb_shopnm.getSelectionIndex();
			if(index == 0){
				MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰을 선택하고 진행하여 주시기 바랍니다.");
				return;
			}
			String shopnm = cb_shopnm.getText();
			ShoppingMallDao dao = new ShoppingMallDao();
		
			try {
				dao.getShopMstOneSelectAllList(shopnm);
				ProductManagementDetail1 d = new ProductManagementDetail1(getShell(),this,shopnm,null);
				d.open();
				getSearchShoppingManager();
			} catch (Exception e) {e.printStackTrace();
		
			}
		}

	/**
	 * Sets dateTime_to from days[0] and dateTime_from from days[1] of getZMonthDiffDay(-1,
	 * "yyyyMMdd"), then, for a recognised key, moves only dateTime_from back from now by the
	 * chosen span. An unknown key keeps the days[1] start, and a null key throws
	 * NullPointerException from the string switch. Returns days as received; the button listeners
	 * ignore it.
	 */
	public String[] setDefaultDate(String data) {
		String[] days = YDMATimeUtil.getZMonthDiffDay(-1,"yyyyMMdd");
		// Characters 0-4, 4-6 and 6-8 are year, month and day; SWT DateTime months run 0 to 11,
		// hence monCurrnet-1 below.
		int yearCurrnet = Integer.valueOf(days[0].substring(0,4));
		int monCurrnet = Integer.valueOf(days[0].substring(4,6));
		int dayCurrnet = Integer.valueOf(days[0].substring(6,8));
		dateTime_to.setYear(yearCurrnet);
		dateTime_to.setMonth(monCurrnet-1);
		dateTime_to.setDay(dayCurrnet);
		
		int yearOff = Integer.valueOf(days[1].substring(0,4));
		int monOff = Integer.valueOf(days[1].substring(4,6));
		int dayOff = Integer.valueOf(days[1].substring(6,8));
		dateTime_from.setYear(yearOff);
		dateTime_from.setMonth(monOff);
		dateTime_from.setDay(dayOff);
		
		
		switch(data){	
		// This key makes the range end at days[0] and start on the current date.
		case "오늘" : 	SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat ( "yyyyMMdd", Locale.KOREA );
						Date currentTime = new Date();
						String mTime = mSimpleDateFormat.format(currentTime);
						
						dateTime_from.setYear(Integer.parseInt(mTime.substring(0,4)));
						dateTime_from.setMonth(Integer.parseInt(mTime.substring(4,6))-1);
						dateTime_from.setDay(Integer.parseInt(mTime.substring(6,8)));
			
				 break;
		case "week1" : 
				 Calendar calendar = Calendar.getInstance();
				 // Calendar.add crosses month and year boundaries: from the 3rd of a month, seven
				 // days back is the 24th to 27th of the previous month depending on its length.
				 calendar.add(Calendar.DATE, -7);
				 Date weekAgo = calendar.getTime();	
				 String weekAgoYmd = (new SimpleDateFormat("yyyyMMdd")).format(weekAgo);
				 dateTime_from.setYear(Integer.parseInt(weekAgoYmd.substring(0,4)));
				 dateTime_from.setMonth(Integer.parseInt(weekAgoYmd.substring(4,6))-1);
				 dateTime_from.setDay(Integer.parseInt(weekAgoYmd.substring(6,8)));
				 break;
		case "month1" : 
				 Calendar calendar2 = Calendar.getInstance();
				 // Month arithmetic clamps the day: from the 31st, one month back into a 30-day
				 // month gives the 30th.
				 calendar2.add(Calendar.MONTH, -1);
				 Date monthAgo = calendar2.getTime();	
				 String monthAgoYmd = (new SimpleDateFormat("yyyyMMdd")).format(monthAgo);
				 dateTime_from.setYear(Integer.parseInt(monthAgoYmd.substring(0,4)));
				 dateTime_from.setMonth(Integer.parseInt(monthAgoYmd.substring(4,6))-1);
				 dateTime_from.setDay(Integer.parseInt(monthAgoYmd.substring(6,8)));
				break;
		case "month3" :
				 Calendar calendar3 = Calendar.getInstance();
				 calendar3.add(Calendar.MONTH, -3);
				 Date threeMonthsAgo = calendar3.getTime();	
				 String threeMonthsAgoYmd = (new SimpleDateFormat("yyyyMMdd")).format(threeMonthsAgo);
				 dateTime_from.setYear(Integer.parseInt(threeMonthsAgoYmd.substring(0,4)));
				 dateTime_from.setMonth(Integer.parseInt(threeMonthsAgoYmd.substring(4,6))-1);
				 dateTime_from.setDay(Integer.parseInt(threeMonthsAgoYmd.substring(6,8)));
				 break;
		case "month6" :
				 Calendar calendar4 = Calendar.getInstance();
				 calendar4.add(Calendar.MONTH, -6);
				 Date sixMonthsAgo = calendar4.getTime();	
				 String sixMonthsAgoYmd = (new SimpleDateFormat("yyyyMMdd")).format(sixMonthsAgo);
				 dateTime_from.setYear(Integer.parseInt(sixMonthsAgoYmd.substring(0,4)));
				 dateTime_from.setMonth(Integer.parseInt(sixMonthsAgoYmd.substring(4,6))-1);
				 dateTime_from.setDay(Integer.parseInt(sixMonthsAgoYmd.substring(6,8)));
			   	 break;
		
		}
		return days;
	}
	/**
	 * Builds one comma-separated string, placeholder first, then index 1 of each getShopDealTrade
	 * row, and splits it into both combos, so both lists share the same positions. String.split
	 * drops the empty item after the final comma, and a shop name containing a comma becomes two
	 * items. If the DAO throws, the combos are untouched: cb_choice keeps its constructor
	 * placeholder and cb_shopnm stays empty.
	 */
	private void setShopCode() {
		ShoppingMallDao dao = new ShoppingMallDao();
		String shop = "쇼핑몰선택,";
		try {
			List<List<String>> contents = dao.getShopDealTrade();
			 for(List<String> list : contents){
				 shop = shop+list.get(1)+",";
			 }
		cb_shopnm.setItems(shop.split(","));
		cb_shopnm.select(0);
		cb_choice.setItems(shop.split(","));
		cb_choice.select(0);
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * Collects every filter, reloads shopcheck, resolves the shop list for a chosen shop, and
	 * replaces the grid input with getMarginList's rows. shopcheck is assigned before setInput, so
	 * the label provider never renders new rows without a current code table. On an exception the
	 * previous rows and count stay on screen.
	 */
	protected void getSearchShoppingManager() {
		ShoppingMallDao shopdao = new ShoppingMallDao();
		List<List<String>> contents = new ArrayList<List<String>>();
		List<String> shoplist = new ArrayList<>();
		
		
		String date = scb_date.getSelectionValue();
		String shopping = scb_shopping.getSelectionValue();
		
		// Whole-day bounds: the start gets 00:00:00 and the end 23:59:59, so both selected dates
		// are included in full.
		String prodFrom = YDMATimeUtil.getRoRddtDate(dateTime_from) + " 00:00:00";
		String prodTo =  YDMATimeUtil.getRoRddtDate(dateTime_to) + " 23:59:59";
		
		
		String useyn = scb_useyn.getSelectionValue();
		String search =  txt_search_condition.getText().trim();
		
		// Index 0 is the placeholder and means no shop filter: shoplist stays empty and 0 is
		// passed as shopcd.
		int shopcd = cb_choice.getSelectionIndex();
		try {
			
			//쇼핑몰코드
			shopcheck = shopdao.getShopCodeAllList();
				
			if(shopcd!=0){
				
				shoplist = shopdao.getShopMstOneSelect(cb_choice.getText());
			}
			contents = DomesinShopDao.get().getMarginList(date,shopping,search,prodFrom,prodTo,shopcd,useyn,shoplist);
				
				// An empty result clears the grid through setInput(null), which MyContentProvider
				// turns into an empty array, and resets the count label.
				if(contents.size() == 0 ){MessageDialog.openInformation(getShell(), TITLE, "검색된 내용이 없습니다.");
				tableViewer.setInput(null);
				lblNewLabel_1.setText("자료수 0건");
				return;
				}
			tableViewer.setInput(contents);
			lblNewLabel_1.setText("자료수 "+contents.size()+"건");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * The first selected index picks the row from the viewer input, and the shop name comes from
	 * cb_shopnm rather than from the row. After open() returns the search runs again to show
	 * changes; exceptions are only printed.
	 */
	protected void opendetail() {
			@SuppressWarnings("unchecked")
			List<List<String>> contents =(List<List<String>>) tableViewer.getInput();
			List<String> uplist = contents.get(table.getSelectionIndex());
			ShoppingMallDao dao = new ShoppingMallDao();
			try {
				String shopnm = cb_shopnm.getText();
				dao.getShopMstOneSelectAllList(shopnm);
				ProductManagementDetail1 d = new ProductManagementDetail1(getShell(),this,shopnm,uplist);
				d.open();
				getSearchShoppingManager();
			} catch (Exception e) {e.printStackTrace();
			}
	}
	
	/**
	 * Arrays come back as they are and collections as toArray in iteration order; anything else,
	 * null included, yields an empty array, which is how a null input clears the grid.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider{
		
		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			}else if (inputElement instanceof Collection<?>) {
				return ((Collection<?>) inputElement).toArray();
			}else{
				return new Object[0];
			}
		}
	}
	
	class MyLableProvider extends StyledCellLabelProvider implements ITableLabelProvider, ITableColorProvider{

		/**
		 * Returning null here and from both colour methods keeps the grid's default image and
		 * colours.
		 */
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			@SuppressWarnings("unchecked")
			List<String> rowContent = (List<String>) element;
			
			// Cell text is the row value at the column's position, so a row shorter than
			// column_name throws IndexOutOfBoundsException.
			value = rowContent.get(columnIndex);
			
			// Column 1 holds a shop code and is replaced by index 2 of the shopcheck entry whose
			// index 1 matches. The loop does not stop at a match, so the last matching entry wins,
			// and with no match the raw code is shown. For example, a row with A01 at index 1 and
			// an entry [x, A01, Mall A] shows Mall A.
			if(columnIndex==1){
				
				for(List<String> nm : shopcheck){
			
					if(nm.get(1).equals(rowContent.get(1))){
						
						value = nm.get(2);
					}
				}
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
		
	}
}
