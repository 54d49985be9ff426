/*
 * Presents a product search dialog backed by ProductMstDao and returns the selected product code
 * to the opening PickupExpListViewManager2. A search starts from Enter in the text box, from the
 * search button, or automatically when the constructor's condition is three or more characters
 * after trimming. Every search sets the DAO's list as the new viewer input. Choosing a row, by
 * double-click or OK, goes through selectProduct. selectProduct maps the grid's selection index
 * back into that input list, so the rows must stay in list order.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.data.dao.ProductMstDao;
import com.qualevex.mlink.tot.data.dao.ProductMstDto;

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
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Product search for the allocation screen (PickupExpListViewManager2): the chosen product code
 * goes back through the opener's setProdcdInfo, then it closes.
 */
public class ProductListForPickupDialog2 extends CommandDialog {

	/**
	 * Shown as the window text and as the title of all message boxes.
	 */
	String TITLE = "상품검색";
	/**
	 * Header text and pixel width pairs, converted with Integer.parseInt when the columns are
	 * created. Their order must agree with the indexes in ProdMstLabelProvider.
	 */
	String[][] column_name = { { "상품코드", "130" }, { "상품명", "330" }, { "단가", "80" }, { "구분", "80" }, { "원가", "80" } };

	/**
	 * Target of setProdcdInfo when a row is chosen. It is used without a check, so a non-null
	 * opener is required.
	 */
	PickupExpListViewManager2 opener;

	/**
	 * Optional initial search text. When it is at least three characters after trimming, the
	 * dialog fills the box and searches immediately.
	 */
	String condition;
	Combo cb_option;
	Text txt_search_condition;
	GridTableViewer tableViewer;
	Grid table;

	public ProductListForPickupDialog2(Shell parentShell, PickupExpListViewManager2 opener, String condition) {
		super(parentShell);
		this.opener = opener;
		this.condition = condition;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		Composite composite_search = new Composite(container, SWT.NONE);
		composite_search.setLayout(new GridLayout(3, false));
		composite_search.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		cb_option = new Combo(composite_search, SWT.READ_ONLY);
		cb_option.setItems(new String[] { "상품코드", "상품명" });
		// Preselecting index 1 means a search without changing the combo matches by name.
		cb_option.select(1);

		txt_search_condition = new Text(composite_search, SWT.BORDER);
		GridData gd_txt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt.widthHint = 250;
		txt_search_condition.setLayoutData(gd_txt);
		txt_search_condition.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				// The Enter key and the keypad Enter key both trigger the search.
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) search();
			}
		});

		Button btn_search = new Button(composite_search, SWT.NONE);
		btn_search.setToolTipText("상품검색");
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				search();
			}
		});

		// Single selection means only one row can be chosen, matching selectProduct's use of
		// getSelectionIndex.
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
			// The name column alone is left-aligned through its own cell renderer. The rest stay
			// centered.
			if (i == 1) {
				MyCellRenderer cell = new MyCellRenderer();
				cell.setColumnAlign(SWT.LEFT);
				col.setCellRenderer(cell);
			}
		}
		tableViewer.setContentProvider(new ArrayContentProvider() {
			@Override
			public Object[] getElements(Object inputElement) {
				// A non-Collection input, such as a null result from the DAO, produces zero rows
				// rather than an error.
				if (inputElement instanceof Collection<?>) return ((Collection<?>) inputElement).toArray();
				return new Object[0];
			}
		});
		tableViewer.setLabelProvider(new ProdMstLabelProvider());
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				// A double-click behaves exactly like pressing OK.
				selectProduct();
			}
		});

		// Applies the same three-character minimum as search, so a too-short condition leaves the
		// grid empty without a message.
		if (condition != null && condition.trim().length() > 2) {
			txt_search_condition.setText(condition.trim());
			search();
		}
		return container;
	}

	/** The combo index goes to the DAO: 0 product code, 1 product name. */
	void search() {
		String word = txt_search_condition.getText().trim();
		// Example: "ab" has two characters, so the user is told to enter at least three and no
		// query is made.
		if (word.length() <= 2) {
			MessageDialog.openInformation(getShell(), TITLE, "검색어를 3글자이상 입력해주세요");
			return;
		}
		try {
			// An exception from the DAO skips setInput, leaving the earlier results on screen.
			List<ProductMstDto> contents = new ProductMstDao().getProdcutListByOption1(cb_option.getSelectionIndex(), word);
			tableViewer.setInput(contents);
			tableViewer.refresh();
			// Null and empty results are treated alike. The grid is already empty from setInput.
			if (contents == null || contents.isEmpty()) {
				MessageDialog.openInformation(getShell(), TITLE, "조건에 맞는  상품이 없습니다.");
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	void selectProduct() {
		// This index is usable as a list position because the content provider keeps list order
		// and no sorting or filtering is installed.
		int idx = table.getSelectionIndex();
		if (idx < 0) {
			MessageDialog.openInformation(getShell(), TITLE, "상품을 선택하세요.");
			return;
		}
		@SuppressWarnings("unchecked")
		ProductMstDto dto = ((List<ProductMstDto>) tableViewer.getInput()).get(idx);
		// A missing code is passed as an empty string, and the opener gets it while the dialog is
		// still open.
		opener.setProdcdInfo(nz(dto.getProdcd()));
		// Closing happens only here, after a row was sent. Without a selection the dialog remains
		// open.
		super.okPressed();
	}

	@Override
	protected void okPressed() {
		// Forces the OK button through selectProduct so it never closes the dialog without a
		// chosen code.
		selectProduct();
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
		// The columns total 700 pixels, and the 771-pixel width leaves a margin for borders and
		// the scroll bar.
		return new Point(771, 600);
	}

	static String nz(String s) {
		// Null becomes an empty string for cell text and for the returned code.
		return s == null ? "" : s;
	}

	/**
	 * Fills the five columns in column_name order from a ProductMstDto, showing blanks for null
	 * values.
	 */
	class ProdMstLabelProvider extends LabelProvider implements ITableLabelProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			ProductMstDto dto = (ProductMstDto) element;
			switch (columnIndex) {
			case 0: return nz(dto.getProdcd());
			case 1: return nz(dto.getProdnm());
			case 2: return nz(dto.getPrice());
			case 3: return nz(dto.getProdgubun());
			case 4: return nz(dto.getWoncost());
			default: return "";
			}
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			// No images are used in any column.
			return null;
		}
	}
}
