/*
 * Applies one set of edits to every product in list, saves each with
 * ShopProductDao.updateProductInfo, and can then set every entry of childList to status 7000
 * through ShopCommonDao. Each price row pairs a mode combo with an input box. The grid's changed
 * columns are computed live by the static changed method from the current combo index and text, so
 * preview and save use the same arithmetic. Keyword and name edits are not previewed. okPressed
 * validates, asks for confirmation, then edits and saves each DTO in place, tracking by identity
 * which ones are already changed and saved, so a retry after a failure does not apply an edit
 * twice.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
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
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * 선택상품수정 of 상품관리 (Product11stManager): changes the selected products together, their
 * selling price and consumer price (set to an amount, or raised / lowered by a percentage or an
 * amount, rounded to 10 won), keywords and product-name words, and saves each product
 * (ShopProductDao.updateProductInfo). Their copies registered on the malls (childList) can then
 * be put into 수정대기 (7000) so the malls are updated by the work queue.
 */
public class ProductManagementDetail2 extends CommandDialog {

	String TITLE = "선택상품수정";
	/**
	 * Status given to each mall copy when the checkbox is ticked.
	 */
	static final int STATUS_MODIFY_WAIT = 7000;
	/**
	 * The combo index is the mode passed to changed. 0 keeps the old value, 1 sets the amount, 2
	 * and 3 raise or lower by a percentage, and 4 and 5 raise or lower by won.
	 */
	static final String[] MODES = { "변경안함", "금액지정", "% 인상", "% 인하", "원 인상", "원 인하" };
	/**
	 * Header and width pairs. Their order must match the indexes in PreviewLabelProvider.
	 */
	String[][] column_name = { { "상품코드", "130" }, { "상품명", "330" }, { "판매가", "80" }, { "변경 판매가", "90" },
			{ "소비자가", "80" }, { "변경 소비자가", "90" }, { "등록 쇼핑몰", "200" } };

	Product11stManager opener;
	List<ShopProductDto> list;
	/**
	 * Matched to products by company goods code only for the display in malls. When the checkbox
	 * is on, every entry is set to modify-wait.
	 */
	List<ShopProductDto> childList;
	Combo cb_priceMode;
	Text txt_price;
	Combo cb_consumerMode;
	Text txt_consumer;
	Text txt_keyword;
	Text txt_nameFront;
	Text txt_nameBack;
	Button ck_modifyWait;
	GridTableViewer tableViewer;
	/**
	 * Identity-based, so two DTOs that are equal by equals are still tracked separately. A DTO
	 * here already has the edits applied and must not be edited again.
	 */
	final Set<ShopProductDto> changedSet = Collections.newSetFromMap(new IdentityHashMap<ShopProductDto, Boolean>());
	/**
	 * DTOs whose update already ran. They are skipped entirely on a later OK press.
	 */
	final Set<ShopProductDto> savedSet = Collections.newSetFromMap(new IdentityHashMap<ShopProductDto, Boolean>());

