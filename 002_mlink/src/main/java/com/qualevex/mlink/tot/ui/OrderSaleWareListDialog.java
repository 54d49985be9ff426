/*
 * Computes reorder quantities from past sales for one shipper. search checks the brand and the
 * period, then asks OrderDao for each product's sold quantity and current stock over that period.
 * From these it derives the average daily sales, a stock target for the chosen number of days and
 * the shortfall. Each search replaces the grid input, optionally keeping only products with a
 * shortfall, and the label provider highlights the shortfall cell. Nothing is cached between
 * searches, so a changed period, cover or filter takes effect only when 조회 is pressed again.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.OrderDao;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * 적정재고 (menu 기본정보): the appropriate stock per product from its sales. For a sales period it
 * reads each product's sold quantity and current stock (OrderDao.getSalesRankItemList with stock,
 * rows: 1 상품코드, 4 상품명, 5 규격, 6 수량, 8 재고현황), works out the average daily sales, the
 * appropriate stock for the chosen number of days and the quantity to order to reach it.
 */
public class OrderSaleWareListDialog extends CommandDialog {

	public static String ID = "com.qualevex.mlink.tot.command.OrderSaleWareListDialog.ID";
	public static String TITLE = "적정재고";

	String[][] column_name = { { "No.", "50" }, { "상품코드", "130" }, { "상품명", "330" }, { "규격", "150" },
			{ "판매수량", "80" }, { "일평균판매", "90" }, { "현재고", "80" }, { "적정재고", "80" }, { "발주필요수량", "100" } };

	private Combo cb_brands;
	private BrandCombo bcb_brands;
	DateTime dt_from;
	DateTime dt_to;
	Spinner sp_days;
	Combo cb_option;
	Text txt_search;
	Button btn_needOnly;
	GridTableViewer tableViewer;
	Grid table;
	Label lb_count;

