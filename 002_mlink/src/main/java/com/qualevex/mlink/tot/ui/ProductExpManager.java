/*
 * Lists products found by code or name, together with the delivery master that ExpDao returns for
 * the chosen shipper (brand). It shows them in a Nebula grid. Each row is a flat List<String>
 * built by buildRow and indexed the same way as column_name. MyLableProvider turns the stored
 * flags and codes into display text. A grid selection listener keeps the selected index, which the
 * edit button and a double-click use to open ProductExpDetail for the product code in cell 1.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.ExpDao;
import com.qualevex.mlink.tot.data.dao.ProductMstDao;
import com.qualevex.mlink.tot.data.dao.ProductMstDto;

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
import org.eclipse.swt.custom.BusyIndicator;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * 택배/출고유형 상품관리 (menu 기본정보): the delivery settings of the shipper's products. Products
 * are searched by code or name; each row is the product's delivery master (ExpDao.getExpMstInfo)
 * with an empty image column at 2, the layout ProductExpDetail writes back after saving
 * (1 상품코드, 3 상품명, 4 규격, 5 주문수량테이블 v, 6 택배사, ... 17 택배비 적용). A double-click opens
 * the product in ProductExpDetail.
 */
public class ProductExpManager extends Composite {
	public static String ID = "com.qualevex.mlink.tot.command.ProductExp.ID";
	public static String TITLE = "택배/출고유형 상품관리";

	/**
	 * Each pair is a header and a width in pixels, parsed with parseInt. The position in this
	 * array is also the index into each row. The "I" column has width 0, which keeps the image
	 * slot hidden.
	 */
	String[][] column_name = { { "No.", "45" }, { "상품코드", "110" }, { "I", "0" }, { "상품명", "300" }, { "규격", "120" },
			{ "주문수량테이블", "100" }, { "택배사", "80" }, { "병합수량", "70" }, { "묶음기준", "80" }, { "송장수량", "70" },
			{ "종류명칭", "90" }, { "파일생성구분", "90" }, { "이관최소수량", "90" }, { "랙제품", "60" }, { "랙종류", "60" },
			{ "포함배송", "70" }, { "배송비명칭", "80" }, { "택배비적용", "90" } };
	/**
	 * Indexed by the numeric value stored in column 14. For example, "2" shows 선반, and any value
	 * outside 0..2 shows blank.
	 */
	static final String[] RACK_KINDS = { "본품", "기타", "선반" };
	/** Entries a row holds: No. plus the 16 master values with the image column inserted. */
	static final int ROW_SIZE = 18;

	GridTableViewer tableViewer;
	Grid table;
	/**
	 * -1 means no selection. It is reset after every search, because the row indexes change.
	 */
	int selectedRowNo = -1;
	Combo cb_option;
	Text txt_search_condition;
	Text txt_count;
	private Combo cb_brands;
	BrandCombo bcb_brands;

