/*
 * Shows one shipper's orders for a chosen upload date and round in a grid, and turns selected or
 * flagged rows into supplier purchase orders. Each purchase order goes out either as an email with
 * a filled spreadsheet attached or through the messaging path in EcountDao. setOrderList is the
 * entry point: it stores orddt and ordseq in fields, loads the rows and sets them as the viewer
 * input, and the send methods later read that same input list back by position. Each row is a
 * List<String> whose field 0 is the order key, field 7 the quantity and field 23 the product code.
 * After a successful send, each handler records the purchase through OrderDao.setOrderAutomation
 * and marks the order done with setOrderAutoUpdate, and the stock transfer methods and
 * afterSendStock reuse the orddt and ordseq left by the last search.
 */
package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.AlimTalkChargeDao;
import com.qualevex.mlink.Yd.data.dao.BrandsDto;
import com.qualevex.mlink.Yd.data.dao.CompInfoDao;
import com.qualevex.mlink.Yd.data.dao.CustomerDao;
import com.qualevex.mlink.Yd.data.dao.EcountDao;
import com.qualevex.mlink.Yd.data.dao.HousingDao;
import com.qualevex.mlink.Yd.data.dao.OrderDao;
import com.qualevex.mlink.Yd.data.dao.ProductIforDao;
import com.qualevex.mlink.Yd.data.dao.ProductMstDao;
import com.qualevex.mlink.Yd.data.dao.SMSInfoDto;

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
 * SWT composite whose constructor builds a toolbar above a grid; all state lives in instance
 * fields, and the handlers run on the UI thread, blocking on modal dialogs and DAO calls.
 */
public class OrderManager extends Composite {
	

	public static String ID = "com.qualevex.mlink.Yd.command.OrderManager.ID";
	static String host;
	/**
	 * Set by setOrderList and read by getColumnImage to build each row's .jpg path.
	 */
	private String img_path = "";
	/**
	 * Header label and pixel width for each of the 23 grid columns, with the width kept as a
	 * string and parsed in the constructor; the position of each pair is the column index the
	 * label provider receives, which by default reads the row field with the same index.
	 */
	String column_name[][] = {{"No.","50"},{"주문일시","140"},{"수취인명","80"},{"우편번호","80"},{"주소","430"},{"핸드폰","130"},{"일반전화","130"},{"수량","50"},{"배송비","70"},{"신용","50"},{"옵션(수집)","250"},{"I","30"},{"상품코드","130"},{"메시지","250"},{"포장구분","80"},{"배송구분","80"},{"사방넷주문번호","140"},{"쇼핑몰아이디","120"},{"주문자명(예금주)","100"},{"기타메시지","150"},{"자사몰코드","150"},{"주문합계","80"},{"발주여부","100"}};
	/**
	 * Title used on every dialog this class opens.
	 */
	public static String TITLE = "발주관리";
	
