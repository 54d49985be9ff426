/*
 * Edits one prodmst row and lists its prodopt option rows in a dialog opened from ProductManager.
 * createDialogArea builds the form and loads the company's categories into the three category
 * combos. For an existing product it then fills the form from the passed row, locks the code and
 * loads the options. Categories must come first because filling the form selects combo items by
 * code. Option buttons and grid double-clicks hand the selected option row to ProdcutOptDetail. 저장
 * validates the form, upserts the product under the opener's selected shipper, rereads it and
 * passes it to the opener's grid before closing.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;
import com.qualevex.mlink.tot.data.dao.ProductMstDao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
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
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * 상품등록 / 상품수정 of 상품관리 (ProductManager): one product master row (getProductMstList layout,
 * null for a new product) and its option products. 저장 inserts or updates the product of the
 * shipper chosen in the opener; the option grid (tableViewer_opt, ProductOptDao layout 0 No ..
 * 13 e-count code) is edited through ProdcutOptDetail, which reads txt_prodcd, txt_ecountcd and
 * txt_ea of this dialog.
 */
public class ProductMstDetail extends CommandDialog {

	String TITLE = "상품관리";
	/**
	 * Twelve shown columns that line up with option row indexes 0 to 11; row indexes 12 (prodcd)
	 * and 13 (erpcd) are loaded by loadOptions but not shown.
	 */
	String[][] column_name_opt = { { "No.", "40" }, { "옵션상품코드", "120" }, { "옵션상세명", "200" }, { "규격", "100" },
			{ "수량", "50" }, { "판매", "45" }, { "품절", "45" }, { "미사용", "50" }, { "안전재고", "65" }, { "가상재고", "65" },
			{ "추가금액", "70" }, { "삭제", "45" } };

	/**
	 * Supplies the brand code used on save and receives the saved row through setProductRow.
	 */
	ProductManager opener;
	/**
	 * Row from the opener's grid, or null for a new product. Null or not decides the title, the
	 * duplicate-code check, the save message and whether the form is filled and options are
	 * loaded.
	 */
	List<String> product;
	Text txt_prodcd;
	Text txt_prodnm;
	Text txt_specdes;
	Text txt_optdesc;
	Combo cb_gubun;
	Combo cb_cate_large;
	Combo cb_cate_mid;
	Combo cb_cate_small;
	Text txt_barcode;
	Text txt_unit;
	Text txt_ea;
	Text txt_price;
	Text txt_woncost;
	Text txt_buyprice;
	Text txt_safeqty;
	Text txt_maker;
	Text txt_origin;
	Text txt_ecountcd;
	Text txt_sabangcd;
	Text txt_weight;
	Text txt_expcd;
	Text txt_infono;
	Button ck_direct;
	Button ck_useyn;
	Text txt_memo;
	GridTableViewer tableViewer_opt;
	/**
	 * Filled once by loadCategories as {code, name, level as text} and used only to build the
	 * category combo items.
	 */
	List<String[]> categories = new ArrayList<String[]>();

