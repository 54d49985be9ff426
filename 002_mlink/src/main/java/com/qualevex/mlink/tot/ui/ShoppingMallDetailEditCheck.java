/*
 * Builds a read-only checklist of a mall account's saved settings. checks() walks a fixed list of
 * savedRow indexes, decides from the mall code and dome which of them are mandatory, masks the
 * password and counts problems into failures. createDialogArea shows those rows in a grid, then a
 * summary built from that count, then a clickable guide label when the code has one. Because
 * failures is filled only as a side effect of checks(), the summary must be built after
 * setInput(checks(...)). A null savedRow turns every result into "-" and replaces the summary with
 * a prompt to save first.
 */
package com.qualevex.mlink.tot.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * 설정검증 of a mall account (ShoppingMallDetailEdit): checks the saved account row (savedRow, laid
 * out as ShoppingMallDetailEdit.init reads it: 2 아이디, 3 비밀번호, 4 주문API, 5 별칭, 6 인증키1, 7 인증키2,
 * 8 API키, 12/13 수정용 키, 19 사용상태) against what the mall (list: 1 쇼핑몰코드, 2 쇼핑몰명) needs for
 * product and order integration, and links to the mall's guide for getting the keys.
 */
public class ShoppingMallDetailEditCheck extends CommandDialog {

	String TITLE = "설정검증";
	/**
	 * Each pair is a header label and a pixel width, which is parsed with Integer.parseInt when
	 * the columns are built.
	 */
	String[][] column_name = { { "항목", "140" }, { "구분", "60" }, { "입력값", "260" }, { "결과", "90" } };

	/** Malls that need no keys besides id and password (as ShoppingMallDetailEdit lists them). */
	static final List<String> NO_KEY_SHOPS = Arrays.asList("shop9991", "shop9990", "shop0203", "shop0283", "shop9989",
			"shop9987", "shop0286", "shop9985", "shop9996", "shop0067", "shop00671", "shop0068", "shop00681", "shop0076", "shop0106");
	/** Key fields (savedRow indexes) each mall requires: 6 인증키1 / 업체코드, 7 인증키2, 8 API키. */
	static final Map<String, int[]> REQUIRED = new HashMap<String, int[]>();
	/** Guides for issuing the keys, as ShoppingMallDetailEdit links them. */
	static final Map<String, String> GUIDE = new HashMap<String, String>();
	static {
		// Each entry lists the indexes, beyond 아이디 and 비밀번호, that checks() marks 필수 for that code.
		// For example, {6, 8} makes 인증키1/업체코드 and API키 mandatory. Codes without an entry require
		// only id and password.
		REQUIRED.put("shop0287", new int[] { 8 });
		REQUIRED.put("shop0319", new int[] { 8 });
		REQUIRED.put("shop0411", new int[] { 6, 8 });
		REQUIRED.put("shop0372", new int[] { 6, 8 });
		REQUIRED.put("shop0273", new int[] { 6, 8 });
		REQUIRED.put("shop0003", new int[] { 8 });
		REQUIRED.put("shop00031", new int[] { 8 });
		REQUIRED.put("shop0004", new int[] { 6 });
		REQUIRED.put("shop9982", new int[] { 6 });
		REQUIRED.put("shop0075", new int[] { 6, 7, 8 });
		REQUIRED.put("shop0110", new int[] { 6, 7, 8 });
		REQUIRED.put("shop0055", new int[] { 8 });
		REQUIRED.put("shop9994", new int[] { 8 });
		REQUIRED.put("shop9995", new int[] { 8 });
		// Looked up by shop code in createDialogArea; a code without an entry gets no guide label.
		GUIDE.put("shop0287", "https://www.youtube.com/watch?v=FRAtqfxjL6w");
		GUIDE.put("shop0319", "https://openapi.domeggook.com/main/apikey");
		GUIDE.put("shop0411", "https://www.youtube.com/watch?v=MlcU1Fc0uC8");
		GUIDE.put("shop0372", "https://www.youtube.com/watch?v=DzCmiTh-sKw");
		GUIDE.put("shop0273", "https://cafe.example/shophelp/73");
		GUIDE.put("shop0003", "https://www.youtube.com/watch?v=iYbmRbvDux8");
		GUIDE.put("shop00031", "https://www.youtube.com/watch?v=iYbmRbvDux8");
		GUIDE.put("shop9994", "https://3mro.co.kr/shop/orderapi.php");
		GUIDE.put("shop9995", "https://www.zentrade.co.kr/shop/proc/open_api.php");
	}

	ShoppingMallDetailEdit opener;
	List<String> list;
	List<String> savedRow;
	boolean flag;
	/**
	 * When this is "Y", the header gets the 도매몰 suffix and checks() requires no keys beyond id and
	 * password.
	 */
	String dome;
	GridTableViewer tableViewer;
	Grid table;

	public ShoppingMallDetailEditCheck(Shell parentShell, ShoppingMallDetailEdit opener, List<String> list, List<String> savedRow,
			boolean flag, String dome) {
		super(parentShell);
		this.opener = opener;
		this.list = list;
		this.savedRow = savedRow;
		this.flag = flag;
		this.dome = dome;
	}

