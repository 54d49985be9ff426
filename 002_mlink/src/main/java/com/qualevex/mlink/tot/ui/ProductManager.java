/*
 * Lists one shipper's products from prodmst in a grid and opens ProductMstDetail to add or edit
 * them. A search runs getProductList with the chosen shipper, search column, word and use filter.
 * It starts from Enter in the text box, the search button, or 전체보기 with an empty word. The
 * resulting rows become the viewer's input, one list of 32 strings per product. That input list is
 * the shared state: the selection listener, openProductMstDetail, saveAsExcel and the label
 * provider all read it. ProductMstDetail calls setProductRow after a save, so the grid shows the
 * stored row without a new search.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.DBCPInit;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.tot.data.excel.MyExcelManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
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
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * 상품관리 (menu 기본정보): the product master (prodmst) of a shipper. Products are found by code,
 * name, barcode or e-count code; rows hold the product columns in the order
 * ProductMstDao.getProductMstList returns them (0 code .. 31 purchase price). 상품등록 opens an
 * empty ProductMstDetail, a double-click opens the selected product there (with its options).
 */
public class ProductManager extends Composite {
	public static String ID = "com.qualevex.mlink.tot.command.ProductManager.ID";
	public static String TITLE_MST = "상품관리";

	/** Shown columns: {header, width, row index (-1 = No.)}. */
	String[][] column_name_mst = { { "No.", "45", "-1" }, { "상품코드", "110", "0" }, { "상품명", "300", "1" }, { "규격", "120", "2" },
			{ "옵션", "120", "3" }, { "구분", "45", "5" }, { "바코드", "110", "9" }, { "판매가", "80", "12" }, { "원가", "80", "13" },
			{ "매입가", "80", "31" }, { "안전재고", "70", "14" }, { "이카운트코드", "100", "18" }, { "사방넷코드", "100", "19" },
			{ "택배사", "70", "21" }, { "직송", "45", "23" }, { "사용", "45", "25" } };
	/**
	 * Indexed by the search combo's selection, so its order must match the combo items 상품코드, 상품명,
	 * 바코드, 이카운트코드; the chosen name is concatenated into the SQL text rather than bound as a
	 * parameter.
	 */
	static final String[] SEARCH_COLUMNS = { "prodcd", "prodnm", "barcode", "erpcd" };
	/**
	 * Every column comes back as a non-null string. IFNULL supplies defaults (useyn 'Y', directyn
	 * 'N', numbers 0) and CAST turns numbers into text, so each row is a plain List<String>. The
	 * select order fixes the row indexes used everywhere, such as 0 prodcd, 5 prodgubun, 11
	 * boxqty, 12 price, 18 erpcd, 21 expcd, 23 directyn, 25 useyn and 31 buyprice. Moving a column
	 * breaks column_name_mst, the label provider and ProductMstDetail.setProductInfo.
	 */
	static final String PRODUCT_COLUMNS = "prodcd, IFNULL(prodnm,''), IFNULL(specdes,''), IFNULL(optdesc,''), CAST(IFNULL(brandcd,0) AS CHAR), "
			+ "IFNULL(prodgubun,''), IFNULL(cate_large,''), IFNULL(cate_mid,''), IFNULL(cate_small,''), IFNULL(barcode,''), IFNULL(unit,''), "
			+ "CAST(IFNULL(boxqty,0) AS CHAR), CAST(IFNULL(price,0) AS CHAR), CAST(IFNULL(woncost,0) AS CHAR), CAST(IFNULL(safeqty,0) AS CHAR), "
			+ "IFNULL(img,''), IFNULL(maker,''), IFNULL(origin,''), IFNULL(erpcd,''), IFNULL(sabangcd,''), IFNULL(weight,''), IFNULL(expcd,''), "
			+ "IFNULL(shipcls,''), IFNULL(directyn,'N'), IFNULL(infono,''), IFNULL(useyn,'Y'), IFNULL(memo,''), IFNULL(insertid,''), "
			+ "IFNULL(DATE_FORMAT(insertdt,'%Y-%m-%d %H:%i:%s'),''), IFNULL(modifyid,''), IFNULL(DATE_FORMAT(modifydt,'%Y-%m-%d %H:%i:%s'),''), "
			+ "CAST(IFNULL(buyprice,0) AS CHAR)";

