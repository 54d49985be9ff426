/*
 * An SWT panel that loads one brand's uploaded orders for a chosen upload date and sequence into a
 * grid, then turns chosen rows into purchase orders for suppliers. Orders go out either by email,
 * with a filled Excel order form attached, or by KakaoTalk through EcountDao. setOrderList reads
 * the date and sequence widgets into the shared orddt and ordseq fields, queries OrderDao, merges
 * completion status into each row and sets the viewer input. The send entry points all work on
 * that same input list. After each successful send they record the order through
 * OrderDao.setOrderAutomation and setOrderAutoUpdate. Each row is a List<String>, with the product
 * code at index 23 and the quantity at index 7.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.AlimTalkChargeDao;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.CompInfoDao;
import com.qualevex.mlink.tot.data.dao.CustomerDao;
import com.qualevex.mlink.tot.data.dao.EcountDao;
import com.qualevex.mlink.tot.data.dao.HousingDao;
import com.qualevex.mlink.tot.data.dao.OrderDao;
import com.qualevex.mlink.tot.data.dao.ProductIforDao;
import com.qualevex.mlink.tot.data.dao.ProductMstDao;
import com.qualevex.mlink.tot.data.dao.SMSInfoDto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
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
 * Builds its whole UI in the constructor. Every action then works from the widget values and the
 * List<List<String>> held as the viewer input, so a search must run before any send has rows to
 * work on.
 */
public class OrderManager extends Composite {
	
	public static String ID = "com.qualevex.mlink.tot.command.OrderManager.ID";
	static String host = null;
	/**
	 * Folder for product thumbnails. It stays empty until setOrderList builds it, and
	 * getColumnImage joins it with "<product code>.jpg".
	 */
	private String img_path		= "";
	/**
	 * Each pair is a header text and a pixel width that the constructor passes to
	 * Integer.parseInt, so the width must stay numeric. The 23 entries make grid columns 0–22.
	 * getColumnText maps these to row indexes, and the constructor's alignment sets name them by
	 * position, so adding or reordering a column means changing both places.
	 */
	String[][] column_name = 
		{
			{"No.", "50"},
			{"주문일시", "140"},
			{"수취인명", "80"},
			{"우편번호", "80"},
			{"주소", "430"},
			{"핸드폰", "130"},
			{"일반전화", "130"},
			{"수량", "50"},
			{"배송비", "70"},
			{"신용", "50"},
			{"옵션(수집)", "250"},
			{"I", "30"},
			{"상품코드", "130"},
			{"메시지", "250"},
			{"포장구분", "80"},
			{"배송구분", "80"},
			{"사방넷주문번호", "140"},
			{"쇼핑몰아이디", "120"},
			{"주문자명(예금주)", "100"},
			{"기타메시지", "150"},
			{"자사몰코드", "150"},
			{"주문합계", "80"},
			{"발주여부", "100"},
		};
	
	/**
	 * Used as the title of every dialog this panel opens.
	 */
	public static String TITLE 	= "발주관리";
	int PACK_SIZE = 300;
	
