/*
 * Lists the unsent orders of one upload date and sequence whose latest send log entry is a
 * failure, and lets the user send them again. setOrderList reads the unsent rows from OrderDao,
 * builds a map from send key to failure reason through failures, keeps only the rows that have a
 * reason and puts that reason at column 24. resend hands the rows currently shown to EcountDao,
 * logs the results and reloads the list. orddt and ordseq are set by setOrderList and reused by
 * resend, so a search must come before a resend.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.EcountDao;
import com.qualevex.mlink.tot.data.dao.OrderDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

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
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Tab listing the orders of one upload date and sequence whose stock deduction was sent to
 * e-count and failed: orders not marked sent (OrderDao.getOrderListEcountSend with "N": 0 line,
 * 1 order time, 2 receiver, ... 11 product code, 15 Sabangnet order no, 20 amount) that have a failed send in the send log (sendlog ES, key date-round-line),
 * with the last failure reason. EcountStock copies its date and sequence into dt_orddt /
 * cb_ordseq and calls setOrderList(). 재전송 sends the listed orders again and logs the result
 * like EcountStock does.
 */
public class EcountStockSendFail extends Composite {

	public static String TITLE = "이카운트전송실패내역";

	/** Shown columns: {header, width, row index}; the failure reason is appended at FAIL_IDX. */
	String[][] column_name = { { "No.", "50", "0" }, { "주문일시", "140", "1" }, { "수취인명", "80", "2" }, { "우편번호", "70", "3" },
			{ "주소", "380", "4" }, { "핸드폰", "120", "5" }, { "수량", "50", "7" }, { "옵션(수집)", "220", "10" }, { "상품코드", "120", "11" },
			{ "사방넷주문번호", "130", "15" }, { "쇼핑몰아이디", "110", "16" }, { "주문자명", "90", "17" },
			{ "주문합계", "80", "20" }, { "실패사유", "300", "24" } };

	/**
	 * Rows are padded up to this index so the reason always sits in the same cell.
	 */
	static final int FAIL_IDX = 24;

	DateTime dt_orddt;
	Combo cb_ordseq;
	GridTableViewer tableViewer;
	Grid table;
	private Text txt_total;
	private Combo cb_brands;
	private BrandCombo bcb_brands;
	/**
	 * Set by the last setOrderList, so resend uses the date and sequence of the last search even
	 * if the controls were changed afterwards.
	 */
	String orddt, ordseq;