	public ProductMstDetail(Shell parentShell, ProductManager opener, List<String> product) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.opener = opener;
		this.product = product;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		Group grp = new Group(container, SWT.NONE);
		grp.setText("상품정보");
		grp.setLayout(new GridLayout(6, false));
		grp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		// In the group's six grid columns each field takes its label plus span cells: 상품코드 (1+1)
		// and 상품명 (1+3) share one row, and 메모 (1+5) takes a whole row.
		txt_prodcd = text(grp, "*상품코드", 1);
		txt_prodnm = text(grp, "*상품명", 3);
		txt_specdes = text(grp, "규격", 1);
		txt_optdesc = text(grp, "옵션", 3);
		label(grp, "구분");
		cb_gubun = new Combo(grp, SWT.READ_ONLY);
		cb_gubun.setItems(new String[] { "단품", "세트" });
		cb_gubun.select(0);
		txt_barcode = text(grp, "바코드", 1);
		txt_unit = text(grp, "단위", 1);
		label(grp, "대분류");
		cb_cate_large = new Combo(grp, SWT.READ_ONLY);
		label(grp, "중분류");
		cb_cate_mid = new Combo(grp, SWT.READ_ONLY);
		label(grp, "소분류");
		cb_cate_small = new Combo(grp, SWT.READ_ONLY);
		txt_ea = text(grp, "입수량(EA)", 1);
		txt_price = text(grp, "판매가", 1);
		txt_woncost = text(grp, "원가", 1);
		txt_buyprice = text(grp, "매입가", 1);
		txt_safeqty = text(grp, "안전재고", 1);
		txt_weight = text(grp, "무게", 1);
		txt_maker = text(grp, "제조사", 1);
		txt_origin = text(grp, "원산지", 1);
		txt_infono = text(grp, "기본정보번호", 1);
		txt_ecountcd = text(grp, "이카운트코드", 1);
		txt_sabangcd = text(grp, "사방넷코드", 1);
		txt_expcd = text(grp, "택배사", 1);
		// Empty labels fill the label cells beside the check boxes, and the bare label pads the
		// row, so the memo starts on a new row.
		label(grp, "");
		ck_direct = new Button(grp, SWT.CHECK);
		ck_direct.setText("직송상품");
		label(grp, "");
		ck_useyn = new Button(grp, SWT.CHECK);
		ck_useyn.setText("사용");
		// A new product starts as in use; setProductInfo clears this only when the row's useyn is
		// N.
		ck_useyn.setSelection(true);
		label(grp, "");
		new Label(grp, SWT.NONE);
		txt_memo = text(grp, "메모", 5);

