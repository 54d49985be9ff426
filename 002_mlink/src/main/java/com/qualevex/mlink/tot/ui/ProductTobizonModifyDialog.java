/*
 * A modal Swing dialog, owned by a hidden AWT frame, collects a date range and then fetches every
 * page of changed goods from a remote seller API. The search button builds a progress panel, and
 * win_change(1) starts a SwingWorker. The worker fetches page 1 through getFirstApiProduct and
 * later pages through getApiProduct, storing each mapped ProductResultDto in the static
 * resultProdList under its page number until a page comes back empty. finsh then turns each stored
 * page into a CTE query for DomesinProductGetDao and logs the products it reports as modified.
 * shopdto, resultProdList, count and progressBar are static and are shared by the worker,
 * APIRunable and the event thread; show must run before get, close or onCallbackData.
 */
package com.qualevex.mlink.tot.ui;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopDosinModifyListener;
import com.qualevex.mlink.shop.common.ShopRadioButton;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.domesin.DomesinProductGetDao;
import com.qualevex.mlink.shop.tobizon.TobizonCommon;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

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
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.channels.CompletionHandler;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.border.MatteBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.jdatepicker.impl.JDatePanelImpl;
import org.jdatepicker.impl.JDatePickerImpl;
import org.jdatepicker.impl.UtilDateModel;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import org.openqa.selenium.chrome.ChromeDriver;

public class ProductTobizonModifyDialog extends JDialog {

