/*
 * Lists the saved answer templates in a single-selection grid and passes the chosen one back to
 * whichever opener created the dialog. load fills the grid from ShopQuestionDao and is rerun after
 * any add or edit dialog returns and on 새로고침. selected() maps the grid's selection index straight
 * into the viewer's input list, so the grid order must stay the input order. Selecting a row shows
 * the full answer text in a read-only preview. 적용 or a double-click sends the row to the opener
 * and closes the dialog.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.dao.ShopQuestionDao;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.util.ArrayList;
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
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * 답변 템플릿 of 문의연동: the saved answer templates (title, answer, keyword mapping and the malls
 * it maps to). 템플릿등록 / 템플릿수정 open QuestionShoppingMallAddTemplate; 적용 (or a double-click)
 * puts the chosen template's title and answer into the opener (QuestionsShoppingMallManager or
 * its 일괄답변 dialog) through setQuestionTitleNAnsws. manage is true when opened from the main
 * question screen.
 */
public class QuestionShoppingMallTemplate extends CommandDialog {

	/**
	 * Used as the shell text and as the title of every message box this dialog opens.
	 */
	String TITLE = "답변 템플릿";
	/**
	 * Each pair is header text and pixel width; the width goes through Integer.parseInt. The row
	 * order must match the column indices in TemplateLabelProvider.getColumnText (0 No. through 5
	 * 적용쇼핑몰).
	 */
	String[][] column_name = { { "No.", "40" }, { "제목", "200" }, { "답변내용", "380" }, { "매핑", "50" },
			{ "매핑키워드", "150" }, { "적용쇼핑몰", "200" } };

	/**
	 * Each constructor sets only one of the two openers and leaves the other null; okPressed hands
	 * the template to whichever is non-null.
	 */
	QuestionsShoppingMallManager managerOpener;
	QuestionShoppingMallAnswsDetail detailOpener;
	boolean manage;
	GridTableViewer tableViewer;
	Grid table;
	Text txt_preview;