	GridTableViewer tableViewer_mst;
	Grid table_prodmst;
	/**
	 * Grid index of the current selection, kept by the selection listener; it is -1 when nothing
	 * is selected and after a new search replaces the input.
	 */
	int selectedRowNoMst = -1;
	Combo cb_option;
	Text txt_search_condition;
	Text txt_count;
	Button btn_notuse;
	private Combo cb_brands;
	/**
	 * Wraps cb_brands; its getSelectionValue gives the chosen shipper's brand code, and every
	 * caller in these files treats -1 as no shipper chosen.
	 */
	BrandCombo bcb_brands;

	public ProductManager(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));

		Composite composite = new Composite(this, SWT.NONE);
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.verticalSpacing = 1;
		composite.setLayout(gl_composite);

		Composite composite_1 = new Composite(composite, SWT.NONE);
		composite_1.setLayout(new GridLayout(11, false));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		new Label(composite_1, SWT.NONE).setText("화주사(회사)");
		cb_brands = new Combo(composite_1, SWT.NONE);
		cb_brands.setItems(new String[] { "회사선택" });
		GridData gd_cb_brands = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_brands.widthHint = 110;
		cb_brands.setLayoutData(gd_cb_brands);
		cb_brands.select(0);
		bcb_brands = new BrandCombo(cb_brands);

		ComboViewer comboViewer = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_option = comboViewer.getCombo();
		cb_option.setItems(new String[] { "상품코드", "상품명", "바코드", "이카운트코드" });
		cb_option.select(1);

		txt_search_condition = new Text(composite_1, SWT.BORDER);
		GridData gd_txt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt.widthHint = 250;
		txt_search_condition.setLayoutData(gd_txt);
		txt_search_condition.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				// Both the main and the keypad Enter key run the same search as the search button,
				// with the text trimmed first.
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) getProductListByCondition(txt_search_condition.getText().trim());
			}
		});

		Button btn_search = button(composite_1, "", "icons/N검색.png");
		btn_search.setToolTipText("상품검색하기");
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getProductListByCondition(txt_search_condition.getText().trim());
			}
		});
		Button btn_all = button(composite_1, "전체보기", "icons/N카테고리.png");
		btn_all.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// An empty word becomes the pattern '%%' in getProductList, so the shipper's
				// products are listed without a text filter.
				getProductListByCondition("");
			}
		});
		btn_notuse = new Button(composite_1, SWT.CHECK);
		btn_notuse.setText("사용안함 포함");
		Button btn_new = button(composite_1, "상품등록", "icons/N등록.png");
		btn_new.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openProductMstDetail(true);
			}
		});
		Button btn_excel = button(composite_1, "엑셀저장", "icons/N엑셀저장.png");
		btn_excel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveAsExcel();
			}
		});
		txt_count = new Text(composite_1, SWT.BORDER | SWT.RIGHT | SWT.READ_ONLY);
		GridData gd_count = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_count.widthHint = 60;
		txt_count.setLayoutData(gd_count);
		new Label(composite_1, SWT.NONE).setText("건");

		Composite composite_2 = new Composite(composite, SWT.NONE);
		GridLayout gl_composite_2 = new GridLayout(1, false);
		gl_composite_2.marginWidth = 0;
		gl_composite_2.marginHeight = 0;
		composite_2.setLayout(gl_composite_2);
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		tableViewer_mst = new GridTableViewer(composite_2, SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.SINGLE);
		// openProductMstDetail reads this field rather than asking the grid, so the index is
		// recorded on every selection change.
		tableViewer_mst.addSelectionChangedListener(e -> selectedRowNoMst = table_prodmst.getSelectionIndex());
		tableViewer_mst.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				openProductMstDetail(false);
			}
		});
		table_prodmst = tableViewer_mst.getGrid();
		table_prodmst.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table_prodmst.setLinesVisible(true);
		table_prodmst.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table_prodmst.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table_prodmst.setHeaderVisible(true);
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(14);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		for (int i = 0; i < column_name_mst.length; i++) {
			GridColumn col = new GridColumn(table_prodmst, SWT.CENTER);
			col.setHeaderRenderer(myHeaderRender);
			col.setWidth(Integer.parseInt(column_name_mst[i][1]));
			col.setText(column_name_mst[i][0]);
			// Columns 2 to 4 (상품명, 규격, 옵션) hold free text and get a left-aligned cell renderer;
			// the other columns stay centered.
			if (i == 2 || i == 3 || i == 4) {
				MyCellRenderer cell = new MyCellRenderer();
				cell.setColumnAlign(SWT.LEFT);
				col.setCellRenderer(cell);
			}
		}
		tableViewer_mst.setContentProvider(new ArrayContentProvider() {
			@Override
			public Object[] getElements(Object inputElement) {
				// Only a Collection input is shown; anything else, including null, gives an empty
				// grid.
				if (inputElement instanceof Collection<?>) return ((Collection<?>) inputElement).toArray();
				return new Object[0];
			}
		});
		tableViewer_mst.setLabelProvider(new MyLableProvider());

		try {
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			for (BrandsDto brand : contents) {
				bcb_brands.add(brand.getBrandnm(), brand.getBrandcd(), brand.getDspseq());
			}
			// Any failure while loading brands is only printed, so the screen still opens with the
			// combo's placeholder item.
			bcb_brands.selectIdex(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a toolbar button with a plugin icon; an empty text gives an icon-only button, as used
	 * for the search button.
	 */
	Button button(Composite parent, String text, String icon) {
		Button b = new Button(parent, SWT.NONE);
		if (!text.isEmpty()) b.setText(text);
		b.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", icon));
		return b;
	}

	/**
	 * A one-character word is refused while an empty one is allowed, so the accepted lengths are 0
	 * (list all) and 2 or more. After new input the remembered selection is reset to -1 and the
	 * count box shows the row total. A query error is shown in a dialog before setInput runs, so
	 * the previous grid stays as it was.
	 */
	void getProductListByCondition(String word) {
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE_MST, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		if (word.length() == 1) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "검색어를 2글자이상 입력해주세요");
			return;
		}
		try {
			List<List<String>> contents = getProductList(brandcd, cb_option.getSelectionIndex(), word, btn_notuse.getSelection());
			tableViewer_mst.setInput(contents);
			tableViewer_mst.refresh();
			selectedRowNoMst = -1;
			txt_count.setText(String.valueOf(contents.size()));
			if (contents.isEmpty()) MessageDialog.openInformation(getShell(), TITLE_MST, "조건에 맞는  상품이 없습니다.");
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE_MST, e.getMessage());
		}
	}

	/** Products of the brand whose chosen column contains word (all for ""). */
	static List<List<String>> getProductList(int brandcd, int opt, String word, boolean withNotUse) throws Exception {
		// The search column index is clamped into the array, so a combo index of -1 uses prodcd
		// and anything past the end uses erpcd. Without withNotUse only rows whose useyn is 'Y' or
		// NULL are returned, and results are always sorted by product code.
		String sql = "SELECT " + PRODUCT_COLUMNS + " FROM prodmst WHERE compno = ? AND brandcd = ? AND "
				+ SEARCH_COLUMNS[Math.max(0, Math.min(opt, SEARCH_COLUMNS.length - 1))] + " LIKE ?"
				+ (withNotUse ? "" : " AND IFNULL(useyn,'Y') = 'Y'") + " ORDER BY prodcd";
		List<List<String>> rows = new ArrayList<List<String>>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = DBCPInit.getInstance().getConnection();
			pstmt = conn.prepareStatement(sql);
			// Rows are limited to the logged-in company as well as to the shipper's brand code.
			pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
			pstmt.setInt(2, brandcd);
			// Contains-match: the word AB becomes the pattern %AB%, matching AB anywhere in the
			// column.
			pstmt.setString(3, "%" + word + "%");
			rs = pstmt.executeQuery();
			int cols = rs.getMetaData().getColumnCount();
			while (rs.next()) {
				List<String> row = new ArrayList<String>();
				// Reads every column by position as text and turns a null into an empty string, so
				// each row has the same length as the select list.
				for (int c = 1; c <= cols; c++) row.add(rs.getString(c) == null ? "" : rs.getString(c));
				rows.add(row);
			}
		} finally {
			// The connection goes back to the pool even when the query throws; the exception then
			// reaches the caller, which reports it.
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		return rows;
	}

	@SuppressWarnings("unchecked")
	void openProductMstDetail(boolean isNew) {
		// A shipper is required even for editing because ProductMstDetail saves under the opener's
		// currently selected brand code.
		if (bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), TITLE_MST, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		try {
			List<String> row = null;
			if (!isNew) {
				List<List<String>> rows = (List<List<String>>) tableViewer_mst.getInput();
				// Checks the remembered index against the current input, so a missing or stale
				// selection is caught here instead of failing in rows.get.
				if (rows == null || selectedRowNoMst < 0 || selectedRowNoMst >= rows.size()) {
					MessageDialog.openInformation(getShell(), TITLE_MST, "수정할 상품을 선택하세요.");
					return;
				}
				row = rows.get(selectedRowNoMst);
			}
			// row stays null for 상품등록, which the dialog takes as a new product; the list from the
			// grid itself is handed over, and the dialog calls setProductRow on a successful save.
			ProductMstDetail d = new ProductMstDetail(getShell(), this, row);
			d.open();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE_MST, e.getMessage());
		}
	}

	/** Puts a saved product into the grid: replaces the row with its code or appends it. */
	@SuppressWarnings("unchecked")
	void setProductRow(List<String> saved) {
		if (saved == null || saved.isEmpty()) return;
		List<List<String>> rows = (List<List<String>>) tableViewer_mst.getInput();
		// Before any search the grid has no input, so a list is created and set; the saved row and
		// later saves then share it.
		if (rows == null) {
			rows = new ArrayList<List<String>>();
			tableViewer_mst.setInput(rows);
		}
		for (int i = 0; i < rows.size(); i++) {
			// Matches on the product code at index 0. A replaced row keeps its place and the count
			// stays the same. A new code is appended at the end, not in code order, and the count
			// grows by one.
			if (rows.get(i).get(0).equals(saved.get(0))) {
				rows.set(i, saved);
				tableViewer_mst.refresh();
				return;
			}
		}
		rows.add(saved);
		tableViewer_mst.refresh();
		txt_count.setText(String.valueOf(rows.size()));
	}

	@SuppressWarnings("unchecked")
	void saveAsExcel() {
		List<List<String>> rows = (List<List<String>>) tableViewer_mst.getInput();
		if (rows == null || rows.isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "엑셀파일로 저장할 상품이 없습니다.");
			return;
		}
		FileDialog dialog = MyDataManagerFactory.createExcelFileSaveDialog();
		String path = dialog.open();
		// A cancelled file dialog returns null and nothing is written.
		if (path == null) return;
		try {
			// Cells come from the same label provider as the grid, so the file shows the No.
			// numbers and 세트/단품 instead of E/S, and has only the listed columns, under a header
			// row built from column_name_mst.
			MyLableProvider labels = new MyLableProvider();
			List<List<String>> sheet = new ArrayList<List<String>>();
			List<String> header = new ArrayList<String>();
			for (String[] c : column_name_mst) header.add(c[0]);
			sheet.add(header);
			for (List<String> row : rows) {
				List<String> line = new ArrayList<String>();
				for (int i = 0; i < column_name_mst.length; i++) line.add(labels.getColumnText(row, i));
				sheet.add(line);
			}
			MyExcelManager excel = MyDataManagerFactory.createExcelManager(path);
			// Sheet 0 receives the header row followed by one line per grid row, in grid order.
			excel.setSheetContentsWithHeaderRowContents(0, sheet);
			excel.saveData();
			MessageDialog.openInformation(getShell(), TITLE_MST, "엑셀파일로 저장하였습니다.");
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE_MST, e.getMessage());
		}
	}

	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		@SuppressWarnings("unchecked")
		@Override
		public String getColumnText(Object element, int columnIndex) {
			List<String> row = (List<String>) element;
			// Maps the grid column to a row index through column_name_mst; for example grid column
			// 6 (바코드) reads row index 9 and column 9 (매입가) reads index 31.
			int idx = Integer.parseInt(column_name_mst[columnIndex][2]);
			if (idx < 0) {
				List<List<String>> rows = (List<List<String>>) tableViewer_mst.getInput();
				// The No. column is computed, not stored: it is the row's position in the input
				// plus one, so the first row shows 1.
				return rows == null ? "" : String.valueOf(rows.indexOf(row) + 1);
			}
			// A short row or a null cell shows as empty text instead of throwing.
			String value = idx < row.size() && row.get(idx) != null ? row.get(idx) : "";
			// Only the 구분 column (row index 5) is translated: E shows 세트, S shows 단품, and any
			// other code is shown as stored.
			if (idx == 5) return value.equals("E") ? "세트" : value.equals("S") ? "단품" : value;
			return value;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@SuppressWarnings("unchecked")
		@Override
		public Color getForeground(Object element, int columnIndex) {
			List<String> row = (List<String>) element;
			// Products with useyn 'N' at row index 25, such as those listed with 사용안함 포함 checked,
			// are drawn in dark gray in every column.
			return row.size() > 25 && "N".equals(row.get(25)) ? SWTResourceManager.getColor(SWT.COLOR_DARK_GRAY) : null;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}
	}
}
