/*
 * Builds a screen for listing and preparing shipment rows for one company, shipment date and batch
 * number. A filter bar sits above two Nebula grids split by a vertical sash. Searching loads
 * PickupDao rows into the upper grid and collapses the lower pane. Double-clicking an upper row
 * loads its per-warehouse or set-component rows into the lower grid and reopens the pane.
 * Double-clicking the lower grid opens SupplyDialog with stock sums for the product in the lower
 * grid's first row. The create and reset buttons run a dialog or three DAO resets and then search
 * again. Most actions stop with a message when the company combo reports -1.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.PickupDao;
import com.qualevex.mlink.tot.data.dao.PickupDto;
import com.qualevex.mlink.tot.data.dao.ProductMstDao;
import com.qualevex.mlink.tot.data.dao.SummeryDto;
import com.qualevex.mlink.tot.data.dao.WarehouseDao;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import javax.swing.JFrame;
import javax.swing.JProgressBar;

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
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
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
 * SWT composite that owns every widget and both viewers; all actions run on the UI thread and read
 * the filter widgets directly when invoked.
 */
public class SupplyManager extends Composite {

	public static String ID = "com.qualevex.mlink.tot.command.SupplyManager.ID"; //$NON-NLS-1$
	// 칼럼 정의
	String[][] column_name = { { "화주사", "0" }, { "출고일자", "0" }, { "출고차수", "0" },
			{ "주문번호", "50" }, { "택배업체", "80" }, { "송장번호", "120" }, { "주문일자", "100" }, { "주문차수", "70" },
			{ "번호", "60" }, { "수취인", "100" }, { "우편번호", "70" }, { "주소", "400" }, { "상품코드", "100" },
			{ "상품명", "380" }, { "수량", "60" }, { "패킹수량", "80" }, };
	/**
	 * Lower-grid columns, each row a {header label, width} pair parsed with Integer.parseInt, so
	 * every width must be numeric text. The first five have width 0: they are laid out but not
	 * visible. Index order must match the switch in MyLableProvider1.getColumnText; the upper
	 * array above pairs with MyLableProvider in the same way.
	 */
	String[][] column_name1 = { { "화주사", "0" }, { "출고일자", "0" }, { "출고차수", "0" },
			{ "주문번호", "0" }, { "세트번호", "0" }, { "No.", "60" }, { "대표상품", "160" },
			{ "구성상품" + "1", "160" }, { "구성상품명1", "375" }, { "구성상품2", "160" }, { "구성상품명2", "375" },
			{ "창코코드", "80" }, { "랙위치", "80" }, { "층", "80" }, { "셀", "80" }, { "수량", "80" }, };
	// 윈도우 제목
	static public String TITLE = "출고확정"; // 부모 프레임 타이틀

	static String host;
	public String key_orddt;
	public String key_seq;
	// 전역변수 초기화
	public int selectedIdx = -1;
	String orderListFullPath;

	// 전역 위젯 변수 선언
	public DateTime dt_suppdt;
	public Combo cb_suppseq;
	GridTableViewer gridTableViewer;
	int Excelcount = 0;

	JFrame frame;
	JProgressBar bar;
	Container container;
	Toolkit tk;
	Dimension screen;

	String tabMenu = "";
	Button today;

	Button btn_search;
	Label label_9;
	Combo cb_brands;
	BrandCombo bcb_brands;
	Grid grid;
	SashForm sashForm;
	private Grid grid_1;
	private GridTableViewer gridTableViewer_1;
	private Button btnNewButton;
	private Label label;
	private Text txt_invono;
	private Text txt_express;
	private Button btnClearButton;