	/**
	 * Holds a from/to date for the pickers; months are zero-based as in Calendar.MONTH, so 0 is
	 * January and 11 is December.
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
			return "CalendarDto{" + "from_year=" + from_year + ", from_month=" + from_month + ", from_day=" + from_day
					+ ", to_year=" + to_year + ", to_month=" + to_month + ", to_day=" + to_day + '}';
		}
	}

	private static class CalendarUtil {
		/**
		 * Returns a range that ends today and starts the given preset back. DATE_오늘 has no case,
		 * so from and to are both today. Calendar.add rolls over month and year borders: DATE_7일
		 * on March 3 of a non-leap year gives February 24 to March 3.
		 */
		public static CalendarDto getDate(int day) {
			CalendarDto calendarDto = new CalendarDto();
			Calendar oCalendar_from = Calendar.getInstance();
			Calendar oCalendar_to = Calendar.getInstance();

			switch (day) {
			case DATE_어제:
				oCalendar_from.add(Calendar.DAY_OF_MONTH, -1);
				break;
			case DATE_7일:
				oCalendar_from.add(Calendar.DAY_OF_MONTH, -7);
				break;
			case DATE_15일:
				oCalendar_from.add(Calendar.DAY_OF_MONTH, -15);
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
			// The all-dates preset returns early with a fixed range, 2010-01-01 to 2099-12-31, and
			// never reads the calendars.
			case DATE_전체:
				calendarDto.from_year = 2010;
				calendarDto.from_month = 0;
				calendarDto.from_day = 1;
				calendarDto.to_year = 2099;
				calendarDto.to_month = 11;
				calendarDto.to_day = 31;
				return calendarDto;
			}

			// Both ends are read only after the switch, so every preset except the all-dates one
			// ends on the current day.
			calendarDto.from_year = oCalendar_from.get(Calendar.YEAR);
			calendarDto.from_month = oCalendar_from.get(Calendar.MONTH);
			calendarDto.from_day = oCalendar_from.get(Calendar.DAY_OF_MONTH);

			calendarDto.to_year = oCalendar_to.get(Calendar.YEAR);
			calendarDto.to_month = oCalendar_to.get(Calendar.MONTH);
			calendarDto.to_day = oCalendar_to.get(Calendar.DAY_OF_MONTH);

			return calendarDto;

		}
	}

	/**
	 * Creates a composite on the SWT shell without keeping it and returns a new, never-shown AWT
	 * Frame that serves only as the Swing owner of the dialog.
	 */
	public static Frame getFrame(Shell shell) {
		new Composite(shell, SWT.NO_BACKGROUND);
		return new Frame();
	}

	/**
	 * The single live dialog. It is replaced by show and cleared by close; get() returns null
	 * before the first show and after close.
	 */
	static ProductTobizonModifyDialog instance = null;

	/**
	 * A second call replaces the reference, so close and get then act only on the newest dialog.
	 */
	public static void show(Shell shell, IShopDosinModifyListener iShopDosinDataListener) {
		instance = new ProductTobizonModifyDialog(shell, iShopDosinDataListener);
	}

	/**
	 * The super call makes the dialog modal. All component building is deferred to the event
	 * thread.
	 */
	public ProductTobizonModifyDialog(Shell shell, IShopDosinModifyListener iShopDosinDataListener) {
		super(getFrame(shell), "투비즈온 수정사항가져오기", true);
		this.iShopDosinDataListener = iShopDosinDataListener;
		setSize(new Dimension(1070, 878));
		// pack() here overrides the size just set, and win_change later fixes the size at
		// 1070x878. initialize() must run after pack so the content pane can be swapped in.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				setSize(new Dimension(1070, 417));
				setTitle("투비즈온 수정사항가져오기");
				setDefaultCloseOperation(DISPOSE_ON_CLOSE);
				setAlwaysOnTop(false);
				pack();
				initialize();
			}
		});
	}

	public static ProductTobizonModifyDialog get() {
		return instance;
	}

	/**
	 * Jackson shape for a paged history response: data.itemHistories holds pageInfo with its
	 * cursors and edges whose node records the before and after value of one change.
	 */
	public static final class ProductEditCallback {

		@JsonProperty("data")
		public Data data;
	}

	public static final class Data {

		@JsonProperty("itemHistories")
		public ItemHistories itemHistories;
	}

	public static final class ItemHistories {

		@JsonProperty("pageInfo")
		public PageInfo pageInfo;

		@JsonProperty("edges")
		public List<Edges> edges;
	}

	public static final class PageInfo {

		@JsonProperty("hasNextPage")
		public boolean hasNextPage;

		@JsonProperty("hasPreviousPage")
		public boolean hasPreviousPage;

		@JsonProperty("startCursor")
		public String startCursor;

		@JsonProperty("endCursor")
		public String endCursor;
	}

	public static final class Edges {

		@JsonProperty("node")
		public Node node;
	}

	public static final class Node {

		@JsonProperty("itemKey")
		public String itemKey;

		@JsonProperty("kind")
		public String kind;

		@JsonProperty("title")
		public String title;

		@JsonProperty("valueBefore")
		public String valueBefore;

		@JsonProperty("valueAfter")
		public String valueAfter;

		@JsonProperty("createdAt")
		public String createdAt;
	}

	/**
	 * Waits one second on the event thread, then disposes the dialog and clears instance. It
	 * requires a prior show, because get() would otherwise return null and dispose would throw.
	 */
	public static void close() throws InvocationTargetException, InterruptedException {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				ProductTobizonModifyDialog.get().dispose();
				ProductTobizonModifyDialog.instance = null;
			}
		});
	}

	ChromeDriver driver;
	Map<String, String> cookie;
	/**
	 * Next page key used by the completion callback. It starts at 1, matching the key of the first
	 * page.
	 */
	int resultMapKey = 1;
	/**
	 * Reset to 0 on every panel switch; the completion callback compares it with
	 * parameters.size().
	 */
	int mapSize = 0;
	ExecutorService executorService = null;
	Map<String, String> parameters = null;
	static ShoppingMallDetailDto shopdto;

	/**
	 * Static store of fetched pages keyed by page number as a string ("1", "2", ...). The worker,
	 * APIRunable and finsh all read or write it, and cancel or failure clears it.
	 */
	static Map<String, ProductResultDto> resultProdList = new HashMap<String, ProductResultDto>();
	boolean hasNext = false;
	static String token;
	int totalpage = 0;
	int progress_count = 1;
	int totalcount = 0;
	JPanel panel_work;
	JPanel panel_progress;
	static int after = 0;
	static int first = 1000;

	String data;
	JPanel pnlMessage;
	JButton btnCancle;

	private JTextArea txtLog;
	private JPanel pnlProgress;
	private JPanel pnlBottom;
	/**
	 * Static so that the static APIRunable can raise its maximum. Each search replaces it with a
	 * new bar in initialize_progress.
	 */
	private static JProgressBar progressBar;

	ShopRadioButton rdoProdList;

	ShopRadioButton rdoVendorList;
	ShopRadioButton rdoOverseas;
	ShopRadioButton rdoTax;
	ShopRadioButton rdoAdult;
	ShopRadioButton rdoProdStatus;
	ShopRadioButton rdopriceObey;
	ShopRadioButton rdoReturnPossible;
	ShopRadioButton rdoOption;

	JButton btnToday;
	JButton btnYesterDay;
	JButton btn7Day;
	JButton btn15Day;
	JButton btn1Month;
	JButton btn3Month;
	JButton btn6Month;
	JButton btn1Year;
	JButton btnAllDay;
	JButton btnSearch;

	JPanel pnl_contentCat;
	JDatePanelImpl datePanel_From;
	JDatePickerImpl datePickerFrom;
	JDatePanelImpl datePanel_To;
	JDatePickerImpl datePickerTo;

	UtilDateModel model_From = null;
	UtilDateModel model_To = null;

	IShopDosinModifyListener iShopDosinDataListener;

	/**
	 * Formats picker values as yyyy-MM-dd. The text it produces is what finsh and
	 * getFirstCrawlProduct read back from the fields.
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
			// A null value, meaning no date is selected, renders as an empty field. Any other
			// value must be a Calendar, or the cast throws.
			if (value != null) {
				Calendar cal = (Calendar) value;
				return dateFormatter.format(cal.getTime());
			}

			return "";
		}

	}

	/**
	 * Running total of items over all fetched pages. Page 1 resets it and each later page adds to
	 * it; it is the progress bar maximum and the final bar value in finsh.
	 */
	static int count = 0;
	private JCheckBox chk_content;
	private JCheckBox chk_status;
	private JCheckBox chk_delivery;
	private JCheckBox chk_cost;
	private JCheckBox chk_isreturn;
	private JCheckBox chk_list_option;
	private JCheckBox chk_limit;
	private JCheckBox chk_origin;
	private JCheckBox chk_company;
	private JCheckBox chk_adult;
	private static JCheckBox chk_search_type;
	private JCheckBox chk_iname;
	private JCheckBox chk_tax;
	
	private JCheckBox prodDelete;
	
	/**
	 * Preset codes for CalendarUtil.getDate. 0 through 7 step back from today, and 9999 selects
	 * the fixed all-dates range.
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

	/**
	 * Builds a new progress panel with absolute layout. It is called on every search, so the log
	 * text and the progress bar start empty each time.
	 */
	private void initialize_progress() {
		this.panel_progress = new JPanel();
		this.panel_progress.setLayout(null);

		this.pnlMessage = new JPanel();
		this.pnlMessage.setBounds(14, 26, 1027, 600);
		panel_progress.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "처리상태..."));
		this.panel_progress.add(this.pnlMessage);
		this.pnlMessage.setLayout(new GridLayout(1, 1));

		this.txtLog = new JTextArea();
		txtLog.setRows(2);
		this.txtLog.setBounds(1, 0, 1052, 300);
		this.txtLog.setFont(new Font("Gulim", Font.BOLD, 20));
		this.txtLog.setForeground(Color.BLUE);
		JScrollPane scrollPane = new JScrollPane(this.txtLog);
		this.pnlMessage.add(scrollPane);

		this.pnlProgress = new JPanel();
		this.pnlProgress.setBounds(3, 642, 1041, 64);
		this.pnlProgress.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "진행상태"));
		this.panel_progress.add(this.pnlProgress);
		this.pnlProgress.setLayout(null);

		this.progressBar = new JProgressBar();
		this.progressBar.setBounds(14, 18, 1015, 33);
		this.pnlProgress.add(this.progressBar);

		this.pnlBottom = new JPanel();
		this.pnlBottom.setBounds(4, 707, 1042, 72);
		this.panel_progress.add(this.pnlBottom);
		this.pnlBottom.setLayout(null);

		// getResource returns null if the icon is not on the classpath, and ImageIcon would then
		// fail, so the icon resources must be packaged.
		URL imageIconS = getClass().getResource("/icons/N취소S.png");
		ImageIcon imageIconS1 = new ImageIcon(imageIconS);
		this.btnCancle = new JButton(imageIconS1);

		this.btnCancle.setBackground(SystemColor.info);
		this.btnCancle.setBounds(828, 3, 296, 61);
		this.btnCancle.setContentAreaFilled(false);
		this.btnCancle.setFocusPainted(false);
		this.btnCancle.setBorderPainted(false);
		this.pnlBottom.add(this.btnCancle);

		// After completion the same button shows the completed icon, and pressing it then cancels
		// an already finished worker, which has no effect, before returning to the date panel.
		this.btnCancle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Cancelling with interrupt lets the worker loop see isCancelled() after its
				// current page and stop without calling finsh.
				TaskBackground.cancel(true);
				resultProdList.clear();
				// The executor shutdown and the panel switch are queued on the event thread, so
				// they run after the click handler returns.
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						if (executorService != null && !executorService.isShutdown()) {
							executorService.shutdownNow();
						}
						win_change(0);
					}
				});
			}
		});
	}

	SwingWorker<Void, ProductResultDto> TaskBackground;

	/**
	 * Builds the date-selection panel. The shop details must be loaded here before any fetch,
	 * because every signed request reads shopdto.
	 */
	private void initialize() {
		this.model_From = new UtilDateModel();
		this.model_To = new UtilDateModel();

		this.panel_work = new JPanel();
		this.panel_work.setBackground(UIManager.getColor("Button.background"));
		this.panel_work.setLayout(null);

		this.pnl_contentCat = new JPanel();
		this.pnl_contentCat.setBounds(22, 131, 1031, 391);
		this.panel_work.add(this.pnl_contentCat);
		this.pnl_contentCat.setBorder(new TitledBorder(
				new TitledBorder(UIManager.getBorder("TitledBorder.border"), "", TitledBorder.LEADING,
						TitledBorder.TOP, null, new Color(0, 0, 0)),
				"", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		this.pnl_contentCat.setLayout(null);

		JPanel panel_2 = new JPanel();
		panel_2.setBounds(22, 10, 1031, 125);
		this.panel_work.add(panel_2);
		panel_2.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel_2.setLayout(null);

		JSpinner spinner = new JSpinner();
		spinner.setBounds(36, 36, 140, 24);

		// Label texts that the jdatepicker panels need; both pickers share this one Properties
		// object.
		Properties p = new Properties();
		p.put("text.today", "Today");
		p.put("text.month", "Month");
		p.put("text.year", "Year");

		datePanel_From = new JDatePanelImpl(model_From, p);
		datePickerFrom = new JDatePickerImpl(datePanel_From, new DateLabelFormatter());
		datePickerFrom.getJFormattedTextField().setBackground(SystemColor.controlLtHighlight);
		datePickerFrom.getJFormattedTextField().setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		datePickerFrom.setBackground(SystemColor.info);
		datePickerFrom.setBounds(154, 25, 127, 30);

		// The To picker wraps datePanel_To, so the date handlers that set datePanel_To.getModel()
		// change the value shown in datePickerTo.
		datePanel_To = new JDatePanelImpl(model_To, p);
		datePickerTo = new JDatePickerImpl(datePanel_To, new DateLabelFormatter());
		datePickerTo.getJFormattedTextField().setBackground(SystemColor.controlLtHighlight);
		datePickerTo.getJFormattedTextField().setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		datePickerTo.setBackground(Color.WHITE);
		datePickerTo.setBounds(317, 25, 127, 30);

		panel_2.add(datePickerFrom);
		panel_2.add(datePickerTo);
		JLabel label = new JLabel("~");
		label.setBounds(293, 25, 12, 18);
		panel_2.add(label);

		URL imageIcon1 = getClass().getResource("/icons/g_cal1.png");
		ImageIcon imageicon = new ImageIcon(imageIcon1);

		this.btnToday = new JButton("오늘");
		this.btnToday.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		this.btnToday.setBackground(Color.BLACK);
		this.btnToday.setForeground(Color.BLACK);
		this.btnToday.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		this.btnToday.setBackground(new Color(240, 240, 240));
		this.btnToday.setBounds(600, 26, 80, 27);
		panel_2.add(this.btnToday);
		this.btnToday.setFocusPainted(false);

		this.btnYesterDay = new JButton("어제");
		this.btnYesterDay.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		this.btnYesterDay.setBackground(new Color(240, 240, 240));
		this.btnYesterDay.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		this.btnYesterDay.setForeground(Color.BLACK);
		this.btnYesterDay.setBounds(680, 26, 80, 27);
		panel_2.add(this.btnYesterDay);
		this.btnYesterDay.setFocusPainted(false);

		this.btn7Day = new JButton("1주일");
		this.btn7Day.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		this.btn7Day.setBackground(new Color(240, 240, 240));
		this.btn7Day.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		this.btn7Day.setForeground(Color.BLACK);
		this.btn7Day.setBounds(760, 26, 80, 27);
		panel_2.add(this.btn7Day);
		this.btn7Day.setFocusPainted(false);

		this.btn15Day = new JButton("15일");
		this.btn15Day.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		this.btn15Day.setBackground(new Color(240, 240, 240));
		this.btn15Day.setBounds(840, 26, 80, 27);
		this.btn15Day.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		this.btn15Day.setForeground(Color.BLACK);
		panel_2.add(this.btn15Day);
		this.btn15Day.setFocusPainted(false);

		this.btn1Month = new JButton("1개월");
		btn1Month.setBorder(new MatteBorder(1, 0, 0, 1, new Color(0, 0, 0)));
		this.btn1Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		this.btn1Month.setBorder(new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)));
		this.btn1Month.setForeground(Color.BLACK);
		this.btn1Month.setBackground(new Color(240, 240, 240));
		this.btn1Month.setBounds(600, 52, 80, 27);
		panel_2.add(this.btn1Month);
		this.btn1Month.setFocusPainted(false);

		this.btn3Month = new JButton("3개월");
		this.btn3Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		this.btn3Month.setBackground(new Color(240, 240, 240));
		this.btn3Month.setBounds(680, 52, 80, 27);
		this.btn3Month.setBorder(new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)));
		this.btn3Month.setForeground(Color.BLACK);
		panel_2.add(this.btn3Month);
		this.btn3Month.setFocusPainted(false);

		this.btn6Month = new JButton("6개월");
		this.btn6Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		this.btn6Month.setBackground(new Color(240, 240, 240));
		this.btn6Month.setBounds(760, 52, 80, 27);
		this.btn6Month.setBorder(new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)));
		this.btn6Month.setForeground(Color.BLACK);
		panel_2.add(this.btn6Month);
		this.btn6Month.setFocusPainted(false);

		this.btn1Year = new JButton("1년");
		this.btn1Year.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		this.btn1Year.setBackground(new Color(240, 240, 240));
		this.btn1Year.setBounds(840, 52, 80, 27);
		this.btn1Year.setBorder(new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)));
		this.btn1Year.setForeground(Color.BLACK);
		panel_2.add(this.btn1Year);
		this.btn1Year.setFocusPainted(false);

		this.btnAllDay = new JButton("전체");
		this.btnAllDay.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		this.btnAllDay.setBorder(new MatteBorder(0, 0, 0, 0, new Color(0, 0, 0)));
		this.btnAllDay.setForeground(Color.BLACK);
		this.btnAllDay.setBackground(new Color(240, 240, 240));
		this.btnAllDay.setBounds(920, 26, 80, 53);
		panel_2.add(this.btnAllDay);
		this.btnAllDay.setFocusPainted(false);

		JLabel label_1 = new JLabel("일      자");
		label_1.setFont(new Font("맑은 고딕", Font.BOLD, 16));
		label_1.setBounds(29, 25, 75, 30);
		panel_2.add(label_1);
		
		prodDelete = new JCheckBox("수정상품 쇼핑몰에서 모두 삭제하기");
		prodDelete.setBounds(29, 82, 415, 23);
		prodDelete.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		prodDelete.setForeground(Color.RED);
		panel_2.add(prodDelete);
		
		URL imageIconS = this.getClass().getResource("/icons/N검색S.png");
		ImageIcon imageIconS1 = new ImageIcon(imageIconS);
		this.btnSearch = new JButton(imageIconS1);
		this.btnSearch.setFont(new Font("Malgun Gothic", Font.BOLD, 18));
		this.btnSearch.setBackground(SystemColor.info);
		this.btnSearch.setBounds(886, 540, 167, 61);
		this.btnSearch.setContentAreaFilled(false);
		this.btnSearch.setFocusPainted(false);
		this.btnSearch.setBorderPainted(false);
		this.panel_work.add(this.btnSearch);

		// Loaded once per dialog into the static field. If the lookup fails it stays null, the
		// first API call then throws, and done() logs the error.
		shopdto = getShopdtl();
		initialize_event();
		initialize_bind();
		win_change(0);
	}

	/**
	 * Looks up a fixed shop id. Any exception is printed and turned into a null return.
	 */
	private ShoppingMallDetailDto getShopdtl() {
		ShoppingMallDetailDto dto = null;
		try {
			dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop0316");
		} catch (Exception e) {
			YDMAStringUtil.Print("Error : " + e.getMessage());
		}
		return dto;
	}

	/**
	 * Logs in through a browser driver with the stored shop account. On failure driver keeps its
	 * previous value, and only the error message is printed.
	 */
	private void init() {
		try {
			driver = IShopCommonLogin.loginTobizon(shopdto.getShoppingid(), shopdto.getPassword(), shopdto.getShopcd(), true);
		} catch (Exception e) {
			YDMAStringUtil.Print("Error : " + e.getMessage());
		}
	}

	private void initialize_bind() {
	}

	/**
	 * The date handlers must be wired before win_change(0) shows the modal dialog, because showing
	 * it blocks until it is closed.
	 */
	private void initialize_event() {
		initialize_event_date();
		initialize_event_category();
		initalize_event_default();
		initialize_event_validate();
	}

	private void initalize_event_default() {
		this.btnSearch.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Clears the state of the previous run so each search starts from page 1 with a
				// new parameter map.
				ProductTobizonModifyDialog.this.parameters = null;
				ProductTobizonModifyDialog.this.totalpage = 0;
				ProductTobizonModifyDialog.this.progress_count = 1;
				// The panel is built and switched in a later event so the click returns first;
				// win_change(1) then creates and starts a new worker.
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						ProductTobizonModifyDialog.this.initialize_progress();
						ProductTobizonModifyDialog.this.win_change(1);
					}
				});
			}
		});
	}

	/**
	 * Matches JavaScript encodeURIComponent. URLEncoder form-encodes, then '+' becomes %20 and !,
	 * ', (, ) and ~ are restored; for example "a b!" becomes "a+b%21" and then "a%20b!". If UTF-8
	 * were unsupported, the input would be returned unchanged.
	 */
	public static String encodeURIComponent(String s) {
		String result = null;
		try {
			result = URLEncoder.encode(s, "UTF-8").replaceAll("\\+", "%20").replaceAll("\\%21", "!")
					.replaceAll("\\%27", "'").replaceAll("\\%28", "(").replaceAll("\\%29", ")")
					.replaceAll("\\%7E", "~");

		} catch (UnsupportedEncodingException e) {
			result = s;
		}

		return result;
	}

	/**
	 * A fixed two-entry map (type=update, page=1) that is rebuilt on each call. The worker stores
	 * it in parameters, and the crawl request sends it as form data.
	 */
	private Map<String, String> getProductQueryParameters() {
		Map<String, String> parameter = new HashMap<String, String>();
		parameter.put("type", "update");
		parameter.put("page", "1");
		return parameter;
	}

	private void initialize_event_validate() {

	}

	/**
	 * Both pickers start on today. From is set through the picker model and To through its panel
	 * model, which is the same model datePickerTo shows.
	 */
	private void initialize_event_date() {
		CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);
		datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
		datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
		datePickerFrom.getModel().setSelected(true);
		datePanel_To.getModel().setSelected(true);

		btnToday.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});

		btnYesterDay.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Yesterday is a single day, so both ends take the from fields, which are one day
				// back; the preset's to fields hold today.
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_어제);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});

		// Each preset button sets From to the preset start and To to today, and marks both
		// selected so the text fields show the dates.
		btn7Day.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_7일);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});

		btn15Day.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_15일);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});

		btn1Month.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_1개월);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});

		btn3Month.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_3개월);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});

		btn6Month.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_6개월);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});

		btn1Year.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_1년);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});

		// Fills the pickers with the fixed wide range 2010-01-01 to 2099-12-31.
		btnAllDay.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_전체);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});

	}

	private void initialize_event_category() {

	}
