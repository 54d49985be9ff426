/*
 * Shows the exchange claims for a date range, read-only, in a grid dialog. createDialogArea lays
 * out a grid, adds one column per column_name entry, sets the providers and then calls
 * setSalesCompletedDetail. That method asks ShoppingMallDao for "CHANGE" rows and either shows the
 * last error text or gives the whole list to the viewer. Each row is a List<String> read by
 * position, and the only button closes the dialog.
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

public class OrderExchange11stDetail extends CommandDialog {
	public String TITLE = "취소확인내역";
	
	
	OrderListUpload11stManager opener;
	GridTableViewer gridTableViewer;
	Grid grid;
	String dateFrom,dateTo;
	
	/**
	 * Each entry is {header text, width in pixels}. There are 16 columns, so getColumnText reads
	 * indexes 0–15 of each row, and each width string must parse as an int.
	 */
	String[][] column_name={{"자동구매확정여부", "150"},
				{"배송비", "120"},
				{"회원번호","400"},
				{"주문총액","100"},
				{"11번가주문번호","100"},
				{"주문순번","80"},
				{"수량","80"},
				{"수취확인일","80"},
				{"상품명","80"},
				{"판매자상품번호","80"},
				{"전세계배송여부","80"},
				{"주문일시","80"},
				{"11번가상품번호","80"},
				{"결제금액","80"},
				{"원클릭체크아웃주문코드","80"},
				{"판매자재고번호","80"},
				};
	
	/**
	 * The two dates go to the DAO as given, and the message below does not use them.
	 */
	public OrderExchange11stDetail(Shell shell, OrderListUpload11stManager opener, String dateFrom, String dateTo ) {
		super(shell);
		this.opener =opener;
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;		
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
	    container.setLayout(new GridLayout(1, false));
	       
	    Composite composite = new Composite(container, SWT.NONE);
	    // With no layout manager, the children keep exactly the bounds set on them.
	    composite.setLayout(null);
	    GridData gd_composite = new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1);
	    gd_composite.widthHint = 885;
	    composite.setLayoutData(gd_composite);
	    
	    Label lb_space = new Label(composite, SWT.NONE);
		lb_space.setBounds(5, 10, 0, 20);
		lb_space.setText("");	   
		
		gridTableViewer = new GridTableViewer(composite, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		grid = gridTableViewer.getGrid();
		// 870x505 at (5,73) fits within the 885 width hint and the 900x700 initial size.
		grid.setBounds(5, 73, 870, 505);
		
		gridTableViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
		       
			}
		});
		grid.setHeaderVisible(true);		
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(14);
		myHeaderRender.setFGC(1);		
		// All columns share one header renderer and are centred.
		for(int i=0;i<column_name.length;i++){
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
		}
		// Both providers must be in place before setInput is called in setSalesCompletedDetail.
		gridTableViewer.setLabelProvider(new MyLableProvider());
		gridTableViewer.setContentProvider(new MyContentProvider());	
		
		// The lookup runs while the dialog area is built, and getShell() is used here as the
		// parent of any message.
		setSalesCompletedDetail();
	    return container;
		
	}
	
	/**
	 * sendFail counts the rows with error codes; errorText holds only the message of the last one
	 * found.
	 */
	int sendFail=0;
	String errorText="";
	private void setSalesCompletedDetail() {
		ShoppingMallDao dao = new ShoppingMallDao();
		List<List<String>> sendResult = dao.getOrderCancelNChangeNReturn11st(dateFrom,dateTo,"CHANGE");
		
		for(List<String> list : sendResult){
			// A row is an error when element 0 equals one of these fixed codes; element 1 then
			// holds its text. For example, ["-29005", "msg"] gives sendFail 1 and errorText "msg".
			if(list.get(0).equals("-1")||list.get(0).equals("-29001")||list.get(0).equals("-29002")||list.get(0).equals("-29003")||
			   list.get(0).equals("-29004")||list.get(0).equals("-29005")||list.get(0).equals("-29006")||
			   list.get(0).equals("-29007")||list.get(0).equals("-29008")||list.get(0).equals("-1000")){
				sendFail++;
				errorText=list.get(1);
			}
		}
		// A single match suppresses all rows; only errorText is shown, with no date range.
		if(sendFail>0){
			 MessageDialog.openInformation( getShell(),
	                    TITLE, errorText );
			 return;
		}
		
		// Reached only when no row matched, so every row from the DAO is displayed.
		gridTableViewer.setInput(sendResult);		
	}
	
	private Button btn_cancel;	
	@Override
	protected void okPressed() {
			
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// CANCEL_ID makes this button call cancelPressed, which closes through the superclass. No
		// OK button is added.
		btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
		
	
	@Override
	protected void configureShell(Shell newShell) {
		// The shell text comes from TITLE before the superclass configures the shell.
		newShell.setText(TITLE);
        super.configureShell(newShell);
	}
			
	@Override
	protected Point getInitialSize() {
		return new Point(900, 700);
	}

	class MyContentProvider extends ArrayContentProvider implements
			IStructuredContentProvider {
		/**
		 * Array input is returned directly and collections go through toArray; null or any other
		 * type gives an empty grid.
		 */
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection<?>) {
				return ((Collection<?>) inputElement).toArray();
			} else {
				return new Object[0];
			}
		}
	}

	class MyLableProvider extends LabelProvider implements
			ITableLabelProvider, ITableColorProvider {
		/**
		 * A row with fewer entries than the 16 columns throws IndexOutOfBoundsException at get.
		 */
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			List<String> rowContent = (List<String>) element;
			value = rowContent.get(columnIndex);
			return value;
		}

		public Color getBackground(Object element, int columnIndex) {
				// Null keeps the default background; getForeground does the same for text.
				List list = (List) element;
				return null;
		}

		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

	}

}
