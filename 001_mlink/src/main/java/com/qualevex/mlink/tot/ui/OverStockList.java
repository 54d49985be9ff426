/*
 * Builds an SWT screen that lists overstocked products for one chosen company as of a chosen date,
 * with a totals strip under the list and an Excel export. A search reads the company from the
 * brand combo and the date from the DateTime widget. It fetches rows from HousingDao as lists of
 * strings and cuts decimal values from position 4 onward down to whole numbers. It then shows the
 * rows in the master grid and sums positions 4 to 12 into the column headers of the totals strip.
 * A Swing progress window is shown during the search, and export writes whatever rows are
 * currently the master grid's input, so a search must run before a save.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.HousingDao;
import com.qualevex.mlink.tot.data.dao.SummeryDto;
import com.qualevex.mlink.tot.data.dao.WarehouseDto;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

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
 * A Composite holding three panes stacked in a vertical SashForm: the master grid, the totals
 * strip, and a third grid for SummeryDto rows whose pane weight is set to zero.
 */
public class OverStockList extends Composite {

	/**
	 * TITLE is the caption of every message dialog opened by this screen.
	 */
	public static String ID = "com.qualevex.mlink.tot.command.OverStockList.ID"; 
	public static String TITLE = "과다재고";
	/**
	 * Each entry is {header text, pixel width}, and its position is the column index used by the
	 * label provider, the totals methods and the Excel export, so every row list from the DAO must
	 * follow these thirteen positions. By their headers, columns 4 to 8 are 120-day sales and
	 * their 20, 40 and 60 day multiples, 9 is current stock, and 10 to 12 are stock above 20, 40
	 * and 60 days' worth.
	 */
	String[][] column_name_mst = {
			{"No.", "65"},
			{"상품코드", "110"},
			{"상품명", "300"},
			{"등록일시", "150" },
			{"120일판매량", "130" },
			{"120일평균1일판매량", "150" },
			{"120일평균1일판매량*20일", "170" },
			{"120일평균1일판매량*40일", "170" },
			{"120일평균1일판매량*60일", "170" },
			{"현재고량", "100" },
			{"현재고량-20일치초과", "150" },
			{"현재고량-40일치초과", "150" },
			{"현재고량-60일치초과", "150" }
	};

	PeriodStockDetailDialog idd;
	/**
	 * Index of the master-grid row last selected, written by the selection listener; it stays -1
	 * until a selection happens.
	 */
	int selectedRowNoMst = -1;

	/**
	 * 합계 
	 */
	 public int qty;
	 /**
	  * Together with qty above, these hold the column totals from the last search, matching master
	  * columns 4 to 12 in the order qty, a, b, c, d, wareQty, qtySubB, qtySubC, qtySubD; all are
	  * zero until a search runs.
	  */
	 public int a;
	 public int b;
	 public int c;
	 public int d;
	 public int wareQty;
	 public int qtySubB;
	 public int qtySubC;
	 public int qtySubD;
	 List<WarehouseDto> warehouseList;
	
	GridTableViewer tableViewer_mst;
	Grid table_prodmst;
	
	Text txt_count;
	private DateTime selectedDate;
	
	/**
	 * Viewer of the totals strip; the totals are written into its column headers rather than into
	 * rows.
	 */
	GridTableViewer tableViewer2;
	Grid table2;
	/**
	 * Header columns of the totals strip, each as wide as the master column it totals, so every
	 * sum sits directly under its column.
	 */
	GridColumn tableViewerColumn_qty;
	GridColumn tableViewerColumn_A;
	GridColumn tableViewerColumn_B;
	GridColumn tableViewerColumn_C;
	GridColumn tableViewerColumn_D;
	GridColumn tableViewerColumn_wareQty;
	GridColumn tableViewerColumn_qtySubB;
	GridColumn tableViewerColumn_qtySubC;
	GridColumn tableViewerColumn_qtySubD;
	
	private String img_path = "";
	private Combo cb_brands;
	
	private BrandCombo bcb_brands;
	private Label lbl_start_date;
	private Composite composite_5;
	private Label lbl_end_date;
	private Composite composite_6;

