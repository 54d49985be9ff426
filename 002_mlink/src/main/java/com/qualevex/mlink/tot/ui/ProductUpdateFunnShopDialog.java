/*
 * Swing dialog, owned by a frame made for an SWT shell, where the user sets a product filter,
 * saves or reloads it as a named set, and fetches matching products page by page through
 * ShopProductDao. show() stores the dialog in a static field, and the constructor defers
 * initialize() to the event thread, which builds and shows the form. Search swaps in a progress
 * panel and starts a SwingWorker: page 1 brings the total count, then pages 2..totalpage follow,
 * all collected in resultProdList keyed by page number. Once every page is in, the map and the
 * query go to the listener given to show().
 */
package com.qualevex.mlink.tot.ui;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopFunnShopDataListener;
import com.qualevex.mlink.shop.common.ShopRadioButton;
import com.qualevex.mlink.shop.dao.ProdReceiveSetDto;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.mlink.MLinkCateDao;
import com.qualevex.mlink.shop.mlink.MLinkMallCateDto;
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLEncoder;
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
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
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
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.jdatepicker.impl.JDatePanelImpl;
import org.jdatepicker.impl.JDatePickerImpl;
import org.jdatepicker.impl.UtilDateModel;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.remote.SessionId;

/**
 * Only one dialog is reachable at a time, through the static instance; get(), close(), setRoad(),
 * finsh() and onCallbackData all go through it, so each needs show() to have run first.
 */
public class ProductUpdateFunnShopDialog extends JDialog {
	
	/**
	 * Set by show() and cleared by close(); null before show() and after the queued close task has
	 * run.
	 */
	static ProductUpdateFunnShopDialog instance = null;
	/**
	 * Stored by show(); setRoad opens the set-picker dialog on this shell.
	 */
	Shell shell;
	static String token;
	ChromeDriver driver;
	Map<String, String> loginCookies;
	SessionId sessionId;

	/**
	 * Receives the collected pages, the query map and catNm in finsh, reached there through get()
	 * rather than this reference directly.
	 */
	IShopFunnShopDataListener iShopFunnShopDataListener;
	
	/**
	 * Returns null before show() or after close() has finished.
	 */
	public static ProductUpdateFunnShopDialog get(){
		return instance;
	}
	
	/**
	 * Disposal is queued on the event thread, which then sleeps one second before disposing, so
	 * the UI does not respond for that second. instance must still be non-null when the task runs,
	 * or the dispose call throws a NullPointerException.
	 */
	public static void close() throws InvocationTargetException, InterruptedException {
		SwingUtilities.invokeLater(new Runnable() {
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
	 * Query map built by getProdQueryParam at the start of each fetch and handed to the listener
	 * together with the results.
	 */
	Map<String,String> parameters = null;
	/**
	 * Pages of one fetch keyed by page number as text ("1", "2", ...). Cleared at the start of a
	 * fetch, on cancel and on failure. Its size reaching totalpage is the completion test, so a
	 * page number stored twice still counts as one entry.
	 */
	Map<String,ProductResultDto> resultProdList = new HashMap<String,ProductResultDto>();
	ExecutorService executorService = null;
	String query;
	/**
	 * Page count from the first result; 0 until then and reset to 0 by each search.
	 */
	int totalpage = 0;
	/**
	 * Starts at 1 because page 1 is fetched directly, and rises by one for each later page; the
	 * log shows it as the number of pages fetched so far.
	 */
	int progress_count = 1;
	/**
	 * Running item total shown on the progress bar; reset by win_change and recomputed from all
	 * stored pages in finsh.
	 */
	int totalcount = 0;
	static int after = 0;
	static int first = 1000;
	private JTextField txtSearchKeyword;
	/**
	 * Key of the set last loaded by init; setSave("modify") refuses to run without it.
	 */
	private String seq;
	boolean stopFlag = true;	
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
	ShopRadioButton rdoProdList;
	ShopRadioButton rdoVendorList;
	ShopRadioButton rdoOverseas;
	ShopRadioButton rdoTax;
	ShopRadioButton rdoAdult;
	ShopRadioButton rdoProdStatus;
	ShopRadioButton rdopriceObey;
	ShopRadioButton rdosongjang;
	ShopRadioButton rdoReturnPossible;
	ShopRadioButton rdoOption;
	ShopRadioButton chkDeleveryAll;
	ShopRadioButton chkDeleveryBasic;
	ShopRadioButton chkDeleveryFree;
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
	
	/**
	 * Category level combos; items are MLinkMallCateDto entries whose key "-1" marks the
	 * placeholder meaning no choice at that level.
	 */
	JComboBox cbo_cid1;
	JComboBox cbo_cid2;
	JComboBox cbo_cid3;
	
	JButton btnSearch;
	JPanel pnl_contentCat;
	
	JDatePanelImpl datePanel_From;
	JDatePickerImpl datePickerFrom;
	JDatePanelImpl datePanel_To;
	JDatePickerImpl datePickerTo;
	/**
	 * Backing models of the two date pickers; the period buttons set them with zero-based months
	 * as returned by Calendar.MONTH.
	 */
	UtilDateModel model_From = null;
    UtilDateModel model_To = null;
    
	/**
	 * Keys for CalendarUtil.getDate: each picks how far back the start date moves from today,
	 * while DATE_전체 returns a fixed wide range instead.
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
	
	/**
	 * Plain holder for a from/to date pair; months are zero-based exactly as Calendar.MONTH gives
	 * them, which is the form the setDate(year, month, day) calls below receive.
	 */
	private static class CalendarDto {
		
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
	
	private static class CalendarUtil {
		
		/**
		 * The to date is always now; only the from date moves back by the chosen amount.
		 * Calendar.add clamps the day, so on 31 March DATE_1개월 gives a from date of 28 or 29
		 * February. A day value not listed in the switch leaves both dates at today.
		 */
		public static CalendarDto getDate(int day) {
			CalendarDto calendarDto = new CalendarDto();
            Calendar oCalendar_from = Calendar.getInstance();  // 현재 날짜/시간 등 의 각종 정보 얻기
            Calendar oCalendar_to = Calendar.getInstance();  // 현재 날짜/시간 등 의 각종 정보 얻기

			switch (day) {
				case DATE_오늘:
					break;
				case DATE_어제:
					oCalendar_from.add(Calendar.DATE, -1);
					break;
				case DATE_7일:
					oCalendar_from.add(Calendar.DATE, -7);
					break;
				case DATE_15일:
					oCalendar_from.add(Calendar.DATE, -15);
					break;
				case DATE_1개월:
					oCalendar_from.add(Calendar.MONTH, -1);
					break;
				case DATE_3개월:
					oCalendar_from.add(Calendar.MONTH, -3);
					break;
				case DATE_6개월:
					oCalendar_from.add(Calendar.MONTH, -6);
					break;
				case DATE_1년:
					oCalendar_from.add(Calendar.YEAR, -1);
					break;
				// Returns at once with fixed bounds, month 0 being January and 11 December, giving
				// 2010-01-01 to 2099-12-31 regardless of today.
				case DATE_전체:
					calendarDto.from_year = 2010;
					calendarDto.from_month = 0;
					calendarDto.from_day = 1;

					calendarDto.to_year = 2099;
					calendarDto.to_month = 11;
					calendarDto.to_day = 31;
					return calendarDto;
			}

			// Reached for every case except DATE_전체, which has already returned.
			calendarDto.from_year  = oCalendar_from.get(Calendar.YEAR);
			calendarDto.from_month = oCalendar_from.get(Calendar.MONTH);  // 월 정보
			calendarDto.from_day   = oCalendar_from.get(Calendar.DAY_OF_MONTH);  // '일' 정보

			calendarDto.to_year  = oCalendar_to.get(Calendar.YEAR);
			calendarDto.to_month = oCalendar_to.get(Calendar.MONTH);  // 월 정보
				calendarDto.to_day   = oCalendar_to.get(Calendar.DAY_OF_MONTH);  // '일' 정보
				return calendarDto;
			}
	}
    
    /**
     * Headers of the category table; the fourth column holds the category id and is hidden by
     * giving it zero width.
     */
    private Vector<String> cat_column = new Vector<String>();
    /**
     * Created in initialize_bind; each row is four strings: large, mid and small category names
     * and the cid, with "" for a level not chosen.
     */
    DefaultTableModel cat_model;
	/**
	 * Scratch row shared by init and the add button; each gives it a fresh Vector before addRow,
	 * so rows never share storage.
	 */
	Vector<String> cat_row;
	
	private JTable cat_table;
	private JTextField txtPriceMin;
	private JTextField txtPriceMax;
	/**
	 * Worker for the current fetch; replaced on each search and cancelled by the cancel button.
	 */
	SwingWorker<Void, ProductResultDto> TaskBackground;
	private String catNm;
	private JButton btnSave;
	
	/**
	 * Adds a Composite to the shell and returns a new, unattached AWT Frame as the dialog owner;
	 * the Composite is not kept and the Frame has no link to the shell.
	 */
	public static Frame getFrame(Shell shell) {
		new Composite(shell, SWT.NO_BACKGROUND);
		return new Frame();
	}
	
	/**
	 * The constructor only queues initialize() with invokeLater, so instance and shell are both
	 * set before that task runs and before setRoad could read them.
	 */
	public static void show(Shell shell, IShopFunnShopDataListener iShopFunnShopDataListener) {
		instance = new ProductUpdateFunnShopDialog(shell, iShopFunnShopDataListener);
		instance.shell = shell;
	}
	
	/**
	 * Modal dialog whose UI is built later on the event thread; in that task win_change(0) makes
	 * the dialog visible, and because it is modal that call blocks there, running a nested event
	 * loop until the dialog closes.
	 */
	public ProductUpdateFunnShopDialog(Shell shell, IShopFunnShopDataListener iShopFunnShopDataListener) {
		super(getFrame(shell),"펀앤쇼핑 상품가져오기", true);
		this.iShopFunnShopDataListener = iShopFunnShopDataListener;
		setSize(new Dimension(1070, 878));
		SwingUtilities.invokeLater(new Runnable() {
	        public void run() {
	        	setSize(new Dimension(1070, 878));
	        	setTitle("펀앤쇼핑 상품가져오기");
	    		// Closing the window disposes the dialog but leaves instance set; only close()
	    		// clears it.
	    		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
	    		setAlwaysOnTop(false);
	    		initialize();
	        }
	    });
	}
	
	 /**
	  * Text form yyyy-MM-dd for both date pickers; getProdQueryParam sends this text as start_date
	  * and end_date. valueToString expects a Calendar and shows "" for null, while stringToValue
	  * returns what SimpleDateFormat.parseObject yields and throws ParseException on text it
	  * cannot read.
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
	 * Builds a new progress panel on every search, replacing the previous one; win_change(1) then
	 * puts it in the content pane. All children use absolute pixel bounds.
	 */
	private void initialize_progress() {
		panel_progress = new JPanel();
		panel_progress.setLayout(null);
		
		pnlMessage = new JPanel();
		pnlMessage.setBounds(14, 26, 1027, 630);
		panel_progress.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),"처리상태..."));
		panel_progress.add(pnlMessage);
		pnlMessage.setLayout(new GridLayout(1, 1));
		
		// Log area fed by setText, process and finsh; every append moves the caret to the end so
		// the scroll view follows the newest line.
		txtLog = new JTextArea();
		txtLog.setRows(2);
		txtLog.setBounds(1, 0, 1052, 670);
		txtLog.setFont(new Font("맑은 고딕", Font.BOLD, 20));
		txtLog.setForeground(Color.black);
		JScrollPane scrollPane = new JScrollPane(txtLog);
		pnlMessage.add(scrollPane);
		
		pnlProgress = new JPanel();
		pnlProgress.setBounds(1, 669, 1041, 64);
		pnlProgress.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "진행상태"));
		panel_progress.add(pnlProgress);
		pnlProgress.setLayout(null);
		