	public EcountStockSendFail(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));

		Composite composite = new Composite(this, SWT.NONE);
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.verticalSpacing = 0;
		composite.setLayout(gl_composite);

		Composite composite_1 = new Composite(composite, SWT.NONE);
		// Ten cells: the brand, date and sequence labels and controls, search, total, 건 and
		// resend.
		composite_1.setLayout(new GridLayout(10, false));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label lb_brand = new Label(composite_1, SWT.NONE);
		lb_brand.setText("화주사(회사)");
		cb_brands = new Combo(composite_1, SWT.NONE);
		cb_brands.setItems(new String[] { "회사선택" });
		GridData gd_cb_brands = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_brands.widthHint = 100;
		cb_brands.setLayoutData(gd_cb_brands);
		cb_brands.select(0);
		bcb_brands = new BrandCombo(cb_brands);

		Label lb_date = new Label(composite_1, SWT.NONE);
		lb_date.setText("업로드일자");
		dt_orddt = new DateTime(composite_1, SWT.BORDER);

		Label lb_seq = new Label(composite_1, SWT.NONE);
		lb_seq.setText("차수");
		cb_ordseq = new Combo(composite_1, SWT.READ_ONLY);
		cb_ordseq.setItems(new String[] { "1", "2", "3", "Re3", "4", "5" });
		GridData gd_cb_ordseq = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_ordseq.widthHint = 40;
		cb_ordseq.setLayoutData(gd_cb_ordseq);
		cb_ordseq.select(0);

		Button btn_search = new Button(composite_1, SWT.NONE);
		btn_search.setToolTipText("전송실패내역 조회");
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setOrderList();
			}
		});

		txt_total = new Text(composite_1, SWT.RIGHT | SWT.BORDER);
		txt_total.setText("0");
		GridData gd_txt_total = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_total.widthHint = 50;
		txt_total.setLayoutData(gd_txt_total);
		txt_total.setEditable(false);
		new Label(composite_1, SWT.NONE).setText("건");

		Button btn_resend = new Button(composite_1, SWT.NONE);
		btn_resend.setText("재전송");
		btn_resend.setToolTipText("실패한 주문을 이카운트에 다시 전송하기");
		btn_resend.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N내보내기.png"));
		btn_resend.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				resend();
			}
		});

		Composite composite_table = new Composite(composite, SWT.NONE);
		GridLayout gl_table = new GridLayout(1, false);
		gl_table.marginWidth = 0;
		gl_table.marginHeight = 0;
		composite_table.setLayout(gl_table);
		composite_table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		tableViewer = new GridTableViewer(composite_table, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		table = tableViewer.getGrid();
		table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table.setLinesVisible(true);
		table.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table.setHeaderVisible(true);

		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		for (int i = 0; i < column_name.length; i++) {
			GridColumn col = new GridColumn(table, SWT.CENTER);
			col.setHeaderRenderer(myHeaderRender);
			col.setWidth(Integer.parseInt(column_name[i][1]));
			col.setText(column_name[i][0]);
			// Columns at positions 4, 7 and 9 (address, collected option and order number) are
			// drawn left-aligned; the others keep centre alignment.
			if (i == 4 || i == 7 || i == 9 || i == 14) {
				MyCellRenderer cell = new MyCellRenderer();
				cell.setColumnAlign(SWT.LEFT);
				col.setCellRenderer(cell);
			}
		}
		tableViewer.setContentProvider(new ArrayContentProvider() {
			@Override
			public Object[] getElements(Object inputElement) {
				// Any input that is not a collection, including null, shows an empty grid.
				if (inputElement instanceof Collection<?>) return ((Collection<?>) inputElement).toArray();
				return new Object[0];
			}
		});
		tableViewer.setLabelProvider(new MyLableProvider());

		try {
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			for (BrandsDto brand : contents) {
				bcb_brands.add(brand.getBrandnm(), brand.getBrandcd(), brand.getDspseq());
			}
			// Preselects the first real brand after the placeholder.
			bcb_brands.selectIdex(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Last failure (code and message) of each order key date-round-line of the date's e-count sends. */
	static java.util.Map<String, String> failures(String orddt) throws Exception {
		java.util.Map<String, String> map = new java.util.HashMap<String, String>();
		java.sql.Connection conn = null;
		java.sql.PreparedStatement pstmt = null;
		java.sql.ResultSet rs = null;
		try {
			conn = com.qualevex.mlink.tot.data.dao.DBCPInit.getInstance().getConnection();
			// Rows are read in logseq order, so later entries override earlier ones: a failure
			// stores its reason and a later success removes the key. Only keys whose last entry
			// failed stay in the map. The keycd LIKE filter matches every sequence of the date.
			pstmt = conn.prepareStatement("SELECT keycd, IFNULL(resultyn,'N'), IFNULL(errcd,''), IFNULL(errmsg,'') FROM sendlog "
					+ "WHERE compno = ? AND gubun = 'ES' AND keycd LIKE ? ORDER BY logseq");
			pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
			pstmt.setString(2, orddt + "-%");
			rs = pstmt.executeQuery();
			while (rs.next()) {
				// A NULL resultyn counts as a failure through IFNULL; a failure with code E1 and
				// message m is stored as "[E1] m", and one with neither is stored as "[]".
				if ("Y".equals(rs.getString(2))) map.remove(rs.getString(1));
				else map.put(rs.getString(1), ("[" + rs.getString(3) + "] " + rs.getString(4)).trim());
			}
		} finally {
			com.qualevex.mlink.tot.data.dao.DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		return map;
	}

	static String at(List<String> row, int i) {
		// Same lenient lookup as in the other dialogs: a null row, an out-of-range index or a null
		// cell gives "".
		return row != null && i < row.size() && row.get(i) != null ? row.get(i) : "";
	}

	/** Lists the failed orders of the date and sequence shown in dt_orddt / cb_ordseq. */
	public void setOrderList() {
		int brandcd = bcb_brands.getSelectionValue();
		// -1 is what the brand combo gives for the placeholder, so a brand must be chosen first.
		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		try {
			// DateTime months are zero-based, hence +1; the format gives zero-padded yyyyMMdd.
			orddt = String.format("%04d%02d%02d", dt_orddt.getYear(), dt_orddt.getMonth() + 1, dt_orddt.getDay());
			ordseq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
			// "Re3" is queried and keyed as sequence 3, so it lists the same orders as "3".
			String seq = ordseq.equals("Re3") ? "3" : ordseq;
			List<List<String>> contents = new OrderDao().getOrderListEcountSend(orddt, seq, "N", brandcd);
			java.util.Map<String, String> failed = failures(orddt);
			List<List<String>> rows = new ArrayList<List<String>>();
			if (contents != null) {
				for (List<String> row : contents) {
					// The order's line number in cell 0 completes the send log key
					// date-sequence-line.
					String reason = failed.get(orddt + "-" + seq + "-" + at(row, 0));
					if (reason == null) continue;
					// A copy, so the row lists returned by OrderDao are left unchanged.
					List<String> shown = new ArrayList<String>(row);
					while (shown.size() < FAIL_IDX) shown.add("");
					// A row of 20 cells gets 4 blanks and then the reason at index 24; a row that
					// is already longer has cell 24 overwritten.
					if (shown.size() == FAIL_IDX) shown.add(reason);
					else shown.set(FAIL_IDX, reason);
					rows.add(shown);
				}
			}
			// A new list replaces the previous result on every search, even when it is empty.
			tableViewer.setInput(rows);
			tableViewer.refresh();
			txt_total.setText(String.valueOf(rows.size()));
			if (rows.isEmpty()) {
				MessageDialog.openInformation(getShell(), TITLE, "전송에 실패한 주문내역이 없습니다.");
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	@SuppressWarnings("unchecked")
	void resend() {
		// Exactly the rows shown are sent, including the padded cells and the reason cell.
		List<List<String>> contents = (List<List<String>>) tableViewer.getInput();
		if (contents == null || contents.isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "재전송할 주문내역이 없습니다.");
			return;
		}
		if (!MessageDialog.openQuestion(getShell(), TITLE, contents.size() + "건을 이카운트에 다시 전송하시겠습니까?")) return;
		try {
			EcountDao dao = new EcountDao();
			// The sequence is mapped as in setOrderList, so the results use the same log keys.
			List<List<String>> sendResult = dao.sendStockToEcount(contents, orddt, ordseq.equals("Re3") ? "3" : ordseq);
			int failCnt = 0;
			if (sendResult != null && sendResult.size() > 0) {
				for (List<String> result : sendResult) {
					// A result whose first cell is "false" counts as a failure; anything else
					// counts as sent.
					if (result.get(0).equals("false")) failCnt++;
				}
				// Logging the results adds send log entries, so the reload below drops the orders
				// whose latest entry is now a success.
				dao.processEcountStocklog(sendResult);
			}
			MessageDialog.openInformation(getShell(), TITLE, failCnt > 0
					? "이카운트 등록에 실패한 주문이  [ " + failCnt + " ] 건 있습니다."
					: "이카운트에 주문내역 등록하였습니다.");
			setOrderList();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		@SuppressWarnings("unchecked")
		@Override
		public String getColumnText(Object element, int columnIndex) {
			// Maps the grid column to a row cell through the third column_name entry; missing
			// cells show as blank.
			return at((List<String>) element, Integer.parseInt(column_name[columnIndex][2]));
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			// Only the last column, the failure reason, is drawn in red.
			return columnIndex == column_name.length - 1 ? SWTResourceManager.getColor(SWT.COLOR_RED) : null;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}
	}
}
