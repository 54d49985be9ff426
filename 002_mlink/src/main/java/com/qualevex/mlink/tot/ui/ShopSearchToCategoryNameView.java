/*
 * Lets the user narrow the mall's category list by typed words and hand one chosen row back to the
 * dialog that opened it. categories() loads the list on the first search and caches it for the
 * dialog's life. search() keeps each category whose lowercased name contains every
 * whitespace-separated word, and sets that list as the viewer input. okPressed() maps the grid's
 * selected index back into that same input list, then writes code and name into the opener's
 * public fields, which field() finds by reflection. So a search must run before any row can be
 * chosen.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.dao.ShopAdditionalDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.data.dao.ShoppingMallCategoryDto;

import java.lang.reflect.Field;
import java.util.ArrayList;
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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Finds a category of the account's mall by name (all words must occur in the category path) in
 * the mall category table, and puts the chosen one into the opening additional-info dialog: its
 * public txt_categNo / txt_shopcatsitenm get the category number and name and btn_isCategY (where
 * the dialog has one) is checked; the opener then confirms the category with its own button.
 */
public class ShopSearchToCategoryNameView extends CommandDialog {

	/**
	 * Used as the shell text and as the caption of every message box.
	 */
	String TITLE = "카테고리명으로 검색";
	/**
	 * Each row is {header, width in pixels}. The width goes through Integer.parseInt in
	 * createDialogArea, so it must stay a plain integer string. Row order makes column 0 the code
	 * and column 1 the name, which is what CategoryLabelProvider assumes.
	 */
	String[][] column_name = { { "카테고리번호", "130" }, { "카테고리명", "560" } };

	/**
	 * Typed Object because it is reached only by reflection. Any class with public txt_categNo,
	 * txt_shopcatsitenm or btn_isCategY fields is filled; the fields it lacks are skipped.
	 */
	Object opener;
	ShopOrderMstDto dto;
	/**
	 * Null until the first categories() call and never null after it, so an empty list means the
	 * mall has no stored categories.
	 */
	List<ShoppingMallCategoryDto> categories;
	Text txt_search;
	GridTableViewer tableViewer;
	Grid table;
	Label lb_count;

