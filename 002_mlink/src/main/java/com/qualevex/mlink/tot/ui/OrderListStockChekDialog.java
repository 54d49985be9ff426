/*
 * Builds a per-product stock check for a set of orders that are already grouped by product code.
 * checkStock sums each group's ordered quantity, asks HousingDao for the current warehouse stock
 * and for the stock due within three days of the order date, and stores one display row per
 * product in the rows field. showRows filters that list into the grid and rewrites the summary
 * label, so checkStock must run once before any showRows call. The toggle button re-filters the
 * same rows without querying again, and the label provider paints positive shortages red.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.data.dao.HousingDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * 재고확인 of the order book (OrderListManager): the orders of one upload date grouped by product
 * code (rows laid out like OrderListManager.column_name: 7 수량, 10 옵션, 11 상품코드, 25 브랜드코드).
 * For each product it shows the ordered quantity, the warehouse stock and the stock arriving in
 * the next three days, and how much is short. mode 'S' shows every product, the 부족상품만 button
 * keeps only the short ones.
 */
public class OrderListStockChekDialog extends CommandDialog {

	String TITLE = "재고확인";
	String[][] column_name = { { "No.", "50" }, { "상품코드", "130" }, { "옵션(수집)", "330" }, { "주문건수", "70" },
			{ "주문수량", "70" }, { "창고재고", "70" }, { "3일후입고", "80" }, { "부족수량", "70" } };

	/**
	 * Keyed by product code; each value holds the orders for that code, each order being a row in
	 * the order book layout. A null map is replaced by an empty one, so checkStock then yields no
	 * rows.
	 */
	Hashtable<String, List<List<String>>> h_prodcd;
	/**
	 * Appears only in the summary label; it is the caller's count and is not recomputed from
	 * h_prodcd.
	 */
	int totalCount;
	String orddt;
	char mode;
	/**
	 * Filled once by checkStock and never cleared, so showRows can filter it repeatedly; each row
	 * has eight cells in column_name order.
	 */
	List<List<String>> rows = new ArrayList<List<String>>();
	GridTableViewer tableViewer;
	Grid table;
	Label lb_summary;