		progressBar = new JProgressBar();
		progressBar.setBounds(14, 18, 1015, 33);
		pnlProgress.add(progressBar);
		
		pnlBottom = new JPanel();
		pnlBottom.setBounds(4, 740, 1042, 66);
		panel_progress.add(pnlBottom);
		pnlBottom.setLayout(null);
		
		pnlBottom = new JPanel();
		pnlBottom.setBounds(4, 740, 1042, 200);
		panel_progress.add(pnlBottom);
		pnlBottom.setLayout(null);
		
		//수신중로고
		URL imageIcon = getClass().getResource("/icons/수신중.gif");
		ImageIcon imageIcons = new ImageIcon(imageIcon);
		label = new JLabel(imageIcons);
		// The label is registered as the icon's image observer so frame updates of the animated
		// GIF are delivered to it.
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
		// Also the way back after a finished run, since finsh only swaps this button's icon.
		// Cancels the worker, empties the collected pages, stops the executor if one was set, and
		// shows the form again on a later event-loop turn.
		btnCancle.addActionListener(new ActionListener(){ 
			public void actionPerformed(ActionEvent e) {
				// cancel(true) interrupts the worker thread; doInBackground additionally checks
				// isCancelled after each page and then clears the map itself.
				TaskBackground.cancel(true);
				resultProdList.clear();
				if(executorService != null) executorService.shutdownNow();	
				EventQueue.invokeLater(new Runnable() {
				@Override
				public void run() {
					win_change(0);	
				}
		});
			}
			});
	}
	
	/**
	 * Order matters: every widget must exist before initialize_event attaches listeners and sets
	 * the dates, and initialize_bind must create cat_model and the table before win_change(0)
	 * shows the form. Layout is absolute with fixed bounds throughout.
	 */
	private void initialize() {
		model_From = new UtilDateModel();
		model_To = new UtilDateModel();
		
		panel_work = new JPanel();
		panel_work.setBackground(UIManager.getColor("Button.background"));
		panel_work.setLayout(null);
		
		pnl_contentCat = new JPanel();
		pnl_contentCat.setBounds(5, 93, 1033, 715);
		panel_work.add(pnl_contentCat);
		pnl_contentCat.setBorder(new TitledBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)), "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		pnl_contentCat.setLayout(null);
		
		btnClear = new JButton("Clear");
		btnClear.setForeground(new Color(255, 255, 255));
		btnClear.setBackground(new Color(68, 80, 94));
		btnClear.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btnClear.setBounds(697, 37, 105, 27);
		pnl_contentCat.add(btnClear);
		
		btn_catAdd = new JButton("추가");
        btn_catAdd.setForeground(new Color(255, 255, 255));
        btn_catAdd.setBackground(new Color(68, 80, 94));
        btn_catAdd.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btn_catAdd.setBounds(548, 37, 76, 27);
		pnl_contentCat.add(btn_catAdd);
		
		btn_catDelete = new JButton("삭제");
        btn_catDelete.setForeground(new Color(255, 255, 255));
        btn_catDelete.setBackground(new Color(68, 80, 94));
        btn_catDelete.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btn_catDelete.setBounds(625, 37, 70, 27);
		pnl_contentCat.add(btn_catDelete);
		
		cbo_cid1 = new JComboBox();
		cbo_cid1.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		cbo_cid1.setBackground(Color.WHITE);
		cbo_cid1.setBounds(10, 30, 165, 40);
		pnl_contentCat.add(cbo_cid1);
				
		cbo_cid2 = new JComboBox();
		cbo_cid2.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		cbo_cid2.setBackground(Color.WHITE);
		cbo_cid2.setBounds(190, 30, 165, 40);
		pnl_contentCat.add(cbo_cid2);
		
		//줄 사이
		JLabel label_2 = new JLabel(">");
		label_2.setBounds(177, 33, 10, 18);
		pnl_contentCat.add(label_2);
		
		JLabel label_6 = new JLabel(">");
		label_6.setBounds(359, 33, 10, 18);
		pnl_contentCat.add(label_6);

		cbo_cid3 = new JComboBox();
		cbo_cid3.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		cbo_cid3.setBackground(Color.WHITE);
		cbo_cid3.setBounds(369, 30, 165, 40);
		pnl_contentCat.add(cbo_cid3);
		
		JPanel panel_14 = new JPanel();
		panel_14.setBounds(550, 71, 460, 61);
		pnl_contentCat.add(panel_14);
		panel_14.setLayout(null);
		panel_14.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "상품가격", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));

		txtPriceMin = new JTextField();
		txtPriceMin.setBounds(28, 25, 144, 24);
		panel_14.add(txtPriceMin);
		txtPriceMin.setColumns(10);
		
		JLabel lblNewLabel = new JLabel("원 이상 ~");
		lblNewLabel.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		lblNewLabel.setBounds(175, 28, 66, 18);
		panel_14.add(lblNewLabel);
		
		txtPriceMax = new JTextField();
        txtPriceMax.setColumns(10);
		txtPriceMax.setBounds(255, 25, 129, 24);
		panel_14.add(txtPriceMax);
		
		JLabel label_7 = new JLabel("원 이하");
		label_7.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		label_7.setBounds(385, 28, 66, 18);
		panel_14.add(label_7);
		
		JPanel panel_5 = new JPanel();
		panel_5.setBounds(550, 135, 460, 78);
		pnl_contentCat.add(panel_5);
		panel_5.setBorder(new TitledBorder(null, "검색어", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), null));
		panel_5.setLayout(null);

		JLabel label_5 = new JLabel("상품명을  검색합니다.");
		label_5.setFont(new Font("맑은 고딕", Font.BOLD, 15));
		label_5.setBounds(24, 52, 366, 18);
		panel_5.add(label_5);
		
		txtSearchKeyword = new JTextField();
        txtSearchKeyword.setBounds(14, 24, 376, 24);
        panel_5.add(txtSearchKeyword);
        txtSearchKeyword.setColumns(10);
		
		JPanel panel_4 = new JPanel();
		panel_4.setBounds(10, 227, 520, 140);
		pnl_contentCat.add(panel_4);
		panel_4.setBorder(new TitledBorder(null, "상품 코드", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), null));
		panel_4.setLayout(null);
		
		// Include or exclude choice for the product code list; getProdQueryParam turns code "T"
		// into icode_type 0 and any other code into 1.
		rdoProdList = new ShopRadioButton(Arrays.asList(new CodeItem("T", "포함", "8, 27, 57, 27"), new CodeItem("F", "제외", "8, 73, 57, 27")), panel_4, 0, "T");

        txtProdCodeList = new JTextArea(); 
        
        JScrollPane scroll = new JScrollPane(txtProdCodeList, 
             JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, 
             JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS); 
        
        scroll.setBounds(78, 28, 391, 72);
        panel_4.add(scroll); // 스크롤을 패널에 추가
        scroll.setVisible(true); // 스크롤 화면에 표시
		
		JLabel label_4 = new JLabel("(,) 컴마 또는 개행(enter)로 구분해 주세요.");
		label_4.setFont(new Font("맑은 고딕", Font.BOLD, 15));
		label_4.setBounds(78, 108, 319, 18);
		panel_4.add(label_4);
		
		JPanel panel_1 = new JPanel();
		panel_1.setLayout(null);
		panel_1.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "공급사 코드", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));
		panel_1.setBounds(550, 227, 460, 140);
		pnl_contentCat.add(panel_1);
		
		// Include or exclude choice for the vendor code list; "T" becomes vender_m_code_type 0 and
		// any other code 1.
		rdoVendorList = new ShopRadioButton(Arrays.asList(new CodeItem("T", "포함", "8, 27, 57, 27"), new CodeItem("F", "제외", "8, 73, 57, 27")), panel_1, 0, "T");
		
		txtCompanyCodeList = new JTextArea(); 
        txtCompanyCodeList.setRows(5);
		txtCompanyCodeList.setBounds(78, 28, 366, 72);
        panel_1.add(txtCompanyCodeList);
		
		JLabel label_3 = new JLabel("(,) 컴마 또는 개행(enter)로 구분해 주세요.");
		label_3.setFont(new Font("맑은 고딕", Font.BOLD, 15));
		label_3.setBounds(78, 108, 319, 18);
		panel_1.add(label_3);
		
		JPanel panel_6 = new JPanel();
		panel_6.setBounds(10, 379, 520, 61);
		pnl_contentCat.add(panel_6);
		panel_6.setBorder(new TitledBorder(null, "상품특성", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), null));
		panel_6.setLayout(null);

		// The selected code is stored as Division in the saved set; the query map does not carry
		// it, since is_overseas is always sent empty.
		rdoOverseas = new ShopRadioButton(Arrays.asList(new CodeItem("LIMITFREE", "일반", "10, 29, 69, 27"), new CodeItem("HEALTHFOOD", "건강기능", "99, 29, 90, 27"), new CodeItem("OVERAGE", "19세이상", "200, 29, 100, 27"), new CodeItem("MEDICAL", "의료기기", "310, 29, 90, 27"), new CodeItem("PRICEVIEW", "가격표시", "410, 29, 90, 27")), panel_6, 0, "LIMITFREE");
		
		JPanel panel_8 = new JPanel();
		panel_8.setBounds(550, 385, 460, 55);
		pnl_contentCat.add(panel_8);
		panel_8.setLayout(null);
		panel_8.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "반품가능여부", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));
		
		// The 전체 choice has code "", and whatever code is selected is sent unchanged as isreturn.
		rdoReturnPossible = new ShopRadioButton(Arrays.asList(new CodeItem("", "전체", "10, 25, 69, 27"), new CodeItem("Y", "반품가능", "99, 25, 130, 27"), new CodeItem("N", "반품불가", "235, 25, 145, 27")), panel_8, 0, "");
		
		JPanel panel_10 = new JPanel();
		panel_10.setBounds(10, 440, 520, 61);
		pnl_contentCat.add(panel_10);
		panel_10.setLayout(null);
		panel_10.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "배송타입", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));
		
		// The selected code is sent unchanged as delivery_type; the 전체 choice sends an empty code.
		chkDeleveryAll = new ShopRadioButton(Arrays.asList(new CodeItem("", "전체", "10, 25, 69, 27"), new CodeItem("102", "선불", "99, 25, 130, 27"), new CodeItem("103", "착불", "235, 25, 130, 27"), new CodeItem("101", "무료", "370, 25, 130, 27")), panel_10, 0, "");
		
		JPanel panel_11 = new JPanel();
		panel_11.setBounds(550, 440, 460, 61);
		pnl_contentCat.add(panel_11);
		panel_11.setLayout(null);
		panel_11.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "옵션여부", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));

		// Sent unchanged as list_option_use, with "" for the 전체 choice.
		rdoOption = new ShopRadioButton(Arrays.asList(new CodeItem("", "전체", "10, 29, 69, 27"), new CodeItem("N", "일반상품", "99, 29, 130, 27"), new CodeItem("Y", "옵션상품", "235, 29, 145, 27")), panel_11, 0, "");
		
		JPanel panel_9 = new JPanel();
		panel_9.setBounds(550, 511, 460, 61);
		pnl_contentCat.add(panel_9);
		panel_9.setLayout(null);
		panel_9.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "가격준수여부", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));
		
		// "T" makes the query send islimit as "" and "F" makes it send "1".
		rdopriceObey = new ShopRadioButton(Arrays.asList(new CodeItem("T", "가격자율 상품", "10, 29, 180, 27"), new CodeItem("F", "소비자가 준수 상품", "200, 29, 180, 27")), panel_9, 0, "T");
		
		JPanel panel_2 = new JPanel();
		panel_2.setBounds(5, 0, 1033, 87);
		panel_work.add(panel_2);
		panel_2.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel_2.setLayout(null);

		//기간 선택
        JSpinner spinner = new JSpinner();
        spinner.setBounds(36, 36, 140,24);

        // Labels shown in the jdatepicker popup; the same Properties object serves both pickers.
        Properties p = new Properties();
        p.put("text.today", "Today");
        p.put("text.month", "Month");
        p.put("text.year", "Year");
        datePanel_From = new JDatePanelImpl(model_From, p);
        datePickerFrom = new JDatePickerImpl(datePanel_From, new DateLabelFormatter());
        datePickerFrom.getJFormattedTextField().setFont(new Font("맑은 고딕", Font.PLAIN, 16));
        datePickerFrom.setBackground(Color.WHITE);
        datePickerFrom.setBounds(152, 12, 127, 30);
      
        
        datePanel_To = new JDatePanelImpl(model_To, p);
        datePickerTo = new JDatePickerImpl(datePanel_To, new DateLabelFormatter());
        // Pins the To picker's text field to the picker's left edge through the SpringLayout the
        // picker already uses.
        SpringLayout springLayout = ((SpringLayout)datePickerTo.getLayout());
        springLayout.putConstraint(SpringLayout.WEST, datePickerTo.getJFormattedTextField(), 0, SpringLayout.WEST, datePickerTo);
        datePickerTo.getJFormattedTextField().setFont(new Font("맑은 고딕", Font.PLAIN, 16));
        datePickerTo.setBackground(Color.WHITE);
        datePickerTo.setBounds(349, 12, 137, 30);

        panel_2.add(datePickerFrom);
        panel_2.add(datePickerTo);

		JLabel label = new JLabel("~");
		label.setBounds(306, 17, 12, 18);
		panel_2.add(label);
		
		btnToday = new JButton("오늘");
		btnToday.setFocusable(false);
		btnToday.setBorder( new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)) );
		btnToday.setBackground(Color.BLACK);
		btnToday.setForeground(Color.BLACK);
		btnToday.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btnToday.setBackground( new Color(240,240,240) );
		btnToday.setBounds(584, 12, 81, 30);
		btnToday.setFocusPainted(false);
		panel_2.add(btnToday);
		
		btnYesterDay = new JButton("어제");
		btnYesterDay.setBorder( new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)) );
		btnYesterDay.setForeground(Color.BLACK);
		btnYesterDay.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btnYesterDay.setBackground( new Color(240,240,240) );
		btnYesterDay.setBounds(664, 12, 81, 30);
		panel_2.add(btnYesterDay);
		
		btn7Day = new JButton("7일");
		btn7Day.setBorder( new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)) );
		btn7Day.setForeground(Color.BLACK);
		btn7Day.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn7Day.setBackground( new Color(240,240,240) );
		btn7Day.setBounds(744, 12, 81, 30);
		panel_2.add(btn7Day);		
		
		btn15Day = new JButton("15일");
		btn15Day.setFocusable(false);
		btn15Day.setBorder( new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)) );
		btn15Day.setForeground(Color.BLACK);
		btn15Day.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn15Day.setBackground( new Color(240,240,240) );
		btn15Day.setBounds(825, 12, 81, 30);
		panel_2.add(btn15Day);
		
		btn1Month = new JButton("1개월");
		btn1Month.setFocusable(false);
		btn1Month.setBorder( new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)) );
		btn1Month.setForeground(Color.BLACK);
		btn1Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn1Month.setBackground( new Color(240,240,240) );
		btn1Month.setBounds(584, 42, 81, 30);
		panel_2.add(btn1Month);
		
		btn3Month = new JButton("3개월");
		btn3Month.setFocusable(false);
		btn3Month.setBorder( new MatteBorder(0, 1, 0, 1, new Color(0, 0, 0)) );
		btn3Month.setForeground(Color.BLACK);
		btn3Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn3Month.setBackground( new Color(240,240,240) );
		btn3Month.setBounds(664, 42, 81, 30);
		panel_2.add(btn3Month);
		btn3Month.setFocusPainted(false);
		
		btn6Month = new JButton("6개월");
		btn6Month.setFocusable(false);
		btn6Month.setBorder( new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)) );
		btn6Month.setForeground(Color.BLACK);
		btn6Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn6Month.setBackground( new Color(240,240,240) );
		btn6Month.setBounds(825, 42, 81, 30);
		panel_2.add(btn6Month);
		
		btn1Year = new JButton("1년");
		btn1Year.setFocusable(false);
		btn1Year.setBorder( new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)) );
		btn1Year.setForeground(Color.BLACK);
		btn1Year.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn1Year.setBackground( new Color(240,240,240) );
		btn1Year.setBounds(744, 42, 81, 30);
		panel_2.add(btn1Year);
		
		btnAllDay = new JButton("전체");
		btnAllDay.setFocusable(false);
		btnAllDay.setBorder( new MatteBorder(0, 0, 0, 0, new Color(0, 0, 0)) );
		btnAllDay.setForeground(Color.BLACK);
		btnAllDay.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btnAllDay.setBackground( new Color(240,240,240) );
		btnAllDay.setBounds(906, 12, 90, 60);
		panel_2.add(btnAllDay);
		
		JLabel label_1 = new JLabel("기간선택");
		label_1.setFont(new Font("맑은 고딕", Font.BOLD, 16));
		label_1.setBounds(26, 9, 75, 30);
		panel_2.add(label_1);
		
		JPanel panel_15 = new JPanel();
		panel_15.setBounds(0, 91, 1027, 29);
		panel_2.add(panel_15);
		
		// Opens the saved-set picker through setRoad on the SWT display thread.
		btnNewButton = new JButton("세트정보 불러오기");
		btnNewButton.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btnNewButton.setForeground(Color.WHITE);
		btnNewButton.setBounds(319, 54, 167, 27);
		btnNewButton.setBackground( new Color(68,80,94) );
		panel_2.add(btnNewButton);
		
		// Read-only display of the loaded set's title, filled by init.
		textField = new JTextField();
		textField.setEditable(false);
		textField.setBounds(14, 54, 265, 24);
		panel_2.add(textField);
		textField.setColumns(10);

		URL imageIconS = getClass().getResource("/icons/N검색S.png");
		ImageIcon imageIconS1 = new ImageIcon(imageIconS);
		btnSearch = new JButton(imageIconS1);
		btnSearch.setHorizontalAlignment(SwingConstants.RIGHT);
		btnSearch.setBounds(769, 820, 288, 61);
		btnSearch.setContentAreaFilled(false);
		btnSearch.setFocusPainted(false);
		btnSearch.setBorderPainted(false);
		panel_work.add(btnSearch);
		
		// Saves the current filter as a new set named by textField_1.
		btnSave = new JButton("새 이름으로 저장");
		btnSave.setBounds(289, 819, 152, 27);
		btnSave.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btnSave.setForeground(Color.WHITE);
		btnSave.setBackground( new Color(68,80,94) );
		panel_work.add(btnSave);
		
		// Overwrites the set last loaded by init, identified by seq, with the current filter.
		btnNewButton_2 = new JButton("수정");
		btnNewButton_2.setBounds(455, 819, 75, 27);
		panel_work.add(btnNewButton_2);
		btnNewButton_2.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btnNewButton_2.setForeground(Color.WHITE);
		btnNewButton_2.setBackground( new Color(68,80,94) );		

		// Name used by both save and modify; init fills it with the loaded title.
		textField_1 = new JTextField();
		textField_1.setBounds(20, 819, 237, 24);
		panel_work.add(textField_1);
		textField_1.setColumns(10);

        initialize_event();
        initialize_bind();
		
		win_change(0);
	}
	
	/**
	 * Form-encodes with URLEncoder, then turns "+" into "%20" and restores ! ' ( ) ~ so the result
	 * matches JavaScript encodeURIComponent. Example: "a b(1)" becomes "a+b%281%29" and then
	 * "a%20b(1)".
	 */
	public static String encodeURIComponent(String s)
	{
	    String result = null;

	    try
	    {
	        result = URLEncoder.encode(s, "UTF-8")
	                .replaceAll("\\+", "%20")
	                .replaceAll("\\%21", "!")
	                .replaceAll("\\%27", "'")
	                .replaceAll("\\%28", "(")
	                .replaceAll("\\%29", ")")
	                .replaceAll("\\%7E", "~");
	    }

	    // This exception should never occur.
	    catch (UnsupportedEncodingException e)
	    {
	        // UTF-8 is always supported by the JVM, so this branch returns the input unchanged
	        // only in theory.
	        result = s;
	    }

	    return result;
	}	
	
	  public abstract class Query {
          abstract Object category(String query);
	  }
		
	    /**
	     * Runs on the SWT display thread, called from the load button, and opens the picker on
	     * instance.shell, so show() must already have stored the shell; this dialog and the shop
	     * code are passed to the picker.
	     */
	    protected void setRoad() {
			ProductReceiveSetDialog d = new ProductReceiveSetDialog(ProductUpdateFunnShopDialog.instance.shell, this, "shop0286");
			d.open();
		}
	    
	    /**
	     * Prefers key and falls back to oldKey only when key is absent. Example:
	     * {"search_keyword":"shoes"} with key GoodsTitle returns "shoes". A key present with a
	     * null value returns null without trying the fallback.
	     */
	    private static String getSetParam(Map<String, String> params, String key, String oldKey) {
	    	return params.containsKey(key) ? params.get(key) : params.get(oldKey);
	    }

	    /**
	     * Fills the form from a saved set. dto.getParam() must be a flat JSON object of strings.
	     * On a parse error only the two title fields have changed. The code lists are stored
	     * comma-separated and shown one per line.
	     */
	    public void init(ProdReceiveSetDto dto) {
	    	textField.setText(dto.getTitle());
	    	textField_1.setText(dto.getTitle());
			ObjectMapper mapper = new ObjectMapper();
			Map<String, String> params = null;
			try {
				params = mapper.readValue(dto.getParam(), Map.class);
			} catch (Exception e) {
				YDMAStringUtil.Print(e.getMessage());
				return;
			}
			//카테고리 테이블 초기화
			for(int i = cat_model.getRowCount()-1 ; i >= 0 ; i--) {
				cat_model.removeRow(i);
			}
	    	
			if(params.get("cate_nm")!=null) {
				// cate_nm is written by setSave as rows joined with "," and each row's four cells
				// joined with ">". String.split drops trailing empty parts but keeps inner ones,
				// so "A>>>123" gives four parts and "A>123" two. Names containing "," or ">" split
				// into extra parts, and rows with one or more than four parts are skipped.
				String[] cate = params.get("cate_nm").split(",");
				for(String cid : cate) {
					String[] cateName = cid.split(">");
					switch (cateName.length) {
					// Two parts are read as large name and cid, leaving mid and small empty.
					case 2: {
						cat_row = new Vector<String>();
						cat_row.add(cateName[0]);
						cat_row.add("");
						cat_row.add("");
						cat_row.add(cateName[1]);
						cat_model.addRow(cat_row);
						break;
					}
					// Three parts are read as large name, mid name and cid.
					case 3: {
						cat_row = new Vector<String>();
						cat_row.add(cateName[0]);
						cat_row.add(cateName[1]);
						cat_row.add("");
						cat_row.add(cateName[2]);
						cat_model.addRow(cat_row);
						break;
					}
					case 4: {
						cat_row = new Vector<String>();
						cat_row.add(cateName[0]);
						cat_row.add(cateName[1]);
						cat_row.add(cateName[2]);
						cat_row.add(cateName[3]);
						cat_model.addRow(cat_row);
						break;
					}
					default:
						break;
					}
				}
			}
						
			// rdoTax, rdoAdult, rdoProdStatus and rdosongjang are not built in initialize, so
			// these guards skip them and their keys have no effect.
			if(rdoTax != null) rdoTax.setSelectValue(params.get("tax_type"));
			// Each getSetParam pair reads the current key first and the fallback key only when it
			// is absent, so sets stored under either naming load into the same controls.
			rdopriceObey.setSelectValue(getSetParam(params, "CateFreePrice", "sale_type"));
			String priceMin = getSetParam(params, "sWholesalePrice", "search_price_start");
			String priceMax = getSetParam(params, "eWholesalePrice", "search_price_end");
			// A missing price key yields null, shown as an empty box.
			txtPriceMin.setText(priceMin==null?"":priceMin);
			txtPriceMax.setText(priceMax==null?"":priceMax);
			 
	    	dto.getParam().contains("DELI_FREE");
	    	dto.getParam().contains("DELI_PAY_ONLY");
	    	dto.getParam().contains("DELI_AFTER");
	    	txtSearchKeyword.setText(getSetParam(params, "GoodsTitle", "search_keyword"));
			rdoProdList.setSelectValue(getSetParam(params, "CodeViewType", "is_search_selfcode"));
			String selfcode = getSetParam(params, "GoodsCodeValue", "search_selfcode");
	    	txtProdCodeList.setText(selfcode==null?"":selfcode.replace(",", "\n"));
			rdoVendorList.setSelectValue(getSetParam(params, "DealerViewType", "is_search_vender"));
			String vender = getSetParam(params, "DealerValue", "search_vender");
			txtCompanyCodeList.setText(vender==null?"":vender.replace(",", "\n"));
			if(rdoAdult != null) rdoAdult.setSelectValue(params.get("block_19"));
			rdoReturnPossible.setSelectValue(getSetParam(params, "ReturnDeliveryYN", "block_refuse"));
			rdoOverseas.setSelectValue(getSetParam(params, "Division", "block_oversea_deli"));
			rdoOption.setSelectValue(getSetParam(params, "FunnOptionkind", "is_option"));
			if(rdoProdStatus != null) rdoProdStatus.setSelectValue(params.get("after_order_soldout"));
			if(rdosongjang != null) rdosongjang.setSelectValue(params.get("songjang_type"));
			// Remembered so a later "modify" save updates this same set.
			seq = dto.getSeq();
		}
	    
		/**
		 * Each combo starts with a placeholder whose key "-1" means no choice; the add button and
		 * the cascade listeners test for it. Only level-1 categories load here; levels 2 and 3
		 * load when the parent combo changes. If loading fails, the trace is printed and cbo_cid1
		 * holds only its placeholder.
		 */
		private void initialize_bind() {
			// 대분류 설정
			// 대분류
			cbo_cid1.addItem(new MLinkMallCateDto("-1", "대분류"));
			cbo_cid2.addItem(new MLinkMallCateDto("-1", "중분류"));
			cbo_cid3.addItem(new MLinkMallCateDto("-1", "소분류"));
			
			try {
				List<ShopCateDto> lagcateg = MLinkCateDao.get().getDomeCategory("shop0286", "1", "");
				lagcateg
				.forEach(d -> cbo_cid1
				.addItem(new MLinkMallCateDto(d.getCode(), d.getName())));
			} catch (Exception e) {
				e.printStackTrace();

			}
			// table
			cat_column.add("대분류");
			cat_column.add("중분류");
			cat_column.add("소분류");
			cat_column.add("CID");

			// table styling
			cat_model = new DefaultTableModel(cat_column, 0) {
				@Override
				public boolean isCellEditable(int row, int column) {
					// cells non-editable
					return false;
				}
			};
			cat_table = new JTable(cat_model);
			cat_table.setFillsViewportHeight(true);
			cat_table.getTableHeader().setReorderingAllowed(false);

			// table cid column hiding
			cat_table.getColumnModel().getColumn(3).setMinWidth(0);
			cat_table.getColumnModel().getColumn(3).setMaxWidth(0);

			JPanel panel = new JPanel();
			panel.setBounds(10, 86, 524, 129);
			pnl_contentCat.add(panel);
			panel.setLayout(new BorderLayout(0, 0));

			// table add
			panel.add(new JScrollPane(cat_table), BorderLayout.CENTER);
		}
		
		/**
		 * The date step comes first because it reads the pickers built in initialize; the other
		 * steps only attach listeners.
		 */
		private void initialize_event() {
			initialize_event_date();
			initialize_event_category();
			initalize_event_default();
			initialize_event_validate();
		}
		
		private void initalize_event_default() {
			btnSearch.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// 검색창을 닫고 진행창을 띄워준다.
					query = null;
					totalpage = 0;
					progress_count =1;
					// Deferred with invokeLater so the click handler returns before the progress
					// panel is built and swapped in.
					EventQueue.invokeLater(new Runnable() {
						@Override
						public void run() {
							initialize_progress();
							win_change(1);

						}
					});
				}
			});
		}
	/**
	 * Builds two maps from the form: parameters holds the set-style keys, and parameters_q, the
	 * map actually returned, is the DAO query derived from them. getProductQueryParameters repeats
	 * the same steps but returns the set-style map, so a change to one filter usually has to be
	 * made in both.
	 */
	private Map<String,String> getProdQueryParam(){
		Map<String,String> parameters = new LinkedHashMap<String,String>();
		Map<String,String> parameters_q = new LinkedHashMap<String,String>();	
		parameters_q.put("dome", "shop0286");
		// Dates are the pickers' yyyy-MM-dd text, or "" if a picker has no selected date.
		parameters.put("sdate", datePickerFrom.getJFormattedTextField().getText());
		parameters.put("edate", datePickerTo.getJFormattedTextField().getText());
		parameters.put("DateType", "RegDate");
		parameters_q.put("start_date", parameters.get("sdate"));
		parameters_q.put("end_date", parameters.get("edate"));	
		
		List<String> category = new ArrayList<String>();
		List<String> categnm = new ArrayList<String>();
		// Each row's name joins only the levels up to the deepest non-empty one: (A, B, "") gives
		// "A>B", (A, "", "") gives "A", and (A, "", X) gives "A>>X".
		for (int i = 0; i < cat_model.getRowCount(); i++) {
			String lage = (String) cat_model.getValueAt(i, 0);
			String mid = (String) cat_model.getValueAt(i, 1);
			String sml = (String) cat_model.getValueAt(i, 2);
			String cid = (String) cat_model.getValueAt(i, 3);
			categnm.add( !sml.equals("") ? lage+">"+mid+">"+sml : (!mid.equals("") ? lage+">"+mid : !lage.equals("")?lage:""));
			category.add(cid);
		}
		parameters.put("DownType", "ESELLERS");
		parameters.put("SiteType", "OPENMARKET");
		parameters.put("SetName", "FunnShop");
		if(category.size() > 0) {
			parameters.put("CategoryType", "D");
			parameters.put("CateValue",category.stream().collect(Collectors.joining(",")));
			//1=대,2=중,3=소,4=세
			// 1 B카테
			// 2 M카테
			// 3 S카테
			parameters.put("BCate",category.get(category.size() -1).length() >= 2 ? category.get(category.size() -1).substring(0,2) : "" );
			parameters.put("MCate",category.get(category.size() -1).length() >= 4 ? category.get(category.size() -1).substring(0,4) : "" );
			parameters.put("SCate",category.get(category.size() -1).length() >= 6 ? category.get(category.size() -1).substring(0,6) : "" );
			
			// Each pass overwrites the same two keys, so only the last row's code and name remain.
			for(int i = 0; i < category.size(); i++) {
				parameters.put("CateCodeData",category.get(i));
				parameters.put("CateNameData",categnm.get(i));
			}

		}else {
			parameters.put("CategoryType", "B");
		}
			
		//cid리스트
		parameters_q.put("cid_type", "0");
		// CategoryType B, meaning no rows, sends an empty cid_arr; D sends every row's cid joined
		// with commas.
		parameters_q.put("cid_arr", parameters.get("CategoryType").equals("B") ? "" : parameters.get("CateValue")); 
		//최소 상품가격 
		parameters.put("sWholesalePrice", txtPriceMin.getText());
		parameters.put("eWholesalePrice", txtPriceMax.getText());		
		// An empty price box sends "0" for that bound; any other text is sent as typed.
		parameters_q.put("min_amount",parameters.get("sWholesalePrice").equals("") ? "0" : parameters.get("sWholesalePrice"));
		parameters_q.put("max_amount",parameters.get("eWholesalePrice").equals("") ? "0" : parameters.get("eWholesalePrice"));
		
		
		//검색어
		parameters.put("GoodsTitle", txtSearchKeyword.getText());
		parameters_q.put("q", parameters.get("GoodsTitle"));
		//상품코드리스트
		parameters.put("CodeViewType", rdoProdList.getSelectCode());
		List<String> search_selfcode = new ArrayList<String>();
		if(txtProdCodeList.getText().length() > 0) {
			// Newlines become commas and empty pieces are dropped, so "a\n\nb,c" gives "a,b,c".
			// Spaces are kept, so " a" stays " a".
			for(String vendor : txtProdCodeList.getText().replace("\n", ",").split(",")) {
				if(!vendor.isEmpty())search_selfcode.add(vendor);
			}
		}
		parameters.put("GoodsCodeValue", search_selfcode.size() > 0 ? search_selfcode.stream().collect(Collectors.joining(",")) : "");	
		parameters_q.put("icode_type", parameters.get("CodeViewType").equals("T") ? "0" : "1");
		parameters_q.put("icode_arr", parameters.get("GoodsCodeValue"));
		//업체명 lilst
		parameters.put("DealerViewType", rdoVendorList.getSelectCode());
		parameters.put("DealerClassA", "T");
		parameters.put("DealerClassB", "T");
		parameters.put("DealerClassC", "T");
		parameters.put("DealerClassD", "T");
		List<String> vender_m_code = new ArrayList<String>();
		if(txtCompanyCodeList.getText().length() > 0) {
			for(String vendor : txtCompanyCodeList.getText().replace("\n", ",").split(",")) {
				if(!vendor.isEmpty())vender_m_code.add(vendor);
			}
		}
		parameters.put("DealerValue", vender_m_code.size() > 0 ? vender_m_code.stream().collect(Collectors.joining(",")) : "");
		// Same include/exclude mapping as for product codes: "T" gives 0, anything else 1.
		parameters_q.put("vender_m_code_type", parameters.get("DealerViewType").equals("T") ? "0" : "1");
		parameters_q.put("vender_m_code", parameters.get("DealerValue"));
		parameters.put("SALESDivision", "UNLIMIT");
		
		parameters.put("Division", rdoOverseas.getSelectCode());
		parameters.put("ReturnDeliveryYN", rdoReturnPossible.getSelectCode());
		parameters.put("DeliveryMethod", chkDeleveryAll.getSelectCode());
		parameters.put("sDeliveryFee", "");
		parameters.put("eDeliveryFee", "");
		
		parameters.put("FunnOptionkind", rdoOption.getSelectCode());
		parameters.put("CateFreePrice", rdopriceObey.getSelectCode());

		// Fixed values stored with a saved set; none of them feed the query map.
		parameters.put("uid","0");
		parameters.put("Mode", "REG");
		parameters.put("params", "");
		parameters.put("TagPrint", "T");
		parameters.put("GmarketId", "");
		parameters.put("AuctionId", "");
		parameters.put("StId", "");
		parameters.put("InterparkId", "");
		parameters.put("ShopnId", "");
		parameters.put("OptionPrint", "F");
		parameters.put("CoupangFWord", "");
		parameters.put("CoupangRWord", "");
		parameters.put("STOptionkind", "N");
		parameters.put("SaleSectionYN", "N");
		parameters.put("Margin", "");
		parameters.put("AddPrice", "");
		parameters.put("OptionMargin", "");
		parameters.put("SaleRatio", "");
		parameters.put("MarketRatio", "");
		parameters.put("SPriceData", "");
		parameters.put("EPriceData", "");
		parameters.put("MarginData", "");
		parameters.put("AddPriceData", "");
		parameters.put("OptionMarginData", "");
		parameters.put("SaleRatioData", "");
		parameters.put("MarketRatioData", "");
		parameters.put("MasterCode", "");
		parameters.put("xmlTitle", "");
		parameters.put("promotiontitle", "");
		parameters.put("ShuffleTitleYN", "N");
		parameters.put("addGoodsTitle", "");
		parameters.put("addKeyWords", "F");
		parameters.put("gift", "");
		parameters.put("addTitleDetail", "T");
		parameters.put("ContentTop", "");
		parameters.put("ContentBottom", "");
		parameters.put("CSTELYN", "");
		parameters.put("CSTEL", "");
		parameters.put("DownCount", "5000");
		
		// is_overseas, is_tax and adult are always sent empty and status always "1", whatever the
		// form shows.
		parameters_q.put("is_overseas", "");
		parameters_q.put("is_tax", "");
		parameters_q.put("isreturn", parameters.get("ReturnDeliveryYN"));
		parameters_q.put("islimit", parameters.get("CateFreePrice").equals("T") ? "" : "1");
		parameters_q.put("delivery_type", parameters.get("DeliveryMethod")); //배송 타입
		parameters_q.put("list_option_use", parameters.get("FunnOptionkind"));
		parameters_q.put("adult", "");
		parameters_q.put("status", "1");
	
		// Returns the query map; the set-style map is discarded here.
		return parameters_q;
		
	}

	/**
	 * Same derivation as getProdQueryParam, but returns the set-style map that setSave writes as
	 * JSON and init reads back by the same keys; the query map built here is discarded and has no
	 * cid_type.
	 */
	private Map<String,String> getProductQueryParameters() {
		Map<String,String> parameters = new LinkedHashMap<String,String>();
		Map<String,String> parameters_q = new LinkedHashMap<String,String>();	
		parameters_q.put("dome", "shop0286");
		parameters.put("sdate", datePickerFrom.getJFormattedTextField().getText());
		parameters.put("edate", datePickerTo.getJFormattedTextField().getText());
		parameters.put("DateType", "RegDate");
		parameters_q.put("start_date", parameters.get("sdate"));
		parameters_q.put("end_date", parameters.get("edate"));	
		
		List<String> category = new ArrayList<String>();
		List<String> categnm = new ArrayList<String>();
		for (int i = 0; i < cat_model.getRowCount(); i++) {
			String lage = (String) cat_model.getValueAt(i, 0);
			String mid = (String) cat_model.getValueAt(i, 1);
			String sml = (String) cat_model.getValueAt(i, 2);
			String cid = (String) cat_model.getValueAt(i, 3);
			categnm.add( !sml.equals("") ? lage+">"+mid+">"+sml : (!mid.equals("") ? lage+">"+mid : !lage.equals("")?lage:""));
			category.add(cid);
		}
		parameters.put("DownType", "ESELLERS");
		parameters.put("SiteType", "OPENMARKET");
		parameters.put("SetName", "FunnShop");
		if(category.size() > 0) {
			parameters.put("CategoryType", "D");
			parameters.put("CateValue",category.stream().collect(Collectors.joining(",")));
			//1=대,2=중,3=소,4=세
			// 1 B카테
			// 2 M카테
			// 3 S카테
			parameters.put("BCate",category.get(category.size() -1).length() >= 2 ? category.get(category.size() -1).substring(0,2) : "" );
			parameters.put("MCate",category.get(category.size() -1).length() >= 4 ? category.get(category.size() -1).substring(0,4) : "" );
			parameters.put("SCate",category.get(category.size() -1).length() >= 6 ? category.get(category.size() -1).substring(0,6) : "" );
			
			for(int i = 0; i < category.size(); i++) {
				parameters.put("CateCodeData",category.get(i));
				parameters.put("CateNameData",categnm.get(i));
			}

		}else {
			parameters.put("CategoryType", "B");
		}
			
		//cid리스트
		parameters_q.put("cid_arr", parameters.get("CategoryType").equals("B") ? "" : parameters.get("CateValue"));
		//최소 상품가격 
		parameters.put("sWholesalePrice", txtPriceMin.getText());
		parameters.put("eWholesalePrice", txtPriceMax.getText());		
		parameters_q.put("min_amount",parameters.get("sWholesalePrice").equals("") ? "0" : parameters.get("sWholesalePrice"));
		parameters_q.put("max_amount",parameters.get("eWholesalePrice").equals("") ? "0" : parameters.get("eWholesalePrice"));
		
		
		//검색어
		parameters.put("GoodsTitle", txtSearchKeyword.getText());
		parameters_q.put("q", parameters.get("GoodsTitle"));
		//상품코드리스트
		parameters.put("CodeViewType", rdoProdList.getSelectCode());
		List<String> search_selfcode = new ArrayList<String>();
		if(txtProdCodeList.getText().length() > 0) {
			for(String vendor : txtProdCodeList.getText().replace("\n", ",").split(",")) {
				if(!vendor.isEmpty())search_selfcode.add(vendor);
			}
		}
		// Codes are stored comma-joined; init shows them one per line again.
		parameters.put("GoodsCodeValue", search_selfcode.size() > 0 ? search_selfcode.stream().collect(Collectors.joining(",")) : "");	
		parameters_q.put("icode_type", parameters.get("CodeViewType").equals("T") ? "0" : "1");
		parameters_q.put("icode_arr", parameters.get("GoodsCodeValue"));
		//업체명 lilst
		parameters.put("DealerViewType", rdoVendorList.getSelectCode());
		parameters.put("DealerClassA", "T");
		parameters.put("DealerClassB", "T");
		parameters.put("DealerClassC", "T");
		parameters.put("DealerClassD", "T");
		List<String> vender_m_code = new ArrayList<String>();
		if(txtCompanyCodeList.getText().length() > 0) {
			for(String vendor : txtCompanyCodeList.getText().replace("\n", ",").split(",")) {
				if(!vendor.isEmpty())vender_m_code.add(vendor);
			}
		}
		parameters.put("DealerValue", vender_m_code.size() > 0 ? vender_m_code.stream().collect(Collectors.joining(",")) : "");
		parameters_q.put("vender_m_code_type", parameters.get("DealerViewType").equals("T") ? "0" : "1");
		parameters_q.put("vender_m_code", parameters.get("DealerValue"));

		parameters.put("SALESDivision", "UNLIMIT");
		parameters.put("Division", rdoOverseas.getSelectCode());
		parameters.put("ReturnDeliveryYN", rdoReturnPossible.getSelectCode());
		parameters.put("DeliveryMethod", chkDeleveryAll.getSelectCode());
		parameters.put("sDeliveryFee", "");
		parameters.put("eDeliveryFee", "");

		parameters.put("FunnOptionkind", rdoOption.getSelectCode());
		// init restores CateFreePrice, FunnOptionkind, Division, ReturnDeliveryYN, the two price
		// keys, GoodsTitle and the code list keys; DeliveryMethod is stored but not restored.
		parameters.put("CateFreePrice", rdopriceObey.getSelectCode());

		parameters.put("uid","0");
		parameters.put("Mode", "REG");
		parameters.put("params", "");
		parameters.put("TagPrint", "T");
		parameters.put("GmarketId", "");
		parameters.put("AuctionId", "");
		parameters.put("StId", "");
		parameters.put("InterparkId", "");
		parameters.put("ShopnId", "");
		parameters.put("OptionPrint", "F");
		parameters.put("CoupangFWord", "");
		parameters.put("CoupangRWord", "");
		parameters.put("STOptionkind", "N");
		parameters.put("SaleSectionYN", "N");
		parameters.put("Margin", "");
		parameters.put("AddPrice", "");
		parameters.put("OptionMargin", "");
		parameters.put("SaleRatio", "");
		parameters.put("MarketRatio", "");
		parameters.put("SPriceData", "");
		parameters.put("EPriceData", "");
		parameters.put("MarginData", "");
		parameters.put("AddPriceData", "");
		parameters.put("OptionMarginData", "");
		parameters.put("SaleRatioData", "");
		parameters.put("MarketRatioData", "");
		parameters.put("MasterCode", "");
		parameters.put("xmlTitle", "");
		parameters.put("promotiontitle", "");
		parameters.put("ShuffleTitleYN", "N");
		parameters.put("addGoodsTitle", "");
		parameters.put("addKeyWords", "F");
		parameters.put("gift", "");
		parameters.put("addTitleDetail", "T");
		parameters.put("ContentTop", "");
		parameters.put("ContentBottom", "");
		parameters.put("CSTELYN", "");
		parameters.put("CSTEL", "");
		parameters.put("DownCount", "5000");
		
		parameters_q.put("is_overseas", "");
		parameters_q.put("is_tax", "");
		parameters_q.put("isreturn", parameters.get("ReturnDeliveryYN"));
		parameters_q.put("islimit", parameters.get("CateFreePrice").equals("T") ? "" : "1");
		parameters_q.put("delivery_type", parameters.get("DeliveryMethod")); //배송 타입
		parameters_q.put("list_option_use", parameters.get("FunnOptionkind"));
		parameters_q.put("adult", "");
		parameters_q.put("status", "1");

		return parameters;
		
	}
		// 가격 입력란은 숫자 키와 삭제 키에서만 편집 가능
		private void initialize_event_validate() {
			txtPriceMax.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent ke) {
					String value = txtPriceMax.getText();
					value.length();

					// 48..57 are the key chars '0'..'9'. Any other key except Backspace and
					// Delete turns editing off before the key is applied, so that key is
					// dropped. The next digit key turns editing back on.
					if((ke.getKeyChar() >= 48 && ke.getKeyChar() <= 57) || ke.getKeyCode() == KeyEvent.VK_BACK_SPACE || ke.getKeyCode() == KeyEvent.VK_DELETE) {
						txtPriceMax.setEditable(true);
					}else {
						txtPriceMax.setEditable(false);
					}
				}
		    });
			// Same key gating as the maximum box. init's setText is not filtered by these
			// listeners, so saved values load as stored.
			txtPriceMin.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent ke) {
					String value = txtPriceMin.getText();
					value.length();

					if((ke.getKeyChar() >= 48 && ke.getKeyChar() <= 57) || ke.getKeyCode() == KeyEvent.VK_BACK_SPACE || ke.getKeyCode() == KeyEvent.VK_DELETE) {
						txtPriceMin.setEditable(true);
					}else {
						txtPriceMin.setEditable(false);
					}
				}
		    });
		}
		
		/**
		 * Starts both pickers at today and marks them selected so their text is not empty; each
		 * period button below repeats this for its own range.
		 */
		private void initialize_event_date() {
			CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);
			datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
			datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
			datePickerFrom.getModel().setSelected(true);
			datePanel_To.getModel().setSelected(true);
			
			btnToday.addActionListener(new ActionListener() {	public void actionPerformed(ActionEvent e) { 
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);
				datePickerFrom.getModel().setDate(calendarDto.from_year,calendarDto.from_month,calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year,calendarDto.to_month,calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}});
			
			// Uses the from fields for both pickers, so the range is yesterday to yesterday, a
			// single day.
			btnYesterDay.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_어제);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}});	
			
			btn7Day.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_7일);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
			}});
			
			btn15Day.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { 
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_15일);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
			}});
			
			btn1Month.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_1개월);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
			}});
			
			btn3Month.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) { 
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_3개월);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
			}});	
			
			btn6Month.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_6개월);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
			}});	
			
			btn1Year.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_1년);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
			}});
			
			// Sets the fixed 2010-01-01 to 2099-12-31 range.
			btnAllDay.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) { 
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_전체);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
			}});	
		}

		private void initialize_event_category() {
			// Deferred to a later event-loop turn; reads all three combos, which always hold at
			// least their placeholder.
			btn_catAdd.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					EventQueue.invokeLater(new Runnable() {
						@Override
						public void run() { 
							
							MLinkMallCateDto dtoLarge = (MLinkMallCateDto) cbo_cid1.getSelectedItem();
							MLinkMallCateDto dtoMid = (MLinkMallCateDto) cbo_cid2.getSelectedItem();
							MLinkMallCateDto dtoSmall = (MLinkMallCateDto) cbo_cid3.getSelectedItem();
							//1=대,2=중,3=소,4=세
							String large_cid = dtoLarge.key;
							String mid_cid = dtoMid.key;
							String small_cid = dtoSmall.key;
							//대분류가 -1 이면 그냥 return
							if (dtoLarge.key.equals("-1"))
								return;
							
							//소 중 대 순으로 -1 초과 cid부여
							String cid = Arrays.asList(small_cid, mid_cid, large_cid).stream()
									.filter(p -> !p.equals("-1")).findAny()
									.orElse("");
							
							//중복검사 및 카테고리 셋팅
							for (int i = 0; i < cat_model.getRowCount(); i++) {
								if (cid.equals(cat_model.getValueAt(i, 3)))
									return;
							}

							// Always true here because of the return above, so each add starts a
							// fresh row.
							if (!dtoLarge.key.equals("-1")) {
								cat_row = new Vector<String>();
								cat_row.add(dtoLarge.name);
							}
							if (!dtoMid.key.equals("-1")) {
								cat_row.add(dtoMid.name);
							} else {
								cat_row.add("");
							}
							if (!dtoSmall.key.equals("-1")) {
								cat_row.add(dtoSmall.name);
							} else {
								cat_row.add("");
							}
							// cid is never empty once a large category is chosen, so the row is
							// added with the cid as its hidden fourth cell.
							if(!cid.isEmpty()) {
								cat_row.add(cid);
								cat_model.addRow(cat_row);
							}
						}
					});
				}});
			
			btnClear.addActionListener(new ActionListener() {	
                public void actionPerformed(ActionEvent e) { 
					// Removes from the end so indices of the remaining rows stay valid.
					for(int i = cat_model.getRowCount()-1 ; i >= 0 ; i--) {
						cat_model.removeRow(i);
					}
				}
			});
			
			btn_catDelete.addActionListener(new ActionListener() {	
				public void actionPerformed(ActionEvent e) { 
					// Selected rows are removed from the highest index down so earlier indices do
					// not shift; no sorter is set on the table, so view and model indices match.
					int[] sel =  cat_table.getSelectedRows();
					for(int i = sel.length - 1; i >= 0 ; i--) {
						cat_model.removeRow(sel[i]);
					}
				}
			});
			
			// Choosing a large category resets the mid combo to its placeholder and loads level 2
			// for the chosen key; choosing the placeholder loads nothing. Load errors are printed
			// and leave the placeholder.
			cbo_cid1.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					EventQueue.invokeLater(new Runnable() {@Override
						public void run() {
							try {
								JComboBox cb = (JComboBox) e.getSource();
								MLinkMallCateDto dto = (MLinkMallCateDto) cb.getSelectedItem();
									cbo_cid2.removeAllItems();
									cbo_cid2.addItem(new MLinkMallCateDto("-1", "중분류"));
								if (!dto.key.equals("-1")) {
									List<ShopCateDto> midcateg = MLinkCateDao.get().getDomeCategory("shop0286", "2", dto.key);
									midcateg.forEach(d -> cbo_cid2.addItem(new MLinkMallCateDto(d.getCode(), d.getName())));
								}
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						}
					});
				}});
			// Same cascade one level down: resets the small combo and loads level 3 for the chosen
			// mid key.
			cbo_cid2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					EventQueue.invokeLater(new Runnable() {@Override
						public void run() {
							try {
								JComboBox cb = (JComboBox) e.getSource();
								MLinkMallCateDto dto = (MLinkMallCateDto) cb.getSelectedItem();
								cbo_cid3.removeAllItems();
								cbo_cid3.addItem(new MLinkMallCateDto("-1", "소분류"));
								if (!dto.key.equals("-1")) {
									List<ShopCateDto> smlcateg = MLinkCateDao.get().getDomeCategory("shop0286", "3", dto.key);
									smlcateg.forEach(d -> cbo_cid3.addItem(new MLinkMallCateDto(d.getCode(), d.getName())));
								}
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						}
					});
				}});
			
			
			btnSave.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setSave("save");
				}
			});
			btnNewButton_2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setSave("modify");
				}
			});
			btnNewButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
			    	// syncExec runs setRoad on the SWT display thread and blocks the Swing event
			    	// thread until it returns.
			    	Display.getDefault().syncExec(new Runnable() {
			    		@Override
						public void run() {
			    			setRoad();
			    		}
			    	});
				}
			});
		}
		
		//문자열 parameter > key value 변환
		private static class DomesinParamChange {

			//Param Entity
			private String item;
			private String value;

			//Param Builder
			public static DomesinParamChange setDomesinParamChange(String item, String value){
				DomesinParamChange retDto = new DomesinParamChange();
				retDto.item = item;
				retDto.value = value;
				return retDto;
			}
		}
		
		/**
		 * Stores the current filter as a named set. "save" inserts a new set and needs a non-blank
		 * name in textField_1. "modify" updates the set identified by seq. The JSON comes from
		 * getProductQueryParameters, built from the current form.
		 */
		protected void setSave(String status) {
            ProdReceiveSetDto dto = new ProdReceiveSetDto();
            if(status.equals("save")) {
				// trim() makes a name of only spaces count as empty.
				if(this.textField_1.getText().trim().length() == 0) {
            		URL imageIconS = getClass().getResource("/icons/24.jpg");
            		Icon IconS1  = new ImageIcon(imageIconS);
            		JOptionPane.showConfirmDialog(null, "세트 이름를 작성해주세요", "세트이름", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE,IconS1);
            		return;
            	}
            }
            // The set-style map, not the query map, is what gets stored.
            Map<String,String> setParameters = getProductQueryParameters();
            ObjectMapper mapper = new ObjectMapper();
        	String json = null;
			try {
				json = mapper.writeValueAsString(setParameters);
				//카테고리 리스트
				if(cat_model.getRowCount() > 0) {
					StringBuffer sb = new StringBuffer();
					sb.append(",\"cate_nm\":\"");
					for(int i = 0; i < cat_model.getRowCount();i++) {
						List<String> category = new ArrayList<String>();
						for (int k = 0; k < cat_model.getColumnCount(); k++) {
							String cid = (String) cat_model.getValueAt(i, k);
							category.add(cid);
						}	
						sb.append(category.stream().collect(Collectors.joining(">")));
						if(i <  cat_model.getRowCount() - 1) sb.append(",");
					}
					json = json.replace("}", sb.toString()+"\"}");
					YDMAStringUtil.Print(json);
				}
			} catch (JsonProcessingException e) {
				e.printStackTrace();
			}
			
			// Company number and user id come from the logged-in session.
			dto.setCompno(YDMASessonUtil.getUserInfo().getCompno());
            dto.setTitle(this.textField_1.getText());
            dto.setParam(json);
            dto.setUserid(YDMASessonUtil.getUserInfo().getUserId());
            dto.setShopcd("shop0286");
            ShoppingMallDao dao = new ShoppingMallDao();
            try {

            	URL imageIconS = getClass().getResource("/icons/24.jpg");
        		Icon IconS1  = new ImageIcon(imageIconS);
            	if(status.equals("save")) {
            		int result = dao.insertprodReceiveSet(dto);
                	// A result of 0 is taken as failure.
                	if(result != 0) {
                		JOptionPane.showConfirmDialog(null, "세트 정보를 저장했습니다.", "세트", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE,IconS1);
                	}else {
                		JOptionPane.showConfirmDialog(null, "세트 정보저장을 실패했습니다..", "세트", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE,IconS1);
                	}
            	}else if(status.equals("modify")) {
            		
            		// modify needs a seq loaded by init; a set saved with "save" in this session
            		// does not set seq.
            		if(this.seq == null || seq.length() == 0) {
            			JOptionPane.showConfirmDialog(null, "선택된 세트 정보가 없습니다.다시 확인 부탁드립니다.", "세트", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE,IconS1);
                		return;
            		}
            		
            		// dto carries the current title from textField_1 and the freshly built JSON.
            		int result = dao.updateprodReceiveSet(dto,seq);
                	if(result != 0) {
                		JOptionPane.showConfirmDialog(null, "세트 정보를 수정했습니다.", "세트", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE,IconS1);
                	}else {
                		JOptionPane.showConfirmDialog(null, "세트 정보 수정에 실패했습니다..", "세트", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE,IconS1);
                	}
            	}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

		int cnt = 2;
		/**
		 * Swaps the content pane between the form (0) and the progress panel (1). setVisible(true)
		 * blocks only the first time, on the still hidden modal dialog; later calls on the visible
		 * dialog return at once, so index 1 goes on to start the worker.
		 */
		private void win_change(int panelIndex) {
			txtProdCodeList.getText().replace("\n", ",").split(",");
			setModal(true);
			getContentPane().removeAll();
			// Enlarges the dialog to 1070x920 from the 878 height set in the constructor.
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
			case 1: {
				getContentPane().add(panel_progress, BorderLayout.CENTER);
				revalidate();
				repaint();
				setVisible(true);
				// The Void result is unused; pages travel through resultProdList and the callback
				// rather than through publish.
				TaskBackground = new SwingWorker<Void, ProductResultDto>(){
					// 2페이지 이후 결과를 받아 목록에 모으고, 모든 페이지가 모이면 완료 처리
					private CompletionHandler<ProductResultDto, Void> callback = new CompletionHandler<ProductResultDto, Void>() {
						@Override
						public void completed(ProductResultDto result, Void attachment) {
							// Runs on the worker thread, since getApiProduct calls the loader
							// directly. A cancelled run empties the map but still stores this page
							// below.
							if (isCancelled())
								resultProdList.clear();
							// Storing, counting and the completion test happen under one lock so
							// each size check sees every earlier put.
							synchronized (resultProdList) {
								ProductResultDto productDomesin = result;
								resultProdList.put(productDomesin.current_page, productDomesin);
								progress_count++;
								// process is called directly, not through publish. It runs on the
								// event thread while the thread that delivered the page waits.
								try {
									SwingUtilities.invokeAndWait(() -> process(Arrays.asList(productDomesin)));
								} catch (InterruptedException | InvocationTargetException e) {
									e.printStackTrace();
								}
								YDMAStringUtil.Print("\ub9f4\uc0ac\uc774\uc988\ub294 ? " + resultProdList.keySet().size());
								// Example: with totalpage 3, page 1 was stored in doInBackground,
								// so the map reaches 3 after pages 2 and 3 and finsh is queued
								// once.
								if (resultProdList.keySet().size() == totalpage) {
									SwingUtilities.invokeLater(() -> finsh(totalpage));
								}
							}
						}

						@Override
						public void failed(Throwable exc, Void attachment) {
							resultProdList.clear();
							YDMAStringUtil.Print(exc.getMessage());
							YDMAStringUtil.Print("실패 콜백 완료");
						}
					};

					@Override
					protected  Void doInBackground() throws Exception{
						// Bar updates are posted to the event thread because this method runs on
						// the worker thread.
						SwingUtilities.invokeLater(() -> progressBar.setStringPainted(true));
						resultProdList.clear();
						setText("-------- 상품 가져오기를 시작합니다 -----------");
						parameters = getProdQueryParam();
						ProductResultDto productDomesin =  getFirstApiProduct(1, parameters);
						totalpage = YDMAStringUtil.convertToInt(productDomesin.total_page);
						String title = String.format("총페이지 :%s 페이지 , 총데이타 수: %s 건 입니다.", productDomesin.total_page,productDomesin.total_count);
						// The bar's maximum is the item count, not the page count, so every later
						// bar value is an item total.
						int maximum = Integer.parseInt(productDomesin.total_count);
						SwingUtilities.invokeLater(() -> progressBar.setMaximum(maximum));
						setText(title);
						// Page 1 is stored directly without going through process, so its items
						// are counted only in finsh and are not listed in the log.
						resultProdList.put("1", productDomesin);
						if(!productDomesin.total_page.equals("1") && !productDomesin.total_page.equals("0")) {
							setText("1페이지 가져오기를 완료 했습니다.");
						}else {
							setProgress(1);
							SwingUtilities.invokeLater(() -> finsh(1));
						}
						// 페이지 호출
						for (int k = 2; k <= totalpage; k++) {
							getApiProduct(k,parameters,callback);
							if (isCancelled())
								{resultProdList.clear(); return null;};
						}
						return null;
					}

					private Shell getShell() {
						return null;
					}

					// Runs on the event thread. Sums items over every stored page, e.g. 100 + 100
					// + 37 = 237, sets the bar, swaps the cancel button to the completion icon and
					// hands the pages, the query map and catNm to the listener through the static
					// instance.
					protected void finsh(int val) {
						totalcount = 0;
						for(String idx : resultProdList.keySet()) {
							ProductResultDto result = resultProdList.get(idx);
							totalcount += result.items.size();
						}
						progressBar.setValue(totalcount);
						progressBar.setStringPainted(true);
						String text = "펀앤쇼핑에서  상품 데이타를 가져오기를 완료 했습니다.";
						txtLog.append(text + "\n");
						txtLog.setCaretPosition(txtLog.getDocument().getLength());
						URL imageIconS = getClass().getResource("/icons/N완료S.png");
						ImageIcon imageIconS1 = new ImageIcon(imageIconS);
						btnCancle.setIcon(imageIconS1);
						ProductUpdateFunnShopDialog.get().iShopFunnShopDataListener.onDataBind(resultProdList, null, parameters, catNm );
					}
					
					// Posts the value and a percent text to the bar on the event thread.
					protected void setProgress(Integer value) {
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								progressBar.setValue(value);
								progressBar.setString(String.valueOf(value) + "%");
							}
						});

					}

					// Callable from the worker thread; the append itself is posted to the event
					// thread, in call order.
					protected synchronized void setText(String message) {
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								txtLog.append(message + "\n");
								txtLog.setCaretPosition(txtLog.getDocument().getLength());
							}
						});
					}

					@Override
					protected synchronized void process(List<ProductResultDto> chunks) {
						for(ProductResultDto result : chunks) {
							YDMAStringUtil.convertToInt(result.current_page);
							String text = String.format("%s 페이지를 가져왔습니다. ", progress_count);
							txtLog.append(text + "\n");
							txtLog.setCaretPosition(txtLog.getDocument().getLength());
							totalcount += result.items.size();
							for (ProductItemDto item : result.items) {
								String code = "[" + item.getIcode() + "] " + item.getIname();
								txtLog.append(code + "\n");
								txtLog.setCaretPosition(txtLog.getDocument().getLength());
							}
						}
						progressBar.setStringPainted(true);
						progressBar.setValue(totalcount);
						panel_progress.revalidate();
						panel_progress.repaint();
					}
				 };
				 TaskBackground.execute();
					break;
			}
			}
		}
		
		/**
		 * Forwards to the listener of the current static instance, passing null for arg just as
		 * finsh does.
		 */
		IShopFunnShopDataListener onCallbackData = new IShopFunnShopDataListener() {
			@Override
			public void onDataBind(Map<String, ProductResultDto> datalist, Object arg,
					Map<String, String> parameters, String catNm) {
				ProductUpdateFunnShopDialog.get().iShopFunnShopDataListener.onDataBind(datalist, null, parameters, catNm );
			}
		};

		private JTextField textField;
		private JLabel label;
		private JButton btnNewButton;
		private JButton btnNewButton_2;
		private JTextField textField_1;
		
		/**
		 * Runs the count query first, then loads the requested page at 100 items per page. Pages =
		 * ceil(count / 100): 250 gives 3, 100 gives 1, 0 gives 0. An empty count returns a result
		 * with nothing set; any exception is printed and the partly filled result returned.
		 */
		public ProductResultDto getFirstApiProduct(int page, Map<String, String> parameters) {
			ProductResultDto prodresult = new ProductResultDto();
			List<ProductItemDto> proditems = new ArrayList<ProductItemDto>();
			try {
				String count = ShopProductDao.get().getCountShopProdInfoForUpdate(parameters);
				
				if(count.equals("")) return prodresult;
				// total count
				prodresult.total_page = Integer.toString((int)Math.ceil(Integer.parseInt(count) / 100.0));
				prodresult.total_count = count;
				prodresult.current_page = Integer.toString(page);
				
				List<ShopProductDto> prodList = ShopProductDao.get().getShopProductInfoForUpdate(parameters, 100, page);
				
				
				for(ShopProductDto proddto :  prodList) {
					ProductItemDto dto = new ProductItemDto();
					dto.setSelect_option(proddto.getSelect_option());
					dto.setIname(proddto.getGoods_nm());
					dto.setSearch(proddto.getGoods_keyword());
					dto.setIcode(proddto.getModel_nm());
					dto.setBrand(proddto.getBrand_nm());
					dto.setIcode(proddto.getCompayny_goods_cd());
					dto.setVender_code(proddto.getPartner_id());
					dto.setKeyword(proddto.getGoods_search());
					
					// cid and depth come from the deepest non-empty class code: with class_cd4
					// empty and class_cd3 "x", depth is 3 and cid is x. All four empty leaves both
					// unset.
					if(!proddto.getClass_cd4().equals("")){
						dto.setCate_depth("4");
						dto.setCid(proddto.getClass_cd4());
					}else if(!proddto.getClass_cd3().equals("")) {
						dto.setCate_depth("3");
						dto.setCid(proddto.getClass_cd3());
					}else if(!proddto.getClass_cd2().equals("")) {
						dto.setCate_depth("2");
						dto.setCid(proddto.getClass_cd2());
					}else if(!proddto.getClass_cd1().equals("")) {
						dto.setCate_depth("1");
						dto.setCid(proddto.getClass_cd1());
					}
					// shop_cid_info must be a JSON array of objects; each known shop code fills
					// its own per-shop field and other codes are ignored. JSON that cannot be read
					// throws and ends the whole page load in the catch below.
					String json = proddto.getShop_cid_info();
					ObjectMapper mapper = new ObjectMapper();
					ShopCateItem[] response = mapper.readValue(json,ShopCateItem[].class);
					for(ShopCateItem shopCateItem : response) {
						String cid = shopCateItem.cid+"";
						if(!cid.equals("")) {
							switch (shopCateItem.shopcd) {
							case "shop0003": dto.setEs_11st(shopCateItem.getCid()); break; //11번가
							case "shop0004": dto.setEs_interpark(shopCateItem.getCid()); break;//인터파크
							case "shop0055": dto.setEs_storefarm(shopCateItem.getCid());break;//스토어팜
							case "shop0067": dto.setEs_auction(shopCateItem.getCid()); dto.setEsm_auction(shopCateItem.getEsm_auction()); break;//auction
							case "shop0068": dto.setEs_gmarket(shopCateItem.getCid()); dto.setEsm_gmarket(shopCateItem.getEsm_gmarket()); break;//gmarket
							case "shop0075": dto.setEs_coupang(shopCateItem.getCid()); break;//쿠팡
							default:
								break;
							}
						}
					}
					dto.setText_option(proddto.getText_option());
					dto.setMaker(proddto.getMaker());
					dto.setIcountry(proddto.getOrigin());
					dto.setStatus(proddto.getStatus());
					dto.setTax(proddto.getTax_yn());
					dto.setDelivery_type(proddto.getDelv_type()); 
					dto.setDelivery_amount(proddto.getDelv_cost());
					dto.setPrice(proddto.getGoods_cost());
					dto.setPrice(proddto.getGoods_cost());
					dto.setPrice_consumer(proddto.getGoods_consumer_price());
					dto.setIslimit(proddto.getIslimit());
					dto.setLimit_price(proddto.getLimit_price());
					dto.setIs_overseas(proddto.getIs_overseas());
					dto.setAdult(proddto.getAdult());
					dto.setIsreturn(proddto.getIsreturn());
					dto.setItype(proddto.getItype());
					
					//FUNNIMAGES
					String[] img = new String[10];
					img[0] = proddto.getImg_path();
					img[1] = proddto.getImg_path1();
					img[2] = proddto.getImg_path2();
					img[3] = proddto.getImg_path3();
					img[4] = proddto.getImg_path4();
					img[5] = proddto.getImg_path5();
					img[6] = proddto.getImg_path6();
					img[7] = proddto.getImg_path7();
					img[8] = proddto.getImg_path8();
					img[9] = proddto.getImg_path9();
					dto.setImg(img);
					dto.setContent(proddto.getGoods_remarks());	
					dto.setCert_type(proddto.getCert_type());
					dto.setCert(proddto.getCert());
					dto.setCert_no(proddto.getCertno());

					// prop1_cd becomes the gosi code, and prop_val1..22 map one to one onto
					// gosi1..22.
					dto.setGosi_code(proddto.getProp1_cd());
					dto.setGosi1(proddto.getProp_val1());
					dto.setGosi2(proddto.getProp_val2());
					dto.setGosi3(proddto.getProp_val3());
					dto.setGosi4(proddto.getProp_val4());
					dto.setGosi5(proddto.getProp_val5());
					dto.setGosi6(proddto.getProp_val6());
					dto.setGosi7(proddto.getProp_val7());
					dto.setGosi8(proddto.getProp_val8());
					dto.setGosi9(proddto.getProp_val9());
					dto.setGosi10(proddto.getProp_val10());
					dto.setGosi11(proddto.getProp_val11());
					dto.setGosi12(proddto.getProp_val12());
					dto.setGosi13(proddto.getProp_val13());
					dto.setGosi14(proddto.getProp_val14());
					dto.setGosi15(proddto.getProp_val15());
					dto.setGosi16(proddto.getProp_val16());
					dto.setGosi17(proddto.getProp_val17());
					dto.setGosi18(proddto.getProp_val18());
					dto.setGosi19(proddto.getProp_val19());
					dto.setGosi20(proddto.getProp_val20());
					dto.setGosi21(proddto.getProp_val21());
					dto.setGosi22(proddto.getProp_val22());
					dto.setPa_gmarket(proddto.getGmcategnm());
					dto.setDelivery_qty(proddto.getDelv_qty());
					
					proditems.add(dto);
				}
				prodresult.items = proditems;
				return prodresult;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return prodresult;
		}
		
		/**
		 * Jackson target for one shop_cid_info element, filled through its setters. Jackson by
		 * default rejects properties other than these four, so an extra field makes readValue
		 * throw.
		 */
		private static class ShopCateItem{
			private String cid; 
			private String shopcd;
			private String esm_auction;
			private String esm_gmarket;
			public String getCid() {
				return cid;
			}
			public void setCid(String cid) {
				this.cid = cid;
			}
			public String getShopcd() {
				return shopcd;
			}
			public void setShopcd(String shopcd) {
				this.shopcd = shopcd;
			}
			public String getEsm_auction() {
				return esm_auction;
			}
			public void setEsm_auction(String esm_auction) {
				this.esm_auction = esm_auction;
			}
			public String getEsm_gmarket() {
				return esm_gmarket;
			}
			public void setEsm_gmarket(String esm_gmarket) {
				this.esm_gmarket = esm_gmarket;
			}
		}
		
		/**
		 * Loads one page without the count query and reports it to the callback. It does not
		 * implement Runnable; getApiProduct calls run() directly on the caller's thread.
		 */
		private static class APIRunable {
			int page;
			Map<String, String> parameters;
			CompletionHandler<ProductResultDto, Void> callback;

			public APIRunable(int page, Map<String, String> parameters,
					CompletionHandler<ProductResultDto, Void> callback) {
				this.page = page;// 페이지 번호
				this.parameters = parameters; // 필요한 파라미터 값
				this.callback = callback;
			}

			public void run() {
				try {
					ProductResultDto prodresult = new ProductResultDto();
					List<ProductItemDto> proditems = new ArrayList<ProductItemDto>();
					// current_page is set before loading so the callback can key the page even
					// when loading fails.
					prodresult.current_page = Integer.toString(page);
					try {
						List<ShopProductDto> prodList = ShopProductDao.get().getShopProductInfoForUpdate(parameters, 100, page);
						
						for(ShopProductDto proddto :  prodList) {
							ProductItemDto dto = new ProductItemDto();
							dto.setSelect_option(proddto.getSelect_option());
							dto.setIname(proddto.getGoods_nm());
							dto.setSearch(proddto.getGoods_keyword());
							dto.setIcode(proddto.getModel_nm());
							dto.setBrand(proddto.getBrand_nm());
							dto.setIcode(proddto.getCompayny_goods_cd());
							dto.setVender_code(proddto.getPartner_id());
							dto.setKeyword(proddto.getGoods_search());
							
							if(!proddto.getClass_cd4().equals("")){
								dto.setCate_depth("4");
								dto.setCid(proddto.getClass_cd4());
							}else if(!proddto.getClass_cd3().equals("")) {
								dto.setCate_depth("3");
								dto.setCid(proddto.getClass_cd3());
							}else if(!proddto.getClass_cd2().equals("")) {
								dto.setCate_depth("2");
								dto.setCid(proddto.getClass_cd2());
							}else if(!proddto.getClass_cd1().equals("")) {
								dto.setCate_depth("1");
								dto.setCid(proddto.getClass_cd1());
							}
							String json = proddto.getShop_cid_info();
							ObjectMapper mapper = new ObjectMapper();
							ShopCateItem[] response = mapper.readValue(json,ShopCateItem[].class);
							for(ShopCateItem shopCateItem : response) {
								String cid = shopCateItem.cid+"";
								if(!cid.equals("")) {
									switch (shopCateItem.shopcd) {
									case "shop0003": dto.setEs_11st(shopCateItem.getCid()); break; //11번가
									case "shop0004": dto.setEs_interpark(shopCateItem.getCid()); break;//인터파크
									case "shop0055": dto.setEs_storefarm(shopCateItem.getCid());break;//스토어팜
									case "shop0067": dto.setEs_auction(shopCateItem.getCid()); dto.setEsm_auction(shopCateItem.getEsm_auction()); break;//auction
									case "shop0068": dto.setEs_gmarket(shopCateItem.getCid()); dto.setEsm_gmarket(shopCateItem.getEsm_gmarket()); break;//gmarket
									case "shop0075": dto.setEs_coupang(shopCateItem.getCid()); break;//쿠팡
									default:
										break;
									}
								}
							}
							dto.setText_option(proddto.getText_option());
							dto.setMaker(proddto.getMaker());
							dto.setIcountry(proddto.getOrigin());
							dto.setStatus(proddto.getStatus());
							dto.setTax(proddto.getTax_yn());
							dto.setDelivery_type(proddto.getDelv_type()); 
							dto.setDelivery_amount(proddto.getDelv_cost());
							dto.setPrice(proddto.getGoods_cost());
							dto.setPrice(proddto.getGoods_cost());
							dto.setPrice_consumer(proddto.getGoods_consumer_price());
							dto.setIslimit(proddto.getIslimit());
							dto.setLimit_price(proddto.getLimit_price());
							dto.setIs_overseas(proddto.getIs_overseas());
							dto.setAdult(proddto.getAdult());
							dto.setIsreturn(proddto.getIsreturn());
							dto.setItype(proddto.getItype());
							
							//FUNNIMAGES
							String[] img = new String[10];
							img[0] = proddto.getImg_path();
							img[1] = proddto.getImg_path1();
							img[2] = proddto.getImg_path2();
							img[3] = proddto.getImg_path3();
							img[4] = proddto.getImg_path4();
							img[5] = proddto.getImg_path5();
							img[6] = proddto.getImg_path6();
							img[7] = proddto.getImg_path7();
							img[8] = proddto.getImg_path8();
							img[9] = proddto.getImg_path9();
							dto.setImg(img);
							dto.setContent(proddto.getGoods_remarks());	
							dto.setCert_type(proddto.getCert_type());
							dto.setCert(proddto.getCert());
							dto.setCert_no(proddto.getCertno());

							dto.setGosi_code(proddto.getProp1_cd());
							dto.setGosi1(proddto.getProp_val1());
							dto.setGosi2(proddto.getProp_val2());
							dto.setGosi3(proddto.getProp_val3());
							dto.setGosi4(proddto.getProp_val4());
							dto.setGosi5(proddto.getProp_val5());
							dto.setGosi6(proddto.getProp_val6());
							dto.setGosi7(proddto.getProp_val7());
							dto.setGosi8(proddto.getProp_val8());
							dto.setGosi9(proddto.getProp_val9());
							dto.setGosi10(proddto.getProp_val10());
							dto.setGosi11(proddto.getProp_val11());
							dto.setGosi12(proddto.getProp_val12());
							dto.setGosi13(proddto.getProp_val13());
							dto.setGosi14(proddto.getProp_val14());
							dto.setGosi15(proddto.getProp_val15());
							dto.setGosi16(proddto.getProp_val16());
							dto.setGosi17(proddto.getProp_val17());
							dto.setGosi18(proddto.getProp_val18());
							dto.setGosi19(proddto.getProp_val19());
							dto.setGosi20(proddto.getProp_val20());
							dto.setGosi21(proddto.getProp_val21());
							dto.setGosi22(proddto.getProp_val22());
							dto.setPa_gmarket(proddto.getGmcategnm());
							dto.setDelivery_qty(proddto.getDelv_qty());
							
							proditems.add(dto);
						}
						prodresult.items = proditems;
					} catch (Exception e) {
						e.printStackTrace();
					}
					callback.completed(prodresult, null);
				} catch (Exception e) {
					callback.failed(e, null);
				}
			}
		}

		/**
		 * Loads the page synchronously on the calling thread, so pages load one at a time;
		 * synchronized on the dialog, so concurrent callers also wait their turn.
		 */
		public synchronized void getApiProduct(int page, Map<String, String> parameters,
				CompletionHandler<ProductResultDto, Void> callback) {
			APIRunable api = new APIRunable(page, parameters, callback);
			api.run();
		}
		
}
