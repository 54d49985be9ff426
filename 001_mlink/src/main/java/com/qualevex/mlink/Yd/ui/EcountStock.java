/*
 * Shows order rows for a chosen brand, upload date and sequence in a grid, and sends selected rows
 * for stock deduction through EcountDao. The constructor builds a toolbar and a grid whose columns
 * come from column_name. setOrderList queries OrderDao and stores the date and sequence it used in
 * orddt and ordseq. Both send paths reuse those stored values, so a search must run before a send.
 * They split the selection into batches sized by cb_packet, add failures to the shared
 * sendFailCnt, then call afterSendStock to re-query the grid; showSendFailStock opens or reuses a
 * tab for failed sends.
 */
package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.common.YDMAPluginUtils;
import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.AutomationDao;
import com.qualevex.mlink.Yd.data.dao.BrandsDto;
import com.qualevex.mlink.Yd.data.dao.EcountDao;
import com.qualevex.mlink.Yd.data.dao.OrderDao;
import com.qualevex.mlink.Yd.data.dao.SMSInfoDto;
import com.qualevex.mlink.Yd.data.dao.SendMsgDao;
import com.qualevex.mlink.Yd.data.dao.SendMsgDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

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
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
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

public class EcountStock extends Composite {
	public static String ID = "com.qualevex.mlink.Yd.command.EcountStock.ID";
	/**
	 * Static, so every instance shares the ftp.host value read by whichever send ran most
	 * recently.
	 */
	static String host;
	/**
	 * Each entry is {header text, width in pixels}, and the constructor parses the width with
	 * Integer.parseInt, so it must stay numeric. The label provider shows a row's values by
	 * position, so this order must match the order of strings in each row from OrderDao. The
	 * trailing markers count from 1, while code indexes from 0: the business send reads element
	 * 18, the column marked 19.
	 */
	String[][] column_name = { 
			{ "No.", "50" }, //1
			{ "주문일시", "140" }, //2
			{ "수취인명", "80" }, //3
			{ "우편번호", "80" }, //4
			{ "주소", "430" },  //5
			{ "핸드폰", "130" }, //6
			{ "일반전화", "130" }, //7
			{ "수량", "50" },  //8
			{ "배송비", "70" }, //9			
			{ "신용", "50" },  //10
			{ "옵션(수집)", "250" },  //11			
			{ "상품코드", "130" }, //12
			{ "메시지", "250" }, //13
			{ "포장구분", "80" }, //14
			{ "배송구분", "80" }, //15
			{ "사방넷주문번호", "140" }, //16
			{ "쇼핑몰아이디", "120" }, //17
			{ "주문자명(예금주)", "100" }, //18
			{ "기타메시지", "150" }, //19
			{ "자사몰코드", "150" }, //20
			{ "주문합계", "80" }, //21
			{ "이카운트전송", "120" } //22
	};
	/**
	 * Title of every dialog this panel opens.
	 */
	public static String TITLE = "이카운트재고차감";

	/**
	 * Batch size for one send call. Each send overwrites it from cb_packet before use, so 300 only
	 * holds until the first send. It divides the selected row count, so it must be positive.
	 */
	int PACK_SIZE = 300;
	/**
	 * Written only by setOrderList: orddt as yyyyMMdd text and ordseq as the chosen sequence item
	 * text. The sends and afterSendStock read them, so they stay null until a search runs.
	 */
	String orddt, ordseq;
	/**
	 * Updated with the grid's selection index on each selection change. The send methods declare a
	 * local array of the same name and read that instead.
	 */
	int selectedRowNoMst = -1;
	Composite composite_table;
	Grid table;
	GridTableViewer tableViewer;
	DateTime dt_orddt;
	Combo cb_ordseq;
	/**
	 * Reset to 0 when a send starts and raised by the batch methods for each result row marked
	 * "false"; it is read once, after all batches.
	 */
	int sendFailCnt=0;
	private Text txt_total;
	Combo cb_packet;
	
	Button today, week1, month1, month3; 
	/**
	 * Wraps cb_brands. Items are added with a name, code and display order, and every action reads
	 * the brand code back with getSelectionValue, treating -1 as no brand chosen.
	 */
	private BrandCombo bcb_brands;
	private Combo cb_brands;
	SMSInfoDto smsInfoDto;

