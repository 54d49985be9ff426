/*
 * Lets a user search standard categories by name, pick one, and edit its list of per-mall category
 * codes, which is kept as a JSON array in the category row's SHOPCATE column. Selecting a row in
 * the left grid parses that JSON into the shared mapping map, and showMapping draws it in the
 * mapping grid. A mall-category search fills the bottom-right grid and records in mallShop which
 * mall the list belongs to. Saving or deleting edits mapping, then store writes the whole map
 * back, patches the cached category row and redraws both grids.
 */
package com.qualevex.mlink.tot.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.tot.data.dao.DBCPInit;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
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
 * 카테고리 매핑: maps a standard category (category table) to the category of each mall. The
 * mapping is the category's SHOPCATE list of {shopcd, cid}; products registered under the
 * standard category go to the mapped mall categories. A mall category is chosen from that mall's
 * category list (shopcategorys) by name and stored with 매핑저장; 매핑삭제 removes a mall's entry.
 */
public class ShopCategoryMappingManager extends Composite {
	/**
	 * Caption of every message dialog this view opens.
	 */
	public static String TITLE = "카테고리 매핑";

	/**
	 * Header and pixel width pairs; grid parses the width with Integer.parseInt, so every second
	 * entry must be a number string.
	 */
	String[][] category_columns = { { "카테고리번호", "100" }, { "카테고리", "360" }, { "매핑수", "60" } };
	String[][] mapping_columns = { { "쇼핑몰코드", "90" }, { "쇼핑몰", "100" }, { "카테고리번호", "110" }, { "카테고리명", "380" } };
	String[][] mall_columns = { { "카테고리번호", "110" }, { "카테고리명", "480" } };

	Text txt_category;
	GridTableViewer categoryViewer;
	GridTableViewer mappingViewer;
	GridTableViewer mallViewer;
	Combo cb_shop;
	Text txt_mallcate;
	/** shopcd of the mall whose categories are shown in mallViewer. */
	String mallShop;
	/** Selected category row: 0 id, 1 full name, 2 mapping count, 3 SHOPCATE json. */
	List<String> category;
	/** shopcd -> cid of the selected category. */
	Map<String, String> mapping = new LinkedHashMap<String, String>();