	public ProductManagementDetail2(Shell parentShell, Product11stManager opener, List<ShopProductDto> list, List<ShopProductDto> childList) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.opener = opener;
		// Null lists become empty ones, so the group caption, the grid and the save loop need no
		// null checks.
		this.list = list == null ? new ArrayList<ShopProductDto>() : list;
		this.childList = childList == null ? new ArrayList<ShopProductDto>() : childList;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		Group grp = new Group(container, SWT.NONE);
		grp.setText("변경할 내용 (" + list.size() + "개 상품, 쇼핑몰 등록 " + childList.size() + "건)");
		grp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grp.setLayout(new GridLayout(3, false));
		new Label(grp, SWT.NONE).setText("판매가");
		cb_priceMode = modeCombo(grp);
		txt_price = text(grp);
		new Label(grp, SWT.NONE).setText("소비자가");
		cb_consumerMode = modeCombo(grp);
		txt_consumer = text(grp);
		new Label(grp, SWT.NONE).setText("키워드 추가");
		txt_keyword = new Text(grp, SWT.BORDER);
		txt_keyword.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		new Label(grp, SWT.NONE).setText("상품명 앞 문구");
		txt_nameFront = new Text(grp, SWT.BORDER);
		txt_nameFront.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		new Label(grp, SWT.NONE).setText("상품명 뒤 문구");
		txt_nameBack = new Text(grp, SWT.BORDER);
		txt_nameBack.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		ck_modifyWait = new Button(grp, SWT.CHECK);
		ck_modifyWait.setText("저장 후 쇼핑몰에 등록된 상품을 수정대기로 변경 (작업관리에서 쇼핑몰에 수정 전송)");
		// Ticked by default, so saving also queues the mall copies unless the user clears it.
		ck_modifyWait.setSelection(true);
		ck_modifyWait.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));

		// Only a display: every product in list is saved, whatever rows are selected.
		tableViewer = new GridTableViewer(container, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION);
		Grid grid = tableViewer.getGrid();
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setHeaderVisible(true);
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		for (int i = 0; i < column_name.length; i++) {
			GridColumn col = new GridColumn(grid, SWT.CENTER);
			col.setHeaderRenderer(myHeaderRender);
			col.setWidth(Integer.parseInt(column_name[i][1]));
			col.setText(column_name[i][0]);
		}
		tableViewer.setContentProvider(new ArrayContentProvider() {
			@Override
			public Object[] getElements(Object inputElement) {
				if (inputElement instanceof Collection<?>) return ((Collection<?>) inputElement).toArray();
				return new Object[0];
			}
		});
		tableViewer.setLabelProvider(new PreviewLabelProvider());
		// The input is list itself, so the in-place edits from okPressed would show after a
		// refresh.
		tableViewer.setInput(list);

		// Typing in either price box redraws the grid so the changed columns follow the input. The
		// mode combos do the same in modeCombo.
		ModifyListener preview = e -> tableViewer.refresh();
		txt_price.addModifyListener(preview);
		txt_consumer.addModifyListener(preview);
		return container;
	}

	Combo modeCombo(Composite parent) {
		Combo c = new Combo(parent, SWT.READ_ONLY);
		c.setItems(MODES);
		// Starting at 0 means neither price changes unless the user picks a mode.
		c.select(0);
		c.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				tableViewer.refresh();
			}
		});
		return c;
	}

	Text text(Composite parent) {
		Text t = new Text(parent, SWT.BORDER);
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = 120;
		t.setLayoutData(gd);
		return t;
	}

	/**
	 * Parses a stored price: null or blank gives 0, commas are stripped, the value is rounded to a
	 * whole number, and text that does not parse gives 0. Example: "12,345.6" gives 12346.
	 */
	static long amount(String s) {
		try {
			return Math.round(Double.parseDouble(s == null || s.trim().isEmpty() ? "0" : s.replace(",", "").trim()));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Keeps decimals so a percentage such as 2.5 works, strips commas, and returns 0 when parsing
	 * fails. It is only called after changed has ruled out a blank input.
	 */
	private static double decimal(String s) {
		try {
			return Double.parseDouble(s.replace(",", "").trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The new value of a price for the chosen mode; the old one when unchanged. */
	static String changed(String old, int mode, String input) {
		// Mode 0 or a blank input returns the old value as it is, with null as empty, so an
		// unchanged price is never rounded.
		if (mode <= 0 || input.trim().isEmpty()) return old == null ? "" : old;
		long base = amount(old);
		double v = decimal(input);
		double result;
		switch (mode) {
		case 1: result = v; break;
		case 2: result = base * (1 + v / 100.0); break;
		case 3: result = base * (1 - v / 100.0); break;
		case 4: result = base + v; break;
		default: result = base - v; break;
		}
		// Rounds half up to the nearest 10 won and clamps at zero. Example: old "12,345", mode 2,
		// input "10" gives 12345 × 1.1 = 13579.5; divided by 10 that is 1357.95, which rounds to
		// 1358, so the result is 13580. Mode 3 with 150 goes negative and returns 0.
		long rounded = Math.max(0, Math.round(result / 10.0) * 10);
		return String.valueOf(rounded);
	}

	static String nz(String s) {
		return s == null ? "" : s;
	}

	/**
	 * Joins, with ", ", the shop names of every child whose company goods code equals the
	 * product's, comparing null codes as empty. The result is empty when no child matches.
	 */
	String malls(ShopProductDto dto) {
		StringBuilder sb = new StringBuilder();
		for (ShopProductDto c : childList) {
			if (nz(c.getCompayny_goods_cd()).equals(nz(dto.getCompayny_goods_cd()))) {
				if (sb.length() > 0) sb.append(", ");
				sb.append(ShopCommon.getShoppingMallName(c.getShopcd()));
			}
		}
		return sb.toString();
	}

	@Override
	protected void okPressed() {
		String priceInput = txt_price.getText().trim();
		String consumerInput = txt_consumer.getText().trim();
		// When a mode is chosen, the input must be digits with an optional decimal part: "10" and
		// "2.5" pass, while "1,000", "-5" and blank fail. The preview accepts any text, so this is
		// the only check before saving.
		if ((cb_priceMode.getSelectionIndex() > 0 && !priceInput.matches("\\d+(\\.\\d+)?"))
				|| (cb_consumerMode.getSelectionIndex() > 0 && !consumerInput.matches("\\d+(\\.\\d+)?"))) {
			MessageDialog.openInformation(getShell(), TITLE, "가격은 숫자로 입력하세요.");
			return;
		}
		// The count asked about includes products already saved in an earlier attempt.
		if (!MessageDialog.openQuestion(getShell(), TITLE, list.size() + "개 상품을 수정하시겠습니까?")) return;
		int saved = 0;
		int waiting = 0;
		try {
			for (ShopProductDto dto : list) {
				if (savedSet.contains(dto)) continue;
				// Edits run at most once per DTO. One that was changed in a failed attempt is only
				// saved this time.
				if (!changedSet.contains(dto)) {
				// Combo and text are read again here, so the saved values equal the preview at the
				// moment of pressing.
				dto.setGoods_price(changed(dto.getGoods_price(), cb_priceMode.getSelectionIndex(), priceInput));
				dto.setGoods_consumer_price(changed(dto.getGoods_consumer_price(), cb_consumerMode.getSelectionIndex(), consumerInput));
				String keyword = txt_keyword.getText().trim();
				if (!keyword.isEmpty()) {
					String old = nz(dto.getGoods_keyword());
					// The keyword is appended after a comma, so old "a,b" plus "c" becomes
					// "a,b,c". An empty old keyword gets just the new one.
					dto.setGoods_keyword(old.isEmpty() ? keyword : old + "," + keyword);
				}
				String front = txt_nameFront.getText().trim();
				String back = txt_nameBack.getText().trim();
				if (!front.isEmpty() || !back.isEmpty()) {
					// Example: front "NEW", name "Cap", back "SALE" gives "NEW Cap SALE". The trim
					// removes the edge space when the name is null or empty.
					dto.setGoods_nm(((front.isEmpty() ? "" : front + " ") + nz(dto.getGoods_nm()) + (back.isEmpty() ? "" : " " + back)).trim());
				}
				changedSet.add(dto);
				}
				// Counts only the updates made in this attempt.
				saved += ShopProductDao.get().updateProductInfo(dto);
				savedSet.add(dto);
			}
			// Reached only after every product has been saved. A retry after a failure here sets
			// all children again.
			if (ck_modifyWait.getSelection()) {
				for (ShopProductDto child : childList) waiting += ShopCommonDao.get().setProductStatusIn(child, STATUS_MODIFY_WAIT);
			}
			MessageDialog.openInformation(getShell(), TITLE, saved + "개 상품을 수정하였습니다."
					+ (ck_modifyWait.getSelection() ? "\n쇼핑몰 상품 " + waiting + "건을 수정대기로 변경하였습니다." : ""));
			// Closes only on full success. On an exception the dialog stays open with the message,
			// and both sets remain for the retry.
			super.okPressed();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, "저장", false)
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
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
		return new Point(1040, 640);
	}

	class PreviewLabelProvider extends LabelProvider implements ITableLabelProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			ShopProductDto dto = (ShopProductDto) element;
			switch (columnIndex) {
			case 0: return nz(dto.getCompayny_goods_cd());
			case 1: return nz(dto.getGoods_nm());
			case 2: return nz(dto.getGoods_price());
			// The raw text is passed in. changed trims it for the blank test and decimal trims it
			// for parsing, so the preview matches the save.
			case 3: return changed(dto.getGoods_price(), cb_priceMode.getSelectionIndex(), txt_price.getText());
			case 4: return nz(dto.getGoods_consumer_price());
			case 5: return changed(dto.getGoods_consumer_price(), cb_consumerMode.getSelectionIndex(), txt_consumer.getText());
			// Recomputed for every cell drawn by scanning the whole childList.
			case 6: return malls(dto);
			default: return "";
			}
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
}