	int PACK_SIZE = 300;
	/**
	 * Shared query key: setOrderList sets both, afterSendStock and the two stock methods read
	 * both, and every send path rebuilds orddt from the date widget before using it.
	 */
	String orddt,ordseq;  // 사방넷 주문일과 차수 값
	/**
	 * Holds the grid's selection index, updated on each selection change; getSelectionIndex gives
	 * -1 when nothing is selected.
	 */
	int selectedRowNoMst = -1; // 선택된 행 정보 기본(-1)
	Composite composite_table;  // 테이블 컴포넌트 
	Grid table;  // 테이블 테이블 정보
	GridTableViewer tableViewer;  // 테이블 바인딩 프로바이더
	DateTime dt_orddt;  // 주문일 달력
	Combo cb_ordseq;  // 주문일 차수  정보
	/**
	 * The two 카카오톡 senders reset this to zero at entry, while sendStock300 and
	 * sendStock300ForBusiness only add to it, so their totals build up across calls until the next
	 * reset.
	 */
	int sendFailCnt = 0;  // 전송 실패 갯수
	private Text txt_total;   // 조회된 전체 입력 텍스트
	Combo cb_send;
	Button today;
	Button week1;
	Button month1;
	Button month3;
	private Combo cb_brands;
	/**
	 * Wraps cb_brands; getSelectionValue returns the chosen brand code, and setOrderList and
	 * afterSendStock treat -1 as no brand selected.
	 */
	private BrandCombo bcb_brands;
	SMSInfoDto smsInfoDto; 

	
	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public OrderManager(Composite parent, int style) {
		super(parent, style);
	
		// FillLayout gives the single inner composite the whole area, and the inner GridLayout has
		// zero margins and spacing so the toolbar sits flush on the grid.
		setLayout(new FillLayout(SWT.HORIZONTAL));
		
		Composite composite = new Composite(this, SWT.NONE);
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.horizontalSpacing = 0;
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.verticalSpacing = 0;
		composite.setLayout(gl_composite);
		
		Composite composite_1 = new Composite(composite, SWT.NONE);
		// Seventeen columns: the first row holds the shipper label plus a combo spanning the other
		// 16, and the second row holds exactly 17 widgets, from the 업로드일자 label to the 자동발주
		// button, so all search and send controls share one line.
		composite_1.setLayout(new GridLayout(17, false));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		
		Label lblNewLabel_4 = new Label(composite_1, SWT.NONE);
		lblNewLabel_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_4.setText("화주사(회사)"); 
		
		cb_brands = new Combo(composite_1, SWT.NONE);
		cb_brands.setItems(new String[] {"회사선택"});
		GridData gd_cb_brands = new GridData(SWT.LEFT, SWT.CENTER, false, false, 16, 1);
		gd_cb_brands.widthHint = 88;
		cb_brands.setLayoutData(gd_cb_brands);
		// Index 0 is the placeholder item; setBrandNameCheck later asks BrandCombo for index 1
		// once the brand list is loaded.
		cb_brands.select(0);
		bcb_brands = new BrandCombo(cb_brands);	
				
		Label lblNewLabel_1 = new Label(composite_1, SWT.NONE);
		lblNewLabel_1.setText("업로드일자");
		
		dt_orddt = new DateTime(composite_1, SWT.BORDER);
		
		today = new Button(composite_1, SWT.NONE);
		today.setText("오늘");
		today.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		today.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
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
		
		ComboViewer comboViewer = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_ordseq = comboViewer.getCombo();
		// Re3 is a display value only: setOrderList and afterSendStock turn it into round 3 with
		// the resend flag Y.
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
				setOrderList();
			}
		});
		btn_search.setToolTipText("주문내역관리");
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N검색.png"));
		
		Label lb_space = new Label(composite_1, SWT.NONE);
		lb_space.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb_space.setText("   ");
		
		txt_total = new Text(composite_1, SWT.BORDER | SWT.RIGHT);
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
		// Empty label that grabs the spare width, pushing the send-method combo and the two
		// buttons to the right edge.
		lblNewLabel_3.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		ComboViewer comboViewer_1 = new ComboViewer(composite_1, SWT.NONE);
		// The combo is editable, and the send methods compare its text with exactly "Email" or
		// "카카오톡", so any other typed text makes them send nothing.
		cb_send = comboViewer_1.getCombo();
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
		// Sends only the rows the user has selected in the grid.
		btn_order.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				sendOrderMailService();  // 브랜드 오더 메일
			}
		});
		btn_order.setToolTipText("발주처리");
		btn_order.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N발송.png"));
		
		Button button = new Button(composite_1, SWT.NONE);
		GridData gd_button = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button.heightHint = 25;
		button.setLayoutData(gd_button);
		button.setText("자동발주");
		// Runs the stock check that flags short rows, then sends only the flagged ones after the
		// user confirms.
		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				autoAllSendOrderMailService();  // 자동이메일 발주하기
			}
		});
		button.setToolTipText("전체발주처리하기");
		button.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N보류해제.png"));
		
		// 테이블 생성시작
		composite_table = new Composite(composite, SWT.NONE);
		composite_table.setBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
		GridLayout gl_composite_table = new GridLayout(1, false);
		gl_composite_table.verticalSpacing = 0;
		gl_composite_table.marginWidth = 0;
		gl_composite_table.marginHeight = 0;
		composite_table.setLayout(gl_composite_table);
		composite_table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_table.setBounds(0, 0, 64, 64);
		
		tableViewer = new GridTableViewer(composite_table, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		
		tableViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
			
			}
		});
		
		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				selectedRowNoMst = table.getSelectionIndex();
			}
		});
		
		table = tableViewer.getGrid();
		
		table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table.setLinesVisible(true);
		table.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table.setHeaderVisible(true);
		
		// One header renderer instance is shared by all columns.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(14);
		myHeaderRender.setFGC(1);
		
		for (int i = 0; i < column_name.length; i++) {
			String column[] = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(table, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			
			// Columns 4, 5, 6, 10, 12, 13, 14, 16 and 18 get left-aligned text; columns 0 and 22
			// match neither list and keep the grid's default cell renderer.
			if(i==4||i==5||i==6||i==10||i==12||i==13||i==14||i==16||i==18){
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
			
			// Centered renderer for the remaining short, fixed-format columns.
			if(i==1||i==2||i==3||i==7||i==8||i==9||i==11||i==15||i==17||i==19||i==20||i==21){
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.CENTER);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
				
			}	
	
		}

		// The content provider accepts the List<List<String>> that setOrderList passes, and the
		// label provider maps each inner list onto the columns.
		tableViewer.setContentProvider(new MyContentProvider());		
		tableViewer.setLabelProvider(new MyLableProvider());
		
		// Brands load after the grid is built, and any failure inside is only printed, so the view
		// still opens.
		setBrandNameCheck();
		
		table.setVisible(false);  // 처음에는 테이블을 보이지 않게 한다.
		
	}
	
	/**
	 * 브랜드 명 확인
	 */
	private void setBrandNameCheck() {
		
		// Adds each brand from the session list with its name, code and display order, then
		// selects index 1; an exception from either step is printed and leaves the combo as far as
		// it got.
		try {
			List<BrandsDto> contents;
			contents = YDMASessonUtil.getBrandcodelist();
			for (BrandsDto list : contents) {
				bcb_brands.add(list.getBrandnm(),list.getBrandcd(),list.getDspseq());
			}
			bcb_brands.selectIdex(1);
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 기본적인 날짜에 대한 설정과 처리
	 * @return
	 */
	public String[] setDefaultDate(String data) {

		
		// 날짜 셋팅
		String day[] = YDMATimeUtil.getZMonthDiffDay(-1,"yyyyMMdd");
		// day[1] is read as a yyyyMMdd string from getZMonthDiffDay and its parts are set on the
		// widget before the switch, so the default case and any unknown keyword leave the widget
		// on that date.
		int yearOff = Integer.valueOf(day[1].substring(0,4));
		int monOff = Integer.valueOf(day[1].substring(4,6));
		int dayOff = Integer.valueOf(day[1].substring(6,8));
		dt_orddt.setYear(yearOff);
		dt_orddt.setMonth(monOff);
		dt_orddt.setDay(dayOff);
		
		// The keywords come from the four period buttons; each case formats the target day as
		// yyyyMMdd and cuts it at fixed offsets 0-4, 4-6 and 6-8.
		switch (data) {
		case "오늘":     // 현재날짜로 조회를 한다.
			// 날짜 셋팅
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat ("yyyyMMdd", Locale.KOREA);
			Date currentTime = new Date ();
			String mTime = mSimpleDateFormat.format ( currentTime );
			dt_orddt.setYear(Integer.parseInt(mTime.substring(0,4)));
			// DateTime counts months from 0, so the two-digit month is reduced by one; for example
			// "03" becomes 2.
			dt_orddt.setMonth(Integer.parseInt(mTime.substring(4,6))-1);
			dt_orddt.setDay(Integer.parseInt(mTime.substring(6,8)));
			break;
			
		case "week1":  // 1주일날짜로 조회를 한다.
			Calendar cal = Calendar.getInstance();
	        // Calendar.add rolls across month and year boundaries, so seven days back from the 3rd
	        // lands in the previous month.
	        cal.add(Calendar.DATE, -7);
	        Date dt = cal.getTime();
	        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
	        String aa = sdf.format(dt);
			dt_orddt.setYear(Integer.parseInt(aa.substring(0,4)));
			dt_orddt.setMonth(Integer.parseInt(aa.substring(4,6))-1);
			dt_orddt.setDay(Integer.parseInt(aa.substring(6,8)));
			break;
			
		case "month1":  // 1개월 날짜로 조회를 한다.
	        Calendar cal1 = Calendar.getInstance();
	        // Going back a month keeps the day of month where it exists and otherwise clamps it to
	        // the last valid day, so the 31st of a month that follows a 30-day month becomes the
	        // 30th.
	        cal1.add(Calendar.MONTH, -1);
	        Date dt1 = cal1.getTime();
	        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
	        String aa1 = sdf1.format(dt1);
			dt_orddt.setYear(Integer.parseInt(aa1.substring(0,4)));
			dt_orddt.setMonth(Integer.parseInt(aa1.substring(4,6))-1);
			dt_orddt.setDay(Integer.parseInt(aa1.substring(6,8)));
			break;
		case "month3":  // 3개월 날짜로 조회를 한다.
	        Calendar cal2 = Calendar.getInstance();
	        cal2.add(Calendar.MONTH, -3);
	        Date dt2 = cal2.getTime();
	        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd");
	        String aa2 = sdf2.format(dt2);
			dt_orddt.setYear(Integer.parseInt(aa2.substring(0,4)));
			dt_orddt.setMonth(Integer.parseInt(aa2.substring(4,6))-1);
			dt_orddt.setDay(Integer.parseInt(aa2.substring(6,8)));
			break;
		default:

			break;
		}

		
		// Returns the array from getZMonthDiffDay, not the date the switch chose; the button
		// listeners ignore the return value.
		return day;
	}	
	
	/**
	 * 가용재고가 부족한 주문을 표시하고 확인 후 발주처리한다.
	 */
	@SuppressWarnings("unchecked")
	protected void autoAllSendOrderMailService() {

		try {

			// orddt is built as yyyyMMdd from the widget: the 0-based month gets 1 added, and
			// month and day are left-padded, so month index 2 and day 5 become "03" and "05" after
			// the four-digit year.
			int month = dt_orddt.getMonth()+1;
			String month1 = Integer.toString(month);
			if (month < 10)	month1= "0"+ month1 ;
			int day = dt_orddt.getDay();
			String day1 = Integer.toString(day);
			if (day < 10) day1= "0"+ day1 ;
			orddt = Integer.toString(dt_orddt.getYear()) + month1+ day1 ;
			
			cb_ordseq.getText();
			String send = cb_send.getText(); // 보내는 방식
			
			List<List<String>> contents_target = new ArrayList<List<String>>();
			// Reads back the list set by setOrderList, so these rows are the same objects the grid
			// shows; before any search the input is null, and the size call below throws into the
			// catch.
			List<List<String>> contents  =(List<List<String>>) tableViewer.getInput();
			
			// 창고에 재고 존재여부를 판단한다.
			HousingDao haudao = new HousingDao();
			OrderDao ordao = new OrderDao();
			// The stock list is read once, so every order row below is matched against the same
			// in-memory figures.
			List<List<String>> houContents =  haudao.getWarehouseProductList(0, "");
			
			// For each order row, every stock row whose product code (stock field 1) equals the
			// order's field 23 is tested.
			for(int i=0;i<contents.size();i++) {    // 전체 목록을 돌리면서
				
			
				for(int k=0;k<houContents.size();k++) {
					
					//주문된 상품코드와 재고 상품 코드가 같으면 주문된 안에 있는 갯수가 재고 전체보다 작을경우는 재고를 감소처리하야 한다.
					if(contents.get(i).get(23).equals(houContents.get(k).get(1))) {
						
						// houContents field 1 is the product code, 7 the stock count and 8 the
						// available stock. Field 8 is reduced below, so later order rows for
						// one product are compared with the available figure that remains.
						int invidx = Integer.parseInt(houContents.get(k).get(8));   // 가용재고
						int oid = Integer.parseInt(contents.get(i).get(7));        // 주문 갯수
						// With enough available stock, both stock counts drop by the ordered
						// quantity in this list only, and nothing in this method writes them back.
						// For example, with 5 available, orders of 3 then 4 for one product leave
						// 2 after the first, so the second is flagged.
						if(invidx>=oid) {
							//기존재고갯수의 계산 및 토출
							houContents.get(k).set(7, String.valueOf(Integer.parseInt(houContents.get(k).get(7)) - Integer.parseInt(contents.get(i).get(7))));
							houContents.get(k).set(8, String.valueOf(invidx - oid));
							YDMAStringUtil.Print(houContents.get(k));
						} else {
							
							// 가용제고가 주문갯수보다 작기 때문에 메일을 보내야 하는 항목으로 넣는다.
							//이미 발주처리한 목록은 발주하지 않지 않도록 한다.
							List<String> gubun = ordao.isExistComplate(contents.get(i).get(0),cb_ordseq.getText(), orddt);
							if(!gubun.get(0).equals("Y")) {
								// The extra field is the flag: getBackground paints rows with more
								// than 24 fields yellow, and the confirmation loop below sends
								// only those.
								contents.get(i).add("1");
							}
						}
					}
					
				}
			}
			
			//새롭게 주문 목록이 변경되었다.
			tableViewer.setInput(contents);
			
			// 발주처리시 사용자에게 확인을 받고자 한다.
			if (MessageDialog.openQuestion(getShell(), TITLE,"색상표시되어 상품을 발주처리 하시겠습니까?")) {
				for(List<String> list : contents) {
					if(list.size()>24)   contents_target.add(list); // 주문해야하는 항목만 타켓으로 지정한다.
				}
				
				// 각 발주 개별 처리를 한다.
				// 이메일에 의한 처리
				if(send.equals("Email")) {
					autoSendEmail(contents_target);
				}
				// 카카오 톡으로 처리
				else if(send.equals("카카오톡")) {
					// Flagged rows use the "autoord" template, the same one sendOrderMailService
					// passes for selected rows.
					autoSendKakao("autoord", contents_target);
				}
								
			}			
			
		} catch (Exception e) {
			// Any exception, including a quantity or stock figure that is not a number, is only
			// printed, and rows flagged before it stay flagged.
			e.printStackTrace();
		}
		
	}	
	
	

	/**
	 * 아직 발주처리되지 않은 주문 전체를 자동으로 발주처리한다.
	 * 
	 */
	@SuppressWarnings("unchecked")
	protected void autoSendOrderMailService() {

		 

		try {

			int month = dt_orddt.getMonth()+1;
			String month1 = Integer.toString(month);
			if (month < 10)	month1= "0"+ month1 ;
			int day = dt_orddt.getDay();
			String day1 = Integer.toString(day);
			if (day < 10) day1= "0"+ day1 ;
			orddt = Integer.toString(dt_orddt.getYear()) + month1+ day1 ;
			
			cb_ordseq.getText();
			String send = cb_send.getText(); // 보내는 방식
			
			List<List<String>> contents_target = new ArrayList<List<String>>();
			List<List<String>> contents  =(List<List<String>>) tableViewer.getInput();
			OrderDao ordao = new OrderDao();
			// Every loaded row not yet completed for this order key, round and date becomes a
			// target; completed rows are skipped without a message.
			for(List<String> list : contents) {
				
				//이미 발주처리한 목록은 발주하지 않지 않도록 한다.
				List<String> gubun = ordao.isExistComplate(list.get(0),cb_ordseq.getText(), orddt);
				
				if(gubun.get(0).equals("Y")) {  //발주가 처리된것
					
				} else {  //발주를 미처리된 것만 처리한다.
					contents_target.add(list);;
				}
				
			}
			
			// 각 발주 개별 처리를 한다.
			// 이메일에 의한 처리
			if(send.equals("Email")) {
				autoSendEmail(contents_target);
			}
			// 카카오 톡으로 처리
			else if(send.equals("카카오톡")) {
				// Passes the "ord" template, while the other two entry points pass "autoord".
				autoSendKakao("ord",contents_target);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	/**
	 * 카카오 톡을 메시지 전달함.
	 * @param template
	 * @param contents_target
	 */
	private void autoSendKakao(String template,List<List<String>> contents_target) {
		
		sendFailCnt = 0;   // 카카오 톡 전송 실패 건수
		
		OrderDao ordao = new OrderDao();
		
		// An empty target list ends here with a message, before any balance lookup.
		if (contents_target.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "발주하실 내용이 없습니다.");
			return;
		}

		try {
			
			int month = dt_orddt.getMonth() + 1;
			String month1 = Integer.toString(month);
			if (month < 10)
				month1 = "0" + month1;
			int day = dt_orddt.getDay();
			String day1 = Integer.toString(day);
			if (day < 10)
				day1 = "0" + day1;
			orddt = Integer.toString(dt_orddt.getYear()) + month1 + day1;
			String ordseq = cb_ordseq.getText();
			
			// 체크된 상품에 대한 발주처리
			ProductMstDao proddao = new ProductMstDao();
			ProductIforDao infordao = new ProductIforDao();
			CustomerDao cusdao = new CustomerDao();
			EcountDao dao = new EcountDao();
			
			AlimTalkChargeDao aldao = new AlimTalkChargeDao();
			// allist is the user's charge record: field 4 is read as the balance and field 5 as
			// the cost of one message.
			List<String> allist = aldao.getAlimTalkChargeList(YDMASessonUtil.getUserInfo().getUserId());
			
			// The required amount is rows times unit cost; for 3 rows at 20 each, 60 is needed,
			// and a balance of 50 takes the else branch and sends nothing.
			int idx = contents_target.size()*Integer.parseInt(allist.get(5));
			String price = allist.get(4);   // 사용자의 보유잔액
			
			String msg = "";  // 오류메시지 받기
			
			// The whole batch goes out in one EcountDao.sendKakao call, and result row i is read
			// as the outcome for contents_target row i, so both lists must keep the same order and
			// length.
			if(Integer.parseInt(price)>=idx) {   // 사용자의 보유잔액이 있을경우만 처리한다.
				
				// 카카오 톡을 보낸다.
				List<List<String>> result = dao.sendKakao(getShell(), contents_target, orddt, ordseq,template,false,0,"0201234567");
				
				
				// 사용자 잔액을 확인하기
				List<String> charge = aldao.getAlimTalkChargeList(YDMASessonUtil.getUserInfo().getUserId());
				
				// An empty result means the call returned no outcomes at all, which is reported as
				// one overall failure.
				if (result.size() > 0) {
					YDMAStringUtil.Print(result); //문자성공
					for(int i=0;i<result.size();i++) {
						
						// Field 0 is "N" on failure and field 2 holds the response code; msg keeps
						// only the last failure's text. On success the balance record gets used
						// plus one unit and remaining minus one unit, taken from charge as read
						// after the send.
						if(result.get(i).get(0).equals("N")) {  // 오류가 있다
							msg =  SendKakaoDialog.kakaoResponseCode(result.get(i).get(2));
							sendFailCnt++;
							
						} else {
							
							// 성공을 받았기 때문에 사용자의 금액정보를 업데이트한다.
							aldao.updateMoneyKakaoInfo(YDMASessonUtil.getUserInfo().getUserId(),(Integer.parseInt(charge.get(3))+Integer.parseInt(allist.get(5))),(Integer.parseInt(charge.get(4))-Integer.parseInt(allist.get(5))),result.get(i).get(6),"KAKAO",result.get(i).get(5));
							
							// 카카오 톡을 성공적으로 보낸 사람만 처리한다.
							// 송장을 셋팅한다.
							String sentdate = splitMark(result.get(i).get(7)).substring(0, 8);
							
							// splitMark strips dashes and spaces from result field 7, and the
							// first eight characters become the sent date, so that field needs at
							// least eight characters once stripped; the invoice is keyed by date,
							// round, order key, row field 2 and product code.
							int suss=aldao.setAutoSendInvoice(orddt,ordseq,contents_target.get(i).get(0),contents_target.get(i).get(2),sentdate,contents_target.get(i).get(23));
			    			// A count below 1 throws, and the catch only prints it, so this row's
			    			// purchase record and all later rows are skipped while rows already
			    			// handled stay recorded.
			    			if(suss<1) { //오류
			    				throw new Exception("TRAN_SHOPORDLIST 저장시 오류가 발생하였습니다.");
			    			}
			    			
			    			//발주 데이타를 만든다.
							//상품목록에서 상품의 직발송 유무확인한다.(직발송 1, 창고발송 2)
							List<String> prodmst = proddao.getProductMstList(contents_target.get(i).get(23));
							// Follows the product master's field 24 to the supplier record, then
							// the supplier's field 21 to the customer record, whose field 9
							// decides the direct flag.
							List<String> infor = infordao.getOpen(prodmst.get(24));
							List<String> cust = cusdao.getCustomerInfoByCustno(infor.get(21));
							
							// The purchase record is five values in this order: direct flag,
							// orddt, product code, quantity and user id.
							List<String> list = new ArrayList<String>();
							String direct = cust.get(9).equals("Y") ? "2" : "1";
							list.add(direct);
							list.add(orddt);
							list.add(contents_target.get(i).get(23));
							list.add(contents_target.get(i).get(7));
							list.add(YDMASessonUtil.getUserInfo().getUserId());
							ordao.setOrderAutomation(list);
							
							//주문 정보에 발주여부 업데이트
							ordao.setOrderAutoUpdate(contents_target.get(i).get(0), orddt, cb_ordseq.getText());
							
						}
						
					}
					
					// 실패가 났는지 확인
					if(sendFailCnt>0) {
						// Any failure ends with the failure-count dialog and skips the balance
						// summary, though the successful rows were already recorded.
						MessageDialog.openInformation(getShell(),  TITLE, "카카오톡 발송이 ["+sendFailCnt+"]건 실패하였습니다.\n"+msg);
						return;
					}
					
			    	// The balance is read once more so the dialog shows the figure after all the
			    	// updates.
			    	List<String> detcharge = aldao.getAlimTalkChargeList(YDMASessonUtil.getUserInfo().getUserId());
					String total = String.format("%,d", Integer.parseInt(detcharge.get(4)));
					MessageDialog.openInformation(getShell(),  TITLE, "카카오톡 발송이 완료되었습니다. \n사용 가능한 잔액은 "+total+"원 입니다. ");
				
				} else {  // 카카오톡 발송 오류
					
					MessageDialog.openInformation(getShell(),  TITLE, "카카오톡 발송에 실패하였습니다.");
				}
				
			} else {  // 사용자의 잔액이 부족한 상태이다.
				// The balance is shown with thousands separators, so 12345 appears as 12,345.
				MessageDialog.openInformation(getShell(),  TITLE, "현재 보유중인 신 카카오톡전송 가능한 잔여금액은 "+String.format("%,d", Integer.parseInt(price))+"원 입니다.\n발송 가능한 금액보다 적기 때문에 충천후에 이용하시기 바랍니다.");
			}

		} catch (Exception e1) {
			e1.printStackTrace();
		}

		
	}

	/**
	 * 이메일을 보내는 방식에 대하여 
	 */
	private void autoSendEmail(List<List<String>> contents_target) {
		// Declared outside the try so that finally can close whatever streams they hold when the
		// method ends.
		InputStream is = null;
		FileOutputStream outStream = null;
		OrderDao ordao = new OrderDao();
		
		if (contents_target.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "발주할 내용이 없습니다.");
			return;
		}
		

		try {
			
			int month = dt_orddt.getMonth() + 1;
			String month1 = Integer.toString(month);
			if (month < 10)	month1 = "0" + month1;
			int day1 = dt_orddt.getDay();
			String day = Integer.toString(day1);
			if (day1 < 10) day = "0" + day;
			orddt = Integer.toString(dt_orddt.getYear()) + month1 + day;
			cb_ordseq.getText();

			// One confirmation covers the whole batch, and declining sends nothing.
			if (MessageDialog.openQuestion(getShell(), TITLE, "발주처리시 직송가능여부에 따라 재고입고 처리가 진행이 됩니다.\r\n"+" 그래도 발주처리 하시겠습니까?")) {
				
				// Each target row gets its own DAO objects, company lookup, mail session and
				// message, so rows are mailed one by one with one completion dialog each.
				for (List<String> faxlist : contents_target) { // 전체 상품목록 처리
					
					ProductMstDao dao = new ProductMstDao();
					ProductIforDao infodao = new ProductIforDao();
					CustomerDao ctdao = new CustomerDao();
					CompInfoDao comdao = new CompInfoDao();
					// comlist is the sending company's record: field 1 is the name, and fields 11
					// to 15 are the registration number, contact, phone and two mail fields
					// written into the sheet.
					List<String> comlist = comdao.getCompNoImage();
					List<String> infolist = dao.getProductMstList(faxlist.get(23));  //supcode확인한다.
					List<String> suplist = new ArrayList<String>();
					List<String> cumlist = new ArrayList<String>();
					
					// Authenticated STARTTLS submission to the SMTP host on port 587, with a new
					// Session built for every row.
					Properties props = new Properties();
					props.put("mail.smtp.auth", true);
					props.put("mail.smtp.starttls.enable", true);
					props.put("mail.smtp.host", "smtp.gmail.com");
					props.put("mail.smtp.port", "587");

					Session session = Session.getInstance(props, new javax.mail.Authenticator() {
						protected PasswordAuthentication getPasswordAuthentication() {
							return new PasswordAuthentication("sender@mailer.example", "SMTP_PASSWORD_PLACEHOLDER");
						}
					});
					

					List<String> list = new ArrayList<String>();
					// 공급자코드로 메일주소를 추출한다.
					
					if (!infolist.get(24).equals("")) { // 공급자코드 정보가 비어있을경우는 메일을 보낼수 가 없다.
						suplist = infodao.getOpen(infolist.get(24));
						
						if (!suplist.get(21).equals("")) { // 사업자번호가 비어있을경우는 메일을 보낼수 가 없다.

							// 거래처에 해당하는 사업자 번호 추출
							cumlist = ctdao.getCustomerInfoByCustno(suplist.get(21));

							Message message = new MimeMessage(session);
							message.setFrom(new InternetAddress("sender@mailer.example"));
							
							// Customer field 7 is the recipient; InternetAddress.parse accepts a
							// comma-separated list, so one field can hold several addresses.
							if(!cumlist.get(7).equals("")) {   // 메일주소가 있을경우 메일주소지정하여 메일을 보낸다.
								
								message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(cumlist.get(7)));
								message.setSubject("발주서 요청입니다");
								
							} else {
								MessageDialog.openInformation(getShell(), TITLE, "메일주소가 저장되어있지 않습니다. 확인후 다시 진행하여 주시기 바랍니다.");
								continue;
							}
							
								// Create the message part
								MimeBodyPart messageBodyPart = new MimeBodyPart();
								// Plain-text body built from the company name, the product name
								// from master field 1, the quantity, and the recipient name,
								// postal code, address and mobile number from the order row.
								String body = "금일 3시까지 필히 송장번호 알려주시길 부탁드립니다\r\n\r\n\r\n" + comlist.get(1)+" 이름으로 직발송 부탁합니다.\r\n" + infolist.get(1)+ " "+faxlist.get(7)+"개\r\n"+faxlist.get(2)+"\r\n["+faxlist.get(3)+"] "+ faxlist.get(4) +"\r\n"+faxlist.get(5);
								messageBodyPart.setText(body);


								// Create a multipart message
								Multipart multipart = new MimeMultipart();
								multipart.addBodyPart(messageBodyPart);

								// Part two is attachment
								messageBodyPart = new MimeBodyPart();

								// The sample workbook is read from a fixed folder under the
								// application path using backslash separators; a missing file
								// throws, and the catch shows the message in a dialog.
								InputStream templat =  new FileInputStream(YDMASessonUtil.getAppPath()+ "\\YDwmsData\\03.SabangNet\\template\\(샘플)ProductOrder.xlsx");
								is = templat;
								XSSFWorkbook workbook = new XSSFWorkbook(is);
				       			XSSFSheet sheet = workbook.getSheetAt(0);

								
								
				       			// These fixed row and cell positions on sheet 0 must exist in the
				       			// template, because getRow or getCell returns null for an
				       			// undefined one and the set call then throws.
				       			sheet.getRow(7).getCell(5).setCellValue(comlist.get(11));   //사업자등록번호
				       			sheet.getRow(8).getCell(5).setCellValue(comlist.get(1)); //업체명
				       			
				       			String date =  YDMATimeUtil.getCurrentTimeByFreeFormat("yyyyMMdd");
				       			sheet.getRow(9).getCell(2).setCellValue(date.substring(0, 4)+"년"+date.substring(4, 6)+"월"+date.substring(6,date.length())+"일");  //날짜
				       			sheet.getRow(9).getCell(5).setCellValue(comlist.get(12));   // 담당자
				       			sheet.getRow(10).getCell(5).setCellValue(comlist.get(13)); // 전화번호
								
				       			sheet.getRow(11).getCell(5).setCellValue(comlist.get(14)+" / "+comlist.get(15));   // 이메일
				       			sheet.getRow(11).getCell(1).setCellValue(suplist.get(20)+" 귀중");   // 공급자이름
				       			
				       			// The order total is the quantity times the supplier unit price
				       			// from master field 31, both parsed as int.
				       			sheet.getRow(13).getCell(2).setCellValue(Integer.parseInt(faxlist.get(7))*Integer.parseInt(infolist.get(31)));    // 합계금액
								
				       			sheet.getRow(15).getCell(1).setCellValue("차");    // 차
				       			sheet.getRow(15).getCell(2).setCellValue(infolist.get(1)+" / "+infolist.get(2));    // 상품명
				       			sheet.getRow(15).getCell(5).setCellValue(faxlist.get(7));    // 발주수량
				       			sheet.getRow(15).getCell(6).setCellValue(infolist.get(31));    // 공급자 단가
				       			sheet.getRow(15).getCell(7).setCellValue(Integer.parseInt(faxlist.get(7))*Integer.parseInt(infolist.get(31)));    // 금액
				       				int price = Integer.parseInt(faxlist.get(7))*Integer.parseInt(infolist.get(31));  // 세부금액 계산
				 
				       				
				       			sheet.getRow(15).getCell(8).setCellValue("-");    // 세액
				       			// Splits the tax-inclusive total: supply is total/1.1 rounded up
				       			// and tax is the remainder rounded down. For 1,000 that gives 910
				       			// and 90, and for 15,000 it gives 13,637 and 1,363, each pair
				       			// summing to the total.
				       			sheet.getRow(34).getCell(8).setCellValue(String.format("%,d",(int)Math.ceil(price/1.1)));    // 공급가액
				       			sheet.getRow(35).getCell(8).setCellValue(String.format("%,d",(int)Math.floor( price-(price/1.1))));    // 세액
				       			sheet.getRow(36).getCell(8).setCellValue(String.format("%,d", price));    // 합계금액
				       			
				       			
				       			// The filled copy overwrites ProductOrder.xlsx in the same folder
				       			// on every row, and that file is what gets attached, so each mail
				       			// carries only its own row's sheet.
				       			outStream = new FileOutputStream(YDMASessonUtil.getAppPath()+ "\\YDwmsData\\03.SabangNet\\template\\ProductOrder.xlsx");
				       			workbook.write(outStream); 
				       			
				       			
				       			//1.첨부 파일경로 설정
				       			File file = new File(YDMASessonUtil.getAppPath()+ "\\YDwmsData\\03.SabangNet\\template\\ProductOrder.xlsx");
								FileDataSource fds = new FileDataSource(file);
								
								//1-1.set the handler
								messageBodyPart.setDataHandler(new DataHandler(fds));
								messageBodyPart.setFileName(fds.getName());

								//2.파일 첨부
								multipart.addBodyPart(messageBodyPart);

								//3.메일 생성
								message.setContent(multipart);

								//4.메일보내기
								Transport.send(message);
								
								
								// 발주 데이타를 만든다.
								//상품목록에서 상품의 직발송 유무확인한다.(직발송 1, 창고발송 2)

								list.add(cumlist.get(9).equals("Y") ? "2" : "1");
								// The purchase record is written only after Transport.send
								// returns, with the direct flag from customer field 9 followed by
								// date, product code, quantity and user id.
								list.add(orddt);
								list.add(faxlist.get(23));
								list.add(faxlist.get(7));
								list.add(YDMASessonUtil.getUserInfo().getUserId());
								ordao.setOrderAutomation(list);
								
								//주문 정보에 발주여부 업데이트
								ordao.setOrderAutoUpdate(faxlist.get(0), orddt, cb_ordseq.getText());
								
								MessageDialog.openInformation(getShell(),  TITLE, "메일 발송이 완료 되었습니다.");
								
						} else {
							
							MessageDialog.openInformation(getShell(),  TITLE, "사업자번호가 존재하지 않습니다.");
							return;
						}

					} else {
						MessageDialog.openInformation(getShell(), TITLE, "기본정보번호가 저장되어 있지 않습니다.");
						return;
					}
					

				}

			}

		} catch (Exception e) {

			// Any failure, including a send error, is shown in a dialog and ends the batch, while
			// rows mailed before it keep their records.
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());          
			e.printStackTrace();

		} finally {
			
			try {
				if (is != null) is.close();
				if (outStream != null) outStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 선택된 상품만 발송하도록 처리 
	 * 
	 */
	@SuppressWarnings("unchecked")
	protected void sendOrderMailService() {

		try {
			
			// 테이블에서 하나의 데이타를 선택하고 버튼을 눌렀는지 확인
			// 테이블에서 자료를 한개만 선택을 하였는지 2개 마이 선택을 하였는지 먼저 확인
			int[] selection = table.getSelectionIndices();
			
			// Nothing selected ends here; sendEmail and sendKakao repeat this check against the
			// live selection.
			if (selection.length==0) {
				MessageDialog.openInformation(getShell(),  TITLE, "발주할 상품을 선택하세요.");
				return;
			}
			
			int month = dt_orddt.getMonth()+1;
			String month1 = Integer.toString(month);
			if (month < 10)	month1= "0"+ month1 ;
			int day = dt_orddt.getDay();
			String day1 = Integer.toString(day);
			if (day < 10) day1= "0"+ day1 ;
			orddt = Integer.toString(dt_orddt.getYear()) + month1+ day1 ;
			
			String send = cb_send.getText(); // 보내는 방식
			
			List<List<String>> contents_target = new ArrayList<List<String>>();
			// Selection indices are used directly as positions in the viewer's input list.
			List<List<String>> contents  =(List<List<String>>) tableViewer.getInput();

			OrderDao ordao = new OrderDao();
			
			for(int i=0;i<selection.length;i++) {
				List<String> list = contents.get(selection[i]);
				
				//이미 발주처리한 목록은 발주하지 않지 않도록 한다.
				List<String> gubun = ordao.isExistComplate(list.get(0),cb_ordseq.getText(), orddt);
				
				// A single already-completed row cancels the whole send before anything goes out.
				if(gubun.get(0).equals("Y")) {  //발주가 처리된것
					MessageDialog.openInformation(getShell(),  TITLE, "이미 발주처리한 상품이 있습니다. 확인후에 다시 진행하여 주시기 바랍니다.");
					return;
				} else {  //발주를 미처리된 것만 처리한다.
					contents_target.add(list);;
				}
				
				
			}
			
			if(send.equals("Email")) {
				sendEmail(contents_target);
			} else if(send.equals("카카오톡")) {
				// sendKakao takes the row list first and the template second, the reverse of
				// autoSendKakao.
				sendKakao(contents_target,"autoord");
				
			}

			
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	
	}
	
	/**
	 * 카카오 톡을 메시지 전달함.
	 * @param contents_target
	 * @param template
	 */
	private void sendKakao(List<List<String>> contents_target, String template) {

		 sendFailCnt = 0;   // 카카오 톡 전송 실패 건수
		
		// 테이블에서 하나의 데이타를 선택하고 버튼을 눌렀는지 확인
		// 테이블에서 자료를 한개만 선택을 하였는지 2개 마이 선택을 하였는지 먼저 확인
		int[] selection = table.getSelectionIndices();
		
		if (selection.length==0) {
			MessageDialog.openInformation(getShell(),  TITLE, "발주할 상품을 선택하세요.");
			return;
		}
		
		// Unlike autoSendKakao, the user confirms here before the balance check and the send.
		if (MessageDialog.openQuestion(getShell(), TITLE, "발주처리시 직송가능여부에 따라 재고입고 처리가 진행이 됩니다.\r\n"+" 그래도 발주처리 하시겠습니까?")) {
			
			OrderDao ordao = new OrderDao();
			try {
				
				int month = dt_orddt.getMonth() + 1;
				String month1 = Integer.toString(month);
				if (month < 10)
					month1 = "0" + month1;
				int day = dt_orddt.getDay();
				String day1 = Integer.toString(day);
				if (day < 10)
					day1 = "0" + day1;
				orddt = Integer.toString(dt_orddt.getYear()) + month1 + day1;
				String ordseq = cb_ordseq.getText();
				
				// 체크된 상품에 대한 발주처리
				ProductMstDao proddao = new ProductMstDao();
				ProductIforDao infordao = new ProductIforDao();
				CustomerDao cusdao = new CustomerDao();
				
				EcountDao dao = new EcountDao();
				AlimTalkChargeDao aldao = new AlimTalkChargeDao();
				// Balance and cost are read as in autoSendKakao: field 4 is the balance, field 5
				// the unit cost, and the required amount is rows times cost.
				List<String> allist = aldao.getAlimTalkChargeList(YDMASessonUtil.getUserInfo().getUserId());
				
				String msg = "";   // 결과 메시지 셋팅
				
				int idx = contents_target.size()*Integer.parseInt(allist.get(5));
				String price = allist.get(4);   // 사용자의 보유잔액
				if(Integer.parseInt(price)>=idx) {   // 사용자의 보유잔액이 있을경우만 처리한다.
					
					// 카카오 톡을 보낸다.
					List<List<String>> result = dao.sendKakao(getShell(), contents_target, orddt, ordseq,template,false,0,"0201234567"); 
					
					// 사용자 잔액을 확인하기
					 aldao.getAlimTalkChargeList(YDMASessonUtil.getUserInfo().getUserId());
					
					// Unlike autoSendKakao, successful rows here do not call updateMoneyKakaoInfo;
					// the balance shown at the end comes from a fresh read.
					if (result.size() > 0) {
						YDMAStringUtil.Print(result); //문자성공
						for(int i=0;i<result.size();i++) {
							
							if(result.get(i).get(0).equals("N")) {  // 오류가 있다
								msg =  SendKakaoDialog.kakaoResponseCode(result.get(i).get(2));
								sendFailCnt++;
							} else {
								
								// 송장을 셋팅한다.
								String sentdate = splitMark(result.get(i).get(7)).substring(0, 8);
								// Same invoice, purchase and status steps as autoSendKakao; a
								// return below 1 throws to the catch, which shows the message and
								// skips the remaining rows.
								int suss=aldao.setAutoSendInvoice(orddt,ordseq,contents_target.get(i).get(0),contents_target.get(i).get(2),sentdate,contents_target.get(i).get(23));
				    			if(suss<1) { //오류
				    				throw new Exception("TRAN_SHOPORDLIST 저장시 오류가 발생하였습니다.");
				    			}
				    			
				    			//발주 데이타를 만든다.
								//상품목록에서 상품의 직발송 유무확인한다.(직발송 1, 창고발송 2)
								List<String> prodmst = proddao.getProductMstList(contents_target.get(i).get(23));
								List<String> infor = infordao.getOpen(prodmst.get(24));
								// Here the supplier's field 21 passes through splitMark before the
								// customer lookup, so any dashes and spaces in it are dropped.
								List<String> cust = cusdao.getCustomerInfoByCustno(splitMark(infor.get(21)));
								
								List<String> list = new ArrayList<String>();
								String direct = cust.get(9).equals("Y") ? "2" : "1";
								list.add(direct);
								list.add(orddt);
								list.add(contents_target.get(i).get(23));
								list.add(contents_target.get(i).get(7));
								list.add(YDMASessonUtil.getUserInfo().getUserId());
								ordao.setOrderAutomation(list);
								
								//주문 정보에 발주여부 업데이트
								ordao.setOrderAutoUpdate(contents_target.get(i).get(0), orddt, cb_ordseq.getText());
								
							}
						}
						
						// 실패가 났는지 확인
						if(sendFailCnt>0) {
							MessageDialog.openInformation(getShell(),  TITLE, "카카오톡 발송이 ["+sendFailCnt+"]건 실패하였습니다.\n"+msg);
							return;
						}
						
				    	List<String> detcharge = aldao.getAlimTalkChargeList(YDMASessonUtil.getUserInfo().getUserId());
						String total = String.format("%,d", Integer.parseInt(detcharge.get(4)));
						MessageDialog.openInformation(getShell(),  TITLE, "카카오톡 발송이 완료되었습니다. \n사용 가능한 잔액은 "+total+"원 입니다. ");
					
					} else {  // 카카오톡 발송 오류
						
						MessageDialog.openInformation(getShell(),  TITLE, "카카오톡 발송에 실패하였습니다.");
					}

					
				} else {  // 사용자의 잔액이 부족한 상태이다.
					
					MessageDialog.openInformation(getShell(),  TITLE, "현재 보유중인 신 카카오톡전송 가능한 잔여금액은 "+String.format("%,d", Integer.parseInt(price))+"원 입니다.\n발송 가능한 금액보다 적기 때문에 충천후에 이용하시기 바랍니다.");
				}
				

				
				
			} catch (Exception e) {
				// Errors are shown only as a dialog, and no stack trace is printed.
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());          
				
			}
			
			
		}
		
	}
	
	
	/**
	 *  이메일을 발송하는 모듈
	 * @param contents_target
	 * @throws Exception 
	 */
	private void sendEmail(List<List<String>> contents_target) throws Exception {
		
		InputStream is = null;
		FileOutputStream outStream = null;
		// Reads the live selection again; an empty one returns before any stream is opened.
		int[] selection = table.getSelectionIndices();
		OrderDao ordao = new OrderDao();
		
		if (selection.length==0) {
			MessageDialog.openInformation(getShell(),  TITLE, "발주할 상품을 선택하세요.");
			return;
		}
		
		try {
			
			int month = dt_orddt.getMonth() + 1;
			String month1 = Integer.toString(month);
			if (month < 10)	month1 = "0" + month1;
			int day1 = dt_orddt.getDay();
			String day = Integer.toString(day1);
			if (day1 < 10) day = "0" + day;
			orddt = Integer.toString(dt_orddt.getYear()) + month1 + day;

			
			if (MessageDialog.openQuestion(getShell(), TITLE, "발주처리시 직송가능여부에 따라 재고입고 처리가 진행이 됩니다.\r\n"+" 그래도 발주처리 하시겠습니까?")) {
				
				// The per-row flow matches autoSendEmail: the lookup chain, the template fill, one
				// mail, then the purchase record and the status update.
				for (List<String> faxlist : contents_target) { // 전체 상품목록 처리
					
					ProductMstDao dao = new ProductMstDao();
					ProductIforDao infodao = new ProductIforDao();
					CustomerDao ctdao = new CustomerDao();
					CompInfoDao comdao = new CompInfoDao();
					List<String> comlist = comdao.getCompNoImage();
					List<String> infolist = dao.getProductMstList(faxlist.get(23));  //supcode확인한다.
					List<String> suplist = new ArrayList<String>();
					List<String> cumlist = new ArrayList<String>();
					
					Properties props = new Properties();
					props.put("mail.smtp.auth", true);
					props.put("mail.smtp.starttls.enable", true);
					props.put("mail.smtp.host", "smtp.gmail.com");
					props.put("mail.smtp.port", "587");

					Session session = Session.getInstance(props, new javax.mail.Authenticator() {
						protected PasswordAuthentication getPasswordAuthentication() {
							return new PasswordAuthentication("sender@mailer.example", "SMTP_PASSWORD_PLACEHOLDER");
						}
					});
					

					List<String> list = new ArrayList<String>();
					// 공급자코드로 메일주소를 추출한다.
					
					if (!infolist.get(24).equals("")) { // 공급자코드 정보가 비어있을경우는 메일을 보낼수 가 없다.
						suplist = infodao.getOpen(infolist.get(24));
						
						if (!suplist.get(21).equals("")) { // 사업자번호가 비어있을경우는 메일을 보낼수 가 없다.

							// 거래처에 해당하는 사업자 번호 추출
							cumlist = ctdao.getCustomerInfoByCustno(suplist.get(21));

							Message message = new MimeMessage(session);
							message.setFrom(new InternetAddress("sender@mailer.example"));
							
							if(!cumlist.get(7).equals("")) {   // 메일주소가 있을경우 메일주소지정하여 메일을 보낸다.
								
								message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(cumlist.get(7)));
								message.setSubject("발주서 요청입니다");
								
							} else {
								MessageDialog.openInformation(getShell(), TITLE, "메일주소가 저장되어있지 않습니다. 확인후 다시 진행하여 주시기 바랍니다.");
								continue;
							}
							
								// Create the message part
								MimeBodyPart messageBodyPart = new MimeBodyPart();
								String body = "금일 3시까지 필히 송장번호 알려주시길 부탁드립니다\r\n\r\n\r\n" + comlist.get(1)+" 이름으로 직발송 부탁합니다.\r\n" + infolist.get(1)+ " "+faxlist.get(7)+"개\r\n"+faxlist.get(2)+"\r\n["+faxlist.get(3)+"] "+ faxlist.get(4) +"\r\n"+faxlist.get(5);
								messageBodyPart.setText(body);


								// Create a multipart message
								Multipart multipart = new MimeMultipart();
								multipart.addBodyPart(messageBodyPart);

								// Part two is attachment
								messageBodyPart = new MimeBodyPart();

								InputStream templat =  new FileInputStream(YDMASessonUtil.getAppPath()+ "\\YDwmsData\\03.SabangNet\\template\\(샘플)ProductOrder.xlsx");
								is = templat;
								XSSFWorkbook workbook = new XSSFWorkbook(is);
				       			XSSFSheet sheet = workbook.getSheetAt(0);

								
								
				       			sheet.getRow(7).getCell(5).setCellValue(comlist.get(11));   //사업자등록번호
				       			sheet.getRow(8).getCell(5).setCellValue(comlist.get(1)); //업체명
				       			
				       			String date =  YDMATimeUtil.getCurrentTimeByFreeFormat("yyyyMMdd");
				       			sheet.getRow(9).getCell(2).setCellValue(date.substring(0, 4)+"년"+date.substring(4, 6)+"월"+date.substring(6,date.length())+"일");  //날짜
				       			sheet.getRow(9).getCell(5).setCellValue(comlist.get(12));   // 담당자
				       			sheet.getRow(10).getCell(5).setCellValue(comlist.get(13)); // 전화번호
								
				       			sheet.getRow(11).getCell(5).setCellValue(comlist.get(14)+" / "+comlist.get(15));   // 이메일
				       			sheet.getRow(11).getCell(1).setCellValue(suplist.get(20)+" 귀중");   // 공급자이름
				       			
				       			sheet.getRow(13).getCell(2).setCellValue(Integer.parseInt(faxlist.get(7))*Integer.parseInt(infolist.get(31)));    // 합계금액
								
				       			sheet.getRow(15).getCell(1).setCellValue("차");    // 차
				       			sheet.getRow(15).getCell(2).setCellValue(infolist.get(1)+" / "+infolist.get(2));    // 상품명
				       			sheet.getRow(15).getCell(5).setCellValue(faxlist.get(7));    // 발주수량
				       			sheet.getRow(15).getCell(6).setCellValue(infolist.get(31));    // 공급자 단가
				       			sheet.getRow(15).getCell(7).setCellValue(Integer.parseInt(faxlist.get(7))*Integer.parseInt(infolist.get(31)));    // 금액
				       				int price = Integer.parseInt(faxlist.get(7))*Integer.parseInt(infolist.get(31));  // 세부금액 계산
				 
				       				
				       			sheet.getRow(15).getCell(8).setCellValue("-");    // 세액
				       			sheet.getRow(34).getCell(8).setCellValue(String.format("%,d",(int)Math.ceil(price/1.1)));    // 공급가액
				       			sheet.getRow(35).getCell(8).setCellValue(String.format("%,d",(int)Math.floor( price-(price/1.1))));    // 세액
				       			sheet.getRow(36).getCell(8).setCellValue(String.format("%,d", price));    // 합계금액
				       			
				       			
				       			outStream = new FileOutputStream(YDMASessonUtil.getAppPath()+ "\\YDwmsData\\03.SabangNet\\template\\ProductOrder.xlsx");
				       			workbook.write(outStream); 
				       			
				       			
				       			//1.첨부 파일경로 설정
				       			File file = new File(YDMASessonUtil.getAppPath()+ "\\YDwmsData\\03.SabangNet\\template\\ProductOrder.xlsx");
								FileDataSource fds = new FileDataSource(file);
								
								//1-1.set the handler
								messageBodyPart.setDataHandler(new DataHandler(fds));
								messageBodyPart.setFileName(fds.getName());

								//2.파일 첨부
								multipart.addBodyPart(messageBodyPart);

								//3.메일 생성
								message.setContent(multipart);

								//4.메일보내기
								Transport.send(message);
								
								
								// 발주 데이타를 만든다.
								//상품목록에서 상품의 직발송 유무확인한다.(직발송 1, 창고발송 2)

								list.add(cumlist.get(9).equals("Y") ? "2" : "1");
								list.add(orddt);
								list.add(faxlist.get(23));
								list.add(faxlist.get(7));
								list.add(YDMASessonUtil.getUserInfo().getUserId());
								ordao.setOrderAutomation(list);
								
								//주문 정보에 발주여부 업데이트
								ordao.setOrderAutoUpdate(faxlist.get(0), orddt, cb_ordseq.getText());
								
								MessageDialog.openInformation(getShell(),  TITLE, "메일 발송이 완료 되었습니다.");
								
						} else {
							
							MessageDialog.openInformation(getShell(),  TITLE, "사업자번호가 존재하지 않습니다.");
							return;
						}

					} else {
						MessageDialog.openInformation(getShell(), TITLE, "기본정보번호가 저장되어 있지 않습니다.");
						return;
					}
					

				}

			}

		} catch (MessagingException e) {

			// Only MessagingException is caught here; I/O, parsing and lookup errors leave the
			// method and reach the catch in sendOrderMailService, which prints them without a
			// dialog.
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());          
			e.printStackTrace();

		} finally {
			
			// Closing can throw IOException, which the throws clause passes to the caller.
			if (is != null) is.close();
			if (outStream != null) outStream.close();
		}

		
	}
	
	/**
	 * 받은 문자열에서 '-'와 공백을 제거하여 이어 붙인다.
	 * @param text
	 * @return
	 */
	public String splitMark(String text) {
		// The regex splits on each dash or space, so "12-34 56" yields 12, 34 and 56, which join
		// to "123456"; empty text returns an empty result, and null text throws.
		String[] split = text.split("-| ");
		String complite ="";
		for(int j=0;j<split.length;j++) {
			complite = complite + split[j];
			// Trimming after each join also drops tabs or other whitespace that the split leaves
			// at either end.
			complite = complite.trim();
		}
		return complite;
	}
	
	
	/**
	 * 날짜 테이블에 날짜를 셋팅
	 * @param year
	 * @param month
	 * @param day
	 */
	public void setDate(int year, int month, int day) {
		// The month goes straight to DateTime, which counts months from 0, so callers must pass
		// the calendar month minus one.
		dt_orddt.setYear(year);
		dt_orddt.setMonth(month);
		dt_orddt.setDay(day);
		
	}
	
	/**
	 * 차수를 선택할 수 있도록 처리
	 * @param idx
	 */
	public void setSeq(int idx) {
		// idx indexes the items 1, 2, 3, Re3, 4 and 5, so 3 selects Re3.
		cb_ordseq.select(idx);
	}
	
	/**
	 * 선택된 화주사, 주문일, 차수로 주문 목록을 조회한다.
	 */
	public void setOrderList() {
		
		// A brand code of -1 stops the search before the grid is cleared.
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		
		// Clearing the grid and the count first means a failed query leaves an empty grid rather
		// than stale rows.
		table.removeAll();
		txt_total.setText("0");
		
		try {
			
			int month = dt_orddt.getMonth()+1;
			String month1 = Integer.toString(month);
			if (month < 10)	month1= "0"+ month1 ;
			int day = dt_orddt.getDay();
			String day1 = Integer.toString(day);
			if (day < 10) day1= "0"+ day1 ;
			orddt = Integer.toString(dt_orddt.getYear()) + month1+ day1 ;
			// The read-only combo starts at index 0 and the user cannot clear its selection, so
			// getItem always gets a valid index from the UI.
			ordseq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
			
			String chksend = "";
			String chkordseq = "";
			
			if (ordseq.equals("Re3"))  {
				chksend = "Y";
				chkordseq = "3";   // 3차 재발송(Re3)은 3차로 조회한다.
			} else {
				chksend = "N";
				chkordseq = ordseq;
			}
			
			OrderDao dao = new OrderDao();
			// The image folder is the configured Product.image.productImage path under the
			// application path plus the session's image folder name, joined with a backslash.
			img_path = String.format("%s\\%s", YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("Product.image.productImage")), YDMASessonUtil.getImageFolderName());
			List<List<String>> contents = dao.getOrderListEcountSend(orddt, chkordseq, chksend, brandcd);
			// compContents holds completion rows for the same date and round: field 0 is the date,
			// 1 the round, 2 the order key, 3 the status and 4 the product code.
			List<List<String>> compContents = dao.getCompleteyn(orddt, chkordseq);
			
			// 발주완료 정보를 주문 목록의 발주여부 컬럼에 반영한다.
			for(int i=0;i<contents.size();i++) {
				for(int k=0;k<compContents.size();k++) {
					if(contents.get(i).get(23).equals(compContents.get(k).get(4))) {
						List<String> complist = compContents.get(k);
						// All four keys must match before field 3 is copied into row field 22, the
						// 발주여부 column; every order row is compared with every completion row, so
						// the cost grows with the product of both counts.
						if(orddt.equals(complist.get(0)) && chkordseq.equals(complist.get(1)) && contents.get(i).get(0).equals(complist.get(2))) {
							contents.get(i).set(22, complist.get(3));
						}
					}
				}
			}
			
			// The viewer keeps this list as its input, and the send methods read the same list
			// back through getInput.
			tableViewer.setInput(contents);
			tableViewer.refresh();
			
			// The grid starts hidden and becomes visible on the first search, even when that
			// search returns no rows.
			if (!table.isVisible()) {
				table.setVisible(true);
			}
			
			txt_total.setText("" + contents.size());
			
			if (contents.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "조건에 일치하는 주문내역이 없습니다.\n");
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
		
	}
	
	
		 

	
	/**
	 * Turns the viewer input into row elements: arrays pass through as they are, collections go
	 * through toArray, and anything else, including null, gives no rows.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[])
				return (Object[]) inputElement;
			else if (inputElement instanceof Collection<?>)
				return ((Collection<?>) inputElement).toArray();
			else
				return new Object[0];
		}
	}

	/**
	 * Maps a row list onto grid cells, supplying the text, a yellow background for flagged rows
	 * and a product image in column 11.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		@SuppressWarnings("unchecked")
		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			List<String> rowContent = (List<String>) element;
			// Column 12 shows field 23, the product code, instead of field 12, and every other
			// column shows the field with its own index, so each row needs at least 24 fields.
			if(columnIndex==12) {
				value = rowContent.get(23);
			} else {
				 value = rowContent.get(columnIndex);
			}
			  
			return value;
		}

		@SuppressWarnings("unchecked")
		@Override
		public Color getBackground(Object element, int columnIndex) {
			List<String> list = (List<String>) element;
			// A row longer than 24 fields is one that autoAllSendOrderMailService flagged, and the
			// whole row turns yellow.
			if(list.size()>24)
				return SWTResourceManager.getColor(SWT.COLOR_YELLOW);
			else
				return SWTResourceManager.getColor(SWT.COLOR_WHITE);
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			// Null keeps the grid's default text color.
			return null;
		}

		@SuppressWarnings("unchecked")
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			Image imgValue = null;
			if(columnIndex == 11) { // 상품 이미지 컬럼
				List<String> rowContent = (List<String>) element;
				// The path is img_path, a backslash, then the product code plus .jpg; a
				// NullPointerException during the load is caught and leaves the cell without an
				// image.
				String SRC_FILE = String.format("%s\\%s%s", img_path,rowContent.get(23),".jpg");
				try {
					imgValue = ResourceManager.getImage(SRC_FILE.trim());
				} catch (NullPointerException e) {
					imgValue = null;
				}
				
			}
			return imgValue;
		}
		
	}
	
	/**
	 * 주문 목록을 다시 조회하여 테이블에 반영한다.
	 * 
	 * @throws Exception 
	 */
	public void afterSendStock() throws Exception {
		
		// Reloads with the orddt and ordseq fields left by earlier calls, not the current widgets;
		// if no search has run, ordseq is null and the equals call below throws to the caller.
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			  MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
		      return;
		}
		
		String chksend = "";
		String chkordseq = "";
			
		if (ordseq.equals("Re3"))  {
			chksend = "Y";
			chkordseq = "3";   // 3차 재발송(Re3)은 3차로 조회한다.
		} else {
			chksend = "N";
			chkordseq = ordseq;
		}
		
		OrderDao dao = new OrderDao();
		// Unlike setOrderList, no completion status is merged in and the count box is not updated.
		List<List<String>> contents = dao.getOrderListEcountSend(orddt, chkordseq,chksend,brandcd);
		
		tableViewer.setInput(contents);	
		tableViewer.refresh();
	
		
	}	
	
	/**
	 * 이카운트에 재고입고 정보를 전송한다.
	 * 
	 * @param contents
	 * @throws Exception
	 */
	public void sendStock300(List<List<String>> contents) throws Exception {
	
		// An empty list makes no call at all.
		if(contents.size()>0) {
			
			EcountDao dao = new EcountDao();
			// Sends the rows keyed by the orddt and ordseq fields from the last search.
			List<List<String>> sendResult = dao.sendStockToEcount(contents, orddt, ordseq);  // 이카운트에 전송하기
			
			// Each result row whose field 0 is the text "false" adds one to sendFailCnt, which is
			// not reset here, and every result row, failed or not, is then passed to
			// processEcountStocklog.
			if(sendResult.size()>0) {

				// 재고입고 전송처리 -- 실패한 경우만 처리한다
				for (List<String> list : sendResult) {
					
					// 실패한경우에만 카운트를 셋팅한다.
					if(list.get(0).equals("false")) {
						sendFailCnt++;
					} 
		
				}				
				
				// 전송 결과를 로그로 처리한다.
				dao.processEcountStocklog(sendResult);	
					
			}
			
		}
		
		
	}

	/**
	 * 이카운트에 업무용 재고입고 정보를 전송한다.
	 * @param contents
	 * @throws Exception
	 */
	public void sendStock300ForBusiness(List<List<String>> contents) throws Exception {
	
		// Same flow as sendStock300 but through sendStockToEcountForBusiness, and its failures add
		// to the same sendFailCnt counter.
		if(contents.size()>0) {
			
			EcountDao dao = new EcountDao();
			List<List<String>> sendResult = dao.sendStockToEcountForBusiness(contents, orddt, ordseq);  // 이카운트에 전송하기
			
			if(sendResult.size()>0) {

				// 재고입고 전송처리 -- 실패한 경우만 처리한다
				for (List<String> list : sendResult) {
					
					// 실패한경우에만 카운트를 셋팅한다.
					if(list.get(0).equals("false")) {
						sendFailCnt++;
					} 
		
				}				
				
				// 전송 결과를 로그로 처리한다.
				dao.processEcountStocklog(sendResult);	
					
			}
			
		}
		
		
	}
	

	
	
}
