/*
 * Builds a management screen with a toolbar row above a scrolling Nebula grid. The toolbar holds
 * two date ranges, action buttons, and a search-option combo. The combo swaps a stacked input area
 * between a free-text field and a date-range picker. The grid's 29 columns are created in order
 * from the column_name table, each with a header text, a width parsed from a string, and an
 * alignment chosen by index. Rows come from whatever array or collection is set as the viewer's
 * input, through the inner content and label providers.
 */
package com.qualevex.mlink.tot.ui;

import java.util.Collection;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class CommonManager extends Composite {
	//table 
	String[][] column_name = new String[][]{
		{"No.","65"},
		{"상담일","110"},
		{"구매일","160"},
		{"택배사","100"},
		{"쇼핑몰명","120"},
		{"성명","180"},
		{"연락처","150"},
		{"성명(R)","180"},			
		{"연락처(R)","150"},
		{"송장(R)","150"},	
		{"처리유형","100"},
		{"처리내용","200"},
		{"주소","350"},
		{"상품코드","170"},
		{"상품명","300"},
		{"접수내용","450"},
		{"은행명","150"},
		{"계좌번호","200"},
		{"입금자명","100"},
		{"금액","100"},
		{"출고","100"},
		{"출고운임","80"},
		{"반품수거","100"},
		{"반품운임","80"},
		{"처리","100"},
		{"택배업체","100"},
		{"상품값","80"},
		{"택배비","80"},
		{"포장비","80"}};
	
	/**
	 * Public and static, so other code can read this shared screen title without an instance.
	 */
	public static String TITLE = "관리";
	Composite composite_table;
	Grid table;
	GridTableViewer tableViewer;
	Button btn_defaultDate;
	DateTime dateTime_from_db;
	DateTime dateTime_to_db;
	Text txt_search_condition;
	Combo cb_option;
	Composite composite_stack;
	Composite composite_date;
	DateTime dateTime_from_sb;
	DateTime dateTime_to_sb;
	
	/**
	 * Lays out the whole screen at construction time; the fields below are assigned here and keep
	 * references that the listeners read later.
	 */
	public CommonManager(Composite parent, int style) {
		super(parent, style);
		// FillLayout makes the single child composite below fill this control.
		setLayout(new FillLayout(SWT.HORIZONTAL));
		
		Composite composite = new Composite(this, SWT.NONE);
		// A one-column grid with zero margins and spacing stacks the toolbar directly above the
		// table with no gap.
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 0;
		composite.setLayout(gl_composite);
		
		Composite composite_1 = new Composite(composite, SWT.NONE);
		// The 17 columns match the 17 controls added to composite_1 in order, so the whole toolbar
		// sits on one row; adding a control means raising this count or the row wraps.
		GridLayout gl_composite_1 = new GridLayout(17, false);
		composite_1.setLayout(gl_composite_1);
		// The toolbar grabs only horizontal space and keeps its natural height; the table
		// composite below grabs both directions, so all extra height goes to the grid.
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Button btn_defaultDate = new Button(composite_1, SWT.NONE);
		btn_defaultDate.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		btn_defaultDate.setLayoutData(new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 1, 1));
		btn_defaultDate.setText("상담일자");
		
		dateTime_from_db = new DateTime(composite_1, SWT.BORDER);
		
		Label lblNewLabel_4 = new Label(composite_1, SWT.NONE);
		lblNewLabel_4.setText("~");
		
		dateTime_to_db = new DateTime(composite_1, SWT.BORDER);
		
		Button btn_search_date = new Button(composite_1, SWT.NONE);
		btn_search_date.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		btn_search_date.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		
		ComboViewer comboViewer_1 = new ComboViewer(composite_1, SWT.READ_ONLY);
		comboViewer_1.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// The listener reads the index straight from the Combo, because the items were set
				// on the widget rather than given as viewer input. Index 1 (the second item) shows
				// the date-range pair; every other index shows the text field.
				if(cb_option.getSelectionIndex() == 1){
					((StackLayout)composite_stack.getLayout()).topControl = composite_date;
				}else{
					((StackLayout)composite_stack.getLayout()).topControl = txt_search_condition;	
				}
				// Changing StackLayout.topControl alone does not re-show anything; layout() must
				// run for the new top control to become visible.
				composite_stack.layout();
			}
		});
		// cb_option is assigned after the listener above is registered. This works because the
		// listener only runs on later user selections.
		cb_option = comboViewer_1.getCombo();
		cb_option.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		cb_option.setItems(new String[] {"성명","구매일","상품명"});
		// select(0) changes the selection programmatically and does not trigger the selection
		// listener, so the initial stacked control is set separately near the end of the
		// constructor.
		cb_option.select(0);
		
		composite_stack = new Composite(composite_1, SWT.NONE);
		// StackLayout sizes this composite to the largest of its children. The toolbar's width
		// therefore stays the same when the combo switches between the text field and the date
		// range.
		composite_stack.setLayout(new StackLayout());
		composite_stack.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
				
		txt_search_condition = new Text(composite_stack, SWT.BORDER);		
		txt_search_condition.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				txt_search_condition.getShell().setImeInputMode(20);
			}
		});
		txt_search_condition.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if(e.keyCode == 13 || e.keyCode == SWT.KEYPAD_CR){
					cb_option.getSelectionIndex();
				}
			}
		});
		txt_search_condition.setBounds(0, 0, 73, 26);
		
		composite_date = new Composite(composite_stack, SWT.NONE);
		// Three columns put the from-date, the "~" label and the to-date side by side on one row.
		GridLayout gl_composite_date = new GridLayout(3, false);
		gl_composite_date.marginWidth = 0;
		gl_composite_date.marginHeight = 0;
		composite_date.setLayout(gl_composite_date);
		
		DateTime dateTime = new DateTime(composite_date, SWT.BORDER);
		dateTime.setBounds(0, 0, 102, 28);
		
		Label lblNewLabel_1 = new Label(composite_date, SWT.NONE);
		lblNewLabel_1.setText("~");
		
		DateTime dateTime_1 = new DateTime(composite_date, SWT.BORDER);
		dateTime_1.setBounds(0, 0, 102, 28);
		
		Button btn_search_option = new Button(composite_1, SWT.NONE);
		btn_search_option.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
			}
		});
		btn_search_option.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		btn_search_option.setBounds(0, 0, 93, 30);
		btn_search_option.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		
		Button btn_refresh = new Button(composite_1, SWT.NONE);
		btn_refresh.setToolTipText("갱신");
		btn_refresh.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/refresh.png"));
		
		Label lb_space = new Label(composite_1, SWT.NONE);
		lb_space.setText("  ");
		
		dateTime_from_sb = new DateTime(composite_1, SWT.BORDER);
		
		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		lblNewLabel.setText("~");
		
		dateTime_to_sb = new DateTime(composite_1, SWT.BORDER);
		
		Button btn_sabangnet = new Button(composite_1, SWT.NONE);
		btn_sabangnet.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		btn_sabangnet.setText("사방넷크레임");
		btn_sabangnet.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/download.png"));
		
		Button btn_claim = new Button(composite_1, SWT.NONE);
		btn_claim.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		btn_claim.setText("상담접수");
		btn_claim.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/console_view.gif"));
		
		composite_table = new Composite(composite, SWT.NONE);
		composite_table.setBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
		GridLayout gl_composite_table = new GridLayout(1, false);
		gl_composite_table.verticalSpacing = 0;
		gl_composite_table.marginWidth = 0;
		gl_composite_table.marginHeight = 0;
		composite_table.setLayout(gl_composite_table);
		composite_table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_table.setBounds(0, 0, 64, 64);
		
		// MULTI lets the user select several rows at once; V_SCROLL and H_SCROLL are needed
		// because the total column width exceeds a typical screen.
		tableViewer = new GridTableViewer(composite_table, SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI);
		table = tableViewer.getGrid();
		table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table.setLinesVisible(true);
		table.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table.setHeaderVisible(true);
		
		// A single renderer instance is shared by every column header, so its colors apply to all
		// headers. It receives the SWT system color constants for dark cyan and white.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		
		// For each row of column_name, creates a centered column. It stores the index as the
		// column's data and sets the width and header text.
		for(int i=0;i<column_name.length;i++){
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(table, SWT.CENTER);
			tableViewerColumn_x.setData(i);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			// The width string is parsed here; a non-numeric entry would throw
			// NumberFormatException and abort construction of the whole screen.
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			
			//컬럼 정렬조정
			if(i == 4 || i == 5 || i == 6 
					|| i == 9 || i == 10 || i == 11 || i == 12
					|| i == 14 || i == 15 || i == 16 || i == 18){
				//좌측정렬
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
			
			// For example, index 19 (width 100) gets a right-aligned renderer, while index 18
			// (width 100) was given a left-aligned one above.
			if(i == 7 || i == 8 || i == 19 
					|| i == 21 || i == 23 || i == 26 
					|| i == 27 || i ==28){
				//우측정렬
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.RIGHT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		tableViewer.setContentProvider(new MyContentProvider());
		tableViewer.setLabelProvider(new MyLableProvider());
		
		((StackLayout)composite_stack.getLayout()).topControl = txt_search_condition;
		
		// These two empty labels are the 16th and 17th children of composite_1, filling the last
		// cells of its 17-column row.
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
	}
	
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider{
		/**
		 * Returns an array input as it is, turns a Collection into an array, and maps anything
		 * else, including null, to an empty array so the grid shows no rows.
		 */
		public Object[] getElements(Object inputElement) {
			if(inputElement instanceof Object[]){
				return (Object[])inputElement;
			}else if(inputElement instanceof Collection){
				return ((Collection)inputElement).toArray();
			}
			return new Object[0];
		}
	}	
	/**
	 * The grid viewer asks this provider per cell for text, image and colors; a null color or
	 * image leaves the grid's default in place.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider{
		@Override
		public String getColumnText(Object element, int columnIndex) {
			return "";
		}
		@Override
		public Color getBackground(Object element, int columnIndex) {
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