	/**
	 * Builds the toolbar and grid and loads the brands, then hides the grid until the first search
	 * makes it visible.
	 */
	public EcountStock(Composite parent, int style) {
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
		// The brand combo spans 18 columns, so the label and combo fill the first row. The 19
		// controls that follow fill the second row exactly, from the upload-date label through the
		// business send button.
		composite_1.setLayout(new GridLayout(19, false));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));		

		Label lblNewLabel_5 = new Label(composite_1, SWT.NONE);
		lblNewLabel_5.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_5.setText("화주사(회사)");
		
		//===================================================
		// Combo 생성 및 설정
		//===================================================
		cb_brands = new Combo(composite_1, SWT.NONE);
		// Placeholder item shown before setBrandNameCheck adds the brands.
		String[] keyvalSrc = {"회사선택"};
		cb_brands.setItems(keyvalSrc);
		GridData gd_cb_brands = new GridData(SWT.LEFT, SWT.CENTER, false, false, 18, 1);
		gd_cb_brands.widthHint = 100;
		cb_brands.setLayoutData(gd_cb_brands);
		cb_brands.select(0);				
		
		bcb_brands = new BrandCombo(cb_brands);		
			
		Label lblNewLabel_1 = new Label(composite_1, SWT.NONE);
		lblNewLabel_1.setText("업로드일자");
		
				dt_orddt = new DateTime(composite_1, SWT.BORDER);
				
				// Each preset button passes a key to setDefaultDate. The key must match a case
				// label there exactly, or only the base date is applied.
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
		
		// Item order matters: setSeq selects by index, and showSendFailStock copies this combo's
		// selection index to another panel.
		String keyval[] = { "1", "2", "3","Re3","4","5" };
		cb_ordseq.setItems(keyval);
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
		
		Button btn_send = new Button(composite_1, SWT.NONE);
		GridData gd_btn_send = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_send.heightHint = 25;
		gd_btn_send.widthHint = 120;
		btn_send.setLayoutData(gd_btn_send);
		btn_send.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				sendToEcount();
			}
		});
		
		btn_send.setBounds(0, 0, 93, 30);
		btn_send.setText("이카운트전송");
		btn_send.setToolTipText("이카운트전송하기");
		btn_send.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N내보내기.png"));		

		Button btn_showSendFailStock = new Button(composite_1, SWT.NONE);
		GridData gd_btn_showSendFailStock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_showSendFailStock.heightHint = 25;
		gd_btn_showSendFailStock.widthHint = 120;
		btn_showSendFailStock.setLayoutData(gd_btn_showSendFailStock);
		btn_showSendFailStock.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				showSendFailStock();
			}
		});
		
		btn_showSendFailStock.setText("전송실패내역");
		btn_showSendFailStock.setToolTipText("전송실패내역보기");
		btn_showSendFailStock.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N문서.png"));	
		

		// Empty filler label that takes up one grid cell so the controls after it keep their
		// places.
		new Label(composite_1, SWT.NONE);

		Label lblNewLabel_3 = new Label(composite_1, SWT.NONE);
		lblNewLabel_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_3.setText("*전송단위");
		
		ComboViewer comboViewer_packet = new ComboViewer(composite_1, SWT.READ_ONLY);
		comboViewer_packet.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
			}
		});		
		cb_packet = comboViewer_packet.getCombo();		
		// Batch sizes offered per send call. The combo is read-only, so the text parsed into
		// PACK_SIZE is always one of these numbers.
		String keyval_packet[] = { "300", "100", "50", "10", "1" };
		cb_packet.setItems(keyval_packet);
		GridData gd_cb_packet = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_packet.widthHint = 30;
		cb_packet.setLayoutData(gd_cb_packet);

		cb_packet.select(0);		
		
		Label lblNewLabel_4 = new Label(composite_1, SWT.NONE);
		lblNewLabel_4.setText("건/1회");	
		
		Button btn_bussend = new Button(composite_1, SWT.NONE);
		GridData gd_btn_bussend = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_bussend.heightHint = 25;
		gd_btn_bussend.widthHint = 120;
		btn_bussend.setLayoutData(gd_btn_bussend);
		btn_bussend.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				sendToEcountForBusiness();
			}
		});
		
		btn_bussend.setText("사업자용전송");
		btn_bussend.setToolTipText("사업자용 이카운트전송하기");
		btn_bussend.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N내보내기.png"));			
		

		composite_table = new Composite(composite, SWT.NONE);
		composite_table.setBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
		GridLayout gl_composite_table = new GridLayout(1, false);
		gl_composite_table.verticalSpacing = 0;
		gl_composite_table.marginWidth = 0;
		gl_composite_table.marginHeight = 0;
		composite_table.setLayout(gl_composite_table);
		composite_table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_table.setBounds(0, 0, 64, 64);

		// SWT.MULTI allows a multi-row selection, which the send methods read with
		// getSelectionIndices.
		tableViewer = new GridTableViewer(composite_table, SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		tableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
			}
		});
		
		// The table field is assigned only after this listener is added. The listener runs only
		// when the user changes the selection, and by then the field is set.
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
		
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);

		for (int i=0; i<column_name.length; i++) {
			final String[] column = column_name[i];
			final GridColumn tableViewerColumn_x = new GridColumn(table, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			// Columns get a renderer by index: long-text columns such as the address and options
			// align left, short values align centre. Index 0 (the running number) is in neither
			// list and keeps the grid's default renderer.
			if (i==4 || i==5 ||  i==6 || i==10 || i==12 || i==13 || i==14 || i==16 || i==18) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
			if (i==1 || i==2 || i==3 || i==7 || i==8 ||i==9 || i==11 || i==15 || i==17 || i==19 || i==20 || i==21) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.CENTER);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}			
		} // for
		
		// The input is a List<List<String>>. The content provider turns it into rows, and the
		// label provider shows element columnIndex of each row.
		tableViewer.setContentProvider(new MyContentProvider());
		tableViewer.setLabelProvider(new MyLableProvider());
		
		setBrandNameCheck();
		table.setVisible(false);
	}
	
	// 콤보박스 데이터 가져오기
	private void setBrandNameCheck() {
		// Adds every brand from the session list to the combo, then selects through selectIdex(1).
		// Any exception is printed, and the combo keeps whatever items were added before the
		// failure.
		try {
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			for (BrandsDto list : contents) {
				bcb_brands.add(list.getBrandnm(), list.getBrandcd(), list.getDspseq());
			}
			bcb_brands.selectIdex(1);
		} catch (Exception e) {		
			e.printStackTrace();
		} 
	}
	
	/**
	 * First sets dt_orddt from the second string returned by YDMATimeUtil.getZMonthDiffDay(-1,
	 * "yyyyMMdd"). A recognised key then overwrites it with today, 7 days back, 1 month back or 3
	 * months back. Whatever the key, it returns the array from getZMonthDiffDay.
	 */
	public String[] setDefaultDate( String data) {
		// 기본 날짜 설정
		String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		// days[1] is read as yyyyMMdd: characters 0-3 are the year, 4-5 the month and 6-7 the day.
		int yearOff = Integer.valueOf(days[1].substring(0, 4));
		int monOff = Integer.valueOf(days[1].substring(4, 6));
		int dayOff = Integer.valueOf(days[1].substring(6, 8));	
		
		dt_orddt.setYear(yearOff);
        dt_orddt.setMonth(monOff);
        dt_orddt.setDay(dayOff);
		
        switch (data) {
		case "오늘":  // 오늘
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
	        Date currentTime = new Date();
	        String mTime = mSimpleDateFormat.format(currentTime);
	        dt_orddt.setYear(Integer.parseInt(mTime.substring(0, 4)));
	        // SWT DateTime counts months from 0, so the two-digit month is reduced by one; "03"
	        // becomes setMonth(2).
	        dt_orddt.setMonth(Integer.parseInt(mTime.substring(4, 6)) - 1);
	        dt_orddt.setDay(Integer.parseInt(mTime.substring(6, 8)));			
			break;
		case "week1" :
			Calendar calendar = Calendar.getInstance();
			// Calendar.add carries across month and year boundaries, so seven days before the 3rd
			// of a month lands in the previous month.
			calendar.add(Calendar.DAY_OF_MONTH, -7);
			Date date = calendar.getTime();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			String aa = sdf.format(date);  
			dt_orddt.setYear(Integer.parseInt(aa.substring(0, 4)));
	        dt_orddt.setMonth(Integer.parseInt(aa.substring(4, 6))-1 );
	        dt_orddt.setDay(Integer.parseInt(aa.substring(6, 8)));						
			break;
		case "month1" :
			// 현재 날짜에서 한 달 전 날짜
			calendar = Calendar.getInstance();
			// Going back a month clamps the day to the target month's length; the 31st moved into
			// a 30-day month becomes the 30th.
			calendar.add(Calendar.MONTH, -1);
			date = calendar.getTime();
			sdf = new SimpleDateFormat("yyyyMMdd");
			aa = sdf.format(date);  
			dt_orddt.setYear(Integer.parseInt(aa.substring(0, 4)));
	        dt_orddt.setMonth(Integer.parseInt(aa.substring(4, 6))-1 );
	        dt_orddt.setDay(Integer.parseInt(aa.substring(6, 8)));			
			break;
		case "month3" :
			// 현재 날짜에서 3달 전 날짜
			calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, -3);
			date = calendar.getTime();
			sdf = new SimpleDateFormat("yyyyMMdd");
			aa = sdf.format(date);  			
			dt_orddt.setYear(Integer.parseInt(aa.substring(0, 4)));
	        dt_orddt.setMonth(Integer.parseInt(aa.substring(4, 6))-1 );
	        dt_orddt.setDay(Integer.parseInt(aa.substring(6, 8)));
			break;			
       }    	

       return days;
	}
	
	private void sendFax() {
		MessageDialog.openInformation(getShell(), TITLE, "준비중입니다.");
		return;		
	}	
	
	/**
	 * Any exception from sendFax is printed and reported with the same failure dialog as a false
	 * return.
	 */
	private void SendMessage(List<SendMsgDto> msgDtoList) {
		boolean isSend = false;
		SendMsgDao msgDao = new SendMsgDao();
		try {
						
			if (msgDao.sendFax(msgDtoList))
				isSend = true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (isSend) {
			MessageDialog.openInformation(getShell(), TITLE, "성공적으로 보냈습니다.");
		} else {
			MessageDialog.openInformation(getShell(), TITLE, "보내기 실패하였습니다.");
		}
	}
	
	/**
	 * Splits on each hyphen or single space and joins the pieces, trimming as it goes, so "12-34
	 * 56" becomes "123456" and empty text gives "".
	 */
	public String splitMark(String text) {
		// 하이픈과 공백을 제거하기
		String[] split = text.split("-| ");
		String complite = "";
		for (int j = 0; j < split.length; j++) {
			complite += split[j];
			complite = complite.trim();
		}
		return complite;
	}

	public void setBrand(int brandcd) {
		bcb_brands.selectIdex(brandcd);
	}

	/**
	 * The month is passed through unchanged, so callers must supply SWT's 0-based month.
	 */
	public void setDate(int year, int month, int day) {
		dt_orddt.setYear(year);
        dt_orddt.setMonth(month);
        dt_orddt.setDay(day);
	}

	/**
	 * idx follows the keyval order, so 3 selects "Re3".
	 */
	public void setSeq(int idx) {
		cb_ordseq.select(idx);
	}
	
	public void setOrderList() {
		// A value of -1 means no brand is chosen. The search stops here, before the grid and total
		// are cleared.
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}		
		
		table.removeAll();
		txt_total.setText("0");
		try {
		
		// Builds orddt as yyyyMMdd. The month is 0-based in DateTime, hence +1, and a month or day
		// below 10 gets a leading zero; month index 2 with day 5 gives "0305" after the year.
		int month = dt_orddt.getMonth()+1;
		String monthStr = Integer.toString(month);
		if (month < 10) monthStr = "0"+monthStr;
		int day = dt_orddt.getDay();
		String dayStr = Integer.toString(day); 
		if (day < 10) dayStr = "0"+dayStr;
		orddt = dt_orddt.getYear()+monthStr+dayStr;
		// Stores the item text, not its index, so "Re3" reaches the branch below as a string.
		ordseq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());

		String chksend="";
		String chkordseq="";
		// "Re3" queries sequence 3 with flag "Y"; every other item is passed as is with flag "N".
		// afterSendStock repeats this mapping.
		if (ordseq.equals("Re3")) {
			chksend = "Y";
			chkordseq = "3";
		} else {
			chksend = "N";
			chkordseq = ordseq;
		}
		// 상세정보 가져오기
		OrderDao dao = new OrderDao(); 
		// Each inner list is one row of strings in column_name order.
		final List<List<String>> contents = dao.getOrderListEcountSend(orddt, chkordseq, chksend, brandcd);  //  특정 날짜의 회사명의 주문정보 가져오기
		tableViewer.setInput(contents);
		tableViewer.refresh();
		// Only the setVisible call depends on this if. The total and the empty-result notice run
		// after every successful query.
		if (!table.isVisible())
			table.setVisible(true);		
			txt_total.setText(""+contents.size());
			if (contents.size() == 0) {
				String work_date = dt_orddt.getYear()+"-"+monthStr+"-"+dayStr;  
				MessageDialog.openInformation(getShell(), TITLE, "조건에 일치하는 주문내역이 없습니다.\n");
			}
		} catch (Exception e) {
		// Any failure, including a DAO error, is printed and its message shown, and the grid stays
		// cleared.
		e.printStackTrace();	
		MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}							
	}
	
	/**
	 * Sends the selected rows in batches after a series of guards: a brand is chosen, the
	 * environment check passes, automatic sending is off, rows are selected, the user confirms,
	 * automatic sending is still off, and the brand has no unregistered products. A failed guard
	 * shows a dialog and returns without sending anything.
	 */
	void sendToEcount() {
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		
		// 테스트 환경인경우 전송금지
		// ftp 아이피로 체크
		try {
		// A jdbc.url that does not contain the ftp.host value is treated as a test setup, and the
		// user is asked before going on. Any exception in this block is printed and the send
		// continues.
		host = YDMAProperties.getInstance().getAppProperty("ftp.host");
		String jdbcurl = YDMAProperties.getInstance().getAppProperty("jdbc.url");
		if (!jdbcurl.contains(host)) {
			boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "테스트환경에서는 이카운트 전송을 금지합니다.\n전송하시겠습니까?");
			if (!flag)
				return;
			
		}
		} catch (Exception e) {
			e.printStackTrace();;
		}
		// 이카운트 연동이 자동화 활성화 되어 있는지 체크
		try {
			AutomationDao dao = new AutomationDao();
			List<String> apiInfo = dao.checkEcountStockApi("YDWMEcountStockApi");
			// A first element of "1" means automatic sending is on, and the manual send stops.
			// Exceptions here, including an empty list, are only printed, so the send goes on.
			if (apiInfo.get(0).equals("1")) {
				MessageDialog.openInformation(getShell(), TITLE, "이카운트 전송기능이 자동으로 설정되어 있습니다.\n자동화설정에서 수동으로 변경후 실행해주세요.");
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
		
		// 전송 주문 확인
		int[] selectedRowNoMst = table.getSelectionIndices();
		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "이카운트에 재고차감(매출처리)할 주문을 선택하세요.");
			return;
		}
		
		List<List<String>> contents_target = new ArrayList<>();
		List<List<String>> contents = (List<List<String>>)tableViewer.getInput();  
		for (int i=0; i<selectedRowNoMst.length; i++) {							
			List<String> list = contents.get(selectedRowNoMst[i]);
			contents_target.add(list);
		}				
		
		if (contents_target == null || contents_target.size()==0) {
			MessageDialog.openInformation(getShell(), TITLE, "전송할 주문이 없습니다.");
			return;
		}
		
		// 전송단위 체크
		String packetStr = cb_packet.getText();
		PACK_SIZE = Integer.parseInt(packetStr);

		try {			
			// The prompt shows orddt and ordseq from the last search, and the DAO receives those
			// same values even if the widgets have changed since.
			String date = orddt+", "+ordseq;
			boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "["+date+"차] 주문내역을 전송하시겠습니까?");
			if (!flag)
				return;
			
			// 이카운트전송이 자동화 되어 있는지 체크
			AutomationDao dao = new AutomationDao();
			// The same automation check as above, but inside this try an exception aborts the send
			// with an error dialog.
			List<String> apiInfo = dao.checkEcountStockApi("YDWMEcountStockApi");
			if (apiInfo.get(0).equals("1")) {
				MessageDialog.openInformation(getShell(), TITLE, "이카운트전송기능이 자동화 되어있습니다.\n이카운트전송기능을 사용하려면  자동화설정에서 수동으로 전환하여야 합니다.");
				return;
			}			
			
			// 상품등록 체크
			EcountDao edao = new EcountDao();
			// Even one product for the brand in this list blocks the whole send.
			int n = edao.getProdcutListSendToEcount(brandcd).size();
			if (n > 0) {
				MessageDialog.openInformation(getShell(), TITLE, "이카운트에 미등록상품이 "+n+"개 있습니다.\n상품등록을 먼저 해야 합니다.");
				return;
			}			
			
			sendFailCnt = 0;
			int totalCount = contents_target.size();
			// With 650 rows and size 300, sendcount is 2 and mod is 50, so rows 0-299, 300-599 and
			// 600-649 go in three calls. When the total is at most PACK_SIZE, one call sends
			// everything.
			if (totalCount > PACK_SIZE) {
				int sendcount = totalCount / PACK_SIZE;
				int mod = totalCount % PACK_SIZE;
				List<List<String>> cloneContents = null;

				int j = 0;
				for (int i = 0; i < sendcount; i++) {
					if (i == 0) {
						// Each subList is copied into a new ArrayList so the batch is not a view
						// onto contents_target.
						cloneContents = new ArrayList<>(contents_target.subList(i, PACK_SIZE));
						j = PACK_SIZE;
					} else {
						int end = j + PACK_SIZE;
						cloneContents = new ArrayList<>(contents_target.subList(j, end));
						j = end;
					}
					sendStock300(cloneContents);

				} // for
				if (mod > 0) {
					cloneContents = new ArrayList<>(contents_target.subList(j, totalCount));
					sendStock300(cloneContents);
				}

			}  else {// if
					sendStock300(contents_target);
			}
			
			// 이카운트에 재고전송 완료처리 후 수집데이터 다시 조회
			afterSendStock();

			// sendFailCnt now holds the total across all batches. An exception in any batch skips
			// the remaining batches, the refresh and this summary, and goes to the error dialog.
			String msg = null;
			if (sendFailCnt > 0) {
				msg = "이카운트 등록에 실패한 주문이  [ " + sendFailCnt + " ] 건 있습니다.";
			} else {
				msg = "이카운트에 주문내역 등록하였습니다.";
			}
			MessageDialog.openInformation(getShell(), TITLE, msg);			
		
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Re-runs the last search with the stored orddt and ordseq and the currently selected brand,
	 * then replaces the viewer input. Unlike setOrderList, it leaves txt_total and grid visibility
	 * as they are and shows no notice for an empty result.
	 */
	public void afterSendStock() throws Exception {
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}		
		
		String chksend="";
		String chkordseq="";
		if (ordseq.equals("Re3")) {
			chksend = "Y";
			chkordseq = "3";
		} else {
			chksend = "N";
			chkordseq = ordseq;
		}
		// 상세정보 가져오기
		OrderDao dao = new OrderDao(); 
		final List<List<String>> contents = dao.getOrderListEcountSend(orddt, chkordseq, chksend, brandcd);  //  특정 날짜의 회사명의 주문정보 가져오기
		tableViewer.setInput(contents);
		tableViewer.refresh();		
		
	}
	
	// 재고차감
	public void sendStock300(List<List<String>> contents) throws Exception { 
		// Sends one batch. Each result row whose first element is "false" adds one to sendFailCnt,
		// and the results go to processEcountStocklog only when there are any. An empty batch does
		// nothing.
		if (contents.size() > 0) {	
			EcountDao dao = new EcountDao();  
			List<List<String>> sendResult = dao.sendStockToEcount(contents, orddt, ordseq);  
			if (sendResult.size() > 0) {
				for (List<String> list : sendResult) {  
					if (list.get(0).equals("false")) {
						sendFailCnt++;
					}
				}
				// 이카운트 전송로그 처리
				dao.processEcountStocklog(sendResult);  
			}
		}		
	}	
	
	// 사업자용 전송
	void sendToEcountForBusiness() {
		// Follows the same guard and batching flow as sendToEcount, but without the automation and
		// confirmation checks. It adds a rule that all selected rows share one business number,
		// and sends through sendStock300ForBusiness.
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		
		// 테스트 환경인경우 전송금지
		// ftp 아이피로 체크
		try {
			host = YDMAProperties.getInstance().getAppProperty("ftp.host");
			String jdbcurl = YDMAProperties.getInstance().getAppProperty("jdbc.url");
			if (!jdbcurl.contains(host)) {
				boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "테스트환경에서는 이카운트 전송을 금지합니다.\n전송하시겠습니까?");
				if (!flag)
					return;
				
			}
			} catch (Exception e) {
				e.printStackTrace();;
			}		
		
		// 전송 주문 확인
		int[] selectedRowNoMst = table.getSelectionIndices();
		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "이카운트에 재고차감(매출처리)할 주문을 선택하세요.");
			return;
		}	
		
		List<List<String>> contents_target = new ArrayList<>();
		List<List<String>> contents = (List<List<String>>)tableViewer.getInput();  
		for (int i=0; i<selectedRowNoMst.length; i++) {							
			List<String> list = contents.get(selectedRowNoMst[i]);
			contents_target.add(list);
		}
		
		if (contents_target == null || contents_target.size()==0) {
			MessageDialog.openInformation(getShell(), TITLE, "전송할 주문이 없습니다.");
			return;
		}		
		
		// 전송단위 체크
		String packetStr = cb_packet.getText();
		PACK_SIZE = Integer.parseInt(packetStr);

		try {	
			// 상품등록 체크
			EcountDao edao = new EcountDao();
			int n = edao.getProdcutListSendToEcount(brandcd).size();
			if (n > 0) {
				MessageDialog.openInformation(getShell(), TITLE, "이카운트에 미등록상품이 "+n+"개 있습니다.\n상품등록을 먼저 해야 합니다.");
				return;
			}	
			
			String custcd = "";
			String custStr = "";
			boolean cDup = false;
			
			for (List<String> list : contents_target) {
				// If element 18 has no ')' at position 1 or later, substring throws, which lands
				// in the catch below and shows the error.
				custStr = list.get(18).substring(1,list.get(18).indexOf(")")); // 첫 글자 다음부터 ')' 앞까지를 사업자번호로 사용
				// custcd takes the first row's number, and the loop stops at the first row that
				// differs, leaving custStr holding that row's value for the message. With numbers
				// A, A, B, cDup is set at the third row.
				if (custcd.length() > 0 && !custcd.equals(custStr)) {
					cDup = true;
					break;
				} else if (custcd.equals("")) {
					custcd = custStr;
				}
				
			}
			
			if (cDup) {
				MessageDialog.openInformation(getShell(), TITLE, "사업자번호가 다른 주문을 선택("+custcd+","+custStr+") 같은 사업만 선택 가능합니다.");
				return;					
			}		
			
			// Batch sizes, failure counting and the final refresh work as in sendToEcount.
			sendFailCnt = 0;
			int totalCount = contents_target.size();
			if (totalCount > PACK_SIZE) {
				int sendcount = totalCount / PACK_SIZE;
				int mod = totalCount % PACK_SIZE;
				List<List<String>> cloneContents = null;

				int j = 0;
				for (int i = 0; i < sendcount; i++) {
					if (i == 0) {
						cloneContents = new ArrayList<>(contents_target.subList(i, PACK_SIZE));
						j = PACK_SIZE;
					} else {
						int end = j + PACK_SIZE;
						cloneContents = new ArrayList<>(contents_target.subList(j, end));
						j = end;
					}
					sendStock300ForBusiness(cloneContents);

				} // for
				if (mod > 0) {
					cloneContents = new ArrayList<>(contents_target.subList(j, totalCount));
					sendStock300ForBusiness(cloneContents);
				}

			}  else {// if
					sendStock300ForBusiness(contents_target);
			}
			
			// 이카운트에 재고전송 완료처리 후 수집데이터 다시 조회
			afterSendStock();

			String msg = null;
			if (sendFailCnt > 0) {
				msg = "이카운트 등록에 실패한 주문이  [ " + sendFailCnt + " ] 건 있습니다.";
			} else {
				msg = "이카운트에 주문내역 등록하였습니다.";
			}
			MessageDialog.openInformation(getShell(), TITLE, msg);			
		
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}	
	
	/**
	 * Mirrors sendStock300 but calls sendStockToEcountForBusiness; the results are logged through
	 * the same processEcountStocklog.
	 */
	public void sendStock300ForBusiness(List<List<String>> contents) throws Exception { 
		if (contents.size() > 0) {	
			EcountDao dao = new EcountDao();  
			List<List<String>> sendResult = dao.sendStockToEcountForBusiness(contents, orddt, ordseq);  
			if (sendResult.size() > 0) {
				for (List<String> list : sendResult) {  
					if (list.get(0).equals("false")) {
						sendFailCnt++;
					}
				}
				// 이카운트 전송로그 처리
				dao.processEcountStocklog(sendResult);  
			}
		}		
	}		
	
	// 전송실패내역 보기
	void showSendFailStock() {
		// Looks for a main-view tab whose control is an EcountStockSendFail. The loop does not
		// break, so if there are several matches the last one wins.
		boolean existed = false;
		int idx = -1;
		CTabFolder mainTabFolder = ((MainView) YDMAPluginUtils.getView(MainView.ID)).getMainTabFolder();
		CTabItem[] items = mainTabFolder.getItems();

		for (int i = 0; i < items.length; i++) {
			CTabItem item = items[i];
			if (item.getControl() instanceof EcountStockSendFail) {
				existed = true;
				idx = i;
			}
		}

		EcountStockSendFail ecountStockSendFail = null;
		if (!existed) {
			// 페이지가 없으면 신규 생성
			CTabItem tabItem = new CTabItem(mainTabFolder, SWT.NONE);
			tabItem.setText(EcountStockSendFail.TITLE);
			ecountStockSendFail = new EcountStockSendFail(mainTabFolder, SWT.NONE);
			tabItem.setControl(ecountStockSendFail);
			mainTabFolder.setSelection(tabItem);
		} else {
			// 페이지가 있다면 해당 페이지로 이동
			CTabItem item = mainTabFolder.getItem(idx);
			mainTabFolder.setSelection(idx);
			ecountStockSendFail = (EcountStockSendFail) item.getControl();
		}

		// Copies this panel's current widget values, not the stored orddt and ordseq, then runs
		// the other panel's search. The month is copied as SWT's 0-based value, and the sequence
		// is copied by index, so both combos need the same item order.
		ecountStockSendFail.dt_orddt.setYear(dt_orddt.getYear());
		ecountStockSendFail.dt_orddt.setMonth(dt_orddt.getMonth());
		ecountStockSendFail.dt_orddt.setDay(dt_orddt.getDay());
		ecountStockSendFail.cb_ordseq.select(cb_ordseq.getSelectionIndex());

		ecountStockSendFail.setOrderList();

	}	

	/**
	 * Accepts an array or any Collection as input; anything else, including null, gives an empty
	 * array.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		public Object[] getElements(final Object inputElement) {

			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			}
			if (inputElement instanceof Collection<?>) {
				return ((Collection<?>) inputElement).toArray();
			}
			return new Object[0];
		}
	}

	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		/**
		 * Casts each row to List<String> and returns the entry at columnIndex, so a row with fewer
		 * entries than the 22 columns makes get throw.
		 */
		public String getColumnText(Object element, int columnIndex) {
			String value = "";

			List<String> rowContent = (List<String>) element;
			value = rowContent.get(columnIndex);
			return value;
		}

		/**
		 * Returning null for background and foreground leaves the grid's default colours.
		 */
		public Color getBackground(Object element, int columnIndex) {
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