	public ProductExpManager(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));

		Composite composite = new Composite(this, SWT.NONE);
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.verticalSpacing = 1;
		composite.setLayout(gl_composite);

		Composite composite_1 = new Composite(composite, SWT.NONE);
		composite_1.setLayout(new GridLayout(8, false));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		new Label(composite_1, SWT.NONE).setText("화주사(회사)");
		cb_brands = new Combo(composite_1, SWT.NONE);
		cb_brands.setItems(new String[] { "회사선택" });
		GridData gd_cb_brands = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_brands.widthHint = 110;
		cb_brands.setLayoutData(gd_cb_brands);
		// The placeholder entry is shown first. Whenever bcb_brands returns a value of -1, the
		// search and edit actions treat it as no shipper chosen.
		cb_brands.select(0);
		bcb_brands = new BrandCombo(cb_brands);

		ComboViewer comboViewer = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_option = comboViewer.getCombo();
		cb_option.setItems(new String[] { "상품코드", "상품명" });
		// Searches by product name by default; index 0 searches by code. The index is passed
		// straight to the DAO as the option.
		cb_option.select(1);

		txt_search_condition = new Text(composite_1, SWT.BORDER);
		GridData gd_txt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt.widthHint = 250;
		txt_search_condition.setLayoutData(gd_txt);
		txt_search_condition.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				// Both the main Enter key and the keypad Enter key start a search with the trimmed
				// text.
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) getProductListByCondition(txt_search_condition.getText().trim());
			}
		});

		Button btn_search = new Button(composite_1, SWT.NONE);
		btn_search.setToolTipText("상품검색하기");
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getProductListByCondition(txt_search_condition.getText().trim());
			}
		});

		Button btn_all = new Button(composite_1, SWT.NONE);
		btn_all.setText("전체보기");
		btn_all.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N카테고리.png"));
		btn_all.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Passes an empty word, which the one-character check in getProductListByCondition
				// lets through.
				getProductListByCondition("");
			}
		});

		Button btn_detail = new Button(composite_1, SWT.NONE);
		btn_detail.setText("배송정보수정");
		btn_detail.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		btn_detail.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openProductExpDetail();
			}
		});

		txt_count = new Text(composite_1, SWT.BORDER | SWT.RIGHT | SWT.READ_ONLY);
		GridData gd_count = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_count.widthHint = 60;
		txt_count.setLayoutData(gd_count);

		Composite composite_2 = new Composite(composite, SWT.NONE);
		GridLayout gl_composite_2 = new GridLayout(1, false);
		gl_composite_2.marginWidth = 0;
		gl_composite_2.marginHeight = 0;
		composite_2.setLayout(gl_composite_2);
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		tableViewer = new GridTableViewer(composite_2, SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.SINGLE);
		// The edit button and double-click read this index back against the current input list.
		tableViewer.addSelectionChangedListener(e -> selectedRowNo = table.getSelectionIndex());
		tableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				openProductExpDetail();
			}
		});
		table = tableViewer.getGrid();
		table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table.setLinesVisible(true);
		table.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table.setHeaderVisible(true);

		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(14);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		for (int i = 0; i < column_name.length; i++) {
			GridColumn col = new GridColumn(table, SWT.CENTER);
			col.setHeaderRenderer(myHeaderRender);
			col.setWidth(Integer.parseInt(column_name[i][1]));
			col.setText(column_name[i][0]);
			// Columns 3 and 4 (name and spec) are left-aligned; all other columns stay centered.
			if (i == 3 || i == 4) {
				MyCellRenderer cell = new MyCellRenderer();
				cell.setColumnAlign(SWT.LEFT);
				col.setCellRenderer(cell);
			}
		}
		tableViewer.setContentProvider(new ArrayContentProvider() {
			@Override
			public Object[] getElements(Object inputElement) {
				// Any input that is not a Collection, including null, shows an empty grid.
				if (inputElement instanceof Collection<?>) return ((Collection<?>) inputElement).toArray();
				return new Object[0];
			}
		});
		tableViewer.setLabelProvider(new MyLableProvider());

		try {
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			for (BrandsDto brand : contents) {
				// Each brand is added with its name, its code and its display order.
				bcb_brands.add(brand.getBrandnm(), brand.getBrandcd(), brand.getDspseq());
			}
			bcb_brands.selectIdex(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Needs a shipper and rejects a one-character word; an empty word or two or more characters
	 * are accepted. The queries run inside BusyIndicator on the UI thread. There is one
	 * getExpMstInfo call per product found, so a large result means that many lookups.
	 */
	void getProductListByCondition(String word) {
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		if (word.length() == 1) {
			MessageDialog.openInformation(getShell(), TITLE, "검색어를 2글자이상 입력해주세요");
			return;
		}
		final int opt = cb_option.getSelectionIndex();
		final List<List<String>> rows = new ArrayList<List<String>>();
		// A one-element array lets the lambda hand out an exception, since it cannot assign to a
		// local variable. On failure the grid keeps its previous rows.
		final Exception[] failure = new Exception[1];
		BusyIndicator.showWhile(getDisplay(), () -> {
			try {
				List<ProductMstDto> products = new ProductMstDao().getProdcutListByOption1(opt, word);
				ExpDao dao = new ExpDao();
				if (products != null) {
					for (ProductMstDto product : products) {
						// rows.size() + 1 numbers the rows 1, 2, 3… in the order the DAO returned
						// them.
						rows.add(buildRow(rows.size() + 1, product, dao.getExpMstInfo(brandcd, product.getProdcd())));
					}
				}
			} catch (Exception e) {
				failure[0] = e;
			}
		});
		if (failure[0] != null) {
			failure[0].printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, failure[0].getMessage());
			return;
		}
		// The grid and the count are updated before the no-result message, so an empty search also
		// clears the old rows.
		tableViewer.setInput(rows);
		tableViewer.refresh();
		selectedRowNo = -1;
		txt_count.setText(String.valueOf(rows.size()));
		if (rows.isEmpty()) MessageDialog.openInformation(getShell(), TITLE, "조건에 맞는  상품이 없습니다.");
	}

	/** [No, master values with "" inserted at 1]; a product without delivery info gets blanks. */
	static List<String> buildRow(int no, ProductMstDto product, List<String> info) {
		List<String> row = new ArrayList<String>();
		row.add(String.valueOf(no));
		if (info != null && !info.isEmpty()) {
			List<String> values = new ArrayList<String>(info);
			values.add(1, "");
			row.addAll(values);
		} else {
			row.add(product.getProdcd() == null ? "" : product.getProdcd());
			row.add("");
			row.add(product.getProdnm() == null ? "" : product.getProdnm());
		}
		while (row.size() < ROW_SIZE) row.add("");
		return row;
	}

	@SuppressWarnings("unchecked")
	void openProductExpDetail() {
		if (bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		// The input is the list that the last search set, or null if no search has run yet.
		List<List<String>> rows = (List<List<String>>) tableViewer.getInput();
		// Also rejects an index left over from a larger earlier result.
		if (rows == null || selectedRowNo < 0 || selectedRowNo >= rows.size()) {
			MessageDialog.openInformation(getShell(), TITLE, "배송정보를 수정할 상품을 선택하세요.");
			return;
		}
		try {
			// Cell 1 is the product code in both kinds of row that buildRow produces.
			ProductExpDetail d = new ProductExpDetail(getShell(), this, rows.get(selectedRowNo).get(1));
			d.open();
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
			// A missing or null cell reads as "", so the cases below never see null.
			String value = columnIndex < row.size() && row.get(columnIndex) != null ? row.get(columnIndex) : "";
			switch (columnIndex) {
			case 5: case 13: case 15: case 16:
				// For these flags, only "v" shows as "V"; any other value shows blank.
				return value.equals("v") ? "V" : "";
			case 14:
				try {
					int idx = Integer.parseInt(value);
					return idx >= 0 && idx < RACK_KINDS.length ? RACK_KINDS[idx] : "";
				} catch (NumberFormatException e) {
					// Text that is not numeric is shown as stored.
					return value;
				}
			case 17:
				// "2" shows 주문수량 and "1" shows 테이블번호; any other value is shown as it is.
				return value.equals("2") ? "주문수량" : value.equals("1") ? "테이블번호" : value;
			default:
				return value;
			}
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@SuppressWarnings("unchecked")
		@Override
		public Color getForeground(Object element, int columnIndex) {
			List<String> row = (List<String>) element;
			// The whole row is drawn dark gray when the courier cell (6) is empty, as it is for a
			// product with no delivery master.
			return row.size() > 6 && row.get(6).isEmpty() ? SWTResourceManager.getColor(SWT.COLOR_DARK_GRAY) : null;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}
	}
}
