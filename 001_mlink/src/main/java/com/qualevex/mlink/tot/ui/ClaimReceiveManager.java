/*
 * Shows claim records for one selected brand in a Nebula grid and drives every action on them.
 * Those actions are searching by claim date and sequence range or by option fields, opening
 * ClaimSolveDialog3 for new, existing or copied claims, deleting unprocessed claims, importing
 * claims through SabangNetDao, and writing the grid into a multi-sheet Excel template. Each grid
 * row is a List<String> whose positions 0 to 32 follow column_name, while positions 33 and 34
 * carry the claim date and sequence that key every ClaimDao lookup. The constructor builds the
 * widgets, loads the brand combo, sets today's claim-date range and runs the first date query, in
 * that order. The ccd field holds the single open detail dialog, which is closed before another
 * opens, and most actions first read the brand code from bcb_brands and stop with a notice when it
 * is -1.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.ClaimDao;
import com.qualevex.mlink.tot.data.dao.CompInfoDao;
import com.qualevex.mlink.tot.data.dao.OrderDao;
import com.qualevex.mlink.tot.data.dao.ProductMstDao;
import com.qualevex.mlink.tot.data.dao.SabangNetDao;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JProgressBar;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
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
import org.eclipse.swt.custom.StackLayout;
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
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ClaimReceiveManager extends Composite {
	public static String ID = "com.qualevex.mlink.tot.command.ClaimReceiveManager.ID";
	public static String TITLE = "상담접수";	
	
	/**
	 * Header text and pixel width for every grid column, in display order; the width goes through
	 * Integer.parseInt, so it must stay numeric. The array length (33) also sets how many leading
	 * values of a row list are copied into several Excel sheets, so every row list must hold at
	 * least 33 values, and inserting a column here shifts the fixed positions used throughout the
	 * export code.
	 */
	String[][] column_name = {
			{ "No.", "50" }, //0
			{ "상담일", "50" }, //1
			{ "구매일", "50" }, //2
			{ "택배사", "40" }, //3
			{ "쇼핑몰명", "50" }, //4
			{ "수취인", "60" }, //5
			{ "연락처", "100" }, //6
			{ "리셀러명(주문자)", "60" }, //7
			{ "연락처", "80" }, //8
			{ "송장", "20" }, //9
			{ "처리유형", "80" }, //10
			{ "출고자", "50" }, //11
			{ "상담접수자", "50" }, //12
			{ "주소", "100" }, //13
			{ "상품코드", "95" }, //14
			{ "상품명", "100" }, //15
			{ "수량", "30" }, //16
			{ "접수내용", "250" }, //17
			{ "은행명", "30" }, //18
			{ "계좌번호", "50" }, //19
			{ "입금자명", "30" }, //20
			{ "금액", "50" }, //21
			{ "포장구분(박스)", "50" }, //22

			{ "배송구분", "50" }, //23
			{ "출고운임", "50" }, //24
			{ "반품포장구분(박스)", "50" }, //25
			{ "배송구분", "50" }, //26
			{ "반품운임", "50" }, //27
			{ "처리 택배 업체", "50" }, //28
			{ "택배업체", "50" }, //29
			{ "상품값", "50" }, //30
			{ "택배비", "50" }, //31
			{ "포장비", "50" } }; //32

	/**
	 * The one detail dialog this screen keeps open; every path that opens a dialog closes it and
	 * sets it to null first, and disposeSubDialogs does the same for outside callers.
	 */
	ClaimSolveDialog3 ccd;
	/**
	 * Positions of the claim date and claim sequence in a row list, right after the 33 displayed
	 * columns (0 to 32); they are never shown but go with the brand code to every ClaimDao lookup,
	 * and the sequence must parse as an int when deleting.
	 */
	public static int IDX_CLMDT = 33;
	public static int IDX_CLMSEQ = 34;

	Composite composite_table; 
	Grid table;
	public GridTableViewer tableViewer;
	Button btn_defaultDate;
	/**
	 * Claim-date range read by both searches and by the Excel export for its title date;
	 * setDefaultDate fills it.
	 */
	DateTime dateTime_from_db;
	DateTime dateTime_to_db;
	/**
	 * Hidden range pickers read only by getClaimListFromSabangNet and filled by setDefaultDate1
	 * from the hidden buttons.
	 */
	DateTime dateTime_from_sb;
	DateTime dateTime_to_sb;
	
	/**
	 * Purchase-date range inside composite_date, read only when the option search uses index 1.
	 */
	DateTime dateTime_from;
	DateTime dateTime_to;

	Text txt_search_condition;
	/**
	 * Claim sequence bounds sent as trimmed text to getClaimListByClmDt; initOption sets them to 0
	 * and 999.
	 */
	Text txt_clmseqFrom;
	Text txt_clmseqTo;
	Combo cb_option;

	/**
	 * Holder whose StackLayout shows either composite_date or txt_search_condition in the same
	 * grid cell, switched by the cb_option listener.
	 */
	Composite composite_stack;
	Composite composite_date;
	private Button  btn_copy; // 복사하기
	private Button today;
	private Button week1;
	private Button month1;
	private Button month3;
	private Button today_1;
	private Button week1_1;
	private Button month1_1;
	private Button month3_1;
	private Combo cb_opt2;
	private ComboViewer comboViewer;
	private Text txt_search2;
	private Label label;
	Combo cb_brands;
	BrandCombo bcb_brands;
	private Label label_1;
	
	/**
	 * Builds a one-column layout with a 30-column toolbar on top and the grid below, then wires
	 * each button to one method of this class. The visible toolbar row and the hidden second row
	 * share one GridLayout, so the runs of empty labels pad cells to push later widgets into their
	 * columns; adding or removing any widget shifts everything after it.
	 */
	public ClaimReceiveManager(Composite parent, int style) {
		super(parent, style);
		this.setLayout(new FillLayout(SWT.HORIZONTAL));

		Composite composite = new Composite(this, SWT.NONE);
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 0;
		composite.setLayout(gl_composite);

		Composite composite_1 = new Composite(composite, SWT.NONE);
		// Thirty cells per row; widgets flow left to right and wrap, and spans such as 15 for the
		// brand combo and 5 for the stack count against this total.
		composite_1.setLayout(new GridLayout(30, false));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		label = new Label(composite_1, SWT.NONE);
		label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label.setText("화주사(회사)");

		// The combo starts with a single placeholder item; BrandCombo then wraps it, and
		// setBrandNameCheck adds the brands and picks the selection at the end of the constructor.
		cb_brands = new Combo(composite_1, SWT.NONE);
		cb_brands.setItems(new String[] { "회사선택"});
		GridData gd_cb_brands = new GridData(SWT.LEFT, SWT.CENTER, true, false, 15, 1);
		gd_cb_brands.widthHint = 91;
		cb_brands.setLayoutData(gd_cb_brands);
		cb_brands.select(0);
		bcb_brands = new BrandCombo(cb_brands);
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
		new Label(composite_1, SWT.NONE);
		label_1 = new Label(composite_1, SWT.NONE);
		GridData gd_label_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_1.widthHint = 66;
		label_1.setLayoutData(gd_label_1);
		label_1.setText("상담일자");

		// Each date picker is followed by its own sequence box, so the range reads as from-date,
		// from-sequence, "~", to-date, to-sequence.
		dateTime_from_db = new DateTime(composite_1, SWT.BORDER);
		txt_clmseqFrom = new Text(composite_1, SWT.BORDER);
		GridData gd_txt_clmseqFrom = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_clmseqFrom.widthHint = 10;
		txt_clmseqFrom.setLayoutData(gd_txt_clmseqFrom);
		Label lblNewLabel_4 = new Label(composite_1, SWT.NONE);
		lblNewLabel_4.setText("~");

		dateTime_to_db = new DateTime(composite_1, SWT.BORDER);
		txt_clmseqTo = new Text(composite_1, SWT.BORDER);
		GridData gd_txt_clmseqTo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_clmseqTo.heightHint = 17;
		txt_clmseqTo.setLayoutData(gd_txt_clmseqTo);
		
		today = new Button(composite_1, SWT.NONE);
		GridData gd_today = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_today.heightHint = 25;
		today.setLayoutData(gd_today);
		today.setText("오늘");
		today.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		// The four range buttons pass keys that must match the case labels in setDefaultDate
		// exactly; a key matching no case leaves the from date as taken from getZMonthDiffDay.
		today.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("오늘");

			}
		});
		
		week1 = new Button(composite_1, SWT.NONE);
		GridData gd_week1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_week1.heightHint = 25;
		week1.setLayoutData(gd_week1);
		week1.setText("1주일");
		week1.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		week1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("week1");
			}
		});

		month1 = new Button(composite_1, SWT.NONE);
		GridData gd_month1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_month1.heightHint = 25;
		month1.setLayoutData(gd_month1);
		month1.setText("1개월");
		month1.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		month1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month1");
			}
		});
		
		month3 = new Button(composite_1, SWT.NONE);
		GridData gd_month3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_month3.heightHint = 25;
		month3.setLayoutData(gd_month3);
		month3.setText("3개월");
		month3.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		month3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month3");

			}
		});
		Button btn_search_date = new Button(composite_1, SWT.NONE);
		GridData gd_btn_search_date = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_search_date.heightHint = 25;
		btn_search_date.setLayoutData(gd_btn_search_date);
		
		btn_search_date.setToolTipText("상담일자별조회");
		// Runs the claim-date search with the current pickers and sequence boxes; the option
		// fields are not read on this path.
		btn_search_date.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getClaimListFromTableByClmDt();
			}
		});
		btn_search_date.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		
		// Created here but moved after cb_option by moveBelow further down, so it lands beside the
		// option combo.
		composite_stack = new Composite(composite_1, SWT.NONE);
		composite_stack.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 5, 1));
		composite_stack.setLayout(new StackLayout());
			
	
		Button btn_claim = new Button(composite_1, SWT.NONE);
		GridData gd_btn_claim = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_claim.heightHint = 25;
		btn_claim.setLayoutData(gd_btn_claim);
		btn_claim.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openNewCustomerClaimDeatil();
			}
		});
		btn_claim.setText("신규상담");
		btn_claim.setToolTipText("신규상담등록하기");
		btn_claim.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		
		Button btn_delete = new Button(composite_1, SWT.NONE);
		GridData gd_btn_delete = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_delete.heightHint = 25;
		btn_delete.setLayoutData(gd_btn_delete);
		btn_delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				delete();
			}
		});
		btn_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
		btn_delete.setText("삭제");
		btn_delete.setToolTipText("삭제하기");
		
		Button btn_excell = new Button(composite_1, SWT.NONE);
		GridData gd_btn_excell = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_excell.heightHint = 25;
		btn_excell.setLayoutData(gd_btn_excell);
		btn_excell.setText("엑셀저장");
		btn_excell.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveAsExcel();
			}	
		});
		btn_excell.setToolTipText("엑셀저장하기");
		btn_excell.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		
		btn_copy = new Button(composite_1, SWT.NONE);
		GridData gd_btn_copy = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_copy.heightHint = 25;
		btn_copy.setLayoutData(gd_btn_copy);
		btn_copy.setText("복사하기");
		btn_copy.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N복사.png"));
		btn_copy.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getListCopy();
			}	
		});	
		btn_copy.setToolTipText("복사하기");

		// These hidden widgets and the hidden import button still take toolbar cells, because a
		// hidden control stays in a GridLayout unless its GridData sets exclude.
		dateTime_from_sb = new DateTime(composite_1, SWT.BORDER);
		dateTime_from_sb.setVisible(false);
		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		lblNewLabel.setText("~");
		lblNewLabel.setVisible(false);
		dateTime_to_sb = new DateTime(composite_1, SWT.BORDER);
		dateTime_to_sb.setVisible(false);
		
		today_1 = new Button(composite_1, SWT.NONE);
		today_1.setText("오늘");
		today_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));	
		today_1.setVisible(false); //사용안함.
		today_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate1("오늘");

			}
		});
		
		week1_1 = new Button(composite_1, SWT.NONE);
		week1_1.setText("1주일");
		week1_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		week1_1.setVisible(false);  //사용안함.
		week1_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate1("week1");
			}
		});

		month1_1 = new Button(composite_1, SWT.NONE);
		month1_1.setText("1개월");
		month1_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));	
		month1_1.setVisible(false); //사용안함.
		month1_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate1("month1");

			}
		});
		
		month3_1 = new Button(composite_1, SWT.NONE);
		month3_1.setText("3개월");
		month3_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));	
		month3_1.setVisible(false);  //사용안함.
		month3_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate1("month3");

			}
		});
		
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		// Hidden, but its listener still calls getClaimListFromSabangNet if the button is made
		// visible.
		Button btn_sabangnet = new Button(composite_1, SWT.NONE);
		btn_sabangnet.setVisible(false); //사용안함.
		btn_sabangnet.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getClaimListFromSabangNet();
			}
		});
		btn_sabangnet.setText("사방넷크레임");
		btn_sabangnet.setToolTipText("사방넷크레임가져오기");
		btn_sabangnet.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/download.png"));

		// Child of the stack holding the purchase-date pair, shown when cb_option selects index 1.
		composite_date = new Composite(composite_stack, SWT.NONE);
		GridLayout gl_composite_date = new GridLayout(3, false);
		gl_composite_date.marginWidth = 0;
		gl_composite_date.marginHeight = 0;
		composite_date.setLayout(gl_composite_date);

		dateTime_from = new DateTime(composite_date, SWT.BORDER);
		dateTime_from.setBounds(0, 0, 102, 28);
		Label lblNewLabel_1 = new Label(composite_date, SWT.NONE);
		lblNewLabel_1.setText("~");
		dateTime_to = new DateTime(composite_date, SWT.BORDER);		
		dateTime_to.setBounds(0, 0, 102, 28);

		ComboViewer comboViewer_1 = new ComboViewer(composite_1, SWT.READ_ONLY);
		comboViewer_1.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// 구매일 검색일 때만 기간 입력을 보여준다
				if (cb_option.getSelectionIndex() == 1) {
					((StackLayout) composite_stack.getLayout()).topControl = composite_date;
				} else {
					((StackLayout) composite_stack.getLayout()).topControl = txt_search_condition;
				}
				// StackLayout applies a new topControl only when layout() runs on its parent.
				composite_stack.layout();
			}
		});
		// The item order is part of the query contract: the selected index goes as opt to
		// getClaimListByOption, and index 1 is routed to getClaimListByOrdid instead, so inserting
		// or reordering items changes which query runs.
		cb_option = comboViewer_1.getCombo();
		cb_option.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		cb_option.setItems(new String[] { "수취인","구매일", "상품명", "상담사", "처리자" });
		cb_option.select(0);
		// SWT lays out a composite's children in their z-order, so moving the stack below
		// cb_option places it in the cell right after the combo.
		composite_stack.moveBelow(cb_option);

		txt_search_condition = new Text(composite_stack, SWT.BORDER);

		GridData gd_txt_search_condition = new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1);
		gd_txt_search_condition.heightHint = 17;
		txt_search_condition.setLayoutData(gd_txt_search_condition);
		txt_search_condition.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				txt_search_condition.getShell().setImeInputMode(20);
			}
		});
		// Enter on either the main or the keypad key runs the option search, the same as the
		// search button.
		txt_search_condition.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					getClaimListFromTableByOption();
				}
			}
		});
		// The text field is made the initial top control just after this, matching cb_option's
		// starting index 0.
		txt_search_condition.setBounds(0, 0, 73, 26);
		((StackLayout) composite_stack.getLayout()).topControl = txt_search_condition;

		// Second filter: its index goes as opt2 and txt_search2's text, untrimmed, as optStr2 to
		// getClaimListByOption; purchase-date searches ignore both.
		comboViewer = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_opt2 = comboViewer.getCombo();
		cb_opt2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		cb_opt2.setItems(new String[] { "주소", "연락처", "수취인"});
		cb_opt2.select(0);

		txt_search2 = new Text(composite_1, SWT.BORDER);

		GridData gd_txt_search2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1);
		gd_txt_search2.heightHint = 17;
		txt_search2.setLayoutData(gd_txt_search2);
			
		Button btn_search_option = new Button(composite_1, SWT.NONE);
		GridData gd_btn_search_option = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_btn_search_option.heightHint = 25;
		btn_search_option.setLayoutData(gd_btn_search_option);
		btn_search_option.setToolTipText("찾기");
		btn_search_option.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getClaimListFromTableByOption();
			}
		});
		btn_search_option.setBounds(0, 0, 93, 30);
		btn_search_option.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));			
		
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
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		
		composite_table = new Composite(composite, SWT.NONE);
		composite_table.setBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
		GridLayout gl_composite_table = new GridLayout(1, false);
		gl_composite_table.verticalSpacing = 0;
		gl_composite_table.marginWidth = 0;
		gl_composite_table.marginHeight = 0;
		composite_table.setLayout(gl_composite_table);
		composite_table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_table.setBounds(0, 0, 64, 64);

		// Multi-selection is allowed; delete acts on all selected rows, while detail and copy use
		// getSelectionIndex, which gives one index.
		tableViewer = new GridTableViewer(composite_table, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		tableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				openClaimReceiveDetail();
			}
		});
		table = tableViewer.getGrid();
		table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table.setLinesVisible(true);
		table.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table.setHeaderVisible(true);

		// One renderer instance, dark cyan background with white text, is shared by all header
		// cells.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);

		// One GridColumn per column_name entry; setData stores the array index, and the column's
		// position is the columnIndex that MyLableProvider reads from the same position of the row
		// list.
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(table, SWT.LEFT);
			tableViewerColumn_x.setData(i);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);

			tableViewerColumn_x.setWidth(Integer.parseInt(column[1])); // index = 1
			tableViewerColumn_x.setText(column[0]); //index =0
			tableViewerColumn_x.setWordWrap(true);
			// 접수내용 컬럼은 여러 줄로 표시
			if (i == 17) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setWordWrap(true);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
				// Item height is grid-wide, so every row becomes 100 pixels tall to fit the
				// wrapped receipt text.
				table.setItemHeight(100);
			}
		}
		tableViewer.setContentProvider(new MyContentProvider());
		tableViewer.setLabelProvider(new MyLableProvider());
		//콤보박스 회사설정
		setBrandNameCheck();
		// Brands must be loaded before the first query, since getClaimListFromTableByClmDt reads
		// the brand code and stops at -1; initOption then sets the ranges that query reads.
		initOption();		
		getClaimListFromTableByClmDt();
	}
	//콤보박스 회사설정
	private void setBrandNameCheck() {
		// Adds each session brand with its name, code and display sequence, then selects index 1
		// of the combo. A failure is only printed, leaving the combo with the placeholder item.
		try {
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			for (BrandsDto list : contents) {
				bcb_brands.add(list.getBrandnm(), list.getBrandcd(), list.getDspseq());				
			}
			bcb_brands.selectIdex(1);			
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}		
	/**
	 * Resets the claim range through the "오늘" key and the sequence range to 0 through 999, the
	 * text bounds the date search sends.
	 */
	public void initOption() {
		setDefaultDate("오늘");
		txt_clmseqFrom.setText("0");
		txt_clmseqTo.setText("999");
	}
	
	/**
	 * Sets the claim-date pickers and returns the pair from getZMonthDiffDay(-1, "yyyyMMdd").
	 * days[0] becomes the to date; days[1] is first written to the from date, then the switch
	 * replaces the from date by today, 7 days back, 1 month back or 3 months back for "오늘",
	 * "week1", "month1" and "month3". Each string is cut at characters 0-4, 4-6 and 6-8, so a
	 * malformed one throws NumberFormatException or StringIndexOutOfBoundsException to the button
	 * listener.
	 */
	public String[] setDefaultDate(String data) { 
		String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		int yearCurrnet = Integer.valueOf(days[0].substring(0, 4));
		int monCurrnet = Integer.valueOf(days[0].substring(4, 6));
		int dayCurrnet = Integer.valueOf(days[0].substring(6, 8));
		
		dateTime_to_db.setYear(yearCurrnet);
		// SWT DateTime months run 0 to 11, so month "03" from the string is set as 2.
		dateTime_to_db.setMonth(monCurrnet-1);
		dateTime_to_db.setDay(dayCurrnet);

		int yearOff = Integer.valueOf(days[1].substring(0, 4));
		int monOff = Integer.valueOf(days[1].substring(4, 6));
		int dayOff = Integer.valueOf(days[1].substring(6, 8));
		
		// Every case below rewrites year, month and day, so these values remain only when the key
		// matches no case.
		dateTime_from_db.setYear(yearOff);
		dateTime_from_db.setMonth(monOff);
		dateTime_from_db.setDay(dayOff);
		switch (data) {
		case "오늘":  
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
			Date currentTime = new Date(); // 현재 날짜
			String mTime = mSimpleDateFormat.format(currentTime);
			dateTime_from_db.setYear(Integer.parseInt(mTime.substring(0, 4)));
			dateTime_from_db.setMonth(Integer.parseInt(mTime.substring(4, 6)) - 1);
			dateTime_from_db.setDay(Integer.parseInt(mTime.substring(6, 8)));
			break;

		case "week1":
			Calendar calendar = Calendar.getInstance();
			// Calendar handles month and year rollover: 7 days back from the 3rd lands on the 24th
			// to 27th of the previous month, depending on its length.
			calendar.add(Calendar.DATE, -7); // 7일 전
			Date date = calendar.getTime();
			String aa = new SimpleDateFormat("yyyyMMdd").format(date);
			dateTime_from_db.setYear(Integer.parseInt(aa.substring(0, 4)));
			dateTime_from_db.setMonth(Integer.parseInt(aa.substring(4, 6)) - 1);
			dateTime_from_db.setDay(Integer.parseInt(aa.substring(6, 8)));
			break;

		case "month1":
			Calendar calendar1 = Calendar.getInstance();
			// Calendar.add on MONTH clamps the day to the target month's length, so the 31st
			// stepped back into a 30-day month becomes the 30th.
			calendar1.add(Calendar.MONTH, -1); // 1개월 전
			Date date1 = calendar1.getTime();
			String aa1 = new SimpleDateFormat("yyyyMMdd").format(date1);
			dateTime_from_db.setYear(Integer.parseInt(aa1.substring(0, 4)));
			dateTime_from_db.setMonth(Integer.parseInt(aa1.substring(4, 6)) - 1);
			dateTime_from_db.setDay(Integer.parseInt(aa1.substring(6, 8)));
			break;
		case "month3":
			Calendar calendar_3 = Calendar.getInstance();
			calendar_3.add(Calendar.MONTH, -3); // 3개월 전
			Date date_3 = calendar_3.getTime();
			String aa_3 = new SimpleDateFormat("yyyyMMdd").format(date_3);
			dateTime_from_db.setYear(Integer.parseInt(aa_3.substring(0, 4)));
			dateTime_from_db.setMonth(Integer.parseInt(aa_3.substring(4, 6)) - 1);
			dateTime_from_db.setDay(Integer.parseInt(aa_3.substring(6, 8)));
			break;
		}
		
		return days;
	}
	
	/**
	 * Same pattern as setDefaultDate for the hidden import pickers, reached only from the hidden
	 * buttons. The to date comes from days[0]; "오늘" and "week1" rebuild the from date from the
	 * clock, while "month1", "month3" and "month6" change only the month field of the from date
	 * already taken from days[1], keeping its year and day.
	 */
	public String[] setDefaultDate1(String data) { 
		String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		int yearCurrnet = Integer.valueOf(days[0].substring(0, 4));
		int monCurrnet = Integer.valueOf(days[0].substring(4, 6));
		int dayCurrnet = Integer.valueOf(days[0].substring(6, 8));
		
		dateTime_to_sb.setYear(yearCurrnet);
		dateTime_to_sb.setMonth(monCurrnet-1);
		dateTime_to_sb.setDay(dayCurrnet);

		int yearOff = Integer.valueOf(days[1].substring(0, 4));
		int monOff = Integer.valueOf(days[1].substring(4, 6));
		int dayOff = Integer.valueOf(days[1].substring(6, 8));
		
		dateTime_from_sb.setYear(yearOff);
		dateTime_from_sb.setMonth(monOff);
		dateTime_from_sb.setDay(dayOff);
		switch (data) {
		case "오늘":
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
			Date currentTime = new Date(); // 현재 날짜
			String mTime = mSimpleDateFormat.format(currentTime);

			dateTime_from_sb.setYear(Integer.parseInt(mTime.substring(0, 4)));
			dateTime_from_sb.setMonth(Integer.parseInt(mTime.substring(4, 6)) - 1);
			dateTime_from_sb.setDay(Integer.parseInt(mTime.substring(6, 8)));

			break;

		case "week1":
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, -7); // 7일 전
			Date date = calendar.getTime();
			String aa = new SimpleDateFormat("yyyyMMdd").format(date);

			dateTime_from_sb.setYear(Integer.parseInt(aa.substring(0, 4)));
			dateTime_from_sb.setMonth(Integer.parseInt(aa.substring(4, 6)) - 1);
			dateTime_from_sb.setDay(Integer.parseInt(aa.substring(6, 8)));

			break;

		case "month1":
			dateTime_from_sb.setMonth(monOff - 1);
			break;
			
		case "month3":
			dateTime_from_sb.setMonth(monOff - 3);
			break;
		case "month6":
			dateTime_from_sb.setMonth(monOff - 6);
			break;
		}
		
		
		return days;
	}
	/**
	 * Deletes the selected claims only if none is already processed: text at position 35 or 36 of
	 * any selected row stops the whole action before anything is removed. The collected claim
	 * dates and sequences go as parallel arrays to deleteClmlist, both detail deletes and
	 * deleteOrderClimList in that order, and then the same rows are removed from the viewer's
	 * input list in place, without a new query.
	 */
	public void delete() {
		int brandcd = bcb_brands.getSelectionValue();	
		if (brandcd == -1) { 
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;	
		}		
		try {
			List<List<String>> contents = (List<List<String>>) tableViewer.getInput();
			// Selection indices are used directly as positions in the input list, which matches
			// because no sorter or filter is set on the viewer here.
			int[] selectedIdx = tableViewer.getGrid().getSelectionIndices();
			if (selectedIdx.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "삭제할 상담내역을 선택하세요.");
				return;
			}

			String[] clmdts = new String[selectedIdx.length];
			int[] clmseqs = new int[selectedIdx.length];
			
			List<List<String>> contents_del = new ArrayList<List<String>>();
			for(int i=0;i<selectedIdx.length;i++) {
				List<String> list = contents.get(selectedIdx[i]);
				
				// 35, 36 값이 있으면 이미 처리된 상담이므로 삭제하지 않는다
				if(list.get(35).trim().length() > 0) {
					MessageDialog.openInformation(getShell(), TITLE, "상담내용이 이미 처리 되었습니다.");
					return;
				} else if(list.get(36).trim().length() > 0) {
					MessageDialog.openInformation(getShell(), TITLE, "상담내용이 이미 처리 되었습니다.");
					return;
				}
				
				String clmdt = list.get(IDX_CLMDT);//index = 33
				// A sequence that is not an integer throws here; the catch shows the message and
				// nothing is deleted, because deletion starts only after this loop.
				int clmseq = Integer.parseInt(list.get(IDX_CLMSEQ));//index = 34
	
				clmdts[i] = clmdt;
				clmseqs[i] = clmseq;
				contents_del.add(list);				
			}
			
			List<String> firstList = contents_del.get(0);
			// The confirmation names the first row's No. and recipient, e.g. three selected rows
			// with No. 7 first give "[7] <recipient> 외 2 건".
			String msg = "[" + firstList.get(0) + "] " + firstList.get(5);			
			if(contents_del.size() > 1){
				msg += " 외 " + (contents_del.size() - 1) + " 건";
			}
			
			boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "상담내역을 삭제하시겠습니까?\n" + msg);		
			if(flag) {
				ClaimDao cDao = new ClaimDao();	
				// The grid list changes only after all four calls return; a throw from any of them
				// skips removeAll and shows the error.
				cDao.deleteClmlist(brandcd, clmdts, clmseqs);
				cDao.deleteProdFromClimListDtl(brandcd, clmdts, clmseqs);
				cDao.deleteProdFromClimListDtl2(brandcd, clmdts, clmseqs);
				cDao.deleteOrderClimList(brandcd, clmdts,clmseqs);
								
				contents.removeAll(contents_del);
				tableViewer.refresh();
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	
	/**
	 * Opens the dialog for a new claim with no claim row, no detail lists, no mode and row index
	 * -1; refreshClaim treats any negative index as a request to rerun the whole claim-date
	 * search.
	 */
	void openNewCustomerClaimDeatil() {
		try {
			if (ccd != null) {
				ccd.close();
				ccd = null;
			}
			int brandcd = bcb_brands.getSelectionValue();	
			if (brandcd == -1) { 
				MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
				return;	
			}					
			ccd = new ClaimSolveDialog3(getShell(), null, this, -1, null, null, null, null, brandcd);
			ccd.open();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	
	/**
	 * Re-reads the selected claim from the database rather than using the grid row alone. When the
	 * claim is gone, a notice lists its No., recipient and processing type (positions 0, 5 and 10)
	 * and suggests searching again. Otherwise the grid's No. is kept in position 0 of the fresh
	 * row, and both detail lists go to the dialog together with the grid row and its index.
	 */
	void openClaimReceiveDetail() { //상담리스트 더블클릭
		int brandcd = bcb_brands.getSelectionValue();	
		if (brandcd == -1) { 
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;	
		}				
		try {
			if (ccd != null) {
				ccd.close();
				ccd = null;
			}

			// Gives -1 when nothing is selected; get(-1) then throws and the catch shows the
			// error.
			int selectedIdx = table.getSelectionIndex(); //선택자료 위치
			List<String> claimTemp = ((List<List<String>>) tableViewer.getInput()).get(selectedIdx); //선택자료 위치의 자료구조

			ClaimDao cDao = new ClaimDao();
			List<String> claimDB = cDao.getClaimInfo(brandcd, claimTemp.get(IDX_CLMDT), claimTemp.get(IDX_CLMSEQ));
			if (claimDB.size() == 0) {
				String seq = claimTemp.get(0);  
				String recvnm = claimTemp.get(5);
				String proctype = claimTemp.get(10);
				String msg = "No - " + seq;
				msg += "\n주문자 - " + recvnm;
				msg += "\n처리유형 - " + proctype;
				MessageDialog.openInformation(getShell(), TITLE,	"상담정보가 조회되지 않습니다.\n" + msg
						+ "\n(삭제된 경우가 존재함으로 전체조회를 다시하여 확인 해보시기 바랍니다.)");
				return;
			} else {
				// Keeps the grid's display number in position 0 of the freshly read row.
				claimDB.set(0, claimTemp.get(0));
			}
			List<List<String>> content = cDao.getClaimListDtlInfo(brandcd, claimTemp.get(IDX_CLMDT), claimTemp.get(IDX_CLMSEQ));

			List<List<String>> content2 = cDao.getClaimListDtl2Info(brandcd, claimTemp.get(IDX_CLMDT), claimTemp.get(IDX_CLMSEQ));
			
			ccd = new ClaimSolveDialog3(getShell(), claimDB, this, selectedIdx, content, content2, claimTemp, null, brandcd);
			ccd.open();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Updates one row after an edit: for an index of 0 or more it re-reads that claim, keeps its
	 * display number, swaps it into the input list and reselects the row. A negative index reruns
	 * the claim-date search instead.
	 */
	public void refreshClaim(int selectedIdx) {
		int brandcd = bcb_brands.getSelectionValue();		
		try {
			if (selectedIdx >= 0) {
				List<List<String>> claims = (List<List<String>>) tableViewer.getInput();
				List<String> claimTemp = claims.get(selectedIdx);   	           
		        			
				ClaimDao cDao = new ClaimDao();
				List<String> claimDB = cDao.getClaimInfo(brandcd, claimTemp.get(IDX_CLMDT), claimTemp.get(IDX_CLMSEQ)); //상담정보 가져오기
				claimDB.set(0, claimTemp.get(0));
				claims.set(selectedIdx, claimDB);
				tableViewer.refresh();
				
				// Clears any old selection so only the refreshed row is selected afterwards.
				tableViewer.getGrid().deselectAll();
				tableViewer.getGrid().select(selectedIdx); // 해당 라인 선택
			} else {
				getClaimListFromTableByClmDt();
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Public hook that closes the open detail dialog, if any, and forgets it.
	 */
	public void disposeSubDialogs() {
		if (ccd != null) {
			ccd.close();
			ccd = null;
		}
	}
	
	/**
	 * Queries claims by brand, claim-date range and sequence range, then may decorate product
	 * names before showing them. When the first value from getCompNoImage is anything but "1",
	 * each row with a product code at 14 gets the fourth value of its product master row appended
	 * in parentheses to the name at 15, so "Desk" might become "Desk(Oak)". That costs one
	 * getProductMstList call per coded row.
	 */
	public void getClaimListFromTableByClmDt() {
		int brandcd = bcb_brands.getSelectionValue();		
		if (brandcd == -1) { 
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;	
		}	
		try {
			String dateFrom = YDMATimeUtil.getOrddtDate(dateTime_from_db);
			String dateTo = YDMATimeUtil.getOrddtDate(dateTime_to_db);
			String clmSeqFrom = txt_clmseqFrom.getText().trim();
			String clmSeqTo = txt_clmseqTo.getText().trim();
			
			ClaimDao dao = new ClaimDao();
			CompInfoDao compdao = new CompInfoDao();
			List<String> list = compdao.getCompNoImage();
						
			ProductMstDao mstdao = new ProductMstDao();
			List<List<String>> claims = dao.getClaimListByClmDt(brandcd, dateFrom, dateTo, clmSeqFrom, clmSeqTo );
				
			if(!list.get(0).equals("1")) {
				for (List<String> erp : claims) {
					if (!erp.get(14).equals("")) {
						List<String> mstlist = mstdao.getProductMstList(erp.get(14));
						if (mstlist.size() != 0) erp.set(15, erp.get(15) + "(" + mstlist.get(3) + ")"); // 상품명에 옵션붙여서 같이 출력
					}	
				}
			}
				
			// The new list becomes the viewer input; delete and refreshClaim later edit this same
			// list object in place.
			tableViewer.setInput(null);
			tableViewer.setInput(claims);
			tableViewer.refresh();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	
	/**
	 * Same lookups and not-found notice as openClaimReceiveDetail for the selected row, but passes
	 * the mode "copy" instead of null to ClaimSolveDialog3.
	 */
	protected void getListCopy() {
		int brandcd = bcb_brands.getSelectionValue();	
		if (brandcd == -1) { 
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;	
		}			
		try {
			if (ccd != null) {
				ccd.close();
				ccd = null;
			}

			int selectedIdx = table.getSelectionIndex();
			List<String> claimTemp = ((List<List<String>>) tableViewer.getInput()).get(selectedIdx);

			ClaimDao cDao = new ClaimDao();
			List<String> claimDB = cDao.getClaimInfo(brandcd, claimTemp.get(IDX_CLMDT), claimTemp.get(IDX_CLMSEQ));
			if (claimDB.size() == 0) {
				String seq = claimTemp.get(0);  
				String recvnm = claimTemp.get(5);
				String proctype = claimTemp.get(10);
				String msg = "No - " + seq;
				msg += "\n주문자 - " + recvnm;
				msg += "\n처리유형 - " + proctype;
				MessageDialog.openInformation(getShell(), TITLE,	"상담정보가 조회되지 않습니다.\n" + msg
						+ "\n(삭제된 경우가 존재함으로 전체조회를 다시하여 확인 해보시기 바랍니다.)");
				return;
			} else {
				claimDB.set(0, claimTemp.get(0));
			}
			List<List<String>> content = cDao.getClaimListDtlInfo(brandcd, claimTemp.get(IDX_CLMDT), claimTemp.get(IDX_CLMSEQ));

			List<List<String>> content2 = cDao.getClaimListDtl2Info(brandcd, claimTemp.get(IDX_CLMDT), claimTemp.get(IDX_CLMSEQ));
			
			ccd = new ClaimSolveDialog3(getShell(), claimDB, this, selectedIdx, content, content2, claimTemp, "copy", brandcd);
			ccd.open();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}		
	}	
	

	/**
	 * Runs one of two queries, both limited by the claim-date pickers formatted with
	 * getClaimOrddtDate rather than the getOrddtDate used by the date search. Index 1 searches by
	 * the purchase-date pair in composite_date; any other index sends opt, the trimmed text, opt2
	 * and the untrimmed second text to getClaimListByOption. Name decoration and the viewer update
	 * then follow the date search's steps.
	 */
	public void getClaimListFromTableByOption() {
		int brandcd = bcb_brands.getSelectionValue();		
		if (brandcd == -1) { 
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;	
		}

		try {
			int opt = cb_option.getSelectionIndex();
			int opt2 = cb_opt2.getSelectionIndex();
			String optStr = txt_search_condition.getText().trim();
			String optStr2 = txt_search2.getText();
			ClaimDao cDao = new ClaimDao();
			List<List<String>> claims = null;
			String clmdtFrom  = YDMATimeUtil.getClaimOrddtDate(dateTime_from_db);
			String clmdtTo  = YDMATimeUtil.getClaimOrddtDate(dateTime_to_db);
			if(opt != 1) {
				claims = cDao.getClaimListByOption(brandcd, opt, optStr, clmdtFrom, clmdtTo, opt2, optStr2);
			} else { // 구매일 기간으로 조회
				String rorddtFrom = YDMATimeUtil.getClaimOrddtDate(dateTime_from);
				String rorddtTo = YDMATimeUtil.getClaimOrddtDate(dateTime_to);
				claims = cDao.getClaimListByOrdid(brandcd, rorddtFrom, rorddtTo, clmdtFrom, clmdtTo);
			}
			CompInfoDao compdao = new CompInfoDao();
			List<String> list = compdao.getCompNoImage();
			ProductMstDao mstdao = new ProductMstDao();													
			
			if (!list.get(0).equals("1")) {
				for (List<String> erp : claims) {
					if (!erp.get(14).equals("")) {
						List<String> mstlist = mstdao.getProductMstList(erp.get(14));
						if (mstlist.size() != 0) erp.set(15, erp.get(15) + "(" + mstlist.get(3) + ")"); // 상품명에 옵션붙여서 같이 출력
					}	
				}
			}			
										
			tableViewer.setInput(null);
			tableViewer.setInput(claims);
			tableViewer.refresh();
			
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Imports claims from SabangNetDao for the hidden date range after a confirm, skipping ones
	 * already stored. The range is rejected when getDayOffset returns more than 5 or a negative
	 * number. Fetched entries whose value at 8 appears in getSabangNetClaimIdxs are dropped; the
	 * rest are inserted, and the grid then reloads with the claim-date search, not the import
	 * range.
	 */
	public void getClaimListFromSabangNet() {
		int brandcd = bcb_brands.getSelectionValue();	
		try {
			long dayOffset = YDMATimeUtil.getDayOffset(YDMATimeUtil.getRoRddtDate(dateTime_from_sb), YDMATimeUtil.getRoRddtDate(dateTime_to_sb));
			if (dayOffset > 5 || dayOffset < 0) {
				MessageDialog.openInformation(getShell(), TITLE, "날짜입력이 올바르지 않습니다.  " + dayOffset
						+ "\n최대 5개간의 데이터만 가져올 수 있습니다.");
				return;
			}
			
			String dateFrom = YDMATimeUtil.getOrddtDate(dateTime_from_sb);
			String dateTo = YDMATimeUtil.getOrddtDate(dateTime_to_sb);
			boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "선택한 기간의 사방넷 상담데이터를 가져올까요?\n" + dateFrom
					+ " ~ " + dateTo);
			if (flag) {
				if (ccd != null) {
					ccd.close();
					ccd = null;
				}
				
				SabangNetDao dao = new SabangNetDao();
				List<List<String>> xmlContents = dao.getSabangNetClaimList(dateFrom, dateTo);
				List<List<String>> checkContents = new ArrayList<List<String>>();
				
				// 이미 올라간 클레임은 제외
				ClaimDao cDao = new ClaimDao();
				List<String> uploadedOrderSabCd = cDao.getSabangNetClaimIdxs(brandcd,dateFrom,dateTo);
				
				for (List<String> conent : xmlContents) {
					if (uploadedOrderSabCd.contains(conent.get(8)))
						continue;
					checkContents.add(conent);
				}
				// Three blank values per entry give the later set calls at 11, 12 and 13 positions
				// to write; an entry with no matching order keeps the blanks there.
				for (List<String> conent : checkContents) {
					conent.add("");
					conent.add("");
					conent.add("");
				}
				
				if(checkContents.size() > 0) {
					List<List<String>> orderInfoList = cDao.getOrderDlvid_InvnoForClaimManager(brandcd, checkContents);
					for (List<String> conent : checkContents) {
						// Nested scan, so cost grows with entries times order rows; break stops at
						// the first order whose first value equals the entry's value at 9, copying
						// that order's values 1 to 3.
						for (List<String> order : orderInfoList) {
							String sabordno = conent.get(9);
							if (sabordno.equals(order.get(0))) {
	
								conent.set(11, order.get(1)); 
								conent.set(12, order.get(2));
								conent.set(13, order.get(3));
								break;
							}
						}
					}
					// Insertion happens only when entries remain, but the grid reload and the
					// closing message run in either case.
					cDao.insertClaimFromSabangNet(brandcd, checkContents);
				}
								
				getClaimListFromTableByClmDt();
				MessageDialog.openInformation(getShell(), TITLE, "선택한 기간의 사방넷 크레임데이터를 가져왔습니다.\n" + dateFrom
						+ " ~ " + dateTo);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}

	}
	
	/**
	 * Shows a fetched list when usable: null or empty clears the grid and reports that nothing new
	 * was found, and a first row without exactly 12 values gets an error with the grid left as it
	 * was. Only the first row's size is checked, and the grid is made visible on both showing
	 * paths.
	 */
	private void showClaimList(List<List<String>> origin_Contents) throws Exception {
		if (origin_Contents == null || origin_Contents.size() == 0) {
			tableViewer.setInput(null);
			tableViewer.refresh();
			if (table.isVisible() == false) {
				table.setVisible(true);
			}
			MessageDialog.openInformation(getShell(), TITLE, "새로운 클레임내역이 없습니다.");
			return;
		}
		
		int count = origin_Contents.get(0).size();
		if(count != 12) {
			MessageDialog.openError(getShell(), TITLE, "클레임데이터의 형식이 맞지 않습니다.");
			return;			
		}				
		tableViewer.setInput(null);
		tableViewer.setInput(origin_Contents);
		tableViewer.refresh();
		if (table.isVisible() == false) {
			table.setVisible(true);
		}
		MessageDialog.openInformation(getShell(), TITLE, "주문내역을 가져왔습니다.");
	}
	
	/**
	 * Exports only when the viewer holds at least one row; a cancelled file dialog returns null
	 * and ends quietly. The claim-date pickers give the date strings, and any exception from
	 * printExpPickupList is printed and shown.
	 */
	private void saveAsExcel() {
		if (tableViewer.getInput() == null || ((List<List<String>>) tableViewer.getInput()).size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
			return;
		}
		
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
		String fileSavePath = fileSelectionDialog.open();
		if (fileSavePath == null)
			return;
		
		String dateFrom = YDMATimeUtil.getOrddtDate(dateTime_from_db);
		String dateTo = YDMATimeUtil.getOrddtDate(dateTime_to_db);
		
		try {
			printExpPickupList(dateFrom, dateTo, fileSavePath);
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	
	/**
	 * Returns "" for null and toString() otherwise, e.g. NVL(12) gives "12".
	 */
	public static String NVL(Object text) {
		if (text == null)
			return "";
		return text.toString();
	}

	/**
	 * Writes the grid rows into a template workbook with sheets 0 to 11, each with its own row
	 * counter: sheet 0 lists every row with products, 1 rows with a courier, 2 all but 직거래 and 메모,
	 * 3 the 지결 expense forms, 4 returns and exchanges, 5 rows whose position 29 is 수입처, and 6 to
	 * 11 one courier each. Rows are grouped by processing type and written in sorted key order.
	 * The method returns 0 on both paths, and failures propagate to saveAsExcel.
	 */
	private int printExpPickupList(String dateFrom, String dateTo, String fileSavePath)
			throws Exception {
		int brandcd = bcb_brands.getSelectionValue();
		
		CompInfoDao compdao = new CompInfoDao();
		compdao.getCompNoImage();		
				
		List<List<String>> sheetContents = (List<List<String>>) tableViewer.getInput();

		// The template folder and file name come from the app properties "claim.listTempatePath"
		// and "claim.listTempateFile"; the folder goes through getAppPath before being joined with
		// the platform separator.
		String climtempPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("claim.listTempatePath"));
		String climtempFile = YDMAProperties.getInstance().getAppProperty("claim.listTempateFile");
		String templatefile = climtempPath + File.separator + climtempFile;	
		
		// 템플릿을 저장 위치로 복사한 뒤 다시 열어서 채운다
		XSSFWorkbook wb = new XSSFWorkbook(new FileInputStream(templatefile));
		// The copy is written before the 지결 count check below, so a refused export still leaves
		// the unfilled template at the chosen path.
		FileOutputStream fileOut = new FileOutputStream(fileSavePath);
		wb.write(fileOut);
		fileOut.close();
		
		XSSFWorkbook workbook = new XSSFWorkbook(new FileInputStream(fileSavePath));
				
		XSSFColor color_fail = new XSSFColor();
		color_fail.setIndexed(IndexedColors.RED.getIndex());
		
		XSSFColor color_pass = new XSSFColor();
		color_pass.setIndexed(IndexedColors.BLUE.getIndex());
		
		XSSFColor color_normal = new XSSFColor();
		color_normal.setIndexed(IndexedColors.WHITE.getIndex());
		
		XSSFCellStyle cs_left = workbook.createCellStyle();
		cs_left.setAlignment(XSSFCellStyle.ALIGN_LEFT);
		cs_left.setFillForegroundColor(color_normal);
		cs_left.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
		
		XSSFCellStyle cs_right = workbook.createCellStyle();
		cs_right.setAlignment(XSSFCellStyle.ALIGN_RIGHT);
		cs_right.setFillForegroundColor(color_normal);
		cs_right.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
		
		XSSFCellStyle cs_center = workbook.createCellStyle();
		cs_center.setAlignment(XSSFCellStyle.ALIGN_CENTER);
		cs_center.setFillForegroundColor(color_normal);
		cs_center.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
		
		// Turns an eight-character "yyyyMMdd" to-date into "yyyy-MM-dd" by cutting at 4 and 6; a
		// shorter string throws.
		String dateOut = dateTo.substring(0, 4) + "-" + dateTo.substring(4, 6) + "-" + dateTo.substring(6);
		
		Sheet sheet = workbook.getSheetAt(0);		
		// Cell A1 of sheets 0, 2, 3 and 5 gets the to-date appended, after ", " or, on sheet 3,
		// after a space; each of these template sheets needs a string cell there, since a missing
		// row or cell makes getRow or getCell return null and the call throw.
		Row row = sheet.getRow(0);
		Cell cell = row.getCell(0);
		String cellValue = cell.getStringCellValue().concat(", ");
		cell.setCellValue(cellValue.concat(dateOut));
		
		// Sheets 0, 2, 4 and 5 start at row 2 below their headers, while sheet 1 and the courier
		// sheets start at row 1.
		int rowIdx = 2;
		
		Sheet sheet9 = workbook.getSheetAt(1);		
		int rowIdxSheet9 = 1;
				
		Sheet sheet1 = workbook.getSheetAt(2);		
		row = sheet1.getRow(0);
		cell = row.getCell(0);
		cellValue = cell.getStringCellValue().concat(", ");
		cell.setCellValue(cellValue.concat(dateOut));
		
		int rowIdxSheet1 = 2;
		
		Sheet sheet2 = workbook.getSheetAt(3);		
		row = sheet2.getRow(0);
		cell = row.getCell(0);
		cellValue = cell.getStringCellValue().concat(" ");
				
		cell.setCellValue(cellValue.concat(dateOut));

		// Sheet 3 holds two pre-built blocks written through getRow, so the template must already
		// contain those rows: rows from shops not matching three fixed ids start at row 2, the
		// others at row 27. With at most 20 지결 rows allowed, the first block uses at most rows 2
		// to 21 and the second rows 27 to 46.
		int rowIdxSheet21 = 2;
		int rowIdxSheet22 = 27;
		Sheet sheet8 = workbook.getSheetAt(4);
		int rowIdxSheet8 = 2;
		
		Sheet sheet3 = workbook.getSheetAt(5);		
		row = sheet3.getRow(0);
		cell = row.getCell(0);
		cellValue = cell.getStringCellValue().concat(", ");
				
		cell.setCellValue(cellValue.concat(dateOut));
		
		int rowIdxSheet3 = 2;		
		
		//대신
		Sheet sheet4 = workbook.getSheetAt(6);		
		int rowIdxSheet4 = 1;
		
		//천일
		Sheet sheet5 = workbook.getSheetAt(7);		
		int rowIdxSheet5 = 1;
		
		//롯데
		Sheet sheet6 = workbook.getSheetAt(8);		
		int rowIdxSheet6 = 1;
		
		//건영
		Sheet sheet7 = workbook.getSheetAt(9);		
		int rowIdxSheet7 = 1;
		
		//한진
		Sheet sheet10 = workbook.getSheetAt(10);		
		int rowIdxSheet10 = 1;
		
		//경동
		Sheet sheet11 = workbook.getSheetAt(11);		
		int rowIdxSheet11 = 1;
		
	      // Swing progress frame of 570 by 80 pixels, centred by subtracting half its size (285,
	      // 40) from the screen centre; the group loop below shows and hides it.
	      JFrame frame = new JFrame("엑설파일 저장중....");
		  frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		  JProgressBar bar = new JProgressBar( );
		  Container container = frame.getContentPane();
		  container.add(bar, "Center");
		  frame.setSize(570, 80);
		  Toolkit tk = Toolkit.getDefaultToolkit();
		  Dimension screen = tk.getScreenSize();
		  frame.setLocation(screen.width / 2 - 285, screen.height / 2 - 40);
		
		// Counts rows whose processing type is exactly 지결; more than 20 skips all writing with a
		// notice asking for a narrower claim-date range.
		int ji = 0;
		for (List<String> list : sheetContents) {
			if (list.get(10).equals("지결")) {
				ji++;
			}
		}
		if (ji <= 20) {
			// 처리유형별로 묶는다
			Hashtable<String, List<List<String>>> h_contents = new Hashtable<String, List<List<String>>>();

			int Excelcount = 0;
			// Groups rows by processing type at position 10; the keys are then sorted by String
			// natural order, so sheet 0 lists each type's claims together, types in ascending
			// code-point order.
			for (List<String> list : sheetContents) {
				String expfileCD = list.get(10);
				
				if(h_contents.get(expfileCD) == null) {
					List<List<String>> tempList = new ArrayList<List<String>>();
					h_contents.put(expfileCD, tempList);					
				}
				h_contents.get(expfileCD).add(list);
			}
			
			Vector<String> v = new Vector<String>(h_contents.keySet());
		    Collections.sort(v);
		    Enumeration<String> e = v.elements();
		    while (e.hasMoreElements()) {
				String key = e.nextElement();
				
				List<List<String>> list = h_contents.get(key);
				
				if(list.size()==0) continue;			
				for (List<String> rowContents : list) {					
					// Sheet 0 gets all 33 columns of the claim, then excelProcessClaimListDtlInfo
					// writes the first product into cells 14 to 16 of this row and one new row per
					// further product, returning the next free row.
					row = sheet.createRow(rowIdx);
					for (int i = 0; i < this.column_name.length; i++) {
						cell = row.createCell(i);
						String value = rowContents.get(i);
						cell.setCellValue(value);
					}
					rowIdx++;		
					List<List<String>> content = null;
					try {
						ClaimDao cDao = new ClaimDao();
						content = cDao.getClaimListDtlExcel(brandcd, 
								rowContents.get(IDX_CLMDT), rowContents.get(IDX_CLMSEQ));	
						
						if(content!=null && content.size() > 0) {
							int Sw = 0;
							rowIdx = excelProcessClaimListDtlInfo(sheet, rowIdx, content, Sw);
						}									
					} catch (Exception e1) {
						MessageDialog.openError(getShell(), TITLE, e1.getMessage());
					}												
					// The row is created before the type check; for 직거래 and 메모 the counter does
					// not advance, so the next claim's createRow at the same index takes its
					// place.
					row = sheet1.createRow(rowIdxSheet1);
					int idx1 = 0;
					if (!rowContents.get(10).trim().equals("직거래") && !rowContents.get(10).trim().equals("메모")) {
						// Copies positions 0 to 29 into the same cell numbers, as idx1 grows with
						// i; at 30 excelProcessClaimCaptain writes positions 30 and 31 into
						// courier-specific cells, and the loop stops there.
						for (int i = 0; i < this.column_name.length; i++) {	
							if (i > 30)
								break;
							
							if (i == 30) {
								excelProcessClaimCaptain(row, rowContents);
							} else {									
								cell = row.createCell(idx1);
								String value = rowContents.get(i);
								if (i == 11) {
									value = rowContents.get(i);
								}
								if (i == 29) {
									value = rowContents.get(i);
								}
								cell.setCellValue(value);
							}
							idx1++;
						}
						// Product expansion shared by sheets 1, 2 and 5: the first detail
						// overwrites cells 14 to 16 of the claim row, which exist because the copy
						// loop created them, and each further detail gets a new row holding only
						// those three cells. Three products take three rows, and the counter ends
						// one past the last.
						Cell cell_14 = null;
						Cell cell_15 = null;
						Cell cell_16 = null;
						boolean bChk = true;
						for (List<String> rowClmListDtl : content) {									
							if (bChk == true) {
								bChk = false;
					
								cell_14 = row.getCell(14);
								cell_15 = row.getCell(15);
								cell_16 = row.getCell(16);
							} else {
								rowIdxSheet1++;
								row = sheet1.createRow(rowIdxSheet1);
								
								cell_14 = row.createCell(14);
								cell_15 = row.createCell(15);
								cell_16 = row.createCell(16);				
							}
							cell_14.setCellValue(rowClmListDtl.get(1));
							cell_15.setCellValue(rowClmListDtl.get(3));
							cell_16.setCellValue(rowClmListDtl.get(5));
						}
						rowIdxSheet1++;
					}
					
					// 지결 rows go to one of sheet 3's two blocks, chosen by whether the shop name
					// at position 4 contains any of three fixed ids.
					if (rowContents.get(10).equals("지결")) {
						if (!rowContents.get(4).contains("win182") && !rowContents.get(4).contains("ydpet") && !rowContents.get(4).contains("ncp_1np0ix_01")) {
							row = sheet2.getRow(rowIdxSheet21);
							int idx22 = 0;
							excelProcessExpenditureResolutionNotIdName(row, rowContents, idx22);
							rowIdxSheet21++;	
						} else {
							row = sheet2.getRow(rowIdxSheet22);
							int idx21 = 0;
							excelProcessExpenditureResolution(row, rowContents, idx21);
							rowIdxSheet22++;
						}
					}
					// Rows whose courier-company value at position 29 equals 수입처 are copied in
					// full to sheet 5 with the same product expansion.
					if (rowContents.get(29).equals("수입처")) {
						row = sheet3.createRow(rowIdxSheet3);
						int idx3 = 0;					
						for (int i = 0; i < this.column_name.length; i++) {
							cell = row.createCell(idx3);
							String value = rowContents.get(i);
							cell.setCellValue(value);
							idx3++;
						}					
						Cell cell_14 = null;
						Cell cell_15 = null;
						Cell cell_16 = null;
						boolean bChk = true;
						for (List<String> rowClmListDtl : content) {									
							if (bChk == true) {
								bChk = false;
							
								cell_14 = row.getCell(14);
								cell_15 = row.getCell(15);
								cell_16 = row.getCell(16);
							} else {
								rowIdxSheet3++;
								row = sheet3.createRow(rowIdxSheet3);
								
								cell_14 = row.createCell(14);
								cell_15 = row.createCell(15);
								cell_16 = row.createCell(16);				
							}
							cell_14.setCellValue(rowClmListDtl.get(1));
							cell_15.setCellValue(rowClmListDtl.get(3));
							cell_16.setCellValue(rowClmListDtl.get(5));
						}
						rowIdxSheet3++;					
					}
				
					// One value cannot equal all six strings, so the bracketed OR is true for any
					// type, and the row passes exactly when its processing type is none of the six
					// listed values.
					if ((!rowContents.get(10).equals("미착 철회요청") || !rowContents.get(10).equals("메모")
							|| !rowContents.get(10).equals("지결") || !rowContents.get(10).equals("택배사 청구철회")
							|| !rowContents.get(10).equals("택배사 청구") || !rowContents.get(10).equals("직거래"))
							&& !rowContents.get(10).equals("지결") && !rowContents.get(10).equals("메모")
							&& !rowContents.get(10).equals("직거래") && !rowContents.get(10).equals("미착 철회요청")
							&& !rowContents.get(10).equals("택배사 청구철회") && !rowContents.get(10).equals("택배사 청구")) {
						// Sheet 1 takes only rows with a courier at position 3, copied in full
						// with product expansion.
						if(rowContents.get(3).length() > 0) {
							row = sheet9.createRow(rowIdxSheet9);				
							for (int i = 0; i < this.column_name.length; i++) {
								cell = row.createCell(i);
								String value = rowContents.get(i);
								cell.setCellValue(value);
							}
							Cell cell_14 = null;
							Cell cell_15 = null;
							Cell cell_16 = null;
							boolean bChk = true;
							for (List<String> rowClmListDtl : content) {									
								if (bChk == true) {
									bChk = false;
						
									cell_14 = row.getCell(14);
									cell_15 = row.getCell(15);
									cell_16 = row.getCell(16);
								} else {
									rowIdxSheet9++;
									row = sheet9.createRow(rowIdxSheet9);
									
									cell_14 = row.createCell(14);
									cell_15 = row.createCell(15);
									cell_16 = row.createCell(16);				
								}
								cell_14.setCellValue(rowClmListDtl.get(1));
								cell_15.setCellValue(rowClmListDtl.get(3));
								cell_16.setCellValue(rowClmListDtl.get(5));
							}
							rowIdxSheet9++;
						}
						//대신
						if (rowContents.get(3).equals("대신")&&(!rowContents.get(10).equals("택배사 청구"))&&(!rowContents.get(10).equals("택배사 청구철회"))) {
							// Each courier sheet gets one row per product detail that retExcelSave
							// accepts, not one per claim; the courier at position 3 picks the
							// sheet, and every such row repeats the claim's own fields.
							for (List<String> rowClmListDtl : content) {	

								if (!this.retExcelSave(rowClmListDtl)) {
									continue;
								}
								
								row = sheet4.createRow(rowIdxSheet4);							
								cell = row.createCell(0);
								// The two leading cells of this sheet get fixed text before
								// excelProcessDEASIN writes the rest.
								cell.setCellValue("00000000");
								
								cell = row.createCell(1);
								cell.setCellValue("홍길동");
								
								excelProcessDEASIN(row, rowContents, rowClmListDtl);															
								rowIdxSheet4++;							
							}
						}
						//천일
						if (rowContents.get(3).equals("천일")&&(!rowContents.get(10).equals("택배사 청구"))&&(!rowContents.get(10).equals("택배사 청구철회"))) {
	
							for (List<String> rowClmListDtl : content) {	
	
								if (!this.retExcelSave(rowClmListDtl)) continue;
								
								// On this sheet a detail whose first value is "2" is skipped when
								// the processing type is "불량 맞교환" or "오배송 맞 교환", so those claims
								// list only their other product lines.
								if((rowClmListDtl.get(0).equals("2"))&&((rowContents.get(10).equals("불량 맞교환")||(rowContents.get(10).equals("오배송 맞 교환"))))) continue;
																					
								row = sheet5.createRow(rowIdxSheet5);						
								this.excelProcessCheonil(row, rowContents, rowClmListDtl);																
								rowIdxSheet5++;							
							}
						}						
						//롯데
						if (rowContents.get(3).equals("롯데")&&(!rowContents.get(10).equals("택배사 청구"))&&(!rowContents.get(10).equals("택배사 청구철회"))) {
	
							for (List<String> rowClmListDtl : content) {	
	
								if (!this.retExcelSave(rowClmListDtl)) continue;																	
								row = sheet6.createRow(rowIdxSheet6);						
								this.excelProcessLotte(row, rowContents, rowClmListDtl);																
								rowIdxSheet6++;							
							}
						}						
						//건영
						if (rowContents.get(3).equals("건영")&&(!rowContents.get(10).equals("택배사 청구"))&&(!rowContents.get(10).equals("택배사 청구철회"))) {
	
							for (List<String> rowClmListDtl : content) {	
	
								if (!this.retExcelSave(rowClmListDtl)) continue;																	
								row = sheet7.createRow(rowIdxSheet7);						
								this.excelProcessKunyoung(row, rowContents, rowClmListDtl);																
								rowIdxSheet7++;							
							}
						}
						//한진
						if (rowContents.get(3).equals("한진")&&(!rowContents.get(10).equals("택배사 청구"))&&(!rowContents.get(10).equals("택배사 청구철회"))) {
	
							for (List<String> rowClmListDtl : content) {	
	
								if (!this.retExcelSave(rowClmListDtl)) continue;																	
								row = sheet10.createRow(rowIdxSheet10);						
								this.excelProcessHanjin(row, rowContents, rowClmListDtl);																
								rowIdxSheet10++;							
							}
						}
						//경동
						if (rowContents.get(3).equals("경동")&&(!rowContents.get(10).equals("택배사 청구"))&&(!rowContents.get(10).equals("택배사 청구철회"))) {
	
							for (List<String> rowClmListDtl : content) {	
	
								if (!this.retExcelSave(rowClmListDtl)) continue;																	
								row = sheet11.createRow(rowIdxSheet11);						
								this.excelProcessKyungdong(row, rowContents, rowClmListDtl);																
								rowIdxSheet11++;							
							}
						}
					}
					// Sheet 4 takes types containing 반품, 교환 or 회수지연 재회수; excelProcessVigilance
					// writes the claim, the first detail's product name then overwrites cell 7,
					// and each further product adds a row holding only cell 7.
					if (rowContents.get(10).contains("반품") || rowContents.get(10).contains("교환") || rowContents.get(10).contains("회수지연 재회수")) {				
						row = sheet8.createRow(rowIdxSheet8);
						excelProcessVigilance(row, rowContents);				
						
						Cell cell_7 = null;
						boolean bChk = true;
						for (List<String> rowClmListDtl : content) {									
							if (bChk == true) {
								bChk = false;		
								cell_7 = row.getCell(7);
							} else {
								rowIdxSheet8++;
								row = sheet8.createRow(rowIdxSheet8);					
								cell_7 = row.createCell(7);				
							}
							cell_7.setCellValue(rowClmListDtl.get(3));
						}
						rowIdxSheet8++;
					}
				}
				// Excelcount counts finished type groups; while groups remain the bar shows
				// Excelcount of the total and the frame stays visible, so with 4 groups it shows
				// 1, 2 and 3 of 4, and after the last group the frame is hidden.
				Excelcount++;
				if(h_contents.size() !=Excelcount ) {
					bar.setMaximum(h_contents.values().size());
					bar.setValue(Excelcount);
					bar.setStringPainted(true);
					frame.setVisible(true);
				}		    	
				else {
				      frame.setVisible(false);
				    }
			}			
			// Overwrites the template copy at the chosen path with the filled workbook.
			fileOut = new FileOutputStream(fileSavePath);
			workbook.write(fileOut);		
			fileOut.close();

			YDMAStringUtil.Print(fileOut + " 상담접수내역 생성 종료");
			MessageDialog.openInformation(getShell(), TITLE, "상담접수내역을 엑셀파일로 저장하였습니다.\n" + fileSavePath);
			return 0;
		}
		else {
			MessageDialog.openInformation(getShell(), TITLE, "지출결의서의 내용이 20개 이상입니다. \n상담일자를 조정하여 검색하여주시기 바랍니다");
			return 0;
		}
	}

	
	/**
	 * Decides whether a product detail row goes to a courier sheet by its type code at position 0:
	 * "1" and "2" pass, "3" passes when position 7 is "1" or position 10 is neither null nor
	 * empty, and any other code fails. A "3" row with "0" at 7 and "" at 10 returns false.
	 */
	private boolean retExcelSave(List<String> rowClmListDtl) {
		boolean bReturn = false;
		if (rowClmListDtl.get(0).equals("1") || rowClmListDtl.get(0).equals("2")) {
			bReturn = true;
		} else if(rowClmListDtl.get(0).equals("3")) {
			if(rowClmListDtl.get(7).equals("1")) {
				bReturn = true;						
			} else {
				if(!(rowClmListDtl.get(10)==null||rowClmListDtl.get(10).equals(""))) {
					bReturn = true;	
				}
			}				
		}				
		return bReturn;
	}
	
	/**
	 * Fills one courier row from a claim and one product detail; the loop runs over all 33
	 * positions but acts only at 5, 6, 8, 13, 17 and 22. Cell 2 joins recipient and type with "*",
	 * so "A" and "반품" give "A*반품". Cells 3 and 4 receive the phone values at 6 and 8, blanked when
	 * OrderDao.isPhonenumber returns true; a check that throws is printed and the value kept. Cell
	 * 7 takes the detail's product name and cell 20 the receipt text.
	 */
	private void excelProcessKyungdong(Row row, List<String> rowContents, List<String> rowClmListDtl) {
		OrderDao oddao = new OrderDao();
		
		for (int i = 0; i < this.column_name.length; i++) {
			if (i == 5) {
				Cell cell = row.createCell(0);
				cell.setCellValue("");
							
				cell = row.createCell(1);
				cell.setCellValue("");			
							
				cell = row.createCell(2);
				String value = rowContents.get(i).concat("*");
				cell.setCellValue(value.concat(rowContents.get(10)));
							
			} else if (i == 6) {
				Cell cell = row.createCell(3);
				String value = rowContents.get(i);
				try {
					boolean flag = oddao.isPhonenumber(value);
					if (flag)
						value = "";
				} catch (Exception e) {
					e.printStackTrace();
				}
				cell.setCellValue(value);
			} else if (i == 8) {
				Cell cell = row.createCell(4);
				String value = rowContents.get(i);
				try {
					boolean flag = oddao.isPhonenumber(value);
					if (flag)
						value = "";
				} catch (Exception e) {
					e.printStackTrace();
				}
														
				cell.setCellValue(value);
			} else if (i == 13) {
				// 주소가 50바이트를 넘으면 두 칸으로 나눈다
				Cell cell = row.createCell(5);
				String value = rowContents.get(i);
																					
				// The address is split when its length in the platform default charset exceeds 50
				// bytes: cell 5 gets the prefix from subStringBytes(address, 50, 3), and cell 6
				// the characters after that prefix, cut at the prefix's character length.
				if (rowContents.get(i).getBytes().length > 50) {
					value = YDMAStringUtil.subStringBytes(rowContents.get(i), 50, 3);
				}
				cell.setCellValue(value);
																	
				String value1 = "";
				cell = row.createCell(6);
				if (rowContents.get(i).getBytes().length > 50) {
					value1 = rowContents.get(i).substring(value.length(), rowContents.get(i).length());
				}
				cell.setCellValue(value1);
														
			} else if (i == 17) {
				Cell cell = row.createCell(7);
				String value = rowClmListDtl.get(3);
				cell.setCellValue(value);
				
				cell = row.createCell(20);
				value = rowContents.get(17);
				cell.setCellValue(value);	
			} else if (i == 22) {
				// Fees use the outbound box count 22 with type 23 and fare 24, or the return box
				// count 25 with type 26 and fare 27. A zero outbound count, unless the type
				// contains 맞교환, takes the return set, or blanks when that count is zero too;
				// otherwise the outbound set is used. Any of the four values that is not an
				// integer throws NumberFormatException, ending the whole export.
				int exp_fee = Integer.parseInt(rowContents.get(22));
				Integer.parseInt(rowContents.get(24));
				int rexp_fee = Integer.parseInt(rowContents.get(25));
				Integer.parseInt(rowContents.get(27));
				Cell cell;
				if (exp_fee == 0 && !rowContents.get(10).contains("맞교환")) {
					if (rexp_fee != 0) {
						Cell cell1 = row.createCell(12);
						cell1.setCellValue(rowContents.get(27));
						cell1 = row.createCell(11);
						// Delivery type 착불 or 착택 becomes 착택 and anything else 현택; return values 2,
						// 착불 and 5000 give cell 8 = 2, cell 11 = 착택 and cell 12 = "5000".
						String value1 = rowContents.get(26).equals("착불") ? "착택" : rowContents.get(26).equals("착택") ? "착택" : "현택";
						cell1.setCellValue(value1);
						cell1 = row.createCell(8);
						cell1.setCellValue(rexp_fee);
					} else {
						cell = row.createCell(12);
						String value = "";
						cell.setCellValue(value);
						cell = row.createCell(11);
						String value1 = "";
						cell.setCellValue(value1);
						cell = row.createCell(8);
						cell.setCellValue("");
					}
				} else {
					Cell cell1 = row.createCell(12);
					cell1.setCellValue(rowContents.get(24));
					cell1 = row.createCell(11);
					String value1 = rowContents.get(23).equals("착불") ? "착택" : rowContents.get(23).equals("착택") ? "착택" : "현택";
					cell1.setCellValue(value1);
					cell1 = row.createCell(8);
					cell1.setCellValue(exp_fee);
				}
				// The remaining cells get fixed text, except cell 15, which takes the product name
				// from position 15.
				cell = row.createCell(9);
				cell.setCellValue("박스");
				cell = row.createCell(10);
				cell.setCellValue("100");
				cell = row.createCell(13);
				cell.setCellValue("");
				cell = row.createCell(14);
				cell.setCellValue("");
				cell = row.createCell(15);
				cell.setCellValue(rowContents.get(15));
				cell = row.createCell(16);
				cell.setCellValue("");
				cell = row.createCell(17);
				cell.setCellValue("");
				cell = row.createCell(18);
				cell.setCellValue("");
				cell = row.createCell(19);
				cell.setCellValue("");
			}
		}
	}
	
	/**
	 * Same layout as the three-argument overload, except that cell 7 takes the claim's receipt
	 * text and cell 20 is not written, since no product detail is given.
	 */
	private void excelProcessKyungdong(Row row, List<String> rowContents) {
		OrderDao oddao = new OrderDao();
		
		for (int i = 0; i < this.column_name.length; i++) {
			if (i == 5) {
				Cell cell = row.createCell(0);
				cell.setCellValue("");
							
				cell = row.createCell(1);
				cell.setCellValue("");			
							
				cell = row.createCell(2);
				String value = rowContents.get(i).concat("*");
				cell.setCellValue(value.concat(rowContents.get(10)));
							
			} else if (i == 6) {
				Cell cell = row.createCell(3);
				String value = rowContents.get(i);
				try {
					boolean flag = oddao.isPhonenumber(value);
					if (flag)
						value = "";
				} catch (Exception e) {
					e.printStackTrace();
				}
				cell.setCellValue(value);
			} else if (i == 8) {
				Cell cell = row.createCell(4);
				String value = rowContents.get(i);
				try {
					boolean flag = oddao.isPhonenumber(value);
					if (flag)
						value = "";
				} catch (Exception e) {
					e.printStackTrace();
				}
														
				cell.setCellValue(value);
			} else if (i == 13) {
				Cell cell = row.createCell(5);
				String value = rowContents.get(i);
																					
				if (rowContents.get(i).getBytes().length > 50) {
					value = YDMAStringUtil.subStringBytes(rowContents.get(i), 50, 3);
				}
				cell.setCellValue(value);
																	
				String value1 = "";
				cell = row.createCell(6);
				if (rowContents.get(i).getBytes().length > 50) {
					value1 = rowContents.get(i).substring(value.length(), rowContents.get(i).length());
				}
				cell.setCellValue(value1);
														
			} else if (i == 17) {
				Cell cell = row.createCell(7);
				String value = rowContents.get(i);
				cell.setCellValue(value);
			} else if (i == 22) {
				int exp_fee = Integer.parseInt(rowContents.get(22));
				Integer.parseInt(rowContents.get(24));
				int rexp_fee = Integer.parseInt(rowContents.get(25));
				Integer.parseInt(rowContents.get(27));
				Cell cell;
				if (exp_fee == 0 && !rowContents.get(10).contains("맞교환")) {
					if (rexp_fee != 0) {
						Cell cell1 = row.createCell(12);
						cell1.setCellValue(rowContents.get(27));
						cell1 = row.createCell(11);
						String value1 = rowContents.get(26).equals("착불") ? "착택" : rowContents.get(26).equals("착택") ? "착택" : "현택";
						cell1.setCellValue(value1);
						cell1 = row.createCell(8);
						cell1.setCellValue(rexp_fee);
					} else {
						cell = row.createCell(12);
						String value = "";
						cell.setCellValue(value);
						cell = row.createCell(11);
						String value1 = "";
						cell.setCellValue(value1);
						cell = row.createCell(8);
						cell.setCellValue("");
					}
				} else {
					Cell cell1 = row.createCell(12);
					cell1.setCellValue(rowContents.get(24));
					cell1 = row.createCell(11);
					String value1 = rowContents.get(23).equals("착불") ? "착택" : rowContents.get(23).equals("착택") ? "착택" : "현택";
					cell1.setCellValue(value1);
					cell1 = row.createCell(8);
					cell1.setCellValue(exp_fee);
				}
				cell = row.createCell(9);
				cell.setCellValue("박스");
				cell = row.createCell(10);
				cell.setCellValue("100");
				cell = row.createCell(13);
				cell.setCellValue("");
				cell = row.createCell(14);
				cell.setCellValue("");
				cell = row.createCell(15);
				cell.setCellValue(rowContents.get(15));
				cell = row.createCell(16);
				cell.setCellValue("");
				cell = row.createCell(17);
				cell.setCellValue("");
				cell = row.createCell(18);
				cell.setCellValue("");
				cell = row.createCell(19);
				cell.setCellValue("");
			}
		}
	}
	
	// 첫 상품은 이미 만든 행에, 나머지는 새 행에 적는다
	private int excelProcessClaimListDtlInfo(Sheet sheet, int rowIdx, List<List<String>> content, int Sw) {
		// rowIdx arrives one past the claim row just written; the first product (Sw 0) steps back
		// to that row and fills its existing cells 14 to 16 with "(value 0)value 1", value 3 and
		// value 5, and each later product gets a new row. A claim on row 5 with three products
		// fills rows 5, 6 and 7 and returns 8.
		for (List<String> rowProd : content) {
			if (Sw == 0) {
				Sw = 1;
				rowIdx--;
				Row row = sheet.getRow(rowIdx);
				Cell cell = row.getCell(14);
				String value = "(" + rowProd.get(0) + ")" + rowProd.get(1);
				cell.setCellValue(value);
				cell = row.getCell(15);
				value = rowProd.get(3);
				cell.setCellValue(value);
				cell = row.getCell(16);
				value = rowProd.get(5);
				cell.setCellValue(value);
				rowIdx++;
				continue;
			}
			Row row = sheet.createRow(rowIdx);
			Cell cell = row.createCell(14);
			String value = "(" + rowProd.get(0) + ")" + rowProd.get(1);
			cell.setCellValue(value);
			cell = row.createCell(15);
			value = rowProd.get(3);
			cell.setCellValue(value);
			cell = row.createCell(16);
			value = rowProd.get(5);
			cell.setCellValue(value);
			rowIdx++;
		}
		return rowIdx;
	}
	
	/**
	 * Courier layout: recipient*type in cell 1, phone in 2, address in 4 followed by fixed text in
	 * 5 and 6. The fee choice follows excelProcessKyungdong's rule but writes the raw delivery
	 * type into cell 9, the fare into 10 and the box count into 7. Cell 15 holds the detail's
	 * product name and 16 the receipt text.
	 */
	private void excelProcessKunyoung(Row row, List<String> rowContents, List<String> rowClmListDtl) {
		for (int i = 0; i < this.column_name.length; i++) {
			if (i == 5) {
				Cell cell = row.createCell(1);
				String value = rowContents.get(i).concat("*");
				cell.setCellValue(value.concat(rowContents.get(10)));
			} else if (i == 6) {
	    		Cell cell = row.createCell(2);
				String value = rowContents.get(i);
				cell.setCellValue(value);
			} else if (i == 13) { 
				Cell cell = row.createCell(4);
				String value = rowContents.get(i);
				cell.setCellValue(value);
				cell = row.createCell(5);
				cell.setCellValue("가구");
				cell = row.createCell(6);
				cell.setCellValue("박스");
			} else if (i == 22) {
				int exp_fee = Integer.parseInt(rowContents.get(22));
				Integer.parseInt(rowContents.get(24));
				int rexp_fee = Integer.parseInt(rowContents.get(25));
				Integer.parseInt(rowContents.get(27));
				if (exp_fee == 0 && !rowContents.get(10).contains("맞교환")) {
					if (rexp_fee != 0) {
						Cell cell = row.createCell(10);
						cell.setCellValue(rowContents.get(27));
						cell = row.createCell(9);
						String value1 = rowContents.get(26);
						cell.setCellValue(value1);
						cell = row.createCell(7);
						cell.setCellValue(rexp_fee);
					} else {
						Cell cell = row.createCell(10);
						String value = "";
						cell.setCellValue(value);
						cell = row.createCell(9);
						String value1 = "";
						cell.setCellValue(value1);
						cell = row.createCell(7);
						cell.setCellValue("");
					}
				} else {
					Cell cell = row.createCell(10);
					cell.setCellValue(rowContents.get(24));
					cell = row.createCell(9);
					String value1 = rowContents.get(23);
					cell.setCellValue(value1);
					cell = row.createCell(7);
					cell.setCellValue(exp_fee);
				}
			} else if (i == 17) {
	    		Cell cell = row.createCell(15);
	    		String value = rowClmListDtl.get(3);
	    		cell.setCellValue(value);
	    		cell = row.createCell(16);
	    		value = rowContents.get(17);
	    		cell.setCellValue(value);
			}
		}		
	}
	
	/**
	 * Without a detail row, cell 15 receives the receipt text and cell 16 is not written.
	 */
	private void excelProcessKunyoung(Row row, List<String> rowContents) {
		for (int i = 0; i < this.column_name.length; i++) {
			if (i == 5) {
				Cell cell = row.createCell(1);
				String value = rowContents.get(i).concat("*");
				cell.setCellValue(value.concat(rowContents.get(10)));
			} else if (i == 6) {
	    		Cell cell = row.createCell(2);
				String value = rowContents.get(i);
				cell.setCellValue(value);
			} else if (i == 13) { 
				Cell cell = row.createCell(4);
				String value = rowContents.get(i);
				cell.setCellValue(value);
				cell = row.createCell(5);
				cell.setCellValue("가구");
				cell = row.createCell(6);
				cell.setCellValue("박스");
			} else if (i == 22) {
				int exp_fee = Integer.parseInt(rowContents.get(22));
				Integer.parseInt(rowContents.get(24));
				int rexp_fee = Integer.parseInt(rowContents.get(25));
				Integer.parseInt(rowContents.get(27));
				if (exp_fee == 0 && !rowContents.get(10).contains("맞교환")) {
					if (rexp_fee != 0) {
						Cell cell = row.createCell(10);
						cell.setCellValue(rowContents.get(27));
						cell = row.createCell(9);
						String value1 = rowContents.get(26);
						cell.setCellValue(value1);
						cell = row.createCell(7);
						cell.setCellValue(rexp_fee);
					} else {
						Cell cell = row.createCell(10);
						String value = "";
						cell.setCellValue(value);
						cell = row.createCell(9);
						String value1 = "";
						cell.setCellValue(value1);
						cell = row.createCell(7);
						cell.setCellValue("");
					}
				} else {
					Cell cell = row.createCell(10);
					cell.setCellValue(rowContents.get(24));
					cell = row.createCell(9);
					String value1 = rowContents.get(23);
					cell.setCellValue(value1);
					cell = row.createCell(7);
					cell.setCellValue(exp_fee);
				}
			} else if (i == 17) {
	    		Cell cell = row.createCell(15);
	    		String value = rowContents.get(17);
	    		cell.setCellValue(value);
			}
		}		
	}
	
	/**
	 * Courier layout: recipient*type in cell 0, address in 1, phone in 2; the chosen box count
	 * goes to 4, fare to 5 and raw delivery type to 6, using the same zero-count and 맞교환 rule as
	 * the other courier writers. Cell 7 takes the product name and 10 the receipt text, while 3, 8
	 * and 9 stay unwritten.
	 */
	private void excelProcessHanjin(Row row, List<String> rowContents, List<String> rowClmListDtl) {
		for (int i = 0; i < this.column_name.length; i++) {			
			if (i == 5) {
				Cell cell = row.createCell(0);
				String value = rowContents.get(i).concat("*");
				cell.setCellValue(value.concat(rowContents.get(10)));
				
			} else if (i == 13) {
				Cell cell = row.createCell(1);
				String value = rowContents.get(i);
				cell.setCellValue(value);
				
			} else if (i == 6) {
				Cell cell = row.createCell(2);
				String value = rowContents.get(i);
				cell.setCellValue(value);
			} else if (i == 22) {
				int exp_fee = Integer.parseInt(rowContents.get(22));
				Integer.parseInt(rowContents.get(24));
				int rexp_fee = Integer.parseInt(rowContents.get(25));
				Integer.parseInt(rowContents.get(27));
				if (exp_fee == 0 && !rowContents.get(10).contains("맞교환")) {
					if (rexp_fee != 0) {
						Cell cell = row.createCell(5);
						cell.setCellValue(rowContents.get(27));
						
						cell = row.createCell(6);
						String value = rowContents.get(26);
						cell.setCellValue(value);
						cell = row.createCell(4);
						cell.setCellValue(rexp_fee);
						
					} else {
						
						Cell cell = row.createCell(5);
						String value = "";
						cell.setCellValue(value);
						cell = row.createCell(6);
						value = "";
						cell.setCellValue(value);

						cell = row.createCell(4);
						cell.setCellValue("");
					}
				} else {
					Cell cell = row.createCell(5);
					cell.setCellValue(rowContents.get(24));
					
					cell = row.createCell(6);
					String value = rowContents.get(23);
					cell.setCellValue(value);
				
					cell = row.createCell(4);
					cell.setCellValue(exp_fee);
										
				}				
				
			} else if (i == 17) {
	    		Cell cell = row.createCell(7);
	    		String value = rowClmListDtl.get(3);
	    		cell.setCellValue(value);
	    		
				cell = row.createCell(10);
				value = rowContents.get(17);
				cell.setCellValue(value);
			}
		}		
	
	}
	/**
	 * Detail-less form: cell 7 gets the receipt text and cell 10 is not written.
	 */
	private void excelProcessHanjin(Row row, List<String> rowContents) {
		for (int i = 0; i < this.column_name.length; i++) {			
			if (i == 5) {
				Cell cell = row.createCell(0);
				String value = rowContents.get(i).concat("*");
				cell.setCellValue(value.concat(rowContents.get(10)));
				
			} else if (i == 13) {
				Cell cell = row.createCell(1);
				String value = rowContents.get(i);
				cell.setCellValue(value);
				
			} else if (i == 6) {
				Cell cell = row.createCell(2);
				String value = rowContents.get(i);
				cell.setCellValue(value);
			} else if (i == 22) {
				int exp_fee = Integer.parseInt(rowContents.get(22));
				Integer.parseInt(rowContents.get(24));
				int rexp_fee = Integer.parseInt(rowContents.get(25));
				Integer.parseInt(rowContents.get(27));
				if (exp_fee == 0 && !rowContents.get(10).contains("맞교환")) {
					if (rexp_fee != 0) {
						Cell cell = row.createCell(5);
						cell.setCellValue(rowContents.get(27));
						
						cell = row.createCell(6);
						String value = rowContents.get(26);
						cell.setCellValue(value);
						cell = row.createCell(4);
						cell.setCellValue(rexp_fee);
						
					} else {
						
						Cell cell = row.createCell(5);
						String value = "";
						cell.setCellValue(value);
						cell = row.createCell(6);
						value = "";
						cell.setCellValue(value);

						cell = row.createCell(4);
						cell.setCellValue("");
					}
				} else {
					Cell cell = row.createCell(5);
					cell.setCellValue(rowContents.get(24));
					
					cell = row.createCell(6);
					String value = rowContents.get(23);
					cell.setCellValue(value);
				
					cell = row.createCell(4);
					cell.setCellValue(exp_fee);
										
				}				
				
			} else if (i == 17) {
	    		Cell cell = row.createCell(7);
				String value = rowContents.get(17);
				cell.setCellValue(value);
			}
		}	
	}	
	
	/**
	 * Same cell layout and fee rule as excelProcessHanjin, used for its own courier sheet.
	 */
	private void excelProcessLotte(Row row, List<String> rowContents, List<String> rowClmListDtl) {
		for (int i = 0; i < this.column_name.length; i++) {			
			if (i == 5) {
				Cell cell = row.createCell(0);
				String value = rowContents.get(i).concat("*");
				cell.setCellValue(value.concat(rowContents.get(10)));
				
			} else if (i == 13) {
				Cell cell = row.createCell(1);
				String value = rowContents.get(i);
				cell.setCellValue(value);
				
			} else if (i == 6) {
				Cell cell = row.createCell(2);
				String value = rowContents.get(i);
				cell.setCellValue(value);
			} else if (i == 22) {
				int exp_fee = Integer.parseInt(rowContents.get(22));
				Integer.parseInt(rowContents.get(24));
				int rexp_fee = Integer.parseInt(rowContents.get(25));
				Integer.parseInt(rowContents.get(27));
				if (exp_fee == 0 && !rowContents.get(10).contains("맞교환")) {
					if (rexp_fee != 0) {
						Cell cell = row.createCell(5);
						cell.setCellValue(rowContents.get(27));
						
						cell = row.createCell(6);
						String value = rowContents.get(26);
						cell.setCellValue(value);
						cell = row.createCell(4);
						cell.setCellValue(rexp_fee);
						
					} else {
						
						Cell cell = row.createCell(5);
						String value = "";
						cell.setCellValue(value);
						cell = row.createCell(6);
						value = "";
						cell.setCellValue(value);

						cell = row.createCell(4);
						cell.setCellValue("");
					}
				} else {
					Cell cell = row.createCell(5);
					cell.setCellValue(rowContents.get(24));
					
					cell = row.createCell(6);
					String value = rowContents.get(23);
					cell.setCellValue(value);
				
					cell = row.createCell(4);
					cell.setCellValue(exp_fee);
										
				}				
				
			} else if (i == 17) {
	    		Cell cell = row.createCell(7);
	    		String value = rowClmListDtl.get(3);
	    		cell.setCellValue(value);
	    		
				cell = row.createCell(10);
				value = rowContents.get(17);
				cell.setCellValue(value);
			}
		}		
	
	}		
	/**
	 * Detail-less form of excelProcessLotte, with the receipt text in cell 7 and cell 10
	 * unwritten.
	 */
	private void excelProcessLotte(Row row, List<String> rowContents) {
		for (int i = 0; i < this.column_name.length; i++) {			
			if (i == 5) {
				Cell cell = row.createCell(0);
				String value = rowContents.get(i).concat("*");
				cell.setCellValue(value.concat(rowContents.get(10)));
				
			} else if (i == 13) {
				Cell cell = row.createCell(1);
				String value = rowContents.get(i);
				cell.setCellValue(value);
				
			} else if (i == 6) {
				Cell cell = row.createCell(2);
				String value = rowContents.get(i);
				cell.setCellValue(value);
			} else if (i == 22) {
				int exp_fee = Integer.parseInt(rowContents.get(22));
				Integer.parseInt(rowContents.get(24));
				int rexp_fee = Integer.parseInt(rowContents.get(25));
				Integer.parseInt(rowContents.get(27));
				if (exp_fee == 0 && !rowContents.get(10).contains("맞교환")) {
					if (rexp_fee != 0) {
						Cell cell = row.createCell(5);
						cell.setCellValue(rowContents.get(27));
						
						cell = row.createCell(6);
						String value = rowContents.get(26);
						cell.setCellValue(value);
						cell = row.createCell(4);
						cell.setCellValue(rexp_fee);
						
					} else {
						
						Cell cell = row.createCell(5);
						String value = "";
						cell.setCellValue(value);
						cell = row.createCell(6);
						value = "";
						cell.setCellValue(value);

						cell = row.createCell(4);
						cell.setCellValue("");
					}
				} else {
					Cell cell = row.createCell(5);
					cell.setCellValue(rowContents.get(24));
					
					cell = row.createCell(6);
					String value = rowContents.get(23);
					cell.setCellValue(value);
				
					cell = row.createCell(4);
					cell.setCellValue(exp_fee);
										
				}				
				
			} else if (i == 17) {
	    		Cell cell = row.createCell(7);
				String value = rowContents.get(17);
				cell.setCellValue(value);
			}
		}		
	
	}	
	
	/**
	 * Courier layout: recipient*type in 0, phone in 2, address in 4. The fee branch writes cell 5
	 * as the fixed text 가구 followed by the fare, cell 6 the box count as text and cell 7 the
	 * delivery type; with both counts zero, cell 5 is the fixed text alone and cell 6 is "0".
	 * Position 15 yields the fixed text 택배 in cell 8, and 17 the product name in 13 and receipt
	 * text in 14.
	 */
	private void excelProcessCheonil(Row row, List<String> rowContents, List<String> rowClmListDtl) {
		for (int i = 0; i < this.column_name.length; i++) {			
			if (i == 5) {
				Cell cell = row.createCell(0);
				String value = rowContents.get(i).concat("*");
				cell.setCellValue(value.concat(rowContents.get(10)));
				
			} else if (i == 6) {
	    		Cell cell = row.createCell(2);
				String value = rowContents.get(i);
				cell.setCellValue(value);
			} else if (i == 13) {
				Cell cell = row.createCell(4);
				String value = rowContents.get(i);
				cell.setCellValue(value);
			} else if (i == 22) {
				int exp_fee = Integer.parseInt(rowContents.get(22));
				Integer.parseInt(rowContents.get(24));
				int rexp_fee = Integer.parseInt(rowContents.get(25));
				Integer.parseInt(rowContents.get(27));
				if (exp_fee == 0 && !rowContents.get(10).contains("맞교환")) {
					if (rexp_fee != 0) {
						Cell cell = row.createCell(5);
						String value = "가구";									
						cell.setCellValue(value.concat(rowContents.get(27)));
						
						cell = row.createCell(6);
						String value2 = rowContents.get(25);
						cell.setCellValue(value2); 
						
						cell = row.createCell(7);
						String value1 = rowContents.get(26);
						cell.setCellValue(value1);
						
					} else {

						Cell cell = row.createCell(5);
						String value = "가구";									
						cell.setCellValue(value);
						
						cell = row.createCell(6);
						String value2 = "0";
						cell.setCellValue(value2); 
						
						cell = row.createCell(7);
						String value1 = "";
						cell.setCellValue(value1);					
					}
				} else {
					Cell cell = row.createCell(5);
					String value = "가구";									
					cell.setCellValue(value.concat(rowContents.get(24)));
					
					cell = row.createCell(6);
					String value2 = rowContents.get(22);
					cell.setCellValue(value2); 
					
					cell = row.createCell(7);
					String value1 = rowContents.get(23);
					cell.setCellValue(value1);
				}				
			} else if (i == 15) {
				Cell cell = row.createCell(8);
				cell.setCellValue("택배");
			} else if (i == 17) {
				Cell cell = row.createCell(13);
				String value = rowClmListDtl.get(3);
				cell.setCellValue(value);
				cell = row.createCell(14);
				value = rowContents.get(17);
				cell.setCellValue(value);
			}
		}		
	
	}
	/**
	 * Detail-less form: cell 13 gets the receipt text and cell 14 is not written.
	 */
	private void excelProcessCheonil(Row row, List<String> rowContents) {
		for (int i = 0; i < this.column_name.length; i++) {			
			if (i == 5) {
				Cell cell = row.createCell(0);
				String value = rowContents.get(i).concat("*");
				cell.setCellValue(value.concat(rowContents.get(10)));
				
			} else if (i == 6) {
	    		Cell cell = row.createCell(2);
				String value = rowContents.get(i);
				cell.setCellValue(value);
			} else if (i == 13) {
				Cell cell = row.createCell(4);
				String value = rowContents.get(i);
				cell.setCellValue(value);
			} else if (i == 22) {
				int exp_fee = Integer.parseInt(rowContents.get(22));
				Integer.parseInt(rowContents.get(24));
				int rexp_fee = Integer.parseInt(rowContents.get(25));
				Integer.parseInt(rowContents.get(27));
				if (exp_fee == 0 && !rowContents.get(10).contains("맞교환")) {
					if (rexp_fee != 0) {
						Cell cell = row.createCell(5);
						String value = "가구";									
						cell.setCellValue(value.concat(rowContents.get(27)));
						
						cell = row.createCell(6);
						String value2 = rowContents.get(25);
						cell.setCellValue(value2); 
						
						cell = row.createCell(7);
						String value1 = rowContents.get(26);
						cell.setCellValue(value1);
						
					} else {

						Cell cell = row.createCell(5);
						String value = "가구";									
						cell.setCellValue(value);
						
						cell = row.createCell(6);
						String value2 = "0";
						cell.setCellValue(value2); 
						
						cell = row.createCell(7);
						String value1 = "";
						cell.setCellValue(value1);					
					}
				} else {
					Cell cell = row.createCell(5);
					String value = "가구";									
					cell.setCellValue(value.concat(rowContents.get(24)));
					
					cell = row.createCell(6);
					String value2 = rowContents.get(22);
					cell.setCellValue(value2); 
					
					cell = row.createCell(7);
					String value1 = rowContents.get(23);
					cell.setCellValue(value1);
				}				
			} else if (i == 15) {
				Cell cell = row.createCell(8);
				cell.setCellValue("택배");
			} else if (i == 17) {
				Cell cell = row.createCell(13);
				String value = rowContents.get(17);
				cell.setCellValue(value);
			}
		}		
	
	}
	
	/**
	 * Courier layout: phone in 2, recipient*type in 4, address in 6 with fixed text in 7 and 8.
	 * There is no 맞교환 test here: a non-zero outbound count writes outbound count, type and fare to
	 * 9, 10 and 12; otherwise a non-zero return count writes the return set; otherwise cell 9 gets
	 * position 22 as text and 12 stays empty. Cell 11 is fixed text on all three branches, and at
	 * position 15 the product name goes to 13 and receipt text to 15.
	 */
	private void excelProcessDEASIN(Row row, List<String> rowContents, List<String> rowClmListDtl) {
		for (int i = 0; i < this.column_name.length; i++) {			
				if (i == 6) {
		    		Cell cell = row.createCell(2);
					String value = rowContents.get(i);
					cell.setCellValue(value);
					
				} else if (i == 5) {
		    		Cell cell = row.createCell(4);
					String value = rowContents.get(i).concat("*");					
					cell.setCellValue(value.concat(rowContents.get(10)));
					 
				} else if (i == 13) {
					Cell cell = row.createCell(6);
					String value = rowContents.get(i);
					cell.setCellValue(value);
							
					cell = row.createCell(7);
					cell.setCellValue("가구");
					cell = row.createCell(8);
					cell.setCellValue("박스");

				} else if (i == 22) {
					int exp_fee = Integer.parseInt(rowContents.get(22));
					int rxp_fee 	= Integer.parseInt(rowContents.get(24));
					int rexp_fee = Integer.parseInt(rowContents.get(25));
					int rrxp_fee = Integer.parseInt(rowContents.get(27));
					if (exp_fee != 0) {
			    		Cell cell = row.createCell(9);
			    		cell.setCellValue(exp_fee);
			    		cell = row.createCell(10);
			    		cell.setCellValue(rowContents.get(23));
			    		cell = row.createCell(11);
			    		cell.setCellValue("택배");
			    		cell = row.createCell(12);
			    		cell.setCellValue(rxp_fee);
			    		
					} else if (rexp_fee != 0) {
			    		Cell cell = row.createCell(9);
			    		cell.setCellValue(rexp_fee);
			    		cell = row.createCell(10);
			    		cell.setCellValue(rowContents.get(26));
			    		cell = row.createCell(11);
			    		cell.setCellValue("택배");
			    		cell = row.createCell(12);
			    		cell.setCellValue(rrxp_fee);
			    		
					} else {
			    		Cell cell = row.createCell(9);
			    		String value = rowContents.get(i);
			    		cell.setCellValue(value);
			    		cell = row.createCell(10);
			    		cell.setCellValue(rowContents.get(23));
			    		cell = row.createCell(11);
			    		cell.setCellValue("택배");
					}
				} else if (i == 15) {
					Cell cell = row.createCell(13);
					String value = rowClmListDtl.get(3);
					cell.setCellValue(value);
															
					cell = row.createCell(15);
					value = rowContents.get(17);
					cell.setCellValue(value);
				}
		}
	}
	
	/**
	 * Detail-less form: the receipt text goes to cell 13 and cell 15 is not written.
	 */
	private void excelProcessDEASIN(Row row, List<String> rowContents) {
		for (int i = 0; i < this.column_name.length; i++) {			
				if (i == 6) {
		    		Cell cell = row.createCell(2);
					String value = rowContents.get(i);
					cell.setCellValue(value);
					
				} else if (i == 5) {
		    		Cell cell = row.createCell(4);
					String value = rowContents.get(i).concat("*");					
					cell.setCellValue(value.concat(rowContents.get(10)));
					 
				} else if (i == 13) {
					Cell cell = row.createCell(6);
					String value = rowContents.get(i);
					cell.setCellValue(value);
							
					cell = row.createCell(7);
					cell.setCellValue("가구");
					cell = row.createCell(8);
					cell.setCellValue("박스");

				} else if (i == 22) {
					int exp_fee = Integer.parseInt(rowContents.get(22));
					int rxp_fee 	= Integer.parseInt(rowContents.get(24));
					int rexp_fee = Integer.parseInt(rowContents.get(25));
					int rrxp_fee = Integer.parseInt(rowContents.get(27));
					if (exp_fee != 0) {
			    		Cell cell = row.createCell(9);
			    		cell.setCellValue(exp_fee);
			    		cell = row.createCell(10);
			    		cell.setCellValue(rowContents.get(23));
			    		cell = row.createCell(11);
			    		cell.setCellValue("택배");
			    		cell = row.createCell(12);
			    		cell.setCellValue(rxp_fee);
			    		
					} else if (rexp_fee != 0) {
			    		Cell cell = row.createCell(9);
			    		cell.setCellValue(rexp_fee);
			    		cell = row.createCell(10);
			    		cell.setCellValue(rowContents.get(26));
			    		cell = row.createCell(11);
			    		cell.setCellValue("택배");
			    		cell = row.createCell(12);
			    		cell.setCellValue(rrxp_fee);
			    		
					} else {
			    		Cell cell = row.createCell(9);
			    		String value = rowContents.get(i);
			    		cell.setCellValue(value);
			    		cell = row.createCell(10);
			    		cell.setCellValue(rowContents.get(23));
			    		cell = row.createCell(11);
			    		cell.setCellValue("택배");
					}
				} else if (i == 15) {
					Cell cell = row.createCell(13);
					String value = rowContents.get(17);
					cell.setCellValue(value);
				}
		}
	}	
	
	/**
	 * Fills a pre-built expense-form row through getCell, so the template row must already have
	 * these cells or the call throws. Because i runs upward, positions 0, 1, 2, 4, 5, 10, 12, 14,
	 * 15, 16, 17, 18, 19, 20 and 21 land in consecutive cells from idx22, i.e. cells 0 to 14 when
	 * called with 0. Position 21 is written as a number, so "15000" becomes 15000 and non-digit
	 * text throws.
	 */
	private void excelProcessExpenditureResolutionNotIdName(Row row, List<String> rowContents, int idx22) {
		for (int i = 0; i < this.column_name.length; i++) {			
			if (i == 0) { 
				Cell cell = row.getCell(idx22);
		    	String value = rowContents.get(i);
				cell.setCellValue(value);
				idx22++;
			} else if ((i == 1)||(i == 2)) {
				Cell cell = row.getCell(idx22);
				String value = rowContents.get(i);					
				cell.setCellValue(value);
		    	idx22++;
			} else if ((i == 10)||(i == 12)){
		    	Cell cell = row.getCell(idx22);
				String value = rowContents.get(i);
				cell.setCellValue(value);							
				idx22++;
			} else if (i == 15) {
		    	Cell cell = row.getCell(idx22);
		    	String value = rowContents.get(i);				
		    	cell.setCellValue(value); 
			    idx22++;
			} else if (i == 16){
		    	Cell cell = row.getCell(idx22);
				String value = rowContents.get(i);
				cell.setCellValue(value);								
				idx22++;
			} else if ((i == 5)||(i == 4)){
		    	Cell cell = row.getCell(idx22);
				String value = rowContents.get(i);
				cell.setCellValue(value);							
				idx22++;
			} else if (i == 17){
		    	Cell cell = row.getCell(idx22);
				String value = rowContents.get(i);
				cell.setCellValue(value);							
				idx22++;
			} else if (i == 14){
		    	Cell cell = row.getCell(idx22);
				String value = rowContents.get(i);
				cell.setCellValue(value);							
				idx22++;
			} else if (i == 18) {
		    	Cell cell = row.getCell(idx22);
				String value = rowContents.get(i);
				cell.setCellValue(value);
				idx22++;
			} else if (i == 19) {
		    	Cell cell = row.getCell(idx22);
				String value = rowContents.get(i);
				cell.setCellValue(value);
				idx22++;
			} else if (i == 20) {			
		    	Cell cell = row.getCell(idx22);
				String value = rowContents.get(i);
				cell.setCellValue(value);							
				idx22++;
			} else if (i == 21) {			
		    	Cell cell = row.getCell(idx22); // 금액은 숫자로 기록
				int value = Integer.parseInt(rowContents.get(i));
				cell.setCellValue(value);
				idx22++;
			}												  						    	
		}
	}
	
	/**
	 * Copies positions 0 to 5 into cells 0 to 5, then processing type, product name, receipt text
	 * and courier company (10, 15, 17, 29) into cells 6 to 9.
	 */
	private void excelProcessVigilance(Row row, List<String> rowContents) {
		for (int i = 0; i < this.column_name.length; i++) {
			if (i == 0) {
	    		Cell cell = row.createCell(0);
				String value = rowContents.get(i);
				cell.setCellValue(value);
			} else if (i == 1) {
				Cell cell = row.createCell(1);
				String value = rowContents.get(i);
				cell.setCellValue(value);
			} else if (i == 2){
				Cell cell = row.createCell(2);
				String value = rowContents.get(i);
				cell.setCellValue(value);								
			} else if (i == 3) {
				Cell cell = row.createCell(3);
				String value = rowContents.get(i);
				cell.setCellValue(value);
			} else if (i == 4){
				Cell cell = row.createCell(4);
				String value = rowContents.get(i);
				cell.setCellValue(value);
			} else if (i == 5) {
				Cell cell = row.createCell(5);
				String value = rowContents.get(i);
				cell.setCellValue(value);							
			} else if (i == 10){
		    	Cell cell = row.createCell(6); //처리유형
				String value = rowContents.get(i);
				cell.setCellValue(value);						
			} else if (i == 15){
				Cell cell = row.createCell(7); //상품명
				String value = rowContents.get(i);
				cell.setCellValue(value);							
			} else if (i == 17) {
				Cell cell = row.createCell(8); //접수내용
				String value = rowContents.get(i);
				cell.setCellValue(value);													  			
			}  else if (i == 29) {
				Cell cell = row.createCell(9);  //택배업체
				String value = rowContents.get(i);
				cell.setCellValue(value);													  			
			}
		}
	}	
	
	/**
	 * Writes the same fifteen positions into the same consecutive cells as
	 * excelProcessExpenditureResolutionNotIdName, for the second block of sheet 3, with position
	 * 21 as a number.
	 */
	private void excelProcessExpenditureResolution(Row row, List<String> rowContents, int idx21) {
		for (int i = 0; i < this.column_name.length; i++) {
			if (i == 0 || i == 1 || i == 2 || i == 4 || i == 5 || i == 10 || i == 12 || i == 14 || i == 15 || i == 16
					|| i == 17 || i == 18 || i == 19 || i == 20 || i == 21) {
				Cell cell = row.getCell(idx21);
				if (i == 21) {
					int value = Integer.parseInt(rowContents.get(i));
					cell.setCellValue(value);
				} else {
					String value = rowContents.get(i);
					cell.setCellValue(value);
				}
				idx21++;
			}
		}
	}
	
	// 택배업체별로 상품값/택배비를 기록할 열이 다르다
	private void excelProcessClaimCaptain(Row row, List<String> rowContents) {
		// The courier-company value at position 29 picks where the product price and delivery fee
		// (positions 30 and 31) go: each of six known values has its own adjacent pair within
		// cells 32 to 43, and any other value uses cells 30 and 31, the same numbers as the grid
		// positions. The claim date and No. are printed first.
		YDMAStringUtil.Print("[excelProcessClaimCaptain]" + rowContents.get(1) + "-" + rowContents.get(0));
		
	    if(rowContents.get(29).equals("건영")) {
			Cell cell = row.createCell(36);
			String value = rowContents.get(30);
			cell.setCellValue(value);		
			
	    	cell = row.createCell(37);
			value = rowContents.get(31);					
			cell.setCellValue(value);	
	    } else if(rowContents.get(29).equals("천일")) {
			Cell cell = row.createCell(32);
			String value = rowContents.get(30);
			cell.setCellValue(value);	
			
	    	cell = row.createCell(33);
			value = rowContents.get(31);
			cell.setCellValue(value);	
	    } else if(rowContents.get(29).equals("롯데")) {
			Cell cell = row.createCell(34);
			String value = rowContents.get(30);
			cell.setCellValue(value);	
			
	    	cell = row.createCell(35);
			value = rowContents.get(31);
			cell.setCellValue(value);	
	    } else if(rowContents.get(29).equals("YD")) {
			Cell cell = row.createCell(38);
			String value = rowContents.get(30);
			cell.setCellValue(value);		
			
	    	cell = row.createCell(39);
			value = rowContents.get(31);					
			cell.setCellValue(value);	
	    } else if(rowContents.get(29).equals("한진")) {
			Cell cell = row.createCell(40);
			String value = rowContents.get(30);
			cell.setCellValue(value);		
			
	    	cell = row.createCell(41);
			value = rowContents.get(31);					
			cell.setCellValue(value);	
	    } else if(rowContents.get(29).equals("경동")) {
			Cell cell = row.createCell(42);
			String value = rowContents.get(30);
			cell.setCellValue(value);		
			
	    	cell = row.createCell(43);
			value = rowContents.get(31);					
			cell.setCellValue(value);	
	    } else {			
			Cell cell = row.createCell(30);
			String value = rowContents.get(30);
			cell.setCellValue(value);		
			
	    	cell = row.createCell(31);
			value = rowContents.get(31);					
			cell.setCellValue(value);	
	    }
	}
	
	/**
	 * Turns the viewer input into elements: arrays are used as they are, collections through
	 * toArray, and anything else, including the null set before each new input, gives no rows.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
    	
		@Override
		public Object[] getElements(Object inputElement) {			
			if(inputElement instanceof Object[])
				return (Object[])inputElement;
			if(inputElement instanceof Collection)
				return ((Collection<?>)inputElement).toArray();
			return new Object[0];
		}		    	
	}
	
	/**
	 * Supplies cell text from the row list; the image and both colour hooks return null, so every
	 * cell keeps the grid's default look.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider,  ITableColorProvider{
		
		@Override
		public String getColumnText(Object element, int columnIndex) {
			// The column index equals the row list position because columns were created in
			// column_name order; positions 1 and 2 are reformatted through the two YDMATimeUtil
			// converters, and a row shorter than the column count throws here.
			String value = "";
			List<String> rowContent = (List<String>) element;
			value =rowContent.get(columnIndex);
			if(columnIndex == 1) {
				value = YDMATimeUtil.convertSabangNetClaimDateToClmdt(value, true);
			} else if(columnIndex == 2) {
				value = YDMATimeUtil.convertSabangNetOrderDateToOrddt(value, true);			
			}
			return value;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}
	}
}
