/*
 * Shows a modal Swing dialog, embedded in an SWT shell, where the user sets product search
 * filters, pages through a remote product search and hands every collected page to the listener
 * given to show. show creates the single static instance that get, setRoad and the worker's finish
 * step all read, so it must run before any of them. getProductQueryParameters turns the form into
 * an ordered parameter map; setSave stores the same keys as JSON and init reads them back into the
 * controls. A search runs in a SwingWorker that fetches page 0 itself, requests the remaining
 * pages one by one, stores and logs each mapped page, and passes the whole map to the listener
 * once every page is in.
 */
package com.qualevex.mlink.tot.ui;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.HttpClientEx;
import com.qualevex.mlink.shop.common.IShopSellmallDataListener;
import com.qualevex.mlink.shop.common.ShopRadioButton;
import com.qualevex.mlink.shop.dao.ProdReceiveSetDto;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.shop.sellmall.CategoryItemSellmallDto;
import com.qualevex.mlink.shop.sellmall.SellmallAPI;
import com.qualevex.mlink.shop.sellmall.SellmallCommon;
import com.qualevex.mlink.shop.sellmall.SellmallLogin;
import com.qualevex.mlink.shop.sellmall.SellmallSessonUtil;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.channels.CompletionHandler;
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
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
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
import org.eclipse.swt.awt.SWT_AWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.jdatepicker.impl.JDatePanelImpl;
import org.jdatepicker.impl.JDatePickerImpl;
import org.jdatepicker.impl.UtilDateModel;

public class ProductSellmallDialog  extends JDialog {
	/**
	 * The one live dialog: show sets it, get, setRoad and the worker's finish step read it, and
	 * close clears it. Those readers need show to have run first, or they dereference null.
	 */
	static ProductSellmallDialog instance = null;
	Shell shell;
	/**
	 * Listener received from show; finsh reaches it through the static instance and hands it the
	 * collected pages, the query map and the category names.
	 */
	IShopSellmallDataListener iShopSellmallDataListener;
	
	public static ProductSellmallDialog get() {
		return instance;
	}
	
