/*
 * Edits one schedule set's name and run time. The widgets start from the SchSetMstDTO passed in,
 * and 저장 writes them back to set_sche_mst. createDialogArea builds the form and preselects the
 * combos through pad and select. okPressed validates the input and runs one UPDATE keyed by the
 * session's company number and the set's set_seq. Only after that succeeds does it copy the values
 * into the caller's DTO and close; on any failure it shows the message and stays open with the DTO
 * untouched.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.dao.SchSetMstDTO;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;

import java.sql.Connection;
import java.sql.PreparedStatement;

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
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

/**
 * 실행시간 of one schedule set (ProductSchedulerSetDialog in run-time mode): the set's name and
 * the weekday, hour and minute its accounts are worked on (set_sche_mst usesetday 1 = 일요일 ..
 * 7 = 토요일, usesethour, usesetmin). The opener reloads the sets after it closes.
 */
public class ProductSchedulerUseSetDetailDialog extends CommandDialog {

	String TITLE = "스케쥴 세트 실행시간";
	/**
	 * Day labels in usesetday order. cb_day puts "선택" at index 0 ahead of them, so the combo index
	 * equals the stored day number (1 = 일, 7 = 토).
	 */
	static final String[] DAYS = { "일", "월", "화", "수", "목", "금", "토" };

	/**
	 * The caller's DTO: read while building the widgets and updated in place only after a
	 * successful save.
	 */
	SchSetMstDTO item;
	Text txt_name;
	Combo cb_day;
	Combo cb_hour;
	Combo cb_min;

	public ProductSchedulerUseSetDetailDialog(Shell parentShell, SchSetMstDTO item) {
		super(parentShell);
		this.item = item;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(2, false));

		new Label(container, SWT.NONE).setText("세트 이름");
		txt_name = new Text(container, SWT.BORDER);
		txt_name.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txt_name.setText(item.getSet_name() == null ? "" : item.getSet_name());

		new Label(container, SWT.NONE).setText("실행 요일");
		cb_day = new Combo(container, SWT.READ_ONLY);
		cb_day.add("선택");
		for (String d : DAYS) cb_day.add(d + "요일");
		new Label(container, SWT.NONE).setText("실행 시간");
		Composite composite_time = new Composite(container, SWT.NONE);
		composite_time.setLayout(new GridLayout(4, false));
		cb_hour = new Combo(composite_time, SWT.READ_ONLY);
		for (int h = 0; h < 24; h++) cb_hour.add(String.format("%02d", h));
		new Label(composite_time, SWT.NONE).setText("시");
		cb_min = new Combo(composite_time, SWT.READ_ONLY);
		// Minutes come in steps of five (00, 05 .. 55), so a stored minute that is not a multiple
		// of five has no entry.
		for (int m = 0; m < 60; m += 5) cb_min.add(String.format("%02d", m));
		new Label(composite_time, SWT.NONE).setText("분");

		// select maps a stored day outside 1..7, or one that cannot be parsed, to 0. That leaves
		// "선택" shown, so the save check forces a choice; for example "3" selects index 3, 화요일.
		cb_day.select(select(item.getUseSetDay(), 1, 7));
		// indexOf gives -1 for a value with no entry, and Math.max turns that into index 0 ("00").
		// For example a stored minute "7" pads to "07", which is not listed, so 00 is selected.
		cb_hour.select(Math.max(0, cb_hour.indexOf(pad(item.getUseSetHour()))));
		cb_min.select(Math.max(0, cb_min.indexOf(pad(item.getUseSetMin()))));
		return container;
	}

	/**
	 * Normalises a number string to two digits so it can match the combo entries: " 9" becomes
	 * "09", while null, blank or non-numeric text becomes "00".
	 */
	static String pad(String s) {
		try {
			return String.format("%02d", Integer.parseInt(s == null ? "" : s.trim()));
		} catch (NumberFormatException e) {
			return "00";
		}
	}

	/**
	 * Returns the parsed value when it lies in min..max and 0 otherwise; null and non-numeric
	 * input also give 0.
	 */
	static int select(String value, int min, int max) {
		try {
			int v = Integer.parseInt(value == null ? "" : value.trim());
			return v >= min && v <= max ? v : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@Override
	protected void okPressed() {
		if (txt_name.getText().trim().isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "세트 이름을 입력하세요.");
			return;
		}
		// Index 0 is the "선택" placeholder, so only a real weekday passes.
		if (cb_day.getSelectionIndex() <= 0) {
			MessageDialog.openInformation(getShell(), TITLE, "실행 요일을 선택하세요.");
			return;
		}
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = DBCPInit.getInstance().getConnection();
			pstmt = conn.prepareStatement("UPDATE set_sche_mst SET set_name = ?, usesetday = ?, usesethour = ?, usesetmin = ? "
					+ "WHERE compno = ? AND set_seq = ?");
			pstmt.setString(1, txt_name.getText().trim());
			// The combo index is stored as the day number, e.g. index 1 (일요일) saves "1".
			pstmt.setString(2, String.valueOf(cb_day.getSelectionIndex()));
			pstmt.setString(3, cb_hour.getText());
			pstmt.setString(4, cb_min.getText());
			pstmt.setString(5, YDMASessonUtil.getCompnoInfo().getCompno());
			pstmt.setInt(6, item.getSet_seq());
			pstmt.executeUpdate();
			// The DTO is updated only after executeUpdate returns, so a failed update leaves the
			// caller's values as they were.
			item.setSet_name(txt_name.getText().trim());
			item.setUseSetDay(String.valueOf(cb_day.getSelectionIndex()));
			item.setUseSetHour(cb_hour.getText());
			item.setUseSetMin(cb_min.getText());
			MessageDialog.openInformation(getShell(), TITLE, "실행시간을 저장하였습니다.");
			// Closing happens only on success; the catch keeps the dialog open for another try.
			super.okPressed();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		} finally {
			// Runs on every path, including when getConnection or prepareStatement threw, in which
			// case conn or pstmt is still null.
			DBCPInit.getInstance().freeConnection(conn, pstmt, null);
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
		return new Point(420, 260);
	}
}
