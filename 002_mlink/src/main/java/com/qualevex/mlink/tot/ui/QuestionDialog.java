/*
 * Registers a new greeting. The user picks 머리말 or 꼬리말 and types a subject and contents, and
 * okPressed inserts one qnainner row for the session's company and user. Validation runs before
 * any database work and moves focus to the offending field. The dialog closes only after the
 * insert succeeds; on failure it shows the exception message and stays open.
 */
package com.qualevex.mlink.tot.ui;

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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

/**
 * 인사말등록 of the question screen (QuestionsManager): registers a greeting, either a 머리말 put
 * in front of an answer or a 꼬리말 put after it, under a subject. Greetings are rows of qnainner
 * (gubun, subject, contents) of the company; 인사말관리 (QuestionDialog2) edits and deletes them.
 */
public class QuestionDialog extends CommandDialog {

	String TITLE = "인사말등록";

	QuestionsManager opener;
	Button btn_head;
	Button btn_footer;
	Text txt_subject;
	Text txt_contents;

	public QuestionDialog(Shell parentShell, QuestionsManager opener) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.opener = opener;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(2, false));

		new Label(container, SWT.NONE).setText("구분");
		Composite composite_gubun = new Composite(container, SWT.NONE);
		composite_gubun.setLayout(new GridLayout(2, false));
		btn_head = new Button(composite_gubun, SWT.RADIO);
		btn_head.setText("머리말");
		// 머리말 is preselected so exactly one of the two radios is always on, which lets okPressed
		// treat "not head" as 꼬리말.
		btn_head.setSelection(true);
		btn_footer = new Button(composite_gubun, SWT.RADIO);
		btn_footer.setText("꼬리말");

		new Label(container, SWT.NONE).setText("제목");
		txt_subject = new Text(container, SWT.BORDER);
		txt_subject.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label lb_contents = new Label(container, SWT.NONE);
		lb_contents.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lb_contents.setText("내용");
		// Multi-line, wrapping field whose text is saved as typed, line breaks included.
		txt_contents = new Text(container, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		txt_contents.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		return container;
	}

	@Override
	protected void okPressed() {
		String subject = txt_subject.getText().trim();
		// Contents are not trimmed for storage; trimming is used only to reject a blank entry
		// below.
		String contents = txt_contents.getText();
		// A subject must be non-blank after trimming and must not contain '/'. For example "인사/안내"
		// is rejected with the same message as an empty subject.
		if (subject.isEmpty() || subject.contains("/")) {
			MessageDialog.openInformation(getShell(), TITLE, "제목을 입력하세요. ('/'는 사용할 수 없습니다)");
			txt_subject.setFocus();
			return;
		}
		if (contents.trim().isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "내용을 입력하세요.");
			txt_contents.setFocus();
			return;
		}
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = DBCPInit.getInstance().getConnection();
			pstmt = conn.prepareStatement("INSERT INTO qnainner (compno, userid, gubun, subject, contents) VALUES (?, ?, ?, ?, ?)");
			pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
			pstmt.setString(2, YDMASessonUtil.getUserInfo().getUserId());
			// The radio label itself is stored as gubun, the same strings QuestionDialog2 compares
			// against when it shows rows.
			pstmt.setString(3, btn_head.getSelection() ? "머리말" : "꼬리말");
			pstmt.setString(4, subject);
			pstmt.setString(5, contents);
			pstmt.executeUpdate();
			MessageDialog.openInformation(getShell(), TITLE, "인사말을 등록하였습니다.");
			// Reached only after the INSERT returned; an exception skips it and leaves the entered
			// text for another try.
			super.okPressed();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		} finally {
			// Called on success and failure alike; conn and pstmt may still be null if
			// getConnection or prepareStatement threw.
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
		return new Point(560, 420);
	}
}