	/**
	 * Null-safe, trimmed lookup. It gives "" for a null list, an index at or past the end, or a
	 * null element, so at(null, 3) is "" and an untrimmed " abc " comes back as "abc".
	 */
	static String at(List<String> row, int i) {
		return row != null && i < row.size() && row.get(i) != null ? row.get(i).trim() : "";
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		// The mall code sits at list index 1 and the mall name at index 2; both are used for the
		// header and the REQUIRED and GUIDE lookups.
		String shopcd = at(list, 1);
		Label lb_site = new Label(container, SWT.NONE);
		lb_site.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
		lb_site.setText(at(list, 2) + " (" + shopcd + ")" + ("Y".equals(dome) ? "  도매몰" : ""));

		tableViewer = new GridTableViewer(container, SWT.BORDER | SWT.V_SCROLL | SWT.FULL_SELECTION);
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
		}
		// Any Collection input becomes an array; any other input shows an empty grid.
		tableViewer.setContentProvider(new ArrayContentProvider() {
			@Override
			public Object[] getElements(Object inputElement) {
				if (inputElement instanceof Collection<?>) return ((Collection<?>) inputElement).toArray();
				return new Object[0];
			}
		});
		tableViewer.setLabelProvider(new CheckLabelProvider());
		// checks() runs here and fills failures, which the summary below depends on.
		tableViewer.setInput(checks(shopcd));

		Label lb_result = new Label(container, SWT.WRAP);
		lb_result.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// A null savedRow means nothing is saved yet, so the count is not used and the text stays
		// uncoloured.
		if (savedRow == null) {
			lb_result.setText("저장된 계정 정보가 없습니다. 계정을 저장한 후에 설정을 검증하여 주시기 바랍니다.");
		} else {
			// With zero failures the text is green and sends the user to 접속확인; otherwise it is red
			// and gives the count, e.g. "확인이 필요한 설정이 2건 있습니다."
			lb_result.setText(failures == 0 ? "필수 설정이 모두 입력되었습니다. 접속확인으로 로그인을 확인하세요."
					: "확인이 필요한 설정이 " + failures + "건 있습니다.");
			lb_result.setForeground(SWTResourceManager.getColor(failures == 0 ? SWT.COLOR_DARK_GREEN : SWT.COLOR_RED));
		}

		String guide = GUIDE.get(shopcd);
		if (guide != null) {
			Label lb_guide = new Label(container, SWT.NONE);
			lb_guide.setText("키 발급 안내: " + guide);
			lb_guide.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
			lb_guide.setCursor(getShell().getDisplay().getSystemCursor(SWT.CURSOR_HAND));
			// The click is handled by ClickableUrlMouseAdapter with the guide address, and the
			// hand cursor marks the label as clickable.
			lb_guide.addMouseListener(new ClickableUrlMouseAdapter(this, guide));
		}
		return container;
	}

	/**
	 * Starts at 0 and is only ever increased, by checks(), once for each row whose result is 미입력
	 * or 사용안함.
	 */
	int failures = 0;

	/** Rows: 항목, 필수/선택, value shown (passwords masked), 결과. */
	List<List<String>> checks(String shopcd) {
		List<List<String>> rows = new ArrayList<List<String>>();
		// Wholesale accounts and NO_KEY_SHOPS codes get an empty array. Otherwise the REQUIRED
		// entry is used, or an empty array when the code has none.
		int[] required = NO_KEY_SHOPS.contains(shopcd) || "Y".equals(dome) ? new int[0]
				: REQUIRED.containsKey(shopcd) ? REQUIRED.get(shopcd) : new int[0];
		// Sets the display order of the rows; each index string is parsed to read savedRow.
		String[][] items = { { "2", "아이디" }, { "3", "비밀번호" }, { "6", "인증키1/업체코드" }, { "7", "인증키2" }, { "8", "API키" },
				{ "12", "수정용 API키1" }, { "13", "수정용 API키2" }, { "5", "별칭" }, { "4", "API 주문연동" }, { "19", "사용상태" } };
		for (String[] item : items) {
			int idx = Integer.parseInt(item[0]);
			// Id and password are always mandatory. A key index becomes mandatory when it appears
			// in required.
			boolean must = idx == 2 || idx == 3;
			for (int r : required) if (r == idx) must = true;
			String value = at(savedRow, idx);
			// Only a non-empty password is masked, so a missing one still shows as blank.
			String shown = idx == 3 && !value.isEmpty() ? "********" : value;
			String result;
			// Example: with a saved row, an empty index 8 and required {8}, the result is 미입력. An
			// empty optional field gets "", and any non-empty value gets 확인.
			if (savedRow == null) result = "-";
			else if (value.isEmpty()) result = must ? "미입력" : "";
			else result = "확인";
			// Any non-empty 사용상태 other than 사용중 overrides 확인 with 사용안함. Index 19 is never in
			// REQUIRED, so an empty status stays "".
			if (idx == 19 && savedRow != null && !value.isEmpty() && !value.equals("사용중")) result = "사용안함";
			// Only counted when a row is saved, which keeps failures at 0 in the "-" case.
			if (savedRow != null && (result.equals("미입력") || result.equals("사용안함"))) failures++;
			// The row's positions 0 to 3 match the four columns that CheckLabelProvider reads
			// through at().
			rows.add(new ArrayList<String>(Arrays.asList(item[1], must ? "필수" : "선택", shown, result)));
		}
		return rows;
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
		return new Point(620, 480);
	}

	/**
	 * Reads each column straight from the row list. Only column 3, the result, gets a colour: red
	 * for 미입력 and 사용안함, dark green for 확인, default for "" and "-".
	 */
	class CheckLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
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
		public Color getForeground(Object element, int columnIndex) {
			if (columnIndex != 3) return null;
			String result = at((List<String>) element, 3);
			if (result.equals("미입력") || result.equals("사용안함")) return SWTResourceManager.getColor(SWT.COLOR_RED);
			if (result.equals("확인")) return SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN);
			return null;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}
	}
}
