/*
 * Builds an SWT panel that lists one shipper's orders for an upload date and sequence, and sends
 * the selected rows to a remote stock system through EcountDao. The constructor lays out a filter
 * bar and a Nebula grid whose columns come from column_name. setOrderList loads rows from OrderDao
 * into the viewer. Each send method reads the selected rows back out of the viewer's input by
 * index, cuts them into batches of the chosen packet size, and passes each batch to sendStock300
 * or sendStock300ForBusiness. Those two share the sendFailCnt counter, which is reset before
 * batching and read after afterSendStock reloads the grid. Rows can only be selected after
 * setOrderList has loaded them, and that call also sets orddt and ordseq, which the send and
 * reload steps reuse.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.AutomationDao;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.EcountDao;
import com.qualevex.mlink.tot.data.dao.OrderDao;
import com.qualevex.mlink.tot.data.dao.SMSInfoDto;
import com.qualevex.mlink.tot.data.dao.SendMsgDao;
import com.qualevex.mlink.tot.data.dao.SendMsgDto;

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
	
	public static String ID = "com.qualevex.mlink.tot.command.EcountStock.ID";
	
	static String host;
	
	/**
	 * Each entry holds a header text and a pixel width as a string, parsed with Integer.parseInt
	 * in the constructor. There are 22 entries, indices 0 to 21. MyLableProvider reads
	 * rowContent.get(columnIndex), so each position here must match the same position in the row
	 * lists returned by OrderDao. sendToEcountForBusiness also reads index 18 of each row
	 * directly.
	 */
	String [][] column_name = { 
	        { "No.", "50" }, { "주문일시", "140" }, { "수취인명", "80" }, { "우편번호", "80" }, { "주소", "430" }, { "핸드폰", "130" }, 
	        { "일반전화", "130" }, { "수량", "50" }, { "배송비", "70" }, { "신용", "50" }, { "옵션(수집)", "250" }, { "상품코드", "130" },
	        { "메시지", "250" }, { "포장구분", "80" }, { "배송구분", "80" }, { "사방넷주문번호", "140" }, { "쇼핑몰아이디", "120" }, 
	        { "주문자명(예금주)", "100" }, { "기타메시지", "150" }, { "자사몰코드", "150" }, { "주문합계", "80" }, { "이카운트전송", "120" } };
    
    /**
     * Used as the title of every dialog this panel opens.
     */
    public static String TITLE = "이카운트재고차감";
    
    /**
     * Defaults to 300, but each send method overwrites it from cb_packet before batching, so it
     * holds the last chosen batch size.
     */
    int PACK_SIZE = 300;
    
    /**
     * orddt is the yyyyMMdd string built in setOrderList. ordseq is the selected sequence text as
     * shown in the combo, including "Re3". Both are read again by afterSendStock and passed to
     * every EcountDao send call.
     */
    String orddt, ordseq;
    
    /**
     * Set to the grid's primary selection index by the viewer's selection listener, and -1 until
     * something is selected. The send methods work from a local array of the same name filled by
     * getSelectionIndices.
     */
    int selectedRowNoMst = -1;
    
	Composite composite_table;
	Grid table;		
	GridTableViewer tableViewer;		
	DateTime dt_orddt;	    		 
	Combo cb_ordseq;	    
	/**
	 * Counts result rows whose first element is "false", summed over every batch of one send. Each
	 * send method resets it to 0 before its first batch.
	 */
	int sendFailCnt = 0;
	private Text txt_total;
	Combo cb_packet;
	Button today, week1, month1, month3;
	private BrandCombo bcb_brands;
	private Combo cb_brands;
	SMSInfoDto smsInfoDto;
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
		composite_1.setLayout(new GridLayout(19, false));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label lblNewLabel_5 = new Label(composite_1, SWT.NONE);
		lblNewLabel_5.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_5.setText("화주사(회사)");
		
		
	    cb_brands = new Combo(composite_1, SWT.NONE);
	    cb_brands.setItems(new String[] {"회사선택"});
	    // Spanning 18 of the 19 layout columns leaves the label and this combo alone on the first
	    // row. The nineteen controls created after it fill the second row exactly, so adding or
	    // removing one control shifts where the row wraps.
	    GridData gd_cb_brands = new GridData(SWT.LEFT, SWT.CENTER, false, false, 18, 1);
	    gd_cb_brands.widthHint = 100;
	    cb_brands.setLayoutData(gd_cb_brands);
	    // Index 0 is the single placeholder item. BrandCombo wraps this combo, and
	    // setBrandNameCheck later adds the session's brands through that wrapper.
	    cb_brands.select(0);
	    
	    bcb_brands = new BrandCombo(cb_brands);
	    
	    Label lblNewLabel_1 = new Label(composite_1, SWT.NONE);
	    lblNewLabel_1.setText("업로드일자");
	    
	    dt_orddt = new DateTime(composite_1, SWT.BORDER);
	    
	    // Each quick-date button passes a fixed key into setDefaultDate's switch, so these strings
	    // must match its case labels exactly.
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
	    // "Re3" is not a sequence number of its own: setOrderList and afterSendStock turn it into
	    // sequence "3" with send flag "Y". Every other item is passed through with flag "N".
	    // showSendFailStock copies the selected index, not the text, to the other panel.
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
	    btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
	    
	    Label lb_space = new Label(composite_1, SWT.NONE);
	    lb_space.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
	    lb_space.setText("   ");
	    
	    txt_total = new Text(composite_1, SWT.RIGHT | SWT.BORDER);
	    // Read-only count of rows from the last load. setOrderList resets it to "0" before
	    // querying and only sets it again if the query returns.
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
	    btn_send.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N내보내기.png"));
	    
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
	    btn_showSendFailStock.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N문서.png"));
	    
		new Label(composite_1, SWT.NONE);
		
		Label lblNewLabel_3 = new Label(composite_1, SWT.NONE);
		lblNewLabel_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_3.setText("*전송단위");
		
		// The combo is READ_ONLY, so getText can only return one of the listed numbers. That is
		// why the Integer.parseInt calls in the send methods do not need their own guard.
		ComboViewer comboViewer_packet = new ComboViewer(composite_1, SWT.READ_ONLY);
		comboViewer_packet.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
			}
		});
		cb_packet = comboViewer_packet.getCombo();
		cb_packet.setItems(new String[] {"300", "100", "50", "10", "1"});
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
	    btn_bussend.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N내보내기.png"));
		
		
		composite_table = new Composite(composite, SWT.NONE);
		composite_table.setBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
		GridLayout gl_composite_table = new GridLayout(1, false);
		gl_composite_table.verticalSpacing = 0;
		gl_composite_table.marginWidth = 0;
		gl_composite_table.marginHeight = 0;
		composite_table.setLayout(gl_composite_table);
	    composite_table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
	    composite_table.setBounds(0, 0, 64, 64);	
	    
		// SWT.MULTI allows several rows to be selected. The send methods read all of them through
		// getSelectionIndices.
		tableViewer = new GridTableViewer(composite_table, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		tableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
			}
		});
		
		// The listener refers to the table field, which is assigned a few lines below. This works
		// because the body runs only on later selection events, after the constructor has
		// finished.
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
        
        // One renderer instance is shared by every column header, so a color change here applies
        // to all of them.
        MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
        myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
        myHeaderRender.setFGC(SWT.COLOR_WHITE);
        
        // The first list gives left-aligned cell renderers to the long text columns. The second
        // gives centered renderers to the rest. Index 0 is in neither list, so the "No." column
        // keeps the grid's default cell renderer.
        for(int i=0; i<column_name.length; i++) {        	        
            String [] column = column_name[i];            
            
            GridColumn tableViewerColumn_x = new GridColumn(table, SWT.CENTER);
            tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
            tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
            tableViewerColumn_x.setText(column[0]);  
            
            if( i == 4 || i == 5 || i == 6 || i == 10 || i == 12 || i == 13 || i == 14 || i == 16 || i == 18 ) {
            	MyCellRenderer myCellRenderer = new MyCellRenderer();            	
            	myCellRenderer.setColumnAlign(SWT.LEFT);
            	tableViewerColumn_x.setCellRenderer(myCellRenderer); 
            }
            
            if( i == 1 || i == 2 || i == 3 || i == 7 || i == 8 || i == 9 || i == 11 || i == 15 
            		                || i == 17 || i == 19 || i == 20 || i == 21 ) {
            	MyCellRenderer myCellRenderer = new MyCellRenderer();            	
            	myCellRenderer.setColumnAlign(SWT.CENTER);
            	tableViewerColumn_x.setCellRenderer(myCellRenderer); 
            }
                        
         }
        
        // The viewer input is a List<List<String>>, one inner list per order row. The content
        // provider turns it into an array and the label provider reads one string per column.
        tableViewer.setContentProvider(new MyContentProvider());
		tableViewer.setLabelProvider(new MyLableProvider());
		
		setBrandNameCheck();
		
		// The grid stays hidden until the first setOrderList call gets a result back from the DAO
		// and makes it visible.
		table.setVisible(false);
		
		
		
	}
	
	/**
	 * Adds every brand from the session as name, code and display sequence, then selects index 1.
	 * Any exception is only printed, which leaves the combo with whatever entries had been added
	 * by then.
	 */
	private void setBrandNameCheck() {
		try {
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();	
			for(BrandsDto list : contents) {
				bcb_brands.add( list.getBrandnm(), list.getBrandcd(), list.getDspseq());
			}		 			
			bcb_brands.selectIdex(1);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public String[] setDefaultDate(String data) {		
		// days[1] is cut into year, month and day by fixed substrings, so it must be an 8-digit
		// yyyyMMdd string. This date stays in the control only when the key matches no case below;
		// the method returns the whole days array either way.
		String [] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		int yearOff = Integer.valueOf( days[1].substring(0, 4));
		int monOff = Integer.valueOf( days[1].substring(4, 6));
		int dayOff = Integer.valueOf( days[1].substring(6, 8));
		dt_orddt.setYear(yearOff);
		dt_orddt.setMonth(monOff);
		dt_orddt.setDay(dayOff); 
		
		switch(data) {
		case "오늘" :	
			// DateTime months are zero-based, so the parsed month is lowered by one: "03" in the
			// string becomes 2 in the control.
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat ( "yyyyMMdd", Locale.KOREA );
	        Date currentTime = new Date ( );
	        String mTime = mSimpleDateFormat.format ( currentTime );
	        dt_orddt.setYear(Integer.parseInt(mTime.substring(0, 4)));
	        dt_orddt.setMonth(Integer.parseInt(mTime.substring(4, 6))-1);
	        dt_orddt.setDay(Integer.parseInt(mTime.substring(6, 8))); 
			break;
		case "week1" :			
			Calendar calendar = Calendar.getInstance();
			// Calendar.add moves the date back 7 days and rolls across month and year boundaries
			// as needed.
			calendar.add(Calendar.DAY_OF_MONTH, -7);
			Date date = calendar.getTime();
			String aa = new SimpleDateFormat("yyyyMMdd").format(date);			
			dt_orddt.setYear(Integer.parseInt(aa.substring(0, 4)));
	        dt_orddt.setMonth(Integer.parseInt(aa.substring(4, 6))-1);
	        dt_orddt.setDay(Integer.parseInt(aa.substring(6, 8)));
			break;
		case "month1" :			
			calendar = Calendar.getInstance();
			// Calendar.add with MONTH clamps the day when the target month is shorter. For
			// example, day 31 moved back into a 30-day month becomes day 30.
			calendar.add(Calendar.MONTH, -1);
			date = calendar.getTime();
			aa = new SimpleDateFormat("yyyyMMdd").format(date);			
			dt_orddt.setYear(Integer.parseInt(aa.substring(0, 4)));
	        dt_orddt.setMonth(Integer.parseInt(aa.substring(4, 6))-1);
	        dt_orddt.setDay(Integer.parseInt(aa.substring(6, 8)));
			break;
		case "month3" :			
			calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, -3);
			date = calendar.getTime();
			aa = new SimpleDateFormat("yyyyMMdd").format(date);			
			dt_orddt.setYear(Integer.parseInt(aa.substring(0, 4)));
	        dt_orddt.setMonth(Integer.parseInt(aa.substring(4, 6))-1);
	        dt_orddt.setDay(Integer.parseInt(aa.substring(6, 8)));
			break;
		}
		return days;
	}
	
	/**
	 * Shows only an information dialog; nothing is sent.
	 */
	private void sendFax() {
		MessageDialog.openInformation(getShell(), TITLE, "준비중입니다.");
	}
	
	/**
	 * Sends the list through SendMsgDao.sendFax. A false return and an exception both lead to the
	 * failure dialog, and an exception is also printed. Exactly one dialog is shown either way.
	 */
	private void SendMessage(List<SendMsgDto> msgDtoList) {
		boolean isSend = false;		
		SendMsgDao msgDao = new SendMsgDao();
		try {
			if(msgDao.sendFax(msgDtoList)) {
				isSend = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(isSend) MessageDialog.openInformation(getShell(), TITLE, "성공적으로 보냈습니다.");
		else MessageDialog.openInformation(getShell(), TITLE, "보내기 실패하였습니다.");
	}
	
	/**
	 * Splits on every hyphen and every single space and joins the pieces, trimming after each one.
	 * For example, "12-34 56" becomes "123456". Adjacent separators produce empty pieces that add
	 * nothing.
	 */
	public String splitMark(String text) {
		String [] split = text.split("-| ");
		String complite = "";
		for(int j=0; j<split.length ; j++) {
			complite += split[j];
			complite = complite.trim();
		}
		return complite;
	}
	
	/**
	 * Passes the value straight to selectIdex. This setter and the two below only change the
	 * filter controls; none of them starts a search.
	 */
	public void setBrand(int brandcd) {
		bcb_brands.selectIdex(brandcd);
	}
	/**
	 * month is handed to DateTime as is, so callers must pass it zero-based.
	 */
	public void setDate(int year, int month, int day) {
		dt_orddt.setYear(year);
		dt_orddt.setMonth(month);
		dt_orddt.setDay(day);
	}
	public void setSeq(int idx) {
		cb_ordseq.select(idx);
	}
	
	/**
	 * Clears the grid, builds orddt and ordseq from the controls, and replaces the viewer input
	 * with the DAO result. Any exception is printed and its message is shown in a dialog.
	 */
	public void setOrderList() {
		int brandcd = bcb_brands.getSelectionValue();
		
		// A value of -1 from getSelectionValue means no specific shipper is selected; the method
		// returns before touching the grid.
		if(brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		table.removeAll();
		txt_total.setText("0");
		
		try {  
			// Zero-pads month and day to two digits. For example, control month 2 and day 7 give
			// month 3, so the string ends in "0307".
			int month = dt_orddt.getMonth() + 1;
			String monthStr = Integer.toString(month);
			if(month < 10) monthStr = "0" + monthStr;
			int day = dt_orddt.getDay();
			String dayStr = Integer.toString(day);
			if(day < 10) dayStr = "0" + dayStr;
			
			// orddt and ordseq are stored before the query runs. If the DAO call then throws,
			// later sends and reloads still use these new values.
			orddt = dt_orddt.getYear() + monthStr + dayStr;	
			ordseq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());	
			
		    String chksend = "";
		    String chkordseq = "";
		    
		    if(ordseq.equals("Re3")) {
		    	chksend = "Y";
		    	chkordseq = "3";
		    } else {
		    	chksend = "N";
		    	chkordseq = ordseq;
		    }
	        
		    OrderDao dao = new OrderDao();
			List<List<String>> contents = dao.getOrderListEcountSend(orddt, chkordseq, chksend, brandcd);			
			
			tableViewer.setInput(contents);
			tableViewer.refresh();	
					
			if(!table.isVisible()) table.setVisible(true);
			
			txt_total.setText("" + contents.size());
			
			if(contents.size() == 0) {
				String s = dt_orddt.getYear() + "-" + monthStr + "-" + dayStr;
				MessageDialog.openInformation(getShell(), TITLE, "조건에 일치하는 주문내역이 없습니다.\n");
			}
			
		} catch(Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}	
		
	}
	
	/**
	 * Runs its checks in this order: a shipper is selected, the environment check, the automation
	 * flag, a non-empty selection, the user's confirmation, the automation flag again, and
	 * unregistered products. Only then does it send the batches, reload the grid and report the
	 * failure count.
	 */
	void sendToEcount() {
		
		int brandcd = bcb_brands.getSelectionValue();
		
		if(brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		
		try {
			host = YDMAProperties.getInstance().getAppProperty("ftp.host");
			String jdbcurl = YDMAProperties.getInstance().getAppProperty("jdbc.url");
			// If the jdbc.url property does not contain the ftp.host value, the user must confirm
			// before going on. If reading either property throws, the exception is printed and the
			// method continues without asking.
			if(!jdbcurl.contains(host)) {
				boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "테스트환경에서는 이카운트 전송을 금지합니다.\n전송하시겠습니까?" );
		        if (!flag) return;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		// 자동화 설정 체크하기
		try {
			AutomationDao dao = new AutomationDao();	
			List<String> apiInfo = dao.checkEcountStockApi("YDWMEcountStockApi");
			// If the DAO returns an empty list, get(0) throws. Here that exception is only printed
			// and the method goes on; the same failure in the second check below ends in the outer
			// error dialog.
			if(apiInfo.get(0).equals("1")) {
				MessageDialog.openInformation(getShell(), TITLE, "이카운트 전송기능이 자동으로 설정되어 있습니다.\n"
						+ "자동화설정에서 수동으로 변경후 실행해주세요.");
				return;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		// No sorter or filter is installed on the viewer, so grid row i is element i of the input
		// list. This lets the indices be used directly against getInput().
		int [] selectedRowNoMst = table.getSelectionIndices();
		
		if(selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "이카운트에 재고차감(매출처리)할 주문을 선택하세요." );
			return;
		}
		
		List<List<String>> contents_target = new ArrayList<List<String>>();
		
		@SuppressWarnings("unchecked")
		List<List<String>> contents = (List<List<String>>) tableViewer.getInput();
                
		for(int i=0; i<selectedRowNoMst.length; i++) {			
			List<String> list = contents.get(selectedRowNoMst[i]);
			contents_target.add(list);
		}
		
		if(contents_target == null) {
			MessageDialog.openInformation(getShell(), TITLE, "전송할 주문이 없습니다.");
			return;
		}else if(contents_target.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "전송할 주문이 없습니다.");
			return;
		}
		
		String packetStr = cb_packet.getText();		
		PACK_SIZE = Integer.parseInt(packetStr);			
		try {	
			String date = orddt + ", " +ordseq;
						
			boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "["+date+"차] 주문내역을 전송하시겠습니까?" );
	        if (!flag) return;
	        // 자동전송 설정 체크하기
			AutomationDao dao = new AutomationDao();
			// Checked again after the confirmation dialog, so a change to the automation setting
			// made while the dialog was open still stops the send.
			List<String> apiInfo = dao.checkEcountStockApi("YDWMEcountStockApi");
			if(apiInfo.get(0).equals("1")) {
				MessageDialog.openInformation(getShell(), TITLE, "이카운트전송기능이 자동화 되어있습니다.\n"
						+ "이카운트전송기능을 사용하려면  자동화설정에서 수동으로 전환하여야 합니다.");
				return;
			}
	        
	        // 이카운트에 미등록상품이 있을시 등록하도록 메시지 보내면됨
	        EcountDao edao = new EcountDao();		
	    	// If the DAO lists any unregistered product for this brand, the whole send is blocked;
	    	// it does not skip only the affected rows.
	    	int n = edao.getProdcutListSendToEcount(brandcd).size();
	    	if(n > 0) {
	    		MessageDialog.openInformation(getShell(), TITLE, "이카운트에 미등록상품이 " + n +"개 있습니다.\n상품등록을 먼저 해야 합니다.");
				return;
	    	}
	        
	        sendFailCnt = 0;
	        
			int totalCount = contents_target.size();
			
			// Worked example with 650 rows and a size of 300: sendcount is 2 and mod is 50, so the
			// batches are [0,300), [300,600) and then [600,650). Exactly 300 rows take the else
			// branch as one call. Each subList is copied into a new ArrayList before it is sent.
			if(totalCount > PACK_SIZE) {
				int sendcount = totalCount / PACK_SIZE;
				int mod = totalCount % PACK_SIZE;			
				List<List<String>> cloneContents = null;
				int j = 0;
				for(int i=0; i<sendcount; i++) {
					if(i == 0) {
						cloneContents = new ArrayList<List<String>>(contents_target.subList(i, PACK_SIZE));						
						j = PACK_SIZE;
					} else {
						int end = j + PACK_SIZE;												
						cloneContents = new ArrayList<List<String>>(contents_target.subList(j, end));						
						j = end;
					}					
					// If a batch throws, the remaining batches are not sent and afterSendStock
					// does not run. Batches sent before it stay sent, and the outer catch shows an
					// error dialog.
					sendStock300(cloneContents);
				}
				
				if(mod > 0) {					
					cloneContents = new ArrayList<List<String>>(contents_target.subList(j, totalCount));
					sendStock300(cloneContents);					
				}
			} else {
				sendStock300(contents_target);
			}			
			
			// Reloads the grid from the DAO so it reflects the state after sending. The selection
			// indices used above refer to the old input.
			afterSendStock();	
			
			String msg = null;			
			if(sendFailCnt > 0) { msg = "이카운트 등록에 실패한 주문이  [ " + sendFailCnt +" ] 건 있습니다." ; }
			else { msg = "이카운트에 주문내역 등록하였습니다." ; }
		    MessageDialog.openInformation(getShell(), TITLE, msg);
		    			
		} catch(Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}	
		
	}
	
	/**
	 * Repeats setOrderList's query with the stored orddt and ordseq but reads the brand combo
	 * again. If the user changed the shipper since the last search, the reload uses the new one.
	 * It does not update txt_total or the grid's visibility.
	 */
	public void afterSendStock() throws Exception {
		int brandcd = bcb_brands.getSelectionValue();
		
		if(brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		
		String chksend = "";
	    String chkordseq = "";
	    
	    if(ordseq.equals("Re3")) {
	    	chksend = "Y";
	    	chkordseq = "3";
	    } else {
	    	chksend = "N";
	    	chkordseq = ordseq;
	    }
	        
	    OrderDao dao = new OrderDao();
		List<List<String>> contents = dao.getOrderListEcountSend(orddt, chkordseq, chksend, brandcd);			
		
		tableViewer.setInput(contents);
		tableViewer.refresh();	
	}
	
	/**
	 * Skips an empty batch. Each result row with "false" as its first element adds one to
	 * sendFailCnt. When the DAO returns any results, the whole list is passed to
	 * processEcountStocklog.
	 */
	public void sendStock300(List<List<String>> contents) throws Exception {
		if(contents.size() > 0) {
			EcountDao dao = new EcountDao();
			List<List<String>> sendResult = dao.sendStockToEcount(contents, orddt, ordseq);
			
			if(sendResult.size() > 0) {	
				for(List<String> list : sendResult) {
					if(list.get(0).equals("false")) sendFailCnt++;
				}				
				dao.processEcountStocklog(sendResult);					
			}			
		}  		
	}
	
	
	/**
	 * Follows the same flow as sendToEcount with these differences: there is no automation check
	 * and no confirmation dialog, every selected row must carry the same business number, and
	 * batches go through the ForBusiness DAO call.
	 */
	void sendToEcountForBusiness() {
		
		int brandcd = bcb_brands.getSelectionValue();
		
		if(brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		
		try {
			host = YDMAProperties.getInstance().getAppProperty("ftp.host");
			String jdbcurl = YDMAProperties.getInstance().getAppProperty("jdbc.url");
			if(!jdbcurl.contains(host)) {
				boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "테스트환경에서는 이카운트 전송을 금지합니다.\n전송하시겠습니까?" );
		        if (!flag) return;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		int [] selectedRowNoMst = table.getSelectionIndices();
		
		if(selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "이카운트에 재고차감(매출처리)할 주문을 선택하세요." );
			return;
		}
		
		List<List<String>> contents_target = new ArrayList<List<String>>();
		
		@SuppressWarnings("unchecked")
		List<List<String>> contents = (List<List<String>>) tableViewer.getInput();
                
		for(int i=0; i<selectedRowNoMst.length; i++) {			
			List<String> list = contents.get(selectedRowNoMst[i]);
			contents_target.add(list);
		}
		
		if(contents_target == null) {
			MessageDialog.openInformation(getShell(), TITLE, "전송할 주문이 없습니다.");
			return;
		}else if(contents_target.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "전송할 주문이 없습니다.");
			return;
		}
		
		String packetStr = cb_packet.getText();		
		PACK_SIZE = Integer.parseInt(packetStr);			
		try {	
			EcountDao edao = new EcountDao();		
	    	int n = edao.getProdcutListSendToEcount(brandcd).size();
	    	if(n > 0) {
	    		MessageDialog.openInformation(getShell(), TITLE, "이카운트에 미등록상품이 " + n +"개 있습니다.\n상품등록을 먼저 해야 합니다.");
				return;
	    	}
	    	
	    	// 선택된 주문이 모두 같은 사업자번호인지 확인
	    	String custcd = "";
	    	String custStr = "";
	    	boolean cDup = false;
	    	for(List<String> list : contents_target) {
	    		// Takes the text between the first character and the first ")" of column 18, so
	    		// "(123)abc" gives "123". A value without ")" makes substring throw, and the outer
	    		// catch reports that in an error dialog.
	    		custStr = list.get(18).substring(1, list.get(18).indexOf(")"));
	    		// The first row sets custcd. The first later row that differs sets cDup and stops
	    		// the loop, leaving custStr as that differing value; both values appear in the
	    		// dialog.
	    		if(custcd.length() > 0 && !custcd.equals(custStr)) {
	    			cDup = true;
	    			break;
	    		}
	    		if(custcd.equals("")) {
	    			custcd = custStr;
	    		}
	    	}
	    	
	    	if(cDup) {
	    		MessageDialog.openInformation(getShell(), TITLE, "사업자번호가 다른 주문을 선택("+custcd+","+custStr+") 같은 사업만 선택 가능합니다.");
				return;
	    	}
	        
	        sendFailCnt = 0;
	        
			int totalCount = contents_target.size();
			
			if(totalCount > PACK_SIZE) {
				int sendcount = totalCount / PACK_SIZE;
				int mod = totalCount % PACK_SIZE;			
				List<List<String>> cloneContents = null;
				int j = 0;
				for(int i=0; i<sendcount; i++) {
					if(i == 0) {
						cloneContents = new ArrayList<List<String>>(contents_target.subList(i, PACK_SIZE));						
						j = PACK_SIZE;
					} else {
						int end = j + PACK_SIZE;												
						cloneContents = new ArrayList<List<String>>(contents_target.subList(j, end));						
						j = end;
					}					
					sendStock300ForBusiness(cloneContents);
				}
				
				if(mod > 0) {					
					cloneContents = new ArrayList<List<String>>(contents_target.subList(j, totalCount));
					sendStock300ForBusiness(cloneContents);					
				}
			} else {
				sendStock300ForBusiness(contents_target);
			}			
			
			afterSendStock();	
			
			
			String msg = null;			
			if(sendFailCnt > 0) { msg = "이카운트 등록에 실패한 주문이  [ " + sendFailCnt +" ] 건 있습니다." ; }
			else { msg = "이카운트에 주문내역 등록하였습니다." ; }
		    MessageDialog.openInformation(getShell(), TITLE, msg);
		    			
		} catch(Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}	
		
	}
	
	
	/**
	 * Same batch handling as sendStock300, but results come from sendStockToEcountForBusiness.
	 * Failures are counted and logged the same way.
	 */
	public void sendStock300ForBusiness(List<List<String>> contents) throws Exception {
		if(contents.size() > 0) {
			EcountDao dao = new EcountDao();
			List<List<String>> sendResult = dao.sendStockToEcountForBusiness(contents, orddt, ordseq);
			
			if(sendResult.size() > 0) {	
				for(List<String> list : sendResult) {
					if(list.get(0).equals("false")) sendFailCnt++;
				}				
				dao.processEcountStocklog(sendResult);					
			}			
		}  		
	}
	
	
	/**
	 * Looks for a tab in the main view whose control is an EcountStockSendFail. The loop does not
	 * break, so if there are several, the last one wins. If none is found, it creates a new tab
	 * with that panel. It then copies this panel's date and sequence index into that panel's
	 * controls and calls its setOrderList. The shipper selection is not copied.
	 */
	void showSendFailStock() {
		boolean existed = false;
		
		int idx = -1;
		
		MainView mainView = (MainView)YDMAPluginUtils.getView(MainView.ID);
		CTabFolder mainTabFolder = mainView.getMainTabFolder();
		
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
			
			CTabItem tabItem = new CTabItem(mainTabFolder, SWT.NONE);
			tabItem.setText(EcountStockSendFail.TITLE);
			
			ecountStockSendFail = new EcountStockSendFail(mainTabFolder, SWT.NONE);
			tabItem.setControl(ecountStockSendFail);
			mainTabFolder.setSelection(tabItem);

		} else {
			CTabItem item = mainTabFolder.getItem(idx);
			mainTabFolder.setSelection(idx);	
			ecountStockSendFail = (EcountStockSendFail) item.getControl();
		}
		ecountStockSendFail.dt_orddt.setYear(dt_orddt.getYear());
		ecountStockSendFail.dt_orddt.setMonth(dt_orddt.getMonth());
		ecountStockSendFail.dt_orddt.setDay(dt_orddt.getDay());
		ecountStockSendFail.cb_ordseq.select(cb_ordseq.getSelectionIndex());
		ecountStockSendFail.setOrderList();
	}
	
	
	/**
	 * Provides the elements for the Tableviewer
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		/**
		 * An array input is returned as is and a Collection is turned into an array. Any other
		 * input, including null, gives an empty array, so the grid shows no rows.
		 */
		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			}
			if (inputElement instanceof Collection<?>) {
				return ((Collection<?>) inputElement).toArray();
			}
			return new Object[0];
		}
	}

	/**
	 * Provides the label for each of the columns in the table
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		/**
		 * Casts the row to a List and the element at columnIndex to a String. Every row must
		 * therefore hold at least 22 strings, or List.get throws for the later columns.
		 */
		@Override
		public String getColumnText(Object element, int columnIndex) {	
			String value = "";			
			List rowContent = (List) element;		
			value = (String) rowContent.get(columnIndex);	            
			return value;
		}
		/**
		 * Returning null for both colors leaves the grid's default colors in place for every cell.
		 */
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
