/*
 * Lets the claim dialog pick an order. The user sets a date range, a search kind and a word, and
 * search loads the matching rows from ClaimDao into the grid. Choosing a row, with 선택 or a double
 * click, converts it to the layout the opener reads and passes it to setOrderInfo before closing.
 * The dialog is modeless and open returns at once, so the opener stays usable. Rows stay as
 * List<String> throughout, and at() guards every read against short rows and nulls.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ClaimDao;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Order search of the claim dialog (ClaimSolveDialog3), modeless: the shipper's orders of a
 * period found by 상품코드 / 상품명 / 수취인명 / 주문자명 (ClaimDao rows laid out like
 * ClaimSolveManager.column_name). The chosen order goes to the opener's setOrderInfo in the layout
 * it reads (0 주문일시 .. 14 수량, 15-17 the order keys).
 */
public class OrderListForClaimManagerDialog3 extends CommandDialog {

	String TITLE = "주문검색";
	/**
	 * Pairs of header text and width; the widths are parsed as integers. A column's index equals
	 * the row entry it shows, because the label provider reads entry columnIndex. Column 7 (I) has
	 * width 0 and cannot be seen, and entries 17 onward are never displayed.
	 */
	String[][] column_name = { { "주문일시", "120" }, { "수취인명", "80" }, { "주소", "300" }, { "핸드폰", "110" },
			{ "일반전화", "110" }, { "수량", "40" }, { "상품코드", "100" }, { "I", "0" }, { "상품명", "260" }, { "단가", "60" },
			{ "쇼핑몰아이디", "100" }, { "택배사", "60" }, { "주문자", "70" }, { "송장번호", "100" }, { "주문자전화번호", "110" },
			{ "상담일자", "90" }, { "상담번호", "60" } };

	ClaimSolveDialog3 opener;
	int brandcd;
	DateTime dt_from;
	DateTime dt_to;
	Combo cb_option;
	Text txt_search;
	GridTableViewer tableViewer;
	Grid table;

	public OrderListForClaimManagerDialog3(Shell parentShell, ClaimSolveDialog3 opener, int brandcd) {
		super(parentShell);
		// SWT.MODELESS together with setBlockOnOpen(false) makes open() return immediately, so the
		// caller continues while this dialog stays up.
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.MODELESS | getDefaultOrientation());
		setBlockOnOpen(false);
		this.opener = opener;
		this.brandcd = brandcd;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		Composite composite_search = new Composite(container, SWT.NONE);
		composite_search.setLayout(new GridLayout(7, false));
		composite_search.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(composite_search, SWT.NONE).setText("주문일자");
		dt_from = new DateTime(composite_search, SWT.BORDER);
		LocalDate from = LocalDate.now().minusMonths(1);
		// SWT DateTime months are 0-based, hence the minus one. dt_to keeps its default of today,
		// so the first range covers the last month.
		dt_from.setDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
		new Label(composite_search, SWT.NONE).setText("~");
		dt_to = new DateTime(composite_search, SWT.BORDER);
		cb_option = new Combo(composite_search, SWT.READ_ONLY);
		cb_option.setItems(new String[] { "상품코드", "상품명", "수취인명", "주문자명" });
		// Index 2 (수취인명) is the default search kind. The selected index, 0 to 3 in the order of
		// these items, is passed to ClaimDao unchanged, so reordering the items changes the query.
		cb_option.select(2);
		txt_search = new Text(composite_search, SWT.BORDER);
		GridData gd_txt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt.widthHint = 200;
		txt_search.setLayoutData(gd_txt);
		txt_search.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) search();
			}
		});
		Button btn_search = new Button(composite_search, SWT.NONE);
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				search();
			}
		});

		tableViewer = new GridTableViewer(container, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE | SWT.FULL_SELECTION);
		table = tableViewer.getGrid();
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(14);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		for (int i = 0; i < column_name.length; i++) {
			GridColumn col = new GridColumn(table, SWT.CENTER);
			col.setHeaderRenderer(myHeaderRender);
			col.setWidth(Integer.parseInt(column_name[i][1]));
			col.setText(column_name[i][0]);
			// 주소 (2) and 상품명 (8), the long text columns, are drawn left-aligned; every other
			// column stays centered.
			if (i == 2 || i == 8) {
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
		tableViewer.setLabelProvider(new OrderLabelProvider());
		// A double click anywhere on the grid acts as 선택; with no row selected, it only shows the
		// prompt.
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				okPressed();
			}
		});
		return container;
	}

	void search() {
		String word = txt_search.getText().trim();
		// A one-character word is refused; an empty word passes this check and is sent as it is.
		if (word.length() == 1) {
			MessageDialog.openInformation(getShell(), TITLE, "검색어를 2글자이상 입력해주세요");
			return;
		}
		try {
			// Widens the dates to whole days, from 00:00 on the first day to 23:59 on the last.
			String from = YDMATimeUtil.getRoRddtDate(dt_from) + " 00:00";
			String to = YDMATimeUtil.getRoRddtDate(dt_to) + " 23:59";
			List<List<String>> contents = new ClaimDao().getOrderListForClaimSolveManager(brandcd, from, to,
					cb_option.getSelectionIndex(), word);
			// The result replaces the input only when the query returns; on an exception, the
			// previous rows stay.
			tableViewer.setInput(contents);
			tableViewer.refresh();
			if (contents == null || contents.isEmpty()) {
				MessageDialog.openInformation(getShell(), TITLE, "조건에 맞는 주문이 없습니다.");
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	static String at(List<String> row, int i) {
		// Gives an empty string for a null row, an index past the end or a null entry, e.g. at(r,
		// 19) on an 18-entry row is empty.
		return row != null && i < row.size() && row.get(i) != null ? row.get(i) : "";
	}

	@Override
	protected void okPressed() {
		// The selection index is used as the input index. The viewer has no sorter or filter, so
		// both follow the same order.
		int idx = table.getSelectionIndex();
		if (idx < 0) {
			MessageDialog.openInformation(getShell(), TITLE, "주문을 선택하세요.");
			return;
		}
		@SuppressWarnings("unchecked")
		List<String> r = ((List<List<String>>) tableViewer.getInput()).get(idx);
		// Maps the row to the opener's layout: entries 0-4 are copied; 5 (단가) comes from entry 9,
		// 6 (상품코드) from 6, and 7 and 8 are both 상품명 from entry 8. Entries 9-13 come from 10-14, 14
		// (수량) from entry 5, and 15-17 from entries 17-19.
		List<String> order = new ArrayList<String>(Arrays.asList(at(r, 0), at(r, 1), at(r, 2), at(r, 3), at(r, 4), at(r, 9),
				at(r, 6), at(r, 8), at(r, 8), at(r, 10), at(r, 11), at(r, 12), at(r, 13), at(r, 14), at(r, 5), at(r, 17),
				at(r, 18), at(r, 19)));
		opener.setOrderInfo(order);
		// The dialog closes only after setOrderInfo returns.
		super.okPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, "선택", false)
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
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
		return new Point(1200, 600);
	}

	class OrderLabelProvider extends LabelProvider implements ITableLabelProvider {
		@SuppressWarnings("unchecked")
		@Override
		public String getColumnText(Object element, int columnIndex) {
			return at((List<String>) element, columnIndex);
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
}
