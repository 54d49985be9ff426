/*
 * Builds an SWT screen that lists order rows for one shipper brand, one upload date and a range of
 * upload sequence numbers, and runs edits and exports on those rows. A search asks OrderDao for
 * rows, each a List<String> whose positions follow column_name, and installs that list as the
 * viewer input. Every other action reads the same input list back and maps the grid's selection
 * indices into it by position. Actions write through OrderDao or PostDao, then either rebuild the
 * input or remove the affected rows from it before refreshing. Searches store key_orddt and
 * key_seq for openOrderDetail and saveAsExcel, and checkStock creates the orderList snapshot and
 * Swing progress frame that the label provider's getBackground reads while colours are computed.
 */
package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.common.YDMAPluginUtils;
import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.BrandsDto;
import com.qualevex.mlink.Yd.data.dao.HousingDao;
import com.qualevex.mlink.Yd.data.dao.OrderDao;
import com.qualevex.mlink.Yd.data.dao.PostDao;
import com.qualevex.mlink.Yd.data.excel.MyDataManagerFactory;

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
import org.apache.poi.ss.usermodel.CellStyle;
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
 * Extends Composite so the host can place it directly; the constructor fills it with a two-row
 * toolbar above the grid.
 */
public class OrderListManager extends Composite {

	public static String ID = "com.qualevex.mlink.Yd.command.OrderListManage.ID";

	/**
	 * Header text and pixel width per grid column. The array index is also the index into each row
	 * list, so a row needs at least 27 entries, because the label provider and the Excel export
	 * read every column. Width "0" keeps the brand code at index 25 out of view while it stays
	 * available for grouping in both exports, and printExpPickupList reuses these widths, times
	 * 30, as sheet column widths.
	 */
	String column_name[][] = { { "No.", "50" }, { "주문일시", "150" },
			{ "수취인명", "80" }, { "우편번호", "80" }, { "주소", "450" },
			{ "핸드폰", "130" }, { "일반전화", "130" }, { "수량", "50" },
			{ "배송비", "70" }, { "신용", "50" }, { "옵션(수집)", "400" },
			{ "상품코드", "120" }, { "메시지", "260" }, { "포장구분", "80" },
			{ "배송구분", "80" }, { "사방넷주문번호", "130" }, { "쇼핑몰아이디", "180" },
			{ "주문자명(예금주)", "150" }, { "기타메시지", "150" }, { "자사몰코드", "150" },
			{ "주문합계", "80" }, { "이카운트전송", "110" }, { "출고유형", "110" },
			{ "출고상태", "110" }, { "작업상태", "110" }, { "브랜드코드", "0" },
			{ "차수", "50" } };
	public static String TITLE = "주문내역관리";

	/**
	 * Upload date text and start sequence from the last search. openOrderDetail passes both to
	 * OrderDetailDialog, and saveAsExcel passes them to printExpPickupList. key_orddt is set only
	 * by getOrderList and getOrderListByOption, so it stays null until one of them runs.
	 */
	public String key_orddt;
	public String key_seq;
	public String key_eseq; // 종료차수
	/**
	 * Row index opened for editing. It is -1 for a new order and after getOrderListByOption, and
	 * openOrderDetail sets it before creating the dialog, which receives this composite.
	 */
	public int selectedIdx = -1;

	String orderListFullPath;

	Composite composite_table;

	public Grid table;
	GridTableViewer tableViewer;

	/**
	 * Search keys: the upload date picker and the start and end sequence combos, whose items are
	 * "1" to "5" followed by "전체" (all). setUploadDate and setUploadSeq preset them.
	 */
	public DateTime dt_orddt;
	public Combo cb_ordseq;
	public Combo cb_eordseq;
	Text txt_search_condition;
	Combo cb_option;
	int Excelcount = 0;
	
	/**
	 * Swing progress window created by checkStock and shown or hidden by getBackground; it stays
	 * null until the first stock check, which the null test in getBackground covers.
	 */
	JFrame frame;
	JProgressBar bar;
	Container container;
	Toolkit tk;
	Dimension screen;
	private Combo cb_brands;
	/**
	 * Wraps cb_brands and maps each entry to a brand code. A getSelectionValue of -1 is treated as
	 * the placeholder entry, and the edit, delete, carry-over, postal-change, unconfirm and stock
	 * actions refuse to run on it.
	 */
	public BrandCombo bcb_brands;