	public OrderListStockChekDialog(Shell parentShell, Hashtable<String, List<List<String>>> h_prodcd, int totalCount,
			String orddt, char mode) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.h_prodcd = h_prodcd == null ? new Hashtable<String, List<List<String>>>() : h_prodcd;
		this.totalCount = totalCount;
		this.orddt = orddt;
		this.mode = mode;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(2, false));

		lb_summary = new Label(container, SWT.NONE);
		lb_summary.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Button btn_short = new Button(container, SWT.TOGGLE);
		btn_short.setText("부족상품만");
		btn_short.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				showRows(btn_short.getSelection());
			}
		});

		tableViewer = new GridTableViewer(container, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI | SWT.FULL_SELECTION);
		table = tableViewer.getGrid();
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		for (int i = 0; i < column_name.length; i++) {
			GridColumn col = new GridColumn(table, SWT.CENTER);
			col.setHeaderRenderer(myHeaderRender);
			col.setWidth(Integer.parseInt(column_name[i][1]));
			col.setText(column_name[i][0]);
			// Only the option column is left-aligned through MyCellRenderer; the other columns
			// stay centered.
			if (i == 2) {
				MyCellRenderer cell = new MyCellRenderer();
				cell.setColumnAlign(SWT.LEFT);
				col.setCellRenderer(cell);
			}
		}
		// Accepts any Collection as input and treats anything else, including null, as an empty
		// grid.
		tableViewer.setContentProvider(new ArrayContentProvider() {
			@Override
			public Object[] getElements(Object inputElement) {
				if (inputElement instanceof Collection<?>) return ((Collection<?>) inputElement).toArray();
				return new Object[0];
			}
		});
		tableViewer.setLabelProvider(new StockLabelProvider());

		// checkStock runs synchronously on the UI thread while a busy cursor shows, so the grid
		// fills only after every DAO call has returned.
		BusyIndicator.showWhile(getShell().getDisplay(), () -> checkStock());
		// Mode 'S' passes false and shows every product; any other mode starts with only the short
		// products.
		showRows(mode != 'S');
		return container;
	}

	/**
	 * Commas are stripped before parsing, so "1,234" becomes 1234. Null and unparsable text such
	 * as "" or "3.5" become 0.
	 */
	static int toInt(String s) {
		try {
			return Integer.parseInt(s == null ? "0" : s.replace(",", "").trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Returns "" for a null row, an index past the end or a null cell, so short rows from the
	 * orders or the DAO do not throw here.
	 */
	static String at(List<String> row, int i) {
		return row != null && i < row.size() && row.get(i) != null ? row.get(i) : "";
	}

	/** One row per product: code, option, order count, ordered qty, stock, arriving, short. */
	void checkStock() {
		HousingDao dao = new HousingDao();
		int no = 1;
		// A TreeSet copy of the keys puts the products in code order, so No. follows the sorted
		// codes.
		for (String prodcd : new TreeSet<String>(h_prodcd.keySet())) {
			List<List<String>> orders = h_prodcd.get(prodcd);
			int qty = 0;
			// Cell 7 is each order's quantity; a blank or non-numeric quantity counts as 0.
			for (List<String> order : orders) qty += toInt(at(order, 7));
			// The brand code, and the option text below, come from the first order of the group,
			// so every group must hold at least one order.
			String brand = at(orders.get(0), 25);
			int stock = 0;
			int arriving = 0;
			try {
				List<List<String>> wares = dao.getWarehouseProductList1(0, prodcd, toInt(brand));
				for (List<String> ware : wares) {
					// Only the first warehouse row whose cell 1 equals the product code is used,
					// and its cell 9 is taken as stock; with no match, stock stays 0.
					if (prodcd.equals(at(ware, 1))) {
						stock = toInt(at(ware, 9));
						break;
					}
				}
				arriving = dao.get3DayInventoryCnt(orddt, prodcd);
			} catch (Exception e) {
				e.printStackTrace();
			}
			List<String> row = new ArrayList<String>();
			row.add(String.valueOf(no++));
			row.add(prodcd);
			row.add(at(orders.get(0), 10));
			row.add(String.valueOf(orders.size()));
			row.add(String.valueOf(qty));
			row.add(String.valueOf(stock));
			row.add(String.valueOf(arriving));
			// The shortage counts stock on hand and stock arriving and is floored at 0. For
			// example, ordered 10, stock 4 and arriving 3 gives 3, while ordered 5 and stock 8
			// gives 0.
			row.add(String.valueOf(Math.max(0, qty - stock - arriving)));
			rows.add(row);
		}
	}

	void showRows(boolean shortOnly) {
		List<List<String>> shown = new ArrayList<List<String>>();
		int shortCnt = 0;
		for (List<String> row : rows) {
			// Cell 7 holds the shortage computed in checkStock.
			boolean isShort = toInt(row.get(7)) > 0;
			if (isShort) shortCnt++;
			if (!shortOnly || isShort) shown.add(row);
		}
		tableViewer.setInput(shown);
		tableViewer.refresh();
		// The totals count all rows, not only the ones shown, so the label reads the same in both
		// toggle states.
		lb_summary.setText(String.format("주문일자 %s  전체주문 %d건  상품 %d종  재고부족 %d종", orddt, totalCount, rows.size(), shortCnt));
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false)
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(900, 600);
	}

	class StockLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		@SuppressWarnings("unchecked")
		@Override
		public String getColumnText(Object element, int columnIndex) {
			return at((List<String>) element, columnIndex);
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@SuppressWarnings("unchecked")
		@Override
		public Color getBackground(Object element, int columnIndex) {
			// Only the 부족수량 cell of a short product turns red; every other cell keeps the grid's
			// default colour.
			if (columnIndex == 7 && toInt(((List<String>) element).get(7)) > 0) {
				return SWTResourceManager.getColor(SWT.COLOR_RED);
			}
			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}
	}
}
