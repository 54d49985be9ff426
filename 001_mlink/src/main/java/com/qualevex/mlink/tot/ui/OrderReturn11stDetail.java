/*
 * Shows the 11st return records for a date range in a read-only grid whose columns come from
 * column_name. The constructor stores the date range, createDialogArea builds the grid and then
 * calls setSalesCompletedDetail. That method asks ShoppingMallDao for "RETURN" rows and either
 * reports an error code or sets the rows as the grid input. The inner providers turn each row, a
 * list of strings, into cell text by column position.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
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
import org.eclipse.wb.swt.ResourceManager;

public class OrderReturn11stDetail extends CommandDialog {
	public String TITLE = "취소확인내역";
	
	OrderListUpload11stManager opener;
	GridTableViewer gridTableViewer;
	Grid grid;
	
	String dateFrom;
	String dateTo;

	/**
	 * Each entry is {header text, width in pixels}, in the same order as the values in each result
	 * row.
	 */
	String[][] column_name = {
			{"자동구매확정여부", "150"},
			{"배송비", "120"},
			{"회원번호", "400"},
			{"주문총액", "100"},
			{"11번가주문번호", "100"},
			{"주문순번", "80"},
			
			{"수량", "80"},
			{"수취확인일", "80"},
			{"상품명", "80"},
			{"판매자상품번호", "80"},
			{"전세계배송여부", "80"},
			{"주문일시", "80"},
			
			{"11번가상품번호", "80"},
			{"결제금액", "80"},
			{"원클릭체크아웃주문코드", "80"},
			{"판매자재고번호", "80"},
	};	
		
	public OrderReturn11stDetail(Shell shell, OrderListUpload11stManager opener, String dateFrom, String dateTo) {
		super(shell);
		this.opener = opener;
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Composite composite = new Composite(container, SWT.NONE);
		// With a null layout, the label and grid below are placed by their fixed setBounds values.
		composite.setLayout(null);
		GridData gd_composite = new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1);
		gd_composite.widthHint = 885;
		composite.setLayoutData(gd_composite);
		
		Label lb_space = new Label(composite, SWT.NONE);
		lb_space.setBounds(5, 10, 0, 20);
		lb_space.setText("");
		
		gridTableViewer = new GridTableViewer(composite, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		grid = gridTableViewer.getGrid();
		grid.setBounds(5, 73, 870, 505);		

		gridTableViewer.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
			}
		});
		
		grid.setHeaderVisible(true);
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);		
	
		// Creates one column per column_name entry. The width string must parse as an integer or
		// parseInt throws.
		for (int i=0;i<column_name.length;i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);			
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
		}

		gridTableViewer.setLabelProvider(new MyLableProvider());
		gridTableViewer.setContentProvider(new MyContentProvider());		

		setSalesCompletedDetail();
		return container;
	}
	
	int sendFail = 0;
	String errorText = "";
	
	private void setSalesCompletedDetail() {	
		ShoppingMallDao dao = new ShoppingMallDao();
		// Each returned row is a list of strings; the first entry doubles as a status code for
		// error rows.
		List<List<String>> sendResult = dao.getOrderCancelNChangeNReturn11st(dateFrom, dateTo, "RETURN");
		
		for (List<String> list : sendResult) {
			// Counts every row whose first value is one of these codes and keeps the second value
			// of the last such row as the message.
			if (list.get(0).equals("-1") || 
				list.get(0).equals("-29001") ||
				list.get(0).equals("-29002") ||
				list.get(0).equals("-29003") ||
				list.get(0).equals("-29004") ||
				list.get(0).equals("-29005") ||
				list.get(0).equals("-29006") ||
				list.get(0).equals("-29007") ||
				list.get(0).equals("-29008") ||
				list.get(0).equals("-1000")) {
				sendFail++;
				errorText = list.get(1);
			}
		}
		
		// Any error row shows a message with the first 8 characters of each date and leaves the
		// grid without input, so it stays empty.
		if (sendFail > 0) {
			MessageDialog.openInformation(
					getShell(), 
					TITLE,
					dateFrom.substring(0, 8)+"~"+dateTo.substring(0, 8)+ "을 조회하였습니다. \n" +
					errorText);
			return;
		}
		
		gridTableViewer.setInput(sendResult);
	}
	
	/**
	 * Left empty; only a cancel button is created, so closing goes through cancelPressed.
	 */
	@Override
	protected void okPressed() {

	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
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
		return new Point(900, 700);
	}
	
	/**
	 * Accepts an array or any Collection, such as the List given to setInput; any other input
	 * yields no rows.
	 */
	class MyContentProvider  extends ArrayContentProvider implements IStructuredContentProvider{
		@Override
		public Object[] getElements(Object inputElement) {

			if( inputElement instanceof Object[] ) { 
				return  (Object[]) inputElement; 
			} else if( inputElement instanceof Collection ) {
				return ((Collection<?>) inputElement).toArray() ; 
			} 
			return new Object[0] ; 
   
		}
	}
	
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {

			String value = "";

			// Column index maps straight to the list position, so each row needs at least as many
			// values as column_name has entries.
			List<String> rowContent = (List<String>) element;
			value = rowContent.get(columnIndex);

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

		@Override
		public Image getColumnImage(Object element, int columnIndex) {

			return null;
		}

	}

	private Button btn_cancel;
}