	/**
	 * Builds a 40/60 horizontal split. The left side holds a name search box and the category grid
	 * spanning all three layout columns. The right side holds the mapping grid with its delete
	 * button, then the mall combo, the mall-category search and the save button, above the
	 * mall-category grid. Enter in either text box runs the same search as the button next to it.
	 */
	public ShopCategoryMappingManager(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));
		SashForm sash = new SashForm(this, SWT.HORIZONTAL);

		Composite left = new Composite(sash, SWT.NONE);
		left.setLayout(new GridLayout(3, false));
		new Label(left, SWT.NONE).setText("카테고리명");
		txt_category = new Text(left, SWT.BORDER);
		txt_category.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txt_category.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) searchCategory();
			}
		});
		Button btn_search = button(left, "", "icons/N검색.png");
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				searchCategory();
			}
		});
		categoryViewer = grid(left, category_columns, 3);
		categoryViewer.getGrid().addSelectionListener(new SelectionAdapter() {
			@SuppressWarnings("unchecked")
			@Override
			public void widgetSelected(SelectionEvent e) {
				int idx = categoryViewer.getGrid().getSelectionIndex();
				// The grid index matches the position in the input list because the content
				// provider returns the list in order, with no sorter or filter. selectCategory
				// keeps this same row object, so store's later edits to it show after a refresh.
				if (idx >= 0) selectCategory(((List<List<String>>) categoryViewer.getInput()).get(idx));
			}
		});

		Composite right = new Composite(sash, SWT.NONE);
		right.setLayout(new GridLayout(6, false));
		Label lb_mapping = new Label(right, SWT.NONE);
		lb_mapping.setText("쇼핑몰별 매핑");
		lb_mapping.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
		Button btn_delete = button(right, "매핑삭제", "icons/N삭제.png");
		btn_delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				deleteMapping();
			}
		});
		mappingViewer = grid(right, mapping_columns, 6);
		((GridData) mappingViewer.getGrid().getLayoutData()).heightHint = 180;

		new Label(right, SWT.NONE).setText("쇼핑몰");
		cb_shop = new Combo(right, SWT.READ_ONLY);
		// Combo entries follow SHOPS order, so selectedShop can turn the selection index straight
		// back into a SHOPS row.
		for (String[] shop : SHOPS) cb_shop.add(shop[1] + " [" + shop[0] + "]");
		// Preselects the first mall so a mall search always has a mall to use.
		cb_shop.select(0);
		new Label(right, SWT.NONE).setText("카테고리명");
		txt_mallcate = new Text(right, SWT.BORDER);
		GridData gd_mallcate = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		txt_mallcate.setLayoutData(gd_mallcate);
		txt_mallcate.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) searchMallCategory();
			}
		});
		Button btn_mallsearch = button(right, "", "icons/N검색.png");
		btn_mallsearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				searchMallCategory();
			}
		});
		Button btn_save = button(right, "매핑저장", "icons/N저장.png");
		btn_save.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveMapping();
			}
		});
		mallViewer = grid(right, mall_columns, 6);
		sash.setWeights(new int[] { 40, 60 });
	}

	/** Malls whose categories can be mapped: {shopcd, name}. */
	static final String[][] SHOPS = { { "shop0055", "스마트스토어" }, { "shop0075", "쿠팡" }, { "shop0003", "11번가" },
			{ "shop0004", "인터파크" }, { "shop0067", "옥션" }, { "shop0068", "G마켓" }, { "shop0076", "티몬" }, { "shop0273", "카카오스토어" },
			{ "shop0287", "위메프" }, { "shop0372", "롯데온" }, { "shop0411", "SSG" }, { "shop0007", "GS샵" }, { "shop0110", "카페24" },
			{ "shop0211", "고도몰" }, { "shop0106", "멸치쇼핑" }, { "shop0233", "72타임" }, { "shop9982", "토스쇼핑" }, { "shop9984", "올웨이즈" } };

	/**
	 * Creates a push button with a plugin icon; an empty text leaves the label unset, which gives
	 * an icon-only button.
	 */
	Button button(Composite parent, String text, String icon) {
		Button b = new Button(parent, SWT.NONE);
		if (!text.isEmpty()) b.setText(text);
		b.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", icon));
		return b;
	}

	/**
	 * Builds a single-selection Nebula grid spanning span layout columns, with one centred column
	 * per header entry. Rows are List<String>; any input that is not a collection shows as empty.
	 */
	GridTableViewer grid(Composite parent, String[][] columns, int span) {
		GridTableViewer viewer = new GridTableViewer(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION | SWT.SINGLE);
		Grid grid = viewer.getGrid();
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, span, 1));
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setHeaderVisible(true);
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(14);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		for (int i = 0; i < columns.length; i++) {
			GridColumn col = new GridColumn(grid, SWT.CENTER);
			col.setHeaderRenderer(myHeaderRender);
			col.setWidth(Integer.parseInt(columns[i][1]));
			col.setText(columns[i][0]);
		}
		viewer.setContentProvider(new ArrayContentProvider() {
			@Override
			public Object[] getElements(Object inputElement) {
				if (inputElement instanceof Collection<?>) return ((Collection<?>) inputElement).toArray();
				return new Object[0];
			}
		});
		viewer.setLabelProvider(new RowLabelProvider());
		return viewer;
	}

	/**
	 * Runs a parameterised SELECT and returns every row as a list of column strings, with SQL NULL
	 * turned into an empty string so callers can index and display columns without null checks.
	 * Parameters bind in order to the ? markers starting at 1. The connection, statement and
	 * result set go back to the pool in finally even when the query throws; the exception itself
	 * reaches the caller.
	 */
	static List<List<String>> query(String sql, Object... params) throws Exception {
		List<List<String>> rows = new ArrayList<List<String>>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = DBCPInit.getInstance().getConnection();
			pstmt = conn.prepareStatement(sql);
			for (int i = 0; i < params.length; i++) pstmt.setObject(i + 1, params[i]);
			rs = pstmt.executeQuery();
			int cols = rs.getMetaData().getColumnCount();
			while (rs.next()) {
				List<String> row = new ArrayList<String>();
				for (int c = 1; c <= cols; c++) row.add(rs.getString(c) == null ? "" : rs.getString(c));
				rows.add(row);
			}
		} finally {
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		return rows;
	}

	/**
	 * Needs at least two characters after trimming, then loads up to 500 categories whose full
	 * name contains the text, sorted by name.
	 */
	void searchCategory() {
		String word = txt_category.getText().trim();
		if (word.length() < 2) {
			MessageDialog.openInformation(getShell(), TITLE, "카테고리명을 2글자이상 입력해주세요");
			return;
		}
		try {
			// The third column is selected as an empty placeholder so each row already has the 0
			// id, 1 name, 2 count, 3 json layout; the count is filled in below.
			List<List<String>> rows = query("SELECT IFNULL(ID,''), IFNULL(FULL_NAME,''), '', IFNULL(SHOPCATE,'') FROM category "
					+ "WHERE FULL_NAME LIKE ? ORDER BY FULL_NAME LIMIT 500", "%" + word + "%");
			// Example: SHOPCATE [{"shopcd":"shop0055","cid":"a"},{"shopcd":"shop0075","cid":"b"}]
			// gives a count of 2; an empty or unreadable value gives 0.
			for (List<String> row : rows) row.set(2, String.valueOf(parse(row.get(3)).size()));
			categoryViewer.setInput(rows);
			categoryViewer.refresh();
			if (rows.isEmpty()) MessageDialog.openInformation(getShell(), TITLE, "조건에 맞는 카테고리가 없습니다.");
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Turns SHOPCATE JSON into a shopcd to cid map in array order; null or blank text is parsed as
	 * an empty array. Elements lacking either key are skipped, and a repeated shopcd keeps the
	 * last cid. A parse or type error is printed and the map built so far is returned, so a
	 * malformed value still lets the category be shown.
	 */
	static Map<String, String> parse(String json) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		try {
			JsonElement root = JsonParser.parseString(json == null || json.trim().isEmpty() ? "[]" : json);
			if (root.isJsonArray()) {
				for (JsonElement e : root.getAsJsonArray()) {
					JsonObject o = e.getAsJsonObject();
					if (o.has("shopcd") && o.has("cid")) map.put(o.get("shopcd").getAsString(), o.get("cid").getAsString());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

	/**
	 * Makes the row the current category and replaces mapping with a fresh map parsed from its
	 * JSON column, so edits to the previous category's map do not carry over.
	 */
	void selectCategory(List<String> row) {
		category = row;
		mapping = parse(row.get(3));
		showMapping();
	}

	/**
	 * Rebuilds the mapping grid with one row per mapped mall: code, mall name from ShopCommon,
	 * cid, and the mall category name looked up in shopcategorys by mall code and cid. A missing
	 * or failed lookup leaves the name blank and keeps the row. It runs one query per mapped mall.
	 */
	void showMapping() {
		List<List<String>> rows = new ArrayList<List<String>>();
		for (Map.Entry<String, String> e : mapping.entrySet()) {
			List<String> row = new ArrayList<String>();
			row.add(e.getKey());
			row.add(ShopCommon.getShoppingMallName(e.getKey()));
			row.add(e.getValue());
			try {
				List<List<String>> name = query("SELECT IFNULL(SHOPCATENM,'') FROM shopcategorys WHERE SHOPCD = ? AND CODE = ?", e.getKey(), e.getValue());
				row.add(name.isEmpty() ? "" : name.get(0).get(0));
			} catch (Exception ex) {
				row.add("");
			}
			rows.add(row);
		}
		mappingViewer.setInput(rows);
		mappingViewer.refresh();
	}

	/**
	 * Turns the combo index into its SHOPS code; Math.max turns the -1 of no selection into the
	 * first mall.
	 */
	String selectedShop() {
		return SHOPS[Math.max(0, cb_shop.getSelectionIndex())][0];
	}

	/**
	 * Uses the same two-character rule as searchCategory and lists up to 500 categories of the
	 * selected mall whose name contains the text.
	 */
	void searchMallCategory() {
		String word = txt_mallcate.getText().trim();
		if (word.length() < 2) {
			MessageDialog.openInformation(getShell(), TITLE, "카테고리명을 2글자이상 입력해주세요");
			return;
		}
		try {
			List<List<String>> rows = query("SELECT IFNULL(CODE,''), IFNULL(SHOPCATENM,'') FROM shopcategorys WHERE SHOPCD = ? "
					+ "AND SHOPCATENM LIKE ? ORDER BY SHOPCATENM LIMIT 500", selectedShop(), "%" + word + "%");
			// mallShop is set only after the query succeeds, so it always names the mall whose
			// categories the grid shows, even if the combo changes afterwards. saveMapping stores
			// under this code, not under the current combo choice.
			mallShop = selectedShop();
			mallViewer.setInput(rows);
			mallViewer.refresh();
			if (rows.isEmpty()) MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리가 없습니다. 카테고리세팅 후에 이용하세요.");
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Requires a selected standard category and a selected mall-category row, then records the
	 * row's code for mallShop and persists through store.
	 */
	@SuppressWarnings("unchecked")
	void saveMapping() {
		if (category == null) {
			MessageDialog.openInformation(getShell(), TITLE, "매핑할 카테고리를 선택하세요.");
			return;
		}
		int idx = mallViewer.getGrid().getSelectionIndex();
		if (idx < 0) {
			MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 선택하세요.");
			return;
		}
		List<String> mall = ((List<List<String>>) mallViewer.getInput()).get(idx);
		// mapping is keyed by shopcd, so saving for a mall that already has a cid replaces it
		// rather than adding a second entry.
		mapping.put(mallShop, mall.get(0));
		store();
	}

	/**
	 * After a yes/no prompt naming the mall, removes the mall of the selected mapping-grid row and
	 * persists. The mapping grid only holds rows built from mapping, so column 0 is always one of
	 * its keys.
	 */
	@SuppressWarnings("unchecked")
	void deleteMapping() {
		int idx = mappingViewer.getGrid().getSelectionIndex();
		if (category == null || idx < 0) {
			MessageDialog.openInformation(getShell(), TITLE, "삭제할 매핑을 선택하세요.");
			return;
		}
		List<String> row = ((List<List<String>>) mappingViewer.getInput()).get(idx);
		if (!MessageDialog.openQuestion(getShell(), TITLE, row.get(1) + " 매핑을 삭제하시겠습니까?")) return;
		mapping.remove(row.get(0));
		store();
	}

	/** Writes the mapping back as the category's SHOPCATE list. */
	void store() {
		// Serialises mapping as [{shopcd, cid}, ...] in map order; an empty map is written as [].
		JsonArray array = new JsonArray();
		for (Map.Entry<String, String> e : mapping.entrySet()) {
			JsonObject o = new JsonObject();
			o.addProperty("shopcd", e.getKey());
			o.addProperty("cid", e.getValue());
			array.add(o);
		}
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = DBCPInit.getInstance().getConnection();
			pstmt = conn.prepareStatement("UPDATE category SET SHOPCATE = ? WHERE ID = ?");
			pstmt.setString(1, array.toString());
			pstmt.setString(2, category.get(0));
			pstmt.executeUpdate();
			// The cached row in the category grid's input is patched with the new JSON and count
			// only after the UPDATE returns, so the grid matches the database without a new
			// search.
			category.set(3, array.toString());
			category.set(2, String.valueOf(mapping.size()));
			categoryViewer.refresh();
			showMapping();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		} finally {
			// The connection goes back to the pool whether or not the update worked; there is no
			// result set, hence null.
			DBCPInit.getInstance().freeConnection(conn, pstmt, null);
		}
	}

	/**
	 * Shows column i of a List<String> row, and an empty string for indices past the row's end, so
	 * rows shorter than the header never throw.
	 */
	class RowLabelProvider extends LabelProvider implements ITableLabelProvider {
		@SuppressWarnings("unchecked")
		@Override
		public String getColumnText(Object element, int columnIndex) {
			List<String> row = (List<String>) element;
			return columnIndex < row.size() ? row.get(columnIndex) : "";
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
}