		Composite composite_opt = new Composite(container, SWT.NONE);
		composite_opt.setLayout(new GridLayout(4, false));
		composite_opt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		Label lb_opt = new Label(composite_opt, SWT.NONE);
		lb_opt.setText("옵션상품");
		lb_opt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		Button btn_add = optButton(composite_opt, "옵션추가", "icons/N등록.png");
		btn_add.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Adding passes no option row, while editing and copying require a selected one.
				openOptDetail(false, false);
			}
		});
		Button btn_edit = optButton(composite_opt, "옵션수정", "icons/N수정.png");
		btn_edit.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openOptDetail(true, false);
			}
		});
		Button btn_copy = optButton(composite_opt, "옵션복사", "icons/N저장.png");
		btn_copy.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openOptDetail(true, true);
			}
		});

		tableViewer_opt = new GridTableViewer(composite_opt, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE | SWT.FULL_SELECTION);
		Grid grid = tableViewer_opt.getGrid();
		GridData gd_grid = new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1);
		gd_grid.heightHint = 160;
		grid.setLayoutData(gd_grid);
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setHeaderVisible(true);
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(14);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		for (int i = 0; i < column_name_opt.length; i++) {
			GridColumn col = new GridColumn(grid, SWT.CENTER);
			col.setHeaderRenderer(myHeaderRender);
			col.setWidth(Integer.parseInt(column_name_opt[i][1]));
			col.setText(column_name_opt[i][0]);
		}
		tableViewer_opt.setContentProvider(new ArrayContentProvider() {
			@Override
			public Object[] getElements(Object inputElement) {
				if (inputElement instanceof Collection<?>) return ((Collection<?>) inputElement).toArray();
				return new Object[0];
			}
		});
		tableViewer_opt.setLabelProvider(new OptLabelProvider());
		// A double-click anywhere on the grid edits the selected option, the same as 옵션수정.
		grid.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				openOptDetail(true, false);
			}
		});

		// Categories must be in the combos before setProductInfo selects them by code. The code
		// must be in txt_prodcd before loadOptions queries by it. The field is locked because the
		// opener's grid and the option lookup match rows by that code.
		loadCategories();
		if (product != null) {
			setProductInfo(product);
			txt_prodcd.setEditable(false);
			loadOptions();
		}
		return container;
	}

	/**
	 * Adds a right-aligned label and a text field spanning span columns; single-cell fields get a
	 * 110-pixel width hint, wider ones 300.
	 */
	Text text(Composite parent, String label, int span) {
		label(parent, label);
		Text t = new Text(parent, SWT.BORDER);
		GridData gd = new GridData(SWT.FILL, SWT.CENTER, true, false, span, 1);
		gd.widthHint = span == 1 ? 110 : 300;
		t.setLayoutData(gd);
		return t;
	}

	void label(Composite parent, String text) {
		Label lb = new Label(parent, SWT.NONE);
		lb.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb.setText(text);
	}

	Button optButton(Composite parent, String text, String icon) {
		Button b = new Button(parent, SWT.NONE);
		b.setText(text);
		b.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", icon));
		return b;
	}

	/**
	 * Reads cell i as text. It gives an empty string for a null row, an index past the end or a
	 * null cell, so a short row fills the form with blanks instead of throwing.
	 */
	static String at(List<String> row, int i) {
		return row != null && i < row.size() && row.get(i) != null ? row.get(i) : "";
	}

	/**
	 * Company number of the session, used to scope every query and the insert in this dialog.
	 */
	String compno() {
		return YDMASessonUtil.getCompnoInfo().getCompno();
	}

	/** The company's product categories: {code, name, level}; combos list "name [code]". */
	void loadCategories() {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = DBCPInit.getInstance().getConnection();
			pstmt = conn.prepareStatement("SELECT catecd, IFNULL(catenm,''), CAST(IFNULL(catelevel,1) AS CHAR) FROM prodcategory "
					+ "WHERE compno = ? ORDER BY catelevel, catecd");
			pstmt.setString(1, compno());
			rs = pstmt.executeQuery();
			while (rs.next()) categories.add(new String[] { rs.getString(1), rs.getString(2), rs.getString(3) });
		} catch (Exception e) {
			// A failed load is only printed; the combos then hold just their blank entries.
			e.printStackTrace();
		} finally {
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		Combo[] combos = { cb_cate_large, cb_cate_mid, cb_cate_small };
		for (int level = 1; level <= 3; level++) {
			Combo combo = combos[level - 1];
			// Each combo starts with a blank entry, meaning no category and saved as an empty
			// code, followed by its level's categories as name [code]. For example, name Food,
			// code A01 and level 1 gives Food [A01] in the 대분류 combo. Categories at levels other
			// than 1 to 3 appear in no combo.
			combo.add("");
			for (String[] c : categories) {
				if (c[2].equals(String.valueOf(level))) combo.add(c[1] + " [" + c[0] + "]");
			}
			combo.select(0);
		}
	}

	static void selectCategory(Combo combo, String code) {
		// Selects the item ending in [code]; an empty code, or one not in the list, leaves the
		// current selection, which is the blank entry after loadCategories.
		if (code.isEmpty()) return;
		for (int i = 0; i < combo.getItemCount(); i++) {
			if (combo.getItem(i).endsWith("[" + code + "]")) {
				combo.select(i);
				return;
			}
		}
	}

	static String categoryCode(Combo combo) {
		String item = combo.getText();
		int start = item.lastIndexOf('[');
		// Takes the text between the last [ and a closing ], so Food [A01] gives A01, while the
		// blank entry or any text without brackets gives an empty string.
		return start >= 0 && item.endsWith("]") ? item.substring(start + 1, item.length() - 1) : "";
	}

	/** Fills the form from a getProductMstList row. */
	void setProductInfo(List<String> row) {
		txt_prodcd.setText(at(row, 0));
		txt_prodnm.setText(at(row, 1));
		txt_specdes.setText(at(row, 2));
		txt_optdesc.setText(at(row, 3));
		// Only E selects 세트; S, empty or any other value shows 단품, and saving then writes S.
		cb_gubun.select("E".equals(at(row, 5)) ? 1 : 0);
		selectCategory(cb_cate_large, at(row, 6));
		selectCategory(cb_cate_mid, at(row, 7));
		selectCategory(cb_cate_small, at(row, 8));
		txt_barcode.setText(at(row, 9));
		txt_unit.setText(at(row, 10));
		txt_ea.setText(at(row, 11));
		txt_price.setText(at(row, 12));
		txt_woncost.setText(at(row, 13));
		txt_safeqty.setText(at(row, 14));
		// Row indexes 4, 15, 22 and 27 to 30 are not shown in the form; the brand comes from the
		// opener and img and shipcls are never written by the save.
		txt_maker.setText(at(row, 16));
		txt_origin.setText(at(row, 17));
		txt_ecountcd.setText(at(row, 18));
		txt_sabangcd.setText(at(row, 19));
		txt_weight.setText(at(row, 20));
		txt_expcd.setText(at(row, 21));
		ck_direct.setSelection("Y".equals(at(row, 23)));
		txt_infono.setText(at(row, 24));
		// Anything but N counts as in use, matching the grid query's IFNULL default of Y.
		ck_useyn.setSelection(!"N".equals(at(row, 25)));
		txt_memo.setText(at(row, 26));
		txt_buyprice.setText(at(row, 31));
	}

	/** The product's options in ProductOptDao.getProdcutOptInfo layout, numbered. */
	void loadOptions() {
		List<List<String>> rows = new ArrayList<List<String>>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = DBCPInit.getInstance().getConnection();
			pstmt = conn.prepareStatement("SELECT '' AS no, optprodcd, IFNULL(optprodnm,''), IFNULL(optspecdes,''), IFNULL(optea,''), "
					+ "IFNULL(optsale,''), IFNULL(optsaleout,''), IFNULL(optnotuse,''), IFNULL(optsafestock,''), IFNULL(optvertstock,''), "
					+ "IFNULL(optaddamt,''), IFNULL(optdelyn,'N'), prodcd, IFNULL(erpcd,'') FROM prodopt WHERE compno = ? AND prodcd = ? "
					+ "ORDER BY optprodcd");
			pstmt.setString(1, compno());
			// Trimmed and upper-cased the same way okPressed stores the code, so the options match
			// the saved product.
			pstmt.setString(2, txt_prodcd.getText().trim().toUpperCase());
			rs = pstmt.executeQuery();
			while (rs.next()) {
				List<String> row = new ArrayList<String>();
				// Fixed at the 14 selected columns, with nulls turned into empty strings; the
				// blank first column is then overwritten by a 1-based running number, so the first
				// option shows 1.
				for (int c = 1; c <= 14; c++) row.add(rs.getString(c) == null ? "" : rs.getString(c));
				row.set(0, String.valueOf(rows.size() + 1));
				rows.add(row);
			}
		} catch (Exception e) {
			// Errors are only printed, and the grid still receives whatever rows were read before
			// the failure.
			e.printStackTrace();
		} finally {
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		tableViewer_opt.setInput(rows);
		tableViewer_opt.refresh();
	}

	/** edit: the selected option ("0" keeps its code); copy: saved as a new option. */
	@SuppressWarnings("unchecked")
	void openOptDetail(boolean edit, boolean copy) {
		// Codes shorter than two characters stop here, the same limit okPressed applies.
		// ProdcutOptDetail reads the product code from this dialog.
		if (txt_prodcd.getText().trim().length() < 2) {
			MessageDialog.openInformation(getShell(), TITLE, "상품코드를 먼저 입력하세요.");
			txt_prodcd.setFocus();
			return;
		}
		List<String> opt = null;
		if (edit) {
			// The selection is taken straight from the grid at click time, unlike ProductManager's
			// remembered index.
			int idx = tableViewer_opt.getGrid().getSelectionIndex();
			List<List<String>> rows = (List<List<String>>) tableViewer_opt.getInput();
			if (rows == null || idx < 0) {
				MessageDialog.openInformation(getShell(), TITLE, "옵션상품을 선택하세요.");
				return;
			}
			opt = rows.get(idx);
		}
		ProdcutOptDetail d = new ProdcutOptDetail(getShell(), this, opt, Arrays.asList(copy ? "1" : "0"));
		d.open();
	}

	/**
	 * Removes thousands commas and accepts only an optional minus sign and digits: ' 1,200 ' gives
	 * 1200 and '-3' gives -3, while '12.5', 'abc' or an empty field give 0.
	 */
	static int number(Text t) {
		String s = t.getText().replace(",", "").trim();
		return s.matches("-?\\d+") ? Integer.parseInt(s) : 0;
	}

	@Override
	protected void okPressed() {
		// Codes are trimmed and upper-cased before any check, so ab01 is validated and saved as
		// AB01.
		String prodcd = txt_prodcd.getText().trim().toUpperCase();
		String prodnm = txt_prodnm.getText().trim();
		if (prodcd.length() < 2) {
			MessageDialog.openInformation(getShell(), TITLE, "상품코드를 올바르게 입력하세요.(2자이상)");
			txt_prodcd.setFocus();
			return;
		}
		if (prodnm.isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "상품명을 입력하세요.");
			txt_prodnm.setFocus();
			return;
		}
		// The brand is read from the opener's shipper combo at save time, not kept from when the
		// dialog opened.
		int brandcd = opener.bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			ProductMstDao dao = new ProductMstDao();
			// Only a new product is checked against existing codes; an edit skips this check.
			if (product == null && !dao.getProductMstList(prodcd).isEmpty()) {
				MessageDialog.openInformation(getShell(), TITLE, "같은 상품코드가 이미 등록되어 있습니다.");
				return;
			}
			// Without user info the insert and modify ids are saved as empty strings.
			String user = YDMASessonUtil.getUserInfo() == null ? "" : YDMASessonUtil.getUserInfo().getUserId();
			conn = DBCPInit.getInstance().getConnection();
			// One statement serves both modes. A new key inserts the row with insertid and
			// insertdt set. A duplicate key updates the listed columns, writes the same user as
			// modifyid with modifydt NOW(), and leaves insertid, insertdt, img and shipcls
			// unchanged.
			pstmt = conn.prepareStatement("INSERT INTO prodmst (compno, prodcd, prodnm, specdes, optdesc, brandcd, prodgubun, cate_large, "
					+ "cate_mid, cate_small, barcode, unit, boxqty, price, woncost, safeqty, maker, origin, erpcd, sabangcd, weight, expcd, "
					+ "directyn, infono, useyn, memo, buyprice, insertid, insertdt) "
					+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, NOW()) "
					+ "ON DUPLICATE KEY UPDATE prodnm = VALUES(prodnm), specdes = VALUES(specdes), optdesc = VALUES(optdesc), "
					+ "brandcd = VALUES(brandcd), prodgubun = VALUES(prodgubun), cate_large = VALUES(cate_large), cate_mid = VALUES(cate_mid), "
					+ "cate_small = VALUES(cate_small), barcode = VALUES(barcode), unit = VALUES(unit), boxqty = VALUES(boxqty), "
					+ "price = VALUES(price), woncost = VALUES(woncost), safeqty = VALUES(safeqty), maker = VALUES(maker), "
					+ "origin = VALUES(origin), erpcd = VALUES(erpcd), sabangcd = VALUES(sabangcd), weight = VALUES(weight), "
					+ "expcd = VALUES(expcd), directyn = VALUES(directyn), infono = VALUES(infono), useyn = VALUES(useyn), "
					+ "memo = VALUES(memo), buyprice = VALUES(buyprice), modifyid = VALUES(insertid), modifydt = NOW()");
			// Parameters are bound in column-list order with ++i, 28 in all, while insertdt takes
			// NOW(); a new column has to go at the same position in both the column list and these
			// calls.
			int i = 0;
			pstmt.setString(++i, compno());
			pstmt.setString(++i, prodcd);
			pstmt.setString(++i, prodnm);
			pstmt.setString(++i, txt_specdes.getText().trim());
			pstmt.setString(++i, txt_optdesc.getText().trim());
			pstmt.setInt(++i, brandcd);
			// 구분 index 1 saves E and index 0 saves S, the codes that setProductInfo and the grid
			// read back.
			pstmt.setString(++i, cb_gubun.getSelectionIndex() == 1 ? "E" : "S");
			pstmt.setString(++i, categoryCode(cb_cate_large));
			pstmt.setString(++i, categoryCode(cb_cate_mid));
			pstmt.setString(++i, categoryCode(cb_cate_small));
			pstmt.setString(++i, txt_barcode.getText().trim());
			pstmt.setString(++i, txt_unit.getText().trim());
			// boxqty comes from the 입수량(EA) field; like the other numeric fields it goes through
			// number, so unparsable text is saved as 0.
			pstmt.setInt(++i, number(txt_ea));
			pstmt.setInt(++i, number(txt_price));
			pstmt.setInt(++i, number(txt_woncost));
			pstmt.setInt(++i, number(txt_safeqty));
			pstmt.setString(++i, txt_maker.getText().trim());
			pstmt.setString(++i, txt_origin.getText().trim());
			pstmt.setString(++i, txt_ecountcd.getText().trim().toUpperCase());
			pstmt.setString(++i, txt_sabangcd.getText().trim());
			pstmt.setString(++i, txt_weight.getText().trim());
			pstmt.setString(++i, txt_expcd.getText().trim());
			pstmt.setString(++i, ck_direct.getSelection() ? "Y" : "N");
			pstmt.setString(++i, txt_infono.getText().trim());
			pstmt.setString(++i, ck_useyn.getSelection() ? "Y" : "N");
			pstmt.setString(++i, txt_memo.getText().trim());
			pstmt.setInt(++i, number(txt_buyprice));
			pstmt.setString(++i, user);
			pstmt.executeUpdate();

			// Rereads the stored product and hands that row to the opener, so the grid shows the
			// stored values rather than the form text.
			List<String> saved = dao.getProductMstList(prodcd);
			opener.setProductRow(saved);
			MessageDialog.openInformation(getShell(), TITLE, product == null ? "상품을 등록하였습니다." : "상품을 수정하였습니다.");
			// The dialog closes only after a successful save; validation returns and exceptions
			// keep it open with the entered values.
			super.okPressed();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		} finally {
			// Runs on every path out of the try, passing null for the result set because the
			// statement is an update.
			DBCPInit.getInstance().freeConnection(conn, pstmt, null);
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK_ID routes 저장 to okPressed, while CANCEL_ID closes without saving.
		createButton(parent, IDialogConstants.OK_ID, "저장", false)
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false)
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		// The title follows the mode: 상품등록 for a null row, 상품수정 otherwise.
		newShell.setText(product == null ? "상품등록" : "상품수정");
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed starting size in pixels; SWT.RESIZE, set in the constructor, lets the user change
		// it.
		return new Point(1000, 760);
	}

	class OptLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		@SuppressWarnings("unchecked")
		@Override
		public String getColumnText(Object element, int columnIndex) {
			List<String> row = (List<String>) element;
			String v = at(row, columnIndex);
			// Columns 5 to 7 (판매, 품절, 미사용) are flags: 1 shows V and any other value shows blank.
			if (columnIndex >= 5 && columnIndex <= 7) return v.equals("1") ? "V" : "";
			return v;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@SuppressWarnings("unchecked")
		@Override
		public Color getForeground(Object element, int columnIndex) {
			// Options whose optdelyn at index 11 (삭제) is Y are drawn in dark gray; loadOptions
			// defaults a missing flag to N.
			return "Y".equals(at((List<String>) element, 11)) ? SWTResourceManager.getColor(SWT.COLOR_DARK_GRAY) : null;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}
	}
}
