/*
 * A modal form that adds or edits one claim processing type of a brand. createDialogArea fills the
 * fields from the opener's row when editing and locks the code. okPressed validates the code,
 * checks claimproctype for a row with the same company, brand and code, then inserts or updates
 * it. It then mirrors the change into the opener's grid input. The dialog closes only after a
 * successful save, while validation messages and errors leave it open. When editing, the opener's
 * own row list is changed in place, so its grid shows the edit without reloading from the
 * database.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

/**
 * 유형등록 / 유형수정 of 처리유형 관리 (ClaimProcTypeManager): one claim processing type of the shipper
 * (row of the opener's grid: 0 No, 1 유형코드, 2 입출유형, 3 배송방법, 4 정렬순서; null for a new type).
 * The in/out type decides which product lines 상담처리 accepts: 발송 (출고 only), 회수 (반품 only),
 * 회수_발송 (both); an empty one is not processed automatically. Saved in claimproctype.
 */
public class ClaimProcTypeDetail extends CommandDialog {

	/**
	 * Used as the window title and as the title of every message box.
	 */
	String TITLE = "처리유형 관리";

	/**
	 * The opener's row being edited, or null for a new type; on save its cells 2 to 4 are
	 * overwritten.
	 */
	List<String> list;
	ClaimProcTypeManager opener;
	/**
	 * Brand code that scopes every query and write, together with the session's company number.
	 */
	int brandcd;
	Text txt_proctype;
	Combo cb_inouttype;
	Combo cb_delvtype;
	Spinner sp_dspseq;

	public ClaimProcTypeDetail(Shell parentShell, List<String> list, ClaimProcTypeManager opener, int brandcd) {
		super(parentShell);
		this.list = list;
		this.opener = opener;
		this.brandcd = brandcd;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(2, false));

		label(container, "유형코드");
		txt_proctype = new Text(container, SWT.BORDER);
		GridData gd_type = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_type.widthHint = 200;
		txt_proctype.setLayoutData(gd_type);

		label(container, "입출유형");
		cb_inouttype = new Combo(container, SWT.READ_ONLY);
		// The list is read-only, so only these values are stored; the empty first item stands for
		// no in/out type.
		cb_inouttype.setItems(new String[] { "", "발송", "회수", "회수_발송" });
		cb_inouttype.select(0);

		label(container, "배송방법");
		// Not read-only, so a delivery method outside the list can be typed and is saved as typed
		// (trimmed).
		cb_delvtype = new Combo(container, SWT.NONE);
		cb_delvtype.setItems(new String[] { "", "택배", "직송", "퀵", "방문" });
		GridData gd_delv = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_delv.widthHint = 120;
		cb_delvtype.setLayoutData(gd_delv);

		label(container, "정렬순서");
		sp_dspseq = new Spinner(container, SWT.BORDER);
		// Spinner set to value 0, minimum 0, maximum 9999, no decimal digits, step 1 and page step
		// 10.
		sp_dspseq.setValues(0, 0, 9999, 0, 1, 10);

