/*
 * Lists the company's greetings in a grid and edits or deletes the selected one. load fills the
 * viewer with the rows from QuestListDao.PreFtList and clears selected. Clicking a row copies it
 * into the 구분, 제목 and 내용 fields and remembers it in selected, which both okPressed and the 삭제
 * handler require. Both actions call load afterwards, so a row must be picked again before the
 * next edit or delete. 수정 leaves the dialog open; only 닫기 closes it.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.data.dao.QuestListDao;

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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * 인사말관리 of the question screen (QuestionsManager): the company's greetings (QuestListDao
 * rows: 0 seq, 1 구분, 2 제목, 3 내용). Selecting one shows it for editing; 수정 saves it, 삭제
 * removes it.
 */
public class QuestionDialog2 extends CommandDialog {

	String TITLE = "인사말관리";
	/**
	 * Custom button id for 삭제, placed above JFace's reserved ids so buttonPressed can tell it
	 * apart from OK and Cancel.
	 */
	static final int DELETE_ID = IDialogConstants.CLIENT_ID + 1;
	/**
	 * Header text and pixel width per column. The column index matches the row's field index,
	 * except column 0, which shows a running number.
	 */
	String[][] column_name = { { "No.", "40" }, { "구분", "70" }, { "제목", "150" }, { "내용", "300" } };

	QuestionsManager opener;
	GridTableViewer tableViewer;
	Grid table;
	Combo cb_gubun;
	Text txt_subject;
	Text txt_contents;
	/**
	 * The row last clicked, or null after load; it guards 수정 and 삭제 so they act only on a chosen
	 * greeting.
	 */
	List<String> selected;

	public QuestionDialog2(Shell parentShell, QuestionsManager opener) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.opener = opener;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(2, false));

		tableViewer = new GridTableViewer(container, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE | SWT.FULL_SELECTION);
		table = tableViewer.getGrid();
		GridData gd_table = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		gd_table.heightHint = 220;
		table.setLayoutData(gd_table);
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
			// The 제목 and 내용 columns get a left-aligned cell renderer, while No. and 구분 stay
			// centred.
			if (i >= 2) {
				MyCellRenderer cell = new MyCellRenderer();
				cell.setColumnAlign(SWT.LEFT);
				col.setCellRenderer(cell);
			}
		}
		tableViewer.setContentProvider(new ArrayContentProvider() {
			@Override
			public Object[] getElements(Object inputElement) {
				// Any input that is not a Collection shows an empty grid instead of failing.
				if (inputElement instanceof Collection<?>) return ((Collection<?>) inputElement).toArray();
				return new Object[0];
			}
		});
		tableViewer.setLabelProvider(new GreetingLabelProvider());
		table.addSelectionListener(new SelectionAdapter() {
			@SuppressWarnings("unchecked")
			@Override
			public void widgetSelected(SelectionEvent e) {
				int idx = table.getSelectionIndex();
				if (idx < 0) return;
				// The grid shows the input list in order with no sorter or filter, so the
				// selection index is also the index into the input list.
				selected = ((List<List<String>>) tableViewer.getInput()).get(idx);
				// Any 구분 other than "꼬리말", including a missing one, selects 머리말.
				cb_gubun.select("꼬리말".equals(at(selected, 1)) ? 1 : 0);
				txt_subject.setText(at(selected, 2));
				txt_contents.setText(at(selected, 3));
			}
		});

		new Label(container, SWT.NONE).setText("구분");
		cb_gubun = new Combo(container, SWT.READ_ONLY);
		cb_gubun.setItems(new String[] { "머리말", "꼬리말" });
		cb_gubun.select(0);
		new Label(container, SWT.NONE).setText("제목");
		txt_subject = new Text(container, SWT.BORDER);
		txt_subject.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		Label lb_contents = new Label(container, SWT.NONE);
		lb_contents.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lb_contents.setText("내용");
		txt_contents = new Text(container, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		GridData gd_contents = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_contents.heightHint = 120;
		txt_contents.setLayoutData(gd_contents);

		load();
		return container;
	}

	/**
	 * Reads field i of a row. It gives "" for a null row, an index past the end or a null value,
	 * so short rows never throw.
	 */
	static String at(List<String> row, int i) {
		return row != null && i < row.size() && row.get(i) != null ? row.get(i) : "";
	}

	void load() {
		try {
			tableViewer.setInput(new QuestListDao().PreFtList());
			tableViewer.refresh();
			// Clearing the selection here means every edit or delete needs a fresh click on a row.
			selected = null;
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	@Override
	protected void okPressed() {
		if (selected == null) {
			MessageDialog.openInformation(getShell(), TITLE, "수정할 인사말을 선택하세요.");
			return;
		}
		if (txt_subject.getText().trim().isEmpty() || txt_subject.getText().contains("/")) {
			MessageDialog.openInformation(getShell(), TITLE, "제목을 입력하세요. ('/'는 사용할 수 없습니다)");
			return;
		}
		try {
			// Updates the greeting whose field 0 (its seq) matches. The type written is the
			// combo's visible text, "머리말" or "꼬리말", and the contents go in untrimmed.
			new QuestListDao().getPreFtUpdate(txt_subject.getText().trim(), txt_contents.getText(), cb_gubun.getText(), at(selected, 0));
			MessageDialog.openInformation(getShell(), TITLE, "인사말을 수정하였습니다.");
			// Reloads instead of closing: the edited values stay in the fields while the grid
			// shows the new data.
			load();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// 삭제 is handled here and returns early. Every other id, OK and Cancel included, goes to
		// the JFace handling that calls okPressed or cancelPressed.
		if (buttonId == DELETE_ID) {
			if (selected == null) {
				MessageDialog.openInformation(getShell(), TITLE, "삭제할 인사말을 선택하세요.");
				return;
			}
			// Nothing is deleted unless the user confirms; the prompt names the greeting by its
			// subject.
			if (!MessageDialog.openQuestion(getShell(), TITLE, "[" + at(selected, 2) + "] 인사말을 삭제하시겠습니까?")) return;
			try {
				new QuestListDao().commentDelete(at(selected, 0));
				// The fields are cleared because the greeting they showed is gone; cb_gubun keeps
				// its last choice.
				txt_subject.setText("");
				txt_contents.setText("");
				load();
			} catch (Exception e) {
				e.printStackTrace();
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
			return;
		}
		super.buttonPressed(buttonId);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, "수정", false)
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		createButton(parent, DELETE_ID, "삭제", false)
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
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
		return new Point(640, 620);
	}

	class GreetingLabelProvider extends LabelProvider implements ITableLabelProvider {
		@SuppressWarnings("unchecked")
		@Override
		public String getColumnText(Object element, int columnIndex) {
			List<String> row = (List<String>) element;
			// Column 0 shows the row's 1-based position in the input list, e.g. the third row
			// shows "3".
			if (columnIndex == 0) return String.valueOf(((List<List<String>>) tableViewer.getInput()).indexOf(row) + 1);
			String v = at(row, columnIndex);
			// Line breaks in 내용 are collapsed so each greeting fits on one grid line:
			// "안녕하세요\r\n감사합니다" shows as "안녕하세요 감사합니다".
			return columnIndex == 3 ? v.replaceAll("[\\r\\n]+", " ") : v;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
}