	/**
	 * A yyyyMMdd string rebuilt from dt_orddt by each load and send method before use.
	 * afterSendStock and the sendStock300 methods read whatever value was set last.
	 */
	String orddt ;
	/**
	 * Set only by setOrderList from the sequence combo. Locals of the same name in the send
	 * methods shadow it. afterSendStock and the sendStock300 methods rely on a prior load having
	 * filled it.
	 */
	String ordseq ;
	/**
	 * Index of the first selected grid row, kept by the selection listener. It is -1 until a row
	 * is selected.
	 */
	int selectedRowNoMst = -1;
	Composite composite_table;
	Grid 				table;
	GridTableViewer 	tableViewer;
	DateTime dt_orddt;
	Combo cb_ordseq;
	/**
	 * Both KakaoTalk send methods reset this to 0 and add one per failed result. The sendStock300
	 * methods add to it without resetting, so their count carries on from whatever value it
	 * already had.
	 */
	int sendFailCnt =0;
	private Text txt_total;
	Combo cb_send;
	Button today;
	Button week1;
	Button month1;
	Button month3;
	private Combo cb_brands;
	private BrandCombo bcb_brands;
	SMSInfoDto smsInfoDto;
	/**
	 * Lays out a two-row toolbar above the grid, creates one grid column per column_name entry,
	 * attaches the content and label providers, then fills the brand combo. The grid stays hidden
	 * until the first successful load.
	 */
	public OrderManager(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));
		Composite composite = new Composite(this, SWT.NONE);
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.horizontalSpacing = 0;
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.verticalSpacing = 0;
		composite.setLayout(gl_composite);
		Composite composite_1 = new Composite(composite, SWT.NONE);
		// With 17 columns, the brand label plus the brand combo spanning 16 fill the first row
		// exactly. The 17 widgets that follow (date label through the auto-order button) fill the
		// second row, so adding or removing a toolbar widget shifts the wrap unless this count
		// changes with it.
		composite_1.setLayout(new GridLayout(17, false));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		Label lblNewLabel_4 = new Label(composite_1, SWT.NONE);
		lblNewLabel_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_4.setText("화주사(회사)");
		cb_brands = new Combo(composite_1, SWT.NONE);
		// Index 0 holds a placeholder entry, and brands added by setBrandNameCheck follow it. That
		// is why the combo starts with index 1 selected.
		cb_brands.setItems(new String[] {"회사선택"});
		GridData gd_cb_brands = new GridData(SWT.LEFT, SWT.CENTER, false, false, 16, 1);
		gd_cb_brands.widthHint = 88;
		cb_brands.setLayoutData(gd_cb_brands);
		cb_brands.select(0);
		bcb_brands = new BrandCombo(cb_brands);
		Label lblNewLabel_1 = new Label(composite_1, SWT.NONE);
		lblNewLabel_1.setText("업로드일자");
		// SWT DateTime months are 0-based. Every reader adds 1, and every writer in setDefaultDate
		// subtracts 1 from a formatted month.
		dt_orddt = new DateTime(composite_1, SWT.BORDER);
		today = new Button(composite_1, SWT.NONE);
		today.setText("오늘");
		today.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		today.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The key strings passed here must match setDefaultDate's switch labels exactly.
				// An unknown key leaves only the prefill from that method.
				setDefaultDate("오늘");
			}
		});
		week1 = new Button(composite_1, SWT.NONE);
		
		week1.setText("1주일");
		week1.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		week1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			    		setDefaultDate("week1");
			}
		});
		month1 = new Button(composite_1, SWT.NONE);
		month1.setText("1개월");
		month1.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		month1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month1");
			}
		});
		month3 = new Button(composite_1, SWT.NONE);
		month3.setText("3개월");
		month3.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		month3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month3");
			}
		});
		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		lblNewLabel.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel.horizontalIndent = 10;
		lblNewLabel.setLayoutData(gd_lblNewLabel);
		lblNewLabel.setText("차수");
		
		// Read-only, so the text is always one of the six items. The "Re3" item is translated into
		// sequence "3" plus a send flag in setOrderList.
		ComboViewer comboViewer = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_ordseq = comboViewer.getCombo();
		cb_ordseq.setItems(new String[] {"1", "2", "3", "Re3", "4", "5"});
		GridData gd_cb_ordseq = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_ordseq.widthHint = 40;
		cb_ordseq.setLayoutData(gd_cb_ordseq);
		cb_ordseq.select(0);
		Button btn_search = new Button(composite_1, SWT.NONE);
		GridData gd_btn_search = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_search.heightHint = 25;		
		btn_search.setLayoutData(gd_btn_search);
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {				
              // Loads the grid for the brand, date and sequence currently shown.
              setOrderList();
			}
		});
		btn_search.setToolTipText("주문내역관리");
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		
		
		Label lb_space = new Label(composite_1, SWT.NONE);
		lb_space.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb_space.setText("   ");
		txt_total = new Text(composite_1, SWT.RIGHT | SWT.BORDER);
		txt_total.setText("0");
		GridData gd_txt_total = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_total.heightHint = 17;
		gd_txt_total.widthHint = 50;
		txt_total.setLayoutData(gd_txt_total);
		txt_total.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		txt_total.setEditable(false);
		Label lblNewLabel_2 = new Label(composite_1, SWT.NONE);
		lblNewLabel_2.setText("건");
		new Label(composite_1, SWT.NONE);

		Label lblNewLabel_3 = new Label(composite_1, SWT.NONE);
		lblNewLabel_3.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		ComboViewer comboViewer_1 = new ComboViewer(composite_1, SWT.NONE);
		cb_send = comboViewer_1.getCombo();
		// This combo is editable (SWT.NONE). The send methods compare its text with exactly
		// "Email" and "카카오톡", and any other typed text sends nothing.
		cb_send.setItems(new String[] {"Email", "카카오톡"});
		GridData gd_cb_send = new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1);
		gd_cb_send.heightHint = 17;
		gd_cb_send.widthHint = 120;
		cb_send.setLayoutData(gd_cb_send);
		cb_send.select(0);
		
		Button btn_order = new Button(composite_1, SWT.NONE);
		GridData gd_btn_order = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_order.heightHint = 25;
		btn_order.setLayoutData(gd_btn_order);
		btn_order.setText("발주처리");
		btn_order.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {					
				// Sends only the rows selected in the grid.
				sendOrderMailService();		
			}
		});
		btn_order.setToolTipText("발주처리");
		btn_order.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N발송.png"));
		
		Button button = new Button(composite_1, SWT.NONE);
		GridData gd_button = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button.heightHint = 25;
		button.setLayoutData(gd_button);
		button.setText("자동발주");
		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {	
				// Checks warehouse stock against every loaded row, highlights rows needing an
				// order, then asks before sending.
				autoAllSendOrderMailService();
			}
		});
		button.setToolTipText("전체발주처리하기");
		button.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N보류해제.png"));
		
		composite_table = new Composite(composite, SWT.NONE);
		composite_table.setBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
		GridLayout gl_composite_table = new GridLayout(1, false);
		gl_composite_table.verticalSpacing = 0;
		gl_composite_table.marginWidth = 0;
		gl_composite_table.marginHeight = 0;
		composite_table.setLayout(gl_composite_table);
		composite_table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_table.setBounds(0, 0, 64, 64);

		// SWT.MULTI lets several rows be selected. sendOrderMailService reads all selected
		// indices.
		tableViewer = new GridTableViewer(composite_table, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		tableViewer.addDoubleClickListener(new IDoubleClickListener() {
			
			@Override
			public void doubleClick(DoubleClickEvent event) {
				
				
			}
		});
		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// Records only the first selected index. Multi-row actions read
				// table.getSelectionIndices() directly.
				selectedRowNoMst = table.getSelectionIndex();				
			}
		});

		table = tableViewer.getGrid();
		table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table.setLinesVisible(true);
		table.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table.setHeaderVisible(true);
		// One renderer instance is shared by all header cells.
		MyColumnHeaderRenderer myHeaderRender   = new MyColumnHeaderRenderer ();
		myHeaderRender.setBGC(14);
		myHeaderRender.setFGC(1);
		for( int i=0;i < column_name.length; i++ ){
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(table, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			
			// Text-heavy columns such as address, phones, option, product code and message are
			// left-aligned.
			if (i == 4 || i == 5 || i == 6 || i == 10 || i == 12|| i  == 13 || i ==   14 || i ==16 || i== 18){
				MyCellRenderer myCellRenderer    = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
			// Columns 0 and 22 are in neither set, so they keep the grid's default cell renderer.
			if (i == 1 || i == 2 || i == 3 || i == 7 || i == 8 || i == 9 || i ==  11 || i ==   15 ||	i == 17 || i == 19 || i == 20 || i == 21){
				MyCellRenderer myCellRenderer    = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.CENTER);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}			
		}
		
		tableViewer.setContentProvider(new MyContentProvider());
		tableViewer.setLabelProvider(new MyLableProvider());
		// Runs after the viewer is set up. A failure there only leaves the combo with its
		// placeholder.
		setBrandNameCheck();
		// Hidden until setOrderList first loads data, which then shows it.
		table.setVisible(false);
	}
	
	
	/**
	 * Adds each session brand as name, code and display order. Any exception is printed only, so
	 * the panel still opens with an unfilled brand list.
	 */
	private void setBrandNameCheck() {
		
		try{
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			for(BrandsDto list : contents){
				bcb_brands.add(list.getBrandnm(), list.getBrandcd(), list.getDspseq());  
			}
			//기본 첫번째 콤보가 회사
			bcb_brands.selectIdex(1);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * Moves the upload-date widget for a quick-range button and returns the array from
	 * YDMATimeUtil.getZMonthDiffDay.
	 */
	public String[] setDefaultDate(String data){
		// The widget is first set from element 1 of this array. Each matching case below then
		// overwrites it.
		String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		int yearOff = Integer.valueOf(days[1].substring(0, 4));
		int monOff = Integer.valueOf(days[1].substring(4, 6));
		int dayOff = Integer.valueOf(days[1].substring(6, 8));
		dt_orddt.setYear(yearOff);
		dt_orddt.setMonth(monOff);
		dt_orddt.setDay(dayOff);
		
		switch ( data ) {
		
	         case "오늘" :
	        	    // The formatted month is 1-based, hence the -1 when handing it to the widget.
	        	    SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat ("yyyyMMdd", Locale.KOREA);
					Date currentTime = new Date();
					String mTime = mSimpleDateFormat.format(currentTime);
					dt_orddt.setYear(Integer.parseInt(mTime.substring(0, 4)));
					dt_orddt.setMonth(Integer.parseInt(mTime.substring(4,6))-1);
					dt_orddt.setDay(Integer.parseInt(mTime.substring(6,8)));
	               break;
	            case "week1" :
	            	Calendar calendar = Calendar.getInstance();
	                // Calendar.add rolls across month and year boundaries, so seven days before
	                // the 3rd lands in the previous month.
	                calendar.add(Calendar.DATE, -7);
	                Date date = calendar.getTime();
	                String aa = new SimpleDateFormat("yyyyMMdd").format(date);
	               
	                
                    dt_orddt.setYear( Integer.parseInt(aa.substring(0, 4)));
					dt_orddt.setMonth( Integer.parseInt(aa.substring(4,6)) - 1);
					dt_orddt.setDay( Integer.parseInt(aa.substring(6,8)));
	               break;
	            case "month1" :
	            	Calendar calendar2 = Calendar.getInstance();
	                // Calendar clamps the day when the target month is shorter. One month back
	                // from the 31st into a 30-day month gives the 30th.
	                calendar2.add(Calendar.MONTH, -1);
	                Date date2 = calendar2.getTime();
	                String aa2 = new SimpleDateFormat("yyyyMMdd").format(date2);
	                dt_orddt.setYear( Integer.parseInt(aa2.substring(0, 4)));
					dt_orddt.setMonth( Integer.parseInt(aa2.substring(4,6)) - 1);
					dt_orddt.setDay( Integer.parseInt(aa2.substring(6,8)));
	               break;
	            case "month3" :
	            	Calendar calendar3 = Calendar.getInstance();
	                calendar3.add(Calendar.MONTH, -3);
	                Date date3 = calendar3.getTime();
	                String aa3 = new SimpleDateFormat("yyyyMMdd").format(date3);
	                dt_orddt.setYear( Integer.parseInt(aa3.substring(0, 4)));
					dt_orddt.setMonth( Integer.parseInt(aa3.substring(4,6)) - 1);
					dt_orddt.setDay( Integer.parseInt(aa3.substring(6,8)));
	               break;                
	        }	

		// Returns the prefill array, not the date finally shown.
		return days;
	}
	
	/**
	 * Flags the loaded rows whose ordered quantity the warehouse list cannot cover, and sends
	 * those flagged rows, unless already completed, through the chosen channel with the "autoord"
	 * template. A flag is a "1" appended to the row, which getBackground also reads for
	 * highlighting.
	 */
	protected void autoAllSendOrderMailService() {
		try{
			// Builds yyyyMMdd from the 0-based widget month. Month index 2 and day 5 give "03" and
			// "05", appended after the year.
			int month = dt_orddt.getMonth() + 1;
			String oyyyymm = Integer.toString(month);
			if (month < 10) {
				oyyyymm = "0" + oyyyymm;
			}
			int day = dt_orddt.getDay();
			String oday = Integer.toString(day);
			if (day < 10) {
				oday = "0" + oday;
			}
			orddt = dt_orddt.getYear() + oyyyymm + oday;
			String ordseq = cb_ordseq.getText();
			String send = cb_send.getText();
			List<List<String>> contents_target =  new ArrayList<List<String>>();
			// Null when no search has run, in which case the loop throws and the catch below only
			// prints the trace.
			List<List<String>> contents = (List<List<String>>) tableViewer.getInput();
			
			HousingDao haudao = new HousingDao();
			OrderDao ordao = new OrderDao();
			// The warehouse rows are matched on index 1 against each order's product code at index
			// 23.
			List<List<String>> houContents = haudao.getWarehouseProductList(0, "");
			
				// Each order row is compared with every warehouse row, so stock used by earlier
				// rows in this loop counts against later ones.
				for (int i = 0; i < contents.size(); i++) {
					for (int k = 0; k < houContents.size(); k++) {
						if( contents.get(i).get(23).equals( houContents.get(k).get(1))){
							// If warehouse index 8 covers the ordered quantity (index 7), the
							// quantity is subtracted from warehouse indexes 7 and 8 in this
							// in-memory list only, so a later row of the product meets what is
							// left. Otherwise the row may be flagged for ordering.
							if (Integer.parseInt(houContents.get(k).get(8)) >= Integer.parseInt(contents.get(i).get(7))){ 
								// Example: with warehouse index 8 at 10, an order for 3 leaves 7.
								// A later order for 8 of the same product then fails the check and
								// falls to the else branch.
								houContents.get(k).set(7,String.valueOf(Integer.parseInt(houContents.get(k).get(7))-
														Integer.parseInt(contents.get(i).get(7))));
								houContents.get(k).set(8,String.valueOf(Integer.parseInt(houContents.get(k).get(8))-
														Integer.parseInt(contents.get(i).get(7))));
								YDMAStringUtil.Print(houContents.get(k));
							}else{
						// An entry 0 of "Y" means this row, sequence and date are already
						// completed, and such rows are not flagged.
						List<String> gubun = ordao.isExistComplate( contents.get(i).get(0),cb_ordseq.getText(),orddt);						
						
						if( !gubun.get(0).equals("Y")){
							// Appending makes the row larger than 24 entries. Both the send filter
							// below and getBackground read that size as the flag.
							contents.get(i).add("1");
							}
							 }
						}
					}
				}						

				// Resetting the input redraws the grid, so flagged rows show the highlight before
				// the question.
				tableViewer.setInput(contents);
				
				// On cancel the method returns, but the appended flags stay in the in-memory rows
				// until the next load.
				if( MessageDialog.openQuestion(getShell(), OrderManager.TITLE, "색상표시되어 상품을 발주처리 하시겠습니까?") ){	
					for( List<String> list : contents){
						// Keeps only rows whose size went above 24, meaning rows flagged in the
						// loop above.
						if(list.size() > 24 ){
							contents_target.add(list);
						}
					}

					if( send.equals("Email") ){

						autoSendEmail( contents_target );
						
					}else if( send.equals("카카오톡") ){
					
						// Uses the "autoord" template, the same one sendOrderMailService uses for
						// KakaoTalk.
						autoSendKakao("autoord", contents_target);

					}				
					
				}else{
					return;
				}			
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
		
	}
	
	/**
	 * Sends every loaded row not yet completed, with no stock check and no confirmation here.
	 * KakaoTalk goes out with the "ord" template, and email uses the same path as the auto-order
	 * button.
	 */
	protected void autoSendOrderMailService() {
		try{
		int month = dt_orddt.getMonth() + 1;
		String oyyyymm = Integer.toString(month);
		if (month < 10) {
			oyyyymm = "0" + oyyyymm;
		}
		int day = dt_orddt.getDay();
		String oday = Integer.toString(day);
		if (day < 10) {
			oday = "0" + oday;
		}
		orddt = dt_orddt.getYear() + oyyyymm + oday;
		String ordseq = cb_ordseq.getText();
		String send = cb_send.getText();
		List<List<String>> contents_target =  new ArrayList<List<String>>();
		List<List<String>> contents = (List<List<String>>) tableViewer.getInput();
		OrderDao ordao = new OrderDao();
		
		for( List<String> list  : contents){
			// Asked once per row, so a long list means one lookup per row before anything is sent.
			List<String> gubun = ordao.isExistComplate( list.get(0),cb_ordseq.getText(),orddt);
			if( gubun.get(0).equals("Y")){
				continue;
			}else{
				contents_target.add(list); 	
				
			}
		}
			
		if( send.equals("Email") ){
			
			autoSendEmail( contents_target);
			
		}else if( send.equals("카카오톡") ){
		
			autoSendKakao( "ord", contents_target);

		}	
	
		}catch(Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * KakaoTalk sending for the auto paths. It checks the user's prepaid balance, sends all rows
	 * in one EcountDao.sendKakao call, and for each success deducts the unit price, saves the
	 * invoice, records the order and marks it done. Unlike sendKakao it asks no confirmation,
	 * since its callers already did.
	 */
	private void autoSendKakao( String template , List<List<String>> contents_target) {
		sendFailCnt = 0;
		String msg= "";
		  OrderDao ordao = new OrderDao();
		  
			// An empty list shows a notice and sends nothing.
			if( contents_target.size() == 0){
				MessageDialog.openInformation(getShell(),  TITLE, "발주하실 내용이 없습니다.");
				return ;		
			}
		ProductMstDao proddao;
		ProductIforDao infordao;
		CustomerDao cusdao;
		EcountDao dao;
		AlimTalkChargeDao aldao;
		try {
			int month = dt_orddt.getMonth() + 1;
			String oyyyymm = Integer.toString(month);
			if (month < 10) {
				oyyyymm = "0" + oyyyymm;
			}
			int day = dt_orddt.getDay();
			String oday = Integer.toString(day);
			if (day < 10) {
				oday = "0" + oday;
			}
			orddt = dt_orddt.getYear() + oyyyymm + oday;
			
			
			String ordseq = cb_ordseq.getText();
			proddao			= new ProductMstDao();
			infordao		= new ProductIforDao();
			cusdao			= new CustomerDao();
			dao				= new EcountDao();
			aldao 			= new AlimTalkChargeDao();
			
			// 사용자의 충전금액 리스트를  가지고 오기
			List<String> allist	  = aldao.getAlimTalkChargeList(YDMASessonUtil.getUserInfo().getUserId());		
			// The cost is the row count times the unit price in charge entry 5. For example, 3
			// rows at 15 cost 45, and a balance of 40 in entry 4 stops the send before anything
			// goes out.
			int idx   = contents_target.size()*	Integer.parseInt(allist.get(5)); // 사용자가 선택한 리스트 개수,$ = 가격
			String price = allist.get(4);
			
			if( Integer.parseInt(price) < idx ){
				// 메시지를 담아서 보여줌.
				MessageDialog.openInformation(getShell(),  OrderManager.TITLE, "현재 보유중인 신 카카오톡전송 가능한 잔여금액은 "+ String.format("%,d",Integer.parseInt(price) ) +"원 입니다.\n"
						+ "발송 가능한 금액보다 적기 때문에 충천후에 이용하시기 바랍니다.");
				return;
			}
			// Each result row carries "Y" or "N" at index 0, a response code at 2 for failures,
			// values at 5 and 6 passed on to the charge update, and a send time at 7. Result i is
			// paired with contents_target i, so results must come back in input order.
			List<List<String>> result = dao.sendKakao(getShell(), contents_target, orddt, ordseq, template, false,0,"0000000000");
			
			if (result.size() > 0) {
				YDMAStringUtil.Print(result);
				for (int i = 0; i < result.size(); i++) {
					if (result.get(i).get(0).equals("N")) {	// N: 실패, Y: 성공
						msg = SendKakaoDialog.kakaoResponseCode(result.get(i).get(2));
						sendFailCnt++;
					} else {																			    
						// 카카오톡 전송 발송시 잔액 
						List<String> charge = aldao.getAlimTalkChargeList(YDMASessonUtil.getUserInfo().getUserId());
						aldao.updateMoneyKakaoInfo(YDMASessonUtil.getUserInfo().getUserId(), Integer.parseInt(charge.get(3))+Integer.parseInt(allist.get(5)), Integer.parseInt(charge.get(4))-Integer.parseInt(allist.get(5)),result.get(i).get(6),"KAKAO",result.get(i).get(5));
						// Strips hyphens and spaces, then keeps the first 8 characters.
						// "YYYY-MM-DD hh:mm:ss" becomes "YYYYMMDDhhmmss", and from that
						// "YYYYMMDD".
						String sentdate =	splitMark(result.get(i).get(7)).substring(0,8);

						// A count below 1 throws, which the outer catch only prints. Results after
						// that one are not processed and no summary dialog appears.
						int suss=	aldao.setAutoSendInvoice( orddt,  ordseq,  contents_target.get(i).get(0), contents_target.get(i).get(2),sentdate,contents_target.get(i).get(23));		    
						
						if(suss <1 ){
							throw new Exception( "TRAN_SHOPORDLIST 저장시 오류가 발생하였습니다.");
						}
					    // Walks from the product master (by code) to its info record (master index
					    // 24), then to the customer (info index 21).
					    List<String> prodmst				= proddao.getProductMstList(contents_target.get(i).get(23)); //goodsnumber
					    List<String> infor					= infordao.getOpen(prodmst.get(24)); 	
					    List<String> cust 					= cusdao.getCustomerInfoByCustno(infor.get(21)); // SAUPNO1 = custno = 거래처고유번호
					    List<String> list					= new ArrayList<String>();
					    
					    // A customer flag of "Y" at index 9 records the order as "2", any other
					    // value as "1".
					    String  direct = cust.get(9).equals("Y") ? "2":"1";
	
					    
					    // setOrderAutomation takes the entries in this fixed order: flag, order
					    // date, product code, quantity, user id.
					    list.add(direct);
					    list.add(orddt);
					    list.add(contents_target.get(i).get(23));
					    list.add(contents_target.get(i).get(7));
					    list.add(YDMASessonUtil.getUserInfo().getUserId());
					    
					    ordao.setOrderAutomation(list);
					    
						// Marks the order row as done, so isExistComplate reports it and later
						// runs skip it.
						ordao.setOrderAutoUpdate(contents_target.get(i).get(0), orddt, cb_ordseq.getText());	
						
					}
				}
				// msg holds only the text of the last failure, even when several fail.
				if( sendFailCnt > 0){
					MessageDialog.openInformation(getShell(), TITLE, "카카오톡 발송이 ["+sendFailCnt+"]건 실패하였습니다.\n"+msg);
				}else{		
					List<String> detcharge 	= aldao.getAlimTalkChargeList(YDMASessonUtil.getUserInfo().getUserId());
					String total		= String.format("%,d", Integer.parseInt(detcharge.get(4)));
					MessageDialog.openInformation(getShell(), TITLE, "카카오톡 발송이 완료되었습니다. \n사용 가능한 잔액은 "+ total+ "원 입니다. ");
				}
			} else {
				MessageDialog.openInformation(getShell(), TITLE, "카카오톡 발송에 실패하였습니다.");	
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	


	/**
	 * Emails one order form per row to the supplier found through product master, product info and
	 * customer records. Each mail carries a text body and the Excel template filled with company,
	 * supplier, quantity and price data. After each sent mail it records the order and marks it
	 * done.
	 */
	private void autoSendEmail(List<List<String>> contents_target) {		
		InputStream  is = null;
		FileOutputStream outStream = null;
        OrderDao	 ordao			= new OrderDao();
		if( contents_target.size() == 0){
			MessageDialog.openInformation(getShell(),  TITLE, "발주할 내용이 없습니다.");
			return ;		
		}
		try {			
			int month = dt_orddt.getMonth() + 1;
			String oyyyymm = Integer.toString(month);
			if (month < 10) {
				oyyyymm = "0" + oyyyymm;
			}
			int day = dt_orddt.getDay();
			String oday = Integer.toString(day);
			if (day < 10) {
				oday = "0" + oday;
			}
			orddt = dt_orddt.getYear() + oyyyymm + oday;
			String ordseq = cb_ordseq.getText();						
			// Answering no returns without sending anything.
			if( MessageDialog.openQuestion(getShell(), OrderManager.TITLE, "발주처리시 직송가능여부에 따라 재고입고 처리가 진행이 됩니다.\r\n "
					+ "그래도 발주처리 하시겠습니까?") ){	
				
							
				// A new mail Session and new DAOs are built for every row. The company data from
				// getCompNoImage is read again each time.
				for( List<String> faxlist : contents_target){
					ProductMstDao		dao				= new ProductMstDao();
					ProductIforDao		infodao			= new ProductIforDao();
					CustomerDao			ctdao			= new CustomerDao();
					CompInfoDao		    comdao 			= new CompInfoDao();
					List<String>		comlist			= comdao.getCompNoImage();
					List<String>		infolist		= dao.getProductMstList(faxlist.get(23));
					List<String>		suplist			= new ArrayList<String>();
					List<String>		cumlist			= new ArrayList<String>();		
					Properties 			props			= new Properties();					
					props.put("mail.smtp.auth" , true);									
					props.put("mail.smtp.starttls.enable" , true);									
					props.put("mail.smtp.host" , "smtp.gmail.com");									
					props.put("mail.smtp.port" , "587");			
					Session session = Session.getInstance(props, new Authenticator() {		
						protected PasswordAuthentication getPasswordAuthentication() {								
							return new PasswordAuthentication("orders@sender.example", "SMTP_PASSWORD_PLACEHOLDER");								
						}								
					});	
					// A missing info number or customer number shows a dialog and returns, which
					// stops all remaining rows. A missing email address only skips the current
					// row.
					if( !infolist.get(24).equals("") ){						
						suplist		= infodao.getOpen(infolist.get(24)); 
						if( !suplist.get(21).equals("") ){								
							cumlist			= ctdao.getCustomerInfoByCustno(suplist.get(21)); // SAUPNO1 = custno = 거래처고유번호												
							Message 		message	 	= new MimeMessage(session);						
							message.setFrom(new InternetAddress("orders@sender.example"));							
							// With no address the dialog is shown and the row is skipped.
							if( !cumlist.get(7).equals("")  ){
								message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(cumlist.get(7)));
								message.setSubject("발주서 요청입니다");
							}else{
								MessageDialog.openInformation(getShell(), TITLE, "메일주소가 저장되어있지 않습니다. 확인후 다시 진행하여 주시기 바랍니다.");
								continue;
							}							
							// Email 내용 쓰기
							MimeBodyPart messageBodyPart = new MimeBodyPart();
							Multipart multipart = new MimeMultipart();
							// The body holds the company name for direct shipment, the product
							// name and quantity, then row indexes 2 (name), 3 and 4 (postal code
							// and address) and 5 (mobile).
							String body = 
									"금일 3시까지 필히 송장번호 알려주시길 부탁드립니다" + "\r\n"
									+ "\r\n" + "\r\n"
									+ comlist.get(1)
									+ " 이름으로 직발송 부탁합니다." + "\r\n"
									+ infolist.get(1)
									+ " " +faxlist.get(7)
									+"개" + "\r\n"
									+ (faxlist.get(2)) + "\r\n"
									+ "[" + (faxlist.get(3))+ "] " +(faxlist.get(4))+"\r\n"
									+ (faxlist.get(5))
							;
							 
							
							messageBodyPart.setText(body);
							multipart.addBodyPart(messageBodyPart);
							
							// 첨부파일.
							messageBodyPart		= new MimeBodyPart();
							// Reads the sample template each time, so every row starts from a
							// blank form.
							is					= new FileInputStream(YDMASessonUtil.getAppPath() + "/YDwmsData/03.SabangNet/template/(샘플)ProductOrder.xlsx");
							XSSFWorkbook  workbook = new XSSFWorkbook(is);
							XSSFSheet sheet = workbook.getSheetAt(0);
							// 각각셀들에 데이터 담아주기.							
							sheet.getRow(7).getCell(5).setCellValue(comlist.get(11));									
							sheet.getRow(8).getCell(5).setCellValue(comlist.get(1));
							String sday		= YDMATimeUtil.getCurrentTimeByFreeFormat("yyyyMMdd");
							sheet.getRow(9).getCell(2).setCellValue(sday.substring(0,4)+"년"+sday.substring(4,6)+"월"+sday.substring(6,sday.length())+"일");
							sheet.getRow(9).getCell(5).setCellValue(comlist.get(12));
						    sheet.getRow(10).getCell(5).setCellValue(comlist.get(13));
							sheet.getRow(11).getCell(5).setCellValue(comlist.get(14)+" / "+comlist.get(15));
							sheet.getRow(11).getCell(1).setCellValue(suplist.get(20)+" 귀중");	
							// The line total is quantity (row index 7) times unit price (master
							// index 31). Both are parsed as int.
							sheet.getRow(13).getCell(2).setCellValue(  Integer.parseInt(faxlist.get(7)) *  Integer.parseInt(infolist.get(31)) ) ;
							sheet.getRow(15).getCell(1).setCellValue("차");
							sheet.getRow(15).getCell(2).setCellValue(infolist.get(1)+" / "+infolist.get(2));
							sheet.getRow(15).getCell(5).setCellValue(faxlist.get(7));
							sheet.getRow(15).getCell(6).setCellValue(infolist.get(31));
							sheet.getRow(15).getCell(7).setCellValue(  Integer.parseInt(faxlist.get(7)) *  Integer.parseInt(infolist.get(31)) );
							int price = Integer.parseInt(faxlist.get(7)) *  Integer.parseInt(infolist.get(31));
							sheet.getRow(15).getCell(8).setCellValue("-");
							// Splits the total into supply value and tax at a 1.1 divisor. For a
							// total of 1000 (4 × 250), 1000 / 1.1 ≈ 909.09 gives 910 after ceil,
							// and floor(1000 − 909.09) gives 90, so the two parts add back to
							// 1000.
							sheet.getRow(34).getCell(8).setCellValue( String.format("%,d", (int)Math.ceil(price / 1.1) ));
							sheet.getRow(35).getCell(8).setCellValue( String.format("%,d", (int)Math.floor( price - ( price / 1.1) )));
							sheet.getRow(36).getCell(8).setCellValue( String.format("%,d", price));
							
							// The same output file is overwritten for every row, and each mail
							// attaches the version just written.
							outStream 	 = new FileOutputStream(YDMASessonUtil.getAppPath() + "/YDwmsData/03.SabangNet/template/ProductOrder.xlsx");
							workbook.write(outStream);					
							
							File file  = new File( YDMASessonUtil.getAppPath() + "/YDwmsData/03.SabangNet/template/ProductOrder.xlsx");
							FileDataSource fds  = new FileDataSource(file);
							
							messageBodyPart.setDataHandler(new DataHandler(fds));
							messageBodyPart.setFileName(fds.getName());
							multipart.addBodyPart(messageBodyPart);										
							message.setContent(multipart);
							
							//이메일 보내기							
							Transport.send(message);									
							//발주처리
							List<String>		list = new ArrayList<String>();
							
							String  direct = cumlist.get(9).equals("Y") ? "2":"1";
								
							list.add(direct);
						    list.add(orddt);
						    list.add(faxlist.get(23));
						    list.add(faxlist.get(7));
						    list.add(YDMASessonUtil.getUserInfo().getUserId());
						    
						    ordao.setOrderAutomation(list);
						    
							ordao.setOrderAutoUpdate(faxlist.get(0), orddt, cb_ordseq.getText());			
							// One dialog per sent mail, so the user confirms each row in turn.
							MessageDialog.openInformation(getShell(), OrderManager.TITLE, "메일 발송이 완료 되었습니다.");
							continue;	
							
						}else{							
							MessageDialog.openInformation(getShell(), TITLE, "사업자번호가 존재하지 않습니다.");
							return ;
						}
					}else{						
						MessageDialog.openInformation(getShell(), TITLE, "기본정보번호가 저장되어 있지 않습니다.");
						return ;
					}
				}				
			}else{
				return ;
			}
		}catch (Exception e) {
			// Any exception shows its message and ends the loop, so rows after the failing one are
			// not sent.
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			e.printStackTrace();
		} finally {
			// Closes the streams held by these variables, that is, the ones opened for the last
			// row reached.
			try {
				if (is != null) {
					is.close();
				}
				if (outStream != null) {
					outStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Entry point for the manual order button. It collects the selected rows, refuses the whole
	 * run if any of them is already completed, and hands the rest to sendEmail or sendKakao.
	 */
	protected void sendOrderMailService(){
		
		try{
			// 선택한 아이템리스트
			int[] selection	= table.getSelectionIndices(); 
			
			if( selection.length == 0 ){
				MessageDialog.openInformation(getShell(), TITLE, "발주할 상품을 선택하세요.");
				return;
			}
			//선택한 날짜 verriable
			int month = dt_orddt.getMonth() + 1;
			String oyyyymm = Integer.toString(month);
			if (month < 10) {
				oyyyymm = "0" + oyyyymm;
			}
			int day = dt_orddt.getDay();
			String oday = Integer.toString(day);
			if (day < 10) {
				oday = "0" + oday;
			}
			orddt = dt_orddt.getYear() + oyyyymm + oday;
			// 전송방법
			String send = cb_send.getText();
			// 전체 상품리스트
			List<List<String>> contents_target =  new ArrayList<List<String>>();
			List<List<String>> contents = (List<List<String>>) tableViewer.getInput();
			OrderDao ordao = new OrderDao();
			
			// Selection indices line up with positions in the input list because MyContentProvider
			// returns the list in order and no sorter is set.
			for(int i=0; i< selection.length; i++ ){
				List<String> list = contents.get(selection[i]);  // 선택한 아이템 발주처리 리스트.
				List<String> gubun = ordao.isExistComplate( list.get(0),cb_ordseq.getText(),orddt);				
				
				// One completed row aborts the whole run, so the user must deselect it before
				// sending the rest.
				if( gubun.get(0).equals("Y")){
					MessageDialog.openInformation(getShell(), OrderManager.TITLE, "이미 발주처리한 상품이 있습니다. 확인후에 다시 진행하여 주시기 바랍니다.");
					return ;
				}
				contents_target.add(list); 	
			}
			
			if( send.equals("Email") ){
				
				sendEmail( contents_target);
				
			}else if( send.equals("카카오톡") ){
			
				// The "autoord" template is also used by the auto-order button.
				sendKakao( contents_target, "autoord");

			}	
	
		
		}catch(Exception e){	
			// Exceptions thrown out of sendEmail other than MessagingException end up here and are
			// only printed.
			e.printStackTrace();
		}

	}
	



	/**
	 * KakaoTalk sending for selected rows. It checks the selection again, asks for confirmation,
	 * checks the prepaid balance, sends through EcountDao, then per success saves the invoice,
	 * records the order and marks it done. Unlike autoSendKakao it does not deduct the unit price
	 * per success.
	 */
	private void sendKakao( List<List<String>> contents_target , String template) {
		sendFailCnt = 0;
		String msg= "";
		    // 선택한 아이템리스트
			int[] selection	= table.getSelectionIndices(); 
			
			if( selection.length == 0 ){
				MessageDialog.openInformation(getShell(), OrderManager.TITLE, "발주할 상품을 선택하세요.");
				return;
			}				
			if( MessageDialog.openQuestion(getShell(), OrderManager.TITLE, "발주처리시 직송가능여부에 따라 재고입고 처리가 진행이 됩니다.\r\n "
					+ "그래도 발주처리 하시겠습니까?") ){	
				OrderDao ordao = new OrderDao();
				try {
					//선택한 날짜 verriable
					int month = dt_orddt.getMonth() + 1;
					String oyyyymm = Integer.toString(month);
					if (month < 10) {
						oyyyymm = "0" + oyyyymm;
					}
					int day = dt_orddt.getDay();
					String oday = Integer.toString(day);
					if (day < 10) {
						oday = "0" + oday;
					}
					orddt = dt_orddt.getYear() + oyyyymm + oday;
					
					
					String ordseq = cb_ordseq.getText();
					
					ProductMstDao proddao			= new ProductMstDao();
					ProductIforDao infordao			= new ProductIforDao();
					CustomerDao cusdao				= new CustomerDao();
					EcountDao dao					= new EcountDao();
					AlimTalkChargeDao aldao = new AlimTalkChargeDao();
					
					// 사용자의 충전금액 리스트를  가지고 오기
					List<String> allist	= aldao.getAlimTalkChargeList(YDMASessonUtil.getUserInfo().getUserId());		
					// Same balance rule as autoSendKakao: row count times the unit price in entry
					// 5 must not exceed the balance in entry 4.
					int idx   = contents_target.size()*	Integer.parseInt(allist.get(5)); // 사용자가 선택한 리스트 개수,$ = 가격
					String price = allist.get(4);
					
					if( Integer.parseInt(price) < idx ){
						// 메시지를 담아서 보여줌.
						MessageDialog.openInformation(getShell(),  OrderManager.TITLE, "현재 보유중인 신 카카오톡전송 가능한 잔여금액은 "+ String.format("%,d",Integer.parseInt(price) ) +"원 입니다.\n"
								+ "발송 가능한 금액보다 적기 때문에 충천후에 이용하시기 바랍니다.");
						return;
					}
					// Result i is matched to contents_target i below, so both lists must stay in
					// the same order.
					List<List<String>> result = dao.sendKakao(getShell(), contents_target, orddt, ordseq, template,false,0,"0000000000");
					
					// 카카오톡 전송 발송시 잔액 
					List<String> charge = aldao.getAlimTalkChargeList(YDMASessonUtil.getUserInfo().getUserId());
					
					if (result.size() > 0) {
						YDMAStringUtil.Print(result);
						for (int i = 0; i < result.size(); i++) {
							if (result.get(i).get(0).equals("N")) {	// N: 실패, Y: 성공
								msg = SendKakaoDialog.kakaoResponseCode(result.get(i).get(2));
								sendFailCnt++;
							} else {
								// Turns the send time into yyyyMMdd by removing separators and
								// keeping the first 8 characters.
								String sentdate =	splitMark(result.get(i).get(7)).substring(0,8);
								
								// Fewer than 1 saved row throws. The catch below shows the message
								// and stops processing later results.
								int suss=	aldao.setAutoSendInvoice( orddt,  ordseq,  contents_target.get(i).get(0), contents_target.get(i).get(2),sentdate,contents_target.get(i).get(23));				    		    
						
							if(suss <1 ){
									throw new Exception( "TRAN_SHOPORDLIST 저장시 오류가 발생하였습니다.");
								}
							    List<String> prodmst				= proddao.getProductMstList(contents_target.get(i).get(23)); //goodsnumber
							    List<String> infor					= infordao.getOpen(prodmst.get(24)); 	
							    // Here the customer number passes through splitMark first, so
							    // hyphens or spaces in it are removed before the lookup.
							    List<String> cust 					= cusdao.getCustomerInfoByCustno(splitMark(infor.get(21))); // SAUPNO1 = custno = 거래처고유번호
							    
							    
							    List<String> list					= new ArrayList<String>();
							    
							    String  direct = cust.get(9).equals("Y") ? "2":"1";
								
							    list.add(direct);
							    list.add(orddt);
							    list.add(contents_target.get(i).get(23));
							    list.add(contents_target.get(i).get(7));
							    list.add(YDMASessonUtil.getUserInfo().getUserId());
							    
							    ordao.setOrderAutomation(list);
								ordao.setOrderAutoUpdate(contents_target.get(i).get(0), orddt, cb_ordseq.getText());			

							}
						}
						// Any failure produces a single summary using the last failure's message.
						// Otherwise the refreshed balance is shown with thousands separators.
						if( sendFailCnt > 0){
							MessageDialog.openInformation(getShell(), TITLE, "카카오톡 발송이 ["+sendFailCnt+"]건 실패하였습니다.\n"+msg);
						}else{		
							List<String> detcharge 	= aldao.getAlimTalkChargeList(YDMASessonUtil.getUserInfo().getUserId());
							String total		= String.format("%,d", Integer.parseInt(detcharge.get(4)));
							MessageDialog.openInformation(getShell(), TITLE, "카카오톡 발송이 완료되었습니다. \n사용 가능한 잔액은 "+ total+ "원 입니다. ");
						}
				
					} else {
						MessageDialog.openInformation(getShell(), TITLE, "카카오톡 발송에 실패하였습니다.");	
					}
					
				} catch (Exception e) {
					// Errors are shown as a dialog, not rethrown.
					MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
				}
			}else{
				return;
			}

		
	}
	/**
	 * Emails an order form to each selected row's supplier, following the same steps as
	 * autoSendEmail after checking the selection. Only MessagingException is handled here. Other
	 * exceptions, and IOException from closing, propagate to sendOrderMailService.
	 */
	private void sendEmail(List<List<String>> contents_target) throws Exception {	
		
		InputStream  is = null;
		FileOutputStream outStream = null;

			// 선택한 아이템리스트
			int[] selection	= table.getSelectionIndices(); 
			OrderDao ordao = new OrderDao();

			
			// With no selection the method returns before any stream is opened.
			if( selection.length == 0 ){
				MessageDialog.openInformation(getShell(), TITLE, "발주할 상품을 선택하세요.");
				return;
			}			
			try {
				//선택한 날짜 verriable
				int month = dt_orddt.getMonth() + 1;
				String oyyyymm = Integer.toString(month);
				if (month < 10) {
					oyyyymm = "0" + oyyyymm;
				}
				int day = dt_orddt.getDay();
				String oday = Integer.toString(day);
				if (day < 10) {
					oday = "0" + oday;
				}
				orddt = dt_orddt.getYear() + oyyyymm + oday;
				
				// Answering no leaves every row unsent and unrecorded.
				if( MessageDialog.openQuestion(getShell(), OrderManager.TITLE, "발주처리시 직송가능여부에 따라 재고입고 처리가 진행이 됩니다.\r\n "
						+ "그래도 발주처리 하시겠습니까?") ){	
					
								
					for( List<String> faxlist : contents_target){
						ProductMstDao		dao				= new ProductMstDao();
						ProductIforDao		infodao			= new ProductIforDao();
						CustomerDao			ctdao			= new CustomerDao();
						CompInfoDao		    comdao 			= new CompInfoDao();
						List<String>		comlist			= comdao.getCompNoImage();
						List<String>		infolist		= dao.getProductMstList(faxlist.get(23));
						List<String>		suplist			= new ArrayList<String>();
						List<String>		cumlist			= new ArrayList<String>();		
						Properties 			props			= new Properties();					
						props.put("mail.smtp.auth" , true);									
						props.put("mail.smtp.starttls.enable" , true);									
						props.put("mail.smtp.host" , "smtp.gmail.com");									
						props.put("mail.smtp.port" , "587");			
						Session session = Session.getInstance(props, new Authenticator() {		
							protected PasswordAuthentication getPasswordAuthentication() {								
								return new PasswordAuthentication("orders@sender.example", "SMTP_PASSWORD_PLACEHOLDER");								
							}								
						});	
		

						// An empty info number ends the whole loop, as does an empty customer
						// number two lines below. An empty email at 1026 skips just this row.
						if( !infolist.get(24).equals("") ){						
							suplist		= infodao.getOpen(infolist.get(24)); 
							if( !suplist.get(21).equals("") ){								
								cumlist			= ctdao.getCustomerInfoByCustno(suplist.get(21)); // SAUPNO1 = custno = 거래처고유번호												
								Message 		message	 	= new MimeMessage(session);						
								message.setFrom(new InternetAddress("orders@sender.example"));							
								if( !cumlist.get(7).equals("")  ){
									message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(cumlist.get(7)));
									message.setSubject("발주서 요청입니다");
								}else{
									MessageDialog.openInformation(getShell(), TITLE, "메일주소가 저장되어있지 않습니다. 확인후 다시 진행하여 주시기 바랍니다.");
									continue;
								}							
								// Email 내용 쓰기
								MimeBodyPart messageBodyPart = new MimeBodyPart();
								Multipart multipart = new MimeMultipart();
								String body = 
										"금일 3시까지 필히 송장번호 알려주시길 부탁드립니다" + "\r\n"
										+ "\r\n" + "\r\n"
										+ comlist.get(1)
										+ " 이름으로 직발송 부탁합니다." + "\r\n"
										+ infolist.get(1)
										+ " " +faxlist.get(7)
										+"개" + "\r\n"
										+ (faxlist.get(2)) + "\r\n"
										+ "[" + (faxlist.get(3))+ "] " +(faxlist.get(4))+"\r\n"
										+ (faxlist.get(5))
								;
								 
								
								messageBodyPart.setText(body);
								multipart.addBodyPart(messageBodyPart);
								
								// 첨부파일.
								messageBodyPart		= new MimeBodyPart();
								// Every row reads the sample template afresh, so earlier rows'
								// values never carry into the next form.
								is					= new FileInputStream(YDMASessonUtil.getAppPath() + "/YDwmsData/03.SabangNet/template/(샘플)ProductOrder.xlsx");
								XSSFWorkbook  workbook = new XSSFWorkbook(is);
								XSSFSheet sheet = workbook.getSheetAt(0);
								// 각각셀들에 데이터 담아주기.							
								sheet.getRow(7).getCell(5).setCellValue(comlist.get(11));									
								sheet.getRow(8).getCell(5).setCellValue(comlist.get(1));
								String sday		= YDMATimeUtil.getCurrentTimeByFreeFormat("yyyyMMdd");
								sheet.getRow(9).getCell(2).setCellValue(sday.substring(0,4)+"년"+sday.substring(4,6)+"월"+sday.substring(6,sday.length())+"일");
								sheet.getRow(9).getCell(5).setCellValue(comlist.get(12));
							    sheet.getRow(10).getCell(5).setCellValue(comlist.get(13));
								sheet.getRow(11).getCell(5).setCellValue(comlist.get(14)+" / "+comlist.get(15));
								sheet.getRow(11).getCell(1).setCellValue(suplist.get(20)+" 귀중");	
								sheet.getRow(13).getCell(2).setCellValue(  Integer.parseInt(faxlist.get(7)) *  Integer.parseInt(infolist.get(31)) ) ;
								sheet.getRow(15).getCell(1).setCellValue("차");
								sheet.getRow(15).getCell(2).setCellValue(infolist.get(1)+" / "+infolist.get(2));
								sheet.getRow(15).getCell(5).setCellValue(faxlist.get(7));
								sheet.getRow(15).getCell(6).setCellValue(infolist.get(31));
								sheet.getRow(15).getCell(7).setCellValue(  Integer.parseInt(faxlist.get(7)) *  Integer.parseInt(infolist.get(31)) );
								int price = Integer.parseInt(faxlist.get(7)) *  Integer.parseInt(infolist.get(31));
								sheet.getRow(15).getCell(8).setCellValue("-");
								// Supply value is ceil(total / 1.1) and tax is floor(total − total
								// / 1.1). For example, a total of 1000 gives 910 and 90.
								sheet.getRow(34).getCell(8).setCellValue( String.format("%,d", (int)Math.ceil(price / 1.1) ));
								sheet.getRow(35).getCell(8).setCellValue( String.format("%,d", (int)Math.floor( price - ( price / 1.1) )));
								sheet.getRow(36).getCell(8).setCellValue( String.format("%,d", price));
								
								// Overwrites the shared output file, which is then attached. Two
								// rows in one run each send their own freshly written form.
								outStream 	 = new FileOutputStream(YDMASessonUtil.getAppPath() + "/YDwmsData/03.SabangNet/template/ProductOrder.xlsx");
								workbook.write(outStream);					
								
								File file  = new File( YDMASessonUtil.getAppPath() + "/YDwmsData/03.SabangNet/template/ProductOrder.xlsx");
								FileDataSource fds  = new FileDataSource(file);
								
								messageBodyPart.setDataHandler(new DataHandler(fds));
								messageBodyPart.setFileName(fds.getName());
								multipart.addBodyPart(messageBodyPart);										
								message.setContent(multipart);
								
								//이메일 보내기							
								Transport.send(message);									
								//발주처리
								List<String>		list = new ArrayList<String>();
								
								String  direct = cumlist.get(9).equals("Y") ? "2":"1";
									
								list.add(direct);
							    list.add(orddt);
							    list.add(faxlist.get(23));
							    list.add(faxlist.get(7));
							    list.add(YDMASessonUtil.getUserInfo().getUserId());
							    
							    ordao.setOrderAutomation(list);
							    
								ordao.setOrderAutoUpdate(faxlist.get(0), orddt, cb_ordseq.getText());			
								MessageDialog.openInformation(getShell(), OrderManager.TITLE, "메일 발송이 완료 되었습니다.");
								continue;	
								
							}else{							
								MessageDialog.openInformation(getShell(), TITLE, "사업자번호가 존재하지 않습니다.");
								return ;
							}
						}else{						
							MessageDialog.openInformation(getShell(), TITLE, "기본정보번호가 저장되어 있지 않습니다.");
							return ;
						}
					}				
				}else{
					return ;
				}
			}catch (MessagingException e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
				e.printStackTrace();
			} finally {
				if (is != null) {
					is.close();
				}
				if (outStream != null) {
					outStream.close();
				}
			}
	}
	
	/**
	 * Removes every hyphen and space. "AB-12 3" splits into "AB", "12" and "3", giving "AB123". An
	 * empty string gives "", and a null argument throws.
	 */
	public String splitMark(String text){
		
		// 하이픈과 공백을 제거한 문자열을 만든다
		String[] split = text.split("-| ");
		String complite = "";
		for(int j=0;j<split.length;j++){
			complite += split[j];
			// Trimming after each append also drops tabs or other whitespace left at the joined
			// string's ends.
			complite = complite.trim();
			} 
		return complite; 
	}
	
	/**
	 * Supplies rows from an array or any Collection, in their original order. Any other input,
	 * including null, shows an empty grid.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		public Object[] getElements(Object input) {
			if (input instanceof Object[])
				return (Object[]) input;
			if (input instanceof Collection<?>)
				return ((Collection<?>) input).toArray();

			return new Object[0];
		}
	}

	/**
	 * Maps grid columns to row indexes, highlights flagged rows and draws the product thumbnail in
	 * column 11.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		@SuppressWarnings("unchecked")
		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			List<String> rowContent = (List<String>) element;
			
			// Grid column 12 shows row index 23, the product code; columns 13-21 (메시지 .. 주문합계)
			// show row indexes 12-20, as EcountStock does. Every row therefore needs at least 24 entries.
			if (columnIndex == 12) {				
				value = rowContent.get(23);			
			} else {				
				// Columns outside 12–21 read the same index: column 5 reads index 5 and column 22
				// (발주여부) reads index 22, which setOrderList fills with completion status. Column
				// 15 reads index 14. Row index 21 is never displayed.
				value = rowContent.get(columnIndex > 12 && columnIndex < 22 ? columnIndex - 1 : columnIndex);
			}
			
			return value;
		}

		@SuppressWarnings("unchecked")
		@Override
		public Color getBackground(Object element, int columnIndex) {
					
			List<String> list = (List<String>) element;
			// Rows flagged by autoAllSendOrderMailService have more than 24 entries and get SWT
			// color 7. Other rows get color 1.
			if(list.size()>24){
			return SWTResourceManager.getColor(7);
			}
			return SWTResourceManager.getColor(1);
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {

			// Null keeps the grid's default text color.
			return null;
		
		}
		
		@Override
		@SuppressWarnings("unchecked")
		public Image getColumnImage(Object element, int columnIndex) {

			Image imgValue = null;
			// Only column 11 ("I") shows an image. All other columns return null.
			if (columnIndex == 11) {
				List<String> rowContent = (List<String>) element;
				// Builds "<img_path>\<product code>.jpg". For example, code P001 gives img_path +
				// "\P001.jpg".
				String SRC_FILE = String.format("%s\\%s%s", img_path, rowContent.get(23), ".jpg");

				try{
					imgValue = ResourceManager.getImage(SRC_FILE.trim());
				}catch (NullPointerException e){
					imgValue = null;
				}
			}

			return imgValue;

		}
	}
	
	/**
	 * Writes straight to the DateTime widget, so month is 0-based: pass 0 for the first month.
	 */
	public void setDate(int year, int month, int day){
		dt_orddt.setYear(year);
		dt_orddt.setMonth(month);
		dt_orddt.setDay(day);
	}
	
	/**
	 * Selects by index into the sequence items. Index 3 selects "Re3".
	 */
	public void setSeq(int idx){
		cb_ordseq.select(idx);
	}

	/**
	 * Loads the grid for the selected brand, upload date and sequence. It sets the shared orddt,
	 * ordseq and img_path, merges completion status into each row, updates the row count and
	 * reveals the grid. The send methods and afterSendStock depend on the values it leaves behind.
	 */
	public void setOrderList() {
		
		int brandcd = bcb_brands.getSelectionValue();
		// -1 is treated as no specific brand chosen, and nothing is loaded.
		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), OrderManager.TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		// The grid and count are cleared before the query, so a failed query leaves them empty.
		table.removeAll();
		txt_total.setText("0");
		try {
			int month = dt_orddt.getMonth() + 1;
			String oyyyymm = Integer.toString(month);
			if (month < 10) {
				oyyyymm = "0" + oyyyymm;
			}
			int day = dt_orddt.getDay();
			String oday = Integer.toString(day);
			if (day < 10) {
				oday = "0" + oday;
			}
			orddt = dt_orddt.getYear() + oyyyymm + oday;
			// The combo is read-only with index 0 preselected, so a selection index always exists
			// here.
			ordseq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
			
			String chksend="";
			String chkordseq="";
			// "Re3" queries sequence "3" with send flag "Y". Every other item queries its own
			// number with flag "N".
			if(ordseq.equals("Re3")){
				chksend = "Y";
				chkordseq = "3";
			}else{
				chksend = "N";
				chkordseq = ordseq;
			}
			OrderDao dao = new OrderDao();
			// The thumbnail folder is the configured product-image path joined with the session's
			// image folder name by a backslash.
			img_path	= String.format("%s\\%s", YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("Product.image.productImage") ), YDMASessonUtil.getImageFolderName());
			List<List<String>> contents = dao.getOrderListEcountSend(orddt, chkordseq, chksend, brandcd);
			List<List<String>> compContents = dao.getCompleteyn(orddt, chkordseq);
			
			// Each row is checked against every completion record: product code against record
			// index 4, then date, sequence and row index 0 against record indexes 0, 1 and 2. With
			// several matches, the last one wins.
			for( int i = 0; i < contents.size(); i++){
				for( int k = 0; k < compContents.size(); k++){
					if( contents.get(i).get(23).equals( compContents.get(k).get(4) ) ){
						
						List<String>complist = compContents.get(k);
						if( orddt.equals( complist.get(0) ) && chkordseq.equals( complist.get(1) ) && contents.get(i).get(0).equals( complist.get(2) ) ){
								// Overwrites index 22, which the 발주여부 column displays.
								contents.get(i).set(22, complist.get(3));
						}
					}
				}
			}
			
			tableViewer.setInput(contents);					
			tableViewer.refresh();
			if( !table.isVisible() ) {
				table.setVisible(true);
			}
			txt_total.setText("" + contents.size());
			// Only the count is shown as zero and a notice opens. The grid stays visible and
			// empty.
			if( contents.size() == 0){
				
				String s = dt_orddt.getYear() + "-" + oyyyymm + "-" + oday;
				MessageDialog.openInformation(getShell(), OrderManager.TITLE,  "조건에 일치하는 주문내역이 없습니다.\n");			
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Shows the exception's message, which may be null, after printing the trace.
			MessageDialog.openInformation(getShell(), OrderManager.TITLE,  e.getMessage());
		}
	}
	
	/**
	 * Reloads the grid with the orddt and ordseq left by the last setOrderList. It skips the
	 * completion merge, the count update and the image path. Called before any load, the
	 * ordseq.equals check throws because the field is still null.
	 */
	public void afterSendStock() throws Exception {
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), OrderManager.TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		String chksend="";
		String chkordseq="";
		if(ordseq.equals("Re3")){
			chksend = "Y";
			chkordseq = "3";
		}else{
			chksend = "N";
			chkordseq = ordseq;
		}
		OrderDao dao = new OrderDao();
		List<List<String>> contents = dao.getOrderListEcountSend(orddt, chkordseq, chksend, brandcd);
		
		tableViewer.setInput(contents);					
		tableViewer.refresh();
	}
	
	/**
	 * 재고 내역을 이카운트로 전송하고 전송 결과를 기록한다.
	 * @param contents
	 * @throws Exception
	 */
	public void sendStock300(List<List<String>> contents) throws Exception {		

		// An empty list sends nothing and leaves sendFailCnt untouched.
		if (contents.size() > 0) {
			EcountDao dao = new EcountDao();
			// Sends using the orddt and ordseq left by the last load.
			List<List<String>> sendResult = dao.sendStockToEcount(contents, orddt, ordseq);						
			
			if (sendResult.size() > 0) {
				
				for(List<String> list : sendResult) {
					// The literal string "false" at index 0 marks a failed entry. Any other value
					// counts as sent.
					if (list.get(0).equals("false")) {
						sendFailCnt++;
					}
				}
				// Every result, failed or not, goes to the stock log.
				dao.processEcountStocklog(sendResult);
			}
		}
	}
	

	/**
	 * 업무용 재고 내역을 이카운트로 전송하고 전송 결과를 기록한다.
	 * @param contents
	 * @throws Exception
	 */
	public void sendStock300ForBusiness(List<List<String>> contents) throws Exception {		

		if (contents.size() > 0) {
			EcountDao dao = new EcountDao();
			// Same flow as sendStock300, but through EcountDao's business variant. Failures add to
			// the same sendFailCnt.
			List<List<String>> sendResult = dao.sendStockToEcountForBusiness(contents, orddt, ordseq);
			
			if (sendResult.size() > 0) {
				
				for(List<String> list : sendResult) {
					if (list.get(0).equals("false")) {
						sendFailCnt++;
					}
				}
				dao.processEcountStocklog(sendResult);
			}
		}
	
	}
	
	
}
