/*
 * Shows one brand's orders for an upload date and a sequence range in a Nebula grid, and runs
 * batch actions on the rows the user selects. The search methods fetch rows through OrderDao and
 * hand the list to the viewer as its input. The delete, carry-over, unconfirm, postal-code and
 * Excel methods read that same input list back, and the selection-based ones index it with the
 * grid's selection indices, so the list order must match the displayed order. Each row is a
 * List<String> whose positions follow column_name. The searches also set key_orddt and key_seq,
 * which openOrderDetail and saveAsExcel read later. checkStock stores the previous input in
 * orderList and builds a Swing progress frame that the label provider's getBackground updates
 * while rows are painted.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.HousingDao;
import com.qualevex.mlink.tot.data.dao.OrderDao;
import com.qualevex.mlink.tot.data.dao.PostDao;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.swing.JFrame;
import javax.swing.JProgressBar;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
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

/**
 * Holds the filter bar on top and the grid below; the grid stays hidden until a search or stock
 * check fills it.
 */
public class OrderListManager extends Composite {
	
	public static String ID = "com.qualevex.mlink.tot.command.OrderListManage.ID";
	
	/**
	 * Each entry is {header text, width}. Entry i is grid column i and also position i of every
	 * row list, so reordering entries changes which row value each column shows. The width "0" of
	 * the brand-code entry (position 25) gives it a zero-width grid column and a zero-width Excel
	 * column. Other code reads positions by number: 0 as the row's sequence number, 3 postal code,
	 * 7 quantity, 11 product code, 20 order total, 21 a "Y" flag, 22 a row's own sequence under
	 * 전체, 23 the allocation mark, 25 brand code and 26 a stock count in getBackground.
	 */
	String[][] column_name = { 
			{"No.","50"},
			{"주문일시","150"} , {"수취인명","80"}, {"우편번호","80"},{"주소","450"},
			{"핸드폰","130"},{"일반전화","130"},
			{"수량","50"},{"배송비","70"},{"신용","50"}, {"옵션(수집)","400"}, {"상품코드","120"},{"메시지","260"},{"포장구분","80"},{"배송구분","80"},
			{"사방넷주문번호","130"},{"쇼핑몰아이디","180"},{"주문자명(예금주)","150"},{"기타메시지","150"}, 
			{"자사몰코드","150"},{"주문합계","80"},{"이카운트전송","110"},
			{"출고유형", "110"}, {"출고상태", "110"}, {"작업상태", "110"}, 
			{"브랜드코드", "0"}, {"차수", "50"} };
	
	public static String TITLE = "주문내역관리";
	
	/**
	 * Date and start/end sequence of the last search. getOrderList and getOrderListByOption set
	 * them, and checkStock and openOrderDetail also set key_seq and key_eseq; openOrderDetail
	 * passes key_orddt as the first key to the detail dialog.
	 */
	public String key_orddt;
	public String key_seq;
	public String key_eseq;
	/**
	 * Grid index of the row opened in the detail dialog. -1 means a new order or no row, and the
	 * searches reset it to -1 because old indices do not fit a new list.
	 */
	public int selectedIdx = -1;
	
	String orderListFullPath;
	
	Composite composite_table;
	
	public Grid table;
	GridTableViewer tableViewer;
	public DateTime dt_orddt;
	public Combo cb_ordseq;
	public Combo cb_eordseq;
	Text txt_search_condition;	
	Combo cb_option;
	
	int Excelcount = 0;
	
	/**
	 * Swing progress window and its parts. All of them stay null until checkStock creates them,
	 * and getBackground uses them afterwards.
	 */
	JFrame frame ;
	JProgressBar bar ;
	Container container ;
	Toolkit tk;
	Dimension screen;
	private Combo cb_brands;
	
	/**
	 * Wraps cb_brands. A selection value of -1 is treated as the 회사선택 placeholder:
	 * getOrderListByOption and every editing action stop on it, while getOrderList, sumerizePost
	 * and both Excel outputs do not check it.
	 */
	public BrandCombo bcb_brands;
	
