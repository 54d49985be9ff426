/*
 * Provides the order-upload tab: a top row of shipper, date, sequence and file fields, with a grid
 * of order rows read from a spreadsheet below it. 파일선택 opens OrderListSourceSelectDialog, which
 * writes its values back through setUploadSource; after OK, loadOrderList parses the file in
 * filePath into 22-cell rows aligned with ORDER_COLUMNS. The grid's input list is the single
 * working copy: removeSelected edits it in place, and uploadOrderList checks every row with
 * isValid before passing the rows to OrderDao with the brand code, the yyyyMMdd date and the
 * sequence text, then empties the grid. saveTemplate writes a header-only file whose names
 * loadOrderList recognises.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.OrderDao;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.tot.data.excel.MyExcelManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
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
 * 주문업로드 (menu 출고관리): imports an order file (Excel) into the order book of one shipper,
 * upload date and sequence. OrderListSourceSelectDialog picks the shipper, date, sequence and
 * file when the tab opens; loadOrderList() reads the file into the grid, mapping its header row to
 * the order columns of 주문내역관리 by name. 업로드 stores the rows (OrderDao.insertOrderList1),
 * after which they are listed in 주문내역관리.
 */
public class OrderListUploadManager extends Composite {
	public static String ID = "com.qualevex.mlink.tot.command.OrderListUpload.ID";
	public static String TITLE = "주문업로드";

	/** Order row layout of OrderListManager (0 .. 21); the file's headers are matched to these. */
	static final String[] ORDER_COLUMNS = { "No.", "주문일시", "수취인명", "우편번호", "주소", "핸드폰", "일반전화", "수량", "배송비",
			"신용", "옵션(수집)", "상품코드", "메시지", "포장구분", "배송구분", "사방넷주문번호", "쇼핑몰아이디", "주문자명(예금주)", "기타메시지",
			"자사몰코드", "주문합계", "이카운트전송" };
	/**
	 * Holds one width per entry of ORDER_COLUMNS, index for index; the last column, 이카운트전송, gets
	 * width 0 and so is not visible.
	 */
	static final int[] WIDTHS = { 50, 150, 80, 80, 400, 120, 120, 50, 70, 50, 300, 120, 200, 80, 80, 130, 150, 130, 150, 130, 80, 0 };

	GridTableViewer tableViewer;
	Grid table;
	private Combo cb_brands;
	BrandCombo bcb_brands;
	DateTime dt_orddt;
	Combo cb_ordseq;
	Text txt_file;
	Text txt_count;
	/**
	 * Set only by setUploadSource and read by loadOrderList; txt_file only displays it.
	 */
	String filePath;

