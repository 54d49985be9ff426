/*
 * Shows a customer search dialog: the user picks a search field ("회사명" or "대표자명"), types text and
 * presses "검색". The dialog then loads matching rows from CustomerDao into a Nebula grid. Each row
 * is a List<String> shown column by column. Double-clicking a row hands that list to the opening
 * Product11stManager through setCustmerNMItems and closes the dialog with OK. The only button in
 * the bar closes it as a cancel.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.data.dao.CustomerDao;

import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ProductNCustList extends CommandDialog {
	public String TITLE = "거래처정보";

	/**
	 * Receives the chosen customer row; it is set once in the constructor and used only after a
	 * double click.
	 */
	Product11stManager opener;

	private Text txt_name;
	ComboViewer comboViewer;
	Combo cb_selecter;
	GridTableViewer gridTableViewer;
	Grid grid;
	// 첫번째 항목은 숨김.
	String[][] column_name = { { "회사코드", "0" }, { "사업자번호", "120" }, { "사업자명", "120" },
			{ "대표자", "80" }, { "대표번호", "100" },{ "팩스번호", "100" },  {"담당자번호","100"}, 
			{ "카카오톡정보","100" }, { "이메일", "100" }, { "주소", "200" }, { "직송가능여부", "0" }, { "사용여부", "0" }};

	private Label label_2;
	private Table table;
	public double total;
	private Button btn_cancel;
	
	/**
	 * Create the dialog.
	 * 
	 * @param parentShell
	 */
	public ProductNCustList(Shell parentShell, Product11stManager opener) {
		super(parentShell);
		
		this.opener = opener;
	}

	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new GridLayout(4, false));
		GridData gd_composite = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_composite.widthHint = 883;
		composite.setLayoutData(gd_composite);
		
		label_2 = new Label(composite, SWT.NONE);
		GridData gd_label_2 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_label_2.widthHint = 90;
		label_2.setLayoutData(gd_label_2);
		label_2.setText("검색항목");

		comboViewer = new ComboViewer(composite, SWT.READ_ONLY);
		cb_selecter = comboViewer.getCombo();
		// The position of each item is the code passed to the DAO: 0 searches by company name, 1
		// by representative name.
		cb_selecter.setItems(new String[] { "회사명", "대표자명" });
		cb_selecter.select(0);

		txt_name = new Text(composite, SWT.BORDER);
		GridData gd_txt_name = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_txt_name.widthHint = 250;
		gd_txt_name.heightHint = 0;
		txt_name.setLayoutData(gd_txt_name);

		Button btn_search = new Button(composite, SWT.CENTER);
		btn_search.setText("검색");
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.whms.yd", "icons/N검색.png"));
		btn_search.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getCustmerList();
			}
		});
		
		gridTableViewer = new GridTableViewer(composite, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		grid = gridTableViewer.getGrid();
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1));
		grid.setHeaderVisible(true);
		gridTableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				openerSetCustmerList();
			}
		});
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());

		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);

		// Each column_name entry is {header, width}. Entries with width "0" (회사코드, 직송가능여부, 사용여부)
		// get zero-width, hidden columns, but their values stay in each row list. Column i
		// therefore shows element i of the row.
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);

			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
		}

		return container;
	}

	protected void openerSetCustmerList() {
		// The grid's selection index is used directly as an index into the input list. This relies
		// on the grid rows keeping the DAO's order (no sorter or filter is set) and on a row being
		// selected when the double click fires.
		int selectedIdx = grid.getSelectionIndex();
		List<String> list = ((List<List<String>>)gridTableViewer.getInput()).get(selectedIdx);
		opener.setCustmerNMItems(list);
		
		// Calls the superclass okPressed directly, because this class's own okPressed is empty. A
		// double click is the only way this dialog closes with OK.
		super.okPressed();
	}

	/**
	 * 거래처리스트 띄우기
	 */
	protected void getCustmerList() {
		// 0 or 1, following the item order set in createDialogArea.
		int select = cb_selecter.getSelectionIndex();// 회사명, 대표자명
		String search = txt_name.getText();

		CustomerDao dao = new CustomerDao();
		try {
			List<List<String>> contents = dao.getCustListForProductOrderList(select, search);
			gridTableViewer.setInput(contents);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Turns the viewer input (an array or any Collection, here the DAO's List<List<String>>) into
	 * the row elements. Any other input gives an empty grid.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection) {
				return ((Collection<?>) inputElement).toArray();
			} else {
				return new Object[0];
			}
		}
	}

	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		/**
		 * Column index maps one to one onto the row list. For example, column 2 (사업자명) shows
		 * rowContent.get(2), so every row needs at least as many entries as column_name has
		 * columns.
		 */
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			List<String> rowContent = (List<String>) element;
			value = (rowContent.get(columnIndex));
			return value;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			List list = (List) element;
			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
	
	@Override
	protected void okPressed() {
	};

	@Override
	protected void cancelPressed() {
		// 취소 눌렀을 때
		super.cancelPressed();
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Only a close button is created, so the dialog has no OK button.
		btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	

	@Override
	protected Point getInitialSize() {
		return new Point(800, 700);
	}
}
