/*
 * A search screen for per-shop "additional information" records, built as an SWT composite with a
 * filter panel on top and a grid of results below. The constructor lays out the widgets, presets
 * the date range and fills both shop combos from ShoppingMallDao. The search button then reads
 * every filter into one ShoppingMallDao query and feeds the rows, each a List<String>, to the grid
 * viewer. The register button looks up the chosen shop and opens a creation dialog.
 * Double-clicking a row loads that record and opens an edit dialog. Both pick the dialog class by
 * the row's shop code, and the edit path reruns the search afterwards.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.dao.ShopProduct11stAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductAuctionAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductGmarketAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductInterParkAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductNaverStoreAdditionDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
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

/**
 * Rows live only as the viewer's input, so dialogs that get this composite as their second
 * constructor argument work with the same instance the grid belongs to.
 */
public class ShopAdditionalInforMationManager extends Composite {
	public static String ID = "com.qualevex.mlink.tot.command.ShopAdditionalInforMationManager.ID";
	public static String TITLE = "부가정보";
	/**
	 * Pairs of header text and pixel width, in the same order as each row list from the search
	 * query. The last column has width 0, so the shop code at row index 8 stays hidden but
	 * opendetail can still read it.
	 */
	String[][] column_name = {{"코드","100"},{"쇼핑몰명","150"},{"마켓분류","150"},{"제목","500"},{"형태","100"},{"사용여부","100"},{"최초등록일","250"},{"최종수정일","250"},{"쇼핑몰코드","0"}
	};
	int selectedRowNo=-1;
	private Text txt_search_condition;
	private Grid table;
	private Button btn_addition;
	GridTableViewer tableViewer;
	private Combo cb_shopping;
	private Label label_2;
	private Label label_3;
	private Label label;
	private Label label_4;
	private Combo cb_shopnm;
	private DateTime dateTime_to;
	private DateTime dateTime_from;
	private Label label_5;
	private Button today;
	private Button week1;
	private Button month1;
	private Button month3;
	private Button month6;
	private Label label_1;
	private Combo cb_select;
	private Combo cb_inerlock;
	private Combo cb_useyn;
	Composite composite_2;
	Combo cb_senddt;
	private String seq;
	/**
	 * Builds the top filter panel and the bottom grid. The grid's columns, renderers and providers
	 * are set up here with no input; rows appear only after a search.
	 */
	public ShopAdditionalInforMationManager( Composite parent, int style ) {
		super( parent, style );
		setLayout( new FillLayout( SWT.HORIZONTAL ) );

		Composite composite = new Composite( this, SWT.NONE );
		GridLayout gl_composite = new GridLayout( 1, false );
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 0;
		composite.setLayout( gl_composite );

		// A null layout means every child below is placed by its own setBounds call; moving or
		// adding a control means picking coordinates by hand.
		Composite composite_1 = new Composite( composite, SWT.NONE );
		composite_1.setLayout( null );
		GridData gd_composite_1 = new GridData( SWT.FILL, SWT.CENTER, true, false, 1, 1 );
		// Fixes the filter panel at 159 pixels tall; the grid composite below takes all the
		// remaining space.
		gd_composite_1.heightHint = 159;

		composite_1.setLayoutData( gd_composite_1 );

		Label lblNewLabel = new Label( composite_1, SWT.NONE );
		lblNewLabel.setBounds( 5, 9, 60, 20 );
		lblNewLabel.setBounds( 5, 9, 70, 20 );
		lblNewLabel.setText( "일 자" );



		dateTime_from = new DateTime( composite_1, SWT.BORDER );
		dateTime_from.setBounds( 177, 5, 102, 28 );

		dateTime_to = new DateTime( composite_1, SWT.BORDER );
		dateTime_to.setBounds( 296, 5, 102, 28 );

		label = new Label( composite_1, SWT.NONE );
		label.setBounds( 759, 9, 0, 20 );

		label_4 = new Label( composite_1, SWT.NONE );
		label_4.setBounds( 794, 9, 0, 20 );

		label_2 = new Label( composite_1, SWT.NONE );
		label_2.setBounds( 5, 85, 70, 20 );
		label_2.setText( "검색항목" );

		// Index 0 is a placeholder that getSearchShoppingManager rejects; the index itself is
		// passed to the DAO as the search-field selector.
		cb_shopping = new Combo( composite_1, SWT.NONE );
		cb_shopping.setBounds( 80, 81, 108, 28 );
		cb_shopping.setItems( new String[]{"조건선택", "제목", "부가정보코드"} );
		cb_shopping.select( 1 );

		txt_search_condition = new Text( composite_1, SWT.BORDER );
		txt_search_condition.setBounds( 193, 81, 259, 28 );

		Button btn_search = new Button( composite_1, SWT.NONE );
		btn_search.setBounds( 457, 81, 66, 28 );
		btn_search.setToolTipText( "찾기" );
		btn_search.setText( "검색" );
		btn_search.setImage( ResourceManager.getPluginImage( "com.qualevex.mlink.tot", "icons/N검색.png" ) );
		btn_search.addSelectionListener( new SelectionAdapter() {
			@Override
			public void widgetSelected( SelectionEvent e ) {
				getSearchShoppingManager();
			}
		} );

		label_3 = new Label( composite_1, SWT.NONE );
		label_3.setBounds( 5, 122, 70, 20 );
		label_3.setText( "신규등록" );

		cb_shopnm = new Combo( composite_1, SWT.NONE );
		cb_shopnm.setBounds( 80, 119, 150, 28 );

		btn_addition = new Button( composite_1, SWT.NONE );
		btn_addition.setBounds( 235, 119, 102, 28 );
		btn_addition.setText( "신규등록" );
		btn_addition.setToolTipText( "신규등록하기" );
		btn_addition.setImage( ResourceManager.getPluginImage( "com.qualevex.mlink.tot", "icons/upload.gif" ) );
		btn_addition.addSelectionListener( new SelectionAdapter() {
			@Override
			public void widgetSelected( SelectionEvent e ) {
				openAdditionalInformation();
			}
		} );


		label_5 = new Label( composite_1, SWT.NONE );
		label_5.setText( "~" );
		label_5.setBounds( 282, 8, 11, 20 );

		today = new Button( composite_1, SWT.NONE );
		today.setText( "오늘" );
		today.addSelectionListener( new SelectionAdapter() {
			@Override
			public void widgetSelected( SelectionEvent e ) {
				setDefaultDate( "오늘" );
			}
		} );
		today.setBounds( 403, 6, 50, 26 );

		week1 = new Button( composite_1, SWT.NONE );
		week1.setText( "1주일" );
		week1.addSelectionListener( new SelectionAdapter() {
			@Override
			public void widgetSelected( SelectionEvent e ) {
				setDefaultDate( "week1" );
			}
		} );
		week1.setBounds( 458, 6, 50, 26 );

		month1 = new Button( composite_1, SWT.NONE );
		month1.setText( "1개월" );
		month1.addSelectionListener( new SelectionAdapter() {
			@Override
			public void widgetSelected( SelectionEvent e ) {
				setDefaultDate( "month1" );
			}
		} );
		month1.setBounds( 513, 6, 50, 26 );

		month3 = new Button( composite_1, SWT.NONE );
		month3.setText( "3개월" );
		month3.addSelectionListener( new SelectionAdapter() {
			@Override
			public void widgetSelected( SelectionEvent e ) {
				setDefaultDate( "month3" );
			}
		} );
		month3.setBounds( 568, 6, 50, 26 );

		month6 = new Button( composite_1, SWT.NONE );
		month6.setText( "6개월" );
		month6.addSelectionListener( new SelectionAdapter() {
			@Override
			public void widgetSelected( SelectionEvent e ) {
				setDefaultDate( "month6" );
			}
		} );
		month6.setBounds( 623, 6, 50, 26 );

		// Its selection index (0 or 1) goes to the DAO as which date field the from/to range
		// filters on.
		cb_senddt = new Combo( composite_1, SWT.NONE );
		cb_senddt.setBounds( 80, 5, 92, 28 );
		cb_senddt.setItems( new String[]{"등록일", "수정일"} );
		cb_senddt.select( 0 );

		label_1 = new Label( composite_1, SWT.NONE );
		label_1.setText( "선택사항" );
		label_1.setBounds( 5, 47, 70, 20 );

		// Starts with just the placeholder item; setShopCode replaces the items with the
		// placeholder plus shop names, so index 0 always means no shop filter.
		cb_select = new Combo( composite_1, SWT.NONE );
		cb_select.setItems( new String[]{"쇼핑몰선택"} );
		cb_select.setBounds( 80, 43, 120, 28 );
		cb_select.select( 0 );

		// The raw selection index (0 to 2) is passed on to the DAO unchanged as the sale-type
		// filter.
		cb_inerlock = new Combo( composite_1, SWT.NONE );
		cb_inerlock.setItems( new String[]{"연동판매형태", "고정가판매/오픈마켓", "공동구매"} );
		cb_inerlock.setBounds( 205, 43, 150, 28 );
		cb_inerlock.select( 0 );

		// Defaults to index 1. Index 0 is refused by the search, and any text other than "사용중"
		// becomes "N".
		cb_useyn = new Combo( composite_1, SWT.NONE );
		cb_useyn.setItems( new String[]{"사용여부", "사용중", "미사용"} );
		cb_useyn.setBounds( 360, 43, 110, 28 );
		cb_useyn.select( 1 );


		composite_2 = new Composite( composite, SWT.NONE );
		GridLayout gl_composite_2 = new GridLayout( 1, false );
		gl_composite_2.horizontalSpacing = 0;
		gl_composite_2.marginHeight = 0;
		gl_composite_2.marginWidth = 0;
		gl_composite_2.verticalSpacing = 0;
		composite_2.setLayout( gl_composite_2 );
		composite_2.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, true, 1, 1 ) );
		composite_2.setBounds( 0, 0, 64, 64 );

		
		// SWT.SINGLE keeps at most one selected row, so opendetail's single getSelectionIndex
		// covers the whole selection.
		tableViewer = new GridTableViewer( composite_2, SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE );
		tableViewer.addDoubleClickListener( new IDoubleClickListener() {
			@Override
			public void doubleClick( DoubleClickEvent event ) {
				opendetail();
			}
		} );
		table = tableViewer.getGrid();
		table.setFont( SWTResourceManager.getFont( "맑은 고딕", 10, SWT.NORMAL ) );
		table.setLinesVisible( true );
		table.setLineColor( SWTResourceManager.getColor( SWT.COLOR_WIDGET_NORMAL_SHADOW ) );
		table.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, true, 1, 1 ) );
		table.setHeaderVisible( true );

		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
			myHeaderRender.setBGC( SWT.COLOR_DARK_CYAN );
			myHeaderRender.setFGC( SWT.COLOR_WHITE );
		new MyCellRenderer();
		// One centered column per column_name entry, all sharing one header renderer; the width
		// string is parsed with Integer.parseInt, so each width must be a plain integer.
		for(int i=0; i < column_name.length;i++){
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn( table, SWT.CENTER );
			tableViewerColumn_x.setHeaderRenderer( myHeaderRender );
			tableViewerColumn_x.setWidth( Integer.parseInt( column[1] ) );
			tableViewerColumn_x.setText( column[0] );
		}
		// Runs after both DateTime widgets exist, because setDefaultDate writes into them. The
		// week1 preset makes the start date seven days back.
		setDefaultDate( "week1" );
		setShopCode();
		// Content and label providers are set only after the columns exist; input is left unset
		// until a search runs.
		tableViewer.setLabelProvider( new MyLableProvider() );
		tableViewer.setContentProvider( new MyContentProvider() );

	}

	/**
	 * Sets the to date from days[0] and the from date from days[1], then overwrites the from date
	 * for each known preset. An unknown key leaves days[1] in place. The helper's strings are
	 * returned to the caller; the button handlers and the constructor ignore them.
	 */
	public String[] setDefaultDate( String data ) {
		// Both entries are read as yyyyMMdd, with substrings 0-4, 4-6 and 6-8, so each must be at
		// least eight digits long.
		String[] days = YDMATimeUtil.getZMonthDiffDay(-1,"yyyyMMdd");

		int year_currnet = Integer.valueOf( days[0].substring( 0, 4 ) ).intValue();
		int mon_currnet = Integer.valueOf( days[0].substring( 4, 6 ) ).intValue();
		int day_currnet = Integer.valueOf( days[0].substring( 6, 8 ) ).intValue();
		dateTime_to.setYear( year_currnet );
		// SWT DateTime months run from 0 to 11, so a formatted month of 03 becomes setMonth(2).
		dateTime_to.setMonth( mon_currnet - 1 );
		dateTime_to.setDay( day_currnet );

		int year_off = Integer.valueOf( days[1].substring( 0, 4 ) ).intValue();
		int mon_off = Integer.valueOf( days[1].substring( 4, 6 ) ).intValue();
		int day_off = Integer.valueOf( days[1].substring( 6, 8 ) ).intValue();
		dateTime_from.setYear( year_off );
		dateTime_from.setMonth( mon_off );
		dateTime_from.setDay( day_off );

		// Each case takes the current Calendar in the default time zone, steps it back by the
		// preset amount, formats it as yyyyMMdd and copies the fields into the from widget with
		// the month shifted down by one.
		switch ( data ) {
			case "오늘":
				SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat( "yyyyMMdd", Locale.KOREA );
				Date currentTime = new Date();
				String mTime = mSimpleDateFormat.format( currentTime );
				dateTime_from.setYear( Integer.parseInt( mTime.substring( 0, 4 ) ) );
				dateTime_from.setMonth( Integer.parseInt( mTime.substring( 4, 6 ) ) - 1 );
				dateTime_from.setDay( Integer.parseInt( mTime.substring( 6, 8 ) ) );
				break;

			// DAY_OF_MONTH -7 rolls back across month and year edges, so a date early in a month
			// lands in the previous month.
			case "week1":
				Calendar calendar = Calendar.getInstance();
				calendar.add( Calendar.DAY_OF_MONTH, -7 );
				Date monthDate1 = calendar.getTime();
				String weekAgo = new SimpleDateFormat( "yyyyMMdd" ).format( monthDate1 );
				dateTime_from.setYear( Integer.parseInt( weekAgo.substring( 0, 4 ) ) );
				dateTime_from.setMonth( Integer.parseInt( weekAgo.substring( 4, 6 ) ) - 1 );
				dateTime_from.setDay( Integer.parseInt( weekAgo.substring( 6, 8 ) ) );
				break;

			case "month1":
				Calendar calendar2 = Calendar.getInstance();
				calendar2.add( Calendar.MONTH, -1 );
				Date monthDate2 = calendar2.getTime();
				String monthAgo = new SimpleDateFormat( "yyyyMMdd" ).format( monthDate2 );
				dateTime_from.setYear( Integer.parseInt( monthAgo.substring( 0, 4 ) ) );
				dateTime_from.setMonth( Integer.parseInt( monthAgo.substring( 4, 6 ) ) - 1 );
				dateTime_from.setDay( Integer.parseInt( monthAgo.substring( 6, 8 ) ) );
				break;

			case "month3":
				Calendar calendar3 = Calendar.getInstance();
				calendar3.add( Calendar.MONTH, -3 );
				Date monthDate3 = calendar3.getTime();
				String threeMonthsAgo = new SimpleDateFormat( "yyyyMMdd" ).format( monthDate3 );
				dateTime_from.setYear( Integer.parseInt( threeMonthsAgo.substring( 0, 4 ) ) );
				dateTime_from.setMonth( Integer.parseInt( threeMonthsAgo.substring( 4, 6 ) ) - 1 );
				dateTime_from.setDay( Integer.parseInt( threeMonthsAgo.substring( 6, 8 ) ) );
				break;

			case "month6":
				Calendar calendar4 = Calendar.getInstance();
				calendar4.add( Calendar.MONTH, -6 );
				Date monthDate4 = calendar4.getTime();
				String sixMonthsAgo = new SimpleDateFormat( "yyyyMMdd" ).format( monthDate4 );
				dateTime_from.setYear( Integer.parseInt( sixMonthsAgo.substring( 0, 4 ) ) );
				dateTime_from.setMonth( Integer.parseInt( sixMonthsAgo.substring( 4, 6 ) ) - 1 );
				dateTime_from.setDay( Integer.parseInt( sixMonthsAgo.substring( 6, 8 ) ) );
				break;

		}
		return days;
	}

	/**
	 * Builds a comma-joined string that starts with the placeholder and adds column 1 of each row
	 * from getShopDealTrade, then splits it into the items of both combos. Index 0 stays the
	 * placeholder and index n is the n-th shop. On an exception the stack trace is printed and
	 * both combos keep their earlier items.
	 */
	private void setShopCode() {
		ShoppingMallDao dao = new ShoppingMallDao();
		String shop = "쇼핑몰선택,";
		try {
			List<List<String>> contents = dao.getShopDealTrade();
			for ( List<String> list : contents ) {
				shop = shop + list.get( 1 ) + ",";
			}
			// With two shops the string is "쇼핑몰선택,A,B," and split gives three items, because
			// String.split drops the trailing empty piece.
			cb_shopnm.setItems( shop.split( "," ) );
			cb_shopnm.select( 0 );

			cb_select.setItems( shop.split( "," ) );
			cb_select.select( 0 );

		} catch ( Exception e ) {
			e.printStackTrace();
		}
	}




	/**
	 * Refuses to run while either required combo sits on its placeholder, then builds the query,
	 * translates the sale-type codes for display and sets the rows as grid input. DAO exceptions
	 * are only printed, so the grid keeps its previous rows.
	 */
	protected void getSearchShoppingManager() {
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			List<String> list = new ArrayList<String>();
			if ( cb_useyn.getSelectionIndex()==0 ) {
				MessageDialog.openInformation( getShell(), TITLE, "사용여부를 체크후에 진행하여 주시기 바랍니다." );
				return;
			} else if(cb_shopping.getSelectionIndex()==0){
				MessageDialog.openInformation( getShell(), TITLE, "검색항목을 체크후에 진행하여 주시기 바랍니다." );
				return;
			}

			int senddt 		= cb_senddt.getSelectionIndex();
			// Gives the start date a midnight time and the end date 23:59:59 so both boundary days
			// are fully included.
			String prodFrom 	=  YDMATimeUtil.getRoRddtDate(dateTime_from) + " 00:00:00";
			String prodTo 		=  YDMATimeUtil.getRoRddtDate(dateTime_to) + " 23:59:59";
			int select 		= cb_select.getSelectionIndex();

			// With a shop chosen, the first element of that shop's master row is passed as the
			// shop key; otherwise "0" is passed alongside select = 0.
			if ( select != 0 ) {
				list = dao.getShopMstOneSelect( cb_select.getText() );
			} else{
				list.add( "0" );
			}

			int interlock 	= cb_inerlock.getSelectionIndex();
			// Only "사용중" maps to "Y"; with the placeholder already refused, "미사용" is the only
			// other value and it maps to "N".
			String useyn 	=  cb_useyn.getText().equals("사용중") ? "Y" : "N"  ;
			int result 		= cb_shopping.getSelectionIndex();
			String search 	= txt_search_condition.getText().trim();


			List<List<String>> contents = dao.getAdditionalInforMation( senddt,prodFrom,prodTo,select,interlock,useyn,result,search, list.get( 0) );

			// An empty result clears the grid: the null input makes MyContentProvider return an
			// empty array.
			if ( contents.size() == 0 ) {
				MessageDialog.openInformation( getShell(), TITLE, "검색된 정보가 존재하지 않습니다." );
				tableViewer.setInput( null );
				return;
			}

			// Column 4 holds a code that is replaced in place by a label: "01" and "02" get their
			// labels and any other value becomes empty. The rows must therefore be mutable lists.
			for ( List<String> row : contents ) {
				if ( row.get( 4 ).equals( "01" ) ) {
					row.set( 4 , "고정가판매" );
				} else if ( row.get( 4 ).equals( "02" ) ) {
					row.set( 4 , "공동구매" );
				} else {
					row.set( 4 , "" );
				}
			}

			tableViewer.setInput( contents );

		} catch ( Exception e ) {
			e.printStackTrace();
		}
	}


	/**
	 * Looks up the master row for the shop name in cb_shopnm, then passes it to
	 * openAdditionSearchBean. The lookup runs before the placeholder check, so it is also made
	 * when index 0 is selected.
	 */
	protected void openAdditionalInformation() {
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			List<String> list = dao.getShopMstOneSelect( cb_shopnm.getText() );

			// Index 0 is the placeholder item added by setShopCode, so nothing is opened until a
			// real shop is chosen.
			if(cb_shopnm.getSelectionIndex()==0){
				MessageDialog.openInformation( getShell(), TITLE, "선택된 정보가 없습니다. 정보를 선택후 진행하여 주시기 바랍니다." );
				return;
			}


			openAdditionSearchBean(list);

		} catch ( Exception e ) {
			e.printStackTrace();
		}
	}



	/**
	 * Each branch is an independent if on the same code, so at most one matches. A code with no
	 * branch opens nothing and shows no message. Creation dialogs get the master row, null as the
	 * record and an empty code string.
	 */
	private void openAdditionSearchBean( List<String> list ) {
		// opens the new-registration dialog matching the shop code in list.get(0)
		if ( list.get( 0 ).equals( "shop0003" ) ) {
			ShopAdditionalInformationDetail d = new ShopAdditionalInformationDetail( getShell(), this, list, null ,"" );
			d.open();
		}

		if ( list.get( 0 ).equals( "shop0075" ) ) {
			ShopCoupangAdditionalInformationDetail d = new ShopCoupangAdditionalInformationDetail( getShell(), this, list, null ,"" );
			d.open();
		}


		if ( list.get( 0 ).equals( "shop0004" ) ) {
			ShopInterparkAdditionalInformationDetail d = new ShopInterparkAdditionalInformationDetail( getShell(), this, list, null ,"" );
			d.open();
		}

		if ( list.get( 0 ).equals( "shop0067" ) ) {
			ShopAuctionAdditionalInformationDetail d = new ShopAuctionAdditionalInformationDetail( getShell(), this, list, null ,"" );
			d.open();
		}

		if ( list.get( 0 ).equals( "shop0068" ) ) {
			ShopGmarketAdditionalInformationDetail d = new ShopGmarketAdditionalInformationDetail( getShell(), this, list, null ,"" );
			d.open();
		}

		if ( list.get( 0 ).equals( "shop0055" ) ) {
			ShopNaverStoreAdditionalInformationDetail d = new ShopNaverStoreAdditionalInformationDetail( getShell(), this, list, null ,"" );
			d.open();
		}

		if ( list.get( 0 ).equals( "shop0076" ) ) {
			ShopTmonAdditionalInformationDetail d = new ShopTmonAdditionalInformationDetail( getShell(), this, list, null ,"" );
				d.open();
		}



	}






	/**
	 * Runs on double-click. It takes the selected row, loads the full record with the DAO call for
	 * that row's shop code and opens the matching edit dialog with the row's code (index 0). After
	 * the if-chain it always reruns the search to refresh the grid.
	 */
	protected void opendetail() {
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			int selectedIdx = tableViewer.getGrid().getSelectionIndex();
			// The viewer input is the same List<List<String>> that getSearchShoppingManager set,
			// so the grid row index is also the list index.
			List<String> list = ((List<List<String>>) tableViewer.getInput()).get( selectedIdx );
			// Index 8 is the hidden last column. Its value picks both the DAO loader and the
			// dialog class, and three of the branches pass null in place of the master row.
			if(list.get(8).equals("shop0075") ){
				List<String> joinlist = dao.shopCoupangDetailjoinList( list );
				ShopCoupangAdditionalInformationDetail d = new ShopCoupangAdditionalInformationDetail( getShell(), this,null,joinlist,list.get( 0 ));
				d.open();
			}

			if(list.get(8).equals("shop0003") ){
				ShopProduct11stAdditionDto dto = dao.shopDetailjoinList( list );
				ShopAdditionalInformationDetail d = new ShopAdditionalInformationDetail( getShell(), this, null,dto,list.get( 0 ) );
				d.open();
			}

			if(list.get(8).equals("shop0004") ){
				ShopProductInterParkAdditionDto dto = dao.shopInterparkDetailjoinList( list );
				ShopInterparkAdditionalInformationDetail d = new ShopInterparkAdditionalInformationDetail( getShell(), this, null,dto,list.get( 0 ) );
				d.open();
			}

			if(list.get(8).equals("shop0067") ){
				ShopProductAuctionAdditionDto dto = dao.shopAuctionDetailjoinList( list );
				ShopAuctionAdditionalInformationDetail d = new ShopAuctionAdditionalInformationDetail( getShell(), this, null,dto,list.get( 0 ) );
				d.open();
			}

			if(list.get(8).equals("shop0068") ){
				ShopProductGmarketAdditionDto dto = dao.shopGmarketDetailjoinList( list );
				ShopGmarketAdditionalInformationDetail d = new ShopGmarketAdditionalInformationDetail( getShell(), this, null,dto,list.get( 0 ) );
				d.open();
			}

			if(list.get(8).equals("shop0055") ){
				ShopProductNaverStoreAdditionDto naverdto = new ShopProductNaverStoreAdditionDto();
				// Index 0 must be a numeric string here, since parseInt throws on anything else
				// and the catch below would only print it; the dto built the line before is
				// replaced by this result.
				naverdto 	= ShopProductDao.get().getAdditionaNaverStoreOneList(Integer.parseInt(list.get( 0 )));
				ShopNaverStoreAdditionalInformationDetail d = new ShopNaverStoreAdditionalInformationDetail( getShell(), this, list, naverdto ,list.get( 0 ));
				d.open();
			}

			if(list.get(8).equals("shop0076") ){
				List<String> joinlist = dao.shopTmonDetailjoinList( list );
				ShopTmonAdditionalInformationDetail d = new ShopTmonAdditionalInformationDetail( getShell(), this,null,joinlist,list.get( 0 ));
				d.open();
			}
			// The rerun goes through the same checks, so if the filter combos have changed to
			// placeholders the refresh shows a message box instead.
			getSearchShoppingManager();
		} catch ( Exception e ) {
			e.printStackTrace();
		}
	}


	/**
	 * Accepts an array, any Collection, or anything else (including null), which yields an empty
	 * array and so an empty grid.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection) {
				return ((Collection<?>) inputElement).toArray(new Object[0]);
			} else {
				return new Object[0];
			}
		}
	}
	/**
	 * Maps each row list to cell text by position, so every row must have at least as many
	 * elements as there are columns (nine).
	 */
	class MyLableProvider extends StyledCellLabelProvider implements ITableLabelProvider, ITableColorProvider {
		public String getColumnText( Object element, int columnIndex ) {
			String value = "";

			@SuppressWarnings( "unchecked" )
			List<String> rowContent = (List<String>)element;
			// The row's element at the column index is shown as is; index 4 has already been
			// turned into a label by the search.
			value = rowContent.get( columnIndex );
			return value;
		}
		/**
		 * Returning null here and in getForeground leaves cells in the grid's default colors.
		 */
		public Color getBackground( Object element, int columnIndex ) {
			return null;
		}
		public Color getForeground( Object element, int columnIndex ) {
			return null;
		}
		public Image getColumnImage( Object element, int columnIndex ) {
			return null;
		}
	}

}
