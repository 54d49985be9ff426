/*
 * Shows the cancel claims for a date range, read-only, in a grid dialog. createDialogArea builds a
 * grid with absolute positions, adds one column per column_name entry and attaches the providers.
 * It then calls setSalesCompletedDetail, which asks ShoppingMallDao for "CANCEL" rows. If any row
 * carries an error code, that method shows a message; otherwise it hands the whole list to the
 * viewer. Each row is a List<String> whose entry i fills column i, and the button bar offers only
 * a close button.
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

public class OrderCancel11stDetail extends CommandDialog {
	public String TITLE = "취소확인내역";
	
	
	OrderListUpload11stManager opener;
	GridTableViewer gridTableViewer;
	Grid grid;
	String dateFrom,dateTo;
	/**
	 * Each entry is {header text, width in pixels}; its position is the index getColumnText reads
	 * from a row, so 19 entries means each row needs at least 19 strings. The width goes through
	 * Integer.parseInt and must be digits.
	 */
	String[][] column_name={{"addDlvCst", "150"},
				{"cnTrtEndDt", "120"},
				{"클레임요청일시","400"},
				{"dlvCstRespnClf","100"},
				{"배송번호","100"},
				{"freeGiftNo","80"},
				{"freeGiftQty","80"},
				{"사유코드에대한상세내역","80"},
				{"클레임등록주체","80"},
				{"클레임수량","80"},
				{"클레임사유코드","80"},
				{"클레임상태","80"},
				{"ordCnTypCd","80"},
				{"11번가주문번호","80"},
				{"외부몰클레임번호","80"},
				{"주문순번","80"},
				{"상품번호","80"},
				{"원클릭체크아웃","80"},
				{"클레임옵션명","80"},
				};	
	/**
	 * dateFrom and dateTo go to the DAO unchanged, and the error message takes their first 8
	 * characters, so a shorter string makes substring throw there.
	 */
	public OrderCancel11stDetail(Shell shell, OrderListUpload11stManager opener, String dateFrom, String dateTo ) {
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
	    // With a null layout, the label and grid below are sized only by their setBounds calls.
	    composite.setLayout(null);
	    GridData gd_composite = new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1);
	    gd_composite.widthHint = 885;
	    composite.setLayoutData(gd_composite);
	    
	    Label lb_space = new Label(composite, SWT.NONE);
		lb_space.setBounds(5, 10, 0, 20);
		lb_space.setText("");	   
		
		gridTableViewer = new GridTableViewer(composite, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		grid = gridTableViewer.getGrid();
		// The grid is 870x505 at (5,73), inside the 885 width hint and the 900x700 initial size.
		grid.setBounds(5, 73, 870, 505);
		
		gridTableViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
		       
			}
		});
		grid.setHeaderVisible(true);		
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(14);
		myHeaderRender.setFGC(1);		
		// One header renderer instance is shared by every column, so its colours apply to all
		// headers alike.
		for(int i=0;i<column_name.length;i++){
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
		}
		// Providers are set before setSalesCompletedDetail calls setInput, which needs both to
		// build the rows.
		gridTableViewer.setLabelProvider(new MyLableProvider());
		gridTableViewer.setContentProvider(new MyContentProvider());	
		
		// This runs while the dialog area is being built, so getShell() already returns this
		// dialog's shell for the message.
		setSalesCompletedDetail();
	    return container;
		
	}
	
	/**
	 * sendFail counts the rows with error codes; errorText keeps the text of the last such row
	 * only.
	 */
	int sendFail=0;
	String errorText="";
	private void setSalesCompletedDetail() {
		ShoppingMallDao dao = new ShoppingMallDao();
		List<List<String>> sendResult = dao.getOrderCancelNChangeNReturn11st(dateFrom,dateTo,"CANCEL");
		
		for(List<String> list : sendResult){
			// Element 0 is compared with a fixed set of codes, and a matching row carries its
			// message in element 1. For example, ["-28003", "msg"] adds one to sendFail and sets
			// errorText to "msg".
			if(list.get(0).equals("-1")||list.get(0).equals("-28001")||list.get(0).equals("-28002")||list.get(0).equals("-28003")||
			   list.get(0).equals("-28004")||list.get(0).equals("-28005")||list.get(0).equals("-28006")||
			   list.get(0).equals("-28007")||list.get(0).equals("-28008")||list.get(0).equals("-1000")){
				sendFail++;
				errorText=list.get(1);
			}
		}
		// If even one row matched, nothing goes to the viewer and the grid stays empty. The
		// message joins the first 8 characters of each date with "~" and then appends errorText.
		if(sendFail>0){
			 MessageDialog.openInformation( getShell(),
	                    TITLE, dateFrom.substring(0,8)+"~"+dateTo.substring(0,8)+"을 조회하였습니다. \n"+errorText );
			 return;
		}
		
		// The full list goes to the viewer as-is, so every row is shown in DAO order.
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
		// CANCEL_ID routes the click to cancelPressed, which defers to the superclass to close. No
		// OK button is created here.
		btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
		
	
	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before super.configureShell runs.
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
		 * Arrays are returned as they are and collections are copied with toArray. Any other
		 * input, null included, yields no rows.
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
		 * The cast is unchecked, and columnIndex indexes the row directly, so a row shorter than
		 * the column count throws IndexOutOfBoundsException.
		 */
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			List<String> rowContent = (List<String>) element;
			value = rowContent.get(columnIndex);
			return value;
		}

		/**
		 * Returning null leaves the grid's default colours in place.
		 */
		public Color getBackground(Object element, int columnIndex) {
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