	/**
	 * Create the composite
	 */
	public SupplyManager(Composite parent, int style) {
		super(parent, style);
		// Fills the whole parent with the single vertical container built next.
		setLayout(new FillLayout(SWT.HORIZONTAL));

		Composite composite = new Composite(this, SWT.NONE);
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 0;
		composite.setLayout(gl_composite);

		Composite composite_1 = new Composite(composite, SWT.NONE);
		// The filter bar uses 13 grid columns; the company combo below spans 12 of them, so the
		// date, batch, invoice and button widgets wrap onto a second row.
		GridLayout gl_composite_1 = new GridLayout(13, false);
		composite_1.setLayout(gl_composite_1);
		composite_1
				.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		label_9 = new Label(composite_1, SWT.NONE);
		label_9.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_9.setText("화주사(회사)");

		cb_brands = new Combo(composite_1, SWT.NONE);
		cb_brands.setItems(new String[] { "회사선택" });
		GridData gd_cb_brands = new GridData(SWT.LEFT, SWT.CENTER, false, false, 12, 1);
		gd_cb_brands.widthHint = 80;
		cb_brands.setLayoutData(gd_cb_brands);
		cb_brands.select(0);
		
		// Wraps the plain combo; later code reads the chosen company through getSelectionValue and
		// treats -1 as no company chosen.
		bcb_brands = new BrandCombo(cb_brands);
		
		Label lblNewLabel_1 = new Label(composite_1, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, true, 1, 1));
		lblNewLabel_1.setText("출고일자");

		dt_suppdt = new DateTime(composite_1, SWT.BORDER);

		dt_suppdt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

