/*
 * Builds a customer management panel: a toolbar with a brand combo, a search-field combo, a search
 * box and three buttons, above a grid of customer rows. A search reads the brand code from the
 * BrandCombo and the chosen search field, fetches rows through CustomerDao, and sets them as the
 * grid's input; each row is a list of strings read by column index. The selection listener stores
 * the clicked row index, and a double-click uses it to open CustomerDetail on that row; the
 * register button opens CustomerDetail with no row. Brands are loaded before the first search,
 * which refuses to run while no brand is selected.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.CustomerDao;

import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class CustomerManager extends Composite {
	public static String ID = "com.qualevex.mlink.tot.command.CustomerManager.ID"; //$NON-NLS-1$
	public static String TITLE = "거래처관리"; //$NON-NLS-1$
	/**
	 * Each entry is {header text, width in pixels as a string}. The width goes through
	 * Integer.parseInt when the columns are built, so it must be numeric. An entry's position is
	 * also the index the label provider reads from each row list, so every row needs one value per
	 * entry, twelve in all.
	 */
	String[][] column_name_mst = { { "No.", "35" }, { "사업자번호", "100" }, { "사업자명", "300" }, { "대표자", "150" },{ "대표번호", "150" },
			{ "팩스번호", "150" }  ,{ "담당자번호", "150" }  ,{ "카카오톡정보", "150" } ,
			{ "이메일", "150" }, { "주소", "400" },{ "직송가능유무", "80" }, { "사용유무", "80" }  };
	/**
	 * Grid index of the last selected row, -1 until a selection happens. No sorter or filter is
	 * set, so it is also the row's index in the input list.
	 */
	int selectedRowNoMst = -1; // 클릭한 명단 row
	Combo cb_option;
	GridTableViewer tableViewer_mst;
	Grid table_prodmst;
	Text txt_count;
	Text txt_search_condition; // 검색조건
	private Combo cb_brands;
	private BrandCombo bcb_brands;// 화주사 
	public CustomerManager( Composite parent, int style) {
		super( parent, style);
		setLayout( new FillLayout( SWT.HORIZONTAL));
		
		Composite composite = new Composite( this, SWT.NONE);
		GridLayout gl_composite = new GridLayout( 1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 1;
		composite.setLayout( gl_composite);
		
		Composite composite_1 = new Composite( composite, SWT.NONE);
		composite_1.setLayout( new GridLayout( 5, false));
		composite_1.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label lblNewLabel = new Label( composite_1, SWT.NONE);
		lblNewLabel.setLayoutData( new GridData( SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel.setText( "화주사(회사)");
		cb_brands = new Combo( composite_1, SWT.NONE);
		cb_brands.setItems( new String[] { "회사선택" });
		
		// Spanning 4 of the 5 grid columns keeps the label and combo alone on the first row, so
		// the option combo, text and three buttons fill the second row.
		GridData gd_cb_brands = new GridData( SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gd_cb_brands.widthHint = 110;
		cb_brands.setLayoutData( gd_cb_brands);
		// Shows the placeholder item until setBrandNameCheck adds the brands.
		cb_brands.select( 0);
		
		// Searches and the detail dialog read the brand code from this wrapper, not from cb_brands
		// directly. Brands are added to it together with their codes.
		bcb_brands = new BrandCombo( cb_brands );	
		ComboViewer comboViewer = new ComboViewer( composite_1, SWT.READ_ONLY );
		cb_option = comboViewer.getCombo();
		
		// The selection index is sent to the DAO as the search field: 0 for business number and 1
		// for business name, which is the default.
		cb_option.setItems( new String[] { "사업자번호","사업자명" } );
		cb_option.select( 1);
		
		txt_search_condition = new Text( composite_1, SWT.BORDER );
		txt_search_condition.addFocusListener( new FocusAdapter() {
			public void focusGained( FocusEvent e) {
				txt_search_condition.getShell().setImeInputMode( 20);
			}
		});
		txt_search_condition.addKeyListener( new KeyAdapter() {
			public void keyReleased( KeyEvent e) { // 엔터키
				// Either Enter key starts a search with the trimmed text. The search button below
				// does the same.
				if( e.keyCode == 13 || e.keyCode==SWT.KEYPAD_CR ) {
					getCustomerListByCondition( txt_search_condition.getText().trim());
				}
			}
		});
		GridData gd_txt_search_condition = new GridData( SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_txt_search_condition.heightHint = 17;
		gd_txt_search_condition.widthHint = 250;
		txt_search_condition.setLayoutData( gd_txt_search_condition);
		txt_search_condition.setBounds( 0, 0, 73, 26);
		
		Button btn_search = new Button( composite_1, SWT.NONE );
		GridData gd_btn_search = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_search.heightHint = 25;
		btn_search.setLayoutData( gd_btn_search);
		btn_search.addSelectionListener( new SelectionAdapter() {
			public void widgetSelected( SelectionEvent e) {
				getCustomerListByCondition( txt_search_condition.getText().trim());
			}
		});
		
		btn_search.setToolTipText( "거래처검색하기");
		btn_search.setImage( ResourceManager.getPluginImage( "com.qualevex.mlink.tot", "icons/N검색.png"));
		
		Button btn_refresh = new Button( composite_1, SWT.NONE);
		GridData gd_btn_refresh = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_refresh.heightHint = 25;
		gd_btn_refresh.widthHint = 95;
		btn_refresh.setLayoutData( gd_btn_refresh);
		btn_refresh.addSelectionListener( new SelectionAdapter() {
			public void widgetSelected( SelectionEvent e) {
				// An empty string skips the two-character check and sends an empty search term for
				// the selected brand.
				getCustomerListByCondition("");
			}
		});
		btn_refresh.setText( "전체보기");
		btn_refresh.setToolTipText( "전체보기" );
		btn_refresh.setImage( ResourceManager.getPluginImage( "com.qualevex.mlink.tot", "icons/N카테고리.png"));
		
		Button btn_excell = new Button( composite_1, SWT.NONE);
		GridData gd_btn_excell = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_excell.heightHint = 25;
		gd_btn_excell.widthHint = 95;
		btn_excell.setLayoutData( gd_btn_excell);
		btn_excell.setText( "업체등록");
		btn_excell.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected( SelectionEvent e) {
				// true makes openCustomerInfoDetail pass no row, for registering a new customer.
				openCustomerInfoDetail(true);
			}
		});
		btn_excell.setToolTipText( "업체등록하기");
		btn_excell.setImage( ResourceManager.getPluginImage( "com.qualevex.mlink.tot", "icons/N등록.png"));
		
		
		Composite composite_2 = new Composite( composite, SWT.NONE);
		GridLayout gl_composite_2 = new GridLayout( 1, false);
		gl_composite_2.verticalSpacing = 0;
		gl_composite_2.marginWidth = 0;
		gl_composite_2.marginHeight = 0;
		gl_composite_2.horizontalSpacing = 0;
		composite_2.setLayout( gl_composite_2);
		composite_2.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_2.setBounds( 0, 0, 64, 64);
		tableViewer_mst = new GridTableViewer( composite_2, SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.SINGLE );
		tableViewer_mst.addSelectionChangedListener( new ISelectionChangedListener() {
			public void selectionChanged( SelectionChangedEvent event) {
				// openCustomerInfoDetail reads this index to pick the row for the double-clicked
				// entry.
				selectedRowNoMst = table_prodmst.getSelectionIndex();
			}
		});
		tableViewer_mst.addDoubleClickListener(new IDoubleClickListener() {
            @Override
            public void doubleClick(DoubleClickEvent event) {
            	// false makes openCustomerInfoDetail pass the row at selectedRowNoMst to the
            	// dialog.
            	openCustomerInfoDetail(false);
            }
        });
		table_prodmst = tableViewer_mst.getGrid();
		table_prodmst.setFont( SWTResourceManager.getFont( "맑은 고딕", 10, SWT.NORMAL));
		table_prodmst.setLinesVisible( true);
		table_prodmst.setLineColor( SWTResourceManager.getColor( 18));
		table_prodmst.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, true, 1, 1));
		table_prodmst.setHeaderVisible( true);
		
		// One header renderer instance is shared by every column.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC( 14);
		myHeaderRender.setFGC( SWT.COLOR_WHITE);
		for( int i = 0; i < column_name_mst.length; i++) {
			String[] column = column_name_mst[i];
			GridColumn tableViewerColumn_x = new GridColumn( table_prodmst, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer( myHeaderRender);
			tableViewerColumn_x.setWidth( Integer.parseInt( column[1]));
			tableViewerColumn_x.setText( column[0]);
			// Columns 2, 4, 5 and 6 get a left-aligned cell renderer. The other columns keep the
			// grid's default renderer.
			if(i == 2 || i == 4 || i == 5 || i == 6) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign( SWT.LEFT);
				tableViewerColumn_x.setCellRenderer( myCellRenderer);
			}
		}
		// This must run before the first search below, which shows a message and loads nothing
		// while no brand is selected.
		setBrandNameCheck();
		// The providers are set before the first setInput, so the initial load can render its
		// rows.
		tableViewer_mst.setContentProvider( new MyContentProvider());
		tableViewer_mst.setLabelProvider( new MyLableProvider());
		getCustomerListByCondition("");
	}

	private void setBrandNameCheck() {
		try {
			// An exception stops adding brands and is only printed. The combo may then hold fewer
			// entries than the session list.
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			for(BrandsDto list: contents) {
				bcb_brands.add(list.getBrandnm(), list.getBrandcd(), list.getDspseq());
			} 
			// Index 0 on cb_brands is the placeholder set in the constructor.
			bcb_brands.selectIdex(1);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	// 엔터키 또는 검색 버튼을 눌렀을 때 조건으로 검색하는 명단
	private void getCustomerListByCondition( String name) {
		// Enter, the search button and the refresh button all end here. A brand code of -1 means
		// no brand is selected, and then nothing is fetched.
		int brandcd = bcb_brands.getSelectionValue();
		if( brandcd == -1 ) {
			MessageDialog.openInformation( getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		// Empty input passes, one character is refused, and two or more pass. For example, "" and
		// "ab" both search, while "a" only shows a message.
		if( name.length() != 0 && name.length() < 2) {
			MessageDialog.openInformation( getShell(), TITLE, "검색어를 2글자이상 입력해주세요");
			return;
		}
		try {
			// 0 or 1, following the order of cb_option's items.
			int opt = cb_option.getSelectionIndex();
			CustomerDao dao = new CustomerDao();
			List<List<String>> contents = dao.getCustomerListByName( opt, name, brandcd);
			// Clearing the input first drops the previous rows before the new list is set.
			tableViewer_mst.setInput( null );
			tableViewer_mst.setInput( contents );
			tableViewer_mst.refresh();
			// A null result still reaches the grid, where MyContentProvider turns it into no rows.
			// The message is shown after that.
			if( contents == null) {
				MessageDialog.openInformation( getShell(), TITLE, "조건에 맞는  상품이 없습니다.");
			}
		} catch( Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation( getShell(), TITLE, e.getMessage());
		}
	}
	
	public void openCustomerInfoDetail(boolean isNew) {
		// The brand code is passed to CustomerDetail, so the same brand check as for the search
		// applies here.
		int brandcd = bcb_brands.getSelectionValue();
		if( brandcd == -1 ) {
			MessageDialog.openInformation( getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		try {
			CustomerDetail d;
			if(!isNew) {
				@SuppressWarnings("unchecked")
				List<List<String>> list = (List<List<String>>) tableViewer_mst.getInput();
				List<String> dot_orgin = list.get( selectedRowNoMst);
				 d = new CustomerDetail(getShell(), dot_orgin, this,brandcd );  
				d.open();
			} else {
				// A null row is passed for registration. This panel is passed to the dialog in
				// both branches.
				d = new CustomerDetail(getShell(), null, this,brandcd );  
				d.open();
			}
			 
			
		} catch( Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation( getShell(), TITLE, e.getMessage());
		}
	}
	
	/**
	 * Arrays are returned as they are and collections are copied to an array. Anything else, null
	 * included, yields no rows.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		public Object[] getElements( Object inputElement) {
			if( inputElement instanceof Object[] ) {
				return ( Object[] )inputElement;
			} else if( inputElement instanceof Collection<?> ) {
				return ( (Collection<?>)inputElement ).toArray();
			} else {
				return new Object[0];
			}
		}
	}
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		public String getColumnText( Object element, int columnIndex) {
			String value = "";
			// Each element is one row as a List<String> from the DAO, and the column index picks
			// the value. A row with fewer values than columns throws IndexOutOfBoundsException.
			List<String> rowContent = (List<String>) element;
			 
			value = rowContent.get(columnIndex);
	
			return value;
		}
	
		/**
		 * null keeps the grid's default colors here and in the methods below, and no cell gets an
		 * image.
		 */
		@Override
		public Color getBackground( Object element, int columnIndex) {
			return null;
		}
	
		@Override
		public Color getForeground( Object element, int columnIndex) {
			return null;
		}
	
		@Override
		public Image getColumnImage( Object element, int columnIndex) {
			return null;
		}
	}
}
