/*
 * Shows a searchable customer list and passes the chosen row to the ClaimSolveManager that opened
 * it. createDialogArea lays out a mode combo, a search field, a search button and a Nebula grid,
 * then loads the grid once with empty search text. Each later search, by Enter or by the button,
 * goes through getCustListByOption, which swaps both the shared contents field and the grid input.
 * A double-click looks up the selected row in contents by grid index, calls the opener's
 * setCustomerInfo with three values built from it and closes. The button bar has only a cancel-id
 * close button.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.data.dao.CustomerDao;

import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Monitor;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class CustomerListForClaimSolveDialog extends CommandDialog {
	/**
	 * Set once by the constructor and called back through setCustomerInfo when a row is
	 * double-clicked.
	 */
	ClaimSolveManager opener;
	/**
	 * Holds the rows of the latest successful query in grid order; the double-click handler
	 * indexes it by grid selection, so it has to match the grid input.
	 */
	List<List<String>> contents;

	public static String TITLE_MST = "거래처 관리";

	/**
	 * One entry per column: header text and width in pixels, matching the position of each value
	 * in a row list; Integer.parseInt turns "100" into a 100-pixel column.
	 */
	String[][] column_name_mst = {
			{ "사업자번호", "100" },
			{ "사업자명", "350" },
			{ "대표", "90" },
			{ "전화번", "90" },
			{ "주소", "90" },
	};

	GridTableViewer tableViewer_post;
	Grid table_zipcode;
	Text txt_search_condition;
	Combo cb_option;

	public CustomerListForClaimSolveDialog(final Shell parentShell, final ClaimSolveManager opener, final List<String> opt) {
		super(parentShell);
		this.opener = opener;
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		final Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		final Composite composite_1 = new Composite(container, SWT.NONE);
		composite_1.setLayout(new GridLayout(3, false));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		final ComboViewer comboViewer = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_option = comboViewer.getCombo();
		final GridData gd_cb_option = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_cb_option.widthHint = 100;
		cb_option.setLayoutData(gd_cb_option);
		cb_option.setItems(new String[] { "사업자번호", "사업자명" });
		// The chosen index, 0 or 1, is passed on as opt; index 1 is selected up front, so the
		// initial load and later searches use the second mode until the user changes it.
		cb_option.select(1);

		txt_search_condition = new Text(composite_1, SWT.BORDER);
		txt_search_condition.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(final FocusEvent e) {
				// Applies the same IME input mode on every focus gain of the search field.
				txt_search_condition.getShell().setImeInputMode(20);
			}
		});
		txt_search_condition.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(final KeyEvent e) {
				// 13 is the main Enter key and SWT.KEYPAD_CR is the keypad Enter; either one runs the
				// search.
				if ((e.keyCode == 13) || (e.keyCode == SWT.KEYPAD_CR)) {
					// The mode is read from the combo when the key is released, so no combo
					// listener is needed to track changes.
					final int opt = cb_option.getSelectionIndex();
					getCustListByOption(opt, txt_search_condition.getText().trim());
				}
			}
		});
		final GridData gd_txt_search_condition = new GridData(SWT.CENTER, SWT.FILL, false, false, 1, 1);
		gd_txt_search_condition.widthHint = 234;
		txt_search_condition.setLayoutData(gd_txt_search_condition);
		// These bounds are replaced by GridLayout; the width comes from the widthHint of 234 set
		// above.
		txt_search_condition.setBounds(0, 0, 73, 26);

		final Button btn_search = new Button(composite_1, SWT.NONE);
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				final int opt = cb_option.getSelectionIndex();
				// Runs the same search as Enter, with the text trimmed of surrounding spaces
				// first.
				getCustListByOption(opt, txt_search_condition.getText().trim());
			}
		});
		btn_search.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));

		final Composite composite_mst = new Composite(container, SWT.BORDER);
		final GridLayout gl_composite_mst = new GridLayout(1, false);
		gl_composite_mst.verticalSpacing = 0;
		gl_composite_mst.marginHeight = 0;
		gl_composite_mst.marginWidth = 0;
		gl_composite_mst.horizontalSpacing = 0;
		composite_mst.setLayout(gl_composite_mst);
		composite_mst.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_mst.setBounds(0, 0, 64, 64);

		// Several rows can be selected under SWT.MULTI, yet only one selection index is used on
		// double-click.
		tableViewer_post = new GridTableViewer(composite_mst, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		tableViewer_post.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(final DoubleClickEvent event) {
				sendProdcdToOpener();
			}
		});
		table_zipcode = tableViewer_post.getGrid();
		table_zipcode.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table_zipcode.setLinesVisible(true);
		table_zipcode.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table_zipcode.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table_zipcode.setHeaderVisible(true);

		// A single renderer instance serves every column header, so these colors apply to all of
		// them.
		final MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);

		for (int i = 0; i < column_name_mst.length; i++) {
			final String[] column = column_name_mst[i];
			final GridColumn tableViewerColumn_x = new GridColumn(table_zipcode, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);

			// Only columns 1 and 2 render their cells left-aligned; columns 0, 3 and 4 stay
			// centered per the SWT.CENTER column style.
			if ((i == 1) || (i == 2)) {
				final MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}

		}

		// These are set before the first setInput below, since a JFace viewer needs a content
		// provider before it receives input.
		tableViewer_post.setContentProvider(new MyContentProvider());
		tableViewer_post.setLabelProvider(new MyLableProvider());

		// Loads the grid with empty search text so rows are present when the dialog first appears.
		getCustListByOption(cb_option.getSelectionIndex(), "");

		/* debug */
		System.err.println("Display - " + Display.getCurrent().getBounds());
		System.err.println("주모니터 - " + Display.getCurrent().getPrimaryMonitor().getBounds());
		// Together with the prints above, this loop only writes display and monitor bounds to
		// standard error; no other code uses them.
		final Monitor[] mo = Display.getDefault().getMonitors(); 
		for (int i = 0; i < mo.length; i++) {
			System.err.println("모니터[" + i + "] - " + mo[i].getBounds());
		}

		return container;
	}

	void sendProdcdToOpener() {

		// Because the content provider keeps list order and no sorter or filter is installed, the
		// grid index maps straight into contents; -1 means nothing is selected and the method
		// returns without effect.
		final int selectedIdx = tableViewer_post.getGrid().getSelectionIndex();
		if (selectedIdx == -1) {
			return;
		}

		final List<String> list = contents.get(selectedIdx);
		// Example: the row ["222","Beta","r","555","addr"] becomes "(222)Beta"; rows need five or
		// more entries since index 4 is read next.
		final String custname = "(" + list.get(0) + ")" + list.get(1);

		// substring(0) yields the same string. The opener receives the formatted name and the
		// fourth and fifth entries before the dialog is closed.
		opener.setCustomerInfo(custname.substring(0), list.get(3), list.get(4));

		this.close();
	}

	/**
	 * Each search builds a fresh CustomerDao and forwards the mode index and text as given. If the
	 * DAO throws, contents is never reassigned, so the grid and contents still show the earlier
	 * rows alongside the error message.
	 */
	private void getCustListByOption(final int opt, final String optStr) {

		try {
			final CustomerDao dao = new CustomerDao();
			contents = dao.getCustListForClaimManager(opt, optStr);

			tableViewer_post.setInput(contents);
			tableViewer_post.refresh();

			// A null result reaches the grid as no rows through MyContentProvider, and this notice
			// covers both the null and the empty case.
			if ((contents == null) || (contents.size() == 0)) {
				MessageDialog.openInformation(getShell(), TITLE_MST, "조건에 맞는 주소가 없습니다.");
			}

		} catch (final Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE_MST, e.getMessage());
		}

	}

	/**
	 * Pressing OK does nothing; with only a cancel-id button in the bar, the dialog ends by
	 * double-click or by closing.
	 */
	@Override
	protected void okPressed() {
	}

	@Override
	protected void cancelPressed() {
		// Falls through to the JFace default, which sets the CANCEL return code and closes.
		super.cancelPressed();
	}

	private Button btnCancel;

	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		// Using CANCEL_ID sends clicks on this button to cancelPressed.
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(final Shell newShell) {
		newShell.setText(TITLE_MST);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// The columns add up to 720 pixels against a width of 589, so the grid's horizontal scroll
		// bar is needed to see the right-hand columns.
		return new Point(589, 547);
	}

	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(final Object inputElement) {
			// Arrays pass through unchanged and a Collection is turned into an array; any other
			// input, null included, gives no rows.
			if (inputElement instanceof Object[])
				return (Object[]) inputElement;
			else if (inputElement instanceof Collection) return ((Collection) inputElement).toArray();
			return new Object[0];
		}
	}

	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		@Override
		public String getColumnText(final Object element, final int columnIndex) {

			String value = "";
			// Each element is a row list from contents and the text is taken by column index, so a
			// row with fewer than five entries would throw here.
			final List<String> rowContent = (List<String>) element;

			value = rowContent.get(columnIndex);

			return value;

		}

		@Override
		public Color getBackground(final Object element, final int columnIndex) {
			// All cells are painted white; returning null for foreground and image keeps the
			// grid's defaults.
			return SWTResourceManager.getColor(SWT.COLOR_WHITE);
		}

		@Override
		public Color getForeground(final Object element, final int columnIndex) {
			return null;
		}

		@Override
		public Image getColumnImage(final Object element, final int columnIndex) {
			return null;
		}

	}
}
