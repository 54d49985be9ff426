/*
 * Builds an SWT screen that lists stock moves between storage locations and shows the lines of the
 * chosen move. The constructor lays out a filter bar above a vertical sash that holds a master
 * grid and a detail grid. The filter bar has a brand combo, a move-date range with quick-range
 * buttons, a search option and a text field. At start it loads brands, sets the range to one week
 * back and runs a first search. searchMoveMst fills the master grid from HousingDao, and selecting
 * a row calls getMoveDtl, which fills the detail grid and opens the lower pane. A double-click
 * opens LocationMoveDialog with that row's lines, and the new-entry button opens it with null;
 * selectedMoveMst and the brand combo's selection are shared across these steps.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.common.YMDAResourceManager;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.HousingDao;
import com.qualevex.mlink.tot.data.dao.MoveWareDto;
import com.qualevex.mlink.tot.data.dao.WarehouseDao;
import com.qualevex.mlink.tot.data.dao.WarehouseDto;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Extends Composite so it can sit in any parent. All widgets are built in the constructor, and
 * both grids read their rows through the inner provider classes below.
 */
public class LocationMoveManager extends Composite {

	public static String ID = "com.qualevex.mlink.tot.command.LocationMoveManager.ID";
	/**
	 * Master grid columns as {header, width} pairs. The width text goes through Integer.parseInt
	 * in the constructor, so it must be numeric. Each row's array index is the columnIndex that
	 * MyLableProvider switches on, so reordering here needs the same change there.
	 */
	String[][] column_name = { { "No.", "65" }, { "이동일자", "140" }, { "일련번호", "80" }, { "상품코드", "200" }, { "I", "30" }, { "상품명", "450" },
			{ "창고", "100" }, { "랙위치", "90" }, { "층", "90" }, { "셀", "90" }, { "이동수량", "160" }

	};

	/**
	 * Detail grid columns in the same {header, width} form. Their order must match the cases of
	 * MyLableProvider_dtl: 0 is the line sequence, 1–4 the old location, 5–8 the new location and
	 * 9 the quantity.
	 */
	String[][] column_name_product = { { "No.", "65" }, { "창고", "100" }, { "랙위치", "90" }, { "층", "90" }, { "셀", "90" }, { "이동창고", "100" },
			{ "이동 랙위치", "90" }, { "이동 층", "90" }, { "이동 셀", "90" }, { "이동수량", "160" }

	};
	/**
	 * Title shown on every notice and error dialog of this screen.
	 */
	public static String TITLE = "LOC이동";
	int SASH_Up = 70;
	int SASH_DN = 30;

	SashForm sashForm;
	Composite composite_table_housing;
	Grid table_movemst;
	public GridTableViewer tableViewer_movemst;
	public GridTableViewer tableViewer_movedtl;
	Button btn_defaultDate;
	DateTime dateTime_movedt_from;
	DateTime dateTime_movedt_to;
	Label lb_movedt;
	Text txt_realdt;
	Text txt_plandt;
	Text txt_totalcntBefore;
	Text txt_totalcntAfter;
	private Button today;
	private Button week1;

	private Button currentmonth;

	private Button month1;

	private Button month3;

	Button btn_choice;
	Combo combo_gubun_dtl;

	Button btn_addProdcd;
	Text txt_search_condition;
	Combo cb_option;
	Combo cb_brands;
	/**
	 * Wraps cb_brands; the code treats -1 from getSelectionValue as no brand chosen, and each
	 * query path checks for it.
	 */
	BrandCombo bcb_brands;

	Map<String, List<WarehouseDto>> housingWaresMap = new HashMap<String, List<WarehouseDto>>();

	/**
	 * Master row whose lines are shown in the detail grid; getMoveDtl sets it, and searchMoveMst
	 * and addNewMove reset it to null.
	 */
	MoveWareDto selectedMoveMst;

	private String img_path = "";

	/**
	 * Create the composite.
	 */

