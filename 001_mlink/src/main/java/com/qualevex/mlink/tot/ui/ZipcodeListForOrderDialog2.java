/*
 * Dialog that looks up postal addresses through PostDao and hands a chosen row back to the dialog
 * that opened it. The constructor stores the starting postcode, address and opener, and
 * createDialogArea builds a search bar over a three-column grid, then runs a first search with the
 * given postcode. Enter in the search box or the search button runs getProdcutListByOption, which
 * checks the input length, queries, keeps the rows in contents and shows them. Double-clicking a
 * row runs sendProdcdToOpener, which reads that row from contents, passes its first two values to
 * one of three openers chosen by flag and opt, and closes the dialog.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.data.dao.PostDao;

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

public class ZipcodeListForOrderDialog2 extends CommandDialog {
	/**
	 * Only one of the three opener fields is set per instance, by whichever constructor was used;
	 * sendProdcdToOpener must pick the same one through flag and opt.
	 */
	OrderDetailDialog2 opener;
	PickupExpAddListDialog2 opener1;
	PickupExpSongJangDialog2 opener2;
	
	/**
	 * Rows of the latest successful search, each a list whose items 0..2 fill the grid's three
	 * columns; grid row indexes line up with this list's indexes.
	 */
	List<List<String>> contents;
	String zipcode;
	String address;
	List<String> opt;
	
	public static String TITLE_MST = "우편번호 관리";
	String[][] column_name_mst = {
			{"우편번호", "60"},{"도로명", "350"}, {"지번", "350"}
	};
	
	/**
	 * When true, a picked row goes to opener1; when false, opt decides between opener and opener2.
	 */
	boolean flag;

	GridTableViewer tableViewer_post;

	Grid table_zipcode;
	Text txt_search_condition;
	Text txt_addr;
	Combo cb_option;
	
	/**
	 * The opt argument is not stored here, so opt stays null and a picked row goes to opener while
	 * flag is false. postcode and addr should be non-null because they are written into SWT Text
	 * widgets, which reject null.
	 */
	public ZipcodeListForOrderDialog2(Shell parentShell, OrderDetailDialog2 opener, List<String> opt, String postcode, String addr, boolean flag) {
		super(parentShell);
		this.zipcode = postcode;
		this.address = addr;
		this.flag = flag;
		this.opener = opener;
	}
	
	public ZipcodeListForOrderDialog2(Shell shell, PickupExpAddListDialog2 opener, List<String> opt, String postno, String addr, boolean flag) {
		super(shell);
		this.zipcode = postno;
		this.address = addr;
		this.flag = flag;
		this.opener1 = opener;
	}
	
	/**
	 * This constructor alone stores opt, so with flag false a non-null opt routes the picked row
	 * to opener2.
	 */
	public ZipcodeListForOrderDialog2(Shell shell, PickupExpSongJangDialog2 opener2, List<String> opt, String postno, String addr, boolean flag) {
		super(shell);
		this.zipcode = postno;
		this.address = addr;
		this.flag = flag;
		this.opener2 = opener2;
		this.opt = opt;
	}
	
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		container.setLayout(new GridLayout(1, false));
		
	
		Composite composite_1 = new Composite(container, SWT.NONE);
		composite_1.setLayout(new GridLayout(4, false));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		ComboViewer comboViewer = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_option = comboViewer.getCombo();
		GridData gd_cb_option = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_option.widthHint = 100;
		cb_option.setLayoutData(gd_cb_option);
		// The selection index of these items is passed to PostDao.getPostNo as the search mode;
		// index 0 is the one used for the first search.
		String[] items = {"우편번호", "지번(동+번지)", "도로명", "지번/도로명/우편번호"};
		cb_option.setItems(items);
		cb_option.select(0);
		
		txt_search_condition = new Text(composite_1, SWT.BORDER);
		txt_search_condition.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				txt_search_condition.getShell().setImeInputMode(20);
			}
		});
		
		txt_search_condition.addKeyListener(new KeyAdapter() {
		    public void keyReleased(KeyEvent e) {
			    if( e.keyCode == 13 || e.keyCode == SWT.KEYPAD_CR ) //엔터 이거나, numpad 엔터
			    {
			    	int opt = cb_option.getSelectionIndex();
			    	String optStr = txt_search_condition.getText().trim();
					getProdcutListByOption(opt, optStr);
			    }
		    }
		});

		GridData gd_txt_search_condition = new GridData(SWT.CENTER, SWT.FILL, false, false, 1, 1);
		gd_txt_search_condition.widthHint = 234;
		txt_search_condition.setLayoutData(gd_txt_search_condition);
		txt_search_condition.setBounds(0, 0, 73, 26);

		Button btn_search = new Button(composite_1, SWT.NONE);
		btn_search.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				int opt = cb_option.getSelectionIndex();
				String optStr = txt_search_condition.getText().trim();
				getProdcutListByOption(opt, optStr);
			}
		});
		btn_search.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		
		txt_addr = new Text(composite_1, SWT.BORDER | SWT.READ_ONLY);
		
		GridData gd_text_addr = new GridData(SWT.CENTER, SWT.FILL, true, false, 1, 1);
		gd_text_addr.widthHint = 337;
		
		txt_addr.setLayoutData(gd_text_addr);
		txt_addr.setBounds(0, 0, 73, 26);
		
		Composite composite_mst = new Composite(container, SWT.BORDER);
		GridLayout gl_composite_mst = new GridLayout(1, false);
		gl_composite_mst.verticalSpacing = 0;
		gl_composite_mst.marginHeight = 0;
		gl_composite_mst.marginWidth = 0;
		gl_composite_mst.horizontalSpacing = 0;
		composite_mst.setLayout(gl_composite_mst);
		composite_mst.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_mst.setBounds(0, 0, 64, 64);

		// The content provider returns rows in list order without sorting or filtering, which
		// keeps grid indexes equal to contents indexes.
		tableViewer_post = new GridTableViewer(composite_mst, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION );
		tableViewer_post.addDoubleClickListener(new IDoubleClickListener() {
			
			@Override
			public void doubleClick(DoubleClickEvent event) {
				sendProdcdToOpener();

			}
		});
		table_zipcode = tableViewer_post.getGrid();
		table_zipcode.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table_zipcode.setLinesVisible(true);
		table_zipcode.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table_zipcode.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table_zipcode.setHeaderVisible(true);

		// One header renderer instance is shared by every column.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);

		// Widths are parsed from the string pairs in column_name_mst; columns 1 and 2 get a
		// left-aligned cell renderer while column 0 stays centered.
		for (int i = 0; i < column_name_mst.length; i++) {
			String[] column = column_name_mst[i];

			GridColumn tableViewerColumn_x = new GridColumn(table_zipcode, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if (i == 1 || i == 2) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}

		tableViewer_post.setContentProvider(new MyContentProvider());
		tableViewer_post.setLabelProvider(new MyLableProvider());

		// The first search always runs in mode 0, so a starting postcode shorter than five
		// characters shows the length message as soon as the dialog area is built and leaves the
		// grid empty.
		txt_search_condition.setText(zipcode);
		txt_addr.setText(address);
		getProdcutListByOption(cb_option.getSelectionIndex(), zipcode);
		
		// Writes the display bounds and each monitor's bounds to standard error; nothing here
		// affects the layout.
		System.err.println("Display - " + Display.getCurrent().getBounds());
		System.err.println("주모니터 - " + Display.getCurrent().getPrimaryMonitor().getBounds());
		Monitor[] mo = Display.getDefault().getMonitors();
		for(int i=0; i<mo.length; i++)
			System.err.println("모니터[" + i + "] - " + mo[i].getBounds());
		
		return container;
	}
	
	/**
	 * Does nothing when no row is selected (index -1). With a selection it copies items 0 and 1 of
	 * the matching contents row, the values of the first two columns, to the chosen opener's
	 * setZipcodeInfo and then closes this dialog.
	 */
	void sendProdcdToOpener() {
        int selectedIdx = tableViewer_post.getGrid().getSelectionIndex();
        if(selectedIdx == -1)
        	return;
        
        if(!flag) {
        	if(opt == null) {
        		List<String> list = contents.get(selectedIdx);
        		opener.setZipcodeInfo(list.get(0), list.get(1));
        		this.close();
        	}else {
        		List<String> list = contents.get(selectedIdx);
        		opener2.setZipcodeInfo(list.get(0), list.get(1));
        		this.close();
        	}
        	
        }else {
        	List<String> list = contents.get(selectedIdx);
    		opener1.setZipcodeInfo(list.get(0), list.get(1));
    		this.close();
        }
	}
	
	/**
	 * Accepts an array or a Collection as input; anything else, including null, yields an empty
	 * array, so the grid shows no rows.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection) {
				return ((Collection<?>) inputElement).toArray();
			}
			return new Object[0];
		}

	}

	@SuppressWarnings("unchecked")
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		

		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			List<String> rowContent = (List<String>)element;
			value =  rowContent.get(columnIndex);
			return value;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return SWTResourceManager.getColor(SWT.COLOR_WHITE);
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
	
	/**
	 * Mode 0 needs at least five trimmed characters and modes 1 to 3 need at least two; for
	 * example "1234" in mode 0 shows a message and skips the query, leaving the grid as it was.
	 */
	private void getProdcutListByOption(int opt, String optStr) {
		if(opt == 0) {
			if(optStr.length() < 5) {
				MessageDialog.openInformation(this.getShell(), TITLE_MST, "우편번호 5글자이상 입력해주세요");
				return;
			}
		}
		
		if(opt == 1) {
			if(optStr.length() < 2) {
				MessageDialog.openInformation(this.getShell(), TITLE_MST, "동 + 지번 검색어를 2글자이상 입력해주세요");
				return;
			}
		}
		
		if(opt == 2) {
			if(optStr.length() < 2) {
				MessageDialog.openInformation(this.getShell(), TITLE_MST, "도로명 검색어를 2글자이상 입력해주세요");
				return;
			}
		}
		
		if(opt == 3) {
			if(optStr.length() < 2) {
				MessageDialog.openInformation(this.getShell(), TITLE_MST, "지번/도로명 검색어를 2글자이상 입력해주세요");
				return;
			} 
		}
		
		try {
			PostDao dao = new PostDao();
			contents = dao.getPostNo(opt, optStr);
			// The viewer input is replaced before the empty check, so a null or empty result
			// clears the grid before the no-match message is shown.
			tableViewer_post.setInput(contents);
			tableViewer_post.refresh();
			
			if(contents == null || contents.size() == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE_MST, "조건에 맞는 주소가 없습니다.");
				return;
			}
			
		}catch(Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(this.getShell(), TITLE_MST, e.getMessage());
			return;
		}
	}
	
	/**
	 * Left empty so an OK action cannot close the dialog; a row is chosen only by double-clicking.
	 */
	@Override
	protected void okPressed() {
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
		
	}
	
    private Button btnCancel;
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
		
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before the superclass configures the shell.
		newShell.setText(TITLE_MST);
		super.configureShell(newShell);
	}
	
	@Override
	protected Point getInitialSize() {
		// The dialog opens at a fixed size of 805 by 560 pixels, whatever the content needs.
		return new Point(805, 560);
	}

}