	public OrderListManager(Composite parent, int style) {
		super(parent, style);
		FillLayout fillLayout = new FillLayout(SWT.HORIZONTAL);
		this.setLayout(fillLayout);

		Composite composite = new Composite(this, SWT.NONE);
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 0;
		composite.setLayout(gl_composite);

		Composite composite_1 = new Composite(composite, SWT.NONE);
		// Eighteen columns, filled in two rows. The brand label and combo, nine empty labels and
		// seven action buttons make the first row of 18. The search controls, one grabbing spacer,
		// four buttons and three trailing empty labels make the second. Adding or removing a
		// widget shifts every later one into the other row unless a spacer is removed or added to
		// match.
		GridLayout gl_composite_1 = new GridLayout(18, false);
		composite_1.setLayout(gl_composite_1);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1));

		Label lblNewLabel_1_1 = new Label(composite_1, SWT.NONE);
		lblNewLabel_1_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER,
				false, false, 1, 1));
		lblNewLabel_1_1.setText("화주사(회사)");

		cb_brands = new Combo(composite_1, SWT.NONE);
		// Index 0 is the placeholder "회사선택" (select company); setBrandNameCheck appends the real
		// brands after it.
		cb_brands.setItems(new String[] { "회사선택" });
		cb_brands.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1));
		cb_brands.select(0);

		bcb_brands = new BrandCombo(cb_brands);

		// Spacers that push the seven action buttons to the end of the first row.
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);

		final Button btn_add = new Button(composite_1, SWT.NONE);
		GridData gd_btn_add = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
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
		btn_add.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.Yd", "icons/N도매몰주문.png"));

		final Button btn_del = new Button(composite_1, SWT.NONE);
		GridData gd_btn_del = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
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
		btn_del.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.Yd", "icons/N삭제.png"));

		final Button btn_excell = new Button(composite_1, SWT.NONE);
		GridData gd_btn_excell = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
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
		btn_excell.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.Yd", "icons/N엑셀저장.png"));
		Button btnNewButton = new Button(composite_1, SWT.NONE);
		GridData gd_btnNewButton = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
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
		btnNewButton.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.Yd", "icons/N로그.png"));

		final Button btn_excelIN = new Button(composite_1, SWT.NONE);
		GridData gd_btn_excelIN = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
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
		btn_excelIN.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.Yd", "icons/N엑셀저장.png"));
		btn_excelIN.setToolTipText("인수증출력하기");
		Button btnPost = new Button(composite_1, SWT.NONE);
		GridData gd_btnPost = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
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
		btnPost.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.Yd", "icons/N문자.png"));
		btnPost.setToolTipText("우편번호모으기");

		Button btnPostMod = new Button(composite_1, SWT.NONE);
		GridData gd_btnPostMod = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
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
		btnPostMod.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.Yd", "icons/N송장입력.png"));
		btnPostMod.setToolTipText("우편번호 자동변경");

		Label lblNewLabel_1 = new Label(composite_1, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		lblNewLabel_1.setText("업로드일자");

		dt_orddt = new DateTime(composite_1, SWT.BORDER);
		dt_orddt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1));

		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		GridData gd_lblNewLabel = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_lblNewLabel.horizontalIndent = 10;
		lblNewLabel.setLayoutData(gd_lblNewLabel);
		lblNewLabel.setText("차수");

		ComboViewer comboViewer = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_ordseq = comboViewer.getCombo();
		GridData gd_cb_ordseq = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_cb_ordseq.widthHint = 25;
		cb_ordseq.setLayoutData(gd_cb_ordseq);
		// Index 5, "전체", means all sequences. The searches then request 1 through 5, setExpress
		// and transferOrder refuse it, and openOrderDetail takes each row's own sequence instead.
		cb_ordseq.setItems(new String[] { "1", "2", "3", "4", "5", "전체" });
		cb_ordseq.select(0);

		Label lblNewLabel_3 = new Label(composite_1, SWT.NONE);
		lblNewLabel_3.setText("~");
		lblNewLabel_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
				false, 1, 1));

		ComboViewer comboViewer_2 = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_eordseq = comboViewer_2.getCombo();
		GridData gd_cb_eordseq = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_cb_eordseq.widthHint = 25;
		cb_eordseq.setLayoutData(gd_cb_eordseq);
		cb_eordseq.setItems(new String[] { "1", "2", "3", "4", "5", "전체" });
		cb_eordseq.select(0);

		Button btn_search = new Button(composite_1, SWT.NONE);
		GridData gd_btn_search = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_btn_search.heightHint = 26;
		btn_search.setLayoutData(gd_btn_search);
		btn_search.setToolTipText("주문내역가져오기");
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getOrderList();
			}
		});
		btn_search.setBounds(0, 0, 93, 30);
		btn_search.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.Yd", "icons/N검색.png"));

		ComboViewer comboViewer_1 = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_option = comboViewer_1.getCombo();
		GridData gd_cb_option = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_cb_option.heightHint = 40;
		cb_option.setLayoutData(gd_cb_option);
		// The selection index goes unchanged as opt to getOrderListByOption, so this order
		// (product code, product name, receiver, orderer) must match what OrderDao expects for opt
		// 0 to 3.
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
				// Either Enter key, 0xD from the main keyboard or the keypad Enter, runs the same
				// search as the search button.
				if (e.keyCode == 0xD || e.keyCode == SWT.KEYPAD_CR) {
					int opt = cb_option.getSelectionIndex();
					getOrderListByOption(opt,
							txt_search_condition.getText().trim());
				}
			}
		});
		GridData gd_txt_search_condition = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1);
		gd_txt_search_condition.heightHint = 17;
		gd_txt_search_condition.widthHint = 200;
		txt_search_condition.setLayoutData(gd_txt_search_condition);
		txt_search_condition.setBounds(0, 0, 73, 26);

		Button btn_search_order = new Button(composite_1, SWT.NONE);
		btn_search_order.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int opt = cb_option.getSelectionIndex();
				getOrderListByOption(opt,
						txt_search_condition.getText().trim());
			}
		});
		btn_search_order.setToolTipText("검색하기");
		GridData gd_btn_search_order = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1);
		gd_btn_search_order.heightHint = 25;
		btn_search_order.setLayoutData(gd_btn_search_order);
		btn_search_order.setBounds(0, 0, 93, 30);
		btn_search_order.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.Yd", "icons/N검색.png"));

		Label lblNewLabel_2 = new Label(composite_1, SWT.NONE);
		// The only widget in the toolbar that grabs extra width, so the carry-over and unconfirm
		// buttons sit at the right end of the second row.
		lblNewLabel_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		final Button btnTransOrd1 = new Button(composite_1, SWT.NONE);
		GridData gd_btnTransOrd1 = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_btnTransOrd1.heightHint = 25;
		gd_btnTransOrd1.widthHint = 95;
		btnTransOrd1.setLayoutData(gd_btnTransOrd1);
		btnTransOrd1.setText("1일이월");
		btnTransOrd1.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.Yd", "icons/N복사.png"));
		btnTransOrd1.setToolTipText("1일후로 이월");
		btnTransOrd1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The argument is the number of days to carry the selected orders forward; see
				// transferOrder.
				transferOrder("1");
			}
		});

		final Button btnTransOrd2 = new Button(composite_1, SWT.NONE);
		GridData gd_btnTransOrd2 = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_btnTransOrd2.heightHint = 25;
		gd_btnTransOrd2.widthHint = 95;
		btnTransOrd2.setLayoutData(gd_btnTransOrd2);
		btnTransOrd2.setText("2일이월");
		btnTransOrd2.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.Yd", "icons/N복사.png"));
		btnTransOrd2.setToolTipText("2일후로 이월");
		btnTransOrd2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				transferOrder("2");
			}
		});

		final Button btnTransOrd = new Button(composite_1, SWT.NONE);
		GridData gd_btnTransOrd = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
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
		btnTransOrd.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.Yd", "icons/N복사.png"));
		btnTransOrd.setToolTipText("3일후로 이월");

		final Button btnNewButton_1 = new Button(composite_1, SWT.NONE);
		GridData gd_btnNewButton_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnNewButton_1.heightHint = 25;
		btnNewButton_1.setLayoutData(gd_btnNewButton_1);
		btnNewButton_1.setText("입고미확정");
		btnNewButton_1.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.Yd", "icons/N보류.png"));
		btnNewButton_1.setToolTipText("입고미확정");
		btnNewButton_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setExpress();
			}
		});

		// Three spacers complete the second row of 18 cells.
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
		composite_table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1));
		composite_table.setBounds(0, 0, 64, 64);

		// #1. create tableviewer
		tableViewer = new GridTableViewer(composite_table, SWT.MULTI
				| SWT.V_SCROLL | SWT.H_SCROLL);
		// The viewer is created with SWT.MULTI, so delete, carry-over, unconfirm and receipt
		// export can act on several rows at once; a double-click opens the selected row for
		// editing.
		tableViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				openOrderDetail(false);

			}
		});
		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
			}
		});

		// #2. create Table
		table = tableViewer.getGrid();
		table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table.setLinesVisible(true);
		table.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		table.setHeaderVisible(true);

		// One header renderer, dark cyan with white text, is shared by every column.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);

		// 화면에 나타낼 칼럼 정의
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(table, SWT.CENTER);

			// Grid 머리에 컬럼색 설정
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			// Widths are stored as text in column_name, so each entry must parse as an int.
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);

			// 해당 칼럼은 좌측 정렬
			if (i == 4 || i == 5 || i == 6 || i == 10 || i == 11 || i == 12
					|| i == 16 || i == 18 || i == 19) {
				// Address, both phones, option text, product code, message, mall id, extra message
				// and own-mall code are left-aligned; the other columns keep the centred alignment
				// given at creation.
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}

		// The content provider turns the List<List<String>> input into one element per row, and
		// the label provider renders each row list by column index.
		tableViewer.setContentProvider(new MyContentProvider());
		tableViewer.setLabelProvider(new MyLableProvider());
		table.setVisible(false); // 초기 테이블 생성시는 안보이게
		// Runs last because bcb_brands must exist before brands are appended to it.
		setBrandNameCheck();
	}

	/**
	 * Appends each brand from the session list, with its name, code and display order, behind the
	 * placeholder and selects index 1, the first appended brand. If the session call throws, the
	 * stack trace is printed and the combo keeps only the placeholder.
	 */
	private void setBrandNameCheck() {
		try {
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			for (BrandsDto list : contents) {
				bcb_brands.add(list.getBrandnm(), list.getBrandcd(),
						list.getDspseq());
			}
			bcb_brands.selectIdex(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Marks the selected rows as unconfirmed through OrderDao.updateOrd for the chosen brand, the
	 * picker date and the start sequence. The checks run in order: a real brand, at least one
	 * selected row, a single sequence rather than "전체", then a confirmation. Any failed check or a
	 * "no" ends the method with no change.
	 */
	protected void setExpress() {
		int brandcd = bcb_brands.getSelectionValue();

		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), "미입고확정",
					"회사선택 상태에서는 검색만 가능합니다.\n미입고확정은 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		
		int[] selectedRowNoMst = table.getSelectionIndices();
		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"입고미확정할 상품을 선택하세요.");
			return;
		}
		if (cb_ordseq.getText().equals("전체")) {
			MessageDialog.openInformation(getShell(), TITLE,
					"전체에서는 입고미확정을 할수 없습니다.");
			return;
		}
		// DateTime months count from 0, hence +1. Month and day are zero-padded so a four-digit
		// year yields yyyyMMdd: month index 2 and day 5 become "03" and "05" after the year.
		int month = dt_orddt.getMonth() + 1;
		String monthStr = Integer.toString(month);
		if (month < 10) {
			monthStr = "0" + monthStr;
		}
		int day = dt_orddt.getDay();
		String dayStr = Integer.toString(day);
		if (day < 10) {
			dayStr = "0" + dayStr;
		}

		String orddt = dt_orddt.getYear() + monthStr + dayStr;
		// Only the start sequence combo is read here; the end sequence is not sent.
		String ordseq = (cb_ordseq.getText());

		boolean flag = MessageDialog.openQuestion(getShell(), TITLE,
				"선택한 주문내역을 입고미확정합니다. 계속하시겠습니까?");
		if (flag == false)
			return;

		try {
			List<List<String>> contents_transf = new ArrayList<List<String>>();
			// Rows are found by selection index in the input list. This works because the content
			// provider shows the list in its own order, without sorting or filtering.
			List<List<String>> contents = (List<List<String>>) tableViewer
					.getInput();
			int seqs[] = new int[selectedRowNoMst.length];
			/*
			 * 현재 테이블에서 선택된 레코드 집합 생성
			 */
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				List<String> list = contents.get(selectedRowNoMst[i]);
				seqs[i] = Integer.parseInt(list.get(0));
				contents_transf.add(list);
			}
			OrderDao dao = new OrderDao();
			dao.updateOrd(brandcd,orddt, ordseq, contents_transf);
			// The local rows are not changed; refresh only redraws them from the same input list.
			tableViewer.refresh();

			MessageDialog.openInformation(this.getShell(), TITLE,
					contents_transf.size()
							+ " 건의 주문내역이 입고미확정처리 완료 되었습니다.");

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(this.getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Returns the input's elements for an array or any Collection, and an empty array for anything
	 * else including null, so setInput(null) shows an empty grid.
	 */
	class MyContentProvider extends ArrayContentProvider implements
			IStructuredContentProvider {
		@SuppressWarnings("rawtypes")
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[])
				return (Object[]) inputElement;
			else if (inputElement instanceof Collection)
				return ((Collection) inputElement).toArray();
			else
				return new Object[0];
		}

	}

	/**
	 * Supplies cell text by column index and a row background from a stock comparison;
	 * getForeground and getColumnImage return null, so the grid's defaults apply.
	 */
	class MyLableProvider extends LabelProvider implements
			ITableLabelProvider, ITableColorProvider {

		public String getColumnText(Object element, int columnIndex) {
			List<String> rowContent = (List<String>) element;
			String value = rowContent.get(columnIndex);
			// Only the shown text changes for columns 22 to 24, and the row list keeps its stored
			// values, which modifyPost, openOrderDetail and deleteOrder read directly. Column 22
			// always shows "온라인". Columns 23 and 24 show "온라인할당" or "송장전송" when non-empty and stay
			// blank when empty.
			switch (columnIndex) {
			case 22:
				value = "온라인";
				break;
			case 23:
				if (!value.equals("")) {
					value = "온라인할당";
				}
				break;
			case 24:
				if (!value.equals("")) {
					value = "송장전송";
				}
				break;
			default:
				break;
			}
			return value;
		}
		@Override
		public Color getBackground(Object element, int columnIndex) {
			List<String> list = (List<String>) element;
			// Only rows with more than 27 entries can be coloured. For them, index 7 is the
			// ordered quantity and index 26 is parsed as the stock count. When stock covers the
			// quantity, or the row is shorter, the cell falls through to white.
			if (list.size() > 27) {
				String qty = list.get(7);
				String stockStr = list.get(26);
				int qtyCnt = Integer.parseInt(qty);
				int stockCnt = Integer.parseInt(stockStr);
				if (stockCnt < qtyCnt) {
					try {
						HousingDao dao = new HousingDao();
						// Asks HousingDao for a count using today's date as yyyyMMdd and the
						// product code at index 11; the colour below depends only on that count.
						int result = dao.get3DayInventoryCnt(YDMATimeUtil
								.getCurrentTimeByFreeFormat("yyyyMMdd"),
								list.get(11));
						// Advances the Swing bar. Its maximum is the size of the orderList
						// snapshot from checkStock, and its value is the row number at index 0, so
						// row 40 of 200 shows 20 percent. The bar is touched only when the
						// snapshot is non-empty and the row number is below its size.
						if (orderList.size() != 0) {
							if (orderList.size() > Integer.parseInt(list.get(0))) {
								bar.setMaximum(orderList.size());
								bar.setValue(Integer.parseInt(list.get(0)));
								bar.setStringPainted(true);// 진행바에 퍼센트 표시
								frame.setVisible(true);
							}
						}
						// The count is an int, so these ranges pick exactly 1 for green, 2 for
						// blue and 3 for yellow, while 0, negatives and anything above 3 give red.
						// On an exception the message is shown and the cell falls through to
						// white.
						if (result > 0 && result <= 1) {
							return SWTResourceManager.getColor(SWT.COLOR_GREEN);
						} else if (result > 1 && result <= 2) {
							return SWTResourceManager
									.getColor(SWT.COLOR_BLUE);
						} else if (result > 2 && result <= 3) {
							return SWTResourceManager
									.getColor(SWT.COLOR_YELLOW);

						} else {
							return SWTResourceManager
									.getColor(SWT.COLOR_RED);

						}
					} catch (Exception e) {
						e.printStackTrace();
						MessageDialog.openInformation(getShell(), TITLE,
								e.getMessage());
					}
				}
			}
			if (frame != null) { // 처음 Order 화면들어 갈시 null 오류 방지
				frame.setVisible(false);
			}
			return SWTResourceManager.getColor(SWT.COLOR_WHITE);
		}

		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}

	/**
	 * Exports every row of the current input, not only the selection, to an .xlsx chosen in a save
	 * dialog. A cancelled dialog returns null and ends quietly, and export errors appear in an
	 * error dialog.
	 */
	private void saveAsExcel() {
		if (tableViewer.getInput() == null
				|| ((List) tableViewer.getInput()).size() == 0) {
			MessageDialog.openInformation(this.getShell(), TITLE,
					"엑셀파일로 저장할 주문내역이 없습니다.");
			return;
		}

		FileDialog fileSelectionDialog = MyDataManagerFactory
				.createExcelFileSaveDialog();

		String fileSavePath = fileSelectionDialog.open();
		if (fileSavePath == null)
			return;
		try {
			printExpPickupList(key_orddt, key_seq, fileSavePath);
			return;
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(this.getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Writes one sheet per brand group, each with a header row from column_name and one row per
	 * order, then saves the workbook to fileSavePath and reports success.
	 */
	private int printExpPickupList(String dateStr, String seq,
			String fileSavePath) throws Exception {
		List<List<String>> sheetContents = (List<List<String>>) tableViewer
				.getInput();
		String newfile = fileSavePath;

		XSSFWorkbook workbook = new XSSFWorkbook();

		XSSFColor color_fail = new XSSFColor();
		color_fail.setIndexed(IndexedColors.RED.getIndex());
		XSSFColor color_pass = new XSSFColor();
		color_pass.setIndexed(IndexedColors.BLUE.getIndex());
		XSSFColor color_normal = new XSSFColor();
		color_normal.setIndexed(IndexedColors.WHITE.getIndex());

		// The three styles differ only in alignment; each fills its cell with solid white.
		XSSFCellStyle cs_left = workbook.createCellStyle();
		cs_left.setAlignment(CellStyle.ALIGN_LEFT);
		cs_left.setFillForegroundColor(color_normal);
		cs_left.setFillPattern(CellStyle.SOLID_FOREGROUND);

		XSSFCellStyle cs_right = workbook.createCellStyle();
		cs_right.setAlignment(CellStyle.ALIGN_RIGHT);
		cs_right.setFillForegroundColor(color_normal);
		cs_right.setFillPattern(CellStyle.SOLID_FOREGROUND);

		XSSFCellStyle cs_center = workbook.createCellStyle();
		cs_center.setAlignment(CellStyle.ALIGN_CENTER);
		cs_center.setFillForegroundColor(color_normal);
		cs_center.setFillPattern(CellStyle.SOLID_FOREGROUND);

		// Rows are grouped by the brand code at index 25, and null or empty codes fall into one
		// group keyed "화주사" (shipper). groupingBy builds a HashMap, so sheets follow that map's
		// iteration order rather than brand display order.
		List<BrandsDto> brand = YDMASessonUtil.getBrandcodelist();
		// 화주사별로 묶어서 리스트로 저장
		Map<String, List<List<String>>> mapList = sheetContents
				.stream()
				.collect(
						Collectors.groupingBy(d -> (d.get(25) == null ? "화주사"
								: (((String) d.get(25)).equals("") ? "화주사" : d
										.get(25))), Collectors.toList()));

		for (String key : mapList.keySet()) {
			BrandsDto name = new BrandsDto();
			List<List<String>> contents = mapList.get(key);
			if (key.equals("화주사")) {
				name.setBrandnm(key);
			} else {
				// Finds the brand whose code, as a string, equals the group key. If the session
				// list has none, get() throws NoSuchElementException and saveAsExcel shows the
				// error with no file written.
				name = brand.stream().filter(d -> (String.valueOf(d.getBrandcd()).equals(key)))
						.findAny().get();
			}
			// The sheet name is the brand name plus "_주문내역" (order list). POI rejects a name
			// already used in the workbook, so two groups with the same brand name end the export
			// with an error.
			Sheet sheet = workbook.createSheet(name.getBrandnm().concat("_주문내역"));
			if (sheet == null)
				return -1;

			Row row_head = sheet.createRow(0);

			for (int i = 0; i < column_name.length; i++) {
				Cell cell = row_head.createCell(i);
				cell.setCellValue(column_name[i][0]);
				// POI widths are in 1/256 of a character, so the pixel width times 30 turns 50
				// into 1500, a little under six characters.
				sheet.setColumnWidth(i, Integer.parseInt(column_name[i][1]) * 10 * 3);
				cell.setCellStyle(cs_center);
			}

			// Row 0 is the header, so order rows start at 1 and keep the group's query order.
			int rowIdx = 1;

			OrderDao oddao = new OrderDao();
			for (List<String> rowContents : contents) {
				Row row = sheet.createRow(rowIdx);
				for (int i = 0; i < column_name.length; i++) {
					Cell cell = row.createCell(i);

					if (oddao.isPhonenumber(rowContents.get(5))) {
						String value = rowContents.get(6);
						cell.setCellValue(value);
					}

					String value = rowContents.get(i);
					cell.setCellValue(value);
					// Quantity, shipping fee and own-mall code (7, 8, 19) are right-aligned; 19
					// also appears in the next test, but the first branch takes it. Receiver,
					// address, option, packing, mall id, orderer, extra message and order total
					// are left-aligned, and the rest are centred.
					if (i == 7 || i == 8 || i == 19)
						cell.setCellStyle(cs_right);
					else if (i == 2 || i == 4 || i == 10 || i == 13 || i == 16
							|| i == 17 || i == 18 || i == 19 || i == 20)
						cell.setCellStyle(cs_left);
					else
						cell.setCellStyle(cs_center);
				}
				rowIdx = rowIdx + 1;
			}
		}
		// The workbook is written once, after every sheet is filled, so an exception in any group
		// leaves no file written by this call.
		FileOutputStream fileOut = new FileOutputStream(newfile);
		workbook.write(fileOut);
		fileOut.close();
		YDMAStringUtil.Print(newfile + " 주문내역 생성 종료");
		MessageDialog.openInformation(this.getShell(), TITLE,
				"주문내역을 엑셀파일로 저장하였습니다.\n" + fileSavePath);
		return 0;
	}

	/**
	 * Searches one field for a text term within the selected brand, date and sequence range, and
	 * replaces the grid contents with the result. opt is the cb_option index and optStr the
	 * trimmed text; an empty term is passed through, while a one-character term is rejected.
	 */
	public void getOrderListByOption(int opt, String optStr) {
		int brandcd = bcb_brands.getSelectionValue();

		if (brandcd == -1) {
			MessageDialog.openInformation(this.getShell(), TITLE,
					" 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}


		key_seq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex()); // 한 자리
																	// string으로
																	// 조회
		key_eseq = cb_eordseq.getItem(cb_eordseq.getSelectionIndex());
		// The range is checked only when start and end differ. "전체" must then be on both sides,
		// and the start may not exceed the end, so 3~2 is refused while 2~4 and 3~3 pass.
		if (!key_seq.equals(key_eseq)) {
			if (key_seq.equals("전체") || key_eseq.equals("전체")) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"전체는 시작차수와 종료차수 모두 선택해주세요");
				return;
			}
			if (Integer.parseInt(key_seq) > Integer.parseInt(key_eseq)) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"종료차수가 시작차수보다 큽니다 다시 입력해주세요");
				return;
			}
		}

		if (optStr.length() != 0) {
			if (optStr.length() < 2) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"검색어를 2글자이상 입력해주세요");
				return;
			}
		}

		try {
			List<List<String>> contents = new ArrayList<List<String>>();
			key_orddt = YDMATimeUtil.getOrddtDate(dt_orddt);
			OrderDao dao = new OrderDao();
			// Reaching here with "전체" means both combos read it, and the range 1 to 5 is requested
			// in a single call.
			if (key_seq.equals("전체")) {
				contents = dao.getOrderListForOrderManageByCondition(brandcd,key_orddt, "1",
						"5", opt, optStr);
			} else {
				contents = dao.getOrderListForOrderManageByCondition(brandcd,key_orddt, key_seq,
						key_eseq, opt, optStr);
			}
			// Clearing the input first makes the viewer drop all old items before the new list is
			// set.
			tableViewer.setInput(null);
			tableViewer.setInput(contents);
			tableViewer.refresh();
			if (!table.isVisible())
				table.setVisible(true);
			// A new result makes any remembered edit row stale.
			selectedIdx = -1;
			if (contents == null || contents.size() == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"조건에 맞는  주문이 없습니다.");
			}

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(this.getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Loads the orders for the brand, date and sequence range in the combos and shows them. It
	 * validates the range like getOrderListByOption but does not refuse the placeholder brand; its
	 * value -1 is passed to OrderDao unchanged.
	 */
	public void getOrderList() {
		key_seq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex()); // 한 자리
																	// string으로
																	// 조회
		key_eseq = cb_eordseq.getItem(cb_eordseq.getSelectionIndex());
		if (!key_seq.equals(key_eseq)) {
			if (key_seq.equals("전체") || key_eseq.equals("전체")) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"전체는 시작차수와 종료차수 모두 선택해주세요");
				return;
			}
			if (Integer.parseInt(key_seq) > Integer.parseInt(key_eseq)) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"종료차수가 시작차수보다 큽니다 다시 입력해주세요");
				return;
			}
		}
		try {
			List<List<String>> contents = new ArrayList<List<String>>();
			key_orddt = YDMATimeUtil.getOrddtDate(dt_orddt);
			OrderDao dao = new OrderDao();
			int brandcd = bcb_brands.getSelectionValue();
			// Like the other "전체" paths, this covers seqs 1 to 5, concatenated one seq at a time,
			// in that order.
			if (key_seq.equals("전체")) {
				List<List<String>> contents1 = dao.getOrderListForOrderManage(brandcd,
						key_orddt, "1", "1");
				List<List<String>> contents2 = dao.getOrderListForOrderManage(brandcd,
						key_orddt, "2", "2");
				List<List<String>> contents3 = dao.getOrderListForOrderManage(brandcd,
						key_orddt, "3", "3");
				List<List<String>> contents4 = dao.getOrderListForOrderManage(brandcd,
						key_orddt, "4", "4");
				List<List<String>> contents5 = dao.getOrderListForOrderManage(brandcd,
						key_orddt, "5", "5");
				for (List<String> list1 : contents1)
					contents.add(list1);
				for (List<String> list2 : contents2)
					contents.add(list2);
				for (List<String> list3 : contents3)
					contents.add(list3);
				for (List<String> list4 : contents4)
					contents.add(list4);
				for (List<String> list5 : contents5)
					contents.add(list5);
				if (!table.isVisible())
					table.setVisible(true);
			} else {
				contents = dao.getOrderListForOrderManage(brandcd,key_orddt, key_seq,
						key_eseq);
				if (!table.isVisible())
					table.setVisible(true);
			}
			tableViewer.setInput(null);
			tableViewer.setInput(contents);
			// Clears any selection carried over, since old selection indices would now point at
			// different orders.
			table.setSelection(-1); // 초기화
			tableViewer.refresh();
			// An empty result leaves the emptied grid visible and reports that nothing matched.
			if (contents.size() != 0) {
				boolean ISecount = false;
				for (List<String> list : contents) {

					String ecountsendyn = list.get(21);
					if (ecountsendyn.equals("Y")) {
						ISecount = true;
					}
				}
			} else {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"조건에 일치하는 주문내역이 없습니다.\n");
			}

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(this.getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * month goes straight to DateTime.setMonth, which counts from 0, so callers pass 0 for
	 * January.
	 */
	public void setUploadDate(int year, int month, int day) {
		dt_orddt.setYear(year);
		dt_orddt.setMonth(month);
		dt_orddt.setDay(day);
	}

	/**
	 * The arguments are combo indices, not sequence numbers: 0 selects "1" and 5 selects "전체".
	 */
	public void setUploadSeq(int seq, int eseq) {
		cb_ordseq.select(seq);
		cb_eordseq.select(eseq);
	}

	/**
	 * Reorders the current rows in memory, with no database call, moving postal-code candidates to
	 * the front and reporting how many moved. A candidate has an order total at index 20 other
	 * than "0", no "Y" at index 21, and a postal code at index 3 of at least six characters once
	 * hyphens are removed.
	 */
	public void sumerizePost() {
		try {
			List<List<String>> orderList = (List<List<String>>) tableViewer
					.getInput();
			if (orderList == null || orderList.size() == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"우편번호 수정할 주문내역이 없습니다.");
				return;
			}
			List<List<String>> topContents = new ArrayList<List<String>>();
			int post6cnt = 0;
			for (List<String> list : orderList) {
				if (list.get(20).equals("0")) {
					topContents.add(list);
				} else {
					if ("Y".equals(list.get(21))) {
						topContents.add(list);
					} else {
						String postNo = list.get(3).replace("-", "");
						if (postNo.length() >= 6) {
							// Inserting at index 0 reverses the candidates' order: rows A (6
							// digits), B (5 digits) and C (6 digits) end as C, A, B, with post6cnt
							// at 2.
							topContents.add(0, list);
							post6cnt++;
						} else
							topContents.add(list);
					}
				}
			}
			tableViewer.setInput(null);
			tableViewer.setInput(topContents);
			tableViewer.refresh();
			MessageDialog
					.openInformation(
							this.getShell(),
							TITLE,
							"수정이 가능한 주문내역중,  6자리 우편번호  총"
									+ post6cnt + "건을 앞쪽으로 이동 하였습니다.");
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(this.getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Uses the same partition as sumerizePost but for codes of exactly six characters, then asks
	 * PostDao for a replacement for each front row using the code and the address at index 4. A
	 * non-empty result is saved through updateOrderPost and written into the row's column 3; an
	 * empty result leaves the row unchanged.
	 */
	public void modifyPost() {
		int brandcd = bcb_brands.getSelectionValue();

		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), "우편변경",
					"회사선택 상태에서는 검색만 가능합니다.\n우편번호변경은 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		
		try {
			List<List<String>> orderList = (List<List<String>>) tableViewer
					.getInput();
			if (orderList == null || orderList.size() == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"우편번호 수정할 주문내역이 없습니다.");
				return;
			}
			List<List<String>> topContents = new ArrayList<List<String>>();
			int post6cnt = 0;

			for (List<String> list : orderList) {
				if (list.get(20).equals("0")) {
					topContents.add(list);
				} else {
					if ("Y".equals(list.get(21))) {
						topContents.add(list);
					} else {
						String postNo = list.get(3).replace("-", "");
						// Exactly six characters, so codes of seven or more that sumerizePost
						// would move stay in place here.
						if (postNo.length() == 6) {
							topContents.add(0, list);
							post6cnt++;
							YDMAStringUtil.Print(list);
						} else {
							topContents.add(list);
						}
					}
				}
			}
			// The date comes from the picker rather than key_orddt, so moving the picker after a
			// search changes which date the update targets.
			int month = dt_orddt.getMonth() + 1;
			String monthStr = Integer.toString(month);
			if (month < 10) {
				monthStr = "0" + monthStr;
			}
			int day = dt_orddt.getDay();
			String dayStr = Integer.toString(day);
			if (day < 10) {
				dayStr = "0" + dayStr;
			}
			String orddt = dt_orddt.getYear() + monthStr + dayStr;
			String ordseq = (cb_ordseq.getText());
			PostDao dao = new PostDao();
			int post6val = 0;
			// post6cnt counts the unsent 6-digit rows moved to the front.
			// The loop takes that many rows from the front of topContents.
			for (int i = 0; i < post6cnt; i++) {
				List<String> list = topContents.get(i);
				String postNo = list.get(3).replace("-", "");
				String zipCode = dao.getPostNoChange(postNo, list.get(4));
				if (!"".equals(zipCode)) {
					// Under "전체" each row uses the seq stored in its own column 22.
					String rowseq = ordseq;
					if (ordseq.equals("전체"))
					{
						rowseq = list.get(22);
					}

					int seqs = Integer.parseInt(list.get(0));
					dao.updateOrderPost(brandcd,orddt, Integer.parseInt(rowseq), seqs,
							zipCode);
					// The row object is updated in place, so the grid shows the new code once the
					// input is reset below.
					list.set(3, zipCode);
					topContents.set(i, list);
					post6val++;
				}
			}
			tableViewer.setInput(null);
			tableViewer.setInput(topContents);
			tableViewer.refresh();
			// Reports both counts: six candidates with two empty lookups gives 6 and 4.
			MessageDialog.openInformation(this.getShell(), TITLE,
					"수정이 가능한 주문내역중, 총" + post6cnt + "건중 , " + post6val
							+ "건을 수정 하였습니다.");
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(this.getShell(), TITLE, e.getMessage());
		}

	}

	/**
	 * Snapshot of the grid input taken by checkStock before it reloads; getBackground uses its
	 * size as the progress maximum. It starts empty, which keeps getBackground away from the bar
	 * before the first stock check.
	 */
	List<List<String>> orderList = new ArrayList<List<String>>();

	/**
	 * Reloads the orders for the brand, date and sequence range, groups them by product code and
	 * opens OrderListStockChekDialog with that map. It then sets the reloaded rows as input while
	 * a Swing progress window exists for getBackground. The range is read without the checks the
	 * search methods make.
	 */
	void checkStock() {
		int brandcd = bcb_brands.getSelectionValue();

		if (brandcd == -1) {
			MessageDialog.openInformation(this.getShell(), "재고확인",
					"회사선택 상태에서는 검색만 가능합니다.\n재고확인은 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		key_seq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex()); // 한 자리
																	// string으로
																	// 조회
		key_eseq = cb_eordseq.getItem(cb_eordseq.getSelectionIndex());
		try {
			String orddt = YDMATimeUtil.getOrddtDate(dt_orddt);
			List<List<String>> contents = new ArrayList<List<String>>();
			// The previous input is kept before reloading. Its size drives the progress maximum,
			// while the bar values come from the reloaded rows.
			orderList = (List<List<String>>) tableViewer.getInput();
			if (orderList == null)
				orderList = new ArrayList<List<String>>();
			OrderDao dao = new OrderDao();
			if (key_seq.equals("전체")) {
				contents = dao
						.getOrderListForOrderManage(brandcd, orddt, "1", "5");
				if (!table.isVisible())
					table.setVisible(true);

			} else {
				contents = dao.getOrderListForOrderManage(brandcd, orddt, key_seq,
						key_eseq);
			}
			if (!table.isVisible())
				table.setVisible(true);
			if (contents.size() == 0) {
				tableViewer.setInput(null);
				tableViewer.setInput(contents);
				tableViewer.refresh();
				MessageDialog.openInformation(this.getShell(), TITLE,
						"조건에 일치하는 주문내역이 없습니다.\n");
				return;
			}
			YDMAStringUtil.Print("contents-1: " + contents.size());
			// 상품코드별 주문 목록
			Hashtable<String, List<List<String>>> h_pordcd = new Hashtable<String, List<List<String>>>();
			// Rows with order total "0" or a blank product code are left out of the map, and the
			// rest are grouped under their code at index 11, keeping query order within each
			// group. The dialog still receives the count of all reloaded rows, skipped ones
			// included.
			for (List<String> list : contents) {
				if (list.get(20).equals("0")
						|| list.get(11).trim().length() == 0)
					continue;
				String prodcd=list.get(11);
		
				if (h_pordcd.get(prodcd) == null) {
					h_pordcd.put(prodcd, new ArrayList<List<String>>());
				}
				h_pordcd.get(prodcd).add(list);

			}
			YDMAStringUtil.Print("h_pordcd key 갯수: " + h_pordcd.size());
			OrderListStockChekDialog d = new OrderListStockChekDialog(
					YDMAPluginUtils.getShell(), h_pordcd, contents.size(),
					orddt, 'S');
			d.open();
			// Built after the dialog returns; it stays hidden until getBackground shows it.
			frame = new JFrame("상품코드로 3일이후 입고예정재고를 확인중...");
			frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			bar = new JProgressBar();
			container = frame.getContentPane();
			container.add(bar, BorderLayout.CENTER);
			frame.setSize(570, 80);
			tk = Toolkit.getDefaultToolkit();
			screen = tk.getScreenSize();

			// Centres the 570×80 frame by subtracting half its width (285) and half its height
			// (40) from the screen's centre point.
			frame.setLocation(screen.width / 2 - 285, screen.height / 2 - 40);
			// Setting the input makes the viewer ask the label provider for colours, so
			// getBackground can show and advance the bar during this step. The frame is hidden
			// again afterwards.
			tableViewer.setInput(null);
			tableViewer.setInput(contents);
			tableViewer.refresh();
			frame.setVisible(false);

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(this.getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Opens OrderDetailDialog for the selected row when isNew is false, or for a blank order when
	 * it is true, passing the date and sequence keys and this composite. It requires a real brand,
	 * equal start and end sequences and a grid that already has input.
	 */
	void openOrderDetail(boolean isNew) {
		int brandcd = bcb_brands.getSelectionValue();

		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), "주문추가",
					"회사선택 상태에서는 검색만 가능합니다.\n주문추가는 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		key_seq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
		key_eseq = cb_eordseq.getItem(cb_eordseq.getSelectionIndex());
		if (!key_seq.equals(key_eseq)) {
			MessageDialog.openInformation(this.getShell(), TITLE,
					"종료차수 와 시작차수가 같아야 주문추가 가능합니다.");
			return;
		}

		if (tableViewer.getInput() == null) {
			MessageDialog.openInformation(this.getShell(), TITLE,
					"주문을 추가할 업로드 일자/차수의 주문 내역을 조회하세요.");
			return;
		}
		// keys carries key_orddt from the last search, not the picker's current date.
		String[] keys = { key_orddt, key_seq };

		if (isNew == false) {
			selectedIdx = table.getSelectionIndex();
			List<List<String>> list = (List<List<String>>) tableViewer
					.getInput();
			List<String> order = list.get(selectedIdx);
			// Under "전체" the row's own sequence at index 22 replaces the combo text.
			if (key_seq.equals("전체")) {
				keys[1] = order.get(22);
			}
			OrderDetailDialog d = new OrderDetailDialog(getShell(), keys,
					order, this);
			d.open();
		} else {
			selectedIdx = -1;
			if (key_seq.equals("전체")) {
				// A new order has no row to take a sequence from, so "전체" maps to the fixed
				// sequence "3".
				keys[1] = "3";
			}
			OrderDetailDialog d = new OrderDetailDialog(getShell(), keys,
					null, this);
			d.open();
		}
	}

	/**
	 * Deletes the selected orders for the brand and picker date through processDeleteOrder and
	 * removes them from the grid. If any selected row already has a value at index 23, shown as
	 * "온라인할당", the method returns before the DAO call, so none of the selection is deleted.
	 */
	void deleteOrder() {
		int brandcd = bcb_brands.getSelectionValue();

		if (brandcd == -1) {
			MessageDialog.openInformation(this.getShell(), "주문삭제",
					"회사선택 상태에서는 검색만 가능합니다.\n주문삭제는 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		int[] selectedRowNoMst = table.getSelectionIndices();
		if (selectedRowNoMst.length == 0) {
			MessageDialog
					.openInformation(this.getShell(), TITLE, "삭제할 주문을 선택하세요.");
			return;
		}

		int month = dt_orddt.getMonth() + 1;
		String monthStr = Integer.toString(month);
		if (month < 10) {
			monthStr = "0" + monthStr;
		}
		int day = dt_orddt.getDay();
		String dayStr = Integer.toString(day);
		if (day < 10) {
			dayStr = "0" + dayStr;
		}

		String orddt = dt_orddt.getYear() + monthStr + dayStr;
		String ordseq = cb_ordseq.getText();
		boolean flag = MessageDialog.openQuestion(this.getShell(), TITLE,
				"선택한 주문내역을 삭제하시겠습니까?");
		if (flag == false)
			return;
		try {

			List<List<String>> contents_delete = new ArrayList<List<String>>();
			List<List<String>> contents = (List<List<String>>) tableViewer
					.getInput();
			int seqs[] = new int[selectedRowNoMst.length];

			/*
			 * 현재 테이블에서 선택된 레코드 집합 생성
			 */
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				List<String> list = contents.get(selectedRowNoMst[i]);
				if (!list.get(23).equals("")) {
					MessageDialog.openInformation(getShell(), TITLE,
							"이미 온라인할당된 주문은 삭제할 수 없습니다.");
					return;
				}
				seqs[i] = Integer.parseInt(list.get(0));
				if (ordseq.equals("전체")) {
					ordseq = list.get(22);
				}

				contents_delete.add(list);
			}

			OrderDao dao = new OrderDao();
			// The count shown comes from the DAO, not from the number of rows selected.
			int iCount = dao.processDeleteOrder(brandcd,orddt, contents_delete);

			// removeAll compares rows with List.equals, so any other row in the input with exactly
			// the same values also leaves the view.
			contents.removeAll(contents_delete);

			tableViewer.refresh();
			MessageDialog.openInformation(this.getShell(), TITLE, iCount
					+ " 건의 주문내역이 삭제되었습니다.");
		} catch (Exception e) {

			e.printStackTrace();
			MessageDialog.openInformation(this.getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Exports only the selected rows as receipts through printInsuList. No brand is required, and
	 * a cancelled file dialog ends quietly.
	 */
	void saveAsExcelInsu() {

		int[] selectedRowNoMst = table.getSelectionIndices();
		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(this.getShell(), TITLE,
					"엑셀파일로 출력할 주문을 선택하세요.");
			return;
		}
		FileDialog fileSelectionDialog = MyDataManagerFactory
				.createExcelFileSaveDialog();
		String fileSavePath = fileSelectionDialog.open();
		if (fileSavePath == null)
			return;
		try {
			List<List<String>> contents_excel = new ArrayList<List<String>>();
			List<List<String>> contents = (List<List<String>>) tableViewer
					.getInput();
			int seqs[] = new int[selectedRowNoMst.length];
			/* 현재 테이블에서 선택된 레코드 집합 생성 */
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				List<String> list = contents.get(selectedRowNoMst[i]);
				seqs[i] = Integer.parseInt(list.get(0));
				contents_excel.add(list);
			}
			printInsuList(contents_excel, fileSavePath);
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(this.getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Fills a receipt template. It copies the template file to fileSavePath and reopens the copy,
	 * clones sheet 0 once per brand group and fills two identical blocks on each clone, then drops
	 * the template sheet and writes the file again.
	 */
	private int printInsuList(List<List<String>> sheetContents,
			String fileSavePath) throws Exception {

		// The template folder comes from the app properties, resolved through getAppPath and
		// joined with the file name.
		String insutempPath = YDMASessonUtil.getAppPath(YDMAProperties
				.getInstance().getAppProperty("wareh.insuTempatePath"));
		String insutempFile = YDMAProperties.getInstance().getAppProperty(
				"wareh.insuTempateFile");
		String templatefile = insutempPath + File.separator + insutempFile;

		// The template is read and written unchanged to the target, so the next workbook opens the
		// copy. A missing template throws before anything is written.
		XSSFWorkbook wb = new XSSFWorkbook(new FileInputStream(templatefile));

		/* 기본 템플릿 파일을 저장 경로로 복사 */

		FileOutputStream fileOut = new FileOutputStream(fileSavePath);
		wb.write(fileOut);
		fileOut.close();

		XSSFWorkbook workbook = new XSSFWorkbook(new FileInputStream(
				fileSavePath));

		XSSFColor color_fail = new XSSFColor();
		color_fail.setIndexed(IndexedColors.RED.getIndex());
		XSSFColor color_pass = new XSSFColor();
		color_pass.setIndexed(IndexedColors.BLUE.getIndex());
		XSSFColor color_normal = new XSSFColor();
		color_normal.setIndexed(IndexedColors.WHITE.getIndex());

		XSSFCellStyle cs_left = workbook.createCellStyle();
		cs_left.setAlignment(CellStyle.ALIGN_LEFT);
		cs_left.setFillForegroundColor(color_normal);
		cs_left.setFillPattern(CellStyle.SOLID_FOREGROUND);

		XSSFCellStyle cs_right = workbook.createCellStyle();
		cs_right.setAlignment(CellStyle.ALIGN_RIGHT);
		cs_right.setFillForegroundColor(color_normal);
		cs_right.setFillPattern(CellStyle.SOLID_FOREGROUND);

		XSSFCellStyle cs_center = workbook.createCellStyle();
		cs_center.setAlignment(CellStyle.ALIGN_CENTER);
		cs_center.setFillForegroundColor(color_normal);
		cs_center.setFillPattern(CellStyle.SOLID_FOREGROUND);

		String orddt = YDMATimeUtil.getOrddtDate(dt_orddt);
		// Month and day from the yyyyMMdd date: a date ending in "0305" gives "03/05". substring
		// needs at least eight characters.
		String yymm = orddt.substring(4, 6).concat("/")
				.concat(orddt.substring(6));

		// 화주사별로 묶어서 리스트로 저장
		List<BrandsDto> brand = YDMASessonUtil.getBrandcodelist();
		// Grouped by brand code at index 25 as in printExpPickupList, with null or empty codes
		// under "화주사".
		Map<String, List<List<String>>> mapList = sheetContents.stream()
				.collect(Collectors.groupingBy(d -> d.get(25) == null ? "화주사"
						: ((String) d.get(25)).equals("") ? "화주사" : d.get(25),
						Collectors.toList()));
		for (String key : mapList.keySet()) {
			List<List<String>> contents = mapList.get(key);
			BrandsDto name = new BrandsDto();
			if (key.equals("화주사"))
				name.setBrandnm(key);
			else {
				name = brand.stream().filter(d -> String.valueOf(d.getBrandcd()).equals(key)).findAny().get();
			}
			// Sheet 0 is renamed before each clone, and POI derives the clone's name from sheet
			// 0's current name, so each clone carries its brand's name. The renamed template
			// itself is removed at the end.
			workbook.setSheetName(0, String.valueOf(name.getBrandnm()).concat("_인수증"));
			Sheet sheet = workbook.cloneSheet(0);

			// Upper block: header cells in rows 1 to 5 and 21, item lines from row 9. The lower
			// block repeats the layout 28 rows down (29 to 33, 49, items from 37), giving two
			// copies of the receipt per sheet.
			int rowIdx = 9;
			for (List<String> rowContents : contents) {
				// Header cells are filled only from a group's first order. The delivery field gets
				// the date, "-" and that order's number at index 0, followed by receiver (2),
				// mobile (5), address (4) and message (12). These cells come from getCell without
				// a null check, so the template must already contain them.
				if (rowIdx == 9) {

					// 처음 데이터
					/* 배송일자 */
					Row row = sheet.getRow(1);
					String cellValue = orddt.concat("-");
					Cell cell = row.getCell(9);
					cell.setCellValue(cellValue.concat(rowContents.get(0)));

					/* 수취인명 */
					row = sheet.getRow(3);
					cellValue = rowContents.get(2);
					cell = row.getCell(1);
					cell.setCellValue(cellValue);

					/* 핸드폰 */
					row = sheet.getRow(4);
					cellValue = rowContents.get(5);
					cell = row.getCell(1);
					cell.setCellValue(cellValue);

					/* 주 소 */
					row = sheet.getRow(5);
					cellValue = rowContents.get(4);
					cell = row.getCell(1);
					cell.setCellValue(cellValue);

					/* 메모 */
					row = sheet.getRow(21);
					cellValue = rowContents.get(12);
					cell = row.getCell(3);
					cell.setCellValue(cellValue);
				}

				// 주문상품별 출력
				Row row = sheet.getRow(rowIdx);

				/* 상품월 */
				String cellValue = yymm;
				// Each order adds one item line: "MM/dd" in column 1, option text (index 10) in
				// column 2 and quantity (index 7) in column 8. A missing cell is created, but a
				// row absent from the template makes getRow return null and the export fail.
				Cell cell = row.getCell(1);
				if (cell != null) {
					cell.setCellValue(cellValue);
				} else {
					cell = row.createCell(1);
					cell.setCellValue(cellValue);
				}

				/* 상품명 */
				cellValue = rowContents.get(10);
				cell = row.getCell(2);
				if (cell != null) {
					cell.setCellValue(cellValue);
				} else {
					cell = row.createCell(2);
					cell.setCellValue(cellValue);
				}

				/* 수량 */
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

			// Same output for the lower block, starting at row 37, with its header at rows 29, 31
			// to 33 and 49.
			rowIdx = 37;
			for (List<String> rowContents : contents) {
				if (rowIdx == 37) {

					// 처음 데이터
					/* 배송일자 */
					Row row = sheet.getRow(29);
					String cellValue = orddt.concat("-");
					Cell cell = row.getCell(9);
					cell.setCellValue(cellValue.concat(rowContents.get(0)));

					/* 수취인명 */
					row = sheet.getRow(31);
					cellValue = rowContents.get(2);
					cell = row.getCell(1);
					cell.setCellValue(cellValue);

					/* 핸드폰 */
					row = sheet.getRow(32);
					cellValue = rowContents.get(5);
					cell = row.getCell(1);
					cell.setCellValue(cellValue);

					/* 주 소 */
					row = sheet.getRow(33);
					cellValue = rowContents.get(4);
					cell = row.getCell(1);
					cell.setCellValue(cellValue);

					/* 메모 */
					row = sheet.getRow(49);
					cellValue = rowContents.get(12);
					cell = row.getCell(3);
					cell.setCellValue(cellValue);
				}

				// 주문상품별 출력
				Row row = sheet.getRow(rowIdx);

				/* 상품월 */
				String cellValue = yymm;
				Cell cell = row.getCell(1);
				if (cell != null) {
					cell.setCellValue(cellValue);
				} else {
					cell = row.createCell(1);
					cell.setCellValue(cellValue);
				}

				/* 상품명 */
				cellValue = rowContents.get(10);
				cell = row.getCell(2);
				if (cell != null) {
					cell.setCellValue(cellValue);
				} else {
					cell = row.createCell(2);
					cell.setCellValue(cellValue);
				}

				/* 수량 */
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

		// Sheet 0 is the renamed template. Removing it leaves only the filled clones, which are
		// written over the copy made at the start.
		workbook.removeSheetAt(0);
		fileOut = new FileOutputStream(fileSavePath);
		workbook.write(fileOut);
		fileOut.close();
		YDMAStringUtil.Print(fileSavePath + " 인수증 생성 종료");

		MessageDialog.openInformation(this.getShell(), TITLE,
				"인수증을 엑셀파일로 저장하였습니다.\n" + fileSavePath);

		return 0;
	}

	/**
	 * Carries the selected orders forward by inserting them for a later date and then deleting
	 * them from the current date, both through OrderDao, and removes them from the grid. type "1"
	 * and "2" move by one and two days through YDMATimeUtil.getNetworkDay, and any other value
	 * moves by three.
	 */
	void transferOrder(String type) {
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), "주문이월",
					"회사선택 상태에서는 검색만 가능합니다.\n주문이월은 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
	
		int[] selectedRowNoMst = table.getSelectionIndices();
		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"이월할 주문을 선택하세요.");
			return;
		}
		if (cb_ordseq.getText().equals("전체")) {
			MessageDialog.openInformation(getShell(), TITLE,
					"전체에서는 상품이월을 할수 없습니다.");
			return;
		}
		int month = dt_orddt.getMonth() + 1;
		String monthStr = Integer.toString(month);
		if (month < 10) {
			monthStr = "0" + monthStr;
		}
		int day = dt_orddt.getDay();
		String dayStr = Integer.toString(day);
		if (day < 10) {
			dayStr = "0" + dayStr;
		}

		// The source date comes from the picker and is built as in setExpress.
		String orddt = dt_orddt.getYear() + monthStr + dayStr;
		String ordseq = (cb_ordseq.getText());

		boolean flag = MessageDialog.openQuestion(getShell(), TITLE,
				"선택한 주문내역을 이월후 삭제 합니다. 계속하시겠습니까?");
		if (flag == false)
			return;

		try {
			List<List<String>> contents_transf = new ArrayList<List<String>>();
			List<List<String>> contents = (List<List<String>>) tableViewer
					.getInput();
			int seqs[] = new int[selectedRowNoMst.length];

			/*
			 * 현재 테이블에서 선택된 레코드 집합 생성
			 */
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				List<String> list = contents.get(selectedRowNoMst[i]);
				seqs[i] = Integer.parseInt(list.get(0));
				contents_transf.add(list);
			}

			String transforddt = "";
			// Every carried order lands in sequence "5" of the target date.
			String transfordseq = "5";

			if (type.equals("1")) {
				transforddt = YDMATimeUtil.getNetworkDay(orddt, 1);
			} else if (type.equals("2")) {
				transforddt = YDMATimeUtil.getNetworkDay(orddt, 2);
			} else
				transforddt = YDMATimeUtil.getNetworkDay(orddt, 3);
			// Trims rows of certain lengths before insertion: a 23-entry row loses its last entry,
			// and a 24-entry row loses index 23 and then, from the shortened list, index 21.
			// Longer rows pass unchanged. The trimming changes the same list objects the grid
			// holds.
			for (List<String> list : contents_transf) {
				if (list.size() == 23)
					list.remove(list.size() - 1);
				else if (list.size() == 24) {
					list.remove(list.size() - 1);
					list.remove(list.size() - 2);
				}
			}
			OrderDao dao = new OrderDao();
			// Insertion runs before deletion, so a failed insert throws before any delete and
			// leaves the source orders in place, with the error shown.
			dao.insertOrderList1(brandcd,transforddt, transfordseq, contents_transf);
			int iCount = dao.processDeleteOrder(brandcd,orddt, contents_transf);

			// removeAll uses List.equals here too, so identical rows elsewhere in the input are
			// also removed from the view.
			contents.removeAll(contents_transf);
			tableViewer.refresh();
			MessageDialog.openInformation(this.getShell(), TITLE, iCount
					+ " 건의 주문내역이 이월후 삭제 되었습니다.");

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(this.getShell(), TITLE, e.getMessage());
		}
	}
	
}
