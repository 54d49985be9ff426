/*
 * Shows a dialog for browsing sent KakaoTalk messages, with a header that shows the balance and
 * the used amount, date-range and keyword filters, a read-only detail pane, a main message grid
 * and a one-row summary grid that shows the summed charge. Searches run through getKakaoAllList,
 * which asks AlimTalkChargeDao for rows as lists of strings, sets them as the main grid's input
 * and writes the sum of each row's amount into the summary header. Selecting a row copies its
 * fields into the detail pane, and the Excel button writes the same grid input, plus a total row,
 * to a user-chosen .xlsx file. The grid input is the shared state, and all three readers index
 * each row list by the column_name order, so rows need at least eight entries. The balance figures
 * load once, while the dialog area is built.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.AlimTalkChargeDao;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;

import java.io.FileOutputStream;
import java.util.Collection;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class KakaoSendListDialog extends CommandDialog {
	
	public String TITLE = "카카오톡내역관리";
	
	/**
	 * Only one of the two openers is set, depending on which constructor ran; the other stays
	 * null.
	 */
	SendKakaoDialog opener;
	ShopSendKakaoDialog opener1;
	
	private Text txt_name;
	DateTime orddt;
	DateTime orddt1;
	ComboViewer comboViewer;
	Combo cb_selecter;
	Button btn_temp;

	GridTableViewer gridTableViewer;
	Grid grid;
	
	/**
	 * Pairs of header text and pixel width, kept as strings and parsed with Integer.parseInt
	 * wherever they are used. The first column has width 0, so the contract number is hidden in
	 * the grid but still travels in each row list for the detail pane and the export. Row lists
	 * are read by the same indices, so entry 7 must be the numeric amount.
	 */
	String [][] column_name ={{"계약번호","0"},{"No.","150"},{"수신번호","120"},{"내용","400"},{"보낸날짜","100"},{"보낸시간","100"},{"보낸유형","80"},{"금액","60"}};
	private Text txt_total;
	private Text txt_sendprice;
	private Label label_2;
	private Table table;
	/**
	 * Sum of the amount column for the last successful search; it stays 0 until a search runs, so
	 * the summary header first reads "0.0".
	 */
	public double total;
	GridTableViewer gridTableViewer_1;
	GridColumn gridColumn_1;
	private Text txt_seq;
	private Text txt_sendtel;
	private Text txt_type;
	private Text txt_senddt;
	private Text txt_sendtime;
	private Text txt_content;
	private Button btn_cancel;
	

	public KakaoSendListDialog(Shell parentShell, SendKakaoDialog opener) {
		super(parentShell);
		this.opener = opener;
	}
	
	public KakaoSendListDialog(Shell shell, ShopSendKakaoDialog opener) {
		super(shell);
		this.opener1 = opener;
	}
	

	@Override
	protected Control createDialogArea(Composite parent) {
		// The outer composite uses a GridLayout, but the inner composite uses absolute bounds, so
		// every control below is placed by pixel coordinates and will not reflow when the dialog
		// is resized.
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(null);
		GridData gd_composite = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_composite.widthHint = 883;
		composite.setLayoutData(gd_composite);
		
		Label lb_total = new Label(composite, SWT.NONE);
		lb_total.setBounds(5, 8, 80, 20);
		lb_total.setText("잔 액");
		
		txt_total = new Text(composite, SWT.BORDER | SWT.RIGHT | SWT.READ_ONLY | SWT.MULTI);
		txt_total.setBounds(90, 5, 113, 26);
		txt_total.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		txt_total.setEditable(false);
		
		Label label_1 = new Label(composite, SWT.NONE);
		label_1.setBounds(224, 8, 80, 20);
		label_1.setText("사용 금액");
		
		txt_sendprice = new Text(composite, SWT.BORDER | SWT.RIGHT | SWT.READ_ONLY | SWT.MULTI);
		txt_sendprice.setBounds(329, 5, 113, 26);
		txt_sendprice.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		txt_sendprice.setEditable(false);
		
		Label lb_space = new Label(composite, SWT.NONE);
		lb_space.setBounds(447, 8, 0, 20);
		lb_space.setText("");
		
		label_2 = new Label(composite, SWT.NONE);
		label_2.setBounds(5, 41, 80, 20);
		label_2.setText("일 자");
		
		orddt = new DateTime(composite, SWT.BORDER);
		orddt.setBounds(90, 37, 113, 28);
		
		Label label = new Label(composite, SWT.NONE);
		label.setBounds(208, 41, 11, 20);
		label.setText("~");
		
		orddt1 = new DateTime(composite, SWT.BORDER);
		orddt1.setBounds(224, 37, 100, 28);
		
		
		// Index 0 searches by recipient number and index 1 searches by content; getKakaoAllList
		// relies on this order when it decides which filter gets the typed text.
		comboViewer = new ComboViewer(composite, SWT.READ_ONLY);
		cb_selecter = comboViewer.getCombo();
		cb_selecter.setBounds(329, 37, 93, 28);
		cb_selecter.setItems(new String[] {"수신번호", "내용"});
		cb_selecter.select(0);
		txt_name = new Text(composite, SWT.BORDER);
		txt_name.setBounds(447, 36, 159, 31);

		Button btn_search = new Button(composite, SWT.CENTER);
		btn_search.setBounds(611, 36, 30, 31);
		btn_search.setToolTipText("검색");
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.whms.yd", "icons/N검색.png"));
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// An empty type string is passed for a filtered search, and "A" is passed for the
				// show-all button; the DAO gets the same dates and filters in both cases, and only
				// this flag differs.
				getKakaoAllList("");
			}
		});
		
		Button btn_allsearch = new Button(composite, SWT.NONE);
		btn_allsearch.setBounds(654, 36, 96, 30);
		btn_allsearch.setToolTipText("전체보기");
		btn_allsearch.setText("전체보기");
		btn_allsearch.setImage(ResourceManager.getPluginImage("com.qualevex.whms.yd", "icons/N카테고리.png"));
		btn_allsearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getKakaoAllList("A");
			}
		});
		
		btn_temp = new Button(composite, SWT.NONE);
		btn_temp.setBounds(755, 36, 87, 30);
		btn_temp.setText("템플릿목록");
		btn_temp.setImage(ResourceManager.getPluginImage("com.qualevex.whms.yd", "icons/N폴더만들기.png"));
		btn_temp.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getKakaoTemplateList();
			}
		});
		
		Button btn_excell = new Button(composite, SWT.NONE);
		btn_excell.setBounds(847, 36, 96, 30);
		btn_excell.setText("엑셀저장");
		btn_excell.setImage(ResourceManager.getPluginImage("com.qualevex.whms.yd", "icons/N엑셀저장.png"));
		btn_excell.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveToExcel();
			}
		});
		
		Composite composite_2 = new Composite(composite, SWT.BORDER);
		composite_2.setBounds(5, 72, 1025, 135);
		composite_2.setLayout(null);
		
		Label lblNewLabel = new Label(composite_2, SWT.NONE);
		lblNewLabel.setBounds(5, 7, 80, 20);
		lblNewLabel.setText("계약번호");
		
		Label lblNewLabel_1 = new Label(composite_2, SWT.NONE);
		lblNewLabel_1.setBounds(5, 47, 80, 20);
		lblNewLabel_1.setText("수신번호");
		
		Label lblNewLabel_2 = new Label(composite_2, SWT.NONE);
		lblNewLabel_2.setBounds(5, 92, 80, 20);
		lblNewLabel_2.setText("보낸유형");
		
		Label lblNewLabel_3 = new Label(composite_2, SWT.NONE);
		lblNewLabel_3.setBounds(275, 8, 80, 20);
		lblNewLabel_3.setText("보낸날짜");
		
		Label lblNewLabel_4 = new Label(composite_2, SWT.NONE);
		lblNewLabel_4.setBounds(275, 47, 80, 20);
		lblNewLabel_4.setText("보낸시간");
		
		Label lblNewLabel_5 = new Label(composite_2, SWT.NONE);
		lblNewLabel_5.setBounds(578, 8, 40, 20);
		lblNewLabel_5.setText("내 용");
		
		txt_seq = new Text(composite_2, SWT.BORDER);
		txt_seq.setEditable(false);
		txt_seq.setBounds(90, 5, 90, 26);
		
		txt_sendtel = new Text(composite_2, SWT.BORDER);
		txt_sendtel.setEditable(false);
		txt_sendtel.setBounds(90, 45, 120, 26);
		
		txt_type = new Text(composite_2, SWT.BORDER);
		txt_type.setEditable(false);
		txt_type.setBounds(90, 90, 120, 26);
		
		txt_senddt = new Text(composite_2, SWT.BORDER);
		txt_senddt.setEditable(false);
		txt_senddt.setBounds(360, 5, 120, 26);
		
		txt_sendtime = new Text(composite_2, SWT.BORDER);
		txt_sendtime.setEditable(false);
		txt_sendtime.setBounds(360, 45, 120, 26);
		
		// Only the content field scrolls and wraps across lines, because message bodies are the
		// one value long enough to need it.
		txt_content = new Text(composite_2, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI);
		txt_content.setEditable(false);
		txt_content.setBounds(624, 4, 392, 122);
		
		gridTableViewer = new GridTableViewer(composite, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		grid = gridTableViewer.getGrid();
		grid.setBounds(5, 212, 1025, 329);
		grid.setHeaderVisible(true);
		
		// Every selection change refreshes the detail pane from the grid input, so the pane always
		// mirrors the last selected row.
		grid.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openContentDetail();
			}
		});
		
		Composite composite_1 = new Composite(composite, SWT.BORDER);
		composite_1.setBounds(5, 546, 1025, 34);
		GridLayout gl_composite_1 = new GridLayout(1, false);
		gl_composite_1.verticalSpacing = 0;
		gl_composite_1.marginWidth = 0;
		gl_composite_1.marginHeight = 0;
		gl_composite_1.horizontalSpacing = 0;
		composite_1.setLayout(gl_composite_1);
		
		gridTableViewer_1 = new GridTableViewer(composite_1, SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI);
		Grid grid_1 = gridTableViewer_1.getGrid();
		grid_1.setLinesVisible(true);
		grid_1.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid_1.setHeaderVisible(true);
		grid_1.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		// The summary grid sits in a strip 34 pixels high beneath the main grid and is sized to
		// the same 1021-pixel inner width, so its columns line up under the main grid's columns.
		GridData gd_grid_1 = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 3);
		gd_grid_1.heightHint = 30;
		gd_grid_1.widthHint = 1021;
		grid_1.setLayoutData(gd_grid_1);
		
		GridColumn gridColumn = new GridColumn(grid_1, SWT.CENTER);
		// The first summary column spans the first six main columns: 0+150+120+400+100+100 gives
		// 870 pixels. The second column therefore starts where main column index 6 starts.
		gridColumn.setWidth(Integer.parseInt(column_name[0][1]) + Integer.parseInt(column_name[1][1]) + Integer.parseInt(column_name[2][1]) + Integer.parseInt(column_name[3][1]) + Integer.parseInt(column_name[4][1]) + Integer.parseInt(column_name[5][1]));
		gridColumn.setText("합계");
		gridColumn_1 = new GridColumn(grid_1, SWT.CENTER);
		gridColumn_1.setWidth(Integer.parseInt(column_name[6][1]));
		// Double.toString gives "0.0" here, because no search has run yet; later updates go
		// through updateColumnGirdHeader with one decimal place.
		gridColumn_1.setText(Double.toString(total));
		
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		
		// Builds one main-grid column per column_name pair in array order. That order fixes the
		// columnIndex the label provider receives, and so which list entry each column shows.
		for (int i = 0; i < column_name.length; i++) {
			String [] column =column_name[i];
			
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			// The summary grid's first column gets the same shared header renderer on every pass;
			// this is repeated but has the same effect each time.
			gridColumn.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
		}
		
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());
		
		// Runs only once, while the dialog area is built; the balance and used-amount fields are
		// not reloaded after later searches.
		setKakaoTotalPrice();

		return container;
	}

	protected void openContentDetail() {
		int selectedIdx = grid.getSelectionIndex();
		
		// Maps the grid's selection index straight into the input list, which holds only while the
		// grid shows the input in its own order, unsorted and unfiltered.
		List<String> list = ((List<List<String>>) gridTableViewer.getInput()).get(selectedIdx);
		
		// Entry 1, the row number, is not shown in the detail pane; null entries become empty text
		// because Text.setText does not accept null.
		txt_seq.setText(list.get(0) == null ? "" : list.get(0));
		txt_sendtel.setText(list.get(2) == null ? "" : list.get(2));
		txt_content.setText(list.get(3) == null ? "" : list.get(3));
		txt_senddt.setText(list.get(4) == null ? "" : list.get(4));
		txt_sendtime.setText(list.get(5) == null ? "" : list.get(5));
		txt_type.setText(list.get(6) == null ? "" : list.get(6));
		
	}

	protected void saveToExcel() {
		// Input is null before the first search, and it is an empty list when a search returns
		// nothing; both cases stop here with a message and create no file.
		if (gridTableViewer.getInput() == null || ((List<List<String>>) gridTableViewer.getInput()).size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
			return;
		}
		
		//파일저장 대화상자
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
		
		String fileSavePath = fileSelectionDialog.open();
		// FileDialog.open returns null when the user cancels, so no file is written.
		if (fileSavePath == null)
			return;
		
		String dateFrom = YDMATimeUtil.getClaimOrddtDate(orddt);
		String dateTo = YDMATimeUtil.getClaimOrddtDate(orddt1);
		
		try {
			// Any failure while building or writing the workbook, such as an unparsable amount or
			// an unwritable path, is caught here and shown in an error dialog with the exception
			// message.
			printExpPickupList(dateFrom, dateTo, fileSavePath);
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	private int printExpPickupList(String dateFrom, String dateTo, String fileSavePath) throws Exception
	{
		List<List<String>> sheetContents = (List<List<String>>) gridTableViewer.getInput();
		List<List<String>> input = (List<List<String>>) gridTableViewer_1.getInput();
		
		String newfile = fileSavePath;
		
		XSSFWorkbook workbook = new XSSFWorkbook();
		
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
		
		Sheet sheet = workbook.createSheet("알림톡사용량"); //워크시트 이름
		
		if (sheet == null)
			return -1;
		
		// Merges columns A to F of the row just after the last data row, the same row that later
		// holds the "합계" label. With 3 data rows, the header is row 0, the data is rows 1 to 3,
		// and the merge covers row 4.
		sheet.addMergedRegion(new CellRangeAddress(sheetContents.size() + 1, sheetContents.size() + 1, 0, 5));
		
		Row row_head = sheet.createRow(0);
		for (int i = 0; i < column_name.length; i++) {
			Cell cell = row_head.createCell(i);
			cell.setCellValue(column_name[i][0]);
			// Sheet widths are set in 1/256ths of a character, and the pixel width times 30
			// approximates the screen width. For example, the 400-pixel content column becomes
			// 12000 units, and the hidden first column becomes 0, so it is hidden in the sheet as
			// well.
			sheet.setColumnWidth(i, Integer.parseInt(column_name[i][1]) * 10 * 3);
			cell.setCellStyle(cs_center);
		}
		
		int rowIdx = 1;
		// Every value, the amount included, is written as a string cell, so the sheet stores text
		// exactly as the DAO returned it.
		for (List<String> rowContents : sheetContents) {
			Row row = sheet.createRow(rowIdx);
			
			for(int i = 0; i <column_name.length; i++) {
				Cell cell = row.createCell(i);
				String value = rowContents.get(i);
				
				cell.setCellValue(value);
				
			}
			rowIdx++;
		}
		
		XSSFCellStyle style = workbook.createCellStyle();
		style.setAlignment(CellStyle.ALIGN_CENTER);
		style.setFillBackgroundColor(CellStyle.SOLID_FOREGROUND);
		Font font = workbook.createFont();
        font.setBoldweight(Font.BOLDWEIGHT_BOLD);
		Row row = sheet.createRow(sheetContents.size() + 1);
		Cell cell = row.createCell(0);
		cell.setCellValue("합계");
		XSSFColor color_temp = new XSSFColor();
		color_temp.setIndexed(IndexedColors.BLUE_GREY.getIndex());
		
		style.setFillForegroundColor(color_temp);
		style.setFillPattern(CellStyle.SOLID_FOREGROUND);
		cell.setCellStyle(style);
		
		// Recomputes the sum from the rows instead of reading the total field, so the export
		// matches the rows it writes. For amounts 9.5 and 10, "%.1f" gives "19.5", written as text
		// in column G.
		double total = 0;
		for (List<String> list : sheetContents) {
			total += Double.parseDouble(list.get(7));
		}
		cell = row.createCell(6);
		cell.setCellValue(String.format("%.1f", total));
		cell.setCellStyle(style);
		
		// The file is written only after the whole workbook is built. If write throws, the
		// exception goes to saveToExcel without reaching close.
		FileOutputStream fileOut = new FileOutputStream(newfile);
		workbook.write(fileOut);
		fileOut.close();
		
		MessageDialog.openInformation(getShell(), TITLE, "알림톡사용량을 엑셀파일로 저장하였습니다.\n" + fileSavePath);
		
		return 0;
	}

	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		
		/**
		 * Accepts either an array or a collection as input, and any other input, null included,
		 * gives an empty grid instead of an exception.
		 */
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection) {
				return ((Collection<?>) inputElement).toArray();
			} else {
				return new Object[0];
			}
		}
		
	}
	
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		
        /**
         * Returns the list entry at the column's index, which is why column_name order and
         * row-list order must match; a row with fewer than eight entries throws when its later
         * columns are drawn.
         */
        public String getColumnText(Object element, int columnIndex) {

        	String value = "";
        	List<String> rowContent = (List<String>) element;
        	value = rowContent.get(columnIndex);
        	
			return value;
		}
		
        /**
         * Returning null for both colors leaves every cell at the grid's default colors.
         */
        public Color getBackground(Object element, int columnIndex) {
        	List list = (List) element;
        	
        	return null;
        }
        
        public Color getForeground(Object element, int columnIndex) {
        	return null;
        }
        
        public Image getColumnImage(Object element, int columnIndex) {
        	return null;
        }
		
	}
	
	/**
	 * Fills the balance from entry 4 and the used amount from entry 3 of the charge master row,
	 * with thousands separators; for example, "12345" is shown as "12,345". A value that
	 * Integer.parseInt rejects, such as a decimal, is only printed, and both fields stay blank.
	 */
	private void setKakaoTotalPrice() {
		try {
			AlimTalkChargeDao dao = new AlimTalkChargeDao();
			List<String> list = dao.getSmsChargeMstList();
			
			txt_total.setText(String.format("%,d", Integer.parseInt(list.get(4))));
			txt_sendprice.setText(String.format("%,d", Integer.parseInt(list.get(3))));
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void getKakaoTemplateList() {
		try {
			AlimTalkChargeDao dao = new AlimTalkChargeDao();
			List<List<String>> contents = dao.getSmsTemplateList();
			
			// Passes this dialog and the already-loaded template rows to the template dialog,
			// which opens on top of this one.
			KakaoTemplateDialog d = new KakaoTemplateDialog(this.getShell(), this, contents);
			d.open();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void getKakaoAllList(String type) {
		int select = cb_selecter.getSelectionIndex();
		
		String orddtFrom = YDMATimeUtil.getOrddtDate(orddt);
		String orddtTo = YDMATimeUtil.getOrddtDate(orddt1);
		
		String telno = "";
		String content = "";
		
		// Typed text goes to exactly one filter, and the other filter stays empty: combo index 0
		// fills telno, and any other index fills content.
		if(select == 0) {
			telno = txt_name.getText();
		}else {
			content = txt_name.getText();
		}
		
		// Rejects only a one-character content search: empty content means no content filter, and
		// two or more characters pass. Recipient-number searches are not length-checked.
		if(content.length() > 0 && content.length() < 2) {
			MessageDialog.openInformation(getShell(), TITLE, "2글자 이상 입력하여 주시기 바랍니다.");
			return;
		}
		try {
			AlimTalkChargeDao dao = new AlimTalkChargeDao();
			
			// The query is scoped to the logged-in user's id from the session, with dates
			// formatted by YDMATimeUtil.getOrddtDate. The export calls getClaimOrddtDate instead.
			List<List<String>> contents = dao.getKakaoAllListSelect(YDMASessonUtil.getUserInfo().getUserId(), orddtFrom, orddtTo, telno, content, type);
			
			// The grid input is replaced before the total is computed. If an amount fails to
			// parse, the new rows are still shown, and the summary header keeps the previous
			// total.
			gridTableViewer.setInput(contents);
			
			total = getSumOfTotal(contents);
			updateColumnGirdHeader(total);
			// The summary grid has no input of its own; refresh only redraws it, after its header
			// text has been changed.
			gridTableViewer_1.refresh();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds entry 7 of every row as a double; an empty list gives 0.0, and a non-numeric amount
	 * throws NumberFormatException to the caller.
	 */
	public double getSumOfTotal(List<List<String>> contents) {
		double total = 0;
		
		for(List<String>list : contents) {
			total += Double.parseDouble(list.get(7));			
		}	
		
		return total;
	}
	
	public void updateColumnGirdHeader(double total) {
		// Shows the total with one decimal place; for example, 19.5 is shown as "19.5", and 20 is
		// shown as "20.0".
		this.gridColumn_1.setText(String.format("%.1f", total));
	}
	
	@Override
	protected void okPressed() {
		// The dialog has no OK action; only the close button is offered
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Only the cancel id is created, so this close button goes through cancelPressed, the only
		// way the dialog ends by a button.
		btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}		

	@Override
	protected void configureShell(Shell newShell) {
		// Sets the title before the superclass configures the shell.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// A fixed size of 1050 by 700 fits the absolute layout, whose widest controls end at
		// x=1030 and whose lowest strip ends at y=580 inside the dialog area.
		return new Point(1050, 700);
	}
}