	public ShopSearchToCategoryNameView(Shell parentShell, Object opener, ShopOrderMstDto dto) {
		super(parentShell);
		// RESIZE matters because the grid is laid out FILL and grab in both directions, so it
		// grows with the shell.
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.opener = opener;
		this.dto = dto;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		Composite composite_search = new Composite(container, SWT.NONE);
		composite_search.setLayout(new GridLayout(4, false));
		composite_search.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(composite_search, SWT.NONE).setText("카테고리명");
		txt_search = new Text(composite_search, SWT.BORDER);
		GridData gd_txt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt.widthHint = 300;
		txt_search.setLayoutData(gd_txt);
		txt_search.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				// Enter or keypad Enter in the field runs the same search as the button, on key
				// release.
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
		lb_count = new Label(composite_search, SWT.NONE);
		lb_count.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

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
			// Only the name column gets its own cell renderer and is left-aligned; the code column
			// stays centered.
			if (i == 1) {
				MyCellRenderer cell = new MyCellRenderer();
				cell.setColumnAlign(SWT.LEFT);
				col.setCellRenderer(cell);
			}
		}
		// Any Collection input is shown. Anything else, including the null input before the first
		// search, shows no rows.
		tableViewer.setContentProvider(new ArrayContentProvider() {
			@Override
			public Object[] getElements(Object inputElement) {
				if (inputElement instanceof Collection<?>) return ((Collection<?>) inputElement).toArray();
				return new Object[0];
			}
		});
		tableViewer.setLabelProvider(new CategoryLabelProvider());
		// A double-click takes the same path as the select button. If no row ends up selected,
		// okPressed only shows its prompt.
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				okPressed();
			}
		});
		return container;
	}

	/** The mall's categories, read once; a sub-account code (shop00671) falls back to its mall code. */
	List<ShoppingMallCategoryDto> categories() throws Exception {
		if (categories == null) {
			// A null dto or shop id becomes "", so the DAO gets a non-null code and the length
			// check below skips the fallback.
			String shopcd = dto == null || dto.getShopid() == null ? "" : dto.getShopid();
			categories = ShopAdditionalDao.get().getShopCategoryInfo(shopcd);
			// The fallback runs only when the first lookup gave nothing and the code is longer
			// than 8 characters, e.g. "shop007612" is retried as "shop0076".
			if ((categories == null || categories.isEmpty()) && shopcd.length() > 8) {
				categories = ShopAdditionalDao.get().getShopCategoryInfo(shopcd.substring(0, 8));
			}
			// A null result becomes an empty list, so later calls do not query again and the
			// search loop never sees null.
			if (categories == null) categories = new ArrayList<ShoppingMallCategoryDto>();
		}
		return categories;
	}

	void search() {
		String word = txt_search.getText().trim();
		// The check is made after trim, so " a " counts as one character and is rejected.
		if (word.length() < 2) {
			MessageDialog.openInformation(getShell(), TITLE, "검색어를 2글자이상 입력해주세요");
			return;
		}
		try {
			// The trimmed text splits on runs of whitespace into lowercase words, e.g. "Shoes
			// Men" gives ["shoes","men"]. Because of the trim, no empty leading word can appear.
			String[] words = word.toLowerCase().split("\\s+");
			List<ShoppingMallCategoryDto> found = new ArrayList<ShoppingMallCategoryDto>();
			for (ShoppingMallCategoryDto c : categories()) {
				String name = c.getShopCateNm() == null ? "" : c.getShopCateNm().toLowerCase();
				boolean all = true;
				for (String w : words) {
					// Matching is by substring in any order, so a word also matches inside a
					// longer word of the path.
					if (!name.contains(w)) {
						all = false;
						break;
					}
				}
				if (all) found.add(c);
			}
			// The found list becomes the viewer input that okPressed indexes into.
			tableViewer.setInput(found);
			tableViewer.refresh();
			lb_count.setText(found.size() + "건");
			if (found.isEmpty()) {
				// The second categories() call returns the cache. It decides between "no
				// categories are stored" and "nothing matched".
				MessageDialog.openInformation(getShell(), TITLE, categories().isEmpty()
						? "쇼핑몰 카테고리 정보가 없습니다. 카테고리세팅 후에 이용하여 주시기 바랍니다."
						: "조건에 맞는 카테고리가 없습니다.");
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any DAO failure is shown as its message, and the grid keeps its previous rows.
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	@Override
	protected void okPressed() {
		// The viewer has no sorter or filter, so the grid row index equals the position in the
		// input list.
		int idx = table.getSelectionIndex();
		if (idx < 0) {
			MessageDialog.openInformation(getShell(), TITLE, "카테고리를 선택하세요.");
			return;
		}
		@SuppressWarnings("unchecked")
		ShoppingMallCategoryDto c = ((List<ShoppingMallCategoryDto>) tableViewer.getInput()).get(idx);
		Object categNo = field("txt_categNo");
		Object catName = field("txt_shopcatsitenm");
		Object isCateg = field("btn_isCategY");
		// Each target is written only when the opener has a field of the matching widget type. A
		// null code or name is written as "".
		if (categNo instanceof Text) ((Text) categNo).setText(c.getCode() == null ? "" : c.getCode());
		if (catName instanceof Text) ((Text) catName).setText(c.getShopCateNm() == null ? "" : c.getShopCateNm());
		// Checking the opener's box makes its own okPressed require a category number, which was
		// just filled in.
		if (isCateg instanceof Button) ((Button) isCateg).setSelection(true);
		super.okPressed();
	}

	/** A public field of the opening dialog, or null when it has none. */
	Object field(String name) {
		if (opener == null) return null;
		try {
			// getField sees public fields only, including inherited ones. Any reflection failure
			// is turned into null, so the target is skipped.
			Field f = opener.getClass().getField(name);
			return f.get(opener);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Neither button is the default button, so Enter in the search text runs the search rather
		// than closing the dialog.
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
		return new Point(760, 560);
	}

	/**
	 * Column 0 shows the code and every other column the category name, with null shown as "".
	 */
	class CategoryLabelProvider extends LabelProvider implements ITableLabelProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			ShoppingMallCategoryDto c = (ShoppingMallCategoryDto) element;
			String v = columnIndex == 0 ? c.getCode() : c.getShopCateNm();
			return v == null ? "" : v;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
}
