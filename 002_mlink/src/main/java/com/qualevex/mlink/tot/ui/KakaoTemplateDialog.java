/*
 * Shows the caller's rows in a read-only table. Each row is a list of strings, shown one string
 * per column, and the only button closes the dialog. createDialogArea builds a fixed-size grid
 * with one header column per column_name entry, then hands contents to the viewer. The content
 * provider turns the list into an array, and the label provider returns the string at each column
 * index. The dialog never changes contents and never calls the stored opener.
 */
package com.qualevex.mlink.tot.ui;

import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;

public class KakaoTemplateDialog extends CommandDialog {
	public String TITLE = "템플릿관리";

	KakaoSendListDialog opener;
	GridTableViewer gridTableViewer;
	Grid grid;
	List<List<String>> contents;
	/**
	 * Each entry pairs a header text with its pixel width, written as a decimal string that
	 * createDialogArea parses with Integer.parseInt. A non-numeric width would throw while the
	 * dialog opens. The order of the entries must match the index order inside each row list.
	 */
	String[][] column_name =
			{ { "회사코드", "100" }, { "사용영역", "100" }, { "템플릿코드", "120" }, { "내용", "300" } };
	private Button btn_cancel;

	/**
	 * contents is kept by reference and later becomes the viewer input. Each inner list needs at
	 * least four entries, because getColumnText reads it by column number.
	 */
	public KakaoTemplateDialog(Shell parentShell, KakaoSendListDialog opener,
			List<List<String>> contents) {
		super(parentShell);
		this.opener = opener;
		this.contents = contents;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		Composite composite = new Composite(container, SWT.NONE);
		// With a null layout, children are placed only by explicit bounds, so the grid below
		// depends on its setBounds call and not on the container's GridLayout.
		composite.setLayout(null);
		GridData gd_composite = new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1);
		gd_composite.widthHint = 885;
		composite.setLayoutData(gd_composite);

		gridTableViewer = new GridTableViewer(composite, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		grid = gridTableViewer.getGrid();
		grid.setBounds(5, 5, 573, 205);
		grid.setHeaderVisible(true);

		// A single header renderer instance is shared by every column created in the loop.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(14);
		myHeaderRender.setFGC(1);
		for (int i = 0; i < column_name.length; i++) {
			final String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
		}
		gridTableViewer.setLabelProvider(new MyLableProvider());
		gridTableViewer.setContentProvider(new MyContentProvider());
		// The input is set only after both providers are installed, so the viewer can resolve
		// elements and labels as soon as it receives data.
		setTemplateList();
		return container;
	}

	private void setTemplateList() {
		gridTableViewer.setInput(contents);
	}

	@Override
	protected void okPressed() {
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	/**
	 * Only a cancel-id button is created, so there is no OK button and closing the dialog always
	 * goes through cancelPressed.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btn_cancel.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(600, 330);
	}

	/**
	 * Arrays and any Collection are accepted as input. Anything else, including null, gives an
	 * empty table.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			}
			if (inputElement instanceof Collection<?>) {
				return ((Collection<?>) inputElement).toArray();
			}
			return new Object[] {};
		}
	}

	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		@SuppressWarnings("unchecked")
		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			List<String> rowContent = (List<String>) element;
			value = rowContent.get(columnIndex);
			return value;
		}

		@SuppressWarnings({ "rawtypes", "unused" })
		@Override
		public Color getBackground(Object element, int columnIndex) {
			List list = (List) element;

			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

	}

}