	public QuestionShoppingMallTemplate(Shell parentShell, QuestionsShoppingMallManager opener, boolean manage) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.managerOpener = opener;
		this.manage = manage;
	}

	public QuestionShoppingMallTemplate(Shell parentShell, QuestionShoppingMallAnswsDetail opener, boolean manage) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.detailOpener = opener;
		this.manage = manage;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(3, false));

		Button btn_new = new Button(container, SWT.NONE);
		btn_new.setText("템플릿등록");
		btn_new.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		btn_new.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openAddTemplate(true);
			}
		});
		Button btn_edit = new Button(container, SWT.NONE);
		btn_edit.setText("템플릿수정");
		btn_edit.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N수정.png"));
		btn_edit.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openAddTemplate(false);
			}
		});
		Button btn_refresh = new Button(container, SWT.NONE);
		btn_refresh.setText("새로고침");
		btn_refresh.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				load();
			}
		});

		// SWT.SINGLE keeps the selection to one row, so getSelectionIndex in selected() names the
		// only chosen template.
		tableViewer = new GridTableViewer(container, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE | SWT.FULL_SELECTION);
		table = tableViewer.getGrid();
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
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
			// Only the title and answer columns are left-aligned; the other columns keep
			// SWT.CENTER.
			if (i == 1 || i == 2) {
				MyCellRenderer cell = new MyCellRenderer();
				cell.setColumnAlign(SWT.LEFT);
				col.setCellRenderer(cell);
			}
		}
		// Returns the collection's elements in list order and no rows for any other input. Because
		// no sorter or filter is set, row i of the grid is element i of the input, which
		// selected() and the No. column rely on.
		tableViewer.setContentProvider(new ArrayContentProvider() {
			@Override
			public Object[] getElements(Object inputElement) {
				if (inputElement instanceof Collection<?>) return ((Collection<?>) inputElement).toArray();
				return new Object[0];
			}
		});
		tableViewer.setLabelProvider(new TemplateLabelProvider());
		// The preview shows the answer with its line breaks kept, while column 2 flattens them; an
		// empty selection clears it.
		table.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				QuestListDto dto = selected();
				txt_preview.setText(dto == null ? "" : nz(dto.getTempansws()));
			}
		});
		// A double-click acts as 적용. If nothing is selected, okPressed shows the prompt and the
		// dialog stays open.
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				okPressed();
			}
		});

		txt_preview = new Text(container, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.READ_ONLY);
		GridData gd_preview = new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1);
		gd_preview.heightHint = 110;
		txt_preview.setLayoutData(gd_preview);

		// Runs last because load writes to txt_preview, which must already exist.
		load();
		return container;
	}

	/**
	 * Turns null into "" so label text and the preview never receive null.
	 */
	static String nz(String s) {
		return s == null ? "" : s;
	}

	/** Every template of the company (no mall filter). */
	void load() {
		// A null result becomes an empty list, so the cast in selected() and the index lookup in
		// the label provider still work. The preview is cleared because the new input drops the
		// selection. On a failure the message is shown and the grid keeps its previous input.
		try {
			List<QuestListDto> contents = ShopQuestionDao.get().getTemplateListByShopcd("");
			tableViewer.setInput(contents == null ? new ArrayList<QuestListDto>() : contents);
			tableViewer.refresh();
			txt_preview.setText("");
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Returns null when no row is selected (index -1). Otherwise it returns the input element at
	 * the grid's row index, which is valid only while the row order matches the input order.
	 */
	@SuppressWarnings("unchecked")
	QuestListDto selected() {
		int idx = table.getSelectionIndex();
		if (idx < 0) return null;
		return ((List<QuestListDto>) tableViewer.getInput()).get(idx);
	}

	/**
	 * For 등록 the add dialog gets a null list. For 수정 it gets a one-element list holding the
	 * selected DTO, and without a selection it stops with a prompt. The grid is reloaded after
	 * open returns, whether the template was saved or not.
	 */
	void openAddTemplate(boolean isNew) {
		List<QuestListDto> content = null;
		if (!isNew) {
			QuestListDto dto = selected();
			if (dto == null) {
				MessageDialog.openInformation(getShell(), TITLE, "수정할 템플릿을 선택하세요.");
				return;
			}
			content = new ArrayList<QuestListDto>();
			content.add(dto);
		}
		QuestionShoppingMallAddTemplate d = new QuestionShoppingMallAddTemplate(getShell(), this, content, isNew,
				isNew ? "템플릿 등록" : "템플릿 수정");
		d.open();
		load();
	}

	@Override
	protected void okPressed() {
		// A selection is required. The DTO is passed to the opener before super.okPressed closes
		// this dialog.
		QuestListDto dto = selected();
		if (dto == null) {
			MessageDialog.openInformation(getShell(), TITLE, "적용할 템플릿을 선택하세요.");
			return;
		}
		if (managerOpener != null) managerOpener.setQuestionTitleNAnsws(dto);
		if (detailOpener != null) detailOpener.setQuestionTitleNAnsws(dto);
		super.okPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, "적용", false)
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
		return new Point(1060, 620);
	}

	/**
	 * Supplies the text for the six columns in column_name order; no images are shown.
	 */
	class TemplateLabelProvider extends LabelProvider implements ITableLabelProvider {
		@SuppressWarnings("unchecked")
		@Override
		public String getColumnText(Object element, int columnIndex) {
			QuestListDto dto = (QuestListDto) element;
			switch (columnIndex) {
			// The row number is the element's 1-based position in the input list, so the third
			// template shows "3".
			case 0: return String.valueOf(((List<QuestListDto>) tableViewer.getInput()).indexOf(dto) + 1);
			case 1: return nz(dto.getTemptitle());
			// Runs of CR and LF collapse into one space so each answer fits one grid line, e.g.
			// "a\r\n\r\nb" shows as "a b".
			case 2: return nz(dto.getTempansws()).replaceAll("[\\r\\n]+", " ");
			// Only the exact value "Y" shows 사용; any other value, null included, leaves the cell
			// blank.
			case 3: return "Y".equals(dto.getMappinguse()) ? "사용" : "";
			case 4: return nz(dto.getMappingkeyword());
			case 5: return nz(dto.getMappingshop());
			default: return "";
			}
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
}