	/**
	 * The teardown is queued on the Swing event thread. There it pauses one second, which holds
	 * that thread for the second, then disposes the current instance and clears it, so get returns
	 * null afterwards.
	 */
	public static void close() throws InvocationTargetException, InterruptedException {
		
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(1000); 
				} catch (InterruptedException e) {
					e.printStackTrace();                                        
				}
				instance.dispose();
				instance = null;
			}
		});
	}
	
	/**
	 * Collected result pages keyed by a page counter written as text. The first page is stored
	 * under "1" and each later page under the incremented progress_count. The callback compares
	 * the map's size with totalpage to detect the end of a run, and finsh sums item counts over
	 * all entries.
	 */
	Map<String, ProductResultDto> resultProdList = new HashMap<String, ProductResultDto>();
	/**
	 * Query map of the last search or save. After a search it also holds the page and size entries
	 * that getFirstApiProduct adds, and it goes to the listener together with the results.
	 */
	Map<String, Object> parameters = null ;

	/**
	 * Total page count, read from the first response of a run; the search button sets it back to 0
	 * before each run.
	 */
	int totalpage = 0;
	/**
	 * Counts the pages received in the current run, starting at 1 for the first page; it names the
	 * map keys of later pages and labels the log lines written by process.
	 */
	int progress_count = 1;
	/**
	 * Running item total for the progress bar; win_change resets it, process adds to it and finsh
	 * recomputes it from the page map.
	 */
	int totalcount = 0 ;

	private JTextField txtSearchKeyword;
	/**
	 * Id of the saved filter set loaded by init. The modify path needs it, and the query map sends
	 * it as "seq", with an empty string when it is null.
	 */
	private String seq;
	

	JPanel panel_work;
	JPanel panel_progress;
	JPanel pnlMessage;
	JButton btnCancle;
	
	private JTextArea txtLog;
	private JPanel pnlProgress;
	private JPanel pnlBottom;
	JProgressBar progressBar;

	JTextArea txtProdCodeList;
	JTextArea txtCompanyCodeList;
	
	JCheckBox  chkCategory;  // 선택한 카테고리 제외
	
	/**
	 * Each ShopRadioButton is built from code, label and bounds items plus a default code;
	 * getSelectCode supplies one query value, and setSelectValue restores it when a saved set is
	 * loaded.
	 */
	ShopRadioButton rdoProdList;
	ShopRadioButton rdoVendorList;
	ShopRadioButton rdoOverseas;
	ShopRadioButton rdoTax;
	ShopRadioButton rdoAdult;
	ShopRadioButton rdoProdStatus;
	ShopRadioButton rdopriceObey;
	ShopRadioButton rdoReturnPossible;
	ShopRadioButton rdoOption;
		
	/**
	 * Radio group behind the delivery_type key, with codes "" for all and "0" to "3" for the
	 * delivery kinds.
	 */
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
	JComboBox cbo_cid4;

	JButton btnSearch;

	
	JPanel  pnl_contentCat; // 수집 패널.
	JDatePanelImpl  datePanel_From;
	JDatePickerImpl datePickerFrom;
	
	JDatePanelImpl  datePanel_To;
	JDatePickerImpl datePickerTo;

	
	/**
	 * Date models behind the from and to pickers; both are created at the start of initialize,
	 * before the pickers that wrap them.
	 */
	UtilDateModel model_From = null ;
	UtilDateModel model_To = null ;
	
	public static final String DATA_HOST = "http://data.domesin.com";
	
	/**
	 * Range selectors passed to CalendarUtil.getDate. DATE_오늘 has no case there, so both ends stay
	 * at today. DATE_전체 returns fixed bounds instead of an offset from today.
	 */
	private static final int DATE_오늘 = 0;
	private static final int DATE_어제 = 1;
	private static final int DATE_7일 = 2;
	private static final int DATE_15일 = 3;
	private static final int DATE_1개월 = 4;

	private static final int DATE_3개월 = 5;
	private static final int DATE_6개월 = 6;
	private static final int DATE_1년  = 7;
	
	private static final int DATE_전체 = 9999;
	/**
	 * Header names of the category table. The fifth column holds the category id and is hidden by
	 * a zero width.
	 */
	private Vector<String> cat_column = new Vector<String>();
	/**
	 * Table model of the chosen category rows: four level names followed by the id. Add, delete,
	 * clear and init change it, and getProductQueryParameters reads it.
	 */
	DefaultTableModel cat_model;
	/**
	 * Row being built by the add-category handler and by init; a new Vector is assigned before
	 * each row, so rows already added are never touched again.
	 */
	Vector<String> cat_row;
	private JTable cat_table;
	private JTextField txtPriceMin;
	private JTextField txtPriceMax;
	Map<String ,String> item = new HashMap<>();
	/**
	 * Worker of the current search. win_change(1) assigns it, and the cancel button cancels it
	 * with interruption.
	 */
	SwingWorker<Void, ProductResultDto> TaskBackground;
	/**
	 * Category paths of all table rows joined by commas, written as a side effect of
	 * getProductQueryParameters and passed to the listener. With an empty table it is not
	 * assigned, so it keeps its earlier value.
	 */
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
	 * 날짜 설정을 위한 날짜별 클래스.
	 */
	private static class CalendarDto  {

		/**
		 * Month fields hold Calendar.MONTH values, which start at 0, so January is 0 and December
		 * is 11.
		 */
		private int from_day;
		private int from_month;
		private int from_year;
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
	

	/**
	 * 날짜 설정 유틸리 티
	 */
	private static class CalendarUtil {

		/**
		 * 날짜 조회
		 */
		public static CalendarDto getDate(int day) {

			// The start date is today shifted back by the chosen span, and the end date stays
			// today. Example: DATE_7일 gives a start seven days before today and an end of today.
			// Month and year shifts go through Calendar.add, which clamps the day, so one month
			// back from the 31st lands on the last day of the shorter month.
			CalendarDto calendarDto = new CalendarDto();

			Calendar oCalendar_from = Calendar.getInstance();
			Calendar oCalendar_to = Calendar.getInstance();

			switch (day) {
				case DATE_6개월  :
					oCalendar_from.add(Calendar.MONTH , -6);
					break;
				case DATE_1년 :
					oCalendar_from.add(Calendar.YEAR , -1);
					break;
				case DATE_어제  :
					oCalendar_from.add(Calendar.DATE , -1);
					break;
				case DATE_7일 :
					oCalendar_from.add(Calendar.DATE , -7);
					break;
				case DATE_15일  :
					oCalendar_from.add(Calendar.DATE , -15);
					break;
				case DATE_1개월 :
					oCalendar_from.add(Calendar.MONTH , -1);
					break;
				case DATE_3개월  :
					oCalendar_from.add(Calendar.MONTH , -3);
					break;
				// The whole range skips both calendars and returns fixed bounds, from day 1 of
				// month 0 to day 31 of month 11.
				case DATE_전체:
					calendarDto.from_day = 1;
					calendarDto.from_month = 0;
					calendarDto.from_year = 2010;
					calendarDto.to_day  = 31;
					calendarDto.to_month = 11;
					calendarDto.to_year = 2099;
					return calendarDto;
			}
			
			// Reached for every selector other than DATE_전체, including DATE_오늘 and any value that
			// has no case, which leaves the start at today.
			calendarDto.from_year = oCalendar_from.get(Calendar.YEAR);
			calendarDto.from_month = oCalendar_from.get(Calendar.MONTH);
			calendarDto.from_day = oCalendar_from.get(Calendar.DATE);
			calendarDto.to_year = oCalendar_to.get(Calendar.YEAR);
			calendarDto.to_month = oCalendar_to.get(Calendar.MONTH);
			calendarDto.to_day = oCalendar_to.get(Calendar.DATE);

			return calendarDto;
		}

	}
	
	/**
	 * Wraps the SWT shell in an EMBEDDED composite and asks SWT_AWT for an AWT frame on it, so the
	 * Swing dialog gets an owner window inside the SWT shell.
	 */
	public static Frame getFrame(Shell shell) {
    	Composite composite = new Composite(shell, SWT.EMBEDDED | SWT.NO_BACKGROUND);
    	return SWT_AWT.new_Frame(composite);
	}

	/**
	 * Creating the dialog is enough to show it, because the constructor queues initialize, which
	 * ends with win_change(0) and setVisible(true). The shell is kept for setRoad, which passes it
	 * to the set chooser.
	 */
	public static void show(Shell shell, IShopSellmallDataListener iShopSellmallDataListener) {
		instance = new ProductSellmallDialog(shell, iShopSellmallDataListener);
		instance.shell = shell;
	}
	
	public ProductSellmallDialog(Shell shell, IShopSellmallDataListener iShopSellmallDataListener) {
		// The dialog is modal and owned by the frame embedded in the shell. The title given here
		// is replaced by the queued setup.
		super(getFrame(shell), "도신 상품가져오기", true);		
		this.iShopSellmallDataListener = iShopSellmallDataListener;		
		setSize(new Dimension(1070, 878));

		// All components are built later on the Swing event thread, after the constructor has
		// returned. Until that runnable runs, the component fields are still null.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				
				ProductSellmallDialog.this.setSize(new Dimension(1070, 878));
				ProductSellmallDialog.this.setTitle("셀몰 상품가져오기");
				ProductSellmallDialog.this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
				ProductSellmallDialog.this.setAlwaysOnTop(false);

				initialize();
			}
		});
	}
	
	/**
	 * Formats picker values as yyyy-MM-dd text. Parsing returns a Date, formatting expects a
	 * Calendar, and a null value shows as an empty string.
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
	 * Builds a fresh progress screen for each search: a log area inside a scroll pane, a progress
	 * bar, and a bottom strip with an animated icon and the cancel button. The panels use null
	 * layouts, so every position comes only from setBounds. The field then points to the new
	 * panel, and win_change shows it.
	 */
	private void initialize_progress() {
	
		// 처리 패널..........................
		panel_progress = new JPanel();
		panel_progress.setLayout(null);
		
		// 문자열 메세지 처리...
		pnlMessage = new JPanel();
		pnlMessage.setBounds(14, 26, 1027, 630 );
		panel_progress.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(),"처리상태..."));
		panel_progress.add(pnlMessage);
		
		pnlMessage.setLayout(new GridLayout(1, 1));
		
		txtLog = new JTextArea();
    	txtLog.setRows(2);
		txtLog.setBounds(1, 0, 1052, 670);
		txtLog.setFont(new Font("맑은 고딕", Font.BOLD, 20));
		txtLog.setForeground(Color.black);
		
		JScrollPane scrollPane = new JScrollPane(txtLog);
		pnlMessage.add(scrollPane);
		
		// 진행상태
		pnlProgress = new JPanel();
		pnlProgress.setBounds(1, 669 ,1041, 64);
		pnlProgress.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(),"진행상태"));
		
		panel_progress.add(pnlProgress);
	
		pnlProgress.setLayout(null);
		
		progressBar = new JProgressBar();
		progressBar.setBounds(14, 18, 1015, 33);
		pnlProgress.add(progressBar);
		
		// 하단 패널.
		pnlBottom = new JPanel();
		pnlBottom.setBounds(4, 740, 1042, 200);
		panel_progress.add(pnlBottom);
		pnlBottom.setLayout(null);
		
		URL imageIcon = getClass().getResource("/icons/수신중.gif");
		ImageIcon  imageIcons = new ImageIcon(imageIcon);
		label = new JLabel(imageIcons);
		// Making the label the image observer lets the animated GIF repaint as its frames change.
		imageIcons.setImageObserver(label);

		label.setBounds(15, 1, 200, 150);
		pnlBottom.add(label);
		URL imageIconS = getClass().getResource("/icons/N취소S.png");
		ImageIcon  imageIconS1 = new ImageIcon(imageIconS);
		btnCancle = new JButton(imageIconS1);
		btnCancle.setBounds(800, 3, 296, 61);
		btnCancle.setContentAreaFilled(false);
		btnCancle.setFocusPainted(false);
		btnCancle.setBorderPainted(false); 
		pnlBottom.add(btnCancle);
		
		btnCancle.addActionListener(new  ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
        	 // TaskBackground is assigned by win_change(1), which the search button runs right
        	 // after building this panel. Cancelling interrupts the worker, the collected pages
        	 // are dropped, and the filter screen comes back on the event thread.
        	 TaskBackground.cancel(true);
        	 resultProdList.clear();
        	
        	 EventQueue.invokeLater(new Runnable() {

 				@Override
 				public void run() {

 				// 초기화면으로
            win_change(0) ;

 				}
 			});
			}
		});

	}
				
	/**
	 * Builds the filter screen, makes sure the category session is loaded, then registers the
	 * listeners, fills the combos and the category table, and shows the filter screen.
	 * initialize_event runs before initialize_bind creates chkCategory and cat_model. This order
	 * works because the listeners read those fields only when they fire.
	 */
	private void initialize() {			
		
		// New date models for this screen; the pickers built below wrap them.
		model_From = new UtilDateModel();
		model_To = new UtilDateModel();

		// 작업패널,
		panel_work = new JPanel();
		
		panel_work.setBackground(UIManager.getColor("Button.background"));
		panel_work.setLayout(null);
		
		// 카테고리가 들어가는 패널.
		pnl_contentCat = new JPanel();
		pnl_contentCat.setBounds(5, 93, 1033, 715);
		panel_work.add(pnl_contentCat);
		pnl_contentCat.setBorder(new TitledBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "", TitledBorder.LEADING, TitledBorder.TOP,  null, new Color(0, 0, 0)), "", TitledBorder.LEADING, TitledBorder.TOP,  null, new Color(0, 0, 0)));
		pnl_contentCat.setLayout(null);
		
		btnClear = new JButton("Clear");
		btnClear.setForeground(new Color(255, 255, 255));
		btnClear.setBackground(Color.BLACK);
		btnClear.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btnClear.setBounds(878, 10, 105, 27);
	    
		pnl_contentCat.add(btnClear);
		
		// 추가 버튼 클릭....
		btn_catAdd = new JButton("추가");
		btn_catAdd.setForeground(new Color(255, 255, 255));
		btn_catAdd.setBackground(Color.BLACK);
		btn_catAdd.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btn_catAdd.setBounds(548, 10, 76, 27);
		
		pnl_contentCat.add(btn_catAdd);
		
		btn_catDelete = new JButton("삭제");
		btn_catDelete.setForeground(new Color(255, 255, 255));
		btn_catDelete.setBackground(Color.BLACK);
		btn_catDelete.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btn_catDelete.setBounds(625, 10, 70, 27);
		pnl_contentCat.add(btn_catDelete);
		
		// 대분류 
		cbo_cid1 = new JComboBox();
		cbo_cid1.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		cbo_cid1.setBackground(Color.WHITE);
		cbo_cid1.setBounds(10, 10, 120, 40);
		pnl_contentCat.add(cbo_cid1);
		
		// 중분류
		cbo_cid2 = new JComboBox();
		cbo_cid2.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		cbo_cid2.setBackground(Color.WHITE);
		cbo_cid2.setBounds(145, 10, 120, 40);
		pnl_contentCat.add(cbo_cid2);
		
		JLabel label_2 = new JLabel(">");
		label_2.setBounds(133, 23, 10, 18);
		pnl_contentCat.add(label_2);
		
		JLabel label_6 = new JLabel(">");
		label_6.setBounds(269, 23, 10, 18);
		pnl_contentCat.add(label_6);
		
		// 소분류 
		cbo_cid3 = new JComboBox();
		cbo_cid3.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		cbo_cid3.setBackground(Color.WHITE);
		cbo_cid3.setBounds(281, 10, 120, 40); ;
		pnl_contentCat.add(cbo_cid3);

		// 세분류 
		cbo_cid4 = new JComboBox();
		cbo_cid4.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		cbo_cid4.setBackground(Color.WHITE);
		cbo_cid4.setBounds(418, 10, 120, 40); ;
		pnl_contentCat.add(cbo_cid4);
		
		JPanel panel_14 = new JPanel();
		panel_14.setBounds(550, 47, 460, 111);
		pnl_contentCat.add(panel_14);
		panel_14.setLayout(null);
		panel_14.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "가격", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
		
		txtPriceMin = new JTextField();
		txtPriceMin.setFocusCycleRoot(true);
		txtPriceMin.setBounds(109, 25, 100, 22);
		panel_14.add(txtPriceMin);
		txtPriceMin.setColumns(10);
		
		JLabel lblNewLabel = new JLabel("원 이상 ~");
		lblNewLabel.setFont(new Font("Malgun Gothic", Font.PLAIN, 13));
		lblNewLabel.setBounds(213, 24, 66, 18);
		panel_14.add(lblNewLabel);
		
		txtPriceMax = new JTextField();
		txtPriceMax.setColumns(10);
		txtPriceMax.setBounds(283, 25, 100, 22);
		panel_14.add(txtPriceMax);
		
		JLabel label_7 = new JLabel("원 이하");
		label_7.setFont(new Font("Malgun Gothic", Font.PLAIN, 13));
		label_7.setBounds(385, 28, 66, 18);
		panel_14.add(label_7);
		
		txtDelvCostMin = new JTextField();
		txtDelvCostMin.setFocusCycleRoot(true);
		txtDelvCostMin.setColumns(10);
		txtDelvCostMin.setBounds(109, 52, 100, 22);
		panel_14.add(txtDelvCostMin);
		
		txtReturnDelvCostMin = new JTextField();
		txtReturnDelvCostMin.setFocusCycleRoot(true);
		txtReturnDelvCostMin.setColumns(10);
		txtReturnDelvCostMin.setBounds(109, 80, 100, 22);
		panel_14.add(txtReturnDelvCostMin);
		
		lblNewLabel_2 = new JLabel("원 이상 ~");
		lblNewLabel_2.setFont(new Font("Malgun Gothic", Font.PLAIN, 13));
		lblNewLabel_2.setBounds(213, 52, 66, 18);
		panel_14.add(lblNewLabel_2);
		
		txtDelvCostMax = new JTextField();
		txtDelvCostMax.setColumns(10);
		txtDelvCostMax.setBounds(283, 52, 100, 22);
		panel_14.add(txtDelvCostMax);
		
		label_5 = new JLabel("원 이하");
		label_5.setFont(new Font("Malgun Gothic", Font.PLAIN, 13));
		label_5.setBounds(385, 52, 66, 18);
		panel_14.add(label_5);
		
		lblNewLabel_3 = new JLabel("원 이상 ~");
		lblNewLabel_3.setFont(new Font("Malgun Gothic", Font.PLAIN, 13));
		lblNewLabel_3.setBounds(213, 80, 66, 18);
		panel_14.add(lblNewLabel_3);
		
		txtReturnDelvCostMax = new JTextField();
		txtReturnDelvCostMax.setColumns(10);
		txtReturnDelvCostMax.setBounds(283, 80, 100, 22);
		panel_14.add(txtReturnDelvCostMax);
		
		label_8 = new JLabel("원 이하");
		label_8.setFont(new Font("Malgun Gothic", Font.PLAIN, 13));
		label_8.setBounds(385, 80, 66, 18);
		panel_14.add(label_8);
		
		lblNewLabel_4 = new JLabel("상품  가격");
		lblNewLabel_4.setBounds(15, 28, 72, 15);
		lblNewLabel_4.setFont(new Font("맑은 고딕", Font.PLAIN, 13));
		panel_14.add(lblNewLabel_4);
		
		lblNewLabel_5 = new JLabel("배  송  비");
		lblNewLabel_5.setBounds(15, 55, 72, 15);
		lblNewLabel_5.setFont(new Font("맑은 고딕", Font.PLAIN, 13));
		panel_14.add(lblNewLabel_5);
		
		lblNewLabel_6 = new JLabel("반품배송비");
		lblNewLabel_6.setBounds(15, 83, 72, 15);
		lblNewLabel_6.setFont(new Font("맑은 고딕", Font.PLAIN, 13));
		panel_14.add(lblNewLabel_6);
		
		JPanel panel_5 = new JPanel();
		panel_5.setBounds(550, 158, 460, 59);
		pnl_contentCat.add(panel_5);
		panel_5.setBorder(new TitledBorder(null, "검색어", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), null));
		panel_5.setLayout(null);
		
		txtSearchKeyword = new JTextField();
		txtSearchKeyword.setBounds(14, 24, 376, 24);
		panel_5.add(txtSearchKeyword);
		txtSearchKeyword.setColumns(10);
		
		JPanel panel_4 = new JPanel();
		panel_4.setBounds(10, 227, 520, 140);
		pnl_contentCat.add(panel_4);
		panel_4.setBorder(new TitledBorder(null, "상품 코드", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), null));
		panel_4.setLayout(null);
		
		// Code "0" includes the listed product codes and "1" excludes them; "0" is the default.
		// The chosen code is sent as icode_type.
		rdoProdList = new ShopRadioButton(Arrays.asList(new  CodeItem("0","포함",   "8, 27, 57, 27"),
				new  CodeItem("1","제외",   "8, 73, 57, 27")
			), panel_4, 0, "0");

		txtProdCodeList = new JTextArea();
		JScrollPane scroll = new JScrollPane(txtProdCodeList, 
				JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, 
				JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		scroll.setBounds(78, 28, 391, 72);
		panel_4.add(scroll);
		scroll.setVisible(true);
		
		JLabel label_4 = new JLabel("컴마(,) 또는 개행(enter)으로 구분해 주세요.");
		label_4.setForeground(Color.BLUE);
		label_4.setFont(new Font("Malgun Gothic", Font.BOLD, 12));
		label_4.setBounds(12, 110, 319, 18);
		panel_4.add(label_4);
		
		
		JPanel panel_1 = new JPanel();
		panel_1.setLayout(null);
		panel_1.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "공급사 코드", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
		panel_1.setBounds(550, 227, 460, 140);
		pnl_contentCat.add(panel_1);
		
		rdoVendorList = new ShopRadioButton(Arrays.asList(new  CodeItem("0","포함",   "8, 27, 57, 27"),
				new  CodeItem("1","제외",   "8, 73, 57, 27")
			), panel_1, 0, "0");
		
		txtCompanyCodeList = new JTextArea();
		JScrollPane scroll2 = new JScrollPane(txtCompanyCodeList, 
			JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, 
			JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		scroll2.setBounds(78, 28, 366, 72);
		panel_1.add(scroll2);
		scroll2.setVisible(true);
		
		
		JLabel label_3 = new JLabel("컴마(,) 또는 개행(enter)으로 구분해 주세요.");
		label_3.setForeground(Color.BLUE);
		label_3.setFont(new Font("Malgun Gothic", Font.BOLD, 12));
		label_3.setBounds(25, 110, 319, 18);
		panel_1.add(label_3);
		
		
		JPanel panel_6 = new JPanel();
		panel_6.setBounds(10, 379, 520, 61);
		pnl_contentCat.add(panel_6);
		panel_6.setBorder(new TitledBorder(null, "해외직배송상품", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), null));
		panel_6.setLayout(null);
		
		// An empty code means no filter (all products); "0" and "1" are sent as is_overseas.
		rdoOverseas = new ShopRadioButton(Arrays.asList(new  CodeItem("","전체",    "10, 29, 69, 27"),
				new  CodeItem("0","국내배송상품",    "99, 29, 130, 27"),
				new  CodeItem("1","해외직배송 상품", "235, 29, 145, 27")
			), panel_6, 0, "" );

		
		JPanel panel_3 = new JPanel();
		panel_3.setLayout(null);
		panel_3.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "베스트상품 및 기획전", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
		panel_3.setBounds(550, 379, 460, 61);
		pnl_contentCat.add(panel_3);
		
		comboBox = new JComboBox();
		comboBox.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		comboBox.setBackground(Color.WHITE);
		comboBox.setBounds(10, 25, 288, 25); ;
		panel_3.add(comboBox);
		
		lblNewLabel_1 = new JLabel("");
		lblNewLabel_1.setFont(new Font("맑은 고딕", Font.PLAIN, 12));
		lblNewLabel_1.setBounds(308, 32, 140, 15);
		panel_3.add(lblNewLabel_1);
		
		
		JPanel panel_7 = new JPanel();
		panel_7.setBounds(10, 440, 520, 61);
		pnl_contentCat.add(panel_7);
		panel_7.setLayout(null);
		panel_7.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "과세여부", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
		
		rdoTax = new ShopRadioButton(Arrays.asList(new  CodeItem("","전체",    "10, 29, 69, 27"),
				new  CodeItem("0","과세",    "99, 29, 130, 27"),
				new  CodeItem("1","면세", "235, 29, 145, 27")
			), panel_7, 0, "" );

		
		JPanel panel_8 = new JPanel();
		panel_8.setBounds(550, 440, 460, 55);
		pnl_contentCat.add(panel_8);
		panel_8.setLayout(null);
		panel_8.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "반품가능여부", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
		
		// In this group the code "1" stands for returnable and "0" for not returnable. The value
		// is sent as isreturn.
		rdoReturnPossible = new ShopRadioButton(Arrays.asList(new  CodeItem("","전체",    "10, 25, 69, 27"),
				new  CodeItem("1","반품가능",    "99, 25, 130, 27"),
				new  CodeItem("0","반품불가", "235, 25, 145, 27")
			), panel_8, 0, "" );

		
		JPanel panel_10 = new JPanel();
		panel_10.setBounds(10, 510, 520, 61);
		pnl_contentCat.add(panel_10);
		panel_10.setLayout(null);
		panel_10.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "배송타입", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
		
		// Five delivery choices, sent as delivery_type: an empty code for all and "0" to "3" for
		// the kinds.
		chkDeleveryAll = new ShopRadioButton(Arrays.asList(new  CodeItem("","전체",    "10, 25, 69, 27"),
				new  CodeItem("0","기본",    "99, 25, 130, 27"),
				new  CodeItem("1","무료", "235, 25, 70, 27"),
				new  CodeItem("2","착불", "310, 25, 70, 27"),
				new  CodeItem("3","수량별", "385, 25, 90, 27")
			), panel_10, 0, "" );
		
		
		JPanel panel_11 = new JPanel();
		panel_11.setBounds(550, 510, 460, 61);
		pnl_contentCat.add(panel_11);
		panel_11.setLayout(null);
		panel_11.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "옵션여부", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
		
		rdoOption = new ShopRadioButton(Arrays.asList(new  CodeItem("","전체",    "10, 29, 69, 27"),
				new  CodeItem("0","일반상품",    "99, 29, 130, 27"),
				new  CodeItem("1","옵션상품", "235, 29, 145, 27")
			), panel_11, 0, "" );

		
		JPanel panel_12 = new JPanel();
		panel_12.setBounds(10, 575, 520, 61);
		pnl_contentCat.add(panel_12);
		panel_12.setLayout(null);
	  panel_12.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "성인여부", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
		
		rdoAdult = new ShopRadioButton(Arrays.asList(new  CodeItem("","전체",    "10, 29, 69, 27"),
				new  CodeItem("0","전체이용가",    "99, 29, 130, 27"),
				new  CodeItem("1","성인용품", "235, 29, 130, 27")
			), panel_12, 0, "" );

		
		JPanel panel_9 = new JPanel();
		panel_9.setBounds(550, 575, 460, 61);
		pnl_contentCat.add(panel_9);
		panel_9.setLayout(null);
		panel_9.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "가격준수여부", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
		
		rdopriceObey = new ShopRadioButton(Arrays.asList(new  CodeItem("","전체",    "10, 29, 69, 27"),
				new  CodeItem("0","가격자율 상품",    "99, 29, 130, 27"),
				new  CodeItem("1","가격준수 상품", "235, 29, 145, 27")
			), panel_9, 0, "" );

		
		// 기간 선택 패널.
		JPanel panel_2 = new JPanel();
		panel_2.setBounds(5, 0, 1033, 87);
		panel_work.add(panel_2);
		panel_2.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel_2.setLayout(null);
		
		JSpinner spinner = new JSpinner();
		spinner.setBounds(36, 36, 140, 24);
		
		// Button labels for the calendar popups, shared by both date panels.
		Properties p=new Properties();
		p.put("text.today", "Today");
		p.put("text.month", "Month");
		p.put("text.year", "Year");

		// 날짜 필드
		datePanel_From =  new JDatePanelImpl(model_From, p);
		// The DateLabelFormatter turns the model's value into the text that
		// getProductQueryParameters later sends as start_date.
		datePickerFrom =  new JDatePickerImpl(datePanel_From, new DateLabelFormatter());
		
		datePickerFrom.getJFormattedTextField().setBackground(SystemColor.text);
		datePickerFrom.getJFormattedTextField().setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		datePickerFrom.setBackground(SystemColor.control);
		datePickerFrom.setBounds(152, 12, 127, 30);
		
		// 날짜 필드
		datePanel_To =  new JDatePanelImpl(model_To, p);
		datePickerTo =  new JDatePickerImpl(datePanel_To, new DateLabelFormatter());
		
		datePickerTo.getJFormattedTextField().setBackground(SystemColor.text);
		// The picker lays out its parts with a SpringLayout. Pinning the text field's west edge to
		// the picker's west edge keeps the field at the left.
		SpringLayout springLayout = (SpringLayout) datePickerTo.getLayout();
		springLayout.putConstraint(SpringLayout.WEST, datePickerTo.getJFormattedTextField(), 0, SpringLayout.WEST, datePickerTo);
		datePickerTo.getJFormattedTextField().setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		
		datePickerTo.setBackground(SystemColor.control);
		datePickerTo.setBounds(349, 12, 137, 30);
		
 	  panel_2.add(datePickerFrom);
		panel_2.add(datePickerTo);
		
		JLabel label = new JLabel("~");
		label.setBounds(306, 17, 12, 18);
    panel_2.add(label);
    
		btnToday = new JButton("오늘");
		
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
		btnYesterDay.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		btnYesterDay.setForeground(Color.BLACK);
		btnYesterDay.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btnYesterDay.setBackground(new Color(240, 240, 240));
		btnYesterDay.setBounds(664, 12, 81, 30);
		panel_2.add(btnYesterDay);
		
		btn7Day = new JButton("7일");
		btn7Day.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		btn7Day.setForeground(Color.BLACK);
		btn7Day.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn7Day.setBackground(new Color(240, 240, 240));
		btn7Day.setBounds(744, 12, 81, 30);
		panel_2.add(btn7Day);
		
		btn15Day = new JButton("15일");
		btn15Day.setFocusable(false);
		btn15Day.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		btn15Day.setForeground(Color.BLACK);
		btn15Day.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn15Day.setBackground(new Color(240, 240, 240));
		btn15Day.setBounds(825, 12, 81, 30);
		panel_2.add(btn15Day);
		
		btn1Month = new JButton("1개월");
		btn1Month.setFocusable(false);
		btn1Month.setBorder(new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)));
		btn1Month.setForeground(Color.BLACK);
		btn1Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn1Month.setBackground(new Color(240, 240, 240));
		btn1Month.setBounds(584, 42, 81, 30);
		panel_2.add(btn1Month);
		
		btn3Month = new JButton("3개월");
		btn3Month.setFocusable(false);
		btn3Month.setBorder(new MatteBorder(0, 1, 0, 1, new Color(0, 0, 0)));
		btn3Month.setForeground(Color.BLACK);
		btn3Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn3Month.setBackground(new Color(240, 240, 240));
		btn3Month.setBounds(664, 42, 81, 30);
		panel_2.add(btn3Month);
		btn3Month.setFocusPainted(false);
		
		btn6Month = new JButton("6개월");
		btn6Month.setFocusable(false);
		btn6Month.setBorder(new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)));
		btn6Month.setForeground(Color.BLACK);
		btn6Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn6Month.setBackground(new Color(240, 240, 240));
		btn6Month.setBounds(825, 42, 81, 30);
		panel_2.add(btn6Month);
		
		btn1Year = new JButton("1년");
		btn1Year.setFocusable(false);
		btn1Year.setBorder(new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)));
		btn1Year.setForeground(Color.BLACK);
		btn1Year.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn1Year.setBackground(new Color(240, 240, 240));
		btn1Year.setBounds(744, 42, 81, 30);
		panel_2.add(btn1Year);
		
		btnAllDay = new JButton("전체");
		btnAllDay.setFocusable(false);
		btnAllDay.setBorder(new MatteBorder(0, 0, 0, 0, new Color(0, 0, 0)));
		btnAllDay.setForeground(Color.BLACK);
		btnAllDay.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btnAllDay.setBackground(new Color(240, 240, 240));
		btnAllDay.setBounds(906, 12, 90, 60);
		panel_2.add(btnAllDay);
		
		JLabel label_1 = new JLabel("기간선택");
		label_1.setFont(new Font("맑은 고딕", Font.BOLD, 16));
		label_1.setBounds(26, 9, 75, 30);
		panel_2.add(label_1);
		
		JPanel panel_15 = new JPanel();
		panel_15.setBounds(0, 91, 1027, 29);
		panel_2.add(panel_15);
		
		
		btnNewButton = new JButton("세트정보 불러오기");
		btnNewButton.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btnNewButton.setForeground(Color.WHITE);
		btnNewButton.setBounds(319, 54, 167, 27);
		btnNewButton.setBackground(Color.BLACK);
		panel_2.add(btnNewButton);
		
		// Read-only field showing the title of the set loaded by init.
		textField = new JTextField();
		textField.setBackground(SystemColor.text);
		textField.setEditable(false);
		textField.setBounds(14, 54, 293, 24);
		panel_2.add(textField);
		textField.setColumns(10);
		
		URL imageIconS;
		imageIconS = getClass().getResource("/icons/N검색S.png");
		ImageIcon  imageIconS1 = new ImageIcon(imageIconS);
		
		btnSearch = new JButton(imageIconS1);
		btnSearch.setHorizontalAlignment(SwingConstants.RIGHT);
		btnSearch.setBounds(769, 820, 288, 61);
		btnSearch.setContentAreaFilled(false);
		btnSearch.setFocusPainted(false);
		btnSearch.setBorderPainted(false); 
		panel_work.add(btnSearch);
		
		
		JPanel panel_13 = new JPanel();
		panel_13.setBounds(10, 648, 520, 61);
		pnl_contentCat.add(panel_13);
		panel_13.setLayout(null);
		panel_13.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "판매상태", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
		
		// Initial code "0", the on-sale status, is sent as status unless the user picks another.
		rdoProdStatus = new ShopRadioButton(Arrays.asList(new  CodeItem("","전체",    "10, 25, 70, 27"),
				new  CodeItem("0","판매중",    "99, 25, 130, 27"),
				new  CodeItem("1","품절",    "230, 25, 100, 27"),
				new  CodeItem("2","단종", "340, 25, 84, 27"),
				new  CodeItem("3","삭제",  "430, 25, 84, 27")
			), panel_13, 1, "0" );
		
		
		btnSave = new JButton("새 이름으로 저장");
		btnSave.setBounds(289, 819, 152, 27);
		
		btnSave.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btnSave.setForeground(Color.WHITE);
		btnSave.setBackground(Color.BLACK);
		panel_work.add(btnSave);
		
		
		btnNewButton_2 = new JButton("수정");
		btnNewButton_2.setBounds(455, 819, 75, 27);
		panel_work.add(btnNewButton_2);
		
		btnNewButton_2.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btnNewButton_2.setForeground(Color.WHITE);
		btnNewButton_2.setBackground(Color.BLACK);
		
		// Name field for saving a set. setSave reads it as the title, and "save" refuses a blank
		// value.
		textField_1 = new JTextField();
		textField_1.setBounds(20, 819, 237, 24);
		panel_work.add(textField_1);
		textField_1.setColumns(10);
		
		URL url_help = getClass().getResource("/icons/help_139x52.png");
		ImageIcon  imageIcon_help = new ImageIcon(url_help);
		
		btn_help = new JButton(imageIcon_help);
		btn_help.setHorizontalAlignment(SwingConstants.RIGHT);
		btn_help.setFocusPainted(false);
		btn_help.setContentAreaFilled(false);
		btn_help.setBorderPainted(false); 
		btn_help.setBounds(542, 820, 211, 61);
		panel_work.add(btn_help);
		
		// For login type 2, a login runs when no large categories are cached yet, because
		// initialize_bind reads getLargeCategory to fill the first combo.
		if(YDMASessonUtil.getLoginType() == 2) {
			if (SellmallSessonUtil.get().getLargeCategory() == null) {
				SellmallLogin.get().Login();
			}
		}
		
		
		// 바인딩...............,
		
		initialize_event();
		// Fills the category combos and creates the category table and chkCategory; init and
		// getProductQueryParameters both need these.
		initialize_bind();
		
		win_change(0) ;
	}
	
	/**
	 * Opens the saved-set chooser for shop code shop7777 with this dialog and the shell stored by
	 * show. init is the method that fills the form from a saved set.
	 */
	protected void setRoad() {
		
		ProductReceiveSetDialog d = new ProductReceiveSetDialog(ProductSellmallDialog.instance.shell, this, "shop7777");
		d.open();
	}
	

	/**
	 * Restores a saved filter set: the two title fields first, then each control from the JSON
	 * written by setSave, then the category table. Each key read here must be present, since
	 * toString is called on every value. If the JSON cannot be parsed, only the titles change. seq
	 * is kept so that the modify button updates this set.
	 */
	public void init(ProdReceiveSetDto dto) {
		textField.setText(dto.getTitle());
		textField_1.setText(dto.getTitle());
		
		ObjectMapper mapper = new ObjectMapper();
		Map<String, Object> params = null;
		
		try {
		  params = (Map<String, Object>) mapper.readValue(dto.getParam(), Map.class);
		} catch (Exception e) {
			 e.printStackTrace();
			 return;

		}
		rdoProdList.setSelectValue(params.get("icode_type").toString());
		// cid_type "1" means the chosen categories are excluded, so it checks the exclude box.
		if(params.get("cid_type").toString().equals("1")) {
			chkCategory.setSelected(true);
		}else {
			chkCategory.setSelected(false);
		}
		
		txtPriceMin.setText(params.get("min_amount").toString());
		txtPriceMax.setText(params.get("max_amount").toString());
		
		txtDelvCostMin.setText(params.get("delivery_amount_min").toString());
		txtDelvCostMax.setText(params.get("delivery_amount_max").toString());
		
		txtReturnDelvCostMin.setText(params.get("rdelivery_amount_min").toString());
		txtReturnDelvCostMax.setText(params.get("rdelivery_amount_max").toString());
		
		txtSearchKeyword.setText(params.get("q").toString());
		rdoProdList.setSelectValue(params.get("icode_type").toString());
		// Codes were saved joined by commas; turning the commas into newlines puts one code per
		// line again.
		txtProdCodeList.setText(params.get("icode_arr").toString().replace(",", "\n"));

		rdoVendorList.setSelectValue(params.get("vender_m_code_type").toString());
		txtCompanyCodeList.setText(params.get("vender_m_code").toString().replace(",", "\n"));
		
		
		rdoOverseas.setSelectValue(params.get("is_overseas").toString());
		rdoTax.setSelectValue(params.get("is_tax").toString());		
		rdoReturnPossible.setSelectValue(params.get("isreturn").toString());
		chkDeleveryAll.setSelectValue(params.get("delivery_type").toString());
		rdoOption.setSelectValue(params.get("list_option_use").toString());
		rdoAdult.setSelectValue(params.get("adult").toString());
		rdopriceObey.setSelectValue(params.get("islimit").toString());
		rdoProdStatus.setSelectValue(params.get("status").toString());
		
		this.seq = dto.getSeq();
	  // 카테고리가 없으면 빈 문자열로 저장된다.
	  Object cidArr = params.get("cid_arr");
	  // cid_arr is a JSON array when rows were saved and an empty string otherwise, so any value
	  // that is not a List becomes an empty list.
	  List<String> cate = cidArr instanceof List ? (List<String>) cidArr : new ArrayList<String>();
	  // Existing rows are removed from the last index down before the saved ones go in.
	  for(int i=cat_model.getRowCount() -1;  i>= 0; i--) {
	  	cat_model.removeRow(i);
	  }
	  
	  // Also stops when the first saved id is an empty string, which leaves the table empty.
	  if(cate.isEmpty() || cate.get(0).equals("")) {
	  	return;
	  }
	  
	  for(String cid :cate) {
	  	
	  	// Each id is turned back into its display path and split on '>' into level names. One to
	  	// four parts fill the name columns from the left, with blanks after; any other count
	  	// matches no case and adds no row. Example: "A>B" gives the row A, B, blank, blank, id.
	  	String full_cateName = SellmallSessonUtil.get().getFullCateName(cid);
	  	String[] cateName = full_cateName.split(">");
	  	
	  	switch(cateName.length) {
	  	case 1 :
	  		cat_row = new Vector<String>();
	  		cat_row.add(cateName[0]);
	  		cat_row.add("");
	  		cat_row.add("");
	  		cat_row.add("");
	  		cat_row.add(cid);
	  		cat_model.addRow(cat_row);
	  		break;
	  	case 2 :
	  		cat_row = new Vector<String>();
	  		cat_row.add(cateName[0]);
	  		cat_row.add(cateName[1]);
	  		cat_row.add("");
	  		cat_row.add("");
	  		cat_row.add(cid);
	  		cat_model.addRow(cat_row);
	  		break;
	  	case 3 :
	  		cat_row = new Vector<String>();
	  		cat_row.add(cateName[0]);
	  		cat_row.add(cateName[1]);
	  		cat_row.add(cateName[2]);
	  		cat_row.add("");
	  		cat_row.add(cid);
	  		cat_model.addRow(cat_row);
	  	  break;
	  	case 4 :
	  		cat_row = new Vector<String>();
	  		cat_row.add(cateName[0]);
	  		cat_row.add(cateName[1]);
	  		cat_row.add(cateName[2]);
	  		cat_row.add(cateName[3]);
	  		cat_row.add(cid);
	  		cat_model.addRow(cat_row);
	  		break;
	  	}
	  }
	}
	
	/**
	 * Fills the first combo from the session's large categories and builds the category table with
	 * its hidden id column. It also creates chkCategory and the exclusive-product radio panel.
	 */
	private void initialize_bind() {
		
		// Each combo starts with a placeholder whose id "-1" means that no level is chosen. The
		// add handler tests this id, and the cascade handlers reinsert the placeholder.
		cbo_cid1.addItem(new CategoryItemSellmallDto("-1", "대분류"));
		cbo_cid2.addItem(new CategoryItemSellmallDto("-1", "중분류"));
		cbo_cid3.addItem(new CategoryItemSellmallDto("-1", "소분류"));
		cbo_cid4.addItem(new CategoryItemSellmallDto("-1", "세분류"));
		
		SellmallSessonUtil.get().getLargeCategory().forEach(d -> cbo_cid1.addItem(d));
		
		cat_column.add("대분류");
		cat_column.add("중분류");
		cat_column.add("소분류");
		cat_column.add("세분류");
		cat_column.add("CID");

    // All cells are read-only, so rows change only through add, delete, clear and init.
    cat_model = new DefaultTableModel(cat_column, 0) {
  	    @Override
  	    public boolean isCellEditable(int row, int column) {
  	       return false;
  	    }
  	};

		cat_table = new JTable(cat_model);
		cat_table.setFillsViewportHeight(true);
		cat_table.getTableHeader().setReorderingAllowed(false);
		
		// A zero width hides the id column from view while getValueAt(i, 4) can still read it.
		cat_table.getColumnModel().getColumn(4).setMinWidth(0);
		cat_table.getColumnModel().getColumn(4).setMaxWidth(0);
		JPanel panel = new JPanel();
		panel.setBounds(10, 86, 524, 129);
		pnl_contentCat.add(panel);
		panel.setLayout(new BorderLayout(0, 0));
		panel.add(new JScrollPane(cat_table), BorderLayout.CENTER);
		
		// 카테고리 선택 제외
	    chkCategory = new JCheckBox("선택한 카테고리 제외");
		// Checked means the chosen categories are excluded, sent as cid_type "1"; unchecked sends
		// "0".
		chkCategory.setHorizontalAlignment(SwingConstants.CENTER);
		chkCategory.setBounds(696, 10, 180, 27);
		pnl_contentCat.add(chkCategory);
		
		chkCategory.setForeground(new Color(255, 255, 255));
		chkCategory.setBackground(Color.BLACK);
		chkCategory.setFont(new Font("Malgun Gothic", Font.PLAIN, 15));
		chkCategory.setPreferredSize(new Dimension(40, 40));
		
		JPanel panel_9 = new JPanel();
		panel_9.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "전용상품여부", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
		panel_9.setBounds(548, 648, 460, 61);
		pnl_contentCat.add(panel_9);
		
		ButtonGroup group = new ButtonGroup(); 
		panel_9.setLayout(new GridLayout(0, 5, 0, 0));
		
		

		rdbtnNewRadioButton_1 = new JRadioButton("일반상품");
		rdbtnNewRadioButton_1.setHorizontalAlignment(SwingConstants.LEFT);
		rdbtnNewRadioButton_1.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		rdbtnNewRadioButton_1.setSelected(true);
		panel_9.add(rdbtnNewRadioButton_1);
		
		JLabel label_6 = new JLabel(">");
		label_6.setBounds(405, 23, 10, 18);
		pnl_contentCat.add(label_6);
	}
	
	/**
	 * 이벤트 처리
	 */
	private void initialize_event() {
		// Date, category, search, help and key listeners are wired in that order. None of them
		// reads the table or chkCategory until it fires.
		initialize_event_date();
		initialize_event_category();
		initalize_event_default();
		initialize_event_validate();
		
	}
	
	/**
	 * 기본  이벤트 
	 */
	private void initalize_event_default() {
		// Resets the run counters on the click, then builds a new progress panel and switches to
		// it on the event thread. win_change(1) creates and starts the worker.
		btnSearch.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				
				parameters = null ;
				totalpage = 0;
				progress_count = 1;
				
		      EventQueue.invokeLater(new Runnable() {
					@Override
					public void run() {
						initialize_progress();
					  win_change(1);
					}
				});
 			}
		});
		
		btn_help.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
					// When the help manager finds no link for these keys, the click does nothing.
					String url = MLinkHelpArticleManager.getUrl("ProductManagementDosin", "ProductDomeMallAllDialog");
					if(url!=null) {
						YDMAHttpUtil.browser(url);
					}
			}
		});	
		
	}
	

	/**
	 * Reads every control into an insertion-ordered map, which fixes the key order of both the
	 * saved JSON and the query string. It also has side effects: it rewrites catNm and the keyword
	 * field. It reads Swing components and is called from the event thread, the worker thread and
	 * getApiProduct.
	 */
	private Map<String, Object> getProductQueryParameters() {
		// Local map that shadows the parameters field; callers decide whether to store it.
		Map<String, Object> parameters = new LinkedHashMap<>();

		// 조회일자.
		parameters.put("date_type", "0");
		parameters.put("start_date", datePickerFrom.getJFormattedTextField().getText());
		parameters.put("end_date", datePickerTo.getJFormattedTextField().getText());
	
    // 카테고리 포함, 제외 설정.
		if(chkCategory.isSelected()) {
			parameters.put("cid_type", "1");
		  } else {
			parameters.put("cid_type", "0");
		}
		// 카테고리 테이블.......................................................................
		// 카테고리 아이디.
		List<String> cid_arr = new ArrayList<>();
		List<String> cateNm = new ArrayList<>();
		// Each id is collected, and the row's path is built from as many name columns as are
		// filled. catNm is recomputed after each row as all paths so far joined by commas.
		// Example: rows (A, blank, blank, blank) and (A, B, C, blank) give catNm "A,A>B>C". With
		// no rows cid_arr is sent as an empty string instead of a list, which init recognizes
		// later.
		for (int i = 0; i < cat_model.getRowCount(); i++) {
			String cid = (String) cat_model.getValueAt(i, 4);
			cid_arr.add(cid);
			
			if (cat_model.getValueAt(i , 1).equals("") && cat_model.getValueAt(i , 2).equals("")) {
				catNm = (String) cat_model.getValueAt(i, 0);
				cateNm.add(catNm);
				catNm = cateNm.size()>0 ? cateNm.stream().collect(Collectors.joining(",")) :"";
			} else if (cat_model.getValueAt(i , 2).equals("")) {
				catNm = (String) cat_model.getValueAt(i, 0) + ">" +(String)cat_model.getValueAt(i, 1);
				cateNm.add(catNm);
				catNm = cateNm.size()>0 ? cateNm.stream().collect(Collectors.joining(",")) :"";
			} else if (cat_model.getValueAt(i , 3).equals("")) {
				catNm = (String) cat_model.getValueAt(i, 0) + ">" +(String)cat_model.getValueAt(i, 1)+ ">" +(String)cat_model.getValueAt(i, 2);
				cateNm.add(catNm);
				catNm = cateNm.size()>0 ? cateNm.stream().collect(Collectors.joining(",")) :"";
			} else {
				catNm = (String) cat_model.getValueAt(i, 0) + ">" +(String)cat_model.getValueAt(i, 1)+ ">" +(String)cat_model.getValueAt(i, 2)+ ">" +(String)cat_model.getValueAt(i, 3);
				cateNm.add(catNm);
				catNm = cateNm.size()>0 ? cateNm.stream().collect(Collectors.joining(",")) :"";
			}
		}
		// 카테고리 아이디
		parameters.put("cid_arr", cid_arr.size() > 0 ? cid_arr : ""); 
		 	
		// 최저가격 
		parameters.put("min_amount",  String.valueOf(YDMAStringUtil.convertToLong(txtPriceMin.getText())));
		// 최고가격
		
		parameters.put("max_amount", String.valueOf(YDMAStringUtil.convertToLong(txtPriceMax.getText())));
		
		// 배송비		
		parameters.put("delivery_amount_min", String.valueOf(YDMAStringUtil.convertToLong(txtDelvCostMin.getText())));
		// Each amount field goes through convertToLong and is sent as the text of the result; the
		// price, delivery cost and return delivery cost pairs use this same form.
		parameters.put("delivery_amount_max", String.valueOf(YDMAStringUtil.convertToLong(txtDelvCostMax.getText())));
		
		// 반품 배송비
		parameters.put("rdelivery_amount_min", String.valueOf(YDMAStringUtil.convertToLong(txtReturnDelvCostMin.getText())));
		parameters.put("rdelivery_amount_max", String.valueOf(YDMAStringUtil.convertToLong(txtReturnDelvCostMax.getText())));
		
    // 검색키워드
		if(!txtSearchKeyword.getText().isEmpty()) {
			 // Drops one-letter keywords and writes what is left back into the field, so the user
			 // sees the query that is sent. Example: "a, shoes ,bag" becomes "shoes,bag".
			 List<String> keyword = filterSingleCharacterKeywords(txtSearchKeyword);
			 txtSearchKeyword.setText(String.join(",", keyword));
		}
		parameters.put("q", txtSearchKeyword.getText());
		
		// 공급사 코드 포함, 제외 설정.
		parameters.put("vender_m_code_type", rdoVendorList.getSelectCode());
		
		// 공급사코드.
		List<String> vender_m_code = new ArrayList<>();
		
		if (txtCompanyCodeList.getText().length() > 0) {
			
			// Newlines count as separators like commas, and empty pieces are dropped. Example:
			// "A1\nB2,,C3" gives "A1,B2,C3". Spaces are not trimmed, so " B2" keeps its space.
			for (String vendor : txtCompanyCodeList.getText().replace("\n", ",").split(",")) {
				
				if(!vendor.isEmpty()) {
					vender_m_code.add(vendor);
				}
			}
		}
		parameters.put("vender_m_code", vender_m_code.size() > 0 ? vender_m_code.stream().collect(Collectors.joining(",")) : "");
		
		
    // 상품 코드 포함, 제외 설정.		
		parameters.put("icode_type", rdoProdList.getSelectCode());
		
		// 상품코드 .,엔터로 구분.	
		List<String> icode_arr = new ArrayList<>();


		if (txtProdCodeList.getText().length() > 0) {
			
			// Same rule as for the vendor codes: newlines and commas separate entries, empty
			// pieces are dropped, and the rest are joined with commas.
			for (String icode : txtProdCodeList.getText().replace("\n", ",").split(",")) {
				
				if(!icode.isEmpty()) {
					icode_arr.add(icode);
				}
			}
		}

		parameters.put("icode_arr", icode_arr.size() > 0 ? icode_arr.stream().collect(Collectors.joining(",")) : "");
		
		// 해외직배송 상품
		parameters.put("is_overseas", rdoOverseas.getSelectCode());
		
		
		parameters.put("is_tax", rdoTax.getSelectCode());
		parameters.put("isreturn", rdoReturnPossible.getSelectCode());
		parameters.put("islimit", rdopriceObey.getSelectCode());
		parameters.put("delivery_type", chkDeleveryAll.getSelectCode());
		parameters.put("list_option_use", rdoOption.getSelectCode());

		// 성인 여부.
		parameters.put("adult", rdoAdult.getSelectCode());
		
		// 판매 상태.
		parameters.put("status", rdoProdStatus.getSelectCode());
		  
		// Carries the id of the loaded set, or an empty string when no set was loaded.
		parameters.put("seq", this.seq == null ? "" : this.seq);
		
		return parameters;
	}
	
	private List<String> filterSingleCharacterKeywords(JTextField textField) {
	
    	// Pieces are split on commas and trimmed, and only one-letter pieces are dropped. Empty
    	// pieces have length 0 and are kept, so "ab,,cd" stays three items with an empty middle.
    	String[] keywords = textField.getText().split(",");

        List<String> result = Arrays.stream(keywords)
                .map(String::trim)  // 공백 제거
                .filter(keyword -> keyword.length() != 1)  // 1글자인 단어 제거
                .collect(Collectors.toList());
        return result;
	}

	
	/**
	 * 입력창 값 검증
	 */
	private void initialize_event_validate() {
		// Checks each pressed key in the maximum price field. Digits, backspace and delete (key
		// code 127) leave the field editable; any other key opens a message asking for numbers
		// only.
		txtPriceMax.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent ke) {

				String value = txtPriceMax.getText();
				int l = value.length();

				YDMAStringUtil.Print(ke.getKeyCode());
				// Backspace is compared through its char value 8 and delete through key code 127.
				if (ke.getKeyChar() >= '0' && ke.getKeyChar() <= '9' || ke.getKeyCode() == '\b'|| ke.getKeyCode() == 127) {
									
						txtPriceMax.setEditable(true);
					
				} else {
					
					URL imageIconS = getClass().getResource("/icons/24.jpg");
					Icon IconS1 = new ImageIcon(imageIconS);
          JOptionPane.showConfirmDialog(null,"숫자만 입력해주세요","세트이름",JOptionPane.DEFAULT_OPTION,JOptionPane.PLAIN_MESSAGE,IconS1);
				}
			}
		});

		// Same key check for the minimum price field.
		txtPriceMin.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent ke) {
				String value = txtPriceMin.getText();
				int l = value.length();
				if (ke.getKeyChar() >= '0' && ke.getKeyChar() <= '9' || ke.getKeyCode() == '\b'|| ke.getKeyCode() == 127) {
					txtPriceMin.setEditable(true);
				} else {
					URL imageIconS = getClass().getResource("/icons/24.jpg");
					Icon IconS1 = new ImageIcon(imageIconS);
          JOptionPane.showConfirmDialog(null,"숫자만 입력해주세요","세트이름",JOptionPane.DEFAULT_OPTION,JOptionPane.PLAIN_MESSAGE,IconS1);
				}
			}
		});
	}

	/**
	 * 날짜 선택 이벤트 처리
	 */
	private void initialize_event_date() {

		// 오늘
		CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);
		// Both pickers start at today. They are marked selected below so that their text fields
		// show the dates.
		datePickerFrom.getModel().setDate(
				calendarDto.from_year,
				calendarDto.from_month,
				calendarDto.from_day
		);
		datePanel_To.getModel().setDate(
				calendarDto.to_year,
				calendarDto.to_month,
				calendarDto.to_day);

		// Without the selected flag the model has no value, and the formatter would show an empty
		// string.
		datePickerFrom.getModel().setSelected(true);
		datePanel_To.getModel().setSelected(true);
		
		
		// 오늘.
		btnToday.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);				
				
				datePickerFrom.getModel().setDate(
						calendarDto.from_year,
						calendarDto.from_month,
						calendarDto.from_day
				);
				datePanel_To.getModel().setDate(
						calendarDto.to_year,
						calendarDto.to_month,
						calendarDto.to_day);
				
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);

			}
		});

		// 어제
		btnYesterDay.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Both ends use the from values, so the range covers only yesterday.
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_어제);
				
				datePickerFrom.getModel().setDate(
						calendarDto.from_year,
						calendarDto.from_month,
						calendarDto.from_day
				);
				// Uses from_* on purpose, making yesterday both the start and the end of the
				// range.
				datePanel_To.getModel().setDate(
					calendarDto.from_year,
					calendarDto.from_month,
					calendarDto.from_day);
				
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}

		});

		// 1주일
		btn7Day.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_7일);
				
				datePickerFrom.getModel().setDate(
						calendarDto.from_year,
						calendarDto.from_month,
						calendarDto.from_day
				);
				datePanel_To.getModel().setDate(
					calendarDto.to_year,
					calendarDto.to_month,
					calendarDto.to_day);
				
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);

			}

		});

		// 15일.
		btn15Day.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_15일);
				
				datePickerFrom.getModel().setDate(
						calendarDto.from_year,
						calendarDto.from_month,
						calendarDto.from_day
				);
				datePanel_To.getModel().setDate(
						calendarDto.to_year,
						calendarDto.to_month,
						calendarDto.to_day);
				
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);

			}
		});

		// 1개월
		btn1Month.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_1개월);
				
				datePickerFrom.getModel().setDate(
						calendarDto.from_year,
						calendarDto.from_month,
						calendarDto.from_day
				);
				datePanel_To.getModel().setDate(
						calendarDto.to_year,
						calendarDto.to_month,
						calendarDto.to_day);
				
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);

			}
		});

		// 3개월
		btn3Month.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_3개월);
				
				datePickerFrom.getModel().setDate(
						calendarDto.from_year,
						calendarDto.from_month,
						calendarDto.from_day
				);
				datePanel_To.getModel().setDate(
						calendarDto.to_year,
						calendarDto.to_month,
						calendarDto.to_day);
				
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);

			}
		});

		// 6개월
		btn6Month.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_6개월);
				
				datePickerFrom.getModel().setDate(
						calendarDto.from_year,
						calendarDto.from_month,
						calendarDto.from_day
				);
				datePanel_To.getModel().setDate(
						calendarDto.to_year,
						calendarDto.to_month,
						calendarDto.to_day);
				
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);

			}
		});

		// 1년.
		btn1Year.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_1년);
				
				datePickerFrom.getModel().setDate(
						calendarDto.from_year,
						calendarDto.from_month,
						calendarDto.from_day
				);
				datePanel_To.getModel().setDate(
						calendarDto.to_year,
						calendarDto.to_month,
						calendarDto.to_day);
				
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);

			}
		});

		// 전체
		btnAllDay.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_전체);
				
				datePickerFrom.getModel().setDate(
						calendarDto.from_year,
						calendarDto.from_month,
						calendarDto.from_day
				);
				datePanel_To.getModel().setDate(
						calendarDto.to_year,
						calendarDto.to_month,
						calendarDto.to_day);
				
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);

			}
		});

	}
	
	
	// 카테고리 이벤트..
	private void initialize_event_category() {
	
		// Adds the combo selection as one table row, on the event thread.
		btn_catAdd.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				EventQueue.invokeLater(new Runnable() {
					@Override
					public void run() {
						
			
						CategoryItemSellmallDto dtoLarge = (CategoryItemSellmallDto) cbo_cid1.getSelectedItem();
						CategoryItemSellmallDto dtoMid = (CategoryItemSellmallDto) cbo_cid2.getSelectedItem();
						CategoryItemSellmallDto dtoSmall = (CategoryItemSellmallDto) cbo_cid3.getSelectedItem();
						CategoryItemSellmallDto dtodetail = (CategoryItemSellmallDto) cbo_cid4.getSelectedItem();
					
						String large_cid = dtoLarge.cid;
						String mid_cid = dtoMid.cid;
						String small_cid = dtoSmall.cid;
						String detail_cid = dtodetail.cid;
						
						// Nothing is added while the large combo still shows its placeholder.
						if (dtoLarge.cid.equals("-1")) {
							return;
						}
						
						// The ids are listed from the finest level to the coarsest, and levels
						// still at "-1" are filtered out before one is taken. With only a large
						// category chosen, the id is the large one.
						String cid = Arrays.asList(detail_cid, small_cid, mid_cid, large_cid)
								.stream().filter(p -> !p.equals("-1")).findAny().orElse("");
						
						// 이미 추가된 카테고리는 제외
						for (int i = 0; i < cat_model.getRowCount(); i++) {
							// An id already present in the hidden column stops the add, so each
							// category appears at most once.
							if (cid.equals(cat_model.getValueAt(i, 4))) {
								return;
							}
						}
						
						// The row vector is created here. The early return above makes this check
						// pass every time, so the later adds always have a vector.
						if (!dtoLarge.cid.equals("-1")) {
							cat_row = new Vector<String>();
							cat_row.add(dtoLarge.name);
						}

						if (!dtoMid.cid.equals("-1")) {
							cat_row.add(dtoMid.name);
						} else {
							cat_row.add("");
						}

						if (!dtoSmall.cid.equals("-1")) {
							cat_row.add(dtoSmall.name);
						} else {
							cat_row.add("");
						}
						
						if (!dtodetail.cid.equals("-1")) {
							cat_row.add(dtodetail.name);
						} else {
							cat_row.add("");
						}

						
						// Unset levels leave blank name columns, and the chosen id goes last in
						// the row.
						if(!cid.isEmpty()) {
							cat_row.add(cid);
							cat_model.addRow(cat_row);
						}
						
					}
				});
			}
		});
		
		
		btnClear.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Removes every row from the last index down.
				for(int i=cat_model.getRowCount() -1;  i>= 0; i--) {
			  	cat_model.removeRow(i);
			  }
			}
		});
		  
		  
		btn_catDelete.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				
				int[] sel = cat_table.getSelectedRows();
				// Selected indices are in ascending order, so removing from the highest down keeps
				// the indices that are not yet removed valid.
				for(int i=sel.length -1;  i>= 0; i--) {
				  	cat_model.removeRow(sel[i]);
				  }
			}
		});
		
		// 대분류
		cbo_cid1.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				EventQueue.invokeLater(new Runnable() {
					@Override
					public void run() {
						try {
							JComboBox cb = (JComboBox)e.getSource();
							// The mid combo is refilled with the placeholder and with the mid
							// categories whose parent_cid equals the chosen large id. The session
							// lists are read only when they are not null.
							CategoryItemSellmallDto dto = (CategoryItemSellmallDto)cb.getSelectedItem();
							cbo_cid2.removeAllItems();
							cbo_cid2.addItem(new CategoryItemSellmallDto("-1", "중분류"));
							if(SellmallSessonUtil.get().getMidCategory() != null) {
								SellmallSessonUtil.get().getMidCategory().stream().filter(p -> p.parent_cid.equals(dto.cid)).forEach(d -> cbo_cid2.addItem(d));						
							}
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
				});
			}
		});

		cbo_cid2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				EventQueue.invokeLater(new Runnable() {
					@Override
					public void run() {
						try {
							JComboBox cb = (JComboBox)e.getSource();
							CategoryItemSellmallDto dto = (CategoryItemSellmallDto)cb.getSelectedItem();
							cbo_cid3.removeAllItems();
							cbo_cid3.addItem(new CategoryItemSellmallDto("-1", "소분류"));
               if(SellmallSessonUtil.get().getSmallCategory() != null) {
								SellmallSessonUtil.get().getSmallCategory().stream().filter(p -> p.parent_cid.equals(dto.cid)).forEach(d -> cbo_cid3.addItem(d));
               }
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
				});
			}
		});

		cbo_cid3.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				EventQueue.invokeLater(new Runnable() {
					@Override
					public void run() {
						try {
							JComboBox cb = (JComboBox)e.getSource();
							CategoryItemSellmallDto dto = (CategoryItemSellmallDto)cb.getSelectedItem();
							cbo_cid4.removeAllItems();
							cbo_cid4.addItem(new CategoryItemSellmallDto("-1", "세분류"));
							if(SellmallSessonUtil.get().getDetailCategory() != null) {
								SellmallSessonUtil.get().getDetailCategory().stream().filter(p -> p.parent_cid.equals(dto.cid)).forEach(d -> cbo_cid4.addItem(d));
							}
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
				});
			}
		});
		
		btnSave.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				setSave("save");
		
		}});
		
		btnNewButton_2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				setSave("modify");
			}});
		
		btnNewButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The set chooser is an SWT dialog, so it is opened on the SWT display thread, and
				// syncExec waits for that call to return.
				Display.getDefault().syncExec(new Runnable() {
					  @Override
					  public void run() {
						  setRoad();
					}
				});
			}});
		
	}

	/**
	 * Saves the current filters as a named set ("save") or overwrites the loaded set ("modify").
	 * Both store the JSON of getProductQueryParameters with company number, user id and shop code
	 * shop7777 in a ProdReceiveSetDto. The parameters field is replaced by this map as well.
	 */
	protected void setSave(String status) {
		
		ProdReceiveSetDto dto = new ProdReceiveSetDto();
		
		
    // Only a new save needs a non-blank name; modify keeps whatever is in the name field.
    if(status.equals("save")) {
        if(textField_1.getText().trim().length() == 0)
        {
        	URL imageIconS = getClass().getResource("/icons/24.jpg");
					Icon IconS1 = new ImageIcon(imageIconS);
          JOptionPane.showConfirmDialog(null,"세트 이름를 작성해주세요","세트이름",JOptionPane.DEFAULT_OPTION,JOptionPane.PLAIN_MESSAGE,IconS1);
            return;
        }	
    }
	 
		// 쿼리 파라미터 가져오기
		this.parameters =  getProductQueryParameters();

	  // The map becomes a JSON object whose keys match what init reads back.
	  ObjectMapper mapper = new ObjectMapper();
	  String json = null;
		try {
			json = mapper.writeValueAsString(this.parameters);
			YDMAStringUtil.Print(json);
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		}
	
		dto.setCompno(YDMASessonUtil.getUserInfo().getCompno());
	  dto.setTitle(textField_1.getText());
	  dto.setParam(json);
	  dto.setUserid(YDMASessonUtil.getUserInfo().getUserId());
	  // Shop code shop7777 matches the code setRoad uses, so the chooser lists the sets saved
	  // here.
	  dto.setShopcd("shop7777"); 
	
	   
	  ShoppingMallDao dao = new ShoppingMallDao();
	  try {

		  URL imageIconS = getClass().getResource("/icons/24.jpg");
		  Icon IconS1 = new ImageIcon(imageIconS);
		 
		  
		// 세트 등록
		 if(status.equals("save")) {
			// The DAO result 0 counts as failure; any other value counts as success.
			int result = dao.insertprodReceiveSet(dto);
		    if(result != 0) {
             JOptionPane.showConfirmDialog(null,"세트 정보를 저장했습니다.","세트",JOptionPane.DEFAULT_OPTION,JOptionPane.PLAIN_MESSAGE,IconS1);
                
             return;
		    }else {
             JOptionPane.showConfirmDialog(null,"세트 정보저장을 실패했습니다..","세트",JOptionPane.DEFAULT_OPTION,JOptionPane.PLAIN_MESSAGE,IconS1);
                
             return;
  		    }
		 // 세트 수정 
		  } else if(status.equals("modify")) {
				// Modify needs a seq from an earlier init, and without one it only shows a
				// message.
				if(this.seq == null || this.seq.length() == 0) {
					JOptionPane.showConfirmDialog(null,"선택된 세트 정보가 없습니다.다시 확인 부탁드립니다.","세트",JOptionPane.DEFAULT_OPTION,JOptionPane.PLAIN_MESSAGE,IconS1);
                
          return ;
				}
				 // Overwrites the set whose id is seq with the current title and JSON.
				 int result = dao.updateprodReceiveSet(dto, this.seq);
		 
				 if(result != 0) {
		         JOptionPane.showConfirmDialog(null,"세트 정보를 수정했습니다.","세트",JOptionPane.DEFAULT_OPTION,JOptionPane.PLAIN_MESSAGE,IconS1);
	                
		         return;
			    }else {
		         JOptionPane.showConfirmDialog(null,"세트 정보 수정에 실패했습니다..","세트",JOptionPane.DEFAULT_OPTION,JOptionPane.PLAIN_MESSAGE,IconS1);
	                
		         return;
			    }
		 }

		} catch (Exception e2) {
		  e2.printStackTrace();
	}
		
	}

	/**
	 * 화면 전환
	 *
	 * @param panelIndex
	 */
	 private void win_change(int panelIndex) {
		 
		// Replaces the whole content pane with the chosen screen: 0 is the filter screen, and 1 is
		// the progress screen, which also creates and starts a new worker. totalcount is reset for
		// the coming run.
		String[] ss = txtProdCodeList.getText().replace("\n", ",").split(",");

	// 모달
	setModal(true);

	getContentPane().removeAll();
	setSize(new Dimension(1070, 920));
	
	setResizable(false);
    
  totalcount = 0 ;
		switch (panelIndex) {
		case 0:
			getContentPane().add(this.panel_work  , BorderLayout.CENTER);
			
			revalidate();
			repaint();
			setVisible(true);
			break; 

		case 1:
			getContentPane().add(this.panel_progress  , BorderLayout.CENTER);
			
			revalidate();
			repaint();
			setVisible(true);

			// 백그라운드 작업.
			 this.TaskBackground = new SwingWorker<Void, ProductResultDto>() {
			    // 콜백처리.
				private CompletionHandler<String, Void> callback = new CompletionHandler<String, Void>() {

					@Override
					public void completed(String result, Void attachment) {
					
						// This callback runs on the worker thread, because APIRunable.run is
						// called directly by getApiProduct.
						if(isCancelled()) {
							resultProdList.clear();
						}
						
						// Holding the page map's lock makes mapping, storing, display and the
						// completion check one step for each response.
						synchronized(resultProdList) {
												
							ProductResultDto productSellmall =  null;
							try {
								
								// If mapping throws, null is stored. The process call on it then
								// fails inside invokeAndWait, and the resulting RuntimeException
								// reaches APIRunable's catch, which calls failed.
								productSellmall = SellmallCommon.get().getProductMapping(result);
							
							} catch (Exception e) {
								e.printStackTrace();
							}
											
							progress_count++;
							
							// 카운트 추가
							resultProdList.put(String.valueOf(progress_count), productSellmall);
					    
							// After the put, finsh runs once the map holds exactly totalpage
							// entries. With totalpage 3 that is the response for j=2 (keys "1",
							// "2", "3"). The loop ends with that response.
							final ProductResultDto page = productSellmall;
							try {
								// invokeAndWait shows the page on the event thread and waits, so
								// the log lines for each page appear before the next request is
								// sent.
								SwingUtilities.invokeAndWait(() -> process(Arrays.asList(page)));
							} catch (InterruptedException | InvocationTargetException e) {
								throw new RuntimeException(e);
							}
							
							// 작업 완료.
							if (resultProdList.keySet().size() == totalpage) {
								// 결과 처리.
								SwingUtilities.invokeLater(() -> finsh(totalpage));
							}
						        
						}

					}
					
					@Override
					public void failed(Throwable exc, Void attachment) {
						// Drops every page, logs the message, reports the failure in the log area
						// and cancels this worker, so the page loop returns at its next check.
						resultProdList.clear();

						YDMAStringUtil.Print(exc.getMessage());
					
						YDMAStringUtil.Print("실패 콜백 완료");
						setText("상품 가져오기에 실패했습니다: " + exc.getMessage());
						cancel(true);
						
					}
				};

				
				@Override
				protected Void doInBackground() throws Exception {
				  // Text painting is switched on so the bar can show its own label.
				  SwingUtilities.invokeLater(() -> progressBar.setStringPainted(true));
				  // 목록 클리어...
					resultProdList.clear();
				    
					// 작업 시작...
					setText("-------- 상품 가져오기를 시작합니다 -----------");
					// Parameters are rebuilt on the worker thread from the current controls.
					// getFirstApiProduct then adds page 0 and size 100 to this same map, which
					// later goes to the listener.
					parameters = getProductQueryParameters();
					
					// 첫인덱스 조회.
					String response = getFirstApiProduct(0, parameters);
					
					// 총 페이지에 대한 처리.
					ProductResultDto productSellmall = SellmallCommon.get().getProductMapping(response);// 결과값들이들어간다....
					// The page count comes from the first response; convertToInt turns its text
					// into the loop bound.
					totalpage = YDMAStringUtil.convertToInt(productSellmall.total_page);
					
					String title = String.format("총페이지 :%s 페이지 ,"
					 		+" 총데이타 수: %s 건 입니다.",productSellmall.total_page, productSellmall.total_count);
					
					// The bar's maximum is the total item count, so the bar is full once every
					// item has been counted. Integer.parseInt throws for text that is not a
					// number, which ends the worker, and done reports it.
					int maximum = Integer.parseInt(productSellmall.total_count);
					SwingUtilities.invokeLater(() -> progressBar.setMaximum(maximum));
					
					setText(title);
					
					// 첫페이지 목록  저장후 콜백처리.
					resultProdList.put("1", productSellmall);
				
					// With total_page "1" or "0" the first page is handed over at once through
					// finsh(1). When totalpage is 1 the loop below does not run.
					if (productSellmall.total_page.equals("1") || productSellmall.total_page.equals("0")) {
						// A result of one page or none is finished at once with the first page
						// only. A total_page of "0" gives totalpage 0, so the loop below does not
						// run either.
						setProgress(1);
						SwingUtilities.invokeLater(() -> finsh(1));
		    	} else {
		    		setText( "1페이지 가져오기를 완료 하였습니다.");
		    		SwingUtilities.invokeAndWait(() -> process(Arrays.asList(productSellmall)));
		    	}
					
					// Pages 1 to totalpage-1 are requested in order on this thread. Example:
					// total_page 3 means page 0 was fetched above and pages 1 and 2 are fetched
					// here. Cancellation is checked only after each request has returned.
					for (int j = 1; j < totalpage; j++) {
						
						// 페이지별 상품 조회
						getApiProduct(j, parameters, this.callback);
					
						if(this.isCancelled()) {
							resultProdList.clear();
					  	  return null;
						}
						
					}
					
					// 작업 완료.
					return null;
				}
				
				private Shell getShell() {
					return null;
				}

				@Override
				protected void done() {
					// get() rethrows what doInBackground threw. A failure is written to the log,
					// and cancellation or interruption is ignored.
					try {
						get();
					} catch (ExecutionException e) {
						e.printStackTrace();
						txtLog.append("상품 가져오기에 실패했습니다: " + e.getCause() + "\n");
						txtLog.setCaretPosition(txtLog.getDocument().getLength());
					} catch (InterruptedException | CancellationException e) {
						// 취소된 작업.
					}
				}

				// Runs on the event thread. It recomputes totalcount as the sum of item list sizes
				// over all stored pages, shows it on the bar, logs completion, and changes the
				// cancel button to the done icon. Last, it hands the map, the parameters and catNm
				// to the listener held by the static instance. Example: pages of 100, 100 and 37
				// items give 237.
				protected void finsh(int val) {
			  	  
					totalcount = 0 ;
					
		    	for(String idx : resultProdList.keySet()) {

		    		ProductResultDto result =	resultProdList.get(idx); 
		    		totalcount += result.items.size() ;    			
		    	}
		    	
					progressBar.setValue(totalcount);
			    progressBar.setStringPainted(true);
	    		
				  // 작업 완료.
				  String text ="셀몰에서  상품 데이타를 가져오기를 완료 했습니다.";
				  txtLog.append(text + "\n");					
					
					// 커서이동.
					txtLog.setCaretPosition(txtLog.getDocument().getLength());
					
					URL imageIconS = getClass().getResource("/icons/N완료S.png");
					ImageIcon  imageIconS1 = new ImageIcon(imageIconS);

					btnCancle.setIcon(imageIconS1);
					// Reaches the listener through get(), so the static instance must still be set
					// when a run finishes.
					ProductSellmallDialog.get().iShopSellmallDataListener
					.onDataBind(resultProdList, null , parameters ,catNm);
				}

				// Puts the value and a percent sign on the bar, on the event thread.
				protected void setProgress(Integer value) {
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							
							progressBar.setValue(value);
							progressBar.setString(String.valueOf(value) + "%");
						}
					});
				  
				}
				
				// Each message is queued on the event thread, added to the log and followed by the
				// caret, so that the view scrolls to the newest line; it can be called from any
				// thread.
				protected synchronized void setText(String message) {
					
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							txtLog.append(message + "\n");
							
							// 커서이동.
						  txtLog.setCaretPosition(txtLog.getDocument().getLength());
							
						}
					});
					
				}
				
				// 가져온 페이지 표시
        @Override
        protected synchronized void process(List<ProductResultDto> chunks) {

        // Called directly on the event thread through invokeAndWait. For each page it logs a line
        // labelled with progress_count, adds the page's item count to totalcount and lists each
        // item as [code] name. Then it moves the bar to the running total.
        for(ProductResultDto result :  chunks){
        	    	
        	// 현재페이지
    		int current_page = YDMAStringUtil.convertToInt(result.current_page);
        			
	    		// The label is the received-page counter, so the first page reads 1 and the page
	    		// stored under "3" reads 3.
	    		String text = String.format("%s 페이지를 가져왔습니다. ", progress_count);
			        txtLog.append(text + "\n");
			        // 커서이동.
			        txtLog.setCaretPosition(txtLog.getDocument().getLength());
			        
			   	totalcount += result.items.size()	;
	    			    	
			    // 상품데이타  리스트 처리.
	          for(ProductItemDto item : result.items) {    			      				  
	    	    
				  	  String code = "["+ item.getIcode() + "] " + item.getIname();
				  	  txtLog.append(code+ "\n");
			        	// 커서이동.
			        txtLog.setCaretPosition(txtLog.getDocument().getLength());
	          	   				
				    }  
	      
          }
              
  	    progressBar.setStringPainted(true);
  	    progressBar.setValue(totalcount);
  	    
  	    panel_progress.revalidate();
  	    panel_progress.repaint();
          
        }
					
			};
			
			// 백그라운드 실행.
			this.TaskBackground.execute();
		}
	}


	// Task처리를 위한
	IShopSellmallDataListener onCallbackData = new IShopSellmallDataListener() {

		// Passes the data on to the listener of the static instance, with the listener argument
		// set to null.
		@Override
		public void onDataBind(Map<String, ProductResultDto> datalist, Object listener , Map<String,Object> parameters, String catNm) {
			ProductSellmallDialog.get().iShopSellmallDataListener.onDataBind(datalist, null, parameters ,catNm);
		}
	}; 
	
	private JTextField textField;
	private JButton btnNewButton_2;
	private JTextField textField_1;
	private JRadioButton rdbtnNewRadioButton_3;
	private JRadioButton rdbtnNewRadioButton_4;
	private JTextField txtDelvCostMin;
	private JTextField txtDelvCostMax;
	private JTextField txtReturnDelvCostMin;
	private JLabel lblNewLabel_2;
	private JTextField textField_4;
	private JLabel label_5;
	private JLabel lblNewLabel_3;
	private JTextField txtReturnDelvCostMax;
	private JLabel label_8;
	private JLabel lblNewLabel_4;
	private JLabel lblNewLabel_5;
	private JLabel lblNewLabel_6;
	private JButton btn_help;
	
	/**
	 * Requests one page and waits for it. It puts page and size into the caller's map, turns the
	 * map into a query string, and sends a GET to the search_page path with the form content type
	 * and the session token header. The raw response body is returned for SellmallCommon to map.
	 */
	public String getFirstApiProduct(int page, Map<String, Object> parameters) {
		
		String path = null;
		path = "/v1/product/search_page";	
    String response = null;
	  
		// 시작페이지
		parameters.put("page", page);
		// Pages hold up to 100 items; size is sent as text, page as the number given.
		parameters.put("size", "100");

		// 파라미터 변환...
		String postForm = SellmallCommon.get().ConvertDictionaryToParameterObject(parameters);
		
		// 전송 url 정의.
		HttpClientEx ex = HttpClientEx.get().addParam("ContentType", "application/x-www-form-urlencoded")
				.addParam("X-AUTH-TOKEN", SellmallSessonUtil.get().getData());
		
		SellmallAPI.get();
		response = ex.Get(SellmallAPI.HOST.concat(path).concat("?").concat(postForm));
		
		return response;
	}
	
	/**
	 * Holds one page request and its callback. run is an ordinary method, so the request runs on
	 * whichever thread calls it; the response goes to completed and any exception to failed.
	 */
	private static class APIRunable {
		
	
		   int page ;
		   Map<String, Object> parameters;
			
			CompletionHandler<String, Void> callback;
			public APIRunable(int page, Map<String, Object> parameters, CompletionHandler<String, Void> callback) {
				this.page = page;
				this.parameters = parameters;
				this.callback = callback;
			}
			
			public void run() {

				try {
					
					String path = null;
					path = "/v1/product/search_page";
					String response = null;
					
					// 시작페이지
					this.parameters.put("page", page);
					this.parameters.put("size", "100");

					String postForm = SellmallCommon.get().ConvertDictionaryToParameterObject(this.parameters);
					
					// 전송 url 정의.
					HttpClientEx ex = HttpClientEx.get().addParam("ContentType", "application/x-www-form-urlencoded")
							.addParam("X-AUTH-TOKEN", SellmallSessonUtil.get().getData());
					
					SellmallAPI.get();
					response = ex.Get(SellmallAPI.HOST.concat(path).concat("?").concat(postForm));
						
					// A null attachment is passed, matching the Void attachment type of the
					// handler.
					this.callback.completed(response, null);
							
				} catch (Exception e) {
					// failed clears every collected page, reports the error and cancels the
					// worker, so no callback reaches finsh.
					this.callback.failed(e, null);
					
				} 
			}
		}
	// 상품 페이지 조회.	
	public synchronized void getApiProduct(int page, Map<String, Object> parameters, CompletionHandler<String, Void> callback) {
			
		// 조회
		APIRunable api = new APIRunable(page, getProductQueryParameters(), callback);
		// Synchronized on the dialog, so two page requests never overlap. The request map is built
		// anew from the current controls by getProductQueryParameters and passed to APIRunable,
		// which runs the request at once on the calling thread.
		api.run();
	}
	
		
	
}