	public LocationMoveManager(Composite parent, int style) {
		super(parent, style);
		// FillLayout lets the single inner composite take the whole area of this control.
		setLayout(new FillLayout(SWT.HORIZONTAL));

		Composite composite = new Composite(this, SWT.NONE);
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 0;
		composite.setLayout(gl_composite);

		Composite composite_1 = new Composite(composite, SWT.NONE);
		// The first row holds the brand label (1 cell), the combo spanning 4 cells and 13 blank
		// labels, 18 cells in all, so the date label starts the second row.
		GridLayout gl_composite_1 = new GridLayout(18, false);
		composite_1.setLayout(gl_composite_1);
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_composite_1.heightHint = 61;
		composite_1.setLayoutData(gd_composite_1);

		Label lblNewLabel_1_1 = new Label(composite_1, SWT.NONE);
		lblNewLabel_1_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_1_1.setText("화주사(회사)");

		cb_brands = new Combo(composite_1, SWT.NONE);
		cb_brands.setItems(new String[] { "회사선택" });
		GridData gd_combo_Brands = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gd_combo_Brands.widthHint = 193;
		cb_brands.setLayoutData(gd_combo_Brands);
		cb_brands.select(0);

		bcb_brands = new BrandCombo(cb_brands);

		// Blank fillers that complete the first 18-cell row.
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);

		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel.setText("LOC이동일자");

		// Start and end of the move-date range; setDefaultDate fills both, and searchMoveMst reads
		// them through YDMATimeUtil.getOrddtDate.
		dateTime_movedt_from = new DateTime(composite_1, SWT.BORDER);

		Label lblNewLabel_4 = new Label(composite_1, SWT.NONE);
		lblNewLabel_4.setText("~");

		dateTime_movedt_to = new DateTime(composite_1, SWT.BORDER);