	/** 
	 * 화면 구성 및 생성
	 * @param parent
	 * @param style
	 */
	public OverStockList(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));
		
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		
		Composite composite_1 = new Composite(composite, SWT.NONE);
		// Null layout: every control in this header bar is placed by absolute setBounds
		// coordinates, so moving one control means moving its neighbours by hand.
		composite_1.setLayout(null);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		lblNewLabel_1 = new Label(composite_1, SWT.NONE);
		lblNewLabel_1.setBounds(5, 9, 68, 15);
		lblNewLabel_1.setText("화주사(회사)");

		cb_brands = new Combo(composite_1, SWT.NONE);
		cb_brands.setBounds(78, 5, 75, 23);
		cb_brands.setItems(new String[] {"회사선택"});
		cb_brands.select(0);
		
		// BrandCombo wraps cb_brands; setBrandNameCheck fills it, and later code reads the chosen
		// brand code through getSelectionValue, treating -1 as no company chosen.
		bcb_brands = new BrandCombo(cb_brands);
		
		Label label = new Label(composite_1, SWT.NONE);
		label.setBounds(5, 43, 52, 15);
		label.setText("조회 날짜");
		
		// The date picked here becomes the query string through YDMATimeUtil.getClaimmDate when a
		// search runs.
		selectedDate = new DateTime(composite_1, SWT.BORDER);
		selectedDate.setBounds(78, 38, 88, 24);
		
		Label label_1 = new Label(composite_1, SWT.NONE);
		label_1.setBounds(171, 43, 4, 15);
		label_1.setText(" ");
		
		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		lblNewLabel.setBounds(277, 43, 14, 15);
		lblNewLabel.setAlignment(SWT.CENTER);
		lblNewLabel.setText("~");
		
		
		Button btn_search = new Button(composite_1, SWT.NONE);
		btn_search.setBounds(399, 35, 33, 31);
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				SearchOverStock();
			}
		});
		
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		
		Button btn_excell = new Button(composite_1, SWT.NONE);
		btn_excell.setBounds(437, 35, 88, 30);
		btn_excell.setText("엑셀저장");
		btn_excell.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveAsExcel();
			}
		});
		btn_excell.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		
		// Bordered boxes showing the start and end of the queried range; setDate fills them after
		// each search, and the Excel export copies their text into its first row.
		composite_5 = new Composite(composite_1, SWT.BORDER);
		composite_5.setBounds(177, 38, 100, 24);
		
		lbl_start_date = new Label(composite_5, SWT.NONE);
		lbl_start_date.setLocation(3, 4);
		lbl_start_date.setSize(90, 15);
		lbl_start_date.setText("");
		
		composite_6 = new Composite(composite_1, SWT.BORDER);
		composite_6.setBounds(291, 38, 102, 24);
		
		lbl_end_date = new Label(composite_6, SWT.NONE);
		lbl_end_date.setLocation(5, 4);
		lbl_end_date.setSize(88, 15);
		lbl_end_date.setText("");
		
		// The vertical sash holds, top to bottom, the master grid, the totals strip and the
		// SummeryDto grid, in the order they are created below.
		sashForm = new SashForm(composite, SWT.VERTICAL);
		sashForm.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true, 1, 1));
		
		Composite composite_2 = new Composite(sashForm, SWT.NONE);
		composite_2.setLayout(new GridLayout(1, false));
		composite_2.setBounds(0, 0, 64, 64);
		
		tableViewer_mst = new GridTableViewer(composite_2, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		tableViewer_mst.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// Only stores the grid's selection index; nothing else on the screen changes on
				// selection.
				selectedRowNoMst = table_prodmst.getSelectionIndex();
			}
		});
		table_prodmst = tableViewer_mst.getGrid();
		table_prodmst.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table_prodmst.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table_prodmst.setItemHeight(30);
		table_prodmst.setLinesVisible(true);
		table_prodmst.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table_prodmst.setHeaderVisible(true);
		
		// Header renderer for the totals strip, only applied to its first column, which carries
		// the 합계 label.
		MyColumnHeaderRenderer myHeaderRender2 = new MyColumnHeaderRenderer();
		myHeaderRender2.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender2.setFGC(SWT.COLOR_WHITE);
		
		
		// 합계 
		Composite composite_sub = new Composite(sashForm, SWT.BORDER);
		GridLayout gl_composite_sub = new GridLayout(2, false);
		gl_composite_sub.verticalSpacing = 0;
		gl_composite_sub.marginWidth = 0;
		gl_composite_sub.marginHeight = 0;
		gl_composite_sub.horizontalSpacing = 0;
		composite_sub.setLayout(gl_composite_sub);
		
		tableViewer2 = new GridTableViewer(composite_sub, SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		table2 = tableViewer2.getGrid();
		table2.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 3));
		table2.setLinesVisible(true);
		
		table2.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table2.setHeaderVisible(true);
		
		GridColumn tableViewerColumn_x_1 = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_x_1.setHeaderRenderer(myHeaderRender2);
		// Width is the sum of master columns 0 to 3, 65 + 110 + 300 + 150 = 625 pixels, so the
		// label spans those four columns and the total columns start exactly where master column 4
		// starts.
		tableViewerColumn_x_1.setWidth(Integer.parseInt(column_name_mst[0][1])+Integer.parseInt(column_name_mst[1][1])+Integer.parseInt(column_name_mst[2][1])+Integer.parseInt(column_name_mst[3][1]));
		tableViewerColumn_x_1.setText("합계");
		
		tableViewerColumn_qty = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_qty.setWidth(Integer.parseInt(column_name_mst[4][1]));
		// No search has run yet, so the total fields are 0 and these first header texts read "0.0"
		// from Double.toString or "0" from Integer.toString; updateColumnGirdHeader later replaces
		// them with integer text.
		tableViewerColumn_qty.setText(Double.toString(b));
		
		tableViewerColumn_A = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_A.setWidth(Integer.parseInt(column_name_mst[5][1]));
		tableViewerColumn_A.setText(Double.toString(b));
		
		tableViewerColumn_B = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_B.setWidth(Integer.parseInt(column_name_mst[6][1]));
		tableViewerColumn_B.setText(Double.toString(b));
		
		tableViewerColumn_C = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_C.setWidth(Integer.parseInt(column_name_mst[7][1]));
		tableViewerColumn_C.setText(Double.toString(c));
		
		tableViewerColumn_D = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_D.setWidth(Integer.parseInt(column_name_mst[8][1]));
		tableViewerColumn_D.setText(Double.toString(d));
		
		tableViewerColumn_wareQty = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_wareQty.setWidth(Integer.parseInt(column_name_mst[9][1]));
		tableViewerColumn_wareQty.setText(Integer.toString(wareQty));
		
		tableViewerColumn_qtySubB = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_qtySubB.setWidth(Integer.parseInt(column_name_mst[10][1]));
		tableViewerColumn_qtySubB.setText("");		
		
		tableViewerColumn_qtySubC = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_qtySubC.setWidth(Integer.parseInt(column_name_mst[11][1]));
		tableViewerColumn_qtySubC.setText(Double.toString(qtySubC));
		
		tableViewerColumn_qtySubD = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_qtySubD.setWidth(Integer.parseInt(column_name_mst[12][1]));
		tableViewerColumn_qtySubD.setText(Double.toString(qtySubD));
		
		
		// Filler labels take the second column of the two-column layout, beside the totals grid,
		// which spans three rows.
		Label label_sub_space = new Label(composite_sub, SWT.NONE);
		
		Label label_sub_space2 = new Label(composite_sub, SWT.NONE);
		
		Label label_sub_space3 = new Label(composite_sub, SWT.NONE);
		
		composite_4 = new Composite(sashForm, SWT.NONE);
		composite_4.setLayout(new GridLayout(1, false));
		
		// Third pane, rendered by MyLableProvider1 from SummeryDto elements; the sash weights set
		// below give it no height.
		gridTableViewer = new GridTableViewer(composite_4, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		grid = gridTableViewer.getGrid();
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);
		grid.setLinesVisible(true);
		
		tableViewer_mst.setContentProvider(new MyContentProvider());
		tableViewer_mst.setLabelProvider(new MyLableProvider());

		// Weights 96, 4 and 0 give the master grid nearly all the height, give the totals strip a
		// thin band and hide the third pane; SearchOverStock applies the same weights again.
		sashForm.setWeights(new int[] {96, 4, 0});
		
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
	
		for (int i = 0; i < column_name_mst.length; i++) {
			String[] column = column_name_mst[i];
			
			GridColumn tableViewerColumn_x = new GridColumn(table_prodmst, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			
			// No. and every quantity column are centred, while code, name and registration time
			// are left aligned, so numbers line up in the middle of each cell.
			if(i==0 || i==4 || i==5 || i==6 || i==7 || i==8 || i==9 || i==10 || i==11 || i==12) { // 중앙정렬
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.CENTER);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}else if(i==1 || i==2 || i==3) { // 좌측정렬
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}else { // 우측정렬
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.RIGHT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		
		
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider1());

		// Runs last, after bcb_brands exists, so the company list is loaded as soon as the screen
		// is built.
		setBrandNameCheck();

	}
	
	private void setDate(String date) {
        // The start of the range is text fetched from HousingDao.getOverStockListDate for the
        // query date, while the end is the query date itself reformatted from yyyyMMdd to
        // yyyy-MM-dd. Any exception is only printed, and because both labels are set after the
        // parse, a failure leaves both showing their previous text.
        HousingDao dao = new HousingDao();

		try {
			String start_date = dao.getOverStockListDate(date);
			SimpleDateFormat sdfOriginal = new SimpleDateFormat("yyyyMMdd");
			SimpleDateFormat sdfTarget = new SimpleDateFormat("yyyy-MM-dd");

			String end_date = sdfTarget.format(sdfOriginal.parse(date));
 
			lbl_start_date.setText(start_date);
			lbl_end_date.setText(end_date);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/** 
	 * 화면에 보여줄 회사명 입력
	 */
	private void setBrandNameCheck() {
		try {
			// Adds one combo entry per brand in the session's brand list, carrying name, code and
			// display order; any failure is only printed, and the combo keeps what it had.
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			for(BrandsDto list : contents) {
				bcb_brands.add(list.getBrandnm(), list.getBrandcd(), list.getDspseq());
			}
			// Selects the entry at index 1 after all brands are added, so a company is chosen when
			// the screen opens; which brand that index holds is decided by BrandCombo.
			bcb_brands.selectIdex(1);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	 
	int Excelcount = 0;
	/**
	 * Swing objects for the progress window; SearchOverStock builds a fresh frame on every search,
	 * and MyLableProvider hides it while master rows are painted.
	 */
	JFrame frame;
	JProgressBar bar;
	Container container;
	Toolkit tk;
	Dimension screen;
	private Composite composite_3;
	private Label lblNewLabel_1;
	private Combo combo;
	private SashForm sashForm;
	private Composite composite_4;
	private Grid grid;
	private GridTableViewer gridTableViewer;


	private void SearchOverStock() { 
		// Restores the default pane sizes in case the user dragged the sash.
		sashForm.setWeights(new int[] {96, 4, 0});
		
		int brandcd = bcb_brands.getSelectionValue();
		// -1 from the brand combo means no company is chosen, so the search stops before any
		// window opens or any query runs.
		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), 
					TITLE, "특정 화주(회사)를 선택 후 수행해 주세요!");
			return;
		}

		// Counter of processed rows, starting at 0 on every search and driving the progress bar.
		int Excelcount = 0;
		frame = new JFrame("과다재고 수집 중입니다.");
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		bar = new JProgressBar();
		container = frame.getContentPane();
		container.add(bar, BorderLayout.CENTER);
		frame.setSize(570, 80);
		tk = Toolkit.getDefaultToolkit();
		screen = tk.getScreenSize();
		// Centres the 570 by 80 window on screen: half the width is 285 and half the height is 40.
		frame.setLocation(screen.width / 2 - 285, screen.height / 2 - 40);
		frame.setVisible(true);
		

		try {
			 
			String date = YDMATimeUtil.getClaimmDate(selectedDate);
			setDate(date);
			HousingDao dao = new HousingDao();
			// Each inner list is one product row of strings, ordered like column_name_mst.
			List<List<String>> contents  = dao.getOverStockList(date);	
			
			for (int i = 0; i < contents.size(); i++) {
				Excelcount += 1;
				// For n rows the bar gets maximum n and values 1 to n-1, and on the last row
				// (counter equal to n) the window is hidden instead; with 3 rows the bar shows 1
				// and then 2, then hides.
				if (contents.size() != Excelcount) {
					bar.setMaximum(contents.size()); // JProgressBar의 최대값을 설정하는 부분
					bar.setValue(Excelcount); // JprogressBar의 값을 변화시키는 부분
					bar.setStringPainted(true); // 진행률 문자열 표시
					frame.setVisible(true);
				} else
					frame.setVisible(false);
 

				if (i < contents.size()) {
					List<String> innerList = contents.get(i);
					for (int j = 0; j < innerList.size(); j++) {

						// Only positions 4 and up hold quantities. A value that passes isNumeric,
						// such as "37.0", is replaced in place by "37" so the later
						// Integer.parseInt sums can read it, while code, name and time fields are
						// left untouched.
						if (j >= 4) {
							String originalValue = innerList.get(j);

							if (isNumeric(originalValue)) {
								innerList.set(j, convertToDigits(originalValue));
							}
						}
					}
				}
			}
			// Hidden here as well, because an empty result never reaches the hiding branch inside
			// the loop.
			frame.setVisible(false);
			// Clears the viewer before handing it the new list, then refresh redraws every row
			// from the new input.
			tableViewer_mst.setInput(null);
			tableViewer_mst.setInput(contents);
			tableViewer_mst.refresh();
			
			 
			// Totals are summed from the already cut-down strings, and a non-numeric value at
			// positions 4 to 12 makes Integer.parseInt throw NumberFormatException, which the
			// catch below reports in a dialog.
			qty = getSumOfQtyStock(contents);
			a = getSumOfAStock(contents);
			b = getSumOfBStock(contents);
			c = getSumOfCStock(contents);
			d = getSumOfDStock(contents);
			wareQty = getSumOfwarehouseStock(contents);
			qtySubB = getSumOfqtySubBStock(contents);
			qtySubC = getSumOfqtySubCStock(contents);
			qtySubD = getSumOfqtySubDStock(contents);
			

			// Pushes the freshly stored totals into the strip's headers before that viewer is
			// refreshed.
			updateColumnGirdHeader(qty, a, b, c, d, wareQty, qtySubB, qtySubC, qtySubD);
			tableViewer2.refresh(); 	
			
			if (contents == null) {
				MessageDialog.openInformation(getShell(), 
						TITLE, "조건에 맞는  상품이 없습니다.");
			}
			
		} catch (Exception e) {
			// On any failure the progress window is hidden first, so it does not stay open behind
			// the message dialog.
			frame.setVisible(false);
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), 
					TITLE, e.getMessage());
		}

		
	}


	/**
	 * 합계 - qty
	 * @param contents
	 * @return
	 */
	public int getSumOfQtyStock(List<List<String>> contents) {
		// Adds Integer.parseInt of position 4 over all rows; rows holding "10" and "25" give 35.
		// An empty list gives 0, text that is not a plain integer throws NumberFormatException to
		// the caller, and the int total wraps past Integer.MAX_VALUE.
		int sumOfQtyStock = 0;
		
		for (List<String> list : contents) {
			sumOfQtyStock += Integer.parseInt(list.get(4));
		}
		return sumOfQtyStock;
	}
	/**
	 * 합계 - A
	 * @param contents
	 * @return
	 */
	public int getSumOfAStock(List<List<String>> contents) {
		// Same summation as getSumOfQtyStock, over position 5.
		int sumAStock = 0;
		
		for (List<String> list : contents) {
			sumAStock += Integer.parseInt(list.get(5));
		}
		return sumAStock;
	}
	/**
	 * 합계 - B
	 * @param contents
	 * @return
	 */
	public int getSumOfBStock(List<List<String>> contents) {
		// Same summation, over position 6.
		int sumBStock = 0;
		
		for (List<String> list : contents) {
			sumBStock += Integer.parseInt(list.get(6));
		}
		return sumBStock;
	}
	/**
	 * 합계 - C
	 * @param contents
	 * @return
	 */
	public int getSumOfCStock(List<List<String>> contents) {
		// Same summation, over position 7.
		int sumBStock = 0;
		
		for (List<String> list : contents) {
			sumBStock += Integer.parseInt(list.get(7));
		}
		return sumBStock;
	}
	/**
	 * 합계 - D
	 * @param contents
	 * @return
	 */
	public int getSumOfDStock(List<List<String>> contents) {
		// Same summation, over position 8.
		int sumDStock = 0;
		
		for (List<String> list : contents) {
			sumDStock += Integer.parseInt(list.get(8));
		}
		return sumDStock;
	}

	/**
	 * 합계 - wareQty
	 * @param contents
	 * @return
	 */
	public int getSumOfwarehouseStock(List<List<String>> contents) {
		// Same summation, over position 9, the current stock column.
		int sumwarehouseStock = 0;
		
		for (List<String> list : contents) {
			sumwarehouseStock += Integer.parseInt(list.get(9));
		}
		return sumwarehouseStock;
	}

	/**
	 * 합계 - qtySubB
	 * @param contents
	 * @return
	 */

	public int getSumOfqtySubBStock(List<List<String>> contents) {
		// Same summation, over position 10.
		int sumqtySubBStock = 0;
		
		for (List<String> list : contents) {
			sumqtySubBStock += Integer.parseInt(list.get(10));
		}
		return sumqtySubBStock;
	}
	/**
	 * 합계 - qtySubC
	 * @param contents
	 * @return
	 */
	
	public int getSumOfqtySubCStock(List<List<String>> contents) {
		// Same summation, over position 11.
		int sumqtySubCStock = 0;
		
		for (List<String> list : contents) {
			sumqtySubCStock += Integer.parseInt(list.get(11));
		}
		return sumqtySubCStock;
	}
	 
	/**
	 * 합계 - qtySubD
	 * @param contents
	 * @return
	 */

	public int getSumOfqtySubDStock(List<List<String>> contents) {
		// Same summation, over position 12, the last column.
		int sumqtySubDStock = 0;
		
		for (List<String> list : contents) {
			sumqtySubDStock += Integer.parseInt(list.get(12));
		}
		return sumqtySubDStock;
	}
	

	/**
 * 합계 그리드 header - qty, A, B, C, D, wareQty, qtySubB, qtySubC, qtySubD
 * @param qty
 * @param a
 * @param b
 * @param c
 * @param d
 * @param wareQty
 * @param qtySubB
 * @param qtySubC
 * @param qtySubD
 */
	public void updateColumnGirdHeader(int qty, int a, int b, int c, int d, int wareQty, int qtySubB, int qtySubC, int qtySubD) { 
		// Writes each total as integer text into the matching header of the totals strip; the
		// caller refreshes tableViewer2 afterwards.
		tableViewerColumn_qty.setText(Integer.toString(qty));
		tableViewerColumn_A.setText(Integer.toString(a));
		tableViewerColumn_B.setText(Integer.toString(b));
		tableViewerColumn_C.setText(Integer.toString(c));
		tableViewerColumn_D.setText(Integer.toString(d));
		tableViewerColumn_wareQty.setText(Integer.toString(wareQty)); 
		tableViewerColumn_qtySubB.setText(Integer.toString(qtySubB)); 
		tableViewerColumn_qtySubC.setText(Integer.toString(qtySubC)); 
		tableViewerColumn_qtySubD.setText(Integer.toString(qtySubD)); 
	}
	
	/** 
	 * 엑셀파일로 저장
	 */
	private void saveAsExcel() {
		// Export works from the master grid's current input, so it stops when no search has
		// produced rows; the cast expects the List set by SearchOverStock.
		if (tableViewer_mst.getInput() == null || ((List<List<String>>)tableViewer_mst.getInput()).size() == 0) {
			MessageDialog.openInformation(getShell(), 
					TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
			return;
		}
		// The chosen company is checked again, since the user may have changed the combo after
		// searching.
		if (bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), 
					TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		FileDialog fileSelectionDialog = 
				MyDataManagerFactory.createExcelFileSaveDialog();
		// open returns null when the user cancels, and then nothing is written.
		String fileSavePath = fileSelectionDialog.open();
		if (fileSavePath == null) {
			return;
		}
		
		try {
			// Errors while building or writing the file, such as a path that cannot be opened, are
			// shown in an error dialog.
			printOverStockList(fileSavePath);
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), 
					TITLE, e.getMessage());
		}

	}

	/*
	 * 엑셀 파일로 저장
	 * @param fileSavePath
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings("deprecation")
	private int printOverStockList(String fileSavePath) throws Exception {
		// Rows come from the grid input, so the file holds exactly what the grid last showed,
		// including the cut-down numbers.
		List<List<String>> sheetContents = (List<List<String>>)tableViewer_mst.getInput();		
		String newfile = fileSavePath;
		
		// 서식만들기
		XSSFWorkbook workbook = new XSSFWorkbook();
		XSSFColor color_fail = new XSSFColor();
		color_fail.setIndexed(IndexedColors.RED.getIndex());
		XSSFColor color_pass = new XSSFColor();
		color_pass.setIndexed(IndexedColors.BLUE.getIndex());
		XSSFColor color_normal = new XSSFColor();
		color_normal.setIndexed(IndexedColors.WHITE.getIndex());

		// 1. 왼쪽 정렬
		XSSFCellStyle cs_left = workbook.createCellStyle();
		// All three styles share a solid white fill and differ only in horizontal alignment.
		cs_left.setAlignment(CellStyle.ALIGN_LEFT);
		cs_left.setFillForegroundColor(color_normal);
		cs_left.setFillPattern(CellStyle.SOLID_FOREGROUND);

		// 2. 오른쪽 정렬
		XSSFCellStyle cs_right = workbook.createCellStyle();
		cs_right.setAlignment(CellStyle.ALIGN_RIGHT);
		cs_right.setFillForegroundColor(color_normal);
		cs_right.setFillPattern(CellStyle.SOLID_FOREGROUND);

		// 3. 가운데 정렬
		XSSFCellStyle cs_center = workbook.createCellStyle();
		cs_center.setAlignment(CellStyle.ALIGN_CENTER);
		cs_center.setFillForegroundColor(color_normal);
		cs_center.setFillPattern(CellStyle.SOLID_FOREGROUND);

		Sheet sheet = workbook.createSheet("과다재고");
		if (sheet == null)
			return -1;

		// Row 0 holds the range text built from the two date labels, row 1 the headers, and data
		// starts at row 2.
		Row row_date = sheet.createRow(0);
		Cell cell_date = row_date.createCell(0);
		cell_date.setCellValue("조회 날짜 : " + lbl_start_date.getText() + " ~ " + lbl_end_date.getText());
		

		
		Row row_head = sheet.createRow(1);
		for (int i = 0; i < column_name_mst.length; i++) {
			Cell cell = row_head.createCell(i);
			
			cell.setCellValue(column_name_mst[i][0]);
			
			// POI measures column width in 1/256 of a character, so a 110-pixel column becomes 110
			// * 10 * 3 = 3300 units, about 12.9 characters.
			sheet.setColumnWidth(i, Integer.parseInt(column_name_mst[i][1])*10*3);
			
			cell.setCellStyle(cs_center);
		}

		// 리스트 정렬 (상품코드, 상품명은 왼쪽, 나머지는 가운데)
		int rowIdx = 2;
		for (List<String> rowContents : sheetContents) {
			Row row = sheet.createRow(rowIdx);
			for (int i = 0; i < column_name_mst.length; i++) {
				Cell cell = row.createCell(i);
				// Every row must hold at least thirteen values; a shorter row throws
				// IndexOutOfBoundsException, which saveAsExcel shows as an error.
				String value = rowContents.get(i);
				cell.setCellValue(value);
				
				// Only product code and name are left aligned, while the grid also left-aligns
				// column 3; all other cells, numbers included, are centred text.
				if(i==1 || i==2) {
					cell.setCellStyle(cs_left);
				}else {
					cell.setCellStyle(cs_center);
				}
			}
			rowIdx++;
		}
		
		YDMATimeUtil.getClaimmDate(selectedDate);
		
		// The workbook is written to the chosen path, replacing any file already there, and the
		// stream is closed afterwards.
		FileOutputStream fileOut = new FileOutputStream(newfile);
		workbook.write(fileOut);
		fileOut.close();
		
		YDMAStringUtil.Print(newfile + " 과다재고 생성 종료");
		MessageDialog.openInformation(getShell(), TITLE,
				"과다재고를 엑셀파일로 저장하였습니다.\n"+ fileSavePath);
		
		return 0;
	}

	// 리스트 프로바이더
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider  {
		/**
		 * Arrays pass through as they are, collections become arrays, and any other input, null
		 * included, gives an empty array, so setInput(null) shows an empty grid.
		 */
		public Object[] getElements(Object inputElement) {
			if(inputElement instanceof Object[]) {
				return (Object[])inputElement;
			}
			if(inputElement instanceof Collection) {
				return ((Collection<?>)inputElement).toArray();
			}
			return new Object[0];
		}		
	}	

	// 라벨 프로바이더
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		/**
		 * Each element is one row list, and the column index is used directly as the list index,
		 * so the grid shows the row's strings as they are.
		 */
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			List<String> rowContent = (List<String>)element;
			value = rowContent.get(columnIndex);
			return value;

		}

		 
		public Image getColumnImage(Object element, int columnIndex) {
			// 컬럼별 이미지를 반환함.
			return null;
		}
	
		@Override
		public Color getBackground(Object element, int columnIndex) {
			// Hides the progress window whenever a master cell asks for its background, so the
			// window closes once rows are drawn; this depends on a search having created frame,
			// which is also the only place input is set.
			Color bgColor = null;
			// 행이 그려지면 진행창을 닫음
			frame.setVisible(false);
			// null(기본색)
			return bgColor;
		}
		
		@Override
		public Color getForeground(Object element, int columnIndex) {
			// null(기본색)
			return null;
		}
	}
	
	/**
	 * @comment 형식 변환 1000.0 > 1000 (소수점 이하 버림)
	 */
	
	public String convertToDigits(String number) {
        // Keeps the text before the first dot without rounding: "1000.0" gives "1000", "12.9"
        // gives "12" and "-3.5" gives "-3"; text with no dot comes back unchanged.
        if (number.contains(".")) {
            int dotIndex = number.indexOf(".");
            String integerPart = number.substring(0, dotIndex);
            return integerPart;
        } else {
            return number;
        }
    }
	
	  public static boolean isNumeric(String str) {
	        // Accepts an optional minus sign, digits, and optionally a dot followed by digits:
	        // "42", "-7" and "3.25" match, while "", "1,000", ".5" and "5." do not and are left as
	        // they are.
	        return Pattern.compile("-?\\d+(\\.\\d+)?").matcher(str).matches();
	    }
	 
	// 라벨 프로바이더
	class MyLableProvider1 extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		public String getColumnText(Object element, int columnIndex) {
			// 컬럼별 텍스트값을 변환해서 반환함.
			SummeryDto dto = (SummeryDto)element;
			String value = "";
			// Maps grid columns 0 to 10 onto SummeryDto fields; any other index gives an empty
			// cell.
			switch(columnIndex) {
			case 0:
				value = dto.getBrandcd();
				break;
			case 1:
				value = dto.getProdcd(); 
				break;
			case 2:
				value = dto.getWarenm();
				break;
			case 3:
				value = dto.getNeccd1();
				break;
			case 4:
				value = dto.getNeccd2();
				break;
			case 5:
				value = dto.getNeccd3();
				break;
			case 6:
				// Quantity columns 6 to 9 show "0" in place of an empty string, so blank
				// quantities never render as empty cells.
				value = dto.getBaseqty().equals("")? "0" : dto.getBaseqty();
				break;
			case 7:
				value = dto.getBef_receiveqty().equals("")? "0" : dto.getBef_receiveqty();
				break;
			case 8:
				value = dto.getReceiveqty().equals("")? "0" : dto.getReceiveqty();
				break;
			case 9:
				value = dto.getSaleqty().equals("")? "0" :dto.getSaleqty();
				break;
			case 10:
				// Column 10 is derived as base + receive - sale, each read through
				// YDMAStringUtil.convertToInt; base 100, receive 20 and sale 30 show 90. The
				// previous-receive quantity shown in column 7 is not part of this balance.
				int base = YDMAStringUtil.convertToInt(dto.getBaseqty());
				int rece = YDMAStringUtil.convertToInt(dto.getReceiveqty());
				int sale = YDMAStringUtil.convertToInt(dto.getSaleqty());
				value = String.valueOf(base+rece-sale);				
				break;
			default:
				value = "";
			}
			return value;

		}

		 
		public Image getColumnImage(Object element, int columnIndex) {
			// 컬럼별 이미지를 반환함.
			return null;
		}
	
		@Override
		public Color getBackground(Object element, int columnIndex) {
			// No colour is set for this grid; returning null keeps the default background and,
			// unlike MyLableProvider, leaves the progress window alone.
			Color bgColor = null;
			// null(기본색)
			return bgColor;
		} 

		@Override
		public Color getForeground(Object element, int columnIndex) {
			// null(기본색)
			return null;
		}
	}
}