/**
 * Forwards data to the listener given to the constructor of the current instance, always passing
 * null as the second argument; it needs show to have run.
 */
IShopDosinModifyListener onCallbackData = new IShopDosinModifyListener() {
	
		@Override
		public void onDataBind(Map<String, String> datalist, Object listener) {
			ProductTobizonModifyDialog.get().iShopDosinDataListener.onDataBind(datalist, null);
		}
	};
	/**
	 * Swaps the content pane to the date panel (0) or the progress panel (1); any other index only
	 * empties the pane. The counters are reset on every switch, including when cancel returns to
	 * the date panel.
	 */
	private void win_change(int panelIndex) {
		setModal(true);
		// removeAll is needed because the pane uses BorderLayout.CENTER, and the old panel would
		// otherwise stay under the new one.
		getContentPane().removeAll(); // 컨텐트 바꿔치기..
		setSize(new Dimension(1070, 878));
		setResizable(false);
		ProductTobizonModifyDialog.this.totalcount = 0;
		ProductTobizonModifyDialog.this.mapSize = 0;
		ProductTobizonModifyDialog.after = 0;

		switch (panelIndex) {
		case 0:
			getContentPane().add(this.panel_work, BorderLayout.CENTER);
			revalidate();
			repaint();
			setVisible(true);
			break;
		case 1:
			getContentPane().add(this.panel_progress, BorderLayout.CENTER);
			revalidate();
			repaint();
			setVisible(true);
			// A new worker is created on each search because a SwingWorker can execute only once.
			TaskBackground = new SwingWorker<Void, ProductResultDto>() {

				// Handles one page response. It maps the page, adds its size to count, stores it
				// under resultMapKey and logs it; finsh is scheduled once hasNext is false and
				// parameters.size() equals mapSize. failed clears results and shuts down the
				// executor.
				private CompletionHandler<String, Void> callback = new CompletionHandler<String, Void>() {

					@Override
					public void completed(String result, Void attachment) {
						if (isCancelled()) {
							ProductTobizonModifyDialog.resultProdList.clear();
							ProductTobizonModifyDialog.this.executorService.shutdown();
						}
						// Locking on the shared map keeps the count update, the put and the key
						// increment together for one page.
						synchronized (resultProdList) {
							ProductResultDto productDomesin = null;
							try {
								productDomesin = TobizonCommon.get().getProductAPIMapping(result);
							} catch (Exception e) {
								e.printStackTrace();
							}
							
							ProductTobizonModifyDialog.count += productDomesin.items.size();

							SwingUtilities.invokeLater(() -> ProductTobizonModifyDialog.progressBar.setMaximum(ProductTobizonModifyDialog.count));
							ProductTobizonModifyDialog.resultProdList.put(String.valueOf(resultMapKey),
									productDomesin);
							setText(resultMapKey + "페이지 가져오기를 완료 했습니다. [상품수 : "
									+ ProductTobizonModifyDialog.count + "건]");
							resultMapKey++;
							ProductTobizonModifyDialog.this.progress_count++;
							if (!ProductTobizonModifyDialog.this.hasNext
									&& ProductTobizonModifyDialog.this.parameters.size() == mapSize) {
								SwingUtilities.invokeLater(() -> finsh(totalpage));
							}
						}
					}

					@Override
					public void failed(Throwable exc, Void attachment) {
						ProductTobizonModifyDialog.resultProdList.clear();
						ProductTobizonModifyDialog.this.executorService.shutdown();
						YDMAStringUtil.Print("실패 콜백 완료");
					}

				};

				// Runs off the event thread. Page 1 is fetched first and its size seeds count, and
				// later pages are fetched one by one on this thread until getApiProduct reports an
				// empty page.
				@Override
				protected Void doInBackground() throws Exception {

					// Page 1 is fetched before the loop, so the loop starts at 2.
					int startPage = 2;
					SwingUtilities.invokeLater(() -> ProductTobizonModifyDialog.this.progressBar.setStringPainted(true));
					ProductTobizonModifyDialog.resultProdList.clear();
					setText("-------- 상품 가져오기를 시작합니다 -----------");
					parameters = getProductQueryParameters();

					// A failure here propagates out of doInBackground, and done() then writes the
					// message into the log.
					String response = getFirstApiProduct(1, parameters);
					ProductResultDto productDomesin = TobizonCommon.get().getProductAPIMapping(response);

					// Assignment rather than +=, so the total from a previous run does not carry
					// over.
					ProductTobizonModifyDialog.count = productDomesin.items.size();
					SwingUtilities.invokeLater(() -> ProductTobizonModifyDialog.progressBar.setMaximum(ProductTobizonModifyDialog.count));
					ProductTobizonModifyDialog.resultProdList.put("1", productDomesin);
					// Sized to the CPU count; this method and the cancel paths only shut it down,
					// and finsh calls shutdownNow on it.
					ProductTobizonModifyDialog.this.executorService = Executors
							.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
						setText("1페이지 가져오기를 완료 했습니다.");
						// The loop stops one pass after an empty page: the check at the top sees
						// the false result. For example, if pages 2 and 3 have items and page 4 is
						// empty, requests go to 2, 3 and 4, and the next pass schedules finsh.
						boolean isNotDone = true;
						do {
							if (!isNotDone) {
								SwingUtilities.invokeLater(() -> finsh(1));
								return null;
							}
							// Returns true only if the page had items, after storing them. An
							// exception in the request escapes as a RuntimeException and ends the
							// worker.
							isNotDone = getApiProduct(startPage, parameters);
							if (isNotDone) {
								setText(startPage + "페이지 가져오기를 완료 했습니다.");
								startPage++;
							}
							// Checked after each page, so a cancel takes effect only after the
							// page in flight. Breaking here returns without finsh, and the map is
							// cleared again.
							if (this.isCancelled()) {
								resultProdList.clear();
								ProductTobizonModifyDialog.this.executorService.shutdown();
								break;
							}
						} while (true);

					return null;
				}

				// Runs on the event thread. get() rethrows any exception from doInBackground, so
				// request and mapping errors reach the log here; cancelled runs are skipped
				// because get() would throw a CancellationException.
				@Override
				protected void done() {
					if (isCancelled()) {
						return;
					}
					// Calling get() is what surfaces the worker's exception.
					try {
						get();
					} catch (Exception e) {
						setText("상품 가져오기 중 오류가 발생하였습니다. " + e.getMessage());
					}
				}

				// Runs on the event thread after the last page. For each stored page it asks the
				// DAO which items changed and logs them, then fills the progress bar and switches
				// the cancel button to the completed icon.
				protected void finsh(int val) {
					String text = "투비즈온에서  상품 데이타를 가져오기를 완료 했습니다.";
					ProductTobizonModifyDialog.this.txtLog.append(text + "\n");
					ProductTobizonModifyDialog.this.txtLog.setCaretPosition(
							ProductTobizonModifyDialog.this.txtLog.getDocument().getLength());

					ProductTobizonModifyDialog.this.txtLog.append("==================================================\n\n");
					ProductTobizonModifyDialog.this.txtLog.setCaretPosition(
							ProductTobizonModifyDialog.this.txtLog.getDocument().getLength());

					// HashMap order, so pages may be processed and logged out of page order.
					for (String key : resultProdList.keySet()) {
						List<ProductItemDto> items = resultProdList.get(key).items;

						if (items.size() > 0) {
							// Builds one CTE with a SELECT per item, joined by UNION ALL. For
							// items (A, x) and (B, y) it gives "WITH CTE_PRODLIST AS( SELECT 'A'
							// AS ICODE,'x' AS MODIFYID \r\n UNION ALL SELECT 'B' AS ICODE,'y' AS
							// MODIFYID \r\n)". Each value passes through toSqlLiteralText so
							// quotes stay inside the literal.
							String query = items.stream()
									.map(p -> String.format("SELECT '%s' AS ICODE,'%s' AS MODIFYID  \r\n",
											toSqlLiteralText(p.getIcode()), toSqlLiteralText(p.getUp_datetime())))
									.collect(Collectors.joining(" UNION ALL ", "WITH CTE_PRODLIST AS( ", ")"));
							// Gets the modified products for this page, passing the items, the CTE
							// and fixed change-log messages. An exception is printed, and the loop
							// continues with the progress update.
							try {
								List<ProductItemDto> list = DomesinProductGetDao.get().getModifyProduct(items, query, 0,
										"PRD_MDY", "[상품관리 - 수정사항적용] 마스터 상품이 수정되었습니다.",
										"[상품관리 - 수정사항적용] 상품이 엠링크에서 수정되었습니다.");
								// A null result skips the rest of this iteration, including the
								// totalcount and progress update for that page.
								if (list == null)
									continue;

								for (ProductItemDto item : list) {
									String text_modify = String.format(
											"%s 페이지  [%s] %s상품의 변경사항이 있습니다.",key, item.getIcode(), item.getIname());
									ProductTobizonModifyDialog.this.txtLog.append(text_modify + "\n");
									ProductTobizonModifyDialog.this.txtLog.setCaretPosition(
											ProductTobizonModifyDialog.this.txtLog.getDocument().getLength());
								}

							} catch (Exception e) {
								e.printStackTrace();
							}

						}

						// The bar advances to half of the items processed so far; for pages of 10
						// and 6 items it shows 5 and then 8. It is filled to count after the loop.
						ProductTobizonModifyDialog.this.totalcount += resultProdList.get(key).items.size();
						ProductTobizonModifyDialog.this.progressBar.setValue(ProductTobizonModifyDialog.this.totalcount / 2);
						ProductTobizonModifyDialog.this.progressBar.setStringPainted(true);
					}

					// count is the maximum set by the fetches, so this fills the bar.
					ProductTobizonModifyDialog.this.progressBar.setValue(count);
					URL imageIconS = getClass().getResource("/icons/N완료S.png");
					ImageIcon imageIconS1 = new ImageIcon(imageIconS);
					// Same button as cancel; from here on, pressing it returns to the date panel.
					ProductTobizonModifyDialog.this.btnCancle.setIcon(imageIconS1);
					Map<String, String> retMap = new HashMap<String, String>();
					
					retMap.put("start_date", ProductTobizonModifyDialog.this.datePickerFrom.
							getJFormattedTextField().getText()
							);
					retMap.put("end_date",datePickerTo.getJFormattedTextField().getText()
							);
					// The executor was created in doInBackground before the page loop, so it is
					// non-null whenever finsh runs.
					ProductTobizonModifyDialog.this.executorService.shutdownNow();
				}

				// An Integer overload that exists alongside SwingWorker's final setProgress(int).
				// It shows the value with a percent sign on the event thread.
				protected void setProgress(Integer value) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							progressBar.setValue(value);
							progressBar.setString(String.valueOf(value) + "%");
						}
					});
				}

				// May be called from the worker thread; the append and the scroll to the end are
				// queued on the event thread.
				protected synchronized void setText(String message) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							ProductTobizonModifyDialog.this.txtLog.append(message + "\n");
							ProductTobizonModifyDialog.this.txtLog.setCaretPosition(
									ProductTobizonModifyDialog.this.txtLog.getDocument().getLength());
						}
					});

				}

				// Receives chunks on the event thread. It adds each chunk's item count to
				// totalcount and logs every item, using a fixed text when the item name is empty.
				@Override
				protected synchronized void process(List<ProductResultDto> chunks) {
					for (ProductResultDto result : chunks) {
						ProductTobizonModifyDialog.this.totalcount += result.items.size();
						for (ProductItemDto item : result.items) {
							// The fixed text replaces an empty item name so the log line still has
							// a label.
							String name = item.getIname().equals("") ? "수정사항 정보를 가지고 왔습니다." : item.getIname();
							String code = "[" + item.getIcode() + "] " + name;
							ProductTobizonModifyDialog.this.txtLog.append(code + "\n");
							ProductTobizonModifyDialog.this.txtLog.setCaretPosition(
									ProductTobizonModifyDialog.this.txtLog.getDocument().getLength());
							ProductTobizonModifyDialog.this.progressBar.setStringPainted(true);
							ProductTobizonModifyDialog.this.progressBar
									.setValue(ProductTobizonModifyDialog.this.totalcount);
							ProductTobizonModifyDialog.this.panel_progress.revalidate();
							ProductTobizonModifyDialog.this.panel_progress.repaint();
						}
					}

				}
			};
			TaskBackground.execute();
			break;
		}
	}
	
	/**
	 * Fetches one page of changed goods with a signed request and returns the raw response body.
	 * Any failure, including a non-success HTTP status (getInputStream throws for those), is
	 * rethrown wrapped in a new Exception.
	 */
	protected String getFirstApiProduct(int page, Map<String, String> parameters) throws Exception {
		String resp = "";
		try {
			// The signature covers the current time plus the two auth keys: time T and keys K1 and
			// K2 give the message "TK1K2", which getHmac signs with the shop settings.
			String time = YDMATimeUtil.getCurrentTimeByYDFormat();
			String message = time + shopdto.getAuthkey1() + shopdto.getAuthkey2();
			String authorization = TobizonCommon.get().getHmac(shopdto, message);

			// The Authorization header is a JSON object carrying the API key, the signed time and
			// the signature, so the time in the header must match the time that was signed.
			String Authorization = String.format(
					"{\"apikey\":\"%s\",\"signed-time\":\"%s\",\"signature\":\"%s\"}", 
					shopdto.getApikey(), time, authorization);
			
			URL url = new URL("http://api.tobizon.co.kr/seller/goods");
			
			// The request body names only the change type and the page number.
			String json = "{\"type\": \"update\",\"page\": " + page + "}";
			
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5000);
			conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			conn.setRequestProperty("Authorization", Authorization);
			// Sent as a POST with a body and an override header asking the server to treat it as
			// GET.
			conn.setRequestProperty("X-HTTP-Method-Override", "GET");
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setRequestMethod("POST");

			OutputStream os = conn.getOutputStream();
			os.write(json.getBytes("UTF-8"));
			os.close();

			// Read the response body
			try (InputStream in = new BufferedInputStream(conn.getInputStream());) {
				// Reads the whole body as UTF-8 and joins its lines with the platform line
				// separator.
				try (BufferedReader br = new BufferedReader(
						new InputStreamReader(in, "UTF-8"));) {
					resp = br.lines().collect(Collectors.joining(System.lineSeparator()));
				}
			}
			conn.disconnect();
		} catch (Exception e) {
			throw new Exception(e);
		}

		return resp;
	}

	protected ProductResultDto getProductMapping(String response) {
		return null;
	}

	/**
	 * Makes a value fit inside a single-quoted SQL literal by doubling quotes, so O'Neil becomes
	 * O''Neil. A null value becomes the text "null".
	 */
	private static String toSqlLiteralText(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Logs in through the browser, reuses its cookies for a form POST to the seller download list,
	 * and returns the table rows of that page. It also stores a JSON request template with the
	 * current picker dates in data.
	 */
	public Elements getFirstCrawlProduct() throws Exception {
		init();
		try {
			// The cookies come from the driver session that init() just created, so init must
			// succeed before this call.
			cookie = ChromeScript.get().getCookies(driver);
			Map<String, String> parameter = getProductQueryParameters();
			// Sends type=update and page=1 plus three empty cate[] entries as form fields, with
			// browser-like headers and referrer. HTTP errors are not thrown, so an error page is
			// parsed like any other body.
			Connection.Response rs = Jsoup
					.connect("http://www.tobizon.co.kr/mall/mypage/goods_download.list.php?popupmode=y")
					.cookies(cookie)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.header("Host", "www.tobizon.co.kr").header("X-Requested-With", "XMLHttpRequest")
					.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
					.header("Origin", "http://www.tobizon.co.kr").data(parameter).data("cate[]", "")
					.data("cate[]", "").data("cate[]", "")
					.referrer("http://www.tobizon.co.kr/mall/mypage/goods_download.php")
					.method(Connection.Method.POST).ignoreContentType(true).followRedirects(true)
					.ignoreHttpErrors(true).execute();

			Document body = Jsoup.parseBodyFragment(rs.body());
			// Selects each row of the table body inside the element with id dfrm; an empty result
			// means the page had no such table.
			Elements eles = body.select("#dfrm > table > tbody > tr");

			// The sdate and edate values are copied from the picker text fields, in yyyy-MM-dd
			// form or empty.
			data = "{\"solution\":\"esellers\",\"marketid\":{\"auction\":\"\",\"gmarket\":\"\",\"st11\":\"\",\"interpark\":\"\",\"smartstore\":\"\"},\"goodsCnt\":\"5000\",\"exhibitsno\":\"\",\"gdSearchStr\":\"\",\"gdReSearchStr\":\"\",\"datetype\":\"updt\",\"sdate\":\""
					+ datePickerFrom.getJFormattedTextField().getText() + "\",\"edate\":\""
					+ datePickerTo.getJFormattedTextField().getText()
					+ "\",\"cate\":[\"\",\"\",\"\",\"\"],\"catecode\":\"\",\"excCatecodes\":\"N\",\"excGoodscodes\":\"N\",\"goodscdes\":\"\",\"excVendercodes\":\"N\",\"vendercodes\":\"\",\"runout\":\"\",\"sprice\":\"\",\"eprice\":\"\",\"tax\":\"\",\"consumer_keep\":\"\",\"consumer_print\":\"\",\"delivery_type\":[\"\"],\"boxunit\":\"\",\"delivery_fee_type\":[\"\"],\"dp_sprice\":\"\",\"dp_eprice\":\"\",\"rp_sprice\":\"\",\"rp_eprice\":\"\",\"foreign_delivery\":\"\",\"returnyn\":\"\",\"useoption\":\"\",\"gtype\":[\"\"],\"adult\":\"\",\"gstatus\":\"\",\"marketDeliveryType\":\"S\",\"test_price\":\"10000\",\"margin\":\"20\",\"mkfee\":\"12\",\"sdiscount\":\"0\",\"mkdiscount\":\"0\",\"discount\":\"0\",\"sm_sdiscount\":\"0\",\"sm_buydiscount_amount\":\"0\",\"sm_buydiscount_amount_type\":\"ea\",\"sm_buydiscount\":\"0\",\"sm_buydiscount_type\":\"won\",\"sm_point\":\"0\",\"sm_point_type\":\"won\",\"sm_textreview_point\":\"0\",\"sm_photoreview_point\":\"0\",\"sm_month_textreview_point\":\"0\",\"sm_month_photoreview_point\":\"0\",\"sm_toctocreview_point\":\"0\",\"sm_free_delivery\":\"0\",\"sm_storezzim_only\":\"N\",\"sm_card_plan\":\"\",\"sm_center_as\":\"상세설명참조\",\"sm_center_tel\":\"\",\"userctnm\":\"\",\"dtypeFCCntPrint\":\"N\",\"dtypeFCCntPrintStr\":\"\",\"cp_print\":\"Y\",\"goodsnmfront\":\"\",\"goodsnmback\":\"\",\"addKeyword\":\"N\",\"goodscdfront\":\"\",\"goodscdback\":\"\",\"longdesctop\":\"\",\"longdescbottom\":\"\",\"addgoodsnmdesc\":\"N\",\"addgosi\":\"N\",\"hongbo\":\"\"}";
			return eles;
		} catch (Exception e) {
			// Any failure is replaced by a new Exception carrying only a fixed message.
			throw new Exception("사이트접속시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Fetches one page synchronously on the calling thread. It reads the static shopdto, count,
	 * resultProdList and progressBar, which is why those fields are static.
	 */
	private static class APIRunable {
		int page;
		Map<String, String> parameters;

		public APIRunable(int page, Map<String, String> map) {
			this.page = page;
			this.parameters = map;
		}

		/**
		 * Returns true after storing a non-empty page and false for an empty one. Any exception is
		 * printed and rethrown unchecked, which ends the worker's page loop.
		 */
		public boolean run() {
			
			try {
				String resp = "";
				
				String time = YDMATimeUtil.getCurrentTimeByYDFormat();
				String message = time + shopdto.getAuthkey1() + shopdto.getAuthkey2();
				String authorization = TobizonCommon.get().getHmac(shopdto, message);

				String Authorization = String.format(
						"{\"apikey\":\"%s\",\"signed-time\":\"%s\",\"signature\":\"%s\"}", 
						shopdto.getApikey(), time, authorization);
				
				URL url = new URL("http://api.tobizon.co.kr/seller/goods");
				
				String json = "{\"type\": \"update\",\"page\": " + page + "}";
				
				MediaType mediaType = MediaType.parse("application/json");
		    	RequestBody body = RequestBody.create(mediaType, json);
				
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(5000);
				conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
				conn.setRequestProperty("Authorization", Authorization);
				conn.setRequestProperty("X-HTTP-Method-Override", "GET");
				conn.setDoOutput(true);
				conn.setDoInput(true);
				conn.setRequestMethod("POST");

				OutputStream os = conn.getOutputStream();
				os.write(json.getBytes("UTF-8"));
				os.close();

				// Read the response body
				try (InputStream in = new BufferedInputStream(conn.getInputStream());) {
					try (BufferedReader br = new BufferedReader(
							new InputStreamReader(in, "UTF-8"));) {
						resp = br.lines().collect(Collectors.joining(System.lineSeparator()));
					}
				}
				conn.disconnect();
				// The response must map to a result with a non-null item list, because its size
				// decides whether paging goes on.
				ProductResultDto productDomesin = TobizonCommon.get().getProductAPIMapping(resp);
				// An empty page is the end-of-data signal for the worker's loop.
				if (productDomesin.items.size() <= 0) {
					return false;
				}

				// count is updated on the worker thread, and the new maximum is posted to the
				// event thread.
				count += productDomesin.items.size();
				SwingUtilities.invokeLater(() -> progressBar.setMaximum(count));
				// Stored under the page number; a page that was already stored would be
				// overwritten.
				resultProdList.put(String.valueOf(page), productDomesin);
				return true;
			} catch (Exception e) {
				YDMAStringUtil.Print(e.getMessage());
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Runs the request on the caller's thread, which is the worker thread, not on the executor,
	 * and returns APIRunable's more-pages flag.
	 */
	public boolean getApiProduct(int page, Map<String, String> map) {
		APIRunable api = new APIRunable(page, map);
		// 작업을 실행하고 결과를 가져옵니다.
		return api.run();
	}

}