	public OrderListUploadManager(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));

		Composite composite = new Composite(this, SWT.NONE);
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.verticalSpacing = 1;
		composite.setLayout(gl_composite);

		Composite composite_1 = new Composite(composite, SWT.NONE);
		composite_1.setLayout(new GridLayout(14, false));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		new Label(composite_1, SWT.NONE).setText("화주사(회사)");
		cb_brands = new Combo(composite_1, SWT.NONE);
		cb_brands.setItems(new String[] { "회사선택" });
		cb_brands.select(0);
		bcb_brands = new BrandCombo(cb_brands);

		new Label(composite_1, SWT.NONE).setText("업로드일자");
		dt_orddt = new DateTime(composite_1, SWT.BORDER);
		new Label(composite_1, SWT.NONE).setText("차수");
		cb_ordseq = new Combo(composite_1, SWT.READ_ONLY);
		cb_ordseq.setItems(new String[] { "1", "2", "3", "4", "5" });
		cb_ordseq.select(0);

		new Label(composite_1, SWT.NONE).setText("주문파일");
		// The field is read-only because the path arrives from OrderListSourceSelectDialog rather
		// than from typing.
		txt_file = new Text(composite_1, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_file = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_file.widthHint = 300;
		txt_file.setLayoutData(gd_file);

		Button btn_select = button(composite_1, "파일선택", "icons/N검색.png");
		btn_select.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				OrderListSourceSelectDialog d = new OrderListSourceSelectDialog(OrderListUploadManager.this);
				d.open();
				// Return code 0 is the OK button. By then okPressed has already stored the source
				// values, so loadOrderList sees the new filePath.
				if (d.getReturnCode() == 0) loadOrderList();
			}
		});
		Button btn_template = button(composite_1, "양식다운로드", "icons/N엑셀저장.png");
		btn_template.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveTemplate();
			}
		});
		Button btn_remove = button(composite_1, "선택삭제", "icons/N삭제.png");
		btn_remove.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				removeSelected();
			}
		});
		Button btn_upload = button(composite_1, "업로드", "icons/N업로드.png");
		btn_upload.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				uploadOrderList();
			}
		});
		txt_count = new Text(composite_1, SWT.BORDER | SWT.RIGHT | SWT.READ_ONLY);
		GridData gd_count = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_count.widthHint = 50;
		txt_count.setLayoutData(gd_count);
		new Label(composite_1, SWT.NONE).setText("건");

		Composite composite_2 = new Composite(composite, SWT.NONE);
		GridLayout gl_composite_2 = new GridLayout(1, false);
		gl_composite_2.marginWidth = 0;
		gl_composite_2.marginHeight = 0;
		composite_2.setLayout(gl_composite_2);
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		tableViewer = new GridTableViewer(composite_2, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		table = tableViewer.getGrid();
		table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table.setLinesVisible(true);
		table.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table.setHeaderVisible(true);
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		for (int i = 0; i < ORDER_COLUMNS.length; i++) {
			GridColumn col = new GridColumn(table, SWT.CENTER);
			col.setHeaderRenderer(myHeaderRender);
			col.setWidth(WIDTHS[i]);
			col.setText(ORDER_COLUMNS[i]);
			// The address, option and message columns are left-aligned; the rest stay centered.
			if (i == 4 || i == 10 || i == 12) {
				MyCellRenderer cell = new MyCellRenderer();
				cell.setColumnAlign(SWT.LEFT);
				col.setCellRenderer(cell);
			}
		}
		tableViewer.setContentProvider(new ArrayContentProvider() {
			@Override
			public Object[] getElements(Object inputElement) {
				if (inputElement instanceof Collection<?>) return ((Collection<?>) inputElement).toArray();
				return new Object[0];
			}
		});
		tableViewer.setLabelProvider(new MyLableProvider());

		// Filled the same way as in OrderListSourceSelectDialog, so a combo index taken there
		// selects the same entry here.
		try {
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			for (BrandsDto brand : contents) {
				bcb_brands.add(brand.getBrandnm(), brand.getBrandcd(), brand.getDspseq());
			}
			bcb_brands.selectIdex(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	Button button(Composite parent, String text, String icon) {
		Button b = new Button(parent, SWT.NONE);
		b.setText(text);
		b.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", icon));
		return b;
	}

	/** Values chosen in OrderListSourceSelectDialog. */
	public void setUploadSource(int brandIdx, int year, int month, int day, int seqIdx, String filePath) {
		// brandIdx is a position in the dialog's identically filled brand combo, and the month is
		// SWT's 0-based value, so both are applied unchanged.
		bcb_brands.selectIdex(brandIdx);
		dt_orddt.setDate(year, month, day);
		cb_ordseq.select(seqIdx);
		this.filePath = filePath;
		txt_file.setText(filePath == null ? "" : filePath);
	}

	String orddt() {
		// SWT months start at 0, hence the +1. Month index 0 with day 5 ends the string in 0105.
		return String.format("%04d%02d%02d", dt_orddt.getYear(), dt_orddt.getMonth() + 1, dt_orddt.getDay());
	}

	/** Reads the chosen file: the first non-empty row is the header, matched to ORDER_COLUMNS by name. */
	public void loadOrderList() {
		if (filePath == null || filePath.isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "업로드할 주문파일을 선택하세요.");
			return;
		}
		try {
			MyExcelManager excel = MyDataManagerFactory.createExcelManager(filePath);
			excel.loadData();
			// Only the first sheet is read. Its first returned row is taken as the header and
			// every later row as an order.
			List<List<String>> sheet = excel.getSheetUploadContents(0, 0);
			if (sheet.isEmpty()) {
				MessageDialog.openInformation(getShell(), TITLE, "주문파일에 내용이 없습니다.");
				return;
			}
			List<String> header = sheet.get(0);
			int[] map = new int[ORDER_COLUMNS.length];
			int matched = 0;
			for (int c = 0; c < ORDER_COLUMNS.length; c++) {
				// map[c] is the file column for order column c, or -1 when no header matches; in
				// that case the cell stays empty in every row.
				map[c] = indexOfHeader(header, ORDER_COLUMNS[c]);
				// No. is left out of the count because it is renumbered below anyway; a file
				// carrying all 21 other headers gives matched = 21.
				if (map[c] >= 0 && c > 0) matched++;
			}
			// Recipient, address and product code must exist as headers, because isValid requires
			// all three in every row.
			if (map[2] < 0 || map[4] < 0 || map[11] < 0) {
				MessageDialog.openInformation(getShell(), TITLE, "주문파일의 첫 줄에 수취인명, 주소, 상품코드 항목이 있어야 합니다.\n양식다운로드로 받은 양식을 사용하세요.");
				return;
			}
			List<List<String>> rows = new ArrayList<List<String>>();
			for (int r = 1; r < sheet.size(); r++) {
				List<String> line = sheet.get(r);
				List<String> row = new ArrayList<String>();
				for (int c = 0; c < ORDER_COLUMNS.length; c++) {
					// Lines shorter than the header give "" for their missing cells, and the
					// values present are trimmed.
					String v = map[c] >= 0 && map[c] < line.size() ? line.get(map[c]).trim() : "";
					row.add(v);
				}
				// Lines with neither a recipient nor a product code, such as blank trailing rows,
				// are dropped and take no number.
				if (row.get(2).isEmpty() && row.get(11).isEmpty()) continue;
				// No. is reassigned from 1, whatever the file's own numbering, which also keeps
				// the rows distinct for removeSelected.
				row.set(0, String.valueOf(rows.size() + 1));
				// A blank quantity defaults to 1; a non-numeric one is kept as it is and later
				// marked invalid.
				if (row.get(7).isEmpty()) row.set(7, "1");
				if (row.get(21).isEmpty()) row.set(21, "");
				rows.add(row);
			}
			tableViewer.setInput(rows);
			tableViewer.refresh();
			txt_count.setText(String.valueOf(rows.size()));
			// An empty result gets its own message. Otherwise, fewer than five matched headers
			// still loads the rows but warns about the file's headings.
			if (rows.isEmpty()) MessageDialog.openInformation(getShell(), TITLE, "업로드할 주문이 없습니다.");
			else if (matched < 5) MessageDialog.openInformation(getShell(), TITLE, "일치하는 항목이 " + matched + "개뿐입니다. 주문파일의 항목명을 확인하세요.");
		} catch (Exception e) {
			// Any read failure is printed and its message shown, and the grid keeps whatever it
			// held before.
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	static int indexOfHeader(List<String> header, String name) {
		// The parenthesised part is removed, so "옵션(수집)" also matches a header "옵션". Header cells
		// lose all spaces, so "수취 인명" matches "수취인명". The first matching column wins.
		String plain = name.replaceAll("\\(.*\\)", "");
		for (int i = 0; i < header.size(); i++) {
			String h = header.get(i) == null ? "" : header.get(i).replace(" ", "").trim();
			if (h.equals(name) || h.equals(plain)) return i;
		}
		return -1;
	}

	static boolean isValid(List<String> row) {
		// Recipient, address and product code must be non-empty and the quantity must be digits
		// only, so "1,000" or "-1" fail. The same check drives the yellow highlight and blocks the
		// upload.
		return !row.get(2).isEmpty() && !row.get(4).isEmpty() && !row.get(11).isEmpty() && row.get(7).matches("\\d+");
	}

	@SuppressWarnings("unchecked")
	void removeSelected() {
		List<List<String>> rows = (List<List<String>>) tableViewer.getInput();
		// Selection indices line up with positions in the input list, since no sorter or filter is
		// set on the viewer.
		int[] indices = table.getSelectionIndices();
		if (rows == null || indices.length == 0) return;
		List<List<String>> removed = new ArrayList<List<String>>();
		for (int idx : indices) removed.add(rows.get(idx));
		// removeAll compares rows with List.equals, and the unique No. in cell 0 makes each
		// selected row equal only to itself.
		rows.removeAll(removed);
		// Renumbering keeps No. consecutive; deleting row 2 of 4 leaves 1, 2, 3.
		for (int i = 0; i < rows.size(); i++) rows.get(i).set(0, String.valueOf(i + 1));
		tableViewer.refresh();
		txt_count.setText(String.valueOf(rows.size()));
	}

	@SuppressWarnings("unchecked")
	void uploadOrderList() {
		// A value of -1 from the brand combo means no specific shipper is chosen.
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		List<List<String>> rows = (List<List<String>>) tableViewer.getInput();
		if (rows == null || rows.isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "업로드할 주문이 없습니다.");
			return;
		}
		// Every row is checked before anything is stored. The first invalid row stops the upload
		// and is reported by its No.
		for (List<String> row : rows) {
			if (!isValid(row)) {
				MessageDialog.openInformation(getShell(), TITLE, row.get(0) + "번 주문의 수취인명, 주소, 상품코드, 수량을 확인하세요.");
				return;
			}
		}
		String orddt = orddt();
		// The combo text, "1" to "5", is sent, not its index.
		String ordseq = cb_ordseq.getText();
		if (!MessageDialog.openQuestion(getShell(), TITLE, orddt + " " + ordseq + "차로 " + rows.size() + "건의 주문을 업로드하시겠습니까?")) return;
		try {
			new OrderDao().insertOrderList1(brandcd, orddt, ordseq, rows);
			MessageDialog.openInformation(getShell(), TITLE, rows.size() + "건의 주문을 업로드하였습니다.\n주문내역관리에서 확인하세요.");
			// On success the grid gets a fresh empty list, so a second click only reports that
			// there is nothing to upload; filePath stays as it was.
			tableViewer.setInput(new ArrayList<List<String>>());
			txt_count.setText("0");
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	void saveTemplate() {
		FileDialog dialog = MyDataManagerFactory.createExcelFileSaveDialog();
		String path = dialog.open();
		if (path == null) return;
		try {
			MyExcelManager excel = MyDataManagerFactory.createExcelManager(path);
			List<List<String>> sheet = new ArrayList<List<String>>();
			// subList(1, 21) writes the columns from 주문일시 through 주문합계, leaving out No. and
			// 이카운트전송.
			sheet.add(new ArrayList<String>(Arrays.asList(ORDER_COLUMNS).subList(1, 21)));
			excel.setSheetContentsWithHeaderRowContents(0, sheet);
			excel.saveData();
			MessageDialog.openInformation(getShell(), TITLE, "주문업로드 양식을 저장하였습니다.");
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		@SuppressWarnings("unchecked")
		@Override
		public String getColumnText(Object element, int columnIndex) {
			List<String> row = (List<String>) element;
			// Guards against short rows and null cells, so a row of any length renders.
			return columnIndex < row.size() && row.get(columnIndex) != null ? row.get(columnIndex) : "";
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@SuppressWarnings("unchecked")
		@Override
		public Color getBackground(Object element, int columnIndex) {
			// Every cell of an invalid row is painted yellow, so missing fields show before the
			// upload.
			return isValid((List<String>) element) ? null : SWTResourceManager.getColor(SWT.COLOR_YELLOW);
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}
	}
}