	/**
	 * Builds the widgets in creation order; bcb_brands is created before setBrandNameCheck runs at
	 * the end and fills it with brands.
	 */
	public OrderListManager(Composite parent, int style) {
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
		// The filter bar is an 18-cell-wide grid filled strictly in creation order, so the empty
		// Label widgets below are placeholders that shift later widgets into their cells; adding
		// or removing any widget here moves everything after it.
		GridLayout gl_composite_1 = new GridLayout(18, false);
		composite_1.setLayout(gl_composite_1);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, 
				true, false, 1, 1));
		
		Label lblNewLabel_1_1 = new Label(composite_1, SWT.NONE);
		lblNewLabel_1_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_1_1.setText("화주사(회사)");
		
		cb_brands = new Combo(composite_1, SWT.NONE);
		// Index 0 is the placeholder; setBrandNameCheck appends the real brands after it.
		cb_brands.setItems(new String[] {"회사선택"});

		cb_brands.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_brands.select(0);
		
		/* 브랜드 */
		bcb_brands= new BrandCombo(cb_brands);
		
		
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		
		Button btn_add = new Button(composite_1, SWT.NONE);
		GridData gd_btn_add = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btn_add.heightHint = 25;
		gd_btn_add.widthHint = 95;
		btn_add.setLayoutData(gd_btn_add);
		btn_add.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openOrderDetail(true);
			}
		});
		btn_add.setText(" 주문추가 ");
		btn_add.setToolTipText("주문추가");
		btn_add.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
		 "icons/N도매몰주문.png"));
		
		Button btn_del = new Button(composite_1, SWT.NONE);
		GridData gd_btn_del = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btn_del.heightHint = 25;
		gd_btn_del.widthHint = 95;
		btn_del.setLayoutData(gd_btn_del);
		btn_del.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				deleteOrder();
			}
		});
		btn_del.setText(" 주문삭제 ");
		btn_del.setToolTipText("주문삭제");
		btn_del.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
		 "icons/N삭제.png"));
		
		Button btn_excell = new Button(composite_1, SWT.NONE);
		GridData gd_btn_excell = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btn_excell.heightHint = 25;
		gd_btn_excell.widthHint = 95;
		btn_excell.setLayoutData(gd_btn_excell);
		btn_excell.setText("엑셀저장");
		btn_excell.setToolTipText("엑셀저장");
		btn_excell.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveAsExcel();
				
			}
		});
		btn_excell.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
		 "icons/N엑셀저장.png"));
		
		Button btnNewButton = new Button(composite_1, SWT.NONE);
		GridData gd_btnNewButton = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton.heightHint = 25;
		gd_btnNewButton.widthHint = 95;
		btnNewButton.setLayoutData(gd_btnNewButton);
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				checkStock();
				
			}
		});
		btnNewButton.setText("재고확인");
		btnNewButton.setToolTipText("재고확인");
		btnNewButton.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N로그.png"));
		
		
		Button btn_excelIN = new Button(composite_1, SWT.NONE);
		GridData gd_btn_excelIN = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btn_excelIN.heightHint = 25;
		gd_btn_excelIN.widthHint = 95;
		btn_excelIN.setLayoutData(gd_btn_excelIN);
		btn_excelIN.setText("인수출력");
		btn_excelIN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveAsExcelInsu();
				
			}
		});
		btn_excelIN.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
		 "icons/N엑셀저장.png"));
		btn_excelIN.setToolTipText("인수증출력하기");
		
		Button btnPost = new Button(composite_1, SWT.NONE);
		GridData gd_btnPost = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnPost.heightHint = 25;
		gd_btnPost.widthHint = 95;
		btnPost.setLayoutData(gd_btnPost);
		btnPost.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				sumerizePost();
			}
		});
		btnPost.setText("우편모음");
		btnPost.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N문자.png"));
		btnPost.setToolTipText("우편번호모으기");
		
		Button btnPostMod = new Button(composite_1, SWT.NONE);
		GridData gd_btnPostMod = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnPostMod.heightHint = 25;
		gd_btnPostMod.widthHint = 95;
		btnPostMod.setLayoutData(gd_btnPostMod);
		btnPostMod.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				modifyPost();
				
			}
		});
		btnPostMod.setText("우편변경");
		btnPostMod.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
		 "icons/N송장입력.png"));
		btnPostMod.setToolTipText("우편번호 자동변경");
		
		Label lblNewLabel_1 = new Label(composite_1, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_1.setText("업로드일자");

		dt_orddt = new DateTime(composite_1, SWT.BORDER);
		dt_orddt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		GridData gd_lblNewLabel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel.horizontalIndent = 10;
		lblNewLabel.setLayoutData(gd_lblNewLabel);
		lblNewLabel.setText("차수");

		// The viewer is used only to obtain a read-only Combo; the sequence is read back as item
		// text.
		ComboViewer comboViewer = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_ordseq = comboViewer.getCombo();
		GridData gd_cb_ordseq = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_ordseq.widthHint = 25;
		cb_ordseq.setLayoutData(gd_cb_ordseq);
		// Items are "1" to "5", then 전체 at index 5. setUploadSeq selects by index, so index 0
		// means sequence "1". Range checks parse the text with Integer.parseInt, which is why 전체
		// is tested before any parse.
		cb_ordseq.setItems(new String[] { "1", "2", "3", "4", "5" ,"전체"});
		cb_ordseq.select(0);

		Label lblNewLabel_3 = new Label(composite_1, SWT.NONE);
		lblNewLabel_3.setText("~");
		lblNewLabel_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));

		ComboViewer comboViewer_2 = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_eordseq = comboViewer_2.getCombo();
		GridData gd_cb_eordseq = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_eordseq.widthHint = 25;
		cb_eordseq.setLayoutData(gd_cb_eordseq);
		cb_eordseq.setItems(new String[] { "1", "2", "3", "4", "5","전체" });
		cb_eordseq.select(0);

		Button btn_search = new Button(composite_1, SWT.NONE);
		GridData gd_btn_search = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btn_search.heightHint = 26;
		btn_search.setLayoutData(gd_btn_search);
		btn_search.setToolTipText("주문내역가져오기");
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getOrderList();
			}
		});
		// Under GridLayout the layout data decides size and position, so these setBounds calls are
		// replaced on the next layout.
		btn_search.setBounds(0, 0, 93, 30);
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));

		ComboViewer comboViewer_1 = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_option = comboViewer_1.getCombo();
		GridData gd_cb_option = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_option.heightHint = 40;
		cb_option.setLayoutData(gd_cb_option);
		// The selected item index, 0 to 3, is what getOrderListByOption receives as opt, so the
		// order of these items fixes the DAO's filter choice.
		cb_option.setItems(new String[] { "상품코드", "상품명", "수취인명", "주문자명" });
		cb_option.select(0);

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
				// Enter or keypad Enter runs the same option search as the search button beside
				// the text box, with the text trimmed.
				if (e.keyCode == SWT.CR ||
					e.keyCode == SWT.KEYPAD_CR) {
					int opt = cb_option.getSelectionIndex();
					getOrderListByOption(opt, txt_search_condition.getText().trim());
				}
			}
		});
		GridData gd_txt_search_condition = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_search_condition.heightHint = 17;
		gd_txt_search_condition.widthHint = 200;
		txt_search_condition.setLayoutData(gd_txt_search_condition);
		txt_search_condition.setBounds(0, 0, 73, 26);

		Button btn_search_order = new Button(composite_1,  SWT.NONE);
		btn_search_order.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int opt = cb_option.getSelectionIndex();
				getOrderListByOption(opt, txt_search_condition.getText().trim());
			}
		});
		btn_search_order.setToolTipText("검색하기");
		GridData gd_btn_search_order = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btn_search_order.heightHint = 25;
		btn_search_order.setLayoutData(gd_btn_search_order);
		btn_search_order.setBounds(0, 0, 93, 30);
		btn_search_order.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));

		Label lblNewLabel_2 = new Label(composite_1, SWT.NONE);
		lblNewLabel_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Button btnTransOrd1 = new Button(composite_1, SWT.NONE);
		GridData gd_btnTransOrd1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnTransOrd1.heightHint = 25;
		gd_btnTransOrd1.widthHint = 95;
		btnTransOrd1.setLayoutData(gd_btnTransOrd1);
		btnTransOrd1.setText("1일이월");
		btnTransOrd1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N복사.png"));
		btnTransOrd1.setToolTipText("1일후로 이월");
		btnTransOrd1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				transferOrder("1");
			}
		});
		
		Button btnTransOrd2 = new Button(composite_1, SWT.NONE);
		GridData gd_btnTransOrd2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnTransOrd2.heightHint = 25;
		gd_btnTransOrd2.widthHint = 95; 
		btnTransOrd2.setLayoutData(gd_btnTransOrd2);
		btnTransOrd2.setText("2일이월");
		btnTransOrd2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N복사.png"));
		btnTransOrd2.setToolTipText("2일후로 이월");
		btnTransOrd2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				transferOrder("2");
			}
		});
		
		Button btnTransOrd = new Button(composite_1, SWT.NONE);
		GridData gd_btnTransOrd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnTransOrd.heightHint = 25;
		gd_btnTransOrd.widthHint = 95; 
		btnTransOrd.setLayoutData(gd_btnTransOrd);
		btnTransOrd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				transferOrder("3");
			}
		});
		btnTransOrd.setText("3일이월");
		btnTransOrd.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N복사.png"));
		btnTransOrd.setToolTipText("3일후로 이월");
		
		Button btnNewButton_1 = new Button(composite_1, SWT.NONE);
		GridData gd_btnNewButton_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton_1.heightHint = 25;
		btnNewButton_1.setLayoutData(gd_btnNewButton_1);
		btnNewButton_1.setText("입고미확정");
		btnNewButton_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N보류.png"));
		btnNewButton_1.setToolTipText("입고미확정");
		btnNewButton_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setExpress();
			}
		});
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
	
		// SWT.MULTI allows several rows. Delete, carry-over, unconfirm and the receipt print use
		// all selected indices, while the double-click detail uses only getSelectionIndex.
		tableViewer = new GridTableViewer(composite_table, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		tableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				openOrderDetail(false);
			}
		});
		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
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
		
		// Creates one GridColumn per column_name entry, all centered by default; positions 4, 5,
		// 6, 10, 11, 12, 16, 18 and 19 get their own renderer set to left alignment.
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			
			GridColumn tableViewerColumn_x = new GridColumn(table, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			// The width text is parsed here, so a non-numeric width in column_name throws while
			// the screen is built.
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			// 왼쪽 정렬할 컬럼
			if (i ==4 || i==5 || i ==6 || 
				i==10 || i==11 || i==12 || 
				i==16 ||	i==18 || i==19) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
				
			}
		}

		// The content provider keeps the list order, which is what lets selection indices index
		// the input list directly.
		tableViewer.setContentProvider(new MyContentProvider());
		tableViewer.setLabelProvider(new MyLableProvider());
		// Hidden until the first search calls setVisible(true).
		table.setVisible(false);
		
		setBrandNameCheck();
		
	}
	
	/**
	 * Adds each session brand with its name, code and display order, then selects index 1, the
	 * entry right after the placeholder. A failure is only printed, so the screen still opens with
	 * whatever was added.
	 */
	private void setBrandNameCheck() {
    	try {
    		
    		List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
    		for (BrandsDto list : contents) {
    			bcb_brands.add(list.getBrandnm(), list.getBrandcd(), list.getDspseq());
    		}
    		bcb_brands.selectIdex(1);

    	} catch(Exception e) {
    		e.printStackTrace();
    		
    	}
	    
	}
	
	/**
	 * Sends the selected rows to OrderDao.updateOrd for the chosen brand, date and start sequence.
	 * It requires a specific brand, at least one selected row, a start sequence other than 전체, and
	 * a yes on the confirmation.
	 */
	protected void setExpress() {
		int brandcd = bcb_brands.getSelectionValue();

		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), "미입고확정", "회사선택 상태에서는 검색만 가능합니다.\n미입고확정은 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		
		// 선택된 라인
		int[] selectedRowNoMst = table.getSelectionIndices();
		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "입고미확정할 상품을 선택하세요.");
			return;
		}
		
		// 선택된 차수
		if (cb_ordseq.getText().equals("전체")) {
			MessageDialog.openInformation(getShell(), TITLE, "전체에서는 입고미확정을 할수 없습니다.");
			return;
		}
		
		// 작업년월일
		int month = dt_orddt.getMonth() + 1;
		// Builds yyyyMMdd by hand. DateTime months are zero-based, so getMonth() 2 becomes "03"
		// and day 5 becomes "05"; both are zero-padded below 10 and appended after the year.
		String m = Integer.toString(month);
		if (month < 10)
			m = "0" + m;
		int day = dt_orddt.getDay();
		String d = Integer.toString(day);
		if (day < 10)
			d = "0" + d;
		
		String orddt = dt_orddt.getYear() + m + d;
		
		// 작업 차수
		String ordseq = cb_ordseq.getText();
		
		boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "선택한 주문내역을 입고미확정합니다. 계속하시겠습니까?");
		
		if (flag == false) {
			return;
		}
		
		try {
			List<List<String>> contents_transf = new ArrayList<List<String>>();
			// Selection indices index this list directly. Each selected row's position 0 is parsed
			// as an int, so a non-numeric value throws and is reported by the catch before
			// updateOrd runs.
			List<List<String>> contents = (List<List<String>>) tableViewer.getInput();
			
			int[] seqs = new int[selectedRowNoMst.length];
			
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				List<String> list = contents.get(selectedRowNoMst[i]);
				seqs[i] = Integer.parseInt(list.get(0));
				contents_transf.add(list);
			}
			
			OrderDao dao = new OrderDao();
			
			dao.updateOrd(brandcd, orddt, ordseq, contents_transf);
	
			// Only repaints from the same row lists; rows are not reloaded, so database-side
			// changes show after the next search.
			tableViewer.refresh();
			
			MessageDialog.openInformation(getShell(), TITLE, contents_transf.size() + " 건의 주문내역이 입고미확정처리 완료 되었습니다.");

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	private void saveAsExcel() {
			
		// Exports the whole current grid input, not only the selection; a null or empty input
		// stops here.
		if ( tableViewer.getInput() == null || ((List) tableViewer.getInput()).size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
			return;
		}
		
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
		
		String fileSavePath = fileSelectionDialog.open();
		
		// open() returns null when the save dialog is cancelled.
		if ( fileSavePath == null) return;

		try {
			printExpPickupList(key_orddt, key_seq, fileSavePath);
			
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
		
	}

	// 주문내역을 excell 파일로 생성한다.
	private int printExpPickupList(String dateStr, String seq, String fileSavePath) throws Exception {
		
		// Builds one sheet per brand code found in position 25 of the rows, each with the
		// column_name header row followed by one row per order.
		List<List<String>> sheetContents  = (List<List<String>>) tableViewer.getInput();
	   
		String newfile = fileSavePath;
		
		XSSFWorkbook workbook = new XSSFWorkbook();

		XSSFColor color_fail = new XSSFColor();
		color_fail.setIndexed(IndexedColors.RED.getIndex());
		XSSFColor color_pass = new XSSFColor();
		color_pass.setIndexed(IndexedColors.BLUE.getIndex());
		XSSFColor color_normal = new XSSFColor();
		color_normal.setIndexed(IndexedColors.WHITE.getIndex());
		
		// All three styles use a solid white fill; only cs_right aligns right, and cs_left and
		// cs_center both align left.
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
		
		List<BrandsDto> brand = YDMASessonUtil.getBrandcodelist();
		
		// 브랜드코드별로 묶는다 (브랜드코드가 없으면 "화주사")
		
		Map<String,List<List<String>>> mapList = sheetContents.stream().collect(Collectors.groupingBy(d-> (d.get(25)==null)?"화주사":(d.get(25).equals(""))?"화주사":d.get(25), Collectors.toList()));
		
		
		// Rows were grouped by position 25, with null or "" going to 화주사: rows coded "12", "12"
		// and "" give key "12" with two rows and 화주사 with one. The grouping map does not keep row
		// order, so sheet order is not tied to the order of the grid.
		for(String key : mapList.keySet()) {
			BrandsDto  name = new BrandsDto();
			List<List<String>> contents = mapList.get(key);
			
			if(key.equals("화주사")) {
				name.setBrandnm(key);
			}else {
				// Looks up the session brand whose code, as text, equals the key. findAny().get()
				// throws NoSuchElementException when no brand matches, which ends the export
				// before any file is written.
				name = brand.stream().filter(d-> String.valueOf(d.getBrandcd()).equals(key)).findAny().get();
			}
		
		
			// Names the sheet from the brand name plus a suffix. POI refuses a second sheet with
			// the same name, so two codes sharing one brand name stop the export.
			Sheet sheet = workbook.createSheet(name.getBrandnm().concat("_주문내역"));
			
			if(sheet == null) { return -1; }
			
			// printout head
			Row row_head = sheet.createRow(0);
			
			// Writes the header and sizes each column. POI widths are in 1/256 of a character, so
			// a width of 150 becomes 150*10*3 = 4500 units, about 17.6 characters.
			for(int i =0 ; i< column_name.length; i++) {
				Cell cell = row_head.createCell(i);
				cell.setCellValue(column_name[i][0]);
				
				// 컬럼 폭조절 길이*10*3
				sheet.setColumnWidth(i, (Integer.parseInt(column_name[i][1]))*10*3);
				cell.setCellStyle(cs_center);
			}
			
			// 헤더 빼고 : 시작
			int rowIdx = 1;
			OrderDao oddao = new OrderDao();
			// Data starts at sheet row 1 under the header. All column_name.length cells are
			// written as text from the same position, so each row list needs at least 27 entries.
			for(List<String> rowContents : contents) {
				Row row = sheet.createRow(rowIdx);
				for(int i =0 ; i < column_name.length; i++) {
					Cell cell = row.createCell(i);
					
					if (oddao.isPhonenumber(rowContents.get(5))) {
						String value = rowContents.get(6);
						cell.setCellValue(value);
					}
					
					String value = rowContents.get(i);
					cell.setCellValue(value);
					// 수량, 배송비, 자사몰코드
					if (i == 7 || i==8 || i==19) {
						cell.setCellStyle(cs_right);
						continue;
					}
					
					// Position 19 already took cs_right above, so in this list only the others
					// reach cs_left; all remaining positions get cs_center.
					if (i == 2 || i == 4 || i == 10 || i == 13 || i == 16 || i== 17 || i == 18 || i == 19 || i ==20 ) {
						cell.setCellStyle(cs_left);
						continue;
					}
					cell.setCellStyle(cs_center);
				}
				rowIdx++;
			}
			
		}
		
		// The file is opened only after every sheet is built, so an error during grouping or brand
		// lookup creates no file.
		FileOutputStream fileOut = new FileOutputStream(newfile);
		workbook.write(fileOut);
		fileOut.close();
		
		YDMAStringUtil.Print(newfile + " 주문내역 생성 종료");
		
		MessageDialog.openInformation(getShell(), TITLE, "주문내역을 엑셀파일로 저장하였습니다.\n"+ fileSavePath);
		
		return 0;
	}
	
	
	/**
	 * Supplies cell text and row colors for the grid from each row list.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			// Text comes straight from the row at the column's position, so grid column i shows
			// position i unless the switch below replaces it.
			List<String> rowContent = (List<String>) element;
			
			String value = rowContent.get(columnIndex);
			
			// Position 22 is always shown as 온라인, whatever it holds. Positions 23 and 24 show a
			// fixed label when non-empty and stay blank when empty; for example, 23 = "X" shows
			// 온라인할당 and "" shows nothing. deleteOrder tests the same emptiness of position 23.
			switch(columnIndex) {
				case 22:
					value = "온라인";
					break;
				case 23:
					if (!value.equals(""))
					value = "온라인할당";
					break;
				case 24:
					if (!value.equals(""))
					value = "송장전송";
					break;
				default:
					break;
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

		/**
		 * Colors a row only when it has more than 27 entries and its stock count (position 26) is
		 * below its quantity (position 7). It then asks HousingDao for a count for today's
		 * yyyyMMdd and the product code (position 11) and maps that count to a system color id;
		 * other rows are white. The viewer asks this for each column, so the lookup repeats for
		 * every cell of such a row.
		 */
		@Override
		public Color getBackground(Object element, int columnIndex) {
			
			// 수량과, 가용 재고
			
			List<String> list = (List<String>) element;
			if (list.size() > 27) {
				String qty = list.get(7);
				String stockStr = list.get(26);
				int qtyCnt = Integer.parseInt(qty);
				int stockCnt = Integer.parseInt(stockStr);
				if (stockCnt < qtyCnt) {
					try {
						
						HousingDao dao = new HousingDao();
						int result = dao.get3DayInventoryCnt(YDMATimeUtil.getCurrentTimeByFreeFormat("yyyyMMdd"), list.get(11));
						
						// Shows the Swing progress window while the row number at position 0 is
						// below the size of orderList, the list captured by checkStock: with 40
						// rows in orderList and row number 12, the bar shows 12 of 40. orderList
						// starts empty, so before checkStock this block is skipped.
						if((orderList.size()!= 0) && ( orderList.size() > Integer.parseInt(list.get(0)))) {
							bar.setMaximum(orderList.size());
							 bar.setValue(Integer.parseInt(list.get(0)));
							 bar.setStringPainted(true);
							 frame.setVisible(true);
							
						} 
						
						// The count is an int, so these ranges are exactly 1, 2 and 3, giving ids
						// 5, 9 and 7; zero, a negative count or a count above 3 gives id 3.
						if (result > 0 && result <= 1 ) {
							return SWTResourceManager.getColor(5);
						} else if(result > 1 && result <= 2 ) {
							return SWTResourceManager.getColor(9);
						} else if(result > 2 && result <= 3 ) {
							return SWTResourceManager.getColor(7);
						}else {
							return SWTResourceManager.getColor(3);
						}  
						
					} catch (Exception e) {
						// A lookup failure shows its message, and the row falls through to white.
						e.printStackTrace();
						MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
					}
				}
				 
			} 
			
			// Hides the progress window whenever a row ends up white, including rows that were
			// never checked.
			if(frame != null) {
				frame.setVisible(false);
			}
			
			return SWTResourceManager.getColor(SWT.COLOR_WHITE);
		}
		
	}
	
	/**
	 * Returns arrays as they are and collections in iteration order; null or any other input gives
	 * an empty grid.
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
	 * Runs the filtered search. It requires a specific brand, checks the sequence range, then asks
	 * OrderDao for rows matching option index opt and text optStr.
	 */
	public void getOrderListByOption(int opt, String optStr) {
		
		int brandcd = bcb_brands.getSelectionValue(); 
		if (brandcd == -1) {
			
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
			
		}
		
		key_seq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
		key_eseq = cb_eordseq.getItem(cb_eordseq.getSelectionIndex());
		
		// Equal values pass, including 전체 on both. Otherwise neither may be 전체 and the start must
		// not exceed the end: "3" to "2" is refused, while "2" to "4" passes.
		if (key_seq.equals(key_eseq) == false) {
			if (key_seq.equals("전체") || key_eseq.equals("전체")) {
				MessageDialog.openInformation(getShell(), TITLE, "전체는 시작차수와 종료차수 모두 선택해주세요");
				return;
			}
			if (Integer.parseInt(key_seq) > Integer.parseInt(key_eseq) ) {
				MessageDialog.openInformation(getShell(), TITLE, "종료차수가 시작차수보다 큽니다 다시 입력해주세요");
				return;
			} 
		}
		
		// Empty text passes and exactly one character is refused, so "A" stops here and "AB" goes
		// on.
		if (optStr.length() != 0 && optStr.length() < 2) {
			MessageDialog.openInformation(getShell(), TITLE, "검색어를 2글자이상 입력해주세요");
			return;
		}
		
		try {
			List<List<String>> contents =  new ArrayList<List<String>>();
			key_orddt = YDMATimeUtil.getOrddtDate(dt_orddt);
			OrderDao dao = new OrderDao();
			// Under 전체 this is one call for sequences "1" to "5", unlike getOrderList, which loads
			// them one by one.
			if (key_seq.equals("전체")) {
				contents = dao.getOrderListForOrderManageByCondition(brandcd,key_orddt, "1" , "5", opt, optStr);
			} else {
				contents = dao.getOrderListForOrderManageByCondition(brandcd,key_orddt, key_seq , key_eseq, opt, optStr);
			}

			
			// Setting null first clears the old rows before the new list is given.
			tableViewer.setInput(null);
			tableViewer.setInput(contents);
	
			
			tableViewer.refresh();
			
			 // Shows the grid on the first successful search.
			 if (table.isVisible() == false) table.setVisible(true);
			
			selectedIdx = -1;
			
			// The empty-result message comes after the grid is updated, so an empty result also
			// clears the old rows.
			if ( contents == null || contents.size() == 0 ) {
				MessageDialog.openInformation(getShell(), TITLE, "조건에 맞는  주문이 없습니다.");
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}
	
	/**
	 * Loads rows for the brand value, date and sequence range. It skips the brand check, so the
	 * placeholder value -1 reaches the DAO.
	 */
	public void getOrderList() {
		
		// Uses the same range rule as getOrderListByOption: equal values pass; otherwise 전체 is not
		// allowed and the start may not be above the end.
		key_seq = cb_ordseq.getItem( cb_ordseq.getSelectionIndex());
		key_eseq = cb_eordseq.getItem(cb_eordseq.getSelectionIndex());
		
		if (key_seq.equals(key_eseq) == false) {
			if (key_seq.equals("전체") || key_eseq.equals("전체")) {
				MessageDialog.openInformation(getShell(), TITLE, "전체는 시작차수와 종료차수 모두 선택해주세요");
				return;
			}
			if (Integer.parseInt(key_seq) > Integer.parseInt(key_eseq) ) {
				MessageDialog.openInformation(getShell(), TITLE, "종료차수가 시작차수보다 큽니다 다시 입력해주세요");
				return;
			} 
		}
		
		
		try {
			List<List<String>> contents =  new ArrayList<List<String>>();
			key_orddt = YDMATimeUtil.getOrddtDate(dt_orddt);
			OrderDao dao = new OrderDao();
			int brandcd =bcb_brands.getSelectionValue();
			if (key_seq.equals("전체")) {
				
				// Here 전체 loads sequences 1 to 5 one at a time and concatenates them in that
				// order.
				List<List<String>> contents1 = dao.getOrderListForOrderManage(brandcd,key_orddt, "1" , "1");
				
				List<List<String>> contents2 = dao.getOrderListForOrderManage(brandcd,key_orddt, "2" , "2");
				
				List<List<String>> contents3 =  dao.getOrderListForOrderManage(brandcd,key_orddt, "3" , "3");
				
				List<List<String>> contents4 =  dao.getOrderListForOrderManage(brandcd,key_orddt, "4" , "4");
				
				List<List<String>> contents5 =  dao.getOrderListForOrderManage(brandcd,key_orddt, "5" , "5");
				
				for(List<String> list1 : contents1) {
				
					contents.add(list1);
				}
				
				for(List<String> list2 : contents2) {
					
					contents.add(list2);
				}
				
				for(List<String> list3 : contents3) {
					
					contents.add(list3);
				}
				
				for(List<String> list4 : contents4) {
					
					contents.add(list4);
				}
				
				for(List<String> list5 : contents5) {
					
					contents.add(list5);
				}
				
				 if (table.isVisible() == false) table.setVisible(true);
				
			} else { //key seq , eseq 
				// A range such as "2" to "4" is a single DAO call.
				contents = dao.getOrderListForOrderManage(brandcd,key_orddt, key_seq , key_eseq);
			
				 if (table.isVisible() == false) table.setVisible(true);
			}

			// The new list replaces the old input; selection indices used by the other actions now
			// refer to this list.
			tableViewer.setInput(null);
			tableViewer.setInput(contents);

			table.setSelection(-1);
			
			tableViewer.refresh();
			
			// An empty result leaves an empty grid and shows a message.
			if (contents.size() != 0) {
				String ecountsendyn = null;
				for(List<String> list : contents) {
					ecountsendyn = list.get(21);
					ecountsendyn.equals("Y");
				}
			} else {
				MessageDialog.openInformation(getShell(), TITLE, "조건에 일치하는 주문내역이 없습니다.\n");
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
		
	}
	
	/**
	 * Values go straight to DateTime, whose month is zero-based, so a caller passes 0 for January
	 * and the day as shown.
	 */
	public void setUploadDate(int year, int month, int day) {
		dt_orddt.setYear(year);
		dt_orddt.setMonth(month);
		dt_orddt.setDay(day);
	}
	
	/**
	 * Arguments are item indices, not sequence numbers: 0 selects "1" and 5 selects 전체.
	 */
	public void setUploadSeq(int seq, int eseq) {
		cb_ordseq.select(seq);
		cb_eordseq.select(eseq);
	}

	/*
	 * 우편 모으기 - 6자리 우편번호 주문을 목록 앞쪽으로 모은다
	 */
	public void sumerizePost() {
		
		// Only reorders the current grid input; nothing is written to the database. Rows with
		// order total "0" and rows flagged "Y" at position 21 keep their order behind; other rows
		// whose postal code without hyphens has six or more characters are put at the front.
		try {

			List<List<String>> orderList = (List<List<String>>) tableViewer.getInput();
			
			if (orderList == null || orderList.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "우편번호 수정할 주문내역이 없습니다.");
				return;
			}
			
			int post6cnt = 0;
			List<List<String>> topContents = new ArrayList<List<String>>();
			for(List<String> list : orderList) {
				
				// A row whose total is "0" is never moved to the front.
				if (list.get(20).equals("0")== true ) {
					topContents.add(list);
				} 
			
				else {
					if ("Y".equals(list.get(21)) == false) {
						String postNo = list.get(3).replace("-", "");
						
						if (postNo.length() >= 6) {
							 // add(0, …) puts each match in front of earlier ones, so matches end
							 // up reversed: A (six digits), B (five), C (six) gives [C, A, B].
							 topContents.add(0,list);
							post6cnt++;
						} else {
							topContents.add(list);
						}
						
					} else {
						topContents.add(list);
					}
				}
				
			}
			
			// Replacing the input changes which row each selection index points to.
			tableViewer.setInput(null);
			tableViewer.setInput(topContents);
			tableViewer.refresh();
			
			MessageDialog.openInformation(getShell(), TITLE, "수정이 가능한 주문내역중,  6자리 우편번호  총"+post6cnt+"건을 앞쪽으로 이동 하였습니다.");
			
			
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	

	}
	/*
	 * 우편번호 자동 변경  - 조건 : 업로드 받았으나, 작업을 시작안한
	 */

	public void modifyPost() {
		// 화주사 에서 검색만 가능하게
		int brandcd = bcb_brands.getSelectionValue();
		
		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), "우편변경", "회사선택 상태에서는 검색만 가능합니다.\n우편번호변경은 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		

		// Moves unflagged rows with exactly six-digit postal codes to the front, as sumerizePost
		// does. It then asks PostDao for a new code for each of them, and writes every non-empty
		// answer to the database and into the row.
		try {

			List<List<String>> orderList = (List<List<String>>) tableViewer.getInput();
			
			if (orderList == null || orderList.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "우편번호 수정할 주문내역이 없습니다.");
				return;
			}
			
			int post6cnt = 0;
			List<List<String>> topContents = new ArrayList<List<String>>();
			for(List<String> list : orderList) {
				
				if (list.get(20).equals("0")== true ) {
					topContents.add(list);
				} else {
					// 작업이 초기 단계라면 모음이동한다
					if ("Y".equals(list.get(21)) == false) {
						String postNo = list.get(3).replace("-", "");
						
						// Exactly six characters after removing hyphens: "123-456" qualifies,
						// while a seven-character value stays in place here even though
						// sumerizePost would move it.
						if (postNo.length() == 6) {
							 topContents.add(0,list);
							 post6cnt++;
							 YDMAStringUtil.Print(list);
						} else {
							topContents.add(list);
						}
					} else {
						topContents.add(list);
					}
				}
				
			}
			
			// Builds yyyyMMdd the same way as setExpress.
			int month = dt_orddt.getMonth() + 1;
			String m = Integer.toString(month);
			if (month < 10)
				m = "0" + m;

			int day = dt_orddt.getDay();
			String d = Integer.toString(day);
			if (day < 10)
				d = "0" + d;
			
			String orddt = dt_orddt.getYear() + m + d;
			String ordseq = cb_ordseq.getText();
				
			PostDao dao = new PostDao();

			int post6val = 0;
			int seqs = 0;
			
			// post6cnt counts the unsent six-digit rows. This loop visits that many entries from
			// the front of topContents, which is where they were inserted.
			for(int i=0; i <post6cnt; i++ ){
				List<String> list = topContents.get(i);
				String postNo = list.get(3).replace("-", "");
				// The lookup gets the hyphen-free code and the address; an empty answer leaves the
				// row as it is and is not counted.
				String zipCode = dao.getPostNoChange(postNo,list.get(4));
				if (!"".equals(zipCode)) {
					
					String rowseq = ordseq;
					if (ordseq.equals("전체")) {
						// Under 전체 each row's sequence comes from its own column 22.
						rowseq = list.get(22);
					}
					// Position 0 identifies the row to the DAO together with brand, date and
					// sequence.
					seqs = Integer.parseInt(list.get(0));
					dao.updateOrderPost(brandcd, orddt, Integer.parseInt(rowseq), seqs, zipCode);
					// The row list is changed in place, so the grid shows the new code once the
					// input is set again below.
					list.set(3, zipCode);
					topContents.set(i, list);
					
					post6val++;
				}
			}
			
			tableViewer.setInput(null);
			tableViewer.setInput(topContents);
			tableViewer.refresh();
			
			// post6cnt counts candidates and post6val counts the rows actually changed.
			MessageDialog.openInformation(getShell(), TITLE, "수정이 가능한 주문내역중, 총"+post6cnt+"건중 , "+ post6val+ "건을 수정 하였습니다.");
			
			
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
		

	}
	
	/*
	 * 재고확인 - 조건 : 업로드 받았으나, 작업을 시작안한
	 */

	List<List<String>> orderList = new ArrayList<List<String>>();
	
	/**
	 * Reloads rows for the brand, date and sequence range, groups them by product code and opens
	 * OrderListStockChekDialog on those groups; afterwards the grid shows the reloaded rows, whose
	 * colors come from getBackground. Unlike the searches, it does not check that the end sequence
	 * is at or above the start.
	 */
	void checkStock() {

		// 화주사 값 체크
		
		int brandcd = bcb_brands.getSelectionValue();
		
		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), "재고확인", "회사선택 상태에서는 검색만 가능합니다.\n재고확인은 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		
		key_seq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
		key_eseq = cb_eordseq.getItem(cb_eordseq.getSelectionIndex());
		
		try {
			String orddt = YDMATimeUtil.getOrddtDate(dt_orddt);
		
			List<List<String>> contents = new ArrayList<List<String>>();
			
			// Keeps the grid's previous input in orderList before it is replaced; getBackground
			// uses its size as the progress maximum. A null input becomes an empty list so that
			// size() works.
			orderList = (List<List<String>>) tableViewer.getInput();
			if (orderList == null)
				orderList = new ArrayList<List<String>>();
			  
			OrderDao dao = new OrderDao();
			// Under 전체 this is one call for "1" to "5".
			if(key_seq.equals("전체")) {
				
				contents = dao.getOrderListForOrderManage(brandcd,orddt, "1" , "5");
				
				 if (table.isVisible() == false) table.setVisible(true);
				
			} else { 
				
				contents = dao.getOrderListForOrderManage(brandcd,orddt, key_seq , key_eseq);
			}
			
			if (table.isVisible() == false) table.setVisible(true);
			 
			// With no rows, the grid is cleared and the method returns before the progress window
			// is built, so frame keeps any earlier value.
			if (contents.size() == 0 ) {
				tableViewer.setInput(null);
				tableViewer.setInput(contents);
				tableViewer.refresh();
				MessageDialog.openInformation(getShell(), TITLE, "조건에 일치하는 주문내역이 없습니다.\n");
				return;
			}
			
			YDMAStringUtil.Print("contents-1: " + contents.size());
			// Groups by the untrimmed product code, so "A" and "A " fall into different groups.
			// Rows with total "0" or a blank code are left out of the dialog but stay in the grid.
			Hashtable<String, List<List<String>>> h_pordcd = new Hashtable<String, List<List<String>>>();
	
			for(List<String> list : contents) {
				if (list.get(20).equals("0") == false && list.get(11).trim().length() != 0) {
					String prodcd = list.get(11);
					
					if ( h_pordcd.get(prodcd) == null ) {
						h_pordcd.put(prodcd, new ArrayList<List<String>>());
					}
					
					h_pordcd.get(prodcd).add(list);
				}
			}

			YDMAStringUtil.Print("h_pordcd key 갯수: " + h_pordcd.size());
			// The dialog gets the groups, the full row count, the date and 'S'.
			OrderListStockChekDialog d = new OrderListStockChekDialog(YDMAPluginUtils.getShell(), h_pordcd, contents.size(), orddt, 'S');

			 d.open();
			/*
			 * 재고정보 조회창
			 * 
			 */
			
			 frame = new JFrame ("상품코드로 3일이후 입고예정재고를 확인중..."); //JFrame 생성
		     // The window is built hidden and positioned here; getBackground shows and hides it
		     // while rows are colored.
		     frame.setDefaultCloseOperation (JFrame.DISPOSE_ON_CLOSE);
		     
		     bar = new JProgressBar();
			
		     container = frame.getContentPane();
		     
			container.add(bar, BorderLayout.CENTER);
			 
			frame.setSize(570,80);
	         
	        tk = Toolkit.getDefaultToolkit();
	       
	        screen = tk.getScreenSize();
	         	
	        // Centers the 570×80 window: on a 1920×1080 screen it lands at (675, 500).
	        frame.setLocation(screen.width/2-285 , screen.height/2 -40);
	         
			// From here the grid is colored by getBackground, which uses the orderList and bar
			// prepared above.
			tableViewer.setInput(null);
			tableViewer.setInput(contents);
			tableViewer.refresh();
			
			frame.setVisible(false);
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	
	}

	
	/**
	 * Opens OrderDetailDialog for a new order (isNew) or for the selected row. It requires a
	 * specific brand, equal start and end sequences, and a grid input, which may be an empty list.
	 */
	void openOrderDetail(boolean isNew) {
		
		int brandcd = bcb_brands.getSelectionValue();

		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), "주문추가", "회사선택 상태에서는 검색만 가능합니다.\n주문추가는 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		
		key_seq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
		key_eseq = cb_eordseq.getItem(cb_eordseq.getSelectionIndex());
		
		if (key_seq.equals(key_eseq) == false) {
			MessageDialog.openInformation(getShell(), TITLE, "종료차수 와 시작차수가 같아야 주문추가 가능합니다.");
			return;
		}
		
		if (tableViewer.getInput() == null ) {
			MessageDialog.openInformation(getShell(), TITLE, "주문을 추가할 업로드 일자/차수의 주문 내역을 조회하세요.");
			return;
		} 
		
		// The dialog gets the upload date of the last search and a sequence; under 전체 the sequence
		// is replaced below.
		String[] keys = new String[] { key_orddt, key_seq };
		
		if (isNew == false) {
			
			// Edit uses the single selection index and remembers it in selectedIdx.
			selectedIdx = table.getSelectionIndex();
			
			List<List<String>> list = (List<List<String>>) tableViewer.getInput();
			List<String> order = list.get(selectedIdx);
			// Under 전체, an existing row supplies its own sequence from position 22, and a new
			// order goes to sequence "3".
			if (key_seq.equals("전체"))	keys[1] = order.get(22);
			OrderDetailDialog d = new OrderDetailDialog(getShell(), keys, order, this);
			d.open();
		} else {
			selectedIdx = -1;
			if (key_seq.equals("전체"))	keys[1] = "3"; 
			OrderDetailDialog d = new OrderDetailDialog(getShell(), keys, null, this);
			d.open();
		}
		
	}
	
	/**
	 * Deletes the selected rows for the brand and date through OrderDao, then drops them from the
	 * grid input.
	 */
	void deleteOrder() {
		// 화주사(회사) 선택 상태에서는 검색만 가능
		int brandcd = bcb_brands.getSelectionValue();
		
		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), "주문삭제", "회사선택 상태에서는 검색만 가능합니다.\n주문삭제는 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		
		// 선택된 라인 찾기
		int[] selectedRowNoMst = table.getSelectionIndices();
		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "삭제할 주문을 선택하세요.");
			return;
		}
		
		// 작업년월일
		int month = dt_orddt.getMonth() + 1;
		String m = Integer.toString(month);
		if (month < 10)
			m = "0" + m;
		int day = dt_orddt.getDay();
		String d = Integer.toString(day);
		if (day < 10)
			d = "0" + d;
		String orddt = dt_orddt.getYear() + m + d;
		
		// 작업 차수
		String ordseq = cb_ordseq.getText();
		
		
		boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "선택한 주문내역을 삭제하시겠습니까?");
		
		if (flag == false) {
			return;
		}
		
		try {
			List<List<String>> contents_delete = new ArrayList<List<String>>();
			List<List<String>> contents = (List<List<String>>) tableViewer.getInput();
			
			int[] seqs = new int[selectedRowNoMst.length];
			
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				List<String> list = contents.get(selectedRowNoMst[i]);
				
				// Any selected row with a non-empty position 23, shown as 온라인할당, cancels the whole
				// batch before the DAO is called.
				if (!list.get(23).equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "이미 온라인할당된 주문은 삭제할 수 없습니다.");
					return;
				}

				seqs[i] = Integer.parseInt(list.get(0));
				if (ordseq.equals("전체")) {
					ordseq = list.get(22);
				}
				
				contents_delete.add(list);
			}
			
			OrderDao dao = new OrderDao();
			// The message reports the count the DAO returns, not the selection size.
			int iCount = dao.processDeleteOrder(brandcd,orddt, contents_delete);
			
			// removeAll compares rows with List.equals, that is by content, so another row with
			// identical values also leaves the grid.
			contents.removeAll(contents_delete);
			
			tableViewer.refresh();
			
			MessageDialog.openInformation(getShell(), TITLE, iCount + " 건의 주문내역이 삭제되었습니다.");
			
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
		
	}
	
	/**
	 * Prints receipts for the selected rows only. No brand check is made, and rows keep the order
	 * of the selection indices.
	 */
	void saveAsExcelInsu() {
		
		int[] selectedRowNoMst = table.getSelectionIndices();
		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 출력할 주문을 선택하세요.");
			return;
		}
		
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
		
		String fileSavePath = fileSelectionDialog.open();
		
		if ( fileSavePath == null) return;
	
		try {
			List<List<String>> contents_excel = new ArrayList<List<String>>();
			List<List<String>> contents  = (List<List<String>>) tableViewer.getInput();
			
			int[] seqs = new int[selectedRowNoMst.length];
			
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				List<String> list = contents.get(selectedRowNoMst[i]);
				seqs[i] = Integer.parseInt(list.get(0));
				contents_excel.add(list);
			}
			
			// printInsuList groups these rows by brand itself.
			printInsuList(contents_excel,fileSavePath);
			
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
		
	} 
	
	
	/**
	 * Copies the template workbook to the chosen path and reopens the copy. For each brand group
	 * it renames sheet 0, clones it and fills two identical blocks on the clone; the template
	 * sheet is removed before saving.
	 */
	private int printInsuList(List<List<String>> sheetContents, String fileSavePath) throws Exception {

		// The template folder and file name come from application properties, and the folder goes
		// through getAppPath.
		String insutempPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("wareh.insuTempatePath"));
		String insutempFile = YDMAProperties.getInstance().getAppProperty("wareh.insuTempateFile");
		String templatefile =  insutempPath + File.separator + insutempFile;
	
		// Writing the untouched template to the target first means the later steps edit the copy,
		// never the template file.
		XSSFWorkbook wb = new XSSFWorkbook(new FileInputStream(templatefile));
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
		
		String orddt =  YDMATimeUtil.getOrddtDate(dt_orddt); 
		// Turns yyyyMMdd into MM/dd: an orddt ending in "0305" gives "03/05".
		String yymm = orddt.substring(4,6) + "/" + orddt.substring(6);
		
		// 화주사 체크를 하고 워크북복사하기
		List<BrandsDto> brand = YDMASessonUtil.getBrandcodelist();
		
		// 브랜드코드별로 묶는다 (브랜드코드가 없으면 "화주사")
		
		Map<String,List<List<String>>> mapList = sheetContents.stream().collect(Collectors.groupingBy(d-> (d.get(25)==null)?"화주사":(d.get(25).equals(""))?"화주사":d.get(25), Collectors.toList()));
		
		// Uses the same grouping as the grid export: position 25, with null or empty codes under
		// 화주사, and a code missing from the session list throws from get().
		for(String key : mapList.keySet()) {
			List<List<String>> contents = mapList.get(key);
			
			BrandsDto  name = new BrandsDto();
			
			if(key.equals("화주사")) {
				name.setBrandnm(key);
			}else  {
				
				name = brand.stream().filter(d-> String.valueOf(d.getBrandcd()).equals(key)).findAny().get();
			}
		
			// Sheet 0 is renamed before each clone, so each clone's name is derived from the
			// current brand.
			workbook.setSheetName((0), name.getBrandnm()+ "_인수증" );
			
			Sheet sheet = workbook.cloneSheet(0);
			
			// 헤더 빼고 : 시작
			int rowIdx = 9;
			for(List<String> rowContents : contents) {
				// The first row of a group fills the header cells: sheet row 1 column 9 gets
				// orddt, a hyphen and the row number; rows 3, 4 and 5 column 1 get positions 2, 5
				// and 4; row 21 column 3 gets position 12.
				if (rowIdx == 9) {
					 Row row = sheet.getRow(1);
					 String cellValue = orddt.concat("-");
					 Cell cell = row.getCell(9);
					 
					 cell.setCellValue(cellValue.concat(rowContents.get(0)));
					 // 수취인명, 핸드폰, 주소
					 
					 row = sheet.getRow(3);
					 cellValue = rowContents.get(2);
					 cell = row.getCell(1);
					 cell.setCellValue(cellValue);
					 
					 row = sheet.getRow(4);
					 cellValue = rowContents.get(5);
					 cell = row.getCell(1);
					 cell.setCellValue(cellValue);
					
					 row = sheet.getRow(5);
					 cellValue = rowContents.get(4);
					 cell = row.getCell(1);
					 cell.setCellValue(cellValue);
					 
					 // 하단부 메시지
					 row = sheet.getRow(21);
					 cellValue = rowContents.get(12);
					 cell = row.getCell(3);
					 cell.setCellValue(cellValue);
				}
				
				 // yymm 
				 Row row = sheet.getRow(rowIdx);
				 // Each order fills one line from sheet row 9: MM/dd in column 1, position 10 in
				 // column 2 and quantity (position 7) in column 8, creating missing cells. Three
				 // orders use rows 9, 10 and 11, so the template must contain those rows.
				 String cellValue = yymm;
				 Cell cell = row.getCell(1);
				 
				 if (cell != null) {
					 cell.setCellValue(cellValue);
				 } else {
					cell = row.createCell(1);
					cell.setCellValue(cellValue);
				 }
				 
				 cellValue = rowContents.get(10);
				 cell = row.getCell(2);
				 
				 if (cell != null) {
					cell.setCellValue(cellValue);
				 } else {
					cell = row.createCell(2);
					cell.setCellValue(cellValue);
				 }
				 
				 cellValue = rowContents.get(7);
				 cell = row.getCell(8);
				 
				 if (cell != null) {
					cell.setCellValue(cellValue);
				 } else {
					cell = row.createCell(8);
					cell.setCellValue(cellValue);
				 }

				rowIdx++;
			}

			// The second copy sits 28 rows lower: header rows 29, 31, 32, 33 and 49, and order
			// lines from row 37, with the same columns.
			rowIdx = 37;
			for(List<String> rowContents : contents) {
				if (rowIdx == 37) {
					 Row row = sheet.getRow(29);
					 String cellValue = orddt.concat("-");
					 Cell cell = row.getCell(9);
					 
					 cell.setCellValue(cellValue.concat(rowContents.get(0)));
					 // 수취인명, 핸드폰, 주소
					 row = sheet.getRow(31);
					 cellValue = rowContents.get(2);
					 cell = row.getCell(1);
					 cell.setCellValue(cellValue);
					 
					 row = sheet.getRow(32);
					 cellValue = rowContents.get(5);
					 cell = row.getCell(1);
					 cell.setCellValue(cellValue);
					
					 row = sheet.getRow(33);
					 cellValue = rowContents.get(4);
					 cell = row.getCell(1);
					 cell.setCellValue(cellValue);
					 
					 row = sheet.getRow(49);
					 cellValue = rowContents.get(12);
					 cell = row.getCell(3);
					 cell.setCellValue(cellValue);
				}
				
				 // yymm 
				 Row row = sheet.getRow(rowIdx);
				 String cellValue = yymm;
				 Cell cell = row.getCell(1);
				 
				 if (cell != null) {
					 cell.setCellValue(cellValue);
				 } else {
					cell = row.createCell(1);
					cell.setCellValue(cellValue);
				 }
				 
				 cellValue = rowContents.get(10);
				 cell = row.getCell(2);
				 
				 if (cell != null) {
					cell.setCellValue(cellValue);
				 } else {
					cell = row.createCell(2);
					cell.setCellValue(cellValue);
				 }
				 
				 cellValue = rowContents.get(7);
				 cell = row.getCell(8);
				 
				 if (cell != null) {
					cell.setCellValue(cellValue);
				 } else {
					cell = row.createCell(8);
					cell.setCellValue(cellValue);
				 }

				rowIdx++;
			}
		}
		// Removing the template sheet leaves only the filled clones; the file at the chosen path
		// is overwritten.
		workbook.removeSheetAt(0);
		fileOut = new FileOutputStream(fileSavePath);
		workbook.write(fileOut);
		fileOut.close();
		YDMAStringUtil.Print(fileSavePath + " 인수증 생성 종료");
		
		MessageDialog.openInformation(getShell(), TITLE, "인수증을 엑셀파일로 저장하였습니다.\n"+ fileSavePath);

		return 0;
		
	}
	
	/*
	 * 주문이월 기능
	 */
	
	void transferOrder(String dayOffset) {
		// 화주사 (회사 ) 에서 검색만 가능 
		int brandcd = bcb_brands.getSelectionValue();
		
		// Moves the selected rows to a later upload date: it inserts them there as sequence "5",
		// deletes them from the current date, then removes them from the grid. It requires a
		// specific brand, a selection, a start sequence other than 전체, and a yes.
		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), "주문이월", "회사선택 상태에서는 검색만 가능합니다.\n주문이월은 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		

		// 선택된 라인
		int[] selectedRowNoMst = table.getSelectionIndices();
		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "이월할 주문을 선택하세요.");
			return;
		}
		
		// 선택된 차수
		if (cb_ordseq.getText().equals("전체")) {
			MessageDialog.openInformation(getShell(), TITLE, "전체에서는 상품이월을 할수 없습니다.");
			return;
		}
		
		// 작업년월일
		int month = dt_orddt.getMonth() + 1;
		String m = Integer.toString(month);
		if (month < 10)
			m = "0" + m;
		int day = dt_orddt.getDay();
		String d = Integer.toString(day);
		if (day < 10)
			d = "0" + d;
		
		// Builds yyyyMMdd the same way as setExpress.
		String orddt = dt_orddt.getYear() + m + d;
		
		// 작업 차수
		String ordseq = cb_ordseq.getText();
		
		boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "선택한 주문내역을 이월후 삭제 합니다. 계속하시겠습니까?");
		
		if (flag == false) {
			return;
		}
		
		try {
			List<List<String>> contents_transf = new ArrayList<List<String>>();
			List<List<String>> contents = (List<List<String>>) tableViewer.getInput();
			
			int[] seqs = new int[selectedRowNoMst.length];
			
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				List<String> list = contents.get(selectedRowNoMst[i]);
				seqs[i] = Integer.parseInt(list.get(0));
				contents_transf.add(list);
			}
			
			// getNetworkDay receives the day count; any dayOffset other than "1" or "2" means 3.
			String transforddt = "";
			String transfordseq = "5";
			if (dayOffset.equals("1")) {
				transforddt = YDMATimeUtil.getNetworkDay (orddt, 1);
			} else if (dayOffset.equals("2")) {
				transforddt = YDMATimeUtil.getNetworkDay (orddt, 2);
			} else {
				transforddt = YDMATimeUtil.getNetworkDay (orddt, 3);
			}
			
			// Rows are trimmed in place; these are the same lists still held by the grid input and
			// removed from it below.
			for (List<String> list : contents_transf) {
				// 열이 23개면 마지막 열을, 24개면 마지막 두 열 중 뒤쪽부터 제거
				if (list.size() == 23) {
					list.remove(list.size()-1);
				} else if (list.size() == 24) {
					list.remove(list.size()-1);
					list.remove(list.size()-2);
				}
				
			}

			OrderDao dao = new OrderDao();
			// The insert happens before the delete, so a failing insert leaves the source rows
			// untouched.
			dao.insertOrderList1(brandcd,transforddt, transfordseq, contents_transf);
			int iCount = dao.processDeleteOrder(brandcd,orddt, contents_transf);
			
			// As in deleteOrder, rows are matched by content when they are removed.
			contents.removeAll(contents_transf);
			
			tableViewer.refresh();
			
			MessageDialog.openInformation(getShell(), TITLE, iCount + " 건의 주문내역이 이월후 삭제 되었습니다.");

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
}
