/*
 * Modal Swing dialog, owned by a new AWT Frame made beside an SWT Shell, that downloads a product
 * list from a remote shop API and hands it to a listener. The work screen (panel_work) shows
 * date-range controls and a search button. Search builds a fresh progress screen and calls
 * win_change(1), which swaps the content pane and starts a SwingWorker. The worker fetches the
 * whole catalogue in one HTTP GET, maps it through ThreeMroCommon, stores it under key "1" in
 * resultProdList and logs each item. On normal completion finsh totals the items and passes
 * resultProdList to the listener given to show(), reached through the static instance that show,
 * get and close share.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShop3MroDataListener;
import com.qualevex.mlink.shop.common.ShopRadioButton;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.threemro.ThreeMroCommon;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.channels.CompletionHandler;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.border.MatteBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.jdatepicker.impl.JDatePanelImpl;
import org.jdatepicker.impl.JDatePickerImpl;
import org.jdatepicker.impl.UtilDateModel;

public class Product3MroDialog extends JDialog {
	
	/**
	 * Set by show() and cleared by close(). get(), finsh and onCallbackData dereference it, so it
	 * must be non-null while a fetch runs.
	 */
	static Product3MroDialog instance = null;
	Shell shell;	
	IShop3MroDataListener iShop3MroDataListener;
	public static Product3MroDialog get() {return instance;}
	/**
	 * Queues disposal on the event thread and returns at once without waiting for it. The queued
	 * task sleeps for one second before disposing, and the sleep runs on the event thread.
	 */
	public static void close() throws InvocationTargetException, InterruptedException
	{
		SwingUtilities.invokeLater(new Runnable() {public void run() 
		{
			try {Thread.sleep(1000);} catch (InterruptedException e) {e.printStackTrace();}
			instance.dispose();
			instance = null;
		}});
	}
	/**
	 * Results keyed by page number as text, and the object handed to onDataBind. The worker only
	 * stores key "1". It is cleared at the start of each run, by the cancel button and by the
	 * failure callback.
	 */
	Map<String, ProductResultDto> resultProdList=  new HashMap<String, ProductResultDto>(); 
	ShoppingMallDetailDto shopdto;
	/**
	 * Reset to null on every search and forwarded unchanged to the listener in finsh.
	 */
	Map<String, String> parameters = null;
	
	
	int totalpage = 0;
	int progress_count = 1;
	/**
	 * Zeroed on every win_change call and recomputed in finsh as the sum of item counts across
	 * resultProdList.
	 */
	int totalcount = 0;
	private JTextField txtSearchKeyword;
	private String seq;
	JPanel panel_work;
	JPanel panel_progress;
	JPanel pnlMessage;
	JButton btnCancle; // 취소	
	private JTextArea txtLog;
	private JPanel pnlProgress;
	private JPanel pnlBottom;
	JProgressBar progressBar;
	
	
	JTextArea txtProdCodeList;	//수집상품코드
	JTextArea txtCompanyCodeList;	//수집상점코드
	
	
	JCheckBox chkCategory;

	ShopRadioButton rdoProdList;
	ShopRadioButton rdoVendorList;
	

	ShopRadioButton rdoOverseas;
	ShopRadioButton rdoTax;
	ShopRadioButton rdoAdult;
	ShopRadioButton rdoProdStatus;
	ShopRadioButton rdopriceObey;
	ShopRadioButton rdoReturnPossible;
	ShopRadioButton rdoOption;
	ShopRadioButton chkDeleveryAll;
	JCheckBox chkDeleveryBasic;
	JCheckBox chkDeleveryFree;
	JCheckBox chkDeleveryAfter;
	JCheckBox chkDeliverySeparate;
	
	
	JButton btnToday;
	JButton btnYesterDay;
	JButton btn7Day;
	JButton btn15Day;
	JButton btn1Month;
	JButton btn3Month;
	JButton btn6Month;
	JButton btn1Year;
	JButton btnAllDay;
	JButton btnClear;
	JButton btn_catAdd;
	JButton btn_catDelete;
	JComboBox cbo_cid1;
	JComboBox cbo_cid2;
	JComboBox cbo_cid3;
	JButton btnSearch;
	JPanel pnl_contentCat;
	JDatePanelImpl datePanel_From;
	JDatePickerImpl datePickerFrom;
	JDatePanelImpl datePanel_To;
	JDatePickerImpl datePickerTo;
	UtilDateModel model_From = null;
	UtilDateModel model_To = null;

	public static final String DATA_HOST = "http://data.domesin.com";
	/**
	 * Range selectors for CalendarUtil.getDate. DATE_오늘 matches no case in the switch, so both
	 * ends stay at the current date. DATE_전체 is a separate large value that is handled as a fixed
	 * span.
	 */
	private static final int DATE_오늘 = 0;
	private static final int DATE_어제 = 1;
	private static final int DATE_7일 = 2;
	private static final int DATE_15일 = 3;
	private static final int DATE_1개월 = 4;
	private static final int DATE_3개월 = 5;
	private static final int DATE_6개월 = 6;
	private static final int DATE_1년 = 7;
	private static final int DATE_전체 = 9999;

	
	private Vector<String> cat_column = new Vector<String>();
	DefaultTableModel cat_model;
	Vector<String> cat_row;
	private JTable cat_table;
	private JTextField txtPriceMin;
	private JTextField txtPriceMax;
	Map<String, String> item = new HashMap<String, String>();
	/**
	 * Recreated on every win_change(1). The cancel button calls cancel(true) on whichever worker
	 * it currently holds.
	 */
	SwingWorker<Void, ProductResultDto> TaskBackground;
	private String catNm;
	private JButton btnSave;
	private JButton btnNewButton;
	private JComboBox comboBox;
	private JRadioButton rdbtnNewRadioButton;
	private JRadioButton rdbtnNewRadioButton_2;
	private JRadioButton rdbtnNewRadioButton_3_1;
	private JRadioButton rdbtnNewRadioButton_4_1;
	private JRadioButton rdbtnNewRadioButton_1_1;
	private JRadioButton rdbtnNewRadioButton_1;
	private JLabel lblNewLabel_1;
	private JLabel label;



	/**
	 * Plain holder for a from/to range. The month fields keep the zero-based Calendar.MONTH values
	 * they are read from, as passed to the date models' setDate.
	 */
	private static class CalendarDto
	{		
		private int from_year;
		private int from_month;
		private int from_day;
		private int to_year;
		private int to_month;
		private int to_day;
		@Override
		public String toString() {
			return "CalendarDto{" +
					"from_year=" + from_year +
					", from_month=" + from_month +
					", from_day=" + from_day +
					", to_year=" + to_year +
					", to_month=" + to_month +
					", to_day=" + to_day +
					'}';
		}

	}
	private static class CalendarUtil
	{
		/**
		 * Both calendars start at the current time, and only the from calendar is moved back, so
		 * every range except DATE_전체 ends today. On the 10th of a month, DATE_7일 yields from the
		 * 3rd to the 10th. Month steps clamp the day: one month back from a 31st lands on the 30th
		 * if the earlier month has 30 days.
		 */
		public static CalendarDto getDate(int day)
		{
			CalendarDto calendarDto = new CalendarDto();
			Calendar oCalendar_from = Calendar.getInstance();
			Calendar oCalendar_to = Calendar.getInstance();
			switch (day)
			{
				case Product3MroDialog.DATE_어제:
					oCalendar_from.add(Calendar.DATE, -1);
					break;
				case Product3MroDialog.DATE_7일:
					oCalendar_from.add(Calendar.DATE, -7);
					break;
				case Product3MroDialog.DATE_15일:
					oCalendar_from.add(Calendar.DATE, -15);
					break;
				case Product3MroDialog.DATE_1개월:
					oCalendar_from.add(Calendar.MONTH, -1);
					break;
				case Product3MroDialog.DATE_3개월:
					oCalendar_from.add(Calendar.MONTH, -3);
					break;
				case Product3MroDialog.DATE_6개월:
					oCalendar_from.add(Calendar.MONTH, -6);
					break;
				case Product3MroDialog.DATE_1년:
					oCalendar_from.add(Calendar.YEAR, -1);
					break;
				// Returns early with a wide fixed span whose ends are set directly, so the
				// current-date calendars are ignored for this case.
				case Product3MroDialog.DATE_전체:
					calendarDto.from_year = 2010;
					calendarDto.from_month = Calendar.JANUARY;
					calendarDto.from_day = 1;
					calendarDto.to_year = 2099;
					calendarDto.to_month = Calendar.DECEMBER;
					calendarDto.to_day = 31;
					return calendarDto;
			}
			// Reached for every value other than DATE_전체, including unknown ones, which leave both
			// ends at today.
			calendarDto.from_year = oCalendar_from.get(Calendar.YEAR);
			calendarDto.from_month = oCalendar_from.get(Calendar.MONTH);
			calendarDto.from_day = oCalendar_from.get(Calendar.DATE);
			calendarDto.to_year = oCalendar_to.get(Calendar.YEAR);
			calendarDto.to_month = oCalendar_to.get(Calendar.MONTH);
			calendarDto.to_day = oCalendar_to.get(Calendar.DATE);
			return  calendarDto;
		}
	}
	/**
	 * Creates an SWT Composite on the shell and discards it, then returns a new, empty AWT Frame
	 * to own the dialog. No link between the Frame and the shell is made here.
	 */
	public static Frame getFrame(Shell shell) {
		new Composite(shell, SWT.NO_BACKGROUND);
		return new Frame();
	}
	
	/**
	 * Replaces instance without disposing any earlier dialog. The constructor defers UI building
	 * to the event thread, so the dialog appears after this call returns.
	 */
	public static void show(Shell shell, IShop3MroDataListener iShop3MroDataListener) {
		instance = new Product3MroDialog(shell, iShop3MroDataListener); 
		instance.shell = shell;
	}

	/**
	 * Only the owner, title, size and listener are set synchronously. initialize runs later on the
	 * event thread, so panel_work and the pickers are null until then.
	 */
	public Product3MroDialog(Shell shell, IShop3MroDataListener iShop3MroDataListener) {
		super(getFrame(shell), "3MRO 상품가져오기", true);
		this.iShop3MroDataListener = iShop3MroDataListener;
		setSize(new Dimension(1070, 878));
		// The size set here is later overridden by win_change, which uses a taller fixed height.
		SwingUtilities.invokeLater(new Runnable() {public void run() 
		{
			setSize(new Dimension(1070, 878));
			setTitle("3MRO 상품가져오기");
			setDefaultCloseOperation(DISPOSE_ON_CLOSE);
			setAlwaysOnTop(false);
			initialize();
		}});
	}
	/**
	 * Converts between the picker's Calendar value and yyyy-MM-dd text. stringToValue yields the
	 * Date that SimpleDateFormat parses, valueToString expects a Calendar, and a null value shows
	 * as empty text.
	 */
	public static class DateLabelFormatter extends JFormattedTextField.AbstractFormatter {

		private String datePattern = "yyyy-MM-dd";
		private SimpleDateFormat dateFormatter = new SimpleDateFormat(datePattern);

		@Override
		public Object stringToValue(String text) throws ParseException {
			return dateFormatter.parseObject(text);
		}

		@Override
		public String valueToString(Object value) throws ParseException {
			if (value != null) {
				Calendar cal = (Calendar) value;
				return dateFormatter.format(cal.getTime());
			}

			return "";
		}

	}
	/**
	 * Builds a new progress panel on every search, replacing panel_progress, txtLog, progressBar
	 * and btnCancle, so each run starts with an empty log and a single cancel listener. Layout is
	 * absolute, with hard-coded bounds.
	 */
	private void initialize_progress() {
		panel_progress = new JPanel();						
		panel_progress.setLayout(null);			

		pnlMessage = new JPanel();		
		pnlMessage.setBounds(14, 26, 1027, 630);
		panel_progress.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),"처리상태..."));
		panel_progress.add(pnlMessage);
		pnlMessage.setLayout(new GridLayout(1, 1));			
		
		txtLog = new JTextArea();
		txtLog.setRows(2);		
		
		
		txtLog.setBounds(1, 0, 1052, 670);
		txtLog.setFont(new Font("맑은 고딕", Font.BOLD, 20));
		txtLog.setForeground(Color.black);	

		JScrollPane scrollPane = new JScrollPane(txtLog); 				
		pnlMessage.add(scrollPane);
		  
		pnlProgress = new JPanel();		
		pnlProgress.setBounds(1, 669, 1041, 64);
		pnlProgress.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),"진행상태"));
		panel_progress.add(pnlProgress);
		pnlProgress.setLayout(null);
		
		progressBar = new JProgressBar();
		progressBar.setBounds(14, 18, 1015, 33);		
		pnlProgress.add(progressBar);

		pnlBottom = new JPanel();		
		pnlBottom.setBounds(4, 740, 1042, 200);
		panel_progress.add(pnlBottom);
		pnlBottom.setLayout(null);
		
		// The icon must be on the classpath. A null URL from getResource makes the ImageIcon
		// constructor throw.
		URL imageIcon = getClass().getResource("/icons/수신중.gif");
		ImageIcon imageIcons = new ImageIcon(imageIcon);
		label = new JLabel(imageIcons);
		// Makes the label the image observer, so the animated image repaints the label as its
		// frames change.
		imageIcons.setImageObserver(label);
		label.setBounds(15, 1, 200, 150);
		pnlBottom.add(label);
					
		
		URL imageIconS = getClass().getResource("/icons/N취소S.png");
		ImageIcon imageIconS1 = new ImageIcon(imageIconS);

		btnCancle = new JButton(imageIconS1);		
		btnCancle.setBounds(800, 3, 296, 61);		
		btnCancle.setContentAreaFilled(false);
		btnCancle.setFocusPainted(false);
		btnCancle.setBorderPainted(false);
		pnlBottom.add(btnCancle);

		// Cancels the worker with interruption, drops collected results and goes back to the work
		// screen. After finsh the same button, now showing the completion icon, runs this listener
		// too, which clears resultProdList, the same map object already passed to onDataBind.
		btnCancle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				TaskBackground.cancel(true);	
				resultProdList.clear();
				// Deferred to a later event-queue turn. win_change(0) also resets totalcount and
				// shows panel_work again.
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						win_change(0);  // 이전 화면으로 
					}
				});
				
				
			}
		});
		
	}
	/**
	 * Builds panel_work once per dialog. The period buttons and the from picker are created
	 * disabled, so the range keeps the default set in initialize_event_date. Order matters:
	 * shopdto must be loaded and listeners attached before win_change(0). Its first
	 * setVisible(true) on the modal dialog blocks this runnable until the dialog is hidden.
	 */
	private void initialize() {
		model_From = new UtilDateModel();
		model_To = new UtilDateModel();
		
		panel_work = new JPanel();
		panel_work.setBackground(UIManager.getColor("Button.background"));
		panel_work.setLayout(null);
		
		
		JPanel panel_2 = new JPanel();
		panel_2.setBounds(5, 0, 1033, 87);
		panel_work.add(panel_2);
		panel_2.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel_2.setLayout(null);
						
		
		
		JSpinner spinner = new JSpinner();
		spinner.setBounds(36, 36, 140, 24);
		
		// Label texts for the date panels. Both pickers share this one Properties object.
		Properties p = new Properties();
		p.put("text.today", "Today");
		p.put("text.month", "Month");
		p.put("text.year", "Year");					
		
		datePanel_From = new JDatePanelImpl(model_From, p);
		
		datePickerFrom = new JDatePickerImpl(datePanel_From,new DateLabelFormatter());		
		datePickerFrom.setButtonFocusable(false);
		
		datePickerFrom.getJFormattedTextField().setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		datePickerFrom.setBackground(Color.WHITE);
		datePickerFrom.setBounds(152, 12, 127, 30);
		datePickerFrom.setEnabled(false);
		
		
		datePanel_To = new JDatePanelImpl(model_To, p);
		datePickerTo = new JDatePickerImpl(datePanel_To, new DateLabelFormatter());
		datePickerTo.setShowYearButtons(true);
		datePickerTo.setButtonFocusable(false);
		
		// The cast relies on the picker laying out its children with SpringLayout. The constraint
		// pins the To text field to the picker's left edge.
		SpringLayout springLayout = (SpringLayout) datePickerTo.getLayout();   
		
		springLayout.putConstraint(SpringLayout.WEST, datePickerTo.getJFormattedTextField(), 0, SpringLayout.WEST, datePickerTo);
		
		datePickerTo.getJFormattedTextField().setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		datePickerTo.setBackground(Color.WHITE);
		datePickerTo.setBounds(349, 12, 137, 30);
		
		panel_2.add(datePickerFrom);
		panel_2.add(datePickerTo);
		
		JLabel label = new JLabel("~");
		label.setBounds(306, 17, 12, 18);
		panel_2.add(label);
		
		// Every period button below is also created disabled. Their listeners are still attached
		// in initialize_event_date.
		btnToday = new JButton("오늘");
		btnToday.setEnabled(false);
		btnToday.setFocusable(false);
		btnToday.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		btnToday.setBackground(Color.BLACK);
		btnToday.setForeground(Color.BLACK);
		btnToday.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btnToday.setBackground(new Color(240, 240, 240));
		btnToday.setBounds(584, 12, 81, 30);
		btnToday.setFocusPainted(false);      
		panel_2.add(btnToday);
		
		btnYesterDay = new JButton("어제");
		btnYesterDay.setEnabled(false);
		btnYesterDay.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		btnYesterDay.setForeground(Color.BLACK);
		btnYesterDay.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btnYesterDay.setBackground(new Color(240, 240, 240));
		btnYesterDay.setBounds(664, 12, 81, 30);
		panel_2.add(btnYesterDay);
		
		btn7Day = new JButton("7일");
		btn7Day.setEnabled(false);
		btn7Day.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		btn7Day.setForeground(Color.BLACK);
		btn7Day.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn7Day.setBackground(new Color(240, 240, 240));
		btn7Day.setBounds(744, 12, 81, 30);
		panel_2.add(btn7Day);
		
		btn15Day = new JButton("15일");
		btn15Day.setEnabled(false);
		btn15Day.setFocusable(false);
		btn15Day.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		btn15Day.setForeground(Color.BLACK);
		btn15Day.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn15Day.setBackground(new Color(240, 240, 240));
		btn15Day.setBounds(825, 12, 81, 30);
		
		panel_2.add(btn15Day);
		
		btn1Month = new JButton("1개월");
		btn1Month.setEnabled(false);
		btn1Month.setFocusable(false);
		btn1Month.setBorder(new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)));
		btn1Month.setForeground(Color.BLACK);
		btn1Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn1Month.setBackground(new Color(240, 240, 240));
		btn1Month.setBounds(584, 42, 81, 30);
		panel_2.add(btn1Month);
		
		btn3Month = new JButton("3개월");
		btn3Month.setEnabled(false);
		btn3Month.setFocusable(false);
		btn3Month.setBorder(new MatteBorder(0, 1, 0, 1, new Color(0, 0, 0)));
		btn3Month.setForeground(Color.BLACK);
		btn3Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn3Month.setBackground(new Color(240, 240, 240));
		btn3Month.setBounds(664, 42, 81, 30);
		panel_2.add(btn3Month);
		btn3Month.setFocusPainted(false);
		
		btn6Month = new JButton("6개월");
		btn6Month.setEnabled(false);
		btn6Month.setFocusable(false);
		btn6Month.setBorder(new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)));
		btn6Month.setForeground(Color.BLACK);
		btn6Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn6Month.setBackground(new Color(240, 240, 240));
		btn6Month.setBounds(825, 42, 81, 30);
		panel_2.add(btn6Month);  
		
		btn1Year = new JButton("1년");
		btn1Year.setEnabled(false);
		btn1Year.setFocusable(false);
		btn1Year.setBorder(new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)));
		btn1Year.setForeground(Color.BLACK);
		btn1Year.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn1Year.setBackground(new Color(240, 240, 240));
		btn1Year.setBounds(744, 42, 81, 30);
		panel_2.add(btn1Year);
		
		btnAllDay = new JButton("전체");
		btnAllDay.setEnabled(false);
		btnAllDay.setFocusable(false);
		btnAllDay.setBorder(new MatteBorder(0, 0, 0, 0, new Color(0, 0, 0)));
		btnAllDay.setForeground(Color.BLACK);
		btnAllDay.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btnAllDay.setBackground(new Color(240, 240, 240));
		btnAllDay.setBounds(906, 12, 90, 60);
		panel_2.add(btnAllDay);
		
		JLabel label_1 = new JLabel("기간선택");
		label_1.setEnabled(false);
		label_1.setFont(new Font("맑은 고딕", Font.BOLD, 16));
		label_1.setBounds(26, 9, 75, 30);
		panel_2.add(label_1);  
		
		JPanel panel_15 = new JPanel();
		panel_15.setBounds(0, 91, 1027, 29);
		panel_2.add(panel_15);
				
		// The note matches the request: getFirstApiProduct always asks with div=all and sends no
		// dates, so the chosen period does not affect what is fetched.
		lblNewLabel = new JLabel("3MRO는 기간과 상관없이 전체조회만 가능합니다.");
		lblNewLabel.setFont(new Font("맑은 고딕", Font.BOLD, 16));
		lblNewLabel.setBounds(26, 51, 460, 15);
		panel_2.add(lblNewLabel);
		
		URL imageIconS = getClass().getResource("/icons/N검색S.png");
		ImageIcon imageIconS1 = new ImageIcon(imageIconS);

		btnSearch = new JButton(imageIconS1);
		btnSearch.setHorizontalAlignment(SwingConstants.RIGHT);
		btnSearch.setBounds(769, 820, 288, 61);		
		btnSearch.setContentAreaFilled(false);
		btnSearch.setFocusPainted(false);
		btnSearch.setBorderPainted(false);
		panel_work.add(btnSearch);						
		// On a lookup error shopdto stays null. The error then shows at search time:
		// getFirstApiProduct reads the API key inside its try, the exception is rethrown, and done
		// logs it as a failure.
		shopdto = getShopdtl();
		
		initialize_event();
		win_change(0);
	}	



	/**
	 * Looks up the shop detail by a fixed id through the shared DAO. Any exception is only
	 * printed, and null is returned.
	 */
	private ShoppingMallDetailDto getShopdtl() 
	{
		ShoppingMallDetailDto dto = null;		
		try
		{
			dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop9994");			
		}
		catch (Exception e) 
		{
			YDMAStringUtil.Print("Error : " + e.getMessage());
		}		
		return dto;
	}	
	/**
	 * Joins entries as key=value pairs separated by '&' in the map's iteration order, inserting
	 * values as-is. A null value becomes the text null, and an empty map gives an empty string.
	 * For example, {id=a, runout=0} yields id=a&runout=0.
	 */
	public String ConvertDictionaryToParameter(Map<String, String> parameters) 
	{
		List<String> list =	new ArrayList<String>();
		for (String key : parameters.keySet()) {
			String value = parameters.get(key);
			list.add(key + "=" + value);
		}
		return list.stream().collect(Collectors.joining("&"));		
	}
	/**
	 * Date defaults and the period listeners come first, then the search listener.
	 */
	private void initialize_event() 
	{
		initialize_event_date();			
		initalize_event_default();
	}	
	
	

	private void initalize_event_default() 
	{				
		// Resets per-run state, then on a later event turn builds the progress panel and switches
		// to it. initialize_progress must run before win_change(1), because the worker and the
		// progress screen use the new panel_progress, progressBar and txtLog.
		btnSearch.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				parameters = null;
				totalpage = 0;
				progress_count = 1;
				EventQueue.invokeLater(new Runnable() {
					public void run() {													
						initialize_progress();						
						win_change(1);						
					}
				});							
			}
		});
		
	}

	/**
	 * LinkedHashMap keeps insertion order, so joining yields id, m_skey, runout, opendate_s,
	 * opendate_e in that order. Dates are the pickers' yyyy-MM-dd text, or empty when nothing is
	 * selected.
	 */
	private Map<String, String> getProductQueryParameters()
	{
		Map<String, String> parameters = new LinkedHashMap<>();
		parameters.put("id", shopdto.getShoppingid());
		parameters.put("m_skey", shopdto.getApikey());
		parameters.put("runout", "0");
		parameters.put("opendate_s", datePickerFrom.getJFormattedTextField().getText());
		parameters.put("opendate_e", datePickerTo.getJFormattedTextField().getText());

		return  parameters;
	}

	/**
	 * Seeds both ends with today and marks them selected, so the text fields show a date. Each
	 * period button then recomputes the range through CalendarUtil. The To end is always set
	 * through datePanel_To's model, the panel that datePickerTo wraps.
	 */
	private void initialize_event_date() 
	{		
		CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);
		datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
		datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
		datePickerFrom.getModel().setSelected(true);
		datePanel_To.getModel().setSelected(true);
		btnToday.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});
		btnYesterDay.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_어제);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				// Both ends take the from fields, so this button selects only the day before
				// today.
				datePanel_To.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});

		btn7Day.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_7일);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});
		btn15Day.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_15일);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});
		btn1Month.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_1개월);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});
		btn3Month.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_3개월);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});
		btn6Month.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_6개월);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});
		btn1Year.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_1년);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});
		btnAllDay.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_전체);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});
		
		
	}	
	
	/**
	 * Swaps the content pane between the work screen (0) and the progress screen (1); any other
	 * index leaves the pane empty. Every call resets totalcount and forces modality, a fixed size
	 * and no resizing. setVisible(true) only blocks on the first show, which happens from
	 * initialize. On the already visible dialog it returns at once, so the case 1 worker starts
	 * immediately.
	 */
	private void win_change(int panelIndex) {
		setModal(true);
		getContentPane().removeAll();
		setSize(new Dimension(1070, 920));
		setResizable(false);		
		totalcount = 0;
		switch (panelIndex) {
		case 0:
			getContentPane().add(panel_work, BorderLayout.CENTER);
			revalidate();
			repaint();
			setVisible(true);
			break;		

		case 1:
			getContentPane().add(panel_progress, BorderLayout.CENTER);
			revalidate();
			repaint();
			setVisible(true);
			
			// Result type Void, chunk type ProductResultDto. publish is never called; process is
			// invoked directly through invokeLater with the single mapped result.
			TaskBackground = new SwingWorker<Void, ProductResultDto>() {
				// done calls failed when the worker throws: it clears collected results and prints
				// the cause.
				private CompletionHandler<String, Void> callback = new CompletionHandler<String, Void>() {
					public void completed(String result, Void attachment) {
						if (isCancelled()) {
							resultProdList.clear();
						}
						synchronized (resultProdList) {							
						}
					}
					public void failed(Throwable exc, Void attachment) {
						resultProdList.clear();
						YDMAStringUtil.Print(exc.getMessage());
						YDMAStringUtil.Print("실패 콜백 완료");
					}
				};
				@Override
				protected Void doInBackground() throws Exception 
				{
					// doInBackground runs off the event thread, so every Swing change here is
					// queued with invokeLater.
					SwingUtilities.invokeLater(new Runnable() {public void run() {progressBar.setStringPainted(true);}});

					resultProdList.clear();					
					setText("-------- 상품 가져오기를 시작합니다 -----------");
					// One GET returns the whole catalogue, and ThreeMroCommon maps the raw text.
					// Any exception escapes doInBackground and reaches done as an
					// ExecutionException.
					String response = getFirstApiProduct();
					ProductResultDto productResultDto  = ThreeMroCommon.get().getProductMapping(response);
					
					// When items is null nothing is stored. finsh then sees an empty map, reports
					// zero items and still calls the listener.
					if(productResultDto.items != null) // 히트 다이타 없을때 예외처리
					{   
						// With 120 items, the log shows 120 and the bar maximum becomes 120, so
						// process fills the bar to 120.
						String title = String.format("총데이타 수: %s 건 입니다.", productResultDto.items.size());
						SwingUtilities.invokeLater(new Runnable() {public void run() {progressBar.setMaximum(productResultDto.items.size());}});
						setText(title);
						// Stored under key "1". finsh sums every entry regardless of key.
						resultProdList.put("1", productResultDto);
						// process is called directly on the event thread instead of through
						// publish, so it always receives exactly this one result.
						SwingUtilities.invokeLater(new Runnable() {public void run() {process (Arrays.asList(productResultDto));}});
					}
					/* 1차 완료 됨 */
					//첫번째 페이지에서  3MRO 불러오기 완료 (finsh 는 done 에서 호출)
					return null;
				}				

				// Runs on the event thread. get() rethrows the worker's outcome. Cancellation
				// returns silently, because the cancel button has already switched screens. An
				// InterruptedException has no cause, so it is passed on itself; an execution
				// failure passes its cause to callback.failed and is logged. Only normal
				// completion reaches finsh.
				@Override
				protected void done() 
				{
					try {
						get();
					} catch (CancellationException e) {
						return;
					} catch (InterruptedException | ExecutionException e) {
						Throwable cause = e.getCause() != null ? e.getCause() : e;
						callback.failed(cause, null);
						setText("상품 가져오기에 실패했습니다: " + cause.getMessage());
						return;
					}
					finsh(1);
				}

				// Runs on the event thread from done. It recounts items across resultProdList
				// (entries with 50 and 30 items give 80), sets the bar to that total and logs
				// completion. It then swaps the cancel icon for a completion icon and hands the
				// results to the listener held by the static instance.
				protected  void finsh(int val) 
				{
					//결과뽑기
					totalcount = 0;
					for (String idx : resultProdList.keySet()) 
					{
						ProductResultDto result = resultProdList.get(idx);
						totalcount += result.items.size();
					}					
					progressBar.setValue(totalcount);
					progressBar.setStringPainted(true);
					String text = "3MRO에서  상품 데이타를 가져오기를 완료 했습니다.";					
					txtLog.append(text + "\n");
					txtLog.setCaretPosition(txtLog.getDocument().getLength());
					
					URL imageIconS = getClass().getResource("/icons/N완료S.png");
					ImageIcon imageIconS1 = new ImageIcon(imageIconS);
					btnCancle.setIcon(imageIconS1); // 완료버튼 처리
			        
					Product3MroDialog.get().iShop3MroDataListener.onDataBind(resultProdList, null,  parameters, catNm);
				}				

				// An overload taking Integer, separate from SwingWorker's own setProgress(int). It
				// sets the bar value and a percent label on the event thread, so 42 shows as 42%.
				protected void setProgress(Integer value) 
                {
                    SwingUtilities.invokeLater(new Runnable() 
                    {
                        public void run() {
                            progressBar.setValue(value);
                            progressBar.setString(String.valueOf(value)+"%");
                        }
                    });
                }

				// Appends one line and scrolls to the end on the event thread. invokeLater keeps
				// call order, so messages appear in the order they were sent.
				protected synchronized void setText(String message) 
				{
					SwingUtilities.invokeLater(new Runnable() 
					{
						public void run() {
							txtLog.append(message + "\n");
							txtLog.setCaretPosition(txtLog.getDocument().getLength());
						}
					});
				}

				// Runs on the event thread. For each item it logs "[code] name" and steps the bar
				// up from zero; after the loop the bar is set to the item count. Three items set
				// 0, 1 and 2, then 3.
				@Override
				protected synchronized void process(List<ProductResultDto> chunks) 
				{	
					int idx =0;
					for (ProductResultDto result : chunks) {
						for (ProductItemDto item : result.items) {
							String code = "["+item.getIcode()+"] " + item.getIname();
							txtLog.append(code + "\n");
							txtLog.setCaretPosition(txtLog.getDocument().getLength());							
							progressBar.setStringPainted(true);
							progressBar.setValue(idx++);
							panel_progress.revalidate();
							panel_progress.repaint();
						}
					}
					progressBar.setStringPainted(true);
					progressBar.setValue(idx++);
					panel_progress.revalidate();
					panel_progress.repaint();
				}
			};
			// Schedules doInBackground on SwingWorker's thread pool and returns immediately.
			TaskBackground.execute();
			
			break;



		}

	}

	/**
	 * Forwards to the listener of the current static instance, replacing the listener argument
	 * with null.
	 */
	IShop3MroDataListener onCallbackData = new IShop3MroDataListener() {

		@Override
		public void onDataBind(Map<String, ProductResultDto> datalist, Object listener, Map<String, String> parameters, String catNm) 
		{
			Product3MroDialog.get().iShop3MroDataListener.onDataBind(datalist, null, parameters,catNm);
		}
	};
	private JTextField textField;
	private JButton btnNewButton_2;
	private JTextField textField_1;
	private JRadioButton rdbtnNewRadioButton_3;
	private JRadioButton rdbtnNewRadioButton_4;
	private JLabel lblNewLabel;
	
	/**
	 * Blocking GET of the full product list. The body is decoded as EUC-KR, and readLine strips
	 * line terminators, so lines are joined with no separator. Any failure is rethrown wrapped in
	 * a plain Exception. That includes a null shopdto and an error status, which makes
	 * getInputStream throw.
	 */
	public String getFirstApiProduct() throws Exception 
	{
        StringBuffer response = new StringBuffer();
        try
        {
	        String url = String.format("http://3mro.co.kr/shop/api/api_out.php?div=all&m_no=%s", shopdto.getApikey());    	        		        		 
	        URL obj = new URL(url);
	        HttpURLConnection con = (HttpURLConnection) obj.openConnection();
	        con.setRequestMethod("GET");	 
			con.setConnectTimeout(10000); //서버에 연결되는 Timeout 시간 설정
			con.setReadTimeout(5000); // InputStream 읽어 오는 Timeout 시간 설정
	        int responseCode = con.getResponseCode();
	        // the key in m_no is masked in the log
	        YDMAStringUtil.Print("\nSending 'GET' request to URL : " + url.substring(0, url.indexOf("m_no=") + 5) + "****");
	        YDMAStringUtil.Print("Response Code : " + responseCode);

	        Charset charset = Charset.forName("euc-kr"); // forName()에 인코딩으로 변환할 문자셋 설정
	         BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(),charset));
	        String inputLine;	 
	        while ((inputLine = in.readLine()) != null) {
	            response.append(inputLine);
	        }
	        in.close();
        }
        catch (Exception e) 
        {
			throw new Exception(e);
		}
        
        return response.toString();
	 }
	

}
