/*
 * An SWT screen for receiving, return, order and stock-difference records of one shipper brand. An
 * upper grid lists records filtered by brand, date range, type, status and free text, and a lower
 * pane shows and edits one record's product lines. searchRecvMst loads master rows from
 * HousingDao, and a double-click hands a row to getRecvDtl, which fills the detail grid and sets
 * selectedRecvMst, gubun_db and autochk_db. saveList uses selectedRecvMst to choose between an
 * update and an insert, uploadFlag gates line editing, and deleteContents carries removed lines
 * into the update. Every row on both grids is a positional List<String>, so its indexes are the
 * contract shared with the DAOs, the Excel import and the two Excel exports.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.CommonCalander;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.common.YMDAResourceManager;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.CommonDao;
import com.qualevex.mlink.tot.data.dao.CustomerDao;
import com.qualevex.mlink.tot.data.dao.HousingDao;
import com.qualevex.mlink.tot.data.dao.ProductIforDao;
import com.qualevex.mlink.tot.data.dao.ProductMstDao;
import com.qualevex.mlink.tot.data.dao.RackDao;
import com.qualevex.mlink.tot.data.dao.WarehouseDao;
import com.qualevex.mlink.tot.data.dao.WarehouseDto;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.tot.data.excel.MyExcelManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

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
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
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

public class HousingManager extends Composite {
	public static String ID = "com.qualevex.mlink.tot.command.HousingManager.ID";
	/**
	 * Each pair is a header label and a pixel width that Integer.parseInt reads. The array index
	 * becomes the column index, which the master label provider passes straight to row.get(), so
	 * the order must match the master rows that HousingDao returns.
	 */
	String[][] column_name = { 
			{ "No.", "65" }, 
			{ "구분", "100" }, 
			{ "일자", "140" }, 
			{ "일련번호", "80" },
			{ "상품내역", "450" }, 
			{ "총수량", "100" }, 
			{ "입고일자", "160" }, 
			{ "총입고수량", "110" },
			{ "확인자", "100" }, 
			{ "콘테이너 No.", "190" }, 
			{ "자동입고", "100" }};

	/**
	 * Detail columns follow the same index contract as the detail rows. A width of "0" hides
	 * columns 7–11, 13 and 14, but rows still carry those values. Index 2 is an image column whose
	 * value is a product code, and index 15 holds the planned receiving date.
	 */
	String[][] column_name_product = {
			{ "No.", "65" }, 
			{ "상품코드", "150" }, 
			{ "I", "30" }, 
			{ "상품명", "400" }, 
			{ "규격", "160" }, 
			{ "수량", "120" }, 
			{ "확인수량", "160" },
			{ "예비량1", "0" }, 
			{ "예비량2", "0" }, 
			{ "예비량3", "0" }, 
			{ "예비량4", "0" }, 
			{ "예비량5", "0" },
			{ "비고(Order No.)", "400" }, 
			{ "", "0" }, 
			{ "", "0" }, 
			{ "입고예정일", "120" } };

	public static String TITLE = "입출고관리";
	int SASH_Up = 60;
	int SASH_DN = 40;
	/**
	 * "A" is the normal state, and "B" means the detail grid holds lines imported from a sheet and
	 * not yet saved. updateProdcd refuses edits while the state is not "A", and buttonSetting maps
	 * the value to button enablement.
	 */
	String uploadFlag = "A";
	
	SashForm sashForm;
	
	/**
	 * Holds the lines removed by the latest deleteProdcd call. updateRecv deletes their warehouse
	 * entries when a record is saved. The list is replaced, not appended to, on each delete and
	 * after an insert, so only the last delete batch reaches the database.
	 */
	List<List<String>> deleteContents = new ArrayList<List<String>>();

	Composite composite_table_housing;

	Grid table_recvmst;
	public GridTableViewer tableViewer_recvmst;
	public GridTableViewer tableViewer_recvdtl;
	Button btn_defaultDate;
	DateTime dateTime_recvdt_from;
	DateTime dateTime_recvdt_to;
	Label lb_recvdt;
	Text txt_realdt;
	Text txt_plandt;
	Combo combo_gubun_mst;
	Combo cb_extra;
	
	
	
	public Text txt_confnam;
	Text txt_totalcntBefore;
	Text txt_totalcntAfter;
	public Text txt_contno;
	
	public Button today;
	public Button week1;
	public Button currentmonth;
	public Button month1;
	public Button month3;
	
	Button btn_choice;
	Combo combo_gubun_dtl;
	Button btn_addProdcd;
	Text txt_search_condition;
	Button btn_upload;
	Combo cb_brands;
	BrandCombo bcb_brands;
	
	/**
	 * Warehouse lists keyed by product code, stored by resetOpener.
	 */
	Map<String, List<WarehouseDto>> housingWaresMap = new HashMap<String, List<WarehouseDto>>();
	/**
	 * The master row opened in the detail pane. Null means the pane holds a new or imported
	 * record, so saveList inserts instead of updating.
	 */
	List<String> selectedRecvMst;

	/**
	 * Folder prefix for product images. getRecvDtl sets it and the detail label provider joins it
	 * with a product code.
	 */
	private String img_path = "";
	/**
	 * Values from the record's master info (index 0 is the type, index 9 the auto-receive flag).
	 * They are passed to HousingDialog, and an auto-receive value of "1" makes deleteProdcd demand
	 * that every line be selected. initByAdd resets both to null for new records.
	 */
	String gubun_db;
	String autochk_db;
	private Text text;
	private Text text_1;
	
	/**
	 * Builds the filter bar, then a vertical sash with the master grid above and the detail
	 * toolbar and grid below, then the columns of both grids. It finishes by loading brands,
	 * applying default filters and running a first search. setBrandNameCheck must run before the
	 * search, because searchRecvMst stops with a message while no brand is selected.
	 */
	public HousingManager(Composite parent, int style) {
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
				GridLayout gl_composite_1 = new GridLayout(18, false);
				composite_1.setLayout(gl_composite_1);
				composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
				Label lblNewLabel_1_1 = new Label(composite_1, SWT.NONE);
				lblNewLabel_1_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
				lblNewLabel_1_1.setText("화주사(회사)");
		
				   // Index 0 is a placeholder item. Real brands are appended after it by
				   // setBrandNameCheck through the BrandCombo wrapper, which maps each entry to a
				   // brand code.
				   cb_brands = new Combo(composite_1, SWT.NONE);
				   cb_brands.setItems(new String[] {"회사선택"});
				   GridData gd_cb_brands = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
				   gd_cb_brands.widthHint = 101;
				   cb_brands.setLayoutData(gd_cb_brands);
				   cb_brands.select(0);
				   
				   bcb_brands = new BrandCombo(cb_brands);
		// The label (1 cell) and the brand combo (span 4) take 5 of the 18 grid columns. These 13
		// empty labels fill the remaining cells, so the date controls start on a fresh row.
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
		lblNewLabel.setText("입출고일자");

		dateTime_recvdt_from = new DateTime(composite_1, SWT.BORDER);

		Label lblNewLabel_4 = new Label(composite_1, SWT.NONE);
		lblNewLabel_4.setText("~");

		dateTime_recvdt_to = new DateTime(composite_1, SWT.BORDER);

		// Each preset button passes a key to setDefaultDate. The keys must match that method's
		// switch cases exactly, or only the base range from YDMATimeUtil is applied.
		today = new Button(composite_1, SWT.NONE);
		today.setText("오늘");
		today.addSelectionListener(
				new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setDefaultDate("오늘");
					}
				});

		week1 = new Button(composite_1, SWT.NONE);
		week1.setText("1주일");
		week1.addSelectionListener(
				new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setDefaultDate("week1");
					}
				});

		currentmonth = new Button(composite_1, SWT.NONE);
		currentmonth.setText("당월");
		currentmonth.addSelectionListener(
				new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setDefaultDate("currentmonth");
					}
				});

		month1 = new Button(composite_1, SWT.NONE);
		month1.setText("1개월");
		month1.addSelectionListener(
				new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setDefaultDate("month1");
					}
				});

		month3 = new Button(composite_1, SWT.NONE);
		month3.setText("3개월");
		month3.addSelectionListener(
				new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setDefaultDate("month3");
					}
				});

		ComboViewer comboViewer = new ComboViewer(composite_1, SWT.READ_ONLY);
		combo_gubun_mst = comboViewer.getCombo();
		combo_gubun_mst.setItems(new String[] { "입고", "반품", "발주", "재고차이"});
		GridData gd_combo_gubun_mst = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo_gubun_mst.widthHint = 77;
		combo_gubun_mst.setLayoutData(gd_combo_gubun_mst);
		// The extra save button (btn_choice) is shown only while index 1 ("반품") is selected. It
		// runs setReturnOrderList on the selected master rows.
		combo_gubun_mst.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(combo_gubun_mst.getSelectionIndex() == 1) {
					btn_choice.setVisible(true);
				}else {
					btn_choice.setVisible(false);
				}
				
			}
		});

		ComboViewer comboViewer_1 = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_extra = comboViewer_1.getCombo();
		GridData gd_cb_extra = new GridData(SWT.LEFT, SWT.CENTER, false,	false, 1, 1);
		gd_cb_extra.widthHint = 62;
		cb_extra.setLayoutData(gd_cb_extra);
		cb_extra.setItems(new String[] {"예정", "확정"});

		txt_search_condition = new Text(composite_1, SWT.BORDER);
		txt_search_condition.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				txt_search_condition.getShell().setImeInputMode(20);
			}
		});
		txt_search_condition.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				// Key code 13 is carriage return, so Enter on the main or numeric keypad runs the
				// search.
				if(e.keyCode == 13 || e.keyCode == SWT.KEYPAD_CR) {
					// An empty type argument makes searchRecvMst take the type from the master
					// combo.
					searchRecvMst(true, "", txt_search_condition.getText().trim());
				}
			}
		});
		GridData gd_txt_search_condition = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_search_condition.heightHint = 17;
		gd_txt_search_condition.widthHint = 177;
		txt_search_condition.setLayoutData(gd_txt_search_condition);
		txt_search_condition.setBounds(0, 0, 73, 26);

		
		Button btn_search_option = new Button(composite_1, SWT.NONE);
		GridData gd_btn_search_option = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_search_option.heightHint = 25;
		btn_search_option.setLayoutData(gd_btn_search_option);
		btn_search_option.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				searchRecvMst(true, "", txt_search_condition.getText().trim());
			}
		});
		btn_search_option.setBounds(0, 0, 93, 30);
		btn_search_option.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));

		Button btn_all = new Button(composite_1, SWT.NONE);
		GridData gd_btn_all = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_all.heightHint = 25;
		gd_btn_all.widthHint = 95;
		btn_all.setLayoutData(gd_btn_all);
		btn_all.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// hasOption false makes searchRecvMst ignore both the type argument and the status
				// combo. Only brand, date range and the text filter apply.
				searchRecvMst(false, "전체보기", txt_search_condition.getText().trim());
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
		btn_addList.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				addNewRecv();
			}
		});
		btn_addList.setText("신규등록");
		btn_addList.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		btn_addList.setToolTipText("신규내역서등록");
		
		
		Button btn_ecount = new Button(composite_1, SWT.NONE);
		GridData gd_btn_ecount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_ecount.heightHint = 25;
		gd_btn_ecount.widthHint = 95;
		btn_ecount.setLayoutData(gd_btn_ecount);
		btn_ecount.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				printExcelForEcount();
			}
		});
		btn_ecount.setText("이카운트");
		btn_ecount.setToolTipText("이카운트업로드출력하기");
		btn_ecount.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		
		Button btn_ipgo = new Button(composite_1, SWT.NONE);
		GridData gd_btn_ipgo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_ipgo.heightHint = 25;
		gd_btn_ipgo.widthHint = 95;
		btn_ipgo.setLayoutData(gd_btn_ipgo);
		btn_ipgo.setText("입고지시");
		btn_ipgo.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N송장입력.png"));
		btn_ipgo.setToolTipText("입고지시서출력하기");
		btn_ipgo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveAsExcel();
			}
		});
		
		btn_choice = new Button(composite_1, SWT.NONE);
		GridData gd_btn_choice = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_choice.heightHint = 25;
		btn_choice.setLayoutData(gd_btn_choice);
		btn_choice.setText("저장");
		// Hidden until the master type combo selects index 1.
		btn_choice.setVisible(false);
		btn_choice.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				setReturnOrderList();
			}
		});
		
	
		// The upper part holds the master grid and the lower part the detail pane. toggleSash
		// later switches the weights between 60:40 and 100:0 to show or hide the detail pane.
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

		/*
		商品 재고 입고 테이블공간
		*/
		tableViewer_recvmst = new GridTableViewer(composite_table_housing, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		// Opens the double-clicked master row in the detail pane. With no selection the index is
		// -1, and the list lookup in getRecvDtl throws, which its catch reports in an error
		// dialog.
		tableViewer_recvmst.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				int selectedIdx = tableViewer_recvmst.getGrid().getSelectionIndex();
				getRecvDtl(selectedIdx);
			}
		});
		
		
		table_recvmst = tableViewer_recvmst.getGrid();
		table_recvmst.setAutoHeight(true);
		table_recvmst.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table_recvmst.setLinesVisible(true);
		table_recvmst.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table_recvmst.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table_recvmst.setHeaderVisible(true);
		
		
		Composite composite_2 = new Composite(sashForm, SWT.NONE);
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout gl_composite_2 = new GridLayout(1, false);
		gl_composite_2.verticalSpacing = 3;
		gl_composite_2.marginWidth = 0;
		gl_composite_2.marginHeight = 0;
		composite_2.setLayout(gl_composite_2);
		
		Composite composite_3 = new Composite(composite_2, SWT.NONE);
		GridData gd_composite_3 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_composite_3.verticalIndent = 3;
		composite_3.setLayoutData(gd_composite_3);
		composite_3.setBounds(0, 0, 64, 64);
		GridLayout gl_composite_3 = new GridLayout(22, false);
		gl_composite_3.marginHeight = 0;
		composite_3.setLayout(gl_composite_3);
		
		ComboViewer comboViewer_2 = new ComboViewer(composite_3, SWT.NONE);
		combo_gubun_dtl = comboViewer_2.getCombo();
		GridData gd_combo_gubun_dtl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_gubun_dtl.widthHint = 80;
		combo_gubun_dtl.setLayoutData(gd_combo_gubun_dtl);
		combo_gubun_dtl.setItems(new String[] {"입고", "반품", "발주", "재고차이"});
		combo_gubun_dtl.select(0);
		
		btn_upload = new Button(composite_3, SWT.NONE);
		GridData gd_btn_upload = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_upload.heightHint = 25;
		gd_btn_upload.widthHint = 110;
		btn_upload.setLayoutData(gd_btn_upload);
		btn_upload.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getContainerListFromExcel();
			}
		});
		btn_upload.setText("내역업로드");
		btn_upload.setToolTipText("내역서업로드");
		btn_upload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N업로드.png"));
		
		btn_addProdcd = new Button(composite_3, SWT.NONE);
		GridData gd_btn_addProdcd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_addProdcd.heightHint = 25;
		gd_btn_addProdcd.widthHint = 95;
		btn_addProdcd.setLayoutData(gd_btn_addProdcd);
		btn_addProdcd.setText("상품등록");
		btn_addProdcd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				insertProdcd();
			}
		});
		btn_addProdcd.setToolTipText("상품등록");
		btn_addProdcd.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));

		Button btn_del = new Button(composite_3, SWT.NONE);
		GridData gd_btn_del = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_del.heightHint = 25;
		gd_btn_del.widthHint = 95;
		btn_del.setLayoutData(gd_btn_del);
		btn_del.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				deleteProdcd();
			}
		});
		btn_del.setText("상품삭제");
		btn_del.setToolTipText("상품삭제");
		btn_del.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));

		Button btn_save = new Button(composite_3, SWT.NONE);
		GridData gd_btn_save = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_save.heightHint = 25;
		gd_btn_save.widthHint = 95;
		btn_save.setLayoutData(gd_btn_save);
		btn_save.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveList();
			}
		});
		btn_save.setText("저장");
		btn_save.setToolTipText("저장하기");
		btn_save.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));

		Label lb_space2 = new Label(composite_3, SWT.NONE);
		lb_space2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,	false, 1, 1));
		lb_space2.setText(" ");

		Label lb_confnam = new Label(composite_3, SWT.NONE);
		lb_confnam.setText("  *확인자");

		txt_confnam = new Text(composite_3, SWT.BORDER | SWT.CENTER);
		GridData gd_txt_confnam = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_confnam.heightHint = 17;
		gd_txt_confnam.widthHint = 80;
		txt_confnam.setLayoutData(gd_txt_confnam);

		lb_recvdt = new Label(composite_3, SWT.NONE);
		lb_recvdt.setText("  입고일자");

		txt_realdt = new Text(composite_3, SWT.BORDER | SWT.CENTER);
		txt_realdt.setEditable(false);
		txt_realdt.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		txt_realdt.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCalander calander = new CommonCalander(txt_realdt);
				calander.open();
			}
		});
		GridData gd_txt_realdt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_realdt.heightHint = 17;
		gd_txt_realdt.widthHint = 70;
		txt_realdt.setLayoutData(gd_txt_realdt);

		Label lb_space3 = new Label(composite_3, SWT.NONE);
		lb_space3.setText("  ");

		Label lblNewLabel_1 = new Label(composite_3, SWT.CENTER);
		lblNewLabel_1.setText("총수량 ");

		txt_totalcntBefore = new Text(composite_3, SWT.BORDER | SWT.RIGHT);
		txt_totalcntBefore.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		txt_totalcntBefore.setEditable(false);
		txt_totalcntBefore.setText("0");
		GridData gd_txt_totalcntBefore = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_totalcntBefore.heightHint = 17;
		gd_txt_totalcntBefore.widthHint = 50;
		txt_totalcntBefore.setLayoutData(gd_txt_totalcntBefore);

		Label lblNewLabel_3 = new Label(composite_3, SWT.NONE);
		lblNewLabel_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_3.setText("  총확인수량");

		txt_totalcntAfter = new Text(composite_3, SWT.BORDER | SWT.RIGHT);
		txt_totalcntAfter.setEditable(false);
		txt_totalcntAfter.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_txt_totalcntAfter = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_totalcntAfter.heightHint = 17;
		gd_txt_totalcntAfter.widthHint = 50;
		txt_totalcntAfter.setLayoutData(gd_txt_totalcntAfter);
		txt_totalcntAfter.setText("0");

		Button btn_copy = new Button(composite_3, SWT.NONE);
		GridData gd_btn_copy = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_copy.heightHint = 25;
		btn_copy.setLayoutData(gd_btn_copy);
		btn_copy.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				copyQty();
			}
		});
		btn_copy.setText("수량복사");
		btn_copy.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N복사.png"));

		Label lblNewLabel_2 = new Label(composite_3, SWT.NONE);
		lblNewLabel_2.setText("  콘테이너번호");

		txt_contno = new Text(composite_3, SWT.BORDER);
		GridData gd_txt_contno = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_contno.heightHint = 17;
		gd_txt_contno.widthHint = 120;
		txt_contno.setLayoutData(gd_txt_contno);
		txt_contno.setText("");

		Label lb_space5 = new Label(composite_3, SWT.NONE);
		lb_space5.setText(" ");

		Label label = new Label(composite_3, SWT.NONE);
		label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label.setText("입고예정일");

		txt_plandt = new Text(composite_3, SWT.BORDER | SWT.CENTER);
		txt_plandt.setText("");
		txt_plandt.setEditable(false);
		txt_plandt.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		txt_plandt.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCalander calander = new CommonCalander(txt_plandt);
				calander.open();
			}
		});
		GridData gd_txt_plandt = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_plandt.heightHint = 17;
		txt_plandt.setLayoutData(gd_txt_plandt);

		Button bt_close = new Button(composite_3, SWT.NONE);
		bt_close.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		bt_close.setBackground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
		GridData gd_bt_close = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_bt_close.heightHint = 25;
		bt_close.setLayoutData(gd_bt_close);
		bt_close.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				toggleSash(false);
			}
		});
		bt_close.setText(" 닫기 ");

		Composite composite_4 = new Composite(composite_2, SWT.NONE);
		composite_4.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,	true, 1, 1));
		composite_4.setBounds(0, 0, 64, 64);
		GridLayout gl_composite_4 = new GridLayout(1, false);
		gl_composite_4.marginWidth = 0;
		gl_composite_4.marginHeight = 0;
		composite_4.setLayout(gl_composite_4);
		

		
		tableViewer_recvdtl = new GridTableViewer(composite_4, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		// Double-clicking a detail line opens the line editor through updateProdcd.
		tableViewer_recvdtl.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				updateProdcd();
			}
		});
		Grid table_recvdtl = tableViewer_recvdtl.getGrid();
		table_recvdtl.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table_recvdtl.setLinesVisible(true);
		table_recvdtl.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table_recvdtl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table_recvdtl.setHeaderVisible(true);
		
		// Initial split. The search at the end of the constructor calls toggleSash(false), which
		// replaces it with 100:0.
		sashForm.setWeights(new int[] {568, 493});
		
		// Both grids use the same content provider, because both take a List<List<String>> input.
		tableViewer_recvmst.setContentProvider(new MyContentProvider());
		tableViewer_recvmst.setLabelProvider(new MyLableProvider());
		
		tableViewer_recvdtl.setContentProvider(new MyContentProvider());
		tableViewer_recvdtl.setLabelProvider(new MyLableProvider_dtl());

		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);

		// The column index is stored as column data. The description column (4) is left-aligned,
		// and the total-received and checker columns (7, 8) are right-aligned.
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(table_recvmst, SWT.CENTER);
			tableViewerColumn_x.setData(Integer.valueOf(i));
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if(i == 4) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
			if(i == 7 || i == 8) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.RIGHT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		
		
		// Detail code, image and column 11 get left-aligned renderers, and spec and quantity (4,
		// 5) get right-aligned renderers. The other columns keep the centred default from the
		// GridColumn style.
		for (int i = 0; i < column_name_product.length; i++) {
			String[] column = column_name_product[i];
			GridColumn tableViewerColumn_x = new GridColumn(table_recvdtl, SWT.CENTER);
			tableViewerColumn_x.setData(Integer.valueOf(i));
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if(i == 1 || i == 2 || i == 11) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
			if(i == 4 || i == 5) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.RIGHT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		
		// Selects the first real brand, sets today's date range, then runs the initial search.
		setBrandNameCheck();
		initOption();
		/*
		   새로고침
		   */		
	    searchRecvMst(true, "", txt_search_condition.getText().trim());	
	}
	@SuppressWarnings("static-access")
	private void setBrandNameCheck() {
		try {
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			for (BrandsDto list : contents) {
				this.bcb_brands.add(list.getBrandnm(), list.getBrandcd(), list.getDspseq());
			}
			// Index 0 is the placeholder item added in the constructor.
			bcb_brands.selectIdex(1);
			int brandcd = bcb_brands.getSelectionValue();
			YDMASessonUtil.setWarecodelist(WarehouseDao.get().getWaresByAll(brandcd));
		}catch(Exception e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * Confirms every selected master row in one step. It reloads each row's lines and sets each
	 * confirmed quantity to the line quantity, with a blank quantity becoming "0". The record is
	 * updated with the session user as checker, the current date as receiving date and an empty
	 * planned date. A record with no lines is deleted instead.
	 */
	protected void setReturnOrderList() {
		try {
			int[] select = table_recvmst.getSelectionIndices();
			// An empty selection stops here with a prompt to select a row first.
			if(select.length == 0 || select == null) {
				MessageDialog.openInformation(getShell(), TITLE, "파일을 선택후에 진행하여 주시기 바랍니다.");
				return;
			}else {
				
				for(int i = 0 ; i <  select.length; i++) {
					
					// Also sets selectedRecvMst, because deleteRecv reads the record to delete
					// from that field.
					selectedRecvMst = ((List<List<String>>) tableViewer_recvmst.getInput()).get(select[i]);
					
					
					String gubun = selectedRecvMst.get(1);
					String recvdt = selectedRecvMst.get(2);
					String recvseq = selectedRecvMst.get(3);
					
					HousingDao hDao = new HousingDao();
					int brandcd = bcb_brands.getSelectionValue();
					List<List<String>> contents = hDao.getRecvDtl(brandcd,recvdt, recvseq);
					
					if(contents != null && contents.size() > 0 ) {
						
						for(List<String> order : contents) {
							// A line whose index 13 is "X" stops the whole batch with its line
							// number and code. Records already updated earlier in the loop stay
							// saved.
							if("X".equals(order.get(13))) {	
								MessageDialog.openInformation(getShell(), TITLE, "상품코드가 등록되지 않은 상품이 있습니다.\n라인 : "+  order.get(0) + "\n상품코드 : "+order.get(1));
								return;
							}
						}
						String recvdesc = "";
						// The description is the first line's product name plus the line count.
						// For example, first name "P" with 3 lines gives "P 외 3개", and a single
						// line gives just its name.
						if(contents.size() > 1) {
							recvdesc = contents.get(0).get(3) + " 외 "+ contents.size() +"개";	
						}else {
							recvdesc = contents.get(0).get(3);	
						}
						
						int recvseq1 = Integer.parseInt(selectedRecvMst.get(3));
						
						// Copies quantity (5) into confirmed quantity (6) on the fetched lines, so
						// both totals below come out equal.
						for(List<String> list : contents) {
							if(list.get(5).trim().length() == 0) {
								list.set(5, "0");
							}
							list.set(6, list.get(5));
						}
						
						// Values that do not parse as integers are skipped and add nothing to the
						// total.
						int totalBeforeQty = 0;
						for(List<String> list : contents) {
							try {
								int beforeQty = Integer.parseInt(list.get(5));
								totalBeforeQty+= beforeQty;
							}catch(NumberFormatException e) {
								
							}
						}	
						int totalAfterQty = 0;
						for(List<String> list : contents) {
							try {
								int afterQty = Integer.parseInt(list.get(6));
								totalAfterQty+= afterQty;
							}catch(NumberFormatException e) {
								
							}
						}
						
						// Checker is the logged-in user, and the receiving date is the current
						// date as formatted by YDMATimeUtil.
						String confnam = YDMASessonUtil.getUserInfo().getUsernam();
						String contno = selectedRecvMst.get(9);
						String realdt = YDMATimeUtil.getCurrentDateHanjin();
						String plandt = "";
						
						hDao.processRecvUpdate(brandcd, contents, recvdt, recvseq1,  gubun, recvdesc, totalBeforeQty, totalAfterQty, confnam, contno, realdt, plandt);
						
					}else {
						// deleteRecv shows its own message and re-runs the search before the loop
						// moves to the next selected index.
						deleteRecv();
						continue;
					}
					
					
				}
				MessageDialog.openInformation(getShell(), TITLE, "정상적으로 수정되었습니다.");
				searchRecvMst(true, combo_gubun_mst.getText(), txt_search_condition.getText().trim());
			}
		}catch(Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	/**
	 * true shows the detail pane at 60:40, and false collapses it to 100:0.
	 */
	void toggleSash(boolean flag) {
		if(flag) {
			int up = 60;
			int dn = 40;
			sashForm.setWeights(new int[] { up, dn });
		}else {
			int up = 100;
			int dn = 0;
			sashForm.setWeights(new int[] { up, dn });
		}
		// Any show or hide returns the screen to the normal state, so a pending sheet import is no
		// longer flagged as "B". Button enablement is not updated here.
		this.uploadFlag = "A";
	}
	
	/**
	 * Prepares the detail pane for a new record. It needs a brand selection and clears
	 * selectedRecvMst so the next save inserts. It empties the lines and header fields and sets
	 * the detail type to the first entry. searchRecvMst also calls it to reset the pane before
	 * loading.
	 */
	void addNewRecv() {
		
		if(bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(),  TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		// Must be cleared before saving so saveList takes the insert path.
		selectedRecvMst=null;
		toggleSash(true);
		
		// A null input shows no rows, because MyContentProvider returns an empty array for it.
		tableViewer_recvdtl.setInput(null);
		combo_gubun_dtl.select(0);
		txt_confnam.setText("");
		txt_totalcntBefore.setText("");
		txt_totalcntAfter.setText("");
		txt_contno.setText("");
		txt_realdt.setText("");
		txt_plandt.setText("");

		initByAdd();
	}
	/**
	 * Rebuilds the master grid from its current list, so the rows stay and the viewer redraws
	 * them. It also forgets the opened record's type and auto-receive flag and re-enables product
	 * registration.
	 */
	void initByAdd() {
		@SuppressWarnings("unchecked")
		List<List<String>> contents = (List<List<String>>) tableViewer_recvmst.getInput();
		// Setting null first makes the viewer treat the list as a new input even though it is the
		// same object.
		tableViewer_recvmst.setInput(null);
		tableViewer_recvmst.setInput(contents);
		tableViewer_recvmst.refresh();

		gubun_db = null;
		autochk_db = null;

		btn_addProdcd.setEnabled(true);
		
	}
	void init() {
		
	}
	/**
	 * Default filters are a range ending today with today as start, the first type and the first
	 * status.
	 */
	public void initOption() {
		setDefaultDate("오늘");
		combo_gubun_mst.select(0);
		cb_extra.select(0);
	}
	/**
	 * Sets the search range and returns the two yyyyMMdd strings from YDMATimeUtil. The end date
	 * is days[0], and the start date comes from days[1] unless the switch overwrites it with the
	 * chosen preset. Each string is split by substring 0–4, 4–6 and 6–8 into year, month and day.
	 * The month is reduced by 1 because SWT DateTime months start at 0, so "03" becomes 2.
	 */
	public String[] setDefaultDate(String data) {
		// The end date always comes from days[0]; the presets only change the start date.
		String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");		
		int yearCurrnet = Integer.valueOf( days[0].substring(0, 4) );
		int monCurrnet = Integer.valueOf( days[0].substring(4, 6) );
		int dayCurrnet = Integer.valueOf( days[0].substring(6, 8) );
		
		dateTime_recvdt_to.setYear( yearCurrnet );
		dateTime_recvdt_to.setMonth( monCurrnet - 1 ); // Since 0 is January
		dateTime_recvdt_to.setDay( dayCurrnet );
		
		// Start date from days[1]. Any key that matches a case below replaces it.
		int yearOff = Integer.valueOf( days[1].substring(0, 4) );
		int monOff = Integer.valueOf( days[1].substring(4, 6) );
		int dayOff = Integer.valueOf( days[1].substring(6, 8) );
		
		dateTime_recvdt_from.setYear( yearOff );
		dateTime_recvdt_from.setMonth( monOff );
		dateTime_recvdt_from.setDay( dayOff );
		
		// Keys are "오늘" (today), "week1" (7 days back), "currentmonth" (day 1 of this month),
		// "month1" and "month3". Calendar.add with MONTH clamps the day to the target month's
		// length, so a 31st in a 30-day month becomes the 30th.
		switch(data){
		
		case "오늘" :
			SimpleDateFormat mSimpleDateFormat= new SimpleDateFormat ("yyyyMMdd", Locale.KOREA);
			Date currentTime = new Date();
			String mTime = mSimpleDateFormat.format(currentTime);
			dateTime_recvdt_from.setYear( Integer.parseInt(mTime.substring(0, 4)) );
			dateTime_recvdt_from.setMonth( Integer.parseInt(mTime.substring(4, 6)) -1);
			dateTime_recvdt_from.setDay( Integer.parseInt(mTime.substring(6, 8)) );
			break;
		// Calendar.add rolls across month and year boundaries, so 7 days before the 3rd lands in
		// the previous month.
		case "week1" :
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, -7);
			Date date = calendar.getTime();
			
			String aa = new SimpleDateFormat("yyyyMMdd").format(date);
			
			dateTime_recvdt_from.setYear( Integer.parseInt(aa.substring(0, 4)) );
			dateTime_recvdt_from.setMonth( Integer.parseInt(aa.substring(4, 6)) -1);
			dateTime_recvdt_from.setDay( Integer.parseInt(aa.substring(6, 8)) );
			break;
		// Only the day is forced to 1; year and month are today's.
		case "currentmonth" :
			SimpleDateFormat mSimpleDateFormat2= new SimpleDateFormat ("yyyyMMdd", Locale.KOREA);
			Date currentTime2 = new Date();
			String mTime2 = mSimpleDateFormat2.format(currentTime2);
			dateTime_recvdt_from.setYear( Integer.parseInt(mTime2.substring(0, 4)) );
			dateTime_recvdt_from.setMonth( Integer.parseInt(mTime2.substring(4, 6)) -1);
			dateTime_recvdt_from.setDay( 1 );
			break;
		case "month1" :
			Calendar calendar2 = Calendar.getInstance();
			calendar2.add(Calendar.MONTH , -1);
			Date date2 = calendar2.getTime();
			
			String aa2 = new SimpleDateFormat("yyyyMMdd").format(date2);
			
			dateTime_recvdt_from.setYear( Integer.parseInt(aa2.substring(0, 4)) );
			dateTime_recvdt_from.setMonth( Integer.parseInt(aa2.substring(4, 6)) -1);
			dateTime_recvdt_from.setDay( Integer.parseInt(aa2.substring(6, 8)) );
			break;
		case "month3" :
			Calendar calendar3 = Calendar.getInstance();
			calendar3.add(Calendar.MONTH , -3);
			Date date3 = calendar3.getTime();
			
			String aa3 = new SimpleDateFormat("yyyyMMdd").format(date3);
			
			dateTime_recvdt_from.setYear( Integer.parseInt(aa3.substring(0, 4)) );
			dateTime_recvdt_from.setMonth( Integer.parseInt(aa3.substring(4, 6)) -1);
			dateTime_recvdt_from.setDay( Integer.parseInt(aa3.substring(6, 8)) );
			break;
		}
		
		
		
		// The dates are returned as computed before the switch, not as adjusted by it.
		return days;
	}
	/**
	 * Reloads the master grid for the selected brand. It first resets and hides the detail pane,
	 * so any unsaved lines are discarded. With hasOption true, the type comes from gubun_dtl when
	 * that is non-empty and otherwise from the master combo, and the status comes from cb_extra.
	 * With hasOption false both are blank. optStr is passed as the free-text filter.
	 */
	void searchRecvMst(boolean hasOption, String gubun_dtl, String optStr) {
		try {

			// The later save path depends on this reset: after any search, the next save inserts
			// unless a row is reopened.
			selectedRecvMst = null;
			addNewRecv();
			toggleSash(false);

			String recvdtFrom = YDMATimeUtil.getOrddtDate(dateTime_recvdt_from);
			String recvdtTo = YDMATimeUtil.getOrddtDate(dateTime_recvdt_to);

			String recvgubun = "";
			String extra = "";
			// Callers pass the detail combo text after saving, so the list reopens on the type
			// just saved.
			if (hasOption == true) {

				if(gubun_dtl.length() != 0 ) {
					recvgubun = gubun_dtl;
				}else{
					recvgubun = combo_gubun_mst.getText();	
				}
				
				extra = cb_extra.getText();
			}
			HousingDao hDao = new HousingDao();
			int brandcd = bcb_brands.getSelectionValue();
			if(brandcd == -1) {
				MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
				return;
			}
			List<List<String>> contents = hDao.getRecvMstByOption(brandcd,recvdtFrom, recvdtTo, recvgubun, extra, optStr);

			// setInput(null) before the new list forces the viewer to rebuild even when the DAO
			// returns an equal list.
			if (contents.size() > 0) {
				tableViewer_recvmst.setInput(null);
				tableViewer_recvmst.setInput(contents);
				tableViewer_recvmst.refresh();
			} else {
				tableViewer_recvmst.setInput(null);
				tableViewer_recvmst.refresh();
				// The message lists the range and any active filters, for example "…\n<from>-<to>
				// [입고]  [예정]" when both are set.
				String msg = "조건에 맞는 내역이 없습니다.\n" + recvdtFrom + "-" + recvdtTo;
				if(recvgubun.length() > 0) {
					msg += "  [" + recvgubun +"]";
				}
				if(extra.length() > 0) {
					msg += "  [" + extra +"]";
				}
				MessageDialog.openInformation(getShell(), TITLE, msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Opens a master row. The pane is shown and the image folder and selectedRecvMst are set. The
	 * type and auto-receive flag are read from the DAO's master info. The lines are loaded and the
	 * two quantity totals computed from them. The checker, container number and receiving date
	 * come from master info indexes 5, 6 and 3. Product registration is disabled for the "재고차이"
	 * type.
	 */
	void getRecvDtl(int selectedIdx) {
		try {
			toggleSash(true);
			// The image folder is the configured app path plus the session image folder, joined
			// with a backslash. The detail label provider appends "\<code>.jpg" to it.
			img_path = String.format("%s\\%s", YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("Product.image.productImage")), YDMASessonUtil.getImageFolderName());
			selectedRecvMst = ((List<List<String>>) tableViewer_recvmst.getInput()).get(selectedIdx);
			
			String gubun = selectedRecvMst.get(1);
			String recvdt = selectedRecvMst.get(2);
			String recvseq = selectedRecvMst.get(3);
			
			@SuppressWarnings("unused")
			String s = selectedRecvMst.get(5);
			@SuppressWarnings("unused")
			String s1 = selectedRecvMst.get(6);
			@SuppressWarnings("unused")
			String s2 = selectedRecvMst.get(7); 
			
			
			HousingDao hDao = new HousingDao();
			int brandcd = bcb_brands.getSelectionValue();
			// The type and auto-receive flag come from this fresh DAO read, not from the grid row.
			List<String> mstInfo = hDao.getRecvMstInfo(brandcd,recvdt, recvseq);

			// Kept for HousingDialog and deleteProdcd. The auto-receive flag is master info index
			// 9.
			gubun_db = mstInfo.get(0);
			autochk_db = mstInfo.get(9);
			
			List<List<String>> contents = hDao.getRecvDtl(brandcd,recvdt, recvseq);
			
			tableViewer_recvdtl.getGrid().deselectAll();
			tableViewer_recvdtl.setInput(contents);
			tableViewer_recvdtl.refresh();

			combo_gubun_dtl.setText(gubun);
			
			// Totals are the sums of quantity (5) and confirmed quantity (6). Non-numeric cells
			// count as 0, so lines "3", "", "2" total 5.
			int totalCntBefore = 0;
			int totalCntAfter = 0;
			String plandtStr = "";
			for(List<String> listTemp : contents) {
				int cnt = 0;
				try {
					cnt = Integer.parseInt(listTemp.get(5));
					// The planned date comes from index 15 of the last line whose quantity parses.
					// Lines with a non-numeric quantity do not change it.
					plandtStr  = listTemp.get(15);
				}catch(NumberFormatException e) {
					
				}
				totalCntBefore+= cnt;
			}
			for(List<String> listTemp : contents) {
				int cnt = 0;
				try {
					cnt = Integer.parseInt(listTemp.get(6));
				}catch(NumberFormatException e) {
					
				}
				totalCntAfter+= cnt;
			}
			
			txt_totalcntBefore.setText(String.valueOf(totalCntBefore));
			txt_totalcntAfter.setText(String.valueOf(totalCntAfter));
			
			txt_confnam.setText(mstInfo.get(5));
			txt_contno.setText(mstInfo.get(6));
			
			String recvdtStr = mstInfo.get(3);
			txt_realdt.setText(recvdtStr);
			txt_plandt.setText(plandtStr);
			
			// Stock-difference records cannot receive new product lines; every other type
			// re-enables the button.
			if(gubun_db != null && gubun_db.equals("재고차이")) {
				btn_addProdcd.setEnabled(false);
			}else {
				btn_addProdcd.setEnabled(true);

			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Sets confirmed quantity equal to quantity on the selected lines, after a confirmation. The
	 * change is made in the grid's own row lists, so it shows at once but is written only by a
	 * later save. An empty grid returns silently.
	 */
	void copyQty() {
		@SuppressWarnings("unchecked")
		List<List<String>> contents = (List<List<String>>) tableViewer_recvdtl.getInput();
		if (contents == null || contents.size() <= 0) {
			return;
		}
	
		int[] selectedIdx = tableViewer_recvdtl.getGrid().getSelectionIndices();
		if (selectedIdx.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "수량을 복사할 상품을 선택하세요.");
			return;
		}
		
		boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "선택한 상품의 수량으로 확인수량을 일치시킬까요?.");
		if (!flag) {
			return;
		}

		// Selection indices index directly into the input list, because the viewer shows rows in
		// list order without sorting.
		for (int i = 0; i < selectedIdx.length; i++) {
			List<String> list = contents.get(selectedIdx[i]);
			list.set(6, list.get(5));
		}
		
		// Only the confirmed total changes here; the quantity total is unaffected by the copy.
		int totalcntAfter = 0;
		for(List<String> list : contents) {
			try {
				int cnt = Integer.parseInt(list.get(6));
				totalcntAfter+= cnt;
			}catch(NumberFormatException e) {
				
			}
		}
		txt_totalcntAfter.setText(String.valueOf(totalcntAfter));
		
		tableViewer_recvdtl.refresh();
	}

	/**
	 * Builds the multi-sheet export from every listed master record, not just the selected one.
	 * Records whose total received (master column 7) is the string "0" are skipped. Lines of the
	 * other records are fetched by getRecvDtl_AftqtyNozero and gathered before the save dialog
	 * opens. Nothing is written if no lines are gathered or the dialog is cancelled.
	 */
	void printExcelForEcount() {
		
		if(bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		@SuppressWarnings("unchecked")
		List<List<String>> contents_mst = (List<List<String>>) tableViewer_recvmst.getInput();
		if (contents_mst == null || contents_mst.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "엑셀로 출력할 내역이 없습니다.");
			return;
		}
		try {
			List<List<String>> contents_excel = new ArrayList<List<String>>();
			HousingDao hDao = new HousingDao();
			int brandcd = bcb_brands.getSelectionValue();
			// One DAO call per master row, so a long list means many queries before the save
			// dialog appears.
			for (List<String> list_mst : contents_mst) {
				String gubun = list_mst.get(1);
				String recvdt = list_mst.get(2);
				String recvseq = list_mst.get(3);
				String aftqty = list_mst.get(7);
				
				// A plain string test: only the exact text "0" skips the record.
				if(!aftqty.equals("0")) {
					List<List<String>> contents_dtl = hDao.getRecvDtl_AftqtyNozero(brandcd, recvdt, recvseq, gubun, aftqty);
					contents_excel.addAll(contents_dtl);
				}
			}
			
			YDMAStringUtil.Print();
			
			if (contents_excel.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "엑셀로 출력할 내역이 없습니다.");
				return;
			}
			// A null path means the user cancelled the dialog.
			FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
			String fileSavePath = fileSelectionDialog.open();
			if (fileSavePath == null) {
				return;
			}
			printExpPickupList(fileSavePath,contents_excel, brandcd);
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Writes the export workbook. Lines are grouped by index 19 (brand code), with null or blank
	 * codes grouped under "화주사", and each group gets its own sheet with a 19-column header. Each
	 * line is looked up in the product master by its code (index 9); lines without a master entry
	 * are left out. Supplier, contact, price and tax columns are filled from the product,
	 * product-info and customer DAOs. The file is written only after every group is built.
	 */
	private int printExpPickupList(String fileSavePath, List<List<String>> sheetContents, int brandcd) throws Exception {
		String newfile = fileSavePath;
		XSSFWorkbook workbook = new XSSFWorkbook();
		
		XSSFColor color_fail = new XSSFColor();
		color_fail.setIndexed(IndexedColors.RED.getIndex());

		XSSFColor color_pass = new XSSFColor();
		color_pass.setIndexed(IndexedColors.BLUE.getIndex());

		XSSFColor color_normal = new XSSFColor();
		color_normal.setIndexed(IndexedColors.WHITE.getIndex());
		
		// The three styles differ only in alignment; all use a solid white fill.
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
		
		// Header label and width pairs for the export; widths are scaled in the header loop below.
		String[][] column_excel = {
				{"일자", "65" }, 
				{"순번", "150" }, 
				{"거래처코드", "160" }, 
				{"거래처명", "400" }, 
				{"담당자", "100" }, 
				{"입고창고", "160" }, 
				{"거래유형", "80" }, 
				{"통화", "100" }, 
				{"환율 ", "200" }, 
				{"품목코드", "150" }, 
				{"품목명", "300" }, 
				{"규격명", "100" }, 
				{"수량", "60" },
				{"단가", "80" }, 
				{"외화금액", "160" }, 
				{"공급가액", "80" },
				{"부가세", "100" }, 
				{"적요 No.", "200" }, 
				{"부대비용", "200" },
		};
		
		List<BrandsDto> brand = YDMASessonUtil.getBrandcodelist();
		// Collectors.groupingBy gives no sheet order guarantee, so sheets may appear in any brand
		// order.
		Map<String, List<List<String>>> mapList =  sheetContents.stream().collect(Collectors.groupingBy(d->d.get(19)== null ? "화주사" : (d.get(19).equals("")  ? "화주사" : d.get(19)),Collectors.toList()));
		for(String key: mapList.keySet()) {
			BrandsDto name = new BrandsDto();
			List<List<String>> contents = mapList.get(key);
			if(key.equals("화주사")) {
				name.setBrandnm(key);
			}else {
				// findAny().get() throws NoSuchElementException when no session brand has this
				// code, which aborts the whole export before any file is written.
				name = brand.stream().filter(d-> String.valueOf(d.getBrandcd()).equals(key) ).findAny().get();
			}
			
			// The sheet name is the brand name plus "_입출고내역"; the placeholder group gives
			// "화주사_입출고내역".
			Sheet sheet = workbook.createSheet(name.getBrandnm().concat("_입출고내역"));
			if (sheet == null) {
				return -1;
			}
			Row row_head = sheet.createRow(0);
			for (int i = 0; i < column_excel.length; i++) {
				Cell cell = row_head.createCell(i);
				cell.setCellValue(column_excel[i][0]);
				// POI widths are in 1/256 of a character, and each width is multiplied by 30. For
				// example, "65" becomes 1950, about 7.6 characters.
				sheet.setColumnWidth(i, Integer.parseInt(column_excel[i][1]) * 10 * 3);
				cell.setCellStyle(cs_center);
			}
			
			int rowIdx = 1;
			ProductMstDao dao = new ProductMstDao();
			ProductIforDao infodao = new ProductIforDao();
			CustomerDao cusdao = new CustomerDao();
			
			// rowIdx advances only for written lines, so skipped lines leave no gaps in the sheet.
			for (int x =0; x <  contents.size(); x++) {
				List<String> rowContents = contents.get(x);
				
				// Product master index 24 keys the product-info lookup, and product-info index 21
				// keys the customer lookup. Empty keys skip the lookup and leave the columns
				// blank.
				List<String> mstlist = dao.getProductMstList(rowContents.get(9));
				if(mstlist.size() != 0) {
					
					List<String> infolist = new ArrayList<String>();
					List<String> cuslist = new ArrayList<String>();
					
					// An empty key leaves infolist empty, which also blanks the customer columns
					// 2–4 below.
					if(!mstlist.get(24).equals("")) {
						infolist = infodao.getOpen(mstlist.get(24));
					}
					if(infolist.size() > 0) {
						if(!infolist.get(21).equals("")) {
							cuslist = cusdao.getCustomerInfoByCustno(infolist.get(21));
						}
					}
					
					
					Row row = sheet.createRow(rowIdx);
					for (int i = 0; i < column_excel.length; i++) {
						Cell cell = row.createCell(i);
						// Columns are copied by position from the line, then individual cells are
						// replaced below. The line must therefore have at least 19 values.
						String value = rowContents.get(i);
						if(i == 2) {
							if(infolist.size() > 0) {
								value = infolist.get(21);
							}else {
								value = "";
							}
						}
						if(i == 3) {
							if(infolist.size() > 0) {
								value = infolist.get(20);
							}else {
								value = "";
							}
						}
						if(i == 4) {
							if(cuslist.size() > 0) {
								value = cuslist.get(2);
							}else {
								value = "";
							}
						}
						if(i == 5) {
							// The warehouse column is always the constant "100", whatever the line
							// holds.
							value = "100";
						}
						
						// Unit price is product master index 31 as text.
						if(i == 13) {
							value = mstlist.get(31);
						}
						if(i == 15) {
							// Supply value is price times quantity (line index 12) divided by 1.1
							// and rounded up. For example, price 5000 and quantity 2 give
							// ceil(9090.9…) = 9091, written "9,091".
							value = String.format("%,d",(int)Math.ceil(Integer.parseInt(mstlist.get(31)) * Integer.parseInt(rowContents.get(12)) / 1.1 ) );
						}
						if(i == 16) {
							// Tax is the gross amount minus the unrounded supply value, rounded
							// down. For the same example, floor(10000 − 9090.9…) = 909, so supply
							// plus tax equals the gross 10000.
							value = String.format("%,d", (int)Math.floor(Integer.parseInt(mstlist.get(31)) * Integer.parseInt(rowContents.get(12)) - (Integer.parseInt(mstlist.get(31)) * Integer.parseInt(rowContents.get(12)) / 1.1 )));
						}
						
						cell.setCellValue(value);
						// Sequence, currency, rate, quantity, price and amount cells are
						// right-aligned, and code, contact, name and note cells left-aligned. The
						// rest are centred.
						if(i == 1 || i == 7 || i == 8 || i == 12 || i == 13 || i == 15 || i == 16 || i == 19) {
							cell.setCellStyle(cs_right);
						}else if(i == 2 || i == 4 || i == 10 || i == 17 || i == 18 || i == 19 || i == 20) {
							cell.setCellStyle(cs_left);
						}else {
							cell.setCellStyle(cs_center);
						}
					}
					// Advances only after a line is written.
					rowIdx += 1;
				}
			}
		 }	
		// The file is written once, after all sheets are built, so an exception in any group
		// leaves no file behind.
		FileOutputStream fileOut = new FileOutputStream(newfile);
		workbook.write(fileOut);
		fileOut.close();

		MessageDialog.openInformation(getShell(), TITLE, "입출고내역파일을 생성하였습니다.\n" + fileSavePath);
		
		return 0;
	}

	
	/**
	 * Imports a sheet chosen by the user into the detail grid as a new, unsaved record. Each
	 * source row becomes a 16-value line in the detail column layout. The product codes are
	 * checked against the registered codes, and the header fields are cleared with only the
	 * quantity total filled. Setting selectedRecvMst to null and the state to "B" makes the next
	 * save insert and blocks line editing until then.
	 */
	public void getContainerListFromExcel() {
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSelectionDialog();
		fileSelectionDialog.setText("콘테이너 내역서");
		String filePath = fileSelectionDialog.open();
		if (filePath == null) {
			return;
		}
		try {
			MyExcelManager readExcelManager = MyDataManagerFactory.createExcelManager(filePath);
			readExcelManager.loadData();
			// Reads sheet 0 through MyExcelManager; each entry is one row's cell texts.
			List<List<String>> sheetContents = readExcelManager.getSheetContents(0, 2);
			
			List<List<String>> chekedContents = new ArrayList<List<String>>();
			
			int rowNum = 1;
			for (List<String> list : sheetContents) {
				List<String> listTemp = new ArrayList<String>();
				
				// Row numbers start at 1 and count every imported row.
				listTemp.add(String.valueOf(rowNum));
				for (int i = 0; i < list.size(); i++) {
					
					// Source cells 3–7 (name, spec, quantity and the next two) go to indexes 3–7,
					// after the code at index 1. Source cell 2 is not copied.
					if(i == 0 || i == 3 || i == 4 || i == 5 || i == 6 || i == 7 ) {
						listTemp.add(list.get(i).trim());
					}
					
					// At source cell 8, four blank hidden values fill indexes 8–11 and source cell
					// 12 goes to index 12. Rows with 8 or fewer cells never reach this step and
					// end up shorter.
					if(i == 8) {
						listTemp.add(8, "");
						listTemp.add(9, "");
						listTemp.add(10, "");
						listTemp.add(11, "");
						listTemp.add(12, list.get(12).trim());
					}  
					
					// The image column (index 2) gets the product code again, so the detail label
					// provider can load "<code>.jpg". A source row [c0, c1, …, c12] becomes [n,
					// c0, c0, c3, c4, c5, c6, c7, "", "", "", "", c12].
					if(i == 1) {
						listTemp.add(list.get(i - 1).trim());
					}
					
				}
				
				// Indexes 13, 14 and 15 are appended. Index 15 starts as "X" and becomes "T" when
				// deeepCompare finds the code.
				listTemp.add("");
				listTemp.add("");
				listTemp.add("X");
				
				chekedContents.add(listTemp);
				rowNum++;
			}
			
			// Fetches every registered code once, then scans it for each line.
			CommonDao cDao = new CommonDao();
			List<String> prodcdList = cDao.getAllProductCodeForRecv();
			
			for(List<String> list : chekedContents) {
				deeepCompare(list,prodcdList);
				
			}
			
			tableViewer_recvdtl.setInput(null);
			tableViewer_recvdtl.refresh();
			
			tableViewer_recvdtl.setInput(chekedContents);
			txt_confnam.setText("");
			txt_totalcntBefore.setText("");
			txt_totalcntAfter.setText("");
			txt_contno.setText("");
			txt_realdt.setText("");
			txt_plandt.setText("");
			
			// Only the quantity total is shown; the confirmed total stays blank until lines are
			// edited or saved.
			int totalBeforeQty = 0;
			for(List<String> list : chekedContents) {
				try {
					int beforeQty = Integer.parseInt(list.get(5));
					totalBeforeQty+= beforeQty;
				}catch(NumberFormatException e) {
					
				}
			}
			txt_totalcntBefore.setText(String.valueOf(totalBeforeQty));
			
			// Forces the insert path for the imported lines, even if a record was open before.
			selectedRecvMst = null;
			this.uploadFlag = "B";
			buttonSetting(uploadFlag);
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * "A" enables upload and product registration, and "B" keeps upload and disables registration.
	 * Any other value disables upload only.
	 */
	private void buttonSetting(String uploadFlag2) {
		if(uploadFlag2.equals("A")) {
			btn_upload.setEnabled(true);
			btn_addProdcd.setEnabled(true);
		}else if(uploadFlag2.equals("B")) {
			btn_upload.setEnabled(true);
			btn_addProdcd.setEnabled(false);
		}else {
			btn_upload.setEnabled(false);
			btn_addProdcd.setEnabled(true);
		}
		
	}

	/**
	 * Marks a line registered by setting index 15 to "T" when its code (index 1) equals a
	 * registered code exactly. It stops at the first match and leaves the line unchanged when no
	 * code matches.
	 */
	void deeepCompare(List<String> list, List<String> prodcdList) throws Exception {
		String prodcd = list.get(1);
		for(String cd : prodcdList) {
			if(prodcd.equals(cd)) {
				list.set(15, "T");
				break;
			}
		}
	}
	
	/**
	 * Removes the selected lines from the grid and recomputes both totals, blanking them when no
	 * lines remain. The removed lines are kept in a new deleteContents list for updateRecv;
	 * nothing is deleted in the database until the record is saved.
	 */
	void deleteProdcd() {
		
		// Replaced on every call, even if the user then cancels.
		deleteContents = new ArrayList<List<String>>();
		
		int[] selectedIdx = tableViewer_recvdtl.getGrid().getSelectionIndices();
		if (selectedIdx.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "삭제할 상품을 선택하세요.");
			return;
		}
		
		// For an auto-received record ("1") a partial selection is refused: every line must be
		// selected.
		if(this.autochk_db != null){		
			if(this.autochk_db.equals("1")) {
				@SuppressWarnings("unchecked")
				List<List<String>> contents = (List<List<String>>) tableViewer_recvdtl.getInput();
				int contentSize = contents.size();
				if (selectedIdx.length < contentSize) {
					MessageDialog.openInformation(getShell(), TITLE, "자동입고된 경우는 "
							+ " 상품 전체를 삭제하여야합니다.");
					return;
				}
			}
		}
		
		boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "선택한 상품을 삭제하시겠습니까?");
		if (!flag) {
			return;
		}

		@SuppressWarnings("unchecked")
		List<List<String>> contents = (List<List<String>>) tableViewer_recvdtl.getInput();
		List<List<String>> contents_del = new ArrayList<List<String>>();
		// Indices map into the input list, and each removed row object is also kept for the
		// warehouse cleanup.
		for (int i = 0; i < selectedIdx.length; i++) {
			List<String> list = contents.get(selectedIdx[i]);
			contents_del.add(list);
			
			deleteContents.add(list);
		}
		contents.removeAll(contents_del);
		tableViewer_recvdtl.getGrid().deselectAll();
		tableViewer_recvdtl.refresh();

		// Sums quantity and confirmed quantity the same way as getRecvDtl, counting non-numeric
		// cells as 0.
		if(contents.size() > 0) {
			int befQty = 0;
			int aftQty = 0;
			for(List<String> listTemp : contents) {
				int cnt = 0;
				try {
					cnt = Integer.parseInt(listTemp.get(5));
				}catch(NumberFormatException e) {
					
				}
				befQty+= cnt;
			}
			
			for(List<String> listTemp : contents) {
				int cnt = 0;
				try {
					cnt = Integer.parseInt(listTemp.get(6));
				}catch(NumberFormatException e) {
					
				}
				aftQty+= cnt;
			}
			
			txt_totalcntBefore.setText(String.valueOf(befQty));
			txt_totalcntAfter.setText(String.valueOf(aftQty));
		}else {
			txt_totalcntBefore.setText("");
			txt_totalcntAfter.setText("");
		}
	}

	/**
	 * Stores the warehouse list for a product code and refreshes the two totals from the current
	 * lines. With no lines it resets the pane through addNewRecv. It also returns to state "A", so
	 * line editing is allowed again.
	 */
	public void resetOpener(List<WarehouseDto> wareList, String prodcd) {
		@SuppressWarnings("unchecked")
		List<List<String>> contents = (List<List<String>>) tableViewer_recvdtl.getInput();
		// A later call with the same code replaces the earlier list.
		housingWaresMap.put(prodcd, wareList);
		
		
		if(contents != null && contents.size() > 0) {
			
			int befQty = 0;
			int aftQty = 0;
			for(List<String> listTemp : contents) {
				int cnt = 0;
				try {
					cnt = Integer.parseInt(listTemp.get(5));
				}catch(NumberFormatException e) {
					
				}
				befQty+= cnt;
			}
			
			for(List<String> listTemp : contents) {
				int cnt = 0;
				try {
					cnt = Integer.parseInt(listTemp.get(6));
				}catch(NumberFormatException e) {
					
				}
				aftQty+= cnt;
			}
			
			txt_totalcntBefore.setText(String.valueOf(befQty));
			txt_totalcntAfter.setText(String.valueOf(aftQty));
		}else {
			// Also clears selectedRecvMst, so a following save inserts.
			addNewRecv();
		}
		
		// Unlike toggleSash, also updates the buttons, re-enabling product registration.
		this.uploadFlag = "A";
		buttonSetting(uploadFlag);
		
	}
	/**
	 * Opens the line dialog without a line. For an opened record it passes the master selection
	 * index, type, auto-receive flag, date, sequence number and total quantity (master column 5).
	 * Otherwise it passes -1, nulls, "" and 0 to mark a new record.
	 */
	void insertProdcd() {
		if(selectedRecvMst != null) {
			String recvdt = selectedRecvMst.get(2);
			int recvseq = Integer.parseInt(selectedRecvMst.get(3));
			int count = Integer.parseInt(selectedRecvMst.get(5));
			int selectedIdx = tableViewer_recvmst.getGrid().getSelectionIndex();
			
			// The count comes from master column 5 (total quantity) and must be an integer string,
			// or Integer.parseInt throws.
			HousingDialog hd = new HousingDialog(getShell(), this, null, selectedIdx, gubun_db, autochk_db, recvdt, recvseq, count);
			hd.open();
		}else {
			// Placeholders for a record that has no master row yet.
			HousingDialog hd = new HousingDialog(getShell(), this, null, -1, null, null, "", -1, 0);
			hd.open();
		}
	}
	
	/**
	 * Opens the line dialog for the selected detail line, passing the line's list itself. It is
	 * allowed only in state "A"; while imported lines are unsaved, the user is told to save first.
	 */
	void updateProdcd() {
		
		// "B" is set by the sheet import and reset to "A" by saveList, toggleSash and resetOpener.
		if(this.uploadFlag.equals("A")) {
			if(selectedRecvMst != null) {
				String recvdt = selectedRecvMst.get(2);
				int recvseq = Integer.parseInt(selectedRecvMst.get(3));
				int count = Integer.parseInt(selectedRecvMst.get(5));
				int selectedIdx = tableViewer_recvmst.getGrid().getSelectionIndex();
				int selectedDtlIdx = tableViewer_recvdtl.getGrid().getSelectionIndex();

				@SuppressWarnings("unchecked")
				List<List<String>> contents = (List<List<String>>) tableViewer_recvdtl.getInput();
				// With no detail selection the index is -1 and this lookup throws.
				List<String> list = contents.get(selectedDtlIdx);
				
				HousingDialog hd = new HousingDialog(getShell(), this, list, selectedIdx, gubun_db, autochk_db, recvdt, recvseq, count);
				hd.open();
			}else {
				int selectedIdx = tableViewer_recvmst.getGrid().getSelectionIndex();
				int selectedDtlIdx = tableViewer_recvdtl.getGrid().getSelectionIndex();
				@SuppressWarnings("unchecked")
				List<List<String>> contents = (List<List<String>>) tableViewer_recvdtl.getInput();
				List<String> list = contents.get(selectedDtlIdx);
				
				HousingDialog hd = new HousingDialog(getShell(), this, list, selectedIdx, gubun_db, autochk_db, "", -1, 0);
				hd.open();
			}
		}else {
			MessageDialog.openInformation(getShell(), TITLE, "저장하신후에 수정진행하실수 있습니다.");
		}
	}

	
	/**
	 * Inserts the detail pane as a new record. Checks run in order: lines must exist, the
	 * receiving date must pass the date check, and no line may be marked "X" at index 13. After
	 * the user confirms, blank quantities become "0", totals are computed and the record is
	 * inserted with today as its record date. The list is then reloaded on the saved type and the
	 * deleted-line list cleared.
	 */
	void saveBefore() {
		
		try {
			@SuppressWarnings("unchecked")
			List<List<String>> chekedContents = (List<List<String>>) tableViewer_recvdtl.getInput();
			// A null or empty input stops with a "nothing to save" message.
			if(chekedContents == null || chekedContents.size() == 0) {
				MessageDialog.openInformation(getShell(),TITLE, "저장할 내역이 없습니다.");
				return;
			}
	
			// Header fields are read before validation, so the date check uses the date shown in
			// the pane.
			String confnam = txt_confnam.getText().trim();
			String contno = txt_contno.getText().trim();
			String realdt = txt_realdt.getText().trim();
			String plandt = txt_plandt.getText().trim();
			
			String toDate = YDMATimeUtil.getCurrentTimeByFreeFormat("yyyyMMdd");
			int result1 = toDate.compareTo(realdt);
			if(result1 == 1) {// receiving date lies before today
				MessageDialog.openInformation(getShell(), TITLE, "실 입고일자를 오늘보다 이전 일자로는 등록 할수 없습니다. 오늘이나 오늘 이후로 등록하십시오");
				return;
			}				
			// The first unregistered line stops the save and shows its number, code and name.
			for(List<String> order : chekedContents) {
				if("X".equals(order.get(13))) {	
					MessageDialog.openInformation(getShell(), TITLE, "상품코드가 등록되지 않은 상품이 있습니다.\nNo." + order.get(0) + "\n" + order.get(1) + "\n" + order.get(3));
					return;
				}
			}
			
			// Same description rule as elsewhere: first product name plus " 외 <count>개" when there
			// is more than one line.
			String recvdesc = "";
			if(chekedContents.size() > 1) {
				recvdesc = chekedContents.get(0).get(3) + " 외 "+ chekedContents.size() +"개";	
			}else {
				recvdesc = chekedContents.get(0).get(3);	
			}
			
			String gubun = combo_gubun_dtl.getText();
			boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "상품내역을  저장하시겠습니까?\n[ " + gubun + " ] " + recvdesc );
			if (!flag) {
				return;
			}
			
			// Blank quantities are written back as "0" into the grid's own rows, so the grid shows
			// zeros even if the user cancels later.
			for(List<String> list : chekedContents) {
				if(list.get(5).trim().length() == 0) {
					list.set(5, "0");
				}
				if(list.get(6).trim().length() == 0) {
					list.set(6, "0");
				}
			}
			
			// The record date is today's date, separate from the receiving date typed into
			// txt_realdt.
			String recvdt = YDMATimeUtil.getCurrentTimeByFreeFormat("yyyyMMdd");
			
			int totalBeforeQty = 0;
			for(List<String> list : chekedContents) {
				try {
					int beforeQty = Integer.parseInt(list.get(5));
					totalBeforeQty+= beforeQty;
				}catch(NumberFormatException e) {
					
				}
			}
			
			int totalAfterQty = 0;
			for(List<String> list : chekedContents) {
				try {
					int afterQty = Integer.parseInt(list.get(6));
					totalAfterQty+= afterQty;
				}catch(NumberFormatException e) {
					
				}
			}
			
			HousingDao hDao = new HousingDao();
			int brandcd = this.bcb_brands.getSelectionValue();
			// Brand code, lines, record date, type, description, both totals, checker, container,
			// receiving and planned dates go to one DAO call.
			hDao.processRecvInsert(brandcd,chekedContents,recvdt,gubun,recvdesc, totalBeforeQty, totalAfterQty, confnam, contno, realdt, plandt);
			
			tableViewer_recvdtl.setInput(null);
			tableViewer_recvdtl.refresh();
			
			// Re-searches on the detail type, so the new record's type is the list filter.
			searchRecvMst(true, combo_gubun_dtl.getText() , txt_search_condition.getText().trim());
			MessageDialog.openInformation(getShell(), TITLE, "상품내역을 저장하였습니다.\n" + "[ " + gubun + " ] " + recvdesc);
			// Starts a fresh list so lines deleted before this insert are not applied to a later
			// update.
			deleteContents = new ArrayList<List<String>>();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Deletes the whole opened record and its warehouse entries, then re-runs the search. It reads
	 * master columns 1–4 and 10 from selectedRecvMst before the try, so it must not be called
	 * while that field is null.
	 */
	void deleteRecv() {
		String gubun = selectedRecvMst.get(1);
		String recvdt = selectedRecvMst.get(2);
		int recvseq = Integer.parseInt(selectedRecvMst.get(3));
		String desc = selectedRecvMst.get(4);
		String autochk = selectedRecvMst.get(10);

		try {
			HousingDao hDao = new HousingDao();
			int brandcd = this.bcb_brands.getSelectionValue();
			// The auto-receive flag and type are passed so the DAO can treat auto-received records
			// differently.
			hDao.processRecvDelete(brandcd,recvdt, recvseq, autochk, gubun);
			hDao.deleteRecvWare(recvdt, recvseq, brandcd);
			
			MessageDialog.openInformation(getShell(), TITLE, "상품내역이 삭제되었습니다.\n" + recvdt + "  " + gubun + "\n" + desc);
			searchRecvMst(true, combo_gubun_dtl.getText() , txt_search_condition.getText().trim());
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Writes the detail pane over the opened record. It fills blank quantities with "0", computes
	 * the totals and checks the receiving date, returning false without saving if it fails.
	 * Otherwise it updates the record and refreshes warehouse entries when a receiving date is
	 * set. Each line removed since the last delete batch is deleted, and it returns true. DAO
	 * exceptions propagate to saveAfter.
	 */
	boolean updateRecv() throws Exception {
		@SuppressWarnings("unchecked")
		List<List<String>> chekedContents = (List<List<String>>) tableViewer_recvdtl.getInput();
		
		String recvdt = selectedRecvMst.get(2);
		int recvseq = Integer.parseInt(selectedRecvMst.get(3));
		
		String gubun = combo_gubun_dtl.getText();
		
		String recvdesc = "";
		if(chekedContents.size() > 1) {
			recvdesc = chekedContents.get(0).get(3) + " 외 "+ chekedContents.size() +"개";	
		}else {
			recvdesc = chekedContents.get(0).get(3);	
		}
		
		// Zero-fill happens before the date check, so a refused save still leaves "0" in blank
		// cells.
		for(List<String> list : chekedContents) {
			if(list.get(5).trim().length() == 0) {
				list.set(5, "0");
			}
			
			if(list.get(6).trim().length() == 0) {
				list.set(6, "0");
			}
		}
		
		int totalBeforeQty = 0;
		for(List<String> list : chekedContents) {
			try {
				int beforeQty = Integer.parseInt(list.get(5));
				totalBeforeQty+= beforeQty;
			}catch(NumberFormatException e) {
				
			}
		}	
		int totalAfterQty = 0;
		for(List<String> list : chekedContents) {
			try {
				int afterQty = Integer.parseInt(list.get(6));
				totalAfterQty+= afterQty;
			}catch(NumberFormatException e) {
				
			}
		}
		
		String confnam = txt_confnam.getText().trim();
		String contno = txt_contno.getText().trim();
		String realdt = txt_realdt.getText().trim();
		String plandt = txt_plandt.getText().trim();
		
		String toDate = YDMATimeUtil.getCurrentTimeByFreeFormat("yyyyMMdd");
		int result1 = toDate.compareTo(realdt);
		if(result1 == 1) {// receiving date lies before today
			MessageDialog.openInformation(getShell(), TITLE, "실 입고일자를 오늘보다 이전 일자로는 등록 할수 없습니다. 오늘이나 오늘 이후로 등록하십시오");
			return false;
		}
		
		HousingDao hDao = new HousingDao();
		int brandcd = this.bcb_brands.getSelectionValue();
		// The record keeps its original date and sequence number from the opened master row.
		hDao.processRecvUpdate(brandcd, chekedContents, recvdt, recvseq,  gubun, recvdesc, totalBeforeQty, totalAfterQty, confnam, contno, realdt, plandt);
		
		// With an empty receiving date the warehouse entries are left unchanged.
		if(!realdt.equals("")) {
			hDao.recvWareUpdate(chekedContents, recvdt, recvseq, brandcd, realdt);
		}
		
		// Each removed line deletes its warehouse entry for this record. The trailing 0 is passed
		// unchanged to the DAO.
		if(deleteContents.size() > 0) {
			for(int i = 0; i < deleteContents.size(); i++) {
				hDao.deleteRecvWare(deleteContents.get(i), recvdt, recvseq, brandcd, 0);
			}
			
			return true;	
		}else {
			return true;
		}
	}

	/**
	 * Saves edits to an opened record. An empty line list deletes the whole record instead.
	 * Otherwise it stops on any line marked "X" at index 13, asks for confirmation, runs
	 * updateRecv and reloads the list. The success message appears only when updateRecv returns
	 * true.
	 */
	void saveAfter() {
		try {
			@SuppressWarnings("unchecked")
			List<List<String>> chekedContents = (List<List<String>>) tableViewer_recvdtl.getInput();
			// Removing every line and saving therefore deletes the record and its warehouse
			// entries.
			if(chekedContents == null || chekedContents.size() <= 0) {
				deleteRecv();
				return;
			}
			for(List<String> order : chekedContents) {
				if("X".equals(order.get(13))) {	
					MessageDialog.openInformation(getShell(), TITLE, "상품코드가 등록되지 않은 상품이 있습니다.\n라인 : "+  order.get(0) + "\n상품코드 : "+order.get(1));
					return;
				}
			}
			String gubun = combo_gubun_dtl.getText();			
			String recvdesc = "";
			if(chekedContents.size() > 1) {
				recvdesc = chekedContents.get(0).get(3) + " 외 "+ chekedContents.size() +"개";	
			}else {
				recvdesc = chekedContents.get(0).get(3);	
			}
			boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "수정한 내용을 저장 하시겠습니까?\n[ " + gubun + " ] " + recvdesc );
			if (!flag) {
				return;
			}
			// A refused date still reaches the search below, which reloads the list and discards
			// the edits in the pane.
			boolean asflag = updateRecv();
			
			// Runs whether or not the update succeeded.
			searchRecvMst(true, combo_gubun_dtl.getText() , txt_search_condition.getText().trim());
			
			if(asflag) {
				MessageDialog.openInformation(getShell(), TITLE, "수정한 내용을 저장하였습니다.\n" + "[ " + gubun + " ] " + recvdesc );
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * selectedRecvMst is set only by opening a master row and cleared by new, search and import
	 * actions. That field alone decides update or insert.
	 */
	void saveList() {
		if(selectedRecvMst != null) {
			saveAfter();
		}else {
			saveBefore();
		}
		// Returns to state "A" whatever the save outcome, so a cancelled import save also
		// re-enables editing.
		this.uploadFlag = "A";
		buttonSetting(uploadFlag);
	}
	
	/**
	 * Writes the receiving-instruction workbook for the lines in the detail pane. It needs a
	 * brand, at least one line and a chosen file path. The date range is read from the filter
	 * controls before the writer is called.
	 */
	private void saveAsExcel() {
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사(회사)를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		// Null input and an empty list both stop with a message.
		if (this.tableViewer_recvdtl.getInput() == null || ((List<List<String>>) this.tableViewer_recvdtl.getInput()).size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
			return;
		}
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
		String fileSavePath = fileSelectionDialog.open();
		if (fileSavePath == null) {
			return;
		}
		// Converts the two DateTime controls to date strings with YDMATimeUtil.
		String dateFrom = YDMATimeUtil.getOrddtDate(dateTime_recvdt_from);
		String dateTo = YDMATimeUtil.getOrddtDate(dateTime_recvdt_to);
		try {
			printExpPickupList(dateFrom, dateTo, fileSavePath);
		} catch ( Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	
	/**
	 * Copies the template workbook (path and file name from app properties) to the target path. It
	 * then reopens the copy and fills existing template rows, with the container number and
	 * planned date in row 1. Detail lines go from row 3 down, with rack info looked up per product
	 * code. The template must already have those rows and cells, because getRow and getCell return
	 * null otherwise.
	 */
	private int printExpPickupList(String dateFrom, String dateTo, String fileSavePath) throws Exception {
		List<List<String>> sheetContents = (List<List<String>>) tableViewer_recvdtl.getInput();
		
		int selectedIdx = tableViewer_recvmst.getGrid().getSelectionIndex();
		// Uses the selected master row for the container number. Without a selection (for example
		// after an import) the index is -1 and this throws, which saveAsExcel reports.
		List<String> containno = ((List< List<String>>) tableViewer_recvmst.getInput()).get(selectedIdx);
		
		String climtempPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("wareh.insuTempatePath"));					
		String climtempFile = YDMAProperties.getInstance().getAppProperty("wareh.ipgoTempateFile");
		
		String templatefile = climtempPath + File.separator + climtempFile;			
        // Opening and writing the template first means the output keeps all template formatting;
        // only the cells set below change.
        XSSFWorkbook wb = new XSSFWorkbook(new FileInputStream(templatefile));
        FileOutputStream fileOut = new FileOutputStream(fileSavePath);
        wb.write(fileOut);
        fileOut.close();

        
        @SuppressWarnings("resource")
		XSSFWorkbook workbook = new XSSFWorkbook(new FileInputStream(fileSavePath));
        Sheet sheet = workbook.getSheetAt(0) ;
        
        Row row ;
        Cell cell ;
        
        String date = dateTo.substring(0, 4) + "-" + dateTo.substring(4, 6) + "-" + dateTo.substring(6) ;
        
        int rowindex=1;
        // Row 1: cell 1 gets master column 9 (container number) and cell 2 the planned date text
        // shown in the pane.
        row = sheet.getRow(rowindex);
        
        cell = row.getCell(1);
        cell.setCellValue(containno.get(9));
        
        cell = row.getCell(2);
        String value = txt_plandt.getText();
        cell.setCellValue(value);
        
        // Line rows start at sheet row 3, one row per detail line in grid order.
        int rowIdx = 3;
        for (List<String> rowContents : sheetContents) {
        	RackDao dao = new RackDao();
			int brandcd = this.bcb_brands.getSelectionValue();
        	// Rack info for this brand and product code. Values 3, 4 and 5 are joined with "-", so
        	// "A", "01", "3" give "A-01-3".
        	List<String> list = dao.selectRackInfo(brandcd,rowContents.get(1));
        	
        	row = sheet.getRow(rowIdx);
        	for (int i = 0; i < column_name_product.length; i++) {
        		
        		// Only loop values 1–11 write anything, to sheet cells 0–12. Cell 0 gets code (1),
        		// cells 1–3 get name (3), spec (4) and quantity (5), and cells 7–12 get line
        		// values 7–12.
        		if(i==1) {
        			cell = row.getCell(0);
                	cell.setCellValue(rowContents.get(i));
                }else if(i==2) {
                	cell = row.getCell(1);
                	cell.setCellValue(rowContents.get(3));
                }else if(i==3) {
                	cell = row.getCell(2);
                	cell.setCellValue(rowContents.get(4));
                }else if(i==4) {
                	cell = row.getCell(3);
                	cell.setCellValue(rowContents.get(5));
                }else if(i==5) {
                	cell = row.getCell(4);
                	// A confirmed quantity of "0" is written as blank, and cell 5 is always
                	// cleared.
                	cell.setCellValue(!(rowContents.get(6).equals("0")) ? rowContents.get(6):"");
                	
                	cell = row.getCell(5);
                	cell.setCellValue("");
                	
                	cell = row.getCell(6);
                	// Needs rack info with at least 6 values; the get calls throw otherwise.
                	cell.setCellValue(list.get(3)+"-"+list.get(4)+"-"+list.get(5));
                }else if(i==6) {
                	cell = row.getCell(7);
                	cell.setCellValue(rowContents.get(7));
                }else if(i==7) {
                	cell = row.getCell(8);
                	cell.setCellValue(rowContents.get(8));
                }else if(i==8) {
                	cell = row.getCell(9);
                	cell.setCellValue(rowContents.get(9));
                }else if(i==9) {
                	cell = row.getCell(10);
                	cell.setCellValue(rowContents.get(10));
                }else if(i==10) {
                	cell = row.getCell(11);
                	cell.setCellValue(rowContents.get(11));
                }else if(i==11) {
                	cell = row.getCell(12);
                	cell.setCellValue(rowContents.get(12));
                }
        	}
        	rowIdx += 1;
		}        
        // Overwrites the copied template at the same path with the filled workbook.
        fileOut = new FileOutputStream(fileSavePath);
        workbook.write(fileOut);
        fileOut.close();		
        YDMAStringUtil.Print(fileOut+" 입고지시서 생성 종료");
        MessageDialog.openInformation(getShell(), TITLE, "입고지시서를 엑셀파일로 저장하였습니다.\n" + fileSavePath);
		return 0;
	}
	
	
	/**
	 * Arrays are returned as they are and collections as arrays. Any other input, including null,
	 * gives no rows, which is how setInput(null) clears a grid.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		@SuppressWarnings("unchecked")
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			}
			if (inputElement instanceof Collection<?>) {
				return ((Collection<List<String>>) inputElement).toArray();
			}
			return new Object[0];
		}
	}

	/**
	 * Master grid text: each cell is row.get(columnIndex). Date columns 2 and 6 with at least 8
	 * characters go through YDMATimeUtil's conversion. The auto-receive column 10 shows "Y" for
	 * "1" and "N" for any other value. Null colours keep the grid defaults.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = null;
			@SuppressWarnings("unchecked")
			List<String> listTemp = (List<String>) element;
			value = listTemp.get(columnIndex);

			// Values shorter than 8 characters, such as an empty date, are shown unchanged.
			if ((columnIndex == 2 || columnIndex == 6) && value.length() >= 8) {
				value = YDMATimeUtil.convertSabangNetClaimDateToClmdt(value, false);
			}
			// Any value other than "1", including blank, shows as "N".
			if(columnIndex == 10) {
				if(value.equals("1")) {
					value = "Y";
				}else {
					value = "N";	
				}
			}
			
			return value;
		}

		/**
		 * Returns null, so every row uses the default background.
		 */
		@Override
		public Color getBackground(Object element, int columnIndex) {
			@SuppressWarnings("unchecked")
			List<String> list = (List<String>) element;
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
	 * Detail grid: text is the raw line value. Column 2 also gets an image loaded from
	 * "<img_path>\<value>.jpg", using the folder set in getRecvDtl. For example, with folder F and
	 * code C the file is "F\C.jpg". A NullPointerException during loading shows no image.
	 */
	class MyLableProvider_dtl extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = null;
			@SuppressWarnings("unchecked")
			List<String> listTemp = (List<String>) element;
			value = listTemp.get(columnIndex);

			return value;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			@SuppressWarnings("unchecked")
			List<String> list = (List<String>) element;
			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			Image imgValue = null;
			if (columnIndex == 2) {
				@SuppressWarnings("unchecked")
				List<String> rowContent = (List<String>) element;
				// img_path is empty until a record has been opened, so before that the path starts
				// with a backslash.
				String SRC_FILE =  String.format("%s\\%s%s", img_path, rowContent.get(columnIndex), ".jpg");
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
	
}