		// Each quick-range button passes a key matched by the switch in setDefaultDate; the key
		// only changes the start date.
		today = new Button(composite_1, SWT.NONE);
		today.setText("오늘");
		today.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("오늘");
			}
		});

		week1 = new Button(composite_1, SWT.NONE);
		week1.setText("1주일");
		week1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("week1");
			}
		});

		currentmonth = new Button(composite_1, SWT.NONE);
		currentmonth.setText("당월");
		currentmonth.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("currentmonth");
			}
		});

		month1 = new Button(composite_1, SWT.NONE);
		month1.setText("1개월");
		month1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month1");
			}
		});

		month3 = new Button(composite_1, SWT.NONE);
		month3.setText("3개월");
		month3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month3");
			}
		});

		// Index 0 searches by product code and index 1 by product name. The index itself is passed
		// to getMoveMstByOption, so the item order is part of the query.
		ComboViewer comboViewer = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_option = comboViewer.getCombo();
		cb_option.setItems(new String[] { "상품코드", "상품명" });
		cb_option.select(1);

		txt_search_condition = new Text(composite_1, SWT.BORDER);
		txt_search_condition.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				// Switches the shell's IME input mode each time the field gains focus.
				txt_search_condition.getShell().setImeInputMode(20);
			}
		});
		txt_search_condition.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				// Both the main Enter key and the keypad Enter key run the search, with the text
				// trimmed first so surrounding spaces never reach the query.
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					searchMoveMst(txt_search_condition.getText().trim());
				}
			}
		});
		GridData gd_txt_search_condition = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_txt_search_condition.heightHint = 17;
		gd_txt_search_condition.widthHint = 250;
		txt_search_condition.setLayoutData(gd_txt_search_condition);
		txt_search_condition.setBounds(0, 0, 73, 26);

		Button btn_search_option = new Button(composite_1, SWT.NONE);
		GridData gd_btn_search_option = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_search_option.heightHint = 25;
		btn_search_option.setLayoutData(gd_btn_search_option);
		btn_search_option.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				searchMoveMst(txt_search_condition.getText().trim());
			}
		});
		btn_search_option.setBounds(0, 0, 93, 30);
		btn_search_option.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));

		// Runs the same search as the search button, using the current text and date range.
		Button btn_all = new Button(composite_1, SWT.NONE);
		GridData gd_btn_all = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_all.heightHint = 25;
		gd_btn_all.widthHint = 95;
		btn_all.setLayoutData(gd_btn_all);
		btn_all.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				searchMoveMst(txt_search_condition.getText().trim());
			}
		});
		btn_all.setText("전체보기");
		btn_all.setToolTipText("전체보기");
		btn_all.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N카테고리.png"));

		Button btn_addList = new Button(composite_1, SWT.NONE);
		GridData gd_btn_addList = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_addList.heightHint = 25;
		gd_btn_addList.widthHint = 95;
		btn_addList.setLayoutData(gd_btn_addList);
		btn_addList.setText("신규등록");
		btn_addList.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		btn_addList.setToolTipText("신규내역서등록");

		// Four blanks pad the second row: the label, two dates, the tilde, five range buttons, the
		// option combo, the text field and three buttons come to 14 cells, and 4 more make 18.
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		btn_addList.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				insertProdcd();
			}
		});

		sashForm = new SashForm(composite, SWT.VERTICAL);
		GridData gd_sashForm = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 3);
		gd_sashForm.heightHint = 636;
		sashForm.setLayoutData(gd_sashForm);

		composite_table_housing = new Composite(sashForm, SWT.NONE);
		composite_table_housing.setBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
		GridLayout gl_composite_table_housing = new GridLayout(1, false);
		gl_composite_table_housing.verticalSpacing = 0;
		gl_composite_table_housing.marginWidth = 0;
		gl_composite_table_housing.marginHeight = 0;
		composite_table_housing.setLayout(gl_composite_table_housing);
		composite_table_housing.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_table_housing.setBounds(0, 0, 64, 64);

		tableViewer_movemst = new GridTableViewer(composite_table_housing,
				SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		// Any selection change loads the selected row's lines into the detail grid.
		tableViewer_movemst.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				getMoveDtl();
			}
		});
		// A double-click opens the dialog with the row's existing lines instead of an empty one.
		tableViewer_movemst.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				viewMoveWareUI();
			}
		});
		table_movemst = tableViewer_movemst.getGrid();
		// Auto height lets rows grow to fit their content, such as the image column.
		table_movemst.setAutoHeight(true);
		table_movemst.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table_movemst.setLinesVisible(true);
		table_movemst.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table_movemst.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table_movemst.setHeaderVisible(true);

		Composite composite_2 = new Composite(sashForm, SWT.NONE);
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout gl_composite_2 = new GridLayout(1, false);
		gl_composite_2.verticalSpacing = 3;
		gl_composite_2.marginWidth = 0;
		gl_composite_2.marginHeight = 0;
		composite_2.setLayout(gl_composite_2);

		Composite composite_4 = new Composite(composite_2, SWT.NONE);
		composite_4.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_4.setBounds(0, 0, 64, 64);
		GridLayout gl_composite_4 = new GridLayout(1, false);
		gl_composite_4.marginWidth = 0;
		gl_composite_4.marginHeight = 0;
		composite_4.setLayout(gl_composite_4);

		tableViewer_movedtl = new GridTableViewer(composite_4,
				SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		Grid table_movedtl = tableViewer_movedtl.getGrid();
		table_movedtl.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table_movedtl.setLinesVisible(true);
		table_movedtl.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table_movedtl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table_movedtl.setHeaderVisible(true);

		// The detail pane starts at weight 0, so it stays hidden until toggleSash(true) runs.
		sashForm.setWeights(new int[] { 338, 0 });

		// Both grids use the same content provider type, so setInput may be given a List, an array
		// or null.
		tableViewer_movemst.setContentProvider(new MyContentProvider());

		tableViewer_movemst.setLabelProvider(new MyLableProvider());

		tableViewer_movedtl.setContentProvider(new MyContentProvider());

		tableViewer_movedtl.setLabelProvider(new MyLableProvider_dtl());

		// One header renderer instance is shared by every column of both grids.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);

		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(table_movemst, SWT.CENTER);
			// The column's index is stored as its widget data.
			tableViewerColumn_x.setData(i);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			// Column 5 holds the product name and gets a left-aligned renderer; the other columns
			// stay centered.
			if (i == 5) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		for (int i = 0; i < column_name_product.length; i++) {
			String[] column = column_name_product[i];
			GridColumn tableViewerColumn_x = new GridColumn(table_movedtl, SWT.CENTER);
			tableViewerColumn_x.setData(i);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
		}

		// Order matters here. Brands must load before the search, because searchMoveMst stops with
		// a notice when no brand is selected. initOption must also set the range before the search
		// reads the dates.
		setBrandNameCheck();
		initOption();
		searchMoveMst(txt_search_condition.getText().trim());

	}

	/**
	 * Fills the brand combo from the session's brand list and selects entry 1. It then stores the
	 * selected brand's warehouses in the session through WarehouseDao. Failures are only printed,
	 * which leaves the combo as far as it got.
	 */
	private void setBrandNameCheck() {
		try {

			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			for (BrandsDto list : contents) {
				bcb_brands.add(list.getBrandnm(), list.getBrandcd(), list.getDspseq());
			}
			bcb_brands.selectIdex(1);
			int brandcd = bcb_brands.getSelectionValue();
			YDMASessonUtil.setWarecodelist(WarehouseDao.get().getWaresByAll(brandcd));

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// Shows the detail table when flag is true, otherwise hides it
	void toggleSash(boolean flag) {
		// Weights are relative: 70/30 gives the detail grid three tenths of the height, and 100/0
		// collapses it.
		int up, dn;
		if (flag) {
			up = 70;
			dn = 30;
			sashForm.setWeights(new int[] { up, dn });
		} else {
			up = 100;
			dn = 0;
			sashForm.setWeights(new int[] { up, dn });
		}
	}

	/**
	 * Clears the current master choice and empties the detail grid while opening the lower pane.
	 * With no brand chosen, it only shows a notice and changes nothing.
	 */
	void addNewMove() {
		if (bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}

		selectedMoveMst = null;
		toggleSash(true);
		tableViewer_movedtl.setInput(null);
	}

	/**
	 * The start-up range key is one week back.
	 */
	public void initOption() {

		setDefaultDate("week1");

	}

	/**
	 * Sets the end date from days[0] and a base start date from days[1], both from
	 * YDMATimeUtil.getZMonthDiffDay(-1, ...). The key then overrides the start. An unknown key
	 * keeps the base start, and a null key throws in the string switch. Returns the utility's
	 * pair.
	 */
	public String[] setDefaultDate(String data) {

		String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");

		// Each part is cut by position from a yyyyMMdd string: characters 0–4 are the year, 4–6
		// the month and 6–8 the day.
		int yearCurrnet = Integer.valueOf(days[0].substring(0, 4));
		int monCurrnet = Integer.valueOf(days[0].substring(4, 6));
		int dayCurrnet = Integer.valueOf(days[0].substring(6, 8));
		dateTime_movedt_to.setYear(yearCurrnet);
		// DateTime months run 0–11, so month text "03" parses to 3 and is set as 2.
		dateTime_movedt_to.setMonth(monCurrnet - 1);
		dateTime_movedt_to.setDay(dayCurrnet);
		int yearOff = Integer.valueOf(days[1].substring(0, 4));
		int monOff = Integer.valueOf(days[1].substring(4, 6));
		int dayOff = Integer.valueOf(days[1].substring(6, 8));
		dateTime_movedt_from.setYear(yearOff);
		dateTime_movedt_from.setMonth(monOff);
		dateTime_movedt_from.setDay(dayOff);
		switch (data) {
		// Start becomes the current day, taken from a new Date formatted with the Korea locale.
		case "오늘":
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
			Date currentTime = new Date();
			String mTime = mSimpleDateFormat.format(currentTime);
			dateTime_movedt_from.setYear(Integer.parseInt(mTime.substring(0, 4)));
			dateTime_movedt_from.setMonth(Integer.parseInt(mTime.substring(4, 6)) - 1);
			dateTime_movedt_from.setDay(Integer.parseInt(mTime.substring(6, 8)));
			break;
		// Calendar subtracts seven days and rolls the month and year back when needed.
		case "week1":
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, -7);
			Date date = calendar.getTime();
			String aa = new SimpleDateFormat("yyyyMMdd").format(date);
			dateTime_movedt_from.setYear(Integer.parseInt(aa.substring(0, 4)));
			dateTime_movedt_from.setMonth(Integer.parseInt(aa.substring(4, 6)) - 1);
			dateTime_movedt_from.setDay((Integer.parseInt(aa.substring(6, 8))));
			break;
		// Start becomes day 1 of the current month.
		case "currentmonth":
			mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
			currentTime = new Date();
			mTime = mSimpleDateFormat.format(currentTime);
			dateTime_movedt_from.setYear(Integer.parseInt(mTime.substring(0, 4)));
			dateTime_movedt_from.setMonth(Integer.parseInt(mTime.substring(4, 6)) - 1);
			dateTime_movedt_from.setDay(1);
			break;
		// Calendar.add with MONTH keeps the day where it can and clamps it otherwise, so day 31
		// minus one month becomes day 30 when the earlier month has 30 days.
		case "month1":
			calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, -1);
			date = calendar.getTime();
			aa = new SimpleDateFormat("yyyyMMdd").format(date);
			dateTime_movedt_from.setYear(Integer.parseInt(aa.substring(0, 4)));
			dateTime_movedt_from.setMonth(Integer.parseInt(aa.substring(4, 6)) - 1);
			dateTime_movedt_from.setDay((Integer.parseInt(aa.substring(6, 8))));
			break;
		// Same steps as month1, with three months back.
		case "month3":
			calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, -3);
			date = calendar.getTime();
			aa = new SimpleDateFormat("yyyyMMdd").format(date);
			dateTime_movedt_from.setYear(Integer.parseInt(aa.substring(0, 4)));
			dateTime_movedt_from.setMonth(Integer.parseInt(aa.substring(4, 6)) - 1);
			dateTime_movedt_from.setDay((Integer.parseInt(aa.substring(6, 8))));
			break;
		}
		
		return days;

	}

	/**
	 * Reloads the master grid for the chosen brand, date range, option index and text. It first
	 * clears the current selection and collapses the detail pane. An empty result clears the grid
	 * and shows the searched range; any exception is printed and shown in an error dialog.
	 */
	void searchMoveMst(String optStr) {
		try {
			selectedMoveMst = null;
			// addNewMove also empties the detail grid, and toggleSash(false) then hides the pane
			// that addNewMove opened.
			addNewMove();
			toggleSash(false);

			// The dates are read only at this point, so any earlier quick-range change is
			// included.
			String movedtFrom = YDMATimeUtil.getOrddtDate(dateTime_movedt_from);
			String movedtTo = YDMATimeUtil.getOrddtDate(dateTime_movedt_to);
			int opt = cb_option.getSelectionIndex();
			HousingDao hDao = new HousingDao();
			int brandcd = bcb_brands.getSelectionValue();
			if(brandcd == -1 ) {
				MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
				return;
			}
			List<MoveWareDto> contents = hDao.getMoveMstByOption(brandcd, movedtFrom, movedtTo, opt, optStr);

			// Clearing the selection first means no row from the previous list stays selected
			// against the new input.
			if (contents.size() > 0) {
				tableViewer_movemst.getGrid().deselectAll();
				tableViewer_movemst.setInput(contents);
				tableViewer_movemst.refresh();
			} else {
				tableViewer_movemst.getGrid().deselectAll();
				tableViewer_movemst.setInput(null);
				tableViewer_movemst.refresh();

				// The notice names the searched range as the converted start and end strings
				// joined by a hyphen.
				String msg = new StringBuilder().append("조건에 맞는 내역이 없습니다.\n").append(movedtFrom).append("-")
						.append(movedtTo).toString();
				MessageDialog.openInformation(getShell(), TITLE, msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Opens the detail pane and fills it with the lines of the selected master row. The grid's
	 * selection index is used as an index into the List given to setInput, which works because the
	 * content provider keeps list order. The chosen row is kept in selectedMoveMst, and exceptions
	 * are printed and shown in an error dialog.
	 */
	void getMoveDtl() {
		try {
			toggleSash(true);
			int selectedIdx = tableViewer_movemst.getGrid().getSelectionIndex();
			// Unchecked cast: the input must be the List set by searchMoveMst.
			selectedMoveMst = ((List<MoveWareDto>) tableViewer_movemst.getInput()).get(selectedIdx);
			HousingDao hDao = new HousingDao();
			int brandcd = bcb_brands.getSelectionValue();
			// Lines are fetched by brand code, the row's move date and its serial number.
			List<MoveWareDto> contents = hDao.getMoveDtl(brandcd, selectedMoveMst.getMovedt(),
					selectedMoveMst.getMoveseq());
			tableViewer_movedtl.getGrid().deselectAll();
			tableViewer_movedtl.setInput(contents);
			tableViewer_movedtl.refresh();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	void deleteProdcd() {}

	/**
	 * Opens LocationMoveDialog for the new-entry button, passing this screen and null contents.
	 */
	void insertProdcd() {
		LocationMoveDialog hd = new LocationMoveDialog(getShell(), this, null);
		hd.open();
	}

	/**
	 * Loads the lines of the double-clicked row and opens LocationMoveDialog with them. It reads
	 * the row into a local variable, so the selectedMoveMst field keeps the value getMoveDtl set.
	 * Lookup errors are only printed, and no dialog opens.
	 */
	void viewMoveWareUI() {

		int selectedIdx = table_movemst.getSelectionIndex();
		MoveWareDto selectedMoveMst = ((List<MoveWareDto>) tableViewer_movemst.getInput()).get(selectedIdx);
		HousingDao hDao = new HousingDao();
		int brandcd = bcb_brands.getSelectionValue();

		try {
			List<MoveWareDto> contents = hDao.getMoveDtl(brandcd, selectedMoveMst.getMovedt(),
					selectedMoveMst.getMoveseq());
			LocationMoveDialog hd = new LocationMoveDialog(getShell(), this, contents);
			hd.open();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Turns viewer input into rows: arrays pass through, collections are copied to an array in
	 * iteration order, and anything else, null included, gives no rows.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			}
			if (inputElement instanceof Collection<?>) {
				return ((Collection<?>) inputElement).toArray();
			}
			return new Object[0];
		}
	}

	/**
	 * Supplies the master grid's cell text by column index. Column 4 has no text case and shows
	 * only the product image, and colors are left at their defaults by returning null.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			MoveWareDto dto = (MoveWareDto) element;
			String value = "";

			switch (columnIndex) {

			case 0:
				value = Integer.toString(dto.getRownum());
				break;
			case 1:
				// Move dates of 8 or more characters are reformatted by YDMATimeUtil; shorter ones
				// are shown as stored.
				value = dto.getMovedt();
				if (value.length() >= 8) {
					value = YDMATimeUtil.convertSabangNetClaimDateToClmdt(value, false);
				}
				break;
			case 2:

				value = Integer.toString(dto.getMoveseq());
				break;
			case 3:

				value = dto.getProdcd();
				break;

			case 5:

				value = dto.getProdnm();
				break;
			case 6:
				// Columns 6–9 show the old location: warehouse name and rack as text, then floor
				// and cell converted from int.
				value = dto.getOld_warenm();
				break;
			case 7:
				value = dto.getOld_neccd1();
				break;
			case 8:

				value = Integer.toString(dto.getOld_neccd2());
				break;

			case 9:

				value = Integer.toString(dto.getOld_neccd3());
				break;
			case 10:

				value = Integer.toString(dto.getQty());
				break;

			default:
				value = "";
				break;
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

		/**
		 * Builds the file name from img_path, a backslash, the DTO's image name and ".jpg", so
		 * path P with image A1 gives P\A1.jpg. A NullPointerException while loading gives no
		 * image.
		 */
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			Image imgValue = null;
			if (columnIndex == 4) {
				MoveWareDto dto = (MoveWareDto) element;
				String SRC_FILE = String.format("%s\\%s%s", img_path, dto.getImg(), ".jpg");

				try {
					imgValue = YMDAResourceManager.getImage(SRC_FILE.trim());
					YMDAResourceManager.dispose();
				} catch (NullPointerException e) {
					imgValue = null;
				}
			}
			return imgValue;
		}

	}

	/**
	 * Supplies the detail grid's cell text. Each line pairs a source location (columns 1–4) with a
	 * target location (columns 5–8) and has its quantity in column 9; no images or colors are
	 * used.
	 */
	class MyLableProvider_dtl extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			MoveWareDto dto = (MoveWareDto) element;
			String value = "";

			switch (columnIndex) {

			case 0:
				// Column 0 shows the line's own sequence, where the master grid shows a row
				// number.
				value = Integer.toString(dto.getSeq());
				break;
			case 1:
				value = dto.getOld_warenm();
				break;
			case 2:
				value = dto.getOld_neccd1();
				break;
			case 3:

				value = Integer.toString(dto.getOld_neccd2());
				break;
			case 4:
				value = Integer.toString(dto.getOld_neccd3());
				break;
			case 5:

				value = dto.getNew_warenm();
				break;

			case 6:

				value = dto.getNew_neccd1();
				break;
			case 7:
				value = Integer.toString(dto.getNew_neccd2());
				break;
			case 8:
				value = Integer.toString(dto.getNew_neccd3());
				break;

			case 9:

				value = Integer.toString(dto.getQty());
				break;

			default:
				value = "";
				break;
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