		today = new Button(composite_1, SWT.NONE);
		today.setText("오늘");
		today.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		today.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Only the "오늘" key is wired to a button; the other keys handled by setDefaultDate
				// have no caller in this class.
				setDefaultDate("오늘");
			}
		});

		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		lblNewLabel.setFont(SWTResourceManager.getFont("맑은 고딕", 11, SWT.NORMAL));
		GridData gd_lblNewLabel = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel.horizontalIndent = 10;
		lblNewLabel.setLayoutData(gd_lblNewLabel);
		lblNewLabel.setText("차수");

		// Read-only, so the batch text read in the search and reset actions is always one of the
		// five listed items.
		ComboViewer comboViewer = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_suppseq = comboViewer.getCombo();
		GridData gd_cb_suppseq = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_suppseq.heightHint = 18;
		gd_cb_suppseq.widthHint = 25;
		cb_suppseq.setLayoutData(gd_cb_suppseq);
		cb_suppseq.setItems(new String[] { "1", "2", "3", "4", "5" });
		cb_suppseq.select(0);
		
		label = new Label(composite_1, SWT.NONE);
		label.setFont(SWTResourceManager.getFont("맑은 고딕", 11, SWT.NORMAL));
		label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label.setText("송장번호");
		
		txt_express = new Text(composite_1, SWT.BORDER);
		GridData gd_txt_express = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_express.heightHint = 17;
		gd_txt_express.widthHint = 80;
		txt_express.setLayoutData(gd_txt_express);
		
		txt_invono = new Text(composite_1, SWT.BORDER);
		GridData gd_txt_invono = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_invono.heightHint = 17;
		gd_txt_invono.widthHint = 250;
		txt_invono.setLayoutData(gd_txt_invono);

		btn_search = new Button(composite_1, SWT.NONE);
		GridData gd_btn_search = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_search.heightHint = 25;
		btn_search.setLayoutData(gd_btn_search);
		btn_search.setToolTipText("결과내검색하기");
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_search.setText("검색");
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Re-runs the query with the current filter values; it does not filter the rows
				// already shown.
				getSearchPickupExp();
			}
		});
		
		btnNewButton = new Button(composite_1, SWT.NONE);
		GridData gd_btnNewButton = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton.heightHint = 25;
		btnNewButton.setLayoutData(gd_btnNewButton);
		btnNewButton.setToolTipText("온라인 할당된 리스트를 기준으로 출고확정을 위한 생성");
		btnNewButton.setText("생성");
		btnNewButton.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Opens the creation dialog for the selected company, then refreshes the upper
				// grid.
				setSupplyDtl();
			}
		});
		
		btnClearButton = new Button(composite_1, SWT.NONE);
		GridData gd_btnClearButton = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnClearButton.heightHint = 25;
		btnClearButton.setLayoutData(gd_btnClearButton);
		btnClearButton.setToolTipText("기 출고확정 생성된 정보를 삭제 초기화");
		btnClearButton.setText("출고초기화");
		btnClearButton.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
		btnClearButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Runs the three reset calls for the current company, date and batch without a
				// confirmation prompt.
				setDBSupplyDelete();
			}
		});
		// Empty label that fills one more cell of the 13-column filter bar.
		new Label(composite_1, SWT.NONE);

		sashForm = new SashForm(composite, SWT.VERTICAL);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		Composite composite_2 = new Composite(sashForm, SWT.NONE);
		composite_2.setLayout(new GridLayout(1, false));

		gridTableViewer = new GridTableViewer(composite_2, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		// Double-clicking an upper row loads its detail rows into the lower grid.
		gridTableViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				setDetails();
			}
		});
		grid = gridTableViewer.getGrid();
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grid.setLinesVisible(true);
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);

		Composite composite_3 = new Composite(sashForm, SWT.NONE);
		composite_3.setLayout(new GridLayout(1, false));

		gridTableViewer_1 = new GridTableViewer(composite_3,
				SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		grid_1 = gridTableViewer_1.getGrid();
		grid_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grid_1.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid_1.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid_1.setLinesVisible(true);
		grid_1.setHeaderVisible(true);

		grid_1.setLinesVisible(true);
		// Double-clicking anywhere in the lower grid opens the stock dialog; the clicked row is
		// not used, only the upper selection and the lower grid's first row.
		gridTableViewer_1.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				setSupplyRackDialog();
			}
		});
		
		// This 70/30 split is overridden right away, because the first search at the end of the
		// constructor collapses the lower pane to 0.
		sashForm.setWeights(new int[] { 70, 30 });


		// One header renderer instance is shared by every column of both grids, so a change to its
		// colours affects both.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);

		// Creates one upper-grid column per column_name entry; column i shows what MyLableProvider
		// returns for index i.
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];

			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);

			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);

			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			// 주소, 상품코드, 상품명 칼럼은 좌측 정렬
			if (i == 11 || i == 12 || i == 13) {
				// Columns 11–13 (address, product code, product name) get their own left-aligned
				// cell renderer; all others keep the centred default.
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}

		}

		// The content provider accepts an array, a collection, or anything else (including null)
		// as an empty list.
		gridTableViewer.setLabelProvider(new MyLableProvider());
		gridTableViewer.setContentProvider(new MyContentProvider());

		for (int i = 0; i < column_name1.length; i++) {
			String[] column = column_name1[i];

			GridColumn tableViewerColumn_x = new GridColumn(grid_1, SWT.CENTER);

			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);

			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);

		}

		gridTableViewer_1.setLabelProvider(new MyLableProvider1());
		gridTableViewer_1.setContentProvider(new MyContentProvider());

		// Must run before the first search: it fills and preselects the company combo, so the
		// initial getSearchPickupExp call uses that selection.
		setBrandNameCheck(); // 영역 bcd 회사코드 설정함수
		getSearchPickupExp(); // 리스트 설정함수

	}

	/**
	 * First sets the date widget from days[1], then overrides it for the keys "오늘", "week1",
	 * "month1" and "month3"; any other key keeps the days[1] value. Returns the array from
	 * YDMATimeUtil unchanged.
	 */
	public String[] setDefaultDate(String data) {
		// Each entry is expected in yyyyMMdd form; characters 0–3, 4–5 and 6–7 are parsed as year,
		// month and day.
		String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");

		int yearOff = Integer.valueOf(days[1].substring(0, 4));
		int monOff = Integer.valueOf(days[1].substring(4, 6));
		int dayOff = Integer.valueOf(days[1].substring(6, 8));
		dt_suppdt.setYear(yearOff);
		dt_suppdt.setMonth(monOff);
		dt_suppdt.setDay(dayOff);

		switch (data) {
		case "오늘":

			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(
					"yyyyMMdd", Locale.KOREA);
			Date currentTime = new Date();
			String mTime = mSimpleDateFormat.format(currentTime);
			dt_suppdt.setYear(Integer.parseInt(mTime.substring(0, 4)));
			// SWT DateTime months are zero-based, so a formatted month of "03" becomes
			// setMonth(2).
			dt_suppdt.setMonth(Integer.parseInt(mTime.substring(4, 6)) - 1);
			dt_suppdt.setDay(Integer.parseInt(mTime.substring(6, 8)));

			break;
		// Calendar arithmetic handles month and year borders; seven days before the 3rd lands on a
		// day late in the previous month.
		case "week1":

			Calendar c = Calendar.getInstance();
			c.add(Calendar.DATE, -7); // 일주일 전
			Date dt7 = c.getTime();
			SimpleDateFormat sdfn7 = new SimpleDateFormat("yyyyMMdd");
			String dateText = sdfn7.format(dt7);
			dt_suppdt.setYear(Integer.parseInt(dateText.substring(0, 4)));
			dt_suppdt.setMonth(Integer.parseInt(dateText.substring(4, 6)) - 1);
			dt_suppdt.setDay(Integer.parseInt(dateText.substring(6, 8)));
			break;
		case "month1":

			Calendar c1 = Calendar.getInstance();
			// Subtracting a month clamps the day when the earlier month is shorter, e.g. the 31st
			// goes to that month's last day.
			c1.add(Calendar.MONTH, -1);

			Date dt2 = c1.getTime();
			SimpleDateFormat sdfnn2 = new SimpleDateFormat("yyyyMMdd");
			String dateText1 = sdfnn2.format(dt2);
			dt_suppdt.setYear(Integer.parseInt(dateText1.substring(0, 4)));
			dt_suppdt.setMonth(Integer.parseInt(dateText1.substring(4, 6)) - 1);
			dt_suppdt.setDay(Integer.parseInt(dateText1.substring(6, 8)));
			break;
		case "month3":

			Calendar c2 = Calendar.getInstance();
			c2.add(Calendar.MONTH, -3);

			Date dt3 = c2.getTime();
			SimpleDateFormat sdfnn3 = new SimpleDateFormat("yyyyMMdd");
			String dateText2 = sdfnn3.format(dt3);
			dt_suppdt.setYear(Integer.parseInt(dateText2.substring(0, 4)));
			dt_suppdt.setMonth(Integer.parseInt(dateText2.substring(4, 6)) - 1);
			dt_suppdt.setDay(Integer.parseInt(dateText2.substring(6, 8)));
			break;

		}

		return days;

	}
	
	/**
	 * Needs a company and a non-empty lower grid. The product code comes from the lower grid's
	 * first row, and the product name from the selected upper row. With an empty lower grid get(0)
	 * throws; with no upper selection mstDto is null. Both exceptions are caught and printed, and
	 * no dialog opens.
	 */
	protected void setSupplyRackDialog() {
		int brandcd = bcb_brands.getSelectionValue();
		// PopUp 기본창 띄움
		if(brandcd == -1 ) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		GridItem[] gridItem = gridTableViewer.getGrid().getSelection();  
		PickupDto mstDto = Arrays.stream(gridItem).map((item) ->{
						return (PickupDto)item.getData();
		}).findFirst().orElse(null);
		// Collects every row in the lower grid, not only the selected ones, and passes the whole
		// list to the dialog.
		GridItem[] gridItem_top = gridTableViewer_1.getGrid().getItems();  
		List<PickupDto> summList = Arrays.stream(gridItem_top).map((item) ->{
						return (PickupDto)item.getData();
		}).collect(Collectors.toList());
		
		PickupDao dao = new PickupDao();
		try {
			List<SummeryDto> list = dao.getSum_warehouseqty(brandcd,summList.get(0).getProdcd());
			SupplyDialog d = new SupplyDialog(getShell(),this,brandcd,list,summList,mstDto.getExpprodnm());
			d.open();
			// Runs after open() returns, reloading the lower grid so changes made in the dialog
			// show there.
			setDetails(); //증분한 내용을 다시 아래 그리드에 뿌리는 작업
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Resets data for the company, date and batch currently in the filter bar. The three DAO calls
	 * run in order; if one throws, the rest are skipped, no completion message appears and the
	 * grid is not refreshed.
	 */
	protected void setDBSupplyDelete() {
		int brandcd = bcb_brands.getSelectionValue();
		String suppseq = cb_suppseq.getText();
		String suppdt = YDMATimeUtil.getOrddtDate(dt_suppdt);
		if(brandcd == -1 ) {
			MessageDialog.openInformation(getShell(), TITLE, "회사선택 상태에서는 검색만 가능합니다.\n온라인출고 확정은 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		PickupDao dao = new PickupDao();
		try {
			dao.clearSupplyPickupexp(brandcd,suppdt,suppseq);
			dao.resetSupplyList(brandcd,suppdt,suppseq);
			dao.resetSuppwareList(brandcd,suppdt,suppseq);
			MessageDialog.openInformation(getShell(), TITLE, "출고초기화 완료!.");
			getSearchPickupExp();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * The dialog gets this composite and the company code; the search after open() runs however
	 * the dialog was closed.
	 */
	protected void setSupplyDtl() {
		int brandcd = bcb_brands.getSelectionValue();		
		// PopUp 기본창 띄움
		if(brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		SupplyListCreationDialog d = new SupplyListCreationDialog(getShell(),this,brandcd);
		d.open();
		getSearchPickupExp();
	}

	/**
	 * Restores the 70/30 split that a search collapses. With no upper selection, dto is null and
	 * is passed to getSupplyWare as is. On an exception the lower grid keeps its previous rows.
	 */
	protected void setDetails() {
		sashForm.setWeights(new int[] { 70, 30 });
		PickupDao dao = new PickupDao();
		GridItem[] gridItem_top = gridTableViewer.getGrid().getSelection();  
		PickupDto dto = Arrays.stream(gridItem_top).map((item) ->{
						return (PickupDto)item.getData();
		}).findFirst().orElse(null);	
		try {
			// The company code is read again here rather than taken from the row, so it follows
			// the combo's current selection.
			List<PickupDto> list = dao.getSupplyWare(dto,bcb_brands.getSelectionValue());
			gridTableViewer_1.setInput(list);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Queries PickupDao with company, date, batch and the trimmed carrier and invoice texts, and
	 * shows the rows in the upper grid.
	 */
	protected void getSearchPickupExp() {
		// 초기화
		sashForm.setWeights(new int[] { 100 , 0 });
		// The lower pane is already collapsed at this point, so it stays hidden even when the
		// company check below returns early.
		int brandcd = bcb_brands.getSelectionValue();		
		// PopUp 기본창 띄움
		if(brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		String suppseq = cb_suppseq.getText();
		// The date is converted from the DateTime widget by YDMATimeUtil.getOrddtDate before the
		// query.
		String suppdt = YDMATimeUtil.getOrddtDate(dt_suppdt);
		String express = txt_express.getText().trim();
		String invono = txt_invono.getText().trim();

		PickupDao dao = new PickupDao();
		try {
			List<PickupDto> pickList = dao.getSuppDtlList(brandcd,suppdt,suppseq,express,invono);
			// An empty result clears the grid through a null input, which the content provider
			// maps to no rows, so older rows do not remain visible.
			if (pickList.size() == 0 ) {
				MessageDialog.openInformation(getShell(), TITLE, "검색된 내용이 없습니다.");
				gridTableViewer.setInput(null);
				return;
			}
			gridTableViewer.setInput(pickList);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads the session's company list into the combo, in the order the list returns, passing each
	 * name, code and display sequence. Index 1 is then preselected; index 0 is the placeholder
	 * item set in the constructor. Exceptions are printed and leave the combo as filled so far.
	 */
	private void setBrandNameCheck() {

		try {
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			for (BrandsDto list : contents) {
				bcb_brands.add(list.getBrandnm(),list.getBrandcd(),list.getDspseq());	
			}
			
			// 콤보박스 기본 선택 후 해당 화주사의 창고 목록을 세션에 설정함.
			bcb_brands.selectIdex(1);
			int brandcd = bcb_brands.getSelectionValue();
			// Stores the selected company's warehouses in the session through YDMASessonUtil so
			// that other screens can read them.
			YDMASessonUtil.setWarecodelist(WarehouseDao.get().getWaresByAll(brandcd));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Values go straight to the SWT widget, so month must be zero-based (0 = January).
	 */
	public void setUploadDate(int year,int month, int day){
		dt_suppdt.setYear(year);
		dt_suppdt.setMonth(month);
		dt_suppdt.setDay(day);
	}
	
	/**
	 * seq is an index into the items "1" to "5", so setUploadSeq(0) selects batch "1".
	 */
	public void setUploadSeq(int seq){
		cb_suppseq.select(seq);
	}


	
	/**
	 * Shared by both viewers; anything other than an array or a collection yields no rows instead
	 * of failing.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider  {

		@Override
		public Object[] getElements(Object inputElement) {
			if(inputElement instanceof Object[]){
				return (Object[])inputElement;
			}
			else if(inputElement instanceof Collection){
				return ((Collection<?>)inputElement).toArray();
			}
			else  return new Object[]{};
		}

	}

	/*
	 * 상단 그리드 Lable Provider 정의하기
	 */
	class MyLableProvider extends LabelProvider implements
			ITableLabelProvider, ITableColorProvider {

		/**
		 * Maps column indexes to PickupDto getters in the same order as column_name; indexes 0–2
		 * fill the zero-width columns.
		 */
		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value="";
			PickupDto dto = (PickupDto) element;
			switch (columnIndex) {
			case 0:
				value = dto.getBrandcd();
				break;
			case 1:
				value = dto.getSuppdt();
				break;
			case 2:
				value = dto.getSuppseq();
				break;
				
			case 3:
				value = dto.getSeq();
				break;
			case 4:
				value = dto.getExpnm();
				break;
			case 5:
				value = dto.getInvono();
				break;
			case 6:
				value = dto.getOrddt();
				break;
			case 7:
				value = dto.getOrdseq();
				break;
			case 8:
				value = dto.getOrdhseq();
				break;
			case 9:
				value = dto.getRcvnam();
				break;
			case 10:
				value = dto.getPstno();
				break;
			case 11:
				value = dto.getAddr();
				break;
			case 12:
				value = dto.getProdcd();
				break;
			case 13:
				value = dto.getExpprodnm();
				break;
			case 14:
				value = dto.getQty();
				break;
			case 15:
				value = dto.getPicqty();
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
	
	/**
	 * Lower-grid labels; which product code and name appear depends on the row's set level.
	 */
	class MyLableProvider1 extends LabelProvider implements
			ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			PickupDto dto = (PickupDto) element;
			new ProductMstDao();
			String value="";
			switch (columnIndex) {
			case 0:
				value = dto.getBrandcd();
				break;
			case 1:
				value = dto.getSuppdt();
				break;
			case 2:
				value = dto.getSuppseq();
				break;
			case 3:
				value = dto.getSeq();
				break;
			case 4:
				value = dto.getNecseq();
				break;
			case 5:
				value = dto.getAddseq();
				break;
			case 6:
				value = dto.getProdcdm();
				break;
			case 7:
				// Set level 3 shows prodcdm in column 7 and prodcd/prodnm in columns 9–10. Set
				// level 2 shows prodcd in column 7 and prodnm in column 8. Any other level shows
				// only prodcd in column 7, leaving columns 8–10 empty.
				value = (dto.getSetlevel() == 3)?dto.getProdcdm():dto.getProdcd();
				break;
			case 8:
				value = (dto.getSetlevel() == 2)?dto.getProdnm():"";
				break;
			case 9:
				value = (dto.getSetlevel() == 3)?dto.getProdcd():"";
				break;
			case 10:
				value = (dto.getSetlevel() == 3)?dto.getProdnm():"";
				break;
			case 11:
				value = dto.getWarecd();
				break;
			case 12:
				value = dto.getNeccd1();
				break;
			case 13:
				value = dto.getNeccd2();
				break;
			case 14:
				value = dto.getNeccd3();
				break;
			case 15:
				value = dto.getQty();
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