	public OrderSaleWareListDialog(Shell parentShell) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.MAX | getDefaultOrientation());
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		Composite composite_1 = new Composite(container, SWT.NONE);
		composite_1.setLayout(new GridLayout(14, false));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		new Label(composite_1, SWT.NONE).setText("화주사(회사)");
		cb_brands = new Combo(composite_1, SWT.NONE);
		cb_brands.setItems(new String[] { "회사선택" });
		cb_brands.select(0);
		bcb_brands = new BrandCombo(cb_brands);

		new Label(composite_1, SWT.NONE).setText("판매기간");
		dt_from = new DateTime(composite_1, SWT.BORDER);
		new Label(composite_1, SWT.NONE).setText("~");
		dt_to = new DateTime(composite_1, SWT.BORDER);
		// The period defaults to the 30 days before today through today, since dt_to keeps its
		// initial current date, which search counts as 31 days. The -1 converts to SWT's 0-based
		// month.
		LocalDate from = LocalDate.now().minusDays(30);
		dt_from.setDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());

		new Label(composite_1, SWT.NONE).setText("보유일수");
		sp_days = new Spinner(composite_1, SWT.BORDER);
		// Selection 7, minimum 1, maximum 365, no decimals, step 1 and page step 7; the minimum of
		// 1 keeps the cover positive.
		sp_days.setValues(7, 1, 365, 0, 1, 7);

		cb_option = new Combo(composite_1, SWT.READ_ONLY);
		cb_option.setItems(new String[] { "상품코드", "상품명" });
		// Defaults to 상품명. The selection index, not the text, goes to the DAO as the search
		// option.
		cb_option.select(1);
		txt_search = new Text(composite_1, SWT.BORDER);
		GridData gd_txt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt.widthHint = 180;
		txt_search.setLayoutData(gd_txt);

		btn_needOnly = new Button(composite_1, SWT.CHECK);
		btn_needOnly.setText("발주필요만");

		Button btn_search = new Button(composite_1, SWT.NONE);
		btn_search.setText("조회");
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				search();
			}
		});
		lb_count = new Label(composite_1, SWT.NONE);
		lb_count.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		tableViewer = new GridTableViewer(container, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI | SWT.FULL_SELECTION);
		table = tableViewer.getGrid();
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table.setLinesVisible(true);
		table.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table.setHeaderVisible(true);
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		for (int i = 0; i < column_name.length; i++) {
			GridColumn col = new GridColumn(table, SWT.CENTER);
			col.setHeaderRenderer(myHeaderRender);
			col.setWidth(Integer.parseInt(column_name[i][1]));
			col.setText(column_name[i][0]);
			if (i == 2 || i == 3) {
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
		tableViewer.setLabelProvider(new WareLabelProvider());

		try {
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			for (BrandsDto brand : contents) {
				bcb_brands.add(brand.getBrandnm(), brand.getBrandcd(), brand.getDspseq());
			}
			bcb_brands.selectIdex(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return container;
	}

	/**
	 * Parses as a double and rounds, so "12.6" gives 13 and "1,234.0" gives 1234; null, blank or
	 * unparsable text gives 0.
	 */
	static int toInt(String s) {
		try {
			return (int) Math.round(Double.parseDouble(s == null || s.trim().isEmpty() ? "0" : s.replace(",", "").trim()));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static String at(List<String> row, int i) {
		return row != null && i < row.size() && row.get(i) != null ? row.get(i) : "";
	}

	void search() {
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		// SWT months are 0-based and LocalDate months 1-based, hence the +1.
		LocalDate from = LocalDate.of(dt_from.getYear(), dt_from.getMonth() + 1, dt_from.getDay());
		LocalDate to = LocalDate.of(dt_to.getYear(), dt_to.getMonth() + 1, dt_to.getDay());
		if (from.isAfter(to)) {
			MessageDialog.openInformation(getShell(), TITLE, "판매기간의 시작일이 종료일보다 늦습니다.");
			return;
		}
		// Both ends count, so the same start and end date gives 1 day. After the order check
		// above, days is at least 1 and the division below never divides by 0.
		long days = ChronoUnit.DAYS.between(from, to) + 1;
		int cover = sp_days.getSelection();
		try {
			// "1": the rows carry the current stock (재고현황) as well.
			List<List<String>> contents = new OrderDao().getSalesRankItemList(
					String.format("%04d%02d%02d", from.getYear(), from.getMonthValue(), from.getDayOfMonth()),
					String.format("%04d%02d%02d", to.getYear(), to.getMonthValue(), to.getDayOfMonth()),
					cb_option.getSelectionIndex(), txt_search.getText().trim(), "1", brandcd);
			List<List<String>> rows = new ArrayList<List<String>>();
			for (List<String> item : contents) {
				// Item cells 6 and 8 are the sold quantity and the current stock, rounded to whole
				// units.
				int sold = toInt(at(item, 6));
				int stock = toInt(at(item, 8));
				// Floating division keeps the fraction: 10 sold over 31 days is about 0.32 per
				// day.
				double daily = (double) sold / days;
				// Rounding up means any sales give a target of at least 1. For example, 0.32 × 7 ≈
				// 2.26 becomes 3, and 62 sold over 31 days with 7 days of cover gives exactly 14.
				int proper = (int) Math.ceil(daily * cover);
				// Never negative: stock 5 against a target of 14 needs 9, and stock 20 needs 0.
				int need = Math.max(0, proper - stock);
				// Filtering happens before numbering, so No. stays consecutive among the rows
				// shown.
				if (btn_needOnly.getSelection() && need == 0) continue;
				List<String> row = new ArrayList<String>();
				row.add(String.valueOf(rows.size() + 1));
				row.add(at(item, 1));
				row.add(at(item, 4));
				row.add(at(item, 5));
				row.add(String.valueOf(sold));
				// The display uses one decimal, while proper above used the unrounded value.
				row.add(String.format("%.1f", daily));
				row.add(String.valueOf(stock));
				row.add(String.valueOf(proper));
				row.add(String.valueOf(need));
				rows.add(row);
			}
			tableViewer.setInput(rows);
			tableViewer.refresh();
			// The label records the period length and the cover used, since every computed column
			// depends on both.
			lb_count.setText(rows.size() + "건 (" + days + "일 판매 기준, " + cover + "일분)");
			if (rows.isEmpty()) MessageDialog.openInformation(getShell(), TITLE, "검색된 내용이 없습니다");
		} catch (Exception e) {
			// A failed query is printed and shown, and the grid keeps the previous results.
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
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
		return new Point(1250, 700);
	}

	class WareLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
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
			// Only the 발주필요수량 cell turns yellow, and only when the quantity to order is above 0.
			if (columnIndex == 8 && toInt(((List<String>) element).get(8)) > 0) return SWTResourceManager.getColor(SWT.COLOR_YELLOW);
			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}
	}
}