		if (list != null) {
			txt_proctype.setText(at(list, 1));
			// The type code is the key: editing keeps it.
			txt_proctype.setEditable(false);
			// A stored in/out value that is not among the items gives -1 and falls back to the
			// empty item instead of leaving nothing selected.
			int idx = cb_inouttype.indexOf(at(list, 2));
			cb_inouttype.select(idx < 0 ? 0 : idx);
			cb_delvtype.setText(at(list, 3));
			try {
				// A non-numeric sort order leaves the spinner at 0.
				sp_dspseq.setSelection(Integer.parseInt(at(list, 4)));
			} catch (NumberFormatException e) {
			}
		}
		return container;
	}

	void label(Composite parent, String text) {
		Label lb = new Label(parent, SWT.NONE);
		lb.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb.setText(text);
	}

	static String at(List<String> row, int i) {
		// Returns "" for a null row, an index past the end or a null cell, e.g. at(["1","A"], 3)
		// gives "".
		return row != null && i < row.size() && row.get(i) != null ? row.get(i) : "";
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void okPressed() {
		String proctype = txt_proctype.getText().trim();
		String inouttype = cb_inouttype.getText();
		String delvtype = cb_delvtype.getText().trim();
		int dspseq = sp_dspseq.getSelection();
		// The code is trimmed before the check, so " A " becomes "A" and is refused.
		if (proctype.length() < 2) {
			MessageDialog.openInformation(getShell(), TITLE, "유형코드를 올바르게 입력하세요.(2자이상)");
			txt_proctype.setFocus();
			return;
		}
		String compno = YDMASessonUtil.getCompnoInfo().getCompno();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = DBCPInit.getInstance().getConnection();
			pstmt = conn.prepareStatement("SELECT proctype FROM claimproctype WHERE compno = ? AND brandcd = ? AND proctype = ?");
			pstmt.setString(1, compno);
			pstmt.setInt(2, brandcd);
			pstmt.setString(3, proctype);
			rs = pstmt.executeQuery();
			boolean exists = rs.next();
			// Closed here because pstmt is reused for the write, and finally frees only the last
			// statement and result set.
			rs.close();
			pstmt.close();
			// A new type whose code already exists is refused; when editing a code that is no
			// longer in the table, the insert branch adds it again.
			if (list == null && exists) {
				MessageDialog.openInformation(getShell(), TITLE, "같은 유형코드가 이미 등록되어 있습니다.");
				// Returning inside try still runs finally, so the connection goes back to the
				// pool.
				return;
			}
			if (exists) {
				pstmt = conn.prepareStatement("UPDATE claimproctype SET inouttype = ?, delvtype = ?, dspseq = ? "
						+ "WHERE compno = ? AND brandcd = ? AND proctype = ?");
				pstmt.setString(1, inouttype);
				pstmt.setString(2, delvtype);
				pstmt.setInt(3, dspseq);
				pstmt.setString(4, compno);
				pstmt.setInt(5, brandcd);
				pstmt.setString(6, proctype);
			} else {
				pstmt = conn.prepareStatement("INSERT INTO claimproctype (compno, brandcd, proctype, inouttype, delvtype, dspseq) "
						+ "VALUES (?, ?, ?, ?, ?, ?)");
				pstmt.setString(1, compno);
				pstmt.setInt(2, brandcd);
				pstmt.setString(3, proctype);
				pstmt.setString(4, inouttype);
				pstmt.setString(5, delvtype);
				pstmt.setInt(6, dspseq);
			}
			pstmt.executeUpdate();

			// The opener's grid input is a list of rows in column order: No, code, in/out type,
			// delivery method, sort order.
			List<List<String>> contents = (List<List<String>>) opener.tableViewer_mst.getInput();
			if (list == null) {
				if (contents == null) {
					contents = new ArrayList<List<String>>();
					// A grid that has never been loaded gets a fresh list as input, so the new row
					// has somewhere to go.
					opener.tableViewer_mst.setInput(contents);
				}
				List<String> row = new ArrayList<String>();
				// The new row's No is the row count plus one, e.g. 3 rows give "4".
				row.add(String.valueOf(contents.size() + 1));
				row.add(proctype);
				row.add(inouttype);
				row.add(delvtype);
				row.add(String.valueOf(dspseq));
				contents.add(row);
			} else {
				// Cells 0 and 1 (No and code) stay as they were, since the code cannot be edited.
				list.set(2, inouttype);
				list.set(3, delvtype);
				list.set(4, String.valueOf(dspseq));
			}
			opener.tableViewer_mst.refresh();
			MessageDialog.openInformation(getShell(), TITLE, list == null ? "처리유형을 등록하였습니다." : "처리유형을 수정하였습니다.");
			// Closing with OK happens only after both the database write and the grid refresh
			// succeed.
			super.okPressed();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		} finally {
			// Runs on every path, including the early returns inside try.
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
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
		// Fixed initial size of 420 × 300 pixels.
		return new Point(420, 300);
	}
}
