/*
 * Shows one order's CS memos in a multi-select grid and lets the user add a memo, or close, reopen
 * or delete the selected memos. Every write goes through ShopOrderCSDao or ShopCallServiceDao.
 * After each write, reload fetches the list again by order number, replaces contents and the grid
 * input, and sets changed. close uses that flag to call the opener's bindData once after the
 * dialog shuts, so the order list is only refreshed when something was written.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.dao.ShopCallServiceDao;
import com.qualevex.mlink.shop.dao.ShopOrderCSDao;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * 주문 CS 메모 of one order of 주문연동 (OrderListUpload11stManager): the order's CS memos
 * (ShopCallServiceDao.getCSList rows: 0 No, 1 주문번호, 2 CS순번, 3 메모, 4 처리여부 Y=미처리 N=처리완료,
 * 5 등록일시, 6 등록자, 7 수정일시, 8 수정자). A memo can be added; selected memos can be marked
 * 처리완료 / 미처리 or deleted. The opener's order list is refreshed when the dialog closes.
 */
public class ShopOrderCSList extends CommandDialog {

	String TITLE = "주문 CS 관리";
	/**
	 * Header and pixel width pairs; 주문번호 has width 0, so the order number stays in the row data
	 * but takes no visible space.
	 */
	String[][] column_name = { { "No.", "40" }, { "주문번호", "0" }, { "순번", "50" }, { "CS 메모", "380" }, { "상태", "70" },
			{ "등록일시", "140" }, { "등록자", "80" }, { "수정일시", "140" }, { "수정자", "80" } };

	OrderListUpload11stManager opener;
	List<List<String>> contents;
	String ordseq;
	GridTableViewer tableViewer;
	Grid table;
	Text txt_memo;
	/**
	 * Set by every successful reload and read in close to decide whether the opener must rebind.
	 */
	boolean changed = false;

	/**
	 * A null contents becomes an empty list, so the grid starts empty instead of receiving null;
	 * the shell is resizable.
	 */
	public ShopOrderCSList(Shell parentShell, OrderListUpload11stManager opener, List<List<String>> contents, String ordseq) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.opener = opener;
		this.contents = contents == null ? new ArrayList<List<String>>() : contents;
		this.ordseq = ordseq;
	}

	/**
	 * Uses a four-column layout: the order label, then 처리완료 (sends N), 미처리 (sends Y) and 삭제 (sends
	 * D). The multi-selection grid spans the full width, and the memo box spans three columns
	 * beside the add button.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(4, false));

		Label lb = new Label(container, SWT.NONE);
		lb.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lb.setText("주문번호 " + ordseq);
		Button btn_close = button(container, "처리완료", "icons/N처리완료.png");
		btn_close.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				changeSelected("N");
			}
		});
		Button btn_reopen = button(container, "미처리", "icons/N취소.png");
		btn_reopen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				changeSelected("Y");
			}
		});
		Button btn_delete = button(container, "삭제", "icons/N삭제.png");
		btn_delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				changeSelected("D");
			}
		});

		tableViewer = new GridTableViewer(container, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI | SWT.FULL_SELECTION);
		table = tableViewer.getGrid();
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1));
		table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		for (int i = 0; i < column_name.length; i++) {
			GridColumn col = new GridColumn(table, SWT.CENTER);
			col.setHeaderRenderer(myHeaderRender);
			col.setWidth(Integer.parseInt(column_name[i][1]));
			col.setText(column_name[i][0]);
			// Column 3 holds the memo text, so it alone is left-aligned and word-wrapped.
			if (i == 3) {
				MyCellRenderer cell = new MyCellRenderer();
				cell.setColumnAlign(SWT.LEFT);
				cell.setWordWrap(true);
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
		tableViewer.setLabelProvider(new CsLabelProvider());
		tableViewer.setInput(contents);

		txt_memo = new Text(container, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		GridData gd_memo = new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1);
		gd_memo.heightHint = 60;
		txt_memo.setLayoutData(gd_memo);
		Button btn_add = button(container, "메모추가", "icons/N저장.png");
		btn_add.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		btn_add.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				addMemo();
			}
		});
		return container;
	}

	Button button(Composite parent, String text, String icon) {
		Button b = new Button(parent, SWT.NONE);
		b.setText(text);
		b.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", icon));
		return b;
	}

	/**
	 * Returns column i of the row, or an empty string when the row is null, is too short or holds
	 * null there.
	 */
	static String at(List<String> row, int i) {
		return row != null && i < row.size() && row.get(i) != null ? row.get(i) : "";
	}

	/**
	 * Replaces contents with a fresh query by ordseq and marks changed. A failed query leaves the
	 * grid as it was, reports the message and does not touch changed.
	 */
	void reload() {
		try {
			contents = ShopCallServiceDao.get().getCSList(ordseq);
			tableViewer.setInput(contents);
			tableViewer.refresh();
			changed = true;
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Rejects text that is blank after trimming and puts the focus back in the box. Otherwise it
	 * inserts the memo with status Y (미처리) for ordseq converted to int by YDMAStringUtil, clears
	 * the box and reloads.
	 */
	void addMemo() {
		String memo = txt_memo.getText().trim();
		if (memo.isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "주문 cs 입력해 주세요");
			txt_memo.setFocus();
			return;
		}
		try {
			ShopOrderCSDao.get().insertShopordcs(YDMAStringUtil.convertToInt(ordseq), memo, "Y");
			txt_memo.setText("");
			reload();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	/** "N" closes the selected memos, "Y" reopens them, "D" deletes them. */
	@SuppressWarnings("unchecked")
	void changeSelected(String action) {
		// Selection indices are positions in the current input list, so they are turned into row
		// objects before any DAO call or reload replaces that list.
		int[] indices = table.getSelectionIndices();
		if (indices.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "CS 메모를 선택해 주세요");
			return;
		}
		List<List<String>> input = (List<List<String>>) tableViewer.getInput();
		List<List<String>> rows = new ArrayList<List<String>>();
		for (int idx : indices) rows.add(input.get(idx));
		try {
			if (action.equals("D")) {
				// Only delete asks for confirmation; declining returns before anything is written
				// or reloaded.
				if (!MessageDialog.openQuestion(getShell(), TITLE, rows.size() + "건의 CS 메모를 삭제하시겠습니까?")) return;
				ShopCallServiceDao.get().deleteCSList(rows);
			} else if (action.equals("N")) {
				ShopCallServiceDao.get().updateCsClose(rows);
			} else {
				// Any action other than D or N, in practice Y, reopens the rows.
				ShopCallServiceDao.get().updateCsCloseback(rows);
			}
			reload();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	@Override
	public boolean close() {
		boolean closed = super.close();
		if (closed && changed && opener != null) {
			try {
				opener.bindData();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return closed;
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
		return new Point(1000, 560);
	}

	/**
	 * Column 4 holds the status flag. Only N reads 처리완료; Y, empty or any other value reads 미처리 and
	 * is drawn in red.
	 */
	class CsLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		@SuppressWarnings("unchecked")
		@Override
		public String getColumnText(Object element, int columnIndex) {
			List<String> row = (List<String>) element;
			if (columnIndex == 4) return "N".equals(at(row, 4)) ? "처리완료" : "미처리";
			return at(row, columnIndex);
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@SuppressWarnings("unchecked")
		@Override
		public Color getForeground(Object element, int columnIndex) {
			if (columnIndex == 4 && !"N".equals(at((List<String>) element, 4))) return SWTResourceManager.getColor(SWT.COLOR_RED);
			return null;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}
	}
}
